/*
 * Fetches a value from the gateway with a plain GET and stores the response's result in SpStore.
 * path and storeKey are the two overridable parts, and ServiceTimeRequest replaces them to reuse
 * execute unchanged.
 */
package h.f.p.body;

import android.text.TextUtils;

import app.gateway2.GatewayUrl;
import app.util.SpStore;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 获取服务端公钥：GET {gateway}/doorman/publicKey，返回 {success, result: 公钥}。
 * 成功时保存到 SpStore "public_key_sp"；execute 同步执行并返回响应文本，失败返回 ""。
 * 不经过 GatewayInterceptor（它自己会调用这里）。
 */
public class PublicKeyRequest {

    /**
     * A separate client with 30-second connect and read timeouts. It is static, so every instance
     * and subclass shares it.
     */
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();

    public String path() {
        return "/doorman/publicKey";
    }

    public String storeKey() {
        return "public_key_sp";
    }

    public String execute() {
        Request request = new Request.Builder()
                .url(GatewayUrl.resolve(GatewayUrl.getGatewayUrl() + path())).get().build();
        try (Response response = client.newCall(request).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                return "";
            }
            JSONObject json = new JSONObject(body);
            String result = json.optString("result");
            // The result is stored only when success is true and result is non-empty; otherwise
            // the stored value is left as it was.
            if (json.optBoolean("success") && !TextUtils.isEmpty(result)) {
                SpStore.getInstance().putString(storeKey(), result);
            }
            // The raw body is returned for any 2xx reply, even when nothing was stored; a non-2xx
            // status or any exception gives "".
            return body;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
