/*
 * Builds the overlay controls of a video player on top of `mMediaView` and keeps them in step with
 * the player. The constructor inflates the overlay layouts, looks up their views and routes
 * clicks, seek-bar drags, touch gestures and definition-popup picks to this one object.
 * `setStateAndMode` is the hub: it cancels pending handler messages, schedules new ones for the
 * given state and hands the redraw to the subclass. `PlayerHandler` runs a self-reposting
 * one-second tick, `updateProgressAndText`, which refreshes progress, times, net speed, stall
 * detection and the next-item countdown. Gestures go in three steps: begin takes a snapshot,
 * change shows a preview, end commits the result.
 */
package player.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.obdera.briderix.pipmanager.PIPManager;

import app.base.util.ToastHelper;
import app.core.framework.util.ToastUtil;
import app.lib.base.tools.ui.ScreenUtil;
import media.player.PlayerLog;
import media.player.base.BasePlayer;
import biz.talroro.core.PlayerConfig;
import player.R;
import app.core.player.model.PlayerViewItem;
import app.player.device.GestureHandler;
import player.util.PlayerUtils;
import player.view.popup.definition.DefinitionPopupWindow;
import player.view.popup.definition.OnDefinitionClickListener;
import player.widget.dialog.common.TipDialog;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Abstract base for player control overlays. It listens to gestures, seek-bar changes, clicks and
 * definition choices all at once. Subclasses supply the control layouts and the show/dismiss
 * dialog methods. The boolean those dialog methods return decides whether a gesture's volume,
 * brightness or seek is actually applied.
 */
public abstract class VideoPlayerViewHelper extends BaseVideoPlayerViewController implements GestureHandler.OnGestureListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, OnDefinitionClickListener {

    /**
     * 播放视屏时的进度条
     */
    public SeekBar seekBar;
    /**
     * 当前播放时间
     */
    public TextView tvPosition;
    /**
     * Wall-clock text, rewritten on every progress tick using the `time_format` string resource
     * with `Locale.CHINA`.
     */
    public TextView tvNowTime;
    /**
     * 视频总时间
     */
    public TextView tvDuration;
    /**
     * 全屏状态下的返回
     */
    public View backView;
    /**
     * 全屏状态下下一个
     */
    public ImageView ivNextMedia;
    /**
     * 全屏状态下的 锁屏
     */
    public ImageView ivLock;
    public TextView tvCenterEvaluate;
    public RelativeLayout centerEvaluateLayout;
    public ImageView ivSwitchAudio;
    /**
     * Clicking it opens `videoDefinitionPop` anchored to this view.
     */
    public TextView videoDefinition;
    /**
     * 下一个标题
     */
    public TextView nextMediaTitle;
    /**
     * 下一个时间
     */
    public TextView soonTime;
    /**
     * 下一个关闭
     */
    public ImageView ivPlaySoonClose;
    //全屏 小屏 状态下 底部的控制进度条
    public ProgressBar progressBar;
    /**
     * Tag passed to every `PlayerLog` call in this class.
     */
    public static final String TAG = "BaseVideoPlayerViewHelp";
    /**
     * Message id for the periodic refresh. `updateProgressAndText` reposts it with
     * `MSG_UPDATE_PROGRESS_TIME` delay, so one send starts a loop that runs until the message is
     * removed.
     */
    private static final int MSG_UPDATE_PROGRESS = 2000;
    /**
     * Message id that hides the control view through `dismissControlView(false)`.
     */
    public static final int MSG_DISMISS_CONTROL_VIEW = 2001;
    /**
     * Delay before auto-hiding the controls: 10000 ms, that is 10 seconds.
     */
    public static final long MSG_DISMISS_CONTROL_VIEW_TIME = 10000;
    /**
     * Message id that moves the next-item countdown down by one. It does not repost itself; each
     * progress tick in state 2 sends it again.
     */
    private static final int MSG_SOON_PLAY = 2002;
    /**
     * 更新UI状态的时间间隔
     */
    private static final long MSG_UPDATE_PROGRESS_TIME = 1000;
    /**
     * Values captured at gesture start that each gesture change is measured from: position in ms,
     * stream volume steps, brightness on a 0..255 scale.
     */
    private int tempPosition, tempVolume, tempBrightness;//滑动用到的临时变量
    /**
     * 底部播放按钮
     */
    public ImageView ivStartBottom;
    /**
     * 中间播放按钮
     */
    public ImageView ivStartCenter;
    public ImageView ivCapture;
    public ImageView ivFullScreen;
    public ImageView imgFastForward;
    public ImageView imgGoBack;
    /**
     * Spinner whose size `setLoadingStyle` switches between its two sizes.
     */
    private ProgressBar proLoading;
    /**
     * 播放错误时的返回按钮
     */
    public View mErrorBackView;
    /**
     * Clicking it resets the state to 0 and restarts playback.
     */
    public TextView tvErrorRestart;
    /**
     * Starts playback over mobile data this one time only, without saving a preference.
     */
    public TextView centerWifiOnce;
    /**
     * Saves permission for mobile-network playback in `PlayerConfig`, then starts playback.
     */
    public TextView centerWifiAlways;
    /**
     * Its text is updated each tick for online sources, but the same code keeps it `GONE`.
     */
    public TextView tvNetSpeed;
    /**
     * Shows the subclass's buffering message, or the formatted net speed when that message is
     * empty.
     */
    public TextView loadingSpeed;

    /**
     * Clicking it hides the guide and turns the guide off in `PlayerConfig`.
     */
    public LinearLayout guideLayout;//引导层，点击关闭
    /**
     * Made visible only when `bottomLandScape` shows the guide and `isShowVideoGuideProgress` is
     * set.
     */
    private TextView tvPlayerVideoGuideProgress;
    /**
     * Icon chosen in `onBatterStateChanged` from the battery code it receives.
     */
    public ImageView ivPlayerBattery;

    public TextView tvHint;

