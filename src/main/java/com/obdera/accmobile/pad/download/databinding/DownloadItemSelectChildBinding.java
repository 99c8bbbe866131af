/*
 * Binds the three child views of the download_item_select_child layout to typed final fields.
 * Either inflate overload inflates the layout and passes the root to bind, which looks up
 * child_bottom_line, iv_download_start and tv_child_title in that order, casts the root to
 * ConstraintLayout and builds the binding. A missing view ends the search and raises a
 * NullPointerException naming its resource.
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

public final class DownloadItemSelectChildBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View childBottomLine;

  @NonNull
  public final AppCompatImageView downloadStart;

  @NonNull
  public final AppCompatTextView childTitle;

  public DownloadItemSelectChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull View childBottomLine, @NonNull AppCompatImageView downloadStart,
      @NonNull AppCompatTextView childTitle) {
    this.rootView = rootView;
    this.childBottomLine = childBottomLine;
    this.downloadStart = downloadStart;
    this.childTitle = childTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadItemSelectChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadItemSelectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent set the root's layout params without
    // the root being added twice; the explicit addView below needs a non-null parent.
    View root = inflater.inflate(LayoutRes2.download_item_select_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadItemSelectChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.child_bottom_line;
      View childBottomLine = rootView.findViewById(id);
      if (childBottomLine == null) {
        break missingId;
      }

      id = ViewIds.iv_download_start;
      AppCompatImageView downloadStart = rootView.findViewById(id);
      if (downloadStart == null) {
        break missingId;
      }

      id = ViewIds.tv_child_title;
      AppCompatTextView childTitle = rootView.findViewById(id);
      if (childTitle == null) {
        break missingId;
      }

      return new DownloadItemSelectChildBinding((ConstraintLayout) rootView, childBottomLine,
          downloadStart, childTitle);
    }
    // id still holds the last id tried, the one that failed; getResourceName turns it into a
    // readable name for the message, so a layout lacking iv_download_start reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
