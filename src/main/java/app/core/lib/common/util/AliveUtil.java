/*
 * Stores app info and the time it was stored in SpStore. getAliveInfo returns the stored info, or
 * an empty string before packAlive has run.
 */
package app.core.lib.common.util;

import app.util.SpStore;

/**
 * 取得私钥后登记应用信息（包名|版本|设备标识）与登记时间，供之后的校验读取。
 */
public class AliveUtil {

    public static final String KEY_APP_INFO = "alive_app_info";
    public static final String KEY_TIME = "alive_time";

    public static void packAlive(String appInfo) {
        SpStore.getInstance().putString(KEY_APP_INFO, appInfo);
        // The time is kept as a decimal string of epoch milliseconds, not as a long.
        SpStore.getInstance().putString(KEY_TIME, String.valueOf(System.currentTimeMillis()));
    }

    public static String getAliveInfo() {
        return SpStore.getInstance().getString(KEY_APP_INFO, "");
    }
}
