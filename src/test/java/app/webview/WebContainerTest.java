package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.obdera.modules.pad.livepadmodule.activity.ChatWebActivity;
import com.obdera.modules.pad.livepadmodule.localimage.activities.ChatWebImgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.core.web.bridge.JsBridge;
import host.AppDriver;
import host.AppRunner;
import host.SignIn;
import stubs.server.StubServer;

/**
 * The web container (JsWebView): JavaScript on, its bridge registered for the pages under
 * "JavaScriptInterface" and bound to this view, and a page address from the stubs server loaded
 * after UrlFormatter has made it loadable (scheme added, spaces and Chinese escaped). Robolectric's
 * WebView runs no page scripts, so the page's own calls into the bridge can't be played here.
 */
@RunWith(AppRunner.class)
public class WebContainerTest {

    @Test
    public void loadsTheStubsPage_withItsBridge() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        JsWebView web = new JsWebView(screen);
        screen.setContentView(web);

        assertTrue(web.getSettings().getJavaScriptEnabled());
        Object bridge = shadowOf(web).getJavascriptInterface("JavaScriptInterface");
        assertTrue(bridge instanceof JsBridge);
        assertSame(web, ((JsBridge) bridge).getWebView());

        String host = StubServer.shared().baseUrl().replace("http://", "");
        web.loadUrl(" " + host + "/media/help page.html?title=帮助 ");
        assertEquals("http://" + host + "/media/help%20page.html?title=%E5%B8%AE%E5%8A%A9",
                shadowOf(web).getLastLoadedUrl());
    }

    /**
     * The customer-service container's page (from the stubs server) asks its bridge, as the page's
     * script does, to show a picture large: the app opens its picture page on that address.
     */
    @Test
    public void chatPagesBridgeOpensThePicture() throws Exception {
        System.setProperty("accmobilepad.host", StubServer.shared().baseUrl());
        AppDriver app = SignIn.start();
        app.open(new Intent(app.app(), ChatWebActivity.class));
        ChatWebActivity chat = (ChatWebActivity) app.top();
        String page = shadowOf(chat.webView).getLastLoadedUrl();
        assertTrue(page, page.startsWith(StubServer.shared().baseUrl() + "/kefu/chat?from=ydkt"));

        Object bridge = shadowOf(chat.webView).getJavascriptInterface("app");
        String picture = StubServer.shared().baseUrl() + "/media/kefu/reply.jpg";
        bridge.getClass().getMethod("bigImg", String.class).invoke(bridge, picture);
        app.settle();
        ChatWebImgActivity shown = (ChatWebImgActivity) app.top();
        assertEquals(picture, shadowOf((WebView) shown.webView.getView()).getLastLoadedUrl());
    }
}
