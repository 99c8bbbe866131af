/*
 * Binds one child row of the in-progress download list to typed fields: a selection icon, a
 * CircularProgressView with a numeric progress text, a state text, an arrow icon, a title and a
 * bottom divider view. inflate or bind returns an immutable holder whose fields point into a
 * single row's view tree. A holder built once per row lets the row's views be reached without
 * repeated lookups. bind resolves eight children in a fixed order and throws with the first
 * missing ID, and the root must be a ConstraintLayout.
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

import com.obdera.accmobile.pad.download.view.CircularProgressView;

import app.res3.LayoutRes2;
import app.res.ids.ViewIds;

/**
 * @Des : 下载中子项binding
 */
public final class DownloadDoingItemChildBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bottomLineView;

    /**
     * A ConstraintLayout inside the row, found by its own ID and distinct from rootView.
     */
    @NonNull
    public final ConstraintLayout downloadLayout;

    @NonNull
    public final AppCompatImageView selectIcon;

    /**
     * The project's own progress view class; bind requires the view with this ID to be of that
     * class.
     */
    @NonNull
    public final CircularProgressView progressView;

    @NonNull
    public final AppCompatTextView progressNumText;

    @NonNull
    public final AppCompatTextView stateText;

    @NonNull
    public final AppCompatImageView stopArrowIcon;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Stores the nine views in the order given, without checking them.
     */
    public DownloadDoingItemChildBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLineView,
        @NonNull ConstraintLayout downloadLayout, @NonNull AppCompatImageView selectIcon,
        @NonNull CircularProgressView progressView, @NonNull AppCompatTextView progressNumText,
        @NonNull AppCompatTextView stateText, @NonNull AppCompatImageView stopArrowIcon,
        @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.bottomLineView = bottomLineView;
        this.downloadLayout = downloadLayout;
        this.selectIcon = selectIcon;
        this.progressView = progressView;
        this.progressNumText = progressNumText;
        this.stateText = stateText;
        this.stopArrowIcon = stopArrowIcon;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadDoingItemChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates a detached row that has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadDoingItemChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating against the parent with attach set to false gives the row layout params from
        // the parent without adding it. The manual add below runs only when attachToParent is
        // true, and that needs a non-null parent.
        View root = inflater.inflate(LayoutRes2.download_doing_item_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadDoingItemChildBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so when a check breaks out it still holds the ID
        // that was not found. If several are missing, the first in this order, from
        // child_bottom_line to tv_child_title, is reported.
        missingId: {
            id = ViewIds.child_bottom_line;
            View bottomLineView = rootView.findViewById(id);
            if (bottomLineView == null) {
                break missingId;
            }

            id = ViewIds.child_download_layout;
            ConstraintLayout downloadLayout = rootView.findViewById(id);
            if (downloadLayout == null) {
                break missingId;
            }

            id = ViewIds.iv_child_select;
            AppCompatImageView selectIcon = rootView.findViewById(id);
            if (selectIcon == null) {
                break missingId;
            }

            id = ViewIds.progress_child;
            // A view with this ID that is not a CircularProgressView makes the inferred cast throw
            // ClassCastException.
            CircularProgressView progressView = rootView.findViewById(id);
            if (progressView == null) {
                break missingId;
            }

            id = ViewIds.tv_child_progress_num;
            AppCompatTextView progressNumText = rootView.findViewById(id);
            if (progressNumText == null) {
                break missingId;
            }

            id = ViewIds.tv_child_state;
            AppCompatTextView stateText = rootView.findViewById(id);
            if (stateText == null) {
                break missingId;
            }

            id = ViewIds.tv_child_stop_arrow;
            AppCompatImageView stopArrowIcon = rootView.findViewById(id);
            if (stopArrowIcon == null) {
                break missingId;
            }

            id = ViewIds.tv_child_title;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root itself is cast here, so a root of another class throws at this point.
            return new DownloadDoingItemChildBinding((ConstraintLayout) rootView, bottomLineView, downloadLayout,
                selectIcon, progressView, progressNumText, stateText, stopArrowIcon, titleText);
        }
        // Reached only through a break; reports the missing view by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
