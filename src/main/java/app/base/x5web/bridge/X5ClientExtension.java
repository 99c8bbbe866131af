/*
 * An X5 client extension that forwards the core's scroll, over-scroll and touch callbacks to the
 * held X5WebView's bridge methods, passing every argument through unchanged.
 */
package app.base.x5web.bridge;

import android.view.MotionEvent;
import android.view.View;

import com.obdera.web.widget.X5WebView;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;

/**
 * Hands the X5 core's scroll and touch events back to the web view's bridge methods.
 */
public class X5ClientExtension extends ProxyWebViewClientExtension {
    public final X5WebView webView;

    public X5ClientExtension(X5WebView webView) {
        this.webView = webView;
    }

    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldX, int oldY, View view) {
        webView.onScrollChangedBridge(scrollX, scrollY, oldX, oldY, view);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
        webView.onOverScrolledBridge(scrollX, scrollY, clampedX, clampedY, view);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, View view) {
        // The bridge's boolean goes back to the core as is, so the web view decides whether the
        // touch is consumed.
        return webView.onTouchEventBridge(event, view);
    }
}
