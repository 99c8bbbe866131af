package app.gateway2;

import app.util.SpStore;

/**
 * 接口网关地址
 */
public class GatewayUrl {
    public static boolean logEnabled;

    public static boolean isGatewayOpen() {
        // Open when nothing is stored. Any stored value other than "1" closes it.
        String open = SpStore.getInstance().getString("is_open_gateway", "1");
        return open.equals("1");
    }

    public static String getGatewayUrl() {
        return "https://gateway.platform.example";
    }

    /**
     * The host setting: when the system property accmobilepad.host is set (for example
     * "http://127.0.0.1:8080", the stubs server), every gateway address goes to it, keeping its
     * path and query. Without it the address is returned unchanged.
     */
    public static String resolve(String url) {
        String host = System.getProperty("accmobilepad.host");
        if (host == null || host.isEmpty() || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        int path = url.indexOf('/', scheme + 3);
        return host + (path < 0 ? "" : url.substring(path));
    }

}
