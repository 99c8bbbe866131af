/*
 * Base for ARouter pretreatment: onPretreatment is final, wraps the Postcard in a RouterPostcard
 * and returns what handlePretreatment returns. ARouter treats false as a stop to the navigation.
 */
package com.obdera.kt.router.template

import android.content.Context
import nav.router.RouterPostcard
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.service.PretreatmentService

abstract class DLPretreatmentService : PretreatmentService {
    final override fun onPretreatment(context: Context?, postcard: Postcard?): Boolean {
        return handlePretreatment(context, RouterPostcard(postcard))
    }


    abstract fun handlePretreatment(context: Context?, postcard: RouterPostcard): Boolean
}
