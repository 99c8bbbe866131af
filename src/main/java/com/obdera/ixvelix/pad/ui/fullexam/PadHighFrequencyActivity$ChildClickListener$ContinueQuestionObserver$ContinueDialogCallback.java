/*
 * Callback for the resume-practice dialog: when its action fires, it opens the detail screen for
 * the stored observer's point in the observer's activity.
 */
package com.obdera.ixvelix.pad.ui.fullexam;

import app.ixvelix.newexam.NewExamDoQuesUtils;

public class PadHighFrequencyActivity$ChildClickListener$ContinueQuestionObserver$ContinueDialogCallback implements NewExamDoQuesUtils.ContinueCallback {
    public final PadHighFrequencyActivity$ChildClickListener$ContinueQuestionObserver observer;

    public PadHighFrequencyActivity$ChildClickListener$ContinueQuestionObserver$ContinueDialogCallback(PadHighFrequencyActivity$ChildClickListener$ContinueQuestionObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onAction() {
        // Reaches the activity through the observer's listener, so this class keeps no activity
        // reference of its own.
        PadHighFrequencyActivity.openPointDetail(observer.listener.activity, observer.bean);
    }
}
