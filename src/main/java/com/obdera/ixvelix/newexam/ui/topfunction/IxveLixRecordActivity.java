/*
 * Shows a record screen with three pages: completed, offline and unfinished. Each page is a
 * fragment built from intent extras, and a ViewPager pages through them with tappable tab labels.
 * configureWindow must run before bindViews, because bindViews fills the tab lists and hands the
 * fragment list to the adapter, and both are created in initFragments; loadData then wires the tab
 * clicks and page changes. Stored score infos decide whether a header button and a tips banner
 * lead to the old record screen. On restart, the offline and unfinished fragments are asked to
 * refresh.
 */
package com.obdera.ixvelix.newexam.ui.topfunction;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.ixvelix.exam.entity.ScoreInfo;
import com.obdera.ixvelix.newexam.adapter.RecordViewPagerAdapter;
import com.obdera.ixvelix.newexam.fragment.AccomplishFragment;
import com.obdera.ixvelix.newexam.fragment.AccomplishOffLineFragment;
import com.obdera.ixvelix.newexam.fragment.AccomplishUnfinishedFragment;
import com.obdera.ixvelix.newexam.ui.olddatadeal.OldQuesRecordActivity;

import app.exam.R;
import h.f.w.k.examdb.ExamQueryReader;
import app.core.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class IxveLixRecordActivity extends BaseModelFragmentActivity {

    public String subjectId;
    public String eduSubjectId;
    public String bizCode;
    /**
     * 是否是自由练习
     */
    public boolean freeExam;
    /**
     * Pages in fixed order: 0 completed, 1 offline, 2 unfinished. Each index matches the same
     * index in tabTexts and tabIndicators.
     */
    public ArrayList<Fragment> fragments;
    public ViewPager viewPager;
    public TextView finishTab, offLineTab, noFinishTab;
    /**
     * Underline views, parallel to tabTexts and indexed by page position, so the two lists must
     * stay the same size.
     */
    public ArrayList<View> tabIndicators;
    public ArrayList<TextView> tabTexts;

    public FrameLayout tipsContainer;
    public TextView tipsText;

    /**
     * Holds the result of the latest loadScoreInfo call and is replaced on every call.
     */
    public List<ScoreInfo> scoreInfoList;
    /**
     * Kept as fields so onRestart can ask these two fragments to refresh.
     */
    public AccomplishOffLineFragment offLineFragment;
    public AccomplishUnfinishedFragment unfinishedFragment;

    /**
     * Returns true only for a non-null, non-empty list; a null or empty query result gives false.
     */
    public boolean loadScoreInfo(String eduSubjectId) {
        // A null or empty id is queried as "". Only the parameter changes; the eduSubjectId field
        // stays as it was.
        eduSubjectId = StringUtils2.isEmpty(eduSubjectId) ? "" : eduSubjectId;
        scoreInfoList = ExamQueryReader.loadScoreInfos(eduSubjectId);
        return scoreInfoList != null && scoreInfoList.size() > 0;
    }

    /**
     * When true, shows the labelled header button and the tips banner; when false, hides both and
     * clears the tips text's selected state.
     */
    public void setRecordEntryVisible(boolean visible) {
        if (visible) {
            headerView.getRight_button().setText("历史未交卷记录");
            headerView.getRight_button().setVisibility(View.VISIBLE);
            tipsContainer.setVisibility(View.VISIBLE);
            tipsText.setSelected(true);
            // A fresh listener replaces the earlier one on each visible call. The click forwards
            // the eduSubjectId field under the same extra key that configureWindow reads.
            headerView.getRight_button().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), OldQuesRecordActivity.class);
                    intent.putExtra("eduSubjectID", eduSubjectId);
                    startActivity(intent);
                }
            });
        }else {
            tipsText.setSelected(false);
            headerView.getRight_button().setVisibility(View.GONE);
            tipsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData() {

        // Each tab's click index equals its page index in fragments.
        finishTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        offLineTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        noFinishTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(2);
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resets every tab to the plain colour with its underline hidden, then highlights
                // only the selected one.
                for (int i = 0; i < tabTexts.size(); i++) {
                    tabTexts.get(i).setTextColor(getResources().getColor(R.color.black_222222));
                    tabIndicators.get(i).setVisibility(View.GONE);
                }
                tabTexts.get(position).setTextColor(getResources().getColor(R.color.main_color));
                tabIndicators.get(position).setVisibility(View.VISIBLE);
                // With three tabs the last index is 2, the unfinished page. The store is queried
                // again on each selection, so newly saved score infos show the entry.
                if (position == tabTexts.size() - 1) {
                    boolean hasScoreInfo = IxveLixRecordActivity.this.loadScoreInfo(eduSubjectId);
                    setRecordEntryVisible(hasScoreInfo);
                } else {
                    setRecordEntryVisible(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void bindViews() {
        headerView.getTitle_text().setText("做题记录");
        headerView.getLeft_button().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager = (ViewPager) findViewById(R.id.do_question_record_ViewPager);
        offLineTab = (TextView) findViewById(R.id.tv_accomplish_off_line);
        finishTab = (TextView) findViewById(R.id.tv_accomplish_finish);
        noFinishTab = (TextView) findViewById(R.id.tv_accomplish_noFinish);

        View tv_accomplish_off_line_buttomView = findViewById(R.id.tv_accomplish_off_line_buttomView);
        View tv_accomplish_finish_buttomView = findViewById(R.id.tv_accomplish_finish_buttomView);
        View tv_accomplish_noFinish_buttomView = findViewById(R.id.tv_accomplish_noFinish_buttomView);

        // Added in page order (finish, offline, noFinish), not in the order the views were looked
        // up, so that tab i matches fragment i.
        tabTexts.add(finishTab);
        tabTexts.add(offLineTab);
        tabTexts.add(noFinishTab);

        tabIndicators.add(tv_accomplish_finish_buttomView);
        tabIndicators.add(tv_accomplish_off_line_buttomView);
        tabIndicators.add(tv_accomplish_noFinish_buttomView);

        RecordViewPagerAdapter recordViewPagerAdapter = new RecordViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(recordViewPagerAdapter);
        // No page-change callback has run yet, so the first tab is highlighted directly.
        tabTexts.get(0).setTextColor(getResources().getColor(R.color.main_color));
        tabIndicators.get(0).setVisibility(View.VISIBLE);

        // Found after the adapter is set; they are only used later, when setRecordEntryVisible
        // runs.
        tipsContainer = (FrameLayout) findViewById(R.id.fl_tips_container);
        tipsText = (TextView) findViewById(R.id.tv_tips);
    }

    @Override
    public void configureWindow() {
        setContentView(R.layout.activity_do_question_record);
        // Reads the extras before initFragments, because every fragment is built from these
        // values.
        subjectId = getIntent().getStringExtra("subjectID");
        eduSubjectId = getIntent().getStringExtra("eduSubjectID");
        bizCode = getIntent().getStringExtra("bizCode");
        freeExam = getIntent().getBooleanExtra("is_free_exam", false);
        initFragments();
    }

    /**
     * Creates the tab lists empty; bindViews fills them in page order.
     */
    public final void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(AccomplishFragment.newInstance(bizCode, eduSubjectId, freeExam));
        offLineFragment = AccomplishOffLineFragment.newInstance(bizCode, eduSubjectId, freeExam);
        unfinishedFragment = AccomplishUnfinishedFragment.newInstance(bizCode, eduSubjectId, subjectId, freeExam);
        fragments.add(offLineFragment);
        fragments.add(unfinishedFragment);
        tabTexts = new ArrayList<>();
        tabIndicators = new ArrayList<>();
    }

    @Override
    public void afterCreate() {
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The null checks cover a restart that happens before initFragments has built the
        // fragments.
        if (offLineFragment != null) {
            offLineFragment.loadResults();
        }
        if (unfinishedFragment != null) {
            unfinishedFragment.requestVersion();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only hides the entry when there is no score info. With data present the current state is
        // left as is, so the entry is not shown again here even if the unfinished page is
        // selected.
        boolean hasScoreInfo = loadScoreInfo(eduSubjectId);
        if (!hasScoreInfo) {
          setRecordEntryVisible(false);
        }
    }

}
