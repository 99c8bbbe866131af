/*
 * Shows the tablet list of high-frequency exam points grouped by chapter and starts point practice
 * from it. init reads the subject id, title, sync flag and free-exam flag from the intent.
 * registerListeners, which pull-to-refresh and the empty view's retry also run, decides whether
 * the subject uses the new question version, taking it from the flag or asking the server. The
 * new-version path submits unsubmitted answers through UnSubmitQuestionUtils, while loadChapters
 * is started from onFinished; the old path calls loadChapters at once. Expanding a chapter fetches
 * its points into the shared points list, which the child-click listener and the reload in
 * onResume read.
 */
package com.obdera.ixvelix.pad.ui.fullexam;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.ixvelix.newexam.entity.HighFrequencyItemBean;
import com.obdera.ixvelix.newexam.entity.HighFrequencyListBean;
import com.obdera.ixvelix.newexam.entity.HighFrequencyPointBean;
import com.obdera.ixvelix.newexam.entity.HighFrequencyPointItemBean;
import com.obdera.ixvelix.newexam.entity.NewQuestionVersion;
import com.obdera.ixvelix.newexam.entity.PointkeepDoBean;
import com.obdera.ixvelix.newexam.widget.FreshableExpandListView;

import app.user.UserSession;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.exam.api.QuestionApi;
import app.course.request.ApiEndpoint;
import app.exam.paged.SimpleRequest;
import newexam.dao.HighFrequencyDao;
import ixvelix.navigation.ExamLauncher;
import app.ixvelix.newexam.ExamGradeDialog;
import app.ixvelix.newexam.NewExamDoQuesUtils;
import app.ixvelix.newexam.UnSubmitQuestionUtils;
import app.exam.adapter.ChapterExpandableAdapter;
import app.request.builder.BaseBuilder;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.core.util.StringUtils;
import app.core.framework.util.ToastUtil;
import app.base.widget.BaseErrorView;
import app.base.widget.HeaderTitleView;
import app.base.widget.NavigationBarView;
import app.state.LoadingDialogManager;
import app.state.view.ErrorView;
import app.state.view.LoadingView;
import app.ui.common.widget.TitleBarView;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 *  平板-高频考点列表
 */

public class PadHighFrequencyActivity<S> extends BaseModelFragmentActivity implements FreshableExpandListView.OnFreshListener, View.OnClickListener, UnSubmitQuestionUtils.UnSubmitCallback {
    /**
     * Built on the first successful load and reused afterwards through updateData.
     */
    public ChapterExpandableAdapter adapter;
    /**
     * Group rows; each chapter response replaces the whole list, so it can become null when the
     * response carries no list.
     */
    public List<HighFrequencyItemBean> chapters = new ArrayList<>();
    /**
     * Point rows of the chapter loaded last, not of every chapter; child taps index into this list
     * by position.
     */
    public List<HighFrequencyPointItemBean> points = new ArrayList<>();
    public FreshableExpandListView expandList;
    public String title;
    public String eduSubjectId;
    public String courseId;
    /**
     * Holds "1" or "0" once the version is known; empty means registerListeners still has to ask
     * the server.
     */
    public String needSyncToServer;
    /**
     * When true, point taps go through the saved-record check, and chapters load only after
     * unsubmitted answers are submitted.
     */
    public boolean hasNewVersion;
    /**
     * Group index last tapped, or -1 before any tap; reloadSelectedChapter reads it.
     */
    public int selectedGroup = -1;
    public boolean isFreeExam;
    /**
     * Created on the first new-version load and kept for later refreshes.
     */
    public UnSubmitQuestionUtils fullExamHelper;
    public PointkeepDoBean pointkeepBean;

    /**
     * Static accessors that the listener and observer classes use to read and write this
     * activity's fields.
     */
    public static boolean isFreeExam(PadHighFrequencyActivity activity) {
        return activity.isFreeExam;
    }

