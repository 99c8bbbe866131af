/*
 * Wraps two server calls the download code uses: the playlist path for a user, courseware and
 * video, and the server IP list for a user. One shared instance comes from the nested holder. Each
 * call puts its arguments into a parameter map under fixed keys and returns the Observable<String>
 * that the inherited createObservable builds from the URL and that map.
 */
package app.download.manager;

import app.download.api.ApiRequest;
import app.download.api.RequestParams;

import io.reactivex.Observable;

import java.util.WeakHashMap;

public class DownloadApi extends ApiRequest {
    public static class SingletonHolder {
        public static final DownloadApi INSTANCE = new DownloadApi();

        public static DownloadApi getInstance() {
            return INSTANCE;
        }
    }

    public static DownloadApi getInstance() {
        return SingletonHolder.getInstance();
    }

    public String hlsVideoPathUrl = "+/innercware/service/getHlsVideoPath";
    public String serverIpListUrl = "+/stat/video/getServerIPList";

    public Observable<String> getHlsVideoPath(String userNo, String cwareID, String videoID) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userID", userNo);
        params.put("cwareID", cwareID);
        params.put("videoID", videoID);
        return createObservable(new RequestParams(hlsVideoPathUrl, params));
    }

    public Observable<String> getServerIpList(String userNo) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userID", userNo);
        return createObservable(new RequestParams(serverIpListUrl, params));
    }
}
