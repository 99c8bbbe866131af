/*
 * Three status codes as strings; they are public and non-final.
 */
package app.course.cware.db;

public class PlayStatusCodes {
    public static String STATUS_ZERO = "0";
    public static String STATUS_ONE = "1";
    public static String STATUS_TWO = "2";
}
