/*
 * Submits a paper with one answer, "B", through ExamHosts.submitPaper so a weak point exists, then
 * opens the weak-points screen for subject 501. The rows here are not ExpandableListView items, so
 * each tap climbs to the first ancestor with a click listener instead of using tapRow.
 */
package com.obdera.ixvelix.newexam.ui.fullexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;

/**
 * Weak points, phone: after a paper with question 101 (point "Assets") answered wrong,
 * WeaknessActivityWithYear lists that chapter (GET_WEAK_POINTS_TYPE, GET_WEAK_POINTS_CHAPTER) with only the
 * weak point, and the point starts its exam.
 */
@RunWith(AppRunner.class)
public class WeaknessWithYearTest extends ExamHosts.OwnServer {

    @Test
    public void weakPointListedAndStarted() throws Exception {
        AppDriver app = ExamHosts.signIn(server);
        // No paper id and a single answer; the weak point this creates is what the screen below is
        // expected to list.
        ExamHosts.submitPaper(app, null, "B");

        app.open(new Intent(app.app(), WeaknessActivityWithYear.class).putExtra("eduSubjectID", "501"));
        app.until(() -> app.find("Chapter 1 Assets and liabilities") != null);
        View chapter = app.find("Chapter 1 Assets and liabilities");
        while (!chapter.hasOnClickListeners()) chapter = (View) chapter.getParent();
        chapter.performClick();
        app.until(() -> app.find("Assets") != null);
        // "Liabilities" belongs to the same chapter, so its absence shows the opened chapter keeps
        // only the weak point.
        assertTrue(app.dump(), app.find("Liabilities") == null);

        View point = app.find("Assets");
        while (!point.hasOnClickListeners()) point = (View) point.getParent();
        point.performClick();
        app.until(() -> !(app.top() instanceof WeaknessActivityWithYear));
        Activity exam = app.top();
        assertTrue(app.dump(), !(exam instanceof WeaknessActivityWithYear));
        // 9001 is the same "Assets" point id that the chapter and high-frequency tests start.
        assertEquals("9001", exam.getIntent().getStringExtra("chapterPointID"));
    }
}
