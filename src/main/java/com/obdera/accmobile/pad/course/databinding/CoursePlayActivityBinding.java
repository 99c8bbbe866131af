/*
 * Maps the course_play_activity layout to typed fields. Its ConstraintLayout root holds a
 * MagicIndicator, a ViewPager2, two container layouts, and custom video and settings views. The
 * inflate overloads inflate the layout and call bind. bind finds each child by id, stops at the
 * first missing one and throws with its resource name; otherwise it builds the binding. The root
 * is also kept as fragmentCoursePlay.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

import com.obdera.accmobile.pad.course.ui.view.PadCommonVideoView;
import com.obdera.accmobile.pad.course.ui.view.PadVideoSettingView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class CoursePlayActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator courseMagicIndicator;

  @NonNull
  public final ViewPager2 coursePlayViewPager2;

  @NonNull
  public final ConstraintLayout fragmentCoursePlay;

  @NonNull
  public final FrameLayout flPaper;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final PadCommonVideoView videoPlayerView;

  @NonNull
  public final PadVideoSettingView viewPadVideoSetting;

  /**
   * Takes the root twice, as rootView and fragmentCoursePlay; bind supplies the same
   * ConstraintLayout for both.
   */
  public CoursePlayActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator courseMagicIndicator, @NonNull ViewPager2 coursePlayViewPager2,
      @NonNull ConstraintLayout fragmentCoursePlay, @NonNull FrameLayout flPaper,
      @NonNull LinearLayout llBottom, @NonNull PadCommonVideoView videoPlayerView,
      @NonNull PadVideoSettingView viewPadVideoSetting) {
    this.rootView = rootView;
    this.courseMagicIndicator = courseMagicIndicator;
    this.coursePlayViewPager2 = coursePlayViewPager2;
    this.fragmentCoursePlay = fragmentCoursePlay;
    this.flPaper = flPaper;
    this.llBottom = llBottom;
    this.videoPlayerView = videoPlayerView;
    this.viewPadVideoSetting = viewPadVideoSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the activity root's layout_ attributes are not applied. That is the
    // usual case when the result is passed to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root even when a
    // parent is given, so the ConstraintLayout cast in bind holds.
    View root = inflater.inflate(LayoutIds.course_play_activity, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePlayActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming the first view that
      // findViewById could not find.
      id = ResourceIds.course_magicIndicator;
      MagicIndicator courseMagicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (courseMagicIndicator == null) {
        break missingId;
      }

      id = ResourceIds.course_play_viewPager2;
      ViewPager2 coursePlayViewPager2 = (ViewPager2) rootView.findViewById(id);
      if (coursePlayViewPager2 == null) {
        break missingId;
      }

      // The root cast comes after the indicator and pager lookups. A root that is not a
      // ConstraintLayout throws ClassCastException only once those two are found.
      ConstraintLayout fragmentCoursePlay = (ConstraintLayout) rootView;

      id = ResourceIds.fl_paper;
      FrameLayout flPaper = (FrameLayout) rootView.findViewById(id);
      if (flPaper == null) {
        break missingId;
      }

      id = ResourceIds.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = ResourceIds.videoPlayerView;
      // The casts to PadCommonVideoView and PadVideoSettingView require those classes or
      // subclasses under these ids. Any other class throws ClassCastException rather than the
      // missing-view exception.
      PadCommonVideoView videoPlayerView = (PadCommonVideoView) rootView.findViewById(id);
      if (videoPlayerView == null) {
        break missingId;
      }

      id = ResourceIds.viewPadVideoSetting;
      PadVideoSettingView viewPadVideoSetting = (PadVideoSettingView) rootView.findViewById(id);
      if (viewPadVideoSetting == null) {
        break missingId;
      }

      return new CoursePlayActivityBinding((ConstraintLayout) rootView, courseMagicIndicator,
          coursePlayViewPager2, fragmentCoursePlay, flPaper, llBottom, videoPlayerView,
          viewPadVideoSetting);
    }
    // For example, if the settings view is absent, the message ends in id/viewPadVideoSetting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the code that uses this binding calls these views by.
  @NonNull public PadCommonVideoView getVideoView() { return videoPlayerView; }
  /**
   * Returns the same object as getRoot, since bind stores the root as fragmentCoursePlay.
   */
  @NonNull public ConstraintLayout getCtlParent() { return fragmentCoursePlay; }
}
