/*
 * Maps the course_pad_video_bottom_layout layout to typed fields for the player's bottom controls.
 * The inflate overloads inflate it, add it to a parent only when asked, and pass the root to bind.
 * bind resolves each child by id in a fixed order, then either builds the binding through the
 * constructor or throws, naming the first missing id. The class holds no state beyond these
 * references. Calling bind again on the same root returns a new wrapper over the same views.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

/**
 * Typed references to the bottom bar of the pad video player. All eleven child views are required.
 * The bar root doubles as briderixVideoBottomLayout.
 */
public final class CoursePadVideoBottomLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout briderixVideoBottomLayout;

  @NonNull
  public final ImageView briderixVideoBottomStart;

  @NonNull
  public final TextView briderixVideoCurrentSpeed;

  @NonNull
  public final TextView briderixVideoDefinition;

  @NonNull
  public final TextView briderixVideoDuration;

  @NonNull
  public final ImageView briderixVideoNext;

  @NonNull
  public final TextView briderixVideoNote;

  @NonNull
  public final TextView briderixVideoPosition;

  @NonNull
  public final SeekBar briderixVideoSeekbar;

  @NonNull
  public final ImageView ivSwitchPlayer;

  @NonNull
  public final TextView tvDurationLine;

  /**
   * Takes the root twice, as rootView and as briderixVideoBottomLayout, and bind passes the same
   * object for both. getRoot returns only rootView, so a direct caller passing two different views
   * would see them diverge.
   */
  public CoursePadVideoBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout briderixVideoBottomLayout,
      @NonNull ImageView briderixVideoBottomStart,
      @NonNull TextView briderixVideoCurrentSpeed, @NonNull TextView briderixVideoDefinition,
      @NonNull TextView briderixVideoDuration, @NonNull ImageView briderixVideoNext,
      @NonNull TextView briderixVideoNote, @NonNull TextView briderixVideoPosition,
      @NonNull SeekBar briderixVideoSeekbar, @NonNull ImageView ivSwitchPlayer,
      @NonNull TextView tvDurationLine) {
    this.rootView = rootView;
    this.briderixVideoBottomLayout = briderixVideoBottomLayout;
    this.briderixVideoBottomStart = briderixVideoBottomStart;
    this.briderixVideoCurrentSpeed = briderixVideoCurrentSpeed;
    this.briderixVideoDefinition = briderixVideoDefinition;
    this.briderixVideoDuration = briderixVideoDuration;
    this.briderixVideoNext = briderixVideoNext;
    this.briderixVideoNote = briderixVideoNote;
    this.briderixVideoPosition = briderixVideoPosition;
    this.briderixVideoSeekbar = briderixVideoSeekbar;
    this.ivSwitchPlayer = ivSwitchPlayer;
    this.tvDurationLine = tvDurationLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePadVideoBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied. The caller sets layout
    // params when adding the bar.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePadVideoBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the bar's own root even when a
    // parent is given. The ConstraintLayout casts in bind depend on that.
    View root = inflater.inflate(LayoutIds.course_pad_video_bottom_layout, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePadVideoBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another class fails with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout briderixVideoBottomLayout = (ConstraintLayout) rootView;

      // Each id is assigned before its lookup, so on a break id names the view that was not found.
      // Lookups run in the order below and stop at the first null.
      id = ResourceIds.briderix_video_bottom_start;
      ImageView briderixVideoBottomStart = (ImageView) rootView.findViewById(id);
      if (briderixVideoBottomStart == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_current_speed;
      TextView briderixVideoCurrentSpeed = (TextView) rootView.findViewById(id);
      if (briderixVideoCurrentSpeed == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_definition;
      TextView briderixVideoDefinition = (TextView) rootView.findViewById(id);
      if (briderixVideoDefinition == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_duration;
      TextView briderixVideoDuration = (TextView) rootView.findViewById(id);
      if (briderixVideoDuration == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_next;
      ImageView briderixVideoNext = (ImageView) rootView.findViewById(id);
      if (briderixVideoNext == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_note;
      TextView briderixVideoNote = (TextView) rootView.findViewById(id);
      if (briderixVideoNote == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_position;
      TextView briderixVideoPosition = (TextView) rootView.findViewById(id);
      if (briderixVideoPosition == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_seekbar;
      // If a view with this id is not a SeekBar, this throws ClassCastException, which is not
      // turned into the missing-view message. The same holds for every cast in this block.
      SeekBar briderixVideoSeekbar = (SeekBar) rootView.findViewById(id);
      if (briderixVideoSeekbar == null) {
        break missingId;
      }

      id = ResourceIds.iv_switch_player;
      ImageView ivSwitchPlayer = (ImageView) rootView.findViewById(id);
      if (ivSwitchPlayer == null) {
        break missingId;
      }

      id = ResourceIds.tv_duration_line;
      TextView tvDurationLine = (TextView) rootView.findViewById(id);
      if (tvDurationLine == null) {
        break missingId;
      }

      return new CoursePadVideoBottomLayoutBinding((ConstraintLayout) rootView,
          briderixVideoBottomLayout, briderixVideoBottomStart, briderixVideoCurrentSpeed,
          briderixVideoDefinition, briderixVideoDuration, briderixVideoNext, briderixVideoNote,
          briderixVideoPosition, briderixVideoSeekbar, ivSwitchPlayer, tvDurationLine);
    }
    // getResourceName gives the full package:type/entry name. For example, when only the seek bar
    // is absent, the message ends in id/briderix_video_seekbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
