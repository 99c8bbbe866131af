/*
 * Shows the user's finished-paper records in a list with pull-to-refresh and load-more. The
 * listeners in bindListeners set the paging state (startIndex, endIndex, loadMode) and then call
 * loadData. loadData fetches that window from the server, or from the local record store when
 * there is no network, and both paths feed showRecords. showRecords replaces or appends to the
 * shared papers list according to loadMode, hands that list to the adapter, and wires row taps to
 * open the paper's analysis. context is taken in onAttach, which runs before onCreate and view
 * setup, so every load can use it.
 */
package com.obdera.ixvelix.newexam.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.obdera.baselib.fragment.BaseModelFragment;
import com.obdera.baseui.widget.DLLinearLayoutManager;
import com.obdera.ixvelix.newexam.adapter.AccomplishFragmentAdapter;
import com.obdera.ixvelix.newexam.entity.StudyRecordBean;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.user.UserSession;
import app.ui.common.widget.ErrorView;
import app.briderix.resource.ColorRes2;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import exam.db.ExamRecordDao;
import app.course.request.ApiEndpoint;
import app.exam.paged.SimpleRequest;
import ixvelix.navigation.ExamLauncher;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.core.framework.util.ToastUtil2;
import app.util.ActivityUtil;
import h.f.b0.f.log.Logger;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * S only types the request and its callback; the result data is cast to a list of StudyRecordBean.
 */
public class AccomplishFragment<S> extends BaseModelFragment {
    public LRecyclerView recyclerView;
    public SimpleRequest<S> request;
    public String bizCode;
    public boolean isFreeExam;
    public Context context;
    public AccomplishFragmentAdapter adapter;
    public String eduSubjectId;
    /**
     * Window bounds sent with each request; reset to 0 and 25 on refresh and retry, and shifted
     * forward on load more.
     */
    public int startIndex, endIndex;
    /**
     * Read when a response arrives, so it must be set before loadData is called.
     */
    public int loadMode; // 记录当前刷新的模式，是刷新，还是加载

    /**
     * Final with constant initializers, so both count as constants and can serve as case labels in
     * showRecords.
     */
    public final int refreshMode = 0;
    public final int loadMoreMode = 1;
    /**
     * Accumulates every loaded page; the same instance is handed to the adapter, and click
     * positions index into it.
     */
    public List<StudyRecordBean.PapersBean> papers = new ArrayList<>();

    /**
     * The bundle keys here must match the ones read back in onCreate.
     */
    public static AccomplishFragment newInstance(String bizCode, String eduSubjectId, boolean isFreeExam) {
        AccomplishFragment accomplishFragment = new AccomplishFragment();
        Bundle bundle = new Bundle();
        bundle.putString("eduSubjectID", eduSubjectId);
        bundle.putString("bizCode", bizCode);
        bundle.putBoolean("is_free_exam", isFreeExam);
        accomplishFragment.setArguments(bundle);
        return accomplishFragment;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        setContentLayout(LayoutRes2.accomplish_fragment_layout);
        // 初始化RecyclerView控件
        initRecyclerView();
        // 初始化正常状态
        startIndex = 0;
        endIndex = 25;
        loadMode = refreshMode;
        // Stays visible until showRecords or showStatusMessage hides it.
        loadingView.showView();
        loadData();
    }

    /**
     * 初始化RecyclerView
     */
    public final void initRecyclerView() {
        titleBar.hideView();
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
        adapter = new AccomplishFragmentAdapter();
        // 包装原始适配器
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        // LRecyclerView gets the wrapper, but updates go through adapter in showRecords.
        recyclerView.setAdapter(lRecyclerViewAdapter);
        // 监听事件
        bindListeners();
    }

    /**
     * 获取做题记录，无网络时读取本地数据
     */
    public void loadData() {
        // 判断是否有网络，如果有网络，联网获取数据
        if (NetworkUtil.isNetworkAvailable(context)) {
            // The callback runs after the response, so it reads loadMode and the indexes as they
            // stand then.
            request = new SimpleRequest<>(ApiEndpoint.GET_DO_TOPIC_RECORD, new DataCallBack<S>() {
                @Override
                public void buildDataCallBack(DataResult<S> dataResult) {
                    if (!dataResult.getSuccess()) {
                        if (loadMode == loadMoreMode) {
                            // Rolls back the window moved by onLoadMore: start 26 and end 51
                            // become end 25 and start 0, so the next load more asks for 26 to 51
                            // again.
                            endIndex = startIndex - 1;
                            startIndex = endIndex - 25;
                        }
                        // Ends the refresh or load-more indicator without changing the rows shown.
                        recyclerView.refreshComplete(papers.size());
                        showStatusMessage(context.getResources().getString(StringResources.requestDefeat), true);
                        return;
                    }
                    // 转换结果为实体类
                    List<StudyRecordBean> dataList = (List<StudyRecordBean>) dataResult.getData();
                    // 填充数据，更新UI
                    showRecords(dataList);
                }
            });
            request.getParams().addParam("bizCode", bizCode);
            request.getParams().addParam("eduSubjectID", eduSubjectId);
            request.getParams().addParam("userID", UserSession.getUusid());
            request.getParams().addParam("startIndex", String.valueOf(startIndex));
            request.getParams().addParam("endIndex", String.valueOf(endIndex));
            request.getParams().addParam("typeID", "1");
            request.send();
        } else {
            // 如果没有网络，查询本地数据库
            List<StudyRecordBean> studyList = ExamRecordDao.queryAccomplish(eduSubjectId, UserSession.getUusid(), String.valueOf(startIndex), String.valueOf(endIndex));
            Logger.log(getTag(), "getNetData local data size: " + ListUtil.size(studyList));
            showRecords(studyList);
        }
    }

