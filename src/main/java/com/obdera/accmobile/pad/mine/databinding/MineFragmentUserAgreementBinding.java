/*
 * Binds the user-agreement layout. inflate builds LayoutRes.mine_fragment_user_agreement,
 * optionally appends it to a parent, then calls bind. bind looks up the required X6WebView and
 * wraps it together with the FrameLayout root. If the web view is absent, bind throws
 * NullPointerException with the resource name.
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
import app.core.component.res.LayoutRes;

public final class MineFragmentUserAgreementBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final X6WebView webView;

  public MineFragmentUserAgreementBinding(@NonNull FrameLayout root, @NonNull X6WebView webView) {
    this.root = root;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MineFragmentUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than the parent, which is what bind
    // needs. Attaching happens separately below, and it requires a non-null parent.
    View root = inflater.inflate(LayoutRes.mine_fragment_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentUserAgreementBinding bind(@NonNull View rootView) {
    int id;
    // The id variable keeps the ID of whichever lookup failed, and the throw after the block uses
    // it.
    missingId: {
      id = ContentUtils.webView;
      X6WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new MineFragmentUserAgreementBinding((FrameLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
