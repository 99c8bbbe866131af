/*
 * Fetches exam paper data from remote endpoints and saves the results locally. fetchNewExam copies
 * its arguments into the instance fields, and buildParams reads them to build the signed request
 * map, so those fields must be set before buildParams runs. A successful paper response is parsed,
 * its first question starts a favorite sync, and the raw JSON and the paper entry are saved under
 * the business ID found in that question. loadChapterCount and loadPapers each send a separate
 * simple request: the first saves the first count result for the current user and paper view, and
 * the second hands the paper list to the caller's callback.
 */
package exam.newexam;

import android.text.TextUtils;

import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;
import com.obdera.ixvelix.newexam.entity.PeperCenterBean;
import com.obdera.ixvelix.newexam.entity.PeperCenterChapterCountBean;

import app.core.BaseApplication;
import app.core.util.AppUtil;
import app.core.util.ConfigManager;
import app.core.util.DateUtil;
import app.course.request.ApiEndpoint;
import app.ixvelix.newexam.ExamHttpHelper;
import app.exam.paged.SimpleRequest;
import app.request.builder.BaseBuilder;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.user.PreferenceStore;
import app.user.UserSession;
import h.f.b0.f.log.Logger;
import app.framework.store.codec.SignHelper;
import app.core.util.StringUtils;
import ixvelix.exam.response.FavoriteSync;
import ixvelix.exam.response.NewExamJsonParser;
import newexam.dao.ExamHistoryDao;
import newexam.dao.PaperCountDao;
import newexam.dao.PaperDao;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The type parameter S is only passed on to the parser instance.
 */
public class NewExamPaperHelper<S> {
    /**
     * One parser instance is shared by every response that fetchNewExam handles.
     */
    public NewExamJsonParser loader = new NewExamJsonParser<S>();
    public String bizCode;
    public String chapterId;

    public interface PapersCallback {
        public void onLoaded(List<PeperCenterBean.ViewPapersNameBean> viewPapers);
    }

    /**
     * The map mixes request fields with a sign value. Most fields pass through emptyIfNull, so a
     * null field is sent as an empty string, while ltime and version are put as returned.
     */
    public HashMap<String, String> buildParams() {
        HashMap<String, String> map = new HashMap<>();
        // The date is formatted once because the same string goes into the sign and into the
        // "time" parameter, and both must match.
        String date = DateUtil.formatDate(new Date());
        String version = AppUtil.getVersionName(BaseApplication.appContext);
        UserSession.getUserName();
        String userId = UserSession.getUusid();

        String ltime = PreferenceStore.getInstance4().getLearnTime();
        String pkey = PreferenceStore.getInstance4().getSignKey();
        String personalKeyString = ConfigManager.getInstance().getProperties().getProperty("PERSONAL_KEY3");
        // The sign covers user ID, bizCode, courseId, version, the platform value "1", date, the
        // stored sign key and a configured key, joined in this order, so the receiving side has to
        // rebuild the same string in the same order.
        String sign = SignHelper.sign(userId + bizCode + courseId + version + "1" + date + pkey + personalKeyString);

        map.put("bizCode", StringUtils.emptyIfNull(bizCode));
        map.put("chapterID", StringUtils.emptyIfNull(chapterId));
        map.put("paperViewID", StringUtils.emptyIfNull(paperViewId));
        map.put("quesCode", StringUtils.emptyIfNull(quesCode));
        map.put("courseID", StringUtils.emptyIfNull(courseId));
        map.put("eduSubjectID", StringUtils.emptyIfNull(eduSubjectId));
        map.put("centerID", StringUtils.emptyIfNull(centerId));
        map.put("questionTag", StringUtils.emptyIfNull(questionTag));
        map.put("ltime", ltime);
        // The "pkey" parameter carries the computed sign, not the stored key read above.
        map.put("pkey", sign);
        map.put("platformSource", "1");
        map.put("time", date);
        map.put("title", "标题");
        map.put("userID", StringUtils.emptyIfNull(userId));
        map.put("version", version);
        map.put("isDownPaper", "1");

        return map;
    }

    /**
     * Only the first element of the returned list is saved, keyed by the current user and
     * paperViewID. A null or empty list saves nothing.
     */
    public void loadChapterCount(String eduSubjectID, String centerID, final String paperViewID) {
        BaseBuilder request = new SimpleRequest<>(ApiEndpoint.GET_CENTERPAPER_QUES_COUNT, new DataCallBack<PeperCenterChapterCountBean>() {

            @Override
            public void buildDataCallBack(DataResult<PeperCenterChapterCountBean> dataResult) {
                List<PeperCenterChapterCountBean> data = dataResult.getData();
                if (data != null && data.size() > 0) {
                    PeperCenterChapterCountBean peperCenterChapterCountBean = data.get(0);
                    PaperCountDao.savePaperCounts(UserSession.getUusid(), paperViewID, peperCenterChapterCountBean);
                }
            }
        });

        // Clearing first leaves exactly the three parameters added below.
        request.getBaseType().getMap().clear();
        request.getBaseType().addParam("centerID", centerID);
        request.getBaseType().addParam("eduSubjectID", eduSubjectID);
        request.getBaseType().addParam("paperViewID", paperViewID);
        request.start();
    }

