/*
 * Builds the login screen's agreement line. At construction it swaps the link placeholders in a
 * string resource for fixed URLs, renders the result as HTML with tappable links, and wires taps
 * on the checkbox to flip a selected flag. The privacy-policy link opens PrivacyActivity, and
 * every other link opens ComponentWebActivity. isAgreed and isChecked both read the checkbox's
 * selected state, so both report the same value.
 */
package com.obdera.accmobile.pad.login.widget

import android.content.Context
import android.util.AttributeSet
import com.obdera.accmobile.pad.component.ui.activity.ComponentWebActivity
import com.obdera.accmobile.pad.component.ui.activity.PrivacyActivity
import com.obdera.accmobile.pad.login.databinding.LoginViewAgreementPrivacyPolicyBinding
import shared.core.app.module.R
import app.common.util.HtmlTextUtils
import app.common.util.ResourceUtils
import app.common.util.setOnClick
import app.resources.string.BindingFrameLayout

/**
 * 登录页协议与隐私政策视图组件
 */
class LoginAgreementPrivacyPolicyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout<LoginViewAgreementPrivacyPolicyBinding>(context, attrs, defStyleAttr) {

    /**
     * 协议勾选状态（读取 binding.ivCheckbox 的选中状态）
     */
    val isAgreed: Boolean
        get() { return binding.ivCheckbox.isSelected }

    /**
     * Runs once per instance, so the links and the checkbox click handler are in place before the
     * view is shown.
     */
    init {
        setupAgreementText()
    }

    /**
     * 设置隐私协议富文本链接
     */
    /** 是否已勾选用户协议：勾选框的选中状态 */
    val isChecked: Boolean
        get() = binding.ivCheckbox.isSelected

    /**
     * If the resource text lacks a placeholder, replace leaves the text unchanged and no link is
     * produced for it.
     */
    private fun setupAgreementText() {
        // 替换占位符为真实 URL
        val originalText = ResourceUtils.getString(R.string.login_privacy_text)
            .replace("@USER_AGREEMENT@", "https://m.portal.example/privacy/user_agreement.shtml")
            .replace("@PRIVACY_POLICY@", "https://m.portal.example/privacy/privacy_policy_android.shtml")
            .replace("@SERVICE_CLAUSE@", "https://m.portal.example/privacy/service_clause.shtml")

        // The callback compares the tapped URL with the privacy URL as an exact string, so the two
        // literals must stay identical, or privacy taps fall through to ComponentWebActivity.
        HtmlTextUtils.setHtmlText(binding.tvAgreement, originalText, R.color.color_07bdc7) { url ->
            if (url == "https://m.portal.example/privacy/privacy_policy_android.shtml") {
                // 隐私政策页面使用 PrivacyActivity
                PrivacyActivity.launch(context, url)
            } else {
                // 用户协议和服务条款使用通用 WebView 页面
                ComponentWebActivity.launch(context, url)
            }
        }

        // 切换整个视图的选中状态，选中状态会同步到子 View（含勾选框）
        binding.ivCheckbox.setOnClick {
            // The agreement getters report true only when the checkbox itself ends up selected.
            isSelected = !isSelected
        }
    }
}
