/*
 * Binds the video download screen's layout to typed fields: an indicator, a ViewPager2, and a
 * floating status block made of an icon, a ConstraintLayout and two text views. Both inflate
 * overloads end in bind, which looks up each child by ID in a fixed order and builds an immutable
 * holder, so callers read the returned instance's fields instead of making their own lookups. bind
 * needs a root that is a FrameLayout, and it fails with an exception naming the first child ID it
 * cannot find.
 */
package com.obdera.accmobile.pad.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.res3.LayoutRes2;
import app.res.ids.ViewIds;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * @Des : 下载视频页面binding
 */
public final class DownloadActivityVideoBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns; it is the same object as
     * rootLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MagicIndicator courseMagicIndicator;

    @NonNull
    public final ViewPager2 courseViewPager2;

    @NonNull
    public final AppCompatImageView floatIcon;

    @NonNull
    public final ConstraintLayout downloadFloatLayout;

    @NonNull
    public final TextView downloadFloatNum;

    @NonNull
    public final TextView downloadFloatState;

    /**
     * Refers to the root FrameLayout again, not to a separate child, because bind casts the root
     * and stores it here as well as in rootView.
     */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Stores the views it is given with no lookup or null check; bind is the path that checks
     * them.
     */
    public DownloadActivityVideoBinding(@NonNull FrameLayout rootView, @NonNull MagicIndicator courseMagicIndicator,
        @NonNull ViewPager2 courseViewPager2, @NonNull AppCompatImageView floatIcon, @NonNull ConstraintLayout downloadFloatLayout,
        @NonNull TextView downloadFloatNum, @NonNull TextView downloadFloatState, @NonNull FrameLayout rootLayout) {
        this.rootView = rootView;
        this.courseMagicIndicator = courseMagicIndicator;
        this.courseViewPager2 = courseViewPager2;
        this.floatIcon = floatIcon;
        this.downloadFloatLayout = downloadFloatLayout;
        this.downloadFloatNum = downloadFloatNum;
        this.downloadFloatState = downloadFloatState;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build layout params from
        // the parent without adding the view, and the add happens below only on request. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(LayoutRes2.download_activity_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadActivityVideoBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes the ID into id before its lookup, so a break out of this block leaves
        // id holding the missing view's ID. The lookups run in this order, so when several views
        // are missing, the earliest one is reported.
        missingId: {
            id = ViewIds.course_magicIndicator;
            MagicIndicator courseMagicIndicator = rootView.findViewById(id);
            if (courseMagicIndicator == null) {
                break missingId;
            }

            id = ViewIds.course_viewPager2;
            ViewPager2 courseViewPager2 = rootView.findViewById(id);
            if (courseViewPager2 == null) {
                break missingId;
            }

            id = ViewIds.download_float_icon;
            AppCompatImageView floatIcon = rootView.findViewById(id);
            if (floatIcon == null) {
                break missingId;
            }

            id = ViewIds.download_float_layout;
            ConstraintLayout downloadFloatLayout = rootView.findViewById(id);
            if (downloadFloatLayout == null) {
                break missingId;
            }

            id = ViewIds.download_float_num;
            TextView downloadFloatNum = rootView.findViewById(id);
            if (downloadFloatNum == null) {
                break missingId;
            }

            id = ViewIds.download_float_state;
            TextView downloadFloatState = rootView.findViewById(id);
            if (downloadFloatState == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root is not a FrameLayout.
            FrameLayout rootLayout = (FrameLayout) rootView;

            return new DownloadActivityVideoBinding((FrameLayout) rootView, courseMagicIndicator, courseViewPager2, floatIcon,
                downloadFloatLayout, downloadFloatNum, downloadFloatState, rootLayout);
        }
        // Turns the numeric ID into its resource name, in the package:type/entry form, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
