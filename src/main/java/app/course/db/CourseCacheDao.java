/*
 * Caches course handout labels and material wares in two SQLite tables through Room, with pooled
 * statements built once in the constructor and reused by each method. Rows carry an updateFlag:
 * the two insert adapters write the flag the entity holds, the update statements force it to 1,
 * the "synced" statements reset it to 0 across a five-key scope (user, class, course, course edu,
 * subject), and the delete statements remove rows in that scope still at 0. Run in that order
 * (mark, then insert or update, then delete), these calls prune every row that was not rewritten
 * since the mark. Each write runs in its own transaction, and queryMaterialWare reads material
 * wares back by six keys.
 */
package app.course.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obdera.accmobile.pad.course.entity.CwareCacheentity;
import com.obdera.accmobile.pad.course.entity.MaterialCwareentity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements MaterialCacheDao; the fields are created once per database and shared by every call,
 * so bind positions in each method must stay in step with the SQL text of the matching field.
 */
public final class CourseCacheDao implements MaterialCacheDao {
  /**
   * Every method first calls assertNotSuspendingTransaction on it, and each write wraps its
   * statement in beginTransaction/endTransaction on it.
   */
  public final RoomDatabase database;

  /**
   * Despite its name, writes CwareCacheentity rows into handout_material_label, and is used by
   * insertCware.
   */
  public final EntityInsertionAdapter<CwareCacheentity> cacheInsertAdapter;

  /**
   * Writes MaterialCwareentity rows into material_ware, and is used by insertMaterialWare.
   */
  public final EntityInsertionAdapter<MaterialCwareentity> materialInsertAdapter;

  /**
   * Each of the six statements below is acquired, bound and released inside exactly one method of
   * this class.
   */
  public final SharedSQLiteStatement labelSyncedStatement;

  public final SharedSQLiteStatement materialSyncedStatement;

  public final SharedSQLiteStatement labelUpdateStatement;

  public final SharedSQLiteStatement materialUpdateStatement;

  public final SharedSQLiteStatement labelDeleteStatement;

  public final SharedSQLiteStatement materialDeleteStatement;

