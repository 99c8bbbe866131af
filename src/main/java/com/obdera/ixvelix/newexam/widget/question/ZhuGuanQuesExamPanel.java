/*
 * Shows one subjective question as a text field, either for entering an answer or, read-only, for
 * showing stored answers. The order of calls matters. setLiveQuestion and setFromSource must come
 * first, because initView reads them. initView must then run before loadData, because it inflates
 * the field. In mode 256, typed text flows through zhuGuanCallback to onZhuGuanUserAnswer, which
 * builds a UserAnswer and hands it to ExamController.saveAnswer. For live questions the field
 * cannot take focus, and clicking it gives the callback to the controller so it can supply the
 * answer. In mode 257 with a special source, loadData shows the right answer and the user's
 * answer. Skin-change events recolour the field while the panel is attached.
 */
package com.obdera.ixvelix.newexam.widget.question;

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

import app.briderix.resource.ColorRes2;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import newexam.session.ExamController;
import skin.manager.SkinManager;
import ixvelix.navigation.ViewUtils;
import app.core.util.DisplayUtil;
import app.core.util.StringUtils;
import exam.type.ExamTypeCheck;

import org.simple.eventbus.Subscriber;

/**
 * 主观题练习和答案解析模式
 */
public class ZhuGuanQuesExamPanel extends LinearLayout {

    /**
     * Created by initView; null until then, which the colour and data methods depend on.
     */
    private EditText inputAnswerEditText;
    private NewExamQuestionBean.PaperShowBean.QuestionsBean questionInfo;
    /**
     * Filled only by onZhuGuanUserAnswer; the answer passed to loadData is displayed but not
     * stored here.
     */
    private UserAnswer userAnswer;
    /**
     * Receives saved answers and, for live questions, the callback; set by loadData.
     */
    private ExamController questionFragmentListener;
    private ZhuGuanCallback zhuGuanCallback;
    /*直播主观题不能让用户答题*/
    private boolean isLiveQuestion = false;
    /**
     * Source code checked by ExamTypeCheck in isSmartIxveLix; it must be set before initView to
     * affect the entry styling.
     */
    private int fromSource;

    public ZhuGuanQuesExamPanel(Context context) {
        super(context);
    }

    public UserAnswer getZhuGuanUserAnswer() {

        return userAnswer;
    }

