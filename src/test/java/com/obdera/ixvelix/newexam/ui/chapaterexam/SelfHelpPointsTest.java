package com.obdera.ixvelix.newexam.ui.chapaterexam;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import stubs.server.StubServer;

/**
 * Build a paper from chosen points: the self-help screen lists the subject's chapters to
 * choose points from, and offers the paper parameters once they are shown.
 */
@RunWith(AppRunner.class)
public class SelfHelpPointsTest {

    private static StubServer server;

    @BeforeClass
    public static void stubs() throws Exception {
        server = StubServer.shared();
        System.setProperty("accmobilepad.host", server.baseUrl());
    }

    private AppDriver app;

    @Before
    public void signIn() throws Exception {
        app = ExamHosts.signIn(server);
    }

    private void openScreen() throws Exception {
        Intent intent = new Intent(app.app(), SelfHelpSectionPointActivity.class);
        intent.putExtra("eduSubjectID", "501");
        intent.putExtra("selfHelpTitle", "自助组卷");
        app.open(intent);
        app.until(() -> app.find("Chapter 1 Assets and liabilities") != null);
    }

    @Test
    public void chaptersOfTheSubjectAreListed() throws Exception {
        openScreen();
        assertTrue(app.texts(), app.find("Chapter 2 Equity") != null);
        SelfHelpSectionPointActivity screen = (SelfHelpSectionPointActivity) app.top();
        assertTrue(screen.headerView.getRight_button().isShown());
    }

    /** A chapter's row opens its points; the ticked point's questions make the paper the answering screen shows. */
    @Test
    public void tickedPointMakesThePaper() throws Exception {
        openScreen();
        app.tap("Chapter 1 Assets and liabilities");
        app.tap("Liabilities");
        app.tap("bt_start_exam");
        app.until(() -> app.find("1. Depreciation is a cash outflow.") != null);
        assertTrue(app.texts(), app.find("1. Depreciation is a cash outflow.") != null);
    }
}
