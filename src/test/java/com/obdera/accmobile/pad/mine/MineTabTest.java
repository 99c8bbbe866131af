/*
 * Tests the mine tab, mostly by opening MineActivity directly after the splash's agree steps,
 * without a login. Each test finds rows by their text and reads toasts through the app's own text
 * views. The checks cover the router path that gives the main screen its tab fragment, the
 * feedback page's URL carrying the session's sid, the menu and its about page, the privacy
 * settings the server lists (less contacts and location), and the feedback form's counter and
 * phone check against the stubs server. One test also logs out from the main screen's fourth tab.
 */
package com.obdera.accmobile.pad.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obdera.accmobile.pad.R;
import com.obdera.accmobile.pad.mine.fragment.FeedBackFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import app.core.util.AppUtil;
import app.analytics.StudyStorage;
import app.login.session.UserSession;
import com.obdera.accmobile.pad.ModelApplication;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obdera.accmobile.pad.mine.fragment.MineFragment;
import com.obdera.accmobile.pad.router.service.IMineProvider;
import host.AppDriver;
import host.ExamHosts;
import host.RouterIndex;
import host.SignIn;
import host.ShadowMMKV;
import host.AppRunner;
import stubs.server.StubServer;

/**
 * The mine tab (MineActivity hosting MineFragment): its menu, the about page with the version, the
 * privacy settings the server lists (less the ones the app leaves out), the feedback form with
 * its counter and submit, answered by the stubs server, and the logout from the main screen's tab.
 */
@RunWith(AppRunner.class)
public class MineTabTest {

    @BeforeClass
    public static void stubs() throws Exception {
        ExamHosts.gateway();
    }

