package com.obdera.accmobile.pad.component.ui.activity

import android.webkit.WebView
import android.webkit.WebViewClient
import com.obdera.pad.commpont.databinding.ComponentActivityWebBinding

/**
 * Shows the loaded page's title in the title bar once the page has finished loading.
 */
class TitleWebClient(private val binding: ComponentActivityWebBinding) : WebViewClient() {
    /**
     * The title comes from the bound web view, not the view argument. A blank page title keeps the
     * title passed at launch.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        val webTitle = binding.webView.title
        if (!webTitle.isNullOrBlank()) {
            binding.tvTitle.text = binding.webView.title
        }
    }
}
