/*
 * Holds typed references to the views of the course_note_edit_dialog layout. The inflate overloads
 * inflate that layout and hand its root to bind; bind can also be called directly on a view that
 * is already inflated. bind looks up each child by id and passes the results to the constructor.
 * The root must be a FrameLayout, and the rootView and root fields both point at that same view.
 * If any child is missing, bind throws instead of returning a binding with null fields.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

public final class CourseNoteEditDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clCourseNoteEditTitle;

  @NonNull
  public final AppCompatEditText etCourseNoteEdit;

  @NonNull
  public final AppCompatImageView ivCourseNoteEditClose;

  @NonNull
  public final RelativeLayout rlCourseNoteParent;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatTextView tvCourseNoteEditNumber;

  @NonNull
  public final AppCompatTextView tvCourseNoteEditSave;

  @NonNull
  public final AppCompatTextView tvCourseNoteEditTitle;

  public CourseNoteEditDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clCourseNoteEditTitle, @NonNull AppCompatEditText etCourseNoteEdit,
      @NonNull AppCompatImageView ivCourseNoteEditClose,
      @NonNull RelativeLayout rlCourseNoteParent, @NonNull FrameLayout root,
      @NonNull AppCompatTextView tvCourseNoteEditNumber,
      @NonNull AppCompatTextView tvCourseNoteEditSave,
      @NonNull AppCompatTextView tvCourseNoteEditTitle) {
    this.rootView = rootView;
    this.clCourseNoteEditTitle = clCourseNoteEditTitle;
    this.etCourseNoteEdit = etCourseNoteEdit;
    this.ivCourseNoteEditClose = ivCourseNoteEditClose;
    this.rlCourseNoteParent = rlCourseNoteParent;
    this.root = root;
    this.tvCourseNoteEditNumber = tvCourseNoteEditNumber;
    this.tvCourseNoteEditSave = tvCourseNoteEditSave;
    this.tvCourseNoteEditTitle = tvCourseNoteEditTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseNoteEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to resolve against and are
    // dropped. Use the three-argument form when the dialog's size attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseNoteEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies
    // LayoutParams and the view is added by hand below. This way inflate returns the inflated view
    // rather than the parent, and bind can cast that view to FrameLayout.
    View root = inflater.inflate(LayoutIds.course_note_edit_dialog, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseNoteEditDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this labeled block therefore
    // leaves id holding the first view that was not found, and the views after it are never
    // checked.
    missingId: {
      id = ResourceIds.cl_course_note_edit_title;
      // findViewById searches the whole subtree under rootView. A view with this id but of another
      // class throws ClassCastException here, not the missing-view exception.
      ConstraintLayout clCourseNoteEditTitle = (ConstraintLayout) rootView.findViewById(id);
      if (clCourseNoteEditTitle == null) {
        break missingId;
      }

      id = ResourceIds.et_course_note_edit;
      AppCompatEditText etCourseNoteEdit = (AppCompatEditText) rootView.findViewById(id);
      if (etCourseNoteEdit == null) {
        break missingId;
      }

      id = ResourceIds.iv_course_note_edit_close;
      AppCompatImageView ivCourseNoteEditClose = (AppCompatImageView) rootView.findViewById(id);
      if (ivCourseNoteEditClose == null) {
        break missingId;
      }

      id = ResourceIds.rl_course_note_parent;
      RelativeLayout rlCourseNoteParent = (RelativeLayout) rootView.findViewById(id);
      if (rlCourseNoteParent == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a FrameLayout throws
      // ClassCastException here, after the four lookups above have already succeeded.
      FrameLayout root = (FrameLayout) rootView;

      id = ResourceIds.tv_course_note_edit_number;
      AppCompatTextView tvCourseNoteEditNumber = (AppCompatTextView) rootView.findViewById(id);
      if (tvCourseNoteEditNumber == null) {
        break missingId;
      }

      id = ResourceIds.tv_course_note_edit_save;
      AppCompatTextView tvCourseNoteEditSave = (AppCompatTextView) rootView.findViewById(id);
      if (tvCourseNoteEditSave == null) {
        break missingId;
      }

      id = ResourceIds.tv_course_note_edit_title;
      AppCompatTextView tvCourseNoteEditTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvCourseNoteEditTitle == null) {
        break missingId;
      }

      return new CourseNoteEditDialogBinding((FrameLayout) rootView, clCourseNoteEditTitle,
          etCourseNoteEdit, ivCourseNoteEditClose, rlCourseNoteParent, root, tvCourseNoteEditNumber,
          tvCourseNoteEditSave, tvCourseNoteEditTitle);
    }
    // Turns the int id into its package:type/entry name so the message names the view. For
    // example, when the edit text is absent the message ends in id/et_course_note_edit. The local
    // String can share the label's name because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the layout's ids give these views, as the code that uses this binding calls them.
  @NonNull public RelativeLayout getParentLayout() { return rlCourseNoteParent; }
}
