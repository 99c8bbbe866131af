/*
 * Keeps the chapter_free and video_free tables of the courseware database in step with a fresh
 * list of free items by mark and sweep on updateFlag. A reset call sets updateFlag to 0 for every
 * row of one courseware and type. Each save call then updates or inserts one item with updateFlag
 * 1. A delete-expired call afterwards removes the rows still at 0. The calls must run in that
 * order, because deleting before the saves would remove rows that are about to be confirmed. The
 * by-type deletes clear one type across all coursewares and ignore the flag.
 */
package app.study.dao;

import android.content.ContentValues;
import android.text.TextUtils;

import com.obdera.modules.pad.livepadmodule.entity.Video;
import com.obdera.modules.pad.livepadmodule.entity.VideoPart;

import app.base.util.StringHelper;
import app.course.db2.CwareDatabase;
import h.f.b0.f.log.Logger;

/**
 * @Description: 免费课程 课件
 */
public class FreeContentDao {

    /**
     * Log tag passed to every Logger call in this class.
     */
    public static final String TAG = "e";



    /******************************* 免费内容 开始 ****************************/
    public static void resetChapterFreeFlag(String cwId, String chapterType) {
        // Empty ids return at once, with no database work and no log line.
        if (TextUtils.isEmpty(cwId) || TextUtils.isEmpty(chapterType))
            return;

        String where = "cwID=? AND chapterType = ?";
        String[] args = new String[]{StringHelper.normalize(cwId), StringHelper.normalize(chapterType)};
        ContentValues values = new ContentValues();
        // 0 means the row has not yet been confirmed by the current round; saveChapterFree puts it
        // back to 1.
        values.put("updateFlag", 0);
        int rowid = CwareDatabase.getInstance()
                .update("chapter_free", values, where, args);
        // The count is the number of rows changed, so 0 also happens when the courseware simply
        // has no free chapters of this type yet; that case is logged as "failed" too.
        if (rowid <= 0) {
            Logger.info(TAG, "resetChapterFreeUpdateFlag failed ");
        } else {
            Logger.info(TAG, "resetChapterFreeUpdateFlag update success rowid: "
                    + rowid);
        }
    }


    /**
     * Only cwId is checked for emptiness; chapterType is normalized as given.
     */
    public static void deleteExpiredChapterFree(String cwId, String chapterType) {
        if (TextUtils.isEmpty(cwId))
            return;

        // Matches only rows left at updateFlag 0, e.g. three rows reset, two saved again, so one
        // row is deleted.
        String where = "cwID=? AND chapterType = ? AND updateFlag = ?";
        String[] args = new String[]{StringHelper.normalize(cwId),
                StringHelper.normalize(chapterType),
                String.valueOf(0)};
        int rows = CwareDatabase.getInstance().delete("chapter_free", where, args);
        if (rows <= 0) {
            Logger.info(TAG, "deleteChapterFreeExpired failed ");
        } else {
            Logger.info(TAG, "deleteChapterFreeExpired update success rows: " + rows);
        }
    }


    /**
     * No emptiness check; the statement removes rows of this type for every courseware.
     */
    public static void deleteChapterFreeByType(String chapterType) {
        String sql = "delete from chapter_free where chapterType = ?";
        String[] args = new String[]{chapterType};
        CwareDatabase.getInstance().execSQL(sql, args);
    }

    public static void saveChapterFree(VideoPart vp, String type) {
        if (vp != null) {
            // A row is identified by courseware, chapter id and type. Unlike the reset and delete
            // methods, these keys are used exactly as the entity returns them, without
            // StringHelper.normalize.
            String where = "cwID = ? AND chapterid = ? AND chapterType = ?";
            String[] args = new String[]{vp.getCwID(),
                    vp.getPartID(),
                    type};
            ContentValues values = new ContentValues();
            values.put("cwID", vp.getCwID());
            values.put("chapterorder", vp.getOrder());
            values.put("chapterid", vp.getPartID());
            values.put("chaptertname", vp.getPartName());
            values.put("outchapterID", vp.getOutchapterID());
            values.put("chapterType", type);
            // Setting 1 here keeps the row out of the next deleteExpiredChapterFree sweep.
            values.put("updateFlag", 1);

            // Update then insert: when no row matches the key, the same values, key columns
            // included, are inserted as a new row. When several rows match, all of them are
            // updated.
            int rowid = CwareDatabase.getInstance()
                    .update("chapter_free", values, where, args);
            if (rowid <= 0) {
                // The insert result is not checked or logged here.
                CwareDatabase.getInstance().insert(
                        "chapter_free", null, values);
            }

        }
    }

