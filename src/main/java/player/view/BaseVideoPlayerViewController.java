/*
 * Hosts the video surface inside a black container and ties playback to window focus, audio focus,
 * phone calls and screen orientation. Construction builds the container, stops audio-service
 * playback, registers a battery broadcast receiver and fills the set of clickable ids. Once media
 * is prepared, a render view is created, bound to the player and covered by a transparent overlay.
 * Focus, call and audio-focus callbacks share hasWindowFocus, isManualPause and isIntercept to
 * decide whether to resume or pause. Back presses and sensor events go through switchWindowMode,
 * which moves playerWindowMode between 10 (window) and 11 (fullscreen). release removes the render
 * view and unregisters the receiver.
 */
package player.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.collection.ArraySet;

import com.obdera.briderix.pipmanager.PIPManager;
import com.obdera.briderix.util.BatterReceiver;

import app.config2.AppContext;
import h.f.b0.f.log.Logger;
import media.player.PlayerLog;
import media.player.base.Player;
import media.player.view.DefaultVideoPlayer;
import media.player.view.RenderView;
import app.core.component.res.IdRes;
import app.player.aidl.PlayerSettings;
import app.player.callback2.PlaybackCallback;
import app.player.callback2.PlayerEventListener;
import app.core.player.model.PlayerItem;
import app.core.util.ConfigManager;
import player.audio.service.AudioManager2;
import app.player.settings.VideoSizeCallback;

/**
 * 基础视频播放控制器视图
 * 管理渲染视图和电量广播接收器
 */
public class BaseVideoPlayerViewController extends BasePlayerController {

    private static final String TAG = "BaseVideoPlayerViewController";

    /**
     * Current render view, null until preparedMedia succeeds and again after removeRenderView, so
     * the public setters and player callbacks here check it for null before use.
     */
    public RenderView iRenderView;
    /**
     * Optional state listener set through setIVideoStateListener; notified from onError and
     * release, and skipped when null.
     */
    public PlayerEventListener.PlayerStateListener mIVideo;
    /**
     * 渲染视图容器
     */
    private RelativeLayout renderViewContainer;
    /**
     * 覆盖在渲染视图上的蒙层
     */
    private RelativeLayout shadeVideLayout;

    /**
     * Last rotation reported through onInfo code 10001; addRenderView reapplies it to each new
     * view for player type 13 with soft decoding, so a view recreated after the report still gets
     * it.
     */
    private int mVideoRotationDegree;

    /**
     * When set, onBack outside fullscreen calls its onFinished instead of finishing the hosting
     * activity.
     */
    private PlaybackCallback buttonListener;

    /**
     * Receives sizes from the render view callback: onScreenSize when the surface is created,
     * onVideoSize on each surface change.
     */
    private VideoSizeCallback iVideoChangeListener;
    /**
     * Non-null only between registerBatterReceiver and unRegisterBatterReceiver; the null check
     * there prevents a second unregister.
     */
    private BroadcastReceiver mBatterReceiver;

    // 是否禁用旋转
    public boolean banRotate = false;
    // 是否锁屏
    public boolean isLockScreen = false;
    // 为 true 时不随窗口焦点自动恢复播放
    public boolean isIntercept;
    /**
     * Ids of views that stay clickable; created and filled in initView, and as a set it ignores
     * duplicate ids.
     */
    public ArraySet<Integer> allowClickSet;
    // 是否获取焦点
    public boolean hasWindowFocus = true;

    /**
     * Each constructor runs initView after the superclass constructor, so the container, receiver
     * and click set exist before any other call.
     */
    public BaseVideoPlayerViewController(Context context) {
        super(context);
        initView(context);
    }

