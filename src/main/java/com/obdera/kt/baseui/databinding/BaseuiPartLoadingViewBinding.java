/*
 * Wraps baseui_part_loading_view, a ConstraintLayout root with a circle image, a logo image and a
 * hint text, in final typed fields. It looks up the same three child ids as the full loading view
 * binding but inflates its own layout, so that layout must define all three ids. inflate builds
 * the root and attaches it when asked, and bind then checks the children.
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

public final class BaseuiPartLoadingViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView loadCircle;

  @NonNull
  public final ImageView loadLogo;

  @NonNull
  public final TextView loadHint;

  public BaseuiPartLoadingViewBinding(@NonNull ConstraintLayout rootView,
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
  public static BaseuiPartLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseuiPartLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as in the one-argument inflate, the root gets no layout params from a
    // parent.
    View root = inflater.inflate(BaseUiLayouts.baseui_part_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseuiPartLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first. So if only loadHint is missing, the throw reports the resource
    // name of tv_load_hint and not an earlier id.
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

      return new BaseuiPartLoadingViewBinding((ConstraintLayout) rootView, loadCircle, loadLogo,
          loadHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
