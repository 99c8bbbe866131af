/*
 * Wraps an inflated view tree whose root is a ScrollView and keeps typed references to a
 * LinearLayout and seven TextViews found in it by id. Both inflate overloads inflate the layout
 * and pass the root to bind. bind looks up each id in a fixed order. It either builds the binding
 * or throws an exception naming the first id it could not find, so an instance it returns never
 * holds a missing view.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

public final class CourseViewVideoSpeedBinding implements ViewBinding {
  /**
   * The root of the tree, and what getRoot returns.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout llSpeedParent;

  /**
   * Set from the same cast of the root view as rootView, so both fields point at one ScrollView.
   */
  @NonNull
  public final ScrollView root;

  /**
   * Each TextView field is filled only by a successful lookup in bind, so none is null on an
   * instance that bind returns.
   */
  @NonNull
  public final TextView tvVideoSpeed0x8;

  @NonNull
  public final TextView tvVideoSpeed1x0;

  @NonNull
  public final TextView tvVideoSpeed1x2;

  @NonNull
  public final TextView tvVideoSpeed1x3;

  @NonNull
  public final TextView tvVideoSpeed1x5;

  @NonNull
  public final TextView tvVideoSpeed1x8;

  @NonNull
  public final TextView tvVideoSpeed2x0;

  /**
   * Stores its arguments as given, without checks; bind is the path that first confirms every view
   * exists.
   */
  public CourseViewVideoSpeedBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llSpeedParent, @NonNull ScrollView root,
      @NonNull TextView tvVideoSpeed0x8, @NonNull TextView tvVideoSpeed1x0,
      @NonNull TextView tvVideoSpeed1x2, @NonNull TextView tvVideoSpeed1x3,
      @NonNull TextView tvVideoSpeed1x5, @NonNull TextView tvVideoSpeed1x8,
      @NonNull TextView tvVideoSpeed2x0) {
    this.rootView = rootView;
    this.llSpeedParent = llSpeedParent;
    this.root = root;
    this.tvVideoSpeed0x8 = tvVideoSpeed0x8;
    this.tvVideoSpeed1x0 = tvVideoSpeed1x0;
    this.tvVideoSpeed1x2 = tvVideoSpeed1x2;
    this.tvVideoSpeed1x3 = tvVideoSpeed1x3;
    this.tvVideoSpeed1x5 = tvVideoSpeed1x5;
    this.tvVideoSpeed1x8 = tvVideoSpeed1x8;
    this.tvVideoSpeed2x0 = tvVideoSpeed2x0;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseViewVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is asked for. The parent only supplies
    // layout params here, and the addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.course_view_video_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseViewVideoSpeedBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still holding the id that failed, so the code
    // after the block can report it. For example, a missing tv_video_speed_1x3 leaves id at that
    // value, and the lookups after it never run.
    missingId: {
      id = ResourceIds.ll_speed_parent;
      LinearLayout llSpeedParent = rootView.findViewById(id);
      if (llSpeedParent == null) {
        break missingId;
      }

      // The cast comes before the remaining lookups, so a root that is not a ScrollView fails with
      // a ClassCastException rather than the missing-id error.
      ScrollView root = (ScrollView) rootView;

      id = ResourceIds.tv_video_speed_0x8;
      TextView tvVideoSpeed0x8 = rootView.findViewById(id);
      if (tvVideoSpeed0x8 == null) {
        break missingId;
      }

      id = ResourceIds.tv_video_speed_1x0;
      TextView tvVideoSpeed1x0 = rootView.findViewById(id);
      if (tvVideoSpeed1x0 == null) {
        break missingId;
      }

      id = ResourceIds.tv_video_speed_1x2;
      TextView tvVideoSpeed1x2 = rootView.findViewById(id);
      if (tvVideoSpeed1x2 == null) {
        break missingId;
      }

      id = ResourceIds.tv_video_speed_1x3;
      TextView tvVideoSpeed1x3 = rootView.findViewById(id);
      if (tvVideoSpeed1x3 == null) {
        break missingId;
      }

      id = ResourceIds.tv_video_speed_1x5;
      TextView tvVideoSpeed1x5 = rootView.findViewById(id);
      if (tvVideoSpeed1x5 == null) {
        break missingId;
      }

      id = ResourceIds.tv_video_speed_1x8;
      TextView tvVideoSpeed1x8 = rootView.findViewById(id);
      if (tvVideoSpeed1x8 == null) {
        break missingId;
      }

      id = ResourceIds.tv_video_speed_2x0;
      TextView tvVideoSpeed2x0 = rootView.findViewById(id);
      if (tvVideoSpeed2x0 == null) {
        break missingId;
      }

      return new CourseViewVideoSpeedBinding((ScrollView) rootView, llSpeedParent, root,
          tvVideoSpeed0x8, tvVideoSpeed1x0, tvVideoSpeed1x2, tvVideoSpeed1x3, tvVideoSpeed1x5,
          tvVideoSpeed1x8, tvVideoSpeed2x0);
    }
    // Reached only through a break; turns the numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the layout's ids give these views, as the code that uses this binding calls them.
  @NonNull public LinearLayout getSpeedParentLayout() { return llSpeedParent; }
}
