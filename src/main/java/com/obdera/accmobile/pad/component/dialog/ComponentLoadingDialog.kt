/*
 * Shows a loading dialog with optional text. newInstance stores the text in the fragment arguments
 * under "content", setupViews reads it back, and bindViews applies it. A null or blank value
 * leaves tvLoading with the text its layout provides.
 */
package com.obdera.accmobile.pad.component.dialog

import android.os.Bundle
import com.obdera.kt.baseui.dialog.BaseDialogFragment
import com.obdera.pad.commpont.databinding.ComponentDialogLoadingBinding

// 带文字提示的loading dialog
class ComponentLoadingDialog : BaseDialogFragment<ComponentDialogLoadingBinding>() {

    private var content: String? = null

    companion object {
        fun newInstance(content: String?) = ComponentLoadingDialog().apply {
            arguments = Bundle().apply { putString("content", content) }
        }
    }

    override fun setupViews() {
        content = arguments?.getString("content")
    }

    override fun bindViews(binding: ComponentDialogLoadingBinding) {
        // Removes the root view's background drawable.
        binding.root.background = null

        content?.let {
            if (it.isNotBlank()) {
                binding.tvLoading.text = it
            }
        }
    }

    override fun initListeners() {
    }

}
