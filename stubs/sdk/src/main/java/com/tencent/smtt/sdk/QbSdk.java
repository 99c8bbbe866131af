/*
 * Stand-in (not part of the app) for Tencent's X5 web SDK (com.tencent.smtt, which Maven Central
 * does not serve): QbSdk's environment init. There is no X5 core here, so the init finishes at once
 * and reports that the system WebView is used.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
