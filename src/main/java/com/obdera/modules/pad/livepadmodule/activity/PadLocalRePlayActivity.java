/*
 * Plays back a downloaded course replay on a tablet. It drives a LocalReplayPlayer through a
 * ReplayUtil controller and shows the optional document view either inside the video area or in a
 * floating window. The base-class hooks init, configureWindow, bindViews and loadData set up
 * course data, layout, views, player and listeners; bindViews needs the layout set in
 * configureWindow and the cware and video parsed in init. When the player reports it is prepared,
 * onPrepared loads trace segments or seeks to the saved position and starts playback. Taps, swipe
 * gestures, the seek bar and menu buttons change play state, position, brightness, volume, speed
 * and one of four screen modes held in screenMode, while lifecycle callbacks pause, save progress
 * and release the player and surfaces.
 */
package com.obdera.modules.pad.livepadmodule.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bokecc.livemodule.view.ResizeTextureView;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveLocalReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveLocalReplayListener;
import com.bokecc.sdk.mobile.live.replay.ReplayErrorListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayBroadCastMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQAMsg;
import com.bokecc.sdk.mobile.live.widget.DocView;
import com.obdera.accmobile.pad.router.service.ICourseProvider;
import com.obdera.accmobile.pad.router.service.ILiveProvider;
import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.modules.pad.livepadmodule.adapter.NewLiveViewPagerAdapter;
import com.obdera.modules.pad.livepadmodule.dialog.OpeningSeasonCourseDialog;
import com.obdera.modules.pad.livepadmodule.entity.Cware;
import com.obdera.modules.pad.livepadmodule.entity.RePlayRecordDataInfo;
import com.obdera.modules.pad.livepadmodule.entity.RePlayStudyRecordInfo;
import com.obdera.modules.pad.livepadmodule.entity.Video;
import com.obdera.modules.pad.livepadmodule.fragment.PadReplayInfoFragment;
import com.obdera.modules.pad.livepadmodule.view.BrideRixLoadingView;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import app.common.resource.ResourceUtils;
import app.user.PreferenceStore;
import app.user.UserSession;
import app.core.BaseApplication;
import com.obdera.core.util.ClickDebounce;
import app.core.framework.util.MessageQueue2;
import track.util2.NetworkUtil;
import app.core.framework.util.ToastUtil2;
import app.util.GsonHelper;
import app.core.log.AppTrace;
import h.f.b0.f.log.Logger;
import app.briderix.resource.ColorRes2;
import app.res.ids2.DimenIdHolder;
import app.res.ids2.DrawableIds;
import app.res3.LayoutRes2;
import app.res.ids2.StringIds;
import app.res.ids2.ViewIds;
import history.cache.PlayTimeUtil;
import replay.player.BaseReplayPlayer;
import replay.player.LocalReplayPlayer;
import app.study.dao.LastPositionService;
import app.player.task.TaskPlayTracker;
import app.live.pad.DisplayUtils;
import app.player.device.GestureHandler;
import app.live.pad.LiveClassLauncher;
import app.live.pad.LoadingHelper;
import app.live.pad.PositionBuilder;
import app.live.pad.ReplayHistoryUtil;
import app.live.pad.ReplayUtil;
import app.live.pad.TimeUtils;
import nav.router.RouterManager;
import track.util.DensityUtils;
import live.introduce.IntroduceView;
import live.popup.FloatingWindow;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TreeSet;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 路由：
 * 第一种：点击直播回放进入回放页,入参 traceResult(打点数据)
 * 第二种：点击专辑进入回放页，入参 videoJson、cwareJson
 */
