/*
 * Builds signed request parameters and endpoint URLs for course and question-bank calls, with one
 * switch branch per ApiEndpoint constant. buildParams gathers a timestamp, the app version, the
 * session user id and stored keys, and hashes a per-endpoint sequence of fields into pkey with
 * MD5. It then writes pkey and the common fields into the endpoint's own parameter map and returns
 * that map. getGetUrl and getPostUrl pick a base property (courseapi or mobileapi) and a path
 * property for the endpoint, and pass both with the output of buildParams to StringUtils.buildUrl.
 * Callers must put endpoint-specific values such as eduSubjectID or bizCode into the endpoint's
 * map before asking for a URL, because the digest reads them from there.
 */
package app.course.request;

import app.core.BaseApplication;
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


/**
 * The overridden hooks come from BaseConfig; callers reach this class through the shared object
 * that getInstance returns.
 */
public class CourseRequest extends BaseConfig{

    /**
     * Holds the lazily created shared object; it is public and not final, so any code can read or
     * replace it.
     */
    public static CourseRequest instance = null;

    /**
     * Creates the object on the first call while the field is still null, then returns that same
     * object on every later call.
     */
    public static CourseRequest getInstance(){
        if (instance == null) {
            instance = new CourseRequest();
        }
        return instance;
    }

