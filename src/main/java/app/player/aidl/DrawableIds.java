/*
 * Lists drawable resource ids as int fields, each one a literal number with no reference to R. The
 * values ascend in field order and no two are equal, so any of them can appear together as case
 * labels in one switch; a repeated value there would be a compile error. Because each is a static
 * final int set from a constant, the Java compiler copies its value into every class that uses it.
 * A changed number here reaches only callers that are recompiled.
 */
package app.player.aidl;

public final class DrawableIds {
  /**
   * From briderix_audio_cover_pause at 2131231011 to briderix_video_unlock_selector at 2131231140,
   * the ids rise by exactly one per field. This block therefore holds 130 consecutive values in
   * name order.
   */
  public static final int briderix_audio_cover_pause = 2131231011;

  public static final int briderix_audio_cover_start = 2131231012;

  public static final int briderix_audio_float_close = 2131231013;

  public static final int briderix_audio_float_icon = 2131231014;

  public static final int briderix_audio_float_loading = 2131231015;

  public static final int briderix_audio_float_loading_icon = 2131231016;

  public static final int briderix_audio_float_pause = 2131231017;

  public static final int briderix_audio_float_start = 2131231018;

  public static final int briderix_audio_forward = 2131231019;

  public static final int briderix_audio_loading = 2131231020;

  public static final int briderix_audio_loading_icon = 2131231021;

  public static final int briderix_audio_next_selector = 2131231022;

  public static final int briderix_audio_notify_next = 2131231023;

  public static final int briderix_audio_notify_play = 2131231024;

  public static final int briderix_audio_notify_pre = 2131231025;

  public static final int briderix_audio_pause = 2131231026;

  public static final int briderix_audio_pause_selector = 2131231027;

  /**
   * Names sort as text, so a base name comes right before its _normal and _press variants:
   * briderix_audio_pop_back is 2131231028, _normal is 2131231029 and _press is 2131231030.
   */
  public static final int briderix_audio_pop_back = 2131231028;

  public static final int briderix_audio_pop_back_normal = 2131231029;

  public static final int briderix_audio_pop_back_press = 2131231030;

  public static final int briderix_audio_pop_forward = 2131231031;

  public static final int briderix_audio_pop_forward_normal = 2131231032;

  public static final int briderix_audio_pop_forward_press = 2131231033;

  public static final int briderix_audio_pre_selector = 2131231034;

  public static final int briderix_audio_progress_back = 2131231035;

  public static final int briderix_audio_start_selector = 2131231036;

  public static final int briderix_audio_tab_course = 2131231037;

  public static final int briderix_audio_tab_course_normal = 2131231038;

  public static final int briderix_audio_tab_course_press = 2131231039;

  public static final int briderix_audio_tab_downlaod_press = 2131231040;

  public static final int briderix_audio_tab_download = 2131231041;

  public static final int briderix_audio_tab_download_normal = 2131231042;

  public static final int briderix_audio_tab_note = 2131231043;

  public static final int briderix_audio_tab_note_normal = 2131231044;

  public static final int briderix_audio_tab_note_press = 2131231045;

  public static final int briderix_audio_tab_speed_normal = 2131231046;

  public static final int briderix_audio_tab_spees_press = 2131231047;

  public static final int briderix_audio_tab_timer = 2131231048;

  public static final int briderix_audio_tab_timer_normal = 2131231049;

  public static final int briderix_audio_tab_timer_press = 2131231050;

  public static final int briderix_audio_title_back_selector = 2131231051;

  public static final int briderix_audio_title_switch_video = 2131231052;

  /**
   * The battery ids follow name text, not level: battery_10 is 2131231053, battery_100 is
   * 2131231054, then battery_20 is 2131231055. An id for a given level cannot be computed by
   * adding to battery_10; each one must be referenced by name.
   */
  public static final int briderix_battery_10 = 2131231053;

  public static final int briderix_battery_100 = 2131231054;

  public static final int briderix_battery_20 = 2131231055;

  public static final int briderix_battery_40 = 2131231056;

  public static final int briderix_battery_60 = 2131231057;

  public static final int briderix_battery_80 = 2131231058;

  public static final int briderix_battery_charging = 2131231059;

  public static final int briderix_btn_enter_pip_land = 2131231060;

  public static final int briderix_btn_enter_pip_port = 2131231061;

  public static final int briderix_btn_next = 2131231062;

  public static final int briderix_btn_next_fifteen_seconds = 2131231063;

  public static final int briderix_btn_pause = 2131231064;

  public static final int briderix_btn_play = 2131231065;

  public static final int briderix_btn_previous = 2131231066;

  public static final int briderix_btn_previous_fifteen_seconds = 2131231067;

  public static final int briderix_default_progress_bg = 2131231068;

  public static final int briderix_dialog_backward_icon = 2131231069;

  public static final int briderix_dialog_bg = 2131231070;

  public static final int briderix_dialog_brightness = 2131231071;

  public static final int briderix_dialog_check_selector = 2131231072;

  public static final int briderix_dialog_checked = 2131231073;

  public static final int briderix_dialog_forward_icon = 2131231074;

  public static final int briderix_dialog_progress_bg = 2131231075;

  public static final int briderix_dialog_progressbar = 2131231076;

