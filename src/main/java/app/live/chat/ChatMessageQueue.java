/*
 * Buffers incoming chat messages and releases them to a ChatView in paced batches. Messages are
 * appended to allMessages through handler tasks. A self-rescheduling MSG_BATCH tick on the main
 * looper hands at most BATCH_START not-yet-sent messages to the view each second, then reports the
 * full list to the batch listener. History goes to the view directly and only once, and system
 * text is routed through the same handler to be shown as a toast.
 */
package app.live.chat;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;

import app.common.util.ListUtils;
import app.lib.common.util.SafeHandler;
import app.live.chat.ui.ChatView;

import java.util.ArrayList;

/**
 * 聊天消息队列，管理消息的收集和批量上屏
 */
public class ChatMessageQueue {

    /**
     * Delay in milliseconds between two flush ticks.
     */
    private static final long BATCH_INTERVAL = 1000L;
    /**
     * Window size: batchEnd starts here and both window bounds advance by the same count, so at
     * most this many messages reach the view per tick.
     */
    private static final int BATCH_START = 30;
    /**
     * Message codes handled by processMessage: the periodic flush and a system toast.
     */
    private static final int MSG_BATCH = 100;
    private static final int MSG_SYSTEM = 110;

    /**
     * Receives the whole accumulated list after every tick, not just the newly shown batch.
     */
    public interface BatchListener {
        void onBatch(ArrayList<ChatMessage> messages);
    }

    public ChatView view;
    public Context context;
    public SafeHandler handler;
    /**
     * Scratch list for one tick's batch; it is emptied right after being passed to the view.
     */
    public ArrayList<ChatMessage> batchMessages = new ArrayList<>(1000);
    /**
     * Every message received so far, in arrival order; nothing here removes items, so it grows for
     * the life of the queue.
     */
    public ArrayList<ChatMessage> allMessages = new ArrayList<>(1000);
    /**
     * Number of allMessages already handed to the view, which is also the start index of the next
     * window.
     */
    public int sentCount = 0;
    /**
     * Exclusive end index of the next window; it stays BATCH_START ahead of sentCount.
     */
    public int batchEnd = BATCH_START;
    public BatchListener batchListener;
    /**
     * Set once history has been delivered; nothing in this class clears it.
     */
    public boolean pending;

    public ChatMessageQueue(Context context, ChatView view) {
        this.context = context;
        this.view = view;
        handler = new SafeHandler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                processMessage(msg);
                return false;
            }
        });
        // Starts the flush loop. flushBatch schedules the next tick itself, so this runs until
        // release.
        handler.sendEmptyDelayed(MSG_BATCH, BATCH_INTERVAL);
    }

    /** Stops the flush loop and drops queued tasks; the owning screen calls it when destroyed. */
    public void release() {
        handler.cancel();
    }

    /**
     * Dispatches on msg.what; any other code is ignored.
     */
    public final void processMessage(Message msg) {
        switch (msg.what) {
            case MSG_BATCH:
                flushBatch();
                break;
            case MSG_SYSTEM:
                // Reads the text under the same "msg" key postSystemMessage writes; empty text or
                // a missing view shows nothing.
                Bundle data = msg.getData();
                if (data != null) {
                    String text = data.getString("msg");
                    if (!TextUtils.isEmpty(text) && view != null) {
                        view.postToast(text);
                    }
                }
                break;
        }
    }

    /**
     * The first non-empty list sets pending, so later calls return early. Null or empty lists
     * leave pending unset, so a later list can still load. The list goes to addMessages through
     * the handler and bypasses the batch window.
     */
    public void addHistory(ArrayList<ChatMessage> messages) {
        if (pending) return;
        if (ListUtils.isEmpty(messages)) return;
        pending = true;
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.addMessages(messages);
                }
            }
        });
    }

    /**
     * Wraps the text as a MSG_SYSTEM message so processMessage, reached through the handler, shows
     * it as a toast.
     */
    public void postSystemMessage(String text) {
        Message msg = Message.obtain();
        msg.what = MSG_SYSTEM;
        Bundle bundle = new Bundle();
        bundle.putString("msg", text);
        msg.setData(bundle);
        handler.sendMsg(msg);
    }

    /**
     * Appends through the handler's task queue, the same handler that runs flushBatch, instead of
     * touching allMessages directly. Null is dropped. It behaves the same as addMessageLater.
     */
    public void addPendingMessage(final ChatMessage message) {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                if (message != null) {
                    allMessages.add(message);
                }
            }
        });
    }

    public void addMessageLater(final ChatMessage message) {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                if (message != null) {
                    allMessages.add(message);
                }
            }
        });
    }

    /**
     * Example: with 45 queued messages, sentCount 0 and batchEnd 30, the first tick copies indices
     * 0–29 and moves the window to 30/60. The next tick copies 30–44 (c = 15) and moves it to
     * 45/75. Later ticks copy nothing until new messages arrive.
     */
    public void flushBatch() {
        if (!ListUtils.isEmpty(allMessages)) {
            int c = 0;
            for (int i = 0; i < allMessages.size(); i++) {
                if (i >= sentCount && i < batchEnd) {
                    batchMessages.add(allMessages.get(i));
                    c++;
                }
            }
            sentCount += c;
            batchEnd += c;
            if (batchMessages.size() > 0) {
                if (view != null) {
                    view.prependMessages(batchMessages);
                }
                // Cleared after the view call so the next tick starts with an empty batch.
                batchMessages.clear();
            }
        }
        // Rescheduled on every tick, even an empty one, which keeps the loop running. The listener
        // then sees the full list, including messages not yet shown.
        handler.sendEmptyDelayed(MSG_BATCH, BATCH_INTERVAL);
        if (batchListener != null) {
            batchListener.onBatch(allMessages);
        }
    }
}
