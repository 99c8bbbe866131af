/*
 * Binds dialog_confirm, a ConstraintLayout with a title, a content text, left and right texts and
 * two divider views. inflate builds the tree and calls bind. bind resolves the six children in
 * order and fails on the first one not found. Field names do not always match the ids: line is
 * read from line_center, and content, left and right come from tv_content, tv_left and tv_right.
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

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView title;

  /**
   * Parameter order follows the lookup order in bind, with the root first. Swapping two TextView
   * arguments would still compile but would bind the wrong views.
   */
  public DialogConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull View lineHorizontal, @NonNull TextView content, @NonNull TextView left,
      @NonNull TextView right, @NonNull TextView title) {
    this.rootView = rootView;
    this.line = line;
    this.lineHorizontal = lineHorizontal;
    this.content = content;
    this.left = left;
    this.right = right;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attaching, if wanted, happens below
    // and needs a non-null parent.
    View root = inflater.inflate(BaseUiLayouts.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = BaseUiViewIds.line_center;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = BaseUiViewIds.line_horizontal;
      View lineHorizontal = rootView.findViewById(id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = BaseUiViewIds.tv_content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = BaseUiViewIds.tv_left;
      TextView left = (TextView) rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      // tv_right is the same id that the title view binding reads as rightText. Here it must be a
      // TextView, or the cast throws.
      id = BaseUiViewIds.tv_right;
      TextView right = (TextView) rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = BaseUiViewIds.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogConfirmBinding((ConstraintLayout) rootView, line, lineHorizontal, content,
          left, right, title);
    }
    // getResourceName turns the int id into a readable name for the message. A missing title, for
    // example, reports the tv_title resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
