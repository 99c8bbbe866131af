/*
 * Runs the daily practice screen for one question passed in the intent as "question". init builds
 * a QuestionFragment from it, and bindViews sets up the header and shows or hides the countdown
 * and submit button depending on whether the question is done. A one-second task that reposts
 * itself counts down from two minutes while the screen is resumed. Submitting switches the
 * fragment to the solution view, stops the countdown and, for a logged-in user, posts the result.
 * A logged-out submit opens login first and retries when the login_success event arrives.
 */
package com.obdera.ixvelix.exam.daytest;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.baselib.exam.entity.oldexam.Question;
import com.obdera.baselib.login.entity.LoginSuccessEvent;
import com.obdera.ixvelix.exam.newexam.ui.fragment.QuestionFragment;
import com.obdera.router.provider.ILoginProvider;

import app.user.UserSession;
import app.request.provider.NormalProvider;
import app.request.type.BaseType;
import com.obdera.core.util.ClickDebounce;
import app.core.util.ConfigManager;
import app.briderix.resource.ColorRes2;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.exam.request.DayTestRequestHelper;
import app.exam.request.DayTestRequestType;
import h.f.b0.f.log.Logger;
import app.cache.CacheReader;

import org.simple.eventbus.Subscriber;

@Route(path = "/ixveLix/DaytestQuestionActivity")
public class DaytestQuestionActivity extends BaseModelFragmentActivity {
    public QuestionFragment questionFragment;
    public Question question;
    /**
     * resumed gates the countdown so that paused time is not counted; loginTriggered marks that a
     * submit is waiting on login.
     */
    public boolean resumed, loginTriggered;
    public RelativeLayout daytestLayout;
    public RelativeLayout timeCounterLayout;
    public TextView submitView;
    public TextView calTimeView;
    public TextView quesTypeView;
    public ImageView timeIcon;

    public Question answeredQuestion;

    public boolean firstResume = true;

