package com.obdera.accmobile.pad.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.obdera.accmobile.pad.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.briderix.resource.ColorRes2;
import app.common.util.ResourceUtils;
import biz.talroro.video.BizVideoPlayerView;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.PlayScreen;

/**
 * The play screen's Points tab lists the courseware's knowledge points from the
 * stubs server (getVideoPointGateway, kept in acc_course.db); when the playing video reaches a
 * point's span (kp-1: 5 s to 25 s of v-1001) the point is marked in the list.
 */
@RunWith(AppRunner.class)
public class CoursePointTimeTest {

    @BeforeClass
    public static void stubs() throws Exception {
        ExamHosts.gateway();
    }

    @Test
    public void thePointOfThePlayTimeIsMarked() throws Exception {
        AppDriver app = ExamHosts.signIn();
        BizVideoPlayerView view = PlayScreen.start(app);
        app.until(view::isPlaying);

        app.tap(app.app().getString(R.string.course_point));
        view.seekTo(10000);
        app.until(() -> view.getPosition() >= 10000);
        view.pause();
        int marked = ResourceUtils.getColor(ColorRes2.color_07bdc7);
        // The player's record tick (startRecordUpdate) reports the play time to the screen's
        // onRateChanged, which posts the point at that time to the Points tab.
        androidx.recyclerview.widget.RecyclerView points = (androidx.recyclerview.widget.RecyclerView) ((android.view.ViewGroup)
                ((androidx.fragment.app.FragmentActivity) app.top()).getSupportFragmentManager().findFragmentByTag("f1").getView())
                .findViewById(app.app().getResources().getIdentifier("rv_course_chapter", "id", app.app().getPackageName()));
        // the user opens the chapter's points (its header) and scrolls to its first point
        app.until(() -> rowWith(points, "Chapter 1: The accounting equation") != null);
        android.view.View header = rowWith(points, "Chapter 1: The accounting equation");
        // a finger's touch on the header (the expandable list takes touches, not clicks)
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            points.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50 * action, action,
                    header.getX() + header.getWidth() / 2f, header.getY() + header.getHeight() / 2f, 0));
        }
        app.settle();
        app.until(() -> {
            points.scrollToPosition(1);
            TextView point = (TextView) app.find("The accounting equation");
            return point != null && point.getCurrentTextColor() == marked;
        });
        TextView point = (TextView) app.find("The accounting equation");
        assertEquals(app.dump(), marked, point == null ? 0 : point.getCurrentTextColor());
    }

    /** Tapping the point that the play time (ms) is inside (kp-1: 5 s to 25 s) keeps the play time. */
    @Test
    public void tappingThePointBeingPlayed_keepsThePlayTime() throws Exception {
        AppDriver app = ExamHosts.signIn();
        BizVideoPlayerView view = PlayScreen.start(app);
        app.until(view::isPlaying);
        app.tap(app.app().getString(R.string.course_point));
        view.seekTo(10000);
        app.until(() -> view.getPosition() >= 10000);
        view.pause();
        androidx.recyclerview.widget.RecyclerView points = (androidx.recyclerview.widget.RecyclerView) ((android.view.ViewGroup)
                ((androidx.fragment.app.FragmentActivity) app.top()).getSupportFragmentManager().findFragmentByTag("f1").getView())
                .findViewById(app.app().getResources().getIdentifier("rv_course_chapter", "id", app.app().getPackageName()));
        app.until(() -> rowWith(points, "Chapter 1: The accounting equation") != null);
        android.view.View header = rowWith(points, "Chapter 1: The accounting equation");
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            points.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50 * action, action,
                    header.getX() + header.getWidth() / 2f, header.getY() + header.getHeight() / 2f, 0));
        }
        app.settle();
        app.until(() -> {
            points.scrollToPosition(1);
            return app.find("The accounting equation") != null;
        });
        app.tap("The accounting equation");
        app.waitFor(1000);
        assertTrue(app.dump(), view.getPosition() >= 10000);
    }

    /** The list's row that shows the text (the Chapters tab shows the same chapter). */
    private static android.view.View rowWith(android.view.ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return list.getChildAt(i);
        }
        return null;
    }
}
