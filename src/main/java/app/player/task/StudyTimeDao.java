/*
 * Reads and writes per-user study totals in studytimeCount through PlayerDatabaseManager, keyed by
 * user id and a yyyy-MM-dd date in the device's default time zone. TaskPlayTracker calls it on
 * each tick to read today's total, write a new one or empty the table.
 */
package app.player.task;

import android.database.Cursor;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StudyTimeDao {

    /**
     * Returns 0 when the cursor is null or no row matches today; if several rows match, only the
     * first counts.
     */
    public static int queryStudyTime(String userId) {
        int studyTime = 0;
        Cursor cursor = PlayerDatabaseManager.getInstance().query("select studyTime from studytimeCount where userID = ? and studydate = ?", new String[]{userId, todayDate()});
        if (cursor == null) {
            return 0;
        }
        if (cursor.getCount() > 0 && cursor.moveToNext()) {
            studyTime = cursor.getInt(0);
        }
        cursor.close();
        return studyTime;
    }

    /**
     * Uses the default time zone, so the date changes at local midnight. A new formatter is made
     * per call.
     */
    public static String todayDate() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    public static String yesterdayDate() {
        Calendar calendar = Calendar.getInstance();
        // Subtracting one day rolls across month and year ends.
        calendar.add(Calendar.DATE, -1);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * The statement has no WHERE clause and deletes every row.
     */
    public static void clearStudyRecords() {
        PlayerDatabaseManager.getInstance().execute("delete from studytimeCount", new String[]{yesterdayDate()});
    }

    /**
     * Matches on userID only, so every row of that user gets the same value whatever its date.
     */
    public static void updateStudyTime(int studyTime, String userId) {
        PlayerDatabaseManager.getInstance().execute("update studytimeCount set studyTime = ? where userID = ?", new String[]{"" + studyTime, userId});
    }
}
