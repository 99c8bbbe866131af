/*
 * Converts dp to pixels using the display density, rounding half up for positive values, e.g. 3 dp
 * at 1.5 gives 4.5 + 0.5 = 5.
 */
package app.ui.metrics;

import android.content.Context;

/**
 * Density-independent sizes in pixels.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
