/*
 * Binds the course_chapter_item_group layout, a ConstraintLayout row holding an arrow ImageView
 * and a chapter-name TextView. inflate passes the inflated root to bind. bind finds the arrow and
 * then the name by id, and throws NullPointerException naming the first one missing.
 * getTvChapterName returns the same TextView as chapterName.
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

public final class CourseChapterItemGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView chapterName;

  public CourseChapterItemGroupBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView arrowIcon, @NonNull TextView chapterName) {
    this.root = root;
    this.arrowIcon = arrowIcon;
    this.chapterName = chapterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseChapterItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseChapterItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params while inflating; the root is added to it only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(LayoutIds.course_chapter_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseChapterItemGroupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The arrow is checked first, so a row lacking both views reports iv_chapter_arrow. Only
      // when the arrow is present can id move on to tv_chapter_name.
      id = ResourceIds.iv_chapter_arrow;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = ResourceIds.tv_chapter_name;
      TextView chapterName = rootView.findViewById(id);
      if (chapterName == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
      // after both lookups succeed.
      return new CourseChapterItemGroupBinding((ConstraintLayout) rootView, arrowIcon, chapterName
         );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the layout's ids give these views, as the code that uses this binding calls them.
  @NonNull public TextView getTvChapterName() { return chapterName; }
}
