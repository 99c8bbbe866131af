/*
 * Drives one shared video player view on top of the base player manager, adding subtitle caching
 * and loading, lecture-note (paper) views kept in step with playback time, a "flash_c" definition
 * mode, line and definition retries, and messages posted to the marketing helper's handler.
 * Subtitles flow from onPrepared to prepareSrtFile, which either reuses a cached file whose
 * modification time matches the item's stamp or calls downloadSrt; both paths end in loadSrtAsync,
 * which fills srtList for updateSrtPosition to render. bindPaperList sets mPlayed, and the next
 * onVideoProgress starts PaperManager once and clears it. The lifecycle callbacks tie play-line
 * fetching to ON_CREATE, pausing and record submission to ON_PAUSE, and release of papers,
 * subtitles and flash state to ON_DESTROY. The retry and switch methods share one order: stop the
 * view with a changing message, set playerState to 0, restore the recorded position, then call
 * onItemChanged.
 */
package com.obdera.dlbizplayer.video;

import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.obdera.dlbizplayer.entity.KnowledgePointBean;
import com.obdera.dlbizplayer.entity.SrtBean;
import com.obdera.dlpaperlibrary.paper.entity.PaperParams;
import com.obdera.dlpaperlibrary.paper.entity.TimePoint;
import com.obdera.briderix.pipmanager.PIPManager;

import app.res.ids.StringIds;
import app.playererror.PlayerErrorHandler;
import app.playererror.PlayerErrorStrategyFactory;
import app.debug.BaseBizPlayerManager;
import app.debug.ErrorCodeException;
import lib.common.bizplayer.config.BizPlayerSettings;
import player.settings.FlashDefinitions;
import player.settings.SrtSubtitleParser;
import biz.talroro.video.BizVideoPlayerView;
import biz.talroro.video.PlaybackListener;
import biz.talroro.video.PrecisionMarketingHelper;
import biz.talroro.video.TopBarPanel;
import app.player.chapter.ChapterGroup;
import app.config2.AppContext;
import app.common.resource.FileUtils;
import app.common.util.ListUtils;
import app.core.base.common.utils.NetworkState;
import app.common.util.ToastUtils;
import ixvelix.navigation.ViewUtils;
import app.download.speed.ErrorListener;
import app.download.speed.ProgressListener;
import app.download.speed.SpeedDownloader;
import h.f.b0.f.log.Logger;
import app.paper.PaperException;
import app.paper.PaperManager;
import app.paper.listener.PaperView;
import app.paper.listener.TimePointCallback;
import app.paper.view.PaperWebView;
import player.settings.PlayerSettings;
import player.audio.service.AudioManager2;
import app.core.player.model.PlayerItem;
import app.player.callback2.PlayerEventListener;
import app.player.device.DisposableUtil;
import app.player.device.PlayerUtil;
import app.core.util.StringUtils;
import player.playurl.PlayUrlClient;
import player.playurl.PlayUrlException;
import welmefen.playrecord.RecordDbManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance, reached through getInstance, serves every screen, so its fields carry state from
 * one screen to the next until onDestroy clears them. setPlayerView registers it as the view's
 * state listener.
 */
