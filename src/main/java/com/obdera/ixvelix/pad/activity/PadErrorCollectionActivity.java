/*
 * Shows a learner's wrong or saved questions grouped by subject, one ViewPager page per subject,
 * with a drop-down that switches the pages between a newest-question list and a diff-point list.
 * Intent extras pick the mode (topicType 0 for wrong, 1 for saved), the free or paid bank, and the
 * course to show. For the free bank, a classify request with typeFlag 5 returns courses, which
 * loadCourses converts off the main thread. For the paid bank, a subject list is parsed, and its
 * JSON is cached per user and reused when offline. Both paths end in setSubjects and setupPages.
 * An event-bus tag sets needRefresh so that onRestart can reload the visible page.
 */
package com.obdera.ixvelix.pad.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.obdera.ixvelix.pad.fragment.PadErrorCollectionDiffPointFragment;
import com.obdera.ixvelix.pad.fragment.PadErrorCollectionNewestFragment;
import com.flyco.tablayout.SlidingTabLayout;

import app.common.resource.PinyinUtils;
import app.user.UserSession;
import app.util.GsonHelper;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.core.util.StringUtils;
import app.briderix.resource.ColorRes2;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import newexam.cache.JsonCache;
import app.exam.api.QuestionApi;
import app.course.request.ApiEndpoint;
import app.exam.paged.SimpleRequest;
import app.tiku.stats.EventTracker;
import app.base.exam.common.res.ErrorCodeUtil;
import app.core.ui.view.state.ErrorStateView;
import app.base.widget.HeaderTitleView;
import app.base.widget.NavigationBarView;
import app.state.view.ErrorView;
import app.state.view.LoadingView;
import app.ui.common.widget.TitleBarView;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Pad 端错题、收藏题页面，按科目分页展示
 */

@Route(path = "/padIxveLix/PadErrorCollectionActivity")
public class PadErrorCollectionActivity<S> extends BaseModelFragmentActivity {


    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout rightChooseLayout;//右侧下拉选择
    private TextView rightChooseText;
    private ImageView rightChooseArrow;
    private CommonFragmentPagerAdapter pagerAdapter;
    /**
     * Created on the first free-bank load and reused on retries; typeFlag is added to its params
     * before every start.
     */
    private SimpleRequest<S> classifyRequest;
    /**
     * Assigned in onCreate ahead of the superclass call and used as the Context for the
     * connectivity checks in both loaders.
     */
    private Context context3;
    /**
     * Chooses the fragment type setupPages builds: false builds newest-question pages, true builds
     * diff-point pages.
     */
    private boolean diffPoint;//当前是否选中差点题
    private LinearLayout popWindowLayout;//新题差点题选择
    private TextView newExamText, diffPointText;
    /**
     * Only passed on to the paid-entrance tracking event.
     */
    private String fromId;
    /**
     * Course code to show; setupPages builds pages only for the subject item whose code equals
     * this value, otherwise it shows the empty hint.
     */
    private String tutorshipId;
    /**
     * Set by examNext; onRestart clears it only in the diff-point branch.
     */
    private boolean needRefresh;// 收到刷新事件后，回到页面时刷新
    private int topicType = 0;// 0 错题， 1 收藏
    /**
     * Selects the loading path in registerListeners and is passed to every page fragment.
     */
    private boolean free = false;// 收费还是免费题库
    /**
     * Marks that no course matched in getSelectedEduSubjects.
     */
    private final int invalidIndex = -1;


    @Override
    public void configureWindow() {
        setContentView(LayoutRes2.ixvelix_pad_activity_error_save);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Stored before super.onCreate so the Context is already set when the base creation runs.
        context3 = this;
        super.onCreate(savedInstanceState);


    }
    @Override
    public void afterCreate() {

    }