    @Override
    public Map<String, String> buildParams(BaseType baseType) {
        // The cast requires an ApiEndpoint, and any other BaseType subtype throws
        // ClassCastException here. The switch uses constant labels, so ApiEndpoint is an enum and
        // each endpoint is one shared constant.
        ApiEndpoint type = (ApiEndpoint) baseType;
        // One timestamp string is taken per call and reused for the digest and for both the time
        // and etime parameters, so the digest and the sent fields match.
        String time = DateUtil.format(new Date());
        String version = AppUtil.getVersionName(BaseApplication.appContext);
        // userId is the session uusid; it appears in most digests and is always sent as userID.
        String userId = UserSession.getUusid();
        // lTime is only sent as ltime and is never hashed. uusidKey is the reverse: every digest
        // branch hashes it, but it is never added to the parameters.
        String lTime = PreferenceStore.getInstance4().getLtime();
        String uusidKey = PreferenceStore.getInstance4().getUusidKey();

        // The PERSONAL_KEY3 property ends every computed digest and is never added to the
        // parameters.
        String personalKey = ConfigUtil.getProperty("PERSONAL_KEY3");
        // siteID is sent on every call but is hashed only by the question-bank, classify,
        // function-list and buy-info branches.
        String siteID = SiteCode.getSiteCode();

        String appFlag = "1";

        // Endpoint constants without a branch below fall to default and keep this initial value,
        // which is still sent as pkey.
        String pkey = "";

        // Each branch concatenates its fields in a fixed order before hashing, and a different
        // order gives a different digest. A key missing from the map concatenates as the text
        // null, because Map.get returns null and Java string concatenation prints it that way.
        switch (type) {
            // Hashes userId, eduSubjectID and bizCode ahead of the shared tail: version, the
            // literal 1 (the same value sent as appFlag), time, uusidKey and personalKey.
            case GET_EACH_FUNCTION_CREATE:
//                eduSubjectID bizCode 创建章节联考测评考试
                pkey = Md5Util.md5Utf8(userId + type.getMap().get("eduSubjectID") + type.getMap().get("bizCode") + version + "1" + time + uusidKey + personalKey);
                break;
            // These three share one digest keyed on courseID instead of eduSubjectID.
            case GET_EACH_FUNCTION_CREATE_POINT:
            case GET_COLLECT_TOPIC_CREATE_POINT:
            case GET_FALLIBILITY_DETAILS:
//                courseID bizCode 创建章、知识点测评
                pkey = Md5Util.md5Utf8(userId + type.getMap().get("courseID") + type.getMap().get("bizCode") + version + "1" + time + uusidKey + personalKey);
                break;
            case GET_FALLIBILITY:
                pkey = Md5Util.md5Utf8(userId + type.getMap().get("eduSubjectID") + type.getMap().get("bizCode") + version + "1" + time + uusidKey + personalKey);
                break;
            // Fall-through group: every constant from here down to GET_MENTORING_PLATE reaches the
            // single digest line below, which uses eduSubjectID and bizCode.
            case GET_COLLECT_TOPIC_CREATE:
//                eduSubjectID bizCode 创建3种
            case GET_EACH_FUNCTION:
            case GET_COLLECT_TOPIC:
            case GET_DO_TOPIC_RECORD:
//                eduSubjectID bizCode 首页带章节 做题记录
            case GET_MENTORING_ESSENCE:
//                eduSubjectID bizCode 首页精粹
            case GET_MENTORING_PLATE:
//                eduSubjectID bizCode 辅导答疑
                pkey = Md5Util.md5Utf8(userId + type.getMap().get("eduSubjectID") + type.getMap().get("bizCode") + version + "1" + time + uusidKey + personalKey);
                break;
            // Worked example: with userId u1, eduSubjectID 9, version 2.0, time T, uusidKey K and
            // personalKey P, the text hashed is u192.01TKP.
            case GET_ERROES_OF_POINT:
                pkey = Md5Util.md5Utf8(userId + type.getMap().get("eduSubjectID") + version + "1" + time + uusidKey + personalKey);
                break;
            case GET_COLLECT_OF_POINT:
                pkey = Md5Util.md5Utf8(userId + type.getMap().get("eduSubjectID") + version + "1" + time + uusidKey + personalKey);
                break;
            // Starts with siteID instead of userId, so this digest does not depend on which user
            // is signed in.
            case GET_QUESTION_BANK:
                pkey = Md5Util.md5Utf8(siteID + type.getMap().get("eduSubjectID") + version + "1" + time + uusidKey + personalKey);
                break;
            // Three constants share a digest of siteID, userId, itemID and eduSubjectID.
            case GET_FUNCTION_LIST:
            case GET_CAPATER_DO_EXAM:
            case GET_POINT_DATA:
                pkey = Md5Util.md5Utf8(siteID + userId + type.getMap().get("itemID") + type.getMap().get("eduSubjectID") + version + "1" + time + uusidKey + personalKey);
                break;
            // Hashes only siteID and typeFlag before the shared tail.
            case GET_QBANK_CLASSIFY:
                pkey = Md5Util.md5Utf8(siteID + type.getMap().get("typeFlag") + version + "1" + time + uusidKey + personalKey);
                break;
            case GET_ERRORS_FAV_DETAIL:
                pkey = Md5Util.md5Utf8(userId + type.getMap().get("courseID") + type.getMap().get("bizCode") + version + "1" + time + uusidKey + personalKey);
//                courseID bizCode 错题与收藏知识点列表
                break;
            // Combines siteID, userId, eduSubjectID and typeID, in that order.
            case GET_USER_BUY_INFO:
                pkey = Md5Util.md5Utf8(siteID + userId + type.getMap().get("eduSubjectID") + type.getMap().get("typeID") + version + "1" + time + uusidKey + personalKey);
                break;
            case GET_USER_JURISDICTION:
                pkey = Md5Util.md5Utf8(userId + type.getMap().get("eduSubjectID") + version + "1" + time + uusidKey + personalKey);
                break;
            // Here the literal 1 comes before version, the reverse of most branches. rowNumStart
            // and rowNumEnd make the digest depend on the requested row range.
            case GET_MORE_COMMENT_LIST:
                pkey = Md5Util.md5Utf8(userId + type.getMap().get("questionID") + type.getMap().get("rowNumStart") + type.getMap().get("rowNumEnd") + "1" + version + time + uusidKey + personalKey);
                break;
            // Reads the uusid from UserSession again instead of using the userId local, and puts 1
            // before version like the comment-list branch.
            case GET_COMMENT_THEMD:
                pkey = Md5Util.md5Utf8(UserSession.getUusid()+ type.getMap().get("commentID") + "1" + version + time + uusidKey + personalKey );
                break;
            case QBANK_COMMENT_DETAILS:
                pkey = Md5Util.md5Utf8(UserSession.getUusid()+ type.getMap().get("commentID") + "1" + version + time + uusidKey + personalKey );
                break;
            // Five constants share one digest that puts bizCode first, then userId and
            // eduSubjectID.
            case GET_CHAPTER_LIST:
//                bizCode userId eduSubjectID 章列表
            case GET_GRASP_ADVANCE:
//                bizCode userId eduSubjectID 初级能力测评
            case GET_BIG_DATA:
//                bizCode userId eduSubjectID 大数据
            case GET_CAPATER_EXAM:
//                bizCode userId eduSubjectID 章回顾测试
            case ONE_TO_ONE_TOPIC:
//                bizCode userId eduSubjectID 考前一对一
                    pkey = Md5Util.md5Utf8(type.getMap().get("bizCode") + userId + type.getMap().get("eduSubjectID") + version + "1" + time + uusidKey + personalKey);
                break;
            // Neither userId nor siteID enters this digest; only courseID and chapterID come
            // before the shared tail.
            case GET_CHAPTER_POINTS:
                pkey = Md5Util.md5Utf8(type.getMap().get("courseID") + type.getMap().get("chapterID") + version + "1" + time + uusidKey + personalKey);
                break;
            case GET_HIGHFREQUENCY_CHAPTER:
                pkey = Md5Util.md5Utf8(type.getMap().get("eduSubjectID")  + version + "1" + time + uusidKey + personalKey);
                break;
            case GET_HIGHCHAPTERPOINTS:
                pkey = Md5Util.md5Utf8(type.getMap().get("courseID") + type.getMap().get("chapterID") + version + "1" + time + uusidKey + personalKey);
                break;
            // The three weak-point branches compute the same digest, with eduSubjectID before
            // userId.
            case GET_WEAK_POINTS:
                pkey = Md5Util.md5Utf8(type.getMap().get("eduSubjectID") + userId + version + "1" + time + uusidKey + personalKey);
                break;
            case GET_WEAK_POINTS_TYPE:
                pkey = Md5Util.md5Utf8(type.getMap().get("eduSubjectID") + userId + version + "1" + time + uusidKey + personalKey);
                break;
            case GET_WEAK_POINTS_CHAPTER:
                pkey = Md5Util.md5Utf8(type.getMap().get("eduSubjectID") + userId + version + "1" + time + uusidKey + personalKey);
                break;
            // Papers are keyed on centerID, and the count branch below on paperViewID.
            case GET_PAPERS:
                pkey = Md5Util.md5Utf8(userId + type.getMap().get("centerID") + version + "1" + time + uusidKey + personalKey);
                break;
            case GET_CENTERPAPER_QUES_COUNT:
                pkey = Md5Util.md5Utf8(userId + type.getMap().get("paperViewID") + version + "1" + time + uusidKey + personalKey);
                break;
            // Collect and cancel produce the same digest, so only the path that getGetUrl chooses
            // tells them apart.
            case COLLECT_QUESTION:
            case CANCEL_COLLECT_QUESTION:
                pkey = Md5Util.md5Utf8(type.getMap().get("questionID") + userId + version + "1" + time + uusidKey + personalKey);
                break;
            case DEL_WRONG_QUESTION:
                pkey = Md5Util.md5Utf8(type.getMap().get("questionID") + userId + version + "1" + time + uusidKey + personalKey);
                break;
            // Uses the same field order as the GET_CHAPTER_LIST group.
            case PAPER_LESS:
            case PRACTICAL:
//                练一练 实战演练
                pkey = Md5Util.md5Utf8(type.getMap().get("bizCode") + userId + type.getMap().get("eduSubjectID") + version + "1" + time + uusidKey + personalKey);
                break;
            // Only serialID and userId are hashed here.
            case GET_RECORDSPAPERQUES:
                String bizID = type.getMap().get("bizID");
                pkey = Md5Util.md5Utf8(type.getMap().get("serialID") + userId + version + "1" + time + uusidKey + personalKey);
                break;
            // pointList is concatenated exactly as the map holds it.
            case GET_INVOLVEDTESTSITES:
                pkey = Md5Util.md5Utf8(userId + type.getMap().get("courseID") + type.getMap().get("pointList") + version + "1" + time + uusidKey + personalKey);
                break;
            case GET_REPORTADDITIONAL_INFO:
                pkey = Md5Util.md5Utf8(userId + type.getMap().get("serialID") + version + "1" + time + uusidKey + personalKey);
                break;
            // Hashes syncType and bizID after userId.
            case POSITIVESYNC:
                pkey = Md5Util.md5Utf8(userId + type.getMap().get("syncType") + type.getMap().get("bizID") + version + "1" + time + uusidKey + personalKey);
                break;
            case OVER_YEAR_LIST:
                pkey = Md5Util.md5Utf8(type.getMap().get("bizCode") + userId + type.getMap().get("eduSubjectID") + version + "1" + time + uusidKey + personalKey);
                break;
            // Three constants with no endpoint-specific field hash only the user and the shared
            // tail.
            case OBTAIN_STATE:
            case ADD_BLACK_LIST:
            case CANCEL_BLACK_LIST:
                pkey = Md5Util.md5Utf8(userId + version + "1" + time + uusidKey + personalKey);
                break;
            // pushID, questionID and evaluate come before userId in this digest.
            case GET_INTELLIGENT_PUSH_FEEDBACK:
                pkey = Md5Util.md5Utf8(type.getMap().get("pushID") + type.getMap().get("questionID") +type.getMap().get("evaluate") + userId + version + "1" + time + uusidKey + personalKey);
                break;
            default:
                break;
        }
        // The common fields are added only after the digest is computed, so the digest never reads
        // them from the map. siteID, userID, appFlag, pkey, time, ltime, version, etime and
        // platformSource go to every endpoint.
        type.addParam("siteID", siteID);
        type.addParam("userID", userId);
        type.addParam("appFlag", appFlag);
        type.addParam("pkey", pkey);
        type.addParam("time", time);
        type.addParam("ltime", lTime);
        type.addParam("version", version);
        // etime repeats the same timestamp as time.
        type.addParam("etime", time);
        type.addParam("platformSource", "1");
        // Returns the endpoint's own map, which now holds both the caller's fields and the common
        // ones.
        return type.getMap();
    }

