/*
 * Collects a gateway call's fields on a mutable builder and hands them to an ApiRequest once a
 * path is given. The several factory and setter names are aliases: create, builder and getInstance
 * make a builder, operation and setPath call method, setParams calls params, and path,
 * create(path), call, fetch and newCall all end in build.
 */
package h.f.p.body;

import java.util.WeakHashMap;

/**
 * 网关请求构造：地址由 baseUrl、path 与 build/create 的参数依次拼接（例如 baseUrl 为
 * "https://gateway.example"，build("/doorman/op")），path/build/create 返回可发送的 {@link ApiRequest}。
 */
public class RequestBuilder {

    public String host;
    public String service;
    public String address = "";
    public String tag;
    public String resourcePath;
    public WeakHashMap params;

    public static RequestBuilder create() {
        return new RequestBuilder();
    }

    public static RequestBuilder builder() {
        return create();
    }

    public static RequestBuilder getInstance() {
        return create();
    }

    /** 域名标识（HostConfig.getHostName()），随请求头 hostName 发送 */
    public RequestBuilder host(String host) {
        this.host = host;
        return this;
    }

    public RequestBuilder service(String service) {
        this.service = service;
        return this;
    }

    public RequestBuilder baseUrl(String baseUrl) {
        // Prepends instead of assigning: each call puts the new base in front of what address
        // already holds. Calling baseUrl("a") and then baseUrl("b") leaves "ba".
        this.address = baseUrl + address;
        return this;
    }

    public ApiRequest path(String path) {
        return build(path);
    }

    public ApiRequest create(String path) {
        return build(path);
    }

    public ApiRequest build(String path) {
        // The ApiRequest copies this builder's fields, so later builder changes do not alter
        // requests already built, apart from the shared params map.
        return new ApiRequest(this, address + path);
    }

    /** 资源路径（"+/..."） */
    public RequestBuilder method(String resourcePath) {
        this.resourcePath = resourcePath;
        return this;
    }

    public RequestBuilder operation(String resourcePath) {
        return method(resourcePath);
    }

    public RequestBuilder setPath(String resourcePath) {
        return method(resourcePath);
    }

    public RequestBuilder tag(String tag) {
        this.tag = tag;
        return this;
    }

    public RequestBuilder params(WeakHashMap params) {
        this.params = params;
        return this;
    }

    public RequestBuilder setParams(WeakHashMap params) {
        return params(params);
    }

    public ApiRequest call() {
        // With no extra path, the request's url is address alone.
        return build("");
    }

    public ApiRequest fetch() {
        return call();
    }

    public ApiRequest newCall() {
        return call();
    }
}
