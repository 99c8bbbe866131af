/*
 * Builds request parameter maps for exam question endpoints and hands each one to the inherited
 * requestString or requestObject on the shared instance held by SingletonHolder. Most methods read
 * the current user id and site code from UserSession and SiteCode and add the caller's arguments.
 * They then either subscribe the given Observer or return the Observable for the caller to
 * subscribe. Bean-based calls turn the bean into request fields with MapUtils.toMap.
 * savePaperTempAndSync is the one method that acts on the response: after a successful save it
 * removes the matching local record through a DAO chosen by mode.
 */
package app.exam.api;

import android.text.TextUtils;

import com.obdera.ixvelix.newexam.entity.JudgeHasContinueQuestion;
import com.obdera.ixvelix.newexam.entity.NewExamResultBean;
import com.obdera.ixvelix.newexam.entity.NewQuestionVersion;
import com.obdera.ixvelix.newexam.entity.SubmitPaperNoNetBean;
import com.obdera.ixvelix.newexam.entity.SyncServerBean;

import app.network.request.BaseApiRequest;
import app.network.request.RequestParams;
import app.user.UserSession;
import app.user.PreferenceStore;
import app.util.GsonHelper;
import app.core.BaseApplication;
import app.prefs2.SiteCode;
import app.crypto.Md5Util;
import app.ixvelix.newexam.UnSubmitQuestionUtils;
import newexam.dao.ContinueDao;
import newexam.dao.HighFrequencyDao;
import newexam.dao.NoDoneRecordDao;

import h.f.b0.f.log.Logger;
import app.core.util.AppUtil;
import app.core.util.StringUtils;
import app.core.util.StringUtils2;
import app.core.util.ConfigManager;
import app.core.util.DateUtil;
import app.core.util.ListUtil;
import app.core.util.MapUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.WeakHashMap;

/**
 * 试题相关网络请求
 */
public class QuestionApi extends BaseApiRequest {

    /**
     * Returns the instance built once in SingletonHolder; the public constructor still allows
     * separate instances to be made.
     */
    public static QuestionApi getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Returns the Observable without subscribing, so the caller attaches its own subscriber;
     * startIndex and endIndex are passed through unchanged.
     */
    public Observable<String> getTempRecords(int startIndex, int endIndex, String eduSubjectId, String bizCodes) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userID", UserSession.getUusid());
        params.put("eduSubjectID", eduSubjectId);
        params.put("bizCodes", bizCodes);
        params.put("startIndex", startIndex);
        params.put("endIndex", endIndex);
        params.put("siteID", SiteCode.getSiteCode());

