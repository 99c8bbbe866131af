/*
 * Callback that StartAnswerView calls when its go button is tapped.
 */
package ixvelix.answer.action;

public interface StartListener {

    void startAnswer();

}
