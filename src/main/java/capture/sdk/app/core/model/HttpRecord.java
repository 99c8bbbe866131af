/*
 * One captured HTTP exchange. CaptureInterceptor writes the public fields directly, and the list
 * adapter reads them back through the getters.
 */
package capture.sdk.app.core.model;

/**
 * 一条抓包记录：请求方法、地址、请求体、响应码与响应体、开始时间与耗时。
 */
public class HttpRecord {

    public String method;
    public String url;
    public String requestBody;
    public int code;
    public String responseBody;
    /**
     * startTime is wall-clock milliseconds taken just before the request goes out. duration is the
     * milliseconds until the response headers come back.
     */
    public long startTime;
    public long duration;

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public int getCode() {
        return code;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }
}
