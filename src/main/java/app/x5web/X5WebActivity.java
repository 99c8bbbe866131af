package app.x5web;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.obdera.web.widget.X5WebView;

import app.base.widget.NavigationBarView;
import app.core.web.bridge.JsBridge;

/**
 * A page in the X5 web view under the screen's title bar: the screen names its start url, its
 * title bar and how the bar and the web view are set up.
 */
public abstract class X5WebActivity extends FragmentActivity {
    public X5WebView webView;
    public NavigationBarView titleBar;
    /** The screen's bridge, set in setupViews; its page reaches it under getJsInterfaceName(). */
    public JsBridge jsBridge;

    public abstract String getStartUrl();

    public abstract void setupViews();

    public abstract NavigationBarView createTitleBar();

    public abstract void setupWebView();

    public abstract String getDefaultTitle();

    public abstract String getJsInterfaceName();

    /** True when the context's activity is gone or going, so no dialog may be shown on it. */
    public static boolean isActivityDead(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = createTitleBar();
        if (titleBar != null) {
            root.addView(titleBar.get_view());
            if (getDefaultTitle() != null) {
                titleBar.getTitle_text().setText(getDefaultTitle());
            }
        }
        webView = new X5WebView(this, null);
        webView.setTitle(titleBar == null ? null : titleBar.getTitle_text());
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        setupViews();
        if (jsBridge != null) {
            webView.addJavascriptInterface(jsBridge, getJsInterfaceName());
        }
        setupWebView();
        String url = getStartUrl();
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
