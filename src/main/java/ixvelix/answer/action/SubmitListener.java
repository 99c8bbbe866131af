/*
 * Callback that SubmitAnswerView calls when lookFractionView is tapped.
 */
package ixvelix.answer.action;

public interface SubmitListener {

    void onSubmit();

}
