/*
 * Binds a spacer row layout that holds one required child view. inflate loads the layout and
 * passes the root to bind. bind finds that child by id and wraps it together with the root. If the
 * child is absent, it throws naming its id.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

public final class CourseLectureSpaceItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View chapterSpace;

  public CourseLectureSpaceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View chapterSpace) {
    this.rootView = rootView;
    this.chapterSpace = chapterSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseLectureSpaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseLectureSpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the spacer's root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.course_lecture_space_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseLectureSpaceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The child is looked up as a plain View, so any view type under this id satisfies the
      // binding.
      id = ResourceIds.view_chapter_space;
      View chapterSpace = rootView.findViewById(id);
      if (chapterSpace == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws before any binding is returned.
      return new CourseLectureSpaceItemBinding((ConstraintLayout) rootView, chapterSpace);
    }
    // Here id can only be view_chapter_space, the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
