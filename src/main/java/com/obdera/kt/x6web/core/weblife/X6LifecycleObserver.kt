/*
 * Links an X6WebView to a LifecycleOwner. On resume it resumes the view and its timers, on pause
 * it pauses both, and on destroy it releases the view through X6Utils. webView must be set before
 * the owner sends ON_RESUME, ON_PAUSE or ON_DESTROY, or the lateinit access throws.
 */
package com.obdera.kt.x6web.core.weblife

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import h.f.b0.f.log.Logger
import h.f.b0.f.log.X6Utils
import com.obdera.kt.x6web.core.X6WebView

internal class X6LifecycleObserver : LifecycleEventObserver {


    lateinit var webView: X6WebView

    companion object {
        private const val TAG = "X6LifecycleObserver"
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                Logger.debug(TAG, "onCreated: ")
            }
            Lifecycle.Event.ON_START -> {
                Logger.debug(TAG, "onStart: ")
            }
            Lifecycle.Event.ON_RESUME -> {
                Logger.debug(TAG, "onResume: ")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    webView.onResume()
                }
                // Timers are resumed and paused for every WebView in the process, not only this
                // one.
                webView.resumeTimers()
            }
            Lifecycle.Event.ON_PAUSE -> {
                Logger.debug(TAG, "onPause: ")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    webView.onPause()
                }
                webView.pauseTimers()
            }
            Lifecycle.Event.ON_STOP -> {
                Logger.debug(TAG, "onStop: ")
            }
            Lifecycle.Event.ON_DESTROY -> {
                Logger.debug(TAG, "onDestroy: ")
                // Resuming the timers here undoes the process-wide pause from ON_PAUSE before the
                // view is released.
                webView.resumeTimers()
                X6Utils.releaseWebView(webView)
            }
            else -> Unit
        }
    }
}
