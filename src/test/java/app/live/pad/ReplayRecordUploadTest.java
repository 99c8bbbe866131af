package app.live.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obdera.modules.pad.livepadmodule.entity.HistoryEntity;
import com.obdera.modules.pad.livepadmodule.entity.RecordCware;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import app.core.course.live.pad.callback.ConfirmCallback;
import app.study.dao.StudyActionDao;
import app.user.UserSession;
import host.AppRunner;
import host.ExamHosts;
import stubs.server.PlayRecords;

/**
 * A watched replay interval is kept as a study action (ReplayHistoryUtil.recordHistory,
 * as the replay player saves it), RecordUploader sends the stored actions as the replays' study-track
 * batch, and once the server has taken them they leave the local table.
 */
@RunWith(AppRunner.class)
public class ReplayRecordUploadTest extends ExamHosts.OwnSignedIn {

    @Test
    public void watchedIntervalIsStoredThenUploaded() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        HistoryEntity watched = new HistoryEntity();
        watched.startSysTime = now - 60;
        watched.endSysTime = now;
        watched.startTime = 10;
        watched.endTime = 70;
        watched.speed = 1.0f;
        watched.videoLenth = 72;
        ReplayHistoryUtil.recordHistory(false, "cware-1", "v-1003", watched, "1");

        // Stored widened by 3 s before and 5 s after, clamped to the video's length.
        List<RecordCware> stored = StudyActionDao.getRecordCwares();
        assertEquals(1, stored.size());
        assertEquals("7", stored.get(0).getRecordTipses().get(0).getP1());
        assertEquals("72", stored.get(0).getRecordTipses().get(0).getP2());

        final String[] result = {null};
        RecordUploader.uploadRecords(true, new ConfirmCallback() {
            @Override
            public void onSuccess() {
                result[0] = "success";
            }

            @Override
            public void onFailure() {
                result[0] = "failure";
            }
        });
        app.until(() -> result[0] != null);
        assertEquals("success", result[0]);
        List<PlayRecords.Segment> taken = server.playRecords().segments(UserSession.getUusid());
        assertEquals(1, taken.size());
        assertEquals("v-1003", taken.get(0).videoID);
        assertEquals(7, taken.get(0).p1);
        assertEquals(72, taken.get(0).p2);
        assertNull("uploaded actions leave the table", StudyActionDao.getRecordCwares());
    }
}
