/*
 * Reads the app's display label for its own package from PackageManager and logs it.
 */
package app.util.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import h.f.b0.f.log.Logger;

public class AppNameUtils {
    public static final String TAG = "a";

    /**
     * 获取应用名称
     */
    public static String getAppName(Context context) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getPackageManager();
            // Flags 0 ask for no extra metadata; a NameNotFoundException is swallowed and
            // applicationInfo stays null.
            applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // The CharSequence label is cast to String before it is logged and returned.
        String applicationName = (String) packageManager.getApplicationLabel(applicationInfo);

        Logger.u(TAG,">>>> applicationName " +applicationName);
        return applicationName;
    }
}
