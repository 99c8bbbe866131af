/*
 * Runs a tablet exam screen for a live-room paper. The screen moves through four answer states,
 * and questions arrive in one of two ways: as a fresh paper through the presenter, or as a
 * finished record over HTTP. Either way, questions are shown one per page in a ViewPager. Answers
 * live in the shared userAnswers map, which the page fragments reach through answerCallback and
 * questionCallback. Each change is mirrored to a local history record under recordKey on a
 * background executor. A bar timer tracks remaining and spent time, and pause and resume adjust
 * both. A submit goes through the presenter and returns as a handler message that switches the
 * screen to review mode.
 */
package com.obdera.ixvelix.pad.newliving.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdera.baselib.exam.entity.CheckZbPaperIsDone;
import com.obdera.baselib.exam.entity.RoomPaper;
import com.obdera.ixvelix.exam.newexam.widget.FilterableViewPager;
import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;
import com.obdera.ixvelix.newexam.entity.NewExamResultBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.QuesPart;
import com.obdera.ixvelix.newexam.entity.doquesiton.QuestionArray;
import com.obdera.ixvelix.newexam.entity.doquesiton.RecordHistoryBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.UserAnswer;
import com.obdera.ixvelix.newexam.widget.answercard.AnswerItemView;
import com.obdera.ixvelix.newexam.widget.question.ZhuGuanCallback;
import com.obdera.ixvelix.newliving.mvp.BaseMvpFragment;
import com.obdera.ixvelix.pad.bean.PadDoAnswerCardItemBean;
import com.obdera.ixvelix.pad.dialog.PadCalculatorDialog;
import com.obdera.ixvelix.pad.ixvelix.adapter.PadDoAnswerCardAdapter;
import com.obdera.ixvelix.pad.fragment.PadNewExamQuestionFragment;
import com.obdera.ixvelix.pad.newliving.adapter.PadExamQuestionPagerAdapter;
import com.obdera.ixvelix.pad.newliving.bar.PadLiveCurrentQuestionBar;
import com.obdera.ixvelix.pad.newliving.bar.PadEvvoRiaBar;

import exam.room.RoomPaperView;
import exam.type.ExamTypeCheck;
import app.user.LawsStoreConfig;
import app.user.PreferenceStore;
import app.user.UserSession;
import app.core.BaseApplication;
import app.thread.TaskExecutor;
import app.core.util.AppUtil;
import app.core.util.ConfigManager;
import app.core.util.DateUtil;
import app.core.util.ListUtil;
import app.core.util.MapUtils;
import app.core.framework.util.MessageQueue2;
import app.core.util.StringUtils2;
import app.core.framework.util.ToastUtil;
import app.core.framework.util.ToastUtil2;
import h.f.b0.f.log.Logger;
import app.base.question.R;
import newexam.dao.ExamHistoryDao;
import newexam.session.ExamController;
import newexam.session.ExamSession;
import app.ixvelix.newexam.ExamHttpHelper;
import app.ixvelix.newexam.NewExamDoQuesUtils;
import app.ixvelix.newexam.QuestionUtils;
import ixvelix.exam.response.FavoriteSync;
import ixvelix.exam.response.NewExamJsonParser;
import exam.highfrequency.prefs.ExamPrefs;
import app.base.exam.common.res.ErrorCodeUtil;
import ixvelix.answer.action.StartListener;
import ixvelix.answer.action.SubmitListener;
import evvoria.EvvoRiaPresenter;
import evvoria.EvvoRiaView;
import questionlistener.ExamEventListener;
import ixvelix.answercard.dialog.ExamAnswerCardDialog;
import ixvelix.pad.dialog.AnswerCardDialog;
import ixvelix.pad.dialog.DraftPaperDialog;
import ixvelix.pad.dialog.ParentQuestionDialog;
import ixvelix.pad.dialog.ZhuGuanAnswerDialog;
import app.ixvelix.pad.answer.view.LookupAnswerView;
import app.core.question.living.answer.view.NoStartAnswerView;
import app.ixvelix.pad.answer.view.StartAnswerView;
import app.ui.dialog3.CommonDialog;
import app.state.LoadingDialogManager;
import app.state.view.ErrorView;
import app.state.view.LoadingView;
import exam.result.upload.DialogUtils;
import app.core.base.common.utils.NetworkState;
import app.core.util.StringUtils;
import app.framework.store.codec.SignHelper;
import app.core.ui.view.state.ErrorStateView;
import app.base.widget.HeaderTitleView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The route path lets the fragment be created by path lookup through ARouter. Because the class
 * implements the view, submit, start and room-paper interfaces, the header views and the presenter
 * call back into it directly.
 */
@Route(path = "/padIxveLix/PadEvvoRiaFragment")
public class PadEvvoRiaFragment extends BaseMvpFragment<EvvoRiaPresenter> implements EvvoRiaView, SubmitListener, StartListener, RoomPaperView {
    public final String tag = PadEvvoRiaFragment.class.getSimpleName();
    /**
     * Used as the record command in fillRecordHistory and passed to buildRequestParams. The
     * literal 25 used for the pager adapter, the record key and the paging checks is written
     * separately with the same value.
     */
    public final int pageSize = 25;
    public String courseId;
    public String bizCode = "";
    public String centerId = "";
    public String eduSubjectId;
    public String paperId;
    public String paperViewId;
    public final String chapterId = "";
    public final String chapterListId = "";
    public RoomPaper roomPaper;
    /**
     * Holds the parsed paper, and only index 0 is read. getPaperShow2, parseExamData and the
     * records callback all expect a first element once a load has succeeded.
     */
    public List<NewExamQuestionBean> examList = new ArrayList<>();
    public final NewExamJsonParser paperParser = new NewExamJsonParser<NewExamQuestionBean>();
    public ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean> questionBeans = new ArrayList<>();
    public QuesPart[] quesParts;
    public AnswerItemView.AnswerItemQuestionData[] questionDatas;
    public AnswerItemView.AnswerItemSolutionData[] solutionDatas;
    public HashMap<String, QuestionArray> questionArrayMap;    // key为questionId
    public HashMap<String, NewExamQuestionBean.PaperShowBean.QuestionsBean> questionBeanMap; // key为questionId
    public HashMap<String, Integer> questionIndexMap;
    public HashMap<String, UserAnswer> userAnswers = new HashMap<>(); // 保存的答案key为questionId
    public RecordHistoryBean recordHistory;
    public ArrayList<String> allQuestionIds = new ArrayList<>(); // 所有的题Id
    public ArrayList<String> answeredIds = new ArrayList<>(); // 有答案的id
    /**
     * pageIndex, pageNumber and loadedCount are paging counters moved by pageStep in the
     * edge-swipe handling of addPageListener. pageIndex also stores the pager position chosen in
     * setupPager.
     */
    public int pageIndex = 0;
    public int pageNumber = 1;
    public int loadedCount = 25;
    public final int pageStep = 25;
    /**
     * leaveIndex is the pager position saved in the history record. currentIndex is the page now
     * shown; updateCurrentPosition keeps it in step and goToNextPage advances it.
     */
    public int leaveIndex = 0;
    public int currentIndex = 0;
    // "1" 未开始, "2" 已开始, "3" 作答中, "4" 已完成
    public String answerState = "1";
    public CheckZbPaperIsDone checkZbPaper;
    public NewExamResultBean examResult;
    public String totalScore;
    /**
     * spendTimeMap sums seconds per questionId. enterTimeMap holds the bar clock value from when a
     * question was entered, and setCurrentQuestion consumes that value to add the difference to
     * spendTimeMap.
     */
    public final HashMap<String, Integer> spendTimeMap = new HashMap<>();
    public final HashMap<String, Integer> enterTimeMap = new HashMap<>();
    // 256 作答模式, 257 查看结果模式
    public int displayMode = 256;
    public MessageQueue2 messageHandler;
    public PadExamQuestionPagerAdapter pagerAdapter;

    public PadEvvoRiaBar ixveLixBar;
    public PadLiveCurrentQuestionBar currentQuestionBar;
    public AnswerCardDialog answerCardDialog;
    public AnswerCardDialog answerCardSheet;
    public DraftPaperDialog progressDialog;
    public ParentQuestionDialog contentDialog;
    public CommonDialog submitDialog;
    public StartAnswerView headerView;
    public LoadingView loadingView;
    public ErrorStateView errorView;
    public RelativeLayout questionRoot;
    public FilterableViewPager questionViewPager;
    public RelativeLayout ixveLixContainer;
    public FrameLayout noStartContainer, completeContainer, startContainer;
    public ArrayList<View> stateViews;

