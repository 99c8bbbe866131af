/*
 * Process-wide switch, https by default, that gateway address building reads for its scheme.
 */
package lib.common.gateway.core;

/**
 * 网关域名协议开关：决定接口地址使用 https 还是 http
 */
public final class HostSwitchProtocol {

    private static final HostSwitchProtocol INSTANCE = new HostSwitchProtocol();

    /**
     * volatile, so a change made on one thread is seen by requests built on other threads.
     */
    private volatile boolean https = true;

    private HostSwitchProtocol() {
    }

    public static HostSwitchProtocol getInstance() {
        return INSTANCE;
    }

    public void setHttps(boolean https) {
        this.https = https;
    }

    public boolean isHttps() {
        return https;
    }

    /**
     * "https://" or "http://", as the switch stands.
     */
    public String getScheme() {
        return https ? "https://" : "http://";
    }
}
