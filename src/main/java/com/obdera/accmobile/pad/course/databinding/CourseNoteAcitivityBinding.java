/*
 * Binds a notes screen with a ConstraintLayout root. The screen has a list section, a content
 * section with a scroll view and texts, and an add control made of a layout, icon and text.
 * inflate loads the layout and passes the root to bind. bind checks twelve child ids in a fixed
 * order and builds the binding only if all are present. Otherwise it throws naming the first
 * missing id. Six of the children also get id-style getters; the other six are reachable only
 * through the public fields.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

public final class CourseNoteAcitivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * contentLayout and listLayout are separate children found by different ids, so either section
   * can be changed without affecting the other.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout listLayout;

  /**
   * addLayout, addIcon and addText come from three different ids, so a listener on addLayout is
   * not set on the icon or text by this binding.
   */
  @NonNull
  public final ConstraintLayout addLayout;

  @NonNull
  public final AppCompatImageView addIcon;

  @NonNull
  public final AppCompatImageView optionIcon;

  @NonNull
  public final RecyclerView notesList;

  /**
   * contentScroll is a ScrollView found under sv_course_note_content; contentText is looked up
   * separately, so nothing here ties the text to being inside that scroll view.
   */
  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final AppCompatTextView addText;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView endText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The thirteen arguments must come in the same order as bind passes them. Three
   * ConstraintLayouts, two image views and five AppCompatTextViews share types, so a swapped pair
   * would compile and only show up as the wrong view on screen.
   */
  public CourseNoteAcitivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout listLayout,
      @NonNull ConstraintLayout addLayout, @NonNull AppCompatImageView addIcon,
      @NonNull AppCompatImageView optionIcon, @NonNull RecyclerView notesList,
      @NonNull ScrollView contentScroll, @NonNull AppCompatTextView addText,
      @NonNull AppCompatTextView contentText, @NonNull AppCompatTextView endText,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.listLayout = listLayout;
    this.addLayout = addLayout;
    this.addIcon = addIcon;
    this.optionIcon = optionIcon;
    this.notesList = notesList;
    this.contentScroll = contentScroll;
    this.addText = addText;
    this.contentText = contentText;
    this.endText = endText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseNoteAcitivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseNoteAcitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the notes screen's own root, which bind casts to
    // ConstraintLayout; parent only supplies layout params, and attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(LayoutIds.course_note_acitivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseNoteAcitivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The twelve lookups run in this order: content layout, list layout, add layout, add icon,
    // option icon, list, scroll view, then the add, content, end, time and title texts. The first
    // null stops the rest.
    missingId: {
      id = ResourceIds.ct_course_not_content;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.ct_course_not_list;
      ConstraintLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      // addLayout is found under a cv_ id but typed as ConstraintLayout, so the view under this id
      // must be a ConstraintLayout for the assignment to succeed.
      id = ResourceIds.cv_course_note_add;
      ConstraintLayout addLayout = rootView.findViewById(id);
      if (addLayout == null) {
        break missingId;
      }

      id = ResourceIds.iv_course_note_add;
      AppCompatImageView addIcon = rootView.findViewById(id);
      if (addIcon == null) {
        break missingId;
      }

      id = ResourceIds.iv_course_note_option;
      AppCompatImageView optionIcon = rootView.findViewById(id);
      if (optionIcon == null) {
        break missingId;
      }

      id = ResourceIds.rv_course_note_list;
      RecyclerView notesList = rootView.findViewById(id);
      if (notesList == null) {
        break missingId;
      }

      id = ResourceIds.sv_course_note_content;
      ScrollView contentScroll = rootView.findViewById(id);
      if (contentScroll == null) {
        break missingId;
      }

      id = ResourceIds.tv_course_note_add;
      AppCompatTextView addText = rootView.findViewById(id);
      if (addText == null) {
        break missingId;
      }

      id = ResourceIds.tv_course_note_content;
      AppCompatTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = ResourceIds.tv_course_note_end;
      AppCompatTextView endText = rootView.findViewById(id);
      if (endText == null) {
        break missingId;
      }

      // Example: if everything up to tv_course_note_end is found but tv_course_note_time is
      // missing, id holds the time id at the break, and the title is never looked up.
      id = ResourceIds.tv_course_note_time;
      AppCompatTextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = ResourceIds.tv_course_note_title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a root of the wrong type still
      // fails here with ClassCastException.
      return new CourseNoteAcitivityBinding((ConstraintLayout) rootView, contentLayout, listLayout,
          addLayout, addIcon, optionIcon, notesList, contentScroll, addText, contentText, endText,
          timeText, titleText);
    }
    // getResourceName gives the package-qualified name for id, so the message tells which layout
    // child is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the layout's ids give these views, as the code that uses this binding calls them.
  @NonNull public RecyclerView getRvCourseNoteList() { return notesList; }
  @NonNull public AppCompatImageView getIvCourseNoteOption() { return optionIcon; }
  @NonNull public ConstraintLayout getCvCourseNoteAdd() { return addLayout; }
  @NonNull public AppCompatTextView getTvCourseNoteEnd() { return endText; }
  @NonNull public AppCompatTextView getTvCourseNoteContent() { return contentText; }
  @NonNull public AppCompatTextView getTvCourseNoteTime() { return timeText; }
}
