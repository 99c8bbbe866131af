/*
 * Hosts the online customer-service chat web page inside a WebView and connects it to native
 * features. Launch extras are read in init, and the views and voice recorder are set up in
 * bindViews. initWebView installs a JavaScript bridge and link rules, then loads a page URL built
 * from the session id and launch extras. Image uploads and voice uploads run off the main thread
 * and report through uiHandler. handleUiMessage then passes each upload result back to the page as
 * JSON and deletes the local file.
 */
package com.obdera.modules.pad.livepadmodule.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.modules.pad.livepadmodule.R;
import app.api.SiteInfoApi;
import app.base.faq.module.common.media.ImagePickerHelper;
import app.base.faq.module.common.media.RecordListener;
import app.base.faq.module.common.media.VoiceRecorder;
import com.obdera.modules.pad.livepadmodule.config.WebUrls;
import app.util.info.AppNameUtils;
import app.util.info.AudioRecordChecker;
import com.obdera.modules.pad.livepadmodule.entity.MessageUnredNum;
import com.obdera.modules.pad.livepadmodule.localimage.activities.ChatWebImgActivity;
import com.obdera.modules.pad.livepadmodule.localimage.bean.Define;
import app.exam.db.DbManager;

import app.base.widget.NavigationBarView;
import app.thread.TaskExecutor;
import app.core.util.AppUtil;
import com.obdera.core.util.ClickDebounce;
import app.core.util.ConfigManager;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.core.framework.util.ToastUtil;
import app.buildinfo.AppBuildInfo;
import app.user.PreferenceStore;
import app.user.UserSession;
import app.ui.common.widget.TitleBarView;
import app.lib.common.util.SafeHandler;
import app.common.util.SystemUtils;
import app.util.GsonHelper;
import h.f.b0.f.log.Logger;
import com.obdera.media.save.ImageSaver;
import app.permission.callback.PermissionCallback;
import app.permission.dialog.PermissionDialogs;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：在线客服web面板
 */
@Route(path = "/accmobile/ChatWebActivity")
public class ChatWebActivity extends BaseModelFragmentActivity {

    /**
     * File name used by init to build tempPhotoFile, either in the external cache dir or in the
     * app files dir.
     */
    public static String tempPhotoName = "temp_photo_chat.jpg";


    //webview相关
    public WebView webView;
    public String fromPage;
    public String fromPageName;
    /**
     * 标题栏
     */
    public TitleBarView titleBar;

    public final String fileProviderSuffix = ".fileprovider";
    /**
     * 录音控制器
     */
    public VoiceRecorder chatController;
    /**
     * sid
     */
    public String sessionId;
    /**
     * Set in init; its absolute path is passed as the name argument of uploadImage, and
     * sendMsgToWeb deletes whatever file name comes back with an upload result.
     */
    public File tempPhotoFile = null;
    /**
     * Appended to the page URL for the form_coursefree source, and in message-detail mode when the
     * site-info response reports code 1 with a kefu count above zero.
     */
    public static String utypeParam = "&utype=1";
    public ImagePickerHelper imagePicker;
    /**
     * Must stay an ArrayList, because openImg casts it to ArrayList before handing it to the image
     * source dialog.
     */
    public List<String> imagePaths = new ArrayList<>();

    /**
     * Taken from the msg_detail intent extra; when true, loadInitialUrl fetches site info before
     * building the page URL.
     */
    public boolean isMsgDetail;

    public ProgressBar progressBar;
    public LinearLayout errorLayout;
    public TextView errorMsgView;
    public TextView retryView;


    public static void launch(Context context) {
        launchWithMsgDetail(context, false);
    }