    /**
     * The callback runs only when the result reports success, and it receives the data list as
     * returned, with no null or empty check.
     */
    public void loadPapers(String centerID, String eduSubjectID, final NewExamPaperHelper.PapersCallback callback) {
        BaseBuilder request = new SimpleRequest<>(ApiEndpoint.GET_PAPERS, new DataCallBack<PeperCenterBean.ViewPapersNameBean>() {

            @Override
            public void buildDataCallBack(DataResult<PeperCenterBean.ViewPapersNameBean> dataResult) {
                if(dataResult.getSuccess()) {
                    List<PeperCenterBean.ViewPapersNameBean> viewPapers = dataResult.getData();
                    callback.onLoaded(viewPapers);
                }
            }
        });

        if(request.getBaseType().getMap() != null) {
            request.getBaseType().getMap().clear();
        }

        request.getBaseType().addParam("centerID", centerID);
        request.getBaseType().addParam("eduSubjectID", eduSubjectID);
        // isTry=1 is added only when the session is not in exam mode.
        if(!UserSession.isExamMode()) {
            request.getBaseType().addParam("isTry", "1");
        }

        request.getBaseType().addParam("typeID", "2");
        request.start();
    }

    public String quesCode;
    public String paperViewId;
    public String centerId;
    public String eduSubjectId;
    public String courseId;
    public PeperCenterBean.ViewPapersNameBean viewPapersName;
    public String questionTag;

    /**
     * The fields are assigned before the request because buildParams, called on the next lines,
     * reads them. The ceterId argument is stored in centerId. The URL is the concatenation of two
     * configuration properties.
     */
    public void fetchNewExam(PeperCenterBean.ViewPapersNameBean viewPapersNameBean, String ceterId, String courseId, String bizCode, String chapterId, String paperViewId, String quesCode, String questionTag, String eduSubjectId) {
        this.courseId = courseId;
        this.bizCode = bizCode;
        this.centerId = ceterId;
        this.chapterId = chapterId;
        this.paperViewId = paperViewId;
        this.eduSubjectId = eduSubjectId;
        this.quesCode = quesCode;
        this.viewPapersName = viewPapersNameBean;
        this.questionTag = questionTag;

        String url = ConfigManager.getInstance().getProperties().getProperty("courseapi") + ConfigManager.getInstance().getProperties().getProperty("CREATE");
        ExamHttpHelper.sendRequest(1, url, buildParams(), new ExamHttpHelper.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                // The parser receives paperViewId, which is the value captured when this request
                // was sent.
                List list = loader.parseNewExamPaper(response, paperViewId);
                if (list != null && list.size() > 0) {
                    // Only the first question is used, both for the favorite sync and for the
                    // business ID.
                    FavoriteSync.startFavoriteSync((NewExamQuestionBean) list.get(0));
                    // examBizCode stays empty when the first element or its paperShow is null, and
                    // storePaper and savePaper still run with that empty value.
                    String examBizCode = "";
                    if (list.get(0) != null && ((NewExamQuestionBean) list.get(0)).getPaperShow() != null) {
                        examBizCode = ((NewExamQuestionBean) list.get(0)).getPaperShow().getBizID();
                    }

                    // The raw response string is stored, not the parsed list, and this happens
                    // before PaperDao saves the paper bean that was passed in.
                    storePaper(eduSubjectId, examBizCode, paperViewId, response);
                    PaperDao.savePaper(viewPapersNameBean, examBizCode);
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure the message is only logged, and nothing is stored or reported back.
                Logger.log("NewExamUpdateAllPaperService", "=onErrorResponse==>" + msg);
            }
        });
    }

    /**
     * Nothing is saved when the JSON is empty or eduSubjectID is null or empty. Any exception from
     * the DAO is caught and printed, so callers such as the success handler carry on.
     */
    public final void storePaper(String eduSubjectID, String bizCode, String paperViewID, String jsonString) {
        try {
            if(!TextUtils.isEmpty(jsonString) && eduSubjectID != null && eduSubjectID.length() != 0) {
                Logger.log("NewExamUpdateAllPaperService", "==BB=存储试卷成功=== " + bizCode);
                ExamHistoryDao.saveRecordQuestion(UserSession.getUusid(), eduSubjectID, bizCode, paperViewID, "", "" + jsonString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