    public BaseVideoPlayerViewController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseVideoPlayerViewController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Replaces any existing render view with a fresh one from the player factory, reapplies stored
     * rotation, hooks surface callbacks, adds it full-size and centred, lays the overlay on top
     * and reapplies the saved aspect ratio. preparedMedia calls it only after both item and player
     * exist.
     */
    private void addRenderView(Context context) {
        PlayerLog.info(TAG, "addRenderView");
        // Clearing first keeps a single render view and overlay in the container and releases the
        // previous view before a new one is made.
        removeRenderView();
        iRenderView = mBasePlayerFactory.createVideoView(context, true);
        if (getBasePlayerType() == 13 && openSoftDecode()) {
            iRenderView.setVideoRotation(mVideoRotationDegree);
        }

        iRenderView.setCallback(new RenderView.RenderViewCallback() {
            @Override
            public void onSurfaceChanged(RenderView render, int format, int width, int height) {
                if (iVideoChangeListener != null) {
                    iVideoChangeListener.onVideoSize(width, height);
                }
            }

            @Override
            public void onSurfaceCreated(RenderView render, int width, int height) {
                if (render instanceof DefaultVideoPlayer) {
                    // RGBA_8888 is requested only for DefaultVideoPlayer surface holders; other
                    // render views keep their default format.
                    render.getSurfaceHolder().setFormat(PixelFormat.RGBA_8888);
                }
                if (mBasePlayer != null) {
                    // Binds the player to the new surface; with no player yet, nothing is bound
                    // here.
                    render.setSurface(mBasePlayer);
                }
                // The screen stays on while a surface exists; onSurfaceDestroyed turns this off
                // again.
                ConfigManager.setKeepScreenOn(context, true);

                if (iVideoChangeListener != null) {
                    iVideoChangeListener.onScreenSize(width, height);
                }
            }

            @Override
            public void onSurfaceDestroyed(RenderView render) {
                if (render instanceof DefaultVideoPlayer && mBasePlayer != null) {
                    // Clears the player's display so it no longer points at the destroyed surface.
                    mBasePlayer.setDisplay(null);
                }
                ConfigManager.setKeepScreenOn(context, false);
            }
        });

        // A fixed id lets addShadeVideoLayout align the overlay's four edges to this view.
        iRenderView.getView().setId(IdRes.briderix_rendre_view);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.leftMargin = 0;
        params.topMargin = 0;
        renderViewContainer.addView(iRenderView.getView(), params);
        // Added after the render view, the overlay is drawn above it in the RelativeLayout.
        addShadeVideoLayout();
        // Applied here because setAspectRatio returns early while iRenderView is null, as it is
        // during createPlayer.
        setAspectRatio(PlayerSettings.getInstance().getAspectRatio());
    }

    /**
     * Builds a transparent overlay matching the render view's bounds, reachable through
     * getShadeVideLayout. It reads iRenderView's id without a null check, so it must run after the
     * render view is created, as in addRenderView.
     */
    @SuppressLint("ResourceAsColor")
    private void addShadeVideoLayout() {
        shadeVideLayout = new RelativeLayout(getContext());
        shadeVideLayout.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rl.addRule(RelativeLayout.ALIGN_TOP, iRenderView.getView().getId());
        rl.addRule(RelativeLayout.ALIGN_LEFT, iRenderView.getView().getId());
        rl.addRule(RelativeLayout.ALIGN_BOTTOM, iRenderView.getView().getId());
        rl.addRule(RelativeLayout.ALIGN_RIGHT, iRenderView.getView().getId());
        renderViewContainer.addView(shadeVideLayout, rl);
    }

    /**
     * Must run after allowClickSet is created in initView, since it adds to that set directly.
     */
    private void configAllowClick() {
        allowClickSet.add(IdRes.briderix_video_error_back);
        allowClickSet.add(IdRes.briderix_video_bottom_start);
        allowClickSet.add(IdRes.briderix_video_screen_switch);
        allowClickSet.add(IdRes.briderix_video_top_back);
    }

    /**
     * 电池状态变更
     */
    public void onBatterStateChanged(int status) {

    }

    /**
     * Registered on the application context rather than this view, so it has to be paired with
     * unRegisterBatterReceiver in release. Each call creates a new receiver and overwrites the
     * field.
     */
    private void registerBatterReceiver() {
        mBatterReceiver = new BatterReceiver();
        IntentFilter mBatteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        AppContext.getContext().registerReceiver(mBatterReceiver, mBatteryFilter);
    }

    /**
     * Works when no render view exists: the container is emptied either way, while detach and
     * release run only on a live view before the field is nulled.
     */
    private void removeRenderView() {
        PlayerLog.info(TAG, "removeRenderView");
        removeShadeLayout();
        renderViewContainer.removeAllViews();
        if (iRenderView != null) {
            iRenderView.detach();
            iRenderView.release();
            iRenderView = null;
        }
    }

