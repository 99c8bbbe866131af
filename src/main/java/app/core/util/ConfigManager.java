/*
 * Loads key-value settings from a properties file in the app's assets into one lazily created
 * shared instance, and adds static helpers for the player's window, screen and overlay state.
 * Callers normally call init once. Every getter goes through getProperties, which calls
 * ensureLoaded, so reading before init falls back to the default asset file, using the application
 * found by reflection. The window helpers share getActivity, which unwraps context wrappers down
 * to an Activity; each helper does nothing when no Activity is found.
 */
package app.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * 应用配置：assets 下 properties 文件（接口地址、密钥、存储路径）的单例读取；
 * 另含播放器窗口用到的几个窗口/屏幕工具方法。
 */
public class ConfigManager {

    private static final String TAG = "ConfigManager";
    /** 未调用 init 时读取的默认配置文件 */
    public static final String DEFAULT_FILE = "accmobilepad.properties";

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile ConfigManager instance;

    private final Properties properties = new Properties();
    private Context context;
    private String fileName;
    /**
     * True only after the asset file was read without an IOException.
     */
    private boolean loaded;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /** 读取 assets/fileName 中的配置。 */
    public synchronized void init(Context context, String fileName) {
        // Keeping the application context rather than the passed one stops the shared instance
        // from holding on to a short-lived Activity.
        this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.fileName = fileName;
        // Clearing first makes a second init replace the earlier settings instead of merging with
        // them.
        properties.clear();
        loaded = load(this.context, fileName);
    }

    private boolean load(Context context, String fileName) {
        if (context == null || fileName == null) {
            return false;
        }
        AssetManager assets = context.getAssets();
        try (InputStream in = assets.open(fileName);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            properties.load(reader);
            return true;
        } catch (IOException e) {
            Log.w(TAG, "config " + fileName + " not read: " + e.getMessage());
            return false;
        }
    }

    /** 未 init 时用当前 Application 读默认配置文件。 */
    private synchronized void ensureLoaded() {
        // Once init has run with a non-null file name, fileName is set and no automatic retry
        // happens, even if the read failed. While no application can be found, each getter tries
        // again.
        if (loaded || fileName != null) {
            return;
        }
        Context app = currentApplication();
        if (app != null) {
            init(app, DEFAULT_FILE);
        }
    }

    private static Context currentApplication() {
        try {
            // Reflective call to ActivityThread.currentApplication; any failure yields null, which
            // leaves the settings empty.
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public Properties getProperties() {
        ensureLoaded();
        return properties;
    }

    public Properties getConfig() {
        return getProperties();
    }

    public String getProperty(String key) {
        return getProperties().getProperty(key);
    }

    public String getProperty(String key, String defaultValue) {
        return getProperties().getProperty(key, defaultValue);
    }

    public String get(String key) {
        return getProperty(key);
    }

    public String getValue(String key) {
        return getProperty(key);
    }

    public String getString(String key) {
        return getProperty(key);
    }

    public String getConfigValue(String key) {
        return getProperty(key);
    }

    public String getFileName() {
        return fileName;
    }

    // ---- 窗口与屏幕 ----

    /** 从 Context（可能是 ContextWrapper）中取出 Activity，取不到返回 null。 */
    public static Activity getActivity(Context context) {
        Context c = context;
        while (c != null) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            if (c instanceof ContextWrapper) {
                Context base = ((ContextWrapper) c).getBaseContext();
                // A wrapper whose base is itself would otherwise loop forever.
                if (base == c) {
                    break;
                }
                c = base;
            } else {
                // A Context that is neither an Activity nor a wrapper cannot lead to an Activity.
                break;
            }
        }
        return null;
    }

    /** 播放时保持屏幕常亮 */
    public static void setKeepScreenOn(Context context, boolean keepOn) {
        Activity activity = getActivity(context);
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (keepOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /** 进入/退出全屏（隐藏状态栏） */
    public static void setFullScreen(Context context, boolean fullScreen) {
        Activity activity = getActivity(context);
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** 小窗（多窗口）时让窗口背后变暗 */
    public static void setDimmedWindow(Context context) {
        Activity activity = getActivity(context);
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Half-strength dimming; the changed attributes take effect only once they are passed back
        // through setAttributes.
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /** 系统“自动旋转”是否打开 */
    public static boolean isAutoRotateOn(Context context) {
        try {
            return Settings.System.getInt(context.getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    /** 悬浮窗权限是否可用 */
    public static boolean isAvailable(Context context) {
        // Below API 23 the overlay permission has no runtime check, so it is treated as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return context != null && Settings.canDrawOverlays(context);
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest for positive values, e.g. 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /** a / b，保留 scale 位小数（四舍五入）；b 为 0 时返回 0。 */
    public static double divideToFloat(int scale, int a, int b) {
        if (b == 0) {
            return 0;
        }
        // BigDecimal with HALF_UP rounds in decimal, e.g. scale 2 gives 0.67 for 2 and 3, and 0.33
        // for 1 and 3.
        return new BigDecimal(a).divide(new BigDecimal(b), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
