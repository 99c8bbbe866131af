/*
 * Binds one privacy-setting row layout. inflate builds LayoutRes.mine_item_privacy_setting,
 * optionally attaches it, and passes the root to bind. bind finds the info TextView (tv_info) and
 * then the state AppCompatTextView (tv_state). A missing view makes it throw NullPointerException
 * carrying the resource name of the first absent ID.
 */
package com.obdera.accmobile.pad.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.strings.ContentUtils;
import app.core.component.res.LayoutRes;

public final class MineItemPrivacySettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView info;

  @NonNull
  public final AppCompatTextView state;

  public MineItemPrivacySettingBinding(@NonNull ConstraintLayout root, @NonNull TextView info,
      @NonNull AppCompatTextView state) {
    this.root = root;
    this.info = info;
    this.state = state;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MineItemPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row root and not the parent. That lets bind cast it to ConstraintLayout, with
    // parent.addView done only on request.
    View root = inflater.inflate(LayoutRes.mine_item_privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemPrivacySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ContentUtils.tv_info;
      // If the view with tv_info is not a TextView, this assignment throws ClassCastException
      // rather than the missing-view exception.
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = ContentUtils.tv_state;
      // This generic lookup also casts, so tv_state must be an AppCompatTextView or a subclass of
      // it.
      AppCompatTextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      return new MineItemPrivacySettingBinding((ConstraintLayout) rootView, info, state);
    }
    // By this point id holds tv_info or tv_state, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
