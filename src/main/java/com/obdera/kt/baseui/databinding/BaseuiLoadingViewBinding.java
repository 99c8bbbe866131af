/*
 * Holds the views of the baseui_loading_view layout, a ConstraintLayout root with two images and a
 * hint text. Both inflate overloads lead into bind. bind checks the circle image, the logo image
 * and the hint text in that order, then builds the binding from the root cast to ConstraintLayout.
 */
package com.obdera.kt.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.string.BaseUiViewIds;
import app.resources.string.BaseUiLayouts;

public final class BaseuiLoadingViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView loadCircle;

  @NonNull
  public final ImageView loadLogo;

  @NonNull
  public final TextView loadHint;

  public BaseuiLoadingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loadCircle, @NonNull ImageView loadLogo, @NonNull TextView loadHint) {
    this.rootView = rootView;
    this.loadCircle = loadCircle;
    this.loadLogo = loadLogo;
    this.loadHint = loadHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseuiLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseuiLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. When attachToParent is true, the root is added
    // to the non-null parent here, and bind then runs on it.
    View root = inflater.inflate(BaseUiLayouts.baseui_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseuiLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = BaseUiViewIds.iv_load_circle;
      ImageView loadCircle = (ImageView) rootView.findViewById(id);
      if (loadCircle == null) {
        break missingId;
      }

      id = BaseUiViewIds.iv_load_logo;
      ImageView loadLogo = (ImageView) rootView.findViewById(id);
      if (loadLogo == null) {
        break missingId;
      }

      id = BaseUiViewIds.tv_load_hint;
      TextView loadHint = (TextView) rootView.findViewById(id);
      if (loadHint == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout. A root of any other type
      // throws ClassCastException here, even when all three children were found.
      return new BaseuiLoadingViewBinding((ConstraintLayout) rootView, loadCircle, loadLogo,
          loadHint);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable, and
    // it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
