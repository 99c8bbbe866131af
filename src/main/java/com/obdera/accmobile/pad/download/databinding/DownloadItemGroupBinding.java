/*
 * Binds the four child views of the download_item_group layout to typed final fields so callers
 * reach them without repeated lookups. Both inflate overloads end in bind, which finds each child
 * by id under the root, casts the root to ConstraintLayout and hands every view to the
 * constructor. The first absent id stops the lookup and is reported by resource name in a
 * NullPointerException.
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

public final class DownloadItemGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View groupTopLine;

  @NonNull
  public final AppCompatImageView expandableArrow;

  @NonNull
  public final AppCompatImageView groupSelect;

  @NonNull
  public final AppCompatTextView groupTitle;

  public DownloadItemGroupBinding(@NonNull ConstraintLayout rootView, @NonNull View groupTopLine,
      @NonNull AppCompatImageView expandableArrow, @NonNull AppCompatImageView groupSelect,
      @NonNull AppCompatTextView groupTitle) {
    this.rootView = rootView;
    this.groupTopLine = groupTopLine;
    this.expandableArrow = expandableArrow;
    this.groupSelect = groupSelect;
    this.groupTitle = groupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: the parent only supplies the root's
    // layout params, and the add is done below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(LayoutRes2.download_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadItemGroupBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so a break leaves it holding the missing view's id; e.g.
    // with group_top_line present but iv_expandable_arrow absent, the error names
    // iv_expandable_arrow and the last two lookups never run.
    int id;
    missingId: {
      id = ViewIds.group_top_line;
      View groupTopLine = rootView.findViewById(id);
      if (groupTopLine == null) {
        break missingId;
      }

      id = ViewIds.iv_expandable_arrow;
      AppCompatImageView expandableArrow = rootView.findViewById(id);
      if (expandableArrow == null) {
        break missingId;
      }

      id = ViewIds.iv_group_select;
      AppCompatImageView groupSelect = rootView.findViewById(id);
      if (groupSelect == null) {
        break missingId;
      }

      id = ViewIds.tv_group_title;
      AppCompatTextView groupTitle = rootView.findViewById(id);
      if (groupTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DownloadItemGroupBinding((ConstraintLayout) rootView, groupTopLine,
          expandableArrow, groupSelect, groupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
