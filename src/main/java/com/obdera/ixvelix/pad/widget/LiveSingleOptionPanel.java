/*
 * Single-choice panel: checking a row unchecks every other row and reports the checked row's
 * letter as the answer, while unchecking a row reports null.
 */
package com.obdera.ixvelix.pad.widget;

import android.content.Context;
import android.view.View;

public class LiveSingleOptionPanel extends LiveOptionPanel {
    public LiveSingleOptionPanel(Context context) {
        super(context);
    }

    @Override
    public String getOptionType() {
        return "SINGLE";
    }

    @Override
    public String getAnswers(LiveOptionItem changedItem) {
        // Stays empty if changedItem is not one of this panel's children.
        String answerVal = "";
        int optionCount = getChildCount();
        for (int i = 0; i < optionCount; i++) {
            View v = getChildAt(i);
            if (!(v instanceof LiveOptionItem)) {
                continue;
            }
            LiveOptionItem childItem = (LiveOptionItem) v;
            // Matched by identity, not by letter.
            if (childItem == changedItem) {
                answerVal = childItem.getOptionButtonText();
                continue;
            }
            if (childItem.isChecked()) {
                // Item setChecked does not call the listener, so unchecking other rows causes no
                // further callbacks.
                childItem.setChecked(false);
            }
        }
        return answerVal;
    }

    @Override
    public void initView(final LiveOptionItem item, int index, boolean isSolutionMode) {
        super.initView(item, index, isSolutionMode);
        // Solution-mode rows stay disabled and get no listener.
        if (isSolutionMode) {
            item.setEnabled(false);
        } else {
            item.setOnCheckStateChangeListener(new LiveOptionItem.OnCheckStateChangeListener() {

                @Override
                public void onCheckStateChange(boolean isChecked) {
                    // The row calls this 50 ms after a click, with its state at that time.
                    if (isChecked) {
                        optionPanelListener.onAnswerChange(getAnswers(item), true);
                    } else {
                        optionPanelListener.onAnswerChange(null, false);
                    }
                }
            });
        }
    }
}
