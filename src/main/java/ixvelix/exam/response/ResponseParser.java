/*
 * Turns JSON responses from exam web requests into entity objects and, for most response kinds,
 * writes them into the local exam database. Each parse method builds a JSONObject, checks the
 * "code" field (usually the string "1") and returns results as a List of the generic type S,
 * casting each entity to S, so the caller's S must match what the called method puts in. Many
 * methods group their writes between the ExamDbManager calls beginTransaction,
 * setTransactionSuccessful and endTransaction. Parse errors are mostly printed and turned into
 * null, an empty list or false, and the current user always comes from UserSession.getUusid().
 */
package ixvelix.exam.response;

import com.obdera.ixvelix.exam.entity.QuestionResult;
import com.obdera.ixvelix.exam.entity.RelateVideoInfo;
import com.obdera.ixvelix.newexam.entity.CheckIsReadResponse;
import com.obdera.baselib.exam.entity.oldexam.Option;
import com.obdera.baselib.exam.entity.oldexam.Question;
import com.obdera.ixvelix.exam.entity.Center;
import com.obdera.ixvelix.exam.entity.ExamRecordEntity;
import com.obdera.accmobile.pad.course.entity.Paper;
import com.obdera.ixvelix.exam.entity.ScoreInfo;
import com.google.gson.Gson;

import app.exam.db.ExamDbManager;
import h.f.w.k.examdb.ExamEntityWriter;
import h.f.w.k.examdb.ExamQueryReader;
import app.exam.dao.QuestionDao;
import h.f.w.k.examdb.ExamDataRepo;
import app.exam.model.ErrorStatsSummary;
import app.exam.model.PaperPart2;
import app.base.exam.module.entity.PointStat;
import h.f.b0.f.log.Logger;
import app.request.type.BaseType;
import app.user.UserSession;
import app.core.util.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 考试模块解析类
 */
public class ResponseParser<S> {

	/**
	 * Returns true only when the code field reads "1" or "2". Unparsable input is printed and
	 * leaves code null, and a missing code gives optString's empty string; both yield false.
	 */
	public boolean isCodeOneOrTwo(String res) {
		String code = null;

		try {
			JSONObject object = new JSONObject(res);

			code = object.optString("code");

		} catch (Exception e) {
			e.printStackTrace();
		}

		if ("1".equals(code) || "2".equals(code)) {
			return true;
		}

		return false;
	}

	/**
	 * Same test as isCodeOneOrTwo: true only for a code of "1" or "2", false for malformed input
	 * or a missing code.
	 */
	public boolean isCodeOneOrTwoText(String res) {
		String code = null;

		try {
			JSONObject object = new JSONObject(res);

			code = object.optString("code");

		} catch (Exception e) {
			e.printStackTrace();
		}

		if ("1".equals(code) || "2".equals(code)) {
			return true;
		}

		return false;
	}

	/**
	 * Same test as isCodeOneOrTwo, returning false for malformed input or a missing code.
	 */
	public boolean isCodeOneOrTwoString(String res) {

		String code = null;

		try {
			JSONObject object = new JSONObject(res);

			code = object.optString("code");

		} catch (Exception e) {
			e.printStackTrace();
		}

		if ("1".equals(code) || "2".equals(code)) {
			return true;
		}

		return false;

	}

