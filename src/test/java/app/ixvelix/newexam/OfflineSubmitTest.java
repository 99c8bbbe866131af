/*
 * Checks that a paper finished offline is kept on the device and sent once the app is back online.
 * The test saves a scored paper straight into NewExamSubmitDao, then lets SubmitPaperUtils find it
 * and start the offline-records dialog. It opens that dialog and taps its submit button. It then
 * polls until the device's copy is gone. Last, it asks the stubs server for the subject's study
 * records and reads the correct and wrong counts back from the paper the server recorded.
 */
package app.ixvelix.newexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;
import com.obdera.ixvelix.newexam.entity.NewExamResultBean;
import com.obdera.ixvelix.newexam.entity.StudyRecordBean;
import com.obdera.ixvelix.newexam.ui.DoQuesRecordOffLineDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.course.request.ApiEndpoint;
import app.exam.paged.SimpleRequest;
import app.request.builder.DataResult;
import app.user.UserSession;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import newexam.dao.NewExamSubmitDao;
import stubs.server.StubServer;

/**
 * Offline: a paper finished without a network is kept on the device (NewExamSubmitDao, as
 * the answering screen keeps it); back online, SubmitPaperUtils.checkOfflineRecords opens the
 * offline-records dialog, and its submit button sends the kept papers (reverseSync): the stubs
 * server scores and records the paper, and the device's copy is gone.
 */
@RunWith(AppRunner.class)
public class OfflineSubmitTest {

    private static StubServer server;
    private AppDriver app;

    @BeforeClass
    public static void stubs() throws Exception {
        server = ExamHosts.gateway();
    }

    @Before
    public void onlineAndSignedIn() throws Exception {
        // A fresh signed-in, online driver for each test; UserSession.getUusid below reads the
        // user it signed in.
        app = ExamHosts.signInOnline(server);
    }

    /**
     * Polls at most 100 times at 100 ms, about ten seconds, and returns quietly when time runs
     * out, so the assertion after each call is what reports a timeout.
     */
    private void until(BooleanSupplier cond) throws Exception {
        for (int i = 0; i < 100 && !cond.getAsBoolean(); i++) {
            app.waitFor(100);
        }
    }

    /**
     * Only the question ID and the user's answer are set, since those are what the server scores.
     */
    private static NewExamQuestionBean.PaperShowBean.QuestionsBean answer(String questionID, String userAnswer) {
        NewExamQuestionBean.PaperShowBean.QuestionsBean q = new NewExamQuestionBean.PaperShowBean.QuestionsBean();
        q.setQuestionID(questionID);
        q.setUserAnswer(userAnswer);
        return q;
    }

    @Test
    public void keptPaperIsSentWhenBackOnline() throws Exception {
        String user = UserSession.getUusid();
        NewExamResultBean paper = new NewExamResultBean();
        paper.setUserID(user);
        paper.setEduSubjectID("501");
        paper.setPaperViewID("pv1");
        paper.setBizID("801"); // the record list reads bizID as a number
        List<NewExamQuestionBean.PaperShowBean.QuestionsBean> answers = new ArrayList<>();
        answers.add(answer("101", "A"));
        answers.add(answer("102", "ABD"));
        answers.add(answer("103", ""));
        paper.setQuestions(answers);
        // Kept as both the bean and its Gson JSON, with a fixed finish time, as the offline copy
        // the dialog will count.
        NewExamSubmitDao.saveSubmit(user, paper, new Gson().toJson(paper), "2026-12-16 08:00:00");

        // Robolectric records a started activity instead of running it, so the dialog's Intent is
        // taken from the shadow and opened by hand.
        SubmitPaperUtils.checkOfflineRecords(app.app(), "501");
        Intent dialog = shadowOf(app.app()).getNextStartedActivity();
        assertEquals(DoQuesRecordOffLineDialog.class.getName(), dialog.getComponent().getClassName());
        app.open(dialog);
        // The screen's texts are the failure message, so a missing count line shows what was drawn
        // instead.
        assertTrue(app.texts(), app.texts().contains("您有1条离线数据未提交"));

        app.tap("btn_submit");
        until(() -> NewExamSubmitDao.getSubmits(user, "501").isEmpty());
        assertTrue("sent papers leave the device", NewExamSubmitDao.getSubmits(user, "501").isEmpty());

        Object[] out = {null};
        // The callback stores the raw result in out[0], which the polling below waits on.
        SimpleRequest<StudyRecordBean> request = new SimpleRequest<>(ApiEndpoint.GET_DO_TOPIC_RECORD, r -> out[0] = r);
        request.getParams().addParam("bizCode", "1");
        request.getParams().addParam("eduSubjectID", "501");
        request.getParams().addParam("userID", user);
        request.getParams().addParam("startIndex", "0");
        // Indexes 0 to 25 ask for the first page, where the single sent paper is expected.
        request.getParams().addParam("endIndex", "25");
        request.getParams().addParam("typeID", "1");
        request.send();
        until(() -> out[0] != null);
        @SuppressWarnings("unchecked")
        StudyRecordBean.PapersBean kept = ((DataResult<StudyRecordBean>) out[0]).getData().get(0).getPapers().get(0);
        assertEquals(1, kept.getCorrectNum()); // 102 right, 101 wrong, 103 left open
        assertEquals(1, kept.getErrorNum());
    }
}
