/*
 * Fills MainActivity's service fields through ARouter. inject looks up the SerializationService
 * and keeps it in a field. It then builds a route for each of five provider paths, navigates each
 * route and assigns the result, cast to the matching provider interface, to the activity.
 */
package com.obdera.accmobile.pad.main.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obdera.accmobile.pad.router.service.ICourseProvider
import com.obdera.accmobile.pad.router.service.IExamProvider
import com.obdera.accmobile.pad.router.service.ILiveProvider
import com.obdera.accmobile.pad.router.service.ILoginProvider
import com.obdera.accmobile.pad.router.service.IMineProvider

/**
 * 为 MainActivity 注入 @Autowired 字段
 */
class `MainActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * Null until the first inject call.
     */
    private var serializationService: SerializationService? = null

    /**
     * Each call repeats every lookup and overwrites all five provider fields, so calling inject
     * again refreshes them.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws if target is null or not a MainActivity.
        val substitute = target as MainActivity
        // A module that is not in the app leaves its provider null instead of throwing.
        substitute.courseProvider = ARouter.getInstance().build("/courseService/course").navigation() as ICourseProvider?
        substitute.examProvider = ARouter.getInstance().build("/exam/ExamProvider").navigation() as IExamProvider?
        substitute.loginProvider = ARouter.getInstance().build("/loginService/loginProvider").navigation() as ILoginProvider?
        substitute.mineProvider = ARouter.getInstance().build("/mineService/loginProvider").navigation() as IMineProvider?
        substitute.liveProvider = ARouter.getInstance().build("/padLive/LiveProvider").navigation() as ILiveProvider?
    }
}
