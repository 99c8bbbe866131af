/*
 * Static logging front end. Messages go to the registered LogListener when one is set and enabled
 * is true, and otherwise to Android Log under one fixed tag.
 */
package welmefen.core;

import android.util.Log;

public class RecordLogger {
    public static LogListener listener;
    public static boolean enabled;

    public static void debug(String tag, String msg) {
        // Tag and message are joined with nothing between them, so tag "Db" and message "open" log
        // as "Dbopen".
        log(Log.DEBUG, tag + "" + msg);
    }

    public static void info(String tag, String msg) {
        log(Log.INFO, tag + "" + msg);
    }

    public static void warn(String tag, String msg) {
        log(Log.WARN, tag + "" + msg);
    }

    public static void error(String tag, String msg) {
        log(Log.ERROR, tag + "" + msg);
    }

    public static void log(int level, String msg) {
        // Reading the static field once keeps the null check and the call on the same listener
        // even if another thread swaps it.
        LogListener current = listener;
        if (current != null && enabled) {
            current.onLog(level, msg);
        } else {
            // Levels other than these four, such as Log.VERBOSE, are dropped when no listener
            // handles them.
            switch (level) {
                case Log.DEBUG:
                    Log.d("WelmeFen", msg);
                    break;
                case Log.INFO:
                    Log.i("WelmeFen", msg);
                    break;
                case Log.WARN:
                    Log.w("WelmeFen", msg);
                    break;
                case Log.ERROR:
                    Log.e("WelmeFen", msg);
                    break;
            }
        }
    }
}
