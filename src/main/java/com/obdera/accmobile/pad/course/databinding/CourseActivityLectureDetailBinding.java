/*
 * Binds the course_activity_lecture_detail layout, whose ConstraintLayout root is the only view it
 * holds. Both inflate methods end in bind, which checks the root for null and casts it.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.briderix.resource.LayoutIds;

public final class CourseActivityLectureDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public CourseActivityLectureDetailBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseActivityLectureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityLectureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; it gets the root through addView only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.course_activity_lecture_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivityLectureDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new CourseActivityLectureDetailBinding((ConstraintLayout) rootView);
  }
}
