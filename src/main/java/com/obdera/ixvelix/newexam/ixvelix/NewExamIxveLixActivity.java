/*
 * Runs one question session: it picks a data source from the exam type, the network state and the
 * intent extras, builds lookup maps from the question list, and hands them to a ViewPager adapter
 * through the examSession and examController callbacks. While the user answers, answers collect in
 * userAnswers and per-question time in clockUsedMap. Submitting runs trySubmit, then
 * checkAndSubmit, then checkSubmitTimes when a limit is set, then confirmSubmit, doSubmit,
 * buildResult and submitResult; submitResult uploads the result or stores it offline and then
 * switches to solution mode (257). Unfinished work is saved on leaving or going to the background
 * through saveUnSubmit, which writes to the server or to the local DAOs. examType is set only in
 * configureWindow, so every branch in init, bindViews and updateUI that tests it needs that hook
 * to have run first.
 */
package com.obdera.ixvelix.newexam.ixvelix;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdera.baselib.entity.BaseBean;
import com.obdera.baselib.entity.TaskDoExerciseNumBean;
import com.obdera.baselib.exam.entity.PointTest;
import com.obdera.ixvelix.exam.entity.SkinChangeEvent;
import com.obdera.ixvelix.newexam.ixvelix.adapter.NewExamQuestionPagerAdapter;
import com.obdera.ixvelix.newexam.ixvelix.fragment.NewExamBaseAnswerCardFragment;
import com.obdera.ixvelix.newexam.ixvelix.fragment.NewExamQuestionAnswerCardFragment;
import com.obdera.ixvelix.newexam.ixvelix.fragment.NewExamQuestionFragment;
import com.obdera.ixvelix.newexam.ixvelix.fragment.NewExamSolutionAnswerCardFragment;
import com.obdera.ixvelix.newexam.entity.CommonBean;
import com.obdera.ixvelix.newexam.entity.ExamPageBean;
import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;
import com.obdera.ixvelix.newexam.entity.NewExamResultBean;
import com.obdera.ixvelix.newexam.entity.PaperSubmitCntBean;
import com.obdera.ixvelix.newexam.entity.RecordUnDoneBean;
import com.obdera.ixvelix.newexam.entity.SelfExamBean;
import com.obdera.ixvelix.newexam.entity.SyncServerBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.QuesPart;
import com.obdera.ixvelix.newexam.entity.doquesiton.QuestionArray;
import com.obdera.ixvelix.newexam.entity.doquesiton.RecordHistoryBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.UserAnswer;
import com.obdera.ixvelix.newexam.skinloader.activity.SkinBaseFragmentActivity;
import com.obdera.ixvelix.newexam.ui.GraduationResultActivity;
import com.obdera.ixvelix.newexam.ui.evaluate_and_oraise.StudentEvaluateActivity;
import com.obdera.ixvelix.newexam.utils.NewExamStartDialog;
import com.obdera.ixvelix.exam.newexam.widget.FilterableViewPager;
import com.obdera.ixvelix.newexam.widget.answercard.AnswerItemView;
import com.obdera.ixvelix.newexam.widget.bar.CurrentQuestionBar;
import com.obdera.ixvelix.newexam.widget.bar.IxveLixBar;
import com.obdera.ixvelix.newexam.widget.bar.NewExamDoquesTitleView;
import com.obdera.ixvelix.newexam.widget.question.CalculatorDialog;
import com.obdera.ixvelix.newexam.widget.question.ZhuGuanCallback;
import com.obdera.router.ixvelix.IMakeUtilProvider;
import com.obdera.router.provider.ILoginProvider;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.request.TaskApi;
import app.request.TaskRequest;
import app.player.task.JsonCallbackRequest;
import app.player.task.Callback;
import exam.type.ExamTypeCheck;
import app.faq.model.FaqQuestion;
import app.task.TaskDoExerciseDao;
import lib.core.base.ui.DeviceUtil;
import lib.core.base.ui.LoadingDialog;
import lib.core.base.user.AppPreferences;
import app.user.UserSession;
import app.core.BaseApplication;
import app.drawable.AnimResources;
import lib.core.exam.ColorResources;
import app.core.module.mine.res.DrawableResources;
import lib.core.exam.LayoutResources;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import newexam.dao.FavDao;
import newexam.dao.NoDoneRecordDao;
import newexam.dao.ExamHistoryDao;
import newexam.dao.NewExamSubmitDao;
import newexam.dao.ContinueDao;
import newexam.dao.PaperDao;
import newexam.dao.PointQuestionDao;
import newexam.dao.PushQuestionDao;
import newexam.dao.HighFrequencyDao;
import app.exam.api.QuestionApi;
import app.course.request.ApiEndpoint;
import lib.core.exam.module.http.loader.ExamDataLoader;
import ixvelix.exam.response.NewExamJsonParser;
import lib.core.exam.module.http.parser.PaperPostProcessor;
import ixvelix.menu.popup.ExamMenuPopup;
import exam.feedback.popup.RecommendPopup;
import newexam.session.ExamController;
import newexam.session.ExamSession;
import newexam.errorbook.ErrorBookManager;
import app.ixvelix.newexam.NewExamDoQuesUtils;
import app.ixvelix.newexam.FavoriteController;
import app.ixvelix.newexam.QuestionUtils;
import app.ixvelix.newexam.SubmitConfirmDialog;
import app.ixvelix.newexam.ExamBackgroundStyler;
import app.tiku.stats.EventTracker;
import lib.core.exam.module.utils.ExamViewUtils;
import ixvelix.navigation.LoginPromptDialog;
import lib.core.exam.module.utils.NewErrorModeChecker;
import lib.core.exam.module.utils.QuestionIdHolder;
import exam.result.upload.QuestionResultUploader;
import exam.question.fetch.QuestionLoader;
import exam.model.ExamRequest;
import exam.request.ExamRequestFactory;
import app.core.exam.paper.res.ResUtil;
import app.ui.dialog3.CommonDialog;
import app.ui.common.widget.ErrorView;
import app.ui.common.widget.LoadingView;
import app.base.widget.NavigationBarView;
import lib.core.loading.widget.ProgressHelper;
import h.f.b0.f.log.Logger;
import app.net.request.JsonPostRequest;
import lib.core.platform.callback.ResponseCallback;
import app.rx.Observer2;
import app.request.type.BaseType;
import app.request.builder.BaseBuilder;
import nav.router.RouterManager;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.core.util.AppUtil;
import app.core.util.ConfigManager;
import app.core.util.DateUtil;
import app.core.util.DisplayUtil;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.core.util.StringUtils;
import app.core.util.StringUtils2;
import app.core.framework.util.ToastUtil2;

import lib.core.router.service.ProviderFinder;
import app.util.ActivityUtil;
import app.base.log.LogUtil;
import lib.core.util.data.JsonHelper;
import lib.core.util.data.crypto.Md5;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Route(path = "/ixveLix/NewExamIxveLixActivity")
public class NewExamIxveLixActivity<S> extends SkinBaseFragmentActivity {
    /**
     * Allowed number of submissions, read from the "contestTimes" extra; when above zero,
     * checkAndSubmit asks the server for the current count through checkSubmitTimes and refuses to
     * submit offline.
     */
    public int contestTimes;
    public String totalScore;
    /**
     * Set by updateUI from the NewErrorModeChecker result; ExamTypeCheck.isNewErrorMode combines
     * it with examType to stop auto-advance in saveAnswer and to change the bar counters.
     */
    public boolean newErrorMode;
    public boolean isFreeExam;
    public FilterableViewPager viewPager;             // 题目滑动
    public String paperName;
    public IxveLixBar ixveLixBar;          // 顶部计时和练题信息
    public NewExamDoquesTitleView titleView;
    /**
     * Error-question total from the intent; in new error mode the bar shows it as the denominator
     * (except for type 13), and showErrorRemove lowers it by one for each removed question while
     * it is above zero.
     */
    public int exerciseErrorNum;
    /**
     * Sent as "viewtypeIDs" in requestPagedQuestions only when ExamTypeCheck.isViewTypeFilter
     * holds.
     */
    public String viewTypeIds;
    public CurrentQuestionBar currentQuestionBar; //底部功能区域
    /**
     * Chooses the first of the two title strings in updateUI, but only together with new error
     * mode.
     */
    public boolean isExerciseAllError;
    public RelativeLayout questionRoot;
    /**
     * Read from the intent only when examType is 29; it is the request passed to QuestionLoader in
     * updateUI and uploaded by submitPointTest.
     */
    public PointTest pointTest;
    /**
     * Created once by initViewPager and then only refilled with resetData; every place that
     * indexes pages goes through it, so most helpers return null or "" while it is still null.
     */
    public NewExamQuestionPagerAdapter pagerAdapter;
    /**
     * Question id to QuestionArray, rebuilt by showQuestions; it supplies part name, part index
     * and child index for the bar, the answer cards and checkFirstChild.
     */
    public HashMap<String, QuestionArray> questionMap;
    /**
     * Per-parent child counts from QuestionUtils.countChildrenByParent, handed to the adapter
     * through examController.getIndexMap.
     */
    public HashMap<String, Integer> indexMap;
    /**
     * Sum of the parsed question scores; showQuestions adds to it on each call and never resets
     * it, so paged loads keep adding.
     */
    public float scoreSum;
    /**
     * Question id to question bean, built by showQuestions with the current solutionMode flag and
     * read by examController.getQuestion and submitPointTest.
     */
    public HashMap<String, NewExamQuestionBean.PaperShowBean.QuestionsBean> questionBeanMap;
    /**
     * Key for the local history tables, computed by initQuestionTag; clearRecord, saveRecord and
     * loadLocalRecord all address records by it, so any id it depends on must be final before it
     * is recomputed.
     */
    public String questionTag;
    public String recordTitle;
    public String recordSubTitle;
    /**
     * Paper duration in minutes as text; startClock and initViewPager parse it for type 4 to drive
     * the countdown, and a parse failure falls into their catch blocks.
     */
    public String paperTime;
    /**
     * Last filter applied while in solution mode; filterAndJump compares against it so that
     * jumping inside the same filter only moves the page instead of filtering again.
     */
    public String filterText;
    public FrameLayout errorContainer;
    /**
     * Restored session state (answers, leave index, elapsed seconds); it is filled from the saved
     * bundle in onCreate, from restoreAnswers or from loadLocalRecord. showQuestions takes its
     * answer map and initViewPager resumes the timer and page from it.
     */
    public RecordHistoryBean recordHistory;
    /**
     * Replaced by a new ErrorView on every showError call.
     */
    public ErrorView errorView;
    /**
     * Submission progress dialog; doSubmit shows it and dismissProgress closes it on every submit
     * outcome.
     */
    public ProgressDialog progressDialog;
    /**
     * Number of questions that have options, counted in showQuestions; buildResult uses it as the
     * denominator of the right rate.
     */
    public int objectiveCount;
    public ImageView iconView;
    public TextView copyrightView;
    /**
     * Records that the market provider took over finish once, so the next finish call really
     * finishes the activity.
     */
    public boolean marketHandled;
    public LoginPromptDialog loginDialog;
    /**
     * Read once in init from the market provider; finish consults the provider only while this is
     * true.
     */
    public boolean makeEnabled;
    public String courseId;
    /**
     * Page number from the intent, used only by bindViews for browse types 11 and 12 to compute
     * the first index of the window.
     */
    public int pageIndex;
    public String eduSubjectId;   // 考试科目id
    /**
     * Whether a next paper exists; it comes from the "next" extra and is set to true when
     * getNextPaperView returns a page during a practice submit, and the solution card reads it
     * through isNextAllowed.
     */
    public boolean isNext;
    /**
     * Paper key used in server requests, local record queries and the PaperDao counters.
     */
    public String paperViewId;
    public String nextSiteCourseId;
    public String extraValue;
    /**
     * Next paper page returned by getNextPaperView; solutionCardCallback.goNext posts it on the
     * bus for practice papers.
     */
    public ExamPageBean.ExamPage examPage;
    public String quesCode;
    public int leaveIndex; //答题过程中暂时保存离开的位置
    /**
     * Value read from the create response in parseCreateResult; saveUnSubmit and buildResult test
     * it before saving on the server or setting isPaper.
     */
    public String createFlag;
    /**
     * Forced true by new error mode and by the offline and cached-data branch of updateUI, before
     * showQuestions passes it to QuestionUtils.buildQuestionMap.
     */
    public boolean solutionMode;
    /**
     * Set by updateIsPaper to 1 for paper exams and -1 otherwise; it is sent with the continue
     * request and, under the createFlag check, on the result.
     */
    public int isPaper;
    public SubmitConfirmDialog submitDialog;
    public RecommendPopup recommendPopup;
    /**
     * Elapsed time as text, from the intent or the create response; restoreAnswers parses it as
     * the leave time, and buildResult uses it as spend time for type 15 or typeFrom 22.
     */
    public String spendTime;
    public String pointStr;
    /**
     * Launch source from the "typefrom" extra; only buildResult reads it, to choose where the
     * spend time comes from.
     */
    public int typeFrom;
    /**
     * Together with pointStr and questionNum, filled from the SelfExamBean in init and sent by
     * buildCreateParams only for type 1.
     */
    public String questionTypes;
    public String questionNum;
    /**
     * Question-card items, built lazily in the same order as questionIds; initViewPager sets the
     * array to null so it is rebuilt after the list changes.
     */
    public AnswerItemView.AnswerItemQuestionData[] questionItems;
    public String title;
    /**
     * Part list for both answer cards, built once on first request by getQuesParts.
     */
    public QuesPart[] quesParts;
    /**
     * Solution-card items, built the same way as questionItems and cleared at the same point.
     */
    public AnswerItemView.AnswerItemSolutionData[] solutionItems;
    /**
     * Serial id of the last accepted submission, set from the submit response and handed to the
     * solution card.
     */
    public String serialNo;
    /**
     * Raw parsed response; every loader replaces it and then reads only its first element.
     */
    public List<NewExamQuestionBean> paperBeans = new ArrayList<>();
    /**
     * Parser shared by parseCreateResult; submitResult and loadOfflineRecord create their own
     * parser instances.
     */
    public NewExamJsonParser parser = new NewExamJsonParser<>();
    /**
     * Ids counted wrong by buildResult; each call appends, so calling buildResult again adds the
     * same ids a second time.
     */
    public ArrayList<String> wrongIds = new ArrayList<>();
    /**
     * Ids counted right by buildResult, appended on each call in the same way as wrongIds.
     */
    public ArrayList<String> correctIds = new ArrayList<>();
    /**
     * Question beans in page order; paged loads append to it or prepend to it, and buildResult
     * writes the user answers back into these beans.
     */
    public ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean> questionBeans = new ArrayList<>();
    /**
     * Set after a confirmed type 23 submit; while true, checkFirstChild opens the analysis panel
     * on every page change.
     */
    public boolean exitAfterSave = false;
    /**
     * Callbacks of the drop-down menu opened by showMenu.
     */
    public ExamMenuPopup.MenuListener menuListener = new ExamMenuPopup.MenuListener() {
        @Override
        public void onCalculatorClick() {
            new CalculatorDialog().show(getSupportFragmentManager(), "calculatorDialog");
        }

        @Override
        public void onTextSizeChanged(int size) {
            // Choosing the size already in preferences is ignored, which avoids a needless save
            // and broadcast.
            if (size == AppPreferences.getInstance().getTextSize()) {
                return;
            }
            setTextSize(size);
        }
    };
    // 256 答题模式, 257 解析模式
    public int mode = 256;
    /**
     * Ids in display order, taken from the question list by showQuestions; the answer cards index
     * it in parallel with questionItems and solutionItems, and removals from the error book or
     * favorites shrink it.
     */
    public ArrayList<String> questionIds = new ArrayList<>();
    // 用户的答案
    public HashMap<String, UserAnswer> userAnswers = new HashMap<>();
    // 停留时间
    public HashMap<String, Integer> clockUsedMap = new HashMap<>();
    /**
     * Question id to the clock reading saved by removeAnswer; setCurrentQuestion takes the value
     * out and turns it into time spent.
     */
    public HashMap<String, Integer> clockStartMap = new HashMap<>();
    /**
     * Set true by doSubmit before the request and false again on a rejected or failed submit; it
     * blocks a second type 23 submit, decides the exit path in onBackPressed and makes onDestroy
     * post EVENT_SUBMIT_EXAM.
     */
    public boolean submitted = false;
    // 考试类型
    public int examType = -1;
    public String centerId = "";
    public String chapterId = "";
    public String chapterListId = "";
    public String pointId = "";
    public String pushId = "";
    public String serialId = "";
    /**
     * Continue an unfinished session; in updateUI it chooses the local or continue-request path,
     * in init it keeps the bizCode passed in, and it changes how initQuestionTag builds the key.
     */
    public boolean isGoing = false;
    public boolean isFree = false;
    /**
     * Offline launch; it forces solution mode and cached data in updateUI, and makes onBackPressed
     * and initViewPager treat the session as read-only.
     */
    public boolean isOffLine = false;
    /**
     * When true, initViewPager hides the answer-analysis control on the bar.
     */
    public boolean showNoAnswer = false;
    /**
     * Chooses between showing the solution card after a successful submit and leaving the screen;
     * it is also passed to the question card.
     */
    public boolean showDoneReport = true;
    public boolean isErrorOrStorePoint = false;
    public String bizCode = "";
    public String bizId = "";
    /**
     * Value returned by the create request, copied to the result only when it is not empty.
     */
    public String saveBizId = "";
    /**
     * Target page index inside the current window for paged types; the page listener and bindViews
     * set it and initViewPager clamps it to the adapter count.
     */
    public int currentPos = 0;
    /**
     * Absolute question index from the intent, used by bindViews to place the window.
     */
    public int index = 1;
    /**
     * startIndex and endIndex form a 1-based inclusive window of pageSize questions; with pageSize
     * 25 the first window is 1 to 25 and the next is 26 to 50.
     */
    public int startIndex = 1;
    public int endIndex = 25;
    public int pageSize = 25;
    /**
     * atLastPage and atFirstPage are recomputed on every scroll callback and, together with
     * isScrolling, detect a drag past the ends of the list.
     */
    public boolean atLastPage = false;
    public boolean atFirstPage = false;
    public boolean isScrolling = false;
    public boolean showLastPageTip = true; // 是否显示最后一页提示
    public boolean hasNewPage = true;
    /**
     * Loader of the last list request; requestPagedQuestions, requestTagQuestions and
     * requestRecordQuestions reassign it before adding parameters.
     */
    public ExamDataLoader<S> request = null;
    public final int modeOne = 1;
    public final int modeTwo = 2;

