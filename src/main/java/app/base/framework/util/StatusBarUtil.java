/*
 * Applies one status bar style to an activity's window and does nothing for a null activity.
 */
package app.base.framework.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * The pages' status bar: white, with dark icons.
 */
public class StatusBarUtil {

    public static void applyStatusBarStyle(Activity activity) {
        // The light-status-bar flag exists from API 23 (M); earlier devices keep their default bar
        // rather than showing white icons on white.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.WHITE);
        View decor = window.getDecorView();
        // OR-ing keeps the decor view's other system UI flags that are already set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
