/*
 * Gives typed access to a ConstraintLayout root and three TextViews inside it. inflate builds the
 * view tree and passes it to bind. bind looks up each required child by id and either returns a
 * binding holding every reference or throws, naming the first id it could not find.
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

public final class CoursePopVideoDefinitionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvSuper;

  public CoursePopVideoDefinitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvHigh,
      @NonNull TextView tvStandard, @NonNull TextView tvSuper) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvHigh = tvHigh;
    this.tvStandard = tvStandard;
    this.tvSuper = tvSuper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePopVideoDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePopVideoDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root rather
    // than the parent, while parent still supplies layout parameters. attachToParent true needs a
    // non-null parent, since addView is then called on it.
    View root = inflater.inflate(LayoutIds.course_pop_video_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePopVideoDefinitionBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than the missing-id message. The same object later fills both rootView and
    // rootLayout.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // Each miss leaves id holding the id just looked up and jumps past the return, so the message
    // names the first missing view in this order.
    missingId: {
      id = ResourceIds.tv_high;
      TextView tvHigh = rootView.findViewById(id);
      if (tvHigh == null) {
        break missingId;
      }

      id = ResourceIds.tv_standard;
      TextView tvStandard = rootView.findViewById(id);
      if (tvStandard == null) {
        break missingId;
      }

      id = ResourceIds.tv_super;
      TextView tvSuper = rootView.findViewById(id);
      if (tvSuper == null) {
        break missingId;
      }

      return new CoursePopVideoDefinitionBinding((ConstraintLayout) rootView, rootLayout, tvHigh,
          tvStandard, tvSuper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The name the code that uses this binding calls the root by.
  @NonNull public ConstraintLayout getCtlDefinition() { return rootLayout; }
}
