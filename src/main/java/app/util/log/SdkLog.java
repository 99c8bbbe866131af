package app.util.log;

import h.f.b0.f.log.Logger;

/**
 * Log calls of the third-party SDK result handling, passed on to {@link Logger}.
 */
public class SdkLog {

    public static void info(String tag, String msg) {
        Logger.info(tag, msg);
    }
}
