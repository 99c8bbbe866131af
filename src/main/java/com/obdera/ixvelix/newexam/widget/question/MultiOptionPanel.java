/*
 * Multi-choice panel whose answer is the labels of all checked items joined in child order. The
 * answer is recomputed and sent to optionPanelListener on every check change, and in solution mode
 * the items are disabled instead.
 */
package com.obdera.ixvelix.newexam.widget.question;

import android.content.Context;
import android.view.View;

public class MultiOptionPanel extends OptionPanel {


    public MultiOptionPanel(Context context) {
        super(context);
    }

    @Override
    public String getAnswers(final OptionItem optionItem) {
        int count = getChildCount();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view instanceof OptionItem) {
                OptionItem item = (OptionItem) view;
                if (item.isChecked()) {
                    sb.append(item.getOptionButtonText());
                }
            }
        }
        return sb.toString();
    }

    @Override
    public String getOptionType() {
        return "MULTI";
    }


    @Override
    public void initView(final OptionItem optionItem, int index, boolean bean) {
        super.initView(optionItem, index, bean);

        if (bean) {
            optionItem.setEnabled(false);
        } else {
            optionItem.setOnCheckStateChangeListener(new OptionItem.OnCheckStateChangeListener() {
                @Override
                public void onCheckStateChange(boolean bl) {
                    // isSelected is always false here.
                    optionPanelListener.onAnswerChange(getAnswers(optionItem), false);
                }
            });
        }


    }
}
