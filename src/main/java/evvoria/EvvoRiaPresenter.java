/*
 * Runs a live-class practice exam. It posts request parameters through ExamHttpHelper and passes
 * the raw response or error text to the view. It also assembles a NewExamResultBean from the
 * view's question ids, answers and paper, then sends it either as a final submission or as a
 * temporary save. The view supplies every input through its getters and receives every outcome,
 * and the presenter itself keeps only the lazily created HTTP callback. buildResultBean returns
 * null unless there are ids and questions, and submitPaper and saveTempPaper pass its result on
 * unchanged.
 */
package evvoria;

import com.obdera.baselib.exam.entity.RoomPaper;
import com.obdera.ixvelix.newexam.entity.CommonBean;
import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;
import com.obdera.ixvelix.newexam.entity.NewExamResultBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.UserAnswer;

import app.user.PreferenceStore;
import app.user.UserSession;
import app.exam.api.QuestionApi;
import ixvelix.exam.response.NewExamJsonParser;
import app.ixvelix.newexam.ExamHttpHelper;
import app.mvp.base.BasePresenter;
import app.mvp.base.MvpModel;
import app.core.BaseApplication;
import app.rx.Observer2;
import app.rx.StringSubscriber;
import app.core.util.AppUtil;
import app.core.util.ConfigManager;
import app.core.util.DateUtil;
import app.core.util.ListUtil;
import app.core.util.StringUtils2;
import app.framework.store.codec.SignHelper;
import h.f.b0.f.log.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 直播实战答题
 */
public class EvvoRiaPresenter extends BasePresenter<EvvoRiaView, MvpModel> {

    private final String TAG = "EvvoRiaPresenter";

    /**
     * Created on the first postAnswers call and reused on later calls. It hands the raw response
     * string to showLoadResult and the error text to showLoadError.
     */
    private ExamHttpHelper.ResponseCallback httpCallback;
    public EvvoRiaPresenter() {
    }

    @Override
    public MvpModel createModel() {
        // No model layer is used; requests go straight through ExamHttpHelper and QuestionApi.
        return null;
    }

    public void submitAnswers(HashMap<String, String> paramsSubmit) {
        // The loading indicator is hidden before the request starts, not when it completes.
        getView().hideLoading();
        postAnswers(paramsSubmit);
    }

