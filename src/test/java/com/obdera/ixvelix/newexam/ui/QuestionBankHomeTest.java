/*
 * Each test drives the question-bank home against this class's own server. It signs in, opens the
 * home or the free-trial fragment, and waits for server-filled text. It then finds a view by its
 * label, climbs to the nearest clickable ancestor, taps it, and checks which screen started and
 * with which subject extras. The resume test first saves a temporary paper through QuestionApi so
 * the home has a paper to continue. Started screens are read either from the driver's top activity
 * or from the intent Robolectric records for the next started activity.
 */
package com.obdera.ixvelix.newexam.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdera.ixvelix.newexam.entity.NewExamResultBean;
import com.obdera.ixvelix.newexam.ui.chapaterexam.ChapterExpandListActivity;
import com.obdera.ixvelix.newexam.ui.chapaterexam.SelfHelpSectionPointActivity;
import com.obdera.ixvelix.newexam.ui.fullexam.HighFrequencyActivity;
import com.obdera.ixvelix.newexam.ui.fullexam.WeaknessActivityWithYear;
import com.obdera.ixvelix.newexam.ui.paperless_practical.PaperLessAndPracticalActivity;
import com.obdera.ixvelix.newexam.ui.topfunction.FallibilityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;

import app.core.doquestion.R;
import app.exam.api.QuestionApi;
import app.user.UserSession;
import ixvelix.navigation.ExamLauncher;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.SignIn;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The question-bank home (QuestionBankTabActivity) lists the subjects with the
 * subject page's blocks (quick functions, ability training, the paper centre) and continues the
 * user's unfinished paper; a quick function opens its screen; the free-trial home
 * (/ixveLix/QBankFreeHomeFragment) for a user who does not own the subject.
 */
@RunWith(AppRunner.class)
public class QuestionBankHomeTest extends ExamHosts.OwnServer {

    /**
     * Starts a fresh app and logs the given user into the given course on this test's server; the
     * free-trial test passes a different user and course from the other tests.
     */
    private AppDriver signIn(String user, String password, String course) throws Exception {
        AppDriver app = SignIn.start();
        SignIn.login(app, server, user, password, course);
        return app;
    }

    /**
     * Signs in the default student and opens the home, returning only once "Chapter exercise" is
     * shown, so callers begin with the subject page loaded.
     */
    private AppDriver openHome() throws Exception {
        AppDriver app = signIn("student01", "pass1234", "c-acc-1");
        app.open(new Intent(app.app(), QuestionBankTabActivity.class));
        app.until(() -> app.texts().contains("Chapter exercise"));
        return app;
    }

    @Test
    public void home_listsTheSubject_andContinuesTheUnfinishedPaper() throws Exception {
        // The paper is saved on the server before the home is opened, so the home's first load
        // already finds an unfinished paper to continue.
        AppDriver app = signIn("student01", "pass1234", "c-acc-1");
        NewExamResultBean paper = new NewExamResultBean();
        paper.setUserID(UserSession.getUusid());
        paper.setEduSubjectID("501");
        paper.setPaperViewID("pv1");
        paper.setSerialID("s-1");
        paper.setQuestions(new ArrayList<>());
        // One-element array so the anonymous observer can set the flag; onError leaves it false,
        // so a failed save leaves the wait below unsatisfied.
        boolean[] saved = {false};
        QuestionApi.getInstance().savePaperTemp(paper, new Observer<String>() {
            public void onSubscribe(Disposable d) { }
            public void onNext(String s) { saved[0] = s.contains("\"success\":true"); }
            public void onError(Throwable e) { }
            public void onComplete() { }
        });
        app.until(() -> saved[0]);

        app.open(new Intent(app.app(), QuestionBankTabActivity.class));
        // The resume label is read from the string resource rather than written as a literal, and
        // the driver then finds the button by that text.
        String resume = app.app().getString(R.string.exam_continue);
        app.until(() -> app.find(resume) != null);
        assertTrue(app.dump(), app.texts().contains("Accounting Basics"));
        app.tap(resume);
        // The tap starts the exam launcher's screen at once; its intent must carry the saved
        // paper's subject (501) and serial id (s-1).
        Intent started = app.top().getIntent();
        assertEquals(ExamLauncher.newIntent(app.app()).getComponent(), started.getComponent());
        assertEquals("501", started.getStringExtra("eduSubjectID"));
        assertEquals("s-1", started.getStringExtra("serialID"));
    }

