/*
 * Gives typed access to the views of the course_fragment_edu layout, whose FrameLayout root holds
 * eight child views. inflate builds the tree and bind finds each child by id in a fixed order.
 * bind stops at the first view that is missing and throws a NullPointerException carrying that
 * id's resource name. If all eight are found, it returns a binding that stores each view in a
 * public final field. rootView and rootView_ are filled from the same cast of the root, so both
 * fields name one object. The getters at the end add id-style names for the same fields.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class CourseFragmentEduBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout floatTipLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Set from the root itself, not from a lookup, so it is always the same object as rootView.
   */
  @NonNull
  public final FrameLayout rootView_;

  @NonNull
  public final AppCompatImageView zbbIcon;

  @NonNull
  public final ImageView lastCloseIcon;

  @NonNull
  public final ImageView lastReplayIcon;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final TextView lastTime;

  /**
   * The arguments are stored as given and nothing checks them. A caller other than bind must pass
   * the views itself, and those views must not be null.
   */
  public CourseFragmentEduBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout floatTipLayout, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager2 viewPager, @NonNull FrameLayout rootView_,
      @NonNull AppCompatImageView zbbIcon, @NonNull ImageView lastCloseIcon,
      @NonNull ImageView lastReplayIcon, @NonNull TextView lastName, @NonNull TextView lastTime) {
    this.rootView = rootView;
    this.floatTipLayout = floatTipLayout;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
    this.rootView_ = rootView_;
    this.zbbIcon = zbbIcon;
    this.lastCloseIcon = lastCloseIcon;
    this.lastReplayIcon = lastReplayIcon;
    this.lastName = lastName;
    this.lastTime = lastTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFragmentEduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentEduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToParent false, so root is the layout's own top view even when
    // a parent is given; the parent still supplies layout params. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds.course_fragment_edu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentEduBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below. id keeps
    // the value of the lookup that failed. Success returns from inside the block, so the throw is
    // reached only on a miss.
    missingId: {
      id = ResourceIds.cl_course_float_tip;
      // findViewById is generic, so the assignment inserts a cast; a view of the wrong class under
      // this id throws ClassCastException rather than reaching the missing-id path.
      ConstraintLayout floatTipLayout = rootView.findViewById(id);
      if (floatTipLayout == null) {
        break missingId;
      }

      id = ResourceIds.course_magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = ResourceIds.course_viewPager2;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a FrameLayout therefore throws
      // ClassCastException before the last five ids are checked.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = ResourceIds.iv_course_zbb;
      AppCompatImageView zbbIcon = rootView.findViewById(id);
      if (zbbIcon == null) {
        break missingId;
      }

      id = ResourceIds.iv_last_close;
      ImageView lastCloseIcon = rootView.findViewById(id);
      if (lastCloseIcon == null) {
        break missingId;
      }

      id = ResourceIds.iv_last_replay;
      ImageView lastReplayIcon = rootView.findViewById(id);
      if (lastReplayIcon == null) {
        break missingId;
      }

      id = ResourceIds.tv_last_name;
      TextView lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = ResourceIds.tv_last_time;
      TextView lastTime = rootView.findViewById(id);
      if (lastTime == null) {
        break missingId;
      }

      return new CourseFragmentEduBinding((FrameLayout) rootView, floatTipLayout, magicIndicator,
          viewPager, rootView_, zbbIcon, lastCloseIcon, lastReplayIcon, lastName, lastTime);
    }
    // Suppose tv_last_name is absent. The first six lookups succeed, id holds tv_last_name's
    // value, and the message ends with that id's resource name. tv_last_time is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the layout's ids give these views, as the code that uses this binding calls them.
  @NonNull public ConstraintLayout getClCourseFloatTip() { return floatTipLayout; }
  /**
   * Each getter returns a field that bind set once; none of them searches the tree again.
   */
  @NonNull public MagicIndicator getCourseMagicIndicator() { return magicIndicator; }
  @NonNull public ViewPager2 getCourseViewPager2() { return viewPager; }
  @NonNull public AppCompatImageView getIvCourseZbb() { return zbbIcon; }
  @NonNull public ImageView getIvLastClose() { return lastCloseIcon; }
  @NonNull public ImageView getIvLastReplay() { return lastReplayIcon; }
  @NonNull public TextView getTvLastName() { return lastName; }
  @NonNull public TextView getTvLastTime() { return lastTime; }
}
