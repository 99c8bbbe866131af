/*
 * Maps course-ware chapters and videos between entity objects and the chapter and video tables of
 * CwareDatabase. The save methods upsert one row each and set updateFlag to 1. The reset methods
 * clear that flag for a course, and the deleteExpired methods remove rows still at 0. So calling
 * reset, then saving the fresh list, then delete drops entries that were not supplied again. The
 * query methods rebuild Video and VideoPart objects from cursor columns and pass each Video
 * through VideoDownloadDao.fillDownloadState. getParts nests getVideosByChapter once per chapter.
 */
package app.study.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.obdera.modules.pad.livepadmodule.entity.Video;
import com.obdera.modules.pad.livepadmodule.entity.VideoPart;

import app.common.CwIdConverter;
import app.core.db.CursorUtils;
import app.core.util.StringUtils;
import app.course.db2.CwareDatabase;
import h.f.b0.f.log.Logger;

import java.util.ArrayList;

public class VideoDao {

  /**
   * Log tag used by every Logger call in this class.
   */
  public static final String TAG = "h";

  /**
   * 插入课件目录
   *
   * @param chapterType 章节类型
   */
  public static void savePart(VideoPart videoPart, String chapterType) {
    // A null part is ignored and no row is touched.
    if (videoPart == null) {
      return;
    }
    // where cwID = ? and chapterid = ?
    String where = "cwID = ? and chapterid = ?";
    // A chapter row is matched on course and chapter ID only, not on chapterType. Saving the same
    // part with a different chapterType rewrites the existing row's type.
    String[] whereArgs = {videoPart.getCwID(), videoPart.getPartID()};

    // values
    ContentValues values = new ContentValues();
    values.put("cwID", videoPart.getCwID());
    values.put("chapterorder", videoPart.getOrder());
    values.put("chapterid", videoPart.getPartID());
    values.put("chaptertname", videoPart.getPartName());
    values.put("outchapterID", videoPart.getOutchapterID());
    // chapterType comes from the caller and is written on both update and insert; getParts later
    // lists only rows of type "0".
    values.put("chapterType", chapterType);
    // Marks the row as seen in the latest save, so deleteExpiredChapters keeps it after
    // resetChapterUpdateFlag has cleared the flags.
    values.put("updateFlag", 1);
    // 先执行更新操作
    int rowid = CwareDatabase.getInstance().update("chapter", values, where, whereArgs);
    if (rowid <= 0) {
      // 更新失败则执行插入操作
      long insertId = CwareDatabase.getInstance().insert("chapter", null, values);
      // A negative insert result is the failure signal; it is only logged and not reported to the
      // caller.
      if (insertId < 0) {
        Logger.log(TAG, "insertVideoPart failed " + "videoPart: " + videoPart);
      }
    }
  }

  /**
   * 插入视频
   */
  public static void saveVideo(Video video) {
    if (video == null) {
      return;
    }
    // where videoID = ? and cwID = ?
    String where = "videoID = ? and cwID = ?";
    // Video rows are keyed by videoID plus cwID, so the same videoID under two courses stays as
    // two separate rows.
    String[] whereArgs = {video.getVideoID(), video.getCwID()};

    // values
    ContentValues values = new ContentValues();
    values.put("cwID", video.getCwID());
    values.put("videoname", video.getVideoName());
    values.put("pointname", video.getPointname());
    values.put("demotype", video.getDemotype());
    values.put("pointid", video.getPointid());
    values.put("videoOrder", video.getVideoOrder());
    values.put("videozipurl", video.getZipVideoUrl());
    values.put("videoHDzipurl", video.getZipVideoHDUrl());
    values.put("chapterid", video.getChapterID());
    values.put("audiourl", video.getAudioUrl());
    values.put("videourl", video.getVideoUrl());
    values.put("modTime", video.getModTime());
    values.put("title", video.getTitle());
    values.put("audiozipurl", video.getZipAudioUrl());
    values.put("videoID", video.getVideoID());
    values.put("videoHDurl", video.getVideoHDUrl());
    values.put("length", video.getLength());
    values.put("videotype", video.getVideoType());
    values.put("BackType", video.getBackType());
    values.put("vID", video.getvID());
    values.put("roomNum", video.getRoomNum());
    values.put("liveDownUrl", video.getLiveDownUrl());
    values.put("platformCode", video.getPlatformCode());
    values.put("captionUrl", video.getCaptionUrl());
    values.put("captionUrlTime", video.getCaptionUrlTime());
    values.put("captionUrlStatus", video.getCaptionUrlStatus());
    values.put("notification", video.getNotification());
    values.put("isNew", video.getIsNew());
    values.put("jyZipUrl", video.getJyZipUrl());
    values.put("m3u8SDVideoUrl", video.getM3u8SDVideoUrl());
    values.put("m3u8HDVideoUrl", video.getM3u8HDVideoUrl());
    values.put("fileType", video.getFileType());
    // Same marker as in savePart; deleteExpiredVideos reads it.
    values.put("updateFlag", 1);
    // 先执行更新操作
    int rowid = CwareDatabase.getInstance().update("video", values, where, whereArgs);
    // When no row matched, the identical values become a new row; they already include videoID and
    // cwID.
    if (rowid <= 0) {
      // 更新失败则执行插入操作
      long insertId = CwareDatabase.getInstance().insert("video", null, values);
      if (insertId < 0) {
        Logger.log(TAG, "insertVideo failed " + "video: " + video);
      }
    }
  }