    @Test
    public void subjectPage_showsItsBlocks_andAQuickFunctionOpensItsScreen() throws Exception {
        AppDriver app = openHome();
        // Block titles fill in after the page's first text, so the wait is on a block title before
        // anything is asserted.
        app.until(() -> app.texts().contains("Error-prone questions"));
        assertTrue(app.dump(), app.texts().contains("Error-prone questions"));
        assertTrue(app.dump(), app.texts().contains("Ability training"));
        app.until(() -> app.find("full_hoder_recyclerview") != null);
        assertNotNull(app.dump(), app.find("full_hoder_recyclerview"));
        // The found view is only the title text; the loop climbs its parents to the first
        // clickable one, which takes the block's tap.
        View function = app.find("Error-prone questions");
        while (!function.isClickable()) function = (View) function.getParent();
        function.performClick();
        // Robolectric records the intent from the tap without running the new activity, so the
        // test reads the intent rather than the top screen.
        Intent started = shadowOf(app.app()).getNextStartedActivity();
        assertEquals(FallibilityActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("501", started.getStringExtra("eduSubjectID"));
    }

    @Test
    public void generatedPaperBlock_opensTheAnsweringScreenOnTheGeneratedPaper() throws Exception {
        AppDriver app = openHome();
        // The ability blocks sit in a recycler view that binds only visible rows; scrolling to
        // position 4 makes it bind the row with "Smart mock" before the find.
        app.until(() -> app.find("Mastery levels") != null);
        ((androidx.recyclerview.widget.RecyclerView) app.find("capacity_hoder_recyclerview")).scrollToPosition(4);
        app.until(() -> app.find("Smart mock") != null);
        View function = app.find("Smart mock");
        while (!function.isClickable()) function = (View) function.getParent();
        function.performClick();
        Intent started = shadowOf(app.app()).getNextStartedActivity();
        assertEquals(ExamLauncher.newIntent(app.app()).getComponent(), started.getComponent());
        // The block puts cmd 4, the subject and next=true on the launcher intent; only the
        // recorded intent is checked here, not the screen.
        assertEquals(4, started.getIntExtra("cmd", 0));
        assertEquals("501", started.getStringExtra("eduSubjectID"));
        assertTrue(started.getBooleanExtra("next", false));
        // The recorded intent is opened by hand so the answering screen actually runs and shows
        // the generated paper's first question.
        app.open(started);
        app.until(() -> app.find("1. Which statement lists assets?") != null);
        assertNotNull(app.dump(), app.find("1. Which statement lists assets?"));
    }

    /**
     * The blocks and what they open: big data (A10002) starts its generated paper, self-help
     * (A10007) and paperless (A10008) ask the permission first, practical training (A10006) and an
     * h5jump quick function open their pages; the point columns (P10001, P10002) open their screens.
     */
    @Test
    public void eachBlockOpensItsScreen() throws Exception {
        AppDriver app = openHome();
        androidx.recyclerview.widget.RecyclerView abilities = (androidx.recyclerview.widget.RecyclerView) app.find("capacity_hoder_recyclerview");
        // Each row pairs a block title with the class name of the screen it must open; the
        // big-data entry takes its class from the launcher intent, as the other tests do.
        String[][] blocks = {{"Big data", ExamLauncher.newIntent(app.app()).getComponent().getClassName()},
                {"Self-help paper", SelfHelpSectionPointActivity.class.getName()},
                {"Practical training", PaperLessAndPracticalActivity.class.getName()},
                {"Paperless exam", PaperLessAndPracticalActivity.class.getName()},
                {"Answer results", AnswerResultActivity.class.getName()},
                {"High-frequency points", HighFrequencyActivity.class.getName()},
                {"Weak points", WeaknessActivityWithYear.class.getName()}};
        for (int i = 0; i < blocks.length; i++) {
            String name = blocks[i][0];
            // The first four titles sit in the ability recycler at positions 5 to 8, so each is
            // scrolled into binding first; for i = 2, position 7 is bound before "Practical
            // training" is awaited. The last three are found without scrolling.
            if (i < 4) abilities.scrollToPosition(5 + i);
            app.until(() -> app.find(name) != null);
            View block = app.find(name);
            while (!block.isClickable()) block = (View) block.getParent();
            app.waitFor(600); // a user's pause: taps closer than ClickDebounce's interval are dropped
            block.performClick();
            String screen = blocks[i][1];
            // The wait is on the top activity's class, not just on the tap, because some blocks
            // reach their screen only after a step in between.
            app.until(() -> app.top().getClass().getName().equals(screen));
            assertEquals(name, screen, app.top().getClass().getName());
            Intent started = app.top().getIntent();
            // Screens read the subject under different key casings, so whichever of the two keys
            // the intent holds is compared with 501.
            assertEquals(name, "501", started.hasExtra("edusubjectID") ? started.getStringExtra("edusubjectID") : started.getStringExtra("eduSubjectID"));
            // Finishing the opened screen and settling returns to the home, so the next iteration
            // searches the home's views again.
            app.top().finish();
            app.settle();
        }
    }

    @Test
    public void freeTrialHome_forAUserWithoutTheSubject() throws Exception {
        AppDriver app = signIn("student03", "pass9012", "c-acc-3");
        // ARouter builds the free-trial fragment from its route with the subject's id and name. It
        // is then added to a bare FragmentActivity's content with commitNow, so it is attached
        // before the wait.
        Fragment home = (Fragment) ARouter.getInstance().build("/ixveLix/QBankFreeHomeFragment")
                .withString("eduSubjectID", "501").withString("eduSubjectName", "Accounting Basics").navigation();
        app.open(new Intent(app.app(), FragmentActivity.class));
        ((FragmentActivity) app.top()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, home).commitNow();
        app.until(() -> app.texts().contains("Chapter exercise") && app.texts().contains("Error book"));
        View function = app.find("Chapter exercise");
        while (!function.isClickable()) function = (View) function.getParent();
        function.performClick();
        Intent started = shadowOf(app.app()).getNextStartedActivity();
        assertEquals(ChapterExpandListActivity.class.getName(), started.getComponent().getClassName());
        // Unlike the owned-subject path, the chapter screen is started with is_free_exam set to
        // true.
        assertTrue(started.getBooleanExtra("is_free_exam", false));
    }
}
