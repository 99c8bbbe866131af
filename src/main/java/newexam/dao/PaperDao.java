/*
 * Persists exam paper data in the exam database: per-paper attempt counts, a per-user completion
 * state string, and the paper list for a centre with its download and refresh flags.
 * resetUpdateFlag, savePaper and deleteExpiredPapers share the updateFlag column. The reset clears
 * it for a centre, each saved paper sets it to 1, and the delete then removes rows still at 0. In
 * this class isDownload is written only by the three mark methods.
 */
package newexam.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.obdera.ixvelix.newexam.entity.PeperCenterBean;

import app.core.db.CursorUtils;
import app.base.util.StringHelper;
import h.f.b0.f.log.Logger;

import exam.db.ExamDbManager;

import java.util.ArrayList;

public class PaperDao {
    /**
     * Tag handed to Logger for every debug and info line written here.
     */
    public static final String TAG = "e";

    /** 答题次数 */
    public static int getDoneTimes(String paperViewID) {
        String[] whereArgs = new String[]{paperViewID + ""};

        String sql =
                "select " +
                        "doneTimes" +
                        " from new_exam_donetimes" +
                        " where paperID = ? ";
        // Rows are matched on paperID using the paper view id. The first row's doneTimes is
        // returned, or 0 when no row exists.
        Cursor cursor = ExamDbManager.getInstance().rawQuery(sql, whereArgs);
        int doneTimes = 0;
        if (cursor.moveToNext()) {
            doneTimes = cursor.getInt(cursor.getColumnIndex("doneTimes"));
        }
        cursor.close();
        return doneTimes;
    }

    /** 做题记录是否已存在 */
    public static boolean hasDoneTimes(String paperViewID) {
        boolean result = false;
        String[] selectionArgs = new String[]{paperViewID + ""};
        String sql =
                "select " +
                        "*" +
                        " from new_exam_donetimes" +
                        " where paperID = ? ";
        Cursor cursor = ExamDbManager.getInstance().rawQuery(sql, selectionArgs);
        // Any matching row makes the result true; the selected columns themselves are not read.
        if (cursor.moveToNext()) {
            result = true;
        }
        cursor.close();
        return result;
    }

    /** 插入做题记录(插入记录，答题次数为0) */
    public static void insertDoneTimes(String paperViewID) {
        String[] selectionArgs = new String[]{paperViewID + ""};


        // Each call adds another row with doneTimes 0. No existing row is looked up first, while
        // getDoneTimes reads only the first match.
        String sql =
                "insert into new_exam_donetimes(paperID,doneTimes)" +
                        " values (?,0)";
        ExamDbManager.getInstance().execSQL(sql, selectionArgs);
    }

    /** 更新做题记录 */
    public static void updateDoneTimes(String paperViewID, int times) {
        // The arguments follow placeholder order, count then id. The count is written as given
        // rather than added to, and with no row for the id nothing changes.
        Object[] selectionArgs = new Object[]{times, paperViewID};
        String sql =
                "update new_exam_donetimes" +
                        " set doneTimes = ?" +
                        " where paperID = ?";
        ExamDbManager.getInstance().execSQL(sql, selectionArgs);
    }

    /** 获取是否全部做完 */
    public static String getQuestionState(String userID, String paperViewID) {
        // "0" is returned when no state row exists for the user and paper or the cursor is null.
        // Otherwise the first row's state is returned.
        String result = "0";
        String table = "new_exam_paper_question_state";
        String selection = " paperViewID = ? and userID = ?";
        String[] selectionArgs = new String[]{String.valueOf(paperViewID), String.valueOf(userID)};

        String sql =
                "select " +
                        "*" +
                        " from " + table +
                        " where " + selection;
        Cursor cursor = ExamDbManager.getInstance().rawQuery(sql, selectionArgs);
        if (cursor != null) {
            if (cursor.moveToNext()) {
                result = cursor.getString(cursor.getColumnIndex("state"));
            }
            cursor.close();
        }

        return result;
    }

    /** 存储是否全部做完 */
    public static void saveQuestionState(String userID, String paperViewID, String state) {
        // Upsert keyed on user plus paper view id, so each pair holds one state value that later
        // calls overwrite.
        String selection = "userID = ? and paperViewID = ? ";//选中时候的条件
        String[] selectionArgs = new String[]{userID, paperViewID}; // selection结果的对应值

        ContentValues values = new ContentValues();
        values.put("userID", userID);
        values.put("paperViewID", paperViewID);
        values.put("state", state);

        int update = ExamDbManager.getInstance().update("new_exam_paper_question_state", values, selection, selectionArgs);
        if (update <= 0) {
            ExamDbManager.getInstance().insert("new_exam_paper_question_state", null, values);
        }

    }

