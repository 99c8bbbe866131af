/*
 * Shows a handout in a web view and keeps it in step with media playback. Content, the image
 * folder and the scroll record are held in fields, and the page pulls them back through the "js"
 * bridge. Content set before the blank page finishes loading is deferred by loadPending and
 * injected in onPageFinished. Playback time is mapped to a node id through the time points and
 * sent to the page as a div jump, while taps on a div are mapped back to milliseconds for the
 * SyncListener. Font size and day or night style are gated by the supportOperation bits and saved
 * to the shared PaperSettings.
 */
package app.paper.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.obdera.dlpaperlibrary.paper.entity.TimePoint;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.framework.store.codec.ContentCodec;
import app.core.util.StringUtils;
import welmefen.playrecord.RecordDbManager;

import app.paper.PaperManager;
import app.paper.PaperSettings;
import app.paper.PaperXmlUtil;
import app.paper.listener.PaperView;

import java.util.List;

/**
 * <p/>
 * 试题讲义真正拿出来使用的view
 */
public class PaperWebView extends WebView implements PaperView {
    /**
     * Shared display preferences, reapplied in onPageFinished and updated whenever font size or
     * style changes.
     */
    public PaperSettings displaySettings;
    /**
     * When true, the next setCurrentTime sends the div jump even if the node id has not changed;
     * it is cleared after one use.
     */
    public boolean forceRefresh = false;

    public String imgPath;
    /**
     * Node id last sent to setDIV, so repeated ticks within the same time point do not jump again.
     */
    public String lastDivText;
    public String content;
    public List<TimePoint> timePoints;

    /**
     * When true, div taps reported by the page are ignored and the player is not seeked.
     */
    public boolean interceptClick;

    public SyncListener clickListener;
    public UrlInterceptor webLoadListener;

    /* 加载资源完成 */
    public boolean pageReady = false;
    /**
     * Set when content arrives before the page has finished loading, so onPageFinished injects it.
     */
    public boolean loadPending = false;

    /**
     * Key and position of the saved scroll record; scrolling is restored or saved only when
     * scrollPath is non-empty.
     */
    public String scrollPath, scrollCwareId, scrollVideoId, scrollPosition;
    /*该View支持的操作*/
    public int supportOperation;

    public PaperWebView(Context context) {
        super(context);
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        setVerticalScrollbarOverlay(true);
        webSettings.setSupportZoom(true);
        setWebChromeClient(new PaperChromeClient());
        setWebViewClient(new PaperWebViewClient());
        addJavascriptInterface(new JsBridge(), "js");
        // Loads the local template page; its finish sets pageReady, and until then content is only
        // stored.
        loadUrl("file:///android_asset/dl_player_blank.html");
        setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        displaySettings = PaperSettings.getShared();
    }

