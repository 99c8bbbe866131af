/*
 * Binds the course_chapter_item_child layout, a ConstraintLayout row with a play icon and the
 * TextViews videoName, videoTime, videoTimeLast and downloadText. inflate passes the root to bind.
 * bind first casts the root into itemLayout, then looks up the five children in order, throwing
 * NullPointerException that names the first missing id. The getters at the end return those same
 * views, and getCtlChild returns the root.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

public final class CourseChapterItemChildBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same view as root; getCtlChild hands it out.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView videoName;

  @NonNull
  public final TextView videoTime;

  @NonNull
  public final TextView videoTimeLast;

  @NonNull
  public final TextView downloadText;

  public CourseChapterItemChildBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView playIcon,
      @NonNull TextView videoName, @NonNull TextView videoTime, @NonNull TextView videoTimeLast,
      @NonNull TextView downloadText) {
    this.root = root;
    this.itemLayout = itemLayout;
    this.playIcon = playIcon;
    this.videoName = videoName;
    this.videoTime = videoTime;
    this.videoTimeLast = videoTimeLast;
    this.downloadText = downloadText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseChapterItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseChapterItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the root is added to it
    // afterwards when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.course_chapter_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseChapterItemChildBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // before any id is checked or reported.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // Lookups run play icon, name, time, last time, then download. A row missing only
      // tv_download fails on the last step with id at tv_download, after the other four were
      // found.
      id = ResourceIds.iv_chapter_play;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = ResourceIds.tv_chapter_video_name;
      TextView videoName = rootView.findViewById(id);
      if (videoName == null) {
        break missingId;
      }

      id = ResourceIds.tv_chapter_video_time;
      TextView videoTime = rootView.findViewById(id);
      if (videoTime == null) {
        break missingId;
      }

      id = ResourceIds.tv_chapter_video_time_last;
      TextView videoTimeLast = rootView.findViewById(id);
      if (videoTimeLast == null) {
        break missingId;
      }

      id = ResourceIds.tv_download;
      TextView downloadText = rootView.findViewById(id);
      if (downloadText == null) {
        break missingId;
      }

      // root and itemLayout both receive rootView, so the two fields refer to one view.
      return new CourseChapterItemChildBinding((ConstraintLayout) rootView, itemLayout, playIcon,
          videoName, videoTime, videoTimeLast, downloadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the layout's ids give these views, as the code that uses this binding calls them.
  @NonNull public ConstraintLayout getCtlChild() { return itemLayout; }
  @NonNull public TextView getTvChapterVideoName() { return videoName; }
  @NonNull public TextView getTvChapterVideoTime() { return videoTime; }
  @NonNull public TextView getTvChapterVideoTimeLast() { return videoTimeLast; }
  @NonNull public TextView getTvDownload() { return downloadText; }
}
