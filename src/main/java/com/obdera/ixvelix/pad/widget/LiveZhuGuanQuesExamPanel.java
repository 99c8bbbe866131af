/*
 * Shows the input field for a subjective question and stores what the user enters there in a
 * UserAnswer handed to the ExamController. Calls must come in order: setLiveQuestion and
 * setFromSource, then initView, then loadData. In answer mode (256) every answer goes through one
 * ZhuGuanCallback. Outside live mode a text watcher feeds it on each edit; in live mode a tap
 * hands the callback to the controller. In solution mode (257) with a smart source, loadData
 * restyles the field to show the right answer and may append the user's answer below it.
 */
package com.obdera.ixvelix.pad.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdera.ixvelix.exam.entity.SkinChangeEvent;
import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.UserAnswer;
import com.obdera.ixvelix.newexam.widget.question.ZhuGuanCallback;

import exam.type.ExamTypeCheck;
import app.exam.ColorRes;
import app.exam.ViewIdRes;
import app.core.component.res.LayoutRes;
import app.exam.StringResources;
import newexam.session.ExamController;
import skin.manager.SkinManager;
import ixvelix.navigation.ViewUtils;
import app.core.util.DisplayUtil;

import org.simple.eventbus.Subscriber;

/**
 * 直播直接作答视图
 */

public class LiveZhuGuanQuesExamPanel  extends LinearLayout {

    private EditText inputAnswerEditText;

    private NewExamQuestionBean.PaperShowBean.QuestionsBean questionInfo;
    private UserAnswer userAnswer;
    private ZhuGuanCallback zhuGuanCallback;
    /**
     * Mode passed to initView: 256 is answering and 257 is solution viewing; any other value
     * leaves the field read-only.
     */
    private int ixveLixMode;
    // 是否直播
    private boolean isLiveQuestion = false;
    // 是否pad点播
    private boolean isMiveNo = false;
    /**
     * Set by loadData; it receives saved answers and, in live mode, the answer callback.
     */
    private ExamController questionFragmentListener;
    private int fromSource;

    /**
     * The panel is built in code, and initView must run before loadData or any text access because
     * it inflates the layout and finds the input field.
     */
    public LiveZhuGuanQuesExamPanel(Context context) {
        super(context);
    }

    public UserAnswer getZhuGuanUserAnswer() {
        return userAnswer;
    }

