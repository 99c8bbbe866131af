/*
 * Binds dialog_choice_picture, a ConstraintLayout with album, camera and cancel texts separated by
 * two divider views. The inflate overloads build the tree and call bind. bind looks up all five
 * children in a fixed order and returns a binding only when every one is present. The first
 * divider shares its view_line id with the title view binding, and each bind searches only below
 * the root it is given.
 */
package com.obdera.kt.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.string.BaseUiViewIds;
import app.resources.string.BaseUiLayouts;

public final class DialogChoicePictureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView albumText;

  @NonNull
  public final TextView cameraText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  public DialogChoicePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView albumText, @NonNull TextView cameraText, @NonNull TextView cancelText,
      @NonNull View line, @NonNull View line2) {
    this.rootView = rootView;
    this.albumText = albumText;
    this.cameraText = cameraText;
    this.cancelText = cancelText;
    this.line = line;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoicePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoicePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If there is a parent, it sets the root's layout params. The root is added to the parent only
    // below, and only when attachToParent is true.
    View root = inflater.inflate(BaseUiLayouts.dialog_choice_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoicePictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = BaseUiViewIds.tv_album;
      TextView albumText = (TextView) rootView.findViewById(id);
      if (albumText == null) {
        break missingId;
      }

      id = BaseUiViewIds.tv_camera;
      TextView cameraText = (TextView) rootView.findViewById(id);
      if (cameraText == null) {
        break missingId;
      }

      id = BaseUiViewIds.tv_cancel;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = BaseUiViewIds.view_line;
      // Divider lookups return plain Views, so no cast can fail on them, and only a missing id
      // stops the bind here.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = BaseUiViewIds.view_line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      return new DialogChoicePictureBinding((ConstraintLayout) rootView, albumText, cameraText,
          cancelText, line, line2);
    }
    // This is reached only after a break. id then names the first child in lookup order that was
    // missing, such as tv_camera when the album text exists but the camera text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
