/*
 * Binds the course_activity_lecture_download_list layout: a ConstraintLayout root with one
 * RecyclerView for the download list. inflate routes the inflated root into bind. bind finds the
 * list by id and throws NullPointerException naming that id when it is absent. getRvDownloadList
 * returns the same list as the downloadList field.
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

public final class CourseActivityLectureDownloadListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView downloadList;

  public CourseActivityLectureDownloadListBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView downloadList) {
    this.root = root;
    this.downloadList = downloadList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseActivityLectureDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityLectureDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false sizes the root from the parent's layout
    // params without adding it; adding happens next only if asked.
    View root = inflater.inflate(LayoutIds.course_activity_lecture_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivityLectureDownloadListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // With only one lookup, the sole way out of this block is a missing list, so id always names
    // rv_download_list when the exception is built.
    missingId: {
      id = ResourceIds.rv_download_list;
      RecyclerView downloadList = rootView.findViewById(id);
      if (downloadList == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CourseActivityLectureDownloadListBinding((ConstraintLayout) rootView, downloadList
         );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the layout's ids give these views, as the code that uses this binding calls them.
  @NonNull public RecyclerView getRvDownloadList() { return downloadList; }
}
