package app.gateway;

import app.analytics.StudyStorage;

import com.obdera.accmobile.pad.ModelApplication;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import stubs.server.StubServer;

/**
 * The gateway as the running app has it (ModelApplication under host.AppRunner): the app's hosts
 * point at the stubs server, and what the splash's agree button does (the privacy flag, then
 * ModelApplication.initDelayedServices, whose initHttpClient sets up AppContext with
 * GatewayInterceptor). Rx work runs in the calling thread so each call has answered when it returns.
 */
final class AppStart {

    static StubServer server;

    private AppStart() {
    }

    /** Before the Application starts (@BeforeClass): the host setting. */
    static void stubs() throws Exception {
        server = StubServer.shared();
        System.setProperty("accmobilepad.host", server.baseUrl());
    }

    /** After it has started (@Before): the delayed services, as after the privacy agreement. */
    static void agreed() {
        StudyStorage.INSTANCE.setPrivacyAgreed(true);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ModelApplication.Companion.getApplication().initDelayedServices();
        host.Install.awaitStartup();
    }
}
