package com.obdera.kt.baseui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity

/**
 * A dialog that sits at the bottom of the screen (BaseBottomDialogFragment's window).
 */
class BottomDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setGravity(Gravity.BOTTOM)
    }
}
