/*
 * Base activity that fixes the startup and teardown order for its subclasses and wraps every page
 * layout in a shared frame. onCreate runs configureWindow, pushes the activity onto the
 * BaseApplication stack and loads the shared properties. It then calls init, bindViews, loadData,
 * registerListeners and afterCreate, in that order. setContentView inflates the base layout and
 * hands off to inflateContent, which places the subclass's header, content, side and bottom views.
 * onResume and onPause time each visible stretch and add it, in whole seconds, to a total kept in
 * AppPrefs.
 */
package com.obdera.baseui.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;

import app.core.BaseApplication;
import app.core.util.ConfigManager;
import app.base.framework.util.StatusBarUtil;
import h.f.b0.f.log.Logger;
import app.prefs.AppPrefs;
import app.res3.IdRes2;
import app.res3.LayoutRes2;
import app.share.ShareResultHandler;
import app.base.widget.HeaderTitleView;
import app.base.widget.NavigationBarView;
import app.base.widget.TitleBarView;

import java.util.Properties;

/**
 * Activity基类
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    public HeaderTitleView bottomView;
    public TitleBarView sideView;
    public NavigationBarView headerView;
    /** Other names some pages read for bottomView (the loading view) and sideView (the error view). */
    public HeaderTitleView loadingView;
    public TitleBarView toadView;
    public FrameLayout titleLayout;
    public FrameLayout contentLayout;
    public Context context;
    public Properties properties;
    public String logTag = "BaseFragmentActivity";
    public long resumeTime = 0L;

    /**
     * 添加fragment
     */
    public void addFragment(Fragment fragment, int resID, String tag) {
        // A null fragment is ignored; otherwise the add is committed asynchronously with commit().
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().add(resID, fragment, tag).commit();
        }
    }

    /**
     * 逻辑处理
     */
    public abstract void loadData();

    /**
     * 创建底部View
     */
    public abstract HeaderTitleView createTertiaryView();

    /**
     * 创建侧边View
     */
    public abstract TitleBarView createSecondaryView();

    /**
     * 创建头部View
     */
    public abstract NavigationBarView createPrimaryView();

    /**
     * 初始化View
     */
    public abstract void bindViews();

    /**
     * 注册监听
     */
    public void registerListeners() {
    }

    /**
     * 初始化
     */
    public abstract void init();

    // 是否注册了EventBus
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Needs titleLayout and contentLayout, which are assigned only by setContentView just before
     * it calls this method. loadingView and toadView are set to the same objects as bottomView and
     * sideView.
     */
    public void inflateContent(int layoutResId) {
        headerView = createPrimaryView();
        sideView = createSecondaryView();
        bottomView = createTertiaryView();
        loadingView = bottomView;
        toadView = sideView;

        if (headerView != null) {
            titleLayout.addView(headerView.get_view());
        }
        View contentView = getLayoutInflater().inflate(layoutResId, null);
        contentLayout.addView(contentView);

        // The side and bottom views are added after the page content, so the FrameLayout stacks
        // them above it, and they start hidden.
        if (sideView != null) {
            sideView.hideView();
            contentLayout.addView(sideView.get_view());
        }
        if (bottomView != null) {
            bottomView.hideView();
            contentLayout.addView(bottomView.get_view());
        }
    }

    /**
     * 释放资源
     */
    public abstract void releaseResources();

    /**
     * 配置 window
     */
    public abstract void configureWindow();

    /**
     * 替换fragment
     */
    public void replaceFragment(Fragment fragment, int resID) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(resID, fragment).commit();
        }
    }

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
        // 配置windows的一些操作
        configureWindow();
        // The runtime class name becomes the log tag, so log lines name the concrete page.
        logTag = this.getClass().getName();
        context = this;
        // Status bar styling is tied to isEventBusEnabled, which returns true unless a subclass
        // overrides it.
        if (isEventBusEnabled()) {
            StatusBarUtil.applyStatusBarStyle(this);
        }

        Application application = this.getApplication();
        if (application instanceof BaseApplication) {
            BaseApplication mApplication = (BaseApplication) application;
            // Pushed here and removed in onDestroy, so the stack holds only activities that are
            // created and not yet destroyed.
            mApplication.getActivityStack().push(this);
        }
        // Loaded before init, so every hook that follows can read the properties.
        properties = ConfigManager.getInstance().getProperties();
        init();
        bindViews();
        loadData();
        registerListeners();
        afterCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // context is null before releaseResources runs, so subclass cleanup must not use it.
        context = null;
        releaseResources();

        Application application = this.getApplication();
        if (application instanceof BaseApplication) {
            BaseApplication mApplication = (BaseApplication) application;
            mApplication.getActivityStack().remove(this);
        }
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

    @Override
    public void setContentView(int layoutResID) {
        // The requested layout is not set on the window directly; the base layout goes in first,
        // and the page layout ends up inside its content container.
        super.setContentView(LayoutRes2.activity_base);
        titleLayout = findViewById(IdRes2.base_title);
        contentLayout = findViewById(IdRes2.base_content);
        inflateContent(layoutResID);
    }
}
