/*
 * Two-button confirmation dialog whose title, content and button labels come from arguments. After
 * dismissing, the left button passes false to callback and the right button passes true.
 */
package com.obdera.kt.baseui.dialog

import com.obdera.kt.baseui.databinding.DialogConfirmBinding

class ConfirmDialog : BaseDialogFragment<DialogConfirmBinding>() {

    companion object

    var callback:((Boolean)->Unit)? = null

    override fun setupViews() {
    }

    override fun initListeners() {
        binding?.let {
            it.left.setOnClickListener {
                dismiss()
                callback?.invoke(false)
            }
            it.right.setOnClickListener {
                dismiss()
                callback?.invoke(true)
            }
        }
    }

    override fun bindViews(binding: DialogConfirmBinding) {
        val argument = arguments
        // Without arguments nothing is set and the layout's own texts stay.
        argument?.let {
            val titleText = it.getString("argument_title")
            val contentText = it.getString("argument_content")
            val leftText = it.getString("argument_btn_left")
            val rightText = it.getString("argument_btn_right")
            binding.title.text = titleText
            binding.content.text = contentText
            // A blank or missing label keeps the layout's default button text, while title and
            // content are set even when null.
            if (!leftText.isNullOrBlank()) {
                binding.left.text = leftText
            }
            if (!rightText.isNullOrBlank()) {
                binding.right.text = rightText
            }
        }
    }

}
