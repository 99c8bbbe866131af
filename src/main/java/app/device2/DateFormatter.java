package app.device2;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats the time written into the device report.
 */
public class DateFormatter {

    public static String format(Date date) {
        // Built per call because SimpleDateFormat instances are not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
