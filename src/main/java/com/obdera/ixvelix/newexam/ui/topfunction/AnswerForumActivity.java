/*
 * Web screen for the question-and-answer forum, built on X5WebActivity. It reads the subject,
 * board and URL extras, loads the given URL, and exposes a JsBridge. Through that bridge, page
 * JavaScript can pass a JSON string to open either the course Q&A screen or one question's detail
 * page by route.
 */
package com.obdera.ixvelix.newexam.ui.topfunction;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.obdera.ixvelix.newexam.entity.FaqQuestionDetailsResponse;

import nav.router.RouterManager;
import app.ui.common.widget.TitleBarView;
import app.base.widget.NavigationBarView;
import app.util.GsonHelper;
import h.f.b0.f.log.Logger;
import app.x5web.X5WebActivity;
import app.core.web.bridge.JsBridge;
import app.exam.StringResources;
import app.core.util.StringUtils;
import app.core.framework.util.ToastUtil2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 答疑论坛 并跳转到问题明细
 */
public class AnswerForumActivity<S> extends X5WebActivity {

    public String boardId = "";
    public String subjectId = "";
    public String eduSubjectId = "";
    /**
     * Set in createTitleBar and used by setupWebView to hide the right button, so createTitleBar
     * has to run first.
     */
    public TitleBarView titleBar3;
    public String url = "";

    @Override
    public NavigationBarView createTitleBar() {
        titleBar3 = new TitleBarView(this);
        return titleBar3;
    }

    @Override
    public void setupViews() {
        // Anonymous bridge whose annotated methods page JavaScript can call; getJsInterfaceName
        // supplies "JavaScriptInterface" as its name.
        jsBridge = new JsBridge(webView) {

            @JavascriptInterface
            public void jumpAskboard(String json) {
                // The local subjectId shadows the field. A missing eduSubjectID key gives an empty
                // string, which is still sent as the "subjectID" extra. Malformed JSON only prints
                // the stack trace.
                try {
                    JSONObject object = new JSONObject(json);
                    String subjectId = object
                            .optString("eduSubjectID");
                    RouterManager.Companion.getInstance()
                            .getPostcard("/accmobile/FaqCourseActivity")
                            .withString("subjectID", subjectId).navigate();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @JavascriptInterface
            public void jumpDYCourseDetailClass(String json) {
                Logger.info("FaqMainWebActivity", json);
                // A null or empty string shows a hint toast instead of navigating; any other
                // string goes to openQuestionDetailFromJs.
                if (!StringUtils.isNotEmpty(json)) {
                    ToastUtil2.showToast(AnswerForumActivity.this,
                            StringResources.smart_ask_no_question_hint);
                } else {
                    openQuestionDetailFromJs(json);
                }
            }

        };
    }


    @Override
    public void setupWebView() {
        titleBar3.getRight_button().setVisibility(View.GONE);
        // The board extra is read under the key "boradId", spelled exactly that way. getStartUrl
        // returns the url read here, so it sees the empty default until this method has run.
        subjectId = getIntent().getStringExtra("subjectID");
        eduSubjectId = getIntent().getStringExtra("eduSubjectID");
        boardId = getIntent().getStringExtra("boradId");
        url = getIntent().getStringExtra("url");
    }

    @Override
    public String getDefaultTitle() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public String getStartUrl() {
        // Logs the URL at error level before returning it, even when it is null or empty.
        Log.e("--->加载WebUrl前的url数据:", "url这个为不为空--" + url);
        return url;
    }

    @Override
    public String getJsInterfaceName() {
        return "JavaScriptInterface";
    }

    /**
     * 跳转到问题明细
     */
    public final void openQuestionDetailFromJs(String json) {
        // Gson turns the JSON into a FaqQuestionDetailsResponse, and its fields become string
        // extras. "from" is fixed at 0, "isEsse" at false, and FLAG_ACTIVITY_NEW_TASK is added.
        // Any exception, including a parse failure or a null result, is caught and printed, so a
        // bad payload opens nothing.
        try {
            FaqQuestionDetailsResponse question = GsonHelper.getInstance()
                    .fromJson2(FaqQuestionDetailsResponse.class, json);
            RouterManager.Companion.getInstance()
                    .getPostcard("/accmobile/FaqQuestionInfoActivity")
                    .withString("boardID", question.getBoardID())
                    .withString("boardName", question.getBoardName())
                    .withString("categoryID", question.getCategoryID())
                    .withString("majorID", question.getMajorID())
                    .withString("title", question.getTitle())
                    .withString("questionID", question.getQuestionID())
                    .withString("source", question.getSource())
                    .withString("questionFlag", question.getQuestionFlag())
                    .withString("topicID", question.getTopicID())
                    .withString("faqID", question.getFaqID())
                    .withInt("from", 0)
                    .withBoolean("isEsse", false)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
