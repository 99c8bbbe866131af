/*
 * Reads the app-wide configuration and treats every orientation other than landscape, including
 * undefined, as portrait.
 */
package app.common.resource;

import android.content.res.Configuration;

import app.config2.AppContext;

public class OrientationUtils {

    public OrientationUtils() {
    }

    /**
     * 如果是竖屏或未知都返回true
     *
     * @return true 竖屏
     */
    public static boolean isPortrait() {
        return AppContext.getContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
