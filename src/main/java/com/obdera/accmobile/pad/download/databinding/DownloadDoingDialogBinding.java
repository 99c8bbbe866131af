/*
 * Binds the in-progress downloads dialog's layout to typed fields: a title barrier, two plain View
 * markers, a bottom ConstraintLayout, an expandable list, a close icon, a title, and four text
 * views for edit, start, delete and select. inflate creates the tree from the
 * download_doing_dialog layout and passes it to bind. bind resolves all eleven children in a fixed
 * order and constructs the holder only when every one is present. The class exposes the same field
 * names and looks up the same IDs as DownloadDoneDialogBinding, yet the two share no common type
 * beyond ViewBinding.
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
 * @Des : 下载中弹窗
 */
public final class DownloadDoingDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    /**
     * Typed as plain View, so a widget of any class with the bottom_barrier ID is accepted here.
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
     * Also a plain View, found through the option_barrier ID.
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
     * Takes the twelve views in field order and stores them as given; it checks nothing and leaves
     * that to bind.
     */
    public DownloadDoingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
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
    public static DownloadDoingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the returned root is detached, and its XML
        // layout params are not resolved against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadDoingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflates against parent with attach fixed to false, then adds the view by hand below.
        // Passing attachToParent as true with a null parent fails in addView.
        View root = inflater.inflate(LayoutRes2.download_doing_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadDoingDialogBinding bind(@NonNull View rootView) {
        int id;
        // Because id is set before each lookup, a break here carries the ID of the first view not
        // found, in this order from barrier_title to tv_title.
        missingId: {
            id = ViewIds.barrier_title;
            Barrier barrier = rootView.findViewById(id);
            if (barrier == null) {
                break missingId;
            }

            id = ViewIds.bottom_barrier;
            // A View target never fails the cast, so only an absent ID breaks here.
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

            // Casting rootView to ConstraintLayout throws ClassCastException when the layout's
            // root is of another class.
            return new DownloadDoingDialogBinding((ConstraintLayout) rootView, barrier, bottomBarrierView, bottomLayout,
                expandableView, ivClose, optionBarrierView, tvDownloadEdit, tvDownloadStart, tvOptionDelete,
                tvOptionSelect, titleText);
        }
        // Reached only after a break; getResourceName converts the saved id into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
