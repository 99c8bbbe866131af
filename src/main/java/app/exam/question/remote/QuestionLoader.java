/*
 * Downloads a user's error-book, favorite or knowledge-point questions page by page into the local
 * exam database and reports the outcome to a Handler. loadQuestions picks the list and page size
 * from questionType; each list method builds parameters and calls request, whose response goes to
 * parseQuestions. parseQuestions stores a page, then either raises pageIndex and loadedCount and
 * calls loadQuestions again for the next page, or sends a finished or error message. The static
 * batchSize is shared by all instances and reset to 0 by each constructor, which lets setBatchSize
 * take effect on the first page.
 */
package app.exam.question.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.obdera.baselib.exam.entity.oldexam.Option;
import com.obdera.baselib.exam.entity.oldexam.Question;

import app.core.BaseApplication;
import app.exam.dao.QuestionDao;
import app.exam.db.ExamDbManager;
import app.exam.helper.PaperParamHelper;
import h.f.b0.f.log.Logger;
import app.net.request.JsonGetRequest;
import app.rx.StringSubscriber;
import app.user.UserSession;
import app.core.util.StringUtils;
import exam.result.upload.ExamUrl;
import h.f.w.k.examdb.ExamEntityWriter;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionLoader {

	public Context context;
	public int pageIndex = 0;
	/**
	 * Page size, static; set once by setBatchSize while it is 0 and kept for the following pages.
	 */
	public static int batchSize;
	/**
	 * Upper bound sent with each request; the initializer is overwritten by the constructor, and
	 * setBatchSize sets it to one batch on the first page.
	 */
	public int loadedCount = batchSize;
	public String targetId;// 知识点Id
	public boolean finished = false;// 数据是否加载完成
	public String subjectId = null;
	public int questionType;
	public Handler handler;
	/**
	 * Builds the query parameter maps for each list type.
	 */
	public PaperParamHelper paperParamRepo;

	public QuestionLoader(Context context, Handler handler) {
		this.context = context;
		this.paperParamRepo = new PaperParamHelper(context);
		this.handler = handler;
		batchSize = 0;
		pageIndex = 0;
		loadedCount = 0;
	}

	/**
	 * 入口： 下载该用户在这个知识点下或全部错题、收藏中的所有题目
	 **/
	public void loadQuestions(String targetId, int questionType,
			String subjectId) {
		this.questionType = questionType;
		this.subjectId = subjectId;
		this.targetId = targetId;
		// Only types 5, 6, 7 and 8 start a download; any other value does nothing and the handler
		// gets no message. Knowledge-point lists use 50 per page, the whole-subject lists 200.
		switch (questionType) {

		case 6:
			this.setBatchSize(50);
			loadPointErrorQuestions(targetId);// 知识点错题
			break;
		case 5:
			this.setBatchSize(200);
			loadErrorQuestions();// 所有错题
			break;
		case 8:
			this.setBatchSize(50);
			loadPointQuestions(targetId);// 知识点所有题目
			break;
		case 7:
			this.setBatchSize(200);
			loadFavoriteQuestions();// 所有收藏
			break;
		}
	}



	// 所有错题
	public final void loadErrorQuestions() {
		String errorUrl = ExamUrl.joinProperties("examapi",
				"EXAM_GET_ERROR_QUESTION_BY_EDUSUBJECTID");

		Map<String, String> errorParams;
		    // Paging values are passed as strings, e.g. "0" and "200" on the first page of all
		    // errors.
		    errorParams = paperParamRepo.buildErrorParams(
					subjectId, "" + pageIndex, "" + loadedCount);

		// 请求网络数据
		request(errorUrl, errorParams, true, false);
		// The URL is rebuilt only for logging; the request already went out with the same params.
		String allErrorUrl = StringUtils.buildUrl(errorUrl,
				errorParams);
		Logger.log("getAllErrorQues", "url = " + allErrorUrl);
	}

	// 所有收藏
	public final void loadFavoriteQuestions() {
		String favoriteUrl = ExamUrl.joinProperties("examapi",
				"EXAM_GET_FAV_QUESTION_BY_EDUSUBJECTID");

		Map<String, String> favParams;
			// Favorites reuse buildErrorParams, so they send the same subject and paging
			// parameters as the all-errors list.
			favParams = paperParamRepo.buildErrorParams(
					subjectId, "" + pageIndex, "" + loadedCount);
		// 请求网络数据
		request(favoriteUrl, favParams, true, false);
		String allFavoriteUrl = StringUtils.buildUrl(favoriteUrl,
		favParams);
		Logger.log("getAllStoreQues", "url = " +allFavoriteUrl);
	}

	// 知识点错题
	public final void loadPointErrorQuestions(String pointId) {
		String pntErrorUrl = ExamUrl.joinProperties("examapi",
				"EXAM_QZ_GET_MYERRORQUES_BY_POINT");
		// Point error lists read errorQuesList and take the answer from rightAnswer (flags false,
		// true).
		Map<String, String> errorParams;
			errorParams = paperParamRepo.buildPointErrorParams(
					subjectId, pointId, "" + pageIndex, "" + loadedCount);
		// 请求网络数据
		request(pntErrorUrl, errorParams, false, true);
		String pointErrorUrl = StringUtils.buildUrl(pntErrorUrl,errorParams);
		Logger.log("getPointErrorQues", "url = " + pointErrorUrl);
	}

	// 知识点所有题目
	public final void loadPointQuestions(String pointId) {
		String pointUrl = ExamUrl.joinProperties("examapi",
				"EXAM_QZ_GET_QUESTION_BY_POINTID");
		Map<String, String> paramsForQuestion;
			// Point question lists read questionsList and take the answer from rightAnswer (flags
			// true, true).
			paramsForQuestion = paperParamRepo
					.buildPointParams(subjectId, pointId,
							"" + pageIndex, "" + loadedCount);
		// 请求网络中的试题数据
		request(pointUrl, paramsForQuestion,true, true);
		String allPointUrl = StringUtils.buildUrl(pointUrl,paramsForQuestion);
		Logger.log("getPointStoreQues", "url = " + allPointUrl);
	}

	/**
	 * Code "1" means success; isQuestionList picks the list key and isRightAnswer the answer key.
	 */
	public final void parseQuestions(String result, boolean isQuestionList, boolean isRightAnswer) {
		try {
			JSONObject dic = new JSONObject(result);
			String code = dic.optString("code");
			String msg = dic.optString("msg");
			JSONArray qArray;
			if ("1".equals(code)) {
				if(isQuestionList) {
					qArray = dic.optJSONArray("questionsList");
				}else {
					qArray = dic.optJSONArray("errorQuesList");
				}
				// A non-empty page is written inside one transaction, marked successful only after
				// every question is saved; endTransaction runs in finally even if a write throws.
				if (qArray != null && qArray.length() > 0) {
					// 获取到试题数据
					ExamDbManager.getInstance().beginTransaction();
					try {
					for (int i = 0; i < qArray.length(); i++) {
						JSONObject subquesInfo = qArray.optJSONObject(i);
						Question question = new Question();
						question.setParentContent(subquesInfo
								.optString("parentContent"));
						question.setContent(subquesInfo.optString("content"));
						// quesType is preferred over quesTypeID; a non-integer value is logged and
						// the type left unset, and score and splitScore behave the same, so a
						// missing score (optString gives "") stays unset.
						try {
							if(subquesInfo.has("quesType")) {
								question.setQuesTypeID(Integer.valueOf(subquesInfo.optString("quesType")));
							}else if(subquesInfo.has("quesTypeID")){
								question.setQuesTypeID(Integer.valueOf(subquesInfo.optString("quesTypeID")));
							}
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
						if(isRightAnswer) {
							question.setAnswer(subquesInfo.optString("rightAnswer"));
						}else {
							question.setAnswer(subquesInfo.optString("answer"));
						}
						question.setQuesViewType(subquesInfo
								.optString("quesViewType"));
						question.setId(subquesInfo.optString("questionID"));
						question.setAnalysis(subquesInfo.optString("analysis"));
						question.setParentID(subquesInfo.optString("parentID"));
						try {
							question.setScore(Float.valueOf(subquesInfo
									.optString("score")));
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
						try {
							question.setSplitScore(Float.valueOf(subquesInfo
									.optString("splitScore")));
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
						question.setSiteCourseID(subquesInfo.optString("siteCourseID"));
						// The row number is read from the key runNum.
						question.setRowNum(subquesInfo.optInt("runNum"));
						question.setLastTime(subquesInfo.optString("lastTime"));

						JSONArray optionarray = subquesInfo
								.optJSONArray("optionList");
						if (optionarray != null && optionarray.length() > 0) {
							for (int j = 0; j < optionarray.length(); j++) {
								Option option = new Option();
								JSONObject jop = optionarray.optJSONObject(j);
								option.setSequence(jop.optInt("sequence"));
								option.setId(jop.optInt("questionID"));
								option.setValue(jop.optString("quesValue"));
								option.setOption(jop.optString("quesOption"));
								// Each option is saved as soon as it is built, before its
								// question.
								ExamEntityWriter.saveOption(option);
							}
						}
						// The question is written through ExamEntityWriter and then through
						// QuestionDao with user, target, type and subject, tying it to this list.
						ExamEntityWriter.saveQuestion(question);
						// 保存到本地
						QuestionDao.saveQuestion(UserSession.getUusid(), question, targetId, questionType, subjectId);
					}
					ExamDbManager.getInstance().setTransactionSuccessful();
					} finally {
						ExamDbManager.getInstance().endTransaction();
					}
					// When finished is already true the page is stored but no further page is
					// requested.
					if (!this.finished) {// 还没有结束
						// A full page means more may follow: with batchSize 200, after page one
						// pageIndex becomes 201 and loadedCount 400, and the next request starts
						// from this callback, so pages load one after another. A shorter page ends
						// the download.
						if (qArray.length() == batchSize) {// 还有数据
							pageIndex = loadedCount + 1;
							loadedCount += batchSize;
							loadQuestions(targetId,questionType,subjectId);
						} else {// 数据已经消耗完毕
							sendFinished(null);
						}
					} else {
						sendFinished(null);
					}
					return;
				} else {// 网络问题或者数据有问题
					// An empty first page (loadedCount still equals batchSize) is an error; after
					// a full page it ends normally. If loadedCount is below batchSize neither
					// branch runs and no message is sent.
					if (loadedCount == batchSize) {// 一次也没有请求下来
						sendError("没有相关题目");
						return;
					}
					if (loadedCount > batchSize) {
						sendFinished(null);
						return;
					}
				}
			} else {
				// A non-success code follows the same rule, passing the server msg on with the
				// finished message.
				if (loadedCount == batchSize) { // 一次也没有请求下来，错误信息要显示出来
					sendError("没有相关题目");
					return;
				}
				if (loadedCount > batchSize) {
					sendFinished(msg);
					return;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			sendError("网络异常，数据请求失败，请稍后重试.");
		}
	}

	public final void request(String rootUrl, Map<String, String> params,final boolean isQuestionList, final boolean isRightAnswer) {
		// Issues a GET for the full URL; the parsed body goes to parseQuestions with the captured
		// flags, and a transport failure sends an error with no text.
		JsonGetRequest jsonGetRequest = new JsonGetRequest(StringUtils.buildUrl(rootUrl,params));
		BaseApplication.getInstance().addRequestWithObserver(jsonGetRequest,new StringSubscriber(){
			@Override
			public void onParsed(String value) {
				parseQuestions(value, isQuestionList,isRightAnswer);
			}

			@Override
			public void onError(Throwable throwable) {
						sendError(null);
			}

		});
	}



	// what 13，arg1 101 表示下载失败
	public final void sendError(Object msg) {
			sendMessage(msg, 13, 101);
	}

	public final void sendMessage(Object msg,int whatValue,int arg1Value) {
		// A pooled Message carries obj, what and arg1 to the handler given at construction.
		Message message = Message.obtain();
		message.obj = msg;
		message.what = whatValue;
		message.arg1 = arg1Value;
		handler.sendMessage(message);
	}

	// what 13，arg1 100 表示下载完成
	public final void sendFinished(Object msg) {
			sendMessage(msg, 13, 100);
	}

	public final void setBatchSize(int size) {
		// Applies only while batchSize is 0, i.e. on the first page after construction; calls for
		// later pages leave the counters alone. E.g. setBatchSize(50) gives batchSize 50,
		// pageIndex 0, loadedCount 50.
		if (batchSize == 0) {
			//知识点题量为50，全部为200
			batchSize = size;
			pageIndex = 0;
			loadedCount = size;
		}
	}
}
