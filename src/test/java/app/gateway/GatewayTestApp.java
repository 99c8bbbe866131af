package app.gateway;

import app.config.host.HostConfig;
import app.config2.AppContext;
import app.common.util.DataStoreUtils;
import app.common.util.MmkvDataStoreStrategy;
import app.common.util.ToastUtils;
import app.core.BaseApplication;
import app.core.util.ConfigManager;
import app.gateway2.GatewayInterceptor;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.WeakHashMap;

import okhttp3.Interceptor;

import stubs.server.StubServer;

/**
 * The Application the gateway tests run in until ModelApplication is in the build: its setupApp
 * makes the network setup that ModelApplication.initConfig/initHttpClient make (config file, host name,
 * AppContext with GatewayInterceptor and a 30 s timeout), points the app's hosts at the stubs
 * server (the accmobilepad.host setting), and runs Rx work in the calling thread.
 */
public class GatewayTestApp extends BaseApplication {

    public static StubServer server;

    @Override
    public void setupApp() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            server = StubServer.shared();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("accmobilepad.host", server.baseUrl());
        DataStoreUtils.init(this, new MmkvDataStoreStrategy()); // as UtilContentProvider does
        ToastUtils.init(this);
        ConfigManager.getInstance().init(this, "accmobilepad.properties");
        HostConfig.setHostName("exampleacademy");
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("platformSource", "1");
        ArrayList<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(GatewayInterceptor.getInstance());
        AppContext.init(this);
        AppContext.getConfig().setCommonParams(params).putInterceptors("INTERCEPTOR", interceptors)
                .setTimeout(30).build();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }
}