    /** 查询试卷及下载状态 */
    public static ArrayList<PeperCenterBean.ViewPapersNameBean> queryPapers(String courseID, String centerID) {
        // The courseID argument is the single bound value and is compared with the centerID
        // column.
        String[] selectionArgs = new String[]{courseID};
        ArrayList<PeperCenterBean.ViewPapersNameBean> viewPapersNameBeans = new ArrayList<>();
        String sql =
                "select " +
                        "userID,paperViewName,courseID,centerID,isContest,contestTimes,paperViewID,isDownload,bizID,isUse,paperParam,isAnalysis,type,url,isNewQZ,serialID" +
                        " from new_exam_paper" +
                        " where centerID = ?";
        Cursor cursor = null;
        try {
            cursor = ExamDbManager.getInstance().rawQuery(sql, selectionArgs);
            while (cursor.moveToNext()) {
                PeperCenterBean.ViewPapersNameBean viewPapersNameBean = new PeperCenterBean.ViewPapersNameBean();
                String userId = cursor.getString(cursor.getColumnIndex("userID"));
                String name = cursor.getString(cursor.getColumnIndex("paperViewName"));
                String courseId = cursor.getString(cursor.getColumnIndex("courseID"));
                String cid = cursor.getString(cursor.getColumnIndex("centerID"));
                // The flag is true for the stored number 1 or the text "true", ignoring case;
                // anything else, including null, is false.
                String isContestValue = cursor.getString(cursor.getColumnIndex("isContest"));
                boolean isContext = "1".equals(isContestValue) || Boolean.parseBoolean(isContestValue);
                // contestTimes is parsed from text. A null or non-numeric value throws, the catch
                // below prints it, and the returned list holds only the rows read before that one.
                int contestTimes = Integer.parseInt(cursor.getString(cursor.getColumnIndex("contestTimes")));
                int pType = cursor.getInt(cursor.getColumnIndex("type"));
                String url = cursor.getString(cursor.getColumnIndex("url"));
                String paperViewID = cursor.getString(cursor.getColumnIndex("paperViewID"));
                String isDownload = cursor.getString(cursor.getColumnIndex("isDownload"));
                String bizID = cursor.getString(cursor.getColumnIndex("bizID"));
                String isUse = cursor.getString(cursor.getColumnIndex("isUse"));
                String paperParam = cursor.getString(cursor.getColumnIndex("paperParam"));
                int isAnalysis = cursor.getInt(cursor.getColumnIndex("isAnalysis"));
                int isNewQZ = cursor.getInt(cursor.getColumnIndex("isNewQZ"));
                String serialID = cursor.getString(cursor.getColumnIndex("serialID"));

                viewPapersNameBean.setUserID(userId);
                viewPapersNameBean.setPaperViewName(name);
                viewPapersNameBean.setCourseID(courseId);
                viewPapersNameBean.setCenterID(cid);
                viewPapersNameBean.setIsContest(isContext);
                viewPapersNameBean.setContestTimes(contestTimes);
                viewPapersNameBean.setType(pType);
                viewPapersNameBean.setUrl(url);
                viewPapersNameBean.setPaperViewID(paperViewID);
                viewPapersNameBean.setIsDownload(isDownload);
                viewPapersNameBean.setBizID(bizID);
                viewPapersNameBean.setIsUse(isUse);
                viewPapersNameBean.setPaperParam(paperParam);
                viewPapersNameBean.setIsAnalysis(isAnalysis);
                viewPapersNameBean.setIsNewQZ(isNewQZ);
                viewPapersNameBean.setSerialID(serialID);

                viewPapersNameBeans.add(viewPapersNameBean);

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in finally on both the normal and the failing path.
            CursorUtils.close(cursor);
        }

        return viewPapersNameBeans;
    }

    /** 重置试卷更新标识 */
    public static void resetUpdateFlag(String courseID) {
        // A null or empty courseID returns early. Otherwise the value from StringHelper.normalize
        // selects rows by centerID.
        if (TextUtils.isEmpty(courseID)) return;

        String courseId = StringHelper.normalize(courseID);
        String[] whereArgs = new String[]{courseId};

        String table = "new_exam_paper";
        ContentValues values = new ContentValues();
        // Setting updateFlag to 0 for every paper in the centre marks them all stale until
        // savePaper sets each one back to 1.
        values.put("updateFlag", 0);
        int rows = ExamDbManager.getInstance().update(table, values, "centerID = ?", whereArgs);

        // Zero rows means no paper is stored for the centre. Only a debug line is logged, and no
        // result reaches the caller.
        if (rows <= 0) {
            Logger.debug(TAG, "resetPaperUpdateFlag failed ");
        } else {
            Logger.debug(TAG, "resetPaperUpdateFlag update success rowid: " + rows);
        }

    }

    /** 删除过期试卷 */
    public static void deleteExpiredPapers(String courseID) {
        if (TextUtils.isEmpty(courseID)) return;
        String courseId = StringHelper.normalize(courseID);

        String table = "new_exam_paper";
        // Example: papers A and B are stored for centre 5. The reset sets both to 0, savePaper
        // rewrites only A with 1, and this delete then removes B.
        String where = "centerID = ? AND updateFlag = ?";
        String[] whereArgs = new String[]{courseId, String.valueOf(0)};

        int delete = ExamDbManager.getInstance().delete(table, where, whereArgs);
        if (delete <= 0) {
            Logger.debug(TAG, "deletePaperExpired failed ");
        } else {
            Logger.debug(TAG, "deletePaperExpired update success rows: " + delete);
        }
    }

    /** isDownload 修改为0 */
    public static void markNotDownloaded(String courseID) {
        Logger.info(TAG, "updateDownload1 isDownload 0  centerID: " + courseID);
        // Every paper whose centerID equals the passed courseID is marked not downloaded.
        String sql =
                "update new_exam_paper" +
                        " set isDownload = 0" +
                        " where centerID = ?";
        // execSQL returns no count, so a centre with no papers passes without notice.
        ExamDbManager.getInstance().execSQL(sql, new Object[]{courseID});
    }

    /** isDownload 修改为1 */
    public static void markCourseDownloaded(String courseID, String cid) {
        Logger.info(TAG, "updateDownload2 isDownload 1 courseID: " + courseID + " centerID: " + cid);
        String[] whereArgs = new String[]{courseID, cid};
        // This is narrower than markNotDownloaded: both courseID and centerID must match.
        String sql =
                "update new_exam_paper" +
                        " set isDownload = 1" +
                        " where courseID = ? and centerID = ?";
        ExamDbManager.getInstance().execSQL(sql, whereArgs);
    }

    /** isDownload 修改为1 */
    public static void markPaperDownloaded(String courseID, String cid, String paperViewID) {
        Logger.info(TAG, "updateDownload3 isDownload 1 courseID: " + courseID + " centerID: " + cid + " paperViewID: " + paperViewID);
        String[] whereArgs = new String[]{courseID, cid, paperViewID};
        // Marks a single paper by adding paperViewID to the course and centre match.
        String sql =
                "update new_exam_paper" +
                        " set isDownload = 1" +
                        " where courseID = ? and centerID = ? and paperViewID = ?";
        ExamDbManager.getInstance().execSQL(sql, whereArgs);
    }

    /** 存储试卷 */
    public static void savePaper(PeperCenterBean.ViewPapersNameBean papersNameBean, String bizID) {
        Logger.info(TAG, "updatePaper updatePaper: " + papersNameBean.toString() + " bizID: " + bizID);
        // Rows are keyed on centerID plus paperViewID, so the same paper view in two centres is
        // stored twice.
        String[] whereArgs = new String[]{papersNameBean.getCenterID(), papersNameBean.getPaperViewID()};
        ContentValues values = new ContentValues();
        values.put("userID", papersNameBean.getUserID());
        values.put("courseID", papersNameBean.getCourseID());
        values.put("paperViewName", papersNameBean.getPaperViewName());
        values.put("centerID", papersNameBean.getCenterID());
        // isContest is put as a boolean, which SQLite binds as 1 or 0. queryPapers treats "1" or
        // "true" as set.
        values.put("isContest", papersNameBean.isContest());
        values.put("contestTimes", papersNameBean.getContestTimes());
        values.put("paperViewID", papersNameBean.getPaperViewID());
        values.put("bizID", bizID);
        values.put("isUse", papersNameBean.getIsUse());
        values.put("paperParam", papersNameBean.getPaperParam());
        values.put("isAnalysis", papersNameBean.getIsAnalysis());
        // updateFlag 1 marks the paper as current so deleteExpiredPapers keeps it. isDownload is
        // not written, so an update keeps the stored download state.
        values.put("updateFlag", 1);
        values.put("type", papersNameBean.getType());
        values.put("url", papersNameBean.getUrl());
        values.put("serialID", papersNameBean.getSerialID());
        values.put("isNewQZ", papersNameBean.getIsNewQZ());

        // Zero rows updated means the paper is new for this centre, and the same values are
        // inserted.
        int rows = ExamDbManager.getInstance().update("new_exam_paper", values, "centerID = ? and paperViewID = ? ", whereArgs);
        if (rows <= 0) {
            ExamDbManager.getInstance().insert("new_exam_paper", null, values);
        }

    }

}
