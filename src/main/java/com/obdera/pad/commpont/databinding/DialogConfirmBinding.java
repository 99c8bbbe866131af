/*
 * View binding for the confirm dialog layout, whose ConstraintLayout root holds the one text view
 * that shows the confirmation content. inflate produces the root and bind checks that the content
 * view exists before wrapping both.
 */
package com.obdera.pad.commpont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.core.component.res.IdRes;
import app.core.component.res.LayoutRes;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConfirmContent;

  public DialogConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvConfirmContent) {
    this.rootView = rootView;
    this.tvConfirmContent = tvConfirmContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the dialog root comes back from inflate. It is added to the parent only
    // when requested, and a null parent is not allowed in that case.
    View root = inflater.inflate(LayoutRes.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    int id;
    // If the content view is not found, the break skips construction and the code below reports
    // the content id by its resource name.
    missingId: {
      id = IdRes.tv_confirm_content;
      TextView tvConfirmContent = rootView.findViewById(id);
      if (tvConfirmContent == null) {
        break missingId;
      }

      // Reached only when the content view exists; the root must be a ConstraintLayout for the
      // cast.
      return new DialogConfirmBinding((ConstraintLayout) rootView, tvConfirmContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
