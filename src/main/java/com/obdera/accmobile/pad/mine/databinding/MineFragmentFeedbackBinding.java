/*
 * Binds the feedback layout, MineLayouts.mine_fragment_feedback, to two edit texts, two text views
 * and a plain view, plus the root. bind stores the root both as rootView and as the field input.
 * It then looks up the five children by ContentUtils ids in order and throws a
 * NullPointerException naming the first one that is absent. inflate builds the tree and always
 * ends in bind.
 */
package com.obdera.accmobile.pad.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.strings.ContentUtils;
import app.res.pad.ui.mine.MineLayouts;

public final class MineFragmentFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind fills this with the root view itself, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout input;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View viewBg;

  public MineFragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout input, @NonNull EditText etContent, @NonNull EditText etPhone,
      @NonNull TextView tvNumber, @NonNull TextView tvSubmit, @NonNull View viewBg) {
    this.rootView = rootView;
    this.input = input;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.tvNumber = tvNumber;
    this.tvSubmit = tvSubmit;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout's root and not parent.
    View root = inflater.inflate(MineLayouts.mine_fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before a missing child can be reported.
      ConstraintLayout input = (ConstraintLayout) rootView;

      id = ContentUtils.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = ContentUtils.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = ContentUtils.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = ContentUtils.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = ContentUtils.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // All casts and lookups have succeeded; input and rootView receive the same view.
      return new MineFragmentFeedbackBinding((ConstraintLayout) rootView, input, etContent, etPhone,
          tvNumber, tvSubmit, viewBg);
    }
    // id holds the constant of the first child not found. For example, it is ContentUtils.et_phone
    // when et_content exists but et_phone does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
