/*
 * Builds the signed request parameters and endpoint URLs for the exam and question-bank calls
 * listed in ExamRequestType. buildParams reads the type-specific values the caller has already put
 * into the enum constant's map. It hashes them with MD5 together with the user id, platform
 * source, app version, current time, a configured key and the session id, sends the digest as
 * "pkey", and adds the common fields to that same map. getPostUrl maps each type to a
 * configuration property that names its path on the "examapi" base. getUrl turns that URL, or the
 * answer-board URL, into a GET URL by appending the built parameters as a query string.
 */
package app.course.request;

import android.net.Uri;
import android.text.TextUtils;

import app.core.BaseApplication;
import app.crypto.Md5Util;
import h.f.b0.f.log.Logger;
import app.request.type.BaseConfig;
import app.request.type.BaseType;
import app.user.PreferenceStore;
import app.user.UserSession;
import app.util.ActivityUtil;
import app.core.util.ConfigManager;
import app.core.util.DateUtil;
import app.core.util.StringUtils;

import java.util.Date;
import java.util.Map;

/**
 * 功能描述：考试接口请求地址与参数的生成
 */
public class ExamRequestFactory extends BaseConfig {

    /**
     * Shared instance. The constructor also writes it, so each new ExamRequestFactory becomes the
     * one that getInstance returns.
     */
    public static ExamRequestFactory instance;
    /**
     * Rewritten by every buildParams call, so it holds the user id of the most recent build rather
     * than a per-request value.
     */
    public static String userId;
    /**
     * Read once when the class is loaded, so BaseApplication.appContext must already be set by
     * then. It goes into most signatures and is sent as "version".
     */
    public static String appVersion = ActivityUtil.getPackageInfo(BaseApplication.appContext).versionName;//App版本号
    /**
     * Sent as "platformSource" and concatenated into every non-empty signature built below.
     */
    public static String platformSource = "1";//平台来源
    /**
     * Loaded from ConfigManager at class load. It is hashed into the signatures but is never added
     * to the parameters itself.
     */
    public static String secretKey = ConfigManager.getInstance().getValue("PERSONAL_KEY3");//加密需要使用的key

    public ExamRequestFactory() {
        instance = this;
    }

    /**
     * Creates the instance lazily under the class lock. A factory created directly with new still
     * replaces it.
     */
    public static synchronized ExamRequestFactory getInstance() {
        if (instance == null) {
            instance = new ExamRequestFactory();
        }
        return instance;
    }