    /**
     * Bottom bar actions: remove or unfavorite, ask, collect, comment and push evaluation.
     */
    public CurrentQuestionBar.CurrentQuestionBarCallback currentQuestionBarCallback = new CurrentQuestionBar.CurrentQuestionBarCallback() {

        @Override
        public void onActionClick() {
            // The action button only acts in error-book or favorite-management types and when a
            // current question exists; any other case shows a data error toast.
            NewExamQuestionBean.PaperShowBean.QuestionsBean bean = currentQuestion();
            if (ExamTypeCheck.isErrorBook(examType) && bean != null) {
                showErrorRemove(context, bean);
            } else if (ExamTypeCheck.isFavoriteManage(examType) && bean != null) {
                confirmCancelFav(context, bean);
            } else {
                ToastUtil2.showShort(NewExamIxveLixActivity.this, StringResources.data_error);
            }
        }

        @Override
        public void onAskClick() {
            askQuestion();
        }

        @Override
        public void onCollectClick() {
            toggleFavorite();
        }

        @Override
        public void onComment() {
            // Opening the evaluation screen needs both a network and a current question; the same
            // toast appears when either is missing.
            if (NetworkUtil.isConnected(NewExamIxveLixActivity.this) && currentQuestion() != null) {
                Intent tlEvaluate = new Intent(NewExamIxveLixActivity.this, StudentEvaluateActivity.class);
                tlEvaluate.putExtra("questionID", currentQuestion().getQuestionID());
                startActivity(tlEvaluate);
            } else {
                ToastUtil2.showShort(NewExamIxveLixActivity.this, StringResources.no_net);
            }
        }

        @Override
        public void onPjClick() {
            showPushPopup();
        }
    };

    /**
     * Data source of the question answer card shown in answer mode (256).
     */
    public NewExamQuestionAnswerCardFragment.QuestionAnswerDataSource answerCardCallback = new NewExamQuestionAnswerCardFragment.QuestionAnswerDataSource() {

        @Override
        public AnswerItemView.AnswerItemData getAnswerItemData2(int index) {
            // Status comes from getQuestionItemData, which reads userAnswers on every call, so the
            // card always shows the latest answers.
            return getQuestionItemData(index);
        }

        @Override
        public boolean showPartTitle2() {
            // The card is removed rather than hidden, so the tag lookup in showQuestionAnswerCard
            // returns null next time and a fresh card is added.
            removeFragment(NewExamQuestionAnswerCardFragment.class);
            return true;
        }

        @Override
        public void onQuestionClicked2(int index) {
            // The card is closed before the jump so the chosen page is visible once the
            // transaction runs.
            showPartTitle2();
            viewPager.setCurrentItem(index);
        }

        @Override
        public int getDoneCount() {
            // Both counts come from map sizes; for example 30 ids and 12 stored answers give 12
            // done and 18 undone.
            return userAnswers.size();
        }

        @Override
        public QuesPart[] getParts() {
            return getQuesParts();
        }

        @Override
        public int getUndoCount() {
            return questionIds.size() - userAnswers.size();
        }

        @Override
        public void onSubmit() {
            showPartTitle2();
            // Submit type 1 goes through confirmSubmit, so a warning dialog appears when questions
            // are left unanswered.
            trySubmit(1);
        }
    };

    /**
     * Gives the pager fragments read access to questions and answers and a single place to store
     * answers and time.
     */
    public ExamController examController = new ExamController() {

        @Override
        public HashMap<String, Integer> getIndexMap() {
            return indexMap;
        }

        @Override
        public void setCurrentQuestion(String questionId) {
            // Adds the time since the saved start reading to the running total; for example a
            // start of 100, a clock of 130 and 20 already stored give 50. Without a saved start
            // the whole clock reading counts, and Math.abs keeps the value positive if the clock
            // reads lower than the start.
            int start = clockStartMap.get(questionId) == null ? 0 : clockStartMap.get(questionId);
            clockStartMap.remove(questionId);
            int used = (int) Math.abs(ixveLixBar.getClockNowTime() - start);
            if (used == 0) {   // 防止点的太快, 导致不在 两个map中
                used = 1;
            }
            int usedTime = clockUsedMap.get(questionId) != null ? clockUsedMap.get(questionId) : 0;
            used = used + usedTime;
            // After the floor above, used is at least 1, so the total is always written back.
            if (used > 0) {
                clockUsedMap.put(questionId, used);
            }
        }

        @Override
        public void clearAnswers() {
            if (pagerAdapter != null) {
                // Only the page at the current index is reset; answers on other pages stay.
                pagerAdapter.resetQuestion(currentPageIndex());
            }
        }

        @Override
        public UserAnswer getUserAnswer(String questionId) {
            return userAnswers == null ? null : userAnswers.get(questionId);
        }

        @Override
        public void removeAnswer(String questionId) {
            // Stores the clock reading as the question's start time for setCurrentQuestion;
            // userAnswers is not changed here.
            clockStartMap.put(questionId, (int) ixveLixBar.getClockNowTime());
        }

        @Override
        public NewExamQuestionBean.PaperShowBean.QuestionsBean getQuestion(String questionId) {
            return questionBeanMap == null ? null : questionBeanMap.get(questionId);
        }

        @Override
        public QuestionArray getQuestionArray(String questionId) {
            // Falls back to QuestionUtils.getOrDefaultArray so that ids missing from the map still
            // yield an object.
            return questionMap == null ? null : QuestionUtils.getOrDefaultArray(questionMap, questionId);
        }

        @Override
        public void saveAnswer(UserAnswer answer, boolean isFromView) {
            if (QuestionUtils.isAnswered(answer)) {
                userAnswers.remove(answer.getQuestionId());

            } else {
                userAnswers.put(answer.getQuestionId(), answer);
                // leaveIndex only moves forward, so saveRecord later resumes at the furthest page
                // the user reached.
                if (currentPageIndex() > leaveIndex) {
                    leaveIndex = currentPageIndex();
                }
            }
            // The visible fragment is told about the answer so its solution view can follow it.
            if (null != currentQuestionFragment()) {
                currentQuestionFragment().changeSolutionAnswer(answer);
            }
            //所有错题练习不自动下一页
            if (isFromView && !ExamTypeCheck.isNewErrorMode(examType, newErrorMode)) {
                // goNextPage opens the answer card instead when the current page is the last one.
                goNextPage();
            }
        }

        @Override
        public void setCallback(ZhuGuanCallback callback) {
        }
    };

    /**
     * The adapter reads answers and the current mode (256 or 257) through this object, and reaches
     * examController through getDataSource.
     */
    public ExamSession examSession = new ExamSession() {
        @Override
        public HashMap<String, UserAnswer> getAnswers() {
            return userAnswers;
        }

        @Override
        public int getProgress() {
            // Returns the mode value, so fragments created after switchToSolutionMode see 257.
            return mode;
        }

        @Override
        public ExamController getDataSource() {
            return examController;
        }
    };

    /**
     * Data source and actions of the solution card shown after submit or in browse mode.
     */
    public NewExamSolutionAnswerCardFragment.AnswerCardController solutionCardCallback = new NewExamSolutionAnswerCardFragment.AnswerCardController() {
        @Override
        public AnswerItemView.AnswerItemData getAnswerItemData2(int index) {
            // Status is the stored result of the answer, or 2 for an unanswered question, computed
            // by getSolutionItemData.
            return getSolutionItemData(index);
        }

        @Override
        public boolean showPartTitle2() {
            // Hidden instead of removed, so showSolutionCard shows the same fragment again and
            // isSolutionCardVisible can tell the two states apart.
            hideFragment(NewExamSolutionAnswerCardFragment.class);
            return true;
        }

        @Override
        public void onQuestionClicked2(int index) {
            showPartTitle2();
            pagerAdapter.setCurrentPosition(index);
            // Jumping from the card always uses the ALL_QUES filter, so the index refers to the
            // full list.
            filterAndJump("ALL_QUES", index);
        }

        @Override
        public void goNext() {
            // The event to post depends on the type; practice (21) needs the examPage set during
            // submitResult and posts nothing when it is null, and the screen finishes in every
            // case.
            if (isPractice()) {
                if (examPage != null) {
                    EventBus.getDefault().post(examPage, "EVENT_EXAM_NEXT_ALL_TRUE_PAPER");
                }
            } else if (ExamTypeCheck.isPointExercise(examType)) {
                EventBus.getDefault().post("", "EVENT_EXAM_POINT_NEXT");
            } else {
                EventBus.getDefault().post("", "EVENT_EXAM_NEXT");
            }
            finish();
        }

        @Override
        public int getPaperViewId() {
            return examType;
        }

        @Override
        public NewExamResultBean getReport() {
            // Rebuilds the report on each call, which also repeats the side effects of buildResult
            // on questionBeans, correctIds and wrongIds.
            return buildResult(questionIds, userAnswers, questionBeans);
        }

        @Override
        public QuesPart[] getParts() {
            return getQuesParts();
        }

        @Override
        public String getSerialId() {
            return getSerialNo();
        }

        @Override
        public String getCourseId() {
            return getTotalScore();
        }

        @Override
        public boolean isNextAllowed() {
            return isNext;
        }

        @Override
        public void openAllRecords() {
            showPartTitle2();
            // Shows every question again from the first one.
            filterAndJump("ALL_QUES", 0);
        }

        @Override
        public void openMistakes() {
            showPartTitle2();
            // Filters the pager down to the questions in MIS_QUES, starting at the first.
            filterAndJump("MIS_QUES", 0);
        }

        @Override
        public void exit() {
            finish();
        }

        @Override
        public boolean isBottomBarVisible() {
            return true;
        }
    };

    /**
     * Top bar actions: answer card, back, menu, analysis, submit and rest timer.
     */
    public IxveLixBar.IxveLixBarCallback ixveLixBarCallback = new IxveLixBar.IxveLixBarCallback() {
        @Override
        public void onAnswerCardClick() {
            showAnswerCard();
            //埋点统计
            EventTracker.reportToolClick(UserSession.isFreeUser() ? "" : "", "");
        }

        @Override
        public void onBackClick() {
            onBackPressed();
        }

        @Override
        public void onMoreClick() {
            showMenu(ixveLixBar);
        }

        @Override
        public void onOpenCloseAnalysis() {
            // Passing false toggles the analysis panel of the current page instead of forcing it
            // open.
            toggleAnalysis(false);
            //埋点统计
            EventTracker.reportToolClick(UserSession.isFreeUser() ? "" : "", "");
        }

        @Override
        public void onSubmitClick(boolean showSubmit) {
            // Same submit path as the answer card, with the confirmation dialog.
            trySubmit(1);
            //埋点统计
            EventTracker.reportToolClick(UserSession.isFreeUser() ? "" : "", "");
        }

        @Override
        public void onTimeClockClick() {
            // Opens the rest dialog; the bar clock is resumed when that dialog is dismissed.
            showRest();
            //埋点统计
            EventTracker.reportToolClick(UserSession.isFreeUser() ? "" : "", "");
        }

        @Override
        public void onShowMistakeRecord() {

        }

        @Override
        public void onUpdatePerSecond(long time) {

        }
    };

    /**
     * Chooses how questions are loaded once the new-error-mode check has answered: graduation,
     * point test, continue, type 22, created papers, tag lists, error book, record review and full
     * lists online; cached data offline. It also resets the bars and title for the mode.
     */
    private void updateUI(boolean isNewError) {
        newErrorMode = isNewError;
        Logger.info("NewExamIxveLixActivity", "updateUI" + questionIds);
        bottomView.showView();
        ixveLixBar.setCanClickForBtn(true);
        // Only the combination of new error mode and exerciseAllError shows the first title; every
        // other case shows the second.
        if (ExamTypeCheck.isNewErrorMode(examType, isNewError) && isExerciseAllError) {
            titleView.setTitle(getString(StringResources.new_error_do_question_title_one));
        } else {
            titleView.setTitle(getString(StringResources.new_error_do_question_title_two));
        }
        CurrentQuestionBar bar = currentQuestionBar;
        if (bar != null) {
            bar.setErrorUIStyle(examType, isNewError);
        }
        // Set before any load so showQuestions builds the question map in solution form.
        if (ExamTypeCheck.isNewErrorMode(examType, isNewError)) {
            solutionMode = true;
        }
        // Starting paper-view or tag types anew discards the local history stored under
        // questionTag, so old answers are not restored by loadLocalRecord.
        if ((ExamTypeCheck.isPaperViewType(examType) || ExamTypeCheck.isQuestionTagType(examType)) && !isGoing) {
            clearRecord();
        }
        if (NetworkUtil.isConnected(context)) {
            // Graduation exams either continue from local data or create a new paper and never
            // reach the later type checks.
            if (ExamTypeCheck.isGraduationExam(examType)) {
                if (isGoing) {
                    loadLocalRecord();
                    loadOfflineRecord();
                } else {
                    createPaper(examType);
                }
                return;
            }
            int type = examType;
            // Point test (29) loads through QuestionLoader; on success it replaces questionBeans
            // and shows the list, on error it shows a message without retry.
            if (29 == type) {
                UserSession.setPointTestActive(true);
                new QuestionLoader<>(context, null).requestQuestions(pointTest, new QuestionLoader.QuestionCallback() {
                    @Override
                    public void onError5(String msg) {
                        showError(msg, false);
                    }

                    @Override
                    public void onSuccess(ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean> list) {
                        questionBeans = list;
                        showQuestions(list);
                    }
                });
                return;
            }
            if (isGoing) {
                // Without a serial id the continuation reads local storage; with one it asks the
                // server for the temporary record.
                if (StringUtils.isEmpty(serialId)) {
                    loadLocalRecord();
                    loadOfflineRecord();
                } else {
                    requestContinuePaper();
                }
            } else if (type == 22) {
                loadLocalRecord();
                loadOfflineRecord();
            } else if (ExamTypeCheck.isCreatePaperType(type)) {
                createPaper(examType);
            } else if (ExamTypeCheck.isTagRequestType(examType)) {
                requestTagQuestions(examType);
            } else if (ExamTypeCheck.isPagedListType(examType)) {
                loadErrorStoreData(startIndex, endIndex, 0);
            } else if (!ExamTypeCheck.isFullListType(examType) && !ExamTypeCheck.isFullChapterListType(examType)) {
                if (examType == 15) {
                    requestRecordQuestions();
                }
            } else {
                // Full-list and full-chapter types start with the initial window of startIndex to
                // endIndex.
                requestPagedQuestions(startIndex, endIndex, 0);
            }
        } else {
            int type = examType;
            // Type 7, offline launches and tag types read cached data in solution mode; every
            // other type can read cache only for types 22 and 15 and otherwise shows the
            // no-network error with retry.
            if (type != 7 && !isOffLine && !ExamTypeCheck.isQuestionTagType(type)) {
                int currentType = examType;
                if (currentType == 22) {
                    loadOfflineRecord();
                } else if (currentType == 15) {
                    loadOfflineRecord();
                } else {
                    showError(getResources().getString(StringResources.newexam_no_net_data), true);
                }
            } else {
                solutionMode = true;
                if (isGoing) {
                    loadLocalRecord();
                }
                loadOfflineRecord();
            }
        }
    }

