/*
 * Runs a timed exam inside a live room. It takes the room paper, loads the question list, restores
 * any locally recorded answers and time, shows the questions in a view pager, and submits through
 * the presenter before showing a result card. The visible screen follows the answerState code,
 * which an event-bus subscriber, the start button and the submit path all set. Loading goes from
 * onPaperLoaded to loadPaperData, then from the presenter's reply in showLoadResult through
 * parseExamData to handleQuestionData, which builds the lookup maps and the pager adapter. The
 * answer maps, id lists and time counters are shared with the pager fragments through
 * examController and examSession, with the answer-card providers, and with background tasks that
 * write the record history under recordKey.
 */
package com.obdera.ixvelix.newliving.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdera.baselib.exam.entity.CheckZbPaperIsDone;
import com.obdera.baselib.exam.entity.RoomPaper;
import com.obdera.ixvelix.exam.newexam.widget.FilterableViewPager;
import com.obdera.ixvelix.newexam.ixvelix.adapter.NewExamQuestionPagerAdapter;
import com.obdera.ixvelix.newexam.ixvelix.fragment.NewExamQuestionFragment;
import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;
import com.obdera.ixvelix.newexam.entity.NewExamResultBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.QuesPart;
import com.obdera.ixvelix.newexam.entity.doquesiton.QuestionArray;
import com.obdera.ixvelix.newexam.entity.doquesiton.RecordHistoryBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.UserAnswer;
import com.obdera.ixvelix.newexam.widget.answercard.AnswerItemView;
import com.obdera.ixvelix.newexam.widget.question.CalculatorDialog;
import com.obdera.ixvelix.newexam.widget.question.ZhuGuanCallback;
import com.obdera.ixvelix.newliving.exam.view.bar.LiveCurrentQuestionBar;
import com.obdera.ixvelix.newliving.exam.view.bar.EvvoRiaBar;
import com.obdera.ixvelix.newliving.exam.view.bar.LiveSwitchQuestionBar;
import com.obdera.ixvelix.newliving.mvp.BaseMvpFragment;

import exam.room.RoomPaperView;
import exam.type.ExamTypeCheck;
import app.common.resource.LoadingDialogUtil;
import app.common.resource.ResourceUtils;
import app.user.PreferenceStore;
import app.user.UserSession;
import app.state.view.ErrorView;
import app.ui.common.widget.LoadingView;
import app.framework.store.codec.SignHelper;
import exam.result.upload.DialogUtils;
import app.core.base.common.utils.NetworkState;
import app.core.util.StringUtils;
import app.core.BaseApplication;
import app.thread.TaskExecutor;
import app.core.util.AppUtil;
import app.core.util.ConfigManager;
import app.core.util.DateUtil;
import app.core.util.ListUtil;
import app.core.util.MapUtils;
import app.core.framework.util.MessageQueue2;
import app.core.util.StringUtils2;
import app.core.framework.util.ToastUtil2;
import h.f.b0.f.log.Logger;
import app.briderix.resource.DimenRes2;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import newexam.dao.ExamHistoryDao;
import newexam.session.ExamController;
import newexam.session.ExamSession;
import app.ixvelix.newexam.ExamHttpHelper;
import app.ixvelix.newexam.NewExamDoQuesUtils;
import app.ixvelix.newexam.QuestionUtils;
import app.ixvelix.newexam.SubmitConfirmDialog;
import ixvelix.exam.response.FavoriteSync;
import ixvelix.exam.response.NewExamJsonParser;
import exam.highfrequency.prefs.ExamPrefs;
import app.core.question.living.answer.view.NoStartAnswerView;
import ixvelix.answer.action.StartAnswerView;
import ixvelix.answer.action.StartListener;
import ixvelix.answer.action.SubmitAnswerView;
import ixvelix.answer.action.SubmitListener;
import questionlistener.ExamEventListener;
import questionlistener.ExamStateListener;
import ixvelix.answercard.dialog.ExamAnswerCardDialog;
import ixvelix.answercard.dialog.SolutionAnswerCardDialog;
import popup2.ZhuGuanQuestionPopup;
import evvoria.EvvoRiaPresenter;
import evvoria.EvvoRiaView;
import app.base.widget.BaseErrorView;
import app.base.widget.HeaderTitleView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment that acts as the presenter's view and as listener for the start and submit views. Its
 * lifecycle is initViews, then onPaperLoaded, then network replies, with onPause and onResume
 * keeping the countdown in step.
 */
