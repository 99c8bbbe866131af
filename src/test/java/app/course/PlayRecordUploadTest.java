package app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obdera.dlrecordlibrary.studyrecord.common.entity.RecordTimeBean;
import com.obdera.dlrecordlibrary.studyrecord.studycore.entity.RecordItem;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import app.user.UserSession;
import host.AppRunner;
import host.ExamHosts;
import stubs.server.PlayRecords;
import welmefen.playrecord.PlayRecordTracker;
import welmefen.playrecord.RecordClientManager;
import welmefen.playrecord.RecordDbManager;
import welmefen.playrecord.RecordLifecycle;

/**
 * While a video plays, the player's tracker (PlayRecordTracker, PlayRecordManager)
 * keeps its progress and study track in the record database; the play screen then uploads the
 * study track (RecordClientManager.immediatelyUploadStudyRecords, as BaseBizPlayerManager does) and
 * the course screen syncs the play history (syncUnsyncedRecords). The stubs server (its own: the play screen's
 * leaving uploads too) holds what it was sent, and the uploaded track leaves the local queue.
 */
@RunWith(AppRunner.class)
public class PlayRecordUploadTest extends ExamHosts.OwnSignedIn {

    @Test
    public void progressIsRecordedAndUploaded() throws Exception {
        String uid = UserSession.getUid();
        // v-1003 of cware-1 (10 minutes) plays from 0 s to 62 s at normal speed.
        PlayRecordTracker tracker = play(uid, 0, 62_000);
        tracker.recordModel.save(false);
        tracker.finish();

        // Kept locally: where to resume, and the played segment.
        assertEquals(62, RecordDbManager.obtainInstance().getNextBeginTime2("cware-1", "v-1003", uid));
        assertEquals(1, RecordDbManager.obtainInstance().queryVideoSigns("cwareNew", uid).size());

        // The study track goes up and leaves the local queue.
        boolean[] started = {false};
        RecordClientManager.getInstance().immediatelyUploadStudyRecords(uid, new RecordLifecycle() {
            @Override
            public void startRecord() {
                started[0] = true;
            }

            @Override
            public void stopRecord() {
            }
        });
        app.until(() -> started[0]);
        assertTrue("upload accepted", started[0]);
        PlayRecords server = PlayRecordUploadTest.server.playRecords();
        List<PlayRecords.Segment> sent = server.segments(uid);
        assertEquals(1, sent.size());
        assertEquals("v-1003", sent.get(0).videoID);
        assertEquals("cware-1", sent.get(0).cwareID);
        // The kept span is widened by 3 s at its end (RecordDbManager.adjustRecordTime).
        assertEquals(0, sent.get(0).p1);
        assertEquals(65, sent.get(0).p2);
        assertEquals(0, RecordDbManager.obtainInstance().countStudyRecordTmp());

        // The play history (not yet synced) goes up too.
        boolean[] synced = {false};
        RecordClientManager.getInstance().syncUnsyncedRecords(uid, "s-acc-1", false)
                .subscribe(ok -> synced[0] = true, Throwable::printStackTrace);
        app.until(() -> server.nextBeginTime(uid, "cware-1", "v-1003") != null);
        assertEquals(Integer.valueOf(62), server.nextBeginTime(uid, "cware-1", "v-1003"));
    }

    @Test
    public void seekingBackKeepsThePlayedSegment() throws Exception {
        String uid = UserSession.getUid();
        // v-1003 plays from 20 s to 40 s, then the user seeks back to 6 s.
        PlayRecordTracker tracker = play(uid, 20_000, 40_000);
        tracker.savePosition(6_000, 1.0f);
        tracker.finish();

        // The played 20-40 s is kept, widened by 3 s each side.
        RecordDbManager db = RecordDbManager.obtainInstance();
        List<RecordTimeBean> kept = db.queryStudyRecords(db.queryVideoSigns("cwareNew", uid).get(0), null, "cwareNew");
        assertEquals(1, kept.size());
        assertEquals(17, kept.get(0).getP1());
        assertEquals(43, kept.get(0).getP2());
    }

    /** v-1003 of cware-1 (10 minutes) played at normal speed from fromMs to toMs. */
    private PlayRecordTracker play(String uid, int fromMs, long toMs) throws Exception {
        PlayRecordTracker tracker = new PlayRecordTracker(false);
        tracker.addRecord(new RecordItem(uid, "v-1003", "cware-1", "cw-1", "", "pad-device", "s-acc-1",
                "Lesson 2", "Accounting Basics: Lectures", "cwareNew"), fromMs, 600_000, 1.0f);
        for (long ms = fromMs + 2_000; ms <= toMs; ms += 2_000) {
            app.waitFor(2_000); // the player reports its position as the clock runs
            tracker.savePosition(ms, 1.0f);
        }
        return tracker;
    }
}
