/*
 * Binds the web feedback layout, MineLayouts.mine_fragment_feedback_h5, to its ConstraintLayout
 * root and one X6WebView found by ContentUtils.webView. bind stores the root twice, as rootView
 * and as input, so the two fields hold one object.
 */
package com.obdera.accmobile.pad.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdera.kt.x6web.core.X6WebView;

import app.res.strings.ContentUtils;
import app.res.pad.ui.mine.MineLayouts;

public final class MineFragmentFeedbackH5Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout input;

  @NonNull
  public final X6WebView webView;

  public MineFragmentFeedbackH5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout input, @NonNull X6WebView webView) {
    this.rootView = rootView;
    this.input = input;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentFeedbackH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentFeedbackH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; if attachToParent is true, the addView call below
    // needs a non-null parent.
    View root = inflater.inflate(MineLayouts.mine_fragment_feedback_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentFeedbackH5Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The cast comes before the web view lookup, so a wrong root type fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout input = (ConstraintLayout) rootView;

      id = ContentUtils.webView;
      // If a view with this id is not an X6WebView, the implicit cast throws ClassCastException.
      X6WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new MineFragmentFeedbackH5Binding((ConstraintLayout) rootView, input, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
