/*
 * Settings panel for playback speed and sleep timer. At construction it looks up the three
 * FlexboxLayout containers and wires the close button. updateSpeedSelection highlights the speed
 * button whose text equals the speed followed by X, and on external calls it attaches the click
 * handlers. A click maps the button id to a speed, re-highlights the buttons and forwards the
 * speed to the SpeedController. setTimerText writes a label onto the timer button for 30, 60 or 90
 * minutes. Subclasses can change the normal text color and the layout.
 */
package app.course.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.common.util.ResourceUtils
import app.common.util.setOnClick
import app.course.note.SpeedController
import app.briderix.resource.ColorRes2
import app.course.res.ResourceIds
import biz.talroro.video.VideoSettingPanel
import com.google.android.flexbox.FlexboxLayout

open class VideoSpeedPopup(context: Context) : VideoSettingPanel(context) {
    /**
     * These containers are null when the layout lacks the matching id, and methods that read them
     * then return early.
     */
    var lineContainer2: FlexboxLayout? = null
    var speedContainer: FlexboxLayout? = null
    var timeContainer: FlexboxLayout? = null
    /**
     * While this is null, speed clicks do nothing.
     */
    private var speedListener: SpeedController? = null
    private var selectedTimeButton: Button? = null

    init {
        bindViews()
        bindCloseButton()
    }

    private fun bindCloseButton() {
        settingView.findViewById<View>(ResourceIds.iv_close)?.setOnClick { dismiss() }
    }

    /**
     * Matching uses Float.toString, so 1.0f looks for "1.0X" and 0.8f for "0.8X"; button texts
     * must use that form. Click handlers are attached only when isClickSpeed is false. The buttons
     * therefore respond only after at least one external call.
     */
    fun updateSpeedSelection(speed: Float, isClickSpeed: Boolean = false) {
        if ((speedContainer?.childCount ?: 0) <= 0) return
        for (index in 0 until (speedContainer?.childCount ?: 0)) {
            // Every child must be a TextView, or the cast throws.
            val speedBtn = speedContainer?.getChildAt(index) as TextView
            if (TextUtils.equals(speedBtn.text, "${speed}X")) {
                speedBtn.isSelected = true
            } else {
                speedBtn.isSelected = false
            }
            if(!isClickSpeed) speedBtn.setOnClick{ onSpeedClick(it)}
        }
    }

    open fun getTextColorNormal() = ResourceUtils.getColor(ColorRes2.color_999999)

    private fun onSpeedClick(view: View) {
        // Clicking the already selected speed, or clicking with no listener set, is ignored.
        if (speedListener == null || view.isSelected) return
        // Any id not listed below keeps this 1.0 default.
        var speed = 1.0f
        when (view.id) {
            ResourceIds.tv_speed_0_8X -> speed = 0.8f
            ResourceIds.tv_speed_1_0X -> speed = 1.0f
            ResourceIds.tv_speed_1_2X -> speed = 1.2f
            ResourceIds.tv_speed_1_3X -> speed = 1.3f
            ResourceIds.tv_speed_1_5X -> speed = 1.5f
            ResourceIds.tv_speed_1_8X -> speed = 1.8f
            ResourceIds.tv_speed_2_0X -> speed = 2.0f
        }
        // Passes true so the loop re-highlights without attaching the click handlers again.
        updateSpeedSelection(speed,true)
        speedListener?.setFullScreen(true)
        speedListener?.setSpeed2(speed)
    }

    /**
     * Calls the base selectTimer first. Only 30, 60 and 90 change selectedTimeButton; any other
     * minute writes text onto the previously chosen button. The text is applied only if that
     * button is a child of timeContainer.
     */
    fun setTimerText(minute: Int, text: String) {
        if ((timeContainer?.childCount ?: 0) <= 0) return
        selectTimer(minute)
        when (minute) {
            30 -> selectedTimeButton = settingView.findViewById(ResourceIds.briderix_video_timer_half_hour)
            60 -> selectedTimeButton = settingView.findViewById(ResourceIds.briderix_video_timer_hour)
            90 -> selectedTimeButton = settingView.findViewById(ResourceIds.briderix_video_timer_one_and_half_hours)
        }
        for (index in 0 until (timeContainer?.childCount ?: 0)) {
            // Every child of timeContainer must be a Button, or the cast throws.
            val timeBtn = timeContainer?.getChildAt(index) as Button
            if (timeBtn == selectedTimeButton) {
                timeBtn.text = text
                break
            }
        }
    }



    /**
     * Uses the overridable normal color, so FullWindowSpeedPopup resets buttons to its own color.
     */
    override fun resetButtons(vararg buttons: Button?) {
        buttons.forEach {
            it?.setTextColor(getTextColorNormal())
        }
    }

    override fun highlightButton(button: Button?) {
        button?.setTextColor(ResourceUtils.getColor(ColorRes2.color_07bdc7))
    }

    private fun bindViews() {
        // Runs from init, before any other method can read the containers.
        lineContainer2 = settingView.findViewById(ResourceIds.briderix_video_play_line_container) as FlexboxLayout?
        speedContainer = settingView.findViewById(ResourceIds.flex_speed) as FlexboxLayout?
        timeContainer = settingView.findViewById(ResourceIds.flex_time) as FlexboxLayout?
    }

    /**
     * Replaces any previous listener; only one SpeedController receives speed changes.
     */
    fun setChangeSpeedListener(changeSpeedListener: SpeedController) {
        speedListener = changeSpeedListener
    }
}
