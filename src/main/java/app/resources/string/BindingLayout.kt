/*
 * Gives a BindingView that starts hidden: its init runs after the binding is inflated and sets the
 * root to GONE.
 */
package app.resources.string

import android.content.Context
import android.util.AttributeSet
import androidx.viewbinding.ViewBinding

abstract class BindingLayout<VB : ViewBinding>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) :
    BindingView<VB>(context, attrs, defStyleAttr) {

    init {
        initLayout()
    }

    fun initLayout() {
        hide()
    }

}
