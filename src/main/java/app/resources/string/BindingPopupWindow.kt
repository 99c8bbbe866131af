/*
 * Builds a PopupWindow whose content is a ViewBinding created by the subclass during construction,
 * with a transparent background. Width, height and focusability come from abstract getters.
 * Because initPopup runs in init, overrides are called before subclass properties are initialized.
 */
package app.resources.string

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.viewbinding.ViewBinding

abstract class BindingPopupWindow<VB : ViewBinding>(context: Context) : PopupWindow(context) {
    protected val inflater: LayoutInflater = LayoutInflater.from(context)
    var binding: VB? = null
        private set

    init {
        initPopup()
    }


    fun initPopup() {
        binding = createBinding(inflater)
        binding?.run {
            contentView = root
            // A background drawable is set, and its color is transparent, so nothing is drawn
            // behind the content.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            width = getPopupWidth()
            // A width of 0 means match parent; any other value, such as a pixel size or
            // WRAP_CONTENT, is used as given.
            if (width == 0) {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            height = getPopupHeight()
            // A height of 0 becomes WRAP_CONTENT.
            if (height == 0) {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            isFocusable = isPopupFocusable()
        }
    }

    abstract fun createBinding(inflater: LayoutInflater): VB
    abstract fun getPopupWidth(): Int
    abstract fun getPopupHeight(): Int
    abstract fun isPopupFocusable(): Boolean
}
