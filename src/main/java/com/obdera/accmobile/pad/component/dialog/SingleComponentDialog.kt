/*
 * Turns ComponentDialog into a one-button dialog by hiding the button group and showing tvSingle,
 * whose click runs singleCallback and then dismisses.
 */
package com.obdera.accmobile.pad.component.dialog

import androidx.viewbinding.ViewBinding

// 只有一个按钮的 dialog
abstract class SingleComponentDialog<VB : ViewBinding> : ComponentDialog<VB>() {

    override fun shouldShowButtons(): Boolean = false

    override fun isSingleButton() = true

}
