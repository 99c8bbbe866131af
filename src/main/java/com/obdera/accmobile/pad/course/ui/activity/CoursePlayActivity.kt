/*
 * Hosts course video playback on a tablet layout, with the player view on top and a chapter/point
 * tab pager and a paper panel below. Launch extras and the user id are read into fields and passed
 * to the shared CoursePlayeController and the view model. initListeners then wires the tabs,
 * pager, player, paper fragment and picture-in-picture support, in that order. Event-bus messages
 * drive seeking, window mode, timers and pausing while dialogs are shown. Implementing PlayerView
 * lets the picture-in-picture manager query the player's size and state, and pause, resume or skip
 * playback through the video view.
 */
package com.obdera.accmobile.pad.course.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.obdera.accmobile.pad.component.entity.Cware
import com.obdera.accmobile.pad.course.databinding.CoursePlayActivityBinding
import com.obdera.accmobile.pad.course.entity.PointPlay
import com.obdera.accmobile.pad.course.entity.Video
import com.obdera.accmobile.pad.course.ui.adatper.CoursePlayFragmentAdapter
import com.obdera.accmobile.pad.course.ui.fragment.CourseChapterFragment
import com.obdera.accmobile.pad.course.ui.fragment.CoursePaperFragment
import com.obdera.accmobile.pad.course.ui.fragment.CoursePointFragment
import com.obdera.accmobile.pad.course.ui.view.PadCommonVideoView
import com.obdera.accmobile.pad.course.viewmodel.CoursePlayViewModel
import com.obdera.accmobile.pad.router.service.IDownloadProvider
import com.obdera.dlbizplayer.video.BizVideoPlayerManager
import com.obdera.briderix.pipmanager.PIPManager
import com.obdera.kt.baseui.activity.BaseViewModelActivity
import com.obdera.kt.baseui.util.ViewPager2Helper
import com.jeremyliao.liveeventbus.LiveEventBus
import biz.talroro.video.BizVideoPlayerView
import app.core.BaseApplication
import app.resources.string.TitleView
import nav.router.RouterManager
import app.common.util.ListUtils
import app.common.util.NetworkUtils2
import app.common.util.ResourceUtils
import app.common.util.ToastUtils
import app.common.util.setGone
import app.common.util.setVisible
import app.bdp.UserPrefs
import app.briderix.resource.ColorRes2
import app.course.res.ResourceIds
import app.course.res.StringResources
import app.course.cware.db.CoursePlayController as CoursePlayeController
import app.course.note.TimeUnits
import app.course.ui.ColorTitleView
import app.course.ui.FullWindowSpeedPopup
import app.course.ui.LineTabIndicator
import app.course.ui.VideoSpeedPopup
import app.paper.listener.PaperView
import app.player.view.PlayerView
import app.player.device.PlayerUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Course video playback activity.
 */
class CoursePlayActivity : BaseViewModelActivity<CoursePlayActivityBinding, CoursePlayViewModel>(), PlayerView {

    /**
     * Filled by RouterManager.inject in initData. It stays null if the route resolves to nothing,
     * in which case showDownloadDialog shows no dialog.
     */
    @JvmField @Autowired(name = "/download/DownloadProvider")
    var downloadProvider: IDownloadProvider? = null

