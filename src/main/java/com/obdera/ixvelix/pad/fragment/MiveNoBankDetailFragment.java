/*
 * Loads the category list of one exam subject and shows its full-paper exercise entry, with a
 * loading view during the first load and an error view for failures. initView reads the subject
 * and free flag from the arguments, and initData binds the views and the retry action. lazyLoad
 * and pull-to-refresh then both call loadQuestionBank. That method builds a single local category
 * for an unopened subject, fetches the list from the server when online (checking it and caching
 * it in ExamDao by subject, module and owner), and reads that cache when offline. Every successful
 * path ends in renderCategories, and every failure ends in showErrorTip or showErrorMessage.
 */
package com.obdera.ixvelix.pad.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.obdera.baselib.exam.entity.QBankTutorshipSubjectBean;
import com.obdera.baselib.fragment.BaseHomeLazyFragment;
import com.obdera.ixvelix.newexam.entity.QBCourseDeatailBean;
import com.obdera.ixvelix.newexam.ui.QuestionBankTabActivity;
import com.obdera.ixvelix.newexam.widget.qbank_home.CapacityIxveLixLayout;
import com.obdera.ixvelix.pad.widget.qbank_home.PadFullIxveLixLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.exam.R;
import app.base.widget.HeaderTitleView;
import app.base.widget.TitleBarView;
import app.state.view.ErrorView;
import app.state.view.LoadingView;
import app.user.UserSession;
import app.exam.paged.SimpleRequest;
import app.course.request.ApiEndpoint;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import exam.db.ExamDao;
import app.util.ActivityUtil;
import app.common.util.ListUtils;
import app.base.exam.common.res.ErrorCodeUtil;
import track.util2.NetworkUtil;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * S is the request's result type; the callback casts the first element of the result to
 * QBCourseDeatailBean.
 */
public class MiveNoBankDetailFragment<S> extends BaseHomeLazyFragment {
    public String eduSubjectId;
    public String openFlag, eduSubjectName;
    /**
     * Created on the first "qz_center" category and then reused, so a later render updates the
     * same layout instead of adding another.
     */
    public PadFullIxveLixLayout fullQuestionLayout;
    public CapacityIxveLixLayout capacityLayout;
    public LinearLayout rootView3;
    public boolean isFreeExam;
    public String courseEduId;
    public String courseEduName;
    /**
     * Either defaultType or freeType; it is sent as the "module" request parameter and is part of
     * the cache key.
     */
    public String module;
    /**
     * Stays "-1" while logged out and becomes the user id after login, so each account has its own
     * cached category list.
     */
    public String ownerFlag;
    /**
     * Built once, on the first online load, and reused for later loads.
     */
    public SimpleRequest<S> questionBankLoader;
    //默认
    public final String defaultType = "1";
    //免费
    public final String freeType = "3";

    public final String centerColumnType = "qz_center";

    public SmartRefreshLayout refreshLayout;

    /**
     * These defaults stay in place when the arguments carry no subject.
     */
    public MiveNoBankDetailFragment() {
        ownerFlag = "-1";
        module = defaultType;
    }

    /**
     * The bundle keys must match the keys that initView reads back.
     */
    public static Fragment newInstance(QBankTutorshipSubjectBean.QBankTutorshipSubject.EduSubject eduSubject, boolean isFree) {
        Fragment fragment = new MiveNoBankDetailFragment<>();
        Bundle args = new Bundle();
        args.putParcelable("eduSubject", eduSubject);
        args.putBoolean("is_free_exam", isFree);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.qbank_detail_fragment_layout;
    }

