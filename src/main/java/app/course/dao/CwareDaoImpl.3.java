package app.course.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obdera.accmobile.pad.component.dao.entity.Chapterentity;
import com.obdera.accmobile.pad.component.dao.entity.PointChapter;
import com.obdera.accmobile.pad.component.dao.entity.VideoDaoentity;
import com.obdera.accmobile.pad.component.entity.Cware;
import com.obdera.accmobile.pad.component.entity.PointVideo;

import java.util.ArrayList;
import java.util.List;

/*
 * Room-generated implementation of the cware, chapter and point video queries.
 */
public final class CwareDaoImpl implements VideoDao {
  /**
   * Every query and write below goes through this database. Writes are wrapped in its begin,
   * set-successful and end calls.
   */
  public final RoomDatabase database;

  /**
   * Each adapter holds one compiled statement. handleMultiple binds and runs it once for each
   * element of the list it gets.
   */
  public final EntityDeletionOrUpdateAdapter<Chapterentity> chapterDeletionAdapter;

  public final EntityDeletionOrUpdateAdapter<PointVideo> pointUpdateAdapter;

  public final EntityDeletionOrUpdateAdapter<VideoDaoentity> videoDeletionAdapter;

  public final EntityDeletionOrUpdateAdapter<Cware> cwareDeletionAdapter;

  /**
   * Shared statements are compiled once and handed out by acquire while free. Every acquire must
   * be paired with a release, or each later call compiles a new statement.
   */
  public final SharedSQLiteStatement clearStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  public final SharedSQLiteStatement deleteStatement;

