/*
 * Turns a RequestBuilder's collected fields into a call object. The constructor copies the fields,
 * the fluent setters adjust the copy, and execute builds the encrypted HTTP request, runs it
 * synchronously and sends the outcome to whichever callbacks are set. Callbacks must be attached
 * before execute, because it reads them only while it runs. Each build draws a fresh AES key, so
 * two executions of the same object send different ciphertext.
 */
package h.f.p.body;

import android.text.TextUtils;

import app.crypto.Md5Util;
import app.gateway2.GatewayUrl;
import app.network.NetworkClient;
import app.network.callback.ErrorListener;
import app.network.callback.SuccessCallback;
import app.network.callback.ThrowableCallback;
import app.util.SpStore;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 一次网关调用：POST 到 url（…/doorman/op），请求体为
 * {"resourcePath", "params": AES(参数 json), "lt": 服务端时间, "sign": md5(resourcePath + AES 密钥)}，
 * AES 密钥随 {@link ByteArrayBody} 的 text 交给 GatewayInterceptor，由它附加公钥并用公钥加密后写入 aesKey。
 * 请求头带 token（TokenFetcher 保存的值）。HTTP 2xx 的响应体交给 success，其它状态交给 error，
 * 网络异常交给 failure。execute/request 在调用线程同步执行。
 */
public class ApiRequest extends RequestBuilder {

    public static final MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
    private static final String KEY_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * The full address this call posts to, fixed at construction. build(path) makes a new request
     * instead of changing this one.
     */
    public final String url;
    public SuccessCallback successCallback;
    public ErrorListener errorListener;
    public ThrowableCallback failureCallback;

    /**
     * Copies the builder's fields. The params map is shared by reference, so later changes inside
     * that map reach this request, while later builder changes to host or resourcePath do not.
     */
    public ApiRequest(RequestBuilder builder, String url) {
        this.host = builder.host;
        this.service = builder.service;
        this.address = builder.address;
        this.tag = builder.tag;
        this.resourcePath = builder.resourcePath;
        this.params = builder.params;
        this.url = url;
    }

    /** 在请求上 build 接着拼接地址（path(baseUrl).build("/doorman/op")） */
    @Override
    public ApiRequest build(String path) {
        // Returns a new request with the path appended to url, carrying the fields the constructor
        // copies. Callbacks already set on this object are not carried over and must be set again
        // on the result.
        return new ApiRequest(this, url + path);
    }

    /** 在请求上 path 指资源路径（"+/..."） */
    @Override
    public ApiRequest path(String resourcePath) {
        return method(resourcePath);
    }

    @Override
    public ApiRequest method(String resourcePath) {
        this.resourcePath = resourcePath;
        return this;
    }

    @Override
    public ApiRequest operation(String resourcePath) {
        return method(resourcePath);
    }

    @Override
    public ApiRequest setPath(String resourcePath) {
        return method(resourcePath);
    }

    @Override
    public ApiRequest tag(String tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public ApiRequest params(WeakHashMap params) {
        this.params = params;
        return this;
    }

    @Override
    public ApiRequest setParams(WeakHashMap params) {
        return params(params);
    }

    @Override
    public ApiRequest call() {
        return this;
    }

    public ApiRequest success(SuccessCallback callback) {
        this.successCallback = callback;
        return this;
    }

    public ApiRequest error(ErrorListener listener) {
        this.errorListener = listener;
        return this;
    }

    public ApiRequest failure(ThrowableCallback callback) {
        this.failureCallback = callback;
        return this;
    }

    public ApiRequest build() {
        return this;
    }

    public void request() {
        execute();
    }

    public void execute() {
        Response response = null;
        try {
            // Runs on the calling thread, which waits for the whole network round trip.
            response = NetworkClient.ClientConfig.getClient().newCall(buildHttpRequest()).execute();
            // The body is read before the status check so error bodies can feed errorMessage; a
            // missing body reads as empty text.
            String body = response.body() == null ? "" : response.body().string();
            if (response.isSuccessful()) {
                if (successCallback != null) successCallback.onSuccess(body);
            } else if (errorListener != null) {
                // For a non-2xx status the listener gets the HTTP code and a message from the
                // body's errorMsg or msg, falling back to the status line's message.
                errorListener.onError(response.code(), errorMessage(body, response.message()));
            }
        } catch (Exception e) {
            // Without a failure callback the error listener hears of it (code -1), so a caller
            // that waits on success or error always gets an answer.
            if (failureCallback != null) failureCallback.onFailure(e);
            else if (errorListener != null) errorListener.onError(-1, String.valueOf(e));
        } finally {
            // Runs whichever path was taken, so the response is closed once the call has returned
            // one.
            if (response != null) response.close();
        }
    }

    public final Request buildHttpRequest() throws Exception {
        JSONObject plain = new JSONObject();
        if (params != null) {
            for (Object entry : params.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                // Each params entry becomes a JSON field named by its key's string form; null
                // values are sent as empty strings.
                plain.put(String.valueOf(e.getKey()), e.getValue() == null ? "" : e.getValue());
            }
        }
        // One key per build serves three uses that must match: the params ciphertext, the sign,
        // and the text handed to ByteArrayBody.
        String aesKey = newAesKey();
        String path = resourcePath == null ? "" : resourcePath;
        JSONObject body = new JSONObject();
        body.put("resourcePath", path);
        body.put("params", AesUtil.encrypt(plain.toString(), aesKey));
        // lt is the value ServiceTimeRequest last stored under SERVICE_TIME, or empty if none was
        // stored.
        body.put("lt", SpStore.getInstance().getString("SERVICE_TIME", ""));
        // sign is computed by Md5Util over the resource path followed by the key; with no resource
        // path it covers the key alone.
        body.put("sign", Md5Util.md5Utf8(path + aesKey));
        Request.Builder builder = new Request.Builder()
                .url(GatewayUrl.resolve(url))
                .post(ByteArrayBody.create(JSON, body.toString(), aesKey));
        String token = SpStore.getInstance().getToken();
        // The token and hostName headers are added only when non-empty, so an unset value sends no
        // header rather than a blank one.
        if (!TextUtils.isEmpty(token)) builder.header("token", token);
        if (!TextUtils.isEmpty(host)) builder.header("hostName", host);
        return builder.build();
    }

    private static String errorMessage(String body, String fallback) {
        try {
            JSONObject json = new JSONObject(body);
            // errorMsg is preferred, and msg is read only when errorMsg is absent. A body that is
            // not JSON, or whose chosen field is empty, yields the fallback.
            String msg = json.optString("errorMsg", json.optString("msg"));
            if (!TextUtils.isEmpty(msg)) return msg;
        } catch (Exception ignored) {
        }
        return fallback;
    }

    private static String newAesKey() {
        StringBuilder key = new StringBuilder(16);
        // Draws 16 characters from the 62 in KEY_CHARS using SecureRandom. Being ASCII, they make
        // exactly 16 UTF-8 bytes, the AES-128 key size AesUtil needs.
        for (int i = 0; i < 16; i++) key.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        return key.toString();
    }
}
