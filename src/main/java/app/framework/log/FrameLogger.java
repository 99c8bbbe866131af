package app.framework.log;

import h.f.b0.f.log.Logger;

/**
 * Log calls of the app framework (activity lifecycle tracking), passed on to {@link Logger}.
 */
public class FrameLogger {

    public static void log(String tag, String msg) {
        Logger.log(tag, msg);
    }
}
