/*
 * Fetches a point test's questions over HTTP and hands them to the caller either as converted
 * QuestionsBean objects through a QuestionCallback or as raw Question objects posted to the
 * Handler. requestQuestions builds a signed GET URL and queues it on the application's request
 * queue. When the reply arrives, onParsed runs parseQuestions and, only when a callback is set,
 * convertQuestions. Whenever the callback is null, every outcome goes to the handler as message
 * what 10: the list on success, and null for empty data, a request error or no network. S is only
 * a cast target, since parseQuestions adds Question objects.
 */
package exam.question.fetch;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.obdera.baselib.exam.entity.PointTest;
import com.obdera.baselib.exam.entity.oldexam.Option;
import com.obdera.baselib.exam.entity.oldexam.Question;
import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean.PaperShowBean.QuestionsBean;
import com.obdera.router.ixvelix.ICourseCwareServiceProvider;

import app.cache.CacheReader;
import app.core.BaseApplication;
import app.crypto.Md5Util;
import app.exam.StringResources;
import h.f.b0.f.log.Logger;
import app.net.request.JsonGetRequest;
import app.rx.StringSubscriber;
import app.user.PreferenceStore;
import app.core.util.AppUtil;
import app.core.util.ConfigManager;
import app.core.util.DateUtil;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.core.util.StringUtils;
import exam.result.upload.QuestionUtil;
import app.base.exam.common.res.ErrorCodeUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 从服务器获取问题
 */
public class QuestionLoader<S> {

    /**
     * Used only for the network check and for reading the app version.
     */
    public Context context;

    /**
     * Receives every result when requestQuestions is given a null callback.
     */
    public Handler handler;

    public QuestionLoader(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }


    /**
     * Takes a pooled Message rather than allocating one; every call in this class passes what 10.
     */
    public final void sendMessage(Object obj, int what) {
        Message msg = Message.obtain();
        msg.obj = obj;
        msg.what = what;
        handler.sendMessage(msg);
    }

