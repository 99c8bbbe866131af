/*
 * Adds View helpers for clicks and visibility. The setters write visibility only when it differs,
 * the nullable-receiver variants do nothing on null, and the ViewExtensions object exposes the
 * same calls as static methods.
 */
package app.common.util

import android.view.View
import android.widget.EditText

fun EditText.clearText() {
    setText("")
}

fun View?.setOnClick(block: (View) -> Unit) = this?.setOnClickListener { block(it) }

fun View.setGone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE;
}

fun View.setVisible() {
    // Any state other than VISIBLE, including INVISIBLE, is switched to VISIBLE.
    if (!isVisible()) {
        visibility = View.VISIBLE
    }
}

fun View?.visible() {
    this?.setVisible()
}

fun View?.gone() {
    this?.setGone()
}

/** dp 换算成像素，保留小数 */
fun Float.dpToPxFloat(): Float = FloatDimenUtils.dpToPxFloat(this)

/**
 * 以对象方式调用上面的扩展：`ViewExtensions.setOnClick(view) { ... }`。
 */
object ViewExtensions {

    @JvmStatic
    fun setOnClick(view: View, block: (View) -> Unit) {
        view.setOnClick(block)
    }

    @JvmStatic
    fun onClick(view: View, block: (View) -> Unit) {
        view.setOnClick(block)
    }

    @JvmStatic
    fun setVisible(view: View) {
        view.setVisible()
    }

    @JvmStatic
    fun setGone(view: View) {
        view.setGone()
    }
}