    public static void openPointDetail(PadHighFrequencyActivity activity, HighFrequencyPointItemBean bean) {
        activity.openPointDetail(bean);
    }

    public static void startPointPractice(PadHighFrequencyActivity activity, HighFrequencyPointItemBean bean) {
        activity.startPointPractice(bean);
    }

    /**
     * Each static setter stores the value in the given activity and returns it unchanged.
     */
    public static String setNeedSyncToServer(PadHighFrequencyActivity activity, String value) {
        activity.needSyncToServer = value;
        return value;
    }

    public static void loadPointPractice(PadHighFrequencyActivity activity) {
        activity.loadPointPractice();
    }

    public static FreshableExpandListView getExpandList(PadHighFrequencyActivity activity) {
        return activity.expandList;
    }

    public static List getChapters(PadHighFrequencyActivity activity) {
        return activity.chapters;
    }

    public static List setChapters(PadHighFrequencyActivity activity, List chapters) {
        activity.chapters = chapters;
        return chapters;
    }

    public static String getCourseId(PadHighFrequencyActivity activity) {
        return activity.courseId;
    }

    public static String setCourseId(PadHighFrequencyActivity activity, String courseId) {
        activity.courseId = courseId;
        return courseId;
    }

    public static List getPoints(PadHighFrequencyActivity activity) {
        return activity.points;
    }

    public static List setPoints(PadHighFrequencyActivity activity, List points) {
        activity.points = points;
        return points;
    }

    public static boolean hasNewVersion(PadHighFrequencyActivity activity) {
        return activity.hasNewVersion;
    }

    public static boolean setHasNewVersion(PadHighFrequencyActivity activity, boolean hasNewVersion) {
        activity.hasNewVersion = hasNewVersion;
        return hasNewVersion;
    }

    /**
     * getActivityContext, getToastContext and getPointContext all return the same context field.
     */
    public static Context getActivityContext(PadHighFrequencyActivity activity) {
        return activity.context;
    }

    public static Context getToastContext(PadHighFrequencyActivity activity) {
        return activity.context;
    }

    public static String getEduSubjectId(PadHighFrequencyActivity activity) {
        return activity.eduSubjectId;
    }

    public static int setSelectedGroup(PadHighFrequencyActivity activity, int groupPosition) {
        activity.selectedGroup = groupPosition;
        return groupPosition;
    }

    public static ChapterExpandableAdapter getAdapter(PadHighFrequencyActivity activity) {
        return activity.adapter;
    }

    public static Context getPointContext(PadHighFrequencyActivity activity) {
        return activity.context;
    }

    // configuration
    @Override
    public void init() {
        // A missing extra leaves the string fields null and isFreeExam false.
        eduSubjectId = getIntent().getStringExtra("eduSubjectID");
        title = getIntent().getStringExtra("title");
        needSyncToServer = getIntent().getStringExtra("needSyncToServer");
        isFreeExam = getIntent().getBooleanExtra("is_free_exam", false);
    }

    @Override
    public void configureWindow() {
        setContentView(LayoutRes2.ixvelix_pad_activity_highfrequency_list);
    }

    @Override
    public void bindViews() {
        if (!TextUtils.isEmpty(title)) {
            // Falls back to a fixed default title when the intent gives none or an empty one.
            headerView.getTitle_text().setText(title);
        } else {
            headerView.getTitle_text().setText("高频考点练习");
        }
        expandList = findViewById(ViewIdRes.expandListView);
        // Enables the pull-down refresh, whose onRefreshing callback runs registerListeners again.
        expandList.setCanRefresh(true);
    }

