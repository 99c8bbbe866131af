/*
 * Provides a side panel of playback-speed options that slides in and out horizontally and reports
 * the tapped speed to a SpeedController. Each child of the binding's speed layout is wired to
 * onClick at construction. A tap maps the view id to a speed, pushes it to the controller,
 * highlights the matching option and slides the panel away. Showing the panel first re-highlights
 * the controller's current speed. The isShowing and isAnimating flags are set by the animators'
 * end callbacks, and they make show and hide calls do nothing while the panel is already in that
 * state or still moving.
 */
package com.obdera.accmobile.pad.course.ui.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.course.note.SpeedController
import app.course.res.ResourceIds
import app.resources.string.BindingFrameLayout
import com.obdera.accmobile.pad.course.databinding.CourseViewVideoSpeedBinding

class VideoSpeedView : BindingFrameLayout<CourseViewVideoSpeedBinding>, View.OnClickListener {
    private var isShowing=false
    private var isAnimating=false
    private var showAnimator: ValueAnimator? = null
    private var hideAnimator: ValueAnimator? = null
    private var changeSpeedListener: SpeedController? = null
    /**
     * Number of speed options counted at construction; clearSelection walks only this many
     * children.
     */
    private var speedCount=0
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr){
        initSpeedViews()
    }

    // A speed of 0 selects the listener's current speed
    fun updateSpeedSelection(speed: Float) {
        // Every option is deselected first, so with no listener the panel ends with nothing
        // highlighted.
        clearSelection()
        if (null==changeSpeedListener){
            return
        }
        changeSpeedListener!!.also {
            // Matching uses exact float equality, so any other value, such as 1.25f, highlights
            // the 1.0 option.
            val selectedView = findViewById<View>(
                when (if (speed == 0f) it.getCurrentSpeed() else speed) {
                    0.8f -> ResourceIds.tv_video_speed_0x8
                    1.2f -> ResourceIds.tv_video_speed_1x2
                    1.3f -> ResourceIds.tv_video_speed_1x3
                    1.5f -> ResourceIds.tv_video_speed_1x5
                    1.8f -> ResourceIds.tv_video_speed_1x8
                    2.0f -> ResourceIds.tv_video_speed_2x0
                    else -> ResourceIds.tv_video_speed_1x0
                }
            )
            selectedView?.isSelected = true
        }

    }

    fun startHideAnimation() {
        if (!isShowing||isAnimating) {
            return
        }

        if (hideAnimator == null) {
            // Built once on the first hide, so the slide distance is the width at that moment and
            // is reused on later hides.
            hideAnimator = ObjectAnimator.ofFloat(this, "translationX", -width.toFloat(), 0f)
            hideAnimator!!.duration = 200
            hideAnimator!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    isShowing=false
                    isAnimating=false
               }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        // Set before start so a second call during the 200 ms slide returns early.
        isAnimating=true
        hideAnimator!!.start()
    }
    fun isShowing():Boolean{
        return isShowing
    }
    fun clearSelection() {
        if(speedCount>0) {
            for (i in 0 until speedCount) {
                val view=binding.speedParentLayout.getChildAt(i)
                view?.let {
                    it.isSelected = false
                }
            }
        }
    }
    fun initSpeedViews(){
        with(binding.speedParentLayout){
            speedCount=childCount
            if (childCount>0){
                for (i in 0 until childCount) {
                    val view=getChildAt(i)
                    // Each option reports its taps to this view's onClick.
                    view.setOnClickListener (this@VideoSpeedView)
                }
            }
        }
    }
    fun startShowAnimation() {
        if (isShowing||isAnimating) {
            return
        }

        if (showAnimator == null) {
            // Slides left by the view's own width, from 0 to -width; hide runs the same range
            // backward.
            showAnimator = ObjectAnimator.ofFloat(this, "translationX", 0f, -width.toFloat())
            showAnimator!!.duration = 200
            showAnimator!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    isShowing=true
                    isAnimating=false
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        // Passing 0f highlights the listener's current speed before the panel appears.
        updateSpeedSelection(0f)
        isAnimating=true
        showAnimator!!.start()
    }

    override fun onClick(v: View?) {
        if (null==changeSpeedListener){
            return
        }
        // Unrecognised ids fall back to 1.0f, which matches the fallback highlight in
        // updateSpeedSelection.
        val speed=when(v!!.id){
            ResourceIds.tv_video_speed_0x8-> 0.8f
            ResourceIds.tv_video_speed_1x0-> 1.0f
            ResourceIds.tv_video_speed_1x2-> 1.2f
            ResourceIds.tv_video_speed_1x3-> 1.3f
            ResourceIds.tv_video_speed_1x5-> 1.5f
            ResourceIds.tv_video_speed_1x8-> 1.8f
            ResourceIds.tv_video_speed_2x0-> 2.0f
            else-> 1.0f
        }
        // The controller is switched to full screen and given the speed before the new choice is
        // highlighted and the panel slides out.
        changeSpeedListener!!.setFullScreen(true)
        changeSpeedListener!!.setSpeed2(speed)
        updateSpeedSelection(speed)
        startHideAnimation()
    }
    fun setChangeSpeedListener(changeSpeedListener: SpeedController){
        // Until this is called, taps are ignored and selection updates only clear the highlights.
        this.changeSpeedListener=changeSpeedListener
    }
}
