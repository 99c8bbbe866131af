/*
 * Turns an ExamRequest into a signed set of query parameters and a server URL. buildParams reads
 * the token, last time and user ID. It builds an MD5 signature (pkey) from a per-request
 * concatenation of the user ID, the request's own parameters, the platform source, the version, a
 * timestamp, a configured key and the token. It then writes the common fields into the request's
 * map. getPostUrl maps each constant to a configured path on the "examapi" host, and getUrl
 * appends the parameters as a query string. Request-specific parameters must be added before
 * buildParams runs, because the signature reads them from the map.
 */
package exam.model;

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
import app.core.util.AppUtil;
import app.core.util.ConfigManager;
import app.core.util.DateUtil;
import app.core.util.StringUtils;

import java.util.Date;
import java.util.Map;

/**
 * Static fields are shared by every caller: userId is overwritten on each buildParams call, and
 * version and the configured keys are read once when the class is initialised.
 */
public class ExamUrlBuilder extends BaseConfig {
    public static String userId;
    public static ExamUrlBuilder instance;
    /**
     * The app's version name is read from its package info at class load. It goes into most
     * signatures and is also sent as the "version" parameter.
     */
    public static String version = ActivityUtil.getPackageInfo(BaseApplication.appContext).versionName;
    public static String platformSource = "1";
    public static String personalKey3 = ConfigManager.getInstance().getString("PERSONAL_KEY3");
    public static String personalKey1 = ConfigManager.getInstance().getString("PERSONAL_KEY1");
    public static String appFlag = "1";

    /**
     * Lazily creates the shared builder. Synchronisation keeps two threads from each creating one
     * at the same time.
     */
    public static synchronized ExamUrlBuilder getInstance() {
        if (instance == null) {
            instance = new ExamUrlBuilder();
        }
        return instance;
    }

    /**
     * Any direct construction also replaces the shared instance, so the last builder created is
     * the one getInstance returns.
     */
    public ExamUrlBuilder() {
        instance = this;
    }

