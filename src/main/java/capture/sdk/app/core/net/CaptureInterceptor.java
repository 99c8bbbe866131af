/*
 * An OkHttp interceptor that, while CaptureSwitch is on, builds one HttpRecord for each call. It
 * fills in the request fields and start time before proceed, then the status, elapsed time and a
 * peeked copy of the body after it. It adds the record to RequestStore and returns the same
 * response object. When the switch is off, the call passes straight through and nothing is
 * recorded.
 */
package capture.sdk.app.core.net;

import capture.sdk.app.core.model.HttpRecord;
import capture.sdk.app.core.store.RequestStore;
import capture.sdk.app.core.util.CaptureSwitch;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * 抓包拦截器：CaptureSwitch 打开时，把每个发出的请求（方法、地址、请求体）与它的响应（状态码、响应体）
 * 记到 RequestStore。响应体用 peekBody 读取，调用方仍能完整读到原响应。
 */
public class CaptureInterceptor implements Interceptor {

    /** 只读取这个长度以内的响应体 */
    public static final long MAX_BODY = 1024 * 1024;
    public static final CaptureInterceptor INSTANCE = new CaptureInterceptor();

    public static CaptureInterceptor getInstance() {
        return INSTANCE;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The switch is read once at the start of each call, so a call already past this check is
        // not recorded even if capture is turned on while it runs.
        if (!CaptureSwitch.isEnabled()) {
            return chain.proceed(request);
        }
        HttpRecord record = new HttpRecord();
        record.method = request.method();
        record.url = request.url().toString();
        record.requestBody = readBody(request.body());
        record.startTime = System.currentTimeMillis();
        // If proceed throws, the exception passes up to the caller and no record is added for that
        // call.
        Response response = chain.proceed(request);
        // Covers only the time in proceed. For example, a start of 1000 and an end of 1250 gives
        // 250 ms. Reading the peeked body below is not counted.
        record.duration = System.currentTimeMillis() - record.startTime;
        record.code = response.code();
        try {
            // peekBody copies at most MAX_BODY bytes (1 MiB), so a larger body is cut short in the
            // record while the caller still reads the full original body.
            record.responseBody = response.peekBody(MAX_BODY).string();
        } catch (IOException e) {
            record.responseBody = "";
        }
        RequestStore.getInstance().add(record);
        return response;
    }

    /**
     * Writes the body into an in-memory buffer and decodes it as UTF-8. A null body or a write
     * failure gives an empty string instead of an exception.
     */
    public static String readBody(RequestBody body) {
        if (body == null) {
            return "";
        }
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "";
        }
    }
}
