/*
 * Carries one request's path and parameter map; BaseApiRequest reads only these two, through
 * getPath and getParams, while requestId, method and host are stored for other code.
 */
package app.network.request;

import androidx.annotation.Nullable;

import java.util.WeakHashMap;

/**
 * description: 请求参数的实体对象
 *              统一使用WeakHashMap作为参数的键值对
 */
public class RequestParams {

    public Integer requestId;

    public int method;

    public String host = "";

    public String path;

    public WeakHashMap params;


    /**
     * 过时的构造函数
     */
    @Deprecated
    public RequestParams(Integer requestId, @Nullable String host, @Nullable String path, @Nullable WeakHashMap params) {
        this.path = path;
        this.host = host;
        this.params = params;
        this.requestId = requestId;
        method = 2;
    }

    public WeakHashMap getParams() {
        return params;
    }
    public String getPath() {
        return path;
    }

    /**
     * Leaves requestId null and host at its empty-string default; both constructors set method to
     * 2.
     */
    public RequestParams(@Nullable String path, @Nullable WeakHashMap params) {
        this.path = path;
        this.params = params;
        method = 2;
    }
}
