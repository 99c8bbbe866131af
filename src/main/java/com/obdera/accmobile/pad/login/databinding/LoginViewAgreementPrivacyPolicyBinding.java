/*
 * Binds the agreement and privacy-policy view layout,
 * LoginLayouts.login_view_agreement_privacy_policy, to a checkbox image and a text view. inflate
 * creates the tree and passes it to bind, which finds ivCheckbox and then tvAgreement under the
 * root and wraps them with it. It uses the same LoginIds.iv_checkbox constant as the unbind-device
 * item binding, but each bind searches only inside the root it is given.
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

public final class LoginViewAgreementPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final TextView tvAgreement;

  public LoginViewAgreementPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheckbox, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.ivCheckbox = ivCheckbox;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginViewAgreementPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginViewAgreementPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LoginLayouts.login_view_agreement_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginViewAgreementPrivacyPolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // If tvAgreement is missing, id has already moved on to LoginIds.tv_agreement, so that name is
    // reported, not iv_checkbox.
    missingId: {
      id = LoginIds.iv_checkbox;
      ImageView ivCheckbox = rootView.findViewById(id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = LoginIds.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      // Both children were found at this point, but the root must still be a ConstraintLayout for
      // the cast to succeed.
      return new LoginViewAgreementPrivacyPolicyBinding((ConstraintLayout) rootView, ivCheckbox,
          tvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
