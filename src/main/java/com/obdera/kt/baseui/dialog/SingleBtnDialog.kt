/*
 * Single-button notice dialog filled from title, content and button-label arguments. Tapping the
 * button dismisses the dialog and then runs callback.
 */
package com.obdera.kt.baseui.dialog

import com.obdera.kt.baseui.databinding.DialogSingleBtnBinding

class SingleBtnDialog : BaseDialogFragment<DialogSingleBtnBinding>() {

    companion object {}

    var callback:(()->Unit) ? = null

    override fun setupViews() {
    }

    override fun initListeners() {
        binding?.let {
            it.tvSingle.setOnClickListener {
                dismiss()
                callback?.invoke()
            }
        }
    }

    override fun bindViews(binding: DialogSingleBtnBinding) {
        val argument = arguments
        argument?.let {
            val titleText = it.getString("argument_title")
            val contentText = it.getString("argument_content")
            val leftText = it.getString("argument_btn_single")
            binding.tvTitle.text = titleText
            binding.tvContent.text = contentText
            // A blank or missing label keeps the layout's button text. Title and content are set
            // even when null, and nothing is set without arguments.
            if (!leftText.isNullOrBlank()) {
                binding.tvSingle.text = leftText
            }
        }
    }
}
