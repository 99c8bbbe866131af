/*
 * Shows one answer option as a horizontal row: a letter button (LiveOptionItemButton) next to an
 * HTML content view. The button holds the checked state, and every path that changes it (a row
 * click, setChecked, restoreUserCheck and both load methods) then calls updateItemChecked so the
 * row background follows it. A click on the row toggles the button and, 50 ms later, reports the
 * new state to the listener. fromSource chooses between the smart-exam look and the plain look,
 * and renderHtml also reads it, so it needs to be set before content is loaded.
 */
package com.obdera.ixvelix.pad.widget;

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

import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;
import com.obdera.ixvelix.newexam.view.CommonContentView;

import exam.type.ExamTypeCheck;
import track.util.DensityUtils;
import app.briderix.resource.ColorRes2;
import app.briderix.resource.DimenRes2;
import app.exam.ViewIdRes;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import exam.result.upload.DialogUtils;
import app.base.exam.common.res.ErrorCodeUtil;

public class LiveOptionItem extends LinearLayout {
    private LiveOptionItemButton optionItemButton;
    private CommonContentView optionContent;
    /**
     * Called from the delayed click runnable with the button's checked state at that moment.
     */
    public OnCheckStateChangeListener listener;
    /**
     * Set by the two load methods; in smart mode it decides between the right/wrong colors and the
     * plain selected color.
     */
    private boolean isSolutionMode = false;
    /**
     * Only read when isSolutionMode is true.
     */
    private boolean isWrong = false;
    /**
     * Stays 0 until setFromSource is called; both isSmartIxveLix and renderHtml read it.
     */
    private int fromSource;
    /**
     * In plain mode an unchecked live-question row uses white instead of f8f8f8.
     */
    private boolean isLiveQuestion = false;
    private boolean isMiveNo = false;

    /**
     * Fired only by a row click, never by setChecked or restoreUserCheck.
     */
    public interface OnCheckStateChangeListener {
        void onCheckStateChange(boolean isChecked);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always intercepts, so the button and content view never receive touches; the row handles
        // every click through its own OnClickListener.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public LiveOptionItem(Context context) {
        super(context);
        init();
    }

    public LiveOptionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 调整字号大小
     */
    public void adjustFontSize(int size) {
        // The value is in pixels, because the button is sized with COMPLEX_UNIT_PX and the content
        // view gets the same number.
        optionContent.setContentTextSize(size);
        optionItemButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    private void init() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this as the root attaches the children, which the findViewById calls
        // below depend on.
        inflater.inflate(LayoutRes2.ixvelix_pad_live_view_question_option, this);
        optionItemButton = (LiveOptionItemButton) findViewById(ViewIdRes.option_button);
        optionContent = (CommonContentView) findViewById(ViewIdRes.option_value);
        setOrientation(LinearLayout.HORIZONTAL);
        // Raw pixels, not dp.
        setPadding(5, 5, 5, 5);
        // Goes through the overridden setEnabled, which uses optionItemButton and installs the
        // click listener, so it must run after the button is found.
        setEnabled(true);
        int padding = getResources().getDimensionPixelOffset(DimenRes2.common_content_textview_padding);
        // Vertical padding is half the horizontal, e.g. 10 px gives 10/5/10/5.
        optionContent.setPadding(padding, padding / 2, padding, padding / 2);
        optionContent.setContentTextColor(ColorRes2.new_analysis_content, 1);
    }

