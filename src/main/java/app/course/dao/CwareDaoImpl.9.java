package app.course.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.obdera.accmobile.pad.component.entity.Cware;
import com.obdera.accmobile.pad.component.entity.PointVideo;
import java.util.List;

// Room data access for course cwares and point videos.
public final class CwareDaoImpl implements VideoDao {

  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PointVideo> __insertionAdapterOfPointVideo;

  @Override
  public Cware findCwareById(String uid, String courseId, String cwareId) {
    final String _sql = "select * from course_cware where uid= ? and courseid= ? and cwareId= ?";
    // The argument count of 3 must match the number of placeholders in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, and "= NULL" never matches in SQLite. Any null uid,
    // courseId or cwareId therefore makes the method return null.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    _argIndex = 3;
    if (cwareId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cwareId);
    }
    // Room throws here if called inside a suspending transaction, because this blocking query
    // would run outside that transaction's connection.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed, so it stays open until the
    // finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a column is absent, so course_cware must have every column
      // listed below or the lookup fails before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCwarecourseid = CursorUtil.getColumnIndexOrThrow(_cursor, "cwarecourseid");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
      // The edusubjectID field is filled from the courseid column, the same column the query
      // filters on, so a found row always carries the courseId passed in here.
      final int _cursorIndexOfEdusubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "courseid");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfEduSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "eduSubjectName");
      final int _cursorIndexOfCwID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwID");
      final int _cursorIndexOfCwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareId");
      final int _cursorIndexOfCwareName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareName");
      final int _cursorIndexOfCwareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareUrl");
      final int _cursorIndexOfMobileOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileopen");
      // Several fields read columns with other names: updateTime from studyTime, cwTitle from
      // cwaretitle, yearName from cwYear and ty from isExpr. Renaming any of these columns means
      // changing the string here as well.
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "studyTime");
      final int _cursorIndexOfCwClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwClassName");
      final int _cursorIndexOfCwTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "cwaretitle");
      final int _cursorIndexOfYearName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwYear");
      final int _cursorIndexOfCwareClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareClassID");
      final int _cursorIndexOfTeacherName = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherName");
      final int _cursorIndexOfBoardid = CursorUtil.getColumnIndexOrThrow(_cursor, "boardid");
      final int _cursorIndexOfCwareImg = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareImg");
      final int _cursorIndexOfSiteCourseid = CursorUtil.getColumnIndexOrThrow(_cursor, "siteCourseid");
      final int _cursorIndexOfDownloadOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadopen");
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
      final Cware _result;
      // Only the first matching row is mapped. If more than one row shares uid, courseid and
      // cwareId, the others are ignored, and which one comes first is not fixed because the query
      // has no ORDER BY. No match returns null.
      if(_cursor.moveToFirst()) {
        _result = new Cware();
        // _id is read as a long without a null check.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setUid(_cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getString(_cursorIndexOfUid));
        _result.setCwarecourseid(_cursor.isNull(_cursorIndexOfCwarecourseid) ? null : _cursor.getString(_cursorIndexOfCwarecourseid));
        _result.setDeleted(_cursor.isNull(_cursorIndexOfDeleted) ? null : _cursor.getString(_cursorIndexOfDeleted));
        _result.setVideoType(_cursor.isNull(_cursorIndexOfVideoType) ? null : _cursor.getString(_cursorIndexOfVideoType));
        _result.setEdusubjectID(_cursor.isNull(_cursorIndexOfEdusubjectID) ? null : _cursor.getString(_cursorIndexOfEdusubjectID));
        _result.setProductID(_cursor.isNull(_cursorIndexOfProductID) ? null : _cursor.getString(_cursorIndexOfProductID));
        _result.setEduSubjectName(_cursor.isNull(_cursorIndexOfEduSubjectName) ? null : _cursor.getString(_cursorIndexOfEduSubjectName));
        _result.setCwID(_cursor.isNull(_cursorIndexOfCwID) ? null : _cursor.getString(_cursorIndexOfCwID));
        _result.setCwareId(_cursor.isNull(_cursorIndexOfCwareId) ? null : _cursor.getString(_cursorIndexOfCwareId));
        _result.setCwareName(_cursor.isNull(_cursorIndexOfCwareName) ? null : _cursor.getString(_cursorIndexOfCwareName));
        _result.setCwareUrl(_cursor.isNull(_cursorIndexOfCwareUrl) ? null : _cursor.getString(_cursorIndexOfCwareUrl));
        _result.setMobileOpen(_cursor.isNull(_cursorIndexOfMobileOpen) ? null : _cursor.getString(_cursorIndexOfMobileOpen));
        _result.setUpdateTime(_cursor.isNull(_cursorIndexOfUpdateTime) ? null : _cursor.getString(_cursorIndexOfUpdateTime));
        _result.setCwClassName(_cursor.isNull(_cursorIndexOfCwClassName) ? null : _cursor.getString(_cursorIndexOfCwClassName));
        _result.setCwTitle(_cursor.isNull(_cursorIndexOfCwTitle) ? null : _cursor.getString(_cursorIndexOfCwTitle));
        _result.setYearName(_cursor.isNull(_cursorIndexOfYearName) ? null : _cursor.getString(_cursorIndexOfYearName));
        _result.setCwareClassID(_cursor.isNull(_cursorIndexOfCwareClassID) ? null : _cursor.getString(_cursorIndexOfCwareClassID));
        _result.setTeacherName(_cursor.isNull(_cursorIndexOfTeacherName) ? null : _cursor.getString(_cursorIndexOfTeacherName));
        _result.setBoardid(_cursor.isNull(_cursorIndexOfBoardid) ? null : _cursor.getString(_cursorIndexOfBoardid));
        _result.setCwareImg(_cursor.isNull(_cursorIndexOfCwareImg) ? null : _cursor.getString(_cursorIndexOfCwareImg));
        _result.setSiteCourseid(_cursor.isNull(_cursorIndexOfSiteCourseid) ? null : _cursor.getString(_cursorIndexOfSiteCourseid));
        _result.setDownloadopen(_cursor.isNull(_cursorIndexOfDownloadOpen) ? null : _cursor.getString(_cursorIndexOfDownloadOpen));
        _result.setEnddate(_cursor.isNull(_cursorIndexOfEnddate) ? null : _cursor.getString(_cursorIndexOfEnddate));
        // progress and the integer flags below are read with no isNull check into primitive
        // setters, so a NULL in these columns cannot come back as null.
        _result.setProgress(_cursor.getDouble(_cursorIndexOfProgress));
        _result.setSpecialFlag(_cursor.getInt(_cursorIndexOfSpecialFlag));
        _result.setIsMobileClass(_cursor.getInt(_cursorIndexOfIsMobileClass));
        _result.setClassOrder(_cursor.getInt(_cursorIndexOfClassOrder));
        _result.setMobileTitle(_cursor.isNull(_cursorIndexOfMobileTitle) ? null : _cursor.getString(_cursorIndexOfMobileTitle));
        _result.setOpenTime(_cursor.isNull(_cursorIndexOfOpenTime) ? null : _cursor.getString(_cursorIndexOfOpenTime));
        _result.setHomeShowYear(_cursor.isNull(_cursorIndexOfHomeShowYear) ? null : _cursor.getString(_cursorIndexOfHomeShowYear));
        _result.setZbFlag(_cursor.isNull(_cursorIndexOfZbFlag) ? null : _cursor.getString(_cursorIndexOfZbFlag));
        _result.setLivingFlag(_cursor.isNull(_cursorIndexOfLivingFlag) ? null : _cursor.getString(_cursorIndexOfLivingFlag));
        _result.setZbCode(_cursor.isNull(_cursorIndexOfZbCode) ? null : _cursor.getString(_cursorIndexOfZbCode));
        _result.setHighClass(_cursor.isNull(_cursorIndexOfHighClass) ? null : _cursor.getString(_cursorIndexOfHighClass));
        _result.setLiveUrl(_cursor.isNull(_cursorIndexOfLiveUrl) ? null : _cursor.getString(_cursorIndexOfLiveUrl));
        _result.setQueNum(_cursor.isNull(_cursorIndexOfQueNum) ? null : _cursor.getString(_cursorIndexOfQueNum));
        _result.setDatNum(_cursor.isNull(_cursorIndexOfDatNum) ? null : _cursor.getString(_cursorIndexOfDatNum));
        _result.setZbstartTime(_cursor.isNull(_cursorIndexOfZbstartTime) ? null : _cursor.getString(_cursorIndexOfZbstartTime));
        _result.setCourseOpenExplain(_cursor.isNull(_cursorIndexOfCourseOpenExplain) ? null : _cursor.getString(_cursorIndexOfCourseOpenExplain));
        _result.setCourseOpenState(_cursor.isNull(_cursorIndexOfCourseOpenState) ? null : _cursor.getString(_cursorIndexOfCourseOpenState));
        _result.setCwareType(_cursor.getInt(_cursorIndexOfCwareType));
        _result.setTy(_cursor.getInt(_cursorIndexOfTy));
        _result.setShowProgress(_cursor.getInt(_cursorIndexOfShowProgress));
        _result.setMcwareUrl(_cursor.isNull(_cursorIndexOfMcwareUrl) ? null : _cursor.getString(_cursorIndexOfMcwareUrl));
        _result.setIsFree(_cursor.getInt(_cursorIndexOfIsFree));
        _result.setCwName(_cursor.isNull(_cursorIndexOfCwName) ? null : _cursor.getString(_cursorIndexOfCwName));
        _result.setUseful(_cursor.getInt(_cursorIndexOfUseful));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Close the cursor before releasing the statement. After release the statement goes back to
      // Room's pool and must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertPointVideos(List<PointVideo> videos) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back all
    // rows from this call. An empty list commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPointVideo.insert(videos);
      // Must stay the last statement inside try. Anything that throws after it would still commit.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

}
