package com.obdera.ixvelix.pad.newliving.fragment;

import android.view.WindowManager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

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
 * The paper the teacher set opens in the live room's question tab
 * (the room's join answer and the server's not-yet-done check start it); the answers go to the
 * server, which scores them, and the page turns to the finished state (the bar's calculator and
 * draft paper take a finger on the way); the teacher's stop (the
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
        // The first visit's guide covers the questions until a finger takes it away.
        assertTrue(app.tap(app.app().getString(R.string.pad_live_guide_hint)));
        // The start page shows as the paper is asked for (createPaper); its questions come with the answer.
        app.until(() -> app.find("Which statement lists assets?") != null);
        assertTrue(app.dump(), app.find("Which statement lists assets?") != null);
        // The number: index, its separator, total.
        assertEquals("/", ((android.widget.TextView) app.find("split_line")).getText().toString());
        // The option's row takes the tap.
        assertTrue(app.tap("Cash and receivables"));
        app.until(() -> paper.getUserAnswers().get("101") != null && !paper.getUserAnswers().get("101").getUserAnswer().isEmpty());
        assertEquals("C", paper.getUserAnswers().get("101").getUserAnswer());
        // The answer turns the pager to the next question, whose option a finger reaches at once.
        assertTrue(app.tap("Buildings"));
        app.until(() -> paper.getUserAnswers().get("102") != null);
        assertEquals("C", paper.getUserAnswers().get("102").getUserAnswer());

        // The bar's calculator takes a finger's 7 + 8 = (15) on its keys; its close takes it away.
        assertTrue(app.tap("wrapper_calculator"));
        // The layout's keys (0-3, MS, M+, =) are keys as the rows the code adds.
        assertTrue(app.find("tv_cal_1").getBackground() != null && app.find("tv_cal_equal").getBackground() != null);
        for (String key : new String[] {"7", "＋", "8", "="}) {
            assertTrue(key, app.tap(key));
        }
        assertEquals("15", ((android.widget.TextView) app.find("tv_cal_value")).getText().toString());
        assertTrue(app.tap("iv_close"));
        assertNull(app.find("tv_cal_value"));
        // The draft paper: a finger's stroke, undone, redone and cleared by its buttons; its close takes it away.
        assertTrue(app.tap("wrapper_draft_paper"));
        View draft = app.find("draftView");
        app.swipe("draftView", "right");
        assertTrue(inkAtCentre(draft));
        assertTrue(app.tap("iv_undo"));
        assertFalse(inkAtCentre(draft));
        assertTrue(app.tap("iv_redo"));
        assertTrue(inkAtCentre(draft));
        assertTrue(app.tap("iv_clear"));
        assertFalse(inkAtCentre(draft));
        assertTrue(app.tap("iv_close"));
        assertNull(app.find("draftView"));

        // The bar's answer card lists the parts and their cards; its back closes it.
        assertTrue(app.tap("wrapper_answercard"));
        assertTrue(app.dump(), app.find("单选题（共1题，1分）") != null);
        assertTrue(app.tap("iv_back"));
        assertTrue(app.tap("wrapper_submit"));
        // The confirm floats as high as its message and buttons, the room dimmed behind it.
        View confirm = app.find("tv_dialog_ok").getRootView();
        assertTrue(confirm.getHeight() < room.getWindow().getDecorView().getHeight());
        assertTrue((((WindowManager.LayoutParams) confirm.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);
        assertTrue(app.tap("tv_dialog_ok"));
        app.until(() -> "4".equals(paper.answerState));
        // The server's score: the one right single choice is worth 1.
        assertEquals("1.0", paper.totalScore);
        assertEquals(View.VISIBLE, paper.completeContainer.getVisibility());
        assertEquals(View.GONE, paper.ixveLixContainer.getVisibility());
        // 查看分数 opens the card again with the result over the cards (1 of 3 right).
        assertTrue(app.tap("iv_back"));
        assertTrue(app.tap("查看分数"));
        assertTrue(app.dump(), app.find("33.3%") != null && app.find("判断题（共1题，1分）") != null);
    }

    /** The paper opened again after a restart counts down from its 30 minutes less the time its record used. */
    @Test
    public void reopenedPaperKeepsItsTimeLeft() throws Exception {
        AppDriver app = SignIn.start();
        PadLiveRtcPlayActivity room = LiveRoom.open(app, server, "student03", "pass9012");
        app.tap("tv_qes_tab");
        app.until(() -> app.find("tv_go_answer") != null);
        app.tap("tv_go_answer");
        assertTrue(app.tap(app.app().getString(R.string.pad_live_guide_hint)));
        app.until(() -> app.find("Cash and receivables") != null);
        assertTrue(app.tap("Cash and receivables"));
        app.relaunch();

        LiveRoom.enter(app, "c-acc-1", "1");
        app.until(() -> app.top() instanceof PadLiveRtcPlayActivity && app.top() != room);
        PadEvvoRiaFragment paper = (PadEvvoRiaFragment) ((PadLiveRtcPlayActivity) app.top()).questionFragment;
        app.tap("tv_qes_tab");
        app.until(() -> app.find("tv_go_answer") != null);
        app.tap("tv_go_answer");
        app.until(() -> paper.questionCount > 0);
        assertTrue("" + paper.remainSeconds, paper.remainSeconds > 1700);
    }

    /** Whether the draft's white ink covers its centre, where a stroke across it passes. */
    private static boolean inkAtCentre(View draft) {
        Bitmap bitmap = Bitmap.createBitmap(draft.getWidth(), draft.getHeight(), Bitmap.Config.ARGB_8888);
        draft.draw(new Canvas(bitmap));
        return bitmap.getPixel(draft.getWidth() / 2, draft.getHeight() / 2) == Color.WHITE;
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