    /**
     * 配置智能做题各项属性
     */
    private void configSmartQuestion() {
        if (optionItemButton != null) {
            // The next updateItemChecked calls adjustFontSize, which sets the size again in
            // pixels.
            optionItemButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            // Lets the button draw the smart backgrounds and text colors.
            optionItemButton.setSmartFromSource(isSmartIxveLix());
            //配置智能做题 字母按钮尺寸
            ViewGroup.LayoutParams buttonLayoutParams = optionItemButton.getLayoutParams();
            // Skipped when the button has no layout params yet.
            if (buttonLayoutParams != null && getContext() != null) {
                // Gives a 30 dp square letter button.
                buttonLayoutParams.width = DialogUtils.dpToPx(getContext(), 30);
                buttonLayoutParams.height = DialogUtils.dpToPx(getContext(), 30);
                optionItemButton.setLayoutParams(buttonLayoutParams);
            }
        }

        //配置智能做题 选项内容尺寸
        if (optionContent != null && getContext() != null) {
            // Replaces the padding set in init with 9/17/0/18 dp.
            optionContent.setPadding(DensityUtils.dpToPx(getContext(), 9), DensityUtils.dpToPx(getContext(), 17),
                    DensityUtils.dpToPx(getContext(), 0), DensityUtils.dpToPx(getContext(), 18));
            optionContent.setTextSizeValue(14);
            optionContent.setContentTextColor(ColorRes2.black_333333, 1);
        }

        //设置剧中
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * 当选中改变的时候
     */
    private void updateItemChecked(boolean checked) {
        if (getContext() == null) {
            return;
        }
        // Each state change resets the font to the sp_14 dimension, so a size from an earlier
        // adjustFontSize lasts only until the next check change.
        adjustFontSize(ErrorCodeUtil.getDimension(DimenRes2.sp_14));
        // Smart mode: checked in solution mode gives the wrong or right color from isWrong,
        // checked otherwise gives the selected color, and unchecked is transparent.
        if (isSmartIxveLix()) {
            if (checked) {
                if (isSolutionMode) {
                    if (isWrong) {
                        setBackgroundColor(getContext().getResources().getColor(ColorRes2.color_exam_solution_wrong));
                    } else {
                        setBackgroundColor(getContext().getResources().getColor(ColorRes2.color_exam_solution_right));
                    }
                } else { //普通答题
                    setBackgroundColor(getContext().getResources().getColor(ColorRes2.smart_exam_selected));
                }
            } else {
                setBackgroundColor(ErrorCodeUtil.getColor(ColorRes2.transparent));
            }
        } else {
            // Plain mode: checked is f3f3f3; unchecked is white for a live question and f8f8f8
            // otherwise.
            setBackgroundColor(checked ? ErrorCodeUtil.getColor(ColorRes2.color_f3f3f3) :
                    (isLiveQuestion ? ErrorCodeUtil.getColor(ColorRes2.white) : ErrorCodeUtil.getColor(ColorRes2.newexam_color_f8f8f8)));

            // The web content gets the same background as the row so the two blend, with text in
            // 555555.
            optionContent.setWebContent(checked ? ErrorCodeUtil
                            .getColorHex(StringResources.color_f3f3f3) : ErrorCodeUtil
                            .getColorHex(isLiveQuestion ? StringResources.color_white : StringResources.color_f8f8f8),
                    ErrorCodeUtil.getColorHex(StringResources.color_555555));
        }
    }

    public void loadContent(NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean optionsBean,
                            String questionTypeId) {
        // Clears solution mode when a row is loaded for answering; isWrong is left as is but is
        // only read in solution mode.
        isSolutionMode = false;
        optionItemButton.loadContent(optionsBean.getQuesValue(), questionTypeId);
        optionContent.renderHtml(optionsBean.getQuesOption(), ErrorCodeUtil
                .getColorHex(StringResources.color_555555), fromSource);
        // The background follows whatever checked state the button already has.
        updateItemChecked(isChecked());
    }

    public void loadContentSolutionMode(NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean optionsBean,
                                        String questionTypeId, boolean isUserCheck, boolean isWrong) {
        isSolutionMode = true;
        this.isWrong = isWrong;
        optionItemButton.loadSolutionContent(optionsBean.getQuesValue(), questionTypeId, isUserCheck, isWrong);
        optionContent.renderHtml(optionsBean.getQuesOption(), ErrorCodeUtil
                .getColorHex(StringResources.color_555555), fromSource);
        // The background follows isUserCheck; the button's own checked state is not changed here.
        updateItemChecked(isUserCheck);
    }

    public boolean isChecked() {
        // The button is the only holder of the checked state.
        return optionItemButton.isChecked();
    }

    public CommonContentView getContentView() {
        return optionContent;
    }

    public void restoreUserCheck() {
        // Marks the option checked without calling the listener.
        optionItemButton.setChecked(true);
        updateItemChecked(isChecked());
    }

    public String getOptionButtonText() {
        return optionItemButton.getText().toString();
    }

    public final void setChecked(boolean checked) {
        // Also does not call the listener, so a panel can uncheck other rows without extra
        // callbacks.
        optionItemButton.setChecked(checked);
        updateItemChecked(checked);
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

    public void setOnCheckStateChangeListener(OnCheckStateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Enabling installs the click handler and disabling removes it. The button is enabled or
     * disabled along with the row.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        optionItemButton.setEnabled(enabled);
        if (enabled) {
            setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    optionItemButton.toggle();

                    // The listener runs 50 ms later on a Handler bound to the current thread's
                    // looper, while the background is updated at once by the line after this post.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCheckStateChange(optionItemButton.isChecked());
                        }
                    }, 50);
                    updateItemChecked(isChecked());
                }
            });
        } else {
            setOnClickListener(null);
            // Removes the content view's click listener as well as the row's.
            optionContent.setOnClickListener(null);
        }
    }

    /**
     * 设置题目来源
     */
    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
        // Smart styling is applied only when a smart source is set; other sources leave the
        // current layout as it is.
        if (isSmartIxveLix()) {
            configSmartQuestion();
        }
    }

    /**
     * @return 是否是智能做题
     */
    public boolean isSmartIxveLix() {
        return ExamTypeCheck.isSpecialType(fromSource);
    }
}
