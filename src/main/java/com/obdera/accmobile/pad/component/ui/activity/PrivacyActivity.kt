/*
 * Shows a privacy page in a web view and falls back to a bundled local HTML copy when the device
 * is offline or the main page fails to load. launch and launchWithTitle reject a null context or
 * blank URL and pass the title and URL as extras. initListeners shows the title and calls
 * initWebView. initWebView installs FallbackWebClient with a reference back to this activity, so
 * the client can call loadLocalPage on an error.
 */
package com.obdera.accmobile.pad.component.ui.activity

import android.content.Context
import android.content.Intent
import app.lib.common.util.NetworkUtils
import app.common.util.ToastUtils
import app.common.util.setOnClick
import com.obdera.kt.baseui.activity.BaseModelActivity
import com.obdera.pad.commpont.databinding.ComponentActivityPrivacyBinding

open class PrivacyActivity : BaseModelActivity<ComponentActivityPrivacyBinding>() {

    companion object {
        fun launch(context: Context?, webUrl: String?) {
            launchWithTitle(context, "", webUrl)
        }

        /**
         * A null context returns silently; a null or blank URL shows a toast and starts nothing.
         */
        fun launchWithTitle(context: Context?, webTitle: String?, webUrl: String?) {
            if (context == null) return
            if (webUrl.isNullOrBlank()) {
                ToastUtils.showShortToast("webUrl为空")
                return
            }
            val intent = Intent(context, PrivacyActivity::class.java).apply {
                putExtra("web_title", webTitle)
                putExtra("web_url", webUrl)
            }
            context.startActivity(intent)
        }
    }

    private var webUrl: String? = null

    override fun initParams() {
    }

    override fun initData() {
        binding.ivBack.setOnClick { onBackClick() }
    }

    override fun initListeners() {
        val title = intent?.getStringExtra("web_title")
        binding.tvTitle.text = title
        initWebView()
    }

    override fun createTitleBar() = null

    private fun initWebView() {
        intent?.let { webUrl = it.getStringExtra("web_url") }
        // The client is installed before any load, so even a main-frame error on the very first
        // request already switches to the local copy.
        binding.webView.webViewClient = FallbackWebClient(binding, this)
        webUrl?.let {
            // Without a network connection the bundled local copy is shown instead
            if (NetworkUtils.isNetworkAvailable(this)) {
                binding.webView.loadUrl(it)
            } else {
                loadLocalPage(binding.webView)
            }
        }
    }

    /**
     * It is public because FallbackWebClient calls it. The asset path is fixed, so both the
     * offline branch and the error fallback show the same local page.
     */
    fun loadLocalPage(view: android.webkit.WebView) {
        view.loadUrl("file:///android_asset/privacy_local.htm")
    }
}