    /**
     * Expects the caller to have added the values its case reads (questionID, paperID,
     * eduSubjectID and so on) to the type's map first. Those values live on the shared enum
     * constant, so anything an earlier request left there is hashed and sent again unless it is
     * overwritten. The returned map is that same shared map, not a copy.
     */
    @Override
    public Map<String, String> buildParams(BaseType type) {
        ExamRequestType requestType = (ExamRequestType) type;
        // One timestamp is used both inside the hash and as the "time" parameter, so the sent time
        // is the exact one that was hashed. Its format comes from DateUtil.
        String time = DateUtil.formatDate(new Date());//当前时间
        String uSession = PreferenceStore.getInstance().getSessionId();
        String ltime = PreferenceStore.getInstance().getLtime();
        // The user id from the live session wins and the stored preference is only a fallback. If
        // both are empty, the method just logs and carries on, building the signature with that
        // empty or null id.
        userId = UserSession.getUusid();
        if (TextUtils.isEmpty(userId)) {
            userId = PreferenceStore.getInstance().getUusid();
            if (TextUtils.isEmpty(userId)) {
                Logger.debug("ModelFactory", "ModelFactory: userID is null");
            }
        }
        //设置加密key
        String key = "";
        // Each case concatenates its fields in a fixed order and hashes the result with md5Utf8.
        // The order differs by endpoint, and changing it changes the digest. A value missing from
        // the map is concatenated as the text "null".
        switch (requestType) {
            case SAVE_FAV_QUESTIONS://收藏
                // Example: userId "u1", questionID "42", platformSource "1", app version V, time
                // T, key K and session S give md5Utf8("u1421" + V + T + K + S), and the digest is
                // sent as "pkey".
                key = Md5Util.md5Utf8(userId
                        + requestType.getMap().get("questionID")
                        + platformSource + appVersion + time + secretKey
                        + uSession);
                break;
            case SAVE_BATCH_FAVQUESTIONS://收藏-批量
                // The batch variant hashes no question ids, only the user, client, time, key and
                // session fields.
                key = Md5Util.md5Utf8(userId
                        + platformSource
                        + appVersion
                        + time
                        + secretKey
                        + uSession);
                break;
            case SAVE_ERROR_QUESTIONS://保存错题
                key = Md5Util.md5Utf8(userId
                        + requestType.getMap().get("errorQuestions")
                        + platformSource + appVersion + time + secretKey
                        + uSession);
                break;
            case UPDATE_ERROR_QUESTION://设为已解决
                // Here the question id comes before userId, unlike the save and delete cases.
                key = Md5Util.md5Utf8(requestType.getMap().get("questionID")
                        + userId
                        + platformSource + appVersion + time + secretKey
                        + uSession);
                break;
            case SAVE_POINTTEXT_QZ_RESULT://保存题目-知识点
                key = Md5Util.md5Utf8(userId
                        + requestType.getMap().get("testID")
                        + platformSource + appVersion + time + secretKey
                        + uSession);
                break;
            case DELETE_FAV_QUESTIONS://删除收藏
                key = Md5Util.md5Utf8(userId
                        + requestType.getMap().get("questionID")
                        + platformSource + appVersion + time + secretKey
                        + uSession);
                break;
            case GET_QUESTION_BY_POINTID://获取收藏题-知识点
                key = Md5Util.md5Utf8(userId
                        + requestType.getMap().get("pointID")
                        + platformSource
                        + appVersion
                        + time
                        + secretKey
                        + uSession);
                break;
            case GET_QUESTION_BY_SITECOURSEID://收藏-我的
                key = Md5Util.md5Utf8(userId
                        + requestType.getMap().get("siteCourseID")
                        + platformSource
                        + appVersion
                        + time
                        + secretKey
                        + uSession);
                break;
            case GET_MYERRORQUES_BY_SITECOURSE://获取错题-我的
                key = Md5Util.md5Utf8(userId
                        + requestType.getMap().get("siteCourseID")
                        + platformSource
                        + appVersion
                        + time
                        + secretKey
                        + uSession);
                break;
            case GET_MYERRORQUES_BY_POINT://获取错题-知识点
                key = Md5Util.md5Utf8(userId
                        + requestType.getMap().get("pointID")
                        + platformSource
                        + appVersion
                        + time
                        + secretKey
                        + uSession);
                break;
            case GET_QUESTION_BY_EDUSUBJECTID://获取错题或者收藏-课程
                // Both eduSubjectID and type are hashed, in that order.
                key = Md5Util.md5Utf8(userId
                        + requestType.getMap().get("eduSubjectID")
                        + requestType.getMap().get("type")
                        + platformSource
                        + appVersion
                        + time
                        + secretKey
                        + uSession);
                break;
            case REMOVE_ERROR_QUESTIONS://移除错题
                key = Md5Util.md5Utf8(userId
                        + requestType.getMap().get("questionIDS")
                        + platformSource
                        + appVersion
                        + time
                        + secretKey
                        + uSession);
                break;
            case GET_PAPER_PARTS://题型ID-试卷
                // Paper parts hash no user id at all, although the id is still sent as "userID"
                // after the switch.
                key = Md5Util.md5Utf8(requestType.getMap().get("paperID")
                        + platformSource
                        + appVersion
                        + time
                        + secretKey
                        + uSession);
                break;
            case GET_USER_PAPER_QUESTION_INFOS://记录详情
                // Two ids come before userId in this signature.
                key = Md5Util.md5Utf8(requestType.getMap().get("paperViewID")
                        + requestType.getMap().get("paperScoreID")
                        + userId
                        + platformSource
                        + appVersion
                        + time
                        + secretKey
                        + uSession);
                break;
            case GET_USER_PAPER_QUESTION_INFO://记录摘要
                key = Md5Util.md5Utf8(userId
                        + requestType.getMap().get("paperScoreID")
                        + platformSource
                        + appVersion
                        + time
                        + secretKey
                        + uSession);
                break;
            case GET_USER_PAPER_SCORE://记录列表
                key = Md5Util.md5Utf8(userId
                        + requestType.getMap().get("eduSubjectID")
                        + platformSource
                        + appVersion
                        + time
                        + secretKey
                        + uSession);
                break;
            // The recommend switch decides whether the user is part of this request. When it is
            // on, userId follows eduSubjectID in the hash and is added after the switch. When it
            // is off, userID is sent as an empty string and left out of the hash.
            case CENTER://考试中心
                if (UserSession.isRecommendOpen()) {
                    key = Md5Util.md5Utf8(requestType.getMap().get("eduSubjectID")
                            + userId
                            + platformSource + appVersion + time + secretKey
                            + uSession);
                } else {
                    // Needed because the shared code after the switch skips userID for CENTER when
                    // the switch is off. Without this line, an id left in the map by an earlier
                    // CENTER call made with the switch on would still be sent.
                    requestType.addParam("userID", "");
                    key = Md5Util.md5Utf8(requestType.getMap().get("eduSubjectID")
                            + platformSource + appVersion + time + secretKey
                            + uSession);
                }
                break;
            case PAPERPART://题型ID-考试中心
            // PAPERPART and PAPER share one signature that is keyed on centerID only.
            case PAPER://试卷
                key = Md5Util.md5Utf8(requestType.getMap().get("centerID")
                        + platformSource + appVersion + time + secretKey
                        + uSession);
                break;
            case PAPERQUESTIONALLINFOS://题目
                key = Md5Util.md5Utf8(userId
                        + requestType.getMap().get("paperViewID")
                        + platformSource + appVersion + time + secretKey
                        + uSession);
                break;
            case SYNPAPERSCOREBATCH://同步记录
                key = Md5Util.md5Utf8(userId
                        + platformSource + appVersion + time + secretKey
                        + uSession);
                break;
            case GET_QUESTION_BY_POINTTESTID://题目-知识点
                // Hashes testID and pointOpenType, with no user id.
                key = Md5Util.md5Utf8(requestType.getMap().get("testID")
                        + requestType.getMap().get("pointOpenType")
                        + platformSource + appVersion + time + secretKey
                        + uSession);
                break;
            case PAPER_SUBMIT://获取试卷已做次数
                key = Md5Util.md5Utf8(userId
                        + requestType.getMap().get("paperViewID")
                        + platformSource + appVersion + time + secretKey
                        + uSession);
                break;
            case EXAM_GET_RELATE_VIDEO_URL://获取视频播放地址
                // The only signature without appVersion and the session id, although "version" is
                // still sent after the switch.
                key = Md5Util.md5Utf8(
                        requestType.getMap().get("videoID")
                                + requestType.getMap().get("innerCwareID")
                                + userId
                                + platformSource
                                + time
                                + secretKey);
                break;
            case EXAM_GET_USER_EDUSUBJECTID://获取我的收藏和我的错题科目列表
                // From here on, several cases put uSession before secretKey, and swapping the two
                // changes the digest.
                key = Md5Util.md5Utf8(userId
                        + platformSource
                        + appVersion
                        + time
                        + uSession
                        + secretKey);
                break;
            case EXAM_GET_MY_ERROR_QUES_BY_EDUSUBJECTID://获得当前科目下或全部错题
            case EXAM_GET_FAV_QUESTION_BY_EDUSUBJECTID://获得当前科目下或全部收藏题
                key = Md5Util.md5Utf8(userId
                        + requestType.getMap().get("eduSubjectID")
                        + platformSource
                        + appVersion
                        + time
                        + uSession
                        + secretKey);
                break;
            case EXAM_GET_MY_FAVORITES_POINTS://获取收藏题目的知识点
            case EXAM_GET_MY_ERROR_POINTS://获取错题的知识点
                key = Md5Util.md5Utf8(userId
                        + requestType.getMap().get("eduSubjectID")
                        + platformSource
                        + appVersion
                        + time
                        + secretKey
                        + uSession);
                break;
            case GET_CHECK_ISREAD:
                String courseEduID = requestType.getMap().get("courseEduID");
                String eduSubjectID = requestType.getMap().get("eduSubjectID");
                // Puts eduSubjectID before courseEduID and uSession before secretKey.
                key = Md5Util.md5Utf8(userId + eduSubjectID + courseEduID + platformSource + appVersion + time + uSession + secretKey);
                // Writes the two ids read above back into the map unchanged. An absent one is
                // stored as a null value.
                requestType.addParam("courseEduID", courseEduID);
                requestType.addParam("eduSubjectID", eduSubjectID);
                break;
            // Every ExamRequestType constant has a case above, so key would stay empty only for a
            // constant added without one.
            default:
                break;
        }
        // CENTER alone may go without userID. Every other type gets the freshly resolved id, which
        // replaces any stale one in the shared map.
        if (requestType == ExamRequestType.CENTER) {
            if (UserSession.isRecommendOpen()) {
                requestType.addParam("userID", userId);
            }
        } else {
            requestType.addParam("userID", userId);
        }
        requestType.addParam("appFlag", "1");//app里面的统一值固定为1
        // The digest is sent next to the time it was computed with. ltime from preferences is
        // passed through without being hashed.
        requestType.addParam("pkey", key);
        requestType.addParam("time", time);
        requestType.addParam("ltime", ltime);
        requestType.addParam("version", appVersion);
        requestType.addParam("platformSource", platformSource);
        // Returns the enum's own map, so these common fields stay on the constant after the call.
        return requestType.getMap();
    }

