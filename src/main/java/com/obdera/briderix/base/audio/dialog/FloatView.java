/*
 * Shows and hides a separate, empty LinearLayout (floatContainer) as an overlay window near the
 * bottom-left of the screen. The FloatView itself only creates and holds that container. initView
 * runs from both constructors and keeps the context. show builds fresh window parameters and then
 * posts addView to the main thread, and hide posts the matching removeView. Both posted tasks
 * first check whether the container already has a parent, so a repeated show or hide adds or
 * removes nothing.
 */
package com.obdera.briderix.base.audio.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.util.ConfigManager;

public class FloatView extends LinearLayout {
    public FloatView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public LinearLayout floatContainer;
    public Context context;
    /**
     * Bound to the main looper, so addView and removeView run on the UI thread whichever thread
     * calls show or hide.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @SuppressLint("ClickableViewAccessibility")
    public void show() {
        layoutParams = new WindowManager.LayoutParams();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Android O and later accept only TYPE_APPLICATION_OVERLAY for app overlays, and older
        // releases use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // With LEFT|BOTTOM gravity, x and y are offsets from the left and bottom edges. The window
        // sits 40dp in and 75dp up, converted to pixels through ConfigManager.dpToPx.
        layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
        layoutParams.x = ConfigManager.dpToPx(context, 40.0F);
        layoutParams.y = ConfigManager.dpToPx(context, 75.0F);
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (null == mainHandler) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The parent check keeps a second show from adding the same view again, which
                // WindowManager rejects with an exception.
                if (floatContainer != null && floatContainer.getParent() == null) {
                    if (windowManager != null) {
                        windowManager.addView(floatContainer, layoutParams);
                    }
                }
            }
        });
    }

    /**
     * 初始化控制界面
     */
    public void initView(Context context) {
        this.context = context;
        floatContainer = new LinearLayout(context);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
    }

    public void hide() {
        if (null == mainHandler) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Removing only while attached makes a hide before show, or a repeated hide, do
                // nothing.
                if (floatContainer != null && floatContainer.getParent() != null) {
                    if (windowManager != null) {
                        windowManager.removeView(floatContainer);
                    }
                }
            }
        });
    }
}
