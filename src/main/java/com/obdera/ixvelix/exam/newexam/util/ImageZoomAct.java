/*
 * Shows one image file full-screen in a zoomable photo view and closes it with a fade. The path
 * comes from the "path" intent extra, is decoded into a bitmap that is held until onDestroy
 * recycles it, and is drawn once. The base-class hooks must run in a fixed order: parseIntent sets
 * the layout before setListeners looks up views, and bindViews reads the path before initData
 * decodes it. Otherwise the lookups or the decode see null. The enlarge and narrow buttons step a
 * shared scale field, and tapping the image or the close button finishes the screen.
 */
package com.obdera.ixvelix.exam.newexam.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdera.baseui.picture.imagewidget.PhotoView;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.base.BaseActivity2;
import app.base.widget.HeaderTitleView;
import app.base.widget.NavigationBarView;
import app.base.widget.TitleBarView;
import ui.imagepreview.PhotoViewEvents;
import app.core.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 显示图像（用于做题作答）
 */
@Route(path = "/ixveLix/ImageZoomAct")
public class ImageZoomAct extends BaseActivity2 implements View.OnClickListener {

    public PhotoView photoView;

    public String imagePath;

    public Button closeButton;

    public Button enlargeButton;

    public Button narrowButton;

    /**
     * Zoom level for the enlarge and narrow buttons. It starts at 1 and moves in steps of 2, so it
     * always stays odd: 1, 3 and 5.
     */
    public float scale = 1.0f;

    public Bitmap bitmap = null;

    @Override
    public void setListeners() {
        photoView = (PhotoView) findViewById(ViewIdRes.show_image);
        // The cap of 5 matches the enlarge limit in onClick, so the button never asks for more
        // than the view allows.
        photoView.setMaxScale(5.0f);
        closeButton = (Button) findViewById(ViewIdRes.close_image_btn);
        enlargeButton = (Button) findViewById(ViewIdRes.enlarge_image_btn);
        narrowButton = (Button) findViewById(ViewIdRes.narrow_image_btn);

        closeButton.setOnClickListener(this);
        enlargeButton.setOnClickListener(this);
        narrowButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // A null or empty path skips the decode and leaves the view without an image.
        if (!StringUtils.isEmpty(imagePath)) {
            // Default options decode the file at full size, with no sampling.
            BitmapFactory.Options options = new BitmapFactory.Options();
            // try-with-resources closes the stream even when decoding fails. If the file is
            // missing, the error is only printed, bitmap stays null and the view is given null.
            try (FileInputStream in = new FileInputStream(new File(imagePath))) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            photoView.setImageBitmap(bitmap);
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Runs after every finish call, including the close button and the image tap, so each exit
        // fades.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void bindViews() {
        imagePath = getIntent().getStringExtra("path");
        // Hides the status bar for the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void parseIntent() {
        setContentView(LayoutRes2.ixvelix_view_read_show_image);
    }

    @Override
    public void loadData() {

        // 点击图片退出
        photoView.setOnViewTapListener(new PhotoViewEvents.OnViewTapListener() {

            @Override
            public void onViewTap(View view, float x, float y) {
                ImageZoomAct.this.finish();
            }
        });

    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIdRes.close_image_btn) {
            this.finish();
        } else if (id == ViewIdRes.enlarge_image_btn) { //放大
            // Enlarging stops at the view's maximum scale of 5. From 1 the presses give 3 and 5, and
            // 5 is the last value.
            if (scale + 2 > 5.0f) {
                scale = scale; //不再继续放大
            } else {
                scale = scale + 2;
            }

            photoView.setScale(scale);
        } else if (id == ViewIdRes.narrow_image_btn) { //缩小
            // From 5 the presses give 3 and then 1, and at 1 the scale holds, so it never drops
            // below 1.
            if (scale == 1) {
                scale = scale; //不再继续缩小
            } else {
                scale = scale - 2;
            }
            photoView.setScale(scale);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a path that was empty or could not be decoded, and the isRecycled
        // check avoids recycling twice.
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    public TitleBarView createTitleBar() {
        // Returns null, as do the two methods below, so these hooks give the full-screen view no
        // title bar, header or navigation bar.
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
