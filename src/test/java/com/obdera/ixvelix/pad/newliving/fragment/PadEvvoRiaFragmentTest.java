package com.obdera.ixvelix.pad.newliving.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.obdera.modules.pad.livepadmodule.activity.PadLiveRtcPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.base.question.R;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.LiveRoom;
import host.SignIn;

/**
 * Issue 5 job 24 / issue 7 job 7: the paper the teacher set opens in the live room's question tab
 * (the room's join answer and the server's not-yet-done check start it); the answers go to the
 * server, which scores them, and the page turns to the finished state; the teacher's stop (the
 * room's custom message) hands in the open paper.
 */
@RunWith(AppRunner.class)
public class PadEvvoRiaFragmentTest extends ExamHosts.OwnServer {

    @Test
    public void roomPaperIsAnsweredAndSubmitted() throws Exception {
        AppDriver app = SignIn.start();
        PadLiveRtcPlayActivity room = LiveRoom.open(app, server, "student01", "pass1234");
        app.tap("tv_qes_tab");
        app.until(() -> app.find("tv_go_answer") != null);
        assertTrue(app.dump(), app.find("Chapter 1 practice") != null);
        PadEvvoRiaFragment paper = (PadEvvoRiaFragment) room.questionFragment;

        app.tap("tv_go_answer");
        // The first visit's guide covers the questions until it is tapped away.
        ViewGroup content = paper.getView().findViewById(R.id.do_question_content);
        content.getChildAt(content.getChildCount() - 1).performClick();
        app.settle();
        // The start page shows as the paper is asked for (createPaper); its questions come with the answer.
        app.until(() -> app.find("Which statement lists assets?") != null);
        assertTrue(app.dump(), app.find("Which statement lists assets?") != null);
        // The option's row takes the tap.
        View option = app.find("Cash and receivables");
        while (!option.hasOnClickListeners()) option = (View) option.getParent();
        option.performClick();
        app.until(() -> paper.getUserAnswers().get("101") != null && !paper.getUserAnswers().get("101").getUserAnswer().isEmpty());
        assertEquals("C", paper.getUserAnswers().get("101").getUserAnswer());

        app.tap("wrapper_submit");
        app.tap("tv_dialog_ok");
        app.until(() -> "4".equals(paper.answerState));
        // The server's score: the one right single choice is worth 1.
        assertEquals("1.0", paper.totalScore);
        assertEquals(View.VISIBLE, paper.completeContainer.getVisibility());
        assertEquals(View.GONE, paper.ixveLixContainer.getVisibility());
    }

    @Test
    public void teachersPaperStopSubmitsTheOpenPaper() throws Exception {
        AppDriver app = SignIn.start();
        // Another student: the paper is not yet his, whatever the other case handed in.
        PadLiveRtcPlayActivity room = LiveRoom.open(app, server, "student03", "pass9012");
        app.tap("tv_qes_tab");
        app.until(() -> app.find("tv_go_answer") != null);
        PadEvvoRiaFragment paper = (PadEvvoRiaFragment) room.questionFragment;
        app.tap("tv_go_answer");
        assertNotEquals("4", paper.answerState);

        // The teacher stops the room's paper: the open paper is handed in as it stands.
        server.postCustomMessage("ROOM-ACC-1", "{\"cmd\":\"paper.stop\",\"data\":{\"paperid\":\"pv1\"}}");
        app.until(() -> "4".equals(paper.answerState) && paper.completeContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, paper.completeContainer.getVisibility());
    }
}