    public View topParentBar;
    public int remainSeconds = 0; //剩余时间,单位s
    public int maxSpendTime = 0; //最大使用时间,单位s
    public String recordKey;
    /**
     * Set after a successful submit and persisted under recordKey in ExamPrefs, so onSubmitted
     * refuses a second submit even after a reload. loadRecordState clears it for states "2" and
     * "3".
     */
    public boolean hasSubmitted = false;

    /**
     * lastSpendTime is the use time carried over from the history record, plus time folded in by
     * updateTimer. lastPauseTime is the wall-clock millisecond mark set in onPause.
     * lastReportedSpendTime is the bar spend time at the last auto-save.
     */
    public int lastSpendTime;
    public long lastPauseTime;
    public int lastReportedSpendTime = 0;

    /**
     * Number of pages. goToNextPage does nothing while it is below 1 and stops advancing at
     * questionCount - 1.
     */
    public int questionCount = 0;

    /**
     * Opened from the bar's onTimerStart callback. The dialog is created on first use and the same
     * instance is shown on every later call.
     */
    public final void showProgressDialogView() {
        if (progressDialog == null) {
            progressDialog = new DraftPaperDialog(getActivity());
        }
        DialogUtils.showDialog(progressDialog);
    }

    /**
     * Edge-swipe state written by the page listener. pageScrolling is true while the user drags,
     * and lastPage and firstPage record whether the scrolled position is an end page. Nothing in
     * this class sets canLoadPrevious or canLoadNext back to true, so each edge action fires at
     * most once.
     */
    public boolean pageScrolling = false;
    public boolean lastPage = false;
    public boolean firstPage = false;
    public boolean canLoadPrevious = true;
    public boolean canLoadNext = true;

    public FrameLayout errorContainer;

    /**
     * Shows the shared parent content of the current question in a dialog. When the question has
     * no parent, or the parent text is empty, a toast is shown instead.
     */
    public final void showQuestionContent() {
        if (pagerAdapter == null) {
            return;
        }

        // getParentBean checks the index against the adapter count, so an out-of-range pager
        // position yields null and falls into the toast branch.
        NewExamQuestionBean.PaperShowBean.QuestionsBean.ParentBean parent = getParentBean(getCurrentItemIndex());
        if (parent == null || TextUtils.isEmpty(parent.getContent())) {
            ToastUtil.show(getActivity(), R.string.pad_live_question_empty);
            return;
        }

        if (contentDialog == null) {
            contentDialog = new ParentQuestionDialog(getActivity());
        }

        contentDialog.showQuestion(parent.getContent(), 25);
        DialogUtils.showDialog(contentDialog);
    }

    @Override
    public EvvoRiaPresenter createPresenter() {
        return new EvvoRiaPresenter();
    }

