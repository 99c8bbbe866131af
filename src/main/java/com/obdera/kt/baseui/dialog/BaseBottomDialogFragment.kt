/*
 * Shows the dialog as a bottom sheet as wide as the screen. It creates a BottomDialog with the
 * BottomDialog_Style theme, and after the base sizing it sets the window to screen width and
 * content height.
 */
package com.obdera.kt.baseui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.obdera.kt.baseui.R
import app.common.util.ScreenUtils

abstract class BaseBottomDialogFragment<VB : ViewBinding> : BaseDialogFragment<VB>() {

    override fun configureWindow(window: Window) {
        window.setLayout(ScreenUtils.getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomDialog(requireAppContext(), R.style.BottomDialog_Style)
    }

}
