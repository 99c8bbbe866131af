/*
 * Shows HTML fragments in a transparent JsWebView hosted inside a LinearLayout, wrapping each
 * fragment in a page whose text color follows the current skin. The constructor runs initWebView,
 * which creates the web view before reading its settings and installing the JavaScript bridge and
 * client. After each page finishes loading, a script gives every img element a click handler that
 * calls the "imagelistner" bridge, which opens ShowImageActivity. While attached to a window the
 * view is registered on EventBus, and a skin change event re-renders the last loaded content.
 */
package exam.ui.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import app.webview.JsWebView;
import app.briderix.resource.ColorRes2;
import skin.manager.SkinManager;
import app.core.util.StringUtils;
import com.obdera.ixvelix.exam.entity.SkinChangeEvent;
import com.obdera.ixvelix.exam.newexam.util.ShowImageActivity;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 网页加载控件（扩展性的功能无疑与使用的WebView类挂钩）
 */
@SuppressLint("NewApi")
public class RichTextView extends LinearLayout {

  //--------------------
  // UI related members
  //--------------------
  public WebView webView;
  public WebSettings webSettings;

  /**
   * Set only on the first load with a non-empty value, and sent as the extra to ShowImageActivity;
   * later loads change lastContent instead.
   */
  public String content;

  //--------------------
  // UI layout related members
  //--------------------
  public int viewLeft;
  public int viewTop;
  public int viewRight;
  public int viewBottom;
  public Paint shadowPaint;
  public Rect bounds;
  /**
   * Kept so that a skin-change reload passes the same style argument as the original load.
   */
  public String extraStyle = null;

  public Context context;

  public RichTextView(Context context) {
    super(context);
    this.context = context;
    initWebView();
  }

  /**
   * 添加点击图片放大的监听器
   */
  public final void injectImageClickScript() {
    // Runs as a javascript: URL in the current page, so only img elements present when it runs get
    // the handler.
    String js = "javascript:(function(){"
        +
        "var objs = document.getElementsByTagName(\"img\"); "
        +
        "for(var i=0;i<objs.length;i++) "
        +
        " {"
        +
        "    objs[i].onclick=function()    " +
        "  {" +
        "          window.imagelistner.openImage(this.src);    " +
        "  }" +
        "  }" +
        "})()";
    // The script calls window.imagelistner, which exists only because initWebView registered the
    // bridge under that name.
    webView.loadUrl(js);
  }

  /**
   * 实例化基本的组件
   */
  @SuppressLint("JavascriptInterface")
  public final void createWebView() {
    webView = new JsWebView(context);
    webView.setBackgroundResource(ColorRes2.transparent);
    webView.setBackgroundColor(getResources().getColor(ColorRes2.transparent));
    // 设置webView背景为透明
    webView.getBackground().setAlpha(0);
    webView.setOnLongClickListener(new OnLongClickListener() {

      @Override
      public boolean onLongClick(View v) {
        /**
         * 切换到原图显示页面
         */
        Intent intent = new Intent(context, ShowImageActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
        // Returning true consumes the long press.
        return true;
      }
    });
    this.addView(webView);
  }

  /**
   * 初始化WebView
   */
  public final void initWebView() {
    shadowPaint = new Paint();
    bounds = new Rect();

    // Must run before webView.getSettings() below, since webView is null until createWebView
    // assigns it.
    createWebView();

    setupLayout();

    webSettings = webView.getSettings();
    webSettings.setSaveFormData(false);
    webSettings.setSupportZoom(true);
    webSettings.setTextZoom(100);
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);

    webSettings.setJavaScriptEnabled(true);
    // The name "imagelistner" must match the name used by the injected script.
    webView.addJavascriptInterface(new ImageClickBridge(), "imagelistner");

    // 设置网页视图的客户端
    webView.setWebViewClient(new ContentWebViewClient());
  }

  /**
   * 获取当前内容视图的WebSettings
   */
  public WebSettings getSettings() {
    return webView.getSettings();
  }

