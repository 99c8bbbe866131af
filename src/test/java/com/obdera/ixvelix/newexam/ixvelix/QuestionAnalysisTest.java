package com.obdera.ixvelix.newexam.ixvelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import com.obdera.ixvelix.newexam.player.ExamPlayerActivity;
import com.obdera.ixvelix.newexam.widget.answercard.AnswerItemView;
import com.obdera.ixvelix.newexam.widget.question.OptionItem;

import app.user.UserSession;
import exam.db.ExamDao;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.SignIn;
import ixvelix.navigation.ExamLauncher;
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
        app = SignIn.start();
        Context ctx = app.app();
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        SignIn.login(app, server, "student01", "pass1234", "c-acc-1");
    }

    @Test
    public void analysisShowsAndPointVideoOpensPlayer() throws Exception {
        // The new analysis (the point and its video) shows in the new error-book mode, which
        // NewErrorModeChecker reads from the stored error exam of the subject.
        ExamDao.updateErrorExam(UserSession.getUusid(), "501", "1");
        ExamLauncher.startChapterList(app.app(), "Chapter 1", "501", "501", "801", "801", "", 2,
                false, false, false, false);
        app.open(shadowOf(app.app()).getNextStartedActivity());
        app.until(() -> app.texts().contains("Cash and receivables"));
        View option = app.find("Cash and receivables");
        while (!(option instanceof OptionItem)) {
            option = (View) option.getParent();
        }
        option.performClick();
        app.waitFor(200);
        app.tap("wrapper_submit");
        app.tap("tv_dialog_ok");
        NewExamIxveLixActivity<?> exam = (NewExamIxveLixActivity<?>) app.top();
        app.until(exam::isSolutionCardVisible);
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
