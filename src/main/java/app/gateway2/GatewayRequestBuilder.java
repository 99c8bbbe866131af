package app.gateway2;

import androidx.annotation.Nullable;

import app.network.request2.RequestBuilder;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 中间件接口网关请求构造
 */
public class GatewayRequestBuilder extends RequestBuilder {

    /**
     * 返回 json 中需要解码的字段名
     */
    public String[] encryptKeys;

    /**
     * 构建前需要处理的请求参数名
     */
    public String[] encryptParamKeys;



    /**
     * The tag is stored as apiName, which build passes on to GatewayRequest.
     */
    public GatewayRequestBuilder setTag(String tag) {
        this.apiName = tag;
        return this;
    }



    /**
     * @param encryptKeys the field names to be decoded in the response
     */
    public GatewayRequestBuilder setEncryptKeys(@Nullable String... encryptKeys) {
        this.encryptKeys = encryptKeys;
        return this;
    }


    /**
     * @param encryptParamKeys the param names to be processed before building
     */
    public GatewayRequestBuilder setEncryptParamKeys(@Nullable String... encryptParamKeys) {
        this.encryptParamKeys = encryptParamKeys;
        return this;
    }

    /**
     * 添加参数
     *
     * @param params 页面请求的参数
     * @return
     */
    public GatewayRequestBuilder putAllParams(Map<String, Object> params) {
        // Merges into the inherited params map. A null argument throws.
        this.params.putAll(params);
        return this;
    }


    /**
     * 设置 json 请求体
     *
     * @param jsonString 请求参数
     * @return
     */
    public GatewayRequestBuilder setJsonBody(String jsonString) {
        // Replaces any earlier body. The media type string fixes JSON with UTF-8.
        this.body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonString);
        return this;
    }


    // 按 encryptParamKeys 处理对应的参数值
    public final void encryptMarkedParams() {
        // Listed values go through String.valueOf, so a null value becomes the text "null" and
        // numbers become strings.
        if (encryptParamKeys == null || encryptParamKeys.length == 0) {
            return;
        }
        if (params == null) {
            return;
        }
        for (String key : encryptParamKeys) {
            if (params.containsKey(key)) {
                params.put(key, passThrough(String.valueOf(params.get(key))));
            }
        }
    }

    public GatewayRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    /** The host the request goes to (the service NetworkClient keeps for it). */
    public GatewayRequestBuilder baseUrl(String baseUrl) {
        this.apiName = baseUrl;
        return this;
    }

    /** The path under that host. */
    public GatewayRequestBuilder path(String path) {
        return setUrl(path);
    }

    /**
     * 原样返回
     *
     * @param source
     * @return
     */
    public final String passThrough(String source) {
        return source;
    }


    public GatewayRequest build() { // 构建的返回对象为 GatewayRequest
        // Runs before the constructor so GatewayRequest receives the processed params.
        encryptMarkedParams();
        return new GatewayRequest(url, file, apiName, body, params, encryptKeys);
    }

}
