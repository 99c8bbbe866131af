/*
 * OkHttp interceptor that wraps every response body in a ProgressResponseBody tied to the request
 * URL. A listener put into the shared static map under that same URL then receives download
 * percentages as the body is read.
 */
package app.image.request;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.image.callback.ProgressListener;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;

public class ProgressInterceptor implements Interceptor {
    // progress listeners keyed by request URL
    public static final Map<String, ProgressListener> progressListeners = new HashMap<>();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        try {
            Response originalResponse = chain.proceed(request);
            // The listener is found only if this string matches the key used when it was put into
            // the map exactly; otherwise no progress is reported.
            String key = request.url().toString();
            ResponseBody body = originalResponse.body();
            Response response = originalResponse.newBuilder()
                    .body(new ProgressResponseBody(key, body))
                    .build();
            return response;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