    /**
     * Called through the event bus when the app goes to the background; it saves without leaving
     * the screen.
     */
    @Subscriber(tag = "RUN_IN_BACKGROUND")
    private void runInBackground(boolean inBackground) {
        if (inBackground) {
            saveUnSubmit(false);
        }
    }

    /**
     * Removes the unfinished-record row, addressed by paperViewId for paper-view types or by
     * questionTag for tag types; other types have no such row.
     */
    public final void deleteLocalRecord() {
        if (ExamTypeCheck.isPaperViewType(examType)) {
            NoDoneRecordDao.deleteNoDoneRecords(UserSession.getUserId(), eduSubjectId, paperViewId);
        } else if (ExamTypeCheck.isQuestionTagType(examType)) {
            NoDoneRecordDao.deleteNoDoneRecords(UserSession.getUserId(), eduSubjectId, questionTag);
        }
    }

    /**
     * Stores the raw create response so loadOfflineRecord can rebuild the paper without a network;
     * nothing is written when the json or the subject id is empty, and exceptions are only
     * printed.
     */
    public final void savePaperCache(String eduId, String paperBizId, String json) {
        try {
            if (!TextUtils.isEmpty(json) && !TextUtils.isEmpty(eduId)) {
                Logger.verbose("NewExamIxveLixActivity",
                        "" + eduId + "" + paperBizId
                        + "  paperViewID:" + paperViewId);
                ExamHistoryDao.saveRecordQuestion(UserSession.getUserId(), eduId, paperBizId, paperViewId, pointId, "" + json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for submitting: it requires a user id, allows one submit for type 23, and
     * requires a logged-in session for types 2, 21, 24 and graduation before reaching
     * checkAndSubmit. submitType 1 asks for confirmation and 2 submits directly.
     */
    public final void trySubmit(int submitType) {
        if (StringUtils2.isEmpty(UserSession.getUserId())) {
            showLoginDialog(getString(StringResources.exam_need_login));
            return;
        }
        int type = examType;
        if (type == 23 && submitted) {
            ToastUtil2.showShort(this, StringResources.exam_paper_already_submit);
            return;
        }
        if (type != 2 && type != 21 && type != 24 && !ExamTypeCheck.isGraduationExam(type)) {
            checkAndSubmit(submitType);
        } else if (!UserSession.isLogin()) {
            // The login page is reached through the router; when the provider is missing, only a
            // parameter error toast appears.
            Object provider = ProviderFinder.find("/accmobile/LoginActivityProvider");
            if (provider instanceof ILoginProvider) {
                ((ILoginProvider) provider).openLoginPage(this);
            } else {
                ToastUtil2.showShort(context, StringResources.param_error);
            }
        } else {
            checkAndSubmit(submitType);
        }
    }

    /**
     * Stops the timer, switches to mode 257 and updates the bar and the sign icon; the pager
     * fragments read the mode through examSession.getProgress.
     */
    public final void switchToSolutionMode() {
        ixveLixBar.stopTimer();
        mode = 257;
        ixveLixBar.setIxveLixMode(false);
        NewExamDoQuesUtils.setSignImage(examType, iconView);
    }

    /**
     * Applies a pager filter and then moves to the given position; a null or empty filter does
     * nothing. Repeating the filter already stored in filterText only moves the page.
     */
    public final void filterAndJump(String filter, int position) {
        if (filter == null) {
            return;
        }
        if (!StringUtils.isEmpty(filterText) && filter.equals(filterText)) {
            if (position != currentPageIndex()) {
                viewPager.setCurrentItem(position);
            }
            return;
        }
        if (!TextUtils.isEmpty(filter)) {
            if (mode == 257) {
                // Only solution mode remembers the filter, so in answer mode every call filters
                // again.
                filterText = filter;
            }
            viewPager.setFilterText(filter, new Filter.FilterListener() {
                @Override
                public void onFilterComplete(int count) {
                    // When the target equals the current index, setCurrentItem fires no
                    // page-selected callback, so onPageChanged is called directly to refresh the
                    // bar for the filtered list.
                    if (position == currentPageIndex()) {
                        onPageChanged(position);
                    }
                    viewPager.setCurrentItem(position);
                }
            });
        }
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * The parts are built on first use from questionMap and questionBeanMap, so calling this
     * before showQuestions has built those maps gives a result built from empty data.
     */
    public final QuesPart[] getQuesParts() {
        if (quesParts == null) {
            quesParts = QuestionUtils.buildSortedParts(questionMap, questionBeanMap);
        }
        return quesParts;
    }

    public void setTotalScore(String score) {
        totalScore = score;
    }

    /**
     * Status 1 marks an answered question and 0 an unanswered one; index must be below
     * questionIds.size(), because both the array and questionIds are indexed by it.
     */
    public final AnswerItemView.AnswerItemQuestionData getQuestionItemData(int index) {
        if (questionItems == null) {
            initQuestionItems();
        }
        UserAnswer answer = userAnswers.get(questionIds.get(index));
        if (answer != null && !StringUtils.isEmpty(answer.getUserAnswer())) {
            questionItems[index].setAnswerStatus(1);
        } else {
            questionItems[index].setAnswerStatus(0);
        }
        return questionItems[index];
    }

    /**
     * true always opens the panel, as after a type 23 submit; false toggles it from the top bar.
     */
    public final void toggleAnalysis(boolean show) {
        NewExamQuestionFragment fragment = currentQuestionFragment();
        if (fragment != null) {
            if (show) {
                fragment.showSolutionPanel();
            } else {
                fragment.toggleSolutionPanel();
            }
        }
    }

    /**
     * Answered questions take their status from getUswerAnswerResult, and unanswered ones get 2.
     */
    public final AnswerItemView.AnswerItemSolutionData getSolutionItemData(int index) {
        if (solutionItems == null) {
            initSolutionItems();
        }
        UserAnswer answer = userAnswers.get(questionIds.get(index));
        if (answer != null && !StringUtils.isEmpty(answer.getUserAnswer())) {
            solutionItems[index].setStatus(answer.getUswerAnswerResult());
        } else {
            solutionItems[index].setStatus(2);
        }
        return solutionItems[index];
    }

    /**
     * Adds the question card only when none is attached under its tag; when the activity is
     * already finishing nothing is committed, and commitAllowingStateLoss avoids the exception a
     * commit after onSaveInstanceState would raise.
     */
    public final void showQuestionAnswerCard() {
        if (getSupportFragmentManager().findFragmentByTag(NewExamQuestionAnswerCardFragment.class.getSimpleName())
                == null) {
            NewExamQuestionAnswerCardFragment fragment = NewExamQuestionAnswerCardFragment.newInstance(showDoneReport);
            answerCardCallback.attachTo(fragment);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(AnimResources.in_from_right, AnimResources.out_to_right);
            transaction.add(ViewIdRes.question_root, fragment, NewExamQuestionAnswerCardFragment.class.getSimpleName());
            if (isFinishing()) {
                return;
            }
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Asks the server for the temporary record of serialId and passes its "result" to
     * parseCreateResult with restoreAnswers set, so earlier answers become userAnswers and
     * recordHistory.
     */
    public void requestContinuePaper() {
        updateIsPaper();
        QuestionApi.getInstance().createTempRecord(serialId, isPaper, new Observer2<String>() {
            @Override
            public void onError(Throwable e) {
                showError(e.getMessage(), true);
            }

            @Override
            public void onNext(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    // Any response that is not success, or cannot be parsed, shows an error with
                    // retry.
                    boolean success = object.optBoolean("success");
                    String errorMsg = object.optString("errorMsg");
                    if (success) {
                        String result = object.optString("result");
                        parseCreateResult(result, true);
                    } else {
                        showError(errorMsg, true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showError(e.getMessage(), true);
                }
            }
        });
    }

    /**
     * Leaving through the confirm button finishes without saving or submitting; the other button
     * only closes the dialog.
     */
    public final void showExitNotSubmitDialog() {
        getString(StringResources.exam_exit_now);
        String confirmText = getString(StringResources.dialog_default_confim);
        CommonDialog dialog = new CommonDialog(context);
        dialog.show();
        dialog.setTitle(StringResources.dialog_default_title);
        dialog.showTitle();
        dialog.setContent(getString(StringResources.exam_exit_not_submit));
        dialog.getHolder().leftButton.setText(confirmText);
        dialog.getHolder().rightButton.setText(StringResources.cancel);
        dialog.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The fragment at the current index, or null while no adapter exists.
     */
    public final NewExamQuestionFragment currentQuestionFragment() {
        NewExamQuestionPagerAdapter adapter = pagerAdapter;
        if (adapter == null) {
            return null;
        }
        return (NewExamQuestionFragment) adapter.getFragment(currentPageIndex());
    }

    /**
     * After confirmation and with a logged-in user, asks FavoriteController.cancelFavorite to
     * remove the question; on success it refreshes the list pages through the bus, drops the id,
     * rebuilds the pager and shows the empty error when nothing is left.
     */
    public final void showErrorRemove(Context context, NewExamQuestionBean.PaperShowBean.QuestionsBean question) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.show();
        dialog.setContent(getString(StringResources.exam_remove_wrong_question_ask));
        dialog.getHolder().rightButton.setText(StringResources.dialog_default_confim);
        dialog.getHolder().leftButton.setText(StringResources.cancel);
        dialog.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserSession.isLogin()) {
                    LoadingDialog.show(NewExamIxveLixActivity.this);
                    if (FavoriteController.cancelFavorite(NewExamIxveLixActivity.this, question.getQuestionID(),
                            eduSubjectId)) {
                        EventBus.getDefault().post("", "EVENT_ERROR_FAV_REFRESH_DATA");
                        currentQuestionBar.setTvActionVisibility(false);
                        questionIds.remove(question.getQuestionID());
                        if (ExamTypeCheck.isNewErrorMode(examType, newErrorMode) && exerciseErrorNum > 0) {
                            exerciseErrorNum--;
                        }
                        // initViewPager clears the cached card items, so the answer cards rebuild
                        // from the shortened questionIds.
                        initViewPager(questionIds);
                        if (questionIds.size() == 0) {
                            showError(getResources().getString(StringResources.newexam_no_data_for_create_ques), false);
                        }
                    }
                } else {
                    ToastUtil2.showShort(NewExamIxveLixActivity.this, StringResources.newexam_net_delete_error);
                }
                dialog.cancel();
            }
        });
    }

    /**
     * The bean shown on the current page, or null while no adapter exists.
     */
    public final NewExamQuestionBean.PaperShowBean.QuestionsBean currentQuestion() {
        NewExamQuestionPagerAdapter adapter = pagerAdapter;
        if (adapter != null && adapter.getCount() >= currentPageIndex()) {
            return pagerAdapter.getQuestionBean(currentPageIndex());
        }
        return null;
    }

    /**
     * Replaces the question area with an error view; bar buttons are disabled and retry runs
     * loadData, which repeats the whole updateUI routing.
     */
    public void showError(String msg, boolean showRetry) {
        ixveLixBar.setCanClickForBtn(false);
        bottomView.hideView();
        ErrorView defaultErrorView = errorView = new ErrorView(this);
        errorContainer.addView(defaultErrorView.get_view());
        errorContainer.setVisibility(View.VISIBLE);
        errorView.showView();
        errorView.setMessage(msg == null ? getResources().getString(StringResources.requestDefeat) : msg);
        errorView.setRetryVisible(showRetry);
        errorView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
    }

    /**
     * Id of the current page, or an empty string while no adapter exists.
     */
    public final String currentQuestionId() {
        NewExamQuestionPagerAdapter adapter = pagerAdapter;
        if (adapter != null && adapter.getCount() >= currentPageIndex()) {
            return pagerAdapter.getQuestionId(currentPageIndex());
        }
        return "";
    }

    /**
     * Offers submit, stop and continue; stop saves the unfinished session through
     * saveUnSubmit(true), which also finishes the screen.
     */
    public final void showExitDialog() {
        (submitDialog = new SubmitConfirmDialog(this)).setTitle(StringResources.setting_download_dialog_title);
        submitDialog.setMessage(getString(StringResources.exam_start_now));
        submitDialog.setSubmitButton(getString(StringResources.exam_submit), new SubmitConfirmDialog.SubmitListener() {
            @Override
            public void onSubmitClick() {
                // Submit type 2 skips confirmSubmit, because leaving already asked the user.
                trySubmit(2);
                submitDialog.dismiss();
            }
        });
        submitDialog.setStopButton(getString(StringResources.exam_stop), new SubmitConfirmDialog.StopListener() {
            @Override
            public void onStopClick() {
                submitDialog.dismiss();
                saveUnSubmit(true);
            }
        });
        submitDialog.setContinueButton(getString(StringResources.exam_continue), new SubmitConfirmDialog.ContinueListener() {
            @Override
            public void onContinueClick() {
                submitDialog.dismiss();
            }
        });
        submitDialog.show();
    }

    /**
     * Fills questionBeans from the in-memory error book list; start and end are only passed on,
     * and an empty list shows the error and undoes the page move given by fromType.
     */
    public final void loadErrorStoreData(int start, int end, int fromType) {
        List<NewExamQuestionBean.PaperShowBean.QuestionsBean> list = ErrorBookManager.getInstance().getQuestions();
        ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean> beans = questionBeans;
        if (beans == null) {
            questionBeans = new ArrayList<>();
        } else {
            beans.clear();
        }
        if (!ListUtil.isEmpty(list)) {
            questionBeans.addAll(list);
        }
        if (ListUtil.isEmpty(questionBeans)) {
            showError(getResources().getString(StringResources.newexam_no_data_for_create_ques), false);
            rollbackPage(fromType);
        } else {
            Logger.info("NewExamIxveLixActivity", "handleData_source_getErrorAndStoreData");
            showQuestions(questionBeans);
        }
    }

    /**
     * Modal pause dialog that shows the total and the remaining count; for example 40 pages and 15
     * answers show 40 and 25, and Math.max keeps the remainder at 0 when more answers than pages
     * exist.
     */
    public final void showRest() {
        CommonDialog restDialog = new CommonDialog(context);
        restDialog.setCanceledOnTouchOutside(false);
        restDialog.setCancelable(false);
        restDialog.show();
        restDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ixveLixBar.onResumeTime();
            }
        });
        restDialog.setTitle(StringResources.exam_rest_now);
        restDialog.showTitle();
        NewExamQuestionPagerAdapter adapter = pagerAdapter;
        int count;
        if (adapter != null) {
            count = adapter.getCount();
        } else {
            count = 0;
        }
        HashMap<String, UserAnswer> map = userAnswers;
        int doneCount = map == null ? 0 : map.size();
        restDialog.setContent(String.format(getString(StringResources.smart_exam_total_complete), Integer.valueOf(count),
                Integer.valueOf(Math.max(0, count - doneCount))));
        restDialog.getHolder().leftButton.setText(StringResources.exam_continue);
        restDialog.getHolder().rightButton.setVisibility(View.GONE);
        // The button also resumes the clock directly; dismiss is wrapped because the dialog may
        // already be detached.
        restDialog.setLeftClickListener(view -> {
            ixveLixBar.onResumeTime();
            try {
                restDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Loads one window of a paged list and merges it into questionBeans; fromType says which way
     * the window moved (0 initial, 1 forward, 2 backward) so that a failure can undo the move
     * through rollbackPage.
     */
    public void requestPagedQuestions(int start, int end, int fromType) {
        LogUtil.info("NewExamIxveLixActivity", "==startIndex=>" + start + "=endIndex==>" + end + "=fromType=>" + fromType);
        BaseType api = NewExamDoQuesUtils.toExamType(examType);
        (request = new ExamDataLoader<>(api, new DataCallBack<S>() {
            @Override
            public void buildDataCallBack(DataResult<S> result) {
                if (result != null && result.getSuccess()) {
                    paperBeans = (List<NewExamQuestionBean>) result.getData();
                    List<NewExamQuestionBean> beans = paperBeans;
                    // Course id, paper name, biz id and biz code are taken from the first paper
                    // only when it has at least one question, and empty values keep the old ones.
                    if (beans != null && beans.size() > 0 && paperBeans.get(0) != null
                            && paperBeans.get(0).getPaperShow() != null
                            && paperBeans.get(0).getPaperShow().getQuestions() != null
                            && paperBeans.get(0).getPaperShow().getQuestions().size() > 0) {
                        if (!StringUtils2.isEmpty(paperBeans.get(0).getPaperShow().getCourseID())) {
                            courseId = paperBeans.get(0).getPaperShow().getCourseID();
                        }
                        if (!TextUtils.isEmpty(paperBeans.get(0).getPaperShow().getPaperName())) {
                            paperName = paperBeans.get(0).getPaperShow().getPaperName();
                        }
                        if (!TextUtils.isEmpty(paperBeans.get(0).getPaperShow().getBizID())) {
                            bizId = paperBeans.get(0).getPaperShow().getBizID();
                        }
                        if (!TextUtils.isEmpty(paperBeans.get(0).getPaperShow().getBizCode())) {
                            bizCode = paperBeans.get(0).getPaperShow().getBizCode();
                        }
                        // Re-enables the last-page load that the page listener disabled before
                        // requesting this window.
                        showLastPageTip = true;
                        hasNewPage = true;
                        // A backward load inserts at the front so the list order matches the index
                        // order.
                        if (atFirstPage) {
                            questionBeans.addAll(0, paperBeans.get(0).getPaperShow().getQuestions());
                        } else {
                            questionBeans.addAll(paperBeans.get(0).getPaperShow().getQuestions());
                        }
                        if (paperBeans.get(0).getPaperShow().getQuestions() == null
                                || paperBeans.get(0).getPaperShow().getQuestions().size() == 0) {
                            rollbackPage(fromType);
                        }
                        ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean> list = questionBeans;
                        if (list != null && list.size() != 0) {
                            showQuestions(questionBeans);
                        } else {
                            showError(getResources().getString(StringResources.newexam_no_data_for_create_ques), false);
                            rollbackPage(fromType);
                        }
                    } else {
                        // An empty window after earlier pages means the end was reached, so only a
                        // toast appears; with nothing loaded at all the empty error is shown.
                        ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean> list = questionBeans;
                        if (list != null && list.size() > 0) {
                            ToastUtil2.showWithDuration(context, StringResources.no_more, Toast.LENGTH_SHORT);
                            rollbackPage(fromType);
                        } else {
                            showError(getResources().getString(StringResources.newexam_no_data_for_create_ques), false);
                            rollbackPage(fromType);
                        }
                    }
                    return;
                }
                // A failed request undoes the window move before showing the retry error, so a
                // retry asks for the same window again.
                rollbackPage(fromType);
                showError(getResources().getString(StringResources.newexam_request_defeat), true);
            }
        })).getApi().getMap().clear();
        request.getApi().addParam("", bizCode);
        // Paged list types send no chapter id; point id is sent only when the launch is not from
        // an error or store point and the type is not a full-chapter list.
        if (!ExamTypeCheck.isPagedListType(examType)) {
            request.getApi().addParam("chapterID", chapterId);
            if (!isErrorOrStorePoint && !ExamTypeCheck.isFullChapterListType(examType)) {
                request.getApi().addParam("pointID", pointId);
            }
        }
        request.getApi().addParam("", eduSubjectId);
        request.getApi().addParam("courseID", courseId);
        request.getApi().addParam("typeID", "1");
        // Full lists ask for everything, so the window bounds are sent only for the other types.
        if (!ExamTypeCheck.isFullListType(examType) && !ExamTypeCheck.isFullChapterListType(examType)) {
            request.getApi().addParam("startIndex", String.valueOf(start));
            request.getApi().addParam("endIndex", String.valueOf(end));
        }
        if (ExamTypeCheck.isViewTypeFilter(examType, newErrorMode)) {
            request.getApi().addParam("viewtypeIDs", viewTypeIds);
        }
        request.load();
    }

    /**
     * After confirmation and with a logged-in user, removes the favorite; for a child question
     * (parent id not empty and not "0") every sibling with the same parent leaves questionIds,
     * otherwise only this id does.
     */
    public final void confirmCancelFav(Context context, NewExamQuestionBean.PaperShowBean.QuestionsBean question) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.show();
        dialog.setContent(getString(StringResources.exam_faovrite_cancel_ask));
        dialog.getHolder().rightButton.setText(StringResources.dialog_default_confim);
        dialog.getHolder().leftButton.setText(StringResources.cancel);
        dialog.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserSession.isLogin()) {
                    if (FavoriteController.collectIfNetwork(NewExamIxveLixActivity.this, true, question.getQuestionID(),
                            question.getParentID(), eduSubjectId, chapterId, pointId)) {
                        EventBus.getDefault().post("", "EVENT_ERROR_FAV_REFRESH_DATA");
                        currentQuestionBar.setTvActionVisibility(false);
                        if (!StringUtils2.isEmpty(question.getParentID()) && !"0".equals(question.getParentID())) {
                            for (int i = 0; i < questionBeans.size(); i++) {
                                if (question.getParentID().equals(questionBeans.get(i).getParentID())) {
                                    questionIds.remove(questionBeans.get(i).getQuestionID());
                                }
                            }
                        } else {
                            questionIds.remove(question.getQuestionID());
                        }
                        // The pager is rebuilt from the shortened id list, and an empty list shows
                        // the empty error instead.
                        initViewPager(questionIds);
                        if (questionIds.size() == 0) {
                            showError(getResources().getString(StringResources.newexam_no_data_for_create_ques), false);
                        }
                    }
                } else {
                    ToastUtil2.showShort(NewExamIxveLixActivity.this, StringResources.newexam_net_cancel_fav);
                }
                dialog.cancel();
            }
        });
    }