        return QuestionApi.getInstance().requestString(new RequestParams("+/qz/app/mapiqb/getTempRecordsGateway", params));
    }

    /**
     * 检查是否存在临时记录
     *
     * @param eduSubjectId 科目id
     * @param saveBizId    临时记录id
     * @param bizCode      试题类型
     * @param callback     回调
     */
    public void checkTempRecord(String eduSubjectId, String saveBizId, String bizCode, Observer<JudgeHasContinueQuestion> callback) {
        WeakHashMap<String, Object> wmap = new WeakHashMap<>();
        wmap.put("userID", UserSession.getUusid());
        wmap.put("siteID", SiteCode.getSiteCode());
        wmap.put("eduSubjectID", eduSubjectId);
        wmap.put("saveBizID", saveBizId);
        wmap.put("bizCode", bizCode);
        // The response is parsed into JudgeHasContinueQuestion before it reaches callback, so
        // callback receives a typed object rather than raw text.
        QuestionApi.getInstance().requestObject(new RequestParams("+/qz/app/mapiqb/checkTempRecordGateway", wmap), JudgeHasContinueQuestion.class)
            .subscribe(callback);
    }

    public void savePaperTemp(NewExamResultBean bean, Observer<String> callback) {
        // Every field MapUtils.toMap extracts from the bean becomes a request parameter and
        // nothing else is added, so user and site values are only sent if the bean holds them.
        WeakHashMap<String, Object> wmap = new WeakHashMap<>(MapUtils.toMap(bean));

        // Uses the same endpoint as savePaperTempAndSync, but the raw response goes to callback
        // and no local record is touched.
        QuestionApi.getInstance().requestString(new RequestParams("+/question/savePaperTempGateway", wmap)).subscribe(callback);
    }

    public void submitPaper(NewExamResultBean bean, Observer<String> callback) {
        WeakHashMap<String, Object> wmap = new WeakHashMap<>(MapUtils.toMap(bean));

        QuestionApi.getInstance().requestString(new RequestParams("+/question/submitGateway", wmap)).subscribe(callback);
    }


    /**
     * Emits true only when the save response parses and its result code is 1. Any other code, a
     * parse exception or a stream error emits false, so subscribers never receive onError.
     */
    public Observable<Boolean> savePaperTempAndSync(String eduSubjectId, String tempPaperViewId, String caseId, String paperViewIdKey, NewExamResultBean bean, int mode) {
        WeakHashMap<String, Object> wmap = new WeakHashMap<>(MapUtils.toMap(bean));

        return QuestionApi.getInstance().requestString(new RequestParams("+/question/savePaperTempGateway", wmap))
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .map(s -> {
                try {
                    SyncServerBean syncResult = GsonHelper.getInstance().fromJson2(SyncServerBean.class, (String) s);
                    if (syncResult != null && syncResult.getResult() != null && syncResult.getResult().getCode() == 1) {
                        // Local cleanup needs both ids; if either one is empty, the method still
                        // emits true without deleting anything.
                        if (!StringUtils.isEmpty(tempPaperViewId) && !StringUtils.isEmpty(eduSubjectId)) {
                            // Example: with code 1, mode MODE_PAPER, eduSubjectId "s" and
                            // tempPaperViewId "p", the code calls
                            // HighFrequencyDao.deleteHighFrequency("s", "p") and emits true; in
                            // MODE_DEFAULT an empty caseId skips the delete.
                            if (mode == UnSubmitQuestionUtils.MODE_DEFAULT) {
                                if (!StringUtils.isEmpty(caseId)) {
                                    NoDoneRecordDao.deleteNoDoneRecords(eduSubjectId, tempPaperViewId, caseId);
                                }
                            } else if (mode == UnSubmitQuestionUtils.MODE_PAPER) {
                                HighFrequencyDao.deleteHighFrequency(eduSubjectId, tempPaperViewId);
                            } else {
                                // Any mode other than MODE_DEFAULT and MODE_PAPER falls through to
                                // ContinueDao.
                                ContinueDao.deleteContinue(eduSubjectId, tempPaperViewId);
                            }
                        }

                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            })
            .onErrorReturn(new Function<Throwable, Boolean>() {
            @Override
            public Boolean apply(Throwable throwable) throws Exception {
                return false;
            }
        });
    }

    public void checkJycpStatus(String eduSubjectId, int chapterId, String cwareId, Observer<String> callback) {
        // Without a user id and user name the method returns before subscribing, so callback
        // receives no events at all.
        if (TextUtils.isEmpty(UserSession.getUusid()) || TextUtils.isEmpty(UserSession.getUserName())) {
            return;
        }
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userID", UserSession.getUusid());
        params.put("userName", UserSession.getUserName());
        params.put("eduSubjectID", eduSubjectId);
        // chapterId is sent under the key isEnd, and bizCode is a fixed value.
        params.put("isEnd", chapterId);
        params.put("cwID", cwareId);
        params.put("bizCode", "Q100149");

        QuestionApi.getInstance().requestString(new RequestParams(Integer.valueOf(3),
            "", "+/app/mapiqb/question/checkJycpStatus", params)).subscribe(callback);
    }

    public void deleteWrongQuestions(String eduSubjectId, List pointIDs, List questionErrorIDs, Observer<String> callback) {
        // Returns without subscribing callback when the subject id or the user id is empty.
        if (TextUtils.isEmpty(eduSubjectId) || TextUtils.isEmpty(UserSession.getUusid())) {
            return;
        }
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userID", UserSession.getUusid());
        params.put("siteID", SiteCode.getSiteCode());
        params.put("eduSubjectID", eduSubjectId);
        Logger.w("deleteErrorTopic", eduSubjectId);
        // Each id list is sent only when it is non-empty, so when both are empty the request
        // carries only the user, site and subject ids.
        if (!ListUtil.isEmpty(pointIDs)) {
            params.put("pointIDs", pointIDs);
        }
        if (!ListUtil.isEmpty(questionErrorIDs)) {
            params.put("questionUserErrorIDs", questionErrorIDs);
        }

        requestString(new RequestParams(Integer.valueOf(2),
            "", "+/mapiqbGw/qzerror/deleteWrongQuesBatch", params)).subscribe(callback);
    }

    public void getCwUrl(String cwUrl, Observer<String> callback) {
        // An empty cwUrl returns early and callback is never subscribed.
        if (TextUtils.isEmpty(cwUrl)) {
            return;
        }
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("cwURL", cwUrl);

        QuestionApi.getInstance().requestString(new RequestParams("+/app/mapiqb/question/getCwUrl", params)).subscribe(callback);
    }


    public void createTempRecord(String bizID, int isPaper, Observer<String> callback) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("userID", UserSession.getUusid());
        map.put("isPaper",isPaper);
        map.put("tempBizID",bizID);
        QuestionApi.getInstance().requestString(new RequestParams("+/qz/app/mapiqb/createTempGateway", map)).subscribe(callback);

    }

    public void getPointTestStartTime(String type, String cwId, String paperViewId, Observer<String> callback) {
        WeakHashMap<String, Object> params = new WeakHashMap();
        params.put("isMobileClass", type);
        params.put("cwareID", cwId);
        params.put("videoID", paperViewId);
        // A fresh random long is added on every call, so two otherwise identical requests still
        // differ.
        long random = (new Random()).nextLong();
        params.put("random", random);
        // date and version are each read once and used both in the hash below and as the etime and
        // version fields, which keeps the hash and the fields in step.
        String date = DateUtil.format(new Date());
        String version = AppUtil.getVersionName(BaseApplication.appContext);
        // The value read here is the stored login time, which is sent below as ltime.
        String userId = PreferenceStore.getInstance().getLoginTime();
        String sourcePlatform = "1";
        String token = app.prefs2.PreferenceStore.getInstance().getToken();
        String personalKey3 = ConfigManager.getInstance().getConfig().getProperty("PERSONAL_KEY3");
        String sourcePlatformStr = sourcePlatform;
        // sourcePlatform is reused to hold the hash input. It joins cwId, paperViewId, the
        // platform string "1", version, date, the PERSONAL_KEY3 config value and the token, in
        // that order. For example, cwId "c" and paperViewId "v" give "cv1" followed by the rest,
        // so reordering the parts changes pkey.
        sourcePlatform = cwId + paperViewId + sourcePlatformStr + version + date + personalKey3 + token;
        // Only the MD5 of that string is sent, as pkey; the config key and the token themselves
        // are not put into params.
        String pkey = Md5Util.md5(sourcePlatform);
        params.put("pkey", pkey);
        params.put("ltime", userId);
        params.put("platformSource", sourcePlatformStr);
        params.put("version", version);
        params.put("etime", date);
        requestString(new RequestParams("+/classroom/versionm/cware/getPointTestStartTimeGateway", params)).subscribe(callback);
    }

    public void getNextPaperView(String pkey, String centerId, String siteCourseId, String paperViewId, Observer<String> callback) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // The pkey argument is sent as eduSubjectID, and siteID is the constant 1 rather than the
        // value from SiteCode.
        map.put("eduSubjectID", pkey);
        map.put("centerID", centerId);
        map.put("siteCourseID", siteCourseId);
        map.put("paperViewID", paperViewId);
        map.put("siteID", 1);
        map.put("userID", UserSession.getUusid());

        QuestionApi.getInstance().requestString(new RequestParams("+/mapiqbGw/qzcenter/getNextPaperView", map)).subscribe(callback);
    }

    public void reverseSync(SubmitPaperNoNetBean bean, Observer<String> callback) {
        // The bean's fields become the parameters for the reverse sync endpoint.
        WeakHashMap<String, Object> wmap = new WeakHashMap<>(MapUtils.toMap(bean));

        QuestionApi.getInstance().requestString(new RequestParams("+/sync/reverseSyncGateway", wmap)).subscribe(callback);
    }

    public void getPointVideoInfo(String pointId, Observer<String> callback) {
        WeakHashMap<String, Object> params = new WeakHashMap();
        // An id is sent as an int only when it is non-empty and all digits; otherwise the key is
        // left out and the request is still made. A digit string beyond the int range makes
        // Integer.parseInt throw NumberFormatException out of this method.
        if (!TextUtils.isEmpty(pointId) && TextUtils.isDigitsOnly(pointId)) {
            params.put("pointID", Integer.parseInt(pointId));
        }
        String userId = UserSession.getUusid();
        if (!TextUtils.isEmpty(userId) && TextUtils.isDigitsOnly(userId)) {
            params.put("userID", Integer.parseInt(userId));
        }

        requestString(new RequestParams("+/qzApp/qzpoint/getPointVideoInfo", params)).subscribe(callback);
    }

    public void getEduTypeList(Observer<String> callback) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("userID", UserSession.getUusid());

        requestString(new RequestParams("+/AppCourse/getEduTypeListByUserID", map)).subscribe(callback);
    }

    public void getQuestionStats(List<Integer> list, Observer<String> callback) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // The list is stored as is, with no check for null or empty.
        map.put("questionIDs", list);

        requestString(new RequestParams("+/qzApp/qzquestion/getQuestionStats", map)).subscribe(callback);
    }

    public void getQuestionUrl(String questionId, Observer<String> callback) {
        WeakHashMap<String, Object> params = new WeakHashMap();
        // Uses the same id handling as getPointVideoInfo, so non-numeric ids are dropped rather
        // than rejected.
        if (!TextUtils.isEmpty(questionId) && TextUtils.isDigitsOnly(questionId)) {
            params.put("questionID", Integer.parseInt(questionId));
        }
        String userId = UserSession.getUusid();
        if (!TextUtils.isEmpty(userId) && TextUtils.isDigitsOnly(userId)) {
            params.put("userID", Integer.parseInt(userId));
        }

        requestString(new RequestParams("+/qzApp/qzquestion/getQuestionM318Url", params)).subscribe(callback);
    }

    public void getUserQzCenterList(String eduSubjectId, String itemID, Observer<String> callback) {
        WeakHashMap<String, Object> map = new WeakHashMap();
        map.put("userID", UserSession.getUusid());
        // itemID is optional and is left out when empty.
        if (!TextUtils.isEmpty(itemID)) {
            map.put("itemID", itemID);
        }
        map.put("eduSubjectID", eduSubjectId);
        map.put("siteID", SiteCode.getSiteCode());
        // The flag is "1" when UserSession.isRecommendOpen() is true and "0" otherwise.
        if (UserSession.isRecommendOpen()) {
            map.put("isExper ","1");
        } else {
            map.put("isExper ","0");
        }

        requestString(new RequestParams(Integer.valueOf(1), "", "+/mapiqbGw/qzcenter/getUserQzCenterList", map)).subscribe(callback);
    }

    public Observable<String> getLastTempRecord(String eduSubjectId, String bizCode) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userID", UserSession.getUusid());
        params.put("eduSubjectID", eduSubjectId);
        // bizCodes is sent only when non-empty, here checked with StringUtils2.
        if (!StringUtils2.isEmpty(bizCode)) {
            params.put("bizCodes", bizCode);
        }

        // Returned unsubscribed, like getTempRecords.
        return QuestionApi.getInstance().requestString(new RequestParams("+/qz/app/lastTempRecord", params));
    }

    public void authOnline(String bizId, Observer<NewQuestionVersion> callback) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("siteID", SiteCode.getSiteCode());
        params.put("bizID", bizId);
        // env is fixed, and the response is parsed into NewQuestionVersion before it reaches
        // callback.
        params.put("env", "eduSubject");

        QuestionApi.getInstance().requestObject(new RequestParams("+/qz/app/mapiqb/authOnlineGateway", params), NewQuestionVersion.class).subscribe(callback);
    }

    public QuestionApi() {
    }

    public static class SingletonHolder {
        /**
         * Created once, when the holder class is first initialised, following JVM class
         * initialisation rules.
         */
        public static final QuestionApi INSTANCE = new QuestionApi();

        public static QuestionApi getInstance() {
            return INSTANCE;
        }
    }
}