@Route(path = "/padLiveModule/PadReplayLocationPlayActivity")
public class PadLocalRePlayActivity extends BaseModelFragmentActivity implements TextureView.SurfaceTextureListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnVideoSizeChangedListener,
        IMediaPlayer.OnCompletionListener, View.OnClickListener, GestureHandler.GestureListener,
        ReplayErrorListener, OpeningSeasonCourseDialog.OnDialogActionListener {
    public String logTag = PadLocalRePlayActivity.class.getSimpleName();

    /**
     * When non-empty, it is handed to player.loadSegments exactly once and then set to null,
     * either in initPlayer or, if still set, in onPrepared.
     */
    @Autowired
    public String traceResult;     // trace 上报成功返回数据
    @Autowired(name = "/padLive/LiveProvider")
    public ILiveProvider liveProvider;

    public LayoutInflater inflater;

    public LinearLayout bigLiveLayout; //直播视频根容器
    public ResizeTextureView textureView;//textureview
    public RelativeLayout livePlayLayout; //直播根容器
    /**
     * Wraps surfaceTexture; both are created once in onSurfaceTextureAvailable and released in
     * onDestroy.
     */
    public Surface surface;
    public SurfaceTexture surfaceTexture;

    public LocalReplayPlayer player; //播放器

    /**
     * 控制器
     **/
    public ReplayUtil mediaController;

    /**
     * The window's content root; the floating document window is anchored to it and repositioned
     * against it.
     */
    public View contentView; // 悬浮直播获取 contentView

    public ImageView backImage;                         //返回键
    public TextView titleText;                          //标题
    public TextView nowTimeText;                        //当前时间
    public ImageView playToggleImage;                  //播放暂停
    public TextView totalTimeText;                      //总时长
    public SeekBar progressBar;                         //播放条
    public RelativeLayout msgLayout;//文档容器

    /**
     * Resume position: seeded from PlayTimeUtil in initPlayer, replaced in onPause when the player
     * reports a non-zero position, and sought to in onPrepared.
     */
    public long playPosition;
    /**
     * True only while the user drags progressBar; while it is set, progress changes are written to
     * nowTimeText.
     */
    public boolean seeking = false;
    public RelativeLayout menuLayout;  //菜单
    /**
     * Holds the frame taken after each screen-switch tap; onDestroy recycles it.
     */
    public Bitmap screenshot;            //截图

    public FrameLayout infoLayout;  //互动 简介容器
    public SlidingTabLayout tabLayout; //选项卡
    public ViewPager viewPager;
    public ArrayList<String> tabTitles;
    public ArrayList<View> pageViews;
    public IntroduceView introView;


    public LinearLayout fullScreenRoot; //播放条容器-->全屏
    public LinearLayout seekBarLayout; //播放条容器-->非全屏

    public ImageView screenCutImage;//切换视频屏
    public ImageView docCutImage;//切换视频doc
    public ImageView courseListImage; //课程列表
    public ImageView chatImage; //聊天
    public TextView speedText; //倍速
    public LinearLayout speedLayout; //倍数布局
    public ImageView speedRetreatImage; //播放速度
    public ImageView speedAdvanceImage;
    public TextView speedValueText; //倍数值
    public TextView supplementaryText; //补充
    public ImageView lockImage; //锁屏
    public BrideRixLoadingView portraitLoadingView; //加载动画 竖屏
    public BrideRixLoadingView fullLoadingView; //加载动画 全屏


    /**
     * Set just before the chat screen opens and cleared in onActivityResult for request code 101;
     * while set, onPause and onResume leave playback alone.
     */
    public boolean isChatJump = false; //标记是否从聊天界面回来

    //是否已完成首次准备
    public boolean firstPrepared = false;
    /**
     * Created once by ensureDocView and moved between bigLiveLayout and floatingDocLayout by
     * placeDocView.
     */
    public DocView docView;
    /**
     * Comes from the replay template in replayListener.onInfo; it stays false until then, which
     * keeps the floating window from showing.
     */
    public boolean hasDoc;
    /**
     * Set when the play button pauses playback, so onResume does not start it again; cleared when
     * the button resumes.
     */
    public boolean userPaused;
    /**
     * cware and video are filled in init from the intent JSON; both stay null if either string is
     * empty or parsing throws.
     */
    public Cware cware;
    public Video video;

    /**
     * 专辑列表 传递的数据
     **/
    @Autowired
    public String cwareJson;
    @Autowired
    public String videoJson;

    @Autowired(name = "/courseService/course")
    public ICourseProvider courseProvider;

    /**
     * Flipped by the document/video switch button and passed to placeDocView; it starts false.
     */
    public boolean docCutOff;

    /*悬浮窗*/
    public FloatingWindow floatingDocLayout;

    /*播放显示层级：0半屏  1全屏 2隐藏 3窗口小屏*/
    public int screenMode;
    /**
     * The four values kept in screenMode. enterDefaultMode stores 0, enterLandscapeMode stores 1,
     * enterCompactMode stores 2 and enterFullScreenMode stores 3.
     */
    private static final int FULL_SCREEN = 1;//全屏
    private static final int HALF_SCREEN = 0;//半屏
    private static final int HIDE_SCREEN = 2;//隐藏
    private static final int FACE_SCREEN = 3;//窗口小屏

    // 手势事件处理
    public GestureHandler touchHelper;

    // 手势进行中标记
    public boolean gestureActive = false;

    /**
     * The seek base is in the controller's progress units, the brightness base on a 0..255 scale
     * and the volume base in music-stream steps; each is captured in onGestureBegin and used as
     * the origin for swipe deltas.
     */
    public int gestureSeekBase; // 开始滑动时的基准播放位置
    public int volumeBase; // 开始滑动时的基准音量
    public int brightnessBase; // 开始滑动时的基准亮度

    /**
     * 定时器UI展示线程
     */
    public Timer progressTimer = new Timer();

    /**
     * Message code sent 200 ms after a single tap on the video area; handling it toggles the menu
     * through handleTap.
     */
    private static final int HIDE_MENU_DELAY = 1002; // 自动隐藏菜单的 handler 消息
    /**
     * The same handler holds both the delayed tap message and the 5-second hide runnable, so
     * removeCallbacksAndMessages(null) cancels both. onDestroy sets it to null.
     */
    public MessageQueue2 hideHandler = new MessageQueue2(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            int type = message.what;
            if (type == HIDE_MENU_DELAY) {
                handleTap();
            }
            return false;
        }
    });

    /**
     * Set in onPause unless the pause comes from opening the chat screen.
     */
    public boolean paused = false; // 切后台标记
    public int displayMode = 1;
    /**
     * Mirrors menuLayout visibility; showMenu and hideMenu always update both together.
     */
    public boolean menuHidden = false; // 菜单隐藏标记

    /**
     * True only when a controller exists and reports the screen lock on; menu hiding and most
     * buttons do nothing while it is true.
     */
    public final boolean isControllerBusy() {
        return mediaController != null && mediaController.isLocked();
    }

    /**
     * Toggles the menu. While locked it always shows it. When hidden it shows it and arms the
     * 5-second auto-hide. When shown it hides it and drops any pending hide work.
     */
    public final void handleTap() {
        if (isControllerBusy()) {
            showMenu();
        } else if (menuHidden) {
            showMenu();

            restartHideTimer();
        } else {
            hideMenu();

            hideHandler.removeCallbacksAndMessages(null);
        }
    }

    public final void showMenu() {
        menuLayout.setVisibility(View.VISIBLE);
        menuHidden = false;
    }

    public final void hideMenu() {
        menuLayout.setVisibility(View.GONE);
        menuHidden = true;
    }

    /**
     * Clears pending hide work first, so only one 5000 ms hide is ever queued. While locked
     * nothing is scheduled and the menu stays up.
     */
    public final void restartHideTimer() {
        hideHandler.removeCallbacksAndMessages(null);

        if (isControllerBusy()) {
            return;
        }

        hideHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideMenu();
            }
        }, 5000L);
    }

    /**
     * The controller switches the lock and updates the back button, lock icon and both bar
     * containers for the current screenMode.
     */
    public final void toggleScreenLock() {
        if (mediaController != null) {
            mediaController.toggleLock(screenMode, backImage, lockImage, seekBarLayout, fullScreenRoot);
        }
    }

    /**
     * For a type 1 gesture while the controller's state check passes, turns the swipe ratio into
     * an offset over the total duration. It clamps the offset so base plus offset stays within
     * 0..total. Example: total 600000, base 100000 and ratio -0.5 give -300000, clamped to
     * -100000. This only previews the seek in a popup; onGestureEnd performs it.
     */
    public final void adjustSeekByGesture(int gestureType, float deltaRatio) {
        if (mediaController == null) return;
        // 滑动快进
        final boolean canSeek = gestureType == 1
                & mediaController.isAbnormalState();
        if (canSeek) {
            int total = mediaController.getTotalDuration(player);
            if (total > 1) {
                int move = (int) (deltaRatio * total);
                if (move < -this.gestureSeekBase) move = -this.gestureSeekBase;
                if (move > total - this.gestureSeekBase) move = total - this.gestureSeekBase;
                mediaController.showSeekPopup(livePlayLayout, progressBar, move, this.gestureSeekBase, total);
            }
        }
    }

    /**
     * For type 2 gestures, shifts brightnessBase by up to 255 per full-length swipe, clamps to
     * 0..255 and converts to the window's 0..1 brightness. Example: base 128 and ratio 0.2 give
     * 179, which is 0.70 and is shown as 70 of 100. The window changes only when the controller
     * accepts the popup.
     */
    public final void adjustBrightness(int gestureType, float deltaRatio) {
        if (gestureType == 2) {
            WindowManager.LayoutParams winParams = getWindow().getAttributes();
            int mSesBase = this.brightnessBase;
            int move = mSesBase + (int) (255.0f * deltaRatio);
            if (move < 0) move = 0;
            if (move > 255) move = 255;
            float brightness = move / 255.0f;
            // 调整亮度
            if (mediaController != null
                    && mediaController.showBrightnessPopup((int) (100 * brightness), 100)) {
                winParams.screenBrightness = brightness;
                getWindow().setAttributes(winParams);
            }
        }
    }

    /**
     * For type 3 gestures, scales the swipe by the music stream's maximum, adds it to volumeBase
     * and clamps. With a maximum of 15, base 5 and ratio 0.4 the result is 11. The volume is set
     * with flags 0, so no system volume UI appears, and only when the popup is shown.
     */
    public final void adjustVolume(int gestureType, float deltaRatio) {
        if (gestureType == 3) {
            //音频管理器控制音量
            if (mediaController == null) {
                return;
            }
            int deviceMax = mediaController.getAudioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int move = volumeBase + (int) (deviceMax * deltaRatio);
            if (move < 0) move = 0;
            if (move > deviceMax) move = deviceMax;
            // 显示音量条
            if (mediaController.showVolumePopup(move, deviceMax)) {
                mediaController.getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC, move, 0);
            }
        }
    }

    /**
     * 重新摆放DocView
     *
     * @param showDoc true:展示doc
     */
    public final void placeDocView(boolean showDoc) {
        // Both containers are emptied first, so neither docView nor textureView still has a parent
        // when it is added again. With showDoc true the document goes to the floating window and
        // the video fills bigLiveLayout; with false the two swap. Without a document the floating
        // window gets nothing, and bigLiveLayout is refilled only when a controller exists.
        if (bigLiveLayout != null && docView != null && floatingDocLayout != null) {
            floatingDocLayout.clearContent();
            bigLiveLayout.removeAllViews();
            if (showDoc) {
                if (hasDoc) {
                    floatingDocLayout.setContent(docView);
                }
                if (mediaController != null) {
                    bigLiveLayout.addView(textureView);
                }
            } else {
                if (hasDoc) {
                    floatingDocLayout.setContent(textureView);
                }
                if (mediaController != null) {
                    bigLiveLayout.addView(docView);
                }
            }
        }
    }

    /**
     * Reads the current video frame from textureView into screenshot.
     */
    public void captureScreenshot() {
        screenshot = textureView.getBitmap();
    }

    /**
     * Adds a new PadReplayInfoFragment into frameInfoLayout; it is called from bindViews.
     */
    public final void addInfoFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .add(ViewIds.frameInfoLayout, PadReplayInfoFragment.newInstance())
                .commit();
    }

    /**
     * Sizes bigLiveLayout for a mode. Full and face fill the parent. Half sets a 9:16 height of
     * the screen width and hide a 9:32 one, e.g. 720 and 360 px on a 1280 px wide screen. Half and
     * hide change only the height, so the width keeps its last value.
     */
    public final void applyScreenModeLayout(int mode) {
        ViewGroup.LayoutParams params = bigLiveLayout.getLayoutParams();
        switch (mode) {
            case FULL_SCREEN:
                if (params != null) {
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                break;
            case HALF_SCREEN:
                if (params != null) {
                    params.height = DensityUtils.getScreenWidth(this) * 9 / 16;
                }
                break;
            case HIDE_SCREEN:
                if (params != null) {
                    params.height = DensityUtils.getScreenWidth(this) * 9 / 32;
                }
                break;
            case FACE_SCREEN:
                if (params != null) {
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                break;
            default:
                break;

        }
        bigLiveLayout.setLayoutParams(params);
        Logger.debug("PortraitToFullScreen Config", "cutScreenFlag: " + mode);
    }

    /**
     * Inflates the document view once with scrolling turned off, then tries to show the floating
     * window. On the call from bindViews, floatingDocLayout is still null, so nothing is shown
     * yet.
     */
    public final void ensureDocView() {
        if (docView == null) {
            docView = (DocView) inflater.inflate(LayoutRes2.new_live_drag_doc_view, null);
            docView.setScrollable(false);
        }
        showFloatingDoc();
    }

    // 展示悬浮直播
    public final void showFloatingDoc() {
        if (floatingDocLayout == null) {
            return;
        }
        // Shown only when the replay has a document and the window is not already up; it is
        // anchored to contentView.
        if (hasDoc && !floatingDocLayout.isShowing()) {
            floatingDocLayout.showAtAnchor(contentView);
        }
    }

    // 刷新悬浮窗
    public final void refreshFloatingDoc() {
        // Repositions a visible floating window for the current screenMode; it runs after each
        // mode change.
        if (floatingDocLayout != null && floatingDocLayout.isShowing()) {
            floatingDocLayout.updatePosition(contentView, screenMode);
        }
    }

    // 隐藏悬浮直播
    public final void hideFloatingDoc() {
        if (floatingDocLayout == null) {
            return;
        }
        // Dismisses only when a document exists; with hasDoc false the window is left as it is.
        if (hasDoc && floatingDocLayout.isShowing()) {
            floatingDocLayout.dismiss();
            Logger.debug(logTag, "hideFloatingDocLayout ");
        }
    }

    @Override
    public void init() {
        // Injection has to run first, because courseProvider, cwareJson and videoJson are all read
        // below.
        RouterManager.Companion.getInstance().inject(this);
        // Turns replay recording on for this screen; onDestroy turns it off.
        RePlayRecordDataInfo.getInstances().setRecord(true);
        //设置数据库上下文
        if (courseProvider != null) {
            LastPositionService.setCourseProvider(courseProvider);
        }

        try {
            // Both strings must be non-empty. A parse or lookup failure is caught, which leaves
            // cware and video null.
            if (!TextUtils.isEmpty(videoJson) && !TextUtils.isEmpty(cwareJson)) {
                Video videoInfo = GsonHelper.getInstance().fromJson2(Video.class, videoJson);
                Cware cwareInfo = GsonHelper.getInstance().fromJson2(Cware.class, cwareJson);
                //设置数据
                RePlayStudyRecordInfo.getInstence().setCware(cwareInfo);
                RePlayStudyRecordInfo.getInstence().setVideo(videoInfo);
                RePlayStudyRecordInfo.getInstence().setEduSubjectID(cwareInfo.getEduSubjectID());

                this.cware = RePlayStudyRecordInfo.getInstence().getCware();
                this.video = RePlayStudyRecordInfo.getInstence().getVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void configureWindow() {
        // Sets the layout that bindViews searches, keeps the screen on during playback and shows a
        // loading indicator that onPrepared dismisses.
        immersionEnabled = false;
        setContentView(LayoutRes2.activity_pad_live_re_play);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        LoadingHelper.showLoading(this);
        // This activity is the gesture listener, so the handler calls back into onGestureBegin,
        // onGestureChange and onGestureEnd; loadData sends bigLiveLayout touches to it.
        touchHelper = new GestureHandler(this);
        //记录历史的 开关关闭
        EventBus.getDefault().post(0, "close_his");
    }

    @Override
    public void bindViews() {
        headerView.hideView();
        inflater = LayoutInflater.from(this);
        bigLiveLayout = (LinearLayout) findViewById(ViewIds.replay_big_live_layout);
        textureView = (ResizeTextureView) findViewById(ViewIds.replay_textureview_live_play);
        livePlayLayout = findViewById(ViewIds.activity_new_live_play);
        // The window's android.R.id.content view, used as the anchor for the floating document
        // window.
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        backImage = (ImageView) findViewById(ViewIds.pad_replay_back_iv);
        titleText = (TextView) findViewById(ViewIds.tv_replay_title);
        nowTimeText = (TextView) findViewById(ViewIds.tv_replay_now_time);
        playToggleImage = (ImageView) findViewById(ViewIds.replay_on_off_iv);
        totalTimeText = (TextView) findViewById(ViewIds.tv_all_time);
        progressBar = (SeekBar) findViewById(ViewIds.replay_progressbar);
        msgLayout = findViewById(ViewIds.rl_pc_replay_msg_layout);
        //==============================信息互动容器==============================
        tabLayout = findViewById(ViewIds.newLive_tablayout_view);
        viewPager = findViewById(ViewIds.live_portrait_container_viewpager);
        portraitLoadingView = findViewById(ViewIds.new_live_replay_portrait_progressBar);
        fullLoadingView = findViewById(ViewIds.new_live_replay_full_screen_progressBar);
        //信息互动容器--------------------------------------
        screenCutImage = findViewById(ViewIds.pad_iv_replay_screen_cut);
        docCutImage = findViewById(ViewIds.pad_iv_replay_video_doc_cut);
        menuLayout = findViewById(ViewIds.replay_menu_layout);
        courseListImage = findViewById(ViewIds.replay_menu_couser_list_iv);
        chatImage = (ImageView) findViewById(ViewIds.new_live_customer_iv_docView);
        speedText = findViewById(ViewIds.replay_speed_tv);
        speedLayout = findViewById(ViewIds.new_live_replay_speed_layout);
        speedRetreatImage = findViewById(ViewIds.speed_retreat_iv);
        speedAdvanceImage = findViewById(ViewIds.speed_advance_iv);
        speedValueText = findViewById(ViewIds.speed_Times_tv);
        supplementaryText = findViewById(ViewIds.replay_supplementary);
        // Starts hidden; the controller's updateVideoView decides later whether to show it.
        supplementaryText.setVisibility(View.GONE);
        lockImage = findViewById(ViewIds.new_live_lock_iv);
        seekBarLayout = findViewById(ViewIds.replay_seekBar_layout);
        fullScreenRoot = findViewById(ViewIds.replay_big_full_screen_rootView);
        infoLayout = (FrameLayout) findViewById(ViewIds.frameInfoLayout);
        // The document view must exist before initPlayer, which passes it to the replay SDK and
        // adds it to bigLiveLayout.
        ensureDocView();

        initPlayer();

        initTabs();

        addInfoFragment();

        //1.判断横竖屏，进入默认播放模式
        if (DisplayUtils.isPortrait(this)) {
            enterDefaultMode();
        } else {
            enterCompactMode();
        }
        // Created after the mode is chosen because it takes screenMode; before this line the
        // floating-window helpers return early.
        floatingDocLayout = new FloatingWindow(this, screenMode);

        restartHideTimer();

        if (mediaController != null) {
            mediaController.setFullscreenMode(true, 10);
            mediaController.updateVideoView(supplementaryText, video, false);
        }

        AppTrace.mark("historyLivePlus", "NewLiveRePlayActivity findViews end");

        // Status bar is made transparent and black, with light icons.
        ImmersionBar.with(this).transparentStatusBar().statusBarColor(ColorRes2.black)
                .fitsSystemWindows(true).statusBarDarkFont(false, 0.1f).init();

    }

    public void initPlayer() {
        // Saved resume position for this course and video; onPrepared seeks to it.
        playPosition = PlayTimeUtil.durationOf(cware, video);
        player = new LocalReplayPlayer(this);
        // The player receives its Surface later, in onSurfaceTextureAvailable.
        textureView.setSurfaceTextureListener(this);
        player.setPreparedListener(this);
        player.setInfoListener(this);
        player.setVideoSizeListener(this);
        player.setCompletionListener(this);
        player.setBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() { // 缓冲加载百分比回调
            @Override
            public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
                // 通过中间层UI 更新加载百分比进度
                if (mediaController != null) {
                    mediaController.setBufferProgress(percent);
                }
            }
        });
        // The player reads the current position from progressBar through progressProvider.
        player.setPositionSource(progressProvider);
        try {
            // Document replay is set up only when a video was parsed; it receives the listener,
            // the inner player, docView and the video's download path.
            if (video != null) {
                DWLiveLocalReplay.getInstance().setReplayParams(replayListener, player.getPlayer(), docView,
                        video.getDownloadPath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        player.setLastPosition(playPosition);
        if (player != null) {
            // Uses the player's own controller when it returns one, otherwise creates a
            // ReplayUtil; either way it is bound to the seek bar, time labels and play button.
            mediaController = player.getController();
            if (mediaController == null) {
                mediaController = new ReplayUtil(this);
            }
            //给控制器传控件参数
            mediaController.bindViews(progressBar, nowTimeText,
                    totalTimeText, playToggleImage);
        }
        //1.常亮
        mediaController.initSystemServices(true);

        // docView goes into bigLiveLayout here; placeDocView rearranges it once
        // replayListener.onInfo reports whether a document exists.
        bigLiveLayout.addView(docView);
        // With trace data, the player is told a position is pending and loads segments now.
        // Clearing traceResult keeps onPrepared from loading them again.
        if (!TextUtils.isEmpty(traceResult) && player != null) {
            player.setPendingLastPosition(true);
            player.loadSegments(traceResult);
            traceResult = null;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // A chat jump keeps playback running. Otherwise playback pauses, a non-zero position
        // replaces playPosition, document replay stops and the progress timer stops.
        if (!isChatJump) {
            paused = true;
            if (player != null) {
                player.pausePlayback();
                if (player.getCurrentPosition() != 0) {
                    playPosition = player.getCurrentPosition();
                }
            }
            DWLiveLocalReplay.getInstance().stop();
            if (mediaController != null) {
                mediaController.stopTimerTask();
            }
        }
        // The next begin time is saved on every pause, chat jumps included.
        if (player != null) {
            player.saveNextBeginTime();
        }
        //推荐卡是否展示的开关
        if (-1 == PreferenceStore.getInstance4().getShowCourseRecommendTime()) {
            // A stored -1 recommendation time is turned into 0 on each pause.
            PreferenceStore.getInstance4().setShowCourseRecommendTime(0);
        }

        // Playback history is uploaded on every pause.
        ReplayHistoryUtil.uploadHistory();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppTrace.mark("historyLivePlus", "NewLiveRePlayActivity onResume");


        // Playback restarts only when not back from chat, not paused by the user, and a player
        // exists. A locked controller returns at once, which also skips re-showing the floating
        // document below.
        if (!isChatJump && !userPaused && player != null) {
            if (mediaController != null) {
                if (mediaController.isLocked()) {
                    return;
                }
                // The timer is started here only after the first prepare; before that, onPrepared
                // starts it.
                if (firstPrepared) {
                    mediaController.startTimerTask(player, progressTimer);
                }
            }
            player.startPlayback();
        }
        // The floating document is shown again 200 ms later, posted on contentView.
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                showFloatingDoc();
            }
        }, 200);
    }

    @Override
    public void onStop() {
        super.onStop();
        // For a logged-in user, progress is reported as done and a history refresh event is posted
        // with the recommendation setting.
        if (UserSession.isLogin()) {
            PositionBuilder.notifyDone(null);
            EventBus.getDefault().post(UserSession.isRecommendOpen(), "updata_his");
        }
        //记录历史开关是否开启 且在wifi条件下上传打点
        if (PreferenceStore.getInstance4().hasUploadFrequency() && NetworkUtil.isWifi(context)) {
            // Task configuration is reloaded only when the upload-frequency flag is set and the
            // device is on Wi-Fi.
            TaskPlayTracker.getInstance().loadTaskConfig(BaseApplication.appContext);
        }
    }

    @Override
    public void loadData() {
        // Every clickable control shares onClick, which dispatches on the view id.
        chatImage.setOnClickListener(this);
        bigLiveLayout.setOnClickListener(this);
        playToggleImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        docCutImage.setOnClickListener(this);
        screenCutImage.setOnClickListener(this);
        speedText.setOnClickListener(this);
        speedLayout.setOnClickListener(this);
        speedRetreatImage.setOnClickListener(this);
        speedAdvanceImage.setOnClickListener(this);
        supplementaryText.setOnClickListener(this);
        lockImage.setOnClickListener(this);

        bigLiveLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // All touches on the video area go to the gesture handler; its return value
                // decides whether the touch is consumed.
                return touchHelper.onTouch(view, motionEvent);
            }
        });

        //自定义播放条
        //播放条监听
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Last progress value seen; it is the target of the seek when the drag ends.
            int tempProgress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tempProgress = progress;
                // Only during a user drag is the time label updated from here.
                if (seeking) {
                    nowTimeText.setText(TimeUtils.formatTime(tempProgress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
                hideHandler.removeCallbacksAndMessages(null); // 拖动时停止自动隐藏
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks once on release rather than on every step of the drag, then re-arms the
                // auto-hide.
                seeking = false;
                setSeekPosition(tempProgress);
                restartHideTimer();
            }
        });

    }

    /**
     * The position is in progressBar units, the same units progressProvider reports.
     */
    public void setSeekPosition(int position) {
        Logger.verbose(logTag, "---setSeekPosition " + position);
        player.seekToPosition(position);
    }

    public final void initTabs() {
        // There is one intro page and one title, so the adapter count is 1.
        pageViews = new ArrayList<>();
        tabTitles = new ArrayList<>();
        //初始化简介Fragment数据
        tabTitles.add(getString(StringIds.pad_live_intro_title));
        introView = new IntroduceView(this);
        introView.showIntroduce();
        pageViews.add(introView);

        NewLiveViewPagerAdapter adapter = new NewLiveViewPagerAdapter(pageViews, tabTitles);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);

        ViewGroup.LayoutParams tabParams = tabLayout.getLayoutParams();
        // The width is item width times page count, e.g. a 120 px item with 1 page gives 120 px.
        tabParams.width =
                ((int) (getResources().getDimension(DimenIdHolder.pad_live_msg_tab_item_width))) * adapter.getCount();
        tabLayout.setLayoutParams(tabParams);
    }

    public final void enterDefaultMode() {
        // Half mode shows the message area, hides the info panel, shows chat and the zoom-in icon,
        // and uses a 42 dp bottom bar. The controller calls run only when a controller exists.
        screenMode = HALF_SCREEN;
        msgLayout.setVisibility(View.VISIBLE);
        infoLayout.setVisibility(View.GONE);
        screenCutImage.setImageResource(DrawableIds.pad_zhibo_zoomin);
        chatImage.setVisibility(View.VISIBLE);

        if (mediaController != null) {
            mediaController.updateLockView(screenMode, backImage, lockImage, seekBarLayout, fullScreenRoot);
            mediaController.setFullscreenMode(true, 10);
            mediaController.updateVideoView(supplementaryText, video, false);
        }

        applyScreenModeLayout(screenMode);
        fullScreenRoot.setBackgroundResource(DrawableIds.bg_replay_top_menu);
        seekBarLayout.setBackgroundResource(DrawableIds.bg_replay_bottom_menu);
        ViewGroup.LayoutParams parms = seekBarLayout.getLayoutParams();
        parms.height = ResourceUtils.getDimensionPixelSizeFromApp(DimenIdHolder.dp_42);
        seekBarLayout.setLayoutParams(parms);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Each configuration change swaps half (0) with hide (2) and full (1) with face (3). For
        // example, FULL_SCREEN calls enterFullScreenMode, which stores 3.
        switch (screenMode) {
            case FULL_SCREEN:
                enterFullScreenMode();
                break;
            case HALF_SCREEN:
                enterCompactMode();
                break;
            case HIDE_SCREEN:
                enterDefaultMode();
                break;
            case FACE_SCREEN:
                enterLandscapeMode();
                break;
            default:
                break;
        }
        // The auto-hide timer and the floating window are refreshed for the new layout.
        restartHideTimer();
        refreshFloatingDoc();
    }

    public final void enterFullScreenMode() {
        // Face mode hides the message area, info panel and chat, shows the zoom-out icon and uses
        // a 96 dp bar. The controller gets mode 11, as in landscape mode.
        screenMode = FACE_SCREEN;
        msgLayout.setVisibility(View.GONE);
        infoLayout.setVisibility(View.GONE);
        screenCutImage.setImageResource(DrawableIds.pad_zhibo_zoomout);
        chatImage.setVisibility(View.GONE);

        if (mediaController != null) {
            mediaController.updateLockView(screenMode, backImage, lockImage, seekBarLayout, fullScreenRoot);
            mediaController.updateVideoView(supplementaryText, video, true);
            mediaController.setFullscreenMode(true, 11);

        }

        applyScreenModeLayout(screenMode);
        fullScreenRoot.setBackgroundResource(DrawableIds.bg_full_replay_menu);
        seekBarLayout.setBackgroundResource(DrawableIds.bg_full_replay_menu);
        ViewGroup.LayoutParams parms = seekBarLayout.getLayoutParams();
        parms.height = ResourceUtils.getDimensionPixelSizeFromApp(DimenIdHolder.dp_96);
        seekBarLayout.setLayoutParams(parms);
    }

    public final void enterCompactMode() {
        // Hide mode shows the info panel, keeps the message area in the layout but invisible,
        // shows the zoom-in icon and uses a 42 dp bar.
        screenMode = HIDE_SCREEN;
        infoLayout.setVisibility(View.VISIBLE);
        msgLayout.setVisibility(View.INVISIBLE);
        screenCutImage.setImageResource(DrawableIds.pad_zhibo_zoomin);
        chatImage.setVisibility(View.VISIBLE);

        if (mediaController != null) {
            mediaController.updateLockView(screenMode, backImage, lockImage, seekBarLayout, fullScreenRoot);
            mediaController.setFullscreenMode(true, 10);
            mediaController.updateVideoView(supplementaryText, video, false);
        }

        applyScreenModeLayout(screenMode);
        fullScreenRoot.setBackgroundResource(DrawableIds.bg_replay_top_menu);
        seekBarLayout.setBackgroundResource(DrawableIds.bg_replay_bottom_menu);
        ViewGroup.LayoutParams parms = seekBarLayout.getLayoutParams();
        parms.height = ResourceUtils.getDimensionPixelSizeFromApp(DimenIdHolder.dp_42);
        seekBarLayout.setLayoutParams(parms);
    }

    public final void enterLandscapeMode() {
        // Stores full mode (1). The views and bar match enterFullScreenMode; only the stored mode
        // and the order of two controller calls differ.
        screenMode = FULL_SCREEN;
        msgLayout.setVisibility(View.GONE);
        infoLayout.setVisibility(View.GONE);
        screenCutImage.setImageResource(DrawableIds.pad_zhibo_zoomout);
        chatImage.setVisibility(View.GONE);

        if (mediaController != null) {
            mediaController.updateLockView(screenMode, backImage, lockImage,
                    seekBarLayout, fullScreenRoot);
            mediaController.setFullscreenMode(true, 11);
            mediaController.updateVideoView(supplementaryText, video, true);
        }

        applyScreenModeLayout(screenMode);
        fullScreenRoot.setBackgroundResource(DrawableIds.bg_full_replay_menu);
        seekBarLayout.setBackgroundResource(DrawableIds.bg_full_replay_menu);
        ViewGroup.LayoutParams parms = seekBarLayout.getLayoutParams();
        parms.height = ResourceUtils.getDimensionPixelSizeFromApp(DimenIdHolder.dp_96);
        seekBarLayout.setLayoutParams(parms);
    }

    /**
     * 切换模式
     * HALF_SCREEN <-> FULL_SCREEN, HIDE_SCREEN <-> FACE_SCREEN
     */
    public void cycleScreenMode() {
        // From 0 it goes to 1 and back, and from 2 to 3 and back; any other value only refreshes
        // the floating window.
        switch (screenMode) {
            case FULL_SCREEN:
                enterDefaultMode();
                break;
            case HALF_SCREEN:
                enterLandscapeMode();
                break;
            case HIDE_SCREEN:
                enterFullScreenMode();
                break;
            case FACE_SCREEN:
                enterCompactMode();
                break;
            default:
                break;
        }
        refreshFloatingDoc();
    }

    public final void openChatActivity() {
        // The flag is set before launching, so the onPause that follows leaves playback running.
        isChatJump = true;
        ChatWebActivity.launch(this);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // Buffering start and end show and hide the portrait loading view through the controller.
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {// 开始缓冲
            if (mediaController != null) {
                mediaController.setLoadingVisible(portraitLoadingView, true);
            }
        } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {// 缓冲结束
            if (mediaController != null) {
                mediaController.setLoadingVisible(portraitLoadingView, false);
            }
        }
        return false;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num,
                                   int sar_den) {
        // Zero sizes are ignored; otherwise the texture view is given the video's width and
        // height.
        if (width != 0 && height != 0 && textureView != null) {
            textureView.a(width, height);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.new_live_customer_iv_docView) {//聊天
            openChatActivity();
        } else if (id == ViewIds.replay_big_live_layout) {

            // A tap schedules the menu toggle 200 ms later. A second tap that isFastClick(200)
            // reports as quick cancels it, so a double tap leaves the menu unchanged.
            if (!ClickDebounce.isFastClick(200)) {
                hideHandler.removeMessages(HIDE_MENU_DELAY);  //单击操作
                hideHandler.sendEmptyMessageDelayed(HIDE_MENU_DELAY, 200);
            } else {
                hideHandler.removeMessages(HIDE_MENU_DELAY);  //双击操作
            }
        } else if (id == ViewIds.replay_on_off_iv) {
            togglePlayState();
        } else if (id == ViewIds.pad_replay_back_iv) {
            back();
        } else if (id == ViewIds.pad_iv_replay_video_doc_cut) {// 切屏
            // The document/video swap is refused while locked or not playing. docCutOff flips
            // before placeDocView, so the flag and the layout stay in step.
            if (isControllerBusy()) return;
            if (player == null || !player.isPlaying()) return;
            try {
                docCutOff = !docCutOff;
                placeDocView(docCutOff);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == ViewIds.pad_iv_replay_screen_cut) {//切屏
            // Refused while locked; otherwise it switches mode, then grabs a frame from the video.
            if (isControllerBusy()) return;
            cycleScreenMode();
            captureScreenshot();
        } else if (id == ViewIds.replay_speed_tv) {
            if (isControllerBusy()) return;
            speedLayout.setVisibility(View.VISIBLE);
            // Opens the speed panel showing the speed read from DWLiveLocalReplay.
            speedValueText.setText(String.valueOf(DWLiveLocalReplay.getInstance().getSpeed()));
        } else if (id == ViewIds.new_live_replay_speed_layout) {//点击隐藏倍速提示
            speedLayout.setVisibility(View.GONE);

        } else if (id == ViewIds.speed_retreat_iv) {//后退
            if (mediaController != null) {
                // The controller lowers the speed here and raises it in the next branch; it
                // updates both speed labels.
                mediaController.changeLocalSpeed(player, speedValueText, speedText, this, false);
            }
        } else if (id == ViewIds.speed_advance_iv) {//前进
            if (mediaController != null) {
                mediaController.changeLocalSpeed(player, speedValueText, speedText, this, true);
            }
        } else if (id == ViewIds.replay_supplementary) {//补充观看
            // Supplementary viewing needs course, video, player and controller; the controller
            // starts it with the course and video ids.
            if (cware != null && video != null && player != null && mediaController != null) {
                mediaController.playReplay(this, cware.getCwareID(),
                        video.getVideoID(), backImage, fullLoadingView, player);
            }
        } else if (id == ViewIds.new_live_lock_iv) {
            toggleScreenLock();
        }

    }

    private void back() {
        // Leaving full goes to half and leaving face goes to hide. From half or hide, the
        // controller runs its exit flow.
        if (screenMode == FULL_SCREEN || screenMode == FACE_SCREEN) {
            if (screenMode == FULL_SCREEN) {
                enterDefaultMode();
            } else if (screenMode == FACE_SCREEN) {
                enterCompactMode();
            }
            refreshFloatingDoc();
        } else {
            if (mediaController != null) {
                mediaController.exitReplay(this, this, getSupportFragmentManager());
            }
        }
    }

    /**
     * 视频播放点击事件(播放暂停切换)
     */
    public final void togglePlayState() {
        // A selected play button means playing. Tapping it pauses and sets userPaused; tapping
        // again plays, clears userPaused and restarts the progress timer.
        if (mediaController != null) {
            if (playToggleImage.isSelected()) {
                userPaused = true;
                playToggleImage.setSelected(false);
                mediaController.setPlaying(false, player);
            } else {
                userPaused = false;
                playToggleImage.setSelected(true);
                mediaController.setPlaying(true, player);
                mediaController.startTimerTask(player, progressTimer);
            }
        }
    }

    @Override
    public void onGestureBegin(int gestureType) {
        // Gestures are ignored without a controller or when its controls are disabled; the same
        // guard opens onGestureChange and onGestureEnd.
        if (mediaController == null) return;
        if (!mediaController.isControlEnabled()) {
            return;
        }

        gestureActive = true;

        // The seek origin is recorded only under the same condition that adjustSeekByGesture
        // checks.
        if (gestureType == 1 & mediaController.isAbnormalState()) {
            this.gestureSeekBase = mediaController.getCurrentProgress(player);
        }

        if (gestureType == 2) {
            // A negative window brightness means none is set (the window default is -1, giving
            // -255 here). In that case the system brightness setting (0..255) is used, or 0 if it
            // cannot be read.
            brightnessBase = (int) (getWindow().getAttributes().screenBrightness * 255);
            if (brightnessBase < 0) { // 无设置,自动调节
                try {
                    brightnessBase = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                    brightnessBase = 0;
                }
            }
        }

        if (gestureType == 3) {
            // The current music-stream volume becomes the origin for volume swipes.
            volumeBase = mediaController.getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    @Override
    public void onGestureChange(int gestureType, float deltaRatio) {
        if (mediaController == null) return;
        if (!mediaController.isControlEnabled()) {
            return;
        }

        // Each adjust method checks the gesture type itself, so at most one of the three acts per
        // call.
        adjustSeekByGesture(gestureType, deltaRatio);

        adjustBrightness(gestureType, deltaRatio);

        adjustVolume(gestureType, deltaRatio);
    }

    @Override
    public void onGestureEnd(int gestureType, float deltaRatio) {
        if (mediaController == null) return;
        if (!mediaController.isControlEnabled()) {
            return;
        }

        gestureActive = false;

        // A type 4 gesture toggles play and pause through the controller.
        if (gestureType == 4) {
            mediaController.togglePlayPause(player, playToggleImage);
        }

        // Applies the previewed seek. A base of 100000 plus 0.25 of a 600000 total gives 250000,
        // which is clamped to 0..total; the base is reset to 0 afterwards.
        if (gestureType == 1 & mediaController.isAbnormalState()) {
            // 移动快进完成
            int total = mediaController.getTotalDuration(player);
            if (total <= 0) return;

            if (!mediaController.isAbnormalState()) return;

            int move = (int) (deltaRatio * total);
            gestureSeekBase += move;
            if (gestureSeekBase > total) gestureSeekBase = total;
            if (gestureSeekBase < 0) gestureSeekBase = 0;

            player.seekToPosition(gestureSeekBase);
            Logger.warn("--->", "mSeekTo --tempPosition :" + gestureSeekBase);
            gestureSeekBase = 0;
        }

        // The brightness and volume popups close when their gestures end.
        if (gestureType == 2) {
            mediaController.dismissBrightnessPopup();
        }

        if (gestureType == 3) {
            mediaController.dismissVolumePopup();
        }

    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        AppTrace.mark("historyLivePlus", "NewLiveRePlayActivity onPrepared");
        // Runs on every prepare, not only the first; firstPrepared tells the cases apart.
        if (player == null || mediaController == null) {
            return;
        }
        // Marks that initialization has finished, as its own comment says.
        player.setPendingLastPosition(true); // 设置首次初始化完成标记
        portraitLoadingView.setVisibility(View.GONE);
        //===============播放器初始化完成================================
        mediaController.setDuration(player.getDuration());
        // Starts the progress timer and removes the loading indicator shown in configureWindow.
        mediaController.startTimerTask(player, progressTimer);
        LoadingHelper.dismissLoading();
        // Trace segments take priority over the saved position, and clearing traceResult makes
        // this happen once.
        if (!TextUtils.isEmpty(traceResult) && player != null) {
            player.loadSegments(traceResult);
            traceResult = null;
        } else {
            if (playPosition > 0 && player != null) {
                //跳转到指定的位置
                playPosition = player.ignoreEndPosition(playPosition);
                // When ignoreEndPosition returns 0, the saved position counts as finished: a toast
                // says the video will replay and no seek is made.
                if (playPosition == 0) {
                    ToastUtil2.showShort(context, "视频已经播完,即将重新播放");
                } else {
                    player.seekToPosition(playPosition);
                }
            }
        }
        // Passes play state 2 to the controller after every prepare.
        mediaController.setPlayState(2);

        //倍数多次置为默认倍速
        if (player != null && player.getPlaybackSpeed() != 1f) {
            // Re-applies the current speed to the player after each prepare when it is not 1x.
            player.setPlaybackSpeed(player.getPlaybackSpeed());
        }

        // Starts playback here only on the first prepare; later prepares do not start it from this
        // method.
        if (!firstPrepared && player != null) {
            player.startPlayback();
        }

        firstPrepared = true;

    }

    /**
     * Only onException and onInfo act; the other callbacks are empty.
     */
    public DWLiveLocalReplayListener replayListener = new DWLiveLocalReplayListener() {
        @Override
        public void onPageChange(String docId, String pageName,
                                 int totalPage, int pageNum) {
        }

        @Override
        public void onPageInfoList(ArrayList<ReplayPageInfo> list) {
        }

        @Override
        public void onException(DWLiveException exception) {
            Logger.debug(logTag, "onException:" + exception.getMessage());

        }

        @Override
        public void onChatMessage(TreeSet<ReplayChatMsg> chatTreeSet) {
        }

        @Override
        public void onQuestionAnswer(TreeSet<ReplayQAMsg> chatTreeSet) {
        }

        @Override
        public void onBroadCastMessage(ArrayList<ReplayBroadCastMsg> broadCastArrayList) {
        }

        @Override
        public void onInitFinished() {
        }

        @Override
        public void onInfo(final TemplateInfo templateInfo, final RoomInfo roomInfo) {
            Logger.debug(logTag, "onInfo:" + templateInfo + "  RoomInfo:" + roomInfo);
            // View updates are posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null != roomInfo && !TextUtils.isEmpty(roomInfo.getName())) {
                        introView.setLocalIntroduce(roomInfo.getName());
                        titleText.setText(roomInfo.getName());
                    }
                    // 是否有文档
                    if (templateInfo != null) {
                        // hasDoc keeps its earlier value when no template is given.
                        hasDoc = templateInfo.hasDoc();
                    }
                    // Without a document the switch button is hidden, and placeDocView(!hasDoc)
                    // puts the video in bigLiveLayout. With a document, the video goes to the
                    // floating window and the document fills bigLiveLayout.
                    if (!hasDoc) {
                        docCutImage.setVisibility(View.GONE);
                        hideFloatingDoc();
                    }
                    // 设置文档显示
                    placeDocView(!hasDoc);
                    // 文档容器检查
                    ensureDocView();
                }
            });
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 点返回键先全屏监听
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back works like back(), with one addition: in full or face mode while locked, the
            // press is consumed and nothing changes. Every back press returns true, so default
            // back handling never runs here.
            if (screenMode == FULL_SCREEN || screenMode == FACE_SCREEN) {
                if (mediaController != null && mediaController.isLocked()) {
                    return true;
                }
                if (screenMode == FULL_SCREEN) {
                    screenMode = HALF_SCREEN;
                    enterDefaultMode();
                } else if (screenMode == FACE_SCREEN) {
                    screenMode = HIDE_SCREEN;
                    enterCompactMode();
                }
                refreshFloatingDoc();
            } else {
                if (mediaController != null) {
                    mediaController.exitReplay(this, this, getSupportFragmentManager());
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }

    @Subscriber(tag = "cancel_hide_handler")
    public void cancelHideHandle(String msg) {
        Logger.debug(logTag, "cancelHideHandle");
        if (null != hideHandler) {
            hideHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 显示工具栏
     */
    @Subscriber(tag = "show_toolbar")
    public void showToolBar(int type) {
        // Shows the menu and restarts the 5-second hide, provided the views have been bound.
        if (menuLayout != null) {
            menuLayout.setVisibility(View.VISIBLE);
            menuHidden = false;
            restartHideTimer();
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Speed returns to 1x and the start and last positions to 0, then the menu is shown.
        // Exceptions are caught and printed.
        Logger.verbose(logTag, "---onCompletion");
        try {
            if (player != null) {
                Logger.info("accmobile_briderix", "播放完成");
                player.logSeekProgress(progressBar);
                player.setPlaybackSpeed(1f);//重置倍速
                player.resetStartTime();//重置播放位置为0
                player.setLastPosition(0L);
                //显示工具栏
                showMenu();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onSubmit(boolean isIdle, String msg) {

    }

    @Override
    public void afterCreate() {

    }

    /**
     * 文档报错
     *
     * @param errorCode
     * @param s
     */
    @Override
    public void onError(ErrorCode errorCode, String s) {
        // Document errors are only logged.
        Logger.warn(logTag, "录播在线回看 doc error:" + s);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first texture is kept and wrapped in a Surface for the player. When the view later
        // reports a new texture, the kept one is set back on it, so the player's Surface keeps its
        // texture.
        if (surfaceTexture != null) {
            textureView.setSurfaceTexture(surfaceTexture);
        } else {
            surfaceTexture = surface;
            this.surface = new Surface(surface);
            //   player设置surface
            player.updateSurface(this.surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the texture, which lets it be set back
        // later; onDestroy releases it.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Live mode on the live provider is switched back on when this screen is destroyed.
        if (liveProvider != null) {
            liveProvider.setLiveMode(true);
        }

        // 隐藏悬浮直播
        hideFloatingDoc();

        AppTrace.finish("historyLivePlus");

        // Teardown order: stop the player, end document replay, cancel handler work, release the
        // controller, then the bitmap, Surface and SurfaceTexture. An exception skips the
        // remaining steps in this block.
        try {
            if (player != null) {
                if (player.isPlaying()) {
                    player.pausePlayback();
                }
                player.stopPlayback();
                player.disposeMinuteTimer();
            }
            DWLiveLocalReplay.getInstance().onDestroy();
            if (hideHandler != null) {
                hideHandler.removeCallbacksAndMessages(null);
                hideHandler = null;
            }

            if (mediaController != null) {
                mediaController.initSystemServices(false);
                mediaController.release();
                mediaController = null;
            }
            if (screenshot != null) {
                if (!screenshot.isRecycled()) {
                    screenshot.recycle();
                    screenshot = null;
                }
            }
            if (surface != null) {
                surface.release();
                surface = null;
            }
            if (surfaceTexture != null) {
                surfaceTexture.release();
                surfaceTexture = null;
            }

        } catch (Exception e) {

        }
        // Recording is turned off and a finish event is posted even when the block above threw.
        RePlayRecordDataInfo.getInstances().setRecord(false);
        EventBus.getDefault().post("", "EVENT_LIVE_REPLAYER_FINISH");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从聊天界面返回，重置isChatJump=false
        if (requestCode == 101) {
            // Request code 101 is the chat return; clearing the flag lets onPause and onResume
            // manage playback again.
            isChatJump = false;
            Logger.verbose(logTag, "onActivityResult isChatJump: " + isChatJump);
        }
    }

    // 提供当前回放进度
    public BaseReplayPlayer.PositionSource progressProvider = new BaseReplayPlayer.PositionSource() {
        @Override
        public long currentTime() {
            // Returns the seek bar's progress, or 0 before the views are bound.
            return progressBar != null ? progressBar.getProgress() : 0L;
        }
    };

    // 关闭直播间弹窗选项
    @Override
    public void onDismiss() {
        // Shows the confirm-exit dialog for the replay.
        LiveClassLauncher.showExitDialog(this, getString(StringIds.is_sure_exit_replay));
    }
}
