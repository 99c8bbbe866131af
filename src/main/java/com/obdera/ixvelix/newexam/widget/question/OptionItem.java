/*
 * One answer option row: an OptionItemButton holding the label and check state, beside a
 * CommonContentView showing the option's HTML. The row intercepts all touches. While it is
 * enabled, a tap toggles the button, recolors the row and reports the new state to the
 * OnCheckStateChangeListener 50 ms later. fromSource selects a smart style through
 * ExamTypeCheck.isSpecialType, and only that style resizes the parts and colors the background for
 * selected, right and wrong states. Callers set fromSource before loading content, because both
 * load methods pass it on to the content view.
 */
package com.obdera.ixvelix.newexam.widget.question;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obdera.ixvelix.exam.newexam.view.question.OptionItemButton;
import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;
import com.obdera.ixvelix.newexam.view.CommonContentView;

import track.util.DensityUtils;
import exam.type.ExamTypeCheck;
import app.edu.question.R;
import exam.result.upload.DialogUtils;

public class OptionItem extends LinearLayout {
    /**
     * Source value from the panel; it decides the smart style and is passed to the content view.
     */
    private int fromSource;
    private OptionItemButton optionItemButton;
    private CommonContentView optionContent;
    /**
     * Must be set before the first tap, because the posted notice calls it without a check. Items
     * can be tapped from construction on, since init enables them.
     */
    public OnCheckStateChangeListener listener;
    /**
     * Makes updateItemChecked use the right and wrong colors instead of the plain selected color.
     */
    private boolean isSolutionMode = false;
    private boolean isWrong = false;

    public OptionItem(Context context) {
        super(context);
        init();
    }

    public OptionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Returning true sends every touch on the row, including touches over the button and content,
     * to the row's own touch handling, so the row's click listener handles the tap.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true; // intercept
    }

    /**
     * Smart style: a 30 dp square button with 14 sp text, content padded 9, 17, 0 and 18 dp with
     * size 16 and a dark text color, and children centered vertically.
     */
    private void configSmartQuestion() {
        if (null != optionItemButton) {
            optionItemButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            optionItemButton.setSmartFromSource(isSmartIxveLix());
            ViewGroup.LayoutParams layoutParams;
            layoutParams = optionItemButton.getLayoutParams();
            if (layoutParams != null && getContext() != null) {
                layoutParams.width = DialogUtils.dpToPx(getContext(), 30);
                layoutParams.height = DialogUtils.dpToPx(getContext(), 30);
                optionItemButton.setLayoutParams(layoutParams);
            }
        }
        if (null != optionContent && getContext() != null) {
            optionContent.setPadding(DensityUtils.dpToPx(getContext(), 9), DensityUtils.dpToPx(getContext(), 17),
                    DensityUtils.dpToPx(getContext(), 0), DensityUtils.dpToPx(getContext(), 18));
            optionContent.setTextSizeValue(16);
            optionContent.setContentTextColor(R.color.black_333333, 1);
        }
        setGravity(Gravity.CENTER_VERTICAL);
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_question_option, this);
        optionItemButton = findViewById(R.id.option_button);
        optionContent = findViewById(R.id.option_value);
        setOrientation(LinearLayout.HORIZONTAL);
        int color = R.drawable.common_btn_half_trans_selector;
        setBackgroundResource(color);
        setPadding(5, 5, 5, 5);
        // Installs the tap handlers right away; panels can turn them off later.
        setEnabled(true);
        int padding = getResources().getDimensionPixelOffset(R.dimen.common_content_textview_padding);
        // Horizontal padding is the full dimension and vertical padding is half of it, so 20 px
        // gives 20, 10, 20, 10.
        optionContent.setPadding(padding, padding / 2, padding, padding / 2);
    }

    public void adjustFontSize(int fontSize) {
        optionContent.setContentTextSize(fontSize);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public CommonContentView getContentView() {
        return optionContent;
    }

    public String getOptionButtonText() {
        return optionItemButton.getText().toString();
    }

    public boolean isChecked() {
        return optionItemButton.isChecked();
    }

    public boolean isSmartIxveLix() {
        return ExamTypeCheck.isSpecialType(fromSource);
    }

    public void loadContent(NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean optionsBean,
                            String quesOptionType) {
        // Clears solution mode; the check state is not changed here and is restored separately
        // through restoreUserCheck.
        isSolutionMode = false;
        optionItemButton.setOption(optionsBean.getQuesValue(), quesOptionType);
        optionContent.setContentHtmlWithSize(optionsBean.getQuesOption(), fromSource);
    }

    public void loadContentSolutionMode(NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean optionsBean,
                                        String quesOptionType, boolean isOptionSelect, boolean isWrong) {
        isSolutionMode = true;
        // isWrong is stored before updateItemChecked reads it; an unselected option keeps its
        // current background.
        this.isWrong = isWrong;
        optionItemButton.showResult(optionsBean.getQuesValue(), quesOptionType, isOptionSelect, isWrong);
        optionContent.setContentHtmlWithSize(optionsBean.getQuesOption(), fromSource);
        if (isOptionSelect) {
            updateItemChecked(true);
        }
    }

    /**
     * 从缓存恢复用户选项状态
     */
    public void restoreUserCheck() {
        // Checks the button and recolors the row without notifying the listener, so restoring a
        // saved answer does not report a change.
        optionItemButton.setChecked(true);
        updateItemChecked(isChecked());

    }

    /**
     * Sets either state the same way, also without calling the listener.
     */
    public final void setChecked(boolean checked) {
        optionItemButton.setChecked(checked);
        updateItemChecked(checked);
    }

    /**
     * Enabling builds one shared toggle handler for the row and the content; disabling removes
     * both, which leaves the option read-only.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        optionItemButton.setEnabled(enabled);
        if (enabled) {
            // The content's text view takes its own taps (it has a movement method), so it gets the
            // row's handler too, as turning the item off removes both.
            OnClickListener toggle = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    optionItemButton.toggle();
                    // The listener runs 50 ms after the toggle through a new Handler on the
                    // current thread, while the background is updated at once below.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCheckStateChange(optionItemButton.isChecked());
                        }
                    }, 50);

                    updateItemChecked(isChecked());
                }
            };
            setOnClickListener(toggle);
            optionContent.setOnClickListener(toggle);
        } else {
            setOnClickListener(null);
            optionContent.setOnClickListener(null);
        }
    }

    /**
     * The smart style is applied only when this is called with a special source, and a later call
     * with another source does not undo it.
     */
    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
        if (isSmartIxveLix()) {
            configSmartQuestion();
        }
    }

    public void setOnCheckStateChangeListener(OnCheckStateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Changes the background only in the smart style. A checked row gets the wrong or right color
     * in solution mode and the selected color otherwise, and an unchecked row goes transparent.
     */
    private void updateItemChecked(boolean checked) {
        if (isSmartIxveLix() && getContext() != null) {
            if (checked) {
                if (isSolutionMode) {
                    setBackgroundColor(getContext().getResources().getColor(
                            isWrong ? R.color.color_exam_solution_wrong : R.color.color_exam_solution_right));
                } else {
                    setBackgroundColor(getContext().getResources().getColor(R.color.smart_exam_selected));
                }
            } else {
                setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
            }
        }
    }

    public interface OnCheckStateChangeListener {
        void onCheckStateChange(boolean isChecked);
    }
}
