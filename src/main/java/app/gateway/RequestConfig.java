/*
 * Holds the path and parameters for one gateway request; GatewayRequest reads only path and
 * params, through the getters.
 */
package app.gateway;

import androidx.annotation.Nullable;

import java.util.WeakHashMap;

public class RequestConfig {
    public String host;
    public String path;
    public WeakHashMap params;

    public int retries;

    public RequestConfig(@Nullable String uri, @Nullable WeakHashMap request) {
        this.host = "";
        this.path = uri;
        this.params = request;
        this.retries = 2;
    }

    public WeakHashMap getParams() {
        return this.params;
    }

    public String getPath() {
        return this.path;
    }
}
