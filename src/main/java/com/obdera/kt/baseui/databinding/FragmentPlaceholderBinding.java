/*
 * Ties the placeholder layout's inner frame to its root FrameLayout. inflate builds the layout and
 * hands it to bind, which looks up the one required frame by id and throws, naming the id's
 * resource, if it is absent.
 */
package com.obdera.kt.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.obdera.accmobile.pad.R;

/**
 * Holds the placeholder page's frame, into which the error view is put.
 */
public final class FragmentPlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPlaceholder;

  private FragmentPlaceholderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flPlaceholder) {
    this.rootView = rootView;
    this.flPlaceholder = flPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent then calls addView, so parent must not be null in
    // that case.
    View root = inflater.inflate(R.layout.fragment_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view; a miss breaks to the exception with this id.
      id = R.id.fl_placeholder;
      FrameLayout flPlaceholder = rootView.findViewById(id);
      if (flPlaceholder == null) {
        break missingId;
      }

      // Both the root and the inner frame are FrameLayouts; a root of another type throws a
      // ClassCastException on this cast.
      return new FragmentPlaceholderBinding((FrameLayout) rootView, flPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
