/*
 * Reads download records from the download_video table of the courseware database and maps them
 * onto Video objects. fillDownloadState looks up the row for the current user, media type, video
 * id and courseware id. It builds a temporary Video from the first match with videoFromCursor and
 * copies the download fields onto the passed video, which it changes in place and returns.
 * videoFromCursor reads whichever known columns the cursor has and skips absent ones. It fills
 * gaps in definition type and proxy from DownloadConfig and adjusts the download status before
 * returning.
 */
package app.study.dao;

import android.database.Cursor;
import android.text.TextUtils;

import com.obdera.modules.pad.livepadmodule.entity.Video;

import app.base.util.StringHelper;
import app.core.db.CursorUtils;
import app.course.db2.CwareDatabase;
import app.download.data.DownloadConfig;
import h.f.b0.f.log.Logger;
import app.user.UserSession;

import java.io.File;

/**
 * @Description: 视频下载
 */
public class VideoDownloadDao {
    /**
     * Log tag for the error logged by fillDownloadState.
     */
    public static String TAG = "d";

    public static Video fillDownloadState(Video video, int mediaType) {
        if (video == null) {
            return null;
        }
        Cursor c = null;
        // Media type is bound as text for the type column, in the same order as the placeholders.
        String[] params = new String[]{UserSession.getUusid(), mediaType + "", video.getVideoID(), video.getCwID()};
        Video dV;
        try {
            c = CwareDatabase.getInstance().rawQuery("select * from download_video WHERE uid = ? AND type = ? AND videoID = ? AND cwID = ?", params);
            // Only the first matching row is used if several exist; with no match, the video is
            // returned unchanged.
            if (c != null && c.getCount() > 0 && c.moveToFirst()) {
                // The courseware and chapter ids come from the passed video; the row's own cwareID
                // column is read into a separate field.
                dV = videoFromCursor(video.getCwID(), video.getChapterID(), c);
                if (dV != null) {
                    video.setDownloadPath(dV.getDownloadPath());
                    video.setDownloadStatus(dV.getDownloadStatus());
                    video.setDefinitionType(dV.getDefinitionType());
                    video.setDownloadSize(dV.getDownloadSize());
                    video.setFileSize(dV.getFileSize());
                    video.setFileSize(dV.getFileSize());
                    video.setTsCur(dV.getTsCur());
                    video.setTsTotal(dV.getTsTotal());
                    video.setProxy(dV.isProxy());
                    video.setFileType(dV.getFileType());
                }
            }
        } catch (Exception e) {
            // Errors are only logged, so the caller gets the video unchanged or partly updated.
            Logger.error(TAG, "getVideoDownloadStates: error ==  " + e.toString());
        } finally {
            CursorUtils.close(c);
        }
        return video;
    }


