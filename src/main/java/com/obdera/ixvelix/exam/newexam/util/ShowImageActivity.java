/*
 * Shows an HTML string, passed as the "content" intent extra, in a zoomable web view with close,
 * enlarge and narrow buttons. parseIntent sets the layout and setListeners finds the views and
 * configures the web settings. bindViews then reads the content, initData loads it and loadData
 * wires the listeners, so the views must exist before the later hooks use them. The activity is
 * both the click listener and the web view's scale listener, and a shared Handler lets a message
 * close the screen. onDestroy tears down the web view and drops pending messages.
 */
package com.obdera.ixvelix.exam.newexam.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdera.ixvelix.exam.newexam.view.ExamScaleImageView;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.base.BaseActivity2;
import app.base.widget.HeaderTitleView;
import app.base.widget.NavigationBarView;
import app.base.widget.TitleBarView;
import app.core.util.DisplayUtil;

public class ShowImageActivity extends BaseActivity2 implements ExamScaleImageView.OnScaleChangedListener, View.OnClickListener {

    public ExamScaleImageView scaleImageView;

    public ImageView closeImage;

    public ImageView enlargeImage;

    public ImageView narrowImage;

    public String content;

    public RelativeLayout root;

    /**
     * A message with what 1 finishes the activity, and any other value is ignored. The handler is
     * passed to the web view, whose getHandler returns it.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    finish();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    @SuppressLint("NewApi")
    public void setListeners() {
        root = (RelativeLayout) this.findViewById(ViewIdRes.root);
        scaleImageView = (ExamScaleImageView) findViewById(ViewIdRes.show_image_wv);
        scaleImageView.setHandler(handler);
        WebSettings webSettings = scaleImageView.getSettings();

        // These settings run after the view's constructor turned zoom support off, so zoom ends up
        // enabled here.
        webSettings.setBuiltInZoomControls(true);// 显示放大缩小控件
        webSettings.setSupportZoom(true);// 图片是否可缩放
        // setDisplayZoomControls exists only from Honeycomb on, so older versions keep their
        // default controls.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);// 隐藏原生的缩放控件
        }
        // setInitialScale takes a percentage. On a screen 1080 pixels wide, 1080 * 10 / 16 gives
        // 675 in integer math, so the page first shows at 675%.
        scaleImageView.setInitialScale(DisplayUtil.screenWidth * 10 / 16);// 初始加载图像大小

        webSettings.setJavaScriptEnabled(true);// 设置是否启用JS脚本
        webSettings.setSaveFormData(false);// 不保存表单数据
        webSettings.setSavePassword(false);// 不保存密码
        webSettings.setUseWideViewPort(true);// 将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        closeImage = (ImageView) findViewById(ViewIdRes.close_image_btn);
        enlargeImage = (ImageView) findViewById(ViewIdRes.enlarge_image_btn);
        narrowImage = (ImageView) findViewById(ViewIdRes.narrow_image_btn);
    }

    @Override
    public void initData() {
        // Loads the content as UTF-8 HTML, with empty base and history URLs.
        scaleImageView.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
    }

    @Override
    public void bindViews() {
        content = getIntent().getStringExtra("content");
    }

    @Override
    public void parseIntent() {
        setContentView(LayoutRes2.activity_show_image);
    }

    @Override
    public void loadData() {
        closeImage.setOnClickListener(this);
        enlargeImage.setOnClickListener(this);
        narrowImage.setOnClickListener(this);
        // From here, touch releases and button zooms on the view call back into onScaleChanged.
        scaleImageView.setScaleChangedListener(this);

    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIdRes.close_image_btn) {
            finish();
        } else if (id == ViewIdRes.enlarge_image_btn) {
            // The view's zoomIn and zoomOut notify onScaleChanged before the zoom itself is
            // applied.
            scaleImageView.zoomIn();
        } else if (id == ViewIdRes.narrow_image_btn) {
            scaleImageView.zoomOut();
        }
    }

    @Override
    public void onDestroy() {
        if (scaleImageView != null) {
            scaleImageView.getSettings().setBuiltInZoomControls(true);
            scaleImageView.setVisibility(View.GONE);
            // The view is hidden and destroyed before super.onDestroy, and the field is nulled so
            // the check skips the teardown if it runs again.
            scaleImageView.destroy();
            scaleImageView = null;
        }
        // A null token removes every pending message, so a queued what 1 cannot call finish after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onScaleChanged() {
        // Redraws the root layout after each zoom or touch release.
        root.invalidate();
    }

    @Override
    public TitleBarView createTitleBar() {
        return null;
    }

    @Override
    public HeaderTitleView createHeaderView() {
        return null;
    }

    @Override
    public NavigationBarView createNavigationBar() {
        return null;
    }


}
