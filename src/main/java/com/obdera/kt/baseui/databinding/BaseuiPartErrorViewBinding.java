/*
 * Binds baseui_part_error_view, a LinearLayout root with an error text and a retry text. inflate
 * builds the tree and calls bind. bind looks up the error text before the retry text and stops at
 * the first one that is missing.
 */
package com.obdera.kt.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.string.BaseUiViewIds;
import app.resources.string.BaseUiLayouts;

public final class BaseuiPartErrorViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView retry;

  public BaseuiPartErrorViewBinding(@NonNull LinearLayout rootView, @NonNull TextView error,
      @NonNull TextView retry) {
    this.rootView = rootView;
    this.error = error;
    this.retry = retry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseuiPartErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseuiPartErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the binding is built the same way whether or not the
    // root joins the parent.
    View root = inflater.inflate(BaseUiLayouts.baseui_part_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseuiPartErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw, with id
    // still set to the view that was not found.
    missingId: {
      id = BaseUiViewIds.tv_error;
      TextView error = (TextView) rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = BaseUiViewIds.tv_retry;
      TextView retry = (TextView) rootView.findViewById(id);
      if (retry == null) {
        break missingId;
      }

      return new BaseuiPartErrorViewBinding((LinearLayout) rootView, error, retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
