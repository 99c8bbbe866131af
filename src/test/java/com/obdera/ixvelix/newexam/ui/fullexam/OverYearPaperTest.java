package com.obdera.ixvelix.newexam.ui.fullexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.Install;

/**
 * Past-year papers: OverYearPaperActivity lists the subject's past-year papers (OVER_YEAR_LIST:
 * moduleInit with bizCode A10010) with their year, and a tapped paper opens in the answering screen.
 */
@RunWith(AppRunner.class)
public class OverYearPaperTest {

    @BeforeClass
    public static void stubs() throws Exception {
        ExamHosts.gateway();
    }

    @Test
    public void pastYearPaperListedAndOpened() throws Exception {
        AppDriver app = ExamHosts.signIn();
        app.open(new Intent(app.app(), OverYearPaperActivity.class).putExtra("eduSubjectID", "501"));
        app.until(() -> app.find("Chapter 1 practice") != null);
        assertTrue(app.dump(), app.find("年份:2024") != null);

        View row = app.find("Chapter 1 practice");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        app.settle();
        Activity exam = app.top();
        assertTrue(app.dump(), !(exam instanceof OverYearPaperActivity));
        assertEquals("pv1", exam.getIntent().getStringExtra("paperViewID"));
    }

    /** Opened offline, the screen offers a retry; back online, the retry lists the papers and the message goes. */
    @Test
    public void retryAfterOfflineShowsTheListWithoutTheMessage() throws Exception {
        AppDriver app = ExamHosts.signIn();
        Install.flightMode(true);
        app.open(new Intent(app.app(), OverYearPaperActivity.class).putExtra("eduSubjectID", "501"));
        assertTrue(app.dump(), app.find("暂无历年真题") != null);
        Install.flightMode(false);
        app.tap("re_btj");
        app.until(() -> app.find("Chapter 1 practice") != null);
        assertTrue(app.dump(), app.find("暂无历年真题") == null);
    }
}
