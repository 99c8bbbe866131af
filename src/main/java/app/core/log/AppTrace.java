/*
 * Prefixes each log line with the time since the first line logged under the same tag, keeping one
 * start time per tag in a shared map. Every level method goes through elapsed, and end removes the
 * tag, so the tag's next line starts a new clock at zero.
 */
package app.core.log;

import h.f.b0.f.log.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Traces one flow (a player, a replay screen) under its tag: each line carries the milliseconds
 * since the trace's first line, and end/finish/stop closes the trace and writes the log file.
 */
public class AppTrace {

    /**
     * Start time per tag in epoch milliseconds; concurrent so that several threads can trace at
     * once.
     */
    private static final Map<String, Long> starts = new ConcurrentHashMap<>();

    private static String elapsed(String tag) {
        if (tag == null) {
            return "";
        }
        long now = System.currentTimeMillis();
        // Only the first call for a tag stores now, so that line reads +0ms and later lines
        // measure from it: start 1000 and now 1250 gives "+250ms ".
        Long start = starts.putIfAbsent(tag, now);
        return "+" + (now - (start == null ? now : start)) + "ms ";
    }

    public static void trace(String tag, String msg) {
        Logger.verbose(tag, elapsed(tag) + msg);
    }

    public static void mark(String tag, String msg) {
        Logger.info(tag, elapsed(tag) + msg);
    }

    public static void record(String tag, String msg) {
        Logger.info(tag, elapsed(tag) + msg);
    }

    public static void log(String tag, String msg) {
        Logger.log(tag, elapsed(tag) + msg);
    }

    public static void info(String tag, String msg) {
        Logger.info(tag, elapsed(tag) + msg);
    }

    public static void warn(String tag, String msg) {
        Logger.warn(tag, elapsed(tag) + msg);
    }

    public static void error(String tag, String msg) {
        Logger.error(tag, elapsed(tag) + msg);
    }

    public static void end(String tag) {
        // An unknown or already-ended tag does nothing, so a repeated end neither logs nor
        // flushes.
        if (tag == null || !starts.containsKey(tag)) {
            return;
        }
        Logger.info(tag, elapsed(tag) + "end");
        starts.remove(tag);
        Logger.flush();
    }

    public static void finish(String tag) {
        end(tag);
    }

    public static void stop(String tag) {
        end(tag);
    }
}
