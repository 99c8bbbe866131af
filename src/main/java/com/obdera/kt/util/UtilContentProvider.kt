/*
 * ContentProvider whose onCreate runs at process start and passes the application context to three
 * utility classes. onCreate returns true, which reports the provider as loaded.
 */
package com.obdera.kt.util

import android.app.Application
import app.common.util.DataStoreUtils
import app.common.util.ResourceUtils
import app.common.util.ToastUtils
import unnamed.NoOpContentProvider

class UtilContentProvider : NoOpContentProvider() {

    // Hands the application context to the utility classes at process start
    fun initSdks() {
        // If the context is not an Application, none of the three utilities is initialised.
        if (context is Application) {
            DataStoreUtils.init(context as Application)
            ToastUtils.init(context as Application)
            ResourceUtils.init(context as Application)
        }
    }

    override fun onCreate(): Boolean {
        initSdks()
        return true
    }
}
