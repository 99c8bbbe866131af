/*
 * Provides a video settings panel that slides in and out by animating translationY, with helpers
 * for screen brightness and music volume, playback speed buttons and sleep-timer buttons. Speed
 * picks go to a SpeedController and timer picks to a SettingCallback, which decides whether the
 * panel closes. isShowing and isAnimating are shared by showPanel and hidePanel so only one slide
 * runs at a time. selectedTimerButton is shared by onClick, updateTimerButtons and
 * resetTimerButton, and each timer button's tag holds its default label text. setContainerHeight
 * must run before showPanel, or the slide distance is zero.
 */
package com.obdera.accmobile.pad.course.ui.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import app.common.util.ResourceUtils
import app.common.util.setOnClick
import app.resources.string.BindingFrameLayout
import app.briderix.resource.ColorRes2
import app.course.res.ResourceIds
import app.course.note.SpeedController
import app.player.device.PlayerUtil
import app.player.settings.SettingCallback
import com.obdera.accmobile.pad.course.databinding.CourseVideoSettingViewBinding
import kotlin.math.ceil

class PadVideoSettingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindingFrameLayout<CourseVideoSettingViewBinding>(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Taken from the binding in init and replaceable through the setters; this view only hands
     * them out and never attaches listeners to them.
     */
    private var audioSeekBar: SeekBar? = null
    private var lightSeekBar: SeekBar? = null
    private var videoSettingListener: SettingCallback? = null
    private var speedChangeListener: SpeedController? = null
    /**
     * The timer button that is currently highlighted; when another is chosen, this one is restored
     * from its tag text and greyed.
     */
    private var selectedTimerButton: Button? = null
    /**
     * Invoked with true after a show animation ends and false after a hide animation ends.
     */
    private var animationFinishedCallback: ((Boolean) -> Unit)? = null
    /**
     * Slide distance in pixels, also applied as the view's layout height; it stays 0 until
     * setContainerHeight is called.
     */
    private var containerHeight = 0

    // 动画相关
    private var showAnimator: ValueAnimator? = null
    private var hideAnimator: ValueAnimator? = null

    /**
     * Changes only when an animation ends, so it stays false while the show animation is still
     * running.
     */
    private var isShowing = false
    /**
     * Set at animation start and cleared at its end; while true, showPanel and hidePanel do
     * nothing.
     */
    private var isAnimating = false

    init {
        initSeekBars()
        initViews()
    }

    fun getDefaultLight(): Int {
        var light = 0
        if (context != null) {
            val activity = PlayerUtil.getActivity(context)
            val window = activity.window
            val attrs = window.attributes
            light = (attrs.screenBrightness * 255).toInt()
            // A negative window value means the window does not override brightness, so the system
            // setting (0–255) is read instead, falling back to 0 if it is absent.
            if (light < 0) {
                try {
                    light =
                        Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
                } catch (e: Settings.SettingNotFoundException) {
                    e.printStackTrace()
                    light = 0
                }
            }
            // Converts 0–255 to a percent with integer division: a window value of 0.5 gives 127,
            // then 127 * 100 / 255 = 49.
            return light.toInt() * 100 / 255
        }
        return light
    }

    fun getSbAudio(): SeekBar? {
        return audioSeekBar
    }

    fun getSbLight(): SeekBar? {
        return lightSeekBar
    }

    /**
     * Returns the music stream volume as an integer percent, e.g. 7 of 15 gives 46; it returns 0
     * when there is no AudioManager or the maximum is 0.
     */
    fun getVolumePercent(audioManager: AudioManager?): Int {
        if (audioManager != null) {
            val volumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            return if (volumeMax == 0) {
                0
            } else {
                val volumeCurrent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                volumeCurrent * 100 / volumeMax
            }
        }
        return 0
    }

    /**
     * Ignores a click on the already selected button. Otherwise it restores the old button's tag
     * label, highlights the new one and maps its id to a timer value. Any id not listed, such as
     * the close button, yields 0.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        if (selectedTimerButton != null && selectedTimerButton!!.id == viewId) {
            return
        }
        if (selectedTimerButton != null) {
            selectedTimerButton!!.setTextColor(ResourceUtils.getColor(ColorRes2.color_999999))
            if (selectedTimerButton != null) selectedTimerButton!!.text =
                selectedTimerButton!!.tag as String
        }
        // The cast holds because this listener is only set on the children of flexTime.
        selectedTimerButton = v as Button
        var timerLimit = 0
        when (viewId) {
            ResourceIds.briderix_video_timer_play_one -> {
                timerLimit = 1
            }

            ResourceIds.briderix_video_timer_play_two -> {
                timerLimit = 2
            }

            ResourceIds.briderix_video_timer_half_hour -> {
                timerLimit = 30 * 1
            }

            ResourceIds.briderix_video_timer_hour -> {
                timerLimit = 30 * 2
            }

            ResourceIds.briderix_video_timer_one_and_half_hours -> {
                timerLimit = 30 * 3
            }
        }
        selectedTimerButton?.setTextColor(ResourceUtils.getColor(ColorRes2.color_07bdc7))
        // The panel hides only when the callback reports true.
        if (videoSettingListener != null && videoSettingListener!!.onTimerSetCallback(timerLimit)
        ) {
            hidePanel()
        }
    }


    /**
     * Returns early when no speed listener is set or the tapped label is already selected; unknown
     * ids fall back to 1.0x.
     */
    fun selectSpeed(speedText: View) {
        if (speedChangeListener == null || speedText.isSelected) {
            return
        }

        // 根据点击的控件ID设置播放速度，默认1.0倍速
        val speed = when (speedText.id) {
            ResourceIds.tv_speed_0_8X -> 0.8f
            ResourceIds.tv_speed_1_0X -> 1.0f
            ResourceIds.tv_speed_1_2X -> 1.2f
            ResourceIds.tv_speed_1_3X -> 1.3f
            ResourceIds.tv_speed_1_5X -> 1.5f
            ResourceIds.tv_speed_1_8X -> 1.8f
            ResourceIds.tv_speed_2_0X -> 2.0f
            else -> 1.0f
        }

        // Selection is matched by label text, so labels must read like Float.toString plus "X",
        // e.g. "1.0X" or "2.0X". Called without isClickSpeed, this also reinstalls the click
        // handlers.
        updateSpeedButtons(speed)
        speedChangeListener?.setFullScreen(true)
        speedChangeListener?.setSpeed2(speed)
    }

    /**
     * Slides from -containerHeight back to 0 over 150 ms. It only acts while the panel is shown
     * and idle, and the flags and callback are updated when the animation ends.
     */
    fun hidePanel() {
        if (isShowing && !isAnimating) {
            isAnimating = true
            // 创建隐藏动画
            hideAnimator = ObjectAnimator.ofFloat(this, "translationY", -containerHeight.toFloat(), 0f)
            hideAnimator?.duration = 150 // 设置动画时长为150毫秒

            hideAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    isShowing = false
                    isAnimating = false
                    animationFinishedCallback?.invoke(false)
                }

                override fun onAnimationRepeat(animator: Animator) {}

                override fun onAnimationCancel(animator: Animator) {}
            })

            hideAnimator?.start()
        }
    }

    private fun initSeekBars() {
        audioSeekBar = binding.audioProgress
        lightSeekBar = binding.lightProgress
    }

    /**
     * Maps a percent to 0–255, clamps it and stores it as a 0–1 fraction; for example 40 gives 102
     * and then 0.4. A negative percent ends up at 0.
     */
    fun setBrightnessPercent(percent: Int) {
        if (context != null) {
            val activity = PlayerUtil.getActivity(context)
            val window: Window = activity.window
            val attrs = window.attributes
            var brightness = percent * 255 / 100
            if (brightness < 0) {
                brightness = 0
            } else if (brightness > 255) {
                brightness = 255
            }
            // 设置屏幕亮度
            attrs.screenBrightness = brightness.toFloat() / 255
            val activity1: Activity = PlayerUtil.getActivity(context)
            val window1: Window = activity1.window
            // Assigning the attributes back through setAttributes is what makes the window apply
            // the new brightness.
            window1.setAttributes(attrs)
        }
    }

    fun setChangeSpeedListener(changeSpeedListener: SpeedController) {
        speedChangeListener = changeSpeedListener
    }

    /**
     * Requires the view to already have layout params, since their height is overwritten here.
     */
    fun setContainerHeight(height: Int) {
        this.containerHeight = height

        val layoutParams = getLayoutParams()
        layoutParams.height = height
        setLayoutParams(layoutParams)
    }

    fun setOnAnimationFinished(onAnimationFinished: (Boolean) -> Unit) {
        this.animationFinishedCallback = onAnimationFinished
    }

    fun setSbAudio(sbAudio: SeekBar?) {
        this.audioSeekBar = sbAudio
    }

    fun setSbLight(sbLight: SeekBar?) {
        this.lightSeekBar = sbLight
    }

    /**
     * Changes only the label of the currently selected timer button and does nothing when none is
     * selected.
     */
    fun setSelectTimerText(text: String?) {
        selectedTimerButton?.setText(text)
    }

    fun setVideoSettingListener(iVideoSettingListener: SettingCallback) {
        this.videoSettingListener = iVideoSettingListener
    }


    /**
     * Moves the view up by containerHeight pixels over 150 ms. It only acts while the panel is
     * hidden and idle.
     */
    fun showPanel() {
        if (!isShowing && !isAnimating) {
            isAnimating = true
            // 创建显示动画
            showAnimator = ObjectAnimator.ofFloat(this, "translationY", 0f, -containerHeight.toFloat())
            showAnimator?.duration = 150 // 设置动画时长为150毫秒

            showAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    isShowing = true
                    isAnimating = false
                    animationFinishedCallback?.invoke(true)
                }

                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
            })
            showAnimator?.start()
        }
    }

    fun setVolumePercent(audioManager: AudioManager?, percent: Int) {
        if (audioManager != null) {
            val volumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // Rounds up, so 50% of a maximum of 15 gives 7.5 and then 8. The result is clamped to
            // 0..max and set with no flags, so FLAG_SHOW_UI is not passed.
            var resultVolume = ceil((percent.toFloat() * volumeMax) / 100).toInt()
            if (resultVolume < 0) {
                resultVolume = 0
            }
            if (resultVolume > volumeMax) {
                resultVolume = volumeMax
            }
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, resultVolume, 0)
        }
    }

    /**
     * 选中定时按钮：0 关闭，1、2 播放一个、两个，30、60、90 定时
     *
     * @param showSec: 定时类型
     * @param timeStr: 定时(30,60,90)且非空白时显示在选中按钮上的文字
     */
    fun updateTimerButtons(showSec: Int, timeStr: String? = "") {
        val flexTime = binding.flexTime
        // Does nothing if the timer row has no buttons. An unlisted showSec keeps the previous
        // selection but still resets every other button.
        if (flexTime.childCount <= 0) return
        when (showSec) {
            0 -> selectedTimerButton = binding.timerClose
            1 -> selectedTimerButton = binding.timerPlayOne
            2 -> selectedTimerButton = binding.timerPlayTwo
            30 -> selectedTimerButton = binding.timerHalfHour
            60 -> selectedTimerButton = binding.timerHour
            90 -> selectedTimerButton = binding.timerOneAndHalfHours
        }
        val count = flexTime.childCount
        for (i in 0 until count) {
            val button = flexTime.getChildAt(i) as Button
            // Buttons are compared by reference; only the selected one may show timeStr, and only
            // for 30, 60 or 90.
            if (button == selectedTimerButton) {
                if (isPresetTimer(showSec) && !timeStr.isNullOrBlank()) {
                    button.setText(timeStr)
                } else {
                    button.setText(button.tag as String)
                }
                button.setTextColor(ResourceUtils.getColor(ColorRes2.color_07bdc7))
            } else {
                button.setText(button.tag as String)
                button.setTextColor(ResourceUtils.getColor(ColorRes2.color_999999))
            }
        }
    }

    /**
     * Marks the child whose text equals the speed label as selected, and when isClickSpeed is
     * false it also sets each child's click handler to selectSpeed. Every child must be a
     * TextView.
     */
    fun updateSpeedButtons(currentSpeed: Float, isClickSpeed: Boolean = false) {
        val flexSpeed = binding.flexSpeed
        if (flexSpeed.childCount <= 0) return
        val count = flexSpeed.childCount
        for (i in 0 until count) {
            val button = flexSpeed.getChildAt(i) as TextView
            button.isSelected = TextUtils.equals(button.text, "$currentSpeed" + "X")
            if (!isClickSpeed) {
                button.setOnClick {
                    selectSpeed(it)
                }
            }
        }
    }

    /**
     * The close icon hides the panel, and every timer button routes its clicks to onClick.
     */
    private fun initViews() {
        binding.ivClose.setOnClick {
            hidePanel()
        }
        val flexTime = binding.flexTime
        for (i in 0 until flexTime.childCount) {
            val child = binding.flexTime.getChildAt(i)
            child?.setOnClickListener(this)
        }
    }

     /**
      * Only 30, 60 and 90 count as preset timers, the values whose buttons can show a custom
      * label.
      */
     fun isPresetTimer(secTimer: Int): Boolean {
        return (30 == secTimer || 60 == secTimer || 90 == secTimer)
    }

    /**
     * Restores the default label and grey colour but keeps the reference, so onClick still ignores
     * a later click on this same button.
     */
    fun resetTimerButton() {
        if (selectedTimerButton != null) {
            selectedTimerButton?.setText(selectedTimerButton?.tag as String)
        }
        selectedTimerButton?.setTextColor(ResourceUtils.getColor(ColorRes2.color_999999))
    }

    companion object

}
