/*
 * Base for dialogs that a subclass builds in create(). show() checks the FragmentManager, defaults
 * the tag and runs create(). showIfNotAdded() creates the dialog on first use, then displays it
 * only when its tag has no added fragment. Errors while dismissing or displaying are printed, not
 * thrown.
 */
package app.dialog;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.timmy.tdialog.TDialog;
import h.f.b0.f.log.Logger;

/**
 * Desc:基础弹窗工具类.
 */
public abstract class BaseDialog {

    public TDialog dialog;
    public String tag;
    public FragmentManager fragmentManager;

    /**
     * Turns true in show() before create() runs; the other methods treat it as the sign that
     * dialog has been built.
     */
    public boolean isCreated = false;

    /**
     * Desc:获取DialogTag和FragmentManager.
     */
    public BaseDialog(String tag, @NonNull FragmentManager manager) {
        this.tag = tag;
        this.fragmentManager = manager;
    }

    /**
     * Desc:创建弹窗.
     */
    public abstract void create();

    public void show() {
        if (fragmentManager == null) {
            Logger.e("AccBaseDialog", "必须先设置  FragmentManager 方法");
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            tag = "TDialog";
        }
        isCreated = true;
        create();
    }

    public void dismissDialog() {
        try {
            if (!isCreated) {
                Logger.e("AccBaseDialog", "必须先调用 create 方法");
                return;
            }
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showIfNotAdded() {
        try {
            if (!isCreated) {
                show();
            }
            if (isCreated) {
                // create() has to assign dialog; a null one ends in the catch below.
                Fragment fragment = fragmentManager.findFragmentByTag(dialog.G());
                if (fragment == null || !fragment.isAdded()) {
                    dialog.I();
                    // Settles pending fragment transactions at once, before onDialogShown runs.
                    fragmentManager.executePendingTransactions();
                    onDialogShown(dialog);
                }
            } else {
                Logger.e("AccBaseDialog", "Dialog create error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDialogShown(TDialog dialog) {

    }

}