    /**
     * 把网络获取的对象转换过来
     */
    public ArrayList<QuestionsBean> convertQuestions(ArrayList<Question> list) {
        // The list returned by expandGroups is the one that is sorted in place and converted; the
        // argument itself is not iterated here.
        ArrayList<Question> expandQuestionsSet = QuestionUtil.expandGroups(list);
        // Orders by question type ascending; Collections.sort is stable, so questions of the same
        // type keep their relative order.
        Collections.sort(expandQuestionsSet, new Comparator<Question>() {
            @Override
            public int compare(Question o1, Question o2) {
                return o1.getQuesTypeID() - o2.getQuesTypeID();
            }
        });
        ArrayList<QuestionsBean> questions = new ArrayList<QuestionsBean>();
        // An empty or null expanded list yields an empty result list, never null.
        if (!ListUtil.isEmpty(expandQuestionsSet)) {
            for (Question oldQuestion : expandQuestionsSet) {
                if(oldQuestion==null){
                    continue;
                }

                QuestionsBean newQuestion = new QuestionsBean();
                try {
                    // A parentID of "0" gives no parent bean, while "37" gives one. An empty, null
                    // or non-numeric ID makes parseInt throw; that is caught, and the question is
                    // still converted without a parent.
                    if (Integer.parseInt(oldQuestion.getParentID()) != 0) {
                        QuestionsBean.ParentBean parentBean = new QuestionsBean.ParentBean();
                        parentBean.setQuestionID(oldQuestion.getParentID());
                        parentBean.setContent(oldQuestion.getParentContent());
                        parentBean.setQuesViewType(oldQuestion.getQuesViewType());
                        parentBean.setViewTypeName(oldQuestion.getViewTypeName());
                        newQuestion.setParent(parentBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                newQuestion.setQuestionID(oldQuestion.getId());
                newQuestion.setContent(oldQuestion.getContent());
                newQuestion.setParentID(oldQuestion.getParentID());
                newQuestion.setQuesTypeID(oldQuestion.getQuesTypeID());
                newQuestion.setQuesViewType(oldQuestion.getQuesViewType());
                newQuestion.setRightAnswer(oldQuestion.getAnswer());
                // A float score becomes text, for example 2.0f becomes "2.0".
                newQuestion.setScore(oldQuestion.getScore()+"");

                newQuestion.setSplitScore(oldQuestion.getSplitScore() + "");
                // Concatenating with "" turns a null view type name into the text "null".
                newQuestion.setViewTypeName(oldQuestion.getViewTypeName() + "");
                newQuestion.setAnalysis(oldQuestion.getAnalysis());
                newQuestion.setUserAnswer(oldQuestion.getUserAnswer());
                newQuestion.setParentContent(oldQuestion.getParentContent());
                // When a question has no options, setOptions is not called, so the bean's option
                // list keeps whatever default QuestionsBean has.
                if (!ListUtil.isEmpty(oldQuestion.getOptions())) {
                    List<QuestionsBean.OptionsBean> options = new ArrayList<>();
                    for (Option oldOption : oldQuestion.getOptions()) {
                        QuestionsBean.OptionsBean newOption = new QuestionsBean.OptionsBean();
                        newOption.setQuesOption(oldOption.getOption());
                        newOption.setQuesValue(oldOption.getValue());
                        newOption.setSequence(oldOption.getSequence() + "");
                        options.add(newOption);
                    }
                    newQuestion.setOptions(options);
                }
                questions.add(newQuestion);

            }
        }
        return questions;
    }

    /**
     * Only a reply whose code is 1 is read. An exception partway through the array stops parsing,
     * but the questions already added are still returned, so the result can be partial; the result
     * is never null.
     */
    public List<S> parseQuestions(String json) {
        ArrayList<S> questions = new ArrayList<>();
        String tag = "PointTestExam";
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optInt("code") == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("questionsList");
                int length = jsonArray.length();
                if (length > 0) {
                    for (int i = 0; i < length; i++) {
                        Question question = new Question();
                        JSONObject obj = jsonArray.getJSONObject(i);
                        question.setId(obj.optString("questionID"));
                        question.setParentID(obj.optString("parentID"));
                        // quesType is required: getInt throws on a missing or non-numeric value,
                        // which ends the loop at this question.
                        question.setQuesTypeID(obj.getInt("quesType"));
                        question.setQuesViewType(obj.optString("quesViewType"));
                        question.setContent(obj.optString("content"));
                        question.setAnswer(obj.optString("rightAnswer"));
                        question.setAnalysis(obj.optString("analysis"));
                        String totalCount = obj.optString("answerTotal");
                        String rightTotal = obj.optString("answerRightTotal");
                        // The right percent is derived from the two counts. With answerTotal "8"
                        // and answerRightTotal "6", it is 6 / 1.0 / 8 * 100 = 75.0, which formats
                        // as "75.00". A zero total formats as ".00", because "#.00" drops a zero
                        // integer part. No "%" is appended on this path, while both fallbacks
                        // store "0.00%".
                        if (StringUtils.isNotEmpty(totalCount) && StringUtils.isNotEmpty(rightTotal)) {
                            // A literal "null" total is treated as 0. A rightTotal of "null" still
                            // fails Integer.valueOf, and the catch then resets the count to "0".
                            if (totalCount.equalsIgnoreCase("null")) {
                                totalCount = "0";
                            }
                            question.setTotalCount(totalCount);
                            try {
                                int total = Integer.valueOf(totalCount);
                                double percent = total == 0 ? 0 : ((Integer.valueOf(rightTotal) / 1.0 / total) * 100);
                                DecimalFormat df = new DecimalFormat("#.00");
                                question.setRightPercent(df.format(percent) + "");
                            } catch (NumberFormatException e) {
                                question.setTotalCount("0");
                                question.setRightPercent("0.00%");
                                Logger.logError(tag, e.toString());
                            }
                        } else {
                            question.setTotalCount("0");
                            question.setRightPercent("0.00%");
                        }
                        try {
                            // A missing score gives "" from optString, and Float.valueOf("")
                            // throws. That skips both setters, so score and splitScore keep their
                            // defaults.
                            question.setScore(Float.valueOf(obj.optString("score")));
                            question.setSplitScore(Float.valueOf(obj.optString("splitScore")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // optionList is required; if it is absent, the outer catch ends parsing
                        // and this question is not added.
                        JSONArray optionArray = obj.getJSONArray("optionList");
                        int optionArrayLength = optionArray.length();
                        ArrayList<Option> options = new ArrayList<Option>();
                        for (int j = 0; j < optionArrayLength; j++) {
                            Option option = new Option();
                            JSONObject optionObject = optionArray.getJSONObject(j);
                            option.setOption(optionObject.optString("quesOption"));
                            // A missing sequence defaults to 0.
                            option.setSequence(optionObject.optInt("sequence"));
                            option.setValue(optionObject.optString("quesValue"));
                            options.add(option);
                        }
                        question.setOptions(options);
                        // This is an unchecked cast that is erased at runtime; the list really
                        // holds Question objects.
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
     * 从服务器获取问题
     */
    public void requestQuestions(final PointTest pointTest, final QuestionCallback callback) {
        // Without a network nothing is sent and the caller is told at once that no data came.
        if (NetworkUtil.isNetworkAvailable(context)) {
            // The same formatted time goes into both the pkey hash and the time parameter, so it
            // is computed once.
            Date date = new Date();
            String time = DateUtil.formatDate(date);
            String ltime = PreferenceStore.getInstance4().getLongTime();
            String uu = PreferenceStore.getInstance4().getUusid();
            Properties properties = ConfigManager.getInstance().getProperties();
            // If the cached object is an ICourseCwareServiceProvider, isMobileClass is resolved
            // from the courseware ID; otherwise it is sent as an empty string.
            Object service = CacheReader.read("/accmobile/CourseCwareServiceProvider");
            String isMobileClass = "";
            if (service instanceof ICourseCwareServiceProvider) {
                isMobileClass = ((ICourseCwareServiceProvider) service).resolveCourseware(pointTest.getCwID());
            }
            // 请求签名
            final String pkey = Md5Util.md5Utf8(pointTest.getTestID() + pointTest.getPointOpenType() + "1"
                    + AppUtil.getAppVersion(context) + time + ConfigManager.getInstance().getProperties().getProperty("PERSONAL_KEY3") + uu);
            // testID, pointOpenType, platformSource "1", version and time are sent with the same
            // values that were concatenated, in that order, into pkey.
            Map<String, String> params = new HashMap<>();
            params.put("testID", pointTest.getTestID());
            params.put("pointOpenType", pointTest.getPointOpenType());
            params.put("pkey", pkey);
            params.put("ltime", ltime);
            params.put("time", time);
            params.put("version", AppUtil.getAppVersion(context));
            params.put("platformSource", "1");
            params.put("isMobileClass", isMobileClass);
            // A fresh random long makes each request URL differ from the previous one.
            params.put("random", String.valueOf(new Random().nextLong()));
            String url = StringUtils.buildUrl(properties.getProperty("examapi") + "/mapi/classroom/versionm/record/getQuestionByPointTestID", params);
            Logger.log("requestPointTestQuestion", url);
            JsonGetRequest jsonGetRequest = new JsonGetRequest(url);
            BaseApplication.getInstance().addRequestWithObserver(jsonGetRequest,
                    new StringSubscriber() {
                        @Override
                        public void onParsed(String data) {
                            // parseQuestions returns a list even on failure, so a bad reply
                            // arrives here as an empty list and takes the empty-data branch.
                            List<S> obs = parseQuestions(data);
                            ArrayList newQuestions = (ArrayList) obs;
                            if (newQuestions != null && newQuestions.size() > 0) {
                                if(callback!=null) {
                                    // A callback receives converted beans, while a handler
                                    // receives the unconverted Question list. Handler code
                                    // therefore tells success from failure by whether obj is null.
                                    ArrayList<QuestionsBean> convertQuestions = convertQuestions(newQuestions);
                                    callback.onSuccess(convertQuestions);
                                }else{
                                    sendMessage(newQuestions, 10);
                                }
                            } else {
                                if(callback!=null){
                                    callback.onError5(ErrorCodeUtil.getErrorMessage(StringResources.empty_data));
                                }else{
                                    sendMessage(null, 10);
                                }
                            }
                        }
                        @Override
                        public void onError(Throwable throwable) {
                            try{
                                // A handler-only caller gets the same message as for empty
                                // data. Any exception thrown by the callback is swallowed here.
                                Logger.log("url", throwable.getMessage());
                                if(callback!=null){
                                    callback.onError5(throwable.getMessage());
                                }else{
                                    sendMessage(null, 10);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            // Without a network, the result is the same as for an empty reply: onError5 with the
            // empty-data message, or a null what 10 message.
            if (callback != null) {
                callback.onError5(ErrorCodeUtil.getErrorMessage(StringResources.empty_data));
            } else {
                sendMessage(null, 10);
            }
        }
    }

    /**
     * onSuccess gets a non-empty converted list; onError5 gets either the empty-data message or
     * the request error's message.
     */
    public interface QuestionCallback {
        void onSuccess(ArrayList<QuestionsBean> result);

        void onError5(String msg);
    }
}
