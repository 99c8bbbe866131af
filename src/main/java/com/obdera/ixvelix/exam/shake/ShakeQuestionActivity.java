/*
 * An exam screen that shows a question passed in the intent, lets the user choose options and
 * submits the answer. parseIntent injects routed fields and sets the layout. bindViews reads the
 * "Question" extra, setListeners looks up the views and initData shows either the question or an
 * error layout. The submit listener joins the chosen values and posts them. The response decides
 * between a coin animation with sound and a delayed toast, or a "wrong" toast, and then fills the
 * question's footer with the answer details. A result with request code 100 fetches a random
 * question instead, from one subject picked out of courseSubjects.
 */
package com.obdera.ixvelix.exam.shake;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdera.baselib.entity.CourseSubject;
import com.obdera.baselib.exam.entity.oldexam.Question;
import com.obdera.baselib.view.LoadErrLayout;

import app.user.UserSession;
import app.base.BaseActivity2;
import app.base.widget.HeaderTitleView;
import app.base.widget.NavigationBarView;
import app.base.widget.TitleBarView;
import debug.DebugLogger;
import app.briderix.resource.ColorRes2;
import app.res3.LayoutRes2;
import app.exam.SoundIds;
import app.exam.ViewIdRes;
import exam.question.AnswerResult;
import exam.question.QuestionParser;
import exam.question.QuestionRequest;
import exam.question.SortedStringJoiner;
import exam.question.SoundPlayer;
import app.core.BaseApplication;
import app.rx.StringSubscriber;
import app.net.request.JsonGetRequest;
import app.net.request.JsonPostRequest;
import app.core.util.AppUtil;
import app.core.util.ConfigManager;
import app.core.util.DisplayUtil;
import app.core.util.StringUtils;
import app.core.framework.util.ToastUtil2;
import nav.router.RouterManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 摇到习题页面
 */
@Route(path = "/ixveLix/ShakeQuestionActivity")
public class ShakeQuestionActivity extends BaseActivity2 {

    /**
     * Filled by the ARouter injector from the "subjects" extra when parseIntent calls inject. It
     * stays null if no serialization service exists, in which case the random fetch sends no
     * subject id.
     */
    @Autowired
    public List<CourseSubject> courseSubjects;
    private Question question = null;
    private TextView typeText;//题目类型：单选题等
    private TextView submitButton;
    private QuestionView questionView;
    private ProgressDialog progressDialog;
    private View bottomView;
    private View errorView;// 请求失败
    GifView gifView;
    SoundPlayer coinPlayer;
    private View questionContainer;
    private LoadErrLayout loadErrLayout;

    @Override
    public TitleBarView createTitleBar() {
        return null;
    }

    @Override
    public HeaderTitleView createHeaderView() {
        return null;
    }

    @Override
    public NavigationBarView createNavigationBar() {
        return null;
    }

    /**
     * Receives the delayed message from showCoinReward. When it arrives, the coin animation is
     * hidden and the reward toast appears.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1020) {
                // obj holds the boxed int set in showCoinReward. With 5, the toast reports 5
                // coins. With 0, only the plain "correct" text is shown.
                int score = (int) msg.obj;
                gifView.setVisibility(View.GONE);
                if (score > 0) {
                    ToastUtil2.showToast(
                            getApplicationContext(),
                            String.format("回答正确,奖励%d个金币!", msg.obj),
                            Toast.LENGTH_LONG);
                } else {
                    ToastUtil2.showToast(getApplicationContext(),
                            "回答正确!", Toast.LENGTH_LONG);
                }
            }

        }

    };

    /**
     * Type IDs other than 1, 2 and 3 leave the label showing whatever it had before.
     */
    private void updateTypeLabel(Question question) {
        switch (question.getQuesTypeID()) {
            case 1:
                typeText.setText("单选题");
                break;
            case 2:
                typeText.setText("多选题");
                break;
            case 3:
                typeText.setText("判断题");
                break;
        }
    }

