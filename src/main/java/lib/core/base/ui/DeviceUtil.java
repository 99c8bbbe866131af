/*
 * Decides whether the device counts as a tablet from its resource configuration.
 */
package lib.core.base.ui;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 设备判断。
 */
public class DeviceUtil {

    /** 最小宽度 600dp 及以上（或大屏配置）视为平板 */
    public static boolean isPad(Context context) {
        if (context == null) {
            return false;
        }
        Configuration config = context.getResources().getConfiguration();
        // Either test is enough: for example, a 720dp smallest width passes the first, and a large
        // or xlarge layout size passes the second.
        return config.smallestScreenWidthDp >= 600
                || (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
