/*
 * Runs the app's start and then checks the upload path end to end against the gateway stub. A
 * record given to UploadManager.upload is first stored as one row in the data_manager table. It is
 * then posted, and the row is gone by the time the registered callback gets the server's reply. A
 * hand-built BatchUploadTask is then put alone on the manager's queue, and message 1001 is sent to
 * the manager's handler. The second reply and the stub's last batch confirm the guid. Both phases
 * share the manager singleton, its callback and the stub, so they must run in this order.
 */
package app.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.obdera.datamanager.entity.DataPreference;
import com.obdera.datamanager.entity.UploadData;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import app.exam.score.ScoreSubmitCallback;
import app.upload.db.UploadDatabase;
import app.upload.task.BatchUploadTask;
import app.upload.util.UuidGenerator;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.ShadowMMKV;
import stubs.server.StubServer;

/**
 * A data record (a paper's scores) is kept in the upload cache and sent with the token the
 * app's start fetched; once the server has saved it the row leaves the cache and the type's
 * callback hears the answer. A queued batch then confirms the saved rows by guid.
 */
@RunWith(AppRunner.class)
public class UploadManagerTest {

    private static StubServer server;

    @BeforeClass
    public static void stubs() throws Exception {
        server = ExamHosts.gateway();
    }

    /**
     * count(*) always yields exactly one row, so moveToFirst needs no check; 1 means the record is
     * cached and 0 means it was removed.
     */
    private static int rows(String guid) {
        try (Cursor c = UploadDatabase.getInstance().getDatabase()
                .rawQuery("select count(*) from data_manager where guid = ?", new String[]{guid})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /**
     * The condition is checked before each of at most 1000 waits of 100 ms, then asserted, so a
     * timeout fails the test instead of passing silently.
     */
    private static void await(AppDriver app, java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            app.waitFor(100);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void recordIsSavedThenConfirmedInABatch() throws Exception {
        ShadowMMKV.reset();
        AppDriver app = new AppDriver().launch();
        app.waitFor(2000);
        app.tap("tv_positive");
        // the services the agreement starts fetch a token and record the app's version
        await(app, () -> !DataPreference.getInstance().readToken().isEmpty()
                && !DataPreference.getInstance().readVersion().isEmpty());
        // the start registered the exam module's score callback for "qz"
        assertTrue(CallbackCache.getInstance().get("qz") instanceof ScoreSubmitCallback);

        // Synchronized because the callback may run on a thread other than the test's; await polls
        // its size, first for 1 and then for 2.
        List<String> answers = Collections.synchronizedList(new ArrayList<>());
        UploadManager.getInstance().registerBatchCallback("qz", new UploadCallback() {
            @Override
            public void onResponse(String json) {
                answers.add(json);
            }
        });
        UploadData data = new UploadData();
        data.setUserID("100001");
        // A fresh guid keeps rows() and the stub's record lookup from matching any other record.
        data.setGuid(new UuidGenerator().generateUuid());
        data.setType("qz");
        data.setOnline("1");
        data.setData("[{\"paperViewID\":\"pv1\",\"score\":\"3\"}]");
        UploadManager.getInstance().upload(data);
        // The count is taken right after upload returns, so the row must already be written before
        // any reply comes back.
        assertEquals(1, rows(data.getGuid()));
        await(app, () -> answers.size() == 1);

        // The stub's reply carries code 1, and it saved the data string unchanged under
        // "paperScores".
        assertEquals(1, new JSONObject(answers.get(0)).getInt("code"));
        Map<String, String> saved = server.uploads().record(data.getGuid());
        assertNotNull(saved);
        assertEquals(data.getData(), saved.get("paperScores"));
        assertEquals(0, rows(data.getGuid()));

        // The batch's data carries the guid as its payload, guids lists the rows to confirm, and
        // it reports to the manager's own handler.
        BatchUploadTask batch = new BatchUploadTask();
        batch.data = new UploadData();
        batch.data.setUserID("100001");
        batch.data.setType("qz");
        batch.data.setOnline("1");
        batch.data.setData(data.getGuid());
        batch.guids = new String[]{data.getGuid()};
        batch.handler = UploadManager.getInstance().handler;
        // A one-element queue makes this batch the only task the handler can find.
        UploadManager.getInstance().queue = new LinkedBlockingQueue<>(Collections.singletonList(batch));
        UploadManager.getInstance().handler.sendEmptyMessage(1001);
        await(app, () -> answers.size() == 2);

        // The reply counts 1 for the single guid, the stub's newest batch is exactly that guid,
        // and the task has left the queue.
        assertEquals(1, new JSONObject(answers.get(1)).getInt("count"));
        List<List<String>> batches = server.uploads().batches();
        assertEquals(Collections.singletonList(data.getGuid()), batches.get(batches.size() - 1));
        assertFalse(UploadManager.getInstance().queue.contains(batch));
    }
}
