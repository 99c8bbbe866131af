package app.net.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * A Volley request that hands the raw response body to its listener as a stream, for files such
 * as the old handout and timepoint XML that are parsed while reading.
 */
public class InputStreamRequest extends Request<InputStream> {

    private final Response.Listener<InputStream> listener;

    public InputStreamRequest(int method, String url, Response.Listener<InputStream> listener,
                              Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /** A GET request. */
    public InputStreamRequest(String url, Response.Listener<InputStream> listener,
                              Response.ErrorListener errorListener) {
        this(Method.GET, url, listener, errorListener);
    }

    @Override
    protected Response<InputStream> parseNetworkResponse(NetworkResponse response) {
        return Response.success(new ByteArrayInputStream(response.data),
                HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(InputStream response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
