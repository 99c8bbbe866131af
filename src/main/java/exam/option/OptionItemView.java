/*
 * One option row: an OptionItemButton holds the label and checked state, and a CommonContentView
 * shows the option's HTML. The row keeps all touches for itself. While enabled, a click toggles
 * the button and then reports the new state to the listener 50 ms later through a Handler. bind
 * serves the answering mode and bindWithDefault the submitted mode.
 */
package exam.option;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.obdera.baselib.exam.entity.oldexam.Option;
import com.obdera.ixvelix.exam.newexam.view.question.OptionItemButton;
import com.obdera.ixvelix.newexam.view.CommonContentView;

import app.briderix.resource.ColorRes2;
import app.briderix.resource.DimenRes2;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;

public class OptionItemView extends LinearLayout {
    public OptionItemButton button;
    /**
     * The delayed click callback calls this without a null check, so it must be set before an
     * enabled row is clicked.
     */
    public OnCheckStateChangeListener listener;

    public CommonContentView contentView;

    public OptionItemView(Context context) {
        super(context);
        initView();
    }

    public static void notifyChecked(OptionItemView optionItemView, boolean checked) {
        optionItemView.refreshState(checked);
    }

    public void setTextSize(int sp) {
        contentView.setContentTextSize(sp);
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.view_question_option, this);
        button = (OptionItemButton) findViewById(ViewIdRes.option_button);
        contentView = (CommonContentView) findViewById(ViewIdRes.option_value);

        setOrientation(HORIZONTAL);
        setBackgroundResource(DrawableIds.common_btn_half_trans_selector);
        // These are raw pixels, not dp.
        setPadding(5, 5, 5, 5);
        // Goes through the overridden setEnabled, which touches button, so it must come after
        // button is looked up.
        setEnabled(true);

        contentView.setContentTextColor(ColorRes2.do_ques_black_2, Color.WHITE);

        final int contentPadding = getResources().getDimensionPixelOffset(DimenRes2.common_content_textview_padding);
        // Vertical padding is half the horizontal padding.
        contentView.setPadding(contentPadding, contentPadding / 2, contentPadding, contentPadding / 2);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Keeps touches from the children so the whole row handles the click.
     **/
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }


    /**
     * The checked state lives only in the button; the row holds none of its own.
     */
    public boolean isChecked2() {
        return button.isChecked();
    }

    /**
     * 用于未交卷，普通展示option用
     */
    public void bind(Option option, String questionId, int options_detail_size) {
        button.setOption(option.getValue(), questionId);
        contentView.setContentHtmlWithSize(option.getOption(), options_detail_size);
    }

    /**
     * 用于交卷， 展示option
     */
    public void bindWithDefault(Option option, String questionId,
                                boolean defaultChecked, boolean showChecked, int op_detail_size) {
        button.showResult(option.getValue(), questionId, defaultChecked, showChecked);
        contentView.setContentHtmlWithSize(option.getOption(), op_detail_size);

        if (defaultChecked) {
            refreshState(true);
        }
    }

    public CommonContentView getContentView() {
        return contentView;
    }

    public String getOptionButtonText() {
        return button.getText().toString();
    }

    public void select() {
        // Checks the button without calling the listener, so pre-selecting an answer does not
        // report a change.
        button.setChecked(true);
        refreshState(isChecked2());
    }

    public final void setChecked(boolean checked) {
        button.setChecked(checked);
        refreshState(checked);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        button.setEnabled(enabled);

        // Each call with true installs a new click listener in place of the previous one.
        if (enabled) {
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    button.toggle();
                    // Notify after a short delay
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCheckStateChange(button.isChecked());
                        }
                    }, 50L);

                    notifyChecked(OptionItemView.this, isChecked2());

                }
            });
        } else {
            // Disabled rows drop their click handling, and because touches are intercepted, the
            // children get none either.
            setOnClickListener(null);
            contentView.setOnClickListener(null);
        }
    }

    public void setOnCheckStateChangeListener(
            OnCheckStateChangeListener listener) {
        this.listener = listener;
    }

    public final void refreshState(boolean isChecked) {
    }

    public interface OnCheckStateChangeListener {
        void onCheckStateChange(boolean checked);
    }

}
