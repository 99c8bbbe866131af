package app.core.log;

import h.f.b0.f.log.Logger;

/**
 * Log calls of the image loader and request codec, passed on to {@link Logger}.
 */
public class AppLog {

    public static void log(String tag, String msg) {
        Logger.log(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Logger.logError(tag, msg);
    }
}
