/*
 * Holds a process-wide on/off flag, false by default, and a message string, both read through
 * static getters.
 */
package app.live.pad;

/**
 * 存放客户端的全局设置
 */
public class AppFlags {
    public static boolean enabled = false;

    public static String message = "";

    public static boolean isEnabled() {
        return enabled;
    }

    public static String getMessage() {
        return message;
    }
}
