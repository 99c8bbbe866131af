/*
 * Builds the question-bank screen for one subject as a stack of column views inside a
 * pull-to-refresh layout. The subject, course name and free flag arrive as fragment arguments,
 * which initView turns into the request parameters and the cache keys. loadQuestionBank picks one
 * of three paths. If openFlag is "0", it makes a single full-paper column locally. If the device
 * is online, it sends a reused request and caches the returned columns. If offline, it reads the
 * cached columns. Every path ends in showColumns, which builds each column view once and refills
 * it, or in showErrorCode or showErrorMessage, which stop the refresh animation.
 */
package com.obdera.ixvelix.newexam.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.obdera.baselib.exam.entity.QBankTutorshipSubjectBean.QBankTutorshipSubject.EduSubject;
import com.obdera.baselib.fragment.BaseHomeLazyFragment;
import com.obdera.ixvelix.newexam.entity.QBCourseDeatailBean;
import com.obdera.ixvelix.newexam.entity.QBCourseDeatailBean.CategoryListBean;
import com.obdera.ixvelix.newexam.ui.QuestionBankTabActivity;
import com.obdera.ixvelix.newexam.widget.qbank_home.CapacityIxveLixLayout;
import com.obdera.ixvelix.newexam.widget.qbank_home.FullIxveLixLayout;
import com.obdera.ixvelix.newexam.widget.qbank_home.TopFunctionLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.user.UserSession;
import app.util.ActivityUtil;
import app.common.util.ListUtils;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import track.util2.NetworkUtil;
import app.briderix.resource.ColorRes2;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.base.exam.common.res.ErrorCodeUtil;
import exam.db.ExamDao;
import app.course.request.ApiEndpoint;
import app.exam.paged.SimpleRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 题库科目详情页，按栏目展示全真练习、能力训练和快捷功能
 */
public class QuestionBankDetailFragment<S> extends BaseHomeLazyFragment {
    /**
     * Container that every column view created in showColumns is appended to.
     */
    public LinearLayout rootView2;
    public TopFunctionLayout topFunctionLayout;
    /**
     * Created by showColumns on the first "qz_function" column; stays null until then, so
     * goNextExam does nothing before that.
     */
    public CapacityIxveLixLayout capacityLayout;
    public FullIxveLixLayout fullLayout;
    public SmartRefreshLayout refreshLayout;
    /**
     * Copied from the "is_free_exam" argument; it chooses module and is passed to each column view
     * that gets created.
     */
    public boolean isFree;
    //"0":未开放，此时只有全真练习栏目，不请求能力训练等栏目
    public String openFlag;
    /**
     * eduSubjectId is sent as the request's "eduSubjectID" and keys the local cache; in the
     * openFlag "0" path it must be a decimal integer string, because it is passed to
     * Integer.parseInt.
     */
    public String eduSubjectId, courseEduId, eduSubjectName;
    public String courseEduName;
    /**
     * 免费/收费练习类型
     */
    public final String normalType = "1";
    public final String freeType = "3";

    /**
     * Cache owner key for ExamDao: it stays "-1" unless a user is logged in when initView runs,
     * and then it becomes the session's uusid.
     */
    public String listFlag = "-1";

    /**
     * Sent as the request's "module" parameter and used as part of the cache key, so free and paid
     * lists are stored apart.
     */
    public String module = normalType;

    //全真练习栏目
    public final String centerColumnType = "qz_center";

    /**
     * The argument keys written here must match the keys initView reads back. The fragment is
     * created as a raw type, so S is not bound to any type here.
     */
    public static Fragment newInstance(String courseEduName, EduSubject eduSubject, boolean isFree) {
        Fragment fragment = new QuestionBankDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseEduName", courseEduName);
        bundle.putParcelable("eduSubject", eduSubject);
        bundle.putBoolean("is_free_exam", isFree);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.qbank_detail_fragment_layout;
    }

    @Override
    public void lazyLoad() {
        loadQuestionBank(false);
    }

    @Override
    public void initView() {
        // If the "eduSubject" parcelable is missing, the method returns before the login check, so
        // openFlag and eduSubjectId stay null and listFlag stays "-1".
        Bundle arguments = getArguments();
        if (arguments != null) {
            courseEduName = arguments.getString("courseEduName");
            EduSubject eduSubject = arguments.getParcelable("eduSubject");
            if (eduSubject == null) {
                return;
            }
            openFlag = eduSubject.getOpenFlag();
            eduSubjectId = eduSubject.getEduSubjectId();
            courseEduId = eduSubject.getCourseEduId();
            eduSubjectName = eduSubject.getEduSubjectName();
            isFree = arguments.getBoolean("is_free_exam", false);
            if (isFree) {
                module = freeType;
            } else {
                module = normalType;
            }
        }
        if (UserSession.isLogin()) {
            listFlag = UserSession.getUusid();
        }
    }

