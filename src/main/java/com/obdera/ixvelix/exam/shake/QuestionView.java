/*
 * A compound view that shows one question's rich-text stem above a ListView of options, records
 * the user's picks and can later reveal a result footer. setData stores the Question, rebuilds the
 * title view and attaches an OptionAdapter built from that same Question. Taps on list rows go
 * through itemClickListener to OptionSelector, which flips the status flags inside the Question's
 * options and keeps a parallel list of chosen values. setData must run before any tap has an
 * effect. After submission the caller fills the footer through the setter methods and calls
 * showFooter.
 */
package com.obdera.ixvelix.exam.shake;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obdera.baselib.exam.entity.oldexam.Question;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import exam.question.OptionAdapter;
import exam.question.QuestionFooterView;
import exam.ui.webview.RichTextView;
import h.f.b0.f.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * <ul>
 * <li>显示题干和选项</li>
 * <li>显示选中选项</li>
 * <li>访问选中选项</li>
 * </ul>
 */
public class QuestionView extends LinearLayout {

    private static final String TAG = QuestionView.class.getSimpleName();

    /**
     * The question on screen. The selector changes its options' status flags in place, and getData
     * returns this same object.
     */
    private Question question;

    private OptionSelector selector;

    private QuestionFooterView footerView;

    private ListView optionList;

    /**
     * Stays null until setData runs, which is why the click listener checks it before asking for a
     * redraw.
     */
    private BaseAdapter adapter;

    /**
     * Read only by itemClickListener. When false, option taps are dropped entirely, so the
     * selection is frozen.
     */
    private boolean clickable = true;

    /**
     * Kept so that setData can take the previous title view out of the container before adding a
     * new one, which leaves exactly one title per question.
     */
    private RichTextView titleWebView;

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        public void onItemClick(AdapterView<?> parent, View view, int index,
                                long id) {
            if (clickable) {
                selector.selectOption(index);
                if (null != adapter) {
                    // Redraws the rows so that the status change just made by selectOption becomes
                    // visible.
                    adapter.notifyDataSetChanged();
                }
            }
        }

    };

    public QuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inner class so that it reads the enclosing view's current question. chosenValues is kept in
     * step with the options whose status is 1.
     */
    public class OptionSelector {

        private List<String> chosenValues;

        OptionSelector() {
            chosenValues = new ArrayList<>();
        }


        /**
         * 选中/取消选中
         */
        public void selectOption(int index) {
            // Returns early when no question is set or the index is at or past the option count,
            // for example a tap on a row placed after the options.
            if (question == null || index >= question.getOptions().size()) {
                return;
            }
            // 题型：1 单选题，2 多选题，3 判断题；选项状态：0 未选中，1 选中
            switch (question.getQuesTypeID()) {
                // Types 1 and 3 allow one selection. Tapping the option that is already selected
                // does nothing, so these types have no way to deselect.
                case 1:
                case 3:
                    if (question.getOptions().get(index).getStatus() == 0) {
                        // Every status is reset first, and chosenValues is emptied just below, so
                        // afterwards only the tapped option is marked and only its value is held.
                        clearSelections();
                        // 选中...
                        question.getOptions().get(index).setStatus(1);
                        chosenValues.clear();
                        chosenValues.add(question.getOptions().get(index).getValue());
                    }
                    break;
                case 2:
                    // Multiple choice toggles. With options A, B, C, tapping index 0, then 2, then
                    // 0 again leaves only C's value in chosenValues.
                    if (question.getOptions().get(index).getStatus() != 0) {
                        question.getOptions().get(index).setStatus(0);
                        // List.remove(Object) takes out the first equal string, which undoes the
                        // earlier add for this option.
                        chosenValues.remove(question.getOptions().get(index).getValue());
                    } else {
                        question.getOptions().get(index).setStatus(1);
                        chosenValues.add(question.getOptions().get(index).getValue());
                    }
                    break;
                default:
                    // An unknown type is only logged. Statuses and chosen values stay unchanged.
                    Log.e(TAG, "未知题型.type="
                            + question.getQuesTypeID());
                    break;
            }
        }

        /**
         * 清除选中
         */
        public void clearSelections() {
            // Resets status flags only. chosenValues is not touched, so callers that use this
            // directly must clear that list themselves.
            if (question != null) {
                int count = question.getOptions().size();
                for (int i = 0; i < count; i++) {
                    question.getOptions().get(i).setStatus(0);
                }
            }
        }

        public List<String> getValues() {
            // Returns the live list, not a copy. setData clears the same list that
            // getChosenOptions hands out.
            return chosenValues;
        }

    }

    private void init() {
        View view = View.inflate(getContext(),
                LayoutRes2.view_question2, this);
        // The inflated layout must contain a ListView with this id. Without it, the addFooterView
        // call below fails.
        optionList = (ListView) view.findViewById(ViewIdRes.lvOptions);
        footerView = new QuestionFooterView(getContext());
        // The footer is part of the list from the start but stays hidden until showFooter is
        // called.
        footerView.setVisibility(View.GONE);
        optionList.addFooterView(footerView);
        // The selector is created here, so it exists before any setData or tap.
        selector = new OptionSelector();
    }

    /**
     * 显示结果
     */
    public void showFooter() {
        footerView.setVisibility(View.VISIBLE);
        invalidate();
    }

    /**
     * 取用户选中的选项。
     */
    public List<String> getChosenOptions() {
        return selector.getValues();
    }

    /**
     * 取用试题数据
     *
     * @return {@code Question}数据
     */
    public Question getData() {
        return question;
    }

    public void setAnalysis(CharSequence analysis) {
        footerView.setAnalysis(analysis);
    }

    @Override
    public void setClickable(boolean clickable) {
        // Changes only the flag read by the click listener. The view's own clickable state from
        // the base class is left as it is.
        this.clickable = clickable;
    }

    /**
     * 设置数据
     *
     * @param question {@code Question}数据
     */
    public void setData(Question question) {
        this.question = question;
        // Drops values chosen for any earlier question before the new one is shown.
        selector.getValues().clear();
        if (null != question) {
            // Removes the title view left from the previous setData so that titles do not stack
            // up.
            if (titleWebView != null) {
                ((LinearLayout) this.findViewById(ViewIdRes.ll_title_root)).removeView(titleWebView);
            }
            titleWebView = new RichTextView(getContext());
            titleWebView.setVisibility(View.VISIBLE);
            LinearLayout llTitleContainer = (LinearLayout) this.findViewById(ViewIdRes.ll_title_root);
            llTitleContainer.addView(titleWebView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Renders the question content as HTML, in the given text colour, inside the freshly
            // added rich-text view.
            titleWebView.loadHtmlContent(null, question.getContent(), "text/html", "UTF-8", null, "#333333");
            // A new adapter and the click listener are attached for each question. A null question
            // keeps the old adapter and title, while taps are ignored because question is now
            // null.
            adapter = new OptionAdapter(getContext(), question);
            optionList.setAdapter(adapter);
            optionList.setOnItemClickListener(itemClickListener);
        } else {
            Logger.warn(TAG, "setData param is null.");
        }
    }

    public void setIsRight(boolean isRight) {
        footerView.setIsRight(isRight);
    }

    public void setRightAnswer(CharSequence rightAnswer) {
        footerView.setRightAnswer(rightAnswer);
    }

    public void setUserAnswer(CharSequence userAnswer) {
        footerView.setUserAnswer(userAnswer);
    }

}
