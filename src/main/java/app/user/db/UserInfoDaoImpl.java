/*
 * Reads and writes rows of the user_info table through Room. It inserts or replaces a user, finds
 * one by uid, and deletes one by id. The constructor builds two adapters once, and each holds its
 * SQL and column binding for reuse. Both writes run inside a transaction that commits only if the
 * adapter call returns normally.
 */
package app.user.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class UserInfoDaoImpl implements UserInfoDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<UserInfo> insertAdapter;

  public final EntityDeletionOrUpdateAdapter<UserInfo> deleteAdapter;

  public UserInfoDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<UserInfo>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. OR REPLACE
        // overwrites a row that clashes on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `user_info` (`id`,`userName`,`uid`,`userpwd`,`sid`,`unionId`,`loginType`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // Indexes 1–7 follow the column order in the INSERT. Each null field is bound as SQL NULL,
        // so bindString is never given null.
        stmt.bindLong(1, value.getId());
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUid());
        }
        if (value.getUserpwd() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserpwd());
        }
        if (value.getSid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSid());
        }
        if (value.getUnionId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnionId());
        }
        if (value.getLoginType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLoginType());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<UserInfo>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // Only the id is used. An id with no matching row deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insertUserInfo(UserInfo user) {
    // Room's guard against running this blocking write inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(user);
      // Marks the transaction for commit. If insert throws, this is skipped, and endTransaction in
      // finally rolls the write back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public UserInfo findUserInfoByUid(String uid) {
    final String _sql = "select * from user_info where uid= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds NULL, and `uid = NULL` never matches in SQL, so the method then returns
    // null.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    database.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory. null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Throws if the result lacks any of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserpwd = CursorUtil.getColumnIndexOrThrow(_cursor, "userpwd");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfUnionId = CursorUtil.getColumnIndexOrThrow(_cursor, "unionId");
      final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
      final UserInfo _result;
      // Only the first row is read, so if several rows share a uid, one is returned. With no rows
      // the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpUserpwd;
        if (_cursor.isNull(_cursorIndexOfUserpwd)) {
          _tmpUserpwd = null;
        } else {
          _tmpUserpwd = _cursor.getString(_cursorIndexOfUserpwd);
        }
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfSid);
        }
        final String _tmpUnionId;
        if (_cursor.isNull(_cursorIndexOfUnionId)) {
          _tmpUnionId = null;
        } else {
          _tmpUnionId = _cursor.getString(_cursorIndexOfUnionId);
        }
        final String _tmpLoginType;
        if (_cursor.isNull(_cursorIndexOfLoginType)) {
          _tmpLoginType = null;
        } else {
          _tmpLoginType = _cursor.getString(_cursorIndexOfLoginType);
        }
        _result = new UserInfo(_tmpUserName,_tmpUid,_tmpUserpwd,_tmpSid,_tmpUnionId,_tmpLoginType);
        // The constructor takes no id, so it is set afterwards from the row.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when reading fails, so the cursor is closed and the statement goes back to
      // Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteUserInfo(UserInfo user) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deleteAdapter.handle(user);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  public static List<Class<?>> emptyClassList() {
    // Returns the shared immutable empty list.
    return Collections.emptyList();
  }
}
