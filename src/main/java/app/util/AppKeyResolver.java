/*
 * Maps the configured host name to a fixed app key through a string switch.
 */
package app.util;

import app.config.host.HostConfig;

public class AppKeyResolver {

    /**
     * Same result as getAppKeyAlias.
     */
    public static String getAppKeyDefault() {
        return getAppKeyAlias();
    }

    /**
     * 分配应用ID
     *
     * @return appKey
     */
    public static String getAppKeyAlias() {
        String appKey = "";
        // getHostName throws NullPointerException while no host name is set, so this must run
        // after setHostName.
        switch (HostConfig.getHostName()) {
            case "g12e":
                appKey = "APP_KEY_PLACEHOLDER_1";
                break;
            case "chinatat":
                appKey = "APP_KEY_PLACEHOLDER_2";
                break;
            case "cnedu":
                appKey = "APP_KEY_PLACEHOLDER_3";
                break;
            case "for68":
                appKey = "APP_KEY_PLACEHOLDER_4";
                break;
            case "med66":
                appKey = "APP_KEY_PLACEHOLDER_5";
                break;
            case "chinalawedu":
                appKey = "APP_KEY_PLACEHOLDER_6";
                break;

            case "zikao365":
                appKey = "APP_KEY_PLACEHOLDER_7";
                break;

            // These two names are listed explicitly but, like any unlisted host name, fall through
            // to the default key.
            case "chinaacc":
            case "jianshe99":
            default:
                appKey = "APP_KEY_PLACEHOLDER_DEFAULT";
                break;
        }
        return appKey;
    }

}
