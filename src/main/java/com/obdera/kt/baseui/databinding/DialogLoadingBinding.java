/*
 * Ties the loading dialog layout's circle image and text view to its root FrameLayout. Either
 * inflate method creates the layout and hands it to bind. bind looks up each required view by id
 * and throws, naming the id's resource, as soon as a lookup returns null.
 */
package com.obdera.kt.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.obdera.accmobile.pad.R;

/**
 * Holds the loading dialog's views: the turning circle and its text.
 */
public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView loadCircle;

  @NonNull
  public final TextView tvLoading;

  private DialogLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView loadCircle, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.loadCircle = loadCircle;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so the message below names the view that was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception.
    missingId: {
      id = R.id.load_circle;
      ImageView loadCircle = rootView.findViewById(id);
      if (loadCircle == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with a root of another type throws a
      // ClassCastException here.
      return new DialogLoadingBinding((FrameLayout) rootView, loadCircle, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
