/*
 * Wraps a ScrollWebView that shows exam HTML in a colour theme. initViews inflates the layout,
 * binds the web view and configures it, and loadContent then wraps the HTML in a styled page. When
 * a page finishes loading, the client hooks every image to a JavaScript bridge and reapplies
 * either the custom colours from setColors or the day/night theme. Colours are pushed by running
 * script against the page body, so they take effect only on a loaded page. The fields
 * hasCustomBackground, backgroundColor, textFillColor and textColor carry the chosen colours
 * across calls and page loads.
 */
package ixvelix.menu.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.obdera.ixvelix.newexam.ui.ShowImageActivity;
import com.obdera.ixvelix.newexam.view.ScrollWebView;

import app.briderix.resource.ColorRes2;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.core.util.StringUtils;
import app.base.exam.common.res.ErrorCodeUtil;
import skin.manager.SkinManager;

/**
 * 有网络/有答案下的动态加载视图
 *
 */
@SuppressLint("NewApi")
public class ExamWebView extends LinearLayout {
    public ScrollWebView webView;
    public WebSettings webSettings;
    public Paint paint;
    public Rect rect;
    public int left, top, right, bottom;
    public String content;
    public Context context;
    /**
     * Text colour last passed to loadContent; applyTheme uses it in day mode, and night mode
     * overrides it.
     */
    public String textColor = null;

    /**
     * Set by setColors; once it is true and both colours are non-empty, each page load applies
     * those colours instead of the theme.
     */
    public boolean hasCustomBackground = false;
    public String backgroundColor;

    public String textFillColor;

    public ExamWebView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public WebSettings getSettings() {
        return webView.getSettings();
    }

