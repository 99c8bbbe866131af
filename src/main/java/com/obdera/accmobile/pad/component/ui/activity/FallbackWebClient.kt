package com.obdera.accmobile.pad.component.ui.activity

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obdera.pad.commpont.databinding.ComponentActivityPrivacyBinding

/**
 * Shows the page title once loaded and switches to the bundled local page on load errors.
 */
class FallbackWebClient(
    private val binding: ComponentActivityPrivacyBinding, private val activity: PrivacyActivity
) : WebViewClient() {

    /**
     * A blank page title keeps the title passed at launch.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        val webTitle = binding.webView.title
        if (!webTitle.isNullOrBlank()) {
            binding.tvTitle.text = binding.webView.title
        }
    }

    /**
     * Any failing request reaches this method, including a page's images or scripts and not just
     * the main document. Only a failure of the main document reloads the whole view with the local copy.
     */
    override fun onReceivedError(
        view: WebView?, request: WebResourceRequest?, error: WebResourceError?
    ) {
        if (request?.isForMainFrame == true) {
            activity.loadLocalPage(binding.webView)
        }
    }
}
