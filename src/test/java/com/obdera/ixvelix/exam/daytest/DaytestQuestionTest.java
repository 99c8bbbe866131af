/*
 * Signs in against the stub gateway, looks up the daily-test screen's route to get its activity
 * class, and starts it with a question whose practice ID and date are set. Once the question and
 * its options show, it selects Option C, submits, and waits for the stub server to record the
 * answer for that user under the practice date. It then checks the stored isRight and isTimeout
 * flags.
 */
package com.obdera.ixvelix.exam.daytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obdera.baselib.exam.entity.oldexam.Question;

import exam.option.OptionItemView;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.user.UserSession;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import stubs.server.StubServer;

/**
 * The daily test opened by its route shows its question with the options; the chosen
 * answer is submitted (courseapi + DAYTEST_SAVEANSWER) and kept by the server for the user's day, in time.
 */
@RunWith(AppRunner.class)
public class DaytestQuestionTest {

    @Test
    public void routeOpensTheDailyQuestion_andTheAnswerIsKept() throws Exception {
        StubServer server = ExamHosts.gateway();
        AppDriver app = ExamHosts.signIn(server);
        Question question = ExamHosts.question101();
        question.setPracticeID("p-1");
        question.setPracticeDate("2024-05-01");
        Postcard route = ARouter.getInstance().build("/ixveLix/DaytestQuestionActivity");
        // completion fills the postcard's destination class from ARouter's route table, so the
        // screen can be started with a plain Intent.
        LogisticsCenter.completion(route);
        app.open(new Intent(app.app(), route.getDestination()).putExtra("question", question));
        app.until(() -> app.texts().contains("Which statement lists assets?"));
        assertTrue(app.texts(), app.texts().contains("Which statement lists assets?"));
        assertTrue(app.texts(), app.texts().contains("Option C"));
        // The found view holds only the option's text; the walk up reaches the enclosing
        // OptionItemView, whose click selects the option.
        View option = app.find("Option C");
        while (!(option instanceof OptionItemView)) option = (View) option.getParent();
        option.performClick();
        app.waitFor(200);
        app.tap("tv_submit");
        // The server keeps a user's day-test answers keyed by practice date, so this waits until
        // the submission for 2024-05-01 has arrived.
        app.until(() -> server.dayTestAnswersOf(UserSession.getUusid()).containsKey("2024-05-01"));
        assertEquals("1", server.dayTestAnswersOf(UserSession.getUusid()).get("2024-05-01").get("isRight").getAsString());
        // answered while the countdown still runs: in time
        assertEquals("0", server.dayTestAnswersOf(UserSession.getUusid()).get("2024-05-01").get("isTimeout").getAsString());
    }
}
