/*
 * Base for ARouter degrade handling: onLost is final and wraps the raw Postcard in a
 * RouterPostcard, so subclasses only implement handleLost.
 */
package com.obdera.kt.router.template

import android.content.Context
import nav.router.RouterPostcard
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.service.DegradeService

abstract class DLDegradeService : DegradeService {
    final override fun onLost(context: Context?, postcard: Postcard?) {
        handleLost(context, RouterPostcard(postcard))
    }

    abstract fun handleLost(context: Context?, postcard: RouterPostcard)
}
