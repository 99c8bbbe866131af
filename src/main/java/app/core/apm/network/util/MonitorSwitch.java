/*
 * The flag is volatile, so a toggle from any thread is seen by request threads without locking.
 */
package app.core.apm.network.util;

/**
 * 网络监控开关：打开后 GatewayInterceptor 把每次请求记录到 NetworkMonitor。默认关闭。
 */
public class MonitorSwitch {

    public static volatile boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        MonitorSwitch.enabled = enabled;
    }
}
