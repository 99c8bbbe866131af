/*
 * Shows a question stem as HTML in a CommonContentView inflated from a layout. setContent renders
 * the HTML and then resets the text size to the text_large dimension.
 */
package exam.option;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obdera.ixvelix.newexam.view.CommonContentView;

import app.briderix.resource.ColorRes2;
import app.briderix.resource.DimenRes2;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;

/**
 * 用于显示试题内容
 */
public class QuestionPanel extends LinearLayout {
    public CommonContentView contentView;

    public QuestionPanel(Context context) {
        super(context);
        initView(context);
    }

    public void setTextSize(int sp) {
        contentView.setContentTextSize(sp);
    }

    public final void applyDefaultTextSize(Context context) {
        // The text_large dimension in pixels is passed to setTextSize.
        int textSize = context.getResources().getDimensionPixelSize(DimenRes2.text_large);
        setTextSize(textSize);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes2.view_question_panel, this, true);

        contentView = (CommonContentView) findViewById(ViewIdRes.question_content);
        // The second colour argument is white, next to the normal text colour.
        contentView.setContentTextColor(ColorRes2.do_ques_black_1, Color.WHITE);
    }

    public void setContent(String content, int options_detail_size) {
        // Renders with a fixed colour string, and applying the default size afterwards overrides
        // any earlier setTextSize call.
        contentView.renderHtml(content, "#333333", options_detail_size);
        applyDefaultTextSize(getContext());
    }

}
