/*
 * Stores and reads practice progress in three SQLite tables through ExamDbManager: one history row
 * per question tag, per-question answers keyed by tag plus question id, and JSON snapshots of a
 * previous session keyed by user, subject and business id. Writes update first and insert only
 * when nothing matched, so repeated saves replace a row instead of adding one. Reads walk a
 * Cursor, parse the stored text back into numbers on the beans, and attach the tag's answers to
 * each history bean through toAnswerMap. The combined methods saveHistoryWithAnswers,
 * saveAnswerForQuestion and resetHistoryAndAnswer write the history row before they touch answers.
 * Query exceptions are printed and swallowed, so callers see null, empty or partial results
 * instead of errors.
 */
package newexam.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.obdera.ixvelix.newexam.entity.doquesiton.RecordHistoryBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.UserAnswer;

import app.core.db.CursorUtils;
import app.core.util.DateUtil;
import app.core.util.ListUtil;
import app.core.util.MapUtils;
import h.f.b0.f.log.Logger;
import exam.db.ExamDao;
import exam.db.ExamDbManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 历史练习记录相关
 */
public class ExamHistoryDao {

    /**
     * Tag for Logger output from this class; it takes ExamDao's simple name, so these log lines
     * appear under that name.
     */
    public static final String logTag = ExamDao.class.getSimpleName();

    /**
     * Indexes answers by getQuestionId for the history bean. A null list gives an empty map and
     * null entries are skipped. When two answers share an id the later one replaces the earlier,
     * e.g. [a(q1), b(q1)] yields {q1=b}.
     */
    public static HashMap<String, UserAnswer> toAnswerMap(List<UserAnswer> userAnswers) {
        HashMap<String, UserAnswer> result = new HashMap<>();
        if (userAnswers == null) {
            return result;
        }
        for (UserAnswer userAnswer : userAnswers) {
            if (userAnswer != null) {
                result.put(userAnswer.getQuestionId(), userAnswer);
            }
        }
        return result;
    }

    /**
     * 删除一条记录
     *
     * @param questionTag 答题tag
     */
    public static void deleteQuestionHistory(String questionTag) {
        // A null or empty tag returns without any query.
        if (TextUtils.isEmpty(questionTag)) {
            return;
        }

        String whereClause = "questionTag = ?";
        String[] whereArgs = {questionTag};
        // Removes every history row for the tag; the deleted count goes only to the log and is not
        // returned.
        int rows = ExamDbManager.getInstance().delete("new_exam_history_question", whereClause, whereArgs);
        Logger.d(logTag, "deleteQuestionHistory rows: " + rows);
    }

    /**
     * 删除用户答案记录
     *
     * @param questionTag 答题tag
     */
    public static void deleteQuestionHistoryAnswers(String questionTag) {
        if (TextUtils.isEmpty(questionTag)) {
            return;
        }

        String whereClause = "questionTag = ?";
        String[] whereArgs = {questionTag};
        // Clears all stored answers for the tag at once; deleteQuestionAnswer is the variant that
        // narrows the delete to one question id.
        int rows = ExamDbManager.getInstance().delete("new_exam_history_question_answer", whereClause, whereArgs);
        Logger.d(logTag, "deleteQuestionHistoryAnswer questionTag: " + questionTag + " rows: " + rows);
    }

    /**
     * 删除一条记录
     *
     * @param userQuestionId 问题id
     * @param questionTag 答题tag
     */
    public static void deleteQuestionAnswer(String userQuestionId, String questionTag) {
        // Both keys must be non-empty. Through this check a null userQuestionId in
        // resetHistoryAndAnswer skips the delete, so only the history row is saved.
        if (TextUtils.isEmpty(questionTag) || TextUtils.isEmpty(userQuestionId)) {
            return;
        }

        String whereClause = "questionTag = ? and questionid = ? ";
        String[] whereArgs = {questionTag, userQuestionId};
        int result = ExamDbManager.getInstance().delete("new_exam_history_question_answer", whereClause, whereArgs);
        // Only a negative return is logged; deleting zero rows passes silently.
        if (result < 0) {
            Logger.d(logTag, "deleteQuestionHistoryAnswer error questionID: " + userQuestionId + " questionTag: " + questionTag);
        }
    }

