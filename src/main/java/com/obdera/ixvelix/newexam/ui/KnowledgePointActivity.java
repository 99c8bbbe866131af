/*
 * Reads the course id, chapter id and business code from the bundle stored under the "bundle"
 * intent extra, keeps them as strings and sets the knowledge point layout; the other lifecycle
 * hooks do nothing.
 */
package com.obdera.ixvelix.newexam.ui;

import android.os.Bundle;
import android.util.Log;

import com.obdera.baselib.activity.BaseModelFragmentActivity;

import app.res3.LayoutRes2;

public class KnowledgePointActivity<S> extends BaseModelFragmentActivity {
    public String courseId;
    public String chapterId;
    public String bizCode;

    @Override
    public void init() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        courseId = bundle.getString("courseID", "");
        // The int extras are turned into strings, so a missing chapter id or business code becomes
        // "0", and a missing course id becomes "".
        chapterId = String.valueOf(bundle.getInt("chapterID", 0));
        bizCode = String.valueOf(bundle.getInt("isBizCode", 0));
        Log.e("---->>>>", courseId + "---" + chapterId + "---" + bizCode);
    }

    @Override
    public void configureWindow() {
        setContentView(LayoutRes2.activity_knowledge_point);
    }

    @Override
    public void afterCreate() {

    }

    @Override
    public void loadData() {


    }


    @Override
    public void bindViews() {

    }
}
