/*
 * Static access point for build flags, configuration properties and session state. configure
 * writes fixed release values into AppBuildInfo and ignores its context argument, while the
 * getters delegate to ConfigManager, UserSession and DeviceUtil.
 */
package app.config;

import android.content.Context;

import app.buildinfo.AppBuildInfo;
import app.core.BaseApplication;
import app.core.util.ConfigManager;
import app.user.UserSession;
import lib.core.base.ui.DeviceUtil;

public class AppConfig {

    public static void configure(Context context) {
        AppBuildInfo.DEBUG = false;
        AppBuildInfo.APPLICATION_ID = "com.example.learning.pad";
        AppBuildInfo.BUILD_TYPE = "release";
        AppBuildInfo.VERSION_CODE = 809;
        AppBuildInfo.VERSION_NAME = "8.0.9";
        AppBuildInfo.isHttps = false;
        AppBuildInfo.isNotKick = false;
    }

    /**
     * 读取配置文件(accmobilepad.properties)中的地址与接口路径
     */
    public static String getProperty(String key) {
        return ConfigManager.getInstance().getProperty(key);
    }

    public static String getUserId() {
        return UserSession.getUserId();
    }

    public static boolean isPad() {
        return DeviceUtil.isPad(BaseApplication.appContext);
    }

    /** The bought flag the paper lists read (as DefaultFullExamLauncher passes it). */
    public static boolean isBuy() {
        // Returns the session's recommend-open flag, not a purchase record of its own.
        return UserSession.isRecommendOpen();
    }

    public static boolean isFreeForQue() {
        // Reports the session's exam-mode flag.
        return UserSession.isExamMode();
    }
}
