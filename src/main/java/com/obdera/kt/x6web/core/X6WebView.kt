/*
 * WebView from the com.tencent.smtt SDK that accepts the X6 client types and an X6WebSetting.
 * Setting mWebSetting attaches the setting to this view before storing it. A null value is stored
 * without attaching anything.
 */
package com.obdera.kt.x6web.core

import android.content.Context
import android.util.AttributeSet
import app.common.base.web.core.X6WebSetting
import h.f.b0.f.a.webchrome.X6ChromeClient
import h.f.b0.f.a.webview.X6WebClient
import com.tencent.smtt.sdk.WebView

class X6WebView :WebView {



    private var webChromeClient: X6ChromeClient? = null
    var mWebSetting: X6WebSetting? = null
        set(value) {
            value?.attach(this)
            field = value
        }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {

    }

    /**
     * The two-argument constructor passes a defStyle of 0.
     */
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)


    fun setWebChromeClient(client: X6ChromeClient?) {
        super.setWebChromeClient(client)
        webChromeClient = client
    }

    fun setWebViewClient(client: X6WebClient?) {
        super.setWebViewClient(client)
    }



}
