/*
 * Bridges the DWLive room to the app's pages. Once listenRoom registers it, chat, announcement and
 * vote events go to the registered listeners through post, while custom-message and speak events
 * go straight to their single listener on the calling thread. The stored history and announcement
 * bring a late listener up to date at once. release empties the listeners and stored state, clears
 * the registration flag so the next listenRoom registers again, and destroys the DWLive session.
 */
package app.live.module.core;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.obdera.seckillprize.dialog.GetPrizeDialog;
import com.obdera.seckillprize.dialog.SeckillDialog;

import java.util.ArrayList;
import java.util.List;

import app.live.callback.SpeakListener;
import app.lifecycle.AppForegroundTracker;
import app.live.chat.ChatViewCallback;
import app.live.module.callback.DanmuListener;
import app.resource.LiveManager;
import app.live.callback.LiveEventListener;
import app.live.vote.model.VoteResult;
import live.vote.util.VoteParser;

import org.json.JSONObject;
import h.f.b0.f.log.Logger;
import h.f.c0.a.callback.announce.AnnounceDataListener;

/**
 * 直播间的控制中心：接收 DWLive 的房间事件，在主线程分发给聊天、公告、播放状态等监听者；
 * 记录视频与文档是否互换、连麦状态
 */
public class LiveController implements DWLiveListener {

    public static final String TAG = "LiveController";

    /**
     * Created lazily by getInstance and kept across release, which only resets its contents.
     */
    private static LiveController instance;

    /**
     * Bound to the main looper, so post can move SDK callbacks from other threads onto it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final List<ChatListener> chatListeners = new ArrayList<>();
    public final List<AnnounceDataListener> announceListeners = new ArrayList<>();
    public LiveMessageListener liveMessageListener;
    public SpeakListener speakListener;
    public ChatViewCallback chatViewCallback;
    public PlayStatusListener playStatusListener;
    public boolean videoDocSwapped;
    public boolean rtcEnabled;
    public boolean speaking;
    /**
     * Set once listenRoom has made this object DWLive's listener; it also decides whether a new
     * listener gets an immediate replay. release clears it.
     */
    public boolean roomListening;
    /**
     * The room's chat so far and its announcement, handed to listeners that join later.
     */
    public final ArrayList<ChatMessage> chatMessages = new ArrayList<>();
    /**
     * Null when no announcement has arrived or the last event removed it.
     */
    public String announcement;

    /**
     * Synchronized so two threads calling at once cannot create two controllers.
     */
    public static synchronized LiveController getInstance() {
        if (instance == null) {
            instance = new LiveController();
        }
        return instance;
    }

    /**
     * Adds a chat listener; the first one makes the controller the room's listener, which
     * delivers the chat history.
     */
    public void addChatListener(ChatListener listener) {
        // A null or already-added listener is skipped. Before registration nothing is replayed,
        // because the history reaches every listener later through onHistoryChatMessage. After
        // registration the listener gets a copy of the stored messages.
        if (listener != null && !chatListeners.contains(listener)) {
            chatListeners.add(listener);
            if (roomListening) {
                listener.onMessageList(new ArrayList<>(chatMessages));
            }
        }
        // Runs on every add, even a skipped one, so a room whose info was missing at an earlier
        // call can register now.
        listenRoom();
    }

    public void removeChatListener(ChatListener listener) {
        chatListeners.remove(listener);
    }

    public void addAnnounceListener(AnnounceDataListener listener) {
        if (listener != null && !announceListeners.contains(listener)) {
            announceListeners.add(listener);
            // Only an announcement that is present is replayed, and always with isRemove false.
            if (roomListening && announcement != null) {
                listener.onAnnounceData(false, announcement);
            }
        }
        listenRoom();
    }

    public final void listenRoom() {
        // Registers at most once per session, and only after DWLive has its room info.
        if (!roomListening && DWLive.getInstance().getRoomInfo() != null) {
            roomListening = true;
            DWLive.getInstance().setDWLivePlayParams(this);
        }
    }

    public void setLiveMessageListener(LiveMessageListener listener) {
        liveMessageListener = listener;
    }

    public void setSpeakListener(SpeakListener listener) {
        speakListener = listener;
    }

    /**
     * The page's chat callback; the chat bar's customer-service button (LiveManager's barrage
     * callback) clears the room for the customer-service page through it. The seckill and prize
     * buttons open their dialogs over the room (the resumed activity).
     */
    public void setChatViewCallback(final ChatViewCallback callback) {
        chatViewCallback = callback;
        // A null callback also clears LiveManager's barrage callback, which release relies on. The
        // anonymous callback uses the final parameter, not the field.
        LiveManager.getInstance().setBarrageCallback(callback == null ? null : new LiveManager.BarrageCallback() {
            @Override
            public void onCustomServiceClick() {
                callback.onClear();
            }

            @Override
            public void onSeckillClick() {
                new SeckillDialog().show(((FragmentActivity) AppForegroundTracker.currentActivity).getSupportFragmentManager(), "seckill");
            }

            @Override
            public void onPrizeClick() {
                new GetPrizeDialog().show(((FragmentActivity) AppForegroundTracker.currentActivity).getSupportFragmentManager(), "prize");
            }
        });
    }