    /**
     * Cleared once the question is done or submitted; the next tick then hides the counter layout.
     */
    public boolean timerEnabled = true;
    /**
     * Static, so it is shared by every instance; submitAnswer reads it to set the timeout flag.
     * The live count is kept in the tag of calTimeView and copied here on each tick.
     */
    public static int remainSeconds = 60 * 2;
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };
    public Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            if (!timerEnabled) {
                timeCounterLayout.setVisibility(View.INVISIBLE);
            } else {
                if (resumed) {
                    // The tag holds the count between ticks. With no tag yet the count starts at
                    // 120, so the first tick shows 119 as "01:59".
                    Integer tmpRemainSeconds = (Integer) calTimeView.getTag();
                    remainSeconds = tmpRemainSeconds == null ? 60 * 2 : tmpRemainSeconds;

                    remainSeconds--;
                    calTimeView.setTag(remainSeconds);
                    calTimeView.setVisibility(View.VISIBLE);
                    // Once the count passes below zero, the view shows the timeout text in red and
                    // hides the clock icon; counting continues below zero.
                    if (remainSeconds < 0) {
                        calTimeView.setTextColor(Color.RED);
                        calTimeView.setText("答题超时");
                        timeIcon.setVisibility(View.INVISIBLE);
                    } else {
                        calTimeView.setText(formatCountdown(remainSeconds));
                        timeIcon.setVisibility(View.VISIBLE);
                        calTimeView.setTextColor(getResources().getColor(ColorRes2.acc_main_color));
                    }
                }
            }
            // Reposted on every run, even when disabled or paused, so the task keeps firing until
            // onDestroy removes the callbacks.
            timerHandler.postDelayed(this, 1000);
        }
    };


    /**
     * Formats seconds as two-digit minutes and seconds: 150 gives allMinutes 2 and second 30, so
     * "02:30". Zero or less gives "00:00".
     */
    public static String formatCountdown(int timeInSecond) {
        if (timeInSecond <= 0) {
            return "00:00";
        }

        int allMinutes = timeInSecond / 60;
        if (allMinutes < 60) {
            int second = timeInSecond % 60;
            return pad(allMinutes) + ":" + pad(second);
        } else {
            int allHours = allMinutes / 60;
            if (allHours > 99) {
                return "59:59";
            }

            int hourSeconds = allHours * 3600;
            int mins = allMinutes % 60;
            return pad(mins) + ":" + pad(timeInSecond - hourSeconds - mins * 60);
        }
    }

    /**
     * Left-pads 0 to 9 with a zero; negatives and larger values come back as plain digits.
     */
    public static String pad(int num) {
        if (num >= 0 && num < 10) {
            return "0" + num;
        } else {
            return num + "";
        }
    }


    @Override
    public void bindViews() {
        daytestLayout = (RelativeLayout) findViewById(ViewIdRes.rl_daytest_question);
        headerView.getTitle_text().setText("每日一练");
        headerView.getRight_button().setVisibility(View.GONE);
        headerView.getLeft_button().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        timeCounterLayout = (RelativeLayout) findViewById(ViewIdRes.rl_time_counter);
        submitView = (TextView) findViewById(ViewIdRes.tv_submit);
        calTimeView = (TextView) findViewById(ViewIdRes.tv_cal_time);
        quesTypeView = (TextView) findViewById(ViewIdRes.tv_ques_type);
        timeIcon = (ImageView) findViewById(ViewIdRes.iv_time_icon);
        // A question that is already done shows no timer or submit button and has its layout
        // padding cleared; otherwise both are shown and the timer is enabled.
        if (question.isDone()) {
            timeCounterLayout.setVisibility(View.GONE);
            submitView.setVisibility(View.GONE);
            timerEnabled = false;
            daytestLayout.setPadding(0, 0, 0, 0);
            showQuestionType(question.getQuesTypeID() + "");

        } else {
            timeCounterLayout.setVisibility(View.VISIBLE);
            submitView.setVisibility(View.VISIBLE);
            timerEnabled = true;
            showQuestionType(question.getQuesTypeID() + "");
        }
    }

    /**
     * 1单选，2多选，其余为判断
     *
     * @param type 题型ID
     */
    public final void showQuestionType(String type) {
        // type is already a String, so appending "" only turns a null into the text "null", which
        // falls to the else branch.
        if ("1".equals(type + "")) {
            quesTypeView.setText("单项选择题");
        } else if ("2".equals(type + "")) {
            quesTypeView.setText("多项选择题");
        } else {
            quesTypeView.setText("判断题");
        }

    }

    @Override
    public void init() {
        // With no question extra nothing else is set up here, and afterCreate then adds no
        // fragment.
        question = (Question) getIntent().getSerializableExtra("question");
        if (question == null) {
            return;
        }
        // The second argument is true exactly when the question is done; the third is always true.
        questionFragment = QuestionFragment.newSingleInstance(question, question.isDone() ? true : false, true);
    }

    @Override
    public void configureWindow() {
        setContentView(LayoutRes2.activity_daytest_question);
    }

    @Override
    public void afterCreate() {
        if (questionFragment == null) {
            return;
        }
        addFragment(questionFragment, ViewIdRes.rl_daytest_question, "DaytestQuestionActivity");
    }


    @Override
    public void loadData() {
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickDebounce.isFastClick()) {
                    return;
                }
                // A logged-out user is sent to login instead, and the flag lets the login_success
                // subscriber resume this submit. The login provider is looked up by path and used
                // only if it implements ILoginProvider.
                if (UserSession.isLogin() == false) {
                    loginTriggered = true;
                    Object loginProvider = CacheReader.read("/accmobile/LoginActivityProvider");
                    if (loginProvider instanceof ILoginProvider) {
                        ((ILoginProvider) loginProvider).openLoginPage(context);
                    }
                    return;
                }
                submitAnswer();
            }
        });
    }

    /**
     * 提交答案
     */
    public final void submitAnswer() {

        if (questionFragment == null) {
            return;
        }
        answeredQuestion = questionFragment.getQuestion();
        String userAnswer = answeredQuestion.getUserAnswer();
        // Nothing happens without an answer, including when the answer is the literal text "null".
        if (userAnswer == null || userAnswer.equals("null")) {
            return;
        }
        // These steps run before any request, so the screen switches to the solution even when the
        // user is not logged in or the request fails.
        daytestLayout.setPadding(0, 0, 0, 0);
        submitView.setVisibility(View.GONE);
        timerEnabled = false;
        questionFragment.refreshAsSolution();

        // The answer counts as right only on an exact string match with the question's answer.
        boolean isRight = userAnswer.equals(question.getAnswer());

        String isRightP = isRight ? "1" : "0";
        // Marked as timed out when the static count is below zero, which is when the timeout text
        // is showing.
        String isTimeOutP = remainSeconds < 0 ? "1" : "0";

        if (UserSession.isLogin()) {
            BaseType saveType = DayTestRequestType.DAYTEST_SAVEANSWER;
            saveType.addParam("practiceDate", question.getPracticeDate());
            saveType.addParam("questionID", question.getId());
            saveType.addParam("practiceID", answeredQuestion.getPracticeID());
            saveType.addParam("isRight", isRightP);
            saveType.addParam("isTimeOut", isTimeOutP);
            saveType.addParam("userAnswer", answeredQuestion.getUserAnswer());
            String url = ConfigManager.getInstance().getProperties().getProperty("courseapi") + ConfigManager.getInstance().getProperties().getProperty("DAYTEST_SAVEANSWER");
            // Both handlers only log; neither changes the screen.
            NormalProvider normalProvider = new NormalProvider(1, url, DayTestRequestHelper.getInstance().buildParams(saveType)) {
                @Override
                public void handleError(String result) {
                    Logger.e("DaytestQuestionActivity", "每日一练提交失败");

                }

                @Override
                public void handleSuccess(String resultStr) {
                    Logger.e("DaytestQuestionActivity", "每日一练提交成功");
                }
            };
            normalProvider.requestData();
        }


    }

    @Subscriber(tag = "login_success")
    public void onEventMainThread(LoginSuccessEvent event) {
        // Ignores logins this screen did not start, and clears the flag after one retry.
        if (!loginTriggered) {
            return;
        }
        submitAnswer();
        loginTriggered = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // The timer starts once, a second after the first resume, and not at all when the question
        // is missing or isNoData is true.
        if (firstResume) {
            firstResume = false;
            if (question != null) {
                if (!question.isNoData()) {
                    timerHandler.postDelayed(timerTask, 1000);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all callbacks and messages stops the task from reposting itself.
        this.timerTask = null;
        this.timerHandler.removeCallbacksAndMessages(null);
    }
}
