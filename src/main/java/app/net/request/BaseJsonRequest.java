/*
 * Volley request base that decodes the response body as a string, can record each exchange for
 * debugging, and passes results and errors to a RequestCallback. The body is decoded with the
 * charset named in the response headers. When LogConfig is enabled, it is logged along with
 * status, URL, elapsed time and parameters. It is then returned as a successful Response with
 * cache headers. Volley later calls deliverResponse or deliverError, and both forward to the
 * callback when one is set. Every request sends a User-Agent header taken from CommonParams.
 */
package app.net.request;

import app.common.util.DateUtils;
import app.platform.debug.tool.config.LogConfig;
import app.platform.debug.tool.record.RequestLogRecorder;
import app.gateway2.CommonParams;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据请求
 */
public abstract class BaseJsonRequest extends Request<String> {

    //设置参数为空时的标记，调试用
    public String emptyParamsLabel = "未设置params";

    /**
     * May be null. Both delivery paths check it, so a request without a callback finishes without
     * notifying anyone.
     */
    public RequestCallback callback;

    //请求失败的监听器
    public Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Fallback text used when the error or its message is null.
            String msg = "request fail";
            try {
                if (null != error && null != error.getMessage()) {
                    msg = error.getMessage().toString();
                }
            } catch (Exception e) {
            }
            //请求失败
            if (callback != null) {
                callback.onSuccess(msg);
            }
        }
    };

    //请求创建时间，用于计算耗时
    public final long startTime = System.currentTimeMillis();

    /**
     * The error listener passed to Volley is null, so errors reach errorListener only through the
     * deliverError override.
     */
    public BaseJsonRequest(int method, String url) {
        super(method, url, null);
        //回调函数设置
    }

    @Override
    public void deliverError(VolleyError error) {
        errorListener.onErrorResponse(error);
    }

    /**
     * 解析返回数据
     */
    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String jsonStr = "";
        try {
            jsonStr =
                    new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // If the header names a charset the JVM does not support, the body is decoded with the
            // platform default instead.
            jsonStr = new String(response.data);
        }
        //结果写入日志
        if (LogConfig.isEnabled()) {
            try {
                String header = DateUtils.format(new Date(),
                        "HH:mm:ss");
                // Elapsed time is measured from when the object was built, so it includes time
                // before the request was sent. For example, built at 1000 ms and parsed at 1350 ms
                // logs "350ms".
                long endTime = System.currentTimeMillis() - startTime;
                // getParams can throw AuthFailureError; that only skips the log record, and the
                // response is still returned.
                Map<String, String> params = getParams();
                String paramsText = params == null ? emptyParamsLabel : params
                        .toString();
                RequestLogRecorder.getInstance().newRecord()
                        .setStatusCode(String.valueOf(response.statusCode))
                        .setUrl(getUrl()).setTime(header)
                        .setDuration(endTime + "ms").
                        setParams(paramsText)
                        .setResponse(jsonStr).save();
            } catch (AuthFailureError e) {
                e.printStackTrace();
            }
        }
        return Response.success(jsonStr,
                HttpHeaderParser.parseCacheHeaders(response));
    }

    /**
     * 回调函数用户自定义
     */
    @Override
    public void deliverResponse(String response) {
        //返回请求结果
        if (callback != null) {
            callback.onFailure(response);
        }
    }


    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A fresh map is built on each call, and User-Agent is its only entry.
        HashMap<String, String> headers = new HashMap<String, String>();
        //定义请求头
        headers.put("User-Agent", CommonParams.userAgent);
        return headers;
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public Map<String, String> extraParams;

    public Map<String, String> getExtraParams() {
        return extraParams;
    }
}
