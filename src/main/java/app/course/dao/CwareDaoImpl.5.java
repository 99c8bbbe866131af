package app.course.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.obdera.accmobile.pad.component.dao.entity.VideoDaoentity;
import com.obdera.accmobile.pad.component.entity.PointVideo;

import java.util.ArrayList;
import java.util.List;

// Room implementation of the course ware data access interface. Among its queries it reads
// videos by chapter, reads a course ware's board id, finds a single point video, and updates
// point videos in a transaction.
@SuppressWarnings({"unchecked", "deprecation"})
public final class CwareDaoImpl implements CwareDao {
  public final RoomDatabase __db;

  public final EntityDeletionOrUpdateAdapter<PointVideo> __updateAdapterOfPointVideo;




  @Override
  public List<VideoDaoentity> getVideoDaoentities(final String cwID, final String chapterId) {
    // The text column videoOrder is cast to an integer so that rows sort numerically: "2" comes
    // before "10", where a plain text sort would put "10" first. SQLite turns a value with no
    // leading digits into 0, so such rows sort ahead of "1". Rows with equal order fall back to
    // ascending _id, which keeps the order stable.
    final String _sql = "select * from video where chapterid = ? and  cwID =? ORDER BY CAST(videoOrder AS INT) , _id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Parameters are bound in placeholder order, chapterid first and cwID second, which is the
    // reverse of the method's parameter order. Swapping the two indexes would match against the
    // wrong column without any error.
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, and "chapterid = NULL" is never true, so a null
    // chapterId or cwID returns an empty list rather than matching rows whose column is null.
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
    _argIndex = 2;
    if (cwID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cwID);
    }
    // Room throws here if called inside a suspending (coroutine) transaction, because this
    // blocking query must not run on that transaction's thread context.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the video table lacks the named column, so a renamed column fails at
      // the first query instead of yielding nulls.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "cwID");
      // The local variable names do not follow the column names. What ties a column to a field is
      // the column string here together with the argument position in the VideoDaoentity
      // constructor call below.
      final int _cursorIndexOfPptUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoname");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "pointname");
      final int _cursorIndexOfCellId = CursorUtil.getColumnIndexOrThrow(_cursor, "demotype");
      final int _cursorIndexOfCellName = CursorUtil.getColumnIndexOrThrow(_cursor, "pointid");
      final int _cursorIndexOfCellTime = CursorUtil.getColumnIndexOrThrow(_cursor, "videoOrder");
      final int _cursorIndexOfCellUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videozipurl");
      final int _cursorIndexOfSeekTime = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHDzipurl");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
      final int _cursorIndexOfTab = CursorUtil.getColumnIndexOrThrow(_cursor, "audiourl");
      final int _cursorIndexOfCellNo = CursorUtil.getColumnIndexOrThrow(_cursor, "videourl");
      final int _cursorIndexOfCellStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "modTime");
      final int _cursorIndexOfId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCellSendId = CursorUtil.getColumnIndexOrThrow(_cursor, "audiozipurl");
      final int _cursorIndexOfCellRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoID");
      final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHDurl");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfCourseAttrId = CursorUtil.getColumnIndexOrThrow(_cursor, "videotype");
      final int _cursorIndexOfInplace = CursorUtil.getColumnIndexOrThrow(_cursor, "BackType");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "vID");
      final int _cursorIndexOfPageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "roomNum");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "platformCode");
      final int _cursorIndexOfview = CursorUtil.getColumnIndexOrThrow(_cursor, "liveDownUrl");
      final int _cursorIndexOfPreload = CursorUtil.getColumnIndexOrThrow(_cursor, "captionUrl");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "captionUrlStatus");
      final int _cursorIndexOfStyleFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "captionUrlTime");
      final int _cursorIndexOfStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
      final int _cursorIndexOfTimeSign1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsTime");
      final int _cursorIndexOfTimeSign = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfUpdateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "updateFlag");
      final int _cursorIndexOfJyZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jyZipUrl");
      final int _cursorIndexOfSdVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "m3u8SDVideoUrl");
      final int _cursorIndexOfHdVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "m3u8HDVideoUrl");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      // The list is presized to the row count. An empty result returns an empty list, never null.
      final List<VideoDaoentity> _result = new ArrayList<VideoDaoentity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        final String _tmpPptUrl;
        if (_cursor.isNull(_cursorIndexOfPptUrl)) {
          _tmpPptUrl = null;
        } else {
          _tmpPptUrl = _cursor.getString(_cursorIndexOfPptUrl);
        }
        final String _tmpVid;
        if (_cursor.isNull(_cursorIndexOfVid)) {
          _tmpVid = null;
        } else {
          _tmpVid = _cursor.getString(_cursorIndexOfVid);
        }
        final String _tmpCellId;
        if (_cursor.isNull(_cursorIndexOfCellId)) {
          _tmpCellId = null;
        } else {
          _tmpCellId = _cursor.getString(_cursorIndexOfCellId);
        }
        final String _tmpCellName;
        if (_cursor.isNull(_cursorIndexOfCellName)) {
          _tmpCellName = null;
        } else {
          _tmpCellName = _cursor.getString(_cursorIndexOfCellName);
        }
        final String _tmpCellTime;
        if (_cursor.isNull(_cursorIndexOfCellTime)) {
          _tmpCellTime = null;
        } else {
          _tmpCellTime = _cursor.getString(_cursorIndexOfCellTime);
        }
        final String _tmpCellUrl;
        if (_cursor.isNull(_cursorIndexOfCellUrl)) {
          _tmpCellUrl = null;
        } else {
          _tmpCellUrl = _cursor.getString(_cursorIndexOfCellUrl);
        }
        final String _tmpSeekTime;
        if (_cursor.isNull(_cursorIndexOfSeekTime)) {
          _tmpSeekTime = null;
        } else {
          _tmpSeekTime = _cursor.getString(_cursorIndexOfSeekTime);
        }
        final String _tmpFinishTime;
        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
          _tmpFinishTime = null;
        } else {
          _tmpFinishTime = _cursor.getString(_cursorIndexOfFinishTime);
        }
        final String _tmpTab;
        if (_cursor.isNull(_cursorIndexOfTab)) {
          _tmpTab = null;
        } else {
          _tmpTab = _cursor.getString(_cursorIndexOfTab);
        }
        final String _tmpCellNo;
        if (_cursor.isNull(_cursorIndexOfCellNo)) {
          _tmpCellNo = null;
        } else {
          _tmpCellNo = _cursor.getString(_cursorIndexOfCellNo);
        }
        final String _tmpCellStyle;
        if (_cursor.isNull(_cursorIndexOfCellStyle)) {
          _tmpCellStyle = null;
        } else {
          _tmpCellStyle = _cursor.getString(_cursorIndexOfCellStyle);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId1)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId1);
        }
        final String _tmpCellSendId;
        if (_cursor.isNull(_cursorIndexOfCellSendId)) {
          _tmpCellSendId = null;
        } else {
          _tmpCellSendId = _cursor.getString(_cursorIndexOfCellSendId);
        }
        final String _tmpCellRemotePath;
        if (_cursor.isNull(_cursorIndexOfCellRemotePath)) {
          _tmpCellRemotePath = null;
        } else {
          _tmpCellRemotePath = _cursor.getString(_cursorIndexOfCellRemotePath);
        }
        final String _tmpPageId;
        if (_cursor.isNull(_cursorIndexOfPageId)) {
          _tmpPageId = null;
        } else {
          _tmpPageId = _cursor.getString(_cursorIndexOfPageId);
        }
        // length is read as a primitive int without a null check, as is fileType below. These are
        // the only two non-string arguments to the constructor.
        final int _tmpPageNo;
        _tmpPageNo = _cursor.getInt(_cursorIndexOfPageNo);
        final String _tmpCourseAttrId;
        if (_cursor.isNull(_cursorIndexOfCourseAttrId)) {
          _tmpCourseAttrId = null;
        } else {
          _tmpCourseAttrId = _cursor.getString(_cursorIndexOfCourseAttrId);
        }
        final String _tmpInplace;
        if (_cursor.isNull(_cursorIndexOfInplace)) {
          _tmpInplace = null;
        } else {
          _tmpInplace = _cursor.getString(_cursorIndexOfInplace);
        }
        final String _tmpClassId;
        if (_cursor.isNull(_cursorIndexOfClassId)) {
          _tmpClassId = null;
        } else {
          _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        }
        final String _tmpPageSize;
        if (_cursor.isNull(_cursorIndexOfPageSize)) {
          _tmpPageSize = null;
        } else {
          _tmpPageSize = _cursor.getString(_cursorIndexOfPageSize);
        }
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpview;
        if (_cursor.isNull(_cursorIndexOfview)) {
          _tmpview = null;
        } else {
          _tmpview = _cursor.getString(_cursorIndexOfview);
        }
        final String _tmpPreload;
        if (_cursor.isNull(_cursorIndexOfPreload)) {
          _tmpPreload = null;
        } else {
          _tmpPreload = _cursor.getString(_cursorIndexOfPreload);
        }
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final String _tmpStyleFlag;
        if (_cursor.isNull(_cursorIndexOfStyleFlag)) {
          _tmpStyleFlag = null;
        } else {
          _tmpStyleFlag = _cursor.getString(_cursorIndexOfStyleFlag);
        }
        final String _tmpStyleId;
        if (_cursor.isNull(_cursorIndexOfStyleId)) {
          _tmpStyleId = null;
        } else {
          _tmpStyleId = _cursor.getString(_cursorIndexOfStyleId);
        }
        final String _tmpTimeSign;
        if (_cursor.isNull(_cursorIndexOfTimeSign1)) {
          _tmpTimeSign = null;
        } else {
          _tmpTimeSign = _cursor.getString(_cursorIndexOfTimeSign1);
        }
        final String _tmpIsNew;
        if (_cursor.isNull(_cursorIndexOfTimeSign)) {
          _tmpIsNew = null;
        } else {
          _tmpIsNew = _cursor.getString(_cursorIndexOfTimeSign);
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
        final String _tmpSdVideoUrl;
        if (_cursor.isNull(_cursorIndexOfSdVideoUrl)) {
          _tmpSdVideoUrl = null;
        } else {
          _tmpSdVideoUrl = _cursor.getString(_cursorIndexOfSdVideoUrl);
        }
        final String _tmpHdVideoUrl;
        if (_cursor.isNull(_cursorIndexOfHdVideoUrl)) {
          _tmpHdVideoUrl = null;
        } else {
          _tmpHdVideoUrl = _cursor.getString(_cursorIndexOfHdVideoUrl);
        }
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        final VideoDaoentity _item;
        // The argument order must match the VideoDaoentity constructor exactly. Every argument
        // next to another is a String except the two ints, so a shifted argument still compiles.
        _item = new VideoDaoentity(_tmpCourseId,_tmpPptUrl,_tmpVid,_tmpCellId,_tmpCellName,_tmpCellTime,_tmpCellUrl,_tmpSeekTime,_tmpFinishTime,_tmpTab,_tmpCellNo,_tmpCellStyle,_tmpId,_tmpCellSendId,_tmpCellRemotePath,_tmpPageId,_tmpPageNo,_tmpCourseAttrId,_tmpInplace,_tmpClassId,_tmpPageSize,_tmpProductId,_tmpview,_tmpPreload,_tmpUpdateTime,_tmpStyleFlag,_tmpStyleId,_tmpTimeSign,_tmpIsNew,_tmpUpdateFlag,_tmpJyZipUrl,_tmpSdVideoUrl,_tmpHdVideoUrl,_tmpFileType);
        // _id is not a constructor parameter, so it is applied through the setter after the object
        // is built.
        final long _tmpId1;
        _tmpId1 = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getBoardId(final String cwareId) {
    // Only the single column boardid is selected, so it is always read at index 0.
    final String _sql = "select boardid from course_cware where cwID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null cwareId can never match, because "cwID = NULL" is never true, so the method returns
    // null.
    if (cwareId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cwareId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first row is read. If several course_cware rows share the cwID, which one wins is
      // not defined, since there is no ORDER BY.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        // The same null is returned for "no such course ware" and for "row exists but boardid is
        // null". Callers cannot tell the two apart.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PointVideo queryPointVideo(final String cwId, final String chapterId, final String pointId,
      final String videoId) {
    // The row must match all four keys. Any null argument makes the match fail, because a
    // comparison with NULL is never true.
    final String _sql = "select * from VIDEO_POINT where chapterid = ? and  cwID =? and pointID=? and videoID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Binding order follows the placeholders: chapterid, cwID, pointID, videoID. This is not the
    // same as the method's parameter order.
    int _argIndex = 1;
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
    _argIndex = 2;
    if (cwId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cwId);
    }
    _argIndex = 3;
    if (pointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointId);
    }
    _argIndex = 4;
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "pointName");
      final int _cursorIndexOfPointTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pointTime");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoID");
      final int _cursorIndexOfInnerCwId = CursorUtil.getColumnIndexOrThrow(_cursor, "innerCwareID");
      final int _cursorIndexOfSmallListId = CursorUtil.getColumnIndexOrThrow(_cursor, "smallListID");
      final int _cursorIndexOfPointTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "pointTimeEnd");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointID");
      final int _cursorIndexOfCwId = CursorUtil.getColumnIndexOrThrow(_cursor, "cwID");
      final int _cursorIndexOfDemoType = CursorUtil.getColumnIndexOrThrow(_cursor, "demoType");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
      final PointVideo _result;
      // At most one PointVideo is built. Extra matching rows are ignored, and no match gives null.
      if(_cursor.moveToFirst()) {
        _result = new PointVideo();
        final long _tmpId;
        // _id is read as a primitive long with no null check, unlike the string columns below.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpPointName;
        if (_cursor.isNull(_cursorIndexOfPointName)) {
          _tmpPointName = null;
        } else {
          _tmpPointName = _cursor.getString(_cursorIndexOfPointName);
        }
        _result.setPointName(_tmpPointName);
        final String _tmpPointTime;
        if (_cursor.isNull(_cursorIndexOfPointTime)) {
          _tmpPointTime = null;
        } else {
          _tmpPointTime = _cursor.getString(_cursorIndexOfPointTime);
        }
        _result.setPointTime(_tmpPointTime);
        final String _tmpVideoID;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoID = null;
        } else {
          _tmpVideoID = _cursor.getString(_cursorIndexOfVideoId);
        }
        _result.setVideoID(_tmpVideoID);
        final String _tmpInnerCwareID;
        if (_cursor.isNull(_cursorIndexOfInnerCwId)) {
          _tmpInnerCwareID = null;
        } else {
          _tmpInnerCwareID = _cursor.getString(_cursorIndexOfInnerCwId);
        }
        _result.setInnerCwareID(_tmpInnerCwareID);
        final String _tmpSmallListID;
        if (_cursor.isNull(_cursorIndexOfSmallListId)) {
          _tmpSmallListID = null;
        } else {
          _tmpSmallListID = _cursor.getString(_cursorIndexOfSmallListId);
        }
        _result.setSmallListID(_tmpSmallListID);
        final String _tmpPointTimeEnd;
        if (_cursor.isNull(_cursorIndexOfPointTimeEnd)) {
          _tmpPointTimeEnd = null;
        } else {
          _tmpPointTimeEnd = _cursor.getString(_cursorIndexOfPointTimeEnd);
        }
        _result.setPointTimeEnd(_tmpPointTimeEnd);
        final String _tmpPointID;
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _tmpPointID = null;
        } else {
          _tmpPointID = _cursor.getString(_cursorIndexOfPointId);
        }
        _result.setPointID(_tmpPointID);
        final String _tmpCwID;
        if (_cursor.isNull(_cursorIndexOfCwId)) {
          _tmpCwID = null;
        } else {
          _tmpCwID = _cursor.getString(_cursorIndexOfCwId);
        }
        _result.setCwID(_tmpCwID);
        final String _tmpDemoType;
        if (_cursor.isNull(_cursorIndexOfDemoType)) {
          _tmpDemoType = null;
        } else {
          _tmpDemoType = _cursor.getString(_cursorIndexOfDemoType);
        }
        _result.setDemoType(_tmpDemoType);
        final String _tmpChapterid;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmpChapterid = null;
        } else {
          _tmpChapterid = _cursor.getString(_cursorIndexOfChapterId);
        }
        _result.setChapterid(_tmpChapterid);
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
  public void updatePointVideo(final List<PointVideo> pointVideo) {
    // All updates run in one transaction. If any row update throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every change in the list.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity updates the row with the same primary key. Entities with no matching row
      // change nothing, and an empty list commits an empty transaction. The count of changed rows
      // is not returned.
      __updateAdapterOfPointVideo.handleMultiple(pointVideo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
