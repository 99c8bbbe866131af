/*
 * Binds the single text view of download_spinner_item to a final field. Either inflate overload
 * inflates the layout and hands the root to bind, which finds tv_select_text under it and wraps
 * both in a new binding, or throws a NullPointerException carrying the id's resource name if that
 * view is absent.
 */
package com.obdera.accmobile.pad.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res3.LayoutRes2;
import app.res.ids.ViewIds;

public final class DownloadSpinnerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView selectText;

  public DownloadSpinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView selectText) {
    this.rootView = rootView;
    this.selectText = selectText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root carries no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.download_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadSpinnerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tv_select_text;
      AppCompatTextView selectText = rootView.findViewById(id);
      if (selectText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DownloadSpinnerItemBinding((ConstraintLayout) rootView, selectText);
    }
    // Only reached through the break, where id still holds the id of tv_select_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
