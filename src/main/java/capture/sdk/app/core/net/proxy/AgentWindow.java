/*
 * Keeps a small overlay TextView with the current network info, pinned to the right edge and
 * centred vertically. The constructor builds and styles the view and makes a click open
 * HttpCaptureHomeActivity. show refreshes the text and adds the view to the WindowManager only
 * when it is not already showing and ConfigManager.isAvailable passes. hide removes it. The
 * showing flag keeps each add paired with one remove, because WindowManager throws if a view is
 * added twice or if a view that is not attached is removed.
 */
package capture.sdk.app.core.net.proxy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obdera.accmobile.httpcapture.activity.HttpCaptureHomeActivity;

import app.core.util.ConfigManager;
import track.util2.NetworkUtil;

/**
 * 抓包悬浮窗：浮在应用之上显示当前网络（netInfoView），点一下回到抓包首页。需要悬浮窗权限
 * （ConfigManager.isAvailable），没有时 show 什么也不做。
 */
public class AgentWindow {

    public final Context context;
    public final WindowManager windowManager;
    public final TextView netInfoView;
    public boolean showing;

    public AgentWindow(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        netInfoView = new TextView(context);
        // Black at alpha 0xCC, about 80% opaque, behind white 12sp text.
        netInfoView.setBackgroundColor(0xCC000000);
        netInfoView.setTextColor(Color.WHITE);
        netInfoView.setTextSize(12);
        int padding = ConfigManager.dpToPx(context, 6);
        netInfoView.setPadding(padding, padding, padding, padding);
        netInfoView.setText(NetworkUtil.getNetInfo(context));
        netInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpCaptureHomeActivity.start(AgentWindow.this.context);
            }
        });
    }

    /** Null when there is no context to build the window in. */
    public static AgentWindow create(Context context) {
        if (context == null) {
            return null;
        }
        // The window is built on the application context, so it holds no reference to the activity
        // that asked for it and can outlive it.
        return new AgentWindow(context.getApplicationContext());
    }

    public void show() {
        if (showing || !ConfigManager.isAvailable(context) || windowManager == null) {
            return;
        }
        // The text is refreshed on every show, because the network may have changed since the view
        // was built.
        netInfoView.setText(NetworkUtil.getNetInfo(context));
        // Uses TYPE_APPLICATION_OVERLAY from Android O on and TYPE_PHONE before it.
        // FLAG_NOT_FOCUSABLE leaves key input with the window underneath, and TRANSLUCENT keeps
        // the background's alpha.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        windowManager.addView(netInfoView, params);
        showing = true;
    }

    public void hide() {
        if (!showing) {
            return;
        }
        // Reached only after a successful show, so the view is attached when it is removed.
        windowManager.removeView(netInfoView);
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }
}