    /**
     * Loads a tag-based question list in one request and replaces questionBeans with it instead of
     * merging.
     */
    public void requestTagQuestions(int type) {
        BaseType api = NewExamDoQuesUtils.toExamType(type);
        (request = new ExamDataLoader<>(api, new DataCallBack<S>() {
            @Override
            public void buildDataCallBack(DataResult<S> result) {
                // This callback reads the result without a null check, unlike
                // requestPagedQuestions.
                if (!result.getSuccess()) {
                    showError(getResources().getString(StringResources.newexam_request_defeat), true);
                    return;
                }
                paperBeans = (List<NewExamQuestionBean>) result.getData();
                List<NewExamQuestionBean> beans = paperBeans;
                if (beans != null && beans.size() > 0 && paperBeans.get(0) != null
                        && paperBeans.get(0).getPaperShow() != null) {
                    // paperTime is taken even when the paper has no questions.
                    paperTime = paperBeans.get(0).getPaperShow().getPaperTime();
                }
                List<NewExamQuestionBean> loadedBeans = paperBeans;
                if (loadedBeans != null && loadedBeans.size() > 0 && paperBeans.get(0) != null
                        && paperBeans.get(0).getPaperShow() != null
                        && paperBeans.get(0).getPaperShow().getQuestions() != null
                        && paperBeans.get(0).getPaperShow().getQuestions().size() > 0) {
                    if (!StringUtils2.isEmpty(paperBeans.get(0).getPaperShow().getCourseID())) {
                        courseId = paperBeans.get(0).getPaperShow().getCourseID();
                    }
                    bizCode = paperBeans.get(0).getPaperShow().getBizCode();
                    bizId = paperBeans.get(0).getPaperShow().getBizID();
                    paperName = paperBeans.get(0).getPaperShow().getPaperName();
                    questionBeans = (ArrayList) paperBeans.get(0).getPaperShow().getQuestions();
                    ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean> list = questionBeans;
                    if (list != null && list.size() != 0) {
                        showQuestions(questionBeans);
                    } else {
                        showError(getResources().getString(StringResources.newexam_no_data_for_create_ques), false);
                    }
                } else {
                    showError(getResources().getString(StringResources.newexam_no_data_for_create_ques), false);
                }
            }
        })).getApi().getMap().clear();
        request.getApi().addParam("", bizCode);
        request.getApi().addParam("courseID", courseId);
        request.getApi().addParam("", eduSubjectId);
        request.getApi().addParam("typeID", "1");
        if (!UserSession.isMember()) {
            request.getApi().addParam("", "1");
        }
        // Tag types send the key built by NewExamDoQuesUtils.joinKey from type, biz code and
        // subject; others send the stored questionTag.
        if (ExamTypeCheck.isQuestionTagType(type)) {
            request.getApi().addParam("questionTag", NewExamDoQuesUtils.joinKey(type, bizCode, eduSubjectId));
        } else {
            request.getApi().addParam("questionTag", questionTag);
        }
        request.load();
    }

