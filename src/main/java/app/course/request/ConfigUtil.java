/*
 * Reads one key from ConfigManager's loaded properties; a key that is not there gives null.
 */
package app.course.request;

import app.core.util.ConfigManager;

/**
 * 接口地址配置（accmobilepad.properties）的读取：主机键（courseapi 等）和各接口的路径。
 */
public class ConfigUtil {

    public static String getProperty(String key) {
        return ConfigManager.getInstance().getProperties().getProperty(key);
    }
}
