/*
 * Stores tracking events as text rows in a local SQLite table and returns them oldest first for
 * upload. One shared instance owns one writable connection. Every public operation brackets its
 * work with openDatabase and release, and the reference count lets nested calls reuse that
 * connection. For example, trimEvents calls getEventCount and deleteEventsUpTo, and the connection
 * closes only when the outermost caller releases. The read and trim limits come from the Tracker
 * settings at each call.
 */
package track.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.obdera.analytics.bean.TrackEventBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import track.core.Tracker;
import track.util2.TrackLog;

public class TrackEventDb {

    public String tag = "EventDb";

    public static TrackEventDb instance;

    public Context context;

    public TrackDbHelper dbHelper;

    public SQLiteDatabase database;

    /**
     * Counts openDatabase calls not yet matched by release; the connection is closed when the
     * count drops to zero.
     */
    public AtomicInteger refCount;

    public TrackEventDb(Context context) {
        this.context = context.getApplicationContext();
        dbHelper = new TrackDbHelper(this.context);
        refCount = new AtomicInteger();
    }

    /**
     * Creates the instance with double-checked locking on the class. The context from the first
     * call fixes the instance, and any context passed later is ignored.
     */
    public static TrackEventDb getInstance(Context context) {

        if (instance == null) {
            synchronized (TrackEventDb.class) {
                if (instance == null) {
                    instance = new TrackEventDb(context);
                }
            }
        }

        return instance;
    }

    /**
     * Returns the new row id, or -1 when the insert fails. When the text is null or empty it
     * returns 0 and does not touch the database. The appended tab is the character that
     * bundleEvents later drops.
     */
    public long insertEvent(String data) {
        long rowID = 0;
        if (!TextUtils.isEmpty(data)) {
            SQLiteDatabase db = openDatabase();
            ContentValues values = new ContentValues();
            values.put("data", data + "\t");// 用特殊字符串隔开，便于JSON解析
            rowID = db.insert("events", null, values);
            if (rowID < 0) {
                TrackLog.error("EventDb", "addJson event  error occurred,row ID  -1");
            }
            release();
        } else {
            TrackLog.error("EventDb", "addJson event error,event empty");
        }

        return rowID;
    }

    /**
     * Inserts every non-empty string in one transaction. One failed insert makes the result false
     * and leaves the whole batch uncommitted. A null or empty list returns true with no database
     * access.
     */
    public boolean insertEvents(List<String> data) {
        boolean ok = true;
        if (data != null && data.size() > 0) {
            SQLiteDatabase db = openDatabase();
            db.beginTransaction();
            for (String event : data) {
                if (!TextUtils.isEmpty(event)) {
                    ContentValues values = new ContentValues();
                    values.put("data", event + "\t");// 用特殊字符串隔开，便于JSON解析
                    long rowID = db.insert("events", null, values);
                    if (rowID < 0) {
                        TrackLog.error("EventDb", "addJson event  error occurred,row ID  -1");
                        ok = false;
                    }
                }
            }

            if (ok) {
                db.setTransactionSuccessful();
            }

            // Commits only if setTransactionSuccessful ran above; otherwise every insert in this
            // batch is rolled back.
            db.endTransaction();
            release();
        }

        return ok;
    }

    public final long getMaxCount(Context context) {
        Tracker tracker = Tracker.getInstance(context);
        return tracker.getMaxStoredEvents();
    }

    /**
     * Closes the connection only at zero. For example, open, open, release, release closes it on
     * the second release.
     */
    public synchronized void release() {
        int num = refCount.decrementAndGet();
        if (num <= 0 && database != null) {
            database.close();
            // With more releases than opens the count would stay negative. Resetting it to zero
            // lets the next openDatabase see 1 and reopen the connection.
            if (refCount.get() < 0) {
                refCount.set(0);
            }
        }
    }

    public final void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Takes the first N ids in ascending order, N being the tracker cache size, and returns the
     * last of them. For example, with N 100 and ids 5 to 300 it returns 104. It returns -1 for an
     * empty table or a failed query, and the caller must already hold an open connection.
     */
    public final long getBoundaryId(SQLiteDatabase db) {
        Cursor cursor = null;
        long id = -1;

        try {
            Tracker tracker = Tracker.getInstance(context);
            String count = String.valueOf(tracker.getCacheSize());
            cursor = db.query("events", new String[]{"_id"}, null, null, null, null,
                    "_id asc", count);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToLast();
                id = cursor.getLong(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return id;
    }

    /**
     * Returns at most the tracker upload threshold of rows, oldest first, each with its trailing
     * tab still attached. If the query fails, it returns whatever rows were read before the
     * failure.
     */
    public List<TrackEventBean> queryEvents() {
        Cursor cursor = null;
        List<TrackEventBean> events = new ArrayList<>();
        SQLiteDatabase db = openDatabase();

        try {
            Tracker tracker = Tracker.getInstance(context);
            String limit = String.valueOf(tracker.getUploadThreshold());
            cursor = db.query("events", new String[]{"_id", "data"}, null, null,
                    null, null, "_id asc",
                    limit);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    String data = cursor.getString(1);
                    events.add(new TrackEventBean(id, data));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }

        release();
        return events;
    }

    /**
     * Deletes every row whose id is at most the given id, so passing the id of a batch's last row
     * removes the whole batch. An id of 0 or less deletes nothing.
     */
    public int deleteEventsUpTo(long id) {
        SQLiteDatabase db = openDatabase();
        int count = 0;
        if (id > 0) {
            count = db.delete("events", "_id <= ?", new String[]{String.valueOf(id)});
            if (count <= 0) {
                TrackLog.error(tag, "deleteOldData error,delete count:" + count);
            }
        }
        release();
        return count;
    }

    public final int deleteOldestEvents(SQLiteDatabase db) {
        long id = getBoundaryId(db);
        int count = 0;
        if (id > 0) {
            count = deleteEventsUpTo(id);
        }

        return count;
    }

    /**
     * Once the count reaches the tracker maximum, deletes the oldest cache-size block of rows. The
     * outer openDatabase keeps the count at 1 or more, so the nested calls never close the
     * connection midway.
     */
    public int trimEvents() {
        int count = 0;
        SQLiteDatabase db = openDatabase();
        int eventCount = getEventCount();
        if (eventCount >= getMaxCount(context)) {
            count = deleteOldestEvents(db);
        }
        release();

        return count;
    }

    public synchronized SQLiteDatabase openDatabase() {
        int count = refCount.incrementAndGet();
        // The first open after a close fetches the connection again. Later nested opens reuse it
        // and refetch only if it is still unset.
        if (count == 1) {
            database = dbHelper.getWritableDatabase();
        } else {
            if (database == null) {
                database = dbHelper.getWritableDatabase();
            }
        }

        return database;
    }

    /**
     * Returns 0 if the count query fails.
     */
    public int getEventCount() {
        Cursor cursor = null;
        int size = 0;
        SQLiteDatabase db = openDatabase();

        try {
            cursor = db.rawQuery("select count(*) from events", null);
            if (cursor != null) {
                cursor.moveToFirst();
                size = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }

        release();
        return size;
    }

}
