// Stand-in: com.umeng.analytics.MobclickAgent (Umeng analytics SDK, not served by Maven Central).
// Analytics has no service here: page times and events are kept in memory, where a test can read
// them, and nothing is sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static volatile PageMode pageMode = PageMode.AUTO;
    public static volatile boolean catchUncaughtExceptions;
    /** "resume PageName", "pause PageName" and "event id" lines, oldest first. */
    public static final List<String> records = Collections.synchronizedList(new ArrayList<String>());

    public static void onResume(Context context) {
        records.add("resume " + (context != null ? context.getClass().getSimpleName() : "null"));
    }

    public static void onPause(Context context) {
        records.add("pause " + (context != null ? context.getClass().getSimpleName() : "null"));
    }

    public static void onEvent(Context context, String eventId) {
        records.add("event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        records.add("event " + eventId + " " + label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        records.add("event " + eventId + " " + map);
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
        catchUncaughtExceptions = enabled;
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
