package com.obdera.ixvelix.newexam.ui.fullexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;

/**
 * Job 14 (papers by exam centre, phone): FullExamPaperActivity lists the centre's papers (GET_PAPERS); a
 * tapped paper opens its counts (GET_CENTERPAPER_QUES_COUNT: three questions), and "all" starts it.
 */
@RunWith(AppRunner.class)
public class FullExamPaperTest {

    @BeforeClass
    public static void stubs() throws Exception {
        ExamHosts.gateway();
    }

    @Test
    public void paperCountsThenAllStartsIt() throws Exception {
        AppDriver app = ExamHosts.signIn();
        app.open(new Intent(app.app(), FullExamPaperActivity.class).putExtra("centerID", "501")
                .putExtra("eduSubjectID", "501").putExtra("isBuy", true));
        app.until(() -> app.find("Chapter 1 practice") != null);
        ((android.view.View) app.find("Chapter 1 practice").getParent()).performClick();
        app.until(() -> "3".contentEquals(((TextView) app.find("allNumTextView")).getText()));
        assertEquals(app.dump(), "3", ((TextView) app.find("allNumTextView")).getText().toString());

        app.tap("allNumLayout");
        Activity exam = app.top();
        assertTrue(app.dump(), !(exam instanceof FullExamPaperActivity));
        assertEquals("pv1", exam.getIntent().getStringExtra("paperViewID"));
    }
}
