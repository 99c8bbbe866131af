/*
 * Shows a text-only message in the ComponentDialog frame with the button group hidden, which
 * leaves ivClose as the frame's only control. The text passes through the arguments under
 * "content".
 */
package com.obdera.accmobile.pad.component.dialog

import android.os.Bundle
import com.obdera.pad.commpont.databinding.ComponentHintDialogBinding

class HintDialog : ComponentDialog<ComponentHintDialogBinding>() {

    private var content: String? = null

    companion object {
        fun newInstance(content: String?) = HintDialog().apply {
            arguments = Bundle().apply { putString("content", content) }
        }
    }

    override fun setupViews() {
        content = arguments?.getString("content")
    }

    override fun shouldShowButtons(): Boolean = false

    override fun bindContent(binding: ComponentHintDialogBinding) {
        binding.tvDesc.text = content
    }
}
