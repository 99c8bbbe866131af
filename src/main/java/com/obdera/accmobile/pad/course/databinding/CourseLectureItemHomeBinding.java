/*
 * Binds a lecture card layout with a cover image and three texts: count, name and teacher. inflate
 * loads the layout and hands its root to bind. bind looks up all four children in a fixed order
 * and returns a binding only if every one is found. Otherwise it throws naming the first missing
 * id. Two getters expose the name and teacher texts under id-style names, alongside the public
 * fields.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

public final class CourseLectureItemHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView lectureCount;

  @NonNull
  public final TextView lectureName;

  @NonNull
  public final TextView lectureTeacher;

  /**
   * The argument order here must match the order bind passes the found views in, because three of
   * them share the TextView type and a swap would still compile.
   */
  public CourseLectureItemHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImage, @NonNull TextView lectureCount,
      @NonNull TextView lectureName, @NonNull TextView lectureTeacher) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.lectureCount = lectureCount;
    this.lectureName = lectureName;
    this.lectureTeacher = lectureTeacher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseLectureItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseLectureItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the card's own root as the result; the parent, if
    // any, gives layout params and is attached to separately when asked.
    View root = inflater.inflate(LayoutIds.course_lecture_item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseLectureItemHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run image, count, name, teacher, and the first null stops the rest. If both the
    // count and teacher texts were absent, only tv_lecture_count would be reported.
    missingId: {
      id = ResourceIds.iv_lecture_img;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = ResourceIds.tv_lecture_count;
      TextView lectureCount = rootView.findViewById(id);
      if (lectureCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_lecture_name;
      TextView lectureName = rootView.findViewById(id);
      if (lectureName == null) {
        break missingId;
      }

      id = ResourceIds.tv_lecture_teacher;
      TextView lectureTeacher = rootView.findViewById(id);
      if (lectureTeacher == null) {
        break missingId;
      }

      return new CourseLectureItemHomeBinding((ConstraintLayout) rootView, coverImage,
          lectureCount, lectureName, lectureTeacher);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, which reads
    // better in the error than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the layout's ids give these views, as the code that uses this binding calls them.
  @NonNull public TextView getTvLectureName() { return lectureName; }
  @NonNull public TextView getTvLectureTeacher() { return lectureTeacher; }
}
