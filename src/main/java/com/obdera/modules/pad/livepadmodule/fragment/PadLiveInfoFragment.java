/*
 * Shows the live room's description as HTML in an X5WebView and passes link taps to an optional
 * UrlClickListener. initViews builds the web view only when room info exists with a non-empty
 * description. It wraps that text with wrapHtml and sends URL loads from the view to
 * dispatchUrlClick.
 */
package com.obdera.modules.pad.livepadmodule.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.bokecc.sdk.mobile.live.DWLive;
import com.obdera.baselib.fragment.BaseModelLazyFragment;
import com.obdera.web.widget.X5WebView;

import app.res3.LayoutRes2;
import app.res.ids2.ViewIds;
import app.common.web.callback.WebViewCallback;

public class PadLiveInfoFragment extends BaseModelLazyFragment {
    public X5WebView webView;
    /**
     * Set through setUrlListener and may stay null; in that case link taps are still reported as
     * handled but reach no one.
     */
    public UrlClickListener urlListener;


    public static PadLiveInfoFragment newInstance() {
        return new PadLiveInfoFragment();
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentLayout(LayoutRes2.fragment_pad_live_info);
        initViews();
    }

    public void initViews() {
        titleBar.hideView();
        // With no room info or an empty description, no web view is created and root_view stays
        // empty.
        if (DWLive.getInstance().getRoomInfo() != null
                && !TextUtils.isEmpty(DWLive.getInstance().getRoomInfo().getDesc())) {
            webView = new X5WebView(getContext(), null);
            FrameLayout frameLayout = (FrameLayout) findViewCached(ViewIds.root_view);
            frameLayout.addView(webView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            //简介
            if (DWLive.getInstance().getRoomInfo() != null) {
                String desc = wrapHtml(DWLive.getInstance().getRoomInfo().getDesc());
                webView.loadDataWithBaseURL(null, desc, "text/html", "utf-8", null);
                // Every URL the page tries to load goes through dispatchUrlClick, whose return
                // value is passed back to the web view callback.
                webView.setX5WebViewCallBack(new WebViewCallback() {
                    @Override
                    public boolean shouldOverrideUrlLoading(String url) {
                        return dispatchUrlClick(url);
                    }
                });
            }
        }
    }

    /**
     * 分发url点击事件
     */
    public final boolean dispatchUrlClick(String url) {
        // Returns true for any non-empty URL while the fragment has a context, whether or not a
        // listener is set. An empty URL or a fragment with no context returns false.
        if (!TextUtils.isEmpty(url) && getContext() != null) {
            if (urlListener != null) {
                urlListener.onUrlClick(url);
            }
            return true;
        }
        return false;
    }

    public void setUrlListener(UrlClickListener listener) {
        this.urlListener = listener;
    }

    /**
     * 监听url点击
     */
    public interface UrlClickListener {
        void onUrlClick(String url);
    }

    /**
     * Puts the description, unchanged, into a page whose viewport meta fixes the scale at 1.0 and
     * turns off user zoom. The page's CSS breaks long words so they wrap within the screen width.
     */
    public final String wrapHtml(String desc) {
        StringBuilder builder = new StringBuilder();
        builder.append("<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0," +
                " maximum-scale=1.0, user-scalable=no\"><style type=\"text/css\">")
                .append("body{word-wrap:break-word; word-break:break-all; font-family:Arial;}")
                .append("</style></head><body>")
                .append(desc)
                .append("</body></html>");
        return builder.toString();
    }
}
