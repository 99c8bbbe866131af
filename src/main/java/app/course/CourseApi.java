/*
 * Builds parameter maps for course, note, video and calendar gateway endpoints and hands each one
 * to the inherited requestData with a RequestConfig path. Most methods return the resulting
 * Observable; setViewClassTop, getJyDownloadList and getLearnDataCwareList subscribe the caller's
 * Observer right away, so those requests start as soon as they are called. The three note methods
 * (insert, delete, get) sign the request with an MD5 pkey. The pkey is built from the same userID,
 * cwareID, videoID, platformSource, etime and version values that go into the map, plus a fixed
 * string and the sign key from UserPrefs. No state is kept between calls, and each call builds a
 * fresh map.
 */
package app.course;

import android.text.TextUtils;

import app.bdp.UserPrefs;
import app.crypto.Md5Util;
import app.gateway.GatewayRequest;
import app.gateway.RequestConfig;
import app.user.UserSession;
import app.core.BaseApplication;
import app.prefs2.SiteCode;

import app.core.util.StringUtils;
import app.core.util.AppUtil;
import app.core.util.ConfigManager;
import app.core.util.DateUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Date;
import java.util.Random;
import java.util.WeakHashMap;

public class CourseApi extends GatewayRequest {
    /**
     * The nested holder is initialized by the JVM on first access, so the shared instance is
     * created lazily on the first getInstance call, and that initialization is thread-safe under
     * Java class-loading rules.
     */
    public static class SingletonHolder{
        public static final CourseApi instance = new CourseApi();
        public static CourseApi getInstance() {
            return instance;
        }
    }
    public static CourseApi getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The constructor is public, so callers can create extra instances beside the shared one;
     * these behave the same because the class has no fields of its own.
     */
    public CourseApi(){}



    /**
     * The long parameter named type is what fills clientTime, so callers must pass the
     * state-change timestamp here. Nothing is returned because the observer is subscribed inside
     * the method.
     */
    public void setViewClassTop(String viewClassID, String courseEduID, long type, final Observer<String> observer){
        //setTop:api地址
        //uid：用户id
        //viewClassId：开课id
        //courseEduId：班级id
        //clientTime：改变状态的时间戳
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        // The user id comes from UserSession rather than from a parameter, so this needs a
        // logged-in session.
        params.put("uid", UserSession.getUusid());
        params.put("viewClassId", viewClassID);
        params.put("courseEduId",courseEduID);
        params.put("clientTime",type);
        Observable<String> observable = requestData(new RequestConfig("+/AppCourse/setTop", params));
        observable.subscribe(observer);

    }

    public Observable<String> insertViewNodeContent(String nodeID, String videoID, String cwareID, String noteContent) {

        // The date, etime and version are each read once and then reused for both the hash and the
        // map, so the signed values and the sent values stay identical.
        String currenDate = DateUtil.formatDate(new Date());
        String etime = DateUtil.getEtime();
        String version = AppUtil.getVersionName(BaseApplication.appContext);
        String piyou2 = UserPrefs.getSignKey();
        String userID = UserSession.getUusid();
        String nodeTitle = "笔记";
        String platformSource = "1";
        // The id is normalized before both hashing and sending, so the pkey and the videoID field
        // see the same form.
        videoID = StringUtils.normalizeVideoId(videoID);
        // The concatenation order is userID, cwareID, videoID, nodeID, nodeTitle, noteContent,
        // platformSource, etime, version, fixed string, sign key. Reordering or changing any part
        // changes the digest, and a null part is concatenated as the text "null".
        String pkey = Md5Util.md5(userID + cwareID + videoID + nodeID + nodeTitle + noteContent + platformSource + etime + version + "fJ3UjIFyTu" + piyou2);

        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userID",userID);
        params.put("nodeID",nodeID);
        params.put("cwareID",cwareID);
        params.put("videoID",videoID);
        params.put("nodeTitle",nodeTitle);
        params.put("nodeContent",noteContent);
        params.put("pkey",pkey);
        // ltime and time are sent but are not part of the pkey.
        params.put("ltime", UserPrefs.getLtime());
        params.put("platformSource",platformSource);
        params.put("version",version);
        params.put("time",currenDate);
        params.put("etime",etime);

        Observable<String> result = requestData(new RequestConfig("+/versionm/aspware/insertViewNodeContentGateway", params));
        return result;
    }
    /**
     * Mirrors insertViewNodeContent, but the title and note content are neither hashed nor sent.
     */
    public Observable<String> deleteViewNodeContent ( String nodeID, String videoId, String cwareID){

        String currenDate = DateUtil.formatDate(new Date());
        String etime = DateUtil.getEtime();
        String version = AppUtil.getVersionName(BaseApplication.appContext);
        String piyou2 = UserPrefs.getSignKey();
        String userID = UserSession.getUusid();
        String platformSource = "1";
        videoId = StringUtils.normalizeVideoId(videoId);
        // The same sequence as in insert, without nodeTitle and noteContent: userID, cwareID,
        // videoId, nodeID, platformSource, etime, version, fixed string, sign key.
        String pkey = Md5Util.md5(userID + cwareID + videoId + nodeID + platformSource + etime + version + "fJ3UjIFyTu" + piyou2);

        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userID", userID);
        params.put("nodeID", nodeID);
        params.put("cwareID", cwareID);
        params.put("videoID", videoId);
        params.put("pkey", pkey);
        params.put("ltime", UserPrefs.getLtime());
        params.put("platformSource", platformSource);
        params.put("version", version);
        params.put("time", currenDate);
        params.put("etime", etime);

        Observable<String> result = requestData(new RequestConfig("+/versionm/aspware/deleteViewNodeContentGateway", params));
        return result;
    }
    /**
     * Returns a raw Observable. tagId is added only when tagID is non-null and not "0", so "0"
     * gives an unfiltered request and "12" sends tagId=12.
     */
    public Observable getClassSubjectInfo(String uid, String NewClassId, String courseId, String tagID) {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("uid", uid);
        params.put("classId", NewClassId);
        params.put("courseId", courseId);
        if (tagID != null && !"0".equalsIgnoreCase(tagID)) {
            params.put("tagId", tagID);
        }

        Observable observable = requestData(new RequestConfig("+/AppCourse/getClassSubjectInfo", params));

        return observable;
    }

