/*
 * Collects the current user's exam results from the local database and sends them to the server.
 * uploadScore reads one unsynced paper score, joins in its per-question answers, wraps them as
 * JSON under "paperScores" and hands the result to UploadManager on a Looper it prepares for the
 * calling thread. uploadErrorRecords gathers the wrongly answered questions of all unsynced scores
 * from the last seven days and passes them to QuestionResultUploader. A row counts as unsynced
 * when synstatus is NULL; updateSyncStatus writes that column and both query methods filter on it.
 */
package app.exam.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.text.TextUtils;

import com.obdera.datamanager.entity.UploadData;
import com.obdera.ixvelix.exam.entity.Record;
import com.obdera.ixvelix.exam.entity.ScoreInfo;

import exam.result.upload.QuestionResultUploader;
import app.exam.helper.ErrorListBuilder;
import app.exam.helper.PaperParamHelper;
import h.f.b0.f.log.Logger;
import track.util2.NetworkUtil;
import app.upload.UploadManager;
import app.upload.util.UuidGenerator;
import app.user.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * description：同步分数到服务器
 *
 */
public class PaperScoreSync<S> {
	/**
	 * Used by uploadErrorRecords to check whether the network is available before any database
	 * work.
	 */
	public Context context;
	public PaperParamHelper answerStore;

