package app.course.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.obdera.accmobile.pad.component.entity.Cware;

import java.util.ArrayList;
import java.util.List;

/**
 * Room access to the course_cware table. Every query runs against __db.
 */
public final class CwareDaoImpl implements CwareDao {
    public final RoomDatabase __db;

    /*
     * Reads the course cware rows of a user and a course and maps them to Cware objects.
     */
    @Override
    public List<Cware> listCwares(final String uid, final String courseId) {
        // Binding a null uid or courseId yields an empty list rather than every row, because "= ?"
        // with NULL is never true in SQL. SQLite column names are case-insensitive, so courseId
        // here is the same column read back as "courseid" below.
        final String _sql = "select * from course_cware where uid = ? and courseId= ?";
        // The argument count 2 must equal the number of "?" placeholders. The statement comes from
        // a shared pool and is released in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Bind indices are 1-based and follow the order of the placeholders: uid first, then
        // courseId.
        int _argIndex = 1;
        // bindNull keeps the placeholder filled, so the argument count stays at 2 whatever the
        // input.
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        // Second placeholder, for courseId.
        _argIndex = 2;
        if (courseId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, courseId);
        }
        // Throws when called inside a suspending transaction, so that this blocking read is not
        // run beside a transaction it cannot join.
        __db.assertNotSuspendingTransaction();
        // maybeCopy is false, so rows stream from the live cursor. There is no cancellation
        // signal, so the query cannot be cancelled once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each index is looked up once, before the loop. getColumnIndexOrThrow throws if the
            // column is absent. Because the query is "select *", renaming or dropping any of these
            // columns in course_cware makes the whole call fail instead of skipping the field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfCwarecourseid = CursorUtil.getColumnIndexOrThrow(_cursor, "cwarecourseid");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
            // This is the column the query filters on, so every returned row's EdusubjectID
            // matches the courseId argument.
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
            // The column isExpr is stored through setTy. Several other columns also reach setters
            // of a different name: studyTime goes to UpdateTime, cwaretitle to CwTitle, cwYear to
            // YearName and liveflag to LivingFlag.
            final int _cursorIndexOfTy = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpr");
            final int _cursorIndexOfShowProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "showProgress");
            final int _cursorIndexOfMcwareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mcwareUrl");
            final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
            final int _cursorIndexOfCwName = CursorUtil.getColumnIndexOrThrow(_cursor, "cwName");
            final int _cursorIndexOfUseful = CursorUtil.getColumnIndexOrThrow(_cursor, "useful");
            // Presized to the row count. No rows gives an empty list, never null.
            final List<Cware> _result = new ArrayList<Cware>(_cursor.getCount());
            // Each pass maps exactly one row, so the list keeps the cursor's order. No ORDER BY is
            // given, so that order is up to SQLite.
            while(_cursor.moveToNext()) {
                final Cware _item;
                final String _tmpUid;
                // Every String column is checked with isNull, so SQL NULL reaches the entity as a
                // Java null rather than as text.
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final String _tmpCwarecourseid;
                if (_cursor.isNull(_cursorIndexOfCwarecourseid)) {
                    _tmpCwarecourseid = null;
                } else {
                    _tmpCwarecourseid = _cursor.getString(_cursorIndexOfCwarecourseid);
                }
                final String _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getString(_cursorIndexOfDeleted);
                }
                final String _tmpVideoType;
                if (_cursor.isNull(_cursorIndexOfVideoType)) {
                    _tmpVideoType = null;
                } else {
                    _tmpVideoType = _cursor.getString(_cursorIndexOfVideoType);
                }
                final String _tmpEdusubjectID;
                if (_cursor.isNull(_cursorIndexOfEdusubjectID)) {
                    _tmpEdusubjectID = null;
                } else {
                    _tmpEdusubjectID = _cursor.getString(_cursorIndexOfEdusubjectID);
                }
                final String _tmpProductID;
                if (_cursor.isNull(_cursorIndexOfProductID)) {
                    _tmpProductID = null;
                } else {
                    _tmpProductID = _cursor.getString(_cursorIndexOfProductID);
                }
                final String _tmpEduSubjectName;
                if (_cursor.isNull(_cursorIndexOfEduSubjectName)) {
                    _tmpEduSubjectName = null;
                } else {
                    _tmpEduSubjectName = _cursor.getString(_cursorIndexOfEduSubjectName);
                }
                final String _tmpCwID;
                if (_cursor.isNull(_cursorIndexOfCwID)) {
                    _tmpCwID = null;
                } else {
                    _tmpCwID = _cursor.getString(_cursorIndexOfCwID);
                }
                final String _tmpCwareId;
                if (_cursor.isNull(_cursorIndexOfCwareId)) {
                    _tmpCwareId = null;
                } else {
                    _tmpCwareId = _cursor.getString(_cursorIndexOfCwareId);
                }
                final String _tmpCwareName;
                if (_cursor.isNull(_cursorIndexOfCwareName)) {
                    _tmpCwareName = null;
                } else {
                    _tmpCwareName = _cursor.getString(_cursorIndexOfCwareName);
                }
                final String _tmpCwareUrl;
                if (_cursor.isNull(_cursorIndexOfCwareUrl)) {
                    _tmpCwareUrl = null;
                } else {
                    _tmpCwareUrl = _cursor.getString(_cursorIndexOfCwareUrl);
                }
                final String _tmpMobileOpen;
                if (_cursor.isNull(_cursorIndexOfMobileOpen)) {
                    _tmpMobileOpen = null;
                } else {
                    _tmpMobileOpen = _cursor.getString(_cursorIndexOfMobileOpen);
                }
                final String _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                final String _tmpCwClassName;
                if (_cursor.isNull(_cursorIndexOfCwClassName)) {
                    _tmpCwClassName = null;
                } else {
                    _tmpCwClassName = _cursor.getString(_cursorIndexOfCwClassName);
                }
                final String _tmpCwTitle;
                if (_cursor.isNull(_cursorIndexOfCwTitle)) {
                    _tmpCwTitle = null;
                } else {
                    _tmpCwTitle = _cursor.getString(_cursorIndexOfCwTitle);
                }
                final String _tmpYearName;
                if (_cursor.isNull(_cursorIndexOfYearName)) {
                    _tmpYearName = null;
                } else {
                    _tmpYearName = _cursor.getString(_cursorIndexOfYearName);
                }
                final String _tmpCwareClassID;
                if (_cursor.isNull(_cursorIndexOfCwareClassID)) {
                    _tmpCwareClassID = null;
                } else {
                    _tmpCwareClassID = _cursor.getString(_cursorIndexOfCwareClassID);
                }
                final String _tmpTeacherName;
                if (_cursor.isNull(_cursorIndexOfTeacherName)) {
                    _tmpTeacherName = null;
                } else {
                    _tmpTeacherName = _cursor.getString(_cursorIndexOfTeacherName);
                }
                final String _tmpBoardid;
                if (_cursor.isNull(_cursorIndexOfBoardid)) {
                    _tmpBoardid = null;
                } else {
                    _tmpBoardid = _cursor.getString(_cursorIndexOfBoardid);
                }
                final String _tmpCwareImg;
                if (_cursor.isNull(_cursorIndexOfCwareImg)) {
                    _tmpCwareImg = null;
                } else {
                    _tmpCwareImg = _cursor.getString(_cursorIndexOfCwareImg);
                }
                final String _tmpSiteCourseid;
                if (_cursor.isNull(_cursorIndexOfSiteCourseid)) {
                    _tmpSiteCourseid = null;
                } else {
                    _tmpSiteCourseid = _cursor.getString(_cursorIndexOfSiteCourseid);
                }
                final String _tmpDownloadopen;
                if (_cursor.isNull(_cursorIndexOfDownloadopen)) {
                    _tmpDownloadopen = null;
                } else {
                    _tmpDownloadopen = _cursor.getString(_cursorIndexOfDownloadopen);
                }
                final String _tmpEnddate;
                if (_cursor.isNull(_cursorIndexOfEnddate)) {
                    _tmpEnddate = null;
                } else {
                    _tmpEnddate = _cursor.getString(_cursorIndexOfEnddate);
                }
                final String _tmpMobileTitle;
                if (_cursor.isNull(_cursorIndexOfMobileTitle)) {
                    _tmpMobileTitle = null;
                } else {
                    _tmpMobileTitle = _cursor.getString(_cursorIndexOfMobileTitle);
                }
                final String _tmpOpenTime;
                if (_cursor.isNull(_cursorIndexOfOpenTime)) {
                    _tmpOpenTime = null;
                } else {
                    _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
                }
                final String _tmpHomeShowYear;
                if (_cursor.isNull(_cursorIndexOfHomeShowYear)) {
                    _tmpHomeShowYear = null;
                } else {
                    _tmpHomeShowYear = _cursor.getString(_cursorIndexOfHomeShowYear);
                }
                final String _tmpZbFlag;
                if (_cursor.isNull(_cursorIndexOfZbFlag)) {
                    _tmpZbFlag = null;
                } else {
                    _tmpZbFlag = _cursor.getString(_cursorIndexOfZbFlag);
                }
                final String _tmpLivingFlag;
                if (_cursor.isNull(_cursorIndexOfLivingFlag)) {
                    _tmpLivingFlag = null;
                } else {
                    _tmpLivingFlag = _cursor.getString(_cursorIndexOfLivingFlag);
                }
                final String _tmpZbCode;
                if (_cursor.isNull(_cursorIndexOfZbCode)) {
                    _tmpZbCode = null;
                } else {
                    _tmpZbCode = _cursor.getString(_cursorIndexOfZbCode);
                }
                final String _tmpHighClass;
                if (_cursor.isNull(_cursorIndexOfHighClass)) {
                    _tmpHighClass = null;
                } else {
                    _tmpHighClass = _cursor.getString(_cursorIndexOfHighClass);
                }
                final String _tmpLiveUrl;
                if (_cursor.isNull(_cursorIndexOfLiveUrl)) {
                    _tmpLiveUrl = null;
                } else {
                    _tmpLiveUrl = _cursor.getString(_cursorIndexOfLiveUrl);
                }
                final String _tmpQueNum;
                if (_cursor.isNull(_cursorIndexOfQueNum)) {
                    _tmpQueNum = null;
                } else {
                    _tmpQueNum = _cursor.getString(_cursorIndexOfQueNum);
                }
                final String _tmpDatNum;
                if (_cursor.isNull(_cursorIndexOfDatNum)) {
                    _tmpDatNum = null;
                } else {
                    _tmpDatNum = _cursor.getString(_cursorIndexOfDatNum);
                }
                final String _tmpZbstartTime;
                if (_cursor.isNull(_cursorIndexOfZbstartTime)) {
                    _tmpZbstartTime = null;
                } else {
                    _tmpZbstartTime = _cursor.getString(_cursorIndexOfZbstartTime);
                }
                final String _tmpCourseOpenExplain;
                if (_cursor.isNull(_cursorIndexOfCourseOpenExplain)) {
                    _tmpCourseOpenExplain = null;
                } else {
                    _tmpCourseOpenExplain = _cursor.getString(_cursorIndexOfCourseOpenExplain);
                }
                final String _tmpCourseOpenState;
                if (_cursor.isNull(_cursorIndexOfCourseOpenState)) {
                    _tmpCourseOpenState = null;
                } else {
                    _tmpCourseOpenState = _cursor.getString(_cursorIndexOfCourseOpenState);
                }
                final String _tmpMcwareUrl;
                if (_cursor.isNull(_cursorIndexOfMcwareUrl)) {
                    _tmpMcwareUrl = null;
                } else {
                    _tmpMcwareUrl = _cursor.getString(_cursorIndexOfMcwareUrl);
                }
                final String _tmpCwName;
                if (_cursor.isNull(_cursorIndexOfCwName)) {
                    _tmpCwName = null;
                } else {
                    _tmpCwName = _cursor.getString(_cursorIndexOfCwName);
                }
                // The String values are all read before the object is built. The numeric values
                // are read right beside their setters, in the same row.
                _item = new Cware();
                final long _tmpId;
                // _id, progress and the int columns below are read without a null check, so a NULL
                // in any of them arrives as 0 or 0.0, not as null.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                _item.setUid(_tmpUid);
                _item.setCwarecourseid(_tmpCwarecourseid);
                _item.setDeleted(_tmpDeleted);
                _item.setVideoType(_tmpVideoType);
                _item.setEdusubjectID(_tmpEdusubjectID);
                _item.setProductID(_tmpProductID);
                _item.setEduSubjectName(_tmpEduSubjectName);
                _item.setCwID(_tmpCwID);
                _item.setCwareId(_tmpCwareId);
                _item.setCwareName(_tmpCwareName);
                _item.setCwareUrl(_tmpCwareUrl);
                _item.setMobileOpen(_tmpMobileOpen);
                _item.setUpdateTime(_tmpUpdateTime);
                _item.setCwClassName(_tmpCwClassName);
                _item.setCwTitle(_tmpCwTitle);
                _item.setYearName(_tmpYearName);
                _item.setCwareClassID(_tmpCwareClassID);
                _item.setTeacherName(_tmpTeacherName);
                _item.setBoardid(_tmpBoardid);
                _item.setCwareImg(_tmpCwareImg);
                _item.setSiteCourseid(_tmpSiteCourseid);
                _item.setDownloadopen(_tmpDownloadopen);
                _item.setEnddate(_tmpEnddate);
                final double _tmpProgress;
                // progress is read as a double. A NULL value becomes 0.0, which cannot be told
                // apart from a stored zero.
                _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
                _item.setProgress(_tmpProgress);
                final int _tmpSpecialFlag;
                // specialflag, isMobileClass, classOrder, cwareType, isExpr, showProgress, isFree
                // and useful are read with getInt. A NULL in any of them arrives as 0.
                _tmpSpecialFlag = _cursor.getInt(_cursorIndexOfSpecialFlag);
                _item.setSpecialFlag(_tmpSpecialFlag);
                final int _tmpIsMobileClass;
                _tmpIsMobileClass = _cursor.getInt(_cursorIndexOfIsMobileClass);
                _item.setIsMobileClass(_tmpIsMobileClass);
                final int _tmpClassOrder;
                _tmpClassOrder = _cursor.getInt(_cursorIndexOfClassOrder);
                _item.setClassOrder(_tmpClassOrder);
                _item.setMobileTitle(_tmpMobileTitle);
                _item.setOpenTime(_tmpOpenTime);
                _item.setHomeShowYear(_tmpHomeShowYear);
                _item.setZbFlag(_tmpZbFlag);
                _item.setLivingFlag(_tmpLivingFlag);
                _item.setZbCode(_tmpZbCode);
                _item.setHighClass(_tmpHighClass);
                _item.setLiveUrl(_tmpLiveUrl);
                _item.setQueNum(_tmpQueNum);
                _item.setDatNum(_tmpDatNum);
                _item.setZbstartTime(_tmpZbstartTime);
                _item.setCourseOpenExplain(_tmpCourseOpenExplain);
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
                _item.setMcwareUrl(_tmpMcwareUrl);
                final int _tmpIsFree;
                _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
                _item.setIsFree(_tmpIsFree);
                _item.setCwName(_tmpCwName);
                final int _tmpUseful;
                _tmpUseful = _cursor.getInt(_cursorIndexOfUseful);
                _item.setUseful(_tmpUseful);
                // Added only after every field is set, so the list never holds a half-filled
                // entry.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
