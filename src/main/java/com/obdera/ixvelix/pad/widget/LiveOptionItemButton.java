/*
 * Letter button of one option, a CheckedTextView that picks its own background and text color from
 * the question type, the answer mode and the smart-source flag. loadContent and
 * loadSolutionContent store questionTypeId and choose the initial background; setChecked and
 * toggle recolor the button after each check change. Each background choice parses questionTypeId
 * with Integer.parseInt, so a load method must store a decimal integer string first; a null or
 * non-numeric value throws NumberFormatException. Focus and click are turned off so the parent row
 * handles touches.
 */
package com.obdera.ixvelix.pad.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckedTextView;

import app.briderix.resource.ColorRes2;
import app.briderix.resource.DimenRes2;
import app.exam.DrawableIds;
import exam.result.upload.ExamUtil;
import exam.result.upload.DialogUtils;
import skin.manager.SkinManager;

import ui.theme.core.StatusBarTheme;

@SuppressLint({"AppCompatCustomView", "AppCompatCustomView"})
public class LiveOptionItemButton extends CheckedTextView {

    // Parsed as an int to tell single-choice and true/false questions from the others.
    private String questionTypeId;       //标记题型选择框大小
    // Only set by loadSolutionContent, so it stays false during normal answering.
    private boolean isUserCheck = false; //作为用户是否选择的结果
    private boolean userAnswerIsWrong = false;      //标记用户答案和正确答案是否相同
    private boolean isSolutionMode = false;     //判断是否是解析模式
    // Set by LiveOptionItem through setFromSource before content is loaded.
    private boolean isSmartFromSource = false; //是否是智能做题

    public LiveOptionItemButton(Context context) {
        super(context);
        init();
    }

    public LiveOptionItemButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void adjustFontSize(int fontSize) {

    }

    private void init() {
        setGravity(Gravity.CENTER);
        // setTextAlignment needs API 17; on older versions only the gravity centers the text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        }
        setPadding(0, 0, 0, 0);
        // Not focusable or clickable, so taps reach the row's click handler.
        setFocusable(false);
        setClickable(false);

        // Applies the themed alpha attribute. If that throws, the skin settings are reset and it
        // is tried once more; a second failure propagates.
        try {
            StatusBarTheme.with(this)
                    .addAttr("alpha", DimenRes2.ic_alpha)
                    .apply(false);
        } catch (Exception e) {
            SkinManager.getInstance().resetSkinSettings();
            StatusBarTheme.with(this)
                    .addAttr("alpha", DimenRes2.ic_alpha)
                    .apply(false);
        }
    }

    /**
     * 加载选项正常的背景
     */
    private void setOptionBackground() {
        // Smart-source buttons skip the type-based drawables below.
        if (isSmartFromSource) {
            loadSmartBackGround(); //智能做题 样式
            return;
        }

        // Single-choice and true/false share the single drawables; every other type uses the muli
        // ones.
        if (ExamUtil.isSingleChoice(Integer.parseInt(questionTypeId)) || ExamUtil.isJudgement(Integer.parseInt(questionTypeId))) {
            // Only an option the user picked, shown in solution mode, gets a right/wrong
            // background with white text; every other option keeps the normal selector.
            if (isSolutionMode && isUserCheck) {
                setTextColor(DialogUtils.getColor(getContext(), ColorRes2.white));
                if (userAnswerIsWrong) {
                    setBackgroundResource(DrawableIds.ixvelix_pad_bg_ques_option_single_wrong);
                } else {
                    setBackgroundResource(DrawableIds.ixvelix_pad_bg_ques_option_single_right);
                }
            } else {
                setTextColor(DialogUtils.getColor(getContext(), ColorRes2.color_pad_option_text));
                setBackgroundResource(DrawableIds.ixvelix_pad_selector_question_option_single);
            }
        } else {
            if (isSolutionMode && isUserCheck) {
                setTextColor(DialogUtils.getColor(getContext(), ColorRes2.white));
                if (userAnswerIsWrong) {
                    setBackgroundResource(DrawableIds.ixvelix_pad_bg_ques_option_muli_wrong);
                } else {
                    setBackgroundResource(DrawableIds.ixvelix_pad_bg_ques_option_muli_right);
                }
            } else {
                setTextColor(DialogUtils.getColor(getContext(), ColorRes2.color_pad_option_text));
                setBackgroundResource(DrawableIds.ixvelix_pad_selector_question_option_muli);
            }
        }
    }