    /**
     * hideType, platformSource and appFlag are fixed. tagId follows the same rule as
     * getClassSubjectInfo: it is omitted for null or "0".
     */
    public Observable<String> getClassWareInfo(String uid, String classID, String courseId, String NewEduSubjectID, String tagId) {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("uid", uid);
        params.put("classId", classID);
        params.put("courseId", courseId);
        params.put("eduSubjectId", NewEduSubjectID);
        params.put("hideType", "0");
        params.put("platformSource", "1");
        params.put("appFlag", "1");
        if (tagId != null && !"0".equalsIgnoreCase(tagId)) {
            params.put("tagId", tagId);
        }

        Observable<String> observable = requestData(new RequestConfig("+/AppCourse/getClassWareInfo", params));
        return observable;
    }


    /**
     * Here userID comes from the argument and videoID is hashed as given, without
     * normalizeVideoId. The nodeID sent is an empty string and is not part of the pkey.
     */
    public Observable<String> getViewNodeContent(String cwareID, String videoID, String userID) {
        String currenDate = DateUtil.formatDate(new Date());
        String etime = DateUtil.getEtime();
        String version = AppUtil.getVersionName(BaseApplication.appContext);
        String platformSource = "1";
        String nodeID = "";
        // Hash order is userID, cwareID, videoID, platformSource, etime, version, fixed string,
        // sign key; nodeID is left out.
        String pkey = Md5Util.md5(userID + cwareID + videoID + platformSource + etime + version + "fJ3UjIFyTu" + UserPrefs.getSignKey());

        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("nodeID", nodeID);
        params.put("userID", userID);
        params.put("cwareID", cwareID);
        params.put("videoID", videoID);
        params.put("pkey", pkey);
        params.put("ltime", UserPrefs.getLtime());
        params.put("platformSource", platformSource);
        params.put("version", version);
        params.put("time", currenDate);
        params.put("etime", etime);
        Observable<String> result = requestData(new RequestConfig("+/versionm/aspware/getViewNodeContentGateway", params));
        return result;
    }

    /**
     * The user comes from the session and the site from SiteCode, so only the subject id varies
     * per call.
     */
    public Observable<String> getUserWareBySubjectId(String eduSubjectId) {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userID", UserSession.getUusid());
        params.put("eduSubjectID", eduSubjectId);
        params.put("siteID", SiteCode.getSiteCode());
        Observable<String> observable = requestData(new RequestConfig("+/myhome/getUserWareBySubjectID", params));

        return observable;
    }

    /**
     * Signed differently from the note calls: md5Utf8 over getType, user name, cwareId, the
     * literal "1", version, date and sign key, ending with the PERSONAL_KEY3 value read from
     * ConfigManager properties.
     */
    public Observable<String> getChapterVideoList(String cwareId, boolean isFree) {
        String date = DateUtil.formatDate(new Date());
        String version = AppUtil.getVersionName(BaseApplication.appContext);
        String piyou2 = UserPrefs.getSignKey();
        String PERSONAL_KEY3 = ConfigManager.getInstance().getProperties().getProperty("PERSONAL_KEY3");
        // For example, isFree=true gives getType "2", so pkey_data starts with "2" followed by the
        // user name and cwareId.
        String getType = isFree ? "2" : "1";
        String pkey_data = getType + UserPrefs.getUserName() + cwareId + "1" + version + date + piyou2 + PERSONAL_KEY3;
        String pkey = Md5Util.md5Utf8(pkey_data);

        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("cwID", cwareId);
        params.put("freeOpenVersion", "");
        params.put("getType", getType);
        params.put("innerCwareID", "");
        params.put("ltime", UserPrefs.getLtime());
        params.put("pkey", pkey);
        params.put("platformSource", "1");
        params.put("time", date);
        params.put("username", UserPrefs.getUserName());
        params.put("version", version);
        params.put("cdn", "1");
        params.put("isNew", "1");
        params.put("videoType", "0");
        // A new Random per call gives a fresh long, which may be negative, as a decimal string.
        params.put("random", String.valueOf(new Random().nextLong()));
        // The user id here is read from UserPrefs, while the other methods use
        // UserSession.getUusid.
        params.put("userID", UserPrefs.getUserId());
        params.put("liveDownFlag", "1");
        params.put("isSupportZip", "1");//使用zip包

        Observable<String> result = requestData(new RequestConfig("+/dispatch/cware/app/video/chapter/list", params));
        return result;
    }

