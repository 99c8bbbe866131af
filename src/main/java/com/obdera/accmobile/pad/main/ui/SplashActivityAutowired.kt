/*
 * Router injection helper for SplashActivity. inject fetches the router's SerializationService,
 * then assigns loginProvider from the "/loginService/loginProvider" route.
 */
package com.obdera.accmobile.pad.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obdera.accmobile.pad.router.service.ILoginProvider

/**
 * 为 SplashActivity 注入 @Autowired 字段
 */
class `SplashActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target that is not a SplashActivity throws ClassCastException.
        val substitute = target as SplashActivity
        substitute.loginProvider = ARouter.getInstance().build("/loginService/loginProvider").navigation() as ILoginProvider?
    }
}
