/*
 * Fills DownloadVideoActivity's loginProvider through ARouter when inject is called, looking up
 * the service at "/loginService/loginProvider".
 */
package com.obdera.accmobile.pad.download.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obdera.accmobile.pad.router.service.ILoginProvider

class `DownloadVideoActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The target must be a DownloadVideoActivity; a null target passes this cast but throws at
        // the !! below.
        val substitute = target as DownloadVideoActivity?
        substitute!!.loginProvider =
            ARouter.getInstance().build("/loginService/loginProvider").navigation() as ILoginProvider?
    }
}
