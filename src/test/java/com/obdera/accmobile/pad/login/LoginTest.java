package com.obdera.accmobile.pad.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import app.analytics.StudyStorage;
import app.login.session.UserSession;
import com.obdera.accmobile.pad.ModelApplication;
import com.obdera.accmobile.pad.R;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.RouterIndex;
import host.ShadowMMKV;
import stubs.server.StubServer;

/**
 * The login screens from the start (the splash leads to the phone login), against the stubs server:
 * phone + SMS code, account + password, the identity check and device unbinding of a login beyond the
 * device limit (and the phone login's retry after it, and a later start's login by itself), and the
 * agreement pages. The server's users own
 * nothing until the test grants a course.
 */
@RunWith(AppRunner.class)
public class LoginTest {

    private static final String PKG = "com.obdera.accmobile.pad.";
    private static final String PHONE_LOGIN = PKG + "login.activity.LoginWithPhoneActivity";
    private static final String PWD_LOGIN = PKG + "login.activity.LoginWithAccPwdActivity";
    private static final String AUTH = PKG + "login.activity.LoginAuthenticationActivity";
    private static final String UNBIND = PKG + "login.activity.LoginUnbindDeviceActivity";
    private static final String MAIN = PKG + "main.ui.activity.MainActivity";

    @BeforeClass
    public static void stubs() throws Exception {
        ExamHosts.gateway();
    }

    private AppDriver app;

    @Before
    public void openLogin() throws Exception {
        ShadowMMKV.reset();
        ShadowToast.reset();
        app = new AppDriver();
        RouterIndex.load(app.app());
        // What the splash's agree button does (SplashActivity.onPrivacyAgreed).
        ModelApplication.Companion.getApplication().initDelayedServices();
        StudyStorage.INSTANCE.setPrivacyAgreed(true);
        // the start: the splash (its prefetch stores the gateway token) leads to the phone login
        app.launch();
        app.until(() -> PHONE_LOGIN.equals(top()));
        assertEquals(PHONE_LOGIN, top());
    }

    private String top() {
        return app.top() == null ? null : app.top().getClass().getName();
    }

