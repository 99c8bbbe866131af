/*
 * Builds a question-bank detail page whose sections are added dynamically from the subject's
 * category list. onCreateContent sets the layout, wires pull-to-refresh and the empty-view retry
 * to loadQuestionBank, then reads the arguments and starts the first load. When online, the list
 * is fetched, cached through ExamDao under the subject and user id, and rendered; offline, the
 * cached list for the same key is rendered instead. setCategoryList creates each section layout at
 * most once and refills it on later loads.
 */
package com.obdera.ixvelix.newexam.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdera.baselib.fragment.BaseModelLazyFragment;
import com.obdera.ixvelix.newexam.entity.QBCourseDeatailBean;
import com.obdera.ixvelix.newexam.widget.qbank_home.CapacityIxveLixLayout;
import com.obdera.ixvelix.newexam.widget.qbank_home.FullIxveLixLayout;
import com.obdera.ixvelix.newexam.widget.qbank_home.TopFunctionLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.course.request.ApiEndpoint;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.exam.paged.SimpleRequest;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import exam.db.ExamDao;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.user.UserSession;
import app.util.ActivityUtil;

import java.util.List;

/**
 * 题库详情页面
 */
@Route(path = "/ixveLix/QbankDetailFragment")
public class QbankDetailFragment<S> extends BaseModelLazyFragment {

