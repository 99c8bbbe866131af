/*
 * Binds the verification-code screen layout to typed fields: a code input with its underline, and
 * text views for the title, bind-phone, get-code, next and unbind-device hint. inflate builds the
 * view tree, can attach it to a parent, and then calls bind. bind looks up the seven children in a
 * fixed order and fails on the first one that is missing, naming its ID in a NullPointerException.
 */
package com.obdera.accmobile.pad.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.pad.base.module.login.Layouts;
import app.res.ids.ViewIds;

public final class LoginActivityAuthenticationBinding implements ViewBinding {
    @NonNull
    public final EditText etVerifyCode;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvBindPhone;
    @NonNull
    public final TextView tvGetVerifyCode;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUnbindDeviceHint;
    @NonNull
    public final View viewLineVerifyCode;

    /**
     * The four TextView parameters arrive in alphabetical order of their IDs, not screen order, so
     * callers must match textView to tvBindPhone through textView5 to tvUnbindDeviceHint exactly.
     */
    public LoginActivityAuthenticationBinding(@NonNull ConstraintLayout constraintLayout, @NonNull EditText editText, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull View view) {
        this.rootView = constraintLayout;
        this.etVerifyCode = editText;
        this.tvBindPhone = textView;
        this.tvGetVerifyCode = textView2;
        this.tvNext = textView3;
        this.tvTitle = textView4;
        this.tvUnbindDeviceHint = textView5;
        this.viewLineVerifyCode = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LoginActivityAuthenticationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attaching, leaving the caller to place getRoot() in a
        // container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginActivityAuthenticationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here; attaching happens through addView only when z is
        // true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(Layouts.login_activity_authentication, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LoginActivityAuthenticationBinding bind(@NonNull View view) {
        // i always holds the ID of the lookup in progress. If, say, tv_next is missing, the four
        // checks after it never run and the exception reports tv_next.
        int i = ViewIds.et_verify_code;
        EditText editText = (EditText) view.findViewById(i);
        if (editText != null) {
            i = ViewIds.tv_bind_phone;
            TextView textView = (TextView) view.findViewById(i);
            if (textView != null) {
                i = ViewIds.tv_get_verify_code;
                TextView textView2 = (TextView) view.findViewById(i);
                if (textView2 != null) {
                    i = ViewIds.tv_next;
                    TextView textView3 = (TextView) view.findViewById(i);
                    if (textView3 != null) {
                        i = ViewIds.tv_title;
                        TextView textView4 = (TextView) view.findViewById(i);
                        if (textView4 != null) {
                            i = ViewIds.tv_unbind_device_hint;
                            TextView textView5 = (TextView) view.findViewById(i);
                            if (textView5 != null) {
                                i = ViewIds.view_line_verify_code;
                                View findViewById = view.findViewById(i);
                                if (findViewById != null) {
                                    // The cast of the root to ConstraintLayout is unchecked, so a
                                    // layout with another root type fails here with
                                    // ClassCastException.
                                    return new LoginActivityAuthenticationBinding((ConstraintLayout) view, editText, textView, textView2, textView3, textView4, textView5, findViewById);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric ID back into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
