/*
 * Mirrors the left-title binding for a second layout whose root is one TextView. bind casts that
 * root and uses it for both rootView and titleText, so one view serves as container and title
 * alike. The getter at the end returns it under an id-style name.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.briderix.resource.LayoutIds;

public final class CourseRecycleItemTitleRightBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView titleText;

  public CourseRecycleItemTitleRightBinding(@NonNull TextView rootView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseRecycleItemTitleRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRecycleItemTitleRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the TextView root; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(LayoutIds.course_recycle_item_title_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseRecycleItemTitleRightBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so a null root is rejected here with the parameter name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type fails this cast with ClassCastException.
    TextView textView = (TextView) rootView;
    TextView titleText = textView;
    return new CourseRecycleItemTitleRightBinding(textView, titleText);
  }

  // Names the layout's ids give these views, as the code that uses this binding calls them.
  @NonNull public TextView getTvMyStudyToday() { return titleText; }
}
