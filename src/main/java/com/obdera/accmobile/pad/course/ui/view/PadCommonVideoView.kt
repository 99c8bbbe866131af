/*
 * Plays course video on a tablet in two layouts: a normal window half the screen width with height
 * 0.5664 of that width, and a maximized window that fills its parent. enterFullWindow and
 * exitFullWindow flip isFullWindow, post it on the "switch_window_mode" bus, and rerun every
 * refresher that reads the flag: size, button visibility, subtitles, backgrounds and top bar. The
 * init block finds the control views and then wires the click listeners; the settings popups and
 * the setting view are attached later through setters. openPip may maximize first and set
 * pipRequested so that setSuspended(false) can restore the normal window. Every speed change goes
 * through setSpeed, which applies the caller's speed or the saved one depending on isFullScreen.
 */
package com.obdera.accmobile.pad.course.ui.view

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import biz.talroro.video.BizVideoPlayerView
import biz.talroro.video.TopBarPanel as BizVideoTopBar
import biz.talroro.video.VideoSettingPanel
import app.common.util.FloatDimenUtils
import app.common.util.NetworkUtils2
import app.common.util.ResourceUtils
import app.common.util.ScreenUtils
import app.common.util.ToastUtils
import app.common.util.ViewExtensions
import media.player.base.Player
import app.res.ids.DrawableIds
import app.briderix.resource.LayoutIds
import app.course.res.ResourceIds
import app.course.res.StringResources
import app.course.cware.db.CoursePlayController
import app.course.ui.DefinitionDialog
import app.course.ui.DefinitionPopup
import app.course.ui.FullWindowSpeedPopup
import app.course.ui.PadVideoTopController
import app.course.ui.ScrollablePopupWindow
import app.course.ui.VideoSpeedPopup
import app.course.note.EmptySeekBarListener
import app.course.note.SpeedController
import app.course.note.VideoSpeedPrefs
import app.player.aidl.PlayerSettings as PlayerSetting
import app.core.player.model.PlayerViewItem
import app.player.device.PlayerUtil
import com.obdera.dlbizplayer.video.BizVideoPlayerManager
import com.obdera.briderix.pipmanager.PIPManager
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 通用视频播放控件
 */
