/*
 * Fetches a JSON document over HTTP, parses it into an M3U8Result and passes its M3U8, tagged with
 * the given base path, to a callback. The call blocks, and the callback runs on the caller's
 * thread. Failures go to onError: the HTTP status for a non-200 response and 1004 for connection
 * errors. A result with no M3U8 gives 1010, a result code other than 200 gives 408, a null parse
 * gives 1011 and a parse exception gives 1012.
 */
package download.m3u8.fetch;

import com.obdera.download.m3u8.bean.M3U8;
import com.obdera.download.m3u8.bean.M3U8Result;

import app.util.GsonHelper;
import h.f.b0.f.log.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 获取M3u8地址列表的工具类
 *
 */

public class M3u8Fetcher {

    /**
     * Status treated as success both for the HTTP response and for the code field inside the JSON
     * result.
     */
    public static int HTTP_OK = 200;
    /**
     * Used for both the connect and the read timeout, 3,000 ms each.
     */
    public static int TIMEOUT_MS = 3 * 1000;
    public static String NULL_M3U8_MESSAGE = "m3u8 is null";

    public interface FetchCallback {
        void onSuccess(M3U8 m3u8);

        void onError(int code, String message);
    }

    /**
     * 通过网络直接获取M3u8列表（不解析）
     *
     * @param url   M3u8原始地址（由服务器存储的JSON数据）
     * @param fetchCallback  M3u8结果回调
     */
    public static void fetchM3u8(final String url, final String basepath, FetchCallback fetchCallback) throws IOException {
        HttpURLConnection con = null;
        try {
            URL urlC = new URL(url);
            con = (HttpURLConnection) urlC.openConnection();
            con.setConnectTimeout(TIMEOUT_MS);
            con.setReadTimeout(TIMEOUT_MS);
            con.connect();

            if (con.getResponseCode() == HTTP_OK) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
                String line;
                // Lines are joined without separators, which JSON parsing accepts because newlines
                // there are only whitespace.
                String result = new String();
                try {
                    while ((line = reader.readLine()) != null) {
                        result += line;
                    }
                } finally {
                    reader.close();
                }
                Logger.d("M3U8", result);
                try {
                    M3U8Result m3U8Result = GsonHelper.getInstance().fromJson2(M3U8Result.class, result);
                    if (m3U8Result != null) {
                        if (m3U8Result.getCode() == HTTP_OK) {
                            M3U8 m3U8 = m3U8Result.getM3u8();
                            if (m3U8 != null) {
                                // The caller's basepath is set before the callback sees the
                                // object.
                                m3U8.setBasepath(basepath);
                                if (fetchCallback != null) {
                                    fetchCallback.onSuccess(m3U8);
                                }
                            } else {
                                if (fetchCallback != null) {
                                    fetchCallback.onError(1010, m3U8Result.getMsg());
                                }
                            }
                        } else {
                            if (fetchCallback != null) {
                                fetchCallback.onError(408, m3U8Result.getMsg());
                            }
                        }
                    } else {
                        if (fetchCallback != null) {
                            fetchCallback.onError(1011, result);
                        }
                    }
                } catch (Exception e) {
                    if (fetchCallback != null) {
                        fetchCallback.onError(1012, e.toString());
                    }
                    e.printStackTrace();
                }
            } else {
                if (fetchCallback != null) {
                    // A non-200 status such as 404 is passed through as the error code, with the
                    // URL as the message.
                    fetchCallback.onError(con.getResponseCode(), url);
                }
            }
        } catch (Exception e) {
            if (fetchCallback != null) {
                // Any failure before or around the request, including a malformed URL, reports
                // 1004 with the URL; an opened connection is disconnected in every case.
                fetchCallback.onError(1004, url);
            }
            e.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }
}
