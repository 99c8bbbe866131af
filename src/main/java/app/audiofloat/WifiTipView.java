/*
 * Non-Wi-Fi warning shown as a system overlay window, with one button that continues once and one
 * that also saves setAllowNotWifi(true). getInstance creates a single shared instance with
 * double-checked locking; the context from the first call is kept and contexts passed later are
 * ignored. The window content is the WifiTipLayout held in layout, not this view. show adds it to
 * the WindowManager and hide removes it, both through a main-looper Handler. Each button hides the
 * tip before asking AudioManager2 to prepare media.
 */
package app.audiofloat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.media.player.AppPlayerSettings;
import app.briderix.resource.ColorRes2;
import app.player.aidl.ResourceIds;
import app.player.device.PlayerUtil;
import player.audio.service.AudioManager2;
import app.media.player.widget.tip.WifiTipLayout;

public class WifiTipView extends LinearLayout {

    public WifiTipLayout layout;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    /**
     * Bound to the main looper, so add and remove run on the UI thread whichever thread calls show
     * or hide.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Context context;
    /**
     * Volatile so that the unlocked null check in getInstance sees a fully built object.
     */
    public static volatile WifiTipView instance;

    public static WifiTipView getInstance(Context context) {
        if (instance == null) {
            synchronized (WifiTipView.class) {
                if (instance == null) {
                    instance = new WifiTipView(context);
                }
            }
        }
        return instance;
    }

    public WifiTipView(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * Sets the tip and button texts and colours and wires the two buttons. The always button saves
     * the allow-not-Wi-Fi setting before preparing media.
     */
    @SuppressLint("ClickableViewAccessibility") public void bindActions(Context context) {
        layout.tipText.setText(getResources().getString(ResourceIds.briderix_video_not_wifi));
        layout.onceButton.setText(getResources().getString(ResourceIds.briderix_video_wifi_once));
        layout.onceButton.setTextColor(ContextCompat.getColor(context, ColorRes2.briderix_main_color));
        layout.alwaysButton.setText(getResources().getString(ResourceIds.briderix_video_wifi_always));
        layout.alwaysButton.setTextColor(ContextCompat.getColor(context, ColorRes2.briderix_font_color_222222));
        layout.onceButton.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                hide();
                AudioManager2.getInstance().prepareMedia();
            }
        });
        layout.alwaysButton.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                hide();
                AppPlayerSettings.getInstance().setAllowNotWifi(true);
                AudioManager2.getInstance().prepareMedia();
            }
        });
    }

    /**
     * Window params and manager are rebuilt on every call. Overlay type on 8.0 and up, system
     * alert below. The window is centred and 270 dp wide.
     */
    public void show() {
        layoutParams = new WindowManager.LayoutParams();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//android8.0
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so the overlay takes no key input; by the platform's rule this also lets
        // touches outside it reach windows behind.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = PlayerUtil.dpToPx(context, 270);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.x = PlayerUtil.dpToPx(context, 0);
        layoutParams.y = PlayerUtil.dpToPx(context, 0);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#dd000000")));
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override public void run() {
                // Skipped if layout already has a parent, so calling show twice doesn't add the
                // same view again, which WindowManager would reject.
                if (layout == null || layout.getParent() != null) {
                    return;
                }
                if (windowManager != null) {
                    windowManager.addView(layout, layoutParams);
                }
            }
        });
    }

    /**
     * Keeps the context for show and builds layout; this must happen before bindActions, which
     * reads layout's buttons and text.
     */
    public void init(Context context) {
        this.context = context;
        layout = new WifiTipLayout(context);

        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        bindActions(context);
    }

    public void hide() {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override public void run() {
                // Nothing to remove unless layout is attached; windowManager stays null until show
                // has run once.
                if (layout == null || layout.getParent() == null) {
                    return;
                }
                if (windowManager != null) {
                    windowManager.removeView(layout);
                }
            }
        });
    }
}