    /**
     * Runs after each page load from onPageFinished, so images in the new document get handlers;
     * each image click calls openImage on the object registered as "imagelistner" in initViews.
     */
    public final void injectImageScript() {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); "
                + "for(var i=0;i<objs.length;i++)  " + "{" + "    objs[i].onclick=function() " + "     { "
                + "         window.imagelistner.openImage(this.src);  " + "    }  " + "}" + "})()");
    }

    public class ImageJsBridge {
        @JavascriptInterface
        public void openImage(String url) {
            System.out.println(url);
            // The activity receives the stored content field, not the clicked url, which is only
            // printed.
            context.startActivity(new Intent(context, ShowImageActivity.class).putExtra("content", content));
        }
    }

    public void setFontSize(int size) {
        if (webSettings != null) {
            webSettings.setDefaultFontSize(size);
        }
    }

    /**
     * The colours are stored first so onPageFinished can reapply them after the next load; the
     * immediate applyColors affects only the page already shown.
     */
    public void setColors(String bgColor, String fillColor) {
        hasCustomBackground = true;
        backgroundColor = bgColor;
        textFillColor = fillColor;
        if (webView != null) {
            webView.setBackgroundColor(ErrorCodeUtil.parseColor(bgColor));
        }
        applyColors(bgColor, fillColor);
    }

    public void setNightMode(boolean night) {
        if (night) {
            webView.setBackgroundColor(Color.TRANSPARENT);
            // getBackground returns the colour drawable set on the line above, and an alpha of 0
            // makes it fully see-through.
            webView.getBackground().setAlpha(0);
        } else {
            webView.setBackgroundColor(getResources().getColor(ColorRes2.common_content_bg_color));
        }
        applyTheme(night);
    }

    /**
     * Sets the body background and WebKit text fill colour by script: KitKat and later use
     * evaluateJavascript, and older versions load a javascript: URL. Does nothing while webView is
     * null.
     */
    public final void applyColors(String bgColor, String textColor) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                String str = "document.body.style.backgroundColor=\"" + bgColor + "\";"
                        + "document.getElementsByTagName('body')[0].style.webkitTextFillColor= '" + textColor + "';";
                webView.evaluateJavascript(str, null);
            } else {
                String str = "javascript:" + "document.body.style.backgroundColor=\"" + bgColor + "\";"
                        + "document.getElementsByTagName('body')[0].style.webkitTextFillColor= '" + textColor + "';";
                webView.loadUrl(str);
            }
        }
    }

    public final void initViews() {
        paint = new Paint();
        rect = new Rect();
        View localView = LayoutInflater.from(context).inflate(LayoutRes2.view_exam_webview, null, false);
        addView(localView);
        // bindWebView must come after the inflate and addView, because it finds network_web among
        // this view's children; every step below uses webView.
        bindWebView();
        initHooks();

        setBackgroundResource(ColorRes2.trans);

        webSettings = this.webView.getSettings();
        webSettings.setSaveFormData(false);
        webSettings.setSupportZoom(true);

        webSettings.setTextZoom(100);

        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);

        webSettings.setJavaScriptEnabled(true);

        // The name must match window.imagelistner in the script from injectImageScript.
        webView.addJavascriptInterface(new ImageJsBridge(), "imagelistner");

        webView.setWebViewClient(new ExamWebViewClient());

        webView.setBackgroundResource(ColorRes2.black);
        webView.setVerticalScrollBarEnabled(false);
        // Runs last because it needs webView bound and configured; it applies the skin's night
        // setting.
        setNightMode(SkinManager.getInstance().isCustomSkin());
    }

    public class ExamWebViewClient extends WebViewClient {
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            injectImageScript();
            // Posted to the view's message queue, so the colours are applied after onPageFinished
            // returns.
            view.post(new Runnable() {
                @Override
                public void run() {
                    // Falls back to the skin theme unless setColors was called with both colours
                    // non-empty.
                    if (!hasCustomBackground || TextUtils.isEmpty(backgroundColor) || TextUtils.isEmpty(textFillColor)) {
                        applyTheme(SkinManager.getInstance().isCustomSkin());
                    } else {
                        // With custom colours the container is made transparent, so only the
                        // page's own background shows.
                        ExamWebView.this.setBackgroundColor(Color.TRANSPARENT);
                        ExamWebView.this.getBackground().setAlpha(0);
                        applyColors(backgroundColor, textFillColor);
                    }
                }
            });
        }

        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            webView.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(webView, url, favicon);
        }

        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public final void bindWebView() {
        webView = (ScrollWebView) findViewById(ViewIdRes.network_web);
        webView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press anywhere on the web view opens the same image activity with the
                // stored content.
                context.startActivity(new Intent(context, ShowImageActivity.class).putExtra("content", content));
                return true;
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draws a rectangle over the web view's bounds with a black shadow (radius 8, offset 5, 2)
        // before the children are drawn.
        paint.setShadowLayer(8, 5, 2, context.getResources().getColor(ColorRes2.black));
        left = webView.getLeft();
        top = webView.getTop();
        right = webView.getRight();
        bottom = webView.getBottom();
        rect.set(left, top, right, bottom);
        canvas.drawRect(rect, paint);
        super.onDraw(canvas);
    }

    public void loadContent(String baseUrl, String html, String mimeType, String encoding, String historyUrl, String txtColor) {
        // Only the first non-empty HTML is kept in content, so later loads still pass that first
        // HTML to ShowImageActivity.
        if (StringUtils.isEmpty(content))
            this.content = html;
        textColor = txtColor;
        webView.loadDataWithBaseURL(baseUrl, buildHtml(html, txtColor), mimeType, encoding, historyUrl);
    }

    public final void applyTheme(boolean night) {
        String bgColor;
        // Day mode keeps the colour from loadContent on a white background; night mode uses fixed
        // grey text on a dark background.
        String txtColor = textColor;
        if (night) {
            txtColor = "#777777";
            bgColor = "#222222";
        } else {
            bgColor = "#ffffff";
        }
        applyColors(bgColor, txtColor);
    }

    public final void initHooks(){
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

    public final String buildHtml(String html, String color) {
        String str = "<html><head><meta name=\"viewport\" content=\"width=device-width,"
                + " initial-scale=1.0, minimum-scale=1.0,maximum-scale=1.0, user-scalable=no\">"
                + "<style type=\"text/css\">body{margin:0px;word-wrap:break-word; word-break:break-all; "
                + "font-family:Arial; color: ";
        // An empty colour falls back to #666666; a colour of "#333333" yields "color: #333333;}"
        // inside the body style.
        str = str + (StringUtils.isEmpty(color) ? "#666666" : color) + ";}</style></head><body>";
        str = str + html + "</body></html>";
        return str;
    }

    public final void onBackgroundChanged() {

    }

}
