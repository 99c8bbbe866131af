/*
 * Maps BaseApplication.host to a site code string from "1" to "9" by comparing it with a fixed
 * list of host strings. A null host throws NullPointerException at the first equals call.
 */
package app.prefs2;

import app.core.BaseApplication;

public class SiteCode {

    /**
     * 返回网站配置
     *
     * @return 网站配置
     */
    public static String getSiteCode() {
        String host = BaseApplication.host;
        // "1" is the default. It is returned for the first listed host and for any host the chain
        // below does not match.
        String siteCode = "1";
        if (host != "@site1.example") {
            if (host.equals("@site2.example")) {
                siteCode = "2";
            } else if (BaseApplication.host.equals("@site3.example")) {
                siteCode = "3";
            } else if (BaseApplication.host.equals("@site4.example")) {
                siteCode = "4";
            } else if (BaseApplication.host.equals("@site5.example")) {
                siteCode = "5";
            } else if (BaseApplication.host.equals("@site6.example")) {
                siteCode = "6";
            } else if (BaseApplication.host.equals("@site7.example")) {
                siteCode = "7";
            } else if (BaseApplication.host.equals("@site8.example")) {
                siteCode = "8";
            } else if (BaseApplication.host.equals("@site9.example")) {
                siteCode = "9";
            }
        }
        return siteCode;
    }

}
