/*
 * Reports a RecyclerView's visible item range to a ProgressCallback on a repeating timer.
 * updateVisibleRange stores the range in two fields. Each MSG_PROGRESS message hands those fields
 * to the listener and schedules the next one delayMillis later unless paused. resume starts the
 * loop, pause halts it until the next resume, and stop clears the queue.
 */
package app.common.resource;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ProgressCallback;
import h.f.b0.f.log.Logger;
import app.core.framework.util.MessageQueue2;

public class ExposureTracker {
    public static final String TAG = "f";
    private static final int MSG_PROGRESS = 0xA;
    public int firstVisible = 0;
    public int lastVisible = 0;
    public int delayMillis = 1000;
    public ProgressCallback listener;
    public Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROGRESS:
                    if (listener != null) {
                        listener.onProgress(firstVisible, lastVisible);
                    }
                    // Rescheduling from inside the handler keeps one message in flight. pause both
                    // sets the flag and removes the queued message, so the loop ends.
                    if (!paused) {
                        handler.sendEmptyMessageDelayed(MSG_PROGRESS, delayMillis);
                    }
                    break;
            }
            return false;
        }
    };
    public MessageQueue2 handler = new MessageQueue2(callback);
    public boolean paused;

    public ExposureTracker(ProgressCallback listener) {
        this.listener = listener;
    }

    /**
     * 停止执行并清除待处理的消息
     */
    public void stop() {
        handler.removeMessages(MSG_PROGRESS);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 停止执行，可重新调用resume
     */
    public void pause() {
        this.paused = true;
        handler.removeMessages(MSG_PROGRESS);
    }

    public void resume() {
        this.paused = false;
        // The hasMessages check keeps repeated resume calls from starting a second, parallel loop.
        if (!handler.hasMessages(MSG_PROGRESS)) {
            handler.sendEmptyMessage(MSG_PROGRESS);
        }
    }

    /**
     * 记录当前可见的item范围
     */
    public void updateVisibleRange(RecyclerView recyclerView) {
        RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
        int firstVisibleItem = -1;
        int lastVisibleItem = -1;
        if (mLayoutManager instanceof GridLayoutManager) {
            // 当前RecyclerView显示出来的第一个的item的position
            firstVisibleItem = ((GridLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
            // 当前RecyclerView显示出来的最后一个的item的position
            lastVisibleItem = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }
        // GridLayoutManager extends LinearLayoutManager, so this branch also matches grids and
        // yields the same positions. Any other layout manager leaves both values at -1.
        if (mLayoutManager instanceof LinearLayoutManager) {
            firstVisibleItem = ((LinearLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
            lastVisibleItem = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }
        // Both stored values are one below the adapter positions, so items 3 to 8 are stored as 2
        // to 7, and an empty or unsupported layout stores -2.
        this.firstVisible = firstVisibleItem - 1;
        this.lastVisible = lastVisibleItem - 1;
        Logger.debug(TAG, "firstVisible: " + firstVisible + "  lastVisible:" + lastVisible);
    }

}
