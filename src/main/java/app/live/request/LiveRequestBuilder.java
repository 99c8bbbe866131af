/*
 * Builds signed parameters and full request URLs for live-course requests through one lazily
 * created shared instance. getUrl picks a base address from properties by request type. It then
 * calls buildParams, which adds case-specific values and an MD5 pkey to the LiveRequestType
 * constant before adding the common fields, and passes the base and the parameters to
 * StringUtils.appendParams to form the URL. The parameters are added through the enum constant, so
 * they belong to that constant rather than to one call.
 */
package app.live.request;

import app.core.BaseApplication;
import app.course.db2.LiveRequestType;
import app.crypto.Md5Util;
import app.prefs2.SiteCode;
import app.request.type.BaseConfig;
import app.request.type.BaseType;
import app.user.PreferenceStore;
import app.user.UserSession;
import app.core.util.AppUtil;
import app.core.util.DateUtil;
import app.core.util.StringUtils;

import java.util.Date;
import java.util.Map;
import java.util.Random;

public class LiveRequestBuilder extends BaseConfig {
    /**
     * The field is public and can be reassigned; getInstance is synchronized so that concurrent
     * first calls create only one builder.
     */
    public static LiveRequestBuilder instance;

    public static synchronized LiveRequestBuilder getInstance() {
        if (instance == null) {
            instance = new LiveRequestBuilder();
        }
        return instance;
    }

    public Map<String, String> buildParams(BaseType type) {
        LiveRequestType liveRequestType = (LiveRequestType) type;
        String localTime = DateUtil.formatDate(new Date());
        String version = AppUtil.getVersion(BaseApplication.appContext);
        // The personal key from properties; it is the last input of every signature below except
        // VIDEO_LIST's.
        String cc = properties.getProperty("PERSONAL_KEY3");
        // 用户id
        String uid = UserSession.getUusid();

        String lastTime = PreferenceStore.getInstance4().getLtime();
        // PKEY
        String uUIdStr = PreferenceStore.getInstance4().getUusid();

        // 站点id
        String uusSessionSiteCode = SiteCode.getSiteCode();
        String pkey = "";
        // Types not listed here keep an empty pkey but still receive the common fields added after
        // the switch.
        switch (liveRequestType) {
            case GET_LIVE_ROOM_LIST: {
                // 直播间列表
                pkey = Md5Util.md5Utf8(version + "1" + localTime + uUIdStr + uid + cc);
                liveRequestType.addParam("userID", uid);
                liveRequestType.addParam("userName", UserSession.getUserName());
                break;
            }
            case GET_NEW_LIVE_INFO: {
                // 获取直播间信息
                pkey = Md5Util.md5Utf8(version + "1" + localTime + uUIdStr + uid + liveRequestType.getMap().get("courseCode") + liveRequestType.getMap().get("roomNum") + cc);

                break;
            }
            case VIDEO_LIST: {
                // 支持视频缓存视频列表
                String cwareid = type.getMap().get("cwID");
                // VIDEO_LIST uses Md5Util.md5 rather than md5Utf8, and a different order: "2" +
                // user name + cwID + "1" + version + time + stored id + key.
                pkey = Md5Util.md5("2" + UserSession.getUserName() + cwareid + "1" + version + localTime + uUIdStr + cc);
                liveRequestType.addParam("freeOpenVersion", "");
                liveRequestType.addParam("getType", "2");
                liveRequestType.addParam("innerCwareID", "");
                liveRequestType.addParam("username", UserSession.getUserName());
                liveRequestType.addParam("cdn", "1");
                liveRequestType.addParam("isNew", "1");
                liveRequestType.addParam("videoType", "0");
                // A fresh random number on each build; it is not signed.
                liveRequestType.addParam("random", String.valueOf(new Random().nextLong()));
                liveRequestType.addParam("userID", UserSession.getUusid());
                liveRequestType.addParam("liveDownFlag", "1");
                liveRequestType.addParam("isSupportZip", "1");

                break;
            }
            case GET_REPLAY_INFO: {
                // vID must have been added by the caller; it is signed between the user id and the
                // personal key.
                String vid = liveRequestType.getMap().get("vID");
                pkey = Md5Util.md5Utf8(version + "1" + localTime + uUIdStr + UserSession.getUusid() + vid + cc);
                liveRequestType.addParam("supportedPlatforms", "cc,polyv");
                liveRequestType.addParam("userID", UserSession.getUusid());
                liveRequestType.addParam("userName", UserSession.getUserName());
                break;
            }
        }

        // These common fields are set again on every call, so they always reflect the current
        // build, while case-specific values from earlier calls may stay.
        liveRequestType.addParam("appFlag","1");
        liveRequestType.addParam("pkey", pkey);

        liveRequestType.addParam("time", localTime);
        liveRequestType.addParam("ltime", lastTime);
        liveRequestType.addParam("version", version);
        liveRequestType.addParam("platformSource", "1");

        return liveRequestType.getMap();
    }

    @Override
    public String getUrl(BaseType type) {
        LiveRequestType liveRequestType = (LiveRequestType) type;
        // Unlisted types return an empty string without calling buildParams, so their parameters
        // are left unchanged.
        String url = "";
        switch (liveRequestType) {
            case GET_LIVE_ROOM_LIST:
                // 直播间列表
                url = properties.getProperty("courseapi") + properties.getProperty("GET_LIVE_ROOM_LIST");
                // The parameters are built at this moment, so the signed time matches the time the
                // URL is created.
                url = StringUtils.appendParams(url, buildParams(type));
                break;
            case GET_NEW_LIVE_INFO:
                // 获取直播间信息
                url = properties.getProperty("courseapi") + properties.getProperty("GET_NEW_LIVE_INFO");
                url = StringUtils.appendParams(url, buildParams(type));
                break;
            case VIDEO_LIST:
                // 缓存视频列表
                url = properties.getProperty("courseapi") + properties.getProperty("COURSE_MYVIDEO_INTERFACE");
                url = StringUtils.appendParams(url, buildParams(type));
                break;
            case GET_REPLAY_INFO:
                //新视频回放接口地址
                url = properties.getProperty("courseapi") + properties.getProperty("GET_REPLAY_INFO");
                url = StringUtils.appendParams(url, buildParams(type));
                break;
        }
        return url;
    }
}
