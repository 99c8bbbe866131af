package host;

import static org.junit.Assert.assertTrue;

import android.Manifest;

import com.obdera.accmobile.pad.ModelApplication;
import com.obdera.accmobile.pad.login.viewmodel.LoginViewModel;

import org.robolectric.Shadows;

import app.analytics.StudyStorage;
import app.user.UserSession;
import stubs.server.StubServer;

/** The sign-in that tests of a signed-in user's screens share: the app as after the privacy agreement, then a login. */
public final class SignIn {
    private SignIn() {
    }

    /** The app's driver, with routes loaded and the delayed services started as after the agreement. */
    public static AppDriver start() throws Exception {
        ShadowMMKV.reset();
        AppDriver app = new AppDriver();
        RouterIndex.load(app.app());
        Shadows.shadowOf(app.app()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        ModelApplication.Companion.getApplication().initDelayedServices();
        StudyStorage.INSTANCE.setPrivacyAgreed(true);
        return app;
    }

    /** The test's own grant of a course, then the launcher's privacy dialog and password login, up to the main screen's course tab. */
    public static void toCourseTab(AppDriver app, StubServer server, String user, String password, String course) throws Exception {
        server.grantCourse(user, course);
        app.launch();
        app.until(() -> app.find("tv_pwd_login") != null);
        app.tap("tv_pwd_login");
        app.type("et_phone_code", user);
        app.type("et_pwd", password);
        app.tap("iv_checkbox");
        app.tap("tv_login");
        app.until(() -> app.find("iv_course_zbb") != null);
    }

    /** The test's own grant of a course, then the login screen's password login, waited for. */
    public static void login(AppDriver app, StubServer server, String user, String password, String course) throws Exception {
        server.grantCourse(user, course);
        new LoginViewModel(app.app()).loginWithPassword(user, password);
        app.until(UserSession::isLogin);
        assertTrue("signed in", UserSession.isLogin());
    }
}
