/*
 * Sends player log lines either to an installed PlayerLogWriter or to Android logcat under one
 * fixed tag. info, warn, error and debug join the caller's tag and content with '|' and pass them
 * to log with the matching android.util.Log priority.
 */
package media.player;

import android.util.Log;

/**
 * description 播放器日志
 */
public class PlayerLog {

    /**
     * enabled must be true, together with a non-null logger, for lines to go to the writer.
     */
    public static  boolean  enabled;
    
    public static PlayerLogWriter logger;
    
    public static void log(int priority, String log) {
        // Falls back to logcat when no writer is installed or writing is disabled. For example,
        // enabled true with logger null still goes to logcat.
        if (logger == null || !enabled) {
            switch (priority) {
                case Log.DEBUG:
                    Log.d("DL_Player", log);
                    break;
                case Log.INFO:
                    Log.i("DL_Player", log);
                    break;
                case Log.WARN:
                    Log.w("DL_Player", log);
                    break;
                case Log.ERROR:
                    Log.e("DL_Player", log);
                    break;
                // When routed to logcat, priorities other than these four, such as VERBOSE, are
                // dropped; a writer receives them unchanged.
                default:
                    break;
            }
        } else {
            logger.write(priority, log);
        }
    }
    
    public static void info(String tag, String content) {
        log(Log.INFO, tag + "|" + content);
    }
    
    public static void warn(String tag, String content) {
        log(Log.WARN, tag + "|" + content);
    }
    
    public static void error(String tag, String content) {
        log(Log.ERROR, tag + "|" + content);
    }
    
    public static void debug(String tag, String msg) {
        log(Log.DEBUG, tag + "|" + msg);
    }
    
    
}
