/*
 * Reads the cached course database to build a course's chapter list, with each chapter carrying
 * its videos. selectParts queries the chapter rows for one course and calls selectVideos for each
 * chapter. selectVideos maps each video row and adds its download state from DownloadDao and a
 * resume position from LastPositionManager. With hasDownload set, both levels keep only videos
 * whose download status is 1, and chapters left with none are dropped. resetChapterType writes,
 * and hasChapterType scans, the chapterType column that selectParts filters on; getVideoName is a
 * separate name lookup.
 */
package app.course.cware.db;

import android.database.Cursor;
import android.text.TextUtils;

import com.obdera.accmobile.pad.course.entity.Video;
import com.obdera.accmobile.pad.course.entity.VideoPart;

import app.course.db.CourseCacheDatabase2;
import app.course.db.DownloadDao;
import h.f.b0.f.log.Logger;
import app.core.db.CursorUtils;
import app.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoDao {
    /**
     * Log tag for the errors caught in selectParts and selectVideos.
     */
    public static final String TAG = "z";

    /**
     * Maps both null and "" to "" and returns any other value unchanged.
     */
    public static String emptyIfNull(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * Sets chapterType to 0 on every chapter row, which is the value selectParts matches with its
     * "0" parameter.
     */
    public static void resetChapterType(){
        CourseCacheDatabase2 instance = CourseCacheDatabase2.getInstance();
        instance.execSQL("update chapter set chapterType = 0");
    }

    /**
     * Reads every chapter row and stops at the first non-empty chapterType. It returns false for
     * an empty table or when all values are null or empty.
     */
    public static boolean hasChapterType() {
        Cursor cursor = CourseCacheDatabase2.getInstance().rawQuery("select chapterType from chapter", null);
        int count = cursor.getCount();
        boolean result = false;
        if (count > 0) {
            while (cursor.moveToNext()) {
                String chapterType = cursor.getString(cursor.getColumnIndex("chapterType"));
                if (!TextUtils.isEmpty(chapterType)) {
                    result = true;
                    break;
                }
            }
        }
        cursor.close();
        return result;
    }

    public static String getVideoName(String videoId,String cwId){
        String videoName = null;
        try {
            // A null cwId throws here, and the catch below turns that into a null result.
            String[] param = new String[]{videoId, cwId.trim()};
            String sqlDistinctVideoName = "select distinct videoname from video where videoID = ? and cwID = ?";
            CourseCacheDatabase2 instance = CourseCacheDatabase2.getInstance();
            Cursor cursor = instance.rawQuery(sqlDistinctVideoName, param);
            // Only the first distinct name is used; with no matching row the result stays null.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                videoName = cursor.getString(cursor.getColumnIndex("videoname"));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoName;
    }

    /**
     * courseId is matched against the chapter table's cwID, while cwareId is only passed on to
     * selectVideos. The list is created only once a row is found, so no matching chapters or an
     * early error give null. An error partway through returns the chapters added so far.
     */
    public static ArrayList<VideoPart> selectParts(String courseId, String cwareId, boolean hasDownload,int bizType) {
        // The second value matches only chapters whose chapterType is 0.
        String[] params = {courseId, "0"};
        Cursor cursor = null;
        ArrayList<VideoPart> list = null;
        try {
            String sql = "SELECT DISTINCT cwID, chapterorder, chapterid, chaptertname, outchapterID FROM chapter " +
                    "WHERE cwID = ? and chapterType = ?" +
                    "ORDER BY chapterorder desc";
            CourseCacheDatabase2 source = CourseCacheDatabase2.getInstance();
            cursor = source.rawQuery(sql, params);
            VideoPart part;
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                list = new ArrayList<>();
                do {
                    part = new VideoPart();
                    part.setCwID(cursor.getString(cursor.getColumnIndex("cwID")));
                    part.setOrder(cursor.getString(cursor.getColumnIndex("chapterorder")));
                    part.setPartID(cursor.getString(cursor.getColumnIndex("chapterid")));
                    part.setPartName(cursor.getString(cursor.getColumnIndex("chaptertname")));
                    part.setOutchapterID(cursor.getString(cursor.getColumnIndex("outchapterID")));
                    // Each chapter's videos come from a separate query, with courseId passed as
                    // the video table's cwID.
                    List<Video> videos = selectVideos(courseId, cwareId, part.getPartID(),bizType, hasDownload);
                    part.setVideoList(videos);
                    // Example: with hasDownload true and three chapters, one having no fully
                    // downloaded video, two chapters are returned; with hasDownload false all
                    // three are returned.
                    if (hasDownload) {
                        if (videos != null && videos.size() > 0){
                            list.add(part);
                        }
                    }else {
                        list.add(part);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Logger.error(TAG, "selectPart: error == " + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Always returns a list, never null: it is empty when no row matches, and partial if an error
     * stops the loop. Rows come ordered by videoOrder, with _id breaking ties.
     */
    public static ArrayList<Video> selectVideos(String subjectId, String cwareId, String chapterId,int bizType, boolean hasDownload) {
        ArrayList<Video> resultList = new ArrayList<>();
        String[] params = new String[]{subjectId, chapterId};
        String sql = "SELECT videoID, videoname, length, audiourl, videourl, videoHDurl, audiozipurl, videozipurl, videoHDzipurl"
                + ", demotype, chapterid, videotype, videoOrder, modTime"
                + ", BackType, vID, roomNum, platformCode, liveDownUrl" +
                ",captionUrl,captionUrlStatus,captionUrlTime" +
                ", notification, tipsTime, isNew "
                + "FROM video "
                + "WHERE cwID = ? AND chapterid = ? "
                + "ORDER BY videoOrder, _id ASC";
        Cursor cursor = null;
        try {
            CourseCacheDatabase2 database = CourseCacheDatabase2.getInstance();
            cursor = database.rawQuery(sql, params);
            if (cursor.getCount() > 0) {
                Video video;
                while (cursor.moveToNext()) {
                    video = new Video();
                    String videoId = cursor.getString(cursor.getColumnIndex("videoID"));
                    // The stored id goes through StringUtils.nullToEmpty, but the raw videoId is
                    // what is later passed to LastPositionManager.
                    video.setVideoID(StringUtils.nullToEmpty(videoId));
                    // subjectId is the value matched against cwID; cwareId is not queried, only
                    // copied onto each video.
                    video.setCwID(subjectId);
                    video.setCwareID(cwareId);
                    video.setChapterID(chapterId);
                    video.setVideoName(cursor.getString(cursor.getColumnIndex("videoname")));
                    video.setLength(cursor.getInt(cursor.getColumnIndex("length")));
                    // Only the URL columns and videoOrder go through emptyIfNull, so they are
                    // never null; the other string columns can be null.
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
                    video.setCaptionUrlStatus(cursor.getString(cursor.getColumnIndex("captionUrlStatus")));

                    video.setNotification(cursor.getString(cursor.getColumnIndex("notification")));
                    video.setTipsTime(cursor.getString(cursor.getColumnIndex("tipsTime")));
                    video.setIsNew(cursor.getString(cursor.getColumnIndex("isNew")));
                    // The returned object replaces the video, and a null result drops the row in
                    // both branches below.
                    video = DownloadDao.fillVideoDownloadState(video,bizType);
                    //筛选时只保留下载完成的视频
                    if (hasDownload) {
                        // Status 1 is the only one kept when filtering, so pending or failed
                        // downloads are skipped.
                        if(video != null && video.getDownloadStatus() == 1){
                            // modTime and the last position are read only for rows that are kept.
                            video.setModTime(cursor.getString(cursor.getColumnIndex("modTime")));
                            video.setLastPosition(LastPositionManager.updateVideoTime(subjectId,videoId));
                            resultList.add(video);
                        }
                    } else {
                        // Without filtering, every row that still has a video object is kept,
                        // whatever its download status.
                        if(video != null) {
                            video.setModTime(cursor.getString(cursor.getColumnIndex("modTime")));
                            video.setLastPosition(LastPositionManager.updateVideoTime(subjectId,videoId));
                            resultList.add(video);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "selectVideo: error == " + e.toString());
        } finally {
            // Closing in finally releases the cursor even when mapping a row throws.
            CursorUtils.close(cursor);
        }
        return resultList;
    }
}
