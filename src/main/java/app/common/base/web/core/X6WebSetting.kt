package app.common.base.web.core

import com.tencent.smtt.sdk.WebView

/**
 * The settings an X6WebView applies when it is given them: JavaScript, DOM storage, wide viewport.
 */
open class X6WebSetting {
    open fun attach(webView: WebView) {
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
    }
}
