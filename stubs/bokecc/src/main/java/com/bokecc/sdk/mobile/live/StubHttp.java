/*
 * Stand-in for the CC live-class SDK (com.bokecc.sdk, not served by any registry): only the members
 * the app calls. It talks to the stubs server (stubs/server) at the app's host setting
 * (-Daccmobilepad.host), never to the real CC service.
 */
package com.bokecc.sdk.mobile.live;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Form POST to the stubs server; {success, result, errorCode, msg} answers, failures as DWLiveException. */
public final class StubHttp {

    private StubHttp() {
    }

    public static JSONObject post(String path, String... keyValues) throws DWLiveException {
        String host = System.getProperty("accmobilepad.host");
        if (host == null) {
            throw new DWLiveException(ErrorCode.NETWORK_ERROR, "no live host");
        }
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                if (keyValues[i + 1] == null) {
                    continue;
                }
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(host + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            JSONObject answer = new JSONObject(buf.toString("UTF-8"));
            if (!answer.optBoolean("success")) {
                throw new DWLiveException(ErrorCode.fromCode(answer.optInt("errorCode")), answer.optString("errorMsg"));
            }
            JSONObject result = answer.optJSONObject("result");
            return result == null ? new JSONObject() : result;
        } catch (DWLiveException e) {
            throw e;
        } catch (Exception e) {
            throw new DWLiveException(ErrorCode.NETWORK_ERROR, String.valueOf(e.getMessage()));
        }
    }
}
