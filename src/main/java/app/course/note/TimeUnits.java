/*
 * Converts between milliseconds and seconds; the division truncates toward zero.
 */
package app.course.note;

public class TimeUnits {
    public static int msToSeconds(int ms) {
        return ms / 1000;
    }

    public static int secondsToMs(int seconds) {
        return seconds * 1000;
    }
}
