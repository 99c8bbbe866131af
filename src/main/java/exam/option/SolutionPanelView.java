/*
 * Shows a question's solution: the right answer, optionally the user's answer in the right-answer
 * or wrong-answer colour, and the analysis text. The constructor inflates the layout and finds the
 * child views, then bindQuestion fills them from a Question. Text size goes through applyTextSize,
 * which sets the two content views directly and the plain user-answer TextView through
 * applyTextSizeAndSpacing.
 */
package exam.option;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdera.baselib.exam.entity.oldexam.Question;
import com.obdera.ixvelix.newexam.view.CommonContentView;

import app.core.util.StringUtils;
import app.exam.ColorRes;
import app.exam.DimenRes;
import app.core.component.res.LayoutRes;
import app.exam.ViewIdRes;
import exam.result.upload.DialogUtils;
import app.theme.ThemeColors;

public class SolutionPanelView extends LinearLayout {
    public CommonContentView rightAnswerView;
    public TextView userAnswerView;
    public CommonContentView analysisView;
    public LinearLayout answerLayout;
    /**
     * Set by bindQuestion when the question has no options; after that, any non-empty user answer
     * gets the right-answer colour.
     */
    public boolean hasNoOptions = false;
    public boolean showUserAnswer;

    public SolutionPanelView(Context context, boolean showUserAnswer) {
        super(context);
        this.showUserAnswer = showUserAnswer;
        initView();
    }

    public void applyTextSize(int textSize) {
        rightAnswerView.setContentTextSize(textSize);
        applyTextSizeAndSpacing(userAnswerView, textSize);
        analysisView.setContentTextSize(textSize);
    }

    /**
     * Runs from the constructor before anything else, since every view field is null until the
     * inflated layout is searched.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes.view_solution_panel, this, true);
        setOrientation(LinearLayout.VERTICAL);
        rightAnswerView = (CommonContentView) findViewById(ViewIdRes.tv_rightanswer);
        rightAnswerView.setContentTextColor(ColorRes.do_ques_right_answer, 1);
        userAnswerView = (TextView) findViewById(ViewIdRes.tv_useranswer);
        analysisView = (CommonContentView) findViewById(ViewIdRes.tv_answer_solution);
        analysisView.setContentTextColor(ColorRes.do_ques_black_2, -1);
        answerLayout = (LinearLayout) findViewById(ViewIdRes.ll_rightanswer_usreanswer);
    }

    public final void applyDefaultTextSize(Context context) {
        applyTextSize(context.getResources().getDimensionPixelSize(DimenRes.text_large));
    }

    public void bindQuestion(Question question, int textSize) {
        String rightAnswer = question.getAnswer();
        String userAnswer = question.getUserAnswer();
        // With no options, the answer row is switched to vertical so the two answers stack.
        if (question.getOptions().size() == 0) {
            hasNoOptions = true;
            answerLayout.setOrientation(LinearLayout.VERTICAL);
        }
        // A right answer that is empty by StringUtils.isEmpty, or is the literal text "null", is
        // shown as a placeholder after the label.
        if (!"null".equals(rightAnswer) && !StringUtils.isEmpty(rightAnswer)) {
            rightAnswerView.renderHtml("正确答案：" + rightAnswer, ThemeColors.getMainColorHex(), textSize);
        } else {
            rightAnswerView.renderHtml("正确答案：" + "暂无", ThemeColors.getMainColorHex(), textSize);
        }
        if (showUserAnswer) {
            userAnswerView.setVisibility(View.VISIBLE);
            if ("null".equals(userAnswer) || StringUtils.isEmpty(userAnswer)) {
                userAnswerView.setText("您的答案：" + "无");
            } else {
                userAnswerView.setVisibility(View.VISIBLE);
                // Questions without options are never marked as wrong
                if (hasNoOptions || userAnswer.equals(rightAnswer)) {
                    userAnswerView.setTextColor(getResources().getColor(ColorRes.do_ques_right_answer));
                    // Html.fromHtml strips tags from the answer, and joining it to the label turns
                    // the result into plain text.
                    userAnswerView.setText("您的答案：" + Html.fromHtml("" + userAnswer));
                } else {
                    // For example, right answer "AB" and user answer "BA" differ as strings, so
                    // this branch gives the wrong-answer colour: the match is exact and
                    // order-sensitive.
                    userAnswerView.setTextColor(getResources().getColor(ColorRes.do_ques_wrong_answer));
                    userAnswerView.setText("您的答案：" + Html.fromHtml("" + userAnswer));
                }
            }
        } else {
            userAnswerView.setVisibility(View.GONE);
        }
        // The placeholder keeps the colour set in initView; only a real analysis switches to the
        // darker colour.
        if ("null".equals(question.getAnalysis()) || StringUtils.isEmpty(question.getAnalysis())) {
            analysisView.setContentHtmlWithSize("暂无", textSize);
        } else {
            analysisView.setContentHtmlWithSize(question.getAnalysis(), textSize);
            analysisView.setContentTextColor(ColorRes.do_ques_black_3, 1);
        }
        // This runs after the textSize-based rendering, so all three views end at the text_large
        // dimension.
        applyDefaultTextSize(getContext());
    }

    public final void applyTextSizeAndSpacing(TextView view, int textSize) {
        // Line spacing is derived from the pixel size and added as extra space, with the
        // multiplier left at 1.
        float lineSpacing = DialogUtils.getLineSpacing((float) textSize);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSize);
        view.setLineSpacing(lineSpacing, 1.0f);
    }

}
