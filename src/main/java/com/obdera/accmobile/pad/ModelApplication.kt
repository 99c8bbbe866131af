/*
 * Bootstraps the app process. onCreate sets up statistics and process detection, then base
 * initialisation, configuration and event-bus registration. Network, image, logging and HTTPS
 * setup are left to initDelayedServices, which runs here only once privacy consent is stored.
 * Whether this is the main process is computed once and cached in isMainProcess; that flag gates
 * the page-tracking callbacks and the delayed services, so other processes get only the basic
 * configuration. initHttpClient builds the request parameters and interceptor list handed to
 * AppContext. The static instance is assigned during onCreate, after super.onCreate, so
 * getApplication fails if called before that point.
 */
package com.obdera.accmobile.pad

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.plugins.RxJavaPlugins
import app.analytics.UmengHelper
import app.analytics.StudyStorage
import app.config.AppConfig
import lib.common.app.module.data.params.CommonParamsProvider
import app.init.AppInitRegistry
import app.lifecycle.AppForegroundTracker
import app.startup.AppStartupThread
import app.core.BaseApplication
import nav.router.RouterConfig
import nav.router.RouterManager
import app.buildinfo.AppBuildInfo
import lib.common.foundation.AppGlobals
import app.core.PreferenceStore
import lib.common.foundation.util.AppInitHelper
import app.core.util.AppUtil
import app.core.util.ConfigManager
import app.core.util.DisplayUtil
import app.core.framework.util.ToastUtil2
import app.config2.AppContext
import lib.common.gateway.core.HostSwitchProtocol
import app.config.host.HostConfig
import app.common.util.DeviceUtils
import lib.common.gateway.support.util.PropertiesConfig
import app.image.load.ImageLoader
import h.f.b0.f.log.Logger
import app.identity.AppIdentity
import player.settings.PlayerSettings
import app.gateway2.CommonParams
import app.gateway2.GatewayInterceptor
import capture.sdk.app.core.net.CaptureInterceptor
import app.gateway2.GatewayUrl
import lib.http.volley.https.VolleyUserHttps
import lib.res.loader.ResourceManager
import okhttp3.Interceptor
import org.simple.eventbus.EventBus
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.util.WeakHashMap

/**
 * 应用入口 Application
 */
