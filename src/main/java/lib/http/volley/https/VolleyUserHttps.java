/*
 * One process-wide flag kept in a single shared instance; the field is volatile, so a value set on
 * one thread is seen by readers on any other thread.
 */
package lib.http.volley.https;

/**
 * Volley 用户接口的 https 开关
 */
public final class VolleyUserHttps {

    private static final VolleyUserHttps INSTANCE = new VolleyUserHttps();

    private volatile boolean https;

    private VolleyUserHttps() {
    }

    public static VolleyUserHttps getInstance() {
        return INSTANCE;
    }

    public void setHttps(boolean https) {
        this.https = https;
    }

    public boolean isHttps() {
        return https;
    }
}
