/*
 * Adds a business layer on top of the base video control view. It wires extra controls into the
 * base view: a note/paper panel, a speed label, 15-second seek buttons and a service link on the
 * error page. It also builds chapter, speed, quality and settings popups and routes their
 * callbacks to BizVideoPlayerManager callbacks or to the player. createPlayer settles the
 * definition before the base player is built. preparedMedia may swap the URL host for a resolved
 * IP before base preparation continues, and onPrepared writes the played definition back into
 * PlayerSettings. Off Wi-Fi, some actions pause playback and ask for confirmation, remembering in
 * flowPausedPlayback whether cancelling should resume. State and mode changes drive an optional
 * watermark, size callbacks lay out optional shade images, and release drops popups and listeners.
 */
package biz.talroro.video;

import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdera.dlbizplayer.base.WaterMarkView;
import com.obdera.dlbizplayer.video.BizVideoPlayerManager;
import com.obdera.dlbizplayer.video.StrokeTextView;
import com.obdera.briderix.pipmanager.PIPManager;

import app.config2.AppContext;
import app.core.base.common.utils.NetworkState;
import app.core.util.StringUtils;
import app.common.util.ToastUtils;
import ixvelix.navigation.ViewUtils;
import biz.talroro.core.CoreColorIds;
import biz.talroro.core.CoreStringIds;
import biz.talroro.core.CoreViewIds;
import biz.talroro.core.PlayerConfig;
import app.player.settings.VideoControlView;
import app.player.settings.VideoSizeCallback;
import app.core.player.model.PlayerItem;
import app.core.player.model.PlayerViewItem;
import app.player.device.DisposableUtil;
import app.player.device.PlayerUtil;
import biz.talroro.core.widget.dialog.PlayerAlertDialog;
import app.core.log.AppTrace;
import h.f.b0.f.log.Logger;
import media.player.base.Player;
import app.paper.PaperXmlUtil;
import app.paper.listener.PaperView;
import app.paper.view.PaperWebView;
import app.player.aidl.ColorIds;
import app.player.aidl.DimenIds;
import app.res.ids.DrawableIds;
import app.briderix.resource.LayoutIds;
import app.res.ids.StringIds;
import app.res.ids.ViewIds;
import player.settings.FlashDefinitions;
import player.settings.PlayerSettings;
import app.player.chapter.ChapterGroup;
import app.player.chapter.ChapterListener;
import app.player.chapter.ChapterPopup;
import app.player.speed.SpeedPopup;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BizVideoPlayerView extends VideoControlView implements SettingListener, TopBarListener, ChapterListener, SpeedPopup.SpeedListener {

    public PaperWebView paperView;
    public RelativeLayout paperRoot;
    public RelativeLayout paperLayout;
    public RelativeLayout videoLayout;
    public RelativeLayout expandLayout;
    public ImageView paperShowToolbar;
    public TextView noteText,currentSpeedText;
    public ReloadListener bizViewListener;
    /**
     * When non-empty, isShowNetWorkNotify returns false without showing the Wi-Fi notice, and
     * showBufferingMsg returns it as the buffering text. onBuffering(false) clears it back to
     * empty.
     */
    public String changeMsg;
    /**
     * Consulted in onCompletion only after the PrecisionMarketingHelper listener. When it is
     * enabled, it handles completion in place of the base handler.
     */
    public PrecisionCallback evaluationListener;
    public static final String TAG = BizVideoPlayerView.class.getSimpleName();
    public ChapterPopup chapterPop;
    public SpeedPopup speedPop;
    public WaterMarkView waterMarkView;
    /**
     * updateWaterMark does nothing unless this is true. It is set through setShowWaterMarkView.
     */
    public boolean showWaterMark = false;
    public ImageView errorIcon;
    public TextView errorKefuText;
    public StrokeTextView srtText;
    /**
     * Only ever set to true in this class, by setShadeFlags or showShadeFull(true).
     * ensureShadeLayout inflates the shade layout only while it is true.
     */
    public boolean shadeVisible;//阴影是否显示
    public boolean showShadeLeftTop;//是否显示阴影-左上
    public boolean showShadeRightTop;//是否显示阴影-右上
    public boolean showShadeLeftBottom;//是否显示阴影-左下
    public boolean showShadeRightBottom;//是否显示阴影-右下
    /**
     * Created in both constructors and reused by every showFlowConfirmDialog call. release frees
     * it and sets it to null, after which showFlowConfirmDialog returns at once.
     */
    public PlayerAlertDialog.Builder flowDialogBuilder;//非wif流量的弹框
    public boolean isSettingEnabled;
    /**
     * Set just before the confirm dialog opens, to whether playback was running. The dialog's
     * cancel button resumes only when it is true, so a video the user had already paused stays
     * paused.
     */
    private boolean flowPausedPlayback;//弹框前是否由本类暂停了播放



    public BizVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        flowDialogBuilder = PlayerAlertDialog.Builder.with(getContext());
    }

    public BizVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        flowDialogBuilder = PlayerAlertDialog.Builder.with(getContext());
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.biz_briderix_video_layout;
    }

    @Override
    public void initHelpView(Context context) {
        super.initHelpView(context);
        paperRoot = (RelativeLayout) controlContainer.findViewById(ViewIds.briderix_paper_root);
        paperLayout = (RelativeLayout) controlContainer.findViewById(ViewIds.briderix_paper_layout);
        expandLayout = (RelativeLayout) controlContainer.findViewById(ViewIds.briderix_expand_layout);
        noteText = controlContainer.findViewById(ViewIds.briderix_video_note);
        paperShowToolbar = controlContainer.findViewById(ViewIds.briderix_video_paper_show_toolbar);
        waterMarkView = controlContainer.findViewById(ViewIds.briderix_water_view);
        videoLayout = (RelativeLayout) controlContainer.findViewById(ViewIds.briderix_video_layout);
        currentSpeedText = (TextView) controlContainer.findViewById(ViewIds.briderix_video_current_speed);
        imgFastForward = controlContainer.findViewById(ViewIds.briderix_video_fast_forward);
        imgGoBack = controlContainer.findViewById(ViewIds.briderix_video_go_back);
        srtText = controlContainer.findViewById(ViewIds.briderix_srt_text);
        setClick(noteText, paperShowToolbar, videoDefinition, currentSpeedText, imgFastForward, imgGoBack);
        // The quality popup is bound to the definition label and reports definition choices back
        // to this view through the interface methods below.
        videoDefinitionPop = new QualityPanel(context);
        speedPop = new SpeedPopup(context);
        videoDefinitionPop.setDefinitionLabel(videoDefinition);
        videoDefinitionPop.setDefinitionListener(this);
        speedPop.setListener(this);
        try{
            if (currentSpeedText!=null){
                // Enlarges the small speed label's touch area. A failure here is only logged and
                // does not stop the rest of the initialisation.
                ViewUtils.expandTouchArea(currentSpeedText, 10, 3, 2, 2);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // 错误页面
        errorIcon = controlContainer.findViewById(ViewIds.biz_video_error_icon);
        errorKefuText = controlContainer.findViewById(ViewIds.briderix_video_error_kefu);
        setClick(errorKefuText);

        //回调
        setiVideoChangeListener(new VideoSizeCallback() {
            @Override
            public void onVideoSize(int width, int height) {
                Logger.debug(TAG,"onSizeChange:"+width+"   "+height);
                refreshShadeSize(width,height);
            }

            @Override
            public void onScreenSize(int width, int height) {
                Logger.debug(TAG,"onSizeCreated:"+width+"   "+height);
                refreshShadeSize(width,height);
            }
        });
    }

    @Override
    public void initVideoSettingView() {
        mVideoSettingPop = new VideoSettingPanel(getContext());
        mVideoSettingPop.setCallback(this);
        ((VideoSettingPanel)mVideoSettingPop).setListener(this);
        mVideoSettingPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(mVideoSettingPop!=null)
                    mVideoSettingPop.dismiss();
                PlayerUtil.setFullScreen(getContext(), false);
            }
        });
        mVideoSettingPop.audioSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int volume, boolean fromUser) {
                if (mVideoSettingPop != null) {
                    // The seek bar's progress value is passed straight through as the volume, with
                    // no scaling here.
                    mVideoSettingPop.setVolume(mAudioManager,volume);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    @Override
    public void initVideoTopBar() {
        chapterPop = new ChapterPopup(getContext());
        chapterPop.setListener(this);
        chapterPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                chapterPop.dismiss();
                PlayerUtil.setFullScreen(getContext(), false);
            }
        });
        mVideoTopBar = new TopBarPanel(getContext(),controlContainer);
        mVideoTopBar.setActionListener(this);
        ((TopBarPanel)mVideoTopBar).setListener(this);
        ((TopBarPanel)mVideoTopBar).setListener(this);
        mVideoTopBar.setInterceptor(this);
    }

    @Override
    public void changeUiWithStateAndMode(int state, int mode) {
        super.changeUiWithStateAndMode(state, mode);
        updateWaterMark(state,mode);
        if(mode == 10){
            if(noteText!=null && paperRoot!=null){
                noteText.setText(StringIds.briderix_video_paper);
                paperRoot.setVisibility(View.GONE);
            }
        }
        if (bizViewListener!=null){
            bizViewListener.onReload();
        }
    }

    @Override
    public void createPlayer(PlayerItem playerItem, int mediaType) {
        if (PrecisionMarketingHelper.getInstance().isReady()) {
            PrecisionMarketingHelper.getInstance().reset();
        }
        if (playerItem != null) {
            // Online items take their default definition, or "flash_g" when that is empty, and
            // also store it in PlayerSettings; QualityPanel is reset to match. Offline items keep
            // the saved setting only if FlashDefinitions supports it. Example: offline with an
            // unsupported saved value gives "flash_g" in both the item and the settings.
            if (playerItem.isOnlinePlay()) {
                if (!TextUtils.isEmpty(playerItem.getDefaultDefinition())) {
                    playerItem.setDefinition(playerItem.getDefaultDefinition());
                    PlayerSettings.getInstance().setDefinition(playerItem.getDefaultDefinition());
                } else {
                    playerItem.setDefinition("flash_g");
                    PlayerSettings.getInstance().setDefinition("flash_g");
                }
                if (videoDefinitionPop instanceof QualityPanel) {
                    ((QualityPanel) videoDefinitionPop).reset();
                }
            } else {
                String definition = PlayerSettings.getInstance().getDefinition();
                if (FlashDefinitions.isDefinitionSupported(definition)) {
                    playerItem.setDefinition(definition);
                } else {
                    PlayerSettings.getInstance().setDefinition("flash_g");
                    playerItem.setDefinition("flash_g");
                }
            }
        } else {
            Logger.error(TAG, "method createPlayer playerItem is null");
        }
        // In PIP mode, subtitles are hidden before the new player starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && PIPManager.getInstance().isInPipMode()) {
            onSrtToggled(false);
        }
        super.createPlayer(playerItem, mediaType);
    }

    @Override
    public void initView(Context context) {
        //获取playersettings中数值初始化界面数据
        isSettingEnabled = PlayerConfig.getInstance().isTmpHintTeacher();
        super.initView(context);
    }

    @Override
    public boolean isShowNetWorkNotify() {
        if (!TextUtils.isEmpty(changeMsg)) {
            return false;
        }
        if (PlayerUtil.isWifiConnected(getContext()) || PlayerConfig.getInstance().isAllowNotWifi()) {
            return false;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && PIPManager.getInstance().isInPipMode()) {
                // 在小窗口情况下，收到用户流量播放，发广播不显示状态，且手动点击流量播放
                PIPManager.getInstance().sendPauseBroadcast();
                isManualPause = true;
                return false;
            }
            showChangeViews(centerWifiContainer, topContainer);
            playerState = 0;
            return true;
        }
    }

    /**
     * 处理流量播放相关
     */
    public final void onFlowPlayClick(View v) {
        // Used as the continue action of the dialog opened from onTeacherToggled. It makes the
        // same manager call as the direct path there.
        BizVideoPlayerManager.getInstance().switchFlashMode(true);
    }

    /**
     * 显示提示非wifi下播放的弹框
     */
    public void showFlowConfirmDialog(Consumer<View> action) {
        // Callers set flowPausedPlayback and pause playback before calling this. The dialog is not
        // cancelable, so the user must choose one of its two buttons.
        if (flowDialogBuilder == null) return;
        flowDialogBuilder.setMessage(getResources().getString(StringIds.briderix_dialog_consumption_flow_hint));
        flowDialogBuilder.setTitleVisible(false);
        flowDialogBuilder.setPositiveButton(getResources().getString(StringIds.briderix_dialog_continue_use), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Consumer.accept may throw. Catching the exception lets finally close the
                    // dialog in every case.
                    action.accept(v);
                } catch (Exception e) {
                    e.printStackTrace();
                }finally {
                    flowDialogBuilder.dismiss();
                }
            }
        });
        flowDialogBuilder.setNegativeButton(getResources().getString(CoreStringIds.briderix_audio_dialog_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resumes only a playback that the caller paused itself, then closes the dialog.
                if (flowPausedPlayback) {
                    play();
                }
                flowDialogBuilder.dismiss();
            }
        });
        flowDialogBuilder.setNegativeTextColor(getResources().getColor(CoreColorIds.briderix_font_color_222222));
        flowDialogBuilder.setPositiveTextColor(getResources().getColor(CoreColorIds.briderix_main_color));
        flowDialogBuilder.setCancelable(false);
        flowDialogBuilder.build().show();
    }

    @Override
    public void onPlayLineChanged(String text) {
        // Retries playback on the chosen line first, then reports the new path to behaviorListener
        // if one is set.
        BizVideoPlayerManager.getInstance().retryPlayWithSource(text);
        if(behaviorListener != null){
            behaviorListener.onPathChanged(text);
        }

    }

    @Override
    public void dismissControlView(boolean hideLoadingView) {
        // After the base method hides the controls, the floating toolbar button is shown again
        // while the paper panel is open, so the panel can still be closed through it.
        super.dismissControlView(hideLoadingView);
        if (paperRoot!=null && paperRoot.getVisibility()==View.VISIBLE)
            paperShowToolbar.setVisibility(VISIBLE);
    }

    @Override
    public void dismissControlView(int state, int mode, boolean hideLoadingView) {
        // Same restoration as the other overload, for the state-and-mode variant.
        super.dismissControlView(state, mode, hideLoadingView);
        if (paperRoot!=null && paperRoot.getVisibility()==View.VISIBLE)
            paperShowToolbar.setVisibility(VISIBLE);
    }

    public void setChapters(List chapters) {
        // The raw list is forwarded unchecked to the generic helper, which passes it on to the
        // chapter popup.
        if (chapterPop != null) {
            setChapterData(chapters);
        }
    }

    private <T extends ChapterGroup> void setChapterData(List<T> chapters) {
        if (chapterPop != null) {
            chapterPop.setChapters(chapters);
        }
    }


    private void showPaperToolbar() {
        paperShowToolbar.setVisibility(View.VISIBLE);
    }

    public void toggleChapterPaper() {
        // Toggles the paper panel. The note label names the view you would switch to: paper while
        // the panel is closed, video while it is open. This relies on paperRoot, noteText,
        // expandLayout and paperLayout having been found in initHelpView.
        if (paperRoot.getVisibility() == View.VISIBLE) {
            noteText.setText(StringIds.briderix_video_paper);
            paperRoot.setVisibility(View.GONE);
        } else {
            noteText.setText(StringIds.briderix_video_video);
            // Opening hides expandLayout, shows the paper container and forces paperView to
            // refresh its content if one was created.
            expandLayout.setVisibility(View.GONE);
            paperLayout.setVisibility(View.VISIBLE);
            paperRoot.setVisibility(View.VISIBLE);
            if (paperView != null) {
                paperView.setForceRefresh(true);
            }
            showChangeViews();
            try{
                if (null != paperRoot && paperRoot.getVisibility() == VISIBLE&&null!=paperShowToolbar) {
                    // Deferred with post, so the button is shown only after the current call,
                    // including showChangeViews, has finished.
                    paperShowToolbar.post(() -> showPaperToolbar());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void bottomPortrait() {
        super.bottomPortrait();
        // The note button is never shown in portrait. In landscape it appears only when
        // playerViewItem allows notes.
        noteText.setVisibility(View.GONE);
    }

    @Override
    public void bottomLandScape() {
        super.bottomLandScape();
        if (playerViewItem != null && playerViewItem.isShowNote()) {
            noteText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void portraitView() {
        super.portraitView();
        // Leaving landscape closes an open chapter popup.
        if (chapterPop != null && chapterPop.isShowing()) {
            chapterPop.dismiss();
        }
    }

    @Override
    public void release() {
        // After the base release, the method dismisses and nulls the chapter and speed popups,
        // frees the dialog builder and drops both listeners. Later calls that null-check these
        // fields then do nothing.
        super.release();
        if (chapterPop != null) {
            chapterPop.dismiss();
            chapterPop = null;
        }
        if (flowDialogBuilder != null) {
            flowDialogBuilder.release();
            flowDialogBuilder = null;
        }
        if (evaluationListener != null) {
            evaluationListener = null;
        }
        if (bizViewListener != null) {
            bizViewListener = null;
        }
        if(speedPop!=null)
        {
            speedPop.dismiss();
            speedPop.destroy();
            speedPop = null;
        }
    }

    @Override
    public void preparedMedia() {
        // Reports the IP of the current URL, then asks BizVideoPlayerManager for a host IP on an
        // io thread. It continues the base preparation on the main thread. When there is no URL,
        // or setup throws, the base preparation runs at once.
        try{
            if(getPlayerItem() != null && !TextUtils.isEmpty(getPlayerItem().getVideoUrl())){
                PlayerUtil.reportPlayerIp(getPlayerItem().getVideoUrl());
            }
            // 多码率拼接ip
            if(getPlayerItem() != null && !TextUtils.isEmpty(getPlayerItem().getVideoUrl())){
                BizVideoPlayerManager.getInstance().requestHostIp(getPlayerItem().getVideoUrl())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<String>() {
                            Disposable disposable;

                            @Override
                            public void onSubscribe(Disposable d) {
                                disposable = d;
                            }

                            @Override
                            public void onNext(String t) {
                                if(!TextUtils.isEmpty(t) && getPlayerItem() != null && !TextUtils.isEmpty(getPlayerItem().getVideoUrl()) ){
                                    // Only the first occurrence of the URL's host is swapped for
                                    // the returned value. An empty result leaves the URL
                                    // unchanged, and preparation goes on either way.
                                    getPlayerItem().setVideoUrl(getPlayerItem().getVideoUrl().replaceFirst(StringUtils.getHost(getPlayerItem().getVideoUrl()), t));
                                }
                                // The qualified super is needed because a plain super inside the
                                // anonymous Observer would refer to the Observer's own superclass,
                                // not to the base view.
                                BizVideoPlayerView.super.preparedMedia();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed lookup still lets playback prepare with the original
                                // URL. The subscription is then disposed.
                                BizVideoPlayerView.super.preparedMedia();
                                DisposableUtil.disposeQuietly(disposable);
                            }

                            @Override
                            public void onComplete() {
                                DisposableUtil.disposeQuietly(disposable);
                            }
                        });
            }else {
                super.preparedMedia();
            }
        }catch (Exception e){
            e.getMessage();
            super.preparedMedia();
        }

    }

    @Override
    public void setErrorMsg(CharSequence msg) {
        // Moves the view to state -1 first, unless it is already there.
        if(playerState != -1){
            setStateAndMode(-1,playerWindowMode);
        }
        // In full window, the first line of the message is drawn at 16dp. Example: "Load
        // failed\nCode 3" has its newline at index 11, so characters 0 to 10 are enlarged. A
        // message without a newline is enlarged in full.
        if (isModeFullWindow()) {
            SpannableString spannableString = new SpannableString(msg);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
            int end = msg.toString().indexOf("\n");
            if (end < 0) {
                end = msg.length();
            }
            spannableString.setSpan(sizeSpan, 0, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            super.setErrorMsg(spannableString);
        } else {
            super.setErrorMsg(msg);
        }
    }

    public void dismissChapterPop() {
        // Only refreshes the chapter popup's contents; it leaves the popup open.
        if (chapterPop != null) {
            chapterPop.refresh();
        }
    }

    public void setErrorBtnText(String text) {
        if (tvErrorRestart != null) {
            tvErrorRestart.setText(text);
        }
    }

    @Override
    public void switchWindowMode(int newMode,boolean toChange) {
        // After the base switch, closes the speed popup and resizes for the new mode. Full window
        // uses the manager's big subtitle size and stroke width and a dp_100 error icon; other
        // modes use the small values and dp_60.
        super.switchWindowMode(newMode,toChange);
        if(speedPop!=null&&speedPop.isShowing())
            speedPop.dismiss();
        if(isModeFullWindow()){
            if(srtText!= null){
                srtText.setTextStyle(BizVideoPlayerManager.getInstance().bigSrtTextSize,BizVideoPlayerManager.getInstance().fullStrokeWidth);
            }
            if (errorIcon!=null){
                errorIcon.getLayoutParams().width = getResources().getDimensionPixelOffset(DimenIds.dp_100);
                errorIcon.getLayoutParams().height = getResources().getDimensionPixelOffset(DimenIds.dp_100);
            }
        }else{
            if(srtText!= null){
                srtText.setTextStyle(BizVideoPlayerManager.getInstance().smallSrtTextSize,BizVideoPlayerManager.getInstance().smallStrokeWidth);
            }
            if (errorIcon!=null){
                errorIcon.getLayoutParams().width = getResources().getDimensionPixelOffset(DimenIds.dp_60);
                errorIcon.getLayoutParams().height = getResources().getDimensionPixelOffset(DimenIds.dp_60);
            }
        }
    }

    public PaperWebView createPaperView(Context context) {
        // Returns null when paperLayout is missing or the manager instance is null. Otherwise it
        // adds a new PaperWebView (operation 3) filling paperLayout and keeps it in paperView for
        // toggleChapterPaper's refresh. Each call adds another view.
        if(paperLayout == null){
            return null;
        }else{
            if (BizVideoPlayerManager.getInstance() != null) {
                paperView = new PaperWebView(context);
                paperView.setSupportOperation(3);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                paperLayout.addView(paperView, layoutParams);
                return paperView;
            } else {
                return null;
            }
        }
    }

    private void reportCurrentUrl() {
        // Resolves the current URL's host to an IP and passes it to behaviorListener.onUrlChanged.
        // It stops quietly when there is no listener, item, URL or host. onError calls it on a
        // background thread.
        if (behaviorListener == null || getPlayerItem() == null)  {
            return;
        }
        if (TextUtils.isEmpty(getPlayerItem().getVideoUrl())) {
            return;
        }
        String domain = StringUtils.getHost(getPlayerItem().getVideoUrl());
        if (!TextUtils.isEmpty(domain)) {
            String domainIp = PlayerUtil.resolveHostIp(domain);
            behaviorListener.onUrlChanged(domainIp);
        }
    }

    @Override
    public void onError(Player player, int what, int extra) {
        // Records the failure with what and extra. Then, while the item's fail count is at most 3
        // (so 3 reports, 4 does not), it reports the resolved URL. It always ends in the base
        // error handling.
        AppTrace.record("DL_Player", "用户播放失败 , what :  " + what + ", extra: " + extra);
        try{
            if (behaviorListener != null && getPlayerItem() != null && !TextUtils.isEmpty(getPlayerItem().getVideoUrl())) {
                if (getPlayerItem().getFailCount() <= 3) {
                    // 失败三次以内上报链接
                    PlayerUtil.runInBackground(() -> {
                        reportCurrentUrl();
                    });
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onError(player, what, extra);
    }

    @Override
    public void onBuffering(boolean buffering) {
        // When buffering ends, the custom buffering message is cleared, so network notices are
        // shown again and later buffering has no custom text.
        if(!buffering){
            changeMsg = "";
        }
        super.onBuffering(buffering);
    }

    @Override
    public void onCompletion(Player mp) {

        // Exactly one completion handler runs, in priority order: the PrecisionMarketingHelper
        // listener if the helper is ready and the listener enabled, then evaluationListener if
        // enabled, otherwise the base completion.
        if (PrecisionMarketingHelper.getInstance().isReady()&& PrecisionMarketingHelper.getInstance().listener.isEnabled()) {
            PrecisionMarketingHelper.getInstance().listener.onResult(this,mp);
        } else if (evaluationListener!=null&&evaluationListener.isEnabled()){
            evaluationListener.onResult(this,mp);
        } else {
            super.onCompletion(mp);
        }

    }

    @Override
    public boolean onTopMoreClick() {
        // Before the settings popup opens, its play-lines row is shown only when isTmpHintSrtText
        // returns true.
        if(mVideoSettingPop instanceof VideoSettingPanel){
            ((VideoSettingPanel)mVideoSettingPop).setPlayLinesVisible(isTmpHintSrtText());
        }
        return super.onTopMoreClick();
    }

    @Override
    public void onClose() {
        if(chapterPop!=null)
            chapterPop.dismiss();
    }


    @Override
    public boolean onSwitchToAudioClick() {
        // The switch flag is set only when PlayerSettings has an audio path. The base method then
        // handles the click either way.
        if( !TextUtils.isEmpty(PlayerSettings.getInstance().getAudioPath()) ){
            PlayerSettings.getInstance().setSwitchToAudio(true);
        }
        return super.onSwitchToAudioClick();
    }

    @Override
    public void playNextMediaFile() {
        // After moving to the next file, refreshes the chapter list and the title for the new
        // item.
        super.playNextMediaFile();
        dismissChapterPop();
        updateTitle();
    }

    public final void updateTitle() {
        if (mVideoTopBar != null) {
            // Shows an empty title when there is no current item.
            String title = mPlayerItem != null ? mPlayerItem.getTitle() : "";
            TextView titleView = mVideoTopBar.titleView;
            if (titleView != null) {
                titleView.setText(title);
            }
        }
    }


    @Override
    public void onItemSelected(PlayerItem playerItem) {
        // Tells progressCallback which item was picked, updates the title, then refreshes and
        // closes the chapter popup.
        if (BizVideoPlayerManager.getInstance().progressCallback != null) {
            BizVideoPlayerManager.getInstance().progressCallback.onResume(playerItem);
        }
        updateTitle();
        if (chapterPop != null) {
            chapterPop.refresh();
            chapterPop.dismiss();
        }
    }

    @Override
    public void onBuyClick(PlayerItem playerItem) {
        if (BizVideoPlayerManager.getInstance().progressCallback != null) {
            BizVideoPlayerManager.getInstance().progressCallback.onBuyClick(playerItem);
        }
    }

    @Override
    public void onShareClick(PlayerItem playerItem) {
        if (BizVideoPlayerManager.getInstance().progressCallback != null) {
            BizVideoPlayerManager.getInstance().progressCallback.onShareClick(playerItem);
        }
    }

    @Override
    public void onTeacherToggled(boolean checked) {
        // Without an item, only a failure toast is shown. Turning on needs a network connection.
        // Turning off refuses only an online item with no network.
        PlayerItem player = getPlayerItem();
        if (player == null) {
            showToast(StringIds.briderix_hand_fail);
            return;
        }
        if (checked) {
            if (!NetworkState.isConnected(AppContext.getContext())) {
                showToast(StringIds.briderix_connect_net_hint);
                return;
            }
            //无wifi并且没有选择开启允许无wifi，播放时出现弹框提示
            if (!PlayerUtil.isWifiConnected(AppContext.getContext()) && !PlayerConfig.getInstance().isAllowNotWifi()) {
                if (player.isOnlinePlay()) {
                    flowPausedPlayback = isPlaying();
                    if (flowPausedPlayback) {
                        pause();
                    }
                    showFlowConfirmDialog(view -> onFlowPlayClick(view));
                    return;
                }
            }
            BizVideoPlayerManager.getInstance().switchFlashMode(true);
        } else {
            if (player.isOnlinePlay() && !NetworkState.isConnected(AppContext.getContext())) {
                showToast(StringIds.briderix_connect_net_hint);
                return;
            }
            BizVideoPlayerManager.getInstance().switchFlashMode(false);
        }
    }

    @Override
    public float getCurrentSpeed() {
        // Supplies the current speed to SpeedPopup.
        return getSpeed();
    }

    @Override
    public void onSpeedSelected(float speed) {
        // setSpeed here also refreshes the speed label. behaviorListener receives the speed
        // together with whether the view is in full window.
        setSpeed(speed);
        if (behaviorListener != null){
            behaviorListener.onProgressChanged(speed,isModeFullWindow());
        }
    }

    @Override
    public void onPrepared(Player mp) {
        // In PIP mode the stop broadcast is sent and playback starts once prepared. A missing item
        // ends the method after the base handling.
        super.onPrepared(mp);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && PIPManager.getInstance().isInPipMode()) {
            // 开始播放关闭小窗口提示
            PIPManager.getInstance().sendStopBroadcast();
            play();
        }
        if (mPlayerItem == null) {
            Logger.error(TAG,"method onPrepared mPlayerItem is null");
            return;
        }
        // For anything but "flash_c", a definition differing from the saved one is saved, unless
        // isDownPlaying, and confirmed with a toast. Example: saved "flash_g" and item "flash_h"
        // after a retry leaves "flash_h" saved. "flash_c" always hides definition switching.
        if (!"flash_c".equalsIgnoreCase(mPlayerItem.getDefinition())) {
            if (!(PlayerSettings.getInstance().getDefinition()).equalsIgnoreCase(mPlayerItem.getDefinition())) {
                if (!isDownPlaying()){
                    PlayerSettings.getInstance().setDefinition(mPlayerItem.getDefinition());
                }
                ToastUtils.showLong(mContext, getResources().getString(StringIds.briderix_changing_definition_finish, FlashDefinitions.getDefinitionUrl(mPlayerItem.getDefinition())));
            }
            if(videoDefinition.getTag() != null){
                // The tag holds the Boolean stored by setPlayerViewItem, which restores the
                // definition button's visibility.
                playerViewItem.setShowDefinition((Boolean) videoDefinition.getTag());
            }
        } else {
            //flash_c 格式的视频无法切换清晰度
            playerViewItem.setShowDefinition(false);
        }
        // Quality buttons are rebuilt for the prepared item, and the speed label is refreshed.
        if (videoDefinitionPop instanceof QualityPanel) {
            ((QualityPanel) videoDefinitionPop).initQualityButtons();
        }
        setCurrentSpeed(getSpeed());
    }

    @Override
    public void pause() {
        super.pause();
        // Only a manual pause, with the helper ready, sends message 5 to the helper's session.
        if (isManualPause&&PrecisionMarketingHelper.getInstance().isReady()) {
            Message message = PrecisionMarketingHelper.getInstance().session.obtainMessage();
            message.what = 5;
            PrecisionMarketingHelper.getInstance().session.sendMessage(message);
        }
    }

    public void setBizVideoViewListener(ReloadListener bizViewListener) {
        this.bizViewListener = bizViewListener;
    }

    @Override
    public String showBufferingMsg() {
        return changeMsg;
    }

    public void setChangeMsg(String msg) {
        changeMsg = msg;
    }

    public boolean isTmpHintSrtText(){
        PlayerItem mPlayerItem = getPlayerItem();
        // Returns false when there is no item or the manager has no pending subtitle sync. Online
        // items qualify only on "flash_c" with play stage up to 3 or in 6–7; offline items need
        // stage up to 3. Example: online "flash_c" at stage 6 returns true, at stage 5 false.
        if (mPlayerItem != null && BizVideoPlayerManager.getInstance().isPendingSrtSync()) {
            return getPlayerItem().isOnlinePlay() ?
                    "flash_c".equals(getPlayerItem().getDefinition())
                            && (getPlayerItem().getPlayStage() <= 3
                            || getPlayerItem().getPlayStage() <= 7 && getPlayerItem().getPlayStage() >= 6)
                    : getPlayerItem().getPlayStage() <= 3;
        }
        return false;
    }

    public void setEvaluationVideoViewListener(PrecisionCallback l) {
        evaluationListener = l;
    }

    @Override
    public void onHDVideoClick() {
        // A click for the definition already playing (compared case-insensitively) is ignored.
        // Otherwise playback is retried with "flash_g", including when there is no item.
        if(mPlayerItem != null ){
            if("flash_g".equalsIgnoreCase(mPlayerItem.getDefinition())){
                return;
            }
        }
        BizVideoPlayerManager.getInstance().retryPlayWithDefinition("flash_g");
    }

    @Override
    public void onSDVideoClick() {

        // Same check as the HD click, for "flash_k".
        if(mPlayerItem != null ){
            if("flash_k".equalsIgnoreCase(mPlayerItem.getDefinition())){
                return;
            }
        }
        BizVideoPlayerManager.getInstance().retryPlayWithDefinition("flash_k");
    }

    @Override
    public void onFHDVideoClick() {
        // Same check as the HD click, for "flash_h".
        if(mPlayerItem != null ){
            if("flash_h".equalsIgnoreCase(mPlayerItem.getDefinition())){
                return;
            }
        }
        BizVideoPlayerManager.getInstance().retryPlayWithDefinition("flash_h");
    }

    @Override
    public void onEvaluateClick() {
        showEvaluateLayout();
    }

    @Override
    public void onSrtToggled(boolean selected) {
        if(srtText!=null){
            // In PIP mode subtitles stay hidden whatever the toggle says. Otherwise they follow
            // the selected flag.
            srtText.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && PIPManager.getInstance().isInPipMode() || !selected ? View.GONE : View.VISIBLE);
        }

    }

    @Override
    public void onChapterClick(TextView chapter) {
        if (chapterPop != null) {
            chapterPop.showAt(chapter);
        }
    }

    @Override
    public boolean onNoteBackgroundChanged(boolean selected) {
        // Applies the note style to every paper view and always reports the change as handled.
        setStyleType(selected);
        return true;
    }

    @Override
    public boolean onFontSizeChanged(int sizeTxt) {
        // Applies the font size to every paper view and always reports the change as handled.
        setFontSize(sizeTxt);
        return true;
    }

    private void setCurrentSpeed(float speed) {
        if(currentSpeedText == null){
            return;
        }
        // The label is hidden whenever isMobileDataBlocked returns true. Otherwise the speed is
        // formatted with String.valueOf, so 1.5f shows as "1.5" and 1.0f as "1.0".
        if (isMobileDataBlocked()){
            currentSpeedText.setVisibility(View.GONE);
            return;
        }
        if(mContext == null){
            return;
        } else{
            currentSpeedText.setVisibility(View.VISIBLE);
            currentSpeedText.setText(mContext.getString(StringIds.briderix_video_current_speed , String.valueOf(speed)));
        }
    }

    private void setFontSize(int sizeTxt) {
        // A null or empty paper list does nothing. Only PaperWebView entries are updated; other
        // PaperView types are skipped.
        List<PaperView> papers = BizVideoPlayerManager.getInstance().getPaperItems();
        if(papers == null || papers.size() == 0){
            return;
        }else{
            for(PaperView view : papers){
                if(view instanceof PaperWebView){
                    ((PaperWebView)view).setFontSize(sizeTxt);
                }
            }
        }
    }

    private void setStyleType(boolean selected) {
        // Same walk over the paper list as setFontSize, applying the style flag instead.
        List<PaperView> papers = BizVideoPlayerManager.getInstance().getPaperItems();
        if(papers == null || papers.size() == 0){
            return;
        }else{
            for(PaperView view : papers){
                if(view instanceof PaperWebView){
                    ((PaperWebView)view).setStyleType(selected);
                }
            }
        }
    }

    @Override
    public void setPlayerViewItem(PlayerViewItem playerViewItem) {
        super.setPlayerViewItem(playerViewItem);
        if(playerViewItem != null){
            // Stores the item's show-definition flag as a Boolean tag on the definition label, for
            // onPrepared to read back.
            videoDefinition.setTag(playerViewItem.isShowDefinition());
        }
    }

    @Override
    public void setSpeed(float speed) {
        // Keeps the speed label in step with every speed change, including ones made outside the
        // popup.
        super.setSpeed(speed);
        setCurrentSpeed(speed);
    }

    @Override
    public void onClick(View view) {
        // An intercepted click is dropped before any branch runs. Branches that do not return fall
        // through to the base onClick after their own work.
        int viewID = view.getId();
        if (isInterceptClick(viewID)) {
            //拦截到之前点击操作
            return;
        }
        if (viewID == ViewIds.briderix_video_note) {
            // Message 2001 is removed and sent again with no delay before the paper panel toggles.
            removeMsg(2001);
            sendMsg(2001, 0L);
            toggleChapterPaper();
        } else if (viewID == ViewIds.briderix_video_paper_show_toolbar) {
            toggleChapterPaper();
        } else if (viewID == ViewIds.briderix_video_evaluate) {
            PlaybackListener listener = BizVideoPlayerManager.getInstance().progressCallback;
            if (listener != null) {
                listener.onEvaluateClick(getPlayerItem());
            }
        } else if(viewID == CoreViewIds.briderix_video_center_start){
            // Hides the last-record prompt and rebuilds the player, skipping the base handling.
            setShowLastRecord(false);
            centerRecordContainer.setVisibility(View.GONE);
            createPlayer(mPlayerItem, mMediaType);
            return;
        } else if (viewID == ViewIds.briderix_video_definition) {
            // playerCallback is told about the click, and whether no definition is supported,
            // before any other check. With no support the base handling is skipped.
            boolean noSupport = !FlashDefinitions.hasAnySupport();
            if (BizVideoPlayerManager.getInstance().playerCallback != null) {
                BizVideoPlayerManager.getInstance().playerCallback.onViewToggle(view, noSupport);
            }
            if (noSupport){
                return;
            }
            //无wifi并且没有选择开启允许无wifi，播放时出现弹框提示
            if (!PlayerUtil.isWifiConnected(AppContext.getContext()) && !PlayerConfig.getInstance().isAllowNotWifi()) {
                if (mPlayerItem.isOnlinePlay()) {
                    flowPausedPlayback = isPlaying();
                    if (flowPausedPlayback) {
                        pause();
                    }
                    showFlowConfirmDialog(view1 -> onDefinitionFlowContinue(view1));
                    return;
                }
            }
        } else if (viewID == ViewIds.briderix_video_current_speed) {
            if(speedPop!=null && videoLayout!=null){
                removeMsg(2001);
                speedPop.onOrientationChanged(playerWindowMode);
                // The popup is 3/13 of the view's width in full window and 3/10 otherwise, at full
                // height. Example: 1300px in full window gives 300px, and 1000px windowed gives
                // 300px. Message 2001 is re-sent once the popup is shown.
                speedPop.setWidth(isModeFullWindow() ? getMeasuredWidth() * 3 / 13 : getMeasuredWidth() * 3 / 10);
                speedPop.setHeight(getMeasuredHeight());
                speedPop.showAtAnchor(videoLayout,isModeFullWindow());
                sendMsg(2001,0L);
            }
        } else if (viewID == ViewIds.briderix_video_fast_forward) {
            // Both seek buttons move by 15,000 ms, which is 15 seconds.
            seekForward(15*1000);
        } else if (viewID == ViewIds.briderix_video_go_back) {
            seekBackward(15*1000);
        } else if (viewID == ViewIds.briderix_video_error_kefu) {
            PlaybackListener listener = BizVideoPlayerManager.getInstance().progressCallback;
            if (listener != null) {
                listener.onServiceClick();
            }
        }
        super.onClick(view);
    }

    public final void onDefinitionFlowContinue(View view) {
        // Calls the base onClick directly, so this class's Wi-Fi check is not run a second time.
        super.onClick(videoDefinition);
    }

    public final void showToast(int stringId){
        // Does nothing when mContext is null.
        if(mContext != null){
            ToastUtils.showShort(mContext, mContext.getString(stringId));
        }
    }

    public final void seekForward(int duration) {
        // Acts only while playing and clamps at the end of the media. Example: length 100000 and
        // position 90000 with a 15000 step seeks to 100000; position 50000 seeks to 65000. Message
        // 2001 is then sent again after 10000 ms.
        if(!isPlaying())
            return;
        removeMsg(2001);
        int length = getDuration();
        int position = getPosition();
        position = (length - position - duration >= 0 ? position + duration : length);
        seekTo(position);
        sendMsg(2001,10000L);
    }

    public final void seekBackward(int duration) {
        // Acts only while playing and clamps at zero. Example: position 10000 minus 15000 seeks to
        // 0.
        if(!isPlaying())
            return;
        removeMsg(2001);
        int position = getPosition();
        position = Math.max(position-duration,0);
        seekTo(position);
        sendMsg(2001,10000L);
    }

    public final void updateWaterMark(int state, int mode) {
        // Does nothing unless a watermark view exists and showWaterMark is set. The view is
        // visible only in mode 11.
        if(waterMarkView != null && showWaterMark){
            waterMarkView.setVisibility(mode == 11 ? VISIBLE : GONE);
            switch (state){
                // State 1 sets the text and starts the watermark. State 2 derives its cycle count
                // from the duration and resumes. State 3 pauses it if running. Any other state
                // stops it.
                case 1:
                    //设置水印文字
                    getVideoPlayerType();
                    waterMarkView.start();
                    break;
                case 2:
                    waterMarkView.setCycleCount(PaperXmlUtil.millisToSeconds(getDuration()));
                    waterMarkView.resume();
                    break;
                case 3:
                    if (waterMarkView.isRunning())
                        waterMarkView.pause();
                    break;
                default:
                    waterMarkView.stop();
                    break;
            }
        }
    }

    public void setShowWaterMarkView(boolean showWaterMark) {
        this.showWaterMark = showWaterMark;
    }

    //获取水印显示内容
    public final void getVideoPlayerType() {
        // Sets the watermark text rather than returning a value. It uses the item's watermark
        // text, or the app-name string when that is empty, in white with a 20dp margin.
        waterMarkView.setText(getPlayerItem() != null && !TextUtils.isEmpty(getPlayerItem().getWaterMarkText())
                ? getPlayerItem().getWaterMarkText()
                : getContext().getString(StringIds.briderix_app_name))
                .setTextColor(ColorIds.briderix_color_white)
                .setMargin(PlayerUtil.dpToPx(getContext(), 20.0F));
    }

    @Override
    public void showContainer() {
        // While the controls are shown the toolbar button is hidden, still keeping its layout
        // space. dismissControlView shows it again.
        super.showContainer();
        if(paperShowToolbar!=null)
            paperShowToolbar.setVisibility(INVISIBLE);
    }

    private ConstraintLayout getShadeVideLayoutChild(){
        // Returns the first child of the shade container, cast to ConstraintLayout, or null before
        // ensureShadeLayout has added one.
        return (ConstraintLayout) getShadeVideLayout().getChildAt(0);
    }

    public final void refreshShadeSize(int width, int height) {
        // Does nothing without a shade container. Otherwise it inflates the shade layout if
        // needed, then sizes the enabled corners.
        if (getShadeVideLayout() == null) return;
        ensureShadeLayout();
        applyShadeSizes(width, height);
    }

    public final void ensureShadeLayout() {
        // Inflates only once, and only while shadeVisible is set. The inflated layout fills the
        // container, which is then made visible.
        if (!shadeVisible || getShadeVideLayoutChild() != null) return;
        //加载阴影 布局
        ConstraintLayout view = (ConstraintLayout) View.inflate(getContext(), LayoutIds.biz_video_shade_layout, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        getShadeVideLayout().addView(view, layoutParams);
        getShadeVideLayout().setVisibility(VISIBLE);
    }

    public void showShadeFull(boolean isShow,boolean isStart){
        // Passing isShow true enables shadeVisible; false never clears it. The full shade is
        // changed only when its visibility differs from the request, and isStart picks the start
        // or end image.
        if (isShow){
            shadeVisible = true;
        }
        ensureShadeLayout();
        if (getShadeVideLayoutChild() == null) return;
        ImageView iv_shade_full = (ImageView) getShadeVideLayoutChild().findViewById(ViewIds.iv_shade_full);
        if ((isShow && iv_shade_full.getVisibility() != VISIBLE)|| (!isShow && iv_shade_full.getVisibility() != GONE)){
            Logger.debug(TAG,"showShadeFull  isShow:"+isShow+"  isStart:"+isStart);
            iv_shade_full.post(new Runnable() {
                @Override
                public void run() {
                    if (isShow){
                        iv_shade_full.setVisibility(VISIBLE);
                        if (isStart){
                            iv_shade_full.setImageResource(DrawableIds.icon_video_shade_start);
                        } else{
                            iv_shade_full.setImageResource(DrawableIds.icon_video_shade_end);
                        }
                    } else{
                        iv_shade_full.setVisibility(GONE);
                    }
                }
            });

        }
    }

    public final void applyShadeSizes(int width, int height) {
        // Each enabled corner gets its image and a size derived from the reported size inside a
        // posted runnable. Example: 1000x560 gives 220x72 corners. The bottom-left gets 380x89
        // with a 40px left and 16px bottom margin.
        if (getShadeVideLayoutChild() == null) return;
        ViewGroup vContain = getShadeVideLayoutChild();
        if (showShadeLeftTop){
            ImageView iv_shade_lt = (ImageView) vContain.findViewById(ViewIds.iv_shade_lt);
            iv_shade_lt.setImageResource(DrawableIds.icon_video_shade);
            iv_shade_lt.setVisibility(VISIBLE);
            iv_shade_lt.post(new Runnable() {
                @Override
                public void run() {
                    int imgWidth = (int) (width * 0.22f);//68/309
                    int imgHeight = (int) (height * 0.13f);//70/543
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)iv_shade_lt.getLayoutParams();
                    layoutParams.width = imgWidth;
                    layoutParams.height = imgHeight;
                    iv_shade_lt.setLayoutParams(layoutParams);
                }
            });
        }
        if (showShadeRightTop){
            ImageView iv_shade_rt = (ImageView) vContain.findViewById(ViewIds.iv_shade_rt);
            iv_shade_rt.post(new Runnable() {
                @Override
                public void run() {
                    iv_shade_rt.setImageResource(DrawableIds.icon_video_shade_right_top);
                    iv_shade_rt.setVisibility(VISIBLE);
                    int imgWidth = (int) (width * 0.22f);//68/309
                    int imgHeight = (int) (height * 0.13f);//70/543
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)iv_shade_rt.getLayoutParams();
                    layoutParams.width = imgWidth;
                    layoutParams.height = imgHeight;
                    iv_shade_rt.setLayoutParams(layoutParams);
                }
            });
        }
        if (showShadeLeftBottom){
            ImageView iv_shade_lb = (ImageView) vContain.findViewById(ViewIds.iv_shade_lb);
            iv_shade_lb.setImageResource(DrawableIds.icon_video_shade_name);
            iv_shade_lb.setVisibility(VISIBLE);
            iv_shade_lb.post(new Runnable() {
                @Override
                public void run() {
                    int imgWidth = (int) (width * 0.38f);
                    int imgHeight = (int) (height * 0.16f);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)iv_shade_lb.getLayoutParams();
                    layoutParams.width = imgWidth;
                    layoutParams.height = imgHeight;
                    layoutParams.leftMargin = (int) (width * 0.04f);
                    layoutParams.bottomMargin = (int) (height * 0.03f);
                    iv_shade_lb.setLayoutParams(layoutParams);
                }
            });
        }
        if (showShadeRightBottom){
            ImageView iv_shade_rb = (ImageView) vContain.findViewById(ViewIds.iv_shade_rb);
            iv_shade_rb.setImageResource(DrawableIds.icon_video_shade);
            iv_shade_rb.setVisibility(VISIBLE);
            iv_shade_rb.post(new Runnable() {
                @Override
                public void run() {
                    int imgWidth = (int) (width * 0.22f);//68/309
                    int imgHeight = (int) (height * 0.13f);//70/543
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)iv_shade_rb.getLayoutParams();
                    layoutParams.width = imgWidth;
                    layoutParams.height = imgHeight;
                    iv_shade_rb.setLayoutParams(layoutParams);
                }
            });
        }
    }

    /**
     * 播放器显示阴影位置工具
     * @param isShowShadeLT
     * @param isShowShadeRT
     * @param isShowShadeLB
     * @param isShowShadeRB
     */
    public void setShadeFlags(boolean isShowShadeLT, boolean isShowShadeRT, boolean isShowShadeLB, boolean isShowShadeRB) {
        // Corner flags take effect at the next size report. Any true flag enables shadeVisible;
        // all false leaves it unchanged.
        showShadeLeftTop = isShowShadeLT;
        showShadeLeftBottom = isShowShadeLB;
        showShadeRightTop = isShowShadeRT;
        showShadeRightBottom = isShowShadeRB;
        if (isShowShadeLB || isShowShadeLT || isShowShadeRB || isShowShadeRT) {
            shadeVisible = true;
        }
    }

    public final boolean isMobileDataBlocked() {
        // True when playerViewItem hides the speed control, or when the system player runs below
        // Android M. setCurrentSpeed hides the speed label in that case.
        return (playerViewItem != null && !playerViewItem.isShowSpeed()) || (PlayerSettings.getInstance().isSystemPlayer() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M);
    }
}
