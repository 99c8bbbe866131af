/*
 * Stores, in a private SharedPreferences file, the time each request key last ran, so callers can
 * ask whether the data is older than some number of days.
 */
package app.core.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.BaseApplication;

/**
 * 记录每个接口（以url或key区分）上次请求成功的时间，用于判断本地数据是否需要从网络更新
 */
public class RequestTimeCache {

    public static final String PREFS_NAME = "request_time_cache";
    public static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static SharedPreferences prefs() {
        return BaseApplication.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 从未请求过，或距上次请求已超过 days 天时需要更新
     */
    public static boolean needsUpdate(int days, String key) {
        long last = prefs().getLong(key, 0);
        // A missing key reads 0 and always needs an update. The int days is widened to long before
        // the multiply. For example, days 1 with the last save 25 hours ago gives 90,000,000 >
        // 86,400,000, so it is true.
        return last <= 0 || System.currentTimeMillis() - last > days * DAY_MILLIS;
    }

    public static void saveUpdateTime(String key) {
        prefs().edit().putLong(key, System.currentTimeMillis()).apply();
    }

    public static void clear(String key) {
        prefs().edit().remove(key).apply();
    }
}
