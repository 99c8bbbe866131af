/*
 * Turns server JSON into Question objects and AnswerResult values. parseQuestion builds a Question
 * only when the top-level "code" is 1, filling its options from "questionOptionList" and its
 * fields from "questionInfo"; any JSON error yields null. parseResult reads an answer-check
 * response with defaults for missing fields.
 */
package exam.question;

import com.obdera.baselib.exam.entity.oldexam.Option;
import com.obdera.baselib.exam.entity.oldexam.Question;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析单题数据
 *
 */
public class QuestionParser {

    /**
     * questionID, quesType and subjectID are required and throw JSONException when missing;
     * content, quesViewType and answer default to "", analysis to "无". subjectID is stored as the
     * parent ID.
     */
    public static void parseQuestionInfo(Question question, JSONObject jo) throws JSONException {
        JSONObject questionInfo = jo.getJSONObject("questionInfo");
        question.setContent(questionInfo.optString("content", ""));
        question.setQuesViewType(questionInfo.optString("quesViewType", ""));
        question.setId(questionInfo.getString("questionID"));
        question.setQuesTypeID(questionInfo.getInt("quesType"));
        question.setParentID(questionInfo.getString("subjectID"));
        question.setAnswer(questionInfo.optString("answer", ""));
        question.setAnalysis(questionInfo.optString("analysis", "无"));
    }

    /**
     * Each element needs questionID, quesOption and quesValue, or the whole parse fails; options
     * keep the array order, and an empty array gives an empty list.
     */
    public static void parseOptions(Question question, JSONObject jo) throws JSONException {
        JSONArray jsonArray = jo.getJSONArray("questionOptionList");
        List<Option> tempOptions = new ArrayList<Option>();
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            Option option = new Option();
            JSONObject obj = jsonArray.getJSONObject(i);
            option.setId(obj.getInt("questionID"));
            option.setOption(obj.getString("quesOption"));
            option.setValue(obj.getString("quesValue"));
            tempOptions.add(option);
        }
        question.setOptions(tempOptions);
    }

    public static Question parseQuestion(String jsonData) {
        Question question = null;
        try {
            JSONObject jo = new JSONObject(jsonData);
            // A missing code reads as 0, so null is returned without an exception, the same as any
            // code other than 1.
            int code = jo.optInt("code", 0);
            if (1 == code) {
                question = new Question();
                // A failure in either step throws to the catch, so a half-filled question is never
                // returned.
                parseOptions(question, jo);
                parseQuestionInfo(question, jo);
            }
        } catch (JSONException e) {
            question = null;
            e.printStackTrace();
        }
        return question;
    }

    public static AnswerResult parseResult(String jsonData) {
        AnswerResult result = null;
        try {
            JSONObject jo = new JSONObject(jsonData);
            // The result exists only once the text parses as a JSON object; with all fields
            // missing it holds code 0, gold 0, message "" and isRight 0.
            result = new AnswerResult();
            result.code = jo.optInt("code", 0);
            result.gold = jo.optInt("gold", 0);
            result.message = jo.optString("msg", "");
            result.isRight = jo.optInt("isRight", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
