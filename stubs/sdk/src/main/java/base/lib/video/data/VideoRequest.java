/*
 * Stand-in (not part of the app) for the exam video player library (base.lib.*), which no registry
 * serves: only the members the app calls. Its video address service is the stubs server's
 * (stubs/server, GET /video/getVideoInfo) at the app's host setting (-Daccmobilepad.host).
 */
package base.lib.video.data;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import io.reactivex.Observable;

public class VideoRequest {
    private static final VideoRequest instance = new VideoRequest();

    public static VideoRequest getInstance() {
        return instance;
    }

    /** The address of the video the ids name (videoID, cwareID, uid), as the service answers it; its refusal fails. */
    public Observable<VideoInfo> getVideoInfo(Map<String, String> params) {
        return Observable.fromCallable(() -> {
            String host = System.getProperty("accmobilepad.host");
            if (host == null) {
                throw new IllegalStateException("no video host");
            }
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                query.append(query.length() == 0 ? '?' : '&').append(e.getKey()).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(host + "/video/getVideoInfo" + query).openConnection();
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                JSONObject answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (!"1".equals(answer.optString("code"))) {
                    throw new IllegalStateException(answer.optString("msg"));
                }
                VideoInfo info = new VideoInfo();
                info.url = answer.getString("url");
                return info;
            }
        });
    }
}
