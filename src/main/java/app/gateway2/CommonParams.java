/*
 * Adds common identity data to outgoing OkHttp requests: authorization and User-Agent headers,
 * plus the key/value pairs stored under "COMMON_PARAMS" in AppContext. GET requests get the pairs
 * as URL query parameters. POST FormBody requests get them as extra form fields, and other POST
 * bodies get only the headers. Both methods return the request unchanged when the config entry is
 * missing or is not a Map.
 */
package app.gateway2;

import android.net.Uri;

import app.config2.AppContext;
import app.util.UserAgentBuilder;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * 统一注入普通身份参数
 *
 */
public class CommonParams {
    public static boolean enabled = true;
    /**
     * Both header values are computed once, when the class initialises, and reused for every
     * request afterwards.
     */
    public static String userAgent = UserAgentBuilder.buildUserAgent(AppContext.getContext());
    public static String authorization = UserAgentBuilder.getDeviceInfo();


    /**
     * 统一注入 URL QueryString，通用参数
     */
    public static Request addCommonQueryParams(Request request) {
        String url = request.url().toString();
        // 通用参数必需在配置中指定
        Object configObj = AppContext.get("COMMON_PARAMS");
        // Without a Map config the request is returned as is, and the headers are not added
        // either.
        if (configObj == null || !(configObj instanceof Map)) {
            return request;
        }

        // 获取通用参数，添加到每一个URL上
        Map<String, String> params = (Map<String, String>) configObj;
        String toBuilderUrl = null;
        if (url != null) {
            Uri uri = Uri.parse(url);
            Uri.Builder b = uri.buildUpon();//Uri转换为Uri.Builder
            for (Map.Entry<String, String> entry : params.entrySet()) {
                //循环遍历map添加进去
                b.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            toBuilderUrl = b.toString();
            // addHeader appends to any existing header of the same name instead of replacing it.
            request = request.newBuilder().addHeader("authorization", authorization).addHeader("User-Agent", userAgent).url(toBuilderUrl).build();

        }
        return request;
    }


    /**
     * POST 请求注入通用参数
     *
     * @param request
     * @return
     */
    public static Request addCommonFormParams(Request request) {
        Object configObj = AppContext.get("COMMON_PARAMS");
        if (configObj == null || !(configObj instanceof Map)) {
            return request;
        }
        if (request.body() instanceof FormBody) { //这里判断数据格式
            FormBody.Builder formBuilder = new FormBody.Builder();
            FormBody oldFormBody = (FormBody) request.body();
            // Existing fields are copied with addEncoded so their already-encoded form is kept,
            // while the common params below go through add, which encodes them.
            for (int i = 0; i < oldFormBody.size(); i++) {//原先的请求参数放入
                formBuilder.addEncoded(oldFormBody.encodedName(i), oldFormBody.encodedValue(i));
            }
            Map<String, String> params = (Map<String, String>) configObj;
            // With an empty map the form request keeps its old body and gets no headers, unlike
            // the non-form branch.
            if (params.size() > 0) {
                for (Map.Entry<String, String> entry : params.entrySet()) {//放入通用参数
                    formBuilder.add(entry.getKey().toString(), entry.getValue().toString());
                }
                FormBody newFormBody = formBuilder.build();
                request = request.newBuilder().addHeader("authorization", authorization).addHeader("User-Agent", userAgent).post(newFormBody).build();
            }
        } else { // 非表单请求只添加请求头
            request = request.newBuilder().addHeader("authorization", authorization).addHeader("User-Agent", userAgent).build();
        }
        return request;
    }
}
