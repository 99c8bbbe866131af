/*
 * Hosts a tabbed question-bank screen: one tab per education subject of the chosen tutorship, with
 * a drop-down in the title to switch tutorships and a title-bar button to resume the last session.
 * init reads ids from the intent extras, fills any gaps from ExamPrefs and captures the starting
 * values. registerListeners then loads the tutorship list, from the paid endpoint or its cached
 * JSON, or from the classify endpoint in free mode, with an empty paid list switching the screen
 * to free mode. applySubjectList fills subjectItems and setupTabs builds the pager. Each page
 * change re-checks, per subject, whether a local or server continue record exists, caching results
 * in continueBeans; onDestroy writes back any ids that changed.
 */
package com.obdera.ixvelix.newexam.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.baselib.adapter.CommonFragmentPagerAdapter;
import com.obdera.baselib.adapter.ItemSelectPopupWindowAdapter;
import com.obdera.baselib.exam.entity.QBankTutorshipSubjectBean;
import com.obdera.baselib.exam.entity.QbCourseClassBean;
import com.obdera.baselib.fragment.BaseHomeLazyFragment;
import com.obdera.ixvelix.newexam.entity.ContinueBean;
import com.obdera.ixvelix.newexam.entity.ContinueIxveLixTempleBean;
import com.obdera.ixvelix.newexam.entity.NewQuestionVersion;
import com.obdera.ixvelix.newexam.entity.ServerContinueBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.RecordHistoryBean;
import com.obdera.ixvelix.newexam.fragment.QuestionBankDetailFragment;
import com.obdera.ixvelix.newexam.widget.qbank_home.QbankHomeTitleView;
import com.flyco.tablayout.SlidingTabLayout;

import app.base.widget.NavigationBarView;
import exam.type.ExamTypeCheck;
import app.user.UserSession;
import app.common.resource.PinyinUtils;
import app.common.resource.RegexUtils;
import app.ui.common.widget.SelectPopupWindow;
import app.core.doquestion.R;
import app.base.exam.common.res.ErrorCodeUtil;
import newexam.cache.JsonCache;
import newexam.dao.ContinueDao;
import newexam.dao.ExamHistoryDao;
import app.ixvelix.newexam.NewExamDoQuesUtils;
import app.ixvelix.newexam.UnSubmitQuestionUtils;
import exam.highfrequency.prefs.ExamPrefs;
import app.exam.api.QuestionApi;
import app.course.request.ApiEndpoint;
import app.exam.paged.SimpleRequest;
import app.tiku.stats.EventTracker;
import ixvelix.navigation.BooleanCache;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.core.util.StringUtils;
import app.core.framework.util.ToastUtil2;
import app.util.ActivityUtil;
import app.util.GsonHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模块: 新版刷题
 * 描述: 新版顶部切换教育版本的TabActivity
 */
@Route(path = "/ixveLix/QuestionBankTabActivity")
public class QuestionBankTabActivity<S> extends BaseModelFragmentActivity implements UnSubmitQuestionUtils.UnSubmitCallback {
    /**
     * Starts from the "free" extra and is switched to true by parseSubjectCache when the paid list
     * is empty; it picks the prefs keys, the request path and whether the continue button can
     * appear at all.
     */
    private boolean isFree = false;
    private TextView continueButton;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private View popTopView;
    private QbankHomeTitleView titleView;
    private CommonFragmentPagerAdapter pagerAdapter;
    /**
     * One entry per tutorship, with code holding the course edu id as a string and data holding
     * the subject; whether it is empty decides if handleLoadError shows a full error page.
     */
    private List<ItemSelectPopupWindowAdapter.SelectItem<QBankTutorshipSubjectBean.QBankTutorshipSubject>> subjectItems = new ArrayList<>();//专业选择下拉框数据
    private SelectPopupWindow subjectPopup;
    /**
     * The two initial ids are snapshots taken in loadDefaultIds, compared in onDestroy so prefs
     * are written only when the user changed tutorship or subject.
     */
    private String fromId, tutorshipId, eduSubjectId, initialTutorshipId, initialEduSubjectId;
    private boolean isPopupShowing;
    /**
     * Set either by getEduSubjectsForSelected or by a popup selection; reportCourseNameToServer
     * and the continue click only report when it is non-null.
     */
    private QBankTutorshipSubjectBean.QBankTutorshipSubject selectedSubject;
    /**
     * True when the visible continue button came from a local record, false when it came from a
     * server record, so the click handler knows which resume path to take.
     */
    private boolean hasLocalRecord;
    /**
     * Built lazily on the first classify request and reused on retries, so its callback is created
     * only once.
     */
    private SimpleRequest<S> classifyRequest;
    /**
     * Keyed by edu subject id; an entry is added only after authOnline answers for that subject,
     * and holds the version flag, the filled flag, the resolved continue bean and the utils used
     * to submit pending answers.
     */
    private Map<String, ContinueIxveLixTempleBean> continueBeans = new HashMap<>();//续刷实体,通过科目id分类