    /**
     * 保存做题记录并删除某道题的答题记录
     *
     * @param questionTag 答题tag
     * @param recordHistory 做题记录
     * @param userQuestionId 问题id，可空
     */
    public static void resetHistoryAndAnswer(String questionTag, RecordHistoryBean recordHistory, String userQuestionId) {
        // 保存做题记录
        saveQuestionHistory(questionTag, recordHistory);
        // 删除用户答案
        deleteQuestionAnswer(userQuestionId, questionTag);
    }


    /**
     * 查询做题记录
     *
     * @param questionTag 答题tag
     */
    public static List<RecordHistoryBean> queryQuestionHistory(String questionTag) {
        // Null, not an empty list, is returned for an empty tag; queryFirstQuestionHistory handles
        // both through ListUtil.hasIndex.
        if (TextUtils.isEmpty(questionTag)) {
            return null;
        }

        List<RecordHistoryBean> historyBeans = new ArrayList<>();
        Cursor cursor = null;
        try {
            // saveQuestionHistory writes every value as text, so each column is read with
            // getString and parsed below.
            String sql = "select totalQuesCount,userAnswerSize,recordCmd,leaveIndex,leaveUseTime,nowDate from new_exam_history_question where questionTag = ?";
            String[] args = {questionTag};

            cursor = ExamDbManager.getInstance().rawQuery(sql, args);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    RecordHistoryBean historyBean = new RecordHistoryBean();
                    String totalQuesCount = cursor.getString(cursor.getColumnIndex("totalQuesCount"));
                    String userAnswerSize = cursor.getString(cursor.getColumnIndex("userAnswerSize"));
                    String recordCmd = cursor.getString(cursor.getColumnIndex("recordCmd"));
                    String leaveIndex = cursor.getString(cursor.getColumnIndex("leaveIndex"));
                    String leaveUseTime = cursor.getString(cursor.getColumnIndex("leaveUseTime"));
                    String nowDate = cursor.getString(cursor.getColumnIndex("nowDate"));

                    // Empty columns leave the bean's default. A non-numeric value makes parseInt
                    // throw; the catch below swallows it, the loop stops, and only the beans added
                    // before that row are returned.
                    if (!TextUtils.isEmpty(totalQuesCount)) {
                        historyBean.setTotalQuesCount(Integer.parseInt(totalQuesCount));
                    }
                    if (!TextUtils.isEmpty(userAnswerSize)) {
                        historyBean.setUserAnswerSize(Integer.parseInt(userAnswerSize));
                    }
                    if (!TextUtils.isEmpty(recordCmd)) {
                        historyBean.setRecordCmd(Integer.parseInt(recordCmd));
                    }
                    if (!TextUtils.isEmpty(leaveIndex)) {
                        historyBean.setLeaveIndex(Integer.parseInt(leaveIndex));
                    }
                    if (!TextUtils.isEmpty(leaveUseTime)) {
                        historyBean.setLeaveUseTime(Integer.parseInt(leaveUseTime));
                    }
                    if (!TextUtils.isEmpty(nowDate)) {
                        // nowDate holds the text saveQuestionHistory wrote from getNowDate; it is
                        // handed to DateUtil.parse to fill the bean's date.
                        historyBean.setNowDate(DateUtil.parse(nowDate));
                    }
                    // Answers are stored per tag, not per history row, so each row for the same
                    // tag gets its own map built from the full answer set, at the cost of one
                    // extra query per row.
                    historyBean.setUserAnswerHashMap(toAnswerMap(queryQuestionAnswers(questionTag)));
                    historyBeans.add(historyBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even when parsing failed; an error from close is printed, not rethrown.
            if (null != cursor && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // An empty list means the tag has no history rows.
        return historyBeans;
    }

    /**
     * 查询每个问题的答案
     *
     * @param questionTag 答题tag
     */
    public static List<UserAnswer> queryQuestionAnswers(String questionTag) {

        // Same null-for-empty-tag rule as queryQuestionHistory.
        if (TextUtils.isEmpty(questionTag)) {
            return null;
        }

        List<UserAnswer> userAnswerList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String sql = "select questionId,userAnswer,rightAnswer,userScore,answerResult from new_exam_history_question_answer where questionTag = ?";
            String[] args = {questionTag};

            cursor = ExamDbManager.getInstance().rawQuery(sql, args);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    UserAnswer answer = new UserAnswer();
                    // questionId, userAnswer and rightAnswer come back as text unchanged; only
                    // score and result are parsed.
                    answer.setQuestionId(cursor.getString(cursor.getColumnIndex("questionId")));
                    answer.setUserAnswer(cursor.getString(cursor.getColumnIndex("userAnswer")));
                    answer.setRightAnswer(cursor.getString(cursor.getColumnIndex("rightAnswer")));
                    String userScore = cursor.getString(cursor.getColumnIndex("userScore"));
                    String answerResult = cursor.getString(cursor.getColumnIndex("answerResult"));
                    // userScore was written as "" + float, so a stored "2.5" parses back to 2.5f;
                    // empty values keep the bean's defaults.
                    if (!TextUtils.isEmpty(userScore)) {
                        answer.setUserScore(Float.parseFloat(userScore));
                    }
                    if (!TextUtils.isEmpty(answerResult)) {
                        answer.setAnswerResult(Integer.parseInt(answerResult));
                    }
                    userAnswerList.add(answer);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return userAnswerList;
    }

    /**
     * 根据做题的业务号bizID查询上次练习记录
     *
     * @return bignumberjson
     */
    public static String queryRecordByBizId(String userId, String eduSubjectID, String bizID) {
        Cursor cursor = null;
        try {
            String bignumberjson = "";
            String sql = "select * from new_exam_record_question where userID =? and eduSubjectID=? and bizID = ? ";
            String[] args = {userId, eduSubjectID, bizID};
            cursor = ExamDbManager.getInstance().rawQuery(sql, args);
            // Each row overwrites bignumberjson in cursor order, so with several matches the last
            // row's json wins. With no match the result stays "".
            if (cursor != null && cursor.getCount() > 0) {

                while (cursor.moveToNext()) {
                    bignumberjson = cursor.getString(cursor.getColumnIndex("json"));

                }

            }

            return bignumberjson;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure returns null, whereas queryRecordByChapterPointId returns "" on failure.
            return null;
        } finally {
            CursorUtils.close(cursor);
        }
    }

    /**
     * 根据做题的版本号paperViewId查询上次练习记录
     *
     * @return bignumberjson
     */
    public static String queryRecordByPaperViewId(String userId, String eduSubjectID, String paperViewID) {
        Cursor cursor = null;
        try {
            String bignumberjson = "";

            String sql = "select * from new_exam_record_question where userID =? and eduSubjectID=? and paperViewID = ? ";
            String[] args = {userId, eduSubjectID, paperViewID};
            cursor = ExamDbManager.getInstance().rawQuery(sql, args);
            if (cursor != null && cursor.getCount() > 0) {

                // Same last-row-wins rule as queryRecordByBizId, matching on paperViewID instead
                // of bizID.
                while (cursor.moveToNext()) {
                    bignumberjson = cursor.getString(cursor.getColumnIndex("json"));
                }
            }

            return bignumberjson;
        } catch (Exception e) {
            e.printStackTrace();
            // A failure returns null here as well.
            return null;
        } finally {
            CursorUtils.close(cursor);
        }
    }

    /**
     * 根据做题的专业，知识点id查询上次练习记录
     *
     * @return bignumberjson
     */
    public static String queryRecordByChapterPointId(String userId, String eduSubjectID, String pointId) {
        // Declared outside the try and returned after the finally, so a query failure yields ""
        // instead of null.
        String bignumberjson = "";
        Cursor cursor = null;
        try {
            String sql = "select * from new_exam_record_question where userID =? and eduSubjectID=? and chapterPointID = ? ";
            String[] args = {userId, eduSubjectID, pointId};
            cursor = ExamDbManager.getInstance().rawQuery(sql, args);
            if (cursor != null && cursor.getCount() > 0) {

                while (cursor.moveToNext()) {
                    bignumberjson = cursor.getString(cursor.getColumnIndex("json"));
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CursorUtils.close(cursor);
        }

        return bignumberjson;
    }

    /**
     * Returns null for an empty tag, for a tag with no rows, or when the first element is null;
     * otherwise it returns the first row in cursor order.
     */
    public static RecordHistoryBean queryFirstQuestionHistory(String questionTag) {
        List<RecordHistoryBean> historyBeans = queryQuestionHistory(questionTag);
        if (ListUtil.hasIndex(historyBeans, 0) && historyBeans.get(0) != null) {
            return historyBeans.get(0);
        }
        return null;
    }

    /**
     * 保存做题记录
     *
     * @param questionTag 答题tag
     * @param historyBean 答题记录
     */
    public static void saveQuestionHistory(String questionTag, RecordHistoryBean historyBean) {

        // A null tag or bean makes the save a no-op. This check also covers the history step
        // inside saveAnswerForQuestion and resetHistoryAndAnswer.
        if (TextUtils.isEmpty(questionTag)) {
            return;
        }

        if (null == historyBean) {
            return;
        }
        String whereClause = " questionTag = ?  ";
        String[] whereArgs = {questionTag};
        ContentValues values = new ContentValues();
        values.put("questionTag", questionTag);
        // Numbers are stored as strings, e.g. a total of 20 becomes "20", which
        // queryQuestionHistory turns back into an int with Integer.parseInt.
        values.put("totalQuesCount", "" + historyBean.getTotalQuesCount());
        values.put("userAnswerSize", "" + historyBean.getUserAnswerSize());
        values.put("recordCmd", "" + historyBean.getRecordCmd());
        values.put("leaveIndex", "" + historyBean.getLeaveIndex());
        values.put("leaveUseTime", "" + historyBean.getLeaveUseTime());
        values.put("nowDate", "" + historyBean.getNowDate());

        // Update first, insert only when no row matched. The first save for tag "t1" inserts a
        // row, and later saves for "t1" overwrite it.
        int affectRow = ExamDbManager.getInstance().update("new_exam_history_question", values, whereClause, whereArgs);
        if (affectRow <= 0) {
            ExamDbManager.getInstance().insert("new_exam_history_question", null, values);
        }
    }

    /**
     * 保存做题记录和用户答案
     *
     * @param questionTag 答题tag
     * @param historyBean 答题记录，userAnswerHashMap保存了用户回答的题目答案
     */
    public static void saveHistoryWithAnswers(String questionTag, RecordHistoryBean historyBean) {

        if (TextUtils.isEmpty(questionTag)) {
            return;
        }

        if (null == historyBean) {
            return;
        }

        //保存做题记录
        saveQuestionHistory(questionTag, historyBean);

        // 保存答案
        HashMap<String, UserAnswer> userAnswerMap = historyBean.getUserAnswerHashMap();
        // With a null or empty map only the history row is written.
        if (!MapUtils.isEmpty(userAnswerMap)) {
            for (String userAnswerId : userAnswerMap.keySet()) {
                // The map key is used to match the existing answer row, while the stored
                // questionId comes from the answer itself; maps built by toAnswerMap keep the two
                // equal. Null values are skipped by saveQuestionAnswer.
                saveQuestionAnswer(userAnswerId, questionTag, userAnswerMap.get(userAnswerId));
            }
        }
    }

    /**
     * 保存每个问题的答案
     *
     * @param userQuestionId 问题id
     * @param questionTag 答题tag
     * @param answer 答案
     */
    public static void saveQuestionAnswer(String userQuestionId, String questionTag, UserAnswer answer) {
        // Writes nothing when either key is empty or the answer is null.
        if (TextUtils.isEmpty(questionTag) || TextUtils.isEmpty(userQuestionId) || null == answer) {
            return;
        }
        // questionid here matches the questionId column because SQLite column names are
        // case-insensitive.
        String whereClause = "questionTag = ? and questionid = ? ";
        String[] whereArgs = {questionTag, userQuestionId};
        ContentValues values = new ContentValues();
        values.put("questionTag", questionTag);
        values.put("questionId", answer.getQuestionId());
        values.put("userAnswer", answer.getUserAnswer());
        values.put("rightAnswer", answer.getRightAnswer());
        values.put("userScore", "" + answer.getUserScore());
        values.put("answerResult", "" + answer.getAnswerResult());
        // Same update-then-insert pattern as saveQuestionHistory, keyed by tag plus question id,
        // so re-answering a question replaces its row.
        int affectRow = ExamDbManager.getInstance().update("new_exam_history_question_answer", values, whereClause, whereArgs);
        if (affectRow <= 0) {
            ExamDbManager.getInstance().insert("new_exam_history_question_answer", null, values);
        }
    }

    /**
     * 保存用户某道题答案到历史记录中
     *
     * @param questionTag 答题tag
     * @param historyBean 考试记录
     * @param questionId 问题Id
     */
    public static void saveAnswerForQuestion(String questionTag, RecordHistoryBean historyBean, String questionId) {

        // 先保存做题记录
        saveQuestionHistory(questionTag, historyBean);

        UserAnswer answer;
        if (historyBean != null) {
            HashMap<String, UserAnswer> userAnswerMap = historyBean.getUserAnswerHashMap();
            // Only the answer for questionId is written, and only when the map holds that key. The
            // history row above is saved either way, unless the tag or bean is null.
            if (!MapUtils.isEmpty(userAnswerMap) && userAnswerMap.containsKey(questionId)) {
                answer = userAnswerMap.get(questionId);
                saveQuestionAnswer(questionId, questionTag, answer);
            }
        }
    }

    /**
     * 保存做题记录的Json
     *
     * @param userId 用户id
     * @param eduSubjectId 科目id
     * @param bizID 业务id
     * @param paperViewID 测评卷version
     * @param chapterPointID knowledgeID
     * @param json json
     */
    public static void saveRecordQuestion(String userId, String eduSubjectId, String bizID, String paperViewID, String chapterPointID, String json) {
        // Rows are matched by userID and bizID only. eduSubjectID, paperViewID, chapterPointID and
        // json are rewritten on every save, so lookups by paper or point see the latest values
        // stored for that bizID.
        String whereClause = " userID = ? and bizID = ?  ";
        String[] whereArgs = {userId, bizID};
        ContentValues values = new ContentValues();
        values.put("userID", userId);
        values.put("eduSubjectID", eduSubjectId);
        values.put("bizID", bizID);
        values.put("paperViewID", paperViewID);
        values.put("chapterPointID", chapterPointID);
        values.put("json", json);
        // Insert happens only when the update touched no row, so one user and bizID pair maps to
        // one row.
        int affectRow = ExamDbManager.getInstance().update("new_exam_record_question", values, whereClause, whereArgs);
        if (affectRow <= 0) {
            ExamDbManager.getInstance().insert("new_exam_record_question", null, values);
        }
    }
}
