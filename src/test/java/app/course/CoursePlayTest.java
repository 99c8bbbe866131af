package app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obdera.accmobile.pad.component.dao.CourseDatabase;
import com.obdera.accmobile.pad.component.dao.entity.VideoDaoentity;
import com.obdera.accmobile.pad.component.entity.Cware;
import com.obdera.accmobile.pad.course.entity.LastPosition;
import com.obdera.accmobile.pad.course.entity.Video;
import com.obdera.accmobile.pad.course.entity.VideoPart;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import app.course.cware.db.CoursePlayController;
import app.course.cware.db.LastPositionManager;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;

/**
 * The play screen's controller (CoursePlayController) loads a courseware's
 * chapter/video tree from the stubs server and picks the start video: the one the intent names,
 * else the last position of the subject (LastPositionManager, kept in the play-record table), else
 * the courseware's first video; the picked video carries the position to resume from.
 */
@RunWith(AppRunner.class)
public class CoursePlayTest extends ExamHosts.SignedIn {

    private CoursePlayController open(String videoId) {
        Cware cware = new Cware();
        cware.setCwareID("cware-1");
        cware.setCwID("cw-1");
        cware.setEduSubjectID("s-acc-1");
        Intent intent = new Intent().putExtra("cware", cware);
        if (videoId != null) intent.putExtra("videoID", videoId);
        CoursePlayController controller = CoursePlayController.getInstance();
        controller.init(intent, app.app(), 0);
        return controller;
    }

    private List<VideoPart> loadTree(CoursePlayController controller) throws Exception {
        List<VideoPart> loaded = new ArrayList<>();
        boolean[] done = {false};
        controller.loadChapters("cw-1", parts -> {
            loaded.addAll(parts);
            done[0] = true;
        });
        app.until(() -> done[0]);
        assertTrue("chapter list answered", done[0]);
        // What the play screen keeps of the tree in acc_course.db (its view model's saveVideoPointsList).
        List<VideoDaoentity> rows = new ArrayList<>();
        for (VideoPart part : loaded) {
            for (Video v : part.getVideoList()) {
                VideoDaoentity row = new VideoDaoentity();
                row.setCwID(v.getCwID());
                row.setVideoID(v.getVideoID());
                row.setVideoname(v.getVideoName());
                row.setChapterid(v.getChapterID());
                row.setVideourl(v.getVideoUrl());
                row.setVideoOrder(v.getVideoOrder());
                rows.add(row);
            }
        }
        AppDriver.offMain(() -> {
            if (CourseDatabase.getDatabase(app.app()).courseDao().findVideoByCwId("cw-1") == null) {
                CourseDatabase.getDatabase(app.app()).courseDao().insertVideos(rows);
            }
        });
        return loaded;
    }

    @Test
    public void chapterTreeLoadsAndStartVideoIsPicked() throws Exception {
        CoursePlayController controller = open(null);
        List<VideoPart> parts = loadTree(controller);
        // ch-3 has no video and is left out.
        assertEquals(2, parts.size());
        assertEquals("ch-1", parts.get(0).getPartID());
        assertEquals(2, parts.get(0).getVideoList().size());
        assertEquals("v-1001", parts.get(0).getVideoList().get(0).getVideoID());
        assertEquals("ch-1", parts.get(0).getVideoList().get(1).getChapterID());
        assertEquals("v-1003", parts.get(1).getVideoList().get(0).getVideoID());
        assertTrue(parts.get(0).getVideoList().get(0).getVideoUrl().endsWith("/media/file/video/cw-1/v-1001.mp4"));
        assertEquals(parts, controller.getPartList());

        // No video named and nothing played yet: the courseware's first video.
        AppDriver.offMain(() -> controller.prepareFirstVideo(null));
        assertEquals("v-1001", controller.getSelectedVideo().getVideoID());
        assertEquals(0, controller.getSelectedVideo().getLastPosition());

        // The intent names a video.
        CoursePlayController named = open("v-1003");
        AppDriver.offMain(() -> named.prepareFirstVideo(null));
        assertEquals("v-1003", named.getSelectedVideo().getVideoID());
        assertEquals("cware-1", named.getSelectedVideo().getCwareID());
    }

    /**
     * A video id that this courseware lacks (one of another courseware) starts the courseware's first
     * video, not the video the controller picked for the course opened before.
     */
    @Test
    public void videoNotInTheCourseStartsItsFirstVideo() throws Exception {
        loadTree(open(null));
        CoursePlayController named = open("v-1003");
        AppDriver.offMain(() -> named.prepareFirstVideo(null));
        assertEquals("v-1003", named.getSelectedVideo().getVideoID());

        CoursePlayController other = open("v-2001");
        AppDriver.offMain(() -> other.prepareFirstVideo(null));
        assertEquals("v-1001", other.getSelectedVideo().getVideoID());
    }

    /**
     * Where the player stopped is kept (LastPositionManager.saveLastPosition: the play-record
     * table and the video history), and the controller, opened again with no video named, resumes
     * that video (CoursePlayController.prepareFirstVideo) from that position.
     */
    @Test
    public void resumesFromTheLastPosition() throws Exception {
        loadTree(open(null));
        // The player stops in v-1002 at 95 s: its last position is kept.
        LastPosition stop = new LastPosition();
        stop.setCwareID("cware-1");
        stop.setCwID("cw-1");
        stop.setVideoID("v-1002");
        stop.setEduSubjectID("s-acc-1");
        stop.setNextBegineTime(95);
        stop.setSynstatus("0");
        AppDriver.offMain(() -> LastPositionManager.saveLastPosition(stop));
        app.waitFor(200);

        LastPosition last = LastPositionManager.findLastPositionByCourse("s-acc-1");
        assertNotNull(last);
        assertEquals("v-1002", last.getVideoID());
        assertEquals(95, last.getNextBegineTime());
        assertEquals(95, LastPositionManager.updateVideoTime("cware-1", "v-1002"));

        // Opened again without a video named: it resumes v-1002 from 95 s.
        CoursePlayController controller = open(null);
        AppDriver.offMain(() -> controller.prepareFirstVideo(null));
        assertEquals("v-1002", controller.getSelectedVideo().getVideoID());
        assertEquals(95, controller.getSelectedVideo().getLastPosition());
    }
}
