/*
 * Caches per-paper question counts for a user in new_exam_paper_num: total, not done, favourite
 * and wrong. savePaperCounts upserts one row per user and paper view id, and queryPaperCounts
 * reads the counts back as beans, carried as strings.
 */
package newexam.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.obdera.ixvelix.newexam.entity.PeperCenterChapterCountBean;

import exam.db.ExamDbManager;

import java.util.ArrayList;
import java.util.List;

public class PaperCountDao {

    /** 查询试卷题数 */
    public static List<PeperCenterChapterCountBean> queryPaperCounts(String userID, String paperViewIDs) {
        List<PeperCenterChapterCountBean> totalCounts = new ArrayList<>();
        // paperViewIDs is bound as a single value in an equality test, so a joined list of ids
        // matches only a row saved under that same string.
        String[] selectionArgs = new String[]{userID, paperViewIDs};
        String sql =
                "select " +
                        "totalCount,notDoCount,favCount,errorCount" +
                        " from new_exam_paper_num" +
                        " where userID = ? and paperViewID = ?";
        Cursor cursor = ExamDbManager.getInstance().rawQuery(sql, selectionArgs);
        // Each matching row becomes one bean. When rows are written only through savePaperCounts
        // there is at most one per pair, and no match gives an empty list.
        while (cursor.moveToNext()) {
            PeperCenterChapterCountBean peperCenterChapterCountBean = new PeperCenterChapterCountBean();
            String tc = cursor.getString(cursor.getColumnIndex("totalCount"));
            String nc = cursor.getString(cursor.getColumnIndex("notDoCount"));
            String fc = cursor.getString(cursor.getColumnIndex("favCount"));
            String ec = cursor.getString(cursor.getColumnIndex("errorCount"));

            peperCenterChapterCountBean.setTotalCount(tc);
            peperCenterChapterCountBean.setNotDoCount(nc);
            peperCenterChapterCountBean.setFavCount(fc);
            peperCenterChapterCountBean.setErrorCount(ec);
            totalCounts.add(peperCenterChapterCountBean);

        }
        cursor.close();
        return totalCounts;
    }


    /** 保存试卷题数 */
    public static void savePaperCounts(String userID, String paperViewIDs, PeperCenterChapterCountBean c) {
        // The update runs first on the user plus paper id, and zero rows changed leads to an
        // insert of the same values. c must be non-null because its getters are called directly.
        String selection = " userID = ? and paperViewID = ?  ";
        String[] selectionArgs = new String[]{userID, paperViewIDs};

        ContentValues values = new ContentValues();
        values.put("userID", userID);
        values.put("paperViewID", paperViewIDs);
        values.put("totalCount", c.getTotalCount());
        values.put("notDoCount", c.getNotDoCount());
        values.put("favCount", c.getFavCount());
        values.put("errorCount", c.getErrorCount());
        int update = ExamDbManager.getInstance().update("new_exam_paper_num", values, selection, selectionArgs);
        if (update <= 0) {
            ExamDbManager.getInstance().insert("new_exam_paper_num", null, values);
        }
    }



}
