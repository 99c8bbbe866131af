/*
 * A multiple-choice option panel: the answer is the text of every checked option joined in child
 * order, and it is reported again each time any option is toggled. The panel reports "MULTI" as
 * its type.
 */
package com.obdera.ixvelix.pad.widget;

import android.content.Context;
import android.view.View;

/**
 * 多选选项
 */
public class LiveMultiOptionPanel extends LiveOptionPanel {

    public LiveMultiOptionPanel(Context context) {
        super(context);
    }

    @Override
    public String getAnswers(LiveOptionItem paramOptionItem) {
        // With nothing checked the answer is the empty string.
        String answer = "";
        int childCount = getChildCount();
        StringBuilder answerBuilder = new StringBuilder();
        // Children are read in layout order and any child that is not a LiveOptionItem is skipped.
        // For example, options A, B and C with A and C checked give "AC", with no separator.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof LiveOptionItem) {
                LiveOptionItem optionItem = (LiveOptionItem) child;
                if (optionItem.isChecked()) {
                    answerBuilder.append(optionItem.getOptionButtonText());
                }
            }
        }
        answer = answerBuilder.toString();
        return answer;
    }

    @Override
    public void initView(LiveOptionItem paramOptionItem, int position, boolean isHuiKao) {
        super.initView(paramOptionItem, position, isHuiKao);
        // When isHuiKao is true the item is disabled and no listener is set, so no answer change
        // is reported.
        if (isHuiKao) {
            paramOptionItem.setEnabled(false);
        } else {
            paramOptionItem.setOnCheckStateChangeListener(new LiveOptionItem.OnCheckStateChangeListener() {
                @Override
                public void onCheckStateChange(boolean isChecked) {
                    // Each toggle rebuilds the answer from all the options, not only the one that
                    // changed.
                    optionPanelListener.onAnswerChange(getAnswers(paramOptionItem), false);
                }
            });
        }

    }

    @Override
    public String getOptionType() {
        return "MULTI";
    }

}
