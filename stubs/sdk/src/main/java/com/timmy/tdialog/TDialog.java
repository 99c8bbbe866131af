/*
 * Stand-in (not part of the app) for TDialog (com.timmy.tdialog, which the registry here does not
 * serve): only the members the app calls, under the short names the app calls them by.
 */
package com.timmy.tdialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.timmy.tdialog.base.BindViewHolder;

import app.ui.dialog5.DialogItemListener;
import app.ui.dialog5.DialogViewBinder;

/** A DialogFragment showing one layout; the builder sets size, tag, click ids and binders. */
public class TDialog extends DialogFragment {
    private FragmentManager fragmentManager;
    private int layoutRes;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean cancelableOutside = true;
    private String tag = "TDialog";
    private int[] ids;
    private DialogItemListener itemListener;
    private DialogViewBinder viewBinder;
    private DialogInterface.OnDismissListener dismissListener;

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) dismissListener.onDismiss(dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(cancelableOutside);
        }
        View view = inflater.inflate(layoutRes, container, false);
        BindViewHolder holder = new BindViewHolder(view);
        if (ids != null && itemListener != null) {
            for (int id : ids) {
                View child = view.findViewById(id);
                if (child != null) child.setOnClickListener(v -> itemListener.bindItemView(holder, v, this));
            }
        }
        if (viewBinder != null) viewBinder.bind(holder);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);
        }
    }

    /** The dialog's width as the builder set it. */
    public int A() {
        return width;
    }

    /** The tag the dialog is shown under. */
    public String G() {
        return tag;
    }

    /** Shows the dialog under its tag. */
    public TDialog I() {
        fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        return this;
    }

    /** The builder. */
    public static class a {
        private final TDialog dialog = new TDialog();

        public a(FragmentManager fragmentManager) {
            dialog.fragmentManager = fragmentManager;
        }

        /** Ids whose clicks go to the item listener. */
        public a a(int... ids) {
            dialog.ids = ids;
            return this;
        }

        /** Builds the dialog. */
        public TDialog b() {
            return dialog;
        }

        /** Whether a touch outside cancels it. */
        public a c(boolean cancelableOutside) {
            dialog.cancelableOutside = cancelableOutside;
            return this;
        }

        /** Height in px. */
        public a d(int height) {
            dialog.height = height;
            return this;
        }

        /** The layout. */
        public a e(int layoutRes) {
            dialog.layoutRes = layoutRes;
            return this;
        }

        /** Binds the views once the layout is inflated. */
        public a f(DialogViewBinder binder) {
            dialog.viewBinder = binder;
            return this;
        }

        /** Told when the dialog is dismissed. */
        public a g(DialogInterface.OnDismissListener listener) {
            dialog.dismissListener = listener;
            return this;
        }

        /** Listener for clicks on the ids given to a(). */
        public a h(DialogItemListener listener) {
            dialog.itemListener = listener;
            return this;
        }

        /** The tag. */
        public a i(String tag) {
            dialog.tag = tag;
            return this;
        }

        /** Width in px. */
        public a j(int width) {
            dialog.width = width;
            return this;
        }
    }
}
