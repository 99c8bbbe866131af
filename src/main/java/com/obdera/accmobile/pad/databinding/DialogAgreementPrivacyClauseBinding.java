/*
 * Gives typed access to the views of the dialog_agreement_privacy_clause layout: a
 * ConstraintLayout root and five text views. The inflate overloads always inflate without
 * attaching, add the root to the parent only when asked, and then hand it to bind. bind looks up
 * each child by id in a fixed order and builds the binding only when all five are found. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.obdera.accmobile.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdera.accmobile.pad.R;

public final class DialogAgreementPrivacyClauseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementPrivacyClauseTitle;

  @NonNull
  public final TextView agreementPrivacyClauseView;

  @NonNull
  public final TextView agreementProposeYouLink;

  /**
   * The last two fields are AppCompatTextView, so bind's lookups for those ids expect that type.
   */
  @NonNull
  public final AppCompatTextView dialogConfirm;

  @NonNull
  public final AppCompatTextView dialogOtherText;

  public DialogAgreementPrivacyClauseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementPrivacyClauseTitle, @NonNull TextView agreementPrivacyClauseView,
      @NonNull TextView agreementProposeYouLink, @NonNull AppCompatTextView dialogConfirm,
      @NonNull AppCompatTextView dialogOtherText) {
    this.rootView = rootView;
    this.agreementPrivacyClauseTitle = agreementPrivacyClauseTitle;
    this.agreementPrivacyClauseView = agreementPrivacyClauseView;
    this.agreementProposeYouLink = agreementProposeYouLink;
    this.dialogConfirm = dialogConfirm;
    this.dialogOtherText = dialogOtherText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementPrivacyClauseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementPrivacyClauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false leaves attachment to the addView below, so a true attachToParent
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_agreement_privacy_clause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementPrivacyClauseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out with id still holding that view's id, so the return inside is
    // reached only when all five views exist.
    missingId: {
      id = R.id.agreementPrivacyClauseTitle;
      TextView agreementPrivacyClauseTitle = rootView.findViewById(id);
      if (agreementPrivacyClauseTitle == null) {
        break missingId;
      }

      id = R.id.agreementPrivacyClauseView;
      TextView agreementPrivacyClauseView = rootView.findViewById(id);
      if (agreementPrivacyClauseView == null) {
        break missingId;
      }

      id = R.id.agreementProposeYouLink;
      TextView agreementProposeYouLink = rootView.findViewById(id);
      if (agreementProposeYouLink == null) {
        break missingId;
      }

      id = R.id.dialogConfirm;
      AppCompatTextView dialogConfirm = rootView.findViewById(id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialogOtherText;
      AppCompatTextView dialogOtherText = rootView.findViewById(id);
      if (dialogOtherText == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new DialogAgreementPrivacyClauseBinding((ConstraintLayout) rootView,
          agreementPrivacyClauseTitle, agreementPrivacyClauseView, agreementProposeYouLink,
          dialogConfirm, dialogOtherText);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.obdera.accmobile.pad:id/dialogConfirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
