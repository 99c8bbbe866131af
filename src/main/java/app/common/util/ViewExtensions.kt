package app.common.util

import android.view.View
import android.widget.EditText

fun EditText.clearText() {
    setText("")
}

fun View.setOnClick(block: (View) -> Unit) = setOnClickListener { block(it) }

/**
 * Visibility is assigned only when it changes.
 */
fun View.setGone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE;
}

/**
 * INVISIBLE and GONE both count as not visible, so either becomes VISIBLE.
 */
fun View.setVisible() {
    if (!isVisible()) {
        visibility = View.VISIBLE
    }
}
