/*
 * Binds the unbind-device list item layout, LoginLayouts.login_item_unbind_device. inflate builds
 * the tree, and bind finds ivCheckbox and tvDevice by their LoginIds constants and stores them
 * with the root. If either child is missing, binding stops with a NullPointerException that names
 * its resource.
 */
package com.obdera.accmobile.pad.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.pad.ui.login.LoginIds;
import app.res.pad.ui.login.LoginLayouts;

public final class LoginItemUnbindDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final TextView tvDevice;

  public LoginItemUnbindDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheckbox, @NonNull TextView tvDevice) {
    this.rootView = rootView;
    this.ivCheckbox = ivCheckbox;
    this.tvDevice = tvDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginItemUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginItemUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so parent only lends layout params. When attachToParent is
    // true, addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(LoginLayouts.login_item_unbind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginItemUnbindDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // ivCheckbox is searched first, so if both children are absent the message names iv_checkbox.
    missingId: {
      id = LoginIds.iv_checkbox;
      ImageView ivCheckbox = rootView.findViewById(id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = LoginIds.tv_device;
      TextView tvDevice = rootView.findViewById(id);
      if (tvDevice == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new LoginItemUnbindDeviceBinding((ConstraintLayout) rootView, ivCheckbox, tvDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
