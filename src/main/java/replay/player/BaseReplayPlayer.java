/*
 * Drives replay playback on a DWReplayPlayer and keeps study records in step with it. Controls
 * such as pausePlayback, seekToPosition and setPlaybackSpeed first close the current watch window
 * through saveHistory. They then act on playback through the abstract start, pause, stop and speed
 * hooks, and open a new window with resetStartTime. The window is held in startSysTime and
 * startPosition, and saveNextBeginTime stores the resume point beside it. A periodic timer, player
 * errors and segment selection all feed the same save sequence, and errors retry the stream
 * automatically before asking the user.
 */
package replay.player;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;
import com.obdera.modules.pad.livepadmodule.entity.Cware;
import com.obdera.modules.pad.livepadmodule.entity.HistoryEntity;
import com.obdera.modules.pad.livepadmodule.entity.NextBeginTimeEntity;
import com.obdera.modules.pad.livepadmodule.entity.RePlayRecordDataInfo;
import com.obdera.modules.pad.livepadmodule.entity.RePlayStudyRecordInfo;
import com.obdera.modules.pad.livepadmodule.entity.Video;

import app.user.PreferenceStore;
import app.user.UserSession;
import app.core.BaseApplication;
import app.core.util.DateUtil;
import track.util2.NetworkUtil;
import app.core.framework.util.ToastUtil2;
import app.res.ids2.StringIds;
import app.live.dialog.ConfirmDialog2;
import app.live.listener.ItemClickListener;
import app.live.callback.PlayStateListener;
import app.cache.store.MmkvStore;
import app.live.pad.DelayedTimer;
import app.live.pad.DisposableUtils;
import app.live.pad.PositionBuilder;
import app.live.pad.ReplayHistoryUtil;
import app.live.pad.ReplayUtil;
import app.live.pad.TimeUtils;
import app.core.log.AppTrace;
import h.f.b0.f.log.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public abstract class BaseReplayPlayer implements IMediaPlayer.OnErrorListener, PlayStateListener, ItemClickListener {

    public FragmentActivity activity;
    public DWReplayPlayer player;
    /**
     * Tolerance in milliseconds used by ignoreEndPosition to treat a position as the end of the
     * video.
     */
    public final int defaultDelayMs = 5000;

    public interface PositionSource {
        long currentTime();
    }

    /**
     * Preferred source of the position for retryReplay; when null or not positive, the control
     * panel's position is used instead.
     */
    public PositionSource positionSource;

    /**
     * Count of automatic retries since the error dialog was last dismissed; showErrorDialog raises
     * it and the dialog's dismiss listener resets it to 0.
     */
    public int retryCount;

    public ConfirmDialog2 errorDialog;
    public String errorDialogTag = "errorDialogTag";
    public ReplayUtil controlPanel;

    public DelayedTimer updateTimer;
    public Disposable disposable;

    public String cwareId;
    public String videoId;

    /**
     * Wall-clock millis at which the current watch window began, paired with startPosition in
     * seconds; both are set together by resetStartTime.
     */
    public long startSysTime;

    /**
     * startSysTime of the last window that saveHistory handled, so the same window is not recorded
     * twice.
     */
    public long lastStartSysTime;
    public int startPosition;

    public boolean isSkipSeekTo;
    /**
     * End of the selected segment in milliseconds, or 0 when no segment is set.
     */
    public int segmentEnd;

    /**
     * When true, the next applySegment also passes its start to DWLiveReplay as the last position,
     * then clears the flag.
     */
    public boolean lastPosition;
    public boolean segmentBegin = false;

    /**
     * Separator handed to String.split; a hyphen has no special meaning in a regex, so it splits
     * literally.
     */
    public String segmentInterval = "-";
    public String[] arrayPosition;
    public int playState;


    public final String TAG = getClass().getSimpleName();


    public float spend = 1.0f;
    public boolean isLocalReplay = false;

    public BaseReplayPlayer(FragmentActivity activity) {
        this.activity = activity;
        player = new DWReplayPlayer(activity);
        player.setOnErrorListener(this);
        initPlayer();
    }

    public void initPlayer() {

        controlPanel = new ReplayUtil(activity);
        controlPanel.setReplayListener(this);
        cwareId = RePlayRecordDataInfo.getInstances().getCwareID();
        videoId = RePlayRecordDataInfo.getInstances().getVideoID();
        AppTrace.info("historyCC", " BaseDWReplayPlayer init mCwareId:" + cwareId + "   mVideoId:" + videoId);
        updateTimer = new DelayedTimer();
    }

    public void saveNextBeginTime() {
        saveNextBeginTime(true);
    }

    /**
     * 保存下次开始播放时间
     */
    public void saveNextBeginTime(boolean isPauseAndSeek) {
        // Position comes from getPositionSeconds, so it falls back to the control panel when the
        // player reports 0.
        int position = getPositionSeconds();
        String currentTime = DateUtil.format(new Date());
        NextBeginTimeEntity nextBeginTimeEntity = new NextBeginTimeEntity();
        nextBeginTimeEntity.setNextBeginTime(position);
        nextBeginTimeEntity.setUpdateTime(currentTime);
        Logger.debug("BaseDWReplayPlayer", "saveNextBeginTime realCurrentPosition:" + position);
        // Saves only a positive position within the duration, or any positive one when the
        // duration is unknown (0); for example, with a duration of 3600 s, 3700 is dropped and 0
        // is never saved.
        if (0 < position && position <= getDurationSeconds() || getDurationSeconds() == 0 && position > 0) {
            if (UserSession.isLogin()) {
                Cware cware = RePlayStudyRecordInfo.getInstence().getCware();
                Video video = RePlayStudyRecordInfo.getInstence().getVideo();
                String eduSubjectId = RePlayStudyRecordInfo.getInstence().getEduSubjectID();
                boolean ldtsVipValidate = MmkvStore.getInstance().getBoolean2("livePlusIsBuy");
                PositionBuilder.save(ldtsVipValidate, nextBeginTimeEntity,
                        cware, video, eduSubjectId, false, isPauseAndSeek);
            }
        }
    }

    public void seekTo(long pos) {
        if (player != null) player.seekTo(pos);
    }

    public void setPendingLastPosition(boolean pending) {
        lastPosition = pending;
    }

    public void setLastPosition(long position) {
        Logger.debug("LiveReplayPlayer", "ssetLastPosition:" + position);
        DWLiveReplay.getInstance().setLastPosition(position);
    }

    public void setBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        if (player != null &&
                listener != null
        ) {

            player.setOnBufferingUpdateListener(listener);
        }
    }

    public void setCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        if (player != null &&
                listener != null
        ) {

            player.setOnCompletionListener(listener);
        }
    }

    public void setInfoListener(IMediaPlayer.OnInfoListener listener) {
        if (player != null &&
                listener != null
        ) {

            player.setOnInfoListener(listener);
        }
    }

    public void setPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        if (player != null &&
                listener != null
        ) {

            player.setOnPreparedListener(listener);
        }
        startUpdateRecordInfo();
    }

    public void setVideoSizeListener(IMediaPlayer.OnVideoSizeChangedListener listener) {
        if (player != null &&
                listener != null
        ) {

            player.setOnVideoSizeChangedListener(listener);
        }
    }

    public void setSkipSeekTo(boolean skipSeekTo) {
        isSkipSeekTo = skipSeekTo;
    }
    /**
     * 保存播放记录
     */
    public void saveHistory() {
        try {
            // Copied first so that lastStartSysTime is updated from the same value that was
            // checked.
            long startSysTime = this.startSysTime;
            if (RePlayRecordDataInfo.getInstances().isRecord()) {
                HistoryEntity history = new HistoryEntity();
                history.startSysTime = toSeconds(startSysTime);
                history.endSysTime = toSeconds(System.currentTimeMillis());
                history.startTime = startPosition;
                // The window runs from startPosition to the current position, in seconds; for
                // example, 120 to 180 covers 60 s.
                history.endTime = getPositionSeconds();
                history.difinition = 2.0F;
                try {
                    history.speed = RePlayRecordDataInfo
                            .getInstances().getSpeed();
                } catch (Exception o_O) {
                    history.speed = 1.0f;
                }
                history.videoLenth = RePlayRecordDataInfo
                        .getInstances().getVideoLenth();
                // Skips empty or backward windows, and a window whose start time matches the one
                // already handled.
                if (history.startTime >= 0
                        && history.endTime - history.startTime > 0
                        && history.endSysTime > 0
                        && startSysTime != lastStartSysTime) {
                    String cwareId = RePlayRecordDataInfo.getInstances().getCwareID();
                    String videoId = RePlayRecordDataInfo.getInstances().getVideoID();
                    String flag = "1";
                    boolean ldtsVipValidate = MmkvStore.getInstance().getBoolean2("livePlusIsBuy");
                    // Ids from the record store win, and the ids read at init are used only when
                    // the store's ids are empty.
                    ReplayHistoryUtil.recordHistory(ldtsVipValidate, TextUtils.isEmpty(cwareId) ? this.cwareId : cwareId, TextUtils.isEmpty(videoId) ? this.videoId : videoId, history, flag);
                    Logger.debug(TAG, "-----保存记录:" + history.toString());
                    AppTrace.info("historyCC", "-----保存记录:" + history.toString());
                } else {
                    Logger.debug(TAG, "不保存记录:" + history.toString() + "   startSysTimeLastDb:" + lastStartSysTime);
                    AppTrace.warn("historyCC", "不保存记录:" + history.toString() + "   startSysTimeLastDb:" + lastStartSysTime);
                }
                // Updated whether or not the record was saved, but only while recording is
                // enabled.
                lastStartSysTime = startSysTime;
            }
        } catch (Exception o_O) {
            o_O.printStackTrace();
        }
    }

    public void setPositionSource(PositionSource positionSource) {
        this.positionSource = positionSource;
    }

    public void resetStartTime() {
        startSysTime = System.currentTimeMillis();
        // Must run after a seek or save so that the next window starts at the new position.
        startPosition = getPositionSeconds();
        Logger.debug(TAG, "setStartTime:" + startPosition);
        AppTrace.info("historyCC", "setStartTime:" + startPosition);
    }

    /**
     * 选择录制视频哪部分
     */
    public void loadSegments(String position) {
        try {
            if (TextUtils.isEmpty(position)) return;
            // Called without changing play state; a string missing the separator throws inside
            // applySegment and is caught here.
            applySegment(position, false);
        } catch (Exception o_O) {
            o_O.printStackTrace();
        }
    }

    public void retryReplay(boolean isError) {//播放失败后重新拉取串流
        long rPosition = 0;
        DWLiveReplay replay = DWLiveReplay.getInstance();
        if (replay != null) {
            long position = positionSource != null ? positionSource.currentTime() : 0;

            // Uses positionSource when positive, else the control panel's position when positive,
            // else 0.
            if (0 < (rPosition = position)) {
            } else {
                if (controlPanel != null && controlPanel.getCurrentPosition() > 0) {
                    rPosition = controlPanel.getCurrentPosition();
                }
            }
            Logger.i("accmobile_briderix", "重试播放 retryReplay time:" + rPosition
                    + " updateStream " + isError);

            // isError is forwarded as the flag the log labels updateStream; the manual retry from
            // the dialog passes true, automatic retries pass false.
            replay.retryReplay(rPosition, isError);
        }
    }

    public final void showErrorDialog() {
        // With retryCount at 0, 1 and 2 the call retries silently, so the fourth call in a row
        // shows the dialog.
        if (retryCount >= 3) {// 自动重试3次后，弹框提示
            if (errorDialog == null && activity != null) {
                // The dialog is built once and reused on later errors.
                errorDialog = new ConfirmDialog2(errorDialogTag, activity.getSupportFragmentManager());
                errorDialog.setTitleAndCloseIcon(false, false);
                errorDialog.setContent(activity.getString(StringIds.live_error_content));
                errorDialog.useSingleButton();
                errorDialog.setOnlyOneListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorDialog.dismiss();
                        Logger.i("accmobile_briderix", "用户点击重试播放视屏");
                        retryReplay(true);//手动重连重新拉取串流
                    }
                });
                errorDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        retryCount = 0;
                    }
                });
            }
            if (!errorDialog.isShowing2()) {
                errorDialog.showIfNotAdded();
            }
        } else {
            retryCount++;

            retryReplay(false);// 自动重新拉取串流
        }
    }

    public void updateSurface(Surface surface) {
        if (player != null) player.updateSurface(surface);
    }

    @Override
    public void onStateChanged(int state) {
        try {
            // Repeated reports of the same state are ignored; checkSegmentEnd runs before the new
            // state is stored.
            if (playState == state) return;
            checkSegmentEnd(state);
            playState = state;
        } catch (Exception o_O) {
            o_O.printStackTrace();
        }
    }

    @Override
    public void onItemClick(String position) {
        try {
            if (TextUtils.isEmpty(position)) return;
            // Closes the chapter list before jumping to the chosen segment.
            if (controlPanel != null &&
                    null != controlPanel.chapterPopup
            ) {
                controlPanel.chapterPopup.dismiss();
            }
            // Passing true sets the panel to playing even when the user picked a segment while
            // paused.
            applySegment(position, true);
        } catch (Exception o_O) {
            o_O.printStackTrace();
        }
    }

    public void logSeekProgress(SeekBar seekBar) {
        // Logs the seek bar progress, treated as milliseconds, only when the player position is 0.
        if (
                null != seekBar &&
                        getPositionSeconds() == 0
        ) {
            Logger.i("accmobile_briderix", "配置进度 : " + toSeconds(seekBar.getProgress()));
        }
    }

    public final void startUpdateRecordInfo() {
        // Does nothing when no upload frequency is configured.
        if (!PreferenceStore.getInstance4().hasUploadFrequency()) return;
        // A live subscription means a timer is already running; starting another would double the
        // saves.
        if (disposable != null && !disposable.isDisposed()) {
            Logger.notice(TAG, "startUpdateRecordInfo: minuteDisposable is not disposed yet");
            return;
        }
        updateTimer.start(PreferenceStore.getInstance4().getUploadFrequency(), TimeUnit.MINUTES)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // On each tick while online, closes the window, opens a new one, stores
                        // the resume point and uploads; saveHistory has to come before
                        // resetStartTime or the finished window would be lost.
                        if (NetworkUtil.isConnected(BaseApplication.appContext)) {
                            saveHistory();
                            resetStartTime();
                            saveNextBeginTime();
                            ReplayHistoryUtil.uploadHistory();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DisposableUtils.disposeQuietly(disposable);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that disposeMinuteTimer and the repeat check above can see the
                        // running subscription.
                        disposable = d;
                    }


                    @Override
                    public void onComplete() {
                    }
                });
    }


    public final void applySegment(String position, boolean updatePlayState) {
        // The text before the separator is the start and the text after it is the end, each parsed
        // to seconds by TimeUtils; if the start parses to 90, seekTo is 90000 ms.
        arrayPosition = position.split(segmentInterval);
        String bPosition = arrayPosition[0];
        int startSeconds = TimeUtils.parseDurationSeconds(bPosition);
        long seekTo = startSeconds * 1000;

        if (lastPosition) {
            Logger.debug("LiveReplayPlayer", "ssetLastPosition:" + seekTo);
            DWLiveReplay.getInstance().setLastPosition(seekTo);
            lastPosition = false;
        }

        if (updatePlayState) {//手动切段播放
            controlPanel.setPlaying(true, this);//更新为播放无论在暂停还是播放状态下
        }
        // seekToPosition may clear segmentBegin, so the segment end is set and the flag raised
        // only after the seek.
        seekToPosition(seekTo);
        segmentEnd = TimeUtils.parseDurationSeconds(arrayPosition[1]) * 1000;
        segmentBegin = true;
    }

    public float getPlaybackSpeed() {
        return spend;
    }

    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    public DWReplayPlayer getPlayer() {
        return player;
    }

    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    public long ignoreEndPosition(long position) {
        // Positions within defaultDelayMs of the end become 0; with a duration of 600000, 597000
        // returns 0 and 590000 is returned as is.
        return Math.abs(getDuration() - position) <= defaultDelayMs ? 0L : position;
    }

    public int getDurationSeconds() {
        try {
            return toSeconds(getDuration());
        } catch (Exception o_O) {
            return 0;
        }
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {

        AppTrace.info("historyCC", "播放错误 IMediaPlayer onError:" + what + "  i1:" + extra + "  isLocalReplay:" + isLocalReplay);
        Logger.e("accmobile_briderix", "播放错误 IMediaPlayer onError:" + what + "  i1:" + extra + "  isLocalReplay:" + isLocalReplay);
        // Offline errors only show a toast and return, with no save and no retry.
        if (!NetworkUtil.isConnected(BaseApplication.appContext)) {
            Logger.e("accmobile_briderix", "播放错误 未连接网络");
            ToastUtil2.show(BaseApplication.appContext, StringIds.please_connect_net);
            return false;
        }
        controlPanel.setPlayState(-1);
        Logger.e("accmobile_briderix", "播放失败");
        if (null != controlPanel) {
            logSeekProgress(controlPanel.getSeekBar());
        }
        // The watch window and resume point are saved before any retry, and a new window is opened
        // at the end.
        saveHistory();
        saveNextBeginTime();
        // Only online replays get the retry or dialog flow.
        if (!isLocalReplay) {
            showErrorDialog(); // 播放错误并且是在线播放,可以弹出失败弹窗
        }
        resetStartTime();
        return false;
    }

    public final int getPositionSeconds() {
        try {
            int currentPosition = toSeconds(getCurrentPosition());
            Logger.debug(TAG, "getPosition  poosition:" + currentPosition);
            // The player can report 0 around errors and restarts, so the control panel's last
            // position is used then.
            if (currentPosition == 0 && controlPanel != null && controlPanel.getCurrentPosition() > 0) {
                currentPosition = toSeconds(controlPanel.getCurrentPosition());
                Logger.debug(TAG, "getPosition  getLastPostion:" + currentPosition);
            }
            return currentPosition;
        } catch (Exception o_O) {
            return 0;
        }
    }

    public final int toSeconds(long position) {
        // Truncates toward zero, so 1999 ms gives 1.
        return (int) (position / 1000);
    }

    public boolean isPlaying() {
        return player != null ? player.isPlaying() : false;
    }

    public ReplayUtil getController() {
        return controlPanel;
    }

    public final void checkSegmentEnd(int state) {
        // Ends an active segment once the value passed in reaches segmentEnd, by pausing, clearing
        // the segment and showing the panel's hint.
        if (isSegmentActive() &&
                state >= segmentEnd
        ) {

            if (controlPanel != null) {
                controlPanel.setPlaying(false, this);//切换到暂停状态
                segmentBegin = false;
                controlPanel.showUploadHint();
                segmentEnd = 0;
            }
        }
    }

    public final boolean isSegmentActive() {
        return segmentBegin &&
                segmentEnd != 0;
    }

    public void disposeMinuteTimer() {
        DisposableUtils.disposeQuietly(disposable);
    }

    /**
     * After this, updateTimer is null and startUpdateRecordInfo has no timer to use.
     */
    public void releaseTimer() {
        if (null != updateTimer) {
            updateTimer.cancel();
            updateTimer = null;
        }
    }

    public void stopPlayback() {
        try {
            controlPanel.setPlayState(3);
            Logger.i("accmobile_briderix", "停止");
            stopInternal();
        } catch (Exception o_O) {
            o_O.printStackTrace();
        }
    }

    /**
     * 暂停
     */
    public void pausePlayback() {
        try {
            controlPanel.setPlayState(3);
            Logger.e("accmobile_briderix", "暂停");
            AppTrace.info("historyCC", " mPausePlay  ");
            // History is saved before pausing so the window ends at the current position, and the
            // resume point is stored after with isPauseAndSeek false.
            saveHistory();
            pausePlayer();
            saveNextBeginTime(false);
        } catch (Exception o_O) {
            o_O.printStackTrace();
        }
    }

    public void seekToPosition(long position) {
        try {
            // The window before the seek is recorded only while playing.
            if (isPlaying()) {//保存seek之前的历程
                saveHistory();
            }
            seekTo(position);
            resetStartTime();
            Logger.w(TAG, "mSeekTo:" + startPosition);
            AppTrace.info("historyCC", " mSeekTo currentPosition:" + position + " startTime:" + startPosition);
            saveNextBeginTime();
            // isSkipSeekTo is one-shot: it lets a single seek keep segment mode, and any other
            // seek clears it.
            if (isSkipSeekTo) {
                isSkipSeekTo = false;
                return;
            }
            segmentBegin = false;
        } catch (Exception o_O) {
            o_O.printStackTrace();
        }
    }

    public void setPlaybackSpeed(float p1) {

        /*
         * 设置倍速
         */
        Logger.debug(TAG, "mSetSpeed:" + p1);
        AppTrace.info("historyCC", "mSetSpeed:" + p1);
        if (isPlaying()) {
            Logger.i("accmobile_briderix", "设置倍速");
            // The window so far is saved at the old speed before the store's speed, which
            // saveHistory reads, is changed.
            saveHistory();
        }
        RePlayRecordDataInfo.getInstances().setSpeed(p1);
        setSpeedInternal(p1);
        spend = p1;
        // The new window starts at the new speed.
        resetStartTime();
    }


    /**
     * 开始播放
     */
    public void startPlayback() {
        Logger.debug(TAG, "mStartPlay:" + getPositionSeconds());
        try {
            AppTrace.info("historyCC", "mStartPlay");
            // Starting does not save a record; the new window opens here and the periodic timer is
            // started if it is not running.
            Logger.i("accmobile_briderix", "播放,不保存记录");
            startInternal();
        } catch (Exception o_O) {
            o_O.printStackTrace();
        }
        controlPanel.setPlayState(2);
        resetStartTime();
        startUpdateRecordInfo();
    }

    public abstract void setSpeedInternal(float p1);

    public abstract void stopInternal();

    public abstract void pausePlayer();

    public abstract void startInternal();
}
