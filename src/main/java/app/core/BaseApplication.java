/*
 * Base Application that publishes itself and its context through static fields on creation, runs
 * the subclass's setupApp, creates the component modules registered during setup, and tracks the
 * resumed activity. It owns a lazily built Volley queue. addRequestWithObserver sends a request
 * whose URL contains a gateway host entry either to that queue or, when a resource path can be
 * parsed, as a proxy call through ApiObservable that carries the request's query or POST
 * parameters. The static instance, appContext and requestQueue stay null until onCreate and the
 * first queue use, so callers depend on that order.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.net.request.JsonGetRequest;
import app.net.request.JsonPostRequest;
import app.core.util.ResourcePathParser;
import app.gateway2.ApiObservable;
import app.gateway2.GatewayUrl;
import app.resources.string.AppModule;
import h.f.p.body.ApiRequest;
import h.f.b0.f.log.Logger;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ClearCacheRequest;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import io.reactivex.Observer;
import ui.loading.anim.ActivityLifecycleAdapter;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class BaseApplication extends Application {

    public static String host;
    public final String tag = "BaseVolleyApplication";

    /**
     * setKey replaces this static value for every user of the class.
     */
    public static String signKey = "YOUR_SIGN_KEY";
    public static BaseApplication instance;
    public static Context appContext;
    public static RequestQueue requestQueue;

    public static ActivityStack activityStack;

    public ApiObservable httpClient;

    public static String currentPage;

    private Activity currentActivity;

    /**
     * Filled by addComponent and read once, in onCreate after setupApp, so names added later are
     * never instantiated.
     */
    private final List<String> componentNames = new ArrayList<>();
    private final List<AppModule> modules = new ArrayList<>();

    /**
     * 接口域名
     */
    public final List<String> gatewayHosts = Arrays.asList(
            "portal.sample-a.example/mapi/",
            "portal.sample-a.example/mapiqb/",
            "gateway.sample-b.example/mapi/",
            "portal.sample-a.example/mobile/",
            "gateway.sample-b.example/school/",
            "gateway.sample-b.example/analysisApi/",
            "console.sample-b.example/school/",
            "console.sample-b.example/analysisApi/");

    /**
     * 获取application
     *
     * @return BaseApplication
     */
    public static synchronized BaseApplication getInstance() {
        return instance;
    }

    public static BaseApplication getInstance2() {
        return instance;
    }

    /**
     * Throws if called before onCreate has set the instance.
     */
    public static BaseApplication requireInstance() {
        if (instance == null) {
            throw new IllegalStateException("BaseApplication not created");
        }
        return instance;
    }

    public static Context getContext() {
        return appContext;
    }

    public void setKey(String key) {
        signKey = key;
    }

    /**
     * The page in front (the current activity's class name), "" before any activity resumed. The
     * gateway sends it as appname.
     */
    public static String getCurrentPage() {
        Activity activity = instance == null ? null : instance.currentActivity;
        return activity == null ? "" : activity.getClass().getSimpleName();
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        Logger.info(tag, "BaseVolleyApplication addToRequestQueue url " + req.getUrl());
        // Every request queued here shares this tag, so calling cancelAll with the same string
        // cancels all of them.
        req.setTag(tag);
        getRequestQueue().add(req);
    }

    public <T> void addRequestWithObserver(Request<T> req, Observer<String> observer) {
        req.setTag(tag);
        String url = req.getUrl();
        Logger.info(tag, "BaseVolleyApplication addToRequestQueueObserver url " + req.getUrl());
        // An empty URL returns without queuing anything and without calling the observer.
        if (TextUtils.isEmpty(url))
            return;
        if (isGatewayUrl(url)) {
            //网关接口请求
            String resourcePath = getGatewayResourcePath(url);
            // A gateway URL whose resource path cannot be resolved falls back to the plain queue.
            // Otherwise the Volley request is never queued, and its result reaches the observer
            // only through the proxy call.
            if (TextUtils.isEmpty(resourcePath)) {
                getRequestQueue().add(req);
            } else {
                sendProxyRequest(req, resourcePath, observer);
            }
        } else {
            //普通的接口请求
            getRequestQueue().add(req);
        }
    }

    public void cancelAll(Object tag) {
        // Before the first getRequestQueue call there is no queue, so this does nothing.
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
            Logger.debug(this.tag, "取消请求队列: %s", String.valueOf(tag));
        }
    }

    public ActivityStack getActivityStack() {
        initActivityStack();

        return activityStack;
    }

    /**
     * 获取请求参数
     */
    public final <T> WeakHashMap<String, Object> getRequestParams(Request<T> request) {
        final WeakHashMap<String, Object> requestParams = new WeakHashMap<>();
        if (request instanceof JsonGetRequest) {
            try {
                URL url = new URL(request.getUrl());
                String query = url.getQuery();
                if (!TextUtils.isEmpty(query)) {
                    // Example: "a=1&b&c=x=y&d=null" gives a="1", b="", c="" (two '=' signs make
                    // the split length 3) and d="", because the literal text null counts as empty.
                    String[] keyValue = query.split("&");
                    String value;
                    for (String param : keyValue) {
                        if (param.split("=").length == 2) {
                            String key = param.split("=")[0];
                            value = param.split("=")[1];
                            if (value != null && !value.equals("null")) {
                                value = value;
                            } else {
                                value = "";
                            }
                            try {
                                // Values are percent-decoded after the split, so an encoded '&' or
                                // '=' inside a value does not break the pairing.
                                value = URLDecoder.decode(value, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                value = null;
                                e.printStackTrace();
                            }
                            requestParams.put(key, value);
                        } else {
                            requestParams.put(param.split("=")[0], "");
                        }
                    }
                }
            } catch (MalformedURLException e) {
                Logger.error("BaseVolleyApplication", "getGateWayResourcePath MalformedURLException e" + e.getMessage());
            }
            // Copies time into etime; without a time parameter, etime is stored as null.
            requestParams.put("etime", requestParams.get("time"));
        } else if (request instanceof JsonPostRequest) {
            Map<String, String> postParam = ((JsonPostRequest) request).getParams();
            if (postParam != null) {
                String time = postParam.get("time");
                // etime goes into the map returned by getParams, and only when time is non-empty,
                // before everything is copied over.
                if (!TextUtils.isEmpty(time)) {
                    postParam.put("etime", time);
                }
                requestParams.putAll(postParam);
            }
        }
        return requestParams;
    }

    /**
     * 获取API地址
     *
     * @param url 原始API地址
     * @return API资源地址
     */
    public final String getGatewayResourcePath(String url) {
        String resourcePath = null;
        try {
            // Cuts everything up to and including "//"; when there is no "//", indexOf gives -1,
            // so the cut starts at index 1. A parse failure is printed and leaves null, which the
            // caller treats as no path.
            resourcePath = ResourcePathParser.parse(url.substring(url.indexOf("//") + 2));
            Logger.error(tag, "getGateWayResourcePath resourcePath " + resourcePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // One resolved path is swapped for another before the proxy sends it; every other value,
        // null included, passes through unchanged.
        return "+/version40/faq/getBoardListByUserGateway".equals(resourcePath) ?
                "+/faq/interface/getBoardListByUser" : resourcePath;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Needs appContext, which is set only in onCreate. Straight requests follow the host setting (GatewayUrl).
            requestQueue = Volley.newRequestQueue(appContext, new HurlStack(GatewayUrl::resolve));
            requestQueue.start();
        }

        // Each call, the first included, builds a DiskBasedCache over the cache/volley directory
        // and queues a ClearCacheRequest for it before returning the queue.
        File cacheDir = new File(appContext.getCacheDir(), "volley");
        DiskBasedCache cache = new DiskBasedCache(cacheDir);
        ClearCacheRequest clearCacheRequest = new ClearCacheRequest(cache, null);
        requestQueue.add(clearCacheRequest);

        return requestQueue;
    }

    public void initActivityStack() {
        if (activityStack == null) {
            activityStack = ActivityStack.getInstance();
        }
    }

    /**
     * 是否使用代理
     */
    public boolean shouldUseProxy(String url) {
        // Proxying needs both the gateway switch in GatewayUrl to be open and a matching host
        // entry.
        return GatewayUrl.isGatewayOpen() && isGatewayUrl(url);
    }

    /**
     * 判断是否是GateWay代理URL
     */
    public final Boolean isGatewayUrl(String url) {
        //将以上url组成数组,遍历判断
        for (String gatewayUrl : gatewayHosts) {
            if (url.indexOf(gatewayUrl) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 发送到GateWay代理Server
     */
    public final <T> void sendProxyRequest(Request<T> request, String path, Observer<String> observer) {
        if (httpClient == null)
            httpClient = new ApiObservable();
        ApiRequest proxyRequest = httpClient.buildRequest(
                GatewayUrl.getGatewayUrl(), "/doorman/op")
                .setPath(path)
                .setParams(getRequestParams(request));
        // Subscribing starts the call and routes its outcome to the caller's observer.
        httpClient.execute(proxyRequest).subscribe(observer);
    }

    /**
     * 应用启动时会被调用
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // instance and appContext are set before setupApp, so the subclass can already use
        // getContext, getRequestQueue and PreferenceStore there.
        instance = this;
        appContext = this;
        Logger.info(tag, "创建");
        setupApp();
        // Modules are created after setupApp, so addComponent calls made inside setupApp take
        // effect.
        initModules();
        registerLifecycleCallbacks();
    }

    public abstract void setupApp();

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes the trim level to each module in the order the modules were initialized.
        for (AppModule module : modules) {
            module.onTrimMemory(level);
        }
    }

    // Instantiates every registered component class by name and initializes it
    private void initModules() {
        if (componentNames.isEmpty()) {
            return;
        }
        for (String name : componentNames) {
            try {
                Class<?> componentClass = Class.forName(name);
                // Needs an accessible no-argument constructor. Any failure is printed and that
                // name is skipped, and an object that is not an AppModule is dropped without a
                // message.
                Object obj = componentClass.newInstance();
                if (obj instanceof AppModule) {
                    AppModule module = (AppModule) obj;
                    // The module receives the application before it is stored and before init
                    // runs.
                    module.attachApplication(this);
                    modules.add(module);
                    module.init();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Only resume updates this field, so it holds the last resumed activity until
                // another one resumes.
                currentActivity = activity;
            }
        });
    }

    public void addComponent(String componentName) {
        componentNames.add(componentName);
    }
}
