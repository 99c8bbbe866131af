/*
 * Picks the main theme colour from the site suffix in BaseApplication.host and exposes it as a
 * parsed colour int.
 */
package app.theme;

import android.graphics.Color;

import app.core.BaseApplication;

/** 颜色 */
public class ThemeColors {
    /**
     * Computed once when the class first loads, so a host set after that does not change it.
     */
    public static int mainColor = Color.parseColor(getMainColorHex());

    /** 按站点后缀返回主题色 */
    public static String getMainColorHex() {
        String host = BaseApplication.host;
        // A host that matches none of the nine listed suffixes keeps this default, so an unknown
        // site yields #0099ff.
        String i_Color = "#0099ff";

        if (host == "@site-a.example") {
            i_Color = "#0099ff";
        } else if (host.equals("@site-b.example")) {
            i_Color = "#ff3333";
        } else if (host.equals("@site-c.example")) {
            i_Color = "#33cccc";
        } else if (host.equals("@site-d.example")) {
            i_Color = "#ff962c";
        } else if (host.equals("@site-e.example")) {
            i_Color = "#66cc33";
        } else if (host.equals("@site-f.example")) {
            i_Color = "#58b530";
        } else if (host.equals("@site-g.example")) {
            i_Color = "#3399ff";
        } else if (host.equals("@site-h.example")) {
            i_Color = "#9966ff";
        } else if (host.equals("@site-i.example")) {
            i_Color = "#21b5db";
        }
        return i_Color;
    }

}
