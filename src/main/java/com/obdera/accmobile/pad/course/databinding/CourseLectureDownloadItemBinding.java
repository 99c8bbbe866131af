/*
 * Wraps one inflated row layout that holds a lecture name text and a line view, so callers get
 * typed references instead of repeated lookups. Both inflate overloads load the layout and pass
 * its root to bind. bind finds each required child by id and builds the binding. If a child is
 * absent, it throws with that id's resource name, so a layout that no longer matches fails at once
 * rather than later.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

public final class CourseLectureDownloadItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView lectureName;

  @NonNull
  public final View lineView;

  /**
   * Stores the views it is given without checking them, so anyone calling it directly must pass
   * the actual children of rootView.
   */
  public CourseLectureDownloadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lectureName, @NonNull View lineView) {
    this.rootView = rootView;
    this.lectureName = lectureName;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseLectureDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseLectureDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than parent, which
    // bind needs; parent still supplies layout params. When attachToParent is true, parent must be
    // non-null for addView to work.
    View root = inflater.inflate(LayoutIds.course_lecture_download_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseLectureDownloadItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's id, so the code after the
    // block knows which child was missing.
    missingId: {
      id = ResourceIds.tv_lecture_name;
      TextView lectureName = rootView.findViewById(id);
      if (lectureName == null) {
        break missingId;
      }

      id = ResourceIds.view_line;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      return new CourseLectureDownloadItemBinding((ConstraintLayout) rootView, lectureName,
          lineView);
    }
    // Example: if tv_lecture_name is found but view_line is not, id still holds view_line, and its
    // full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the layout's ids give these views, as the code that uses this binding calls them.
  @NonNull public TextView getTvLectureName() { return lectureName; }
  @NonNull public View getViewLine() { return lineView; }
}
