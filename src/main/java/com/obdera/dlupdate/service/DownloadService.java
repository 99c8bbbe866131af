/*
 * Runs an update download as a bound foreground service: a client binds through
 * bindDownloadService, calls startDownload on the returned binder, and then gets start, progress,
 * error, cancel and finish events through a DownloadListener2. Progress and results arrive as
 * local broadcasts, which DownloadReceiver matches to the tasks map by DownloadIndex. It updates
 * the matching DownloadFile and passes it to the notify methods. Those methods post onto a
 * main-looper handler, so listener calls run on the main thread through the current
 * DownloadCallback. Errors, cancellations and finished downloads end with shutdown, which stops
 * the service.
 */
package com.obdera.dlupdate.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.config2.AppContext;
import app.core.base.common.utils.NetworkState;
import app.lib.common.util.SafeHandler;
import app.util.ForegroundService;
import shared.framework.download.DownloadStringRes;
import app.download.manager.DownloadHelper;
import app.download.model.DownloadFile;
import app.download.model.DownloadIndex;
import h.f.b0.f.log.Logger;
import app.ReportSender;
import app.common.base.resources.StringRes;
import app.UpdateInfo;
import app.download2.DownloadListener2;
import shared.framework.update.util.UpdateUtil;

import java.io.File;
import java.util.HashMap;

public class DownloadService extends ForegroundService {
  public static final String TAG2 = DownloadService.class.getSimpleName();
  public static final CharSequence displayName = "下载";

  /**
   * Static flag shared by all instances: set true in onCreate and cleared by onUnbind or shutdown.
   */
  public static boolean isRunning = false;

  // 回调
  public DownloadCallback callback;

  /**
   * Created and registered once by initReceiver, and unregistered in onDestroy through
   * releaseReceiver.
   */
  public DownloadReceiver downloadReceiver;
  public LocalBroadcastManager localBroadcastManager;
  public IntentFilter intentFilter;

  // 记录下载文件
  public HashMap<DownloadIndex, DownloadFile> tasks;

  // 主线程Handler
  public SafeHandler handler;

  // 绑定后获取Binder，远程服务需要定义.aidl文件
  public DownloadBinder binder = new DownloadBinder();

  /**
   * Handed to clients in onBind; each call runs directly on the service instance, so calls share
   * its tasks map and callback.
   */
  public class DownloadBinder extends Binder {
    /**
     * 在某种程度上客户端也可直接方法DownloadService中的方法
     */
    public void startDownload(ReportSender sender, UpdateInfo info, DownloadListener2 listener) {
      DownloadService.this.startDownload(sender, info, listener);
    }

    public void cancelDownload(String info) {
      // The cancel reason is passed to abort, which stops the service through shutdown.
      abort(info);
    }
  }

  /**
   * BIND_AUTO_CREATE creates the service if it is not running, so onCreate has run before the
   * connection receives the binder.
   */
  public static void bindDownloadService(Context context, ServiceConnection connection) {
    Intent intent = new Intent(context, DownloadService.class);
    context.bindService(intent, connection, BIND_AUTO_CREATE);
  }

  @Override
  public IBinder onBind(Intent intent) {
    Logger.info(TAG2, "onBind isRunning: " + isRunning);
    return binder;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Must exist before the receiver is registered, since onReceive reads it for every command
    // other than 0.
    tasks = new HashMap<>();

    initReceiver();

    // Bound to the main looper so listener callbacks posted by the notify methods run on the main
    // thread; messages go to onMessage, and returning false leaves them unhandled.
    handler = new SafeHandler(Looper.getMainLooper(), new Handler.Callback() {
      @Override
      public boolean handleMessage(Message msg) {
        onMessage(msg);
        return false;
      }
    });

    isRunning = true;
  }

  @Override
  public void onDestroy() {
    // 系统回收当前前，手动及时释放
    releaseReceiver();
    super.onDestroy();
  }

  @Override
  public boolean onUnbind(Intent intent) {
    isRunning = false;
    return super.onUnbind(intent);
  }

  /**
   * Stops the service and clears isRunning; called from abort and from every terminal callback
   * path.
   */
  public final void shutdown() {
    stopSelf();
    isRunning = false;
  }

  /**
   * 下载完成
   * @param downloadFile DownloadFile
   */
  public final void notifyFinished(@Nullable final DownloadFile downloadFile) {
    // A null file is dropped silently, so the listener gets no event for it; the other notify
    // methods do the same.
    if (downloadFile == null) {
      return;
    }
    handler.postRunnable(new Runnable() {
      @Override
      public void run() {
        // Rebuilds the full file location from the directory set in startDownload plus the built
        // file name.
        File file = new File(downloadFile.getDownloadPath(), downloadFile.getFileName());
        callback.notifyFinished(file);
      }
    });
  }

