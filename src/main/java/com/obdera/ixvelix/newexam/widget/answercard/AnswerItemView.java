/*
 * Shows one numbered answer-card cell and styles it from the data it is loaded with. load writes
 * the number label, then applies any fixed size and text size, then branches on the data subclass.
 * AnswerItemQuestionData is styled from its answerStatus, AnswerItemSolutionData from status codes
 * tested with ExamCodeChecks, and plain AnswerItemData gets only the label. Drawables, colors,
 * sizes and isSmart are plain fields filled by setters and read during load, so they must be set
 * before it.
 */
package com.obdera.ixvelix.newexam.widget.answercard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdera.ixvelix.newexam.entity.doquesiton.QuestionArray;

import app.briderix.resource.ColorRes2;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.ixvelix.newexam.ExamCodeChecks;
import track.util.DensityUtils;

public class AnswerItemView extends LinearLayout {

    public AnswerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnswerItemView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Field initialisers run after the super constructor and before the constructor body, so this
     * 30 dp pixel value is ready when init calls setMinimumHeight.
     */
    private int MIN_HEIGHT = DensityUtils.dpToPx(getContext(), 30F);

    private Drawable hasDoneBg;
    private Drawable undoBg;
    private Drawable doneRightBg;
    private Drawable doneWrongBg;
    private Drawable doneSubjectiveQuestionBg;

    private int hasDoneTextColor = getResources().getColor(ColorRes2.option_text_blue);
    private int undoTextColor    = getResources().getColor(ColorRes2.exam_answer_text_gray);

    private TextView tvCardItem;
    /**
     * A value of 0 means unset: configCardItem then keeps the inflated layout's size and the text
     * size chosen by setAnswerItemIndex.
     */
    private int cardItemHeight;
    private int cardItemWidth;
    private int cardItemTextSize;

    /**
     * Changes both the child-number format in the label and how solution items are styled.
     */
    private boolean isSmart;

    /**
     * Text size is applied in pixels when non-zero. Width and height need existing layout params,
     * and setLayoutParams is called again so the changed params take effect.
     */
    private void configCardItem() {
        if (null == tvCardItem) {
            return;
        }

        if (0 != cardItemTextSize) {
            tvCardItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, cardItemTextSize);
        }

        if (null == tvCardItem.getLayoutParams() || null == getContext()) {
            return;
        }

        if (0 != cardItemWidth) {
            tvCardItem.getLayoutParams().width = cardItemWidth;
        }

        if (0 != cardItemHeight) {
            tvCardItem.getLayoutParams().height = cardItemHeight;
        }

