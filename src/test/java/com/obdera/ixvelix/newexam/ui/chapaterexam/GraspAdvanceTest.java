package com.obdera.ixvelix.newexam.ui.chapaterexam;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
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
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import stubs.server.StubServer;

/**
 * Job 18 (mastery levels): after a paper where one of the two "Assets" questions and the one
 * "Liabilities" question were answered right, the mastery screen (opened as the ability block opens
 * it) rates Assets fair and Liabilities excellent, each under its own tab.
 */
@RunWith(AppRunner.class)
public class GraspAdvanceTest {

    private static StubServer server;

    @BeforeClass
    public static void stubs() throws Exception {
        server = StubServer.shared();
        System.setProperty("accmobilepad.host", server.baseUrl());
    }

    private AppDriver app;

    @Before
    public void signIn() throws Exception {
        app = SignIn.start();
        ConfigManager.getInstance().getProperties().setProperty("courseapi", server.baseUrl());
        SignIn.login(app, server, "student01", "pass1234", "c-acc-1");
    }

    @Test
    public void pointsAreRatedUnderTheirMasteryTabs() throws Exception {
        WeakHashMap<String, String> paper = new WeakHashMap<>();
        paper.put("userID", UserSession.getUusid());
        paper.put("eduSubjectID", "501");
        paper.put("paperViewID", "pv1");
        paper.put("spendTime", "60");
        paper.put("questions", "[{\"questionID\":\"101\",\"userAnswer\":\"B\"},"
                + "{\"questionID\":\"102\",\"userAnswer\":\"ABD\"},"
                + "{\"questionID\":\"103\",\"userAnswer\":\"B\"}]");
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

        Intent intent = new Intent(app.app(), GraspAdvanceActivity.class);
        intent.putExtra("eduSubjectID", "501");
        app.open(intent);
        // The first tab (poor) has no point; the next one (fair), built beside it, holds Assets.
        app.until(() -> app.find("Assets") != null);
        assertTrue(app.texts(), app.find("no_question") != null);
        assertFalse(app.texts(), app.texts().contains("Liabilities"));
        ((View) app.find("很好").getParent()).performClick(); // the tab around its title takes the touch
        app.settle();
        app.until(() -> app.find("Liabilities") != null);
        assertTrue(app.texts(), app.find("Liabilities") != null);
    }
}
