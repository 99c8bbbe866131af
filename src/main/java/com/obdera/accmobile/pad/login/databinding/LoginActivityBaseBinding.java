/*
 * Binds the base login layout, a logo image and a content container, to typed fields. inflate
 * builds the view tree, can attach it to a parent, and passes it to bind. bind requires both
 * children and throws a NullPointerException naming the first ID it cannot find.
 */
package com.obdera.accmobile.pad.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.pad.base.module.login.Layouts;
import app.res.ids.ViewIds;

public final class LoginActivityBaseBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flLoginContent;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind passes the root cast to ConstraintLayout along with the two looked-up children.
     */
    public LoginActivityBaseBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView) {
        this.rootView = constraintLayout;
        this.flLoginContent = frameLayout;
        this.ivLogo = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LoginActivityBaseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginActivityBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated unattached; with z true it is added to viewGroup afterwards, so viewGroup must
        // then be non-null.
        View inflate = layoutInflater.inflate(Layouts.login_activity_base, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LoginActivityBaseBinding bind(@NonNull View view) {
        // fl_login_content is checked first, so if both children are missing the message names
        // fl_login_content.
        int i = ViewIds.fl_login_content;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(i);
        if (frameLayout != null) {
            i = ViewIds.iv_logo;
            ImageView imageView = (ImageView) view.findViewById(i);
            if (imageView != null) {
                return new LoginActivityBaseBinding((ConstraintLayout) view, frameLayout, imageView);
            }
        }
        // Reached only when a lookup returned null; i still holds the ID that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
