/*
 * Base activity with its own hook order. onCreate builds the header, side and footer views first,
 * then runs configureWindow, init, bindViews, loadData, afterCreate and registerListeners.
 * setContentView puts the page layout inside a shared base layout and attaches whichever of those
 * views exist, hiding the side and footer views. onResume and onPause add each visible stretch, in
 * whole seconds, to a running total in AppPrefs, and onDestroy clears context before
 * releaseResources.
 */
package com.obdera.baseui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;

import app.base.framework.util.StatusBarUtil;
import h.f.b0.f.log.Logger;
import app.prefs.AppPrefs;
import app.res3.IdRes2;
import app.res3.LayoutRes2;
import app.share.ShareResultHandler;
import app.base.widget.HeaderTitleView;
import app.base.widget.NavigationBarView;
import app.base.widget.TitleBarView;

/**
 * Activity基类
 */
public abstract class BaseViewFragmentActivity extends FragmentActivity {
    public TitleBarView footerView;
    public HeaderTitleView sideView;
    public NavigationBarView headerView;
    public FrameLayout titleLayout;
    public FrameLayout contentLayout;
    public Context context;
    public String logTag = "BaseViewFragmentActivity";
    public long resumeTime = 0L;

    /**
     * 逻辑处理
     */
    public abstract void loadData();

    /**
     * 创建底部 View
     */
    public abstract TitleBarView createFooterView();

    /**
     * 创建侧边 View
     */
    public abstract HeaderTitleView createSideView();

    /**
     * 创建头部 View
     */
    public abstract NavigationBarView createHeaderView();

    /**
     * 初始化View
     */
    public abstract void bindViews();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareResultHandler.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 所有后期初始化在这里完成
     */
    public abstract void afterCreate();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (isEventBusEnabled()) {
            StatusBarUtil.applyStatusBarStyle(this);
        }

        // The views are built before init, so a setContentView call from init, bindViews or later
        // attaches them; one made earlier would find them still null and skip them.
        headerView = createHeaderView();
        sideView = createSideView();
        footerView = createFooterView();
        // 配置windows的一些操作
        configureWindow();
        logTag = this.getClass().getName();
        init();
        bindViews();
        loadData();
        // afterCreate runs before registerListeners here, so listeners registered there are not
        // yet in place while afterCreate runs.
        afterCreate();
        registerListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // context is null before releaseResources runs, so subclass cleanup must not use it.
        context = null;
        releaseResources();
        Logger.e(logTag, "销毁");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.e(logTag, "暂停");
        MobclickAgent.onPause(context);
        long oldAppStartTime = AppPrefs.getInstance().getAppStartTime();
        long pauseTime = System.currentTimeMillis();
        // 界面显示时长单位为秒
        long thisStartTime = (pauseTime - resumeTime) / 1000;
        AppPrefs.getInstance().setAppStartTime(oldAppStartTime + thisStartTime);
        Logger.e(logTag, "界面显示时长：" + thisStartTime + "秒");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e(logTag, "重新显示");
        MobclickAgent.onResume(context);
        resumeTime = System.currentTimeMillis();
    }


    /**
     * 是否注册了EventBus
     */
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void setContentView(int res) {
        super.setContentView(LayoutRes2.base_activity_layout);
        titleLayout = findViewById(IdRes2.base_title);
        contentLayout = findViewById(IdRes2.base_content);
        View childView = this.getLayoutInflater().inflate(res, null);
        if (headerView != null) {
            titleLayout.addView(headerView.get_view());
        }
        contentLayout.addView(childView);

        // Footer and side views are added after the page content, so the FrameLayout stacks them
        // above it; each is hidden right after being added.
        if (footerView != null) {
            contentLayout.addView(footerView.get_view());
            footerView.hideView();
        }
        if (sideView != null) {
            contentLayout.addView(sideView.get_view());
            sideView.hideView();
        }
    }

    /**
     * 初始化
     */
    public abstract void init();

    /**
     * 注册监听事件
     */
    public abstract void registerListeners();

    /**
     * 释放资源
     */
    public abstract void releaseResources();

    /**
     * 配置 window
     */
    public abstract void configureWindow();
}