    public void setPlayStatusListener(PlayStatusListener listener) {
        playStatusListener = listener;
    }

    public boolean isVideoDocSwapped() {
        return videoDocSwapped;
    }

    public void setVideoDocSwapped(boolean swapped) {
        videoDocSwapped = swapped;
    }

    public boolean isRtcEnabled() {
        return rtcEnabled;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    @Override
    public void onHistoryChatMessage(final ArrayList<ChatMessage> messages) {
        // Replaces the stored history rather than appending to it, then hands listeners the SDK's
        // own list. Walking a copy of chatListeners lets a listener remove itself, or add another,
        // during its callback.
        post(new Runnable() {
            @Override
            public void run() {
                chatMessages.clear();
                chatMessages.addAll(messages);
                for (ChatListener l : new ArrayList<>(chatListeners)) {
                    l.onMessageList(messages);
                }
            }
        });
    }

    @Override
    public void onPublicChatMessage(final ChatMessage message) {
        post(new Runnable() {
            @Override
            public void run() {
                // The message is stored before the loop. A listener added from inside a callback
                // gets it in its replay and is absent from the copy being walked, so it receives
                // the message once.
                chatMessages.add(message);
                for (ChatListener l : new ArrayList<>(chatListeners)) {
                    l.onMessage(message);
                }
                // The same message runs over the video as danmaku.
                DanmuListener danmu = LiveManager.getInstance().getDanmuListener();
                if (danmu != null) {
                    // Marked as not from a teacher, whatever the sender's role.
                    danmu.addDanmaku(message.getMessage(), false);
                }
            }
        });
    }

    @Override
    public void onAnnouncement(final boolean isRemove, final String announcement) {
        post(new Runnable() {
            @Override
            public void run() {
                // The field is qualified because the parameter shadows it. On removal the field
                // becomes null, while listeners still get the passed text with isRemove true.
                LiveController.this.announcement = isRemove ? null : announcement;
                for (AnnounceDataListener l : new ArrayList<>(announceListeners)) {
                    l.onAnnounceData(isRemove, announcement);
                }
            }
        });
    }

    @Override
    public void onException(DWLiveException exception) {
        // Only logged; no listener is told and the registration stays in place.
        Logger.e(TAG, "onException: " + (exception == null ? null : exception.getMessage()));
    }

    /** The room's vote is open: the in-class listeners (the vote popup's presenter) show it. */
    @Override
    public void onVoteStart(final int voteCount, final int voteType) {
        post(new Runnable() {
            @Override
            public void run() {
                // Each listener in LiveManager's list gets the start's voteCount and voteType as
                // the two arguments of onProgressChanged.
                for (LiveEventListener l : new ArrayList<>(LiveManager.getInstance().listeners)) {
                    l.onProgressChanged(voteCount, voteType);
                }
            }
        });
    }

    /** The vote's statistics, for the in-class listeners. */
    @Override
    public void onVoteResult(JSONObject result) {
        // Parsing happens on the SDK's calling thread; only the delivery moves to the main thread.
        final VoteResult voteResult = VoteParser.parseVoteResult(result);
        post(new Runnable() {
            @Override
            public void run() {
                for (LiveEventListener l : new ArrayList<>(LiveManager.getInstance().listeners)) {
                    l.onStatisChanged(voteResult);
                }
            }
        });
    }

    /** The teacher's custom message (the room's paper start/stop ...) goes to the page, which posts it to the main thread itself. */
    @Override
    public void onCustomMessage(String message) {
        // Read once into a local, so release nulling the field between the check and the call
        // cannot cause a null dereference.
        LiveMessageListener l = liveMessageListener;
        if (l != null) {
            l.onCustomMsg(message);
        }
    }

    /** The teacher took this viewer on to speak: the page's speak listener shows it. */
    @Override
    public void onEnterSpeak(boolean audioEnable, boolean videoEnable, String userId) {
        // Set on the calling thread before the listener runs, even when no listener is set;
        // release resets it.
        speaking = true;
        SpeakListener l = speakListener;
        if (l != null) {
            l.onEnterSpeak(audioEnable, videoEnable, userId);
        }
    }

    public final void post(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the task runs before post returns. From other threads, tasks
            // queue on the main looper in the order they were posted.
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * 退出直播间：断开房间、清掉监听
     */
    public void release() {
        chatListeners.clear();
        announceListeners.clear();
        liveMessageListener = null;
        speakListener = null;
        setChatViewCallback(null);
        playStatusListener = null;
        videoDocSwapped = false;
        speaking = false;
        // Cleared so the next listenRoom registers the controller with the new session.
        roomListening = false;
        chatMessages.clear();
        announcement = null;
        DWLive.getInstance().onDestroy();
    }
}