    /**
     * Every load outcome closes the refresh header, through setCategoryList on success or
     * showStatus otherwise; the one exception is a finished activity, where setCategoryList
     * returns early.
     */
    public SmartRefreshLayout refreshLayout;
    /**
     * Section views stay null until their category type first appears, then are reused by every
     * later load.
     */
    public TopFunctionLayout topFunctionLayout;
    public CapacityIxveLixLayout capacityLayout;
    public FullIxveLixLayout fullLayout;
    public LinearLayout contentLayout;
    public String eduSubjectName;
    public String eduSubjectId;
    public String courseEduName;
    public String courseEduId;
    public Context context;
    /**
     * Part of the cache key: "-1" for logged-out users, replaced by the user id in initArguments,
     * so cached lists are kept apart per user.
     */
    public String selectedId = "-1";
    public SimpleRequest<S> bankRequest;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // Captured first because later loads use it for the network check, ActivityUtil and
        // section construction.
        context = getContext();
        setContentLayout(LayoutRes2.qbank_detail_fragment_layout);
        // Views and listeners must exist before initArguments starts the first load, whose results
        // touch refreshLayout, contentLayout and the empty view.
        initViews();
        initArguments();
    }

    public final void initRefreshLayout() {
        titleBar.hideView();
        contentLayout = (LinearLayout) findView(ViewIdRes.qbank_detail_fragment_rootView);
        refreshLayout = (SmartRefreshLayout) findView(ViewIdRes.smart_refresh_layout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新处理
                loadQuestionBank(true);
            }
        });
    }

    public void loadQuestionBank(boolean isRefresh) {
        //网络是否可用
        if (NetworkUtil.isNetworkAvailable(context)) {
            // During pull-to-refresh the refresh header already shows progress, so the full-screen
            // loading view appears only for the first load and retries.
            if (!isRefresh) {
                loadingView.showView();
            }
            //处理数据
            if (bankRequest == null) {
                bankRequest = new SimpleRequest<S>(ApiEndpoint.GET_QUESTION_BANK, new DataCallBack<S>() {
                    @Override
                    public void buildDataCallBack(DataResult<S> result) {
                        if (!result.getSuccess()) {
                            // Failure shows no_question with the back control; empty data shows
                            // the same text without it.
                            showStatus(StringResources.no_question, true);
                            return;
                        }
                        List<S> list = result.getData();
                        if (list != null && list.size() != 0) {
                            QBCourseDeatailBean bean = (QBCourseDeatailBean) list.get(0);
                            if (bean == null) {
                                showStatus(StringResources.no_question, false);
                                return;
                            }
                            if (bean.getCode() != 1) {
                                //返回码判断
                                showStatus(StringResources.no_question, false);
                                return;
                            }
                            if (bean.getCategoryList() != null && bean.getCategoryList().size() != 0) {
                                // Saved under subject id, "1" and selectedId before rendering,
                                // which is exactly the key loadLocalData reads when offline.
                                ExamDao.saveFunctionList(eduSubjectId, bean.getCategoryList(), "1", selectedId);
                                setCategoryList(bean.getCategoryList());
                            } else {
                                showStatus(StringResources.no_question, false);
                            }
                        } else {
                            showStatus(StringResources.no_question, false);
                        }
                    }
                });
            }
            // Clearing the map first means each run sends only the two parameters below.
            bankRequest.getBaseType().getMap().clear();
            bankRequest.getBaseType().addParam("eduSubjectID", eduSubjectId);
            bankRequest.getBaseType().addParam("module", "1");
            bankRequest.start2();
        } else {
            //无网络时，读取本地数据
            loadLocalData(eduSubjectId);
        }
    }

    public void loadLocalData(String localEduSubjectId) {
        // Offline, this shows the last saved list for this subject and user; with nothing saved,
        // setCategoryList falls into the no-data state.
        List<QBCourseDeatailBean.CategoryListBean> categoryList = ExamDao.getFunctionList(localEduSubjectId, "1", selectedId);
        setCategoryList(categoryList);
    }

    public void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            //初始化参数
            courseEduName = bundle.getString("courseEduName", "");
            courseEduId = bundle.getString("courseEduID", "");
            eduSubjectId = bundle.getString("eduSubjectID", "");
            eduSubjectName = bundle.getString("eduSubjectName", "");
        }
        // Set before the first load so both the online save and the offline read use the user's
        // key.
        if (UserSession.isLogin()) {
            selectedId = UserSession.getUusid();
        }
        //初始化数据
        loadQuestionBank(false);
    }

    public void initViews() {
        initRefreshLayout();
        initRetry();
    }

    public final void setCategoryList(List<QBCourseDeatailBean.CategoryListBean> categoryList) {
        // A response arriving after the host activity finished is dropped without touching any
        // view.
        if (ActivityUtil.isActivityFinished(context)) {
            return;
        }
        if (ListUtil.isEmpty(categoryList)) {
            showStatus(StringResources.newexam_no_data, false);
            return;
        }
        if (refreshLayout != null) {
            // A delay of 0 closes the refresh header at once on success.
            refreshLayout.finishRefresh(0);
        }
        loadingView.hideView();
        emptyView.hideView();
        //查找qz_point分类，记录其itemID
        int displayItem = 0;
        boolean displayCompound = false;
        // Scans the whole list without stopping, so with several qz_point entries the last one
        // wins: items 12 then 30 give displayItem 30; only the qz_center section receives it.
        for (int i = 0; i < categoryList.size(); i++) {
            if (categoryList.get(i) != null && TextUtils.equals(categoryList.get(i).getColumnType(), "qz_point")) {
                displayItem = categoryList.get(i).getItemID();
                displayCompound = true;
            }
        }

        // Null entries and entries without a column type are skipped; qz_point and unknown types
        // add no view of their own.
        for (int i = 0; i < categoryList.size(); i++) {
            if (categoryList.get(i) == null || categoryList.get(i).getColumnType() == null) {
                continue;
            }
            switch (categoryList.get(i).getColumnType()) {
                case "qz_common":
                    // Sections are appended in the order their types first appear; later loads
                    // reuse them, so a refresh updates the existing sections without duplicating
                    // or reordering them.
                    if (topFunctionLayout == null) {
                        topFunctionLayout = new TopFunctionLayout(context);
                        contentLayout.addView(topFunctionLayout);
                    }
                    // The top section gets its own category's display item, while qz_center gets
                    // the itemID found under qz_point.
                    topFunctionLayout.getNetData(getChildFragmentManager(), categoryList.get(i), courseEduId, eduSubjectId, eduSubjectName, categoryList.get(i).getDisplayItem());
                    break;
                case "qz_function":
                    if (capacityLayout == null) {
                        capacityLayout = new CapacityIxveLixLayout(context);
                        capacityLayout.setCourseEduName(courseEduName);
                        contentLayout.addView(capacityLayout);
                    }
                    capacityLayout.setData(categoryList.get(i), eduSubjectName);
                    break;
                case "qz_center":
                    if (fullLayout == null) {
                        fullLayout = new FullIxveLixLayout(context);
                        fullLayout.setCourseEduName(courseEduName);
                        contentLayout.addView(fullLayout);
                    }
                    fullLayout.setData(categoryList.get(i), eduSubjectName, eduSubjectId, displayCompound, displayItem);
                    break;
                default:
                    break;
            }
        }
    }

    public final void initRetry() {
        emptyView.setOnActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry takes the non-refresh path, so the loading view is shown again.
                loadQuestionBank(false);
            }
        });
    }

    public void showStatus(int msgResId, boolean isShow) {
        if (refreshLayout != null) {
            // Uses the default finishRefresh, unlike the immediate finishRefresh(0) on success.
            refreshLayout.finishRefresh();
        }
        loadingView.hideView();
        emptyView.showView();
        emptyView.setTitleResId(msgResId);
        emptyView.setBackVisible(isShow);
    }
}
