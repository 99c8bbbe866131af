/*
 * Binds the finished-downloads dialog's layout to typed fields: a title barrier, two View markers,
 * a bottom ConstraintLayout, an expandable list, a close icon, a title, and four text views for
 * edit, start, delete and select. The inflate overloads load download_done_dialog and hand the
 * tree to bind. bind resolves the eleven children in a fixed order and constructs the holder only
 * when all of them are present. Field names, types, IDs and lookup order match
 * DownloadDoingDialogBinding, and only the inflated layout resource differs, so an ID change in a
 * layout shared by both affects both bindings.
 */
package com.obdera.accmobile.pad.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res3.LayoutRes2;
import app.res.ids.ViewIds;

/**
 * @Des : 已下完弹窗
 */
public final class DownloadDoneDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    /**
     * Kept as a plain View, so the bottom_barrier entry may be a widget of any class.
     */
    @NonNull
    public final View bottomBarrierView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ExpandableListView expandableView;

    @NonNull
    public final AppCompatImageView ivClose;

    /**
     * A plain View found by option_barrier, like the bottom marker.
     */
    @NonNull
    public final View optionBarrierView;

    @NonNull
    public final AppCompatTextView tvDownloadEdit;

    @NonNull
    public final AppCompatTextView tvDownloadStart;

    @NonNull
    public final AppCompatTextView tvOptionDelete;

    @NonNull
    public final AppCompatTextView tvOptionSelect;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Assigns the twelve views as passed, with no lookup or check; bind is what guarantees they
     * exist.
     */
    public DownloadDoneDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
        @NonNull View bottomBarrierView, @NonNull ConstraintLayout bottomLayout,
        @NonNull ExpandableListView expandableView, @NonNull AppCompatImageView ivClose,
        @NonNull View optionBarrierView, @NonNull AppCompatTextView tvDownloadEdit,
        @NonNull AppCompatTextView tvDownloadStart, @NonNull AppCompatTextView tvOptionDelete,
        @NonNull AppCompatTextView tvOptionSelect, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.bottomBarrierView = bottomBarrierView;
        this.bottomLayout = bottomLayout;
        this.expandableView = expandableView;
        this.ivClose = ivClose;
        this.optionBarrierView = optionBarrierView;
        this.tvDownloadEdit = tvDownloadEdit;
        this.tvDownloadStart = tvDownloadStart;
        this.tvOptionDelete = tvOptionDelete;
        this.tvOptionSelect = tvOptionSelect;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadDoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates a detached view, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadDoneDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // parent is used only for layout params here; the view is added by hand below when
        // requested, and in that case parent must be non-null.
        View root = inflater.inflate(LayoutRes2.download_done_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadDoneDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is recorded before each lookup, so a break leaves it naming the first absent view,
        // counted from barrier_title through tv_title.
        missingId: {
            id = ViewIds.barrier_title;
            Barrier barrier = rootView.findViewById(id);
            if (barrier == null) {
                break missingId;
            }

            id = ViewIds.bottom_barrier;
            // A View target never fails the cast, so a missing ID is the only way to break here.
            View bottomBarrierView = rootView.findViewById(id);
            if (bottomBarrierView == null) {
                break missingId;
            }

            id = ViewIds.bottom_layout;
            ConstraintLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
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

            id = ViewIds.option_barrier;
            View optionBarrierView = rootView.findViewById(id);
            if (optionBarrierView == null) {
                break missingId;
            }

            id = ViewIds.tv_download_edit;
            AppCompatTextView tvDownloadEdit = rootView.findViewById(id);
            if (tvDownloadEdit == null) {
                break missingId;
            }

            id = ViewIds.tv_download_start;
            AppCompatTextView tvDownloadStart = rootView.findViewById(id);
            if (tvDownloadStart == null) {
                break missingId;
            }

            id = ViewIds.tv_option_delete;
            AppCompatTextView tvOptionDelete = rootView.findViewById(id);
            if (tvOptionDelete == null) {
                break missingId;
            }

            id = ViewIds.tv_option_select;
            AppCompatTextView tvOptionSelect = rootView.findViewById(id);
            if (tvOptionSelect == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new DownloadDoneDialogBinding((ConstraintLayout) rootView, barrier, bottomBarrierView, bottomLayout,
                expandableView, ivClose, optionBarrierView, tvDownloadEdit, tvDownloadStart, tvOptionDelete,
                tvOptionSelect, titleText);
        }
        // Turns the stored numeric id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
