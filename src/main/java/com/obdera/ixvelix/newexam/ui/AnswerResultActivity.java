/*
 * Shows an answer result page in an X5 web view. launch puts the URL and subject ID into the
 * intent. setupWebView then builds pageUrl by appending the user ID and subject ID, and
 * getStartUrl returns it as the page to load. createTitleBar keeps the bar it creates so that
 * setupWebView can make its left button close the activity.
 */
package com.obdera.ixvelix.newexam.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.base.widget.NavigationBarView;
import app.ui.common.widget.TitleBarView;
import app.x5web.X5WebActivity;
import app.core.web.bridge.JsBridge;
import app.core.util.StringUtils;
import app.user.UserSession;

import java.util.HashMap;

//答题结果网页
public class AnswerResultActivity extends X5WebActivity {
    public String url, eduSubjectId;
    public HashMap<String, String> extraParams;

    public String pageUrl;
    public TitleBarView titleBar2;

    public static void launch(Context context, String url, String eduSubjectID) {
        Intent intent = new Intent(context, AnswerResultActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("edusubjectID", eduSubjectID);
        context.startActivity(intent);
    }

    @Override
    public NavigationBarView createTitleBar() {
        titleBar2 = new TitleBarView(this);
        return titleBar2;
    }

    @Override
    public void setupWebView() {
        eduSubjectId = getIntent().getStringExtra("edusubjectID");
        url = getIntent().getStringExtra("url");
        // A URL that already has a query string gets the two parameters concatenated with "&".
        // Otherwise they are collected in extraParams and added by StringUtils.appendParams.
        if (url.contains("?")) {
            pageUrl = url + "&uid=" + UserSession.getUusid()
                    + "&edusubjectID=" + eduSubjectId;
        } else {
            addParam("uid", UserSession.getUusid());
            addParam("edusubjectID", eduSubjectId);
            pageUrl = StringUtils.appendParams(url, extraParams);
        }

        //左侧按钮点击事件
        titleBar2.getLeft_button().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setupViews() {
        initWebView();
    }

    @Override
    public String getStartUrl() {
        return pageUrl;
    }

    /**
     * The map is created on first use. Removing the entry before putting it means a repeated name
     * keeps only its latest value.
     */
    public void addParam(String name, String value) {
        try {
            if (extraParams == null) {
                extraParams = new HashMap<String, String>();
            }
            extraParams.remove(name);
            extraParams.put(name, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getDefaultTitle() {
        return null;
    }

    public final void initWebView() {
        // The anonymous subclass adds no members, so the bridge behaves as a plain JsBridge over
        // this web view.
        jsBridge = new JsBridge(webView) {

        };
    }

    @Override
    public String getJsInterfaceName() {
        return "JavaScriptInterface";
    }
}
