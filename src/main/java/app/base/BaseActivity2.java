/*
 * Abstract activity base that wraps each subclass layout in a shared frame. setContentView
 * installs a base layout with a title container and a content container, asks subclasses for an
 * optional navigation bar, title bar and header, and stacks them around the subclass layout.
 * onCreate registers the activity with the application's activity stack and then runs the subclass
 * hooks in a fixed order. onDestroy unregisters it after releaseResources. onPause and onResume
 * report to the analytics agent and add the seconds each screen stayed visible to a total kept in
 * the app preferences.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.umeng.analytics.MobclickAgent;

import app.base.widget.HeaderTitleView;
import app.base.widget.NavigationBarView;
import app.base.widget.TitleBarView;
import app.core.BaseApplication;
import app.core.util.ConfigManager;
import h.f.b0.f.log.Logger;
import app.prefs.AppPrefs;
import app.res3.IdRes2;
import app.res3.LayoutRes2;
import app.share.ShareResultHandler;

import java.util.Properties;

public abstract class BaseActivity2 extends Activity {

    /**
     * Log tag for every lifecycle message; onCreate replaces this default with the runtime
     * subclass's fully qualified class name.
     */
    public String className = "BaseActivity";
    public Properties properties;
    /**
     * Self reference set in onCreate and cleared to null in onDestroy before releaseResources
     * runs, so releaseResources must not depend on it.
     */
    public BaseActivity2 activity;
    public Context context;
    public FrameLayout titleContainer;
    public FrameLayout contentContainer;
    public NavigationBarView navigationBar;
    public TitleBarView titleBar;
    public HeaderTitleView headerView;

    public void hideHeader() {
        if (headerView != null) {
            headerView.hideView();
        }
    }

    /**
     * 设定默认的通用导航、标题、头部等部分
     */
    @Override
    public void setContentView(int layoutId) {
        // The passed layout is not used as the window content; the shared base layout is. The two
        // containers can only be looked up after it is set, otherwise findViewById would return
        // null.
        super.setContentView(LayoutRes2.activity_base);
        titleContainer = (FrameLayout) this.findViewById(IdRes2.base_title);
        contentContainer = (FrameLayout) this.findViewById(IdRes2.base_content);
        inflateContent(layoutId);
    }

    /**
     * 初始化视图内容
     */
    public void inflateContent(int layoutId) {
        // Each factory may return null, in which case that part is simply not added; they run
        // inside setContentView, so the bars are built whenever a subclass sets its layout.
        navigationBar = createNavigationBar();
        titleBar = createTitleBar();
        headerView = createHeaderView();
        if (navigationBar != null) {
            titleContainer.addView(navigationBar.get_view());
        }
        View view = getLayoutInflater().inflate(layoutId, null);
        contentContainer.addView(view);
        // Added after the subclass layout in the same FrameLayout, the title bar and header draw
        // on top of the content; both start GONE until something calls showView on them.
        if (titleBar != null) {
            titleBar.hideView();
            contentContainer.addView(titleBar.get_view());
        }
        if (headerView != null) {
            headerView.hideView();
            contentContainer.addView(headerView.get_view());
        }
    }

    /**
     * 子类重写此方法实现标题样式
     *
     * @return TitleBarView 标题
     */
    public abstract TitleBarView createTitleBar();

    /**
     * 子类重写此方法实现头部样式
     *
     * @return HeaderTitleView 头部
     */
    public abstract HeaderTitleView createHeaderView();

    /**
     * 需要显示的状态栏，默认显示
     */
    public boolean needsStatusBar() {
        return true;
    }

    public abstract NavigationBarView createNavigationBar();

    public abstract void parseIntent();

    public abstract void bindViews();

    public abstract void loadData();

    public abstract void setListeners();

    public abstract void releaseResources();

    public abstract void initData();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is also passed on to the share handler.
        ShareResultHandler.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.className = this.getClass().getName();
        this.activity = this;
        this.context = this;
        needsStatusBar();
        // 添加到应用程序生命周期管理
        Application app = this.getApplication();
        // Registration happens only when the application extends the core BaseApplication; with
        // any other application class the activity is not tracked.
        if (app instanceof BaseApplication) {
            ((BaseApplication) app).getActivityStack().addActivity(this);
        }

        // 获取配置文件
        properties = ConfigManager.getInstance().getProperties();

        // 子类重写
        this.parseIntent();
        // After parseIntent, views are bound before listeners are attached, and loadData runs
        // before initData.
        this.bindViews();
        this.setListeners();
        this.loadData();
        this.initData();
        Logger.e(className, "创建");
    }

    // 本次显示页面的毫秒数
    public long resumeTimeMillis = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.activity = null;
        this.releaseResources();
        // 从应用程序生命周期管理移除
        Application app = this.getApplication();
        if (app instanceof BaseApplication) {
            ((BaseApplication) app).getActivityStack().removeActivity(this);
        }
        Logger.e(className, "销毁");
    }

    /**
     * 友盟统计_界面显示
     */
    @Override
    public void onPause() {
        super.onPause();
        Logger.e(className, "暂停");
        // Uses the activity field set in onCreate as the context for the analytics pause call.
        MobclickAgent.onPause(activity);
        // 软件启动时间(秒数)
        long sTime = AppPrefs.getInstance().getAppStartTime();
        // 界面显示的时长（秒为单位）
        long spendTime = (System.currentTimeMillis() - resumeTimeMillis) / 1000;
        // Adds this visit's whole seconds to the stored running total; integer division truncates,
        // so a screen resumed at 10,000 ms and paused at 12,500 ms adds 2.
        AppPrefs.getInstance().setAppStartTime(sTime + spendTime);
        Logger.e(className, "界面显示时长：" + String.valueOf(spendTime) + "秒");
    }

    /**
     * 友盟统计_页面显示
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.e(className, "重新显示");
        MobclickAgent.onResume(activity);
        // Starting point for the duration that onPause computes; onResume always precedes onPause
        // in the activity lifecycle.
        resumeTimeMillis = System.currentTimeMillis();
    }
}
