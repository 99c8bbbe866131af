/*
 * Maps each named string entry to a fixed int identifier, so callers can refer to a string by
 * field name instead of a raw number. The class only holds static final ints and has no methods;
 * its final modifier keeps it from being subclassed. Most fields are constant expressions that
 * javac copies into every class reading them, while five are left blank and set in the static
 * block at the end. Values rise strictly with the alphabetical order of the names, so no two names
 * share an ID, but the sequence has gaps, so one ID cannot be derived from another by an offset.
 */
package app.resources.string;

/**
* App string(文本) 信息管理
*/
public final class StringRes2 {
  /**
   * Entries prefixed abc_ form an unbroken run from 2131886082 to 2131886108, which is 27 values
   * for the 27 names; the next entry jumps to 2131886131, so neighbouring names outside a run do
   * not have neighbouring values.
   */
  public static final int abc_action_bar_home_description = 2131886082;
  public static final int abc_action_bar_up_description = 2131886083;
  public static final int abc_action_menu_overflow_description = 2131886084;
  public static final int abc_action_mode_done = 2131886085;
  public static final int abc_activity_chooser_view_see_all = 2131886086;
  public static final int abc_activitychooserview_choose_application = 2131886087;
  public static final int abc_capital_off = 2131886088;
  public static final int abc_capital_on = 2131886089;
  public static final int abc_menu_alt_shortcut_label = 2131886090;
  public static final int abc_menu_ctrl_shortcut_label = 2131886091;
  public static final int abc_menu_delete_shortcut_label = 2131886092;
  public static final int abc_menu_enter_shortcut_label = 2131886093;
  public static final int abc_menu_function_shortcut_label = 2131886094;
  public static final int abc_menu_meta_shortcut_label = 2131886095;
  public static final int abc_menu_shift_shortcut_label = 2131886096;
  public static final int abc_menu_space_shortcut_label = 2131886097;
  public static final int abc_menu_sym_shortcut_label = 2131886098;
  public static final int abc_prepend_shortcut_label = 2131886099;
  public static final int abc_search_hint = 2131886100;
  public static final int abc_searchview_description_clear = 2131886101;
  public static final int abc_searchview_description_query = 2131886102;
  public static final int abc_searchview_description_search = 2131886103;
  public static final int abc_searchview_description_submit = 2131886104;
  public static final int abc_searchview_description_voice = 2131886105;
  public static final int abc_shareactionprovider_share_with = 2131886106;
  public static final int abc_shareactionprovider_share_with_application = 2131886107;
  public static final int abc_toolbar_collapse_description = 2131886108;
  /**
   * about_error_not_found_file is 2131886131 and about_title is 2131886133, which skips 2131886132
   * even though no name here falls between them; an ID must therefore be read from its own field
   * and never computed as the previous one plus one.
   */
  public static final int about_error_not_found_file = 2131886131;
  public static final int about_title = 2131886133;
  public static final int androidx_camera_default_config_provider = 2131886140;
  public static final int app_name = 2131886141;
  public static final int appbar_scrolling_view_behavior = 2131886143;
  /**
   * The baseui_ entries mix both kinds of field: 2131886147 to 2131886150, 2131886152 and
   * 2131886153 are constants inlined at compile time, while 2131886151 and 2131886154 belong to
   * blank finals that are filled in only when this class initializes.
   */
  public static final int baseui_error_msg = 2131886147;
  public static final int baseui_loading = 2131886148;
  public static final int baseui_net_error = 2131886149;
  public static final int baseui_no_data = 2131886150;
  /**
   * Blank final: it has no value here and receives 2131886151 in the static block. Because it is
   * not a constant variable, it cannot serve as a switch case label or an annotation element
   * value, and every read goes through this class at run time.
   */
  public static final int baseui_no_net;
  public static final int baseui_photo_album = 2131886152;
  public static final int baseui_photo_camera = 2131886153;
  /**
   * Same kind of field as baseui_no_net. Its value 2131886154 keeps the ascending order intact,
   * sitting between baseui_photo_camera (2131886153) and bottom_sheet_behavior (2131886162).
   */
  public static final int baseui_retry;
  public static final int bottom_sheet_behavior = 2131886162;
  public static final int cancel = 2131886175;
  public static final int centerToast = 2131886179;
  public static final int character_counter_content_description = 2131886182;
  public static final int character_counter_overflowed_content_description = 2131886183;
  public static final int character_counter_pattern = 2131886184;
  public static final int chip_text = 2131886186;
  public static final int clear_text_end_icon_content_description = 2131886188;
  /**
   * From data_error (2131886367) to download_no_space (2131886691) the value jumps by 324 with no
   * field in between. This is the largest single gap in the table.
   */
  public static final int data_error = 2131886367;
  public static final int download_no_space = 2131886691;
  public static final int dp_to_px = 2131886739;
  /**
   * empty_mine and empty_study are blank finals set to 2131886742 and 2131886743. They slot
   * between dp_to_px (2131886739) and error_icon_content_description (2131886755), so the
   * alphabetical-to-ascending rule still holds for them.
   */
  public static final int empty_mine;
  public static final int empty_study;
  public static final int error_icon_content_description = 2131886755;
  public static final int exposed_dropdown_menu_content_description = 2131886841;
  public static final int fab_transformation_scrim_behavior = 2131886844;
  public static final int fab_transformation_sheet_behavior = 2131886845;
  public static final int feedback_error = 2131886847;
  public static final int feedback_success = 2131886848;
  public static final int feedback_title = 2131886849;
  public static final int file_notexists = 2131886850;
  public static final int framework_empty_data = 2131886861;
  public static final int framework_load_config_file_fail = 2131886862;
  public static final int framework_load_config_file_success = 2131886863;
  public static final int generic_error = 2131886867;
  public static final int generic_server_down = 2131886868;
  public static final int global_error_params = 2131886871;
  public static final int global_no_space = 2131886876;
  public static final int global_play_use_wifi = 2131886877;
  public static final int global_please_insert_sdcard = 2131886878;
  public static final int global_please_use_wifi = 2131886880;
  public static final int global_uploading = 2131886881;
  public static final int hide_bottom_view_on_scroll_behavior = 2131886895;
  public static final int icon_content_description = 2131886903;
  public static final int item_view_role_description = 2131886918;
  /**
   * login_account_hint (2131887071) and login_password_hint (2131887092) differ by 21, another
   * example of names that sort together without adjacent values.
   */
  public static final int login_account_hint = 2131887071;
  public static final int login_password_hint = 2131887092;
  public static final int login_password_title_content = 2131887093;
  public static final int longToast = 2131887105;
  public static final int material_slider_range_end = 2131887131;
  public static final int material_slider_range_start = 2131887132;
  public static final int mp4file_notexists = 2131887163;
  public static final int mtrl_badge_numberless_content_description = 2131887166;
  public static final int mtrl_chip_close_icon_content_description = 2131887167;
  public static final int mtrl_exceed_max_badge_number_content_description = 2131887168;
  public static final int mtrl_exceed_max_badge_number_suffix = 2131887169;
  /**
   * The mtrl_picker_ entries form another unbroken run, 2131887170 through 2131887200, so 31 names
   * map to 31 consecutive values.
   */
  public static final int mtrl_picker_a11y_next_month = 2131887170;
  public static final int mtrl_picker_a11y_prev_month = 2131887171;
  public static final int mtrl_picker_announce_current_selection = 2131887172;
  public static final int mtrl_picker_cancel = 2131887173;
  public static final int mtrl_picker_confirm = 2131887174;
  public static final int mtrl_picker_date_header_selected = 2131887175;
  public static final int mtrl_picker_date_header_title = 2131887176;
  public static final int mtrl_picker_date_header_unselected = 2131887177;
  public static final int mtrl_picker_day_of_week_column_header = 2131887178;
  public static final int mtrl_picker_invalid_format = 2131887179;
  public static final int mtrl_picker_invalid_format_example = 2131887180;
  public static final int mtrl_picker_invalid_format_use = 2131887181;
  public static final int mtrl_picker_invalid_range = 2131887182;
  public static final int mtrl_picker_navigate_to_year_description = 2131887183;
  public static final int mtrl_picker_out_of_range = 2131887184;
  public static final int mtrl_picker_range_header_only_end_selected = 2131887185;
  public static final int mtrl_picker_range_header_only_start_selected = 2131887186;
  public static final int mtrl_picker_range_header_selected = 2131887187;
  public static final int mtrl_picker_range_header_title = 2131887188;
  public static final int mtrl_picker_range_header_unselected = 2131887189;
  public static final int mtrl_picker_save = 2131887190;
  public static final int mtrl_picker_text_input_date_hint = 2131887191;
  public static final int mtrl_picker_text_input_date_range_end_hint = 2131887192;
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131887193;
  public static final int mtrl_picker_text_input_day_abbr = 2131887194;
  public static final int mtrl_picker_text_input_month_abbr = 2131887195;
  public static final int mtrl_picker_text_input_year_abbr = 2131887196;
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131887197;
  public static final int mtrl_picker_toggle_to_day_selection = 2131887198;
  public static final int mtrl_picker_toggle_to_text_input_mode = 2131887199;
  public static final int mtrl_picker_toggle_to_year_selection = 2131887200;
  public static final int nav_app_bar_navigate_up_description = 2131887203;
  public static final int nav_app_bar_open_drawer_description = 2131887204;
  public static final int no_internet = 2131887249;
  public static final int password_toggle_content_description = 2131887301;
  public static final int path_password_eye = 2131887302;
  public static final int path_password_eye_mask_strike_through = 2131887303;
  public static final int path_password_eye_mask_visible = 2131887304;
  public static final int path_password_strike_through = 2131887305;
  /**
   * The picture_ entries run without a gap from 2131887341 to 2131887401, 61 names in all, and
   * play_error_tip continues the same run at 2131887402.
   */
  public static final int picture_all_audio = 2131887341;
  public static final int picture_audio = 2131887342;
  public static final int picture_audio_empty = 2131887343;
  public static final int picture_audio_error = 2131887344;
  public static final int picture_camera = 2131887345;
  public static final int picture_camera_roll = 2131887346;
  public static final int picture_camera_roll_num = 2131887347;
  public static final int picture_cancel = 2131887348;
  public static final int picture_choose_limit_seconds = 2131887349;
  public static final int picture_choose_max_seconds = 2131887350;
  public static final int picture_choose_min_seconds = 2131887351;
  public static final int picture_completed = 2131887352;
  public static final int picture_confirm = 2131887353;
  public static final int picture_data_exception = 2131887354;
  public static final int picture_data_null = 2131887355;
  public static final int picture_done = 2131887356;
  public static final int picture_done_front_num = 2131887357;
  public static final int picture_empty = 2131887358;
  public static final int picture_empty_audio_title = 2131887359;
  public static final int picture_empty_title = 2131887360;
  public static final int picture_error = 2131887361;
  public static final int picture_gif_tag = 2131887362;
  public static final int picture_go_setting = 2131887363;
  public static final int picture_jurisdiction = 2131887364;
  public static final int picture_know = 2131887365;
  public static final int picture_long_chart = 2131887366;
  public static final int picture_message_audio_max_num = 2131887367;
  public static final int picture_message_max_num = 2131887368;
  public static final int picture_message_video_max_num = 2131887369;
  public static final int picture_min_img_num = 2131887370;
  public static final int picture_min_video_num = 2131887371;
  public static final int picture_not_crop_data = 2131887372;
  public static final int picture_original_image = 2131887373;
  public static final int picture_pause_audio = 2131887374;
  public static final int picture_photo_camera = 2131887375;
  public static final int picture_photo_pictures = 2131887376;
  public static final int picture_photo_recording = 2131887377;
  public static final int picture_photograph = 2131887378;
  public static final int picture_play_audio = 2131887379;
  public static final int picture_please = 2131887380;
  public static final int picture_please_select = 2131887381;
  public static final int picture_preview = 2131887382;
  public static final int picture_preview_image_num = 2131887383;
  public static final int picture_preview_num = 2131887384;
  public static final int picture_prompt = 2131887385;
  public static final int picture_prompt_content = 2131887386;
  public static final int picture_quit_audio = 2131887387;
  public static final int picture_record_video = 2131887388;
  public static final int picture_recording_time_is_short = 2131887389;
  public static final int picture_rule = 2131887390;
  public static final int picture_save_error = 2131887391;
  public static final int picture_save_success = 2131887392;
  public static final int picture_select = 2131887393;
  public static final int picture_send = 2131887394;
  public static final int picture_send_num = 2131887395;
  public static final int picture_stop_audio = 2131887396;
  public static final int picture_take_picture = 2131887397;
  public static final int picture_tape = 2131887398;
  public static final int picture_video_error = 2131887399;
  public static final int picture_video_toast = 2131887400;
  public static final int picture_warning = 2131887401;
  public static final int play_error_tip = 2131887402;
  /**
   * Blank final assigned 2131887413 in the static block. It sits between play_error_tip
   * (2131887402) and read_error (2131887442), so the ordering is preserved even though its value
   * is not visible on this line.
   */
  public static final int please_connet_net;
  public static final int read_error = 2131887442;
  public static final int recommand_title = 2131887445;
  public static final int record_limit_tips = 2131887446;
  public static final int search_menu_title = 2131887490;
  public static final int share = 2131887504;
  public static final int shortToast = 2131887513;
  public static final int showDialog = 2131887514;
  public static final int showLoading = 2131887515;
  public static final int sp_to_px = 2131887533;
  /**
   * The srl_ entries cover 2131887534 through 2131887550 with no gap, 17 names for 17 consecutive
   * values, and start_call_fail follows directly at 2131887551.
   */
  public static final int srl_component_falsify = 2131887534;
  public static final int srl_content_empty = 2131887535;
  public static final int srl_footer_failed = 2131887536;
  public static final int srl_footer_finish = 2131887537;
  public static final int srl_footer_loading = 2131887538;
  public static final int srl_footer_nothing = 2131887539;
  public static final int srl_footer_pulling = 2131887540;
  public static final int srl_footer_refreshing = 2131887541;
  public static final int srl_footer_release = 2131887542;
  public static final int srl_header_failed = 2131887543;
  public static final int srl_header_finish = 2131887544;
  public static final int srl_header_loading = 2131887545;
  public static final int srl_header_pulling = 2131887546;
  public static final int srl_header_refreshing = 2131887547;
  public static final int srl_header_release = 2131887548;
  public static final int srl_header_secondary = 2131887549;
  public static final int srl_header_update = 2131887550;
  public static final int start_call_fail = 2131887551;
  public static final int status_bar_notification_info_overflow = 2131887555;
  public static final int sure = 2131887570;
  /**
   * The ucrop_ entries run from 2131887590 to 2131887598, and unsupport_data_type (2131887599) and
   * update (2131887600) continue the run before the jump to update_force.
   */
  public static final int ucrop_crop = 2131887590;
  public static final int ucrop_error_input_data_is_absent = 2131887591;
  public static final int ucrop_gif_tag = 2131887592;
  public static final int ucrop_label_edit_photo = 2131887593;
  public static final int ucrop_label_original = 2131887594;
  public static final int ucrop_menu_crop = 2131887595;
  public static final int ucrop_mutate_exception_hint = 2131887596;
  public static final int ucrop_rotate = 2131887597;
  public static final int ucrop_scale = 2131887598;
  public static final int unsupport_data_type = 2131887599;
  public static final int update = 2131887600;
  /**
   * update_force holds the largest value, 2131887622, which is 15596025 below Integer.MAX_VALUE
   * (2147483647), so every ID here is a positive int. As a constant expression it is copied into
   * classes compiled against it, and they see a changed value only after they are recompiled.
   */
  public static final int update_force = 2131887622;

  // Assigned at class init, so these are not compile-time constants
  static {
    // javac requires each blank final to be assigned exactly once before this block completes, so
    // removing any of these five lines is a compile error. Any read of these fields made before
    // the block finishes, such as one reached through another class during circular
    // initialization, yields 0 instead of the ID.
    baseui_no_net = 2131886151;
    // Unlike the constant fields, changing one of these values takes effect for callers without
    // recompiling them, because they load it from this class when it initializes.
    baseui_retry = 2131886154;
    empty_mine = 2131886742;
    empty_study = 2131886743;
    // The five assignments are independent of each other, since none reads another field, so their
    // order inside the block does not affect the resulting values.
    please_connet_net = 2131887413;
  }
}