public class BizVideoPlayerManager extends
        BaseBizPlayerManager<BizVideoPlayerView> implements
        PlayerEventListener.PlayerStateListener, LifecycleObserver {

    /**
     * srtDirPath and srtFileName are computed by prepareSrtFile and must be set before downloadSrt
     * runs. srtFilePath is what loadSrtAsync parses and what updateSrtPosition checks for
     * emptiness.
     */
    public String srtFilePath,//字幕完整路径
            cacheRootPath,//缓存根路径
            srtDirPath,//缓存字幕文件夹路径
            srtFileName;//字幕文件名
    /**
     * srtDirName is appended to the cache root with no separator. An item's subtitle switch flag
     * is compared with flagOff and flagOn, and any other value leaves the subtitle setting
     * unchanged.
     */
    public final String srtDirName = "SrtTextDir", flagOff = "0", flagOn = "1", empty = "";
    public int smallSrtTextSize = 14;
    public int bigSrtTextSize = 24;
    public int minLines = 3;
    public int maxLines = 6;

    /**
     * Set by bindPaperList or setPaperItems. Each view gets the current time in
     * updateRecordPosition and is released and dropped in onDestroy.
     */
    public List<PaperView> paperItems;

    /**
     * Receives onTimeChanged and onTitleChanged; while it is null those events go nowhere.
     */
    public PlaybackListener progressCallback;
    /**
     * Holds the result of PaperManager init from onVideoProgress and is released in onDestroy.
     */
    public PaperManager paperTask;
    /**
     * Replaced as a whole on the main thread by loadSrtAsync, and empty rather than null after a
     * failed parse. It stays null until the first load, which keeps updateSrtPosition from
     * rendering.
     */
    public ArrayList<SrtBean> srtList;
    /**
     * Each downloadSrt call replaces it with a new downloader.
     */
    public SpeedDownloader mDownloader;

    /**
     * Set by switchFlashMode and cleared by handleFlashError and onDestroy. startPlay,
     * switchToOnlineIfNeeded and onTimeChanged all read it.
     */
    public boolean flashMode;
    /**
     * Set to true by prepareSrtState when both change-line flags are on, and false again only
     * through setNeedGetPlayLine. onCreate fetches the play-line list only while it is true.
     */
    public boolean isNeedGetPlayLine;
    /**
     * When false, gesture ratio changes still reach the base class but are not saved as the player
     * speed.
     */
    public boolean canGestureSpeed = true;
    /**
     * Cleared after the single PaperManager init in onVideoProgress and again in onDestroy, so
     * each binding starts one parse.
     */
    public boolean mPlayed;//bindPaperList 后的第一次进度解析讲义
    /**
     * While true, the next updateKnowledgePoints call only resets it, so exactly one scale change
     * is skipped.
     */
    public boolean mSkipNextScale;
    public boolean pendingSrtSync;
    public float fullStrokeWidth = 3f, smallStrokeWidth = 2f;

    /**
     * The instance is built by class initialization the first time InstanceHolder is touched, and
     * every call returns that same object.
     */
    public static BizVideoPlayerManager getInstance() {
        return InstanceHolder.getHolderInstance();
    }

    /**
     * Private, so InstanceHolder is the only creator.
     */
    private BizVideoPlayerManager() {
    }

    public static final class InstanceHolder {

        public static final BizVideoPlayerManager instance = new BizVideoPlayerManager();

        public static BizVideoPlayerManager getHolderInstance() {
            return instance;
        }
    }

    /**
     * A scale above the view's seekToBeforePosition sends what 3. Otherwise it adds one to each
     * knowledge point whose time range contains the scale, then sends what 4. Example: a point
     * spanning 100 to 200, scale 150 and seekToBeforePosition 300 gives count + 1 and what 4. Any
     * exception is logged and the message is dropped.
     */
    public final void updateKnowledgePoints(int scale) {
        try {
            if (mSkipNextScale) {
                mSkipNextScale = false;//重新赋值，避免影响正常拖动；
                return;
            }
            if (!PrecisionMarketingHelper.getInstance().isReady()) {
                return;
            }
            final android.os.Message msg =
                    PrecisionMarketingHelper.getInstance().session.obtainMessage();
            if (scale > getPlayerView().seekToBeforePosition) {//表示快进或者快退;
                msg.what = 3;
            } else {
                if (PrecisionMarketingHelper.getInstance() != null &&
                        !ListUtils.isEmpty(
                                PrecisionMarketingHelper.getInstance().getKnowledgePoints())) {
                    for (KnowledgePointBean kpb : PrecisionMarketingHelper.getInstance()
                            .getKnowledgePoints()) {
                        // Both ends are inclusive, so a scale of 200 counts for a point ending at
                        // 200, and every overlapping point is counted.
                        if (kpb != null && kpb.getStartTime() <= scale &&
                                scale <= kpb.getEndTime()) {
                            kpb.setCount(kpb.getCount() + 1);
                        }
                    }
                }
                msg.what = 4;
            }
            // The message was obtained from this same handler, so it is delivered back to it.
            PrecisionMarketingHelper.getInstance().session.sendMessage(msg);
        } catch (Exception e) {
            Logger.warn("BizVideoPlayerManager",
                "PrecisionMarketing is Fail,Because : " + e.getMessage());
        }
    }

    /**
     * The flash check runs first for every exception and may turn flash mode off. A PaperException
     * then goes only to reportBizException, skipping the base handling; all other exceptions go to
     * the base class.
     */
    @Override
    public void handleException(Exception ex) {
        handleFlashError(ex);
        if (ex instanceof PaperException) {
            dispatchError(ex);
        } else {
            super.handleException(ex);
        }
    }


    /**
     * Base handling runs first, then knowledge-point counting for the same scale.
     */
    @Override
    public void onScaleChanged(int scale, float scaleTime) {
        super.onScaleChanged(scale, scaleTime);
        updateKnowledgePoints(scale);
    }


    /**
     * 切换清晰度重试
     *
     * @param currentDefinition 当前清晰度
     */
    public void retryPlayWithDefinition(String currentDefinition) {
        // Unlike the line and flash switches, this keeps the item's source and play kinds.
        // showChangingMessage stops playback and shows the text built from the definition's string
        // resource and its definition URL.
        if (!isPlayerAttached()) {
            Logger.warn("BizVideoPlayerManager", "retryPlay: mPlayerController == null");
            return;
        }
        PlayerItem playerItem = playerView.getPlayerItem();
        if (playerItem == null) {
            Logger.warn("BizVideoPlayerManager", "retryPlay: playerItem == null");
            reportBizException(
                new ErrorCodeException(1, "BizVideoPlayerManager retryPlay: playerItem == null"));
            return;
        }
        showChangingMessage(
            ViewUtils.getAppContext().getString(StringIds.briderix_changing_definition,
                FlashDefinitions.getDefinitionUrl(currentDefinition)));
        // The state is reset and the last position is read back from the record database by uid,
        // cware id and video id, so onItemChanged reloads the item from the recorded point instead
        // of from zero.
        playerView.playerState = 0;
        playerItem.setLastPosition(
            RecordDbManager.obtainInstance().getLastPlayPosition(playerItem.getUid(),
                playerItem.getCwareId(), playerItem.getVideoId()));
        playerItem.setDefinition(currentDefinition);
        onItemChanged(playerItem, BizPlayerSettings.getInstance().getPlayLineIndex());
    }

    /**
     * Only a top bar that is a TopBarPanel gets the teacher hint; any other top bar, or a detached
     * player, is left as it is.
     */
    public final void setTopBarState(boolean isHintTeacher) {
        if (isPlayerAttached()) {
            if (playerView.mVideoTopBar != null &&
                    playerView.mVideoTopBar instanceof TopBarPanel) {
                ((TopBarPanel) playerView.mVideoTopBar)
                        .updateTeacherHint(isHintTeacher);
            }
        }
    }


    /**
     * The speed is saved only while canGestureSpeed is true.
     */
    @Override
    public void onRatioChanged(int status, float ratio) {
        super.onRatioChanged(status, ratio);
        if (canGestureSpeed) {
            PlayerSettings.getInstance().setPlayerSpeed(ratio);
        }
    }

    /**
     * 切换线路重试
     *
     * @param uids 当前线路id
     */
    public void retryPlayWithSource(String uids) {
        // The same reload order as retryPlayWithDefinition, except that the item is forced to
        // source kind 1 and play kind 1, the pair switchToOnlineIfNeeded gives online copies.
        if (!isPlayerAttached()) {
            Logger.warn("BizVideoPlayerManager", "retryPlay: mPlayerController == null");
            return;
        }
        PlayerItem playerItem = playerView.getPlayerItem();
        if (playerItem == null) {
            Logger.warn("BizVideoPlayerManager", "retryPlay: playerItem == null");
            reportBizException(
                new ErrorCodeException(1, "BizVideoPlayerManager retryPlay: playerItem == null"));
            return;
        }
        playerItem.setSourceKind(1);
        playerItem.setPlayKind(1);
        resetPlayerForChange();
        playerView.playerState = 0;
        playerItem.setLastPosition(
            RecordDbManager.obtainInstance().getLastPlayPosition(playerItem.getUid(),
                playerItem.getCwareId(), playerItem.getVideoId()));
        // The line tag is saved before onItemChanged, so the reload runs with the new tag already
        // in settings.
        BizPlayerSettings.getInstance().setPlayUrlTag(uids);
        onItemChanged(playerItem, BizPlayerSettings.getInstance().getPlayLineIndex());
    }


    /**
     * When both change-line flags are on, they are consumed (set to false) and a play-line fetch
     * is requested. Otherwise the play URL tag is cleared to "". A later ON_CREATE fetches again
     * only if something sets both flags again.
     */
    public final void prepareSrtState() {
        if (BizPlayerSettings.getInstance().isChangeLineFAudioToVideo() &&
                BizPlayerSettings.getInstance().isChangeLineSwitchAudio()) {
            isNeedGetPlayLine = true;
            BizPlayerSettings.getInstance().setChangeLineFAudioToVideo(false);
            BizPlayerSettings.getInstance().setChangeLineSwitchAudio(false);
        } else {
            BizPlayerSettings.getInstance().setPlayUrlTag("");
        }
    }

    /**
     * Enabling always forces "flash_c". Disabling restores the saved definition only when the item
     * is still on "flash_c" (compared case-insensitively), so a different definition chosen
     * meanwhile is kept. A null item is ignored.
     */
    public final void applyFlashMode(boolean enabled, PlayerItem item) {
        if (item == null) {
            return;
        }
        if (enabled) {
            item.setDefinition("flash_c");
        } else if ("flash_c".equalsIgnoreCase(item.getDefinition())) {
            item.setDefinition(BizPlayerSettings.getInstance().getDefinition());
        }
    }

    /**
     * 开始下载字幕
     */
    public void downloadSrt(final PlayerItem playerItem) {
        // Needs srtDirPath and srtFileName from prepareSrtFile. With no network, or an item with
        // no subtitle URL, the subtitle is hidden and nothing is downloaded.
        if (NetworkState.isNetworkAvailable(playerView.getContext())) {
            if (TextUtils.isEmpty(playerItem.getSrtUrl())) {//没有下载地址，隐藏字幕
                updateSubtitleState(false);
            } else {
                mDownloader =
                        new SpeedDownloader(playerItem.getSrtUrl(), srtDirPath, srtFileName, null);
                mDownloader.setProgressListener(new ProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        // The path is assigned on every progress callback. Each callback that
                        // finds the file sets the time stamp, applies the flag and starts another
                        // loadSrtAsync, so these steps can repeat during one download.
                        srtFilePath = srtDirPath + File.separator + srtFileName;
                        File file = new File(srtFilePath);
                        if (file.exists()) {
                            String srtTimeStamp = playerItem.getSrtModifiedTime();
                            // Setting the file time to the item's stamp makes the next
                            // prepareSrtFile comparison match, so the file is reused. Example:
                            // stamp "5000" gives lastModified 5000, which matches "5000". A stamp
                            // that is not all digits is not applied.
                            if (!TextUtils.isEmpty(srtTimeStamp) &&
                                    TextUtils.isDigitsOnly(srtTimeStamp)) {
                                file.setLastModified(Long.parseLong(srtTimeStamp));
                            }
                            if (flagOff.equals(playerItem.getSrtSwitchFlag())) {
                                updateSubtitleState(false);
                            } else if (flagOn.equals(playerItem.getSrtSwitchFlag())) {
                                updateSubtitleState(true);
                            }
                            loadSrtAsync();
                        }
                    }
                });
                mDownloader.setErrorListener(new ErrorListener() {
                    @Override
                    public void onError(String errorInfo) {
                        // Only the saved button setting is turned off; the view's subtitle toggle
                        // is not updated here.
                        PlayerSettings.getInstance().setButtonShowSrtText(false);
                    }
                });
                mDownloader.start3();
            }
        } else {
            updateSubtitleState(false);
        }
    }

    public List<PaperView> getPaperItems() {
        return paperItems;
    }

    /**
     * Returns 0 when no view is attached.
     */
    public int getCurrentPosition() {
        return playerView != null ?
                playerView.getPosition() :
                0;
    }

    /**
     * isSubtitleOn and isSubtitleSupported must both be true for updateSrtPosition and
     * updateSubtitleState to show subtitles.
     */
    public boolean isSubtitleOn() {
        return PlayerSettings.getInstance().isButtonShowSrtText();
    }

    public boolean isSubtitleSupported() {
        return PlayerSettings.getInstance().isTmpHintSrtText();
    }

    /**
     * 已下载的条目在切换到 flash 或清晰度不一致时，复制为在线条目播放
     */
    public final boolean switchToOnlineIfNeeded(PlayerItem item) {
        // Returning true means playback was already started here, or the copy failed, and
        // startPlay must not play the item itself. A null item returns false.
        if (item == null) {
            return false;
        }
        if (item.isDownloaded()) {
            // The && binds tighter than ||: a copy is made in flash mode, or when the requested
            // definition is non-empty and differs from the current one ignoring case. Example:
            // downloaded, requested "hd", current "sd", flash off leads to the online copy.
            if (flashMode || !TextUtils.isEmpty(item.getRequestDefinition()) &&
                    !item.getRequestDefinition().equalsIgnoreCase(item.getDefinition())) {
                // The clone is switched to online kinds and marked not downloaded, then passed to
                // the base startPlay, so this class's checks don't run on it again. If the clone
                // throws, nothing plays but true is still returned.
                PlayerItem onlineItem = null;
                try {
                    onlineItem = item.clone();
                    onlineItem.setSourceKind(1);
                    onlineItem.setPlayKind(1);
                    onlineItem.setDownloaded(false);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    if (onlineItem != null) {
                        super.startPlay(onlineItem);
                    }
                }
                return true;
            }
        } else if (flashMode) {
            item.setSourceKind(1);
            item.setPlayKind(1);
        }
        return false;
    }

    /**
     * Order: top bar hint, teacher hint cleared, flag stored, definition changed, then the same
     * stop, state reset and position restore as a line switch, and finally the play message.
     * applyFlashMode ignores a null item, so the null check after it still reports the error.
     */
    public void switchFlashMode(boolean isFlash) {
        if (!isPlayerAttached()) {
            Logger.warn("BizVideoPlayerManager", "retryPlay: mPlayerController == null");
            return;
        }
        setTopBarState(isFlash);
        PlayerSettings.getInstance().setTmpHintTeacher(false);
        flashMode = isFlash;
        PlayerItem playerItem = playerView.getPlayerItem();
        applyFlashMode(isFlash, playerItem);
        if (playerItem == null) {
            Logger.warn("BizVideoPlayerManager", "retryPlay: playerItem == null");
            reportBizException(
                new ErrorCodeException(1, "BizVideoPlayerManager retryPlay: playerItem == null"));
            return;
        }
        resetPlayerForChange();
        playerView.playerState = 0;
        playerItem.setLastPosition(
            RecordDbManager.obtainInstance().getLastPlayPosition(playerItem.getUid(),
                playerItem.getCwareId(), playerItem.getVideoId()));
        onItemChanged(playerItem, BizPlayerSettings.getInstance().getPlayLineIndex());
        // Sent after onItemChanged has started the reload, with the new flash flag.
        sendPlayMessage(isFlash);
    }

    /**
     * The same steps as showChangingMessage, but with the fixed "changing" string resource. A
     * playing view is paused before it is stopped.
     */
    public final void resetPlayerForChange() {
        if (playerView == null) {
            return;
        }
        if (playerView.isPlaying()) {
            playerView.pause();
        }
        playerView.stop();
        playerView.setChangeMsg(ViewUtils.getAppContext().getString(StringIds.briderix_changing_hint));
        playerView.showBufferingMsg();
        playerView.onBuffering(true);
    }

    /**
     * The subtitle text is cleared so a line from the previous item does not stay on screen. The
     * current flash flag is applied to the incoming item before switchToOnlineIfNeeded may take
     * over playback.
     */
    @Override
    public void startPlay(PlayerItem item) {
        if (playerView != null && playerView.srtText != null) {
            playerView.srtText.setText("");
        }
        applyFlashMode(flashMode, item);
        if (switchToOnlineIfNeeded(item)) {
            return;
        }
        super.startPlay(item);
    }

    /**
     * Pauses a playing view, stops it, then shows the given message as a buffering state until the
     * new source loads. Does nothing when no view is attached.
     */
    public final void showChangingMessage(String message) {
        if (playerView == null) {
            return;
        }
        if (playerView.isPlaying()) {
            playerView.pause();
        }
        playerView.stop();
        playerView.setChangeMsg(message);
        playerView.showBufferingMsg();
        playerView.onBuffering(true);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // the prepared item's caption (cached or downloaded) is loaded for updateSrtPosition
        prepareSrtFile();
    }

    /**
     * Resets the settings state each time playback opens.
     */
    @Override
    public void onOpen() {
        BizPlayerSettings.getInstance().resetState();
    }

    /**
     * Passes the exception straight to reportBizException with no other handling.
     */
    public final void dispatchError(Exception e) {
        reportBizException(e);
    }

    /**
     * prepareSrtState runs first because it decides isNeedGetPlayLine. The fetch is skipped
     * without network, and no schedulers are set here, so the callbacks run on whatever thread
     * observePlayUrl delivers on.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        prepareSrtState();
        if (!isNeedGetPlayLine) {
            return;
        }
        if (!NetworkState.isNetworkAvailable(AppContext.getContext())) {
            return;
        }
        PlayUrlClient.getInstance().getIpProvider().observePlayUrl().subscribe(new Observer<String>() {
            public Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that onComplete and onError can dispose the subscription.
                disposable = d;
            }

            @Override
            public void onNext(String playLineList) {
                // The response is saved only if it parses as JSON with a true "success" field;
                // optBoolean gives false when the field is missing. A parse failure is printed and
                // the response is dropped.
                if (!TextUtils.isEmpty(playLineList)) {
                    JSONObject jsObj = null;
                    try {
                        jsObj = new JSONObject(playLineList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsObj != null) {
                        if (jsObj.optBoolean("success")) {
                            BizPlayerSettings.getInstance().setPlayLineListTag(playLineList);
                        }
                    }
                }
            }

            @Override
            public void onComplete() {
                DisposableUtil.disposeQuietly(disposable);
            }

            @Override
            public void onError(Throwable e) {
                DisposableUtil.disposeQuietly(disposable);
                Logger.info("BizVideoPlayerManager", "onError:" + e.toString());
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Because the instance outlives the screen, everything screen-bound is released and reset
        // here: the base release, the paper views and task, the subtitle list, the helper, flash
        // mode and the teacher settings. Paper parsing needs a new bindPaperList afterwards.
        Logger.info("BizVideoPlayerManager", "onDestroy: ");
        onRelease2();
        mPlayed = false;
        if (paperItems != null) {
            for (PaperView paperItem : paperItems) {
                paperItem.onRelease();
            }
            paperItems = null;
        }
        if (paperTask != null) {
            paperTask.release();
            paperTask = null;
        }
        if (progressCallback != null) {
            progressCallback = null;
        }
        if (srtList != null) {
            srtList.clear();
            srtList = null;
        }
        PrecisionMarketingHelper.getInstance().release();
        flashMode = false;
        PlayerSettings.getInstance().setTmpHintTeacher(false);
        PlayerSettings.getInstance().setButtonShowTeacher(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Exit notice, record-submit disposal and tracker finish run before the pause decision.
        if (playerCallback != null) {
            playerCallback.onExit();
        }
        disposeRecordSubmit();
        Logger.info("BizVideoPlayerManager", "onPlayPause: ");
        //结束记录学习记录
        if (studyTracker != null) {
            studyTracker.finish();
        }
        if (playerView != null && playerView.isPlaying()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    PIPManager.getInstance().isInPipMode()) {
                // Returning here also skips the study record submission below.
                return; //android 版本大于 8.0 ,并且是小窗状态，不执行点暂停操作。
            } else {
                playerView.pause();
            }
        }
        // Submits only when timed upload is off, as shouldSubmitRecord decides.
        if (shouldSubmitRecord()) {
            submitStudyRecord();
        }
    }

    /**
     * 视频进度
     */
    @Override
    public void onVideoProgress(int position, int totalPosition, float percent) {
        // Base progress handling runs first. Without a view or item nothing else happens, and
        // mPlayed stays set for a later call.
        super.onVideoProgress(position, totalPosition, percent);
        if (playerView == null) {
            Logger.warn("BizVideoPlayerManager", "onPlay: mPlayerController = null");
            return;
        }
        PlayerItem playerItem = playerView.getPlayerItem();
        if (playerItem == null) {
            Logger.warn("BizVideoPlayerManager", "onPlay: playerItem = null");
            return;
        }
        playerItem.setCacheRoot(playerItem.getCacheRoot());
        PaperParams parseEntity;
        if (!TextUtils.isEmpty(playerItem.getCourseType()) &&
                "edu_course".equals(playerItem.getCourseType())) {
            //第一个参数固定传2
            parseEntity =
                    new PaperParams(2, playerItem.getCwareId(), playerItem.getCwareUrl(),
                            playerItem.getVideoId(), playerItem.getCacheRoot(),
                            playerItem.getVideoType(), playerItem.getCourseName());
        } else {
            //第一个参数固定传2
            parseEntity =
                    new PaperParams(2, playerItem.getCwareId(), playerItem.getCwareUrl(),
                            playerItem.getVideoId(), playerItem.getCacheRoot(),
                            playerItem.getVideoType(), playerItem.getCourseName());
        }
        // The init runs on the first progress after bindPaperList and then clears the flag,
        // replacing paperTask. Time points go to playerCallback when it is set, and parse errors
        // go to handleException, which sends a PaperException to dispatchError.
        if (mPlayed) {// 第一次来的时候解析
            paperTask =
                    PaperManager.getInstance().init(parseEntity, paperItems, new TimePointCallback() {
                        @Override
                        public void onTimePoints(List<TimePoint> timePoints) {
                            if (playerCallback != null) {
                                playerCallback.onTimePointsLoaded(timePoints);
                            }
                        }

                        @Override
                        public void onError(PaperException e) {
                            handleException(e);
                        }
                    });
            mPlayed = false;
        }
    }

    @Override
    public void updateRecordPosition(int position) {
        // Every paper view gets the position, then what 10003 is sent with the view's speed as
        // obj, or a null obj when there is no view.
        if (paperItems != null) {
            for (PaperView view : paperItems) {
                view.setCurrentTime(position);
            }
        }
        if (PrecisionMarketingHelper.getInstance().isReady()) {
            android.os.Message message =
                    PrecisionMarketingHelper.getInstance().session.obtainMessage();
            message.what = 10003;
            if (getPlayerView() != null) {
                message.obj = getPlayerView().getSpeed();
            }
            PrecisionMarketingHelper.getInstance().session.sendMessage(message);
        }
    }

    /**
     * 更新srt字幕
     */
    public void loadSrtAsync() {
        // srtFilePath is read when the parse runs on the io thread. A null parse result becomes an
        // empty list, and the list is assigned on the main thread, where updateSrtPosition reads
        // it.
        Observable.create(new ObservableOnSubscribe<ArrayList>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList> e) throws Exception {
                ArrayList srtList;
                if ((srtList = SrtSubtitleParser.parseSrt(srtFilePath)) == null)
                    srtList = new ArrayList<SrtBean>();
                e.onNext(srtList);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList>() {
                    @Override
                    public void accept(ArrayList srtList) throws Exception {
                        BizVideoPlayerManager.this.srtList = srtList;
                    }
                });
    }

    @Override
    public void updateSrtPosition(int position) {//刷新字幕进度
        // Renders only with a view, a non-empty path, both subtitle settings on and a loaded list.
        if (playerView != null &&
                !TextUtils.isEmpty(srtFilePath) && isSubtitleOn() &&
                isSubtitleSupported() && srtList != null) {
            renderSubtitle(srtList, position, playerView.srtText);
        }
    }

    /**
     * Sends what 1 with arg1 10001 for true and 10002 for false, and only when the helper is
     * ready.
     */
    public final void sendPlayMessage(boolean isTeacher) {
        if (PrecisionMarketingHelper.getInstance().isReady()) {
            android.os.Message msg = PrecisionMarketingHelper.getInstance().session.obtainMessage();
            msg.what = 1;
            if (isTeacher) {
                msg.arg1 = 10001;
            } else {
                msg.arg1 = 10002;
            }
            PrecisionMarketingHelper.getInstance().session.sendMessage(msg);
        }
    }

    /**
     * 视频播放时间改变
     */
    @Override
    public void onTimeChanged(int status, long timeStamp) {
        // Forwards the current item with the status and time stamp, and saves flashMode as the
        // teacher hint only when both the callback and the view are present.
        if (progressCallback != null && playerView != null) {
            progressCallback.onProgress(playerView.getPlayerItem(), status, timeStamp);
            PlayerSettings.getInstance().setHintTeacher(flashMode);
        }
    }

    public void setProgressCallback(PlaybackListener progressCallback) {
        this.progressCallback = progressCallback;
    }

    /**
     * 设置章节
     */
    public <T extends ChapterGroup> void setChapterList(List<T> chapterList) {
        // Goes through getInstance, which is this same object, and does nothing when no view is
        // attached.
        if (getInstance().getPlayerView() != null) {
            getInstance().getPlayerView().setChapters(chapterList);
        }
    }

    /**
     * Only forwards to playerCallback; the base class is not called here.
     */
    @Override
    public void onFullScreenChanged(boolean screenStatus) {
        if (playerCallback != null) {
            playerCallback.onFullScreenChanged(screenStatus);
        }
    }

    /**
     * Stores the list as given; only bindPaperList adds the click-to-seek listeners and sets
     * mPlayed.
     */
    public final void setPaperItems(List<PaperView> items) {
        this.paperItems = items;
    }

    public void setNeedGetPlayLine(boolean needGetPlayLine) {
        isNeedGetPlayLine = needGetPlayLine;
    }

    @Override
    public void onMediaItemChanged(PlayerItem playerItem) {
        // The study tracker finishes before the callback hears of the new item.
        if (studyTracker != null) {
            studyTracker.finish();
        }
        if (playerCallback != null) {
            playerCallback.onVideoSelected(playerItem);
        }
    }

    public void setGestureSpeed(boolean canGestureSpeed) {
        this.canGestureSpeed = canGestureSpeed;
    }

    @Override
    public void onTitleChanged(String uid) {
        if (progressCallback != null) {
            progressCallback.onTitleChanged(uid);
        }
    }

    public void bindPaperList(List<PaperView> items) {
        // Set even for a null list, so the next progress call still runs a PaperManager init with
        // null views.
        mPlayed = true;
        if (items != null) {
            for (PaperView view : items) {
                if (view instanceof PaperWebView) {
                    ((PaperWebView) view).setClickPaperListener(new PaperView.SyncListener() {
                        @Override
                        public void onSync(final int position) {
                            if (playerView != null) {
                                // The seek is posted to the view's queue, and the view is checked
                                // again when the task runs because it may have been detached by
                                // then.
                                playerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (playerView != null) {
                                            playerView.seekTo(position);
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }
        }
        setPaperItems(items);
    }

    public void seekToPosition(int position) {
        if (playerView != null) {
            playerView.seekTo(position);
        }
    }

    @Override
    public void setPlayData(List<PlayerItem> compList,
                            PlayerItem currentItem) {
        // A null current item does nothing: neither the error handler nor the base play data is
        // set. Otherwise the handler is replaced with a strategy chosen from the item's error code
        // before the base call.
        if (currentItem != null) {
            errorHandler = new PlayerErrorHandler(
                    PlayerErrorStrategyFactory.createStrategy(
                            currentItem.getErrorCode()));
            super.setPlayData(compList, currentItem);
        }
    }

    public void updateSubtitleState(boolean isShow) {
        // The view follows both settings, not just isShow: asking to show while subtitles are
        // unsupported still toggles the view off.
        PlayerSettings.getInstance().setButtonShowSrtText(isShow);
        if (playerView != null &&
                playerView.srtText != null) {
            if (isSubtitleOn() && isSubtitleSupported()) {
                playerView.onSrtToggled(true);
            } else {
                playerView.onSrtToggled(false);
            }
        }
    }

    public void prepareSrtFile() {
        if (playerView == null || playerView.getContext() == null) {
            return;
        }
        PlayerItem playerItem = playerView.getPlayerItem();
        if (playerItem == null) {
            return;
        }
        // A root that is empty or starts with "null" falls back to the app files directory.
        cacheRootPath = playerItem.getCacheRoot();
        if (TextUtils.isEmpty(cacheRootPath) ||
                cacheRootPath.startsWith("null")) {
            cacheRootPath = playerView.getContext().getFilesDir().getAbsolutePath();
        }
        // The directory is root + "SrtTextDir" with no separator, for example "/files" gives
        // "/filesSrtTextDir". The file name is the edu course id followed by what getFileExtension
        // returns for the subtitle URL.
        srtDirPath = cacheRootPath + srtDirName;
        srtFileName = playerItem.getEduCourseId() + FileUtils.getFileExtension(playerItem.getSrtUrl());
        String srtPath = srtDirPath + File.separator + srtFileName;
        File file = new File(srtPath);
        if (file.exists()) {
            // A cached file is reused when the item's stamp is empty or equals lastModified as a
            // decimal string. Example: stamp "5000" with lastModified 4000 leads to a fresh
            // download, while 5000 reuses the file.
            if (!TextUtils.isEmpty(playerItem.getSrtModifiedTime()) &&
                    !playerItem.getSrtModifiedTime().equals(
                            String.valueOf(file.lastModified()))) {
                downloadSrt(playerItem);
            } else {
                if (flagOff.equals(playerItem.getSrtSwitchFlag())) {
                    updateSubtitleState(false);
                } else if (flagOn.equals(playerItem.getSrtSwitchFlag())) {
                    updateSubtitleState(true);
                }
                srtFilePath = srtPath;
                loadSrtAsync();
            }
        } else {
            downloadSrt(playerItem);
        }
    }

    public final void handleFlashError(Exception ex) {
        // Flash mode is dropped only when the flash hint is enabled, the exception is a
        // PlayUrlException, the current definition is exactly "flash_c" (case-sensitive here,
        // unlike applyFlashMode), flashMode is on and the error code is 4 or 1. Playback is not
        // restarted; only the top bar, the flag and a toast change.
        if (BizPlayerSettings.getInstance().isFlashHintEnabled()) {
            if (ex instanceof PlayUrlException) {
                if (playerView != null &&
                        playerView.getPlayerItem() != null &&
                        !TextUtils.isEmpty(playerView.getPlayerItem().getDefinition()) &&
                        playerView.getPlayerItem().getDefinition().equals("flash_c") &&
                        playerView != null && flashMode) {
                    if (((PlayUrlException) ex).getErrorCode() == 4
                            || ((PlayUrlException) ex).getErrorCode() == 1) {
                        setTopBarState(false);
                        flashMode = false;
                        ToastUtils
                                .show(playerView.getContext(), playerView.getContext().getString(StringIds.hint_teacher_fail_and_again_msg));

                    }

                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    /***
     * 绑定字幕
     * @param list 字幕列表
     * @param pos  进度时间
     * @param srt 要绑定的字幕控件
     */
    public void renderSubtitle(ArrayList<SrtBean> list, int pos, TextView srt) {
        // The parser picks the entry for the position and writes it into the given TextView.
        SrtSubtitleParser.updateSubtitle(list, pos, srt);
    }

    @Override
    public void onPositionChanged(int status, int event) {
    }

    public boolean isPendingSrtSync() {
        return pendingSrtSync;
    }

    public void setPendingSrtSync(boolean pendingSrtSync) {
        this.pendingSrtSync = pendingSrtSync;
    }

    /**
     * 定时上传关闭时，暂停时单独上传一次学习记录
     */
    public boolean shouldSubmitRecord() {
        // True when timed upload is off, which makes onPause submit the record once.
        return !isTimingUpload();
    }

    /**
     * 解析播放地址域名对应的ip，解析不到时返回域名本身
     */
    public Observable<String> requestHostIp(String url) {
        // fromCallable defers the lookup until subscription, so it runs on the subscriber's
        // scheduler, and any exception from it reaches onError.
        return Observable.fromCallable(() -> PlayerUtil.resolveHostIp(StringUtils.getHost(url)));
    }

    /** The view's title, time and switch-to-audio events come to this manager. */
    @Override
    public void setPlayerView(BizVideoPlayerView playerView, boolean tinyMode) {
        super.setPlayerView(playerView, tinyMode);
        // The base view setup runs first; a null view is passed to the base class but registers no
        // listener.
        if (playerView != null) playerView.setIVideoStateListener(this);
    }

    /** Audio-only playback: the video pauses and the audio service plays its list from this item. */
    @Override
    public void switchToAudio(int timerType, long remaining) {
        // Nothing happens without a view or a current item.
        PlayerItem item = playerView == null ? null : playerView.getPlayerItem();
        if (item == null) return;
        playerView.pause();
        // If the item is in the playlist, the whole list goes to the audio service with the item's
        // index; otherwise a one-item list with index 0. Example: the third item of five gives
        // index 2.
        List<PlayerItem> items = playerItems.contains(item) ? playerItems : java.util.Collections.singletonList(item);
        AudioManager2.getInstance().startAudioService(playerView.getContext(), items, items.indexOf(item), timerType, remaining);
    }

    @Override
    public void onScreenShot(String path) {
        // Only logs the path; nothing else is done with the screenshot.
        Logger.info("BizVideoPlayerManager", "onScreenShot: " + path);
    }

    public boolean isNeedGetPlayLine() {
        return isNeedGetPlayLine;
    }

    /** The player view's play status (0 while no view is attached). */
    public int getPlayState() {
        return getPlayerView() == null ? 0 : getPlayerView().getPlayStatus();
    }

    /** Redraws the player view's controls for a play status, in its current window mode. */
    public void applyPlayState(int playState) {
        if (getPlayerView() != null) {
            // The current playerWindowMode is passed back unchanged, so only the state-dependent
            // controls change.
            getPlayerView().changeUiWithStateAndMode(playState, getPlayerView().playerWindowMode);
        }
    }
}
