/*
 * Binds one child row of the finished-downloads list to typed fields: a selection icon, size,
 * state and title texts, and a bottom divider. Unlike the in-progress row, this row has no
 * progress widgets, and downloadLayout is not a separate child but the root itself. bind resolves
 * five IDs in a fixed order and throws with the first missing one; the root must be a
 * ConstraintLayout.
 */
package com.obdera.accmobile.pad.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res3.LayoutRes2;
import app.res.ids.ViewIds;

/**
 * @Des : 已下载完子项binding
 */
public final class DownloadDoneItemChildBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bottomLineView;

    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout downloadLayout;

    @NonNull
    public final AppCompatImageView selectIcon;

    @NonNull
    public final AppCompatTextView sizeText;

    @NonNull
    public final AppCompatTextView stateText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Accepts the views without checking them.
     */
    public DownloadDoneItemChildBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLineView,
        @NonNull ConstraintLayout downloadLayout, @NonNull AppCompatImageView selectIcon,
        @NonNull AppCompatTextView sizeText, @NonNull AppCompatTextView stateText,
        @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.bottomLineView = bottomLineView;
        this.downloadLayout = downloadLayout;
        this.selectIcon = selectIcon;
        this.sizeText = sizeText;
        this.stateText = stateText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadDoneItemChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates a detached row that has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadDoneItemChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Attach is fixed to false here. The row goes into parent below only if attachToParent is
        // true, which requires a non-null parent.
        View root = inflater.inflate(LayoutRes2.download_done_item_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadDoneItemChildBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its ID in id first, so a break leaves id at the first missing view.
        missingId: {
            id = ViewIds.child_bottom_line;
            View bottomLineView = rootView.findViewById(id);
            if (bottomLineView == null) {
                break missingId;
            }

            // No lookup happens here: the root is cast directly, and the cast throws
            // ClassCastException if it is not a ConstraintLayout. It runs after the
            // child_bottom_line check but before the other lookups, so a wrong root type fails
            // before any later missing ID is reported.
            ConstraintLayout downloadLayout = (ConstraintLayout) rootView;

            id = ViewIds.iv_child_select;
            AppCompatImageView selectIcon = rootView.findViewById(id);
            if (selectIcon == null) {
                break missingId;
            }

            id = ViewIds.tv_child_size;
            AppCompatTextView sizeText = rootView.findViewById(id);
            if (sizeText == null) {
                break missingId;
            }

            id = ViewIds.tv_child_state;
            AppCompatTextView stateText = rootView.findViewById(id);
            if (stateText == null) {
                break missingId;
            }

            id = ViewIds.tv_child_title;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new DownloadDoneItemChildBinding(downloadLayout, bottomLineView, downloadLayout,
                selectIcon, sizeText, stateText, titleText);
        }
        // Reached only through a break; builds the message from the missing ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
