/*
 * Both tests open ChapterExpandListActivity for subject 501 against this class's own server,
 * differing only in which user and course are logged in. tapRow is public and static so the
 * high-frequency test can click ExpandableListView rows by their text in the same way.
 */
package com.obdera.ixvelix.newexam.ui.chapaterexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.obdera.baseui.activity.BaseFragmentActivity;

import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.SignIn;

/**
 * Chapter exercise: ChapterExpandListActivity lists the subject's chapters (GET_CHAPTER_LIST), a
 * tapped chapter opens onto its points (GET_CHAPTER_POINTS), and a tapped point starts its exam with the
 * chapter, point and "next" flag (more points follow). A user who has not bought the subject's course gets
 * the error view and no chapters.
 */
@RunWith(AppRunner.class)
public class ChapterListTest extends ExamHosts.OwnServer {

    /**
     * Climbs from the matching text view to the row that is a direct child of the
     * ExpandableListView. It then fires the list's item click at that row's flat position, which
     * expands a group row or selects a child row. settle lets the load or launch that follows run.
     */
    public static void tapRow(AppDriver app, String text) throws Exception {
        View row = app.find(text);
        while (!(row.getParent() instanceof ExpandableListView)) row = (View) row.getParent();
        ExpandableListView list = (ExpandableListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        app.settle();
    }

    @Test
    public void chapterPointsThenThePointsExam() throws Exception {
        AppDriver app = ExamHosts.signIn(server);
        app.open(new Intent(app.app(), ChapterExpandListActivity.class).putExtra("eduSubjectID", "501"));
        app.until(() -> app.find("Chapter 1 Assets and liabilities") != null);
        assertTrue(app.dump(), app.find("Chapter 2 Equity") != null);

        tapRow(app, "Chapter 1 Assets and liabilities");
        app.until(() -> app.find("Liabilities") != null);
        tapRow(app, "Assets");
        // Tapping a point starts the exam directly, so after tapRow's settle the top activity is
        // the exam; 9001 and 801 are the ids the server gives "Assets" and Chapter 1.
        Activity exam = app.top();
        assertTrue(app.dump(), !(exam instanceof ChapterExpandListActivity));
        assertEquals("9001", exam.getIntent().getStringExtra("chapterPointID"));
        assertEquals("801", exam.getIntent().getStringExtra("chapterID"));
        assertTrue(exam.getIntent().getBooleanExtra("next", false));
    }

    @Test
    public void subjectOfACourseNotBoughtListsNothing() throws Exception {
        AppDriver app = SignIn.start();
        SignIn.login(app, server, "student03", "pass9012", "c-acc-2");
        app.open(new Intent(app.app(), ChapterExpandListActivity.class).putExtra("eduSubjectID", "501"));
        BaseFragmentActivity screen = (BaseFragmentActivity) app.top();
        // The error is shown as the base activity's side view rather than as text, and the wait is
        // on its visibility because the course check answers asynchronously.
        app.until(() -> screen.sideView.get_view().getVisibility() == View.VISIBLE);
        assertEquals(app.dump(), View.VISIBLE, screen.sideView.get_view().getVisibility());
        assertTrue(app.dump(), app.find("Chapter 1 Assets and liabilities") == null);
    }
}