        tvCardItem.setLayoutParams(tvCardItem.getLayoutParams());
    }

    /**
     * Inflating with this view as root attaches the item layout as a child, so findViewById here
     * finds the number TextView.
     */
    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(LayoutRes2.exam_answer_card_item, this);
        setMinimumHeight(MIN_HEIGHT);
        tvCardItem = (TextView)findViewById(ViewIdRes.answer_card_num);
    }

    public void load(AnswerCardAdapter adapter, int index) {

        load(adapter.getAnswerItemData(index));
    }

    /**
     * The label is written first, so a non-zero cardItemTextSize in configCardItem overrides the
     * 10 or 14 sp set there.
     */
    public void load(AnswerItemData answerItemData) {
        setAnswerItemIndex(answerItemData);
        configCardItem();
        if (answerItemData instanceof AnswerItemQuestionData) {
            loadQuestion((AnswerItemQuestionData)answerItemData);
        } else if (answerItemData instanceof AnswerItemSolutionData) {
            loadSolution((AnswerItemSolutionData)answerItemData);
        }
    }

    /**
     * Status 1 uses the done background and color, and 0 and -1 both use the undo ones. Any other
     * value leaves the current look unchanged.
     */
    private void loadQuestion(AnswerItemQuestionData answerItemData) {
        setQuestionMode();
        int doneStatus = answerItemData.getAnswerStatus();

        if(doneStatus == AnswerItemQuestionData.STATUS_ANSWERED) {
            tvCardItem.setBackground(hasDoneBg);
            tvCardItem.setTextColor(hasDoneTextColor);
        }
        else if(doneStatus == AnswerItemQuestionData.STATUS_NOT_ANSWERED) {
            tvCardItem.setBackground(undoBg);
            tvCardItem.setTextColor(undoTextColor);
        }else if(doneStatus == AnswerItemQuestionData.STATUS_CANT_BE_ANSWERED) {
            tvCardItem.setBackground(undoBg);
            tvCardItem.setTextColor(undoTextColor);
        }

    }


    /**
     * The first matching check wins. isCode1 gives the right style. isCodeMinusOne or isCode0
     * gives the wrong style, or the subjective style for a smart item whose flag passes
     * isUnansweredCode. isCode3, and isCode2 or isCode11 on non-smart items, use built-in
     * resources rather than the configured fields.
     */
    private void loadSolution(AnswerItemSolutionData answerItemData) {
        int doneStatus = answerItemData.getStatus();
        if (ExamCodeChecks.isCode1(doneStatus)) {   //做对
            setCorrectAnswerImage();
        } else if(ExamCodeChecks.isCodeMinusOne(doneStatus) || ExamCodeChecks.isCode0(doneStatus)) {  //已做但做错
            if (isSmart && ExamCodeChecks.isUnansweredCode(answerItemData.getIsSmartRightFlag())) { //智能状态的主观题
                setSmartSubjectiveDoneAnswerImage();
            } else {
                setWrongAnswerImage();
            }
        } else if(ExamCodeChecks.isCode3(doneStatus)) {

            tvCardItem.setBackgroundResource(DrawableIds.have_done_bg);
            tvCardItem.setTextColor(getResources().getColor(ColorRes2.option_text_blue));

        } else if(ExamCodeChecks.isCode2(doneStatus) || ExamCodeChecks.isCode11(doneStatus)) {     //未做答
            if (isSmart) {
                setSmartUnDoneAnswerImage();
            } else {
                tvCardItem.setBackgroundResource(DrawableIds.not_done_bg);
                tvCardItem.setTextColor(getResources().getColor(ColorRes2.exam_answer_text_gray));
            }

            // Only this branch returns before setSolutionMode. Every other path reaches it,
            // including a status that matches no check.
            return;
        }
        setSolutionMode();
    }

    private void setCorrectAnswerImage() {

        tvCardItem.setBackground(doneRightBg);
        tvCardItem.setTextColor(getResources().getColor(ColorRes2.white));
    }

    private void setSmartSubjectiveDoneAnswerImage() {

        tvCardItem.setBackground(doneSubjectiveQuestionBg);
        tvCardItem.setTextColor(getResources().getColor(ColorRes2.text_color_555555));
    }

    private void setSmartUnDoneAnswerImage() {

        tvCardItem.setBackground(undoBg);
        tvCardItem.setTextColor(undoTextColor);
    }

    private void setWrongAnswerImage() {

        tvCardItem.setBackground(doneWrongBg);
        tvCardItem.setTextColor(getResources().getColor(ColorRes2.white));
    }
    private void setQuestionMode(){

    }

    private void setSolutionMode() {

    }
    /**
     * The label is the question number plus the child number when that is above 0. Question 3,
     * child 2 shows 3-2 when smart and 3<2> otherwise, at 10 sp. A plain question 3 shows 3 at 14
     * sp, since setTextSize with a float uses sp.
     */
    private void setAnswerItemIndex(AnswerItemData answerItemData) {
        QuestionArray questionIndex = answerItemData.getQuestionIndex();
        String qidx = "" + questionIndex.getQuestionIndex();
        if (questionIndex.getChildIndex() > 0) {
            if (isSmart) {
                qidx += "-" + questionIndex.getChildIndex();
            } else {
                qidx += "<" + questionIndex.getChildIndex() + ">";
            }
            tvCardItem.setTextSize(10F);
        } else {
            tvCardItem.setTextSize(14F);
        }
        tvCardItem.setText(qidx);
    }


    /**
     * Carries the QuestionArray that setAnswerItemIndex turns into the label.
     */
    public static class AnswerItemData {
        private QuestionArray questionArray;
        private boolean isMarked;

        public AnswerItemData(QuestionArray question) {
            questionArray = question;
        }

        public QuestionArray getQuestionIndex() {
            return questionArray;
        }

        public boolean isMarked() {
            return isMarked;
        }

        public void setIsMarked(boolean isMarked) {
            this.isMarked = isMarked;
        }
    }

    /**
     * status starts at 0 and isSmartRightFlag at null until set. The flag is read only for smart
     * items whose status passes isCodeMinusOne or isCode0.
     */
    public static class AnswerItemSolutionData extends AnswerItemData {
        private String isSmartRightFlag;
        private int status;

        public AnswerItemSolutionData(QuestionArray questionArray) {
            super(questionArray);

        }

        public String getIsSmartRightFlag() {
            return isSmartRightFlag;
        }

        public int getStatus() {
            return status;
        }


        public void setIsSmartRightFlag(String isSmartRightFlag) {
            this.isSmartRightFlag = isSmartRightFlag;
        }


        public void setStatus(int status) {
            this.status = status;
        }

    }

    /**
     * answerStatus starts at 0, which equals STATUS_NOT_ANSWERED, so an item whose status was
     * never set shows as not answered.
     */
    public static class AnswerItemQuestionData extends AnswerItemData {
        public static final int STATUS_ANSWERED = 1;
        public static final int STATUS_NOT_ANSWERED = 0;
        public static final int STATUS_CANT_BE_ANSWERED = -1;
        private int answerStatus;

        public AnswerItemQuestionData(QuestionArray questionArray) {
            super(questionArray);
        }

        public int getAnswerStatus() {
            return answerStatus;
        }

        public void setAnswerStatus(int answerStatus) {
            this.answerStatus = answerStatus;
        }

    }


    /**
     * These setters only store values, and nothing changes on screen until the next load.
     */
    public void setHasDoneBg(Drawable hasDoneBg) {
        this.hasDoneBg = hasDoneBg;
    }

    public void setUndoBg(Drawable undoBg) {
        this.undoBg = undoBg;
    }

    public void setDoneRightBg(Drawable doneRightBg) {
        this.doneRightBg = doneRightBg;
    }


    public void setDoneWrongBg(Drawable doneWrongBg) {
        this.doneWrongBg = doneWrongBg;
    }

    public void setDoneSubjectiveQuestionBg(Drawable doneSubjectiveQuestionBg) {
        this.doneSubjectiveQuestionBg = doneSubjectiveQuestionBg;
    }

    public void setHasDoneTextColor(int hasDoneTextColor) {
        this.hasDoneTextColor = hasDoneTextColor;
    }

    public void setUndoTextColor(int undoTextColor) {
        this.undoTextColor = undoTextColor;
    }

    public void setCardItemHeight(int cardItemHeight) {
        this.cardItemHeight = cardItemHeight;
    }

    public void setCardItemWidth(int cardItemWidth) {
        this.cardItemWidth = cardItemWidth;
    }

    public void setCardItemTextSize(int cardItemTextSize) {
        this.cardItemTextSize = cardItemTextSize;
    }

    /**
     * Takes effect at the next load, which reads it for both the label and the solution styling.
     */
    public void setSmart(boolean smart) {
        isSmart = smart;
    }
}
