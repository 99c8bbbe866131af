/*
 * A web view on the Tencent X5 SDK. Both constructors call init, which builds custom view and
 * chrome clients when the host is an Activity, installs a client extension, sets up the settings
 * and user agent, and exposes a JS interface. loadUrl runs each URL through UrlFormatter, and may
 * finish the host Activity instead of loading anything. While attached to a window, the view is
 * registered with the simple EventBus and owns a Handler; its subscriber methods reload the page
 * or call page JavaScript functions. Bridge-URL prompts are sent to BridgeMethod entries in
 * bridgeMap, and the *Bridge methods forward scroll and touch calls to the kernel's super_
 * methods.
 */
package com.obdera.web.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.x5web.X5WebActivity;
import app.base.x5web.stat.WebStatistics;
import app.x5web.url.UrlFormatter;
import app.base.x5web.client.WebChromeClientBase;
import app.common.web.callback.WebViewCallback;
import app.base.x5web.client.WebViewClientBase;
import app.base.x5web.client.X5ScrollListener;
import app.base.x5web.bridge.BridgeMethod;
import app.base.x5web.bridge.DeviceTypeUtil;
import app.core.web.bridge.JsBridge;
import app.base.x5web.bridge.WebViewState;
import app.base.x5web.bridge.X5ClientExtension;
import app.core.util.AppUtil;
import app.core.util.ConfigManager;
import app.share.ShareInfo;
import app.base.log.LogUtil;
import h.f.b0.f.log.Logger;
import org.simple.eventbus.Subscriber;

import java.util.Map;

public class X5WebView extends WebView {

    public static final String TAG = X5WebView.class.getSimpleName();

    /**
     * Set by init from the constructor argument. configureSettings reads it to build the user
     * agent.
     */
    public Context context;

    /**
     * The view client and the chrome client are created only when getContext() is an Activity;
     * otherwise both stay null.
     */
    public WebViewClientBase webViewClient;

    public WebChromeClientBase webChromeClient;

    public void setOnX5WebViewScrollListener(X5ScrollListener x5ScrollListener) {
        this.x5ScrollListener = x5ScrollListener;
    }

