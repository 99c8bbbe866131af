/*
 * Gives a binding layout that inflates with attachToParent false, so the inflate call does not add
 * the root to this FrameLayout.
 */
package app.resources.string

import android.content.Context
import android.util.AttributeSet
import androidx.viewbinding.ViewBinding

abstract class BindingView<VB : ViewBinding>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) :
    BindingFrameLayout<VB>(context, attrs, defStyleAttr) {

    override val attachToParent: Boolean
        get() = false
}
