/*
 * Keeps the Application in ConfigStore's shared map so any code can reach a Context without
 * passing one around; getContext returns null until init has run.
 */
package app.config2;

import android.app.Application;
import android.content.Context;

/**
 * application context配置
 */
public final class AppContext {
    public AppContext() {
    }

    /**
     * 初始化system application
     *
     * @param application
     */
    public static void init(Application application) {
        ConfigStore.getInstance().getConfigMap().put("APPLICATION_CONTEXT",
                application);
    }

    /**
     * The unchecked cast takes effect at the caller's assignment.
     */
    public static <T> T get(Object key) {
        return getConfig().get(key);
    }

    public static Context getContext() {
        return AppContext.get("APPLICATION_CONTEXT");
    }

    public static ConfigStore getConfig() {
        return ConfigStore.getInstance();
    }


}
