/*
 * Shows the user agreement by loading a fixed web page into the binding's webView once lazyLoad
 * runs, and does nothing if the binding is null; the other hooks are empty.
 */
package com.obdera.accmobile.pad.mine.fragment

import com.obdera.accmobile.pad.mine.databinding.MineFragmentUserAgreementBinding
import com.obdera.kt.baseui.fragment.BaseModelFragment

class UserAgreementFragment : BaseModelFragment<MineFragmentUserAgreementBinding>() {

    override fun initView() {}
    override fun initData() {}

    override fun lazyLoad() {
        viewBinding?.apply {
            webView.loadUrl("https://m.vendor.example/OtherItem/apph5/appPrivacy/ydkt.shtml")
        }
    }

    override fun setListeners() {}

    companion object {

        fun newInstance(): UserAgreementFragment {
            return UserAgreementFragment()
        }
    }
}
