/*
 * Shows exam question stems and answers in a WebView that first loads a bundled HTML page, then
 * passes text to the page's setParent and setContent script functions. Calls made before
 * onPageFinished sets pageLoaded are re-queued on a Handler every 100 ms. Remote images are cached
 * on external storage as MD5-named .gif files: onLoadResource starts the downloads and
 * shouldInterceptRequest serves the saved copies. A script injected after each content load routes
 * image taps to the "demo" bridge, which opens an ImagePreviewPopup. Finger down and up events go
 * to an optional listener.
 */
package com.obdera.baseui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obdera.baseui.picture.imagewidget.entity.ImageDatas;
import com.obdera.baseui.picture.imagewidget.entity.ImageLocation;

import h.f.b0.f.log.Logger;
import ui.imagepreview.ImagePreviewPopup;
import app.crypto.Md5Util;
import app.crypto.UrlEncoder;
import app.core.util.ConfigManager;
import track.util2.NetworkUtil;
import app.core.util.ResourceDownloader;
import app.core.util.StorageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class ExamView extends WebView {

    /**
     * Directory for cached remote images, built in init from the external storage root plus the
     * configured "imagepath", or "Android" when that is unset; for example a root of
     * /storage/emulated/0 gives /storage/emulated/0/Android.
     */
    private String imageDir;

    /**
     * Only init reads this, so setting it affects only a later init call, which then loads this
     * URL instead of the bundled asset page.
     */
    private String backgroundUrl;

    /**
     * openImage casts this to Activity to anchor the preview popup, so the view has to be created
     * with an Activity context.
     */
    private Context context;

    private ExamViewJsBridge jsBridge;

    private ExamViewTouchListener touchListener;

    /**
     * Bound to the thread that builds the view (the UI thread for inflated views). Message 1
     * retries loadContent and message 2 retries loadParent, with msg.obj as the text; bridge
     * callbacks also post their UI work here.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    loadContent((String) msg.obj);
                    break;
                case 2:
                    loadParent((String) msg.obj);
                    break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Set by onPageFinished and not cleared anywhere in this class; while it is false, loadContent
     * and loadParent defer themselves.
     */
    private boolean pageLoaded = false;

    /**
     * 执行注入js方法
     */
    private void injectImageClickScript() {
        // Gives every img element currently in the document an onclick that passes its src to the
        // bridge registered as window.demo, so it has to run after new markup has been inserted.
        loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {          window.demo.openImage(this.src);      }  }})()");
    }

    public ExamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * 初始化WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void init() {
        WebSettings webSettings = getSettings();
        // JavaScript is required for setContent, setParent and the injected click script.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
        webSettings.setSupportZoom(true);
        this.setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);

        ExamViewWebClient webViewClient = new ExamViewWebClient();
        ExamViewChromeClient webChromeClient = new ExamViewChromeClient();
        this.setWebViewClient(webViewClient);
        this.setWebChromeClient(webChromeClient);

        jsBridge = new ExamViewJsBridge();
        // Registered under the name the injected script calls (window.demo); bridge methods are
        // invoked on a WebView background thread, not on the UI thread.
        this.addJavascriptInterface(jsBridge, "demo");

        // The constructor runs init before any setter can be called, so backgroundUrl is still
        // null here and the bundled asset page is what first loads.
        if (backgroundUrl != null) {
            loadUrl(backgroundUrl);
        } else {
            loadUrl("file:///android_asset/BaseUI_ExamView.html");
        }
        String img_path = "";
        // If reading the config throws, the value stays empty and falls back to "Android" like an
        // unset property.
        try {
            img_path = ConfigManager.getInstance().getConfig().getProperty("imagepath");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(img_path)) {
            img_path = "Android";
        }
        imageDir = Environment.getExternalStorageDirectory().getPath()
                + File.separator + img_path;
    }

    /**
     * 加载答案
     *
     * @param content
     */
    public void loadContent(String content) {
        // The text is passed through UrlEncoder before it goes into a single-quoted javascript:
        // literal; the bridge's unescape exposes the matching UrlEncoder.decode. The click script
        // is then re-run so images in the new content respond to taps.
        if (pageLoaded) {
            content = UrlEncoder.encode(content);
            loadUrl("javascript:setContent('" + content + "')");
            injectImageClickScript();
        } else {
            // Until the page has finished loading, the call is queued as message 1 and retried
            // every 100 ms; each retry re-enters this method, so the loop ends only once
            // pageLoaded is true.
            android.os.Message msg = handler.obtainMessage(1, content);
            handler.sendMessageDelayed(msg, 100);
        }
    }

    /**
     * 加载题干
     *
     * @param parentContent
     */
    public void loadParent(String parentContent) {
        // Same flow as loadContent, but it calls the page's setParent and uses message 2 for
        // retries.
        if (pageLoaded) {
            parentContent = UrlEncoder.encode(parentContent);
            loadUrl("javascript:setParent('" + parentContent + "')");
            injectImageClickScript();
        } else {
            android.os.Message msg = handler.obtainMessage(2, parentContent);
            handler.sendMessageDelayed(msg, 100);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Down and up are reported both here and in onTouchEvent, so a listener can be told about
        // one gesture more than once. The return value is left to the superclass, so WebView
        // scrolling and clicks work as before.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (touchListener != null) {
                    touchListener.onTouchDown();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchListener != null) {
                    touchListener.onTouchUp();
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint({"ClickableViewAccessibility", "ClickableViewAccessibility"})
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (touchListener != null) {
                    touchListener.onTouchDown();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchListener != null) {
                    touchListener.onTouchUp();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * 设置背景
     *
     * @param backgroundUrl
     */
    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    /**
     * 设置滑动事件
     *
     * @param touchListener
     */
    public void setOnExamViewTouchEvent(ExamViewTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Receives bare finger down and up notifications from both touch hooks; move events are not
     * passed on.
     */
    public interface ExamViewTouchListener {

        public void onTouchDown();

        public void onTouchUp();
    }

    public class ExamViewWebClient extends WebViewClient {

        public ExamViewWebClient() {
            super();
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            Logger.log("ExamView", "thread:" + Thread.currentThread());
            Logger.log("ExamView", "ExamView---image------url:" + url);
            if (url.contains("http://")) {
                final String filePath = imageDir + "/"
                        + Md5Util.md5Utf8(url) + ".gif";
                if (new File(filePath).isFile()) {
                    // Reassigning url only changes the log line and the argument passed to
                    // super.onLoadResource; the request itself is served from the file by
                    // shouldInterceptRequest.
                    url = "file://" + filePath;
                } else {
                    // 如果没有下载到本地则先下载
                    if (NetworkUtil.isAvailable(context) && StorageUtil.isMounted()) {
                        // The download runs on a background thread. This load keeps the remote
                        // URL; the cached copy serves later loads (shouldInterceptRequest).
                        final String remoteUrl = url;
                        new Thread(new Runnable() {
                            public void run() {
                                ResourceDownloader.download(remoteUrl, filePath);
                            }
                        }).start();
                    }
                }
                Logger.log("ExamView", "ExamView---image------url:" + url);
            }
            super.onLoadResource(view, url);
        }

        /**
         * A remote image whose copy onLoadResource cached is loaded from that file.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (url.contains("http://")) {
                File file = new File(imageDir + "/" + Md5Util.md5Utf8(url) + ".gif");
                if (file.isFile()) {
                    try {
                        // The file is served as image/gif with no encoding. If it disappears
                        // between the isFile check and opening, the exception is logged and the
                        // request falls through to the network.
                        return new WebResourceResponse("image/gif", null, new FileInputStream(file));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The deferred loadContent and loadParent messages go through on their next 100 ms
            // retry.
            pageLoaded = true;
        }

        @Override
        @SuppressLint("SetJavaScriptEnabled")
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // JavaScript is switched on again at every page start, repeating the setting made in
            // init.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public final class ExamViewChromeClient extends WebChromeClient {

        public ExamViewChromeClient() {
            super();
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            // Every alert is confirmed at once and reported as handled, so page alerts never show
            // a dialog and scripts continue without waiting.
            result.confirm();
            return true;
        }
    }

    /**
     * Exposed to page scripts as window.demo. Its methods run off the UI thread, which is why
     * every view operation in them is posted to handler.
     */
    public final class ExamViewJsBridge {

        /**
         * 响应js事件，将编辑器内容加载用webView显示
         */
        @JavascriptInterface
        public void clickOnAndroid() {
            handler.post(new Runnable() {
                public void run() {
                    // Calls setContent with no argument, unlike loadContent, which passes encoded
                    // text.
                    loadUrl("javascript:setContent()");
                }
            });
        }

        /**
         * 布局控件打开图片
         *
         * @param imgSrc
         */
        @JavascriptInterface
        public void openImage(final String imgSrc) {
            System.out.println(imgSrc);
            String imgUrl = imgSrc;
            if (imgSrc.contains("http://")) {
                String filePath = imageDir + "/"
                        + Md5Util.md5Utf8(imgUrl) + ".gif";
                if (new File(filePath).isFile()) {
                    imgUrl = filePath;
                }

            }

            ArrayList<String> imagePaths = new ArrayList<String>();
            imagePaths.add(imgUrl);

            // The popup's location data is the whole WebView's screen position and size, not the
            // tapped image's bounds. There is one image at index 0, and isLocal stays false even
            // when the path is local.
            int[] location = new int[2];
            getLocationOnScreen(location);
            ImageLocation locs = new ImageLocation();
            locs.locX = location[0];
            locs.locY = location[1];
            locs.width = getWidth();
            locs.height = getHeight();
            final ImageDatas imageDatas = new ImageDatas();
            imageDatas.imagePaths = imagePaths;
            imageDatas.index = 0;
            imageDatas.isLocal = false;
            imageDatas.locs = locs;
            handler.post(new Runnable() {
                public void run() {
                    // Runs on the handler's thread; the popup is centred over the decor view of
                    // the Activity that context must be.
                    ImagePreviewPopup imagePreviewPopup = new ImagePreviewPopup(context, imageDatas);
                    imagePreviewPopup.showAtLocation(
                            ((Activity) context).getWindow().getDecorView(),
                            Gravity.CENTER, 0, 0);
                }
            });

        }

        @JavascriptInterface
        public String unescape(String srcStr) {
            try {
                // Returns an empty string when decoding throws, so the page gets "" for input it
                // cannot decode.
                String decodeStr = UrlEncoder.decode(srcStr);
                return decodeStr;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

    }
}
