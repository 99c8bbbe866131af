/*
 * Binds the privacy policy layout, MineLayouts.mine_fragment_privacy_policy, whose FrameLayout
 * root holds one X6WebView looked up by ContentUtils.webView. inflate builds the tree and passes
 * it to bind, which throws a NullPointerException naming that id if the web view is absent.
 */
package com.obdera.accmobile.pad.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdera.kt.x6web.core.X6WebView;

import app.res.strings.ContentUtils;
import app.res.pad.ui.mine.MineLayouts;

public final class MineFragmentPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final X6WebView webView;

  public MineFragmentPrivacyPolicyBinding(@NonNull FrameLayout rootView,
      @NonNull X6WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the inflated root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(MineLayouts.mine_fragment_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // With a single lookup, the only id that can be reported is ContentUtils.webView.
    missingId: {
      id = ContentUtils.webView;
      X6WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Unlike the web feedback binding, the root here must be a FrameLayout, and the cast comes
      // after the lookup.
      return new MineFragmentPrivacyPolicyBinding((FrameLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
