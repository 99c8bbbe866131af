/*
 * Stand-in (not part of the app) for the exam video player library (base.lib.*), which no registry
 * serves: only the members the app calls. It plays nothing; a video renderer can't run here.
 */
package base.lib.video.data;

import java.util.Map;

import io.reactivex.Observable;

public class VideoRequest {
    private static final VideoRequest instance = new VideoRequest();

    public static VideoRequest getInstance() {
        return instance;
    }

    /** The library's video address service can't be had here: the request fails. */
    public Observable<VideoInfo> getVideoInfo(Map<String, String> params) {
        return Observable.error(new UnsupportedOperationException("video address service not available"));
    }
}
