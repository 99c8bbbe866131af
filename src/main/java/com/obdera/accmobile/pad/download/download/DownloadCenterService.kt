/*
 * Keeps a foreground service running and turns local download broadcasts into updates of the
 * shared DownloadCenter state. onCreate registers a DownloadReceiver for one action and onDestroy
 * unregisters it, so the receiver lives exactly as long as the service. For each broadcast, the
 * receiver reads cmd and a DownloadIndex and looks up the matching DownloadFile in DownloadCenter.
 * It then writes status, sizes or percent onto that object and calls a DownloadCenter method to
 * pass the change on. Commands 0 and 100 act on the whole center and skip the lookup.
 */
package com.obdera.accmobile.pad.download.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import h.f.b0.f.log.Logger
import app.common.util.ToastUtils
import app.config2.AppContext
import app.core.BaseApplication
import app.download.R
import app.download.model.DownloadFile
import app.download.model.DownloadIndex
import app.util.ForegroundService
import download.notify.DownloadCenter
import download.notify.DownloadConstants

/**
 * Applies commands sent by local broadcast on "com.obdera.notify.downloadUpdate" to files tracked by
 * DownloadCenter. It stops itself only on cmd 100 when nothing is tracked.
 */
class DownloadCenterService : ForegroundService() {
    /**
     * These three are set together on first registration; receiver also serves as the registered
     * flag that register and unregister check.
     */
    private var localBroadcastManager: LocalBroadcastManager? = null
    private var receiver: DownloadReceiver? = null
    private var intentFilter: IntentFilter? = null

    /**
     * 检测是否还有在管理的下载任务，没有则停止服务
     */
    private fun checkAndStopService() {
        Logger.log(DownloadConstants.getTag(), "checkAndStopService")
        // 下载管理 map 为空时停止服务
        if (DownloadCenter.getInstance().isDownloadMapEmpty()) {
            // Stopping leads to onDestroy, which unregisters the receiver; while any download is
            // still tracked, this method leaves the service running.
            stopSelf()
            Logger.log(DownloadConstants.getTag(), "checkAndStopService stop service")
        }
    }

    /**
     * 注册广播接收器
     */
    private fun registerDownloadReceiver() {
        try {
            // The null check makes repeated calls register only one receiver.
            if (receiver == null) {
                // Falls back to BaseApplication.appContext when AppContext returns no context.
                localBroadcastManager = LocalBroadcastManager.getInstance(
                    AppContext.getContext() ?: BaseApplication.appContext
                )
                receiver = DownloadReceiver()
                intentFilter = IntentFilter()
                intentFilter?.run {
                    addAction("com.obdera.notify.downloadUpdate")
                }

                localBroadcastManager?.registerReceiver(receiver!!, intentFilter!!)
                Logger.log(DownloadConstants.getTag(), "register download center download notify ")

            }
        } catch (e: java.lang.Exception) {
            // Failures during registration are printed and not rethrown, so onCreate still
            // completes.
            e.printStackTrace()
        }
    }

    /**
     * 注销广播接收器
     */
    private fun unregisterDownloadReceiver() {
        // This is false when receiver is null, so unregistering twice or without a prior
        // registration does nothing.
        if (receiver is BroadcastReceiver) {
            localBroadcastManager?.unregisterReceiver(receiver!!)
            receiver = null
        }
    }

    /**
     * 广播接收器
     */
    inner class DownloadReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing cmd defaults to -1, which takes the error branch below.
            val cmd = intent.getIntExtra("cmd", -1)
            // Anything other than a DownloadIndex, including a missing extra, becomes null.
            val downloadIndex: DownloadIndex? =
                when (val obj = intent.getSerializableExtra("downloadIndex")) {
                    is DownloadIndex -> {
                        obj
                    }
                    else -> {
                        null
                    }
                }

            var baseFile: DownloadFile? = null
            Logger.log(DownloadConstants.getTag(), "DownloadReceiver cmd:"+cmd+ " downloadIndex: "+downloadIndex)
            if (100 == cmd || 0 == cmd) {
                // 停止服务和全部停止不需要查找具体文件
            } else {
                // Each file-specific command returns silently when the index is missing, when the
                // center tracks nothing, or when no tracked file matches. Past this point,
                // baseFile is therefore non-null for every command except 0 and 100.
                if (downloadIndex == null) {
                    return
                }
                val downloadCenter = DownloadCenter.getInstance()
                if (downloadCenter.getDownloadMap() == null || downloadCenter.getDownloadMap().isEmpty()) {
                    return
                }

                baseFile = downloadCenter.findDownload(downloadIndex)
                if (baseFile == null) {
                    return
                }
            }

