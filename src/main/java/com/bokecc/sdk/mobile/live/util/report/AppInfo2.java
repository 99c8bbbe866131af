/*
 * Caches this app's own package version code, version name and last update time in static fields.
 * The three values are loaded together from the PackageManager the first time any getter finds its
 * own field still at its default. If the lookup fails, the fields keep their defaults, so the next
 * getter call tries the lookup again.
 */
package com.bokecc.sdk.mobile.live.util.report;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfo2 {

    // 这里存放与 app 描述相关属性

    /**
     * 版本号
     */
    private static int versionCode;

    private static String versionName;

    /**
     * 上次升级时间
     */
    private static long lastUpdateTime;

    public static int getVersionCode(Context context) {
        if (versionCode == 0) {
            loadPackageInfo(context);
        }
        return versionCode;
    }

    /**
     * 获取 app 上次升级更新的时间。
     */
    public static long getLastUpdateTime(Context context) {
        if (lastUpdateTime == 0) {
            loadPackageInfo(context);
        }
        return lastUpdateTime;
    }

    /**
     * One lookup fills all three fields, so whichever getter runs first also primes the other two,
     * and later calls skip the PackageManager.
     */
    private static void loadPackageInfo(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
            lastUpdateTime = packageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            // ignore exception
        }
    }

    public static String getVersionName(Context context) {
        if (versionName == null) {
            loadPackageInfo(context);
        }
        return versionName;
    }
}
