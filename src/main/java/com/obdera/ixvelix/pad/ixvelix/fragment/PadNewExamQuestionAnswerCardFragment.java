/*
 * Hosts the answer card: a 4-column grid backed by PadDoAnswerCardAdapter, an all/error solution
 * tab pair, and a SmartRefreshLayout around them. Callers should configure it with setData,
 * setExamInfo, setLoadMoreEnabled and setTabChangeListener before onInitView, because initViews
 * reads the refresh listener and the load-more flag only once, and refreshAdapter hands the item
 * click listener over only when it first creates the adapter. Later, updateItems swaps the list
 * and rebinds. Mode 257 turns on the adapter's header row, the tabs, and the span and offset rules
 * for position 0.
 */
package com.obdera.ixvelix.pad.ixvelix.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.baselib.fragment.BaseModelFragment;
import com.obdera.ixvelix.newexam.entity.NewExamResultBean;
import com.obdera.ixvelix.pad.bean.PadDoAnswerCardItemBean;
import com.obdera.ixvelix.pad.ixvelix.adapter.PadDoAnswerCardAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.widget.NavigationBarView;
import app.common.resource.DensityUtil;
import app.core.util.ListUtil;
import app.core.framework.util.ToastUtil2;
import app.briderix.resource.ColorRes2;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.base.exam.common.res.ErrorCodeUtil;

import java.util.List;

/**
 * 答卷卡fragment
 */
public class PadNewExamQuestionAnswerCardFragment extends BaseModelFragment {

    public RecyclerView recyclerView;
    public PadDoAnswerCardAdapter adapter;

    /**
     * 所有题目列表
     */
    public List<PadDoAnswerCardItemBean> items;

    /**
     * 答卷卡模式
     */
    public int mode = 256;

    public NewExamResultBean examResult;
    public String score;
    public LinearLayout solutionContainer;
    public TextView allQuestionSolutionView;
    public TextView errorQuestionSolutionView;
    public Context context;
    /**
     * Only 10 (all) and 11 (error) are ever assigned; 10 is the starting tab.
     */
    public int selectedTab = 10;
    /**
     * Read once in initViews to decide whether pull-to-refresh is enabled.
     */
    public RefreshListener refreshListener;

    /**
     * 是否开启上拉加载更多
     */
    public boolean loadMoreEnabled;

    /**
     * 页签切换监听
     */
    public TabChangeListener tabChangeListener;
    public PadDoAnswerCardAdapter.ItemClickListener itemClickListener;

    /**
     * Takes no arguments; all state comes in through the setters.
     */
    public static PadNewExamQuestionAnswerCardFragment newInstance() {
        return new PadNewExamQuestionAnswerCardFragment();
    }

    @Override
    public void onInitView(Bundle bundle) {
        // Cached for the item decoration and for the toast shown when there are no wrong answers.
        context = this.getContext();
        this.setContentLayout(LayoutRes2.ixvelix_pad_question_answercard);
        // The views must exist before refreshAdapter attaches the adapter to recyclerView.
        initViews();
        refreshAdapter();
    }

    public final void updateTabColors(int selectedTab) {
        // Any value other than 10 highlights the error tab.
        boolean isAll = 10 == selectedTab;
        if(isAll){
            allQuestionSolutionView.setTextColor(ErrorCodeUtil.getColor(ColorRes2.color_07bdc7));
            errorQuestionSolutionView.setTextColor(ErrorCodeUtil.getColor(ColorRes2.color_999999));
        }else{
            allQuestionSolutionView.setTextColor(ErrorCodeUtil.getColor(ColorRes2.color_999999));
            errorQuestionSolutionView.setTextColor(ErrorCodeUtil.getColor(ColorRes2.color_07bdc7));
        }
    }

