/*
 * Plays back a recorded live class on a tablet: an IJK-based replay player renders into a
 * TextureView while the replay SDK drives a document view, and the two can swap between the main
 * area and a floating window. The course and video come from a shared record singleton; bindViews
 * builds the views and the player, and loadData wires clicks, touch gestures and the seek bar. A
 * ReplayUtil controller, taken from the player or created here, handles progress display, locking,
 * speed and exit, and most UI paths call it only when it is non-null. screenMode (0 to 3) picks
 * one of four layouts, and a 5-second handler task hides the toolbar unless the screen is locked.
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
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayListener;
import com.bokecc.sdk.mobile.live.replay.ReplayErrorListener;
import com.bokecc.sdk.mobile.live.replay.entity.ReplayLineParams;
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
import com.obdera.modules.pad.livepadmodule.entity.ReplayLogoCoverEntity;
import com.obdera.modules.pad.livepadmodule.entity.Video;
import com.obdera.modules.pad.livepadmodule.fragment.PadReplayInfoFragment;
import com.obdera.modules.pad.livepadmodule.view.BrideRixLoadingView;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import app.image.load.ImageLoader;
import live.introduce.IntroduceView;
import live.popup.FloatingWindow;
import nav.router.RouterManager;
import replay.player.BaseReplayPlayer;
import replay.player.LiveReplayPlayer;
import app.res.ids2.DrawableIds;
import app.res.ids2.DimenIdHolder;
import app.briderix.resource.ColorRes2;
import app.res3.LayoutRes2;
import app.res.ids2.StringIds;
import app.res.ids2.ViewIds;
import history.cache.PlayTimeUtil;
import app.player.device.GestureHandler;
import app.live.pad.LiveClassLauncher;
import app.live.pad.TimeUtils;
import app.live.pad.ReplayUtil;
import app.live.pad.DisplayUtils;
import app.live.pad.LoadingHelper;
import app.live.pad.PositionBuilder;
import app.live.pad.ReplayHistoryUtil;
import app.api.ReplayLogoApi;
import app.study.dao.LastPositionService;
import app.player.task.TaskPlayTracker;
import app.user.UserSession;
import app.user.PreferenceStore;
import app.core.BaseApplication;
import app.util.GsonHelper;
import app.common.resource.ResourceUtils;
import track.util.DensityUtils;
import h.f.b0.f.log.Logger;
import app.core.log.AppTrace;
import app.core.framework.util.MessageQueue2;
import com.obdera.core.util.ClickDebounce;
import track.util2.NetworkUtil;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TreeSet;

/** 平板 - 在线回看 */
@Route(path = "/padLiveModule/PadLiveRePlayActivity")
public class PadLiveRePlayActivity extends BaseModelFragmentActivity
    implements IMediaPlayer.OnPreparedListener,
    IMediaPlayer.OnInfoListener,
    IMediaPlayer.OnVideoSizeChangedListener,
    IMediaPlayer.OnCompletionListener,
    TextureView.SurfaceTextureListener,
    View.OnClickListener,
    ReplayErrorListener,
    OpeningSeasonCourseDialog.OnDialogActionListener,
    GestureHandler.GestureListener {
  private boolean isGesturing = false;
  private ResizeTextureView textureView;
  private LiveReplayPlayer player;
  private TextView nowTimeView;
  private TextView totalTimeView;
  private ImageView playPauseView;
  private SeekBar progressBar;
  private RelativeLayout liveRootLayout;
  private ImageView backView;
  private TextView titleView;
  private BrideRixLoadingView loadingView;
  private ImageView screenCutView, docCutView;
  private FloatingWindow floatingDocLayout;
  private RelativeLayout msgLayout;
  /**
   * True while the chat page opened by openChat is in front, so onPause and onResume leave
   * playback alone; request code 101 in onActivityResult clears it.
   */
  private boolean isChatJump = false;
  /**
   * Set after the first onPrepared. onPrepared starts playback only while it is false, and
   * onResume restarts the controller's timer task only once it is true.
   */
  private boolean isPrepared = false;
  private LinearLayout fullScreenTopLayout;
  private RelativeLayout toolbarLayout;
  private ImageView lockView;
  /**
   * Flipped by the doc/video switch button and passed to switchDocVideo as isVideoLarge, so true
   * puts the video in the main area.
   */
  private boolean docFullscreen;

  /**
   * Kept across TextureView re-creation so onSurfaceTextureAvailable can reattach it instead of
   * giving the player a new Surface; released in onDestroy.
   */
  private SurfaceTexture surfaceTexture;
  private Surface surface;
  private LinearLayout bigLiveLayout;
  private View contentView;
  private ImageView docViewCustomerView;
  private DocView docView;
  private TextView supplementaryView;
  private ImageView speedRetreatView, speedAdvanceView;
  private TextView speedView;
  private TextView speedTimesView;
  private ImageView menuCourseListView;
  private int speedIndex = 1;
  /**
   * True after the play/pause button paused playback; onResume then does not restart the player.
   */
  private boolean docToggleOn;

  private GestureHandler eventHandler;
  private ImageView shadeImageView;
  private Bitmap snapshotBitmap;
  private LinearLayout bottomSeekLayout;
  private boolean toolbarHidden = false;
  /**
   * Resume point handed to the player in initPlayer; onPause overwrites it with the current
   * position whenever that position is non-zero.
   */
  private long replayStartTime;
  private boolean pausedByUser = false;

  // viewPager
  private ViewPager viewPager;
  private SlidingTabLayout slidingTabLayout;
  private ArrayList<View> pageViews;
  private ArrayList<String> titleList;
  private LinearLayout speedLayout;
  private FrameLayout infoLayout;
  private LayoutInflater inflater;
  /** handler */
  private MessageQueue2 handler =
      new MessageQueue2(
          new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
              // Message 1002 runs handleTapOnLive. The same queue also carries the 5-second
              // toolbar-hide Runnable, so removeCallbacksAndMessages(null) cancels both.
              switch (msg.what) {
                case 1002:
                  handleTapOnLive();
                  break;
              }
              return false;
            }
          });
  /**
   * Shared Timer passed to every controller.startTimerTask call.
   */
  private Timer timer = new Timer();
  private ReplayUtil controller;
  /**
   * True while the user drags the seek bar; only then does onProgressChanged rewrite the
   * elapsed-time label.
   */
  private boolean seeking = false;

  @Override
  public void loadData() {
    // Every click goes to onClick, so a new clickable view needs both a listener here and a
    // matching id branch there.
    docViewCustomerView.setOnClickListener(this);
    bigLiveLayout.setOnClickListener(this);
    playPauseView.setOnClickListener(this);
    backView.setOnClickListener(this);
    docCutView.setOnClickListener(this);
    screenCutView.setOnClickListener(this);
    speedView.setOnClickListener(this);
    speedLayout.setOnClickListener(this);
    speedRetreatView.setOnClickListener(this);
    speedAdvanceView.setOnClickListener(this);
    supplementaryView.setOnClickListener(this);
    lockView.setOnClickListener(this);
    // Touches on the main area go to the GestureHandler built in configureWindow, which has this
    // activity as its listener.
    bigLiveLayout.setOnTouchListener(
        new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            return eventHandler.onTouch(v, event);
          }
        });
    progressBar.setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {

          // Last progress reported during a drag, used as the seek target when the drag ends.
          private int progressValue;

          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            progressValue = progress;
            if (seeking) {
              nowTimeView.setText(TimeUtils.formatTime(progressValue));
            }
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {
            seeking = true;
            // Cancels the pending toolbar hide so the bar stays visible while dragging;
            // onStopTrackingTouch restarts the timer.
            handler.removeCallbacksAndMessages(null);
          }

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {
            seeking = false;
            // The player seeks once, on release, rather than on every progress change.
            setSeekPosition(progressValue);
            resetHideTimer();
          }
        });
  }

  /**
   * Start position for a horizontal seek gesture: set in onGestureBegin, offset in onGestureEnd,
   * then reset to 0.
   */
  private int tempSeekPosition;

  @Override
  public void onResume() {

    // Playback resumes only when the user is not returning from chat and did not pause with the
    // play button. If the controller is locked, the method returns before the floating document is
    // shown. With a null controller, playback still starts.
    super.onResume();
    AppTrace.record("historyLivePlus", "NewLiveRePlayActivity onResume");
    if (!isChatJump) {
      if (!docToggleOn) {
        if (player != null) {
          if (controller != null) {
            if (!controller.isLocked()) { // 不是锁的状态，其他状态都可以继续播放
              if (isPrepared) {
                // The progress timer task is restarted only after the player has been prepared
                // once.
                controller.startTimerTask(player, timer);
              }
            } else {
              return;
            }
          }
          player.startPlayback();
        }
      }
    }
    contentView.postDelayed(
        new Runnable() {
          @Override
          public void run() {
            showFloatingDoc();
          }
        },
        200);
  }

  /** 视频(包括播放器和文档)切换 */
  private void switchDocVideo(boolean isVideoLarge) {
    // Does nothing until bindViews has created floatingDocLayout. Both containers are emptied
    // first because Android refuses to add a view that still has a parent, and either view may sit
    // in either container.
    if (null == bigLiveLayout || docView == null || null == floatingDocLayout) {
      return;
    }
    floatingDocLayout.clearContent();
    bigLiveLayout.removeAllViews();
    if (isVideoLarge) {
      // 将文档的view放入小窗口
      if (hasDoc) {
        floatingDocLayout.setContent(docView);
      }
      // The main area is filled only when the controller exists.
      if (controller != null) {
        bigLiveLayout.addView(textureView);
      }
    } else {
      if (hasDoc) {
        floatingDocLayout.setContent(textureView);
      }
      if (controller != null) {
        bigLiveLayout.addView(docView);
      }
    }
  }

  @Override
  public void onStop() {
    // When logged in, notifies PositionBuilder and posts the user id under the updata_his tag. The
    // task config is reloaded only if an upload frequency is stored and the network is connected.
    super.onStop();
    if (UserSession.isLogin()) {
      PositionBuilder.notifyDone(null);
      EventBus.getDefault().post(UserSession.getUserId(), "updata_his");
    }

    if (PreferenceStore.getInstance4().hasUploadFrequency()) {
      if (NetworkUtil.isConnected(context)) {
        TaskPlayTracker.getInstance().loadTaskConfig(BaseApplication.appContext);
      }
    }
  }

  @Override
  public void onPause() {
    // Outside a chat jump, pauses playback, remembers the position and stops the controller's
    // timer task. The next start time is saved and history is uploaded in every case.
    super.onPause();
    if (!isChatJump) {
      pausedByUser = true;
      if (player != null) {
        player.pausePlayback();
        // A zero position does not replace the earlier value held in replayStartTime.
        if (player.getCurrentPosition() != 0L) {
          replayStartTime = player.getCurrentPosition();
        }
      }
      if (controller != null) {
        controller.stopTimerTask();
      }
    }
    if (player != null) {
      player.saveNextBeginTime();
    }
    // A stored last play time of -1 is replaced by 0 before history is uploaded.
    if (-1L == PreferenceStore.getInstance4().getLastPlayTime()) {
      PreferenceStore.getInstance4().setLastPlayTime(0L);
    }
    ReplayHistoryUtil.uploadHistory();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 101 ends the chat jump, so onPause and onResume control playback again.
    if (requestCode == 101) {
      isChatJump = false;
      Logger.verbose(logTag, "onActivityResult isChatJump: " + isChatJump);
    }
  }

  @Override
  public void bindViews() {
    headerView.hideView();
    inflater = LayoutInflater.from(this);
    bigLiveLayout = (LinearLayout) findViewById(ViewIds.replay_big_live_layout);
    shadeImageView = (ImageView) findViewById(ViewIds.iv_video_shade);
    textureView = (ResizeTextureView) findViewById(ViewIds.replay_textureview_live_play);
    liveRootLayout = (RelativeLayout) findViewById(ViewIds.activity_new_live_play);
    contentView = getWindow().getDecorView().findViewById(android.R.id.content);

    backView = (ImageView) findViewById(ViewIds.pad_replay_back_iv);
    titleView = (TextView) findViewById(ViewIds.tv_replay_title);
    nowTimeView = (TextView) findViewById(ViewIds.tv_replay_now_time);
    playPauseView = (ImageView) findViewById(ViewIds.replay_on_off_iv);
    totalTimeView = (TextView) findViewById(ViewIds.tv_all_time);
    progressBar = (SeekBar) findViewById(ViewIds.replay_progressbar);
    msgLayout = (RelativeLayout) findViewById(ViewIds.rl_pc_replay_msg_layout);

    slidingTabLayout = (SlidingTabLayout) findViewById(ViewIds.newLive_tablayout_view);
    viewPager = (ViewPager) findViewById(ViewIds.live_portrait_container_viewpager);

    loadingView = (BrideRixLoadingView) findViewById(ViewIds.new_live_replay_portrait_progressBar);
    screenCutView = (ImageView) findViewById(ViewIds.pad_iv_replay_screen_cut);
    docCutView = (ImageView) findViewById(ViewIds.pad_iv_replay_video_doc_cut);
    toolbarLayout = (RelativeLayout) findViewById(ViewIds.replay_menu_layout);
    menuCourseListView = (ImageView) findViewById(ViewIds.replay_menu_couser_list_iv);
    docViewCustomerView = (ImageView) findViewById(ViewIds.new_live_customer_iv_docView);
    speedView = (TextView) findViewById(ViewIds.replay_speed_tv);
    speedLayout = (LinearLayout) findViewById(ViewIds.new_live_replay_speed_layout);
    speedRetreatView = (ImageView) findViewById(ViewIds.speed_retreat_iv);
    speedAdvanceView = (ImageView) findViewById(ViewIds.speed_advance_iv);
    speedTimesView = (TextView) findViewById(ViewIds.speed_Times_tv);

    supplementaryView = (TextView) findViewById(ViewIds.replay_supplementary);
    lockView = (ImageView) findViewById(ViewIds.new_live_lock_iv);
    bottomSeekLayout = (LinearLayout) findViewById(ViewIds.replay_seekBar_layout);

    fullScreenTopLayout = (LinearLayout) findViewById(ViewIds.replay_big_full_screen_rootView);

    infoLayout = (FrameLayout) findViewById(ViewIds.frameInfoLayout);

    initDocView();
    initPlayer();
    initTabs();
    addInfoFragment();
    // Orientation picks the starting mode: portrait gives mode 0, landscape gives mode 2.
    if (DisplayUtils.isPortrait(this)) {
      setPortraitFullLayout();
    } else {
      setHalfScreenLayout();
    }
    floatingDocLayout = new FloatingWindow(this, screenMode);
    // With a document, the document takes the main area and the video the floating window; without
    // one, the video goes to the main area.
    switchDocVideo(!hasDoc);
    resetHideTimer();
    if (null != controller) {
      controller.setFullscreenMode(true, 10);
      controller.updateVideoView(supplementaryView, mVideo, false);
    }
    if (!hasDoc) {
      docCutView.setVisibility(View.GONE);
      hideFloatingDoc();
    }
    AppTrace.record("historyLivePlus", "NewLiveRePlayActivity findViews end");
    ImmersionBar.with(this)
        .transparentStatusBar()
        .statusBarColor(ColorRes2.black)
        .fitsSystemWindows(true)
        .statusBarDarkFont(false, 0.1f)
        .init();
  }

  private void initDocView() {
    if (docView == null) {
      // Inflated without a parent so switchDocVideo can add it to either container.
      docView = (DocView) inflater.inflate(LayoutRes2.new_live_drag_doc_view, null);
      docView.setScrollable(false);
    }
  }

  private void addInfoFragment() {
    getSupportFragmentManager()
        .beginTransaction()
        .add(ViewIds.frameInfoLayout, PadReplayInfoFragment.newInstance())
        .commit();
  }

  private void initTabs() {
    pageViews = new ArrayList<>();
    titleList = new ArrayList<>();
    titleList.add(getString(StringIds.pad_live_intro_title));
    IntroduceView introduceView = new IntroduceView(this);
    introduceView.showIntroduce();
    introduceView.setBackgroundResource(DrawableIds.pad_info_layout_bg);
    pageViews.add(introduceView);

    // 初始化ViewPager
    NewLiveViewPagerAdapter adapter = new NewLiveViewPagerAdapter(pageViews, titleList);
    viewPager.setAdapter(adapter);
    slidingTabLayout.setViewPager(viewPager);
    // The tab strip width is the per-tab dimension times the page count; for example, 120 px per
    // tab and the single page here give 120 px.
    ViewGroup.LayoutParams layoutParams = slidingTabLayout.getLayoutParams();
    layoutParams.width =
        (int) getResources().getDimension(DimenIdHolder.pad_live_msg_tab_item_width)
            * adapter.getCount();
    slidingTabLayout.setLayoutParams(layoutParams);
  }

  @Override
  public void init() {
    // Fills the @Autowired fields (traceResult, hasDoc and both providers) before anything reads
    // them; courseProvider is null-checked because the router lookup can leave it empty.
    RouterManager.Companion.getInstance().inject(this);
    // The record flag set here is cleared again in onDestroy.
    RePlayRecordDataInfo.getInstances().setRecord(true);
    if (null != courseProvider) {
      LastPositionService.setCourseProvider(courseProvider);
    }
  }

  public void loadLogoByVideo(String videoId) {
    loadLogoCover(videoId);
  }

  /**
   * Requests cover data for the video. Empty ids are skipped, and JSON parse failures,
   * unsuccessful results and needCover values other than 1 all leave shadeImageView untouched.
   */
  private void loadLogoCover(String videoId) {
    if (TextUtils.isEmpty(videoId)) {
      Logger.debug(logTag, "videoId is null");
      return;
    }
    ReplayLogoApi.getInstance()
        .requestReplayLog(
            videoId,
            new Observer<String>() {
              @Override
              public void onSubscribe(Disposable disposable) {
                onRequest(disposable);
              }

              @Override
              public void onError(Throwable e) {
                Logger.debug("getReplayLogoCover", "onError");
              }

              @Override
              public void onComplete() {
                Logger.debug("getReplayLogoCover", "onComplete");
              }

              @Override
              public void onNext(String o) {
                ReplayLogoCoverEntity replayLogoCoverEntity = null;
                try {
                  replayLogoCoverEntity = GsonHelper.getInstance().fromJson2(ReplayLogoCoverEntity.class, o);
                } catch (Exception e) {
                  e.printStackTrace();
                }
                if (replayLogoCoverEntity == null) {
                  return;
                }
                if (replayLogoCoverEntity.isSuccess()) {
                  ReplayLogoCoverEntity.ResultDTO result = replayLogoCoverEntity.getResult();
                  Logger.debug("getReplayLogoCover", result.getImg());
                  if (shadeImageView != null) {
                    if (result.getNeedCover() == 1) {
                      ImageLoader.load(shadeImageView, result.getImg(), 0);
                    }
                  }
                }
              }
            });
  }

  /**
   * Seeks to a seek-bar value, which matches the player's own time base because the position
   * source set in initPlayer reads progressBar.getProgress().
   */
  public void setSeekPosition(int position) {
    Logger.verbose(logTag, "---setSeekPosition " + position);
    player.seekToPosition(position);
  }

  /**
   * Uses playPauseView's selected state as the playing flag. Selected means playing, so a click
   * pauses and sets docToggleOn; otherwise it resumes, clears the flag and restarts the timer
   * task.
   */
  private void toggleDanmu() {
    if (controller != null) {
      if (playPauseView.isSelected()) {
        docToggleOn = true;
        playPauseView.setSelected(false);
        controller.setPlaying(false, player);
      } else {
        docToggleOn = false;
        playPauseView.setSelected(true);
        controller.setPlaying(true, player);
        controller.startTimerTask(player, timer);
      }
    }
  }

  /**
   * Sizes the main area and the cover image for each screen mode. Modes 0 and 2 keep 16:9: on a
   * 1600 px wide screen, mode 0 gives height 900, and mode 2 gives height 450 with an 800 px wide
   * cover. Modes 1 and 3 fill the parent.
   */
  private void updateLayoutParams(int cutScreenFlag) {
    ViewGroup.LayoutParams layoutParams = bigLiveLayout.getLayoutParams();
    ViewGroup.LayoutParams shadeLayoutParams = shadeImageView.getLayoutParams();
    switch (cutScreenFlag) {
      case 0:
        if (layoutParams != null) {
          layoutParams.height = (DensityUtils.getScreenWidth(this) * 9) / 16;
        }
        if (shadeLayoutParams != null) {
          shadeLayoutParams.width = DensityUtils.getScreenWidth(this);
          shadeLayoutParams.height = (DensityUtils.getScreenWidth(this) * 9) / 16;
        }
        break;
      case 1:
        if (layoutParams != null) {
          layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
          layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (shadeLayoutParams != null) {
          shadeLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
          shadeLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        break;
      case 2:
        if (layoutParams != null) {
          layoutParams.height = (DensityUtils.getScreenWidth(this) * 9) / 32;
        }
        if (shadeLayoutParams != null) {
          shadeLayoutParams.width = DensityUtils.getScreenWidth(this) / 2;
          shadeLayoutParams.height = (DensityUtils.getScreenWidth(this) * 9) / 32;
        }
        break;
      case 3:
        if (layoutParams != null) {
          layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
          layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (shadeLayoutParams != null) {
          shadeLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
          shadeLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        break;
    }
    bigLiveLayout.setLayoutParams(layoutParams);
    Logger.debug("PortraitToFullScreen Config", "cutScreenFlag: " + cutScreenFlag);
    if (shadeLayoutParams != null) {
      shadeImageView.setLayoutParams(shadeLayoutParams);
    }
  }

  /**
   * cware and mVideo are read here from the RePlayStudyRecordInfo singleton. They must be present
   * before bindViews, which uses them in initPlayer and in the layout methods.
   */
  @Override
  public void configureWindow() {
    immersionEnabled = false;
    setContentView(LayoutRes2.activity_pad_live_re_play);

    // Keeps the screen on for the whole replay.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // The loading indicator shown here is dismissed in onPrepared.
    LoadingHelper.showLoading(this);
    eventHandler = new GestureHandler(this);
    cware = RePlayStudyRecordInfo.getInstence().getCware();
    mVideo = RePlayStudyRecordInfo.getInstence().getVideo();
    EventBus.getDefault().post(0, "close_his");
  }

  /**
   * Returning false means the TextureView does not release the SurfaceTexture, so it can be
   * reattached in onSurfaceTextureAvailable; onDestroy releases it.
   */
  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    return false;
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {}

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surface) {}

  /**
   * EventBus subscriber that cancels the pending toolbar hide and any queued tap message.
   */
  @Subscriber(tag = "cancel_hide_handler")
  public void cancelHideHandle(String s) {
    Logger.debug(logTag, "cancelHideHandle");
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
  }

  /**
   * Shows the toolbar and restarts the 5-second hide timer; the int payload is ignored.
   */
  @Subscriber(tag = "show_toolbar")
  public void showToolBar(int showToolBar) {
    if (toolbarLayout != null) {
      toolbarLayout.setVisibility(View.VISIBLE);
      toolbarHidden = false;
      resetHideTimer();
    }
  }

  /**
   * Mode 0: message area visible, info panel hidden, zoom-in icon, a 42dp bottom bar and separate
   * top and bottom backgrounds.
   */
  private void setPortraitFullLayout() {

    screenMode = 0;
    msgLayout.setVisibility(View.VISIBLE);
    infoLayout.setVisibility(View.GONE);
    screenCutView.setImageResource(DrawableIds.pad_zhibo_zoomin);
    docViewCustomerView.setVisibility(View.VISIBLE);
    // 底部按钮控制
    if (controller != null) {
      controller.updateLockView(screenMode, backView, lockView, bottomSeekLayout, fullScreenTopLayout);
      controller.setFullscreenMode(true, 10);
      controller.updateVideoView(supplementaryView, mVideo, false);
    }
    updateLayoutParams(screenMode);
    fullScreenTopLayout.setBackgroundResource(BG_REPLAY_FULL_TOP);
    bottomSeekLayout.setBackgroundResource(BG_REPLAY_FULL_BOTTOM);
    ViewGroup.LayoutParams layoutParams = bottomSeekLayout.getLayoutParams();
    layoutParams.height = ResourceUtils.getDimensionPixelSizeFromApp(DimenIdHolder.dp_42);
    bottomSeekLayout.setLayoutParams(layoutParams);
  }

  /**
   * Mode 1: hides the message area, the info area and the customer icon, uses the full-menu
   * background with a 96dp bottom bar, and passes true to updateVideoView.
   */
  private void setPortraitLayout() {
    screenMode = 1;
    msgLayout.setVisibility(View.GONE);
    infoLayout.setVisibility(View.GONE);
    screenCutView.setImageResource(DrawableIds.pad_zhibo_zoomout);
    docViewCustomerView.setVisibility(View.GONE);
    if (null != controller) {
      controller.updateLockView(screenMode, backView, lockView, bottomSeekLayout, fullScreenTopLayout);
      controller.setFullscreenMode(true, 11);
      controller.updateVideoView(supplementaryView, mVideo, true);
    }
    updateLayoutParams(screenMode);
    fullScreenTopLayout.setBackgroundResource(BACKGROUND_RESOURCE);
    bottomSeekLayout.setBackgroundResource(BACKGROUND_RESOURCE);
    ViewGroup.LayoutParams layoutParams = bottomSeekLayout.getLayoutParams();
    layoutParams.height = ResourceUtils.getDimensionPixelSizeFromApp(DimenIdHolder.dp_96);
    bottomSeekLayout.setLayoutParams(layoutParams);
  }

  /**
   * Mode 2 matches mode 0, except the message area is INVISIBLE (it keeps its space) and the info
   * fragment's container is shown.
   */
  private void setHalfScreenLayout() {
    screenMode = 2;
    msgLayout.setVisibility(View.INVISIBLE);
    infoLayout.setVisibility(View.VISIBLE);
    screenCutView.setImageResource(DrawableIds.pad_zhibo_zoomin);
    docViewCustomerView.setVisibility(View.VISIBLE);
    if (null != controller) {
      controller.updateLockView(screenMode, backView, lockView, bottomSeekLayout, fullScreenTopLayout);
      controller.setFullscreenMode(true, 10);
      controller.updateVideoView(supplementaryView, mVideo, false);
    }
    updateLayoutParams(screenMode);
    fullScreenTopLayout.setBackgroundResource(BG_REPLAY_FULL_TOP);
    bottomSeekLayout.setBackgroundResource(BG_REPLAY_FULL_BOTTOM);
    ViewGroup.LayoutParams layoutParams = bottomSeekLayout.getLayoutParams();
    layoutParams.height = ResourceUtils.getDimensionPixelSizeFromApp(DimenIdHolder.dp_42);
    bottomSeekLayout.setLayoutParams(layoutParams);
  }

  /**
   * Mode 3 matches mode 1 but calls updateVideoView before setFullscreenMode.
   */
  private void setFullScreenLayout() {
    screenMode = 3;
    msgLayout.setVisibility(View.GONE);
    infoLayout.setVisibility(View.GONE);
    screenCutView.setImageResource(DrawableIds.pad_zhibo_zoomout);
    docViewCustomerView.setVisibility(View.GONE);
    // 底部按钮控制
    if (null != controller) {
      controller.updateLockView(screenMode, backView, lockView, bottomSeekLayout, fullScreenTopLayout);
      controller.updateVideoView(supplementaryView, mVideo, true);
      controller.setFullscreenMode(true, 11);
    }
    updateLayoutParams(screenMode);
    bottomSeekLayout.setBackgroundResource(BACKGROUND_RESOURCE);
    fullScreenTopLayout.setBackgroundResource(BACKGROUND_RESOURCE);
    ViewGroup.LayoutParams layoutParams = bottomSeekLayout.getLayoutParams();
    layoutParams.height = ResourceUtils.getDimensionPixelSizeFromApp(DimenIdHolder.dp_96);
    bottomSeekLayout.setLayoutParams(layoutParams);
  }

  // 0:竖屏 1:竖屏全屏 2:横屏 3:横屏全屏
  private int screenMode;

  /**
   * Dismisses the floating window only when a document exists and the window is showing.
   */
  private void hideFloatingDoc() {
    if (floatingDocLayout == null) {
      return;
    }
    if (hasDoc) {
      if (floatingDocLayout.isShowing()) {
        floatingDocLayout.dismiss();
        Logger.debug(logTag, "hideFloatingDocLayout ");
      }
    }
  }

  private void showFloatingDoc() {
    if (floatingDocLayout == null) {
      return;
    }
    if (hasDoc) {
      if (!floatingDocLayout.isShowing()) {
        floatingDocLayout.showAtAnchor(contentView);
      }
    }
  }

  /**
   * Repositions the floating window for the current screenMode; a hidden window is left alone.
   */
  private void updateFloatingDoc() {
    if (floatingDocLayout != null) {
      if (floatingDocLayout.isShowing()) {
        floatingDocLayout.updatePosition(contentView, screenMode);
      }
    }
  }

  private void onLockClick() {
    if (controller != null) {
      controller.toggleLock(screenMode, backView, lockView, bottomSeekLayout, fullScreenTopLayout);
    }
  }

  /** 取消计时同时，重新建立计时任务 收起menu */
  private void resetHideTimer() {
    // Clearing everything first keeps at most one hide pending. While locked, no hide is
    // scheduled, so the toolbar stays as it is.
    handler.removeCallbacksAndMessages(null);
    if (isLocked()) {
      return;
    }
    handler.postDelayed(
        new Runnable() {
          @Override
          public void run() {
            hideToolbar();
          }
        },
        5 * 1000L); // 5秒钟无操作,工具栏消失
  }

  /**
   * Runs 200 ms after a single tap on the main area. When locked, it only shows the toolbar.
   * Otherwise, a hidden toolbar is shown with a fresh hide timer, and a visible one is hidden with
   * the timer cancelled.
   */
  private void handleTapOnLive() {
    if (isLocked()) {
      showToolbar();
      return;
    }
    if (toolbarHidden) {
      showToolbar();
      resetHideTimer();
    } else {
      hideToolbar();
      handler.removeCallbacksAndMessages(null);
    }
  }

  private boolean isLocked() {
    return controller != null && controller.isLocked();
  }

  /** 隐藏工具栏 */
  private void hideToolbar() {
    toolbarLayout.setVisibility(View.GONE);
    toolbarHidden = true;
  }

  /** 显示工具栏 */
  private void showToolbar() {
    toolbarLayout.setVisibility(View.VISIBLE);
    toolbarHidden = false;
  }

  /**
   * Grabs the current video frame into snapshotBitmap, which onDestroy recycles.
   */
  public void captureBitmap() {
    snapshotBitmap = textureView.getBitmap();
  }

  /**
   * Ignored when there is no controller or the controller disables control. Type 4 toggles
   * play/pause, type 1 seeks when isAbnormalState is true, and types 2 and 3 close the brightness
   * and volume popups.
   */
  @Override
  public void onGestureEnd(int type, float ratio) {
    if (controller == null) {
      return;
    }
    if (!controller.isControlEnabled()) {
      return;
    }
    isGesturing = false;
    if (type == 4) {
      controller.togglePlayPause(player, playPauseView);
    }
    // 手势结束后seek的处理(前进/倒退)
    if ((type == 1) & controller.isAbnormalState()) {
      int totalDuration = controller.getTotalDuration(player);
      if (totalDuration <= 0) {
        return;
      }
      if (controller.hasPendingAd()) {
        return;
      }
      // The swipe ratio scales the total duration. Example: total 600000, start 580000 and ratio
      // 0.1 give a delta of 60000 and a target of 640000, clamped to 600000; a negative swipe past
      // the start clamps to 0.
      int delta = (int) (totalDuration * ratio);
      tempSeekPosition += delta;
      if (tempSeekPosition > totalDuration) {
        tempSeekPosition = totalDuration;
      }
      if (tempSeekPosition < 0) {
        tempSeekPosition = 0;
      }
      player.seekToPosition(tempSeekPosition);
      Logger.warn("--->", "mSeekTo --tempPosition :" + tempSeekPosition);
      // Reset so the next gesture starts from the position read in onGestureBegin.
      tempSeekPosition = 0;
    }
    // 亮度手势处理.
    if (type == 2) {
      controller.dismissBrightnessPopup();
    }
    // 音量手势处理.
    if (type == 3) {
      controller.dismissVolumePopup();
    }
  }

  private static final int BACKGROUND_RESOURCE = DrawableIds.bg_full_replay_menu;
  private static final int BG_REPLAY_FULL_TOP = DrawableIds.bg_replay_top_menu;
  private static final int BG_REPLAY_FULL_BOTTOM = DrawableIds.bg_replay_bottom_menu;

  private int tempBrightness;
  private int tempVolume;

  /** 开始手势，当手势为横向滑动，记录当前位置. */
  @Override
  public void onGestureBegin(int type) {
    if (controller == null) {
      return;
    }
    if (!controller.isControlEnabled()) {
      return;
    }
    this.isGesturing = true;
    // Records the start of a horizontal seek so onGestureChange and onGestureEnd can offset from
    // it.
    if ((type == 1) & controller.isAbnormalState()) {
      tempSeekPosition = controller.getCurrentProgress(player);
    }
    if (type == 2) {
      WindowManager.LayoutParams lp = getWindow().getAttributes();
      // screenBrightness is a 0 to 1 window override, scaled here to 0 to 255. Its default of -1
      // (no override) gives a negative value, so the system brightness setting is read instead, or
      // 0 if that setting is missing.
      this.tempBrightness = (int) (lp.screenBrightness * 255);
      if (this.tempBrightness < 0) {
        try {
          this.tempBrightness =
              Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
          e.printStackTrace();
          this.tempBrightness = 0;
        }
      }
    }
    if (type == 3) {
      // Volume changes during the gesture are offsets from this music-stream level captured at its
      // start.
      tempVolume = controller.getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
    }
  }

  private void initPlayer() {
    // The title comes from the replay SDK's room info, and only when that name is non-empty.
    if(!TextUtils.isEmpty(DWLiveReplay.getInstance().getRoomInfo().getName())){
      titleView.setText(DWLiveReplay.getInstance().getRoomInfo().getName());
    }
    // Initial resume point, derived from cware and mVideo by PlayTimeUtil.
    replayStartTime = PlayTimeUtil.durationOf(cware, mVideo);
    player = new LiveReplayPlayer(this);
    textureView.setSurfaceTextureListener(this);
    player.setPreparedListener(this);
    player.setInfoListener(this);
    player.setVideoSizeListener(this);
    player.setCompletionListener(this);
    player.setBufferingUpdateListener(
        new IMediaPlayer.OnBufferingUpdateListener() {
          @Override
          public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
            if (controller != null) {
              controller.setBufferProgress(i);
            }
          }
        });
    // The player reads its current time from the seek bar's progress, or 0 when the bar is
    // missing.
    BaseReplayPlayer.PositionSource positionSource =
        new BaseReplayPlayer.PositionSource() {
          @Override
          public long currentTime() {
            if(progressBar!=null){
              return progressBar.getProgress();
            }
            return 0;
          }
        };
    player.setPositionSource(positionSource);
    // Failures while binding the listener, player and doc view to the replay SDK are only printed,
    // and the activity carries on without them.
    try {
      DWLiveReplay.getInstance()
          .setReplayParams(replayListener, this, player.getPlayer(), docView);
      DWLiveReplay.getInstance().setReplayErrorListener(this);
    } catch (Exception e) {
      e.printStackTrace();
    }
    player.setLastPosition(replayStartTime);
    if (player != null) {
      // Prefers the player's own controller and falls back to a new ReplayUtil, so controller is
      // non-null once this block runs.
      controller = player.getController();
      if (controller == null) {
        controller = new ReplayUtil(this);
      }
      controller.bindViews(progressBar, nowTimeView, totalTimeView, playPauseView);
    }
    // Called with true here and with false in onDestroy.
    controller.initSystemServices(true);
    // Segment data passed in traceResult is loaded once and then cleared, so a later initPlayer
    // call does not reload it.
    if (!TextUtils.isEmpty(traceResult)) {
      if (player != null) {
        player.setPendingLastPosition(true);
        player.loadSegments(traceResult);
        traceResult = null;
      }
    }
  }

  /**
   * Every replay SDK callback is a no-op; the listener only satisfies setReplayParams.
   */
  private DWLiveReplayListener replayListener =
      new DWLiveReplayListener() {
        @Override
        public void onInitFinished() {}

        @Override
        public void numberOfReceivedLines(int i) {}

        @Override
        public void onChatMessage(TreeSet<ReplayChatMsg> treeSet) {}

        @Override
        public void onQuestionAnswer(TreeSet<ReplayQAMsg> treeSet) {}

        @Override
        public void onException(DWLiveException e) {}

        @Override
        public void onBroadCastMessage(ArrayList<ReplayBroadCastMsg> arrayList) {}

        @Override
        public void onPageInfoList(ArrayList<ReplayPageInfo> arrayList) {}

        @Override
        public void onPageChange(String s, String s1, int i, int i1, int i2, int i3) {}

        @Override
        public void numberOfReceivedLinesWithVideoAndAudio(
            List<ReplayLineParams> videoLines, List<ReplayLineParams> audioLines) {}
      };

  /** 手势进行中，跟随手势前进/后退、调节亮度和音量 */
  @Override
  public void onGestureChange(int type, float percent) {

    // Each helper checks its own type, so one call runs at most one of seek preview, brightness or
    // volume.
    if (controller == null) {
      return;
    }
    if (!controller.isControlEnabled()) {
      return;
    }
    adjustSeekByGesture(type, percent);
    adjustBrightness(type, percent);
    adjustVolume(type, percent);
  }

  private void adjustSeekByGesture(int type, float percent) {
    if (controller == null) {
      return;
    }
    if ((type == 1) & controller.isAbnormalState()) {
      int totalTime = controller.getTotalDuration(player);
      if (totalTime <= 1) {
        return;
      }
      // Clamps the offset so the preview stays within 0 to totalTime. Example: totalTime 1000,
      // start 900 and percent 0.3 give 300, limited to 100; percent -1 gives -1000, limited to
      // -900.
      int gestureProgress = (int) (totalTime * percent);
      int tempProgress = tempSeekPosition;
      if (gestureProgress < (-tempProgress)) {
        gestureProgress = -tempProgress;
      } else if (gestureProgress > (totalTime - tempProgress)) {
        gestureProgress = totalTime - tempProgress;
      }
      // Only previews the seek in a popup; the real seek happens in onGestureEnd.
      controller.showSeekPopup(liveRootLayout, progressBar, gestureProgress, tempProgress, totalTime);
    }
  }

  private void adjustBrightness(int type, float percent) {
    if (type == 2) {
      WindowManager.LayoutParams lp = getWindow().getAttributes();
      int tempBrightness = this.tempBrightness;
      // Example: start 128 and percent 0.5 add 127 to give 255, which means window brightness 1.0
      // and popup value 100. Results are clamped to 0 to 255.
      tempBrightness += (int) (255 * percent);
      if (tempBrightness < 0) {
        tempBrightness = 0;
      } else if (tempBrightness > 255) {
        tempBrightness = 255;
      }
      // 屏幕亮度[0~1f]
      float brightness = tempBrightness / 255f;
      // The window brightness changes only when the controller accepts the popup.
      if (controller != null && controller.showBrightnessPopup((int) (100 * brightness), 100)) {
        lp.screenBrightness = brightness;
        getWindow().setAttributes(lp);
      }
    }
  }

  private void adjustVolume(int type, float percent) {
    if (type == 3) {
      if (controller == null) {
        return;
      }
      int maxVolume = controller.getAudioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
      int tempVolume = this.tempVolume;
      // Example: max 15, start 10 and percent 0.5 add 7 to give 17, clamped to 15. Flag 0 sets the
      // volume without showing system UI.
      tempVolume += (int) (maxVolume * percent);
      if (tempVolume < 0) {
        tempVolume = 0;
      } else if (tempVolume > maxVolume) {
        tempVolume = maxVolume;
      }
      if (controller.showVolumePopup(tempVolume, maxVolume)) {
        controller.getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC, tempVolume, 0);
      }
    }
  }

  /**
   * Buffering start and end toggle the loading view through the controller; returning false leaves
   * the event unhandled.
   */
  @Override
  public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
    switch (what) {
      case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
        if (controller != null) {
          controller.setLoadingVisible(loadingView, true);
        }
        break;
      case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
        if (controller != null) {
          controller.setLoadingVisible(loadingView, false);
        }
        break;
    }
    return false;
  }

  /**
   * Does nothing unless both player and controller exist.
   */
  @Override
  public void onPrepared(IMediaPlayer iMediaPlayer) {
    AppTrace.record("historyLivePlus", "NewLiveRePlayActivity onPrepared");
    if (player != null && controller != null) {
      player.setPendingLastPosition(true);
      loadingView.setVisibility(View.GONE);
      controller.setDuration(player.getDuration());
      controller.startTimerTask(player, timer);
      controller.setPlayState(2);
      // A playback speed other than 1 is re-applied after preparation.
      if (player.getPlaybackSpeed() != 1) {
        player.setPlaybackSpeed(player.getPlaybackSpeed());
      }

      // Only the first preparation starts playback; later ones leave the current play state alone.
      if (!isPrepared) {
        player.startPlayback();
      }

      LoadingHelper.dismissLoading();
      isPrepared = true;
      if (player != null) {
        // mVideo must be non-null here, because its id drives the cover image request.
        loadLogoByVideo(mVideo.getVideoID());
      }
    }
  }

  /**
   * Logs progress, releases timers and sets the last position to 0, so the next start begins from
   * the start, then shows the toolbar; exceptions are printed and swallowed.
   */
  @Override
  public void onCompletion(IMediaPlayer iMediaPlayer) {

    Logger.verbose(logTag, "---onCompletion");
    try {
      if (player != null) {
        Logger.info("accmobile_briderix", "播放完成");
        player.logSeekProgress(progressBar);
        player.releaseTimer();
        player.resetStartTime();
        player.setLastPosition(0L);

        showToolbar();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
    // Zero sizes are ignored.
    if (width != 0 && height != 0) {
      if (textureView != null) {
        textureView.a(width, height);
      }
    }
  }

  /**
   * On rotation each mode maps to its counterpart, keeping the full-screen choice: 3 to 1, 0 to 2,
   * 1 to 3 and 2 to 0. The hide timer and floating window are then refreshed.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    switch (screenMode) {
      case 3:
        setPortraitLayout();
        break;
      case 0:
        setHalfScreenLayout();
        break;
      case 1:
        setFullScreenLayout();
        break;
      case 2:
        setPortraitFullLayout();
        break;
    }
    resetHideTimer();
    updateFloatingDoc();
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == ViewIds.new_live_customer_iv_docView) {
      openChat();
    } else if (id == ViewIds.replay_big_live_layout) {
      // A tap is posted as message 1002 after 200 ms. When ClickDebounce.isFastClick(200) returns
      // true, the pending message is removed and none is posted, so a quick second tap cancels the
      // toggle.
      if (ClickDebounce.isFastClick(200)) {
        handler.removeMessages(1002);
      } else {
        handler.removeMessages(1002);
        handler.sendEmptyMessageDelayed(1002, 200);
      }
    } else if (id == ViewIds.replay_on_off_iv) {
      toggleDanmu();
    } else if (id == ViewIds.pad_replay_back_iv) {
      // The back button steps from mode 1 to 0 and from 3 to 2; from modes 0 and 2 it exits
      // through the controller. Unlike the back key, it does not check the lock.
      if (screenMode == 1 || screenMode == 3) {
        if (screenMode == 1) {
          setPortraitFullLayout();
        } else if (screenMode == 3) {
          setHalfScreenLayout();
        }
        updateFloatingDoc();
      } else {
        if (null != controller) {
          controller.exitReplay(this, this, getSupportFragmentManager());
        }
      }
    } else if (id == ViewIds.pad_iv_replay_video_doc_cut) {
      if (isLocked()) return;
      if (player == null) return;
      // The doc/video swap only happens while playing, and the flag flips before the swap.
      if (player.isPlaying()) {
        try {
          docFullscreen = !docFullscreen;
          switchDocVideo(docFullscreen);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } else if (id == ViewIds.pad_iv_replay_screen_cut) {
      if (isLocked()) return;
      switchScreenMode();
      // Captures a frame after each screen-mode switch.
      captureBitmap();
    } else if (id == ViewIds.replay_speed_tv) {
      if (isLocked()) return;
      speedLayout.setVisibility(View.VISIBLE);
      // Opens the speed panel, labelled with the SDK's current speed.
      speedTimesView.setText(DWLiveReplay.getInstance().getSpeed() + "倍速");
    } else if (id == ViewIds.new_live_replay_speed_layout) {
      speedLayout.setVisibility(View.GONE);
    } else if (id == ViewIds.speed_retreat_iv) {
      // Both speed views go through changeReplaySpeed, with false for the retreat view and true
      // for the advance view.
      if (null != controller) controller.changeReplaySpeed(player, speedTimesView, speedView, this, false);
    } else if (id == ViewIds.speed_advance_iv) {
      if (null != controller) controller.changeReplaySpeed(player, speedTimesView, speedView, this, true);
    } else if (id == ViewIds.replay_supplementary) {
      // Requires cware, mVideo and player; the controller then starts the replay for the course
      // and video ids.
      if (cware != null && mVideo != null && player != null) {
        if (null != controller) {
          controller.playReplay(this, cware.getCwareID(), mVideo.getVideoID(), backView, loadingView, player);
        }
      }
    } else if (id == ViewIds.new_live_lock_iv) {
      onLockClick();
    }
  }

  /**
   * Toggles between a mode and its full-screen form (0 and 1 swap, 2 and 3 swap), then repositions
   * the floating window.
   */
  public void switchScreenMode() {
    switch (screenMode) {
      case 3:
        setHalfScreenLayout();
        break;
      case 0:
        setPortraitLayout();
        break;
      case 1:
        setPortraitFullLayout();
        break;
      case 2:
        setFullScreenLayout();
        break;
    }
    updateFloatingDoc();
  }

  @Override
  public void onError(ErrorCode errorCode, String s) {
    // Replay SDK errors are only logged.
    Logger.warn(logTag, "录播在线回看 doc error:" + s);
  }

  /**
   * Back is always consumed. In modes 1 and 3 it steps back to 0 or 2 unless the controller is
   * locked, in which case nothing happens; in modes 0 and 2 it exits through the controller.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (screenMode == 1 || screenMode == 3) {
        boolean unlocked = controller != null && controller.isLocked();
        if (!unlocked) {
          switch (screenMode) {
            case 1:
              setPortraitFullLayout();
              break;
            case 3:
              setHalfScreenLayout();
              break;
          }
          updateFloatingDoc();
          return true;
        }
      } else {
        if (null != controller) {
          controller.exitReplay(this, this, getSupportFragmentManager());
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

  /**
   * Filled by router injection from the traceResult extra; initPlayer loads it once and sets it to
   * null.
   */
  @Autowired
  public String traceResult;

  private void openChat() {
    // Set before launching, so the onPause that follows keeps playback running.
    isChatJump = true;
    ChatWebActivity.launch(this);
  }

  /**
   * Dialog callback that shows the exit confirmation.
   */
  @Override
  public void onDismiss() {
    LiveClassLauncher.showExitDialog(this, getString(StringIds.is_sure_exit_replay));
  }

  @Override
  public void afterCreate() {}

  @Override
  public void onSubmit(boolean isSuccess, String msg) {}

  /**
   * Stops the player before destroying the replay SDK, clears and drops the handler so no hide or
   * tap message runs later, and releases the controller and the snapshot; any exception in that
   * block is swallowed. The Surface and SurfaceTexture are released afterwards, the record flag
   * from init is cleared, and a finish event is posted.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if(liveProvider!=null){
      // Sets the live provider's mode back to true on exit.
      liveProvider.setLiveMode(true);
    }
    hideFloatingDoc();
    AppTrace.end("historyLivePlus");
    try {
      if (player != null) {
        if (player.isPlaying()) player.pausePlayback();
        player.stopPlayback();
        player.disposeMinuteTimer();
      }
      DWLiveReplay.getInstance().onDestroy();
      if (handler != null) {
        handler.removeCallbacksAndMessages(null);
        handler = null;
      }
      if (controller != null) {
        controller.initSystemServices(false);
        controller.release();
        controller = null;
      }
      if (snapshotBitmap != null && !snapshotBitmap.isRecycled()) {
        snapshotBitmap.recycle();
        snapshotBitmap = null;
      }
    } catch (Exception e) {
    }
    if (surface != null) {
      surface.release();
      surface = null;
    }
    if (surfaceTexture != null) {
      surfaceTexture.release();
      surfaceTexture = null;
    }
    RePlayRecordDataInfo.getInstances().setRecord(false);
    EventBus.getDefault().post("", "EVENT_LIVE_REPLAYER_FINISH");
  }

  /**
   * On first availability, a Surface is built and given to the player. Later, the saved texture is
   * put back on the view, so the player keeps drawing into the existing Surface.
   */
  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    if (surfaceTexture != null) {
      textureView.setSurfaceTexture(surfaceTexture);
    } else {
      surfaceTexture = surface;
      this.surface = new Surface(surface);
      player.updateSurface(this.surface);
    }
  }

  @Autowired(name = "/padLive/LiveProvider")
  public ILiveProvider liveProvider;

  /**
   * When present, courseProvider is handed to LastPositionService in init.
   */
  @Autowired(name = "/courseService/course")
  public ICourseProvider courseProvider;

  /**
   * From the hasDoc extra, false when absent; it decides whether the floating document window and
   * doc placement in switchDocVideo are used.
   */
  @Autowired
  public boolean hasDoc;
  private Video mVideo;
  private Cware cware;
}
