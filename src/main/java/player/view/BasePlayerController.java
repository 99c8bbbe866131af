/*
 * A FrameLayout that owns one playback engine built by PlayerFactory, keeps a numeric play state
 * and window mode, and passes engine, key, phone and audio-focus events on to an optional
 * PlayerEventListener and PlayerBehaviorListener. createPlayer picks the engine type and builds
 * it, then either tells the state listener about the new item or calls clickPlay at once.
 * clickPlay acts on the current state: preparedMedia sets the data source, and the engine's
 * onPrepared callback seeks to the recorded position and starts playback. Every state or mode
 * change goes through setStateAndMode, which tells the listener only when a value actually
 * changes. Playlist moves use PlayerListManager, a sleep timer counts episodes in onCompletion or
 * seconds through ProgressTimer, and release undoes the system registrations.
 */
package player.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.config2.AppContext;
import app.core.lib.common.utils.ClickFilter;
import media.player.PlayerFactory;
import media.player.PlayerLog;
import media.player.base.BasePlayer;
import media.player.base.Player;
import media.player.base.PlayerListener;
import app.player.ijk.IjkBasePlayer;
import app.player.aidl.PlayerSettings;
import app.player.callback2.PlayerEventListener;
import app.player.device.AudioFocusManager;
import app.player.device.DisposableUtil;
import app.player.device.NetworkChangeReceiver;
import app.player.device.OrientationSensorManager;
import app.player.device.PhoneStateManager;
import app.player.device.PlayerListManager;
import app.player.device.PlayerUtil;
import app.player.device.ProgressTimer;
import app.core.player.model.PlayerItem;
import app.core.player.model.PlayerViewItem;
import app.core.log.AppTrace;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BasePlayerController extends FrameLayout implements PlayerListener, OrientationSensorManager.OrientationCallback, PhoneStateManager.PhoneStateCallback, AudioFocusManager.AudioFocusCallback {

    private static final String TAG = "BasePlayerController";

    /**
     * 1 makes createPlayer use the audio engine setting; any other value uses the video one.
     */
    public int mMediaType = 2;
    public static final long TIMER_DEFAULT_REMAINING = -1;
    /**
     * Engine type handed to PlayerFactory; createPlayer sets it to 1 or 11 when the system player
     * is enabled, otherwise from PlayerSettings.
     */
    public int mBasePlayerType = 11;//播放器驱动
    /**
     * Values set in this class: 0 after create or release, 1 after preparedMedia, 2 by play, 3 by
     * pause, 4 on a real completion, -1 on error.
     */
    public int playerState = 0;//播放器当前状态
    /**
     * 11 counts as full window in isModeFullWindow; 10 is the starting value.
     */
    public int playerWindowMode = 10;
    public PlayerEventListener mIPlayerStateListener;
    public ProgressTimer playerTimerManager;
    public PlayerItem mPlayerItem;
    public PlayerViewItem playerViewItem;
    public BasePlayer mBasePlayer;
    public PlayerFactory mBasePlayerFactory;
    public FrameLayout mMediaView;

    private View blackView;
    public AudioManager mAudioManager;
    private AudioFocusManager mAudioFocusManager;
    private PhoneStateManager mPhoneStateManager;
    private OrientationSensorManager mOrientationSensorManager;
    private ComponentName mMediaButtonReceiverComponent;
    public boolean isShowControlView;//显示控制按钮
    public NetworkChangeReceiver netWorkStateReceiver = null;
    /**
     * Last measured network speed, written by onInfo code 901 and by onBufferingUpdate for the Ijk
     * engine, and reset to 0 in release.
     */
    public int netSpeed = 0;
    /**
     * Set only by a user pause through clickPlay; while true, regained audio focus and the end of
     * a phone call do not resume playback.
     */
    public boolean isManualPause = false;//手动暂停
    public boolean isFirstPlayerItem = true;
    public boolean isLastPlayerItem = true;
    public PlayerListManager mPlayerListManager;
    public PlayerBehaviorListener behaviorListener;
    private boolean isShowLastRecord = true;//是否记忆播放
    private boolean isDownPlaying = false;//是否本地已下载文件
    private int timingUploadFrequency;
    public static final int soonStopTime = 10;
    /**
     * Last speed set or read back; a non-zero value is returned by getSpeed without asking the
     * engine.
     */
    private float tmpSpeed;

    /**
     * Sleep timer budget: a number of completions for timer types 1 and 2, seconds for types 30,
     * 60 and 90, and -1 when no timer is set.
     */
    private long remaining = TIMER_DEFAULT_REMAINING;
    private int timerType = 0;
    /**
     * Subscription to the one-second ticker; setTimerValue disposes any earlier one first, so at
     * most one ticker drives remaining.
     */
    private Disposable timerDisposable;

    //是否显示流量提示框
    public boolean isShowNetWorkNotify() {
        // Returns false here; clickPlay asks it before starting engines whose type is above 10, so
        // a subclass can override it to block playback while it shows a prompt.
        return false;
    }

    /**
     * Request headers passed to setDataSource with the URL; null until setHeader is called.
     */
    private Map<String, String> mHeader;

    public BasePlayerController(Context context) {
        super(context);
        initView(context);
    }

    public BasePlayerController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BasePlayerController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    //初始化媒体视图、黑屏遮罩和网络状态监听
    public void initView(Context context) {
        // The timer manager is created before anything else so that release and setTimerValue find
        // it.
        playerTimerManager = new ProgressTimer();
        // Hands this instance to PlayerHolder when the view is built.
        PlayerHolder.getInstance().setPlayer(this);
        mMediaView = new FrameLayout(context);
        blackView = new View(getContext());
        blackView.setBackgroundColor(Color.BLACK);
        setFocusable(true);//为了获取点击事件和焦点
        setFocusableInTouchMode(true);

        if (netWorkStateReceiver == null) {
            // The connectivity receiver is skipped only when running in the main process as a
            // ServicePlayerView; release unregisters it and sets the field back to null.
            if (!(PlayerUtil.isMainProcess() && BasePlayerController.this instanceof ServicePlayerView)) {
                netWorkStateReceiver = new NetworkChangeReceiver(this);
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                AppContext.getContext().registerReceiver(netWorkStateReceiver, filter);
            }
        }
    }

    //创建Player
    public void createPlayer(PlayerItem playerItem, int mediaType) {
        // mMediaType is stored even when the item is null and the method returns early.
        mMediaType = mediaType;
        if (null == playerItem) {
            PlayerLog.warn(TAG, "createPlayer playerItem is null~");
            return;
        }
        isDownPlaying = playerItem.isLocal();
        this.mPlayerItem = playerItem;
        // Resets the state to 0 while keeping the window mode, so clickPlay takes its first-start
        // branch for the new item.
        setStateAndMode(0, playerWindowMode);

        if (PlayerSettings.getInstance().isSystemPlayer()) {
            if (mMediaType == 1) {
                mBasePlayerType = 1;
            } else {
                mBasePlayerType = 11;
            }
        } else {
            if (mMediaType == 1) {
                mBasePlayerType = PlayerSettings.getInstance().getAudioPlayerType();
            } else {
                mBasePlayerType = PlayerSettings.getInstance().getVideoPlayerType();
            }
        }

        if (null !=behaviorListener){
            behaviorListener.onMessage(PlayerUtil.getPlayerName(mBasePlayerType));
        }

        // A new factory and engine replace the old references; the old factory is not destroyed
        // here.
        mBasePlayerFactory = PlayerFactory.create(getContext(), this, mBasePlayerType);
        mBasePlayer = mBasePlayerFactory.getBasePlayer2();

        // With a state listener attached, the start of playback is left to it through
        // onItemChanged; without one, clickPlay starts at once.
        if (mIPlayerStateListener != null) {
            mIPlayerStateListener.onItemChanged(playerItem, mBasePlayerType);
            if (null !=behaviorListener){
                behaviorListener.onMessage(PlayerUtil.getPlayerName(mBasePlayerType));
            }
        } else {
            clickPlay();
        }
    }

    //提供给外部使用，由外部指定Player类型
    public void createPlayer(PlayerItem playerItem, int mediaType, int basePlayertype) {
        mMediaType = mediaType;
        if (null == playerItem) {
            PlayerLog.warn(TAG, "createPlayer playerItem is null~");
            return;
        }

        isDownPlaying = playerItem.isLocal();
        this.mPlayerItem = playerItem;
        setStateAndMode(0, playerWindowMode);
        this.mBasePlayerType = basePlayertype;

        if (null !=behaviorListener){
            behaviorListener.onMessage(PlayerUtil.getPlayerName(mBasePlayerType));
        }

        mBasePlayerFactory = PlayerFactory.create(getContext(), this, mBasePlayerType);
        mBasePlayer = mBasePlayerFactory.getBasePlayer2();

        if (mIPlayerStateListener != null) {
            mIPlayerStateListener.onItemChanged(playerItem, mBasePlayerType);
        } else {
            clickPlay();
        }
    }

    //重新创建Player
    public void resetPlayType() {
        // Does nothing when no item has been loaded; otherwise rebuilds the engine for the current
        // item, so a changed engine setting takes effect.
        if (null == mPlayerItem) {
            return;
        }
        createPlayer(mPlayerItem, mMediaType);
    }

    //更新数据源
    public void preparedMedia() {
        if (null == mPlayerItem || null == mBasePlayer) {
            return;
        }
        blackView.setVisibility(GONE);
        String playUrl = mPlayerItem.getPlayUrl();
        PlayerLog.info(TAG, "preparedMedia playUrl: " + playUrl);
        if (TextUtils.isEmpty(playUrl)) {
            onError(mBasePlayer, 10005, 10002);
            return;
        }
        mBasePlayer.setDataSource(playUrl, mHeader);
        // The saved speed from PlayerSettings is applied after the data source is set, which also
        // stores it in tmpSpeed.
        setSpeed(PlayerSettings.getInstance().getPlayerSpeed());
        setStateAndMode(1, playerWindowMode);
    }

    //重试播放
    public void retryPlay() {
        // With a listener, retrying is handed over through its onSeekComplete call; without one,
        // clickPlay runs the normal start path.
        if (mIPlayerStateListener != null) {
            mIPlayerStateListener.onSeekComplete();
        } else {
            clickPlay();
        }
    }

    //是否本地媒体源
    public boolean isLocalMediaSource() {
        return (null != mPlayerItem && mPlayerItem.isLocal());
    }

    /**
     * 播放或者暂停
     */
    public void clickPlay() {
        PlayerLog.info(TAG, "clickPlay playerState: " + playerState);
        isManualPause = false;
        // Dispatch on playerState: 0 first start, -1 or 4 prepare again after an error or a
        // finished item, 3 resume, 2 pause; 1 (preparing) does nothing.
        switch (playerState) {
            case 0:
                // Local files skip the network checks; remote ones ask isShowNetWorkNotify for
                // engines of type above 10 and showWifiDialog otherwise, and either can stop the
                // start.
                if (!isLocalMediaSource()) {
                    if (mBasePlayer != null && mBasePlayer.getPlayerType() > 10) {
                        if (isShowNetWorkNotify()) {
                            return;
                        }
                    } else {
                        if (showWifiDialog()) {
                            return;
                        }
                    }
                }
                // When the listener says it can play, only the black cover is added (once) and
                // shown over the media view, and preparation is not started here; otherwise the
                // cover is hidden and the source is prepared.
                if (mIPlayerStateListener != null && mIPlayerStateListener.canPlay()) {
                    if (blackView.getParent() == null) {
                        mMediaView.addView(blackView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                    }
                    blackView.setVisibility(VISIBLE);
                } else {
                    blackView.setVisibility(GONE);
                    preparedMedia();
                }
                break;
            case -1:
            case 4:
                preparedMedia();
                break;
            case 3:
                play();
                break;
            case 2:
                // Only this user-driven pause sets the manual flag; pauses from calls, focus loss
                // or the timer leave it false so playback can come back on its own.
                isManualPause = true;
                pause();
                break;
        }
    }

    /**
     * Returns false here; for engines of type 10 or lower clickPlay stops when it returns true, so
     * a subclass can override it.
     */
    public boolean showWifiDialog() {
        return false;
    }

    /**
     * Needs mBasePlayer and mPlayerItem set. With a duration of 60000 ms, a recorded 30000 is
     * kept; 57000 is within 5 s of the end and becomes 0; 70000 is past the end and returns 0.
     * With a duration of 0 or less the record is returned unchanged and not written back.
     */
    private int getLastPosition() {
        int lastPosition;
        int duration = mBasePlayer.getDuration();
        lastPosition = mPlayerItem.getRecordedPosition();
        if (duration <= 0) {
            return lastPosition;
        }
        //此处记录的时间有可能大于当前的视频时长
        if (duration < lastPosition) {
            //则直接返回0
            return 0;
        }
        //如果播放完成之后，会记录播放完成的时间
        if (duration - lastPosition <= 5 * 1000) {
            //则将当前的时间置为0
            lastPosition = 0;
        }
        // The corrected position is written back so the item keeps it for later reads.
        mPlayerItem.setRecordedPosition(lastPosition);
        return lastPosition;
    }

    /**
     * true requests audio focus and registers the orientation and phone-state callbacks; false
     * releases or unregisters the ones obtained before. play calls it with true on every start.
     */
    private void registerSystemService(boolean register) {
        if (register) {
            mAudioFocusManager = AudioFocusManager.getInstance(getContext());
            mAudioFocusManager.requestFocus(this);
            mAudioManager = mAudioFocusManager.getAudioManager();
            mOrientationSensorManager = OrientationSensorManager.getInstance(getContext());
            mOrientationSensorManager.register(this);
            PlayerLog.warn(TAG, "looper"+ Looper.myLooper());
            // Phone-state registration is skipped on threads that have no Looper.
            if (null!=Looper.myLooper()) {
                mPhoneStateManager = PhoneStateManager.getInstance(getContext());
                mPhoneStateManager.registerCallback(this);
            }

        } else {
            if (mAudioFocusManager != null) {
                mAudioFocusManager.release();
            }
            if (mOrientationSensorManager != null) {
                mOrientationSensorManager.unregister();
            }
            if (mPhoneStateManager != null) {
                mPhoneStateManager.unregister();
            }
        }
    }

    /**
     * 根据需要手动实现该方法
     */
    public void onBack() {
    }

    @Override
    public void onInfo(Player player, int what, int extra) {
        switch (what) {
            case 701://开始缓冲
                PlayerLog.info(TAG, "onInfo MEDIA_INFO_BUFFERING_START buffering: " + extra + "%");
                break;
            case 702://缓存结束
                PlayerLog.info(TAG, "onInfo MEDIA_INFO_BUFFERING_END");
                break;
            case 901://缓存时的网速
                netSpeed = 0;
                // Code 901 carries the speed in extra, scaled by 1024: an extra of 50 gives 51200.
                netSpeed = 1024 * extra;
                break;
        }
    }

    @Override
    public void onCompletion(Player player) {
        PlayerLog.info(TAG, "onCompletion");
        // A completion counts as real only when the position is less than 5 s short of the
        // duration: 100000 and 97000 leave 3000, so the item ends; 100000 and 60000 leave 40000,
        // which is reported as error 5001/5051 instead.
        int duration = getDuration();
        int position = getPosition();//比较总时长与播放进度，来判断是否播放到结尾
        if (duration - position < 5 * 1000) {
            if (null != mIPlayerStateListener) {
                mIPlayerStateListener.onMediaItemChanged(getPlayerItem());
            }
            PlayerLog.info(TAG, "onCompletion: duration-->" + duration + " position-->" + position);
            setStateAndMode(4, playerWindowMode);
            // Moving on happens only with continued play enabled; episode timers (types 1 and 2)
            // use up one unit per completion and end playback, without moving on, when the count
            // reaches 0.
            if (PlayerSettings.getInstance().isContinuedPlay()) {
                if (timerType == 1 || timerType == 2) {
                    if (remaining != TIMER_DEFAULT_REMAINING) {
                        remaining--;
                        if (remaining <= 0) {
                            // Resets the timer to type 0 and remaining -1 before returning, so the
                            // next item is not started.
                            timerCallBack(0);
                            return;
                        }
                    }
                }
                playNextMediaFile();
            }
        } else {
            onError(player, 5001, 5051);
        }
    }

    @Override
    public void onError(Player player, int what, int extra) {
        // Every error sets state -1, which lets clickPlay prepare the source again, and gives what
        // and extra to the listener's onSizeChanged.
        PlayerLog.info(TAG, "onError what: " + what + ", extra: " + extra);
        setStateAndMode(-1, playerWindowMode);
        if (mIPlayerStateListener != null) {
            mIPlayerStateListener.onSizeChanged(what, extra);
        }
    }

    public boolean setMute(boolean isMute) {
        if (null == mBasePlayer) {
            PlayerLog.warn(TAG, "setMute mBasePlayer is null, return !");
            return false;
        }
        // Volume 0 mutes and 1 restores; the same value goes to both channels.
        int volume = isMute ? 0 : 1;
        PlayerLog.info(TAG, "setMute isMute: " + volume);
        return mBasePlayer.setVolume(volume, volume);
    }

    @Override
    public void onVideoSizeChanged(Player player, int width, int height) {
    }

    @Override
    public void onPrepared(Player player) {
        PlayerLog.info(TAG, "onPrepared");
        //当数据装载好之后，需要拖动到之前播放的位置
        if (mPlayerItem != null && mBasePlayer != null && mBasePlayer.getDuration() > 0) {
            int lastPosition = getLastPosition();
            AppTrace.trace("DL_Player", "用户处于onPrepared阶段，设置最后播放记忆点为:" + lastPosition);
            mBasePlayer.seekTo(lastPosition);
        }
        if (mIPlayerStateListener != null) {
            mIPlayerStateListener.onPrepared();
        }
        // Playback starts right after preparation, whether or not a seek was made.
        play();
        if (mBasePlayer != null) {
            PlayerLog.info(TAG, "onPrepared getCurrentPosition position: " + mBasePlayer.getCurrentPosition() + ",duration: " + mBasePlayer.getDuration());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //这里处理的是全局的事件
        PlayerLog.info(TAG, "onKeyDown: " + keyCode);
        // Back is always consumed and goes to onBack; every other key returns false so it still
        // travels on.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onBack();
            return true;
        } else if (event.getScanCode() == 226 || event.getScanCode() == 164) {
            if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                clickPlay();
                return false;
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_NEXT) {
                playNextMediaFile();
                return false;
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                playPreMediaFile();
                return false;
            } else if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                clickPlay();
                return false;
            }
        }
        return false;
    }

    /**
     * 调用任务列表的下一任务
     */
    public void playNextMediaFile() {
        // Rapid repeats reported by ClickFilter for the 500 window are dropped, which also limits
        // the call from onCompletion.
        if (ClickFilter.isFastClick(500)) {
            return;
        }

        //双重检查，防止mPlayerListManager为null导致程序崩溃
        if (mPlayerListManager == null || mPlayerListManager.getPlayerItems() == null || mPlayerListManager.getPlayerItems().size() <= 1) {
            return;
        }

        if (mPlayerListManager == null) {
            PlayerLog.warn(TAG, "playNextMediaFile mPlayerListManager is null,return!");
            return;
        }

        // At the last item nothing new plays; a running minute ticker is disposed and the timer
        // reset.
        if (mPlayerListManager.isLastItem(mPlayerItem)) {
            if (timerDisposable != null && !timerDisposable.isDisposed()) {
                timerDisposable.dispose();
                timerCallBack(0);
            }
            return;
        }

        // mPlayerItem is replaced before the null check, so a null result also clears the current
        // item.
        mPlayerItem = mPlayerListManager.findNextItem(mPlayerItem, 2);
        if (mPlayerItem == null) {
            return;
        }
        if (mIPlayerStateListener != null) {
            mIPlayerStateListener.onReset();
        }
        createPlayer(mPlayerItem, mMediaType);
        PlayerLog.info(TAG, "playNextMediaFile mPlayerItem: " + mPlayerItem);

        // First and last flags are worked out again for the new item, so UI reading them sees the
        // new place in the list.
        isFirstPlayerItem = mPlayerListManager.isFirstItem(mPlayerItem);
        isLastPlayerItem = mPlayerListManager.isLastItem(mPlayerItem);
    }

    /**
     * 调用任务列表的上一任务
     */
    public void playPreMediaFile() {
        if (ClickFilter.isFastClick(500)) {
            return;
        }

        //双重检查，防止mPlayerListManager为null导致程序崩溃
        if (mPlayerListManager == null || mPlayerListManager.getPlayerItems() == null || mPlayerListManager.getPlayerItems().size() <= 1) {
            return;
        }

        if (mPlayerListManager == null) {
            PlayerLog.warn(TAG, "playPreMediaFile mPlayerListManager is null,return!");
            return;
        }

        // Nothing happens at the first item.
        if (mPlayerListManager.isFirstItem(mPlayerItem)) {
            return;
        }

        mPlayerItem = mPlayerListManager.findPreviousItem(mPlayerItem, 2);
        if (mPlayerItem == null) {
            return;
        }
        if (mIPlayerStateListener != null) {
            // The listener gets onCompletion here, while moving forward sends onReset instead.
            mIPlayerStateListener.onCompletion();
        }
        createPlayer(mPlayerItem, mMediaType);
        PlayerLog.info(TAG, "playPreMediaFile mPlayerItem: " + mPlayerItem);

        isFirstPlayerItem = mPlayerListManager.isFirstItem(mPlayerItem);
        isLastPlayerItem = mPlayerListManager.isLastItem(mPlayerItem);
    }

    /**
     * 自动回退到前台播放
     */
    public void autoPlayByBack(boolean isFocus) {
        PlayerLog.info(TAG, "autoPlayByBack onWindowFocusChanged: " + isFocus + ",playerState: " + playerState + ",isManualPause: " + isManualPause);
        // Resumes only from the paused state 3 and only when the user did not pause by hand.
        if (isFocus && !isManualPause) {
            if (3 == playerState) {
                play();
            }
        }
    }

    /*暂停播放*/
    public void pause() {
        if (mBasePlayer != null) {
            PlayerLog.info(TAG, "pause");
            mBasePlayer.pause();
            // The state moves to 3 only when an engine exists; the listeners are told in either
            // case.
            setStateAndMode(3, playerWindowMode);
        }
        if (null != mIPlayerStateListener) {
            mIPlayerStateListener.onPlayPause();
        }

        if (null != behaviorListener) {
            behaviorListener.onItemChanged(getPlayerItem(), false);
        }
    }

    public void play() {
        isManualPause = false;
        // Requests audio focus and registers the sensor and phone callbacks on every start; the
        // managers are fetched through getInstance each time.
        registerSystemService(true);

        if (mPlayerListManager != null) {
            isFirstPlayerItem = mPlayerListManager.isFirstItem(mPlayerItem);
            isLastPlayerItem = mPlayerListManager.isLastItem(mPlayerItem);
        }
        if (mBasePlayer != null) {
            PlayerLog.info(TAG, "play");
            mBasePlayer.start();
            // State 2 is set after start returns, which makes a later clickPlay pause.
            setStateAndMode(2, playerWindowMode);
        }
        if (mIPlayerStateListener != null) {
            // The listener gets position, duration and the speed from getSpeed right after start.
            mIPlayerStateListener.onVideoProgress(getPosition(), getDuration(), getSpeed());
        }

        if (null != behaviorListener) {
            behaviorListener.onItemChanged(getPlayerItem(), true);
        }
    }

    public void stop() {
        PlayerLog.info(TAG, "stop");
        if (mBasePlayer != null) {
            mBasePlayer.stop();
        }
    }

    /**
     * Tears down the engine, state, system callbacks, playlist, factory, connectivity receiver and
     * progress timer; the view is left with no engine or receiver in use until createPlayer runs
     * again.
     */
    public void release() {
        PlayerLog.info(TAG, "release");
        if (mBasePlayer != null) {
            mBasePlayer.release();
        }
        setStateAndMode(0, playerWindowMode);
        registerSystemService(false);
        netSpeed = 0;
        // Turning off the remembered-position flag here means it stays off until setShowLastRecord
        // is called again.
        setShowLastRecord(false);

        if (mPlayerListManager != null) {
            mPlayerListManager.clearItems();
        }

        if (mBasePlayerFactory != null) {
            mBasePlayerFactory.destroy();
        }
        if (netWorkStateReceiver != null) {
            AppContext.getContext().unregisterReceiver(netWorkStateReceiver);
            netWorkStateReceiver = null;
        }
        if (playerTimerManager != null) {
            playerTimerManager.cancel();
        }
    }

    //仅停止按分钟计时的定时器
    public void stopTimer() {
        // Episode timers (types 1 and 2) have no ticker, so only the minute types are stopped
        // here, and remaining is kept for restartTimer.
        if (getTimerType() == 30 || getTimerType() == 60 || getTimerType() == 90) {
            if (timerDisposable != null && !timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
        }
    }

    @Override
    public void onPhoneState(int state) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                // The end of a call resumes through autoPlayByBack, so only a paused item that was
                // not paused by hand restarts.
                autoPlayByBack(true);
                break;
            case TelephonyManager.CALL_STATE_RINGING:
            case TelephonyManager.CALL_STATE_OFFHOOK:
                pause();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSensor(int value) {

    }

    @Override
    public void onAudioFocusChange(int what) {
        PlayerLog.info(TAG, "onAudioFocusChange: " + what);
        switch (what) {
            case AudioManager.AUDIOFOCUS_LOSS:
            // Both permanent and short focus loss pause without setting the manual flag, so
            // regaining focus can resume.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                pause();
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                if (!isManualPause) {
                    play();
                }
                break;
        }
    }


    //=============================get方法
    public boolean isDownPlaying() {
        return isDownPlaying;
    }

    public PlayerItem getPlayerItem() {
        return mPlayerItem;
    }

    public PlayerViewItem getPlayerViewItem() {
        return playerViewItem;
    }

    public int getPosition() {
        if (mBasePlayer != null) {
            return mBasePlayer.getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        if (mBasePlayer != null) {
            return mBasePlayer.getDuration();
        }
        return 0;
    }

    public int getPlayStatus() {
        return playerState;
    }

    public boolean isPlaying() {
        return mBasePlayer != null && mBasePlayer.isPlaying();
    }

    public float getSpeed() {
        // Returns 1.0 when there is no engine or the engine throws. A cached non-zero speed wins;
        // otherwise the engine speed is read and cached, and an engine reading of 0 falls back to
        // 1.0.
        try {
            float ratio = 1.0f;
            if (mBasePlayer != null) {
                if (!PlayerUtil.isFloatEqual(tmpSpeed, 0f)) {
                    return tmpSpeed;
                }
                ratio = mBasePlayer.getSpeed();
                if (PlayerUtil.isFloatEqual(ratio, 0f)) {
                    if (!PlayerUtil.isFloatEqual(tmpSpeed, 0f)) {
                        ratio = tmpSpeed;
                    } else {
                        ratio = 1.0f;
                    }
                } else {
                    tmpSpeed = ratio;
                }
            }
            return ratio;
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public boolean isShowLastRecord() {
        return isShowLastRecord;
    }

    public boolean isReadyTouch() {
        // True only in states 2, 3 and 4; seekTo does nothing before preparation finishes or after
        // an error.
        return playerState != 0 && playerState != 1 && playerState != -1;
    }

    //=============================set方法
    public void setBehaviorListener(PlayerBehaviorListener behaviorListener) {
        this.behaviorListener = behaviorListener;
    }

    public PlayerBehaviorListener getBehaviorListener() {
        return behaviorListener;
    }

    public void setManualPause(boolean manualPause) {
        isManualPause = manualPause;
    }

    public void setPlayerStateListener(PlayerEventListener playerStateListener) {
        this.mIPlayerStateListener = playerStateListener;
    }

    public void setPlayerViewItem(PlayerViewItem playerViewItem) {
        this.playerViewItem = playerViewItem;
    }

    public boolean isFirstPlayerItem() {
        return isFirstPlayerItem;
    }

    public boolean isLastPlayerItem() {
        return isLastPlayerItem;
    }

    public void setPlayerItem(PlayerItem playerItem) {
        this.mPlayerItem = playerItem;
    }

    public void setPlayerItemList(List<PlayerItem> playerItemList) {
        // The list lives in the PlayerListManager singleton, so all controllers share it and
        // release clears it for all.
        mPlayerListManager = PlayerListManager.getInstance();
        mPlayerListManager.setItems(playerItemList);
    }

    public boolean isModeFullWindow() {
        return 11 == playerWindowMode;
    }

    public void setShowLastRecord(boolean showLastRecord) {
        this.isShowLastRecord = showLastRecord;
    }

    public void setSpeed(float speed) {
        if (null == mBasePlayer) {
            PlayerLog.warn(TAG, "setSpeed mBasePlayer is null, return !");
            return;
        }
        PlayerLog.info(TAG, "setSpeed speed: " + speed);
        mBasePlayer.setSpeed(speed);
        // Caching the speed makes getSpeed return it without asking the engine.
        tmpSpeed = speed;
        if (mIPlayerStateListener != null) {
            mIPlayerStateListener.onRatioChanged(getPosition(), speed);
        }
    }

    public boolean isManualPause() {
        return isManualPause;
    }

    public int getTimingUploadFrequency() {
        return timingUploadFrequency;
    }

    /**
     * Only stored and returned here; this class does not use it itself.
     */
    public void setTimingUploadFrequency(int timingUploadFrequency) {
        this.timingUploadFrequency = timingUploadFrequency;
    }

    @Override
    public void onSeekComplete(Player player) {
        PlayerLog.info(TAG, "onSeekComplete");
        if (null != mIPlayerStateListener) {
            mIPlayerStateListener.onScaleChanged(getPosition(), getSpeed());
        }
    }

    @Override
    public void onBufferingUpdate(Player player, float percent) {
        if (mBasePlayer instanceof IjkBasePlayer) {
            netSpeed = (int) ((IjkBasePlayer) mBasePlayer).getTcpSpeed();
        }
    }

    /**
     * Both old values are kept so the listener hears onBuffering2 only for a real state change and
     * onProgress only for a real mode change; setting the same values twice causes no callbacks.
     */
    public void setStateAndMode(int playState, int windowMode) {
        int oldState = playerState;
        int oldMode = playerWindowMode;
        playerState = playState;
        playerWindowMode = windowMode;
        if (mIPlayerStateListener != null) {
            if (oldState != playerState) {
                mIPlayerStateListener.onBuffering2(playerState);
            }

            if (oldMode != playerWindowMode) {
                mIPlayerStateListener.onProgress(playerWindowMode);
            }
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        if (mIPlayerStateListener != null) {
            mIPlayerStateListener.onSaveInstanceState();
        }
        return super.onSaveInstanceState();
    }

    public void seekTo(int time) {
        // Seeks only in states 2, 3 or 4; from paused (3) or finished (4) the seek also restarts
        // playback through play.
        if (isReadyTouch() && mBasePlayer != null) {
            if (null != mIPlayerStateListener) {
                mIPlayerStateListener.onStop2();
            }
            mBasePlayer.seekTo(time);
            // 通知子类进入缓冲状态
            onBuffering(true);
            if (playerState == 3 || playerState == 4) {
                play();
            }
        }
    }

    /**
     * 由子类实现缓冲状态的处理
     */
    public void onBuffering(boolean isBuffering) {

    }

    public ProgressTimer getPlayerTimerManager() {
        return playerTimerManager;
    }

    public int getStreamMaxVolume(int type) {
        // Before play has fetched the AudioManager, 100 is reported as the maximum so volume
        // ratios do not divide by zero.
        if (mAudioManager == null) {
            return 100;
        }
        return mAudioManager.getStreamMaxVolume(type);
    }

    public int getStreamVolume(int type) {
        // Reports 0 until play has fetched the AudioManager.
        if (mAudioManager == null) {
            return 0;
        }
        return mAudioManager.getStreamVolume(type);
    }

    public void setStreamVolume(int type, int flags, int value) {
        if (mAudioManager == null) {
            return;
        }
        mAudioManager.setStreamVolume(type, flags, value);
    }

    public long getRemaining() {
        return remaining;
    }

    public void setRemaining(long remaining) {
        this.remaining = remaining;
    }

    public int getTimerType() {
        return timerType;
    }

    public void setTimerType(int timerType) {
        this.timerType = timerType;
    }

    public void timerCallBack(long remaining) {
        // Any value of 0 or less clears the timer to type 0 and remaining -1; positive values
        // change nothing.
        if (remaining <= 0) {
            setTimerType(0);
            setRemaining(TIMER_DEFAULT_REMAINING);
        }
    }

    public FrameLayout getMediaView() {
        return mMediaView;
    }

    @Override
    public boolean openSoftDecode() {
        return PlayerSettings.getInstance().isSoftDecode();
    }

    /**
     * Returns the timer type that is now active. Type 0 turns the timer off, 1 and 2 count
     * completions and start no ticker, and 30, 60 or 90 count down that many minutes in seconds
     * (30 gives 1800) unless remainingValue is not -1, in which case remainingValue is used, so
     * restartTimer can resume a partial countdown.
     */
    public int setTimerValue(int timerValue, long remainingValue) {
        setTimerType(timerValue);
        setRemaining(remainingValue);
        PlayerLog.error(TAG, "timerValue = " + timerValue + "remainingValue = " + remainingValue);
        timerType = timerValue;
        // Any earlier ticker is disposed first so two countdowns never decrement remaining
        // together.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        //关闭定时器
        if (0 == timerValue) {
            remaining = TIMER_DEFAULT_REMAINING;
            return 0;
        }
        //播放完本集
        if (1 == timerValue) {
            if (remainingValue != TIMER_DEFAULT_REMAINING) {
                remaining = remainingValue;
            } else {
                // Without a carried-over count, type 1 ends after one completion.
                remaining = 1;
            }
            return 1;
        }
        //播放完下集
        if (2 == timerValue) {
            if (remainingValue != TIMER_DEFAULT_REMAINING) {
                remaining = remainingValue;
            } else {
                // Without a carried-over count, type 2 ends after two completions: the first
                // lowers it to 1 and moves on, the second reaches 0.
                remaining = 2;
            }
            return 2;
        }
        //按分钟计时，remaining单位为秒
        if (30 == timerValue) {
            remaining = 30 * 60;
        } else if (60 == timerValue) {
            remaining = 60 * 60;
        } else if (90 == timerValue) {
            remaining = 90 * 60;
        }
        if (remainingValue != TIMER_DEFAULT_REMAINING) {
            remaining = remainingValue;
        }
        if (playerTimerManager == null) {
            playerTimerManager = new ProgressTimer();
        }
        // Ticks once per second on the main thread, so remaining is changed on the same thread as
        // playback calls.
        playerTimerManager.tick(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onComplete() {
                DisposableUtil.disposeQuietly(timerDisposable);
            }

            @Override
            public void onError(Throwable e) {
                DisposableUtil.disposeQuietly(timerDisposable);
            }

            @Override
            public void onNext(Object value) {
                PlayerLog.error(TAG, "onNext" + remaining);
                remaining--;
                // At 0 timerCallBack has already reset remaining to -1, which still meets the
                // check below, so the ticker is disposed and playback paused.
                timerCallBack(remaining);
                if (remaining <= 0) {
                    DisposableUtil.disposeQuietly(timerDisposable);
                    pause();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable is stored as soon as the subscription starts, so setTimerValue
                // and stopTimer can cancel it.
                timerDisposable = d;
                PlayerLog.error(TAG, "onSubscribe");
            }
        });
        return timerValue;
    }

    public void restartTimer() {
        // Applies the stored type and remaining again; a 60-minute timer stopped with 1200 seconds
        // left resumes from 1200, not 3600.
        setTimerValue(getTimerType(), getRemaining());
    }

    public int getBasePlayerType() {
        return mBasePlayerType;
    }

    /**
     * Looks up the next item without changing the current item, the flags or the engine; returns
     * null when the list has one item or fewer, or when no next item is found.
     */
    public PlayerItem getNextMediaFile() {
        PlayerItem nextItem = null;
        if (mPlayerListManager != null && mPlayerListManager.getPlayerItems() != null && mPlayerListManager.getPlayerItems().size() > 1) {
            if (mPlayerListManager == null) {
                PlayerLog.warn(TAG, "playNextMediaFile mPlayerListManager is null,return!");
                return null;
            }
            nextItem = mPlayerListManager.findNextItem(mPlayerItem, 2);
            if (nextItem == null) {
                return null;
            }
        }
        return nextItem;
    }

    public void setHeader(Map<String, String> mHeader) {
        this.mHeader = mHeader;
    }

}
