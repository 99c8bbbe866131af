package com.obdera.ixvelix.pad.activity;

import com.obdera.ixvelix.newexam.ixvelix.NewExamIxveLixActivity;

/**
 * The answering screen as the tablet opens it: ExamLauncher.newIntent picks it while
 * UserSession's loading flag is on (set by the exam tab), and PadExerciseFragment starts it for a
 * point test (cmd 29). It reads the same extras as NewExamIxveLixActivity.
 */
public class PadNewExamIxveLixActivity<S> extends NewExamIxveLixActivity<S> {
}
