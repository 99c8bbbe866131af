package lib.res.loader;

import android.content.Context;
import android.content.res.Resources;

/**
 * 资源加载管理：持有应用上下文，提供当前使用的资源
 */
public final class ResourceManager {

    private static Context appContext;
    private static boolean debug;
    private static boolean externalEnabled;

    private ResourceManager() {
    }

    /**
     * @param context         any context; its application context is kept
     * @param debug           debug logging of resource lookups
     * @param externalEnabled whether resources from an external package may be used
     */
    public static void init(Context context, boolean debug, boolean externalEnabled) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ResourceManager.debug = debug;
        ResourceManager.externalEnabled = externalEnabled;
    }

    public static boolean isInitialized() {
        return appContext != null;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isExternalEnabled() {
        return externalEnabled;
    }

    /**
     * Null until init has run.
     */
    public static Resources getResources() {
        return appContext == null ? null : appContext.getResources();
    }
}
