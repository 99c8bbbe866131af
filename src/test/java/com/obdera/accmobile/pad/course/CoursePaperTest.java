package com.obdera.accmobile.pad.course;

import android.graphics.Rect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.accmobile.pad.R;
import com.obdera.accmobile.pad.course.ui.activity.CourseNoteActivity;
import com.obdera.dlbizplayer.video.BizVideoPlayerManager;
import com.obdera.ixvelix.pad.activity.PadNewExamIxveLixActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.paper.view.PaperWebView;
import biz.talroro.video.BizVideoPlayerView;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.PlayScreen;

/**
 * On the play screen the handout of the playing video (the stubs server's handout
 * of cware-1 / v-1001) fills the lecture pane and follows the play time (the player's own record tick);
 * its time points are stored in its own folder; the point practice button opens the video's point exercises, and a
 * point starts its test.
 */
@RunWith(AppRunner.class)
public class CoursePaperTest {

    @BeforeClass
    public static void stubs() throws Exception {
        ExamHosts.gateway();
    }

    @Test
    public void handoutFollowsThePlayTime_andAPointIsPractised() throws Exception {
        AppDriver app = ExamHosts.signIn();
        BizVideoPlayerView view = PlayScreen.start(app);
        BizVideoPlayerManager manager = BizVideoPlayerManager.getInstance();

        PaperWebView paper = (PaperWebView) manager.paperItems.get(0);
        app.until(() -> paper.content != null && paper.content.contains("Liabilities"));
        assertTrue(String.valueOf(paper.content), paper.content.contains("<h3>Liabilities</h3>"));
        // its time points are kept in the video's own folder (PlayerItem.cacheRoot), n2 at its videotime 12 s
        File times = new File(view.getPlayerItem().getDownloadPath(), "timepoint.xml");
        assertTrue(times.getPath(), times.isFile() && new String(Files.readAllBytes(times.toPath())).contains(
                "<timestart>00:00:12</timestart><timeEnd>00:00:24</timeEnd><id>n2</id>"));
        // 15 s into the video the player's record tick (startRecordUpdate) hands the play time to
        // updateRecordPosition, which scrolls the handout to the second node.
        view.seekTo(15000);
        app.until(() -> view.getPosition() >= 15000);
        // paused there (the tick is on the wall clock, the player on the looper's)
        view.pause();
        app.until(() -> "javascript:setDIV('n2')".equals(shadowOf((WebView) paper.getView()).getLastLoadedUrl()));
        assertEquals("javascript:setDIV('n2')", shadowOf((WebView) paper.getView()).getLastLoadedUrl());

        app.tap("tv_point_practice");
        app.until(() -> app.find("The accounting equation") != null);
        android.view.View point = app.find("The accounting equation");
        assertTrue(app.dump(), point != null);
        while (!(point.getParent() instanceof RecyclerView)) point = (android.view.View) point.getParent();
        point.performClick();
        Intent started = shadowOf(app.app()).getNextStartedActivity();
        assertEquals(PadNewExamIxveLixActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(29, started.getIntExtra("cmd", 0));
    }

    /**
     * Once the handout is in, the pane's 记笔记 adds a note at the play time, 我的笔记
     * lists it (CourseNoteActivity), where it is edited from the option menu and deleted (NoteDeleteDialog); the
     * empty list's error view then covers the panes, and its 添加笔记 opens the note dialog, titled 记笔记.
     */
    @Test
    public void aNoteIsAddedAtThePlayTime_editedAndDeleted() throws Exception {
        AppDriver app = ExamHosts.signIn();
        PlayScreen.start(app);
        PaperWebView paper = (PaperWebView) BizVideoPlayerManager.getInstance().paperItems.get(0);
        app.until(() -> paper.content != null && paper.content.contains("Liabilities"));
        app.tap("tv_add_note");
        app.until(() -> app.find("et_course_note_edit") != null);
        // the field and its counter show in the dialog
        assertTrue(app.find("et_course_note_edit").getGlobalVisibleRect(new Rect()) && app.find("tv_course_note_edit_number").getGlobalVisibleRect(new Rect()));
        app.waitFor(300); // the dialog brings up the keyboard 200 ms after it opens
        app.type("et_course_note_edit", "Noted while it plays");
        app.tap("tv_course_note_edit_save");
        app.until(() -> app.find("et_course_note_edit") == null);
        app.tap("tv_mine_note");
        app.until(() -> app.texts().contains("Noted while it plays"));
        assertTrue(app.dump(), app.texts().contains("Noted while it plays"));
        // the add icon opens the dialog on the note at the play time; its CLOSE closes it (each icon shows an image)
        for (String icon : new String[] {"iv_course_note_add", "iv_course_note_option"}) {
            assertTrue(icon, ((ImageView) app.find(icon)).getDrawable() != null);
        }
        assertTrue(app.tap("iv_course_note_add"));
        app.until(() -> app.find("et_course_note_edit") != null);
        app.waitFor(300);
        assertTrue(((ImageView) app.find("iv_course_note_edit_close")).getDrawable() != null);
        assertTrue(app.dump(), app.tap("iv_course_note_edit_close"));
        app.until(() -> app.find("et_course_note_edit") == null);
        assertTrue(app.dump(), app.find("et_course_note_edit") == null);

        assertTrue("a finger reaches the option icon", app.tap("iv_course_note_option"));
        app.tap("编辑");
        app.waitFor(300);
        app.type("et_course_note_edit", "Assets = liabilities + equity");
        app.tap("tv_course_note_edit_save");
        app.until(() -> app.find("et_course_note_edit") == null && app.texts().contains("Assets = liabilities + equity"));
        assertFalse(app.dump(), app.texts().contains("Noted while it plays"));

        app.tap("iv_course_note_option");
        app.tap("删除");
        app.tap(app.app().getString(R.string.confirm));
        app.until(() -> app.texts().contains("该视频还没有笔记"));
        assertTrue(app.dump(), app.texts().contains("该视频还没有笔记"));
        // The error view covers the panes: a finger at the place of 跳转到此处 (which leaves for the
        // current note's place, here the deleted one's, and fails with none) touches the error view, and the page stays
        assertFalse(app.dump(), app.reaches("tv_course_note_end"));
        assertTrue(app.dump(), app.top() instanceof CourseNoteActivity && !app.top().isFinishing());
        // its 添加笔记 opens the note dialog, which its title names
        assertTrue(app.dump(), app.tap("tv_retry"));
        app.until(() -> app.find("et_course_note_edit") != null);
        assertEquals(app.app().getString(R.string.course_add_note),
                ((TextView) app.find("tv_course_note_edit_title")).getText().toString());
    }

    /** A picture that the handout's script opens (js.openImg, on the web view's bridge thread) shows in the photo pop-up. */
    @Test
    public void aPictureOfTheHandoutOpensInThePhotoPopup() throws Exception {
        AppDriver app = ExamHosts.signIn();
        PlayScreen.start(app);
        PaperWebView paper = (PaperWebView) BizVideoPlayerManager.getInstance().paperItems.get(0);
        app.until(() -> paper.content != null && paper.content.contains("Liabilities"));
        AppDriver.offMain(() -> paper.new JsBridge().openImg("file:///android_asset/handout.png"));
        app.until(() -> app.find("photoView") != null);
        assertTrue(app.dump(), app.find("photoView") != null);
    }
}