    /**
     * Next-item bar: 40dp tall, pinned to the bottom with 14dp margins. Its visibility is
     * recomputed on every progress tick.
     */
    public View playSoonContainer;
    /**
     * Scale shared by the seek bar and the progress bar. Progress is in per-mille of the duration,
     * so 1000 means the end.
     */
    public final int progressMax = 1000;
    public final int soonPlayTime = 10;//秒
    /**
     * Holds the subclass layout from `getLayoutId`. Many of the views looked up in `initHelpView`
     * come from it.
     */
    public View controlContainer;
    /**
     * Hidden whenever playback is started or restarted from a click.
     */
    public View centerRecordContainer;
    public TextView tvCenterTitle;
    public TextView tvCenterRecord;
    /**
     * Mobile-network prompt. It starts hidden, and both of its buttons hide it again before
     * preparing the media.
     */
    public View centerWifiContainer;
    public View centerEvaluateContainer;
    public View guideContainer;//~引导
    /**
     * Found by id inside the inflated layouts rather than inflated on its own. `setErrorMsg` shows
     * it through `showChangeViews`.
     */
    public View errorContainer;
    public ImageView imgOpenPip;
    /**
     * Group of mutually exclusive views. `showChangeViews` walks it without a null check, so it
     * must be assigned before `showChangeViews` or `setErrorMsg` runs.
     */
    public List<View> changeViews;
    /**
     * Set to null by `release`. `sendMsg` and `removeMsg` check for null, so calls made after
     * release do nothing.
     */
    public PlayerHandler mHandler;
    private final TipDialog mDialog;
    /**
     * Set when the playback position has not moved between two ticks in state 2. `seekTo` forces
     * it to true.
     */
    public boolean isBuffering;//播放进度未变化时视为缓冲中
    /**
     * 操控拖动
     */
    private GestureHandler handleTouchEvent;
    /**
     * Recomputed by `setShowPlaySoon` on every tick. While it is true in state 2, each tick sends
     * `MSG_SOON_PLAY`.
     */
    public boolean isShowPlaySoon;//是否显示下一个提示
    /**
     * Once set by the close button, `setShowPlaySoon` keeps returning false, so the bar stays
     * hidden.
     */
    public boolean isShowPlaySoonClose = false;//关闭了， 视频显示下一个按钮之后生效
    /**
     * Countdown in seconds shown in `soonTime`. It starts at 10 and stops at 0.
     */
    public int soonRunTime = 10;
    /**
     * Allows gestures even when `playerWindowMode` is not 11.
     */
    private boolean isTinyGesture = false;
    /**
     * Position read just before the most recent `seekTo`.
     */
    public int seekToBeforePosition;//拖动前的播放位置
    /**
     * Position from the previous tick, used to detect stalls. `seekTo` sets it to the seek target.
     */
    private int oldTempPosition;
    /**
     * Holds the previous reading of `PlayerUtils.getNetTraffic`, not a speed. 0 means no reading
     * has been taken yet.
     */
    private int lastNetSpeed = 0;
    private OnButtonClickListener mOnButtonClickListener;

    /**
     * Set to null by `release`, so every later use checks it for null.
     */
    public DefinitionPopupWindow videoDefinitionPop;
    public boolean isHandToolBarAnim = true;//是否操作UI显示隐藏
    private boolean isShowVideoGuideProgress;
    public int horizontalNotchMargin = 0;

    /**
     * Chains to the three-argument constructor with no attributes.
     */
    public VideoPlayerViewHelper(Context context) {
        this(context, null);
    }


