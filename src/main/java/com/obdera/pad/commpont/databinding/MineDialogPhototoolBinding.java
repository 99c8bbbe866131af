/*
 * Binds the mine_dialog_phototool layout's dismiss and photo-choice views to typed final fields.
 * inflate creates the tree unattached, adds it to the parent only when asked, then passes the root
 * to bind. bind resolves the required ids one after another and wraps the results with the
 * ConstraintLayout root. The first id that finds no view stops the lookups and raises a
 * NullPointerException with that id's resource name. No binding object is ever built with a
 * missing view.
 */
package com.obdera.pad.commpont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.common.padui.res.PadLayouts;
import app.common.padui.res.PadViewIds;

public final class MineDialogPhototoolBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dismissText;

  @NonNull
  public final TextView selectPhotoText;

  @NonNull
  public final TextView takePhotoText;

  @NonNull
  public final View selectPhotoView;

  @NonNull
  public final View takePhotoView;

  public MineDialogPhototoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dismissText, @NonNull TextView selectPhotoText,
      @NonNull TextView takePhotoText, @NonNull View selectPhotoView,
      @NonNull View takePhotoView) {
    this.rootView = rootView;
    this.dismissText = dismissText;
    this.selectPhotoText = selectPhotoText;
    this.takePhotoText = takePhotoText;
    this.selectPhotoView = selectPhotoView;
    this.takePhotoView = takePhotoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogPhototoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogPhototoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView means a true flag needs a
    // non-null parent.
    View root = inflater.inflate(PadLayouts.mine_dialog_phototool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogPhototoolBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a check breaks out of the block, id is the
    // id that failed. Example: if tv_take_photo is absent, the first two lookups succeed, the
    // third breaks, and the error names tv_take_photo.
    missingId: {
      id = PadViewIds.tv_dismiss;
      TextView dismissText = rootView.findViewById(id);
      if (dismissText == null) {
        break missingId;
      }

      id = PadViewIds.tv_select_photo;
      TextView selectPhotoText = rootView.findViewById(id);
      if (selectPhotoText == null) {
        break missingId;
      }

      id = PadViewIds.tv_take_photo;
      TextView takePhotoText = rootView.findViewById(id);
      if (takePhotoText == null) {
        break missingId;
      }

      // The two plain View entries are typed only as View, so any widget type in the layout
      // satisfies them, while the first three must be TextViews.
      id = PadViewIds.view_select_photo;
      View selectPhotoView = rootView.findViewById(id);
      if (selectPhotoView == null) {
        break missingId;
      }

      id = PadViewIds.view_take_photo;
      View takePhotoView = rootView.findViewById(id);
      if (takePhotoView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so passing any other view type throws
      // ClassCastException, even when all five ids are found.
      return new MineDialogPhototoolBinding((ConstraintLayout) rootView, dismissText,
          selectPhotoText, takePhotoText, selectPhotoView, takePhotoView);
    }
    // getResourceName turns the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