    /**
     * Sends only the courseware id; no signing or user fields.
     */
    public Observable<String> getCwareVideoPath(String cwareId) {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("cwareID", cwareId);
        Observable<String> observable = requestData(new RequestConfig("+/dispatch/new/cware/getCwareVideoPathApp", params));
        return observable;
    }

    /**
     * The request starts on call because the observer is subscribed here; nothing is returned.
     */
    public void getJyDownloadList(String cwareId, Observer<String> observer){
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("cwareID",cwareId);
        Observable<String> observable = requestData(new RequestConfig("+/dispatch/getJyDownloadList",params));

        observable.subscribe(observer);
    }

    /**
     * viewClassID is an int and is put into the map as an Integer. liveCalendarMonth is always
     * empty, and the calendarMonth argument fills liveCalendarDay.
     */
    public Observable<String> getLiveCalendar(int viewClassID, String courseIds,String newEduSubjectID,String calendarMonth) {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("uid", UserSession.getUusid());
        params.put("viewClassId", viewClassID);
        params.put("courseIds", courseIds);
        // For example, subject "" or null leaves subjectId out entirely.
        if (!TextUtils.isEmpty(newEduSubjectID)) {                        //学科为空时不传值
            params.put("subjectId", newEduSubjectID);
        }

        params.put("liveCalendarMonth", "");
        params.put("liveCalendarDay", calendarMonth);

        Observable<String> observable = requestData(new RequestConfig("+/AppCourse/LiveCalendar", params));

        return observable;
    }
    /**
     * Argument names do not match the keys: courseEduId goes to classId, tagID to eduSubjectId,
     * and date to tagId. tagId is omitted only when date is null.
     */
    public Observable<String> getMemberStudySurvey(String uid, String courseEduId, String courseId, String tagID, String date) {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();

        params.put("uid", uid);
        params.put("classId", courseEduId);
        params.put("courseId", courseId);
        params.put("eduSubjectId", tagID);
        if (date != null) {
            params.put("tagId", date);
        }

        Observable<String> observable = requestData(new RequestConfig("+/AppCourse/getMemberStudySurvey", params));
        return observable;
    }

    public Observable getNextBeginTimeBySubjectId(boolean isVip, String titleId){

        // Null or empty titleId becomes "", so cwareSubjectID is always present. type is "1" for
        // VIP and an empty string otherwise.
        if (TextUtils.isEmpty(titleId)) {
            titleId = "";
        }

        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("type", isVip ? "1" : "");
        params.put("cwareSubjectID", titleId);
        params.put("userID", UserSession.getUusid());
        params.put("siteID", SiteCode.getSiteCode());


        Observable observable = requestData(new RequestConfig("+/myhome/getNextBeginTimeBySubjectID", params));
        return observable;
    }

    /**
     * Only the session user id is sent.
     */
    public Observable<String> getServerIpList() {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userID", UserSession.getUusid());
        Observable<String> observable = requestData(new RequestConfig("+/stat/video/getServerIPList", params));
        return observable;
    }

    /**
     * Each value goes through StringUtils.safeString before being stored, and the request starts
     * on call because the observer is subscribed here.
     */
    public void getLearnDataCwareList(String classId, String cwareIDs, Observer<String> observer) {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("uid", StringUtils.safeString(UserSession.getUusid()));
        params.put("courseEduId", StringUtils.safeString(classId));
        params.put("cwareIDs", StringUtils.safeString(cwareIDs));

        final Observable<String> observable = requestData(new RequestConfig("+/dispatch/lecture/getLearnDataCwareList",params));
        observable.subscribe(observer);
    }


    /**
     * Requests effect data for one courseware id with no user or signing fields.
     */
    public Observable<String> getVideoEffectData(String cwareID) {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("cwareID", cwareID);
        final Observable<String> observable = requestData(new RequestConfig("+/dispatch/videoEffectData", params));
        return observable;
    }

    /**
     * Unlike most calls, the user id is taken from the argument and not from the session.
     */
    public Observable<String> getVideoLastPlayList(String cwareID, String userID) {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("cwareID", cwareID);
        params.put("userID", userID);

        final Observable<String> observable = requestData(new RequestConfig("+/dispatch/ts/studyInfo/getVideoLastPlayList", params));
        return  observable;
    }
}