    @Override
    public void registerListeners() {
        // When offline, nothing is requested, and the empty view offers a retry that calls this
        // method again.
        if (NetworkUtil.isNetworkAvailable(this)) {
            showLoading();
            // Only an empty flag together with a subject id asks the server; a stored "1" or "0"
            // skips the request.
            if (StringUtils.isEmpty(needSyncToServer) && !StringUtils.isEmpty(eduSubjectId)) {
                QuestionApi.getInstance().authOnline(eduSubjectId, new Observer<NewQuestionVersion>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        onRequest(d);
                    }

                    @Override
                    public void onNext(NewQuestionVersion newQuestionVersion) {
                        // Code 1 means the new version, and the answer is written back into
                        // needSyncToServer. For example, code 1 gives hasNewVersion true and flag
                        // "1", so a later refresh takes the "1" branch without asking again.
                        hasNewVersion = (1 == newQuestionVersion.getCode());
                        needSyncToServer = hasNewVersion ? "1" : "0";
                        loadPointPractice();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On error the flag stays empty, so the next refresh asks the server
                        // again, while this load takes the old-version path.
                        hasNewVersion = false;
                        loadPointPractice();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } else if ("1".equals(needSyncToServer)) {
                hasNewVersion = true;
                loadPointPractice();
            } else if ("0".equals(needSyncToServer)) {
                hasNewVersion = false;
                loadPointPractice();
            }
        } else {
            // Passing true makes the empty view's back control visible.
            showEmptyView(getResources().getString(StringResources.no_net), true);
        }
    }

    @Override
    public void loadData() {
        // The header's left button goes to onClick, which finishes the activity.
        headerView.getLeft_button().setOnClickListener(this);
        expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                                               @Override
                                               public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                                                           long id) {
                                                   //先设置全局标记
                                                   selectedGroup = groupPosition;
                                                   //请求数据
                                                   if (parent.isGroupExpanded(groupPosition)) {
                                                       // Tapping an open chapter only collapses it;
                                                       // selectedGroup still holds its index, but
                                                       // reloadSelectedChapter skips collapsed groups.
                                                       parent.collapseGroup(groupPosition);
                                                   } else {
                                                       // Collapses every other group, so at most one
                                                       // chapter is open, which matches the single points
                                                       // list.
                                                       for (int i = 0; i < adapter.getGroupCount(); i++) {
                                                           if (groupPosition != i) {
                                                               expandList.collapseGroup(i);
                                                           }
                                                       }
                                                       parent.expandGroup(groupPosition);
                                                       final String directoryID = chapters.get(groupPosition).getChapterID();
                                                       if (NetworkUtil.isNetworkAvailable(PadHighFrequencyActivity.this)) {
                                                           loadChapterPoints(courseId, directoryID);
                                                       } else {
                                                           // When offline, the grade dialog is shown if it is
                                                           // not already up, and the request is still made; its
                                                           // response dismisses the dialog again.
                                                           if (ExamGradeDialog.isGradeDialogDismissed()) {
                                                               ExamGradeDialog.showGradeDialog(PadHighFrequencyActivity.this);
                                                           }
                                                           loadChapterPoints(courseId, directoryID);
                                                       }
                                                   }
                                                   // Returning true marks the click as handled, so the
                                                   // list does not also run its default expand or
                                                   // collapse.
                                                   return true;
                                               }
                                           }
        );
        // Child taps go to PadHighFrequencyActivity$ChildClickListener, which reads points and
        // hasNewVersion through the static accessors.
        expandList.setOnChildClickListener(new PadHighFrequencyActivity$ChildClickListener(this));
        expandList.setOnFreshListener(this);
    }

    /*************************
     * internal helpers
     */
    private void openPointDirect(HighFrequencyPointItemBean bean) {
        // Serves as the callback that startPointPractice passes to resumeUndoneExam.
        openPointDetail(bean);
    }

    public final void openPointDetail(HighFrequencyPointItemBean bean) {
        String chapterID = bean.getChapterID();
        String pointID = bean.getPointID();
        // Opens the practice screen titled with the point name for this point's chapter and point
        // ids, with the same exercise code 20 used throughout this class.
        ExamLauncher.startChapterTitled(this,
                bean.getPointName(),
                eduSubjectId, courseId, chapterID, pointID,
                20, isFreeExam);
    }

    public void loadChapters(String eduSubjectId) {
        // The response data is handled as a list whose first element is cast to
        // HighFrequencyListBean; any later elements are ignored.
        BaseBuilder builder = new SimpleRequest<>(ApiEndpoint.GET_HIGHFREQUENCY_CHAPTER, new DataCallBack<S>() {
            @Override
            public void buildDataCallBack(DataResult<S> rs) {
                // Runs on every response, failures included, so neither the spinner from
                // registerListeners nor the refresh header stays up.
                hideLoadingView();
                expandList.hideFreshHead(true);
                if (!rs.getSuccess()) {
                    // A failed request shows the empty view with its back control visible, while
                    // an empty result passes false.
                    showEmptyView(getResources().getString(StringResources.newexam_no_data_for_hight_frequency), true);
                    return;
                }
                if (rs.getSuccess()) {
                    List<S> chapterInfo = rs.getData();
                    if (chapterInfo != null && chapterInfo.size() != 0) {
                        HighFrequencyListBean highFrequencyListBean = (HighFrequencyListBean) chapterInfo.get(0);
                        if (highFrequencyListBean == null) {
                            showContent();
                            return;
                        }
                        // courseId comes from this response; it is later sent with each
                        // chapter-points request and given to a newly built adapter.
                        courseId = highFrequencyListBean.getCourseID();
                        chapters = highFrequencyListBean.getList();
                        //加载小节成功
                        if (chapters != null && chapters.size() > 0) {
                            refreshAdapter();
                        } else {
                            showEmptyView(getResources().getString(StringResources.newexam_no_data_for_hight_frequency), false);
                        }
                    } else {
                        showEmptyView(getResources().getString(StringResources.newexam_no_data_for_hight_frequency), false);
                    }
                }
            }

        });
        builder.getBaseType().addParam("eduSubjectID", eduSubjectId);
        builder.start2();
    }

    public void loadChapterPoints(String courseId, String chapterId) {
        // The response callback dismisses this loading dialog on every path.
        LoadingDialogManager.showLoading(this);
        BaseBuilder builder = new SimpleRequest<>(ApiEndpoint.GET_HIGHCHAPTERPOINTS,
                new DataCallBack<S>() {
                    @Override
                    public void buildDataCallBack(DataResult<S> jsStr) {
                        LoadingDialogManager.dismissLoading();
                        ExamGradeDialog.dismissGradeDialog();
                        // A failure only shows a toast; the previous points list and adapter
                        // contents stay as they were.
                        if (!jsStr.getSuccess()) {
                            ToastUtil.show(PadHighFrequencyActivity.this, StringResources.no_data);
                            return;
                        }
                        if (jsStr.getSuccess()) {
                            List<S> chapterInfo = jsStr.getData();
                            if (chapterInfo != null && chapterInfo.size() != 0) {
                                HighFrequencyPointBean highFrequencyPointBean = (HighFrequencyPointBean) chapterInfo.get(0);
                                if (highFrequencyPointBean == null) {
                                    ToastUtil.show(PadHighFrequencyActivity.this, StringResources.no_data);
                                    return;
                                }
                                // The old list object is emptied before the field is replaced by
                                // the response's list, and a null list becomes an empty one.
                                points.clear();
                                points = highFrequencyPointBean.getGetHighChapterPoints();
                                if (points == null) {
                                    points = new ArrayList<>();
                                }
                                // The adapter is updated only when the new chapter has points; an
                                // empty result leaves it unrefreshed.
                                if (points != null && points.size() > 0) {
                                    refreshAdapter();
                                }
                            } else {
                                ToastUtil.show(PadHighFrequencyActivity.this, StringResources.no_data);
                            }
                        }
                    }
                });
        builder.getBaseType().addParam("courseID", courseId);
        builder.getBaseType().addParam("chapterID", chapterId);
        builder.getBaseType().addParam("eduSubjectID", eduSubjectId);
        builder.start2();
    }

    /**
     * Returns the first locally stored record for the current user and subject, or null when there
     * is none or the first entry is null.
     */
    public final PointkeepDoBean loadLocalPointkeep() {
        List<PointkeepDoBean> pointkeeps = HighFrequencyDao.queryHighFrequency(UserSession.getUusid(), eduSubjectId);
        if (ListUtil.size(pointkeeps) <= 0 || pointkeeps.get(0) == null) {
            return null;
        }
        return pointkeeps.get(0);
    }

    public final void startPointPractice(HighFrequencyPointItemBean bean) {
        // Passes the point id as a string, code 20 and the free-exam flag to resumeUndoneExam,
        // along with openPointDirect as the callback it is given.
        NewExamDoQuesUtils.resumeUndoneExam(context, eduSubjectId,
                bean.getPointID() + "", 20, isFreeExam, () -> openPointDirect(bean));
    }

    public final void reloadSelectedChapter() {
        // Reloads points only for a chapter that was tapped, still exists in chapters and is still
        // expanded. For example, if group 2 is open on return, that chapter's points are fetched
        // again.
        if (selectedGroup != -1 && ListUtil.isValidIndex(chapters, selectedGroup) && expandList.isGroupExpanded(selectedGroup)) {
            HighFrequencyItemBean bean = chapters.get(selectedGroup);
            if (bean != null) {
                String chapterId = bean.getChapterID();
                loadChapterPoints(courseId, chapterId);
            }
        }
    }

    public void refreshAdapter() {
        // The adapter receives courseId only when it is created; later calls pass just chapters
        // and points.
        if (adapter == null) {
            adapter = new ChapterExpandableAdapter(this, chapters, points, eduSubjectId, courseId);
            expandList.setAdapter(adapter);
        } else {
            adapter.updateData(chapters, points);
        }
    }

    public void showEmptyView(String msg, boolean isNet) {
        // Replaces the list with a message view whose action reruns registerListeners for a full
        // reload.
        bottomView.hideView();
        sideView.showView();
        sideView.setTitleText(msg);
        sideView.setBackVisible(isNet);
        sideView.setOnActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerListeners();
            }
        });
    }

    public final void loadPointPractice() {
        // The old version loads chapters at once; for the new version, loadChapters is started
        // from onFinished instead.
        if (hasNewVersion) {
            if (fullExamHelper == null)
                fullExamHelper = new UnSubmitQuestionUtils(this);
            fullExamHelper.submitUnSubmitted(context, eduSubjectId);
        } else {
            loadChapters(eduSubjectId);
        }
    }

    //*************** external interfaces
    @Override
    public void onRefreshing() {
        // Pull-to-refresh reruns the whole start-up path; after a successful version check, the
        // stored flag prevents a second server request.
        registerListeners();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIdRes.bar_left_btn) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The local record is read only for the old version. reloadSelectedChapter runs on every
        // resume, so a chapter left open shows fresh points after returning from practice.
        if (!hasNewVersion) {
            pointkeepBean = loadLocalPointkeep();
        }
        reloadSelectedChapter();
    }

    @Override
    public BaseErrorView createSecondaryView() {
        // Together with the two methods below, this supplies the error, loading and title bar
        // views to the base activity.
        return new ErrorView(this);
    }

    @Override
    public HeaderTitleView createTertiaryView() {
        return new LoadingView(this);
    }

    @Override
    public NavigationBarView createPrimaryView() {
        return new TitleBarView(this);
    }

    @Override
    public void onFinished() {
        // Loads the chapter list; apart from the old-version branch of loadPointPractice, this is
        // the only caller of loadChapters.
        loadChapters(eduSubjectId);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void afterCreate() {
    }
}
