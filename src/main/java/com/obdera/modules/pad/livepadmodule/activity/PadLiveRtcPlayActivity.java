/*
 * Runs a live room screen that combines a live video view, a document container, RTC speaking
 * views, a barrage overlay and tabbed info, chat and question panels. Setup is split across
 * framework hooks: init injects route extras and creates roomHelper, configureWindow sets the
 * layout and controllers, bindViews wires views, callbacks, fragments and streams, and loadData
 * attaches the room listener, the questionnaire presenter and the tab clicks. initViews reads the
 * controllers from configureWindow, and initFragments uses roomHelper from init, so those hooks
 * must run first. screenMode (0–3) is the shared state that decides which panels show and how the
 * top area and send box are sized. chatJumping and resumeFromChat decide whether pause and resume
 * touch the player.
 */
package com.obdera.modules.pad.livepadmodule.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bokecc.livemodule.padlive.chat.view.PadLiveChatSendExLayout;
import com.bokecc.livemodule.padlive.morefunction.rtc.PadRTCVideoLayout;
import com.bokecc.livemodule.padlive.room.PadLiveRoomLayout;
import com.bokecc.livemodule.padlive.video.PadLiveVideoLoadView;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.eventbus.CCEventBus;
import com.bokecc.sdk.mobile.live.player.DWBasePlayer;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.modules.pad.livepadmodule.entity.LiveCustomMsgSet;
import com.obdera.modules.pad.livepadmodule.entity.PaperCustomMsg;
import com.obdera.modules.pad.livepadmodule.fragment.PadLiveChatFragment;
import com.obdera.modules.pad.livepadmodule.fragment.PadLiveInfoFragment;
import com.obdera.modules.pad.livepadmodule.fragment.PadRightChatFragment;
import com.obdera.seckillprize.entity.LiveCustomMsg;
import com.google.gson.reflect.TypeToken;

import app.core.BaseApplication;
import app.core.framework.util.ToastUtil2;
import app.user.PreferenceStore;
import app.common.resource.ResourceUtils;
import app.common.util.ScreenUtils;
import app.common.util.ListUtils;
import app.lib.common.util.SafeHandler;
import app.util.GsonHelper;
import h.f.c0.a.callback.announce.AnnounceDataListener;
import app.edu.liveplayer.common.callback.vote.VoteResultListener;
import app.live.vote.model.VoteResult;
import app.player.callback.EventListener;
import h.f.c0.a.control.GestureController;
import h.f.c0.a.control.PlaybackController;
import track.util.ClickReporter;
import track.util.DensityUtils;
import h.f.b0.f.log.Logger;
import app.briderix.resource.ColorRes2;
import app.res.ids2.DimenIdHolder;
import app.res3.LayoutRes2;
import app.res.ids2.StringIds;
import app.res.ids2.ViewIds;
import app.live.chat2.ChatState;
import app.live.chat2.StatusMessage;
import app.player.task.LiveHeartBeat;
import app.miveno.presenter.PadIxveLixPresenter;
import history.report.StatsReporter;
import app.live.pad.DisplayUtils;
import app.live.pad.LiveClassLauncher;
import nav.router.RouterManager;
import app.live.module.core.ChatListener;
import app.live.callback.LiveActionListener;
import app.live.module.core.LiveController;
import app.live.module.core.LiveMessageListener;
import app.live.module.core.PlayStatusListener;
import app.live.callback.SpeakListener;
import app.live.chat.ChatViewCallback;
import app.live.danmu.DanmuController;
import live.popup.FloatingWindow;
import live.questionnaire.LiveQuestionnairePresenter;
import app.live.module.core.video.LiveVideoView;
import app.live.module.widget.doc.DocContainer;
import app.live.module.widget.rtc.RtcLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.ui.widget.DanmakuView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * PadLiveRtcPlayActivity: 互动直播Activity
 */
@Route(path = "/padLiveModule/PadLiveRtcPlayActivity")
public class PadLiveRtcPlayActivity extends BaseModelFragmentActivity implements SpeakListener, View.OnClickListener, GestureController.GestureListener, LiveMessageListener, LiveActionListener {
    /**
     * Filled from the launching intent by the injector called in init(). startTime goes to the
     * video load view, courseCode is sent with vote results, and hasPaper decides whether the
     * question tab and fragment exist.
     */
    @Autowired
    public String startTime;
    @Autowired
    public String roomID;
    @Autowired
    public String courseCode;
    @Autowired
    public boolean hasPaper;
    public final String TAG = PadLiveRtcPlayActivity.class.getSimpleName();
    public PadLiveVideoLoadView videoLoadView;
    public PadLiveRoomLayout roomLayout;
    public LiveVideoView liveVideoView;
    public RelativeLayout videoContainer;
    public boolean firstResume = true;
    public DocContainer docContainer;
    public RtcLayout rtcLayout;
    /**
     * Collects the RtcLayout built by initRtcView.
     */
    public List<View> views = new ArrayList<>();
    public GestureController gestureListener;
    public PlaybackController deviceController;

