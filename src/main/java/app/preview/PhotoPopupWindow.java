/*
 * Shows one zoomable image in a popup and dismisses on any tap on it. The constructor inflates the
 * layout and sizes the window, then wires the tap listeners. The listeners must come second
 * because they need the PhotoView found during inflation. loadImage fetches the picture
 * asynchronously, and showAtAnchor places the window over the anchor view.
 */
package app.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.obdera.baseui.picture.imagewidget.PhotoView;

import app.image.callback.SimpleImageCallback;
import app.common.resource.ImageLoader;
import app.ui.resource.Drawables;
import capture.sdk.app.core.Ids;
import app.pad.base.module.login.Layouts;
import app.ui.resource.Styles;
import app.framework.util.BitmapUtil;
import ui.imagepreview.PhotoViewEvents;

/**
 * 描述: 图片预览PopWindow
 */
public class PhotoPopupWindow extends PopupWindow {

    public final Context context;

    public final View anchorView;

    /**
     * When true, or when there is no anchor, the window fills the parent; when false, it takes the
     * anchor's size.
     */
    public final boolean matchAnchorSize;

    public PhotoView photoView;

    public PhotoPopupWindow(@NonNull Context context, View anchorView) {
        this(context, anchorView, false);
    }

    public PhotoPopupWindow(@NonNull Context context, View anchorView, boolean matchAnchorSize) {
        super(context);
        this.context = context;
        this.anchorView = anchorView;
        this.matchAnchorSize = matchAnchorSize;
        initView();
        setListeners();
    }

    public final void initView() {
        View view = LayoutInflater.from(context)
            .inflate(Layouts.dialog_dlpaper_img, null);
        setContentView(view);
        // The anchor's width and height are read once here, so later changes to the anchor do not
        // resize the window.
        setWidth(anchorView != null && !matchAnchorSize ? anchorView.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(anchorView != null && !matchAnchorSize ? anchorView.getHeight() : ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setTouchable(true);
        //设置弹出框动画
        setAnimationStyle(Styles.anim_dlpaper_img);
        //设置PopupWindow是否能响应外部点击事件
        setFocusable(true);
        //点击弹出框外部检测（返回点击事件没有走这个,单独的关闭只能自己监听区处理）
        setOutsideTouchable(true);
        photoView = view.findViewById(Ids.photoView);
    }

    /**
     * Returns this so loading can be chained with showAtAnchor; the image may arrive after the
     * window is already shown.
     */
    public PhotoPopupWindow loadImage(String url) {
        ImageLoader.loadWithCallback(context, url, new SimpleImageCallback<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource) {
                // A recycled bitmap is skipped, leaving the view unchanged.
                if (!resource.isRecycled()) {
                    Bitmap shadow = resource.copy(Bitmap.Config.ARGB_8888, true);
                    Canvas can = new Canvas(shadow);
                    // The copy already holds the image; filling it white and drawing the original
                    // back on top puts transparent pixels on white instead of letting them show
                    // through.
                    if (resource.hasAlpha()) {
                        can.drawColor(0xffffffff);
                    }
                    can.drawBitmap(resource, 0, 0, null);
                    photoView.setImageBitmap(shadow);
                }
            }

            @Override
            public void onLoadFailed(Throwable throwable) {
                // A failed load shows a fixed drawable instead.
                photoView.setImageResource(Drawables.sy_dzs_image_mr);
            }
        }, true);
        return this;
    }

    public final void setListeners() {
        if (photoView != null) {
            /**
             * 点击任何位置触发菜单消失
             */

            photoView.setOnViewTapListener((view, x, y) -> {

                onPhotoTap(view, x, y);
            });
            // Taps on the photo dismiss the window too; a tap outside the photo does nothing here.
            photoView.setOnPhotoTapListener(new PhotoViewEvents.TapListener() {
                @Override
                public void onTap(View view, float x, float y) {
                    dismiss();
                }

                @Override
                public void onOutsideTap() {

                }
            });
        }
    }

    private void onPhotoTap(View view, float x, float y) {

        dismiss();
    }

    public void showAtAnchor() {
        // With no anchor nothing is shown; otherwise the window's top-left corner is put at the
        // anchor's on-screen position.
        if (anchorView != null) {
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            showAtLocation(anchorView, Gravity.START | Gravity.TOP, location[0], location[1]);
        }
    }
}
