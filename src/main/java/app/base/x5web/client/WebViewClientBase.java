/*
 * Page client that asks two optional deciders whether a url should be kept from loading: the
 * screen's WebViewCallback first, then the WebViewState url handler. Either can be replaced after
 * construction through its setter.
 */
package app.base.x5web.client;

import android.app.Activity;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.base.x5web.bridge.WebViewState;
import app.common.web.callback.WebViewCallback;

/**
 * The web container's page client: a url the screen's callback or url handler takes is not loaded.
 */
public class WebViewClientBase extends WebViewClient {
    public final Activity activity;
    public WebViewState urlLoadingInterface;
    public WebViewCallback webViewCallback;

    public WebViewClientBase(Activity activity, WebViewState urlLoadingInterface) {
        this.activity = activity;
        this.urlLoadingInterface = urlLoadingInterface;
    }

    public void setUrlLoadingInterface(WebViewState urlLoadingInterface) {
        this.urlLoadingInterface = urlLoadingInterface;
    }

    public void setWebViewCallback(WebViewCallback webViewCallback) {
        this.webViewCallback = webViewCallback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Order matters: once the callback claims the url, the url handler is never asked.
        // Returning false lets the web view load the url itself, e.g. with both deciders null
        // every url loads.
        if (webViewCallback != null && webViewCallback.shouldOverrideUrlLoading(url)) {
            return true;
        }
        return urlLoadingInterface != null && urlLoadingInterface.shouldOverrideUrlLoading(url);
    }
}
