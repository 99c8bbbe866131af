/*
 * Screen and intent helpers. dp2px scales a dp value by the display density and rounds it.
 * getStatusBarHeight reads the system dimension resource. openUrl starts an ACTION_VIEW intent for
 * the trimmed URL and reports whether any app handled it.
 */
package skin.util;

import android.content.Context;

public final class DisplayUtils {
    public static int dp2px(Context context, double dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (int)(dpValue * (double)scale + 0.5D);
    }

    /** 状态栏高度（像素），取不到时为 0 */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the resource does not exist, which leads to the 0 fallback.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** 用系统浏览器打开链接；没有能打开它的应用时不动作，返回 false */
    public static boolean openUrl(Context context, String url) {
        if (context == null || url == null || url.trim().isEmpty()) {
            return false;
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse(url.trim()));
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (android.content.ActivityNotFoundException e) {
            return false;
        }
    }
}