    /**
     * 获取post请求的url
     */
    @Override
    public String getPostUrl(BaseType baseType) {
        // The cast is unconditional, so a BaseType that is not an ExamRequestType throws
        // ClassCastException.
        ExamRequestType requestType = (ExamRequestType) baseType;
        // The base address comes from the "examapi" property. Each case below only picks the name
        // of the property that holds the path, not the path itself.
        String baseUrl = ConfigManager.getInstance().getProperties().getProperty("examapi");
        String param = "";
        // GET_CHECK_ISREAD has no case here and keeps the empty property name. getUrl sends that
        // type to the faqapi base instead of calling this method.
        switch (requestType) {
            case SAVE_FAV_QUESTIONS://收藏
                param = "EXAM_QZ_SAVE_FAV_QUESTIONS";
                break;
            case SAVE_BATCH_FAVQUESTIONS://收藏-批量
                param = "EXAM_SAVE_BATCH_FAVQUESTIONS";
                break;
            case SAVE_ERROR_QUESTIONS://保存错题
                param = "EXAM_QZ_SAVE_ERROR_QUESTIONS";
                break;
            case UPDATE_ERROR_QUESTION://设为已解决
                param = "EXAM_QZ_UPDATE_ERROR_QUESTION";
                break;
            case SAVE_POINTTEXT_QZ_RESULT://保存题目-知识点
                param = "EXAM_SAVE_POINTTEXT_QZ_RESULT";
                break;
            case DELETE_FAV_QUESTIONS://删除收藏
                param = "EXAM_QZ_DELETE_FAV_QUESTIONS";
                break;
            case GET_QUESTION_BY_POINTID://获取收藏题-知识点
                param = "EXAM_QZ_GET_QUESTION_BY_POINTID";
                break;
            case GET_QUESTION_BY_SITECOURSEID://收藏-我的
                param = "EXAM_QZ_GET_QUESTION_BY_SITECOURSEID";
                break;
            case GET_MYERRORQUES_BY_SITECOURSE://获取错题-我的
                param = "EXAM_QZ_GET_MYERRORQUES_BY_SITECOURSE";
                break;
            case GET_MYERRORQUES_BY_POINT://获取错题-知识点
                param = "EXAM_QZ_GET_MYERRORQUES_BY_POINT";
                break;
            case GET_QUESTION_BY_EDUSUBJECTID://获取错题或者收藏-课程
                param = "EXAM_GET_QUESTION_BY_EDUSUBJECTID";
                break;
            case REMOVE_ERROR_QUESTIONS://移除错题
                param = "EXAM_REMOVE_ERROR_QUESTIONS";
                break;
            case GET_PAPER_PARTS://题型ID-试卷
                param = "EXAM_GET_PAPER_PARTS";
                break;
            case GET_USER_PAPER_QUESTION_INFOS://记录详情
                param = "EXAM_GET_USER_PAPER_QUESTION_INFOS";
                break;
            case GET_USER_PAPER_QUESTION_INFO://记录摘要
                param = "EXAM_GET_USER_PAPER_QUESTION_INFO";
                break;
            case GET_USER_PAPER_SCORE://记录列表
                param = "EXAM_GET_USER_PAPER_SCORE";
                break;
            case CENTER://考试中心
                param = "EXAM_QZ_CENTER_INTERFACE";
                break;
            case PAPERPART://题型ID-考试中心
                param = "EXAM_QZ_PAPERPART_INTERFACE";
                break;
            case PAPER://试卷
                param = "EXAM_QZ_PAPER_INTERFACE";
                break;
            case PAPERQUESTIONALLINFOS://题目
                param = "EXAM_QZ_PAPERQUESTIONALLINFOS_INTERFACE";
                break;
            case SYNPAPERSCOREBATCH://批量同步记录
                param = "EXAM_QZ_SYNPAPERSCOREBATCH_INTERFACE";
                break;
            case GET_QUESTION_BY_POINTTESTID://题目-知识点
                param = "EXAM_GET_QUESTION_BY_POINTTESTID";
                break;
            case PAPER_SUBMIT://获取试卷已做次数
                param = "USER_PAPER_SUBMITCNT";
                break;
            case EXAM_GET_RELATE_VIDEO_URL://获取视频播放地址
                param = "EXAM_GET_RELATE_VIDEO_URL";
                break;
            case EXAM_GET_USER_EDUSUBJECTID://获取我的收藏和我的错题科目列表
                param = "EXAM_GET_USER_EDUSUBJECTID";
                break;
            case EXAM_GET_MY_ERROR_QUES_BY_EDUSUBJECTID://获得当前科目下或全部错题
                param = "EXAM_GET_MY_ERROR_QUES_BY_EDUSUBJECTID";
                break;
            case EXAM_GET_FAV_QUESTION_BY_EDUSUBJECTID://获得当前科目下或全部收藏题
                param = "EXAM_GET_FAV_QUESTION_BY_EDUSUBJECTID";
                break;
            case EXAM_GET_MY_FAVORITES_POINTS://获取收藏题目的知识点
                param = "EXAM_GET_MY_FAVORITES_POINTS";
                break;
            case EXAM_GET_MY_ERROR_POINTS://获取错题的知识点
                param = "EXAM_GET_MY_ERROR_POINTS";
                break;
        }
        // Returns the bare address without any query parameters.
        String url = baseUrl + ConfigManager.getInstance().getProperties().getProperty(param);
        // This log line calls buildParams, so asking for the URL also refreshes time and pkey and
        // writes every common field into the type's map.
        Logger.debug("ModelFactory", "getPostUrl: " + StringUtils.buildUrl(url, buildParams(baseType)));
        return url;
    }


