/*
 * WebView that enables JavaScript when it is constructed and registers an empty JsBridge subclass
 * under the name JavaScriptInterface. Both loadUrl overloads pass the URL through
 * UrlFormatter.format before the platform loads it.
 */
package app.webview;

import android.content.Context;
import android.webkit.WebView;

import app.core.web.bridge.JsBridge;
import app.x5web.url.UrlFormatter;

import java.util.Map;

public class JsWebView extends WebView {

    public static final String TAG = JsWebView.class.getSimpleName();

    public JsWebView(Context context) {
        super(context);
        initSettings();
    }

    public void addBridge(JsBridge bridge, String name) {
        super.addJavascriptInterface(bridge, name);
    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
    }

    /**
     * Runs from the constructor, so the bridge is registered before any page can be loaded.
     */
    public void initSettings() {
        getSettings().setJavaScriptEnabled(true);

        JsBridge jsBridge = new JsBridge(this) {

        };

        addBridge(jsBridge, "JavaScriptInterface");
    }

    @Override
    public void loadUrl(String url) {
        // Every single-argument load is formatted first, so pages always receive the formatted
        // form of the URL.
        String formatUrl = UrlFormatter.format(url);
        super.loadUrl(formatUrl);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        String formatUrl = UrlFormatter.format(url);
        super.loadUrl(formatUrl, additionalHttpHeaders);
    }
}
