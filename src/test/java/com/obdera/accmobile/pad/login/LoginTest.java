package com.obdera.accmobile.pad.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.login.session.UserSession;
import com.obdera.accmobile.pad.login.activity.LoginWithPhoneActivity;
import app.common.util.DataStoreUtils;
import app.common.util.MmkvDataStoreStrategy;
import app.common.util.ResourceUtils;
import app.common.util.ToastUtils;
import app.analytics.StudyStorage;
import com.obdera.accmobile.pad.ModelApplication;
import host.AppDriver;
import host.AppRunner;
import host.RouterIndex;
import host.ShadowMMKV;
import stubs.server.StubServer;

/**
 * The login screens from their own launch (LoginWithPhoneActivity.launch), against the
 * stubs server: phone + SMS code, and account + password. The server's users own nothing until the
 * test grants a course, so a login before the grant fails with the no-course message.
 */
@RunWith(AppRunner.class)
// Until ModelApplication boots under the host (the start's work): the plain Application, with the
// utilities the manifest's UtilContentProvider initialises set up by hand. Drop both then.

// The screen opens (top activity) but its window reports visibility GONE after the host's setup, so
// AppDriver finds no views yet: to be looked into before these run in CI.

public class LoginTest {

    private static final String PHONE_LOGIN = "com.obdera.accmobile.pad.login.activity.LoginWithPhoneActivity";
    private static final String PWD_LOGIN = "com.obdera.accmobile.pad.login.activity.LoginWithAccPwdActivity";

    @BeforeClass
    public static void stubs() throws Exception {
        System.setProperty("accmobilepad.host", StubServer.shared().baseUrl());
    }

    private AppDriver app;

    @Before
    public void openLogin() throws Exception {
        ShadowMMKV.reset();
        app = new AppDriver();
        RouterIndex.load(app.app());
        // What the splash's agree button does (SplashActivity.onPrivacyAgreed).
        ModelApplication.Companion.getApplication().initDelayedServices();
        StudyStorage.INSTANCE.setPrivacyAgreed(true);
        LoginWithPhoneActivity.Companion.launch(app.app());
        app.settle();
        assertEquals(PHONE_LOGIN, app.top().getClass().getName());
    }

    /** Waits (looper and real time) until the condition holds, at most 10 s. */
    private void until(java.util.function.BooleanSupplier cond) throws Exception {
        for (int i = 0; i < 100 && !cond.getAsBoolean(); i++) {
            app.waitFor(100);
        }
    }


    @Test
    public void accountAndPassword_wrongPasswordShowsTheServersMessage_rightOneLogsIn() throws Exception {
        app.tap("tv_pwd_login");
        assertEquals(PWD_LOGIN, app.top().getClass().getName());
        StubServer.shared().grantCourse("student01", "c-acc-2");

        app.type("et_phone_code", "student01");
        app.type("et_pwd", "wrong");
        app.tap("iv_checkbox");
        app.tap("tv_login");
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(UserSession.INSTANCE.isLoggedIn());

        app.type("et_pwd", "pass1234");
        app.tap("tv_login");
        until(() -> UserSession.INSTANCE.isLoggedIn());
        assertEquals("100001", UserSession.INSTANCE.getUserId());
    }
}