class PadCommonVideoView @JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) :
        BizVideoPlayerView(context, attrs, defStyleAttr), SpeedController {
    // Stores the handler that bindControlListeners runs when iv_setting is clicked, and returns
    // this so calls can be chained.
    fun setSettingAction(action: () -> Unit): PadCommonVideoView {
        settingAction = action
        return this
    }

    /** 当前窗口模式：11 最大化，10 非最大化 */
    private val windowMode: Int
        get() = if (isFullWindow) 11 else 10

    /**设置项事件*/
    private var settingAction: (() -> Unit)? = null

    /** 为 true 时使用传入的倍速并保存，否则使用已保存的倍速 */
    private var isFullScreen = false

    // Does nothing in the normal window.
    fun showGuideContainer() {
        if(!isFullWindow){
            return
        }
        // The guide shows only when the PlayerSetting flag is set, the view is not suspended, no
        // PIP-triggered maximize is pending and isIntercept is false; showing it also hides the
        // control layer.
        if (PlayerSetting.getInstance().isVideoGuideShown && !suspended && !pipRequested) {
            if (isIntercept) {
                return
            }
            guideContainer.visibility = View.VISIBLE
            dismissControlView(true)
        }
    }

    // Built on the first initDefinitionSelector call and reused afterwards.
    private var definitionSelector: DefinitionPopup? = null
    /** 初始化清晰度选项 */
    fun initDefinitionSelector() {
        // Used only in the normal window; enterFullWindow sets up a DefinitionDialog through
        // initDefinitionPop instead.
        if (isFullWindow) {
            return
        }
        if (definitionSelector == null) {
            // A pick stores the key, shows its label and switches the source through
            // selectDefinition.
            definitionSelector = DefinitionPopup.create(mContext).setCallback { key, value ->
                selectedDefinition = key
                definitionTextView?.text = value
                selectDefinition(key)
            }
        }
        // The playing item's media type overrides the stored key, so the popup marks what is
        // actually playing; with no playerItem the last key is kept, which starts as "flash_g".
        playerItem?.let { selectedDefinition = it.mediaType }
        definitionSelector?.showAt(definitionTextView, selectedDefinition)
    }

    /** 清晰度文本 */
    private var definitionTextView: TextView? = null
    /** 当前清晰度 */
    private var selectedDefinition = "flash_g"

    /** 倍速选择控件 */
    private var videoSpeed: VideoSpeedView? = null

    /** 顶部目录文本 */
    private var mTopTvChapter: TextView? = null

    fun updateControlBackground() {
        // Vertical padding is 32 dp when maximized and 9 dp in the normal window, converted to
        // whole pixels.
        val paddingValue = if (isFullWindow) FloatDimenUtils.dpToPxFloat(32f).toInt()
        else FloatDimenUtils.dpToPxFloat(9f).toInt()
        bottomContainer.setPadding(0, paddingValue, 0, paddingValue)
        bottomContainer?.setBackgroundResource(
                if (isFullWindow) DrawableIds.course_pad_video_full_window_controll_bg else DrawableIds.course_pad_video_bottom_layout_bg)
        topContainer?.setBackgroundResource(
                if (isFullWindow) DrawableIds.course_pad_video_full_window_controll_bg else DrawableIds.course_pad_video_top_layout_bg)
    }
    // -1 equals MATCH_PARENT, so setSize(-1, -1) fills the parent; assigning layoutParams again
    // makes the view lay out with the new size.
    fun setSize(width: Int, height: Int) {
        val layoutParams = layoutParams
        layoutParams?.width = width
        layoutParams?.height = height
        this.layoutParams = layoutParams
    }

    // Maximized uses the manager's large subtitle size and maxLines; the normal window uses the
    // small size and minLines.
    fun applyDisplayParams() {
        if (isFullWindow) {
            SubtitleSizeHelper.apply(BizVideoPlayerManager.getInstance().bigSrtTextSize,BizVideoPlayerManager.getInstance().maxLines)

        } else {
            SubtitleSizeHelper.apply(BizVideoPlayerManager.getInstance().smallSrtTextSize,BizVideoPlayerManager.getInstance().minLines)
        }

    }
    // initVideoTopBar always installs a PadVideoTopController, so this cast succeeds once the top
    // bar exists.
    fun refreshTopBarMode() {
        (mVideoTopBar as? PadVideoTopController)?.setFullWindow(isFullWindow)
    }
    // After the base layout, the definition, speed and next-media views are shown again, while the
    // fast and lock buttons follow the current window mode.
    override fun bottomPortrait() {
        super.bottomPortrait()
        videoDefinition?.let { ViewExtensions.setVisible(it) }
        currentSpeedText?.let { ViewExtensions.setVisible(it) }
        ivNextMedia?.let { ViewExtensions.setVisible(it) }
        updateFastButtons()
        updateLockIcon()
    }

    override fun changeUiWithStateAndMode(state: Int, mode: Int) {
        // The mode argument is ignored and windowMode (11 maximized, 10 normal) is passed, so the
        // base class always sees this view's own mode.
        super.changeUiWithStateAndMode(state, windowMode)
        if (state == 0) {
            ViewExtensions.setGone(topContainer)
        }
        // An open speed view is animated out on every state change.
        if (videoSpeed?.isShowing() == true) {
            videoSpeed?.startHideAnimation()
        }
    }

    // Calls the declared no-argument method "c" on the PIPManager instance through reflection; any
    // exception is only printed.
    @RequiresApi(26)
    private fun refreshPipActions() {
        try {
            val declaredMethod = PIPManager::class.java.getDeclaredMethod("c")
            declaredMethod.isAccessible = true
            declaredMethod.invoke(PIPManager.getInstance())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateWindowMode() {
        // onBack reads playerWindowMode, so it must be updated after every isFullWindow change.
        playerWindowMode = if (isFullWindow) 11 else 10
    }

    private fun selectDefinition(definition: String) {
        // Maps a definition key to the matching base-class click handler; unknown keys do nothing.
        when (definition) {
            "flash_g" -> onHDVideoClick()
            "flash_h" -> onFHDVideoClick()
            "flash_k" -> onSDVideoClick()
        }
    }

    override fun getCurrentSpeed(): Float {
        return super.getCurrentSpeed()
    }

    open override fun getLayoutId(): Int {
        return LayoutIds.course_view_pad_common_video
    }

    // Only on API 26+, while in PIP and for states 2, 3 or 4, refreshPipActions runs 500 ms later
    // on the view's message queue.
    fun schedulePipRefresh(state: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (PIPManager.getInstance().isInPipMode && (2 == state || 3 == state || 4 == state)) {
                postDelayed({
                    refreshPipActions()
                }, 500)
            }
        }
    }

    override fun onTeacherToggled(isChecked: Boolean) {
        // Without a network a toast is shown and the base handler is skipped.
        if (!NetworkUtils2.isNetworkAvailable(mContext)) {
            ToastUtils.showResToast(StringResources.net_no_connect)
            return
        }
        // Clearing isFullScreen makes later setSpeed calls apply the saved speed instead of
        // storing the caller's value.
        isFullScreen = false
        super.onTeacherToggled(isChecked)
    }

    // Toggles noteText, shown only when the note flag is on and the window is maximized.
    fun updateChapterVisibility() {
        if (playerViewItem?.isNoteEnabled==true && isFullWindow) {
            noteText?.let { ViewExtensions.setVisible(it) }
        } else {
            noteText?.let { ViewExtensions.setGone(it) }
        }
    }

    // Creates the chapter popup and top controller, registers this view as their listener, and
    // builds a PlayerViewItem with speed off and every other feature on; the visibility updaters
    // read these flags from playerViewItem.
    override fun initVideoTopBar() {
        chapterPop = ScrollablePopupWindow(mContext)
        mVideoTopBar = PadVideoTopController(mContext, controlContainer)
        (mVideoTopBar as BizVideoTopBar).setListener(this)
        mVideoTopBar.setActionListener(this)
        chapterPop.setListener(this)
        val viewItem = PlayerViewItem()
        //笔记
        viewItem.isNoteEnabled = true
        //倍速
        viewItem.isSpeedEnabled = false
        //目录
        viewItem.isChapterEnabled = true
        //快进快退
        viewItem.isFastButtonEnabled = true
        //字幕
        viewItem.isSrtEnabled = true
        //切换音频
        viewItem.isSwitchAudioEnabled = true
        //切换播放器
        viewItem.isSwitchVideoEnabled = true
        //锁屏
        viewItem.isLockEnabled = true
        //分享
        viewItem.isShareEnabled = true
        playerViewItem = viewItem
        mVideoTopBar.setPlayer(viewItem)
    }

    // Only stores the flag; setSpeed reads it to decide whether to save the caller's speed.
    override fun setFullScreen(boolean: Boolean) {
        isFullScreen = boolean
    }
    fun updateChapterTextVisibility() {
        if (playerViewItem?.isChapterEnabled==true && isFullWindow) {
            mTopTvChapter?.let { ViewExtensions.setVisible(it) }
        } else {
            mTopTvChapter?.let { ViewExtensions.setGone(it) }
        }
    }

    // Both seek buttons show only when maximized with the fast-button flag on; every other case
    // hides both.
    fun updateFastButtons() {
        if (isFullWindow) {
            if(playerViewItem.isFastButtonEnabled){
                imgFastForward?.let { ViewExtensions.setVisible(it) }
                imgGoBack?.let { ViewExtensions.setVisible(it) }
                return
            }
        }
        imgFastForward?.let { ViewExtensions.setGone(it) }
        imgGoBack?.let { ViewExtensions.setGone(it) }
    }

    // The lock icon shows only when the lock flag is on and the window is maximized.
    fun updateLockIcon() {
        if (playerViewItem?.isLockEnabled==true && isFullWindow) {
            ivLock?.let { ViewExtensions.setVisible(it) }
        } else {
            ivLock?.let { ViewExtensions.setGone(it) }
        }
    }

    // Half the screen width in pixels, refreshed by updateWidthByScreen before each normal-size
    // setSize; on a 2000 px screen it is 1000, giving a height of (1000 * 0.5664).toInt() = 566.
    private var portraitWidth = 0

    fun updateWidthByScreen() {
        portraitWidth = ScreenUtils.getScreenWidth() / 2
    }
    /**是否最大化窗口*/
    private var isFullWindow = false
    // isFullWindow is set first because every refresher below reads it; the window fills its
    // parent and a DefinitionDialog is built if none exists.
    fun enterFullWindow() {
        isFullWindow = true
        LiveEventBus.get<Any>("switch_window_mode").post(isFullWindow)
        updateWindowMode()
        CoursePlayController.getInstance().ready = true
        setSize(-1, -1)
        updateFastButtons()
        updateChapterVisibility()
        updateChapterTextVisibility()
        updateLockIcon()
        showGuideContainer()
        initDefinitionPop()
        applyDisplayParams()
        updateControlBackground()
        refreshTopBarMode()
    }

    // videoDefinitionPop is cleared so the next maximize builds a fresh dialog; the size is
    // recomputed from the current screen width.
    fun exitFullWindow() {
        isFullWindow = false
        LiveEventBus.get<Any>("switch_window_mode").post(isFullWindow)
        videoDefinitionPop = null
        updateWindowMode()
        CoursePlayController.getInstance().ready = false
        updateWidthByScreen()
        setSize(portraitWidth, (portraitWidth * 0.5664).toInt())
        updateChapterVisibility()
        updateFastButtons()
        updateChapterTextVisibility()
        updateLockIcon()
        applyDisplayParams()
        updateControlBackground()
        refreshTopBarMode()
    }

    // Returns false whatever the base call reports.
    override fun onAspectRatioSetCallback(scaleType: Int): Boolean {
        super.onAspectRatioSetCallback(scaleType)
        return false
    }

    // Ignored while the screen is locked; in maximized mode with rotation not banned it returns to
    // the normal window, otherwise it finishes the hosting activity.
    override fun onBack() {
        if (!isLockScreen) {
            if (playerWindowMode == 11 && !banRotate) {
                exitFullWindow()
            } else {
                PlayerUtil.getActivity(context).finish()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateChapterVisibility()
        // When maximized, open popups are resized, with the chapter popup set to half the screen
        // width and the full screen height; in the normal window the size is recomputed from the
        // new screen width.
        if (isFullWindow) {
            (mVideoSettingPop as? FullWindowSpeedPopup)?.run {
                if (isShowing) {
                    refreshSize()
                }
            }
            chapterPop?.run {
                if (isShowing) {
                    update(
                            ScreenUtils.getScreenWidth() / 2,
                            ScreenUtils.getScreenHeight())
                }
            }
        } else {
            updateWidthByScreen()
            setSize(portraitWidth, (portraitWidth * 0.5664).toInt())
        }
        updateWindowMode()
    }

    override fun onPrepared(mp: Player?) {

        super.onPrepared(mp)

        //初始化倍速
        setSpeed(VideoSpeedPrefs.getSpeed())


        showControlView()
        definitionTextView?.let {
            // A null media type gives the high-definition label.
            it.text = getDefinitionName(playerItem?.mediaType)
        }

    }

    override fun onTimerSetCallback(index: Int): Boolean {
        // The base result is returned unchanged; the maximized setting view only mirrors the
        // chosen timer index.
        val callback = super.onTimerSetCallback(index)
        if (isFullWindow) {
            videoSettingViewFull?.updateTimerButtons(index)
        }
        return callback
    }

    // Null and unknown types fall back to the high label, so "flash_k" gives the standard label
    // and "xyz" gives the high one.
    fun getDefinitionName(mediaType: String?): String {
        mediaType?.let {
            return when (mediaType) {
                "flash_g" -> ResourceUtils.getString(StringResources.course_definition_high)
                "flash_h" -> ResourceUtils.getString(StringResources.course_definition_super)
                "flash_k" -> ResourceUtils.getString(StringResources.course_definition_standard)
                else -> ResourceUtils.getString(StringResources.course_definition_high)
            }
        }
        return ResourceUtils.getString(StringResources.course_definition_high)
    }

    fun initDefinitionPop() {
        // Built once per maximize; the dialog gets the label view so it can update the text
        // itself.
        if (videoDefinitionPop == null) {
            videoDefinitionPop = DefinitionDialog(mContext).apply {
                setDefinitionListener(this@PadCommonVideoView)
                setDefinitionLabel(definitionTextView)
            }
        }
    }

    override fun setStateAndMode(state: Int, mode: Int) {
        // Like changeUiWithStateAndMode, the mode argument is replaced by windowMode, and then a
        // PIP action refresh is scheduled.
        super.setStateAndMode(state, windowMode)
        schedulePipRefresh(state)
    }

    fun setVideoSettingPop(videoSettingPop: VideoSettingPanel?) {
        // A null popup is ignored and the current one is kept.
        val pop = videoSettingPop ?: return
        pop.setListener(this)
        pop.setCallback(this)
        mVideoSettingPop = pop
        mVideoSettingPop?.run {
            audioSeekBar?.let {
                // The volume bar starts at the current volume percent; every progress change,
                // including a programmatic one, is written back because fromUser is not checked.
                it.progress = getVolumePercent(mAudioManager)
                it.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, p: Int, fromUser: Boolean) {
                        mVideoSettingPop?.setVolume(mAudioManager, p)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}
                    override fun onStopTrackingTouch(seekBar: SeekBar) {}
                })
            }
        }
        (mVideoSettingPop as? VideoSpeedPopup)?.let {
            it.setPlayLinesVisible(isTmpHintSrtText)
            it.updateSpeedSelection(currentSpeed)
            it.setChangeSpeedListener(this)
            it.setTimerText(timerType, timerText.orEmpty())
        }
    }

    private var videoSettingViewFull: PadVideoSettingView? = null
    fun setVideoSettingView(padVideoSettingView: PadVideoSettingView) {
        // Stored so that setSpeed, timerCallBack and onTimerSetCallback can keep this view in
        // sync.
        videoSettingViewFull = padVideoSettingView
        padVideoSettingView.setVideoSettingListener(this)
        // Volume and brightness bars start from their current percentages and write every progress
        // change straight back.
        padVideoSettingView.getSbAudio()?.progress = padVideoSettingView.getVolumePercent(mAudioManager)
        padVideoSettingView.getSbAudio()?.setOnSeekBarChangeListener(object : EmptySeekBarListener() {
            override fun onProgressChanged(seekBar: SeekBar?, p: Int, fromUser: Boolean) {
                padVideoSettingView.setVolumePercent(mAudioManager, p)
            }
        })
        padVideoSettingView.getSbLight()?.progress = padVideoSettingView.getDefaultLight()
        padVideoSettingView.getSbLight()?.setOnSeekBarChangeListener(object : EmptySeekBarListener() {
            override fun onProgressChanged(seekBar: SeekBar?, p: Int, fromUser: Boolean) {
                padVideoSettingView.setBrightnessPercent(p)
            }
        })
        padVideoSettingView.updateSpeedButtons(currentSpeed)
        padVideoSettingView.setChangeSpeedListener(this)
        padVideoSettingView.setSelectTimerText(timerText)
    }

    fun enableBizPlayerFeature() {
        // Sets the flag on the shared manager singleton, not on this view.
        BizVideoPlayerManager.getInstance().isPendingSrtSync = true
    }

    /** 绑定播放器内置控件 */
    fun bindControlViews() {
        // Without controlContainer no views are found, the fields stay null and the later safe
        // calls on them do nothing.
        controlContainer?.let {
            definitionTextView = it.findViewById(ResourceIds.briderix_video_definition)
            videoSpeed = it.findViewById(ResourceIds.view_video_speed)
            switchPlayerIcon = it.findViewById(ResourceIds.iv_switch_player)
            mTopTvChapter = it.findViewById(ResourceIds.briderix_video_top_chapter)

            updateWidthByScreen()}

        // Dropping the dialog makes the next maximize build a new one.
        videoDefinitionPop = null

    }

    /** 下载事件 */
    private var downloadVideoAction: (() -> Unit)? = null

    /** 是否最大化窗口 */
    fun isFullWindow(): Boolean {
        return isFullWindow
    }

    /** 画中画时的布局处理 */
    fun applyPipLayout(exoTopContainer: View?, exoChapterText: View?) {
        // Only on API 26+ and while in PIP: a normal window fills its parent and hides the given
        // top and chapter views, and a maximized one is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (PIPManager.getInstance().isInPipMode) {
                if (!isFullWindow) {
                    setSize(-1, -1)
                    exoTopContainer?.let(ViewExtensions::setGone)
                    exoChapterText?.let(ViewExtensions::setGone)
                }
                return
            }
        }
        // Outside PIP a normal window gets its half-width size back and the given views are shown
        // again.
        if (!isFullWindow) {
            updateWidthByScreen()
            setSize(portraitWidth, (portraitWidth * 0.5664).toInt())
            exoTopContainer?.let(ViewExtensions::setVisible)
            exoChapterText?.let(ViewExtensions::setVisible)
        }
    }


    private var suspended = false
    /** 由外部设置的状态；清除时若曾因画中画进入最大化则退出最大化 */
    fun setSuspended(suspended: Boolean) {
        this.suspended = suspended

        // When the suspension is cleared after openPip maximized the window, the window is
        // restored once; pipRequested is cleared first so a repeated call does nothing.
        if (!suspended && pipRequested) {
            pipRequested = false
            exitFullWindow()
        }
    }

    /** 是否走过 PIP 请求（进入最大化） */
    private var pipRequested = false
    // Stores the handler run when iv_download is clicked, and returns this for chaining.
    fun setDownloadVideoAction(action: () -> Unit): PadCommonVideoView {
        downloadVideoAction = action
        return this
    }

    /** 绑定控制层点击事件 */
    fun bindControlListeners() {
        // Returns without wiring anything if controlContainer is null; the !! lookups throw
        // NullPointerException if the layout lacks view_back, iv_setting, iv_download or
        // briderix_open_pip.
        val container = controlContainer ?: return

        ViewExtensions.onClick(container.findViewById<View>(ResourceIds.view_back)!!) { onBack() }

        currentSpeedText?.let {
            ViewExtensions.onClick(it) {
                videoSpeed?.startShowAnimation()
                sendMsg(2001, 0)
            }
        }
        videoSpeed?.setChangeSpeedListener(this)

        ViewExtensions.onClick(container.findViewById<View>(ResourceIds.iv_setting)!!) {
            settingAction?.invoke()
        }

        ViewExtensions.onClick(container.findViewById<View>(ResourceIds.iv_download)!!) {
            downloadVideoAction?.invoke()
        }

        // switchPlayerIcon was found in bindControlViews, which init runs before this method.
        switchPlayerIcon?.let { ViewExtensions.onClick(it) { toggleWindowMode() } }
        ViewExtensions.onClick(container.findViewById<View>(ResourceIds.briderix_open_pip)!!) { openPip() }
    }

    /** 打开画面内（画中画）。 */
    private fun openPip() {
        // Does nothing below API 26, or when already in PIP; without PIP permission a toast is
        // shown instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (PIPManager.getInstance().isInPipMode) {
                return
            }
            if (!PIPManager.getInstance().hasPipPermission(mContext)) {
                ToastUtils.showShortToast(ResourceUtils.getString(StringResources.open_pip))
                return
            }
            // A normal window is maximized first and pipRequested is set so that
            // setSuspended(false) can undo it.
            if (!isFullWindow) {
                pipRequested = true
                enterFullWindow()
            }
            PIPManager.getInstance().enterPip()
        }
    }

    /** 切换最大化/恢复 */
    private fun toggleWindowMode() {
        if (isFullWindow) {
            exitFullWindow()
        } else {
            enterFullWindow()
        }
        // The icon is chosen after the toggle, so it reflects the new mode.
        switchPlayerIcon?.setImageResource(if (isFullWindow) DrawableIds.lb_btn_sf else DrawableIds.lb_btn_qp)
    }

    // Goes through setSpeed, so the same save-or-restore rule applies.
    override fun setSpeed2(speed: Float) = setSpeed(speed)

    /** Shows or hides the control layer (hidden in picture-in-picture). */
    fun setControlsVisible(visible: Boolean) {
        controlContainer?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // The caller's speed is used and saved only while isFullScreen is true. Otherwise it is
    // discarded and the saved VideoSpeedPrefs.getSpeed() is applied, so the player keeps the stored
    // speed. Gesture adjustment is switched off on every call.
    override fun setSpeed(speed: Float) {
        BizVideoPlayerManager.getInstance().setGestureSpeed(false)
        var currentSpeed=speed
        if (isFullScreen){
            VideoSpeedPrefs.setSpeed(speed)
        }else{
            currentSpeed = VideoSpeedPrefs.getSpeed()
        }
        super.setSpeed(currentSpeed)

        // The label and setting view read the speed back from the player, so they show the applied
        // value; with isFullScreen false, a saved 1.25 and a call of 2.0, both show 1.25.
        currentSpeedText.text = mContext.getString(StringResources.briderix_video_current_speed,getSpeed().toString())
        videoSettingViewFull?.updateSpeedButtons(getCurrentSpeed())

    }

    override fun timerCallBack(time: Long) {
        super.timerCallBack(time)
        // A positive time fills the format with minutes and seconds, so 125 gives 2 and 5; the
        // text is kept in timerText for popups attached later.
        if (time > 0) {

            val text = String.format(resources.getString(StringResources.briderix_video_timer_format), time / 60,time % 60)
            timerText = text
            videoSettingViewFull?.setSelectTimerText(text)
        } else {
            // Zero or a negative time resets the setting view's timer buttons to index 0.
            videoSettingViewFull?.resetTimerButton()
            videoSettingViewFull?.updateTimerButtons(0)
        }
    }

   private var timerText: String? = null

    private var  switchPlayerIcon: ImageView? = null
    private var parentLayout:ConstraintLayout? = null
    fun setParentView(ctlParent: ConstraintLayout) {
        this.parentLayout = ctlParent
    }

    companion object {}

    // Property initializers and init blocks run in source order, so placing this block last keeps
    // the null initializers above from wiping the views it finds; views must be bound before
    // listeners are attached.
    init {
        bindControlViews()
        enableBizPlayerFeature()
        bindControlListeners()
    }
}
