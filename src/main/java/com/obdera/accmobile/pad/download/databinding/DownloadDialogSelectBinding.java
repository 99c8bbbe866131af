/*
 * Binds the download filter dialog's layout, whose root is a ConstraintLayout, to typed fields: a
 * barrier, an expandable list, a close icon, a spinner and a title text view. The inflate
 * overloads create the view tree and pass it to bind, which looks up the five children in a fixed
 * order and wraps them in an immutable holder. A missing child aborts with an exception naming its
 * ID.
 */
package com.obdera.accmobile.pad.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res3.LayoutRes2;
import app.res.ids.ViewIds;

/**
 * @Des : 下载筛选弹窗binding
 */
public final class DownloadDialogSelectBinding implements ViewBinding {
    /**
     * Root of the inflated layout, which is also what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ExpandableListView expandableView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatSpinner spinnerDownloadSelect;

    @NonNull
    public final AppCompatTextView titleText;

    public DownloadDialogSelectBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
        @NonNull ExpandableListView expandableView, @NonNull AppCompatImageView ivClose,
        @NonNull AppCompatSpinner spinnerDownloadSelect, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.expandableView = expandableView;
        this.ivClose = ivClose;
        this.spinnerDownloadSelect = spinnerDownloadSelect;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadDialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadDialogSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent supplies layout params, but the inflater never attaches the view itself. The
        // root is added below only if attachToParent is true, and that case needs a non-null
        // parent.
        View root = inflater.inflate(LayoutRes2.download_dialog_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadDialogSelectBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when a break leaves this block it names the view that
        // was not found; if several are missing, the first one in this order is reported.
        missingId: {
            id = ViewIds.barrier_title;
            // findViewById infers its type from the variable, so a view that has this ID but is of
            // another class fails with ClassCastException rather than returning null.
            Barrier barrier = rootView.findViewById(id);
            if (barrier == null) {
                break missingId;
            }

            id = ViewIds.expandable_view;
            ExpandableListView expandableView = rootView.findViewById(id);
            if (expandableView == null) {
                break missingId;
            }

            id = ViewIds.iv_close;
            AppCompatImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = ViewIds.spinner_download_select;
            AppCompatSpinner spinnerDownloadSelect = rootView.findViewById(id);
            if (spinnerDownloadSelect == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, otherwise this cast throws.
            return new DownloadDialogSelectBinding((ConstraintLayout) rootView, barrier, expandableView, ivClose,
                spinnerDownloadSelect, titleText);
        }
        // Reached only through a break; builds the message from the resource name of the missing
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
