/*
 * Binds the single text view of download_spinner_dropdown_item to a final field. Both inflate
 * overloads inflate the layout and call bind, which looks up tv_dropdown_text, casts the root to
 * ConstraintLayout and returns the binding, or throws a NullPointerException naming the id when
 * that view is absent.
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

public final class DownloadSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dropdownText;

  public DownloadSpinnerDropdownItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dropdownText) {
    this.rootView = rootView;
    this.dropdownText = dropdownText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only sets the root's layout params; the add below
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutRes2.download_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tv_dropdown_text;
      AppCompatTextView dropdownText = rootView.findViewById(id);
      if (dropdownText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DownloadSpinnerDropdownItemBinding((ConstraintLayout) rootView, dropdownText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
