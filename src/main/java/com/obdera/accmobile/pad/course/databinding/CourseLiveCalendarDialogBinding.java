/*
 * Binds a dialog layout with a RelativeLayout root. It holds a date grid, a list, a title, a close
 * button inside its own container, and separate error and loading layouts. inflate loads the
 * layout and passes the root to bind. bind checks seven ids in a fixed order and builds the
 * binding only when all are found. Otherwise it throws naming the first id that is missing.
 * Getters with id-style names expose four of these views alongside the public fields.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

public final class CourseLiveCalendarDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final GridView calendarGrid;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * errorLayout and loadingLayout are distinct RelativeLayouts from different ids, so each can be
   * shown or hidden without touching the other or the list.
   */
  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * A FrameLayout found under v_course_live_close, separate from closeButton under
   * iv_course_live_close, so a handler set on one does not cover the other.
   */
  @NonNull
  public final FrameLayout closeContainer;

  /**
   * The parameter order must match bind's call, since errorLayout and loadingLayout share a type
   * and a swap would compile unnoticed.
   */
  public CourseLiveCalendarDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView calendarGrid, @NonNull AppCompatImageView closeButton,
      @NonNull RelativeLayout errorLayout, @NonNull RelativeLayout loadingLayout,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleText,
      @NonNull FrameLayout closeContainer) {
    this.rootView = rootView;
    this.calendarGrid = calendarGrid;
    this.closeButton = closeButton;
    this.errorLayout = errorLayout;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.closeContainer = closeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseLiveCalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseLiveCalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the dialog's own root as the result, which bind then casts to
    // RelativeLayout; parent only lends layout params here.
    View root = inflater.inflate(LayoutIds.course_live_calendar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseLiveCalendarDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks: grid, close image, error layout, loading layout, list, title, close
    // container. Example: if only the list and title were missing, the message names
    // rv_course_live, since the title is never reached.
    missingId: {
      id = ResourceIds.gv_course_time;
      GridView calendarGrid = rootView.findViewById(id);
      if (calendarGrid == null) {
        break missingId;
      }

      id = ResourceIds.iv_course_live_close;
      AppCompatImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.rl_error_parent;
      RelativeLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = ResourceIds.rl_loading_parent;
      RelativeLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = ResourceIds.rv_course_live;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.tv_course_live_dialog_title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The close container is checked last, so a layout missing only it still runs the six
      // lookups before it.
      id = ResourceIds.v_course_live_close;
      FrameLayout closeContainer = rootView.findViewById(id);
      if (closeContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a root of any other type throws ClassCastException even
      // when all seven children were found.
      return new CourseLiveCalendarDialogBinding((RelativeLayout) rootView, calendarGrid,
          closeButton, errorLayout, loadingLayout, recyclerView, titleText, closeContainer);
    }
    // id holds the last value set before the break, which is the first id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the layout's ids give these views, as the code that uses this binding calls them.
  @NonNull public GridView getGvCourseTime() { return calendarGrid; }
  @NonNull public RecyclerView getRvCourseLive() { return recyclerView; }
  @NonNull public FrameLayout getVCourseLiveClose() { return closeContainer; }
  @NonNull public AppCompatImageView getIvCourseLiveClose() { return closeButton; }
}
