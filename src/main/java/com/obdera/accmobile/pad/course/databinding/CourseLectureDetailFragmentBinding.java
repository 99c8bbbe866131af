/*
 * Gives typed access to the course_lecture_detail_fragment layout, whose root is a
 * SmartRefreshLayout holding a ClassicsHeader and a RecyclerView. inflate builds the tree and bind
 * resolves the header and then the list by id. bind throws a NullPointerException naming the first
 * one missing. refreshLayout is not looked up: it is the root itself, so rootView and
 * refreshLayout point to one object.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

public final class CourseLectureDetailFragmentBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  /**
   * Found under the id refreshHeader. Because findViewById is generic, a view of another class
   * under that id throws ClassCastException instead of reaching the missing-id path.
   */
  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final RecyclerView lectureList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public CourseLectureDetailFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ClassicsHeader refreshHeader, @NonNull RecyclerView lectureList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.refreshHeader = refreshHeader;
    this.lectureList = lectureList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseLectureDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseLectureDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the layout's own top view; when attachToParent is
    // true, parent must be non-null for the manual addView.
    View root = inflater.inflate(LayoutIds.course_lecture_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseLectureDetailFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // The header is checked before the list. If both are missing, the message names refreshHeader.
    missingId: {
      id = ResourceIds.refreshHeader;
      ClassicsHeader refreshHeader = rootView.findViewById(id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = ResourceIds.rv_course_lecture;
      RecyclerView lectureList = rootView.findViewById(id);
      if (lectureList == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, and the cast throws ClassCastException
      // when the root is not a SmartRefreshLayout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new CourseLectureDetailFragmentBinding((SmartRefreshLayout) rootView, refreshHeader,
          lectureList, refreshLayout);
    }
    // id is the value of the failed lookup, either refreshHeader or rv_course_lecture, resolved to
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the layout's ids give these views, as the code that uses this binding calls them.
  @NonNull public RecyclerView getRvCourseLecture() { return lectureList; }
}
