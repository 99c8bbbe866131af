/*
 * Binds common_activity_base, a LinearLayout root holding a FrameLayout content area. bind
 * requires only the fl_content child. It exposes the root twice: as rootView for getRoot, and as
 * rootView0, which is the same object under another name.
 */
package com.obdera.kt.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.string.BaseUiViewIds;
import app.resources.string.BaseUiLayouts;

public final class CommonActivityBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * Same object as rootView, since both fields are set from the one rootView passed to bind.
   */
  @NonNull
  public final LinearLayout rootView0;

  public CommonActivityBaseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull LinearLayout rootView0) {
    this.rootView = rootView;
    this.content = content;
    this.rootView0 = rootView0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, and when it is true the parent must be non-null.
    View root = inflater.inflate(BaseUiLayouts.common_activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = BaseUiViewIds.fl_content;
      FrameLayout content = (FrameLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // No lookup is made for the root itself. It is the view passed in, cast a second time.
      LinearLayout rootView0 = (LinearLayout) rootView;
      return new CommonActivityBaseBinding((LinearLayout) rootView, content, rootView0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