    /**
     * Loads the saved history for recordKey from ExamHistoryDao and keeps the first record. That
     * record's leave use time seeds lastSpendTime, and its answer map replaces userAnswers so
     * restored answers reach the pages. With no record, both fields keep their current values.
     */
    public final void readUserExamRecordCache() {
        Logger.debug("--->", "读取试卷记录");
        List<RecordHistoryBean> historyBeans = ExamHistoryDao.queryQuestionHistory(recordKey);
        if (!ListUtil.isEmpty(historyBeans)) {
            recordHistory = historyBeans.get(0);
            if (recordHistory != null) {
                lastSpendTime = recordHistory.getLeaveUseTime();
            }

            // After this assignment, userAnswers is the same map object the record holds. That is
            // why fillRecordHistory can hand userAnswers back to the record on each save.
            userAnswers = recordHistory.getUserAnswerHashMap();
            if (userAnswers != null) {
                Iterator iter = userAnswers.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    UserAnswer userAnswer = (UserAnswer) entry.getValue();
                    Logger.debug(tag, "readUserExamRecordCache userAnswer: " + userAnswer);
                }
            }
        }
        Logger.debug(tag, "readUserExamRecordCache lastSpendTime: " + lastSpendTime);
    }

    /**
     * Creates the not-started, started and finished panels and adds each to its container. It must
     * run after initViews has looked up the containers, otherwise addView is called on null.
     */
    public final void initHeaderViews() {
        headerView = new StartAnswerView(getContext(), this);
        NoStartAnswerView noStartView = new NoStartAnswerView(getContext());
        noStartContainer.addView(noStartView);
        startContainer.addView(headerView);
        LookupAnswerView lookupAnswerView = new LookupAnswerView(getContext(), this);
        completeContainer.addView(lookupAnswerView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ixvelix_pad_live_exam_do_question_fragment;
    }

    @Override
    public void initViews() {
        questionRoot = (RelativeLayout) findViewCached(R.id.question_root);
        ixveLixContainer = (RelativeLayout) findViewCached(R.id.do_question_container);
        noStartContainer = (FrameLayout) findViewCached(R.id.rl_no_start_container);
        startContainer = (FrameLayout) findViewCached(R.id.rl_start_container);
        completeContainer = (FrameLayout) findViewCached(R.id.rl_complete_container);

        // Registered here and unregistered in onDestroy. While registered, EventBus events tagged
        // "answerState" reach the subscriber method answerState.
        org.simple.eventbus.EventBus.getDefault().register(this);
        errorContainer = (FrameLayout) findViewCached(R.id.rl_error_container);
        initMessageHandler();
        initBottomBars();
        // collectStateViews must run before answerState, because showStateView hides every
        // collected view. initLoadingViews needs errorContainer to be found already, and initGuide
        // inside initBottomBars needs ixveLixBar.
        collectStateViews();
        answerState(answerState);
        initHeaderViews();
        initLoadingViews();
    }

    @Override
    public void lazyLoad() {
    }

    /**
     * showStateView hides every view in this list and then shows one, so the chosen panel is the
     * only one left visible after a state change.
     */
    public final void collectStateViews() {
        stateViews = new ArrayList<>();
        stateViews.add(ixveLixContainer);
        stateViews.add(noStartContainer);
        stateViews.add(completeContainer);
        stateViews.add(startContainer);
    }

    /**
     * The callback handles two message codes. Code 1 is posted by onSubmitSuccess and finishes a
     * submission. Code 2 is posted by selectQuestionAt after every page selection.
     */
    public final void initMessageHandler() {
        messageHandler = new MessageQueue2(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        LoadingDialogManager.dismissLoading();
                        // enterReviewMode sets displayMode to 257 before it builds the answer
                        // card, so the card marks answers right or wrong instead of only answered.
                        enterReviewMode();
                        answerState("4");
                        saveSubmittedFlag();
                        break;
                    case 2:
                        checkCurrentBean();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Persists the flag only when a record key exists, but always sets the in-memory flag. Without
     * a key, a repeated submit is still blocked for the rest of this session.
     */
    public final void saveSubmittedFlag() {
        if (!TextUtils.isEmpty(recordKey)) {
            ExamPrefs.getInstance().putBooleanValue(recordKey, true);
        }
        hasSubmitted = true;
    }

    /**
     * Stores the paper and takes its paper id only when the result carries one. It then refreshes
     * the header title and lets loadPaper run the key, cache and request sequence.
     */
    @Override
    public void onPaperLoaded(RoomPaper paper) {
        roomPaper = paper;
        if (paper != null && paper.getResult() != null && !TextUtils.isEmpty(paper.getResult().getPaperid())) {
            paperId = paper.getResult().getPaperid();
        }
        updateTitle();
        loadPaper();
    }

    /**
     * Fetches a finished paper together with the user's answers, using a URL built from the check
     * result and signed by pkey. The callback parses the paper and fills the shared structures
     * through handleData. It then builds the result bean that the answer card shows.
     */
    @Override
    public void onCheckResult(CheckZbPaperIsDone checkZbPaperIsDone) {
        checkZbPaper = checkZbPaperIsDone;
        Logger.debug(tag, "getRecordData mCheckZbPaperIsDone: " + checkZbPaper);
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        String time = DateUtil.formatDate(new Date());
        int mode = 1;
        String version = AppUtil.getVersionName(BaseApplication.appContext);
        String uid = UserSession.getUusid();
        String ltime = PreferenceStore.getInstance4().getLtime();
        String token = PreferenceStore.getInstance4().getToken();
        String personKey = ConfigManager.getInstance()
                .getConfig()
                .getProperty("PERSONAL_KEY3");
        // pkey is SignHelper.sign over bizID + uid + version + mode + time + token + the
        // configured key, concatenated in exactly this order. Changing any part or the order
        // changes the signature.
        String pkey = SignHelper.sign(checkZbPaperIsDone.getBizID() + uid + version + mode + time + token + personKey);
        params.put("ltime", ltime);
        params.put("pkey", pkey);
        params.put("platformSource", String.valueOf(mode));
        params.put("time", time);
        params.put("userID", uid);
        params.put("version", version);
        params.put("bizID", String.valueOf(checkZbPaperIsDone.getBizID()));
        // bizID is sent twice, under both the bizID key and the serialID key.
        params.put("serialID", String.valueOf(checkZbPaperIsDone.getBizID()));
        params.put("paperViewID", checkZbPaperIsDone.getPaperViewID());
        params.put("appFlag", String.valueOf(1));
        params.put("eduSubjectID", checkZbPaperIsDone.getEduSubjectid());
        String recordsUrl = ConfigManager.getInstance()
                .getConfig()
                .getProperty("courseapi") + ConfigManager.getInstance()
                .getConfig()
                .getProperty("GET_RECORDSPAPERQUES");
        String url = StringUtils.buildUrl(recordsUrl, params);
        ExamHttpHelper.sendRequest(0, url, null, new ExamHttpHelper.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    Logger.debug(tag, "getRecordData onResponse: s: " + result);
                    // The state is set to "4" before parsing. That way a retry from the error view
                    // calls onCheckResult again instead of loadPaper, and answerState("4") at the
                    // end shows the finished panel.
                    answerState = "4";
                    NewExamJsonParser<NewExamQuestionBean> paserResult = new NewExamJsonParser<>();
                    // getFirstBean reads the examList field, which this line has just reassigned,
                    // so every check below sees the freshly parsed list.
                    examList = paserResult.parseExamPaper(result);
                    if (examList == null || examList.size() <= 0 || getFirstBean() == null || getFirstBean().getPaperShow() == null ||
                            getFirstBean().getPaperShow().getQuestions() == null || getFirstBean().getPaperShow().getQuestions().size() <= 0) {
                        showErrorView(getResources().getString(R.string.newexam_request_defeat));
                        return;
                    }
                    courseId = getFirstBean().getPaperShow().getCourseID();
                    bizCode = getFirstBean().getPaperShow().getBizCode();
                    questionBeans = (ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean>) getFirstBean().getPaperShow().getQuestions();
                    if (questionBeans == null || questionBeans.size() <= 0) {
                        showErrorView(getResources().getString(R.string.newexam_request_defeat));
                        return;
                    }
                    handleData(questionBeans);
                    showTotalScore(getFirstBean().getTotalScore());
                    if (presenter != null) {
                        // The result bean is built from all question ids, the answers and the
                        // paper show. The spend time is then replaced by the server's value when
                        // one is present. A non-numeric spend time throws inside the try and ends
                        // on the error view.
                        showResult(presenter.buildResultBean(getQuestionIds(), getUserAnswers(), getPaperShow2()));
                        if (examResult != null && getFirstBean() != null && getFirstBean().getPaperShow() != null && !TextUtils.isEmpty(getFirstBean().getPaperShow().getSpendTime())) {
                            examResult.setSpendTime(Integer.valueOf(getFirstBean().getPaperShow().getSpendTime()));
                        }
                    }
                    answerState("4");
                    hideLoadingView();
                } catch (Exception e) {
                    Logger.error(tag, "getRecordData is fail:" + e.toString());
                    showErrorView(getResources().getString(R.string.newexam_request_defeat));
                }
            }

            @Override
            public void onFailure(String result) {
                // The state is marked "4" even on failure, so a retry repeats this records
                // request.
                answerState = "4";
                showErrorView(getResources().getString(R.string.newexam_request_defeat));
            }

            public final NewExamQuestionBean getFirstBean() {
                return examList.get(0);
            }
        });
    }

    /**
     * The hide and show helpers below all share errorContainer, which hosts both the loading view
     * and the error view. Showing either view makes the container visible, and hiding the
     * container hides both at once.
     */
    public void hideErrorView() {
        if (errorContainer != null) {
            errorContainer.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.hideView();
        }
    }

    public void showErrorView(final String errorMsg) {
        if (errorContainer != null) {
            errorContainer.setVisibility(View.VISIBLE);
        }
        if (errorView != null) {
            errorView.setErrorText(errorMsg);
            errorView.showView();
        }
        if (loadingView != null) {
            loadingView.hideView();
        }
    }

    /**
     * Puts the error view into its empty style before setting the text, and hides any loading
     * indicator.
     */
    public void showEmptyView(final String errorMsg) {
        if (errorContainer != null) {
            errorContainer.setVisibility(View.VISIBLE);
        }
        if (errorView != null) {
            errorView.setEmptyMode();
            errorView.setErrorText(errorMsg);
        }
        if (loadingView != null) {
            loadingView.hideView();
        }
    }

    public void hideLoadingView() {
        if (errorContainer != null) {
            errorContainer.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.hideView();
        }
    }

    /**
     * Both views go into errorContainer, which initViews has already found. The retry button picks
     * the request by answer state: "4" repeats the records request with the stored check result,
     * and any other state reloads the paper.
     */
    public final void initLoadingViews() {
        loadingView = new LoadingView(getContext());
        errorView = new ErrorStateView(getContext());
        errorContainer.addView(loadingView.get_view());
        errorContainer.addView(errorView.get_view());

        errorView.setOnRetryClickListener(v -> {
            if (getRoomId().equals("4")) {
                onCheckResult(checkZbPaper);
            } else {
                loadPaper();
            }
        });
    }

    /**
     * Returns the page fragment for the visible position, or null before the adapter exists. The
     * cast requires the adapter to hold PadNewExamQuestionFragment pages.
     */
    public final PadNewExamQuestionFragment getCurrentPageFragmentView() {
        if (pagerAdapter == null) {
            return null;
        }

        PadNewExamQuestionFragment question = (PadNewExamQuestionFragment) pagerAdapter.getFragment(getCurrentItemIndex());
        return question;
    }

    public final void enterReviewMode() {
        displayMode = 257;
        showAnswerCardDialog();
    }

    /**
     * Wires the bar callbacks. onTimerStart opens the draft paper and onTimerStop opens the
     * calculator. The submit button submits directly when the bar reports it as submitted and asks
     * for confirmation otherwise, and each per-second tick feeds the auto-save check.
     */
    public final void initBottomBars() {
        ixveLixBar = (PadEvvoRiaBar) findViewCached(R.id.do_question_bar);
        ixveLixBar.setIxveLixBarCallback(new ExamEventListener() {
            @Override
            public void onTimerStart() {
                showProgressDialogView();
            }

            @Override
            public void onTimerStop() {
                showCalculator();
            }

            @Override
            public void onAnswerCardClick() {
                showAnswerCard();
            }

            @Override
            public void onSubmitClick(boolean submitted) {
                if (submitted) {
                    onSubmitted();
                    return;
                }
                showSubmitConfirm();
            }

            @Override
            public void onTimeClockClick() {
                showSubmitConfirm();
            }

            @Override
            public void onUpdatePerSecond(long remainTime) {
                updateSpendTime();
            }
        });

        currentQuestionBar = (PadLiveCurrentQuestionBar) findViewCached(R.id.current_ques_bar);
        currentQuestionBar.setLookupParentClickListener(view -> onLookupParentClick(view));

        topParentBar = findViewCached(R.id.v_top_parent_bar);
        questionViewPager = (FilterableViewPager) findViewCached(R.id.question_viewpager);

        initGuide();
    }

    /**
     * On the first run, the guide overlay covers the content above the bar's top line and the bar
     * buttons are disabled. Tapping the overlay removes it, enables the buttons and stores the
     * flag, so later runs skip the guide. showGuideIfFirst and showLoadResult read the same
     * preference key.
     */
    public final void initGuide() {
        boolean isFirstIxveLix = LawsStoreConfig.getInstance()
                .getBoolean("is_pad_live_first_do_question", true);
        if (isFirstIxveLix) {
            RelativeLayout container = (RelativeLayout) findViewCached(R.id.do_question_content);
            View guideView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.ixvelix_pad_live_guide_layout, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ABOVE, R.id.do_question_bar_top_line);
            container.addView(guideView, params);
            ixveLixBar.setCanClickForBtn(false);
            guideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.removeView(guideView);
                    ixveLixBar.setCanClickForBtn(true);
                    LawsStoreConfig.getInstance().putBoolean("is_pad_live_first_do_question", false);
                }
            });
        } else {
            ixveLixBar.setCanClickForBtn(true);
        }
    }

    private void onLookupParentClick(View view) {
        showQuestionContent();
    }

    /**
     * The key combines the user id with courseId, centerId and paperViewId. loadPaperInfo must
     * copy those values from roomPaper first, and loadPaper keeps that order.
     */
    public final void buildRecordKey() {
        recordKey = NewExamDoQuesUtils.buildRecordKey(25, UserSession.getUusid(),
                courseId, centerId, paperViewId, "");
    }

    /**
     * The record is filled inside the background task. The values written are therefore the ones
     * current when the task runs, not when it was queued.
     */
    public final void saveRecordCache() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                fillRecordHistory();
                ExamHistoryDao.saveQuestionHistory(recordKey, recordHistory);
            }
        });
    }

    /**
     * Removes one question's answer from the stored history on the executor. A null answer is
     * ignored.
     */
    public final void deleteAnswerRecord(final UserAnswer userAnswer) {
        if (userAnswer == null) {
            return;
        }
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                fillRecordHistory();
                ExamHistoryDao.resetHistoryAndAnswer(recordKey, recordHistory, userAnswer.getQuestionId());
            }
        });
    }

    /**
     * Writes one question's answer into the stored history on the executor. A null answer is
     * ignored.
     */
    public final void saveAnswerRecord(final UserAnswer userAnswer) {
        if (userAnswer == null) {
            return;
        }
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                fillRecordHistory();
                ExamHistoryDao.saveAnswerForQuestion(recordKey, recordHistory, userAnswer.getQuestionId());
            }
        });
    }

    /**
     * Creates the record on first use, then copies in the page size, total question count and the
     * live answer map. It also stores the current pager position as the leave index, the combined
     * spend time and the current date. readUserExamRecordCache and getLeaveIndex later read these
     * values back.
     */
    public final void fillRecordHistory() {
        if (recordHistory == null) {
            recordHistory = new RecordHistoryBean();
        }

        recordHistory.setRecordCmd(pageSize);
        recordHistory.setTotalQuesCount(allQuestionIds.size());
        recordHistory.setUserAnswerHashMap(userAnswers);
        recordHistory.setLeaveIndex(getCurrentItemIndex());
        recordHistory.setLeaveUseTime(getSpendTime2());
        recordHistory.setNowDate(new Date());
        recordHistory.setUserAnswerSize(userAnswers.size());
    }

    /**
     * The bounds are checked before the adapter is asked for a bean, so a negative index, or one
     * at or beyond the count, yields null instead of an exception.
     */
    public final NewExamQuestionBean.PaperShowBean.QuestionsBean.ParentBean getParentBean(int index) {
        NewExamQuestionBean.PaperShowBean.QuestionsBean.ParentBean parentBean = null;
        if (pagerAdapter != null && index < pagerAdapter.getCount() && pagerAdapter.getCount() > 0 && index >= 0 && pagerAdapter.getQuestionBean(index) != null) {
            parentBean = pagerAdapter.getQuestionBean(index).getParent();
        }

        return parentBean;
    }

    /**
     * Requires examList to hold at least one element, because get(0) runs before the null checks.
     * It returns null when the first bean or its paper show is missing.
     */
    @Override
    public NewExamQuestionBean.PaperShowBean getPaperShow2() {
        NewExamQuestionBean.PaperShowBean paperShow = null;
        if (examList != null && examList.get(0) != null && examList.get(0).getPaperShow() != null) {
            paperShow = examList.get(0).getPaperShow();
        }
        return paperShow;
    }

    @Override
    public void onSubmit() {
        showAnswerCardDialog();
    }

    @Override
    public HashMap<String, UserAnswer> getUserAnswers() {
        return userAnswers;
    }

    @Override
    public ArrayList<String> getQuestionIds() {
        return allQuestionIds;
    }

    /**
     * Total spend time is the carried-over seconds plus the bar's current spend time, capped at
     * maxSpendTime when that is positive. Example: lastSpendTime 300 and a bar time of 120.7 give
     * 300 + 120 = 420, and with maxSpendTime 400 the result is 400.
     */
    @Override
    public int getSpendTime2() {
        int leaveTime = lastSpendTime;
        if (ixveLixBar != null) {
            leaveTime += Math.max(0, (int) ixveLixBar.getSpendTime());
        }

        if (maxSpendTime > 0) {
            leaveTime = Math.min(maxSpendTime, leaveTime);
        }
        Logger.debug(tag, "getTotalSpendTime spendTime: " + leaveTime + " lastSpendTime: " + lastSpendTime);
        return leaveTime;
    }

    /**
     * View-interface accessors for the paper id: getStudentId returns paperId and showMessage2
     * replaces it.
     */
    @Override
    public String getStudentId() {
        return paperId;
    }

    @Override
    public void showMessage2(String paperId) {
        this.paperId = paperId;
    }

    @Override
    public RoomPaper getRoomPaper() {
        return roomPaper;
    }

    @Override
    public void showTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    @Override
    public void showResult(NewExamResultBean examResult) {
        this.examResult = examResult;
    }

    /**
     * Falls back to page 0 when no history record has been loaded.
     */
    public final int getLeaveIndex() {
        int leaveIndex = 0;
        if (recordHistory != null) {
            leaveIndex = recordHistory.getLeaveIndex();
        }

        return leaveIndex;
    }

    /**
     * The pager's current item is the index used for answer-card status, parent lookup, the
     * current question id and the record's leave index.
     */
    public final int getCurrentItemIndex() {
        return questionViewPager.getCurrentItem();
    }

    public final void goToNextPage() {
        if (questionCount < 1) {
            return;
        }

        // When currentIndex is the last question (questionCount - 1), the submit confirmation opens
        // instead of moving the pager.
        if (currentIndex >= questionCount - 1) {
            showSubmitConfirm();
            return;
        }

        // Example with questionCount 10: currentIndex 4 becomes 5 and the pager moves to page 5.
        currentIndex++;
        questionViewPager.setCurrentItem(currentIndex);
    }

    /**
     * All collected panels are hidden first. A null view leaves every panel hidden.
     */
    public void showStateView(View view) {
        if (stateViews != null) {
            for (View stateView : stateViews) {
                if (stateView != null) {
                    stateView.setVisibility(View.GONE);
                }
            }
        }

        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reached both directly and as the EventBus subscriber for tag "answerState". States "2" and
     * "4" also switch displayMode to answering or review, while "1" and "3" leave it unchanged. An
     * unknown value changes no view but is still stored.
     */
    @Override
    @org.simple.eventbus.Subscriber(tag = "answerState")
    public void answerState(String answerState) {
        switch (answerState) {
            case "1":
                showStateView(noStartContainer);
                break;
            case "2":
                showStateView(startContainer);
                displayMode = 256;
                break;
            case "3":
                showStateView(ixveLixContainer);
                break;
            case "4":
                showStateView(completeContainer);
                displayMode = 257;
                break;
            default:
                break;
        }
        this.answerState = answerState;
    }

    /**
     * Shows the message only when it is non-empty, and always dismisses the loading dialog that
     * onSubmitted opened.
     */
    @Override
    public void showError(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            showMessage(errorMsg);
        }
        LoadingDialogManager.dismissLoading();
    }

    /**
     * Posts message 1 instead of acting directly, so the switch to review mode happens in the
     * callback set up by initMessageHandler.
     */
    @Override
    public void onSubmitSuccess() {
        Logger.error(tag, "submitFailed submitSuccess");
        if (messageHandler != null) {
            Message msg = messageHandler.obtainMessage();
            msg.what = 1;
            messageHandler.sendMessage(msg);
        }
    }

    /**
     * Builds the flat answer-card list: a header item for each part, then one item per question in
     * part order. Questions are matched by walking allQuestionIds with a running index. The part
     * question counts must add up to no more than the number of ids, and every id must be in
     * questionArrayMap, or the lookups fail.
     */
    public final List<PadDoAnswerCardItemBean> buildAnswerCardItems() {
        List<PadDoAnswerCardItemBean> examCardItemBeans = new ArrayList<>();
        QuesPart[] parts = getQuesPartsArray();
        int questionIndex = 0;
        int status = 0;
        for (int i = 0; i < parts.length; i++) {
            QuesPart part = parts[i];
            if (part == null) {
                continue;
            }

            String tscore;
            // Half-point scores keep their decimal and whole scores drop it. A score of 2.5 is 5
            // halves, which is odd, so the label is "2.5"; a score of 3 is 6 halves, which is
            // even, so the label is "3".
            if ((part.getScore() / 0.5) % 2 == 1) {
                tscore = String.valueOf(part.getScore());
            } else {
                tscore = String.valueOf((int) part.getScore());
            }
            String partName = String.format(ErrorCodeUtil.getString(R.string.ixvelix_pad_answer_card_score), part.getName(), part.getQuestionCount(), tscore);
            PadDoAnswerCardItemBean itemPartBean = new PadDoAnswerCardItemBean();
            itemPartBean.setName(partName);
            itemPartBean.setParent(true);
            itemPartBean.setParentIndex(i);
            examCardItemBeans.add(itemPartBean);

            for (int j = 0; j < part.getQuestionCount(); j++) {
                UserAnswer userAnswer = userAnswers.get(allQuestionIds.get(questionIndex));
                // Status codes: 2 marks the current page while answering; 1 means answered, either
                // while answering or for a subjective question in review. In review, 3 means right
                // and 4 means wrong, by exact string comparison with the right answer, and 0 means
                // unanswered.
                if (questionIndex == getCurrentItemIndex() && displayMode == 256) {
                    status = 2;
                } else if (userAnswer != null && !StringUtils.isEmpty(userAnswer.getUserAnswer())) {
                    if (displayMode == 256 || (userAnswer.isZhuGuanQues())) {
                        status = 1;
                    } else {
                        if (userAnswer.getUserAnswer().equals(userAnswer.getRightAnswer())) {
                            status = 3;
                        } else {
                            status = 4;
                        }
                    }
                } else {
                    status = 0;
                }
                //试题编号
                QuestionArray question = questionArrayMap.get(allQuestionIds.get(questionIndex));
                String name = "" + question.getQuestionIndex();
                // Sub-questions get the child number appended, so question 3 with child 2 is
                // labelled "3.2".
                if (question.getChildIndex() > 0) {
                    name = name + "." + question.getChildIndex();
                }

                PadDoAnswerCardItemBean itemBean = new PadDoAnswerCardItemBean();
                itemBean.setName(name);
                itemBean.setIndex(questionIndex);
                itemBean.setStatus(status);
                itemBean.setParent(false);
                itemBean.setParentIndex(i);
                examCardItemBeans.add(itemBean);
                questionIndex++;
            }
        }
        return examCardItemBeans;
    }

    /**
     * Turns the question list into lookup maps, restores the leave position and answers, then
     * builds the pager. allQuestionIds and the maps must be ready before setupPager, because its
     * page selection reads them.
     */
    public void handleData(ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean> questionBeanList) {
        questionArrayMap = QuestionUtils.buildGroupedArrays(questionBeanList);
        leaveIndex = getLeaveIndex();
        currentIndex = Math.max(0, leaveIndex);
        // questionCount is at least the restored index. Example: leaveIndex 3 with 20 questions
        // gives 20. updateCurrentPosition later replaces it with the adapter count.
        questionCount = Math.max(currentIndex, ListUtil.getSize(questionBeanList));

        questionBeanMap = QuestionUtils.buildQuestionMap(questionBeanList, false);

        questionIndexMap = QuestionUtils.countChildrenByParent(questionBeanList);
        if (questionBeanList != null && questionBeanList.size() > 0) {
            allQuestionIds = QuestionUtils.getQuestionIds(questionBeanList);
        }
        Logger.debug(tag, "handleData allExamQuestionIds size: " + ListUtil.getSize(allQuestionIds));

        // With a record, the saved answers are reused. Without one, every non-null question gets
        // an initial answer built from the bean's right answer and user answer.
        if (recordHistory != null) {
            userAnswers = recordHistory.getUserAnswerHashMap();
            restoreAnsweredIds();
        } else {
            for (NewExamQuestionBean.PaperShowBean.QuestionsBean questionsBean : questionBeanList) {
                if (questionsBean != null) {
                    UserAnswer userAnswer = createUserAnswer(questionsBean);
                    userAnswers.put(questionsBean.getQuestionID(), userAnswer);
                }
            }
        }

        setupPager(allQuestionIds);
    }

    /**
     * The first call creates the adapter with the current displayMode and answerCallback, and
     * restores the page only in answering mode. Later calls swap the new question list and mode
     * into the existing adapter. The page is clamped to the list: currentIndex 30 with 20
     * questions gives 19, and an empty list gives max(0, -1) = 0.
     */
    public void setupPager(ArrayList<String> questionList) {
        if (pagerAdapter == null) {
            pagerAdapter = new PadExamQuestionPagerAdapter(this.getChildFragmentManager(), questionList, displayMode, answerCallback, 25, courseId, eduSubjectId, true);
            try {
                questionViewPager.setAdapter(pagerAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (displayMode == 256) {
                pageIndex = Math.max(0, Math.min(currentIndex, ListUtil.getSize(questionList) - 1));
                questionViewPager.setCurrentItem(pageIndex);
            }
            // The listener is added only when the adapter is first created, so repeated loads do
            // not stack listeners.
            addPageListener();
        } else {
            pagerAdapter.setPaperType(displayMode);
            pagerAdapter.resetQuestions(questionList);
            pagerAdapter.setCurrentPosition(pageIndex);
            pagerAdapter.notifyDataSetChanged();
            pageIndex = Math.max(0, Math.min(currentIndex, ListUtil.getSize(questionList) - 1));
            questionViewPager.setCurrentItem(pageIndex);
        }

        if (!ListUtil.isEmpty(questionList)) {
            selectQuestionAt(pageIndex);
        }
        showGuideIfFirst();
    }

    public final void selectQuestionAt(int index) {
        String questionId = pagerAdapter.getQuestionId(index);
        String parentId = QuestionUtils.findParentId(questionId, questionBeans);
        updateCurrentPosition(index, questionId, parentId);
        refreshNextButton();
        messageHandler.sendEmptyMessage(2);
    }

    /**
     * An edge is detected when a drag rests on the first or last page with zero pixel offset. The
     * toasts and counter moves happen only when ExamTypeCheck.isPairedChoiceType(25) returns true.
     */
    public void addPageListener() {
        questionViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is ViewPager.SCROLL_STATE_DRAGGING, so this is true only while a finger
                // drags the pager.
                pageScrolling = (state == 1);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (questionViewPager != null && questionViewPager.getAdapter() != null) {
                    lastPage = (position == questionViewPager.getAdapter()
                            .getCount() - 1);
                }
                firstPage = position == 0;

                if (lastPage && pageScrolling && positionOffsetPixels == 0) {
                    if (canLoadPrevious) {
                        if (ExamTypeCheck.isPairedChoiceType(25)) {
                            canLoadPrevious = false;
                            showToast(R.string.exam_last_page);
                            // Example from the start values (pageNumber 1, loadedCount 25):
                            // pageIndex becomes 24, pageNumber 26 and loadedCount 50.
                            pageIndex = loadedCount - 1;
                            pageNumber += pageStep;
                            loadedCount += pageStep;
                        }
                    }
                } else if (firstPage && pageScrolling && positionOffsetPixels == 0) {
                    if (canLoadNext) {
                        if (ExamTypeCheck.isPairedChoiceType(25)) {
                            canLoadNext = false;
                            if (pageNumber != 1) {
                                showToast(R.string.exam_load_new_data);
                                // Example after one forward step (pageNumber 26, loadedCount 50):
                                // pageIndex becomes 25, pageNumber 1 and loadedCount 25. While
                                // pageNumber is 1, only the first-page toast is shown.
                                pageIndex = pageNumber - 1;
                                pageNumber -= pageStep;
                                loadedCount -= pageStep;
                            } else {
                                showToast(R.string.exam_first_page);
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectQuestionAt(position);
            }
        });
    }

    /**
     * Once the guide has been dismissed, the countdown starts from remainSeconds. While the
     * first-run guide is still pending, the timer is set to remainSeconds but held paused.
     */
    public final void showGuideIfFirst() {
        if (!LawsStoreConfig.getInstance().getBoolean("is_pad_live_first_do_question", true)) {
            ixveLixBar.startPaperTime(remainSeconds);
        } else {
            ixveLixBar.pausePaperTime(remainSeconds);
        }
    }

    /**
     * Appends, in paper order, every question id that has a saved answer. Because it appends, it
     * relies on resetData having cleared the list first.
     */
    public final void restoreAnsweredIds() {
        if (allQuestionIds == null) {
            return;
        }
        if (answeredIds == null) {
            answeredIds = new ArrayList<>();
        }
        for (String questionId : allQuestionIds) {
            if (userAnswers.containsKey(questionId)) {
                answeredIds.add(questionId);
            }
        }
    }

    /**
     * 创建初始问题对象，userAnswer保存用户答案
     */
    public final UserAnswer createUserAnswer(NewExamQuestionBean.PaperShowBean.QuestionsBean questionsBean) {
        UserAnswer userAnswer = new UserAnswer();
        userAnswer.setQuestionId(questionsBean.getQuestionID());
        userAnswer.setRightAnswer(questionsBean.getRightAnswer());
        userAnswer.setUserAnswer(questionsBean.getUserAnswer());
        return userAnswer;
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.hideView();
        }
    }

    /**
     * Shows the container with the loading view and hides any error message.
     */
    public void showLoading() {
        if (errorContainer != null) {
            errorContainer.setVisibility(View.VISIBLE);
        }
        if (errorView != null) {
            errorView.hideView();
        }
        if (loadingView != null) {
            loadingView.showView();
        }
    }

    @Override
    public void showLoadError(String result) {
        if (!TextUtils.isEmpty(result)) {
            showMessage(result);
        }
        showErrorView(result);
    }

    /**
     * Takes the questions from the first bean, derives the timer values, then hands the questions
     * to handleData. A missing bean, a missing paper show or an empty question list shows the
     * empty view instead.
     */
    public final void parseExamData(List<NewExamQuestionBean> examList) {
        if (!ListUtil.isEmpty(examList)) {
            FavoriteSync.startFavoriteSync(this.examList.get(0));
        }
        if (!ListUtil.isEmpty(examList) && examList.get(0) != null && examList.get(0).getPaperShow() != null
                && examList.get(0).getPaperShow().getQuestions() != null && examList.get(0)
                .getPaperShow()
                .getQuestions().size() > 0) {

            if (!StringUtils2.isEmpty(this.examList.get(0).getPaperShow().getCourseID())) {
                this.courseId = this.examList.get(0).getPaperShow().getCourseID();
            }
            bizCode = this.examList.get(0).getPaperShow().getBizCode();
            questionBeans = (ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean>) examList.get(0)
                    .getPaperShow()
                    .getQuestions();
            int duration = 7200;
            int maxDuration = 7200;
            if (roomPaper != null && roomPaper.getResult() != null) {
                if (!TextUtils.isEmpty(roomPaper.getResult().getDuration())) {
                    try {
                        // The duration arrives in minutes and is converted to seconds. An
                        // unparsable value keeps 7200.
                        maxDuration = Integer.valueOf(roomPaper.getResult().getDuration()) * 60;
                    } catch (Exception e) {
                        maxDuration = 7200;
                        e.printStackTrace();
                    }
                }

                // A server remaining time wins. Without one, the saved use time from the record is
                // subtracted from the full duration. Without a record, the full duration is used.
                // When roomPaper or its result is null, both values stay at 7200.
                if (!TextUtils.isEmpty(roomPaper.getResult().getRemainTime())) {
                    try {
                        duration = Integer.parseInt(roomPaper.getResult().getRemainTime());
                    } catch (Exception e) {
                        Logger.error(tag, "parseExamData duration is fail " + e.toString());
                    }
                } else {
                    try {
                        if (recordHistory != null) {
                            duration = maxDuration - recordHistory.getLeaveUseTime();
                            duration = Math.min(maxDuration, duration);
                        } else {
                            duration = maxDuration;
                        }
                    } catch (Exception e) {
                        Logger.error(tag, "parseExamData duration is fail " + e.toString());
                        duration = maxDuration;
                    }
                }
            }

            // Example: a duration of "90" gives maxDuration 5400. With no remain time and a saved
            // use time of 600, duration is 4800, so remainSeconds is 4800 and maxSpendTime is
            // 5400. A negative duration is clamped to 0 remaining.
            remainSeconds = Math.max(0, duration);
            maxSpendTime = Math.max(remainSeconds, maxDuration);
            if (questionBeans != null && questionBeans.size() != 0) {
                hideErrorView();
                handleData(questionBeans);
            } else {
                showEmptyView(getResources().getString(R.string.newexam_no_data_for_create_ques));
            }
        } else {
            showEmptyView(getResources().getString(R.string.newexam_no_data_for_create_ques));
        }
    }

    /**
     * The bar buttons stay disabled until the first-run guide has been dismissed. The parser
     * receives paperViewId together with the raw response.
     */
    @Override
    public void showLoadResult(String result) {
        hideLoadingView();
        boolean isFirstIxveLix = LawsStoreConfig.getInstance()
                .getBoolean("is_pad_live_first_do_question", true);
        ixveLixBar.setCanClickForBtn(!isFirstIxveLix);
        examList = paperParser.parseNewExamPaper(result, paperViewId);
        parseExamData(examList);
    }

    /**
     * Order matters: copy the paper fields, build the key from them, clear old data, then read the
     * cached record and submitted flag for that key. Clearing after reading would drop the
     * restored record. The paper request is skipped in state "4", and without a network the error
     * view offers a retry.
     */
    public final void loadPaper() {
        loadPaperInfo();
        buildRecordKey();
        resetData();
        readUserExamRecordCache();
        loadRecordState();
        if (!answerState.equals("4")) {
            if (NetworkState.isConnected(getContext())) {
                presenter.submitAnswers(buildRequestParams(pageSize));
            } else {
                showErrorView(getString(R.string.home_no_net_retry_tip));
            }
        }
    }

    /**
     * Restores the submitted flag for this key. In states "2" and "3" the flag is cleared and its
     * stored key is removed.
     */
    public final void loadRecordState() {
        if (!TextUtils.isEmpty(recordKey)) {
            hasSubmitted = ExamPrefs.getInstance().getBooleanValue(recordKey);
            if (answerState.equals("2") || answerState.equals("3")) {
                hasSubmitted = false;
                ExamPrefs.getInstance().removeKey(recordKey);
            }
        }
    }

    /**
     * bizCode is reset to a fixed code on every load. The other ids come from roomPaper only when
     * it has a result; otherwise they keep their earlier values.
     */
    public final void loadPaperInfo() {
        bizCode = "Q100051";
        if (roomPaper != null && roomPaper.getResult() != null) {
            centerId = roomPaper.getResult().getCenterid();
            eduSubjectId = roomPaper.getResult().getEduSubjectid();
            paperViewId = roomPaper.getResult().getPaperid();
            courseId = roomPaper.getResult().getCourseid();
        }
    }

    /**
     * Clears every shared collection and drops the history record and the cached card arrays, so a
     * reload starts empty. userAnswers and the record may share one map, which is cleared either
     * way. With recordHistory null, a load that finds no cached record builds fresh answers in
     * handleData.
     */
    public final void resetData() {
        Logger.debug(tag, "resetData");
        if (examList != null) {
            examList.clear();
        }
        if (questionArrayMap != null) {
            questionArrayMap.clear();
        }
        if (questionBeanMap != null) {
            questionBeanMap.clear();
        }
        if (userAnswers != null) {
            userAnswers.clear();
        }
        if (answeredIds != null) {
            answeredIds.clear();
        }
        if (allQuestionIds != null) {
            allQuestionIds.clear();
        }
        if (spendTimeMap != null) {
            spendTimeMap.clear();
        }
        if (enterTimeMap != null) {
            enterTimeMap.clear();
        }

        if (recordHistory != null && !MapUtils.isEmpty(recordHistory.getUserAnswerHashMap())) {
            recordHistory.getUserAnswerHashMap()
                    .clear();
        }
        recordHistory = null;

        if (quesParts != null) {
            quesParts = null;
        }
        if (questionDatas != null) {
            questionDatas = null;
        }
        if (solutionDatas != null) {
            solutionDatas = null;
        }
    }

    /**
     * Builds the signed parameter map for the paper request, turning null ids into empty strings.
     * pkey signs uid + bizCode + courseId + version + platformSource + time + token + the
     * configured key in that order, so each signed value must equal the one sent.
     */
    public final HashMap<String, String> buildRequestParams(int mode) {
        HashMap<String, String> params = new HashMap<String, String>();
        String time = DateUtil.formatDate(new Date());
        int platformSource = 1;
        String version = AppUtil.getVersionName(BaseApplication.appContext);
        String uid = UserSession.getUusid();
        String ltime = PreferenceStore.getInstance4().getLtime();
        String token = PreferenceStore.getInstance4().getToken();
        String personKey = ConfigManager.getInstance()
                .getConfig()
                .getProperty("PERSONAL_KEY3");
        String pkey = SignHelper.sign(uid + bizCode + courseId + version + platformSource + time + token + personKey);
        params.put("bizCode", StringUtils.nullToEmpty(bizCode));
        if (!TextUtils.isEmpty(chapterId)) {
            params.put("chapterID", chapterId);
        }
        if (!TextUtils.isEmpty(chapterListId)) {
            params.put("chapterListID", chapterListId);
        }
        params.put("paperViewID", StringUtils.nullToEmpty(paperViewId));
        params.put("centerID", StringUtils.nullToEmpty(centerId));
        params.put("courseID", StringUtils.nullToEmpty(courseId));
        params.put("eduSubjectID", StringUtils.nullToEmpty(eduSubjectId));
        params.put("ltime", ltime);
        params.put("pkey", pkey);
        params.put("platformSource", String.valueOf(platformSource));
        params.put("time", time);
        params.put("userID", StringUtils.nullToEmpty(uid));
        params.put("version", version);
        return params;
    }

    /**
     * Creates a new calculator dialog on each call. A failure to show it is printed and ignored.
     */
    public final void showCalculator() {
        try {
            PadCalculatorDialog calculatorDialog = new PadCalculatorDialog();
            calculatorDialog.show(getChildFragmentManager(), "calculatorDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached through the StartListener. Switching to "3" shows the question container.
     */
    @Override
    public void startAnswer() {
        answerState("3");
    }

    /**
     * A repeated submit is blocked with a toast, which falls back to the application context when
     * the fragment has no activity. Otherwise it shows the loading dialog, asks the presenter to
     * submit and saves the record. Success arrives through onSubmitSuccess, and showError
     * dismisses the loading dialog.
     */
    @Override
    public void onSubmitted() {
        if (hasSubmitted) {
            Context activity = getActivity();
            ToastUtil2.show(activity == null ? BaseApplication.appContext : activity, R.string.living_already_submit);
            Logger.debug(tag, "startDoSubmit hasSubmitPaper: " + hasSubmitted);
            return;
        }
        Logger.debug(tag, "startDoSubmit ANSWER_STATE: " + answerState);
        LoadingDialogManager.showLoadingWithOptions(getActivity(), false, true);
        presenter.submitPaper();
        saveRecordCache();
    }

    public final void showSubmitConfirm() {
        if (submitDialog == null) {
            submitDialog = new CommonDialog(getContext());
        }

        DialogUtils.showDialog(submitDialog);
        submitDialog.showNoTitleLayout();
        submitDialog.setMessage(getString(R.string.ixvelix_pad_exam_submit_now));
        CommonDialog.ViewHolder holder = submitDialog.getViewHolder();
        holder.cancelButton.setOnClickListener(v -> dismissSubmitDialog(v));
        holder.okButton.setOnClickListener(v -> onSubmitConfirmClick(v));
    }

    /**
     * The sheet is built on first use with a click handler that jumps to the tapped position when
     * it is within the pager and then closes the sheet. Later opens only refresh the items.
     */
    public final void showAnswerCard() {
        if (answerCardSheet == null) {
            answerCardSheet = new AnswerCardDialog(getContext());
            List<PadDoAnswerCardItemBean> items = buildAnswerCardItems();
            answerCardSheet.bindData(items, new PadDoAnswerCardAdapter.ItemClickListener() {
                @Override
                public void OnItemClick(View view, int position) {
                    if (questionViewPager != null && questionViewPager.getAdapter() != null
                            && position < questionViewPager.getAdapter().getCount()) {
                        questionViewPager.setCurrentItem(position);
                    }
                    dismissDialogSafely(answerCardSheet);
                }
            });
        } else {
            answerCardSheet.updateAnswerCards(buildAnswerCardItems());
        }
        answerCardSheet.show();
    }

    private void dismissSubmitDialog(View v) {
        DialogUtils.dismissDialog(submitDialog);
    }

    private void onSubmitConfirmClick(View v) {
        onSubmitted();
        DialogUtils.dismissDialog(submitDialog);
    }

    /**
     * Built on first use, with item taps ignored. Each open rebuilds the items and the result info
     * for the current displayMode.
     */
    public void showAnswerCardDialog() {
        if (answerCardDialog == null) {
            answerCardDialog = new AnswerCardDialog(getContext());
            List<PadDoAnswerCardItemBean> items = buildCardItems(answerCardDialog, displayMode);
            answerCardDialog.bindData(items, new PadDoAnswerCardAdapter.ItemClickListener() {
                @Override
                public void OnItemClick(View view, int position) {
                }
            });
        } else {
            answerCardDialog.updateAnswerCards(buildCardItems(answerCardDialog, displayMode));
        }
        answerCardDialog.show();
    }

    // 结果数据缺失时先根据当前作答生成
    public final List<PadDoAnswerCardItemBean> buildCardItems(AnswerCardDialog dialog, int mode) {
        // The mode argument is passed only to setResultInfo; the item statuses come from the
        // displayMode field inside buildAnswerCardItems.
        List<PadDoAnswerCardItemBean> items = buildAnswerCardItems();
        if (examResult == null || TextUtils.isEmpty(examResult.getTotalScore())) {
            examResult = presenter.buildResultBean(allQuestionIds, userAnswers, getPaperShow2());
        }
        dialog.setResultInfo(mode, examResult, totalScore);
        return items;
    }

    /**
     * Saves the record only while answering, so leaving mid-paper keeps progress. The EventBus
     * registration made in initViews is removed here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (answerState.equals("3")) {
            saveRecordCache();
        }
        org.simple.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * The pause time is taken before the bar clock stops, and updateTimer uses it on resume to
     * charge the paused interval.
     */
    @Override
    public void onPause() {
        super.onPause();
        lastPauseTime = System.currentTimeMillis();
        if (ixveLixBar != null) {
            ixveLixBar.pauseClock();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTimer();
    }

    // 把暂停期间经过的时间计入用时并从剩余时间中扣除
    public final void updateTimer() {
        // Runs only while time remains on both counters. Example: a bar remaining time of 4000 and
        // a 30-second pause give pausedSeconds 30 and remainSeconds 3970. lastSpendTime grows by
        // the bar's spend time plus 30, then the bar resumes and the record is saved.
        if (ixveLixBar != null && remainSeconds > 0 && ixveLixBar.getCountDownRemainTime() > 0L) {
            long pausedSeconds = (System.currentTimeMillis() - lastPauseTime) / 1000L;
            lastSpendTime = (int) (lastSpendTime + (ixveLixBar.getSpendTime() + pausedSeconds));
            Logger.debug(tag, "updateTimer duration: " + pausedSeconds + " lastSpendTime: " + lastSpendTime);
            remainSeconds = (int) (ixveLixBar.getCountDownRemainTime() - pausedSeconds);
            ixveLixBar.resumePaperTime(remainSeconds);
            Logger.debug(tag, "updateTimer new SpendTime: " + ixveLixBar.getSpendTime());
            saveRecordCache();
        }
    }

    /**
     * Built once from the current maps and cached. resetData sets it to null, so the next call
     * rebuilds it from the new maps.
     */
    public final QuesPart[] getQuesPartsArray() {
        if (quesParts == null) {
            quesParts = QuestionUtils.buildSortedParts(questionArrayMap, questionBeanMap);
        }

        return quesParts;
    }

    /**
     * For the first child of a grouped question, the page's solution area is made visible. Other
     * questions are left as they are.
     */
    public final void refreshNextButton() {
        QuestionArray questionArray = QuestionUtils.getOrDefaultArray(questionArrayMap, getCurrentQuestionId());

        if (questionArray.getChildIndex() == 1) {
            PadNewExamQuestionFragment question = getCurrentPageFragmentView();
            if (question != null) {
                question.onSolutionVisibilityChanged(true);
            }
        }
    }

    /**
     * The item array is rebuilt whenever its length differs from the id count, for example after a
     * reload. Each call then sets status 1 for a non-empty answer and 0 otherwise. The index must
     * be valid for allQuestionIds.
     */
    public final AnswerItemView.AnswerItemQuestionData getQuestionItem(int index) {
        if (allQuestionIds.size() != (questionDatas != null ? questionDatas.length : 0)) {
            buildAnswerItemData();
        }

        UserAnswer userAnswer = userAnswers.get(allQuestionIds.get(index));
        if (userAnswer != null && !StringUtils.isEmpty(userAnswer.getUserAnswer())) {
            questionDatas[index].setAnswerStatus(1);
        } else {
            questionDatas[index].setAnswerStatus(0);
        }
        return questionDatas[index];
    }

    public final void buildAnswerItemData() {
        int size = allQuestionIds.size();
        questionDatas = new AnswerItemView.AnswerItemQuestionData[size];

        AnswerItemView.AnswerItemQuestionData itemQuestion;
        for (int i = 0; i < size; i++) {
            itemQuestion = new AnswerItemView.AnswerItemQuestionData(questionArrayMap.get(allQuestionIds.get(i)));
            questionDatas[i] = itemQuestion;
        }
    }

    public final String getPartNameOf(int index, String questionId) {
        QuestionArray question = QuestionUtils.getOrDefaultArray(questionArrayMap, questionId);
        return question.getPartName();
    }

    /**
     * The position shown is 1-based, so index 0 of 20 reads as 1 of 20. The parent bar is visible
     * only for questions that have a parent id.
     */
    public final void updateCurrentPosition(int index, String questionId, String parentId) {
        String partName = getPartNameOf(index, questionId);
        currentIndex = index;
        questionCount = pagerAdapter.getCount();
        currentQuestionBar.setQuestionInfo(partName, currentIndex + 1, questionCount, !TextUtils.isEmpty(parentId));
        topParentBar.setVisibility(!TextUtils.isEmpty(parentId) ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns an empty id before the adapter exists or when the current item is past the adapter
     * count.
     */
    public final String getCurrentQuestionId() {
        if (pagerAdapter == null) {
            return "";
        }

        if (pagerAdapter.getCount() < getCurrentItemIndex()) {
            return "";
        }

        return pagerAdapter.getQuestionId(getCurrentItemIndex());
    }

    public final void checkCurrentBean() {
        if (pagerAdapter == null) {
            return;
        }

        int index = getCurrentItemIndex();

        if (ListUtil.isValidIndex(questionBeans, index)) {
            NewExamQuestionBean.PaperShowBean.QuestionsBean bean = questionBeans.get(index);
        }
    }

    // 每累计作答180秒自动保存一次
    public final void updateSpendTime() {
        if (ixveLixBar == null) {
            return;
        }

        // Example: with lastReportedSpendTime 0, a spend time of 180 triggers autoSave and moves
        // the mark to 180, so the next save comes at 360.
        double timeGap = ixveLixBar.getSpendTime() - lastReportedSpendTime;
        if (timeGap >= 180L) {
            lastReportedSpendTime = (int) ixveLixBar.getSpendTime();
            presenter.autoSave();
        }
    }

    /**
     * Session handed to the pager adapter. Through it, pages read the shared answer map, the
     * display mode as progress, and questionCallback as their data source.
     */
    public ExamSession answerCallback = new ExamSession() {
        @Override
        public HashMap<String, UserAnswer> getAnswers() {
            return getUserAnswers();
        }

        @Override
        public int getProgress() {
            return displayMode;
        }

        @Override
        public ExamController getDataSource() {
            return questionCallback;
        }
    };

    public final ExamAnswerCardDialog.ExamCardProvider answerCardCallback = new ExamAnswerCardDialog.ExamCardProvider() {
        @Override
        public AnswerItemView.AnswerItemData getAnswerItemData4(int position) {
            return getQuestionItem(position);
        }

        @Override
        public int getDoneCount() {
            return NewExamDoQuesUtils.countAnswered(userAnswers);
        }

        @Override
        public int getUndoCount() {
            return ListUtil.getSize(allQuestionIds) - NewExamDoQuesUtils.countAnswered(userAnswers);
        }

        @Override
        public void onQuestionClicked4(int position) {
            onClose();
            questionViewPager.setCurrentItem(position);
        }

        @Override
        public QuesPart[] getParts() {
            return getQuesPartsArray();
        }

        @Override
        public boolean onClose() {
            return true;
        }
    };

    /**
     * A null dialog is skipped, and an exception from dismiss is printed and ignored.
     */
    public final void dismissDialogSafely(AnswerCardDialog dialog) {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing before initHeaderViews has created headerView, or while roomPaper has no
     * result.
     */
    public final void updateTitle() {
        if (headerView != null && roomPaper != null && roomPaper.getResult() != null) {
            headerView.titleText.setText(roomPaper.getResult().getPaperTitle());
        }
    }

    /**
     * The retry listener in initLoadingViews reads the answer state through this method.
     */
    @Override
    public String getRoomId() {
        return answerState;
    }

    /**
     * Controller the question pages call into. It owns per-question timing and routes answer saves
     * into userAnswers, answeredIds and the stored record.
     */
    public ExamController questionCallback = new ExamController() {
        @Override
        public HashMap<String, Integer> getIndexMap() {
            return questionIndexMap;
        }

        @Override
        public void setCurrentQuestion(String questionId) {
            // Example: entry recorded at clock 100, now 130, earlier total 20. This visit counts
            // 30 and the total becomes 50. A zero difference counts as 1, and without an entry the
            // clock value itself is used as the difference.
            Integer recordTime = enterTimeMap.get(questionId) == null ? 0 : enterTimeMap.get(questionId);
            enterTimeMap.remove(questionId);
            int currentSpendTime = (int) Math.abs(ixveLixBar.getClockNowTime() - recordTime);
            currentSpendTime = currentSpendTime == 0 ? 1 : currentSpendTime;
            int totalSpendTime = currentSpendTime + (spendTimeMap.get(questionId) != null ? spendTimeMap.get(questionId) : 0);
            if (totalSpendTime > 0) {
                spendTimeMap.put(questionId, totalSpendTime);
            }
        }

        @Override
        public UserAnswer getUserAnswer(String questionId) {
            if (userAnswers == null) {
                return null;
            }

            return userAnswers.get(questionId);
        }

        @Override
        public void removeAnswer(String questionId) {
            // Stores the bar clock value for this question, which setCurrentQuestion later
            // subtracts and removes.
            enterTimeMap.put(questionId, (int) ixveLixBar.getClockNowTime());
        }

        @Override
        public NewExamQuestionBean.PaperShowBean.QuestionsBean getQuestion(String questionId) {
            if (questionBeanMap == null) {
                return null;
            }

            return questionBeanMap.get(questionId);
        }

        // Opens the subjective-answer dialog for the current page, titled with its part name and
        // prefilled with the saved answer. The typed answer is forwarded to the page's callback.
        // Nothing happens when the fragment is detached, the callback is null, or there is no
        // adapter or question bean.
        @Override
        public void setCallback(ZhuGuanCallback callback) {
            if (getActivity() == null || callback == null) {
                return;
            }

            if (pagerAdapter == null) {
                return;
            }

            int currentItem = getCurrentItemIndex();
            pagerAdapter.getCount();
            NewExamQuestionBean.PaperShowBean.QuestionsBean bean = pagerAdapter.getQuestionBean(currentItem);
            if (bean == null) {
                return;
            }

            bean.getViewTypeName();
            ZhuGuanAnswerDialog zhugu = new ZhuGuanAnswerDialog(getActivity());
            zhugu.setCallback(new ZhuGuanCallback() {
                @Override
                public void onUserAnswer(String userAnswer) {
                    callback.onUserAnswer(userAnswer);
                }
            });

            zhugu.setTypeName(getPartNameOf(currentItem, bean.getQuestionID()));
            UserAnswer userAnswer = getUserAnswer(bean.getQuestionID());
            zhugu.setAnswerText(userAnswer != null ? userAnswer.getUserAnswer() : "");
            zhugu.show();
        }

        @Override
        public QuestionArray getQuestionArray(String questionId) {
            if (questionArrayMap == null) {
                return null;
            }

            // Once the map exists, an unknown id falls back to whatever
            // QuestionUtils.getOrDefaultArray returns.
            return QuestionUtils.getOrDefaultArray(questionArrayMap, questionId);
        }

        // When QuestionUtils.isAnswered is true, the answer is removed from the map and
        // answeredIds and deleted from the record. Otherwise it is stored, added to answeredIds
        // once, and written to the record. The current page then shows the answer, and winAnswer
        // advances to the next page.
        @Override
        public void saveAnswer(UserAnswer answer, boolean winAnswer) {
            if (QuestionUtils.isAnswered(answer)) {
                userAnswers.remove(answer.getQuestionId());
                answeredIds.remove(answer.getQuestionId());
                deleteAnswerRecord(answer);
            } else {
                userAnswers.put(answer.getQuestionId(), answer);
                if (!answeredIds.contains(answer.getQuestionId())) {
                    answeredIds.add(answer.getQuestionId());
                }
                saveAnswerRecord(answer);
            }

            if (getCurrentPageFragmentView() != null) {
                getCurrentPageFragmentView().updateSolutionAnswer(answer);
            }

            if (winAnswer) {
                goToNextPage();
            }
        }

        @Override
        public void clearAnswers() {
        }
    };
}
