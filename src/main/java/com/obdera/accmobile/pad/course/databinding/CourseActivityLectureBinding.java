/*
 * Binds the course_activity_lecture layout, a ConstraintLayout holding a MagicIndicator and a
 * ViewPager2 lecture pager. inflate inflates the layout and passes its root to bind. bind looks up
 * both children by id and builds the binding, or throws if either is absent. getVpLecture returns
 * the same pager as the lecturePager field.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class CourseActivityLectureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 lecturePager;

  public CourseActivityLectureBinding(@NonNull ConstraintLayout root,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 lecturePager) {
    this.root = root;
    this.magicIndicator = magicIndicator;
    this.lecturePager = lecturePager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseActivityLectureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent generate layout params for the root;
    // addView runs only when asked, and then parent must not be null.
    View root = inflater.inflate(LayoutIds.course_activity_lecture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivityLectureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id at the
    // first view not found. For example, if the indicator exists but the pager does not, id is
    // ResourceIds.vpLecture and that name is reported.
    missingId: {
      id = ResourceIds.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = ResourceIds.vpLecture;
      ViewPager2 lecturePager = rootView.findViewById(id);
      if (lecturePager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // with ClassCastException.
      return new CourseActivityLectureBinding((ConstraintLayout) rootView, magicIndicator,
          lecturePager);
    }
    // getResourceName gives the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the layout's ids give these views, as the code that uses this binding calls them.
  @NonNull public ViewPager2 getVpLecture() { return lecturePager; }
}
