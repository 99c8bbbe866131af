/*
 * Shows a subject's high-frequency exam points as an expandable list of chapters and lets the user
 * start or resume a practice on one point. On start or pull-to-refresh, registerListeners picks
 * the old or new flow, from the intent flag or an online check. The new flow first submits pending
 * answers through UnSubmitQuestionUtils; its onFinished callback then fetches the server's last
 * record and loads chapters, while the old flow loads chapters at once. Expanding a chapter
 * fetches its points into the shared pointItems list. A header row offers to continue the last
 * practice, read from the local database (old flow) or the server (new flow).
 */
package com.obdera.ixvelix.newexam.ui.fullexam;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.ixvelix.newexam.entity.HighFrequencyItemBean;
import com.obdera.ixvelix.newexam.entity.HighFrequencyListBean;
import com.obdera.ixvelix.newexam.entity.HighFrequencyPointBean;
import com.obdera.ixvelix.newexam.entity.HighFrequencyPointItemBean;
import com.obdera.ixvelix.newexam.entity.JudgeHasContinueQuestion;
import com.obdera.ixvelix.newexam.entity.NewQuestionVersion;
import com.obdera.ixvelix.newexam.entity.PointkeepDoBean;
import com.obdera.ixvelix.newexam.entity.ServerContinueBean;
import com.obdera.ixvelix.newexam.widget.FreshableExpandListView;

