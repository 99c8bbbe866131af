/*
 * Compares two timestamps in yyyy-MM-dd HH:mm:ss form through one shared formatter.
 * SimpleDateFormat keeps mutable parse state, so parsing is synchronized on the shared instance.
 */
package welmefen.playrecord.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * des:日期时间工具类
 */
public class DateTimeUtils {

    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static boolean isNotAfter(String endStr, String startStr){
        try {
            Date endDate;
            Date startDate;
            synchronized (dateFormat) {
                endDate = dateFormat.parse(endStr);
                startDate = dateFormat.parse(startStr);
            }
            long endL = endDate.getTime();
            long startL = startDate.getTime();
            // True when end is at or before start; an unparsable string returns false.
            return endL <= startL;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }
}
