/*
 * Callbacks a ParentQuestionLittlePanel uses to hand off its ParentQuestionFragment for display
 * and to look up a question's QuestionArray by question ID.
 */
package com.obdera.ixvelix.newexam.widget.question;

import com.obdera.ixvelix.newexam.entity.doquesiton.QuestionArray;
import com.obdera.ixvelix.newexam.fragment.ParentQuestionFragment;

public interface ParentQuestionLittlePanelListener {
    void openParentFragment(ParentQuestionFragment parentQuestionFragment);

    QuestionArray getQuestionArray(String questionID);
}
