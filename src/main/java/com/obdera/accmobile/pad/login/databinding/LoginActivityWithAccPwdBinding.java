/*
 * Binds the account-and-password login layout to typed fields. These are two inputs with
 * underlines, a clear icon and a password icon, text views for the title, login and phone login,
 * and an agreement view from the login widget package. inflate builds the view tree, can attach it
 * to a parent, and then calls bind. bind looks up the ten children in a fixed order and throws a
 * NullPointerException naming the first missing ID.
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

import app.pad.base.module.login.Layouts;
import app.res.ids.ViewIds;

public final class LoginActivityWithAccPwdBinding implements ViewBinding {
    @NonNull
    public final EditText etPhoneCode;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final ImageView ivClosePhoneCode;
    @NonNull
    public final ImageView ivPwd;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvPhoneLogin;
    @NonNull
    public final TextView tvTitle;
    /**
     * Typed as the login module's own agreement view, so the layout must declare that class under
     * view_agreement for the cast in bind to succeed.
     */
    @NonNull
    public final LoginAgreementPrivacyPolicyView viewAgreement;
    @NonNull
    public final View viewLinePhoneCode;
    @NonNull
    public final View viewLinePwd;

    /**
     * Parameter order follows the IDs as bind finds them: the two EditTexts, the two ImageViews,
     * the three TextViews, the agreement view, then the two underline views.
     */
    public LoginActivityWithAccPwdBinding(@NonNull ConstraintLayout constraintLayout, @NonNull EditText editText, @NonNull EditText editText2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull LoginAgreementPrivacyPolicyView loginAgreementPrivacyPolicyView, @NonNull View view, @NonNull View view2) {
        this.rootView = constraintLayout;
        this.etPhoneCode = editText;
        this.etPwd = editText2;
        this.ivClosePhoneCode = imageView;
        this.ivPwd = imageView2;
        this.tvLogin = textView;
        this.tvPhoneLogin = textView2;
        this.tvTitle = textView3;
        this.viewAgreement = loginAgreementPrivacyPolicyView;
        this.viewLinePhoneCode = view;
        this.viewLinePwd = view2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LoginActivityWithAccPwdBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses no parent and does not attach, so the caller places getRoot() into a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginActivityWithAccPwdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false; the view is added by hand only when z is true, so
        // viewGroup must be non-null in that case.
        View inflate = layoutInflater.inflate(Layouts.login_activity_with_acc_pwd, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LoginActivityWithAccPwdBinding bind(@NonNull View view) {
        // Ten lookups nest in order, each setting i first. If view_agreement is missing, the
        // lookups of the two underline views are skipped and the message names view_agreement.
        int i = ViewIds.et_phone_code;
        EditText editText = (EditText) view.findViewById(i);
        if (editText != null) {
            i = ViewIds.et_pwd;
            EditText editText2 = (EditText) view.findViewById(i);
            if (editText2 != null) {
                i = ViewIds.iv_close_phone_code;
                ImageView imageView = (ImageView) view.findViewById(i);
                if (imageView != null) {
                    i = ViewIds.iv_pwd;
                    ImageView imageView2 = (ImageView) view.findViewById(i);
                    if (imageView2 != null) {
                        i = ViewIds.tv_login;
                        TextView textView = (TextView) view.findViewById(i);
                        if (textView != null) {
                            i = ViewIds.tv_phone_login;
                            TextView textView2 = (TextView) view.findViewById(i);
                            if (textView2 != null) {
                                i = ViewIds.tv_title;
                                TextView textView3 = (TextView) view.findViewById(i);
                                if (textView3 != null) {
                                    i = ViewIds.view_agreement;
                                    // The cast to LoginAgreementPrivacyPolicyView is unchecked; a
                                    // view of another class under this ID throws
                                    // ClassCastException before the null check.
                                    LoginAgreementPrivacyPolicyView loginAgreementPrivacyPolicyView = (LoginAgreementPrivacyPolicyView) view.findViewById(i);
                                    if (loginAgreementPrivacyPolicyView != null) {
                                        i = ViewIds.view_line_phone_code;
                                        View findViewById = view.findViewById(i);
                                        if (findViewById != null) {
                                            i = ViewIds.view_line_pwd;
                                            View findViewById2 = view.findViewById(i);
                                            if (findViewById2 != null) {
                                                // The root is cast to ConstraintLayout along with
                                                // the ten children; a different root type fails
                                                // here.
                                                return new LoginActivityWithAccPwdBinding((ConstraintLayout) view, editText, editText2, imageView, imageView2, textView, textView2, textView3, loginAgreementPrivacyPolicyView, findViewById, findViewById2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID stored in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
