/*
 * Shows a JSON string passed under the "jsonStr" extra as a tree in a JsonViewer; the detail
 * screen opens it for request and response bodies.
 */
package com.obdera.accmobile.httpcapture.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obdera.accmobile.httpcapture.base.BaseActivity;
import com.obdera.accmobile.httpcapture.widget.JsonViewer;

import capture.sdk.app.core.Ids;
import app.pad.base.module.login.Layouts;
import capture.sdk.app.core.Strings;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpCaptureJsonActivity extends BaseActivity {

    /**
     * Last text read from the extras, kept even when it fails to parse.
     */
    public String jsonStr;
    public JsonViewer jsonViewer;

    @Override
    public int getLayoutId() {
        return Layouts.activity_debug_json;
    }

    @Override
    public void initTitle() {

        getTitleView().setText(getString(Strings.debug_json_view));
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
    }

    @Override
    public void initViews() {
        jsonViewer = (JsonViewer) findViewById(Ids.jsonView);
    }

    @Override
    public void loadData() {

        // Nothing is shown when there is no Intent or no extras.
        if (getIntent() == null) {
            return;
        }
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            jsonStr = bundle.getString("jsonStr");
            try {
                // Empty or missing text is skipped. Only a JSON object is accepted, so an array or
                // plain text throws, is logged, and leaves the viewer empty.
                if (!TextUtils.isEmpty(jsonStr)) {
                    JSONObject json = new JSONObject(jsonStr);
                    jsonViewer.setJson(json);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
