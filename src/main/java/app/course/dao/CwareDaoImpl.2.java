package app.course.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obdera.accmobile.pad.component.dao.entity.Chapterentity;
import com.obdera.accmobile.pad.component.dao.entity.VideoDaoentity;
import com.obdera.accmobile.pad.component.entity.Cware;
import com.obdera.accmobile.pad.component.entity.PointVideo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for course videos, video points and chapters. Every query reads with blocking cursors
 * on the calling thread, so none of these methods should run on the main thread.
 */
public final class CwareDaoImpl implements VideoDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<Cware> __insertionAdapterOfCware;

    public final EntityInsertionAdapter<VideoDaoentity> __insertionAdapterOfVideoDaoentity;

    public final EntityInsertionAdapter<Chapterentity> __insertionAdapterOfChapterentity;

    public final EntityInsertionAdapter<PointVideo> __insertionAdapterOfPointVideo;

    public final EntityDeletionOrUpdateAdapter<VideoDaoentity> __updateAdapterOfVideoDaoentity;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAllVideoPoints;

    /**
     * No type converters are needed because every column maps directly to String, int or long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public int queryIsMobileClass(String id) {
        final String _sql = "select isMobileClass from course_cware where cwID = ?";
        // The second argument is the number of "?" placeholders in the SQL. It must equal the
        // count of bind calls that follow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // In SQL, "cwID = NULL" never matches a row. A null id therefore always finds nothing and
        // returns 0.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Room asserts that this blocking call is not made while a suspending transaction holds
        // the connection on another coroutine.
        __db.assertNotSuspendingTransaction();
        // The false argument means the cursor is not copied first. The null argument means no
        // cancellation signal is passed, so the query runs to completion once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // 0 comes back both when no course_cware row has this cwID and when the stored value
            // is 0. Callers cannot tell these two cases apart from the result.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<PointVideo> queryPointVideosByChapter(String cwID, String chapterID) {
        // The SQL names chapterid before cwID, which is the reverse of the method's parameter
        // order. Binding must follow the SQL, so index 1 takes chapterID and index 2 takes cwID.
        // Swapping them raises no error; the query would just return an empty or wrong list.
        final String _sql = "select * from VIDEO_POINT where chapterid = ? and  cwID =?";
        // Two placeholders; both are always bound, either as a string or as NULL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Index 1 is the first "?", which is chapterid in the WHERE clause.
        int _argIndex = 1;
        if (chapterID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, chapterID);
        }
        // Index 2 is the second "?", which is cwID.
        _argIndex = 2;
        if (cwID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cwID);
        }
        __db.assertNotSuspendingTransaction();
        // Reads on the calling thread; see the note on assertNotSuspendingTransaction above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow fails fast if VIDEO_POINT lacks one of these columns, for
            // example after a schema change. Because the query is "select *", the column set
            // follows the table.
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
            // The list is pre-sized from the row count. With no match it stays empty, so callers
            // always get a list and never null.
            final List<PointVideo> _result = new ArrayList<PointVideo>(_cursor.getCount());
            // moveToNext starts before the first row, so every matching row is visited exactly
            // once.
            while (_cursor.moveToNext()) {
                final PointVideo _item;
                _item = new PointVideo();
                final long _tmpId;
                // _id is read as a primitive long with no null check, unlike the String columns
                // below.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpPointName;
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
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAllVideoPoints() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is compiled once and reused. acquire must always be paired with
        // release, which the finally block below guarantees even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVideoPoints.acquire();
        // The delete runs inside a transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        __db.beginTransaction();
        try {
            // The count of affected rows is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released only after the transaction ends, so it is returned to the
            // shared slot on every path.
            __preparedStmtOfDeleteAllVideoPoints.release(_stmt);
        }
    }

    @Override
    public void insertVideos(List<VideoDaoentity> videodaoentities) {
        __db.assertNotSuspendingTransaction();
        // All entities in the list are inserted in one transaction. If any insert throws, none of
        // them are kept. An empty list commits an empty transaction.
        __db.beginTransaction();
        try {
            __insertionAdapterOfVideoDaoentity.insert(videodaoentities);
            // The transaction is marked successful only after every insert returned. Skipping this
            // call makes endTransaction roll back.
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction runs on every path. It commits only if setTransactionSuccessful was
            // reached.
            __db.endTransaction();
        }
    }

    @Override
    public VideoDaoentity findVideoByCwId(String cwID) {
        final String _sql = "select * from video where cwID =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null cwID binds SQL NULL, which matches no row, so the method returns null.
        if (cwID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cwID);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Every column of the video table is looked up up front. Renaming a column in the
            // entity without updating this list throws here rather than returning partial data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfCwID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwID");
            final int _cursorIndexOfVideoname = CursorUtil.getColumnIndexOrThrow(_cursor, "videoname");
            final int _cursorIndexOfPointname = CursorUtil.getColumnIndexOrThrow(_cursor, "pointname");
            final int _cursorIndexOfDemotype = CursorUtil.getColumnIndexOrThrow(_cursor, "demotype");
            final int _cursorIndexOfPointid = CursorUtil.getColumnIndexOrThrow(_cursor, "pointid");
            final int _cursorIndexOfVideoOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "videoOrder");
            final int _cursorIndexOfVideozipurl = CursorUtil.getColumnIndexOrThrow(_cursor, "videozipurl");
            final int _cursorIndexOfVideoHDzipurl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHDzipurl");
            final int _cursorIndexOfChapterid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
            final int _cursorIndexOfAudiourl = CursorUtil.getColumnIndexOrThrow(_cursor, "audiourl");
            final int _cursorIndexOfVideourl = CursorUtil.getColumnIndexOrThrow(_cursor, "videourl");
            final int _cursorIndexOfModTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modTime");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfAudiozipurl = CursorUtil.getColumnIndexOrThrow(_cursor, "audiozipurl");
            final int _cursorIndexOfVideoID = CursorUtil.getColumnIndexOrThrow(_cursor, "videoID");
            final int _cursorIndexOfVideoHDurl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHDurl");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfVideotype = CursorUtil.getColumnIndexOrThrow(_cursor, "videotype");
            final int _cursorIndexOfBackType = CursorUtil.getColumnIndexOrThrow(_cursor, "BackType");
            final int _cursorIndexOfvID = CursorUtil.getColumnIndexOrThrow(_cursor, "vID");
            final int _cursorIndexOfRoomNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roomNum");
            final int _cursorIndexOfPlatformCode = CursorUtil.getColumnIndexOrThrow(_cursor, "platformCode");
            final int _cursorIndexOfLiveDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "liveDownUrl");
            final int _cursorIndexOfCaptionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "captionUrl");
            final int _cursorIndexOfCaptionUrlStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "captionUrlStatus");
            final int _cursorIndexOfCaptionUrlTime = CursorUtil.getColumnIndexOrThrow(_cursor, "captionUrlTime");
            final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
            final int _cursorIndexOfTipsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsTime");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfUpdateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "updateFlag");
            final int _cursorIndexOfJyZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jyZipUrl");
            final int _cursorIndexOfM3u8SDVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "m3u8SDVideoUrl");
            final int _cursorIndexOfM3u8HDVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "m3u8HDVideoUrl");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
            final VideoDaoentity _result;
            // Only the first row is read. The query has no ORDER BY, so if several video rows
            // share a cwID, which one is returned is not defined. No match returns null.
            if(_cursor.moveToFirst()) {
                final String _tmpCwID;
                if (_cursor.isNull(_cursorIndexOfCwID)) {
                    _tmpCwID = null;
                } else {
                    _tmpCwID = _cursor.getString(_cursorIndexOfCwID);
                }
                final String _tmpVideoname;
                if (_cursor.isNull(_cursorIndexOfVideoname)) {
                    _tmpVideoname = null;
                } else {
                    _tmpVideoname = _cursor.getString(_cursorIndexOfVideoname);
                }
                final String _tmpPointname;
                if (_cursor.isNull(_cursorIndexOfPointname)) {
                    _tmpPointname = null;
                } else {
                    _tmpPointname = _cursor.getString(_cursorIndexOfPointname);
                }
                final String _tmpDemotype;
                if (_cursor.isNull(_cursorIndexOfDemotype)) {
                    _tmpDemotype = null;
                } else {
                    _tmpDemotype = _cursor.getString(_cursorIndexOfDemotype);
                }
                final String _tmpPointid;
                if (_cursor.isNull(_cursorIndexOfPointid)) {
                    _tmpPointid = null;
                } else {
                    _tmpPointid = _cursor.getString(_cursorIndexOfPointid);
                }
                final String _tmpVideoOrder;
                if (_cursor.isNull(_cursorIndexOfVideoOrder)) {
                    _tmpVideoOrder = null;
                } else {
                    _tmpVideoOrder = _cursor.getString(_cursorIndexOfVideoOrder);
                }
                final String _tmpVideozipurl;
                if (_cursor.isNull(_cursorIndexOfVideozipurl)) {
                    _tmpVideozipurl = null;
                } else {
                    _tmpVideozipurl = _cursor.getString(_cursorIndexOfVideozipurl);
                }
                final String _tmpVideoHDzipurl;
                if (_cursor.isNull(_cursorIndexOfVideoHDzipurl)) {
                    _tmpVideoHDzipurl = null;
                } else {
                    _tmpVideoHDzipurl = _cursor.getString(_cursorIndexOfVideoHDzipurl);
                }
                final String _tmpChapterid;
                if (_cursor.isNull(_cursorIndexOfChapterid)) {
                    _tmpChapterid = null;
                } else {
                    _tmpChapterid = _cursor.getString(_cursorIndexOfChapterid);
                }
                final String _tmpAudiourl;
                if (_cursor.isNull(_cursorIndexOfAudiourl)) {
                    _tmpAudiourl = null;
                } else {
                    _tmpAudiourl = _cursor.getString(_cursorIndexOfAudiourl);
                }
                final String _tmpVideourl;
                if (_cursor.isNull(_cursorIndexOfVideourl)) {
                    _tmpVideourl = null;
                } else {
                    _tmpVideourl = _cursor.getString(_cursorIndexOfVideourl);
                }
                final String _tmpModTime;
                if (_cursor.isNull(_cursorIndexOfModTime)) {
                    _tmpModTime = null;
                } else {
                    _tmpModTime = _cursor.getString(_cursorIndexOfModTime);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpAudiozipurl;
                if (_cursor.isNull(_cursorIndexOfAudiozipurl)) {
                    _tmpAudiozipurl = null;
                } else {
                    _tmpAudiozipurl = _cursor.getString(_cursorIndexOfAudiozipurl);
                }
                final String _tmpVideoID;
                if (_cursor.isNull(_cursorIndexOfVideoID)) {
                    _tmpVideoID = null;
                } else {
                    _tmpVideoID = _cursor.getString(_cursorIndexOfVideoID);
                }
                final String _tmpVideoHDurl;
                if (_cursor.isNull(_cursorIndexOfVideoHDurl)) {
                    _tmpVideoHDurl = null;
                } else {
                    _tmpVideoHDurl = _cursor.getString(_cursorIndexOfVideoHDurl);
                }
                final int _tmpLength;
                // length is a primitive int, so it is read without the null check the String
                // columns get.
                _tmpLength = _cursor.getInt(_cursorIndexOfLength);
                final String _tmpVideotype;
                if (_cursor.isNull(_cursorIndexOfVideotype)) {
                    _tmpVideotype = null;
                } else {
                    _tmpVideotype = _cursor.getString(_cursorIndexOfVideotype);
                }
                final String _tmpBackType;
                if (_cursor.isNull(_cursorIndexOfBackType)) {
                    _tmpBackType = null;
                } else {
                    _tmpBackType = _cursor.getString(_cursorIndexOfBackType);
                }
                final String _tmpVID;
                if (_cursor.isNull(_cursorIndexOfvID)) {
                    _tmpVID = null;
                } else {
                    _tmpVID = _cursor.getString(_cursorIndexOfvID);
                }
                final String _tmpRoomNum;
                if (_cursor.isNull(_cursorIndexOfRoomNum)) {
                    _tmpRoomNum = null;
                } else {
                    _tmpRoomNum = _cursor.getString(_cursorIndexOfRoomNum);
                }
                final String _tmpPlatformCode;
                if (_cursor.isNull(_cursorIndexOfPlatformCode)) {
                    _tmpPlatformCode = null;
                } else {
                    _tmpPlatformCode = _cursor.getString(_cursorIndexOfPlatformCode);
                }
                final String _tmpLiveDownUrl;
                if (_cursor.isNull(_cursorIndexOfLiveDownUrl)) {
                    _tmpLiveDownUrl = null;
                } else {
                    _tmpLiveDownUrl = _cursor.getString(_cursorIndexOfLiveDownUrl);
                }
                final String _tmpCaptionUrl;
                if (_cursor.isNull(_cursorIndexOfCaptionUrl)) {
                    _tmpCaptionUrl = null;
                } else {
                    _tmpCaptionUrl = _cursor.getString(_cursorIndexOfCaptionUrl);
                }
                final String _tmpCaptionUrlStatus;
                if (_cursor.isNull(_cursorIndexOfCaptionUrlStatus)) {
                    _tmpCaptionUrlStatus = null;
                } else {
                    _tmpCaptionUrlStatus = _cursor.getString(_cursorIndexOfCaptionUrlStatus);
                }
                final String _tmpCaptionUrlTime;
                if (_cursor.isNull(_cursorIndexOfCaptionUrlTime)) {
                    _tmpCaptionUrlTime = null;
                } else {
                    _tmpCaptionUrlTime = _cursor.getString(_cursorIndexOfCaptionUrlTime);
                }
                final String _tmpNotification;
                if (_cursor.isNull(_cursorIndexOfNotification)) {
                    _tmpNotification = null;
                } else {
                    _tmpNotification = _cursor.getString(_cursorIndexOfNotification);
                }
                final String _tmpTipsTime;
                if (_cursor.isNull(_cursorIndexOfTipsTime)) {
                    _tmpTipsTime = null;
                } else {
                    _tmpTipsTime = _cursor.getString(_cursorIndexOfTipsTime);
                }
                final String _tmpIsNew;
                if (_cursor.isNull(_cursorIndexOfIsNew)) {
                    _tmpIsNew = null;
                } else {
                    _tmpIsNew = _cursor.getString(_cursorIndexOfIsNew);
                }
                final String _tmpUpdateFlag;
                if (_cursor.isNull(_cursorIndexOfUpdateFlag)) {
                    _tmpUpdateFlag = null;
                } else {
                    _tmpUpdateFlag = _cursor.getString(_cursorIndexOfUpdateFlag);
                }
                final String _tmpJyZipUrl;
                if (_cursor.isNull(_cursorIndexOfJyZipUrl)) {
                    _tmpJyZipUrl = null;
                } else {
                    _tmpJyZipUrl = _cursor.getString(_cursorIndexOfJyZipUrl);
                }
                final String _tmpM3u8SDVideoUrl;
                if (_cursor.isNull(_cursorIndexOfM3u8SDVideoUrl)) {
                    _tmpM3u8SDVideoUrl = null;
                } else {
                    _tmpM3u8SDVideoUrl = _cursor.getString(_cursorIndexOfM3u8SDVideoUrl);
                }
                final String _tmpM3u8HDVideoUrl;
                if (_cursor.isNull(_cursorIndexOfM3u8HDVideoUrl)) {
                    _tmpM3u8HDVideoUrl = null;
                } else {
                    _tmpM3u8HDVideoUrl = _cursor.getString(_cursorIndexOfM3u8HDVideoUrl);
                }
                final int _tmpFileType;
                // fileType, like length, is read as a primitive int.
                _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
                // The constructor takes these values by position, and nearly all of them are
                // Strings. If two arguments are out of order, the code still compiles but fields
                // get silently swapped. Check the order against the VideoDaoentity constructor
                // whenever a column is added or moved.
                _result = new VideoDaoentity(_tmpCwID,_tmpVideoname,_tmpPointname,_tmpDemotype,_tmpPointid,_tmpVideoOrder,_tmpVideozipurl,_tmpVideoHDzipurl,_tmpChapterid,_tmpAudiourl,_tmpVideourl,_tmpModTime,_tmpTitle,_tmpAudiozipurl,_tmpVideoID,_tmpVideoHDurl,_tmpLength,_tmpVideotype,_tmpBackType,_tmpVID,_tmpRoomNum,_tmpPlatformCode,_tmpLiveDownUrl,_tmpCaptionUrl,_tmpCaptionUrlStatus,_tmpCaptionUrlTime,_tmpNotification,_tmpTipsTime,_tmpIsNew,_tmpUpdateFlag,_tmpJyZipUrl,_tmpM3u8SDVideoUrl,_tmpM3u8HDVideoUrl,_tmpFileType);
                // _id is not a constructor argument, so it is read and set after the object is
                // built. Without this the entity would keep whatever id its constructor leaves.
                final long _tmp_id;
                _tmp_id = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmp_id);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateVideos(List<VideoDaoentity> videodaoentities) {
        __db.assertNotSuspendingTransaction();
        // All updates share one transaction, so a failure part-way leaves none of them applied.
        // Rows are matched by the entity's primary key, and an entity with no matching row changes
        // nothing.
        __db.beginTransaction();
        try {
            // handleMultiple returns the number of rows updated, which is ignored here.
            __updateAdapterOfVideoDaoentity.handleMultiple(videodaoentities);
            __db.setTransactionSuccessful();
        } finally {
            // Without the success mark, ending the transaction rolls back every update in the
            // list.
            __db.endTransaction();
        }
    }

    @Override
    public Chapterentity findChapter(String cwId, String chapterid) {
        // Binding order matches the SQL, with cwID first and chapterid second.
        final String _sql = "select * from chapter where cwID = ? and chapterid= ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null cwId or chapterid binds SQL NULL and can never match, so the result is null.
        if (cwId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cwId);
        }
        _argIndex = 2;
        if (chapterid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, chapterid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfCwID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwID");
            final int _cursorIndexOfChapterorder = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterorder");
            final int _cursorIndexOfChapterid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
            final int _cursorIndexOfChaptertname = CursorUtil.getColumnIndexOrThrow(_cursor, "chaptertname");
            final int _cursorIndexOfOutchapterID = CursorUtil.getColumnIndexOrThrow(_cursor, "outchapterID");
            final int _cursorIndexOfFreeorder = CursorUtil.getColumnIndexOrThrow(_cursor, "freeorder");
            final int _cursorIndexOfChapterType = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterType");
            final int _cursorIndexOfUpdateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "updateFlag");
            final Chapterentity _result;
            // Only the first matching chapter is used, and with no ORDER BY any duplicate may be
            // the one returned. No match returns null.
            if(_cursor.moveToFirst()) {
                final String _tmpCwID;
                if (_cursor.isNull(_cursorIndexOfCwID)) {
                    _tmpCwID = null;
                } else {
                    _tmpCwID = _cursor.getString(_cursorIndexOfCwID);
                }
                final String _tmpChapterorder;
                if (_cursor.isNull(_cursorIndexOfChapterorder)) {
                    _tmpChapterorder = null;
                } else {
                    _tmpChapterorder = _cursor.getString(_cursorIndexOfChapterorder);
                }
                final String _tmpChapterid;
                if (_cursor.isNull(_cursorIndexOfChapterid)) {
                    _tmpChapterid = null;
                } else {
                    _tmpChapterid = _cursor.getString(_cursorIndexOfChapterid);
                }
                final String _tmpChaptertname;
                if (_cursor.isNull(_cursorIndexOfChaptertname)) {
                    _tmpChaptertname = null;
                } else {
                    _tmpChaptertname = _cursor.getString(_cursorIndexOfChaptertname);
                }
                final String _tmpOutchapterID;
                if (_cursor.isNull(_cursorIndexOfOutchapterID)) {
                    _tmpOutchapterID = null;
                } else {
                    _tmpOutchapterID = _cursor.getString(_cursorIndexOfOutchapterID);
                }
                final String _tmpFreeorder;
                if (_cursor.isNull(_cursorIndexOfFreeorder)) {
                    _tmpFreeorder = null;
                } else {
                    _tmpFreeorder = _cursor.getString(_cursorIndexOfFreeorder);
                }
                final String _tmpChapterType;
                if (_cursor.isNull(_cursorIndexOfChapterType)) {
                    _tmpChapterType = null;
                } else {
                    _tmpChapterType = _cursor.getString(_cursorIndexOfChapterType);
                }
                final String _tmpUpdateFlag;
                if (_cursor.isNull(_cursorIndexOfUpdateFlag)) {
                    _tmpUpdateFlag = null;
                } else {
                    _tmpUpdateFlag = _cursor.getString(_cursorIndexOfUpdateFlag);
                }
                // Arguments are positional against the Chapterentity constructor, and all eight
                // are Strings. The compiler will not catch a reordering.
                _result = new Chapterentity(_tmpCwID,_tmpChapterorder,_tmpChapterid,_tmpChaptertname,_tmpOutchapterID,_tmpFreeorder,_tmpChapterType,_tmpUpdateFlag);
                // _id is applied after construction because the constructor does not take it.
                final long _tmp_id;
                _tmp_id = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmp_id);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Chapterentity> listChaptersByType(String cwId, String chapterType) {
        // chapterorder is cast to a number before sorting, so the order is numeric rather than by
        // text. For example, values "2", "10" and "9" come out as 10, 9, 2; a plain text sort
        // descending would give "9", "2", "10". Under SQLite's CAST rules, text with no leading
        // digits becomes 0 and "3a" becomes 3. A NULL chapterorder stays NULL and sorts last in
        // descending order. Rows with equal values have no defined order.
        final String _sql = "select * from chapter where cwID = ? and chapterType= ?  ORDER BY CAST(chapterorder AS INT)  desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null cwId or chapterType binds SQL NULL and matches nothing, which yields an empty
        // list.
        if (cwId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cwId);
        }
        _argIndex = 2;
        if (chapterType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, chapterType);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfCwID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwID");
            final int _cursorIndexOfChapterorder = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterorder");
            final int _cursorIndexOfChapterid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
            final int _cursorIndexOfChaptertname = CursorUtil.getColumnIndexOrThrow(_cursor, "chaptertname");
            final int _cursorIndexOfOutchapterID = CursorUtil.getColumnIndexOrThrow(_cursor, "outchapterID");
            final int _cursorIndexOfFreeorder = CursorUtil.getColumnIndexOrThrow(_cursor, "freeorder");
            final int _cursorIndexOfChapterType = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterType");
            final int _cursorIndexOfUpdateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "updateFlag");
            // The list is pre-sized from the row count and is empty, not null, when no chapter
            // matches.
            final List<Chapterentity> _result = new ArrayList<Chapterentity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Chapterentity _item;
                final String _tmpCwID;
                if (_cursor.isNull(_cursorIndexOfCwID)) {
                    _tmpCwID = null;
                } else {
                    _tmpCwID = _cursor.getString(_cursorIndexOfCwID);
                }
                final String _tmpChapterorder;
                if (_cursor.isNull(_cursorIndexOfChapterorder)) {
                    _tmpChapterorder = null;
                } else {
                    _tmpChapterorder = _cursor.getString(_cursorIndexOfChapterorder);
                }
                final String _tmpChapterid;
                if (_cursor.isNull(_cursorIndexOfChapterid)) {
                    _tmpChapterid = null;
                } else {
                    _tmpChapterid = _cursor.getString(_cursorIndexOfChapterid);
                }
                final String _tmpChaptertname;
                if (_cursor.isNull(_cursorIndexOfChaptertname)) {
                    _tmpChaptertname = null;
                } else {
                    _tmpChaptertname = _cursor.getString(_cursorIndexOfChaptertname);
                }
                final String _tmpOutchapterID;
                if (_cursor.isNull(_cursorIndexOfOutchapterID)) {
                    _tmpOutchapterID = null;
                } else {
                    _tmpOutchapterID = _cursor.getString(_cursorIndexOfOutchapterID);
                }
                final String _tmpFreeorder;
                if (_cursor.isNull(_cursorIndexOfFreeorder)) {
                    _tmpFreeorder = null;
                } else {
                    _tmpFreeorder = _cursor.getString(_cursorIndexOfFreeorder);
                }
                final String _tmpChapterType;
                if (_cursor.isNull(_cursorIndexOfChapterType)) {
                    _tmpChapterType = null;
                } else {
                    _tmpChapterType = _cursor.getString(_cursorIndexOfChapterType);
                }
                final String _tmpUpdateFlag;
                if (_cursor.isNull(_cursorIndexOfUpdateFlag)) {
                    _tmpUpdateFlag = null;
                } else {
                    _tmpUpdateFlag = _cursor.getString(_cursorIndexOfUpdateFlag);
                }
                _item = new Chapterentity(_tmpCwID,_tmpChapterorder,_tmpChapterid,_tmpChaptertname,_tmpOutchapterID,_tmpFreeorder,_tmpChapterType,_tmpUpdateFlag);
                // _id is set separately because the Chapterentity constructor does not take it.
                final long _tmp_id;
                _tmp_id = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmp_id);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
