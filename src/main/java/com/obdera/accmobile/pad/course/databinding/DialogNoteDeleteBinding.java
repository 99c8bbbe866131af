/*
 * Wraps a view tree whose root is a ConstraintLayout and keeps a TextView found in it by id.
 * inflate creates the tree, and bind either returns the binding or throws an exception naming the
 * missing id.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

public final class DialogNoteDeleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConfirmContent;

  /**
   * Stores both views unchecked; bind confirms the TextView exists before calling this.
   */
  public DialogNoteDeleteBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogNoteDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when asked for, happens in the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_note_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteDeleteBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup that can fail; on null it breaks out with id set, so the message below names
    // that id.
    missingId: {
      id = ResourceIds.tv_confirm_content;
      TextView tvConfirmContent = rootView.findViewById(id);
      if (tvConfirmContent == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new DialogNoteDeleteBinding((ConstraintLayout) rootView, tvConfirmContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
