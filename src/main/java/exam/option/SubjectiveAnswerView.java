/*
 * Provides a free-text answer box for subjective questions. Callers set the source with
 * setFromSource, then call initView with a display mode. Only mode 256 keeps the EditText in use,
 * and its hint, minimum height and colours are applied only when ExamTypeCheck accepts the source.
 * bindAnswer stores the question and prefills the box, and getZhuGuanUserAnswer later builds a
 * UserAnswer2 from that question and the typed text.
 */
package exam.option;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obdera.baselib.exam.entity.oldexam.Question;

import app.core.util.DisplayUtil;
import app.core.util.StringUtils;
import app.exam.ColorRes;
import app.core.component.res.LayoutRes;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.exam.model.UserAnswer2;
import exam.type.ExamTypeCheck;

public class SubjectiveAnswerView extends LinearLayout {
    public EditText answerInput;
    public int displayMode;
    public Question question;
    /**
     * canEditAnswer reads this during initView, so setFromSource must be called first; until then
     * it is 0.
     */
    public int source;

    public SubjectiveAnswerView(Context context) {
        super(context);
    }

    public final void styleAnswerInput() {
        this.answerInput.setHint(StringResources.smart_please_enter_the_answer);
        this.answerInput.setMinHeight(DisplayUtil.toPx(160));
        this.answerInput.setBackgroundColor(getResources().getColor(ColorRes.my_course_back));
        this.answerInput.setHintTextColor(getResources().getColor(ColorRes.text_color_999999));
    }

    public void initView(int displayMode) {
        LayoutInflater.from(getContext()).inflate(LayoutRes.view_zhuguan_ques_exam, this, true);
        setOrientation(LinearLayout.VERTICAL);
        this.displayMode = displayMode;
        // Mode 256 lets the user type the answer; any other mode hides the view
        if (displayMode == 256) {
            // answerInput is only looked up in this branch, so in other modes it stays null; each
            // later use is guarded by the same mode check.
            this.answerInput = (EditText) findViewById(ViewIdRes.inputAnswerEditText);
            if (canEditAnswer()) {
                styleAnswerInput();
            }
        } else {
            setVisibility(View.GONE);
        }
    }

    public boolean canEditAnswer() {
        return ExamTypeCheck.isSpecialType(this.source);
    }

    public void bindAnswer(Question question, UserAnswer2 userAnswer) {
        this.question = question;
        if (this.displayMode == 256) {
            if (userAnswer != null) {
                // The box is left as it is when no saved answer is passed.
                this.answerInput.setText(userAnswer.getUserAnswer());
            }
        } else if (userAnswer != null) {
            userAnswer.getUserScore();
        }
    }

    /**
     * bindAnswer must run first, since this reads the stored question. Empty typed text leaves the
     * user answer unset, so the result carries only the right answer, the id and the subjective
     * flag.
     */
    public UserAnswer2 getZhuGuanUserAnswer() {
        UserAnswer2 newAnswer = new UserAnswer2();
        newAnswer.setRightAnswer(this.question.getAnswer());
        newAnswer.setQuestionId(this.question.getId());
        newAnswer.setZhuGuanQues(true);
        if (this.displayMode == 256) {
            String userAnswer = this.answerInput.getText().toString();
            if (StringUtils.isEmpty(userAnswer)) {
                return newAnswer;
            }
            newAnswer.setUserAnswer(userAnswer);
        }
        return newAnswer;
    }

    public void setFromSource(int i) {
        this.source = i;
    }
}
