/*
 * Coordinates one video player view: it resolves the play address, starts playback, records study
 * progress and recovers from playback failures. Playback goes from setPlayData or onItemChanged
 * through startPlay, which fetches cover and shade settings first. requestPlayUrl then asks
 * PlayUrlFactory for an address, and targetPlayUrlObserver writes it into the view's current item
 * before calling clickPlay. Player callbacks then create the study tracker, start timers for study
 * records, subtitles and periodic uploads, and send failures through handleException. The address
 * observer, the timers and all error display read the shared playerView field, so the view must be
 * attached with setPlayerView before playback starts, and onRelease2 must run last.
 */
package app.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.obdera.dlbizplayer.entity.VideoCoverBean;
import com.obdera.dlbizplayer.video.BizVideoPlayerManager;
import com.obdera.dlnet.bean.DLBaseBean;
import com.obdera.dlrecordlibrary.studyrecord.studycore.entity.RecordItem;
import com.obdera.dlrecordlibrary.studyrecord.studycore.service.DLStudyRecordIntentService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import app.config2.AppContext;
import app.util.GsonHelper;
import app.common.util.DeviceUtils;
import app.core.base.common.utils.NetworkState;
import app.core.util.StringUtils;
import app.briderix.resource.DrawableRes2;
import app.res.ids.StringIds;
import lib.common.bizplayer.config.BizPlayerSettings;
import app.cover.VideoCoverApi;
import app.playererror.ErrorMessages;
import app.playererror.PlayerErrorHandler;
import app.playererror.PlayerErrorStrategyFactory;
import biz.talroro.video.BizVideoPlayerView;
import biz.talroro.video.StringLoader;
import h.f.b0.f.log.Logger;
import app.paper.PaperException;
import app.paper.PaperManager;
import app.paper.listener.PaperView;
import player.settings.PlayerSettings;
import player.view.BasePlayerController;
import player.view.ServicePlayerView;
import player.view.VideoPlayerViewHelper;
import app.player.settings.VideoControlView;
import app.core.player.model.PlayerItem;
import app.player.callback2.PlayerEventListener;
import app.player.device.DisposableUtil;
import app.player.device.MediaButtonHandler;
import app.player.device.PlayerUtil;
import player.playurl.PlayUrlBean;
import player.playurl.PlayUrlException;
import player.playurl.PlayUrlFactory;
import m3u8.proxy.M3u8ProxyServer;
import welmefen.core.RecordController;
import welmefen.core.RecordCreator;
import welmefen.core.RecordLogger;
import welmefen.playrecord.RecordClientManager;
import welmefen.playrecord.RecordDbManager;
import welmefen.playrecord.RecordLifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Base class for a manager bound to one controller of type T. Subclasses supply how record and
 * subtitle positions are pushed each tick.
 */
public abstract class BaseBizPlayerManager<T extends BasePlayerController> implements PlayerEventListener {

    /**
     * The attached view; null before setPlayerView and after onRelease2. Most methods check
     * isPlayerAttached before using it.
     */
    public T playerView;
    /**
     * Copy of the list last given to the view by createPlayerWithItems or createPlayerAt;
     * switchToSystemPlayer rebuilds the player from it.
     */
    public List<PlayerItem> playerItems = new ArrayList<>();
    public PlayerControls.PlayerControlListener playerCallback;
    /**
     * Study-record handler created on first play by initRecorder and cleared on release; the
     * timers and progress callbacks skip their work while it is null.
     */
    public RecordController studyTracker;
    public PlayerControls controllerListener;
    public List<PaperView> progressListeners;
    public PaperManager subtitleManager;
    /**
     * Handle of the one-second record/mask timer; a live handle blocks startRecordUpdate from
     * starting a second timer.
     */
    public Disposable recordInfoDisposable;
    /**
     * Handle of the upload timer; while live, startRecordSubmit does nothing.
     */
    public Disposable recordSubmitDisposable;
    /**
     * Handle of the subtitle timer; disposed on pause so that startSrtUpdate can start a new one
     * on the next play.
     */
    public Disposable srtDisposable;
    /**
     * Subscription of the current play-address request; replaced, and the old one disposed, on
     * each new request.
     */
    public Disposable urlDisposable;
    public PlayUrlFactory playUrlFetcher;

    public StringLoader urlResolver;
    /**
     * Set true on prepare and reset on release; onSizeChanged also sets it while marking handout
     * views failed.
     */
    public boolean playerReady;
    /**
     * Last status reported through onBuffering2; it is only stored here.
     */
    public int playerStatus = 0;
    public boolean wasPrepared = false;
    /**
     * Set by handlePlayerError and cleared by onItemChanged; when set, onSeekComplete switches
     * player type instead of retrying the same address.
     */
    public boolean playFailed = false;
    /**
     * Subtitle timer period in milliseconds, passed to startSrtUpdate.
     */
    public long updateInterval = 100L;

    /**
     * Portrait (small-window) flag; passed to the record handler factory in initRecorder.
     */
    public boolean tinyMode = false;
    public MediaSessionCompat mediaSession;
    public DebugPanelView debugView;
    /**
     * Created on the first reported player error and kept, so that its line-switch state carries
     * over between errors.
     */
    public PlayerErrorHandler errorHandler = null;

    /**
     * Head and tail shade lengths in milliseconds, filled from cover settings in startPlay. For
     * example, a block time of "5,10" gives {6000, 11000}.
     */
    public int[] blockTimes = new int[2];//mask 范围
    /**
     * Set only when cover settings ask for a logo corner or a block time, so updateMask never
     * draws shades for videos without them.
     */
    public boolean maskShown = false;//判断是否加载了前后贴片是为了防止无前后贴片也加载贴片