  //------------------------------ 以下是视频查询 ------------------------------//

  /**
   * 根据课件ID查询第一个视频
   */
  public static Video getFirstVideo(String cwID, String cwareID, int downloadType) {
    // Rows sort by videoOrder and then by insertion _id, and LIMIT 0,1 keeps just the first, so
    // the loop below runs at most once.
    final String sql =
        "SELECT videoID, videoname, length, audiourl, videourl, videoHDurl, audiozipurl, videozipurl, videoHDzipurl, demotype, chapterid, videotype, videoOrder, modTime,BackType,vID,roomNum,platformCode,liveDownUrl,captionUrl,captionUrlStatus,captionUrlTime, notification, tipsTime, isNew FROM video WHERE cwID = ?"
            +
            " ORDER BY videoOrder, _id ASC "
            +
            " LIMIT 0,1";
    String[] selectionArgs = {cwID};
    Video video = null;
    Cursor cursor = CwareDatabase.getInstance().rawQuery(sql, selectionArgs);
    if (cursor.getCount() > 0) {
      while (cursor.moveToNext()) {
        video = new Video();
        video.setVideoID(cursor.getString(cursor.getColumnIndex("videoID")));
        // cwareID is not among the selected columns, so it and cwID are copied from the arguments.
        video.setCwID(cwID);
        video.setCwareID(cwareID);
        video.setVideoName(cursor.getString(cursor.getColumnIndex("videoname")));
        video.setLength(cursor.getInt(cursor.getColumnIndex("length")));
        // URL columns go through emptyIfNull so callers get "" instead of null; the other text
        // columns may still be null.
        video.setAudioUrl(emptyIfNull(cursor.getString(cursor.getColumnIndex("audiourl"))));
        video.setVideoUrl(emptyIfNull(cursor.getString(cursor.getColumnIndex("videourl"))));
        video.setVideoHDUrl(emptyIfNull(cursor.getString(cursor.getColumnIndex("videoHDurl"))));
        video.setVideoOrder(emptyIfNull(cursor.getString(cursor.getColumnIndex("videoOrder"))));
        video.setZipAudioUrl(emptyIfNull(cursor.getString(cursor.getColumnIndex("audiozipurl"))));
        video.setZipVideoUrl(emptyIfNull(cursor.getString(cursor.getColumnIndex("videozipurl"))));
        video
            .setZipVideoHDUrl(emptyIfNull(cursor.getString(cursor.getColumnIndex("videoHDzipurl"))));
        video.setDemotype(cursor.getString(cursor.getColumnIndex("demotype")));
        video.setVideoType(cursor.getString(cursor.getColumnIndex("videotype")));
        video.setModTime(cursor.getString(cursor.getColumnIndex("modTime")));
        video.setChapterID(cursor.getString(cursor.getColumnIndex("chapterid")));
        video.setBackType(cursor.getString(cursor.getColumnIndex("BackType")));
        video.setvID(cursor.getString(cursor.getColumnIndex("vID")));
        video.setRoomNum(cursor.getString(cursor.getColumnIndex("roomNum")));
        video.setLiveDownUrl(cursor.getString(cursor.getColumnIndex("liveDownUrl")));
        video.setPlatformCode(cursor.getString(cursor.getColumnIndex("platformCode")));
        video.setCaptionUrl(cursor.getString(cursor.getColumnIndex("captionUrl")));
        video.setCaptionUrlTime(cursor.getString(cursor.getColumnIndex("captionUrlTime")));
        video
            .setCaptionUrlStatus(cursor.getString(cursor.getColumnIndex("captionUrlStatus")));
        video.setNotification(cursor.getString(cursor.getColumnIndex("notification")));
        video.setTipsTime(cursor.getString(cursor.getColumnIndex("tipsTime")));
        video.setIsNew(cursor.getString(cursor.getColumnIndex("isNew")));
        // The result replaces video, so whatever fillDownloadState returns, including null, is
        // what this method returns.
        video = VideoDownloadDao.fillDownloadState(video, downloadType);
      }
    }
    cursor.close();

    // Returns null when the course has no video rows.
    return video;
  }

