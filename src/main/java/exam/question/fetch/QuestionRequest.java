/*
 * Performs a Volley GET for questions whose reply carries an encoded paramValue. The body is
 * parsed on a new thread, and the result is posted to the handler: what 14 with a map whose
 * "questions" key holds the list, or what 15 on a JSON error. Volley itself only delivers false,
 * and deliverResponse ignores it, so callers get data only through the handler.
 */
package exam.question.fetch;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.obdera.baselib.exam.entity.oldexam.Option;
import com.obdera.baselib.exam.entity.oldexam.Question;

import app.crypto.RequestCodec;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionRequest extends Request<Boolean> {
    /**
     * Receives message 14 or 15 from the parsing thread.
     */
    public Handler handler;

    public QuestionRequest(Handler handler, Context context, String url, Response.ErrorListener listener) {
        super(Method.GET, url, listener);
        this.handler = handler;
    }

    @Override
    public Response<Boolean> parseNetworkResponse(NetworkResponse response) {
        try {
            final String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // The parse runs on its own thread, so parseNetworkResponse returns before the
            // questions are ready. The message arrives on the handler's thread later.
            new Thread() {
                @Override
                public void run() {
                    HashMap map = parseQuestionJson(body);
                    if (map != null) {
                        Message msg = new Message();
                        msg.what = 14;
                        msg.obj = map;
                        handler.sendMessage(msg);
                    } else {
                        // This is reached only when parseQuestionJson returns null, meaning a
                        // JSONException occurred.
                        handler.sendEmptyMessage(15);
                    }

                }
            }.start();
        } catch (UnsupportedEncodingException e) {
            // If the charset is unsupported, no thread starts and the handler never gets a
            // message.
            e.printStackTrace();
        }
        // The false value is what Volley delivers; it carries no data.
        return Response.success(false, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public void deliverResponse(Boolean b) {

    }

    /**
     * 解析获取到的对象
     */
    public HashMap parseQuestionJson(String json) {
        JSONObject object;
        JSONObject obj;
        JSONObject temp;
        JSONArray tempArray;
        JSONArray optionArray;
        // Stays null when code is not "1", so message 14 then carries a map whose "questions"
        // value is null.
        ArrayList<Question> questions = null;
        HashMap map = new HashMap();
        // Only JSONException is caught; any other exception leaves the method and ends the parsing
        // thread without a message.
        try {
            object = new JSONObject(json);
            // getString returns a numeric code 1 as "1"; a missing code throws and leads to null.
            if ("1".equals(object.getString("code"))) {
                String bodyReal = (RequestCodec.decodeParam(object.getString("paramValue")));//解密body
                JSONObject jsonObject = new JSONObject(bodyReal);
                questions = new ArrayList<Question>();
                tempArray = jsonObject.getJSONArray("questionList");
                int length = tempArray.length();
                for (int i = 0; i < length; ++i) {
                    Question question = new Question();
                    obj = tempArray.getJSONObject(i);
                    // The question fields use getString and getInt, which are strict. One missing
                    // field discards every question and makes the method return null.
                    question.setId(obj.getString("questionID"));
                    question.setParentID(obj.getString("parentID"));
                    question.setQuesTypeID(obj.getInt("quesType"));
                    question.setQuesViewType(obj.getString("quesViewType"));
                    question.setContent((obj.getString("content")));
                    question.setAnswer(obj.getString("rightAnswer"));
                    question.setAnalysis(obj.getString("analysis"));
                    try {
                        // A missing score throws a JSONException here, but the inner catch takes
                        // it, so only score and splitScore are left unset.
                        question.setScore(Float.valueOf(obj.getString("score")));
                        question.setSplitScore(Float.valueOf(obj.optString("splitScore")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    ArrayList<Option> options = new ArrayList<Option>();
                    // Options are read from "quesOption" here, whereas QuestionLoader reads them
                    // from "optionList".
                    optionArray = obj.getJSONArray("quesOption");
                    int optionLength = optionArray.length();
                    for (int j = 0; j < optionLength; ++j) {
                        Option option = new Option();
                        temp = optionArray.getJSONObject(j);
                        // Each option stores the questionID found in its own JSON object.
                        option.setId(temp.getInt("questionID"));
                        option.setOption(temp.getString("quesOption"));
                        option.setSequence(temp.getInt("sequence"));
                        option.setValue(temp.getString("quesValue"));
                        options.add(option);
                    }
                    question.setOptions(options);
                    questions.add(question);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error no map is returned.
            return null;
        }
        map.put("questions", questions);
        return map;
    }
}
