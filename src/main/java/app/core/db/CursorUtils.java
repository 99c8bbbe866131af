/*
 * Meant for finally blocks, it never throws; the three public names, close, closeCursor and
 * closeQuietly, all do the same thing.
 */
package app.core.db;

import android.database.Cursor;

/**
 * 关闭游标：null 与已关闭的游标跳过，关闭时的异常忽略。
 */
public class CursorUtils {

    private CursorUtils() {
    }

    public static void close(Cursor cursor) {
        if (cursor == null || cursor.isClosed()) {
            return;
        }
        try {
            cursor.close();
        } catch (RuntimeException ignored) {
        }
    }

    public static void closeCursor(Cursor cursor) {
        close(cursor);
    }

    public static void closeQuietly(Cursor cursor) {
        close(cursor);
    }
}
