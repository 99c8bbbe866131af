/*
 * A com.tencent.smtt.sdk WebChromeClient subclass with no overrides, left open for extension.
 */
package h.f.b0.f.a.webchrome

import com.tencent.smtt.sdk.WebChromeClient

open class X6ChromeClient : WebChromeClient() {
}
