/*
 * Hosts a web view that shows either a practical-training page or a paperless exam page, chosen by
 * the "from" intent extra ("A10006" or "A10008"). onCreate reads the extras, bindViews sets up the
 * header and the JavaScript objects for that mode, and registerListeners either loads a given URL
 * or asks the server for one through loadPaperData. For "A10006", page JavaScript can call
 * gotoQzmnDetail to open a paper through ExamLauncher, and the same launch runs for exam-page
 * events tagged EVENT_EXAM_NEXT_ALL_TRUE_PAPER. Other modes give the page an "exam" object whose
 * close() finishes the activity, and hide the header once a page loads.
 */
package com.obdera.ixvelix.newexam.ui.paperless_practical;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.ixvelix.newexam.entity.CommonWebBean;
import com.obdera.ixvelix.newexam.entity.ExamPageBean;
import com.obdera.web.widget.X5WebView;

import app.user.UserSession;
import app.base.widget.NavigationBarView;
import h.f.b0.f.log.Logger;
import app.core.web.bridge.JsBridge;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.exam.paged.SimpleRequest;
import app.course.request.ApiEndpoint;
import ixvelix.navigation.ExamLauncher;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.request.type.BaseType;
import app.core.util.StringUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import org.simple.eventbus.Subscriber;

/**
 * 无纸化 、 实操训练
 */
@Route(path = "/ixveLix/PaperLessAndPracticalActivity")
public class PaperLessAndPracticalActivity<S> extends BaseModelFragmentActivity {

    /**
     * A new request is built on each loadPaperData call, including retries from the error view,
     * and replaces the previous instance.
     */
    public SimpleRequest<S> dataLoader;
    public String fromType;
    public String eduSubjectId;
    public BaseType paperType;
    public String bizCode;
    public X5WebView webView;
    public JsBridge jsBridge;
    public String pageUrl;
    public boolean freeExam;

    /**
     * Command value passed to ExamLauncher by both openPaperFromJson and examNext.
     */
    public int examCmd = 21;

