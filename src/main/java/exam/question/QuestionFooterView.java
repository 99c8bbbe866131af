/*
 * Footer view placed under a question that inflates its own layout into itself and offers setters
 * for the right answer, the user's answer, a right or wrong verdict and the analysis text.
 * initViews runs from the constructor, so the setters work right after construction; the census
 * text view is hidden and not kept.
 */
package exam.question;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;

public class QuestionFooterView extends LinearLayout {
    public TextView tvRightAnswer;
    public TextView tvUserAnswer;
    public TextView tvIsRight;
    public TextView tvAnalysis;

    /**
     * Only a Context constructor exists, so the view is created in code, not inflated from an XML
     * layout.
     */
    public QuestionFooterView(Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        // Because this view is the root, the layout's children are attached to it and v is this
        // view itself.
        View v = inflate(getContext(), LayoutRes2.ixvelix_widget_quesfooter, this);
        tvRightAnswer = (TextView) v.findViewById(ViewIdRes.tv_right_answer);
        tvUserAnswer = (TextView) v.findViewById(ViewIdRes.tv_your_answer);
        tvIsRight = (TextView) v.findViewById(ViewIdRes.tv_isright);
        v.findViewById(ViewIdRes.tv_ques_census).setVisibility(View.GONE);
        tvAnalysis = (TextView) v.findViewById(ViewIdRes.tv_ques_analysis);
    }

    public void setAnalysis(CharSequence analysis) {
        tvAnalysis.setText(analysis);
    }

    /**
     * true shows "回答正确" in green and false "回答错误" in red; both branches set the color, so reusing
     * the footer does not keep an old color.
     */
    public void setIsRight(boolean isRight) {
        if (isRight) {
            tvIsRight.setText("回答正确");
            tvIsRight.setTextColor(Color.GREEN);
        } else {
            tvIsRight.setText("回答错误");
            tvIsRight.setTextColor(Color.RED);
        }
    }

    public void setRightAnswer(CharSequence answer) {
        tvRightAnswer.setText(answer);
    }

    public void setUserAnswer(CharSequence answer) {
        tvUserAnswer.setText(answer);
    }
}
