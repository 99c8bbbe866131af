/*
 * Scrolls the list continuously by posting a task every 120 ms that moves it 15 px and notifies
 * the middle visible items. The started flag records that polling was begun once, and polling
 * records whether it is running now. A touch down pauses it, and a lift, cancel or outside touch
 * resumes it if it had been started. The task holds the view only weakly and reposts itself while
 * both flags stay true, so stopPolling must clear polling and also remove the pending post.
 */
package com.obdera.seckillprize.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {

    public boolean started;
    public boolean polling;

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void startPolling() {
        // Removing the pending post first keeps a repeated call from queuing a second task chain
        // that would double the scroll rate.
        if (polling) {
            stopPolling();
        }

        started = true;
        polling = true;
        postDelayed(pollTask, 120);
    }

    public void stopPolling() {
        polling = false;
        removeCallbacks(pollTask);
    }


    public PollRunnable pollTask = new PollRunnable(this);


    public static class PollRunnable implements Runnable {

        public final WeakReference<AutoPollRecyclerView> viewRef;

        public PollRunnable(AutoPollRecyclerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AutoPollRecyclerView recyclerView = viewRef.get();
            // Both flags are checked on every run, so a stop between posts ends the chain even if
            // a run is already queued.
            if (recyclerView != null && isPolling(recyclerView) && isStarted(recyclerView)) {
                recyclerView.smoothScrollBy(0, 15);

                // The layout manager must be a LinearLayoutManager or a subclass, or this cast
                // throws.
                LinearLayoutManager linearLayoutManager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();

                int firstViewAdapterPos = linearLayoutManager.findFirstVisibleItemPosition();
                int lastViewAdapterPos = linearLayoutManager.findLastVisibleItemPosition();
                int viewCount = lastViewAdapterPos - firstViewAdapterPos;
                // With items 4 to 10 visible, viewCount is 6 and the center is 7, so item 7 gets
                // payload 1 and item 6 gets payload 2.
                int centerViewPosition = firstViewAdapterPos + viewCount / 2;

                recyclerView.getAdapter().notifyItemChanged(centerViewPosition, 1);
                recyclerView.getAdapter().notifyItemChanged(centerViewPosition - 1, 2);
                recyclerView.postDelayed(getPollTask(recyclerView), 120);
            }
        }
    }

    /**
     * 接管触摸事件
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A disabled view or one with no adapter consumes the touch and leaves polling as it was.
        if (!isEnabled() || getAdapter() == null) {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                // Resumes only if startPolling was called before, so a list that never started
                // stays still after a touch.
                if (started) {
                    startPolling();
                }
                break;

            case MotionEvent.ACTION_DOWN:
                if (polling) {
                    stopPolling();
                }
                break;
            default:
                break;
        }

        return super.onTouchEvent(event);
    }


    public static boolean isPolling(AutoPollRecyclerView view) {
        return view.polling;
    }

    public static boolean isStarted(AutoPollRecyclerView view) {
        return view.started;
    }

    public static PollRunnable getPollTask(AutoPollRecyclerView view) {
        return view.pollTask;
    }
}
