/*
 * Binds the dialog_dlpaper_img layout to typed fields. inflate builds the view tree without
 * attaching it, adds it to the parent when asked, then hands the root to bind. bind finds the
 * PhotoView by id and wraps it with the root. If the view is missing, bind throws a
 * NullPointerException naming the resource.
 */
package com.obdera.pad.commpont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdera.baseui.picture.imagewidget.PhotoView;

import app.common.padui.res.PadLayouts;
import app.common.padui.res.PadViewIds;

public final class DialogDlpaperImgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PhotoView photoView;

  public DialogDlpaperImgBinding(@NonNull FrameLayout rootView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDlpaperImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDlpaperImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards, so when attachToParent is
    // true the parent must be non-null.
    View root = inflater.inflate(PadLayouts.dialog_dlpaper_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDlpaperImgBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the id that was not
    // found, so the message below can name it.
    missingId: {
      id = PadViewIds.photoView;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind must be given this layout's own root or it fails
      // with ClassCastException.
      return new DialogDlpaperImgBinding((FrameLayout) rootView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
