/*
 * Gives typed access to the main_layout views: a LinearLayout root, a content FrameLayout, seven
 * text labels and a ViewPager2. inflate adds the root to a parent only when asked and then calls
 * bind. bind looks up each view by id in a fixed order and passes them to the constructor. The
 * constructor stores the labels with ids tabLabel1 to tabLabel7 in the fields tvMainClass to
 * tvMainLecture, in declaration order, and stores viewPage2 as vpMain.
 */
package com.obdera.accmobile.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obdera.accmobile.pad.R;

public final class MainLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Holds the view with id tabLabel1, and each field below holds the next label in turn, up to
   * tvMainLecture with tabLabel7.
   */
  @NonNull
  public final TextView tvMainClass;

  @NonNull
  public final TextView tvMianNvCourse;

  @NonNull
  public final TextView tvMianNvExam;

  @NonNull
  public final TextView tvMianNvMy;

  @NonNull
  public final TextView tvMainLive;

  @NonNull
  public final TextView tvMainDownloadVideo;

  @NonNull
  public final TextView tvMainLecture;

  /**
   * Holds the view whose layout id is viewPage2.
   */
  @NonNull
  public final ViewPager2 vpMain;

  /**
   * Argument position sets the mapping, so swapping two labels here makes each field point at the
   * other view.
   */
  public MainLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull TextView tabLabel1, @NonNull TextView tabLabel2, @NonNull TextView tabLabel3,
      @NonNull TextView tabLabel4, @NonNull TextView tabLabel5, @NonNull TextView tabLabel6,
      @NonNull TextView tabLabel7, @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.tvMainClass = tabLabel1;
    this.tvMianNvCourse = tabLabel2;
    this.tvMianNvExam = tabLabel3;
    this.tvMianNvMy = tabLabel4;
    this.tvMainLive = tabLabel5;
    this.tvMainDownloadVideo = tabLabel6;
    this.tvMainLecture = tabLabel7;
    this.vpMain = viewPage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order is contentFrame, tabLabel1 to tabLabel7, then viewPage2. If tabLabel3 and
    // tabLabel5 are both absent, the error names tabLabel3 only.
    missingId: {
      id = R.id.contentFrame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.tabLabel1;
      TextView tabLabel1 = rootView.findViewById(id);
      if (tabLabel1 == null) {
        break missingId;
      }

      id = R.id.tabLabel2;
      TextView tabLabel2 = rootView.findViewById(id);
      if (tabLabel2 == null) {
        break missingId;
      }

      id = R.id.tabLabel3;
      TextView tabLabel3 = rootView.findViewById(id);
      if (tabLabel3 == null) {
        break missingId;
      }

      id = R.id.tabLabel4;
      TextView tabLabel4 = rootView.findViewById(id);
      if (tabLabel4 == null) {
        break missingId;
      }

      id = R.id.tabLabel5;
      TextView tabLabel5 = rootView.findViewById(id);
      if (tabLabel5 == null) {
        break missingId;
      }

      id = R.id.tabLabel6;
      TextView tabLabel6 = rootView.findViewById(id);
      if (tabLabel6 == null) {
        break missingId;
      }

      id = R.id.tabLabel7;
      TextView tabLabel7 = rootView.findViewById(id);
      if (tabLabel7 == null) {
        break missingId;
      }

      id = R.id.viewPage2;
      ViewPager2 viewPage2 = rootView.findViewById(id);
      if (viewPage2 == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new MainLayoutBinding((LinearLayout) rootView, contentFrame, tabLabel1, tabLabel2,
          tabLabel3, tabLabel4, tabLabel5, tabLabel6, tabLabel7, viewPage2);
    }
    // The error carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
