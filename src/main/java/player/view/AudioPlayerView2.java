/*
 * Abstract base for an audio player screen that routes button clicks, seek bar drags and touch
 * gestures to the AudioManager2 singleton. It leaves the progress, brightness and volume popups
 * and the state-driven UI to subclasses through abstract methods. Gestures run in a begin, change,
 * end order: onGestureBegin captures a starting value, onGestureChange offsets it by the cross
 * fraction, and onGestureEnd commits a seek or dismisses the popup. A single shared
 * PlayerAlertDialog is rewritten by each show*Dialog method before showDialog displays it, so the
 * most recent configuration is the one shown. Delayed hide messages go through the handler field,
 * and sendMsg and removeMsg do nothing while it is null.
 */
package player.view;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import media.player.PlayerLog;
import media.player.base.Player;
import app.core.lib.common.utils.ClickFilter;
import app.base.util.ToastHelper;
import app.common.util.ToastUtils;
import app.player.aidl.PlayerSettings;
import app.media.player.R;
import app.player.device.GestureHandler;
import app.player.device.PlayerUtil;
import player.audio.service.AudioManager2;
import app.audiofloat.PlayerPopupWindow;
import app.media.player.widget.dialog.TimerDialog;
import biz.talroro.core.widget.dialog.PlayerAlertDialog;

/**
 * 播放界面初始化，主要包括（不限于） 1.管理音频播放 2.弹出窗口 3.弹窗提示
 */
