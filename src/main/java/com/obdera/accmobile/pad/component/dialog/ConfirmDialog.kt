/*
 * Builds a confirm dialog on the ComponentDialog frame with cancel and confirm labels and no close
 * icon. getWarmHint returns an empty string, which updateWarmHint treats as a signal to hide the
 * title. The message travels through the arguments under "content" to setupViews and is shown by
 * bindContent.
 */
package com.obdera.accmobile.pad.component.dialog

import android.os.Bundle
import app.common.util.ResourceUtils
import app.course.res.StringResources
import com.obdera.pad.commpont.databinding.DialogConfirmBinding

class ConfirmDialog : ComponentDialog<DialogConfirmBinding>() {

    private var content: String? = null

    companion object {
        fun newInstance(content: String?) = ConfirmDialog().apply {
            arguments = Bundle().apply { putString("content", content) }
        }
    }

    override fun setupViews() {
        content = arguments?.getString("content")
    }

    override fun bindContent(binding: DialogConfirmBinding) {
        // A null content sets empty text rather than being skipped.
        binding.tvConfirmContent.text = content
    }

    override fun getNegativeText(): String {
        return ResourceUtils.getString(StringResources.cancel)
    }

    override fun getPositiveText(): String {
        return ResourceUtils.getString(StringResources.confirm)
    }

    override fun shouldShowClose(): Boolean = false

    override fun getWarmHint(): String {
        return ""
    }
}
