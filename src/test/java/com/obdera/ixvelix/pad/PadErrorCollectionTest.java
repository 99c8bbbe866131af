package com.obdera.ixvelix.pad;

import android.view.View;
import android.widget.TextView;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obdera.accmobile.pad.main.ui.activity.MainActivity;
import com.obdera.ixvelix.pad.activity.PadErrorCollectionActivity;
import com.obdera.ixvelix.pad.activity.PadNewExamIxveLixActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;

/**
 * The tablet's error collection: the main screen's exam tab opens
 * /padIxveLix/PadErrorCollectionActivity for the class's exam (tutorshipId), which lists the
 * subject's newest wrong questions from the user's error book on the server, and by point, where a
 * point's wrong questions open to practise.
 */
@RunWith(AppRunner.class)
public class PadErrorCollectionTest extends ExamHosts.OwnServer {

    /** Submits a paper of subject 501 with question 101 answered wrong, as SubmitPaperUtils sends it. */
    public static void answerWrong(AppDriver app) throws Exception {
        String out = ExamHosts.submitPaper(app, null, "B");
        assertTrue(out, out.contains("\"errorNum\":1"));
    }

    @Test
    public void newestWrongQuestionsFromTheMainScreen() throws Exception {
        AppDriver app = ExamHosts.signIn(server);
        answerWrong(app);
        answerWrong(app); // handed in wrong a second time: the row counts both, with the last one's time

        // The main screen with its class, its exam tab, then the tab's error-collection button.
        app.open(new Intent(app.app(), MainActivity.class));
        app.until(() -> app.texts().contains("Accounting Basics"));
        app.tap("tabLabel3");
        app.tap("tabLabel7");
        app.until(() -> app.top() instanceof PadErrorCollectionActivity);
        app.until(() -> app.texts().contains("Which statement lists assets?"));
        assertTrue(app.dump(), app.texts().contains("Accounting Basics") && app.texts().contains("Which statement lists assets?"));
        assertTrue(app.dump(), app.texts().contains("错2次"));
        assertTrue(app.dump(), ((TextView) app.find("newexam_tv_last_time")).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // the question-type tab is as wide as its name, so the types sit side by side
        View tab = (View) app.find("tab_item").getParent();
        assertTrue(tab.getWidth() < ((View) tab.getParent()).getWidth());

        // by point: a chapter's row opens onto its points
        app.tap("right_choose_ll");
        app.tap("按知识点");
        app.until(() -> app.find("Chapter 1 Assets and liabilities") != null);
        app.tap("Chapter 1 Assets and liabilities");
        assertTrue(app.dump(), app.texts().contains("\"Assets\""));

        // the point's wrong questions to practise (cmd 13, courseapi + GET_ERRORS_FAV_DETAIL)
        app.tap("Assets");
        app.until(() -> app.top() instanceof PadNewExamIxveLixActivity && app.texts().contains("Which statement lists assets?"));
        assertTrue(app.dump(), app.texts().contains("错题练习") && app.texts().contains("Cash and receivables"));
    }
}
