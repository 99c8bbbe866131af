package com.obdera.ixvelix.newexam.ui.topfunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obdera.ixvelix.newexam.entity.StudyRecordBean;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import app.course.request.ApiEndpoint;
import app.exam.paged.SimpleRequest;
import app.request.builder.DataResult;
import app.user.UserSession;
import host.AppRunner;
import host.ExamHosts;

/**
 * Practice records, finished tab: the records list AccomplishFragment loads
 * (ApiEndpoint.GET_DO_TOPIC_RECORD through SimpleRequest) holds the paper the signed-in user just
 * submitted, with its counts; nothing for a subject that has no records of the user.
 */
@RunWith(AppRunner.class)
public class PracticeRecordsTest extends ExamHosts.SignedIn {

    /** The finished-records request as AccomplishFragment.loadData sends it. */
    @SuppressWarnings("unchecked")
    private DataResult<StudyRecordBean> records(String subjectId) throws Exception {
        Object[] out = {null};
        SimpleRequest<StudyRecordBean> request = new SimpleRequest<>(ApiEndpoint.GET_DO_TOPIC_RECORD, r -> out[0] = r);
        request.getParams().addParam("bizCode", "1");
        request.getParams().addParam("eduSubjectID", subjectId);
        request.getParams().addParam("userID", UserSession.getUusid());
        request.getParams().addParam("startIndex", "0");
        request.getParams().addParam("endIndex", "25");
        request.getParams().addParam("typeID", "1");
        request.send();
        app.until(() -> out[0] != null);
        return (DataResult<StudyRecordBean>) out[0];
    }

    @Test
    public void submittedPaperIsListedWithItsCounts() throws Exception {
        // Paper pv1 (3 questions) submitted with 101 wrong, 102 right, 103 left open.
        String submitted = ExamHosts.submitPaper(app, null, "B", "ABD", "");
        assertTrue(submitted, submitted.contains("\"correctNum\":1"));

        DataResult<StudyRecordBean> result = records("501");
        assertTrue(result.getMessage(), result.getSuccess());
        List<StudyRecordBean.PapersBean> papers = result.getData().get(0).getPapers();
        StudyRecordBean.PapersBean newest = papers.get(0);
        assertEquals("Chapter 1 practice", newest.getPaperName());
        assertEquals(1, newest.getCorrectNum());
        assertEquals(1, newest.getErrorNum());
        assertEquals(1, newest.getNotToDoNum());
        assertEquals(3, newest.getTotalNum());

        // A subject the server does not have: no records come back.
        DataResult<StudyRecordBean> none = records("599");
        assertTrue(none.getData() == null || none.getData().isEmpty() || none.getData().get(0).getPapers() == null);
    }
}
