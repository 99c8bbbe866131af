/*
 * Stand-in for the CC live-class SDK (com.bokecc.sdk, not served by any registry): only the members
 * the app calls. It talks to the stubs server (stubs/server) at the app's host setting
 * (-Daccmobilepad.host), never to the real CC service.
 */
package com.bokecc.sdk.mobile.live;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The live room session: login checks the room, user and token against the stubs server
 * (POST /live/login) and keeps the room's info; chat goes through /live/chat and is delivered to
 * the listener; the announcement comes from the room's data. There is no video stream here.
 */
public class DWLive {

    /** The stream's state; there is no stream here, so a room that is on stays PREPARING. */
    public enum PlayStatus {
        PREPARING, PLAYING
    }

    private static final DWLive INSTANCE = new DWLive();
    /** How long the room takes to connect after the play parameters are set, and to send back a vote's statistics. */
    public static final long CONNECT_MS = 500;

    private LoginInfo loginInfo;
    private RoomInfo roomInfo;
    private TemplateInfo templateInfo;
    private Viewer viewer;
    private String announcement;
    private volatile DWLiveListener listener;
    private volatile Runnable kickOutListener;
    private int playSource;

    public static DWLive getInstance() {
        return INSTANCE;
    }

    public void startLogin(final LoginInfo info, final DWLiveLoginListener loginListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject room = StubHttp.post("/live/login", "roomid", info.getRoomId(), "userid", info.getUserId(),
                            "viewername", info.getViewerName(), "viewertoken", info.getViewerToken(), "groupid", info.getGroupId());
                    loginInfo = info;
                    roomInfo = new RoomInfo(room.optString("id"), room.optString("name"), room.optString("desc"), room.optInt("delayTime"));
                    templateInfo = new TemplateInfo(room.optString("template", "1"));
                    viewer = new Viewer(room.optString("viewerId"), info.getViewerName());
                    announcement = room.optString("announcement", null);
                    if (loginListener != null) {
                        loginListener.onLogin(templateInfo, viewer, roomInfo, new PublishInfo(room.optBoolean("publishing")));
                    }
                } catch (DWLiveException e) {
                    if (loginListener != null) {
                        loginListener.onException(e);
                    }
                }
            }
        }, "dwlive-login").start();
    }

    /** Sets the room listener and delivers the room's chat history to it. */
    public void setDWLivePlayParams(DWLiveListener listener) {
        this.listener = listener;
        if (listener == null || roomInfo == null) {
            return;
        }
        try {
            JSONObject answer = StubHttp.post("/live/chatHistory", "roomid", roomInfo.getId(), "viewertoken", loginInfo.getViewerToken());
            JSONArray list = answer.optJSONArray("messages");
            final ArrayList<ChatMessage> history = new ArrayList<>();
            for (int i = 0; list != null && i < list.length(); i++) {
                history.add(ChatMessage.fromJson(list.getJSONObject(i)));
            }
            // The room's chat and announcement arrive once the room is connected, a moment later.
            final DWLiveListener l = listener;
            final JSONObject vote = answer.optJSONObject("vote");
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    l.onHistoryChatMessage(history);
                    if (announcement != null && announcement.length() > 0) {
                        l.onAnnouncement(false, announcement);
                    }
                    if (vote != null) {
                        l.onVoteStart(vote.optInt("voteCount"), vote.optInt("voteType"));
                    }
                }
            }, CONNECT_MS);
            listenCustomMessages(l, roomInfo.getId(), loginInfo.getViewerToken());
        } catch (Exception e) {
            listener.onException(e instanceof DWLiveException ? (DWLiveException) e : new DWLiveException(ErrorCode.NETWORK_ERROR, e.getMessage()));
        }
    }

    /** The room layout's kick-out (the SDK's UI module listens for the room's events). */
    public void setKickOutListener(Runnable l) {
        kickOutListener = l;
    }

    /**
     * The room's custom messages sent from now on, asked of the server in turn (it answers when one comes), while l is the
     * listener; among them the teacher's events for this viewer: link-up (speak) to l, kick-out to the room layout.
     */
    private void listenCustomMessages(final DWLiveListener l, final String roomId, final String token) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                String after = "";
                try {
                    while (listener == l) {
                        JSONObject answer = StubHttp.post("/live/customMessages", "roomid", roomId, "viewertoken", token, "after", after);
                        JSONArray list = answer.optJSONArray("messages");
                        for (int i = 0; list != null && i < list.length() && listener == l; i++) {
                            JSONObject event = list.optJSONObject(i);
                            if (event == null) {
                                l.onCustomMessage(list.getString(i));
                            } else if ("speak".equals(event.optString("event"))) {
                                l.onEnterSpeak(true, event.optBoolean("video"), event.optString("userid"));
                            } else if (kickOutListener != null) {
                                kickOutListener.run();
                            }
                        }
                        after = String.valueOf(answer.optInt("next"));
                    }
                } catch (Exception e) {
                    // The room is gone (left, or the server stopped).
                }
            }
        }, "dwlive-custom");
        t.setDaemon(true);
        t.start();
    }

    /** Sends a public chat message; the server's copy (with its id and time) goes to the listener. */
    public void sendPublicChatMsg(String msg) {
        if (roomInfo == null || msg == null || msg.trim().isEmpty()) {
            return;
        }
        try {
            JSONObject sent = StubHttp.post("/live/chat", "roomid", roomInfo.getId(), "viewertoken", loginInfo.getViewerToken(),
                    "viewername", loginInfo.getViewerName(), "message", msg);
            if (listener != null) {
                listener.onPublicChatMessage(ChatMessage.fromJson(sent));
            }
        } catch (DWLiveException e) {
            if (listener != null) {
                listener.onException(e);
            }
        }
    }

    public void sendVoteResult(int option) {
        List<Integer> options = new ArrayList<>();
        options.add(option);
        sendVoteResult(options);
    }

    public void sendVoteResult(List<Integer> options) {
        if (roomInfo == null) {
            return;
        }
        try {
            final JSONObject result = StubHttp.post("/live/vote", "roomid", roomInfo.getId(), "viewertoken", loginInfo.getViewerToken(),
                    "options", String.valueOf(options).replaceAll("[\\[\\] ]", ""));
            // The statistics come back from the room afterwards, not within the answer's call.
            final DWLiveListener l = listener;
            if (l != null) {
                new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        l.onVoteResult(result);
                    }
                }, CONNECT_MS);
            }
        } catch (DWLiveException e) {
            if (listener != null) {
                listener.onException(e);
            }
        }
    }

    public void changePlaySource(int source) {
        this.playSource = source;
    }

    public int getPlaySource() {
        return playSource;
    }

    /** There is no stream here: a room that is on stays PREPARING. */
    public PlayStatus getPlayStatus() {
        return PlayStatus.PREPARING;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public Viewer getViewer() {
        return viewer;
    }

    public void stop() {
    }

    public void onDestroy() {
        listener = null;
        roomInfo = null;
        loginInfo = null;
        announcement = null;
    }
}
