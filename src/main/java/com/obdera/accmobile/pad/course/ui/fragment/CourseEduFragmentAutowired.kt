/*
 * Fills CourseEduFragment's two provider fields by ARouter path lookups that match their
 * @Autowired names; RouterManager.inject in initView triggers it.
 */
package com.obdera.accmobile.pad.course.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obdera.accmobile.pad.router.service.ILiveProvider
import com.obdera.accmobile.pad.router.service.ILoginProvider

class `CourseEduFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a CourseEduFragment; any other object makes this cast throw.
        val substitute = target as CourseEduFragment
        substitute.loginProvider =
            ARouter.getInstance().build("/loginService/loginProvider").navigation() as ILoginProvider?
        substitute.liveProvider =
            ARouter.getInstance().build("/padLive/LiveProvider").navigation() as ILiveProvider?
    }
}
