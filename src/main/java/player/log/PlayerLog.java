/*
 * Sends player log messages to a pluggable LogSink when one is set and sinkEnabled is true.
 * Otherwise it forwards them to Logger under the DL_Player tag, picking the call by Android log
 * level.
 */
package player.log;

import android.util.Log;

import h.f.b0.f.log.Logger;

public class PlayerLog{
    public static LogSink sink;
    public static boolean sinkEnabled = false;


    public static void log(int level, String msg){

        if (sink !=null && sinkEnabled){
            sink.write(level, msg);
            return;
        }

        // Levels other than INFO, DEBUG, WARN and ERROR, such as VERBOSE, match no case and are
        // dropped.
        switch (level){
            case Log.INFO:
                Logger.info("DL_Player", msg);
                break;
            case Log.DEBUG:
                Logger.debug("DL_Player", msg);
                break;
            case Log.WARN:
                Logger.warn("DL_Player", msg);
                break;
            case Log.ERROR:
                Logger.error("DL_Player", msg);
                break;
        }
    }
    public static void info(String tag, String info) {
        // The tag is joined directly onto the message with nothing between them.
        log(Log.INFO, tag+""+ info);
    }

    public static void debug(String tag, String info) {
        log(Log.DEBUG, tag+""+ info);
    }

    public static void error(String tag, String error) {
        log(Log.ERROR, tag+""+error);
    }
}
