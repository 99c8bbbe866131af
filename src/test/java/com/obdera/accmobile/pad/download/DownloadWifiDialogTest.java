package com.obdera.accmobile.pad.download;

import android.widget.ImageView;
import android.view.WindowManager;
import android.view.View;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppDriver;
import host.AppRunner;
import host.Console;
import host.ExamHosts;
import host.Install;
import host.SignIn;

/**
 * A video queued from the play screen's download button waits in the downloads tab's list;
 * its 全部开始 on mobile data (the start's network, the Wi-Fi-only setting on) shows the Wi-Fi setting dialog
 * (DownloadCenter.showSettingsDialog) with its message and two buttons, and on Wi-Fi the same button downloads it.
 */
@RunWith(AppRunner.class)
public class DownloadWifiDialogTest extends ExamHosts.OwnServer {

    @Test
    public void startAllOnMobileDataAsksForWifi_andDownloadsOnWifi() throws Exception {
        AppDriver app = SignIn.start();
        SignIn.toCourseTab(app, server, "student01", "pass1234", "c-acc-1");
        app.until(() -> app.find("Accounting Basics: Lectures") != null);
        app.tap("Accounting Basics: Lectures");
        app.until(() -> app.find("iv_download") != null);
        app.tap("iv_download");
        app.until(() -> app.find("iv_download_start") != null);
        app.tap("iv_download_start");
        app.tap("tv_setting");
        Console.allow(app);
        app.tap("iv_close");
        app.back();
        app.tap("tabLabel6");
        app.until(() -> app.find("download_float_layout") != null);
        app.tap("download_float_layout");

        app.tap("全部开始");
        String texts = app.texts();
        assertTrue(texts, texts.contains("当前为非Wi-Fi网络，下载将消耗流量") && texts.contains("去设置") && texts.contains("仅Wi-Fi下载"));
        // It floats as high as its content, the list dimmed behind it.
        View dialog = app.find("仅Wi-Fi下载").getRootView();
        assertTrue(dialog.getHeight() < app.top().getWindow().getDecorView().getHeight());
        assertTrue((((WindowManager.LayoutParams) dialog.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);
        app.tap("仅Wi-Fi下载");

        Install.network(NetworkCapabilities.TRANSPORT_WIFI);
        app.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.tap("tv_download_start");
        app.until(() -> app.texts().contains("已下载1讲"));
        assertTrue(app.texts(), app.texts().contains("已下载1讲"));
        // The downloaded course's card: its cover, and its title above its teacher.
        assertTrue(((ImageView) app.find("iv_video_icon")).getDrawable() != null);
        assertTrue(app.find("tv_video_title").getBottom() <= app.find("tv_video_author").getTop());
    }
}
