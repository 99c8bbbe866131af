/*
 * Binds the course_activity_paper_list layout: a ConstraintLayout root with a RecyclerView paper
 * list and a TextView chapter title. Both inflate methods end in bind. bind finds the list and
 * then the title by id, and throws NullPointerException naming the first id it cannot find. The
 * two getters return those same views.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

public final class CourseActivityPaperListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView paperList;

  @NonNull
  public final TextView chapterTitle;

  public CourseActivityPaperListBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView paperList, @NonNull TextView chapterTitle) {
    this.root = root;
    this.paperList = paperList;
    this.chapterTitle = chapterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseActivityPaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityPaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params during inflation; addView is called only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(LayoutIds.course_activity_paper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivityPaperListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The list is looked up before the title, so a layout missing both reports rv_paper_list. A
    // layout with the list but no title leaves id at tv_top_chapter.
    missingId: {
      id = ResourceIds.rv_paper_list;
      RecyclerView paperList = rootView.findViewById(id);
      if (paperList == null) {
        break missingId;
      }

      id = ResourceIds.tv_top_chapter;
      TextView chapterTitle = rootView.findViewById(id);
      if (chapterTitle == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout throws ClassCastException even
      // after both lookups succeed.
      return new CourseActivityPaperListBinding((ConstraintLayout) rootView, paperList, chapterTitle
         );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the layout's ids give these views, as the code that uses this binding calls them.
  @NonNull public RecyclerView getRvPaperList() { return paperList; }
  @NonNull public TextView getTvTopChapter() { return chapterTitle; }
}
