/*
 * Holds typed references to the course_note_item layout, whose ConstraintLayout root is also
 * stored as clCourseItem. The inflate overloads inflate that layout and delegate to bind. bind
 * looks up the content and time text views by id and throws if either is absent.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

public final class CourseNoteItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCourseItem;

  @NonNull
  public final AppCompatTextView tvCourseNoteItemContent;

  @NonNull
  public final AppCompatTextView tvCourseNoteItemTime;

  public CourseNoteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCourseItem,
      @NonNull AppCompatTextView tvCourseNoteItemContent,
      @NonNull AppCompatTextView tvCourseNoteItemTime) {
    this.rootView = rootView;
    this.clCourseItem = clCourseItem;
    this.tvCourseNoteItemContent = tvCourseNoteItemContent;
    this.tvCourseNoteItemTime = tvCourseNoteItemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseNoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseNoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the item's own root; addView then attaches it
    // when asked. A null parent with attachToParent true fails on that addView call.
    View root = inflater.inflate(LayoutIds.course_note_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseNoteItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another class throws ClassCastException at once.
      // clCourseItem and rootView therefore always refer to the same object.
      ConstraintLayout clCourseItem = (ConstraintLayout) rootView;

      id = ResourceIds.tv_course_note_item_content;
      AppCompatTextView tvCourseNoteItemContent = (AppCompatTextView) rootView.findViewById(id);
      if (tvCourseNoteItemContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_course_note_item_time;
      AppCompatTextView tvCourseNoteItemTime = (AppCompatTextView) rootView.findViewById(id);
      if (tvCourseNoteItemTime == null) {
        break missingId;
      }

      return new CourseNoteItemBinding((ConstraintLayout) rootView, clCourseItem,
          tvCourseNoteItemContent, tvCourseNoteItemTime);
    }
    // id still holds the last value assigned, which is the id whose lookup returned null. For
    // example, if only the time view is missing, the message names tv_course_note_item_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the layout's ids give these views, as the code that uses this binding calls them.
  @NonNull public ConstraintLayout getItemParent() { return clCourseItem; }
}
