/*
 * Holds direct references to the child views of the full-window video settings popup layout, so
 * callers reach each view through a final field instead of looking it up again. Both inflate
 * overloads inflate the layout resource without attaching it, add the root to the parent only on
 * request, and then pass the root to bind. bind finds every required child by resource id in a
 * fixed order and builds the binding only when all of them are present. If any is absent, it
 * throws a NullPointerException that names the first missing id's resource name.
 */
package com.obdera.accmobile.pad.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

/**
 * Instances come from inflate or bind, whose lookups guarantee every field is non-null; the public
 * constructor can also be called directly, and then nothing checks the views it is given.
 */
public final class CourseVideoSettingPopFullwindowBinding implements ViewBinding {
  /**
   * Top ScrollView of the layout and the value of getRoot; bind passes the same cast root object
   * here and to scrollView.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final RelativeLayout playTypeSetting;

  @NonNull
  public final FlexboxLayout settingFlex;

  /**
   * Found under ResourceIds.briderix_video_audio_progress; bind fails if the layout lacks that id.
   */
  @NonNull
  public final SeekBar audioProgress;

  @NonNull
  public final SeekBar lightProgress;

  @NonNull
  public final FlexboxLayout playLineContainer;

  @NonNull
  public final RelativeLayout playLineLayout;

  /**
   * Found under ResourceIds.briderix_video_screen_16_9; this and the other Button fields each need
   * their own id present in the layout.
   */
  @NonNull
  public final Button screen169;

  @NonNull
  public final Button screen43;

  @NonNull
  public final Button screenMatch;

  @NonNull
  public final Button screenNormal;

  @NonNull
  public final Button screenWrap;

  @NonNull
  public final RelativeLayout speedSetting;

  @NonNull
  public final Button timerClose;

  @NonNull
  public final Button timerHalfHour;

  @NonNull
  public final Button timerHour;

  @NonNull
  public final Button timerOneAndHalfHours;

  @NonNull
  public final Button timerPlayOne;

  @NonNull
  public final Button timerPlayTwo;

  @NonNull
  public final FlexboxLayout speedFlex;

  @NonNull
  public final FlexboxLayout timeFlex;

  @NonNull
  public final ImageView brightnessIcon;

  @NonNull
  public final ImageView brightnessRightIcon;

  @NonNull
  public final ImageView volumnIcon;

  @NonNull
  public final ImageView volumnRightIcon;

