package com.obdera.ixvelix.newexam.ui.topfunction;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.AfterClass;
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
 * Job 13 (practice records): the records screen, opened as the O10004 block opens it, lists the
 * paper the user just submitted on its finished tab.
 */
@RunWith(AppRunner.class)
public class RecordTabsTest {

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
        ConfigManager.getInstance().getProperties().setProperty("courseapi", server.baseUrl());
        SignIn.login(app, server, "student01", "pass1234", "c-acc-1");
    }

    @Test
    public void finishedTabListsTheSubmittedPaper() throws Exception {
        WeakHashMap<String, String> paper = new WeakHashMap<>();
        paper.put("userID", UserSession.getUusid());
        paper.put("eduSubjectID", "501");
        paper.put("paperViewID", "pv1");
        paper.put("spendTime", "90");
        paper.put("questions", "[{\"questionID\":\"101\",\"userAnswer\":\"B\"}]");
        String[] submitted = {null};
        ErrorQuestionApi.getInstance().requestString(new RequestParams("+/question/submitGateway", paper))
                .subscribe(new Observer<String>() {
                    @Override public void onSubscribe(Disposable d) { }
                    @Override public void onNext(String s) { submitted[0] = s; }
                    @Override public void onError(Throwable e) { submitted[0] = "error: " + e; }
                    @Override public void onComplete() { }
                });
        app.until(() -> submitted[0] != null);

        Intent intent = new Intent(app.app(), IxveLixRecordActivity.class);
        intent.putExtra("subjectID", "50");
        intent.putExtra("eduSubjectID", "501");
        intent.putExtra("bizCode", "O10004");
        app.open(intent);
        app.until(() -> app.find("Chapter 1 practice") != null);
        assertTrue(app.texts(), app.find("Chapter 1 practice") != null);
    }
}
