package com.obdera.ixvelix.newexam.ui.fullexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import stubs.server.StubServer;

/**
 * Job 16 (weak points, phone): after a paper with question 101 (point "Assets") answered wrong,
 * WeaknessActivityWithYear lists that chapter (GET_WEAK_POINTS_TYPE, GET_WEAK_POINTS_CHAPTER) with only the
 * weak point, and the point starts its exam.
 */
@RunWith(AppRunner.class)
public class WeaknessWithYearTest {

    private static StubServer server;

    @BeforeClass
    public static void stubs() throws Exception {
        // Its own server, so the error book holds only this test's answers.
        server = StubServer.start(0);
        System.setProperty("accmobilepad.host", server.baseUrl());
    }

    @AfterClass
    public static void stopStubs() throws Exception {
        server.stop();
        System.setProperty("accmobilepad.host", StubServer.shared().baseUrl());
    }

    @Test
    public void weakPointListedAndStarted() throws Exception {
        AppDriver app = SignIn.start();
        ConfigManager.getInstance().getProperties().setProperty("courseapi", server.baseUrl());
        SignIn.login(app, server, "student01", "pass1234", "c-acc-1");
        WeakHashMap<String, String> paper = new WeakHashMap<>();
        paper.put("userID", UserSession.getUusid());
        paper.put("eduSubjectID", "501");
        paper.put("paperViewID", "pv1");
        paper.put("spendTime", "60");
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

        app.open(new Intent(app.app(), WeaknessActivityWithYear.class).putExtra("eduSubjectID", "501"));
        app.until(() -> app.find("Chapter 1 Assets and liabilities") != null);
        View chapter = app.find("Chapter 1 Assets and liabilities");
        while (!chapter.hasOnClickListeners()) chapter = (View) chapter.getParent();
        chapter.performClick();
        app.until(() -> app.find("Assets") != null);
        assertTrue(app.dump(), app.find("Liabilities") == null);

        View point = app.find("Assets");
        while (!point.hasOnClickListeners()) point = (View) point.getParent();
        point.performClick();
        app.until(() -> !(app.top() instanceof WeaknessActivityWithYear));
        Activity exam = app.top();
        assertTrue(app.dump(), !(exam instanceof WeaknessActivityWithYear));
        assertEquals("9001", exam.getIntent().getStringExtra("chapterPointID"));
    }
}
