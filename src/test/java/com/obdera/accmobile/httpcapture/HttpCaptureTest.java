/*
 * Walks the HTTP capture screens using real login calls sent to the stubs server. The setup starts
 * the delayed services by hand on trampoline schedulers and empties RequestStore, so every record
 * counted later comes from this test's two logins. The home checkbox switches CaptureSwitch and
 * the floating helper together. The list, search, detail and JSON screens are then visited in that
 * order, each reading RequestStore.requests. Finally the clean button empties the store, and the
 * checkbox turns capture off again.
 */
package com.obdera.accmobile.httpcapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.StudyStorage;
import app.rx.Observer2;
import app.user.api.UserApi;

import capture.sdk.app.core.store.RequestStore;
import capture.sdk.app.core.util.CaptureSwitch;

import com.obdera.accmobile.httpcapture.activity.HttpCaptureDetailActivity;
import com.obdera.accmobile.httpcapture.activity.HttpCaptureHomeActivity;
import com.obdera.accmobile.httpcapture.activity.HttpCaptureJsonActivity;
import com.obdera.accmobile.httpcapture.activity.HttpCaptureListActivity;
import com.obdera.accmobile.pad.ModelApplication;

import host.AppDriver;
import host.AppRunner;
import host.Install;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowSettings;

import stubs.server.StubServer;

/**
 * The capture screens: the switch on the home screen turns recording on; a real gateway call (the
 * login's, sent to the stubs server through the app's OkHttp client) then shows in the list, is
 * found by search, and its detail and JSON view show what the server answered.
 */
@RunWith(AppRunner.class)
public class HttpCaptureTest {

    /**
     * Runs before any test so that the gateway calls made below go to the shared stub.
     */
    @BeforeClass
    public static void stubs() throws Exception {
        System.setProperty("accmobilepad.host", StubServer.shared().baseUrl());
    }

    @Test
    public void recordsRealRequests() throws Exception {
        StudyStorage.INSTANCE.setPrivacyAgreed(true);
        // Trampoline schedulers run io and main-thread work inline on the caller, so each
        // userLogin below has finished, and its record is stored, when the call returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ModelApplication.Companion.getApplication().initDelayedServices();
        Install.awaitStartup();
        // Granting the overlay permission lets the floating helper show, which is asserted after
        // the checkbox tap.
        ShadowSettings.setCanDrawOverlays(true);
        // Starting from an empty store makes the counts below equal the requests sent in this
        // test.
        RequestStore.getInstance().clear();

        AppDriver driver = new AppDriver();
        driver.open(new Intent(driver.app(), HttpCaptureHomeActivity.class));
        driver.tap("cb_debug_enter");
        HttpCaptureHomeActivity home = (HttpCaptureHomeActivity) driver.top();
        assertTrue(((CheckBox) driver.find("cb_debug_enter")).isChecked());
        assertTrue(CaptureSwitch.isEnabled());
        assertTrue(home.agentHelper.isShowing());

        // No method is overridden, because the results are read from the capture store, not from
        // this observer.
        Observer2<String> ignore = new Observer2<String>() {
        };
        UserApi.INSTANCE.userLogin("student01", "pass1234", ignore);
        UserApi.INSTANCE.userLogin("student01", "nope", ignore);
        // newest first: the refused login, the accepted one; before them, when the server time was
        // not yet cached, the first send refused as stale (-13), which GatewayInterceptor resent
        int sent = RequestStore.getInstance().requests.size();
        // This dump of url and reply per record serves only as the failure message for the
        // assertions that follow.
        StringBuilder seen = new StringBuilder();
        for (capture.sdk.app.core.model.HttpRecord r : RequestStore.getInstance().requests) {
            seen.append(r.getUrl()).append(" -> ").append(r.getResponseBody()).append('\n');
        }
        // Two logins give 2 records; a first send refused as stale and resent gives 3, and that
        // extra record sits last, at index 2.
        assertTrue(seen.toString(), sent == 2 || sent == 3);
        assertTrue(seen.toString(), RequestStore.getInstance().requests.get(0).getResponseBody().contains("用户名或密码错误"));
        assertTrue(seen.toString(), RequestStore.getInstance().requests.get(1).getResponseBody().contains("登录成功"));
        if (sent == 3) {
            assertTrue(RequestStore.getInstance().requests.get(2).getResponseBody().contains("\"errorCode\":-13"));
        }

        driver.tap("tv_debug_requests");
        HttpCaptureListActivity list = (HttpCaptureListActivity) driver.top();
        RecyclerView rows = (RecyclerView) driver.find("debugRecyclerView");
        // The list shows one row per stored record.
        assertEquals(sent, rows.getAdapter().getItemCount());
        assertTrue(driver.texts(), driver.texts().contains("POST  200"));

        // A query that matches nothing empties the list, while lowercase "post" restores every row
        // shown as "POST  200", so the search ignores case.
        driver.type("search_input", "nothing-like-this");
        driver.tap("search_button");
        assertEquals(0, rows.getAdapter().getItemCount());
        driver.type("search_input", "post");
        driver.tap("search_button");
        assertEquals(sent, rows.getAdapter().getItemCount());

        // the newest record first: the refused login
        rows.measure(0, 0);
        // Without a layout pass the RecyclerView has no view holder at position 0 to click.
        rows.layout(0, 0, 1000, 1000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.settle();
        assertTrue(driver.top() instanceof HttpCaptureDetailActivity);
        // After the search the adapter's first item is still the newest record, the refused login.
        String response = list.adapter.getItem(0).getResponseBody();
        assertTrue(response, response.contains("用户名或密码错误"));
        assertTrue(driver.texts().contains("用户名或密码错误"));
        // The password sent with the refused login must not appear anywhere in the detail's texts.
        assertFalse(driver.texts().contains("nope"));

        // The response's text is selectable: the first touch focuses it, the second opens the JSON view.
        driver.tap("responseJson");
        driver.tap("responseJson");
        assertTrue(driver.top() instanceof HttpCaptureJsonActivity);
        // The spaced "key" : value form shows that the JSON view reformats the reply before
        // showing it.
        assertNotNull(driver.find("\"msg\" : \"用户名或密码错误\""));

        // Three backs leave the JSON, detail and list screens, returning to home, where the clean
        // button and checkbox are.
        driver.back();
        driver.back();
        driver.back();
        driver.tap("tv_debug_clean");
        assertEquals(0, RequestStore.getInstance().requests.size());
        // A second tap on the same checkbox turns capture off and hides the helper of the same
        // home instance.
        driver.tap("cb_debug_enter");
        assertFalse(CaptureSwitch.isEnabled());
        assertFalse(home.agentHelper.isShowing());
    }
}
