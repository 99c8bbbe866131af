/*
 * Single-choice option panel. Checking an option unchecks every other option and reports its label
 * with true, and unchecking it reports null with false. After submit, every option is disabled.
 */
package exam.option;

import android.content.Context;
import android.view.View;

public class SingleChoiceOptionPanel extends OptionPanel2 {
    public SingleChoiceOptionPanel(Context context) {
        super(context);
    }

    @Override
    public void initOption(final OptionItemView optionItem, int index, boolean isAfterSubmit) {
        super.initOption(optionItem, index, isAfterSubmit);
        if (isAfterSubmit) {
            optionItem.setEnabled(false);
        } else {
            optionItem.setOnCheckStateChangeListener(new OptionItemView.OnCheckStateChangeListener() {
                @Override
                public void onCheckStateChange(boolean checked) {
                    // The state is read 50 ms after the toggle, so checked reflects the new state
                    // of this row.
                    if (checked) {
                        listener.onAnswerChange(getSelectedText(optionItem), true);
                    } else {
                        // Unchecking the current choice clears the answer.
                        listener.onAnswerChange(null, false);
                    }
                }
            });
        }
    }

    /**
     * Returns the text of the given option and unchecks all the others.
     */
    public String getSelectedText(OptionItemView selected) {
        int childCount = getChildCount();
        String text = "";
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof OptionItemView) {
                OptionItemView itemView = (OptionItemView) child;
                if (itemView == selected) {
                    // Rows are matched by identity. If the given row is not a child of this panel,
                    // the result is "".
                    text = itemView.getOptionButtonText();
                } else {
                    if (itemView.isChecked2()) {
                        // setChecked does not call the listener, so unchecking the other rows
                        // causes no further callbacks.
                        itemView.setChecked(false);
                    }
                }
            }
        }
        return text;
    }

    @Override
    public String getOptionType() {
        return "SINGLE";
    }


}
