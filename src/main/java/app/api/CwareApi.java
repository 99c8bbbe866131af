/*
 * Wraps courseware requests: an authorization fetch, recording a courseware view, and two video
 * lookups. fetchAuthorized signs its request with an MD5 pkey. The pkey covers request type, user
 * name, courseware id, a fixed "1", app version, time, stored uuid and a key read from
 * configuration. The same time and type values then go into the parameters. The video lookups send
 * the current user's uuid with the courseware and video ids. Methods that return an Observable
 * leave subscription to the caller, while recordCwareView sends through SeckillApi and subscribes
 * the given observer itself.
 */
package app.api;

import app.core.BaseApplication;
import app.core.util.AppUtil;
import app.core.util.ConfigManager;
import app.core.util.DateUtil;
import app.crypto.Md5Util;
import app.network.request.BaseApiRequest;
import app.network.request.RequestParams;
import app.seckill.SeckillApi;
import app.user.PreferenceStore;
import app.user.UserSession;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Date;
import java.util.Random;
import java.util.WeakHashMap;

/**
 * 课件接口封装
 */
public class CwareApi extends BaseApiRequest {

    public CwareApi() {
        super();
    }

    public static class CwareHolder {
        public static final CwareApi INSTANCE = new CwareApi();

        public static CwareApi getInstance() {
            return INSTANCE;
        }
    }

    public static CwareApi getInstance() {
        return CwareApi.CwareHolder.getInstance();
    }

    public Observable<String> fetchAuthorized(String cwareId, boolean freeOpen) {
        // 时间
        String time = DateUtil.format(new Date());
        // App版本
        String version = AppUtil.getVersionName(BaseApplication.appContext);
        // UUid
        String usid = PreferenceStore.getInstance4().getUuid();
        // 个人密钥
        String personKey = ConfigManager.getInstance().getProperties().getProperty("PERSONAL_KEY3");
        // freeOpen picks getType "2", otherwise "1"; the one value is both signed and sent, so the
        // two never disagree.
        String getType = freeOpen ? "2" : "1";
        // 组装秘钥字符串
        String pkeyP = getType + UserSession.getUserName() + cwareId + "1"
                + version + time + usid + personKey;
        // 对上面的字符串进行md5加密
        String pkey = Md5Util.md5(pkeyP);

        WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
        paramsMap.put("", cwareId);
        paramsMap.put("freeOpenVersion", "");
        paramsMap.put("getType", getType);
        paramsMap.put("innerCwareID", "");
        // ltime and random are sent but are not part of the signed pkey string.
        paramsMap.put("ltime", PreferenceStore.getInstance4().getLongTime());
        paramsMap.put("pkey", pkey);
        paramsMap.put("platformSource", "1");
        paramsMap.put("time", time);
        paramsMap.put("username", UserSession.getUserName());
        paramsMap.put("version", version);
        paramsMap.put("", "1");
        paramsMap.put("isNew", "1");
        paramsMap.put("videoType", "0");
        paramsMap.put("random", String.valueOf(new Random().nextLong()));
        paramsMap.put("userID", UserSession.getUusid());
        paramsMap.put("liveDownFlag", "1");
        paramsMap.put("isSupportZip", "1");

        return requestString(new RequestParams("", paramsMap));
    }

    /**
     * Unlike the other methods, this sends through the SeckillApi instance and uses the caller's
     * userId instead of the session's uuid.
     */
    public void recordCwareView(String cwareId, String userId, Observer<String> observer) {
        WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
        paramsMap.put("cwareID", cwareId);
        paramsMap.put("userID", userId);
        SeckillApi.obtainInstance().requestString(new RequestParams(1, "", "", paramsMap)).subscribe(observer);
    }

    /**
     * Builds the same three fields as fetchVideoDetail: session uuid, courseware id and video id.
     */
    public Observable<String> fetchVideoInfo(String cwareId, String videoId) {
        WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
        paramsMap.put("userID", UserSession.getUusid());
        paramsMap.put("cwareID", cwareId);
        paramsMap.put("videoID", videoId);
        return requestString(new RequestParams("", paramsMap));
    }

    public Observable<String> fetchVideoDetail(String cwareId, String videoId) {
        WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
        paramsMap.put("userID", UserSession.getUusid());
        paramsMap.put("cwareID", cwareId);
        paramsMap.put("videoID", videoId);
        return requestString(new RequestParams("", paramsMap));
    }
}