    /**
     * Runs on the "RELOAD_WEBVIEW" event and reloads 2000 ms later through the handler. The
     * handler exists only while the view is attached, so events that arrive before attach or after
     * detach are ignored.
     */
    @Subscriber(tag = "RELOAD_WEBVIEW") private void reloadWebView(String tag) {
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override public void run() {
                    reload();
                    // After the reload this logs the page's current URL, which may differ from the
                    // URL first requested.
                    String loadUrl = getUrl();
                    LogUtil.log(TAG, "reloadWebView: url == " + loadUrl);
                }
            }, 2000);
        }
    }

    public void setTitle(TextView title) {
        this.titleView = title;
    }

    public TextView titleView;

    /**
     * Requires webViewClient to exist, which means the host context must be an Activity; otherwise
     * this call throws a NullPointerException.
     */
    public void setShouldOverrideUrlLoadingInterface(WebViewState shouldOverrideUrlLoadingInterface) {
        webViewClient.setUrlLoadingInterface(shouldOverrideUrlLoadingInterface);
    }

    /**
     * A null callback is ignored. Otherwise the same callback goes to each client that exists, and
     * a missing client is skipped.
     */
    public void setX5WebViewCallBack(WebViewCallback webViewCallBack) {
        if (webViewCallBack == null) return;
        if (webViewClient != null) {
            webViewClient.setWebViewCallback(webViewCallBack);
        }
        if (webChromeClient != null) {
            webChromeClient.setWebViewCallback(webViewCallBack);
        }
    }

    /**
     * If UrlFormatter.shouldFinish says so, the host Activity is finished and nothing loads; with
     * a context that is not an Activity, nothing happens at all. Otherwise the URL passes through
     * prepareUrl and then formatUrl. Any exception thrown by the kernel is printed and swallowed,
     * so callers never see a load failure.
     */
    @Override public final void loadUrl(final String url) {
        if (getContext() != null && UrlFormatter.shouldFinish(getContext(), url)) {
            if (getContext() instanceof Activity)
                ((Activity) getContext()).finish();
            return;
        }
        String newUrl = UrlFormatter.prepareUrl(url);
        newUrl = UrlFormatter.formatUrl(newUrl);
        try {
            super.loadUrl(newUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 直接加载 url，不经过 UrlFormatter 处理
     *
     * @param url
     */
    public void loadUrlDirect(final String url) {
        // Skips both the shouldFinish check and the formatting. As in loadUrl, exceptions are
        // printed and swallowed.
        try {
            super.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be set to true before a share result arrives. onShareSuccess handles one result and
     * then clears it, so later JS_SHARE events are ignored until it is set again.
     */
    public boolean shareFlag = false;  //是否是分享

    public void setShareFlag(boolean shareFlag) {
        this.shareFlag = shareFlag;
    }

    /**
     * Turns the ShareInfo into JSON with Gson and passes it to the page's shareSuccess function as
     * a single-quoted string. It calls super.loadUrl so the javascript: URL skips UrlFormatter and
     * the shouldFinish check.
     */
    @Subscriber(tag = "JS_SHARE") private void onShareSuccess(ShareInfo shareEntity) {
        if (shareEntity != null && shareFlag) {
            LogUtil.log(TAG, "onShareSuccess: shareEntity == " + shareEntity);
            String shareJson = new GsonBuilder().create().toJson(shareEntity);
            LogUtil.log(TAG, "onShareSuccess: obj == " + shareJson);
            try {
                super.loadUrl("javascript:shareSuccess('" + escapeJsString(shareJson) + "')");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The flag is cleared even when the JavaScript call threw.
            shareFlag = false;
        }
    }

    /**
     * Passes each "native_notify_js" message to the page's appNativeNotifyJScript function. A null
     * msg reaches the page as the text null inside quotes.
     */
    @Subscriber(tag = "native_notify_js") private void appNativeNotifyJScript(String msg) {
        try {
            super.loadUrl("javascript:appNativeNotifyJScript('" + escapeJsString(msg) + "')");
            Logger.log(TAG, "appNativeNotifyJScript: msg == " + msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 转义后放入 js 单引号字符串中
     */
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes must be doubled first, so the backslashes added for quotes and line breaks
        // are not doubled again. For example, a'b becomes a\'b and c:\d becomes c:\\d. If quotes
        // were escaped first, a'b would end as a\\'b and the quote would close the string.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Created in onAttachedToWindow and set to null on detach, so every use checks it for null.
     */
    public Handler handler;

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Event subscriptions are active only while the view is attached. The Handler is bound to
        // the looper of the thread running this attach call.
        org.simple.eventbus.EventBus.getDefault().register(this);
        handler = new Handler();
        LogUtil.log(TAG, "onAttachedToWindow: ");
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        org.simple.eventbus.EventBus.getDefault().unregister(this);
        LogUtil.log(TAG, "onDetachedFromWindow: ");
        if (handler != null) {
            // Drops any pending delayed reload, so it cannot run after the view is detached.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean more = super.drawChild(canvas, child, drawingTime);
        return more;
    }

    /**
     * Constructor used for inflation from XML; it sets the view up through init.
     */
    @SuppressLint("SetJavaScriptEnabled") public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Builds both clients only for an Activity host. Their overrides need the Activity, and
     * openFileChooser casts to it.
     */
    public final void initWebClients() {
        if (getContext() instanceof Activity) {
            webViewClient = new WebViewClientBase((Activity) getContext(), null) {
                @Override public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                    // Stored credentials for this host and realm are used only if the handler
                    // allows it. The request goes ahead only with exactly a username and password
                    // pair; anything else cancels it.
                    String[] credentials = handler.useHttpAuthUsernamePassword() ? view.getHttpAuthUsernamePassword(host, realm) : null;
                    if (credentials != null && credentials.length == 2) {
                        handler.proceed(credentials[0], credentials[1]);
                    } else {
                        handler.cancel();
                    }
                }
            };
            webChromeClient = new WebChromeClientBase((Activity) getContext(), this) {

                // When the static small-window flag is on, a child WebView is added in the center
                // of this view, handed to the WebViewTransport, and resultMsg is sent so the new
                // window loads there. It returns true in both cases; when the flag is off,
                // resultMsg is not sent.
                @Override public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                    if (isSmallWebViewEnabled()) {
                        WebView.WebViewTransport trans = (WebView.WebViewTransport) resultMsg.obj;
                        WebView newWebView = new WebView(X5WebView.this.getContext()) {
                            @Override public void onDraw(Canvas canvas) {
                                super.onDraw(canvas);
                                Paint paint = new Paint();
                                paint.setColor(Color.GREEN);// 画笔为绿色
                                paint.setTextSize(15);// 字体大小
                                canvas.drawText("新建窗口", 10, 10, paint);// 这里是重画后的文字
                            }
                        };
                        newWebView.setWebViewClient(new WebViewClient() {
                            // Every navigation in the child window loads inside that child and
                            // returns true, so it never leaves the small window.
                            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                try {
                                    view.loadUrl(url);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return true;
                            }
                        });
                        // FrameLayout.LayoutParams takes pixels, so the child window is 400 by 600
                        // px whatever the screen density.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(400, 600);
                        params.gravity = Gravity.CENTER;
                        X5WebView.this.addView(newWebView, params);
                        trans.setWebView(newWebView);
                        resultMsg.sendToTarget();
                    }
                    return true;
                }

                @Override public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                    // With no view, or with a dead host Activity, the alert is confirmed at once
                    // and no dialog is shown, so the page's script does not wait forever.
                    if (view == null || X5WebActivity.isActivityDead(view.getContext())) {
                        if (result != null) {
                            result.confirm();
                        }
                        return true;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                    builder.setMessage(message);
                    builder.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
                        @Override public void onClick(DialogInterface dialogInterface, int i) {
                            if (result != null) {
                                result.confirm();
                            }
                        }
                    });
                    builder.create().show();
                    return true;
                }

                @Override public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
                    return super.onJsConfirm(webView, url, message, jsResult);
                }

                // For local_js_bridge:: URLs, message is the method name and defaultValue is the
                // block name. A match is invoked and confirmed; with no match it returns false,
                // leaving the kernel's default handling. Prompts from other URLs go to the base
                // client.
                @Override public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                    if (isLocalJsBridgeUrl(url)) {
                        if (invokeBridgeMethod(message, defaultValue)) {
                            result.confirm();
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return super.onJsPrompt(view, url, message, defaultValue, result);
                    }
                }

                @Override public void onReceivedTitle(WebView webView, String title) {
                    super.onReceivedTitle(webView, title);
                    Log.i("demoweb", "webpage title is " + title);
                }

                @Override public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("*/*");
                    ((Activity) X5WebView.this.getContext()).startActivityForResult(Intent.createChooser(i, "choose files"), 0);
                    super.openFileChooser(valueCallback, acceptType, capture);
                }

            };
        }

    }

    /**
     * The flag is static, so it applies to every X5WebView in the process.
     */
    public static boolean isSmallWebViewEnabled() {
        return smallWebViewEnabled;
    }

    public static void setSmallWebViewEnabled(boolean smallWebViewEnabled) {
        X5WebView.smallWebViewEnabled = smallWebViewEnabled;
    }

    public static boolean smallWebViewEnabled = false;

    /**
     * The clients must be created before they are installed, or null clients would be set. context
     * must be stored before configureSettings, because the user agent is built from it.
     */
    public final void init(Context context) {
        this.context = context;
        initWebClients();
        this.setWebViewClientExtension(new X5ClientExtension(this));
        this.setWebViewClient(webViewClient);
        this.setWebChromeClient(webChromeClient);
        configureSettings();

        getView().setClickable(true);
        // Returning false lets every touch go on to the normal web view handling.
        getView().setOnTouchListener(new OnTouchListener() {
            @Override public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        // A long press on an image, or on a linked image, reports "saveImg" with the image URL and
        // "1" when that URL is not empty. It returns false so the default long-press behaviour
        // still runs.
        this.getView().setOnLongClickListener(new OnLongClickListener() {
            @Override public boolean onLongClick(View view) {
                HitTestResult result = getHitTestResult();
                int type = result.getType();
                if (type == HitTestResult.IMAGE_TYPE || type == HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    String extra = result.getExtra();
                    if (!TextUtils.isEmpty(extra))
                        WebStatistics.reportWithArgs("saveImg", extra, "1");
                }
                return false;
            }
        });

    }

    /**
     * On a login-success event, it reports a statistic named after the message only when the
     * message equals the literal checked here.
     */
    @Subscriber(tag = "tag_login_success") private void bindWeChat(String msg) {
        if ("bindWeChat".equals(msg)) {
            WebStatistics.report("bindWeChat");
        }
    }

    /**
     * Appends to the default user agent: ";demoapp_" plus the app key, ";version_" plus the
     * version and "_version;", then the domain_flag property, "_", the device type and "_",
     * followed by the version again. The device type is 7 on a pad and 1 otherwise. For example,
     * key K, version 2.3, flag d on a phone give ";demoapp_K;version_2.3_version;d_1_2.3". Any
     * exception leaves the default agent unchanged.
     */
    public final void configureSettings() {
        WebSettings settings = this.getSettings();

        /**
         允许执行 JavaScript
         */
        settings.setJavaScriptEnabled(true);
        // Lets scripts open windows without a user gesture. Such requests reach onCreateWindow.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        /**
         允许文件读取
         */
        settings.setAllowFileAccess(true);
        /**
         设置布局
         */
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        /**
         支持缩放
         */
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        /**
         将图片调整到适合webview的大小
         */
        settings.setUseWideViewPort(true);
        String userAgent = settings.getUserAgentString();
        try {
            String domain = ConfigManager.getInstance().getConfig().getProperty("domain_flag") + "_" + (DeviceTypeUtil.isPad(context) ? "7" : "1") + "_" + AppUtil.getVersionName(context);
            userAgent += ";demoapp_" + AppUtil.getAppKey(context) + ";version_" + AppUtil.getVersionName(context) + "_version;" + domain;
            settings.setUserAgentString(userAgent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes every load fetch from the network instead of using cached responses,
        // even though app cache, database and DOM storage are turned on above.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Exposes a JsBridge bound to this view to page scripts under the global name
        // JavaScriptInterface.
        addJavascriptInterface(new JsBridge(this) {
        }, "JavaScriptInterface");
    }

    /**
     * Notified by onScrollChangedBridge after the kernel has handled the scroll. It may be null.
     */
    public X5ScrollListener x5ScrollListener;
    /**
     * Keys take the form built in invokeBridgeMethod, and values must be BridgeMethod. While the
     * map is null, no bridge call can succeed.
     */
    public Map<String, Object> bridgeMap;

    /**
     * JavaScript在webView中通过url调用native方法
     *
     * @param url url
     * @return boolean
     */
    public final boolean isLocalJsBridgeUrl(String url) {
        return url != null && url.startsWith("local_js_bridge::");
    }

    public final boolean invokeBridgeMethod(String methodName, String blockName) {
        // The key is built with the block first and then the method. For example, method "share"
        // and block "3" give "block3-methodshare".
        String key = "block" + blockName + "-method" + methodName;
        if (bridgeMap != null && bridgeMap.containsKey(key)) {
            BridgeMethod bridgeMethod = (BridgeMethod) bridgeMap.get(key);
            // A value that is not a BridgeMethod throws a ClassCastException on the cast above,
            // and a null value stored under the key throws here.
            bridgeMethod.invoke();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 调用内核的 super_onScrollChanged，并通知滚动监听
     *
     - @param scrollX int
     - @param scrollY int
     - @param oldX   int
     - @param oldY   int
     - @param target View
     */
    public void onScrollChangedBridge(int scrollX, int scrollY, int oldX, int oldY, View target) {
        // The kernel handles the scroll first, so the listener sees the scroll state already
        // updated.
        super_onScrollChanged(scrollX, scrollY, oldX, oldY);
        if (x5ScrollListener != null) {
            x5ScrollListener.onScrollChanged(scrollX, scrollY, oldX, oldY);
        }
    }

    /**
     * 调用内核的 super_onOverScrolled
     *
     - @param scrollX       int
     - @param scrollY       int
     - @param clampedX     boolean
     - @param clampedY     boolean
     - @param target View
     */
    public void onOverScrolledBridge(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View target) {
        // Forwards the over-scroll result straight to the kernel without notifying any listener.
        super_onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    /**
     * 调用内核的 super_onTouchEvent
     *
     - @param ev       MotionEvent
     - @param target  View
     - @return boolean
     */
    public boolean onTouchEventBridge(MotionEvent ev, View target) {
        // Returns the kernel's own result for whether the touch was consumed.
        return super_onTouchEvent(ev);
    }

    /**
     * 调用内核的 super_overScrollBy
     *
     - @param deltaX                int
     - @param deltaY                int
     - @param scrollX              int
     - @param scrollY              int
     - @param scrollRangeX         int
     - @param scrollRangeY         int
     - @param maxOverScrollX       int
     - @param maxOverScrollY       int
     - @param isTouchEvent         boolean
     - @param target               View
     - @return boolean
     */
    public boolean overScrollByBridge(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View target) {
        // All scroll-range and over-scroll limits pass through unchanged, so the kernel alone
        // decides the clamping.
        return super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    /**
     * 调用内核的 super_computeScroll
     *
     - @param target View
     */
    public void computeScrollBridge(View target) {
        super_computeScroll();
    }

    /**
     * 调用内核的 super_dispatchTouchEvent 并输出日志
     *
     - @param ev       MotionEvent
     - @param target  View
     - @return boolean
     */
    public boolean dispatchTouchEventBridge(MotionEvent ev, View target) {
        // Logs the action code and the kernel's result under the tag TouchDebug before returning
        // that result.
        boolean ret = super.super_dispatchTouchEvent(ev);
        LogUtil.log("TouchDebug", "dispatchTouchEvent " + ev.getAction() + " " + ret);
        return ret;
    }

    /**
     * 调用内核的 super_onInterceptTouchEvent
     *
     - @param ev       MotionEvent
     - @param target  View
     - @return boolean
     */
    public boolean onInterceptTouchEventBridge(MotionEvent ev, View target) {
        // Whether the touch is intercepted is left entirely to the kernel.
        return super.super_onInterceptTouchEvent(ev);
    }

    /**
     * Constructor for views built in code; it runs the same init as the XML constructor.
     */
    public X5WebView(Context context) {
        super(context);
        init(context);
    }
}