    /**
     * 绑定事件监听
     */
    public final void bindListeners() {
        // 下拉刷新
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                startIndex = 0;
                endIndex = 25;
                loadMode = refreshMode;
                loadData();
            }
        });

        // 加载更多
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves the window past the last one: end 25 gives start 26 and end 51, then start
                // 52 and end 77.
                startIndex = endIndex + 1;
                endIndex = startIndex + 25;
                loadMode = loadMoreMode;
                loadData();
            }
        });

        // 点击重试
        errorView.setOnActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset as pull-to-refresh, but the loading view is shown because no refresh
                // header is visible here.
                startIndex = 0;
                endIndex = 25;
                loadMode = refreshMode;
                loadingView.showView();
                loadData();
            }
        });
    }

    /**
     * 显示状态信息
     *
     */
    public final void showStatusMessage(String msg, boolean isNetworkError) {
        if (loadingView != null) {
            loadingView.hideView();
        }
        // The message only appears when errorView is an ErrorView; otherwise only the loading view
        // is hidden.
        if (errorView instanceof ErrorView) {
            if (isNetworkError) {
                ((ErrorView) errorView).showNetError(msg);
            } else {
                ((ErrorView) errorView).showNoData(msg);
            }
        }
    }

    /**
     * 填充数据记录
     *
     */
    public final void showRecords(List<StudyRecordBean> studyList) {
        // Stops before using resources or views once the activity is finishing.
        if (ActivityUtil.isActivityFinished(context)) return;
        if (studyList == null || studyList.size() == 0) {
            showStatusMessage(context.getResources().getString(StringResources.newexam_accomplish_no_data), false);
            return;
        }
        // Only the first bean's papers are used; a null first element counts as no data.
        StudyRecordBean data = studyList.get(0);
        if (data == null) {
            showStatusMessage(context.getResources().getString(StringResources.newexam_accomplish_no_data), false);
            return;
        }
        if (ActivityUtil.isActivityFinished(context)) return;
        List<StudyRecordBean.PapersBean> tempPapers = data.getPapers();
        // 判断是刷新还是加载，刷新进行全部替换，加载进行布局增加
        switch (loadMode) {
            case refreshMode:
                // 刷新，判断数据是否为空，如果为空，显示没有数据
                if (ListUtil.isEmpty(tempPapers)) {
                    showStatusMessage(context.getResources().getString(StringResources.newexam_accomplish_no_data), false);
                    return;
                }
                // 将当前列表清空，重新填充数据
                papers.clear();
                papers.addAll(tempPapers);
                break;
            case loadMoreMode:
                // 加载，在已有数据后继续填充
                if (tempPapers != null && tempPapers.size() > 0) {
                    papers.addAll(tempPapers);
                }
                break;
        }
        errorView.hideView();
        loadingView.hideView();
        // The adapter receives the same list instance each time.
        adapter.setPapers(papers);
        adapter.notifyDataSetChanged();
        recyclerView.refreshComplete(papers.size());
        // Replaced on every fill; it reads papers at click time, so the position indexes the
        // current list.
        adapter.setListener(new AccomplishFragmentAdapter.DetailsClickListener() {
            @Override
            public void onDetailsClick(View v, int position) {
                // 如果网络可用
                if (NetworkUtil.isNetworkAvailable(context)) {
                    // 启动查看解析页面
                    ExamLauncher.startWithSerial(
                            context,
                            eduSubjectId, 15,
                            String.valueOf(papers.get(position).getBizID()),
                            papers.get(position).getSerialID(),
                            papers.get(position).getSpendTime(),
                            isFreeExam);
                } else {
                    ToastUtil2.showToast(context, getString(StringResources.global_no_internet));
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Holds the host Activity, which loadData and showRecords use for network checks and
        // resources.
        this.context = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Missing keys fall back to empty strings, and isFreeExam to false.
        bizCode = bundle.getString("bizCode", "");
        eduSubjectId = bundle.getString("eduSubjectID", "");
        isFreeExam = bundle.getBoolean("is_free_exam");
    }
}
