/*
 * Runs tracking work on one shared background HandlerThread started when the class loads; delayed
 * posts and removals all go to its single Handler, so posted tasks run one at a time, in order.
 */
package track.dispatch;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundHandler {
  public Handler handler;
  public HandlerThread thread;
  public static final BackgroundHandler instance = new BackgroundHandler();

  public BackgroundHandler() {
    // Priority 10 is the value of Process.THREAD_PRIORITY_BACKGROUND.
    this.thread = new HandlerThread("TrackHandler01", 10);
    this.thread.start();
    this.handler = new Handler(this.thread.getLooper());
  }

  public static synchronized boolean postDelayed(Runnable runnable, long delayMillis) {
    return instance.handler.postDelayed(runnable, delayMillis);
  }

  public static synchronized void removeTask(Runnable task) {
    if (task != null)
      instance.handler.removeCallbacks(task);
  }
}
