/*
 * Lists exam attempts saved offline for one subject and lets the user submit them. Records come
 * from NewExamSubmitDao for the current user and the eduSubjectID extra; they are loaded after
 * creation and on pull-to-refresh, and tapping one reopens it through ExamLauncher. The header's
 * submit button hands the subject's records to SubmitPaperUtils when a network is available. Sync
 * results arrive as event-bus bundles, and a success reloads the list. The activity registers with
 * the bus in configureWindow and unregisters in onDestroy.
 */
package com.obdera.ixvelix.newexam.ui.topfunction;

import android.os.Bundle;
import android.view.View;

import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.baseui.widget.DLLinearLayoutManager;
import com.obdera.ixvelix.newexam.adapter.AccomplshOffLineAdapter;
import com.obdera.ixvelix.newexam.entity.NewExamResultBean;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.user.UserSession;
import app.briderix.resource.ColorRes2;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import newexam.dao.NewExamSubmitDao;
import app.ixvelix.newexam.SubmitPaperUtils;
import ixvelix.navigation.ExamLauncher;
import track.util2.NetworkUtil;
import app.core.framework.util.ToastUtil;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 做题记录列表
 * <p>
 * 离线做题列表
 */
public class DoQuesRecordOffLineActivity extends BaseModelFragmentActivity {

    public LRecyclerView recyclerView;
    public AccomplshOffLineAdapter adapter;

    public String eduSubjectId;
    /**
     * The same list is handed to the adapter, so click positions index straight into it. Every
     * loadRecords call replaces it.
     */
    public List<NewExamResultBean> records;

    @Override
    public void bindViews() {
        headerView.getTitle_text().setText("离线做题记录");
        headerView.getLeft_button().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headerView.getRight_button().setText("提交");
        headerView.getRight_button().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network only a toast is shown. The result of a submit is reported later
                // through onEventMainThread, not by this call.
                if (!NetworkUtil.isNetworkAvailable(DoQuesRecordOffLineActivity.this)) {
                    ToastUtil.showStringRes(DoQuesRecordOffLineActivity.this, StringResources.no_net);
                } else {
                    SubmitPaperUtils.submitOfflineRecords(DoQuesRecordOffLineActivity.this, eduSubjectId);
                }
            }
        });

        recyclerView = findViewById(ViewIdRes.lrecyclerView);
        recyclerView.setLayoutManager(new DLLinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(DrawableIds.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setFooterViewColor(ColorRes2.text_black3_color, ColorRes2.text_black3_color,
                ColorRes2.text_line_color);
        recyclerView.setFooterViewHint(getString(StringResources.recycler_view_loading),
                getString(StringResources.recycler_view_show),
                getString(StringResources.recycler_view_no_net));
        adapter = new AccomplshOffLineAdapter();
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
    }

    @Override
    public void configureWindow() {
        // Registering before setContentView pairs with the unregister in onDestroy. From here on,
        // onEventMainThread receives sync results.
        EventBus.getDefault().register(this);
        setContentView(LayoutRes2.activity_do_ques_record_off_line);
    }

    @Override
    public void loadData() {
        adapter.setListener(new AccomplshOffLineAdapter.DetailsClickListener() {
            @Override
            public void onDetailsClick(View view, int position) {
                // The position indexes records. cmd must be a numeric string, or Integer.parseInt
                // throws NumberFormatException. Spend time is passed as text, followed by the
                // fixed values 22 and false.
                NewExamResultBean result = records.get(position);
                ExamLauncher.startOffline(DoQuesRecordOffLineActivity.this, records.get(position).getEduSubjectID(), result.getBizID(),
                        result.getBizCode(), result.getPaperViewID(), Integer.parseInt(result.getCmd()),
                        "" + result.getSpendTime(), 22, false);
            }
        });

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows the bottom view while reloading; loadRecords hides it again in both of its
                // branches.
                bottomView.showView();
                loadRecords();
            }
        });
    }


    @Override
    public void init() {
        eduSubjectId = getIntent().getStringExtra("eduSubjectID");
    }

    @Override
    public void afterCreate() {
        loadRecords();
    }

    public void loadRecords() {
        // Read straight from the DAO for the current user's ID and this subject. There is no
        // paging, so each call replaces the whole list.
        records = NewExamSubmitDao.getSubmits(UserSession.getUusid(), eduSubjectId);
        if (records == null || records.size() == 0) {
            // With no records, the adapter gets a new empty list and refreshComplete(0) ends any
            // refresh. The side view then shows the empty-state text with its back button hidden.
            adapter.setResults(new ArrayList<NewExamResultBean>());
            adapter.notifyDataSetChanged();
            recyclerView.refreshComplete(0);
            bottomView.hideView();
            sideView.showView();
            sideView.setTitleText("没有记录,快去做题吧");
            sideView.setBackButtonVisible(false);
        } else {
            adapter.setResults(records);
            adapter.notifyDataSetChanged();
            recyclerView.refreshComplete(records != null ? records.size() : 0);
            bottomView.hideView();
        }
    }

    @Subscriber(tag = "DoQuesRecordOffLineDateFresh")
    public void onEventMainThread(Bundle bundle) {
        // A missing state key reads as 0 and counts as a failure. Only state 1 reloads the list,
        // so after a failed sync the old records stay on screen.
        int state = bundle.getInt("state", 0);
        if (1 == state) {
            ToastUtil.showMessage(DoQuesRecordOffLineActivity.this, "离线做题记录同步成功");
            loadRecords();
        } else {
            ToastUtil.showMessage(DoQuesRecordOffLineActivity.this, "离线做题记录同步失败");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