    @Override
    public void initData() {
        initViews();
        initReloadListener();
    }

    /**
     * Forwards to the ability-training column only if showColumns has already created it.
     */
    public void goNextExam() {
        if (capacityLayout != null) {
            capacityLayout.examNext();
        }
    }

    public final void initViews() {
        rootView2 = (LinearLayout) findViewCached(ViewIdRes.qbank_detail_fragment_rootView);
        refreshLayout = (SmartRefreshLayout) findViewCached(ViewIdRes.smart_refresh_layout);
        // A pull-to-refresh runs the same load with isRefresh true. That clears the continue state
        // in the host activity and skips the secondary view.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                loadQuestionBank(true);
            }
        });
    }

    public void loadQuestionBank(boolean isRefresh) {
        // 下拉刷新时通知所在的题库页
        if (isRefresh) {
            // Only a QuestionBankTabActivity host is told; with any other host, a refresh just
            // reloads.
            if (context instanceof QuestionBankTabActivity) {
                ((QuestionBankTabActivity) context).clearContinueState(eduSubjectId);
            }
        }
        // With openFlag "0", no request is sent and no cache is read. One column is built by hand,
        // of type "qz_center" and with the localized full-paper title, so showColumns shows only
        // the full-paper layout.
        if ("0".equals(openFlag)) {
            List<CategoryListBean> columnList = new ArrayList<>();
            CategoryListBean categoryListBean = new CategoryListBean();
            categoryListBean.setColumnType(centerColumnType);
            categoryListBean.setItemName(getString(StringResources.full_paper_exercise));
            categoryListBean.setEduSubjectID(Integer.parseInt(eduSubjectId));
            columnList.add(categoryListBean);
            showColumns(columnList);
            return;
        }

        if (NetworkUtil.isConnected(context)) {
            if (!isRefresh) {
                showSecondaryView();
            }

            // The request and its callback are made once and reused by later loads and refreshes.
            if (questionBankLoader == null) {
                questionBankLoader = new SimpleRequest<>(ApiEndpoint.GET_QUESTION_BANK,
                        new DataCallBack<S>() {
                            @Override
                            public void buildDataCallBack(DataResult<S> dataResult) {

                                // A failed request is the only server error that shows the retry
                                // button; the later empty or bad-code cases show the message
                                // without retry.
                                if (!dataResult.getSuccess()) {
                                    showErrorCode(StringResources.no_question, true);
                                    return;
                                }

                                List<S> qbCourseDeatailBeanList = dataResult.getData();

                                if (qbCourseDeatailBeanList == null || qbCourseDeatailBeanList.size() == 0) {
                                    showErrorCode(StringResources.no_question, false);
                                    return;
                                }

                                // Only the first element of the result list is read, and it is
                                // treated as a QBCourseDeatailBean.
                                QBCourseDeatailBean qbCourseDeatailBean = (QBCourseDeatailBean) qbCourseDeatailBeanList.get(0);
                                if (qbCourseDeatailBean == null) {
                                    showErrorCode(StringResources.no_question, false);
                                    return;
                                }

                                if (qbCourseDeatailBean.getCode() != 1) {
                                    // The server code is appended to the no-question text; a code
                                    // of 0, for example, gives that text followed by "0".
                                    final String msg = QuestionBankDetailFragment.this.getString(StringResources.no_question) + qbCourseDeatailBean.getCode();
                                    showErrorMessage(msg, false);
                                    return;
                                }

                                List<CategoryListBean> columnList = qbCourseDeatailBean.getCategoryList();
                                if (columnList == null || columnList.size() == 0) {
                                    showErrorCode(StringResources.no_question, false);
                                    return;
                                }

                                // The columns are stored under subject, module and listFlag before
                                // they are shown, so a later offline load of the same subject and
                                // user can show them through loadLocalData.
                                ExamDao.saveFunctionList(eduSubjectId, qbCourseDeatailBean.getCategoryList(), module, listFlag);

                                //显示能力训练等栏目内容
                                showColumns(qbCourseDeatailBean.getCategoryList());
                            }
                        });
            }
            // The shared parameter map is cleared first, so each call sends only the two current
            // parameters and no values from an earlier call.
            questionBankLoader.getParams().getMap().clear();
            questionBankLoader.getParams().addParam("eduSubjectID", eduSubjectId);
            questionBankLoader.getParams().addParam("module", module);
            questionBankLoader.execute();
        } else {
            loadLocalData(eduSubjectId);
        }
    }

    public void loadLocalData(String eduSubjectId) {
        // The cache lookup uses module and the current listFlag. A user who is not logged in
        // reads the rows stored under "-1".
        List<CategoryListBean> functionList = ExamDao.getFunctionList(eduSubjectId, module, listFlag);
        // A cache miss asks the user to connect and offers retry, which runs loadQuestionBank
        // again.
        if (ListUtils.isEmpty(functionList)) {
            showErrorCode(StringResources.please_connect_net, true);
        } else {
            showColumns(functionList);
        }
    }

    public final void showColumns(List<CategoryListBean> columnList) {
        refreshLayout.setBackgroundColor(ErrorCodeUtil.getColor(ColorRes2.grey_f8f8f8));
        // The background is set before this check, but no view is added once the host activity is
        // destroyed.
        if (ActivityUtil.isDestroyed(context)) {
            return;
        }
        if (columnList == null || columnList.size() == 0) {
            showErrorCode(StringResources.newexam_no_data, false);
            return;
        }
        if (refreshLayout != null) {
            // Calling finishRefresh(0) ends a pending pull-to-refresh animation at once, before
            // the columns are laid out.
            refreshLayout.finishRefresh(0);
        }
        hidePrimaryView();
        hideSecondaryView();

        //全真练习中小考点
        boolean isHasPoint = false;
        int usePointID = 0;
        // This first pass scans for a "qz_point" column. If there are several, the last one's item
        // ID wins: with point columns whose IDs are 5 and then 9, usePointID is 9. Both results go
        // only to the full-paper layout.
        for (int i = 0; i < columnList.size(); i++) {
            if (TextUtils.equals(columnList.get(i).getColumnType(), "qz_point")) {
                isHasPoint = true;
                usePointID = columnList.get(i).getItemID();
            }
        }
        for (int i = 0; i < columnList.size(); i++) {
            String columnType = columnList.get(i).getColumnType();
            // A column without a type is skipped, because a switch on a null String throws
            // NullPointerException.
            if (columnType == null) {
                continue;
            }
            // Each column type creates its layout at most once and appends it to rootView2. A
            // refresh therefore refills the existing views instead of adding duplicates. Any other
            // type, including "qz_point", is ignored here.
            switch (columnType) {
                case "qz_center":// 全真练习
                    if (fullLayout == null) {
                        fullLayout = new FullIxveLixLayout(context);
                        fullLayout.setCourseEduName(courseEduName);
                        fullLayout.setFree(isFree);
                        rootView2.addView(fullLayout);
                    }
                    fullLayout.setData(columnList.get(i), eduSubjectName, eduSubjectId, isHasPoint, usePointID);
                    break;
                case "qz_function":// 能力训练
                    if (capacityLayout == null) {
                        capacityLayout = new CapacityIxveLixLayout(context);
                        capacityLayout.setCourseEduName(courseEduName);
                        capacityLayout.setFree(isFree);
                        rootView2.addView(capacityLayout);
                    }
                    capacityLayout.setData(columnList.get(i), eduSubjectName);
                    break;
                case "qz_common":// 快捷功能
                    if (topFunctionLayout == null) {
                        topFunctionLayout = new TopFunctionLayout(context);
                        topFunctionLayout.setFree(isFree);
                        rootView2.addView(topFunctionLayout);
                    }
                    // Unlike the other two layouts, this one also receives the child fragment
                    // manager and the column's display item, and it is refilled through
                    // getNetData.
                    topFunctionLayout.getNetData(getChildFragmentManager(), columnList.get(i), courseEduId, eduSubjectId, eduSubjectName, columnList.get(i).getDisplayItem());
                    break;
            }
        }
    }

    public final void initReloadListener() {
        // Retry runs a full non-refresh load, which shows the secondary view again when the device
        // is online.
        primaryView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadQuestionBank(false);
            }
        });
    }

    /**
     * The primary view is hidden before its text and retry button change and is shown again
     * afterwards. finishRefresh stops any running pull-to-refresh.
     */
    public void showErrorCode(int code, boolean showRetry) {
        hidePrimaryView();
        primaryView.setErrorTextRes(code);
        primaryView.setRetryVisible(showRetry);
        showPrimaryView();
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    /**
     * Same sequence as showErrorCode, but with literal text, used where the message includes the
     * server code.
     */
    public void showErrorMessage(String msg, boolean showRetry) {
        hidePrimaryView();
        primaryView.setErrorText(msg);
        primaryView.setRetryVisible(showRetry);
        showPrimaryView();
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }


    /**
     * Created lazily on the first online load and reused afterwards.
     */
    public SimpleRequest<S> questionBankLoader;
}