    /**
     * 获取到播放地址后设置播放源并开始播放
     */
    public Observer<PlayUrlBean> targetPlayUrlObserver = new Observer<PlayUrlBean>() {
        // Disposes the previous request's subscription first, so that only the newest address
        // request can reach onNext.
        @Override
        public void onSubscribe(Disposable d) {
            if (urlDisposable != null && !urlDisposable.isDisposed())
                urlDisposable.dispose();
            urlDisposable = d;
        }

        @Override
        public void onNext(PlayUrlBean playUrlBean) {
            Logger.info("BaseBizPlayerManager", "targetPlayUrlObserver onNext: playUrl---> " + playUrlBean.getPlayUrl());
            appendDebugLog("targetPlayUrlObserver onNext: playUrl---> " + playUrlBean.getPlayUrl());
            // The view's current item is the one filled, not an item matched to the bean, so the
            // address is written to whatever item is showing when the response arrives.
            if (!isPlayerAttached() || playerView.getPlayerItem() == null) {
                reportBizException(new ErrorCodeException(1, "BaseBizPlayerManager targetPlayUrlObserver: !isPlayerControllerNotNull() || mPlayerController.getPlayerItem() == null"));
            } else {
                // Refreshes the resume position before playback starts.
                PlayerItem targetItem = fillSourceUrl(playerView.getPlayerItem());
                int targetType = targetItem.getTargetSourceType();
                Logger.info("BaseBizPlayerManager", "targetPlayUrlObserver onNext: targetSourceType --> " + targetType);
                // The line being requested becomes the line in use, so later errors and onPrepared
                // see the new source type.
                targetItem.setSourceType(targetType);
                targetItem.setPlayUrl(playUrlBean.getPlayUrl());
                targetItem.setHlsIpSecPlayUrl2(playUrlBean.getHlsIpSecPlayUrl2());
                targetItem.setHlsIpSecPlayUrl(playUrlBean.getHlsIpSecPlayUrl());
                targetItem.setHlsDomainPlayUrl(playUrlBean.getHlsDomainPlayUrl());
                targetItem.setHlsIpSsecPlayUrl(playUrlBean.getHlsIpSsecPlayUrl());
                if (targetType == 1) {
                    BizPlayerSettings.getInstance().setPlayOriginalUrlTag(StringUtils.getHost(targetItem.getPlayUrl()));
                }
                // Host replacement applies only to BizVideoPlayerManager, only when a tag is
                // configured and the target type is 3 or lower, and never for a bean of target
                // type 9. Only the first occurrence of the host text is replaced by the tag.
                if (!TextUtils.isEmpty(BizPlayerSettings.getInstance().getPlayUrlTag())
                        && BaseBizPlayerManager.this instanceof BizVideoPlayerManager
                        && targetItem.getTargetSourceType() <= 3 && !TextUtils.isEmpty(targetItem.getPlayUrl()) && playUrlBean.getTargetSourceType() != 9) {
                    //资源类型不相同需要进行替换域名
                    targetItem.setPlayUrl(targetItem.getPlayUrl().replaceFirst(StringUtils.getHost(targetItem.getPlayUrl()), BizPlayerSettings.getInstance().getPlayUrlTag()));
                }
                //在线代理备用线路兜底，只有在返回目标类型为9时设置代理域名
                if (playUrlBean.getTargetSourceType() == 9 && !TextUtils.isEmpty(BizPlayerSettings.getInstance().getPlayUrlTag())) {
                    // For target type 9 the configured tag becomes the host of the local m3u8
                    // proxy server instead of being put into the address.
                    Logger.debug("BaseBizPlayerManager", "SpareDomain:" + BizPlayerSettings.getInstance().getPlayUrlTag());
                    M3u8ProxyServer.setHost(BizPlayerSettings.getInstance().getPlayUrlTag());
                }
                // Playback starts only after all address fields and the proxy host are set.
                playerView.clickPlay();
            }
        }

        @Override
        public void onError(Throwable e) {
            // Any failure of the address request, including a fault-tolerance code, is routed
            // through handleException, which chooses the next line or shows a message.
            Logger.error("BaseBizPlayerManager", "targetPlayUrlObserver onError: " + e.toString());
            appendDebugLog("targetPlayUrlObserver onError: " + e.toString());
            handleException((Exception) e);
        }

        @Override
        public void onComplete() {

        }
    };


    /**
     * Copies the item's address, resume, identity and course fields into the request bean for
     * PlayUrlFactory; the field order must match the bean's constructor.
     */
    public static PlayUrlBean toPlayUrlBean(PlayerItem playerItem) {
        return new PlayUrlBean(playerItem.getPlayUrl(), playerItem.getOrgUrl(),
                playerItem.getHlsIpUrl(), playerItem.getHlsDomainUrl(), playerItem.getHlsIpSecUrl(),
                playerItem.getCwareId(), playerItem.getTargetSourceType(), playerItem.getLastPosition(), playerItem.getLocalPath(),
                playerItem.getVideoType(), playerItem.getMediaFormat(), playerItem.getVideoId(),
                playerItem.getCourseId(), playerItem.getUid(), playerItem.getExtraParams(), playerItem.getBizType(), playerItem.getCourseType());
    }

