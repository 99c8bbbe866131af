/*
 * Maps each course RequestType to a request address and a signed parameter map. buildUrl picks the
 * base address from AppConfig by type, asks buildRequestParams for the parameters and joins them
 * with StringUtils.buildQuery. buildRequestParams reads session, device and preference values on
 * each call and, per type, puts the parameters along with a pkey digest that Md5Util computes over
 * a type-specific concatenation of those values. One shared instance is kept in a static field.
 */
package app.course.cware.db;

import app.config.AppConfig;
import app.core.BaseApplication;
import app.core.util.AppUtil;
import app.core.util.DateUtil;
import app.core.util.StringUtils;
import app.crypto.Md5Util;
import app.lib.log.HLog;
import app.prefs2.SiteCode;
import app.request.type.BaseConfig;
import app.request.type.BaseType;
import app.user.PreferenceStore;
import app.user.UserSession;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class CourseUrlFactory extends BaseConfig {

    /**
     * Holds whichever instance was constructed last, since the constructor overwrites it as well
     * as getInstance.
     */
    public static CourseUrlFactory instance;

    public CourseUrlFactory() {
        instance = this;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance, though direct calls to
     * the public constructor still replace it.
     */
    public static synchronized CourseUrlFactory getInstance() {
        if (instance == null) {
            instance = new CourseUrlFactory();
        }
        return instance;
    }

    public String buildUrl(BaseType item) {
        // Any BaseType that is not a RequestType throws ClassCastException here, and the same cast
        // is repeated in buildRequestParams.
        RequestType type = (RequestType) item;
        String url = "";
        // Each case joins a host property with an endpoint property. Types without a case, such as
        // FREE_VIDEO_LIST, reach default and keep the empty base address while still getting
        // parameters below.
        switch (type) {
            case MAJOR_LIST:
                url = AppConfig.getProperty("mobileapi") + AppConfig.getProperty("DAY_TEST_MAJOR_LIST");
                break;
            case SUBJECT_LIST:
                url = AppConfig.getProperty("courseapi") + AppConfig.getProperty("COURSE_MYSUBJECT_INTERFACE");
                break;
            case SUBJECT_LIST_LOGIN:
                // Logged-in and plain subject-list requests share one address and, below,
                // identical parameters.
                url = AppConfig.getProperty("courseapi") + AppConfig.getProperty("COURSE_MYSUBJECT_INTERFACE");
                break;
            case TIMETABLE_CLASS_INFO:
                url = AppConfig.getProperty("analysisapi") + AppConfig.getProperty("TIMETABLE_CLASS_INFO_INTERFACE");
                break;
            case STUDY_TOOLS:
                url = AppConfig.getProperty("courseapi") + AppConfig.getProperty("COURSE_STUDY_TOOL");
                break;
            case CWARE:
                url = AppConfig.getProperty("courseapi") + AppConfig.getProperty("COURSE_CWARE_INTERFACE");
                break;
            case CWARE_FREE:
                // CWARE_FREE uses the subject interface property rather than a cware one.
                url = AppConfig.getProperty("courseapi") + AppConfig.getProperty("COURSE_SUBJECT_INTERFACE");
                break;
            case VIDEO_LIST:
                url = AppConfig.getProperty("courseapi") + AppConfig.getProperty("COURSE_MYVIDEO_INTERFACE");
                break;
            case HISTORY_ONLINE:
                url = AppConfig.getProperty("courseapi") + AppConfig.getProperty("COURSE_HISTORY_GETNEXTBEGINETIMEBATCH_INTERFACE");
                break;
            case UPLOAD_HISTORY_ONLINE:
                // Returns the bare address at once, so this type gets no query string and no log
                // line; its parameters are only available by calling buildRequestParams directly.
                return AppConfig.getProperty("courseapi") + AppConfig.getProperty("COURSE_HISTORY_SAVENEXTBEGINETIME_INTERFACE");
            case GET_VIDEO_CONDITION:
                url = AppConfig.getProperty("courseapi") + AppConfig.getProperty("GET_VIDEO_CONDITION");
                break;
            case COURSE_ALL_COURSE:
                url = AppConfig.getProperty("courseapi") + AppConfig.getProperty("COURSE_ALL_COURSE");
                break;
            case COURSE_SUBSCRIB_COURSE:
                url = AppConfig.getProperty("courseapi") + AppConfig.getProperty("COURSE_SUBSCRIB_COURSE");
                break;
            case Audition_SEARCH:
                url = AppConfig.getProperty("courseapi") + AppConfig.getProperty("Audition_SEARCH");
                break;
            case AUDITION_COURSE:
                url = AppConfig.getProperty("courseapi") + AppConfig.getProperty("AUDITION_COURSE");
                break;
            case GET_STUDY_TOOLS:
                url = AppConfig.getProperty("courseapi") + AppConfig.getProperty("GET_STUDY_TOOLS");
                break;
            case GETZBCODE:
                url = AppConfig.getProperty("courseapi") + AppConfig.getProperty("GETZBCODE_BYCOURSEID");
                break;
            case FREE_VIDEO:
                url = AppConfig.getProperty("courseapi") + AppConfig.getProperty("FREE_VIDEO_CHAPTER");
                break;
            case SELECT_VOUCHER_NUM:
                url = AppConfig.getProperty("courseapi") + AppConfig.getProperty("SELECT_VOUCHER_NUM");
                break;
            default:
                break;
        }

        // The parameter map is computed fresh on every call, so each URL carries a new timestamp
        // and, for some types, a new random value.
        Map<String, String> params = buildRequestParams(item);
        String urlStr = StringUtils.buildQuery(url, params);
        // Only the base address is logged; the query holds the session id and signature
        HLog.log("CourseUrlFactory", item.name() + " COURSEURL = " + url);
        return urlStr;
    }

    /**
     * Each case signs with an MD5 digest of values joined with no separator, so the order of the
     * operands, and the literal "1" that matches platformSource, define the pkey; reordering them
     * yields a different digest. Map entries the caller did not set come back null, which Java
     * string concatenation turns into the text "null" inside the digest while the parameter itself
     * stays null.
     */
    public Map<String, String> buildRequestParams(BaseType item) {
        RequestType type = (RequestType) item;
        Map<String, String> params = new HashMap<>();
        // uid and sid both come from UserSession; depending on type, uid is sent as userID and sid
        // as sid.
        String uid = UserSession.getUusid();
        // One timestamp per call feeds both the digest and the time or etime parameter, so the two
        // always agree.
        String time = DateUtil.formatDate(new Date());
        String appkey = AppUtil.getAppKey(BaseApplication.appContext);
        String version = AppUtil.getVersionName(BaseApplication.appContext);
        String uusidKey = PreferenceStore.getInstance4().getUusidKey();
        // Read from AppConfig on each call; it feeds most digests but is never put into the
        // parameters.
        String PERSONAL_KEY = AppConfig.getProperty("PERSONAL_KEY3");
        String ltime = PreferenceStore.getInstance4().getLtime();
        String sid = UserSession.getSid();
        // appFlag is the only parameter every type gets, including those that fall to default.
        params.put("appFlag", "1");
        switch (type) {
            case MAJOR_LIST:
                // E.g. version "5.0" gives the digest input "15.0" followed by time, uusidKey and
                // PERSONAL_KEY.
                String pkeyMajor = Md5Util.md5Utf8("1" + version + time + uusidKey + PERSONAL_KEY);
                // This is the same value as the ltime local, read again from the store.
                params.put("ltime", PreferenceStore.getInstance4().getLtime());
                params.put("pkey", pkeyMajor);
                params.put("platformSource", "1");
                params.put("time", time);
                params.put("version", version);
                break;
            case SUBJECT_LIST:
                // sid leads the digest here; _t is a fresh random long, so repeated requests
                // produce different URLs.
                String pkey = Md5Util.md5Utf8(sid + "1" + version + time + PERSONAL_KEY + uusidKey);
                params.put("_t", String.valueOf(new Random().nextLong()));
                params.put("appkey", appkey);
                params.put("ltime", ltime);
                params.put("pkey", pkey);
                params.put("platformSource", "1");
                params.put("time", time);
                params.put("sid", sid);
                params.put("version", version);
                break;
            case SUBJECT_LIST_LOGIN:
                // Reuses the pkey variable declared in the SUBJECT_LIST case, which is legal
                // because a switch block is one scope; it is assigned afresh here, so no value
                // carries over between cases.
                pkey = Md5Util.md5Utf8(sid + "1" + version + time + PERSONAL_KEY + uusidKey);
                params.put("_t", String.valueOf(new Random().nextLong()));
                params.put("appkey", appkey);
                params.put("ltime", ltime);
                params.put("pkey", pkey);
                params.put("platformSource", "1");
                params.put("time", time);
                params.put("sid", sid);
                params.put("version", version);
                break;
            case TIMETABLE_CLASS_INFO:
                // This type sends no version, time or ltime; its digest starts with PERSONAL_KEY
                // and uses the caller's nowTime instead of the generated timestamp.
                String type_ = item.getMap().get("type");
                params.put("userID", uid);
                params.put("type", type_);
                String nowTime = item.getMap().get("nowTime");
                params.put("nowTime", nowTime);
                // SiteCode.getSiteCode() is read twice, once for siteID and once for the digest.
                params.put("siteID", SiteCode.getSiteCode());
                String pkey_time = Md5Util.md5Utf8(PERSONAL_KEY + nowTime + uid + SiteCode.getSiteCode() + type_);
                params.put("pkey", pkey_time);
                break;
            case STUDY_TOOLS:
                // The map key subjectID is sent under the name edusubjectID.
                String subjectID = item.getMap().get("subjectID");
                String private_key = Md5Util.md5Utf8(uid + subjectID + "1" + version + time + uusidKey + PERSONAL_KEY);
                params.put("pkey", private_key);
                params.put("time", time);
                params.put("ltime", ltime);
                params.put("edusubjectID", subjectID);
                params.put("userID", uid);
                params.put("version", version);
                // random is a fresh random long and is not part of the digest.
                params.put("random", String.valueOf(new Random().nextLong()));
                params.put("platformSource", "1");
                break;
            case CWARE:
                String eduSubjectID = item.getMap().get("eduSubjectID");
                params.put("eduSubjectID", eduSubjectID);
                params.put("fordown", "");
                params.put("ltime", ltime);
                // Here the timestamp comes last in the digest, after uusidKey, unlike most other
                // types.
                String mdKey = Md5Util.md5Utf8(sid + eduSubjectID + "1" + version + PERSONAL_KEY + uusidKey + time);
                params.put("pkey", mdKey);
                params.put("platformSource", "1");
                params.put("sid", sid);
                params.put("time", time);
                params.put("version", version);
                params.put("vflag", "1");
                break;
            case GETZBCODE:
                String cw = item.getMap().get("cwID");
                // Only cwID precedes the common tail of "1", version, time, uusidKey and
                // PERSONAL_KEY that most types share.
                String keycgzb = Md5Util.md5Utf8(cw + "1" + version + time + uusidKey + PERSONAL_KEY);
                params.put("cwID", cw);
                params.put("ltime", ltime);
                params.put("pkey", keycgzb);
                params.put("platformSource", "1");
                params.put("time", time);
                params.put("version", version);
                break;
            case FREE_VIDEO:
                String cw_ = item.getMap().get("cwID");
                params.put("cdn", "1");
                params.put("cwID", cw_);
                params.put("freeOpenVersion", "");
                // getType is "2" when recommendations are open and "1" otherwise, and the same
                // value goes into both the digest and the parameter.
                String getType = UserSession.isRecommendOpen() ? "2" : "1";
                params.put("getType", getType);
                params.put("innerCwareID", "");
                params.put("ltime", PreferenceStore.getInstance4().getLtime());
                // This case, VIDEO_LIST and SELECT_VOUCHER_NUM call Md5Util.md5 rather than
                // md5Utf8.
                String private_key4 = Md5Util.md5(getType + UserSession.getUserName()
                        + cw_ + "1" + version + time + uusidKey + PERSONAL_KEY);
                params.put("pkey", private_key4);
                params.put("platformSource", "1");
                params.put("random", String.valueOf(new Random().nextLong()));
                params.put("time", time);
                params.put("username", UserSession.getUserName());
                params.put("version", version);
                params.put("videoType", "0");
                break;
            case SELECT_VOUCHER_NUM:
                String cw_cb = item.getMap().get("cwID");
                // use is sent but is not part of the digest.
                String use = item.getMap().get("use");
                params.put("cwID", cw_cb);
                params.put("use", use);
                params.put("userID", uid);
                params.put("ltime", PreferenceStore.getInstance4().getLtime());
                String md5 = Md5Util.md5(uid
                        + cw_cb + "1" + version + time + uusidKey + PERSONAL_KEY);
                params.put("pkey", md5);
                params.put("platformSource", "1");
                params.put("time", time);
                params.put("version", version);
                break;
            case CWARE_FREE:
                // The eduSubjectID map entry is sent as courseID; e.g. eduSubjectID "12" yields
                // courseID=12 and a digest over "121" followed by version, time, uusidKey and
                // PERSONAL_KEY.
                String cwareId = item.getMap().get("eduSubjectID");
                String key_ = Md5Util.md5Utf8(cwareId + "1" + version + time + uusidKey + PERSONAL_KEY);
                params.put("pkey", key_);
                params.put("time", time);
                params.put("courseID", cwareId);
                params.put("platformSource", "1");
                params.put("version", version);
                params.put("ltime", ltime);
                break;
            case VIDEO_LIST:
                String cwID = item.getMap().get("cwID");
                // Signed like FREE_VIDEO, with extra flags and a userID taken straight from the
                // session.
                String getType1 = UserSession.isRecommendOpen() ? "2" : "1";
                String mkey = Md5Util.md5(getType1 + UserSession.getUserName() + cwID + "1" + version + time + uusidKey + PERSONAL_KEY);
                params.put("cwID", cwID);
                params.put("freeOpenVersion", "");
                params.put("getType", getType1);
                params.put("innerCwareID", "");
                params.put("ltime", PreferenceStore.getInstance4().getLtime());
                params.put("pkey", mkey);
                params.put("platformSource", "1");
                params.put("time", time);
                params.put("username", UserSession.getUserName());
                params.put("version", version);
                params.put("cdn", "1");
                // isNew, liveDownFlag and isSupportZip are fixed flags sent only with this type.
                params.put("isNew", "1");
                params.put("videoType", "0");
                params.put("random", String.valueOf(new Random().nextLong()));
                params.put("userID", UserSession.getUusid());
                params.put("liveDownFlag", "1");
                params.put("isSupportZip", "1");
                break;
            case HISTORY_ONLINE:
                String subID = item.getMap().get("eduSubjectID");
                // A missing eduSubjectID becomes "" so that the digest and the parameter agree,
                // instead of the digest holding "null".
                subID = subID == null ? "" : subID;
                // The only type signed with the stored private key instead of PERSONAL_KEY.
                String filekey = Md5Util.md5Utf8(uid + subID + "1" + version + time + uusidKey + PreferenceStore.getInstance4().getPrivateKey());
                params.put("pkey", filekey);
                params.put("ltime", ltime);
                params.put("time", time);
                params.put("userID", uid);
                params.put("eduSubjectID", subID);
                params.put("platformSource", "1");
                params.put("version", version);
                break;
            case UPLOAD_HISTORY_ONLINE:
                // The history value is signed as given and sent unchanged under the same name.
                String uploadHistory = item.getMap().get("history");
                String uploadHistoryHistory = Md5Util.md5Utf8(uploadHistory + "1" + version + time + uusidKey + PERSONAL_KEY);
                params.put("pkey", uploadHistoryHistory);
                params.put("ltime", ltime);
                params.put("time", time);
                params.put("history", uploadHistory);
                params.put("platformSource", "1");
                params.put("version", version);
                break;
            case GET_VIDEO_CONDITION:
                // Same digest input as MAJOR_LIST.
                String pkey_condition = Md5Util.md5Utf8("1" + version + time + uusidKey + PERSONAL_KEY);
                params.put("ltime", ltime);
                params.put("pkey", pkey_condition);
                params.put("platformSource", "1");
                params.put("time", time);
                params.put("version", version);
                break;
            case COURSE_ALL_COURSE:
                // Leaves uusidKey out of the digest, as COURSE_SUBSCRIB_COURSE also does.
                String pkey_course = Md5Util.md5Utf8("1" + version + time + PERSONAL_KEY);
                params.put("ltime", ltime);
                params.put("pkey", pkey_course);
                params.put("time", time);
                params.put("platformSource", "1");
                params.put("version", version);
                break;
            case COURSE_SUBSCRIB_COURSE:
                String courseEduID = item.getMap().get("courseEduID");
                String selectedArea = item.getMap().get("selectedArea");
                // selectedArea and userID are sent but not signed.
                String mdKey_courseId = Md5Util.md5Utf8(courseEduID + "1" + version + time + PERSONAL_KEY);
                params.put("courseEduID", courseEduID);
                params.put("selectedArea", selectedArea);
                params.put("ltime", ltime);
                params.put("pkey", mdKey_courseId);
                params.put("time", time);
                params.put("platformSource", "1");
                params.put("version", version);
                params.put("userID", uid);
                break;
            case Audition_SEARCH:
                String deviceID = item.getMap().get("deviceID");
                // The digest skips the "1" and version and starts with deviceID.
                String mdKey_test = Md5Util.md5Utf8(deviceID + time + uusidKey + PERSONAL_KEY);
                params.put("deviceID", deviceID);
                params.put("ltime", ltime);
                params.put("pkey", mdKey_test);
                params.put("time", time);
                params.put("platformSource", "1");
                params.put("version", version);
                break;
            case AUDITION_COURSE:
                String courseIDs = item.getMap().get("courseIDs");
                String mdKey_course_id = Md5Util.md5Utf8(courseIDs + "1" + version + time + uusidKey + PERSONAL_KEY);
                params.put("courseIDs", courseIDs);
                params.put("ltime", ltime);
                params.put("pkey", mdKey_course_id);
                params.put("platformSource", "1");
                params.put("time", time);
                params.put("version", version);
                break;
            case GET_STUDY_TOOLS:
                // Reads the map key edusubjectID, unlike STUDY_TOOLS, which reads subjectID.
                String edusubjectID = item.getMap().get("edusubjectID");
                String pkey_tools = Md5Util.md5Utf8(uid + edusubjectID + "1" + version + time + uusidKey + PERSONAL_KEY);
                params.put("ltime", ltime);
                params.put("pkey", pkey_tools);
                params.put("platformSource", "1");
                params.put("time", time);
                params.put("version", version);
                params.put("userID", uid);
                params.put("edusubjectID", edusubjectID);
                break;
            case FREE_VIDEO_LIST:
                String startIndex = item.getMap().get("startIndex");
                String endIndex = item.getMap().get("endIndex");
                String courseID = item.getMap().get("courseID");
                String teacherID = item.getMap().get("teacherID");
                String year = item.getMap().get("year");
                // startIndex and endIndex are not signed, and the timestamp is sent as etime
                // rather than time.
                String pkey_freelist = Md5Util.md5Utf8(courseID + teacherID + year + "1" + version + time + uusidKey + PERSONAL_KEY);
                params.put("startIndex", startIndex);
                params.put("endIndex", endIndex);
                params.put("courseID", courseID);
                params.put("teacherID", teacherID);
                params.put("year", year);
                params.put("ltime", ltime);
                params.put("pkey", pkey_freelist);
                params.put("platformSource", "1");
                params.put("etime", time);
                params.put("version", version);
                break;
            // Other types get only appFlag.
            default:
                break;
        }
        return params;
    }
}
