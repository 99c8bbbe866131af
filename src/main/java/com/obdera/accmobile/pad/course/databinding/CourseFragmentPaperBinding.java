/*
 * Gives typed access to the course_fragment_paper layout: a ConstraintLayout root with a content
 * frame, a font panel and its three size labels, note and practice text views, and a bottom view.
 * inflate builds the tree and bind resolves the nine children one id at a time. bind throws a
 * NullPointerException naming the first id it cannot find. If every lookup succeeds, it stores all
 * nine children in public final fields. Four of them also get id-named getters at the end.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

public final class CourseFragmentPaperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout fontLayout;

  /**
   * Declared as AppCompatTextView. The view under tv_add_note must be that class, or the generic
   * findViewById assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView addNoteText;

  @NonNull
  public final TextView fontBigText;

  @NonNull
  public final TextView fontNormalText;

  @NonNull
  public final TextView fontSmallText;

  @NonNull
  public final AppCompatTextView mineNoteText;

  @NonNull
  public final AppCompatTextView pointPracticeText;

  /**
   * Typed only as View, so any widget under view_bottom satisfies the lookup.
   */
  @NonNull
  public final View bottomView;

  public CourseFragmentPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull LinearLayout fontLayout,
      @NonNull AppCompatTextView addNoteText, @NonNull TextView fontBigText,
      @NonNull TextView fontNormalText, @NonNull TextView fontSmallText,
      @NonNull AppCompatTextView mineNoteText, @NonNull AppCompatTextView pointPracticeText,
      @NonNull View bottomView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.fontLayout = fontLayout;
    this.addNoteText = addNoteText;
    this.fontBigText = fontBigText;
    this.fontNormalText = fontNormalText;
    this.fontSmallText = fontSmallText;
    this.mineNoteText = mineNoteText;
    this.pointPracticeText = pointPracticeText;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFragmentPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the layout's own; attachment happens
    // next, and only if asked, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.course_fragment_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentPaperBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // The lookups run in a fixed order, and that order decides which id the error names when more
    // than one is missing.
    missingId: {
      id = ResourceIds.fl_paper_content;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.ll_font;
      LinearLayout fontLayout = rootView.findViewById(id);
      if (fontLayout == null) {
        break missingId;
      }

      id = ResourceIds.tv_add_note;
      AppCompatTextView addNoteText = rootView.findViewById(id);
      if (addNoteText == null) {
        break missingId;
      }

      // The three font TextViews are checked big, normal, small. The first one missing ends bind,
      // so the later ones are not looked up.
      id = ResourceIds.tv_font_big;
      TextView fontBigText = rootView.findViewById(id);
      if (fontBigText == null) {
        break missingId;
      }

      id = ResourceIds.tv_font_normal;
      TextView fontNormalText = rootView.findViewById(id);
      if (fontNormalText == null) {
        break missingId;
      }

      id = ResourceIds.tv_font_small;
      TextView fontSmallText = rootView.findViewById(id);
      if (fontSmallText == null) {
        break missingId;
      }

      id = ResourceIds.tv_mine_note;
      AppCompatTextView mineNoteText = rootView.findViewById(id);
      if (mineNoteText == null) {
        break missingId;
      }

      id = ResourceIds.tv_point_practice;
      AppCompatTextView pointPracticeText = rootView.findViewById(id);
      if (pointPracticeText == null) {
        break missingId;
      }

      id = ResourceIds.view_bottom;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed. A wrong root type therefore shows up
      // as ClassCastException only when every child exists.
      return new CourseFragmentPaperBinding((ConstraintLayout) rootView, contentLayout, fontLayout,
          addNoteText, fontBigText, fontNormalText, fontSmallText, mineNoteText, pointPracticeText,
          bottomView);
    }
    // Suppose tv_font_small is missing. fl_paper_content through tv_font_normal resolve (five
    // lookups), id holds tv_font_small's value, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the layout's ids give these views, as the code that uses this binding calls them.
  @NonNull public LinearLayout getLlFont() { return fontLayout; }
  /**
   * Like getLlFont above, these return fields set once in bind. contentLayout, the three font
   * TextViews and bottomView have no getter and are read through the public fields.
   */
  @NonNull public AppCompatTextView getTvAddNote() { return addNoteText; }
  @NonNull public AppCompatTextView getTvMineNote() { return mineNoteText; }
  @NonNull public AppCompatTextView getTvPointPractice() { return pointPracticeText; }
}
