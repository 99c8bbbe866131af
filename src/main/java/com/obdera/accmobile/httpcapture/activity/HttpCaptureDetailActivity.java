/*
 * Shows one captured HTTP exchange: loadData reads the URL, request body and response body from
 * the launching Intent's extras and fills three text views. Any body that JsonUtil judges to be
 * JSON is pretty-printed. The raw bodies are kept in fields so that tapping the request or
 * response view can pass the same text under the "jsonStr" extra to HttpCaptureJsonActivity for
 * tree viewing. initViews must run before initListeners, because the listeners are attached to the
 * views it looks up.
 */
package com.obdera.accmobile.httpcapture.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obdera.accmobile.httpcapture.base.BaseActivity;
import com.obdera.accmobile.httpcapture.widget.SelectableTextView;

import capture.sdk.app.core.Ids;
import app.pad.base.module.login.Layouts;
import capture.sdk.app.core.Strings;
import track.util2.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单个抓包请求的详情：URL、请求与响应
 */
public class HttpCaptureDetailActivity extends BaseActivity {

    public SelectableTextView urlView;
    public SelectableTextView requestJsonView;
    public SelectableTextView responseJsonView;
    /**
     * Unformatted bodies from the extras; the click handlers forward these rather than the
     * re-indented text on screen.
     */
    public String requestBody;
    public String responseBody;

    @Override
    public int getLayoutId() {
        return Layouts.activity_debug_detail;
    }

    @Override
    public void initTitle() {
        getTitleView().setText(getString(Strings.debug_detail_title));
        getRightView().setVisibility(View.GONE);
    }

    @Override
    public void initListeners() {
        getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        requestJsonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("jsonStr", requestBody);
                launchWithExtras(bundle, HttpCaptureJsonActivity.class);
            }
        });
        responseJsonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("jsonStr", responseBody);
                launchWithExtras(bundle, HttpCaptureJsonActivity.class);
            }
        });
    }

    @Override
    public void initViews() {
        urlView = (SelectableTextView) findViewById(Ids.tv_url);
        requestJsonView = (SelectableTextView) findViewById(Ids.requestJson);
        responseJsonView = (SelectableTextView) findViewById(Ids.responseJson);
    }

    /**
     * Re-serialises JSON with one space of indent per level, so a one-line object becomes a
     * multi-line block; non-JSON text is shown as is. If isJson passes but JSONObject rejects the
     * text, the exception is logged and the view keeps its previous text.
     */
    public final void setPrettyText(TextView view, String jsonText) {
        try {
            if (JsonUtil.isJson(jsonText)) {
                JSONObject json = new JSONObject(jsonText);
                view.setText(json.toString(1));
            } else {
                view.setText(jsonText);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void loadData() {
        // The keys read here match the ones HttpCaptureListActivity puts on an item click.
        Bundle bundle = getIntent().getExtras();
        String url = bundle.getString("urlKey");
        requestBody = bundle.getString("requestKey");
        responseBody = bundle.getString("responseKey");
        urlView.setText(url);
        setPrettyText(requestJsonView, requestBody);
        setPrettyText(responseJsonView, responseBody);
    }

}
