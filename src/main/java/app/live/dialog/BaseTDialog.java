/*
 * Base for dialogs that wrap a TDialog. A subclass assigns tDialog in create(). Callers normally
 * use showIfNotAdded: it calls show() once, which runs create(). Then, unless a fragment with tag
 * tDialog.G() is already added, it calls tDialog.I(), runs pending fragment transactions and hands
 * the dialog to onShown. A FragmentManager must be supplied, by the second constructor or by
 * setFragmentManager, before any of this. Without one, show returns early and created stays false.
 */
package app.live.dialog;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.timmy.tdialog.TDialog;

import h.f.b0.f.log.Logger;

public abstract class BaseTDialog {
    public TDialog tDialog;
    /**
     * Set to true by show() just before create() runs. dismiss and showIfNotAdded test this flag
     * rather than testing tDialog for null.
     */
    public boolean created;
    public String tag;
    public FragmentManager fragmentManager;

    @Deprecated
    public BaseTDialog(String tag) {
        this.tag = tag;
    }

    public BaseTDialog(String tag, @NonNull FragmentManager fragmentManager) {
        this.tag = tag;
        this.fragmentManager = fragmentManager;
    }


    public void show() {
        if (fragmentManager == null) {
            Logger.e("AccBaseDialog", "必须先设置  FragmentManager 方法");
            return;
        }
        // A null or empty tag is replaced by "TDialog" before create() runs, so subclasses that
        // pass tag on always pass a non-empty value.
        if (TextUtils.isEmpty(tag)) {
            tag = "TDialog";
        }
        created = true;
        create();
    }

    public void dismiss() {
        try {
            if (!created) {
                Logger.e("AccBaseDialog", "必须先调用 create 方法");
            } else {
                // Any exception here, such as one thrown by the wrapped dialog, is caught and
                // printed rather than propagated.
                tDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShowing2() {
        // Each step is null-checked, so this returns false before create() has run or while
        // getDialog() is still null.
        return tDialog != null && tDialog.getDialog() != null && tDialog.getDialog().isShowing();
    }

    public abstract void create();

    public void setFragmentManager(@NonNull FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void showIfNotAdded() {
        try {
            if (!created) {
                show();
            }
            if (created) {
                Fragment fragment = fragmentManager.findFragmentByTag(tDialog.G());
                // The tag lookup keeps a second call from repeating I() while the fragment is
                // still added.
                if (fragment == null || !fragment.isAdded()) {
                    tDialog.I();
                    // Runs queued fragment transactions immediately, so their effects are in place
                    // before onShown reads the dialog.
                    fragmentManager.executePendingTransactions();
                    onShown(this.tDialog);
                }
            } else {
                Logger.e("AccBaseDialog", "Dialog create error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void onShown(TDialog dialog);


}
