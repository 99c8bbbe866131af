/*
 * Binds the course_activity_lecture_preview layout, a ConstraintLayout holding a loading Group, a
 * ProgressBar, a TBSFileView and a title TextView. inflate hands the inflated root to bind. bind
 * takes the root itself as rootContent, then finds the four children in a fixed order and throws
 * NullPointerException for the first one missing. getGroupLoading returns the same Group as
 * loadingGroup.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.obdera.accmobile.pad.course.ui.view.TBSFileView;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

public final class CourseActivityLecturePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same object as root; bind casts rootView for both rather than finding a child.
   */
  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TBSFileView fileView;

  @NonNull
  public final TextView titleView;

  public CourseActivityLecturePreviewBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootContent, @NonNull Group loadingGroup,
      @NonNull ProgressBar progressBar, @NonNull TBSFileView fileView,
      @NonNull TextView titleView) {
    this.root = root;
    this.rootContent = rootContent;
    this.loadingGroup = loadingGroup;
    this.progressBar = progressBar;
    this.fileView = fileView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseActivityLecturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityLecturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred, so the parent, if any, only supplies layout params during inflation;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.course_activity_lecture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivityLecturePreviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // This cast runs before any lookup and outside the id tracking, so a root of the wrong type
      // surfaces as ClassCastException rather than as the missing-id message.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      // Lookups run group, progress bar, file view, then title. If both the progress bar and the
      // title are missing, id stops at pb_progress and only that name is reported.
      id = ResourceIds.group_loading;
      Group loadingGroup = rootView.findViewById(id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = ResourceIds.pb_progress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.tbsFileView;
      TBSFileView fileView = rootView.findViewById(id);
      if (fileView == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new CourseActivityLecturePreviewBinding((ConstraintLayout) rootView, rootContent,
          loadingGroup, progressBar, fileView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the layout's ids give these views, as the code that uses this binding calls them.
  @NonNull public Group getGroupLoading() { return loadingGroup; }
}
