/*
 * Builds and sends the seckill product and prize-winner requests. Each method packs its arguments
 * into a map under fixed keys and wraps it with one endpoint path in a RequestParams. It then
 * passes that to the inherited requestString, which yields an RxJava Observable. The two list
 * queries hand that Observable back, or null when a required id is empty. loadSecKillProduct and
 * submitLuckDrawUserInfo instead subscribe the given Observer themselves. The shared instance is
 * reached through obtainInstance.
 */
package app.seckill;

import android.text.TextUtils;

import app.network.request.BaseApiRequest;
import app.network.request.RequestParams;
import app.user.UserSession;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.WeakHashMap;

/**
 * 秒杀相关api
 */

public class SeckillApi extends BaseApiRequest {
    /**
     * Every path here begins with "+" and goes into RequestParams unchanged.
     */
    private final static String url_getSecKillProductLists = "+/act/seckill/getSecKillProductLists";  //秒杀产品接口

    private final static String url_getSecKillPopLists = "+/act/seckill/getSecKillProductPopLists"; //秒杀侧边产品接口
    private final static String url_getSecKillProduct = "+/act/seckill/getSecKillProduct"; //秒杀产品信息


    private final static String url_setSecKillLuckDrawUserInfo = "+/act/seckill/setSecKillLuckDrawUserInfo"; //抽奖用户信息上报接口

    /**
     * Private, so the only instance is SingletonHolder.INSTANCE.
     */
    private SeckillApi() {
    }

    public static SeckillApi obtainInstance() {
        return SeckillApi.SingletonHolder.getInstance();
    }

    /**
     * INSTANCE is built once, by class initialisation, the first time this holder is touched. The
     * holder is public, so INSTANCE can also be read directly.
     */
    public static class SingletonHolder {
        public static final SeckillApi INSTANCE = new SeckillApi();

        public static SeckillApi getInstance() {
            return INSTANCE;
        }
    }


    /**
     * 获取秒杀侧边产品信息
     *
     * @param roomId   教室id
     * @param actId    活动id
     * @param mSkuList 产品id
     * @return 请求, roomId 为空时返回 null
     */
    public Observable getSecKillPopLists(String roomId, String actId, String mSkuList) {
        // A null or empty roomId gives null instead of an Observable, so callers must check before
        // subscribing. actId and mSkuList are not checked and go into the map as given.
        if (TextUtils.isEmpty(roomId)) {
            return null;
        }
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("roomId", roomId);
        params.put("actId", actId);
        params.put("productIds", mSkuList);
        // obtainInstance() returns the same single object as this, since the constructor is
        // private and only INSTANCE is ever created.
        return SeckillApi.obtainInstance().requestString(new RequestParams(url_getSecKillPopLists, params));
    }


    /**
     * 加载秒杀产品信息
     *
     * @param mSkuList 产品id
     */
    public void loadSecKillProduct(String mSkuList, String actId, Observer<String> observer) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("productId", mSkuList);
        // uid comes from UserSession at call time, not from the caller.
        params.put("uid", UserSession.getUusid());
        params.put("isMobile", "Y");
        params.put("actId", actId);
        // Nothing is returned, so results and errors reach only the passed observer.
        requestString(new RequestParams(url_getSecKillProduct, params))
                .subscribe(observer);
    }


    /**
     * 加载秒杀产品信息接口
     * 参数： roomId-教室id, actId-活动id
     * actId 和 roomId 都不能为空, 否则返回 null
     *
     * @param roomId
     * @param actId
     * @return 请求
     */
    public Observable getSecKillProductLists(String roomId, String actId) {
        // Both ids are required here, unlike getSecKillPopLists, which checks only roomId.
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(actId)) {
            return null;
        }

        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("roomId", roomId);
        param.put("actId", actId);
        // Unlike the other requests, this one uses the RequestParams form that takes
        // Integer.valueOf(10) and an empty string ahead of the path.
        return SeckillApi.obtainInstance().requestString(new RequestParams(Integer.valueOf(10), "", url_getSecKillProductLists,
                param));
    }

    /*
     * 用于提交用户信息
     */
    public void submitLuckDrawUserInfo(String fullName, String uid, String memberId, String provinceId,
                                       String cityId, String areaId, String provinceName, String cityName,
                                       String areaName, String address, String phone, Observer<String> observver) {

        // A missing uid or memberId makes the method return at once. The observer is never
        // subscribed, so it gets no callback at all, not even an error.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(memberId)) {
            return;
        }

        WeakHashMap<String, Object> param = new WeakHashMap<>();

        param.put("fullName", fullName);
        param.put("uid", uid);
        param.put("memberId", memberId);
        // The province id is sent under the key "proviceId" exactly as written, while the name
        // uses "provinceName".
        param.put("proviceId", provinceId);
        param.put("cityId", cityId);
        param.put("areaId", areaId);
        param.put("provinceName", provinceName);
        param.put("cityName", cityName);
        param.put("areaName", areaName);
        param.put("address", address);
        param.put("phone", phone);

        SeckillApi.obtainInstance().requestString(new RequestParams(url_setSecKillLuckDrawUserInfo, param))
                .subscribe(observver);
    }

}
