/*
 * Keeps one application-level Context for the base library, set through init.
 */
package lib.common.foundation.util;

import android.content.Context;

/**
 * 基础库初始化：保存应用上下文，供基础库内部使用
 */
public final class AppInitHelper {

    private static Context context;

    private AppInitHelper() {
    }

    public static void init(Context appContext) {
        // A null argument leaves any earlier context in place.
        if (appContext == null) {
            return;
        }
        // Stores the application context so that an Activity passed in is not held; falls back to
        // the argument itself.
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    /**
     * Null until init has run.
     */
    public static Context getContext() {
        return context;
    }
}
