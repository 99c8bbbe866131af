package app.debug;

import h.f.b0.f.log.Logger;

/**
 * Debug output of the course player, passed on to {@link Logger}.
 */
public class DebugLog {

    public static void log(String tag, String msg) {
        Logger.log(tag, msg);
    }

    public static void print(String tag, String msg) {
        Logger.print(tag, msg);
    }

    public static void i(String tag, String msg) {
        Logger.i(tag, msg);
    }
}
