/*
 * Gives a BindingView whose show and hide also call onShown and onHidden, and which starts hidden.
 * That means onHidden first runs during construction, before subclass properties are initialized.
 */
package app.resources.string

import android.content.Context
import android.util.AttributeSet
import androidx.viewbinding.ViewBinding

abstract class LifecycleBindingView<VB : ViewBinding>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) :
    BindingView<VB>(context, attrs, defStyleAttr) {


    init {
        init()
    }

    override fun hide() {
        super.hide()
        onHidden()
    }

    override fun show() {
        super.show()
        onShown()
    }

    fun init() {
        hide()
    }

    abstract fun onHidden()

    abstract fun onShown()
}
