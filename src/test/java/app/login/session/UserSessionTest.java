package app.login.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdera.accmobile.pad.ModelApplication;
import com.obdera.accmobile.pad.login.activity.LoginWithPhoneActivity;
import com.obdera.accmobile.pad.login.database.LoginDatabase;
import com.obdera.accmobile.pad.router.service.ILoginProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import app.analytics.StudyStorage;
import app.rx.Observer2;
import app.user.api.UserApi;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.RouterIndex;
import host.ShadowMMKV;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import kotlin.Unit;
import stubs.server.StubServer;

/**
 * The user session: a password login's answer, handled by LoginFlow, stores the session (UserSession.login); a later
 * start reads it back from the stores the way SplashActivity does (the login service's isLogin,
 * then checkLoginState, which logs in again from the stored record); logout clears it, opens the
 * phone login, and the next start is logged out.
 */
@RunWith(AppRunner.class)
public class UserSessionTest {

    private static StubServer server;
    private AppDriver driver;

    @BeforeClass
    public static void stubs() throws Exception {
        server = ExamHosts.gateway();
    }

    @Before
    public void agreed() throws Exception {
        ShadowMMKV.reset();
        driver = new AppDriver();
        RouterIndex.load(driver.app());
        // What the splash's agree button does (SplashActivity.onPrivacyAgreed).
        StudyStorage.INSTANCE.setPrivacyAgreed(true);
        ModelApplication.Companion.getApplication().initDelayedServices();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private void until(BooleanSupplier cond) throws Exception {
        driver.until(cond);
        assertTrue(cond.getAsBoolean());
    }

    private boolean stored(String uid) {
        try {
            return CompletableFuture.supplyAsync(() -> LoginDatabase.Companion.getInstance(driver.app())
                    .getLoginDao().findUserInfoByUid(uid)).get() != null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The login service as the splash finds it (route /loginService/loginProvider). */
    private static ILoginProvider loginService() {
        return (ILoginProvider) ARouter.getInstance().build("/loginService/loginProvider").navigation();
    }

    private Boolean checkLoginState(ILoginProvider service) throws Exception {
        Boolean[] valid = new Boolean[1];
        service.checkLoginState(ok -> {
            valid[0] = ok;
            return Unit.INSTANCE;
        });
        until(() -> valid[0] != null);
        return valid[0];
    }

    @Test
    public void loginPersistsAcrossRestart_logoutClearsIt() throws Exception {
        server.grantCourse("student01", "c-acc-1");
        // the password login's call, and its answer handled as the login flow does
        String[] json = new String[1];
        UserApi.INSTANCE.userLogin("student01", "pass1234", new Observer2<String>() {
            @Override
            public void onNext(String answer) {
                json[0] = answer;
            }
        });
        until(() -> json[0] != null);
        LoginFlow.INSTANCE.handleLoginResponse(json[0], "pass1234");
        // UserSession.login stores the login record on its own thread (Room refuses the main thread)
        until(() -> stored("100001"));

        // a later start: the stored session, read back from the app's stores
        ILoginProvider service = loginService();
        assertNotNull(service);
        assertTrue(service.isLogin());
        assertEquals("100001", service.getUserId());
        assertFalse(service.getSessionId().isEmpty());
        assertTrue(app.user.UserSession.isLogin());
        assertEquals("100001", app.user.UserSession.getUusid());
        assertTrue(checkLoginState(service));
        assertTrue(service.isLogin());

        // logout (the login service's openLogin): cleared, and the phone login opens
        shadowOf(driver.app()).clearNextStartedActivities();
        service.openLogin(driver.app());
        assertFalse(service.isLogin());
        assertEquals("", service.getUserId());
        assertEquals("", service.getSessionId());
        assertFalse(app.user.UserSession.isLogin());
        assertEquals("", app.user.UserSession.getUusid());
        Intent next = shadowOf(driver.app()).getNextStartedActivity();
        assertEquals(LoginWithPhoneActivity.class.getName(), next.getComponent().getClassName());

        // the next start: no session to restore
        assertFalse(loginService().isLogin());
        assertFalse(checkLoginState(loginService()));
    }
}