    // 获取试卷
    public void postAnswers(HashMap<String, String> paramsSubmit) {
        if (httpCallback == null) {
            httpCallback = new ExamHttpHelper.ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    getView().showLoadResult(response);
                }

                @Override
                public void onFailure(String errInfo) {
                    getView().showLoadError(errInfo);
                }
            };
        }
        // The URL is the courseapi config property with the CREATE property appended.
        ExamHttpHelper.sendRequest(1, ConfigManager.getInstance().getConfig().getProperty("courseapi")
                + ConfigManager.getInstance().getConfig().getProperty("CREATE"), paramsSubmit, httpCallback);
    }

    /**
     * Returns null when kidslist is null or empty, or paperShow is null or has no questions.
     * Otherwise the scores and counts come only from questions whose id appears in kidslist.
     */
    public NewExamResultBean buildResultBean(ArrayList<String> kidslist, HashMap<String, UserAnswer> useranswers,
                                             NewExamQuestionBean.PaperShowBean paperShow) {
        // "totalNum"为题目总数，"toDoNum"为已做题目数目，"notToDoNum"为未做题目数目
        if (!ListUtil.isEmpty(kidslist) && paperShow != null && !ListUtil.isEmpty(paperShow.getQuestions())) {
            RoomPaper roomPaper = getView().getRoomPaper();
            NewExamResultBean newExamSubmitBean = new NewExamResultBean();
            // Paper metadata is copied only when the view has a room paper with a result;
            // otherwise these fields keep the bean's defaults.
            if (roomPaper != null && roomPaper.getResult() != null) {
                //设置eduSubjectId, paperid, paperTitle
                newExamSubmitBean.setEduSubjectID(roomPaper.getResult().getEduSubjectid());
                newExamSubmitBean.setPaperViewID(roomPaper.getResult().getPaperid());
                newExamSubmitBean.setPaperName(roomPaper.getResult().getPaperTitle());
                newExamSubmitBean.setPaperTime(roomPaper.getResult().getDuration());    //设置duration,courseid
                newExamSubmitBean.setCourseID(roomPaper.getResult().getCourseid());
            }
            newExamSubmitBean.setFree(false);       // 是否免费用户
            newExamSubmitBean.setZb(true);
            newExamSubmitBean.setCmd(String.valueOf(1));
            newExamSubmitBean.setBizCode("Q100051");
            newExamSubmitBean.setBizID(paperShow.getBizID());
            newExamSubmitBean.setSiteID(1);
            newExamSubmitBean.setAppFlag("1");

            // One timestamp feeds time, completeTime, etime and the signature below, so pkey is
            // computed from the same time string the bean carries.
            String currDateTime = DateUtil.format(new Date());
            //设置time，completeTime
            newExamSubmitBean.setTime(currDateTime); //最新修改时间 与completetime一致
            newExamSubmitBean.setCompleteTime(currDateTime);
            newExamSubmitBean.setEtime(currDateTime);

            newExamSubmitBean.setPlatformSource("1");
            String currAppVersonName = AppUtil.getVersionName(BaseApplication.appContext);
            newExamSubmitBean.setVersion(currAppVersonName);
            String userId = UserSession.getUusid();
            newExamSubmitBean.setUserID(userId);
            //设置ltime pkey
            newExamSubmitBean.setLtime(PreferenceStore.getInstance4().getLongTime());
            // The signature input is userId, the biz code, the app version, the literal "1", the
            // timestamp, the stored uusid and a config key, joined in that order; changing any
            // part or the order changes pkey.
            String Md5key = SignHelper.sign(userId +
                    "Q100051" + currAppVersonName + "1" + currDateTime
                    + PreferenceStore.getInstance4().getUusid() + ConfigManager.getInstance().getConfig().getProperty("PERSONAL_KEY3"));
            newExamSubmitBean.setPkey(Md5key);
            newExamSubmitBean.setCompleteCode("1");

            List<NewExamQuestionBean.PaperShowBean.QuestionsBean> questionBeans = paperShow.getQuestions();
            int curDoQustionsNum = 0;       // 有选项的题数
            int curRightQustionsNum = 0;    // 当前已做的题中答对的题数
            float totalScore = 0;           // 当前答对的总分
            float examScore = 0;            // 答对题的得分
            float quesTotalScore = 0;       // 有选项的题的总分
            int curErrorQustionsNum = 0;    // 当前已做的题中答错的题数
            // Each id scans the whole question list, so an id that appears twice in kidslist is
            // counted and scored twice, and an id with no matching question adds nothing.
            for (String id : kidslist) {
                for (int i = 0; i < questionBeans.size(); i++) {
                    String questionID = questionBeans.get(i).getQuestionID();
                    if (questionID.equals(id)) {
                        // quesTotalScore includes only questions that have options and a non-empty
                        // score. A score that is not a number makes Float.parseFloat throw
                        // NumberFormatException.
                        if (!StringUtils2.isEmpty(questionBeans.get(i).getScore()) && (!ListUtil.isEmpty
                                (questionBeans.get(i).getOptions()))) {
                            quesTotalScore += Float.parseFloat(questionBeans.get(i).getScore());
                        }
                        // A matched question gets the user's answer text, or an empty string when
                        // none is recorded. totalScore adds the question's score only when that
                        // text equals rightAnswer exactly, so "AB" against "BA" scores nothing.
                        if (useranswers != null && useranswers.size() > 0 && useranswers.get(id) != null) {
                            questionBeans.get(i).setUserAnswer(useranswers.get(id).getUserAnswer());
                            if (questionBeans.get(i).getRightAnswer().equals(useranswers.get(id).getUserAnswer())
                                    && !StringUtils2.isEmpty(questionBeans.get(i).getScore())) {
                                totalScore += Float.parseFloat(questionBeans.get(i).getScore());
                            }
                        } else {
                            questionBeans.get(i).setUserAnswer("");
                        }
                        // Counts matched questions with options whether or not they were answered;
                        // this count is the denominator of rightRate.
                        if (!ListUtil.isEmpty(questionBeans.get(i).getOptions())) {
                            curDoQustionsNum++;
                        }
                    }
                }
                // The same list is set on every pass, so the bean holds all questions, including
                // those not in kidslist.
                newExamSubmitBean.setQuestions(questionBeans);

                UserAnswer useranswer = null;
                if (useranswers != null && useranswers.size() > 0) {
                    useranswer = useranswers.get(id);
                }
                // Unanswered ids stop here. The right and wrong tallies come from the stored
                // UserAnswer result, not from the string comparison above.
                if (useranswer == null) {
                    continue;
                }
                int currAnswerResult = useranswer.getUswerAnswerResult();
                // Result 1 counts as right and adds getUserScore to examScore, -1 counts as wrong,
                // and any other value changes neither tally.
                if (currAnswerResult == 1) {
                    curRightQustionsNum++;
                    examScore += useranswer.getUserScore();
                } else if (currAnswerResult == -1) {
                    curErrorQustionsNum++;
                }
            }
            // 总分
            newExamSubmitBean.setTotalScore("" + totalScore);
            newExamSubmitBean.setCorrectNum(curRightQustionsNum);       //设置总的答对题目数目
            newExamSubmitBean.setErrorNum(curErrorQustionsNum);         //设置答错题目数目
            newExamSubmitBean.setExamScore(examScore);      //设置答对题目的总分数
            //设置正确率
            if (curRightQustionsNum > 0) {
                int curRightQustionsNum2 = curRightQustionsNum * 100;
                double rightRate = (double) curRightQustionsNum2 / curDoQustionsNum; //计算比值
                int rightRate100 = (int) Math.round(rightRate * 100);   //四舍五入
                rightRate = (double) rightRate100 / 100;
                newExamSubmitBean.setRightRate(rightRate);
            }
            if (getView() != null) {
                int spendTime = getView().getSpendTime2();
                newExamSubmitBean.setSpendTime(spendTime);
            }
            newExamSubmitBean.setDoQuesTotalNum(useranswers == null ? 0 : useranswers.size());
            newExamSubmitBean.setQuesTotalScore(quesTotalScore);
            int totalNum = ListUtil.size(questionBeans);
            //设置totalnum, todonum, notTodonum
            newExamSubmitBean.setTotalNum(String.valueOf(totalNum));
            int params3 = useranswers == null ? 0 : useranswers.size();
            int notTodoNum = totalNum - params3;
            newExamSubmitBean.setToDoNum(String.valueOf(params3));
            newExamSubmitBean.setNotToDoNum(String.valueOf(notTodoNum));

            return newExamSubmitBean;
        } else {
            return null;
        }
    }

    /**
     * 提交试卷
     */
    public void submitPaper() {
        try {
            // model is null when the view has no ids or questions, and it is sent as is.
            // Exceptions thrown while building or sending, such as one from a bad score string,
            // are caught below and only printed.
            final NewExamResultBean model = buildResultBean(getView().getQuestionIds(), getView().getUserAnswers(), getView().getPaperShow2());
            QuestionApi.getInstance().submitPaper(model, new StringSubscriber() {
                @Override
                public void onParsed(String s) {
                    List<CommonBean> commonBeans = new NewExamJsonParser<CommonBean>().parseCommonResult(s);
                    // Only the first parsed CommonBean is read. Code "0" shows its msg as a
                    // message, "1" means success, any other code shows its msg as an error, and a
                    // null or empty list shows a generic failure.
                    if (commonBeans != null && commonBeans.size() > 0 && "0".equals(commonBeans.get(0).getCode())) {
                        // 提交试卷错误
                        getView().showMessage(commonBeans.get(0).getMsg());
                    } else if (commonBeans != null && commonBeans.size() > 0 && "1".equals(commonBeans.get(0).getCode())) {
                        // 提交试卷成功
                        getView().showTotalScore(commonBeans.get(0).getTotalScore());   //设置分数
                        // Success updates the view in a fixed order: the server's total score,
                        // then the locally built model, then onSubmitSuccess.
                        getView().showResult(model);
                        getView().onSubmitSuccess();
                    } else if (commonBeans != null && commonBeans.size() > 0) {
                        getView().showError(commonBeans.get(0).getMsg());
                    } else {
                        getView().showError("提交试卷失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // onError checks the view for null before using it; onParsed does not.
                    if(getView()!=null){
                        getView().showError("提交试卷失败");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 保存试卷数据
    public void saveTempPaper(){
        // Builds the result the same way as submitPaper but without a try/catch. The outcome is
        // only logged and the view is not notified.
        final NewExamResultBean model = buildResultBean(getView().getQuestionIds(), getView().getUserAnswers(), getView().getPaperShow2());
        QuestionApi.getInstance().savePaperTemp(model, new Observer2<String>() {
            @Override
            public void onError(Throwable e) {
                Logger.debug(TAG, "submitSavePaperTemp onError e " + e.getMessage());
            }

            @Override
            public void onNext(String json) {
                Logger.debug(TAG, "submitSavePaperTemp onNext json " + json);
            }
        });
    }

    // 自动保存
    public void autoSave(){
        // Auto-save performs exactly the same temporary save.
        saveTempPaper();
    }
}