  public static final int briderix_dialog_uncheck = 2131231077;

  public static final int briderix_dialog_volume_icon = 2131231078;

  public static final int briderix_float_bg = 2131231079;

  public static final int briderix_iv_pip_next = 2131231080;

  public static final int briderix_iv_pip_pause = 2131231081;

  public static final int briderix_iv_pip_play = 2131231082;

  public static final int briderix_iv_pip_pre = 2131231083;

  public static final int briderix_music_lock_bg = 2131231084;

  public static final int briderix_pop_bg = 2131231085;

  public static final int briderix_seek_progress = 2131231086;

  /**
   * briderix_seek_thumb at 2131231087 is followed by its _normal and _pressed variants at
   * 2131231088 and 2131231089, the same name-sorted base-then-variant pattern as the other groups.
   */
  public static final int briderix_seek_thumb = 2131231087;

  public static final int briderix_seek_thumb_normal = 2131231088;

  public static final int briderix_seek_thumb_pressed = 2131231089;

  public static final int briderix_setting_btn_select_bg = 2131231090;

  public static final int briderix_title_back_normal = 2131231091;

  public static final int briderix_title_back_press = 2131231092;

  public static final int briderix_vide_top_evaluate = 2131231093;

  public static final int briderix_video_audio_icon_end = 2131231094;

  public static final int briderix_video_audio_icon_start = 2131231095;

  public static final int briderix_video_bottom_bg = 2131231096;

  public static final int briderix_video_bottom_pause = 2131231097;

  public static final int briderix_video_bottom_pause_normal = 2131231098;

  public static final int briderix_video_bottom_pause_press = 2131231099;

  public static final int briderix_video_bottom_start = 2131231100;

  public static final int briderix_video_btn_h15s = 2131231101;

  public static final int briderix_video_btn_q15sx = 2131231102;

  public static final int briderix_video_capture = 2131231103;

  public static final int briderix_video_center_start = 2131231104;

  public static final int briderix_video_chapter_icon = 2131231105;

  public static final int briderix_video_cover = 2131231106;

  public static final int briderix_video_definition_text_color_selector = 2131231107;

  public static final int briderix_video_evaluate_normal = 2131231108;

  public static final int briderix_video_evaluate_press = 2131231109;

  public static final int briderix_video_evaluate_selector = 2131231110;

  public static final int briderix_video_full_back_normal = 2131231111;

  public static final int briderix_video_full_back_press = 2131231112;

  public static final int briderix_video_full_back_selector = 2131231113;

  public static final int briderix_video_fullscreen = 2131231114;

  public static final int briderix_video_guide_light = 2131231115;

  public static final int briderix_video_guide_play = 2131231116;

  public static final int briderix_video_guide_progress = 2131231117;

  public static final int briderix_video_guide_volume = 2131231118;

  public static final int briderix_video_light_icon_end = 2131231119;

  public static final int briderix_video_light_icon_start = 2131231120;

  public static final int briderix_video_loading = 2131231121;

  public static final int briderix_video_loading_icon = 2131231122;

  public static final int briderix_video_lock = 2131231123;

  public static final int briderix_video_lock_selector = 2131231124;

  public static final int briderix_video_next = 2131231125;

  public static final int briderix_video_paper_toolbar = 2131231126;

  public static final int briderix_video_second_progress = 2131231127;

  public static final int briderix_video_setting_btn_bg = 2131231128;

  public static final int briderix_video_setting_divider = 2131231129;

  public static final int briderix_video_smallscreen = 2131231130;

  public static final int briderix_video_soon_play_close = 2131231131;

  public static final int briderix_video_top_bg = 2131231132;

  public static final int briderix_video_top_more_normal = 2131231133;

  public static final int briderix_video_top_more_press = 2131231134;

  public static final int briderix_video_top_more_selector = 2131231135;

  public static final int briderix_video_top_portrait_back = 2131231136;

  public static final int briderix_video_top_share = 2131231137;

  public static final int briderix_video_top_switch_audio = 2131231138;

  public static final int briderix_video_unlock = 2131231139;

  public static final int briderix_video_unlock_selector = 2131231140;

  /**
   * ic_launcher at 2131231332 breaks the one-step run. No field here has a value between
   * 2131231140 and 2131231332, so an id in that range matches none of these constants.
   */
  public static final int ic_launcher = 2131231332;

  /**
   * The notification ids resume a one-step run from 2131231581 to 2131231591.
   * notify_panel_notification_icon_bg then sits at 2131231593, so 2131231592 matches no field.
   */
  public static final int notification_action_background = 2131231581;

  public static final int notification_bg = 2131231582;

  public static final int notification_bg_low = 2131231583;

  public static final int notification_bg_low_normal = 2131231584;

  public static final int notification_bg_low_pressed = 2131231585;

  public static final int notification_bg_normal = 2131231586;

  public static final int notification_bg_normal_pressed = 2131231587;

  public static final int notification_icon_background = 2131231588;

  public static final int notification_template_icon_bg = 2131231589;

  public static final int notification_template_icon_low_bg = 2131231590;

  public static final int notification_tile_bg = 2131231591;

  public static final int notify_panel_notification_icon_bg = 2131231593;
}