  /**
   * 更新下载出错进度
   * @param downloadFile DownloadFile
   * @param errorMessage String
   * @param needInterrupt boolean
   */
  public final void notifyFailure(final DownloadFile downloadFile, final String errorMessage, final boolean needInterrupt) {
    if (downloadFile == null) {
      return;
    }
    handler.postRunnable(new Runnable() {
      @Override
      public void run() {
        // needInterrupt routes to notifyCancel, which reports through listener.onFinished, and
        // otherwise to notifyError and onError; both paths stop the service.
        if (needInterrupt) {
          callback.notifyCancel(errorMessage);
        } else {
          callback.notifyError(errorMessage);
        }
      }
    });
  }

  /**
   * 更新下载暂停后出错状态
   * @param downloadFile DownloadFile
   */
  public final void notifyPauseError(final DownloadFile downloadFile) {
    if (downloadFile == null) {
      return;
    }
    handler.postRunnable(new Runnable() {
      @Override
      public void run() {
        callback.notifyError(AppContext.getContext().getString(DownloadStringRes.download_pause_error_tip_str));
      }
    });
  }

  /**
   * 更新下载进度
   * @param downloadFile DownloadFile
   */
  public final void notifyProgress(final DownloadFile downloadFile) {
    if (downloadFile == null) {
      return;
    }
    handler.postRunnable(new Runnable() {
      @Override
      public void run() {
        callback.notifyProgress(downloadFile.getPercent(), downloadFile.getFileSize());
      }
    });
  }

  public final void onMessage(Message msg) {
  }

  public final void initReceiver() {
    // The null check keeps repeated calls from registering a second receiver.
    if (downloadReceiver == null) {
      localBroadcastManager = LocalBroadcastManager.getInstance(AppContext.getContext());
      downloadReceiver = new DownloadReceiver();
      intentFilter = new IntentFilter();
      intentFilter.addAction("com.obdera.notify.downloadUpdate");
      localBroadcastManager.registerReceiver(downloadReceiver, intentFilter);
    }
  }

  /**
   * Fills in the UpdateInfo, which is stored in tasks as a DownloadFile, and replaces the
   * callback, so only the listener from the latest call receives events.
   */
  public final void startDownload(final ReportSender sender, UpdateInfo info, final DownloadListener2 listener) {
    String downloadurl = info.getDownloadpath();

    // With no URL the service stops before any task is stored, and the listener is never called.
    if (TextUtils.isEmpty(downloadurl)) {
      abort(getString(StringRes.update_notification_error_msg));
      return;
    }

    // Without an index the broadcasts could not be matched to this task, so one is built from the
    // download path, the version name and "5".
    if (info.getDownloadIndex() == null) {
      info.setDownloadIndex(new DownloadIndex(info.getDownloadpath(), info.getVername(),
          String.valueOf(5)));
    }

    info.setDownloadUrl(downloadurl);
    info.setFileName(UpdateUtil.buildFileName(info));
    File down = new File(info.getTargetPath());
    if (!down.exists()) {
      down.mkdirs();
    }
    // The target directory is created first if missing; for example a target path "/data/up" and
    // version name "2.1" give a download path of "/data/up/2.1".
    info.setDownloadPath(down + File.separator + info.getVername());
    info.setNeedQueue(false);
    info.setShowNotification(true);

    // Registers the task under its index so DownloadReceiver can find it; a second start with an
    // equal index replaces the earlier entry.
    tasks.put(info.getDownloadIndex(), info);
    callback = new DownloadCallback(listener);
    DownloadHelper.getInstance().pauseTask(info);
    handler.postRunnable(new Runnable() {
      @Override
      public void run() {
        callback.notifyStart();
      }
    });
  }

  public final void abort(String info) {
    shutdown();
  }

  public final void releaseReceiver() {
    if (downloadReceiver != null) {
      localBroadcastManager.unregisterReceiver(downloadReceiver);
      downloadReceiver = null;
    }
  }

  public class DownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      int cmd = intent.getIntExtra("cmd", -1);
      DownloadIndex downloadIndex = (DownloadIndex) intent.getSerializableExtra("downloadIndex");
      DownloadFile baseFile = null;
      // Command 0 skips the lookup and only reaches the log, since the switch has no case for it;
      // every other command needs a stored task matching the broadcast's index or is ignored.
      if (cmd != 0) {
        if (downloadIndex == null || tasks == null || tasks.isEmpty()) {
          return;
        }
        baseFile = tasks.get(downloadIndex);
        if (baseFile == null) {
          return;
        }
      }
      Logger.debug(TAG2, "DownloadReceiver cmd:" + cmd + " baseFile: " + (baseFile != null ? baseFile.toString() : baseFile));

