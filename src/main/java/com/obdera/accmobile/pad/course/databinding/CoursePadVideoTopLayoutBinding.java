/*
 * Maps the course_pad_video_top_layout layout, whose root is a RelativeLayout, to typed fields for
 * the top bar's images and texts. The inflate overloads inflate it with attachToRoot false, add it
 * to the parent only when asked, and hand the root to bind. bind looks up each child by id and
 * passes everything to the constructor. A missing child ends the build with an exception naming
 * the first absent id, so no binding with null fields is returned.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

/**
 * Typed references to the top bar of the pad video player. All fourteen child views are required,
 * and the bar root doubles as briderixVideoTopLayout.
 */
public final class CoursePadVideoTopLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView briderixBattery;

  @NonNull
  public final ImageView briderixVideoTopBack;

  @NonNull
  public final TextView briderixVideoTopBuy;

  @NonNull
  public final AppCompatTextView briderixVideoTopChapter;

  @NonNull
  public final ImageView briderixVideoTopEvaluate;

  @NonNull
  public final RelativeLayout briderixVideoTopLayout;

  @NonNull
  public final ImageView briderixVideoTopMore;

  @NonNull
  public final ImageView briderixVideoTopShare;

  @NonNull
  public final ImageView briderixVideoTopSwitchAudio;

  @NonNull
  public final TextView briderixVideoTopTitle;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvHintTeacher;

  @NonNull
  public final TextView tvShowSrtText;

  /**
   * Parameter order must match the order in which bind passes its arguments. Many neighbouring
   * parameters share a type (ImageView or TextView), so a swap would still compile and silently
   * bind the wrong view.
   */
  public CoursePadVideoTopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView briderixBattery, @NonNull ImageView briderixVideoTopBack,
      @NonNull TextView briderixVideoTopBuy,
      @NonNull AppCompatTextView briderixVideoTopChapter,
      @NonNull ImageView briderixVideoTopEvaluate,
      @NonNull RelativeLayout briderixVideoTopLayout,
      @NonNull ImageView briderixVideoTopMore, @NonNull ImageView briderixVideoTopShare,
      @NonNull ImageView briderixVideoTopSwitchAudio,
      @NonNull TextView briderixVideoTopTitle, @NonNull ImageView ivDownload,
      @NonNull ImageView ivSetting, @NonNull TextView tvHintTeacher,
      @NonNull TextView tvShowSrtText) {
    this.rootView = rootView;
    this.briderixBattery = briderixBattery;
    this.briderixVideoTopBack = briderixVideoTopBack;
    this.briderixVideoTopBuy = briderixVideoTopBuy;
    this.briderixVideoTopChapter = briderixVideoTopChapter;
    this.briderixVideoTopEvaluate = briderixVideoTopEvaluate;
    this.briderixVideoTopLayout = briderixVideoTopLayout;
    this.briderixVideoTopMore = briderixVideoTopMore;
    this.briderixVideoTopShare = briderixVideoTopShare;
    this.briderixVideoTopSwitchAudio = briderixVideoTopSwitchAudio;
    this.briderixVideoTopTitle = briderixVideoTopTitle;
    this.ivDownload = ivDownload;
    this.ivSetting = ivSetting;
    this.tvHintTeacher = tvHintTeacher;
    this.tvShowSrtText = tvShowSrtText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePadVideoTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied, because no parent exists
    // to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePadVideoTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's RelativeLayout root rather than the
    // parent. bind casts that root.
    View root = inflater.inflate(LayoutIds.course_pad_video_top_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePadVideoTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order below, and each stores its id first. A break therefore leaves id
      // on the first missing view, and later views are not checked.
      id = ResourceIds.briderix_battery;
      ImageView briderixBattery = (ImageView) rootView.findViewById(id);
      if (briderixBattery == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_top_back;
      ImageView briderixVideoTopBack = (ImageView) rootView.findViewById(id);
      if (briderixVideoTopBack == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_top_buy;
      TextView briderixVideoTopBuy = (TextView) rootView.findViewById(id);
      if (briderixVideoTopBuy == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_top_chapter;
      // This view is cast to AppCompatTextView rather than TextView. A plain TextView under this
      // id throws ClassCastException here even though the view is present.
      AppCompatTextView briderixVideoTopChapter = (AppCompatTextView) rootView.findViewById(id);
      if (briderixVideoTopChapter == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_top_evaluate;
      ImageView briderixVideoTopEvaluate = (ImageView) rootView.findViewById(id);
      if (briderixVideoTopEvaluate == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a RelativeLayout therefore
      // fails only after the first five views have been found.
      RelativeLayout briderixVideoTopLayout = (RelativeLayout) rootView;

      id = ResourceIds.briderix_video_top_more;
      ImageView briderixVideoTopMore = (ImageView) rootView.findViewById(id);
      if (briderixVideoTopMore == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_top_share;
      ImageView briderixVideoTopShare = (ImageView) rootView.findViewById(id);
      if (briderixVideoTopShare == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_top_switch_audio;
      ImageView briderixVideoTopSwitchAudio = (ImageView) rootView.findViewById(id);
      if (briderixVideoTopSwitchAudio == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_top_title;
      TextView briderixVideoTopTitle = (TextView) rootView.findViewById(id);
      if (briderixVideoTopTitle == null) {
        break missingId;
      }

      id = ResourceIds.iv_download;
      ImageView ivDownload = (ImageView) rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = ResourceIds.iv_setting;
      ImageView ivSetting = (ImageView) rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = ResourceIds.tv_hint_teacher;
      TextView tvHintTeacher = (TextView) rootView.findViewById(id);
      if (tvHintTeacher == null) {
        break missingId;
      }

      id = ResourceIds.tv_show_srt_text;
      TextView tvShowSrtText = (TextView) rootView.findViewById(id);
      if (tvShowSrtText == null) {
        break missingId;
      }

      return new CoursePadVideoTopLayoutBinding((RelativeLayout) rootView, briderixBattery,
          briderixVideoTopBack, briderixVideoTopBuy, briderixVideoTopChapter, briderixVideoTopEvaluate,
          briderixVideoTopLayout, briderixVideoTopMore, briderixVideoTopShare, briderixVideoTopSwitchAudio,
          briderixVideoTopTitle, ivDownload, ivSetting, tvHintTeacher, tvShowSrtText);
    }
    // getResourceName resolves the int id stored before the failed lookup. For example, when only
    // the last view is absent, the message ends in id/tv_show_srt_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
