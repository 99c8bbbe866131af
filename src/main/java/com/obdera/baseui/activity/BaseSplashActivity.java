/*
 * Runs the splash screen. On the first onStart it checks for an update when the network is up, and
 * the Handler reacts to the outcome codes. Every path except a forced update starts a countdown of
 * WAITE_TIME ms and may start the device-info provider. When the countdown fires, the Runnable
 * marks the timeout, removes any ad view and calls the subclass's onSplashFinished. Back presses
 * are ignored, and releaseResources cancels a pending countdown.
 */
package com.obdera.baseui.activity;

import android.os.Handler;
import android.os.Message;

import com.obdera.startup.entity.AppRunTimeInfo;
import com.obdera.startup.entity.MobileSystem;

import app.core.util.AppUtil;
import app.core.util.DateUtil;
import track.util2.NetworkUtil;
import h.f.b0.f.log.Logger;
import app.device.DeviceInfoJson;
import app.prefs.AppPrefs;
import h.f.k0.provider.PhoneMessageProvider;
import h.f.k0.update.UpdateManager;
import app.base.widget.HeaderTitleView;
import app.base.widget.NavigationBarView;
import app.base.widget.TitleBarView;
import app.base.widget.WebContainerView;

import java.util.Date;

/**
 * 闪屏--启动页
 */
public abstract class BaseSplashActivity extends BaseFragmentActivity {

    private static final int SUC = 0;// 广告页加载失败
    private static final int ADSHOP_SUC = 1;// 广告页加载成功
    private static final int IS_FORCED = 7;// 在启动页强制升级
    private static final int NO_FORCED = 8;// 在启动页非强制升级
    /**
     * Static, so a wait time set by one splash instance persists for later ones in the same
     * process; it is 3000 ms until an ad-success message changes it.
     */
    public static int WAITE_TIME = 3000;
    public String adCode = "";// 广告页code
    public String waitTime = "";// 等待时间（秒）
    public String isCheckUp = "";// 是否自动检查升级
    public UpdateManager loader;
    public boolean isTimeOut = false;
    public WebContainerView adView;
    public PhoneMessageProvider messagePo;

    /**
     * 设置是否自动升级
     *
     * @param isCheckUp 为 "1" 时自动检查升级
     */
    public void isAutoUpdate(String isCheckUp) {
        this.isCheckUp = isCheckUp;
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                // Cancels any pending countdown first, so each message restarts the wait instead
                // of queueing a second Runnable.
                handler.removeCallbacks(runnable);
            } catch (Exception e) {
                e.printStackTrace();
            }
            switch (msg.what) {
                case SUC:// 广告页面加载失败
                    scheduleTimeout();
                    proceedToNextStep();
                    Logger.e(logTag, "广告页加载失败");
                    break;
                case ADSHOP_SUC:
                    // 广告页面加载成功
                    try {
                        // waitTime "5" gives 5000 ms, and an empty or non-numeric value falls back
                        // to 3000 ms; a value above 2,147,483 seconds overflows the int
                        // multiplication.
                        WAITE_TIME = Integer.parseInt(waitTime) * 1000;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        WAITE_TIME = 3000;
                    }
                    adView = new WebContainerView(context, adCode);
                    adView.attachWebView();
                    scheduleTimeout();
                    proceedToNextStep();
                    Logger.e(logTag, "广告页加载成功");
                    break;
                case IS_FORCED:
                    // 强制升级，不走后面流程
                    Logger.e(logTag, "强制升级，不走后面流程");
                    // No countdown is scheduled here, so this path never reaches onSplashFinished.
                    break;
                case NO_FORCED:// 非强制升级
                    // 在启动页非强制升级，继续后面流程
                    Logger.e(logTag, "非强制升级，继续后面流程");
                    scheduleTimeout();
                    proceedToNextStep();
                    break;
                default:
                    scheduleTimeout();
                    proceedToNextStep();
                    break;
            }
        }
    };

    /**
     * isCheckUp 为 "1" 时根据手机基本信息创建并加载 PhoneMessageProvider
     */
    public final void proceedToNextStep() {
        // With any value other than "1" nothing happens, and only the countdown moves the splash
        // on.
        if ("1".equals(isCheckUp)) {
            String deviceInfo = DeviceInfoJson.buildDeviceJson(new AppRunTimeInfo(
                    this, MobileSystem.ANDROID_MOBILE));// 手机基本信息
            messagePo = new PhoneMessageProvider(deviceInfo, context);
            messagePo.load();
        }
    }

    @Override
    public void init() {
        // 默认自动更新
        isAutoUpdate("1");
        // Runs once per onCreate, so each launch appends one run record.
        recordLaunchTime();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs whenever the activity becomes visible, but the update check starts only on
        // the first call.
        if (loader != null) {
            return;
        }
        loader = new UpdateManager(context, handler, "SPLASH");
        // Without network the update check is skipped and the countdown starts directly.
        if (NetworkUtil.isNetworkAvailable(context)) {
            loader.checkUpdate();
        } else {
            scheduleTimeout();
            proceedToNextStep();
        }

    }

    /**
     * The empty body swallows the back key, so the splash cannot be left before onSplashFinished.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public TitleBarView createSecondaryView() {
        return null;
    }

    @Override
    public HeaderTitleView createTertiaryView() {
        return null;
    }

    @Override
    public NavigationBarView createPrimaryView() {
        return null;
    }

    @Override
    public void releaseResources() {
        // Removing the Runnable keeps onSplashFinished from firing after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
        if (adView != null) {
            adView.removeWebView();
        }
    }


    /**
     * 延迟 WAITE_TIME 毫秒后执行 runnable，没有 handler 时直接结束闪屏
     */
    public void scheduleTimeout() {
        if (handler != null) {
            handler.postDelayed(runnable, WAITE_TIME);
        } else {
            // With no handler there is nothing to post to, so the splash finishes immediately.
            onSplashFinished();
        }
    }

    /**
     * 到时间必须执行的任务
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isTimeOut = true;
            if (adView != null) {
                adView.removeWebView();
            }
            onSplashFinished();
        }
    };

    /**
     * 记录每次启动的时间和应用编号
     */
    public final void recordLaunchTime() {
        String appKey = AppUtil.getAppKey(context);
        String lastLoginTime = DateUtil.format(new Date());
        // Each record has the form appKey#formattedDate and is appended to the run history in
        // AppPrefs.
        String nextRunRecord = appKey + "#" + lastLoginTime;
        AppPrefs.getInstance().addAppRun(nextRunRecord);
    }

    public abstract void onSplashFinished();

}
