package com.obdera.ixvelix.pad;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obdera.accmobile.pad.main.ui.activity.MainActivity;
import com.obdera.ixvelix.pad.activity.PadErrorCollectionActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.WeakHashMap;

import app.core.util.ConfigManager;
import app.exam.errorquestion.ErrorQuestionApi;
import app.network.request.RequestParams;
import app.user.UserSession;
import host.AppDriver;
import host.AppRunner;
import host.SignIn;
import stubs.server.StubServer;

/**
 * Exam job 11 (tablet) and the shell's job 16: the main screen's exam tab opens
 * /padIxveLix/PadErrorCollectionActivity for the class's exam (tutorshipId), which lists the
 * subject's newest wrong questions from the user's error book on the server.
 */
@RunWith(AppRunner.class)
public class PadErrorCollectionTest {

    private static StubServer server;

    @BeforeClass
    public static void stubs() throws Exception {
        server = StubServer.start(0);
        System.setProperty("accmobilepad.host", server.baseUrl());
    }

    @AfterClass
    public static void stopStubs() throws Exception {
        server.stop();
        System.setProperty("accmobilepad.host", StubServer.shared().baseUrl());
    }

    /** Submits a paper of subject 501 with question 101 answered wrong, as SubmitPaperUtils sends it. */
    public static void answerWrong(AppDriver app) throws Exception {
        WeakHashMap<String, String> paper = new WeakHashMap<>();
        paper.put("userID", UserSession.getUusid());
        paper.put("eduSubjectID", "501");
        paper.put("paperViewID", "pv1");
        paper.put("spendTime", "60");
        paper.put("questions", "[{\"questionID\":\"101\",\"userAnswer\":\"B\"}]");
        String[] out = {null};
        ErrorQuestionApi.getInstance().requestString(new RequestParams("+/question/submitGateway", paper))
                .subscribe(s -> out[0] = String.valueOf(s), e -> out[0] = "error: " + e);
        app.until(() -> out[0] != null);
        assertTrue(out[0], out[0].contains("\"errorNum\":1"));
    }

    @Test
    public void newestWrongQuestionsFromTheMainScreen() throws Exception {
        AppDriver app = SignIn.start();
        ConfigManager.getInstance().getProperties().setProperty("courseapi", server.baseUrl());
        SignIn.login(app, server, "student01", "pass1234", "c-acc-1");
        answerWrong(app);

        // The main screen with its class, its exam tab, then the tab's error-collection button.
        app.open(new Intent(app.app(), MainActivity.class));
        app.until(() -> app.texts().contains("Accounting Basics"));
        app.tap("tabLabel3");
        app.tap("tabLabel7");
        app.until(() -> app.top() instanceof PadErrorCollectionActivity);
        app.until(() -> app.texts().contains("Which statement lists assets?"));
        assertTrue(app.dump(), app.texts().contains("Accounting Basics") && app.texts().contains("Which statement lists assets?"));
    }
}
