/*
 * Gives typed access to the course_fragment_point layout: a ConstraintLayout root holding one
 * RecyclerView under the id rv_course_chapter, the same id the chapter binding looks up. inflate
 * builds the tree and hands it to bind. bind either wraps the root and the list, or throws a
 * NullPointerException naming that id. Only the root type differs from the chapter binding.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

public final class CourseFragmentPointBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chapterList;

  public CourseFragmentPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chapterList) {
    this.rootView = rootView;
    this.chapterList = chapterList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFragmentPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added by hand, and a null
    // parent then makes addView throw.
    View root = inflater.inflate(LayoutIds.course_fragment_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentPointBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      id = ResourceIds.rv_course_chapter;
      RecyclerView chapterList = rootView.findViewById(id);
      if (chapterList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // the list was found.
      return new CourseFragmentPointBinding((ConstraintLayout) rootView, chapterList);
    }
    // id can only be rv_course_chapter here, since it is the single lookup; getResourceName turns
    // it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the layout's ids give these views, as the code that uses this binding calls them.
  @NonNull public RecyclerView getRvCourseChapter() { return chapterList; }
}