	/**
	 * Reads code as an int, so both 1 and "1" pass. optInt gives 0 for a missing or non-numeric
	 * code, which fails, and a parse failure leaves object null, which the null check turns into
	 * false.
	 */
	public boolean isIntCodeOneOrTwo(String res) {
		JSONObject object = null;

		try {
			object = new JSONObject(res);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (object != null && (object.optInt("code") == 1 || object.optInt("code") == 2)) {
			return true;
		}

		return false;
	}

	/**
	 * Same int-based test as isIntCodeOneOrTwo: code 1 or 2 passes, while malformed input, a
	 * missing code or any other value gives false.
	 */
	public boolean isIntCodeOneOrTwoAlt(String res) {
		JSONObject object = null;

		try {
			object = new JSONObject(res);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (object != null && (object.optInt("code") == 1 || object.optInt("code") == 2)) {
			return true;
		}

		return false;
	}

	/**
	 * Accepts only code 1, so a code of 2, which the other checks accept, returns false here.
	 */
	public boolean isIntCodeOne(String res) {

		JSONObject object = null;

		try {
			object = new JSONObject(res);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (object != null && object.optInt("code") == 1) {
			return true;
		}

		return false;
	}

	/**
	 * 保存部分练习历史
	 */
	public void saveScores(String result) {
		// Each entry of paperScores becomes one ScoreInfo row plus one QuestionResult per answer.
		// getString and getJSONArray throw on any missing key, and the outer catch then only
		// prints, skipping every remaining entry.
		JSONObject jsonObj = null;

		try {

			jsonObj = new JSONObject(result);
			if ("1".equals(jsonObj.getString("code"))) {
				JSONArray array = jsonObj.getJSONArray("paperScores");
				int length = array.length();
				for (int i = 0; i < length; i++) {
					JSONObject jobj = array.getJSONObject(i);

					ScoreInfo scoreInfo = new ScoreInfo();
					scoreInfo.setPaperViewID(jobj.getString("paperViewID"));
					scoreInfo.setSiteCourseID(jobj.getString("siteCourseID"));
					// The response's autoScore is stored as the total score; paperScore is kept
					// separately.
					scoreInfo.setTotalScore(jobj.getString("autoScore"));
					scoreInfo.setPaperScore(jobj.getString("paperScore"));
					scoreInfo.setSpendtime(jobj.getString("spendTime"));
					scoreInfo.setPaperScoreID(jobj.getString("paperScoreID"));
					scoreInfo.setCenterID(jobj.getString("centerID"));
					scoreInfo.setCreateTime(jobj.getString("createTime"));
					JSONArray answerArr = jobj.getJSONArray("answers");
					int arrLength = answerArr.length();
					// A paper with no answers is not saved at all, not even its score row.
					if (arrLength > 0) {
						// 批量保存答题结果
						ExamDbManager.getInstance().beginTransaction();
						try {
						// 返回每份试卷数据库的主键ID
						int paperScoreId = ExamDataRepo.saveScoreInfo(scoreInfo,
								UserSession.getUusid(), null);
						for (int j = 0; j < arrLength; j++) {
							JSONObject answerObj = answerArr.getJSONObject(j);

							QuestionResult qr = new QuestionResult();
							// Every answer is linked to the database key of the score row saved
							// just above, not to the paperScoreID from the response.
							qr.setPaperScoreID(paperScoreId);
							qr.setQuestionID(answerObj.getString("questionID"));
							qr.setUserAnswer(answerObj.getString("userAnswer"));
							qr.setUserScore(answerObj.getString("userScore"));
							// A positive score marks the answer right. Zero or a negative score
							// marks it wrong and also files it as an error question. A score that
							// is not a number skips both branches, so the result is left as
							// QuestionResult holds it before being recorded.
							try {
								if (Float.parseFloat(qr.getUserScore()) > 0) {
									qr.setResult(ExamDataRepo.RESULT_RIGHT);
								} else {
									qr.setResult(ExamDataRepo.RESULT_WRONG);
									ExamDataRepo.saveErrorQuestion(
											scoreInfo.getSiteCourseID(),
											0,
											scoreInfo.getPaperViewID(),
											qr.getQuestionID(),
											qr.getUserAnswer(),
											UserSession.getUusid());
								}
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}

							// Recorded for every answer, including those whose score could not be
							// parsed.
							ExamDataRepo.saveQuestionRecord(scoreInfo
									.getPaperViewID(),
									UserSession.getUusid(),
									qr.getQuestionID(), qr.getResult());

							ExamDataRepo.saveQuestionResult(qr);

						}

						// Reached only after the whole answer loop; if an answer throws first,
						// endTransaction in finally runs without this success mark.
						ExamDbManager.getInstance().setTransactionSuccessful();
						} finally {
						ExamDbManager.getInstance().endTransaction();
						}
					}
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null unless code is "1" and centerList is non-empty. Otherwise it replaces the
	 * stored centers for this course and user with the received ones and returns them as Center
	 * objects.
	 */
	public List<S> parseCenters(String res, String courseId) {
		List<S> centers = null;
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(res);
			if ("1".equals(jsonObject.optString("code"))) {
				JSONArray centerArr = jsonObject
						.optJSONArray("centerList");
				if (centerArr != null && centerArr.length() > 0) {
					centers = new ArrayList<S>();

					// The delete and all inserts happen between the same begin and end calls, so
					// the old centers are replaced as one batch.
					ExamDbManager.getInstance().beginTransaction();

					// 删除考试中心数据
					ExamEntityWriter.deleteCenters(courseId, UserSession.getUusid());

					for (int i = 0; i < centerArr.length(); i++) {
						JSONObject objItem = centerArr.optJSONObject(i);
						Center center = new Center();
						center.setCreateTime(objItem
								.optString("createTime"));
						center.setCenterName(objItem
								.optString("centerName"));
						center.setCenterYear(objItem
								.optString("CenterYear"));
						center.setExcSiteCourseID(objItem
								.optString("excSiteCourseID"));
						center.setCreator(objItem
								.optString("creator"));
						center.setSiteCourseId(objItem
								.optString("siteCourseID"));
						center.setCenterParam(objItem
								.optString("centerParam"));
						center.setDescription(objItem
								.optString("description"));
						center.setSequence(objItem
								.optString("sequence"));
						String provideUser = objItem
								.optString("provideUser");
						// A JSON null in provideUser comes back from optString as the text "null",
						// so it is stored as an empty string instead.
						if (provideUser == null
								|| "null"
										.equals(provideUser)) {
							provideUser = "";
						}
						center.setProvideUser(provideUser);
						center.setOpenStatus(objItem
								.optString("openStatus"));
						center.setCenterID(objItem
								.optString("centerID"));
						center.setCenterType(objItem
								.optString("centerType"));
						center.setSiteCwID(objItem
								.optString("siteCwID"));

						// courseId and the user id come from the caller and the session, not the
						// response, so the saved rows carry the same keys that deleteCenters used
						// to remove the old ones.
						center.setCourseId(courseId);
						center.setUserID(UserSession.getUusid());

						centers.add((S) center);

						ExamEntityWriter.saveCenter(center);
					}

					ExamDbManager.getInstance().setTransactionSuccessful();
					ExamDbManager.getInstance().endTransaction();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return centers;
	}

	/**
	 * 网络请求：查询错题
	 */
	public List<S> parseErrorQuestions(String response, BaseType request) {
		// On success returns a one-item list holding the number of questions stored, not the
		// questions themselves. Every other outcome, including a missing or empty question array,
		// returns null.
		List<S> retList = null;

		try {
			JSONObject jsonObject = new JSONObject(response);
			String code = jsonObject.optString("code");
			Logger.debug("ErrorStoreQuesFinder", "code : " + code + ", msg : "
					+ jsonObject.optString("msg")
					+ ", response : " + response);

			if ("1".equals(code)) {
				retList = new ArrayList<S>();

				JSONArray detailsArr = null;

				// The request's isNewApi parameter picks both the array name and the type key:
				// questionsList with quesType when it is "1", otherwise errorQuesList with
				// quesTypeID.
				boolean isNewVer = "1".equals(request.getMap().get("isNewApi"));

				if (isNewVer) {
					// 1 为新接口
					detailsArr = jsonObject
							.optJSONArray("questionsList");
				} else {
					detailsArr = jsonObject
							.optJSONArray("errorQuesList");
				}

				if (detailsArr != null && detailsArr.length() > 0) {
					ExamDbManager.getInstance().beginTransaction();
					try {
					for (int i = 0; i < detailsArr.length(); i++) {
						JSONObject questionObj = detailsArr.optJSONObject(i);
						Question question = new Question();
						question.setParentContent(questionObj
								.optString("parentContent"));
						question.setContent(questionObj
								.optString("content"));
						// A bad type id is only printed; the question is still saved without a
						// type taken from the response.
						try {
							if (isNewVer) {
								question.setQuesTypeID(Integer
										.valueOf(questionObj
												.optString("quesType")));
							} else {
								question.setQuesTypeID(Integer
										.valueOf(questionObj
												.optString("quesTypeID")));
							}
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
						question.setAnswer(questionObj
								.optString("rightAnswer"));
						question.setQuesViewType(questionObj
								.optString("quesViewType"));

						question.setId(questionObj
								.optString("questionID"));
						question.setAnalysis(questionObj
								.optString("analysis"));
						question.setParentID(questionObj
								.optString("parentID"));

						// Float.valueOf throws NumberFormatException on an empty or non-numeric
						// score; the batch is then rolled back and null is returned.
						question.setScore(Float.valueOf(questionObj
								.optString("score")));
						question.setSplitScore(Float.valueOf(questionObj
								.optString("splitScore")));

						question.setSiteCourseID(questionObj
								.optString("siteCourseID"));
						// A question without its own siteCourseID falls back to the siteCourseID
						// sent in the request.
						if (StringUtils.isEmpty(question.getSiteCourseID())) {
							question
									.setSiteCourseID(request.getMap()
											.get("siteCourseID"));
						}

						JSONArray optionArr = questionObj
								.optJSONArray("optionList");
						if (optionArr != null && optionArr.length() > 0) {
							// Options are written straight to storage and not attached to the
							// Question; each option's id is read from its questionID field as an
							// int, 0 when absent.
							for (int j = 0; j < optionArr.length(); j++) {
								Option option = new Option();
								JSONObject optionObj = optionArr
										.optJSONObject(j);
								option.setSequence(optionObj
										.optInt("sequence"));
								option.setId(optionObj
										.optInt("questionID"));
								option.setValue(optionObj
										.optString("quesValue"));
								option.setOption(optionObj
										.optString("quesOption"));

								ExamEntityWriter.saveOption(option);
							}
						}

						ExamEntityWriter.saveQuestion(question);
						// Integer.parseInt on the cmd parameter throws NumberFormatException when
						// it is missing or non-numeric; endTransaction still runs in finally and
						// the outer catch makes the method return null.
						QuestionDao.saveQuestion(UserSession.getUusid(),
								question,
								request.getMap().get("pointID"),
								Integer.parseInt(request.getMap().get(
										"cmd")),
								request.getMap().get("eduSubjectID"));
					}

					ExamDbManager.getInstance().setTransactionSuccessful();
					} finally {
					ExamDbManager.getInstance().endTransaction();
					}

					// For example, five stored questions give a list holding the Integer 5, cast
					// to S.
					retList.add((S) Integer.valueOf(detailsArr.length()));
					return retList;
				}
			}
		} catch (JSONException | NumberFormatException e) {
			e.printStackTrace();
		}

		return null;

	}

	/**
	 * 网络请求：查询错题，收藏的题分类
	 * 
	 * @param type
	 *            0:收藏; 1:错题;
	 */
	public List<S> parsePointStats(String response, String type) {
		// A type of "0" reads favourite counts (pointFavs, totalFavQuesCnt, pointFavQuesCnt); any
		// other value, including null, reads the error-question keys.
		List<S> statsList = null;

		String key = "pointErrors";
		String totalKey = "totalErrorQuesCnt";
		// 0:收藏, 1:错题
		if ("0".equals(type)) {
			key = "pointFavs";
			totalKey = "totalFavQuesCnt";
		}

		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(response);
			if ("1".equals(jsonObject.optString("code"))) {
				// 用来获取总结
				statsList = new ArrayList<S>();

				// The summary is created only when the total count is present and non-empty.
				ErrorStatsSummary errorSummary = null;
				String sTotalErrorQuesCnt = jsonObject.optString(totalKey);
				if (!StringUtils.isEmpty(sTotalErrorQuesCnt)) {
					errorSummary = new ErrorStatsSummary();
					errorSummary.setTotalCount(sTotalErrorQuesCnt);
				}

				JSONArray jsonArray = jsonObject.optJSONArray(key);
				ArrayList<PointStat> stats = new ArrayList<PointStat>();

				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject arrayItemObject = jsonArray.optJSONObject(i);
						PointStat pointStat = new PointStat();
						if ("0".equals(type)) {
							pointStat.setQuesCount(arrayItemObject
									.optString("pointFavQuesCnt"));
						} else {
							pointStat.setQuesCount(arrayItemObject
									.optString("pointErrorQuesCnt"));
						}
						pointStat
								.setPointID(arrayItemObject.optString("pointID"));
						pointStat
								.setPointName(arrayItemObject.optString("pointName"));
						pointStat.setPointYear(arrayItemObject
								.optString("PointYear"));
						pointStat.setRowNum(arrayItemObject
								.optString("rowNum"));
						pointStat
								.setSiteCourseID(arrayItemObject.optString("siteCourseID"));
						stats.add(pointStat);
					}

					// The list gets one ErrorStatsSummary holding every point stat only when both
					// the total and a non-empty point array are present. A code of "1" without
					// them returns an empty list, a different code returns null.
					if (errorSummary != null) {
						errorSummary.setPointStats(stats);
						statsList.add((S) errorSummary);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return statsList;
	}

	/**
	 * Always returns a list: it holds whatever Gson maps into CheckIsReadResponse, or stays empty
	 * when mapping throws.
	 */
	public List<S> parseCheckIsRead(String response) {
		List<S> scList = new ArrayList<S>();
		try {
			CheckIsReadResponse scr = new Gson().fromJson(response,
					CheckIsReadResponse.class);
			scList.add((S) scr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return scList;

	}

	/**
	 * Returns null for malformed JSON or a code other than "1", an empty list when centerPaperList
	 * is missing or empty, and otherwise the saved Paper objects in response order.
	 */
	public List<S> parsePapers(String response, BaseType request) {
		List<S> paperList = null;
		try {
			JSONObject jsonObject = new JSONObject(response);
			String currentCenterId = request.getMap().get("centerID");

			if ("1".equals(jsonObject.optString("code"))) {
				paperList = new ArrayList<S>();
				JSONArray paperJSONArray = jsonObject
						.optJSONArray("centerPaperList");

				if (paperJSONArray != null && paperJSONArray.length() > 0) {
					// The center's stored papers are deleted only when new ones arrived, so an
					// empty reply leaves the stored list as it was.
					ExamEntityWriter.deletePapers(currentCenterId);

					for (int j = 0; j < paperJSONArray.length(); j++) {
						Paper paper = null;
						JSONObject paperJSONObject = paperJSONArray
								.getJSONObject(j);
						paper = new Paper();
						paper.setPaperID(paperJSONObject
								.optInt("paperID"));
						paper.setPaperCatID(paperJSONObject
								.optString("paperCatID"));
						paper.setPaperYear(paperJSONObject
								.optInt("paperYear"));
						paper.setPaperName(paperJSONObject
								.optString("paperName"));
						paper.setTotalScore(paperJSONObject
								.optString("totalScore"));
						paper.setCreateTime(paperJSONObject
								.optString("createTime"));
						paper.setCourseID(paperJSONObject
								.optInt("courseID"));
						paper.setChapter(paperJSONObject
								.optString("chapter"));
						paper.setSuitNum(paperJSONObject
								.optString("suitNum"));
						paper.setStatus(paperJSONObject
								.optString("status"));
						paper.setCreator(paperJSONObject
								.optString("creator"));
						paper.setChapterID(paperJSONObject
								.optInt("chapterID"));
						paper.setPaperViewID(paperJSONObject
								.optString("paperViewID"));
						paper.setPaperViewName(paperJSONObject
								.optString("paperViewName"));

						paper.setPaperOpenStatus(paperJSONObject
								.optString("paperOpenStatus"));
						paper.setSequence(paperJSONObject
								.optInt("sequence"));
						paper.setQuesNum(paperJSONObject
								.optInt("quesNum"));
						paper.setContestTimes(paperJSONObject
								.optInt("contestTimes"));
						paper.setIsFree(paperJSONObject
								.optString("isFree"));
						ExamEntityWriter.savePaper(paper, currentCenterId);

						paperList.add((S) paper);

						// Makes sure a done-times row exists for each paper and center pair. A
						// non-numeric centerID throws here and is only printed, so the paper is
						// still saved and returned.
						try {
							if (!ExamQueryReader.hasDoneTimes(
									paper.getPaperID(),
									Integer.parseInt(currentCenterId))) {
								ExamQueryReader.insertDoneTimes(
										paper.getPaperID(),
										Integer.parseInt(currentCenterId));
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return paperList;
	}

	/**
	 * 解析成绩信息
	 */
	public List<S> parseExamRecord(String response) {
		try {
			// getInt and getString throw when any field is missing, and the method then returns
			// null without saving anything; a code other than "1" also returns null.
			JSONObject jsonObject = new JSONObject(response);
			String status = jsonObject.optString("code");
			List<S> ret = new ArrayList<S>();
			if ("1".equals(status)) {

				ExamRecordEntity examRecordEntity = new ExamRecordEntity();

				examRecordEntity.setQuesAnswerNum(jsonObject
						.getInt("quesAnswerNum"));
				examRecordEntity.setTotalScore(jsonObject
						.getString("totalScore"));
				examRecordEntity
						.setTotalTime(jsonObject.getInt("totalTime"));
				examRecordEntity.setQuesTotalNum(jsonObject
						.getInt("quesTotalNum"));
				examRecordEntity.setPaperScoreID(jsonObject
						.getString("paperScoreID"));
				examRecordEntity.setQuesRightNum(jsonObject
						.getInt("quesRightNum"));
				// The user id comes from the session, not from the response.
				examRecordEntity.setUserID(UserSession.getUusid());

				ret.add((S) examRecordEntity);

				// 保存成绩
				ExamQueryReader.updatePaperScore(
						examRecordEntity.getTotalScore(),
						examRecordEntity.getTotalTime(),
						examRecordEntity.getPaperScoreID());

				// Stored after the paper's score and time are updated through the same
				// paperScoreID.
				ExamQueryReader.saveExamRecord(examRecordEntity);
				return ret;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Returns true only after every entry of questionInfoList has been written. The paper score id
	 * comes from the request's db_id parameter, not from the response.
	 */
	public boolean saveQuestionResults(String response, BaseType request) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			if ("1".equals(jsonObject.optString("code"))) {
				// getJSONArray throws when questionInfoList is missing, which ends in false
				// through the outer catch.
				JSONArray detailsArr = jsonObject
						.getJSONArray("questionInfoList");
				if (detailsArr != null && detailsArr.length() > 0) {
					// 批量保存答题结果
					ExamDbManager.getInstance().beginTransaction();

					for (int i = 0; i < detailsArr.length(); i++) {
						JSONObject obj = detailsArr.getJSONObject(i);

						QuestionResult qr = new QuestionResult();

						try {
							// A missing or non-numeric db_id is only printed, leaving this result
							// without a paper score id from the request.
							qr.setPaperScoreID(Integer.parseInt(request.getMap().get("db_id")));
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}

						qr.setQuestionID(obj.optString("questionID"));
						qr.setUserAnswer(obj.optString("userAnswer"));
						qr.setUserScore(obj.optString("userScore"));
						try {
							// Same grading as saveScores: a positive score is right, anything else
							// is wrong and filed as an error question under the request's
							// siteCourseID and paperViewID.
							if (Float.parseFloat(qr.getUserScore()) > 0) {
								qr.setResult(ExamDataRepo.RESULT_RIGHT);
							} else {
								qr.setResult(ExamDataRepo.RESULT_WRONG);
								ExamDataRepo.saveErrorQuestion(
										request.getMap().get("siteCourseID"),
										0, request.getMap().get("paperViewID"),
										qr.getQuestionID(), qr.getUserAnswer(),
										UserSession.getUusid());
							}
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}

						ExamDataRepo.saveQuestionRecord(
								request.getMap().get("paperViewID"),
								UserSession.getUusid(), qr.getQuestionID(),
								qr.getResult());

						ExamDataRepo.saveQuestionResult(qr);
					}

					ExamDbManager.getInstance().setTransactionSuccessful();
					ExamDbManager.getInstance().endTransaction();

					return true;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * There is no code check here: any parsable response gives one Integer, submitTimes or 0 when
	 * absent, and unparsable input gives an empty list.
	 */
	public List<S> parseSubmitTimes(String response) {
		List<S> datalist = new ArrayList<S>();
		try {
			JSONObject jsonObject = new JSONObject(response);
			datalist.add((S) Integer.valueOf(jsonObject.optInt("submitTimes",
					0)));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return datalist;
	}

	/**
	 * Builds Question objects with their options for display, without writing to the database. Any
	 * exception, such as a missing quesType or optionList, stops parsing and returns the questions
	 * built up to that point.
	 */
	public List<S> parseQuestions(String res) {
		List<S> questions = new ArrayList<S>();
		try {

			JSONObject jsonObject = new JSONObject(res);
			if (jsonObject.optInt("code") == 1) {
				JSONArray questionArr = jsonObject.getJSONArray("questionsList");
				int length = questionArr.length();
				if (length > 0) {
					for (int i = 0; i < length; i++) {
						Question question = new Question();
						JSONObject object = questionArr.getJSONObject(i);
						question.setId(object.optString("questionID"));
						question.setParentID(object.optString("parentID"));
						question.setQuesTypeID(object.getInt("quesType"));
						question.setQuesViewType(object.optString("quesViewType"));
						question.setContent(object.optString("content"));
						question.setAnswer(object.optString("rightAnswer"));
						question.setAnalysis(object.optString("analysis"));
						String answerTotal = object.optString("answerTotal");
						String answerRightTotal = object
								.optString("answerRightTotal");
						if (StringUtils.isNotEmpty(answerTotal) && StringUtils.isNotEmpty(answerRightTotal)) {
							// Only answerTotal is mapped from the text "null"; a "null"
							// answerRightTotal fails Integer.valueOf and takes the catch branch,
							// giving a count of "0" and "0.00%".
							if (answerTotal.equalsIgnoreCase("null")) {
								answerTotal = "0";
							}
							question.setTotalCount(answerTotal);
							try {
								// Both counts are parsed as integers and divided as doubles; a
								// zero total gives 0. With 3 right out of 8
								// answers, per is 37.5 and is formatted as "37.50". The "#.00"
								// pattern drops the leading zero, so 0.5 becomes ".50".
								int total = Integer.valueOf(answerTotal);
								double per = total == 0 ? 0 : ((double) Integer
										.valueOf(answerRightTotal)) / 1
										/ total * 100;
								DecimalFormat df = new DecimalFormat("#.00");
								question.setRightPercent(df.format(per));
							} catch (NumberFormatException e) {
								question.setTotalCount("0");
								question.setRightPercent("0.00%");
								Logger.error("PointTestExam", e.toString());
							}
						} else {
							// 为空设置0%
							question.setTotalCount("0");
							question.setRightPercent("0.00%");
						}
						// An empty or non-numeric score is only printed; the question is still
						// built and returned.
						try {
							question.setScore(Float.valueOf(object
									.optString("score")));
							question.setSplitScore(Float.valueOf(object
									.optString("splitScore")));
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Unlike in parseErrorQuestions, the options are attached to the question
						// and not saved.
						JSONArray options = object.getJSONArray("optionList");
						int optLength = options.length();
						ArrayList<Option> opList = new ArrayList<Option>();
						for (int j = 0; j < optLength; j++) {
							Option option = new Option();
							JSONObject opt = options.getJSONObject(j);
							option.setOption(opt.optString("quesOption"));
							option.setSequence(opt.optInt("sequence"));
							option.setValue(opt.optString("quesValue"));
							opList.add(option);
						}
						question.setOptions(opList);
						questions.add((S) question);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return questions;
	}

	/**
	 * Nothing here catches exceptions, so a Gson parse failure reaches the caller. On success the
	 * list holds exactly one element, the mapped RelateVideoInfo.
	 */
	public List<S> parseRelateVideo(String res) {

		List<S> relateVideoList = new ArrayList<S>();

		Logger.debug("parseRelateVideoUrl", "parseRelateVideoUrl: " + res);

		RelateVideoInfo relateVideoInfo = new Gson().fromJson(res,
				RelateVideoInfo.class);

		relateVideoList.add((S) relateVideoInfo);

		return relateVideoList;
	}

	/**
	 * 网络请求：保存大题
	 */
	public List<S> parsePaperParts(String response) {

		List<S> paperPartList = null;

		// The transaction is begun before the input checks, and the finally block marks it
		// successful and ends it on every exit: the early null returns, exceptions and normal
		// completion alike.
		try {
			// 打开事物
			ExamDbManager.getInstance().beginTransaction();

			// An empty response or a code other than "1" returns null; a code of "1" with no
			// paperPartsList returns an empty list.
			if (StringUtils.isEmpty(response)) {
				return null;
			}

			JSONObject jsonObject = new JSONObject(response);
			if (!"1".equals(jsonObject.optString("code"))) {
				return null;
			}

			JSONArray paperPartJsonArray = jsonObject
					.optJSONArray("paperPartsList");

			paperPartList = new ArrayList<S>();
			if (paperPartJsonArray != null && paperPartJsonArray.length() > 0) {
				for (int j = 0; j < paperPartJsonArray.length(); j++) {
					JSONObject paperPartJSONObject = paperPartJsonArray
							.getJSONObject(j);
					PaperPart2 part = new PaperPart2();
					part.setPartID(paperPartJSONObject
							.optString("partID"));
					part.setPaperID(paperPartJSONObject
							.optString("paperID"));
					part.setPartName(paperPartJSONObject
							.optString("partName"));
					part.setSequence(paperPartJSONObject
							.optString("sequence"));
					part.setCreateTime(paperPartJSONObject
							.optString("createTime"));
					part.setCreator(paperPartJSONObject
							.optString("creator"));
					part.setQuesViewType(paperPartJSONObject
							.optString("quesViewType"));

					// Each part is added to the result before it is saved, so a save that throws
					// still ends with a null return.
					paperPartList.add((S) part);

					new ExamEntityWriter();
					ExamEntityWriter.savePaperPart(part);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// 关闭事物
			ExamDbManager.getInstance().setTransactionSuccessful();
			ExamDbManager.getInstance().endTransaction();
		}

		return paperPartList;
	}


	/**
	 * 网络请求：我的收藏和我的错题的科目列表；code 为 "1" 时取 eduSubjectIDs 中的科目 id
	 */
	public List<S> getUserEdusubjectId(String response) {
		// Always returns a list. It is empty when the code is not "1", when eduSubjectIDs is
		// missing or when the JSON is malformed, and optString adds each id as text, so a numeric
		// id becomes its string form.
		List<S> ids = new ArrayList<S>();
		try {
			JSONObject jsonObject = new JSONObject(response);
			JSONArray arr = jsonObject.optJSONArray("eduSubjectIDs");
			for (int i = 0; "1".equals(jsonObject.optString("code")) && arr != null && i < arr.length(); i++) {
				ids.add((S) arr.optString(i));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ids;
	}
}
