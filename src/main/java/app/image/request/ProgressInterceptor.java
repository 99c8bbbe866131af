package app.image.request;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.image.callback.ProgressListener;
import o.a0;
import o.c0;
import o.d0;
import o.u;

public class ProgressInterceptor implements u {
    // progress listeners keyed by request URL
    public static final Map<String, ProgressListener> progressListeners = new HashMap<>();

    @Override
    public c0 intercept(u.a chain) throws IOException {
        a0 request = chain.S();
        try {
            c0 originalResponse = chain.a(request);
            // This string is the lookup key in progressListeners, so registrations must use the
            // same URL text.
            String key = request.i().toString();
            d0 body = originalResponse.a();
            c0 response = originalResponse.o()
                    .b(new ProgressResponseBody(key, body))
                    .c();
            return response;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
