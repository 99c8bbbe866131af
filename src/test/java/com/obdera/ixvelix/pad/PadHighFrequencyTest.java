package com.obdera.ixvelix.pad;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obdera.ixvelix.pad.ui.fullexam.PadHighFrequencyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;

/**
 * Exam job 16 (high-frequency points, tablet): PadHighFrequencyActivity lists the subject's
 * high-frequency chapters (GET_HIGHFREQUENCY_CHAPTER) after the unsubmitted-answers check, and a
 * chapter opens onto its points (GET_HIGHCHAPTERPOINTS) with their question counts, from the server's
 * chapter data. Its own server: the shared one keeps the wrong answers earlier tests gave
 * (ErrorBookTypesTest's question 101), which count as done questions of the point. A finger's tap on
 * the chapter's row opens it.
 */
@RunWith(AppRunner.class)
public class PadHighFrequencyTest extends ExamHosts.OwnServer {

    @Test
    public void chaptersAndTheirPoints() throws Exception {
        AppDriver app = ExamHosts.signIn(server);
        app.open(new Intent(app.app(), PadHighFrequencyActivity.class).putExtra("eduSubjectID", "501"));
        app.until(() -> app.texts().contains("Chapter 1 Assets and liabilities"));
        assertTrue(app.dump(), app.texts().contains("Chapter 1 Assets and liabilities"));
        assertTrue(app.dump(), !app.texts().contains("Chapter 2 Equity"));

        app.tap("Chapter 1 Assets and liabilities");
        app.until(() -> app.texts().contains("0/2"));
        assertTrue(app.dump(), app.texts().contains("\"Assets\"") && app.texts().contains("0/2"));
    }
}