    /**
     * Creates the media session once per manager and activates it on every call; startPlay makes
     * sure this runs on the main thread.
     */
    public void initMediaSession() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // mediaSession setting
            if (mediaSession == null) {
                mediaSession = new MediaSessionCompat(playerView.getContext(), "MediaSession");
                // Clears the media button receiver; button presses are handled only by the
                // callback below.
                mediaSession.setMediaButtonReceiver(null);
                mediaSession.setCallback(new MediaSessionCompat.Callback() {
                              @Override
                              public boolean onMediaButtonEvent(@NonNull Intent mediaButtonEvent) {
                                  final String ACTION_MEDIA_BUTTON = "android.intent.action.MEDIA_BUTTON";
                                  // Intents other than media-button intents go to the default
                                  // handling.
                                  if (!ACTION_MEDIA_BUTTON.equals(mediaButtonEvent.getAction())) {
                                      return super.onMediaButtonEvent(mediaButtonEvent);
                                  } else {
                                      KeyEvent keyEvent = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                                      // Only key-up events are forwarded to MediaButtonHandler and
                                      // consumed, so each press is handled once; key-down and
                                      // intents without a key event fall back to the default.
                                      if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                                          MediaButtonHandler.handleMediaButton(playerView.getContext(), mediaButtonEvent);
                                          return true;
                                      }
                                      return super.onMediaButtonEvent(mediaButtonEvent);
                                  }
                              }

                              @Override
                              public void onCommand(String action, Bundle extras, ResultReceiver cb) {
                                  super.onCommand(action, extras, cb);
                              }

                              @Override
                              public void onPause() {
                                  super.onPause();
                              }

                              @Override
                              public void onPlay() {
                                  super.onPlay();
                              }
                          }
                );
            }
            // The session may exist but have been deactivated, so it is activated on every start
            // of playback.
            if (!mediaSession.isActive()) {
                mediaSession.setActive(true);
            }
        }
    }

    /**
     * DisposableUtil is expected to tolerate a null or already disposed handle.
     */
    public void disposeRecordSubmit() {
        DisposableUtil.disposeQuietly(recordSubmitDisposable);
    }

    /**
     * Null-checked, so it can be called before the subtitle timer ever started.
     */
    public final void disposeSrtUpdate() {
        if (srtDisposable != null && !srtDisposable.isDisposed()) {
            srtDisposable.dispose();
        }
    }

    /**
     * Routes any playback exception to the matching handler. A null exception ends in the generic
     * branch as an "unknown" exception.
     */
    public void handleException(Exception e) {
        // The error button is set to restart first; showNetworkError may later change it to the
        // network text for some codes.
        if (playerView instanceof BizVideoPlayerView) {
            //设置rebackbutton为重新加载
            ((BizVideoPlayerView) playerView).setErrorBtnText(playerView.getContext().getResources()
                    .getString(StringIds.biz_video_error_restart));
        }
        if (e instanceof PlayUrlException) {
            handleFaultTolerant((PlayUrlException) e);
        } else if (e instanceof PlayerErrorException) {
            handlePlayerError((PlayerErrorException) e);
        } else if (e instanceof ErrorCodeException) {
            // The message reads "playback failed, error code" followed by the code.
            showErrorMsg("播放失败，错误码" + ((ErrorCodeException) e).getErrorCode());
            Logger.error("BaseBizPlayerManager", e.toString());
        } else {
            reportBizException(e == null ? new Exception("unknown") : e);
        }
    }

    /**
     * Asks the record client to upload this user's study records at once. The two callbacks only
     * log upload success or failure.
     */
    private void startUploadTiming() {
        if (getPlayerView() != null && getPlayerView().getPlayerItem() != null
                && !TextUtils.isEmpty(getPlayerView().getPlayerItem().getUid())) {
            RecordClientManager.getInstance().immediatelyUploadStudyRecords(getPlayerView().getPlayerItem().getUid(), new RecordLifecycle() {
                @Override
                public void startRecord() {
                    Logger.verbose("BaseBizPlayerManager", "上传计时成功");
                }

                @Override
                public void stopRecord() {
                    Logger.verbose("BaseBizPlayerManager", "上传计时失败");
                }
            });
        }
    }

    // 上报当前播放地址的域名信息
    private void reportPlayHost() {
        String host = StringUtils.getHost(getPlayerView().getPlayerItem().getPlayUrl());
        if (!TextUtils.isEmpty(host)) {
            getPlayerView().getBehaviorListener().onResolvedHost(PlayerUtil.resolveHost(host));
        }
    }


    /**
     * Builds the error from the player's code and extra and passes it through the error handler.
     * With no view attached, it builds a PlayerErrorException directly, whose message is the extra
     * as text.
     */
    public final void reportPlayError(int code, int extra) {
        String resourceKey = "";
        int sourceLine = -1;
        if (!isPlayerAttached()) {
            handleException(new PlayerErrorException(code, resourceKey + extra));
            return;
        }
        PlayerItem item = playerView.getPlayerItem();
        if (item != null) {
            sourceLine = item.getSourceType();
            // The resource key joins course id and video id, so the handler can tell repeated
            // errors of one video apart from errors of a new one.
            resourceKey = item.getCourseId() + item.getVideoId();
        }
        if (errorHandler == null) {
            // Created lazily with strategy 1 and kept afterwards, so its line-switch state lasts
            // across errors.
            errorHandler = new PlayerErrorHandler(PlayerErrorStrategyFactory.createStrategy(1));
        }
        // The handler decides the follow-up exception, for example a PlayUrlException that
        // triggers a line change; handleException then acts on whatever type comes back.
        Exception ex = errorHandler.handleError(resourceKey, sourceLine, code, extra);
        handleException(ex);
    }

    public final void handlePlayerError(PlayerErrorException e) {
        // Marks the failure so that the next onSeekComplete switches player type instead of
        // retrying.
        playFailed = true;
        if (getPlayerView() != null) {
            showErrorMsg(ErrorMessages.getErrorMessage(getPlayerView().getContext(), e.getErrorCode()));
        } else {
            // Without a view there is no context for the localized message, so code and message
            // are shown raw.
            showErrorMsg("播放失败，错误码(" + e.getErrorCode() + "," + e.getMessage() + ")");
        }
    }


    /**
     * Without a resolver, emits an empty string instead of failing.
     */
    public Observable<String> queryPlayUrl(String url) {
        if (null != urlResolver)
            return urlResolver.load(url);
        else
            return Observable.just("");
    }


    public T getPlayerView() {
        return this.playerView;
    }

    /**
     * Called when the player is prepared: sets the ready flags, notifies the callback with the
     * current item and reports the line in use.
     */
    @Override
    public void onPrepared() {
        playerReady = true;
        wasPrepared = true;
        if (playerCallback != null) {
            playerCallback.onItemPlay(playerView.getPlayerItem());
        }
        if (getPlayerView() != null) {
            if (getPlayerView().getPlayerItem() != null && getPlayerView().getBehaviorListener() != null) {
                // The messages label source type 4 as the online proxy by domain and 5 as the
                // online proxy by IP, each followed by the address.
                if (getPlayerView().getPlayerItem().getSourceType() == 4) {
                    getPlayerView().getBehaviorListener().onPlayMessage("在线代理-域名 播放,地址为:\t\u00a0" + getPlayerView().getPlayerItem().getPlayUrl());
                } else if (getPlayerView().getPlayerItem().getSourceType() == 5) {
                    getPlayerView().getBehaviorListener().onPlayMessage("在线代理-ip 播放,地址为:\t\u00a0" + getPlayerView().getPlayerItem().getPlayUrl());
                } else if (getPlayerView() instanceof BizVideoPlayerView) {
                    // The host is reported only after the error handler has switched lines and the
                    // item is back on a line of type 3 or lower; reportPlayHost runs off the main
                    // thread.
                    if (getPlayerView().getPlayerItem().getSourceType() <= 3 && errorHandler != null && errorHandler.isLineSwitched()) {
                        PlayerUtil.runInBackground(() -> reportPlayHost());
                    }
                }

            }
        }

    }

    /**
     * Despite its name, this acts as the retry path: it switches player type after a failure, or
     * starts the current item again from its original address.
     */
    @Override
    public void onSeekComplete() {
        if (!isPlayerAttached()) {
            Logger.error("BaseBizPlayerManager", "retryPlay: mPlayerController == null");
        } else {
            // After a failed play with automatic switching enabled, the player type changes
            // instead of the same address being retried.
            if (playFailed && BizPlayerSettings.getInstance().isPlayerAutoChange()) {
                recoverFromError();
                return;
            }
            // Source types are normalized again, so the retry follows the current URL-type
            // settings.
            PlayerItem playerItem = checkAppointUrlType(playerView.getPlayerItem());
            if (playerItem == null) {
                Logger.error("BaseBizPlayerManager", "retryPlay: playerItem == null");
                reportBizException(new ErrorCodeException(1, "BaseBizPlayerManager retryPlay: playerItem == null"));
                return;
            }
            // The resume point comes from the record database, not from the item's stored
            // position.
            int position = RecordDbManager.obtainInstance().getLastPlayPosition
                    (playerItem.getUid(), playerItem.getCwareId(), playerItem.getVideoId());
            playerItem.setLastPosition(position);
            // The item is set on the view before startPlay, because the address observer fills the
            // view's current item.
            playerView.setPlayerItem(playerItem);
            // The original address replaces any resolved one, so the address request starts again
            // from the source.
            playerItem.setPlayUrl(playerItem.getOrgUrl());
            startPlay(playerItem);
        }
    }

    /**
     * Despite its name, treats width and height as a player error code and extra; it closes
     * callbacks and the tracker, marks handouts failed, then reports the error.
     */
    @Override
    public void onSizeChanged(int width, int height) {
        Logger.info("BaseBizPlayerManager", "onPlayerError: " + width + " " + height);
        String tip = "";
        int playerType = -1;
        if (playerView != null) {
            playerType = playerView.getBasePlayerType();
            if (playerView.getPlayerItem() != null) {
                tip = playerView.getPlayerItem().toString();
            }
        }
        Logger.error("BaseBizPlayerManager", "onPlayerError: PlayerType = " + playerType + "\n what = " + width + " extra = " + height + " \n playItem =" + tip);
        appendDebugLog("onPlayerError: PlayerType = " + playerType + "\n what = " + width + " extra = " + height + " \n playItem =" + tip);
        if (null != playerCallback)
            playerCallback.onExit();
        if (null != studyTracker)
            studyTracker.finish();
        //讲义提示加载失败
        if (progressListeners != null) {
            for (PaperView innerListener : progressListeners
                    ) {
                // Each handout view is told that the handout failed to load.
                innerListener.setPageMessage("讲义加载失败");
                playerReady = true;
            }
        }
        // Must run last, so that error display follows the cleanup above.
        reportPlayError(width, height);
    }

    /**
     * Tears down the manager. Timers and requests are disposed first, so no callback can reach the
     * view once it is released.
     */
    public void onRelease2() {
        Logger.info("BaseBizPlayerManager", "onDestroy: ");

        if (urlDisposable != null && !urlDisposable.isDisposed()) {
            urlDisposable.dispose();
        }

        if (recordInfoDisposable != null && !recordInfoDisposable.isDisposed()) {
            recordInfoDisposable.dispose();
        }

        disposeSrtUpdate();
        disposeRecordSubmit();

        // Records are submitted before the view is released, because submitStudyRecord needs the
        // attached view and its item's uid; with timed upload on, the submit step is skipped here.
        if (isPlayerAttached()) {
            if (!isTimingUpload())
                submitStudyRecord();
            playerView.release();
            playerView = null;
        }
        if (studyTracker != null) {
            studyTracker.onRelease();
            studyTracker = null;
        }

        // Releases the address strategy; requestPlayUrl gets the factory again on its next call.
        if (playUrlFetcher != null) {
            playUrlFetcher.releaseStrategy();
            playUrlFetcher = null;
        }

        if (controllerListener != null) {
            controllerListener = null;
        }
        if (playerCallback != null) {
            playerCallback = null;
        }
        playerReady = false;
        if (progressListeners != null) {
            for (PaperView paperView : progressListeners) {
                paperView.onRelease();
            }
            progressListeners = null;
        }

        if (subtitleManager != null) {
            subtitleManager.release();
            subtitleManager = null;
        }

        if (debugView != null) {
            debugView.disposeSubscription();
            debugView = null;
        }
        // The session is released last and set to null, so a later initMediaSession can create a
        // new one.
        releaseMediaSession();


    }

    /**
     * Tells the callback the item is exiting and drops the address strategy; unlike onRelease2, it
     * keeps the view and timers.
     */
    @Override
    public void onSaveInstanceState() {
        Logger.info("BaseBizPlayerManager", "onSaveInstanceState: ");

        if (playerCallback != null) {
            playerCallback.onExit();
        }
        if (playUrlFetcher != null) {
            playUrlFetcher.releaseStrategy();
            playUrlFetcher = null;
        }
    }

    /**
     * Timed upload is on only when a view is attached and its upload frequency in minutes is
     * positive.
     */
    public boolean isTimingUpload() {
        return isPlayerAttached() && getPlayerView().getTimingUploadFrequency() > 0;
    }


    /**
     * Pauses study recording and redraws the shade as full without checking position.
     */
    @Override
    public void onStop2() {
        if (studyTracker != null) {
            studyTracker.setPaused(true);
        }
        updateMask(false);
    }

    /**
     * Chooses the next line from a fault-tolerance code. Codes above 1000 are shown as retry
     * messages; codes 1 to 7 restart playback on another line or show a network notice; any other
     * code shows the raw code and message.
     */
    public final void handleFaultTolerant(@NonNull PlayUrlException exception) {
        int faultTolerantCode = exception.getErrorCode();
        Logger.warn("BaseBizPlayerManager", "faultTolerant: " + exception.toString());
        if (faultTolerantCode > 1000) {
            if (getPlayerView() != null) {
                showNetworkError(ErrorMessages.getRetryErrorMessage(getPlayerView().getContext(), faultTolerantCode), faultTolerantCode);
            } else {
                showErrorMsg("播放失败，错误码" + faultTolerantCode);
            }
            return;
        }

        switch (faultTolerantCode) {
            //故障码 范围0~1000
            case 1:
                Logger.info("BaseBizPlayerManager", "playerUrlFaultTolerant: get hls url error, try online proxy");
                startPlay(switchTargetSourceType(4));
                break;
            case 2:
                Logger.info("BaseBizPlayerManager", "playerUrlFaultTolerant: hls ip play error, try domain hls");
                startPlay(switchTargetSourceType(2));
                break;
            case 3:
                Logger.info("BaseBizPlayerManager", "playerUrlFaultTolerant: hls domain play error, try sec ip");
                startPlay(switchTargetSourceType(3));
                break;
            case 4:
                Logger.info("BaseBizPlayerManager", "playerUrlFaultTolerant: hls ip sec play error,try online proxy domain");
                startPlay(switchTargetSourceType(4));
                break;
            case 5:
                Logger.info("BaseBizPlayerManager", "playerUrlFaultTolerant: online proxy domain play error,try online proxy ip");
                startPlay(switchTargetSourceType(5));
                break;
            case 6:
                //兜底播放外网权限问题
                showErrorRes(StringIds.briderix_net_not_detect_available);
                break;
            case 7:
                Logger.info("BaseBizPlayerManager", "playerUrlFaultTolerant: hls ip sec play error,try hls ip and switch the line");
                startPlay(switchTargetSourceType(1));
                break;
            default:
                showErrorMsg("播放失败，错误码" + faultTolerantCode + " " + exception.getMessage());
                break;
        }
    }


    /**
     * Forwards a reset to the callback as a replay.
     */
    @Override
    public void onReset() {
        if (playerCallback != null) {
            playerCallback.onReplay();
        }
    }

    /**
     * Forwards completion to the callback's back action.
     */
    @Override
    public void onCompletion() {
        if (playerCallback != null) {
            playerCallback.onBack();
        }
    }

    /**
     * Acts as the start of playback for an item: notifies the callback, makes sure a tracker
     * exists, adds a record for the item and starts the record, subtitle and upload timers.
     */
    @Override
    public void onVideoProgress(int minProgress, int maxProgress, float ratio) {
        if (!isPlayerAttached()) {
            Logger.error("BaseBizPlayerManager", "onPlay: mBrideRixView cannot be null");
            reportBizException(new ErrorCodeException(1, "BaseBizPlayerManager onPlay: !isPlayerControllerNotNull()"));
            return;
        }
        PlayerItem playerItem = playerView.getPlayerItem();
        if (playerItem == null) {
            reportBizException(new ErrorCodeException(1, "BaseBizPlayerManager onPlay: playerItem == null"));
            return;
        }
        if (playerCallback != null) {
            playerCallback.onItemComplete(playerItem);
        }

        // Creates the tracker only when the item has a course type; without one, no record is
        // added and no timer starts.
        initRecorder(playerItem);
        if (studyTracker != null) {
            // The record carries this device's id; the progress range and ratio are passed through
            // unchanged.
            studyTracker.addRecord(toRecordItem(playerItem, DeviceUtils.getDeviceId(playerView.getContext())), minProgress, maxProgress, ratio);
            // Each timer starter returns early while its own timer is still live, so repeated play
            // events do not stack timers.
            startRecordUpdate();
            startSrtUpdate(updateInterval);
            startRecordSubmit();
        }
        appendDebugLog("onPlay: current play url -->" + playerItem.getPlayUrl());
    }

    /**
     * Passes the value and ratio to the tracker's play-progress update; ignored until a tracker
     * exists.
     */
    @Override
    public void onScaleChanged(int vertical, float ratio) {
        if (!isPlayerAttached()) {
            Logger.error("BaseBizPlayerManager", "onPlay: mBrideRixView cannot be null");
        } else {
            if (null == studyTracker)
                return;
            studyTracker.onPlayProgress(vertical, ratio);
        }
    }

    /**
     * Records the view's current position with the given speed; the position argument is not used.
     */
    @Override
    public void onRatioChanged(int position, float speed) {
        if (!isPlayerAttached()) {
            Logger.error("BaseBizPlayerManager", "onPlay: mBrideRixView cannot be null");
        } else {
            if (null == studyTracker)
                return;
            studyTracker.recordProgress(playerView.getPosition(), speed);
        }
    }

    /**
     * Logs the exception, then shows its message unless it is a handout exception.
     */
    public void reportBizException(@NonNull Exception e) {
        Logger.error("BaseBizPlayerManager", "throwBizException: " + e.toString());
        // Handout exceptions are only logged, so a missing handout does not block the video with
        // an error.
        if (e instanceof PaperException) {   //讲义的异常不抛出
            return;
        }
        showErrorMsg(e.getMessage());
    }

    /**
     * 展示某个错误,取自strings.xml
     */
    public void showErrorRes(@StringRes int resId) {
        // Without an attached view nothing is shown; the error is only logged.
        if (!isPlayerAttached()) {
            Logger.error("BaseBizPlayerManager", "playerUrlFaultTolerant: mPlayerController == null");
            return;
        }
        // Helper views take the resource id directly; service views get the resolved text through
        // setVideoUrl, and only when the app context is available.
        if (playerView instanceof VideoPlayerViewHelper) {
            ((VideoPlayerViewHelper) playerView).setErrorMsg(resId);
        } else if (playerView instanceof ServicePlayerView) {
            if (AppContext.getContext() != null) {
                ((ServicePlayerView) playerView).setVideoUrl(AppContext.getContext().getResources().getString(resId));
            }

        }
    }

    /**
     * Same dispatch as showErrorRes, but with ready text; a view of any other type shows nothing.
     */
    public void showErrorMsg(String msg) {
        if (!isPlayerAttached()) {
            Logger.error("BaseBizPlayerManager", "playerUrlFaultTolerant: mPlayerController == null");
            return;
        }
        if (playerView instanceof VideoPlayerViewHelper) {
            ((VideoPlayerViewHelper) playerView).setErrorMsg(msg);
        } else if (playerView instanceof ServicePlayerView) {
            ((ServicePlayerView) playerView).setVideoUrl(msg);
        }
    }

    /**
     * 展示错误信息，网络类错误码时按钮改为网络错误提示并切回线路1
     */
    public void showNetworkError(String msg, int errorCode) {
        // The message is shown first; for network codes the button text and the target line change
        // afterwards.
        showErrorMsg(msg);
        if (errorCode == 1002 || errorCode == 1004 || errorCode == 1005 || errorCode == 1006
                || errorCode == 1007 || errorCode == 1008 || errorCode == 1009) {
            if (playerView instanceof BizVideoPlayerView && playerView.getPlayerItem() != null) {
                ((BizVideoPlayerView) playerView).setErrorBtnText(playerView.getContext().getResources()
                        .getString(StringIds.biz_video_error_network));
                playerView.getPlayerItem().setTargetSourceType(1);
            }
        }
    }

    /**
     * 构造学习记录用的RecordItem
     */
    public final RecordItem toRecordItem(PlayerItem playerItem, String deviceId) {
        // Returns null for a null item, so callers must handle a missing record.
        if (playerItem == null) {
            return null;

        }
        // The last argument is the item's course type as filtered by getSourceKind.
        return new RecordItem(playerItem.getUid(), playerItem.getVideoId(), playerItem.getCwareId(),
                playerItem.getCwId(), playerItem.getCwareUrl(), deviceId, playerItem.getCourseId(), playerItem.getVideoName(), playerItem.getCode(), getSourceKind(playerItem));
    }

    /**
     * Passes the course type through only when it is exactly "0", "1" or "2"; null, empty or any
     * other value gives an empty string.
     */
    public final String getSourceKind(PlayerItem playerItem) {
        if (playerItem == null || TextUtils.isEmpty(playerItem.getCourseType())) {
            return "";
        } else if ("1".equals(playerItem.getCourseType())) {
            return "1";
        } else if ("0".equals(playerItem.getCourseType())) {
            return "0";
        } else if ("2".equals(playerItem.getCourseType())) {
            return "2";
        }
        return "";
    }


    /**
     * Sets the shade on a BizVideoPlayerView from the playback position. With timeOut false it
     * always shows the head shade in full; with timeOut true it chooses head, tail or none.
     */
    public final void updateMask(boolean timeOut) {
        if (maskShown) {
            if (playerView instanceof BizVideoPlayerView) {
                if (!timeOut) {
                    ((BizVideoPlayerView) playerView).showShadeFull(true, true);
                    return;
                }
                // Example: blockTimes {6000, 11000} and duration 600000. At 3000 the head shade
                // shows; at 590000, which is past 589000, the tail shade shows; in between the
                // shade is off.
                if (blockTimes[0] > 0 || blockTimes[1] > 0) {
                    if (playerView.getPosition() < blockTimes[0]) {
                        Logger.debug("BaseBizPlayerManager", "显示片头遮罩");
                        ((BizVideoPlayerView) playerView).showShadeFull(true, true);
                    } else if (playerView.getPosition() > (playerView.getDuration() - blockTimes[1])) {

                        ((BizVideoPlayerView) playerView).showShadeFull(true, false);

                        Logger.debug("BaseBizPlayerManager", "显示片尾遮罩");
                    } else {
                        ((BizVideoPlayerView) playerView).showShadeFull(false, true);
                    }

                } else {
                    ((BizVideoPlayerView) playerView).showShadeFull(false, true);
                }
            }
        }
    }

    /**
     * Adds a full-screen debug panel over the activity's content view. It only does so when the
     * debug widget setting is on and the view's context leads to an activity.
     */
    public void addDebugView(T playerView) {

        if (!BizPlayerSettings.getInstance().isDebugWidgetEnabled()) {
            return;
        }
        Context context = playerView.getContext();

        Activity activity = PlayerUtil.getActivityOrNull(context);

        if (activity == null) {
            return;
        }
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);

        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        debugView = new DebugPanelView(context);
        contentView.addView(debugView, params);
    }

    /**
     * Ignored when no debug panel was added.
     */
    public void appendDebugLog(String msg) {
        if (null != debugView) {
            debugView.appendLog(msg);
        }
    }

    /**
     * Called every second by the record timer with the view's current position.
     */
    public abstract void updateRecordPosition(int position);

    /**
     * Creates the tracker once per manager from the item's course type: "edu_course" uses
     * RecordCreator(200), any other non-empty type uses 100, and an empty type creates none.
     */
    public final void initRecorder(PlayerItem item) {
        if (TextUtils.isEmpty(item.getCourseType())) {
            return;
        }
        if (studyTracker == null) {
            if (item.getCourseType().equals("edu_course")) {
                studyTracker = new RecordCreator(200).createHandler(tinyMode);
                // For "edu_course", playback speed is reset to 1.0 on a BizVideoPlayerView.
                if (playerView != null && playerView instanceof BizVideoPlayerView) {
                    playerView.setSpeed(1.0F);
                }
            } else {
                studyTracker = new RecordCreator(100).createHandler(tinyMode);
            }
        }
    }

    /**
     * Called by the subtitle timer, only while the view is playing in state 2.
     */
    public abstract void updateSrtPosition(int position);


    //发送学习记录
    public final void startRecordSubmit() {
        // Starts an upload timer every getTimingUploadFrequency minutes; exceptions while setting
        // it up are printed and not passed on.
        try {
            if (!isTimingUpload()) {
                return;
            }
            if (recordSubmitDisposable != null && !recordSubmitDisposable.isDisposed()) {
                RecordLogger.warn("BaseBizPlayerManager", "startRecordSubmit: recordSubmitDisposable is not disposed yet");
                return;
            }
            playerView.getPlayerTimerManager().interval(getPlayerView().getTimingUploadFrequency(), TimeUnit.MINUTES).subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    recordSubmitDisposable = d;
                }

                @Override
                public void onNext(Long aLong) {
                    // Ticks without a network connection, or without a view, item or uid, are
                    // skipped; the timer keeps running.
                    if (NetworkState.isConnected(AppContext.getContext())) {
                        if (getPlayerView() != null && getPlayerView().getPlayerItem() != null
                                && !TextUtils.isEmpty(getPlayerView().getPlayerItem().getUid())) {
                            if (null != studyTracker) {
                                // The tracker is finished before each upload, so the current
                                // record is included.
                                studyTracker.finish();
                            }
                            RecordClientManager.getInstance().immediatelyUploadStudyRecords(getPlayerView().getPlayerItem().getUid(), new RecordLifecycle() {
                                @Override
                                public void startRecord() {
                                    Logger.verbose("BaseBizPlayerManager", "上传计时成功");
                                }

                                @Override
                                public void stopRecord() {
                                    Logger.verbose("BaseBizPlayerManager", "上传计时失败");
                                }
                            });
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // On a timer error the handle is disposed, so a later startRecordSubmit can
                    // start a new timer.
                    DisposableUtil.disposeQuietly(recordSubmitDisposable);
                }

                @Override
                public void onComplete() {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Called when the current item changes: clears the failure flag, picks the player core and
     * either shows the last-record prompt or starts playback.
     */
    @Override
    public void onItemChanged(PlayerItem playerItem, int playerType) {
        playFailed = false;
        switchPlayerCore(playerType);

        // An item with no play address but with an original address gets the original one.
        if (TextUtils.isEmpty(playerItem.getPlayUrl()) && !TextUtils.isEmpty(playerItem.getOrgUrl())) {
            playerItem.setPlayUrl(playerItem.getOrgUrl());
        }
        // A VideoControlView set to show the last record gets the prompt with the resume position
        // filled instead of starting playback.
        if (playerView instanceof VideoControlView && playerView.isShowLastRecord()) {
            ((VideoControlView) playerView).showLastRecord(fillSourceUrl(playerItem));
        } else {
            startPlay(playerItem);
        }

        if (null != playerCallback)
            playerCallback.onExit();

        // The tracker is finished on every item change.
        if (null != studyTracker)
            studyTracker.finish();

        if (playerCallback != null) {
            playerCallback.onSeekTo(playerItem, playerType);
        }
        // Study records for the item's user are uploaded off the main thread.
        PlayerUtil.runInBackground(() -> startUploadTiming());
    }

    /**
     * Player types 1 and 11 select the system player; every other type selects the soft player.
     */
    public final void switchPlayerCore(int playerType) {
        if (playerType == 1 || playerType == 11) {
            PlayerSettings.getInstance().useSystemPlayer();
        } else {
            PlayerSettings.getInstance().useSoftPlayer();
        }
    }


    /**
     * Sets the item's resume position from the record database and returns the same item; items
     * without a video type are left as they are.
     */
    public final PlayerItem fillSourceUrl(PlayerItem playerItem) {
        int position;
        if (!TextUtils.isEmpty(playerItem.getVideoType())) {
            // "flash_y" items always take the database position. Other types keep a non-zero
            // stored position: 42000 stays 42000, while 0 is replaced by the database value.
            if ("flash_y".equals(playerItem.getVideoType())) {
                position = RecordDbManager.obtainInstance().getLastPlayPosition
                        (playerItem.getUid(), playerItem.getCwareId(), playerItem.getVideoId());
            } else {
                position = playerItem.getLastPosition() == 0 ?
                        RecordDbManager.obtainInstance().getLastPlayPosition
                                (playerItem.getUid(), playerItem.getCwareId(), playerItem.getVideoId()) : playerItem.getLastPosition();
            }
            playerItem.setLastPosition(position);
        }
        return playerItem;
    }

    /**
     * Callback for item, progress and exit events; cleared in onRelease2.
     */
    public void setPlayerCallback(PlayerControls.PlayerControlListener callback) {
        this.playerCallback = callback;
    }


    /**
     * Returns the callback's full-screen state, or false when there is no callback.
     */
    @Override
    public boolean canPlay() {
        if (playerCallback != null) {
            return playerCallback.isFullScreen();
        }
        return false;
    }


    public void setPortraitMode(boolean tinyMode) {
        this.tinyMode = tinyMode;
    }

    public boolean isPlayerAttached() {
        return this.playerView != null;
    }

    /**
     * Attaches the view and registers this manager as its state listener. Helper views also get
     * aspect ratio, gesture, cover, restart button and debug panel set up.
     */
    public void setPlayerView(T playerView, boolean tinyMode) {
        if (playerView == null) {
            Logger.error("BaseBizPlayerManager", "setPlayerController: mBrideRixView null");
            return;
        }
        this.playerView = playerView;
        playerView.setPlayerStateListener(this);

        if (this.playerView instanceof VideoPlayerViewHelper) {
            // In tiny mode the view fills the screen width at 16:9; for example, a width of 1080
            // pixels gives 1080 * 9 / 16 = 607 pixels of height after integer division.
            if (tinyMode) {
                ((VideoPlayerViewHelper) this.playerView).setVideoRotation(60);
                ViewGroup.LayoutParams params = this.playerView.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = (this.playerView.getResources().getDisplayMetrics().widthPixels * 9) / 16;
                this.playerView.setLayoutParams(params);
            }
            ((VideoPlayerViewHelper) this.playerView).setAspectRatio(PlayerSettings.getInstance().getAspectRatio());
            ((VideoPlayerViewHelper) this.playerView).setTinyGesture(true);
            if (this.playerView instanceof VideoControlView) {
                ((VideoControlView) this.playerView).getCoverImageView().setImageResource(DrawableRes2.briderix_video_cover);
            }
            ((VideoPlayerViewHelper) this.playerView).setOnButtonClickListener(new VideoPlayerViewHelper.OnButtonClickListener() {
                @Override
                public void onRestartClick() {
                    // The restart button retries through the view, which reaches onSeekComplete.
                    BaseBizPlayerManager.this.playerView.retryPlay();
                }
            });
            addDebugView(playerView);
        }


    }

    /**
     * Rebuilds the player from the stored item list with fresh resume positions, keeping the
     * current item and passing targetType as the last argument.
     */
    public void switchToSystemPlayer(int targetType) {
        List<PlayerItem> tmpSetPlayerItems = playerItems;
        // A missing or empty stored list, or no view, ends the switch with only a log entry.
        if (null == tmpSetPlayerItems || tmpSetPlayerItems.size() == 0 || playerView == null) {
            Logger.error("BaseBizPlayerManager", "setSystemPlayer: tmpSetPlayerItems == null || tmpSetPlayerItems.size() == 0 || mPlayerController == null");
            return;
        }
        PlayerItem lastPlayerItem = playerView.getPlayerItem();
        createPlayerAt(playerView.mMediaType, assignLatPositions(tmpSetPlayerItems), lastPlayerItem, targetType);
    }

    /**
     * Normalizes the item's source and target type from the URL-type settings. Local items and
     * types 6 and 7 are returned unchanged.
     */
    public PlayerItem checkAppointUrlType(PlayerItem item) {
        if (item == null) {
            return null;
        }
        if (!item.isLocal() && item.getSourceType() != 6 && item.getSourceType() != 7) {
            // With the URL-type check off, types 1 to 5 are reset to 1; higher types are kept.
            if (!BizPlayerSettings.getInstance().isUrlTypeCheck()) {
                Logger.info("BaseBizPlayerManager", "checkIsAppointUrlType: 未指定播放url type");
                if (item.getSourceType() <= 5) {
                    item.setSourceType(1);
                    item.setTargetSourceType(1);
                }
                return item;
            }
            // With the check on, the HLS setting selects type 1 and otherwise type 4, whatever the
            // item had before.
            if (BizPlayerSettings.getInstance().isUrlTypeHlsCheck()) {
                Logger.info("BaseBizPlayerManager", "checkIsAppointUrlType: 指定播放url type --> hls");
                item.setSourceType(1);
                item.setTargetSourceType(1);
            } else {
                Logger.info("BaseBizPlayerManager", "checkIsAppointUrlType: 指定播放url type --> proxy");
                item.setSourceType(4);
                item.setTargetSourceType(4);
            }
            return item;
        }
        return item;
    }

    /**
     * Requires the default item to be in the list, found by equals. On success it stores a copy of
     * the list, shows buffering and asks the view to create the player.
     */
    public final void createPlayerWithItems(int playerType, List<PlayerItem> items, PlayerItem defaultItem) {

        if (!isPlayerAttached()) {
            Logger.error("BaseBizPlayerManager", "setPlayerItems: mPlayerController == null");
            reportBizException(new ErrorCodeException(1, "BaseBizPlayerManager setPlayerItems: !isPlayerControllerNotNull()"));
        } else if (items == null || items.size() == 0 || items.indexOf(defaultItem) < 0) {
            Logger.error("BaseBizPlayerManager", "setPlayerController: playerItems null");
            reportBizException(new ErrorCodeException(1, "BaseBizPlayerManager setPlayerItems: setPlayerController: playerItems null"));
        } else {
            playerItems = new ArrayList<>();
            playerItems.addAll(items);
            playerView.setPlayerItemList(items);
            playerView.onBuffering(true);
            playerView.createPlayer(defaultItem, playerType);
        }
    }

    /**
     * Same as createPlayerWithItems, but also passes a source type to the view.
     */
    public final void createPlayerAt(int playerType, List<PlayerItem> items, PlayerItem defaultItem, int soureType) {

        if (!isPlayerAttached()) {
            Logger.error("BaseBizPlayerManager", "setPlayerItems: mPlayerController == null");
            reportBizException(new ErrorCodeException(1, "BaseBizPlayerManager setPlayerItems: !isPlayerControllerNotNull()"));
        } else if (items == null || items.size() == 0 || items.indexOf(defaultItem) < 0) {
            Logger.error("BaseBizPlayerManager", "setPlayerController: playerItems null");
            reportBizException(new ErrorCodeException(1, "BaseBizPlayerManager setPlayerItems: setPlayerController: playerItems null"));
        } else {
            playerItems = new ArrayList<>();
            playerItems.addAll(items);
            playerView.setPlayerItemList(items);
            playerView.onBuffering(true);
            playerView.createPlayer(defaultItem, playerType, soureType);
        }
    }


    /**
     * Normalizes the items' URL types, picks the player type from the view class and creates the
     * player.
     */
    public void setPlayData(List<PlayerItem> items, PlayerItem defaultItem) {
        if (defaultItem == null) {
            Logger.error("BaseBizPlayerManager", "setPlayData: playerItem == null");
            return;
        }
        List<PlayerItem> filterItems = new ArrayList<>();
        if (items == null || items.size() < 1) {
            // With no list, the default item alone is used; checkAppointUrlType returns the same
            // object, so the membership check in createPlayerWithItems finds it.
            filterItems.add(checkAppointUrlType(defaultItem));
        } else {
            for (PlayerItem item : items) {
                filterItems.add(checkAppointUrlType(item));
            }
        }
        Logger.info("BaseBizPlayerManager", "setPlayerItem: playerItem -- " + defaultItem.toString());
        if (!isPlayerAttached()) {
            Logger.error("BaseBizPlayerManager", "setPlayerItem: mPlayerController == null");
        } else {
            int playerType;
            // Helper views get player type 2 and service views type 1; any other view gets -1.
            if (this.playerView instanceof VideoPlayerViewHelper) {
                playerType = 2;
            } else if (this.playerView instanceof ServicePlayerView) {
                playerType = 1;
            } else {
                Logger.error("BaseBizPlayerManager", "setPlayerItem: unknown PlayerController type");
                playerType = -1;
            }
            createPlayerWithItems(playerType, filterItems, defaultItem);
        }
    }


    /**
     * Updates each item's resume position from the record database in place and returns the same
     * list. A database exception stops the loop and is only logged, so later items keep their old
     * positions.
     */
    public static List<PlayerItem> assignLatPositions(List<PlayerItem> items) {

        if (items != null && items.size() != 0) {
            try {
                RecordDbManager recordDbManager = RecordDbManager.obtainInstance();
                for (PlayerItem item : items) {
                    item.setLastPosition(recordDbManager.getLastPlayPosition
                            (item.getUid(), item.getCwareId(), item.getVideoId()));
                }
            } catch (Exception te) {
                Logger.error("BaseBizPlayerManager", "setPlayerItemsLatPosition is Fail,Because : " + te.toString());
            }
        }
        return items;
    }

    /**
     * Deactivates and releases the session and sets it to null, so initMediaSession can build a
     * new one.
     */
    public final void releaseMediaSession() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mediaSession != null) {
                mediaSession.setActive(false);
                mediaSession.setCallback(null);
                mediaSession.release();
                mediaSession = null;
            }
        }
    }

    /**
     * Resets the shade state, makes sure the media session is active on the main thread, loads
     * cover settings, then requests the play address.
     */
    public void startPlay(PlayerItem playerItem) {
        // Shade values are cleared first, so settings from the previous item never apply to this
        // one.
        maskShown = false;
        blockTimes[0] = 0;
        blockTimes[1] = 0;
        if (Looper.getMainLooper() == Looper.myLooper()) {
            initMediaSession();
        } else {
            // The session is created on the main thread when startPlay is called from another
            // thread.
            Observable.just("").observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            initMediaSession();
                        }
                    });
        }
        VideoCoverApi.getInstance().getVideoCoverParams(playerItem.getCourseId(), playerItem.getVideoId())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                if (!TextUtils.isEmpty(s)) {
                    try {
                        DLBaseBean dlBaseBean = GsonHelper.getInstance().fromJson2(VideoCoverBean.class, s);
                        if (dlBaseBean != null && dlBaseBean.getResult() != null) {
                            VideoCoverBean.VideoCover videoCover = (VideoCoverBean.VideoCover) dlBaseBean.getResult();
                            if (playerView instanceof BizVideoPlayerView) {
                                // The logo location must have four comma-separated flags; for
                                // example, "1,0,0,1" turns on the upper-left and lower-right
                                // corners and sets maskShown.
                                String[] flags = videoCover.getLogoLocation().split(",");
                                if (flags.length == 4) {
                                    boolean leftUp = "1".equals(flags[0]);
                                    boolean rightUp = "1".equals(flags[1]);
                                    boolean leftDown = "1".equals(flags[2]);
                                    boolean rightDown = "1".equals(flags[3]);
                                    ((BizVideoPlayerView) playerView).setShadeFlags(leftUp, rightUp, leftDown, rightDown);
                                    if (leftUp || rightUp || leftDown || rightDown) {
                                        maskShown = true;
                                    }
                                }
                                // The block time must be two comma-separated seconds; each value
                                // gets one second added and is stored in milliseconds. A
                                // non-numeric value is caught below, and the address is still
                                // requested.
                                String[] times = videoCover.getBlockTime().split(",");
                                if (times.length == 2) {
                                    int startTime = Integer.parseInt(times[0]);
                                    int endTime = Integer.parseInt(times[1]);
                                    if (startTime > 0 || endTime > 0) {
                                        maskShown = true;
                                        blockTimes[0] = (startTime + 1) * 1000;
                                        blockTimes[1] = (endTime + 1) * 1000;
                                    }
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The address is requested whether the cover settings loaded or not, so playback
                // never waits on them.
                requestPlayUrl(playerItem);
            }

            @Override
            public void onError(Throwable e) {
                requestPlayUrl(playerItem);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Cancels any pending address request, then starts a new one on the io scheduler; the result
     * reaches targetPlayUrlObserver on the main thread.
     */
    public final void requestPlayUrl(PlayerItem playerItem) {
        appendDebugLog("onGetTargetPlayUrl : org url --> " +
                playerItem.getOrgUrl() + "\n" +
                "play url --> " +
                playerItem.getPlayUrl());
        if (urlDisposable != null && !urlDisposable.isDisposed()) {
            urlDisposable.dispose();
        }
        playUrlFetcher = PlayUrlFactory.getInstance();
        playUrlFetcher.getPlayUrl(toPlayUrlBean(playerItem)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(targetPlayUrlObserver);

        if (playerCallback != null) {
            // The callback hears of the item as soon as the request starts, before an address
            // exists.
            playerCallback.onItemClick(playerItem);
        }
    }

    /**
     * Sets the target line on the view's current item and returns it. Without a view, or without
     * an item, it reports an error and returns null.
     */
    public final PlayerItem switchTargetSourceType(int targetSourceType) {
        if (!isPlayerAttached()) {
            reportBizException(new ErrorCodeException(1, "BaseBizPlayerManager setPlayerItemTargetSourceType: !isPlayerControllerNotNull()"));
            return null;
        }
        PlayerItem playerItem = playerView.getPlayerItem();
        if (playerItem != null) {
            playerItem.setTargetSourceType(targetSourceType);
        } else {
            reportBizException(new ErrorCodeException(1, "BaseBizPlayerManager setPlayerItemTargetSourceType: playerItem == null"));
        }
        return playerItem;
    }

    /**
     * Notifies the callback and stops the subtitle timer, so the next play can start a new one.
     */
    @Override
    public void onPlayPause() {
        if (playerCallback != null) {
            playerCallback.onPlayPause();
        }
        disposeSrtUpdate();
    }

    /**
     * Forwards the mode to the callback's source-change handler.
     */
    @Override
    public void onProgress(int mode) {
        Logger.warn("BaseBizPlayerManager", "setPlayer onPlayerScreenMode mode: " + mode);
        if (playerCallback != null) {
            playerCallback.onSourceChanged(mode);
        }
    }

    @Override
    public void onBuffering2(int status) {
        playerStatus = status;
        Logger.warn("BaseBizPlayerManager", "setPlayer onPlayerStatus status: " + status);
    }

    /**
     * Enqueues an upload of the user's study records with the configured upload count; it does
     * nothing without a view, an item or a uid.
     */
    public void submitStudyRecord() {

        if (!isPlayerAttached() || playerView.getPlayerItem() == null || TextUtils.isEmpty(playerView.getPlayerItem().getUid())) {
            return;
        }
        DLStudyRecordIntentService.enqueueUploadWithCallback(AppContext.getContext(), playerView.getPlayerItem().getUid(), BizPlayerSettings.getInstance().getUploadCount(), true);
    }


    /**
     * Starts a timer that pushes the position to the subtitles every time milliseconds; it returns
     * early while one is running or when the view has no timer manager.
     */
    public final void startSrtUpdate(long time) {
        if (srtDisposable != null && !srtDisposable.isDisposed()) {
            RecordLogger.warn("BaseBizPlayerManager", "updateSrtText: updateSrtTextDisposable is not disposed yet");
            return;
        }
        if (playerView == null || playerView.getPlayerTimerManager() == null) {
            return;
        }
        playerView.getPlayerTimerManager().interval(time, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        srtDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Only while the view is playing in state 2, so paused or buffering
                        // playback does not move the subtitles.
                        if (isPlayerAttached() && playerView.isPlaying() && playerView.playerState == 2) {
                            updateSrtPosition(playerView.getPosition());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RecordLogger.warn("BaseBizPlayerManager", "onError: " + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 功能:播放错误后切换播放器类型重新播放
     */
    public final void recoverFromError() {
        int targetType;
        switch (playerView.getBasePlayerType()) {
            case 1:
                PlayerSettings.getInstance().useSoftPlayer();
                targetType = 3;
                break;
            case 11:
                PlayerSettings.getInstance().useSoftPlayer();
                targetType = 13;
                break;
            case 3:
                targetType = 4;
                break;
            case 4:
                PlayerSettings.getInstance().useSystemPlayer();
                targetType = 1;
                break;
            case 13:
                targetType = 14;
                break;
            case 14:
                PlayerSettings.getInstance().useSystemPlayer();
                targetType = 11;
                break;
            default:
                Logger.warn("BaseBizPlayerManager", "disposeMediaPlayerError: unknown targetPlayerType " + playerView.getBasePlayerType());
                targetType = -1;

        }
        // An unknown player type only logs a warning; no switch happens.
        if (targetType != -1) {
            Logger.warn("BaseBizPlayerManager", "disposeMediaPlayerError: SOFT change to SYSTEM targetPlayerType --> " + targetType);
            switchToSystemPlayer(targetType);
        }
    }


    //每秒更新讲义、学习记录和遮罩
    public final void startRecordUpdate() {
        if (recordInfoDisposable != null && !recordInfoDisposable.isDisposed()) {
            RecordLogger.warn("BaseBizPlayerManager", "startUpdateRecordInfo: updateRecordInfoDisposable is not disposed yet");
            return;
        }
        updateMask(false);
        if (playerView == null || playerView.getPlayerTimerManager() == null) {
            return;
        }
        playerView.getPlayerTimerManager().interval(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        recordInfoDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Ticks do nothing until a tracker exists and while no view is attached.
                        if (studyTracker != null && isPlayerAttached()) {
                            if (progressListeners != null) {
                                for (PaperView innerListener : progressListeners
                                        ) {
                                    if (innerListener != null)
                                        innerListener.setCurrentTime(playerView.getPosition());
                                }
                            }
                            updateRecordPosition(playerView.getPosition());
                            if (playerCallback != null) {
                                playerCallback.onRateChanged(playerView.getPosition());
                            }
                            // The position and speed are saved only while playing in state 2, so
                            // paused time is not counted.
                            if (playerView.isPlaying() && playerView.playerState == 2) {
                                studyTracker.savePosition(playerView.getPosition(), playerView.getSpeed());
                            }

                            // Each tick redraws the shade from the current position.
                            updateMask(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RecordLogger.warn("BaseBizPlayerManager", "onError: " + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
