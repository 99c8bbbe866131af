package app.lib.log;

import h.f.b0.f.log.Logger;

/**
 * Log calls of the course url factory, passed on to {@link Logger}.
 */
public class HLog {

    public static void log(String tag, String msg) {
        Logger.log(tag, msg);
    }
}