    /**
     * Resolves URLs for POST endpoints: six constants map to four path properties under courseapi,
     * and each case calls buildParams anew. Any other constant yields an empty string.
     */
    @Override
    public String getPostUrl(BaseType baseType) {
        ApiEndpoint type = (ApiEndpoint) baseType;
        String url = "";
        switch (type) {
            // These three share the CREATE path. Neither they nor SUBMIT have a digest branch in
            // buildParams, so pkey keeps its initial value for them.
            case CMD_MASTER_DEGREE:
            case KNOWLEDGER_POINTS:
            case SELF_PRACTICE:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("CREATE"),buildParams(baseType));
                break;
            case SUBMIT:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("SUBMIT"),buildParams(baseType));
                break;
            case GET_INTELLIGENT_PUSH_FEEDBACK:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("GET_INTELLIGENT_PUSH_FEEDBACK"),buildParams(baseType));
                break;
            // ADD_BLACK_LIST is handled here, OBTAIN_STATE goes through getGetUrl, and
            // CANCEL_BLACK_LIST has a URL case in neither method, so it gets an empty string.
            case ADD_BLACK_LIST:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("ADD_BLACK_LIST"),buildParams(baseType));
                break;
            default:
                break;
        }
        return url;
    }

    /**
     * Resolves GET URLs by choosing courseapi or mobileapi as the base, appending the endpoint's
     * path property, and passing the map from buildParams. Each case calls buildParams, so this
     * method also writes the common fields into the endpoint's map. A constant without a case
     * returns an empty string.
     */
    @Override
    public String getGetUrl(BaseType baseType) {
        ApiEndpoint type = (ApiEndpoint) baseType;
        String url = "";
        switch (type) {
            // The two create variants keyed on eduSubjectID share the GET_EACH_FUNCTION path with
            // the listing group below; only their parameters differ.
            case GET_EACH_FUNCTION_CREATE:
//                eduSubjectID bizCode 创建章节联考测评考试
            case GET_COLLECT_TOPIC_CREATE:
//                eduSubjectID bizCode 创建3种
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("GET_EACH_FUNCTION"), buildParams(baseType));
                break;
            // The create variants keyed on courseID, plus GET_FALLIBILITY_DETAILS, reuse the
            // GET_ERRORS_FAV_DETAIL path.
            case GET_EACH_FUNCTION_CREATE_POINT:
//                courseID bizCode 创建章、知识点测评
            case GET_COLLECT_TOPIC_CREATE_POINT:
//                courseID bizCode 创建3种
            case GET_FALLIBILITY_DETAILS:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("GET_ERRORS_FAV_DETAIL"), buildParams(baseType));
                break;
            case GET_EACH_FUNCTION:
            case GET_COLLECT_TOPIC:
            case GET_DO_TOPIC_RECORD:
