/*
 * Keeps in-memory download bookkeeping: an ordered list of files being downloaded, a map of files
 * by index, a list of HlsDownloadTask observers, intents saved per index, and three atomic
 * counters. Adding a file to the downloading list is what starts DownloadService. Pausing and
 * deleting look up files in that same list, set a status code on them and send a local broadcast
 * naming the affected indexes. All collections are concurrent, and the copy-on-write lists iterate
 * over a snapshot, so loops here may remove entries while iterating. Instances come only from
 * Builder, whose values the private constructor clamps.
 */
package app.download.manager;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obdera.dldownload.download.down.DownloadService;

import app.config2.AppContext;
import app.download.model.DownloadFile;
import app.download.model.DownloadIndex;

import app.common.resource.FileUtils;
import app.common.util.ListUtils;
import app.core.util.StringUtils;
import h.f.b0.f.log.Logger;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadManager {
    public Context context;

    public LocalBroadcastManager broadcastManager;

    /**
     * Order carries priority: addDownloadingTask appends queued files and puts unqueued ones at
     * the front.
     */
    public CopyOnWriteArrayList<DownloadFile> downloadingTasks;
    /**
     * Filled by addTaskToMap, which keeps the first file stored for an index and ignores later
     * ones.
     */
    public ConcurrentHashMap<DownloadIndex, DownloadFile> tasksByIndex;
    public CopyOnWriteArrayList<HlsDownloadTask> observers;
    /**
     * Intents are stored here by pauseTaskWithIntent and read back through getIntent for the same
     * index.
     */
    public ConcurrentHashMap<DownloadIndex, Intent> pendingIntents;
    public AtomicInteger activeCount;
    public AtomicInteger waitingCount;
    public AtomicInteger pendingCount;

    public int maxRunning;
    public int maxWaiting;
    public int maxRetry;

    /**
     * Upper bound for maxRunning in the constructor's clamp.
     */
    public int defaultConcurrency = 4;

    /**
     * Returns the new count, or 0 if the counter was never created.
     */
    public int incrementPendingCount() {
        if (pendingCount == null) {
            return 0;
        }
        return pendingCount.incrementAndGet();
    }

    /**
     * Returns true for any non-null index, whether or not an intent was stored under it.
     */
    public final boolean removeIntent(DownloadIndex index) {
        if (index == null) {
            return false;
        }
        pendingIntents.remove(index);
        return true;
    }

    public void removeFromTaskMap(DownloadFile task) {
        if (task == null || task.getDownloadIndex() == null) {
            return;
        }
        tasksByIndex.remove(task.getDownloadIndex());
    }

    public boolean removeObserver(HlsDownloadTask observer) {
        if (observer == null) {
            return false;
        }
        return observers.remove(observer);
    }

    /**
     * Removes only the first file whose index matches, then drops the intent saved for that index.
     * Removing inside the loop is allowed because the iterator works on a snapshot. The result is
     * true for every non-null index, even if nothing matched.
     */
    public boolean removeTaskByIndex(DownloadIndex index) {
        if (index == null) {
            return false;
        }
        for (DownloadFile task : downloadingTasks) {
            if (task == null) {
                continue;
            }
            if (index.equals(task.getDownloadIndex())) {
                downloadingTasks.remove(task);
                removeIntent(task.getDownloadIndex());
                break;
            }
        }
        return true;
    }

    public void putIntent(DownloadIndex index, Intent intent) {
        if (index == null || intent == null) {
            return;
        }
        pendingIntents.put(index, intent);
    }

    /**
     * A null intent makes putIntent do nothing, so any intent already saved for the index stays in
     * place.
     */
    public void pauseTask(DownloadFile item) {
        pauseTaskWithIntent(item, null);
    }

    /**
     * The item must not be null. The status is set before the file is added to the list, so the
     * service sees status 3 when it starts. The service starts only if the file was not already in
     * the list.
     */
    public void pauseTaskWithIntent(DownloadFile item, Intent intent) {
        item.setDownloadStatus(3);
        broadcastDownloadTask(item);
        putIntent(item.getDownloadIndex(), intent);
    }

    public void addTaskToMap(DownloadFile task) {
        if (task == null || task.getDownloadIndex() == null) {
            return;
        }
        if (!tasksByIndex.containsKey(task.getDownloadIndex())) {
            tasksByIndex.put(task.getDownloadIndex(), task);
        }
    }

    public void addObserver(HlsDownloadTask observer) {
        if (observer == null) {
            return;
        }
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /**
     * Duplicates are detected with contains, which uses equals. For example, with [A, B] and an
     * unqueued C the list becomes [C, A, B]; a queued C gives [A, B, C].
     */
    public boolean addDownloadingTask(DownloadFile item) {
        boolean add = false;
        if (item != null && item.getDownloadIndex() != null && !downloadingTasks.contains(item)) {
            if (item.isNeedQueue()) {
                downloadingTasks.add(item);
            } else {
                downloadingTasks.add(0, item);
            }
            add = true;
        }
        return add;
    }

    /**
     * The service start depends on the add result, so passing a file already in the list neither
     * logs nor starts the service again.
     */
    public void broadcastDownloadTask(DownloadFile item) {
        if (addDownloadingTask(item)) {
            Logger.debug("DownloadService","broadcastDownload currentDownloadingCount: " + ListUtils.size(downloadingTasks));
            DownloadService.startDownloadService(context);
        }
    }

    public int decrementActiveCount() {
        if (activeCount != null) {
            return activeCount.decrementAndGet();
        }
        return 0;
    }

    /**
     * Deletes the file on disk only when the path is non-empty, then sets status 0. pauseSingle
     * then sets status 4 on whichever list entry has the same index, so a task held in the list
     * ends at 4.
     */
    public void deleteDownloadFile(DownloadFile task) {
        if (task == null) {
            return;
        }
        String filePath = task.getDownloadPath();
        Logger.info("DownloadService","删除下载文件时path=" + filePath);

        if (StringUtils.isNotEmpty(filePath)) {
            FileUtils.deleteFile(filePath);
        }
        task.setDownloadStatus(0);
        pauseSingle(task);
    }

    /**
     * Keeps the counter from going negative: from 0, decrementAndGet yields -1, which is reset to
     * 0 and returned as 0.
     */
    public int decrementWaitingCount() {
        if (waitingCount == null) {
            return 0;
        }
        int count = waitingCount.decrementAndGet();
        if (count < 0) {
            waitingCount.set(0);
            return 0;
        }
        return count;
    }

    public int incrementWaitingCount() {
        if (waitingCount == null) {
            return 0;
        }
        return waitingCount.incrementAndGet();
    }

    /**
     * Linear scan that skips null entries and returns the first file whose index equals the
     * argument, or null.
     */
    public DownloadFile findDownloadingTask(DownloadIndex item) {
        if (null == item) {
            return null;
        }
        for (DownloadFile downloadingTask : downloadingTasks) {
            if (downloadingTask == null) {
                continue;
            }
            if (item.equals(downloadingTask.getDownloadIndex()))
                return downloadingTask;
        }
        return null;
    }

    public int getMaxWaiting() {
        return maxWaiting;
    }

    public Intent getIntent(DownloadIndex index) {
        if (index == null) {
            return null;
        }
        return pendingIntents.get(index);
    }

    public int getMaxRunning() {
        return maxRunning;
    }

    public int getWaitingCount() {
        if (waitingCount == null) {
            return 0;
        }
        return waitingCount.get();
    }

    public CopyOnWriteArrayList<DownloadFile> getDownloadingTasks() {
        return downloadingTasks;
    }

    /**
     * Returns the first observer whose download item equals the given index, or null if none
     * matches.
     */
    public HlsDownloadTask findObserver(DownloadIndex item) {
        if (null == item) {
            return null;
        }
        for (HlsDownloadTask task : observers) {
            if (item.equals(task.getDownloadItem())) {
                return task;
            }
        }
        return null;
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    public int getPendingCount() {
        if (pendingCount == null) {
            return 0;
        }
        return pendingCount.get();
    }

    public int getActiveCount() {
        return activeCount.get();
    }

    /**
     * Checks the index map, not the downloading list, so a file can be in the list without being
     * found here.
     */
    public boolean containsTask(DownloadFile item) {
        if (item == null || item.getDownloadIndex() == null) {
            return false;
        }
        return tasksByIndex.containsKey(item.getDownloadIndex());
    }

    public int incrementActiveCount() {
        if (activeCount != null) {
            return activeCount.incrementAndGet();
        }
        return 0;
    }

    public boolean isDownloadingEmpty() {
        return downloadingTasks.isEmpty();
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers in this process get it; it carries no
     * index list.
     */
    public void sendUpdateBroadcast() {
        Intent intent = new Intent();
        intent.putExtra("cmd", 4);
        intent.setAction("com.obdera.frame.downloadUpdate");
        broadcastManager.sendBroadcast(intent);
    }

    /**
     * A null or empty input sends only the general update. Otherwise, each input item whose index
     * is in the downloading list gets status 4 on the list entry, and its index is collected. For
     * example, with input [A, X] where only A is listed, one broadcast carries [A's index]. If
     * nothing matches, no broadcast is sent.
     */
    public void broadcastPausedTasks(ArrayList<DownloadFile> items) {
        if (ListUtils.isEmpty(items)) {
            sendUpdateBroadcast();
            return;
        }
        ArrayList<DownloadIndex> indexes = new ArrayList<DownloadIndex>();
        for (DownloadFile item : items) {
            if (item == null) {
                continue;
            }
            DownloadFile it = findDownloadingTask(item.getDownloadIndex());
            if (it != null) {
                it.setDownloadStatus(4);
                indexes.add(item.getDownloadIndex());
            }
        }
        if (!ListUtils.isEmpty(indexes)) {
            Intent intent = new Intent();
            intent.putExtra("cmd", 4);
            intent.putExtra("downloadIndex", indexes);
            intent.setAction("com.obdera.frame.downloadUpdate");
            broadcastManager.sendBroadcast(intent);
        }
    }

    //停止并移除所有未暂停的任务
    public void removeInactiveObservers() {
        // Tasks that are already paused stay registered; each unpaused task is flagged paused
        // before it is dropped from the list.
        if (!observers.isEmpty()) {
            for (HlsDownloadTask task : observers) {
                if (task == null) {
                    continue;
                }
                if (!task.isPaused()) {
                    task.setPaused(true);
                    observers.remove(task);
                }
            }
        }
    }

    /**
     * Null items or items without an index are ignored after the log line; otherwise the single
     * item goes through the batch path.
     */
    public void pauseSingle(DownloadFile item) {
        Logger.info("DownloadService","启动暂停方法");
        if (item == null || item.getDownloadIndex() == null) {
            return;
        }
        ArrayList<DownloadFile> downloads = new ArrayList<DownloadFile>();
        downloads.add(item);
        broadcastPausedTasks(downloads);
    }

    /**
     * Uses the same clamp at zero as decrementWaitingCount.
     */
    public int decrementPendingCount() {
        if (pendingCount == null) {
            return 0;
        }
        int count = pendingCount.decrementAndGet();
        if (count < 0) {
            pendingCount.set(0);
            return 0;
        }
        return count;
    }

    /**
     * Fields left unset default to 0, and the constructor raises them to at least 1.
     */
    public static class Builder {
        public Context context;
        public int maxRunning;
        public int maxWaiting;
        public int maxRetry;

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static int getMaxRunning(Builder builder) {
            return builder.maxRunning;
        }

        public static int getMaxWaiting(Builder builder) {
            return builder.maxWaiting;
        }

        public static int getMaxRetry(Builder builder) {
            return builder.maxRetry;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMaxWaiting(int maxWaiting) {
            this.maxWaiting = maxWaiting;
            return this;
        }

        public Builder setMaxRunning(int maxRunning) {
            this.maxRunning = maxRunning;
            return this;
        }

        public Builder setMaxRetry(int maxRetry) {
            this.maxRetry = maxRetry;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }

    /**
     * A null builder context falls back to the application context before the broadcast manager is
     * obtained from it.
     */
    private DownloadManager(Builder builder) {
        this.context = Builder.getContext(builder);
        if (null == Builder.getContext(builder))
            this.context = AppContext.getContext();
        this.broadcastManager = LocalBroadcastManager.getInstance(context);
        // Requesting 0 running gives 1 and requesting 10 gives 4. The next two lines force waiting
        // and retry to 1, because min(x, 1) is at most 1 and max(1, that value) is then 1.
        this.maxRunning = Math.max(1, Math.min(Builder.getMaxRunning(builder),defaultConcurrency));
        this.maxWaiting = Math.max(1, Math.min(Builder.getMaxWaiting(builder), 1));
        this.maxRetry = Math.max(1, Math.min(Builder.getMaxRetry(builder), 1));
        // Collections start empty and counters start at zero, so the null guards in the counter
        // methods never trigger on an instance built here.
        this.downloadingTasks = new CopyOnWriteArrayList<DownloadFile>();
        this.tasksByIndex = new ConcurrentHashMap<DownloadIndex, DownloadFile>();
        this.observers = new CopyOnWriteArrayList<HlsDownloadTask>();
        this.pendingIntents = new ConcurrentHashMap<DownloadIndex, Intent>();
        this.activeCount = new AtomicInteger();
        this.waitingCount = new AtomicInteger();
        this.pendingCount = new AtomicInteger();
    }
}
