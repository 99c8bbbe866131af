/*
 * Wraps the course_activity layout, whose root is a FrameLayout, in a ViewBinding. Both inflate
 * methods end in bind, and callers may also pass an already inflated view to bind directly. No
 * child lookups are made, so both fields end up holding the same root view.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.briderix.resource.LayoutIds;

public final class CourseActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Same object as root; bind casts the one root view for both fields.
   */
  @NonNull
  public final FrameLayout rootFrame;

  public CourseActivityBinding(@NonNull FrameLayout root, @NonNull FrameLayout rootFrame) {
    this.root = root;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params;
    // attaching is done by hand afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.course_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout rootFrame = (FrameLayout) rootView;

    return new CourseActivityBinding((FrameLayout) rootView, rootFrame);
  }
}
