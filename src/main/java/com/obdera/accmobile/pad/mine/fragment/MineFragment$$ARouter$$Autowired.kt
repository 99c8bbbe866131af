/*
 * Fills MineFragment's @Autowired fields via ARouter; inject casts its target to MineFragment, so
 * any other type throws ClassCastException.
 */
package com.obdera.accmobile.pad.mine.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obdera.accmobile.pad.router.service.ILoginProvider

class `MineFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MineFragment

        // The path must match the @Autowired name on the field, and an unresolved route leaves
        // loginProvider null.
        substitute.loginProvider =
            ARouter.getInstance().build("/loginService/loginProvider").navigation() as ILoginProvider?
    }
}
