/*
 * Binds the baseui_title_view layout, a ConstraintLayout bar with a title text, a left back image,
 * a right image, a right text and a divider view. The inflate overloads create the tree and pass
 * it to bind. bind resolves all five children in order and fails on the first one not found. Field
 * names differ from the layout ids: leftBack comes from iv_left_back and line comes from
 * view_line.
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

public final class BaseuiTitleViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final ImageView leftBack;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final View line;

  /**
   * Takes views already found under rootView. The constructor does no lookup or check of its own,
   * so the views passed in must be the ones under that root.
   */
  public BaseuiTitleViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView barTitle,
      @NonNull ImageView leftBack, @NonNull ImageView rightIcon, @NonNull TextView rightText,
      @NonNull View line) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.leftBack = leftBack;
    this.rightIcon = rightIcon;
    this.rightText = rightText;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseuiTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseuiTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here, and attaching waits
    // until the check below.
    View root = inflater.inflate(BaseUiLayouts.baseui_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseuiTitleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = BaseUiViewIds.bar_title;
      TextView barTitle = (TextView) rootView.findViewById(id);
      if (barTitle == null) {
        break missingId;
      }

      id = BaseUiViewIds.iv_left_back;
      ImageView leftBack = (ImageView) rootView.findViewById(id);
      if (leftBack == null) {
        break missingId;
      }

      id = BaseUiViewIds.iv_right;
      ImageView rightIcon = (ImageView) rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = BaseUiViewIds.tv_right;
      TextView rightText = (TextView) rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = BaseUiViewIds.view_line;
      // The divider is kept as a plain View, so no cast is needed and any view type under
      // view_line is accepted.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      return new BaseuiTitleViewBinding((ConstraintLayout) rootView, barTitle, leftBack, rightIcon,
          rightText, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