    /** The text of the last toast (the app's toasts carry their own text view). */
    private static String latestToast() {
        // No toast returns null. When the toast's view is not a TextView, the text is taken from
        // the shadow instead.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        return toast.getView() instanceof TextView
                ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Taps a menu row (its text is inside it; the row takes the tap). */
    private static void tapRow(AppDriver app, String text) throws Exception {
        // A row is found by its text and then climbs to the first clickable ancestor. The row's
        // text must therefore sit inside some clickable view.
        android.view.View row = app.find(text);
        while (!row.isClickable()) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();
        app.settle();
    }

    /**
     * Every call clears the stored data first, so each test begins with no saved flag or session
     * before the agree steps run.
     */
    private static AppDriver openMine() throws Exception {
        ShadowMMKV.reset();
        // What the splash's agree button does (SplashActivity.onPrivacyAgreed): the network set up.
        ModelApplication.Companion.getApplication().initDelayedServices();
        StudyStorage.INSTANCE.setPrivacyAgreed(true);
        AppDriver app = new AppDriver();
        return app.open(new Intent(app.app(), MineActivity.class));
    }

    @Test
    public void mineProvider_routeGivesMainActivityItsMineTab() throws Exception {
        AppDriver app = new AppDriver();
        // The route table must be loaded before navigation, or the build below has no path to
        // resolve.
        RouterIndex.load(app.app());
        // The path MainActivity's mineProvider field is injected from.
        Object provider = ARouter.getInstance().build("/mineService/loginProvider").navigation();
        assertTrue(String.valueOf(provider), provider instanceof IMineProvider);
        assertTrue(((IMineProvider) provider).createMineFragment() instanceof MineFragment);
    }

    @Test
    public void feedbackPage_carriesTheSignedInUsersSid() throws Exception {
        // Unlike openMine, this test signs in first, so the session holds a sid for the page's
        // URL.
        AppDriver app = ExamHosts.signIn();
        app.open(new Intent(app.app(), MineActivity.class));
        com.tencent.smtt.sdk.WebView page = (com.tencent.smtt.sdk.WebView) app.find("webView");
        // the page fills its pane
        assertTrue(page.getHeight() > 0 && page.getWidth() == ((android.view.View) page.getParent()).getWidth());
        // The page wraps a platform WebView, which is read through getView so that Robolectric's
        // shadow can report the last URL it loaded.
        String url = org.robolectric.Shadows.shadowOf((android.webkit.WebView) page.getView()).getLastLoadedUrl();
        // Ampersands on both sides make the match a whole sid parameter, not a prefix or suffix of
        // another value.
        assertTrue(url, url.contains("&sid=" + UserSession.INSTANCE.getSid() + "&"));
    }

    @Test
    public void menu_andAboutShowsTheVersion() throws Exception {
        AppDriver app = openMine();
        String texts = app.texts();
        for (String item : new String[] {"意见反馈", "用户协议", "隐私政策", "隐私设置", "关于我们"}) {
            assertTrue(item + " in " + texts, texts.contains(item));
        }

        tapRow(app, "关于我们");
        TextView version = (TextView) app.find("tv_version_name");
        assertNotNull(version);
        // The expected line is the format string filled with the version name that AppUtil reads
        // from the package.
        assertEquals(app.app().getString(R.string.mine_about_version_name, AppUtil.getVersionName(app.app())),
                version.getText().toString());
    }

    @Test
    public void privacySettings_listTheServersItemsLessContactsAndLocation() throws Exception {
        AppDriver app = openMine();
        tapRow(app, "隐私设置");
        // Polls up to 20 times, 500 ms apart, which is about 10 s, for the server's list to
        // arrive.
        for (int i = 0; i < 20 && !app.texts().contains("使用相机"); i++) {
            app.waitFor(500);
        }
        String texts = app.texts();
        assertTrue(texts, texts.contains("使用相机，用于拍照上传反馈图片"));
        assertTrue(texts, texts.contains("读取存储，用于选择图片和离线视频"));
        assertFalse(texts, texts.contains("读取通讯录"));
        assertFalse(texts, texts.contains("获取位置"));

        // a row's name beside its 去设置, which a finger reaches (it opens the app's settings)
        android.view.View info = app.find("tv_info");
        android.view.View state = app.find("tv_state");
        int[] a = new int[2];
        int[] b = new int[2];
        info.getLocationOnScreen(a);
        state.getLocationOnScreen(b);
        // The name's right edge (its left x plus its width) must not pass the left edge of the
        // state text, so the two sit side by side without overlap.
        assertTrue(info.getWidth() > 0 && a[0] + info.getWidth() <= b[0]);
        assertTrue(app.tap("去设置"));
        String shown = app.dump();
        // The dump must show an intent with the app-details settings action, which is what 去设置
        // starts.
        assertTrue(shown, shown.contains("APPLICATION_DETAILS_SETTINGS"));
        // the second row's (storage) 去设置 takes a finger too
        assertTrue(app.tap("去设置", 2));
        shown = app.dump();
        assertTrue(shown, shown.contains("APPLICATION_DETAILS_SETTINGS"));
    }

    @Test
    public void logout_confirmedByAFinger_opensTheLogin() throws Exception {
        AppDriver app = SignIn.start();
        // This test signs in and reaches the course tab on the main screen, unlike the tests that
        // open MineActivity directly.
        SignIn.toCourseTab(app, StubServer.shared(), "student01", "pass1234", "c-acc-1");
        app.tap("tabLabel4");
        assertTrue(app.tap("退出登录"));
        assertTrue(app.tap("确定"));
        assertEquals("com.obdera.accmobile.pad.login.activity.LoginWithPhoneActivity", app.top().getClass().getName());
    }

    @Test
    public void feedbackForm_countsAndSubmits() throws Exception {
        AppDriver app = openMine();
        FragmentActivity host = (FragmentActivity) app.top();
        // The form replaces the content pane. commitNow makes its views exist before any typing.
        host.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, new FeedBackFragment()).commitNowAllowingStateLoss();
        app.settle();

        app.type("et_content", "视频播放到一半会卡住");
        // The text has 10 characters, so the counter reads 10 out of the 300 limit.
        assertEquals("10/300", ((TextView) app.find("tv_number")).getText().toString());

        // Seven digits fail the phone check, and the submit stops at a toast.
        app.type("et_phone", "1380000");
        app.tap("tv_submit");
        assertEquals(app.app().getString(R.string.mine_feedback_phone_incorrect), latestToast());

        app.type("et_phone", "13800000000");
        app.tap("tv_submit");
        // The wait covers the round trip to the stubs server before the success toast is read.
        app.waitFor(3000);
        assertEquals(app.dump(), app.app().getString(R.string.mine_feedback_submit_success), latestToast());
        // After a successful submit, the content field is emptied.
        assertEquals("", ((EditText) app.find("et_content")).getText().toString());
    }

    @Test
    public void feedbackForm_sendsThePhoneItChecked() throws Exception {
        AppDriver app = openMine();
        ((FragmentActivity) app.top()).getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, new FeedBackFragment()).commitNowAllowingStateLoss();
        app.type("et_content", "视频播放到一半会卡住");
        // The number carries a trailing space, and the submit must still end in the success toast.
        app.type("et_phone", "13800000000 ");
        app.tap("tv_submit");
        app.waitFor(3000);
        assertEquals(app.app().getString(R.string.mine_feedback_submit_success), latestToast());
    }
}
