/*
 * Converts density-independent values to pixels for the default display and reports whether the
 * current configuration counts as portrait.
 */
package app.live.pad;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class DisplayUtils {

    public static float dpToPx(Context context, float dp) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // densityDpi over 160 is the scale factor, so 10 dp at 320 dpi gives 10 * 320 / 160 = 20
        // px; the float operand keeps the fraction.
        return dp * metrics.densityDpi / 160;
    }

    public static boolean isPortrait(Context context) {
        // Any orientation other than landscape, including undefined, counts as portrait.
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
