/*
 * Wraps the mine activity layout, whose root FrameLayout is also the container it exposes. bind
 * does no child lookup and stores the same view in both fields.
 */
package com.obdera.accmobile.pad.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.pad.ui.mine.MineLayouts;

public final class MineActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * bind passes the root for both arguments, so after bind flContainer is the same object as
   * rootView.
   */
  @NonNull
  public final FrameLayout flContainer;

  public MineActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(MineLayouts.mine_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityBinding bind(@NonNull View rootView) {
    // There is no findViewById call here that would fail first, and casting null does not throw.
    // Without this check, bind would return a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a FrameLayout, or the cast throws ClassCastException.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new MineActivityBinding((FrameLayout) rootView, flContainer);
  }
}