import app.request.builder.BaseBuilder;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.core.util.StringUtils;
import app.base.util.ToastHelper;
import app.core.framework.util.ToastUtil;
import app.user.UserSession;
import app.common.resource.LoadingDialogUtil;
import app.core.component.res.LayoutRes;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.exam.practice.adapter.HighFrequencyAdapter;
import app.exam.api.QuestionApi;
import app.exam.paged.SimpleRequest;
import app.course.request.ApiEndpoint;
import newexam.dao.HighFrequencyDao;
import ixvelix.navigation.ExamLauncher;
import app.ixvelix.newexam.ExamGradeDialog;
import app.ixvelix.newexam.NewExamDoQuesUtils;
import app.ixvelix.newexam.UnSubmitQuestionUtils;
import app.util.ActivityUtil;
import app.util.GsonHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HighFrequencyActivity extends BaseModelFragmentActivity
        implements FreshableExpandListView.OnFreshListener, View.OnClickListener, UnSubmitQuestionUtils.UnSubmitCallback {

    /**
     * Read from the "title" extra; bindViews shows it in the title bar, or a default text when it
     * is null or empty.
     */
    public String title;
    /**
     * Subject id from the "eduSubjectID" extra, sent with every request and launch on this screen.
     */
    public String eduSubjectId;
    //同步试做到服务端
    public String needSyncToServer;

    @Override
    public void afterCreate() {

    }

    public FreshableExpandListView expandListView;
    public RelativeLayout headerLayout;
    public View headerView3;
    public TextView lastNameText;
    public TextView keepDoText;

    /**
     * Group rows, replaced by the list from each chapter response and indexed by group position in
     * the click handler.
     */
    public List<HighFrequencyItemBean> chapterItems = new ArrayList<>();
    /**
     * Child rows for one chapter only: whichever chapter's points were loaded last. Child clicks
     * index this list by child position alone.
     */
    public List<HighFrequencyPointItemBean> pointItems = new ArrayList<>();

    public HighFrequencyAdapter adapter;
    /**
     * Set from the chapter response before the adapter is first created, then sent with every
     * point request.
     */
    public String courseId;

    /**
     * Chooses between the server temp-record check on point clicks and the direct local resume
     * path.
     */
    public boolean newVersion;

    /**
     * Last practice record behind the header row; null hides the header.
     */
    public PointkeepDoBean keepDoBean;

    // 当前点击的group position
    public int selectedGroup = -1;

    /**
     * Created on first use with this activity as its callback; onFinished is its completion hook.
     */
    public UnSubmitQuestionUtils fullExamHelper;

    /**
     * Read from the "is_free_exam" extra, defaulting to false, and passed to every exam launch and
     * dialog.
     */
    public boolean isFreeExam;

    @Override
    public void configureWindow() {
        setContentView(LayoutRes.activity_expand_highfrequency_list);
    }

    @Override
    public void init() {
        //所需参数
        eduSubjectId = getIntent().getStringExtra("eduSubjectID");
        title = getIntent().getStringExtra("title");
        needSyncToServer = getIntent().getStringExtra("needSyncToServer");
        isFreeExam = getIntent().getBooleanExtra("is_free_exam", false);
    }

    @Override
    public void bindViews() {
        // Falls back to the default title when the extra is missing or empty.
        if (!TextUtils.isEmpty(title)) {
            headerView.getTitle_text().setText(title);
        } else {
            //默认显示“高频考点练习”
            headerView.getTitle_text().setText("高频考点练习");
        }
        expandListView = (FreshableExpandListView) findViewById(ViewIdRes.expandListView);
        // Enables pull-to-refresh, which reaches onRefreshing.
        expandListView.setCanRefresh(true);
        // The header is inflated without a parent, added to the list in loadData, and shown or
        // hidden by updateContinueHeader.
        headerView3 = LayoutInflater.from(this).inflate(LayoutRes.newexam_list_header_view, null, false);
        headerLayout = (RelativeLayout) headerView3.findViewById(ViewIdRes.rl_layout);
        lastNameText = (TextView) headerView3.findViewById(ViewIdRes.tv_last_name);
        // Placeholder text; updateContinueHeader replaces it with the record name.
        lastNameText.setText("上次:高频考点练习");
        keepDoText = (TextView) headerView3.findViewById(ViewIdRes.tv_keep_do);
    }

    @Override
    public void loadData() {
        headerView.getLeft_button().setOnClickListener(this);
        keepDoText.setOnClickListener(this);
        // The header is added here, before refreshAdapter first calls setAdapter, which older
        // ListView versions require.
        expandListView.addHeaderView(headerView3);
        expandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Stored before the expand/collapse branch, so collapsing also updates it.
                HighFrequencyActivity.this.selectedGroup = groupPosition;

                if (parent.isGroupExpanded(groupPosition)) {
                    //收起子列表
                    parent.collapseGroup(groupPosition);

                } else {
                    //收起其他所有展开列表
                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                        if (groupPosition != i) {
                            expandListView.collapseGroup(i);
                        }
                    }
                    //直接展开，异步加载子View
                    parent.expandGroup(groupPosition);
                    // This assumes the adapter's groups match chapterItems one to one, in the same
                    // order.
                    String chapterID = chapterItems.get(groupPosition).getChapterID();

                    //有网load每个章节数据
                    if (NetworkUtil.isConnected(HighFrequencyActivity.this)) {
                        loadChapterPoints(courseId, chapterID);
                    } else {
                        // When offline, the grade dialog is shown if it is not already up, and the
                        // request is still tried. The point response callback dismisses the
                        // dialog.
                        if (ExamGradeDialog.isGradeDialogDismissed()) {
                            ExamGradeDialog.showGradeDialog(HighFrequencyActivity.this);
                        }
                        loadChapterPoints(courseId, chapterID);
                    }
                }
                // Returning true consumes the click, so the list does not toggle the group a
                // second time after this handler.
                return true;
            }
        });
        // A static nested listener holding an explicit activity reference, rather than an
        // anonymous class.
        expandListView.setOnChildClickListener(new ChildClickListener(this));

        // 下拉刷新监听
        expandListView.setOnFreshListener(this);
    }

    /**
     * 子项点击监听
     */
    private static class ChildClickListener implements ExpandableListView.OnChildClickListener {
        private final HighFrequencyActivity activity;

        public ChildClickListener(HighFrequencyActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onChildClick(ExpandableListView parent,
                                    View v, int groupPosition, int childPosition,
                                    long id) {
            // The child position indexes pointItems directly, ignoring the group. An out-of-range
            // or null entry leaves the click unhandled.
            if (!ListUtil.isIndexValid(activity.pointItems, childPosition)
                    || null == activity.pointItems.get(childPosition)) {
                return false;
            }

            HighFrequencyPointItemBean point =
                    activity.pointItems.get(childPosition);
            // New flow: the server is asked for an unfinished temp record before the practice
            // opens; this needs a connection.
            if (activity.newVersion) {
                if (!NetworkUtil.isConnected(activity.context)) {
                    ToastHelper.showToast(activity.context, StringResources.please_connect_net);
                    return false;
                }
                String pointName = point.getPointName();
                String pointId = point.getPointID();
                // Exam kind 20 is the code used for every practice started from this screen.
                String examType = NewExamDoQuesUtils.codeForType(20);
                // The ContinueQuestionCallback carries the point data so it can start or resume
                // the exam when the answer arrives.
                QuestionApi.getInstance().checkTempRecord(activity.eduSubjectId, pointId, examType, new ContinueQuestionCallback(ChildClickListener.this, examType, pointId, pointName, point));
            } else {
                activity.onPointItemSelected(point);
            }
            // The click is reported unhandled on every path, including the asynchronous one.
            return false;
        }
    }

    /**
     * Receives the server's temp-record answer for one point and decides between the continue
     * dialog and the normal resume path.
     */
    private static class ContinueQuestionCallback implements Observer<JudgeHasContinueQuestion> {
        private final ChildClickListener clickListener;
        private final String examType;
        private final String pointId;
        private final String pointName;
        private final HighFrequencyPointItemBean point;

        public ContinueQuestionCallback(ChildClickListener clickListener,
                                        String examType,
                                        String pointId,
                                        String pointName,
                                        HighFrequencyPointItemBean point) {
            this.clickListener = clickListener;
            this.examType = examType;
            this.pointId = pointId;
            this.pointName = pointName;
            this.point = point;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Hands the subscription to the activity's onRequest.
            clickListener.activity.onRequest(d);
        }

        @Override
        public void onNext(JudgeHasContinueQuestion o) {
            // The continue dialog appears only when isTemp is 1 and the serial id is non-empty.
            // For example, isTemp 1 with an empty serial id falls through to onPointItemSelected.
            if (o.getIsTemp() == 1 && !StringUtils.isEmpty(o.getSerialID())) {
                // Passes an empty fourth argument and exam kind 20. The ContinueChoiceCallback's
                // onAction starts a fresh point exam.
                NewExamDoQuesUtils.showContinueDialog(clickListener.activity.context,
                        clickListener.activity.eduSubjectId,
                        examType,
                        "",
                        pointId,
                        pointName,
                        o.getSerialID(),
                        20,
                        clickListener.activity.isFreeExam,
                        new ContinueChoiceCallback(this)
                );
            } else {
                clickListener.activity.onPointItemSelected(point);
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // A failed check is handled like a missing temp record: the local resume path runs.
            clickListener.activity.onPointItemSelected(point);
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Bridges the continue dialog to startPointExam, skipping the resumeUndoneExam step.
     */
    private static class ContinueChoiceCallback implements NewExamDoQuesUtils.ContinueCallback {
        private final ContinueQuestionCallback questionCallback;

        public ContinueChoiceCallback(ContinueQuestionCallback questionCallback) {
            this.questionCallback = questionCallback;
        }

        @Override
        public void onAction() {
            questionCallback.clickListener.activity.startPointExam(questionCallback.point);
        }
    }

    /**
     * Passes the point id, as a string built by concatenation, to resumeUndoneExam with kind 20.
     * The lambda starts the point exam when that helper calls back.
     */
    public final void onPointItemSelected(HighFrequencyPointItemBean point) {
        NewExamDoQuesUtils.resumeUndoneExam(context,
                eduSubjectId,
                "" + point.getPointID(),
                20,
                isFreeExam,
                () -> startPointExamAfterContinue(point));
    }

    private void startPointExamAfterContinue(HighFrequencyPointItemBean iteamBean) {
        startPointExam(iteamBean);
    }

    /**
     * Launches a chapter practice titled with the point name. The chapter and point ids come from
     * the bean and courseId comes from the chapter response.
     */
    public final void startPointExam(HighFrequencyPointItemBean iteamBean) {
        //在新问卷中“专题名称”作为考试页面的title展示
        String chapterId = iteamBean.getChapterID();
        String pointId = iteamBean.getPointID();
        String title = iteamBean.getPointName();

        ExamLauncher.startChapterTitled(this, title, eduSubjectId, courseId, chapterId, pointId, 20, isFreeExam);
    }

    @Override
    public void onClick(View v) {
        // Only the continue text and the title bar's back button have this activity as their
        // listener.
        int i = v.getId();
        if (i == ViewIdRes.tv_keep_do) {/** 继续查看上次点击做过的试做 **/
            // Opens the stored record by its serial id, with an empty round id and kind 20.
            if (null != keepDoBean) {
                String bizCode = keepDoBean.getBizCode();
                String bizId = keepDoBean.getBizID();
                String roundId = "";
                String title = keepDoBean.getName();
                String pointId = keepDoBean.getPointID();
                String recordId = keepDoBean.getSerialID();
                ExamLauncher.startSerialPractice(this, eduSubjectId, 20, bizCode, bizId, roundId, title, pointId, recordId, isFreeExam);
            } else {
                // With no record, the user sees a toast and all three header views are hidden.
                ToastHelper.showToast(context, StringResources.not_has_continue_data);
                headerView3.setVisibility(View.GONE);
                keepDoText.setVisibility(View.GONE);
                lastNameText.setVisibility(View.GONE);
            }
        } else if (i == ViewIdRes.bar_left_btn) {
            finish();
        }
    }


    @Override
    public void registerListeners() {
        // Without a connection, the screen shows an error page with a retry button instead of
        // loading.
        if (NetworkUtil.isConnected(this)) {
            showLoading();
            // The online check runs only when the flow flag is unset and a subject id exists.
            // Otherwise the stored "1" or "0" picks the flow directly.
            if (StringUtils.isEmpty(needSyncToServer)
                    && !StringUtils.isEmpty(eduSubjectId)) {//同步都同步不过来，没有学科id照样是空，加载数据没意义
                QuestionApi.getInstance().authOnline(eduSubjectId, new Observer<NewQuestionVersion>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        onRequest(d);
                    }

                    @Override
                    public void onNext(NewQuestionVersion o) {
                        // Code 1 selects the new flow. The result is also cached in
                        // needSyncToServer.
                        newVersion = 1 == o.getCode();
                        needSyncToServer = newVersion ? "1" : "0";
                        loadExamMode();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On a failed check the old flow is used. needSyncToServer is left
                        // unchanged.
                        newVersion = false;
                        loadExamMode();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } else if ("1".equals(needSyncToServer)) {
                newVersion = true;
                loadExamMode();
            } else if ("0".equals(needSyncToServer)) {
                newVersion = false;
                loadExamMode();
            }
        } else {
            showErrorView(getResources().getString(StringResources.no_net), true);
        }
    }

    /**
     * The new flow submits pending answers first, and chapters load only from onFinished
     * afterwards; the old flow loads chapters directly.
     */
    public final void loadExamMode() {
        if (newVersion) {
            if (fullExamHelper == null) {
                fullExamHelper = new UnSubmitQuestionUtils(this);
            }
            fullExamHelper.submitUnSubmitted(context, eduSubjectId);
        } else {
            loadChapters(eduSubjectId);
        }
    }

    @Override
    public void onFinished() {
        // Called by UnSubmitQuestionUtils once submission ends. The server record and the chapter
        // list are requested in parallel.
        fetchContinueRecord();
        loadChapters(eduSubjectId);
    }

    /**
     * Returns the first local record for the current user and subject, or null when the query
     * gives an empty list or a null first entry.
     */
    public final PointkeepDoBean loadKeepDoBean() {
        //查询本地数据库中上次做题的记录
        List<PointkeepDoBean> keepDoBeans = HighFrequencyDao.queryHighFrequency(UserSession.getUid(), eduSubjectId);
        if (ListUtil.size(keepDoBeans) > 0 && null != keepDoBeans.get(0)) {
            return keepDoBeans.get(0);
        } else {
            return null;
        }
    }

    @Override
    public void onRefreshing() {
        // Pull-to-refresh reruns the full startup sequence, including the flow check when the flag
        // is still unset.
        registerListeners();
    }

    /**
     * 目录1级测点
     */
    public void loadChapters(String eduSubjectID) {
        // The callback always clears the loading view and the refresh header before looking at the
        // result.
        BaseBuilder builder = new SimpleRequest<>(ApiEndpoint.GET_HIGHFREQUENCY_CHAPTER, new DataCallBack<HighFrequencyListBean>() {
            @Override
            public void buildDataCallBack(DataResult<HighFrequencyListBean> result) {
                hideLoadingView();
                expandListView.hideFreshHead(true);
                // A failed request shows the error page with a retry button, which reruns
                // registerListeners.
                if (!result.getSuccess()) {
                    showErrorView(getResources().getString(StringResources.newexam_no_data_for_hight_frequency), true);
                    return;
                }
                if (result.getSuccess()) {
                    List<HighFrequencyListBean> listBeans;
                    listBeans = result.getData();
                    if (listBeans != null && listBeans.size() != 0) {
                        // Only the first element of the response list is used.
                        HighFrequencyListBean listBean = listBeans.get(0);
                        if (null == listBean) {
                            // A null first element shows content without touching the list.
                            showContent();
                            return;
                        }
                        // Stored for the chapter-point requests made on group clicks.
                        courseId = listBean.getCourseID();
                        //获取整个目录数据
                        chapterItems = listBean.getList();

                        // An empty or missing chapter list shows the error page without a retry
                        // button.
                        if (chapterItems != null && chapterItems.size() > 0) {
                            refreshAdapter();
                        } else {
                            showErrorView(getResources().getString(StringResources.newexam_no_data_for_hight_frequency), false);
                        }
                    } else {
                        showErrorView(getResources().getString(StringResources.newexam_no_data_for_hight_frequency), false);
                    }
                }
            }
        });
        builder.getBaseType().addParam("eduSubjectID", eduSubjectID);
        builder.start();
    }

    /**
     * 目录2级测点
     */
    public void loadChapterPoints(String courseId, String chapterId) {
        // A blocking loading dialog covers the request and is dismissed first thing in the
        // callback.
        LoadingDialogUtil.show(this);
        BaseBuilder builder = new SimpleRequest<>(ApiEndpoint.GET_HIGHCHAPTERPOINTS,
                new DataCallBack<HighFrequencyPointBean>() {

                    /**************************解析*****************************/
                    @Override
                    public void buildDataCallBack(DataResult<HighFrequencyPointBean> result) {
                        LoadingDialogUtil.dismiss();
                        // Closes the grade dialog that an offline group click may have opened.
                        ExamGradeDialog.dismissGradeDialog();
                        if (!result.getSuccess()) {
                            ToastUtil.show(HighFrequencyActivity.this, StringResources.no_data);
                            return;
                        }
                        if (result.getSuccess()) {
                            List<HighFrequencyPointBean> listBeans;
                            listBeans = result.getData();
                            if (listBeans != null && listBeans.size() != 0) {
                                HighFrequencyPointBean listBean = listBeans.get(0);
                                if (null == listBean) {
                                    ToastUtil.show(HighFrequencyActivity.this, StringResources.no_data);
                                    return;
                                }
                                // 刷新整个一级目录UnderstandGroup，前提是必须是1级目录点击展开才合理
                                if (pointItems != null) {
                                    // The old list is cleared before being replaced. If the new
                                    // list is null or empty, refreshAdapter is skipped and the
                                    // adapter is not given new data.
                                    pointItems.clear();
                                }
                                pointItems =
                                        listBean.getGetHighChapterPoints();

                                if (pointItems != null
                                        && pointItems.size() > 0) {
                                    refreshAdapter();
                                }
                            } else {
                                ToastUtil.show(HighFrequencyActivity.this, StringResources.no_data);
                            }
                        }
                    }
                }
        );
        builder.getBaseType().addParam("courseID", courseId);
        builder.getBaseType().addParam("chapterID", chapterId);
        builder.getBaseType().addParam("eduSubjectID", eduSubjectId);
        builder.start();
    }

    /**
     * Runs on every resume, so returning from an exam reloads the points of the chapter that is
     * still expanded.
     */
    public final void reloadSelectedChapter() {
        //刷新目录中，刚刚结束正在做的章节
        if (selectedGroup != -1) {
            if (ListUtil.isIndexValid(chapterItems, selectedGroup) && expandListView.isGroupExpanded(selectedGroup)) {
                HighFrequencyItemBean group = chapterItems.get(selectedGroup);
                if (group != null) {
                    String charpterId = group.getChapterID();
                    loadChapterPoints(courseId, charpterId);
                }
            }
        }
    }

    /**
     * The adapter is built once. Later calls pass the current lists through setData because both
     * fields are reassigned to new list objects by the responses.
     */
    public void refreshAdapter() {
        // 刷新ExpandList
        if (adapter == null) {
            adapter = new HighFrequencyAdapter(this, chapterItems, pointItems, eduSubjectId, courseId);
            expandListView.setAdapter(adapter);
        } else {
            adapter.setData(chapterItems, pointItems);
        }
    }

    /**
     * Skipped once the activity is finishing, since server callbacks can arrive after the user has
     * left.
     */
    public final void updateContinueHeader() {
        if (!ActivityUtil.isFinished(context)) {
            if (null != keepDoBean) {
                headerView3.setVisibility(View.VISIBLE);
                keepDoText.setVisibility(View.VISIBLE);
                lastNameText.setVisibility(View.VISIBLE);

                String name = keepDoBean.getName();
                // Builds the header text from the "last" label and the record name with a
                // two-string format resource.
                lastNameText.setText(String.format(context.getString(StringResources.str_and_str), getString(StringResources.lastStr), name));
            } else {
                headerView3.setVisibility(View.GONE);
                keepDoText.setVisibility(View.GONE);
                lastNameText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * New flow only: fetches the last temp record for biz code "Q100011" from the server and turns
     * it into keepDoBean for the header.
     */
    public final void fetchContinueRecord() {
        if (!newVersion) {
            return;
        }
        // Observed on the main thread because onNext updates views.
        QuestionApi.getInstance().getLastTempRecord(eduSubjectId, "Q100011").observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        onRequest(d);
                    }

                    @Override
                    public void onNext(String content) {
                        try {
                            // Any parse failure is caught, keepDoBean keeps its previous value,
                            // and the header is still updated.
                            ServerContinueBean serverContinueBean = GsonHelper.getInstance().fromJson(ServerContinueBean.class, content);
                            if (null != serverContinueBean && serverContinueBean.getResult() != null) {
                                ServerContinueBean.LastContinueBean bean = serverContinueBean.getResult();

                                keepDoBean = new PointkeepDoBean();
                                keepDoBean.setTime(bean.getCreateTime());
                                keepDoBean.setBizCode(bean.getBizCode());
                                keepDoBean.setBizID(bean.getBizID());
                                keepDoBean.setSerialID(bean.getSerialID());
                                // The saved biz id becomes the point id through string
                                // concatenation.
                                keepDoBean.setPointID("" + bean.getSaveBizID());
                                keepDoBean.setName(bean.getExamName());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        updateContinueHeader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error, the header shows whatever keepDoBean already holds.
                        updateContinueHeader();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 显示错误页
     */
    public void showErrorView(String showErrorMessage, boolean resetButton) {
        // Hides the bottom view and shows the side error view. Its retry action reruns
        // registerListeners.
        bottomView.hideView();
        sideView.showView();
        sideView.setErrText(showErrorMessage);
        sideView.showRetryButton(resetButton);
        //点击事件
        sideView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新加载数据
                registerListeners();
            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Returning from a stopped state refreshes the server record. onResume runs after this as
        // well.
        fetchContinueRecord();
    }

    @Override
    public void onResume() {
        super.onResume();
        // In the old flow the local record is reread on every resume. The new flow's header comes
        // from fetchContinueRecord instead.
        if (!newVersion) {
            keepDoBean = loadKeepDoBean();
            updateContinueHeader();
        }
        // Reloads the expanded chapter's points so the results of a finished practice appear.
        reloadSelectedChapter();
    }

}
