/*
 * Reads and writes the old exam flow's local SQLite tables through ExamDbManager. The paper layout
 * query feeds the id lists and index maps, getQuestion and calculateScore feed judgeAnswer, and
 * the save methods store scores, per-question results, wrong answers, done records and favourites.
 * Most save methods update a matching row first and insert only when no row was updated, so
 * repeated saves keep one row per key. Read failures are printed and become empty, zero, false or
 * null results instead of exceptions.
 */
package h.f.w.k.examdb;

import android.content.ContentValues;
import android.database.Cursor;

import com.obdera.baselib.exam.entity.oldexam.Question;
import com.obdera.ixvelix.exam.entity.QuestionResult;
import com.obdera.ixvelix.exam.entity.ScoreInfo;
import com.obdera.ixvelix.newexam.entity.doquesiton.QuestionArray;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.exam.dao.QuestionDao;
import app.exam.db.ExamDbManager;

/**
 * 旧版做题（试卷、试题、作答、成绩、错题、收藏）的本地数据读写，表见 ExamDatabaseHelper（QZ_*）。
 */
public class ExamDataRepo {

    /** 多选题 */
    public static final int TYPE_MULTI = 2;
    /** 组合题的父题 */
    public static final int TYPE_PARENT = 5;

    /** 作答结果：错误 */
    public static final int RESULT_WRONG = 0;
    /** 作答结果：正确 */
    public static final int RESULT_RIGHT = 1;
    /** 作答结果：主观题，不判定 */
    public static final int RESULT_SUBJECTIVE = 2;

    /**
     * Uses the default locale and time zone. Every createTime, lastTime and updateTime written by
     * this class, except saveScoreInfo's server createTime, has this 19-character form.
     */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * 试卷下的全部试题id（不含组合题的父题），按大题、题目顺序
     */
    public static ArrayList<String> getQuestionIds(int paperId, String centerId) {
        // Keeps the order of queryQuestionArrays, so position i in this list matches questionIndex
        // i there.
        ArrayList<String> ids = new ArrayList<String>();
        for (QuestionArray array : queryQuestionArrays(paperId, centerId)) {
            ids.add(array.getQuestionId());
        }
        return ids;
    }

    /**
     * 试题id -> 所在大题、大题序号、题序
     */
    public static HashMap<String, QuestionArray> getQuestionArrayMap(int paperId, String centerId) {
        HashMap<String, QuestionArray> map = new HashMap<String, QuestionArray>();
        for (QuestionArray array : queryQuestionArrays(paperId, centerId)) {
            // A question id that appears twice keeps its last placement.
            map.put(array.getQuestionId(), array);
        }
        return map;
    }

    /**
     * 试题id -> 在试卷中的位置
     */
    public static HashMap<String, Integer> getQuestionIndexMap(int paperId, String centerId) {
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        for (QuestionArray array : queryQuestionArrays(paperId, centerId)) {
            // Each value equals the question's position in getQuestionIds for the same paper.
            map.put(array.getQuestionId(), array.getQuestionIndex());
        }
        return map;
    }

    /**
     * Numbers the given list's questions 0, 1, 2 and so on in list order, skipping parent
     * questions without using up a number. For a list whose second entry is a parent, the first
     * and third questions get 0 and 1. A null list gives an empty map.
     */
    public static HashMap<String, Integer> buildQuestionIndexMap(List<Question> questions) {
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        if (questions == null) {
            return map;
        }
        int index = 0;
        for (Question question : questions) {
            if (question.getQuesTypeID() == TYPE_PARENT) {
                continue;
            }
            map.put(question.getId(), index++);
        }
        return map;
    }

