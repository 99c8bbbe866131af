/*
 * Turns each question-bank endpoint's JSON reply into its entity class through the shared
 * parseOne, which wraps the single parsed object in a list. A reply that can't be parsed gives
 * null, while one that Gson maps to no object gives an empty list, so callers must check both
 * cases before calling get(0). parseErrorsBean and parseResponse unwrap that list into the bean
 * itself. Several methods share an entity class because their endpoints answer in the same shape.
 */
package ixvelix.exam.response;

import com.google.gson.Gson;
import com.obdera.baselib.exam.entity.QbCourseClassBean;
import com.obdera.ixvelix.newexam.entity.CapacityBean;
import com.obdera.ixvelix.newexam.entity.CommonBean;
import com.obdera.ixvelix.newexam.entity.ErroesOfPointsBean;
import com.obdera.ixvelix.newexam.entity.ErrorsAndFavGateWayBean;
import com.obdera.ixvelix.newexam.entity.FallibilityBean;
import com.obdera.ixvelix.newexam.entity.FullExeBean;
import com.obdera.ixvelix.newexam.entity.GraspAdvanceBean;
import com.obdera.ixvelix.newexam.entity.MoreCommentData;
import com.obdera.ixvelix.newexam.entity.PraiseBean;
import com.obdera.ixvelix.newexam.entity.QBCourseDeatailBean;
import com.obdera.ixvelix.newexam.entity.StudyRecordBean;
import com.obdera.ixvelix.newexam.entity.UserGradeData;

import java.util.ArrayList;
import java.util.List;

import h.f.b0.f.log.Logger;

/**
 * 题库接口（ApiEndpoint）返回的解析：每个接口的整段 JSON 读成它的实体，放在只有一项的列表里
 * （调用方取 getData().get(0)）。JSON 不合法时返回 null。
 */
public class QBankService<S> {

    /**
     * Gson is thread-safe, so this one instance serves every parse.
     */
    public final Gson gson = new Gson();

    /**
     * Returns a list of zero or one item, or null on any parse exception; for example, a null json
     * string gives an empty list.
     */
    public final <T> List<T> parseOne(String json, Class<T> clazz) {
        try {
            T bean = gson.fromJson(json, clazz);
            List<T> list = new ArrayList<>();
            if (bean != null) {
                list.add(bean);
            }
            return list;
        } catch (Exception e) {
            Logger.log("QBankService", "parse " + clazz.getSimpleName() + " failed: " + e);
            return null;
        }
    }

    /** 单个方式组卷、专题组卷的错题（收藏）列表 */
    public List<ErrorsAndFavGateWayBean> parseFunctionQuestions(String json) {
        // Same entity as parseErrorsFavDetail: both endpoints answer in the gateway's
        // errors-and-favourites shape.
        return parseOne(json, ErrorsAndFavGateWayBean.class);
    }

    /** 大数据分析：掌握度进阶 */
    public List<GraspAdvanceBean> parseGraspAdvance(String json) {
        return parseOne(json, GraspAdvanceBean.class);
    }

    /** 导学板块：只有结果码和提示 */
    public List<CommonBean> parseMentoring(String json) {
        return parseOne(json, CommonBean.class);
    }

    /** 知识点错题篮、收藏篮 */
    public List<ErroesOfPointsBean> parsePointQuestions(String json) {
        return parseOne(json, ErroesOfPointsBean.class);
    }

    /** 关注课程下的子课程（题库详情） */
    public List<QBCourseDeatailBean> parseQuestionBank(String json) {
        return parseOne(json, QBCourseDeatailBean.class);
    }

    /** 板块（功能）列表；itemId 为所属板块，只用于日志 */
    public List<CapacityBean> parseFunctionList(String json, String itemId) {
        // itemId affects only this log line; the parse ignores it.
        Logger.log("QBankService", "parseFunctionList itemID: " + itemId);
        return parseOne(json, CapacityBean.class);
    }

    /** 题库分类 */
    public List<QbCourseClassBean> parseQbankClassify(String json) {
        return parseOne(json, QbCourseClassBean.class);
    }

    /** 知识点错题篮 + 收藏篮试题详情 */
    public List<ErrorsAndFavGateWayBean> parseErrorsFavDetail(String json) {
        return parseOne(json, ErrorsAndFavGateWayBean.class);
    }

    /** 考点知识点易错题 */
    public List<FallibilityBean> parseFallibility(String json) {
        return parseOne(json, FallibilityBean.class);
    }

    /** 知识点能力图 */
    public List<FullExeBean> parsePointData(String json) {
        return parseOne(json, FullExeBean.class);
    }

    /** 做过的试题（做题记录） */
    public List<StudyRecordBean> parseDoTopicRecord(String json) {
        return parseOne(json, StudyRecordBean.class);
    }

    /** 用户权限（是否购买、可否试用、升级） */
    public List<UserGradeData> parseUserJurisdiction(String json) {
        return parseOne(json, UserGradeData.class);
    }

    /** 二级评论 */
    public List<MoreCommentData> parseMoreComments(String json) {
        return parseOne(json, MoreCommentData.class);
    }

    /** 一级评论（点赞等）的结果 */
    public List<CommonBean> parseCommentThemes(String json) {
        return parseOne(json, CommonBean.class);
    }

    /** 问题反馈、点赞、评论详情 */
    public List<PraiseBean> parseCommentDetails(String json) {
        return parseOne(json, PraiseBean.class);
    }

    /** 网关返回的错题、收藏列表 */
    public ErrorsAndFavGateWayBean parseErrorsBean(String json) {
        List<ErrorsAndFavGateWayBean> list = parseOne(json, ErrorsAndFavGateWayBean.class);
        // A failed parse (null) and an empty result both become null here, so callers have one
        // missing case to handle.
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** 网关错题、收藏接口（ErrorQuestionApi）的返回，同 parseErrorsBean */
    @SuppressWarnings("unchecked")
    public S parseResponse(String json) {
        // The cast is unchecked: S must be ErrorsAndFavGateWayBean or a supertype of it, otherwise
        // the caller fails with a ClassCastException where it uses the result.
        return (S) parseErrorsBean(json);
    }
}
