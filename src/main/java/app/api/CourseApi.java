/*
 * Builds course requests: a gateway check of whether a paper is done, a course access query and a
 * room join. checkPaperDone passes its map through signParams, which adds pkey, time, ltime and
 * random. The other two methods compute a key inline from their own fields plus a current
 * timestamp and send through the SeckillApi instance. checkPaperDone returns an Observable that
 * subscribes on the io scheduler and delivers on the Android main thread. The other two subscribe
 * the caller's observer themselves.
 */
package app.api;

import app.common.util.DateUtils;
import app.common.util.DeviceUtils;
import app.config2.AppContext;
import app.config.host.HostConfig;
import app.gateway2.GatewayRequest;
import app.network.request.RequestParams;
import app.seckill.SeckillApi;
import app.user.UserSession;
import app.util.AppKeyResolver;
import app.util.SpStore;
import app.framework.store.codec.SignHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Date;
import java.util.Random;
import java.util.WeakHashMap;

public class CourseApi {
    public static final CourseApi INSTANCE = new CourseApi();

    public static CourseApi getInstance() {
        return CourseApi.INSTANCE;
    }

    public Observable<String> checkPaperDone(String paperViewID, String courseID, String tag) {
        WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
        paramsMap.put("paperViewID", paperViewID);
        paramsMap.put("userID", UserSession.getUusid());
        paramsMap.put("courseID", courseID);
        paramsMap.put("", tag);

        // The same path text is both the URL suffix and the signParams case label, so changing one
        // without the other drops pkey from the request.
        return GatewayRequest.builder().setUrl(HostConfig.getMemberUrl() + "+/center/checkZbPaperIsDoneGateway")
                .putAllParams(signParams(paramsMap, "+/center/checkZbPaperIsDoneGateway")).build().postViaGateway().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }

    public void queryCourseAccess(String courseCode, String platforms, Observer<String> observer) {
        WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
        paramsMap.put("userid", UserSession.getUusid());
        paramsMap.put("username", UserSession.getUserName());
        paramsMap.put("coursecode", courseCode);
        paramsMap.put("supported_platforms", platforms);
        paramsMap.put("domain", "exampledomain");
        // The millisecond timestamp is both sent and signed, so the key differs on every call.
        String ltime = String.valueOf(System.currentTimeMillis());
        paramsMap.put("", ltime);
        // The key covers user id, course code, domain, user name and timestamp in exactly this
        // order; reordering the pieces yields a different signature.
        String stringBuffer = UserSession.getUusid() + courseCode + "exampledomain" + UserSession.getUserName() + ltime + "";
        paramsMap.put("key", SignHelper.sign(stringBuffer));

        SeckillApi.obtainInstance().requestString(new RequestParams(13, "", "", paramsMap)).subscribe(observer);
    }

    public void joinRoom(String userid, String username, String roomId, Observer<String> observer) {
        WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
        paramsMap.put("userid", userid);
        paramsMap.put("username", username);
        paramsMap.put("roomid", roomId);
        paramsMap.put("origin", "app.android");

        String ltime = String.valueOf(System.currentTimeMillis() * 1000L);
        paramsMap.put("", ltime);
        // The key covers user id, a fixed text, room id, user name and the timestamp, in that
        // order.
        String stringBuffer = userid + "SIGN_SALT_PLACEHOLDER" + roomId + username + ltime;
        paramsMap.put("key", SignHelper.sign(stringBuffer));

        SeckillApi.obtainInstance().requestString(new RequestParams(12, "", "", paramsMap)).subscribe(observer);
    }

    /**
     * Adds signing fields to the given map and returns that same map, not a copy. pkey is signed
     * over the map's courseID, the device ID, a fixed "1", the formatted time, the stored token
     * and the default app key. The same formatted time is then stored under time, so the signature
     * and the time field always agree. A path that matches no case gets no pkey, but time, ltime
     * and random are still added.
     */
    public final WeakHashMap<String, Object> signParams(WeakHashMap<String, Object> paramsMap, String path) {
        String deviceID = DeviceUtils.getDeviceId(AppContext.getContext());
        String time = DateUtils.format(new Date());
        switch (path) {
            case "":
                paramsMap.put("pkey", SignHelper.sign(paramsMap.get("courseID") + deviceID + "1" + time + SpStore.getInstance().getToken() + AppKeyResolver.getAppKeyDefault()));
                break;
            case "+/center/checkZbPaperIsDoneGateway":
                paramsMap.put("pkey", SignHelper.sign(paramsMap.get("courseID") + deviceID + "1" + time + SpStore.getInstance().getToken() + AppKeyResolver.getAppKeyDefault()));
                break;
        }
        paramsMap.put("time", time);
        paramsMap.put("ltime", SpStore.getInstance().getLongTime());
        // A new Random gives a fresh 64-bit value per call, which may be negative, such as "-42".
        paramsMap.put("random", String.valueOf(new Random().nextLong()));
        return paramsMap;
    }
}
