/*
 * Fills DownloadSelectDialog's videoPartListJson and cware from its arguments under the same keys.
 * The target must be a DownloadSelectDialog with non-null arguments, otherwise the cast or the !!
 * throws.
 */
package com.obdera.accmobile.pad.download.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obdera.accmobile.pad.component.entity.Cware

class `DownloadSelectDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val targetTemp = target as DownloadSelectDialog
        targetTemp.videoPartListJson = targetTemp.arguments!!.getString("videoPartListJson")
        targetTemp.cware = targetTemp.arguments!!.getParcelable<Cware>("cware")
    }
}
