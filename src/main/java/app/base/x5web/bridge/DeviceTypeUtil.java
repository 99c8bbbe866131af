package app.base.x5web.bridge;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Pad or phone, for the web view's user agent.
 */
public final class DeviceTypeUtil {
    private DeviceTypeUtil() {
    }

    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
