/*
 * Shows HTML content passed in the "content" extra inside a scalable view, full screen, with no
 * title bar, header or navigation bar. The layout is set in parseIntent and the views are found in
 * setListeners; the click and scale listeners are attached in loadData, and the content is loaded
 * in initData. The close button finishes the activity, and the enlarge and narrow buttons zoom the
 * view. A handler given to the view finishes the activity when it receives a message with what
 * equal to 1.
 */
package com.obdera.ixvelix.newexam.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdera.ixvelix.newexam.view.ExamScaleImageView;

import app.base.BaseActivity2;
import app.base.widget.TitleBarView;
import app.base.widget.HeaderTitleView;
import app.base.widget.NavigationBarView;
import app.exam.ViewIdRes;
import app.res3.LayoutRes2;
import app.core.util.DisplayUtil;

/**
 * 查看图片activity
 *
 */
public class ShowImageActivity extends BaseActivity2 implements
        ExamScaleImageView.ScaleChangedListener, View.OnClickListener {
    public String content;
    public ExamScaleImageView scaleImageView;// 用来显示图片

    public RelativeLayout rootLayout;
    /**
     * Any message with what equal to 1 closes the activity; other messages are ignored.
     */
    public Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ShowImageActivity.this.finish();
            }
        }

    };

    public ImageView closeButton;
    public ImageView enlargeButton;
    public ImageView narrowButton;

    /**
     * 忽略掉titleBar的初始化
     */
    @Override
    public TitleBarView createTitleBar() {
        return null;
    }

    /**
     * 忽略掉HeaderTitleView的初始化
     */
    @Override
    public HeaderTitleView createHeaderView() {
        return null;
    }

    /**
     * 忽略掉NavigationBarView的初始化
     */
    @Override
    public NavigationBarView createNavigationBar() {
        return null;
    }

    /**
     * 忽略掉做释放资源的处理
     */
    @Override
    public void releaseResources() {

    }

    @Override
    public void bindViews() {
        Intent intent = getIntent();
        content = intent.getStringExtra("content");
    }

    @Override
    public void parseIntent() {
        // Sets the layout, which must happen before setListeners looks up its views.
        setContentView(LayoutRes2.activity_show_image_new);
    }

    @SuppressLint("NewApi")
    @Override
    public void setListeners() {
        rootLayout = (RelativeLayout) findViewById(ViewIdRes.root);
        scaleImageView = (ExamScaleImageView) findViewById(ViewIdRes.show_image_wv);

        // Lets the image view post messages that can close this activity through messageHandler.
        scaleImageView.setHandler(messageHandler);

        WebSettings settings = scaleImageView.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        // Hides the on-screen zoom buttons on API 11 and above, while pinch zoom stays enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            settings.setDisplayZoomControls(false);

        int sw = DisplayUtil.screenWidth;
        // The initial scale is ten sixteenths of the screen width in pixels, so a 1080 pixel wide
        // screen gives 675.
        int defaultScale = sw * 10 / 16;
        scaleImageView.setInitialScale(defaultScale);
        settings.setJavaScriptEnabled(true);// 设置webview支持javascript脚本
        settings.setSaveFormData(false);// 不需要保存任何表单数据
        settings.setSavePassword(false); // 不需要保存任何密码
        settings.setUseWideViewPort(true); // 页面内容自适应手机宽度。
        settings.setLoadWithOverviewMode(true);// 页面自适应手机屏幕
        closeButton = (ImageView) findViewById(ViewIdRes.close_image_btn);
        enlargeButton = (ImageView) findViewById(ViewIdRes.enlarge_image_btn);
        narrowButton = (ImageView) findViewById(ViewIdRes.narrow_image_btn);
    }

    @Override
    public void initData() {
        // The empty base URL and the empty history URL mean the content is rendered only from the
        // given HTML string.
        scaleImageView.loadDataWithBaseURL("", content, "text/html", "UTF-8",
                "");
    }

    @Override
    public void onDestroy() {
        if (scaleImageView != null) {
            // The view is hidden and destroyed before the reference is cleared, so later callbacks
            // see null and skip this block.
            scaleImageView.getSettings().setBuiltInZoomControls(true);
            scaleImageView.setVisibility(View.GONE);
            scaleImageView.destroy();
            scaleImageView = null;
        }
        // Drops pending messages so that a queued close message does not reach an activity that is
        // already destroyed.
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void loadData() {
        closeButton.setOnClickListener(this);
        enlargeButton.setOnClickListener(this);
        narrowButton.setOnClickListener(this);
        // Each scale change triggers onScaleChanged, which redraws the root layout.
        scaleImageView.setScaleChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIdRes.close_image_btn) {
            finish();
        } else if (id == ViewIdRes.enlarge_image_btn) {
            scaleImageView.zoomIn();
        } else if (id == ViewIdRes.narrow_image_btn) {
            scaleImageView.zoomOut();
        }
    }

    @Override
    public void onScaleChanged() {
        rootLayout.invalidate();
    }
}