    public DanmuController danmakuController;
    public DanmakuView danmakuView;
    public RelativeLayout topLayout;
    public PadLiveChatFragment chatFragment;
    public PadRightChatFragment rightChatFragment;
    public PadLiveInfoFragment infoFragment;
    public PadIxveLixPresenter roomHelper;
    public FragmentTransaction fragmentTransaction;
    public Fragment questionFragment;
    public FrameLayout infoFragmentLayout;
    public FrameLayout chatFragmentLayout;
    public FrameLayout questionFragmentLayout;
    public FrameLayout rightFragmentLayout;
    public TextView infoTab;
    public TextView chatTab;
    public TextView questionTab;
    public FloatingWindow floatingDocLayout;
    public LiveQuestionnairePresenter rtcManager;
    public PadRTCVideoLayout rtcVideoLayout;
    public PadLiveChatSendExLayout chatSendLayout;
    /**
     * Brightness (0–255) and stream volume captured in onGestureStart. The move handlers add the
     * drag offset to these start values, not to the current value, so each drag is measured from
     * where it began.
     */
    public int startBrightness;
    public int startVolume;
    /**
     * Layout mode: 0 is portrait with panels, 1 is portrait with the top area filling the parent
     * and the panels hidden, 2 is landscape with the right panel, and 3 is landscape with the top
     * area filling the parent and the panels hidden. Each show*Layout method writes this value
     * before applyScreenMode reads it.
     */
    public int screenMode;
    public boolean touchActive = false;
    /**
     * Selected tab: 0 info, 1 chat, 2 question. It is kept so the tab can be applied again after a
     * mode change.
     */
    public int tabIndex;
    /**
     * Set by onPause when it paused the video, so the delayed task in onResume restarts playback
     * instead of only showing the floating window.
     */
    public boolean resumeFromChat = false;
    public RelativeLayout.LayoutParams cachedLayoutParams;
    /**
     * True while a screen opened from here (the chat web screen or an info link) is in front.
     * While it is true, onPause and onResume leave the player and the questionnaire view alone.
     * Only request code 101 in onActivityResult clears it.
     */
    public boolean chatJumping = false;
    public RelativeLayout msgLayout;
    public View contentView;
    /**
     * Main-looper handler that moves SDK and room callbacks onto the UI thread. It is created in
     * initViews, so a callback arriving before that would find it null.
     */
    public SafeHandler uiHandler;

    /**
     * Colours the status bar on API 21 and later. Translucent status must be cleared and
     * system-bar background drawing enabled for setStatusBarColor to take effect. Older versions
     * are left unchanged.
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(colorId));
        }
    }

    /**
     * Shows one of three panels and selects its tab. In mode 2 the right panel, which holds
     * rightChatFragment, is visible, so the chat tab is hidden and a request for tab 1 falls back
     * to tab 0. Example: switchTab(1) in mode 2 stores tabIndex 0 and shows the info panel. Modes
     * 1 and 3 leave the chat tab's visibility as it was.
     */
    public final void switchTab(int position) {
        hideKeyboard();
        if (screenMode == 0) {
            chatTab.setVisibility(View.VISIBLE);
        } else if (screenMode == 2) {
            chatTab.setVisibility(View.GONE);
            if (position == 1) {
                position = 0;
            }
        }
        tabIndex = position;
        switch (position) {
            case 0:
                infoTab.setSelected(true);
                infoFragmentLayout.setVisibility(View.VISIBLE);
                chatTab.setSelected(false);
                chatFragmentLayout.setVisibility(View.GONE);
                questionTab.setSelected(false);
                questionFragmentLayout.setVisibility(View.GONE);
                // In mode 0 the send row appears only together with the chat tab.
                if (screenMode == 0) {
                    chatSendLayout.setIsShowChatSend(false);
                }
                break;

            case 1:
                infoTab.setSelected(false);
                infoFragmentLayout.setVisibility(View.GONE);
                chatTab.setSelected(true);
                chatFragmentLayout.setVisibility(View.VISIBLE);
                questionTab.setSelected(false);
                questionFragmentLayout.setVisibility(View.GONE);
                if (screenMode == 0) {
                    chatSendLayout.setIsShowChatSend(true);
                }
                break;
            case 2:
                infoTab.setSelected(false);
                infoFragmentLayout.setVisibility(View.GONE);
                chatTab.setSelected(false);
                chatFragmentLayout.setVisibility(View.GONE);
                questionTab.setSelected(true);
                questionFragmentLayout.setVisibility(View.VISIBLE);
                if (screenMode == 0) {
                    chatSendLayout.setIsShowChatSend(false);
                }
                break;

        }
        // Mode 2 shows the send row whatever tab is selected.
        if (screenMode == 2) {
            chatSendLayout.setIsShowChatSend(true);
        }


    }