    @Override
    public void afterCreate() {

    }

    @Override
    public void configureWindow() {
        setContentView(R.layout.activity_qbank_detail);
    }

    @Override
    public NavigationBarView createPrimaryView() {
        titleView = new QbankHomeTitleView(this);
        return titleView;
    }

    @Override
    public void init() {
        // Extras may be absent, in which case every id stays null and loadDefaultIds supplies them
        // from prefs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromId = bundle.getString("fromId");
            tutorshipId = bundle.getString("tutorshipId");
            eduSubjectId = bundle.getString("eduSubjectId");
            isFree = bundle.getBoolean("free", false);
        }
        // Runs after the extras are read so that only ids the caller left empty are replaced by
        // stored ones.
        loadDefaultIds();
        UserSession.setExamMode(true);
    }

    /**
     * Fills only empty ids, from the free or the paid prefs keys depending on isFree, then
     * snapshots both ids. Example: paid mode with extras tutorshipId "12" and no eduSubjectId
     * keeps "12", takes the subject from getQbankSubjectId, and records both as the initial
     * values.
     */
    private void loadDefaultIds() {
        if (isFree) {
            if (TextUtils.isEmpty(tutorshipId)) {
                tutorshipId = ExamPrefs.getInstance().getFreeTutorshipId();
            }
            if (TextUtils.isEmpty(eduSubjectId)) {
                eduSubjectId = ExamPrefs.getInstance().getFreeSubjectId();
            }
        } else {
            if (TextUtils.isEmpty(tutorshipId)) {
                tutorshipId = ExamPrefs.getInstance().getQbankTutorshipId();
            }
            if (TextUtils.isEmpty(eduSubjectId)) {
                eduSubjectId = ExamPrefs.getInstance().getQbankSubjectId();
            }
        }
        initialTutorshipId = tutorshipId;
        initialEduSubjectId = eduSubjectId;
    }

    @Override
    public void bindViews() {
        // The title bar is only available once createPrimaryView has run; the continue button
        // stays hidden until a continue record is found for the current subject.
        if (titleView != null) {
            titleView.getLeftButton().setBackgroundResource(R.drawable.title_btn_back_selector);
            titleView.setTitle(ErrorCodeUtil.getMessage(R.string.ixvelix_newexam_select_edu));
            continueButton = titleView.getRightTv();
            continueButton.setText(R.string.exam_continue);
            continueButton.setVisibility(View.GONE);
        }
        popTopView = findViewById(R.id.qbank_detail_popwindow_top_view);
        tabLayout = (SlidingTabLayout) findViewById(R.id.qbank_detail_home_tablayout);
        viewPager = (ViewPager) findViewById(R.id.qbank_detail_home_viewPager);
        // Tapping the side view's action re-runs registerListeners, which repeats the whole
        // subject-list request.
        if (sideView != null) {
            sideView.setOnActionClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    registerListeners();
                }
            });
        }
    }

    @Override
    public void registerListeners() {
        super.registerListeners();
        // Free mode goes straight to the classify list; paid mode first asks for the paid
        // tutorship list, which can itself fall back to free mode.
        if (isFree) {
            requestClassifyData();
        } else {
            requestFreeBankId();
        }
    }

    @Override
    public void loadData() {
        // The title toggles the tutorship drop-down; isPopupShowing is cleared by the popup's
        // dismiss listener.
        titleView.getTitleLl().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPopupShowing) {
                    showSubjectPopup();
                } else {
                    if (subjectPopup != null) {
                        subjectPopup.dismiss();
                    }
                }
            }
        });
        titleView.getLeft_button().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (continueButton != null) {
            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does nothing until a subject is selected; the destroyed check keeps it from
                    // starting an activity from a finished context.
                    if (!StringUtils.isEmpty(eduSubjectId)) {
                        if (ActivityUtil.isDestroyed(context)) {
                            return;
                        }
                        //继续刷题上报
                        if (null != selectedSubject) {
                            EventTracker.reportGoOnClick(isFree ? "免费题库" : "付费题库");
                        }
                        // A local record resumes from the local store; otherwise only a server
                        // record that has been fetched (filled) and is non-null is used, and
                        // anything else shows a toast and hides the button.
                        if (hasLocalRecord) {
                            NewExamDoQuesUtils.resumeLastContinue(context, eduSubjectId, isFree);
                        } else {
                            if (continueBeans.containsKey(eduSubjectId)) {
                                ContinueIxveLixTempleBean templeBean = continueBeans.get(eduSubjectId);
                                if (templeBean != null && templeBean.isFilled() && templeBean.getContinueBean() != null) {
                                    NewExamDoQuesUtils.continueFromBean(context, eduSubjectId, templeBean.getContinueBean(), isFree);
                                    return;
                                }
                            }
                            ToastUtil2.showToast(context, R.string.not_has_continue_data);
                            continueButton.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onRestart() {
        // Returning from another screen marks the current subject's cached server record as
        // unfilled, so the refresh that follows fetches it again and reflects progress made
        // meanwhile.
        super.onRestart();
        clearContinueState(eduSubjectId);
    }

    /**
     * 错误提示
     */
    private void handleLoadError(String msg) {
        // With no subjects loaded yet the error page is shown; once tabs exist the error only
        // clears the content and loading overlays so the existing tabs stay usable.
        if (ListUtil.isEmpty(subjectItems)) {
            showError(msg);
        } else {
            hideContentView();
            hideLoadingView();
        }
    }

    /**
     * 请求教育版本数据
     */
    private void requestClassifyData() {
        // Unlike the paid path, the free list has no offline cache, so going offline goes straight
        // to the error handler.
        if (NetworkUtil.isNetworkAvailable(QuestionBankTabActivity.this)) {
            bottomView.showView();
            if (classifyRequest == null) {
                // The result is checked in layers: no result or a failed call shows the server
                // message or a fallback, an empty list shows the no-data hint, a code other than 1
                // shows a server error, and an empty course list shows the request failure.
                classifyRequest = new SimpleRequest<>(ApiEndpoint.GET_QBANK_CLASSIFY, new DataCallBack<S>() {
                    @Override
                    public void buildDataCallBack(DataResult<S> result) {
                        hideLoadingView();
                        if (result != null && result.getSuccess()) {//请求成功
                            List<S> bean = result.getData();
                            if (!ListUtil.isEmpty(bean) && bean.get(0) != null) {
                                // The generic payload is treated as QbCourseClassBean, and only
                                // its first element is read.
                                QbCourseClassBean classBean = (QbCourseClassBean) bean.get(0);
                                if (classBean.getCode() == 1) {
                                    List<QbCourseClassBean.CoursesMsgBean> courseList = classBean.getCoursesMsg();
                                    if (ListUtil.isEmpty(courseList)) {
                                        handleLoadError(ErrorCodeUtil.getMessage(R.string.newexam_request_defeat));
                                    } else {
                                        EventTracker.reportPaidEntrance(fromId, isFree ? "免费题库" : "付费题库");
                                        convertCoursesToSubjects(courseList);
                                    }
                                } else {
                                    handleLoadError(ErrorCodeUtil.getMessage(R.string.server_error));
                                }
                            } else {
                                handleLoadError(ErrorCodeUtil.getMessage(R.string.newexam_no_data_hint));
                            }
                        } else {
                            String msg = result != null ? result.getMessage() : ErrorCodeUtil.getMessage(R.string.newexam_get_edu_failed);
                            handleLoadError(msg);
                        }
                    }
                });
            }
            // The parameter is added on every call, including retries with the reused request.
            classifyRequest.getParamBuilder().addParam("typeFlag", "5");
            classifyRequest.start();
        } else {
            handleLoadError(ErrorCodeUtil.getMessage(R.string.newexam_no_net_data));
        }
    }

    /**
     * Converts the classify result into the same subject model the paid list uses, on an IO
     * thread, and delivers it to applySubjectList on the main thread; a conversion error reaches
     * handleLoadError.
     */
    private void convertCoursesToSubjects(final List<QbCourseClassBean.CoursesMsgBean> courses) {
        Observable.create(new ObservableOnSubscribe<List<QBankTutorshipSubjectBean.QBankTutorshipSubject>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<QBankTutorshipSubjectBean.QBankTutorshipSubject>> subscriber) throws Exception {
                        List<QBankTutorshipSubjectBean.QBankTutorshipSubject> subjectList = new ArrayList<>();
                        for (QbCourseClassBean.CoursesMsgBean data : courses) {
                            // Courses without subjects are dropped, so they never get a tutorship
                            // entry or an empty tab set.
                            if (ListUtil.isEmpty(data.getSubjectList())) {
                                continue;
                            }
                            QBankTutorshipSubjectBean.QBankTutorshipSubject subject = new QBankTutorshipSubjectBean.QBankTutorshipSubject();
                            subject.setCourseEduId("" + data.getCourseEduID());
                            subject.setCourseEduName(data.getCourseEduName());
                            List<QBankTutorshipSubjectBean.QBankTutorshipSubject.EduSubject> subjectList2 = new ArrayList<>();
                            for (QbCourseClassBean.CoursesMsgBean.SubjectListBean element : data.getSubjectList()) {
                                QBankTutorshipSubjectBean.QBankTutorshipSubject.EduSubject subSubject = new QBankTutorshipSubjectBean.QBankTutorshipSubject.EduSubject();
                                // Each edu subject carries its parent course id, and numeric ids
                                // are turned into strings so they can be compared with the string
                                // ids read from extras and prefs.
                                subSubject.setCourseEduId(subject.getCourseEduId());
                                subSubject.setEduSubjectId("" + element.getEduSubjectID());
                                subSubject.setEduSubjectName(element.getEduSubjectName());
                                subjectList2.add(subSubject);
                            }
                            subject.setEduSubjects(subjectList2);
                            subjectList.add(subject);
                        }
                        subscriber.onNext(subjectList);
                        subscriber.onComplete();
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<QBankTutorshipSubjectBean.QBankTutorshipSubject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is passed to the base class through onRequest, as are
                        // the other requests on this screen.
                        onRequest(d);
                    }

                    @Override
                    public void onNext(List<QBankTutorshipSubjectBean.QBankTutorshipSubject> subjects) {
                        applySubjectList(subjects);
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleLoadError(ErrorCodeUtil.getMessage(R.string.newexam_request_defeat));
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * 请求题库教育版本
     */
    private void requestFreeBankId() {
        if (NetworkUtil.isNetworkAvailable(QuestionBankTabActivity.this)) {
            // When online, every JSON response is parsed first and then cached per user, so an
            // offline launch can rebuild the list from the last response.
            QuestionApi.getInstance().getEduTypeList(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    onRequest(d);
                    showLoading();
                }

                @Override
                public void onNext(String json) {
                    parseSubjectCache(json);
                    JsonCache.saveJson(UserSession.getUusid() + "fee_question_lib", json);
                }

                @Override
                public void onError(Throwable e) {
                    handleLoadError(getString(R.string.newexam_get_edu_failed));
                }

                @Override
                public void onComplete() {
                    hideLoadingView();
                }
            });
        } else {
            // Offline, the cached JSON is parsed instead; a missing or unreadable cache ends in
            // handleLoadError through the null check or the catch below.
            String json = JsonCache.getJson(UserSession.getUusid() + "fee_question_lib");
            parseSubjectCache(json);
        }
    }

    /**
     * Parses the paid tutorship list; any exception during parsing or display is caught and
     * reported as a failed load.
     */
    private void parseSubjectCache(String json) {
        try {
            QBankTutorshipSubjectBean bean = GsonHelper.getInstance().fromJson2(QBankTutorshipSubjectBean.class, json);
            if (bean == null) {
                handleLoadError(getString(R.string.newexam_get_edu_failed));
                return;
            }
            List<QBankTutorshipSubjectBean.QBankTutorshipSubject> data = bean.getResult();
            // An empty paid list switches to free mode: ids are reset to the caller's extras,
            // dropping the paid defaults filled earlier, then refilled from the free prefs keys
            // before the classify list is requested.
            if (ListUtil.isEmpty(data)) {//空数据
                isFree = true;
                //切换到免费题库
                Bundle bundle = getIntent().getExtras();
                tutorshipId = bundle != null ? bundle.getString("tutorshipId") : null;
                eduSubjectId = bundle != null ? bundle.getString("eduSubjectId") : null;
                loadDefaultIds();
                requestClassifyData();
            } else {//有数据
                UserSession.setRecommendOpen(true);
                // The ids are already set here, so this call leaves them unchanged and only
                // refreshes the initial snapshots.
                loadDefaultIds();
                EventTracker.reportPaidEntrance(fromId, isFree ? "免费题库" : "付费题库");
                applySubjectList(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handleLoadError(getString(R.string.newexam_get_edu_failed));
        }
    }

    /**
     * Rebuilds subjectItems from scratch and drives the title, the tabs and the tracker from it;
     * with zero or one tutorship the title cannot open the drop-down.
     */
    private void applySubjectList(List<QBankTutorshipSubjectBean.QBankTutorshipSubject> data) {
        if (ListUtil.size(data) <= 1) {
            titleView.getTitleLl().setClickable(false);
            titleView.downArrowVisible(false);
        }
        hideContentView();
        hideLoadingView();
        // Cleared first so repeated loads, such as a retry, do not add the same tutorships again.
        subjectItems.clear();//先清空数据
        String tutorshipTitle = null;
        for (QBankTutorshipSubjectBean.QBankTutorshipSubject element : data) {
            if (element == null) {
                continue;
            }
            ItemSelectPopupWindowAdapter.SelectItem<QBankTutorshipSubjectBean.QBankTutorshipSubject> item = new ItemSelectPopupWindowAdapter.SelectItem<>();
            item.code = "" + element.getCourseEduId();
            item.name = element.getCourseEduName();
            item.data = element;
            subjectItems.add(item);
            // Remembers the name of the tutorship matching the current id; it stays null when none
            // matches, and updateTitle then falls back to the first entry.
            if (TextUtils.equals(tutorshipId, item.code)) {
                tutorshipTitle = item.name;
            }
        }
        // setupTabs runs before the report because it resolves selectedSubject through
        // getEduSubjectsForSelected.
        updateTitle(tutorshipTitle);
        setupTabs(tutorshipTitle);
        reportCourseNameToServer();
    }

    /**
     * Prefers the given name, then the first tutorship's name, then the generic select prompt.
     */
    private void updateTitle(String tutorshipTitle) {
        if (!TextUtils.isEmpty(tutorshipTitle)) {
            titleView.setTitle(tutorshipTitle);
        } else if (!ListUtil.isEmpty(subjectItems) && subjectItems.get(0) != null && !TextUtils.isEmpty(subjectItems.get(0).name)) {
            titleView.setTitle(subjectItems.get(0).name);
        } else {
            titleView.setTitle(ErrorCodeUtil.getMessage(R.string.ixvelix_newexam_select_edu));
        }
    }

    /**
     * 展示专业频道下拉框
     */
    private void showSubjectPopup() {
        // The popup is built on the first call only, so items and the initial filter are set once;
        // later calls just show it again below popTopView.
        isPopupShowing = true;
        if (subjectPopup == null) {
            subjectPopup = new SelectPopupWindow<>(QuestionBankTabActivity.this);
            subjectPopup.setItemSelectListener(new SelectPopupWindow.OnItemSelectedListener<QBankTutorshipSubjectBean.QBankTutorshipSubject>() {
                @Override
                public void onItemSelected(ItemSelectPopupWindowAdapter.SelectItem<QBankTutorshipSubjectBean.QBankTutorshipSubject> item, int index) {
                    // Switching tutorship keeps the old eduSubjectId, but because pagerAdapter
                    // already exists, setupTabs leaves defaultPosition at 0 and moves eduSubjectId
                    // to the new tutorship's first subject.
                    tutorshipId = item.code;
                    selectedSubject = item.data;
                    updateTitle(item.name);
                    setupTabs(item.data.getCourseEduName());
                    reportCourseNameToServer();
                }
            });
            subjectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    isPopupShowing = false;
                    // Dismissal clears the toggle flag and restores the down arrow set when the
                    // popup opened.
                    titleView.setIvTitleRight(R.drawable.ixvelix_nav_btn_down);
                }
            });
            subjectPopup.setItems(subjectItems);
            if (!TextUtils.isEmpty(tutorshipId)) {
                subjectPopup.filterItems(tutorshipId);
            }
        }
        subjectPopup.showAsDropDown(popTopView, 0, 0);
        titleView.setIvTitleRight(R.drawable.ixvelix_nav_btn_up);
    }


    /**
     * Builds one QuestionBankDetailFragment per non-null edu subject of the current tutorship and
     * installs a fresh adapter each time it is called.
     */
    private void setupTabs(String tutorshipTitle) {
        // Without a tutorship id the first tutorship is chosen, so a first launch with no saved
        // ids still shows tabs.
        if (TextUtils.isEmpty(tutorshipId) && !ListUtil.isEmpty(subjectItems) && subjectItems.get(0) != null) {
            tutorshipId = subjectItems.get(0).code;
        }
        if (continueButton != null) {//隐藏继续刷题按钮
            continueButton.setVisibility(View.GONE);
        }
        final List<QBankTutorshipSubjectBean.QBankTutorshipSubject.EduSubject> eduSubjectMsgBeans = getEduSubjectsForSelected();
        ArrayList<Fragment> fragments = new ArrayList<>();
        List<String> fragmentTitles = new ArrayList<>();
        int defaultPosition = 0;
        if (!ListUtil.isEmpty(eduSubjectMsgBeans)) {
            for (QBankTutorshipSubjectBean.QBankTutorshipSubject.EduSubject bean : eduSubjectMsgBeans) {
                if (bean == null) {
                    continue;
                }
                QuestionBankDetailFragment fragment = (QuestionBankDetailFragment) QuestionBankDetailFragment.newInstance(tutorshipTitle, bean, isFree);
                fragments.add(fragment);
                fragmentTitles.add(bean.getEduSubjectName());
            }
        }
        // A saved subject is located only on the first build (no adapter yet). Null subjects are
        // skipped so the position matches the fragment index: for subjects [A "1", null, B "2"]
        // and eduSubjectId "2", position becomes 1, which is B's fragment. If no match is found
        // the position stays 0.
        if (pagerAdapter == null && !TextUtils.isEmpty(eduSubjectId) && !ListUtil.isEmpty(eduSubjectMsgBeans)) {
            // 位置只计算非空科目,与fragment下标一致
            int position = 0;
            for (QBankTutorshipSubjectBean.QBankTutorshipSubject.EduSubject bean : eduSubjectMsgBeans) {
                if (bean == null) {
                    continue;
                }
                if (TextUtils.equals(eduSubjectId, "" + bean.getEduSubjectId())) {
                    defaultPosition = position;
                    break;
                }
                position++;
            }
        }
        // The listener from the previous build refers to the previous subject list, so it is
        // removed before the new adapter is installed.
        viewPager.clearOnPageChangeListeners();
        // When the first page is shown, eduSubjectId is forced to the first subject's id, and the
        // tab strip is moved back to page 0 if the pager was showing a later page.
        if (defaultPosition == 0) {
            if (!ListUtil.isEmpty(eduSubjectMsgBeans) && eduSubjectMsgBeans.get(0) != null) {
                eduSubjectId = eduSubjectMsgBeans.get(0).getEduSubjectId();
                //切换到第一个科目
                try {
                    if (tabLayout != null && tabLayout.getTabCount() > 0) {
                        if (viewPager != null && viewPager.getCurrentItem() > 0) {
                            tabLayout.setCurrentTab(0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        pagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments, fragmentTitles);
        viewPager.setAdapter(pagerAdapter);
        // A limit of size minus one keeps every subject page alive while swiping.
        if (ListUtil.size(fragments) > 1) {//设置页面保留个数
            viewPager.setOffscreenPageLimit(fragments.size() - 1);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Each page change makes that subject current and re-checks its continue record.
                if (ListUtil.isValidIndex(eduSubjectMsgBeans, position) && eduSubjectMsgBeans.get(position) != null) {
                    eduSubjectId = eduSubjectMsgBeans.get(position).getEduSubjectId();
                    refreshContinueButton();
                }
            }
        });
        tabLayout.setViewPager(viewPager);
        // Jumping to the saved page fires onPageSelected, which refreshes the continue button; the
        // first fragment's lazy-load state is reset here. Staying on page 0 fires no page change,
        // so the refresh is called directly.
        if (defaultPosition != 0 && fragments.size() > defaultPosition) {
            viewPager.setCurrentItem(defaultPosition);
            BaseHomeLazyFragment lazyFragment = (BaseHomeLazyFragment) fragments.get(0);
            lazyFragment.resetLazyState();//重置懒加载
        } else {
            refreshContinueButton();
        }
    }

    /**
     * 返回当前专业频道对应的教育版本
     */
    @Nullable
    private List<QBankTutorshipSubjectBean.QBankTutorshipSubject.EduSubject> getEduSubjectsForSelected() {
        List<QBankTutorshipSubjectBean.QBankTutorshipSubject.EduSubject> result = new ArrayList<>();
        if (TextUtils.isEmpty(tutorshipId)) {
            return result;
        }
        if (!ListUtil.isEmpty(subjectItems)) {
            int index = 0;
            for (int i = 0; i < subjectItems.size(); i++) {
                if (TextUtils.equals(tutorshipId, subjectItems.get(i).code)) {
                    selectedSubject = subjectItems.get(i).data;
                    index = i;
                    break;
                }
            }
            List<QBankTutorshipSubjectBean.QBankTutorshipSubject.EduSubject> list = subjectItems.get(index).data.getEduSubjects();
            if (!ListUtil.isEmpty(list)) {
                result.addAll(list);
            }
        }
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isFree) {
            if (!TextUtils.equals(initialTutorshipId, tutorshipId)) {
                ExamPrefs.getInstance().saveFreeTutorshipId(tutorshipId);
            }
            if (!TextUtils.equals(initialEduSubjectId, eduSubjectId)) {
                ExamPrefs.getInstance().saveFreeSubjectId(eduSubjectId);
            }
        } else {
            if (!TextUtils.equals(initialTutorshipId, tutorshipId)) {
                ExamPrefs.getInstance().saveQbankTutorshipId(tutorshipId);
            }
            if (!TextUtils.equals(initialEduSubjectId, eduSubjectId)) {
                ExamPrefs.getInstance().saveQbankSubjectId(eduSubjectId);
            }
        }
        BooleanCache.clear();
    }

    @Override
    public void onFinished() {

    }

    //做题下一题
    @org.simple.eventbus.Subscriber(tag = "EVENT_EXAM_NEXT")
    public void examNext(String event) {
        int position = viewPager.getCurrentItem();
        if (position >= 0 && position < pagerAdapter.getCount()) {
            Fragment fragment = pagerAdapter.getItem(position);
            if (fragment != null && fragment instanceof QuestionBankDetailFragment) {
                ((QuestionBankDetailFragment) fragment).goNextExam();
            }
        }
    }

    /**
     * 刷新继续按钮
     */
    private void refreshContinueButton() {
        // Hides the button first, so it reappears only when a record is confirmed; free mode never
        // shows it. Online, the subject's version is checked; offline, only the local store is
        // consulted.
        if (continueButton == null) {
            return;
        }
        continueButton.setVisibility(View.GONE);
        if (!isFree) {
            if (NetworkUtil.isNetworkAvailable(context)) {
                checkQuestionVersion(eduSubjectId);
            } else {
                updateLocalContinueButton(eduSubjectId);
            }
        }
    }

    /**
     * Results for a subject that is no longer current are ignored: a check for subject "7"
     * finishing after the user swiped to "8" changes nothing. A local record shows the button and
     * selects the local resume path.
     */
    public void updateLocalContinueButton(String subjectId) {
        if (!StringUtils.isEmpty(subjectId) && subjectId.equals(this.eduSubjectId)) {
            if (!StringUtils.isEmpty(this.eduSubjectId) && NewExamDoQuesUtils.hasContinueRecord(this.eduSubjectId)) {
                continueButton.setVisibility(View.VISIBLE);
                hasLocalRecord = true;
            } else {
                continueButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Acts only once the subject has a continueBeans entry; a non-null server bean shows the
     * button and selects the server resume path.
     */
    public void updateServerContinueButton(String subjectId) {
        if (!StringUtils.isEmpty(subjectId) && subjectId.equals(this.eduSubjectId)) {
            if (continueBeans.containsKey(this.eduSubjectId)) {
                ContinueIxveLixTempleBean templeBean = continueBeans.get(this.eduSubjectId);
                if (templeBean == null || templeBean.getContinueBean() == null) {
                    continueButton.setVisibility(View.GONE);
                } else {
                    continueButton.setVisibility(View.VISIBLE);
                    hasLocalRecord = false;
                }
            }
        }
    }

    /**
     * 清除科目续刷数据的填充状态并刷新继续按钮
     */
    public void clearContinueState(String subjectId) {
        if (!StringUtils.isEmpty(subjectId) && continueBeans.containsKey(subjectId)) {
            ContinueIxveLixTempleBean templeBean = continueBeans.get(subjectId);
            if (templeBean != null) {
                templeBean.setFilled(false);
            }
        }
        refreshContinueButton();
    }

    /**
     * A subject already in continueBeans reuses its stored version flag and skips authOnline.
     * Otherwise code 1 means the new version; the flag is kept in continueBeans and BooleanCache,
     * and a failed call falls back to the local record.
     */
    public void checkQuestionVersion(final String subjectid) {
        if (NetworkUtil.isNetworkAvailable(this.context)) {
            if (!StringUtils.isEmpty(subjectid) && continueBeans.containsKey(subjectid)) {
                ContinueIxveLixTempleBean templeBean = continueBeans.get(subjectid);
                if (templeBean != null) {
                    loadContinueRecord(templeBean.isNewVersion(), subjectid);
                    return;
                }
            }
            QuestionApi.getInstance().authOnline(subjectid, new Observer<NewQuestionVersion>() {
                @Override
                public void onSubscribe(Disposable d) {
                    onRequest(d);
                }

                @Override
                public void onNext(NewQuestionVersion bean) {
                    ContinueIxveLixTempleBean templeBean = new ContinueIxveLixTempleBean();
                    templeBean.setNewVersion(1 == bean.getCode());
                    BooleanCache.put(subjectid, 1 == bean.getCode());
                    continueBeans.put(subjectid, templeBean);
                    loadContinueRecord(templeBean.isNewVersion(), subjectid);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    updateLocalContinueButton(subjectid);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    //查询续刷记录
    private void loadContinueRecord(final boolean isNewVersion, final String subjectid) {
        if (isNewVersion) {//新版本采用server续刷
            // 判断续刷数据是否已经填充
            if (!StringUtils.isEmpty(subjectid) && continueBeans.containsKey(subjectid)) {
                ContinueIxveLixTempleBean templeBean = continueBeans.get(subjectid);
                if (templeBean != null && templeBean.isFilled()) {
                    updateServerContinueButton(subjectid);
                    return;
                }
            }
            // The observeOn before map moves the JSON handling, database queries and
            // pending-answer submission onto an IO thread.
            QuestionApi.getInstance().getLastTempRecord(subjectid, "")
                    .observeOn(Schedulers.io())
                    .map(new Function<String, ContinueBean>() {
                        @Override
                        public ContinueBean apply(String json) throws Exception {
                            boolean needUpdateLocalContinue = true;
                            ContinueBean localContinueBean = null;
                            ContinueBean serviceContinueBean = null;
                            try {
                                ServerContinueBean continueBean = GsonHelper.getInstance().fromJson2(ServerContinueBean.class, json);
                                if (continueBean != null && continueBean.getResult() != null) {
                                    ServerContinueBean.LastContinueBean dataBean = continueBean.getResult();
                                    serviceContinueBean = new ContinueBean();
                                    serviceContinueBean.setTime(dataBean.getCreateTime());
                                    serviceContinueBean.setBizCode(dataBean.getBizCode());
                                    serviceContinueBean.setBizID(dataBean.getBizID());
                                    serviceContinueBean.setSerialID(dataBean.getSerialID());
                                    // The stored cmd is derived from bizCode, and saveBizID
                                    // becomes the chapter point id for material or group types or
                                    // the paper view id for fill-only types. A parse failure only
                                    // leaves the server bean null.
                                    int anInt = NewExamDoQuesUtils.codeToScore(dataBean.getBizCode());
                                    serviceContinueBean.setCmd("" + anInt);
                                    if (ExamTypeCheck.isMaterialOrGroup(anInt)) {
                                        serviceContinueBean.setChapterPointID("" + dataBean.getSaveBizID());
                                    } else if (ExamTypeCheck.isFillOnly(anInt)) {
                                        serviceContinueBean.setPaperViewID("" + dataBean.getSaveBizID());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            //查询本地数据库数据
                            List<ContinueBean> list = ContinueDao.queryContinue(UserSession.getUusid(), subjectid);
                            // Pending answers for the subject are submitted through one
                            // UnSubmitQuestionUtils per subject, created on first use with this
                            // activity as its callback.
                            if (!StringUtils.isEmpty(subjectid) && continueBeans.containsKey(subjectid)) {
                                ContinueIxveLixTempleBean templeBean = continueBeans.get(subjectid);
                                if (templeBean != null) {
                                    UnSubmitQuestionUtils utils = templeBean.getUtils();
                                    if (null == utils) {
                                        utils = new UnSubmitQuestionUtils(QuestionBankTabActivity.this);
                                        templeBean.setUtils(utils);
                                    }
                                    utils.submitUnSubmitted(context, subjectid);
                                }
                            }
                            if (ListUtil.size(list) > 0) {
                                ContinueBean bean = list.get(0);
                                if (bean != null) {
                                    String bizCode = bean.getBizCode();
                                    String bizId = bean.getBizID();
                                    String pointId = bean.getPaperViewID();
                                    String chapterPointID = bean.getChapterPointID();
                                    String cmd = bean.getCmd();
                                    // A cmd that is not all digits is treated as 0. Material or
                                    // group records without a chapter point use the short key and
                                    // are never deleted here; the others use the full record key.
                                    int anInt = 0;
                                    if (RegexUtils.isDigits(cmd)) {
                                        anInt = Integer.parseInt(cmd);
                                    }
                                    String key = "";
                                    if (ExamTypeCheck.isMaterialOrGroup(anInt) && StringUtils.isEmpty(chapterPointID)) {
                                        needUpdateLocalContinue = false;
                                        key = NewExamDoQuesUtils.joinKey(anInt, bizCode, subjectid);
                                    } else {
                                        key = NewExamDoQuesUtils.buildRecordKey(anInt, bizCode, bizId, subjectid, pointId, chapterPointID);
                                    }
                                    RecordHistoryBean historyBean = ExamHistoryDao.queryFirstQuestionHistory(key);
                                    if (null != historyBean && null != historyBean.getNowDate()) {
                                        long time = historyBean.getNowDate().getTime();
                                        // The local record wins when the server has none, or when
                                        // its first history entry is newer. Example: a local
                                        // history time of 2000 against a server time of 1500 picks
                                        // the local record.
                                        if (null == serviceContinueBean || time > serviceContinueBean.getTime()) {
                                            localContinueBean = bean;
                                        }
                                    }
                                }
                            }
                            // When the local record loses, the stored local continue rows for the
                            // subject are deleted, except for the short-key case above. The server
                            // bean, possibly null, is returned; under RxJava 2 a null from map
                            // reaches onError, which falls back to the local check.
                            if (null == localContinueBean) {
                                if (needUpdateLocalContinue) {
                                    ContinueDao.deleteContinue(UserSession.getUusid(), subjectid);
                                }
                            } else {
                                serviceContinueBean = localContinueBean;
                            }
                            return serviceContinueBean;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ContinueBean>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            onRequest(d);
                        }

                        @Override
                        public void onNext(ContinueBean bean) {
                            // Storing the bean and marking it filled lets later refreshes and the
                            // continue click reuse it without another request.
                            if (!StringUtils.isEmpty(subjectid) && continueBeans.containsKey(subjectid)) {
                                ContinueIxveLixTempleBean templeBean = continueBeans.get(subjectid);
                                if (templeBean != null) {
                                    templeBean.setContinueBean(bean);
                                    templeBean.setFilled(true);
                                }
                            }
                            updateServerContinueButton(subjectid);
                        }

                        @Override
                        public void onError(Throwable e) {
                            updateLocalContinueButton(subjectid);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {//老版本采用本地续刷
            updateLocalContinueButton(subjectid);
        }
    }

    /**
     * Converts the selected course name to pinyin asynchronously and passes the result to
     * EventTracker.setFudaoId; nothing is reported while no course is selected.
     */
    private void reportCourseNameToServer() {
        if (null != selectedSubject) {
            PinyinUtils.toPinyinAsync(selectedSubject.getCourseEduName(), new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    EventTracker.setFudaoId(s);
                }
            });

        }
    }
}
