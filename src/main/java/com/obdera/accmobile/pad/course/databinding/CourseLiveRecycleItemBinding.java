/*
 * Binds a list item layout with a teacher image and three texts: button, time and title. inflate
 * loads the layout and hands its root to bind. bind takes contentLayout straight from the root,
 * then looks up the four children in order. It throws naming the first id not found, and three
 * getters expose the texts under id-style names.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

public final class CourseLiveRecycleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the root view itself, not a child, so contentLayout and rootView refer to one object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView teacherImage;

  @NonNull
  public final AppCompatTextView buttonText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order must match bind's call; buttonText and timeText share AppCompatTextView, so
   * swapping them would still compile.
   */
  public CourseLiveRecycleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView teacherImage,
      @NonNull AppCompatTextView buttonText, @NonNull AppCompatTextView timeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.teacherImage = teacherImage;
    this.buttonText = buttonText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseLiveRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseLiveRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item's own root, which bind needs for its cast; parent is only
    // used for layout params unless attachToParent asks for addView.
    View root = inflater.inflate(LayoutIds.course_live_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseLiveRecycleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked. Because no lookup is done here, no id for
      // contentLayout can appear in the missing-id message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.iv_course_live_teacher;
      AppCompatImageView teacherImage = rootView.findViewById(id);
      if (teacherImage == null) {
        break missingId;
      }

      id = ResourceIds.tv_course_live_button;
      AppCompatTextView buttonText = rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }

      id = ResourceIds.tv_course_live_time;
      AppCompatTextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // titleText is a plain TextView while the button and time texts are AppCompatTextView, so
      // the view under this id only needs to be a TextView.
      id = ResourceIds.tv_course_live_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new CourseLiveRecycleItemBinding((ConstraintLayout) rootView, contentLayout,
          teacherImage, buttonText, timeText, titleText);
    }
    // Example: if the teacher image is found but tv_course_live_button is not, id still holds that
    // button id and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the layout's ids give these views, as the code that uses this binding calls them.
  @NonNull public AppCompatTextView getTvCourseLiveTime() { return timeText; }
  /**
   * These return the same objects as titleText, timeText and buttonText.
   */
  @NonNull public TextView getTvCourseLiveTitle() { return titleText; }
  @NonNull public AppCompatTextView getTvCourseLiveButton() { return buttonText; }
}
