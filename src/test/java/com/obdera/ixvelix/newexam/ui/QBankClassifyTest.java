/*
 * Calls the question-bank classify endpoint directly through SimpleRequest instead of through the
 * screen. It waits on the app driver for the callback, then checks the first catalogue entry's
 * code, its single course and that course's first subject against the server's data.
 */
package com.obdera.ixvelix.newexam.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obdera.baselib.exam.entity.QbCourseClassBean;

import org.junit.Test;
import org.junit.runner.RunWith;


import app.course.request.ApiEndpoint;
import app.exam.paged.SimpleRequest;
import app.request.builder.DataResult;
import host.AppRunner;
import host.ExamHosts;

/**
 * Question-bank home: the courses and subjects QuestionBankTabActivity lists
 * (GET_QBANK_CLASSIFY with typeFlag 5, as loadClassify sends it) come from the server's subjects.
 */
@RunWith(AppRunner.class)
public class QBankClassifyTest extends ExamHosts.SignedIn {

    @Test
    public void subjectsOfTheCatalogueAreListedByExam() throws Exception {
        // A one-slot array lets the callback lambda store the result, since a lambda can only
        // assign through an effectively final reference; null means no answer yet.
        Object[] out = {null};
        SimpleRequest<QbCourseClassBean> request = new SimpleRequest<>(ApiEndpoint.GET_QBANK_CLASSIFY, r -> out[0] = r);
        request.getParamBuilder().addParam("typeFlag", "5");
        request.start();
        app.until(() -> out[0] != null);
        // The slot is typed Object, so the result is cast back to the DataResult the request was
        // built for; the cast is unchecked because generic types are erased at run time.
        @SuppressWarnings("unchecked")
        DataResult<QbCourseClassBean> result = (DataResult<QbCourseClassBean>) out[0];
        assertTrue(result.getMessage(), result.getSuccess());
        QbCourseClassBean bean = result.getData().get(0);
        assertEquals(1, bean.getCode());
        assertEquals(1, bean.getCoursesMsg().size());
        QbCourseClassBean.CoursesMsgBean.SubjectListBean subject = bean.getCoursesMsg().get(0).getSubjectList().get(0);
        assertEquals(501, subject.getEduSubjectID());
        assertEquals("Accounting Basics", subject.getEduSubjectName());
    }
}
