/*
 * View binding for the dialog layout. It holds the root ConstraintLayout and eight children: a
 * title barrier, a content frame, a button group, a close image, and negative, positive, single
 * and title texts. inflate builds the layout and hands its root to bind. bind looks up the
 * children in a fixed order, starting with the barrier and ending with the title, and stops at the
 * first one that is absent. A binding exists only when all eight were found.
 */
package com.obdera.pad.commpont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.core.component.res.IdRes;
import app.core.component.res.LayoutRes;

public final class ComponentDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final FrameLayout flDialogContent;

  @NonNull
  public final Group groupBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keeps the views as passed in; only bind checks that each one exists before calling this.
   */
  public ComponentDialogBinding(@NonNull ConstraintLayout root, @NonNull Barrier titleBarrier,
      @NonNull FrameLayout flDialogContent, @NonNull Group groupBtn, @NonNull ImageView ivClose,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive, @NonNull TextView tvSingle,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.titleBarrier = titleBarrier;
    this.flDialogContent = flDialogContent;
    this.groupBtn = groupBtn;
    this.ivClose = ivClose;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvSingle = tvSingle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the dialog root is detached and ready to be placed by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the dialog root itself. The root is added to the
    // parent afterwards only when requested, which needs a non-null parent.
    View root = inflater.inflate(LayoutRes.component_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking it up. If three buttons are found but the single text is
    // not, id ends up as the single-text id and the error names that view.
    missingId: {
      id = IdRes.barrier_title;
      Barrier titleBarrier = rootView.findViewById(id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = IdRes.fl_dialog_content;
      FrameLayout flDialogContent = rootView.findViewById(id);
      if (flDialogContent == null) {
        break missingId;
      }

      id = IdRes.group_btn;
      Group groupBtn = rootView.findViewById(id);
      if (groupBtn == null) {
        break missingId;
      }

      id = IdRes.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = IdRes.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = IdRes.tv_positive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = IdRes.tv_single;
      TextView tvSingle = rootView.findViewById(id);
      if (tvSingle == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded to reach this point; the root view must be a ConstraintLayout
      // or the cast fails.
      return new ComponentDialogBinding((ConstraintLayout) rootView, titleBarrier, flDialogContent,
          groupBtn, ivClose, tvNegative, tvPositive, tvSingle, tvTitle);
    }
    // Only the first missing view is reported, even if several are absent, because the block stops
    // at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
