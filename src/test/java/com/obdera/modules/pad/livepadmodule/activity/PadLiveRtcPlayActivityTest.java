package com.obdera.modules.pad.livepadmodule.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.obdera.modules.pad.livepadmodule.localimage.activities.ChatWebImgActivity;

import com.bokecc.sdk.mobile.live.DWLive;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.live.chat.ChatMessageQueue;
import app.user.UserSession;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.LiveRoom;
import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * The live room: a bought course's room opens from the course through the
 * loading page's login; full screen and back, back asking before the room is left; the swap, the
 * link-up and the kick-out; the introduction; the chat and its danmaku.
 */
@RunWith(AppRunner.class)
public class PadLiveRtcPlayActivityTest extends ExamHosts.OwnServer {

    private AppDriver app;

    @Before
    public void enterRoom() throws Exception {
        app = ExamHosts.signIn(server);
        LiveRoom.enter(app, "c-acc-1", "1");
        app.until(() -> app.top() instanceof PadLiveRtcPlayActivity);
    }

    @Test
    public void roomOpensAndLeavesOnlyAfterConfirming() throws Exception {
        PadLiveRtcPlayActivity room = (PadLiveRtcPlayActivity) app.top();
        ChatMessageQueue chat = room.chatFragment.chatPresenter, right = room.rightChatFragment.chatPresenter;
        assertEquals("ROOM-ACC-1", room.roomID);
        assertEquals("c-acc-1", room.courseCode);
        assertEquals(View.VISIBLE, app.find("tv_info_tab").getVisibility());
        assertEquals(View.VISIBLE, room.msgLayout.getVisibility());

        // Full screen hides the tabs' area; back returns to the landscape layout.
        app.tap("full screen");
        assertEquals(3, room.screenMode);
        assertEquals(View.GONE, room.msgLayout.getVisibility());
        app.back();
        assertEquals(2, room.screenMode);
        assertEquals(View.VISIBLE, room.msgLayout.getVisibility());

        // Back in the normal layout asks first; the room closes once confirmed.
        app.back();
        assertTrue(app.top() == room && !room.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        app.tap("tv_dialog_ok");
        assertTrue(room.isFinishing() || room.isDestroyed());

        // Once the room is gone, both chat panes' once-a-second flush has stopped.
        app.waitFor(1000);
        assertTrue(room.isDestroyed());
        assertFalse(chat.handler.hasMessages(100) || right.handler.hasMessages(100));
    }

    /** The room's introduction opens first, in the info tab's page. */
    @Test
    public void introductionShowsTheRoomsDescription() throws Exception {
        PadLiveRtcPlayActivity room = (PadLiveRtcPlayActivity) app.top();
        assertTrue(room.infoTab.isSelected());
        assertEquals(View.VISIBLE, room.infoFragmentLayout.getVisibility());
        WebView page = (WebView) room.infoFragment.webView.getView();
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<body>Assets, liabilities and equity</body>"));
    }

    /** The right pane beside the tabs (landscape) shows the room's chat so far; a sent message joins it and the room keeps it. */
    @Test
    public void chatShowsHistoryAndTheSentMessage() throws Exception {
        PadLiveRtcPlayActivity room = (PadLiveRtcPlayActivity) app.top();
        assertEquals(View.VISIBLE, room.rightFragmentLayout.getVisibility());
        app.until(() -> texts(room).contains("Welcome to the class"));
        assertTrue(texts(room).toString(), texts(room).contains("Questions go in the chat"));

        app.type("chat_et", "  What is equity?  ");
        app.tap("chat_send_tv");
        app.until(() -> texts(room).contains("What is equity?"));
        assertTrue(texts(room).toString(), texts(room).contains("What is equity?"));
        assertEquals("", ((EditText) app.find("chat_et")).getText().toString());
        // The public message also runs over the video as danmaku.
        List<String> danmaku = new ArrayList<>();
        for (BaseDanmaku d : room.danmakuView.getCurrentVisibleDanmakus().getCollection()) danmaku.add(String.valueOf(d.text));
        assertEquals(List.of("What is equity?"), danmaku);
    }

    /** The room's template has a document, so the room opens with it in front; the swap exchanges video and document. */
    @Test
    public void swapExchangesVideoAndDocument() throws Exception {
        PadLiveRtcPlayActivity room = (PadLiveRtcPlayActivity) app.top();
        assertEquals(room.docContainer, room.videoContainer.getChildAt(0));
        app.tap("swap");
        assertEquals(room.liveVideoView, room.videoContainer.getChildAt(0));
        app.tap("swap");
        assertEquals(room.docContainer, room.videoContainer.getChildAt(0));
    }

    /** The teacher's link-up shows this viewer speaking; the kick-out ends the room with its notice. */
    @Test
    public void linkUpShowsTheSpeakerAndKickOutEndsTheRoom() throws Exception {
        PadLiveRtcPlayActivity room = (PadLiveRtcPlayActivity) app.top();
        assertEquals(View.GONE, room.rtcVideoLayout.getVisibility());
        server.linkUp("ROOM-ACC-1", "student01", true);
        app.until(() -> room.rtcVideoLayout.getVisibility() == View.VISIBLE);
        assertEquals(UserSession.getUusid() + " (video)", room.rtcVideoLayout.getText().toString());

        server.kickOut("ROOM-ACC-1", "student01");
        app.until(() -> room.isFinishing() || room.isDestroyed());
        assertEquals("您已被移出直播间", ShadowToast.getTextOfLatestToast());
    }

    /** The chat bar's customer-service button opens the service's web chat for this user. */
    @Test
    public void customerServiceOpensFromTheChatBar() throws Exception {
        PadLiveRtcPlayActivity room = (PadLiveRtcPlayActivity) app.top();
        app.tap("new_live_customer_iv");
        assertTrue(room.chatJumping);
        assertTrue(app.top() instanceof ChatWebActivity);
        ChatWebActivity chat = (ChatWebActivity) app.top();
        String url = shadowOf(chat.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "/kefu/chat?from=ydkt&sid=" + UserSession.getSid() + "&"));

        // The served page offers the bridge's calls; its record button starts the recorder, and what the
        // microphone recorded goes up as a voice message, handed back to the page; a picture opens large.
        String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        for (String call : new String[]{"openImg()", "startRecord()", "stopRecord(", "bigImg("}) {
            assertTrue(call, page.contains("app." + call));
        }
        shadowOf(app.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Object bridge = shadowOf(chat.webView).getJavascriptInterface("app");
        bridge.getClass().getMethod("startRecord").invoke(bridge);
        app.settle();
        assertTrue(chat.chatController.isRecording());
        byte[] voice = "#!AMR\n voice".getBytes(StandardCharsets.UTF_8);
        Files.write(Paths.get(chat.chatController.getFilePath()), voice);
        bridge.getClass().getMethod("stopRecord", String.class).invoke(bridge, "3");
        app.until(() -> String.valueOf(shadowOf(chat.webView).getLastLoadedUrl()).startsWith("javascript:appSendMsg("));
        String sent = shadowOf(chat.webView).getLastLoadedUrl();
        String fileUrl = sent.substring(sent.indexOf("http"), sent.indexOf("\"", sent.indexOf("http")));
        assertTrue(fileUrl, fileUrl.endsWith("/a.amr"));
        assertArrayEquals(voice, server.uploads().file(fileUrl).bytes);
        bridge.getClass().getMethod("bigImg", String.class).invoke(bridge, server.baseUrl() + "/upload/files/1/a.png");
        app.settle();
        assertTrue(app.top() instanceof ChatWebImgActivity);
    }

    /** The teacher's open vote pops up once the room connects; the answer is counted by the room and its statistics shown. */
    @Test
    public void openVoteIsAnsweredAndItsStatisticsShown() throws Exception {
        app.until(() -> app.find("btn_qs_submit") != null);
        assertEquals(View.VISIBLE, app.find("rg_qs_multi").getVisibility());
        assertNull("multiple choice hidden", app.find("ll_qs_checkboxs"));
        app.tap("rb_multi_1");
        app.tap("btn_qs_submit");
        app.until(() -> app.find("qs_summary_layout") != null);
        assertNotNull(app.dump(), app.find("qs_summary_layout"));
        assertEquals("1人作答", ((TextView) app.find("qs_vote_people_number")).getText().toString());
        // Each option's count and percentage: the one answer went to the second option.
        assertTrue(app.texts(), app.texts().contains("1人（100%）") && app.texts().contains("0人（0%）"));
        // The room keeps one answer per viewer.
        DWLive.getInstance().sendVoteResult(2);
        assertEquals("1人作答", ((TextView) app.find("qs_vote_people_number")).getText().toString());
    }

    private static List<String> texts(PadLiveRtcPlayActivity room) {
        List<String> texts = new ArrayList<>();
        for (ChatMessage m : room.rightChatFragment.chatView.adapter.messages) {
            texts.add(m.getMessage());
        }
        return texts;
    }
}
