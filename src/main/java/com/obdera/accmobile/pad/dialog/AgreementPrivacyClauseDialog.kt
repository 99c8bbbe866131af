/*
 * Fills the hooks of the generic component dialog to show the agreement prompt: a fixed hint, no
 * close option, and content built in bindContent from a formatted sentence plus an HTML paragraph
 * whose placeholders are swapped for policy page addresses and whose links open through
 * DisplayUtils.
 */
package com.obdera.accmobile.pad.dialog

import skin.util.DisplayUtils
import app.common.util.HtmlTextUtils
import app.common.util.ResourceUtils
import com.obdera.accmobile.pad.R
import com.obdera.accmobile.pad.component.dialog.ComponentDialog
import com.obdera.accmobile.pad.databinding.DialogAgreementPrivacyClauseBinding

class AgreementPrivacyClauseDialog : ComponentDialog<DialogAgreementPrivacyClauseBinding>() {

    companion object {
        fun newInstance(): AgreementPrivacyClauseDialog {
            return AgreementPrivacyClauseDialog()
        }
    }

    override fun getWarmHint(): String {
        return ResourceUtils.getString(R.string.dialog_warm_hint)
    }

    override fun shouldShowClose(): Boolean {
        return false
    }

    /**
     * content不以html格式设置，传样式
     */
    override fun bindContent(binding: DialogAgreementPrivacyClauseBinding) {
        binding.agreementPrivacyClauseView.text =
            getString(R.string.agreement_privacy_clause, getString(R.string.app_name))
        // Each replace is case-sensitive (ignoreCase is false) and swaps every occurrence of its
        // token; a token missing from the resource string simply leaves the text unchanged.
        val htmlContent = ResourceUtils.getString(R.string.agreement_privacy_html)
            .replace(
                "@USER_AGREEMENT@",
                "https://m.edu-portal.example/OtherItem/apph5/appPrivacy/ydkt.shtml",
                false
            )
            .replace(
                "@PRIVACY_CLAUSE@",
                "https://m.edu-portal.example/OtherItem/apph5/appPrivacy/agreement_portalhd_android.shtml",
                false
            )
            .replace(
                "@SERVICE_CLAUSE@",
                "https://m.edu-portal.example/OtherItem/apph5/appPrivacy/service_portal.shtml",
                false
            )
        // Link taps hand the clicked address to openUrl with this dialog's context, and the links
        // are drawn in the blue element colour.
        HtmlTextUtils.setHtmlText(binding.agreementProposeYouLink, htmlContent, R.color.element_text_blue) { url ->
            DisplayUtils.openUrl(context, url)
        }
    }

}
