package app.shared.lib.common.log;

import h.f.b0.f.log.Logger;

/**
 * Log calls of the skin settings and the MVP fragments, passed on to {@link Logger}.
 */
public class LogHelper {

    public static void log(String tag, String msg) {
        Logger.log(tag, msg);
    }

    /** Logs the message with the stack trace of the exception. */
    public static void error(String tag, String msg, Throwable throwable) {
        Logger.error(tag, msg + "\n" + android.util.Log.getStackTraceString(throwable));
    }
}
