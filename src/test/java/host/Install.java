package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.database.sqlite.SQLiteOpenHelper;

import com.obdera.dlbizplayer.video.BizVideoPlayerManager;

import org.robolectric.RuntimeEnvironment;

import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What a device's package installer does for the app, run by AppRunner in the sandbox before each
 * test: the process starts without what an earlier test's app left in static fields (newProcess),
 * and the manifest's permissions of protection level "normal" are granted (Robolectric grants
 * none). The app's own permissions carry their level in its package; the platform's come from
 * host/platform-normal-permissions.txt (Robolectric's package manager doesn't know them).
 */
public final class Install {

    private Install() {
    }

    /**
     * Before the Application is created: the logger holds no crash buffer, log folder or identity,
     * RxJava has no scheduler handlers and the preference stores hold no SharedPreferences, as in a new process. (One sandbox serves every test, so the buffer an earlier test's
     * Application made, with that Application's context, would otherwise write this test's crash
     * through a torn-down ActivityManager, and write nothing.)
     */
    public static void newProcess() throws Exception {
        // An earlier test's app threads end with its process; its MMKV data (the privacy agreement,
        // which would start this Application's delayed services at once) is not on a new install.
        awaitStartup();
        // An earlier test's screens end with its process: what their observers would take from its threads
        // late reaches none of them (MainScreenTest's main screen, given its class list during the next test,
        // built its exam page, which turns on UserSession.recommendOpen: DownloadScreensTest's chapters came
        // as a demo's). Their own code doesn't run, as when a process is killed.
        for (org.robolectric.android.controller.ActivityController<?> screen : AppDriver.STARTED) {
            if (screen.get() instanceof androidx.lifecycle.LifecycleOwner) {
                ((androidx.lifecycle.LifecycleRegistry) ((androidx.lifecycle.LifecycleOwner) screen.get()).getLifecycle())
                        .setCurrentState(androidx.lifecycle.Lifecycle.State.DESTROYED);
            }
        }
        AppDriver.STARTED.clear();
        // its services stop too (their receivers leave the app's broadcast manager)
        AppDriver.SERVICES.values().forEach(android.app.Service::onDestroy);
        AppDriver.SERVICES.clear();
        AppDriver.JOBS.values().forEach(android.app.Service::onDestroy);
        AppDriver.JOBS.clear();
        AppDriver.ShadowJobWork.WORK.clear();
        AppDriver.ShadowJobWork.ENDED.clear();
        // The app interrupts the thread that stops its play proxy (ProxyThread.stop), the main thread as its
        // screens end; that ends with its process.
        Thread.interrupted();
        ShadowMMKV.reset();
        Class<?> logger = Class.forName("h.f.b0.f.log.Logger");
        for (String name : new String[]{"buffer", "logDirectory", "identity"}) {
            Field field = logger.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // The preference stores keep the SharedPreferences of the Application that first asked for
        // them: after an earlier test's sign-in, is_login read through them is already true, so a
        // test's wait for its own sign-in ends at once and it calls on with an empty user name; and
        // SpStore/DownloadConfig keep the download root an earlier test's (deleted) files folder had; the
        // course database's helpers keep an earlier test's acc_course.db (its download rows) open; the
        // exam database's keep its papers kept offline and answer histories, ExamPrefs its submitted flags; the login
        // database keeps an earlier test's signed-in user, whom the next start signs in by itself; the
        // download manager keeps an earlier test's tasks (the main screen's update APK), so the same task is not queued again.
        for (String name : new String[]{"app.user.PreferenceStore#instance4", "app.prefs2.PreferenceStore#instance",
                "app.prefs2.PreferenceStore#appContext", "app.util.SpStore#INSTANCE",
                "app.download.data.DownloadConfig#instance", "app.course.db.CourseDatabaseHelper#instance",
                "app.course.db.CourseCacheDatabase2#instance",
                "com.obdera.accmobile.pad.course.dao.CourseCacheDatabase#instance",
                "exam.db.ExamDbManager#instance", "exam.db.ExamDbHelper#instance",
                "exam.highfrequency.prefs.ExamPrefs#instance",
                "com.obdera.accmobile.pad.login.database.LoginDatabase#INSTANCE",
                "app.download.manager.DownloadHelper#instance"}) {
            String[] parts = name.split("#");
            Field field = Class.forName(parts[0]).getDeclaredField(parts[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        // Glide keeps an earlier test's memory cache and the disk cache in that test's cache folder: a cover
        // could come back as its re-encoded disk copy, which a first start doesn't have.
        com.bumptech.glide.Glide.tearDown();
        // FileProvider keeps the paths of the first Application's folders per authority.
        Field paths = Class.forName("androidx.core.content.FileProvider").getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
        // An earlier test's scheduler handlers (trampoline io/main thread) would run this test's
        // io work on the main thread, where Room refuses it.
        io.reactivex.plugins.RxJavaPlugins.reset();
        io.reactivex.android.plugins.RxAndroidPlugins.reset();
        // The live room's controller (one instance) still listens to the room an earlier test left
        // open, so it would not ask this test's room for its chat history.
        set(Class.forName("app.live.module.core.LiveController"), "instance", null);
        // The audio side's network receiver and its no-Wi-Fi tip (one each) belong to the Application that first
        // played audio: this test's network broadcasts would reach no receiver.
        set(Class.forName("app.audiofloat.WifiTipView"), "instance", null);
        Object audio = Class.forName("player.audio.service.AudioManager2").getMethod("getInstance").invoke(null);
        audio.getClass().getField("networkReceiver").set(audio, null);
        // The last tap's time (ClickDebounce) is an earlier test's clock, which a new process's clock is behind:
        // its first tap would count as a repeat.
        set(Class.forName("com.obdera.core.util.ClickDebounce"), "lastClickTime", 0L);
        // The play-state flags and record savers are static: after an earlier test's play record
        // finished (finished=true), this test's pause would save no study record.
        Class<?> status = Class.forName("welmefen.common.status.RecordStatusHelper");
        set(status, "paused", false);
        set(status, "finished", false);
        Field savers = status.getDeclaredField("savers");
        savers.setAccessible(true);
        ((java.util.Collection<?>) savers.get(null)).clear();
        // The tablet's acc_course Room database is one instance, whose DAO static fields keep
        // (LastPositionManager, CoursePlayController): its tables start empty as on a new install,
        // not with the videos an earlier test stored. (Room refuses the main thread.)
        Field courseDb = Class.forName("com.obdera.accmobile.pad.component.dao.CourseDatabase").getDeclaredField("instance");
        courseDb.setAccessible(true);
        androidx.room.RoomDatabase db = (androidx.room.RoomDatabase) courseDb.get(null);
        if (db != null) {
            Thread clear = new Thread(db::clearAllTables);
            clear.start();
            clear.join();
        }
        // The play controllers are process-wide: a new process has none, not an earlier test's chapters.
        set(Class.forName("app.course.cware.db.CoursePlayController"), "instance", null);
        set(Class.forName("app.course.db2.CoursePlayController"), "CoursePlayeController", null);
        // The session's flags start as the class gives them: after an earlier test's main screen
        // opened the recommend page (recommendOpen), a course's chapters were asked for as a demo's.
        Class<?> session = Class.forName("app.user.UserSession");
        for (String flag : new String[]{"loadingFlag", "recommendOpen", "errorCollectionOpen", "examMode", "member",
                "pointTestActive"}) {
            set(session, flag, false);
        }
        newRouter();
        newStudyRecordDb();
        // The player manager is one per process: a new one runs none of an earlier play screen's timers (its
        // record tick would keep this test's from starting), has no study tracker and allows gesture speed (the
        // play screen's PadCommonVideoView.setSpeed turns it off, after which a speed picked in a player view was
        // not kept in PlayerSettings).
        BizVideoPlayerManager player = BizVideoPlayerManager.getInstance();
        for (Disposable timer : new Disposable[]{player.recordInfoDisposable, player.recordSubmitDisposable,
                player.srtDisposable, player.urlDisposable}) {
            if (timer != null) {
                timer.dispose();
            }
        }
        player.studyTracker = null;
        player.setGestureSpeed(true);
    }

    /**
     * Waits for the app's startup threads (app.startup: AppStartupThread, PrivateKeyThread) to end,
     * so their gateway calls (a token refresh, which stores its own token) are not made while a test
     * calls; a test calls this after ModelApplication.initDelayedServices, with Rx handlers set.
     */
    public static void awaitStartup() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().startsWith("app.startup.")) {
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * The play-record database's helper (StudyRecordDbHelper, one static final instance) keeps the
     * database and context of the Application that first asked for it, with an earlier test's
     * records (its last positions): it is closed, and opens study_record.db anew in this test's
     * Application.
     */
    private static void newStudyRecordDb() throws Exception {
        Class<?> holder = Class.forName("welmefen.core.db.StudyRecordDbHelper$InstanceHolder");
        SQLiteOpenHelper helper = (SQLiteOpenHelper) holder.getField("INSTANCE").get(null);
        helper.close();
        Field context = SQLiteOpenHelper.class.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(helper, new ContextWrapper(null) {
            @Override
            public File getDatabasePath(String name) {
                return RuntimeEnvironment.getApplication().getDatabasePath(name);
            }
        });
    }

    /**
     * ARouter as in a new process: not initialised, so the Application's RouterManager.init runs
     * ARouter.init with this test's Application. (Otherwise ARouter keeps the first test's
     * Application as its context and starts every later test's activities through it, where this
     * test's lifecycle callbacks and AppDriver never see them; and keeps the providers and
     * interceptors it made with that context.) The route tables stay: they are the same classes.
     */
    private static void newRouter() throws Exception {
        Class<?> api = Class.forName("com.alibaba.android.arouter.launcher.ARouter");
        Class<?> core = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        set(api, "hasInit", false);
        set(core, "hasInit", false);
        set(core, "mContext", null);
        set(core, "interceptorService", null);
        Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
        for (String name : new String[]{"providers", "interceptors"}) {
            Field field = warehouse.getDeclaredField(name);
            field.setAccessible(true);
            Object value = field.get(null);
            if (value instanceof java.util.Map) {
                ((java.util.Map<?, ?>) value).clear();
            } else if (value instanceof java.util.Collection) {
                ((java.util.Collection<?>) value).clear();
            }
        }
    }

    private static void set(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Robolectric's external storage is removed and its StatFs reports no space anywhere; a device's storage
     * is mounted and has room: the external storage and the app's external files roots report 1 GB free
     * (the downloads ask for 300 MB).
     */
    public static void deviceStorage() {
        Application app = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 300000, 250000, 250000);
        for (File dir : app.getExternalFilesDirs(null)) {
            String p = dir.getAbsolutePath();
            org.robolectric.shadows.ShadowStatFs.registerStats(p.contains("/Android/") ? p.substring(0, p.indexOf("/Android/")) : p, 300000, 250000, 250000);
        }
    }

    /**
     * A device trusts its servers' certificates; here the stubs server's, whose TLS listener serves the HLS
     * segments (M3u8DownloadTask asks it through HttpsURLConnection).
     */
    public static void trustedServers() throws Exception {
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(stubs.server.StubServer.tlsContext().getSocketFactory());
    }

    /**
     * Robolectric's default network is a connected mobile network (its NetworkInfo) whose capabilities name
     * no transport, so the app's capability checks (NetworkUtil, NetworkUtils2) find no network: they name
     * cellular with internet, as a device's mobile network does.
     */
    public static void mobileNetwork() {
        network(android.net.NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    /**
     * The device's network becomes one of that transport (cellular, Wi-Fi), with internet: the active network's
     * NetworkInfo (PlayerUtil reads its type) and its capabilities (NetworkState reads them) name the same.
     */
    public static void network(int transport) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        int type = transport == android.net.NetworkCapabilities.TRANSPORT_WIFI ? android.net.ConnectivityManager.TYPE_WIFI
                : android.net.ConnectivityManager.TYPE_MOBILE;
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, type, 0, true, android.net.NetworkInfo.State.CONNECTED));
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * Flight mode on: no active network and the mobile network's NetworkInfo disconnected, so the app's
     * capability and NetworkInfo checks find none; off: the network the device had is back, connected.
     */
    public static void flightMode(boolean on) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(!on);
        shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(on ? android.net.NetworkInfo.State.DISCONNECTED : android.net.NetworkInfo.State.CONNECTED);
        shadowOf(cm.getActiveNetworkInfo()).setDetailedState(on ? android.net.NetworkInfo.DetailedState.DISCONNECTED : android.net.NetworkInfo.DetailedState.CONNECTED);
    }

    /**
     * Robolectric lists a bound service's intent among the started ones; the system starts a service
     * (onStartCommand) only for startService, and a bind only creates and binds it (bindRealServices).
     * The started list keeps the starts alone, for AppDriver to run.
     */
    public static void bindsStartNothing() throws Exception {
        Object shadow = org.robolectric.shadow.api.Shadow.extract(androidx.test.platform.app.InstrumentationRegistry.getInstrumentation());
        Field started = org.robolectric.shadows.ShadowInstrumentation.class.getDeclaredField("startedServices");
        started.setAccessible(true);
        started.set(shadow, new ArrayList<Object>() {
            @Override
            public boolean add(Object intent) {
                return StackWalker.getInstance().walk(s -> s.anyMatch(f -> f.getMethodName().equals("bindService"))) || super.add(intent);
            }
        });
    }

    /**
     * Robolectric's MediaPlayer decodes nothing and knows no source until told (it refuses the source); a
     * device's player reads a stream's length from its playlist and a file's from its movie header. Every
     * source gets its media info: the length of the playlist the address answers (the app's playlist JSON,
     * its segments' durations, or an m3u8's #EXTINF lines) or of the mp4 it answers (its mvhd), and none (0)
     * where the answer is neither. An address with no host ("http://" + a downloaded file's path) is the
     * app's local proxy, where the hproxy stand-in listens.
     */
    public static void devicePlayer() {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source ->
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(mediaLength(
                        (String) org.robolectric.util.ReflectionHelpers.getField(source, "dataSource")), 0));
    }

    private static int mediaLength(String address) {
        double seconds = 0;
        if (address.startsWith("http:///")) {
            address = "http://127.0.0.1:" + stubs.hproxy.ShadowEncode.port() + address.substring(7);
        }
        try (InputStream in = new java.net.URL(address).openStream()) {
            byte[] bytes = in.readNBytes(1 << 20);
            String body = new String(bytes, StandardCharsets.UTF_8);
            int mvhd = new String(bytes, StandardCharsets.ISO_8859_1).indexOf("mvhd");
            if (mvhd > 0 && body.startsWith("ftyp", 4)) {
                java.nio.ByteBuffer header = java.nio.ByteBuffer.wrap(bytes, mvhd + 16, 8);
                long timescale = header.getInt();
                return (int) (header.getInt() * 1000L / timescale);
            } else if (body.trim().startsWith("{")) {
                com.google.gson.JsonObject playlist = com.google.gson.JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("m3u8");
                for (com.google.gson.JsonElement ts : playlist.getAsJsonArray("tsList")) {
                    seconds += ts.getAsJsonObject().get("duration").getAsDouble();
                }
            } else {
                for (String line : body.split("\n")) {
                    if (line.startsWith("#EXTINF:")) {
                        seconds += Double.parseDouble(line.substring(8).split(",")[0].trim());
                    }
                }
            }
        } catch (Exception e) {
            // no playlist there
        }
        return (int) (seconds * 1000);
    }

    /** Grants the requested permissions that are normal, and returns their names. */
    public static List<String> grantNormalPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        PackageInfo info = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        Set<String> platformNormal = platformNormal();
        List<String> granted = new ArrayList<>();
        if (info.requestedPermissions != null) {
            for (String name : info.requestedPermissions) {
                boolean normal;
                try {
                    PermissionInfo permission = pm.getPermissionInfo(name, 0);
                    normal = permission.getProtection() == PermissionInfo.PROTECTION_NORMAL;
                } catch (PackageManager.NameNotFoundException e) {
                    normal = platformNormal.contains(name);
                }
                if (normal) {
                    granted.add(name);
                }
            }
        }
        shadowOf(app).grantPermissions(granted.toArray(new String[0]));
        return granted;
    }

    private static Set<String> platformNormal() throws Exception {
        Set<String> names = new HashSet<>();
        try (InputStream in = Install.class.getResourceAsStream("/host/platform-normal-permissions.txt");
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    names.add(line);
                }
            }
        }
        return names;
    }
}
