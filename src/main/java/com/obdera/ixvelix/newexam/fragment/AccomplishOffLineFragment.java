/*
 * Lists exam results stored on the device through NewExamSubmitDao, lets the user reopen one, and
 * uploads them on demand. loadResults reads the records for the current user and subject into
 * results and binds them to the adapter; pull-to-refresh repeats it. The submit button starts an
 * upload only when a network is available. An EventBus subscriber, registered in onCreate and
 * unregistered in onDestroy, reloads the list on a successful sync or hides the loading view on a
 * failed one.
 */
package com.obdera.ixvelix.newexam.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obdera.baselib.fragment.BaseModelFragment;
import com.obdera.baseui.widget.DLLinearLayoutManager;
import com.obdera.ixvelix.newexam.adapter.AccomplshOffLineAdapter;
import com.obdera.ixvelix.newexam.entity.NewExamResultBean;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.common.resource.LoadingDialogUtil;
import app.user.UserSession;
import app.ui.common.widget.ErrorView;
import app.briderix.resource.ColorRes2;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.base.exam.common.res.ErrorCodeUtil;
import newexam.dao.NewExamSubmitDao;
import ixvelix.navigation.ExamLauncher;
import app.ixvelix.newexam.SubmitPaperUtils;
import track.util2.NetworkUtil;
import app.core.framework.util.ToastUtil;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AccomplishOffLineFragment extends BaseModelFragment {
    public LRecyclerView recyclerView;
    public Context context;
    public String bizCode;
    public boolean isFreeExam;
    public String eduSubjectId;
    public AccomplshOffLineAdapter adapter;
    /**
     * Replaced on each loadResults; the click listener reads it at click time.
     */
    public List<NewExamResultBean> results;
    public TextView submitButton;

    public static AccomplishOffLineFragment newInstance(String bizCode, String eduSubjectId, boolean isFreeExam) {
        AccomplishOffLineFragment accomplishOffLineFragment = new AccomplishOffLineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("eduSubjectID", eduSubjectId);
        bundle.putString("bizCode", bizCode);
        bundle.putBoolean("is_free_exam", isFreeExam);
        accomplishOffLineFragment.setArguments(bundle);
        return accomplishOffLineFragment;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        setContentLayout(LayoutRes2.accomplish_off_line_fragment_layout);
        // 初始化数据
        initViews();
    }

    /**
     * 初始化RecyclerView
     */
    public final void initViews() {
        titleBar.hideView();
        // 控件初始化
        submitButton = (TextView) findView(ViewIdRes.tv_accomplish_submit);
        recyclerView = (LRecyclerView) findView(ViewIdRes.accomplish_lrecyclerView);
        recyclerView.setLayoutManager(new DLLinearLayoutManager(getActivity()));
        //设置加载进度
        recyclerView.setRefreshProgressStyle(23);
        //设置刷新箭头图标
        recyclerView.setArrowImageView(DrawableIds.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setFooterViewColor(
                ColorRes2.text_black3_color, ColorRes2.text_black3_color, ColorRes2.text_line_color);
        recyclerView.setFooterViewHint(
                getString(StringResources.recycler_view_loading),
                getString(StringResources.recycler_view_show),
                getString(StringResources.recycler_view_no_net));

        // 实例化自定义的适配器
        adapter = new AccomplshOffLineAdapter();
        // 包装原始适配器
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        // 加载数据
        loadResults();
        // 下拉刷新
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadResults();
            }
        });
        // 提交信息到服务器
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.isNetworkAvailable(getFragmentContext())) {
                    // Stays visible until onEventMainThread runs, either through loadResults on
                    // success or directly on failure.
                    loadingView.showView();
                    LoadingDialogUtil.show(getActivity());
                    SubmitPaperUtils.submitOfflineRecords(context, eduSubjectId);
                } else {
                    ToastUtil.show(getActivity(), StringResources.no_net);
                }
            }
        });
    }

    /**
     * 加载本地数据
     */
    public void loadResults() {
        // Returns when views are not built yet, e.g. if a sync event arrives between onCreate and
        // initViews.
        if (recyclerView == null)
            return;
        loadingView.showView();
        results = NewExamSubmitDao.getSubmits(UserSession.getUusid(), eduSubjectId);
        // With no records, the adapter is cleared and the no-data view is shown.
        if (results == null || results.size() == 0) {
            // An empty list replaces the old rows so stale records disappear.
            adapter.setResults(new ArrayList<NewExamResultBean>());
            adapter.notifyDataSetChanged();
            recyclerView.refreshComplete(0);
            loadingView.hideView();
            if (errorView instanceof ErrorView) {
                ((ErrorView) errorView).showNoData(ErrorCodeUtil.getString(StringResources.newexam_accomplish_off_line_no_data));
            }
            return;
        }
        adapter.setResults(results);
        adapter.notifyDataSetChanged();
        // Ends the refresh indicator with the new row count.
        recyclerView.refreshComplete(results == null ? 0 : results.size());
        errorView.hideView();
        loadingView.hideView();
        adapter.setListener(new AccomplshOffLineAdapter.DetailsClickListener() {
            @Override
            public void onDetailsClick(View v, int position) {
                NewExamResultBean result = results.get(position);
                // cmd must hold numeric text for parseInt, and spend time is passed as a string.
                ExamLauncher.startOffline(context, eduSubjectId,
                        result.getBizID(), result.getBizCode(),
                        result.getPaperViewID(), Integer.parseInt(result.getCmd()),
                        result.getSpendTime() + "", 22, isFreeExam);
            }
        });
    }

    /**
     * The tag must match the posting side; state 1 means success, and any other value, including
     * the default 0, is treated as failure.
     */
    @org.simple.eventbus.Subscriber(tag = "DoQuesRecordOffLineDateFresh")
    public void onEventMainThread(Bundle bundle) {
        int state = bundle.getInt("state", 0);
        if (1 == state) {
            ToastUtil.showText(context, "离线做题记录同步成功");
            loadResults();
        } else {
            ToastUtil.showText(context, "离线做题记录同步失败");
            loadingView.hideView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than in onInitView, so events can arrive before the views exist;
        // paired with the unregister in onDestroy.
        org.simple.eventbus.EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        bizCode = bundle.getString("bizCode", "");
        eduSubjectId = bundle.getString("eduSubjectID", "");
        isFreeExam = bundle.getBoolean("is_free_exam");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.simple.eventbus.EventBus.getDefault().unregister(this);
    }
}