//                eduSubjectID bizCode 首页带章节 做题记录
            case GET_MENTORING_ESSENCE:
//                eduSubjectID bizCode 首页精粹
            case GET_MENTORING_PLATE:
//                eduSubjectID bizCode 辅导答疑
            case GET_ASK_QUESTION:
            // GET_ASK_QUESTION and GET_STUDY_REPORT join this path group but have no digest branch
            // in buildParams.
            case GET_STUDY_REPORT:
            case GET_FALLIBILITY:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("GET_EACH_FUNCTION"), buildParams(baseType));
                break;
            // This constant has a path here but no digest branch in buildParams.
            case GET_COMMENT_CURTNESS_LIST:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("GET_COMMENT_CURTNESS_LIST"), buildParams(baseType));
                break;
            case GET_ERROES_OF_POINT:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("GET_ERROES_OF_POINT"), buildParams(baseType));
                break;
            case GET_COLLECT_OF_POINT:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("GET_COLLECT_OF_POINT"), buildParams(baseType));
                break;
            // Question-bank and classify requests use the mobileapi base instead of courseapi.
            case GET_QUESTION_BANK:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("mobileapi") + ConfigUtil.getProperty("GET_QUESTION_BANK"), buildParams(baseType));
                break;
            case GET_QBANK_CLASSIFY:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("mobileapi") + ConfigUtil.getProperty("GET_QBANK_CLASSIFY"), buildParams(baseType));
                break;
            // Three constants share the GET_FUNCTION_LIST path on mobileapi, matching their shared
            // digest.
            case GET_FUNCTION_LIST:
            case GET_CAPATER_DO_EXAM:
            case GET_POINT_DATA:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("mobileapi") + ConfigUtil.getProperty("GET_FUNCTION_LIST"), buildParams(baseType));
                break;
            case GET_ERRORS_FAV_DETAIL:
