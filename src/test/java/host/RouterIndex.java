package host;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.io.File;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The host's part of ARouter's start: on a device ARouter finds its route tables by scanning the
 * installed dex files, which Robolectric has none of. The host hands it the same index (the tables
 * that build/routes.py compiled into the class path) through ARouter's own cache, and reloads it.
 */
public final class RouterIndex {
    private static final String PACKAGE = "com.alibaba.android.arouter.routes";

    private RouterIndex() {
    }

    public static void load(Context context) throws Exception {
        Set<String> names = new HashSet<>();
        URL dir = RouterIndex.class.getClassLoader().getResource(PACKAGE.replace('.', '/'));
        File[] files = dir == null ? new File[0] : new File(dir.toURI()).listFiles();
        for (File f : files == null ? new File[0] : files) {
            if (f.getName().endsWith(".class")) {
                names.add(PACKAGE + "." + f.getName().substring(0, f.getName().length() - 6));
            }
        }
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        SharedPreferences sp = context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE);
        sp.edit().putStringSet("ROUTER_MAP", names)
                .putString("LAST_VERSION_NAME", info.versionName)
                .putInt("LAST_VERSION_CODE", info.versionCode)
                .commit();
        LogisticsCenter.init(context, (ThreadPoolExecutor) Executors.newFixedThreadPool(1));
        // The Application may have run ARouter.init before this (on a device the scan finds the
        // tables then): look up ARouter's interceptor service again now that its route is known.
        java.lang.reflect.Method afterInit =
                Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
    }
}