    public static Video videoFromCursor(String cwId, String chapterId, Cursor c) {
        // Reads the cursor's current row; the caller must position it first, as fillDownloadState
        // does with moveToFirst.
        if (c == null) {
            return null;
        }
        Video v = new Video();
        v.setCwID(cwId);
        v.setChapterID(chapterId);
        // getColumnIndex returns -1 for a column the query did not select, so each block below is
        // skipped and the Video keeps its default. This lets the method work with select * or a
        // narrower projection.
        int columnIndex = c.getColumnIndex("cwareID");
        if (columnIndex >= 0) {
            v.setCwareID(c.getString(columnIndex));
        }
        columnIndex = c.getColumnIndex("videoID");
        if (columnIndex >= 0) {
            v.setVideoID(StringHelper.trimToEmpty(c.getString(columnIndex)));
        }
        columnIndex = c.getColumnIndex("videoName");
        if (columnIndex >= 0) {
            v.setVideoName(c.getString(columnIndex));
        }
        columnIndex = c.getColumnIndex("size");
        if (columnIndex >= 0) {
            v.setFileSize(c.getInt(columnIndex));
        }
        columnIndex = c.getColumnIndex("downloadSize");
        if (columnIndex >= 0) {
            v.setDownloadSize(c.getInt(columnIndex));
        }

        columnIndex = c.getColumnIndex("tsTotal");//ts 文件下载总大小
        if (columnIndex >= 0) {
            v.setTsTotal(c.getLong(columnIndex));
        }
        columnIndex = c.getColumnIndex("tsCur");//ts 文件当前下载大小
        if (columnIndex >= 0) {
            v.setTsCur(c.getLong(columnIndex));
        }

        columnIndex = c.getColumnIndex("percent");
        if (columnIndex >= 0) {
            v.setPercent(c.getInt(columnIndex));
        }
        columnIndex = c.getColumnIndex("type");
        if (columnIndex >= 0) {
            v.setMediaType(c.getInt(columnIndex));
        }

        columnIndex = c.getColumnIndex("definitionType");
        if (columnIndex >= 0) {
            int type = c.getInt(columnIndex);
            // A stored type of 0 or less falls back to the configured video type. For example,
            // stored 0 with config "2" gives 2. Stored -1 with config "abc" fails to parse and
            // ends as 0, so the result is never negative.
            if (type <= 0) {
                String defType = DownloadConfig.getInstance()
                        .getVideoType();
                if (!TextUtils.isEmpty(defType)) {
                    try {
                        type = Integer.parseInt(defType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (type <= 0) {
                    type = 0;
                }
            }
            v.setDefinitionType(type);
        }
        columnIndex = c.getColumnIndex("isDownload");
        if (columnIndex >= 0) {
            int dbIsDown = c.getInt(columnIndex);
            // A stored 2 becomes download status 4; every other value is used as is.
            if (2 == dbIsDown) {
                v.setDownloadStatus(4);
            } else {
                v.setDownloadStatus(dbIsDown);
            }
        }
        columnIndex = c.getColumnIndex("path");
        // A SQL NULL path leaves the download path unset instead of storing null from the cursor.
        if (columnIndex >= 0 && !c.isNull(columnIndex)) {
            v.setDownloadPath(c.getString(columnIndex));
        }
        columnIndex = c.getColumnIndex("updateTime");
        if (columnIndex >= 0) {
            v.setDownloadUpdateTime(c.getString(columnIndex));
        }
        columnIndex = c.getColumnIndex("videozipurl");
        if (columnIndex >= 0) {
            v.setZipVideoUrl(c.getString(columnIndex));
        }
        columnIndex = c.getColumnIndex("videoHDzipurl");
        if (columnIndex >= 0) {
            v.setZipVideoHDUrl(c.getString(columnIndex));
        }
        columnIndex = c.getColumnIndex("audiourl");
        if (columnIndex >= 0) {
            v.setAudioUrl(c.getString(columnIndex));
        }
        columnIndex = c.getColumnIndex("videourl");
        if (columnIndex >= 0) {
            v.setVideoUrl(c.getString(columnIndex));
        }
        columnIndex = c.getColumnIndex("audiozipurl");
        if (columnIndex >= 0) {
            v.setZipAudioUrl(c.getString(columnIndex));
        }
        columnIndex = c.getColumnIndex("videoHDurl");
        if (columnIndex >= 0) {
            v.setVideoHDUrl(c.getString(columnIndex));
        }
        columnIndex = c.getColumnIndex("length");
        if (columnIndex >= 0) {
            v.setLength(c.getInt(columnIndex));
        }
        columnIndex = c.getColumnIndex("videotype");
        if (columnIndex >= 0) {
            v.setVideoType(c.getString(columnIndex));
        }
        columnIndex = c.getColumnIndex("isproxy");
        if (columnIndex >= 0) {
            String isProxy = c.getString(columnIndex);
            // An empty isproxy value is filled with "1" when DownloadConfig.isDownloadNew() is
            // true and "2" otherwise.
            if (TextUtils.isEmpty(isProxy)) {
                if (DownloadConfig.getInstance()
                        .isDownloadNew()) {
                    isProxy = "1";
                } else {
                    isProxy = "2";
                }
            }
            v.setProxy(isProxy);
        }
        columnIndex = c.getColumnIndex("BackType");
        if (columnIndex >= 0) {
            v.setBackType(c.getString(columnIndex));
        }

        columnIndex = c.getColumnIndex("vID");
        if (columnIndex >= 0) {
            v.setvID(c.getString(columnIndex));
        }
        columnIndex = c.getColumnIndex("roomNum");
        if (columnIndex >= 0) {
            v.setRoomNum(c.getString(columnIndex));
        }

        columnIndex = c.getColumnIndex("liveDownUrl");
        if (columnIndex >= 0) {
            v.setLiveDownUrl(c.getString(columnIndex));
        }

        columnIndex = c.getColumnIndex("platformCode");
        if (columnIndex >= 0) {
            v.setPlatformCode(c.getString(columnIndex));
        }

        columnIndex = c.getColumnIndex("fileType");
        if (columnIndex >= 0) {
            // 已有下载大小但没有 ts 总大小时，文件类型记为 0
            if (v.getDownloadSize() > 0 && v.getTsTotal() == 0) {
                v.setFileType(0);
            } else {
                v.setFileType(c.getInt(columnIndex));
            }
        }

        columnIndex = c.getColumnIndex("jyZipUrl");
        if (columnIndex >= 0) {
            v.setJyZipUrl(c.getString(columnIndex));
        }
        columnIndex = c.getColumnIndex("m3u8SDVideoUrl");
        if (columnIndex >= 0) {
            v.setM3u8SDVideoUrl(c.getString(columnIndex));
        }
        columnIndex = c.getColumnIndex("m3u8HDVideoUrl");
        if (columnIndex >= 0) {
            v.setM3u8HDVideoUrl(c.getString(columnIndex));
        }
        columnIndex = c.getColumnIndex("percent");
        if (columnIndex >= 0) {
            v.setPercent(c.getInt(columnIndex));
        }

        // A row marked with status 1 whose path no longer exists on disk is reported as 0. An
        // empty path skips the file check.
        if (1 == v.getDownloadStatus()
                && !TextUtils.isEmpty(v.getDownloadPath()) && !new File(v.getDownloadPath()).exists()) {
            v.setDownloadStatus(0);
        }

        return v;
    }
}
