/*
 * Shows the unfinished practice records for one subject, read from the local exam store, and
 * reopens one when it is tapped. On each onResume it waits 500 ms and then calls loadRecords.
 * loadRecords reads the ScoreInfo list through ExamQueryReader, hands it to the adapter, ends the
 * refresh, and shows an empty-state message with no retry when there are no records. The records
 * field is shared between loadRecords and the click listener, so a tap always indexes the latest
 * list. startIxveLix turns the tapped record into the Center, Paper and subject extras that
 * IxveLixActivity receives.
 */
package com.obdera.ixvelix.newexam.ui.olddatadeal;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.baselib.entity.CourseSubject;
import com.obdera.baseui.widget.DLLinearLayoutManager;
import com.obdera.ixvelix.exam.entity.Center;
import com.obdera.accmobile.pad.course.entity.Paper;
import com.obdera.ixvelix.exam.entity.ScoreInfo;
import com.obdera.ixvelix.exam.newexam.ui.IxveLixActivity;
import com.obdera.ixvelix.newexam.adapter.OldUnfinishedRecordAdapter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.core.util.StringUtils2;
import app.briderix.resource.ColorRes2;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import h.f.w.k.examdb.ExamQueryReader;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OldQuesRecordActivity extends BaseModelFragmentActivity {
    public String eduSubjectId;
    public LRecyclerView recyclerView;
    public List<ScoreInfo> records;
    public OldUnfinishedRecordAdapter adapter;

    @Override
    public void loadData() {
        adapter.setListener(new OldUnfinishedRecordAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the records list from the most recent load.
                startIxveLix(records.get(position));
            }
        });

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A manual refresh shows the loading view, unlike the automatic reload in
                // onResume.
                loadingView.showView();
                loadRecords(eduSubjectId);

            }
        });



    }


    @Override
    public void bindViews() {
        // headerView comes from the base activity, so this screen does not build its own title
        // bar.
        headerView.getTitle_text().setText("未完成做题记录");
        headerView.getLeft_button().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The adapter is created here, and loadData attaches its listener, so bindViews must run
        // first.
        recyclerView =
                (LRecyclerView) findViewById(ViewIdRes.lrecyclerView);
        recyclerView.setLayoutManager(new DLLinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(DrawableIds.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setFooterViewColor(ColorRes2.text_black3_color, ColorRes2.text_black3_color, ColorRes2.text_line_color);
        recyclerView.setFooterViewHint(getString(StringResources.recycler_view_loading), getString(StringResources.recycler_view_show), getString(StringResources.recycler_view_no_net));
        adapter = new OldUnfinishedRecordAdapter();
        LRecyclerViewAdapter lRecyclerViewAdapter =
                new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);

    }

    @Override
    public void init() {
        eduSubjectId = getIntent().getStringExtra("eduSubjectID");
    }


    @Override
    public void configureWindow() {
        setContentView(LayoutRes2.activity_do_ques_record_off_line);
    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on the main thread, so this Handler posts to the main looper and
        // loadRecords can touch the views. The list reloads each time the screen returns to the
        // foreground.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                loadRecords(eduSubjectId);
            }
        }, 500);
    }

    public void loadRecords(String eduSubjectID) {
        // A null or empty subject becomes "" only for this query and the adapter. The eduSubjectId
        // field keeps its original value.
        if (StringUtils2.isEmpty(eduSubjectID)) {
            eduSubjectID = "";
        }

        records = ExamQueryReader.loadScoreInfos(eduSubjectID);
        if (null == records || records.size() == 0) {
            // A null result is swapped for an empty list, so the adapter never receives null.
            adapter.setData(null == records ? new ArrayList<ScoreInfo>() : records, eduSubjectID);
            adapter.notifyDataSetChanged();
            recyclerView.refreshComplete(0);
            loadingView.hideView();
            toadView.showView();
            toadView.setErrorText("没有记录,快去做题吧");
            toadView.setRetryVisible(false);

        } else {
            adapter.setData(records, eduSubjectID);
            adapter.notifyDataSetChanged();
            // records is non-null in this branch, so the refresh is told the real record count.
            recyclerView.refreshComplete(null != records ? records.size() : 0);
            loadingView.hideView();
        }
    }

    /**
     * Builds the Center, Paper and subject that IxveLixActivity is started with from a stored
     * ScoreInfo, with cmd 0. The subject uses the eduSubjectId field, which loadRecords does not
     * normalize, so it may be null.
     */
    public final void startIxveLix(ScoreInfo score) {
        Intent intent = new Intent(this, IxveLixActivity.class);
        Center center = new Center();
        center.setCenterID(score.getCenterID());
        center.setCenterName(score.getCenterName());
        center.setSiteCourseId(score.getSiteCourseID());
        Paper paper = new Paper();
        paper.setPaperViewName(score.getPaperName());
        paper.setPaperViewID(score.getPaperViewID());
        // If the stored paper ID is not a number, the stack trace is printed and the Paper keeps
        // its default ID. The activity is still started.
        try {
            paper.setPaperID(Integer.parseInt(score.getPaperID()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        CourseSubject subject = new CourseSubject();
        subject.setEduSubjectID(eduSubjectId);

        intent.putExtra("center", center);
        intent.putExtra("paper", paper);
        intent.putExtra("cmd", 0);
        intent.putExtra("subject", subject);
        startActivity(intent);
    }

    /**
     * Left empty because the first load comes from onResume.
     */
    @Override
    public void afterCreate() {

    }



}
