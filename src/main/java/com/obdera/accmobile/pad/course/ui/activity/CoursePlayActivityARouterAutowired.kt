/*
 * Sets CoursePlayActivity's downloadProvider by building the "/download/DownloadProvider" route
 * through ARouter and casting the result. A null result leaves the field null.
 */
package com.obdera.accmobile.pad.course.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obdera.accmobile.pad.router.service.IDownloadProvider

// ARouter finds this injector by its class name.
class `CoursePlayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        // Fetched on each inject, though only the route lookup below writes to the target.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as CoursePlayActivity
        target.downloadProvider = ARouter.getInstance().build("/download/DownloadProvider").navigation() as IDownloadProvider?
    }
}
