/*
 * Overlays a transparent web page on an activity's existing screen. Construction only records the
 * context and URL. attachWebView moves the decor view's current content into this layout, puts
 * this layout in its place, and adds a full-size transparent WebView above that content.
 * removeWebView takes the page away while the moved content stays inside this layout.
 */
package app.base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * 覆盖在当前界面之上的透明背景网页
 */
public class WebContainerView extends FrameLayout {

    public Context context;
    public String url;
    public ViewGroup decorView;
    public WebView webView;

    public WebContainerView(Context context, String url) {
        this(context, null, url);
    }

    public WebContainerView(Context context, AttributeSet attrs, String url) {
        this(context, attrs, 0, url);
    }

    public WebContainerView(Context context, AttributeSet attrs, int defStyleAttr, String url) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.url = url;
    }

    public void removeWebView() {
        if (webView != null) {
            removeView(webView);
        }
    }

    public void attachWebView() {
        // The context must be an Activity, or this cast throws ClassCastException.
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        // 将其原有的内容放在节点中
        View mContent = decorView.getChildAt(0);
        // 背景透明
        setBackgroundColor(Color.TRANSPARENT);

        // 布局将其内容移走
        decorView.removeView(mContent);
        // 将layout添加到decorView中，但是其中的内容是空的
        decorView.addView(this);
        // 然后将原来移走的内容添加到当前布局中
        addView(mContent);

        this.webView = new WebView(context);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(frameLayoutParams);
        webView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings settings = webView.getSettings();

        // Cached copies are used even when expired; the network is used only when nothing is
        // cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load each navigated link itself instead of
                // handing it to another app.
                return false;
            }

        });

        // Added last, so within this FrameLayout the page draws above the original content.
        addView(webView);

    }
}
