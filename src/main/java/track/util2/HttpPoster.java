/*
 * Sends tracking data to a URL as a signed form POST and reports whether the server answered HTTP
 * 200. The salt field, set through setSalt, is appended to the current time before signing.
 */
package track.util2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import app.framework.store.codec.SignHelper;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpPoster {

    public String salt;
    public Context context;

    public HttpPoster(Context context) {
        this.context = context;
    }

    /**
     * Prepares a POST connection with 10-second connect and read timeouts, with request output and
     * response input both enabled.
     */
    public final HttpURLConnection openConnection2(String urlString) throws IOException {
        HttpURLConnection conn;
        URL url = new URL(urlString);
        conn = (HttpURLConnection) url.openConnection();
        conn.setReadTimeout(10 * 1000);
        conn.setConnectTimeout(10 * 1000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setDoInput(true);
        return conn;
    }

    /**
     * Builds the URL-encoded form body from time, json and pkey. The json field is the Base64 text
     * of the data's bytes in the platform default charset. The pkey field is the SignHelper result
     * for the millisecond time followed by the salt.
     */
    public final byte[] buildBody(String data) throws UnsupportedEncodingException {
        long time = System.currentTimeMillis();
        String key = SignHelper.sign(time + salt);
        Uri.Builder params = new Uri.Builder();
        params.appendQueryParameter("time", String.valueOf(time));
        params.appendQueryParameter("json", Base64.encodeToString(data.getBytes(), Base64.DEFAULT));
        params.appendQueryParameter("pkey", key);
        return params.build().getEncodedQuery().getBytes("UTF-8");
    }

    public String getSalt() {
        return salt;
    }

    /**
     * Returns false without any network call when the URL or the data is null or empty. It also
     * returns false for any status other than 200 and for any exception, which is only printed.
     */
    public boolean post(String service, String data) {
        if (!TextUtils.isEmpty(service) && !TextUtils.isEmpty(data)) {
            HttpURLConnection conn = null;
            InputStream in = null;
            OutputStream out = null;
            BufferedOutputStream bout = null;

            try {
                TrackLog.debug("HttpUtil", "http post data:" + data);
                conn = openConnection2(service);
                byte[] body = buildBody(data);
                // Must be set before getOutputStream; the body is then streamed with a known
                // Content-Length instead of being buffered.
                conn.setFixedLengthStreamingMode(body.length);
                out = conn.getOutputStream();
                bout = new BufferedOutputStream(out);
                bout.write(body);
                bout.flush();
                int code = conn.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                TrackUtil.closeOutputStream(bout);
                TrackUtil.closeOutputStream(out);
                TrackUtil.closeInputStream(in);
                TrackUtil.disconnect(conn);
            }
            return false;
        }

        return false;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }


}
