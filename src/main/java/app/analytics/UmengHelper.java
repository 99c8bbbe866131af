/*
 * Hands the channel and app key that AppUtil reads from the context to the Umeng SDK, logging both
 * first. preInit registers them on the application context; init registers them fully, turns on
 * crash capture, sets the page collection mode and then starts the app's Tracker. Nothing here
 * checks that preInit ran before init.
 */
package app.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.core.util.AppUtil;
import track.config.TrackConfig;
import track.core.Tracker;
import h.f.b0.f.log.Logger;

/**
 * @describe  友盟统计工具类
 */
public class UmengHelper {

    public static void init(Context context) {
        String channel = AppUtil.getChannel(context);
        String umengAppKey = AppUtil.getUmengAppKey(context);
        Logger.error(UMConfigure.class.getSimpleName(),
                "initUmeng channel: " + channel + ",umengAppKey: " +
                        umengAppKey);
        UMConfigure.init(context, umengAppKey,
                channel, 1, null);
        //统计应⽤的 Crash
        MobclickAgent.setCatchUncaughtExceptions(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
        // the app's own event tracker, beside Umeng (MobileTrackManager sends each event to both)
        Tracker.getInstance(context).init(TrackConfig.getDefault());
    }

    /**
     * 预初始化友盟
     */
    public static void preInit(Context context) {
        String channel = AppUtil.getChannel(context);
        String umengAppKey = AppUtil.getUmengAppKey(context);
        // Crash capture is switched on here as well, before preInit, so it is set even if init is
        // never reached.
        MobclickAgent.setCatchUncaughtExceptions(true);
        Logger.error(UMConfigure.class.getSimpleName(),"preInit channel: " + channel + ",umengAppKey: " + umengAppKey);
        UMConfigure.preInit(context.getApplicationContext(),umengAppKey, channel);
    }
}
