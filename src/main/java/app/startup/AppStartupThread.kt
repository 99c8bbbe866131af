/*
 * Runs startup initialization on a background thread, with run calling initAll once. initAll
 * fetches the public key and service time and refreshes the token when the device is online. It
 * then triggers the skin provider, creates storage directories from config properties, and stores
 * the app key, platform source and version in DataPreference. Finally it posts callback
 * registration to the main thread and starts a log upload. The steps run in sequence on this
 * thread.
 */
package app.startup

import android.os.Environment
import android.os.Handler
import android.os.Looper
import app.cache.CacheReader
import app.core.BaseApplication
import app.core.util.AppUtil
import app.core.util.ConfigManager as BaseConfig
import track.util2.NetworkUtil
import app.core.util.StorageUtil
import app.common.resource.FileUtils
import app.gateway2.TokenRefresher
import h.f.p.body.PublicKeyRequest
import h.f.p.body.ServiceTimeRequest
import h.f.b0.f.log.Logger
import h.f.d0.upload.LogUploader
import h.f.d0.upload.UploadCallback
import app.upload.UploadCallback as UploadHandler
import app.upload.UploadManager
import com.obdera.accmobile.pad.ModelApplication
import com.obdera.datamanager.entity.DataPreference
import com.obdera.router.ixvelix.IUploadExamProvider
import nav.router.RouterManager
import java.io.File

/**
 * 启动阶段线程：执行应用初始化任务。
 */
internal class AppStartupThread : Thread() {

    private val TAG = "AppService"
    /**
     * Set in run before initAll. Because it is a plain instance field, it only guards against
     * repeated run calls on this instance, not against separate instances.
     */
    private var started = false  // 标记初始化是否已开始

    private fun uploadLogs() {
        LogUploader(BaseApplication.appContext).upload(false, UploadLogCallback())
    }

    /**
     * [UploadCallback] 实现，用于监听日志上传结果。
     */
    private class UploadLogCallback : UploadCallback {
        override fun onUploaded(file: File, appKey: String) {
            Logger.warn(
                app.core.BaseApplication::class.java.name,
                "${file.absolutePath} is upload"
            )
        }

        override fun onFailure(e: Throwable) {
            Logger.warn(
                app.core.BaseApplication::class.java.name,
                " upload log failure : ${e.message}"
            )
        }

        override fun onStart() {
        }
    }

    /**
     * 创建应用程序所需的文件夹
     *
     * @param sdRootPath 创建的根目录
     * @param folderName 创建的文件夹名
     */
    private fun createDirectory(sdRootPath: String, folderName: String) {
        // For example, root "/storage/emulated/0" and folder "app" give "/storage/emulated/0/app".
        // A failed creation is not logged.
        val folderPath = sdRootPath + File.separator + folderName
        val isSuccess = FileUtils.createDir(folderPath)
        if (isSuccess) {
            Logger.warn(TAG, "成功创建SD卡目录$folderName")
        }
    }

    /**
     * 获取服务器公匙
     */
    private fun requestPublicKey() {
        // 无网络的时候返回
        if (!NetworkUtil.isConnected(BaseApplication.getInstance())) {
            // Without a connection all three requests are skipped, including the token refresh,
            // and this class never retries them.
            return
        }
        // 初始化 登录公匙
        PublicKeyRequest().execute()
        // 初始化 服务时间
        ServiceTimeRequest().execute(null, null, null)
        Logger.debug("TAG", ">>getPublicKey")
        val refreshTokenManager = TokenCallback()
        // Runs after the key and service-time requests are started. TokenCallback only logs the
        // successful response.
        refreshTokenManager.refresh()
    }

    /**
     * 执行所有初始化任务
     */
    private fun initAll() {
        // 获取服务器公匙
        requestPublicKey()
        // 初始化 换肤 feature
        initSkinHelper()
        // 创建SD卡文件夹
        createSdDirs()
        // 应用信息初始化
        saveAppInfo()
        initExtras()
        initOptional()
        preloadProviders()
        // 上传日志
        uploadLogs()
    }

