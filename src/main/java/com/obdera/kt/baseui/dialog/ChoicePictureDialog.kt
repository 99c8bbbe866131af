/*
 * Bottom dialog with three choices, each of which dismisses first. The camera text then calls
 * onCancel, the album text then calls onConfirm, and the cancel text does nothing more.
 */
package com.obdera.kt.baseui.dialog

import com.obdera.kt.baseui.databinding.DialogChoicePictureBinding

class ChoicePictureDialog : BaseBottomDialogFragment<DialogChoicePictureBinding>() {

    companion object

    var listener: ActionListener? = null

    interface ActionListener {
        fun onConfirm()
        fun onCancel()
    }

    var isFragment = false
    var maxCount = 1

    override fun initListeners() {
        binding?.cameraText?.setOnClickListener {
            dismiss()
            notifyCancel()
        }
        binding?.cancelText?.setOnClickListener {
            dismiss()
        }
        binding?.albumText?.setOnClickListener {
            dismiss()
            notifyConfirm()
        }
    }

    private fun notifyConfirm() {
        listener?.onConfirm()
    }

    private fun notifyCancel() {
        listener?.onCancel()
    }

    override fun bindViews(binding: DialogChoicePictureBinding) {
        // Defaults to 1 only when there are no arguments; if a bundle is present but lacks the
        // key, getInt returns 0.
        maxCount = arguments?.getInt("selectMaxCount") ?: 1
        isFragment = arguments?.getBoolean("is_fragment") ?: false
    }

    override fun setupViews() {
    }

    /**
     * Allows dismissal by the back key and by touching outside, through the base onResume.
     */
    override fun isDialogCancelable() = true
}
