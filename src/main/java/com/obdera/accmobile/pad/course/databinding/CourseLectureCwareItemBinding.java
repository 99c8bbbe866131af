/*
 * Gives typed access to the course_lecture_cware_item layout: a ConstraintLayout root with a name
 * TextView and a line view. inflate builds a new tree on each call and hands it to bind. bind
 * finds the text first and the line second, and throws a NullPointerException naming the first id
 * it cannot resolve. Only the text view has an id-named getter; the line is read through its
 * field.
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

public final class CourseLectureCwareItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cwareNameText;

  /**
   * Held as plain View, found under view_line, so any widget type placed there passes the lookup.
   */
  @NonNull
  public final View dividerView;

  public CourseLectureCwareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cwareNameText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.cwareNameText = cwareNameText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseLectureCwareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseLectureCwareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's own root; when attachToParent is true the view
    // is added by hand, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.course_lecture_cware_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseLectureCwareItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // If both views are missing, the message names tv_cware_name, because it is checked first and
    // its miss ends the search.
    missingId: {
      id = ResourceIds.tv_cware_name;
      TextView cwareNameText = rootView.findViewById(id);
      if (cwareNameText == null) {
        break missingId;
      }

      id = ResourceIds.view_line;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new CourseLectureCwareItemBinding((ConstraintLayout) rootView, cwareNameText,
          dividerView);
    }
    // id holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the layout's ids give these views, as the code that uses this binding calls them.
  @NonNull public TextView getTvCwareName() { return cwareNameText; }
}
