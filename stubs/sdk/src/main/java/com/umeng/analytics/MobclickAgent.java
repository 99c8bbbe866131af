/*
 * Stand-in (not part of the app) for the Umeng analytics SDK's statistics entry
 * (com.umeng.analytics.MobclickAgent): analytics can't be had here, so it only keeps the settings
 * the app makes, with the members the app calls.
 */
package com.umeng.analytics;

public final class MobclickAgent {

    /** How pages are collected. */
    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private static volatile boolean catchUncaughtExceptions;
    private static volatile PageMode pageMode = PageMode.AUTO;

    private MobclickAgent() {
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
        catchUncaughtExceptions = enabled;
    }

    public static boolean isCatchUncaughtExceptions() {
        return catchUncaughtExceptions;
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static PageMode getPageCollectionMode() {
        return pageMode;
    }
    /** Page-duration statistics: nothing is sent here. */
    public static void onResume(android.content.Context context) {
    }

    public static void onPause(android.content.Context context) {
    }
}
