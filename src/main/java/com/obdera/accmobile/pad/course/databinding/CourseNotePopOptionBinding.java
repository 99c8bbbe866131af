/*
 * Holds typed references to the delete and edit text views of the course_note_pop_option layout.
 * inflate inflates the layout and passes its root to bind. bind resolves both children by id,
 * casts the root to ConstraintLayout and builds the binding.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

public final class CourseNotePopOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCoursePopDelete;

  @NonNull
  public final AppCompatTextView tvCoursePopEdit;

  public CourseNotePopOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCoursePopDelete,
      @NonNull AppCompatTextView tvCoursePopEdit) {
    this.rootView = rootView;
    this.tvCoursePopDelete = tvCoursePopDelete;
    this.tvCoursePopEdit = tvCoursePopEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseNotePopOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseNotePopOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here. Attaching is done by the addView call below, so
    // the result stays the inflated root.
    View root = inflater.inflate(LayoutIds.course_note_pop_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseNotePopOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Delete is checked first, so when both views are absent the exception names the delete
      // view's id.
      id = ResourceIds.tv_course_pop_delete;
      AppCompatTextView tvCoursePopDelete = (AppCompatTextView) rootView.findViewById(id);
      if (tvCoursePopDelete == null) {
        break missingId;
      }

      id = ResourceIds.tv_course_pop_edit;
      AppCompatTextView tvCoursePopEdit = (AppCompatTextView) rootView.findViewById(id);
      if (tvCoursePopEdit == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed. A root that is not a
      // ConstraintLayout but has both children therefore throws ClassCastException here.
      return new CourseNotePopOptionBinding((ConstraintLayout) rootView, tvCoursePopDelete,
          tvCoursePopEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
