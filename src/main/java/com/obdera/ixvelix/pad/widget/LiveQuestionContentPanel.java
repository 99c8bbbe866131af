/*
 * Shows question stem HTML in a CommonContentView inflated from a layout. The first loadData
 * renders with text color 222222 and, for non-live questions, sets an f8f8f8 background; the
 * second passes a format string from the caller instead. Both reset the text size to the
 * text_normal dimension after rendering, so a size from adjustFontSize lasts only until the next
 * load. setLiveQuestion has to be called before loadData to affect the background.
 */
package com.obdera.ixvelix.pad.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obdera.ixvelix.newexam.view.CommonContentView;

import app.briderix.resource.DimenRes2;
import app.exam.ViewIdRes;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.base.exam.common.res.ErrorCodeUtil;

/**
 * 观看直播时使用, 展示题干等内容
 */
public class LiveQuestionContentPanel extends LinearLayout {
    private CommonContentView questionContentView;
    private LinearLayout llQuestionPanel;
    private boolean isLiveQuestion = false;
    private boolean isMiveNo = false;

    public LiveQuestionContentPanel(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The three-argument LinearLayout constructor needs API 11.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public LiveQuestionContentPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public LiveQuestionContentPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 初始化的时候，设置试题的字体大小
     */
    private void initFontSize(Context context) {
        adjustFontSize(ErrorCodeUtil
                .getDimension(DimenRes2.text_normal));
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaches the inflated layout to this panel, so findViewById below can reach its
        // children.
        inflater.inflate(LayoutRes2.ixvelix_pad_live_view_question_panel, this, true);
        questionContentView = (CommonContentView) findViewById(ViewIdRes.question_content);
        llQuestionPanel = (LinearLayout) findViewById(ViewIdRes.ll_question_panel);
    }


    public void loadData(String content, int fromSource) {
        questionContentView.renderHtml(content, ErrorCodeUtil
                .getColorHex(StringResources.color_222222), fromSource);

        // A live question keeps the content view's default background.
        if (!isLiveQuestion) {
            questionContentView.setWebContent(
                    ErrorCodeUtil.getColorHex(StringResources.color_f8f8f8),
                    ErrorCodeUtil.getColorHex(StringResources.color_222222)
            );
        }

        initFontSize(getContext());
    }

    public void loadData(String content, String bgFormat, int fromSource) {
        // bgFormat goes to the same parameter that the other overload fills with a color hex.
        questionContentView.renderHtml(content, bgFormat, fromSource);
        initFontSize(getContext());
    }

    /**
     * 调整字号大小
     */
    public void adjustFontSize(int size) {
        questionContentView.setContentTextSize(size);
    }

    public boolean isLiveQuestion() {
        return isLiveQuestion;
    }

    public void setLiveQuestion(boolean liveQuestion) {
        isLiveQuestion = liveQuestion;
    }

    public boolean isMiveNo() {
        return isMiveNo;
    }

    public void setMiveNo(boolean miveNo) {
        isMiveNo = miveNo;
    }

    public void setTitleTable(String content, int fromSource) {
        // Renders table HTML without resetting the font size.
        questionContentView.showTableHtml(content, fromSource);
    }

    /**
     * 设置试卷题干字体
     */
    public void setNormalTypeface(Typeface typeface) {
        // Only applied when the content view has been found.
        if (questionContentView != null) {
            questionContentView.setNormalTypeface(typeface);
        }
    }
}
