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
import host.AppDriver;
import host.RouterIndex;
import host.ShadowMMKV;
import stubs.server.StubServer;

/**
 * The login screens from their own launch (LoginWithPhoneActivity.launch), against the
 * stubs server: phone + SMS code, and account + password. The server's users own nothing until the
 * test grants a course, so a login before the grant fails with the no-course message.
 */
@RunWith(RobolectricTestRunner.class)
// Until ModelApplication boots under the host (the start's work): the plain Application, with the
// utilities the manifest's UtilContentProvider initialises set up by hand. Drop both then.
@Config(application = android.app.Application.class)
// The screen opens (top activity) but its window reports visibility GONE after the host's setup, so
// AppDriver finds no views yet: to be looked into before these run in CI.
@Ignore("login window not visible under the host yet")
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
        // What the manifest's UtilContentProvider does at process start.
        DataStoreUtils.INSTANCE.init(RuntimeEnvironment.getApplication(), new MmkvDataStoreStrategy());
        ToastUtils.INSTANCE.init(RuntimeEnvironment.getApplication());
        ResourceUtils.INSTANCE.init(RuntimeEnvironment.getApplication());
        app = new AppDriver();
        try {
            RouterIndex.load(app.app());
        } catch (Exception notYetInit) {
            // the route tables are written; ARouter itself is initialised below, as the Application would
        }
        ARouter.init(app.app());
        // The screen's own launch (ARouter's activity navigation calls android.support.v4's
        // ActivityCompat, which the host's class path lacks until arouter-api is jetified).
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

    private void sendCodeAndLogIn(String phone) throws Exception {
        app.type("et_phone_number", phone);
        app.tap("tv_get_verify_code");
        StubServer server = StubServer.shared();
        until(() -> server.smsCode(phone) != null
                && !((TextView) app.find("tv_get_verify_code")).isEnabled());
        String code = StubServer.shared().smsCode(phone);
        assertNotNull("the server sent a code", code);
        assertFalse("the code button counts down", app.find("tv_get_verify_code").isEnabled());
        app.type("et_verify_code", code);
        app.tap("iv_checkbox");
        app.tap("tv_login");
    }

    @Test
    public void phoneAndSmsCode_noCourseFails_thenAfterTheGrantLogsIn() throws Exception {
        // A short number: no code is asked for.
        app.type("et_phone_number", "1380000");
        app.tap("tv_get_verify_code");
        assertEquals(null, StubServer.shared().smsCode("1380000"));

        sendCodeAndLogIn("13800000002");
        until(() -> ShadowToast.getLatestToast() != null && !UserSession.INSTANCE.isLoggedIn()
                && ShadowToast.getTextOfLatestToast() != null);
        assertFalse(UserSession.INSTANCE.isLoggedIn());
        assertEquals(PHONE_LOGIN, app.top().getClass().getName());

        StubServer.shared().grantCourse("student02", "c-acc-1");
        sendCodeAndLogIn("13800000002");
        until(() -> UserSession.INSTANCE.isLoggedIn());
        assertTrue(UserSession.INSTANCE.isLoggedIn());
        assertEquals("100002", UserSession.INSTANCE.getUserId());
        assertEquals("student02", UserSession.INSTANCE.getUserName());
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
