/*
 * Holds the running host name as process-wide static state and builds service URLs from it and
 * from HostSwitchProtocol's HTTPS flag. setHostName must run before getHostName, which throws
 * while the name is unset; getMemberUrl instead returns an empty string.
 */
package app.config.host;

import android.text.TextUtils;

import lib.common.gateway.core.HostSwitchProtocol;

/**
 * 运行域名配置
 */
public class HostConfig {

    public static String hostName;

    /**
     * Evaluated once at class load, so a later HTTPS switch does not change it, unlike
     * getMemberUrl, which checks the flag on every call.
     */
    public static final String manageUrl =
          HostSwitchProtocol.getInstance().isHttps() ? "https://managemobile.example" : "http://manage.mobile.example";


    public static void setHostName(String hostName) {
        if (TextUtils.isEmpty(hostName))
            throw new NullPointerException("请确定application 的setHostName 的返回值不能为空");

        HostConfig.hostName = hostName;
    }

    public static String getHostName() {
        if (TextUtils.isEmpty(hostName))
            throw new NullPointerException("请确定application 的setHostName 的返回值不能为空");

        return hostName;
    }


    public static String getManageUrl() {
        return manageUrl;
    }

    public static String getMemberUrl() {
        if (TextUtils.isEmpty(hostName))
            return "";

        StringBuilder url = new StringBuilder();
        if (HostSwitchProtocol.getInstance().isHttps()) {
            url.append("https://member.");

        } else {
            url.append("http://member.");

        }
        url.append(hostName);
        url.append(".com");
        return url.toString();

    }
}
