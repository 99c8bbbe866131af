/*
 * Binds the phone-login layout to typed view fields. inflate turns
 * LoginLayouts.login_activity_with_phone into a view tree, and bind looks up ten child views by
 * their LoginIds constants and passes them, with the root, to the constructor. Callers can inflate
 * new views or call bind on a tree they already hold, and both routes end in the same lookup.
 * Every field is final, so once built the object keeps exactly those view objects from that one
 * tree. If any lookup finds nothing, binding stops with a NullPointerException that names the
 * absent view.
 */
package com.obdera.accmobile.pad.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdera.accmobile.pad.login.widget.LoginAgreementPrivacyPolicyView;

import app.res.pad.ui.login.LoginIds;
import app.res.pad.ui.login.LoginLayouts;

public final class LoginActivityWithPhoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivClosePhoneNumber;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LoginAgreementPrivacyPolicyView viewAgreement;

  @NonNull
  public final View viewLinePhoneNumber;

  @NonNull
  public final View viewLineVerifyCode;

  public LoginActivityWithPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPhoneNumber, @NonNull EditText etVerifyCode,
      @NonNull ImageView ivClosePhoneNumber, @NonNull TextView tvGetVerifyCode,
      @NonNull TextView tvLogin, @NonNull TextView tvPwdLogin, @NonNull TextView tvTitle,
      @NonNull LoginAgreementPrivacyPolicyView viewAgreement, @NonNull View viewLinePhoneNumber,
      @NonNull View viewLineVerifyCode) {
    this.rootView = rootView;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerifyCode = etVerifyCode;
    this.ivClosePhoneNumber = ivClosePhoneNumber;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvLogin = tvLogin;
    this.tvPwdLogin = tvPwdLogin;
    this.tvTitle = tvTitle;
    this.viewAgreement = viewAgreement;
    this.viewLinePhoneNumber = viewLinePhoneNumber;
    this.viewLineVerifyCode = viewLineVerifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityWithPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityWithPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot forced to false means parent only supplies layout params.
    // Attaching is done by hand below, so root stays the layout's own root: with true, inflate
    // would return parent instead.
    View root = inflater.inflate(LoginLayouts.login_activity_with_phone, parent, false);
    // A true flag needs a non-null parent, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityWithPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The first lookup that returns null wins: id still holds that constant, and later views are
    // never searched. For example, if et_phone_number is found but et_verify_code is not, the
    // break leaves id equal to LoginIds.et_verify_code.
    missingId: {
      id = LoginIds.et_phone_number;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = LoginIds.et_verify_code;
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = LoginIds.iv_close_phone_number;
      ImageView ivClosePhoneNumber = rootView.findViewById(id);
      if (ivClosePhoneNumber == null) {
        break missingId;
      }

      id = LoginIds.tv_get_verify_code;
      TextView tvGetVerifyCode = rootView.findViewById(id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = LoginIds.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = LoginIds.tv_pwd_login;
      TextView tvPwdLogin = rootView.findViewById(id);
      if (tvPwdLogin == null) {
        break missingId;
      }

      id = LoginIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = LoginIds.view_agreement;
      LoginAgreementPrivacyPolicyView viewAgreement = rootView.findViewById(id);
      if (viewAgreement == null) {
        break missingId;
      }

      id = LoginIds.view_line_phone_number;
      View viewLinePhoneNumber = rootView.findViewById(id);
      if (viewLinePhoneNumber == null) {
        break missingId;
      }

      id = LoginIds.view_line_verify_code;
      View viewLineVerifyCode = rootView.findViewById(id);
      if (viewLineVerifyCode == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every child has been found.
      return new LoginActivityWithPhoneBinding((ConstraintLayout) rootView, etPhoneNumber,
          etVerifyCode, ivClosePhoneNumber, tvGetVerifyCode, tvLogin, tvPwdLogin, tvTitle,
          viewAgreement, viewLinePhoneNumber, viewLineVerifyCode);
    }
    // getResourceName turns the int id into its full package:type/name string for the message. It
    // throws Resources.NotFoundException if the id matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
