/*
 * Shows the current question's type, index and total count, and reads them back as text from the
 * same TextViews. setQuestionInfo is the only writer here. The getters return whatever text was
 * last displayed, which is the layout's own text before the first set.
 */
package com.obdera.ixvelix.newliving.exam.view.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;

/**
 * 当前题目信息
 * LiveCurrentQuestionBar
 */
public class LiveCurrentQuestionBar extends RelativeLayout {
    public TextView typeText;
    public TextView indexText;
    public TextView totalText;
    public LinearLayout indexLayout;


    public LiveCurrentQuestionBar(Context context, AttributeSet attrs) {
        // Delegates with a defStyle of 0, so both constructors inflate through the same path.
        this(context, attrs, 0);
    }

    public LiveCurrentQuestionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes2.view_live_current_question_bar, this, true);
        typeText = (TextView) this.findViewById(ViewIdRes.tv_question_type);
        indexLayout = (LinearLayout) this.findViewById(ViewIdRes.ll_question_index);
        indexText = (TextView) this.findViewById(ViewIdRes.tv_tv_currentIndex);
        totalText = (TextView) this.findViewById(ViewIdRes.tv_totalQuesCount);
    }

    /**
     * 更改题目信息
     *
     * @param quesCode    题目类型
     * @param currentPage 当前题号
     * @param totalPage   总题目数
     */
    public void setQuestionInfo(String quesCode, int currentPage, int totalPage) {
        String TYPE = quesCode;
        this.typeText.setText(TYPE);
        // Numbers are stored as text, so setting 3 makes getCurrentQuesIndex return "3", and
        // callers must parse it back themselves.
        this.indexText.setText(String.valueOf(currentPage));
        this.totalText.setText(String.valueOf(totalPage));
    }


    /**
     * 得到当前题目题号
     */
    public String getCurrentQuesIndex() {
        // Reads the displayed text instead of a stored field, so it reflects any change made
        // directly to indexText.
        return this.indexText.getText().toString();
    }

    /**
     * 得到当前题目类型
     */
    public String getCurrentQuesType() {
        return this.typeText.getText().toString();
    }

    /**
     * 得到当前题目总数
     */
    public String getTotalQuesCount() {
        return this.totalText.getText().toString();
    }
}
