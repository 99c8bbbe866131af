package com.obdera.ixvelix.newexam.ixvelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.obdera.ixvelix.newexam.widget.answercard.AnswerItemView;

import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import ixvelix.navigation.ExamLauncher;

/**
 * A chapter exercise of a bought subject opened through ExamLauncher: the answering screen
 * asks the server for the chapter's paper (createPaper) and shows its questions with their options;
 * a tapped option is kept as the answer and the screen moves on to the next question. Once
 * submitted, the server scores it and the solution answer card shows the result; a card item jumps
 * to its question; the report's 错题解析 leaves the wrong answers alone (its own server keeps them).
 */
@RunWith(AppRunner.class)
public class AnswerAndSubmitTest extends ExamHosts.OwnServer {

    private AppDriver app;

    @Before
    public void signedInOnline() throws Exception {
        app = ExamHosts.signInOnline(server);
    }

    /** Chapter 801's paper from the chapter list, at its first question. */
    private void openChapterPaper() throws Exception {
        ExamLauncher.startChapterList(app.app(), "Chapter 1", "501", "501", "801", "801", "", 2,
                false, false, false, false);
        app.open(shadowOf(app.app()).getNextStartedActivity());
        app.until(() -> app.texts().contains("1. Which statement lists assets?"));
    }

    @Test
    public void chapterPaperIsShownAndAnswered() throws Exception {
        openChapterPaper();
        String texts = app.texts();
        assertTrue(texts, texts.contains("1. Which statement lists assets?"));
        assertTrue(texts, texts.contains("Cash and receivables"));
        assertTrue("three questions of chapter 801's points", ((android.widget.TextView) app.find("tv_totalQuesCount")).getText().toString().equals("3"));

        app.find("Cash and receivables").performClick(); // a tap on the option's words (its text view takes it)
        app.waitFor(200);
        assertTrue("the answer is kept", "C".equals(((NewExamIxveLixActivity<?>) app.top()).userAnswers.get("101").getUserAnswer()));
        assertTrue("a single choice moves on to the next question",
                ((android.widget.TextView) app.find("tv_tv_currentIndex")).getText().toString().equals("2"));

        app.tap("wrapper_submit");
        app.tap("tv_dialog_ok"); // two of three left open: submit anyway
        NewExamIxveLixActivity<?> exam = (NewExamIxveLixActivity<?>) app.top();
        app.until(exam::isSolutionCardVisible);
        assertTrue("the solution answer card shows after submit", exam.isSolutionCardVisible());
        assertEquals("1", ((TextView) app.find("exam_answer_result_grade")).getText().toString()); // right
        assertEquals("1", ((TextView) app.find("exam_answer_result_correct")).getText().toString()); // answered
        for (String[] figureAndLabel : new String[][] {{"exam_answer_result_rate", "正确率"}, {"exam_answer_result_time", "用时"}}) {
            View label = app.find(figureAndLabel[1]); // shown in the figure's own column
            assertTrue(figureAndLabel[1], label != null && label.getParent() == app.find(figureAndLabel[0]).getParent());
        }

        List<View> items = new ArrayList<>();
        collect(app.find("answer_card"), items);
        assertEquals(3, items.size());
        items.get(2).performClick();
        app.waitFor(200);
        assertFalse("the card closes", exam.isSolutionCardVisible());
        assertEquals("3", ((TextView) app.find("tv_tv_currentIndex")).getText().toString());
    }

    @Test
    public void mistakesShowTheWrongAnswersAlone() throws Exception {
        openChapterPaper();
        app.find("Revenue").performClick(); // wrong: C is right
        app.waitFor(200);
        app.tap("wrapper_submit");
        app.tap("tv_dialog_ok");
        NewExamIxveLixActivity<?> exam = (NewExamIxveLixActivity<?>) app.top();
        app.until(exam::isSolutionCardVisible);

        app.tap("btnMistake");
        app.until(() -> exam.pagerAdapter.getCount() == 1);
        assertEquals(1, exam.pagerAdapter.getCount());
        assertTrue(app.texts(), app.texts().contains("正确答案：C"));
    }

    /** The graduation paper, opened as the ability evaluation opens it (no report): its answer card's button only submits. */
    @Test
    public void graduationAnswerCardSubmitsWithoutReport() throws Exception {
        ExamLauncher.startCenterCourse(app.app(), "501", "501", "c-acc-1", 28, "Q100149", "1", false, false, "cw1", false);
        app.open(shadowOf(app.app()).getNextStartedActivity());
        app.until(() -> app.texts().contains("1. Which statement lists assets?"));
        app.tap("wrapper_answercard");
        assertEquals("交卷", ((TextView) app.find("btn_submit")).getText().toString());
    }

    /** A question favourited from its bar: the loading shown meanwhile closes with the server's answer. */
    @Test
    public void favouriteClosesItsLoading() throws Exception {
        openChapterPaper();
        app.tap("iv_collect");
        app.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("the loading closes", ShadowDialog.getLatestDialog().isShowing());
    }

    private static void collect(View v, List<View> out) {
        if (v instanceof AnswerItemView) {
            out.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