  /**
   * The anonymous subclasses only supply SQL and bindings; Room compiles each statement lazily and
   * hands out a shared instance from acquire.
   */
  public CourseCacheDao(RoomDatabase database) {
    this.database = database;
    this.cacheInsertAdapter = new EntityInsertionAdapter<CwareCacheentity>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity that was never saved does not
        // claim _id 0 and the table can assign its key; a nonzero id goes in as given, and OR
        // REPLACE then swaps out any row it collides with on a unique constraint.
        return "INSERT OR REPLACE INTO `handout_material_label` (`_id`,`userID`,`classID`,`courseID`,`courseEduID`,`eduSubjectID`,`labelID`,`labelName`,`labelType`,`labelOrder`,`updateFlag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CwareCacheentity value) {
        // Position 1 is _id and the rest follow the column list in createQuery one for one; each
        // string column binds NULL when its getter returns null.
        stmt.bindLong(1, value.getId());
        if (value.getUserID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserID());
        }
        if (value.getClassID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClassID());
        }
        if (value.getCourseID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCourseID());
        }
        if (value.getCourseEduID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCourseEduID());
        }
        if (value.getEduSubjectID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEduSubjectID());
        }
        if (value.getLabelID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLabelID());
        }
        if (value.getLabelName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLabelName());
        }
        // labelType, labelOrder and updateFlag are bound as numbers with no null check, so the
        // flag stored is whatever the entity carries, not forced to 1 as in labelUpdateStatement.
        stmt.bindLong(9, value.getLabelType());
        stmt.bindLong(10, value.getLabelOrder());
        stmt.bindLong(11, value.getUpdateFlag());
      }
    };
    this.materialInsertAdapter = new EntityInsertionAdapter<MaterialCwareentity>(database) {
      @Override
      public String createQuery() {
        // Same nullif(?, 0) rule for _id as the label insert; the 16 placeholders match the 16
        // listed columns.
        return "INSERT OR REPLACE INTO `material_ware` (`_id`,`userID`,`classID`,`courseID`,`courseEduID`,`eduSubjectID`,`labelID`,`cwareID`,`cwName`,`cwImg`,`cwYearName`,`cwTeacherName`,`homeShowYear`,`mobileTitle`,`cwareOrder`,`updateFlag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaterialCwareentity value) {
        // Binding order follows the column list: _id, seven id strings, five text fields, then
        // cwareOrder at 15 and updateFlag at 16.
        stmt.bindLong(1, value.getId());
        if (value.getUserID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserID());
        }
        if (value.getClassID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClassID());
        }
        if (value.getCourseID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCourseID());
        }
        if (value.getCourseEduID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCourseEduID());
        }
        if (value.getEduSubjectID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEduSubjectID());
        }
        if (value.getLabelID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLabelID());
        }
        if (value.getCwareID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCwareID());
        }
        if (value.getCwName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCwName());
        }
        if (value.getCwImg() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCwImg());
        }
        if (value.getCwYearName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCwYearName());
        }
        if (value.getCwTeacherName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCwTeacherName());
        }
        if (value.getHomeShowYear() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHomeShowYear());
        }
        if (value.getMobileTitle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMobileTitle());
        }
        stmt.bindLong(15, value.getCwareOrder());
        stmt.bindLong(16, value.getUpdateFlag());
      }
    };
    this.labelSyncedStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Resets the flag for every label in the scope, whatever its labelID. A key bound as NULL
        // makes its "=" test never true in SQL, so that call changes no rows.
        String _query = "UPDATE handout_material_label set updateFlag=0 where userID=? AND classID=? AND courseID=? AND courseEduID=? AND eduSubjectID=?";
        return _query;
      }
    };
    this.materialSyncedStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Same scope reset for material_ware, across every label and cware in the scope.
        String _query = "UPDATE material_ware set updateFlag=0 where userID=? AND classID=? AND courseID=? AND courseEduID=? AND eduSubjectID=?";
        return _query;
      }
    };
    this.labelUpdateStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 9 are the new values and 10 to 15 the WHERE keys; updateFlag=1 is
        // fixed in the SQL so a rewritten row survives labelDeleteStatement.
        String _query = "UPDATE handout_material_label set userID=?, classID=?, courseID=?, courseEduID=?, eduSubjectID=?, labelType=?, labelID=?, labelOrder=?, labelName=?, updateFlag=1 WHERE userID=? AND classID=? AND courseID=? AND courseEduID=? AND eduSubjectID =? AND labelID=?";
        return _query;
      }
    };
    this.materialUpdateStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Fourteen SET placeholders come before seven WHERE placeholders, with cwareOrder at 8
        // between cwareID and cwName; the bind calls in updateMaterialWare must keep this exact
        // order.
        String _query = "UPDATE material_ware set userID=?, classID=?, courseID=?, courseEduID=?, eduSubjectID=?, labelID=?, cwareID=?, cwareOrder=?, cwName=?, cwYearName=?,cwImg=?,cwTeacherName=?,homeShowYear=?,mobileTitle=?, updateFlag=1 where userID=? AND classID=? AND courseID=? AND courseEduID=? AND eduSubjectID=? AND labelID=? AND cwareID=?";
        return _query;
      }
    };
    this.labelDeleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Only rows still at updateFlag 0 go, so any row set to 1 by an update, or inserted with
        // flag 1, since the last reset is kept.
        String _query = "DELETE from handout_material_label where userID=? AND classID=? AND courseID=? AND courseEduID=? AND eduSubjectID=? AND updateFlag=0";
        return _query;
      }
    };
    this.materialDeleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Same flag-0 pruning for material_ware in the five-key scope.
        String _query = "DELETE from material_ware where userID=? AND classID=? AND courseID=? AND courseEduID=? AND eduSubjectID=? AND updateFlag=0";
        return _query;
      }
    };
  }

  /**
   * Insert of one ware in its own transaction; if the insert throws, setTransactionSuccessful is
   * skipped and endTransaction in finally rolls it back.
   */
  @Override
  public void insertMaterialWare(MaterialCwareentity ware) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      materialInsertAdapter.insert(ware);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * The fourth parameter, cwareId, fills the courseEduID column and WHERE key, while the seventh,
   * cwareID, fills the cwareID ones. The seven key parameters feed both SET and WHERE, so keys are
   * written back unchanged and only the descriptive columns, cwareOrder and updateFlag change.
   * Returns the number of rows changed: 0 when no row matches all seven keys, or when any key is
   * null.
   */
  @Override
  public int updateMaterialWare(String userID, String classId, String courseID, String cwareId,
      String eduSubject, String labelID, String cwareID, String cwName, String cwYearName,
      String cwImg, String cwTeacherName, String homeShowYear, int cwareOrder,
      String mobileTitle) {
    database.assertNotSuspendingTransaction();
    // The statement is shared; it is released in the finally block below on every path so the next
    // caller can acquire it again.
    final SupportSQLiteStatement _stmt = materialUpdateStatement.acquire();
    if (userID == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userID);
    }
    if (classId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, classId);
    }
    if (courseID == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, courseID);
    }
    if (cwareId == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, cwareId);
    }
    if (eduSubject == null) {
      _stmt.bindNull(5);
    } else {
      _stmt.bindString(5, eduSubject);
    }
    if (labelID == null) {
      _stmt.bindNull(6);
    } else {
      _stmt.bindString(6, labelID);
    }
    if (cwareID == null) {
      _stmt.bindNull(7);
    } else {
      _stmt.bindString(7, cwareID);
    }
    _stmt.bindLong(8, cwareOrder);
    if (cwName == null) {
      _stmt.bindNull(9);
    } else {
      _stmt.bindString(9, cwName);
    }
    if (cwYearName == null) {
      _stmt.bindNull(10);
    } else {
      _stmt.bindString(10, cwYearName);
    }
    if (cwImg == null) {
      _stmt.bindNull(11);
    } else {
      _stmt.bindString(11, cwImg);
    }
    if (cwTeacherName == null) {
      _stmt.bindNull(12);
    } else {
      _stmt.bindString(12, cwTeacherName);
    }
    if (homeShowYear == null) {
      _stmt.bindNull(13);
    } else {
      _stmt.bindString(13, homeShowYear);
    }
    if (mobileTitle == null) {
      _stmt.bindNull(14);
    } else {
      _stmt.bindString(14, mobileTitle);
    }
    // WHERE bindings start at 15 and repeat the seven key parameters in the same order as
    // positions 1 to 7.
    if (userID == null) {
      _stmt.bindNull(15);
    } else {
      _stmt.bindString(15, userID);
    }
    if (classId == null) {
      _stmt.bindNull(16);
    } else {
      _stmt.bindString(16, classId);
    }
    if (courseID == null) {
      _stmt.bindNull(17);
    } else {
      _stmt.bindString(17, courseID);
    }
    if (cwareId == null) {
      _stmt.bindNull(18);
    } else {
      _stmt.bindString(18, cwareId);
    }
    if (eduSubject == null) {
      _stmt.bindNull(19);
    } else {
      _stmt.bindString(19, eduSubject);
    }
    if (labelID == null) {
      _stmt.bindNull(20);
    } else {
      _stmt.bindString(20, labelID);
    }
    if (cwareID == null) {
      _stmt.bindNull(21);
    } else {
      _stmt.bindString(21, cwareID);
    }
    // The transaction opens only after all binding is done, so a failure while binding leaves no
    // transaction open.
    database.beginTransaction();
    try {
      // executeUpdateDelete returns the count of matched rows, which is passed through as the
      // method result.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      materialUpdateStatement.release(_stmt);
    }
  }

  /**
   * Same pattern as updateMaterialWare for one label: SET takes labelType at 6, labelID at 7,
   * labelOrder at 8 and labelName at 9, and the six keys repeat at 10 to 15. Returns the count of
   * rows changed, 0 if no label matches.
   */
  @Override
  public int updateHandoutLabel(String userID, String classID, String courseID, String courseEduID,
      String eduSbuject, String labelID, int labelType, int labelOrder, String labelName) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = labelUpdateStatement.acquire();
    if (userID == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userID);
    }
    if (classID == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, classID);
    }
    if (courseID == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, courseID);
    }
    if (courseEduID == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, courseEduID);
    }
    if (eduSbuject == null) {
      _stmt.bindNull(5);
    } else {
      _stmt.bindString(5, eduSbuject);
    }
    _stmt.bindLong(6, labelType);
    if (labelID == null) {
      _stmt.bindNull(7);
    } else {
      _stmt.bindString(7, labelID);
    }
    _stmt.bindLong(8, labelOrder);
    if (labelName == null) {
      _stmt.bindNull(9);
    } else {
      _stmt.bindString(9, labelName);
    }
    // The WHERE half reuses the same six key parameters, so the row is located by the values it
    // keeps.
    if (userID == null) {
      _stmt.bindNull(10);
    } else {
      _stmt.bindString(10, userID);
    }
    if (classID == null) {
      _stmt.bindNull(11);
    } else {
      _stmt.bindString(11, classID);
    }
    if (courseID == null) {
      _stmt.bindNull(12);
    } else {
      _stmt.bindString(12, courseID);
    }
    if (courseEduID == null) {
      _stmt.bindNull(13);
    } else {
      _stmt.bindString(13, courseEduID);
    }
    if (eduSbuject == null) {
      _stmt.bindNull(14);
    } else {
      _stmt.bindString(14, eduSbuject);
    }
    if (labelID == null) {
      _stmt.bindNull(15);
    } else {
      _stmt.bindString(15, labelID);
    }
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      labelUpdateStatement.release(_stmt);
    }
  }

  /**
   * The parameter course fills courseEduID and subject fills eduSubjectID. The row count is
   * discarded, so a scope with no labels passes without notice.
   */
  @Override
  public void markHandoutLabelsSynced(String userID, String classID, String courseID, String course,
      String subject) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = labelSyncedStatement.acquire();
    if (userID == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userID);
    }
    if (classID == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, classID);
    }
    if (courseID == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, courseID);
    }
    if (course == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, course);
    }
    if (subject == null) {
      _stmt.bindNull(5);
    } else {
      _stmt.bindString(5, subject);
    }
    database.beginTransaction();
    try {
      // The result is ignored; the transaction commits even when nothing matched.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      labelSyncedStatement.release(_stmt);
    }
  }

  /**
   * Deletes every material ware in the scope still at flag 0, across all labels. A ware inserted
   * through insertMaterialWare with updateFlag 0 is removed as well.
   */
  @Override
  public void deleteSyncedMaterialWare(String userID, String classID, String courseID,
      String courseEduID, String eduSubject) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = materialDeleteStatement.acquire();
    if (userID == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userID);
    }
    if (classID == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, classID);
    }
    if (courseID == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, courseID);
    }
    if (courseEduID == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, courseEduID);
    }
    if (eduSubject == null) {
      _stmt.bindNull(5);
    } else {
      _stmt.bindString(5, eduSubject);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      materialDeleteStatement.release(_stmt);
    }
  }

  /**
   * Writes the CwareCacheentity through cacheInsertAdapter into handout_material_label, with the
   * same rollback on failure as insertMaterialWare.
   */
  @Override
  public void insertCware(CwareCacheentity ware) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      cacheInsertAdapter.insert(ware);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Label counterpart of deleteSyncedMaterialWare: drops labels in the five-key scope whose flag
   * is still 0.
   */
  @Override
  public void deleteSyncedHandoutLabels(String userID, String classID, String courseID,
      String courseEduID, String eduSubject) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = labelDeleteStatement.acquire();
    if (userID == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userID);
    }
    if (classID == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, classID);
    }
    if (courseID == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, courseID);
    }
    if (courseEduID == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, courseEduID);
    }
    if (eduSubject == null) {
      _stmt.bindNull(5);
    } else {
      _stmt.bindString(5, eduSubject);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      labelDeleteStatement.release(_stmt);
    }
  }

  /**
   * Resets updateFlag to 0 for all material wares in the scope; call it before refreshing the
   * wares if deleteSyncedMaterialWare is meant to prune the ones left out.
   */
  @Override
  public void markMaterialWareSynced(String userID, String classID, String courseID,
      String courseEduID, String eduSubject) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = materialSyncedStatement.acquire();
    if (userID == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userID);
    }
    if (classID == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, classID);
    }
    if (courseID == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, courseID);
    }
    if (courseEduID == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, courseEduID);
    }
    if (eduSubject == null) {
      _stmt.bindNull(5);
    } else {
      _stmt.bindString(5, eduSubject);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      materialSyncedStatement.release(_stmt);
    }
  }

  /**
   * Returns the wares under one label of the scope, newest order first: with cwareOrder values 3,
   * 1 and 2 the list comes back as 3, 2, 1. No match gives an empty list, never null, and a null
   * key matches nothing.
   */
  @Override
  public List<MaterialCwareentity> queryMaterialWare(String userID, String classID, String courseID,
      String courseEduID, String eduSubject, String labelID) {
    final String _sql = "SELECT * from material_ware where userID=? AND classID=? AND courseID=? AND courseEduID=? AND eduSubjectID=? AND  labelID=? ORDER BY cwareOrder DESC";
    // The pooled query is sized for six arguments and handed back through release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    if (userID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userID);
    }
    if (classID == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, classID);
    }
    if (courseID == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, courseID);
    }
    if (courseEduID == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, courseEduID);
    }
    if (eduSubject == null) {
      _statement.bindNull(5);
    } else {
      _statement.bindString(5, eduSubject);
    }
    if (labelID == null) {
      _statement.bindNull(6);
    } else {
      _statement.bindString(6, labelID);
    }
    database.assertNotSuspendingTransaction();
    // Read-only, so no transaction is opened; false asks Room not to copy the cursor and null
    // means no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; getColumnIndexOrThrow throws if the
      // table lacks a column, which would surface a schema mismatch here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "classID");
      final int _cursorIndexOfCourseID = CursorUtil.getColumnIndexOrThrow(_cursor, "courseID");
      final int _cursorIndexOfCourseEduID = CursorUtil.getColumnIndexOrThrow(_cursor, "courseEduID");
      final int _cursorIndexOfEduSubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "eduSubjectID");
      final int _cursorIndexOfLabelID = CursorUtil.getColumnIndexOrThrow(_cursor, "labelID");
      final int _cursorIndexOfCwareID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareID");
      final int _cursorIndexOfCwName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwName");
      final int _cursorIndexOfCwImg = CursorUtil.getColumnIndexOrThrow(_cursor, "cwImg");
      final int _cursorIndexOfCwYearName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwYearName");
      final int _cursorIndexOfCwTeacherName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwTeacherName");
      final int _cursorIndexOfHomeShowYear = CursorUtil.getColumnIndexOrThrow(_cursor, "homeShowYear");
      final int _cursorIndexOfMobileTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTitle");
      final int _cursorIndexOfCwareOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareOrder");
      final int _cursorIndexOfUpdateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "updateFlag");
      // getCount only presizes the list; rows are added one per moveToNext until the cursor is
      // exhausted.
      final List<MaterialCwareentity> _result = new ArrayList<MaterialCwareentity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpUserID;
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null;
        } else {
          _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        }
        final String _tmpClassID;
        if (_cursor.isNull(_cursorIndexOfClassID)) {
          _tmpClassID = null;
        } else {
          _tmpClassID = _cursor.getString(_cursorIndexOfClassID);
        }
        final String _tmpCourseID;
        if (_cursor.isNull(_cursorIndexOfCourseID)) {
          _tmpCourseID = null;
        } else {
          _tmpCourseID = _cursor.getString(_cursorIndexOfCourseID);
        }
        final String _tmpCourseEduID;
        if (_cursor.isNull(_cursorIndexOfCourseEduID)) {
          _tmpCourseEduID = null;
        } else {
          _tmpCourseEduID = _cursor.getString(_cursorIndexOfCourseEduID);
        }
        final String _tmpEduSubjectID;
        if (_cursor.isNull(_cursorIndexOfEduSubjectID)) {
          _tmpEduSubjectID = null;
        } else {
          _tmpEduSubjectID = _cursor.getString(_cursorIndexOfEduSubjectID);
        }
        final String _tmpLabelID;
        if (_cursor.isNull(_cursorIndexOfLabelID)) {
          _tmpLabelID = null;
        } else {
          _tmpLabelID = _cursor.getString(_cursorIndexOfLabelID);
        }
        final String _tmpCwareID;
        if (_cursor.isNull(_cursorIndexOfCwareID)) {
          _tmpCwareID = null;
        } else {
          _tmpCwareID = _cursor.getString(_cursorIndexOfCwareID);
        }
        final String _tmpCwName;
        if (_cursor.isNull(_cursorIndexOfCwName)) {
          _tmpCwName = null;
        } else {
          _tmpCwName = _cursor.getString(_cursorIndexOfCwName);
        }
        final String _tmpCwImg;
        if (_cursor.isNull(_cursorIndexOfCwImg)) {
          _tmpCwImg = null;
        } else {
          _tmpCwImg = _cursor.getString(_cursorIndexOfCwImg);
        }
        final String _tmpCwYearName;
        if (_cursor.isNull(_cursorIndexOfCwYearName)) {
          _tmpCwYearName = null;
        } else {
          _tmpCwYearName = _cursor.getString(_cursorIndexOfCwYearName);
        }
        final String _tmpCwTeacherName;
        if (_cursor.isNull(_cursorIndexOfCwTeacherName)) {
          _tmpCwTeacherName = null;
        } else {
          _tmpCwTeacherName = _cursor.getString(_cursorIndexOfCwTeacherName);
        }
        final String _tmpHomeShowYear;
        if (_cursor.isNull(_cursorIndexOfHomeShowYear)) {
          _tmpHomeShowYear = null;
        } else {
          _tmpHomeShowYear = _cursor.getString(_cursorIndexOfHomeShowYear);
        }
        final String _tmpMobileTitle;
        if (_cursor.isNull(_cursorIndexOfMobileTitle)) {
          _tmpMobileTitle = null;
        } else {
          _tmpMobileTitle = _cursor.getString(_cursorIndexOfMobileTitle);
        }
        final int _tmpCwareOrder;
        _tmpCwareOrder = _cursor.getInt(_cursorIndexOfCwareOrder);
        final int _tmpUpdateFlag;
        _tmpUpdateFlag = _cursor.getInt(_cursorIndexOfUpdateFlag);
        // The constructor takes every column except _id, which is read separately and set through
        // setId so the entity can be passed back to an insert as a replacement.
        final MaterialCwareentity _item = new MaterialCwareentity(_tmpUserID,_tmpClassID,_tmpCourseID,_tmpCourseEduID,_tmpEduSubjectID,_tmpLabelID,_tmpCwareID,_tmpCwName,_tmpCwImg,_tmpCwYearName,_tmpCwTeacherName,_tmpHomeShowYear,_tmpMobileTitle,_tmpCwareOrder,_tmpUpdateFlag);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on success and on exceptions alike.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list means no type converters are needed, since every column maps to a string or a
   * number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