  /**
   * Runs the shared clearStatement with str as its only argument, inside its own transaction. A
   * null str is bound as SQL NULL rather than rejected.
   */
  @Override
  public void resetChapterUpdateFlag(String str) {
    // Room throws here when a suspending transaction is open, because a blocking write on this
    // thread would run outside that transaction.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearStatement.acquire();
    int _argIndex = 1;
    if (str == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, str);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the update back.
      database.setTransactionSuccessful();
    } finally {
      // Both calls run even if executeUpdateDelete throws. The statement goes back to the pool
      // only after the write has committed or rolled back.
      database.endTransaction();
      clearStatement.release(_stmt);
    }
  }

  /**
   * Applies the adapter's statement to every chapter in one transaction, so either all rows change
   * or none do. An empty list commits an empty transaction.
   */
  @Override
  public void updateChapters(List<Chapterentity> chapters) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      chapterDeletionAdapter.handleMultiple(chapters);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns the VIDEO_POINT rows that match all three ids. The query has no ORDER BY, so rows come
   * in SQLite's order. Returns an empty list when nothing matches.
   */
  @Override
  public List<PointVideo> listPointVideosByVideo(String videoId, String cwaId, String chapterId) {
    final String _sql = "select * from VIDEO_POINT where videoID=? and chapterid = ? and  cwID =?";
    // The pooled query takes exactly three arguments, one per placeholder. It goes back to the
    // pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Arguments bind in placeholder order, not parameter order: videoId, then chapterId, then
    // cwaId. Moving a parameter means moving its bind too.
    int _argIndex = 1;
    // A null id is bound as NULL, and "= NULL" is never true in SQL, so any null argument yields
    // an empty list.
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    _argIndex = 2;
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
    _argIndex = 3;
    if (cwaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cwaId);
    }
    database.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException if the column is absent. Renaming a table
      // column therefore breaks this read at runtime instead of leaving a field empty.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "pointName");
      final int _cursorIndexOfPointTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pointTime");
      final int _cursorIndexOfVideoID = CursorUtil.getColumnIndexOrThrow(_cursor, "videoID");
      final int _cursorIndexOfInnerCwareID = CursorUtil.getColumnIndexOrThrow(_cursor, "innerCwareID");
      final int _cursorIndexOfSmallListID = CursorUtil.getColumnIndexOrThrow(_cursor, "smallListID");
      final int _cursorIndexOfPointTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "pointTimeEnd");
      final int _cursorIndexOfPointID = CursorUtil.getColumnIndexOrThrow(_cursor, "pointID");
      final int _cursorIndexOfCwID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwID");
      final int _cursorIndexOfDemoType = CursorUtil.getColumnIndexOrThrow(_cursor, "demoType");
      final int _cursorIndexOfChapterid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
      // Sized from the row count so the list does not grow while filling.
      final List<PointVideo> _result = new ArrayList<PointVideo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PointVideo _item;
        _item = new PointVideo();
        final long _tmpId;
        // _id is read without a null check, so a NULL would read as 0.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPointName;
        // String columns keep NULL as null instead of turning it into an empty string.
        if (_cursor.isNull(_cursorIndexOfPointName)) {
          _tmpPointName = null;
        } else {
          _tmpPointName = _cursor.getString(_cursorIndexOfPointName);
        }
        _item.setPointName(_tmpPointName);
        final String _tmpPointTime;
        if (_cursor.isNull(_cursorIndexOfPointTime)) {
          _tmpPointTime = null;
        } else {
          _tmpPointTime = _cursor.getString(_cursorIndexOfPointTime);
        }
        _item.setPointTime(_tmpPointTime);
        final String _tmpVideoID;
        if (_cursor.isNull(_cursorIndexOfVideoID)) {
          _tmpVideoID = null;
        } else {
          _tmpVideoID = _cursor.getString(_cursorIndexOfVideoID);
        }
        _item.setVideoID(_tmpVideoID);
        final String _tmpInnerCwareID;
        if (_cursor.isNull(_cursorIndexOfInnerCwareID)) {
          _tmpInnerCwareID = null;
        } else {
          _tmpInnerCwareID = _cursor.getString(_cursorIndexOfInnerCwareID);
        }
        _item.setInnerCwareID(_tmpInnerCwareID);
        final String _tmpSmallListID;
        if (_cursor.isNull(_cursorIndexOfSmallListID)) {
          _tmpSmallListID = null;
        } else {
          _tmpSmallListID = _cursor.getString(_cursorIndexOfSmallListID);
        }
        _item.setSmallListID(_tmpSmallListID);
        final String _tmpPointTimeEnd;
        if (_cursor.isNull(_cursorIndexOfPointTimeEnd)) {
          _tmpPointTimeEnd = null;
        } else {
          _tmpPointTimeEnd = _cursor.getString(_cursorIndexOfPointTimeEnd);
        }
        _item.setPointTimeEnd(_tmpPointTimeEnd);
        final String _tmpPointID;
        if (_cursor.isNull(_cursorIndexOfPointID)) {
          _tmpPointID = null;
        } else {
          _tmpPointID = _cursor.getString(_cursorIndexOfPointID);
        }
        _item.setPointID(_tmpPointID);
        final String _tmpCwID;
        if (_cursor.isNull(_cursorIndexOfCwID)) {
          _tmpCwID = null;
        } else {
          _tmpCwID = _cursor.getString(_cursorIndexOfCwID);
        }
        _item.setCwID(_tmpCwID);
        final String _tmpDemoType;
        if (_cursor.isNull(_cursorIndexOfDemoType)) {
          _tmpDemoType = null;
        } else {
          _tmpDemoType = _cursor.getString(_cursorIndexOfDemoType);
        }
        _item.setDemoType(_tmpDemoType);
        final String _tmpChapterid;
        if (_cursor.isNull(_cursorIndexOfChapterid)) {
          _tmpChapterid = null;
        } else {
          _tmpChapterid = _cursor.getString(_cursorIndexOfChapterid);
        }
        _item.setChapterid(_tmpChapterid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes before the query returns to the pool, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Delegates to the helper with this DAO. No transaction is opened here, so any grouping of the
   * writes is up to the helper.
   */
  @Override
  public void saveChapterPoints(List<PointChapter> points, String cwaId) {
    VideoDao.CwarePointHelper.syncChapters(this, points, cwaId);
  }

  /**
   * Uses the same all-or-nothing pattern as updateChapters, applied to course_cware rows.
   */
  @Override
  public void updateCwares(List<Cware> wares) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      cwareDeletionAdapter.handleMultiple(wares);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns course_cware rows for one uid, courseid and cwarecourseid whose specialflag equals any
   * of the three types. Passing the same type twice narrows nothing, and a null type matches no
   * row.
   */
  @Override
  public List<Cware> queryCwaresBySpecial(String uid, String classId, String catalogId,
      String type1, String type2, String type3) {
    // If specialflag has INTEGER affinity, SQLite converts a numeric text argument such as "2" to
    // a number before comparing, so string-bound flags still match.
    final String _sql = "select * from course_cware where uid=? and courseid = ? and cwarecourseid= ? and (specialflag = ? or specialflag = ? or specialflag = ?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // classId binds to courseid, and catalogId binds to cwarecourseid.
    _argIndex = 2;
    if (classId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, classId);
    }
    _argIndex = 3;
    if (catalogId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catalogId);
    }
    _argIndex = 4;
    if (type1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type1);
    }
    _argIndex = 5;
    if (type2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type2);
    }
    _argIndex = 6;
    if (type3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type3);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCwarecourseid = CursorUtil.getColumnIndexOrThrow(_cursor, "cwarecourseid");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
      // Columns and setters do not always share names: courseid feeds setEdusubjectID, studyTime
      // feeds setUpdateTime, cwaretitle feeds setCwTitle, cwYear feeds setYearName, liveflag feeds
      // setLivingFlag and isExpr feeds setTy.
      final int _cursorIndexOfEdusubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "courseid");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfEduSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "eduSubjectName");
      final int _cursorIndexOfCwID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwID");
      final int _cursorIndexOfCwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareId");
      final int _cursorIndexOfCwareName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareName");
      final int _cursorIndexOfCwareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareUrl");
      final int _cursorIndexOfMobileOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileopen");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "studyTime");
      final int _cursorIndexOfCwClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwClassName");
      final int _cursorIndexOfCwTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "cwaretitle");
      final int _cursorIndexOfYearName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwYear");
      final int _cursorIndexOfCwareClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareClassID");
      final int _cursorIndexOfTeacherName = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherName");
      final int _cursorIndexOfBoardid = CursorUtil.getColumnIndexOrThrow(_cursor, "boardid");
      final int _cursorIndexOfCwareImg = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareImg");
      final int _cursorIndexOfSiteCourseid = CursorUtil.getColumnIndexOrThrow(_cursor, "siteCourseid");
      final int _cursorIndexOfDownloadopen = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadopen");
      final int _cursorIndexOfEnddate = CursorUtil.getColumnIndexOrThrow(_cursor, "enddate");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfSpecialFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "specialflag");
      final int _cursorIndexOfIsMobileClass = CursorUtil.getColumnIndexOrThrow(_cursor, "isMobileClass");
      final int _cursorIndexOfClassOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "classOrder");
      final int _cursorIndexOfMobileTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTitle");
      final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openTime");
      final int _cursorIndexOfHomeShowYear = CursorUtil.getColumnIndexOrThrow(_cursor, "homeShowYear");
      final int _cursorIndexOfZbFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "zbflag");
      final int _cursorIndexOfLivingFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "liveflag");
      final int _cursorIndexOfZbCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zbcode");
      final int _cursorIndexOfHighClass = CursorUtil.getColumnIndexOrThrow(_cursor, "highClass");
      final int _cursorIndexOfLiveUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "liveUrl");
      final int _cursorIndexOfQueNum = CursorUtil.getColumnIndexOrThrow(_cursor, "queNum");
      final int _cursorIndexOfDatNum = CursorUtil.getColumnIndexOrThrow(_cursor, "datNum");
      final int _cursorIndexOfZbstartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "zbstartTime");
      final int _cursorIndexOfCourseOpenExplain = CursorUtil.getColumnIndexOrThrow(_cursor, "courseOpenExplain");
      final int _cursorIndexOfCourseOpenState = CursorUtil.getColumnIndexOrThrow(_cursor, "courseOpenState");
      final int _cursorIndexOfCwareType = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareType");
      final int _cursorIndexOfTy = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpr");
      final int _cursorIndexOfShowProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "showProgress");
      final int _cursorIndexOfMcwareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mcwareUrl");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      final int _cursorIndexOfCwName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwName");
      final int _cursorIndexOfUseful = CursorUtil.getColumnIndexOrThrow(_cursor, "useful");
      final List<Cware> _result = new ArrayList<Cware>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Cware _item;
        _item = new Cware();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpCwarecourseid;
        if (_cursor.isNull(_cursorIndexOfCwarecourseid)) {
          _tmpCwarecourseid = null;
        } else {
          _tmpCwarecourseid = _cursor.getString(_cursorIndexOfCwarecourseid);
        }
        _item.setCwarecourseid(_tmpCwarecourseid);
        final String _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getString(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final String _tmpVideoType;
        if (_cursor.isNull(_cursorIndexOfVideoType)) {
          _tmpVideoType = null;
        } else {
          _tmpVideoType = _cursor.getString(_cursorIndexOfVideoType);
        }
        _item.setVideoType(_tmpVideoType);
        final String _tmpEdusubjectID;
        if (_cursor.isNull(_cursorIndexOfEdusubjectID)) {
          _tmpEdusubjectID = null;
        } else {
          _tmpEdusubjectID = _cursor.getString(_cursorIndexOfEdusubjectID);
        }
        _item.setEdusubjectID(_tmpEdusubjectID);
        final String _tmpProductID;
        if (_cursor.isNull(_cursorIndexOfProductID)) {
          _tmpProductID = null;
        } else {
          _tmpProductID = _cursor.getString(_cursorIndexOfProductID);
        }
        _item.setProductID(_tmpProductID);
        final String _tmpEduSubjectName;
        if (_cursor.isNull(_cursorIndexOfEduSubjectName)) {
          _tmpEduSubjectName = null;
        } else {
          _tmpEduSubjectName = _cursor.getString(_cursorIndexOfEduSubjectName);
        }
        _item.setEduSubjectName(_tmpEduSubjectName);
        final String _tmpCwID;
        if (_cursor.isNull(_cursorIndexOfCwID)) {
          _tmpCwID = null;
        } else {
          _tmpCwID = _cursor.getString(_cursorIndexOfCwID);
        }
        _item.setCwID(_tmpCwID);
        final String _tmpCwareId;
        if (_cursor.isNull(_cursorIndexOfCwareId)) {
          _tmpCwareId = null;
        } else {
          _tmpCwareId = _cursor.getString(_cursorIndexOfCwareId);
        }
        _item.setCwareId(_tmpCwareId);
        final String _tmpCwareName;
        if (_cursor.isNull(_cursorIndexOfCwareName)) {
          _tmpCwareName = null;
        } else {
          _tmpCwareName = _cursor.getString(_cursorIndexOfCwareName);
        }
        _item.setCwareName(_tmpCwareName);
        final String _tmpCwareUrl;
        if (_cursor.isNull(_cursorIndexOfCwareUrl)) {
          _tmpCwareUrl = null;
        } else {
          _tmpCwareUrl = _cursor.getString(_cursorIndexOfCwareUrl);
        }
        _item.setCwareUrl(_tmpCwareUrl);
        final String _tmpMobileOpen;
        if (_cursor.isNull(_cursorIndexOfMobileOpen)) {
          _tmpMobileOpen = null;
        } else {
          _tmpMobileOpen = _cursor.getString(_cursorIndexOfMobileOpen);
        }
        _item.setMobileOpen(_tmpMobileOpen);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpCwClassName;
        if (_cursor.isNull(_cursorIndexOfCwClassName)) {
          _tmpCwClassName = null;
        } else {
          _tmpCwClassName = _cursor.getString(_cursorIndexOfCwClassName);
        }
        _item.setCwClassName(_tmpCwClassName);
        final String _tmpCwTitle;
        if (_cursor.isNull(_cursorIndexOfCwTitle)) {
          _tmpCwTitle = null;
        } else {
          _tmpCwTitle = _cursor.getString(_cursorIndexOfCwTitle);
        }
        _item.setCwTitle(_tmpCwTitle);
        final String _tmpYearName;
        if (_cursor.isNull(_cursorIndexOfYearName)) {
          _tmpYearName = null;
        } else {
          _tmpYearName = _cursor.getString(_cursorIndexOfYearName);
        }
        _item.setYearName(_tmpYearName);
        final String _tmpCwareClassID;
        if (_cursor.isNull(_cursorIndexOfCwareClassID)) {
          _tmpCwareClassID = null;
        } else {
          _tmpCwareClassID = _cursor.getString(_cursorIndexOfCwareClassID);
        }
        _item.setCwareClassID(_tmpCwareClassID);
        final String _tmpTeacherName;
        if (_cursor.isNull(_cursorIndexOfTeacherName)) {
          _tmpTeacherName = null;
        } else {
          _tmpTeacherName = _cursor.getString(_cursorIndexOfTeacherName);
        }
        _item.setTeacherName(_tmpTeacherName);
        final String _tmpBoardid;
        if (_cursor.isNull(_cursorIndexOfBoardid)) {
          _tmpBoardid = null;
        } else {
          _tmpBoardid = _cursor.getString(_cursorIndexOfBoardid);
        }
        _item.setBoardid(_tmpBoardid);
        final String _tmpCwareImg;
        if (_cursor.isNull(_cursorIndexOfCwareImg)) {
          _tmpCwareImg = null;
        } else {
          _tmpCwareImg = _cursor.getString(_cursorIndexOfCwareImg);
        }
        _item.setCwareImg(_tmpCwareImg);
        final String _tmpSiteCourseid;
        if (_cursor.isNull(_cursorIndexOfSiteCourseid)) {
          _tmpSiteCourseid = null;
        } else {
          _tmpSiteCourseid = _cursor.getString(_cursorIndexOfSiteCourseid);
        }
        _item.setSiteCourseid(_tmpSiteCourseid);
        final String _tmpDownloadopen;
        if (_cursor.isNull(_cursorIndexOfDownloadopen)) {
          _tmpDownloadopen = null;
        } else {
          _tmpDownloadopen = _cursor.getString(_cursorIndexOfDownloadopen);
        }
        _item.setDownloadopen(_tmpDownloadopen);
        final String _tmpEnddate;
        if (_cursor.isNull(_cursorIndexOfEnddate)) {
          _tmpEnddate = null;
        } else {
          _tmpEnddate = _cursor.getString(_cursorIndexOfEnddate);
        }
        _item.setEnddate(_tmpEnddate);
        final double _tmpProgress;
        // Numeric columns are read without null checks. A NULL progress reads as 0.0, and a NULL
        // flag, type or order reads as 0, which cannot be told apart from a stored zero.
        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final int _tmpSpecialFlag;
        _tmpSpecialFlag = _cursor.getInt(_cursorIndexOfSpecialFlag);
        _item.setSpecialFlag(_tmpSpecialFlag);
        final int _tmpIsMobileClass;
        _tmpIsMobileClass = _cursor.getInt(_cursorIndexOfIsMobileClass);
        _item.setIsMobileClass(_tmpIsMobileClass);
        final int _tmpClassOrder;
        _tmpClassOrder = _cursor.getInt(_cursorIndexOfClassOrder);
        _item.setClassOrder(_tmpClassOrder);
        final String _tmpMobileTitle;
        if (_cursor.isNull(_cursorIndexOfMobileTitle)) {
          _tmpMobileTitle = null;
        } else {
          _tmpMobileTitle = _cursor.getString(_cursorIndexOfMobileTitle);
        }
        _item.setMobileTitle(_tmpMobileTitle);
        final String _tmpOpenTime;
        if (_cursor.isNull(_cursorIndexOfOpenTime)) {
          _tmpOpenTime = null;
        } else {
          _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
        }
        _item.setOpenTime(_tmpOpenTime);
        final String _tmpHomeShowYear;
        if (_cursor.isNull(_cursorIndexOfHomeShowYear)) {
          _tmpHomeShowYear = null;
        } else {
          _tmpHomeShowYear = _cursor.getString(_cursorIndexOfHomeShowYear);
        }
        _item.setHomeShowYear(_tmpHomeShowYear);
        final String _tmpZbFlag;
        if (_cursor.isNull(_cursorIndexOfZbFlag)) {
          _tmpZbFlag = null;
        } else {
          _tmpZbFlag = _cursor.getString(_cursorIndexOfZbFlag);
        }
        _item.setZbFlag(_tmpZbFlag);
        final String _tmpLivingFlag;
        if (_cursor.isNull(_cursorIndexOfLivingFlag)) {
          _tmpLivingFlag = null;
        } else {
          _tmpLivingFlag = _cursor.getString(_cursorIndexOfLivingFlag);
        }
        _item.setLivingFlag(_tmpLivingFlag);
        final String _tmpZbCode;
        if (_cursor.isNull(_cursorIndexOfZbCode)) {
          _tmpZbCode = null;
        } else {
          _tmpZbCode = _cursor.getString(_cursorIndexOfZbCode);
        }
        _item.setZbCode(_tmpZbCode);
        final String _tmpHighClass;
        if (_cursor.isNull(_cursorIndexOfHighClass)) {
          _tmpHighClass = null;
        } else {
          _tmpHighClass = _cursor.getString(_cursorIndexOfHighClass);
        }
        _item.setHighClass(_tmpHighClass);
        final String _tmpLiveUrl;
        if (_cursor.isNull(_cursorIndexOfLiveUrl)) {
          _tmpLiveUrl = null;
        } else {
          _tmpLiveUrl = _cursor.getString(_cursorIndexOfLiveUrl);
        }
        _item.setLiveUrl(_tmpLiveUrl);
        final String _tmpQueNum;
        if (_cursor.isNull(_cursorIndexOfQueNum)) {
          _tmpQueNum = null;
        } else {
          _tmpQueNum = _cursor.getString(_cursorIndexOfQueNum);
        }
        _item.setQueNum(_tmpQueNum);
        final String _tmpDatNum;
        if (_cursor.isNull(_cursorIndexOfDatNum)) {
          _tmpDatNum = null;
        } else {
          _tmpDatNum = _cursor.getString(_cursorIndexOfDatNum);
        }
        _item.setDatNum(_tmpDatNum);
        final String _tmpZbstartTime;
        if (_cursor.isNull(_cursorIndexOfZbstartTime)) {
          _tmpZbstartTime = null;
        } else {
          _tmpZbstartTime = _cursor.getString(_cursorIndexOfZbstartTime);
        }
        _item.setZbstartTime(_tmpZbstartTime);
        final String _tmpCourseOpenExplain;
        if (_cursor.isNull(_cursorIndexOfCourseOpenExplain)) {
          _tmpCourseOpenExplain = null;
        } else {
          _tmpCourseOpenExplain = _cursor.getString(_cursorIndexOfCourseOpenExplain);
        }
        _item.setCourseOpenExplain(_tmpCourseOpenExplain);
        final String _tmpCourseOpenState;
        if (_cursor.isNull(_cursorIndexOfCourseOpenState)) {
          _tmpCourseOpenState = null;
        } else {
          _tmpCourseOpenState = _cursor.getString(_cursorIndexOfCourseOpenState);
        }
        _item.setCourseOpenState(_tmpCourseOpenState);
        final int _tmpCwareType;
        _tmpCwareType = _cursor.getInt(_cursorIndexOfCwareType);
        _item.setCwareType(_tmpCwareType);
        final int _tmpTy;
        _tmpTy = _cursor.getInt(_cursorIndexOfTy);
        _item.setTy(_tmpTy);
        final int _tmpShowProgress;
        _tmpShowProgress = _cursor.getInt(_cursorIndexOfShowProgress);
        _item.setShowProgress(_tmpShowProgress);
        final String _tmpMcwareUrl;
        if (_cursor.isNull(_cursorIndexOfMcwareUrl)) {
          _tmpMcwareUrl = null;
        } else {
          _tmpMcwareUrl = _cursor.getString(_cursorIndexOfMcwareUrl);
        }
        _item.setMcwareUrl(_tmpMcwareUrl);
        final int _tmpIsFree;
        _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
        _item.setIsFree(_tmpIsFree);
        final String _tmpCwName;
        if (_cursor.isNull(_cursorIndexOfCwName)) {
          _tmpCwName = null;
        } else {
          _tmpCwName = _cursor.getString(_cursorIndexOfCwName);
        }
        _item.setCwName(_tmpCwName);
        final int _tmpUseful;
        _tmpUseful = _cursor.getInt(_cursorIndexOfUseful);
        _item.setUseful(_tmpUseful);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up enddate by cwID, even though the argument is named classId.
   */
  @Override
  public String queryEndDate(String classId) {
    final String _sql = "select enddate from course_cware where cwID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (classId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, classId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
      // Only the first row is used, and with several matches and no ORDER BY, SQLite decides which
      // one comes first. null is returned both when no row matches and when enddate is NULL, so
      // callers cannot tell the two apart.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Delegates to the helper. As in saveChapterPoints, no transaction is opened here.
   */
  @Override
  public void savePointVideos(List<PointVideo> points) {
    VideoDao.CwarePointHelper.syncPointVideos(this, points);
  }
}