    companion object Launcher {
        /**
         * The extra keys written here must match those read in initView. On API 26 and later, any
         * active picture-in-picture session is ended before the new screen starts.
         */
        fun start(context: Context, eduSubjectId: String?, videoId: String?, cware: Cware, isDownload: Boolean = false) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                PIPManager.getInstance().exitPip()
            }
            val intent = Intent(context, CoursePlayActivity::class.java).apply {
                putExtra("eduSubjectID", eduSubjectId)
                putExtra("videoID", videoId)
                putExtra("cware", cware)
                putExtra("isDownload", isDownload)
            }
            context.startActivity(intent)
        }

        fun startOfflineVideo(context: Context, videoId: String?, cware: Cware) {
            // Offline playback passes an empty subject id and forces isDownload to true.
            start(context, "", videoId, cware, isDownload = true)
        }
    }

    private var cware: Cware? = null
    private var videoId: String? = null
    private var userId: String? = null
    private var isDownload = false

    private var videoView: PadCommonVideoView? = null
    private var paperFragment: CoursePaperFragment? = null
    private var settingPopup: VideoSpeedPopup? = null

    private var fragmentAdapter: CoursePlayFragmentAdapter? = null
    private var chapterFragment: CourseChapterFragment? = null
    private var pointFragment: CoursePointFragment? = null
    private lateinit var commonNavigator: CommonNavigator
    private val tabTitles: MutableList<String> = mutableListOf()

    /**
     * Set only when a dialog paused a playing video, so that closing the dialog resumes only
     * playback this class paused itself.
     */
    private var pausedByDialog = false
    /**
     * Set when entering picture-in-picture and cleared again in onResume.
     */
    private var pipEntered = false

    override fun createTitleBar(): TitleView? = null

    override fun isFitsSystemWindows(): Boolean = false

    override fun initParams() {
        // Both values are filled in initView. A missing cware or user id shows a server error
        // toast and finishes the screen.
        if (cware == null || userId == null) {
            ToastUtils.showResToast(StringResources.server_error)
            finish()
        }
        viewModel.cware = cware
        viewModel.updateUserId(userId)
    }

    override fun initView() {
        cware = intent.getParcelableExtra("cware")
        videoId = intent.getStringExtra("videoID")
        isDownload = intent.getBooleanExtra("isDownload", false)
        userId = UserPrefs.getUserId()
        // Primes the shared controller from the same intent. setupTabs later reads its isDownload
        // flag, and onDestroy resets its state.
        CoursePlayeController.getInstance().init(intent, this, 0)
    }

    override fun initData() {
        RouterManager.getInstance().inject(this)
        binding.videoView.setDownloadVideoAction { showDownloadDialog() }
            .setSettingAction { showVideoSettings() }
    }

    override fun initListeners() {
        setupTabs()
        setupViewPager()
        setupVideoView()
        setupPaperFragment()
        setupPip()
    }

    override fun initViewModelData() {
        lifecycle.addObserver(BizVideoPlayerManager.getInstance())
        LiveEventBus.get<Int>("sync_position", Int::class.java).observe(this, SeekObserver.instance)
        LiveEventBus.get<PointPlay>("click_point_video", PointPlay::class.java).observe(this) { pointPlay ->
            seekToPoint(pointPlay)
        }
        LiveEventBus.get("refreshKnowledgePoint", Boolean::class.java).observe(this) {
            viewModel.playPreviousVideo()
        }
        LiveEventBus.get("click_video_definition", Boolean::class.java).observe(this) { videoView?.initDefinitionSelector() }
        LiveEventBus.get("switch_window_mode", Boolean::class.java).observe(this) { isFullWindowMode ->
            setFullWindowMode(isFullWindowMode)
        }
        LiveEventBus.get("run_in_background_event_bug_tag", Boolean::class.java).observe(this) { isInBackGroupd ->
            toggleTimer(isInBackGroupd)
        }
        LiveEventBus.get("is_dialog_show", Boolean::class.java).observe(this) { isDialogShow ->
            pausePlayerForDialog(isDialogShow)
        }
    }

    private fun setupTabs() {
        val controller = CoursePlayeController.getInstance()
        // The first tab title depends on the controller's download flag, not this class's
        // isDownload field. The title order must match the fragment order in setupViewPager:
        // chapter first, then point.
        if (controller.isDownload) {
            tabTitles.add(ResourceUtils.getString(StringResources.course_local_chapter))
        } else {
            tabTitles.add(ResourceUtils.getString(StringResources.course_chapter))
        }
        tabTitles.add(ResourceUtils.getString(StringResources.course_point))

        commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = ListUtils.getSize(tabTitles)
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = ColorTitleView(context)
                pagerTitleView.setTextSize(18f)
                pagerTitleView.text = tabTitles[index]
                // Tapping a title selects the pager page with the same index, so titles and pages
                // must stay aligned.
                pagerTitleView.setOnClickListener { binding.coursePlayViewPager2.currentItem = index }
                return pagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LineTabIndicator(this@CoursePlayActivity)
            }
        }
    }

    private fun setupViewPager() {
        fragmentAdapter = CoursePlayFragmentAdapter(this)
        chapterFragment = CourseChapterFragment.newInstance(videoId)
        // Requires a non-null cware, which initParams checks before this point.
        pointFragment = CoursePointFragment.getInstance(cware!!)
        fragmentAdapter!!.fragments.add(chapterFragment!!)
        fragmentAdapter!!.fragments.add(pointFragment!!)
        binding.coursePlayViewPager2.adapter = fragmentAdapter
        binding.coursePlayViewPager2.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
        // Setting the limit to the page count (two here) keeps both fragments alive off screen
        // instead of recreating them on each swipe.
        binding.coursePlayViewPager2.offscreenPageLimit = fragmentAdapter!!.itemCount
        binding.courseMagicIndicator.navigator = commonNavigator
        // Must run after the navigator is attached, so that pager scrolls and indicator taps stay
        // in sync.
        ViewPager2Helper.bind(binding.courseMagicIndicator, binding.coursePlayViewPager2)
    }

    private fun setupVideoView() {
        val videoView = binding.videoView
        this.videoView = videoView
        videoView?.setParentView(binding.ctlParent)
        // Registers this view as the shared manager's player, which SeekObserver and
        // setupPaperFragment later read back.
        BizVideoPlayerManager.getInstance().setPlayerView(videoView, false)
        videoView?.setShowLastRecord(false)
    }

    private fun setupPaperFragment() {
        val fragment = CoursePaperFragment.newInstance(cware)
        // Committed synchronously, so the fragment is attached before its callback is set and
        // before paperFragment is stored.
        supportFragmentManager.beginTransaction()
            .replace(ResourceIds.fl_paper, fragment)
            .commitNowAllowingStateLoss()
        // When the paper view is ready, it is bound to the manager together with a second paper
        // view created by the player, but only when a player view is registered.
        fragment.setPaperViewCallback { paperView ->
            if (BizVideoPlayerManager.getInstance() != null && BizVideoPlayerManager.getInstance().playerView != null) {
                val list = ArrayList<PaperView>().apply { add(paperView) }
                val bizView = BizVideoPlayerManager.getInstance().playerView as BizVideoPlayerView
                bizView.createPaperView(fragment.context)?.let { list.add(it) }
                BizVideoPlayerManager.getInstance().bindPaperList(list)
            }
        }
        paperFragment = fragment
    }

    private fun setupPip() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            PIPManager.getInstance().attach(this, this)
            lifecycle.addObserver(PIPManager.getInstance())
        }
    }

    override fun getWidth(): Int = videoView?.width ?: 0
    override fun getHeight(): Int = videoView?.height ?: 0

    override fun setControlsVisible(isLoadingStyle: Boolean) {
        videoView?.setLoadingStyle(isLoadingStyle)
    }

    override fun prepare() {
        val manager = BizVideoPlayerManager.getInstance()
        // Re-applies the manager's own stored play state to itself.
        manager.applyPlayState(BizVideoPlayerManager.getInstance().getPlayState())
    }

    override fun pause() {
        videoView?.let {
            // A playStatus of 2 is the playing state, as isPlaying shows. Marking the pause as
            // manual comes before the pause call itself.
            if (it.playStatus == 2) {
                it.setManualPause(true)
                it.pause()
            }
        }
    }

    override fun release() {
        // In status 3 the existing player just resumes. In any other state a new player is built
        // from the current item. The manual-pause flag is cleared in both cases.
        if (videoView?.playStatus == 3) videoView?.play() else videoView?.let { it.createPlayer(it.playerItem, 2) }
        videoView?.setManualPause(false)
    }

    // Picture-in-picture's play action: the same resume as release.
    override fun start() = release()

    override fun reset() {
        // reset skips forward and hide skips back, each passing 15_000 to PlayerUtil.
        PlayerUtil.fastForward(videoView, 15_000)
    }

    override fun hide() {
        PlayerUtil.rewind(videoView, 15_000)
    }

    override fun show() {
        videoView?.dismissControlView(true)
        videoView?.setControlsVisible(false)
    }

    override fun isPlaying(): Boolean = videoView?.playStatus == 2
    override fun getStatusBarColor(): Int = ColorRes2.color_00000000

    fun playVideo(video: Video?) {
        viewModel.playNextVideo()
        viewModel.setCurrentVideo(CoursePlayeController.getInstance().cware, video)
        viewModel.switchVideo(video?.playerItem)
        paperFragment?.setVideo(video)
    }

    fun loadVideo(video: Video) {
        viewModel.selectVideo(video)
    }

    /**
     * The player position is divided by 1,000; for example, 95,400 becomes 95. Without a video
     * view it returns 0.
     */
    fun getCurrentPositionSeconds(): Int = videoView?.position?.div(1_000) ?: 0

    /**
     * Full-window mode hides the tab area and the paper panel, giving the player the whole screen.
     * The paper fragment is told about the change first.
     */
    private fun setFullWindowMode(isFullWindow: Boolean) {
        paperFragment?.setFullScreen(isFullWindow)
        if (isFullWindow) {
            binding.llBottom.setGone()
            binding.flPaper.setGone()
        } else {
            binding.llBottom.setVisible()
            binding.flPaper.setVisible()
        }
    }

    /**
     * Runs after the settings panel animation. When shown, a height of 0 with top and bottom
     * pinned to ll_bottom's edges makes the panel cover exactly the tab area. When hidden, the
     * panel wraps its content and its top is pinned to ll_bottom's bottom, which parks it just
     * below that area.
     */
    private fun updateSettingLayout(show: Boolean) {
        val settingView = binding.viewPadVideoSetting
        val params = settingView.layoutParams
        val constraintSet = ConstraintSet()
        if (show) {
            settingView.translationY = 0f
            params.height = 0
            settingView.layoutParams = params
            constraintSet.clone(binding.ctlParent)
            val viewId = ResourceIds.viewPadVideoSetting
            val parentId = ResourceIds.ll_bottom
            constraintSet.connect(viewId, ConstraintSet.TOP, parentId, ConstraintSet.TOP)
            constraintSet.connect(viewId, ConstraintSet.BOTTOM, parentId, ConstraintSet.BOTTOM)
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            settingView.layoutParams = params
            constraintSet.clone(binding.ctlParent)
            val viewId = ResourceIds.viewPadVideoSetting
            constraintSet.clear(viewId, ConstraintSet.BOTTOM)
            constraintSet.connect(viewId, ConstraintSet.TOP, ResourceIds.ll_bottom, ConstraintSet.BOTTOM)
        }
        constraintSet.applyTo(binding.ctlParent)
    }

    private fun showVideoSettings() {
        // In full-window mode a popup is shown, and the guard stops a second one from stacking.
        // Otherwise the embedded panel is sized to the tab area's current height.
        if (isPlayerFullWindow) {
            if (settingPopup?.isShowing == true) return
            val popup = FullWindowSpeedPopup(this)
            settingPopup = popup
            videoView?.setVideoSettingPop(popup)
            settingPopup?.showAt(videoView)
        } else {
            val settingView = binding.viewPadVideoSetting
            videoView?.setVideoSettingView(settingView)
            settingView.setContainerHeight(binding.llBottom.height)
            settingView.showPanel()
            settingView.setOnAnimationFinished { show -> updateSettingLayout(show) }
        }
    }

    private fun showDownloadDialog() {
        // The network check comes first, so no dialog is created while offline.
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            ToastUtils.showResToast(StringResources.net_no_connect)
            return
        }
        val dialog: DialogFragment? = downloadProvider?.createDownloadDialog()
        val video = viewModel.currentVideo()
        // Keys whose value is null are left out of the bundle rather than stored as null.
        val bundle = Bundle().apply {
            cware?.let { putParcelable("cware", it) }
            video?.let { putString("videoID", it.videoID) }
        }
        dialog?.arguments = bundle
        dialog?.show(supportFragmentManager, "download_dialog")
    }

    private fun seekToPoint(pointPlay: PointPlay) {
        val pointVideo = pointPlay.video
        // Three cases. With no current video, the point's video plays. With the same video, the
        // player seeks only if it is outside the point's range; for example, with range 30..90 a
        // position of 45 s stays put, while 120 s seeks to 30 s in milliseconds. With a different
        // video, the resume position is set to the point start before that video plays.
        pointVideo?.let { video ->
            val current = viewModel.nextVideo()
            if (current == null) {
                playVideo(video)
            } else if (current.videoID.equals(video.videoID)) {
                val position = BizVideoPlayerManager.getInstance().getCurrentPosition() / 1000
                if (position !in pointPlay.timeStart..pointPlay.timeEnd) {
                    BizVideoPlayerManager.getInstance().seekToPosition(TimeUnits.secondsToMs(pointPlay.timeStart))
                }
            } else {
                video.playerItem.setLastPlayPosition(TimeUnits.secondsToMs(pointPlay.timeStart))
                playVideo(video)
            }
        }
    }

    private fun pausePlayerForDialog(isDialogShow: Boolean) {
        // Only the activity in front reacts, so a dialog elsewhere does not pause this player.
        // clickPlay is used here both to pause and to resume.
        if (BaseApplication.getInstance2().getCurrentActivity() != this) return
        if (isDialogShow) {
            if (videoView?.isPlaying == true) {
                videoView?.clickPlay()
                pausedByDialog = true
            }
        } else if (videoView?.isPlaying == false && pausedByDialog) {
            videoView?.clickPlay()
            pausedByDialog = false
        }
    }

    /**
     * A true value means the app went to the background, so the player's timer stops. A false
     * value restarts it.
     */
    private fun toggleTimer(stopTimer: Boolean) {
        if (stopTimer) {
            videoView?.stopTimer()
        } else {
            videoView?.restartTimer()
        }
    }

    override fun onResume() {
        super.onResume()
        videoView?.also { view ->
            view.setTimerValue(view.timerType, view.remaining)
            // Both panels hidden means the layout was left in full-window or picture-in-picture
            // form, so the player layout is applied again.
            if (binding.llBottom.visibility == View.GONE && binding.flPaper.visibility == View.GONE) {
                videoView?.applyPipLayout(binding.llBottom, binding.flPaper)
            }
            if (pipEntered) {
                pipEntered = false
            }
        }
    }

    override fun onPictureInPictureModeChanged(isPip: Boolean, newConfig: Configuration) {
        videoView?.setSuspended(isPip)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            PIPManager.getInstance().setPipEnabled(isPip)
        }
        if (isPip) {
            pipEntered = true
        }
        // When leaving picture-in-picture while the player's network notice is showing, playback
        // stops instead of continuing.
        if (!isPip && videoView?.isShowNetWorkNotify == true) {
            videoView?.stop()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the player layout against the two bottom panels after each configuration
        // change, such as a rotation.
        binding.videoView.applyPipLayout(binding.llBottom, binding.flPaper)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared controller's state so the next launch does not reuse this session's
        // selected video.
        CoursePlayeController.getInstance().ready = false
        CoursePlayeController.getInstance().setSelectedVideo(null)
    }

    /**
     * Decides between the popup and the embedded panel in showVideoSettings. Without a video view
     * it is false.
     */
    val isPlayerFullWindow: Boolean
        get() = videoView?.isFullWindow() ?: false
}