    /**
     * Returns the request's own map after signing it, so the common fields stay on the enum
     * constant after the call.
     */
    public Map<String, String> buildParams(BaseType type) {
        ExamRequest request = (ExamRequest) type;
        // The same formatted date is used in the signature and sent as "time", which lets the
        // receiver rebuild the same input string.
        String dateStr = DateUtil.formatDate(new Date());
        String myToken = PreferenceStore.getInstance().getToken();
        String lastdateStr = PreferenceStore.getInstance().getLastTime();
        AppUtil.getServerPath(BaseApplication.appContext);
        // The session's user ID is preferred, with the value stored in preferences as a fallback.
        userId = UserSession.getUusid();
        if (TextUtils.isEmpty(userId)) {
            userId = PreferenceStore.getInstance().getUusid();
            if (TextUtils.isEmpty(userId)) {
                // If both sources are empty, the method only logs and carries on. A null ID then
                // becomes the text "null" when concatenated into the signature input.
                Logger.log("ModelFactory", "ModelFactory: userID is null");
            }
        }
        //请求签名：按接口拼接参数后取MD5
        String pkey = "";
        //收藏
        switch (request) {
            case SAVE_FAV_QUESTIONS:
                // The order of the concatenation matters. For questionID "42", the input is userId
                // + "42" + "1" + version + dateStr + key + token, and the MD5 of that string
                // becomes pkey. A parameter that was never added shows up as "null" in the string.
                pkey = Md5Util.md5Utf8(userId + request.getMap().get("questionID") + platformSource + version + dateStr + personalKey3 + myToken);
                break;
            case SAVE_BATCH_FAVQUESTIONS:
                pkey = Md5Util.md5Utf8(userId + platformSource + version + dateStr + personalKey3 + myToken);
                break;
            //保存错题
            case SAVE_ERROR_QUESTIONS:
                pkey = Md5Util.md5Utf8(userId + request.getMap().get("errorQuestions") + platformSource + version + dateStr + personalKey3 + myToken);
                break;
            //设置为错题/已解决
            case UPDATE_ERROR_QUESTION:
                // Unlike most cases, questionID comes before the user ID here.
                pkey = Md5Util.md5Utf8(request.getMap().get("questionID") + userId + platformSource + version + dateStr + personalKey3 + myToken);
                break;
            //保存题目的知识点
            case SAVE_POINTTEXT_QZ_RESULT:
                pkey = Md5Util.md5Utf8(userId + request.getMap().get("testID") + platformSource + version + dateStr + personalKey3 + myToken);
                break;
            //删除题目的收藏
            case DELETE_FAV_QUESTIONS:
                pkey = Md5Util.md5Utf8(userId + request.getMap().get("questionID") + platformSource + version + dateStr + personalKey3 + myToken);
                break;
            //获取当前知识点下收藏的试题
            case GET_QUESTION_BY_POINTID:
                pkey = Md5Util.md5Utf8(userId + request.getMap().get("pointID") + platformSource + version + dateStr + personalKey3 + myToken);
                break;
            //当前课程下所有有收藏的试题
            case GET_QUESTION_BY_SITECOURSEID:
                pkey = Md5Util.md5Utf8(userId + request.getMap().get("siteCourseID") + platformSource + version + dateStr + personalKey3 + myToken);
                break;
            //当前课程下所有错题
            case GET_MYERRORQUES_BY_SITECOURSE:
                pkey = Md5Util.md5Utf8(userId + request.getMap().get("siteCourseID") + platformSource + version + dateStr + personalKey3 + myToken);
                break;
            //当前知识点下所有错题
            case GET_MYERRORQUES_BY_POINT:
                pkey = Md5Util.md5Utf8(userId + request.getMap().get("pointID") + platformSource + version + dateStr + personalKey3 + myToken);
                break;
            case GET_QUESTION_BY_EDUSUBJECTID:
                pkey = Md5Util.md5Utf8(userId + request.getMap().get("eduSubjectID") + request.getMap().get("type") + platformSource + version + dateStr + personalKey3 + myToken);
                break;
            case REMOVE_ERROR_QUESTIONS:
                pkey = Md5Util.md5Utf8(userId + request.getMap().get("questionIDS") + platformSource + version + dateStr + personalKey3 + myToken);
                break;

            case GET_PAPER_PARTS:
                // No user ID is part of this signature, only the paper ID and the common fields.
                pkey = Md5Util.md5Utf8(request.getMap().get("paperID") + platformSource + version + dateStr + personalKey3 + myToken);
                break;
            case GET_USER_PAPER_QUESTION_INFOS:
                // Two request parameters come before the user ID. The brackets around the key do
                // not change the result.
                pkey = Md5Util.md5Utf8(request.getMap().get("paperViewID") + request.getMap().get("paperScoreID") + userId + platformSource + version + dateStr + (personalKey3) + myToken);
                break;
            case GET_USER_PAPER_QUESTION_INFO:
                pkey = Md5Util.md5Utf8(userId + request.getMap().get("paperScoreID") + platformSource + version + dateStr + personalKey3 + myToken);
                break;
            case GET_USER_PAPER_SCORE:
                pkey = Md5Util.md5Utf8(userId + request.getMap().get("eduSubjectID") + platformSource + version + dateStr + personalKey3 + myToken);
                break;
            case CENTER:
                // When recommendation is on, the user ID goes into the signature after
                // eduSubjectID. The break inside the if skips the branch below.
                if(UserSession.isRecommendOpen()) {
                    pkey = Md5Util.md5Utf8(request.getMap().get("eduSubjectID") + userId + platformSource + version + dateStr + personalKey3 + myToken);
                    break;
                }
                // With recommendation off, userID is set to an empty string and left out of the
                // signature. The check after the switch keeps it empty.
                request.addParam("userID","");
                pkey = Md5Util.md5Utf8(request.getMap().get("eduSubjectID") + platformSource + version + dateStr + personalKey3 + myToken);
                break;
            case PAPERPART:
            // PAPERPART and PAPER share one signature built from centerID. They differ only in the
            // path chosen in getPostUrl.
            case PAPER:
                pkey = Md5Util.md5Utf8(request.getMap().get("centerID") + platformSource + version + dateStr + personalKey3 + myToken);
                break;
            case PAPERQUESTIONALLINFOS:
                pkey = Md5Util.md5Utf8(userId + request.getMap().get("paperViewID") + platformSource + version + dateStr + personalKey3 + myToken);
                break;
            case SYNPAPERSCOREBATCH:
                pkey = Md5Util.md5Utf8(userId + platformSource + version + dateStr + personalKey3 + myToken);
                break;

            case GET_QUESTION_BY_POINTTESTID:
                pkey = Md5Util.md5Utf8(request.getMap().get("testID") + request.getMap().get("pointOpenType") + platformSource + version + dateStr + personalKey3 + myToken);
                break;
            case PAPER_SUBMIT:
                pkey = Md5Util.md5Utf8(userId + request.getMap().get("paperViewID") + platformSource + version + dateStr + personalKey3 + myToken);
                break;

            case EXAM_GET_RELATE_VIDEO_URL:
                // This signature leaves out the version and the token, and puts the ID after the
                // two request parameters.
                pkey = Md5Util.md5Utf8(request.getMap().get("videoID") + request.getMap().get("innerCwareID") + userId + platformSource + dateStr + personalKey3);
                break;
            case EXAM_GET_USER_EDUSUBJECTID:
                // In this case and the next two, the token comes before the key, the reverse of
                // most other cases.
                pkey = Md5Util.md5Utf8(userId + platformSource + version + dateStr + myToken + personalKey3);
                break;
            case EXAM_GET_MY_ERROR_QUES_BY_EDUSUBJECTID:
                pkey = Md5Util.md5Utf8(userId + request.getMap().get("eduSubjectID") + platformSource + version + dateStr + myToken + personalKey3);
                break;
            case EXAM_GET_FAV_QUESTION_BY_EDUSUBJECTID:
                pkey = Md5Util.md5Utf8(userId + request.getMap().get("eduSubjectID") + platformSource + version + dateStr + myToken + personalKey3);
                break;
            case EXAM_GET_MY_FAVORITES_POINTS:
                pkey = Md5Util.md5Utf8(userId + request.getMap().get("eduSubjectID") + platformSource + version + dateStr + personalKey3 + myToken);
                break;
            case EXAM_GET_MY_ERROR_POINTS:
                pkey = Md5Util.md5Utf8(userId + request.getMap().get("eduSubjectID") + platformSource + version + dateStr + personalKey3 + myToken);
                break;
            // Any constant not listed keeps an empty pkey.
            default:
        }
        // CENTER gets the real user ID only when recommendation is on. Every other request always
        // gets it, replacing any earlier value.
        if(request == ExamRequest.CENTER) {
           if(UserSession.isRecommendOpen()) {
               request.addParam("userID", userId);
           }
        } else {
            request.addParam("userID", userId);
        }
        // These common fields are written after the switch, so they replace any same-named values
        // set earlier on the constant.
        request.addParam("appFlag", appFlag);
        request.addParam("pkey", pkey);
        request.addParam("time", dateStr);
        request.addParam("ltime", lastdateStr);
        request.addParam("version", version);
        request.addParam("platformSource", platformSource);
        return request.getMap();
    }

