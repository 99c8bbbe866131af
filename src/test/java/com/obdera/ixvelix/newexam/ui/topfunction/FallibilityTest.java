package com.obdera.ixvelix.newexam.ui.topfunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppRunner;
import host.ExamHosts;

/**
 * Error-prone questions: on a clean server, the questions the only answering user got
 * wrong are error-prone; the screen (opened as the O10003 block opens it) counts them and lists
 * their chapter.
 */
@RunWith(AppRunner.class)
public class FallibilityTest extends ExamHosts.OwnSignedIn {

    @Test
    public void wronglyAnsweredQuestionsAreCountedByChapter() throws Exception {
        // 101 and 103 wrong, 102 right.
        String submitted = ExamHosts.submitPaper(app, null, "B", "ABD", "A");
        assertTrue(submitted, submitted.contains("\"errorNum\":2"));

        Intent intent = new Intent(app.app(), FallibilityActivity.class);
        intent.putExtra("eduSubjectID", "501");
        intent.putExtra("titleName", "易错题");
        app.open(intent);
        app.until(() -> app.find("Chapter 1 Assets and liabilities") != null);
        assertTrue(app.texts(), app.find("Chapter 1 Assets and liabilities") != null);
        assertEquals("2", ((TextView) app.find("falli_tv_sum_count")).getText().toString());
        assertEquals("0", ((TextView) app.find("falli_tv_wipe_count")).getText().toString());
    }
}
