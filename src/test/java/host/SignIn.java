package host;

import static org.junit.Assert.assertTrue;

import com.obdera.accmobile.pad.ModelApplication;
import com.obdera.accmobile.pad.login.viewmodel.LoginViewModel;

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
        ModelApplication.Companion.getApplication().initDelayedServices();
        StudyStorage.INSTANCE.setPrivacyAgreed(true);
        return app;
    }

    /** The test's own grant of a course, then the launcher's password login, up to the main screen's course tab. */
    public static void toCourseTab(AppDriver app, StubServer server, String user, String password, String course) throws Exception {
        server.grantCourse(user, course);
        fromLauncher(app, user, password);
        app.until(() -> app.find("iv_course_zbb") != null);
    }

    /** The launcher, then its password login as a user taps it in (agreement ticked, login tapped); the driver. */
    public static AppDriver fromLauncher(AppDriver app, String user, String password) throws Exception {
        app.launch();
        app.until(() -> app.find("tv_pwd_login") != null);
        app.tap("tv_pwd_login");
        app.type("et_phone_code", user);
        app.type("et_pwd", password);
        app.tap("iv_checkbox");
        app.tap("tv_login");
        return app;
    }

    /** The test's own grant of a course, then the login screen's password login, waited for. */
    public static void login(AppDriver app, StubServer server, String user, String password, String course) throws Exception {
        server.grantCourse(user, course);
        new LoginViewModel(app.app()).loginWithPassword(user, password);
        app.until(UserSession::isLogin);
        assertTrue("signed in", UserSession.isLogin());
    }
}
