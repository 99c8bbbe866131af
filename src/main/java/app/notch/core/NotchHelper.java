package app.notch.core;

import android.app.Activity;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowManager;

import app.notch.core.info.NotchInfo;
import app.notch.core.info.NotchListener;

/**
 * Reads the display cutout of an activity's window (API 28+).
 */
public class NotchHelper {
    private static final NotchHelper INSTANCE = new NotchHelper();

    public static NotchHelper getInstance() {
        return INSTANCE;
    }

    /** Lets the window lay out into the cutout area on the short edges. */
    public void fitNotch(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(lp);
    }

    /** Reports the cutout once the decor view is attached and has its insets. */
    public void getNotchInfo(Activity activity, NotchListener listener) {
        final View decor = activity.getWindow().getDecorView();
        decor.post(() -> {
            NotchInfo info = new NotchInfo();
            DisplayCutout cutout = decor.getRootWindowInsets() == null ? null : decor.getRootWindowInsets().getDisplayCutout();
            if (cutout != null) {
                info.notchRects.addAll(cutout.getBoundingRects());
                info.hasNotch = !info.notchRects.isEmpty();
            }
            listener.onResult(info);
        });
    }
}
