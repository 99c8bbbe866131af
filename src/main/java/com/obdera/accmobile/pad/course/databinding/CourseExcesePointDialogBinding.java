/*
 * Binds the course_excese_point_dialog layout, a RelativeLayout root with a close FrameLayout, a
 * close icon, a content RelativeLayout and a title text. inflate passes the root to bind. bind
 * finds the four children in order, throwing NullPointerException that names the first id it
 * cannot find, then casts the root. getCloseFl returns the same FrameLayout as closeLayout.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

public final class CourseExcesePointDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  public CourseExcesePointDialogBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout closeLayout, @NonNull AppCompatImageView closeIcon,
      @NonNull RelativeLayout contentLayout, @NonNull AppCompatTextView titleText) {
    this.root = root;
    this.closeLayout = closeLayout;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseExcesePointDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseExcesePointDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent set the root's layout params;
    // addView follows only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.course_excese_point_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseExcesePointDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The order is close frame, close icon, content, then title. With the close frame present
      // but no content layout, id ends at rl_content and that name goes into the exception.
      id = ResourceIds.close_fl;
      FrameLayout closeLayout = rootView.findViewById(id);
      if (closeLayout == null) {
        break missingId;
      }

      id = ResourceIds.close_iv;
      AppCompatImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ResourceIds.rl_content;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // findViewById's generic result is cast to the declared type, so the view at tv_title must
      // be an AppCompatTextView, or a ClassCastException is thrown here.
      id = ResourceIds.tv_title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new CourseExcesePointDialogBinding((RelativeLayout) rootView, closeLayout, closeIcon,
          contentLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the layout's ids give these views, as the code that uses this binding calls them.
  @NonNull public FrameLayout getCloseFl() { return closeLayout; }
}