//                courseID bizCode 错题与收藏知识点列表
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("GET_ERRORS_FAV_DETAIL"), buildParams(baseType));
                break;
            case GET_USER_BUY_INFO:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("mobileapi") + ConfigUtil.getProperty("GET_USER_BUY_INFO"), buildParams(baseType));
                break;
            case GET_USER_JURISDICTION:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("GET_USER_JURISDICTION"), buildParams(baseType));
                break;
            // The comment-list and comment-detail endpoints also use the mobileapi base.
            case GET_MORE_COMMENT_LIST:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("mobileapi") + ConfigUtil.getProperty("GET_MORE_COMMENT_LIST"), buildParams(baseType));
                break;
            case GET_COMMENT_THEMD:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("mobileapi") + ConfigUtil.getProperty("GET_COMMENT_THEMD"), buildParams(baseType));
                break;
            case QBANK_COMMENT_DETAILS:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("mobileapi") + ConfigUtil.getProperty("QBANK_COMMENT_DETAILS"), buildParams(baseType));
                break;
            case GET_CHAPTER_LIST:
//                bizCode userId eduSubjectID 章列表
            case GET_GRASP_ADVANCE:
//                bizCode userId eduSubjectID 初级能力测评
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("GET_CHAPTER_LIST"), buildParams(baseType));
            case GET_BIG_DATA:
