/*
 * Wraps the baseui_error_view layout, a LinearLayout with an error image, a description text and a
 * retry text, in a binding whose final fields hold those views. The inflate overloads create the
 * tree and pass it to bind. bind resolves the three children in a fixed order and returns only
 * once all three are found.
 */
package com.obdera.kt.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.string.BaseUiViewIds;
import app.resources.string.BaseUiLayouts;

public final class BaseuiErrorViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView errorLogo;

  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final TextView retry;

  public BaseuiErrorViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorLogo,
      @NonNull TextView errorDesc, @NonNull TextView retry) {
    this.rootView = rootView;
    this.errorLogo = errorLogo;
    this.errorDesc = errorDesc;
    this.retry = retry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseuiErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseuiErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. The parent still supplies layout
    // params, and the addView below does the attach when asked.
    View root = inflater.inflate(BaseUiLayouts.baseui_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseuiErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break out of this block leaves the missing child's
    // id for the message below. If the image is absent, for example, the message carries the full
    // resource name of iv_error_logo.
    missingId: {
      id = BaseUiViewIds.iv_error_logo;
      ImageView errorLogo = (ImageView) rootView.findViewById(id);
      if (errorLogo == null) {
        break missingId;
      }

      id = BaseUiViewIds.tv_error_desc;
      TextView errorDesc = (TextView) rootView.findViewById(id);
      if (errorDesc == null) {
        break missingId;
      }

      id = BaseUiViewIds.tv_retry;
      TextView retry = (TextView) rootView.findViewById(id);
      if (retry == null) {
        break missingId;
      }

      return new BaseuiErrorViewBinding((LinearLayout) rootView, errorLogo, errorDesc, retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
