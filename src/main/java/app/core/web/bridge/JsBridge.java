package app.core.web.bridge;

import android.view.View;

/**
 * The object a web container registers for its pages, under the name "JavaScriptInterface"
 * (JsWebView, X5WebView, the live module's BaseWebView): it keeps the web view it serves, and each
 * screen adds the @JavascriptInterface methods its pages call (new JsBridge(webView) { ... }).
 * The web view may be the system WebView or X5's, so it is kept as a View.
 */
public abstract class JsBridge {

    public final View webView;

    protected JsBridge(View webView) {
        this.webView = webView;
    }

    public View getWebView() {
        return webView;
    }
}
