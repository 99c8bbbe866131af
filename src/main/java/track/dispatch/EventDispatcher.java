/*
 * Buffers event records in memory, writes them to the local event store after a one-second quiet
 * period, and starts a report once enough are stored. enqueueEvent offers a record and reposts
 * flushTask, which drains the buffer, stores the records, requeues any that fail and, when
 * shouldUpload agrees, trims the store and schedules a ReportRunnable. That runnable sends batches
 * read from the store through the EventSender and deletes each batch it sent. Both tasks run on
 * the BackgroundHandler thread, so the report flag and the retry count are only changed there.
 */
package track.dispatch;

import android.content.Context;

import com.obdera.analytics.bean.TrackEventBean;
import com.obdera.analytics.bean.TrackEventsBean;

import track.core.Tracker;
import track.storage.TrackEventDb;
import track.util2.JsonUtil;
import track.util2.TrackLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONObject;

public class EventDispatcher {
  public Context context;
  public final long flushDelay = 1000L;
  public TrackEventDb eventStore;
  public EventSender eventSender;
  public Runnable flushTask;
  public Queue<JSONObject> pendingEvents = new LinkedBlockingDeque();
  public boolean reportScheduled = false;
  public int retryCount;

  public EventDispatcher(Context context) {
    // With 5, a flush that drains 5 or more records stores them in one batch call, while 4 or
    // fewer are inserted one at a time.
    this.flushThreshold = 5;
    flushTask = new Runnable() {
      public void run() {
        // Moves the buffered events into a local queue, so events offered while this runs go to the next flush.
        Queue queue = new LinkedBlockingDeque();
        JSONObject buffered;
        while ((buffered = pendingEvents.poll()) != null) {
          queue.add(buffered);
        }
        if (queue.size() >= EventDispatcher.this.flushThreshold) {
          List eventList = new ArrayList();
          for (Object item : queue) {
            JSONObject event = (JSONObject) item;
            if (event != null)
              eventList.add(event.toString());
          }
          // uploadBatch writes to the local store, not the network; if it fails, the whole drained
          // queue goes back to the buffer.
          if (!uploadBatch(eventList)) {
            pendingEvents.addAll(queue);
          }
        } else {
          while (!queue.isEmpty()) {
            JSONObject event = (JSONObject) queue.poll();
            if (event != null) {
              String eventString = event.toString();

              // A failed single insert puts only that record back in the buffer.
              if (!insertEvent(eventString)) {
                pendingEvents.add(event);
              }
            }
          }
        }
        // Records put back after a failure keep the flush retrying every second until they are
        // stored.
        if (!pendingEvents.isEmpty()) {
          BackgroundHandler.removeTask(this);
          BackgroundHandler.postDelayed(this, flushDelay);
        }
        // Checked after every flush, even one that stored nothing.
        if (shouldUpload()) {
          cleanupEvents();
          scheduleReport();
        }
      }
    };
    this.context = context;
    this.eventStore = TrackEventDb.getInstance(this.context);
    this.eventSender = new EventSender(this.context);
  }

  /**
   * The store's insert result counts as success only when it is positive.
   */
  private boolean insertEvent(String event) {
    long rt = this.eventStore.insertEvent(event);
    return rt > 0L;
  }

  private boolean uploadBatch(List<String> events) {
    return this.eventStore.insertEvents(events);
  }

  public boolean enqueueEvent(JSONObject event) {
    if (event == null) {
      TrackLog.debug("EventDispatcher", "AddEventInQueue event is empty");
      return false;
    }

    this.pendingEvents.offer(event);

    // Removing the pending flush before reposting it groups bursts together: records offered at 0
    // ms and 600 ms are flushed together at 1600 ms.
    BackgroundHandler.removeTask(this.flushTask);

    return BackgroundHandler.postDelayed(this.flushTask, this.flushDelay);
  }

  private boolean shouldUpload() {
    int counts = 0;
    // A report needs both uploading and realtime upload enabled; otherwise records stay in the
    // store.
    boolean uploadCondition = (!Tracker.getInstance(this.context).isUploadEnabled()) || (!Tracker.getInstance(this.context).isRealtimeEnabled());
    if (uploadCondition) {
      TrackLog.debug("EventDispatcher", "can not enable upload");
      return false;
    }
    if (!Tracker.getInstance(this.context).isNetworkAvailable()) {
      TrackLog.debug("EventDispatcher", "network otherwise");
      return false;
    }
    counts = this.eventStore.getEventCount();
    return counts >= Tracker.getInstance(this.context).getUploadThreshold();
  }

  public int flushThreshold;

  private void cleanupEvents() {
    this.eventStore.trimEvents();
  }

  private void scheduleReport() {
    // Stops a second report from being posted while one is pending, running or waiting to retry.
    if (this.reportScheduled) {
      return;
    }
    this.reportScheduled = true;

    BackgroundHandler.postDelayed(new ReportRunnable(), 50L);
  }

  public class ReportRunnable
      implements Runnable {
    public ReportRunnable() {
    }

    private void resetState() {
      EventDispatcher.this.retryCount = 0;
      EventDispatcher.this.reportScheduled = false;
    }

    public void run() {
      EventDispatcher.this.reportScheduled = true;
      boolean reportOk = false;
      while (true) {
        // Reads one batch from the store per pass; the loop keeps sending while shouldUpload still
        // holds.
        List<TrackEventBean> events = eventStore.queryEvents();
        if ((events == null) || (events.size() <= 0)) {
          TrackLog.debug("EventDispatcher", "ReportRunnable data is empty");
          // nothing left to send
          reportOk = true;
          break;
        }

        TrackEventsBean eventsBean = JsonUtil.bundleEvents(events);
        if (eventsBean != null) {
          String eventString = eventsBean.getData();
          reportOk = eventSender.sendEvent(eventString);
          if (!reportOk) {
            TrackLog.debug("EventDispatcher", "Report error");
            // The first and second failures repost this runnable after the retry delay, raising
            // retryCount to 1 and then 2; the third failure resets the state and gives up until
            // the next scheduleReport.
            if (retryCount > 1) {
              resetState();
              return;
            }

            EventDispatcher.this.retryCount += 1;
            BackgroundHandler.postDelayed(this, Tracker.getInstance(EventDispatcher.this.context).getRetryDelay());
            return;
          }
          // Deletes the stored events up to the id the sent bundle reports, before the next pass
          // reads the store again.
          int deleteCount = eventStore.deleteEventsUpTo(eventsBean.getOldMaxId());
          TrackLog.debug("EventDispatcher","Report ok deletecount:" + deleteCount);
        }

        if (!shouldUpload()) {
          break;
        }
      }

      // Clears the flag and the retry count so a later flush can schedule a new report.
      if (reportOk) {
        resetState();
        return;
      }
    }
  }
}
