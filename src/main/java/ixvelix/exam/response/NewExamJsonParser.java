/*
 * Turns exam-service JSON responses into entity beans for chapters, knowledge points, papers,
 * questions, favourites, reports and weakness tests. Each public method takes one response string
 * and reads its fields with org.json. Most methods wrap a single top-level bean in a one-element
 * list, but the past-paper parser returns one bean per array element. The class keeps no fields,
 * and parseViewPapers is the only method that writes to storage: it saves each paper through
 * PaperDao and returns what PaperDao queries back for the course. On a JSONException most methods
 * print the trace and return null, while parseFavList and the two Gson-based weakness parsers
 * return a possibly empty list instead.
 */
package ixvelix.exam.response;

import android.text.TextUtils;

import com.obdera.ixvelix.newexam.entity.ChapterListBean;
import com.obdera.ixvelix.newexam.entity.ChapterListItemBean;
import com.obdera.ixvelix.newexam.entity.ChapterPointBean;
import com.obdera.ixvelix.newexam.entity.ChapterPointItemBean;
import com.obdera.ixvelix.newexam.entity.CommonBean;
import com.obdera.ixvelix.newexam.entity.CommonWebBean;
import com.obdera.ixvelix.newexam.entity.GetFavBean;
import com.obdera.ixvelix.newexam.entity.GetFavQuestionBean;
import com.obdera.ixvelix.newexam.entity.HighFrequencyItemBean;
import com.obdera.ixvelix.newexam.entity.HighFrequencyListBean;
import com.obdera.ixvelix.newexam.entity.HighFrequencyPointBean;
import com.obdera.ixvelix.newexam.entity.HighFrequencyPointItemBean;
import com.obdera.ixvelix.newexam.entity.InvolvedTestBean;
import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;
import com.obdera.ixvelix.newexam.entity.OverYearListBean;
import com.obdera.ixvelix.newexam.entity.PeperCenterBean;
import com.obdera.ixvelix.newexam.entity.PeperCenterChapterCountBean;
import com.obdera.ixvelix.newexam.entity.PushQuesFeedBackBean;
import com.obdera.ixvelix.newexam.entity.QuesRecommendBean;
import com.obdera.ixvelix.newexam.entity.QustionReportBean;
import com.obdera.ixvelix.newexam.entity.WeakNessBean;
import com.obdera.ixvelix.newexam.entity.WeaknessChapterBean;
import com.obdera.ixvelix.newexam.entity.WeaknessChapterTypeBean;

import app.user.UserSession;
import app.util.GsonHelper;
import app.core.util.StringUtils2;
import app.shared.exam.module.tools.json.JsonObjectUtils;
import newexam.dao.PaperDao;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, so one instance can serve any number of calls in any order.
 */
public class NewExamJsonParser<S> {

    //获取知识点列表json数据解析
    public List<ChapterListBean> parseChapterList(String json) {
        // Builds one ChapterListBean from the top-level code, msg and courseID plus one
        // ChapterListItemBean per object in getChapterList, and returns it as a one-element list.
        // The whole response must parse: any JSONException, including one caused by a missing list
        // key, makes the method return null rather than an empty list.
        JSONArray jsonArray;

        try {
            ChapterListBean chapterListBean = new ChapterListBean();
            List<ChapterListBean> list = new ArrayList<>();
            List<ChapterListItemBean> listItemBeans = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(json);
            // Header values are read with optString, so a missing key gives an empty string and
            // the bean is still built.
            chapterListBean.setCode(jsonObject.optString("code"));
            chapterListBean.setMsg(jsonObject.optString("msg"));
            chapterListBean.setCourseID(jsonObject.optString("courseID"));

            // optString returns the array's JSON text, which is parsed again below. When
            // getChapterList is absent, optString yields an empty string, new JSONArray("") throws
            // JSONException, and the method returns null even though code and msg were read.
            String listValue = jsonObject.optString("getChapterList");

            jsonArray = new JSONArray(listValue);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json_item = jsonArray.optJSONObject(i);
                // An entry that is not an object, such as a number inside the array, gives null
                // from optJSONObject and is skipped, so the item list can be shorter than the
                // array.
                if (json_item != null) {
                    ChapterListItemBean item = new ChapterListItemBean();
                    item.setChapterID(json_item.optString("chapterID"));
                    item.setChapterName(json_item.optString("chapterName"));
                    item.setChapterListID(json_item.optString("chapterListID"));
                    item.setPointCount(json_item.optString("pointCount"));
                    item.setSequence(json_item.optString("sequence"));
                    item.setStatus(json_item.optString("status"));
                    item.setIsBizCode(json_item.optString("isBizCode"));
                    listItemBeans.add(item);

                }

            }

            // The item list is attached even when it is empty, so a present but empty
            // getChapterList yields a bean with an empty list, not null.
            chapterListBean.setGetChapterList(listItemBeans);
            list.add(chapterListBean);
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException, so callers have to tell this null apart from a
        // successful result.
        return null;
    }

