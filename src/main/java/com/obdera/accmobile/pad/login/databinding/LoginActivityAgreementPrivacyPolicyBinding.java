/*
 * Binds the agreement and privacy-policy screen layout to typed fields: a web container, a title
 * group with back button and text, and a title background. inflate builds the view tree and can
 * attach it to a parent, then hands it to bind. bind looks up each child by ID in a fixed order
 * and stops at the first missing one, throwing an exception that names it.
 */
package com.obdera.accmobile.pad.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.pad.base.module.login.Layouts;
import app.res.ids.ViewIds;

public final class LoginActivityAgreementPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flWebParent;
    /**
     * A ConstraintLayout Group, so changing its visibility also changes the visibility of the
     * views it references.
     */
    @NonNull
    public final Group groupTitle;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewTitleBg;

    /**
     * Stores the views without checking them; bind is the path that guarantees each one exists.
     */
    public LoginActivityAgreementPrivacyPolicyBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull Group group, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull View view) {
        this.rootView = constraintLayout;
        this.flWebParent = frameLayout;
        this.groupTitle = group;
        this.ivBack = imageView;
        this.tvTitle = textView;
        this.viewTitleBg = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LoginActivityAgreementPrivacyPolicyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout parameters have no container to be resolved against.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginActivityAgreementPrivacyPolicyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is always inflated unattached and then added by hand when z is true. z must be
        // false when viewGroup is null, because addView would otherwise be called on null.
        View inflate = layoutInflater.inflate(Layouts.login_activity_agreement_privacy_policy, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LoginActivityAgreementPrivacyPolicyBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, so when a lookup returns null, control falls
        // straight through to the throw with the ID that failed. For example, a missing tv_title
        // puts its resource name in the message.
        int i = ViewIds.fl_web_parent;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(i);
        if (frameLayout != null) {
            i = ViewIds.group_title;
            Group group = (Group) view.findViewById(i);
            if (group != null) {
                i = ViewIds.iv_back;
                ImageView imageView = (ImageView) view.findViewById(i);
                if (imageView != null) {
                    i = ViewIds.tv_title;
                    TextView textView = (TextView) view.findViewById(i);
                    if (textView != null) {
                        i = ViewIds.view_title_bg;
                        View findViewById = view.findViewById(i);
                        if (findViewById != null) {
                            // The root view itself is cast to ConstraintLayout, which throws
                            // ClassCastException if the layout's root is of another type.
                            return new LoginActivityAgreementPrivacyPolicyBinding((ConstraintLayout) view, frameLayout, group, imageView, textView, findViewById);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
