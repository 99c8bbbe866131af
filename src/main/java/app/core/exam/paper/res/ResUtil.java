/*
 * Reads a string resource through BaseApplication's application-wide context.
 */
package app.core.exam.paper.res;

import app.core.BaseApplication;

/**
 * 取应用的字符串资源。
 */
public class ResUtil {

    public static String getString(int resId) {
        return BaseApplication.appContext.getString(resId);
    }
}
