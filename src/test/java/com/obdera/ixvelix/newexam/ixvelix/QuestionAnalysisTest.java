package com.obdera.ixvelix.newexam.ixvelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.obdera.ixvelix.newexam.player.ExamPlayerActivity;
import com.obdera.ixvelix.newexam.widget.answercard.AnswerItemView;

import app.user.UserSession;
import exam.db.ExamDao;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import stubs.server.StubServer;

/**
 * Job 7: after the submit, a question's analysis shows its right answer, the analysis text and its
 * point; the point's video row opens the exam player with the video the server names for the point.
 */
@RunWith(AppRunner.class)
public class QuestionAnalysisTest {

    private static StubServer server;
    private AppDriver app;

    @BeforeClass
    public static void stubs() throws Exception {
        server = ExamHosts.gateway();
    }

    @Before
    public void signedInOnline() throws Exception {
        app = ExamHosts.signInOnline(server);
    }

    @Test
    public void analysisShowsAndPointVideoOpensPlayer() throws Exception {
        // The new analysis (the point and its video) shows in the new error-book mode, which
        // NewErrorModeChecker reads from the stored error exam of the subject.
        ExamDao.updateErrorExam(UserSession.getUusid(), "501", "1");
        NewExamIxveLixActivity<?> exam = ExamHosts.submitChapterAnswer(app);
        List<View> items = new ArrayList<>();
        collect(app.find("answer_card"), items);
        items.get(0).performClick(); // the card jumps to question 1, its analysis open
        app.waitFor(200);
        View panel = exam.currentQuestionFragment().solutionPanel;
        StringBuilder shown = new StringBuilder();
        View point = texts(panel, shown, "Assets");
        assertTrue(shown.toString(), shown.indexOf("正确答案：C") >= 0);
        assertTrue(shown.toString(), shown.indexOf("Cash and receivables are resources the entity controls.") >= 0);
        assertTrue("the point's video row", point != null);

        ((View) point.getParent()).findViewById(app.app().getResources()
                .getIdentifier("iv_bg", "id", app.app().getPackageName())).performClick();
        app.until(() -> app.top() instanceof ExamPlayerActivity);
        assertTrue("the exam player opens", app.top() instanceof ExamPlayerActivity);
        Intent started = app.top().getIntent();
        assertEquals("Assets", started.getStringExtra("playerTitle"));
        assertEquals("cware-1", started.getStringExtra("cwareID"));
        assertEquals("v-1001", started.getStringExtra("videoID"));
        assertEquals("5", started.getStringExtra("startTime")); // the point's span of the video
        assertEquals("25", started.getStringExtra("endTime"));
        assertTrue(started.getBooleanExtra("limitPlay", false));
    }

    /** Appends the shown texts under v; the TextView showing want, if any. */
    private static View texts(View v, StringBuilder out, String want) {
        View found = null;
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('\n');
            if (want.contentEquals(((TextView) v).getText())) found = v;
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = texts(((ViewGroup) v).getChildAt(i), out, want);
                if (found == null) found = f;
            }
        }
        return found;
    }

    private static void collect(View v, List<View> out) {
        if (v instanceof AnswerItemView) {
            out.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
