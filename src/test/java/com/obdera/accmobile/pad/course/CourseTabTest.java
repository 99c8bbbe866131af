package com.obdera.accmobile.pad.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.obdera.accmobile.pad.course.dao.HomeCacheDatabase;
import host.AppDriver;
import host.AppRunner;
import host.SignIn;
import host.ExamHosts;
import stubs.server.StubServer;

/**
 * From the launcher: after logging in with a granted course, the course tab shows the subjects of
 * the chosen class as tabs (CourseEduFragment) and, under the first, its courseware
 * (CourseSubjectFragment), each card with its cover.
 */
@RunWith(AppRunner.class)
public class CourseTabTest {

    private static final String MAIN = "com.obdera.accmobile.pad.main.ui.activity.MainActivity";

    @BeforeClass
    public static void stubs() throws Exception {
        ExamHosts.gateway();
        StubServer.shared().grantCourse("student01", "c-acc-1");
    }

    @Test
    public void courseTab_showsTheClassSubjectsAndItsCourseware() throws Exception {
        AppDriver app = SignIn.fromLauncher(SignIn.start(), "student01", "pass1234");
        for (int i = 0; i < 100 && !(MAIN.equals(name(app)) && app.texts().contains("Accounting Basics: Lectures")); i++) {
            app.waitFor(100);
        }
        if (!app.texts().contains("Accounting Basics: Lectures")) System.out.println("DUMP\n" + app.dump());
        assertEquals(MAIN, name(app));
        // The subject tab of the class's course, and its courseware cards.
        assertTrue(app.texts().toString(), app.texts().contains("Accounting Basics"));
        assertTrue(app.texts().toString(), app.texts().contains("Accounting Basics: Lectures"));
        assertTrue(app.texts().toString(), app.texts().contains("Accounting Basics: Exercises"));
        // each card shows its cover (cwImg), the picture the server serves, through the app's ImageLoader
        ImageView cover = (ImageView) app.find("iv_course");
        app.until(() -> pixel(cover) == 0xFF2E7D5B);
        assertEquals(Integer.toHexString(pixel(cover)), 0xFF2E7D5B, pixel(cover));
    }

    @Test
    public void courseTab_loadedAgain_updatesItsOneCachedSubjectList() throws Exception {
        AppDriver app = SignIn.fromLauncher(SignIn.start(), "student01", "pass1234");
        app.until(() -> MAIN.equals(name(app)) && app.texts().contains("Accounting Basics: Lectures"));
        app.relaunch();
        app.until(() -> MAIN.equals(name(app)) && app.texts().contains("Accounting Basics: Lectures"));
        long[] rows = {0};
        // The second load updates the cached list of the class's course, not adds another row.
        AppDriver.offMain(() -> {
            try (android.database.Cursor c = HomeCacheDatabase.Companion.getDatabase(app.app()).getOpenHelper()
                    .getReadableDatabase().query("select count(*) from home_cache where tagDes = 'course_detail_edusubject_listc-acc-1'")) {
                c.moveToFirst();
                rows[0] = c.getLong(0);
            }
        });
        assertEquals(1, rows[0]);
    }

    private static int pixel(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(5, 5) : 0;
    }

    private static String name(AppDriver app) {
        return app.top() == null ? null : app.top().getClass().getName();
    }
}
