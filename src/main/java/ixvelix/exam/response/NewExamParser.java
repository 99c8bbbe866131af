/*
 * Parses bodies of question-bank and new-exam requests, picking the parse step by the ApiEndpoint
 * held in baseType, and returns the parsed list without setting any success flag on the
 * DataResult. Two helper instances split the work: qbankService handles bank, board, comment and
 * point listings, while chapterService handles chapters, papers, weak points and simple operation
 * results. Paper-loading endpoints also start a favorite sync for the first parsed bean and
 * persist the raw body as score details through saveEduSubjectStats. The bank-classification
 * endpoint persists the body through saveTypeFlag. itemId is the only mutable state and carries
 * over between calls on the same instance.
 */
package ixvelix.exam.response;

import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;

import app.course.request.ApiEndpoint;
import app.net.request.ResultParser;
import app.request.builder.DataResult;
import app.user.UserSession;
import h.f.b0.f.log.Logger;
import exam.db.ExamDao;
import newexam.dao.ExamHistoryDao;

import java.util.ArrayList;
import java.util.List;

public  class NewExamParser <S> extends ResultParser<S> {

	/**
	 * Declared with raw types, so each parse result is cast unchecked to List<S> in parser.
	 */
	public final QBankService qbankService = new QBankService<S>();
	public final NewExamJsonParser chapterService = new NewExamJsonParser<S>();
	/**
	 * Last itemID seen by a board-list request. It is kept between calls, so a request whose base
	 * type or map is null reuses the previous value, which starts as the empty string.
	 */
	public String itemId = "";

