/*
 * Multiple-choice option panel. Before submit, each option toggles independently, and every change
 * reports the labels of all currently checked options. After submit, every option is disabled.
 */
package exam.option;

import android.content.Context;
import android.view.View;

public class MultiChoiceOptionPanel extends OptionPanel2 {

    public MultiChoiceOptionPanel(Context context) {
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
                    // OptionItemView calls this 50 ms after the toggle, so the check states read
                    // here already include the change. The second argument is always false for
                    // multiple choice.
                    listener.onAnswerChange(getCheckedText(optionItem), false);
                }
            });
        }
    }

    @Override
    public String getOptionType() {
        return "MULTI";
    }

    /**
     * Concatenates the labels of checked options in child order: with A and C checked it returns
     * "AC", and with none checked it returns "".
     */
    public String getCheckedText(OptionItemView skipItem) {
        int childCount = getChildCount();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof OptionItemView) {
                OptionItemView itemView = (OptionItemView) child;
                if (itemView.isChecked2()) {
                    builder.append(itemView.getOptionButtonText());
                }
            }
        }
        return builder.toString();
    }

}
