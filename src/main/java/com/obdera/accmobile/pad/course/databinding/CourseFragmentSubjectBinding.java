/*
 * Gives typed access to the course_fragment_subject layout, whose root is a SmartRefreshLayout
 * wrapping a RecyclerView. inflate builds the tree and bind resolves the one child by id. If the
 * child is missing, bind throws a NullPointerException with that id's name. The refresh layout is
 * the root itself, so rootView and refreshLayout hold the same object.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

public final class CourseFragmentSubjectBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Never looked up by id; bind fills it with the root, so it always equals rootView.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public CourseFragmentSubjectBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFragmentSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater, so bind sees the layout's own top view. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds.course_fragment_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentSubjectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      id = ResourceIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top view is not a
      // SmartRefreshLayout. The list has already been found at that point.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new CourseFragmentSubjectBinding((SmartRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    // Only recycler_view is looked up, so a failure here always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
