/*
 * The static getAppContext() and the shared instance's getContext() both return
 * AppContext.getContext(), so the holder keeps no state of its own.
 */
package app.core.common.app;

import android.content.Context;

import app.config2.AppContext;

/**
 * 应用 Context 的持有者：取 AppContext.init 保存的 Application。
 */
public class AppContextHolder {

    public static final AppContextHolder instance = new AppContextHolder();

    public static Context getAppContext() {
        return AppContext.getContext();
    }

    public Context getContext() {
        return AppContext.getContext();
    }
}
