/*
 * Signs in against the gateway set up once for the class and opens the high-frequency screen for
 * subject 501. It then walks chapter, then point, through ChapterListTest.tapRow, which clicks
 * ExpandableListView rows by their text. Only Chapter 1 is expected, so Chapter 2 must be absent
 * from the list.
 */
package com.obdera.ixvelix.newexam.ui.fullexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.obdera.ixvelix.newexam.ui.chapaterexam.ChapterListTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;

/**
 * High-frequency points, phone: HighFrequencyActivity lists the high-frequency chapters
 * (GET_HIGHFREQUENCY_CHAPTER), a chapter opens onto its points (GET_HIGHCHAPTERPOINTS), and a point
 * starts its exam.
 */
@RunWith(AppRunner.class)
public class HighFrequencyTest {

    @BeforeClass
    public static void stubs() throws Exception {
        ExamHosts.gateway();
    }

    @Test
    public void highFrequencyPointStartsItsExam() throws Exception {
        AppDriver app = ExamHosts.signIn();
        app.open(new Intent(app.app(), HighFrequencyActivity.class).putExtra("eduSubjectID", "501"));
        app.until(() -> app.find("Chapter 1 Assets and liabilities") != null);
        assertTrue(app.dump(), app.find("Chapter 2 Equity") == null);

        ChapterListTest.tapRow(app, "Chapter 1 Assets and liabilities");
        app.until(() -> app.find("Liabilities") != null);
        ChapterListTest.tapRow(app, "Assets");
        // The exam launch is awaited here rather than assumed, because the screen may start only
        // after tapRow's settle has returned.
        app.until(() -> !(app.top() instanceof HighFrequencyActivity));
        Activity exam = app.top();
        assertTrue(app.dump(), !(exam instanceof HighFrequencyActivity));
        assertEquals("9001", exam.getIntent().getStringExtra("chapterPointID"));
    }
}
