/*
 * Builds the concrete control layer of a video player on top of the base player view helper. It
 * inflates the layout, gathers the swappable views into changeViews, and switches their visibility
 * by playback state and window mode. Gesture callbacks from the base class open and close
 * brightness, volume, seek-progress and double-speed popups; each is created on first use and torn
 * down in release. Menu and setting callbacks from the top bar and the settings popup feed back
 * into player creation, speed, aspect ratio, timer and audio mode. A reported notch becomes
 * horizontal padding for the tool bars, and per-item counters decide when a buffering hint
 * appears.
 */
package app.player.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.obdera.briderix.pipmanager.PIPManager;

import app.core.lib.common.utils.ClickFilter;
import app.base.util.ToastHelper;
import app.common.util.ToastUtils;
import media.player.PlayerLog;
import media.player.base.Player;
import app.permission.callback.PermissionCallback;
import app.permission.dialog.PermissionDialogs;
import app.player.aidl.PlayerSettings;
import app.core.player.R;
import app.core.player.model.PlayerItem;
import app.core.player.model.PlayerViewItem;
import app.player.device.ContainerAnimator;
import app.player.device.PlayerUtil;
import framework.util.TimeFormatUtils;
import player.view.VideoPlayerViewHelper;
import player.controls.dialog.BrightnessDialog;
import player.controls.dialog.DoubleSpeedDialog;
import player.controls.dialog.ProgressDialog2;
import player.controls.dialog.VolumeDialog;
import app.core.log.AppTrace;
import app.notch.core.NotchHelper;
import app.common.util.DeviceUtils;
import app.notch.core.info.NotchInfo;
import app.notch.core.info.NotchListener;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 视频播放控件：控制栏、手势弹窗与设置弹窗
 */
public class VideoControlView extends VideoPlayerViewHelper implements PlayerMenuCallback, SettingCallback, PlayerControlsHelper.InterceptListener {
    private ImageView coverImageView;
    private ViewGroup loadingContainer;
    /**
     * Built in initVideoTopBar. Menu actions from it come back through this view's
     * PlayerMenuCallback methods, and it reads the click-intercept flag through isIntercept.
     */
    public PlayerControlsHelper mVideoTopBar;
    /**
     * Gesture popups are created on their first show call, reused afterwards, and set to null by
     * release.
     */
    private BrightnessDialog mBrightnessDialog;
    private VolumeDialog mVolumeDialog;
    private ProgressDialog2 mProgressDialog;
    /**
     * Settings popup built once in initVideoSettingView and set to null by release; most callers
     * check it for null first.
     */
    public VideoSettingDialog mVideoSettingPop;

    private Vibrator mVibrator; // 震动
    private DoubleSpeedDialog mDoubleSpeedDialog; // 倍速播放提醒
    private float tmpSpeed; //之前播放的速度
    private boolean mIsVibrator;

    /**
     * The bottom bar's visibility is what isAlreadyDismissControlView tests, and
     * showToolBarWithMargin pads both bars for a notch.
     */
    public ViewGroup topContainer, bottomContainer;

    /**
     * End-of-playback view; showPlayView adds it only when playback has completed and isIntercept
     * is false.
     */
    public TextView playEndLayout;

    public Context mContext;

    private int alreadyShowHintFrequency; //已经显示提示的次数
    /**
     * isShowHintMsg mirrors the latest onBuffering flag. isFastPlay lets the host turn off the
     * double-speed gesture and starts as true.
     */
    private boolean isShowHintMsg, isFastPlay = true;
    private int hintMsgTime;//缓冲提示出现前累计的次数
    private int hintMsgDisplay; //提示已显示的次数

