/*
 * Gives typed access to the course_fragment_lecture layout: a ConstraintLayout root holding a
 * category RecyclerView and a lecture ViewPager2. inflate creates the tree and hands its root to
 * bind. bind finds the list first and the pager second, and stops with a NullPointerException at
 * the first one missing. The binding has no getters beyond getRoot, so callers read the two views
 * through its public final fields.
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
import androidx.viewpager2.widget.ViewPager2;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

public final class CourseFragmentLectureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final ViewPager2 vpLecture;

  public CourseFragmentLectureBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoryList, @NonNull ViewPager2 lecturePager) {
    this.rootView = rootView;
    this.rvCategory = categoryList;
    this.vpLecture = lecturePager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFragmentLectureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so bind receives its own root; when attachToParent is
    // true the view is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.course_fragment_lecture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentLectureBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // If both views are missing, the message names rv_category, because it is checked first and
    // ends the search.
    missingId: {
      id = ResourceIds.rv_category;
      RecyclerView categoryList = rootView.findViewById(id);
      if (categoryList == null) {
        break missingId;
      }

      id = ResourceIds.vp_lecture;
      ViewPager2 lecturePager = rootView.findViewById(id);
      if (lecturePager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's top view is not a ConstraintLayout.
      return new CourseFragmentLectureBinding((ConstraintLayout) rootView, categoryList,
          lecturePager);
    }
    // id is the value of the failed lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