    @Override
    public void setContent2(String content) {
        this.content = content;
        // The page reads the stored content through JsBridge.getContent once setContent runs, so
        // the field must be assigned before this call.
        if (pageReady) {
            loadUrl("javascript:setContent()");
            // The saved scroll position is restored 400 ms after the content has been set.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollWindow2();
                }
            }, 400);
        } else {
            loadPending = true;
        }
    }

    @Override
    public void setTimePoints(List<TimePoint> timePoints) {
        this.timePoints = timePoints;
    }

    @Override
    public void setCurrentTime(long currentTime) {
        if (null != timePoints) {
            // Playback time is in milliseconds while time points are in seconds, so it is
            // converted before the node lookup.
            int nTemp = PaperXmlUtil.millisToSeconds(currentTime);
            String divText = PaperXmlUtil.getNodeIdAtTime(timePoints, nTemp);
            if (StringUtils.isNotEmpty(divText)) {
                // A jump is sent only on a node change or a forced refresh; for example ticks at
                // 12.1 s and 12.9 s that map to the same node send one setDIV.
                if (forceRefresh || !divText.equals(lastDivText)) {
                    forceRefresh = false;
                    lastDivText = divText;
                    // 调转DIV
                    loadUrl("javascript:setDIV('" + toJsString(lastDivText) + "')");
                }
            }
        }
    }

    @Override
    public void setImagePath(String path) {
        // An empty path leaves any earlier image folder in place; a path "p" becomes "p/img/",
        // which the page reads through getPath.
        if (StringUtils.isEmpty(path)) {
            return;
        }
        this.imgPath = path + "/img/";
    }

    @Override
    public void setPageMessage(String message) {
        if (!StringUtils.isEmpty(message)) {
            setPageMsg(message);
        }
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onViewClose() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Asks the page to report its scroll position, which the bridge's getScrollWindow stores
        // against scrollPath, scrollCwareId and scrollVideoId.
        if (!TextUtils.isEmpty(scrollPath)) {
            loadUrl("javascript:getScrollWindow()");
        }
    }

    @Override
    public void onRelease() {
        // With timePoints null, later setCurrentTime calls do nothing, and with clickListener
        // null, div taps no longer seek.
        timePoints = null;
        content = "";
        lastDivText = "";
        clickListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pageReady) {
            // MessageQueue is only reachable from the Looper on API 23 and above; the idle handler
            // returns false, so it restores the scroll once and is then removed.
            if (Build.VERSION.SDK_INT >= 23) {
                Looper.getMainLooper().getQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        scrollWindow2();
                        return false;
                    }
                });
            }
        }
    }

    public void setInterceptClick(boolean interceptClick) {
        this.interceptClick = interceptClick;
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }


    public void setPageMsg(String pageMsg) {
        loadUrl("javascript:setPageMsg('" + toJsString(pageMsg) + "')");
    }

    public void setBackgroundColor(String hexColor) {
        loadUrl("javascript:setBackgroundColor('" + toJsString(hexColor) + "')");
    }

    public void setTextColor(String hexColor) {
        loadUrl("javascript:setTextColor('" + toJsString(hexColor) + "')");
    }

    /**
     * Escapes a value for use inside a single-quoted JavaScript literal in a javascript: URL; null
     * becomes the text null.
     */
    private static String toJsString(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // ASCII letters, digits and a few punctuation marks pass through unchanged.
            if (Character.isLetterOrDigit(c) && c < 128 || c == ' ' || c == '-' || c == '_' || c == '.' || c == '#') {
                sb.append(c);
            } else if (c >= 128 && c != '\u2028' && c != '\u2029') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    public final void applyDayStyle() {
        loadUrl("javascript:setStyleDay()");
    }

    public final void applyNightStyle() {
        loadUrl("javascript:setStyleNight()");
    }

    public void setFontSize(int fontSizeIndex) {
        // Bit 2 of supportOperation enables font sizing; without it neither the zoom nor the saved
        // setting changes.
        if ((supportOperation & 2) != 2) {
            return;
        }
        WebSettings webSettings = getSettings();
        if (webSettings == null) {
            return;
        }
        // Only 60, 80, 120 and 140 give their own zoom; any other value, such as 90, falls back to
        // 100 percent, yet the raw value is still saved below.
        switch (fontSizeIndex) {
            case 120:
                webSettings.setTextZoom(120);
                break;
            case 140:
                webSettings.setTextZoom(140);
                break;
            case 80:
                webSettings.setTextZoom(80);
                break;
            case 60:
                webSettings.setTextZoom(60);
                break;
            default:
                webSettings.setTextZoom(100);
                break;
        }
        if (null != displaySettings) {
            displaySettings.setFontSize(fontSizeIndex);
        }
    }


    public void setStyleType(boolean isDayStyle) {
        // Bit 1 of supportOperation enables day and night switching; with operation 3 both this
        // and font sizing are allowed.
        if ((supportOperation & 1) != 1) {
            return;
        }
        if (isDayStyle) {
            applyDayStyle();
        } else {
            applyNightStyle();
        }

        if (null != displaySettings)
            displaySettings.setDayNightOn(isDayStyle);
    }


    public void setOnWebLoadListener(UrlInterceptor listener) {
        webLoadListener = listener;
    }

    public void setClickPaperListener(SyncListener l) {
        clickListener = l;
    }


    public void setSupportOperation(int operation) {
        this.supportOperation = operation;
    }

    /**
     * 控制js打印信息
     */
    public final class PaperChromeClient extends WebChromeClient {
        /**
         * Every alert is confirmed at once and reported as handled, so the page never shows an
         * alert dialog.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            result.confirm();
            return true;
        }
    }

    public final void scrollWindow2() {
        if (!TextUtils.isEmpty(scrollPath) && !TextUtils.isEmpty(scrollPosition)) {
            loadUrl("javascript:scrollWindow('" + toJsString(scrollPosition) + "')");
        }
    }


    public class PaperWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // When an interceptor is set, its answer decides whether the URL is handled here, in
            // place of the default behaviour.
            if (webLoadListener != null)
                return webLoadListener.shouldIntercept(url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Saved preferences are reapplied on every page load, since a newly loaded page starts
            // with its own defaults.
            if (null != displaySettings) {
                setFontSize(displaySettings.getFontSize());
                setStyleType(displaySettings.isDayNightOn());
                setBackgroundColor(displaySettings.getBgColor());
            }
            // Injects content that setContent2 deferred while the page was still loading.
            if (loadPending) {
                loadUrl("javascript:setContent()");
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollWindow2();
                    }
                }, 400);
            }
            // Set last, so the setup calls above run before later setContent2 calls go straight to
            // the page.
            pageReady = true;
        }
    }

    public class JsBridge {
        @JavascriptInterface
        public String getContent() {
            // Empty or null content returns an empty string instead of converting it.
            if (StringUtils.isEmpty(content)) {
                return "";
            }
            return ContentCodec.convert(content);
        }

        @JavascriptInterface
        public void openImg(String src) {
            // Image taps go to the callback held by the PaperManager singleton, not to a listener
            // on this view.
            if (PaperManager.getInstance().mCallback != null) {
                PaperManager.getInstance().mCallback.onImageClick(PaperWebView.this, src);
            }
        }

        @JavascriptInterface
        public String getPath() {
            return imgPath;
        }

        /**
         * Maps a tapped div id back to its start time in seconds, converts it to milliseconds and
         * hands it to the SyncListener to seek.
         */
        @JavascriptInterface
        public void syncPlayer(String divID) {
            String string = divID;
            if (interceptClick) {
                return;
            }
            if (null != clickListener && null != timePoints) {
                int time = PaperXmlUtil.getStartByNodeId(timePoints, string);
                int millis = PaperXmlUtil.secondsToMillis(time);
                clickListener.onSync(millis);
            }
        }

        @JavascriptInterface
        public String unescape(String jsString) {
            String strText = "";
            // If decoding throws, the page receives a fixed failure message in place of the text.
            try {
                strText = ContentCodec.restore(jsString);
            } catch (Exception e) {
                strText = "讲义加载失败";
                e.printStackTrace();
            }
            return strText;
        }

        /**
         * Stores the scroll position the page reports under the current scroll record keys.
         */
        @JavascriptInterface
        public void getScrollWindow(String i) {
            RecordDbManager.obtainInstance().updatePagerRecord2(scrollPath, String.valueOf(i), scrollCwareId, scrollVideoId);
        }
    }
}
