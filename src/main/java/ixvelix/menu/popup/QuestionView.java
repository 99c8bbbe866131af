/*
 * Shows a question's content in one CommonContentView from the question panel layout, either as
 * rendered HTML with dark grey text or as table HTML.
 */
package ixvelix.menu.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obdera.ixvelix.newexam.view.CommonContentView;

import app.briderix.resource.DimenRes2;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;

/**
 * 答题页面 题型 第几题 题干 解析
 */
public class QuestionView extends LinearLayout {
    public CommonContentView contentView;

    public QuestionView(Context context) {
        super(context);
        initView(context);
    }

    public void setTextSizePx(int sizePx) {
        contentView.setContentTextSize(sizePx);
    }

    public final void applyDefaultTextSize(Context context) {
        setTextSizePx(context.getResources().getDimensionPixelSize(DimenRes2.text_large));
    }

    public final void initView(Context context) {
        // Attaches the inflated panel to this view; contentView must be found here before any
        // setter is used.
        LayoutInflater.from(context).inflate(LayoutRes2.newexam_view_question_panel, this, true);
        contentView = (CommonContentView) findViewById(ViewIdRes.question_content);
    }

    public void setQuestionText(String contentText, int contentType) {
        // The text size is reset to the text_large dimension after each render, so a size from
        // setTextSizePx lasts only until the next setQuestionText.
        contentView.renderHtml(contentText, "#333333", contentType);
        applyDefaultTextSize(getContext());
    }

    public void setOptionContent(String ansText, int ansType) {
        contentView.showTableHtml(ansText, ansType);
    }

    public void setNormalTypeface(Typeface defaultFont) {
        if (contentView != null) {
            contentView.setNormalTypeface(defaultFont);
        }
    }

}
