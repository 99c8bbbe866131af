/*
 * Reads and updates per-user exam state in the local exam database and on external storage. Score
 * lists come from two sources. queryPaperScores reads the qz_member_paper_score table.
 * loadScoreInfos reads file names under an offline download directory: it resets the static
 * scoreList, and the recursive loadScoresFromDir appends to that list, so loadScoreInfos must run
 * first. Center and paper listings add derived download flags: isCenterDownloaded combines
 * hasPaperParts with a check for papers still marked isDownload = 0, and queryPapers marks a paper
 * downloaded once its question links exist and fills in undone, error and favorite counts from the
 * member tables. The remaining methods keep per-paper done counts, exam records and scores through
 * small queries or upserts.
 */
package h.f.w.k.examdb;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Environment;

import app.core.util.ConfigManager;
import app.core.util.StorageUtil;
import app.exam.db.ExamDbManager;
import app.user.UserSession;

import com.obdera.ixvelix.exam.entity.Center;
import com.obdera.ixvelix.exam.entity.ExamRecordEntity;
import com.obdera.accmobile.pad.course.entity.Paper;
import com.obdera.ixvelix.exam.entity.ScoreInfo;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

/**
 * Every member is static and works through the single ExamDbManager instance; the only state kept
 * here is scoreList.
 */