public abstract class AudioPlayerView2 extends ServicePlayerView implements GestureHandler.GestureListener, SeekBar.OnSeekBarChangeListener,
        View.OnClickListener {

    private static final String TAG = "BaseAudioPlayerViewHelp";
    /**
     * Message id for hiding the control panel; setStateAndMode and the seek bar callbacks cancel
     * it and send it again.
     */
    private static final int MSG_DELAY_HIDE_CONTROL_PANEL_id = 2000;
    /**
     * Message id sent with a 3000 ms delay from onWindowFocusChanged while the guide flag is set.
     */
    private static final int MSG_DELAY_HIDE_SHOW_GUIDE_id = 2001;
    /**
     * Label rewritten by setTimer with the chosen option and by timerCallBack with the countdown.
     */
    public Button timerButton;
    public Button actionButton;
    public TextView titleView;
    /**
     * Gates both the timer tab click, which shows an error toast when false, and the countdown
     * label updates in timerCallBack.
     */
    public boolean timerAvailable;
    /**
     * 时长视图
     */
    public TextView totalTimeView;
    /**
     * 当前时间视图
     */
    public TextView currentTimeView;
    /**
     *  进度条
     */
    public SeekBar progressBar;
    public ImageView nextIcon;
    public ImageView preIcon;
    public ImageView progressBackIcon;
    public ImageView progressForwardIcon;
    public ImageView startIcon;
    public ImageView titleBackIcon;
    public ImageView switchVideoIcon;
    /**
     * Playback position in ms captured when a progress gesture begins; gesture offsets are added
     * to it, and it is set back to 0 after the seek in onGestureEnd.
     */
    public int dragStartProgress;
    /**
     * 亮度起始值
     */
    public int startBrightness;
    /**
     * 声音起始值
     */
    public int startVolume;
    /**
     * Shared by every popup in this class; each show method overwrites its title and buttons, and
     * while it is null all of them return without doing anything.
     */
    public PlayerAlertDialog dialog;
    /**
     * togglePlayback returns early while this is null.
     */
    public PlayerPopupWindow controller;
    /**
     * Flipped by togglePlayback to choose between resumePlayback and pausePlayback.
     */
    public boolean toggleState;
    /**
     * Set together with seekPosition by the seekTo override.
     */
    public boolean seekPending;
    public int seekPosition;
    /**
     * Previous cumulative received-byte reading for this app's uid, used as the baseline for the
     * next netSpeed difference.
     */
    public int lastTrafficBytes;
    public Window window;
    public PlayerHandler handler;
    /**
     * Created on the first timer tab click and reused for later clicks.
     */
    public TimerDialog timerDialog;

    public static class PlayerHandler extends Handler {

    }

    protected AudioPlayerView2() {
        super(null);
    }

    /**
     * When a base player exists and the settings select the system player, netSpeed becomes the
     * bytes received since the previous call. For example, readings of 5000 and then 7000 give
     * 2000. The first call only records a baseline, because lastTrafficBytes starts at 0. In every
     * other case netSpeed is reset to 0, unless playerState is 2.
     */
    private void getSystemPlayerNetSpeed() {
        if (mBasePlayer != null && PlayerSettings.getInstance().isSystemPlayer()) {
            if (lastTrafficBytes > 0) {
                netSpeed = PlayerUtil.getUidRxBytes(getContext()) - lastTrafficBytes;
            }
            lastTrafficBytes = PlayerUtil.getUidRxBytes(this.getContext());
        } else if (playerState != 2) {
            netSpeed = 0;
        }
    }
    /**
     * Animates the view's rotation property from start to end over 1000 ms; the skip buttons use
     * 360 to 0 for back and 0 to 360 for forward.
     */
    public static void rotateView(View v, float start, float end) {
        ObjectAnimator obj = ObjectAnimator.ofFloat(v, "rotation", start, end);
        obj.setDuration(1000);
        obj.start();
    }
    /**
     * Clicks within 300 ms of the previous one only show a toast. At 0.8 the speed_low toast is
     * shown and nothing changes. Otherwise the speed steps down to the next lower preset among
     * 0.8, 1, 1.2, 1.3, 1.5, 1.8 and 2, which is written both to AudioManager2 and to
     * PlayerSettings.
     */
    public final void decreaseSpeed() {
        if (ClickFilter.isFastClick(300)) {
            ToastHelper.show(this.getContext(), getResources().getString(R.string.player_request_hiht));
            return;
        }
        float speed = AudioManager2.getInstance().getSpeed();
        if (speed == 0.8f) {
            if (this.getContext() != null) {
                ToastHelper.show(this.getContext(), getResources().getString(R.string.briderix_toast_speed_low));
            }
            return;
        }
        float targetSpeed;
        // Each branch maps the interval (lower, upper] to its lower bound: 1.25 goes to 1.2, 1.0
        // goes to 0.8, and anything above 2 goes to 2.
        if (speed <= 1f) {
            targetSpeed = 0.8f;
        } else if (1f < speed && speed <= 1.2f) {
            targetSpeed = 1f;
        } else if (1.2f < speed && speed <= 1.3f) {
            targetSpeed = 1.2f;
        } else if (1.3f < speed && speed <= 1.5f) {
            targetSpeed = 1.3f;
        } else if (1.5f < speed && speed <= 1.8f) {
            targetSpeed = 1.5f;
        } else if (1.8f < speed && speed <= 2f) {
            targetSpeed = 1.8f;
        } else {
            targetSpeed = 2f;
        }
        AudioManager2.getInstance().setSpeed(targetSpeed);
        PlayerSettings.getInstance().setPlayerSpeed(targetSpeed);
        throw null;
    }

    public void pausePlayback() {
        throw null;
    }
    public final void doubleClick() {
        clickPlay();
    }
    /**
     * Adds 255 times crossValue to the brightness captured in onGestureBegin and clamps the result
     * to 0..255. For example, a start of 100 and a cross of 0.2 give 151, which is 0.592 as a
     * fraction and 59 as a percent.
     */
    public final void gestureChangeBrightness(int gestureType, float crossValue) {
        if (gestureType == 2) {
            WindowManager.LayoutParams lp = PlayerUtil.getActivity(this.getContext()).getWindow().getAttributes();
            int value = startBrightness + (int) (255.0f * crossValue);
            if (value < 0) {
                value = 0;
            } else if (value > 255) {
                value = 255;
            }
            // WindowManager.LayoutParams.screenBrightness takes a 0..1 fraction, so the 0..255
            // value is scaled down here.
            float light = value / 255.0f;
            int progress = (int) (light * 100);
            // The new brightness is applied to the window only when the subclass popup reports
            // that it is shown.
            if (showBrightnessDialog(progress, 100)) {
                lp.screenBrightness = light;
                PlayerUtil.getActivity(this.getContext()).getWindow().setAttributes(lp);
            }
        }
    }

    public abstract int getChildrenLayoutId();

    /**
     * Swaps the seek bar thumb between the loading drawable and the normal thumb, and only on API
     * 16 and above. The new drawable gets the old thumb's bounds so its position and size stay the
     * same.
     */
    public void setSeekThumbLoading(boolean isLoading) {
        if (progressBar == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            final Rect boundsOld = this.progressBar.getThumb().getBounds();
            final Drawable seekBarThumb;
            if (isLoading) {
                seekBarThumb = ContextCompat.getDrawable(this.getContext(), R.drawable.briderix_audio_loading);
                if (seekBarThumb != null) {
                    seekBarThumb.setBounds(boundsOld);
                }
                // Posted to the seek bar so the swap runs on its message queue. The loading thumb
                // is tinted and its animation is started if it is not already running.
                progressBar.post(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setThumb(seekBarThumb);
                        progressBar.getThumb().setColorFilter(ContextCompat.getColor(getContext(),
                                R.color.briderix_thumb_bg_color), PorterDuff.Mode.SRC_ATOP);
                        Animatable seekBarThumbAnimation = (Animatable) seekBarThumb;
                        if (seekBarThumbAnimation != null && !seekBarThumbAnimation.isRunning()) {
                            seekBarThumbAnimation.start();
                        }
                    }
                });
            } else {
                seekBarThumb = ContextCompat.getDrawable(this.getContext(), R.drawable.briderix_seek_thumb);
                if (seekBarThumb != null) {
                    seekBarThumb.setBounds(boundsOld);
                }
                progressBar.post(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setThumb(seekBarThumb);
                    }
                });
            }
        }
    }
    /**
     * Computes an offset of duration times crossValue, clamped so that dragStartProgress plus the
     * offset stays within 0..duration. For example, with a duration of 200000, a start of 190000
     * and a cross of 0.1, the offset 20000 is clamped to 10000. Durations of 1 ms or less are
     * ignored.
     */
    public final void gestureChangeProgress(int gestureType, float crossValue) {
        if (gestureType == 1 & isReadyTouch()) {
            int duration = AudioManager2.getInstance().getDuration();
            if (duration <= 1) {
                return;
            }
            int current = (int) (duration * crossValue);
            if (current < -dragStartProgress) {
                current = -dragStartProgress;
            }
            if (current > duration - dragStartProgress) {
                current = duration - dragStartProgress;
            }
            showProgressDialog(current, dragStartProgress, duration);
        }
    }
    /**
     * Adds max times crossValue to the volume captured at gesture start and clamps it to 0..max.
     * For example, max 15, start 5 and cross 0.4 give 11. The volume is written only if the
     * subclass popup reports that it is shown, and flag 0 is passed.
     */
    public final void gestureChangeVolume(int gestureType, float crossValue) {
        if (gestureType == 3) {
            int max = AudioManager2.getInstance().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int value = startVolume + (int) (max * crossValue);
            if (value < 0) {
                value = 0;
            }
            if (value > max) {
                value = max;
            }
            if (showVolumeDialog(value, max)) {
                AudioManager2.getInstance().setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The whole dispatch is wrapped so that an exception from any branch is printed and not
        // passed on to the view system.
        try {
            int viewId = view.getId();
            int duration, position, toSetPosition;
            if (viewId == R.id.briderix_audio_start) {
                // A play status other than 3 or 2 triggers retryPlay; in those two statuses the
                // click goes to clickPlay.
                if (AudioManager2.getInstance().getPlayStatus() != 3 && AudioManager2.getInstance().getPlayStatus() != 2) {
                    AudioManager2.getInstance().retryPlay();
                } else {
                    AudioManager2.getInstance().clickPlay();
                }
            } else if (viewId == R.id.briderix_audio_title_switch_video) {
                // Once the user has confirmed with the checkbox ticked, the saved status makes
                // later clicks switch straight away without asking again.
                if (PlayerSettings.getInstance().isPlayerSwitchVideoStatus()) {
                    reloadVideo();
                    if (AudioManager2.getInstance().callback != null) {
                        AudioManager2.getInstance().callback.onSwitchToVideo(AudioManager2.getInstance().getPlayerItem(), getTimerType(), getRemaining());
                    }
                } else {
                    // showSwitchVideoDialog only configures the shared dialog, so showDialog has
                    // to follow to display it.
                    showSwitchVideoDialog();
                    showDialog();
                }
            } else if (viewId == R.id.briderix_audio_next) {
               AudioManager2.getInstance().playNextMediaFile();
                // The progress and time labels are zeroed at once instead of keeping the previous
                // item's values.
                progressBar.setProgress(0);
                currentTimeView.setText(PlayerUtil.formatTime(0));
                totalTimeView.setText(PlayerUtil.formatTime(0));
                 if (AudioManager2.getInstance().callback != null ) {
                     AudioManager2.getInstance().callback.trackClickEvent("briderix_audio_next", AudioManager2.getInstance().getPlayerItem());
                 }

            } else if (viewId == R.id.briderix_audio_pre) {
                AudioManager2.getInstance().playPreMediaFile();
                progressBar.setProgress(0);
                currentTimeView.setText(PlayerUtil.formatTime(0));
                totalTimeView.setText(PlayerUtil.formatTime(0));
                if (AudioManager2.getInstance().callback != null) {
                    AudioManager2.getInstance().callback.trackClickEvent("briderix_audio_pre", AudioManager2.getInstance().getPlayerItem());

                }
            } else if (viewId == R.id.briderix_audio_progress_back) {
                rotateView(progressBackIcon, 360, 0);
                position = AudioManager2.getInstance().getPosition();
                // Steps back 15 s, floored at 0: position 10000 goes to 0, and 40000 goes to
                // 25000.
                if (position <= 15 * 1000) {
                    toSetPosition = 0;
                } else {
                    toSetPosition = position - 15 * 1000;
                }
                AudioManager2.getInstance().seekTo(toSetPosition);
                if (AudioManager2.getInstance().callback != null) {
                    AudioManager2.getInstance().callback.trackClickEvent("briderix_audio_progress_back", AudioManager2.getInstance().getPlayerItem());

                }
            } else if (viewId == R.id.briderix_audio_forward) {
                rotateView(progressForwardIcon, 0, 360);
                position = AudioManager2.getInstance().getPosition();
                duration = AudioManager2.getInstance().getDuration();
                // Steps forward 15 s, capped at the duration: with a duration of 60000, position
                // 50000 goes to 60000, and 30000 goes to 45000.
                if (position >= duration - 15 * 1000) {
                    toSetPosition = duration;
                } else {
                    toSetPosition = position + 15 * 1000;
                }
                AudioManager2.getInstance().seekTo(toSetPosition);
                if (AudioManager2.getInstance().callback != null) {
                    AudioManager2.getInstance().callback.trackClickEvent("briderix_audio_forward", AudioManager2.getInstance().getPlayerItem());
                }
            } else if (viewId == R.id.briderix_audio_tab_speed) {
                onSpeedTabClick();
            } else if (viewId == R.id.briderix_audio_pop_back) {
                decreaseSpeed();
            } else if (viewId == R.id.briderix_audio_pop_forward) {
                increaseSpeed();
            } else if (viewId == R.id.briderix_audio_title_back) {
                onBack();
            } else if (viewId == R.id.briderix_audio_tab_timer) {
                if (!timerAvailable) {
                    ToastUtils.show(getContext(), R.string.briderix_audio_timer_error);
                    return;
                }
                if (timerDialog == null) {
                    // The checked type is set only when the dialog is created; timerCallBack
                    // resets it to 0 when a countdown ends.
                    timerDialog = new TimerDialog(getContext(), R.style.CustomBottomDialog);  //自定义dialog
                    timerDialog.setCheckedType(getTimerType());
                    timerDialog.setOnChoiceListener(new DialogInterface.OnMultiChoiceClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                            if (isChecked) {
                                // The listener is told only when the selection differs from the
                                // current timer type. setTimer gets -1 so the option's default
                                // length is used.
                                if (which != getTimerType() && behaviorListener != null) {
                                    behaviorListener.onStatusChanged(which);
                                }
                                setTimer(which, -1);

                            }
                            // The dialog closes after every choice event, whether the item was
                            // checked or not.
                            if (timerDialog != null && timerDialog.isShowing()) {
                                timerDialog.dismiss();
                            }
                        }
                    });
                }

                if (!timerDialog.isShowing()) {
                    timerDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGestureBegin(int gestureType) {
        // Captures the starting value that the following onGestureChange calls offset: 1 is
        // position, 2 is brightness, 3 is stream volume.
        PlayerLog.info(TAG, "onGestureBegin type: " + gestureType);
        if (gestureType == 1 & isReadyTouch()) {
            dragStartProgress = AudioManager2.getInstance().getPosition();
        }
        //[-1，255]
        if (gestureType == 2) {
            // Window brightness is a 0..1 fraction, or negative when the window does not override
            // it. A negative value scales below 0, and the system brightness setting is read
            // instead.
            startBrightness = (int) (PlayerUtil.getActivity(this.getContext()).getWindow().getAttributes().screenBrightness * 255);

            if (startBrightness < 0) {
                try {
                    startBrightness = Settings.System.getInt(this.getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);

                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                    // If the system setting is missing, the gesture starts from 0.
                    startBrightness = 0;
                }
            }
        }

        if (gestureType == 3) {
            startVolume = AudioManager2.getInstance().getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    @Override
    public void onGestureChange(int gestureType, float crossValue) {
        // All three helpers are called, and each one checks its own gesture type, so only the one
        // matching the type does anything.
        gestureChangeProgress(gestureType, crossValue);
        gestureChangeBrightness(gestureType, crossValue);
        gestureChangeVolume(gestureType, crossValue);
    }
    @Override
    public void onGestureEnd(int gestureType, float crossValue) {
        // Type 6 is handled as a single tap and type 5 as a double tap.
        if (gestureType == 6) {
            singleClick();
        }
        if (gestureType == 5) {
            doubleClick();
        }
        if (gestureType == 1 & isReadyTouch()) {

            int duration = AudioManager2.getInstance().getDuration();
            if (duration <= 0) {
                return;
            }
            // If the subclass reports that the progress popup was not dismissed, no seek happens
            // and dragStartProgress keeps its value.
            if (!dismissProgressDialog()) {
                return;
            }
            // The final position is the start plus crossValue times duration, clamped to
            // 0..duration. For example, a duration of 100000, a start of 30000 and a cross of 0.25
            // seek to 55000.
            dragStartProgress += (int) (crossValue * duration);
            if (dragStartProgress > duration) {
                dragStartProgress = duration;
            }
            if (dragStartProgress < 0) {
                dragStartProgress = 0;
            }
            AudioManager2.getInstance().seekTo(dragStartProgress);
            dragStartProgress = 0;
        }
        if (gestureType == 2) {
            dismissBrightnessDialog();
        }
        if (gestureType == 3) {
            dismissVolumeDialog();
        }
    }
    @Override
    public void onPrepared(Player player) {
        super.onPrepared(player);
        String title = "";
        // The title is copied from the prepared item only when both the item and the title view
        // exist.
        if (mPlayerItem != null && titleView != null) {
            title = mPlayerItem.getTitle();
            titleView.setText(title);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // The label value is progress times whole seconds of duration, with the division done
        // first. For example, a duration of 125500 gives 125 per step, so progress 500 shows 62500
        // ms.
        int duration = AudioManager2.getInstance().getDuration();
        if (duration > 1) {
            int newposition = seekBar.getProgress() * (duration / 1000);
            if (currentTimeView != null) {
                currentTimeView.setText(PlayerUtil.formatTime(newposition));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Cancels the pending hide so the panel stays up while the user drags.
        removeMsg(MSG_DELAY_HIDE_CONTROL_PANEL_id);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int duration = AudioManager2.getInstance().getDuration();
        if (duration > 1) {
            // Thousandths of the duration, multiplied before dividing. The control panel's hide message is
            // rescheduled after the seek.
            long newposition = (long) seekBar.getProgress() * duration / 1000;
            // For example, progress 500 with a duration of 125500 seeks to 62750 ms.
            AudioManager2.getInstance().seekTo((int) newposition);
        }
        sendMsg(MSG_DELAY_HIDE_CONTROL_PANEL_id, 0);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //每次仅显示一次
        if (!PlayerSettings.getInstance().isVideoShowGuide()) {
            return;
        }
        sendMsg(MSG_DELAY_HIDE_SHOW_GUIDE_id, 3000);
        onWindowFocusGained();
        PlayerSettings.getInstance().setVideoShowGuide(false);
    }
    public abstract void onWindowFocusGained();

    @Override
    public void setVideoUrl(final String url) {
        // The url string is passed on as the error dialog's title, and the dialog is built from
        // the view's message queue.
        post(new Runnable() {
            @Override
            public void run() {
                showErrorDialog(url);
            }
        });
    }
    @Override
    public void release() {
        // Unless the play status is 2, the player and the audio service are stopped. Pending
        // handler messages are then cleared and the shared dialog is dismissed and destroyed.
        super.release();
        PlayerLog.info(TAG, "release");
        if (AudioManager2.getInstance().getPlayStatus() != 2) {
            reloadVideo();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (window != null) {
            window = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog.destroy();
        }
    }
    /**
     * Does nothing while the handler is null.
     */
    public final void removeMsg(int msg) {
        if (handler != null) {
            handler.removeMessages(msg);
        }
    }

    @Override
    public void seekTo(int msec) {
        // Records the target and marks a seek as pending after the superclass has handled the
        // seek.
        super.seekTo(msec);
        seekPosition = msec;
        seekPending = true;
    }

    /**
     * Does nothing while the handler is null; a delay of 0 queues the message straight away.
     */
    public final void sendMsg(int what, long duration) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(what, duration);
        }
    }
    /**
     * Null entries are skipped, so callers can pass views that are missing from a layout.
     */
    public void setClick(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void setStateAndMode(int newState, int newMode) {
        super.setStateAndMode(newState, newMode);
        PlayerLog.info(TAG, "setStateAndMode status:" + newState);
        // The hide message is always cancelled first, and it is queued again with no delay only
        // for states 3 and 2. Buffering is switched on for states 2 and 1 and off for 4 and -1,
        // and then the subclass updates its UI.
        removeMsg(MSG_DELAY_HIDE_CONTROL_PANEL_id);
        switch (newState) {
            case 3:
                sendMsg(MSG_DELAY_HIDE_CONTROL_PANEL_id, 0);
                break;
            case 4:
                onBuffering(false);
                break;
            case 2:
                onBuffering(true);
                sendMsg(MSG_DELAY_HIDE_CONTROL_PANEL_id, 0);
                break;
            case -1:
                onBuffering(false);
                break;
            case 1:
                onBuffering(true);
                break;
            default:
                break;
        }
        changeUiWithStateAndMode(newState, newMode);
    }
    public void setTitleText(String title) {
        if (titleView == null) {
            return;
        }
        // Null or empty titles leave the previous text in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    @Override
    public boolean showWifiDialog() {
        // Returns true when there is no Wi-Fi and mobile data has not been allowed, even if the
        // dialog is null and nothing is shown. The dialog is built on the view's queue.
        if (!PlayerUtil.isWifiConnected(this.getContext()) && !PlayerSettings.getInstance().isAllowNotWifi()) {
            this.post(new Runnable() {
                @Override
                public void run() {
                    if (dialog == null) {
                        return;
                    }
                    dialog.setTitle(getResources().getString(R.string.briderix_video_not_wifi));
                    dialog.setNegativeButton(getResources().getString(R.string.briderix_video_wifi_always), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Only the always button saves the permission; both buttons play the
                            // current item and report true or false to the listener.
                            PlayerSettings.getInstance().setAllowNotWifi(true);
                            AudioManager2.getInstance().playCurrentItem();
                            if (behaviorListener != null) {
                                behaviorListener.onLockChanged(true);
                            }
                        }
                    });

                    dialog.setPositiveButton(getResources().getString(R.string.briderix_video_wifi_once), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            AudioManager2.getInstance().playCurrentItem();
                            if (behaviorListener != null) {
                                behaviorListener.onLockChanged(false);
                            }
                        }
                    });
                    dialog.setNegativeButtonColor(getResources().getColor(R.color.briderix_font_color_222222));
                    dialog.setPositiveButtonColor(getResources().getColor(R.color.briderix_main_color));
                    dialog.setNegativeButtonVisible(true);
                    dialog.setCheckboxVisible(false);
                    showDialog();
                }
            });
            return true;
        }
        return false;
    }
    public final void singleClick() {
        int status = this.playerState;
        // States 0 and -1 start playback. States 2, 3 and 4 re-apply the current state, which
        // cancels and queues the hide message again through setStateAndMode.
        if (status == 0 || status == -1) {
            clickPlay();
        } else if (status == 2 || status == 3 || status == 4) {
            setStateAndMode(status, playerWindowMode);
        }
    }
    public abstract void changeUiWithStateAndMode(int newState, int newMode);

    @Override
    public void timerCallBack(long times) {
        // The remaining time is shown as whole minutes and seconds, so 125 formats as 2 and 5. At
        // 0 or below the label goes back to the default text and the timer dialog's checked type
        // is reset to 0.
        super.timerCallBack(times);
        setRemaining(times);
        if (timerButton != null && timerAvailable) {
            String desc = getResources().getString(R.string.briderix_audio_tab_timer);
            if (times > 0) {
                desc = String.format(getResources().getString(R.string.briderix_video_timer_format), times/60, times%60);
            } else {
                if (this.timerDialog != null) {
                    this.timerDialog.setCheckedType(0);
                }
            }
            timerButton.setText(desc);
        }
    }

    public abstract boolean dismissProgressDialog();

    public abstract boolean dismissBrightnessDialog();

    public abstract boolean dismissVolumeDialog();

    public abstract boolean showVolumeDialog(int value, int max);

    public abstract boolean showProgressDialog(int initProgress, int start, int end);

    public abstract int getLayoutId();

    /**
     *  参数百分比
     */
    public abstract boolean showBrightnessDialog(int per, int max);

    /**
     * Option 0 uses the default label with a remaining value of -1, and options 1 and 2 keep their
     * own number as the remaining value. Options 30, 60 and 90 use values when it is not -1, or
     * 1800, 3600 and 5400 otherwise: option 30 with -1 gives 1800 and a label of 30 and 0. Any
     * other option gives 0. The original values is still what gets passed to AudioManager2.
     */
    public final void setTimer(int which, long values) {
        String tip = getResources().getString(R.string.briderix_audio_tab_timer);
        long remaining = -1;
        switch (which) {
            case 0:
                tip = getResources().getString(R.string.briderix_audio_tab_timer);
                break;
            case 1:
                tip = getResources().getString(R.string.briderix_video_timer_play_one);
                remaining = 1;
                break;
            case 2:
                tip = getResources().getString(R.string.briderix_video_timer_play_two);
                remaining = 2;
                break;
            case 30:
                remaining = (values!= -1? values:30*60);
                tip = String.format(getResources().getString(R.string.briderix_video_timer_format), remaining/60, remaining%60);
                break;
            case 60:
                remaining = values!= -1? values:60*60;
                tip = String.format(getResources().getString(R.string.briderix_video_timer_format), remaining/60, remaining%60);
                break;
            case 90:
                remaining = values!= -1? values:90*60;
                tip = String.format(getResources().getString(R.string.briderix_video_timer_format), remaining/60, remaining%60);
                break;
            default:
                remaining = 0;
                break;
        }

        if (timerButton != null) {
            timerButton.setText(tip);
        }
        this.setTimerType(which);
        this.setRemaining(remaining);

        AudioManager2.getInstance().setTimerValue(which, values);
    }

    /**
     * Uses the same 300 ms click filter as decreaseSpeed. At 2 it shows the speed_fast toast.
     * Otherwise it steps up to the preset reached from [lower, upper): 1.2 goes to 1.3, 0.5 goes
     * to 0.8, and 1.8 or more goes to 2.
     */
    public final void increaseSpeed() {
        if (ClickFilter.isFastClick(300)) {
            ToastHelper.show(this.getContext(), getResources().getString(R.string.player_request_hiht));

            return;
        }
        float speed = AudioManager2.getInstance().getSpeed();
        if (speed == 2f) {
            if (this.getContext() != null) {
                ToastHelper.show(this.getContext(), getResources().getString(R.string.briderix_toast_speed_fast));
            }
            return;
        }
        float targetSpeed;
        if (speed < 0.8f) {
            targetSpeed = 0.8f;
        } else if (0.8f <=speed && speed < 1f) {
            targetSpeed = 1f;
        } else if (1f <=speed && speed < 1.2f) {
            targetSpeed = 1.2f;
        } else if (1.2f <=speed && speed < 1.3f) {
            targetSpeed = 1.3f;
        } else if (1.3f <=speed && speed < 1.5f) {
            targetSpeed = 1.5f;
        } else if (1.5f <=speed && speed < 1.8f) {
            targetSpeed = 1.8f;
        } else if (1.8f <=speed) {
            targetSpeed = 2f;
        } else {
            targetSpeed = 2f;
        }
        AudioManager2.getInstance().setSpeed(targetSpeed);
        throw null;
    }

    public void onSpeedTabClick() {
        // Below API 23, when the player type is the system player, the notice dialog is configured
        // and shown before the toggle; the speed is then reported to the callback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (PlayerUtil.isSystemPlayer(AudioManager2.getInstance().getBasePlayerType())) {
                showNoticeDialog();
                showDialog();
            }
        }
        togglePlayback();
        if(AudioManager2.getInstance().callback != null) {
            AudioManager2.getInstance().callback.trackSpeedEvent("briderix_click_speed_tab", AudioManager2.getInstance().getSpeed());
        }
    }
    public final void togglePlayback() {
        if (controller == null) {
            return;
        }
        // XOR with true flips the flag; a true result resumes and a false result pauses.
        toggleState = toggleState ^ true;
        if (toggleState) {
            resumePlayback();

        } else {
            pausePlayback();
        }
    }
    public final void resumePlayback() {
        throw null;
    }
    public void reloadVideo() {
        // The player is stopped before the audio service is stopped.
        stop();
        AudioManager2.getInstance().stopAudioService(this.getContext());
    }
    /**
     * Only configures the shared dialog, and the caller must call showDialog. Confirming saves the
     * checkbox state as the switch-video status and then stops playback.
     */
    public void showSwitchVideoDialog() {
        if (dialog == null) {
            return;
        }
        dialog.setTitle(getResources().getString(R.string.briderix_dialog_switch_video_title));
        dialog.setCancelable(false);
        dialog.setPositiveButton(getResources().getString(R.string.briderix_audio_dialog_confirm), new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (dialog.getDialog().isCheckboxChecked()) {
                    PlayerSettings.getInstance().setPlayerSwitchVideoStatus(true);
                } else {
                    PlayerSettings.getInstance().setPlayerSwitchVideoStatus(false);
                }

                reloadVideo();
                // The callback gets the current item, timer type and remaining time, and the
                // dialog is destroyed only when a callback exists.
                if (AudioManager2.getInstance().callback != null) {
                    AudioManager2.getInstance().callback.onSwitchToVideo(AudioManager2.getInstance().getPlayerItem(), getTimerType(), getRemaining());
                    dialog.destroy();
                }
            }
        });
        dialog.setNegativeButton(getResources().getString(R.string.briderix_audio_dialog_cancel), new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setNegativeButtonColor(getResources().getColor(R.color.briderix_font_color_222222));
        dialog.setPositiveButtonColor(getResources().getColor(R.color.briderix_main_color));
        dialog.setCheckboxVisible(true);
        dialog.setNegativeButtonVisible(true);
    }
    /**
     * A single confirm button that only dismisses; unlike the other builders, this one displays
     * itself.
     */
    public void showEndDialog() {
        if (dialog == null) {
            return;
        }
        dialog.setTitle(getResources().getString(R.string.briderix_audio_is_end));
        dialog.setCancelable(false);
        dialog.setPositiveButton(getResources().getString(R.string.briderix_audio_dialog_confirm), new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setNegativeButtonVisible(false);
        dialog.setCheckboxVisible(false);
        dialog.setPositiveButtonColor(getResources().getColor(R.color.briderix_main_color));
        showDialog();
    }

    /**
     * Only configures the dialog. Confirming resets the play type and resumes playback.
     */
    public void showNoticeDialog() {
        if (dialog == null) {
            return;
        }
        dialog.setTitle(getResources().getString(R.string.briderix_audio_dialog_notice));
        dialog.setCancelable(false);
        dialog.setPositiveButton(getResources().getString(R.string.briderix_audio_dialog_confirm), new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                AudioManager2.getInstance().resetPlayType();
                resumePlayback();
            }
        });

        dialog.setNegativeButton(getResources().getString(R.string.briderix_audio_dialog_cancel), new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (controller != null) {
                    throw null;
                }
                toggleState = toggleState ^ true;
                pausePlayback();
            }
        });

        dialog.setNegativeButtonColor(getResources().getColor(R.color.briderix_font_color_222222));
        dialog.setPositiveButtonColor(getResources().getColor(R.color.briderix_main_color));
        dialog.setNegativeButtonVisible(true);
        dialog.setCheckboxVisible(false);
    }
    public final void showDialog() {
        // Skipped when there is no dialog, the hosting activity is finishing, or the app is not in
        // the foreground. Exceptions from show are printed rather than passed on.
        if (dialog == null || PlayerUtil.getActivity(this.getContext()).isFinishing()) {
            return;
        }
        if (!PlayerUtil.isAppForeground(this.getContext())) {
            return;
        }

        try {
            dialog.getDialog().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void dismissDialog() {
        // Dismisses only when the underlying dialog is actually showing.
        if (dialog != null && dialog.getDialog().isShowing()) {
            dialog.dismiss();
        }
    }
    public final void showErrorDialog(String error) {
        if (dialog == null) {
            return;
        }
        // The error text becomes the title, and an empty or null text falls back to the default
        // error title.
        dialog.setTitle(error);

        if (TextUtils.isEmpty(error)) {
            dialog.setTitle(getResources().getString(R.string.briderix_dialog_audio_error_title));
        }
        dialog.setCancelable(false);
        dialog.setPositiveButton(getResources().getString(R.string.briderix_video_error_restart), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    // Restart dismisses the dialog and retries playback, printing any exception
                    // instead of passing it on.
                    AudioManager2.getInstance().retryPlay();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        dialog.setNegativeButton(getResources().getString(R.string.briderix_audio_dialog_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (dialog != null) {
                        dialog.dismiss();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.setNegativeButtonColor(getResources().getColor(R.color.briderix_font_color_222222));
        dialog.setPositiveButtonColor(getResources().getColor(R.color.briderix_main_color));
        dialog.setNegativeButtonVisible(true);
        dialog.setCheckboxVisible(false);
        try {
            showDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
