/*
 * Writes exam catalog data into the local exam database: centers, papers, paper parts,
 * paper-question links, questions and options. Most save methods use one upsert pattern: they
 * build a ContentValues row, try an update keyed on the row's identifying columns, and insert the
 * same values only when no row was updated. savePaper differs: it only inserts, and it first asks
 * ExamQueryReader.hasPaperQuestions whether the paper's questions are already stored, to set its
 * isDownload flag. The delete methods remove centers by course and user, papers by center, and
 * paper-question links by paper and center, all through the shared ExamDbManager instance.
 */
package h.f.w.k.examdb;

import android.content.ContentValues;

import app.exam.db.ExamDbManager;

import com.obdera.baselib.exam.entity.oldexam.Option;
import com.obdera.baselib.exam.entity.oldexam.Question;
import com.obdera.ixvelix.exam.entity.Center;
import com.obdera.accmobile.pad.course.entity.Paper;
import com.obdera.ixvelix.exam.entity.PaperPart;
import com.obdera.ixvelix.exam.entity.PaperQuestion;
import com.obdera.ixvelix.exam.entity.QuestionOption;

/**
 * 试题信息的插入和更新操作(填充实体)
 */
public class ExamEntityWriter {

    /**
     * 根据课程id和用户id来删除考试考点
     *
     * @param courseId 课程id
     * @param uid      用户id
     */
    public static void deleteCenters(String courseId, String uid) {
        // Both course and user must match, so deleting one user's centers leaves other users'
        // centers for the same course in place.
        String where = "courseId = ? and userID = ?";
        String[] args = {courseId, uid};
        ExamDbManager.getInstance().delete("qz_center", where, args);
    }

    /**
     * 根据考点id删除考试试卷
     *
     * @param centerId 考点id
     */
    public static void deletePapers(String centerId) {
        String where = "centerID = ?";
        String[] args = {centerId};
        ExamDbManager.getInstance().delete("qz_paper", where, args);
    }

    /**
     * 删除试卷中的习题
     *
     * @param paperId  试卷id
     * @param centerId 考点id
     */
    public static void deletePaperQuestions(String paperId, String centerId) {
        String sql = "delete from qz_paper_question where paperid = ? and centerid = ?";
        String[] args = {paperId, centerId};
        // Uses raw SQL with bound arguments instead of delete(), but it filters rows the same way,
        // on paperid and centerid.
        ExamDbManager.getInstance().execSQL(sql, args);
    }

    /**
     * 插入或更新考试考点必要字段的值
     *
     * @param center 考点
     */
    public static void saveCenter(Center center) {
        // A center row is identified by the triple of center, course and user, so the same center
        // can be stored once for each course and user.
        String selection = "centerID= ? and courseId = ? and userID = ?";
        String[] selectionArgs = {center.getCenterID(), center.getCourseId(), center.getUserID()};

        ContentValues values = new ContentValues();
        values.put("siteCourseId", center.getSiteCourseId());
        values.put("openStatus", center.getOpenStatus());
        values.put("centerID", center.getCenterID());
        values.put("centerName", center.getCenterName());
        values.put("centerYear", center.getCenterYear());
        values.put("centerType", center.getCenterType());
        values.put("createTime", center.getCreateTime());
        values.put("courseId", center.getCourseId());
        values.put("userID", center.getUserID());
        values.put("provideUser", center.getProvideUser());
        values.put("sitecwid", center.getSiteCwID());
        values.put("sequence", center.getSequence());
        // update returns the number of matched rows, so zero means no row with this key exists yet
        // and the same values are inserted. The key columns are also in values, so the inserted
        // row matches this selection on the next call and is updated rather than duplicated.
        int updateRow = ExamDbManager.getInstance().update("qz_center", values, selection, selectionArgs);
        if (updateRow <= 0) {
            ExamDbManager.getInstance().insert("qz_center", null, values);
        }
    }

    /**
     * 插入考试试卷必要字段的值
     */
    public static void savePaper(Paper paper, String centerId) {
        // Unlike the other save methods, this one only inserts and does not look for an existing
        // row with the same paper id and center.
        ContentValues values = new ContentValues();
        values.put("paperid", paper.getPaperID());
        values.put("chapterID", paper.getChapterID());
        values.put("sequence", paper.getSequence());
        values.put("status", paper.getStatus());
        values.put("paperName", paper.getPaperName());
        values.put("paperYear", paper.getPaperYear());
        values.put("totalScore", paper.getTotalScore());
        values.put("createTime", paper.getCreateTime());
        // The center id comes from the argument, not from the paper, so the caller decides which
        // center the paper is filed under.
        values.put("centerID", centerId);
        values.put("paperViewID", paper.getPaperViewID());
        values.put("paperViewName", paper.getPaperViewName());
        values.put("paperOpenStatus", paper.getPaperOpenStatus());
        values.put("sequence", paper.getSequence());
        values.put("quesNum", paper.getQuesNum());
        values.put("contesttimes", paper.getContestTimes());
        values.put("isFree", paper.getIsFree());

        // isDownload is derived from stored links. If qz_paper_question already holds a row for
        // this paper and center, for example paper 34 in center 5, the paper is saved as "1";
        // otherwise it is saved as "0" and ExamQueryReader.queryPapers changes it once links
        // appear.
        if (ExamQueryReader.hasPaperQuestions("" + paper.getPaperID(), centerId)) {
            values.put("isDownload", "1");
        } else {
            values.put("isDownload", "0");
        }
        ExamDbManager.getInstance().insert("qz_paper", null, values);
    }

