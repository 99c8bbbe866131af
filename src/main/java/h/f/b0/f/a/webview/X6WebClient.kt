/*
 * A com.tencent.smtt.sdk WebViewClient subclass with no overrides, left open for extension.
 */
package h.f.b0.f.a.webview

import com.tencent.smtt.sdk.WebViewClient

open class X6WebClient : WebViewClient() {

}
