/*
 * Grades a user's answers, stores them in the local exam database, and reports scores and wrong
 * answers to the server. submitResults is the path for paper exams: buildResultList grades each
 * answer, then saveResults writes everything in one database transaction and returns a paper-score
 * row id, which is used for the score upload. submitTestResults and submitNewExamResults serve
 * point tests: they copy scores from the question maps into QuestionResult objects, serialize them
 * with toResultsJson and buildErrorsJson, and send them through the instance methods. The instance
 * methods build requests typed by S, whose callbacks ignore the response.
 */
package exam.result.upload;

import android.content.Context;

import app.user.UserSession;
import app.exam.db.ExamDbManager;
import app.exam.db.PaperScoreSync;
import h.f.w.k.examdb.ExamDataRepo;
import h.f.w.k.examdb.ExamQueryReader;
import app.exam.model.PaperScoreInfo;
import app.exam.model.UserAnswer2;
import app.course.request.ExamRequestType;
import exam.request.ExamRequestFactory;
import app.core.BaseApplication;
import app.request.builder.BaseBuilder;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.core.framework.utils.CollectionUtils;
import track.util2.NetworkUtil;

import com.obdera.baselib.exam.entity.PointTest;
import com.obdera.baselib.exam.entity.oldexam.Question;
import com.obdera.ixvelix.exam.entity.Center;
import com.obdera.accmobile.pad.course.entity.Paper;
import com.obdera.ixvelix.exam.entity.QuestionResult;
import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.UserAnswer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestionResultUploader<S> {

  /**
   * Produces {"questions":[{...},...]} with seven fields per result; an empty list yields
   * {"questions":[]}.
   */
  public static String toResultsJson(ArrayList<QuestionResult> results) {
    JSONObject jsonObject = new JSONObject();
    JSONArray array = new JSONArray();
    try {
      for (QuestionResult result : results) {
        JSONObject object = new JSONObject();
        object.put("questionID", result.getQuestionID());
        object.put("userAnswer", result.getUserAnswer());
        object.put("rightAnswer", result.getAnswer());
        object.put("userScore", result.getUserScore());
        object.put("score", result.getScore());
        object.put("splitScore", result.getSplitScore());
        object.put("quesType", result.getQuesTypeID());
        array.put(object);
      }
      jsonObject.put("questions", array);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return jsonObject.toString();
  }

  /**
   * Grades every entry of the map, in the map's iteration order, and returns one QuestionResult
   * per question id.
   */
  public static ArrayList<QuestionResult> buildResultList(
      HashMap<String, UserAnswer2> userAnswerList) {
    ArrayList<QuestionResult> results = new ArrayList<>();
    for (Map.Entry<String, UserAnswer2> entry : userAnswerList.entrySet()) {
      String questionId = entry.getKey();
      UserAnswer2 userAnswer2 = entry.getValue();
      QuestionResult result;
      // Questions flagged by isZhuGuanQues are not auto-graded: they get RESULT_SUBJECTIVE and
      // keep the score already stored on the answer, turned into a String by concatenation.
      if (userAnswer2.isZhuGuanQues()) {
        result = new QuestionResult();
        result.setResult(ExamDataRepo.RESULT_SUBJECTIVE);
        result.setUserScore(userAnswer2.getUserScore() + "");
      } else {
        // All other questions are graded by ExamDataRepo against the stored answer for this id.
        result = ExamDataRepo.judgeAnswer(questionId, userAnswer2.getUserAnswer());
      }
      // Set after either branch so the id and raw answer are present whichever way the result was
      // made.
      result.setQuestionID(questionId);
      result.setUserAnswer(userAnswer2.getUserAnswer());
      results.add(result);
    }
    return results;
  }

  /**
   * Each error entry repeats the same siteCourseID and recordID, e.g. two wrong answers give
   * {"errors":[{siteCourseID,recordID,questionID,userAnswer},{same two ids, next question}]}.
   */
  public static String buildErrorsJson(ArrayList<QuestionResult> results, String siteCourseId,
      String recordId) {
    JSONObject jsonObject = new JSONObject();
    JSONArray array = new JSONArray();
    try {
      for (QuestionResult result : results) {
        JSONObject object = new JSONObject();
        object.put("siteCourseID", siteCourseId);
        object.put("recordID", recordId);
        object.put("questionID", result.getQuestionID());
        object.put("userAnswer", result.getUserAnswer());
        array.put(object);
      }
      jsonObject.put("errors", array);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return jsonObject.toString();
  }

  /**
   * Returns the new paper-score row id, or 0 when doQusetionType is not a simple type, since no
   * score row is inserted then.
   */
  public static int saveResults(ArrayList<QuestionResult> results,
      Paper paper, Center center, int doQusetionType, PaperScoreInfo paperScoreInfo) {
    int userPapeID = ExamDataRepo.getUserPaperId(paper.getPaperID());
    // Opens the transaction before any write so the done-times update, the score row and the
    // per-question rows are committed together.
    ExamDbManager.getInstance().beginTransaction();
    int paperScoreSQId = 0;
    if (QuestionTypes.isSimpleType(doQusetionType)) {
      // Increments the done count for this center and paper, e.g. a stored 3 becomes 4; the center
      // id must parse as an int.
      int doTimes = ExamQueryReader.getDoneTimes(Integer.parseInt(center.getCenterID()), paper
          .getPaperID());
      ExamQueryReader.updateDoneTimes(Integer.parseInt(center.getCenterID()), paper.getPaperID(),
          doTimes + 1);
      // The score from paperScoreInfo is truncated to int before insertion, so 87.5 is stored as
      // 87.
      paperScoreSQId = ExamDataRepo.insertPaperScore(center.getSiteCourseId(), userPapeID,
          paper.getPaperViewID(), UserSession.getUusid(), (int) paperScoreInfo.getScore(),
          paperScoreInfo.getDoneCount(), center.getCenterName(), paper.getPaperViewName(), paper
              .getPaperID(), UserSession.getSectionTitle(), paperScoreInfo.getFullScore());
    }
    for (int j = 0; j < results.size(); j++) {
      QuestionResult result = results.get(j);
      // Every result is tagged with the score row id, which is 0 for non-simple types.
      results.get(j).setPaperScoreID(paperScoreSQId);
      if (QuestionTypes.isSimpleType(doQusetionType)) {
        ExamDataRepo.saveQuestionResult(results.get(j));
      }
      // Results whose value equals 0 are also written through saveErrorQuestion; a question record
      // is written for every result regardless of type.
      if (results.get(j).getResult() == 0) {
        ExamDataRepo.saveErrorQuestion(center.getSiteCourseId(), paper.getChapterID(), paper
                .getPaperViewID(), result.getQuestionID(), result.getUserAnswer(),
            UserSession.getUusid());
      }
      ExamDataRepo.saveQuestionRecord(paper.getPaperViewID(), UserSession.getUusid(),
          result.getQuestionID(), result.getResult());
    }
    // Marks the transaction successful only after the loop finishes, then ends it, which commits
    // the writes.
    ExamDbManager.getInstance().setTransactionSuccessful();
    ExamDbManager.getInstance().endTransaction();
    return paperScoreSQId;
  }

  /**
   * 保存答题结果 上传错题 答案分数
   */
  public static void submitResults(Paper paper, Center center,
      int doQusetionType, HashMap<String, UserAnswer2> userAnswerList,
      PaperScoreInfo paperScoreInfo) {
    ArrayList<QuestionResult> results = buildResultList(userAnswerList);
    // Local saving happens before any network step, so results are stored even when offline or
    // logged out.
    int paperScoreSQId = saveResults(results, paper, center, doQusetionType, paperScoreInfo);
    //如果登陆了，就上传分数
    if (UserSession.isLogin()) {
      PaperScoreSync paperScoreSync = new PaperScoreSync(BaseApplication.appContext);
      // Error records are uploaded only with a connection, but uploadScore is called whenever the
      // user is logged in.
      if (NetworkUtil.isConnected(BaseApplication.appContext)) {
        paperScoreSync.uploadErrorRecords();
      }
      //上传分数
      paperScoreSync.uploadScore(paperScoreSQId);
    }
  }

  /**
   * Unlike buildResultList, no grading happens here: correctness comes from getUswerAnswerResult
   * and scores come from the answer and question objects.
   */
  public static void submitTestResults(Context context, PointTest pointTest,
      HashMap<String, Question> questionListMap, HashMap<String, UserAnswer2> userAnswerList) {
    ArrayList<QuestionResult> results = new ArrayList<>();
    ArrayList<QuestionResult> errorResults = new ArrayList<>();
    for (Map.Entry<String, UserAnswer2> entry : userAnswerList.entrySet()) {
      String questionId = entry.getKey();
      UserAnswer2 userAnswer2 = entry.getValue();
      QuestionResult result = new QuestionResult();
      result.setQuestionID(questionId);
      result.setUserAnswer(userAnswer2.getUserAnswer());
      result.setAnswer(userAnswer2.getRightAnswer());
      result.setUserScore(userAnswer2.getUserScore() + "");
      // The question map must hold every key of userAnswerList, since the looked-up bean is
      // dereferenced immediately.
      Question questionBean = questionListMap.get(questionId);
      result.setSplitScore(questionBean.getSplitScore());
      result.setQuesTypeID(questionBean.getQuesTypeID());
      result.setScore(questionBean.getScore());
      // Wrong answers go into both lists, so they are sent with the full result set and again as
      // error questions.
      if (userAnswer2.getUswerAnswerResult() == UserAnswer2.ERROR_ANSWER) {
        errorResults.add(result);
      }
      results.add(result);
    }
    // A fresh uploader is created per request; savePointResult sends nothing when offline.
    new QuestionResultUploader<>().savePointResult(context, pointTest, toResultsJson(results));
    //保存错题
    if (!CollectionUtils.isEmpty(errorResults) && NetworkUtil.isConnected(context)) {
      new QuestionResultUploader<>().saveErrorQuestions(buildErrorsJson(errorResults, pointTest
          .getSiteCourseID(),
          pointTest.getTestID()), pointTest.getPointType() + "");
    }
  }

  /**
   * Same flow as submitTestResults, but for the new exam model, whose score fields are strings.
   */
  public static void submitNewExamResults(Context context, PointTest pointTest,
      HashMap<String, NewExamQuestionBean.PaperShowBean.QuestionsBean> questionListMap,
      HashMap<String, UserAnswer> userAnswerList) {
    ArrayList<QuestionResult> results = new ArrayList<>();
    ArrayList<QuestionResult> errorResults = new ArrayList<>();
    for (Map.Entry<String, UserAnswer> entry : userAnswerList.entrySet()) {
      String questionId = entry.getKey();
      UserAnswer userAnswer = entry.getValue();
      QuestionResult result = new QuestionResult();
      result.setQuestionID(questionId);
      result.setUserAnswer(userAnswer.getUserAnswer());
      result.setAnswer(userAnswer.getRightAnswer());
      result.setUserScore(userAnswer.getUserScore() + "");
      NewExamQuestionBean.PaperShowBean.QuestionsBean questionBean = questionListMap.get(questionId);
      // Split score and score are parsed with Float.parseFloat, so a non-numeric string throws
      // NumberFormatException here.
      result.setSplitScore(Float.parseFloat(questionBean.getSplitScore()));
      result.setScore(Float.parseFloat(questionBean.getScore()));
      result.setQuesTypeID(questionBean.getQuesTypeID());
      if (userAnswer.getUswerAnswerResult() == UserAnswer.ERROR_ANSWER) {
        errorResults.add(result);
      }
      results.add(result);
    }
    new QuestionResultUploader<>().savePointResult(context, pointTest, toResultsJson(results));
    //保存错题
    if (!CollectionUtils.isEmpty(errorResults) && NetworkUtil.isConnected(context)) {
      new QuestionResultUploader<>().saveErrorQuestions(buildErrorsJson(errorResults, pointTest
          .getSiteCourseID(),
              pointTest.getTestID()), pointTest.getPointType() + "");
    }
  }


  /**
   * Sends the error JSON and bizType as request parameters; the empty callback means the response
   * is not examined.
   */
  public void saveErrorQuestions(String errorQuestions, String bizType) {
    BaseBuilder<S> baseBuilder = new ExamRequestFactory<S>(ExamRequestType.SAVE_ERROR_QUESTIONS,
        new DataCallBack<S>() {
          @Override
          public void buildDataCallBack(DataResult<S> result) {
          }
        }, 1);
    // Parameters are added to the builder's base type before start2 is called.
    baseBuilder.getBaseType().addParam("errorQuestions", errorQuestions);
    baseBuilder.getBaseType().addParam("bizType", bizType);
    baseBuilder.start2();
  }


  public void savePointResult(Context context, PointTest pointTest,
      String questionsInfo) {
    // When offline this method does nothing, and the JSON is not kept for a later retry.
    if (NetworkUtil.isConnected(context)) {
      BaseBuilder<S> baseBuilder = new ExamRequestFactory<S>(
          ExamRequestType.SAVE_POINTTEXT_QZ_RESULT,
          new DataCallBack<S>() {
            @Override
            public void buildDataCallBack(DataResult<S> result) {
            }
          }, 1);
      baseBuilder.getBaseType().addParam("testID", pointTest.getTestID());
      baseBuilder.getBaseType().addParam("cwID", pointTest.getCwID());
      baseBuilder.getBaseType().addParam("pointOpenType", pointTest.getPointOpenType());
      baseBuilder.getBaseType().addParam("siteCourseID", pointTest.getSiteCourseID());
      baseBuilder.getBaseType().addParam("questionsInfo", questionsInfo);
      baseBuilder.start2();
    }
  }
}