    private void unRegisterBatterReceiver() {
        if (mBatterReceiver != null) {
            AppContext.getContext().unregisterReceiver(mBatterReceiver);
            mBatterReceiver = null;
        }
    }

    /**
     * Resumes only when focus is present, the pause was not manual and playerState is 3;
     * isIntercept disables this path completely. Reached from onWindowFocusChanged and from
     * onPhoneState when a call ends.
     */
    @Override
    public void autoPlayByBack(boolean hasWindowFocus) {
        PlayerLog.info(TAG,
                "autoPlayByBack onWindowFocusChanged: " + hasWindowFocus + ",playerState: " + playerState + ",isManualPause: " + isManualPause);
        if (isIntercept) {
            return;
        }
        if (hasWindowFocus && !isManualPause && 3 == playerState) {
            play();
        }
    }

    /**
     * After the base player is created the audio service is stopped, then the saved aspect ratio
     * is reapplied; that call only logs a warning while no render view exists, so addRenderView
     * sets the ratio again later.
     */
    @Override
    public void createPlayer(PlayerItem vPlayerItem, int width) {
        super.createPlayer(vPlayerItem, width);
        // 音视频互斥
        AudioManager2.getInstance().cancelPlay();
        AudioManager2.getInstance().stopAudioService(getContext());
        // 创建播放器后再设置画面大小
        setAspectRatio(PlayerSettings.getInstance().getAspectRatio());
    }

