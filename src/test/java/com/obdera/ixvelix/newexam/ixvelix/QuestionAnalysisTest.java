package com.obdera.ixvelix.newexam.ixvelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.obdera.ixvelix.newexam.player.ExamPlayerActivity;

import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.SignIn;

/**
 * Question analysis, as the start reaches it: exam tab → High-frequency points → Chapter 1 → Assets, an answer,
 * 交卷, then 全部解析: the question's related point (GET_INVOLVEDTESTSITES) and, in the subject's new
 * version, its video, which opens the exam player at the point's span with the address the video library
 * gives; the question's own video opens the player at its address.
 */
@RunWith(AppRunner.class)
public class QuestionAnalysisTest extends ExamHosts.OwnServer {

    @Test
    public void submittedPaperShowsThePointAndItsVideoOpensThePlayer() throws Exception {
        AppDriver app = analysis("Assets", "Cash and receivables");
        assertEquals("Assets", ((TextView) app.find("related_point_name")).getText().toString());
        assertTrue(app.dump(), app.texts().contains("Cash and receivables are resources the entity controls."));

        assertTrue("a finger reaches the point's video", app.tap("视频讲解"));
        app.until(() -> app.top() instanceof ExamPlayerActivity);
        assertTrue(app.dump(), app.top() instanceof ExamPlayerActivity);
        Intent started = app.top().getIntent();
        assertEquals("Assets", started.getStringExtra("playerTitle"));
        assertEquals("1", started.getStringExtra("cwareID")); // the video library's ids of v-1001
        assertEquals("1001", started.getStringExtra("videoID"));
        assertEquals("5", started.getStringExtra("startTime")); // the point's span of the video
        assertEquals("25", started.getStringExtra("endTime"));
        assertTrue(started.getBooleanExtra("limitPlay", false));
        // the library's address of the point's video (VideoRequest), which the player holds
        ExamPlayerActivity player = (ExamPlayerActivity) app.top();
        app.until(() -> !TextUtils.isEmpty(player.playerView.getPlayerItem().getUrl()));
        assertEquals(server.baseUrl() + "/media/file/video/cw-1/v-1001.mp4", player.playerView.getPlayerItem().getUrl());
    }

    /** The question's own video (103's videoAddr): the entry shows, and a tap opens the player at its m318Url. */
    @Test
    public void questionVideoOpensThePlayerAtItsAddress() throws Exception {
        AppDriver app = analysis("Liabilities", "False");
        app.swipe("frag_ques_rootview", "up"); // the entry sits below the analysis
        assertTrue("a finger reaches the question's video", app.tap("题目视频讲解"));
        app.until(() -> app.top() instanceof ExamPlayerActivity);
        assertTrue(app.dump(), app.top() instanceof ExamPlayerActivity);
        ExamPlayerActivity player = (ExamPlayerActivity) app.top();
        assertEquals(server.baseUrl() + "/media/file/video/cw-1/v-1003.mp4", player.getIntent().getStringExtra("playerUrl"));
        assertEquals(server.baseUrl() + "/media/file/video/cw-1/v-1003.mp4", player.playerView.getPlayerItem().getUrl());
    }

    /** From the launcher to 全部解析 of the point's high-frequency exercise, answered and handed in. */
    private static AppDriver analysis(String point, String answer) throws Exception {
        server.grantCourse("student01", "c-acc-1");
        AppDriver app = SignIn.fromLauncher(SignIn.start(), "student01", "pass1234");
        app.until(() -> app.find("tabLabel3") != null);
        app.tap("tabLabel3");
        app.until(() -> app.find("High-frequency points") != null);
        app.tap("High-frequency points");
        app.until(() -> app.find("Chapter 1 Assets and liabilities") != null);
        app.tap("Chapter 1 Assets and liabilities");
        app.until(() -> app.find(point) != null);
        app.tap(point);
        app.until(() -> app.find(answer) != null);
        app.tap(answer);
        app.tap("交卷");
        if (app.find("tv_dialog_ok") != null) app.tap("tv_dialog_ok"); // questions left unanswered
        app.until(() -> app.find("btnAllRecord") != null);
        app.tap("btnAllRecord");
        app.until(() -> app.find("btnAllRecord") == null && app.find("related_point_name") != null);
        app.waitFor(1000); // the pager settles on the first question (a touch while it scrolls is the pager's)
        return app;
    }
}
