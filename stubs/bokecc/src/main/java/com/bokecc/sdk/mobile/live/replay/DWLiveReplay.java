/*
 * Stand-in for the CC live-class SDK (com.bokecc, not served by any registry): only the members
 * the app calls. Replays log in against the stubs server (stubs/server, /live/replayLogin).
 */
package com.bokecc.sdk.mobile.live.replay;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.StubHttp;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.Viewer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An online replay: login checks the room, record and token against the stubs server and keeps
 * the room's info and the record's page list, which start hands to the replay listener. There is
 * no media here; speed and position are kept for the player.
 */
public class DWLiveReplay {
    private static final DWLiveReplay INSTANCE = new DWLiveReplay();

    private RoomInfo roomInfo;
    private ArrayList<ReplayPageInfo> pages = new ArrayList<>();
    private DWLiveReplayListener replayListener;
    private ReplayErrorListener errorListener;
    private float speed = 1.0f;
    private long lastPosition;
    private boolean playing;

    public static DWLiveReplay getInstance() {
        return INSTANCE;
    }

    public void startLogin(final ReplayLoginInfo info, final DWLiveReplayLoginListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject room = StubHttp.post("/live/replayLogin", "roomid", info.getRoomId(), "userid", info.getUserId(),
                            "liveid", info.getLiveId(), "recordid", info.getRecordId(), "viewername", info.getViewerName(),
                            "viewertoken", info.getViewerToken());
                    roomInfo = new RoomInfo(room.optString("id"), room.optString("name"), room.optString("desc"), 0);
                    pages = new ArrayList<>();
                    JSONArray list = room.optJSONArray("pages");
                    for (int i = 0; list != null && i < list.length(); i++) {
                        JSONObject p = list.getJSONObject(i);
                        pages.add(new ReplayPageInfo(p.optString("docId"), p.optString("docName"), p.optInt("pageNum"), p.optInt("time")));
                    }
                    if (listener != null) {
                        listener.onLogin(new TemplateInfo(room.optString("template", "1")), new Viewer(room.optString("viewerId"), info.getViewerName()));
                    }
                } catch (DWLiveException e) {
                    if (listener != null) {
                        listener.onException(e);
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onException(new DWLiveException(com.bokecc.sdk.mobile.live.Exception.ErrorCode.INVALID_REQUEST, e.getMessage()));
                    }
                }
            }
        }, "dwlive-replay-login").start();
    }

    public void setReplayParams(DWLiveReplayListener listener) {
        replayListener = listener;
    }

    /** The form with the host's context, player and document view (the document is not drawn here). */
    public void setReplayParams(DWLiveReplayListener listener, android.content.Context context, DWReplayPlayer player,
                                com.bokecc.sdk.mobile.live.widget.DocView docView) {
        setReplayParams(listener);
    }

    public void setReplayErrorListener(ReplayErrorListener listener) {
        errorListener = listener;
    }

    /** Starts the replay: the listener gets the record's pages. */
    public void start() {
        playing = true;
        if (replayListener != null) {
            replayListener.onPageInfoList(new ArrayList<>(pages));
            replayListener.onInitFinished();
        }
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setLastPosition(long position) {
        lastPosition = position;
    }

    /** Pulls the stream again from position (ms): here the replay starts again there. */
    public void retryReplay(long position, boolean error) {
        lastPosition = position;
        start();
    }

    public long getLastPosition() {
        return lastPosition;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void onDestroy() {
        playing = false;
        replayListener = null;
        errorListener = null;
        roomInfo = null;
        pages = new ArrayList<>();
    }
}
