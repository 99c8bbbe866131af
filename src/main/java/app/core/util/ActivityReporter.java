package app.core.util;

import android.app.Activity;

import h.f.b0.f.log.Logger;

/**
 * Debug aid of the activity stack: reports each activity as it is pushed (name and component), in
 * the log.
 */
public final class ActivityReporter {

    private static final String TAG = "ActivityReporter";

    private ActivityReporter() {
    }

    public static void report(Activity activity, String simpleName, String className) {
        if (activity == null) {
            return;
        }
        Logger.info(TAG, "当前Activity: " + simpleName + " (" + className + ")");
    }
}