      boolean interruptDownload = false;
      String errorInfo = null;

      // Commands map to statuses: 8 sets 1 and reports finished, 5 sets 2 and copies sizes and
      // percent before reporting progress, 4 sets 4 and reports a pause error, and -1 sets 5 and
      // reports a failure; any other command only logs. A broadcast without a "cmd" extra reads as
      // -1.
      switch (cmd) {
        case 8:
          baseFile.setDownloadStatus(1);
          notifyFinished(baseFile);
          break;
        case 5:

          long downloadSize = intent.getLongExtra("downloadSize", 0L);
          long size = intent.getLongExtra("size", 0L);
          int percent = intent.getIntExtra("percent", 0);

          baseFile.setDownloadStatus(2);
          baseFile.setDownloadSize(downloadSize);
          baseFile.setFileSize(size);
          baseFile.setPercent(percent);

          notifyProgress(baseFile);
          break;
        case 4:
          baseFile.setDownloadStatus(4);
          notifyPauseError(baseFile);
          break;

        case -1:
          baseFile.setDownloadStatus(5);

          // The error type picks the message and whether the failure is reported as a cancel:
          // types 1003, 1005, 1006 and unknown types always interrupt, while 1000, 1007 and 1008
          // never do.
          int errorType = (Integer) intent.getSerializableExtra("errorType");
          switch (errorType) {
            case 1000:
            case 1007:
              errorInfo = AppContext.getContext().getString(DownloadStringRes.download_download_start_error_tip_str);
              break;
            case 1006:
              errorInfo = AppContext.getContext().getString(DownloadStringRes.download_complete_error_tip_str);
              interruptDownload = true;
              break;
            case 1004:
              // A timeout counts as interrupting only when the network is available; with no
              // network it is reported as an ordinary error.
              interruptDownload = NetworkState.isNetworkAvailable(context);
              errorInfo = AppContext.getContext().getString(DownloadStringRes.download_time_out_error_tip_str);
              break;
            case 1003:
              errorInfo = AppContext.getContext().getString(DownloadStringRes.download_ips_error_str);
              interruptDownload = true;
              break;
            case 1008:
              errorInfo = AppContext.getContext().getString(DownloadStringRes.download_download_path_error_tip_str);
              break;
            case 1005:
            default:
              interruptDownload = true;
              errorInfo = AppContext.getContext().getString(DownloadStringRes.download_error_tip_str);
          }
          notifyFailure(baseFile, errorInfo, interruptDownload);
          break;
      }
    }
  }

  /**
   * Wraps the optional listener from the latest startDownload; each method skips the listener when
   * it is null, and the terminal methods still shut the service down.
   */
  public class DownloadCallback {
    @Nullable
    public final DownloadListener2 listener;
    public int lastPercent = 0;

    public DownloadCallback(@Nullable DownloadListener2 listener) {
      this.listener = listener;
    }

    public void notifyStart() {
      if (listener != null) {
        listener.onStart();
      }
    }

    public void notifyProgress(float percent, long fileSize) {
      // Forwards only when the rounded percent changes: from lastPercent 0, a value of 0.4 rounds
      // to 0 and is dropped, 37.6 rounds to 38 and is sent with the total size, and a later 38.2
      // is dropped.
      if ( Math.round(percent) == lastPercent) {
        return;
      }

      if (listener != null) {
        listener.onTotalSize(fileSize);
        listener.onProgress(percent, fileSize);
      }
      lastPercent = Math.round(percent);
    }

    public void notifyError(String errorMessage) {
      if (listener != null) {
        listener.onError(errorMessage);
      }

      try {
        shutdown();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    public void notifyFinished(File file) {
      // If the listener reports the file incomplete, the service stops without installing.
      if (listener != null && !listener.isFileComplete(file)) {
        shutdown();
        return;
      }
      try {
        // 升级
        if (UpdateUtil.needsInstallPermission(DownloadService.this)) {
          if (listener != null) {
            listener.isCachedFileValid(file);
          }
        } else {
          // 安装
          UpdateUtil.installPackage(DownloadService.this, file);
        }
        shutdown();
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        shutdown();
      }

    }


    public void notifyCancel(String s) {
      if (listener != null) {
        listener.onFinished(s);
      }

      try {
        shutdown();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
