/*
 * A base activity layered on BaseFragmentActivity. It tracks request subscriptions, styles the
 * status bar on tablets, and switches between loading, error and content views. onRequest collects
 * each Disposable into a CompositeDisposable, which disposeAll releases from onDestroy. onCreate
 * registers with the EventBus, and onDestroy unregisters. setStatusBar runs on creation and on
 * every configuration change, but only acts when shouldImmerse is true. The show and hide methods
 * toggle the superclass fields bottomView and sideView, and each use is null-guarded.
 */
package com.obdera.baselib.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.obdera.baseui.activity.BaseFragmentActivity;
import com.gyf.immersionbar.ImmersionBar;

import app.exam.ColorRes;
import app.network.request.ApiRequestObserver;
import app.ui.common.widget.ErrorView;
import app.ui.common.widget.LoadingView;
import app.ui.common.widget.TitleBarView;
import app.common.util.ScreenUtils;
import app.core.util.StringUtils;
import app.core.ui.view.state.ErrorStateView;
import app.base.widget.HeaderTitleView;
import app.base.widget.NavigationBarView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseModelFragmentActivity extends BaseFragmentActivity implements ApiRequestObserver {

  /**
   * Setting this to false turns off status-bar immersion on every device, tablets included.
   */
  public boolean immersionEnabled = true;
  public CompositeDisposable disposables;

  public boolean shouldImmerse() {
    return immersionEnabled && ScreenUtils.isPad();
  }

  @Override
  public void onRequest(Disposable disposable) {
    // A disposed CompositeDisposable disposes anything added to it immediately. So a new one is
    // made on first use and again after disposeAll.
    if (disposables == null || disposables.isDisposed()) {
      disposables = new CompositeDisposable();
    }
    disposables.add(disposable);
  }

  @Override
  public NavigationBarView createPrimaryView() {
    return new TitleBarView(this);
  }

  @Override
  public app.base.widget.TitleBarView createSecondaryView() {
    return new ErrorView(this);
  }

  @Override
  public HeaderTitleView createTertiaryView() {
    return new LoadingView(this);
  }

  public void disposeAll() {
    if (disposables != null && !disposables.isDisposed()) {
      disposables.dispose();
      // Cleared so the next onRequest builds a fresh container.
      disposables = null;
    }
  }

  @Override
  public Resources getResources() {
    Resources resources = super.getResources();
    // Every call resets the configuration to defaults, such as font scale, before returning
    // resources. This keeps system-level changes out of this activity's resources.
    Configuration config = new Configuration();
    config.setToDefaults();    //恢复默认自动设置
    resources.updateConfiguration(config, resources.getDisplayMetrics());
    return resources;
  }

  public void hideContentView() {
    if (sideView != null) {
      sideView.hideView();
    }
  }

  public void hideLoadingView() {
    if (bottomView != null) {
      bottomView.hideView();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    setStatusBar();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    org.simple.eventbus.EventBus.getDefault().register(this);
    setStatusBar();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    org.simple.eventbus.EventBus.getDefault().unregister(this);
    // Runs after super.onDestroy, so subscriptions stay alive until the base teardown has
    // finished.
    disposeAll();
  }

  @Override
  public void releaseResources() {
  }

  public void setStatusBar() {
    if (!shouldImmerse()) {
      return;
    }
    // Builds a transparent status bar tinted white that fits system windows. Dark status-bar icons
    // are requested, with 0.1 as the fallback alpha passed to ImmersionBar.
    ImmersionBar.with(this)
        .transparentStatusBar()
        .statusBarColor(ColorRes.white_ffffff)
        .fitsSystemWindows(true)
        .statusBarDarkFont(true, 0.1f)
        .init();
  }

  public void showContent() {
    if (bottomView != null) {
      bottomView.hideView();
    }
    if (sideView != null) {
      sideView.showView();
    }
  }

  public void showError(String msg) {
    if (bottomView != null) {
      bottomView.hideView();
    }
    if (sideView != null) {
      // A null or empty msg keeps whatever title text sideView already shows.
      if (!StringUtils.isEmpty(msg)) {
        sideView.setTitleText(msg);
      }
      sideView.setBackVisible(true);
      sideView.showView();
    }
  }

  public void showMessage(String msg) {
    if (bottomView != null) {
      bottomView.hideView();
    }
    if (sideView != null) {
      // Unlike showError, this hides the back control, clears state and never calls showView.
      sideView.setBackVisible(false);
      sideView.clearState();
      if (!StringUtils.isEmpty(msg)) {
        sideView.setTitleText(msg);
      }
    }
  }

  public void showLoading() {
    if (bottomView != null) {
      bottomView.showView();
    }
    if (sideView != null) {
      sideView.hideView();
    }
  }
}