    public final void initViews() {
        // recyclerview 
        this.recyclerView = findView(ViewIdRes.answer_card_recyclerview);
        final GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), 4);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Mirrors the adapter's shift: the header at position 0 spans all 4 columns, and
                // in solution mode position 3 is checked against items[2].
                if (isSolutionMode()) {
                    if (position == 0) {
                        return 4;
                    }
                    position--;
                }

                if (ListUtil.isValidIndex(items, position)) {
                    // Null entries and question entries take one column; only title entries fill
                    // the whole row.
                    if (items.get(position) != null && items.get(position).isParent()) {
                        return 4;
                    }
                }

                return 1;
            }
        });

        this.recyclerView.setLayoutManager(mGridLayoutManager);
        this.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Before the fragment has a context, cells get no spacing.
                if (context == null) {
                    return;
                }

                // The solution header gets no spacing; every other cell gets 15dp on the left and
                // 20dp below.
                if (isSolutionMode() && parent.getChildAdapterPosition(view) == 0) {
                    return;
                }
                outRect.left = DensityUtil.dp2px(context, 15);
                outRect.bottom = DensityUtil.dp2px(context, 20);
            }
        });

        // 顶部 tab 
        this.solutionContainer = findView(ViewIdRes.cl_ixvelix_solution_container);
        // The tab pair shows only in solution mode.
        solutionContainer.setVisibility(isSolutionMode() ? View.VISIBLE : View.GONE);

        // 全部解析 
        allQuestionSolutionView = findView(ViewIdRes.tv_all_question_solution);
        allQuestionSolutionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already selected neither recolours the tabs nor calls
                // the listener.
                if (selectedTab == 10) {
                    return;
                }
                selectedTab = 10;
                updateTabColors(selectedTab);
                if (tabChangeListener != null) {
                    tabChangeListener.onTabChanged(selectedTab);
                }
            }
        });

        // 错题解析 
        errorQuestionSolutionView = findView(ViewIdRes.tv_error_question_solution);
        errorQuestionSolutionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedTab == 11) {
                    return;
                }
                // If the result says there are 0 wrong answers, a toast is shown and the tab stays
                // put; with no result at all, the switch goes ahead.
                if (examResult != null) {
                    // 错误的数量 
                    int errorNum = examResult.getErrorNum();
                    if (errorNum == 0) {
                        ToastUtil2.show(context, StringResources.exam_mistake_empty, Toast.LENGTH_SHORT);
                        return;
                    }
                }

                selectedTab = 11;
                updateTabColors(selectedTab);
                if (tabChangeListener != null) {
                    tabChangeListener.onTabChanged(selectedTab);
                }
            }
        });

        // 下拉刷新等数据 
        this.refreshLayout = findView(ViewIdRes.smart_refresh_layout);
        // Overscroll drag is turned off whether or not refresh is enabled.
        this.refreshLayout.setEnableOverScrollDrag(false);

        // A listener supplied after onInitView does not turn refresh on, because this check runs
        // only here.
        if (refreshListener == null) {
            this.refreshLayout.setEnableRefresh(false);  //刷新是否开启。
        } else {
            this.refreshLayout.setEnableRefresh(true);  //刷新是否开启
            if (loadMoreEnabled) {
                this.refreshLayout.setEnableLoadMore(true);  //加载是否开启
            }

            this.refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                    if (refreshListener != null) {
                        refreshListener.onRefresh(refreshLayout);
                    }
                }
            });

            // Load-more calls the same onRefresh callback as pull-down, with the same layout
            // instance.
            this.refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                    if (refreshListener != null) {
                        refreshListener.onRefresh(refreshLayout);
                    }
                }
            });
        }
    }

    /**
     * Stays null until initViews has run.
     */
    public SmartRefreshLayout refreshLayout;

    public SmartRefreshLayout getRefreshLayout(){
        return refreshLayout;
    }

    /**
     * 是否是解题模式
     */
    public final boolean isSolutionMode() {
        return mode == 257;
    }

    @Override
    public NavigationBarView createStatusView() {
        // Returning null gives this fragment no navigation bar.
        return null;
    }

    /**
     * Only stores the values; the listeners take effect only if this is called before onInitView.
     */
    public void setData(List<PadDoAnswerCardItemBean> items, PadDoAnswerCardAdapter.ItemClickListener itemClickListener, RefreshListener refreshListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.refreshListener = refreshListener;
    }

    /**
     * Only stores the values; the adapter receives them on the next refreshAdapter, either from
     * onInitView or from updateItems.
     */
    public void setExamInfo(int mode, NewExamResultBean examResult, String userScore) {
        this.mode = mode;
        this.examResult = examResult;
        this.score = userScore;
    }

    /**
     * 设置数据
     */
    public final void refreshAdapter() {
        // The adapter is created once, and the click listener is handed over only at that point.
        if (adapter == null) {
            adapter = new PadDoAnswerCardAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(itemClickListener);
        }

        // Only solution mode pushes the result and score into the adapter; otherwise the adapter
        // keeps whatever mode it already has.
        if (mode == 257) {
            adapter.setExamInfo(257, examResult, score);
        }

        // Runs after the exam info is set, so the notifyDataSetChanged inside setItems rebinds the
        // header with the new score.
        adapter.setItems(items);
    }


    /**
     * 下拉刷新数据
     */
    public interface RefreshListener {
        void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout);
    }

    /**
     * Takes effect only if set before initViews, and only when a refresh listener is also present.
     */
    public void setLoadMoreEnabled(boolean enable) {
        loadMoreEnabled = enable;
    }

    public void setTabChangeListener(TabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    /**
     * 更新数据源
     */
    public void updateItems(List<PadDoAnswerCardItemBean> items) {
        this.items = items;
        // Rechecks tab visibility in case setExamInfo changed the mode; needs initViews to have
        // run, or solutionContainer is null.
        solutionContainer.setVisibility(isSolutionMode() ? View.VISIBLE : View.GONE);
        refreshAdapter();
    }

    public interface TabChangeListener {

        /**
         * Called with 10 or 11 only after the selection has actually changed.
         */
        void onTabChanged(int selectedTab);
    }
}