@Route(path = "/ixveLix/EvvoRiaFragment")
public class EvvoRiaFragment extends BaseMvpFragment<EvvoRiaPresenter>
        implements EvvoRiaView, SubmitListener, StartListener, RoomPaperView {

    public final String logTag = EvvoRiaFragment.class.getSimpleName();
    public RelativeLayout questionRoot;
    public RelativeLayout ixveLixContainer;
    public FrameLayout noStartContainer;
    public FrameLayout startContainer;
    public FrameLayout completeContainer;
    public FrameLayout errorContainer;
    public SubmitConfirmDialog submitDialog;
    public List<NewExamQuestionBean> questionBeans = new ArrayList<>();
    public HeaderTitleView loadingView;
    public BaseErrorView errorView;
    public RoomPaper roomPaper;
    public ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean> questionList = new ArrayList<>();
    public HashMap<String, QuestionArray> questionArrayMap;
    public HashMap<String, NewExamQuestionBean.PaperShowBean.QuestionsBean> questionMap;
    /**
     * Answers keyed by question id. handleQuestionData and readUserExamRecordCache may swap this
     * map for the record history's own map, so code should read the field each time rather than
     * keep a reference to it.
     */
    public HashMap<String, UserAnswer> userAnswerMap = new HashMap<>();
    public HashMap<String, Integer> questionIndexMap;
    public ArrayList<String> allExamQuestionIds = new ArrayList<>();
    public ArrayList<String> answeredIds = new ArrayList<>();
    /**
     * Accumulated seconds spent on each question id, added to by
     * examController.setCurrentQuestion.
     */
    public HashMap<String, Integer> spendTimes = new HashMap<>();
    /**
     * Clock reading taken per question id by examController.removeAnswer. setCurrentQuestion uses
     * it as the start point and then removes it.
     */
    public HashMap<String, Integer> questionTimes = new HashMap<>();
    /**
     * Passed to the pager adapter and returned by examSession.getProgress. setupPagerAdapter only
     * jumps to the saved position on first setup while it still holds 256.
     */
    public int maxQuestionCount = 256;
    public int examType = 25;
    public String bizCode = "";
    public String centerId = "";
    public String chapterId = "";
    public String chapterListId = "";
    public String paperViewId;
    public String eduSubjectId;
    public String courseId;
    public FilterableViewPager questionViewPager;
    public int currentIndex = 0;
    public LiveCurrentQuestionBar currentQuestionBar;
    public ExamAnswerCardDialog answerCardDialog;
    public EvvoRiaBar ixveLixBar;
    public SolutionAnswerCardDialog resultCardDialog;
    public QuesPart[] quesParts;
    public StartAnswerView paperTitleView;
    public AnswerItemView.AnswerItemQuestionData[] questionItemDatas;
    public AnswerItemView.AnswerItemSolutionData[] solutionItemDatas;
    public String totalScore;
    public NewExamQuestionPagerAdapter pagerAdapter;
    public LiveSwitchQuestionBar switchQuestionBar;
    public NewExamJsonParser questionFetcher = new NewExamJsonParser<>();
    public NewExamResultBean examResult;
    /**
     * Paging counters used only by the edge-swipe logic in addPageChangeListener. They start at
     * page 1 with 25 items per page.
     */
    public int pageNumber = 1;
    public int previousPageCount = 25;
    public int pageSize = 25;
    public MessageQueue2 messageHandler;
    public ArrayList<View> stateViews;
    public RecordHistoryBean recordHistory;
    public long pauseTimeMillis;
    /**
     * Seconds of use carried over from earlier sessions: the record history's leave time, plus
     * time credited in updateTimer. getSpendTime2 adds the bar's live spend time to it.
     */
    public int lastSpendTime;
    public int leaveIndex = 0;
    public int currentPosition = 0;
    /**
     * Countdown seconds left and the total exam length, both set in parseExamData. getSpendTime2
     * uses totalTime as the upper bound for spend time.
     */
    public int remainTime = 0;
    public int totalTime = 0;
    /**
     * Key for the local record history and the submitted flag. lastRecordKey holds the key last
     * seen by resetCacheIfPaperChanged, so it can tell when the paper has changed.
     */
    public String recordKey;
    public String lastRecordKey;
    public CheckZbPaperIsDone checkPaperIsDone;
    /**
     * Spend-time value at the last auto-save. updateSpendTimeCheck compares the bar's time against
     * it.
     */
    public int lastSaveSpendTime = 0;
    public int questionCount = 0;
    /**
     * Screen state code: "1" shows noStartContainer, "2" startContainer, "3" the question
     * container and "4" completeContainer. The retry button, loadPaperData and onDestroy all
     * branch on it.
     */
    public String answerState = "1";
    public boolean atLastPage = false;
    public boolean atFirstPage = false;
    public boolean isScrolling = false;
    public boolean allowNextPage = true;
    public boolean allowPrevPage = true;
    /**
     * Set by markSubmitted and by loadSubmitState. While it is true, onSubmitted only shows a
     * toast.
     */
    public boolean hasSubmitPaper = false;
    public ZhuGuanQuestionPopup answerPopup;
    public String paperId;

    /**
     * Data source handed to the question fragments through examSession. It exposes the maps built
     * in handleQuestionData and sends answer changes back into this fragment's maps and local
     * storage.
     */
    public ExamController examController = new ExamController() {
        @Override
        public HashMap<String, Integer> getIndexMap() {
            return questionIndexMap;
        }

        @Override
        public void setCurrentQuestion(String questionId) {
            // Elapsed time is the current clock reading minus the stamp stored by removeAnswer,
            // with 0 used when no stamp exists. For example, a stamp of 100 and a clock of 130 add
            // 30 seconds. A zero difference still counts as 1 second.
            int lastQuestionTime = questionTimes.get(questionId) == null ? 0 : questionTimes.get(questionId);
            // The stamp is used only once, so a second call without a new removeAnswer stamp
            // measures from 0.
            questionTimes.remove(questionId);
            int questionTime = (int) Math.abs(ixveLixBar.getClockNowTime() - lastQuestionTime);
            if (questionTime == 0) {
                questionTime = 1;
            }
            int savedTime = (spendTimes.get(questionId) != null ? spendTimes.get(questionId) : 0) + questionTime;
            // Only positive totals are stored. A sum that has wrapped negative leaves the earlier
            // entry as it was.
            if (savedTime > 0) {
                spendTimes.put(questionId, savedTime);
            }
        }

        @Override
        public void clearAnswers() {
            if (pagerAdapter != null) {
                pagerAdapter.resetQuestion(getCurrentItemIndex());
            }
        }

        @Override
        public UserAnswer getUserAnswer(String questionId) {
            return userAnswerMap == null ? null : userAnswerMap.get(questionId);
        }

        @Override
        public void removeAnswer(String questionId) {
            // Records the bar's current clock value as the start point that setCurrentQuestion
            // later measures from; the answer map is not touched here.
            questionTimes.put(questionId, (int) ixveLixBar.getClockNowTime());
        }

        @Override
        public NewExamQuestionBean.PaperShowBean.QuestionsBean getQuestion(String questionId) {
            return questionMap == null ? null : questionMap.get(questionId);
        }

        @Override
        public void setCallback(ZhuGuanCallback callback) {
            // Works only while the fragment is attached and a callback is given. The popup is
            // created once and reused, and is then refilled for the current pager item on each
            // call.
            if (getActivity() != null && callback != null) {
                if (answerPopup == null) {
                    answerPopup = new ZhuGuanQuestionPopup(getActivity());
                }
                if (pagerAdapter != null) {
                    int parentIndex = getCurrentItemIndex();
                    int total = pagerAdapter.getCount();
                    NewExamQuestionBean.PaperShowBean.QuestionsBean currentQuestion = pagerAdapter.getQuestionBean(parentIndex);
                    if (currentQuestion != null) {
                        currentQuestion.getViewTypeName();
                        answerPopup.setTypeName(buildPartTitle(parentIndex, currentQuestion.getQuestionID()));
                        // Progress is 1-based: pager index 0 of 10 items shows as 1 of 10.
                        answerPopup.setProgress(parentIndex + 1, total);
                        UserAnswer userAnswer = getUserAnswer(currentQuestion.getQuestionID());
                        // An unanswered question opens the popup with an empty answer string.
                        String uA = userAnswer != null ? userAnswer.getUserAnswer() : "";
                        answerPopup.setAnswer(uA);
                        answerPopup.setCallback(new ZhuGuanCallback() {
                            @Override
                            public void onUserAnswer(String answer) {
                                //小题作答时的回调
                                callback.onUserAnswer(answer);
                            }
                        });
                        // Anchored to the bottom of the question root layout.
                        answerPopup.showAtLocation(questionRoot, Gravity.BOTTOM, 0, 0);
                    }
                }
            }
        }

        @Override
        public QuestionArray getQuestionArray(String id) {
            return questionArrayMap == null ? null : QuestionUtils.getOrDefaultArray(questionArrayMap, id);
        }

        @Override
        public void saveAnswer(UserAnswer userAnswer, boolean autoNext) {
            // When QuestionUtils.isAnswered reports true, the id is dropped from the map and the
            // answered list, and the stored record entry is reset. In every other case the answer
            // is stored, its id is added once, and the record entry is saved. Both storage writes
            // run on a background task.
            if (QuestionUtils.isAnswered(userAnswer)) {
                userAnswerMap.remove(userAnswer.getQuestionId());
                answeredIds.remove(userAnswer.getQuestionId());
                deleteAnswerAsync(userAnswer);
            } else {
                userAnswerMap.put(userAnswer.getQuestionId(), userAnswer);
                if (!answeredIds.contains(userAnswer.getQuestionId())) {
                    answeredIds.add(userAnswer.getQuestionId());
                }
                saveAnswerAsync(userAnswer);
            }
            // The current pager fragment is told about the change whichever branch ran above.
            NewExamQuestionFragment currentFragment = getCurrentQuestionFragment();
            if (currentFragment != null) {
                currentFragment.changeSolutionAnswer(userAnswer);
            }
            //自动跳转至下一页
            if (autoNext) {
                // goNextPage opens the submit confirmation instead of moving when the pager is
                // already on the last question.
                goNextPage();
            }
        }
    };

    /**
     * Session object the pager adapter receives. It gives question fragments the live answer map,
     * maxQuestionCount as progress, and examController.
     */
    public ExamSession examSession = new ExamSession() {

        @Override
        public HashMap<String, UserAnswer> getAnswers() {
            return userAnswerMap;
        }

        @Override
        public int getProgress() {
            return maxQuestionCount;
        }

        @Override
        public ExamController getDataSource() {
            return examController;
        }
    };

    /**
     * Provider for the in-exam answer card. It reads the same answer map and id list as the pager,
     * so its counts follow saveAnswer without any refresh step.
     */
    public ExamAnswerCardDialog.ExamCardProvider cardProvider = new ExamAnswerCardDialog.ExamCardProvider() {

        @Override
        public AnswerItemView.AnswerItemData getAnswerItemData4(int index) {
            return getQuestionItemData(index);
        }

        @Override
        public int getDoneCount() {
            return NewExamDoQuesUtils.countAnswered(userAnswerMap);
        }

        @Override
        public int getUndoCount() {
            // Undone is the total id count minus the answered count. For example, 20 ids with 8
            // answered give 12.
            return ListUtil.size(allExamQuestionIds) - NewExamDoQuesUtils.countAnswered(userAnswerMap);
        }

        @Override
        public boolean onClose() {
            dismissAnswerCard();
            return true;
        }

        @Override
        public void onQuestionClicked4(int index) {
            // The card is closed before the pager jumps, so the chosen question is shown without
            // the card over it.
            onClose();
            questionViewPager.setCurrentItem(index);
        }

        @Override
        public QuesPart[] getParts() {
            return getQuesPartsLazy();
        }
    };

    @Override
    public int getLayoutId() {
        return LayoutRes2.fragment_live_exam_do_question;
    }

    @Override
    public void showMessage2(String id) {
        paperId = id;
    }

    @Override
    public void initViews() {
        // The order matters: containers are looked up before initStateViews lists them, the
        // handler exists before any page selection posts to it, and initStateViews runs before
        // answerState, which hides every listed container.
        questionRoot = (RelativeLayout) findViewCached(ViewIdRes.question_root);
        ixveLixContainer = (RelativeLayout) findViewCached(ViewIdRes.do_question_container);
        noStartContainer = (FrameLayout) findViewCached(ViewIdRes.rl_no_start_container);
        startContainer = (FrameLayout) findViewCached(ViewIdRes.rl_start_container);
        completeContainer = (FrameLayout) findViewCached(ViewIdRes.rl_complete_container);
        // Registers for the "answerState" event subscription. onDestroy unregisters it.
        org.simple.eventbus.EventBus.getDefault().register(this);
        errorContainer = (FrameLayout) findViewCached(ViewIdRes.rl_error_container);
        initHandler();
        initViews3();
        initStateViews();
        answerState(answerState);
        initAnswerViews();
        initSubmitViews();
    }

    /**
     * Puts a loading view and an error view in errorContainer, which is outside stateViews, so it
     * overlays whichever state screen is shown. Retry reruns the result check with the last stored
     * check object when the state is "4", and reloads the paper otherwise.
     */
    public final void initSubmitViews() {
        loadingView = new LoadingView(getContext());
        errorView = new ErrorView(getContext());
        errorContainer.addView(loadingView.get_view());
        errorContainer.addView(errorView.get_view());
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answerState.equals("4")) {
                    onCheckResult(checkPaperIsDone);
                } else {
                    loadPaperData();
                }
            }
        });
    }

    /**
     * Fills the not-started, start and complete containers with their views. The start view is
     * kept so refreshPaperTitle can set its title.
     */
    public final void initAnswerViews() {
        paperTitleView = new StartAnswerView(getContext(), this);
        noStartContainer.addView(new NoStartAnswerView(getContext()));
        startContainer.addView(paperTitleView);
        completeContainer.addView(new SubmitAnswerView(getContext(), this));
    }

    public final void initViews3() {
        // Wires the exam bar's events. The timer-stop event opens the calculator dialog. A submit
        // marked auto submits at once, while a manual submit or a clock tap asks for confirmation
        // first. Each per-second tick checks whether an auto-save is due.
        ixveLixBar = (EvvoRiaBar) findViewCached(ViewIdRes.do_question_bar);
        ixveLixBar.setIxveLixBarCallback(new ExamEventListener() {
            @Override
            public void onTimerStart() {
            }

            @Override
            public void onTimerStop() {
                showCalculatorDialog();
            }

            @Override
            public void onAnswerCardClick() {
                showAnswerCardDialog();
            }

            @Override
            public void onSubmitClick(boolean auto) {
                if (auto) {
                    onSubmitted();
                } else {
                    showSubmitConfirm();
                }
            }

            @Override
            public void onTimeClockClick() {
                showSubmitConfirm();
            }

            @Override
            public void onUpdatePerSecond(long ms) {
                updateSpendTimeCheck();
            }
        });
        currentQuestionBar = (LiveCurrentQuestionBar) findViewCached(ViewIdRes.current_ques_bar);
        questionViewPager = (FilterableViewPager) findViewCached(ViewIdRes.question_viewpager);

        switchQuestionBar = (LiveSwitchQuestionBar) findViewCached(ViewIdRes.question_switch_bar);
        // The switch bar's two callbacks step the pager forward and back.
        switchQuestionBar.setSwitchQuestionBarCallback(new ExamStateListener() {

            @Override
            public void onCountdownStart() {
                goNextPage();
            }

            @Override
            public void onCountdownStop() {
                goPreviousPage();
            }
        });
    }

    /**
     * Runs on each page selection and on adapter setup. It refreshes the title and the first-child
     * flag of the new question, then sends message 2 so the handler moves the switch bar.
     */
    public final void onQuestionSelected(int position) {
        String id = pagerAdapter.getQuestionId(position);
        QuestionUtils.findParentId(id, questionList);
        updateQuestionTitle(position, id);
        refreshDoneState();
        messageHandler.sendEmptyMessage(2);
    }

    public final void updateQuestionTitle(int position, String id) {
        String title = buildPartTitle(position, id);
        this.currentPosition = position;
        // questionCount is reset to the adapter's count here, replacing the estimate made in
        // handleQuestionData, and goNextPage and goPreviousPage use this value as their bound.
        int total = questionCount = pagerAdapter.getCount();
        currentQuestionBar.setQuestionInfo(title, this.currentPosition + 1, total);
        switchQuestionBar.updateButtons(this.currentPosition + 1, this.questionCount);
    }

    public final String buildPartTitle(int position, String id) {
        // Single and multiple choice types show only the part name. Other types put the Chinese
        // numeral for the part index, then "、", before the name; a part index of 2 gives the
        // numeral for 2, the mark, then the name. Unknown ids use the default array from
        // getOrDefaultArray.
        return ExamTypeCheck.isSingleOrMultiType(examType)
                ? QuestionUtils.getOrDefaultArray(questionArrayMap, id).getPartName()
                : QuestionUtils.toChineseNumeral(QuestionUtils.getOrDefaultArray(questionArrayMap, id).getPartIndex()) + "、"
                + QuestionUtils.getOrDefaultArray(questionArrayMap, id).getPartName();
    }

    /**
     * Only these four containers take part in state switching. errorContainer is handled on its
     * own by the loading and error helpers.
     */
    public final void initStateViews() {
        stateViews = new ArrayList<>();
        stateViews.add(ixveLixContainer);
        stateViews.add(noStartContainer);
        stateViews.add(completeContainer);
        stateViews.add(startContainer);
    }

    @Override
    @org.simple.eventbus.Subscriber(tag = "answerState")
    public void answerState(String value) {
        // Any value other than "1" to "4" leaves the visible containers unchanged but is still
        // stored as the state.
        switch (value) {
            case "1":
                showStateView(noStartContainer);
                break;
            case "2":
                showStateView(startContainer);
                break;
            case "3":
                showStateView(ixveLixContainer);
                break;
            case "4":
                showStateView(completeContainer);
                break;
            default:
                break;
        }
        this.answerState = value;
    }

    @Override
    public void startAnswer() {
        answerState("3");
    }

    public final void dismissAnswerCard() {
        // Assumes the card was already created by showAnswerCardDialog. Only that card's provider
        // calls this method.
        answerCardDialog.dismissDialog();
    }

    public final void showAnswerCardDialog() {
        if (answerCardDialog == null) {
            // The card is created once and keeps cardProvider. showIfNotAdded keeps repeated taps
            // from adding it twice. resetCacheIfPaperChanged drops it when the paper changes.
            answerCardDialog = new ExamAnswerCardDialog(ExamAnswerCardDialog.class.getSimpleName(), getChildFragmentManager());
            answerCardDialog.setProvider(cardProvider);
        }
        answerCardDialog.showIfNotAdded();
    }

    public final void refreshResultCard() {
        showResultCard();
    }

    public final void dismissResultCard() {
        if (resultCardDialog != null) {
            resultCardDialog.dismissDialog();
        }
    }

    /**
     * Shows the error view over the current screen and hides the loading view inside the same
     * container.
     */
    public void showErrorMessage(String msg) {
        errorContainer.setVisibility(View.VISIBLE);
        errorView.setErrorText(msg);
        errorView.showView();
        loadingView.hideView();
    }

    @Override
    public void lazyLoad() {
        // The bar's buttons are enabled on lazy load and again when paper data arrives in
        // showLoadResult.
        ixveLixBar.setCanClickForBtn(true);
    }

    /**
     * Hides every state container, then shows the one requested. A null argument leaves them all
     * hidden.
     */
    public void showStateView(View view) {
        if (stateViews != null) {
            for (View v : stateViews) {
                if (v != null) {
                    v.setVisibility(View.GONE);
                }
            }
        }
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public final void showCalculatorDialog() {
        // Any exception from creating or showing the dialog is printed and no dialog appears.
        try {
            CalculatorDialog dialog = new CalculatorDialog();
            dialog.show(getChildFragmentManager(), "calculatorDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void refreshPaperTitle() {
        // Runs only once the start view exists and the room paper has a result, so an early paper
        // callback does not fail.
        if (paperTitleView != null && roomPaper != null && roomPaper.getResult() != null) {
            paperTitleView.titleView.setText(roomPaper.getResult().getPaperTitle());
        }
    }

    @Override
    public void showResult(NewExamResultBean bean) {
        this.examResult = bean;
    }

    @Override
    public ArrayList<String> getQuestionIds() {
        return allExamQuestionIds;
    }

    @Override
    public HashMap<String, UserAnswer> getUserAnswers() {
        return userAnswerMap;
    }

    @Override
    public void showTotalScore(String score) {
        this.totalScore = score;
    }

    @Override
    public String getRoomId() {
        return answerState;
    }

    @Override
    public RoomPaper getRoomPaper() {
        return roomPaper;
    }

    public final void showSubmitConfirm() {
        // The dialog is built once and reused. Submit runs onSubmitted and then closes it,
        // continue only closes it, and the stop button is hidden.
        if (submitDialog == null) {
            submitDialog = new SubmitConfirmDialog(getContext());
            submitDialog.setTitle(StringResources.setting_download_dialog_title);
            submitDialog.setMessage(getString(StringResources.exam_start_now));
            submitDialog.setSubmitButton(getString(StringResources.exam_submit), new SubmitConfirmDialog.SubmitListener() {
                @Override
                public void onSubmitClick() {
                    onSubmitted();
                    DialogUtils.dismiss(submitDialog);
                }
            });
            submitDialog.setContinueButton(getString(StringResources.exam_continue), new SubmitConfirmDialog.ContinueListener() {
                @Override
                public void onContinueClick() {
                    DialogUtils.dismiss(submitDialog);
                }
            });
            submitDialog.hideStopButton();
        }
        DialogUtils.show(submitDialog);
    }

    /**
     * Turns the parsed paper into timing values and question data. Missing beans, a missing paper
     * section or an empty question list show the no-data error instead.
     */
    public final void parseExamData(List<NewExamQuestionBean> questionBeans) {
        if (!ListUtil.isEmpty(questionBeans)) {
            FavoriteSync.startFavoriteSync(this.questionBeans.get(0));
        }
        if (!ListUtil.isEmpty(questionBeans) && questionBeans.get(0) != null
                && questionBeans.get(0).getPaperShow() != null && questionBeans.get(0).getPaperShow().getQuestions() != null && questionBeans.get(0).getPaperShow().getQuestions().size() > 0) {
            if (!StringUtils2.isEmpty(this.questionBeans.get(0).getPaperShow().getCourseID())) {
                courseId = this.questionBeans.get(0).getPaperShow().getCourseID();
            }
            // courseId is kept when the paper carries an empty one, but bizCode is always replaced
            // by the paper's value.
            bizCode = this.questionBeans.get(0).getPaperShow().getBizCode();

            questionList = (ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean>) questionBeans.get(0).getPaperShow().getQuestions();
            // Times are in seconds. The room duration is given in minutes; a missing or unparsable
            // value falls back to 7200. The remaining time comes from the server's remainTime.
            // Without that, it is duration less the recorded leave use time.
            // Example: duration "90" gives 5400; a record with 1200 gives remain 4200 and
            // totalTime 5400.
            int remain = 7200;
            int duration;
            if (roomPaper != null && roomPaper.getResult() != null) {
                if (!TextUtils.isEmpty(roomPaper.getResult().getDuration())) {
                    try {
                        duration = 60 * Integer.valueOf(roomPaper.getResult().getDuration()).intValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                        duration = 7200;
                    }
                } else {
                    duration = 7200;
                }
                if (!TextUtils.isEmpty(roomPaper.getResult().getRemainTime())) {
                    try {
                        remain = Integer.parseInt(roomPaper.getResult().getRemainTime());
                    } catch (Exception e) {
                        Logger.e(logTag, "parseExamData duration is fail " + e.toString());
                    }
                } else {
                    try {
                        if (recordHistory != null) {
                            remain = Math.min(duration, duration - recordHistory.getLeaveUseTime());
                        } else {
                            remain = duration;
                        }
                    } catch (Exception e) {
                        Logger.e(logTag, "parseExamData duration is fail " + e.toString());
                        remain = duration;
                    }
                }
            } else {
                duration = 7200;
            }
            // The remaining time is never negative, and the total is at least the remaining time.
            // A server remain of 8000 with a duration of 5400 gives a totalTime of 8000.
            remainTime = Math.max(0, remain);
            totalTime = Math.max(remainTime, duration);

            if (questionList != null && questionList.size() != 0) {
                hideError();
                handleQuestionData(questionList);
            } else {
                showErrorMessage(getResources().getString(StringResources.newexam_no_data_for_create_ques));
            }
        } else {
            showErrorMessage(getResources().getString(StringResources.newexam_no_data_for_create_ques));
        }
    }

    public final void initPaperIds() {
        // bizCode is first set to a fixed code, and parseExamData later replaces it with the
        // paper's own value. The room result, when present, supplies the ids that recordKey and
        // the request parameters use.
        bizCode = "Q100051";
        if (roomPaper != null && roomPaper.getResult() != null) {
            centerId = roomPaper.getResult().getCenterid();
            eduSubjectId = roomPaper.getResult().getEduSubjectid();
            paperViewId = roomPaper.getResult().getPaperid();
            courseId = roomPaper.getResult().getCourseid();
        }
    }

    public final void initPaperInfo() {
        // The key joins examType, the user id, courseId, centerId and paperViewId, so initPaperIds
        // must run first. Another paper or another user gets a separate record and submitted flag.
        recordKey = NewExamDoQuesUtils.buildRecordKey(examType, UserSession.getUusid(), courseId, centerId, paperViewId, "");
    }

    /**
     * Empties the shared collections in place and drops the record and the cached card arrays, so
     * a new paper does not mix with the old one's answers. The lazy builders recreate the arrays
     * on their next use.
     */
    public final void resetData() {
        Logger.d(logTag, "resetData");
        if (questionBeans != null) {
            questionBeans.clear();
        }

        if (questionArrayMap != null) {
            questionArrayMap.clear();
        }

        if (questionMap != null) {
            questionMap.clear();
        }

        if (userAnswerMap != null) {
            userAnswerMap.clear();
        }

        if (answeredIds != null) {
            answeredIds.clear();
        }

        if (allExamQuestionIds != null) {
            allExamQuestionIds.clear();
        }

        if (spendTimes != null) {
            spendTimes.clear();
        }

        if (questionTimes != null) {
            questionTimes.clear();
        }
        if (recordHistory != null && !MapUtils.isEmpty(recordHistory.getUserAnswerHashMap())) {
            // The record's answer map may be the same object as userAnswerMap after
            // handleQuestionData, and it is cleared so no old answers stay in it.
            recordHistory.getUserAnswerHashMap().clear();
        }
        recordHistory = null;

        if (quesParts != null) {
            quesParts = null;
        }

        if (questionItemDatas != null) {
            questionItemDatas = null;
        }

        if (solutionItemDatas != null) {
            solutionItemDatas = null;
        }
    }

    public final void markSubmitted() {
        if (!TextUtils.isEmpty(recordKey)) {
            // The flag is persisted under recordKey so loadSubmitState can read it back after a
            // reload.
            ExamPrefs.getInstance().putBooleanValue(recordKey, true);
        }
        hasSubmitPaper = true;
    }

    public final void readUserExamRecordCache() {
        Logger.d("--->", "读取试卷记录");
        // Only the first cached record for the key is used. Its leave time becomes lastSpendTime,
        // and its answer map replaces userAnswerMap, which may make that field null when the
        // record has none.
        List<RecordHistoryBean> cacheData = ExamHistoryDao.queryQuestionHistory(recordKey);
        if (!ListUtil.isEmpty(cacheData)) {
            recordHistory = cacheData.get(0);
            if (recordHistory != null) {
                lastSpendTime = recordHistory.getLeaveUseTime();
            }
            userAnswerMap = recordHistory.getUserAnswerHashMap();
            if (userAnswerMap != null) {
                for (Map.Entry<String, UserAnswer> entry : userAnswerMap.entrySet()) {
                    UserAnswer userAnswer = entry.getValue();
                    Logger.d(logTag, "readUserExamRecordCache userAnswer: " + userAnswer);
                }
            }
        }

        Logger.d(logTag, "readUserExamRecordCache lastSpendTime: " + lastSpendTime);
    }

    /**
     * Null answers are ignored. The background task first copies the current answers, index and
     * time into the record, then resets the stored entry for that one question.
     */
    public final void deleteAnswerAsync(UserAnswer userAnswer) {
        if (userAnswer == null) {
            return;
        }
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                //这里执行保存缓存操作
                fillRecordHistory();
                ExamHistoryDao.resetHistoryAndAnswer(recordKey, recordHistory, userAnswer.getQuestionId());
            }
        });
    }

    /**
     * Writes the whole record on a background task. It is used on submit, on resume and on destroy
     * while answering.
     */
    public final void saveRecordAsync() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                //这里执行保存缓存操作
                fillRecordHistory();
                ExamHistoryDao.saveQuestionHistory(recordKey, recordHistory);
            }
        });
    }

    /**
     * Same as deleteAnswerAsync, but it stores the entry for the question instead of resetting it.
     */
    public final void saveAnswerAsync(UserAnswer userAnswer) {
        if (userAnswer == null) {
            return;
        }
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                //这里执行保存缓存操作
                fillRecordHistory();
                ExamHistoryDao.saveAnswerForQuestion(recordKey, recordHistory, userAnswer.getQuestionId());
            }
        });
    }

    public final void updateScoreBar() {
        // Starts the bar's countdown from the remainTime that parseExamData computed.
        ixveLixBar.startPaperTime(this.remainTime);
    }

    /**
     * Does nothing when there are no questions. At the last question, the submit
     * confirmation opens instead of moving.
     */
    public final void goNextPage() {
        // questionCount comes from updateQuestionTitle, so buttons and auto-advance do nothing
        // until the adapter has been set up.
        if (questionCount < 1) {
            return;
        }
        if (currentPosition >= questionCount - 1) {
            showSubmitConfirm();
            return;
        }
        currentPosition++;
        questionViewPager.setCurrentItem(currentPosition);
    }

    public final void goPreviousPage() {
        // At the first question a toast is shown and the position stays at 0.
        if (questionCount < 1) {
            return;
        }
        if (currentPosition <= 0) {
            ToastUtil2.show(getContext(), StringResources.live_question_previous_first);
            return;
        }
        currentPosition--;
        questionViewPager.setCurrentItem(currentPosition);
    }

    public void addPageChangeListener() {
        questionViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Only a user drag counts as scrolling, so the edge checks below ignore
                // programmatic moves.
                isScrolling = (state == ViewPager.SCROLL_STATE_DRAGGING);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //判断是否是最后一页
                if (questionViewPager != null && questionViewPager.getAdapter() != null) {
                    atLastPage = (position == questionViewPager.getAdapter().getCount() - 1);
                }
                //判断是否是第一页
                atFirstPage = (position == 0);
                // An edge is found when the drag rests at zero pixel offset on the first or last
                // page. Only paired-choice types act on it, and each edge acts at most once,
                // because nothing in this class sets allowNextPage or allowPrevPage back to true.
                if (atLastPage && isScrolling && positionOffsetPixels == 0) {
                    if (allowNextPage && ExamTypeCheck.isPairedChoiceType(examType)) {
                        allowNextPage = false;
                        showToast(StringResources.exam_last_page);
                        // With the initial values, the last edge sets currentIndex to 24,
                        // pageNumber to 26 and previousPageCount to 50.
                        currentIndex = previousPageCount - 1;
                        pageNumber = pageNumber + pageSize;
                        previousPageCount = previousPageCount + pageSize;
                    }
                } else if (atFirstPage && isScrolling && positionOffsetPixels == 0) {
                    if (allowPrevPage && ExamTypeCheck.isPairedChoiceType(examType)) {
                        allowPrevPage = false;
                        if (pageNumber != 1) {
                            showToast(StringResources.exam_load_new_data);
                            // Going back from pageNumber 26 sets currentIndex to 25, pageNumber to
                            // 1 and previousPageCount to 25. On page 1 only the first-page toast
                            // is shown.
                            currentIndex = pageNumber - 1;
                            pageNumber = pageNumber - pageSize;
                            previousPageCount = previousPageCount - pageSize;
                        } else {
                            showToast(StringResources.exam_first_page);
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                onQuestionSelected(position);
            }
        });
    }

    public final NewExamQuestionFragment getCurrentQuestionFragment() {
        // Returns null before the adapter exists. Otherwise it casts the fragment the adapter
        // holds for the pager's current item.
        if (pagerAdapter == null) {
            return null;
        }
        return (NewExamQuestionFragment) pagerAdapter.getFragment(getCurrentItemIndex());
    }

    public final String getCurrentQuestionId() {
        // Falls back to an empty id when no adapter exists. The bound check allows an index equal
        // to the count.
        if (pagerAdapter != null && pagerAdapter.getCount() >= getCurrentItemIndex()) {
            return pagerAdapter.getQuestionId(getCurrentItemIndex());
        }
        return "";
    }

    public final void updateSwitchBarPosition() {
        // Adds a bottom margin of 44dp for questions that have a parent and none otherwise. It
        // indexes questionList with the pager position and does nothing when that index is out of
        // range.
        if (pagerAdapter != null && switchQuestionBar != null) {
            int currentIndex = getCurrentItemIndex();
            NewExamQuestionBean.PaperShowBean.QuestionsBean currentData = ListUtil.isValidIndex(questionList, currentIndex) ?
                    questionList.get(currentIndex) : null;
            if (currentData == null) {
                return;
            }
            ViewGroup.LayoutParams params = switchQuestionBar.getLayoutParams();
            // The margin is applied only when the bar sits in a RelativeLayout.
            if (params instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) params;
                lp.bottomMargin = currentData.getParent() != null ?
                        ResourceUtils.getDimensionPixelSize2(getActivity(), DimenRes2.dp_44) : 0;
                switchQuestionBar.setLayoutParams(lp);
                Logger.i(logTag, "initViewPager updateSwitchBarPosition switchQuestionBar");
            }
        }
    }

    public final int getCurrentItemIndex() {
        return questionViewPager.getCurrentItem();
    }

    public final void ensureSolutionItems() {
        // The solution array is rebuilt whenever its length differs from the id count, for example
        // after a new paper loads or after resetData nulls it.
        if (allExamQuestionIds.size() != (solutionItemDatas == null ? 0 : solutionItemDatas.length)) {
            buildSolutionItemData();
        }
    }

    public final void updateTimer() {
        // Runs on resume. Nothing happens when the exam has no remaining time or the bar's
        // countdown is at zero.
        if (ixveLixBar != null && remainTime > 0 && ixveLixBar.getCountDownRemainTime() > 0) {
            // Time away is measured from the pause stamp. For example, 30 seconds away with a bar
            // spend of 100 adds 130 to lastSpendTime, and a bar remain of 4000 becomes 3970 before
            // the countdown resumes and the record is saved.
            long duration = (System.currentTimeMillis() - pauseTimeMillis) / 1000;
            lastSpendTime += ixveLixBar.getSpendTime() + duration;
            Logger.d(logTag, "updateTimer duration: " + duration + " lastSpendTime: " + lastSpendTime);
            remainTime = (int) (ixveLixBar.getCountDownRemainTime() - duration);
            ixveLixBar.resumePaperTime(remainTime);
            Logger.d(logTag, "updateTimer new SpendTime: " + ixveLixBar.getSpendTime());
            saveRecordAsync();
        }
    }

    public final void updateSpendTimeCheck() {
        //做题时长每增加180秒自动保存一次
        if (ixveLixBar != null && ixveLixBar.getSpendTime() - lastSaveSpendTime >= 180) {
            lastSaveSpendTime = (int) ixveLixBar.getSpendTime();
            presenter.autoSave();
        }
    }

    @Override
    public String getStudentId() {
        return paperId;
    }

    @Override
    public void onPaperLoaded(RoomPaper paper) {
        roomPaper = paper;
        // The paper's id replaces paperId only when one is present. getStudentId returns paperId.
        if (paper != null && paper.getResult() != null && !TextUtils.isEmpty(paper.getResult().getPaperid())) {
            paperId = paper.getResult().getPaperid();
        }
        refreshPaperTitle();
        loadPaperData();
    }

    public void setupPagerAdapter(ArrayList<String> allExamFiltQuestionIds) {
        // On first setup the adapter is created and the page listener is added once. Later calls
        // reuse the adapter with the new id list.
        boolean firstSetup = pagerAdapter == null;
        if (pagerAdapter == null) {
            pagerAdapter = new NewExamQuestionPagerAdapter(getChildFragmentManager(), allExamFiltQuestionIds, maxQuestionCount, examSession, examType, courseId, eduSubjectId, true);
            try {
                questionViewPager.setAdapter(pagerAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (maxQuestionCount == 256) {
                // The saved position is clamped into range. For example, position 7 with 5 ids
                // gives 4, and an empty list gives max(0, -1), which is 0.
                currentIndex = Math.max(0, Math.min(currentPosition, ListUtil.size(allExamFiltQuestionIds) - 1));
                questionViewPager.setCurrentItem(currentIndex);
            }
        } else {
            pagerAdapter.resetData(allExamFiltQuestionIds);
            pagerAdapter.setCurrentPosition(currentIndex);
            pagerAdapter.notifyDataSetChanged();
            currentIndex = Math.max(0, Math.min(currentPosition, ListUtil.size(allExamFiltQuestionIds) - 1));
            questionViewPager.setCurrentItem(currentIndex);
        }
        if (!ListUtil.isEmpty(allExamFiltQuestionIds)) {
            // onQuestionSelected is called directly because setCurrentItem may not fire
            // onPageSelected, for example on first setup or when the index does not change.
            onQuestionSelected(currentIndex);
        }

        // The countdown is restarted with remainTime on every setup.
        updateScoreBar();
        if (firstSetup) {
            addPageChangeListener();
        }
    }

    @Override
    public void onSubmitted() {
        // A repeated submit only shows the already-submitted toast. When there is no activity, the
        // application context is used for it.
        if (hasSubmitPaper) {
            Context activity = getActivity();
            ToastUtil2.show(activity == null ? BaseApplication.appContext : activity, StringResources.living_already_submit);
            Logger.d(logTag, "startDoSubmit hasSubmitPaper: " + hasSubmitPaper);
            return;
        }
        Logger.d(logTag, "startDoSubmit ANSWER_STATE: " + answerState);

        // The loading dialog stays up until message 1 or showError dismisses it. The record is
        // saved alongside the request.
        LoadingDialogUtil.showWithMessage(getActivity(), getString(StringResources.living_do_submit));
        presenter.submitPaper();
        saveRecordAsync();
    }

    /**
     * Fills the record from live state: exam type, question count, the answer map, the current
     * pager index and the capped spend time. The background save tasks call it before every write.
     */
    public final void fillRecordHistory() {
        if (recordHistory == null) {
            recordHistory = new RecordHistoryBean();
        }
        recordHistory.setRecordCmd(examType);
        recordHistory.setTotalQuesCount(allExamQuestionIds.size());
        recordHistory.setUserAnswerHashMap(userAnswerMap);
        recordHistory.setLeaveIndex(getCurrentItemIndex());
        recordHistory.setLeaveUseTime(getSpendTime2());
        recordHistory.setNowDate(new Date());
        recordHistory.setUserAnswerSize(userAnswerMap.size());
    }

    public final void initHandler() {
        messageHandler = new MessageQueue2(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Message 1 follows a successful submit: it dismisses loading, shows the result
                // card, switches to state "4" and persists the submitted flag. Message 2
                // repositions the switch bar.
                switch (msg.what) {
                    case 1:
                        LoadingDialogUtil.dismiss();
                        refreshResultCard();
                        answerState("4");
                        markSubmitted();
                        break;
                    case 2:
                        updateSwitchBarPosition();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Status takes the answer's result value when an answer exists and is non-empty, and 2 when it
     * does not. The index must be valid for allExamQuestionIds.
     */
    public final AnswerItemView.AnswerItemSolutionData getSolutionItemDataLazy(int index) {
        ensureSolutionItems();
        UserAnswer userA = userAnswerMap.get(allExamQuestionIds.get(index));
        if (userA != null && !StringUtils.isEmpty(userA.getUserAnswer())) {
            solutionItemDatas[index].setStatus(userA.getUswerAnswerResult());
        } else {
            solutionItemDatas[index].setStatus(2);
        }
        return solutionItemDatas[index];
    }

    public final AnswerItemView.AnswerItemQuestionData getQuestionItemData(int index) {
        // Rebuilds when the array length differs from the id count. Status is 1 for a non-empty
        // answer and 0 otherwise.
        if (allExamQuestionIds.size() != (questionItemDatas == null ? 0 : questionItemDatas.length)) {
            buildQuestionItemData();
        }
        UserAnswer userA = userAnswerMap.get(allExamQuestionIds.get(index));
        if (userA != null && !StringUtils.isEmpty(userA.getUserAnswer())) {
            questionItemDatas[index].setAnswerStatus(1);
        } else {
            questionItemDatas[index].setAnswerStatus(0);
        }
        return questionItemDatas[index];
    }

    public final void buildQuestionItemData() {
        int count = allExamQuestionIds.size();
        questionItemDatas = new AnswerItemView.AnswerItemQuestionData[count];
        for (int i = 0; i < count; i++) {
            // Each entry is made from the grouped array for its id. A missing id gets null from
            // the map here, because getOrDefaultArray is not used.
            AnswerItemView.AnswerItemQuestionData item = new AnswerItemView.AnswerItemQuestionData(questionArrayMap.get(allExamQuestionIds.get(i)));
            questionItemDatas[i] = item;
        }
    }

    public final void buildSolutionItemData() {
        int count = allExamQuestionIds.size();
        solutionItemDatas = new AnswerItemView.AnswerItemSolutionData[count];
        for (int i = 0; i < count; i++) {
            AnswerItemView.AnswerItemSolutionData item = new AnswerItemView.AnswerItemSolutionData(questionArrayMap.get(allExamQuestionIds.get(i)));
            solutionItemDatas[i] = item;
        }
    }

    public final void refreshDoneState() {
        //判断是否为复合题的开始
        if (QuestionUtils.getOrDefaultArray(questionArrayMap, getCurrentQuestionId()).getChildIndex() == 1) {
            NewExamQuestionFragment qFragment = getCurrentQuestionFragment();
            if (qFragment != null) {
                qFragment.setFirstChild(true);
            }
        }
    }

    public final QuesPart[] getQuesPartsLazy() {
        // Built once from the grouped arrays and question map, then cached until resetData clears
        // it.
        if (quesParts == null) {
            quesParts = QuestionUtils.buildSortedParts(questionArrayMap, questionMap);
        }
        return quesParts;
    }

    public void showResultCard() {
        if (resultCardDialog == null) {
            // The result is rebuilt locally from the answers and paper unless an earlier result
            // already has a total score.
            if (examResult == null || TextUtils.isEmpty(examResult.getTotalScore())) {
                examResult = presenter.buildResultBean(allExamQuestionIds, userAnswerMap, getPaperShow());
            }
            // The dialog and its provider are built once. The provider shows five columns, ignores
            // question clicks, reports index 0 and hides the bottom area.
            resultCardDialog = new SolutionAnswerCardDialog(SolutionAnswerCardDialog.class.getSimpleName(), getChildFragmentManager());
            resultCardDialog.setProvider(new SolutionAnswerCardDialog.SolutionCardProvider() {
                @Override
                public AnswerItemView.AnswerItemData getAnswerItemData4(int index) {
                    return getSolutionItemDataLazy(index);
                }

                @Override
                public int getDoneCount() {
                    return NewExamDoQuesUtils.countAnswered(userAnswerMap);
                }

                @Override
                public int getUndoCount() {
                    return ListUtil.size(allExamQuestionIds) - NewExamDoQuesUtils.countAnswered(userAnswerMap);
                }

                @Override
                public boolean onClose() {
                    dismissResultCard();
                    return true;
                }

                @Override
                public NewExamResultBean getExamResult() {
                    return examResult;
                }

                @Override
                public QuesPart[] getParts() {
                    return getQuesPartsLazy();
                }

                @Override
                public String getTitle() {
                    return totalScore;
                }

                @Override
                public int getColumnCount() {
                    return 5;
                }

                @Override
                public void onQuestionClicked4(int index) {
                }

                @Override
                public int getCurrentIndex() {
                    return 0;
                }

                @Override
                public boolean isBottomVisible() {
                    return false;
                }

                @Override
                public void onBackClicked() {
                }
            });
        }
        resultCardDialog.showIfNotAdded();
    }

    @Override
    public void showLoadResult(String result) {
        hideLoading();
        ixveLixBar.setCanClickForBtn(true);
        // The raw reply is parsed with paperViewId and then passed to parseExamData, which sets
        // the timing and the questions.
        questionBeans = questionFetcher.parseNewExamPaper(result, paperViewId);
        parseExamData(questionBeans);
    }

    @Override
    public void showError(String exception) {
        if (!TextUtils.isEmpty(exception)) {
            showMessage(exception);
        }
        LoadingDialogUtil.dismiss();
    }

    @Override
    public void onSubmitSuccess() {
        // The result is sent as message 1 so the handler does the switch to the complete state.
        // Without a handler nothing happens.
        Logger.e(logTag, "submitFailed submitSuccess");
        if (messageHandler != null) {
            Message msg = messageHandler.obtainMessage();
            msg.what = 1;
            messageHandler.sendMessage(msg);
        }
    }

    @Override
    public int getSpendTime2() {
        // Carried-over time plus the bar's non-negative spend time, capped at totalTime when it is
        // positive. For example, 1200 plus 300 with a total of 5400 gives 1500.
        int spendTime = lastSpendTime;
        if (ixveLixBar != null) {
            spendTime += Math.max(0, (int) ixveLixBar.getSpendTime());
        }
        if (totalTime > 0) {
            spendTime = Math.min(totalTime, spendTime);
        }
        Logger.d(logTag, "getTotalSpendTime spendTime: " + spendTime + " lastSpendTime: " + lastSpendTime);
        return spendTime;
    }

    @Override
    public EvvoRiaPresenter createPresenter() {
        return new EvvoRiaPresenter();
    }

    @Override
    public NewExamQuestionBean.PaperShowBean getPaperShow2() {
        return getPaperShow();
    }

    /**
     * Null when no beans have been parsed or the first bean has no paper section.
     */
    public NewExamQuestionBean.PaperShowBean getPaperShow() {
        if (questionBeans != null && !questionBeans.isEmpty() && questionBeans.get(0) != null && questionBeans.get(0).getPaperShow() != null) {
            return questionBeans.get(0).getPaperShow();
        }
        return null;
    }

    @Override
    public void onCheckResult(CheckZbPaperIsDone mCheckZbPaperIsDone) {
        // Keeps the check object for the retry button, then requests the recorded paper with a
        // signed parameter set. The signature covers the business id, user id, version, platform,
        // time, device id and a configured key.
        checkPaperIsDone = mCheckZbPaperIsDone;
        Logger.d(logTag, "getRecordData mCheckZbPaperIsDone: " + checkPaperIsDone);
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        String time = DateUtil.format(new Date());
        String version = AppUtil.getAppVersion(BaseApplication.appContext);
        String userId = UserSession.getUusid();
        String ltime = PreferenceStore.getInstance4().getLtime();
        String uuid = PreferenceStore.getInstance4().getUuid();
        String encryption = ConfigManager.getInstance().getProperties().getProperty("PERSONAL_KEY3");
        String pkey = SignHelper.sign(mCheckZbPaperIsDone.getBizID() + userId + version + "1" + time + uuid + encryption);
        params.put("ltime", ltime);
        params.put("pkey", pkey);
        params.put("platformSource", "1");
        params.put("time", time);
        params.put("userID", userId);
        params.put("version", version);
        params.put("bizID", String.valueOf(mCheckZbPaperIsDone.getBizID()));
        params.put("serialID", String.valueOf(mCheckZbPaperIsDone.getBizID()));
        params.put("paperViewID", mCheckZbPaperIsDone.getPaperViewID());
        params.put("appFlag", "1");
        params.put("eduSubjectID", mCheckZbPaperIsDone.getEduSubjectid());
        ExamHttpHelper.sendRequest(0, StringUtils.buildUrl(ConfigManager.getInstance().getProperties().getProperty("courseapi") + ConfigManager.getInstance().getProperties().getProperty("GET_RECORDSPAPERQUES"), params), null, new ExamHttpHelper.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    Logger.d(logTag, "getRecordData onResponse: s: " + response);
                    // The state field is set before parsing, and in onFailure too, so the retry
                    // button reruns this check whether the request works or fails.
                    answerState = "4";
                    questionBeans = new NewExamJsonParser().parseExamPaper(response);
                    if (questionBeans != null && questionBeans.size() > 0 && firstBean() != null &&
                            firstBean().getPaperShow() != null && firstBean().getPaperShow().getQuestions() != null && firstBean().getPaperShow().getQuestions().size() > 0) {
                        courseId = firstBean().getPaperShow().getCourseID();
                        bizCode = firstBean().getPaperShow().getBizCode();
                        questionList = (ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean>) firstBean().getPaperShow().getQuestions();
                        if (questionList != null && questionList.size() > 0) {
                            // A result card from an earlier load is closed before the new data is
                            // built. The field keeps the old dialog, and showResultCard reuses it.
                            if (resultCardDialog != null) {
                                resultCardDialog.dismissDialog();
                            }
                            handleQuestionData(questionList);
                            showTotalScore(firstBean().getTotalScore());
                            if (presenter != null) {
                                showResult(presenter.buildResultBean(getQuestionIds(), getUserAnswers(), getPaperShow()));
                                // The server's spend time replaces the locally computed one when
                                // present. A non-numeric value throws, and the catch below shows
                                // the request error.
                                if (examResult != null && firstBean() != null && firstBean().getPaperShow() != null && !TextUtils.isEmpty(firstBean().getPaperShow().getSpendTime())) {
                                    examResult.setSpendTime(Integer.valueOf(firstBean().getPaperShow().getSpendTime()));
                                }
                            }
                            answerState("4");
                            hideLoading();
                        } else {
                            showErrorMessage(getResources().getString(StringResources.newexam_request_defeat));
                        }
                    } else {
                        showErrorMessage(getResources().getString(StringResources.newexam_request_defeat));
                    }
                } catch (Exception e) {
                    Logger.e(logTag, "getRecordData is fail:" + e.toString());
                    showErrorMessage(getResources().getString(StringResources.newexam_request_defeat));
                }
            }

            @Override
            public void onFailure(String message) {
                answerState = "4";
                showErrorMessage(getResources().getString(StringResources.newexam_request_defeat));
            }

            private NewExamQuestionBean firstBean() {
                // Reads the field at call time, so it sees the list that was just parsed.
                return questionBeans.get(0);
            }
        });
    }

    @Override
    public void showLoadError(String exception) {
        if (!TextUtils.isEmpty(exception)) {
            showMessage(exception);
        }
        // The message is shown twice: once through showMessage and once in the error view.
        showErrorMessage(exception);
    }

    public void showLoading() {
        errorContainer.setVisibility(View.VISIBLE);
        errorView.hideView();
        loadingView.showView();
    }

    public void hideError() {
        errorContainer.setVisibility(View.GONE);
        errorView.hideView();
    }

    public void hideLoading() {
        errorContainer.setVisibility(View.GONE);
        loadingView.hideView();
    }

    public final void loadSubmitState() {
        // The flag is read from storage for the current key. Entering state "2" or "3" clears it
        // and removes the key, so a paper that was submitted and then restarted can be submitted
        // again.
        if (!TextUtils.isEmpty(recordKey)) {
            hasSubmitPaper = ExamPrefs.getInstance().getBooleanValue(recordKey);
            if (answerState.equals("2") || answerState.equals("3")) {
                //开始答题流程解除提交状态
                hasSubmitPaper = false;
                ExamPrefs.getInstance().removeKey(recordKey);
            }
        }
    }

    public void handleQuestionData(ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean> questionList) {
        // The grouped arrays are built first because the title, card data and child checks all
        // read them.
        questionArrayMap = QuestionUtils.buildGroupedArrays(questionList);

        leaveIndex = getRecordLeaveIndex();
        currentPosition = Math.max(0, leaveIndex);
        // This is an early estimate that is never below the saved position. For example, a leave
        // index of 12 with 10 questions gives 12, until updateQuestionTitle resets it to the
        // adapter's count.
        questionCount = Math.max(currentPosition, ListUtil.size(questionList));

        questionMap = QuestionUtils.buildQuestionMap(questionList, false);
        questionIndexMap = QuestionUtils.countChildrenByParent(questionList);
        if (questionList != null && questionList.size() > 0) {
            allExamQuestionIds = QuestionUtils.getQuestionIds(questionList);
        }
        Logger.d(logTag, "handleData allExamQuestionIds size: " + ListUtil.size(allExamQuestionIds));

        // With a record, its saved answers are restored and the answered list is rebuilt from
        // them. Without one, each question gets a starting entry built from its own fields,
        // including any user answer the server sent.
        if (recordHistory != null) {
            userAnswerMap = recordHistory.getUserAnswerHashMap();
            restoreAnsweredIds();
        } else {
            for (NewExamQuestionBean.PaperShowBean.QuestionsBean item : questionList) {
                if (item != null) {
                    UserAnswer tempUserAnswer = createUserAnswer(item);
                    userAnswerMap.put(item.getQuestionID(), tempUserAnswer);
                }
            }
        }
        // Ids are collected only for a non-empty list. Otherwise the previous allExamQuestionIds
        // is passed on.
        setupPagerAdapter(allExamQuestionIds);
    }

    public final UserAnswer createUserAnswer(NewExamQuestionBean.PaperShowBean.QuestionsBean item) {
        UserAnswer createdUserAnswer = new UserAnswer();
        createdUserAnswer.setQuestionId(item.getQuestionID());
        createdUserAnswer.setRightAnswer(item.getRightAnswer());
        createdUserAnswer.setUserAnswer(item.getUserAnswer());
        return createdUserAnswer;
    }

    @Override
    public void onSubmit() {
        showResultCard();
    }

    public final int getRecordLeaveIndex() {
        return recordHistory != null ? recordHistory.getLeaveIndex() : 0;
    }

    /**
     * 重置数据
     */
    public final void resetCacheIfPaperChanged() {
        // A null key counts as empty. The first call always differs because lastRecordKey starts
        // null. Both card dialogs are closed and dropped so they are rebuilt against the new
        // paper's data.
        if (!StringUtils.nullToEmpty(recordKey).equals(lastRecordKey)) {
            lastRecordKey = recordKey;
            if (answerCardDialog != null) {
                answerCardDialog.dismissDialog();
                answerCardDialog = null;
            }

            if (resultCardDialog != null) {
                resultCardDialog.dismissDialog();
                resultCardDialog = null;
            }
        }
    }

    public final void loadPaperData() {
        // The order matters: ids come before the record key, resetData clears old state before the
        // cache for the new key is read, and the submitted flag is loaded last. State "4" sends no
        // paper request, and without a network only the retry error is shown.
        initPaperIds();
        initPaperInfo();
        resetData();
        resetCacheIfPaperChanged();
        readUserExamRecordCache();
        loadSubmitState();
        if (!answerState.equals("4")) {
            if (NetworkState.isNetworkAvailable(getContext())) {
                presenter.submitAnswers(buildSubmitParams(examType));
            } else {
                showErrorMessage(getString(StringResources.home_no_net_retry_tip));
            }
        }
    }

    public final void restoreAnsweredIds() {
        if (allExamQuestionIds == null) {
            return;
        }
        if (answeredIds == null) {
            answeredIds = new ArrayList<>();
        }
        // Ids are appended in paper order without a duplicate check. resetData empties the list
        // before each load.
        for (String id : allExamQuestionIds) {
            if (userAnswerMap.containsKey(id)) {
                answeredIds.add(id);
            }
        }
    }

    public final HashMap<String, String> buildSubmitParams(int type) {
        HashMap<String, String> params = new HashMap<>();
        String time = DateUtil.format(new Date());
        String version = AppUtil.getAppVersion(BaseApplication.appContext);
        String userId = UserSession.getUusid();
        String ltime = PreferenceStore.getInstance4().getLtime();
        String uuid = PreferenceStore.getInstance4().getUuid();
        String encryption = ConfigManager.getInstance().getProperties().getProperty("PERSONAL_KEY3");
        // The signature covers the user id, bizCode, courseId, version, platform, time, device id
        // and a configured key, joined in that order. Null fields become empty strings in the
        // parameters.
        String pkey = SignHelper.sign(userId + bizCode + courseId + version + "1" + time + uuid + encryption);
        params.put("bizCode", StringUtils.nullToEmpty(bizCode));
        // Chapter ids are sent only when set.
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
        params.put("platformSource", "1");
        params.put("time", time);
        params.put("userID", StringUtils.nullToEmpty(userId));
        params.put("version", version);
        return params;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Credits the time spent away since onPause and resumes the countdown.
        updateTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stamps the pause time, which updateTimer later measures from.
        pauseTimeMillis = System.currentTimeMillis();
        if (ixveLixBar != null) {
            ixveLixBar.pauseTime();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The record is saved on destroy only while the question screen is the active state.
        if (answerState.equals("3")) {
            saveRecordAsync();
        }
        org.simple.eventbus.EventBus.getDefault().unregister(this);
    }
}