    public VideoPlayerViewHelper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * The dialog is created before `initHelpView`. `initHelpView` adds children to `mMediaView`,
     * so the superclass constructor must have created it by this point.
     */
    public VideoPlayerViewHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDialog = TipDialog.create(getContext());
        initHelpView(context);
    }

    /**
     * 初始化播放界面
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initHelpView(Context context) {
        // The handler is created on the constructing thread, and its messages run there. It holds
        // this view only weakly.
        mHandler = new PlayerHandler(VideoPlayerViewHelper.this);
        handleTouchEvent = new GestureHandler(this);

        // Inflated with a null root, so its size and position come from `layoutParams` below.
        playSoonContainer = inflate(context, R.layout.briderix_video_play_soon_layout, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, PlayerUtils.dp2px(context, 40));
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.bottomMargin = PlayerUtils.dp2px(context, 14);
        layoutParams.leftMargin = PlayerUtils.dp2px(context, 14);
        layoutParams.rightMargin = PlayerUtils.dp2px(context, 14);
        // This is the first overlay added, so the containers added later are drawn above it in
        // `mMediaView`.
        mMediaView.addView(playSoonContainer, layoutParams);
        playSoonContainer.setVisibility(GONE);
        nextMediaTitle = (TextView) findViewById(R.id.briderix_video_soon_title);
        soonTime = (TextView) findViewById(R.id.briderix_video_soon_time);
        ivPlaySoonClose = (ImageView) findViewById(R.id.briderix_video_soon_close);
        // Initial countdown text, using `soonRunTime` = 10.
        soonTime.setText(String.format(getResources().getString(R.string.briderix_video_play_soon_time), soonRunTime));

        controlContainer = inflate(context, getLayoutId(), null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mMediaView.addView(controlContainer, params);
        // The touch is consumed only if `GestureHandler.onTouch` returns true.
        mMediaView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return handleTouchEvent.onTouch(v, event);
            }
        });

        centerRecordContainer = inflate(context, getCenterRecordLayout(), null);
        mMediaView.addView(centerRecordContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        centerWifiContainer = inflate(context, R.layout.briderix_video_center_wifi_layout, null);
        mMediaView.addView(centerWifiContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        centerWifiContainer.setVisibility(GONE);

        // Unlike the other prompts, the evaluate container is left visible here. Clicking its
        // layout hides it.
        centerEvaluateContainer = inflate(context, R.layout.briderix_video_center_evaluate_layout, null);
        mMediaView.addView(centerEvaluateContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        guideContainer = inflate(context, R.layout.briderix_video_guide_layout, null);
        mMediaView.addView(guideContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        guideContainer.setVisibility(GONE);

        errorContainer = findViewById(R.id.briderix_video_error_container);


        ivStartBottom = (ImageView) findViewById(R.id.briderix_video_bottom_start);
        ivNextMedia = (ImageView) findViewById(R.id.briderix_video_next);
        ivFullScreen = (ImageView) findViewById(R.id.briderix_video_screen_switch);
        seekBar = (SeekBar) findViewById(R.id.briderix_video_seekbar);
        progressBar = (ProgressBar) findViewById(R.id.briderix_video_second_progressbar);

        tvPosition = (TextView) findViewById(R.id.briderix_video_position);
        tvNowTime = (TextView) findViewById(R.id.briderix_now_time);
        tvDuration = (TextView) findViewById(R.id.briderix_video_duration);
        videoDefinition = (TextView) findViewById(R.id.briderix_video_definition);
        imgFastForward = (ImageView) findViewById(R.id.briderix_video_fast_forward);
        imgGoBack = (ImageView) findViewById(R.id.briderix_video_go_back);

        ivStartCenter = (ImageView) findViewById(R.id.briderix_video_center_start);
        tvCenterTitle = (TextView) findViewById(R.id.briderix_video_center_title);
        tvCenterRecord = (TextView) findViewById(R.id.briderix_video_center_record);
        tvCenterEvaluate = (TextView) findViewById(R.id.briderix_video_evaluate);
        centerEvaluateLayout = (RelativeLayout) findViewById(R.id.briderix_video_evaluate_layout);
        centerWifiOnce = (TextView) findViewById(R.id.briderix_video_wifi_once);
        centerWifiAlways = (TextView) findViewById(R.id.briderix_video_center_wifi_always);
        ivLock = (ImageView) findViewById(R.id.briderix_video_lock);
        ivCapture = (ImageView) findViewById(R.id.briderix_video_capture);
        guideLayout = (LinearLayout) findViewById(R.id.briderix_video_guide_layout);
        ivPlayerBattery = (ImageView) findViewById(R.id.briderix_battery);

        mErrorBackView = findViewById(R.id.briderix_video_error_back);
        tvErrorRestart = (TextView) findViewById(R.id.briderix_video_error_restart);
        backView = findViewById(R.id.briderix_video_top_back);
        tvNetSpeed = (TextView) findViewById(R.id.briderix_video_netspeed);
        loadingSpeed = (TextView) findViewById(R.id.briderix_video_loading_value);
        ivSwitchAudio = (ImageView) findViewById(R.id.briderix_video_top_switch_audio);
        tvPlayerVideoGuideProgress = (TextView) findViewById(R.id.briderix_video_guide_progress);
        tvHint = (TextView) findViewById(R.id.briderix_tv_hint);
        proLoading = (ProgressBar) findViewById(R.id.briderix_pro_loading);
        imgOpenPip = findViewById(R.id.briderix_open_pip);
        // Subclass layouts may omit the seek bar, so it is only wired up when present.
        if (seekBar != null) {
            //进度条的拖动事件监听
            seekBar.setOnSeekBarChangeListener(this);
            seekBar.setMax(progressMax);
        }

        if (progressBar != null)
            progressBar.setMax(progressMax);

        // 视频清晰度PopupWindow初始化
        videoDefinitionPop = new DefinitionPopupWindow(getContext());
        //回调接口，接受popup菜单的点击事件
        videoDefinitionPop.setOnDefinitionClickListener(this);
        videoDefinitionPop.setDefinitionView(videoDefinition);
        //设置点击事件
        setClick(mMediaView, ivStartCenter, ivStartBottom, ivNextMedia, ivLock, ivFullScreen, backView, mErrorBackView, tvErrorRestart,
                tvCenterEvaluate, ivCapture, ivSwitchAudio, centerWifiOnce, centerWifiAlways, ivPlaySoonClose, guideLayout, centerEvaluateLayout, videoDefinition, imgOpenPip);
        // Both positions start at 0, and a fresh `PlayerViewItem` is used until
        // `setPlayerViewItem` supplies one.
        oldTempPosition = 0;
        seekToBeforePosition = 0;
        playerViewItem = new PlayerViewItem();
    }

    /**
     * Layout inflated into `controlContainer`.
     */
    public abstract int getLayoutId();

    /**
     * Layout inflated into `centerRecordContainer`.
     */
    public abstract int getCenterRecordLayout();

    public abstract void showContainer();

    /**
     * Called at the end of every `setStateAndMode`, after the messages have been rescheduled and
     * `isShowControlView` updated.
     */
    public abstract void changeUiWithStateAndMode(int playerStatus, int windowMode);//根据 手机窗口状态 和播放器状态 修改界面

    /**
     * The third argument is true only from `bottomLandScape`'s guide path, and false from the
     * state machine and the auto-hide message.
     */
    public abstract void dismissControlView(int playerStatus, int windowMode, boolean isShowControlView);//消除控制栏

    /**
     * When `dismissProgressDialog` returns false, `onGestureEnd` returns without seeking.
     */
    public abstract boolean showProgressDialog(int dur, int preDur, int totalDur);//显示进度对话框

    public abstract boolean dismissProgressDialog();//隐藏进度对话框

    /**
     * `gestureChangeVolume` changes the stream volume only when this returns true.
     */
    public abstract boolean showVolumeDialog(int volume, int max);//显示音量对话框

    public abstract boolean dismissVolumeDialog();//消除音量对话框

    /**
     * `gestureChangeBrightness` changes the window brightness only when this returns true.
     */
    public abstract boolean showBrightnessDialog(int bright, int max);//改变屏幕亮度对话框


    public abstract boolean dismissBrightnessDialog();//消除屏幕亮度对话框

    /**
     * Shown during gesture mode 4, but only in state 2 and window mode 11.
     */
    public abstract boolean showDoubleSpeedDialog();//显示加速对话框

    public abstract boolean dismissDoubleSpeedDialog();//消除加速播放对话框

    /**
     * A null or empty result makes `loadingSpeed` fall back to the formatted net speed.
     */
    public abstract String showBufferingMsg();

    /**
     * Any pending message with the same id is dropped first, so repeated calls reschedule rather
     * than stack. For example, two calls with 10000 ms leave one message, due 10 s after the
     * second call. A delay of 0 or less posts right away.
     */
    public void sendMsg(int what, long delay) {
        if (mHandler != null) {
            mHandler.removeMessages(what);
            if (delay > 0) {
                mHandler.sendEmptyMessageDelayed(what, delay);
            } else {
                mHandler.sendEmptyMessage(what);
            }
        }
    }

    /**
     * Cancels every pending message with this id. It does nothing once the handler has been
     * released.
     */
    public void removeMsg(int what) {
        if (mHandler != null) {
            mHandler.removeMessages(what);
        }
    }

    /**
     * 设置点击事件
     */

    public void setClick(View... views) {
        // Null views are skipped.
        for (View v : views) {
            if (v != null) v.setOnClickListener(this);
        }
    }

    /**
     * Toggles the controls only in states 2, 3 and 4. Re-running `setStateAndMode` reschedules the
     * auto-hide and hides or redraws the controls.
     */
    private void singleClick() {
        if (playerState == 2 || playerState == 3 || playerState == 4) {
            isShowControlView = !isShowControlView;
            isHandToolBarAnim = true;
            setStateAndMode(playerState, playerWindowMode);
        }
    }

    /**
     * 双击切换播放/暂停
     */
    private void doubleClick() {
        // Toggles play only in states 2 and 3.
        if (playerState == 2 || playerState == 3) {
            clickPlay();
        }
    }

    /**
     * 点击锁屏按钮
     */
    private void clickLockScreen() {
        // While locked, `isResponseGesture` is false, so all gestures except single tap are
        // ignored.
        isLockScreen = !isLockScreen;
        setStateAndMode(playerState, playerWindowMode);
    }


    /**
     * Example: window mode 11, not locked, not intercepted gives true. The same state with the
     * screen locked gives false, even when `isTinyGesture` is true.
     */
    private boolean isResponseGesture() {
        return (isTinyGesture || playerWindowMode == 11) && !isLockScreen && !isIntercept;
    }

    /**
     * 获取当前TouchType
     */
    public int getTouchType() {
        // Returns -1 when no gesture handler exists.
        if (handleTouchEvent == null) {
            return -1;
        } else {
            return handleTouchEvent.getTouchType();
        }
    }


    @Override
    public void onClick(View v) {
        // Picks an action by the clicked view's id. Views with no matching branch do nothing.
        int id = v.getId();
        if (id == R.id.briderix_video_error_restart) {
            //重播
            setStateAndMode(0, playerWindowMode);
            // A registered listener replaces the default `retryPlay`.
            if (mOnButtonClickListener != null) {
                mOnButtonClickListener.onRestartClick();
            } else {
                retryPlay();
            }

            centerRecordContainer.setVisibility(GONE);
        } else if (id == R.id.briderix_video_bottom_start || id == R.id.briderix_video_center_start) {
            //开始播放
            setShowLastRecord(false);
            clickPlay();
            centerRecordContainer.setVisibility(GONE);

        } else if (id == R.id.briderix_video_next) {
            //下一个
            if (isLastPlayerItem) {
                ToastUtil.show(getContext(), R.string.briderix_video_is_last);
                return;
            }
            playNextMediaFile();
        } else if (id == R.id.briderix_video_lock) {
            //锁屏
            clickLockScreen();
        } else if (id == R.id.briderix_video_screen_switch) {
            //切换横竖屏
            switchWindowMode(0, true);
        } else if (id == R.id.briderix_video_wifi_once) {
            preparedMedia();
            centerWifiContainer.setVisibility(GONE);
            if (behaviorListener != null) behaviorListener.onNetworkPlayConfirmed(false);
        } else if (id == R.id.briderix_video_center_wifi_always) {
            // The preference is saved before `preparedMedia`, so playback started here already
            // sees it allowed.
            PlayerConfig.getInstance().setAllowMobileNetwork(true);
            centerWifiContainer.setVisibility(GONE);
            preparedMedia();
            if (behaviorListener != null) behaviorListener.onNetworkPlayConfirmed(true);
        } else if (id == R.id.briderix_video_soon_close) {
            //关闭下一个
            removeMsg(MSG_SOON_PLAY);
            isShowPlaySoonClose = true;
        } else if (id == R.id.briderix_video_guide_layout) {//~引导
            guideContainer.setVisibility(GONE);
            PlayerConfig.getInstance().setShowGuide(false);
            // The flags are reset but no redraw happens here; the new values apply on the next
            // `setStateAndMode`.
            isHandToolBarAnim = true;//初始化完 屏幕操作可隐藏
            isShowControlView = false;
        } else if (id == R.id.briderix_video_evaluate_layout) {//点击评价
            centerEvaluateContainer.setVisibility(GONE);
        } else if (id == R.id.briderix_video_definition) {
            //清晰度 选择按钮
            if (videoDefinitionPop != null) {
                // Hides the controls at once while the popup is open. `sendMsg` already removes
                // pending copies, so the preceding `removeMsg` is redundant but harmless.
                videoDefinitionPop.showAtView(videoDefinition);
                removeMsg(MSG_DISMISS_CONTROL_VIEW);
                sendMsg(MSG_DISMISS_CONTROL_VIEW, 0);
            }
        } else if (id == R.id.briderix_video_top_back) {
            onBack();
        } else if (id == R.id.briderix_video_error_back) {
            // Forces window mode 10 before `onBack`.
            playerWindowMode = 10;
            onBack();
        }
    }

    /**
     * A null or empty message keeps the previous text, but the error container is still shown,
     * hiding the other `changeViews`.
     */
    public void setErrorMsg(CharSequence msg) {
        if (!TextUtils.isEmpty(msg)) {
            TextView tvErrorMsg = (TextView) (findViewById(R.id.briderix_video_error_msg));
            if (tvErrorMsg != null) tvErrorMsg.setText(msg);
        }
        showChangeViews(errorContainer);
    }

    /**
     * Always sets the text from the resource before showing the error container.
     */
    public void setErrorMsg(@StringRes int txtResId) {
        TextView tvErrorMsg = (TextView) (findViewById(R.id.briderix_video_error_msg));
        if (tvErrorMsg != null) {
            tvErrorMsg.setText(txtResId);
        }
        showChangeViews(errorContainer);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        //停止滑动
        removeMsg(MSG_UPDATE_PROGRESS);
        removeMsg(MSG_DISMISS_CONTROL_VIEW);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // With a duration of 0 or 1 nothing is seeked, but the ticks still restart. The auto-hide
        // is rescheduled only in state 2.
        int dur = getDuration();
        if (dur > 1) {
            // Progress is per-mille of duration, multiplied in long before dividing. Example: dur
            // 120000, progress 500 seeks to 60000.
            seekTo((int) ((long) seekBar.getProgress() * dur / progressMax));
        }
        sendMsg(MSG_UPDATE_PROGRESS, 0);
        if (playerState == 2) {
            sendMsg(MSG_DISMISS_CONTROL_VIEW, MSG_DISMISS_CONTROL_VIEW_TIME);
        }
    }

    /**
     * Clears the handler's queue and weak reference, so any message already being delivered
     * returns early. Afterwards `mHandler` is null, so `sendMsg` does nothing. The dialog is
     * dismissed and released, and the popup is dropped.
     */
    @Override
    public void release() {
        super.release();
        PlayerLog.debug(TAG, "release");
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            PlayerHandler.clear(mHandler);
            mHandler = null;
        }

        if (mDialog != null) {
            mDialog.dismiss();
            mDialog.release();
        }
        if (videoDefinitionPop != null) {
            videoDefinitionPop.dismiss();
            videoDefinitionPop = null;
        }
    }

    /**
     * 显示、隐藏 需要改变的View
     */
    public void showChangeViews(View... views) {
        //初始化隐藏
        for (View v : changeViews) {
            if (v != null) v.setVisibility(GONE);
        }
        if (views == null) return;
        for (View v : views) {
            if (v != null) v.setVisibility(VISIBLE);
        }
    }


    /** Shows the controls for the current state (the counterpart of dismissControlView). */
    public void showControlView() {
        isShowControlView = true;
        setStateAndMode(playerState, playerWindowMode);
    }

    /**
     * 消除控制view
     */
    public void dismissControlView(boolean isAnimFinish) {
        isShowControlView = false;
        String logStr = "dismissControlView isShowControlView: ";
        PlayerLog.debug(TAG, logStr + isShowControlView + " playerWindowMode: " + playerWindowMode + " immediately: " + isAnimFinish);
        dismissControlView(playerState, playerWindowMode, isAnimFinish);
    }


    @Override
    public void setStateAndMode(int playerState, int playerWindowMode) {
        super.setStateAndMode(playerState, playerWindowMode);
        String logStr = "setStateAndMode status:";
        PlayerLog.debug(TAG, logStr + playerState + " isShowControlView：" + isShowControlView + " isPortrait:" + ScreenUtil.isPortrait(getContext())
                + " playerWindowMode: " + this.playerWindowMode);

        removeMsg(MSG_DISMISS_CONTROL_VIEW);
        removeMsg(MSG_UPDATE_PROGRESS);
        removeMsg(MSG_SOON_PLAY);

        switch (playerState) {
            case -1:
                onBuffering(false);
                isShowControlView = false;
                break;
            case 0:
                isShowControlView = false;
                break;
            case 1:
                onBuffering(true);
                isShowControlView = false;
                break;
            case 3:
                sendMsg(MSG_UPDATE_PROGRESS, 0);
                break;
            case 2:
                sendMsg(MSG_DISMISS_CONTROL_VIEW, MSG_DISMISS_CONTROL_VIEW_TIME);
                if (isShowPlaySoon) sendMsg(MSG_SOON_PLAY, 0);
                sendMsg(MSG_UPDATE_PROGRESS, 0);
                break;
            case 4:
                onBuffering(false);
                break;
            default:
                break;
        }
        PlayerLog.debug(TAG, "setStateAndMode changeUiWithStateAndMode isShowControlView: " + isShowControlView + " playerWindowMode: " + this.playerWindowMode);
        changeUiWithStateAndMode(playerState, playerWindowMode);


        if ((playerState == 2 || playerState == 3 || playerState == 4) & !isShowControlView) {
            //隐藏控制栏
            dismissControlView(playerState, playerWindowMode, false);
            PlayerLog.info(TAG, "setStateAndMode dismissControlView isShowControlView: " + isShowControlView + " playerWindowMode: " + this.playerWindowMode);
        }
    }

    /**
     * Returns without change if either view is missing or the spinner is not in a `LinearLayout`.
     * TV uses 8sp text and a 20dp spinner; otherwise 14sp and 35dp.
     */
    public void setLoadingStyle(boolean isTv) {
        if (loadingSpeed == null || proLoading == null || !(proLoading.getLayoutParams() instanceof LinearLayout.LayoutParams))
            return;
        loadingSpeed.setTextSize(TypedValue.COMPLEX_UNIT_SP, isTv ? 8 : 14);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) proLoading.getLayoutParams();
        layoutParams.width = PlayerUtils.dp2px(getContext(), isTv ? 20 : 35);
        layoutParams.height = PlayerUtils.dp2px(getContext(), isTv ? 20 : 35);
        proLoading.setLayoutParams(layoutParams);
    }

    /**
     * 更新 播放时间
     */
    public void updatePlaySoonTime() {
        soonRunTime--;
        if (soonRunTime <= 0) soonRunTime = 0;
        soonTime.setText(String.format(getResources().getString(R.string.briderix_video_play_soon_time), soonRunTime));
    }

    /**
     * 更新进度
     */
    public void updateProgressAndText() {
        if (null == mBasePlayer) {
            PlayerLog.error(TAG, "updateProgressAndText mBasePlayer is null !");
            return;
        }
        int cp = getPosition();
        int dur = getDuration();
        if (cp < 0) cp = 0;
        if (dur <= 0) dur = 1;
        long pos = cp * 1000L / dur;
        setProgressBar((int) (pos > 1000 ? 1000 : pos), seekBar, progressBar);
        if (tvPosition != null)
            tvPosition.setText(PlayerUtils.formatTime(Math.min(cp, dur)));
        if (tvDuration != null)
            tvDuration.setText(PlayerUtils.formatTime(dur));
        // 播放线上视频时，计算网络速度
        if (!isLocalMediaSource()) {
            getSystemPlayerNetSpeed();
            if (tvNetSpeed != null) {
                tvNetSpeed.setText(PlayerUtils.formatNetSpeed(netSpeed));
                // The net-speed label is refreshed but kept hidden. `netSpeed` still feeds
                // `loadingSpeed` below.
                tvNetSpeed.setVisibility(GONE);
            }
        }
        if (loadingSpeed != null) {
            if (TextUtils.isEmpty(showBufferingMsg())) {
                loadingSpeed.setText(PlayerUtils.formatNetSpeed(netSpeed));
            } else {
                loadingSpeed.setText(showBufferingMsg());
            }
        }

        // Reposted before the later steps, so the tick loop keeps running whatever they do.
        sendMsg(MSG_UPDATE_PROGRESS, MSG_UPDATE_PROGRESS_TIME);

        setShowPlaySoon(dur, cp);

        if (isShowPlaySoon) {
            if (playerState == 2) {
                sendMsg(MSG_SOON_PLAY, 0);
            }
            playSoonContainer.setVisibility(View.VISIBLE);
            if (getNextMediaFile() != null) {
                nextMediaTitle.setText(getNextMediaFile().getTitle());
            }
        } else {
            playSoonContainer.setVisibility(GONE);
        }

        showTimerIsCLoseToast(dur, cp);
        // Ticks are about 1 s apart, so an unchanged position in state 2 counts as buffering. The
        // position is saved only while playing and only when it is above 0.
        if (playerState == 2) {
            isBuffering = (cp == oldTempPosition);
            if (isBuffering) {
                onBuffering(true);
            } else {
                onBuffering(false);
            }
            oldTempPosition = cp;
            if (isPlaying() && mPlayerItem != null && cp > 0) {
                mPlayerItem.setPlayPosition(cp);//保存当前播放进度
            }
        }

        if (tvNowTime != null) {
            tvNowTime.setText(new SimpleDateFormat(getResources().getString(R.string.time_format), Locale.CHINA).format(new Date(System.currentTimeMillis())));
        }
    }

    /**
     * Null bars are skipped.
     */
    private void setProgressBar(int progress, ProgressBar... bars) {
        for (ProgressBar bar : bars) {
            if (bar != null) bar.setProgress(progress);
        }
    }

    /**
     * Remaining time in whole seconds. Example: dur 100000, position 92500 gives 7, which shows
     * the bar when the other checks pass. Below Android O the PIP check is skipped and treated as
     * not in PIP.
     */
    private void setShowPlaySoon(int duration, int position) {
        int remainTime = (duration - position) / 1000;
        // 画中画模式下不显示下一个视频提示
        isShowPlaySoon = remainTime >= 1 && remainTime <= 10 && playerWindowMode == 11
                && !isLastPlayerItem && !isShowPlaySoonClose && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !PIPManager.getInstance().isInPipMode());
    }

    /**
     * One-shot guard, so the timer toast shows only once per window.
     */
    private boolean isshowedTimerToast = false;

    /**
     * For timer types 1 and 2, the toast shows once when 1–10 s remain and `getRemaining()` is 1.
     * Outside that window the guard resets. For types 30, 60 and 90, it shows once when
     * `getRemaining()` is 10 or less; that branch never resets the guard.
     */
    private void showTimerIsCLoseToast(int dur, int cp) {
        int timerType = getTimerType();
        long remain = getRemaining();
        if (timerType == 1 || timerType == 2) {//播当前段落后停止
            int remainTime = (dur - cp) / 1000;
            if (remainTime >= 1 && remainTime <= 10 && remain == 1) {
                if (!isshowedTimerToast) ToastHelper.show(getContext(), R.string.briderix_video_timer_tips_text);
                isshowedTimerToast = true;
            } else {
                isshowedTimerToast = false;
            }
        } else if (timerType == 30 || timerType == 60 || timerType == 90) {//指定时长后停止
            if (remain <= 10 && !isshowedTimerToast) {
                ToastHelper.show(getContext(), R.string.briderix_video_timer_tips_text);
                isshowedTimerToast = true;
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int dur = getDuration();
        if (dur > 1) {
            int pos = seekBar.getProgress() * (dur / progressMax);
            if (tvPosition != null) tvPosition.setText(PlayerUtils.formatTime(pos));
        }
    }

    /**
     * For the system player or player type 14, the speed is the traffic difference between ticks.
     * The first call only records a baseline. For other players the speed is reset to 0 outside
     * state 2.
     */
    private void getSystemPlayerNetSpeed() {
        if (PlayerConfig.getInstance().isUseSystemPlayer() || PlayerConfig.getInstance().getPlayerType() == 14) {
            if (lastNetSpeed > 0) {
                netSpeed = PlayerUtils.getNetTraffic(getContext()) - lastNetSpeed;
            }
            lastNetSpeed = PlayerUtils.getNetTraffic(getContext());
        } else {
            if (playerState != 2) {
                netSpeed = 0;
            }
        }
    }

    @Override
    public void onGestureBegin(int mode) {
        PlayerLog.debug(TAG, "onGestureBegin type: " + mode);
        if (!isResponseGesture()) return;
        if (mode == 1 & isReadyTouch()) {
            tempPosition = getPosition();
        }
        if (mode == 2) {
            tempBrightness = (int) (PlayerUtils.getActivity(getContext()).getWindow().getAttributes().screenBrightness * 255f);
            if (tempBrightness < 0) {
                try {
                    tempBrightness = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                    tempBrightness = 0;
                }
            }
        }

        if (mode == 3) {
            if (mAudioManager != null) {
                tempVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
        }
    }

    @Override
    public void onGestureChange(int mode, float percent) {
        if (!isResponseGesture()) return;
        gestureChangeProgress(mode, percent);
        gestureChangeBrightness(mode, percent);
        gestureChangeVolume(mode, percent);
    }

    @Override
    public void onGestureEnd(int mode, float percent) {
        if (isIntercept) return;
        if (mode == 6) singleClick();
        if (!isResponseGesture()) return;

        if (mode == 5) doubleClick();

        if (mode == 1 & isReadyTouch()) {
            int dur = getDuration();
            if (dur <= 0) return;
            if (!dismissProgressDialog()) return;
            // A full swipe (percent 1) moves a quarter of the duration. Example: dur 200000,
            // percent 0.5 gives +25000. The result is clamped to 0..dur, and the snapshot is reset
            // to 0.
            tempPosition += (int) (dur * percent / 4);
            if (tempPosition > dur) tempPosition = dur;
            if (tempPosition < 0) tempPosition = 0;
            seekTo(tempPosition);
            tempPosition = 0;
        }
        if (mode == 2) {
            dismissBrightnessDialog();
        }

        if (mode == 3) {
            dismissVolumeDialog();
        }

        if (mode == 4 & isReadyTouch()) {
            dismissDoubleSpeedDialog();
        }
    }


    /**
     * The preview offset is dur*percent/4, kept between -cur and dur-cur. Example: cur 10000, dur
     * 200000, percent -0.5 gives -25000, clamped to -10000.
     */
    private void gestureChangeProgress(int mode, float percent) {
        if (mode == 1 & isReadyTouch()) {
            int dur = getDuration();
            if (dur <= 1) return;
            int position = (int) (dur * percent / 4);
            int cur = tempPosition;
            if (position < -cur) position = -cur;
            int standard = dur - cur;
            showProgressDialog(position > standard ? standard : position, cur, dur);
        } else if (isReadyTouch() & mode == 4) {
            if (getPlayStatus() == 2 && 11 == playerWindowMode) {
                showDoubleSpeedDialog();
            }
        }
    }

    /**
     * `percent` is measured from the gesture start, not added per event. Example: start 128,
     * percent 0.2 gives 179, so the window brightness is about 0.70 and the dialog shows 70.
     */
    private void gestureChangeBrightness(int mode, float percent) {
        if (mode != 2) return;
        WindowManager.LayoutParams attributes = PlayerUtils.getActivity(getContext()).getWindow().getAttributes();
        int standard = tempBrightness + (int) (255f * percent);
        if (standard < 0) standard = 0;
        if (standard > 255) standard = 255;
        float result = standard / 255f;
        int brightPer = (int) (result * 100);
        if (showBrightnessDialog(brightPer, 100)) {
            attributes.screenBrightness = result;
            PlayerUtils.getActivity(getContext()).getWindow().setAttributes(attributes);
        }
    }

    /**
     * Example: max 15, start 5, percent 0.3 gives 5 + 4 = 9. Flags 0 means no system volume UI is
     * shown.
     */
    private void gestureChangeVolume(int mode, float percent) {
        if (mode != 3) return;
        if (mAudioManager != null) {
            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = tempVolume + (int) (max * percent);
            if (volume < 0) volume = 0;
            if (volume > max) volume = max;
            if (showVolumeDialog(volume, max)) {
                //音量对话框
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            }
        }
    }

    /**
     * Static, so it holds no implicit reference to the outer view; the view is reached only
     * through `playerRef`.
     */
    public static class PlayerHandler extends Handler {
        public WeakReference<VideoPlayerViewHelper> playerRef;

        public PlayerHandler(VideoPlayerViewHelper baseVideoPlayerViewHelp) {
            playerRef = new WeakReference<>(baseVideoPlayerViewHelp);
        }

        /**
         * Drops the weak reference so queued messages become no-ops.
         */
        public static void clear(PlayerHandler handler) {
            handler.clearPlayerRef();
        }

        public final void clearPlayerRef() {
            if (playerRef != null) {
                playerRef.clear();
                playerRef = null;
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after `clear`, or after the view has been collected, are
            // ignored.
            if (playerRef == null || playerRef.get() == null) return;
            VideoPlayerViewHelper playerViewHelper = playerRef.get();
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:
                    playerViewHelper.updateProgressAndText();
                    break;
                case MSG_DISMISS_CONTROL_VIEW:
                    playerViewHelper.dismissControlView(false);
                    break;
                case MSG_SOON_PLAY:
                    playerViewHelper.updatePlaySoonTime();
                    break;
            }
        }
    }

    @Override
    public void seekTo(int position) {
        seekToBeforePosition = getPosition();

        super.seekTo(position);
        oldTempPosition = position;
        isBuffering = true;
    }

    @Override
    public void onBufferingUpdate(media.player.base.Player player, float percent) {
        super.onBufferingUpdate(player, percent);
        if (seekBar != null) seekBar.setSecondaryProgress((int) (percent * progressMax));
        if (progressBar != null)
            progressBar.setSecondaryProgress((int) (percent * progressMax));
    }

    public void setTinyGesture(boolean tinyGesture) {
        isTinyGesture = tinyGesture;
    }

    @Override
    public void setPlayerViewItem(PlayerViewItem modelItem) {
        if (modelItem != null) {
            playerViewItem = modelItem;
            configInitPlayerView();
        }
    }

    public void setShowVideoGuideProgress(boolean showVideoGuideProgress) {
        isShowVideoGuideProgress = showVideoGuideProgress;
    }

    //按钮状态更新
    public void configInitPlayerView() {
        if (playerViewItem == null) return;
        boolean isVerticalScreen = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // 截屏按钮是否显示
        if (ivCapture != null) {
            if (playerViewItem.isShowCapture() && !isVerticalScreen && isShowControlView) {
                ivCapture.setVisibility(VISIBLE);
            } else {
                ivCapture.setVisibility(GONE);
            }
        }
        // 锁屏按钮是否显示
        if (ivLock != null) {
            // 竖屏下不显示，横屏下由viewItem类控制
            if (playerViewItem.isShowLock() && !isVerticalScreen && isShowControlView) {
                ivLock.setVisibility(VISIBLE);
            } else {
                ivLock.setVisibility(GONE);
            }
        }
        // 下个按钮是否显示
        if (ivNextMedia != null && playerViewItem.isShowNext() && !isVerticalScreen) {
            ivNextMedia.setVisibility(VISIBLE);
        }
        //快进
        if (imgFastForward != null && getPlayStatus() != 0) {
            imgFastForward.setVisibility(playerViewItem.isShowFastForward() || !isVerticalScreen || isShowControlView ? VISIBLE : GONE);
        }
        //快退
        if (imgGoBack != null && getPlayStatus() != 0) {
            imgGoBack.setVisibility(playerViewItem.isShowFastForward() || !isVerticalScreen || isShowControlView ? VISIBLE : GONE);
        }
        //画中画
        configPipBtn();
    }

    /**
     * Applies only on Android O and later, with PIP enabled and the button present. In full
     * window, the button aligns with go-back, using a margin from its `Integer` tag or `dp_20`.
     * Otherwise it is centered and pinned right with a `dp_10` margin.
     */
    public void configPipBtn() {
        if (playerViewItem != null && playerViewItem.isShowPip() && imgOpenPip != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 横竖屏屏状态
            boolean isFullWindow = isModeFullWindow();
            imgOpenPip.setVisibility(!isLockScreen && isShowControlView ? View.VISIBLE : View.GONE);
            if (imgOpenPip.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgOpenPip.getLayoutParams();
                if (isFullWindow) {
                    layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.briderix_video_go_back);
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                    layoutParams.rightMargin = imgOpenPip.getTag() instanceof Integer ? (int) imgOpenPip.getTag() : getResources().getDimensionPixelSize(R.dimen.dp_20);
                    layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_50);
                } else {
                    layoutParams.removeRule(RelativeLayout.ALIGN_TOP);
                    layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
                    layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_0);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                }
                imgOpenPip.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * `ivNextMedia`, `ivCapture` and `videoDefinition` are used without null checks, so the layout
     * must contain them. On a first run, and when not intercepted, it shows the guide and hides
     * the controls immediately.
     */
    public void bottomLandScape() {
        ivNextMedia.setVisibility(View.VISIBLE);
        if (playerViewItem != null && playerViewItem.isShowCapture()) {
            ivCapture.setVisibility(View.VISIBLE);
        } else {
            ivCapture.setVisibility(View.GONE);
        }
        if (playerViewItem != null && playerViewItem.isShowDefinition()) {
            videoDefinition.setVisibility(View.VISIBLE);
        } else {
            videoDefinition.setVisibility(View.GONE);
        }

        if (PlayerConfig.getInstance().isShowGuide()) {//标记为首次进入 随后显示引导
            if (isIntercept) return;
            if (isShowVideoGuideProgress) {
                if (tvPlayerVideoGuideProgress != null) tvPlayerVideoGuideProgress.setVisibility(View.VISIBLE);
            }
            guideContainer.setVisibility(View.VISIBLE);

            dismissControlView(true);//引导出 隐藏UI
        }
    }

    /**
     * Hides the landscape-only views and closes the dialog and the definition popup. Each view is
     * checked for null.
     */
    public void bottomPortrait() {
        if (ivNextMedia != null)
            ivNextMedia.setVisibility(View.GONE);
        if (ivCapture != null)
            ivCapture.setVisibility(View.GONE);
        if (imgFastForward != null)
            imgFastForward.setVisibility(View.GONE);
        if (imgGoBack != null)
            imgGoBack.setVisibility(View.GONE);
        if (guideContainer != null)
            guideContainer.setVisibility(View.GONE);
        if (videoDefinition != null)
            videoDefinition.setVisibility(View.GONE);

        if (mDialog != null) mDialog.dismiss();
        if (videoDefinitionPop != null && videoDefinitionPop.isShowing()) {
            videoDefinitionPop.dismiss();
        }
    }


    /**
     * Turning interception on also clears the screen lock.
     */
    public void setInterceptGesture(boolean isIntercept) {
        this.isIntercept = isIntercept;
        if (isIntercept) isLockScreen = false;
    }

    public boolean isInterceptGesture() {
        return isIntercept;
    }

    /**
     * Unlike `release`, it keeps the handler, dialog and popup for reuse. It only empties the
     * queue and closes what is open.
     */
    public void reset() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (videoDefinitionPop != null) {
            videoDefinitionPop.dismiss();
        }
    }

    @Override
    public void onFHDVideoClick() {

    }

    @Override
    public void onHDVideoClick() {


    }

    @Override
    public void onSDVideoClick() {

    }


    /**
     * A non-null listener replaces `retryPlay` on the restart button.
     */
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener;
    }


    public interface OnButtonClickListener {
        void onRestartClick();
    }

    /**
     * Called with true or false by `setStateAndMode` and by stall detection on each tick.
     */
    @Override
    public abstract void onBuffering(boolean isBuffering);

    @Override
    public void onBatterStateChanged(int batteryLevel) {
        super.onBatterStateChanged(batteryLevel);
        switch (batteryLevel) {
            case 80:
                ivPlayerBattery.setImageResource(R.drawable.briderix_battery_charging);
                break;
            case 82:
                ivPlayerBattery.setImageResource(R.drawable.briderix_battery_10);
                break;
            case 83:
                ivPlayerBattery.setImageResource(R.drawable.briderix_battery_20);
                break;
            case 84:
                ivPlayerBattery.setImageResource(R.drawable.briderix_battery_40);
                break;
            case 85:
                ivPlayerBattery.setImageResource(R.drawable.briderix_battery_60);
                break;
            case 86:
                ivPlayerBattery.setImageResource(R.drawable.briderix_battery_80);
                break;
            case 87:
                ivPlayerBattery.setImageResource(R.drawable.briderix_battery_100);
                break;
            default:

                break;
        }

    }

    /**
     * The dialog cannot be cancelled by the user and its checkbox starts checked. Confirm
     * dismisses it, saves the checkbox, switches to audio with the current timer type and
     * remaining value, then releases it. Cancel only dismisses.
     */
    public void switchToAudioDialog() {
        mDialog.setTitle(getResources().getString(R.string.briderix_dialog_switch_audio_title));
        mDialog.setCancelable(false);
        mDialog.setConfirmButton(getResources().getString(R.string.briderix_audio_dialog_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                PlayerConfig.getInstance().setSwitchAudioChecked(mDialog.getDialog().isChecked());
                if (mIVideo != null) mIVideo.switchToAudio(getTimerType(), getRemaining());
                mDialog.release();
            }
        });
        mDialog.setCancelButton(getResources().getString(R.string.briderix_audio_dialog_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setCancelTextColor(getResources().getColor(R.color.briderix_font_color_222222));
        mDialog.setConfirmTextColor(getResources().getColor(R.color.briderix_main_color));
        mDialog.setChecked(true);//默选
        mDialog.getDialog().show();
    }
}