    /**
     * Reads isLiveQuestion and fromSource, so their setters must be called first; changing them
     * afterwards does not rewire the listeners set up here.
     */
    public void initView(int doquesMode) {
        LayoutInflater.from(getContext()).inflate(LayoutRes.ixvelix_pad_view_zhuguan_ques_exam, this, true);
        setOrientation(LinearLayout.VERTICAL);
        ixveLixMode = doquesMode;
        inputAnswerEditText = findViewById(ViewIdRes.inputAnswerEditText);
        // Skin colors go on first; the read-only branch below then replaces the text color with
        // black until the next skin-change event.
        changInputAnswerEditColor();
        /**
         * 作答页面（256：作答模式）
         */
        if (ixveLixMode == 256) {
            //智能刷题
            if (isSmartIxveLix()) {
                configSmartUI();
            }
            inputAnswerEditText.setEnabled(true);
            // In live mode the controller may call this with its own answer text, so the field
            // mirrors that text after it is saved.
            zhuGuanCallback = new ZhuGuanCallback() {
                @Override
                public void onUserAnswer(String result) {
                    onZhuGuanUserAnswer(result);
                    if (isLiveQuestion) {
                        String etResult = inputAnswerEditText.getText().toString();
                        // Skipping equal text avoids resetting the field, and its cursor, when
                        // nothing changed.
                        if (!TextUtils.equals(result, etResult)) {
                            // 不相等则设置控件的值，相等内容不变
                            inputAnswerEditText.setText(result);
                        }
                    }
                }
            };
            // 设置主观题是否可以编辑
            inputAnswerEditText.setFocusable(!isLiveQuestion);
            inputAnswerEditText.setFocusableInTouchMode(!isLiveQuestion);

            //直播模式下，所有主观题不支持输入，只支持考试控制面板
            if (isLiveQuestion) {
                // The field cannot take focus in live mode, so a tap only passes the callback to
                // the controller.
                inputAnswerEditText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (questionFragmentListener != null) {
                            questionFragmentListener.setCallback(zhuGuanCallback);
                        }
                    }
                });
            } else {
                // Saves after every edit; this callback never calls setText outside live mode, so
                // the watcher does not trigger itself again.
                inputAnswerEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (zhuGuanCallback != null) {
                            String result = inputAnswerEditText.getText().toString();
                            zhuGuanCallback.onUserAnswer(result);
                        }
                    }
                });
            }
        } else {
            // Dropping the key listener makes the field read-only in every mode other than 256,
            // such as 257.
            inputAnswerEditText.setKeyListener(null);
            inputAnswerEditText.setTextColor(getResources().getColor(ColorRes.black));
        }
    }

    public boolean isLiveQuestion() {
        return isLiveQuestion;
    }

    public void setLiveQuestion(boolean liveQuestion) {
        isLiveQuestion = liveQuestion;
    }

    public void setMiveNo(boolean miveNo) {
        this.isMiveNo = miveNo;
    }

    public boolean isMiveNo() {
        return isMiveNo;
    }

    /**
     * 是否为查看解析模式（257）
     */
    public boolean isShowSolutionMode() {
        if (ixveLixMode == 257) {
            return true;
        }
        return false;
    }

    /**
     * 是否智能刷题
     */
    public boolean isSmartIxveLix() {
        // fromSource stays 0 until setFromSource is called.
        return ExamTypeCheck.isSpecialType(fromSource);
    }

    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
    }

    /**
     * 通过获取的数据来设主观流程
     */
    public void loadData(ExamController questionFragmentListener, NewExamQuestionBean.PaperShowBean.QuestionsBean questionInfo, UserAnswer userAnswer) {
        // Must follow initView. The userAnswer argument only fills the views; the userAnswer field
        // changes only in onZhuGuanUserAnswer. A null argument leaves the field's current text as
        // it was.
        this.questionInfo = questionInfo;
        this.questionFragmentListener = questionFragmentListener;
        // 用已有的作答内容填充输入框
        if (userAnswer != null) {
            String userAnswerStr = userAnswer.getUserAnswer();
            if (TextUtils.isEmpty(userAnswerStr))
                inputAnswerEditText.setText("");
            else {
                // HTML-looking answers are shown as styled text, so "a<br>b" shows on two lines;
                // plain text is set unchanged.
                if (isHtmlType(userAnswerStr)) {
                    inputAnswerEditText.setText(Html.fromHtml(userAnswerStr));
                } else {
                    inputAnswerEditText.setText(userAnswerStr);
                }
            }
        }
        // Only solution mode with a smart source gets the analysis layout.
        if (isShowSolutionMode()) {
            if (isSmartIxveLix()) {
                configSmartUiForAnalysis(userAnswer);
            }
        }
    }
    /**
     * 解析模式下，智能刷题需要动态添加答案
     */
    private void configSmartUiForAnalysis(UserAnswer userAnswer) {
        // Needs questionInfo, which loadData stores before calling here.
        if (questionInfo == null) {
            return;
        }
        // The literal string "null" counts as no answer, just like an empty one.
        if (TextUtils.isEmpty(questionInfo.getRightAnswer()) || "null".equals(questionInfo.getRightAnswer())
                || questionInfo.isSmartCollectionPageList()) {
            inputAnswerEditText.setVisibility(GONE);
        } else {
            // 直接显示答案
            String answer = Html.fromHtml(questionInfo.getRightAnswer()).toString();
            inputAnswerEditText.setText(getResources().getString(StringResources.subjective_right_answer, answer));
            inputAnswerEditText.setBackgroundColor(getResources().getColor(ColorRes.my_course_back));
            inputAnswerEditText.setTextColor(getResources().getColor(ColorRes.smart_color_exam_right));
            inputAnswerEditText.setTextSize(14);
            inputAnswerEditText.getPaint().setFakeBoldText(true);
            inputAnswerEditText.postInvalidate();
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) inputAnswerEditText.getLayoutParams();
            params.bottomMargin = ViewUtils.scaleByDensity(10);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            inputAnswerEditText.setLayoutParams(params);
        }
        // 非收藏、笔记页面时显示用户答案
        if (userAnswer != null && !TextUtils.isEmpty(userAnswer.getUserAnswer()) && !"null".equals(userAnswer.getUserAnswer()) && !questionInfo.isSmartCollectionPageList()
                && !questionInfo.isSmartCollectionPage() && !questionInfo.isSmartNotePage()) {
            // Each call adds one more user-answer view at the end of the panel, so repeated
            // loadData calls in solution mode stack these views.
            View view = LayoutInflater.from(getContext()).inflate(LayoutRes.view_zhuguan_user_answer, null);
            TextView tv_user_answer = view.findViewById(ViewIdRes.tv_user_answer);
            String answers = userAnswer.getUserAnswer();
            if (TextUtils.isEmpty(answers))
                tv_user_answer.setText("");
            else {
                if (isHtmlType(answers))
                    tv_user_answer.setText(Html.fromHtml(answers));
                else
                    tv_user_answer.setText(answers);
            }
            addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Substring test, not a parse: "x&nbsp;y" counts as HTML, while "1 < 2" does not and stays
     * plain text.
     */
    private boolean isHtmlType(String answers) {
        if (answers.contains("&nbsp")
                || answers.contains("<p>")
                || answers.contains("</p>")
                || answers.contains("<span")
                || answers.contains("<table")
                || answers.contains("<br"))
            return true;
        return false;
    }

    /**
     * 根据当前皮肤切换输入框字体颜色
     */
    private void changInputAnswerEditColor() {
        if (inputAnswerEditText != null) {
            if (SkinManager.getInstance().isCustomSkin()) {
                inputAnswerEditText.setTextColor(getResources().getColor(ColorRes.pad_do_ques_black_1_night));
                inputAnswerEditText.setHintTextColor(getResources().getColor(ColorRes.pad_do_ques_hint_black_night));
            } else {
                inputAnswerEditText.setTextColor(getResources().getColor(ColorRes.pad_do_ques_black_1));
                inputAnswerEditText.setHintTextColor(getResources().getColor(ColorRes.pad_do_ques_hint_black));
            }
        }
    }

    /**
     * 智能刷题界面配置，属于特定的显示效果
     */
    private void configSmartUI() {
        inputAnswerEditText.setHint(StringResources.smart_please_enter_the_answer);
        inputAnswerEditText.setMinHeight(DisplayUtil.dip2px(160));
        inputAnswerEditText.setBackgroundColor(getResources().getColor(ColorRes.my_course_back));
        inputAnswerEditText.setHintTextColor(getResources().getColor(ColorRes.text_color_999999));
    }

    /**
     * 保存主观题作答内容并通知监听
     */
    public UserAnswer onZhuGuanUserAnswer(String answerValue_i) {
        // questionInfo must already be set by loadData, because it is read without a null check.
        if (userAnswer == null) {
            userAnswer = new UserAnswer();
        }
        // The same object is updated in place on each call and returned; getZhuGuanUserAnswer
        // returns it as well.
        userAnswer.setRightAnswer(questionInfo.getRightAnswer());
        userAnswer.setQuestionId(questionInfo.getQuestionID());
        userAnswer.setZhuGuanQues(true);
        // 仅作答模式下记录用户答案
        if (ixveLixMode == 256) {
            userAnswer.setUserAnswer(answerValue_i);
        }
        if (questionFragmentListener != null) {
            questionFragmentListener.saveAnswer(userAnswer, false);
        }
        return userAnswer;
    }

    /**
     * 绑定到 window 时, 触发注册事件
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The skin subscriber below receives events only between attach and detach.
        org.simple.eventbus.EventBus.getDefault().register(this);
    }

    /**
     * 取消绑定事件 (避免 内存泄漏)
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        org.simple.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * 动态切换换肤
     *
     * @param onEvent 事件总线信息
     */
    @Subscriber(tag = "skin_change_event_tag")
    public void onEventMainThread(SkinChangeEvent onEvent) {
        // Applies the skin colors again; in read-only mode this replaces the black set by
        // initView.
        changInputAnswerEditColor();
    }
}
