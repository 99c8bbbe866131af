/*
 * Renders one exam answer option as a non-clickable checked text view whose text colour and
 * background show its state. Callers hand in the option through setOption or showResult. Both
 * store optionID and the public flags, then call applyOptionStyle. Check changes from setChecked
 * or toggle only recolour it. With isFromSmartExam set, applyResultStyle and applySelectedStyle
 * pick zt or ztdx drawables through isBigType; otherwise applyOptionStyle picks single or multi
 * drawables itself. optionID is parsed as an int and tested by ExamUtil in most styling paths.
 */
package com.obdera.ixvelix.exam.newexam.view.question;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckedTextView;

import app.briderix.resource.ColorRes2;
import app.briderix.resource.DimenRes2;
import app.exam.DrawableIds;
import exam.result.upload.DialogUtils;
import exam.result.upload.ExamUtil;
import skin.manager.SkinManager;

import ui.theme.core.StatusBarTheme;

@SuppressLint("AppCompatCustomView")
public class OptionItemButton extends CheckedTextView {

    /**
     * 显示答案
     */
    public boolean showResult = false;
    /**
     * 是否答错
     */
    public boolean isWrong = false;
    /**
     * 是否回答
     */
    public boolean answered = false;
    /**
     * 是否是智能组卷
     */
    public boolean isFromSmartExam = false;
    /**
     * 选项ID
     */
    public String optionID;

    public OptionItemButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 设置选项内容
     *
     * @param opt 选项内容
     */
    private void setOptionText(String opt) {
        setText(opt);
    }


    public final void init() {

        setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17, so older devices rely on the gravity alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setTextAlignment(TEXT_ALIGNMENT_CENTER);
        }
        this.setPadding(0, 0, 0, 0);
        this.setFocusable(false);
        this.setClickable(false);
        // If applying the alpha attribute throws, the skin settings are reset and the same call is
        // made once more. A second exception is not caught and leaves the constructor.
        try {
            StatusBarTheme.with(this).addAttr("alpha", DimenRes2.ic_alpha)
                    .apply(false);
        } catch (Exception e) {//防止自定义皮肤包没有alpha属性，导致的崩溃
            SkinManager.getInstance().resetSkinSettings();
            StatusBarTheme.with(this).addAttr("alpha", DimenRes2.ic_alpha)
                    .apply(false);
        }
    }

    /**
     * 是否为单选题或判断题
     *
     * @return 单选题或判断题时为true
     */
    public final boolean isBigType() {

        boolean single = ExamUtil.isSingleChoice(Integer.parseInt(optionID));
        boolean judge = ExamUtil.isJudgement(Integer.parseInt(optionID));
        return single || judge;
    }

    /**
     * 设置选项内容
     *
     * @param opt opt
     * @param optionId optionId
     */
    public void setOption(String opt, String optionId) {
        // optionID is stored first because applyOptionStyle parses it to pick the drawable.
        this.optionID = optionId;
        applyOptionStyle();
        setOptionText(opt);
    }

    /**
     * 设置正确答案的颜色
     */
    public final void applyResultStyle() {
        // Hiding results restores the normal look. When results are shown but answered is false,
        // only the text turns white and the current background stays.
        if (!showResult) {
            setTextColor(DialogUtils.getColor(getContext(), ColorRes2.black_333333));
            setBackgroundResource(isBigType() ? DrawableIds.zt_btn_normalbig : DrawableIds.ztdx_btn_normalbig);
        } else {
            setTextColor(DialogUtils.getColor(getContext(), ColorRes2.white));
            if (answered) {
                if (isWrong) {
                    setBackgroundResource(isBigType() ? DrawableIds.zt_btn_wrong : DrawableIds.ztdx_btn_wrong);
                } else {
                    setBackgroundResource(isBigType() ? DrawableIds.zt_btn_right : DrawableIds.ztdx_btn_right);
                }
            }
        }
    }

    /**
     * 设置用户选择的背景颜色
     *
     * @param userSelect 是否选中
     */
    public final void applySelectedStyle(boolean userSelect) {
        if (userSelect) {
            setTextColor(DialogUtils.getColor(getContext(), ColorRes2.white));
            setBackgroundResource(isBigType() ? DrawableIds.zt_btn_ingbig : DrawableIds.ztdx_btn_ingbig);
        } else {
            setTextColor(DialogUtils.getColor(getContext(), ColorRes2.black_333333));
            setBackgroundResource(isBigType() ? DrawableIds.zt_btn_normalbig : DrawableIds.ztdx_btn_normalbig);
        }
    }


    /**
     * 显示结果
     *
     * @param optText 选项内容
     * @param optionID 选项的ID
     * @param answered 是否显示结果
     * @param isWrong 是否答错
     */
    public void showResult(String optText, String optionID, boolean answered, boolean isWrong) {
        // answered is always set true here, while the answered argument becomes showResult.
        // Passing false therefore keeps the normal look but still disables the button.
        this.optionID = optionID;
        this.answered = true;
        this.isWrong = isWrong;
        this.showResult = answered;
        setEnabled(false);
        applyOptionStyle();
        setOptionText(optText);
    }

    public final void applyOptionStyle() {
        // The two non-smart branches differ only in single versus multi drawables. They give white
        // text on a right or wrong background once answered and showResult are both true, and the
        // normal selector otherwise.
        if (isFromSmartExam) {
            applyResultStyle();
        } else if (ExamUtil.isSingleChoice(Integer.parseInt(optionID)) || ExamUtil.isJudgement(Integer.parseInt(optionID))) {
            if (answered && showResult) {
                setTextColor(DialogUtils.getColor(getContext(), ColorRes2.white));
                if (isWrong) {
                    setBackgroundResource(DrawableIds.bg_ques_option_single_wrong);
                } else {
                    setBackgroundResource(DrawableIds.bg_ques_option_single_right);
                }
            } else {
                setTextColor(DialogUtils.getColor(getContext(), ColorRes2.color_option_text));
                setBackgroundResource(DrawableIds.selector_question_option_single);
            }
        } else {
            if (answered && showResult) {
                setTextColor(DialogUtils.getColor(getContext(), ColorRes2.white));
                if (isWrong) {
                    setBackgroundResource(DrawableIds.bg_ques_option_muli_wrong);
                } else {
                    setBackgroundResource(DrawableIds.bg_ques_option_muli_right);
                }

            } else {
                setTextColor(DialogUtils.getColor(getContext(), ColorRes2.color_option_text));
                setBackgroundResource(DrawableIds.selector_question_option_muli);
            }

        }


    }

    public final void applyCheckedTextColor(boolean checked) {
        // In smart-exam mode a check change also swaps the background, which parses optionID; the
        // other mode changes only the text colour.
        if (isFromSmartExam) {
            applySelectedStyle(checked);
        } else {
            if (checked) {
                setTextColor(DialogUtils.getColor(getContext(), ColorRes2.white));
            } else {
                setTextColor(DialogUtils.getColor(getContext(), ColorRes2.main_color));
            }
        }

    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        applyCheckedTextColor(checked);
    }

    /**
     * Must be set before setOption or showResult, since those read the flag while styling.
     */
    public void setSmartFromSource(boolean fromSmartExam) {
        isFromSmartExam = fromSmartExam;
    }

    @Override
    public void toggle() {
        super.toggle();
        applyCheckedTextColor(isChecked());
    }
}