    /**
     * From an Activity the screen is started for a result with request code 101; from any other
     * Context it is started plainly and no result comes back.
     */
    public static void launchWithMsgDetail(Context context,boolean isMsgDetail) {
        Intent intent = new Intent(context, ChatWebActivity.class);
        intent.putExtra("msg_detail", isMsgDetail);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.startActivityForResult(intent, 101);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public void loadData() {
        // The left button runs backClickListener, which steps back through web history before
        // closing; the right button dials the number in the customer_phone_num3 string resource.
        titleBar.getLeft_button().setOnClickListener(backClickListener);
        titleBar.getRight_button().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DbManager.callPhone(ChatWebActivity.this, getResources().getString(R.string.customer_phone_num3));
            }
        });
    }

    /**
     * Reads webView, so bindViews must already have assigned it; the URL is loaded last, after the
     * bridge and both clients are installed.
     */
    public final void initWebView() {
        //设置js和webview的交互响应
        JsBridge jsBridge = new JsBridge();
        // The page reaches the JsBridge methods through the name app, for example app.openImg().
        webView.addJavascriptInterface(jsBridge, "app");
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        WebSettings settings = webView.getSettings();
        //webview基本设置
        settings.setJavaScriptEnabled(true);// 设定支持javascript
        settings.setSaveFormData(false);// 设定不保存用户输入数据
        settings.setSavePassword(false);// 设定不保存密码
        settings.setSupportZoom(true);// 设定支持缩放
        settings.setAppCacheEnabled(false);// 设定不使用应用缓存
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // With app cache off and LOAD_NO_CACHE set, each load fetches the chat page from the
        // network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 设定不使用缓存

        // 设定页面加载状态回调监听
        webView.setWebViewClient(webViewClient);
        // 设定加载进度回调监听
        webView.setWebChromeClient(new WebChromeClient() {

            // Only delegates to super; progress is shown with the indeterminate bar until
            // onPageFinished hides it.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        loadInitialUrl();
    }

    /**
     * 在线客服web页面加载回调
     */
    public WebViewClient webViewClient = new WebViewClient() {
        // Always returns true, so the WebView never follows a link by itself. Chat-host pages are
        // loaded explicitly, tel: and other http(s) links go to external apps, and other schemes
        // are ignored.
        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // Dial links are handed to the system; if no app handles the intent, the exception
                // is printed and the click is dropped.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else if (url.startsWith("outurl:")) {
                    url = url.replace("outurl:", "");
                    if (isWebScheme(url)) {
                        Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(mIntent);
                    }
                } else if (isChatPageHost(url)) {
                    view.loadUrl(url);
                } else if (isWebScheme(url)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Ends the loading state that showWebContent started.
            hideProgressBar();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling makes the WebView refuse pages whose certificate fails validation rather
            // than continue.
            if (handler != null) {
                handler.cancel();
            }
        }
    };

    private static boolean isWebScheme(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * A URL matches only when it is http(s) and its host equals, ignoring case, the host of
     * WebUrls.getPageUrl(); a host on another port or subdomain does not match.
     */
    private static boolean isChatPageHost(String url) {
        String host = Uri.parse(url).getHost();
        return isWebScheme(url) && host != null
                && host.equalsIgnoreCase(Uri.parse(WebUrls.getPageUrl()).getHost());
    }

    /**
     * js和原生的交互
     */
    public class JsBridge {

        /**
         * 查看大图
         */
        @JavascriptInterface
        public void bigImg(String url) {
            // Opens the full-size viewer, passing the page-supplied URL under the imgsrc extra.
            Intent intent = new Intent(ChatWebActivity.this, ChatWebImgActivity.class);
            intent.putExtra("imgsrc", url);
            startActivity(intent);
        }

        /**
         * 选择图片
         */
        @JavascriptInterface
        public void openImg() {
            // Limits the picker to one image; the chosen image returns through onActivityResult
            // with request code 1 or 27.
            imagePicker.setMaxCount(1);
            imagePicker.showSourceDialog((ArrayList<String>) imagePaths);
        }

        /**
         * 保存图片
         */
        @JavascriptInterface
        public void saveImg(String url) {
            // Empty or null URLs are ignored before anything is saved.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            ImageSaver.saveImage("saveImg", url);
        }

        /**
         * 保存图片
         */
        @JavascriptInterface
        public void saveImgAlert(String url) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // Uses the same saveImg tag as saveImg, with an extra "1" argument.
            ImageSaver.saveImage("saveImg", url,"1");
        }

        @JavascriptInterface
        public void startRecord() {
            Logger.log(logTag, "startRecord");
            PermissionDialogs.requestPermissions(ChatWebActivity.this, new PermissionCallback() {
                @Override
                public void onGranted() {
                    // A second start while already recording is ignored.
                    if (!chatController.isRecording()) {
                        // Fails only when both checks return false; if either reports the mic as
                        // usable, recording starts.
                        if (!SystemUtils.isAvailable() && !AudioRecordChecker.isMicAvailable()) {
                            onRecordFail();
                            return;
                        }
                        chatController.start();
                        Logger.log(logTag, "startRecord chatMsgWebDataController.startRecord");
                    }
                }

                @Override
                public void onDenied() {
                    Logger.log(logTag, "startRecord requestPermissionFail");
                    // A denied permission is reported to the page the same way as an unavailable
                    // mic: timing is stopped and a toast is shown.
                    onRecordFail();
                }
            }, getString(R.string.request_request_audio_hint), getString(R.string.request_audio_hint), Manifest.permission.RECORD_AUDIO);
        }

        @JavascriptInterface
        public void stopRecord(String duration) {
            Logger.log(logTag, "stopRecord");
            // The file name is read before stopping, so it still names the recording just made.
            recordedPath = chatController.getFileName();
            // duration must be an integer string. For example, "3" with an active recording stops
            // the recorder and uploads the file. "1", or no active recording, stops the recorder
            // and deletes the file instead.
            if (chatController.isRecording() && Integer.parseInt(duration) > 1) {
                chatController.stopRecording();
                Logger.log(logTag, "stopRecord upLoadFile");
                uploadAmr(duration, recordedPath);
            } else {
                chatController.stopRecording();
                chatController.deleteFile(recordedPath);
            }
        }

    }

    /**
     * 处理ui
     * @param message
     */
    public final void handleUiMessage(Message message){
        // Upload results arrive with the JSON under json and the local file name under name; a
        // missing name only skips the deletion step.
        Bundle b = message.getData();
        String json = b.getString("json");
        String fileName = b.getString("name");
        sendMsgToWeb(json, fileName);
    }

    /**
     * 将上传结果发送至web页
     * @param json
     * @param fileName
     */
    public void sendMsgToWeb(final String json, final String fileName) {
        // The WebView is touched only on the UI thread, because upload results come back from
        // worker threads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    // Calls the page's appSendMsg with the JSON placed inside single quotes.
                    webView.loadUrl("javascript:appSendMsg('" + json + "')");

                    // After the result reaches the page, the local upload file is deleted; once
                    // onDestroy has nulled chatController, the file is left in place.
                    if (fileName != null && chatController != null) {
                        chatController.deleteFile(fileName);
                    }
                }
            }

        });
    }

    public void showSendingTip(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    // Calls the page's showTip function with a fixed "image sending" text, before
                    // each image upload starts.
                    webView.loadUrl("javascript:showTip('图片发送中')");
                }
            }

        });
    }


    /**
     * 清除WebView内部的静态回调引用，避免内存泄漏
     */
    public void clearWebViewCallback() {
        // Clears a static field that can hold onto an Activity. Below API 16 the field is found by
        // walking the types of mWebViewCore, then mBrowserFrame, then sConfigCallback. From API 16
        // up, the BrowserFrame class is looked up by name instead.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 16) {
            try {
                Field field = WebView.class.getDeclaredField("mWebViewCore");
                field = field.getType().getDeclaredField("mBrowserFrame");
                field = field.getType().getDeclaredField("sConfigCallback");
                field.setAccessible(true);
                // Passing null as the target sets a static field; failures are only printed, and
                // only in debug builds.
                field.set(null, null);

            } catch (NoSuchFieldException e) {
                if (AppBuildInfo.DEBUG) {
                    e.printStackTrace();
                }

            } catch (IllegalAccessException e) {
                if (AppBuildInfo.DEBUG) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                Class<?> sysClass = Class.forName("android.webkit.BrowserFrame");
                Field sConfigCallback = sysClass.getDeclaredField("sConfigCallback");
                if (sConfigCallback != null) {
                    sConfigCallback.setAccessible(true);
                    sConfigCallback.set(null, null);
                }

            } catch (NoSuchFieldException e) {
                if (AppBuildInfo.DEBUG) {
                    e.printStackTrace();
                }
            } catch (ClassNotFoundException e) {
                if (AppBuildInfo.DEBUG) {
                    e.printStackTrace();
                }
            } catch (IllegalAccessException e) {
                if (AppBuildInfo.DEBUG) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 录音失败：通知web页停止计时并提示
     */
    public final void onRecordFail() {
        notifyRecordTiming(false);
        // The toast is posted through uiHandler because this can be reached from the permission
        // callback or the JS bridge thread.
        uiHandler.post(new Runnable() {
            public void run() {
                ToastUtil.showToast(ChatWebActivity.this, R.string.live_audio_right_set_fail);
            }
        });

    }

    public final String getWebStringUrl() {
        // Builds the page URL as WebUrls.getPageUrl() +
        // "?from=ydkt&sid=…&iconUrl=…&frompage=…&appversion=…&app=…". Values are concatenated
        // without URL encoding, and a null sessionId or fromPageName appears as the text null.
        return WebUrls.getPageUrl() + "?from=ydkt&sid=" + sessionId + "&iconUrl=" + PreferenceStore.getInstance().getImageUrl(UserSession.getUusid()) + "&frompage="
                + fromPageName + "&appversion=" + AppUtil.getAppVersion(this) + "&app=" + AppNameUtils.getAppName(this);
    }
    /**
     * 获取未读数后加载客服页面
     */
    public final void loadOnlineService() {
        // Loads the page whether or not the site-info call succeeds. Only the utype parameter
        // depends on the response.
        SiteInfoApi.getInstance().sendSiteInfo(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Hands the subscription to onRequest.
                onRequest(disposable);
            }

            @Override
            public void onNext(String response) {
                String url = getWebStringUrl();
                try {
                    // A response that fails to parse is printed and the plain URL is still loaded.
                    MessageUnredNum messageUnredNum = GsonHelper.getInstance().fromJson(MessageUnredNum.class, response);
                    if (messageUnredNum != null && messageUnredNum.getResult() != null) {
                        MessageUnredNum.Num num = messageUnredNum.getResult();
                        // For example, a code of 1 with a kefu count of 2 gives the URL +
                        // "&utype=1"; code 0, or a count of 0, leaves the URL unchanged.
                        if (1 == num.getCode()) {
                            if (num.getKefuNum() > 0) {
                                url += utypeParam;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                webView.loadUrl(url);
                showWebContent();
            }

            @Override
            public void onError(Throwable throwable) {
                String url = getWebStringUrl();
                webView.loadUrl(url);
                showWebContent();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 加载initurl
     */
    public final void loadInitialUrl() {
        // Without a network the error view is shown, and its retry button calls this method again
        // to recheck.
        if (NetworkUtil.isNetworkAvailable(context)) {
            if (isMsgDetail) {
                loadOnlineService();
            } else {
                String url = getWebStringUrl();
                // Source personal with a non-null frompage appends &utype=5; form_coursefree
                // appends &utype=1; any other source adds nothing.
                if (fromPage != null && fromPage.equals("personal") && fromPageName != null) {
                    url += "&utype=5";

                } else if (fromPage != null && fromPage.equals("form_coursefree")) {
                    url += utypeParam;
                }
                webView.loadUrl(url);
            }
            // In message-detail mode the content view is shown right away, before the site-info
            // call has loaded anything.
            showWebContent();
        } else {
            showErrorView();
        }
    }


    /**
     * 当前录音文件名
     */
    public String recordedPath = "";

    /**
     * 接收上传结果
     */
    public SafeHandler uiHandler = new SafeHandler(new Handler.Callback() {
        // Each message passed to this handler is turned into a page call by handleUiMessage;
        // returning false leaves it unmarked as handled.
        @Override
        public boolean handleMessage(Message message) {
            handleUiMessage(message);
            return false;
        }
    });

    /**
     * 返回或退出
     */
    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When isFastClick reports true, the screen closes at once instead of stepping back
            // through web history.
            if (ClickDebounce.isFastClick()) {
                finish();
            } else if (webView.canGoBack() == true) {
                webView.goBack();
            } else {
                finish();
            }
        }

    };

    @Override
    public NavigationBarView createPrimaryView() {
        titleBar = new TitleBarView(this);
        return titleBar;
    }

    @Override
    public void finish() {
        //发布事件
        EventBus.getDefault().post("", "tag_hvae_unread_refresh");
        super.finish();
    }

    @Override
    public void bindViews() {
        progressBar = (ProgressBar) findViewById(R.id.web_progressBar);
        // The bar stays visible and indeterminate until the first page finishes or the error view
        // hides it.
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
        errorLayout = (LinearLayout) findViewById(R.id.web_error_layout);
        errorMsgView = (TextView) findViewById(R.id.web_error_msg);
        retryView = (TextView) findViewById(R.id.web_error_retry);

        webView = (WebView) this.findViewById(R.id.base_web_wenView);
        // Captured here; getWebStringUrl uses it for the sid parameter.
        sessionId = UserSession.getSid();
        //初始化录音控制器
        chatController = new VoiceRecorder(this);
        chatController.setListener(new RecordListener() {
            @Override
            public void onResult(boolean success) {
                // The recorder's result is forwarded to the page as the recording-timing flag.
                notifyRecordTiming(success);
            }

            @Override
            public void onStop() {
            }
        });

        webView.setVisibility(View.VISIBLE);
        titleBar.getTitle_text().setText(R.string.online_service);
        // The text is cleared so the button shows only the phone icon.
        titleBar.getRight_button().setText("");
        Drawable drawable = context.getResources().getDrawable(R.drawable.navigationbar_phone_selector);
        // Bounds are required for setCompoundDrawables to draw the icon; without them it does not
        // appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleBar.getRight_button().setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void registerListeners() {
        initWebView();
    }

    /**
     * 通知web页面，录音启停状态
     */
    public final void notifyRecordTiming(final boolean recording) {
        // Nothing is sent if the WebView is gone; otherwise the call runs on the UI thread as
        // startRecordTiming(true) or startRecordTiming(false).
        if (webView != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String url = "javascript:startRecordTiming(" + recording + ")";
                    webView.loadUrl(url);
                    Logger.log(logTag, url);
                }
            });
        }
    }

    /**
     * 上传音频文件
     *
     * @param duration 附加的信息
     * @param fileName 上传的文件名称
     */
    public final void uploadAmr(final String duration, final String fileName) {
        // The upload URL is the page URL plus the WEB_CHAT_AMR config property; the file path is
        // read on the calling thread before the worker starts.
        final String url = WebUrls.getPageUrl() + ConfigManager.getInstance().getProperties().getProperty("WEB_CHAT_AMR");
        final String filePath = chatController.getFilePath();
        // Each voice upload gets its own thread; uiHandler receives the result for
        // handleUiMessage.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> additionalInfo = new HashMap<>();
                additionalInfo.put("duration", duration);
                VoiceRecorder.uploadAudio(url, additionalInfo, filePath, uiHandler, fileName);
            }
        }).start();
    }

    /**
     * 上传图片文件
     *
     * @param bitFileName 文件路径
     * @param fileName    文件名
     */
    public final void uploadImage(final String bitFileName, final String fileName) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The upload URL is the page URL plus WEB_CHAT_PIC, and the upload is tagged with
                // img=jpg.
                String url = WebUrls.getPageUrl() + ConfigManager.getInstance().getProperties().getProperty("WEB_CHAT_PIC");
                Map<String, String> additionalInfo = new HashMap<>();
                additionalInfo.put("img", "jpg");
                VoiceRecorder.uploadPicture(url, additionalInfo, bitFileName, uiHandler, fileName);
            }
        });
    }

    @Override
    public void init() {
        fromPage = getIntent().getStringExtra("from");
        fromPageName = getIntent().getStringExtra("frompage");
        isMsgDetail = getIntent().getBooleanExtra("msg_detail", false);
        // The temp photo goes to external cache only when external storage is mounted; otherwise
        // it goes to internal files.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempPhotoFile = new File(getApplication().getExternalCacheDir(), tempPhotoName);
        } else {
            tempPhotoFile = new File(getFilesDir(), tempPhotoName);
        }
        imagePicker=new ImagePickerHelper(this,null);
    }

    public final void showWebContent(){
        webView.setVisibility(View.VISIBLE);
        // The progress bar is shown again here and hidden by onPageFinished.
        progressBar.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    public final void showErrorView(){
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        // Retry re-runs the full network check and URL build, so it picks up any change in
        // connectivity.
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               loadInitialUrl();
            }
        });
    }

    public final void hideProgressBar(){
        progressBar.setVisibility(View.GONE);
    }

    public final void processPickedImage(final String path) {
        // Runs in the background; uploadImage then submits a second task for the network call.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String uploadPath = getExternalCacheDir() + File.separator + "temp.jpg";
                // 压缩失败时上传原图
                if (!imagePicker.compressAndSave(path, uploadPath)) {
                    uploadPath = path;
                }
                // The page shows its sending tip before the upload task is queued.
                showSendingTip();
                uploadImage(uploadPath, tempPhotoFile.getAbsolutePath());
            }
        });
    }

    @Override
    public void configureWindow() {
        setContentView(R.layout.activity_chat_layout);
    }

    @Override
    public void afterCreate() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request code 1 takes the picker's last photo path; code 27 takes the first path in the
        // Define.INTENT_PATH list. An empty or missing path stops silently.
        if (requestCode == 1) {
            String path = imagePicker.getLastPhotoPath();
            if (TextUtils.isEmpty(path)) {
                return;
            }
            processPickedImage(path);
        } else if (requestCode == 27) {
            if(data == null)
                return;
            ArrayList<String> paths = data.getStringArrayListExtra(Define.INTENT_PATH);
            if(ListUtil.isEmpty(paths))
                return;
            String path = paths.get(0);
            if(TextUtils.isEmpty(path))
                return;
            processPickedImage(path);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so base creation already sees immersion turned off.
        immersionEnabled = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The view is hidden and detached before destroy, and the static callback is cleared after
        // it. Errors are printed so the rest of teardown still runs.
        if (webView != null) {
            try {
                webView.setVisibility(View.GONE);
                webView.removeAllViews();
                webView.destroy(); //销毁webview
                clearWebViewCallback();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A recording still in progress is stopped and its file deleted so no partial audio is
        // left behind.
        if (chatController != null && chatController.isRecording()) {
            chatController.stopRecording();
            chatController.deleteFile(chatController.getFileName());
        }
        // Later upload results see null here and skip deleting their files.
        chatController = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only intercepts back when there is web history; with none, the key falls through to
        // default handling. A fast press closes the screen, and otherwise the WebView goes back
        // one page.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            if (ClickDebounce.isFastClick()) {
                finish();
                return true;
            } else if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
