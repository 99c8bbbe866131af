package com.obdera.ixvelix.newexam.ixvelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.obdera.ixvelix.newexam.player.ExamPlayerActivity;

import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.SignIn;

/**
 * Job 7, as the start reaches it: exam tab → High-frequency points → Chapter 1 → Assets, an answer,
 * 交卷, then 全部解析: the question's related point (GET_INVOLVEDTESTSITES) and, in the subject's new
 * version, its video, which opens the exam player at the point's span.
 */
@RunWith(AppRunner.class)
public class QuestionAnalysisTest extends ExamHosts.OwnServer {

    @Test
    public void submittedPaperShowsThePointAndItsVideoOpensThePlayer() throws Exception {
        server.grantCourse("student01", "c-acc-1");
        AppDriver app = SignIn.fromLauncher(SignIn.start(), "student01", "pass1234");
        app.until(() -> app.find("tabLabel3") != null);
        app.tap("tabLabel3");
        app.until(() -> app.find("High-frequency points") != null);
        app.tap("High-frequency points");
        app.until(() -> app.find("Chapter 1 Assets and liabilities") != null);
        app.tap("Chapter 1 Assets and liabilities");
        app.until(() -> app.find("Assets") != null);
        app.tap("Assets");
        app.until(() -> app.find("Cash and receivables") != null);
        app.tap("Cash and receivables");
        app.tap("交卷");
        app.tap("tv_dialog_ok");
        app.until(() -> app.find("btnAllRecord") != null);
        app.tap("btnAllRecord");
        app.until(() -> app.find("btnAllRecord") == null && app.find("related_point_name") != null);
        assertEquals("Assets", ((TextView) app.find("related_point_name")).getText().toString());
        assertTrue(app.dump(), app.texts().contains("Cash and receivables are resources the entity controls."));

        assertTrue("a finger reaches the point's video", app.tap("视频讲解"));
        app.until(() -> app.top() instanceof ExamPlayerActivity);
        Intent started = app.top().getIntent();
        assertEquals("Assets", started.getStringExtra("playerTitle"));
        assertEquals("cware-1", started.getStringExtra("cwareID"));
        assertEquals("v-1001", started.getStringExtra("videoID"));
        assertEquals("5", started.getStringExtra("startTime")); // the point's span of the video
        assertEquals("25", started.getStringExtra("endTime"));
        assertTrue(started.getBooleanExtra("limitPlay", false));
    }
}
