/*
 * Shows the privacy policy by loading a fixed web page into the binding's webView when lazyLoad
 * runs; the other lifecycle hooks are left empty.
 */
package com.obdera.accmobile.pad.mine.fragment

import com.obdera.accmobile.pad.mine.databinding.MineFragmentPrivacyPolicyBinding
import com.obdera.kt.baseui.fragment.BaseModelFragment

/**
 * @des 隐私政策
 */
class PrivacyPolicyFragment : BaseModelFragment<MineFragmentPrivacyPolicyBinding>() {

    override fun initView() {}
    override fun initData() {}

    override fun lazyLoad() {
        // Nothing loads while viewBinding is null.
        viewBinding?.apply {
            webView.loadUrl("https://m.vendor.example/OtherItem/apph5/appPrivacy/agreement_apphd_android.shtml")
        }
    }

    override fun setListeners() {}

    companion object {

        fun newInstance(): PrivacyPolicyFragment {
            return PrivacyPolicyFragment()
        }
    }
}
