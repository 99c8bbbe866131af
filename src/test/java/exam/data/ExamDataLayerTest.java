/*
 * Checks the exam data layer's static helpers by writing a record and reading it back. Questions
 * are saved with ExamEntityWriter before ExamDataRepo.judgeAnswer looks them up by id. A paper
 * score row is inserted, and its _id then ties each saved answer to that paper. Offline submits
 * are stored and deleted per user and subject. Favourites, unfinished records and wrong answers
 * are each filtered by user id, so a second user with the same other keys finds nothing.
 */
package exam.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obdera.baselib.exam.entity.oldexam.Question;
import com.obdera.ixvelix.exam.entity.QuestionResult;
import com.obdera.ixvelix.newexam.entity.NewExamResultBean;
import com.obdera.ixvelix.newexam.entity.RecordUnDoneBean;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import host.AppRunner;
import app.exam.dao.QuestionDao;
import app.exam.db.ExamDbManager;
import app.exam.model.QuestionRecord;
import h.f.w.k.examdb.ExamDataRepo;
import h.f.w.k.examdb.ExamEntityWriter;
import newexam.dao.FavDao;
import newexam.dao.NewExamSubmitDao;
import newexam.dao.NoDoneRecordDao;

/**
 * The exam part's local store: answers judged and scored, an offline result kept for its user until
 * it is sent, and records, favourites and errors kept apart per user.
 */
// The manifest's ModelApplication (BaseApplication's onCreate gives the stores their context).
@RunWith(AppRunner.class)
public class ExamDataLayerTest {

    /**
     * Builds a question from the given id, type, answer, full score and per-option split score;
     * the content text is derived from the id.
     */
    static Question question(String id, int type, String answer, float score, float splitScore) {
        Question q = new Question();
        q.setId(id);
        q.setQuesTypeID(type);
        q.setAnswer(answer);
        q.setScore(score);
        q.setSplitScore(splitScore);
        q.setContent("question " + id);
        return q;
    }

    @Test
    public void answersAreJudgedAndScored() {
        // Question 101 is type 1 with answer C worth 1. Question 102 is type 2 with answer ABD
        // worth 2, at 0.5 per right option in a partial answer.
        ExamEntityWriter.saveQuestion(question("101", 1, "C", 1f, 0f));
        ExamEntityWriter.saveQuestion(question("102", 2, "ABD", 2f, 0.5f));

        QuestionResult single = ExamDataRepo.judgeAnswer("101", "C");
        assertEquals(ExamDataRepo.RESULT_RIGHT, single.getResult());
        assertEquals(1f, Float.parseFloat(single.getUserScore()), 0.001f);

        QuestionResult wrong = ExamDataRepo.judgeAnswer("101", "B");
        assertEquals(ExamDataRepo.RESULT_WRONG, wrong.getResult());
        assertEquals(0f, Float.parseFloat(wrong.getUserScore()), 0.001f);

        // all right options, in any order: full marks; some of them: splitScore each; a wrong one: nothing
        assertEquals(2f, Float.parseFloat(ExamDataRepo.judgeAnswer("102", "DBA").getUserScore()), 0.001f);
        // "AB" names two of the three right options and no wrong one, so it is judged wrong yet
        // scores 2 × 0.5 = 1.
        QuestionResult part = ExamDataRepo.judgeAnswer("102", "AB");
        assertEquals(ExamDataRepo.RESULT_WRONG, part.getResult());
        assertEquals(1f, Float.parseFloat(part.getUserScore()), 0.001f);
        // C is not among ABD, so "AC" scores 0 even though A is right.
        assertEquals(0f, Float.parseFloat(ExamDataRepo.judgeAnswer("102", "AC").getUserScore()), 0.001f);

        // a submitted paper keeps each answer under its score id
        int scoreId = ExamDataRepo.insertPaperScore("11", ExamDataRepo.getUserPaperId(7), "70", "u1", 3, 60,
                "centre", "paper", 7, "subject", "100");
        // Reads the inserted row back by its _id: the "100" argument lands in paperScore and the 3
        // in totalScore.
        android.database.Cursor score = ExamDbManager.getInstance().rawQuery(
                "select paperScore, totalScore from QZ_MEMBER_PAPER_SCORE where _id = ?", new String[]{String.valueOf(scoreId)});
        assertTrue(score.moveToFirst());
        assertEquals("the paper's full marks and the user's score", "100 3", score.getInt(0) + " " + score.getInt(1));
        score.close();
        // Each result needs the score id before it is saved, because getQuestionResults looks
        // answers up by that id.
        single.setPaperScoreID(scoreId);
        part.setPaperScoreID(scoreId);
        ExamDataRepo.saveQuestionResult(single);
        ExamDataRepo.saveQuestionResult(part);
        List<QuestionResult> kept = ExamDataRepo.getQuestionResults(scoreId);
        assertEquals(2, kept.size());
        // Results come back in save order: 101 first, then 102's "AB".
        assertEquals("101", kept.get(0).getQuestionID());
        assertEquals("AB", kept.get(1).getUserAnswer());
    }

