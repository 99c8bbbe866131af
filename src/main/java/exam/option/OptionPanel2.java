/*
 * Base for option panels. bindOptions rebuilds one OptionItemView per Option and lets the subclass
 * hook initOption wire each row's behaviour. It then marks every option whose value appears in the
 * answer and binds it in either answering or submitted mode. createPanel picks the subclass from a
 * question-type code. Subclasses share items and listener, and listener must be set before the
 * user can click.
 */
package exam.option;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.obdera.baselib.exam.entity.oldexam.Option;

import app.core.util.StringUtils;
import app.briderix.resource.ColorRes2;
import app.briderix.resource.DimenRes2;
import h.f.b0.f.log.Logger;
import exam.result.upload.ExamUtil;

import java.util.ArrayList;

public abstract class OptionPanel2 extends LinearLayout {
    public String questionId;
    /**
     * Null until the first bindOptions; after that, its order matches the options list.
     */
    public ArrayList<OptionItemView> items;
    public OnAnswerChangeListener listener;

    public OptionPanel2(Context context) {
        super(context);
        setBackgroundResource(ColorRes2.transparent);
    }

    /**
     * items is created only inside bindOptions, so call this only after a bind.
     */
    public void setTextSize(int sp) {
        for (OptionItemView item : items) {
            item.setTextSize(sp);
        }
    }

    public final void applyDefaultTextSize(Context ctx) {
        int size = ctx.getResources().getDimensionPixelSize(DimenRes2.text_large);
        setTextSize(size);
    }

    public void bindOptions(ArrayList<Option> options,
                            String questionId, String answer, String userAnswer,
                            boolean isAfterSubmit, int options_detail_size) {

        setOrientation(VERTICAL);
        this.questionId = questionId;
        removeAllViews();
        items = new ArrayList<>();
        int vpos = 0;
        for (Option option : options) {
            OptionItemView view = new OptionItemView(getContext());
            // The subclass hook runs before the row is bound or added to the layout, so it sees a
            // bare row.
            initOption(view, vpos, isAfterSubmit);
            if (items == null) {
                items = new ArrayList<>();
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = 5;
            items.add(view);
            addView(view, lp);
            vpos++;
        }
        vpos = 0;
        for (OptionItemView item : items) {
            // The second pass pairs rows with options by index, which relies on items having been
            // filled in the same order.
            Option option = options.get(vpos);
            boolean selected = false;
            boolean rightOrWrong = false;
            // An option is selected when the answer contains its value
            if (!StringUtils.isEmpty(answer)) {
                // Containment test: an answer of "AC" selects both A and C.
                if (answer.contains(option.getValue())) {
                    selected = true;
                    // True whenever the user's answer differs from the answer as a whole. For
                    // example, answer "AC" with user answer "A" marks both A and C this way.
                    rightOrWrong = !answer.equals(userAnswer);
                }
            }
            if (isAfterSubmit) {
                item.bindWithDefault(option, this.questionId, selected, rightOrWrong, options_detail_size);
            } else {
                item.bind(option, this.questionId, options_detail_size);

            }

            if (!isAfterSubmit) {
                if (selected) {
                    // Pre-checks the option without firing the listener.
                    item.select();
                }
            }
            vpos++;
        }

        // Runs last, so it overrides any text size set before the bind.
        applyDefaultTextSize(getContext());
    }

    public void initOption(OptionItemView skipItem, int vpos, boolean isAfterSubmit) {

    }

    public abstract String getOptionType();

    public void setOptionPanelListener(OnAnswerChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches pass through to the option rows, which do their own interception.
        return false;
    }

    public static OptionPanel2 createPanel(@NonNull Context context, int optionsType) {
        if (ExamUtil.isSingleChoice(optionsType)) {
            return new SingleChoiceOptionPanel(context);
        } else if (ExamUtil.isMultiChoice(optionsType)) {
            return new MultiChoiceOptionPanel(context);
        } else if (ExamUtil.isJudgement(optionsType)) {
            return new TrueOrFalseOptionView(context);
        } else {
            // An unrecognised type code is logged and falls back to a single-choice panel.
            Logger.warn("OptionPanel", "optionType = " + optionsType);
            return new SingleChoiceOptionPanel(context);
        }
    }

    public interface OnAnswerChangeListener {
        void onAnswerChange(String answerText, boolean isRight);
    }
}
