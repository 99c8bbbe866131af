/*
 * Sends two error-question requests through BaseApiRequest.requestString and delivers the string
 * responses to the caller's RxJava Observer. One instance is held in a nested holder class and is
 * created when that holder is first used.
 */
package app.exam.errorquestion;

import android.text.TextUtils;

import app.course.request.ApiEndpoint;
import app.course.request.CourseRequest;
import app.network.request.BaseApiRequest;
import app.network.request.RequestParams;
import app.user.UserSession;

import io.reactivex.Observer;

import java.util.Map;
import java.util.WeakHashMap;

public class ErrorQuestionApi extends BaseApiRequest {

    public static class SingletonHolder {
        public static final ErrorQuestionApi instance = new ErrorQuestionApi();

        public static ErrorQuestionApi getInstance() {
            return instance;
        }
    }

    public static ErrorQuestionApi getInstance() {
        return SingletonHolder.getInstance();
    }

    public ErrorQuestionApi() {
    }

    /**
     * 获取题型
     */
    public void getErrorQuesViewTypes(String eduSubjectID, Observer<String> subscribe) {
        // An empty subject id returns at once without subscribing, so the observer gets no
        // callback at all.
        if (TextUtils.isEmpty(eduSubjectID)) return;
        WeakHashMap<String, String> pamas = new WeakHashMap<>();
        // The user id is read from UserSession at call time.
        pamas.put("uid", UserSession.getUusid());
        pamas.put("eduSubjectID", eduSubjectID);
        requestString(new RequestParams("+/qzApp/qzerror/getErrorQuesViewTypeShows", pamas))
                .subscribe(subscribe);
    }

    /**
     * 头部导航栏的显示
     */
    public void initOptionBar(ApiEndpoint api, Map<String, String> params, Observer<String> observer) {
        // Copies the caller's params first, then merges CourseRequest's built parameters on top,
        // so those win on any shared key.
        WeakHashMap<String, String> ma = new WeakHashMap<>(params);
        ma.putAll(new CourseRequest().buildParams(api));
        requestString(new RequestParams("+/optionBar/optionBarInitGateway", ma)).subscribe(
                observer);

    }
}
