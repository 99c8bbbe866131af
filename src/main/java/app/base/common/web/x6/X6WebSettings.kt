package app.base.common.web.x6

import com.tencent.smtt.sdk.WebView

/**
 * The settings an app page needs in the X5 web view: JavaScript, DOM storage, wide viewport.
 */
class X6WebSettings {
    fun setup(webView: WebView) {
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(false)
    }
}