    /**
     * Shows the solution card, reusing a hidden instance when one is attached, and commits nothing
     * when the activity is finishing.
     */
    public final void showSolutionCard() {
        NewExamSolutionAnswerCardFragment fragment = (NewExamSolutionAnswerCardFragment) getSupportFragmentManager()
                .findFragmentByTag(NewExamSolutionAnswerCardFragment.class.getSimpleName());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            NewExamSolutionAnswerCardFragment newFragment = new NewExamSolutionAnswerCardFragment<>();
            solutionCardCallback.attachTo(newFragment);
            transaction.setCustomAnimations(AnimResources.in_from_right, AnimResources.out_to_right);
            transaction.add(ViewIdRes.question_root, newFragment, NewExamSolutionAnswerCardFragment.class.getSimpleName());
        } else {
            transaction.setCustomAnimations(AnimResources.in_from_right, AnimResources.out_to_right);
            transaction.show(fragment);
        }
        if (isFinishing()) {
            return;
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 1 for paper exams, -1 for all other types.
     */
    public final void updateIsPaper() {
        if (ExamTypeCheck.isPaperExam(examType)) {
            isPaper = 1;
        } else {
            isPaper = -1;
        }
    }

    /**
     * When every bean has an answer and the type is not 23 the result is submitted directly; for
     * example 20 beans and 20 answers skip the dialog. Otherwise a dialog warns (with different
     * text for type 23) before submitting.
     */
    public final void confirmSubmit() {
        if (userAnswers.size() == questionBeans.size() && examType != 23) {
            doSubmit();
            return;
        }
        CommonDialog dialog = new CommonDialog(context);
        if (examType == 23) {
            dialog.show();
            dialog.setTitle(StringResources.dialog_default_title);
            dialog.showTitle();
            dialog.setContent(getString(StringResources.exam_notify_hint));
        } else {
            dialog.show();
            dialog.setTitle(StringResources.dialog_default_title);
            dialog.showTitle();
            dialog.setContent(getString(StringResources.exam_has_no_done_question));
        }
        dialog.getHolder().leftButton.setText(StringResources.cancel);
        dialog.getHolder().rightButton.setText(StringResources.dialog_default_confim);
        dialog.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialog commonDialog = dialog;
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }
        });
        dialog.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a type 23 submit the analysis panel is opened at once, and exitAfterSave
                // keeps it open on the following pages.
                doSubmit();
                if (examType == 23) {
                    exitAfterSave = true;
                    toggleAnalysis(true);
                }
                CommonDialog commonDialog = dialog;
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }
        });
    }

    /**
     * Form fields of the create-paper request: common ids, a signature, the time and version, plus
     * type-specific fields (pushID for 23, paperViewID and centerID for center and graduation
     * papers, paperViewID for 24, self-made settings for 1).
     */
    public HashMap<String, String> buildCreateParams(int type) {
        HashMap<String, String> map = new HashMap<>();
        String time = DateUtil.format(new Date());
        String version = AppUtil.getVersionName(BaseApplication.appContext);
        String userId = UserSession.getUserId();
        String ltime = AppPreferences.getInstance().getLtime();
        String keyToken = AppPreferences.getInstance().getKeyToken();
        String property = ConfigManager.getInstance().getProperties().getProperty("PERSONAL_KEY3");
        // The signature is an MD5 digest over the user id, ids, version, time, session token and a
        // configured key; time and version are computed once so the signed values equal the ones
        // sent below.
        String pkey = Md5.encode(userId + bizCode + courseId + version + "1" + time + keyToken + property);
        map.put("", bizCode);
        map.put("chapterID", chapterId);
        map.put("chapterListID", chapterListId);
        // An empty point id is left out of the form instead of being sent.
        if (!StringUtils2.isEmpty(pointId)) {
            map.put("pointID", pointId);
        }
        if (type == 23) {
            map.put("pushID", pushId);
        }
        if (ExamTypeCheck.isCenterPaper(type)) {
            map.put("paperViewID", paperViewId);
            map.put("centerID", centerId);
        }
        if (type == 24) {
            map.put("paperViewID", paperViewId);
        }
        if (type == 1) {
            map.put("pointList", pointStr);
            map.put("quesViewTypeList", questionTypes);
            map.put("num", questionNum);
        }
        if (ExamTypeCheck.isGraduationExam(type)) {
            map.put("paperViewID", paperViewId);
            map.put("centerID", centerId);
        }
        map.put("courseID", courseId);
        map.put("", eduSubjectId);
        map.put("ltime", ltime);
        map.put("pkey", pkey);
        map.put("platformSource", "1");
        map.put("time", time);
        map.put("title", title);
        map.put("userID", userId);
        map.put("version", version);
        if (ExamTypeCheck.isQuestionTagType(type)) {
            map.put("questionTag", NewExamDoQuesUtils.joinKey(type, bizCode, eduSubjectId));
        } else {
            map.put("questionTag", questionTag);
        }
        return map;
    }

    /**
     * True only while the solution card is attached and visible, not merely added.
     */
    public final boolean isSolutionCardVisible() {
        Fragment fragment = (NewExamSolutionAnswerCardFragment) getSupportFragmentManager()
                .findFragmentByTag(NewExamSolutionAnswerCardFragment.class.getSimpleName());
        return fragment != null && fragment.isVisible();
    }

    /**
     * Connects the top and bottom bars to the callbacks above.
     */
    @Override
    public void registerListeners() {
        ixveLixBar.setIxveLixBarCallback(ixveLixBarCallback);
        currentQuestionBar.setCurrentQuestionBarCallback(currentQuestionBarCallback);
    }

    /**
     * Posts the create request to the URL built from the courseapi and CREATE properties; the form
     * is produced by buildCreateParams when the request asks for it, and the response goes to
     * parseCreateResult without restoring answers.
     */
    public void createPaper(int type) {
        String url = ConfigManager.getInstance().getProperties().getProperty("courseapi")
                + ConfigManager.getInstance().getProperties().getProperty("CREATE");
        JsonPostRequest postRequest = new JsonPostRequest(url) {
            @Override
            public Map<String, String> getPostParams() {
                return buildCreateParams(type);
            }
        };
        BaseApplication.getInstance().addRequestWithObserver(postRequest, new ResponseCallback() {
            @Override
            public void onSuccess(String json) {
                parseCreateResult(json, false);
            }

            @Override
            public void onError(Throwable e) {
                showError(getResources().getString(StringResources.newexam_request_defeat), true);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription is handed to onRequest.
                onRequest(disposable);
            }
        });
    }

    /**
     * Type 4 shows the start dialog with the paper length, which starts the countdown on confirm;
     * when paperTime cannot be parsed the exception is printed and no timer starts. Other types
     * start the elapsed timer at once.
     */
    public final void startClock() {
        if (examType == 4) {
            try {
                showStartDialog(Integer.parseInt(paperTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ixveLixBar.startTimer();
        }
    }

    /**
     * Tag types that continue without a point id use the tag key; all other cases build the record
     * key from type, biz code, biz id, subject, paper and point, so the key changes whenever bizId
     * changes.
     */
    public final void initQuestionTag() {
        if (ExamTypeCheck.isQuestionTagType(examType) && StringUtils.isEmpty(pointId) && isGoing) {
            questionTag = NewExamDoQuesUtils.joinKey(examType, bizCode, eduSubjectId);
        } else {
            questionTag = NewExamDoQuesUtils.buildRecordKey(examType, bizCode, bizId, eduSubjectId, paperViewId, pointId);
        }
    }

    /**
     * Adds the answered count to the stored exercise total for the task counter, then uploads the
     * result online or stores it offline. For example a stored "12" with 5 right and 3 wrong sends
     * 20.
     */
    public final void submitResult(NewExamResultBean resultBean) {
        if (resultBean != null) {
            try {
                int doneNum = resultBean.getCorrectNum() + resultBean.getErrorNum();
                if (UserSession.isLogin()) {
                    boolean freeUser = UserSession.isFreeUser();
                    int free = 1;
                    if (freeUser) {
                        TaskDoExerciseNumBean numBean = TaskDoExerciseDao.queryTaskDoExerciseNum(UserSession.getUserId(), "");
                        if (numBean != null) {
                            // A stored count is added only when its free flag matches the user's
                            // free state; a missing row sends just this session's count.
                            if ("1".equals(numBean.getIsFree())) {
                                String doExerciseNum = numBean.getDoExerciseNum();
                                if (!TextUtils.isEmpty(doExerciseNum)) {
                                    int parseInt;
                                    try {
                                        parseInt = Integer.parseInt(doExerciseNum);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        parseInt = 0;
                                    }
                                    int count = parseInt + doneNum;
                                    // The first argument is 1 for free users and 0 otherwise.
                                    saveTaskCount(!UserSession.isFreeUser() ? 0 : free, 2, "", count);
                                }
                            }
                        } else {
                            saveTaskCount(!UserSession.isFreeUser() ? 0 : free, 2, "", doneNum);
                        }
                    } else {
                        TaskDoExerciseNumBean numBean = TaskDoExerciseDao.queryTaskDoExerciseNum(UserSession.getUserId(), "");
                        if (numBean != null) {
                            if ("0".equals(numBean.getIsFree())) {
                                String doExerciseNum = numBean.getDoExerciseNum();
                                if (!TextUtils.isEmpty(doExerciseNum)) {
                                    int parseInt;
                                    try {
                                        parseInt = Integer.parseInt(doExerciseNum);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        parseInt = 0;
                                    }
                                    int count = parseInt + doneNum;
                                    saveTaskCount(!UserSession.isFreeUser() ? 0 : free, 2, "", count);
                                }
                            }
                        } else {
                            saveTaskCount(!UserSession.isFreeUser() ? 0 : free, 2, "", doneNum);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (NetworkUtil.isConnected(this)) {
            // Practice papers look up the next paper at the same time as the submit, so isNext and
            // examPage are set for the solution card's next button.
            if (isPractice() && !TextUtils.isEmpty(nextSiteCourseId)) {
                QuestionApi.getInstance().getNextPaperView(eduSubjectId, centerId, nextSiteCourseId, paperViewId, new Observer<String>() {
                    @Override
                    public void onNext(String json) {
                        if (!TextUtils.isEmpty(json)) {
                            try {
                                BaseBean bean = JsonHelper.getInstance().fromJson(ExamPageBean.class, json);
                                if (bean != null && bean.getResult() != null) {
                                    isNext = true;
                                    examPage = (ExamPageBean.ExamPage) bean.getResult();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error("PaperLessAndPracticalActivity", "" + e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        onRequest(disposable);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
            QuestionApi.getInstance().submitPaper(resultBean, new ResponseCallback() {
                @Override
                public void onSuccess(String json) {
                    List list = new NewExamJsonParser<>().parseCommonResult(json);
                    // Code "0" shows the server message and allows another submit; code "1" is
                    // success; any other answer shows a failure toast and also allows another
                    // submit.
                    if (list != null && list.size() > 0 && list.get(0) != null
                            && "0".equals(((CommonBean) list.get(0)).getCode())) {
                        ToastUtil2.showText(NewExamIxveLixActivity.this, ((CommonBean) list.get(0)).getMsg());
                        submitted = false;
                    } else if (list != null && list.size() > 0 && list.get(0) != null
                            && "1".equals(((CommonBean) list.get(0)).getCode())) {
                        // For type 23 a success toast is shown and the method returns at once,
                        // staying in the current mode.
                        if (examType == 23) {
                            ToastUtil2.showShort(NewExamIxveLixActivity.this, StringResources.exam_mind_push_submit_success);
                            dismissProgress();
                            return;
                        }
                        // Paper exams raise the local done counter by one and store state "2" for
                        // the paper.
                        if (ExamTypeCheck.isPaperExam(examType)) {
                            int submitCount = PaperDao.getDoneTimes(paperViewId);
                            PaperDao.updateDoneTimes(paperViewId, submitCount + 1);
                            PaperDao.saveQuestionState(UserSession.getUserId(), paperViewId, "2");
                        }
                        setSerialNo(((CommonBean) list.get(0)).getSerialID());
                        setTotalScore(((CommonBean) list.get(0)).getTotalScore());
                        // With the report enabled the screen switches to the solution card;
                        // otherwise graduation exams open their result screen, other types show a
                        // toast, and the activity finishes.
                        if (showDoneReport) {
                            showSolutionCard();
                            switchToSolutionMode();
                        } else {
                            if (ExamTypeCheck.isGraduationExam(examType)) {
                                GraduationResultActivity.launch(context,
                                        String.valueOf(resultBean.getTotalNum()), resultBean.getToDoNum(),
                                        String.valueOf(resultBean.getCorrectNum()), resultBean.getRightRate(),
                                        ((CommonBean) list.get(0)).getTotalScore(),
                                        eduSubjectId,
                                        extraValue);
                            } else {
                                ToastUtil2.showNotice(NewExamIxveLixActivity.this, StringResources.exam_paper_submit_success);
                            }
                            finish();
                        }
                    } else {
                        ToastUtil2.showShort(NewExamIxveLixActivity.this, StringResources.exam_paper_submit_failed);
                        submitted = false;
                    }
                    clearLocalCache();
                    dismissProgress();
                }

                @Override
                public void onError(Throwable e) {
                    dismissProgress();
                    ToastUtil2.showShort(NewExamIxveLixActivity.this, StringResources.exam_paper_submit_failed);
                    submitted = false;
                }
            });
        } else {
            // Without a network the result is kept locally through saveOfflineResult.
            saveOfflineResult(resultBean);
        }
    }

    /**
     * Loads the questions of a stored record by serial id and marks every question as answered
     * state through restoreAnswers with onlyDone false.
     */
    public void requestRecordQuestions() {
        (request = new ExamDataLoader<>(ApiEndpoint.GET_RECORDSPAPERQUES, new DataCallBack<S>() {
            @Override
            public void buildDataCallBack(DataResult<S> result) {
                if (!result.getSuccess()) {
                    showError(getResources().getString(StringResources.newexam_request_defeat), true);
                    return;
                }
                paperBeans = (List<NewExamQuestionBean>) result.getData();
                List<NewExamQuestionBean> beans = paperBeans;
                if (beans != null && beans.size() > 0 && paperBeans.get(0) != null
                        && paperBeans.get(0).getPaperShow() != null
                        && paperBeans.get(0).getPaperShow().getQuestions() != null
                        && paperBeans.get(0).getPaperShow().getQuestions().size() > 0) {
                    setTotalScore(paperBeans.get(0).getTotalScore());
                    questionBeans = (ArrayList) paperBeans.get(0).getPaperShow().getQuestions();
                    restoreAnswers(questionBeans, false);
                    ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean> list = questionBeans;
                    if (list != null && list.size() != 0) {
                        Logger.info("NewExamIxveLixActivity", "handleData_source_getRecordData");
                        showQuestions(questionBeans);
                    } else {
                        showError(getResources().getString(StringResources.newexam_no_data_for_create_ques), false);
                    }
                } else {
                    showError(getResources().getString(StringResources.newexam_no_data_for_create_ques), true);
                }
            }
        })).getApi().getMap().clear();
        request.getApi().addParam("", bizId);
        request.getApi().addParam("serialID", serialId);
        request.getApi().addParam("paperViewID", paperViewId);
        request.getApi().addParam("", eduSubjectId);
        request.load();
    }

    /**
     * Shows the progress dialog and sets submitted before sending, then uploads a point test
     * separately or builds and submits the normal result.
     */
    public final void doSubmit() {
        (progressDialog = ExamViewUtils.showProgress(context, progressDialog, getString(StringResources.exam_result_loading))).setCanceledOnTouchOutside(false);
        submitted = true;
        if (29 == examType) {
            submitPointTest();
            return;
        }
        submitResult(buildResult(questionIds, userAnswers, questionBeans));
    }

    /**
     * Rebuilds a paper from the create response saved by savePaperCache. Types 7 and graduation
     * look it up by paperViewId; the others by bizId, or by point id for tag types with a point,
     * and otherwise no stored record is looked up.
     */
    public void loadOfflineRecord() {
        int type = examType;
        String json = type != 7 && !ExamTypeCheck.isGraduationExam(type)
                ? !StringUtils2.isEmpty(bizId) ? ExamHistoryDao.queryRecordByBizId(UserSession.getUserId(), eduSubjectId, bizId)
                : ExamTypeCheck.isQuestionTagType(examType) && !StringUtils2.isEmpty(pointId)
                ? ExamHistoryDao.queryRecordByChapterPointId(UserSession.getUserId(), eduSubjectId, pointId) : ""
                : ExamHistoryDao.queryRecordByPaperViewId(UserSession.getUserId(), eduSubjectId, paperViewId);
        List list = new NewExamJsonParser<>().parseExamPaper(json);
        paperBeans = list;
        if (list != null && list.size() > 0 && paperBeans.get(0) != null && paperBeans.get(0).getPaperShow() != null
                && paperBeans.get(0).getPaperShow().getQuestions() != null
                && paperBeans.get(0).getPaperShow().getQuestions().size() > 0) {
            courseId = paperBeans.get(0).getPaperShow().getCourseID();
            bizId = paperBeans.get(0).getPaperShow().getBizID();
            bizCode = paperBeans.get(0).getPaperShow().getBizCode();
            paperName = paperBeans.get(0).getPaperShow().getPaperName();
            paperTime = paperBeans.get(0).getPaperShow().getPaperTime();
            ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean> questions = (ArrayList) paperBeans.get(0).getPaperShow()
                    .getQuestions();
            questionBeans = questions;
            if (questions != null && questions.size() > 0) {
                Logger.info("NewExamIxveLixActivity", "handleData_source_getRecordOffLineData");
                showQuestions(questionBeans);
            } else {
                showError(getResources().getString(StringResources.newexam_no_data_for_create_ques), true);
            }
        } else {
            // With no usable record the message reflects the network state, and retry stays
            // available.
            showError(!NetworkUtil.isConnected(this) ? ResUtil.getString(StringResources.net_error_msg)
                    : ResUtil.getString(StringResources.newexam_request_defeat), true);
        }
    }

    /**
     * Type 23 and graduation results cannot be kept offline and only show a failure; other results
     * are stored with today's date as yyyy-MM-dd, local caches are cleared, the history record is
     * saved and the screen switches to solution mode.
     */
    public final void saveOfflineResult(NewExamResultBean bean) {
        int type = examType;
        if (type == 23) {
            dismissProgress();
            ToastUtil2.showShort(this, StringResources.exam_mind_push_submit_failed);
            return;
        }
        if (ExamTypeCheck.isGraduationExam(type)) {
            dismissProgress();
            ToastUtil2.showShort(this, StringResources.exam_paper_submit_failed);
            return;
        }
        String json = QuestionUtils.toJson3(bean);
        LogUtil.info("", "=jsonStr=>" + json);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        NewExamSubmitDao.saveSubmit(UserSession.getUserId(), bean, json, date);
        clearLocalCache();
        if (ExamTypeCheck.isPaperExam(examType)) {
            PaperDao.saveQuestionState(UserSession.getUserId(), paperViewId, "2");
        }
        saveRecord();
        showSolutionCard();
        switchToSolutionMode();
        dismissProgress();
    }

    // 分页请求失败时还原起止位置, 1 为向后翻页, 2 为向前翻页
    public final void rollbackPage(int fromType) {
        // Undoes the window move; for example a forward load from 1..25 to 26..50 that fails
        // returns to 1..25, and fromType 0 leaves the window unchanged.
        if (1 == fromType) {
            int start = startIndex;
            int size = pageSize;
            startIndex = start - size;
            endIndex -= size;
        } else if (2 == fromType) {
            int start = startIndex;
            int size = pageSize;
            startIndex = start + size;
            endIndex += size;
        }
    }

    /**
     * Refuses to submit with no answers at all; with a submit limit it needs a network to check
     * the count, otherwise submitType 1 asks for confirmation and any other value submits
     * directly.
     */
    public void checkAndSubmit(int submitType) {
        if (userAnswers.size() == 0) {
            ToastUtil2.showNotice(context, StringResources.exam_not_do_question);
            return;
        }
        if (contestTimes > 0) {
            if (NetworkUtil.isConnected(context)) {
                checkSubmitTimes(context, submitType);
            } else {
                ToastUtil2.showText(context, getString(StringResources.not_net_submit_tip, Integer.valueOf(contestTimes)));
            }
        } else if (1 == submitType) {
            confirmSubmit();
        } else {
            doSubmit();
        }
    }

    public String getSerialNo() {
        return serialNo;
    }

    /**
     * Moves to the next page without animation, posted to the pager so the move runs after the
     * current answer handling returns; on the last page it opens the answer card instead.
     */
    public final void goNextPage() {
        int next = currentPageIndex() + 1;
        NewExamQuestionPagerAdapter adapter = pagerAdapter;
        if (adapter != null && next < adapter.getCount()) {
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(next, false);
                }
            });
        } else {
            showQuestionAnswerCard();
        }
    }

    public String getTotalScore() {
        return totalScore;
    }

    /**
     * Refreshes everything tied to the visible question: bar title and index, favorite state, push
     * evaluation state and first-child flag.
     */
    public final void onPageChanged(int position) {
        String questionId = pagerAdapter.getQuestionId(position);
        String parentId = QuestionUtils.findParentId(questionId, questionBeans);
        updateQuestionBar(position, questionId);
        updateCollectState(questionId, parentId);
        updatePjState(pushId, questionId);
        checkFirstChild();
    }

    /**
     * With onlyDone, only questions with a stored answer are put into userAnswers, and the last
     * answered position becomes the leave index of a new recordHistory; for example answers at
     * positions 0, 3 and 7 give a leave index of 7. Without onlyDone every question is added and
     * no history is built.
     */
    public final void restoreAnswers(ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean> list, boolean onlyDone) {
        int position = 0;
        if (list != null && list.size() > 0) {
            int lastDone = 0;
            for (; position < list.size(); position++) {
                NewExamQuestionBean.PaperShowBean.QuestionsBean bean = list.get(position);
                if (onlyDone) {
                    if (!StringUtils.isEmpty(bean.getUserAnswer())) {
                        userAnswers.put(bean.getQuestionID(), toUserAnswer(bean));
                        lastDone = position;
                    }
                } else {
                    userAnswers.put(bean.getQuestionID(), toUserAnswer(bean));
                }
            }
            position = lastDone;
        }
        if (onlyDone) {
            (recordHistory = new RecordHistoryBean()).setLeaveIndex(position);
            leaveIndex = position;
            recordHistory.setUserAnswerHashMap(userAnswers);
            try {
                // When spendTime is missing or not a number, the leave time keeps its default.
                recordHistory.setLeaveUseTime(Integer.parseInt(spendTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Favorite lists always show the question as collected; types with collecting disabled leave
     * the bar as it is, and the rest read the favorite table.
     */
    public final void updateCollectState(String questionId, String parentId) {
        if (ExamTypeCheck.isFavoriteList(examType)) {
            currentQuestionBar.setCollected(true);
        } else if (!ExamTypeCheck.isCollectDisabled(examType)) {
            currentQuestionBar.setCollected(FavDao.hasFav(parentId, questionId, UserSession.getUserId()));
        }
    }

    public final int currentPageIndex() {
        return viewPager.getCurrentItem();
    }

    /**
     * Marks the current fragment when its question is the first child of a group, then reopens
     * analysis on type 23 pages after a submit.
     */
    public final void checkFirstChild() {
        if (QuestionUtils.getOrDefaultArray(questionMap, currentQuestionId()).getChildIndex() == 1) {
            NewExamQuestionFragment fragment = currentQuestionFragment();
            if (fragment != null) {
                fragment.setFirstChild(true);
            }
        }
        if (exitAfterSave && examType == 23) {
            toggleAnalysis(true);
        }
    }

    /**
     * Turns a question list into the maps, ids and pager; the answers from recordHistory replace
     * userAnswers before initViewPager, so restored answers reach the adapter.
     */
    public void showQuestions(ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean> list) {
        bottomView.hideView();
        ixveLixBar.setCanClickForBtn(true);
        errorContainer.setVisibility(View.GONE);
        // Paper exams get a done-times row before their first use, so the later increment in
        // submitResult has a row to update.
        if (StringUtils.isNotEmpty(paperViewId) && ExamTypeCheck.isPaperExam(examType)) {
            try {
                if (!PaperDao.hasDoneTimes(paperViewId)) {
                    PaperDao.insertDoneTimes(paperViewId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Plain-part types map each question to its own entry; the other types group questions
        // into parts.
        if (ExamTypeCheck.isPlainPartType(examType)) {
            questionMap = QuestionUtils.buildQuestionArrayMap(list);
        } else {
            questionMap = QuestionUtils.buildGroupedArrays(list);
        }
        for (NewExamQuestionBean.PaperShowBean.QuestionsBean bean : list) {
            if (!StringUtils2.isEmpty(bean.getScore())) {
                scoreSum += Float.parseFloat(bean.getScore());
            }
            if (!ListUtil.isEmpty(bean.getOptions())) {
                objectiveCount++;
            }
        }
        questionBeanMap = QuestionUtils.buildQuestionMap(list, solutionMode);
        indexMap = QuestionUtils.countChildrenByParent(list);
        // An empty list keeps the previous ids, so the pager still shows the last list.
        if (list.size() > 0) {
            questionIds = QuestionUtils.getQuestionIds(list);
        }
        RecordHistoryBean history = recordHistory;
        if (history != null) {
            userAnswers = history.getUserAnswerHashMap();
        }
        initViewPager(questionIds);
        // Publishes the ids to the shared QuestionIdHolder for code outside this screen.
        QuestionIdHolder.getInstance().setQuestionIds(questionIds);
    }

    /**
     * Only type 23 shows the push evaluation mark, read from the push table for the user, push and
     * question.
     */
    public final void updatePjState(String pushKey, String questionId) {
        if (examType == 23) {
            boolean evaluated = PushQuestionDao.existsPushQuestion(UserSession.getUserId(), pushKey, questionId);
            currentQuestionBar.pjImageShow(evaluated);
        }
    }

    /**
     * Hides the fragment tagged with the class's simple name, which must be attached; nothing is
     * committed while finishing.
     */
    public final void hideFragment(Class clz) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(0, AnimResources.out_to_right, 0, 0);
        transaction.hide(getSupportFragmentManager().findFragmentByTag(clz.getSimpleName()));
        if (isFinishing()) {
            return;
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows the part title and the 1-based index, for example position 4 of 30 as 5 of 30;
     * plain-part types show only the part name, others prefix the numeral of the part index.
     */
    public final void updateQuestionBar(int position, String questionId) {
        String partTitle = ExamTypeCheck.isPlainPartType(examType) ? QuestionUtils.getOrDefaultArray(questionMap, questionId).getPartName()
                : QuestionUtils.toChineseNumeral(QuestionUtils.getOrDefaultArray(questionMap, questionId).getPartIndex()) + ""
                + QuestionUtils.getOrDefaultArray(questionMap, questionId).getPartName();
        CurrentQuestionBar bar = currentQuestionBar;
        int number = position + 1;
        bar.updateQuestionTypeAndIndex(partTitle, number, pagerAdapter.getQuestionIds().size());
        if (ExamTypeCheck.isBrowseMode(examType)) {
            currentQuestionBar.setTvActionVisibility(true);
        }
        if (ExamTypeCheck.isNewErrorMode(examType, newErrorMode)) {
            // In new error mode, type 13 counts the pager ids, while other types show
            // exerciseErrorNum from the intent.
            if (examType == 13) {
                currentQuestionBar.updateQuestionIndexForNewError(number, ListUtil.size(pagerAdapter.getQuestionIds()));
            } else {
                currentQuestionBar.updateQuestionIndexForNewError(number, exerciseErrorNum);
            }
        }
    }

    /**
     * Skips dismissing once the activity is destroyed, since the dialog's window is gone.
     */
    public final void dismissProgress() {
        if (ActivityUtil.isDestroyed(this)) {
            return;
        }
        ExamViewUtils.dismissProgress(progressDialog);
    }

    /**
     * First call: creates the adapter with the current mode and flags, then resumes page and timer
     * from recordHistory when answering. Later calls: replace the id list and keep the current
     * page. Both paths clear the card item caches and refresh the bar.
     */
    public void initViewPager(ArrayList<String> list) {
        questionItems = null;
        solutionItems = null;
        NewExamQuestionPagerAdapter adapter = pagerAdapter;
        int position = 0;
        boolean timerStarted;
        if (adapter == null) {
            // Record review (15) and offline launches start directly in solution mode; the others
            // start in answer mode.
            if (examType != 15 && !isOffLine) {
                ixveLixBar.setIxveLixMode(true);
            } else {
                switchToSolutionMode();
            }
            NewExamQuestionPagerAdapter newAdapter = pagerAdapter = new NewExamQuestionPagerAdapter(getSupportFragmentManager(),
                    list, mode, examSession, examType, courseId, eduSubjectId, false, newErrorMode, isFreeExam);
            try {
                viewPager.setAdapter(newAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mode == 256 && recordHistory != null) {
                try {
                    // Type 4 with a non-zero paper time resumes the countdown from the saved
                    // seconds; everything else resumes the elapsed timer.
                    if (examType == 4 && Integer.parseInt(paperTime) != 0) {
                        ixveLixBar.startOrResumePaperTime(recordHistory.getLeaveUseTime());
                    } else {
                        ixveLixBar.startTimerWithTime(recordHistory.getLeaveUseTime());
                    }
                    viewPager.setCurrentItem(recordHistory.getLeaveIndex());
                    leaveIndex = recordHistory.getLeaveIndex();
                    position = recordHistory.getLeaveIndex();
                    // A resumed timer must not be started again by startClock below.
                    timerStarted = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    timerStarted = false;
                }
            } else {
                timerStarted = false;
            }
            Logger.info("NewExamIxveLixActivity", "initViewPager-null\u2014\u2014" + recordHistory);
        } else {
            adapter.resetData(list);
            pagerAdapter.setCurrentPosition(currentPageIndex());
            pagerAdapter.notifyDataSetChanged();
            position = currentPageIndex();
            timerStarted = false;
        }
        if (ExamTypeCheck.isPagedListType(examType)) {
            LogUtil.info("NewExamIxveLixActivity", "======currentPos==>" + currentPos);
            NewExamQuestionPagerAdapter currentAdapter = pagerAdapter;
            // The target is clamped to the last page; for example currentPos 30 with 25 pages
            // becomes 24.
            if (currentAdapter != null && currentPos > currentAdapter.getCount() - 1) {
                currentPos = pagerAdapter.getCount() - 1;
            }
            position = currentPos;
            viewPager.setCurrentItem(position);
        }
        if (list != null && list.size() > 0) {
            // setAdapter and resetData do not call the page listener, so the bar for the shown
            // page is refreshed here.
            onPageChanged(position);
        }
        int type = examType;
        if (type == 23) {
            ixveLixBar.setIxvelixForPushShow(type);
            currentQuestionBar.setPjShow(examType);
        }
        if (showNoAnswer) {
            ixveLixBar.setAnswerAnalysisVisibleGone(View.GONE);
        }
        if (ExamTypeCheck.isGraduationExam(examType)) {
            ixveLixBar.setIxvelixForPushShow(examType);
            currentQuestionBar.hideViewForJy();
        }
        if (!timerStarted) {
            startClock();
        }
        // Registers the listener again each time, replacing the previous one.
        addPageListener();
    }

    public final boolean isPractice() {
        return examType == 21;
    }

    /**
     * Besides page selection, detects a drag against either end of a paged list and loads the next
     * or previous window of pageSize questions.
     */
    public void addPageListener() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is ViewPager's dragging state, so only user drags count, not settling
                // scrolls.
                isScrolling = state == 1;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (viewPager != null && viewPager.getAdapter() != null) {
                    atLastPage = position == viewPager.getAdapter().getCount() - 1;
                }
                atFirstPage = position == 0;
                // Zero pixel offset on the last page while dragging means the user is pulling past
                // the end.
                if (atLastPage && isScrolling && positionOffsetPixels == 0) {
                    if (showLastPageTip && ExamTypeCheck.isPagedListType(examType)) {
                        // Cleared until the next window arrives, so repeated drags at the end send
                        // only one request.
                        showLastPageTip = false;
                        ToastUtil2.showShort(NewExamIxveLixActivity.this, StringResources.exam_last_page);
                        // For example a window of 1..25 keeps page index 24 as the target and asks
                        // for 26..50.
                        currentPos = endIndex - 1;
                        startIndex = startIndex + pageSize;
                        endIndex = endIndex + pageSize;
                        requestPagedQuestions(startIndex, endIndex, 1);
                    }
                } else if (atFirstPage && isScrolling && positionOffsetPixels == 0
                        && ExamTypeCheck.isPagedListType(examType)) {
                    if (startIndex != 1) {
                        ToastUtil2.showShort(NewExamIxveLixActivity.this, StringResources.exam_load_new_data);
                        // For example a window of 26..50 keeps page index 25 as the target and
                        // asks for 1..25; a window starting at 1 only shows the first-page toast.
                        currentPos = startIndex - 1;
                        startIndex = startIndex - pageSize;
                        endIndex = endIndex - pageSize;
                        requestPagedQuestions(startIndex, endIndex, 2);
                    } else {
                        ToastUtil2.showShort(NewExamIxveLixActivity.this, StringResources.exam_first_page);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                onPageChanged(position);
                try {
                    View currentFocus = getCurrentFocus();
                    // Leaving a page with the text answer field focused clears the focus and hides
                    // the keyboard so it does not stay open over the next question.
                    if (currentFocus != null && currentFocus.getId() == ViewIdRes.inputAnswerEditText) {
                        currentFocus.clearFocus();
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public NavigationBarView createPrimaryView() {
        return super.createPrimaryView();
    }

    /**
     * One login dialog is created per screen, set up with the exam type, and reused with a new
     * message.
     */
    public final void showLoginDialog(String msg) {
        if (loginDialog == null) {
            (loginDialog = new LoginPromptDialog(this)).setLoginType(examType);
            loginDialog.setMessage("");
        }
        loginDialog.showLoginDialog(msg);
    }

    /**
     * When enabled, the market provider may take over finishing once; marketHandled makes the next
     * finish call close the activity.
     */
    @Override
    public void finish() {
        if (!marketHandled && makeEnabled) {
            Object provider = ProviderFinder.find("/accmobile/MarketUtil");
            if (provider instanceof IMakeUtilProvider) {
                marketHandled = ((IMakeUtilProvider) provider).canMakeIn(this);
            }
            if (!marketHandled) {
                super.finish();
            }
        } else {
            super.finish();
        }
    }

    /**
     * Finds the views and sets them up by type; browse types get a plain title bar, start in
     * solution mode and compute the paged window from the intent.
     */
    @Override
    public void bindViews() {
        errorContainer = (FrameLayout) findViewById(ViewIdRes.rl_error_container);
        questionRoot = (RelativeLayout) findViewById(ViewIdRes.question_root);
        ixveLixBar = (IxveLixBar) findViewById(ViewIdRes.do_question_bar);
        titleView = (NewExamDoquesTitleView) findViewById(ViewIdRes.do_ques_title_view);
        currentQuestionBar = (CurrentQuestionBar) findViewById(ViewIdRes.current_ques_bar);
        (viewPager = (FilterableViewPager) findViewById(ViewIdRes.question_viewpager)).setOffscreenPageLimit(1);
        ixveLixBar.setIxveLixMode(true);
        ixveLixBar.setCanClickForBtn(true);
        iconView = (ImageView) questionRoot.findViewById(ViewIdRes.iv_question_icon);
        TextView view = (TextView) questionRoot.findViewById(ViewIdRes.tv_copyright);
        copyrightView = view;
        int type = examType;
        if (type != 5 && type != 23) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            copyrightView.setText(StringResources.exam_large_data_provider);
        }
        NewExamDoQuesUtils.setSignImage(examType, iconView);
        if (ExamTypeCheck.isBrowseMode(examType)) {
            ixveLixBar.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            NewExamDoquesTitleView titleBar = titleView;
            if (titleBar != null) {
                titleBar.getLeftButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                titleView.setTitle("");
                titleView.getRightButton().setBackgroundResource(DrawableResources.nav_btn_gd_n);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtil.dp2px(17), DisplayUtil.dp2px(17));
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                titleView.getRightButton().setLayoutParams(params);
                // Widens the touch area of the small menu button.
                DisplayUtil.expandTouchArea(titleView.getRightButton(), 20, 20, 25, 50);
                titleView.getRightButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showMenu(titleView);
                    }
                });
            }
            ixveLixBar.stopTimer();
            mode = 257;
            ixveLixBar.setIxveLixMode(false);
            currentQuestionBar.setErrorStoreSolutionMode(ExamTypeCheck.isErrorBook(examType));
            int browseType = examType;
            if (browseType != 12 && browseType != 11) {
                int startPosition = index;
                int size = pageSize;
                // For example index 37 and pageSize 25 give currentPos 12, startIndex 26 and
                // endIndex 50.
                endIndex = (startIndex = startPosition - (currentPos = startPosition % size) + 1) + size - 1;
            } else {
                currentPos = index;
                int page = this.pageIndex;
                int size = pageSize;
                // Types 11 and 12 count windows by page: pageIndex 2 gives 51 to 75, and the index
                // from the intent is the target page.
                endIndex = (startIndex = page * size + 1) + size - 1;
            }
        }
        int currentType = examType;
        if (currentType == 23) {
            ixveLixBar.setIxvelixForPushShow(currentType);
            currentQuestionBar.setPjShow(examType);
        }
        if (ExamTypeCheck.isGraduationExam(examType)) {
            ixveLixBar.setIxvelixForPushShow(examType);
            currentQuestionBar.hideViewForJy();
        }
        ExamBackgroundStyler.setBackgroundByType(examType, viewPager);
    }

    /**
     * Copies the launch extras into fields; without an intent everything keeps its defaults. The
     * self-exam bean overrides courseId, new sessions take bizCode from the type, and questionTag
     * is computed after all ids are read.
     */
    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        isFreeExam = intent.getBooleanExtra("is_free_exam", false);
        index = intent.getIntExtra("index", 0);
        pageIndex = intent.getIntExtra("pageIndex", 0);
        courseId = intent.getStringExtra("courseID");
        eduSubjectId = intent.getStringExtra("eduSubjectID");
        centerId = intent.getStringExtra("centerID");
        chapterId = intent.getStringExtra("chapterID");
        chapterListId = intent.getStringExtra("chapterListID");
        pointId = intent.getStringExtra("chapterPointID");
        paperViewId = intent.getStringExtra("paperViewID");
        extraValue = intent.getStringExtra("");
        quesCode = intent.getStringExtra("quesCode");
        isGoing = intent.getBooleanExtra("isGoing", false);
        showNoAnswer = intent.getBooleanExtra("isShowNoAnswer", false);
        showDoneReport = intent.getBooleanExtra("isShowDoneReport", true);
        contestTimes = intent.getIntExtra("contestTimes", 0);
        isFree = intent.getBooleanExtra("isFree", false);
        isOffLine = intent.getBooleanExtra("isOffLine", false);
        isErrorOrStorePoint = intent.getBooleanExtra("isErrorOrStorePoint", false);
        bizId = intent.getStringExtra("bizID");
        serialId = intent.getStringExtra("serialID");
        pushId = intent.getStringExtra("pushID");
        bizCode = intent.getStringExtra("bizCode");
        recordTitle = intent.getStringExtra("recordTitle");
        recordSubTitle = intent.getStringExtra("recordSubTitle");
        title = intent.getStringExtra("title");
        spendTime = intent.getStringExtra("spendTime");
        isNext = intent.getBooleanExtra("next", false);
        nextSiteCourseId = intent.getStringExtra("next_site_course_id");
        SelfExamBean selfExam = (SelfExamBean) intent.getSerializableExtra("self");
        exerciseErrorNum = intent.getIntExtra("exerciseErrorNum", 0);
        viewTypeIds = intent.getStringExtra("viewtypeIDs");
        isExerciseAllError = intent.getBooleanExtra("isExerciseAllError", false);
        // The point test is read only for type 29, which depends on configureWindow having set
        // examType.
        if (29 == examType) {
            pointTest = (PointTest) intent.getParcelableExtra("pointTest");
        }
        if (selfExam != null) {
            pointStr = selfExam.getPointStr();
            questionTypes = selfExam.getQuestionTypes();
            questionNum = selfExam.getQuestionNum();
            courseId = selfExam.getCourseID();
        }
        if (!isGoing) {
            bizCode = NewExamDoQuesUtils.codeForType(examType);
        }
        initQuestionTag();
        Object provider = ProviderFinder.find("/accmobile/MarketUtil");
        if (provider instanceof IMakeUtilProvider) {
            makeEnabled = ((IMakeUtilProvider) provider).isMakeEnabled();
        }
        EventTracker.reportEntranceDoti(UserSession.isFreeUser() ? "" : "");
    }

    /**
     * Builds the submission: common ids, times and signature, then per question score totals and
     * right and wrong counts. It writes each user answer into the matching bean of beans and
     * appends to correctIds and wrongIds on every call.
     */
    public final NewExamResultBean buildResult(ArrayList<String> list, HashMap<String, UserAnswer> map,
            ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean> beans) {
        NewExamResultBean bean = new NewExamResultBean();
        bean.setEduSubjectID(eduSubjectId);
        bean.setFree(isFree);
        bean.setCmd(String.valueOf(examType));
        bean.setPaperViewID(paperViewId);
        bean.setBizCode(bizCode);
        bean.setBizID(bizId);
        if (!StringUtils.isEmpty(saveBizId)) {
            bean.setSaveBizID(saveBizId);
        }
        bean.setPaperName(paperName);
        bean.setPaperTime("120");
        bean.setCourseID(courseId);
        bean.setSiteID(1);
        bean.setAppFlag("1");
        String time = DateUtil.format(new Date());
        bean.setTime(time);
        bean.setCompleteTime(time);
        bean.setEtime(time);
        bean.setPlatformSource("1");
        String version = AppUtil.getVersionName(BaseApplication.appContext);
        bean.setVersion(version);
        UserSession.getUserName();
        String userId = UserSession.getUserId();
        bean.setUserID(userId);
        bean.setLtime(AppPreferences.getInstance().getLtime());
        String keyToken = AppPreferences.getInstance().getKeyToken();
        String property = ConfigManager.getInstance().getProperties().getProperty("PERSONAL_KEY3");
        bean.setPkey(Md5.encode(userId + bizCode + version + "1" + time + keyToken + property));
        bean.setCompleteCode("1");
        float rightScore = 0.0F;
        float examScore = 0.0F;
        float quesTotalScore = 0.0F;
        int rightNum = 0;
        int errorNum = 0;
        for (String questionId : list) {
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).getQuestionID().equals(questionId)) {
                    // Only questions with options and a score count toward the total question
                    // score.
                    if (!StringUtils2.isEmpty(beans.get(i).getScore()) && !ListUtil.isEmpty(beans.get(i).getOptions())) {
                        quesTotalScore += Float.parseFloat(beans.get(i).getScore());
                    }
                    if (map != null && map.get(questionId) != null) {
                        beans.get(i).setUserAnswer(map.get(questionId).getUserAnswer());
                        // The stored score adds up when the answer text equals the right answer
                        // text, separately from the result flag checked below.
                        if (beans.get(i).getRightAnswer().equals(map.get(questionId).getUserAnswer())
                                && !StringUtils2.isEmpty(beans.get(i).getScore())) {
                            rightScore += Float.parseFloat(beans.get(i).getScore());
                        }
                    } else {
                        beans.get(i).setUserAnswer("");
                    }
                }
            }
            bean.setQuestions(beans);
            UserAnswer answer = map.get(questionId);
            if (answer == null) {
                continue;
            }
            // Right answers add their own user score to examScore; wrong ones only raise the error
            // count; other results count in neither.
            if (answer.getUswerAnswerResult() == UserAnswer.CORRECT_ANSWER) {
                rightNum++;
                examScore += answer.getUserScore();
                correctIds.add(questionId);
                continue;
            }
            if (answer.getUswerAnswerResult() == UserAnswer.ERROR_ANSWER) {
                errorNum++;
                wrongIds.add(questionId);
            }
        }
        bean.setTotalScore("" + rightScore);
        bean.setCorrectNum(rightNum);
        bean.setErrorNum(errorNum);
        bean.setExamScore(examScore);
        if (rightNum > 0 && objectiveCount > 0) {
            // Percentage of right answers among questions with options, rounded to two decimals;
            // for example 7 of 10 gives 70.0.
            bean.setRightRate((int) Math.round(rightNum * 100.0 / objectiveCount * 100.0) / 100.0);
        }
        // Type 15 and typeFrom 22 take the stored spendTime, and other types take the bar's
        // elapsed time.
        if (examType != 15 && typeFrom != 22) {
            bean.setSpendTime((int) ixveLixBar.getSpendTime());
        } else if (!StringUtils2.isEmpty(spendTime)) {
            try {
                bean.setSpendTime(Integer.parseInt(spendTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        bean.setPaperName(paperName);
        bean.setDoQuesTotalNum(map != null ? map.size() : 0);
        bean.setQuesTotalScore(quesTotalScore);
        NewExamQuestionPagerAdapter adapter = pagerAdapter;
        int size;
        if (adapter != null && adapter.getQuestionIds() != null) {
            size = pagerAdapter.getQuestionIds().size();
        } else {
            size = 0;
        }
        int undone = size - (map == null ? 0 : map.size());
        bean.setCompleteCode("1");
        if (!StringUtils2.isEmpty(paperName)) {
            // A paper name such as "A-B" gives title A and subtitle B; without a dash the subtitle
            // keeps its earlier value.
            String[] titles = paperName.split("-");
            if (titles != null && titles.length > 0) {
                recordTitle = titles[0];
            }
            if (titles != null && titles.length > 1) {
                recordSubTitle = titles[1];
            }
        }
        bean.setTitle(recordTitle);
        bean.setSubtitle(recordSubTitle);
        bean.setTotalNum(String.valueOf(size));
        int doneNum;
        if (map == null) {
            doneNum = 0;
        } else {
            doneNum = map.size();
        }
        // Done and undone counts are based on pager ids and answer map size, so removed questions
        // no longer count.
        int notDoneNum = size - doneNum;
        bean.setToDoNum(String.valueOf(doneNum));
        bean.setNotToDoNum(String.valueOf(notDoneNum));
        bean.setSerialID(serialId);
        if ("".equals(createFlag)) {
            updateIsPaper();
            bean.setIsPaper(isPaper);
        }
        return bean;
    }

    /**
     * Unfinished-record row for NoDoneRecordDao; tag types store questionTag in the paper view
     * field, and completeCode is "1" only when every pager question has an answer, for example 10
     * of 10.
     */
    public final RecordUnDoneBean buildUnDoneRecord(HashMap<String, UserAnswer> map) {
        RecordUnDoneBean bean = new RecordUnDoneBean();
        bean.setUserID(UserSession.getUserId());
        bean.setCourseID(courseId);
        bean.setEduSubjectID(eduSubjectId);
        if (ExamTypeCheck.isQuestionTagType(examType)) {
            bean.setPaperViewID(questionTag);
        } else {
            bean.setPaperViewID(paperViewId);
        }
        bean.setPointID(pointId);
        bean.setBizID(bizId);
        bean.setBizCode(bizCode);
        bean.setTime(DateUtil.format(new Date()));
        bean.setSpendTime(String.valueOf(ixveLixBar.getSpendTime()));
        NewExamQuestionPagerAdapter adapter = pagerAdapter;
        int doneNum = 0;
        int size;
        if (adapter != null && adapter.getQuestionIds() != null) {
            size = pagerAdapter.getQuestionIds().size();
        } else {
            size = 0;
        }
        bean.setCompleteCode(size - (map == null ? 0 : map.size()) == 0 ? "1" : "0");
        if (!StringUtils2.isEmpty(paperName)) {
            String[] titles = paperName.split("-");
            if (titles != null && titles.length > 0) {
                recordTitle = titles[0];
            }
            if (titles != null && titles.length > 1) {
                recordSubTitle = titles[1];
            }
        }
        bean.setTitle(recordTitle);
        bean.setSubtitle(recordSubTitle);
        bean.setTotalNum(String.valueOf(size));
        if (map != null) {
            doneNum = map.size();
        }
        int notDoneNum = size - doneNum;
        bean.setToDoNum(String.valueOf(doneNum));
        bean.setNotToDoNum(String.valueOf(notDoneNum));
        return bean;
    }

    /**
     * Turns a stored question back into a UserAnswer; the last argument is true when the question
     * has no options, and an answered question starts with a user score of 0.
     */
    public final UserAnswer toUserAnswer(NewExamQuestionBean.PaperShowBean.QuestionsBean bean) {
        int optionCount = bean.getOptions() == null ? 0 : bean.getOptions().size();
        UserAnswer answer = new UserAnswer(bean.getQuestionID(), bean.getRightAnswer(), bean.getUserAnswer(), optionCount == 0);
        if (StringUtils.isNotEmpty(bean.getUserAnswer())) {
            answer.setUserScore(0.0F);
        }
        return answer;
    }

    /**
     * Reads the type extras first, so later hooks can branch on examType, then sets the status bar
     * style and the layout.
     */
    @Override
    public void configureWindow() {
        examType = getIntent().getIntExtra("cmd", 0);
        typeFrom = getIntent().getIntExtra("typefrom", 0);
        ImmersionBar.with(this).transparentStatusBar().statusBarColor(ColorResources.white_ffffff).fitsSystemWindows(true)
                .statusBarDarkFont(true).init();
        setContentView(LayoutResources.newexam_activity_do_question);
    }

    /**
     * Centers the popup under the anchor and moves it 50 px left; for example a 1080 px screen and
     * a 600 px popup give an offset of 190.
     */
    public final void showMenu(View anchor) {
        ExamMenuPopup popup = ExamMenuPopup.create(context);
        popup.setListener(menuListener);
        popup.showAsDropDown(anchor, (ExamViewUtils.getScreenSize(context)[0] - popup.getWidth()) / 2 - 50, 0);
        popup.update();
    }

    /**
     * Asks whether new error mode applies for the subject and continues in updateUI with the
     * answer; retry on the error view also lands here.
     */
    @Override
    public void loadData() {
        NewErrorModeChecker.getInstance().check(eduSubjectId, isNewError -> updateUI(isNewError));
    }

    /**
     * Saves the session locally: favorites save nothing; paper exams, and tag types with a point,
     * store an unfinished row; non-browse types store the continue list; point exercises and
     * special practice store their own rows; then the history record is saved or cleared.
     */
    public final void saveLocalRecord() {
        initQuestionTag();
        if (ExamTypeCheck.isFavoriteType(examType)) {
            return;
        }
        // The check is isPaperExam, or isQuestionTagType together with a point id.
        if (ExamTypeCheck.isPaperExam(examType) || ExamTypeCheck.isQuestionTagType(examType) && !StringUtils.isEmpty(pointId)) {
            NoDoneRecordDao.saveNoDoneRecord(buildUnDoneRecord(userAnswers), examType);
        }
        ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean> list = questionBeans;
        if (list != null && list.size() > 0 && !ExamTypeCheck.isBrowseMode(examType)) {
            ContinueDao.saveContinue(questionBeans, UserSession.getUserId(), eduSubjectId, paperName, "0", bizCode, bizId,
                    paperViewId, pointId, String.valueOf(examType));
        }
        ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean> pointList = questionBeans;
        if (pointList != null && pointList.size() > 0 && ExamTypeCheck.isPointExercise(examType)) {
            PointQuestionDao.savePointQuestion(questionBeans, UserSession.getUserId(), eduSubjectId, title, bizCode, bizId, chapterId, pointId);
        }
        ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean> specialList = questionBeans;
        if (specialList != null && specialList.size() > 0 && ExamTypeCheck.isSpecialPractice(examType)) {
            HighFrequencyDao.saveHighFrequency(UserSession.getUserId(), eduSubjectId, title, bizCode, bizId, pointId);
        }
        saveRecordOrClear();
    }

    /**
     * The card matches the mode: the question card while answering (256), the solution card
     * otherwise.
     */
    public final void showAnswerCard() {
        if (mode == 256) {
            showQuestionAnswerCard();
        } else {
            showSolutionCard();
        }
    }

    /**
     * In answer mode, back first closes the answer card, then leaves at once when there is nothing
     * to lose, and otherwise asks through an exit dialog. In solution mode it shows the solution
     * card first and finishes on the next press. Review, offline and browse types close the
     * solution card or finish.
     */
    @Override
    public void onBackPressed() {
        int type = examType;
        if (type != 15 && !isOffLine && !ExamTypeCheck.isBrowseMode(type)) {
            if (mode == 256) {
                if (isAnswerCardVisible()) {
                    answerCardCallback.showPartTitle2();
                } else {
                    ArrayList<String> list = questionIds;
                    if (list != null && list.size() != 0) {
                        // A type 23 session that has been submitted has nothing left to save.
                        if (examType == 23 && submitted) {
                            finish();
                            return;
                        }
                        ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean> beans = questionBeans;
                        if (beans == null || beans != null && beans.size() == 0) {
                            finish();
                            return;
                        }
                        // Unsubmitted type 23 sessions get the plain leave dialog, because they
                        // cannot be stored offline; other types get the submit, stop or continue
                        // dialog.
                        if (examType == 23 && !submitted) {
                            showExitNotSubmitDialog();
                        } else {
                            showExitDialog();
                        }
                    } else {
                        finish();
                    }
                }
            } else if (isSolutionCardVisible()) {
                finish();
            } else {
                showSolutionCard();
            }
        } else {
            if (isSolutionCardVisible()) {
                NewExamBaseAnswerCardFragment.AnswerCardDataSource callback = solutionCardCallback;
                if (callback != null) {
                    callback.showPartTitle2();
                    return;
                }
            }
            finish();
        }
    }

    /**
     * Tablets are locked to landscape, value 0 being the landscape orientation. A saved state
     * rebuilds recordHistory from the keys written by onSaveInstanceState before super.onCreate,
     * so the load that follows resumes answers, page and time.
     */
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle bundle) {
        if (DeviceUtil.isPad(this)) {
            setRequestedOrientation(0);
        }
        if (bundle != null) {
            // Dropping the saved fragment state keeps the fragment manager from restoring the
            // pager and card fragments without their callbacks; they are built again from the
            // restored data.
            bundle.remove("android:support:fragments");
            int barTime = bundle.getInt("doBarTime");
            HashMap savedAnswers = (HashMap) bundle.getSerializable("userAnswerHM");
            int pagerIndex = bundle.getInt("viewPagerIndex");
            currentPos = bundle.getInt("currentPos");
            startIndex = bundle.getInt("startIndex");
            endIndex = bundle.getInt("endIndex");
            (recordHistory = new RecordHistoryBean()).setUserAnswerHashMap(savedAnswers);
            recordHistory.setLeaveIndex(pagerIndex);
            recordHistory.setLeaveUseTime(barTime);
        }
        super.onCreate(bundle);
    }

    /**
     * Tells other screens through the bus that a submit happened, and drops the loader reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (submitted) {
            EventBus.getDefault().post("", "EVENT_SUBMIT_EXAM");
        }
        if (request != null) {
            request = null;
        }
    }

    /**
     * Reapplies the type-specific pager background after a skin change.
     */
    @Subscriber(tag = "skin_change_event_tag")
    public void onEventMainThread(SkinChangeEvent event) {
        ExamBackgroundStyler.setBackgroundByType(examType, viewPager);
    }

    /**
     * Key names must match the reads in onCreate; the answer map is stored as a whole, so
     * UserAnswer must be serializable.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("doBarTime", (int) ixveLixBar.getClockNowTime());
        bundle.putSerializable("userAnswerHM", userAnswers);
        bundle.putSerializable("viewPagerIndex", viewPager.getCurrentItem());
        bundle.putSerializable("currentPos", currentPos);
        bundle.putSerializable("startIndex", startIndex);
        bundle.putSerializable("endIndex", endIndex);
    }

    /**
     * Handles a create or continue response: a body with "code" equal to "1" and at least one
     * question fills the ids, caches the json and shows the questions; restoreAnswers also
     * restores previous answers. Other codes show the server message with retry, and a body
     * without "code" shows a server error.
     */
    public final void parseCreateResult(String json, boolean restoreAnswers) {
        if (StringUtils.isNotEmpty(json) && json.contains("code")) {
            try {
                JSONObject object = new JSONObject(json);
                String code = object.getString("code");
                String msg = object.getString("msg");
                createFlag = object.optString("");
                if ("1".equals(code)) {
                    if (!ListUtil.isEmpty(paperBeans = parser.parseNewExamPaper(json, paperViewId))) {
                        // The first paper is post-processed before its fields are read.
                        PaperPostProcessor.process(paperBeans.get(0));
                        if (paperBeans.get(0) != null && paperBeans.get(0).getPaperShow() != null) {
                            paperTime = paperBeans.get(0).getPaperShow().getPaperTime();
                        }
                    }
                    if (!ListUtil.isEmpty(paperBeans) && paperBeans.get(0).getPaperShow() != null
                            && !ListUtil.isEmpty(paperBeans.get(0).getPaperShow().getQuestions())) {
                        if (!StringUtils2.isEmpty(paperBeans.get(0).getPaperShow().getCourseID())) {
                            courseId = paperBeans.get(0).getPaperShow().getCourseID();
                        }
                        bizId = paperBeans.get(0).getPaperShow().getBizID();
                        saveBizId = paperBeans.get(0).getPaperShow().getSaveBizID();
                        if (!StringUtils.isEmpty(paperBeans.get(0).getPaperShow().getBizCode())) {
                            bizCode = paperBeans.get(0).getPaperShow().getBizCode();
                        }
                        paperName = paperBeans.get(0).getPaperShow().getPaperName();
                        spendTime = paperBeans.get(0).getPaperShow().getSpendTime();
                        // Caching happens before answers are restored, so an offline reload later
                        // sees the same paper.
                        savePaperCache(eduSubjectId, bizId, json);
                        ArrayList list = questionBeans = (ArrayList) paperBeans.get(0).getPaperShow().getQuestions();
                        if (restoreAnswers) {
                            restoreAnswers(list, true);
                        }
                        if (ListUtil.isEmpty(questionBeans)) {
                            showError(getResources().getString(StringResources.newexam_no_data_for_create_ques), false);
                        } else {
                            Logger.info("NewExamIxveLixActivity", "handleData_source_parsePaperCreateResult");
                            showQuestions(questionBeans);
                        }
                    } else {
                        showError(getResources().getString(StringResources.newexam_no_data_for_create_ques), false);
                    }
                } else {
                    showError(msg, true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showError(e.getMessage(), true);
            }
        } else {
            showError(ResUtil.getString(StringResources.server_error), true);
        }
    }

    /**
     * State is 0 when the question was not pushed, 1 when it was pushed and has an evaluation, 2
     * otherwise; the popup refreshes the bar mark once it reports back.
     */
    public final void showPushPopup() {
        int state = !PushQuestionDao.existsPushQuestion(UserSession.getUserId(), pushId, currentQuestionId()) ? 0
                : PushQuestionDao.hasPushQuestionPj(UserSession.getUserId(), pushId, currentQuestionId()) ? 1 : 2;
        (recommendPopup = new RecommendPopup<>(this, pushId, currentQuestionId(), state)).showAsDropDown(currentQuestionBar);
        recommendPopup.setListener(new RecommendPopup.FeedbackCallback() {
            @Override
            public void onResult(boolean evaluated) {
                updatePjState(pushId, currentQuestionId());
            }
        });
    }

    /**
     * The point test upload runs on its own thread, and the screen switches to solution mode
     * without waiting for the outcome.
     */
    public final void submitPointTest() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                QuestionResultUploader.submitNewExamResults(context, pointTest, questionBeanMap, userAnswers);
            }
        }).start();
        showSolutionCard();
        switchToSolutionMode();
        dismissProgress();
    }

    /**
     * True only while the question card is attached and visible.
     */
    public final boolean isAnswerCardVisible() {
        Fragment fragment = (NewExamQuestionAnswerCardFragment) getSupportFragmentManager()
                .findFragmentByTag(NewExamQuestionAnswerCardFragment.class.getSimpleName());
        return fragment != null && fragment.isVisible();
    }

    /**
     * Loads the first stored history for questionTag only when nothing was restored from the saved
     * state; for online sessions the stored copy is deleted once loaded and kept only in memory.
     */
    public final void loadLocalRecord() {
        LogUtil.debug("--->", "");
        if (recordHistory == null && (recordHistory = ExamHistoryDao.queryFirstQuestionHistory(questionTag)) != null && !isOffLine) {
            clearRecord();
        }
    }

    /**
     * Opens the question help screen for the current question with a fixed category, or shows a
     * data error when there is no current question.
     */
    public void askQuestion() {
        if (currentQuestion() != null) {
            FaqQuestion faqParam = new FaqQuestion();
            faqParam.setQuestionID(currentQuestion().getQuestionID());
            faqParam.setCategoryID(16);
            RouterManager.Companion.getInstance().getPostcard("/accmobile/FaqAboutActivity").withSerializable("", faqParam)
                    .withString("subjectID", eduSubjectId).withString("", extraValue).navigate();
        } else {
            ToastUtil2.showShort(this, StringResources.data_error);
        }
    }

    /**
     * Removes the fragment tagged with the class's simple name, which must be attached; nothing is
     * committed while finishing.
     */
    public final void removeFragment(Class clz) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(0, AnimResources.out_to_right, 0, 0);
        transaction.remove(getSupportFragmentManager().findFragmentByTag(clz.getSimpleName()));
        if (isFinishing()) {
            return;
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Builds one card item per id in questionIds order from questionMap entries.
     */
    public final void initQuestionItems() {
        int size = questionIds.size();
        questionItems = new AnswerItemView.AnswerItemQuestionData[size];
        for (int i = 0; i < size; i++) {
            AnswerItemView.AnswerItemQuestionData data = new AnswerItemView.AnswerItemQuestionData(questionMap.get(questionIds.get(i)));
            questionItems[i] = data;
        }
    }

    /**
     * Snapshot of the session under questionTag: type, totals, answers, furthest page and the
     * current clock reading as the leave time.
     */
    public final void saveRecord() {
        initQuestionTag();
        RecordHistoryBean bean = new RecordHistoryBean();
        bean.setRecordCmd(examType);
        bean.setTotalQuesCount(questionIds.size());
        bean.setUserAnswerHashMap(userAnswers);
        bean.setLeaveIndex(leaveIndex);
        bean.setLeaveUseTime((int) ixveLixBar.getClockNowTime());
        bean.setNowDate(new Date());
        bean.setUserAnswerSize(userAnswers.size());
        ExamHistoryDao.saveHistoryWithAnswers(questionTag, bean);
    }

    public final void initSolutionItems() {
        int size = questionIds.size();
        solutionItems = new AnswerItemView.AnswerItemSolutionData[size];
        for (int i = 0; i < size; i++) {
            AnswerItemView.AnswerItemSolutionData data = new AnswerItemView.AnswerItemSolutionData(questionMap.get(questionIds.get(i)));
            solutionItems[i] = data;
        }
    }

    /**
     * Paper exams are marked with state "1"; a session with answers and questions saves its
     * history, and one without answers clears it.
     */
    public final void saveRecordOrClear() {
        if (ExamTypeCheck.isPaperExam(examType)) {
            PaperDao.saveQuestionState(UserSession.getUserId(), paperViewId, "1");
        }
        HashMap<String, UserAnswer> map = userAnswers;
        if (map != null && map.size() != 0) {
            ArrayList<String> list = questionIds;
            if (list != null && list.size() != 0) {
                saveRecord();
            }
            return;
        }
        clearRecord();
    }

    /**
     * Asks the server how often the paper was submitted; for example a limit of 3 and 3 submits
     * blocks the submit, otherwise the flow continues as checkAndSubmit would. A missing or failed
     * answer shows the server message or a default text.
     */
    public final void checkSubmitTimes(Context ctx, int submitType) {
        ProgressHelper.show(ctx, "");
        BaseBuilder loader = new ExamRequestFactory<>(ExamRequest.PAPER_SUBMIT, new DataCallBack<S>() {
            @Override
            public void buildDataCallBack(DataResult<S> result) {
                ProgressHelper.hide(ctx);
                List<S> list = result.getData();
                if (ListUtil.isEmpty(list)) {
                    ToastUtil2.showShort(ctx, StringResources.exam_submit_times_fail);
                    return;
                }
                PaperSubmitCntBean bean = (PaperSubmitCntBean) list.get(0);
                if (bean != null && 1 == bean.getCode()) {
                    if (bean.getSubmitTimes() >= contestTimes) {
                        ToastUtil2.showText(context,
                                getString(StringResources.no_submit_num, Integer.valueOf(contestTimes)));
                    } else if (1 == submitType) {
                        confirmSubmit();
                    } else {
                        doSubmit();
                    }
                    return;
                }
                String msg;
                if (bean != null) {
                    msg = bean.getMsg();
                } else {
                    msg = "";
                }
                String tip = TextUtils.isEmpty(msg) ? ResUtil.getString(StringResources.exam_submit_times_fail) : msg;
                ToastUtil2.showText(ctx, tip);
            }
        });
        loader.getParams().addParam("paperViewID", paperViewId);
        loader.start();
    }

    /**
     * Sends the exercise count online; a failed request, or no network, stores it in
     * TaskDoExerciseDao under key, and a success deletes the stored entry for a non-null key.
     */
    public final void saveTaskCount(int free, int taskFlag, String key, int count) {
        if (NetworkUtil.isConnected(this)) {
            BaseType api = TaskRequest.SAVE_DO_TASK_DATA;
            api.addParam("isFree", String.valueOf(free));
            api.addParam("taskFlag", String.valueOf(taskFlag));
            api.addParam("taskType", "2");
            api.addParam("count", String.valueOf(count));
            new TaskApi();
            String url = TaskApi.getInstance().getUrl(api);
            new TaskApi();
            Map<String, String> params = TaskApi.getInstance().buildParams(api);
            JsonCallbackRequest taskRequest = new JsonCallbackRequest(url, params);
            taskRequest.setCallback(new Callback<String>() {
                @Override
                public void onFailure(String response) {
                    LogUtil.info("NewExamIxveLixActivity",
                            "" + key);
                    TaskDoExerciseDao.saveTaskDoExerciseNum(UserSession.getUserId(), key, "2", UserSession.isFreeUser() ? "1" : "0", String.valueOf(count));
                }

                @Override
                public void onSuccess(String response) {
                    if (key != null) {
                        LogUtil.debug("NewExamIxveLixActivity",
                                ">>>>\u63a5\u53e3\u6210\u529f \u6e05\u695a\u5b58\u50a8\u7684\u4fe1\u606f" + key);
                        TaskDoExerciseDao.deleteTaskDoExerciseNum(key);
                    }
                }
            });
            taskRequest.requestData();
        } else {
            LogUtil.info("NewExamIxveLixActivity", ">>>>\u65e0\u7f51\u7edc \u5b58\u50a8\u4fe1\u606f" + key);
            TaskDoExerciseDao.saveTaskDoExerciseNum(UserSession.getUserId(), key, "2", UserSession.isFreeUser() ? "1" : "0", String.valueOf(count));
        }
    }

    /**
     * Favorite types toggle through collectIfNetwork and read the table again for the new state;
     * other types need a network and a login and flip the bar only when the call reports success.
     */
    public final void toggleFavorite() {
        String questionId = currentQuestionId();
        String parentId = QuestionUtils.findParentId(questionId, questionBeans);
        if (ExamTypeCheck.isFavoriteType(examType)) {
            if (FavoriteController.collectIfNetwork(this, currentQuestionBar.currentQuesIsCollected(), questionId, parentId,
                    eduSubjectId, chapterId, pointId)) {
                currentQuestionBar.setCollected(!FavDao.hasFav(parentId, questionId, UserSession.getUserId()));
            }
        } else {
            boolean collected = FavDao.hasFav(parentId, questionId, UserSession.getUserId());
            if (NetworkUtil.isConnected(this)) {
                if (UserSession.isLogin()) {
                    LoadingDialog.show(context);
                    if (FavoriteController.collectWithPurchaseCheck(this, this, collected, questionId, parentId, eduSubjectId,
                            chapterId, pointId)) {
                        currentQuestionBar.setCollected(!collected);
                    }
                } else {
                    showLoginDialog(getString(StringResources.course_not_buy_course_faq_download_exam));
                }
            } else if (collected) {
                ToastUtil2.showShort(this, StringResources.newexam_net_cancel_fav);
            } else {
                ToastUtil2.showShort(this, StringResources.newexam_net_fav);
            }
        }
    }

    /**
     * Saves an unfinished session; exit also closes the screen once saving is done. Online paper
     * and tag sessions that pass the createFlag check go to the server as a temporary result, and
     * a failed or rejected upload falls back to local storage.
     */
    public final void saveUnSubmit(boolean exit) {
        if (NetworkUtil.isConnected(this) && "".equals(createFlag)
                && (ExamTypeCheck.isPaperExam(examType) || ExamTypeCheck.isQuestionTagType(examType))) {
            HashMap<String, UserAnswer> map = userAnswers;
            // With no answers the stored history is cleared instead of being uploaded.
            if (map == null || map.size() == 0) {
                clearRecord();
                if (exit) {
                    finish();
                }
                return;
            }
            ArrayList<String> list = questionIds;
            if (list == null || list.size() == 0) {
                if (exit) {
                    finish();
                }
                return;
            }
            NewExamResultBean bean = buildResult(questionIds, userAnswers, questionBeans);
            if (exit) {
                LoadingDialog.show(this);
            }
            QuestionApi.getInstance().savePaperTemp(bean, new Observer2<String>() {
                @Override
                public void onError(Throwable e) {
                    Logger.debug("NewExamIxveLixActivity", "saveUnSubmitQuestionToServer onError e " + e.getMessage());
                    saveLocalRecord();
                    if (exit) {
                        LoadingDialog.dismiss();
                        finish();
                    }
                }

                @Override
                public void onNext(String json) {
                    Logger.debug("NewExamIxveLixActivity", "saveUnSubmitQuestionToServer onNext json " + json);
                    try {
                        BaseBean result = JsonHelper.getInstance().fromJson(SyncServerBean.class, json);
                        // Only a result code of 1 counts as saved on the server; then just the
                        // history snapshot is written locally.
                        if (result == null || result.getResult() == null
                                || ((SyncServerBean.Result) result.getResult()).getCode() != 1) {
                            saveLocalRecord();
                        } else {
                            saveRecord();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (exit) {
                        LoadingDialog.dismiss();
                        finish();
                    }
                }
            });
        } else {
            // Background saves keep local copies only for paper and tag sessions, while an exit
            // always saves locally before finishing.
            if (!exit && "".equals(createFlag) && (ExamTypeCheck.isPaperExam(examType) || ExamTypeCheck.isQuestionTagType(examType))) {
                saveLocalRecord();
            }
            if (exit) {
                saveLocalRecord();
                finish();
            }
        }
    }

    /**
     * Deletes every local trace of the session that the type can have: unfinished row, continue
     * list, special practice row and point exercise row.
     */
    public final void clearLocalCache() {
        deleteLocalRecord();
        if (!ExamTypeCheck.isBrowseMode(examType)) {
            ContinueDao.deleteContinue(UserSession.getUserId(), eduSubjectId);
        }
        if (ExamTypeCheck.isSpecialPractice(examType)) {
            HighFrequencyDao.deleteHighFrequency(UserSession.getUserId(), eduSubjectId);
        }
        if (ExamTypeCheck.isPointExercise(examType)) {
            PointQuestionDao.deleteByUser(UserSession.getUserId(), eduSubjectId);
        }
    }

    /**
     * Stores the size and broadcasts action.update.textsize with the size as extra, so open
     * question views can change their text.
     */
    public final void setTextSize(int size) {
        AppPreferences.getInstance().setTextSize(size);
        LogUtil.debug("pxTextSize", "" + size);
        Intent intent = new Intent();
        intent.putExtra("action.update.textsize", size);
        intent.setAction("action.update.textsize");
        sendBroadcast(intent);
    }

    /**
     * Deletes both the history row and its stored answers under questionTag.
     */
    public final void clearRecord() {
        ExamHistoryDao.deleteQuestionHistory(questionTag);
        ExamHistoryDao.deleteQuestionHistoryAnswers(questionTag);
    }

    /**
     * Only type 4 uses this; the countdown starts on confirm with minutes times 60, for example 90
     * minutes as 5400 seconds, and zero minutes starts the normal timer at once.
     */
    public final void showStartDialog(int minutes) {
        if (examType == 4) {
            if (minutes != 0) {
                NewExamStartDialog dialog = new NewExamStartDialog();
                dialog.setMinutes(minutes);
                dialog.show(getSupportFragmentManager(), "startExamDialog");
                dialog.setListener(new NewExamStartDialog.OnStartConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ixveLixBar.startOrResumePaperTime(minutes * 60);
                    }
                });
            } else {
                IxveLixBar bar = ixveLixBar;
                if (bar != null) {
                    bar.startTimer();
                }
            }
        }
    }

    @Override
    public ErrorView createSecondaryView() {
        // No secondary view is supplied; errors use the ErrorView added by showError.
        return null;
    }

    @Override
    public LoadingView createTertiaryView() {
        return new LoadingView(this);
    }

    @Override
    public boolean isEventBusEnabled() {
        // Required for the @Subscriber methods of this screen to receive bus events.
        return true;
    }

    @Override
    public boolean isSkinApplyEnabled() {
        return true;
    }

    @Override
    public void afterCreate() {
    }
}