    public void showProgress(String text) {
        // Any dialog already open is cancelled first, so at most one progress dialog is on screen.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
        progressDialog = new ProgressDialog(this,
                3);
        progressDialog.setMessage(text);
        progressDialog.setIndeterminate(true);
        // The dialog cannot be dismissed by the user, so it stays until hideProgress runs from a
        // request callback.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void submitAnswer(final String questionId, final String userAnswer) {
        String apiHost = ConfigManager.getInstance().getProperties().getProperty("courseapi");
        String subUrl = ConfigManager.getInstance().getProperties().getProperty("SAVE_RANDOM_QUESTION");
        // The endpoint is built by joining the "courseapi" host property and the
        // "SAVE_RANDOM_QUESTION" path property.
        String url = apiHost + subUrl;
        JsonPostRequest request = new JsonPostRequest(url) {
            @Override
            public Map<String, String> getPostParams() {
                // The form fields are built when the request asks for them, from the current
                // session user, session id, question id, joined answer and app version.
                return QuestionRequest.buildAnswerParams(
                        UserSession.getUserId(),
                        UserSession.getSid(),
                        questionId, userAnswer,
                        AppUtil.getAppVersion(getApplicationContext()));
            }
        };

        BaseApplication.getInstance().addRequestWithObserver(request, new StringSubscriber() {
            @Override
            public void onParsed(String data) {
                DebugLogger.log("ShakeQuestionActivity", data);
                // Hides the submit bar and freezes option taps so the same question cannot be
                // answered twice. loadQuestion turns both back on for the next question.
                bottomView.setVisibility(View.GONE);
                questionView.setClickable(false);
                hideProgress();
                AnswerResult result = QuestionParser.parseResult(data);
                if (result != null) {
                    // A reward needs both code 1 and isRight 1. Any other parsed result, including
                    // a failed code, shows the "wrong" toast. An unparseable response shows no
                    // toast at all.
                    if (1 == result.code && result.isRight == 1) {
                        showCoinReward(result.gold);
                    } else {
                        ToastUtil2.showToast(getApplicationContext(), "回答错误!", Toast.LENGTH_SHORT);
                    }
                }
                final Question question = questionView.getData();
                if (question != null) {
                    questionView.setRightAnswer(question.getAnswer());
                    questionView.setUserAnswer(userAnswer);
                    // "null".equalsIgnoreCase is evaluated first and accepts a null argument. A
                    // null analysis, or the literal text "null" in any case, is replaced by the
                    // placeholder text.
                    String analysis = "null".equalsIgnoreCase(question.getAnalysis()) || question.getAnalysis() == null ? "暂无解析" : question.getAnalysis();
                    questionView.setAnalysis(Html.fromHtml(analysis));
                    if (null != userAnswer) {
                        // Correctness is decided locally by comparing the trimmed joined answer
                        // with the trimmed correct answer. For example, " AC" matches "AC ".
                        questionView.setIsRight(userAnswer
                                .trim().equals(question.getAnswer()
                                        .trim()));
                    } else {
                        // When there is no user answer, the server result is used instead: code 1
                        // with a positive gold count counts as right.
                        questionView.setIsRight(1 == result.code && result.gold > 0);
                    }

                    questionView.showFooter();
                }
            }

            @Override
            public void onError(Throwable e) {
                DebugLogger.log("ShakeQuestionActivity", e.toString());
                // The dialog is closed on failure too. Otherwise the non-cancelable dialog would
                // block the screen.
                hideProgress();
                ToastUtil2.showToast(getApplicationContext(), "请求失败", Toast.LENGTH_SHORT);
            }
        });

    }

    @Override
    public void setListeners() {

        // The content view must already be set, which parseIntent does, before any of these
        // findViewById calls.
        findViewById(ViewIdRes.title).setBackgroundResource(
                ColorRes2.common_title_view_background);
        TextView titleText = ((TextView) findViewById(ViewIdRes.bar_title));
        titleText.setTextColor(getResources().getColor(ColorRes2.common_title_view_text_color));
        titleText.setText("摇到习题");
        bottomView = findViewById(ViewIdRes.bottom);
        View backButton = findViewById(ViewIdRes.bar_left);
        DisplayUtil.expandTouchArea(backButton, 0, 0, 0, 100);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        submitButton = (TextView) findViewById(ViewIdRes.submit);
        questionView = (QuestionView) findViewById(ViewIdRes.qv);
        typeText = (TextView) findViewById(ViewIdRes.type);
        errorView = findViewById(ViewIdRes.tvErr);
        gifView = (GifView) findViewById(ViewIdRes.gifView);
        coinPlayer = new SoundPlayer(this.getApplicationContext(),
                SoundIds.shake_coin);
        questionContainer = findViewById(ViewIdRes.shake_ques_container);
        loadErrLayout = (LoadErrLayout) findViewById(ViewIdRes.error_container);
        // The retry control of the error layout is hidden, so recovery happens only through a new
        // question request.
        loadErrLayout.setRetryVisible(false);
    }

