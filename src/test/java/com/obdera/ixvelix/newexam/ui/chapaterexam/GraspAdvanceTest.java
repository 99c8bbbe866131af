package com.obdera.ixvelix.newexam.ui.chapaterexam;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.obdera.accmobile.pad.R;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppRunner;
import host.ExamHosts;

/**
 * Mastery levels: after a paper where one of the two "Assets" questions and the one
 * "Liabilities" question were answered right, the mastery screen (opened as the ability block opens
 * it) rates Assets fair and Liabilities excellent, each under its own tab.
 */
@RunWith(AppRunner.class)
public class GraspAdvanceTest extends ExamHosts.SignedIn {

    @Test
    public void pointsAreRatedUnderTheirMasteryTabs() throws Exception {
        String submitted = ExamHosts.submitPaper(app, null, "B", "ABD", "B");
        assertTrue(submitted, submitted.contains("\"correctNum\":2"));

        Intent intent = new Intent(app.app(), GraspAdvanceActivity.class);
        intent.putExtra("eduSubjectID", "501");
        app.open(intent);
        // The first tab (poor) has no point; the next one (fair), built beside it, holds Assets.
        app.until(() -> app.find("Assets") != null);
        assertTrue(app.texts(), app.find(app.app().getString(R.string.no_question)) != null);
        assertFalse(app.texts(), app.texts().contains("Liabilities"));
        ((View) app.find("很好").getParent()).performClick(); // the tab around its title takes the touch
        app.settle();
        app.until(() -> app.find("Liabilities") != null);
        assertTrue(app.texts(), app.find("Liabilities") != null);
    }
}
