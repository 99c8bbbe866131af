package debug;

import h.f.b0.f.log.Logger;

/**
 * Debug output of the course and shake-question screens, passed on to {@link Logger}.
 */
public class DebugLogger {

    public static void log(String tag, String msg) {
        Logger.log(tag, msg);
    }
}