  /**
   * 加载网页内容，可能是网页，可能是HTML内容
   */
  public void loadHtmlContent(String baseUrl, String content, String mimeType,
      String encoding, String historyUrl, String style) {
    // Keeps only the first non-empty content, so the image viewer always receives what was loaded
    // first.
    if (StringUtils.isEmpty(this.content)) {
      this.content = content;
    }
    this.extraStyle = style;
    // These fields are stored so the skin-change handler can repeat this exact load.
    this.baseUrl = baseUrl;
    this.lastContent = content;
    this.mimeType = mimeType;
    this.encoding = encoding;
    this.historyUrl = historyUrl;
    webView.loadDataWithBaseURL(baseUrl,
        buildHtmlPage(content, style),
        mimeType, encoding, historyUrl);
  }

  public String baseUrl;
  public String mimeType;
  public String encoding;


  public String historyUrl;

  public String lastContent;

  /**
   * 拼装要加载的html页面
   */
  public final String buildHtmlPage(String content, String style) {
    // Picks #777777 under a custom skin and #222222 otherwise; the viewport meta disables user
    // scaling.
    String color =
        SkinManager.getInstance().isCustomSkin() ? "#777777"
            : "#222222";
    return
        "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"><style type=\"text/css\">body{word-wrap:break-word; word-break:break-all; "
            + "font-family:Arial; color: " + color + ";}</style></head><body>" +
            content +
            "</body></html>";
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Registration is paired with unregistering on detach, so skin events reach only attached
    // views.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    EventBus.getDefault().unregister(this);
  }

  /**
   * 组织布局
   */
  public final void setupLayout() {

  }

  /**
   * 组织背景
   */
  public final void onBackgroundChanged() {

  }

  @Override
  public void onDraw(Canvas canvas) {
    // Draws a black shadow with radius 8 and offset (5, 2) behind the web view's current bounds,
    // before the children are drawn.
    shadowPaint
        .setShadowLayer(8.0f, 5.0f, 2.0f, context.getResources().getColor(ColorRes2.black));

    viewLeft = webView.getLeft();
    viewTop = webView.getTop();
    viewRight = webView.getRight();
    viewBottom = webView.getBottom();

    bounds.set(viewLeft, viewTop, viewRight, viewBottom);
    canvas.drawRect(bounds, shadowPaint);
    super.onDraw(canvas);
  }

  /**
   * The tag must equal the poster's tag, or this handler is never called.
   */
  @Subscriber(tag = "skin_change_event_tag")
  public void onEventMainThread(SkinChangeEvent event0) {
    //使皮肤切换时重新加载一次
    if (lastContent == null) {
      return;
    }
    webView.loadDataWithBaseURL(baseUrl, buildHtmlPage(lastContent, extraStyle), mimeType,
        encoding, historyUrl);
  }

  @Override
  public void setBackground(Drawable background) {
    super.setBackground(background);
    onBackgroundChanged();
  }

  @Override
  public void setBackgroundDrawable(Drawable background) {
    super.setBackgroundDrawable(background);
    onBackgroundChanged();
  }

  /**
   * 内容页面的webviewclient，用于扩展界面控制逻辑
   */
  public class ContentWebViewClient extends WebViewClient {

    @Override
    public void onReceivedError(WebView view, int errorCode,
        String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      // JavaScript is re-enabled at both page start and page finish so the injected image script
      // can run.
      view.getSettings().setJavaScriptEnabled(true);
      super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      view.getSettings().setJavaScriptEnabled(true);
      super.onPageFinished(view, url);
      // html加载完成之后，添加监听图片的点击js函数
      injectImageClickScript();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      return super.shouldOverrideUrlLoading(view, url);
    }

  }

  // 注入js函数监听
  public class ImageClickBridge {

    @JavascriptInterface
    public void openImage(String img) {
      // Only the clicked image's src is printed; the activity receives the stored content, not
      // that URL.
      System.out.println(img);
      Intent intent = new Intent();
      intent.setClass(context, ShowImageActivity.class);
      intent.putExtra("content", content);
      context.startActivity(intent);
    }

  }
}
