/*
 * Binds a layout whose root is a RadioGroup holding three RadioButtons. bind finds the buttons by
 * id and returns a binding, or throws naming the first id missing. The root RadioGroup fills both
 * rootView and definitionGroup.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

public final class CourseVideoFullmodeDefinitionBinding implements ViewBinding {
  @NonNull
  public final RadioGroup rootView;

  @NonNull
  public final RadioGroup definitionGroup;

  @NonNull
  public final RadioButton fhdButton;

  @NonNull
  public final RadioButton hdButton;

  @NonNull
  public final RadioButton sdButton;

  /**
   * The parameter order differs from the field order: the group comes fourth, between hdButton and
   * sdButton, so positional calls must follow this signature.
   */
  public CourseVideoFullmodeDefinitionBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton fhdButton, @NonNull RadioButton hdButton,
      @NonNull RadioGroup definitionGroup, @NonNull RadioButton sdButton) {
    this.rootView = rootView;
    this.definitionGroup = definitionGroup;
    this.fhdButton = fhdButton;
    this.hdButton = hdButton;
    this.sdButton = sdButton;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseVideoFullmodeDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseVideoFullmodeDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.course_video_fullmode_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseVideoFullmodeDefinitionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go fhd, hd, then sd; a null result breaks out with id set to that button's id for
    // the message.
    missingId: {
      id = ResourceIds.briderix_dialog_video_fhd;
      RadioButton fhdButton = rootView.findViewById(id);
      if (fhdButton == null) {
        break missingId;
      }

      id = ResourceIds.briderix_dialog_video_hd;
      RadioButton hdButton = rootView.findViewById(id);
      if (hdButton == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a missing fhd or hd id is reported first. A
      // non-RadioGroup root that has both buttons throws ClassCastException before sd is checked.
      RadioGroup definitionGroup = (RadioGroup) rootView;

      id = ResourceIds.briderix_dialog_video_sd;
      RadioButton sdButton = rootView.findViewById(id);
      if (sdButton == null) {
        break missingId;
      }

      // definitionGroup is passed twice, once as the root and once as the group.
      return new CourseVideoFullmodeDefinitionBinding(definitionGroup, fhdButton, hdButton,
          definitionGroup, sdButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
