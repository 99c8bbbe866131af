/*
 * Chrome client that copies each page title it receives into the title view of the held X5WebView;
 * the webViewCallback field is only stored here.
 */
package app.base.x5web.client;

import android.app.Activity;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import app.common.web.callback.WebViewCallback;

/**
 * The web container's chrome client: the page's title goes to the container's title view.
 */
public class WebChromeClientBase extends WebChromeClient {
    public final Activity activity;
    public final com.obdera.web.widget.X5WebView webView;
    public WebViewCallback webViewCallback;

    public WebChromeClientBase(Activity activity, com.obdera.web.widget.X5WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public void setWebViewCallback(WebViewCallback webViewCallback) {
        this.webViewCallback = webViewCallback;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Super runs first; the title view is then set only when the web view, its title view and
        // the title are all non-null, so a null title leaves the previous text showing.
        super.onReceivedTitle(view, title);
        if (webView != null && webView.titleView != null && title != null) {
            webView.titleView.setText(title);
        }
    }
}
