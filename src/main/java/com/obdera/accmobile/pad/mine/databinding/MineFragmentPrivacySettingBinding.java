/*
 * Binds the privacy-setting screen layout to typed fields. inflate builds the view tree from
 * LayoutRes.mine_fragment_privacy_setting, optionally adds it to a parent, and passes the root to
 * bind. bind finds the one required RecyclerView and casts the root to ConstraintLayout. Callers
 * get either a complete binding or an exception that names the missing view.
 */
package com.obdera.accmobile.pad.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res.strings.ContentUtils;
import app.core.component.res.LayoutRes;

public final class MineFragmentPrivacySettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  public MineFragmentPrivacySettingBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MineFragmentPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and is attached by hand below, so bind always
    // gets the inflated root. If attachToParent is true, parent must be non-null despite
    // @Nullable.
    View root = inflater.inflate(LayoutRes.mine_fragment_privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentPrivacySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the ID that was not found, so the message
    // below names that exact resource.
    missingId: {
      id = ContentUtils.rv_privacy;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new MineFragmentPrivacySettingBinding((ConstraintLayout) rootView, recyclerView);
    }
    // getResourceName turns the int ID into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
