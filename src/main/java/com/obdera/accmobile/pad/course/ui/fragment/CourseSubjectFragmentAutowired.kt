/*
 * Fills a CourseSubjectFragment's liveProvider from the /padLive/LiveProvider route. It first
 * fetches the serialization service, then casts the target and assigns the navigation result.
 */
package com.obdera.accmobile.pad.course.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obdera.accmobile.pad.router.service.ILiveProvider

class `CourseSubjectFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )

        // A target of another type fails at the cast, and a null target fails at !!.
        val substitute = target as CourseSubjectFragment?
        substitute!!.liveProvider =
            ARouter.getInstance()
                .build("/padLive/LiveProvider")
                .navigation() as ILiveProvider?
    }
}
