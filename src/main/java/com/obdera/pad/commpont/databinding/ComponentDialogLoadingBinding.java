/*
 * View binding for the loading dialog layout, whose root is a FrameLayout holding a logo image and
 * a loading text. bind looks up the two children in order and builds the binding, or throws naming
 * the first one that is missing.
 */
package com.obdera.pad.commpont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.core.component.res.IdRes;
import app.core.component.res.LayoutRes;

public final class ComponentDialogLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvLoading;

  public ComponentDialogLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, which here is stored in a field named rootView rather than
    // root.
    return rootView;
  }

  @NonNull
  public static ComponentDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the FrameLayout root is returned. It is added to the parent afterwards
    // only on request, and the parent must then be non-null.
    View root = inflater.inflate(LayoutRes.component_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // If the logo is missing, id still holds the logo id when the block is left, so the error
    // names the logo even though the text was never searched for.
    missingId: {
      id = IdRes.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = IdRes.tv_loading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout, or this cast throws ClassCastException.
      return new ComponentDialogLoadingBinding((FrameLayout) rootView, ivLogo, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
