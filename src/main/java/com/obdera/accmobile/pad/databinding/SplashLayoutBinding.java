/*
 * Gives typed access to the splash_layout root, a FrameLayout, and exposes no child views. inflate
 * adds the root to a parent only when asked, then bind null-checks and casts it without looking up
 * any ids.
 */
package com.obdera.accmobile.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdera.accmobile.pad.R;

import java.util.Objects;

public final class SplashLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public SplashLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the layout root is not a FrameLayout.
    FrameLayout fl = (FrameLayout) rootView;
    return new SplashLayoutBinding(fl);
  }
}
