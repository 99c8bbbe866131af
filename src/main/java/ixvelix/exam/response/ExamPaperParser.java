/*
 * Turns the response body of an exam request into a result for the caller, choosing the parse step
 * by the request kind held in baseType. Write-style requests are checked through ResponseParser
 * predicates that only yield a flag, while read-style requests parse into a list. One shared
 * ResponseParser instance serves every call. After the switch, the outcome is recorded on the
 * DataResult as success or failure and logged with the request's description and enum name.
 */
package ixvelix.exam.response;

import app.course.request.ExamRequestType;
import app.exam.check.PaperCheck;
import app.net.request.ResultParser;
import app.request.builder.DataResult;
import h.f.b0.f.log.Logger;

import java.util.List;

public class ExamPaperParser<S> extends ResultParser<S> {

	public ResponseParser questionService = new ResponseParser();

	@Override
	@SuppressWarnings("unchecked")
	public List<S> parser(DataResult<S> dataResult, String s) {
		// Most cases set either list or flag and leave the other at its default, so a flag-only
		// case returns null even when it succeeds.
		List<S> list = null;
		boolean flag = false;
		// baseType must be an ExamRequestType here; any other type fails this cast with a
		// ClassCastException.
		switch ((ExamRequestType) this.baseType) {
		// 第一部分
		case SAVE_FAV_QUESTIONS: // 收藏试题
			flag = this.questionService.isIntCodeOneOrTwoAlt(s);
			break;
		case SAVE_BATCH_FAVQUESTIONS: // 批量收藏试题
			flag = this.questionService.isCodeOneOrTwoText(s);
			break;
		case SAVE_ERROR_QUESTIONS: // 保存错题
			flag = this.questionService.isIntCodeOneOrTwo(s);
			break;
		case SAVE_POINTTEXT_QZ_RESULT: // 增加知识点测练
			flag = this.questionService.isIntCodeOne(s);
			break;
		case DELETE_FAV_QUESTIONS: // 取消收藏试题
			flag = this.questionService.isCodeOneOrTwoString(s);
			break;
		// 第二部分
		case GET_QUESTION_BY_POINTID: // 根据知识点查询试题
			list = (List<S>) this.questionService.parseErrorQuestions(s, this.baseType);
			break;
		case GET_MYERRORQUES_BY_POINT:
			list = (List<S>) this.questionService.parseErrorQuestions(s, this.baseType);
			break;
		case GET_QUESTION_BY_EDUSUBJECTID: // 根据模块ID查询试题
			list = (List<S>) this.questionService.parseErrorQuestions(s, this.baseType);
			break;
		case REMOVE_ERROR_QUESTIONS:// 删除错题
			flag = this.questionService.isCodeOneOrTwo(s);
			break;
		case GET_USER_PAPER_QUESTION_INFOS: // 混合做题记录
			flag = this.questionService.saveQuestionResults(s, this.baseType);
			break;
		case GET_USER_PAPER_QUESTION_INFO: // 最近考试记录-解析混合做题记录
			list = (List<S>) this.questionService.parseExamRecord(s);
			break;
		case CENTER: // 获取中心
			// CENTER reads eduSubjectID from this parser's own baseType map, while
			// PAPERQUESTIONALLINFOS below reads centerID from the DataResult's base type.
			String eduSubjectID = this.baseType.getMap().get("eduSubjectID");
			list = (List<S>) this.questionService.parseCenters(s, eduSubjectID);
			break;
		case PAPERPART: // 获取大题信息
			list = (List<S>) this.questionService.parsePaperParts(s);
			break;
		case PAPER: // 获取试卷信息
			list = (List<S>) this.questionService.parsePapers(s, this.baseType);
			break;
		case PAPERQUESTIONALLINFOS:
			String centerId = ((ExamRequestType) dataResult.getBaseType()).getMap().get("centerID");
			flag = PaperCheck.checkPaperQuestions(s, centerId);

			break;

		// Success here does not depend on the body: the scores are saved and the flag is forced to
		// true.
		case SYNPAPERSCOREBATCH:
			this.questionService.saveScores(s);
			flag = true;
			break;
		case GET_QUESTION_BY_POINTTESTID:// 获取指定知识点的试题
			list = (List<S>) this.questionService.parseQuestions(s);
			break;
		case PAPER_SUBMIT:
			// 试卷提交次数
			list = (List<S>) this.questionService.parseSubmitTimes(s);
			break;
		case EXAM_GET_RELATE_VIDEO_URL:
			// 试题关联视频
			list = (List<S>) this.questionService.parseRelateVideo(s);
			break;
		case EXAM_GET_MY_FAVORITES_POINTS:
			// 我收藏的知识点and知识点数量
			list = (List<S>) this.questionService.parsePointStats(s, "0");
			break;
		case EXAM_GET_MY_ERROR_POINTS:
			// 我错题的知识点and知识点数量
			list = (List<S>) this.questionService.parsePointStats(s, "1");
			break;
		case GET_CHECK_ISREAD:
			// 小红点
			list = (List<S>) this.questionService.parseCheckIsRead(s);
			break;
		// Unlisted request kinds leave list null and flag false, so they are always reported as
		// failures.
		default:
			break;
		}
		// An empty list counts as failure just like null; for example, a list of size 0 with flag
		// false sets success to false.
		if ((list != null && list.size() > 0) || flag) {
			dataResult.setSuccess(true);
			Logger.log(ExamPaperParser.class.getSimpleName(), "请求：" + this.baseType.getDesc() + ", Name: " + this.baseType.name() + ", 结果：成功");
		} else {
			dataResult.setSuccess(false);
			Logger.log(ExamPaperParser.class.getSimpleName(), "请求：" + this.baseType.getDesc() + ", Name: " + this.baseType.name() + ", 结果：失败");
		}
		return list;
	}
}
