/*
 * Stores and reads cached home-page JSON in the home_cache table, where each row holds an _id, a
 * tagDes key and the json text. The constructor prepares the insert, delete and update statements
 * once against the given RoomDatabase, and the methods reuse them. Reads look up a row by tagDes
 * and rebuild an entity from it. Writes either replace a whole row by id or overwrite only the
 * json of rows with a given tag. Each method checks it is not inside a suspending transaction
 * before using the database, and both write methods wrap their statement in a transaction.
 */
package app.course.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obdera.accmobile.pad.course.entity.HomeCacheentity;

import java.util.Collections;
import java.util.List;

//首页缓存表home_cache的数据库访问实现
public final class HomeCacheDao2 implements HomeCacheDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<HomeCacheentity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<HomeCacheentity> deletionAdapter;
    public final SharedSQLiteStatement updateJsonStatement;

    public HomeCacheDao2(RoomDatabase database) {
        this.database = database;
        // Binds _id, tagDes and json in column order; null strings are bound as SQL NULL because
        // bindString does not accept null.
        insertionAdapter = new EntityInsertionAdapter<HomeCacheentity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, HomeCacheentity cacheentity) {
                statement.bindLong(1, cacheentity.getId());
                if (cacheentity.getTagDes() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, cacheentity.getTagDes());
                }
                if (cacheentity.getJson() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, cacheentity.getJson());
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so the table assigns a new key, while a
                // nonzero id together with OR REPLACE overwrites the row that already has that
                // key.
                return "INSERT OR REPLACE INTO `home_cache` (`_id`,`tagDes`,`json`) VALUES (nullif(?, 0),?,?)";
            }
        };
        // Deletes by primary key only; the tag and json of the entity play no part.
        deletionAdapter = new EntityDeletionOrUpdateAdapter<HomeCacheentity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, HomeCacheentity cacheentity) {
                statement.bindLong(1, cacheentity.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `home_cache` WHERE `_id` = ?";
            }
        };
        // Unlike the insert, this changes only json and matches by tagDes, so every row with that
        // tag is updated and no row is ever created.
        updateJsonStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE home_cache set json = ? WHERE tagDes = ?";
            }
        };
    }

    /**
     * No type converters are needed because the three columns map to a long and two strings.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public HomeCacheentity queryHome(String tagDes) {
        // A null tagDes binds NULL, and since tagDes = NULL is never true in SQL, the query then
        // finds no row and the method returns null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from home_cache where tagDes = ? ", 1);
        if (tagDes == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, tagDes);
        }
        database.assertNotSuspendingTransaction();
        HomeCacheentity cacheentity = null;
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int tagDesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tagDes");
            int jsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "json");
            // Only the first row is read; if several rows share the tag, the query sets no order,
            // so which one comes first is not fixed.
            if (cursor.moveToFirst()) {
                String tag = cursor.isNull(tagDesIndex) ? null : cursor.getString(tagDesIndex);
                String json = cursor.isNull(jsonIndex) ? null : cursor.getString(jsonIndex);
                cacheentity = new HomeCacheentity(tag, json);
                // The id is set after construction because the constructor takes only the tag and
                // the json.
                cacheentity.setId(cursor.getLong(idIndex));
            }
        } finally {
            // Closing and releasing in finally returns the pooled query even when a column lookup
            // throws.
            cursor.close();
            query.release();
        }
        return cacheentity;
    }

    @Override
    public int updateHomeJson(String json, String tagDes) {
        database.assertNotSuspendingTransaction();
        // The shared compiled statement must be released in the finally below so later calls can
        // acquire it again.
        SupportSQLiteStatement statement = updateJsonStatement.acquire();
        if (json == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, json);
        }
        if (tagDes == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, tagDes);
        }
        database.beginTransaction();
        int updated;
        try {
            // Returns the number of rows changed; 0 means no row has that tag yet, for example
            // before the first insertHome for it.
            updated = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached, so an update
            // that throws is rolled back.
            database.endTransaction();
            updateJsonStatement.release(statement);
        }
        return updated;
    }

    @Override
    public void insertHome(HomeCacheentity cacheentity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(cacheentity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