  /**
   * 获取课件下的所有Part
   */
  public static ArrayList<VideoPart> getParts(String cwID, String cwareID, boolean isVideo,
      int downloadType) {
    // Stays null, not an empty list, when no chapter matches or the query throws before the first
    // row, so callers must check for null.
    ArrayList<VideoPart> videoParts = null;
    String sql =
        "SELECT DISTINCT cwID, chapterorder, chapterid, chaptertname, outchapterID FROM chapter WHERE cwID = ? and chapterType = ?"
            + "ORDER BY chapterorder desc";
    // Only chapter rows of type "0" are listed, in descending chapterorder, so the type-1 outline
    // chapters written by PointDao.saveChapter never appear here.
    String[] selectionArgs = {cwID, "0"};
    Cursor cursor = null;
    try {
      cursor = CwareDatabase.getInstance().rawQuery(sql, selectionArgs);
      if (cursor.getCount() > 0 && cursor.moveToFirst()) {
        videoParts = new ArrayList<VideoPart>();

        do {
          VideoPart videoPart = new VideoPart();
          videoPart.setCwID(cursor.getString(cursor.getColumnIndex("cwID")));
          videoPart.setOrder(cursor.getString(cursor.getColumnIndex("chapterorder")));
          videoPart.setPartID(cursor.getString(cursor.getColumnIndex("chapterid")));
          videoPart.setPartName(cursor.getString(cursor.getColumnIndex("chaptertname")));
          videoPart.setOutchapterID(cursor.getString(cursor.getColumnIndex("outchapterID")));

          // Costs one extra query per chapter: each part's videos are loaded through
          // getVideosByChapter with the same downloadType and isVideo filter.
          ArrayList<Video> videos = getVideosByChapter(cwID, cwareID, videoPart.getPartID(),
              downloadType, isVideo);
          videoPart.setVideoList(videos);

          // With isVideo set, a chapter whose filtered video list is empty is dropped, so only
          // chapters with at least one passing video are returned. Without it, every chapter is
          // kept, including empty ones.
          if (isVideo) {
            if (videos != null && videos.size() > 0) {
              videoParts.add(videoPart);
            }
          } else {
            videoParts.add(videoPart);
          }
        } while (cursor.moveToNext());

      }
    } catch (Exception e) {
      // Errors are logged, and the parts collected before the failure are still returned.
      Logger.error(TAG, "selectPart: error == " + e.toString());
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return videoParts;
  }

  /**
   * 获取Part下的视频列表
   */
  public static ArrayList<Video> getVideosByChapter(String cwID, String cwareID,
      String chapterID, int downloadType, boolean isVideo) {
    final String sql =
        "SELECT videoID, videoname, length, audiourl, videourl, videoHDurl, audiozipurl, videozipurl, videoHDzipurl, demotype, chapterid, videotype, videoOrder, modTime, BackType, vID, roomNum, platformCode, liveDownUrl,captionUrl,captionUrlStatus,captionUrlTime, notification, tipsTime, isNew FROM video WHERE cwID = ? AND chapterid = ? ORDER BY videoOrder, _id ASC";
    String[] selectionArgs = {cwID, chapterID};
    Cursor cursor = null;

    // Always returns a list, never null; after an error it holds only the videos read before the
    // failure.
    ArrayList<Video> videos = new ArrayList<Video>();
    try {
      cursor = CwareDatabase.getInstance().rawQuery(sql, selectionArgs);
      if (cursor.getCount() > 0) {
        String oldVid = null;
        while (cursor.moveToNext()) {
          Video video = new Video();
          // The raw videoID is kept in oldVid. The Video gets the normalized form, but the
          // resume-position lookup below uses the value exactly as stored.
          oldVid = cursor.getString(cursor.getColumnIndex("videoID"));
          video.setVideoID(StringUtils.normalize(oldVid));
          video.setCwID(cwID);
          video.setCwareID(cwareID);
          // Taken from the argument, which equals the row's chapterid because of the WHERE clause.
          video.setChapterID(chapterID);
          video.setVideoName(cursor.getString(cursor.getColumnIndex("videoname")));
          video.setLength(cursor.getInt(cursor.getColumnIndex("length")));
          video.setAudioUrl(emptyIfNull(cursor.getString(cursor.getColumnIndex("audiourl"))));
          video.setVideoUrl(emptyIfNull(cursor.getString(cursor.getColumnIndex("videourl"))));
          video.setVideoHDUrl(emptyIfNull(cursor.getString(cursor.getColumnIndex("videoHDurl"))));
          video.setVideoOrder(emptyIfNull(cursor.getString(cursor.getColumnIndex("videoOrder"))));
          video.setZipAudioUrl(emptyIfNull(cursor.getString(cursor.getColumnIndex("audiozipurl"))));
          video.setZipVideoUrl(emptyIfNull(cursor.getString(cursor.getColumnIndex("videozipurl"))));
          video.setZipVideoHDUrl(emptyIfNull(cursor.getString(cursor.getColumnIndex("videoHDzipurl"))));
          video.setDemotype(cursor.getString(cursor.getColumnIndex("demotype")));
          video.setVideoType(cursor.getString(cursor.getColumnIndex("videotype")));
          video.setBackType(cursor.getString(cursor.getColumnIndex("BackType")));
          video.setvID(cursor.getString(cursor.getColumnIndex("vID")));
          video.setRoomNum(cursor.getString(cursor.getColumnIndex("roomNum")));
          video.setLiveDownUrl(cursor.getString(cursor.getColumnIndex("liveDownUrl")));
          video.setPlatformCode(cursor.getString(cursor.getColumnIndex("platformCode")));
          video.setCaptionUrl(cursor.getString(cursor.getColumnIndex("captionUrl")));
          video.setCaptionUrlTime(cursor.getString(cursor.getColumnIndex("captionUrlTime")));
          video
              .setCaptionUrlStatus(cursor.getString(cursor.getColumnIndex("captionUrlStatus")));
          video.setNotification(cursor.getString(cursor.getColumnIndex("notification")));
          video.setTipsTime(cursor.getString(cursor.getColumnIndex("tipsTime")));
          video.setIsNew(cursor.getString(cursor.getColumnIndex("isNew")));

          // Apart from the isVideo rule noted below, a null result from fillDownloadState drops
          // the video in every mode. Dropped videos get no modTime and no resume position.
          video = VideoDownloadDao.fillDownloadState(video, downloadType);
          // isVideo 时跳过下载状态不为 1 的视频
          if ((isVideo && video != null && 1 != video.getDownloadStatus()) ||
                  video == null) {

          } else {
            // modTime and the resume position are looked up only for videos that pass the filter,
            // so skipped rows cost no LastPositionService call.
            video.setModTime(cursor.getString(cursor.getColumnIndex("modTime")));
            //获取下次开始播放位置
            int nextPosition = LastPositionService
                .queryNextBeginTime(cwID, oldVid);
            video.setLastPosition(nextPosition);
            videos.add(video);
          }
        }
      }
    } catch (Exception e) {
      Logger.error(TAG, "selectVideo: error == " + e.toString());
    } finally {
      CursorUtils.close(cursor);
    }
    return videos;
  }

  /**
   * 根据课件ID & videoID 查询视频
   */
  public static Video getVideoById(String cwID, String cwareID, String videoID, int downloadType) {
    final String sql =
        "SELECT videoID, videoname, length, audiourl, videourl, videoHDurl, audiozipurl, videozipurl, videoHDzipurl, demotype, chapterid, videotype, videoOrder, modTime,BackType,vID,roomNum,platformCode,liveDownUrl,captionUrl,captionUrlStatus,captionUrlTime, notification, tipsTime, isNew FROM video WHERE cwID = ? AND videoID = ? ORDER BY videoOrder, _id ASC";
    String[] selectionArgs = {cwID, videoID};
    Cursor cursor = null;
    Video video = null;
    cursor = CwareDatabase.getInstance().rawQuery(sql, selectionArgs);
    if (cursor.getCount() > 0) {
      // If several rows share this cwID and videoID, each one overwrites video, so the last row in
      // videoOrder, _id order wins.
      while (cursor.moveToNext()) {
        video = new Video();
        // The ID comes from the normalized argument rather than from the row.
        video.setVideoID(StringUtils.normalize(videoID));
        video.setCwID(cwID);
        video.setCwareID(cwareID);
        video.setVideoName(cursor.getString(cursor.getColumnIndex("videoname")));
        video.setLength(cursor.getInt(cursor.getColumnIndex("length")));
        video.setAudioUrl(emptyIfNull(cursor.getString(cursor.getColumnIndex("audiourl"))));
        video.setVideoUrl(emptyIfNull(cursor.getString(cursor.getColumnIndex("videourl"))));
        // Unlike the other two queries, videoOrder is not passed through emptyIfNull here, so it
        // can be null.
        video.setVideoOrder(cursor.getString(cursor.getColumnIndex("videoOrder")));
        video.setVideoHDUrl(emptyIfNull(cursor.getString(cursor.getColumnIndex("videoHDurl"))));
        video.setZipAudioUrl(emptyIfNull(cursor.getString(cursor.getColumnIndex("audiozipurl"))));
        video.setZipVideoUrl(emptyIfNull(cursor.getString(cursor.getColumnIndex("videozipurl"))));
        video.setZipVideoHDUrl(emptyIfNull(cursor.getString(cursor.getColumnIndex("videoHDzipurl"))));
        video.setDemotype(cursor.getString(cursor.getColumnIndex("demotype")));
        video.setVideoType(cursor.getString(cursor.getColumnIndex("videotype")));
        video.setChapterID(cursor.getString(cursor.getColumnIndex("chapterid")));
        video.setModTime(cursor.getString(cursor.getColumnIndex("modTime")));
        video.setBackType(cursor.getString(cursor.getColumnIndex("BackType")));
        video.setvID(cursor.getString(cursor.getColumnIndex("vID")));
        video.setRoomNum(cursor.getString(cursor.getColumnIndex("roomNum")));
        video.setLiveDownUrl(cursor.getString(cursor.getColumnIndex("liveDownUrl")));
        video.setPlatformCode(cursor.getString(cursor.getColumnIndex("platformCode")));
        video.setCaptionUrl(cursor.getString(cursor.getColumnIndex("captionUrl")));
        video.setCaptionUrlTime(cursor.getString(cursor.getColumnIndex("captionUrlTime")));
        video.setCaptionUrlStatus(cursor.getString(cursor.getColumnIndex("captionUrlStatus")));
        video.setNotification(cursor.getString(cursor.getColumnIndex("notification")));
        video.setTipsTime(cursor.getString(cursor.getColumnIndex("tipsTime")));
        video.setIsNew(cursor.getString(cursor.getColumnIndex("isNew")));

        video = VideoDownloadDao.fillDownloadState(video, downloadType);
      }
    }
    cursor.close();
    // Returns null when no row matches the pair.
    return video;
  }

  public static boolean updateTipsTime(String cwID, String videoId, String tipsTime) {
    String sql = "update video set tipsTime = ? || modTime  where cwID = ? and videoID = ? ";
    // 参数按顺序依次绑定到 tipsTime、cwID、videoID 三个占位符
    String[] selectionArgs = new String[]{cwID, videoId, tipsTime};
    return CwareDatabase.getInstance().execute(sql, selectionArgs);
  }

  public static void resetVideoUpdateFlag(String cwId) {
    // A null or empty cwId returns early without touching the table.
    if (TextUtils.isEmpty(cwId)) {
      return;
    }
    // where cwID = ?
    String where = "cwID = ?";
    // The match uses CwIdConverter.convert(cwId), not the raw argument. deleteExpiredVideos
    // converts the same way, so the reset and the delete address the same rows.
    cwId = CwIdConverter.convert(cwId);
    String[] whereArgs = {cwId};

    // values
    ContentValues values = new ContentValues();
    values.put("updateFlag", 0);
    // 执行更新操作
    int rowid = CwareDatabase.getInstance().update("video", values, where, whereArgs);
    // Zero updated rows is only logged; it also happens when the course has no video rows at all.
    if (rowid <= 0) {
      Logger.log(TAG, "resetVideoUpdateFlag failed ");
    } else {
      Logger.log(TAG, "resetVideoUpdateFlag update success rowid: " + rowid);
    }
  }

  public static void resetChapterUpdateFlag(String cwId) {
    if (TextUtils.isEmpty(cwId)) {
      return;
    }
    // where cwID = ?
    String where = "cwID = ?";
    // Same conversion as in resetVideoUpdateFlag, matching deleteExpiredChapters.
    cwId = CwIdConverter.convert(cwId);
    String[] whereArgs = {cwId};

    // values
    ContentValues values = new ContentValues();
    values.put("updateFlag", 0);
    // 执行更新操作
    int rowid = CwareDatabase.getInstance().update("chapter", values, where, whereArgs);
    if (rowid <= 0) {
      Logger.log(TAG, "resetChapterUpdateFlag failed ");
    } else {
      Logger.log(TAG, "resetChapterUpdateFlag update success rowid: " + rowid);
    }
  }

  public static void deleteExpiredVideos(String cwId) {
    if (TextUtils.isEmpty(cwId)) {
      return;
    }
    // String.valueOf(0) binds the flag as "0", the value the reset methods write. Rows saved again
    // since the reset carry 1 and survive.
    String[] whereArgs = {CwIdConverter.convert(cwId), String.valueOf(0)};
    // delete returns the count of removed rows, and that count is what rowid holds.
    int rowid = CwareDatabase.getInstance()
        .delete("video", "cwID = ? AND updateFlag = ?", whereArgs);
    // A count of zero takes the failed log branch, which also happens when every video was saved
    // again after the reset.
    if (rowid <= 0) {
      Logger.log(TAG, "deleteVideoExpired failed ");
    } else {
      Logger.log(TAG, "deleteVideoExpired update success rows: " + rowid);
    }
  }

  public static void deleteExpiredChapters(String cwId) {
    if (TextUtils.isEmpty(cwId)) {
      return;
    }
    // Chapter counterpart of deleteExpiredVideos: chapters not saved again through savePart since
    // resetChapterUpdateFlag are removed.
    String[] whereArgs = {CwIdConverter.convert(cwId), String.valueOf(0)};
    int rowid = CwareDatabase.getInstance()
        .delete("chapter", "cwID = ? AND updateFlag = ?", whereArgs);
    if (rowid <= 0) {
      Logger.log(TAG, "deleteChapterExpired failed ");
    } else {
      Logger.log(TAG, "deleteChapterExpired update success rows: " + rowid);
    }
  }

  /**
   * Maps both null and "" to "", and passes every other value through unchanged.
   */
  public static String emptyIfNull(String videoUrl) {
    if (TextUtils.isEmpty(videoUrl)) {
      return "";
    }
    return videoUrl;
  }

  /**
   * 获取视频名称
   **/
  public static String getVideoName(String videoID, String cwID) {
    // Stays null when no row matches or an exception is thrown, such as from trim() on a null
    // cwID.
    String videoName = null;
    try {
      // DISTINCT collapses duplicate names, and only the first row is read.
      final String sql = "select distinct videoname from video where videoID = ? and cwID = ?";
      // Only cwID is trimmed; videoID must match the stored value exactly.
      String[] selectionArgs = {videoID, cwID.trim()};
      Cursor cursor = CwareDatabase.getInstance().rawQuery(sql, selectionArgs);
      if (cursor.getCount() > 0 && cursor.moveToFirst()) {
        videoName = cursor.getString(cursor.getColumnIndex("videoname"));
      }
      cursor.close();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return videoName;
  }
}