public class ExamQueryReader {
    public static ArrayList<ScoreInfo> queryPaperScores(String userId, int start, int end, String subjectId) {
        ArrayList<ScoreInfo> pss = new ArrayList<ScoreInfo>();

        // start and end are 1-based positions with end exclusive. For example, start = 1 and end =
        // 11 give LIMIT 0, 10, which is the first ten rows by createtime descending.
        String sql = "select distinct(_id),totalscore,createtime,papername,paperviewid,synstatus, centername, paperid from qz_member_paper_score where userid = ? and subjectId = ? order by createtime desc limit "
                + (start - 1) + " ," + (end - start);
        String[] args = {userId, subjectId};
        Cursor cursor = ExamDbManager.getInstance().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            ScoreInfo info = new ScoreInfo();
            info.set_id(cursor.getString(0));
            info.setTotalScore(cursor.getString(1));
            info.setCreateTime(cursor.getString(2));
            info.setPaperName(cursor.getString(3));
            info.setPaperViewID(cursor.getString(4));
            // The synstatus column is read into paperScoreID, and updatePaperScore matches rows by
            // that same column.
            info.setPaperScoreID(cursor.getString(5));
            info.setCenterName(cursor.getString(6));
            info.setPaperID(cursor.getString(7));
            pss.add(info);
        }
        cursor.close();
        // The re-sort compares at day precision, because the pattern parses only the leading
        // yyyy-MM-dd part of createTime. Two scores from the same day compare as 0 and, since
        // Collections.sort is stable, keep the SQL order by full createtime descending. Later days
        // come first, and an unparseable value makes the comparison return 1.
        Collections.sort(pss, new Comparator<ScoreInfo>() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public int compare(ScoreInfo arg0, ScoreInfo arg1) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date one = sdf.parse(arg0.getCreateTime());
                    Date two = sdf.parse(arg1.getCreateTime());
                    long a = one.getTime();
                    long b = two.getTime();
                    if ((a - b) < 0) {
                        return 1;
                    }
                    return (a - b) > 0 ? -1 : 0;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return 1;
            }
        });
        return pss;
    }

    public static ArrayList<Center> queryCenters(String courseId, String userId) {
        ArrayList<Center> centers = new ArrayList<Center>();
        // Lists only open centers (openstatus = 1) with an empty provideUser for this course and
        // user, in their stored sequence order.
        String sql = "select centerid,centername,siteCourseId,sitecwid from qz_center  where openstatus = 1 and courseid = ? and provideUser ='' and userID = ?"
                + " order by sequence";
        String[] args = {"" + courseId, "" + userId};
        Cursor cursor = ExamDbManager.getInstance().rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                Center center = new Center();
                center.setCenterID(cursor.getString(0));
                center.setCenterName(cursor.getString(1));
                center.setSiteCourseId(cursor.getString(2));
                center.setSiteCwID(cursor.getString(3));
                // Each row runs the extra queries of isCenterDownloaded. A center that fails the
                // check keeps whatever isDownload value a new Center starts with.
                if (isCenterDownloaded(center.getCenterID())) {
                    center.setIsDownload("1");
                }
                centers.add(center);
            }
        } catch (Exception e) {
            // Any failure while reading stops the loop, and the centers read so far are still
            // returned; the cursor is closed in finally.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return centers;
    }

    public static boolean hasPaperParts(String centerId, String userId) {
        // The join yields one row for each paper and part pair of the center; only whether any row
        // exists is used.
        String sql = "select a._id from qz_paper as a inner join qz_paper_part as b on a.paperid = b.paperid where a.centerid = ? order by a.sequence";
        String[] args = {"" + centerId};
        Cursor cursor = ExamDbManager.getInstance().rawQuery(sql, args);
        boolean flag = cursor.getCount() > 0;
        cursor.close();
        return flag;
    }

    public static int getDoneTimes(int centerId, int paperId) {
        // Takes centerId first, while insertDoneTimes and hasDoneTimes take paperId first. Returns
        // 0 when no row exists for the pair.
        int doneTimes = 0;
        String sql = "select doneTimes from QZ_PAPER_DONETIMES where paperID = ? and centerID = ?";
        String[] args = {"" + paperId, "" + centerId};
        Cursor cursor = ExamDbManager.getInstance().rawQuery(sql, args);
        if (cursor.moveToNext()) {
            doneTimes = cursor.getInt(0);
        }
        cursor.close();
        return doneTimes;
    }

    public static void loadScoresFromDir(String path) {

        // Walks the directory tree depth first. It appends one ScoreInfo to the static scoreList
        // for each file whose name has at least six underscore-separated fields and skips the
        // other files. scoreList must already be non-null, which loadScoreInfos ensures.
        File dir = new File(path);
        if (dir.exists() && dir.isDirectory()) {
            File[] scoreArray = dir.listFiles();
            if (scoreArray.length == 0) {
                return;
            }
            for (File file : scoreArray) {
                if (file.isDirectory()) {
                    loadScoresFromDir(file.getAbsolutePath());
                } else {
                    // 文件名格式: 试卷名_试卷视图id_试卷id_考点名_考点id_网站课程id
                    String fileName = file.getName();
                    // For example, "Quiz_12_34_CenterA_5_7" gives paper name Quiz, view id 12,
                    // paper id 34, center name CenterA, center id 5 and site course id 7. Fields
                    // after the sixth are ignored, and an underscore inside a field shifts every
                    // later field.
                    String[] questionData = fileName.split("_");
                    if (questionData.length >= 6) {
                        String examPaperID = questionData[0];
                        String examPaperViewID = questionData[1];
                        String paperID = questionData[2];
                        String centerName = questionData[3];
                        String centerID = questionData[4];
                        String siteCourseID = questionData[5];
                        // The path is rebuilt from the six fields inside this directory. For a
                        // name with exactly six fields it is the file itself, and that file's
                        // last-modified day becomes the score's create time.
                        File tempDir = new File(dir.getPath() + "/" + examPaperID + "_" + examPaperViewID + "_" + paperID + "_" + centerName + "_" + centerID + "_" + siteCourseID);
                        ScoreInfo info = new ScoreInfo();
                        info.setCreateTime(formatFileDate(tempDir));
                        info.setPaperName(examPaperID);
                        info.setPaperViewID(examPaperViewID);
                        info.setPaperID(paperID);
                        info.setCenterName(centerName);
                        info.setCenterID(centerID);
                        info.setSiteCourseID(siteCourseID);
                        scoreList.add(info);
                    }
                }
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatFileDate(File file) {
        // lastModified is in epoch milliseconds. Formatting it gives a yyyy-MM-dd day string with
        // no time part, which is the form both comparators parse.
        Calendar cal = Calendar.getInstance();
        long time = file.lastModified();
        cal.setTimeInMillis(time);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(cal.getTime());
    }

    public static boolean isCenterDownloaded(String centerId) {
        boolean flag = false;
        // A center counts as downloaded only when at least one of its papers has a part and none
        // of its papers is still flagged isDownload = 0.
        if (!hasPaperParts(centerId, UserSession.getUusid())) {
            return false;
        }
        String sql = "select paperID from QZ_PAPER where centerID = ? and isDownload = 0";
        String[] args = {centerId};
        Cursor cursor = null;
        try {
            cursor = ExamDbManager.getInstance().rawQuery(sql, args);
            // moveToNext returns false when no pending paper exists, which is the downloaded case.
            // If the query throws, flag stays false.
            flag = !cursor.moveToNext();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return flag;
    }

    public static ExamRecordEntity queryExamRecord(String paperScoreId, String userId) {
        ExamRecordEntity record = null;
        // Returns null when the user has no record for this score id, so callers must check the
        // result before using it.
        String sql = "select quesAnswerNum,quesRightNum,quesTotalNum,totalScore,totalTime from exam_record where paperScoreID = ? and userID = ?";
        String[] args = {paperScoreId, userId};
        Cursor cursor = ExamDbManager.getInstance().rawQuery(sql, args);
        if (cursor.moveToNext()) {
            record = new ExamRecordEntity();
            record.setQuesAnswerNum(cursor.getInt(0));
            record.setQuesRightNum(cursor.getInt(1));
            record.setQuesTotalNum(cursor.getInt(2));
            record.setTotalScore(cursor.getString(3));
            record.setTotalTime(cursor.getInt(4));
            record.setPaperScoreID(paperScoreId);
            record.setUserID(userId);
        }
        cursor.close();
        return record;

    }

    public static void saveExamRecord(ExamRecordEntity record) {
        // Upsert keyed on score id and user: an existing record is overwritten with all five
        // counters, otherwise a new one is inserted.
        String whereStr = "paperScoreID = ? and userID = ?";
        String[] whereArgs = {record.getPaperScoreID(), record.getUserID()};
        ContentValues values = new ContentValues();
        values.put("quesAnswerNum", record.getQuesAnswerNum());
        values.put("quesRightNum", record.getQuesRightNum());
        values.put("quesTotalNum", record.getQuesTotalNum());
        values.put("totalScore", record.getTotalScore());
        values.put("totalTime", record.getTotalTime());
        values.put("userID", record.getUserID());
        values.put("paperScoreID", record.getPaperScoreID());
        int updateRow = ExamDbManager.getInstance().update("exam_record", values, whereStr, whereArgs);
        if (updateRow <= 0) {
            ExamDbManager.getInstance().insert("exam_record", null, values);
        }

    }

    public static void insertDoneTimes(int paperId, int centerId) {
        // Counters start at 0. This inserts without checking, so hasDoneTimes tells whether a row
        // for the pair already exists.
        String sql = "insert into QZ_PAPER_DONETIMES(paperID, centerID, doneTimes) values (?,?,0)";
        String[] args = {"" + paperId, "" + centerId};
        ExamDbManager.getInstance().execSQL(sql, args);
    }

    public static boolean hasDoneTimes(int paperId, int centerId) {
        String sql = "select * from QZ_PAPER_DONETIMES where paperID = ? and centerID = ?";
        String[] args = {"" + paperId, "" + centerId};
        Cursor cursor = ExamDbManager.getInstance().rawQuery(sql, args);
        boolean flag = cursor.moveToNext();
        cursor.close();
        return flag;
    }

    public static void updatePaperScore(String totalScore, int spendTime, String synStatus) {
        // Every score row whose synstatus equals the argument gets the new total and spend time.
        String sql = "update QZ_MEMBER_PAPER_SCORE set totalScore = ?, spendTime = ? where synstatus = ?";
        Object[] args = {totalScore, spendTime, synStatus};
        ExamDbManager.getInstance().execSQL(sql, args);
    }

    public static void updateDoneTimes(int centerId, int paperId, int doneTimes) {
        String sql = "update QZ_PAPER_DONETIMES set doneTimes = ? where paperID = ? and centerID = ?";
        // Bind order is doneTimes, paperId, centerId, matching the three placeholders. If no row
        // exists for the pair, nothing is updated, so insertDoneTimes has to have created it.
        Object[] args = {doneTimes, paperId, centerId};
        ExamDbManager.getInstance().execSQL(sql, args);
    }

    public static void markPaperDownloaded(String paperId, String centerId) {
        // Sets the flag that isCenterDownloaded and queryPapers read; queryPapers calls this
        // itself when it finds question links.
        String sql = "update QZ_PAPER set isDownload = 1 where paperID = ? and centerID = ?";
        String[] args = {paperId, centerId};
        ExamDbManager.getInstance().execSQL(sql, args);
    }

    public static boolean hasPaperQuestions(String paperId, String centerId) {
        // True when at least one paper-question link exists for this paper in this center; a
        // failed read leaves the result false.
        String sql = "select paperID from qz_paper_question where paperID = ? and centerid = ?";
        String[] args = {paperId, centerId};
        boolean flag = false;
        Cursor cursor = ExamDbManager.getInstance().rawQuery(sql, args);
        try {
            flag = cursor.moveToNext();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return flag;
    }

    public static ArrayList<Paper> queryPapers(String centerId, String userId) {
        ArrayList<Paper> ps = new ArrayList<Paper>();
        // Returns the center's papers in sequence order, and each row also runs three counting
        // queries for the given user.
        String sql = "select paperid,papername,paperviewid,paperviewname,quesnum,contesttimes,isDownload,totalScore,isFree from qz_paper where centerid = ? order by sequence";
        String[] args = {centerId};
        Cursor cursor = ExamDbManager.getInstance().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            Paper p = new Paper();
            p.setPaperID(cursor.getInt(0));
            p.setPaperName(cursor.getString(1));
            String paperViewId = cursor.getString(2);
            p.setPaperViewID(paperViewId);
            p.setPaperViewName(cursor.getString(3));
            int quesNum = cursor.getInt(4);
            p.setQuesNum(quesNum);
            // The undone count is the paper's question total minus the distinct questions the user
            // answered in this paper view. For example, 50 questions with 12 done gives 38.
            p.setUndoNum(quesNum - countDoneQuestions(userId, paperViewId));
            p.setErrorNum(countErrorQuestions(userId, paperViewId));
            p.setFavoriteNum(countFavoriteQuestions(userId, paperViewId));
            p.setContestTimes(cursor.getInt(5));
            p.setIsDownload(cursor.getString(6));
            p.setTotalScore(cursor.getString(7));
            p.setIsFree(cursor.getString(8));
            ps.add(p);
            // A paper saved before its questions arrived is marked "1" both in QZ_PAPER and on the
            // object. The object is already in the list, and the list holds the same reference, so
            // the returned list also shows "1".
            if (!"1".equals(p.getIsDownload()) && ExamQueryReader.hasPaperQuestions("" + p.getPaperID(), centerId)) {
                markPaperDownloaded("" + p.getPaperID(), centerId);
                p.setIsDownload("1");
            }
        }
        cursor.close();
        return ps;
    }

    public static int countDoneQuestions(String userId, String paperViewId) {
        int num = 0;
        // Each question counts once however often it was answered, and a failed query returns 0.
        String sql = "select count(distinct(questionid)) from qz_member_done_question where paperviewid = ? and userid = ?";
        String[] args = {"" + paperViewId, userId};
        Cursor cursor = null;
        try {
            cursor = ExamDbManager.getInstance().rawQuery(sql, args);
            if (cursor.moveToNext()) {
                num = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return num;
    }

    public static int countErrorQuestions(String userId, String paperViewId) {
        int num = 0;
        // Counts only unresolved errors (resolved = 0).
        String sql = "select count(distinct(questionid)) from qz_member_question_error where resolved = 0 and paperviewid = ? and userid = ?";
        String[] args = {"" + paperViewId, userId};
        Cursor cursor = ExamDbManager.getInstance().rawQuery(sql, args);
        if (cursor.moveToNext()) {
            num = cursor.getInt(0);
        }
        cursor.close();
        return num;
    }

    public static int countFavoriteQuestions(String userId, String paperViewId) {
        int num = 0;
        String sql = "select count(distinct(questionid)) from qz_member_fav_ques where paperviewid = ? and userid = ?";
        String[] args = {"" + paperViewId, userId};
        Cursor cursor = ExamDbManager.getInstance().rawQuery(sql, args);
        if (cursor.moveToNext()) {
            num = cursor.getInt(0);
        }
        cursor.close();
        return num;
    }

    /**
     * Holds the result of the latest loadScoreInfos call. Each call assigns a new list, so a list
     * returned by an earlier call no longer receives entries.
     */
    public static ArrayList<ScoreInfo> scoreList;

    public static ArrayList<ScoreInfo> loadScoreInfos(String subjectID) {

        scoreList = new ArrayList<ScoreInfo>();
        try {
            if (StorageUtil.isExternalStorageAvailable()) {
                String sd = Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/";
                // The path is built from the external storage root, the configured downloadpath
                // property, "/exam_temp/_" plus the session user id, and then the subject id.
                String offlinePaperPath = sd
                        + ConfigManager.getInstance().getProperties().getProperty("downloadpath")
                        + "/exam_temp/_" + UserSession.getUusid()
                        + "/" + subjectID;
                File offlinePaperDir = new File(offlinePaperPath);
                if (offlinePaperDir.exists() && offlinePaperDir.isDirectory()) {
                    loadScoresFromDir(offlinePaperPath);
                }
            }

        } catch (Exception e) {
            // Storage or configuration errors are printed, and the entries read so far are still
            // sorted and returned.
            e.printStackTrace();
        }
        // Unlike queryPaperScores, this sorts oldest day first, because compareTo on the epoch
        // millis gives ascending order. An unparseable date still compares as 1.
        Collections.sort(scoreList, new Comparator<ScoreInfo>() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public int compare(ScoreInfo arg0, ScoreInfo arg1) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date one = sdf.parse(arg0.getCreateTime());
                    Date two = sdf.parse(arg1.getCreateTime());
                    Long a = one.getTime();
                    Long b = two.getTime();
                    return a.compareTo(b);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return 1;
            }

        });
        return scoreList;
    }
}
