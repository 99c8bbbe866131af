package skin.util;

import android.content.Context;

public final class DisplayUtils {
    public static int dp2px(Context context, double dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The +0.5 rounds positive results to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5, which becomes 28.
        return (int)(dpValue * (double)scale + 0.5D);
    }
}
