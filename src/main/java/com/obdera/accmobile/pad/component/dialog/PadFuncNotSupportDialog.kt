/*
 * Tells the user that a function is unsupported, using the ComponentDialog frame without buttons.
 * newInstance stores its parameter under "function", not "content" as the sibling dialogs do.
 * bindContent then formats it into the component_pad_not_support string.
 */
package com.obdera.accmobile.pad.component.dialog

import android.os.Bundle
import app.common.util.ResourceUtils
import app.course.res.StringResources
import com.obdera.pad.commpont.databinding.ComponentHintDialogBinding

class PadFuncNotSupportDialog : ComponentDialog<ComponentHintDialogBinding>() {

    private var function: String? = null

    companion object {
        fun newInstance(content: String?) = PadFuncNotSupportDialog().apply {
            arguments = Bundle().apply { putString("function", content) }
        }
    }

    override fun setupViews() {
        function = arguments?.getString("function")
    }

    override fun bindContent(binding: ComponentHintDialogBinding) {
        binding.tvDesc.text = ResourceUtils.getString(StringResources.component_pad_not_support, function.toString())
    }

    override fun shouldShowButtons(): Boolean = false
}
