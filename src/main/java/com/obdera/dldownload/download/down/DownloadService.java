/*
 * Runs queued file downloads in a background Android service and reports their progress. Public
 * entry points only check state and post messages; a single handler thread then decides which task
 * to start, applies progress, completion, error and pause events, and stops the service when
 * nothing is left running. Progress, completion and error messages arrive on the same handler,
 * because it is handed to each new HlsDownloadTask. Task lists, the two running counters and the
 * observer registry live in DownloadHelper, so every path here updates them in a fixed order:
 * status, observer, task map, counter. UI listeners learn of each change through local broadcasts.
 */
package com.obdera.dldownload.download.down;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.config2.AppContext;
import app.device2.StorageUtils;
import app.common.resource.FileUtils;
import app.common.util.ListUtils;
import app.core.base.common.utils.NetworkState;
import app.lib.common.util.SafeHandler;
import app.core.util.StringUtils;
import app.common.util.SystemUtils;
import app.download.DrawableRes2;
import app.download.StringRes2;
import app.download.data.DownloadConfig;
import app.download.manager.DownloadHelper;
import app.download.manager.HlsDownloadTask;
import app.download.manager.WifiLockManager;
import app.paper.util.DownloadPathUtil;
import h.f.b0.f.log.Logger;
import app.download.model.DownloadFile;
import app.download.model.DownloadIndex;
import app.download.model.DownloadNotifier;
import app.download.chunk.DownloadTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadService extends Service {

    private static final String LOG_TAG = "DownloadService";

    /**
     * Handler message codes. START, DOWNLOADERROR, DOWNLOADCOMPLETE, DOWNLOADINGUPDATE and PAUSE
     * are also the "cmd" values put into outgoing broadcasts, and PAUSE is also the command code
     * CommandReceiver accepts.
     */
    private static final int START = 1;

    private static final int DOWNLOADERROR = -1; // 下载错误

    private static final int DOWNLOADCOMPLETE = 8; // 下载成功

    private static final int DOWNLOADINGUPDATE = 5; // 更新下载任务

    private static final int PAUSE = 4; // 暂停多个任务

    /**
     * Handler-only codes start at 100 so they never clash with the task event codes -1, 1, 4, 5
     * and 8 above.
     */
    protected static final int HANDLE_REMOVECOMPLETEFILE = 100;

    /**
     * 检查是否可以停止服务
     */
    protected static final int HANDLE_STOPIFIDLE = 101;
    /**
     * 清空所有下载
     */
    protected static final int HANDLE_CLEARALLDOWNLOAD = 102;

    /**
     * Set in onCreate from DownloadHelper.getMaxRunning and passed to every new HlsDownloadTask.
     */
    public int threadCount = 4;
    /**
     * Limit for files whose isNeedQueue is true, compared against DownloadHelper's waiting count;
     * set in onCreate from getMaxWaiting.
     */
    public int maxDownloadingCount = 1;
    /**
     * Limit for files whose isNeedQueue is false, compared against DownloadHelper's pending count;
     * set in onCreate from getMaxRetry.
     */
    public int maxQuickDownloadingCount = 1;

    /**
     * Once set by markStopRequested, no task is started any more; nothing in this class clears it.
     */
    public boolean stopRequested = false;
    public DownloadNotifier helper;
    public SafeHandler downloadHandler;
    public HandlerThread ht;
    /**
     * Maps each started download to the random notification id created for it, so progress
     * updates, pauses and stops can find its notification again.
     */
    public Hashtable<DownloadIndex, Integer> downloadNotifyIds;
    public WifiLockManager wifiLockHelper;
    public LocalBroadcastManager localBroadcastManager;
    public CommandReceiver commandReceiver;
    public static WeakReference<DownloadService> instance;
    public Context context;
    /**
     * Id of the download notification last passed to startForeground; showForegroundNotification
     * reuses it instead of posting a placeholder.
     */
    private Integer foregroundNotifyId = null;

    /**
     * Does nothing for a null context.
     */
    public static void startDownloadService(final Context context) {
        if (context == null){
            return;
        }
        Logger.trace(LOG_TAG, "start");
        final Intent intent = new Intent(context, DownloadService.class);

        // On Android O and later the active count goes up before startForegroundService; onCreate
        // or onStartCommand brings it back down once they have called startForeground for that
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger.trace(LOG_TAG, "start num: " + DownloadHelper.getInstance().incrementActiveCount());
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Listens for commands on the local broadcast manager and for connectivity changes
     * system-wide; onDestroy unregisters both.
     */
    public final void registerReceivers() {
        IntentFilter clearIntentFilter = new IntentFilter();
        clearIntentFilter
                .addAction("com.obdera.frame.downloadUpdate");
        localBroadcastManager.registerReceiver(commandReceiver,
                clearIntentFilter);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    /**
     * Releases a finished, failed or paused file: sets its status, detaches its observer, drops it
     * from the task map and frees its running slot.
     */
    public final synchronized void removeCompleteFile(
            DownloadIndex downloadIndex, int downloadStatus) {
        DownloadFile baseFile = DownloadHelper.findDownloadingTask(
                downloadIndex);
        if (baseFile == null) {
            Logger.debug(LOG_TAG,
                    "removeCompleteFile downloadIndex: " + downloadIndex);
            return;
        }
        // Read before removeFromTaskMap below, because only a file that was still in the map holds
        // a slot; without this the counter would drop twice for one file.
        boolean wasActive = DownloadHelper.getInstance().containsTask(baseFile);

        updateDownloadStatus(
                downloadIndex, downloadStatus);
        updateDownloader(downloadIndex,
                downloadStatus);

        DownloadHelper.getInstance().removeFromTaskMap(baseFile);

        // The counter goes down in the same queue the file was counted in by startDownloadFile,
        // keyed on isNeedQueue.
        if (wasActive) {
            if (baseFile.isNeedQueue()) {
                DownloadHelper.decrementWaitingCount();
            } else {
                DownloadHelper.decrementPendingCount();
            }
        }
        Logger.debug(LOG_TAG,
                "removeCompleteFile currentDownloadingCount: "
                        + DownloadHelper.getWaitingCount() + " quickDownloadCount: "
                        + DownloadHelper.getPendingCount());
    }

    /**
     * Writes the status only when it differs from the current one. The return value is whatever
     * removeTaskByIndex reports.
     */
    public final boolean updateDownloadStatus(DownloadIndex downloadIndex, int DownloadStatus) {
        if (downloadIndex == null) {
            return false;
        }
        DownloadFile baseFile = DownloadHelper.findDownloadingTask(
                downloadIndex);
        if (baseFile != null) {
            if (DownloadStatus != baseFile.getDownloadStatus()) {
                baseFile.setDownloadStatus(DownloadStatus);
            }
        }
        return DownloadHelper.removeTaskByIndex(downloadIndex);
    }

    /**
     * Returns true when an observer was registered for the index; it is removed from the registry
     * in every status case.
     */
    public final boolean updateDownloader(DownloadIndex downloadIndex, int downloadStatus) {
        boolean isStop = false;
        if (downloadIndex == null) {
            return false;
        }
        HlsDownloadTask downloader = DownloadHelper.findObserver(downloadIndex);
        if (downloader != null) {
            // 判断当前下载事件的状态,判断是否取消任务
            if (PAUSE == (downloadStatus)) {
                if (!downloader.isPaused()) {
                    // 正常从下载状态跳到暂停状态，以防UI点击开始下载没反应
                    downloader.setPaused(true);
                }
            }
            DownloadHelper.removeObserver(downloader);
            isStop = true;
        }
        return isStop;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Accepts two commands. "cmd" 4 carries an index list that pauses those downloads, or clears
     * all of them when the list is empty; "cmd" 100 stops the service from starting anything new.
     * Any other value, including a missing extra (-1), is ignored.
     */
    public final class CommandReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getIntExtra("cmd", -1)) {
                case PAUSE: {
                    startDownloadsFromIntent(intent);
                    break;
                }
                case 100: {
                    markStopRequested(intent);
                    break;
                }

                default:
                    break;
            }
        }

    }

    /**
     * Cancels the notification and forgets its id, so a later removeNotification for the same
     * index does nothing.
     */
    public final void removeNotification(DownloadIndex downloadIndex) {

        if (downloadIndex == null) {
            return;
        }
        Integer notifyId = downloadNotifyIds.get(downloadIndex);
        if (notifyId != null) {
            helper.cancelNotification(notifyId);
            downloadNotifyIds.remove(downloadIndex);
        }
    }

    /**
     * Status 5 makes stopDownloadTask send the error broadcast, whose "cmd" is DOWNLOADERROR,
     * carrying the error code.
     */
    public final void notifyError(DownloadIndex downloadIndex, int oflModelDownloadError) {
        stopDownloadTask(downloadIndex, 5,
                oflModelDownloadError);
    }

    /**
     * Maps the internal status passed in cmd to the broadcast code: 0 stays 0, 1 becomes
     * DOWNLOADCOMPLETE (8), 2 becomes DOWNLOADINGUPDATE (5), 4 stays PAUSE, 5 becomes
     * DOWNLOADERROR (-1). Any other value sends nothing. Only the complete and progress cases
     * carry sizes and percent, and only the error case carries errorType.
     */
    public final void sendDownloadBroadcast(DownloadIndex downloadIndex, int cmd, int errorType, long downloadSize, long size,
                                       int percent) {
        Intent intent = new Intent();
        switch (cmd) {
            case 0: {
                intent.setAction("com.obdera.notify.downloadUpdate");
                intent.putExtra("cmd", 0);
                intent.putExtra("downloadIndex", downloadIndex);
                localBroadcastManager.sendBroadcast(intent);
                break;
            }
            case 1: {
                // 下载完成
                intent.setAction("com.obdera.notify.downloadUpdate");
                intent.putExtra("cmd", DOWNLOADCOMPLETE);
                intent.putExtra("downloadIndex", downloadIndex);
                intent.putExtra("downloadSize", downloadSize);
                intent.putExtra("size", size);
                intent.putExtra("percent", percent);
                localBroadcastManager.sendBroadcast(intent);
                break;
            }
            case 2: {
                // 下载中
                Intent progressIntent = new Intent();
                progressIntent.setAction("com.obdera.notify.downloadUpdate");
                progressIntent.putExtra("cmd", DOWNLOADINGUPDATE);
                progressIntent.putExtra("downloadIndex", downloadIndex);
                progressIntent.putExtra("downloadSize", downloadSize);
                progressIntent.putExtra("size", size);
                progressIntent.putExtra("percent", percent);
                localBroadcastManager.sendBroadcast(progressIntent);
                break;
            }
            case 4: {
                // 暂停
                intent.setAction("com.obdera.notify.downloadUpdate");
                intent.putExtra("cmd", PAUSE);
                intent.putExtra("downloadIndex", downloadIndex);
                localBroadcastManager.sendBroadcast(intent);
                break;
            }
            case 5: {
                // 下载出错
                intent.setAction("com.obdera.notify.downloadUpdate");
                intent.putExtra("cmd", DOWNLOADERROR);
                intent.putExtra("errorType", errorType);
                intent.putExtra("downloadIndex", downloadIndex);
                localBroadcastManager.sendBroadcast(intent);
                break;
            }
        }
    }

    /**
     * Tries to start or resume one file and returns true only when its task was started. A false
     * return can mean the slot was full, a stop was requested, the input was bad, the network or
     * disk check failed, or the task is already running. On the failure paths notifyError reports
     * the cause through codes 1007, 1008 and 1005.
     */
    public final synchronized boolean startDownloadFile(
            DownloadFile baseFile) {

        if (baseFile == null || baseFile.getDownloadIndex() == null) {
            return false;
        }

        // Each file only competes for the limit of its own queue: with both limits at 1 and one
        // queued file running, a non-queued file can still start.
        if (baseFile.isNeedQueue()) {
            if (DownloadHelper.getWaitingCount() >= maxDownloadingCount) {
                return false;
            }
        } else {
            if (DownloadHelper.getPendingCount() >= maxQuickDownloadingCount) {
                return false;
            }
        }

        if (stopRequested) {
            return false;
        }

        Logger.debug(LOG_TAG, "startDownloadFile start currentDownloadingCount: "
                        + DownloadHelper.getWaitingCount() + " quickDownloadCount: "
                        + DownloadHelper.getPendingCount());

        DownloadIndex downloadIndex = baseFile.getDownloadIndex();
        String url = baseFile.getDownloadUrl();
        String m8url = baseFile.getM3u8DownloadUrl();
        String localPath = baseFile.getDownloadPath();

        // The directory is created before the emptiness check below.
        FileUtils.makeDirs(localPath);
        Logger.info(LOG_TAG, String.format(getString(StringRes2.download_start_path), localPath));
        if (StringUtils.isEmpty(localPath) || StringUtils.isEmpty(url)) {
            Logger.info(LOG_TAG,
                    String.format(
                            getString(StringRes2.download_path_url_error),
                            localPath, url));
            notifyError(downloadIndex, 1007);
            return false;
        }

        String fileName = baseFile.getFileName();
        // A missing file name is taken from the URL, and the display name falls back to that file
        // name.
        if (TextUtils.isEmpty(fileName)) {
            fileName = fileNameFromUrl(url);
            baseFile.setFileName(fileName);
        }
        if (TextUtils.isEmpty(baseFile.getDisplayName())) {
            baseFile.setDisplayName(fileName);
        }
        // 判断网络是否可用
        boolean networkChecks = shouldPauseForNetwork();
        // No connection, or mobile data while the Wi-Fi-only setting is on, pauses everything
        // rather than failing this one file.
        if (!NetworkState.isNetworkAvailable(AppContext.getContext()) || networkChecks) {
            Logger.info(LOG_TAG, getString(StringRes2.download_network_error));
            cancelAllDownload();
            return false;
        }

        // 判断磁盘空间大小是否足够
        String dir = DownloadPathUtil.findMatchingRoot(localPath);
        boolean checkSizeEnough = false;
        if (TextUtils.isEmpty(dir)) {
            Logger.info(LOG_TAG,
                    getString(StringRes2.download_no_enough_space));
            notifyError(downloadIndex, 1008);
            return false;
        } else {
            // 300 is handed to StorageUtils.hasEnoughSpace as the required amount for the matched
            // root.
            checkSizeEnough = StorageUtils.hasEnoughSpace(dir, 300);
            if (!checkSizeEnough) {
                Logger.info(LOG_TAG,
                        getString(StringRes2.download_no_enough_space));
                notifyError(downloadIndex, 1008);
                return false;
            }
        }
        final HlsDownloadTask downloader = DownloadHelper.findObserver(downloadIndex);
        // An observer that is not paused means the download is already running, so nothing more is
        // done and no slot is taken.
        if (downloader != null) {
            if (!downloader.isPaused()) {
                Logger.debug(LOG_TAG, "startDownloadFile has FileDownloader");
                return false;
            }
        }

        HlsDownloadTask downloadTask;

        // 开始队列下载
        if (downloader == null) {
            downloadTask = new HlsDownloadTask(context, downloadHandler,
                    url, m8url, localPath, threadCount, fileName, downloadIndex, baseFile,
                    DownloadHelper.isEnabled(),
                    DownloadHelper.getDownloadDirectory(), DownloadHelper.getDownloadTempDirectory());
            DownloadHelper.getInstance().addObserver(downloadTask);
        } else {
            downloadTask = downloader;
            downloadTask.setPaused(false);
        }
        // The slot is taken before startDownload. If that throws, notifyError goes through
        // removeCompleteFile, which finds the file in the map and gives the slot back.
        DownloadHelper.getInstance().addTaskToMap(baseFile);
        if (baseFile.isNeedQueue()) {
            DownloadHelper.incrementWaitingCount();
        } else {
            DownloadHelper.incrementPendingCount();
        }
        Logger.debug(LOG_TAG,
                "downloadStart start end currentDownloadingCount: "
                        + DownloadHelper.getWaitingCount() + " quickDownloadCount: "
                        + DownloadHelper.getPendingCount());

        // 创建该文件下载任务的notification
        try {
            downloadTask.startDownload();
            // Each notification gets a random id, kept in downloadNotifyIds so later events can
            // update or cancel it.
            int notifyId = new Random().nextInt();
            helper.addNotification(notifyId, DownloadHelper.getIntent(downloadIndex));
            downloadNotifyIds.put(downloadIndex, notifyId);

            // The download's own notification keeps the service in the foreground only while the
            // app is in the foreground; a failure here is printed and the start still counts as
            // successful.
            if (SystemUtils.isForeground()) {
                try {
                    startForeground(notifyId, helper.getNotification(notifyId));
                    foregroundNotifyId = notifyId;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        } catch (Exception e1) {

            Logger.error(LOG_TAG,
                    String.format(getString(StringRes2.download_exception),
                            e1.toString()));
            e1.printStackTrace();
            notifyError(downloadIndex, 1005);
            return false;
        }
    }

    /**
     * 销毁Handler消息队列
     */
    public final void quitHandlerThread() {
        // quitSafely, on API 18 and later, lets messages that are already due finish first; quit
        // drops them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ht.quitSafely();
        } else {
            ht.quit();
        }
    }


    /**
     * 取消全部下载
     */
    public final void cancelAllDownload() {
        // Does nothing when no download task is listed; otherwise every task is paused and all
        // notifications are cancelled.
        if (!DownloadHelper.isDownloadingEmpty()) {

            pauseAllDownloads();
            helper.cancelAll();

            Logger.debug(LOG_TAG, "cancelAllDownload: ");
        }
    }

    /**
     * Starts at most one waiting file per call, choosing the first one in list order that is not
     * already running. Each stop, pause or completion posts HANDLE_REMOVECOMPLETEFILE, which calls
     * this again, so the queue drains one file at a time.
     */
    public final synchronized void checkNextDownload() {

        Logger.debug(LOG_TAG,
                "checkDownloadNextStatus start"
                        + " check currentDownloadingCount: "
                        + DownloadHelper.getWaitingCount() + " quickDownloadCount: "
                        + DownloadHelper.getMaxRetry());
        if (stopRequested) {
            return;
        }
        // Returns early only when both queues are at their limits; one free slot of either kind is
        // enough to scan.
        if (DownloadHelper.getWaitingCount() >= maxDownloadingCount
                && DownloadHelper.getPendingCount() >= maxQuickDownloadingCount) {
            return;
        }
        boolean isStart = false;
        // 取队列中优先级最前面的放入下载
        CopyOnWriteArrayList<DownloadFile> taskList = DownloadHelper.getDownloadingTasks();

        Logger.debug(LOG_TAG,
                "checkDownloadNextStatus start currentDownloadingCount: "
                        + DownloadHelper.getWaitingCount() + " quickDownloadCount: "
                        + DownloadHelper.getPendingCount() + " taskSize: "
                        + ListUtils.size(taskList));
        if (taskList != null && !taskList.isEmpty()) {// 当有未下载任务时
            for (DownloadFile baseFile : taskList) {
                if (stopRequested) {
                    break;
                }
                // The limits are checked again on each pass. In that case isStart is set true, so
                // the idle check below is skipped while both queues are full.
                if (stopRequested
                        || (DownloadHelper.getWaitingCount() >= maxDownloadingCount
                        && DownloadHelper.getPendingCount() >= maxQuickDownloadingCount)) {
                    isStart = true;
                    break;
                }
                // Files already in the task map are running and are skipped. A false return from
                // startDownloadFile moves on to the next file.
                if (baseFile != null && !DownloadHelper.getInstance().containsTask(baseFile)) {
                    isStart = startDownloadFile(baseFile);
                    if (isStart) {
                        Logger.debug(LOG_TAG,
                                "checkDownloadNextStatus start baseFile: "
                                        + baseFile.toString());
                        break;
                    }
                }
            }

        }
        // 没有启动新任务时检查是否需要停止服务
        if (!isStart) {
            downloadHandler.sendEmptyMessage(HANDLE_STOPIFIDLE);
        }

    }

    /**
     * 没有正在进行的任务时停止服务
     */
    public final void stopIfIdle() {
        boolean toStop = true;
        CopyOnWriteArrayList<DownloadFile> tasks = DownloadHelper.getDownloadingTasks();
        if (tasks != null && !tasks.isEmpty()) {
            loop:
            for (DownloadFile downloadTask : tasks) {
                if (downloadTask != null
                        && 1 != downloadTask
                        .getDownloadStatus()
                        && 5 != downloadTask
                        .getDownloadStatus()
                        && 4 != downloadTask
                        .getDownloadStatus()
                        && downloadTask.getDownloadStatus() != 0) {
                    toStop = false;
                    break loop;
                }
            }
        }
        if (toStop) {
            stopSelf();
        }
    }

    /**
     * Releases the Wi-Fi lock taken by initHelper and clears the field, so a second call does
     * nothing.
     */
    public final void releaseHelper() {
        WifiLockManager wifiLockHelper = this.wifiLockHelper;
        if (wifiLockHelper != null) {
            wifiLockHelper.release();
        }
        this.wifiLockHelper = null;
    }

    @Override
    public void onDestroy() {

        Logger.debug(LOG_TAG, "onDestroy");
        // Downloads are paused while the handler thread and receivers still exist, because
        // pauseAllDownloads posts a handler message and sends broadcasts.
        cancelAllDownload();
        localBroadcastManager.unregisterReceiver(commandReceiver);
        unregisterReceiver(networkReceiver);

        quitHandlerThread();
        releaseHelper();

        commandReceiver = null;
        networkReceiver = null;
        super.onDestroy();

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The notifier is built first because, on O and later, startForeground must be called for
        // the request that created the service before anything else can fail.
        this.context = this;
        helper = DownloadNotifier.getInstance(this, DownloadHelper.getServiceClass(),
                getString(StringRes2.download_notification_title),
                DrawableRes2.ic_launcher);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            showForegroundNotification();
            decrementForegroundNum();
        }

        this.initHelper();
        instance = new WeakReference<>(this);

        Logger.debug(LOG_TAG, "onCreate");
        commandReceiver = new CommandReceiver();
        downloadNotifyIds = new Hashtable<DownloadIndex, Integer>();
        DownloadHelper.getInstance();
        // Concurrency limits are read once here; later changes in DownloadHelper are not seen by
        // this instance.
        threadCount = DownloadHelper.getMaxRunning();
        maxDownloadingCount = DownloadHelper.getMaxWaiting();
        maxQuickDownloadingCount = DownloadHelper.getMaxRetry();
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        registerReceivers();

        // The handler thread is started last, so all task events and scheduling decisions run one
        // at a time on it.
        ht = new HandlerThread("download_handler_thread");
        ht.start();
        downloadHandler = new SafeHandler(ht.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return handleMessage2(msg);
            }
        });

    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int foregroundNum = DownloadHelper.getInstance().getActiveCount();
        // onCreate has already answered the request that created the service. This covers further
        // startForegroundService calls that reach a running instance.
        if (foregroundNum > 0) {
            showForegroundNotification();
            decrementForegroundNum();
        }
        handleStartIntent(intent);
        // START_NOT_STICKY: the system does not recreate the service after killing it, and
        // downloads resume only on a new start call.
        return START_NOT_STICKY;
    }

    /**
     * Applies a progress message from a task: updates the file, the notification and listeners,
     * then finishes the task once every byte, and for HLS every segment, is done.
     */
    public final void handleDownloadingUpdate(Object obj) {
        if (obj == null) {
            return;
        }
        long downloadSize = 0L;
        long size = 0L;
        int percent = 0;
        int totalTs = 0;
        int curTs = 0;
        int hlsStatus = 0;
        DownloadIndex downloadIndex = null;
        // A missing or wrongly typed value throws and is caught. Fields read before the failure
        // keep their values and the rest stay 0.
        try {
            if (obj != null && obj instanceof Map<?, ?>) {
                @SuppressWarnings("unchecked")
                Map<String, Object> map = (Map<String, Object>) obj;
                downloadIndex = (DownloadIndex) map
                        .get("downloadIndex");
                downloadSize = (Long) map.get("downloadSize");
                size = (Long) map.get("size");
                percent = (Integer) map.get("percent");
                totalTs = map.get("totalTS") != null ? (Integer) map.get("totalTS") : 0;
                curTs = map.get("curTs") != null ? (Integer) map.get("curTs") : 0;
                hlsStatus = map.get("hls_status") != null ? (Integer) map.get("hls_status") : 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.debug(LOG_TAG,
                "downloadingUpdate downloadSize: " + downloadSize
                        + " size: " + size + " percent: " + percent);
        // Clamps the reported values: downloadSize 1200 with size 1000 becomes 1000, and percent
        // 130 becomes 100 while -5 becomes 0.
        downloadSize = Math.min(downloadSize, size);
        percent = Math.max(0, Math.min(100, percent));

        DownloadFile baseFile = DownloadHelper.findDownloadingTask(
                downloadIndex);

        if (baseFile != null) {
            baseFile.setDownloadSize(downloadSize);
            baseFile.setTsTotal(totalTs);
            baseFile.setTsCur(curTs);
            baseFile.setHlsStatus(hlsStatus);
            Integer id = downloadNotifyIds.get(downloadIndex);
            if (baseFile.isShowNotification() && id != null) {
                helper.updateProgress(percent, baseFile.getDisplayName(), id);
            }
        }
        sendDownloadBroadcast(downloadIndex,
                2, 0, downloadSize, size, percent);
        //更新缓存列表UI页面

        if (downloadSize >= size) {
            if (totalTs > 0) {
                if (curTs >= totalTs) {
                    Logger.info(LOG_TAG, getString(StringRes2.download_downsize_enough));
                    finishDownload(downloadIndex, 1);
                }
            } else {
                Logger.info(LOG_TAG, getString(StringRes2.download_downsize_enough));
                finishDownload(downloadIndex, 1);
            }
        }

    }

    /**
     * Takes the text after the last '/' and drops any query part: "a/b/seg.m3u8?t=1" gives
     * "seg.m3u8". A URL without '/' is used whole, because lastIndexOf returns -1 and the
     * substring starts at 0.
     */
    public final String fileNameFromUrl(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        if (name.contains("?")) {
            name = name.substring(0, name.indexOf("?"));
        }
        return name;
    }


    /**
     * Every task state change and every scheduling decision is handled here, on the single handler
     * thread.
     */
    public boolean handleMessage2(Message msg) {
        switch (msg.what) {
            case START:
                checkNextDownload();
                break;
            case DOWNLOADINGUPDATE:
                //下载中，更新任务
                handleDownloadingUpdate(msg.obj);
                break;
            case DOWNLOADERROR:
                //下载出错
                handleDownloadError(msg.obj);
                break;
            case DOWNLOADCOMPLETE:
                // 下载完成
                handleDownloadComplete(msg.obj);
                break;
            case PAUSE:
                //暂停下载
                handlePauseDownloads(msg.obj);
                break;
            // Posted after a task stops or pauses, so its freed slot is offered to the next
            // waiting file.
            case HANDLE_REMOVECOMPLETEFILE:
                // 从顶部开始，处理集合里面的文件
                checkNextDownload();
                break;
            case HANDLE_STOPIFIDLE:
                stopIfIdle();
                break;
            case HANDLE_CLEARALLDOWNLOAD:
                pauseAllDownloads();
                break;
        }
        return false;
    }


    /**
     * Every start command only asks for a scheduling pass, unless a stop was requested; the intent
     * itself is not read.
     */
    public final void handleStartIntent(Intent intent) {
        if (stopRequested) {
            return;
        }
        downloadHandler.sendEmptyMessage(START);
    }

    public final void handleDownloadError(Object obj) {
        if (obj == null) {
            return;
        }
        DownloadIndex downloadIndex = null;
        // Error code used when the message carries no usable errorType: a missing value fails on
        // unboxing and leaves 1005 in place.
        int errorType = 1005;
        try {
            if (obj != null && obj instanceof Map<?, ?>) {
                @SuppressWarnings("unchecked")
                Map<String, Object> map = (Map<String, Object>) obj;
                downloadIndex = (DownloadIndex) map
                        .get("downloadIndex");
                errorType = (Integer) map.get("errorType");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.debug(LOG_TAG,
                "downloadError downloadIndex: " + (downloadIndex != null ? downloadIndex.toString() : ""));

        stopDownloadTask(downloadIndex,
                5, errorType);
    }

    /**
     * Ends a task with a final status (1 complete, 4 paused, 5 error) and tells listeners. The
     * file reference is fetched before removeCompleteFile, so its sizes and percent can still be
     * read for the broadcast afterwards.
     */
    public final void stopDownloadTask(DownloadIndex downloadIndex, int downloadStatus,
                                  int errorType) {
        if (downloadIndex == null) {
            return;
        }
        DownloadFile downloadFile = DownloadHelper.findDownloadingTask(downloadIndex);
        if (downloadFile == null) {
            return;
        }
        removeNotification(downloadIndex);
        removeCompleteFile(downloadIndex, downloadStatus);
        sendDownloadBroadcast(downloadIndex, downloadStatus, errorType,
                downloadFile.getDownloadSize(), downloadFile.getFileSize(), downloadFile.getPercent());
        // Posting the next scheduling pass fills the slot just freed.
        downloadHandler.sendEmptyMessage(HANDLE_REMOVECOMPLETEFILE);

    }

    public final void handleDownloadComplete(Object obj) {
        if (obj == null) {
            return;
        }
        DownloadIndex downloadIndex = null;
        try {
            if (obj != null && obj instanceof Map<?, ?>) {
                @SuppressWarnings("unchecked")
                Map<String, Object> map = (Map<String, Object>) obj;
                downloadIndex = (DownloadIndex) map
                        .get("downloadIndex");
                // the size the task finished with (its last progress update may be a second older)
                DownloadHelper.findDownloadingTask(downloadIndex).setDownloadSize((Long) map.get("downloadSize"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.debug(LOG_TAG, "downloadComplete downloadIndex: "
                + (downloadIndex != null ? downloadIndex.toString() : ""));
        finishDownload(downloadIndex, 1);
    }

    /**
     * Status 1 makes stopDownloadTask send the completion broadcast, whose "cmd" is
     * DOWNLOADCOMPLETE, with error code 0.
     */
    public final synchronized void finishDownload(DownloadIndex downloadIndex, int downloadStatus) {
        stopDownloadTask(downloadIndex, downloadStatus, 0);
    }

    /**
     * Handles the PAUSE message built by queueDownloads, whose "downloadIndex" entry holds a list.
     * Each listed download loses its notification and slot, and a pause broadcast with code 1009
     * is sent.
     */
    public final synchronized void handlePauseDownloads(Object obj) {
        if (obj == null) {
            return;
        }
        ArrayList<DownloadIndex> downloadIndexList = null;
        try {
            if (obj != null && obj instanceof Map<?, ?>) {
                @SuppressWarnings("unchecked")
                Map<String, Object> map = (Map<String, Object>) obj;
                downloadIndexList = (ArrayList<DownloadIndex>) map
                        .get("downloadIndex");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ListUtils.isEmpty(downloadIndexList)) {
            return;
        }
        for (DownloadIndex downloadIndex : downloadIndexList) {
            if (downloadIndex == null) {
                continue;
            }
            Logger.debug(LOG_TAG, "downloadPause downloadIndex: "
                    + (downloadIndex != null ? downloadIndex.toString() : ""));
            // 取消通知栏显示
            Integer notifyId = downloadNotifyIds.get(downloadIndex);
            // The id stays in downloadNotifyIds here; only the notification itself is cancelled.
            if (notifyId != null) {
                helper.cancelNotification(notifyId);
            }
            removeCompleteFile(downloadIndex, 4);
            DownloadFile baseFile = DownloadHelper.findDownloadingTask(downloadIndex);
            long size = 0L;
            long downloadSize = baseFile != null ? baseFile.getDownloadSize() : 0L;
            if (baseFile != null) {
                size = baseFile.getFileSize();
            }
            sendDownloadBroadcast(downloadIndex, 4, 1009, downloadSize, size,
                    baseFile != null ? baseFile.getPercent() : 0);
        }
        // One scheduling pass after the whole batch, rather than one per index.
        downloadHandler.sendEmptyMessage(HANDLE_REMOVECOMPLETEFILE);
    }


    /**
     * True when the device is not on Wi-Fi and DownloadConfig's download check is on, meaning
     * downloads must wait for Wi-Fi. Both startDownloadFile and networkReceiver use it.
     */
    public boolean shouldPauseForNetwork() {
        boolean result = !NetworkState.isWifiConnected(getApplicationContext())
                && DownloadConfig.getInstance().isDownloadCheck();
        return result;
    }

    /**
     * Takes the Wi-Fi lock only once per instance; releaseHelper gives it back.
     */
    public final void initHelper() {
        if (wifiLockHelper == null) {
            wifiLockHelper = new WifiLockManager(this);
            wifiLockHelper.acquire();
        }
    }

    /**
     * 暂停全部下载
     */
    public final void pauseAllDownloads() {
        // The copy-on-write list iterates over a snapshot, so removing tasks inside the loop
        // cannot break the iteration.
        CopyOnWriteArrayList<DownloadFile> tasksList = DownloadHelper.getDownloadingTasks();
        for (DownloadFile baseFile : tasksList) {
            if (baseFile == null) {
                continue;
            }
            DownloadIndex downloadIndex = baseFile
                    .getDownloadIndex();
            if (downloadIndex == null) {
                continue;
            }
            // 取消通知栏显示
            removeNotification(downloadIndex);
            // 取消队列中的任务
            removeCompleteFile(downloadIndex, 4);
            //更新缓存列表UI页面
            sendDownloadBroadcast(downloadIndex,
                    4,
                    1009,
                    baseFile.getDownloadSize(), baseFile.getFileSize(), baseFile.getPercent());

        }

        // Asks for an idle check instead of a scheduling pass, so nothing is restarted after a
        // pause-all.
        downloadHandler.sendEmptyMessage(HANDLE_STOPIFIDLE);

    }

    /**
     * 清空所有下载
     */
    public final void clearAllDownloads() {
        DownloadHelper.removeInactiveObservers();
        downloadHandler.sendEmptyMessage(HANDLE_CLEARALLDOWNLOAD);
    }

    // 列表为空时清空全部下载，否则暂停列表中的任务
    public final void startDownloadsFromIntent(Intent intent) {
        ArrayList<DownloadIndex> downloadIndex = (ArrayList<DownloadIndex>) intent
                .getSerializableExtra("downloadIndex");
        if (ListUtils.isEmpty(downloadIndex)) {
            clearAllDownloads();
        } else {
            queueDownloads(downloadIndex);
        }
    }

    /**
     * Marks each matching observer paused right away, so a running task stops without waiting for
     * the handler, then posts one PAUSE message for the whole list. Indexes without an observer
     * are still paused on the handler.
     */
    public final synchronized void queueDownloads(ArrayList<DownloadIndex> ids) {
        if (ListUtils.isEmpty(ids)) {
            return;
        }
        Message msg = null;
        HashMap<String, Object> map = new HashMap<String, Object>();
        ArrayList<DownloadIndex> downloadIndexList = new ArrayList<DownloadIndex>();
        for (DownloadIndex downloadIndex : ids) {
            DownloadTask observer = DownloadHelper.findObserver(downloadIndex);
            if (observer != null) {
                observer.setPaused(true);
            }
            downloadIndexList.add(downloadIndex);

        }
        if (!ListUtils.isEmpty(downloadIndexList)) {
            map.put("downloadIndex", downloadIndexList);
            msg = downloadHandler.obtainMessage();
            msg.what = PAUSE;
            msg.obj = map;
            downloadHandler.sendMessage(msg);
        }
    }

    /**
     * Counterpart of the increment in startDownloadService; pre-O starts were never counted.
     */
    public final void decrementForegroundNum() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger.trace(LOG_TAG, "decrementForegroundNum start num: "
                    + DownloadHelper.getInstance().decrementActiveCount());
        }
    }

    public final void showForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // Fixed id of the placeholder notification.
                int id = 1000;
                // Entering and leaving the foreground at once satisfies the startForeground
                // obligation of startForegroundService. stopForeground(true) also removes the
                // placeholder notification, so nothing stays visible. While a download holds the
                // foreground, its notification is used again instead. Failures are only printed.
                if (foregroundNotifyId != null) {
                    startForeground(foregroundNotifyId, helper.getNotification(foregroundNotifyId));
                } else {
                    startForeground(id, helper.createPlaceholderNotification());
                    stopForeground(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the stop flag before cancelling, so nothing paused by cancelAllDownload can be started
     * again by a scheduling pass.
     */
    public final void markStopRequested(Intent intent) {
        stopRequested = true;
        cancelAllDownload();
        Logger.debug(LOG_TAG, "receiveStopServiceCmd: ");
    }


    /**
     * On every connectivity change, pauses all downloads when there is no network, or when the
     * connection is not Wi-Fi and the Wi-Fi-only check is on; it never resumes them.
     */
    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean mIsWifiConnected = shouldPauseForNetwork();
            if (!NetworkState.isNetworkAvailable(AppContext.getContext()) || mIsWifiConnected) {
                // 取消所有下载任务
                cancelAllDownload();
            }
        }
    };
}
