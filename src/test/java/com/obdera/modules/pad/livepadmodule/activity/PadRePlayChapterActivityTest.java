package com.obdera.modules.pad.livepadmodule.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.cache.store.MmkvStore;
import app.live.pad.ReplayNavigator;
import host.AppDriver;
import host.AppRunner;
import host.SignIn;
import stubs.server.StubServer;

/**
 * Issue 7, job 10: a course's replay catalog opens from its route with the chapters and videos the
 * server lists; without a network it shows the chapters stored by the last visit.
 */
@RunWith(AppRunner.class)
public class PadRePlayChapterActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void stubs() throws Exception {
        server = StubServer.start(0);
        System.setProperty("accmobilepad.host", server.baseUrl());
    }

    @AfterClass
    public static void stopStubs() throws Exception {
        server.stop();
        System.setProperty("accmobilepad.host", StubServer.shared().baseUrl());
    }

    @Test
    public void catalogShowsChaptersThenStoredOnesOffline() throws Exception {
        AppDriver app = SignIn.start();
        SignIn.login(app, server, "student01", "pass1234", "c-acc-1");
        // The bought live-plus flag, which the code reads but sets only under a key it hides: the
        // bought list (getType 1), which the server gives only for the course granted above.
        MmkvStore.getInstance().putBoolean2("livePlusIsBuy", true);
        String cwareJson = "{\"cwID\":\"cw-1\",\"cwareID\":\"cware-1\",\"cwareName\":\"Accounting Basics: Lectures\"}";

        ReplayNavigator.launchReplayChapter(cwareJson);
        app.until(() -> app.top() instanceof PadRePlayChapterActivity
                && app.texts().contains("1.1 Assets, liabilities and equity"));
        assertTrue(app.texts(), app.texts().contains("Chapter 1: The accounting equation"));

        // Offline, the catalog comes from what the first visit stored.
        ConnectivityManager cm = (ConnectivityManager) app.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(false);
        app.back();
        ReplayNavigator.launchReplayChapter(cwareJson);
        app.settle();
        assertTrue(app.top() instanceof PadRePlayChapterActivity);
        assertTrue(app.texts(), app.texts().contains("Chapter 1: The accounting equation"));
        assertTrue(app.texts(), app.texts().contains("1.1 Assets, liabilities and equity"));
    }
}
