/*
 * Requests the cover parameters for one video, keyed by a courseware id and a video id, and
 * returns the gateway's reply as a string Observable.
 */
package app.cover;

import app.network.request.BaseApiRequest;
import app.network.request.RequestParams;

import io.reactivex.Observable;

import java.util.WeakHashMap;

public class VideoCoverApi extends BaseApiRequest {

    public static class InstanceHolder {
        /**
         * Created the first time getInstance is called, and then shared by every caller.
         */
        public static final VideoCoverApi INSTANCE = new VideoCoverApi();
    }

    public static VideoCoverApi getInstance() {
        return InstanceHolder.INSTANCE;
    }


    public Observable<String> getVideoCoverParams(String cwareId, String videoId) {
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("cwareID", cwareId);
        map.put("videoID", videoId);
        return requestString(new RequestParams("+/stat/cware/getVideoCoverParamsGateway", map));
    }

}
