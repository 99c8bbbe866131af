/*
 * Binds the four child views of download_item_video, one image view and three text views, to final
 * fields. inflate creates the layout and may attach it to a parent, and both overloads then route
 * through bind. bind finds each view by id in a fixed order, casts the root to ConstraintLayout
 * and passes everything to the constructor; the first absent view aborts with a
 * NullPointerException naming it.
 */
package com.obdera.accmobile.pad.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res3.LayoutRes2;
import app.res.ids.ViewIds;

/**
 * Holds the views of download_item_video. tvVideoAuthor and tvVideoNum are declared as plain TextView,
 * the other two as AppCompat types. The layout's views must be assignable to these types.
 */
public final class DownloadItemVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView videoIcon;

  @NonNull
  public final TextView tvVideoAuthor;

  @NonNull
  public final TextView tvVideoNum;

  @NonNull
  public final AppCompatTextView tvVideoTitle;

  public DownloadItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView videoIcon, @NonNull TextView tvVideoAuthor,
      @NonNull TextView tvVideoNum, @NonNull AppCompatTextView tvVideoTitle) {
    this.rootView = rootView;
    this.videoIcon = videoIcon;
    this.tvVideoAuthor = tvVideoAuthor;
    this.tvVideoNum = tvVideoNum;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching is done
    // separately so the same bind path runs either way, and a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(LayoutRes2.download_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadItemVideoBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id, so on a break id points at the view that was absent; with
    // tv_video_author missing, for example, the message names tv_video_author and neither
    // tv_video_num nor tv_video_title is looked up.
    int id;
    missingId: {
      id = ViewIds.iv_video_icon;
      AppCompatImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_video_author;
      TextView tvVideoAuthor = rootView.findViewById(id);
      if (tvVideoAuthor == null) {
        break missingId;
      }

      id = ViewIds.tv_video_num;
      TextView tvVideoNum = rootView.findViewById(id);
      if (tvVideoNum == null) {
        break missingId;
      }

      id = ViewIds.tv_video_title;
      AppCompatTextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      return new DownloadItemVideoBinding((ConstraintLayout) rootView, videoIcon, tvVideoAuthor,
          tvVideoNum, tvVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