	/** 保存更多题库配置 */
	public final void saveTypeFlag(DataResult dataResult, String body) {
		// Any failure while reading the map or saving is printed and swallowed, so the caller's
		// parsing continues unaffected.
		try {
			if (android.text.TextUtils.isEmpty(body) || dataResult.getBaseType() == null
					|| dataResult.getBaseType().getMap() == null) {
				return;
			}
			String typeFlag = dataResult.getBaseType().getMap().get("typeFlag");
			// Nothing is stored without a non-empty typeFlag, because the body is saved under that
			// key.
			if (typeFlag == null || typeFlag.length() == 0) {
				return;
			}
			ExamDao.saveMoreQbank(typeFlag, "" + body);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/** 保存得分详情 */
	public final void saveEduSubjectStats(DataResult dataResult, String body, String bizId, String paperViewId) {
		try {
			if (android.text.TextUtils.isEmpty(body) || dataResult.getBaseType() == null
					|| dataResult.getBaseType().getMap() == null) {
				return;
			}
			String eduSubjectId = dataResult.getBaseType().getMap().get("eduSubjectID");
			if (eduSubjectId == null || eduSubjectId.length() == 0) {
				return;
			}
			// Stored under the current UserSession id and keyed by subject, bizId and paperViewId,
			// with an empty string passed in the fifth slot.
			ExamHistoryDao.saveRecordQuestion(UserSession.getUusid(), eduSubjectId, bizId, paperViewId, "", "" + body);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings({ "unchecked", "incomplete-switch" })
	@Override
	public List<S> parser(DataResult<S> dataResult, String s) {
		// Logs the full response body on every call, before the null check.
		Logger.log("NewExamParser", "parser name: " + this.baseType.name() + " s: " + s);
		// A null DataResult yields an empty list rather than null, so callers can iterate without
		// a check.
		if (dataResult == null) {
			return new ArrayList<S>();
		}
		List<S> list = null;
		// Endpoints without a case here leave list null.
		switch ((ApiEndpoint) this.baseType) {
		// 单个方式组卷试题
		case GET_EACH_FUNCTION:
			list = (List<S>) this.qbankService.parseFunctionQuestions(s);
			break;
		// 大数据分析有错试题
		case GET_GRASP_ADVANCE:
			list = (List<S>) this.qbankService.parseGraspAdvance(s);
			break;
		// 导学
		case GET_MENTORING_PLATE:
		case GET_MENTORING_ESSENCE:
			list = (List<S>) this.qbankService.parseMentoring(s);
			break;
		// 专题组卷
		case GET_COLLECT_TOPIC:
			list = (List<S>) this.qbankService.parseFunctionQuestions(s);
			break;
		// 查询知识点错题篮试题
		case GET_ERROES_OF_POINT:
			list = (List<S>) this.qbankService.parsePointQuestions(s);
			break;
		// 查询收藏篮试题
		case GET_COLLECT_OF_POINT:
			list = (List<S>) this.qbankService.parsePointQuestions(s);
			break;
		// 关注课程下所有的子课程
		case GET_QUESTION_BANK:
			list = (List<S>) this.qbankService.parseQuestionBank(s);
			break;
		// 获取板块
		case GET_FUNCTION_LIST:
			// The field is updated only when a map is present; otherwise the itemId from an
			// earlier call is passed on.
			if (dataResult.getBaseType() != null && dataResult.getBaseType().getMap() != null) {
				this.itemId = dataResult.getBaseType().getMap().get("itemID");
			}
			list = (List<S>) this.qbankService.parseFunctionList(s, itemId);
			break;
		//章节做题——路径获取板块
		case GET_CAPATER_DO_EXAM:
			if (dataResult.getBaseType() != null && dataResult.getBaseType().getMap() != null) {
				this.itemId = dataResult.getBaseType().getMap().get("itemID");
			}
			list = (List<S>) this.qbankService.parseFunctionList(s, itemId);
			break;
		// 数据化报告数据解析
		case GET_BIG_DATA:
		// 章节组卷试题
		case GET_CAPATER_EXAM:
		case ONE_TO_ONE_TOPIC:
		// cmd考掌握度试题
		case CMD_MASTER_DEGREE:
		// cmd考知识点试题
		case KNOWLEDGER_POINTS:
		// 自主练习
		case SELF_PRACTICE:
		// 考点单个方式创建组卷
		case GET_EACH_FUNCTION_CREATE_POINT:
		// 考点方式创建专题组卷
		case GET_COLLECT_TOPIC_CREATE_POINT:
		// 获取考点知识点错题
		case GET_FALLIBILITY_DETAILS: {
			
			// Without a base type map, these endpoints return an empty list at once, skipping
			// parsing, favorite sync and score saving.
			if (dataResult.getBaseType() != null && dataResult.getBaseType().getMap() != null) {
				String paperViewId = dataResult.getBaseType().getMap().get("paperViewID");
				list = (List<S>) this.chapterService.parseNewExamPaper(s, paperViewId);
				if (list != null && list.size() > 0) {
					// Only the first element is treated as the paper bean; it must be a
					// NewExamQuestionBean, or the cast throws.
					NewExamQuestionBean bean = (NewExamQuestionBean) list.get(0);
					FavoriteSync.startFavoriteSync(bean);
					//得分详情
					if (bean != null && bean.getPaperShow() != null) {
						// The whole response body, not the parsed bean, is saved as the score
						// details, keyed by the paper's bizID.
						saveEduSubjectStats(dataResult, s, bean.getPaperShow().getBizID(), paperViewId);
					}
				}
			} else {
				return new ArrayList<S>();
			}

			break;
		}
		case GET_RECORDSPAPERQUES: {
			if (dataResult.getBaseType() != null && dataResult.getBaseType().getMap() != null) {
				String paperViewId = dataResult.getBaseType().getMap().get("paperViewID");
				// Unlike the group above, the paper is parsed without paperViewId, yet paperViewId
				// is still read for the score record.
				list = (List<S>) this.chapterService.parseExamPaper(s);
				if (list != null && list.size() > 0) {
					NewExamQuestionBean bean = (NewExamQuestionBean) list.get(0);
					FavoriteSync.startFavoriteSync(bean);
					//得分详情
					if (bean != null && bean.getPaperShow() != null) {
						saveEduSubjectStats(dataResult, s, bean.getPaperShow().getBizID(), paperViewId);
					}
				}
			} else {
				return new ArrayList<S>();
			}

			break;
		}
		// 创建专题组卷试题
		case GET_COLLECT_TOPIC_CREATE:
		// 创建单个方式组卷试题
		case GET_EACH_FUNCTION_CREATE:
			list = (List<S>) this.chapterService.parseErrorQuestions(s);
			break;
		// 题库分类
		case GET_QBANK_CLASSIFY:
			// The raw body is saved before parsing, so it is stored even if parseQbankClassify
			// returns nothing.
			this.saveTypeFlag(dataResult, s);
			list = (List<S>) this.qbankService.parseQbankClassify(s);
			break;
		// 查询知识点错题篮+收藏篮试题详情
		case GET_ERRORS_FAV_DETAIL:
			list = (List<S>) this.qbankService.parseErrorsFavDetail(s);
			break;
		// 获取考点知识点错题
		case GET_FALLIBILITY:
			list = (List<S>) this.qbankService.parseFallibility(s);
			break;
		// 获取知识点能力图
		case GET_POINT_DATA:
			list = (List<S>) this.qbankService.parsePointData(s);
			break;
		// 获取做过的试题
		case GET_DO_TOPIC_RECORD:
			list = (List<S>) this.qbankService.parseDoTopicRecord(s);
			break;
		// 获取用户权限
		case GET_USER_JURISDICTION:
			list = (List<S>) this.qbankService.parseUserJurisdiction(s);
			break;
		// 获取二级试题评论
		case GET_MORE_COMMENT_LIST:
			list = (List<S>) this.qbankService.parseMoreComments(s);
			break;
		// 获取一级评论
		case GET_COMMENT_THEMD:
			list = (List<S>) this.qbankService.parseCommentThemes(s);
			break;
		// 问题反馈  收藏 点踩 评论 搜题
		case QBANK_COMMENT_DETAILS:
			list = (List<S>) this.qbankService.parseCommentDetails(s);
			break;
		// 获取章节信息
		case GET_CHAPTER_LIST:
			list = (List<S>) this.chapterService.parseChapterList(s);
			break;
		// 获取章节知识点信息
		case GET_CHAPTER_POINTS:
			list = (List<S>) this.chapterService.parseChapterPoints(s);
			break;
		// 获取高频章节列表
		case GET_HIGHFREQUENCY_CHAPTER:
			list = (List<S>) this.chapterService.parseHighFrequencyList(s);
			break;
		// 获取高频章节下的知识点列表
		case GET_HIGHCHAPTERPOINTS:
			list = (List<S>) this.chapterService.parseHighFrequencyPoints(s);
			break;
		// 分析用户薄弱模块
		case GET_WEAK_POINTS:
			list = (List<S>) this.chapterService.parseWeakness(s);
			break;
		// 分析用户薄弱模块
		case GET_WEAK_POINTS_TYPE:
			list = (List<S>) this.chapterService.parseWeaknessChapterType(s);
			break;
		case GET_WEAK_POINTS_CHAPTER:
			list = (List<S>) this.chapterService.parseWeaknessChapter(s);
			break;
		// 获取试卷列表
		case GET_PAPERS:
			// With no base type map, list stays null and null is returned, whereas the paper group
			// above returns an empty list.
			if (dataResult.getBaseType() != null && dataResult.getBaseType().getMap() != null) {
				String centerId = dataResult.getBaseType().getMap().get("centerID");
				list = (List<S>) this.chapterService.parseViewPapers(s, centerId);
			}
			break;
		// 获取中心试卷
		case GET_CENTERPAPER_QUES_COUNT:
			list = (List<S>) this.chapterService.parseCenterChapterCount(s);
			break;
		// 取消收藏、收藏、删除错题
		case CANCEL_COLLECT_QUESTION:
		case COLLECT_QUESTION:
		case DEL_WRONG_QUESTION:
			// parseCommonResult is given only the body, not the endpoint, for all three operations
			// and for the blacklist pair below.
			list = (List<S>) this.chapterService.parseCommonResult(s);
			break;
		case GET_INVOLVEDTESTSITES:
			// 参加考试的考试中心列表
			list = (List<S>) this.chapterService.parseInvolvedTest(s);
			break;
		case GET_REPORTADDITIONAL_INFO:
			// 获取题库实卷是否展示查看报告(在网站查看）的数据
			list = (List<S>) this.chapterService.parseQuestionReport(s);
			break;
		case POSITIVESYNC:
			// 正向同步错题
			list = (List<S>) this.chapterService.parseFavList(s);
			break;
		case GET_INTELLIGENT_PUSH_FEEDBACK:
			// 题库-智能推题-试题反馈记录
			list = (List<S>) this.chapterService.parsePushFeedback(s);
			break;
		case OVER_YEAR_LIST:
			list = (List<S>) this.chapterService.parseOverYearList(s);
			break;
		// 添加黑名单
		case ADD_BLACK_LIST:
		case CANCEL_BLACK_LIST: {
			//取消黑名单
			list = (List<S>) this.chapterService.parseCommonResult(s);
		}
			break;
		case PAPER_LESS:
		case PRACTICAL: {
			list = (List<S>)this.chapterService.parseCommonWebResult(s);
		}
		break;
		case OBTAIN_STATE:
			list = (List<S>) this.chapterService.parseObtainState(s);
			break;
		}
		// May be null for unlisted endpoints, for GET_PAPERS without a map, or when a parse step
		// returns null.
		return list;

	}

}