    @Override
    public app.base.widget.TitleBarView createSecondaryView() {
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
    public void bindViews() {
        // The title follows topicType: 0 shows the wrong-question title, and any other value shows
        // the saved-question title.
        if (topicType == 0) {
            headerView.getTitle_text().setText(getString(StringResources.ixvelix_pad_error_question));
        } else {
            headerView.getTitle_text().setText(getString(StringResources.ixvelix_pad_collection_question));
        }
        headerView.getLeft_button().setOnClickListener(this::onBackClick);
        tabLayout = (SlidingTabLayout) findViewById(ViewIdRes.qbank_detail_home_tablayout);
        viewPager = (ViewPager) findViewById(ViewIdRes.qbank_detail_home_viewPager);
        rightChooseLayout = (LinearLayout) findViewById(ViewIdRes.right_choose_ll);
        rightChooseText = (TextView) findViewById(ViewIdRes.right_choose_tv);
        rightChooseArrow = (ImageView) findViewById(ViewIdRes.right_choose_arrow);
        popWindowLayout = (LinearLayout) findViewById(ViewIdRes.right_choose_ll_pop_window);
        newExamText = (TextView) findViewById(ViewIdRes.right_choose_ll_pop_window_tv_new_exam);
        diffPointText = (TextView) findViewById(ViewIdRes.right_choose_ll_pop_window_tv_diff_point);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            fromId = intent.getStringExtra("fromId");
            tutorshipId = intent.getStringExtra("tutorshipId");
            topicType = intent.getIntExtra("topicType", 0);
            free = intent.getBooleanExtra("free", false);
        }
        // Records in the session that this page has been opened.
        UserSession.setErrorCollectionOpen(true);
    }

    @Override
    public void registerListeners() {
        // The free bank loads the course classification; the paid bank loads the subject list, or
        // its cached JSON when offline. The error view's action button calls this method again as
        // a retry.
        if (free) {
            loadOnlineClassify();
        } else {
            loadSubjectList();
        }
    }


