/*
 * View binding for the hint dialog layout, whose ConstraintLayout root holds a single description
 * text view. bind builds the binding from an inflated root, or throws a NullPointerException that
 * names the id if that text view is absent.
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

public final class ComponentHintDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  public ComponentHintDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, returning a binding over a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added by hand only when attachToParent is true, so
    // the returned binding wraps the layout root and not the parent.
    View root = inflater.inflate(LayoutRes.component_hint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHintDialogBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the labelled block has one lookup. Any failure there leaves id
    // as the description id for the error message.
    missingId: {
      id = IdRes.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ComponentHintDialogBinding((ConstraintLayout) rootView, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
