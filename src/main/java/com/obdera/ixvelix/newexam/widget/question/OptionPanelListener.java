package com.obdera.ixvelix.newexam.widget.question;

/**
 * Receives the panel's full answer string whenever it changes.
 */
public interface OptionPanelListener {
    /**
     * 切换选中
     *
     * @param answer     answer
     * @param isSelected isSelected
     */
    void onAnswerChange(String answer, boolean isSelected);
}
