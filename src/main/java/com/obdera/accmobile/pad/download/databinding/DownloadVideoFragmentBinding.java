/*
 * Binds the root and the RecyclerView of download_video_fragment to final fields. inflate creates
 * the layout, optionally attaches it, and passes the root to bind, which finds
 * download_recyclerview beneath it, casts the root to ConstraintLayout and returns the binding; an
 * absent RecyclerView ends in a NullPointerException that names its id.
 */
package com.obdera.accmobile.pad.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res3.LayoutRes2;
import app.res.ids.ViewIds;

/**
 * Binding for download_video_fragment. downloadRecyclerview is the only required child and is never null
 * once bound.
 */
public final class DownloadVideoFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView downloadRecyclerview;

  public DownloadVideoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView downloadRecyclerview) {
    this.rootView = rootView;
    this.downloadRecyclerview = downloadRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params since attachToRoot is false; attaching happens
    // next and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(LayoutRes2.download_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadVideoFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.download_recyclerview;
      RecyclerView downloadRecyclerview = rootView.findViewById(id);
      if (downloadRecyclerview == null) {
        break missingId;
      }

      return new DownloadVideoFragmentBinding((ConstraintLayout) rootView, downloadRecyclerview);
    }
    // getResourceName converts the integer id kept from the failed lookup into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
