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

}
