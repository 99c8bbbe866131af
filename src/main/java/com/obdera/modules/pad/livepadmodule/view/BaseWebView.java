/*
 * WebView that enables JavaScript and registers a JsBridge under the name JavaScriptInterface as
 * soon as it is constructed. Both loadUrl overloads pass the URL through UrlFormatter.format
 * before loading it.
 */
package com.obdera.modules.pad.livepadmodule.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import app.x5web.url.UrlFormatter;
import app.core.web.bridge.JsBridge;

import java.util.Map;

public class BaseWebView extends WebView {
    public static final String TAG = BaseWebView.class.getSimpleName();
    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupWebView();
    }
    public void bindJsInterface(JsBridge jsBridge, String alias){
        super.addJavascriptInterface(jsBridge, alias);
    }
    @Override
    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
    }
    /**
     * Called from the constructor, so the bridge is registered before any page can load. The
     * anonymous JsBridge subclass is given this view.
     */
    public void setupWebView() {
        getSettings().setJavaScriptEnabled(true);
        bindJsInterface(new JsBridge(this) {}, "JavaScriptInterface");
    }

    @Override
    public void loadUrl(String url) {
        // Both overloads format the URL the same way, so the two ways of loading a page reach the
        // same address.
        super.loadUrl(UrlFormatter.format(url));
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(UrlFormatter.format(url), additionalHttpHeaders);
    }
}
