package com.obdera.ixvelix.pad.ui.fullexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.exam.StringResources;
import app.exam.ViewIdRes;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;

/**
 * Exam job 14 (papers by exam centre, tablet): for the subject of a course the user owns, the
 * paper list shows the centre's papers (GET_PAPERS) with their answering state: a paper never
 * started offers to start.
 */
@RunWith(AppRunner.class)
public class PadFullExamPaperTest {

    @BeforeClass
    public static void stubs() throws Exception {
        ExamHosts.gateway();
    }

    @Test
    public void grantedSubjectListsItsPapersToStart() throws Exception {
        AppDriver app = ExamHosts.signIn();
        app.open(new Intent(app.app(), PadFullExamPaperActivity.class).putExtra("centerID", "501")
                .putExtra("eduSubjectID", "501").putExtra("titleContent", "Accounting Basics")
                .putExtra("isBuy", true));
        app.until(() -> app.find("Chapter 1 practice") != null);
        View row = (View) app.find("Chapter 1 practice").getParent();
        assertEquals(app.app().getString(StringResources.ixvelix_pad_un_excise),
                ((TextView) row.findViewById(ViewIdRes.tv_unfinished)).getText().toString());
        assertEquals(app.app().getString(StringResources.ixvelix_pad_start_excise),
                ((TextView) row.findViewById(ViewIdRes.tv_do_question_action)).getText().toString());
    }
}
