/*
 * Base Application that runs a fixed startup sequence in onCreate. It logs device and app info,
 * then calls the analytics, storage, component, library, module, push and HTTP-client steps in
 * that order, and finally registers an activity lifecycle callback. Subclasses supply the abstract
 * hooks for storage, modules, base URL, app key, log directory, request handler, interceptors,
 * extra parameters and log config. initHttpClient and registerPageTracker both read
 * getExtraParams, and the tracker rewrites the AppContext config after every activity creation.
 */
package com.obdera.dlnet;

import android.app.Activity;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import com.obdera.dlconfig.util.entity.AppInfo;
import com.obdera.dlconfig.util.entity.DeviceInfo;

import app.config2.AppContext;
import app.config.callback.JsCallback;
import app.config.callback.WebViewInterceptor;
import app.config.host.HostConfig;
import app.core.base.module.startup.ComponentInitializer;
import ixvelix.navigation.ViewUtils;
import app.util.DLActivityManager;
import h.f.b0.f.log.Logger;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Interceptor;

public abstract class DLCoreApplication extends MultiDexApplication {
    public static final String TAG = DLCoreApplication.class.getSimpleName();

    /**
     * 初始化
     */
    public void initLibrary() {
        // Calls DLActivityManager.getInstance only for its side effect; the returned instance is
        // discarded.
        DLActivityManager.getInstance();
    }

    /**
     * 组件初始化
     */
    public void initComponent() {
        ComponentInitializer.init(this);
    }

    /**
     * 初始化httpclient
     */
    public final void initHttpClient() {
        // AppContext.init is called only here, so the earlier onCreate steps (initStorage,
        // initModules and the rest) run before this call. The builder values take effect on apply,
        // and the retry count 1 and timeout 30 cannot be overridden because this method is final.
        AppContext.init(this);
        AppContext.getConfig()
                .setBaseUrl(getBaseUrl())
                .setAppKey(getAppKey())
                .setRequestHandler(getRequestHandler())
                .setExtraParams(getExtraParams())
                .setRetryCount(1)
                .putOption("INTERCEPTOR", getInterceptors())
                .setTimeout(30)
                .setLogConfig(getLogConfig())
                .apply();
    }

    /**
     * 初始化本地存储
     */
    public abstract void initStorage();

    /**
     * 增加自定义初始化
     */
    public abstract void initModules();

    /**
     * 设置baseUrl
     */
    public abstract String getBaseUrl();

    /**
     * 设置appkey
     */
    public abstract String getAppKey();

    /**
     * 设置log地址
     */
    public abstract String getLogDir();

    /**
     * 设置网络请求扩展处理
     */
    public abstract JsCallback getRequestHandler();

    /**
     * 添加拦截器
     */
    public abstract ArrayList<Interceptor> getInterceptors();

    /**
     * 添加扩展参数
     */
    public abstract Map<String, String> getExtraParams();

    /**
     * 添加打印配置
     */
    public abstract WebViewInterceptor getLogConfig();

    /**
     * 初始化统计模块
     */
    public final void initAnalytics() {
        // Passes the subclass's log directory to HostConfig.setHostName; onCreate calls this
        // before any other init step.
        HostConfig.setHostName(getLogDir());
    }

    /**
     * 初始化push
     */
    public void initPush() {
        ViewUtils.init(this);
    }

    /**
     * 页面统计
     */
    public final void registerPageTracker() {
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // On each activity creation, stores the activity's class name under "AppPage" in
                // the extra-params map and re-applies the config; a null map skips this. The put
                // only carries over if getExtraParams returns the same mutable map on every call.
                if (getExtraParams() == null) return;
                String pageName = activity.getClass().getName();
                getExtraParams().put("AppPage", pageName);
                AppContext.getConfig().setExtraParams(getExtraParams()).apply();
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log(TAG, DeviceInfo.print(getApplicationContext()));
        Logger.log(TAG, AppInfo.print(getApplicationContext()));
        // 初始化logHost统计相关
        initAnalytics();
        // 初始化本地存储
        initStorage();
        // 组件初始化
        initComponent();
        // 初始化library
        initLibrary();
        // 初始化子模块
        initModules();
        // 初始化push
        initPush();
        // 初始化httpclient
        initHttpClient();
        // 注册页面统计
        registerPageTracker();
    }

}
