/*
 * Shows a loading indicator that spins its loadCircle while the view is shown and stops the spin
 * when it is hidden, using the shown and hidden hooks of its LifecycleBindingView base.
 */
package app.resources.string

import android.content.Context
import android.util.AttributeSet
import com.obdera.kt.baseui.databinding.BaseuiLoadingViewBinding
import ui.loading.anim.LoadingAnimation

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LifecycleBindingView<BaseuiLoadingViewBinding>(
    context,
    attrs,
    defStyleAttr
) {
    override fun onShown() {
        val loadCircle = binding.loadCircle
        // Nothing starts when an animation is already attached, so showing the view again does not
        // restart the spin; onHidden only clears the animation and leaves the visibility that
        // startRotation set.
        if(loadCircle.animation == null) {
            loadCircle.run { LoadingAnimation.startRotation(context, this) }
        }
    }

    override fun onHidden() {
        val loadCircle = binding.loadCircle
        if(loadCircle.animation != null) {
            loadCircle.clearAnimation()
        }
    }
}
