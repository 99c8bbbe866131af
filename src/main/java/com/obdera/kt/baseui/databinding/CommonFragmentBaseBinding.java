/*
 * Binds common_fragment_base, whose only named view is its FrameLayout root. bind therefore needs
 * no child lookups, and both fields hold the same view.
 */
package com.obdera.kt.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.string.BaseUiLayouts;

public final class CommonFragmentBaseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Points to the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout rootView0;

  public CommonFragmentBaseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootView0) {
    this.rootView = rootView;
    this.rootView0 = rootView0;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and adding the root to it happens below.
    View root = inflater.inflate(BaseUiLayouts.common_fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentBaseBinding bind(@NonNull View rootView) {
    // There are no child ids to check, so this null check takes the place of the missing-id path
    // in the other bindings. A null view throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout rootView0 = (FrameLayout) rootView;
    return new CommonFragmentBaseBinding((FrameLayout) rootView, rootView0);
  }
}