    @Test
    public void offlineResultIsKeptForItsUserUntilSent() {
        // Only the subject, biz id, paper view id, time and correct count are set; saveSubmit also
        // stores the raw JSON string and a date beside the bean.
        NewExamResultBean result = new NewExamResultBean();
        result.setEduSubjectID("501");
        result.setBizID("b1");
        result.setPaperViewID("pv1");
        result.setSpendTime(90);
        result.setCorrectNum(3);
        NewExamSubmitDao.saveSubmit("u1", result, "{\"paperViewID\":\"pv1\"}", "2026-12-16");

        List<NewExamResultBean> kept = NewExamSubmitDao.getSubmits("u1", "501");
        assertEquals(1, kept.size());
        assertEquals("pv1", kept.get(0).getPaperViewID());
        assertEquals(3, kept.get(0).getCorrectNum());
        // The JSON is returned as the exact text that was saved.
        assertEquals("{\"paperViewID\":\"pv1\"}", NewExamSubmitDao.getSubmitStrings("u1", "501").get(0));
        // Same subject, other user: submits are keyed by user as well.
        assertTrue(NewExamSubmitDao.getSubmits("u2", "501").isEmpty());

        // what SubmitPaperUtils does once the server has taken them
        NewExamSubmitDao.deleteSubmits("u1", "501");
        // Deleting by user and subject leaves that pair empty.
        assertTrue(NewExamSubmitDao.getSubmits("u1", "501").isEmpty());
    }

    @Test
    public void recordsFavouritesAndErrorsArePerUser() {
        // hasFav and deleteFav match on the same first three arguments as saveFav; changing only
        // the user to u2 finds nothing.
        FavDao.saveFav("0", "201", "u1", "0", "1");
        assertTrue(FavDao.hasFav("0", "201", "u1"));
        assertFalse(FavDao.hasFav("0", "201", "u2"));
        FavDao.deleteFav("0", "201", "u1");
        assertFalse(FavDao.hasFav("0", "201", "u1"));

        RecordUnDoneBean record = new RecordUnDoneBean();
        record.setUserID("u1");
        record.setEduSubjectID("501");
        record.setPaperViewID("pv2");
        record.setTitle("Chapter 1");
        // The unfinished record is listed by user and subject, so u2 gets an empty list.
        NoDoneRecordDao.saveNoDoneRecord(record, 1);
        assertEquals(1, NoDoneRecordDao.queryNoDoneList("u1", "501").size());
        assertTrue(NoDoneRecordDao.queryNoDoneList("u2", "501").isEmpty());

        // Question 301 is saved first because the wrong answer B is recorded against its id, whose
        // right answer is A.
        ExamEntityWriter.saveQuestion(question("301", 1, "A", 1f, 0f));
        ExamDataRepo.saveErrorQuestion("501", 1, null, "301", "B", "u1");
        // Only the user filter is given; the null arguments leave the other filters unset.
        List<QuestionRecord> errors = QuestionDao.getErrorQuestions(null, "u1", null, null);
        assertEquals(1, errors.size());
        assertTrue(QuestionDao.getErrorQuestions(null, "u2", null, null).isEmpty());

        // Saved for u2 only, so the favourite check is true for u2 and false for u1.
        ExamDataRepo.saveFavorite("501", 1, null, "301", "u2", "0");
        assertTrue(ExamDataRepo.isFavorite("301", "u2"));
        assertFalse(ExamDataRepo.isFavorite("301", "u1"));
    }
}