    /**
     * Same reset step as for chapters, applied to video_free and keyed on freeType.
     */
    public static void resetVideoFreeFlag(String cwId, String freeType) {
        if (TextUtils.isEmpty(cwId) || TextUtils.isEmpty(freeType))
            return;

        String where = "cwID= ? AND freeType = ?";
        String[] args = new String[]{StringHelper.normalize(cwId), StringHelper.normalize(freeType)};
        ContentValues values = new ContentValues();
        values.put("updateFlag",
                0);
        int rowid = CwareDatabase.getInstance()
                .update("video_free", values, where, args);
        if (rowid <= 0) {
            Logger.info(TAG, "resetVideoFreeUpdateFlag failed ");
        } else {
            Logger.info(TAG, "resetVideoFreeUpdateFlag update success rowid: "
                    + rowid);
        }
    }

    public static void deleteExpiredVideoFree(String cwId, String freeType) {
        // Here both cwId and freeType must be non-empty before anything is deleted.
        if (TextUtils.isEmpty(cwId) || TextUtils.isEmpty(freeType))
            return;

        String where = "cwID= ? AND freeType = ? AND updateFlag = ?";
        String[] args = new String[]{StringHelper.normalize(cwId),
                StringHelper.normalize(freeType),
                String.valueOf(0)};
        int rows = CwareDatabase.getInstance().delete("video_free", where, args);
        if (rows <= 0) {
            Logger.info(TAG, "deleteVideoExpired failed ");
        } else {
            Logger.info(TAG, "deleteVideoExpired update success rows: " + rows);
        }
    }

    /**
     * As with chapters, this removes all rows of the type across coursewares, whatever their flag.
     */
    public static void deleteVideoFreeByType(String freeType) {
        String sql = "delete from video_free where freeType = ?";
        String[] args = new String[]{freeType};
        CwareDatabase.getInstance().execSQL(sql, args);
    }

    public static void saveVideoFree(Video vp, String type) {
        if (vp != null) {
            // A video row is keyed by courseware, video id and free type.
            String where = "cwID = ? and videoID = ? and freeType = ?";
            String[] args = new String[]{vp.getCwID(), vp.getVideoID(), type};
            ContentValues values = new ContentValues();
            values.put("cwID", vp.getCwID());
            values.put("videoname", vp.getVideoName());
            values.put("demotype", vp.getDemotype());
            values.put("videoOrder", vp.getVideoOrder());
            values.put("chapterid", vp.getChapterID());
            values.put("modTime", vp.getModTime());
            values.put("audiourl", vp.getAudioUrl());
            values.put("videourl", vp.getVideoUrl());
            values.put("videoHDurl", vp.getVideoHDUrl());
            values.put("videoID", vp.getVideoID());
            values.put("freeType", type);
            values.put("videotype", vp.getVideoType());
            values.put("length", vp.getLength());
            values.put("captionUrl", vp.getCaptionUrl());
            values.put("captionUrlTime", vp.getCaptionUrlTime());
            values.put("captionUrlStatus", vp.getCaptionUrlStatus());
            values.put("updateFlag", 1);
            // The int update count is held in a long so the insert's row id can reuse the
            // variable.
            long rowid = CwareDatabase.getInstance()
                    .update("video_free", values, where, args);
            if (rowid <= 0) {
                rowid = CwareDatabase.getInstance().insert("video_free", null, values);
                // Only a negative insert result is logged, together with the video's toString.
                if (rowid < 0)
                    Logger.info(TAG, "insertFreeVideo failed video: " + vp);
            }
        }
    }

    /******************************* 免费内容 结束 ****************************/

}
