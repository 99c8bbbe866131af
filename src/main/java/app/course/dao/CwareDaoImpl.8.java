package app.course.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.obdera.accmobile.pad.component.entity.Cware;

/**
 * Maps rows of the course_cware table to Cware objects through the Room database in __db. The SQL
 * column names and the Cware property names differ in several places, so renaming a column means
 * updating the matching index lookup below.
 */
public final class CwareDaoImpl implements VideoDao {
  
  public final RoomDatabase __db;
  
  @Override
  public Cware findCware(String uid, String courseid, String cwareid, String cwarecourseid) {
    // The four placeholders are bound in order: uid, courseId, cwID, cwarecourseid. The lookup is
    // by cwID, not by the separate cwareId column.
    final String _sql = "select * from course_cware where uid = ? and courseId= ? and cwID =? and cwarecourseid=?";
    // The argument count 4 must equal the number of placeholders. Bind indexes are 1-based, so
    // they run from 1 to 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. "column = NULL" is never true in SQL, so any null
    // argument makes the query match no row, and the method then returns null.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (courseid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseid);
    }
    _argIndex = 3;
    if (cwareid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cwareid);
    }
    _argIndex = 4;
    if (cwarecourseid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cwarecourseid);
    }
    // Rejects this blocking read while a suspending Room transaction is in progress, instead of
    // letting it run outside that transaction.
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor not to be copied first, and null means the query
    // cannot be cancelled. The cursor is read in full before the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // Each lookup throws if the result set lacks that column. A schema change that drops or
    // renames any of these columns fails here, even when no row matches.
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCwarecourseid = CursorUtil.getColumnIndexOrThrow(_cursor, "cwarecourseid");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
      // The courseid column fills the EdusubjectID property, not a property named after the
      // column.
      final int _cursorIndexOfEdusubjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "courseid");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
      final int _cursorIndexOfEduSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "eduSubjectName");
      final int _cursorIndexOfCwID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwID");
      final int _cursorIndexOfCwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareId");
      final int _cursorIndexOfCwareName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareName");
      final int _cursorIndexOfCwareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cwareUrl");
      final int _cursorIndexOfMobileOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileopen");
      // The studyTime column fills the UpdateTime property.
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "studyTime");
      final int _cursorIndexOfCwClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwClassName");
      // The cwaretitle column fills the CwTitle property.
      final int _cursorIndexOfCwTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "cwaretitle");
      // The cwYear column fills the YearName property.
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
      // The isExpr column fills the Ty property.
      final int _cursorIndexOfTy = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpr");
      final int _cursorIndexOfShowProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "showProgress");
      final int _cursorIndexOfMcwareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mcwareUrl");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      final int _cursorIndexOfCwName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwName");
      final int _cursorIndexOfUseful = CursorUtil.getColumnIndexOrThrow(_cursor, "useful");
      final Cware _result;
      // Only the first matching row is used. If several rows share the four keys, the rest are
      // ignored, and which one comes first is not fixed because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new Cware();
        // _id is read with getLong and no null check, so it always receives a numeric value.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpUid;
        // Each text column is null-checked before it is read, so a NULL in the table becomes a
        // null property instead of a string.
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _result.setUid(_tmpUid);
        final String _tmpCwarecourseid;
        if (_cursor.isNull(_cursorIndexOfCwarecourseid)) {
          _tmpCwarecourseid = null;
        } else {
          _tmpCwarecourseid = _cursor.getString(_cursorIndexOfCwarecourseid);
        }
        _result.setCwarecourseid(_tmpCwarecourseid);
        final String _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getString(_cursorIndexOfDeleted);
        }
        _result.setDeleted(_tmpDeleted);
        final String _tmpVideoType;
        if (_cursor.isNull(_cursorIndexOfVideoType)) {
          _tmpVideoType = null;
        } else {
          _tmpVideoType = _cursor.getString(_cursorIndexOfVideoType);
        }
        _result.setVideoType(_tmpVideoType);
        final String _tmpEdusubjectID;
        if (_cursor.isNull(_cursorIndexOfEdusubjectID)) {
          _tmpEdusubjectID = null;
        } else {
          _tmpEdusubjectID = _cursor.getString(_cursorIndexOfEdusubjectID);
        }
        _result.setEdusubjectID(_tmpEdusubjectID);
        final String _tmpProductID;
        if (_cursor.isNull(_cursorIndexOfProductID)) {
          _tmpProductID = null;
        } else {
          _tmpProductID = _cursor.getString(_cursorIndexOfProductID);
        }
        _result.setProductID(_tmpProductID);
        final String _tmpEduSubjectName;
        if (_cursor.isNull(_cursorIndexOfEduSubjectName)) {
          _tmpEduSubjectName = null;
        } else {
          _tmpEduSubjectName = _cursor.getString(_cursorIndexOfEduSubjectName);
        }
        _result.setEduSubjectName(_tmpEduSubjectName);
        final String _tmpCwID;
        if (_cursor.isNull(_cursorIndexOfCwID)) {
          _tmpCwID = null;
        } else {
          _tmpCwID = _cursor.getString(_cursorIndexOfCwID);
        }
        _result.setCwID(_tmpCwID);
        final String _tmpCwareId;
        if (_cursor.isNull(_cursorIndexOfCwareId)) {
          _tmpCwareId = null;
        } else {
          _tmpCwareId = _cursor.getString(_cursorIndexOfCwareId);
        }
        _result.setCwareId(_tmpCwareId);
        final String _tmpCwareName;
        if (_cursor.isNull(_cursorIndexOfCwareName)) {
          _tmpCwareName = null;
        } else {
          _tmpCwareName = _cursor.getString(_cursorIndexOfCwareName);
        }
        _result.setCwareName(_tmpCwareName);
        final String _tmpCwareUrl;
        if (_cursor.isNull(_cursorIndexOfCwareUrl)) {
          _tmpCwareUrl = null;
        } else {
          _tmpCwareUrl = _cursor.getString(_cursorIndexOfCwareUrl);
        }
        _result.setCwareUrl(_tmpCwareUrl);
        final String _tmpMobileOpen;
        if (_cursor.isNull(_cursorIndexOfMobileOpen)) {
          _tmpMobileOpen = null;
        } else {
          _tmpMobileOpen = _cursor.getString(_cursorIndexOfMobileOpen);
        }
        _result.setMobileOpen(_tmpMobileOpen);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpCwClassName;
        if (_cursor.isNull(_cursorIndexOfCwClassName)) {
          _tmpCwClassName = null;
        } else {
          _tmpCwClassName = _cursor.getString(_cursorIndexOfCwClassName);
        }
        _result.setCwClassName(_tmpCwClassName);
        final String _tmpCwTitle;
        if (_cursor.isNull(_cursorIndexOfCwTitle)) {
          _tmpCwTitle = null;
        } else {
          _tmpCwTitle = _cursor.getString(_cursorIndexOfCwTitle);
        }
        _result.setCwTitle(_tmpCwTitle);
        final String _tmpYearName;
        if (_cursor.isNull(_cursorIndexOfYearName)) {
          _tmpYearName = null;
        } else {
          _tmpYearName = _cursor.getString(_cursorIndexOfYearName);
        }
        _result.setYearName(_tmpYearName);
        final String _tmpCwareClassID;
        if (_cursor.isNull(_cursorIndexOfCwareClassID)) {
          _tmpCwareClassID = null;
        } else {
          _tmpCwareClassID = _cursor.getString(_cursorIndexOfCwareClassID);
        }
        _result.setCwareClassID(_tmpCwareClassID);
        final String _tmpTeacherName;
        if (_cursor.isNull(_cursorIndexOfTeacherName)) {
          _tmpTeacherName = null;
        } else {
          _tmpTeacherName = _cursor.getString(_cursorIndexOfTeacherName);
        }
        _result.setTeacherName(_tmpTeacherName);
        final String _tmpBoardid;
        if (_cursor.isNull(_cursorIndexOfBoardid)) {
          _tmpBoardid = null;
        } else {
          _tmpBoardid = _cursor.getString(_cursorIndexOfBoardid);
        }
        _result.setBoardid(_tmpBoardid);
        final String _tmpCwareImg;
        if (_cursor.isNull(_cursorIndexOfCwareImg)) {
          _tmpCwareImg = null;
        } else {
          _tmpCwareImg = _cursor.getString(_cursorIndexOfCwareImg);
        }
        _result.setCwareImg(_tmpCwareImg);
        final String _tmpSiteCourseid;
        if (_cursor.isNull(_cursorIndexOfSiteCourseid)) {
          _tmpSiteCourseid = null;
        } else {
          _tmpSiteCourseid = _cursor.getString(_cursorIndexOfSiteCourseid);
        }
        _result.setSiteCourseid(_tmpSiteCourseid);
        final String _tmpDownloadopen;
        if (_cursor.isNull(_cursorIndexOfDownloadopen)) {
          _tmpDownloadopen = null;
        } else {
          _tmpDownloadopen = _cursor.getString(_cursorIndexOfDownloadopen);
        }
        _result.setDownloadopen(_tmpDownloadopen);
        final String _tmpEnddate;
        if (_cursor.isNull(_cursorIndexOfEnddate)) {
          _tmpEnddate = null;
        } else {
          _tmpEnddate = _cursor.getString(_cursorIndexOfEnddate);
        }
        _result.setEnddate(_tmpEnddate);
        // progress, specialflag, isMobileClass and classOrder are read as primitives without an
        // isNull check. These properties can never hold null; a NULL column yields whatever
        // numeric value the cursor returns for it.
        _result.setProgress(_cursor.getDouble(_cursorIndexOfProgress));
        _result.setSpecialFlag(_cursor.getInt(_cursorIndexOfSpecialFlag));
        _result.setIsMobileClass(_cursor.getInt(_cursorIndexOfIsMobileClass));
        _result.setClassOrder(_cursor.getInt(_cursorIndexOfClassOrder));
        final String _tmpMobileTitle;
        if (_cursor.isNull(_cursorIndexOfMobileTitle)) {
          _tmpMobileTitle = null;
        } else {
          _tmpMobileTitle = _cursor.getString(_cursorIndexOfMobileTitle);
        }
        _result.setMobileTitle(_tmpMobileTitle);
        final String _tmpOpenTime;
        if (_cursor.isNull(_cursorIndexOfOpenTime)) {
          _tmpOpenTime = null;
        } else {
          _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
        }
        _result.setOpenTime(_tmpOpenTime);
        final String _tmpHomeShowYear;
        if (_cursor.isNull(_cursorIndexOfHomeShowYear)) {
          _tmpHomeShowYear = null;
        } else {
          _tmpHomeShowYear = _cursor.getString(_cursorIndexOfHomeShowYear);
        }
        _result.setHomeShowYear(_tmpHomeShowYear);
        final String _tmpZbFlag;
        if (_cursor.isNull(_cursorIndexOfZbFlag)) {
          _tmpZbFlag = null;
        } else {
          _tmpZbFlag = _cursor.getString(_cursorIndexOfZbFlag);
        }
        _result.setZbFlag(_tmpZbFlag);
        final String _tmpLivingFlag;
        if (_cursor.isNull(_cursorIndexOfLivingFlag)) {
          _tmpLivingFlag = null;
        } else {
          _tmpLivingFlag = _cursor.getString(_cursorIndexOfLivingFlag);
        }
        _result.setLivingFlag(_tmpLivingFlag);
        final String _tmpZbCode;
        if (_cursor.isNull(_cursorIndexOfZbCode)) {
          _tmpZbCode = null;
        } else {
          _tmpZbCode = _cursor.getString(_cursorIndexOfZbCode);
        }
        _result.setZbCode(_tmpZbCode);
        final String _tmpHighClass;
        if (_cursor.isNull(_cursorIndexOfHighClass)) {
          _tmpHighClass = null;
        } else {
          _tmpHighClass = _cursor.getString(_cursorIndexOfHighClass);
        }
        _result.setHighClass(_tmpHighClass);
        final String _tmpLiveUrl;
        if (_cursor.isNull(_cursorIndexOfLiveUrl)) {
          _tmpLiveUrl = null;
        } else {
          _tmpLiveUrl = _cursor.getString(_cursorIndexOfLiveUrl);
        }
        _result.setLiveUrl(_tmpLiveUrl);
        final String _tmpQueNum;
        if (_cursor.isNull(_cursorIndexOfQueNum)) {
          _tmpQueNum = null;
        } else {
          _tmpQueNum = _cursor.getString(_cursorIndexOfQueNum);
        }
        _result.setQueNum(_tmpQueNum);
        final String _tmpDatNum;
        if (_cursor.isNull(_cursorIndexOfDatNum)) {
          _tmpDatNum = null;
        } else {
          _tmpDatNum = _cursor.getString(_cursorIndexOfDatNum);
        }
        _result.setDatNum(_tmpDatNum);
        final String _tmpZbstartTime;
        if (_cursor.isNull(_cursorIndexOfZbstartTime)) {
          _tmpZbstartTime = null;
        } else {
          _tmpZbstartTime = _cursor.getString(_cursorIndexOfZbstartTime);
        }
        _result.setZbstartTime(_tmpZbstartTime);
        final String _tmpCourseOpenExplain;
        if (_cursor.isNull(_cursorIndexOfCourseOpenExplain)) {
          _tmpCourseOpenExplain = null;
        } else {
          _tmpCourseOpenExplain = _cursor.getString(_cursorIndexOfCourseOpenExplain);
        }
        _result.setCourseOpenExplain(_tmpCourseOpenExplain);
        final String _tmpCourseOpenState;
        if (_cursor.isNull(_cursorIndexOfCourseOpenState)) {
          _tmpCourseOpenState = null;
        } else {
          _tmpCourseOpenState = _cursor.getString(_cursorIndexOfCourseOpenState);
        }
        _result.setCourseOpenState(_tmpCourseOpenState);
        // cwareType, isExpr and showProgress are primitive reads with no null check, like the
        // numeric block above.
        _result.setCwareType(_cursor.getInt(_cursorIndexOfCwareType));
        _result.setTy(_cursor.getInt(_cursorIndexOfTy));
        _result.setShowProgress(_cursor.getInt(_cursorIndexOfShowProgress));
        final String _tmpMcwareUrl;
        if (_cursor.isNull(_cursorIndexOfMcwareUrl)) {
          _tmpMcwareUrl = null;
        } else {
          _tmpMcwareUrl = _cursor.getString(_cursorIndexOfMcwareUrl);
        }
        _result.setMcwareUrl(_tmpMcwareUrl);
        // isFree is also a primitive read with no null check.
        _result.setIsFree(_cursor.getInt(_cursorIndexOfIsFree));
        final String _tmpCwName;
        if (_cursor.isNull(_cursorIndexOfCwName)) {
          _tmpCwName = null;
        } else {
          _tmpCwName = _cursor.getString(_cursorIndexOfCwName);
        }
        _result.setCwName(_tmpCwName);
        // useful is a primitive read with no null check as well.
        _result.setUseful(_cursor.getInt(_cursorIndexOfUseful));
      } else {
        // No matching row, including any call with a null argument, gives null rather than an
        // empty Cware. Callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed even if a column lookup or read throws, so it does not stay open
      // after an error.
      _cursor.close();
      // Returns the statement to Room's shared pool. It must not be used after this call, and it
      // is released only after the cursor that was read from it has been closed.
      _statement.release();
    }
  }

}
