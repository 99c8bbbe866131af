/*
 * Shows each privacy permission as a line naming the app and what the permission covers, with a
 * label showing whether it is granted. Tapping the label calls PermissionDialogs.openAppSettings
 * with the held activity.
 */
package com.obdera.accmobile.pad.mine.adapter

import android.app.Activity
import com.obdera.accmobile.pad.mine.databinding.MineItemPrivacySettingBinding
import com.obdera.accmobile.pad.mine.entity.PrivacyBean
import com.obdera.kt.baseui.BaseRecyclerAdapter
import app.base.pad.core.res.R
import app.common.util.ResourceUtils
import app.common.util.setOnClick
import app.permission.dialog.PermissionDialogs

class PrivacySettingAdapter(private var activity: Activity?, privacyList: MutableList<PrivacyBean.Privacy>) : BaseRecyclerAdapter<MineItemPrivacySettingBinding, PrivacyBean.Privacy>(privacyList) {

    override fun bindItem(itemBinding: MineItemPrivacySettingBinding, position: Int, data: PrivacyBean.Privacy) {
        itemBinding.info.text = ResourceUtils.getString(R.string.mine_privacy_allow, ResourceUtils.getString(R.string.app_name) + data.authInfo)
        // The grant is checked on every bind, so the label shows a change made in settings once
        // the row is bound again.
        val isOpen = PermissionDialogs.isPermissionGranted(activity, data.authType)
        itemBinding.state.text = if (isOpen) ResourceUtils.getString(R.string.mine_permission_opened) else ResourceUtils.getString(R.string.mine_permission_setting)
        itemBinding.state.setOnClick {
            PermissionDialogs.openAppSettings(activity)
        }
    }

}