    /**
     * Acts only from window mode 10; any other mode logs and returns. The
     * ConfigManager.setFullScreen call is posted 200 ms later, while setStateAndMode switches to
     * 11 at once and keeps playerState unchanged.
     */
    public void enterWindowFullscreen() {
        PlayerLog.info(TAG, "enterWindowFullscreen");
        // 10: 普通窗口，11: 全屏
        if (playerWindowMode != 10) {
            PlayerLog.warn(TAG, "enterWindowFullscreen no need do fullscreen!");
            return;
        }
        try {
            postDelayed(new Runnable() {

                @Override
                public void run() {
                    ConfigManager.setFullScreen(getContext(), false);
                }
            }, 200L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setStateAndMode(playerState, 11);
    }

    @Override
    public int getDuration() {
        // Returns 0 when no player exists.
        if (mBasePlayer != null) {
            return mBasePlayer.getDuration();
        }
        return 0;
    }

    /**
     * 获取视频画面蒙层
     */
    public RelativeLayout getShadeVideLayout() {
        return shadeVideLayout;
    }

    /**
     * Builds the view tree: a black render container inside mMediaView, which is added full-size
     * to this layout. It also resets the hint flag, registers the battery receiver and builds the
     * clickable id set; render views are added into the container later by addRenderView.
     */
    @Override
    public void initView(Context context) {
        super.initView(context);
        // 音视频互斥
        AudioManager2.getInstance().cancelPlay();
        AudioManager2.getInstance().stopAudioService(context);
        PlayerSettings.getInstance().setHintTeacher(false);
        renderViewContainer = new RelativeLayout(context);
        renderViewContainer.setBackgroundColor(Color.BLACK);
        mMediaView.addView(renderViewContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(mMediaView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        registerBatterReceiver();
        allowClickSet = new ArraySet<>();
        configAllowClick();
    }

    public boolean isLockScreen() {
        return isLockScreen;
    }

    /**
     * Regaining focus resumes only if the window is focused and the user did not pause; losing
     * focus, permanent or transient, pauses. Other focus codes, such as transient loss with
     * ducking, are ignored.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        PlayerLog.info(TAG, "onAudioFocusChange: " + focusChange);
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // 重新获得焦点
                if (hasWindowFocus && !isManualPause) {
                    play();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                pause();
                break;
        }
    }

    /**
     * Ignored while the screen is locked. From fullscreen 11 with rotation allowed,
     * switchWindowMode(0, true) turns 0 into portrait because userPresent is true and mode is 11,
     * so the activity goes portrait and mode returns to 10. Otherwise buttonListener is notified
     * or, with none set, the activity finishes.
     */
    @Override
    public void onBack() {
        super.onBack();
        if (!isLockScreen) {
            if (playerWindowMode == 11 && !banRotate) {
                switchWindowMode(0, true);
            } else if (buttonListener != null) {
                buttonListener.onFinished();
            } else {
                ConfigManager.getActivity(getContext()).finish();
            }
        }
    }

    @Override
    public void onBufferingUpdate(Player iMediaPlayer, float percent) {
        super.onBufferingUpdate(iMediaPlayer, percent);
    }

    @Override
    public void onError(Player iMediaPlayer, int what, int extra) {
        // After base handling, what and extra are passed to mIVideo's onPositionChanged when a
        // listener is set.
        super.onError(iMediaPlayer, what, extra);
        if (mIVideo != null) {
            mIVideo.onPositionChanged(what, extra);
        }
    }

    @Override
    public void onInfo(Player mp, int what, int extra) {
        super.onInfo(mp, what, extra);
        // 10001: 视频旋转角度变化
        if (what == 10001) {
            // Stored even when not applied, so addRenderView can apply it to a later render view.
            this.mVideoRotationDegree = extra;
            Logger.info(TAG, "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + extra);
            // Applied to the current view only for player type 13 with soft decoding.
            if (iRenderView != null && getBasePlayerType() == 13 && openSoftDecode()) {
                iRenderView.setVideoRotation(mVideoRotationDegree);
            }
        }
    }

    @Override
    public void onPhoneState(int phoneState) {
        // Ringing pauses; returning to idle runs the same resume checks as window focus, using the
        // last recorded focus. Off-hook is not handled.
        switch (phoneState) {
            case TelephonyManager.CALL_STATE_RINGING:
                pause();
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                autoPlayByBack(hasWindowFocus);
                break;
        }
    }

    @Override
    public void onPrepared(Player iMediaPlayer) {
        super.onPrepared(iMediaPlayer);
        // If preparation finishes while the window lacks focus, playback is paused at once.
        if (!hasWindowFocus) {
            pause();
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        super.onSaveInstanceState();
        // Pauses active playback while state is saved, except when isIntercept is set and
        // getPlayStatus() returns 4.
        if (!(isIntercept && 4 == getPlayStatus()) && isPlaying()) {
            pause();
        }
        return super.onSaveInstanceState();
    }

    @Override
    public void onSensor(int orientation) {
        super.onSensor(orientation);
        // Sensor orientations go through switchWindowMode with userPresent false, so they apply
        // only when system auto-rotate is on and the screen is unlocked.
        switchWindowMode(orientation, false);
    }

    @Override
    public void onVideoSizeChanged(Player iMediaPlayer, int width, int height) {
        super.onVideoSizeChanged(iMediaPlayer, width, height);
        // Passes the decoded size to the render view; ignored before a render view exists.
        if (iRenderView != null) {
            iRenderView.setVideoSize(width, height);
        }

        PlayerLog.info(TAG, "onVideoSizeChanged size: " + width + "," + height);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Recorded before the resume attempt so onPrepared, onAudioFocusChange and onPhoneState
        // see the current focus.
        this.hasWindowFocus = hasWindowFocus;
        autoPlayByBack(hasWindowFocus);
    }

    @Override
    public void preparedMedia() {
        super.preparedMedia();
        // The render view is created only when both an item and a player exist; otherwise nothing
        // is attached.
        if (mPlayerItem == null || mBasePlayer == null) {
            return;
        }
        addRenderView(getContext());
    }

    public void quitWindowFullscreen() {
        PlayerLog.info(TAG, "quitWindowFullscreen");
        // Already in window mode 10 means nothing to do; otherwise mode returns to 10 with
        // playerState kept, and unlike enterWindowFullscreen no delayed call is posted.
        if (playerWindowMode == 10) {
            PlayerLog.warn(TAG, "quitWindowFullscreen no need quit fullscreen!");
            return;
        }
        setStateAndMode(playerState, 10);
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        // Base release runs first, then the render view and overlay are removed, the battery
        // receiver is unregistered and mIVideo is notified through onOpen.
        super.release();
        removeRenderView();
        unRegisterBatterReceiver();
        if (mIVideo != null) {
            mIVideo.onOpen();
        }
    }

    /**
     * Empties and drops the overlay reference; the overlay itself leaves the container through
     * removeAllViews in removeRenderView.
     */
    public void removeShadeLayout() {
        if (shadeVideLayout != null) {
            shadeVideLayout.removeAllViews();
            shadeVideLayout = null;
        }
    }

    /**
     * Persists the ratio in PlayerSettings and applies it to the render view; with no render view
     * it returns before saving, so the stored ratio stays unchanged.
     */
    public void setAspectRatio(int aspectRatio) {
        if (iRenderView == null) {
            PlayerLog.warn(TAG, "setAspectRatio iRenderView is null, return !");
            return;
        }
        PlayerLog.info(TAG, "setAspectRatio aspectRatio: " + aspectRatio + "");
        PlayerSettings.getInstance().setAspectRatio(aspectRatio);
        iRenderView.setAspectRatio(aspectRatio);
    }

    public void setIVideoStateListener(PlayerEventListener.PlayerStateListener mIVideo) {
        this.mIVideo = mIVideo;
    }

    /**
     * On Android O and later, nothing changes while in picture-in-picture. Showing multi-window
     * dims the window and forces ratio 2 on the view without saving it; hiding drops fullscreen to
     * portrait and restores the saved ratio, which the forced value never overwrote.
     */
    public void setMultiWidowShow(boolean showWindow) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 画中画模式画面禁止切换比例
            if (PIPManager.getInstance().isInPipMode()) {
                return;
            }
        }
        if (showWindow) {
            ConfigManager.setDimmedWindow(getContext());
            if (iRenderView != null) {
                iRenderView.setAspectRatio(2);
            }
        } else {
            if (playerWindowMode == 11) {
                // With userPresent false this is skipped when system auto-rotate is off or the
                // screen is locked.
                switchWindowMode(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, false);
            }

            setAspectRatio(PlayerSettings.getInstance().getAspectRatio());
        }
    }

    public void setPhoneButtonListener(PlaybackCallback phoneButtonListener) {
        this.buttonListener = phoneButtonListener;
    }

    /**
     * Applied directly to the current view without updating mVideoRotationDegree, so a recreated
     * render view does not keep it.
     */
    public void setVideoRotation(int rotation) {
        if (iRenderView == null) {
            PlayerLog.warn(TAG, "setVideoRotation iRenderView is null, return !");
            return;
        }
        iRenderView.setVideoRotation(rotation);
    }

    public void setiVideoChangeListener(VideoSizeCallback iVideoChangeListener) {
        this.iVideoChangeListener = iVideoChangeListener;
    }

    /**
     * Maps an orientation request to an activity orientation and window mode. A locked screen
     * blocks everything; sensor calls need auto-rotate while user calls bypass it. A user call
     * replaces the passed value: landscape from any mode other than 11, portrait from 11 unless
     * banRotate is set, in which case the passed value stays.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void switchWindowMode(int screenOrientation, boolean userPresent) {
        PlayerLog.info(TAG, "switchWindowMode");
        // 锁屏状态下，屏幕旋转无效
        if (isLockScreen) {
            PlayerLog.info(TAG, "switchWindowMode !isReadyTouch() or lockscreen~");
            return;
        }
        // Both operands are evaluated with the non-short-circuit OR, and the guard passes if
        // either is true.
        if (!(ConfigManager.isAutoRotateOn(getContext()) | userPresent)) {
            PlayerLog.info(TAG, "switchWindowMode !isAutoRotateOn()");
            return;
        }
        if (userPresent) {
            if (playerWindowMode != 11) {
                PlayerLog.info(TAG, "SCREEN_ORIENTATION_SENSOR_LANDSCAPE");
                screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else {
                PlayerLog.info(TAG, "SCREEN_ORIENTATION_PORTRAIT");
                if (!banRotate) {
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                }
            }
        }
        // Portrait applies only when rotation is not banned; reverse portrait and unmatched values
        // change nothing.
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && !banRotate) {
            ConfigManager.getActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            quitWindowFullscreen();
        } else if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            ConfigManager.getActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            enterWindowFullscreen();
        } else if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
            // 反向竖屏不处理
        } else if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            ConfigManager.getActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            enterWindowFullscreen();
        } else if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            // Sensor landscape is requested as fixed landscape rather than passed through.
            ConfigManager.getActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            enterWindowFullscreen();
        }
    }
}