    @Override
    public NavigationBarView createPrimaryView() {
        return super.createPrimaryView();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void bindViews() {
        webView = findViewById(ViewIdRes.question_web_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // "A10006" pages talk through the JsBridge under "JavaScriptInterface" and keep the
        // header. Every other mode gets the "exam" close object here, and gets it again in
        // loadWebUrl.
        if ("A10006".equals(fromType)) {
            if (headerView != null) {
                headerView.getLeft_button().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                headerView.getTitle_text().setText("全真模拟");
            }
            initJsBridge();
        } else {
            if (headerView != null) {
                headerView.getLeft_button().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                headerView.getTitle_text().setText(getResources().getString(StringResources.no_paper_system));
            }
            ExamJsInterface examJsInterface = new ExamJsInterface();
            webView.addJavascriptInterface(examJsInterface, "exam");
        }
    }

    @Override
    public void init() {

    }

    @Override
    public void registerListeners() {
        // A missing "from" extra ends the activity at once. This also keeps the String switches in
        // getPaperType and getBizCode from receiving null, which would throw NullPointerException.
        if (TextUtils.isEmpty(fromType)) {
            finish();
            return;
        }
        // A "url" extra skips the server request; otherwise loadPaperData fetches the page
        // address.
        if (!TextUtils.isEmpty(pageUrl)) {
            if ("A10006".equals(fromType)) {
                webView.loadUrl(pageUrl);
            } else {
                loadWebUrl(pageUrl);
            }
        } else {
            loadPaperData();
        }
    }

    public final void loadPaperData() {
        showLoading();
        // The callback casts the first list element to CommonWebBean, so this paper type's
        // response must yield that bean. Only the first element is used.
        dataLoader = new SimpleRequest<>(getPaperType(fromType), new DataCallBack<S>() {
            @Override
            public void buildDataCallBack(DataResult<S> result) {
                if (!result.getSuccess()) {
                    showErrorView(getResources().getString(StringResources.no_data), false);
                } else {
                    hideLoadingView();
                    List<S> list = result.getData();
                    if (list != null && list.size() > 0) {
                        CommonWebBean page = (CommonWebBean) list.get(0);
                        String url = page.getUrl();
                        Logger.debug(logTag, "practical web url: " + url);
                        if (!StringUtils.isEmpty(url)) {
                            if ("A10006".equals(fromType)) {
                                webView.loadUrl(url);
                            } else {
                                loadWebUrl(url);
                            }
                        } else {
                            // A result with no URL shows the bean's own message with the side
                            // view's back control visible. An unsuccessful or empty result shows
                            // the generic no-data text with it hidden.
                            showErrorView(page.getMsg(), true);
                        }
                    } else {
                        showErrorView(getResources().getString(StringResources.no_data), false);
                    }
                }
            }
        });
        dataLoader.getParams().addParam("bizCode", getBizCode(fromType));
        dataLoader.getParams().addParam("eduSubjectID", eduSubjectId);
        // typeID is always "1". isTry is added only when UserSession reports that exam mode is
        // off, and is omitted otherwise rather than sent as another value.
        dataLoader.getParams().addParam("typeID", "1");
        boolean isExamMode = UserSession.isExamMode();
        if (!isExamMode) {
            dataLoader.getParams().addParam("isTry", "1");
        }
        dataLoader.execute();
    }

    @Override
    public void configureWindow() {
        setContentView(LayoutRes2.activity_paper_less_and_practical);
    }

    @Override
    public void afterCreate() {

    }

    /**
     * Maps "A10006" to PRACTICAL and "A10008" to PAPER_LESS. Any other code leaves paperType
     * unchanged (null unless set earlier), and that value is returned.
     */
    public BaseType getPaperType(String fromType) {
        switch (fromType) {
            case "A10006":
                this.paperType = ApiEndpoint.PRACTICAL;
                break;
            case "A10008":
                this.paperType = ApiEndpoint.PAPER_LESS;
                break;
        }
        return this.paperType;
    }

    /**
     * Each of the two known codes is returned as-is. For any other code, bizCode keeps its
     * previous value, which is null at first.
     */
    public String getBizCode(String fromType) {
        switch (fromType) {
            case "A10006":
                this.bizCode = "A10006";
                break;
            case "A10008":
                this.bizCode = "A10008";
                break;
        }
        return this.bizCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so the fields are already set if the base
        // class runs its view and listener hooks from there. "url" is read only when present, so
        // pageUrl otherwise stays null.
        fromType = getIntent().getStringExtra("from");
        eduSubjectId = getIntent().getStringExtra("eduSubjectID");
        freeExam = getIntent().getBooleanExtra("is_free_exam", false);
        if (getIntent().hasExtra("url")) {
            pageUrl = getIntent().getStringExtra("url");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 机考系统返回键需确认后退出
        if (keyCode == KeyEvent.KEYCODE_BACK && "A10008".equals(fromType)) {
            // Returning true consumes the back press. The activity finishes only from the dialog's
            // confirm button, and the cancel button just dismisses the dialog.
            new AlertDialog.Builder(this).setMessage("确认退出机考系统？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setNegativeButton("取消", null).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Used for pages outside "A10006": hides the header so the page has the screen, then exposes
     * the "exam" object under the same name bindViews already used.
     */
    public final void loadWebUrl(String url) {
        if (headerView != null) {
            headerView.hideView();
        }

        webView.loadUrl(url);
        ExamJsInterface examJsInterface = new ExamJsInterface();
        webView.addJavascriptInterface(examJsInterface, "exam");
    }

    public final void initJsBridge() {
        // Anonymous JsBridge subclass whose gotoQzmnDetail can be called from page JavaScript; it
        // logs the JSON and forwards it to openPaperFromJson.
        jsBridge = new JsBridge(webView) {

            @JavascriptInterface
            public void gotoQzmnDetail(String json) {
                Logger.debug("HomeExamQuanzhenFragment", json);
                openPaperFromJson(json);
            }
        };
        webView.addJavascriptInterface(jsBridge, "JavaScriptInterface");
    }

    /**
     * Shows the header again and puts the message in the side view. The side view's action reruns
     * loadPaperData, so a retry always goes to the server, even when the page first came from a
     * "url" extra. isLoadLast sets whether the back button is visible.
     */
    public void showErrorView(String errorMsg, boolean isLoadLast) {
        if (headerView != null) {
            headerView.showView();
        }
        bottomView.hideView();
        sideView.showView();
        sideView.setTitleText(errorMsg);
        sideView.setBackVisible(isLoadLast);
        sideView.setOnActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPaperData();
            }
        });
    }

    /**
     * Exposed to page JavaScript as "exam"; its single method, close(), finishes the activity.
     */
    public class ExamJsInterface {

        @JavascriptInterface
        public void close() {
            finish();
        }
    }


    /**
     * Missing keys become empty strings instead of failing. Only malformed JSON stops the launch,
     * and then the exception is just printed.
     */
    public final void openPaperFromJson(String json) {
        try {
            JSONObject paper = new JSONObject(json);
            String paperViewID = paper.optString("paperViewID", "");
            String centerID = paper.optString("centerID", "");
            String siteCourseID = paper.optString("siteCourseID", "");
            String nSiteCourseID = paper.optString("nSiteCourseID", "");
            String cwID = paper.optString("cwID", "");
            ExamLauncher.startNextSiteCourse(this, eduSubjectId, centerID,
                    siteCourseID, nSiteCourseID, paperViewID, cwID, examCmd, freeExam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscriber(tag = "EVENT_EXAM_NEXT_ALL_TRUE_PAPER")
    public void examNext(ExamPageBean.ExamPage examPage) {
        // Null events are ignored. Otherwise the page's site course ID is passed as both the
        // site-course and next-site-course arguments, together with this activity's subject ID,
        // examCmd and freeExam.
        if (examPage == null) return;
        ExamLauncher.startNextSiteCourse(this, eduSubjectId, examPage.getCenterID(),
                examPage.getSiteCourseID(), examPage.getSiteCourseID(), examPage.getPaperViewID(),
                examPage.getCwID(), examCmd, freeExam);
    }
}
