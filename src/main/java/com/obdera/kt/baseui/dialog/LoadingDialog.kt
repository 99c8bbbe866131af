/*
 * Loading indicator dialog with a transparent root and an optional message taken from
 * argument_content. It starts the rotation animation on loadCircle from configureWindow, which the
 * base class calls on every onResume.
 */
package com.obdera.kt.baseui.dialog

import android.view.Window
import ui.loading.anim.LoadingAnimation
import com.obdera.kt.baseui.databinding.DialogLoadingBinding

class LoadingDialog : BaseDialogFragment<DialogLoadingBinding>() {

    companion object {}

    override fun setupViews() {
    }

    override fun initListeners() {
    }

    override fun configureWindow(window: Window) {
        super.configureWindow(window)
        binding?.loadCircle?.let {
            LoadingAnimation.startRotation(requireAppContext(),it)
        }
    }

    override fun bindViews(binding: DialogLoadingBinding) {
        binding.root.background = null
        val content = arguments?.getString("argument_content")
        if (!content.isNullOrBlank()) {
            binding.tvLoading.text = content
        }
    }

}