    /**
     * 加载智能做题的背景
     */
    private void loadSmartBackGround() {
        // An option the user did not pick gets the normal drawable and dark text. A picked one
        // gets white text, plus the right or wrong drawable in solution mode.
        if (!isUserCheck) {
            setTextColor(DialogUtils.getColor(getContext(), ColorRes2.black_333333));
            setBackgroundResource(isSingleChoiceOrTrueAndFalseType() ? DrawableIds.zt_btn_normalbig :
                    DrawableIds.ztdx_btn_normalbig);
        } else {
            setTextColor(DialogUtils.getColor(getContext(), ColorRes2.white));
            if (isSolutionMode) {
                if (userAnswerIsWrong) {
                    setBackgroundResource(isSingleChoiceOrTrueAndFalseType() ? DrawableIds.zt_btn_wrong :
                            DrawableIds.ztdx_btn_wrong);
                } else {
                    setBackgroundResource(isSingleChoiceOrTrueAndFalseType() ? DrawableIds.zt_btn_right :
                            DrawableIds.ztdx_btn_right);
                }
            }
        }
    }

    /**
     * 配置文本
     */
    private void setOptionText(String optionValue) {
        setText(optionValue);
    }


    /**
     * 加载正常答题页面 选项内容
     */
    public void loadContent(String optionValue, String questionTypeId) {
        // Only the type id is updated; the solution flags keep whatever an earlier
        // loadSolutionContent set.
        this.questionTypeId = questionTypeId;
        //绘制按钮背景选
        setOptionBackground();
        //加载文本
        setOptionText(optionValue);
    }

    /**
     * 加载解析模式下， 选项内容
     */
    public void loadSolutionContent(String optionValue, String questionTypeId, boolean isUserCheck,
                                    boolean userAnswerIsWrong) {
        this.questionTypeId = questionTypeId;
        this.isSolutionMode = true;
        this.userAnswerIsWrong = userAnswerIsWrong;
        this.isUserCheck = isUserCheck;

        // Solution-mode buttons are disabled because the answer can no longer change.
        setEnabled(false);
        //绘制按钮背景
        setOptionBackground();
        //加载文本
        setOptionText(optionValue);
    }

    @Override
    public void setChecked(boolean isChecked) {
        // The state is updated first so the recolor sees the new value.
        super.setChecked(isChecked);
        updateItemTextColor(isChecked);
    }

    @Override
    public void toggle() {
        super.toggle();
        // Recolors from the state after toggling, e.g. unchecked to checked turns the text white.
        updateItemTextColor(isChecked());
    }

    /**
     * 是单选题或判断题
     */
    private boolean isSingleChoiceOrTrueAndFalseType() {
        // A type id that parses as neither single-choice nor true/false falls through to the
        // multi-choice drawables.
        return ExamUtil.isSingleChoice(Integer.parseInt(questionTypeId)) ||
                ExamUtil.isJudgement(Integer.parseInt(questionTypeId));
    }

    /**
     * 修改选项字体颜色
     */
    private void updateItemTextColor(boolean isChecked) {
        // Smart mode swaps both the drawable and the text color. Plain mode changes only the text
        // color, to white when checked and 777777 otherwise, and keeps the background that was
        // loaded.
        if (isSmartFromSource) {
            loadSmartIxveLix(isChecked);
        } else {
            if (isChecked)
                setTextColor(DialogUtils.getColor(getContext(), ColorRes2.white));
            else
                setTextColor(DialogUtils.getColor(getContext(), ColorRes2.home_777777));
        }
    }

    /**
     * 加载智能做题中各个状态
     *
     * @param isCheck 是否选中
     */
    private void loadSmartIxveLix(boolean isCheck) {
        if (isCheck) {
            setTextColor(DialogUtils.getColor(getContext(), ColorRes2.white));
            setBackgroundResource(isSingleChoiceOrTrueAndFalseType() ? DrawableIds.zt_btn_ingbig :
                    DrawableIds.ztdx_btn_ingbig);

        } else {
            setTextColor(DialogUtils.getColor(getContext(), ColorRes2.black_333333));
            setBackgroundResource(isSingleChoiceOrTrueAndFalseType() ? DrawableIds.zt_btn_normalbig :
                    DrawableIds.ztdx_btn_normalbig);
        }
    }


    public void setSmartFromSource(boolean isSmartFromSource) {
        this.isSmartFromSource = isSmartFromSource;
    }
}
