/*
 * Keeps one loading dialog for the whole process. show builds the dialog on first use and adds it
 * unless it is already added. dismiss closes it and drops the reference, so the next show builds a
 * new dialog with new content.
 */
package app.bdp

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentManager
import com.obdera.accmobile.pad.component.dialog.ComponentLoadingDialog

object LoadingDialogHelper {

    //维护一个全局的loadingdialog
    @SuppressLint("StaticFieldLeak")
    private var dialog: ComponentLoadingDialog? = null
    /**
     * Set by show so that dismiss still acts while isAdded may be false, because
     * DialogFragment.show commits its transaction asynchronously.
     */
    private var shown = false

    /**
     * content is used only when a new dialog is built and is ignored while one already exists. A
     * null fragmentManager returns null and creates nothing.
     */
    fun show(fragmentManager: FragmentManager?, content: String? = null): ComponentLoadingDialog? {
        return if (fragmentManager != null) {
            if (dialog == null) {
                dialog = ComponentLoadingDialog.newInstance(content)
            }
            // An already added dialog is returned as it is, so it is never shown twice.
            if (dialog!!.isAdded) {
                return dialog
            }
            dialog?.show(fragmentManager, ComponentLoadingDialog::class.simpleName)
            shown = true
            dialog
        } else null
    }

    fun dismiss() {
        // Cleared only once shown, so a created but unshown dialog survives dismiss().
        if (shown || dialog?.isAdded == true) {
            dialog?.dismiss()
            dialog = null
            shown = false
        }
    }
}
