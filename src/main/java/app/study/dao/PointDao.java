/*
 * Writes key-point rows into VIDEO_POINT and outline chapter rows into chapter, both in the shared
 * CwareDatabase. Each save updates the row that matches its key and inserts only when nothing
 * matched, so saving the same key again refreshes one row instead of adding a duplicate.
 * deleteAllPoints empties VIDEO_POINT as a whole with a single statement.
 */
package app.study.dao;

import android.content.ContentValues;

import com.obdera.modules.pad.livepadmodule.entity.PointChapter;
import com.obdera.modules.pad.livepadmodule.entity.PointVideo;

import app.cache.store.MmkvStore;
import app.course.db2.CwareDatabase;

public class PointDao {

    /**
     * 删除全部重点
     */
    public static void deleteAllPoints(String cwId) {
        CwareDatabase.getInstance().execSQL("delete from VIDEO_POINT");
    }

    /**
     * 插入重点
     *
     */
    public static void savePoint(PointVideo point) {
        // where cwID = ? and chapterid = ? and pointID = ? and videoID = ?
        String where = "cwID = ? and  chapterid = ? and pointID = ? and videoID = ?";
        // These four values bind in order to the four placeholders of where, so a point is
        // identified by course, chapter, point and video together.
        String[] whereArgs = {point.getCwID(), point.getChapterID(), point.getPointID(), point.getVideoID()};
        // values
        ContentValues values = new ContentValues();
        values.put("cwID", point.getCwID());
        values.put("pointName", point.getPointName());
        values.put("pointTime", point.getPointTime());
        values.put("videoID", point.getVideoID());
        values.put("pointTimeEnd", point.getPointTimeEnd());
        values.put("pointID", point.getPointID());
        values.put("chapterid", point.getChapterID());
        values.put("demoType", point.getDemoType());

        // 先执行更新操作
        int rowid = CwareDatabase.getInstance().update("VIDEO_POINT", values, where, whereArgs);
        if (rowid <= 0) {
            // 更新失败则执行插入操作
            CwareDatabase.getInstance().insert("VIDEO_POINT", null, values);
        }
    }

    /**
     * 插入大纲课程目录
     *
     */
    public static void saveChapter(PointChapter chapter, String cwID) {
        if (chapter == null) {
            return;
        }
        // where cwID = ? and chapterid = ? and chapterType = ?
        String where = "cwID = ? and chapterid = ? and chapterType = ?";
        // The literal "1" limits the match to chapter rows of type 1, the type written below. A
        // row with the same chapterid but another type is never overwritten; a new type-1 row is
        // inserted beside it instead.
        String[] whereArgs = {cwID, chapter.getChapterid(),"1"};

        // values
        ContentValues values = new ContentValues();
        values.put("cwID", cwID);
        values.put("chapterorder", chapter.getOrder());
        values.put("chapterid", chapter.getChapterid());
        values.put("chaptertname", chapter.getChaptertname());
        // Outline chapters always store an empty outchapterID rather than a value taken from the
        // entity.
        values.put("outchapterID","");
        if (MmkvStore.getInstance().getBoolean2("livePlusIsBuy")) {
            values.put("freeorder", "1");
        } else {
            values.put("freeorder", "1");
        }

        values.put("chapterType", "1");

        int rowid = CwareDatabase.getInstance().update("chapter", values, where, whereArgs);
        if (rowid <= 0) {
            CwareDatabase.getInstance().insert("chapter", null, values);
        }
    }
}
