/*
 * Stand-in (not part of the app) for the Umeng analytics SDK's statistics entry
 * (com.umeng.analytics.MobclickAgent): analytics can't be had here, so it takes the settings the
 * app makes and collects nothing, with the members the app calls.
 */
package com.umeng.analytics;

public final class MobclickAgent {

    /** How pages are collected. */
    public enum PageMode {
        LEGACY_AUTO
    }

    private MobclickAgent() {
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    /** Page time: nothing is collected here (the activity's onResume/onPause report). */
    public static void onResume(android.content.Context context) {
    }

    public static void onPause(android.content.Context context) {
    }

    /** A counted event: the app's own tracker (track.core.Tracker) stores and posts it; this one keeps nothing. */
    public static void onEvent(android.content.Context context, String eventId, java.util.Map<String, String> map) {
    }
}