    /** The latest toast's text (the app's toasts carry their own TextView). */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t != null && t.getView() instanceof TextView) {
            return ((TextView) t.getView()).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static String sms(String phone) {
        try {
            return StubServer.shared().smsCode(phone);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void phoneAndSmsCode_checksTheNumberAndAgreement_wrongCodeShowsTheServersMessage_rightOneLogsIn() throws Exception {
        StubServer.shared().grantCourse("student01", "c-acc-1");
        app.type("et_phone_number", "1380000");
        app.tap("tv_get_verify_code");
        assertEquals(app.app().getString(R.string.login_input_correct_phone), toast());

        app.type("et_phone_number", "13800000001");
        app.tap("tv_get_verify_code");
        app.until(() -> sms("13800000001") != null && !app.find("tv_get_verify_code").isEnabled());
        assertEquals(app.app().getString(R.string.login_verify_code_re_send, 59L), text("tv_get_verify_code"));
        String code = sms("13800000001");

        app.type("et_verify_code", code);
        app.tap("tv_login");
        assertEquals(app.app().getString(R.string.login_select_user_agreement), toast());

        app.tap("iv_checkbox");
        app.type("et_verify_code", code.equals("000000") ? "111111" : "000000");
        app.tap("tv_login");
        app.until(() -> "验证码错误".equals(toast()));
        assertEquals("验证码错误", toast());
        assertFalse(UserSession.INSTANCE.isLoggedIn());
        assertTrue(app.find("tv_get_verify_code").isEnabled());

        app.type("et_verify_code", code);
        app.tap("tv_login");
        app.until(() -> MAIN.equals(top()));
        assertTrue(UserSession.INSTANCE.isLoggedIn());
        assertEquals("100001", UserSession.INSTANCE.getUserId());
        assertEquals(MAIN, top());
    }

    @Test
    public void accountAndPassword_showPassword_wrongPasswordShowsTheServersMessage_rightOneLogsIn() throws Exception {
        app.tap("tv_pwd_login");
        assertEquals(PWD_LOGIN, top());
        app.tap("tv_phone_login");
        assertEquals(PHONE_LOGIN, top());
        app.tap("tv_pwd_login");

        app.type("et_phone_code", "student01");
        app.type("et_pwd", "wrong");
        EditText pwd = (EditText) app.find("et_pwd");
        app.tap("iv_pwd");
        boolean hidden = pwd.getTransformationMethod() instanceof PasswordTransformationMethod;
        app.tap("iv_pwd");
        assertEquals(!hidden, pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        app.tap("iv_checkbox");
        app.tap("tv_login");
        app.until(() -> "用户名或密码错误".equals(toast()));
        assertEquals("用户名或密码错误", toast());
        assertFalse(UserSession.INSTANCE.isLoggedIn());

        StubServer.shared().grantCourse("student01", "c-acc-2");
        app.type("et_pwd", "pass1234");
        app.tap("tv_login");
        app.until(() -> MAIN.equals(top()));
        assertTrue(UserSession.INSTANCE.isLoggedIn());
        assertEquals("100001", UserSession.INSTANCE.getUserId());
    }

    @Test
    public void accountWithoutCourse_isRefused() throws Exception {
        app.tap("tv_pwd_login");
        app.type("et_phone_code", "student03");
        app.type("et_pwd", "pass9012");
        app.tap("iv_checkbox");
        app.tap("tv_login");
        String noCourse = app.app().getString(R.string.login_no_course_go_app);
        app.until(() -> noCourse.equals(toast()));
        assertEquals(noCourse, toast());
        assertFalse(UserSession.INSTANCE.isLoggedIn());
        assertEquals(PWD_LOGIN, top());
    }

    @Test
    public void deviceLimit_identityBySms_unbindADevice_thenLoginGoesThrough() throws Exception {
        StubServer.shared().grantCourse("student02", "c-acc-3");
        app.tap("tv_pwd_login");
        app.type("et_phone_code", "student02");
        app.type("et_pwd", "pass5678");
        app.tap("iv_checkbox");
        app.tap("tv_login");
        app.until(() -> AUTH.equals(top()));
        assertEquals(AUTH, top());
        assertTrue(text("tv_bind_phone").contains("138") && text("tv_bind_phone").contains("0002"));

        app.tap("tv_get_verify_code");
        // the code is out once the app has its answer (the countdown holds the button; till then the loading dialog takes the taps)
        app.until(() -> sms("13800000002") != null && !app.find("tv_get_verify_code").isEnabled());
        app.type("et_verify_code", sms("13800000002"));
        app.tap("tv_next");
        app.until(() -> UNBIND.equals(top()) && app.find("HUAWEI MatePad 11") != null);

        // The device row takes a finger's tap on its name.
        assertTrue(app.dump(), app.tap("HUAWEI MatePad 11"));
        assertTrue(app.find("tv_confirm_unbind").isEnabled());
        app.tap("tv_confirm_unbind");
        app.until(() -> MAIN.equals(top()));
        assertEquals(MAIN, top());
        assertTrue(UserSession.INSTANCE.isLoggedIn());
        assertEquals("100002", UserSession.INSTANCE.getUserId());
    }

    @Test
    public void phoneLoginOverTheDeviceLimit_unbindThenRetry_andALaterStartLogsInByItself() throws Exception {
        StubServer.shared().grantCourse("student04", "c-acc-3");
        app.type("et_phone_number", "13800000004");
        app.tap("tv_get_verify_code");
        // the code is out once the app has its answer (the countdown holds the button; till then the loading dialog takes the taps)
        app.until(() -> sms("13800000004") != null && !app.find("tv_get_verify_code").isEnabled());
        app.type("et_verify_code", sms("13800000004"));
        app.tap("iv_checkbox");
        app.tap("tv_login");
        app.until(() -> UNBIND.equals(top()) && app.find("Lenovo Tab P11") != null);
        assertTrue(app.dump(), app.tap("Lenovo Tab P11"));
        app.tap("tv_confirm_unbind");
        // the phone login's retry (UserApi.thirdPartyLogin with the phone as unionID)
        app.until(() -> MAIN.equals(top()));
        assertEquals(MAIN, top());
        assertEquals("100004", UserSession.INSTANCE.getUserId());

        // a later start: the splash signs in by the stored phone (LoginFlow), no password stored
        AppDriver later = new AppDriver().launch();
        later.until(() -> later.top() != null && later.top().getClass().getName().equals(MAIN));
        assertEquals(MAIN, later.top().getClass().getName());
        assertTrue(UserSession.INSTANCE.isLoggedIn());
    }

    @Test
    public void agreementLinks_openThePrivacyAndAgreementPages() throws Exception {
        String[][] links = {{"《用户协议》", ".ComponentWebActivity"}, {"《隐私政策》", ".PrivacyActivity"},
                {"《服务条款》", ".ComponentWebActivity"}};
        for (String[] link : links) {
            assertTrue(link[0], app.tap(link[0]));
            assertTrue(top(), top().endsWith(link[1]));
            // the page's area (Robolectric's WebView measures nothing) below the title bar, whose back a finger reaches
            assertTrue(app.find("fl_web_parent").getHeight() > 0);
            assertTrue(app.tap("iv_back"));
            assertEquals(PHONE_LOGIN, top());
        }
    }
}