class ModelApplication : BaseApplication() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: ModelApplication? = null

        /**
         * Throws until onCreate has assigned instance, so code that runs earlier, such as
         * attachBaseContext or work done inside super.onCreate, cannot use it.
         */
        fun getApplication(): ModelApplication {
            return instance ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
        }
    }

    /**
     * Only meaningful after ensureMainProcess has run; mainProcessChecked makes that check happen
     * once per process.
     */
    var isMainProcess = false
    var mainProcessChecked = false

    override fun onCreate() {
        // Statistics and process detection run before super.onCreate, so isMainProcess is already
        // set when the base initialisation runs.
        initStatistics()
        ensureMainProcess()
        super.onCreate()
        setKey("APP_SECRET_PLACEHOLDER")
        instance = this
        ToastUtil2.init(this, true)
        initConfig()
        DisplayUtil.init(this)
        AppInitHelper.init(AppGlobals.appContext)
        EventBus.getDefault().register(this)
        if (isMainProcess) {
            registerLifecycleCallbacks2()
        }
        // Without stored consent the delayed services are not started in this call.
        if (StudyStorage.isPrivacyAgreed()) {
            initDelayedServices()
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 初始化路由，并依次注册初始化列表中的组件。
     */
    override fun setupApp() {
        RouterManager.getInstance().init(this,
            RouterConfig.builder(this)
                .debug(false)
                .build())
        // Components are added in the order the registry returns their class names, after the
        // router has been initialised.
        for (name in AppInitRegistry.getInitClassNames()) {
            addComponent(name)
        }
    }

    /**
     * 注册页面追踪回调。
     */
    fun registerLifecycleCallbacks2() {
        registerActivityLifecycleCallbacks(AppForegroundTracker.getInstance())
        registerActivityLifecycleCallbacks(createActivityLifecycleCallbacks())
    }

    fun createActivityLifecycleCallbacks(): Application.ActivityLifecycleCallbacks {
        return PageTrackingCallbacks()
    }

    /** 判断并缓存当前进程是否为主进程 */
    fun ensureMainProcess(): Boolean {
        // Reads /proc only on the first call; later calls return the cached flag.
        if (!mainProcessChecked) {
            checkMainProcess()
            mainProcessChecked = true
        }
        return isMainProcess
    }

    /** 初始化主进程中的业务模块 */
    fun initDelayedServices() {
        if (isMainProcess) {
            initHttpClient()
            disableLogging()
            disableLiveEventBusLogger()
        }
        if (!isMainProcess) {
            return
        }
        ImageLoader.init()
        initRxErrorHandler()
        AppStartupThread().start()
        val stack = activityStack
        stack.setDebug(AppBuildInfo.isShowActivityNameDialog)
        // Must be set before configureHttps, which copies this flag into the Volley, host-switch
        // and common-params switches, so all three become true.
        AppBuildInfo.isHttps = true
        configureHttps()
        ResourceManager.init(this, false, false)
        UmengHelper.preInit(this)
    }

    /**
     * 判断当前是否主进程，结果缓存在 isMainProcess 供后续流程复用。
     */
    fun checkMainProcess() {
        val processName = getProcessName(android.os.Process.myPid())
        // A process name that cannot be read (null) counts as the main process; a name such as the
        // package plus ":remote" does not equal packageName and gives false.
        isMainProcess = processName == null || processName == packageName
    }

    fun initConfig() {
        AppGlobals.host = "@exampleacademy.example"
        // Copies AppGlobals.host into the base class, so the assignment above must come first.
        app.core.BaseApplication.host = AppGlobals.host
        AppGlobals.signKey = "APP_SECRET_PLACEHOLDER"
        ConfigManager.getInstance().init(AppGlobals.appContext, "accmobilepad.properties")
        PropertiesConfig.getInstance().init(AppGlobals.appContext, "accmobilepad.properties")
        PreferenceStore.getInstance().setAppFlag("1")
        HostConfig.setHostName("exampleacademy")
    }

    /** 统计是否开启 */
    fun initStatistics() {
        val identity = AppIdentity.getInstance()
        // AppIdentity may be null; Logger still receives it, and statistics are disabled only when
        // an instance exists.
        if (identity != null) {
            identity.setEnabled(false)
        }
        Logger.setIdentity(this, identity)
    }

    /** 获取当前进程名 */
    fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            // readLine returns text up to a newline or end of file, so for a one-argument cmdline
            // the line is the process name plus its terminating NUL; an empty file gives null,
            // which is returned as is.
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                // 去掉首尾空白及控制字符（cmdline 以 '\u0000' 结尾）
                processName = processName.trim { it <= ' ' }
            }
            return processName
        } catch (e: Throwable) {
            // Any read failure, including a missing /proc entry, is printed and the method falls
            // through to return null.
            e.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return null
    }

    /** 注册 RxJava 全局异常处理 */
    fun initRxErrorHandler() {
        // Replaces any handler set earlier; without one, RxJava passes undeliverable errors to the
        // thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(GlobalErrorHandler)
    }

    /** 关闭 LiveEventBus 日志 */
    fun disableLiveEventBusLogger() {
        LiveEventBus.config().enableLogger(false)
    }

    /** 关闭播放器/网关日志 */
    fun disableLogging() {
        PlayerSettings.getInstance().applyDebugFlag(false)
        GatewayUrl.logEnabled = false
    }

    /**
     * 统一设置 HTTPS 开关。
     */
    fun configureHttps() {
        VolleyUserHttps.getInstance().setHttps(AppBuildInfo.isHttps)
        HostSwitchProtocol.getInstance().setHttps(AppBuildInfo.isHttps)
        CommonParams.enabled = AppBuildInfo.isHttps
    }

    /**
     * 初始化网络配置。
     */
    fun initHttpClient() {
        var params = CommonParamsProvider.getCommonParams()
        // Falls back to a new WeakHashMap when the provider returns none; the values below are
        // written into whichever map is used.
        if (params == null) params = WeakHashMap()
        params["appkey"] = AppUtil.getAppKey(this)
        params["appFlag"] = "1"
        params["version"] = AppUtil.getVersionName(this)
        params["application_id"] = "com.obdera.accmobile.pad"
        params["platformSource"] = "1"

        AppContext.init(this)
        // The params map goes into the config together with the interceptor list under the
        // INTERCEPTOR key and a timeout value of 30.
        AppContext.getConfig()
            .setSecret("APP_SECRET_PLACEHOLDER")
            .setPlatform("1")
            .setCommonParams(params)
            .setNetworkType(1).putInterceptors("INTERCEPTOR", createInterceptors())
            .setTimeout(30)
            .build()

        DeviceUtils.setChannel("exacad")
    }

    /**
     * GatewayInterceptor, then the HTTP capture tool's CaptureInterceptor (records what goes out
     * while CaptureSwitch is on), registered under the "INTERCEPTOR" key in initHttpClient.
     */
    fun createInterceptors(): ArrayList<Interceptor> {
        val interceptors = ArrayList<Interceptor>()
        interceptors.add(GatewayInterceptor.getInstance())
        interceptors.add(CaptureInterceptor.getInstance())
        return interceptors
    }

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // AppConfig is configured with the base context before onCreate runs, so it is ready for
        // everything onCreate calls.
        AppConfig.configure(base)
    }

}
