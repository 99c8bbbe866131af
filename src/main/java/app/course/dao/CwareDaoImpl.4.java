package app.course.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.obdera.accmobile.pad.component.dao.entity.Chapterentity;
import com.obdera.accmobile.pad.component.entity.Cware;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for course chapters and course-ware rows. Reads use explicitly bound RoomSQLiteQuery
 * statements, writes go through the two insertion adapters, and all of them run against the one
 * database held here.
 */
public final class CwareDaoImpl implements VideoDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Chapterentity> chapterInsertionAdapter;
    public final EntityInsertionAdapter<Cware> cwareInsertionAdapter;

    /**
     * Returns every course_cware row that matches all four filters, each mapped field by field
     * into a new Cware in cursor order. The SQL has no ORDER BY, so row order is whatever SQLite
     * returns.
     */
    @Override
    public List<Cware> queryFreeCwares(String uid, String courseid, String isFree, String cwarecourseid) {
        // A null argument is bound as SQL NULL, and "= NULL" never matches in SQL, so passing null
        // for any of the four filters returns an empty list rather than skipping that filter.
        // "courseId" here and "courseid" read below name the same column, since SQLite identifiers
        // are case-insensitive.
        final String _sql = "select * from course_cware where uid = ? and courseId= ? and isFree =? and cwarecourseid=?";
        // The pooled statement is sized for exactly four arguments. Adding a placeholder to the
        // SQL needs a matching count here and one more bind below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        // Bind indexes are 1-based and follow the placeholder order in the SQL: uid, courseId,
        // isFree, cwarecourseid. Reordering the method parameters must not reorder these binds.
        int _argIndex = 1;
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
        if (isFree == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, isFree);
        }
        _argIndex = 4;
        if (cwarecourseid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cwarecourseid);
        }
        // Fails fast when the current thread is inside a suspending Room transaction, where this
        // blocking query must not run.
        database.assertNotSuspendingTransaction();
        // false leaves the cursor uncopied and null gives no cancellation signal, so the live
        // cursor stays open until the finally block.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are found by name, so the table's column order does not matter. Because the
            // query selects "*", a missing or renamed column makes getColumnIndexOrThrow throw,
            // and the whole call fails, not just that one field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfCwarecourseid = CursorUtil.getColumnIndexOrThrow(_cursor, "cwarecourseid");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
            // The "courseid" column fills the EdusubjectID property. Several columns below are
            // also read under other property names: "studyTime" into UpdateTime, "cwaretitle" into
            // CwTitle, "cwYear" into YearName, "isExpr" into Ty and "liveflag" into LivingFlag. A
            // rename must change both sides of each pair.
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
            // The list's starting capacity is the row count. No matching rows gives an empty list,
            // never null.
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
                // Primitive fields are read without an isNull check, because a double or int
                // cannot hold null. A NULL in these columns never reaches the Cware as null.
                final double _tmpProgress;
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
                // The isFree filter is bound as a String argument, but the column is read back
                // here as an int.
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
     * Inserts the whole list in one transaction, so either every chapter is written or, if the
     * adapter throws, none are.
     */
    @Override
    public void insertChapters(List<Chapterentity> chapterentity) {
        // This is the same guard as in the query: blocking writes may not run inside a suspending
        // Room transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            chapterInsertionAdapter.insert(chapterentity);
            // The transaction is marked successful only after insert returns. An exception skips
            // this line, and endTransaction then rolls the writes back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Follows the same all-or-nothing rule as insertChapters, for Cware rows. An empty list
     * commits a transaction that writes nothing.
     */
    @Override
    public void insertCwares(List<Cware> cware) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            cwareInsertionAdapter.insert(cware);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

}
