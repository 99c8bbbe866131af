/*
 * Stand-in for the CC live-class SDK (com.bokecc, not served by any registry): only the members
 * the app calls.
 */
package com.bokecc.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.bokecc.common.application.ApplicationData;

public class Tools {
    /** The host app's version name, from the context ApplicationData was given. */
    public static String getVersionName() {
        Context context = ApplicationData.getInstance().getContext();
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