    @Override
    public void loadData() {
        // Tapping the selector toggles the drop-down; applyPopWindowVisibility updates the arrow
        // and the option colours to match.
        rightChooseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWindowLayout.getVisibility() == View.VISIBLE) {
                    applyPopWindowVisibility(View.GONE);
                } else {
                    applyPopWindowVisibility(View.VISIBLE);
                }
            }
        });
        newExamText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is set and the drop-down closed even when Newest is already active;
                // pages are rebuilt only when the mode actually changes, so re-picking the same
                // option keeps the current fragments.
                rightChooseText.setText(ErrorCodeUtil.getString(StringResources.ixvelix_pad_newest));
                applyPopWindowVisibility(View.GONE);
                if (!diffPoint) {
                    return;
                }
                diffPoint = false;
                setupPages();
            }
        });
        diffPointText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the Newest option, mirrored: pages are rebuilt only when switching from
                // newest to diff-point.
                rightChooseText.setText(ErrorCodeUtil.getString(StringResources.ixvelix_pad_diff_point));
                applyPopWindowVisibility(View.GONE);
                if (diffPoint) {
                    return;
                }
                diffPoint = true;
                setupPages();
            }
        });
        // sideView may be absent, so the retry hook is attached only when it exists.
        if (sideView != null) {
            sideView.setOnActionClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    registerListeners();
                }
            });
        }
    }

    // 差点题和新题的下拉列表
    private void applyPopWindowVisibility(int visible) {
        // Only GONE resets the arrow; any other value flips it and colours the active option
        // color_07bdc7 and the other color_777777, based on diffPoint.
        popWindowLayout.setVisibility(visible);
        if (visible == View.GONE) {
            rightChooseArrow.setImageResource(DrawableIds.ixvelix_pad_home_btn_xl);
        } else {
            rightChooseArrow.setImageResource(DrawableIds.ixvelix_pad_home_btn_xl_r);
            if (diffPoint) {
                diffPointText.setTextColor(ErrorCodeUtil.getColor(ColorRes2.color_07bdc7));
                newExamText.setTextColor(ErrorCodeUtil.getColor(ColorRes2.color_777777));
            } else {
                diffPointText.setTextColor(ErrorCodeUtil.getColor(ColorRes2.color_777777));
                newExamText.setTextColor(ErrorCodeUtil.getColor(ColorRes2.color_07bdc7));
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // pagerAdapter stays null until setupPages has built pages, so nothing reloads before the
        // first successful load.
        if (pagerAdapter != null) {
            // Only the page currently shown is refreshed; other retained pages keep their data.
            Fragment item = pagerAdapter.getItem(viewPager.getCurrentItem());
            // The newest page receives the flag and decides for itself whether to reload;
            // needRefresh is not cleared in this branch.
            if (item instanceof PadErrorCollectionNewestFragment) {
                ((PadErrorCollectionNewestFragment) item).refreshAfterCheck(needRefresh);
            } else if (item instanceof PadErrorCollectionDiffPointFragment) {
                // The diff-point page reloads only after a refresh event. The flag is cleared
                // first, then isFirstLoad is set so that lazyLoad fetches again.
                if (!needRefresh) {
                    return;
                }
                resetRefresh();
                ((PadErrorCollectionDiffPointFragment) item).isFirstLoad = true;
                ((PadErrorCollectionDiffPointFragment) item).lazyLoad();
            }
        }
    }

    /**
     * Clears the pending refresh flag; it is public, so code outside this class can clear it too.
     */
    public void resetRefresh() {
        needRefresh = false;
    }

    // 免费题库：请求课程分类列表 (typeFlag 为 5)
    private void loadOnlineClassify() {
        // When offline, this path shows the no-network error; unlike the paid path, it has no
        // cache to fall back on.
        if (NetworkUtil.isConnected(context3)) {
            bottomView.showView();
            // The request and its callback are built once; later calls reuse them.
            if (classifyRequest == null) {
                classifyRequest = new SimpleRequest<S>(ApiEndpoint.GET_QBANK_CLASSIFY, new DataCallBack<S>() {

                    @Override
                    public void buildDataCallBack(DataResult<S> dataResult) {
                        // Loading is hidden before any branch, so every outcome below leaves only
                        // its own result on screen.
                        hideLoadingView();
                        if (dataResult != null && dataResult.getSuccess()) {
                            List<S> infos = dataResult.getData();
                            // Only the first element is read, and the cast below requires it to be
                            // a QbCourseClassBean at runtime.
                            if (ListUtil.isEmpty(infos) || infos.get(0) == null) {
                                showError(ErrorCodeUtil.getString(StringResources.newexam_no_data_hint));
                                return;
                            }
                            QbCourseClassBean data = (QbCourseClassBean) infos.get(0);
                            // A body code other than 1 counts as a server error even though the
                            // request itself succeeded.
                            if (data.getCode() != 1) {
                                showError(ErrorCodeUtil.getString(StringResources.server_error));
                                return;
                            }
                            List<QbCourseClassBean.CoursesMsgBean> courses = data.getCoursesMsg();
                            if (ListUtil.isEmpty(courses)) {
                                showError(ErrorCodeUtil.getString(StringResources.newexam_request_defeat));
                                return;
                            }
                            // Tracking fires only after a non-empty course list arrives. Because
                            // this method runs only when free is true, the label passed is the
                            // free-bank one.
                            EventTracker.reportPaidEntrance(fromId, free ? "免费题库" : "付费题库");
                            loadCourses(courses);
                        } else {
                            // A null result shows the generic load-failed text; an unsuccessful
                            // result shows the server's own message.
                            String msg = dataResult != null ? dataResult.getMessage() : ErrorCodeUtil.getString(StringResources.newexam_get_edu_failed);
                            showError(msg);
                        }
                    }
                });
            }
            // Set again on each call, including retries that reuse the same request.
            classifyRequest.getParams().addParam("typeFlag", "5");//指定为5
            classifyRequest.start();
        } else {
            showError(ErrorCodeUtil.getString(StringResources.newexam_no_net_data));
        }
    }

    // 错题收藏刷新事件
    @org.simple.eventbus.Subscriber(tag = "EVENT_ERROR_FAV_REFRESH_DATA")
    public void examNext(String s) {
        this.needRefresh = true;
    }

    /**
     * Converts classify courses into the subject model the paid path parses, so setSubjects and
     * setupPages treat both banks alike. Courses without subjects are dropped, and each course id
     * is turned into text and copied onto each of its subjects. Example: course 12 with subjects 3
     * and 4 becomes one entry with id "12" holding edu subjects "3" and "4", each carrying course
     * id "12".
     */
    private void loadCourses(List<QbCourseClassBean.CoursesMsgBean> courses) {
        // The conversion runs on the io scheduler, and the result is delivered on the main thread,
        // where setSubjects touches views.
        Observable.create(new ObservableOnSubscribe<List<QBankTutorshipSubjectBean.QBankTutorshipSubject>>() {
            @Override
            public void subscribe(ObservableEmitter<List<QBankTutorshipSubjectBean.QBankTutorshipSubject>> emitter) throws Exception {
                List<QBankTutorshipSubjectBean.QBankTutorshipSubject> data = new ArrayList<>();
                for (QbCourseClassBean.CoursesMsgBean courseBean : courses) {
                    List<QbCourseClassBean.CoursesMsgBean.SubjectListBean> subjectList = courseBean.getSubjectList();
                    if (ListUtil.isEmpty(subjectList)) {
                        continue;
                    }
                    QBankTutorshipSubjectBean.QBankTutorshipSubject subject = new QBankTutorshipSubjectBean.QBankTutorshipSubject();
                    subject.setCourseEduId(courseBean.getCourseEduID() + "");
                    subject.setCourseEduName(courseBean.getCourseEduName());

                    List<QBankTutorshipSubjectBean.QBankTutorshipSubject.EduSubject> eduSubjects = new ArrayList<>();
                    for (QbCourseClassBean.CoursesMsgBean.SubjectListBean subjectBean : subjectList) {
                        QBankTutorshipSubjectBean.QBankTutorshipSubject.EduSubject eduSubject = new QBankTutorshipSubjectBean.QBankTutorshipSubject.EduSubject();

                        eduSubject.setCourseEduId(subject.getCourseEduId());
                        eduSubject.setEduSubjectId(subjectBean.getEduSubjectID() + "");
                        eduSubject.setEduSubjectName(subjectBean.getEduSubjectName());

                        eduSubjects.add(eduSubject);
                    }

                    subject.setEduSubjects(eduSubjects);

                    data.add(subject);
                }

                emitter.onNext(data);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<QBankTutorshipSubjectBean.QBankTutorshipSubject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base class through onRequest.
                        onRequest(d);
                    }

                    @Override
                    public void onNext(List<QBankTutorshipSubjectBean.QBankTutorshipSubject> subjectBeanList) {
                        setSubjects(subjectBeanList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure in the conversion shows the request-failed message instead
                        // of pages.
                        showError(ErrorCodeUtil.getString(StringResources.newexam_request_defeat));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Paid-bank path. Online, the response is parsed first and then cached under the user id plus
     * "fee_question_lib"; offline, that cached JSON is parsed instead. A missing or unreadable
     * cache is handled by parseSubjects' null check and catch.
     */
    private void loadSubjectList() {
        if (NetworkUtil.isConnected(context3)) {
            QuestionApi.getInstance().getEduTypeList(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    PadErrorCollectionActivity.this.onRequest(d);
                    // The loading view is shown on subscribe and hidden in onComplete.
                    PadErrorCollectionActivity.this.showLoading();
                }

                @Override
                public void onNext(String jsonStr) {
                    parseSubjects(jsonStr);
                    // The raw server JSON is cached after parsing, even when parsing showed an
                    // error.
                    JsonCache.saveJson(UserSession.getUusid() + "fee_question_lib", jsonStr);
                }

                @Override
                public void onError(Throwable e) {
                    showError(getString(StringResources.newexam_get_edu_failed));
                }

                @Override
                public void onComplete() {
                    hideLoadingView();
                }
            });
        } else {
            String cache = JsonCache.getJson(UserSession.getUusid() + "fee_question_lib");
            parseSubjects(cache);
        }
    }

    /**
     * Wraps each non-null course as a select item whose code is the course id text, which
     * getSelectedEduSubjects later matches against tutorshipId, and then builds the pages.
     */
    private void setSubjects(List<QBankTutorshipSubjectBean.QBankTutorshipSubject> subjects) {
        hideContentView();
        hideLoadingView();

        // Cleared first so that a retry does not append duplicate courses.
        subjectItems.clear();
        for (QBankTutorshipSubjectBean.QBankTutorshipSubject item : subjects) {
            if (item == null) {
                continue;
            }
            ItemSelectPopupWindowAdapter.SelectItem<QBankTutorshipSubjectBean.QBankTutorshipSubject> popItem = new ItemSelectPopupWindowAdapter.SelectItem<>();
            popItem.code = item.getCourseEduId() + "";
            popItem.name = item.getCourseEduName();
            popItem.data = item;

            subjectItems.add(popItem);
        }
        setupPages();
    }

    /**
     * Courses in load order; each item's data is the full course, including its edu subjects.
     */
    private List<ItemSelectPopupWindowAdapter.SelectItem<QBankTutorshipSubjectBean.QBankTutorshipSubject>> subjectItems = new ArrayList<>();
    /**
     * The course matched in the last getSelectedEduSubjects call; it is not cleared when nothing
     * matches, so an earlier match stays.
     */
    private QBankTutorshipSubjectBean.QBankTutorshipSubject selectedSubject;

    /**
     * Returns a new list that is empty when there are no courses, when no course code equals
     * tutorshipId, or when the matched course has no subjects. Only the first match counts.
     * Example: tutorshipId "12" with codes ["8", "12"] selects index 1 and returns that course's
     * edu subjects.
     */
    @Nullable
    private List<QBankTutorshipSubjectBean.QBankTutorshipSubject.EduSubject> getSelectedEduSubjects() {
        List<QBankTutorshipSubjectBean.QBankTutorshipSubject.EduSubject> eduSubjects = new ArrayList<>();
        if (ListUtil.isEmpty(subjectItems)) {
            return eduSubjects;
        }

        int selectedIndex = invalidIndex;
        for (int i = 0; i < subjectItems.size(); i++) {
            // TextUtils.equals is null-tolerant; the codes are built by string concatenation and
            // are never null, so a null tutorshipId matches nothing.
            if (TextUtils.equals(tutorshipId, subjectItems.get(i).code)) {
                selectedIndex = i;
                selectedSubject = subjectItems.get(i).data;
                break;
            }
        }
        if (selectedIndex == invalidIndex) {
            return eduSubjects;
        }

        List<QBankTutorshipSubjectBean.QBankTutorshipSubject.EduSubject> subjectEduSubjects = subjectItems.get(selectedIndex).data.getEduSubjects();
        if (!ListUtil.isEmpty(subjectEduSubjects)) {
            eduSubjects.addAll(subjectEduSubjects);
        }
        return eduSubjects;
    }

    /**
     * Runs after subjects load and again whenever the newest/diff-point mode changes; each call
     * replaces the adapter with new fragments for every subject.
     */
    private void setupPages() {
        List<QBankTutorshipSubjectBean.QBankTutorshipSubject.EduSubject> subjects = getSelectedEduSubjects();
        if (ListUtil.isEmpty(subjects)) {
            showEmptyHint();
            return;
        }

        // Sends the matched course name to tracking.
        if (selectedSubject != null) {
            showSubjectTitle();
        }

        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        if (!ListUtil.isEmpty(subjects)) {
            for (QBankTutorshipSubjectBean.QBankTutorshipSubject.EduSubject item : subjects) {
                if (item == null) {
                    continue;
                }
                // Newest pages get a type code derived from topicType (0 gives O10001, any other
                // value O10002); diff-point pages receive topicType directly.
                String type = topicType == 0 ? "O10001" : "O10002";
                Fragment fragment = diffPoint ? PadErrorCollectionDiffPointFragment.newInstance(item.getEduSubjectId(), topicType, free) :
                        PadErrorCollectionNewestFragment.newInstance(item.getEduSubjectId(), type, topicType, free);
                fragments.add(fragment);
                titles.add(item.getEduSubjectName());
            }
        }
        // The position is read before the new adapter is set and restored afterwards, so switching
        // mode keeps the same subject tab; on the first build it is 0.
        int currentIndex = 0;
        if (viewPager != null) {
            currentIndex = viewPager.getCurrentItem();
        }
        pagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // With N pages, N-1 off-screen pages are retained so every fragment stays alive; for
        // example, 4 subjects set a limit of 3. A single page keeps the default.
        if (ListUtil.size(fragments) > 1) {
            viewPager.setOffscreenPageLimit(fragments.size() - 1);//显示除当前页外其他的个数
        }
        // The tab strip is bound after the adapter is set so it picks up the new titles.
        tabLayout.setViewPager(viewPager);

        viewPager.setCurrentItem(currentIndex);
    }

    /**
     * Shared by the online and offline paid loads. A null bean or any parse exception shows the
     * load-failed error, and an empty result shows the empty hint; otherwise, it sets the
     * recommend-open session flag and passes the subjects to setSubjects.
     */
    private void parseSubjects(String jsonStr) {
        try {
            QBankTutorshipSubjectBean bean = GsonHelper.getInstance().fromJson2(QBankTutorshipSubjectBean.class, jsonStr);
            if (bean == null) {
                showError(getString(StringResources.newexam_get_edu_failed));
                return;
            }
            List<QBankTutorshipSubjectBean.QBankTutorshipSubject> subjects = bean.getResult();
            if (ListUtil.isEmpty(subjects)) {
                showEmptyHint();
                return;
            }
            UserSession.setRecommendOpen(true);
            setSubjects(subjects);
        } catch (Exception e) {
            e.printStackTrace();
            showError(getString(StringResources.newexam_get_edu_failed));
        }
    }

    /**
     * Used both for an empty course list and when no course matches; the message depends only on
     * topicType, not on the newest/diff-point mode.
     */
    private void showEmptyHint() {
        if (topicType == 0) {
            showMessage(getString(StringResources.no_error_question));//无错题
        } else {
            showMessage(getString(StringResources.no_save_question));//无收藏题
        }
    }

    /**
     * Shows nothing on screen: it converts the matched course name to pinyin asynchronously and
     * stores the result as the tracking id. A null course or empty name is skipped.
     */
    private void showSubjectTitle() {
        if (selectedSubject != null && !StringUtils.isEmpty(selectedSubject.getCourseEduName())) {
            PinyinUtils.toPinyinAsync(selectedSubject.getCourseEduName(), new Consumer<String>() {
                @Override
                public void accept(String pinyinName) throws Exception {
                    EventTracker.setFudaoId(pinyinName);
                }
            });
        }
    }
}
