/*
 * Reads and writes a user's wrong-answer and favourite questions in the local exam database
 * through ExamDbManager, using the QZ_MEMBER_QUESTION_ERROR and QZ_MEMBER_FAV_QUES tables joined
 * to qz_question and qz_question_option. saveQuestion builds the column values and the match
 * conditions, then upsert updates a matching row or inserts a new one. The query methods build
 * filtered SQL and map cursor rows either to QuestionRecord lists or to a full Question with its
 * options. Most of them act only on rows whose paperViewID is null. Most failures are printed and
 * swallowed, so callers get an empty list, an empty Question, null or no change instead of an
 * exception.
 */
package app.exam.dao;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.obdera.baselib.exam.entity.oldexam.Option;
import com.obdera.baselib.exam.entity.oldexam.Question;

import app.core.util.StringUtils;
import app.exam.model.QuestionRecord;
import exam.result.upload.QuestionTypes;
import app.exam.db.ExamDbManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class QuestionDao{

    /**
     * Lazily created shared instance; only deleteErrorQuestions needs it, because every other
     * method here is static.
     */
    public static QuestionDao instance;

    public static QuestionDao getInstance() {
        if (instance == null) {
            instance = new QuestionDao();
        }
        return instance;
    }

    //更新试题记录，无记录时插入
    public static void upsert(ContentValues values,String whereClause,String[] whereArgs,String tableName){

        boolean updateSuccess = false;
        // update returns the number of affected rows, and only when zero rows matched are the same
        // ContentValues inserted. So values must carry every column the where clause tests, or the
        // inserted row will not match the next update and a second row gets inserted.
        long result = ExamDbManager.getInstance().update(tableName, values, whereClause, whereArgs);
        if (result > 0){
            updateSuccess = true;
        }else {
            updateSuccess = false;
        }

        if (!updateSuccess){
            ExamDbManager.getInstance().insert(tableName,null,values);
        }

    }

    // 通过用户ID考试科目ID知识点ID删除错题
    public static void deleteErrorByUserSubject(String sitecourseid, String userID, String pointID){
        String sql="";
        try {
            Object[] arg=null;
            // A null pointID removes every error row for the user and subject outside a paper
            // view. An empty string is not treated as null and matches only rows whose pointId is
            // ''.
            if(pointID==null){
                sql =  "delete from QZ_MEMBER_QUESTION_ERROR where userid = ? AND subjectId = ? AND paperViewID is null";
                arg = new Object[]{userID, sitecourseid};
            }else{
                sql =  "delete from QZ_MEMBER_QUESTION_ERROR where userid = ? AND subjectId = ? AND pointId = ? AND paperViewID is null";
                arg = new Object[]{userID,  sitecourseid, pointID};
            }
            ExamDbManager.getInstance().execSQL(sql, arg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 通过用户ID考试科目ID知识点ID删除收藏
    public static void deleteFavByUserSubject(String sitecourseid, String userID,String pointID){
        try {
            String sql;
            Object[] arg;
            if (pointID == null) {
                // Unlike the error-table variant, the subject is matched on the sitecourseid
                // column, not subjectId.
                sql = "delete from QZ_MEMBER_FAV_QUES where userid = ? AND sitecourseid = ? AND paperViewID is null";
                arg = new Object[]{userID, sitecourseid};
            }else{
                sql = "delete from QZ_MEMBER_FAV_QUES where userid = ? AND sitecourseid = ? AND pointId = ? AND paperViewID is null";
                arg = new Object[]{userID, sitecourseid, pointID};
            }
            ExamDbManager.getInstance().execSQL(sql, arg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 根据题号与用户id删除错题
    public static void deleteErrorByQuestion(String qid, String userID) {
        try {
            // There is no paperViewID condition here, so rows tied to a paper view are deleted
            // too.
            Object[] arg = {qid, userID};
            ExamDbManager.getInstance().execSQL(
                    "delete from QZ_MEMBER_QUESTION_ERROR where questionID  = ? and userid = ?",arg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取错题
     */
    public static ArrayList<QuestionRecord> getErrorQuestions(String subjectID,String userID,String pointId,String orderBy){
        return queryErrorQuestions(subjectID,userID,pointId,orderBy);
    }

    @NonNull
    public static ArrayList<QuestionRecord> queryErrorQuestions(String subjectID, String userID, String pointId, String orderBy) {
        ArrayList<QuestionRecord> list = new ArrayList<QuestionRecord>();
        StringBuilder sql = new StringBuilder();
        ArrayList<String> args = new ArrayList<String>();
        Cursor cursor = null;
        try {
            // DISTINCT applies to all four selected columns, so one question stored under two
            // siteCourseIDs yields two records.
            sql.append("select distinct(b.questionid), a.quesTypeID, a.score,b.siteCourseID from qz_question as a " +
                    "inner join QZ_MEMBER_QUESTION_ERROR as b on a._id = b.questionID " +
                    "where b.paperViewID is null and b.userid = ?");
            // String.valueOf turns a null userID into the text "null", which is then bound as the
            // user id.
            args.add(String.valueOf(userID));
            // A null or empty subjectID or pointId drops its condition. Example: subjectID "7" and
            // pointId "" give '... b.userid = ? and b.subjectId = ? order by a.quesTypeID' with
            // args [userID, "7"].
            if (StringUtils.isNotEmpty(subjectID)) {
                sql.append(" and b.subjectId = ?");
                args.add(subjectID);
            }
            if (StringUtils.isNotEmpty(pointId)) {
                sql.append(" and b.pointid = ?");
                args.add(pointId);
            }
            // A non-empty orderBy is appended verbatim right after the last condition and is not
            // bound as an argument. It must therefore supply its own leading space and ORDER BY
            // keyword.
            if (StringUtils.isEmpty(orderBy))
                sql.append(" order by a.quesTypeID");
            else
                sql.append(orderBy);
            cursor = ExamDbManager.getInstance().rawQuery(sql.toString(), args.toArray(new String[0]));
            // Column indexes follow the select list: 0 question id, 1 type id, 2 score, 3
            // siteCourseID.
            while (cursor.moveToNext()) {
                QuestionRecord questionRecord = new QuestionRecord();
                questionRecord.setQuestionId(cursor.getString(0));
                questionRecord.setQuestionTypeId(cursor.getString(1));
                questionRecord.setScore(cursor.getFloat(2));
                questionRecord.setSiteCourseId(cursor.getString(3));
                list.add(questionRecord);
            }
        } catch (Exception e) {
            // On failure the rows read so far are returned; the result is never null.
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }

    /**
     * 从数据库取收藏的试题
     */
    public static ArrayList<QuestionRecord> getFavQuestions(String subjectID, String userID, String pointId, String orderBy){
        return queryFavQuestions(subjectID,userID,pointId,orderBy);
    }

    @NonNull
    public static ArrayList<QuestionRecord> queryFavQuestions(String subjectID, String userID, String pointId, String orderBy) {
        ArrayList<QuestionRecord> list = new ArrayList<QuestionRecord>();
        StringBuilder sql = new StringBuilder();
        ArrayList<String> args = new ArrayList<String>();
        Cursor cursor = null;
        try {
            // Same query shape as queryErrorQuestions but against the favourite table, and
            // siteCourseID is not selected, so returned records leave siteCourseId null.
            sql.append("select distinct(b.questionid), a.quesTypeID, a.score from qz_question as a " +
                    "inner join QZ_MEMBER_FAV_QUES as b on a._id = b.questionID " +
                    "where b.paperViewID is null and b.userid = ?");
            args.add(String.valueOf(userID));
            if (StringUtils.isNotEmpty(subjectID)) {
                sql.append(" and b.subjectId = ?");
                args.add(subjectID);
            }
            if (StringUtils.isNotEmpty(pointId)) {
                sql.append(" and b.pointid = ?");
                args.add(pointId);
            }
            if (StringUtils.isEmpty(orderBy))
                sql.append(" order by a.quesTypeID");
            else
                sql.append(orderBy);
            cursor = ExamDbManager.getInstance().rawQuery(sql.toString(), args.toArray(new String[0]));
            while (cursor.moveToNext()) {
                QuestionRecord questionRecord = new QuestionRecord();
                questionRecord.setQuestionId(cursor.getString(0));
                questionRecord.setQuestionTypeId(cursor.getString(1));
                questionRecord.setScore(cursor.getFloat(2));
                list.add(questionRecord);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }

    /**
     * 根据试题ID查询错题
     */
    public static Question getErrorQuestion(String qid, String userID) {
        // A fresh Question is returned even when no row matches. In that case its id and fields
        // keep their defaults, but options are still loaded by qid.
        Question question = new Question();
        Cursor cursor = null;
        try {
            String sql="select a._id, a.content, a.answer, a.analysis, a.quesTypeID, a.quesviewtype, a.splitScore, a.score, b.sitecourseid, b.parentContent from qz_question as a " +
                    "inner join QZ_MEMBER_QUESTION_ERROR as b on a._id = b.questionID where a._id = ? AND userid = ? AND paperViewID is NULL";
            cursor = ExamDbManager.getInstance().rawQuery(sql, new String[]{String.valueOf(qid), String.valueOf(userID)});
            // Only the first matching row is used; column 0 is selected, but the id is set from
            // qid instead.
            if (cursor.moveToNext()) {
                question.setId(qid);
                question.setContent(cursor.getString(1));
                question.setAnswer(cursor.getString(2));
                question.setAnalysis(cursor.getString(3));
                question.setQuesTypeID(cursor.getInt(4));
                question.setQuesViewType(cursor.getString(5));
                question.setSplitScore(cursor.getFloat(6));
                question.setScore(cursor.getFloat(7));
                question.setSiteCourseID(cursor.getString(8));
                question.setParentContent(cursor.getString(9));
            }
            // Options load outside the row check, so they are filled even when no error row
            // exists.
            question.setOptions(getOptions(qid));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return question;
    }

    /**
     * 根据试题ID查询收藏的试题
     */
    public static Question getFavQuestion(String qid, String userID) {
        // Mirrors getErrorQuestion against the favourite table, with the same empty-Question
        // result when nothing matches.
        Question question = new Question();
        Cursor cursor = null;
        try {
            String sql="select a._id, a.content, a.answer, a.analysis, a.quesTypeID, a.quesviewtype, a.splitScore, a.score, b.sitecourseid, b.parentContent from qz_question as a " +
                    "inner join QZ_MEMBER_FAV_QUES as b on a._id = b.questionID where a._id = ? AND userid = ? AND paperViewID is NULL";
            cursor = ExamDbManager.getInstance().rawQuery(sql, new String[]{String.valueOf(qid), String.valueOf(userID)});
            if (cursor.moveToNext()) {
                question.setId(qid);
                question.setContent(cursor.getString(1));
                question.setAnswer(cursor.getString(2));
                question.setAnalysis(cursor.getString(3));
                question.setQuesTypeID(cursor.getInt(4));
                question.setQuesViewType(cursor.getString(5));
                question.setSplitScore(cursor.getFloat(6));
                question.setScore(cursor.getFloat(7));
                question.setSiteCourseID(cursor.getString(8));
                question.setParentContent(cursor.getString(9));
            }
            question.setOptions(getOptions(qid));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return question;
    }

    public static ArrayList<Option> getOptions(String qid) {
        ArrayList<Option> options = new ArrayList<Option>();
        try {
            // Options come back in ascending sequence order; a question without options yields an
            // empty list.
            String sql = "select _id, quesOption, quesValue from qz_question_option where questionId = ? ORDER BY sequence ASC";
            Cursor cursor = ExamDbManager.getInstance().rawQuery(sql, new String[]{String.valueOf(qid)});
            while (cursor.moveToNext()) {
                Option option = new Option();
                option.setId(cursor.getInt(0));
                option.setOption(cursor.getString(1));
                option.setValue(cursor.getString(2));
                options.add(option);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return options;
    }

    // 根据错题id获取考试科目id siteCourseID
    public static QuestionRecord getErrorQuestionInfo(String qid) {
        QuestionRecord questionRecord=null;
        // Matches on questionID alone, with no user or paperViewID condition, so the first
        // returned row supplies siteCourseID whatever its user.
        String sql="select siteCourseID from QZ_MEMBER_QUESTION_ERROR where questionID = ?";
        try {
            Cursor cursor = ExamDbManager.getInstance().rawQuery(sql, new String[]{String.valueOf(qid)});
            if (cursor.moveToNext()) {
                questionRecord =new QuestionRecord();
                questionRecord.setSiteCourseId(cursor.getString(0));
                questionRecord.setQuestionId(qid);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // null when no row exists or the query fails.
        return questionRecord;
    }

    /**
     * 收藏或者做错试题
     */
    public static void saveQuestion(String userId, Question question, String pointId, int type, String subjectid) {
        StringBuilder whereS = new StringBuilder();
        ArrayList<String> whereArgs = new ArrayList<String>();
        try {
            ContentValues values = new ContentValues();

            values.put("siteCourseID", question.getSiteCourseID());
            values.put("questionID", question.getId());
            values.put("userID", userId);
            // createTime is reset to the current local time on every save, because upsert's update
            // also writes this column.
            values.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            values.put("lastTime", question.getLastTime());
            values.put("rowNum", question.getRowNum());
            // parentContent is stored only when it is non-empty and not the literal text "null";
            // otherwise an update leaves the existing column unchanged.
            if (StringUtils.isNotEmpty(question.getParentContent())
                    && !"null".equals(question.getParentContent())) {
                values.put("parentContent", question.getParentContent());
            }

            whereS.append(" paperViewID is null and userid = ? and questionID = ?");
            whereArgs.add(String.valueOf(userId));
            whereArgs.add(String.valueOf(question.getId()));
            // subjectId and pointid are added to both values and the where clause together, which
            // keeps upsert's rule that an inserted row matches its own conditions. Example:
            // subjectid "3" and an empty pointId give ' paperViewID is null and userid = ? and
            // questionID = ? and subjectId = ?'.
            if (StringUtils.isNotEmpty(subjectid)) {
                values.put("subjectId", subjectid);
                whereS.append(" and subjectId = ?");
                whereArgs.add(subjectid);
            }
            if (StringUtils.isNotEmpty(pointId)) {
                values.put("pointid", pointId);
                whereS.append(" and pointId = ?");
                whereArgs.add(pointId);
            }
            String tableName = null;
            // The table is chosen from type: a composite type writes to the error table and a
            // subjective type writes to the favourite table.
            if(QuestionTypes.isCompositeType(type)){
                tableName = "QZ_MEMBER_QUESTION_ERROR";
            }else if(QuestionTypes.isSubjectiveType(type)){
                tableName = "QZ_MEMBER_FAV_QUES";
            }
            upsert(values, whereS.toString(), whereArgs.toArray(new String[0]), tableName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 批量删除错题
     */
    public void deleteErrorQuestions(ArrayList<String> questionList, String userID) {
        // All deletes share one transaction. Each deleteErrorByQuestion call catches its own
        // exceptions, so the transaction is still marked successful after a failed delete.
        ExamDbManager.getInstance().beginTransaction();
        for (String s : questionList)
            deleteErrorByQuestion(s, userID);
        ExamDbManager.getInstance().setTransactionSuccessful();
        ExamDbManager.getInstance().endTransaction();
    }


}