//                bizCode userId eduSubjectID 大数据
            case GET_CAPATER_EXAM:
//                bizCode userId eduSubjectID 章回顾测试
            case ONE_TO_ONE_TOPIC:
//                bizCode userId eduSubjectID 考前一对一
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("CREATE_GET_MODULEINIT"), buildParams(baseType));
                break;
            case GET_CHAPTER_POINTS:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("GET_CHAPTER_POINTS"), buildParams(baseType));
                break;
            case GET_HIGHFREQUENCY_CHAPTER:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("GET_HIGHFREQUENCY_CHAPTER"), buildParams(baseType));
                break;
            case GET_HIGHCHAPTERPOINTS:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("GET_HIGHCHAPTERPOINTS"), buildParams(baseType));
                break;
            case GET_WEAK_POINTS:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("GET_WEAK_POINTS"), buildParams(baseType));
                break;
            case GET_WEAK_POINTS_TYPE:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("GET_WEAK_POINTS_TYPE"), buildParams(baseType));
                break;
            case GET_WEAK_POINTS_CHAPTER:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("GET_WEAK_POINTS_CHAPTER"), buildParams(baseType));
                break;
            case GET_PAPERS:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("GET_PAPERS"), buildParams(baseType));
                break;
            case GET_CENTERPAPER_QUES_COUNT:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("GET_CENTERPAPER_QUES_COUNT"), buildParams(baseType));
                break;
            // Collect and cancel have separate path properties even though their digests match.
            case COLLECT_QUESTION:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("COLLECT_QUESTION"), buildParams(baseType));
                break;
            case CANCEL_COLLECT_QUESTION:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("CANCEL_COLLECT_QUESTION"), buildParams(baseType));
                break;
            case DEL_WRONG_QUESTION:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("DEL_WRONG_QUESTION"), buildParams(baseType));
                break;
            // Like the GET_BIG_DATA group and OVER_YEAR_LIST, these go to the
            // CREATE_GET_MODULEINIT path, so only their parameters differ.
            case PAPER_LESS:
            case PRACTICAL:
//                 练一练 实战演练
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("CREATE_GET_MODULEINIT"), buildParams(baseType));
                break;
            case GET_RECORDSPAPERQUES:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("GET_RECORDSPAPERQUES"), buildParams(baseType));
                break;
            case GET_INVOLVEDTESTSITES:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("GET_INVOLVEDTESTSITES"), buildParams(baseType));
                break;
            case GET_REPORTADDITIONAL_INFO:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("GET_REPORTADDITIONAL_INFO"), buildParams(baseType));
                break;
            case POSITIVESYNC:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("POSITIVESYNC"), buildParams(baseType));
                break;
            case OVER_YEAR_LIST:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("CREATE_GET_MODULEINIT"), buildParams(baseType));
                break;
            case OBTAIN_STATE:
                url = StringUtils.buildUrl(ConfigUtil.getProperty("courseapi") + ConfigUtil.getProperty("OBTAIN_STATE"), buildParams(baseType));
                break;
            // Constants not listed here, including the POST-only ones, leave url empty.
            default:
                break;
        }
        return url;
    }

}
