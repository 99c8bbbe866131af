/*
 * Drives the main screen after an account-and-password login from the launcher, against the stubs
 * server, where student01 is granted two classes once for the whole class. Each test starts from a
 * new login in the @Before step and reads the foreground activity's class name through top(). The
 * first test checks the class switcher against the class list cached in Room, the tab selection,
 * the exit after two back presses and the automatic login on a new launch. The second logs out
 * through the login provider that its router path returns.
 */
package com.obdera.accmobile.pad.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.Executors;

import app.login.session.UserSession;
import com.obdera.accmobile.pad.course.dao.HomeCacheDatabase;
import com.obdera.accmobile.pad.login.database.LoginDatabase;
import com.obdera.accmobile.pad.router.service.ILoginProvider;
import host.AppDriver;
import host.AppRunner;
import host.SignIn;
import stubs.server.StubServer;

/**
 * From the launcher: log in with account and password, the main screen (three tabs, the top bar, the
 * class switcher fed by the classes the user owns, cached in home_cache), back twice to exit, the
 * automatic login on the next start, and logging out.
 */
@RunWith(AppRunner.class)
public class MainScreenTest {

    private static final String PKG = "com.obdera.accmobile.pad.";
    private static final String PHONE_LOGIN = PKG + "login.activity.LoginWithPhoneActivity";
    private static final String MAIN = PKG + "main.ui.activity.MainActivity";

    @BeforeClass
    public static void stubs() throws Exception {
        System.setProperty("accmobilepad.host", StubServer.shared().baseUrl());
        // The two grants give student01 the two classes that the switcher lists and the home cache
        // stores.
        StubServer.shared().grantCourse("student01", "c-acc-1");
        StubServer.shared().grantCourse("student01", "c-acc-2");
    }

    private AppDriver app;

    @Before
    public void logIn() throws Exception {
        app = SignIn.fromLauncher(SignIn.start(), "student01", "pass1234");
        // isShown is true only when the label and every ancestor are visible, so the wait lasts
        // until the tab bar is on screen, not just inflated.
        app.until(() -> MAIN.equals(top()) && app.find("tabLabel1") != null && app.find("tabLabel1").isShown());
        // Prints the view tree only when the label never appeared, so a failing assertion below
        // comes with the screen it saw.
        if (app.find("tabLabel1") == null) System.out.println("DUMP\n" + app.dump());
        assertEquals(MAIN, top());
    }

    private String top() {
        return app.top() == null ? null : app.top().getClass().getName();
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** Room refuses the main thread, as on a device. */
    private static <T> T offMain(java.util.concurrent.Callable<T> call) throws Exception {
        // Each call gets a new single-thread executor and blocks on get, so a failure inside the
        // query reaches the test as an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    @Test
    public void mainScreen_tabsTopBarAndClasses_backTwiceExits_laterStartLogsInByItself() throws Exception {
        String first = text("tabLabel1");
        // With two owned classes the label shows one and the switcher offers the other: if first
        // is "Accounting Basics", other is "Financial Management", and for any other label other
        // is "Accounting Basics".
        String other = first.equals("Accounting Basics") ? "Financial Management" : "Accounting Basics";
        // Passes only when the label is one of the two classes: a label of "Accounting Basics"
        // gives other "Financial Management", and any third label fails because neither side
        // matches.
        assertTrue(first, other.equals("Financial Management") || first.equals("Financial Management"));
        // The cache key is the user id "100001" joined to "study_main_cache_class_list", so the
        // row belongs to this user only.
        String cached = offMain(() -> HomeCacheDatabase.Companion.getDatabase(app.app()).homeCacheDao()
                .queryHome("100001study_main_cache_class_list").getJson());
        assertTrue(cached, cached.contains("Accounting Basics") && cached.contains("Financial Management"));

        app.tap("tabLabel1");
        assertTrue(app.texts().contains(other));
        // The class row takes the tap (its text is inside it).
        android.view.View row = app.find(other);
        // The walk needs a clickable ancestor of the text, since the text view itself does not
        // take the tap.
        while (!row.isClickable()) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();
        app.settle();
        assertEquals(other, text("tabLabel1"));

        // Switching the class leaves tabLabel2 as the selected tab, and each tap below moves the
        // selection, so tabLabel2 and tabLabel3 are never selected together.
        assertTrue(app.find("tabLabel2").isSelected());
        app.tap("tabLabel3");
        assertTrue(app.find("tabLabel3").isSelected());
        assertFalse(app.find("tabLabel2").isSelected());
        app.tap("tabLabel4");
        assertTrue(app.find("tabLabel4").isSelected());
        app.tap("tabLabel2");
        assertTrue(app.find("tabLabel2").isSelected());

        // The login record that the next start reads.
        for (int i = 0; i < 50 && offMain(() -> LoginDatabase.Companion.getInstance(app.app()).getLoginDao().findUserInfoByUid("100001")) == null; i++) {
            // Polls at most 50 times, 100 ms apart, which is about 5 s. If the record never
            // appears, the loop simply ends and the relaunch below fails instead.
            app.waitFor(100);
        }
        // The first back press leaves the main screen in front; only the second one closes it.
        app.back();
        assertEquals(MAIN, top());
        app.back();
        assertNull(app.top());

        // A new driver launches from scratch, so reaching MAIN here depends on the login record
        // and the stored session, not on this test's earlier screens.
        app = new AppDriver().launch();
        app.until(() -> MAIN.equals(top()));
        assertEquals(MAIN, top());
        assertTrue(UserSession.INSTANCE.isLoggedIn());
    }

    @Test
    public void logout_clearsTheSessionAndOpensLogin() throws Exception {
        android.app.Activity main = app.top();
        // The router path gives the login service. openLogin is handed the main activity, which
        // must end up destroyed, with the session cleared to an empty user id.
        ILoginProvider login = (ILoginProvider) ARouter.getInstance().build("/loginService/loginProvider").navigation();
        login.openLogin(main);
        app.settle();
        assertFalse(UserSession.INSTANCE.isLoggedIn());
        assertEquals("", UserSession.INSTANCE.getUserId());
        assertEquals(PHONE_LOGIN, top());
        assertTrue(main.isDestroyed());
    }
}
