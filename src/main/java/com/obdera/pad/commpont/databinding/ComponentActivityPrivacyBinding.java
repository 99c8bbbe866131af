/*
 * View binding for the privacy activity layout, holding typed references to the root
 * ConstraintLayout and six child views. The inflate overloads build the layout and pass its root
 * to bind. bind looks up each required child by id and either builds the binding or throws with
 * the name of the first missing id. The fields are final, so a binding always refers to the same
 * views it was created with.
 */
package com.obdera.pad.commpont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.core.component.res.IdRes;
import app.core.component.res.LayoutRes;

public final class ComponentActivityPrivacyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout flWebParent;

  @NonNull
  public final Group groupTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTitleBg;

  @NonNull
  public final WebView webView;

  /**
   * Stores the views exactly as given; going through bind is what ensures none of them is null.
   */
  public ComponentActivityPrivacyBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout flWebParent, @NonNull Group groupTitle, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle, @NonNull View viewTitleBg, @NonNull WebView webView) {
    this.root = root;
    this.flWebParent = flWebParent;
    this.groupTitle = groupTitle;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.viewTitleBg = viewTitleBg;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the result is detached and uses no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the layout's own root is returned. It is added to the
    // parent afterwards only when asked, and the parent must then be non-null.
    View root = inflater.inflate(LayoutRes.component_activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentActivityPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A failed lookup breaks out with id still holding
    // the id that was not found.
    missingId: {
      id = IdRes.fl_web_parent;
      FrameLayout flWebParent = rootView.findViewById(id);
      if (flWebParent == null) {
        break missingId;
      }

      id = IdRes.group_title;
      Group groupTitle = rootView.findViewById(id);
      if (groupTitle == null) {
        break missingId;
      }

      id = IdRes.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = IdRes.view_title_bg;
      View viewTitleBg = rootView.findViewById(id);
      if (viewTitleBg == null) {
        break missingId;
      }

      id = IdRes.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ComponentActivityPrivacyBinding((ConstraintLayout) rootView, flWebParent,
          groupTitle, ivBack, tvTitle, viewTitleBg, webView);
    }
    // The numeric id is turned into its resource name so the exception message names the view that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