    /**
     * Builds the paper's layout in one query and numbers each non-parent question three ways, each
     * from 0: partIndex says which part it is in, childIndex its position within that part, and
     * questionIndex its position in the whole paper.
     */
    public static ArrayList<QuestionArray> queryQuestionArrays(int paperId, String centerId) {
        ArrayList<QuestionArray> arrays = new ArrayList<QuestionArray>();
        // The left joins keep a paper question even when its part or question row is missing.
        // Ordering by part sequence and then question sequence gives the order of the exam.
        String sql = "select a.questionID, a.partID, b.partName, c.quesTypeID from QZ_PAPER_QUESTION as a"
                + " left join QZ_PAPER_PART as b on a.partID = b.partID and b.paperID = a.paperID"
                + " left join QZ_QUESTION as c on a.questionID = c._id"
                + " where a.paperID = ? and a.centerid = ?"
                + " order by b.sequence asc, a.sequence asc";
        Cursor cursor = null;
        try {
            cursor = ExamDbManager.getInstance().rawQuery(sql, new String[]{String.valueOf(paperId), centerId});
            // partIndex starts at -1 so the first kept row always opens part 0.
            int partIndex = -1;
            int childIndex = 0;
            int questionIndex = 0;
            String lastPart = null;
            while (cursor.moveToNext()) {
                // Parent questions are skipped before any counter moves, so they take no index.
                if (cursor.getInt(3) == TYPE_PARENT) {
                    continue;
                }
                String part = cursor.getString(1);
                // A new part starts whenever the part id differs from the previous kept row's.
                // String.valueOf turns a null id into "null", so the comparison never throws. For
                // part ids A, A, B the rows get partIndex 0, 0, 1, childIndex 0, 1, 0 and
                // questionIndex 0, 1, 2. A part that comes back after another part counts as a new
                // one.
                if (partIndex < 0 || !String.valueOf(part).equals(lastPart)) {
                    partIndex++;
                    childIndex = 0;
                    lastPart = String.valueOf(part);
                }
                QuestionArray array = new QuestionArray();
                array.setQuestionId(cursor.getString(0));
                array.setPartName(cursor.getString(2));
                array.setPartIndex(partIndex);
                array.setChildIndex(childIndex++);
                array.setQuestionIndex(questionIndex++);
                arrays.add(array);
            }
        } catch (Exception e) {
            // On failure the rows gathered so far are still returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrays;
    }

    /**
     * 本地题库中的试题（含选项）；没有时为 null
     */
    public static Question getQuestion(String questionId) {
        Question question = null;
        Cursor cursor = null;
        try {
            String sql = "select _id, content, answer, analysis, quesTypeID, quesViewType, splitScore, score, parentID, status, limitMinute, optNum"
                    + " from QZ_QUESTION where _id = ?";
            cursor = ExamDbManager.getInstance().rawQuery(sql, new String[]{questionId});
            // Only the first matching row is used.
            if (cursor.moveToNext()) {
                question = new Question();
                question.setId(cursor.getString(0));
                question.setContent(cursor.getString(1));
                question.setAnswer(cursor.getString(2));
                question.setAnalysis(cursor.getString(3));
                question.setQuesTypeID(cursor.getInt(4));
                question.setQuesViewType(cursor.getString(5));
                question.setSplitScore(cursor.getFloat(6));
                question.setScore(cursor.getFloat(7));
                question.setParentID(cursor.getString(8));
                question.setStatus(cursor.getString(9));
                question.setLimitMinute(cursor.getString(10));
                question.setOptNum(cursor.getString(11));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Options are loaded through QuestionDao after the cursor is closed, and only when the
        // question exists.
        if (question != null) {
            question.setOptions(QuestionDao.getOptions(questionId));
        }
        return question;
    }

    public static Question getQuestionById(String questionId) {
        return getQuestion(questionId);
    }

    /**
     * 组合题的父题
     */
    public static Question findQuestion(String parentId) {
        Question question = getQuestion(parentId);
        // Never returns null: a missing parent yields an empty Question with default field values.
        return question == null ? new Question() : question;
    }

    public static float getQuestionScore(String questionId) {
        float score = 0;
        Cursor cursor = null;
        try {
            cursor = ExamDbManager.getInstance().rawQuery("select score from QZ_QUESTION where _id = ?", new String[]{questionId});
            if (cursor.moveToNext()) {
                // Stays 0 when the question is missing or the query fails.
                score = cursor.getFloat(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return score;
    }

    /**
     * 按题型计分：答案完全一致得全部分数；多选题只选了正确选项中的一部分时，每个选项得 splitScore（不超过本题分数）；其余 0 分
     */
    public static float calculateScore(int quesTypeId, String answer, String userAnswer, float score, float splitScore) {
        if (answer == null || userAnswer == null || userAnswer.length() == 0) {
            return 0;
        }
        // Both answers are normalised by sortAnswer, so "B,A" and "ab" both become "AB" and match
        // whatever their order, commas, spaces or case.
        String right = sortAnswer(answer);
        String mine = sortAnswer(userAnswer);
        if (right.equals(mine)) {
            return score;
        }
        if (quesTypeId == TYPE_MULTI && splitScore > 0) {
            // Partial credit requires every chosen letter to appear in the right answer, or the
            // result is 0. With right answer "ABCD", user answer "AC", score 4 and splitScore 1.5,
            // the result is min(4, 3) = 3.
            for (int i = 0; i < mine.length(); i++) {
                if (right.indexOf(mine.charAt(i)) < 0) {
                    return 0;
                }
            }
            return Math.min(score, splitScore * mine.length());
        }
        return 0;
    }

    public static String sortAnswer(String answer) {
        // Only commas and spaces are removed before upper-casing and sorting; any other separator
        // stays and is sorted in with the letters.
        char[] chars = answer.replace(",", "").replace(" ", "").toUpperCase().toCharArray();
        java.util.Arrays.sort(chars);
        return new String(chars);
    }

    /**
     * 判定一道客观题：正确为 1，错误为 0，并按题型计分
     */
    public static QuestionResult judgeAnswer(String questionId, String userAnswer) {
        QuestionResult result = new QuestionResult();
        result.setQuestionID(questionId);
        result.setUserAnswer(userAnswer);
        Question question = getQuestion(questionId);
        // A question missing locally is marked wrong with user score "0", and its answer, score
        // and type fields are left unset.
        if (question == null) {
            result.setResult(RESULT_WRONG);
            result.setUserScore("0");
            return result;
        }
        result.setAnswer(question.getAnswer());
        result.setScore(question.getScore());
        result.setSplitScore(question.getSplitScore());
        result.setQuesTypeID(question.getQuesTypeID());
        float userScore = calculateScore(question.getQuesTypeID(), question.getAnswer(), userAnswer,
                question.getScore(), question.getSplitScore());
        // right uses the same normalised comparison as calculateScore's full-score case. A partly
        // correct multiple choice answer therefore scores above 0 but is still marked
        // RESULT_WRONG.
        boolean right = userAnswer != null && question.getAnswer() != null
                && sortAnswer(question.getAnswer()).equals(sortAnswer(userAnswer));
        result.setResult(right ? RESULT_RIGHT : RESULT_WRONG);
        // The float score is stored as text, so 3 points becomes "3.0".
        result.setUserScore(String.valueOf(userScore));
        return result;
    }

    /**
     * 该试卷本地做过的次数，作为本次成绩的用户试卷号
     */
    public static int getUserPaperId(int paperId) {
        int id = 0;
        Cursor cursor = null;
        try {
            // Counts the saved scores for this paper, filtered by paperId alone, and adds 1, so a
            // paper with two saved scores gets 3. A failed query gives 0.
            cursor = ExamDbManager.getInstance().rawQuery("select count(*) from QZ_MEMBER_PAPER_SCORE where paperId = ?",
                    new String[]{String.valueOf(paperId)});
            if (cursor.moveToNext()) {
                id = cursor.getInt(0) + 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return id;
    }

    /**
     * 保存一次交卷成绩，返回本地成绩id
     */
    public static int insertPaperScore(String siteCourseId, int userPaperId, String paperViewId, String userId,
                                       int totalScore, int spendTime, String centerName, String paperName,
                                       int paperId, String subjectId, String paperScore) {
        ContentValues values = new ContentValues();
        // The attempt number from getUserPaperId goes into paperscoreid, with synstatus 0;
        // saveScoreInfo defaults synstatus to "1" instead.
        values.put("paperscoreid", userPaperId);
        values.put("synstatus", 0);
        values.put("paperScore", paperScore);
        values.put("siteCourseID", siteCourseId);
        values.put("paperViewID", paperViewId);
        values.put("userID", userId);
        values.put("spendTime", spendTime);
        values.put("totalScore", totalScore);
        values.put("createTime", now());
        values.put("subjectId", subjectId);
        values.put("centerName", centerName);
        values.put("paperName", paperName);
        values.put("paperId", String.valueOf(paperId));
        // Returns the new row id from insert, narrowed to int; errors from insert are not caught
        // here.
        return (int) ExamDbManager.getInstance().insert("QZ_MEMBER_PAPER_SCORE", null, values);
    }

    /**
     * 保存服务器返回的一次成绩（同步下来的做题记录），返回本地成绩id
     */
    public static int saveScoreInfo(ScoreInfo scoreInfo, String userId, String synStatus) {
        ContentValues values = new ContentValues();
        values.put("paperscoreid", scoreInfo.getPaperScoreID());
        values.put("synstatus", synStatus == null ? "1" : synStatus);
        values.put("paperScore", scoreInfo.getPaperScore());
        values.put("siteCourseID", scoreInfo.getSiteCourseID());
        values.put("paperViewID", scoreInfo.getPaperViewID());
        values.put("userID", userId);
        values.put("spendTime", scoreInfo.getSpendtime());
        values.put("totalScore", scoreInfo.getTotalScore());
        values.put("createTime", scoreInfo.getCreateTime());
        values.put("centerName", scoreInfo.getCenterName());
        values.put("paperName", scoreInfo.getPaperName());
        values.put("paperId", scoreInfo.getPaperID());
        // A row matching both the server's score id and the user is updated in place and keeps its
        // _id; otherwise a new row is inserted. If the lookup itself throws, the method falls
        // through to insert. Unlike insertPaperScore, subjectId is not written and createTime
        // comes from the server.
        String where = "paperscoreid = ? and userID = ?";
        String[] args = {String.valueOf(scoreInfo.getPaperScoreID()), userId};
        Cursor cursor = null;
        try {
            cursor = ExamDbManager.getInstance().rawQuery("select _id from QZ_MEMBER_PAPER_SCORE where " + where, args);
            if (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                ExamDbManager.getInstance().update("QZ_MEMBER_PAPER_SCORE", values, "_id = ?", new String[]{String.valueOf(id)});
                return id;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return (int) ExamDbManager.getInstance().insert("QZ_MEMBER_PAPER_SCORE", null, values);
    }

    /**
     * 保存一道题的作答结果
     */
    public static void saveQuestionResult(QuestionResult result) {
        ContentValues values = new ContentValues();
        values.put("questionID", result.getQuestionID());
        values.put("paperScoreID", result.getPaperScoreID());
        values.put("userAnswer", result.getUserAnswer());
        values.put("result", result.getResult());
        values.put("userScore", result.getUserScore());
        values.put("createTime", now());
        String where = "questionID = ? and paperScoreID = ?";
        String[] args = {result.getQuestionID(), String.valueOf(result.getPaperScoreID())};
        // update returns the number of changed rows, and a row is inserted only when none changed,
        // so each question keeps one result row per score id.
        if (ExamDbManager.getInstance().update("QZ_MEMBER_PAPER_QUESTION", values, where, args) <= 0) {
            ExamDbManager.getInstance().insert("QZ_MEMBER_PAPER_QUESTION", null, values);
        }
    }

    /**
     * 一次成绩中作答过的试题id
     */
    public static ArrayList<String> getMarkedQuestionIds(int paperScoreId) {
        ArrayList<String> ids = new ArrayList<String>();
        // Every saved result row counts, whatever its result, in the order getQuestionResults
        // returns.
        for (QuestionResult result : getQuestionResults(paperScoreId)) {
            ids.add(result.getQuestionID());
        }
        return ids;
    }

    public static ArrayList<QuestionResult> getQuestionResults(int paperScoreId) {
        ArrayList<QuestionResult> results = new ArrayList<QuestionResult>();
        Cursor cursor = null;
        try {
            // Ordering by _id returns results in the order they were first inserted; a later
            // update keeps a row in its place.
            cursor = ExamDbManager.getInstance().rawQuery("select questionID, userAnswer, result, userScore from QZ_MEMBER_PAPER_QUESTION"
                    + " where paperScoreID = ? order by _id asc", new String[]{String.valueOf(paperScoreId)});
            while (cursor.moveToNext()) {
                QuestionResult result = new QuestionResult();
                result.setQuestionID(cursor.getString(0));
                result.setUserAnswer(cursor.getString(1));
                result.setResult(cursor.getInt(2));
                result.setUserScore(cursor.getString(3));
                // The score id comes from the argument; the answer, score and type fields of each
                // result stay unset.
                result.setPaperScoreID(paperScoreId);
                results.add(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return results;
    }

    /**
     * 记入错题本（每个用户每道题一条，再次做错时更新答案）
     */
    public static void saveErrorQuestion(String siteCourseId, int chapterId, String paperViewId, String questionId,
                                         String userAnswer, String userId) {
        ContentValues values = new ContentValues();
        values.put("synStatus", 0);
        values.put("siteCourseID", siteCourseId);
        values.put("chapterID", chapterId);
        values.put("questionID", questionId);
        values.put("paperViewID", paperViewId);
        values.put("userID", userId);
        values.put("userAnswer", userAnswer);
        values.put("createTime", now());
        values.put("lastTime", now());
        // The update writes the full set of values, so each save resets resolved to 0 and
        // overwrites createTime as well as lastTime.
        values.put("resolved", 0);
        String where = "questionID = ? and userID = ?";
        String[] args = {questionId, userId};
        if (ExamDbManager.getInstance().update("QZ_MEMBER_QUESTION_ERROR", values, where, args) <= 0) {
            ExamDbManager.getInstance().insert("QZ_MEMBER_QUESTION_ERROR", null, values);
        }
    }

    /**
     * 记下用户做过这道题及其结果
     */
    public static void saveQuestionRecord(String paperViewId, String userId, String questionId, int result) {
        ContentValues values = new ContentValues();
        values.put("paperViewId", paperViewId);
        values.put("questionId", questionId);
        values.put("result", result);
        values.put("userID", userId);
        values.put("updateTime", now());
        // Keyed by paper view, question and user, so one question done in two papers has two rows,
        // whereas the error and favourite tables keep one row per question and user.
        String where = "paperViewId = ? and questionId = ? and userID = ?";
        String[] args = {paperViewId, questionId, userId};
        if (ExamDbManager.getInstance().update("QZ_MEMBER_DONE_QUESTION", values, where, args) <= 0) {
            ExamDbManager.getInstance().insert("QZ_MEMBER_DONE_QUESTION", null, values);
        }
    }

    /**
     * 收藏试题（每个用户每道题一条）
     */
    public static void saveFavorite(String siteCourseId, int chapterId, String paperViewId, String questionId,
                                    String userId, String synStatus) {
        ContentValues values = new ContentValues();
        values.put("paperViewId", paperViewId);
        values.put("synStatus", synStatus);
        values.put("siteCourseID", siteCourseId);
        values.put("chapterID", chapterId);
        values.put("questionID", questionId);
        values.put("userID", userId);
        values.put("createTime", now());
        values.put("lastTime", now());
        String where = "questionID = ? and userID = ?";
        String[] args = {questionId, userId};
        // As with wrong answers, a repeated save overwrites createTime and synStatus on the
        // existing row instead of adding a second one.
        if (ExamDbManager.getInstance().update("QZ_MEMBER_FAV_QUES", values, where, args) <= 0) {
            ExamDbManager.getInstance().insert("QZ_MEMBER_FAV_QUES", null, values);
        }
    }

    public static void deleteFavorite(String questionId, String userId) {
        // Removes every favourite row for the question and user pair, whatever its synStatus.
        ExamDbManager.getInstance().delete("QZ_MEMBER_FAV_QUES", "questionID = ? and userID = ?",
                new String[]{questionId, userId});
    }

    public static boolean isFavorite(String questionId, String userId) {
        boolean fav = false;
        Cursor cursor = null;
        try {
            cursor = ExamDbManager.getInstance().rawQuery("select _id from QZ_MEMBER_FAV_QUES where questionID = ? and userID = ?",
                    new String[]{questionId, userId});
            // true when at least one row exists; a failed query answers false.
            fav = cursor.moveToNext();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return fav;
    }
}
