/*
 * Gives typed access to the ten required views of a list-item layout with a ConstraintLayout root:
 * an image, a progress bar, a Group, six text views and a plain View. inflate builds the tree and
 * hands it to bind, which checks each id in a fixed order. It returns a binding only when all ten
 * are present; otherwise it throws with the resource name of the first absent one. The getters at
 * the end return the same fields under id-style names.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

public final class CourseRecycleItemCourseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper: setting its visibility applies to the views it references in the
   * layout, so hiding it hides them together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView courseImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView courseTeacher;

  @NonNull
  public final TextView courseType;

  /**
   * Typed as AppCompatTextView, so the view at tv_couse_last must be one; a plain TextView there
   * makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView lastCourse;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView stateView;

  /**
   * Any view type at view_last_study satisfies this field, since bind makes no cast beyond View.
   */
  @NonNull
  public final View lastStudyView;

  public CourseRecycleItemCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group group, @NonNull ImageView courseImage, @NonNull ProgressBar progressBar,
      @NonNull TextView courseName, @NonNull TextView courseTeacher, @NonNull TextView courseType,
      @NonNull AppCompatTextView lastCourse, @NonNull TextView progressText,
      @NonNull TextView stateView, @NonNull View lastStudyView) {
    this.rootView = rootView;
    this.group = group;
    this.courseImage = courseImage;
    this.progressBar = progressBar;
    this.courseName = courseName;
    this.courseTeacher = courseTeacher;
    this.courseType = courseType;
    this.lastCourse = lastCourse;
    this.progressText = progressText;
    this.stateView = stateView;
    this.lastStudyView = lastStudyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseRecycleItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRecycleItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the inflated root rather than parent; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(LayoutIds.course_recycle_item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseRecycleItemCourseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and a null result breaks out of this block with id still
    // set. For example, if both iv_course and tv_progress are absent, the break happens at
    // iv_course, so the exception names only that id.
    missingId: {
      id = ResourceIds.group_progress;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = ResourceIds.iv_course;
      ImageView courseImage = rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.tv_course_name;
      TextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = ResourceIds.tv_course_teacher;
      TextView courseTeacher = rootView.findViewById(id);
      if (courseTeacher == null) {
        break missingId;
      }

      id = ResourceIds.tv_course_type;
      TextView courseType = rootView.findViewById(id);
      if (courseType == null) {
        break missingId;
      }

      id = ResourceIds.tv_couse_last;
      AppCompatTextView lastCourse = rootView.findViewById(id);
      if (lastCourse == null) {
        break missingId;
      }

      id = ResourceIds.tv_progress;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = ResourceIds.tv_state_view;
      TextView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = ResourceIds.view_last_study;
      View lastStudyView = rootView.findViewById(id);
      if (lastStudyView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all ten lookups succeed, so a root of another
      // type surfaces here as ClassCastException, never as the missing-id error.
      return new CourseRecycleItemCourseBinding((ConstraintLayout) rootView, group, courseImage,
          progressBar, courseName, courseTeacher, courseType, lastCourse, progressText, stateView,
          lastStudyView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the layout's ids give these views, as the code that uses this binding calls them.
  @NonNull public TextView getTvCourseName() { return courseName; }
  @NonNull public TextView getTvCourseTeacher() { return courseTeacher; }
  @NonNull public Group getGroupProgress() { return group; }
  @NonNull public TextView getTvProgress() { return progressText; }
  @NonNull public TextView getTvStateView() { return stateView; }
  @NonNull public View getViewLastStudy() { return lastStudyView; }
  @NonNull public AppCompatTextView getTvCouseLast() { return lastCourse; }
  @NonNull public TextView getTvCourseType() { return courseType; }
}