  /**
   * The same object as rootView, because bind casts the root instead of searching for a child, so
   * no separate id backs this field.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView brightnessText;

  @NonNull
  public final TextView setTimeText;

  @NonNull
  public final TextView speed08Text;

  @NonNull
  public final TextView speed10Text;

  @NonNull
  public final TextView speed12Text;

  @NonNull
  public final TextView speed13Text;

  @NonNull
  public final TextView speed15Text;

  @NonNull
  public final TextView speed18Text;

  @NonNull
  public final TextView speed20Text;

  @NonNull
  public final TextView videoLineText;

  @NonNull
  public final TextView videoRatioText;

  @NonNull
  public final TextView videoSpeedText;

  @NonNull
  public final TextView volumnText;

  public CourseVideoSettingPopFullwindowBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout playTypeSetting, @NonNull FlexboxLayout settingFlex,
      @NonNull SeekBar audioProgress, @NonNull SeekBar lightProgress,
      @NonNull FlexboxLayout playLineContainer, @NonNull RelativeLayout playLineLayout,
      @NonNull Button screen169, @NonNull Button screen43, @NonNull Button screenMatch,
      @NonNull Button screenNormal, @NonNull Button screenWrap,
      @NonNull RelativeLayout speedSetting, @NonNull Button timerClose,
      @NonNull Button timerHalfHour, @NonNull Button timerHour,
      @NonNull Button timerOneAndHalfHours, @NonNull Button timerPlayOne,
      @NonNull Button timerPlayTwo, @NonNull FlexboxLayout speedFlex,
      @NonNull FlexboxLayout timeFlex, @NonNull ImageView brightnessIcon,
      @NonNull ImageView brightnessRightIcon, @NonNull ImageView volumnIcon,
      @NonNull ImageView volumnRightIcon, @NonNull ScrollView scrollView,
      @NonNull TextView brightnessText, @NonNull TextView setTimeText,
      @NonNull TextView speed08Text, @NonNull TextView speed10Text,
      @NonNull TextView speed12Text, @NonNull TextView speed13Text,
      @NonNull TextView speed15Text, @NonNull TextView speed18Text,
      @NonNull TextView speed20Text, @NonNull TextView videoLineText,
      @NonNull TextView videoRatioText, @NonNull TextView videoSpeedText,
      @NonNull TextView volumnText) {
    this.rootView = rootView;
    this.playTypeSetting = playTypeSetting;
    this.settingFlex = settingFlex;
    this.audioProgress = audioProgress;
    this.lightProgress = lightProgress;
    this.playLineContainer = playLineContainer;
    this.playLineLayout = playLineLayout;
    this.screen169 = screen169;
    this.screen43 = screen43;
    this.screenMatch = screenMatch;
    this.screenNormal = screenNormal;
    this.screenWrap = screenWrap;
    this.speedSetting = speedSetting;
    this.timerClose = timerClose;
    this.timerHalfHour = timerHalfHour;
    this.timerHour = timerHour;
    this.timerOneAndHalfHours = timerOneAndHalfHours;
    this.timerPlayOne = timerPlayOne;
    this.timerPlayTwo = timerPlayTwo;
    this.speedFlex = speedFlex;
    this.timeFlex = timeFlex;
    this.brightnessIcon = brightnessIcon;
    this.brightnessRightIcon = brightnessRightIcon;
    this.volumnIcon = volumnIcon;
    this.volumnRightIcon = volumnRightIcon;
    this.scrollView = scrollView;
    this.brightnessText = brightnessText;
    this.setTimeText = setTimeText;
    this.speed08Text = speed08Text;
    this.speed10Text = speed10Text;
    this.speed12Text = speed12Text;
    this.speed13Text = speed13Text;
    this.speed15Text = speed15Text;
    this.speed18Text = speed18Text;
    this.speed20Text = speed20Text;
    this.videoLineText = videoLineText;
    this.videoRatioText = videoRatioText;
    this.videoSpeedText = videoSpeedText;
    this.volumnText = volumnText;
  }

  /**
   * Satisfies the ViewBinding contract by returning the ScrollView root, which callers place in
   * the popup or window.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseVideoSettingPopFullwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout parameters from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseVideoSettingPopFullwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout's own root rather than the
    // parent, which bind needs. A non-null parent still supplies the layout parameters.
    View root = inflater.inflate(LayoutIds.course_video_setting_pop_fullwindow, parent, false);
    // attachToParent true requires a non-null parent, since the root is added here with addView on
    // that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child surfaces from here as the NullPointerException built at the end of bind.
    return bind(root);
  }

  /**
   * Stops at the first lookup that returns null, so later ids are never searched once one fails.
   * Views already found at that point are simply dropped.
   */
  @NonNull
  public static CourseVideoSettingPopFullwindowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the last id tried names the missing view.
    int id;
    // The labeled block works as a forward jump: the success path returns from inside it, so the
    // statements after the block run only after a break. The label and the later local String
    // share a name legally because Java keeps labels and variables in separate namespaces.
    missingId: {
      id = ResourceIds.briderix_play_type_setting;
      // findViewById searches rootView and its descendants. For example, if the layout lacked
      // briderix_setting_flex, this first check would pass, the next would break, and id would
      // hold the setting-flex id for the error message.
      RelativeLayout playTypeSetting = rootView.findViewById(id);
      if (playTypeSetting == null) {
        break missingId;
      }

      id = ResourceIds.briderix_setting_flex;
      FlexboxLayout settingFlex = rootView.findViewById(id);
      if (settingFlex == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_audio_progress;
      SeekBar audioProgress = rootView.findViewById(id);
      if (audioProgress == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_light_progress;
      SeekBar lightProgress = rootView.findViewById(id);
      if (lightProgress == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_play_line_container;
      FlexboxLayout playLineContainer = rootView.findViewById(id);
      if (playLineContainer == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_play_line_layout;
      RelativeLayout playLineLayout = rootView.findViewById(id);
      if (playLineLayout == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_screen_16_9;
      Button screen169 = rootView.findViewById(id);
      if (screen169 == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_screen_4_3;
      Button screen43 = rootView.findViewById(id);
      if (screen43 == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_screen_match;
      Button screenMatch = rootView.findViewById(id);
      if (screenMatch == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_screen_normal;
      Button screenNormal = rootView.findViewById(id);
      if (screenNormal == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_screen_wrap;
      Button screenWrap = rootView.findViewById(id);
      if (screenWrap == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_speed_setting;
      RelativeLayout speedSetting = rootView.findViewById(id);
      if (speedSetting == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_timer_close;
      Button timerClose = rootView.findViewById(id);
      if (timerClose == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_timer_half_hour;
      Button timerHalfHour = rootView.findViewById(id);
      if (timerHalfHour == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_timer_hour;
      Button timerHour = rootView.findViewById(id);
      if (timerHour == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_timer_one_and_half_hours;
      Button timerOneAndHalfHours = rootView.findViewById(id);
      if (timerOneAndHalfHours == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_timer_play_one;
      Button timerPlayOne = rootView.findViewById(id);
      if (timerPlayOne == null) {
        break missingId;
      }

      id = ResourceIds.briderix_video_timer_play_two;
      Button timerPlayTwo = rootView.findViewById(id);
      if (timerPlayTwo == null) {
        break missingId;
      }

      // From here the ids switch from the briderix_ prefix to short names, but the rule is
      // unchanged: each one must resolve or bind stops.
      id = ResourceIds.flex_speed;
      FlexboxLayout speedFlex = rootView.findViewById(id);
      if (speedFlex == null) {
        break missingId;
      }

      id = ResourceIds.flex_time;
      FlexboxLayout timeFlex = rootView.findViewById(id);
      if (timeFlex == null) {
        break missingId;
      }

      id = ResourceIds.iv_brightness;
      ImageView brightnessIcon = rootView.findViewById(id);
      if (brightnessIcon == null) {
        break missingId;
      }

      id = ResourceIds.iv_brightness_right;
      ImageView brightnessRightIcon = rootView.findViewById(id);
      if (brightnessRightIcon == null) {
        break missingId;
      }

      id = ResourceIds.iv_volumn;
      ImageView volumnIcon = rootView.findViewById(id);
      if (volumnIcon == null) {
        break missingId;
      }

      id = ResourceIds.iv_volumn_right;
      ImageView volumnRightIcon = rootView.findViewById(id);
      if (volumnRightIcon == null) {
        break missingId;
      }

      // Not a lookup: id is left unchanged and the root is cast directly. A root of another type
      // throws ClassCastException here, but only if all earlier lookups succeeded; otherwise the
      // NullPointerException for the missing child comes first.
      ScrollView scrollView = (ScrollView) rootView;

      id = ResourceIds.tv_brightness;
      TextView brightnessText = rootView.findViewById(id);
      if (brightnessText == null) {
        break missingId;
      }

      id = ResourceIds.tv_set_time;
      TextView setTimeText = rootView.findViewById(id);
      if (setTimeText == null) {
        break missingId;
      }

      // The seven speed labels are found in ascending order, 0.8X through 2.0X, matching the field
      // order; all of them are required.
      id = ResourceIds.tv_speed_0_8X;
      TextView speed08Text = rootView.findViewById(id);
      if (speed08Text == null) {
        break missingId;
      }

      id = ResourceIds.tv_speed_1_0X;
      TextView speed10Text = rootView.findViewById(id);
      if (speed10Text == null) {
        break missingId;
      }

      id = ResourceIds.tv_speed_1_2X;
      TextView speed12Text = rootView.findViewById(id);
      if (speed12Text == null) {
        break missingId;
      }

      id = ResourceIds.tv_speed_1_3X;
      TextView speed13Text = rootView.findViewById(id);
      if (speed13Text == null) {
        break missingId;
      }

      id = ResourceIds.tv_speed_1_5X;
      TextView speed15Text = rootView.findViewById(id);
      if (speed15Text == null) {
        break missingId;
      }

      id = ResourceIds.tv_speed_1_8X;
      TextView speed18Text = rootView.findViewById(id);
      if (speed18Text == null) {
        break missingId;
      }

      id = ResourceIds.tv_speed_2_0X;
      TextView speed20Text = rootView.findViewById(id);
      if (speed20Text == null) {
        break missingId;
      }

      // The three remaining labels and the volumn text follow the same lookup-then-break pattern
      // as the views above.
      id = ResourceIds.tv_video_line;
      TextView videoLineText = rootView.findViewById(id);
      if (videoLineText == null) {
        break missingId;
      }

      id = ResourceIds.tv_video_ratio;
      TextView videoRatioText = rootView.findViewById(id);
      if (videoRatioText == null) {
        break missingId;
      }

      id = ResourceIds.tv_video_speed;
      TextView videoSpeedText = rootView.findViewById(id);
      if (videoSpeedText == null) {
        break missingId;
      }

      id = ResourceIds.tv_volumn;
      TextView volumnText = rootView.findViewById(id);
      if (volumnText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, because many neighbours
      // share a type; swapping two Buttons, for instance, would still compile but bind the wrong
      // views. The root is cast again here, giving the same object already held in scrollView.
      return new CourseVideoSettingPopFullwindowBinding((ScrollView) rootView, playTypeSetting,
          settingFlex, audioProgress, lightProgress, playLineContainer, playLineLayout, screen169,
          screen43, screenMatch, screenNormal, screenWrap, speedSetting, timerClose, timerHalfHour,
          timerHour, timerOneAndHalfHours, timerPlayOne, timerPlayTwo, speedFlex, timeFlex,
          brightnessIcon, brightnessRightIcon, volumnIcon, volumnRightIcon, scrollView,
          brightnessText, setTimeText, speed08Text, speed10Text, speed12Text, speed13Text,
          speed15Text, speed18Text, speed20Text, videoLineText, videoRatioText, videoSpeedText,
          volumnText);
    }
    // Reached only by a break, when id holds the failing resource id. getResourceName turns it
    // into the package:type/entry form, which is more readable than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException with the resolved name appended, so the
    // message identifies which layout child could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
