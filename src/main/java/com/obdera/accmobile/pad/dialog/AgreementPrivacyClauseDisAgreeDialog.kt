/*
 * Shows the follow-up prompt when the user declines the agreement, reusing the component dialog
 * hooks: no close option, a negative button labelled with the exit text, and an HTML message whose
 * placeholders are replaced with policy page addresses before its links are wired to the URL
 * opener.
 */
package com.obdera.accmobile.pad.dialog

import skin.util.DisplayUtils
import app.common.util.HtmlTextUtils
import app.common.util.ResourceUtils
import com.obdera.accmobile.pad.R
import com.obdera.accmobile.pad.component.dialog.ComponentDialog
import com.obdera.accmobile.pad.databinding.DialogAgreementPrivacyClauseDisagreeBinding

/**
 * 用户不同意协议时弹出的提示，无关闭按钮
 */
class AgreementPrivacyClauseDisAgreeDialog :
    ComponentDialog<DialogAgreementPrivacyClauseDisagreeBinding>() {

    companion object {
        fun newInstance(): AgreementPrivacyClauseDisAgreeDialog {
            return AgreementPrivacyClauseDisAgreeDialog()
        }
    }

    override fun shouldShowClose(): Boolean {
        return false
    }

    override fun getNegativeText(): String {
        return ResourceUtils.getString(R.string.common_exit_applet)
    }


    override fun bindContent(binding: DialogAgreementPrivacyClauseDisagreeBinding) {
        // Uses the @PRIVACY_POLICY@ token where the agree dialog uses @PRIVACY_CLAUSE@, so this
        // resource string must carry its own spelling of the token; replacements are
        // case-sensitive and leave the text untouched when a token is absent.
        val content =
            ResourceUtils.getString(R.string.agreement_privacy_clause_disagree_content)
                .replace(
                    "@USER_AGREEMENT@",
                    "https://m.edu-portal.example/OtherItem/apph5/appPrivacy/ydkt.shtml",
                    false
                )
                .replace(
                    "@PRIVACY_POLICY@",
                    "https://m.edu-portal.example/OtherItem/apph5/appPrivacy/agreement_portalhd_android.shtml",
                    false
                )
                .replace(
                    "@SERVICE_CLAUSE@",
                    "https://m.edu-portal.example/OtherItem/apph5/appPrivacy/service_portal.shtml",
                    false
                )
        // Clicked links are passed to openUrl together with this dialog's context.
        HtmlTextUtils.setHtmlText(binding.agreementPrivacyClauseViewDisagree, content, R.color.element_text_blue) { url ->
            DisplayUtils.openUrl(
                context,
                url
            )
        }
    }

}