    /**
     * Turns the player's what code into a toast: the SDK timeout constant, -10000, and every other
     * code each get their own message. The extra code is only logged.
     */
    public IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer player, int what, int extra) {
            Logger.e(TAG, "onError what:" + what + "  extra:" + extra);
            if (what == DWBasePlayer.MEDIA_ERROR_TIMEOUT) {
                ToastUtil2.showToast(BaseApplication.appContext, StringIds.live_net_timeout);
            } else if (what == -10000) {
                ToastUtil2.showToast(BaseApplication.appContext, StringIds.please_connect_net);
            } else {
                ToastUtil2.showToast(BaseApplication.appContext, StringIds.live_error);
            }
            return false;
        }
    };

    /**
     * Dismisses the floating window only in swapped layout (document in the main area, video
     * floating) and only when it is showing. It runs on PREPARING and on stream end.
     */
    public final void hideFloatingDoc() {
        if (floatingDocLayout == null)
            return;
        if (LiveController.getInstance().isVideoDocSwapped() && floatingDocLayout.isShowing()) {
            floatingDocLayout.dismiss();
            Logger.d(TAG, "hideFloatingDocLayout ");
        }
    }

    /**
     * Uses topLayout's window token. If initViews has not yet set topLayout, the call is skipped.
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && topLayout != null) {
            imm.hideSoftInputFromWindow(topLayout.getWindowToken(), 0);
        }
    }

    /**
     * Republishes chat events on the event bus as ChatState objects, with the count field tagging
     * the event kind: 1 is a full message list, 2 a new message, 3 an updated message, 4 a notice.
     * Subscribers must use that tag to tell the events apart. The remaining callbacks are ignored.
     */
    public ChatListener chatListener = new ChatListener() {
        @Override
        public void onCountChanged(int count) {

        }

        @Override
        public void onChatStatus(int charStatus) {

        }

        @Override
        public void onMessageList(ArrayList<ChatMessage> chatMessages) {
            ChatState chatState = new ChatState();
            chatState.setCount(1);
            chatState.setMessages(chatMessages);
            CCEventBus.getDefault().post(chatState);
        }

        @Override
        public void onMessage(ChatMessage msg) {
            ChatState chatState = new ChatState();
            chatState.setCount(2);
            chatState.setLastMessage(msg);
            CCEventBus.getDefault().post(chatState);
        }

        @Override
        public void onMessageUpdated(ChatMessage chatMessage) {
            ChatState chatState = new ChatState();
            chatState.setCount(3);
            chatState.setLastMessage(chatMessage);
            CCEventBus.getDefault().post(chatState);
        }

        @Override
        public void onNotice(String notice) {
            ChatState chatState = new ChatState();
            chatState.setCount(4);
            chatState.setText(notice);
            CCEventBus.getDefault().post(chatState);
        }

        @Override
        public void onChatTip(String chatTip) {

        }

        @Override
        public void onBanned(String msg) {

        }

        @Override
        public void onLoginTip(String msg) {

        }
    };

    /**
     * Republishes the announcement open flag and id as a StatusMessage on the event bus.
     */
    public AnnounceDataListener liveStatusListener = new AnnounceDataListener() {

        @Override
        public void onAnnounceData(boolean isOpen, String liveId) {
            StatusMessage statusMessage = new StatusMessage(isOpen, liveId);
            CCEventBus.getDefault().post(statusMessage);
        }
    };
    /**
     * Handed to roomLayout in bindRoomListener. Each callback that changes views does so through a
     * post to uiHandler.
     */
    public PadLiveRoomLayout.t roomLayoutListener = new PadLiveRoomLayout.t() {
        // Stores the mode passed in, then posts handleOrientationLock, which toggles between the
        // normal and full-screen layout for that mode.
        @Override
        public void b(final int mode) {
            /*横竖屏切换 可根据mode值切换view*/
            screenMode = mode;
            uiHandler.post(new Runnable() {
                @Override
                @SuppressLint("SourceLockedOrientationActivity")
                public void run() {
                    handleOrientationLock();
                }
            });
        }

        // Also reached from onBackPressed with the current mode. switchTab runs after the layout
        // change because the new mode decides whether the chat tab is shown.
        @Override
        public void d(final int mode) {
            /*退出：全屏模式下先退回普通布局，否则弹出退出确认*/
            screenMode = mode;
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (screenMode == 1 || screenMode == 3) {
                        if (screenMode == 1) {
                            showPortraitLayout();
                        } else {
                            showLandscapeLayout();
                        }

                        refreshFloatingDocLayout();
                        switchTab(tabIndex);
                    } else {
                        LiveClassLauncher.showExitDialog(PadLiveRtcPlayActivity.this, context.getString(StringIds.pad_live_exit_query));
                    }
                }
            });
        }

        // Shows the kicked-out toast and closes the activity on the UI thread.
        @Override
        public void a() {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil2.showToast(PadLiveRtcPlayActivity.this, StringIds.live_kick_out);
                    finish();
                }
            });
        }

        @Override
        public void e() {
        }

        // Forwards the video flag to updateScreenShareView, which acts only in swapped layout.
        @Override
        public void c(boolean videoEnable) {
            updateScreenShareView(videoEnable);
        }
    };

    /**
     * Looks up views and creates the video view, load view and floating window. It needs
     * deviceController and gestureListener from configureWindow and the injected extras from init.
     * uiHandler is created first because the video status callback posts to it.
     */
    public final void initViews() {
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        uiHandler = new SafeHandler(Looper.getMainLooper());
        headerView.hideView();
        topLayout = findViewById(ViewIds.rl_pc_live_top_layout);
        videoContainer = findViewById(ViewIds.rl_video_container);
        rightFragmentLayout = findViewById(ViewIds.right_fragment);
        infoFragmentLayout = findViewById(ViewIds.info_fragment);
        chatFragmentLayout = findViewById(ViewIds.chat_fragment);
        questionFragmentLayout = findViewById(ViewIds.question_fragment);
        liveVideoView = new LiveVideoView(this);
        liveVideoView.setOnErrorListener(errorListener);
        liveVideoView.setLiveStatusCallback(new LiveVideoView.LiveStatusCallback() {
            @Override
            public void onLiveStatus(final DWLive.PlayStatus status) {
                Logger.i(TAG, "mLiveVideoView onLiveStatus " + status);
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        switch (status) {
                            case PREPARING:
                                //直播即将开始
                                break;

                        }
                    }
                });


            }

            @Override
            public void onStreamEnd(boolean isNormal) {
                Logger.i(TAG, "mLiveVideoView onStreamEnd isNormal: " + isNormal);
            }
        });
        videoLoadView = findViewById(ViewIds.pad_live_video_load_view);
        // 设置直播开始时间
        videoLoadView.setLiveStartTime(startTime);
        videoLoadView.setDwLiveStatusListener(this);
        roomLayout = findViewById(ViewIds.pad_live_room_layout);
        // Tells the room layout whether document and video are swapped. RTC display is always on
        // for this screen.
        roomLayout.setVideoDocShowStatus(LiveController.getInstance().isVideoDocSwapped());
        roomLayout.setRtcShowStatus(true);
        deviceController.setServicesEnabled(true);
        roomLayout.setHandleTouchEvent(gestureListener);
        msgLayout = findViewById(ViewIds.ll_pc_live_msg_layout);
        // The starting mode comes from orientation alone: 0 for portrait, 2 for landscape. The
        // full-screen modes are entered later. The floating window is built with this mode, so the
        // mode must be set first.
        if (DisplayUtils.isPortrait(this)) {
            screenMode = 0;
        } else {
            screenMode = 2;
        }
        floatingDocLayout = new FloatingWindow(this, screenMode);
        rtcVideoLayout = findViewById(ViewIds.pad_live_rtc_view);
        chatSendLayout = findViewById(ViewIds.pad_live_chat_send_ex);
        chatSendLayout.setIsShowCustomService(true);
        infoTab = findViewById(ViewIds.tv_info_tab);
        chatTab = findViewById(ViewIds.tv_chat_tab);
        questionTab = findViewById(ViewIds.tv_qes_tab);
        // Without a paper the tab is hidden, matching initFragments, which adds the question
        // fragment only when hasPaper is true.
        questionTab.setVisibility(hasPaper ? View.VISIBLE : View.GONE);

        LiveController liveController = LiveController.getInstance();
        if (liveController != null) {
            liveController.setLiveMessageListener(this);
        }
        //埋点上报
        ClickReporter.setEventSink(new EventListener() {
            @Override
            public void onEvent(String eventType, Map<String, String> params) {
                // Sends each tracked event to StatsReporter with this activity as context.
                // onDestroy sets the sink back to null so it stops referring to this activity.
                StatsReporter.reportEvent(PadLiveRtcPlayActivity.this, eventType, params);
            }
        });
        //修改状态栏颜色
        setStatusBarColor(this, ColorRes2.black);
    }

    /**
     * Brightness drag, gesture type 2 only. The offset is 255 × directionX, added to
     * startBrightness, clamped to 0–255 and scaled to 0–1. Example: a start of 100 with directionX
     * 0.2 gives 100 + 51 = 151, so screenBrightness is 0.59 and the popup shows 59. The window
     * changes only when the popup call returns true.
     */
    public final void adjustBrightness(int gestureType, float directionX) {
        if (gestureType != 2) {
            return;
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int brightness = startBrightness + (int) (255 * directionX);
        if (brightness < 0) brightness = 0;
        if (brightness > 255) brightness = 255;
        float volume = (float) brightness / 255;
        int percent = (int) (volume * 100);
        boolean top = deviceController.showVolumePopup(percent, 100);
        if (top) {
            lp.screenBrightness = volume;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * Volume drag, gesture type 3 only. The offset is maxVolume × directionX, truncated toward
     * zero and clamped to 0–maxVolume. Example: max 15, start 5 and directionX -0.5 give 5 + (-7)
     * = -2, which is clamped to 0. The stream volume is set only when the popup call returns true,
     * and no system volume UI flag is passed.
     */
    public final void adjustVolume(int gestureType, float directionX) {
        if (gestureType != 3) {
            return;
        }
        int maxVolume = deviceController.getAudioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = startVolume + (int) (maxVolume * directionX);
        if (volume < 0) volume = 0;
        if (volume > maxVolume) volume = maxVolume;
        boolean top = deviceController.showBrightnessPopup(volume, maxVolume);
        if (top) {
            deviceController.getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        }
    }

    /**
     * Records the starting value for the gesture that just began, but only while the device
     * controller reports interactive.
     */
    @Override
    public void onGestureStart(int tpye, MotionEvent event) {
        if (!deviceController.isInteractive()) {
            return;
        }
        touchActive = true;
        if (tpye == 2) {
            // Window brightness is -1 when the window follows the system setting, which makes this
            // product negative. The start value then falls back to the system brightness, or to 0
            // if that setting cannot be read.
            startBrightness = (int) (getWindow().getAttributes().screenBrightness * 255);
            if (startBrightness < 0) {
                try {
                    startBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                    startBrightness = 0;
                }
            }
        }
        if (tpye == 3) {
            startVolume = deviceController.getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    /**
     * Closes the popup opened for the gesture that ended. Type 5 is passed on to roomLayout.P().
     */
    @Override
    public void onGestureEnd(int tpye, float directionX, MotionEvent event) {
        if (!deviceController.isInteractive()) {
            return;
        }
        touchActive = false;
        if (tpye == 2) {
            deviceController.dismissVolumePopup();
        } else if (tpye == 3) {
            deviceController.dismissBrightnessPopup();
        } else if (tpye == 5) {
            roomLayout.P();
        }
    }

    /**
     * Both adjust methods run on every move, and each ignores gesture types other than its own.
     */
    @Override
    public void onGestureChanged(int tpye, float directionX, MotionEvent event) {
        if (!deviceController.isInteractive()) {
            return;
        }
        adjustBrightness(tpye, directionX);
        adjustVolume(tpye, directionX);
    }

    /**
     * Registers the chat, announcement and speak listeners and builds the fragments. It must run
     * after initViews, because initFragments lays out views found there, and after init, because
     * it uses roomHelper.
     */
    public final void initLiveCallbacks() {
        LiveController.getInstance().addChatListener(chatListener);
        LiveController.getInstance().addAnnounceListener(liveStatusListener);
        initFragments();
        LiveController.getInstance().setSpeakListener(this);
        chatSendLayout.setIsShowCustomService(true);
        LiveController.getInstance().setChatViewCallback(new ChatViewCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onHide() {

            }

            // Opens the chat web screen through startCallService, which sets chatJumping first.
            @Override
            public void onClear() {
                startCallService();
            }

            // Collapses the keyboard, the emoji panel and the other idle panels of the send box.
            @Override
            public void onRefresh() {
                if (chatSendLayout != null) {
                    chatSendLayout.hideSoftKeyboard();
                    chatSendLayout.hideEmojiPanel();
                    chatSendLayout.hideIdlePanels();
                }
            }
        });
    }

    /**
     * initPlayStatusListener creates docContainer, so in swapped layout it must run before
     * attachVideoView, which adds docContainer to the video container. RTC views are built only
     * when the controller reports RTC enabled.
     */
    public final void setupLiveStreams() {
        if (LiveController.getInstance().isVideoDocSwapped()) {
            initPlayStatusListener();
        }
        attachVideoView();
        if (LiveController.getInstance().isRtcEnabled()) {
            initRtcView();
        }
    }

    /**
     * Starts the barrage controller on its view. handleOrientation later asks it to apply its
     * status again in landscape.
     */
    public final void initDanmaku() {
        danmakuView = findViewById(ViewIds.live_barrage);
        danmakuController = new DanmuController(this);
        danmakuController.start(this, danmakuView);
    }

    /**
     * Used only in swapped layout. It shows the floating window when playback reaches PLAYING and
     * hides it on PREPARING or on stream end, always on the UI thread.
     */
    public final void initPlayStatusListener() {
        docContainer = new DocContainer(PadLiveRtcPlayActivity.this);
        LiveController.getInstance().setPlayStatusListener(new PlayStatusListener() {
            @Override
            public void onLiveStatus(final DWLive.PlayStatus status) {
                Logger.d(TAG, "onLiveStatus " + status);
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        switch (status) {
                            case PREPARING:
                                hideFloatingDoc();
                                break;
                            case PLAYING:
                                showFloatingDoc();
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

            @Override
            public void onStreamEnd(final boolean normal) {
                Logger.d(TAG, "onStreamEnd " + normal);
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideFloatingDoc();
                    }
                });
            }
        });
    }

    /**
     * 初始化RTC
     */
    public final void initRtcView() {
        rtcLayout = new RtcLayout(PadLiveRtcPlayActivity.this);
        views.add(rtcLayout);

    }


    public final void bindRoomListener() {
        if (roomLayout == null) {
            return;
        }
        roomLayout.setLiveRoomStatusListener(roomLayoutListener);
    }

    /**
     * Order matters: views first, then the barrage, then callbacks and fragments that use those
     * views, then the streams, which need roomLayout, floatingDocLayout and the video view.
     */
    @Override
    public void bindViews() {
        initViews();
        initDanmaku();
        initLiveCallbacks();
        setupLiveStreams();
    }

    /**
     * In swapped layout docContainer fills the main area and the video goes into the floating
     * window; otherwise the video fills the main area. The room layout's switch status is the
     * inverse of the swap flag.
     */
    public final void attachVideoView() {
        if (LiveController.getInstance().isVideoDocSwapped()) {
            //文档在主区域，视频在悬浮窗
            videoContainer.addView(docContainer);
            floatingDocLayout.setContent(liveVideoView);
        } else {
            videoContainer.addView(liveVideoView);
        }
        roomLayout.setVideoDocSwitchStatus(!LiveController.getInstance().isVideoDocSwapped());
    }

    /**
     * Adds the info, chat and right chat fragments in one transaction. When hasPaper is true and
     * roomHelper supplies a fragment, it also adds the question fragment and loads the room paper.
     * It then lays out for the current orientation and selects tab 0, so chatSendLayout, msgLayout
     * and the tabs must already be found.
     */
    public final void initFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        this.fragmentTransaction = fragmentManager.beginTransaction();
        this.infoFragment = PadLiveInfoFragment.newInstance();
        infoFragment.setUrlListener(new PadLiveInfoFragment.UrlClickListener() {
            @Override
            public void onUrlClick(String url) {
                chatJumping = true;
            }
        });
        this.chatFragment = PadLiveChatFragment.newInstance();
        this.rightChatFragment = PadRightChatFragment.newInstance();
        // May be null; the question fragment is then left out even when hasPaper is true.
        questionFragment = roomHelper.createFragment();

        if (hasPaper && questionFragment != null) {
            fragmentTransaction.add(ViewIds.info_fragment, infoFragment).add(ViewIds.chat_fragment, chatFragment).add(ViewIds.right_fragment, rightChatFragment).add(ViewIds.question_fragment, questionFragment).commit();
            roomHelper.loadRoomPaper();
        } else {
            fragmentTransaction.add(ViewIds.info_fragment, infoFragment).add(ViewIds.chat_fragment, chatFragment).add(ViewIds.right_fragment, rightChatFragment).commit();
        }
        if (DisplayUtils.isPortrait(this)) {
            showPortraitLayout();
        } else {
            showLandscapeLayout();
        }
        switchTab(0);
    }

    /**
     * Handles custom messages on the UI thread; empty messages are dropped. A message that parses
     * with a cmd and data is a paper command for roomHelper; anything else is tried as a custom
     * message list. Parse errors are swallowed, so malformed JSON ends quietly.
     */
    @Override
    public void onCustomMsg(final String customMsg) {
        this.uiHandler.post(new Runnable() {
            public void run() {
                if (TextUtils.isEmpty(customMsg)) {
                    return;
                }
                Logger.i(TAG, "onCustomMsg: " + customMsg);
                PaperCustomMsg paperCustomMsg = null;
                try {
                    paperCustomMsg  = GsonHelper.getInstance().fromJson2(PaperCustomMsg.class, customMsg);
                } catch (Exception ignore) {
                }
                if (paperCustomMsg == null || TextUtils.isEmpty(paperCustomMsg.getCmd()) || paperCustomMsg.getData() == null) {
                    this.parseCustomMsg(customMsg);
                }else {
                    roomHelper.onPaperCommand(paperCustomMsg);
                }
            }

            // Tries the wrapped form through LiveCustomMsgSet.getM() first. When that fails or the
            // list is empty, it tries a bare JSON array of LiveCustomMsg.
            private void parseCustomMsg(String customMsg) {
                List<LiveCustomMsg> customMsgs = null;
                try {
                    LiveCustomMsgSet msgSet = GsonHelper.getInstance().fromJson2(LiveCustomMsgSet.class, customMsg);
                    if (msgSet != null && !ListUtils.isEmpty(msgSet.getM())) {
                        customMsgs = msgSet.getM();
                    }
                } catch (Exception ignore) {
                }
                if (customMsgs == null) {
                    try {
                        Type type = new TypeToken<List<LiveCustomMsg>>() {
                        }.getType();
                        customMsgs = GsonHelper.getInstance().fromJsonType(type, customMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (customMsgs == null || ListUtils.isEmpty(customMsgs)) {
                    return;
                }
            }
        });

    }

    /**
     * True while a screen opened from here is in front or while the controller reports speaking.
     * Either one stops pause and resume from touching the player.
     */
    public final boolean isChatJumping() {
        return chatJumping || LiveController.getInstance().isSpeaking();
    }

    /**
     * Injects the route extras before any view setup reads startTime or hasPaper. It also creates
     * roomHelper, which initFragments and onCustomMsg use.
     */
    @Override
    public void init() {
        RouterManager.Companion.getInstance().inject(PadLiveRtcPlayActivity.this);
        this.roomHelper = new PadIxveLixPresenter();
    }

    /**
     * Toggles between the normal and full-screen form of the current orientation: 0 goes to 1, 1
     * to 0, 2 to 3 and 3 to 2, because each show method sets screenMode to its own value.
     */
    public void restoreScreenMode() {
        switch (screenMode) {
            case 0:
                showVideoOnlyLayout();
                break;
            case 1:
                showPortraitLayout();
                break;
            case 2:
                showDocOnlyLayout();
                break;
            case 3:
                showLandscapeLayout();
                break;

        }
    }


    /**
     * Mode 0: the info panel gets 15 dp margins on all sides and the right panel is hidden. The
     * message area and send box are visible, but the send row stays hidden until switchTab selects
     * chat.
     */
    public final void showPortraitLayout() {


        screenMode = 0;

        // getLayoutParams returns the view's own params, which are changed in place and set back
        // so the new margins are applied.
        cachedLayoutParams = (RelativeLayout.LayoutParams) infoFragmentLayout.getLayoutParams();
        cachedLayoutParams.setMargins(ResourceUtils.getDimensionPixelSizeFromApp(DimenIdHolder.dp_15), ResourceUtils.getDimensionPixelSizeFromApp(DimenIdHolder.dp_15), ResourceUtils.getDimensionPixelSizeFromApp(DimenIdHolder.dp_15), ResourceUtils.getDimensionPixelSizeFromApp(DimenIdHolder.dp_15));
        infoFragmentLayout.setLayoutParams(cachedLayoutParams);
        msgLayout.setVisibility(View.VISIBLE);
        rightFragmentLayout.setVisibility(View.GONE);
        if (chatSendLayout != null)
            chatSendLayout.setVisibility(View.VISIBLE);
        roomLayout.setCutScreenFlag(screenMode);
        chatSendLayout.setIsShowCustomService(true);
        chatSendLayout.setIsShowChatSend(false);
        applyScreenMode(screenMode);

    }


    /**
     * Mode 3: hides the right panel, the message area and the send box. applyScreenMode then makes
     * the top area fill the parent.
     */
    public final void showDocOnlyLayout() {
        screenMode = 3;
        rightFragmentLayout.setVisibility(View.GONE);
        msgLayout.setVisibility(View.GONE);
        if (chatSendLayout != null)
            chatSendLayout.setVisibility(View.GONE);
        roomLayout.setCutScreenFlag(screenMode);
        chatSendLayout.setIsShowCustomService(false);
        chatSendLayout.setIsShowChatSend(false);
        applyScreenMode(screenMode);
    }

    /**
     * Mode 1: the same hiding as mode 3, used as the full-screen form of portrait.
     */
    public final void showVideoOnlyLayout() {
        screenMode = 1;
        rightFragmentLayout.setVisibility(View.GONE);
        msgLayout.setVisibility(View.GONE);
        if (chatSendLayout != null)
            chatSendLayout.setVisibility(View.GONE);
        roomLayout.setCutScreenFlag(screenMode);
        chatSendLayout.setIsShowCustomService(false);
        chatSendLayout.setIsShowChatSend(false);
        applyScreenMode(screenMode);
    }

    /**
     * Does not call super. Back always goes through the room listener's d(), which leaves full
     * screen or shows the exit dialog, so back never finishes the activity directly.
     */
    @Override
    public void onBackPressed() {
        if (this.roomLayoutListener != null) {
            this.roomLayoutListener.d(this.screenMode);
        }
    }

    /**
     * Mode 2: the info panel keeps 15 dp margins except on the right. The right panel, message
     * area, send box and send row are all shown.
     */
    public final void showLandscapeLayout() {
        screenMode = 2;
        cachedLayoutParams = (RelativeLayout.LayoutParams) infoFragmentLayout.getLayoutParams();
        cachedLayoutParams.setMargins(ResourceUtils.getDimensionPixelSizeFromApp(DimenIdHolder.dp_15), ResourceUtils.getDimensionPixelSizeFromApp(DimenIdHolder.dp_15), 0, ResourceUtils.getDimensionPixelSizeFromApp(DimenIdHolder.dp_15));
        infoFragmentLayout.setLayoutParams(cachedLayoutParams);
        msgLayout.setVisibility(View.VISIBLE);
        rightFragmentLayout.setVisibility(View.VISIBLE);
        if (chatSendLayout != null)
            chatSendLayout.setVisibility(View.VISIBLE);
        roomLayout.setCutScreenFlag(screenMode);
        chatSendLayout.setIsShowCustomService(true);
        chatSendLayout.setIsShowChatSend(true);
        applyScreenMode(screenMode);
    }

    /**
     * Sets the content view before anything calls findViewById, and creates the gesture and device
     * controllers that initViews relies on.
     */
    @Override
    public void configureWindow() {
        setContentView(LayoutRes2.activity_pad_live_rtc_play);
        gestureListener = new GestureController(this);
        deviceController = new PlaybackController(this);
        deviceController.updateScreenMode(true, 10);
        //不允许系统休眠
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Binds the room listener and starts the questionnaire presenter, whose vote results go to
     * launchCustomUrl. It also wires the three tabs to switchTab 0, 1 and 2.
     */
    @Override
    public void loadData() {
        bindRoomListener();
        rtcManager = new LiveQuestionnairePresenter();
        rtcManager.init(this);
        rtcManager.setResultListener(new VoteResultListener() {
            @Override
            public void onVoteResult(VoteResult voteResult) {
                PadLiveRtcPlayActivity.this.launchCustomUrl(voteResult);
            }
        });
        infoTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PadLiveRtcPlayActivity.this.switchTab(0);
            }
        });
        chatTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PadLiveRtcPlayActivity.this.switchTab(1);
            }
        });
        questionTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PadLiveRtcPlayActivity.this.switchTab(2);
            }
        });
    }

    /**
     * Sets chatJumping before launching, so the following onPause keeps the player running.
     */
    public final void startCallService() {
        chatJumping = true;
        Logger.d(TAG, "openCallService isChatJump: " + chatJumping);
        ChatWebActivity.launch(this);
    }

    /**
     * Submits the vote result together with the injected course code.
     */
    public final void launchCustomUrl(VoteResult result) {
        LiveClassLauncher.submitVoteResult(this, result, courseCode);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void afterCreate() {
    }


    /**
     * Set before super.onCreate so the flag is already false when the base onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        immersionEnabled = false;
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts the heartbeat, which onStop stops. Unless isChatJumping is true, it reattaches the
     * questionnaire view. One second later it either restarts video paused by onPause or shows the
     * floating window.
     */
    @Override
    public void onResume() {
        super.onResume();
        LiveHeartBeat.getInstance().start();
        Logger.d(TAG, "onResume isChatJump: " + this.chatJumping);
        if (!this.isChatJumping()) {
            this.rtcManager.attachView(contentView);
            this.contentView.postDelayed(new Runnable() {
                public void run() {
                    if (PadLiveRtcPlayActivity.this.resumeFromChat) {
                        PadLiveRtcPlayActivity.this.liveVideoView.start();
                        Logger.d(TAG, "onResume start");
                    } else {
                        Logger.d(TAG, "onResume showFloatingDocLayout");
                        PadLiveRtcPlayActivity.this.showFloatingDoc();
                    }

                    // Cleared after either branch, so a later resume without a pause shows the
                    // floating window instead of restarting video.
                    PadLiveRtcPlayActivity.this.resumeFromChat = false;
                }
            }, 1000L);
        }

        if (this.firstResume) {
            this.firstResume = false;
        }

    }

    /**
     * Mirrors onResume: when not jumping, it marks resumeFromChat, clears the questionnaire view
     * and pauses the video. A stored course-recommend time of -1 is reset to 0 on every pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        Logger.d(TAG, "onPause isChatJump: " + this.chatJumping);
        if (!this.isChatJumping()) {
            this.resumeFromChat = true;
            this.rtcManager.clearView();
            this.liveVideoView.pause();
        }

        if (-1L == PreferenceStore.getInstance4().getShowCourseRecommendTime()) {
            PreferenceStore.getInstance4().setShowCourseRecommendTime(0L);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        LiveHeartBeat.getInstance().stop();
    }

    /**
     * Releases the send box, floating window, video view and live controller, turns device
     * services off and drops the event sink that refers to this activity.
     */
    @Override
    public void onDestroy() {
        Logger.d(TAG, "onDestroy");
        super.onDestroy();
        if (this.chatSendLayout != null) {
            this.chatSendLayout.release();
        }
        floatingDocLayout.dismiss();
        liveVideoView.release();
        LiveController.getInstance().release();
        deviceController.setServicesEnabled(false);
        ClickReporter.setEventSink(null);
    }

    /**
     * Runs on the UI thread. It passes the audio flag to the video view and all three values to
     * the RTC video layout, skipping each view that is still null.
     */
    @Override
    public void onEnterSpeak(final boolean audioEnable, final boolean videoEnable, final String userId) {
        PadLiveRtcPlayActivity.this.uiHandler.post(new Runnable() {
            public void run() {
                if (PadLiveRtcPlayActivity.this.liveVideoView != null) {
                    PadLiveRtcPlayActivity.this.liveVideoView.setSpeaking(audioEnable);
                }

                if (PadLiveRtcPlayActivity.this.rtcVideoLayout != null) {
                    PadLiveRtcPlayActivity.this.rtcVideoLayout.o(audioEnable, videoEnable, userId);
                }

            }
        });
    }

    /**
     * Tells the RTC layout, then the video view, that speaking has ended.
     */
    @Override
    public void onDisconnectSpeak() {
        PadLiveRtcPlayActivity.this.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (PadLiveRtcPlayActivity.this.rtcVideoLayout != null) {
                    PadLiveRtcPlayActivity.this.rtcVideoLayout.n();
                }
                if (PadLiveRtcPlayActivity.this.liveVideoView != null) {
                    PadLiveRtcPlayActivity.this.liveVideoView.stopSpeaking();
                }
            }
        });
    }

    /**
     * Passes the error to the RTC layout and stops speaking on the video view, in the same order
     * as a disconnect.
     */
    @Override
    public void onSpeakError(final Exception error) {
        PadLiveRtcPlayActivity.this.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (PadLiveRtcPlayActivity.this.rtcVideoLayout != null) {
                    PadLiveRtcPlayActivity.this.rtcVideoLayout.q(error);
                }
                if (PadLiveRtcPlayActivity.this.liveVideoView != null) {
                    PadLiveRtcPlayActivity.this.liveVideoView.stopSpeaking();
                }
            }
        });
    }

    /**
     * Only request code 101 clears chatJumping; any other result leaves it set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            chatJumping = false;
            Logger.d(TAG, "onActivityResult isChatJump: " + chatJumping);
        }
    }

    /**
     * Shows the window at contentView only in swapped layout and only when it is not already
     * showing, so repeated calls from onResume and PLAYING do not show it twice.
     */
    public final void showFloatingDoc() {
        if (this.floatingDocLayout == null) {
            return;
        }
        if (LiveController.getInstance().isVideoDocSwapped() && !this.floatingDocLayout.isShowing()) {
            this.floatingDocLayout.showAtAnchor(contentView);
            Logger.d(TAG, "showFloatingDocLayout ");

        }
    }

    /**
     * Moves to the other orientation's layout with the same full-screen state: 0 goes to 2, 2 to
     * 0, 1 to 3 and 3 to 1. Example: rotating in mode 1 calls showDocOnlyLayout and leaves mode 3.
     * After that, the floating window and questionnaire get the new configuration, the barrage is
     * refreshed in landscape, and the tab is applied again for the new mode.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (screenMode) {
            case 3:
                showVideoOnlyLayout();
                break;
            case 2:
                showPortraitLayout();
                break;
            case 1:
                showDocOnlyLayout();
                break;
            case 0:
                showLandscapeLayout();
                break;
            default:
                break;
        }
        applyConfiguration(newConfig);
        handleOrientation(newConfig);
        switchTab(tabIndex);
    }

    /**
     * Called after the room listener stores screenMode. It flips between normal and full screen,
     * hides the keyboard and moves the floating window to suit the new mode.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public final void handleOrientationLock() {
        restoreScreenMode();
        if (chatSendLayout != null) {
            chatSendLayout.hideSoftKeyboard();
        }
        refreshFloatingDocLayout();
    }

    /**
     * Puts the video into the floating window and the document container, set to match parent and
     * centred, into the main area. Both views are first taken out of their current parents,
     * because a view can have only one parent.
     */
    public final void swapDocToVideo() {
        liveVideoView.detach();
        videoContainer.removeAllViews();
        floatingDocLayout.clearContent();
        floatingDocLayout.setContent(liveVideoView);
        ViewGroup.LayoutParams params = docContainer.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        docContainer.setLayoutParams(params);
        docContainer.setGravity(Gravity.CENTER);
        videoContainer.addView(docContainer);

    }

    /**
     * The reverse arrangement: the document goes into the floating window and the video fills the
     * main area.
     */
    public final void swapVideoToDoc() {
        liveVideoView.detach();
        videoContainer.removeAllViews();
        floatingDocLayout.clearContent();
        floatingDocLayout.setContent(docContainer);
        videoContainer.addView(liveVideoView);
    }


    @Override
    public void onLiveActionStart() {

    }

    /**
     * Forwards the live action to roomLayout.H() when the room layout exists.
     */
    @Override
    public void onLiveAction() {
        if (this.roomLayout != null) {
            this.roomLayout.H();
        }

    }

    @Override
    public void onLiveActionStop() {
    }

    /**
     * Moves a showing floating window and passes the new configuration to the questionnaire
     * presenter.
     */
    public final void applyConfiguration(Configuration newConfig) {
        refreshFloatingDocLayout();
        if (rtcManager != null) {
            rtcManager.onConfigurationChanged(newConfig);
        }
    }


    /**
     * Acts only in swapped layout. isShared true puts the video in the main area and the document
     * in the floating window; false does the opposite. The swap is posted to the UI thread.
     */
    public final void updateScreenShareView(boolean isShared) {
        if (LiveController.getInstance().isVideoDocSwapped()) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isShared) {
                        swapVideoToDoc();
                    } else {
                        swapDocToVideo();
                    }
                }
            });

        }
    }

    /**
     * Sizes the top area and send box for mode type. Example for mode 2 on a 2048×1536 screen at
     * density 2: top height is 1536 × 9 / 32 = 432 px, margins are 32 px, and the send box width
     * is 2048 / 2 - 64 = 960 px. Mode 0 uses 9/16 of the screen height, full width and no margins.
     * Modes 1 and 3 make the top area fill the parent.
     */
    public final void applyScreenMode(int type) {
        ViewGroup.LayoutParams params = chatSendLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        // Margins need MarginLayoutParams, so any other params type is wrapped in a new one built
        // from it.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(params);
        }
        ViewGroup.LayoutParams topParams = topLayout.getLayoutParams();
        switch (type) {
            case 0:
                if (topParams != null) {
                    topParams.height = DensityUtils.getScreenHeight(this) * 9 / 16;
                }
                if (params != null) {
                    params.width = ScreenUtils.getScreenWidth(this);
                }
                marginLayoutParams.setMargins(0, 0, 0, 0);
                break;
            case 1:
                if (topParams != null) {
                    topParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    topParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                marginLayoutParams.setMargins(0, 0, 0, 0);
                break;
            case 2:
                int rightMargin = DensityUtils.dpToPx(context, 16);
                int bottomMargin = DensityUtils.dpToPx(context, 16);
                if (topParams != null) {
                    topParams.height = DensityUtils.getScreenHeight(this) * 9 / 32;
                }
                if (params != null) {
                    params.width = ScreenUtils.getScreenWidth(this) / 2 - rightMargin * 2;
                }
                marginLayoutParams.setMargins(0, 0, rightMargin, bottomMargin);
                break;
            case 3:
                if (topParams != null) {
                    topParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    topParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                marginLayoutParams.setMargins(0, 0, 0, 0);
                break;
            default:
                break;
        }
        // The params are set back even when unchanged, so the next layout pass picks up the new
        // sizes.
        topLayout.setLayoutParams(topParams);
        chatSendLayout.setLayoutParams(marginLayoutParams);

        Logger.d("PortraitToFullScreen Config", "cutScreenFlag: " + type);
    }


    /**
     * Only landscape makes the barrage controller apply its status; portrait leaves it as it is.
     */
    public final void handleOrientation(Configuration configuration) {

        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            danmakuController.applyStatus();
        }
    }

    /**
     * Only a showing floating window is moved, to its position for the current screenMode.
     */
    public final void refreshFloatingDocLayout() {
        if (floatingDocLayout != null && floatingDocLayout.isShowing()) {
            floatingDocLayout.updatePosition(contentView, screenMode);
        }
    }
}
