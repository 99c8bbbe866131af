/*
 * Abstract vertical list of LiveOptionItem rows for one question, with newInstance choosing the
 * single, multi or true/false subclass from the option type. loadData rebuilds all rows from the
 * option beans, passes the panel's fromSource and live flag to each row, lets a subclass hook each
 * row through initView, and then works out each row's checked and wrong flags from the correct and
 * user answers. Subclasses report answers through optionPanelListener. Setters such as
 * setFromSource and setLiveQuestion only affect rows built by a later loadData.
 */
package com.obdera.ixvelix.pad.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean;
import com.obdera.ixvelix.newexam.widget.question.OptionPanelListener;

import app.briderix.resource.ColorRes2;
import app.briderix.resource.DimenRes2;
import app.base.exam.common.res.ErrorCodeUtil;
import app.ixvelix.newexam.QuestionUtils;
import exam.type.ExamTypeCheck;
import app.core.util.StringUtils;
import h.f.b0.f.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 观看直播时，选项面板的基类
 */
public abstract class LiveOptionPanel extends LinearLayout {
    /**
     * Public so that subclass row listeners can report answer changes.
     */
    public OptionPanelListener optionPanelListener;
    /**
     * Null until the first loadData, so adjustFontSize needs an earlier load.
     */
    private ArrayList<LiveOptionItem> optionItems;
    /**
     * Passed to every row as its questionTypeId, which the buttons parse as an int.
     */
    private String quesOptionType;
    public int fromSource;
    private boolean isLiveQuestion = false;
    private boolean isMiveNo = false;
    public boolean isNewVersion;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so touches reach the rows, which then intercept them for their own
        // click handling.
        return false;
    }

    public LiveOptionPanel(Context context) {
        super(context);
        setBackgroundResource(ColorRes2.transparent);
    }

    /**
     * The checks run in order: single, then multi, then judge. An unmatched type is logged and
     * falls back to a single-choice panel.
     */
    public static LiveOptionPanel newInstance(Context context, int optionType) {
        if (QuestionUtils.isSingleType(optionType)) {
            return new LiveSingleOptionPanel(context);
        }
        if (QuestionUtils.isMultiType(optionType)) {
            return new LiveMultiOptionPanel(context);
        }
        if (QuestionUtils.isJudgeType(optionType)) {
            return new LiveTrueOrFalseOptionPanel(context);
        }
        Logger.info("OptionPanel", "optionType = " + optionType);
        return new LiveSingleOptionPanel(context);
    }

    public abstract String getOptionType();

    /**
     * 获取用户答案
     */
    public abstract String getAnswers(LiveOptionItem changedItem);

    /**
     * 加载选项相关数据
     */
    public void loadData(ArrayList<OptionsBean> optionsBeanList, String optionType, String answer, String userAnswer,
                         boolean isSolutionMode) {
        setOrientation(LinearLayout.VERTICAL);
        this.quesOptionType = optionType;
        // Clears both the views and the list, so a reload replaces the old rows.
        removeAllViews();
        if (optionItems != null)
            optionItems.clear();
        int index = 0;
        for (Iterator<OptionsBean> iterator = optionsBeanList.iterator(); iterator.hasNext(); ) {
            OptionsBean optionsBean = iterator.next();
            LiveOptionItem item = new LiveOptionItem(getContext());
            // The row needs fromSource before it is loaded, because its styling and rendering read
            // it.
            item.setFromSource(fromSource);
            item.setLiveQuestion(isLiveQuestion);
            item.setMiveNo(isMiveNo);
            // Runs before content is loaded; the base version disables rows in solution mode.
            initView(item, index++, isSolutionMode);
            if (optionItems == null)
                optionItems = new ArrayList<LiveOptionItem>();
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            optionItems.add(item);
            addView(item, param);
        }
        // The second pass goes over the rows in insertion order, so index matches the bean each
        // row was built from.
        index = 0;
        for (LiveOptionItem item : optionItems) {
            OptionsBean optionsBean = optionsBeanList.get(index);
            //如果正确答案包含选项，则加载对钩
            boolean checked = false;
            boolean isWrong = false;
            // With an empty correct answer no row is marked.
            if (!StringUtils.isEmpty(answer)) {
                if (isSmartIxveLix()) {
                    // Smart mode also needs a non-empty user answer, and neither string may be the
                    // literal "null"; null beans are skipped.
                    if (!StringUtils.isEmpty(userAnswer) && !"null".equals(userAnswer) && !"null".equals(answer)) {
                        // The match is by substring. For example, with answer "AB" and user answer
                        // "A", rows A and B are both checked and wrong, and row C is unmarked.
                        if (optionsBean != null && answer.contains(optionsBean.getQuesValue())) {
                            if (userAnswer.equals(answer)) {
                                checked = true;
                            } else {
                                checked = true;
                                isWrong = true;
                            }
                        }
                    }
                } else {
                    // The plain branch checks no user answer, so an empty user answer marks every
                    // correct option as wrong.
                    if (answer.contains(optionsBean.getQuesValue())) {
                        //用户选择答案正确
                        if (answer.equals(userAnswer)) {
                            checked = true;
                        } else {
                            checked = true;
                            isWrong = true;
                        }
                    }
                }
            }
            if (isSolutionMode) {   //解析模式
                item.loadContentSolutionMode(optionsBean, quesOptionType, checked, isWrong); //是否选中 是否答错
            } else {
                item.loadContent(optionsBean, quesOptionType);
            }
            // Outside solution mode, marked rows are shown checked without calling the listener.
            if (!isSolutionMode && checked) { //不是解析模式
                item.restoreUserCheck();
            }
            index++;
        }

        // Resets every row to the sp_14 size after loading.
        initFontSize(getContext());
    }

    /**
     * 初始化的时候，设置试题的字体大小
     */
    private void initFontSize(Context context) {
        adjustFontSize(ErrorCodeUtil.getDimension(DimenRes2.sp_14));
    }

    /**
     * 调整字号大小
     */
    public void adjustFontSize(int size) {
        for (Iterator<LiveOptionItem> iterator = optionItems.iterator(); iterator.hasNext(); ) {
            final LiveOptionItem item = iterator.next();
            item.adjustFontSize(size);
        }
    }

    public void initView(LiveOptionItem item, int index, boolean isSolutionMode) {
        // Base hook: rows are clickable only outside solution mode. Subclasses add their own
        // listeners.
        item.setEnabled(!isSolutionMode);
    }

    /**
     * Affects only the rows that exist now; the next loadData applies initView again.
     */
    public void setOptionEnable(boolean isOptionEnable) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view != null) {
                view.setEnabled(isOptionEnable);
            }
        }
    }

    /**
     * 设置OptionPanel的接口
     */
    public void setOptionPanelListener(OptionPanelListener optionPanelListener) {
        this.optionPanelListener = optionPanelListener;
    }

    public boolean isLiveQuestion() {
        return isLiveQuestion;
    }

    public void setLiveQuestion(boolean isLiveQuestion) {
        this.isLiveQuestion = isLiveQuestion;
    }

    public boolean isMiveNo() {
        return isMiveNo;
    }

    public void setMiveNo(boolean miveNo) {
        isMiveNo = miveNo;
    }

    /**
     * 设置题目来源
     */
    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
    }

    /**
     * @return 是否是智能做题
     */
    public boolean isSmartIxveLix() {
        return ExamTypeCheck.isSpecialType(fromSource);
    }

    /**
     * 设置是否是新版本的
     */
    public void setIsNewVersion(boolean isNewVersion) {
        this.isNewVersion = isNewVersion;
    }
}
