/*
 * Shows the app version and lets the user start an update check. When lazyLoad runs, it fills
 * tvVersionName from a formatted resource string and makes tvVersionUpdate call checkUpdate.
 * checkUpdate returns at once when the build ignores updates and shows a toast when there is no
 * network. Otherwise it starts an UpdateChecker, but only when an app id is present.
 */
package com.obdera.accmobile.pad.mine.fragment

import com.obdera.accmobile.pad.mine.databinding.MineFragmentAboutBinding
import com.obdera.kt.baseui.fragment.BaseModelFragment
import app.base.module.component.res.R
import app.common.util.ResourceUtils
import app.common.util.ToastUtils
import app.common.util.setOnClick
import app.buildinfo.AppBuildInfo
import app.core.util.AppUtil
import track.util2.NetworkUtil
import app.core.util.StringUtils
import com.core.update.UpdateChecker

class AboutFragment : BaseModelFragment<MineFragmentAboutBinding>() {

    override fun initData() {

    }

    override fun initView() {

    }

    private fun checkUpdate() {
        if (AppBuildInfo.isIgnoreUpdate) return

        if (NetworkUtil.isConnected(context)) {
            if (StringUtils.isNotNull(AppUtil.getAppId(context))) {
                val updateChecker = UpdateChecker(activity, "setting")
                // The anonymous listener overrides nothing, so onUpdateStart, onUpdateFinish and
                // onUpdateCancel do nothing here.
                updateChecker.check(object : UpdateCheckListener() {})
            }
        } else
            ToastUtils.show(R.string.global_no_internet)
    }

    override fun setListeners() {
    }

    override fun lazyLoad() {
        binding?.run {
            // The version name is read from the fragment context on every lazyLoad, so the text is
            // rebuilt each time the fragment loads.
            tvVersionName.text= ResourceUtils.getString(R.string.mine_about_version_name, AppUtil.getVersionName(fragmentContext))
            tvVersionUpdate.setOnClick {
                checkUpdate()
            }
        }
    }

    companion object {
        fun newInstance(): AboutFragment = AboutFragment()
    }
}
