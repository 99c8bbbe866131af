/*
 * Static facade whose six methods each pass tag and message unchanged to the Logger method of the
 * same name, so output and filtering are whatever Logger does.
 */
package app.base.log;

import h.f.b0.f.log.Logger;

/**
 * The request and page code's log calls, passed on to {@link Logger}.
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        Logger.log(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Logger.debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        Logger.info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Logger.warn(tag, msg);
    }

    public static void error(String tag, String msg) {
        Logger.error(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Logger.logError(tag, msg);
    }
}