	public PaperScoreSync(Context context) {
		this.context = context;
		this.answerStore = new PaperParamHelper(context);
	}
	/**
	 * 构造一个JSONArray 用于保存每套试卷的答案
	 */
	public static JSONArray buildAnswersJson(ArrayList<Record> records) {
		// Each record becomes {questionID, userAnswer, userScore}; if a put throws, the loop stops
		// and the array keeps only the records added before it.
		JSONArray answerJson = new JSONArray();
		try {
			for (Record record : records) {
				JSONObject answerObject = new JSONObject();
				answerObject.put("questionID", record.getQuestionID());
				answerObject.put("userAnswer", record.getUserAnswer());
				answerObject.put("userScore", record.getUserScore());
				answerJson.put(answerObject);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return answerJson;
	}

	/**
	 * 判断是否为整数
	 */
	public static boolean isNumeric(String str) {
		// matches() tests the whole string and * allows zero digits, so "123" is true, "12a" false
		// and "" true; uploadScore checks for an empty id first so that an empty id is rejected.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		return isNum.matches();
	}

	/**
	 * 将一套试卷的得分和答案保存在一个jsonObject 中
	 */
	public static JSONObject buildScoreJson(ScoreInfo info, JSONArray answerJson) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("paperScoreID", info.getPaperScoreID());
			jsonObject.put("paperViewID", info.getPaperViewID());
			jsonObject.put("siteCourseID", info.getSiteCourseID());
			// autoScore and lastScore both take totalScore; paperScore is a separate value.
			jsonObject.put("autoScore", info.getTotalScore());
			jsonObject.put("lastScore", info.getTotalScore());
			jsonObject.put("paperScore", info.getPaperScore());
			jsonObject.put("spendTime", info.getSpendtime());
			jsonObject.put("centerID", info.getCenterID());
			jsonObject.put("createTime", info.getCreateTime());
			jsonObject.put("userID", info.getUserID());
			jsonObject.put("answers", answerJson);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * 保存全部试卷的成绩和答案到1个JSONArray
	 */
	public static String buildPaperScoresJson(ArrayList<JSONObject> scoreArray) {
		// The result has the form {"paperScores":[...]}, with an empty array when scoreArray is
		// empty; if an exception occurs, an empty string is returned instead.
		JSONObject scoreJsonObj = new JSONObject();
		JSONArray paperScoreaArray = new JSONArray();
		try {
			for (JSONObject json : scoreArray) {
				paperScoreaArray.put(json);
			}
			scoreJsonObj.put("paperScores", paperScoreaArray);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		return scoreJsonObj.toString();
	}

	/**
	 * 设置试卷得分记录的同步状态
	 */
	public static void updateSyncStatus(String status, String id) {
		// Both values are quoted as SQL string literals, so status "1" and id "5" give synstatus =
		// '1' where _id = '5'; String.valueOf turns null into the text 'null', not SQL NULL.
		String sql = "update qz_member_paper_score set synstatus = " + DatabaseUtils.sqlEscapeString(String.valueOf(status))
				+ " where _id = " + DatabaseUtils.sqlEscapeString(String.valueOf(id));
		ExamDbManager.getInstance().executeSql(sql);
	}


	public ArrayList<Record> getRecordsByScoreId (String paperScoreID){
		// Joins each answer row to its score row through a.paperscoreid = b._id, so paperScoreID
		// must be the local _id of qz_member_paper_score; the column indexes read below follow
		// this select order.
		String sql = "select a.questionid,a.useranswer,a.userscore, a.result, b.paperviewid, b.sitecourseid from qz_member_paper_question as a inner join qz_member_paper_score as b on a.paperscoreid = b._id where a.paperscoreid = " + DatabaseUtils.sqlEscapeString(String.valueOf(paperScoreID));
		ArrayList<Record> records = new ArrayList<Record>();
		Cursor cursor = ExamDbManager.getInstance().rawQuery(sql, null);
		while (cursor.moveToNext()) {
			Record record = new Record();
			record.setQuestionID(cursor.getString(0));
			record.setUserAnswer(cursor.getString(1));
			record.setUserScore(cursor.getString(2));
			record.setResult(cursor.getString(3));
			record.setPaperViewID(cursor.getString(4));
			record.setSiteCourseID(cursor.getString(5));
			records.add(record);
		}
		cursor.close();
		return records;

	}
	/**
	 * 获取未同步的数据
	 * synstatus值为空表示从来没同步过
	 */
	public ArrayList<ScoreInfo> getUnsyncedScores(String userId) {
		ArrayList<ScoreInfo> scoreInfos = new ArrayList<ScoreInfo>();
		// 获取7天内从来没同步过的数据
		// synstatus值为空表示从来没同步过
		String scoreSql = "SELECT a.paperViewid, a.sitecourseid, a.totalscore, a.paperscore, a.spendtime, a._id, b.centerid, a.createtime FROM qz_member_paper_score as a inner join qz_paper as b on a.paperviewid = b.paperviewid WHERE a.synstatus is null and julianday(datetime('now','localtime')) - julianday(a.CreateTime) < 7 AND a.userid = "
				+ DatabaseUtils.sqlEscapeString(String.valueOf(userId));

		// Keeps only rows that were never synced, belong to userId and were created less than 7
		// days before local now: a score from 6.5 days ago has a difference of 6.5 and is kept,
		// and one from exactly 7 days ago is dropped. The inner join also drops scores whose
		// paperviewid has no qz_paper row.
		Cursor cursor = ExamDbManager.getInstance().rawQuery(scoreSql, null);
		while (cursor.moveToNext()) {
			ScoreInfo scoreInfo = new ScoreInfo();
			scoreInfo.setPaperViewID(cursor.getString(0));
			scoreInfo.setSiteCourseID(cursor.getString(1));
			scoreInfo.setTotalScore(cursor.getString(2));
			scoreInfo.setPaperScore(cursor.getString(3));
			scoreInfo.setSpendtime(cursor.getString(4));
			scoreInfo.setPaperScoreID(cursor.getString(5));
			scoreInfo.setCenterID(cursor.getString(6));
			scoreInfo.setCreateTime(cursor.getString(7));
			scoreInfo.setUserID(userId);
			scoreInfos.add(scoreInfo);
		}
		cursor.close();
		return scoreInfos;
	}

	/**
	 * 获取未同步的数据
	 * synstatus值为空表示从来没同步过
	 */
	public ArrayList<ScoreInfo> getUnsyncedScore(String userId, int scoreId) {
		// Uses the same filters as getUnsyncedScores, narrowed to one score row; _id is not
		// selected, so paperScoreID is filled from scoreId, and the list gets one entry per
		// matching qz_paper row.
		ArrayList<ScoreInfo> scoreInfos = new ArrayList<ScoreInfo>();
		// 获取从来没同步过的数据
		String scoreSql = "select a.paperViewid,a.sitecourseid,a.totalscore,a.paperscore,a.spendtime,b.centerid,a.createtime "
				+ "from qz_member_paper_score as a inner join qz_paper as b on a.paperviewid = b.paperviewid "
				+ "where a.synstatus is null and julianday(datetime('now','localtime'))-julianday(a.CreateTime)< 7 and a.userid = "
				+ DatabaseUtils.sqlEscapeString(String.valueOf(userId)) + " and a._id = " + scoreId;
		Cursor cursor = ExamDbManager.getInstance().rawQuery(scoreSql, null);
		while (cursor.moveToNext()) {
			ScoreInfo scoreInfo = new ScoreInfo();
			scoreInfo.setPaperViewID(cursor.getString(0));
			scoreInfo.setSiteCourseID(cursor.getString(1));
			scoreInfo.setTotalScore(cursor.getString(2));
			scoreInfo.setPaperScore(cursor.getString(3));
			scoreInfo.setSpendtime(cursor.getString(4));
			scoreInfo.setCenterID(cursor.getString(5));
			scoreInfo.setCreateTime(cursor.getString(6));
			scoreInfo.setUserID(userId);
			scoreInfo.setPaperScoreID(scoreId + "");
			scoreInfos.add(scoreInfo);
		}
		cursor.close();
		return scoreInfos;
	}
	/** 上传错题表数据到服务器 */
	public void uploadErrorRecords() {
		// 判断当前网络是否可用
		if (!NetworkUtil.isNetworkAvailable(context)) {
			// When offline, returns without reading or uploading anything.
			return;
		}
		String type = "4";
		List<Map<String, String>> list = new ArrayList<>();
		String userId = UserSession.getUusid();
		// 先获取进行上传的数据
		ArrayList<ScoreInfo> scores = getUnsyncedScores(userId);
		if (scores.isEmpty()) {
			return;
		}
		// 取出答错的题目 上传
		for (ScoreInfo scoreInfo : scores) {
			String paperScoreID = scoreInfo.getPaperScoreID();// 获取试卷得分id
			ArrayList<Record> records = getRecordsByScoreId(paperScoreID);
			// 构建errors中总的数据
			for (Record record : records) {
				// A result of "0" marks a wrong answer; every other value, including null, is
				// skipped.
				if ("0".equals(record.getResult())) {
					// 构建errors中单独的数据
					Map<String, String> error = new HashMap<>();
					error.put("questionID", record.getQuestionID());
					error.put("siteCourseID", record.getSiteCourseID());
					error.put("userAnswer", record.getUserAnswer());
					// recordID carries the paper view id of the score the answer belongs to.
					error.put("recordID", record.getPaperViewID());
					list.add(error);
				}
			}
		}
		// When none of the scores has a wrong answer, an empty errors list is still sent.
		String errors = "{errors:[]}";
		if (list.size() > 0) {
			errors = "{errors:" + ErrorListBuilder.toJsonString(list) + "}";
		}
		new QuestionResultUploader<>().saveErrorQuestions(errors, type);
	}
	/**
	 * 上传答案
	 * 上传数据到考试服务器
	 */
	public void uploadScore(int scoreId) {
		// 先获取进行上传的数据
		String userId = UserSession.getUusid();
		ArrayList<JSONObject> scoreArray = new ArrayList<JSONObject>();// 保存所有试卷的得分和答案
		ArrayList<ScoreInfo> scoreInfos = getUnsyncedScore(userId, scoreId);
		// With nothing to send, onSyncEmpty lets a subclass react, and no Looper is prepared.
		if (scoreInfos.isEmpty()) {
			Logger.e("SYNC", "没有做题数据");
			onSyncEmpty();
			return;
		}
		for (ScoreInfo scoreInfo : scoreInfos) {
			String paperScoreID = scoreInfo.getPaperScoreID();
			ArrayList<Record> records = getRecordsByScoreId(paperScoreID);
			// 只有试卷中siteCourseID为数字时才上传
			if (!TextUtils.isEmpty(scoreInfo.getSiteCourseID())
					&& isNumeric(scoreInfo.getSiteCourseID())) {
				scoreArray.add(buildScoreJson(scoreInfo,
						buildAnswersJson(records)));
			}
		}
		UploadData uploadData = new UploadData();
		uploadData.setData(buildPaperScoresJson(scoreArray));
		uploadData.setUserID(UserSession.getUusid());// 用户id
		uploadData.setOnline("");
		uploadData.setType("qz");
		uploadData.setGuid(new UuidGenerator().generateUuid());
		// 为当前线程准备Looper后上传
		Looper.prepare();
		UploadManager.getInstance().upload(uploadData);
		Looper.loop();
	}

	/**没有做题数据的回调*/
	public void onSyncEmpty(){

	}
}
