/*
 * Offers a bottom sheet with take-photo, choose-photo and cancel entries spanning the full screen
 * width. The two photo entries invoke the callbacks given to setCallbacks and then dismiss. The
 * cancel entry instead posts null on the "cancelPhoto" LiveEventBus channel, so listeners learn of
 * a cancel without any callback.
 */
package com.obdera.accmobile.pad.component.dialog

import app.common.util.ScreenUtils
import app.common.util.setOnClick
import com.obdera.kt.baseui.dialog.BaseBottomDialogFragment
import com.obdera.pad.commpont.databinding.MineDialogPhototoolBinding
import com.jeremyliao.liveeventbus.LiveEventBus

class PhotoToolDialog : BaseBottomDialogFragment<MineDialogPhototoolBinding>() {

    private var takePhotoCallback: (() -> Unit)? = null
    private var selectPhotoCallback: (() -> Unit)? = null

    companion object {
        fun newInstance() = PhotoToolDialog()
    }

    override fun getWindowWidth(): Int =
        ScreenUtils.getScreenWidth()

    override fun setupViews() {
    }

    override fun bindViews(binding: MineDialogPhototoolBinding) {
    }

    override fun initListeners() {
        // The subclass binding is used directly because this class has no separate frame; if it is
        // null, no click is wired.
        binding?.run {
            takePhotoText.setOnClick {
                takePhotoCallback?.invoke()
                dismiss()
            }
            selectPhotoText.setOnClick {
                selectPhotoCallback?.invoke()
                dismiss()
            }
            dismissText.setOnClick {
                // Only this entry posts the event; the other dismissals in this class do not.
                LiveEventBus.get<Any>("cancelPhoto").post(null)
                dismiss()
            }
        }
    }

    /**
     * Replaces both callbacks at once; null for either makes that entry only dismiss. Returns this
     * for chaining.
     */
    fun setCallbacks(takePhoto: (() -> Unit)?, selectPhoto: (() -> Unit)?) = apply {
        takePhotoCallback = takePhoto
        selectPhotoCallback = selectPhoto
    }

}
