/*
 * Wraps each subclass layout in a shared dialog frame with a fixed 400dp width. bindViews inflates
 * ComponentDialogBinding, places the subclass view inside flDialogContent, and sets up the close
 * icon, buttons and labels from overridable hooks. Only then does it call bindContent for the
 * subclass's own views. initListeners wires the frame's views through frameBinding, which exists
 * only after bindViews has run; before that, its null check skips all wiring. Each button click
 * runs its optional callback first and then dismissDialog.
 */
package com.obdera.accmobile.pad.component.dialog

import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.common.util.FloatDimenUtils
import app.common.util.ResourceUtils
import app.common.util.setOnClick
import app.course.res.StringResources
import com.obdera.kt.baseui.dialog.BaseDialogFragment
import com.obdera.pad.commpont.databinding.ComponentDialogBinding

abstract class ComponentDialog<VB : ViewBinding> : BaseDialogFragment<VB>() {
    /**
     * Null until bindViews inflates the frame; while it is null, rootView falls back to the
     * subclass layout and updateWarmHint and initListeners do nothing.
     */
    private var frameBinding: ComponentDialogBinding? = null

    private var negativeCallback: (() -> Unit)? = null
    private var positiveCallback: (() -> Unit)? = null
    /**
     * Public and assigned directly, unlike the other two callbacks, which are set through chained
     * setters; only onSingleClick invokes it.
     */
    var singleCallback: (() -> Unit)? = null

    companion object {}

    /**
     * The subclass layout until bindViews has inflated the frame (so that the base class calls
     * bindViews), the frame after that.
     */
    override val rootView: android.view.View?
        get() = frameBinding?.root ?: binding?.root

    override fun getWindowWidth(): Int =
        FloatDimenUtils.dpToPxFloat(400f).toInt() // 固定宽度 400dp

    override fun setupViews() {}

    // 1. 初始化控件 title / button desc
    override fun bindViews(binding: VB) {
        frameBinding = ComponentDialogBinding.inflate(layoutInflater).apply {
            // The subclass root becomes a child of the frame, so from here on rootView returns the
            // whole frame.
            flDialogContent.addView(binding.root)

            // groupBtn, ivClose and tvSingle are toggled independently: the defaults (true, false)
            // show the group, SingleComponentDialog's (false, true) show only tvSingle, and
            // HintDialog's (false, false) leave ivClose as the only control.
            groupBtn.isVisible = shouldShowButtons()
            ivClose.isVisible = shouldShowClose()
            tvSingle.isVisible = isSingleButton()

            tvNegative.text = getNegativeText()
            tvPositive.text = getPositiveText()
        }

        // Runs after the frame is built and the subclass view is attached.
        bindContent(binding)

        updateWarmHint()
    }

    protected abstract fun bindContent(binding: VB)

    protected open fun getNegativeText(): String = ResourceUtils.getString(StringResources.component_disagree)

    protected open fun getPositiveText(): String = ResourceUtils.getString(StringResources.component_agree)

    protected open fun shouldShowClose(): Boolean = true

    protected open fun isSingleButton(): Boolean = false

    protected open fun shouldShowButtons(): Boolean = true

    protected open fun getWarmHint(): String = ResourceUtils.getString(StringResources.component_warm_hint)

    /**
     * Public so the title can be refreshed after the hint changes; an empty string hides tvTitle
     * (as ConfirmDialog does), and any other text is shown. It does nothing before bindViews.
     */
    fun updateWarmHint() {
        frameBinding?.tvTitle?.let {
            val hint = getWarmHint()
            if (hint.isEmpty()) {
                it.isVisible = false
            } else {
                it.isVisible = true
                it.text = hint
            }
        }
    }

    // 2. 初始化控件 listener
    @CallSuper
    override fun initListeners() {
        frameBinding?.run {
            tvNegative.setOnClick { onNegativeClick() }
            tvPositive.setOnClick { onPositiveClick() }
            ivClose.setOnClick { dismissDialog() }
            tvSingle.setOnClick { onSingleClick() }
        }
    }

    /**
     * The callback runs before dismissDialog; an override that skips super loses both the callback
     * and the dismissal.
     */
    open fun onNegativeClick() {
        negativeCallback?.invoke()
        dismissDialog()
    }

    open fun onPositiveClick() {
        positiveCallback?.invoke()
        dismissDialog()
    }

    open fun onSingleClick() {
        singleCallback?.invoke()
        dismissDialog()
    }

    /**
     * 取消Dialog
     */
    protected open fun dismissDialog() {
        dismiss()
    }

    /**
     * Returns this dialog so the call can be chained after newInstance; passing null clears the
     * callback.
     */
    fun setNegativeCallback(callback: (() -> Unit)?) = apply {
        negativeCallback = callback
    }

    fun setPositiveCallback(callback: (() -> Unit)?) = apply {
        positiveCallback = callback
    }
}
