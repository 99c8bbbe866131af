/*
 * Opens a URL in a web view screen that has its own back button and title text. Callers use launch
 * or launchWithTitle, which pass the title and URL as intent extras. initListeners reads them
 * back, shows the given title, then calls initWebView, which installs TitleWebClient before
 * loading. Once the page finishes loading, its own title replaces the given one.
 */
package com.obdera.accmobile.pad.component.ui.activity

import android.content.Context
import android.content.Intent
import app.common.util.ToastUtils
import app.common.util.setOnClick
import com.obdera.kt.baseui.activity.BaseModelActivity
import com.obdera.pad.commpont.databinding.ComponentActivityWebBinding

open class ComponentWebActivity : BaseModelActivity<ComponentActivityWebBinding>() {

    companion object {
        fun launch(context: Context?, webUrl: String?) {
            launchWithTitle(context, "", webUrl)
        }

        /**
         * A null context does nothing at all, while a null, empty or whitespace-only URL shows a
         * toast and starts nothing.
         */
        fun launchWithTitle(context: Context?, webTitle: String?, webUrl: String?) {
            if (context == null) return
            if (webUrl.isNullOrBlank()) {
                ToastUtils.showShortToast("webUrl为空")
                return
            }
            val intent = Intent(context, ComponentWebActivity::class.java).apply {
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

        binding.ivBack.setOnClick {
            onBackClick()
        }
    }

    override fun initListeners() {
        val title = intent?.getStringExtra("web_title")
        binding.tvTitle.text = title
        initWebView()
    }

    override fun createTitleBar() = null

    private fun initWebView() {
        intent?.let { webUrl = it.getStringExtra("web_url") }
        // The client is set before loadUrl so that the finish callback for the first page is
        // already caught.
        binding.webView.webViewClient = TitleWebClient(binding)
        webUrl?.let { binding.webView.loadUrl(it) }
    }
}
