package app.course.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.obdera.accmobile.pad.component.dao.entity.Chapterentity;
import com.obdera.accmobile.pad.component.dao.entity.VideoDaoentity;

/**
 * Each method runs one two-argument lookup and maps at most one row into a new entity, returning
 * null when nothing matches.
 */
public final class CwareDaoImpl implements VideoDao {
  public final RoomDatabase __db;

  @Override
  public VideoDaoentity findVideoById(String videoID, String cwID) {
    final String _sql = "select * from video where videoID = ? and  cwID =?";
    // The argument count 2 must equal the number of "?" placeholders; bind indices below are
    // 1-based.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null videoID is bound as SQL NULL, and "videoID = NULL" is never true in SQLite, so a null
    // argument always yields no row and this method returns null.
    if (videoID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoID);
    }
    _argIndex = 2;
    if (cwID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cwID);
    }
    // Must run before the query: it rejects this blocking call while a suspending transaction is
    // in progress on the database.
    __db.assertNotSuspendingTransaction();
    // false leaves the cursor as returned instead of copying it into memory, and the null
    // cancellation signal makes the query uncancellable.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if "select *" lacks that column. This happens before moveToFirst, so a
      // schema mismatch fails even when no row matches.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCwID = CursorUtil.getColumnIndexOrThrow(_cursor, "cwID");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoname");
      final int _cursorIndexOfPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "pointname");
      final int _cursorIndexOfDemoType = CursorUtil.getColumnIndexOrThrow(_cursor, "demotype");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointid");
      final int _cursorIndexOfVideoOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "videoOrder");
      final int _cursorIndexOfVideoZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videozipurl");
      final int _cursorIndexOfVideoHDZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHDzipurl");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audiourl");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videourl");
      final int _cursorIndexOfModTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modTime");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAudioZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audiozipurl");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoID");
      final int _cursorIndexOfVideoHDUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHDurl");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videotype");
      final int _cursorIndexOfBackType = CursorUtil.getColumnIndexOrThrow(_cursor, "BackType");
      final int _cursorIndexOfVID = CursorUtil.getColumnIndexOrThrow(_cursor, "vID");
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
      // Only the first row is mapped; any further matches for the same pair are ignored, and with
      // no ORDER BY the query does not fix which matching row comes first.
      if(_cursor.moveToFirst()) {
        final String _tmpCwID;
        if (_cursor.isNull(_cursorIndexOfCwID)) {
          _tmpCwID = null;
        } else {
          _tmpCwID = _cursor.getString(_cursorIndexOfCwID);
        }
        final String _tmpVideoname;
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoname = null;
        } else {
          _tmpVideoname = _cursor.getString(_cursorIndexOfVideoName);
        }
        final String _tmpPointname;
        if (_cursor.isNull(_cursorIndexOfPointName)) {
          _tmpPointname = null;
        } else {
          _tmpPointname = _cursor.getString(_cursorIndexOfPointName);
        }
        final String _tmpDemotype;
        if (_cursor.isNull(_cursorIndexOfDemoType)) {
          _tmpDemotype = null;
        } else {
          _tmpDemotype = _cursor.getString(_cursorIndexOfDemoType);
        }
        final String _tmpPointid;
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _tmpPointid = null;
        } else {
          _tmpPointid = _cursor.getString(_cursorIndexOfPointId);
        }
        final String _tmpVideoOrder;
        if (_cursor.isNull(_cursorIndexOfVideoOrder)) {
          _tmpVideoOrder = null;
        } else {
          _tmpVideoOrder = _cursor.getString(_cursorIndexOfVideoOrder);
        }
        final String _tmpVideozipurl;
        if (_cursor.isNull(_cursorIndexOfVideoZipUrl)) {
          _tmpVideozipurl = null;
        } else {
          _tmpVideozipurl = _cursor.getString(_cursorIndexOfVideoZipUrl);
        }
        final String _tmpVideoHDzipurl;
        if (_cursor.isNull(_cursorIndexOfVideoHDZipUrl)) {
          _tmpVideoHDzipurl = null;
        } else {
          _tmpVideoHDzipurl = _cursor.getString(_cursorIndexOfVideoHDZipUrl);
        }
        final String _tmpChapterid;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmpChapterid = null;
        } else {
          _tmpChapterid = _cursor.getString(_cursorIndexOfChapterId);
        }
        final String _tmpAudiourl;
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _tmpAudiourl = null;
        } else {
          _tmpAudiourl = _cursor.getString(_cursorIndexOfAudioUrl);
        }
        final String _tmpVideourl;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideourl = null;
        } else {
          _tmpVideourl = _cursor.getString(_cursorIndexOfVideoUrl);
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
        if (_cursor.isNull(_cursorIndexOfAudioZipUrl)) {
          _tmpAudiozipurl = null;
        } else {
          _tmpAudiozipurl = _cursor.getString(_cursorIndexOfAudioZipUrl);
        }
        final String _tmpVideoID;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoID = null;
        } else {
          _tmpVideoID = _cursor.getString(_cursorIndexOfVideoId);
        }
        final String _tmpVideoHDurl;
        if (_cursor.isNull(_cursorIndexOfVideoHDUrl)) {
          _tmpVideoHDurl = null;
        } else {
          _tmpVideoHDurl = _cursor.getString(_cursorIndexOfVideoHDUrl);
        }
        final int _tmpLength;
        // Read without an isNull check, unlike the String columns, so a NULL length never reaches
        // the entity as null; the int is whatever getInt returns for it.
        _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        final String _tmpVideotype;
        if (_cursor.isNull(_cursorIndexOfVideoType)) {
          _tmpVideotype = null;
        } else {
          _tmpVideotype = _cursor.getString(_cursorIndexOfVideoType);
        }
        final String _tmpBackType;
        if (_cursor.isNull(_cursorIndexOfBackType)) {
          _tmpBackType = null;
        } else {
          _tmpBackType = _cursor.getString(_cursorIndexOfBackType);
        }
        final String _tmpVID;
        if (_cursor.isNull(_cursorIndexOfVID)) {
          _tmpVID = null;
        } else {
          _tmpVID = _cursor.getString(_cursorIndexOfVID);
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
        // Same as length: no null check, so a missing fileType cannot be told apart from a stored
        // number.
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        // Arguments are positional and must follow the VideoDaoentity constructor's parameter
        // order: 34 values, with length 17th and fileType last. Swapping two String arguments
        // still compiles but silently stores values in the wrong fields.
        _result = new VideoDaoentity(_tmpCwID,_tmpVideoname,_tmpPointname,_tmpDemotype,_tmpPointid,_tmpVideoOrder,_tmpVideozipurl,_tmpVideoHDzipurl,_tmpChapterid,_tmpAudiourl,_tmpVideourl,_tmpModTime,_tmpTitle,_tmpAudiozipurl,_tmpVideoID,_tmpVideoHDurl,_tmpLength,_tmpVideotype,_tmpBackType,_tmpVID,_tmpRoomNum,_tmpPlatformCode,_tmpLiveDownUrl,_tmpCaptionUrl,_tmpCaptionUrlStatus,_tmpCaptionUrlTime,_tmpNotification,_tmpTipsTime,_tmpIsNew,_tmpUpdateFlag,_tmpJyZipUrl,_tmpM3u8SDVideoUrl,_tmpM3u8HDVideoUrl,_tmpFileType);
        // _id is not a constructor parameter, so it is set after construction; without this the
        // returned entity keeps its default id.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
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
  public Chapterentity findFreeChapter(String cwID, String chapterid) {
    // chapterType is compared with the literal 1 in SQL, so only rows equal to 1 match, even
    // though the column is read back as a String.
    final String _sql = "select * from chapter where cwID = ? and chapterid= ? and chapterType= 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null cwID or chapterid is bound as SQL NULL, which "= ?" never matches, so the method then
    // returns null rather than matching rows whose column is NULL.
    if (cwID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cwID);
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
      final int _cursorIndexOfChapterOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterorder");
      final int _cursorIndexOfChapterid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
      final int _cursorIndexOfChaptertname = CursorUtil.getColumnIndexOrThrow(_cursor, "chaptertname");
      final int _cursorIndexOfOutchapterID = CursorUtil.getColumnIndexOrThrow(_cursor, "outchapterID");
      final int _cursorIndexOfFreeorder = CursorUtil.getColumnIndexOrThrow(_cursor, "freeorder");
      final int _cursorIndexOfChapterType = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterType");
      final int _cursorIndexOfUpdateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "updateFlag");
      final Chapterentity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpCwID;
        if (_cursor.isNull(_cursorIndexOfCwID)) {
          _tmpCwID = null;
        } else {
          _tmpCwID = _cursor.getString(_cursorIndexOfCwID);
        }
        final String _tmpChapterOrder;
        if (_cursor.isNull(_cursorIndexOfChapterOrder)) {
          _tmpChapterOrder = null;
        } else {
          _tmpChapterOrder = _cursor.getString(_cursorIndexOfChapterOrder);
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
        // Positional, in the Chapterentity constructor's order (8 Strings). A swap between two of
        // them compiles and goes unnoticed.
        _result = new Chapterentity(_tmpCwID,_tmpChapterOrder,_tmpChapterid,_tmpChaptertname,_tmpOutchapterID,_tmpFreeorder,_tmpChapterType,_tmpUpdateFlag);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
