/*
 * A DialogFragment base whose show adds itself through its own transaction unless a fragment under
 * the same tag is already added, commits allowing state loss and passes any exception to Logger.w
 * instead of throwing; dismiss likewise skips the saved-state check.
 */
package com.obdera.baselib.dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import h.f.b0.f.log.Logger;

/**
 * 基类对话框，解决状态值异常的问题，显示时使用add进行显示
 *
 **/
public class BaseDailogFramgment extends DialogFragment{

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public void show(@NonNull FragmentManager fm, String tag) {
        try {
            Fragment pFragment = fm.findFragmentByTag(tag);
            if (pFragment != null && pFragment.isAdded()) {
                return;
            }else {
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
                // Runs the commit at once, so a quick second show with this tag finds the fragment
                // already added and returns.
                fm.executePendingTransactions();
            }
        } catch (Exception e) {
            Logger.w("BaseDailogFramgment", " show error:" + e);
        }
    }
}
