/*
 * Checks the live-room path against the stubs server without going through the app's screens.
 * Course access is asked with raw HTTP posts, and the CC block returned for an owned course is fed
 * to DWLive.startLogin. LiveController, a singleton, is then given chat and announcement
 * listeners, and the main looper is advanced so the room's history and sent messages reach them.
 * The controller is released before and after each test so room state from one test cannot reach
 * the next.
 */
package app.live.module.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import host.ExamHosts;
import stubs.server.StubServer;

/**
 * Live class: a course resolves into a CC room only once the user owns it, the room's
 * viewer token logs in through DWLive, and the room's chat reaches the page's ChatListener through
 * LiveController (history, a sent message).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LiveRoomTest {

    /**
     * Not static: each test calls ExamHosts.gateway in setUp and uses the server it returns.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = ExamHosts.gateway();
        // A room another test left open is left first.
        LiveController.getInstance().release();
    }

    @After
    public void tearDown() {
        // Releasing here as well as in setUp keeps this class's room and listeners out of the
        // tests that run after it.
        LiveController.getInstance().release();
    }

    /** The course access answer, as CourseApi.queryCourseAccess asks for it. */
    private JSONObject courseAccess(String userid, String courseCode) throws Exception {
        // Posts a form-encoded body straight to the stub's endpoint. getInputStream throws for a
        // status of 400 or above, so the refusals asserted below must come back with a lower
        // status and a JSON body.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/live/courseAccess").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // Only the cc platform is declared supported, as the pad asks.
            out.write(("userid=" + userid + "&coursecode=" + courseCode + "&supported_platforms=cc").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            return new JSONObject(buf.toString("UTF-8"));
        }
    }

    /** Logs in as PadLiveLoadingActivity does; returns the room info, or the exception. */
    private Object login(JSONObject cc, String viewerName) throws Exception {
        // optString returns an empty string for a missing key, so an incomplete cc block still
        // logs in and fails on the server's side.
        LoginInfo info = new LoginInfo();
        info.setRoomId(cc.optString("roomID"));
        info.setUserId(cc.optString("userID"));
        info.setViewerName(viewerName);
        info.setViewerToken(cc.optString("viewerToken"));
        // The listener may be called off the test thread, so the outcome goes into an array and a
        // latch. The assertion fails if neither callback comes within ten seconds.
        final Object[] result = new Object[1];
        final CountDownLatch done = new CountDownLatch(1);
        DWLive.getInstance().startLogin(info, new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                result[0] = roomInfo;
                done.countDown();
            }

            @Override
            public void onException(DWLiveException exception) {
                result[0] = exception;
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result[0];
    }

    @Test
    public void courseResolvesIntoRoomAndLogsIn() throws Exception {
        // No permission until the test's own grant.
        JSONObject denied = courseAccess("100002", "c-acc-1");
        assertFalse(denied.getBoolean("success"));
        // A refusal carries success false and its own code in the result object.
        assertEquals(2, denied.getJSONObject("result").getInt("code"));

        // The grants name the account while access is asked by user id; the later assertions show
        // that the stub treats student02 and 100002 as one user.
        server.grantCourse("student02", "c-acc-1");
        server.grantCourse("student02", "c-acc-2");
        server.grantCourse("student02", "c-acc-3");
        // No live info for a course without a room; another platform is not supported by the pad.
        assertFalse(courseAccess("100002", "c-acc-3").getBoolean("success"));
        // This course resolves, but to a room on another platform, which LiveClassLauncher refuses
        // on the pad.
        assertEquals("gensee", courseAccess("100002", "c-acc-2").getJSONObject("result").getJSONObject("room").getString("platformCode"));

        JSONObject room = courseAccess("100002", "c-acc-1").getJSONObject("result").getJSONObject("room");
        assertEquals("cc", room.getString("platformCode"));
        JSONObject cc = room.getJSONObject("cc");

        Object loggedIn = login(cc, "100002");
        assertTrue(loggedIn instanceof RoomInfo);
        assertEquals("Accounting Basics: Live Class 1", ((RoomInfo) loggedIn).getName());
        assertEquals("Chapter 1 in class today", DWLive.getInstance().getAnnouncement());

        // A token the server never handed out is refused.
        cc.put("viewerToken", "forged");
        // If the forged token logged in, the cast below would throw instead of the assertion
        // failing.
        Object refused = login(cc, "100002");
        assertEquals(ErrorCode.TOKEN_INVALID, ((DWLiveException) refused).getErrorCode());
    }

    @Test
    public void chatHistoryAndSentMessageReachTheChatListener() throws Exception {
        server.grantCourse("student01", "c-acc-1");
        JSONObject cc = courseAccess("100001", "c-acc-1").getJSONObject("result").getJSONObject("room").getJSONObject("cc");
        assertTrue(login(cc, "100001") instanceof RoomInfo);

        final List<ChatMessage> history = new ArrayList<>();
        final List<ChatMessage> received = new ArrayList<>();
        final List<String> announcements = new ArrayList<>();
        // Listeners are added after login. The history and announcement only arrive once the
        // looper runs the room's delayed connection.
        LiveController controller = LiveController.getInstance();
        controller.addAnnounceListener((isClear, data) -> announcements.add(data));
        controller.addChatListener(new ChatListener() {
            @Override public void onCountChanged(int count) { }
            @Override public void onChatStatus(int charStatus) { }
            @Override public void onMessageList(ArrayList<ChatMessage> chatMessages) { history.addAll(chatMessages); }
            @Override public void onMessage(ChatMessage msg) { received.add(msg); }
            @Override public void onMessageUpdated(ChatMessage chatMessage) { }
            @Override public void onNotice(String notice) { }
            @Override public void onChatTip(String chatTip) { }
            @Override public void onBanned(String msg) { }
            @Override public void onLoginTip(String msg) { }
        });
        // Advancing the idle main looper by DWLive.CONNECT_MS runs the connection work scheduled
        // in that window.
        ShadowLooper.idleMainLooper(DWLive.CONNECT_MS, TimeUnit.MILLISECONDS);
        // At least two, so history is not expected to be exactly the welcome line.
        assertTrue(history.size() >= 2);
        assertEquals("Welcome to the class", history.get(0).getMessage());
        assertEquals("Chapter 1 in class today", announcements.get(0));

        // The surrounding spaces are trimmed before the message comes back, as the next assertions
        // show.
        DWLive.getInstance().sendPublicChatMsg("  What is equity?  ");
        ShadowLooper.idleMainLooper();
        assertEquals(1, received.size());
        assertEquals("What is equity?", received.get(0).getMessage());
        assertEquals("100001", received.get(0).getUserId());
        assertNotNull(received.get(0).getChatId());

        // An empty message is not sent.
        DWLive.getInstance().sendPublicChatMsg("   ");
        ShadowLooper.idleMainLooper();
        // Still one: a message of only spaces is dropped before sending.
        assertEquals(1, received.size());
    }
}
