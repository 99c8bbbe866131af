/*
 * Binds the unbind-device screen layout to typed fields: a device list and text views for the
 * title, description, hint and confirm action. inflate builds the view tree, can attach it to a
 * parent, and then calls bind. bind looks up the five children in a fixed order and throws a
 * NullPointerException naming the first ID that is absent.
 */
package com.obdera.accmobile.pad.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.pad.base.module.login.Layouts;
import app.res.ids.ViewIds;

public final class LoginActivityUnbindDeviceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The RecyclerView is bound without an adapter or layout manager; the binding holds only the
     * reference.
     */
    @NonNull
    public final RecyclerView rvDevice;
    @NonNull
    public final TextView tvConfirmUnbind;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUnbindDeviceDesc;
    @NonNull
    public final TextView tvUnbindDeviceHint;

    /**
     * The four TextViews are passed in the same order bind finds them, from tv_confirm_unbind
     * through tv_unbind_device_hint.
     */
    public LoginActivityUnbindDeviceBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.rvDevice = recyclerView;
        this.tvConfirmUnbind = textView;
        this.tvTitle = textView2;
        this.tvUnbindDeviceDesc = textView3;
        this.tvUnbindDeviceHint = textView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LoginActivityUnbindDeviceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginActivityUnbindDeviceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Always inflated unattached; addView runs only when z is true, which then requires a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(Layouts.login_activity_unbind_device, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LoginActivityUnbindDeviceBinding bind(@NonNull View view) {
        // Each lookup first writes its ID into i. If tv_unbind_device_desc is missing, the fifth
        // lookup never runs and the message names tv_unbind_device_desc.
        int i = ViewIds.rv_device;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
        if (recyclerView != null) {
            i = ViewIds.tv_confirm_unbind;
            TextView textView = (TextView) view.findViewById(i);
            if (textView != null) {
                i = ViewIds.tv_title;
                TextView textView2 = (TextView) view.findViewById(i);
                if (textView2 != null) {
                    i = ViewIds.tv_unbind_device_desc;
                    TextView textView3 = (TextView) view.findViewById(i);
                    if (textView3 != null) {
                        i = ViewIds.tv_unbind_device_hint;
                        TextView textView4 = (TextView) view.findViewById(i);
                        if (textView4 != null) {
                            // The root is cast to ConstraintLayout, so a different root type
                            // throws ClassCastException instead of NullPointerException.
                            return new LoginActivityUnbindDeviceBinding((ConstraintLayout) view, recyclerView, textView, textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        // The exception is thrown only when one of the five lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
