package com.obdera.ixvelix.newexam.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.WeakHashMap;

import app.exam.errorquestion.ErrorQuestionApi;
import app.network.request.RequestParams;
import app.user.UserSession;
import host.AppDriver;
import host.AppRunner;
import host.SignIn;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import stubs.server.StubServer;

/**
 * Job 22 (graduation test and its result): once the user's one graduation paper is submitted,
 * the test button of the ability-evaluation screen opens the result with that paper's counts.
 */
@RunWith(AppRunner.class)
public class GraduationTestTest {

    private static StubServer server;

    @BeforeClass
    public static void stubs() throws Exception {
        server = StubServer.start(0);
        System.setProperty("accmobilepad.host", server.baseUrl());
    }

    @AfterClass
    public static void stopStubs() throws Exception {
        server.stop();
    }

    private AppDriver app;

    @Before
    public void signIn() throws Exception {
        app = SignIn.start();
        SignIn.login(app, server, "student01", "pass1234", "c-acc-1");
    }

    @Test
    public void submittedGraduationPaperShowsItsResult() throws Exception {
        WeakHashMap<String, String> paper = new WeakHashMap<>();
        paper.put("userID", UserSession.getUusid());
        paper.put("eduSubjectID", "501");
        paper.put("paperViewID", "pv1");
        paper.put("bizCode", "Q100149");
        paper.put("spendTime", "120");
        paper.put("questions", "[{\"questionID\":\"101\",\"userAnswer\":\"C\"},"
                + "{\"questionID\":\"102\",\"userAnswer\":\"ABD\"},"
                + "{\"questionID\":\"103\",\"userAnswer\":\"\"}]");
        String[] submitted = {null};
        ErrorQuestionApi.getInstance().requestString(new RequestParams("+/question/submitGateway", paper))
                .subscribe(new Observer<String>() {
                    @Override public void onSubscribe(Disposable d) { }
                    @Override public void onNext(String s) { submitted[0] = s; }
                    @Override public void onError(Throwable e) { submitted[0] = "error: " + e; }
                    @Override public void onComplete() { }
                });
        app.until(() -> submitted[0] != null);
        assertTrue(submitted[0], submitted[0].contains("\"correctNum\":2"));

        Intent intent = new Intent(app.app(), AbilityEvaluationActivity.class);
        intent.putExtra("eduSubjectId", "501");
        intent.putExtra("cwID", "cw1");
        app.open(intent);
        app.tap("ability_evaluation_test");
        app.until(() -> app.top() instanceof GraduationResultActivity);
        GraduationResultActivity result = (GraduationResultActivity) app.top();
        app.until(() -> result.allNumView.getText().length() > 0); // shown once its own status check answers
        assertEquals("3", result.allNumView.getText().toString());
        assertEquals("2", result.toDoNumView.getText().toString());
        assertEquals("2", result.rightNumView.getText().toString());
        assertEquals("3.0", result.scoreView.getText().toString());
    }
}
