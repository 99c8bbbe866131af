package com.obdera.ixvelix.newexam.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obdera.baselib.exam.entity.QbCourseClassBean;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.function.BooleanSupplier;

import app.core.util.ConfigManager;
import app.course.request.ApiEndpoint;
import app.exam.paged.SimpleRequest;
import app.request.builder.DataResult;
import host.AppDriver;
import host.AppRunner;
import host.SignIn;
import stubs.server.StubServer;

/**
 * Job 1 (question-bank home): the courses and subjects QuestionBankTabActivity lists
 * (GET_QBANK_CLASSIFY with typeFlag 5, as loadClassify sends it) come from the server's subjects.
 */
@RunWith(AppRunner.class)
public class QBankClassifyTest {

    private static StubServer server;

    @BeforeClass
    public static void stubs() throws Exception {
        server = StubServer.shared();
        System.setProperty("accmobilepad.host", server.baseUrl());
    }

    private AppDriver app;
    private String mobileapi;

    @After
    public void restoreHost() {
        ConfigManager.getInstance().getProperties().setProperty("mobileapi", mobileapi);
    }

    @Before
    public void signIn() throws Exception {
        app = SignIn.start();
        ConfigManager.getInstance().getProperties().setProperty("courseapi", server.baseUrl());
        mobileapi = ConfigManager.getInstance().getProperties().getProperty("mobileapi");
        ConfigManager.getInstance().getProperties().setProperty("mobileapi", server.baseUrl() + "/mapi");
        SignIn.login(app, server, "student01", "pass1234", "c-acc-1");
    }

    private void until(BooleanSupplier cond) throws Exception {
        for (int i = 0; i < 100 && !cond.getAsBoolean(); i++) {
            app.waitFor(100);
        }
    }

    @Test
    public void subjectsOfTheCatalogueAreListedByExam() throws Exception {
        Object[] out = {null};
        SimpleRequest<QbCourseClassBean> request = new SimpleRequest<>(ApiEndpoint.GET_QBANK_CLASSIFY, r -> out[0] = r);
        request.getParamBuilder().addParam("typeFlag", "5");
        request.start();
        until(() -> out[0] != null);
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
