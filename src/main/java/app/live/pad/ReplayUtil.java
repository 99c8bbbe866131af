/*
 * Drives the controls of a replay player screen. It keeps a seek bar, two time labels and a play
 * button, bound through bindViews, in step with a BaseReplayPlayer. It also builds the brightness,
 * volume, seek and chapter popups when first needed, steps the playback speed, and handles screen
 * lock and the upload dialogs. A Timer task polls the player each second and pushes the rounded
 * position to the views on the UI thread. Chapter loading, and leaving when AppFlags is enabled,
 * first upload records through RecordUploader and then continue whether the upload succeeded or
 * failed.
 */
package app.live.pad;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bokecc.sdk.mobile.live.replay.DWLiveLocalReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.obdera.modules.pad.livepadmodule.dialog.OpeningSeasonCourseDialog;
import com.obdera.modules.pad.livepadmodule.entity.RePlayInfo;
import com.obdera.modules.pad.livepadmodule.entity.RePlayRecordDataInfo;
import com.obdera.modules.pad.livepadmodule.entity.Video;
import com.obdera.modules.pad.livepadmodule.view.BrideRixLoadingView;

import app.res.ids2.DrawableIds;
import app.res.ids2.StringIds;
import app.core.course.live.pad.callback.ConfirmCallback;
import app.live.callback.DataCallback;
import app.live.callback.PlayStateListener;
import app.live.dialog.ConfirmDialog2;
import app.live.dialog.ReplayHintDialog;
import h.f.e0.model.EmptyModel;
import replay.player.BaseReplayPlayer;
import app.ui.popup.SupplementaryPopupWindow;
import app.course.db2.LiveRequest;
import app.course.db2.LiveRequestType;
import h.f.b0.f.log.Logger;
import app.player.popup.BrightnessPopup;
import app.player.popup.ProgressPopup;
import app.player.popup.VolumePopup;
import app.request.builder.BaseBuilder;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.user.UserSession;
import track.util2.NetworkUtil;
import app.core.framework.util.ToastUtil2;
import lib.event.bus.EventTracker;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ReplayUtil {

    private final String logTag = "ReplayUtil";

    private Activity activity;

    /**
     * Holds the zoom mode last passed to setFullscreenMode. Only the value 11 enables the controls
     * outside fullscreen, and the starting value 10 does not.
     */
    private int displayMode = 10;

    private SeekBar progressBar;
    private TextView currentTimeView;
    private TextView durationView;
    private ImageView playButton;

    /**
     * Holds the playback position in milliseconds as last rounded to whole seconds by
     * setCurrentTime.
     */
    private long currentPosition;
    private boolean locked = false;
    /**
     * Holds the raw player state from setPlayState. isAbnormalState treats -1, 0 and 1 as the
     * normal values.
     */
    private int playState = 0;
    private boolean fullscreen = false;

    private VolumePopup volumePopup;
    private BrightnessPopup brightnessPopup;
    private ProgressPopup seekPopup;

    /**
     * Holds the progress task currently scheduled, so that a later start can cancel it first.
     */
    private TimerTask timerTask;

    private ConfirmDialog2 uploadDialog;

    /**
     * Created the first time chapter data arrives and reused afterwards, so it keeps the context
     * and player it was first built with.
     */
    public SupplementaryPopupWindow chapterPopup;

    /**
     * 播放器状态监听
     */
    private PlayStateListener replayListener;

    /**
     * 系统服务
     */
    private AudioManager audioManager;
    private PowerManager powerManager;

    private LiveReplayCourseChecker dataSource;

    private EmptyModel adController;

    /**
     * Registers this instance with the event bus. Call release when finished so the registration
     * does not outlive the screen.
     */
    public ReplayUtil(Activity activity) {
        this.activity = activity;
        EventTracker.getDefault().register(this);
    }


    public boolean isLocked() {
        return locked;
    }

    /**
     * Returns true for any state other than -1, 0 or 1. For example, state 2 counts as abnormal.
     */
    public boolean isAbnormalState() {
        return playState != 0 && playState != 1
                && playState != -1;
    }

    public boolean hasPendingAd() {
        if (adController != null) {
            throw null;
        }
        return false;
    }

    /**
     * Gesture controls work only in fullscreen or in zoom mode 11, and never while the screen is
     * locked.
     */
    public boolean isControlEnabled() {
        if (hasPendingAd()) {
            return false;
        }
        return (fullscreen || displayMode == 11) && !locked;
    }

    /**
     * Returns without doing anything if any argument is null or the screen is locked. When
     * AppFlags is enabled, records are uploaded first and the season course check runs after
     * either outcome. Otherwise a plain exit confirmation is shown.
     */
    public void exitReplay(final Activity context, final OpeningSeasonCourseDialog.OnDialogActionListener onDialogActionListener, final FragmentManager fragmentManager) {
        if (context == null || fragmentManager == null || onDialogActionListener == null) {
            return;
        }
        if (locked) {
            return;
        }
        if (AppFlags.isEnabled()) {
            RecordUploader.uploadRecords(true, new ConfirmCallback() {
                @Override
                public void onFailure() {
                    if (fragmentManager != null && onDialogActionListener != null) {
                        new LiveReplayCourseChecker().checkSeasonCourse(fragmentManager, onDialogActionListener);
                    }
                }

                @Override
                public void onSuccess() {
                    if (fragmentManager != null && onDialogActionListener != null) {
                        new LiveReplayCourseChecker().checkSeasonCourse(fragmentManager, onDialogActionListener);
                    }
                }
            });
        } else {
            LiveClassLauncher.showExitDialog(context, context.getString(StringIds.is_sure_exit_replay));
        }
    }

    public void setLoadingVisible(BrideRixLoadingView brideRixLoadingView, boolean loadingVisible) {
        brideRixLoadingView.setVisibility(loadingVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Drops the listener and undoes the event bus registration made in the constructor.
     */
    public void release() {
        if (replayListener != null) {
            replayListener = null;
        }
        EventTracker.getDefault().unregister(this);
    }

    /**
     * Needs dataSource, which bindViews creates, plus non-empty ids. If any is missing it shows a
     * toast and returns. The loading view is hidden on success and on failure. An empty or null
     * result hides the loading view but shows no popup.
     */
    private void requestReplayData(String replayId, String classId, final Context context
            , final View loadingView, final View view, final BaseReplayPlayer player) {
        if (dataSource == null || TextUtils.isEmpty(replayId) || TextUtils.isEmpty(classId)) {
            if (context != null) {
                ToastUtil2.showToast(context, context.getString(StringIds.replay_required_parameter_missing_hint));
            }
            return;
        }

        dataSource.queryTraceResult(replayId, classId, new DataCallback() {
            @Override
            public void onFailure() {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (context != null) {
                    ToastUtil2.showToast(context, context.getString(StringIds.replay_no_data));
                }
            }

            @Override
            public void onSuccess(String[] mTraceResults) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (mTraceResults == null || mTraceResults.length <= 0) {
                    return;
                }

                if (chapterPopup == null) {
                    chapterPopup = new SupplementaryPopupWindow(context, player);
                }
                chapterPopup.setSupplementaryData(mTraceResults);
                chapterPopup.showAtBottom(view);
            }
        });
    }

    /**
     * When the flag is true it fetches the audio and power services from the activity. When false
     * it clears both, and getAudioManager then returns null.
     */
    public void initSystemServices(boolean zoomToLoop) {
        if (zoomToLoop) {
            audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        } else {
            audioManager = null;
            powerManager = null;
        }
    }

    /**
     * Turns a buffer percentage into seek bar units. For example, with a max of 3600000 and 25
     * percent, the secondary progress becomes 900000.
     */
    public void setBufferProgress(int bufferPercent) {
        if (progressBar == null) {
            return;
        }
        progressBar.setSecondaryProgress((int) ((double) progressBar.getMax() * bufferPercent / 100.0));
    }

    /**
     * Zero or negative times are only logged and never reach the views. The update goes through
     * runOnUiThread because the timer task calls this from the Timer's own thread. It needs
     * bindViews to have run first.
     */
    public void setCurrentTime(final long millis) {
        if (millis <= 0 || activity == null) {
            Logger.e(logTag, "setCurrentTime time:" + millis + "   context:" + activity);
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 四舍五入到整秒
                long milliseconds = ((millis / 1000 + ((millis % 1000 >= 500) ? 1 : 0))) * 1000;
                setCurrentPosition(milliseconds);
                currentTimeView.setText(TimeUtils.formatTime(milliseconds));
                progressBar.setProgress((int) milliseconds);
                if (replayListener != null) {
                    replayListener.onStateChanged((int) milliseconds);
                }
            }
        });
    }

    /**
     * 设置进度条的值
     */
    public void setDuration(long durationPerMills) {
        // 总时长取整到秒
        long durationPerSeconds = (durationPerMills / 1000) * 1000;
        durationView.setText("/" + TimeUtils.formatTime(durationPerSeconds));
        progressBar.setMax((int) durationPerSeconds);
        // 设置视频总长度
        RePlayRecordDataInfo.getInstances().setVideoLenth((int) (durationPerSeconds / 1000));
    }

    public void setCurrentPosition(long milliseconds) {
        this.currentPosition = milliseconds;
    }

    /**
     * 视频播放状态监听
     */
    public void setPlayState(int playState) {
        this.playState = playState;
        if (playState == 2 && adController != null) {
            throw null;
        }
    }

    /**
     * Starts or pauses the given player. A null player is ignored.
     */
    public void setPlaying(boolean playing, BaseReplayPlayer player) {
        if (player == null) {
            return;
        }

        if (playing) {
            player.startPlayback();
            if (adController != null) {
                throw null;
            }
        } else {
            player.pausePlayback();
        }
    }

    /**
     * 设置录播状态监听
     */
    public void setReplayListener(PlayStateListener mReplayListener) {
        this.replayListener = mReplayListener;
    }

    /**
     * The zoom mode stored here is read by isControlEnabled.
     */
    public void setFullscreenMode(boolean fullscreen, int zoommode) {
        this.fullscreen = fullscreen;
        this.displayMode = zoommode;
    }

    /**
     * 显示亮度调整弹窗
     */
    public boolean showBrightnessPopup(int index, int total) {
        if (brightnessPopup == null) {
            brightnessPopup = new BrightnessPopup(activity);
        }
        brightnessPopup.setBrightness(index, total);
        return true;
    }

    /**
     * 显示快进提示弹窗
     */
    public boolean showSeekPopup(RelativeLayout relativeLayout, final SeekBar seekBar, int delta, int currentPosition, int duration) {
        if (seekPopup == null) {
            seekPopup = new ProgressPopup(activity);
        }
        seekPopup.showProgress(relativeLayout, seekBar, delta, currentPosition, duration);
        return true;
    }

    /**
     * 显示上传提示
     */
    public void showUploadHint() {

        if (activity == null) {
            return;
        }
        final ReplayHintDialog hintDialog = new ReplayHintDialog(activity);
        hintDialog.showWithClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUploadConfirm(hintDialog);
            }
        });
    }

    /**
     * The hint dialog is dismissed after either outcome. On failure the retry dialog opens, and
     * its confirm button calls this again with null, so retries can repeat. On success a toast is
     * shown and a show_toolbar event is posted.
     */
    private void showUploadConfirm(final ReplayHintDialog hintDialog) {
        RecordUploader.uploadRecords(true, new ConfirmCallback() {
            @Override
            public void onFailure() {
                // 上传失败，弹出重新上传弹窗
                if (hintDialog != null) {
                    hintDialog.dismiss();
                }
                showUploadDialog();
            }

            @Override
            public void onSuccess() {
                // 上传成功
                if (hintDialog != null) {
                    hintDialog.dismiss();
                }
                if (activity != null) {
                    ToastUtil2.showToast(activity, activity.getString(StringIds.replay_upload_success));
                    EventTracker.getDefault().post(0, "show_toolbar");
                }
            }
        });
    }

    /**
     * 显示上传数据失败弹窗
     */
    public void showUploadDialog() {
        // The dialog is built only once and then reused. showIfNotAdded keeps it from being added
        // twice. Hosts that are not a FragmentActivity get no dialog, and any exception is printed
        // instead of passed on.
        try {
            if (!(activity instanceof FragmentActivity)) {
                return;
            }
            if (uploadDialog == null) {
                uploadDialog = new ConfirmDialog2("ReplayUtil");
                uploadDialog.setCanceledOnTouchOutside(false);
                uploadDialog.setFragmentManager(((FragmentActivity) activity).getSupportFragmentManager());
                uploadDialog.setTitleAndCloseIcon(false, false);
                uploadDialog.setContent(activity.getString(StringIds.replay_data_upload_fail));
                uploadDialog.setCancelText(activity.getString(StringIds.replay_after_again));
                uploadDialog.setConfirmText(activity.getString(StringIds.replay_again_upload));
                uploadDialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (uploadDialog != null) {
                            uploadDialog.dismiss();
                        }
                        showUploadConfirm(null);
                    }
                });
                uploadDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (uploadDialog != null) {
                            uploadDialog.dismiss();
                        }
                        // Declining the retry brings the toolbar back, the same way a successful
                        // upload does.
                        EventTracker.getDefault().post(0, "show_toolbar");
                    }
                });
            }
            uploadDialog.showIfNotAdded();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示音量调整弹窗
     */
    public boolean showVolumePopup(int i, int k) {
        if (volumePopup == null) {
            volumePopup = new VolumePopup(activity);
        }
        volumePopup.setVolume(i, k);
        return true;
    }

    /**
     * 开启进度条定时器
     */
    public void startTimerTask(final BaseReplayPlayer player, Timer timer) {
        if (player == null || timer == null) {
            Logger.e(logTag, "startTimerTask   player:" + player + "    timer:" + timer);
            return;
        }
        stopTimerTask();

        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (player != null) {
                    // 暂停且接近结尾时，进度条显示为结束位置
                    if (!player.isPlaying() && player.getDuration() - player.getCurrentPosition() < 500) {
                        setCurrentTime(player.getDuration());
                    } else {
                        setCurrentTime(player.getCurrentPosition());
                    }
                    final boolean videoPlaying = (player.isPlaying());
                    // The play button's selected state follows the player's playing state. It is
                    // changed only when the two differ, and the change is posted to the button's
                    // UI thread.
                    if (videoPlaying != ReplayUtil.this.playButton.isSelected()) {
                        ReplayUtil.this.playButton.post(new Runnable() {
                            @Override
                            public void run() {
                                ReplayUtil.this.playButton.setSelected(player.isPlaying());
                            }
                        });
                    }
                }

            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * 关闭进度条定时器
     */
    public void stopTimerTask() {
        // Cancels the task but keeps the reference. Cancelling a task that is already cancelled
        // has no effect.
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    /**
     * 显示课程章节
     */
    public void updateVideoView(View view, Video video, boolean visible) {
        // The view is shown only when the video allows it and visible is true. Hiding it also
        // closes the chapter popup.
        if (view == null || video == null) {
            return;
        }
        view.setVisibility(video.isShow() && visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            dismissChapterPopup();
        }
    }

    /**
     * 更新锁屏相关控件
     */
    public void updateLockView(int zoommode, ImageView controlZoombutton, ImageView lockimageview, LinearLayout topparent, LinearLayout bottomLayout) {
                // In zoom modes 0 and 2 the lock icon is hidden and all bars are shown, whatever
                // the lock state. In other modes the lock flag hides the zoom button and both bars
                // and changes the lock icon.
                if (zoommode == 0 || zoommode == 2) {
                    lockimageview.setVisibility(View.GONE);
                    controlZoombutton.setVisibility(View.VISIBLE);
                    topparent.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    lockimageview.setVisibility(View.VISIBLE);
                    controlZoombutton.setVisibility(locked ? View.GONE : View.VISIBLE);
                    lockimageview.setImageResource(locked ? DrawableIds.briderix_video_lock_selector : DrawableIds.briderix_video_unlock_selector);
                    topparent.setVisibility(locked ? View.GONE : View.VISIBLE);
                    bottomLayout.setVisibility(locked ? View.GONE : View.VISIBLE);
                }
            }

    /**
     * The flag picks the direction: true steps up and false steps down through 0.8, 1, 1.2, 1.4,
     * 1.6, 1.8 and 2. For example, 1.4 with false gives 1.2. At 0.8 stepping down, or at 2
     * stepping up, a toast is shown instead. A speed that matches none of these values changes
     * nothing.
     */
    public void changeLocalSpeed(BaseReplayPlayer player, TextView speedText, TextView speedText2, Context context, boolean toast) {
        float speed = DWLiveLocalReplay.getInstance().getSpeed();
        if (speed == 0.8f) {
            // Stepping up from 0.8 needs a player. Without one, this falls through to the toast.
            if (toast && player != null) {
                player.setPlaybackSpeed(1f);
                speedText.setText("");
                speedText2.setText("");
            } else {
                LoadingHelper.showToast(context, "");
            }
        } else if (speed == 1f) {
            speed = toast ? 1.2f : 0.8f;
            if (player != null) {
                player.setPlaybackSpeed(speed);
            }
            speedText.setText(speed + "");
            speedText2.setText(speed + "");
        } else if (speed == 1.2f) {
            speed = toast ? 1.4f : 1f;
            if (player != null) {
                player.setPlaybackSpeed(speed);
            }
            speedText.setText(speed + "");
            speedText2.setText(speed + "");
        } else if (speed == 1.4f) {
            speed = toast ? 1.6f : 1.2f;
            if (player != null) {
                player.setPlaybackSpeed(speed);
            }
            speedText.setText(speed + "");
            speedText2.setText(speed + "");
        } else if (speed == 1.6f) {
            speed = toast ? 1.8f : 1.4f;
            if (player != null) {
                player.setPlaybackSpeed(speed);
            }
            speedText.setText(speed + "");
            speedText2.setText(speed + "");
        } else if (speed == 1.8f) {
            speed = toast ? 2f : 1.6f;
            if (player != null) {
                player.setPlaybackSpeed(speed);
            }
            speedText.setText(speed + "");
            speedText2.setText(speed + "");
        } else if (speed == 2f) {
            if (toast) {
                LoadingHelper.showToast(context, "");
            } else {
                if (player != null) {
                    player.setPlaybackSpeed(1.8f);
                }
                speedText.setText("");
                speedText2.setText("");
            }
        }
    }

    /**
     * Works like changeLocalSpeed but reads the online replay's speed and uses the steps 0.8, 1,
     * 1.2, 1.3, 1.5, 1.8 and 2. For example, 1.3 with true gives 1.5.
     */
    public void changeReplaySpeed(BaseReplayPlayer player, TextView speedText, TextView speedText2, Context mContext, boolean toast) {
        float speed = DWLiveReplay.getInstance().getSpeed();
        if (speed == 0.8f) {
            if (toast && player != null) {
                player.setPlaybackSpeed(1f);
                speedText.setText("");
                speedText2.setText("");
            } else {
                LoadingHelper.showToast(mContext, "");
            }
        } else if (speed == 1f) {
            speed = toast ? 1.2f : 0.8f;
            if (player != null) {
                player.setPlaybackSpeed(speed);
            }
            speedText.setText(speed + "");
            speedText2.setText(speed + "");
        } else if (speed == 1.2f) {
            speed = toast ? 1.3f : 1f;
            if (player != null) {
                player.setPlaybackSpeed(speed);
            }
            speedText.setText(speed + "");
            speedText2.setText(speed + "");
        } else if (speed == 1.3f) {
            speed = toast ? 1.5f : 1.2f;
            if (player != null) {
                player.setPlaybackSpeed(speed);
            }
            speedText.setText(speed + "");
            speedText2.setText(speed + "");
        } else if (speed == 1.5f) {
            speed = toast ? 1.8f : 1.3f;
            if (player != null) {
                player.setPlaybackSpeed(speed);
            }
            speedText.setText(speed + "");
            speedText2.setText(speed + "");
        } else if (speed == 1.8f) {
            speed = toast ? 2f : 1.5f;
            if (player != null) {
                player.setPlaybackSpeed(speed);
            }
            speedText.setText(speed + "");
            speedText2.setText(speed + "");
        } else if (speed == 2f) {
            if (toast) {
                LoadingHelper.showToast(mContext, "");
            } else {
                if (player != null) {
                    player.setPlaybackSpeed(1.8f);
                }
                speedText.setText("");
                speedText2.setText("");
            }
        }
    }

    /**
     * Flips the lock and then applies it to the views straight away, using the given mode.
     */
    public void toggleLock(int mode, ImageView controlZoombutton, ImageView lockimageview, LinearLayout topparent, LinearLayout bottomLayout) {
        locked = !locked;
        updateLockView(mode, controlZoombutton, lockimageview, topparent, bottomLayout);
    }

    /**
     * Also creates the data source that requestReplayData needs. Without this call, chapter
     * requests only show the missing-parameter toast.
     */
    public void bindViews(SeekBar progressBar, TextView currentTimeView, TextView durationView, ImageView playButton) {
        this.progressBar = progressBar;
        this.currentTimeView = currentTimeView;
        this.durationView = durationView;
        this.playButton = playButton;

        dataSource = new LiveReplayCourseChecker();
    }


    public boolean dismissBrightnessPopup() {
        if (brightnessPopup != null) {
            brightnessPopup.dismiss();
        }
        return true;
    }

    public boolean dismissSeekPopup() {
        if (seekPopup != null) {
            seekPopup.dismiss();
        }
        return true;
    }

    private boolean dismissChapterPopup() {
        if (chapterPopup != null) {
            chapterPopup.dismiss();
        }
        return true;
    }

    public boolean dismissVolumePopup() {
        if (volumePopup != null) {
            volumePopup.dismiss();
        }
        return true;
    }

    /**
     * Only the first entry is read, and a code of 1 means success. A "cdel" or empty platform code
     * returns without a message. The isEmpty check comes after the equals call made on the
     * literal, so a null code also returns quietly. For "cc", the replay login starts with that
     * room's cc credentials. Any other platform gets a not-supported toast and a log line.
     */
    private void onReplayInfoLoaded(List<RePlayInfo> reviewInfo) {
        if (reviewInfo == null || reviewInfo.size() == 0) {
            ToastUtil2.showToastRes(activity, StringIds.live_replay_no_info);
            return;
        }
        RePlayInfo info = reviewInfo.get(0);
        if (info == null) {
            ToastUtil2.showToastRes(activity, StringIds.live_replay_no_class_info);
            return;
        }
        int code = info.getCode();
        if (code != 1) {
            ToastUtil2.showMessage(activity, info.getMsg());
            return;
        }
        RePlayInfo.RoomBean roombean = info.getRoom();
        if (roombean == null) {
            ToastUtil2.showToastRes(activity, StringIds.live_replay_no_room_info);
            return;
        }
        if ("cdel".equals(roombean.getPlatformCode()) || TextUtils.isEmpty(roombean.getPlatformCode())) {
            return;
        }
        if (roombean.getPlatformCode().equals("cc")) {
            ReplayNavigator.startReplayLogin(activity, roombean.getCc().getUserID(), roombean.getCc().getRoomID(),
                    roombean.getCc().getLiveID(), roombean.getCc().getRecordID(), UserSession.getUusid(), roombean.getCc().getViewerToken(), null);
        } else {
            ToastUtil2.showToastRes(activity, StringIds.live_replay_not_support);
            Logger.e("", "录播平台类型为：" + roombean.getPlatformCode());
        }
    }

    /**
     * Pauses a player that is playing and starts one that is not. A null player is ignored.
     */
    public void togglePlayPause(BaseReplayPlayer player, ImageView playButton) {
        // 判断当前播放状态
        if (player != null) {
            if (player.isPlaying()) {
                // 当前正在播放
                setPlaying(false, player);
            } else {
                setPlaying(true, player);
            }
        }
    }

    public AudioManager getAudioManager() {
        return audioManager;
    }

    /**
     * Returns 0 when there is no player.
     */
    public int getTotalDuration(BaseReplayPlayer player) {
        if (player != null) {
            return (int) player.getDuration();
        }
        return 0;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public int getCurrentProgress(BaseReplayPlayer player) {
        if (player != null) {
            return (int) player.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Offline devices get a toast and no request is sent. The request's parameter map is cleared
     * before the token is added, so only that parameter is sent.
     */
    public void requestReplayInfo(String accessToken) {
        if (!NetworkUtil.isConnected(activity)) {
            LoadingHelper.showToast(activity, "");
            return;
        }

        BaseBuilder request = new LiveRequest<>(LiveRequestType.GET_REPLAY_INFO, new DataCallBack<RePlayInfo>() {
            @Override
            public void buildDataCallBack(DataResult<RePlayInfo> dataResult) {
                // The loading indicator is dismissed before the context check, so it closes even
                // when the screen is gone.
                LoadingHelper.dismissLoading();

                // 上下文环境不存在，不做后续操作
                if (LoadingHelper.isContextGone(activity)) {
                    return;
                }

                if (!dataResult.getSuccess()) {
                    LoadingHelper.showToast(activity, "");
                    Logger.e("获取回看信息接口", "");
                    return;
                }
                List<RePlayInfo> reviewInfo = dataResult.getData();
                onReplayInfoLoaded(reviewInfo);
            }
        });
        request.getBaseType()
                .getMap()
                .clear();
        request.getBaseType().addParam("", accessToken);
        request.start();
    }

    public SeekBar getSeekBar() {
        return progressBar;
    }

    /**
     * The network check runs only when a context is given. Playback is paused and the loading view
     * shown before the upload starts. The chapter data request then runs after either upload
     * outcome.
     */
    public void playReplay(final Context context, final String replayId, final String classId
            , final View anchorView, final View loadingView, final BaseReplayPlayer player) {

        if (context != null && !NetworkUtil.isConnected(context)) {
            ToastUtil2.showToast(context, context.getString(StringIds.please_online_fault));
            return;
        }

        // 暂停播放
        setPlaying(false, player);

        if (loadingView != null) {
            // 展示悬浮层
            loadingView.setVisibility(View.VISIBLE);
        }

        RecordUploader.uploadRecords(true, new ConfirmCallback() {
            @Override
            public void onFailure() {
                requestReplayData(replayId, classId, context, loadingView, anchorView, player);
            }

            @Override
            public void onSuccess() {
                requestReplayData(replayId, classId, context, loadingView, anchorView, player);
            }
        });
    }
}
