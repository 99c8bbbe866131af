/*
 * Checks the app's start from the launcher. On a first start the privacy dialog appears only after
 * a delay. Agreeing stores the flag and opens the phone login, while declining shows a second
 * dialog: its agree also opens the login, and a second decline closes the app. Before each test
 * the stored key-value data is cleared, so every test begins as a new install, and the gateway
 * calls of the start go to the stubs server, set up once for the class.
 */
package com.obdera.accmobile.pad.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obdera.accmobile.pad.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.analytics.StudyStorage;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.ShadowMMKV;

/**
 * The app's start, from the launcher: the privacy agreement on the first launch (agree, decline
 * then agree, decline twice) and a later launch that goes straight to the login screen.
 */
@RunWith(AppRunner.class)
public class SplashActivityTest {

    private static final String LOGIN = "com.obdera.accmobile.pad.login.activity.LoginWithPhoneActivity";

    @BeforeClass
    public static void stubs() throws Exception {
        // The gateway calls of the start (public key, server time, token) go to the stubs server.
        ExamHosts.gateway();
    }

    @Before
    public void freshInstall() {
        ShadowMMKV.reset();
    }

    private static String text(AppDriver app, int id) {
        return app.app().getString(id);
    }

    /** The first dialog's clause, as the dialog sets it (with the app's name). */
    private static String clause(AppDriver app) {
        // The clause string is formatted with the app's name, so the match needs the same argument
        // that the dialog fills in.
        return app.app().getString(R.string.agreement_privacy_clause, text(app, R.string.app_name));
    }

    @Test
    public void firstLaunch_agreeStoresTheFlagAndOpensLogin() throws Exception {
        AppDriver app = new AppDriver().launch();
        // The dialog is not shown at once; after the 2000 ms wait below it is.
        assertFalse("no dialog before 2 s", app.texts().contains(clause(app)));

        app.waitFor(2000);
        assertTrue(app.texts().contains(clause(app)));
        assertTrue(app.texts().contains(text(app, R.string.dialog_warm_hint)));

        // tv_positive is the agree button, and it must both store the flag and bring the phone
        // login to the front.
        app.tap("tv_positive");
        assertTrue(StudyStorage.INSTANCE.isPrivacyAgreed());
        assertEquals(LOGIN, app.top().getClass().getName());
        assertFalse(app.texts().contains(clause(app)));
    }

    @Test
    public void firstLaunch_declineShowsSecondDialog_whoseAgreeOpensLogin() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.waitFor(2000);

        // The decline leaves the flag false and replaces the first dialog with the second one,
        // which offers to exit.
        app.tap("tv_negative");
        assertFalse(StudyStorage.INSTANCE.isPrivacyAgreed());
        assertFalse(app.texts().contains(clause(app)));
        assertTrue(app.texts().contains("若您不同意，将无法使用我们的产品和服务"));
        assertTrue(app.texts().contains(text(app, R.string.common_exit_applet)));

        app.tap("tv_positive");
        assertTrue(StudyStorage.INSTANCE.isPrivacyAgreed());
        assertEquals(LOGIN, app.top().getClass().getName());
    }

    @Test
    public void firstLaunch_declineTwiceClosesTheApp() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.waitFor(2000);

        app.tap("tv_negative");
        // The second tv_negative lands on the second dialog, and with it no activity remains on
        // top.
        app.tap("tv_negative");
        assertFalse(StudyStorage.INSTANCE.isPrivacyAgreed());
        assertNull(app.top());
    }

    @Test
    public void laterLaunch_notLoggedIn_opensLoginWithoutDialog() throws Exception {
        AppDriver app = new AppDriver();
        // The flag is stored before launch, so the splash skips the dialog and goes straight to
        // the login.
        StudyStorage.INSTANCE.setPrivacyAgreed(true);
        app.launch();
        app.waitFor(2000);

        assertNotNull(app.top());
        assertEquals(LOGIN, app.top().getClass().getName());
        assertFalse(app.texts().contains(clause(app)));
    }
}
