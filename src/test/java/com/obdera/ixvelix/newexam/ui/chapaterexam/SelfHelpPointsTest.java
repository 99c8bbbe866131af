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
 * Job 19 (build a paper from chosen points): the self-help screen lists the subject's chapters to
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

    @Test
    public void chaptersOfTheSubjectAreListed() throws Exception {
        Intent intent = new Intent(app.app(), SelfHelpSectionPointActivity.class);
        intent.putExtra("eduSubjectID", "501");
        intent.putExtra("selfHelpTitle", "自助组卷");
        app.open(intent);
        app.until(() -> app.find("Chapter 1 Assets and liabilities") != null);
        assertTrue(app.texts(), app.find("Chapter 2 Equity") != null);
        SelfHelpSectionPointActivity screen = (SelfHelpSectionPointActivity) app.top();
        assertTrue(screen.headerView.getRight_button().isShown());
    }
}
