/*
 * Writes debug and error messages to Logcat with a "Track->" prefix while the shared enabled flag
 * stays true.
 */
package track.util2;

import android.util.Log;

/**
 * 日志工具类
 */


public class TrackLog {

    public static boolean enabled = true;//记录是否打印日志

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, "Track->" + msg);
        }
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, "Track->" + msg);
        }
    }
}
