package app.course;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obdera.accmobile.pad.ModelApplication;
import com.obdera.accmobile.pad.R;
import com.obdera.accmobile.pad.course.ui.activity.CourseNoteActivity;
import com.obdera.accmobile.pad.login.viewmodel.LoginViewModel;
import com.obdera.dlpaperlibrary.paper.entity.TimePoint;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.analytics.StudyStorage;
import app.course.note.TimePointManager;
import app.user.UserSession;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.ShadowMMKV;
import stubs.server.StubServer;

/**
 * Issue 4, job 13: the video notes screen (CourseNoteActivity) of a bought course's video lists the
 * user's notes from the server; a note is added at the handout point the video plays at
 * (NoteEditDialog), edited from the option menu, and deleted (NoteDeleteDialog).
 */
@RunWith(AppRunner.class)
public class CourseNoteTest {

    @BeforeClass
    public static void stubs() throws Exception {
        ExamHosts.gateway();
    }

    private AppDriver app;

    private void until(BooleanSupplier cond) throws Exception {
        app.until(cond);
        assertTrue(app.dump(), cond.getAsBoolean());
    }

    @Test
    public void notesAreAddedEditedAndDeleted() throws Exception {
        ShadowMMKV.reset();
        app = new AppDriver();
        org.robolectric.Shadows.shadowOf(app.app()).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        ModelApplication.Companion.getApplication().initDelayedServices();
        StudyStorage.INSTANCE.setPrivacyAgreed(true);
        StubServer.shared().grantCourse("student01", "c-acc-1");
        new LoginViewModel(app.app()).loginWithPassword("student01", "pass1234");
        until(UserSession::isLogin);
        // The handout's time points, as the play screen's handout keeps them (CoursePaperFragment).
        TimePointManager.getInstance().setTimePoints(Arrays.asList(
                new TimePoint("node001", 0, 60), new TimePoint("node002", 60, 120)));

        app.open(new Intent(app.app(), CourseNoteActivity.class)
                .putExtra("COURSE_WARE_ID", "cware-1").putExtra("videoID", "v-1002").putExtra("VIDEO_POSITION", 75));
        until(() -> app.texts().contains("该视频还没有笔记"));

        app.tap("cv_course_note_add");
        app.waitFor(300); // the dialog brings up the keyboard 200 ms after it opens
        app.type("et_course_note_edit", "Debits on the left, credits on the right");
        assertTrue(app.texts().contains("40/800"));
        app.tap("tv_course_note_edit_save");
        // Saved: the dialog closes and the reloaded list and detail show the note.
        until(() -> app.find("et_course_note_edit") == null && app.texts().contains("Debits on the left, credits on the right"));

        app.tap("iv_course_note_option");
        app.tap("编辑");
        app.waitFor(300);
        app.type("et_course_note_edit", "Assets = liabilities + equity");
        app.tap("tv_course_note_edit_save");
        until(() -> app.find("et_course_note_edit") == null && app.texts().contains("Assets = liabilities + equity"));
        assertFalse(app.texts().contains("Debits on the left"));

        app.tap("iv_course_note_option");
        app.tap("删除");
        assertTrue(app.texts().contains("确定删除这条笔记吗？"));
        app.tap(app.app().getString(R.string.confirm));
        // The reloaded list is empty.
        until(() -> app.texts().contains("该视频还没有笔记"));
    }
}
