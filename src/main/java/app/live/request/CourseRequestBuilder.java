/*
 * Builds the query parameters and endpoint address for course requests. buildParams casts the type
 * to CourseRequestType and writes into that constant's own parameter map. It computes an MD5
 * signature whose leading values depend on the case, then always ends with "1", the app version,
 * the current formatted time, a stored identifier and a key read from the inherited properties.
 * Common fields such as time, version and a random value are then added. buildUrl gives an address
 * only for SAVE_NEXT_BEGIN_TIME.
 */
package app.live.request;

import app.core.BaseApplication;
import app.crypto.Md5Util;
import app.request.type.BaseConfig;
import app.request.type.BaseType;
import app.user.PreferenceStore;
import app.user.UserSession;
import app.core.util.AppUtil;
import app.core.util.DateUtil;

import java.util.Date;
import java.util.Map;
import java.util.Random;

/**
 * 课程请求的参数与地址
 */
public class CourseRequestBuilder extends BaseConfig {
    public Map<String, String> buildParams(BaseType type) {
        // Throws ClassCastException when given a BaseType that is not a CourseRequestType.
        CourseRequestType courseRequestType = (CourseRequestType) type;
        // This is the enum constant's own map, so values put here stay in it for later calls with
        // the same type.
        Map<String, String> map = type.getMap();
        String uusid = UserSession.getUusid();
        // The time is computed once so the value signed into pkey is the same value sent as
        // "time".
        String time = DateUtil.formatDate(new Date());
        AppUtil.init(BaseApplication.appContext);
        String version = AppUtil.getVersion(BaseApplication.appContext);
        String uUIdStr = PreferenceStore.getInstance4().getUusid();
        String personal_key = properties.getProperty("PERSONAL_KEY3");
        String key = "";
        String ltime = PreferenceStore.getInstance4().getLtime();
        // MYSUBJECT_LIST, CWARE and GET_AGREEMENT_INFO match no case, so their pkey is sent as an
        // empty string.
        switch (courseRequestType) {
            case STUDY_TOOL:
                String subjectiveid = type.getMap().get("edusubjectID");
                // If edusubjectID was never added, it concatenates as "null" here, and the put
                // below throws NullPointerException because ConcurrentHashMap rejects null values.
                key = Md5Util.md5Utf8(uusid + subjectiveid + "1" + version + time + uUIdStr + personal_key);

                map.put("edusubjectID", subjectiveid);// 学科id
                map.put("userID", uusid);// 用户id
                break;
            case GET_STUDY_TOOLS:
                subjectiveid = type.getMap().get("edusubjectID");
                key = Md5Util.md5Utf8(uusid + subjectiveid + "1" + version + time + uUIdStr + personal_key);

                map.put("userID", uusid);
                map.put("edusubjectID", subjectiveid);// 学科id
                break;
            case GETZBCODE:
                key = Md5Util.md5Utf8(type.getMap().get("cwID") + "1" + version + time + uUIdStr + personal_key);

                break;
            case FREE_VIDEO_LIST:
                key = Md5Util.md5Utf8(type.getMap().get("courseID") + type.getMap().get("teacherID") + type.getMap().get("year") + "1" + version + time + uUIdStr + personal_key);
                break;
            case GET_NEXT_BEGIN_TIME:
                String eduSubjectID = type.getMap().get("eduSubjectID");
                if (eduSubjectID != null) {
                    // key briefly holds the subject id, or stays empty when it is absent, so the
                    // hash input becomes uusid + "" + "1" + version and so on.
                    key = eduSubjectID;
                }

                key = Md5Util.md5Utf8(uusid + key + "1" + version + time + uUIdStr + personal_key);

                map.put("userID", uusid);
                break;
            case CWARE_FREE:
                key = Md5Util.md5Utf8(type.getMap().get("courseID") + "1" + version + time + uUIdStr + personal_key);
                break;
            case SAVE_NEXT_BEGIN_TIME:
                String history = type.getMap().get("history");
                // With no break, this case falls into default, which only breaks, so the result is
                // the same as with a break.
                key = Md5Util.md5Utf8(history + "1" + version + time + uUIdStr + personal_key);
            default:
                break;
        }

        map.put("pkey", key);// 秘钥
        map.put("time", time);// 传参数的时间
        map.put("ltime", ltime);// 上次服务器请求的时间
        map.put("version", version);// 版本号
        // The random value is sent but is not part of the signature.
        map.put("random", String.valueOf(new Random().nextLong()));
        map.put("platformSource", "1");
        return map;
    }

    /**
     * Returns an empty string for every type except SAVE_NEXT_BEGIN_TIME.
     */
    public String buildUrl(BaseType type) {
        CourseRequestType courseRequestType = (CourseRequestType) type;
        String url = "";
        switch (courseRequestType) {
            case SAVE_NEXT_BEGIN_TIME:
                url = properties.getProperty("courseapi") + properties.getProperty("COURSE_HISTORY_SAVENEXTBEGINETIME_INTERFACE");
                break;
        }

        return url;
    }
}
