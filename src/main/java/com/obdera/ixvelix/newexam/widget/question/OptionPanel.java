/*
 * Base for a vertical list of OptionItem rows that show one question's options; newInstance picks
 * the single, multi or judge subclass by type and otherwise logs the type and falls back to
 * single. loadData rebuilds all rows on each call. A first pass creates each row, configures it
 * and runs the subclass hook initView. A second pass works out which rows are checked and wrong
 * from the answers and loads their content. fromSource and isNewVersion must be set before
 * loadData, as they choose the smart style and can force normal mode; subclasses report answers
 * through optionPanelListener.
 */
package com.obdera.ixvelix.newexam.widget.question;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;

import h.f.b0.f.log.Logger;
import app.core.util.StringUtils;
import exam.type.ExamTypeCheck;
import app.edu.question.R;
import app.ixvelix.newexam.QuestionUtils;

import java.util.ArrayList;

public abstract class OptionPanel extends LinearLayout {
    /**
     * Rows built by the last loadData, in option order; adjustFontSize reads this list, so call it
     * only after loadData.
     */
    private ArrayList<OptionItem> optionItems;
    public OptionPanelListener optionPanelListener;
    private String quesOptionType;
    public int fromSource;
    public boolean isNewVersion;

    public OptionPanel(Context context) {
        super(context);
        setBackgroundResource(R.color.transparent);
    }

    private void initFontSize(Context context) {
        int fontSize = context.getResources().getDimensionPixelSize(R.dimen.text_large);
        adjustFontSize(fontSize);
    }

    public static OptionPanel newInstance(Context context, int optionType) {
        OptionPanel temp;
        if (QuestionUtils.isSingleType(optionType)) {
            temp = new SingleOptionPanel(context);
        } else if (QuestionUtils.isMultiType(optionType)) {
            temp = new MultiOptionPanel(context);
        } else if (QuestionUtils.isJudgeType(optionType)) {
            temp = new TrueOrFalseOptionPanel(context);
        } else {
            Logger.log("OptionPanel", "optionType = " + optionType);
            temp = new SingleOptionPanel(context);
        }

        return temp;
    }

    /**
     * Never intercepts, so touches reach the rows, which handle them themselves.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    public void adjustFontSize(int fontSize) {
        for (OptionItem item : optionItems) {
            item.adjustFontSize(fontSize);
        }
    }

    public abstract String getAnswers(OptionItem optionItem);

    public abstract String getOptionType();

    public boolean isSmartIxveLix() {
        return ExamTypeCheck.isSpecialType(fromSource);
    }

    public void loadData(ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean> optionsBeans,
                         String optionType, String userAnswer, String rightAnswer, boolean isSolutionMode) {

        // For this source and version, options are always shown in normal mode, even when the
        // caller asked for solution mode.
        if (ExamTypeCheck.isChoiceWithFlag(fromSource, isNewVersion)) {
            isSolutionMode = false;
        }

        setOrientation(LinearLayout.VERTICAL);
        this.quesOptionType = optionType;
        removeAllViews();
        optionItems = new ArrayList<>();
        int index = 0;
        for (NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean bean : optionsBeans) {
            OptionItem optionItem = new OptionItem(getContext());
            optionItem.setFromSource(fromSource);
            // The hook runs after fromSource is set and before content is loaded, and gets the
            // row's position and the solution flag.
            initView(optionItem, index, isSolutionMode);
            if (optionItems == null) {
                optionItems = new ArrayList<>();
            }
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = 5;
            optionItems.add(optionItem);
            addView(optionItem, layoutParams);
            index++;
        }
        int i = 0;
        for (OptionItem optionItem : optionItems) {
            // Beans are matched to rows by index, so both lists share the same order and size.
            NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean bean = optionsBeans.get(i);

            boolean isChecked = false;
            boolean isWrong = false;
            // Matching is by substring: with userAnswer "AC", the rows valued A and C are checked.
            // If rightAnswer is "AB", both are marked wrong, because wrongness compares the whole
            // answer, not each option.
            if (!StringUtils.isEmpty(userAnswer)) {
                if (isSmartIxveLix()) {
                    // In the smart style, an empty rightAnswer, the text "null" in either answer,
                    // or a null bean leaves the row unchecked and not wrong.
                    if (StringUtils.isEmpty(rightAnswer) || "null".equals(rightAnswer) || "null".equals(userAnswer)
                            || bean == null || !userAnswer.contains(bean.getQuesValue())) {
                        isChecked = false;
                        isWrong = false;
                    } else {
                        isChecked = true;
                        if (rightAnswer.equals(userAnswer)) {
                            isWrong = false;
                        } else {
                            isWrong = true;
                        }
                    }
                } else {
                    if (userAnswer.contains(bean.getQuesValue())) {
                        isChecked = true;
                        isWrong = !userAnswer.equals(rightAnswer);
                    } else {
                        isChecked = false;
                        isWrong = false;
                    }
                }
            }
            if (isSolutionMode) {
                optionItem.loadContentSolutionMode(bean, this.quesOptionType, isChecked,
                        isWrong);
            } else {
                optionItem.loadContent(bean, this.quesOptionType);
            }
            // In normal mode a checked row is restored without notifying the listener; in solution
            // mode loadContentSolutionMode has already marked it.
            if (!isSolutionMode && isChecked) {
                optionItem.restoreUserCheck();
            }
            i++;
        }
        // Runs last so every row gets the text_large size.
        initFontSize(getContext());
    }

    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
    }

    public void setIsNewVersion(boolean isNewVersion) {
        this.isNewVersion = isNewVersion;
    }

    /**
     * Enabling or disabling each row adds or removes its tap handlers through
     * OptionItem.setEnabled.
     */
    public void setOptionEnable(boolean enable) {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != null) {
                v.setEnabled(enable);
            }
        }
    }

    public void setOptionPanelListener(OptionPanelListener optionPanelListener) {
        this.optionPanelListener = optionPanelListener;
    }

    /**
     * 子类继承实现
     */
    public void initView(OptionItem optionItem, int position, boolean bean) {

    }
}
