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

    /** The test's own grant of a course, then the login screen's password login, waited for. */
    public static void login(AppDriver app, StubServer server, String user, String password, String course) throws Exception {
        server.grantCourse(user, course);
        new LoginViewModel(app.app()).loginWithPassword(user, password);
        app.until(UserSession::isLogin);
        assertTrue("signed in", UserSession.isLogin());
    }
}