    @Override
    public void initData() {
        // The question comes from bindViews. Without one, the error layout replaces the question
        // area.
        if (null != question) {
            questionContainer.setVisibility(View.VISIBLE);
            loadErrLayout.setVisibility(View.INVISIBLE);
            questionView.setData(question);
            updateTypeLabel(question);
        } else {
            questionContainer.setVisibility(View.INVISIBLE);
            loadErrLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindViews() {
        question = null;
        // A missing or absent extra leaves question null, which sends initData to the error
        // branch.
        question = (Question) getIntent().getSerializableExtra(
                "Question");
    }

    @Override
    public void parseIntent() {
        RouterManager routerManager = RouterManager.Companion.getInstance();
        // Injection runs before setContentView, which fills courseSubjects from the intent through
        // the Autowired injector.
        routerManager.inject(this);
        setContentView(LayoutRes2.activity_shake_ques);
    }

    @Override
    public void loadData() {
        submitButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                List<String> chosenValues = questionView.getChosenOptions();
                // An empty selection is rejected with a toast and nothing is sent.
                if (null == chosenValues
                        || chosenValues.isEmpty()) {
                    ToastUtil2.showToast(getApplicationContext(),
                            "您尚未选择任何选项", Toast.LENGTH_SHORT);
                } else {
                    Question question = questionView.getData();
                    if (null != question) {
                        showProgress("正在提交答案...");
                        // All chosen values are folded into the single answer string that is
                        // posted and later compared in onParsed.
                        String answer = SortedStringJoiner
                                .joinSorted(chosenValues);
                        submitAnswer(question.getId(), answer);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 100 is handled. It shows the progress dialog and starts a
            // random-question fetch.
            case 100:
                showProgress("正在获取题目...");
                requestQuestion();
                break;
        }
    }


    private String buildSubjectIdsJson() {
        List<String> subjectIds = new ArrayList<>();
        if (courseSubjects != null && !courseSubjects.isEmpty()) {
            int arrayLength = courseSubjects.size();
            // Picks one uniform index in the range 0 to size-1. With 3 subjects and Math.random()
            // at 0.7, floor(2.1) gives index 2.
            int actualIndex = (int) Math.floor(Math.random() * arrayLength);
            CourseSubject subject = courseSubjects.get(actualIndex);
            if (subject != null)
                subjectIds.add(subject.getEduSubjectID());
        }
        // At most one id is serialised. A null or empty subject list, or a null picked entry,
        // yields an empty list.
        return StringUtils.toJsonString(subjectIds);
    }

    private void requestQuestion() {
        String subjectIdsJson = buildSubjectIdsJson();
        loadQuestion(subjectIdsJson);
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    public void showCoinReward(int score) {
        // The gif is shown at once, the reward toast follows one second later through the handler,
        // and the coin sound starts immediately.
        gifView.setMovieResource(SoundIds.find_coin);
        gifView.setVisibility(View.VISIBLE);
        Message msg = Message.obtain();
        msg.what = 1020;
        msg.obj = score;
        handler.sendMessageDelayed(msg, 1000);
        playCoinSound();
    }

    private void playCoinSound() {
        coinPlayer.play();
    }

    private void loadQuestion(String subjectIdsJson) {
        String url = QuestionRequest.getRandomQuestion(
                subjectIdsJson, AppUtil.getAppVersion(getApplicationContext()));
        JsonGetRequest request = new JsonGetRequest(url);

        BaseApplication.getInstance().addRequestWithObserver(request, new StringSubscriber() {
            @Override
            public void onParsed(String data) {
                hideProgress();
                // A parsed question re-enables the submit bar and option taps that submitAnswer
                // turned off, then shows it the same way initData does.
                Question question = QuestionParser.parseQuestion(data);
                if (question != null) {
                    bottomView.setVisibility(View.VISIBLE);
                    questionView.setClickable(true);
                    questionContainer.setVisibility(View.VISIBLE);
                    loadErrLayout.setVisibility(View.INVISIBLE);
                    questionView.setData(question);
                    updateTypeLabel(question);
                } else {
                    questionContainer.setVisibility(View.INVISIBLE);
                    loadErrLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                hideProgress();
                // A network failure only shows the error text view and leaves the question area
                // and error layout as they were.
                errorView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void releaseResources() {
    }
}
