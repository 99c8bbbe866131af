/*
 * Binds the exam activity layout, whose root must be a ConstraintLayout, and exposes that root
 * through getRoot.
 */
package com.obdera.accmobile.pad.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdera.accmobile.pad.exam.R;

import java.util.Objects;

public final class ActivityExamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityExamBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so when attachToParent is true a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.activity_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // The cast throws ClassCastException if the layout root is not a ConstraintLayout; a null
    // rootView fails earlier with the message rootView.
    return new ActivityExamBinding((ConstraintLayout) rootView);
  }
}