            Logger.log(DownloadConstants.getTag(), "DownloadReceiver cmd:"+cmd+" baseFile: "+baseFile)
            // A command not listed here has no effect after the lookup.
            when (cmd) {
                -1 -> {
                    val errorType = intent.getSerializableExtra("errorType") as Int
                    // Each listed code shows its own toast; 1000 and 1007 share one, and unknown
                    // codes show none. Every branch sets status 4.
                    when (errorType) {
                        1003 -> {
                            ToastUtils.showShortToast(AppContext.getContext().getString(R.string.download_ips_error_str))
                            baseFile?.downloadStatus = 4
                        }
                        1004 -> {
                            ToastUtils.showShortToast(AppContext.getContext().getString(R.string.download_time_out_error_tip_str))
                            baseFile?.downloadStatus = 4
                        }
                        1005 -> {
                            ToastUtils.showShortToast(AppContext.getContext().getString(R.string.download_error_tip_str))
                            baseFile?.downloadStatus = 4
                        }
                        1006 -> {
                            ToastUtils.showShortToast(AppContext.getContext().getString(R.string.download_complete_error_tip_str))
                            baseFile?.downloadStatus = 4
                        }
                        1008 -> {
                            ToastUtils.showShortToast(AppContext.getContext().getString(R.string.download_download_path_error_tip_str))
                            baseFile?.downloadStatus = 4
                        }
                        1000,
                        1007
                        -> {
                            ToastUtils.showShortToast(AppContext.getContext().getString(R.string.download_download_start_error_tip_str))
                            baseFile?.downloadStatus = 4
                        }
                        else -> {
                            baseFile?.downloadStatus = 4
                        }
                    }

                    // The error code itself is passed to updateProgress together with the file.
                    DownloadCenter.getInstance().updateProgress(baseFile, errorType)
                }

                5 -> {
                    // Example: downloadSize 512, size 1024 and percent 50 leave the file at status
                    // 2 with those three values, then notifyEdit publishes it; absent extras
                    // become 0.
                    val downloadSize = intent.getLongExtra("downloadSize", 0)
                    val size = intent.getLongExtra("size", 0)
                    val percent = intent.getIntExtra("percent", 0)
                    baseFile?.downloadStatus = 2
                    baseFile?.downloadSize = downloadSize
                    baseFile?.fileSize = size
                    baseFile?.percent = percent
                    DownloadCenter.getInstance().notifyEdit(baseFile)
                }
                8 -> {
                    val downloadSize = intent.getLongExtra("downloadSize", 0)
                    val size = intent.getLongExtra("size", 0)
                    val percent = intent.getIntExtra("percent", 0)
                    baseFile?.downloadStatus = 2
                    baseFile?.downloadSize = downloadSize
                    baseFile?.fileSize = size
                    baseFile?.percent = percent
                    // Same fields as cmd 5, but the status that remains is 6, and notifyAdded is
                    // called instead of notifyEdit.
                    baseFile?.downloadStatus = 6
                    DownloadCenter.getInstance().notifyAdded(baseFile)
                }
                4 -> {
                    // Status 4 is written to the file before stopDownload receives it.
                    baseFile?.downloadStatus = 4
                    DownloadCenter.getInstance().stopDownload(baseFile)
                }

                0 -> {
                    // Needs no index and no lookup.
                    DownloadCenter.getInstance().stopAllDownloads()
                }
                100 -> {
                    checkAndStopService()
                }
            }

        }
    }

    override fun onCreate() {
        super.onCreate()
        // Registered once per service instance and removed again in onDestroy.
        registerDownloadReceiver()
        Logger.log(DownloadConstants.getTag(), "DownloadCenterService create")

    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterDownloadReceiver()
        Logger.log(DownloadConstants.getTag(), "DownloadCenterService destroy")
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // The restart behaviour is whatever ForegroundService returns.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent): IBinder? {
        // Binding is not supported; the service is driven by starts and local broadcasts.
        return null
    }
}
