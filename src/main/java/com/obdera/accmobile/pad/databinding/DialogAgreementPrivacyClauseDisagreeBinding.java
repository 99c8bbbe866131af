/*
 * Gives typed access to the dialog_agreement_privacy_clause_disagree layout: a ConstraintLayout
 * root with two text views. Inflation never attaches during inflate. The root is added to the
 * parent only when attachToParent is true, and bind then finds both children by id. If either is
 * missing, bind throws a NullPointerException naming the first missing id.
 */
package com.obdera.accmobile.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdera.accmobile.pad.R;

public final class DialogAgreementPrivacyClauseDisagreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementPrivacyClauseTitleDisagree;

  @NonNull
  public final TextView agreementPrivacyClauseViewDisagree;

  public DialogAgreementPrivacyClauseDisagreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementPrivacyClauseTitleDisagree,
      @NonNull TextView agreementPrivacyClauseViewDisagree) {
    this.rootView = rootView;
    this.agreementPrivacyClauseTitleDisagree = agreementPrivacyClauseTitleDisagree;
    this.agreementPrivacyClauseViewDisagree = agreementPrivacyClauseViewDisagree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementPrivacyClauseDisagreeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementPrivacyClauseDisagreeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_agreement_privacy_clause_disagree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementPrivacyClauseDisagreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The title is checked before the body, so when both are absent the error names
    // agreementPrivacyClauseTitleDisagree.
    missingId: {
      id = R.id.agreementPrivacyClauseTitleDisagree;
      TextView agreementPrivacyClauseTitleDisagree = rootView.findViewById(id);
      if (agreementPrivacyClauseTitleDisagree == null) {
        break missingId;
      }

      id = R.id.agreementPrivacyClauseViewDisagree;
      TextView agreementPrivacyClauseViewDisagree = rootView.findViewById(id);
      if (agreementPrivacyClauseViewDisagree == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogAgreementPrivacyClauseDisagreeBinding((ConstraintLayout) rootView,
          agreementPrivacyClauseTitleDisagree, agreementPrivacyClauseViewDisagree);
    }
    // The id left by the break is turned into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
