/*
 * Converts dp to pixels; dpToPx and toPx are aliases of dp2px.
 */
package app.common.resource;

import android.content.Context;

/**
 * dp 换算成像素（四舍五入）。
 */
public class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive results to nearest, e.g. 15dp at density 1.5
        // gives 22.5 + 0.5 = 23.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
