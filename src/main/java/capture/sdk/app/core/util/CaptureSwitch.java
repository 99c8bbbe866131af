package capture.sdk.app.core.util;

/**
 * 抓包开关：打开后 CaptureInterceptor 把经过应用 OkHttp 客户端的每个请求记到 RequestStore。默认关闭。
 */
public class CaptureSwitch {

    /**
     * volatile, so a change made on one thread is seen by the interceptor on its network thread at
     * its next call.
     */
    public static volatile boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        CaptureSwitch.enabled = enabled;
    }
}