    /**
     * Delegates to the three-argument constructor, which already stores the context and runs
     * initView.
     */
    public VideoControlView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public VideoControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }

    /**
     * super runs first because initView uses findViewById and base-class view fields such as
     * errorContainer. mContext is assigned before initView because initVideoTopBar, initVibrator
     * and initScreenNotchRect all read it.
     */
    public VideoControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.briderix_video_layout;
    }

    public void initView() {
        topContainer = (ViewGroup) findViewById(R.id.briderix_video_top_layout);
        bottomContainer = (ViewGroup) findViewById(R.id.briderix_video_bottom_layout);
        loadingContainer = (ViewGroup) findViewById(R.id.briderix_video_loading_container);
        coverImageView = (ImageView) findViewById(R.id.briderix_video_cover);
        playEndLayout = (TextView) findViewById(R.id.briderix_video_play_end);
        imgOpenPip = (ImageView) findViewById(R.id.briderix_open_pip);

        // showChangeViews switches the views in changeViews as a group. ivLock and imgOpenPip join
        // only later, in configVariableView, when the PlayerViewItem enables them.
        changeViews = new ArrayList<>();
        changeViews.add(topContainer);
        changeViews.add(bottomContainer);
        changeViews.add(loadingContainer);
        changeViews.add(errorContainer);
        changeViews.add(coverImageView);
        changeViews.add(playEndLayout);

        changeViews.add(centerRecordContainer);
        changeViews.add(centerEvaluateContainer);
        changeViews.add(centerWifiContainer);
        changeViews.add(ivCapture);
        changeViews.add(progressBar);
        changeViews.add(tvNetSpeed);
        changeViews.add(imgFastForward);
        changeViews.add(imgGoBack);

        // State 0 is set before initVideoTopBar runs. The state-0 and state-1 branches of
        // changeUiWithStateAndMode return early on a null mVideoTopBar, which skips
        // updateImageView.
        setStateAndMode(0, playerWindowMode);
        //注意控件初始化顺序
        initVideoTopBar();
        // The settings popup comes after the top bar, and onTopMoreClick needs both to exist.
        initVideoSettingView();
        initVibrator(); // 震动
        // The notch lookup comes last because its callback pads topContainer and bottomContainer,
        // which are looked up above.
        initScreenNotchRect();

        // Starts the buffering-hint counters and the show count at zero for the first item.
        resetHintMsgText();
    }


    /**
     * Adds the lock and picture-in-picture buttons to changeViews only when the current
     * PlayerViewItem enables them. Group calls to showChangeViews then cover them too.
     */
    private void configVariableView() {
        if (changeViews != null) {
            // 默认不显示 UI 控件，在此处关联显示与否
            if (playerViewItem != null && playerViewItem.isShowLock()) {
                changeViews.add(ivLock);
            }
            if (playerViewItem != null && playerViewItem.isShowPip()) {
                changeViews.add(imgOpenPip);
            }
        }
    }

    @Override
    public void setPlayerViewItem(PlayerViewItem item) {
        // The item is stored through super first, because configVariableView and the top bar both
        // read playerViewItem afterwards.
        super.setPlayerViewItem(item);
        configVariableView();
        if (mVideoTopBar != null) {
            mVideoTopBar.setPlayer(playerViewItem);
        }
    }


    @Override
    public int getCenterRecordLayout() {
        return R.layout.briderix_video_center_record_layout;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // After the base handling, the notch padding is reapplied for the new orientation.
        super.onConfigurationChanged(newConfig);
        onToolBarConfigurationChanged();
    }

    /**
     * The item seen by the previous onPrepared, used to detect a switch to a different item.
     */
    private PlayerItem lastPlayerItem;

    @Override
    public void onPrepared(Player player) {
        super.onPrepared(player);
        if (mPlayerItem != null && mVideoTopBar != null) {
            mVideoTopBar.setTitle(mPlayerItem.getTitle());
            // Each prepared item restarts the countdown text at 10, and the format string takes
            // that count.
            soonRunTime = 10;
            soonTime.setText(String.format(getResources().getString(R.string.briderix_video_play_soon_time), soonRunTime));
            isShowPlaySoonClose = false;
            mVideoTopBar.setConfig(mPlayerItem);
        }
        // The hint counters reset only when a different item by equals is prepared, so preparing
        // the same item again keeps its two-show cap. The first prepare skips this branch, since
        // initView already reset the counters.
        if (lastPlayerItem != null && !lastPlayerItem.equals(getPlayerItem())) {
            resetHintMsgText();
        }
        lastPlayerItem = getPlayerItem();
    }

    public ImageView getCoverImageView() {
        return coverImageView;
    }

    /**
     * 改变播放的状态以及屏幕的状态UI 尤其是控制栏
     */
    @Override
    public void changeUiWithStateAndMode(int state, int mode) {
        PlayerLog.info("BaseVideoPlayerViewHelp", "changeUiWithStateAndMode" + " isShowControlView: " + isShowControlView + " status：" + state + " mode：" + mode);
        // State 0 shows the cover and top bar, and state 1 shows the loading container. States 2
        // to 4 show the playing controls only when the control bar is meant to be visible or
        // playback has finished for good. Any other state only refreshes the buttons through
        // updateImageView.
        switch (state) {
            case 0: //初始状态显示背景图
                showChangeViews(coverImageView, topContainer);
                if (mVideoTopBar == null) {
                    return;
                }
                if (isModeFullWindow()) {
                    mVideoTopBar.setFullScreen();
                } else {
                    portraitView();
                }
                break;
            case 1:
                showChangeViews(loadingContainer);
                if (mVideoTopBar == null) {
                    return;
                }
                if (isModeFullWindow()) {
                    mVideoTopBar.setFullScreen();
                } else {
                    portraitView();
                }
                break;
            case 2:
            case 3:
            case 4:
                boolean isCompleted = false;
                // For example, state 4 with continued play on and more items left gives
                // isCompleted false. The end layout then stays hidden, and controls appear only if
                // they were already meant to be visible.
                if (state == 4) { //当前视频播放完成
                    //未开启连续播放，或当前视频为列表中的最后一条
                    isCompleted = !PlayerSettings.getInstance().isContinuedPlay() || isLastPlayerItem;
                }
                if (isShowControlView || isCompleted) {
                    showPlayView(isCompleted);
                }
                break;
        }
        updateImageView(state, mode);
    }

    /**
     * 根据播放状态和窗口模式更新控件
     */
    public void updateImageView(int state, int mode) {
        // In picture-in-picture mode the method passes no views to showChangeViews and skips every
        // button update below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && PIPManager.getInstance().isInPipMode()) {
            showChangeViews();
            return;
        }
        PlayerLog.info("BaseVideoPlayerViewHelp", "updateImageView status: " + state + " mode: " + mode);
        //底部播放按钮状态
        if (ivStartBottom != null) {
            // Only state 2 gets the pause icon; every other state shows the start icon.
            ivStartBottom.setImageResource(state == 2 ? R.drawable.briderix_video_bottom_pause : R.drawable.briderix_video_bottom_start);
        }
        // 锁屏
        if (ivLock != null) {
            ivLock.setImageResource(isLockScreen ? R.drawable.briderix_video_lock_selector : R.drawable.briderix_video_unlock_selector);
        }
        //配置显示全屏和小屏
        if (ivFullScreen != null && playerViewItem != null) {
            // The full-screen button hides when rotation is banned through setBanRotate or
            // setFullWindow, or when the item disables it. Its icon follows the window mode either
            // way.
            if (banRotate || !playerViewItem.isShowFullScreen()) {
                ivFullScreen.setVisibility(GONE);
            } else {
                ivFullScreen.setVisibility(VISIBLE);
            }
            ivFullScreen.setImageResource(isModeFullWindow() ? R.drawable.briderix_video_fullscreen : R.drawable.briderix_video_smallscreen);
        }
        // 截屏
        if (ivCapture != null) {
            // The capture button shows only in full window, when the item enables it, the screen
            // is unlocked and the controls are visible.
            if (isModeFullWindow() && (playerViewItem != null && playerViewItem.isShowCapture())) {
                ivCapture.setVisibility((!isLockScreen && isShowControlView) ? VISIBLE : GONE);
            } else {
                ivCapture.setVisibility(GONE);
            }
        }
        // 快进
        if (playerViewItem != null && imgFastForward != null && isModeFullWindow()) {
            imgFastForward.setVisibility((playerViewItem.isShowSeekButtons() && !isLockScreen && isShowControlView) ? VISIBLE : GONE);
        }
        // 快退
        if (playerViewItem != null && imgGoBack != null && isModeFullWindow()) {
            imgGoBack.setVisibility((playerViewItem.isShowSeekButtons() && !isLockScreen && isShowControlView) ? VISIBLE : GONE);
        }

        // 显示锁屏按钮
        if (ivLock != null && isModeFullWindow()) {
            ivLock.setVisibility((isShowControlView && playerViewItem != null && playerViewItem.isShowLock()) ? VISIBLE : GONE);
        }

        //画中画按钮
        configPipBtn();

        // 下一个
        if (ivNextMedia != null) {
            if (playerViewItem != null && !playerViewItem.isShowNextMedia()) {
                ivNextMedia.setVisibility(GONE);
                return;
            }
            // On the last item the button stays visible but is disabled at half opacity.
            if (isLastPlayerItem()) {
                ivNextMedia.setEnabled(false);
                ivNextMedia.setAlpha(0.5f);
            } else {
                ivNextMedia.setEnabled(true);
                ivNextMedia.setAlpha(1.0f);
            }
        }
    }


    @Override
    public void timerCallBack(long timer) {
        super.timerCallBack(timer);
        if (mVideoSettingPop != null && mVideoSettingPop.isShowing() && timer > 0) {
            // timer is split by 60 into the two fields the format expects; for example, 125 gives
            // 2 and 5.
            String timerText = String.format(getResources().getString(R.string.briderix_video_timer_format), timer / 60, timer % 60);
            mVideoSettingPop.setTimerText(timerText);
        } else if (timer <= 0) {
            if (mVideoSettingPop != null) {
                mVideoSettingPop.restoreTimerButton();
                mVideoSettingPop.selectTimer(0);
            }
            PlayerUtil.setTimerEnabled(getContext(), false);
        }
    }

    public void initVideoTopBar() {
        // The top bar is built inside controlContainer, and this view is registered both for menu
        // actions and as the interceptor. playerViewItem may still be null here, so
        // setPlayerViewItem passes it again.
        mVideoTopBar = new PlayerControlsHelper(mContext, controlContainer);
        mVideoTopBar.setActionListener(this);
        mVideoTopBar.setPlayer(playerViewItem);
        mVideoTopBar.setInterceptor(this);
    }

    public void initVideoSettingView() {
        // The popup's setting callbacks land in this view's SettingCallback methods.
        mVideoSettingPop = new VideoSettingDialog(getContext());
        mVideoSettingPop.setCallback(this);
        mVideoSettingPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mVideoSettingPop != null) {
                    try {
                        mVideoSettingPop.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Whenever the popup closes, system UI is set back with showSystemUi(false).
                PlayerUtil.showSystemUi(getContext(), false);
            }
        });
        mVideoSettingPop.audioSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change, by the user or by code, sets the volume. The setProgress
                // in onTopMoreClick therefore also writes the current volume back.
                if (mVideoSettingPop != null) {
                    mVideoSettingPop.setVolume(mAudioManager, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * 初始化震动
     */
    private void initVibrator() {
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        // mIsVibrator starts true so that the first long press can trigger double speed.
        mIsVibrator = true;
    }

    /**
     * 横屏的时候
     */
    private void changeToolBarLandscape() {
        // horizontalNotchMargin is filled by the notch callback in initScreenNotchRect.
        showToolBarWithMargin(horizontalNotchMargin);
    }

    /**
     * 竖直屏的时候
     */
    private void recoveryToolBarPortrait() {
        showToolBarWithMargin(0);
    }


    /**
     * 通过刘海屏信息，给顶部栏设置padding值，以防止被切的情况。
     */
    private void showToolBarWithMargin(int horizontalNotchMargin) {
        try {
            if (topContainer != null) {
                // Both bars get the same horizontal padding. Side buttons are shifted by the
                // margin plus dp_25; if dp_25 resolves to 75 px, an 80 px notch puts the lock
                // button 155 px from its edge.
                topContainer.setPadding(horizontalNotchMargin, 0, horizontalNotchMargin, 0);
            }
            if (bottomContainer != null) {
                bottomContainer.setPadding(horizontalNotchMargin, 0, horizontalNotchMargin, 0);
            }
            if (mContext == null) {
                return;
            }
            //锁屏按钮
            if (ivLock != null) {
                ViewGroup.LayoutParams layoutParams = ivLock.getLayoutParams();
                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) layoutParams).leftMargin = horizontalNotchMargin
                            + mContext.getResources().getDimensionPixelSize(R.dimen.dp_25);
                    ivLock.setLayoutParams(layoutParams);
                }
            }
            if (ivCapture != null) {
                ViewGroup.LayoutParams layoutParams = ivCapture.getLayoutParams();
                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) layoutParams).leftMargin = horizontalNotchMargin
                            + mContext.getResources().getDimensionPixelSize(R.dimen.dp_25);
                    ivCapture.setLayoutParams(layoutParams);
                }
            }
            if (imgFastForward != null) {
                ViewGroup.LayoutParams layoutParams = imgFastForward.getLayoutParams();
                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) layoutParams).rightMargin = horizontalNotchMargin
                            + mContext.getResources().getDimensionPixelSize(R.dimen.dp_25);
                    imgFastForward.setLayoutParams(layoutParams);
                }
            }
            if (imgGoBack != null) {
                ViewGroup.LayoutParams layoutParams = imgGoBack.getLayoutParams();
                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) layoutParams).rightMargin = horizontalNotchMargin
                            + mContext.getResources().getDimensionPixelSize(R.dimen.dp_25);
                    imgGoBack.setLayoutParams(layoutParams);
                }
            }
            // The PiP margin is only set in mode 11, and the final value is also stored as the
            // view's tag.
            if (imgOpenPip != null && playerWindowMode == 11) {
                ViewGroup.LayoutParams layoutParams = imgOpenPip.getLayoutParams();
                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    //画中画按钮的位置
                    ((RelativeLayout.LayoutParams) layoutParams).rightMargin = horizontalNotchMargin
                            + mContext.getResources().getDimensionPixelSize(R.dimen.dp_25);
                    imgOpenPip.setTag(((RelativeLayout.LayoutParams) layoutParams).rightMargin);
                    imgOpenPip.setLayoutParams(layoutParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化刘海区域信息，横屏时用于给工具栏留出边距
     */
    private void initScreenNotchRect() {
        // Only an Activity context is fitted and queried. With any other context,
        // horizontalNotchMargin is never set here.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            NotchHelper.getInstance().fitNotch((Activity) mContext);
            NotchHelper.getInstance().getNotchInfo(activity, new NotchListener() {
                @Override
                public void onResult(NotchInfo info) {
                    PlayerLog.info("BaseVideoPlayerViewHelp", "Is this screen notch? " + info.hasNotch);
                    if (info.hasNotch) {
                        // Only the first notch rectangle is used. In portrait the margin is its
                        // bottom edge, otherwise its right edge; for example, Rect(0,0,80,40)
                        // gives 40 in portrait and 80 in landscape.
                        Iterator<Rect> it = info.notchRects.iterator();
                        if (it.hasNext()) {
                            Rect r = it.next();
                            if (r != null) {
                                horizontalNotchMargin = DeviceUtils.isPortrait(mContext) ? r.bottom : r.right;
                                PlayerLog.info("BaseVideoPlayerViewHelp", "notch screen Rect =  " + r.toShortString() + " horizontalNotchMargin: " + horizontalNotchMargin);
                                // The new margin is applied to the tool bars at once.
                                toolBarConfigurationChanged();
                            }
                        }
                    }
                }
            });
        }
    }


    //配置变化后刷新工具栏边距并重新显示控制栏
    private final Runnable toolbarTask = new Runnable() {
        // Re-pads the bars, removes pending message 2001 through removeMsg, and shows the controls
        // again.
        @Override
        public void run() {
            toolBarConfigurationChanged();
            VideoControlView.this.removeMsg(2001);
            showControlView();
        }
    };

    public void onToolBarConfigurationChanged() {
        // Does nothing until a positive notch margin is known. With controls visible, it hides
        // them and posts the re-layout, so the padding changes while they are hidden and they
        // reappear on a later loop pass. With controls hidden, it pads at once.
        if (horizontalNotchMargin > 0) {
            if (isShowControlView) {
                super.dismissControlView(true);
                post(toolbarTask);
            } else {
                toolBarConfigurationChanged();
            }
        }
    }

    private void toolBarConfigurationChanged() {
        // Full window pads by the notch margin; any other mode resets the padding to 0.
        if (isModeFullWindow()) {
            changeToolBarLandscape();
        } else {
            recoveryToolBarPortrait();
        }
    }

    @Override
    public boolean onSoftPlayerCallback() {
        // Both player-choice callbacks end in setPlayer and return true.
        setPlayer();
        return true;
    }

    @Override
    public boolean onSystemPlayerCallback() {
        // Only this path first enables the system player in PlayerSettings.
        PlayerSettings.getInstance().enableSystemPlayer();
        setPlayer();
        return true;
    }

    public void setPlayer() {
        // The item list is refreshed from mPlayerListManager when there is one, and then the
        // player is recreated for mPlayerItem with argument 2.
        if (mPlayerListManager != null) {
            setPlayerItemList(mPlayerListManager.getPlayerItems());
        }
        createPlayer(mPlayerItem, 2);
    }

    @Override
    public boolean onTimerSetCallback(int timerState) {
        // behaviorListener is told only when the chosen timer differs from the current one. The
        // timer is then always applied, with -1 as its time value.
        if (timerState != getTimerType() && behaviorListener != null) {
            behaviorListener.onStatusChanged(timerState);
        }
        setTimerValue(timerState, -1L);
        return false;
    }

    @Override
    public boolean onSpeedSetCallback(float value) {
        // Returns false, like the timer callback, while the player and ratio callbacks return
        // true.
        setSpeed(value);
        return false;
    }

    @Override
    public boolean onAspectRatioSetCallback(int ratio) {
        PlayerLog.debug("BaseVideoPlayerViewHelp", "onAspectRatioSetCallback: " + ratio);
        setAspectRatio(ratio);
        return true;
    }

    @Override
    public boolean onSwitchToAudioClick() {
        // If audio-switch status is already on in PlayerSettings, mIVideo gets the current timer
        // type and remaining time and no dialog appears. Otherwise the switch dialog is shown.
        if (PlayerSettings.getInstance().isPlayerSwitchAudioStatus()) {
            if (mIVideo != null) {
                mIVideo.onTimeChanged(getTimerType(), getRemaining());
            }
        } else {
            switchToAudioDialog();
        }
        return true;
    }

    @Override
    public boolean onTopMoreClick() {
        if (mVideoSettingPop != null && mVideoTopBar != null) {
            // The popup is anchored to the top bar's title view, and the volume slider is synced
            // to mAudioManager's current level.
            mVideoSettingPop.showAt(mVideoTopBar.titleView);
            //设置控制当前的音量进度
            if (mVideoSettingPop.audioSeekBar != null) {
                mVideoSettingPop.audioSeekBar.setProgress(mVideoSettingPop.getVolumePercent(mAudioManager));
            }
        }
        return false;
    }

    @Override
    public boolean isIntercept() {
        // Lets the top bar share this view's intercept flag.
        return isIntercept;
    }

    @Override
    public void preparedMedia() {
        super.preparedMedia();
        // After base preparation, the item's media id and name are saved through PlayerUtil. An
        // item that is null or has an empty media id is skipped.
        if (getPlayerItem() == null || TextUtils.isEmpty(getPlayerItem().getMediaId())) {
            return;
        }
        PlayerUtil.saveMediaInfo(getContext(), getPlayerItem().getMediaId(), getPlayerItem().getMediaName());
    }

    /**
     * 显示播放中的控制栏
     */
    private void showPlayView(boolean isCompleted) {
        PlayerLog.info("BaseVideoPlayerViewHelp", "showPlayView isCompleted: " + isCompleted);
        // 显示
        if (playerWindowMode == 11) { // 全屏锁屏时只显示锁屏按钮
            if (mVideoTopBar != null) {
                mVideoTopBar.setFullScreen();
            }
            if (isLockScreen) {
                PlayerLog.info("BaseVideoPlayerViewHelp", "showPlayView isLockScreen: ");
                PlayerUtil.showSystemUi(getContext(), false);
                showChangeViews(ivLock);
            } else {
                PlayerLog.info("BaseVideoPlayerViewHelp", "showPlayView showChangeViews: ");
                // The end layout joins only on completion and only while clicks are not
                // intercepted. The PiP button joins only when the item enables it.
                View playEndView = (isCompleted && !isIntercept) ? playEndLayout : null;
                View pipView = (playerViewItem != null && playerViewItem.isShowPip()) ? imgOpenPip : null;
                showChangeViews(new View[]{bottomContainer, topContainer, ivLock, ivCapture, imgFastForward, imgGoBack, playEndView, pipView});
                PlayerUtil.showSystemUi(getContext(), false);
            }
            // The landscape bottom layout is applied after the visible views are chosen; the
            // portrait branch does the same with bottomPortrait.
            bottomLandScape();
        } else {
            PlayerLog.info("BaseVideoPlayerViewHelp", "showPlayView portraitView: ");
            portraitView();
            View playEndView = (isCompleted && !isIntercept) ? playEndLayout : null;
            showChangeViews(bottomContainer, topContainer, playEndView);
            PlayerUtil.showSystemUi(getContext(), true);
            bottomPortrait();
            // 横竖屏切换时候位置的调整
            if (topContainer.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topContainer.getLayoutParams();
                params.topMargin = PlayerUtil.dpToPx(getContext(), 0.0F);
                topContainer.setLayoutParams(params);
            }
        }
        // The animation runs with whatever isHandToolBarAnim the last dismiss left. The flag is
        // then cleared, so the next show animates only if another dismiss not by hand sets it
        // again.
        handToolBarAnim();
        isHandToolBarAnim = false;
    }


    @Override
    public void showContainer() {
        // Shows the two bars through the group call.
        showChangeViews(topContainer, bottomContainer);
    }

    public void showControls() {
        // Unlike showContainer, this sets the two bars visible directly without going through
        // showChangeViews.
        if (bottomContainer != null) {
            bottomContainer.setVisibility(VISIBLE);
        }
        if (topContainer != null) {
            topContainer.setVisibility(VISIBLE);
        }
    }

    public void portraitView() {
        // Switches the top bar to portrait and closes the settings popup if it is open.
        if (mVideoTopBar != null) {
            mVideoTopBar.setPortrait();
        }
        if (mVideoSettingPop != null && mVideoSettingPop.isShowing()) {
            mVideoSettingPop.dismiss();
        }
    }

    private boolean isAlreadyDismissControlView() {
        // An INVISIBLE or GONE bottom bar counts as dismissed; the bottom bar stands in for the
        // whole control layer.
        return bottomContainer.getVisibility() == INVISIBLE || bottomContainer.getVisibility() == GONE;
    }

    @Override
    public void dismissControlView(int backgroundState, int waterMarkGone, boolean isHand) {
        // Mode 11 hides system UI on every dismiss call, even when the bars are already hidden.
        if (playerWindowMode == 11) {
            PlayerUtil.showSystemUi(getContext(), false);
        }
        // When locked, the body runs even if the bars are already hidden, so the lock button is
        // hidden as well.
        if (isLockScreen || !isAlreadyDismissControlView()) {
            bottomContainer.setVisibility(INVISIBLE);
            topContainer.setVisibility(INVISIBLE);
            // backgroundState 4 leaves the record container as it is.
            if (backgroundState != 4) {
                centerRecordContainer.setVisibility(INVISIBLE);
            }
            if (tvNetSpeed != null) {
                tvNetSpeed.setVisibility(INVISIBLE);
            }
            if (ivLock != null) {
                ivLock.setVisibility(INVISIBLE);
            }
            if (ivCapture != null) {
                ivCapture.setVisibility(GONE);
            }
            if (imgFastForward != null) {
                imgFastForward.setVisibility(GONE);
            }
            if (imgGoBack != null) {
                imgGoBack.setVisibility(GONE);
            }

            if (null != imgOpenPip) {
                imgOpenPip.setVisibility(GONE);
            }

            // progressBar is made visible whenever the controls hide.
            progressBar.setVisibility(VISIBLE);
            // A dismiss that is not by hand sets the animation flag and runs the animation. The
            // flag stays set for the next showPlayView.
            if (!isHand) {
                isHandToolBarAnim = true;
                handToolBarAnim();
            }
        }
    }

    /**
     * 释放所有弹窗
     */
    @Override
    public void release() {
        // Each popup is dismissed in its own try so one failing dismiss can't stop the rest, and
        // then nulled. The show methods recreate the gesture dialogs on demand, but the settings
        // popup is only built in initView.
        super.release();
        PlayerLog.info("BaseVideoPlayerViewHelp", "release");
        if (mProgressDialog != null) {
            try {
                mProgressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mProgressDialog = null;
        }
        if (mVolumeDialog != null) {
            try {
                mVolumeDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mVolumeDialog = null;
        }
        if (mBrightnessDialog != null) {
            try {
                mBrightnessDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mBrightnessDialog = null;
        }
        if (mVideoSettingPop != null) {
            try {
                mVideoSettingPop.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mVideoSettingPop = null;
        }
        if (mDoubleSpeedDialog != null) {
            try {
                mDoubleSpeedDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mDoubleSpeedDialog = null;
        }
    }

    public void handToolBarAnim() {
        // Animates only in mode 11, only when flagged, and not while getTouchType() is 5.
        if (playerWindowMode != 11) {
            return;
        }
        if (!isHandToolBarAnim) {
            return;
        }
        if (5 == getTouchType()) {
            return;
        }
        // The lock button still animates while locked, but every other bar and button is skipped
        // while locked. Capture and PiP animate only when the item enables them.
        if (playerViewItem != null && playerViewItem.isShowLock()) {
            ContainerAnimator.animateByName(ivLock, mContext, "briderix_left");
        }
        if (isLockScreen) {
            return;
        }
        ContainerAnimator.animateByName(topContainer, mContext, "briderix_top");
        ContainerAnimator.animateByName(bottomContainer, mContext, "briderix_bottom");

        if (playerViewItem != null && playerViewItem.isShowCapture()) {
            ContainerAnimator.animateByName(ivCapture, mContext, "briderix_left");
        }
        ContainerAnimator.animateByName(imgGoBack, mContext, "briderix_right");
        ContainerAnimator.animateByName(imgFastForward, mContext, "briderix_right");
        if (playerViewItem != null && playerViewItem.isShowPip()) {
            ContainerAnimator.animateByName(imgOpenPip, mContext, "briderix_right");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Intercepted ids return before both the local handling and super.onClick.
        if (isInterceptClick(id)) {
            return;
        }
        if (id == R.id.briderix_video_capture) {
            // With an Activity context, capture first asks for storage read and write permission
            // and shoots only when it is granted; a denial shows a toast. Any other context shoots
            // without asking.
            if (mContext != null && mContext instanceof Activity) {
                PermissionCallback callback = new PermissionCallback() {
                    @Override
                    public void onDenied() {
                        if (mContext != null) {
                            ToastUtils.showToast(mContext, R.string.briderix_request_storage_fail);
                        }
                    }

                    @Override
                    public void onGranted() {
                        screenShot();
                    }
                };
                PermissionDialogs.requestPermissionsSimple((Activity) mContext, callback, mContext.getString(R.string.player_request_storage_hint), REQUEST_SD_RW);
            } else {
                screenShot();
            }
        } else if (id == R.id.briderix_open_pip && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !PIPManager.getInstance().isInPipMode() && mContext != null) {//画中画模式：主要用于点击开启画中画按钮
            if (PIPManager.getInstance().hasPipPermission(mContext)) {
                PIPManager.getInstance().enterPip();
            } else {
                ToastUtils.showText(mContext, mContext.getString(R.string.open_pip));
            }
        }
        // Every click that is not intercepted also reaches the base handler, including capture and
        // PiP.
        super.onClick(v);
    }

    /**
     * Storage permissions requested before a capture.
     */
    public final String[] REQUEST_SD_RW = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private void screenShot() {
        // ClickFilter drops fast repeated taps. Capture needs a render view whose getView() is a
        // TextureView and a non-null mIVideo. The bitmap is saved through PlayerUtil, and the
        // result goes to mIVideo.onScreenShot.
        if (ClickFilter.isFastClick()) {
            return;
        }
        if (null != iRenderView && iRenderView.getView() instanceof TextureView) {
            if (null != mIVideo) {
                mIVideo.onScreenShot(PlayerUtil.saveBitmap(getContext(), ((TextureView) iRenderView).getBitmap()));
            }
        }
    }

    /**
     * 是否拦截某个控件的触发功能
     */
    public boolean isInterceptClick(@IdRes int viewId) {
        // While intercepting, a null or empty allowClickSet blocks every id; otherwise only ids in
        // the set get through. When not intercepting, nothing is blocked.
        if (isIntercept) {
            if (allowClickSet == null || allowClickSet.size() <= 0) {
                return true;
            } else {
                return !allowClickSet.contains(viewId);
            }
        }
        return false;
    }

    public void setBanRotate(boolean banRotate) {
        // updateImageView reads this to hide the full-screen button.
        this.banRotate = banRotate;
    }

    @Override
    public boolean showBrightnessDialog(int percent, int windowBrightness) {
        // One brightness dialog is created on first use and reused; the method always returns
        // true.
        if (mBrightnessDialog == null) {
            mBrightnessDialog = new BrightnessDialog(getContext());
        }
        mBrightnessDialog.showBrightness(percent, windowBrightness);
        return true;
    }

    @Override
    public boolean dismissBrightnessDialog() {
        if (mBrightnessDialog != null) {
            try {
                mBrightnessDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public boolean showDoubleSpeedDialog() {
        // Returns false with no action when this view or PlayerSettings turns fast play off, or
        // when a boost is already active. Either of the two paths below clears mIsVibrator, so the
        // matching dismiss restores tmpSpeed.
        if (!isFastPlay || !PlayerSettings.getInstance().isFastPlay()) {
            return false;
        }
        if (!mIsVibrator) {
            return false;
        }
        tmpSpeed = PlayerSettings.getInstance().getPlayerSpeed();
        // For example, a saved speed of 1.5 leads to a 30 ms vibration, speed 2.0 and the speed
        // dialog over mMediaView, and release sets 1.5 back. A saved 2.0 only shows a toast, and
        // release sets 2.0 again.
        if (tmpSpeed == 2.0F) {
            ToastHelper.showToast(mContext, R.string.briderix_speed_play_msg);
        } else {
            if (mVibrator != null) {
                mVibrator.vibrate(30L);
            }
            setSpeed(2.0F);
            if (mDoubleSpeedDialog == null) {
                mDoubleSpeedDialog = new DoubleSpeedDialog(getContext());
            }
            mDoubleSpeedDialog.showDoubleSpeed(mMediaView);
        }
        mIsVibrator = false;
        return true;
    }

    @Override
    public boolean dismissDoubleSpeedDialog() {
        // Under the same fast-play guard as the show call it returns false and leaves the speed
        // alone. Otherwise it restores tmpSpeed only if a show cleared mIsVibrator, then re-arms
        // the flag.
        if (!isFastPlay || !PlayerSettings.getInstance().isFastPlay()) {
            return false;
        }
        if (!mIsVibrator) {
            setSpeed(tmpSpeed); //恢复之前播放的倍速
        }
        if (mDoubleSpeedDialog != null) {
            try {
                mDoubleSpeedDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mIsVibrator = true;
        return true;
    }


    @Override
    public boolean showProgressDialog(int seekTime, int duration, int delta) {
        // One progress dialog is reused, shown over mMediaView with the seek bar, target time,
        // duration and delta.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog2(getContext());
        }
        mProgressDialog.showProgress(mMediaView, seekBar, seekTime, duration, delta);
        return true;
    }

    @Override
    public boolean dismissProgressDialog() {
        if (mProgressDialog != null) {
            try {
                mProgressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public boolean showVolumeDialog(int curVolumePercent, int volumePercent) {
        if (mVolumeDialog == null) {
            mVolumeDialog = new VolumeDialog(getContext());
        }
        mVolumeDialog.showVolume(curVolumePercent, volumePercent);
        return true;
    }

    @Override
    public boolean dismissVolumeDialog() {
        if (mVolumeDialog != null) {
            try {
                mVolumeDialog.dismiss();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    private void resetHintMsgText() {
        // Clears both counters, the show count and the buffering flag. Called from initView and
        // when a different item is prepared.
        alreadyShowHintFrequency = 0;
        hintMsgDisplay = 0;
        hintMsgTime = 0;
        isShowHintMsg = false;
    }

    /**
     * 保证一个视频最多提示2次；缓冲累计10次后显示提示，
     * 提示显示3次后消失
     */
    private void configShowHintText() {
        // Runs on each progress refresh from updateProgressAndText, so the counters count refresh
        // ticks, not seconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && PIPManager.getInstance().isInPipMode()) {
            return;
        }
        if (tvHint == null) {
            return;
        }
        // While isDownPlaying() is true, the counters reset and the hint hides. The checks below
        // then run with zeroed counters and a false buffering flag.
        if (isDownPlaying()) {
            resetHintMsgText();
            tvHint.setVisibility(GONE);
        }
        // Two shows per item is the cap. Once the second has finished, both tick counters stay at
        // zero until resetHintMsgText runs for a new item.
        if (alreadyShowHintFrequency >= 2 && tvHint.getVisibility() != VISIBLE) {
            if (tvHint.getVisibility() == VISIBLE) {
                tvHint.setVisibility(GONE);
            }
            hintMsgTime = 0;
            hintMsgDisplay = 0;
            return;
        }
        // Buffering ticks add up only while onBuffering last reported true; a single tick without
        // buffering starts the count over.
        if (isShowHintMsg) {
            hintMsgTime++;
        } else {
            hintMsgTime = 0;
        }
        // Worked example: ten buffering ticks in a row show the hint and add one show. That tick
        // and the next two raise hintMsgDisplay to 3, which hides the hint again.
        if (hintMsgTime >= 10) {
            tvHint.setVisibility(VISIBLE);
            alreadyShowHintFrequency++;
            hintMsgTime = 0;
        }
        if (tvHint.getVisibility() == VISIBLE) {
            hintMsgDisplay++;
        }
        // Hiding also clears hintMsgTime, so the next show needs another ten buffering ticks.
        if (hintMsgDisplay >= 3) {
            tvHint.setVisibility(GONE);
            hintMsgTime = 0;
            hintMsgDisplay = 0;
        }
    }

    @Override
    public void onBuffering(boolean showBuffering) {
        // When isDownPlaying() is true and there is no buffering message, the loading container
        // hides and the hint flag keeps its old value. Since showBufferingMsg here returns null,
        // this holds whenever isDownPlaying() is true.
        if (isDownPlaying() && TextUtils.isEmpty(showBufferingMsg())) {
            if (loadingContainer != null) {
                loadingContainer.setVisibility(GONE);
            }
            return;
        }
        isShowHintMsg = showBuffering;
        if (loadingContainer != null) {
            loadingContainer.setVisibility(showBuffering ? VISIBLE : GONE);
        }
        // The state listener gets the buffering flag through onFullScreenChanged.
        if (mIPlayerStateListener != null) {
            mIPlayerStateListener.onFullScreenChanged(showBuffering);
        }
    }

    public void setFullWindow() {
        // Banning rotation also hides the full-screen button. The method then enters full window,
        // sizes the settings popup for it and stretches this view to fill its parent.
        setBanRotate(true);
        enterWindowFullscreen();
        mVideoSettingPop.applyWindowSize(getContext(), true);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(layoutParams);
    }

    public void setFastPlay(boolean isFastPlay) {
        this.isFastPlay = isFastPlay;
    }

    public void onConfigurationChangedVideo(Configuration config, View videoView, View imageView) {
        // In PiP mode, a non-portrait config stretches the video view; in any orientation the
        // image view hides and the controls are dismissed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && PIPManager.getInstance().isInPipMode()) {
            if (config.orientation != Configuration.ORIENTATION_PORTRAIT) {
                ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                videoView.setLayoutParams(layoutParams);
            }
            imageView.setVisibility(GONE);
            dismissControlView(true);
            return;
        }

        if (config == null || videoView == null || imageView == null) {
            PlayerLog.warn("BaseVideoPlayerViewHelp", "onConfigurationChangedVideo videoView null, return!");
            return;
        }
        PlayerLog.info("BaseVideoPlayerViewHelp", "onConfigurationChangedVideo videoView "
                + " isPortrait: " + (config.orientation == Configuration.ORIENTATION_PORTRAIT)
                + " playerWindowMode: " + playerWindowMode);
        // Any orientation other than portrait fills the parent and hides the image view. Portrait
        // uses the 16:9 size and shows it.
        if (config.orientation != Configuration.ORIENTATION_PORTRAIT) {
            ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoView.setLayoutParams(layoutParams);
            imageView.setVisibility(GONE);
        } else {
            setTinyVideoParams(videoView);
            imageView.setVisibility(VISIBLE);
        }
    }

    public void setTinyVideoParams(View videoView) {

        if (videoView == null) {
            PlayerLog.warn("BaseVideoPlayerViewHelp", "setVideoParams videoView null, return!");
            return;
        }
        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is 16:9 of the screen width in integer math: a 1080 px wide screen gives 1080 * 9
        // / 16 = 607 px.
        layoutParams.height = getResources().getDisplayMetrics().widthPixels * 9 / 16;
        videoView.setLayoutParams(layoutParams);
    }

    @Override
    public String showBufferingMsg() {
        // With null here, onBuffering hides the loading container whenever isDownPlaying() is
        // true.
        return null;
    }

    /**
     * 展示评价页面
     */
    public void showEvaluateLayout() {
        centerEvaluateContainer.setVisibility(VISIBLE);
    }

    /**
     * 展示上次的记录
     */
    public void showLastRecord(PlayerItem item) {
        // A null item only logs. Otherwise the record panel and top bar are shown with the item
        // title.
        if (item == null) {
            PlayerLog.warn("BaseVideoPlayerViewHelp", "showLastRecord is fail");
            return;
        }
        showChangeViews(centerRecordContainer, topContainer);
        tvCenterTitle.setText(item.getTitle());
        // A last position of zero or less hides the record line. A positive one is divided by 1000
        // before formatting, so 125000 becomes 125.
        if (item.getLastPosition() <= 0) {
            tvCenterRecord.setVisibility(GONE);
        } else {
            tvCenterRecord.setVisibility(VISIBLE);
            tvCenterRecord.setText("上次学到:" + TimeFormatUtils.formatTime(item.getLastPosition() / 1000));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The base detach work runs first, then the DL_Player trace stops, and any error from
        // stopping it is only logged.
        try {
            AppTrace.stop("DL_Player");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateProgressAndText() {
        super.updateProgressAndText();
        // Each progress refresh also moves the buffering-hint counters forward.
        configShowHintText();
    }
}