    private fun initExtras() {
    }

    private fun initOptional() {
    }

    /**
     * 创建sdcard 缓存目录
     */
    private fun createSdDirs() {
        // Any exception in this block is caught and printed. The remaining directories are
        // skipped, but initAll still continues with saveAppInfo.
        try {
            if (StorageUtil.isSdCardMounted()) {
                val sdRootDir = Environment.getExternalStorageDirectory()
                val sdRootPath = sdRootDir.absolutePath
                val properties = BaseConfig.getInstance().properties
                // 依次创建配置中的各目录
                var folder = properties.getProperty("rootpath")
                // Each directory is created directly under the external storage root. The order
                // only matters for which folders exist if an exception stops the sequence.
                createDirectory(sdRootPath, folder)
                folder = properties.getProperty("dbpath")
                createDirectory(sdRootPath, folder)
                folder = properties.getProperty("downloadpath")
                createDirectory(sdRootPath, folder)
                folder = properties.getProperty("imagepath")
                createDirectory(sdRootPath, folder)
                folder = properties.getProperty("zippath")
                createDirectory(sdRootPath, folder)
                folder = properties.getProperty("imagenomediapath")
                createDirectory(sdRootPath, folder)
                folder = properties.getProperty("downloadnomediapath")
                createDirectory(sdRootPath, folder)
                folder = properties.getProperty("audiopath")
                createDirectory(sdRootPath, folder)
            } else {
                Logger.warn(TAG, "没有SD卡!")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun preloadProviders() {
        // Posted to the main looper so that registration runs on the main thread. This thread
        // continues without waiting for it.
        Handler(Looper.getMainLooper()).post(ProviderPreloader())
    }

    /**
     * 将做题模块提供的上传回调注册到上传管理器
     */
    private class ProviderPreloader : Runnable {
        override fun run() {
            // If the cached object is absent or is not an IUploadExamProvider, the safe cast
            // yields null and neither callback is registered.
            val toolsProvider = CacheReader.read(
                "/ixveLix/UploadExamProvider") as? IUploadExamProvider
            val batchCallback = toolsProvider?.uploadTask
            val statusCallback = toolsProvider?.uploadStatus
            // Each callback is registered only when it is an UploadHandler. Both use the "qz" key
            // but go to different registration methods.
            if (batchCallback is UploadHandler) {
                UploadManager.getInstance().registerBatchCallback("qz", batchCallback)
            }
            if (statusCallback is UploadHandler) {
                UploadManager.getInstance().registerCallback("qz", statusCallback)
            }
        }
    }

    /**
     * [TokenRefresher] 实现
     */
    private class TokenCallback : TokenRefresher() {
        override fun onTokenSuccess(response: String) {
            // token 请求完成
            Logger.debug("TAG", "onTokenSuccess: response ==  $response")
        }
    }

    /**
     * 初始化换肤 feature
     */
    private fun initSkinHelper() {
        // 初始化换肤 feature
        RouterManager.getInstance().getPostcard("/ixveLix/SkinChangeHelperProvider").navigate()
    }

    /**
     * 记录AppInfo
     */
    private fun saveAppInfo() {
        // The platform source "1" matches the platformSource value that FeedbackRepository sends.
        DataPreference.getInstance().writeAppkey(AppUtil.getAppKey(ModelApplication.getApplication()))
        DataPreference.getInstance().writeplatfromsource("1") // 平台来源标识
        DataPreference.getInstance().writeVersion(AppUtil.getAppVersion(ModelApplication.getApplication()))
    }

    override fun run() {
        // Thread.run with no Runnable target does nothing, so all the initialization work happens
        // below.
        super.run()
        if (started) return
        started = true
        Logger.debug(TAG, "run")
        initAll()
    }
}