    /**
     * Returns only the host plus the path, without a query string. If a constant has no case, the
     * path stays empty and the host alone is returned.
     */
    public String getPostUrl(BaseType type) {
        ExamRequest request = (ExamRequest) type;
        // The host comes from the "examapi" property, and each case adds the path stored under its
        // own property name.
        String host = ConfigManager.getInstance().getProperties().getProperty("examapi");
        ConfigManager.getInstance().getProperties().getProperty("mobileapi");
        String path = "";

        switch (request) {
            case SAVE_FAV_QUESTIONS:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_QZ_SAVE_FAV_QUESTIONS");
                break;
            case SAVE_BATCH_FAVQUESTIONS:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_SAVE_BATCH_FAVQUESTIONS");
                break;
            case SAVE_ERROR_QUESTIONS:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_QZ_SAVE_ERROR_QUESTIONS");
                break;
            case UPDATE_ERROR_QUESTION:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_QZ_UPDATE_ERROR_QUESTION");
                break;
            case SAVE_POINTTEXT_QZ_RESULT:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_SAVE_POINTTEXT_QZ_RESULT");
                break;
            case DELETE_FAV_QUESTIONS:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_QZ_DELETE_FAV_QUESTIONS");
                break;
            case GET_QUESTION_BY_POINTID:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_QZ_GET_QUESTION_BY_POINTID");
                break;
            case GET_QUESTION_BY_SITECOURSEID:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_QZ_GET_QUESTION_BY_SITECOURSEID");
                break;
            case GET_MYERRORQUES_BY_SITECOURSE:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_QZ_GET_MYERRORQUES_BY_SITECOURSE");
                break;
            case GET_MYERRORQUES_BY_POINT:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_QZ_GET_MYERRORQUES_BY_POINT");
                break;
            case GET_QUESTION_BY_EDUSUBJECTID:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_GET_QUESTION_BY_EDUSUBJECTID");
                break;
            case REMOVE_ERROR_QUESTIONS:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_REMOVE_ERROR_QUESTIONS");
                break;
            case GET_PAPER_PARTS:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_GET_PAPER_PARTS");
                break;
            case GET_USER_PAPER_QUESTION_INFOS:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_GET_USER_PAPER_QUESTION_INFOS");
                break;
            case GET_USER_PAPER_QUESTION_INFO:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_GET_USER_PAPER_QUESTION_INFO");
                break;
            case GET_USER_PAPER_SCORE:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_GET_USER_PAPER_SCORE");
                break;
            case CENTER:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_QZ_CENTER_INTERFACE");
                break;
            case PAPERPART:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_QZ_PAPERPART_INTERFACE");
                break;
            case PAPER:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_QZ_PAPER_INTERFACE");
                break;
            case PAPERQUESTIONALLINFOS:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_QZ_PAPERQUESTIONALLINFOS_INTERFACE");
                break;
            case SYNPAPERSCOREBATCH:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_QZ_SYNPAPERSCOREBATCH_INTERFACE");
                break;
            case GET_QUESTION_BY_POINTTESTID:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_GET_QUESTION_BY_POINTTESTID");
                break;
            case PAPER_SUBMIT:
                path = ConfigManager.getInstance().getProperties().getProperty("USER_PAPER_SUBMITCNT");
                break;
            case EXAM_GET_RELATE_VIDEO_URL:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_GET_RELATE_VIDEO_URL");
                break;
            case EXAM_GET_USER_EDUSUBJECTID:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_GET_USER_EDUSUBJECTID");
                break;
            case EXAM_GET_MY_ERROR_QUES_BY_EDUSUBJECTID:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_GET_MY_ERROR_QUES_BY_EDUSUBJECTID");
                break;
            case EXAM_GET_FAV_QUESTION_BY_EDUSUBJECTID:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_GET_FAV_QUESTION_BY_EDUSUBJECTID");
                break;
            case EXAM_GET_MY_FAVORITES_POINTS:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_GET_MY_FAVORITES_POINTS");
                break;
            case EXAM_GET_MY_ERROR_POINTS:
                path = ConfigManager.getInstance().getProperties().getProperty("EXAM_GET_MY_ERROR_POINTS");
                break;
            default:
        }
        String target = host + path;
        // Building the logged URL calls buildParams, so this method also fills the request's map
        // with the signature and common fields.
        Logger.log("ModelFactory", "getPostUrl: " + StringUtils.buildUrl(target, buildParams(type)));
        return target;
    }

    /**
     * If either argument is null, the base URL is returned unchanged. Otherwise each map entry is
     * added as a query parameter, which Uri.Builder encodes.
     */
    public String appendParams(String baseUrl, Map<String, String> params) {
        if (null != baseUrl && null != params) {
            Uri.Builder uriBuilder = Uri.parse(baseUrl).buildUpon();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            baseUrl = uriBuilder.toString();
        }
        return baseUrl;
    }

    public String getUrl(BaseType type) {
        // getPostUrl has already run buildParams once. This second call recomputes the time and
        // signature and overwrites them, so the returned URL carries the latest matching pair.
        String url = appendParams(getPostUrl(type), buildParams(type));
        Logger.log("ModelFactory", "getUrl: " + url);
        return url;
    }
}
