/*
 * Process-wide key-value configuration built by chained setters, each writing one key into a
 * static map and returning this, and finished by build. The singleton seeds defaults, only the app
 * flag and app name are validated, and build fills a missing APP_NAME from the package name before
 * setting CONFIG_READY. AppContext and SpStore read the same map, so keys written here must match
 * the literals they use.
 */
package app.config2;

import android.text.TextUtils;

import app.config.callback.JsCallback;
import app.config.callback.WebViewInterceptor;

import java.util.HashMap;
import java.util.Map;

/**
 * 相关参数配置
 */
public final class ConfigStore {

    /**
     * Static, so every ConfigStore instance and every caller of getConfigMap share this one map.
     */
    public final static HashMap<Object, Object> configMap = new HashMap<>();

    public static volatile ConfigStore INSTANCE;

    /**
     * Because the map is static, each construction writes these defaults over any earlier values,
     * including a CONFIG_READY of true.
     */
    public ConfigStore() {
        //默认配置初始化工作
        configMap.put("CONFIG_READY", false);
        configMap.put("RETRY_TIMES", 3);
    }


    /**
     * Double-checked locking; the volatile INSTANCE lets other threads see the fully built store.
     */
    public static ConfigStore getInstance() {
        if (INSTANCE == null) {
            synchronized (ConfigStore.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ConfigStore();
                }
            }
        }
        return INSTANCE;
    }

    public final void markConfigReady() {
        configMap.put("CONFIG_READY", true);
    }

    public final HashMap<Object, Object> getConfigMap() {
        return configMap;
    }

    /**
     * Unchecked cast: a wrong target type fails with ClassCastException at the caller, and a
     * missing key gives null.
     */
    public final <T> T get(Object key) {
        return (T) configMap.get(key);
    }

    public ConfigStore setAppFlag(String appFlag) {
        // Null and empty are both rejected.
        if (TextUtils.isEmpty(appFlag))
            throw new NullPointerException("appFlag不可为空,请在项目Application中setAppFlag（）方法配置应用类别");

        configMap.put("APP_FLAG", appFlag);
        return this;
    }

    public ConfigStore setAppName(String appName) {
        if (TextUtils.isEmpty(appName))
            throw new NullPointerException("app名称不可为空,请在项目Application中setAppName（）方法配置app名称");

        configMap.put("APP_NAME", appName);
        return this;
    }

    public ConfigStore setCommonParams(Map<String, String> paramsMap) {
        // Stores the caller's map reference, so later edits to that map show through.
        configMap.put("COMMON_PARAMS", paramsMap);
        return this;
    }

    public ConfigStore put(Object key, Object value) {
        configMap.put(key, value);
        return this;
    }

    public final ConfigStore setJsCallback(JsCallback jsCallback) {
        configMap.put("JS_CALL_BACK", jsCallback);
        return this;
    }

    public ConfigStore setRetryTimes(int retryTimes) {
        configMap.put("RETRY_TIMES", retryTimes);
        return this;
    }

    public ConfigStore setTimeOutSeconds(int seconds) {
        configMap.put("TIME_OUT_SECONDS", seconds);
        return this;
    }

    public ConfigStore setSecret(String secret) {
        configMap.put("SECRET", secret);
        return this;
    }

    public ConfigStore setPlatform(String platform) {
        configMap.put("PLATFORM", platform);
        return this;
    }

    public ConfigStore setNetworkType(int networkType) {
        configMap.put("NETWORK_TYPE", networkType);
        return this;
    }

    public ConfigStore putInterceptors(Object key, Object interceptors) {
        configMap.put(key, interceptors);
        return this;
    }

    public ConfigStore setTimeout(int seconds) {
        // Alias: both names write TIME_OUT_SECONDS.
        return setTimeOutSeconds(seconds);
    }

    /**
     * Ends the chain: marks the configuration ready.
     */
    /** Same as setCommonParams, in the form the common-params refresh uses. */
    public ConfigStore putCommonParams(Map<String, String> paramsMap) {
        return setCommonParams(paramsMap);
    }

    /** Applies a later change (common params refreshed after login): the same as build. */
    public final void apply() {
        build();
    }

    /**
     * Call after AppContext.init, otherwise no package name is available, APP_NAME stays unset and
     * SpStore opens no preferences. Calling it again keeps an APP_NAME already present.
     */
    public final void build() {
        // SpStore names its preferences file after APP_NAME: without setAppName, the package name.
        if (configMap.get("APP_NAME") == null && AppContext.getContext() != null) {
            configMap.put("APP_NAME", AppContext.getContext().getPackageName());
        }
        markConfigReady();
    }

    public final ConfigStore setX5WebViewInterceptor(WebViewInterceptor webViewInterceptor) {
        configMap.put("X5WEBVIEW_INTERCEPTOR", webViewInterceptor);
        return this;
    }


}
