package com.obdera.ixvelix.newexam.ixvelix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import host.AppDriver;
import host.AppRunner;
import host.SignIn;
import ixvelix.navigation.ExamLauncher;
import stubs.server.StubServer;

/**
 * Job 4: a chapter exercise of a bought subject opened through ExamLauncher: the answering screen
 * asks the server for the chapter's paper (createPaper) and shows its questions with their options.
 */
@RunWith(AppRunner.class)
public class AnswerAndSubmitTest {

    private static StubServer server;
    private AppDriver app;

    @BeforeClass
    public static void stubs() throws Exception {
        server = StubServer.shared();
        System.setProperty("accmobilepad.host", server.baseUrl());
    }

    @Before
    public void signedInOnline() throws Exception {
        app = SignIn.start();
        Context ctx = app.app();
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        SignIn.login(app, server, "student01", "pass1234", "c-acc-1");
    }

    @Test
    public void chapterPaperIsShown() throws Exception {
        ExamLauncher.startChapterList(app.app(), "Chapter 1", "501", "501", "801", "801", "", 2,
                false, false, false, false);
        app.open(shadowOf(app.app()).getNextStartedActivity());
        app.until(() -> app.texts().contains("1. Which statement lists assets?"));
        String texts = app.texts();
        assertTrue(texts, texts.contains("1. Which statement lists assets?"));
        assertTrue(texts, texts.contains("Cash and receivables"));
        assertTrue("three questions of chapter 801's points", ((android.widget.TextView) app.find("tv_totalQuesCount")).getText().toString().equals("3"));
    }
}