    /**
     * 在url后拼接参数
     */
    public String appendParams(String url, Map<String, String> params) {
        // A null url or a null map returns the url unchanged, which may itself be null.
        if (url != null && params != null) {
            Uri.Builder builder = Uri.parse(url).buildUpon();

            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Uri.Builder percent-encodes each key and value. Entries appear in the map's
                // iteration order, which HashMap leaves unspecified.
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = builder.toString();
        }
        return url;
    }

    /**
     * Builds a full GET URL: the path plus every signed parameter as a query string.
     */
    @Override
    public String getUrl(BaseType type) {
        ExamRequestType requestType = (ExamRequestType) type;
        String url = "";
        switch (requestType) {
            case GET_CHECK_ISREAD:
                // The answer-board check uses the "faqapi" base from the inherited properties
                // rather than "examapi".
                url = properties.getProperty("faqapi") + properties.getProperty("GET_CHECK_ISREAD");
                url = appendParams(url, buildParams(type));
                return url;
            default:
                // getPostUrl already ran buildParams once for its log, so the parameters are built
                // twice on this path. The second build overwrites time and pkey in the same map
                // before they are appended.
                url = appendParams(getPostUrl(type), buildParams(type));
                Logger.debug("ModelFactory", "getUrl: " + url);
                return url;
        }
    }
}
