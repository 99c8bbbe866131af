/*
 * Binds the course_calendar_grid_item layout, a ConstraintLayout root with an icon and two
 * AppCompatTextViews for day and week text. inflate passes the root to bind. bind looks up the
 * icon, casts the root into itemLayout, then looks up the day and week text, throwing
 * NullPointerException that names the first id not found. Callers reach the views through the
 * public fields.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

public final class CourseCalendarGridItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView gridItemIcon;

  /**
   * Holds the root itself, not a child; bind fills this field and root with the same view.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatTextView dayText;

  @NonNull
  public final AppCompatTextView weekText;

  public CourseCalendarGridItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView gridItemIcon, @NonNull ConstraintLayout itemLayout,
      @NonNull AppCompatTextView dayText, @NonNull AppCompatTextView weekText) {
    this.root = root;
    this.gridItemIcon = gridItemIcon;
    this.itemLayout = itemLayout;
    this.dayText = dayText;
    this.weekText = weekText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseCalendarGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCalendarGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a non-null parent give the root its layout params;
    // attachToParent true also requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.course_calendar_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCalendarGridItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // If the icon is missing, the root cast below is never reached, and the exception names
      // iv_grid_item_icon.
      id = ResourceIds.iv_grid_item_icon;
      AppCompatImageView gridItemIcon = rootView.findViewById(id);
      if (gridItemIcon == null) {
        break missingId;
      }

      // This cast sits between lookups, so a wrong root type throws ClassCastException only once
      // the icon has been found.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = ResourceIds.tv_grid_item_day;
      AppCompatTextView dayText = rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      id = ResourceIds.tv_grid_item_week;
      AppCompatTextView weekText = rootView.findViewById(id);
      if (weekText == null) {
        break missingId;
      }

      return new CourseCalendarGridItemBinding((ConstraintLayout) rootView, gridItemIcon,
          itemLayout, dayText, weekText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
