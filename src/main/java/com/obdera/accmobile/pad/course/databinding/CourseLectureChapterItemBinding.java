/*
 * Gives typed access to the course_lecture_chapter_item layout: a ConstraintLayout root with one
 * chapter-name TextView. inflate creates a new tree on each call and passes its root to bind. bind
 * returns a binding over that tree, or throws a NullPointerException naming tv_chapter_name when
 * the text view is absent.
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

public final class CourseLectureChapterItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView chapterNameText;

  public CourseLectureChapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chapterNameText) {
    this.rootView = rootView;
    this.chapterNameText = chapterNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseLectureChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseLectureChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the inflater leaves the view unattached. The view is
    // added only when attachToParent is true, and a null parent then makes addView throw.
    View root = inflater.inflate(LayoutIds.course_lecture_chapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseLectureChapterItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // A single lookup, so a miss always reports tv_chapter_name.
    missingId: {
      id = ResourceIds.tv_chapter_name;
      TextView chapterNameText = rootView.findViewById(id);
      if (chapterNameText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new CourseLectureChapterItemBinding((ConstraintLayout) rootView, chapterNameText);
    }
    // getResourceName maps the failed numeric id to its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the layout's ids give these views, as the code that uses this binding calls them.
  @NonNull public TextView getTvChapterName() { return chapterNameText; }
}
