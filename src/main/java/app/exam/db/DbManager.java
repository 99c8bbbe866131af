package app.exam.db;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.Collection;

/**
 * 数据工具（shared name; more members come with their callers): null-safe emptiness check.
 */
public class DbManager {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** Opens the dialer with the number filled in (the user places the call). */
    public static void callPhone(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** The device's current time, formatted for a run-time report. */
    public static String getCurrentTime() {
        return app.device2.DeviceInfo2.getCurrentTime();
    }
}
