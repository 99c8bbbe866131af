package com.obdera.ixvelix.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obdera.ixvelix.pad.ui.fullexam.PadHighFrequencyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.exam.ViewIdRes;
import app.ui.dialog3.LoadingDialog2;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;

/**
 * High-frequency points, tablet: PadHighFrequencyActivity lists the subject's
 * high-frequency chapters (GET_HIGHFREQUENCY_CHAPTER) after the unsubmitted-answers check, and a
 * chapter opens onto its points (GET_HIGHCHAPTERPOINTS) with their question counts, from the server's
 * chapter data. Its own server: the shared one keeps the answers earlier tests handed in, which count
 * as done questions of the point. A finger's tap on the chapter's row opens it. A point's
 * row counts the questions the user's papers handed in and the share answered right.
 */
@RunWith(AppRunner.class)
public class PadHighFrequencyTest extends ExamHosts.OwnServer {

    @Test
    public void chaptersAndTheirPoints() throws Exception {
        AppDriver app = ExamHosts.signIn(server);
        app.open(new Intent(app.app(), PadHighFrequencyActivity.class).putExtra("eduSubjectID", "501"));
        app.until(() -> app.texts().contains("Chapter 1 Assets and liabilities"));
        assertTrue(app.dump(), app.texts().contains("Chapter 1 Assets and liabilities"));
        assertTrue(app.dump(), !app.texts().contains("Chapter 2 Equity"));
        // The chapter row's own icon stands alone, and the hidden refresh header shows nothing.
        View list = app.find("expandListView"), head = (View) app.find("tv_time").getParent();
        assertNull(ReflectionHelpers.getField(list, "mGroupIndicator"));
        assertFalse("the header shows " + head.getHeight() + "px", head.getGlobalVisibleRect(new Rect()));
        // A finger pulling the list down shows the header with its texts; its release refreshes, and the header hides.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 200; y <= 400; y += 100) list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        app.settle();
        assertTrue(app.dump(), head.getGlobalVisibleRect(new Rect()) && app.texts().contains("松开刷新") && app.texts().contains("最后更新："));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 400, 0));
        assertTrue(app.dump(), app.texts().contains("正在刷新…"));
        app.until(() -> app.texts().contains("下拉刷新") && head.getHeight() == 0);

        app.tap("Chapter 1 Assets and liabilities");
        app.until(() -> app.texts().contains("0/2"));
        assertEquals(app.dump(), "0/2 0%", row(app, "Assets"));

        // Assets handed in with 101 wrong and 102 right: both done, half of them right.
        handIn(app, "Assets", "Expenses", "Cash", "Inventory", "Receivables");
        assertEquals(app.dump(), "2/2 50%", row(app, "Assets"));
        assertEquals(app.dump(), "0/1 0%", row(app, "Liabilities"));
        // Liabilities handed in wrong: done, none right.
        handIn(app, "Liabilities", "True");
        assertEquals(app.dump(), "1/1 0%", row(app, "Liabilities"));
        assertEquals(app.dump(), "2/2 50%", row(app, "Assets"));
    }

    /** The points' loading dialog (LoadingDialogManager.showLoading) stays up on back and on a tap outside. */
    @Test
    public void pointsLoadingCannotBeCancelled() throws Exception {
        AppDriver app = ExamHosts.signIn(server);
        app.open(new Intent(app.app(), PadHighFrequencyActivity.class).putExtra("eduSubjectID", "501"));
        app.until(() -> app.find("Chapter 1 Assets and liabilities") != null);
        app.tap("Chapter 1 Assets and liabilities");
        app.until(() -> app.texts().contains("0/2"));
        Dialog loading = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LoadingDialog2).reduce((a, b) -> b).orElse(null);
        assertNotNull(loading);
        assertFalse(shadowOf(loading).isCancelable());
        assertFalse(shadowOf(loading).isCancelableOnTouchOutside());
    }

    /** The point's exercise from its row, the options tapped, 交卷, and back to the rows. */
    private static void handIn(AppDriver app, String point, String... options) throws Exception {
        String before = row(app, point);
        app.tap(point);
        app.until(() -> app.find(options[0]) != null);
        for (String option : options) app.tap(option);
        app.tap("交卷");
        if (app.find("tv_dialog_ok") != null) app.tap("tv_dialog_ok"); // questions left unanswered
        app.until(() -> app.find("btnAllRecord") != null);
        app.back();
        app.until(() -> app.top() instanceof PadHighFrequencyActivity && app.find(point) != null && !before.equals(row(app, point)));
    }

    /** A point row's progress (done/total) and accuracy as shown. */
    private static String row(AppDriver app, String point) {
        View row = (View) app.find(point).getParent();
        return ((TextView) row.findViewById(ViewIdRes.tv_progress)).getText() + " "
                + ((TextView) row.findViewById(ViewIdRes.tv_accuracy)).getText();
    }
}
