package com.obdera.ixvelix.newexam.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppRunner;
import host.ExamHosts;

/**
 * Graduation test and its result: once the user's one graduation paper is submitted,
 * the test button of the ability-evaluation screen opens the result with that paper's counts.
 */
@RunWith(AppRunner.class)
public class GraduationTestTest extends ExamHosts.OwnSignedIn {

    @Test
    public void submittedGraduationPaperShowsItsResult() throws Exception {
        String submitted = ExamHosts.submitPaper(app, "Q100149", "C", "ABD", "");
        assertTrue(submitted, submitted.contains("\"correctNum\":2"));

        Intent intent = new Intent(app.app(), AbilityEvaluationActivity.class);
        intent.putExtra("eduSubjectId", "501");
        intent.putExtra("cwID", "cw1");
        app.open(intent);
        app.tap("ability_evaluation_test");
        app.until(() -> app.top() instanceof GraduationResultActivity);
        GraduationResultActivity result = (GraduationResultActivity) app.top();
        app.until(() -> result.allNumView.getText().length() > 0); // shown once its own status check answers
        assertEquals("3", result.allNumView.getText().toString());
        assertEquals("2", result.toDoNumView.getText().toString());
        assertEquals("2", result.rightNumView.getText().toString());
        assertEquals("3.0", result.scoreView.getText().toString());
    }
}