    /**
     * 更新试卷部分
     *
     * @param part 试卷部分
     */
    public static void savePaperPart(PaperPart part) {
        // A null part is ignored instead of raising an exception.
        if (part == null) {
            return;
        }
        // Parts are keyed by partID alone, so a part id that now belongs to another paper is
        // updated in place with the new paperID.
        String selection = "partID= ?";
        String[] selectionArgs = {part.getPartId()};

        ContentValues values = new ContentValues();
        values.put("partID", part.getPartId());
        values.put("paperID", part.getPaperId());
        values.put("partName", part.getPartName());
        values.put("sequence", part.getSequence());
        values.put("createTime", part.getCreateTime());
        int updateRow = ExamDbManager.getInstance().update("qz_paper_part", values, selection, selectionArgs);
        if (updateRow <= 0) {
            ExamDbManager.getInstance().insert("qz_paper_part", null, values);
        }
    }

    /**
     * 更新试卷中的习题
     *
     * @param paperQuestion 试卷习题
     */
    public static void savePaperQuestion(PaperQuestion paperQuestion) {
        // The same question can be linked to several papers and centers, and each question, paper
        // and center triple is its own row.
        String selection = "questionID= ? and paperID = ? and centerid = ?";
        String[] selectionArgs = {paperQuestion.getQuestionID(), paperQuestion.getPaperID(), paperQuestion.getCenterID()};

        ContentValues values = new ContentValues();
        values.put("questionID", paperQuestion.getQuestionID());
        values.put("paperID", paperQuestion.getPaperID());
        values.put("partID", paperQuestion.getPartID());
        values.put("sequence", paperQuestion.getSequence());
        values.put("score", paperQuestion.getScore());
        values.put("createTime", paperQuestion.getCreateTime());
        values.put("parentID", paperQuestion.getParentID());
        values.put("centerid", paperQuestion.getCenterID());
        int updateRow = ExamDbManager.getInstance().update("qz_paper_question", values, selection, selectionArgs);
        if (updateRow <= 0) {
            ExamDbManager.getInstance().insert("qz_paper_question", null, values);
        }
    }

    /**
     *  更新问题
     *
     * @param question 问题实体
     */
    public static void saveQuestion(Question question) {
        // The numeric id is turned into a string for the selection argument. It is also written to
        // the _id column, so the row keeps the question's own id.
        String selection = "_id= ?";
        String[] selectionArgs = {question.getId() + ""};

        ContentValues values = new ContentValues();
        values.put("_id", question.getId());
        values.put("status", question.getStatus());
        values.put("parentID", question.getParentID());
        values.put("quesTypeID", question.getQuesTypeID());
        values.put("quesViewType", question.getQuesViewType());
        values.put("content", question.getContent());
        values.put("answer", question.getAnswer());
        values.put("analysis", question.getAnalysis());
        values.put("score", question.getScore());
        values.put("createTime", question.getCreateTime());
        values.put("splitScore", question.getSplitScore());
        int updateRow = ExamDbManager.getInstance().update("qz_question", values, selection, selectionArgs);
        if (updateRow <= 0) {
            ExamDbManager.getInstance().insert("qz_question", null, values);
        }
    }

    /**
     *  更新选项
     */
    public static void saveOption(Option option) {
        // Options are identified by question and value, for example question 7 with value "A".
        // option.getId() is what supplies the question id here.
        String selection = "questionID= ? and quesValue = ?";
        String[] selectionArgs = {option.getId() + "", option.getValue()};

        ContentValues values = new ContentValues();
        values.put("questionID", option.getId());
        values.put("quesOption", option.getOption());
        values.put("quesValue", option.getValue());
        values.put("sequence", option.getSequence());
        int updateRow = ExamDbManager.getInstance().update("qz_question_option", values, selection, selectionArgs);
        if (updateRow <= 0) {
            ExamDbManager.getInstance().insert("qz_question_option", null, values);
        }
    }

    /**
     *  更新选项
     */
    public static void saveQuestionOption(QuestionOption option) {
        // Writes the same table with the same key as saveOption, but takes the QuestionOption
        // entity and also stores updateTime. Because the key is shared, either method overwrites a
        // row the other wrote when question id and value match.
        String selection = "questionID= ? and quesValue = ?";
        String[] selectionArgs = {option.getQuestionId(), option.getQuesValue()};

        ContentValues values = new ContentValues();
        values.put("questionID", option.getQuestionId());
        values.put("quesOption", option.getQuesOption());
        values.put("quesValue", option.getQuesValue());
        values.put("sequence", option.getSequence());
        values.put("updateTime", option.getUpdateTime());
        int updateRow = ExamDbManager.getInstance().update("qz_question_option", values, selection, selectionArgs);
        if (updateRow <= 0) {
            ExamDbManager.getInstance().insert("qz_question_option", null, values);
        }
    }

}