    @Override
    public void lazyLoad() {
        loadQuestionBank(false);
    }


    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            QBankTutorshipSubjectBean.QBankTutorshipSubject.EduSubject eduSubject = bundle.getParcelable("eduSubject");
            // Returning here also skips the login check, so ownerFlag stays "-1" and the subject
            // fields stay null.
            if (eduSubject == null) {
                return;
            }
            openFlag = eduSubject.getOpenFlag();
            eduSubjectId = eduSubject.getEduSubjectId();
            courseEduId = eduSubject.getCourseEduId();
            eduSubjectName = eduSubject.getEduSubjectName();
            isFreeExam = bundle.getBoolean("is_free_exam", false);
            if (isFreeExam) {
                module = freeType;
            } else {
                module = defaultType;
            }
        }

        // Runs after the arguments are read, so the cache key built from ownerFlag follows the
        // current session.
        if (UserSession.isLogin()) {
            ownerFlag = UserSession.getUusid();
        }

    }


    @Override
    public void initData() {
        // The retry listener uses primaryView, which comes from createPrimaryView.
        initViews();
        setRetryListener();
    }

    public void goToNextExam() {
        if (capacityLayout != null) {
            capacityLayout.examNext();
        }
    }

    public final void initViews() {
        rootView3 = (LinearLayout) findViewCached(R.id.qbank_detail_fragment_rootView);
        refreshLayout = (SmartRefreshLayout) findViewCached(R.id.smart_refresh_layout);

        // Gives the pull-to-refresh header the same light grey as the content behind it.
        findViewCached(R.id.refresh_header).setBackgroundColor(getResources().getColor(R.color.background_gray_color_f8f8f8));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // A refresh passes true, so the loading view is skipped and the host activity
                // clears this subject's continue state.
                loadQuestionBank(true);
            }
        });
    }


    public void loadQuestionBank(boolean isReload) {

        // Only happens on a reload, and only when the fragment is hosted by
        // QuestionBankTabActivity.
        if (isReload && context instanceof QuestionBankTabActivity) {
            ((QuestionBankTabActivity) context).clearContinueState(eduSubjectId);
        }

        // Subject not opened: only the full paper exercise entry is shown
        if ("0".equals(openFlag)) {
            List<QBCourseDeatailBean.CategoryListBean> categoryList = new ArrayList<>();
            QBCourseDeatailBean.CategoryListBean categoryListBean = new QBCourseDeatailBean.CategoryListBean();
            categoryListBean.setColumnType("qz_center");
            categoryListBean.setItemName(getString(R.string.full_paper_exercise));
            // eduSubjectId must be a numeric string here, because Integer.parseInt throws on null
            // or non-numeric text.
            categoryListBean.setEduSubjectID(Integer.parseInt(eduSubjectId));
            categoryList.add(categoryListBean);
            renderCategories(categoryList);
            return;
        }
        // With no network the cached list is used, and the server is not tried.
        if (NetworkUtil.isNetworkAvailable(context)) {
            // The first load shows the loading view, while a refresh relies on the refresh
            // header's own indicator.
            if (!isReload) {
                showSecondaryView();
            }
            if (questionBankLoader == null) {
                questionBankLoader = new SimpleRequest<>(ApiEndpoint.GET_QUESTION_BANK, new DataCallBack<S>() {
                    @Override
                    public void buildDataCallBack(DataResult<S> dataResult) {
                        // A failed request passes true, and an empty payload passes false; this
                        // flag is handed to setBackVisible on the error view.
                        if (!dataResult.getSuccess()) {
                            showErrorTip(R.string.server_error, true);
                            return;
                        }
                        List<S> questionBankDetailBean = dataResult.getData();
                        if (questionBankDetailBean == null || questionBankDetailBean.size() == 0) {
                            showErrorTip(R.string.server_error, false);
                            return;
                        }
                        QBCourseDeatailBean bean = (QBCourseDeatailBean) questionBankDetailBean.get(0);
                        if (bean == null) {
                            showErrorTip(R.string.ixvelix_pad_current_account_no_data, false);
                            return;
                        }
                        // Any code other than 1 is shown with the code appended to the no-data
                        // text; for example, a code of 5 shows that text followed by "5".
                        if (bean.getCode() != 1) {
                            String msg =
                                    getString(R.string.ixvelix_pad_current_account_no_data) + bean.getCode();
                            showErrorMessage(msg, false);
                            return;
                        }
                        if (bean.getCategoryList() == null || bean.getCategoryList().size() == 0) {
                            showErrorTip(R.string.ixvelix_pad_current_account_no_data, false);
                            return;
                        }

                        // The list is cached before it is rendered, so a later offline load finds
                        // the same categories under the same subject, module and owner.
                        ExamDao.saveFunctionList(eduSubjectId, bean.getCategoryList(),
                                module, ownerFlag);

                        renderCategories(bean.getCategoryList());
                    }
                });
            }
            // The loader is shared between calls, so old parameters are cleared before this call's
            // two are added.
            questionBankLoader.getParams().getMap().clear();
            questionBankLoader.getParams().addParam("eduSubjectID", eduSubjectId);
            questionBankLoader.getParams().addParam("module", module);
            questionBankLoader.start();
        } else {
            loadLocalQuestionBank(eduSubjectId);
        }
    }

    public void loadLocalQuestionBank(String eduSubjectId) {
        // The lookup uses the same module and ownerFlag key that the online path writes.
        List<QBCourseDeatailBean.CategoryListBean> categories = ExamDao.getFunctionList(eduSubjectId, module, ownerFlag);
        if (ListUtils.isEmpty(categories)) {
            // Passing true makes the back control visible on the error view.
            showErrorTip(R.string.please_connect_net, true);
            return;
        }
        renderCategories(categories);
    }

    public final void renderCategories(List<QBCourseDeatailBean.CategoryListBean> categories) {
        // This background is set before the destroyed check, so refreshLayout must already be
        // bound by initViews.
        refreshLayout.setBackgroundColor(ErrorCodeUtil.getColor(R.color.grey_f8f8f8));
        // Stops here if the hosting activity is already destroyed, so no views are added to it.
        if (ActivityUtil.isDestroyed(context)) {
            return;
        }
        if (categories == null || categories.size() == 0) {
            showErrorTip(R.string.ixvelix_pad_current_account_no_data, false);
            return;
        }
        if (refreshLayout != null) {
            // Ends any running refresh at once, with no delay.
            refreshLayout.finishRefresh(0);
        }
        hideSecondaryView();
        hidePrimaryView();
        boolean isPointId = false;
        int pointId = 0;
        boolean capacity = false;
        // The last "qz_point" entry provides the point id for the full paper layout
        for (int i = 0; i < categories.size(); i++) {
            // Example: for the entries [qz_point with item id 7, qz_center], isPointId becomes
            // true, pointId becomes 7, and the center layout then receives 7.
            if (TextUtils.equals(categories.get(i).getColumnType(), "qz_point")) {
                pointId = categories.get(i).getItemID();
                capacity = true;
                isPointId = true;
            }
        }
        for (int i = 0; i < categories.size(); i++) {
            String columnType = categories.get(i).getColumnType();
            if (columnType == null) {
                continue;
            }
            switch (columnType) {
                // Only "qz_center" entries are rendered, and every other column type is ignored.
                case centerColumnType:
                    if (fullQuestionLayout == null) {
                        fullQuestionLayout = new PadFullIxveLixLayout<>(context);
                        fullQuestionLayout.setCourseEduName(courseEduName);
                        fullQuestionLayout.setFree(isFreeExam);
                        rootView3.addView(fullQuestionLayout);
                    }
                    fullQuestionLayout.setData(categories.get(i), eduSubjectName, eduSubjectId, isPointId, pointId);
                    // A list that holds only "qz_point" entries still sets capacity, so it shows
                    // no error but also adds no layout.
                    capacity = true;

                    break;
                default:
                    break;
            }
        }
        // The error is shown only when the list has no "qz_point" and no "qz_center" entry.
        if (!capacity) {
            showErrorTip(R.string.ixvelix_pad_current_account_no_data, false);
        }
    }

    public final void setRetryListener() {
        // The retry action always makes a non-reload call, so the loading view is shown again.
        primaryView.setOnActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadQuestionBank(false);
            }
        });
    }


    /**
     * Hides the loading view first, so the error view is never shown together with it.
     */
    public void showErrorTip(int rid, boolean isReload) {
        hideSecondaryView();
        primaryView.setTitleResId(rid);
        primaryView.setBackVisible(isReload);
        showPrimaryView();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Same steps as showErrorTip, but it takes literal text so that a runtime value such as the
     * server code can be included.
     */
    public void showErrorMessage(String message, boolean isReload) {
        hideSecondaryView();
        primaryView.setTitleText(message);
        primaryView.setBackVisible(isReload);
        showPrimaryView();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public TitleBarView createPrimaryView() {
        // Supplies the error view that the error methods fill with text and show.
        return new ErrorView(getContext());
    }

    @Override
    public HeaderTitleView createSecondaryView() {
        // Supplies the loading view that is shown during the first load.
        return new LoadingView(getContext());
    }

}
