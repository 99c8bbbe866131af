/*
 * Gives typed access to the views of the course_fragment_chapter layout: a FrameLayout root
 * holding a single RecyclerView. Both inflate overloads build the view tree and pass its root to
 * bind, which looks up the list by id. If the list is found, bind wraps the root and the list in a
 * binding; if not, it throws an exception naming the missing id.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

public final class CourseFragmentChapterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView chapterList;

  public CourseFragmentChapterBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView chapterList) {
    this.rootView = rootView;
    this.chapterList = chapterList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFragmentChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout's own root and parent
    // only supplies layout params; attaching is then done by hand. Passing attachToParent true
    // with a null parent makes addView throw.
    View root = inflater.inflate(LayoutIds.course_fragment_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentChapterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      id = ResourceIds.rv_course_chapter;
      RecyclerView chapterList = rootView.findViewById(id);
      if (chapterList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new CourseFragmentChapterBinding((FrameLayout) rootView, chapterList);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the layout's ids give these views, as the code that uses this binding calls them.
  @NonNull public RecyclerView getRvCourseChapter() { return chapterList; }
}