    /**
     * Inflates the layout into this panel and wires the field according to mode. Any mode other
     * than 256 makes the field read-only.
     */
    public void initView(int ixveLixMode) {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.view_zhuguan_ques_exam, this, true);
        setOrientation(VERTICAL);
        this.ixveLixMode = ixveLixMode;
        inputAnswerEditText = findViewById(ViewIdRes.inputAnswerEditText);
        changInputAnswerEditColor();
        // Editable path: the callback records every answer and, for live questions only, also
        // writes a differing non-empty answer back into the field.
        if (ixveLixMode == 256) {
            if (isSmartIxveLix()){
                configSmartUI();
            }
            inputAnswerEditText.setEnabled(true);
            zhuGuanCallback = new ZhuGuanCallback() {
                @Override
                public void onUserAnswer(String answer) {
                    onZhuGuanUserAnswer(answer);
                    if(isLiveQuestion){
                        // The equality check avoids resetting the field to the text it already
                        // holds.
                        if(!TextUtils.isEmpty(answer) && !TextUtils.equals(answer,inputAnswerEditText.getText().toString())){
                            inputAnswerEditText.setText(answer);
                        }
                    }
                }
            };
            // Live questions cannot be typed into, so neither touch nor focus opens the keyboard.
            inputAnswerEditText.setFocusable(!isLiveQuestion);
            inputAnswerEditText.setFocusableInTouchMode(!isLiveQuestion);
            if(!isLiveQuestion){
                inputAnswerEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                    }

                    // Every edit, including setText calls from loadData, sends the full current
                    // text to the callback and so triggers a save.
                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (zhuGuanCallback != null) {
                            zhuGuanCallback.onUserAnswer(inputAnswerEditText.getText().toString());
                        }
                    }
                });
            }else {
                // Clicking hands the callback to the controller, which is how a live question's
                // answer reaches the field.
                inputAnswerEditText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (questionFragmentListener != null) {
                            questionFragmentListener.setCallback(zhuGuanCallback);
                        }
                    }
                });
            }

        } else {
            // Removing the key listener blocks typing while the text stays visible; the black
            // colour replaces the skin colour set just above.
            inputAnswerEditText.setKeyListener(null);
            inputAnswerEditText.setTextColor(getResources().getColor(ColorRes2.black));
        }
    }


    public boolean isLiveQuestion() {
        return isLiveQuestion;
    }

    public void setLiveQuestion(boolean liveQuestion) {
        isLiveQuestion = liveQuestion;
    }



    /**
     * The null check covers skin events that arrive after attachment but before initView has
     * created the field.
     */
    private void changInputAnswerEditColor() {
        if (inputAnswerEditText != null) {
            if (SkinManager.getInstance().isCustomSkin()) {
                inputAnswerEditText.setTextColor(getResources().getColor(ColorRes2.do_ques_black_1_night));
                inputAnswerEditText.setHintTextColor(getResources().getColor(ColorRes2.do_ques_black_1_night));
            } else {
                inputAnswerEditText.setTextColor(getResources().getColor(ColorRes2.do_ques_black_1));
                inputAnswerEditText.setHintTextColor(getResources().getColor(ColorRes2.gray_b7b7b7));
            }
        }
    }

    /**
     * Treats the answer as markup if it contains any of these fragments, so it can be rendered
     * through Html.fromHtml. Callers rule out empty input first, and the answer must not be null.
     */
    private boolean isHtmlType(String answer) {
        return answer.contains("&nbsp")
                || answer.contains("<p>")
                || answer.contains("</p>")
                || answer.contains("<span")
                || answer.contains("<table")
                || answer.contains("<br");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregistration on detach, so skin events reach only panels
        // that are on screen.
        org.simple.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        org.simple.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "skin_change_event_tag")
    public void onEventMainThread(SkinChangeEvent event) {
        changInputAnswerEditColor();
    }

    /**
     * Stores the question and controller before setting text, because in editable mode setText
     * fires the text watcher, and onZhuGuanUserAnswer reads questionInfo and saves through the
     * controller. A null userAnswer leaves the field's text unchanged.
     */
    public void loadData(ExamController questionFragmentListener, NewExamQuestionBean.PaperShowBean.QuestionsBean question, UserAnswer userAnswer) {
        this.questionInfo = question;
        this.questionFragmentListener = questionFragmentListener;
        if (userAnswer != null) {
            String userAnswerStr = userAnswer.getUserAnswer();
            if (TextUtils.isEmpty(userAnswerStr)) {
                inputAnswerEditText.setText("");
            } else if (isHtmlType(userAnswerStr)) {
                inputAnswerEditText.setText(Html.fromHtml(userAnswerStr));
            } else {
                inputAnswerEditText.setText(userAnswerStr);
            }
        }
        if (isShowSolutionMode()) {
            if (isSmartIxveLix()){ //智能练习
                configSmartUiForAnalysis(userAnswer);
            }
        }

    }

    /***
     * 显示答案解析模式
     * 展示答案解析爱页
     */
    private void configSmartUiForAnalysis(UserAnswer userAnswer) {
        // Shows the right answer in the field unless it is empty, the literal string "null", or
        // the question is flagged for the collection list; otherwise the field is hidden.
        if (questionInfo == null){
            return;
        }
        if (!TextUtils.isEmpty(questionInfo.getRightAnswer())
                && !"null".equals(questionInfo.getRightAnswer())
                && !questionInfo.isSmartCollectionPageList()){
            String rightAnswerTip = getResources().getString(StringResources.subjective_right_answer,
                    Html.fromHtml(questionInfo.getRightAnswer()));
            inputAnswerEditText.setText(rightAnswerTip);
            inputAnswerEditText.setBackgroundColor(getResources().getColor(ColorRes2.my_course_back));
            inputAnswerEditText.setTextColor(getResources().getColor(ColorRes2.smart_color_exam_right));
            inputAnswerEditText.setTextSize(14f);
            inputAnswerEditText.getPaint().setFakeBoldText(true);
            inputAnswerEditText.postInvalidate();
            // Assumes the field's layout params are MarginLayoutParams; the height becomes
            // WRAP_CONTENT so a long answer is not cut off.
            MarginLayoutParams mp = (MarginLayoutParams)inputAnswerEditText.getLayoutParams();
            mp.bottomMargin = ViewUtils.scaleByDensity(10);
            mp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            inputAnswerEditText.setLayoutParams(mp);
        }else{
            inputAnswerEditText.setVisibility(GONE);
        }
        // Shows the user's answer in a separate inflated view, except on collection and note
        // pages. Each call appends one more such view to the panel.
        if (userAnswer != null
                && !TextUtils.isEmpty(userAnswer.getUserAnswer())
                && !"null".equals(userAnswer.getUserAnswer())
                && !questionInfo.isSmartCollectionPageList()
                && !questionInfo.isSmartCollectionPage()
                && !questionInfo.isSmartNotePage()){
            View rightAnswerView = LayoutInflater.from(getContext()).inflate(LayoutRes2.view_zhuguan_user_answer,null);
            TextView userAnswerText = rightAnswerView.findViewById(ViewIdRes.tv_user_answer);
            String userAnswerStr = userAnswer.getUserAnswer();
            if (TextUtils.isEmpty(userAnswerStr)){
                userAnswerText.setText("");
            }else if (isHtmlType(userAnswerStr)){
                userAnswerText.setText(Html.fromHtml(userAnswerStr));
            } else {
                userAnswerText.setText(userAnswerStr);
            }
            addView(rightAnswerView,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        }

    }

    private int ixveLixMode;

    /**
     * Mode 257 selects the answer display in loadData; mode 256 is the editable mode used in
     * initView.
     */
    public boolean isShowSolutionMode() {
        return ixveLixMode == 257;
    }

    public boolean isSmartIxveLix(){
        return ExamTypeCheck.isSpecialType(fromSource);
    }
    /***
     * 设置主观题作答样式
     */
    private void configSmartUI() {
        inputAnswerEditText.setHint(StringResources.smart_please_enter_the_answer);
        inputAnswerEditText.setMinHeight(DisplayUtil.dip2px(160));
        inputAnswerEditText.setBackgroundColor(getResources().getColor(ColorRes2.my_course_back));
        inputAnswerEditText.setHintTextColor(getResources().getColor(ColorRes2.text_color_999999));
    }

    /**
     * Fills in the question id and right answer on every call, so questionInfo must already be set
     * by loadData. An empty answer does not overwrite an earlier one, and the answer text is
     * stored only in mode 256. The object is saved even when the text is unchanged.
     */
    public UserAnswer onZhuGuanUserAnswer(String answer) {
        if (userAnswer == null) {
            userAnswer = new UserAnswer();
        }
        userAnswer.setRightAnswer(questionInfo.getRightAnswer());
        userAnswer.setQuestionId(questionInfo.getQuestionID());
        userAnswer.setZhuGuanQues(true);
        if (ixveLixMode == 256) {
            if (!StringUtils.isEmpty(answer)) {
                userAnswer.setUserAnswer(answer);
            }
        }
        if(questionFragmentListener != null){
            questionFragmentListener.saveAnswer(userAnswer, false);
        }

        return userAnswer;
    }

    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
    }
}
