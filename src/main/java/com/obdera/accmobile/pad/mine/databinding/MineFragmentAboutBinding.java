/*
 * Binds the about screen layout, MineLayouts.mine_fragment_about, to a logo image and four text
 * views. inflate creates the tree and hands it to bind. bind looks up each child by its
 * ContentUtils id in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that names it. The ids come from ContentUtils and the layout from
 * MineLayouts, so both must refer to the same resources for bind to succeed.
 */
package com.obdera.accmobile.pad.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.strings.ContentUtils;
import app.res.pad.ui.mine.MineLayouts;

public final class MineFragmentAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAboutContent;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView tvVersionUpdate;

  public MineFragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull TextView tvAboutContent, @NonNull TextView tvAppName,
      @NonNull TextView tvVersionName, @NonNull TextView tvVersionUpdate) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvAboutContent = tvAboutContent;
    this.tvAppName = tvAppName;
    this.tvVersionName = tvVersionName;
    this.tvVersionUpdate = tvVersionUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching happens in the next step, so
    // the returned root is the layout's own root.
    View root = inflater.inflate(MineLayouts.mine_fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookup order is iv_logo, tv_about_content, tv_app_name, tv_version_name, tv_version_update.
    // For example, with the last two absent, only tv_version_name is reported.
    missingId: {
      id = ContentUtils.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = ContentUtils.tv_about_content;
      TextView tvAboutContent = rootView.findViewById(id);
      if (tvAboutContent == null) {
        break missingId;
      }

      id = ContentUtils.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = ContentUtils.tv_version_name;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = ContentUtils.tv_version_update;
      TextView tvVersionUpdate = rootView.findViewById(id);
      if (tvVersionUpdate == null) {
        break missingId;
      }

      // All five children were found; the root itself must be a ConstraintLayout for this cast.
      return new MineFragmentAboutBinding((ConstraintLayout) rootView, ivLogo, tvAboutContent,
          tvAppName, tvVersionName, tvVersionUpdate);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
