/*
 * A single clickable label that asks to view the answer analysis. Its text depends on whether the
 * exam was submitted, and clicks are forwarded to a listener.
 */
package ixvelix.menu.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;

/**
 * 查看答案界面
 *
 */
public class ShowAnswerView extends LinearLayout {
    public TextView showAnswerText;
    public boolean submitted;
    public ShowAnswerListener listener;

    /**
     * 显示答案的界面
     *
     * @param context
     */
    public ShowAnswerView(Context context, boolean submitted) {
        super(context);
        // submitted must be set before initView, because initView reads it to choose the label.
        this.submitted = submitted;
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes2.view_show_answer_analysis, this, true);
        showAnswerText = (TextView) findViewById(ViewIdRes.tv_showanswer);
        if (submitted) {
            showAnswerText.setText(StringResources.exam_submit_watch_analysis);
        } else {
            showAnswerText.setText(StringResources.exam_watch_answer_analysis);
        }
        showAnswerText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before setShowAnswerAnalysisListener is called, or after it is given
                // null, are ignored.
                if (listener != null) {
                    listener.onShowAnswerClick();
                }
            }
        });
    }

    public static interface ShowAnswerListener {
        public void onShowAnswerClick();
    }

    /**
     * Keeps a single listener, so a later call replaces the earlier one.
     */
    public void setShowAnswerAnalysisListener(ShowAnswerListener listener) {
        this.listener = listener;
    }
}
