/*
 * One-method callback that carries an answer as a single string; the panel below implements it to
 * record that answer.
 */
package com.obdera.ixvelix.newexam.widget.question;

public interface ZhuGuanCallback {

    void onUserAnswer(String answer);

}
