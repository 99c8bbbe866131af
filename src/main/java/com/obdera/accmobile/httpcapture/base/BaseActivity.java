/*
 * Lays out a tool screen and runs its setup hooks in a fixed order. In onCreate a nonzero
 * getLayoutId wraps that layout under a built title row via buildFrame and hands the result to
 * setContentView(View). A zero id leaves the job to setLayout, where a call to setContentView(int)
 * reaches the override that lays a TitleBarView over the inflated layout. The hooks run only after
 * the content is set, so initViews and later hooks can find views from either path. The launch
 * helpers and showToast use this Activity as their Context.
 */
package com.obdera.accmobile.httpcapture.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.common.widget.TitleBarView;

/**
 * Base of the tool screens: a title row (back, title, right action) above the page's layout
 * (getLayoutId), or the page's own layout (setLayout); then the hooks in order: initInject,
 * initTitle, initViews, initData, initListener(s), loadData. Every hook defaults to nothing.
 * A page that sets its layout by id in setLayout gets a TitleBarView (titleBar) over it.
 */
public abstract class BaseActivity extends Activity {

    /**
     * backView, titleView, rightView and contentLayout are assigned only in buildFrame, so they
     * and their getters stay null for pages that return 0 from getLayoutId; titleBar is assigned
     * only in the setContentView(int) override.
     */
    public ImageView backView;
    public TextView titleView;
    public TextView rightView;
    public FrameLayout contentLayout;
    public TitleBarView titleBar;
    /** This screen, for the pages' calls that take a Context. */
    public Activity context;

    public int getLayoutId() {
        return 0;
    }

    public void setLayout() {
    }

    public void initInject() {
    }

    public void initTitle() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void loadData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before any hook runs, so every hook already sees it.
        context = this;
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            // buildFrame returns a View, so this call takes the setContentView(View) overload and
            // the int override below, with its TitleBarView, does not run.
            setContentView(buildFrame(layoutId));
        } else {
            setLayout();
        }
        initInject();
        initTitle();
        initViews();
        initData();
        // Both listener hooks run, initListener first, so a page may override either one.
        initListener();
        initListeners();
        loadData();
    }

    @Override
    public void setContentView(int layoutResID) {
        FrameLayout root = new FrameLayout(this);
        // With attach set to true the inflated tree goes under root, so the layout's root
        // LayoutParams are resolved against a FrameLayout.
        getLayoutInflater().inflate(layoutResID, root, true);
        titleBar = new TitleBarView(this);
        // Added after the content, so the FrameLayout draws the title bar over the top of the
        // layout instead of pushing the layout down.
        root.addView(titleBar.get_view(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        super.setContentView(root);
    }

    public View buildFrame(int layoutId) {
        LinearLayout frame = new LinearLayout(this);
        frame.setOrientation(LinearLayout.VERTICAL);
        // 48dp in pixels for this screen, e.g. 96 px at density 2.0; the same value sets the row
        // height and both sides of the square back icon.
        int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        FrameLayout bar = new FrameLayout(this);
        bar.setBackgroundColor(Color.WHITE);
        backView = new ImageView(this);
        backView.setImageResource(android.R.drawable.ic_menu_revert);
        bar.addView(backView, new FrameLayout.LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(this);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine(true);
        bar.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rightView = new TextView(this);
        rightView.setTextSize(14);
        rightView.setTextColor(Color.BLACK);
        bar.addView(rightView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        frame.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        contentLayout = new FrameLayout(this);
        getLayoutInflater().inflate(layoutId, contentLayout, true);
        // A height of 0 with weight 1 gives the content all the height left below the fixed-height
        // title row.
        frame.addView(contentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return frame;
    }

    public ImageView getBackView() {
        return backView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getRightView() {
        return rightView;
    }

    public void launch(Class<? extends Activity> target) {
        startActivity(new Intent(this, target));
    }

    public void launchWithExtras(Bundle extras, Class<? extends Activity> target) {
        Intent intent = new Intent(this, target);
        // A null bundle launches target with no extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