    //获取章节知识点json数据解析
    public List<ChapterPointBean> parseChapterPoints(String json) {
        // Has the same shape as parseChapterList. The header fields code, msg, courseID and
        // chapterID go on one ChapterPointBean, and each element of getChapterPoints becomes a
        // ChapterPointItemBean. A missing getChapterPoints key makes the second parse throw, and
        // the method returns null.
        JSONArray jsonArray;
        try {
            ChapterPointBean chapterPointBean = new ChapterPointBean();
            List<ChapterPointBean> list = new ArrayList<>();
            List<ChapterPointItemBean> listItemBeans = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(json);
            chapterPointBean.setCode(jsonObject.optString("code"));
            chapterPointBean.setMsg(jsonObject.optString("msg"));
            chapterPointBean.setCourseID(jsonObject.optString("courseID"));
            chapterPointBean.setChapterID(jsonObject.optString("chapterID"));
            String listValue = jsonObject.optString("getChapterPoints");

            jsonArray = new JSONArray(listValue);

            for (int i = 0; i < jsonArray.length(); i++) {
                // Every element is expected to be an object. There is no null check here, and only
                // JSONException is caught below, so any other exception from an element reaches
                // the caller.
                JSONObject json_item = jsonArray.optJSONObject(i);
                ChapterPointItemBean item = new ChapterPointItemBean();
                item.setChapterID(json_item.optString("chapterID"));
                item.setPointID(json_item.optString("pointID"));
                item.setPointName(json_item.optString("pointName"));
                item.setIsBizCode(json_item.optString("isBizCode"));
                item.setMastery(json_item.optString("mastery"));
                item.setPointLevel(json_item.optString("pointLevel"));
                item.setMasteryName(json_item.optString("masteryName"));
                // Counts and rates such as totalNum, doNum and rightRate are kept as strings
                // exactly as sent. A missing key becomes an empty string, so callers that do
                // arithmetic must convert the value and handle that case.
                item.setTotalNum(json_item.optString("totalNum"));
                item.setDoNum(json_item.optString("doNum"));
                item.setRightRate(json_item.optString("rightRate"));
                listItemBeans.add(item);

            }

            chapterPointBean.setGetChapterPoints(listItemBeans);
            list.add(chapterPointBean);
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //公共返回参数json数据解析 请求成功与否
    public List<CommonBean> parseCommonResult(String json) {
        // Reads the generic result envelope: code and msg, plus serialID and totalScore, which are
        // empty strings when the response does not carry them. The list and bean are created
        // before the try, yet on a JSONException the method still returns null rather than the
        // empty list.
        List<CommonBean> data = new ArrayList<>();
        CommonBean bean = new CommonBean();
        try {
            JSONObject jsonObject = new JSONObject(json);
            bean.setCode(jsonObject.optString("code"));
            bean.setMsg(jsonObject.optString("msg"));
            bean.setSerialID(jsonObject.optString("serialID"));
            bean.setTotalScore(jsonObject.optString("totalScore"));
            data.add(bean);
            return data;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 领取状态：只有结果码和提示，同 parseCommonResult */
    public List<CommonBean> parseObtainState(String json) {
        // Delegates entirely, so any change to parseCommonResult changes this result too,
        // including the null return on malformed JSON.
        return parseCommonResult(json);
    }

    //公共返回参数json数据解析 请求成功与否，链接的url
    public List<CommonWebBean> parseCommonWebResult(String json) {
        // Reads the same envelope as parseCommonResult but with userID and url in place of
        // serialID and totalScore. Malformed JSON gives null.
        List<CommonWebBean> data = new ArrayList<>();
        CommonWebBean bean = new CommonWebBean();
        try {
            JSONObject jsonObject = new JSONObject(json);
            bean.setCode(jsonObject.optString("code"));
            bean.setMsg(jsonObject.optString("msg"));
            bean.setUserID(jsonObject.optString("userID"));
            bean.setUrl(jsonObject.optString("url"));
            data.add(bean);
            return data;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //测试解析数据
    public List<NewExamQuestionBean> parseNewExamPaper(String json, String strPaperViewID) {
        // Parses a paper that is being taken. Top-level fields are always copied, while the
        // paperShow object and its questions are read only when code is 1. For example,
        // {"code":0,"msg":"x"} yields one bean with code 0, msg "x" and no paperShow set. If code
        // is 1 but paperShow is missing, new JSONObject("") throws and the method returns null.
        try {
            JSONObject jsonObject = new JSONObject(json);
            List<NewExamQuestionBean> data = new ArrayList<>();
            NewExamQuestionBean bean = new NewExamQuestionBean();
            NewExamQuestionBean.PaperShowBean showBean = new NewExamQuestionBean.PaperShowBean();

            // optInt gives 0 when code is missing or not numeric, and that case falls outside the
            // code == 1 branch.
            int code = jsonObject.optInt("code");
            bean.setCode(code);
            bean.setBizCode(jsonObject.optString("bizCode"));
            bean.setChapterID(jsonObject.optString("chapterID"));
            bean.setCourseID(jsonObject.optString("courseID"));
            bean.setMsg(jsonObject.optString("msg"));
            bean.setUrl(jsonObject.optString("url"));

            if (code == 1) {
                String strPaperShow = jsonObject.optString("paperShow");
                // paperShow is read as text and parsed again. This works whether the server sends
                // a nested object or a string holding JSON object text.
                JSONObject jsonObject_paper = new JSONObject(strPaperShow);
                showBean.setBizCode(jsonObject_paper.optString("bizCode"));
                showBean.setBizID(jsonObject_paper.optString("bizID"));
                showBean.setSaveBizID(jsonObject_paper.optString("saveBizID"));
                showBean.setCourseID(jsonObject_paper.optString("courseID"));
                showBean.setPaperName(jsonObject_paper.optString("paperName"));
                showBean.setUserID(jsonObject_paper.optString("userID"));
                showBean.setPaperTime(jsonObject_paper.optString("paperTime"));
                showBean.setSpendTime(jsonObject_paper.optString("spendTime"));
                showBean.setPaperViewID(jsonObject_paper.optString("paperViewID"));

                List<NewExamQuestionBean.PaperShowBean.QuestionsBean> item_questionsBeans = new ArrayList<>();
                JSONArray json_array = jsonObject_paper.optJSONArray("questions");
                // When questions is missing or empty, setQuestions is never called, so the
                // PaperShowBean keeps whatever default its class gives that field.
                if (json_array != null && json_array.length() > 0) {

                    for (int j = 0; j < json_array.length(); j++) {
                        // Each question element is used without a null check, and only
                        // JSONException is caught.
                        JSONObject json_item = json_array.optJSONObject(j);
                        NewExamQuestionBean.PaperShowBean.QuestionsBean questionsBean = new NewExamQuestionBean.PaperShowBean.QuestionsBean();

                        json_item.optString("questionID");

                        questionsBean.setQuestionID(json_item.optString("questionID"));
                        // questionUserErrorID is read as an int, and optInt yields 0 when it is
                        // absent.
                        questionsBean.setQuestionUserErrorID(json_item.optInt("questionUserErrorID"));
                        questionsBean.setAnalysis(json_item.optString("analysis"));
                        questionsBean.setContent(json_item.optString("content"));
                        questionsBean.setAttAnswer(json_item.optString("attAnswer"));
                        questionsBean.setParentID(json_item.optString("parentID"));
                        questionsBean.setQuesViewType(json_item.optString("quesViewType"));
                        questionsBean.setRightAnswer(json_item.optString("rightAnswer"));
                        questionsBean.setLimitMinute(json_item.optString("limitMinute"));
                        questionsBean.setScore(json_item.optString("score"));
                        questionsBean.setSplitScore(json_item.optString("splitScore"));
                        questionsBean.setViewTypeName(json_item.optString("viewTypeName"));
                        // Every question gets the caller-supplied strPaperViewID rather than the
                        // paperViewID read from paperShow above, so the two can differ if the
                        // caller passes another value.
                        questionsBean.setPaperViewID(strPaperViewID);
                        questionsBean.setUserAnswer(json_item.optString("userAnswer"));
                        questionsBean.setIsFav(json_item.optString("isFav"));
                        questionsBean.setVideoAddr(json_item.optString("videoAddr"));

                        // Points are attached only when the array has at least one entry, so an
                        // empty or missing points array leaves the question's points untouched.
                        // Each point's videoStatus defaults to 0 when absent.
                        JSONArray json_points_array = json_item.optJSONArray("points");
                        if (json_points_array != null && json_points_array.length() > 0) {

                            List<NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean> point_item_list = new ArrayList<>();

                            for (int i = 0; i < json_points_array.length(); i++) {
                                NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean item_point = new NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean();
                                JSONObject json_items = json_points_array.optJSONObject(i);
                                item_point.setPointID(json_items.optString("pointID"));
                                item_point.setPointName(json_items.optString("pointName"));
                                item_point.setVideoStatus(json_items.optInt("videoStatus"));
                                point_item_list.add(item_point);
                            }

                            questionsBean.setPoints(point_item_list);

                        }

                        NewExamQuestionBean.PaperShowBean.QuestionsBean.ParentBean parent = new NewExamQuestionBean.PaperShowBean.QuestionsBean.ParentBean();
                        // optJSONObject returns null when parent is missing or is not an object.
                        // JsonObjectUtils.isNotEmpty decides whether a ParentBean is filled;
                        // otherwise parent is set to null explicitly, so a question never carries
                        // an unfilled ParentBean.
                        JSONObject jsonObject_parent = json_item.optJSONObject("parent");

                        if (JsonObjectUtils.isNotEmpty(jsonObject_parent)) {
                            parent.setContent(jsonObject_parent.optString("content"));
                            parent.setQuestionID(jsonObject_parent.optString("questionID"));
                            parent.setQuesViewType(jsonObject_parent.optString("quesViewType"));
                            parent.setViewTypeName(jsonObject_parent.optString("viewTypeName"));

                            questionsBean.setParent(parent);
                        } else {
                            questionsBean.setParent(null);
                        }

                        List<NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean> optionsBeans = new ArrayList<>();

                        // Options are added in array order. getJSONObject is used here, so an
                        // option that is not an object throws JSONException, and the whole method
                        // returns null rather than just skipping this question.
                        JSONArray option_array = json_item.optJSONArray("options");
                        if (option_array != null && option_array.length() > 0) {
                            for (int k = 0; k < option_array.length(); k++) {
                                JSONObject item_json = option_array.getJSONObject(k);
                                NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean optionsBean = new NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean();
                                optionsBean.setQuesOption(item_json.optString("quesOption"));
                                optionsBean.setQuesValue(item_json.optString("quesValue"));
                                optionsBean.setSequence(item_json.optString("sequence"));
                                optionsBean.setRemark(item_json.optString("remark"));
                                optionsBeans.add(optionsBean);
                            }
                            // setOptions is skipped when no options are present, so such a
                            // question keeps the bean's default field value instead of an empty
                            // list.
                            questionsBean.setOptions(optionsBeans);
                        }
                        item_questionsBeans.add(questionsBean);

                    }
                    showBean.setQuestions(item_questionsBeans);
                }

                // showBean is attached whenever code is 1, even when it holds no questions.
                bean.setPaperShow(showBean);

            }

            // The bean is added for every code value, so callers must check code before they use
            // paperShow.
            data.add(bean);
            return data;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //获取试卷列表json数据解析
    public List<NewExamQuestionBean> parseExamPaper(String json) {
        // Parses a paper with the same nesting as parseNewExamPaper, plus a top-level totalScore.
        // Points to keep in mind when editing: it does not read questionUserErrorID or saveBizID,
        // it sets no paperViewID on each question, and it overwrites spendTime only when the value
        // is non-empty.
        try {
            JSONObject jsonObject = new JSONObject(json);

            List<NewExamQuestionBean> data = new ArrayList<>();
            NewExamQuestionBean bean = new NewExamQuestionBean();
            NewExamQuestionBean.PaperShowBean showBean = new NewExamQuestionBean.PaperShowBean();

            /** 公共数据 */
            int code = jsonObject.optInt("code");
            bean.setCode(code);
            bean.setBizCode(jsonObject.optString("bizCode"));
            bean.setChapterID(jsonObject.optString("chapterID"));
            bean.setCourseID(jsonObject.optString("courseID"));
            bean.setMsg(jsonObject.optString("msg"));
            bean.setUrl(jsonObject.optString("url"));
            bean.setTotalScore(jsonObject.optString("totalScore"));

            // Any code other than 1 skips all paper parsing, though totalScore above has already
            // been set.
            if (code == 1) {
                /** 试卷数据 */
                String strPaperShow = jsonObject.optString("paperShow");
                // As in parseNewExamPaper, a missing paperShow while code is 1 throws here and the
                // method returns null.
                JSONObject jsonObject_paper = new JSONObject(strPaperShow);

                showBean.setBizCode(jsonObject_paper.optString("bizCode"));
                showBean.setBizID(jsonObject_paper.optString("bizID"));
                showBean.setCourseID(jsonObject_paper.optString("courseID"));
                showBean.setPaperName(jsonObject_paper.optString("paperName"));
                showBean.setUserID(jsonObject_paper.optString("userID"));
                showBean.setPaperTime(jsonObject_paper.optString("paperTime"));
                showBean.setPaperViewID(jsonObject_paper.optString("paperViewID"));

                // TextUtils.isEmpty treats the empty string from a missing spendTime as empty. The
                // setter is then skipped, and the PaperShowBean keeps its default instead of being
                // set to "".
                if (!TextUtils.isEmpty(jsonObject_paper.optString("spendTime"))) {
                    showBean.setSpendTime(jsonObject_paper.optString("spendTime"));
                }

                /** 问题列表 */
                List<NewExamQuestionBean.PaperShowBean.QuestionsBean> item_questionsBeans = new ArrayList<>();

                // Here the questions come from inside paperShow, whereas parseErrorQuestions reads
                // them from the top-level list key.
                JSONArray json_array = jsonObject_paper.optJSONArray("questions");

                if (json_array != null && json_array.length() > 0) {

                    for (int j = 0; j < json_array.length(); j++) {
                        JSONObject json_item = json_array.optJSONObject(j);
                        NewExamQuestionBean.PaperShowBean.QuestionsBean questionsBean = new NewExamQuestionBean.PaperShowBean.QuestionsBean();

                        questionsBean.setQuestionID(json_item.optString("questionID"));
                        questionsBean.setAnalysis(json_item.optString("analysis"));
                        questionsBean.setContent(json_item.optString("content"));
                        questionsBean.setAttAnswer(json_item.optString("attAnswer"));
                        questionsBean.setParentID(json_item.optString("parentID"));
                        questionsBean.setQuesViewType(json_item.optString("quesViewType"));
                        questionsBean.setRightAnswer(json_item.optString("rightAnswer"));
                        questionsBean.setUserAnswer(json_item.optString("userAnswer"));
                        questionsBean.setScore(json_item.optString("score"));
                        questionsBean.setSplitScore(json_item.optString("splitScore"));
                        questionsBean.setViewTypeName(json_item.optString("viewTypeName"));
                        questionsBean.setIsFav(json_item.optString("isFav"));
                        questionsBean.setLimitMinute(json_item.optString("limitMinute"));
                        questionsBean.setVideoAddr(json_item.optString("videoAddr"));

                        JSONArray json_points_array = json_item.optJSONArray("points");
                        if (json_points_array != null && json_points_array.length() > 0) {

                            List<NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean> point_item_list = new ArrayList<>();

                            for (int i = 0; i < json_points_array.length(); i++) {
                                NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean item_point = new NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean();
                                JSONObject json_items = json_points_array.optJSONObject(i);
                                // Point fields are read into locals and then set. The order of the
                                // setters does not matter, because each one writes a separate
                                // field.
                                String strPointId = json_items.optString("pointID");
                                String strPointName = json_items.optString("pointName");
                                int intVideoStatus = json_items.optInt("videoStatus");

                                item_point.setPointName(strPointName);
                                item_point.setVideoStatus(intVideoStatus);
                                item_point.setPointID(strPointId);
                                point_item_list.add(item_point);
                            }

                            questionsBean.setPoints(point_item_list);

                        }

                        NewExamQuestionBean.PaperShowBean.QuestionsBean.ParentBean parent = new NewExamQuestionBean.PaperShowBean.QuestionsBean.ParentBean();
                        JSONObject jsonObject_parent = json_item.optJSONObject("parent");

                        // Same rule as the other parsers: a parent that fails the isNotEmpty check
                        // is stored as null, not as a blank ParentBean.
                        if (JsonObjectUtils.isNotEmpty(jsonObject_parent)) {
                            parent.setContent(jsonObject_parent.optString("content"));
                            parent.setQuestionID(jsonObject_parent.optString("questionID"));
                            parent.setQuesViewType(jsonObject_parent.optString("quesViewType"));
                            parent.setViewTypeName(jsonObject_parent.optString("viewTypeName"));

                            questionsBean.setParent(parent);
                        } else {
                            questionsBean.setParent(null);
                        }

                        // 选项
                        List<NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean> optionsBeans = new ArrayList<>();

                        JSONArray option_array = json_item.optJSONArray("options");
                        if (option_array != null && option_array.length() > 0) {
                            for (int k = 0; k < option_array.length(); k++) {
                                // A non-object option throws JSONException here, which discards
                                // the whole response as null.
                                JSONObject item_json = option_array.getJSONObject(k);
                                NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean optionsBean = new NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean();
                                optionsBean.setQuesOption(item_json.optString("quesOption"));
                                optionsBean.setQuesValue(item_json.optString("quesValue"));
                                optionsBean.setSequence(item_json.optString("sequence"));
                                optionsBean.setRemark(item_json.optString("remark"));
                                optionsBeans.add(optionsBean);
                            }

                            questionsBean.setOptions(optionsBeans);
                        }
                        item_questionsBeans.add(questionsBean);

                    }
                    showBean.setQuestions(item_questionsBeans);
                }

                // Attached whenever code is 1, whether or not any questions were read.
                bean.setPaperShow(showBean);

            }

            data.add(bean);
            return data;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Parses the list of wrongly answered questions. It differs from the paper parsers in two
     * ways: paperShow is optional and is read only when StringUtils2.isEmpty reports it non-empty,
     * and the questions come from the top-level list array. When code is 1 the PaperShowBean is
     * attached even if paperShow was absent. Callers then get a bean whose paper fields are unset
     * but whose questions may be filled.
     */
    public List<NewExamQuestionBean> parseErrorQuestions(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            List<NewExamQuestionBean> data = new ArrayList<>();
            NewExamQuestionBean bean = new NewExamQuestionBean();

            int code = jsonObject.optInt("code");
            NewExamQuestionBean.PaperShowBean showBean = new NewExamQuestionBean.PaperShowBean();

            bean.setCode(code);
            bean.setBizCode(jsonObject.optString("bizCode"));
            bean.setChapterID(jsonObject.optString("chapterID"));
            bean.setCourseID(jsonObject.optString("courseID"));
            bean.setMsg(jsonObject.optString("msg"));
            bean.setUrl(jsonObject.optString("url"));

            if (code == 1) {
                String strPaperShow = jsonObject.optString("paperShow");
                // Without this guard, a missing paperShow would reach new JSONObject("") and
                // throw, turning the whole response into null. With it, the error questions still
                // parse.
                if (!StringUtils2.isEmpty(strPaperShow)) {
                    JSONObject jsonObject_paper = new JSONObject(strPaperShow);
                    showBean.setBizCode(jsonObject_paper.optString("bizCode"));
                    showBean.setBizID(jsonObject_paper.optString("bizID"));
                    showBean.setCourseID(jsonObject_paper.optString("courseID"));
                    showBean.setPaperName(jsonObject_paper.optString("paperName"));
                    showBean.setUserID(jsonObject_paper.optString("userID"));
                    showBean.setPaperTime(jsonObject_paper.optString("paperTime"));
                    showBean.setPaperViewID(jsonObject_paper.optString("paperViewID"));

                }

                List<NewExamQuestionBean.PaperShowBean.QuestionsBean> item_questionsBeans = new ArrayList<>();
                // list sits beside paperShow at the top level, not inside it.
                JSONArray json_array = jsonObject.optJSONArray("list");
                if (json_array != null && json_array.length() > 0) {

                    for (int j = 0; j < json_array.length(); j++) {
                        JSONObject json_item = json_array.optJSONObject(j);
                        NewExamQuestionBean.PaperShowBean.QuestionsBean questionsBean = new NewExamQuestionBean.PaperShowBean.QuestionsBean();

                        questionsBean.setQuestionID(json_item.optString("questionID"));
                        // questionUserErrorID is kept as an int and is 0 when absent;
                        // parseExamPaper does not read it.
                        questionsBean.setQuestionUserErrorID(json_item.optInt("questionUserErrorID"));
                        questionsBean.setAnalysis(json_item.optString("analysis"));
                        questionsBean.setContent(json_item.optString("content"));
                        questionsBean.setAttAnswer(json_item.optString("attAnswer"));
                        questionsBean.setParentID(json_item.optString("parentID"));
                        questionsBean.setQuesViewType(json_item.optString("quesViewType"));
                        questionsBean.setRightAnswer(json_item.optString("rightAnswer"));
                        questionsBean.setScore(json_item.optString("score"));
                        questionsBean.setSplitScore(json_item.optString("splitScore"));
                        questionsBean.setViewTypeName(json_item.optString("viewTypeName"));

                        questionsBean.setVideoAddr(json_item.optString("videoAddr"));

                        questionsBean.setUserAnswer(json_item.optString("userAnswer"));
                        questionsBean.setIsFav(json_item.optString("isFav"));

                        JSONArray json_points_array = json_item.optJSONArray("points");

                        if (json_points_array != null && json_points_array.length() > 0) {
                            List<NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean> point_item_list = new ArrayList<>();

                            for (int i = 0; i < json_points_array.length(); i++) {
                                NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean item_point = new NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean();
                                JSONObject json_items = json_points_array.optJSONObject(i);
                                String strPointId = json_items.optString("pointID");
                                String strPointName = json_items.optString("pointName");
                                int intVideoStatus = json_items.optInt("videoStatus");

                                item_point.setPointID(strPointId);
                                item_point.setPointName(strPointName);
                                item_point.setVideoStatus(intVideoStatus);
                                point_item_list.add(item_point);
                            }

                            questionsBean.setPoints(point_item_list);

                        }
                        NewExamQuestionBean.PaperShowBean.QuestionsBean.ParentBean parent = new NewExamQuestionBean.PaperShowBean.QuestionsBean.ParentBean();
                        JSONObject jsonObject_parent = json_item.optJSONObject("parent");

                        // A parent that fails the isNotEmpty check is set to null explicitly,
                        // matching the other question parsers.
                        if (JsonObjectUtils.isNotEmpty(jsonObject_parent)) {
                            parent.setContent(jsonObject_parent.optString("content"));
                            parent.setQuestionID(jsonObject_parent.optString("questionID"));
                            parent.setQuesViewType(jsonObject_parent.optString("quesViewType"));
                            parent.setViewTypeName(jsonObject_parent.optString("viewTypeName"));

                            questionsBean.setParent(parent);
                        } else {
                            questionsBean.setParent(null);
                        }

                        List<NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean> optionsBeans = new ArrayList<>();

                        JSONArray option_array = json_item.optJSONArray("options");
                        if (option_array != null && option_array.length() > 0) {
                            for (int k = 0; k < option_array.length(); k++) {
                                // getJSONObject throws on a non-object option, and the whole
                                // response then becomes null.
                                JSONObject item_json = option_array.getJSONObject(k);
                                NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean optionsBean = new NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean();
                                optionsBean.setQuesOption(item_json.optString("quesOption"));
                                optionsBean.setQuesValue(item_json.optString("quesValue"));
                                optionsBean.setSequence(item_json.optString("sequence"));
                                optionsBean.setRemark(item_json.optString("remark"));
                                optionsBeans.add(optionsBean);
                            }
                            questionsBean.setOptions(optionsBeans);
                        }
                        item_questionsBeans.add(questionsBean);
                    }
                    showBean.setQuestions(item_questionsBeans);
                }
                // Attached whenever code is 1, with or without paperShow data or questions.
                bean.setPaperShow(showBean);

            }
            data.add(bean);
            return data;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //高频知识点列表json数据解析
    public List<HighFrequencyPointBean> parseHighFrequencyPoints(String json) {
        // Reads the high-frequency point list from getHighChapterPoints into one
        // HighFrequencyPointBean, together with code, msg, courseID and userID. A missing list key
        // makes the second parse throw, and the method returns null. Elements are not
        // null-checked.
        JSONArray jsonArray;
        try {
            HighFrequencyPointBean highFrequencyPointBean = new HighFrequencyPointBean();
            List<HighFrequencyPointBean> list = new ArrayList<>();
            List<HighFrequencyPointItemBean> listItemBeans = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(json);
            highFrequencyPointBean.setCode(jsonObject.optString("code"));
            highFrequencyPointBean.setMsg(jsonObject.optString("msg"));
            highFrequencyPointBean.setCourseID(jsonObject.optString("courseID"));
            highFrequencyPointBean.setUserID(jsonObject.optString("userID"));

            String listValue = jsonObject.optString("getHighChapterPoints");

            jsonArray = new JSONArray(listValue);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json_item = jsonArray.optJSONObject(i);
                HighFrequencyPointItemBean item = new HighFrequencyPointItemBean();

                item.setChapterID(json_item.optString("chapterID"));
                item.setChapterName(json_item.optString("chapterName"));
                item.setPointID(json_item.optString("pointID"));
                item.setPointName(json_item.optString("pointName"));
                // hasAnswer, mastery and the counts stay strings as sent, and no conversion
                // happens here.
                item.setHasAnswer(json_item.optString("hasAnswer"));
                item.setPointLevel(json_item.optString("pointLevel"));
                item.setMastery(json_item.optString("mastery"));
                item.setTotalNum(json_item.optString("totalNum"));
                item.setDoNum(json_item.optString("doNum"));
                item.setRightRate(json_item.optString("rightRate"));
                listItemBeans.add(item);
            }

            highFrequencyPointBean.setGetHighChapterPoints(listItemBeans);
            list.add(highFrequencyPointBean);
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //高频知识点列表json数据解析
    public List<HighFrequencyListBean> parseHighFrequencyList(String json) {
        // Reads high-frequency chapters from the top-level list key, each with an isHighFrequency
        // flag kept as a string. The same failure rule applies: a missing list key or malformed
        // JSON gives null.
        JSONArray jsonArray;
        try {
            HighFrequencyListBean highFrequencyListBean = new HighFrequencyListBean();
            List<HighFrequencyListBean> list = new ArrayList<>();
            List<HighFrequencyItemBean> listItemBeans = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(json);
            highFrequencyListBean.setCode(jsonObject.optString("code"));
            highFrequencyListBean.setMsg(jsonObject.optString("msg"));
            highFrequencyListBean.setCourseID(jsonObject.optString("courseID"));
            String listValue = jsonObject.optString("list");

            jsonArray = new JSONArray(listValue);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json_item = jsonArray.optJSONObject(i);
                HighFrequencyItemBean item = new HighFrequencyItemBean();
                item.setChapterID(json_item.optString("chapterID"));
                item.setChapterName(json_item.optString("chapterName"));
                item.setPointCount(json_item.optString("pointCount"));
                item.setSequence(json_item.optString("sequence"));
                item.setStatus(json_item.optString("status"));
                item.setIsHighFrequency(json_item.optString("isHighFrequency"));
                listItemBeans.add(item);
            }

            // The list is set even when it is empty, so a present but empty array gives an empty
            // list rather than null.
            highFrequencyListBean.setList(listItemBeans);
            list.add(highFrequencyListBean);
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //测一测
    public List<InvolvedTestBean> parseInvolvedTest(String json) {

        // The list and bean are created before the try, but on a JSONException the method still
        // returns null.
        List<InvolvedTestBean> list = new ArrayList<>();
        List<InvolvedTestBean.JsonArrayListBean> jsonArrayListBeans = new ArrayList<>();
        InvolvedTestBean involvedTestBean = new InvolvedTestBean();

        String msg, code, userID, courseID;

        try {

            JSONObject jsonObject = new JSONObject(json);
            //功能块keys
            msg = jsonObject.getString("msg");
            // getString, unlike optString, throws when a key is missing. A response that lacks any
            // of msg, code, userID or courseID therefore yields null rather than a bean with empty
            // strings.
            code = jsonObject.getString("code");
            userID = jsonObject.getString("userID");
            courseID = jsonObject.getString("courseID");

            involvedTestBean.setMsg(msg);
            involvedTestBean.setCode(code);
            involvedTestBean.setCourseID(courseID);
            involvedTestBean.setUserID(userID);

            // jsonArrayList is optional: when it is missing or empty, the bean gets an empty list.
            JSONArray jsonarray = jsonObject.optJSONArray("jsonArrayList");

            if (jsonarray != null && jsonarray.length() > 0) {

                for (int i = 0; i < jsonarray.length(); i++) {
                    InvolvedTestBean.JsonArrayListBean jsonArrayListBean = new InvolvedTestBean.JsonArrayListBean();
                    //遍历 jsonarray 数组，把每一个对象转成 JsonObject 对象
                    JSONObject job = jsonarray.getJSONObject(i);
                    String pointLevel = job.optString("pointLevel");
                    String pointID = job.optString("pointID");
                    String pointName = job.optString("pointName");
                    String beforeMastery = job.optString("beforeMastery");

                    jsonArrayListBean.setPointID(pointID);
                    jsonArrayListBean.setBeforeMastery(beforeMastery);
                    jsonArrayListBean.setPointLevel(pointLevel);
                    jsonArrayListBean.setPointName(pointName);

                    jsonArrayListBeans.add(jsonArrayListBean);

                }
            }
            // Set in every successful case, so the list on the bean is never left unset.
            involvedTestBean.setJsonArrayList(jsonArrayListBeans);

            list.add(involvedTestBean);

            return list;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //过往试卷json数据解析
    public List<OverYearListBean> parseOverYearList(String json) {

        // Unlike most parsers here, this returns one OverYearListBean per paper rather than one
        // wrapper bean. The shared code and msg are copied into every item. So when paperList is
        // missing or empty, the result is an empty list and the caller has no access to code or
        // msg.
        try {
            List<OverYearListBean> list = new ArrayList<>();

            //读取JSON里面的code的内容
            JSONObject jsonObject = new JSONObject(json);

            String code = jsonObject.optString("code");
            String msg = jsonObject.optString("msg");
            JSONArray json_array = null;
            // A missing key, or a paperList that is not an array, leaves json_array null, and the
            // method then returns an empty list.
            if (jsonObject.has("paperList")) {
                json_array = jsonObject.optJSONArray("paperList");
            }

            if (json_array != null && json_array.length() > 0) {

                for (int i = 0; i < json_array.length(); i++) {
                    //遍历 jsonarray 数组，把每一个对象转成 JsonObject 对象
                    JSONObject job = json_array.getJSONObject(i);
                    OverYearListBean bean = new OverYearListBean();
                    bean.setCode(code);
                    bean.setMsg(msg);
                    // 普通数据
                    bean.setCenterID(job.optString("centerID"));
                    bean.setContestTimeLimit(job.optString("contestTimeLimit"));
                    bean.setPaperViewID(job.optString("paperViewID"));
                    bean.setPaperDifficult(job.optString("paperDifficult"));
                    bean.setTotalScore(job.optString("totalScore"));
                    bean.setPracticeNum(job.optString("practiceNum"));

                    bean.setPaperViewName(job.optString("paperViewName"));

                    bean.setPaperID(job.optString("paperID"));
                    bean.setPaperYear(job.optString("paperYear"));

                    list.add(bean);

                }

            }

            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 试卷中心已做试题，错题，收
     */
    public List<PeperCenterChapterCountBean> parseCenterChapterCount(String json) {
        // Fills the counts only when code is 1. For any other code, including the 0 that a missing
        // code gives, the bean is still returned in the list, but this method sets none of its
        // fields, not even code.
        try {
            JSONObject jsonObject = new JSONObject(json);
            PeperCenterChapterCountBean bean = new PeperCenterChapterCountBean();
            List<PeperCenterChapterCountBean> list = new ArrayList<>();
            int code = jsonObject.optInt("code");

            if (code == 1) {
                bean.setCode(code);
                bean.setUserID(jsonObject.optString("userID"));
                bean.setErrorCount(jsonObject.optString("errorCount"));
                bean.setFavCount(jsonObject.optString("favCount"));
                bean.setNotDoCount(jsonObject.optString("notDoCount"));
                bean.setPaperViewID(jsonObject.optString("paperViewID"));
                // Counts are stored as the strings received; a missing key gives an empty string.
                bean.setTotalCount(jsonObject.optString("totalCount"));
            }

            list.add(bean);
            return list;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解析试卷列表
     */
    public List<PeperCenterBean.ViewPapersNameBean> parseViewPapers(String json, String courseID) {
        // Parses the paper list for one course and stores it locally before answering. When
        // viewPapersList has at least one entry, PaperDao.resetUpdateFlag runs first, then every
        // paper that Gson can map is saved, then PaperDao.deleteExpiredPapers runs after the loop.
        // The method then returns PaperDao.queryPapers for the course and the current UserSession
        // id, so the result comes from the store rather than directly from this JSON.
        try {
            JSONObject jsonObject = new JSONObject(json);

            int code = jsonObject.optInt("code");
            // isQzNew is compared below with the literal string "isQzNew". Any other value,
            // including the empty string from a missing key, counts as not new.
            String isQzNew = jsonObject.optString("isQzNew");
            JSONArray json_array = jsonObject.optJSONArray("viewPapersList");

            // When the array is missing or empty, nothing is reset, saved or deleted, and the
            // method still returns whatever queryPapers finds for the course.
            if (json_array != null && json_array.length() > 0) {
                PaperDao.resetUpdateFlag(courseID);
                for (int i = 0; i < json_array.length(); i++) {
                    //遍历 jsonarray 数组，把每一个对象转成 JsonObject 对象
                    JSONObject job = json_array.optJSONObject(i);
                    PeperCenterBean.ViewPapersNameBean viewPapersNameBean = null;
                    if (job != null) {
                        // Each element is mapped with Gson through job.toString(). A failure on
                        // one element is printed and that element is skipped, so one bad paper
                        // does not stop the others from being saved.
                        try {
                            viewPapersNameBean =
                                    GsonHelper.getInstance().fromJson2(PeperCenterBean.ViewPapersNameBean.class, job.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (viewPapersNameBean != null) {
                        // isNewQZ is 1 only when the top-level isQzNew equals "isQzNew", and 0
                        // otherwise. The same test gates the question-state save below.
                        viewPapersNameBean.setIsNewQZ("isQzNew".equals(isQzNew) ? 1 : 0);
                        if ("isQzNew".equals(isQzNew)) {
                            String strTempFlag = "0";
                            // isTemp maps to the stored flag as follows: 0 gives "2", 1 gives "1",
                            // and any other value keeps "0". For example, a paper with isTemp 1 is
                            // saved with flag "1" for the current UserSession id and its
                            // paperViewID.
                            if (viewPapersNameBean.getIsTemp() == 0) {
                                strTempFlag = "2"; //题库
                            } else if (viewPapersNameBean.getIsTemp() == 1) {
                                strTempFlag = "1"; //临时题库
                            }
                            PaperDao.saveQuestionState(UserSession.getUusid(), viewPapersNameBean.getPaperViewID(), strTempFlag);
                        }
                        // Runs for every mapped paper whatever isQzNew says, with an empty string
                        // as the second argument.
                        PaperDao.savePaper(viewPapersNameBean, "");
                    }
                }
                PaperDao.deleteExpiredPapers(courseID);
            }
            // Runs on both the empty and the non-empty path. A JSONException from the top-level
            // parse skips it, and the method returns null.
            return PaperDao.queryPapers(courseID, UserSession.getUusid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    //上报json数据解析
    public List<PushQuesFeedBackBean> parsePushFeedback(String json) {
        // Only code and msg are read; other keys in the response are ignored. Malformed JSON gives
        // null.
        List<PushQuesFeedBackBean> list = new ArrayList<>();
        PushQuesFeedBackBean bean = new PushQuesFeedBackBean();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.optString("code");
            bean.setMsg(jsonObject.optString("msg"));
            bean.setCode(code);

            list.add(bean);
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

    //智能推题json数据解析,enablePush
    public List<QuesRecommendBean> parseQuesRecommend(String json) {
        // Reads code, msg and enablePush as strings; enablePush is the empty string when absent.
        // Malformed JSON gives null.
        List<QuesRecommendBean> list = new ArrayList<>();
        QuesRecommendBean bean = new QuesRecommendBean();
        try {
            JSONObject jsonObject = new JSONObject(json);
            bean.setCode(jsonObject.optString("code"));
            bean.setMsg(jsonObject.optString("msg"));
            bean.setEnablePush(jsonObject.optString("enablePush"));
            list.add(bean);
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //获取收藏试题列表json数据解析
    public List<GetFavBean> parseFavList(String json) {
        // Unlike most parsers here, this never returns null. On malformed JSON the catch is
        // reached before the bean is added, so the caller gets an empty list. Otherwise the caller
        // gets one GetFavBean whose favs list may be empty.
        JSONArray json_array;

        List<GetFavBean> list = new ArrayList<>();
        GetFavBean bean = new GetFavBean();
        List<GetFavQuestionBean> item_questionsBeans = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(json);

            bean.setCode(jsonObject.optString("code"));
            bean.setMsg(jsonObject.optString("msg"));
            bean.setBizID(jsonObject.optString("bizID"));
            bean.setUserID(jsonObject.optString("userID"));

            // A missing key and a value that is not an array both leave json_array null, which
            // gives an empty favs list.
            if (jsonObject.has("questions")) {
                json_array = jsonObject.optJSONArray("questions");    // 问题列表
            } else {
                json_array = null;
            }

            if (json_array != null && json_array.length() > 0) {

                for (int j = 0; j < json_array.length(); j++) {
                    GetFavQuestionBean questionsBean = new GetFavQuestionBean();
                    // Each element is used without a null check, and only JSONException is caught.
                    JSONObject json_item = json_array.optJSONObject(j);

                    questionsBean.setIsFav(json_item.optString("isFav"));
                    questionsBean.setParentID(json_item.optString("parentID"));
                    questionsBean.setQuestionID(json_item.optString("questionID"));
                    item_questionsBeans.add(questionsBean);

                }
            }
            // favs is set even when empty, so after a successful parse it is never left unset.
            bean.setFavs(item_questionsBeans);

            list.add(bean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    //试题报告json数据解析
    public List<QustionReportBean> parseQuestionReport(String json) {
        // Builds one QustionReportBean whose ReportDataBean holds up to three sections from
        // reportData: pointsErrorNumReport, pointsReport and recommendReport. Each section is
        // optional and is set only when its array has entries. A missing reportData leaves all
        // three unset but still attaches a ReportDataBean. Malformed JSON, or an element that is
        // not an object in any section, gives null.
        JSONArray json_array;
        List<QustionReportBean> list = new ArrayList<>();
        List<QustionReportBean.ReportDataBean.PointsErrorNumReportBean> pointsErrorNumReportBeans = new ArrayList<>();
        List<QustionReportBean.ReportDataBean.PointsReportBean> pointsReportBeans = new ArrayList<>();
        List<QustionReportBean.ReportDataBean.RecommendReportBean> recommendReportBeans = new ArrayList<>();

        QustionReportBean bean = new QustionReportBean();
        QustionReportBean.ReportDataBean reportDataBean = new QustionReportBean.ReportDataBean();

        try {
            JSONObject jsonObject = new JSONObject(json);

            bean.setCode(jsonObject.optString("code"));
            bean.setMsg(jsonObject.optString("msg"));
            bean.setBizCode(jsonObject.optString("bizCode"));
            bean.setBizID(jsonObject.optString("bizID"));
            bean.setUserID(jsonObject.optString("userID"));

            // A reportData that is missing or is not an object leaves json_object null, and every
            // section check below then takes the empty path.
            JSONObject json_object = null;
            if (jsonObject.has("reportData")) {
                json_object = jsonObject.optJSONObject("reportData");
            }

            if (json_object != null && json_object.has("pointsErrorNumReport")) {
                // json_array is reused for each section and reset to null when a key is absent, so
                // one section's array never carries over into the next.
                json_array = json_object.optJSONArray("pointsErrorNumReport");
            } else {
                json_array = null;
            }

            if (json_array != null && json_array.length() > 0) {

                for (int j = 0; j < json_array.length(); j++) {
                    QustionReportBean.ReportDataBean.PointsErrorNumReportBean item = new QustionReportBean.ReportDataBean.PointsErrorNumReportBean();
                    // getJSONObject throws on an element that is not an object, and the whole
                    // report is then discarded as null.
                    JSONObject json_item = json_array.getJSONObject(j);

                    item.setAnswerQuesNum(json_item.optString("answerQuesNum"));
                    item.setChapterID(json_item.optString("chapterID"));
                    item.setChapterName(json_item.optString("chapterName"));
                    item.setTotalQuesNum(json_item.optString("totalQuesNum"));
                    pointsErrorNumReportBeans.add(item);
                }
                // Set only when at least one row was read; an empty array leaves the field unset
                // rather than holding an empty list.
                reportDataBean.setPointsErrorNumReport(pointsErrorNumReportBeans);
            }

            if (json_object != null && json_object.has("pointsReport")) {
                json_array = json_object.optJSONArray("pointsReport");
            } else {
                json_array = null;
            }

            if (json_array != null && json_array.length() > 0) {

                for (int j = 0; j < json_array.length(); j++) {
                    QustionReportBean.ReportDataBean.PointsReportBean item = new QustionReportBean.ReportDataBean.PointsReportBean();
                    JSONObject json_item = json_array.getJSONObject(j);

                    // beforeMastery and newMastery are copied as strings, so any comparison
                    // between them is left to the caller.
                    item.setBeforeMastery(json_item.optString("beforeMastery"));
                    item.setNewMastery(json_item.optString("newMastery"));
                    item.setPointLevel(json_item.optString("pointLevel"));
                    item.setPointID(json_item.optString("pointID"));
                    item.setPointName(json_item.optString("pointName"));
                    pointsReportBeans.add(item);
                }
                reportDataBean.setPointsReport(pointsReportBeans);
            }

            if (json_object != null && json_object.has("recommendReport")) {
                json_array = json_object.optJSONArray("recommendReport");
            } else {
                json_array = null;
            }
            if (json_array != null && json_array.length() > 0) {

                for (int j = 0; j < json_array.length(); j++) {

                    QustionReportBean.ReportDataBean.RecommendReportBean item = new QustionReportBean.ReportDataBean.RecommendReportBean();
                    JSONObject json_item = json_array.getJSONObject(j);
                    item.setCwareHomeName(json_item.optString("cwareHomeName"));
                    item.setPointID(json_item.optString("pointID"));
                    item.setCwareImg(json_item.optString("cwareImg"));
                    item.setCwID(json_item.optString("cwID"));
                    // These keys mix capitalisation (CYearName, TeacherList, VideoID, VideoLen,
                    // VideoName). optString is case-sensitive, so the keys must match the response
                    // exactly, or the fields become empty strings.
                    item.setCYearName(json_item.optString("CYearName"));
                    item.setInnerCwareID(json_item.optString("innerCwareID"));
                    // TeacherList is stored as a string; if the server sends an array, optString
                    // gives its JSON text.
                    item.setTeacherList(json_item.optString("TeacherList"));
                    item.setTimeStart(json_item.optString("timeStart"));
                    item.setVideoID(json_item.optString("VideoID"));
                    item.setVideoLen(json_item.optString("VideoLen"));
                    item.setVideoName(json_item.optString("VideoName"));
                    recommendReportBeans.add(item);
                }
                reportDataBean.setRecommendReport(recommendReportBeans);
            }

            // reportData is attached even when no section was filled.
            bean.setReportData(reportDataBean);
            list.add(bean);
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

    //弱点智能评测json数据解析
    public List<WeakNessBean> parseWeakness(String json) {

        // Copies the header fields and each getWeakPoints element into one WeakNessBean. A missing
        // or non-array getWeakPoints leaves the list empty instead of causing null, unlike the
        // text-reparse approach of the chapter parsers. Malformed JSON gives null.
        JSONArray jsonArray;
        try {
            WeakNessBean bean = new WeakNessBean();
            List<WeakNessBean> list = new ArrayList<>();
            List<WeakNessBean.GetWeakPointsBean> listbeans = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(json);
            bean.setCourseID(jsonObject.optString("courseID"));
            bean.setCode(jsonObject.optString("code"));
            bean.setMsg(jsonObject.optString("msg"));
            bean.setEduSubjectID(jsonObject.optString("eduSubjectID"));
            bean.setUserID(jsonObject.optString("userID"));
            jsonArray = jsonObject.optJSONArray("getWeakPoints");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    WeakNessBean.GetWeakPointsBean item = new WeakNessBean.GetWeakPointsBean();
                    // Elements are not null-checked, and only JSONException is caught.
                    JSONObject json_item = jsonArray.optJSONObject(i);
                    item.setHasAnswer(json_item.optString("hasAnswer"));
                    item.setPointID(json_item.optString("pointID"));
                    item.setPointListID(json_item.optString("pointListID"));
                    item.setPointName(json_item.optString("pointName"));
                    listbeans.add(item);

                }

            }
            // Set even when empty, so a successful parse always carries a list.
            bean.setGetWeakPoints(listbeans);

            list.add(bean);
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 获取一次测试里所包含的章节信息
     */
    public List<WeaknessChapterBean> parseWeaknessChapter(String json) {
        // Maps the whole response onto WeaknessChapterBean with GsonHelper.fromJson2. Any
        // exception is printed and swallowed, so the caller gets an empty list on failure and a
        // one-element list when the mapping returns a non-null bean. It never returns null.
        List<WeaknessChapterBean> data = new ArrayList<>();
        try {
            WeaknessChapterBean bean = GsonHelper.getInstance().fromJson2(WeaknessChapterBean.class, json);
            // Keeps a null mapping result out of the list, so callers see an empty list rather
            // than a null element.
            if (bean != null) {
                data.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 获取一次测试里章节里习题类型分布
     */
    public List<WeaknessChapterTypeBean> parseWeaknessChapterType(String json) {
        // Follows the same pattern for WeaknessChapterTypeBean: an empty list on failure or a null
        // mapping, otherwise one element, and never null.
        List<WeaknessChapterTypeBean> data = new ArrayList<>();
        try {
            WeaknessChapterTypeBean bean = GsonHelper.getInstance().fromJson2(WeaknessChapterTypeBean.class, json);
            if (bean != null) {
                data.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }


}
