package app.config;

import android.content.Context;

import app.buildinfo.AppBuildInfo;
import app.core.util.ConfigManager;

public class AppConfig {

    /**
     * Overwrites the static build-info fields with fixed release values on every call. Run it
     * before anything reads them.
     */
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
}
