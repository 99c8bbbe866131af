/*
 * Full-screen video screen for exam content. The launch helpers pack a URL, a title, optional
 * video and courseware ids and an optional play window into the intent, and init reads them back.
 * loadData then configures the player view and starts playback. When both ids are all-digit
 * strings, the play URL is first fetched through VideoRequest on the io scheduler and handled on
 * the main thread, where the view's PlayerItem gets the new URL before playback starts; otherwise
 * the intent URL plays directly. The one in-flight request is kept in disposable so it can be
 * cancelled.
 */
package com.obdera.ixvelix.newexam.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdera.baseui.activity.BaseFragmentActivity;
import com.gyf.immersionbar.ImmersionBar;

import base.lib.account.data.AccountInfo;
import app.platform.library.common.util.StringUtil;
import base.lib.kit.http.ParamsBuilder;
import app.core.player.model.PlayerItem;
import app.core.player.model.PlayerViewItem;
import base.lib.player.listener.PlayerActionListener;
import base.lib.player.listener.PlayerStateListener;
import base.lib.player.util.RxUtil;
import app.lib.base.tools.ui.ScreenUtil;
import base.lib.player.view.PlayerLayout;
import base.lib.question.R;
import app.ui.common.widget.ErrorView;
import app.ui.common.widget.LoadingView;
import app.base.widget.NavigationBarView;
import base.lib.video.data.VideoInfo;
import base.lib.video.data.VideoRequest;
import app.core.framework.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ExamPlayerActivity extends BaseFragmentActivity implements PlayerStateListener, PlayerActionListener, PlayerLayout.Callback {
    /**
     * Set in bindViews and cleared to null on back or destroy, which is why the callbacks check it
     * before use.
     */
    public ExamPlayerView playerView;

    /**
     * Direct play URL from the intent; used as the initial PlayerItem URL and replaced when a
     * video info request succeeds.
     */
    public String playerUrl;

    public String playerTitle;

    /*
     * 是否限制视频播放
     * */
    public boolean limitPlay;

    /*
     * 开始时间
     * */
    public String startTime;

    /*
     * 结束时间
     * */
    public String endTime;

    /*
     * 视频id
     * */
    public String videoId;

    /*
     * 课件id
     * */
    public String cwareId;

    /**
     * Subscription of the latest video info request; replaced in onSubscribe and disposed in
     * onDestroy.
     */
    public Disposable disposable;


    /**
     * @param context     上下文
     * @param playerUrl   播放地址
     * @param playerTitle 视频标题
     * @brief 进入播放界面
     */
    public static void start(@Nullable Context context, String playerUrl, String playerTitle) {
        // Passes empty ids and times with limiting off, so loadVideo skips both the URL request
        // and the play window and plays playerUrl as given.
        startWithLimit(context, playerUrl, playerTitle, "", "", "", "", false);
    }

    /**
     * @param context     上下文
     * @param playerUrl   播放地址
     * @param playerTitle 视频标题
     * @brief 进入播放界面
     */
    public static void startWithLimit(@Nullable Context context, String playerUrl, String playerTitle, String startTime, String endTime, String videoID, String cwareID, boolean isRestrict) {
        // Extra keys must match those read in init; startTime and endTime are whole seconds as
        // digit strings, which the view converts to milliseconds.
        Intent intent = new Intent(context, ExamPlayerActivity.class);
        intent.putExtra("playerUrl", playerUrl);
        intent.putExtra("playerTitle", playerTitle);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("limitPlay", isRestrict);
        intent.putExtra("videoID", videoID);
        intent.putExtra("cwareID", cwareID);
        context.startActivity(intent);
    }


    /***
     * 初始化参数
     */
    @Override
    public void init() {
        // Missing extras leave the strings null and limitPlay false; the TextUtils.isEmpty checks
        // in loadVideo treat null like empty.
        Intent intent = getIntent();
        if (intent != null) {
            playerUrl = intent.getStringExtra("playerUrl");
            playerTitle = intent.getStringExtra("playerTitle");
            limitPlay = intent.getBooleanExtra("limitPlay", false);
            startTime = intent.getStringExtra("startTime");
            endTime = intent.getStringExtra("endTime");
            videoId = intent.getStringExtra("videoID");
            cwareId = intent.getStringExtra("cwareID");
        }
    }

    @Override
    public void configureWindow() {
        setContentView(R.layout.activity_exam_player);
    }

    @Override
    public void bindViews() {
        playerView = findViewById(R.id.video_player_view);
    }

    /**
     * Both init steps dereference playerView, so bindViews must have run first; the PlayerItem
     * must be set before loadVideo, because startPlay and the request result both read
     * playerView.getPlayerItem().
     */
    @Override
    public void loadData() {
        ScreenUtil.keepScreenOn(this, false);
        initPlayerViewItem();
        initPlayerItem();
        loadVideo();
    }

    @Override
    public void registerListeners() {
        playerView.setPlayerStateListener(this);
        playerView.setOnButtonClickListener(this);
        playerView.setPhoneButtonListener(this);
    }

    @Override
    public NavigationBarView createPrimaryView() {
        return null;
    }

    /**
     * The null check covers clicks that arrive after onBackClick or onDestroy cleared the view.
     */
    @Override
    public void onPlayClick(PlayerItem playerItem, int position) {
        if (playerView != null) {
            playerView.clickPlay();
        }
    }

    @Override
    public void onRetry() {
        if (playerView != null) {
            playerView.retryPlay();
        }
    }

    @Override
    public void onZoomChanged(int zoomLevel, int distance, float longWidth) {

    }

    @Override
    public void onLightChanged(int curLightView, float curLightPercent) {

    }

    @Override
    public void onVolumeChanged(int curVolumeView, float curVolumePercent) {

    }

    /**
     * Repeats the whole loadVideo path, including a new URL request when ids are present;
     * onSubscribe cancels any request still running.
     */
    @Override
    public void onReload() {
        loadVideo();
    }

    /**
     * Same handling as a failed video info request, minus the toast.
     */
    @Override
    public void onPlayError(int position, int total) {
        if (playerView != null) {
            playerView.onBuffering(false);
            playerView.setErrorMsg(R.string.player_error_msg);
        }
    }

    @Override
    public boolean shouldIntercept() {
        return false;
    }

    @Override
    public void onScreenChanged(int currentScreen) {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onControlShow() {

    }

    @Override
    public void onProgressChanged(int position) {

    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void afterCreate() {
    }

    @Override
    public LoadingView createTertiaryView() {
        return null;
    }

    @Override
    public ErrorView createSecondaryView() {
        return null;
    }

    @Override
    public void onControlHide() {

    }

    @Override
    public void onPlayItemChanged(PlayerItem playerItem) {

    }

    @Override
    public void onPlayFinish() {

    }

    @Override
    public void onVideoModeChanged(boolean isVideoMode) {

    }

    @Override
    public void onSaveInstanceState() {

    }

    @Override
    public void onPlayPause() {

    }

    /**
     * Back is ignored while the view reports the screen locked; otherwise playback is stopped and
     * released before finishing, so onDestroy later finds playerView null and only disposes the
     * request.
     */
    @Override
    public void onBackClick() {
        if (playerView != null && !playerView.isLockScreen()) {
            playerView.stop();
            playerView.release();
            playerView = null;
            finish();
        }
    }

    /**
     * Forwards rotation and other configuration changes to the player view.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (playerView != null) {
            playerView.dispatchConfigurationChanged(newConfig);
        }
    }

    /**
     * Status bar and cutout settings are applied after super.onCreate, once the window exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(false);
        adaptDisplayCutout();
    }

    @Override
    public void onDestroy() {
        // Disposing drops any pending request result; onNext also returns early if the view is
        // already gone.
        super.onDestroy();
        RxUtil.dispose(disposable);
        if (playerView != null) {
            playerView.stop();
            playerView.release();
            playerView = null;
        }
    }

    /**
     * Only Android P and later have layoutInDisplayCutoutMode; SHORT_EDGES lets the window extend
     * into the cutout along the short screen edges.
     */
    public final void adaptDisplayCutout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * Does nothing until a PlayerItem has been set, which initPlayerItem does during loadData; the
     * view then creates the player for that item and switches to full window.
     */
    public final void startPlay() {
        if (playerView != null && playerView.getPlayerItem() != null) {
            playerView.createPlayer(playerView.getPlayerItem(), 2);
            playerView.setFullWindow();
        }
    }

    /**
     * 获取视屏信息
     */
    public final void loadVideo() {
        //判断是否要获取防盗链的视频地址
        if (!TextUtils.isEmpty(videoId)
                && TextUtils.isDigitsOnly(videoId)
                && !TextUtils.isEmpty(cwareId)
                && TextUtils.isDigitsOnly(cwareId)) {
            // This item only carries the request parameters (ids, media type, user id, play type);
            // its empty URL is never played, because onNext copies the response URL onto the
            // view's own item.
            PlayerItem playerItem = new PlayerItem("");
            playerItem.setCwareId(cwareId);
            playerItem.setMediaType("flash_g");
            playerItem.setVideoId(videoId);
            playerItem.setUid(AccountInfo.getUid());
            playerItem.setPlayType(1);
            VideoRequest.getInstance()
                    .getVideoInfo(ParamsBuilder.buildVideoParams(playerItem))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(createVideoInfoObserver());
        } else {
            // Without usable numeric ids, the intent URL is played as is.
            startPlay();
        }

        //判断是否要限制播放时间
        if (limitPlay &&
                !TextUtils.isEmpty(startTime) &&
                !TextUtils.isEmpty(endTime) &&
                TextUtils.isDigitsOnly(startTime) &&
                TextUtils.isDigitsOnly(endTime)) {
            // Example: startTime "30" and endTime "90" are parsed to 30 and 90 seconds and become
            // a 30000 to 90000 ms window in the view. The digit-only checks keep parseInt from
            // failing on signs or letters.
            playerView.setLimitPlay(limitPlay, Integer.parseInt(startTime), Integer.parseInt(endTime));
        }
    }

    /**
     * 配置播放内核
     */
    public final void initPlayerItem() {
        // playerUrl may be null or empty when the URL is to come from the request; onNext then
        // overwrites it.
        PlayerItem playerItem = new PlayerItem(playerUrl);
        playerItem.setTitle(playerTitle);
        playerView.setPlayerItem(playerItem);
    }

    /**
     * 配置显示UI
     */
    public final void initPlayerViewItem() {
        // Display options only; playback settings live in the PlayerItem.
        PlayerViewItem playerViewItem = new PlayerViewItem();
        playerViewItem.setShowTitle(false);
        playerViewItem.setShowMore(false);
        playerView.setPlayerViewItem(playerViewItem);
    }

    /**
     * 处理videoInfo请求结果
     */
    public final Observer<VideoInfo> createVideoInfoObserver() {
        return new Observer<VideoInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Only one request is kept alive: an unfinished previous one is cancelled before
                // the new one is stored.
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                disposable = d;
            }

            @Override
            public void onNext(VideoInfo videoInfo) {
                if (playerView == null) {
                    return;
                }
                PlayerItem playerItem;
                // Normally reuses the item created by initPlayerItem, so its saved position
                // carries over; updating it in place is what lets startPlay pick up the new URL.
                if (playerView.getPlayerItem() != null) {
                    playerItem = playerView.getPlayerItem();
                } else {
                    playerItem = new PlayerItem(videoInfo.getUrl());
                }
                playerItem.setUrl(videoInfo.getUrl());
                playerItem.setTitle(StringUtil.safeText(playerTitle));
                if (playerView.getCoverImageView() != null) {
                    playerView.getCoverImageView().setImageResource(R.drawable.briderix_video_cover);
                }
                playerView.setSpeed(1.0f);
                playerView.setVideoRotation(0);
                startPlay();
            }

            @Override
            public void onError(Throwable e) {
                if (playerView != null) {
                    playerView.onBuffering(false);
                    playerView.setErrorMsg(R.string.player_error_msg);
                }
                // The toast is shown even when playerView is already gone.
                ToastUtil.show(ExamPlayerActivity.this, getString(R.string.player_error_msg));
            }

            @Override
            public void onComplete() {

            }
        };
    }


    /**
     * Gives a transparent black status bar with light icons; onCreate passes false, so content is
     * not inset below the status bar.
     */
    public void initStatusBar(boolean fitsSystemWindows) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarColor(R.color.black)
                .fitsSystemWindows(fitsSystemWindows)
                .statusBarDarkFont(false)
                .init();
    }

}
