/*
 * Base for ARouter interceptors: process is final and wraps both the Postcard and the
 * InterceptorCallback before calling handleIntercept. Subclasses work only with these wrapped
 * types, not the ARouter ones.
 */
package com.obdera.kt.router.template

import nav.router.RouterPostcard
import app.route.callback.InterceptorCallbackWrapper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

abstract class DLInterceptor : IInterceptor {
    final override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        handleIntercept(RouterPostcard(postcard), InterceptorCallbackWrapper(callback))
    }

    abstract fun handleIntercept(postcard: RouterPostcard, callback: InterceptorCallbackWrapper)
}
