/*
 * Holds a flat table of named int constants in one final class, with no methods, no mutable state
 * and no required order of use; callers simply read a field such as DrawableIds.abc_vector_test.
 * Every field is static, final and set from a literal, so each is a compile-time constant that
 * javac copies into any class that reads it, and those constants can serve as switch case labels
 * or annotation values. Values lie between 2131230727 and 2131232021. They mostly climb down the
 * file, often in contiguous runs, with gaps where no field here holds a value.
 */
package app.res.ids2;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * default public one, but an instance would carry nothing because every member is static. Because
 * the fields are compile-time constants, a class that reads one gets the literal baked in at its
 * own compile time. If a value here is edited, any reader compiled earlier keeps the old number
 * until it is recompiled too, so change values only alongside a full rebuild.
 */
public final class DrawableIds {
    /**
     * This is the smallest value in the table, 2131230727; the largest, zhibo_zoomout at the end,
     * is 2131232021, a spread of 2131232021 - 2131230727 = 1294. That is far more than the number
     * of fields declared, so the values are not one unbroken sequence. Headroom to
     * Integer.MAX_VALUE (2147483647) from the largest value is 2147483647 - 2131232021 = 16251626,
     * so adding offsets no bigger than the spread cannot overflow an int.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
  public static final int abc_action_bar_item_background_material = 2131230728;
  public static final int abc_btn_borderless_material = 2131230729;
  public static final int abc_btn_check_material = 2131230730;
  public static final int abc_btn_check_material_anim = 2131230731;
  /**
   * The _000 and _015 pair holds adjacent values, 2131230732 and 2131230733. The numeric suffix in
   * each name is part of the identifier only; it is not added to or read from the int, so the
   * values differ by 1 while the suffixes differ by 15.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
  public static final int abc_btn_colored_material = 2131230734;
  public static final int abc_btn_default_mtrl_shape = 2131230735;
  public static final int abc_btn_radio_material = 2131230736;
  public static final int abc_btn_radio_material_anim = 2131230737;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
  /**
   * Another adjacent pair: 2131230740 and 2131230741. The suffixes 00001 and 00012 play no part in
   * the values, so code must pick either field by name rather than compute one from the other's
   * suffix.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
  public static final int abc_cab_background_internal_bg = 2131230742;
  public static final int abc_cab_background_top_material = 2131230743;
  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
  public static final int abc_control_background_material = 2131230745;
  public static final int abc_dialog_material_background = 2131230746;
  public static final int abc_edit_text_material = 2131230747;
  public static final int abc_ic_ab_back_material = 2131230748;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
  public static final int abc_ic_clear_material = 2131230750;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
  public static final int abc_ic_go_search_api_material = 2131230752;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
  public static final int abc_ic_menu_overflow_material = 2131230755;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
  public static final int abc_ic_search_api_material = 2131230759;
  public static final int abc_ic_voice_search_api_material = 2131230760;
  public static final int abc_item_background_holo_dark = 2131230761;
  public static final int abc_item_background_holo_light = 2131230762;
  public static final int abc_list_divider_material = 2131230763;
  public static final int abc_list_divider_mtrl_alpha = 2131230764;
  public static final int abc_list_focused_holo = 2131230765;
  public static final int abc_list_longpressed_holo = 2131230766;
  public static final int abc_list_pressed_holo_dark = 2131230767;
  public static final int abc_list_pressed_holo_light = 2131230768;
  public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
  public static final int abc_list_selector_background_transition_holo_light = 2131230770;
  public static final int abc_list_selector_disabled_holo_dark = 2131230771;
  public static final int abc_list_selector_disabled_holo_light = 2131230772;
  public static final int abc_list_selector_holo_dark = 2131230773;
  public static final int abc_list_selector_holo_light = 2131230774;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
  public static final int abc_popup_background_mtrl_mult = 2131230776;
  public static final int abc_ratingbar_indicator_material = 2131230777;
  public static final int abc_ratingbar_material = 2131230778;
  public static final int abc_ratingbar_small_material = 2131230779;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
  /**
   * Adjacent values 2131230781 and 2131230782 while the name suffixes are 000 and 005; the int
   * step is 1, not 5, so deriving the second from the first by reading the suffix would give
   * 2131230786, which is abc_seekbar_tick_mark_material instead.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
  public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
  public static final int abc_seekbar_thumb_material = 2131230785;
  public static final int abc_seekbar_tick_mark_material = 2131230786;
  public static final int abc_seekbar_track_material = 2131230787;
  public static final int abc_spinner_mtrl_am_alpha = 2131230788;
  public static final int abc_spinner_textfield_background_material = 2131230789;
  public static final int abc_star_black_48dp = 2131230790;
  public static final int abc_star_half_black_48dp = 2131230791;
  public static final int abc_switch_thumb_material = 2131230792;
  public static final int abc_switch_track_mtrl_alpha = 2131230793;
  public static final int abc_tab_indicator_material = 2131230794;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
  public static final int abc_text_cursor_material = 2131230796;
  public static final int abc_text_select_handle_left_mtrl = 2131230797;
  public static final int abc_text_select_handle_middle_mtrl = 2131230798;
  public static final int abc_text_select_handle_right_mtrl = 2131230799;
  public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
  public static final int abc_textfield_default_mtrl_alpha = 2131230801;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
  public static final int abc_textfield_search_material = 2131230804;
  /**
   * The run that starts with abc_ab_share_pack_mtrl_alpha continues one by one up to 2131230805
   * here, and announce_expand_level takes the next value, 2131230806. After that, arrow_right
   * jumps to 2131230810, so 2131230807 through 2131230809 belong to no field in this class.
   */
  public static final int abc_vector_test = 2131230805;
  public static final int announce_expand_level = 2131230806;
  public static final int arrow_right = 2131230810;
  public static final int ask_btn_selector = 2131230811;
  public static final int avd_hide_password = 2131230812;
  public static final int avd_show_password = 2131230813;
  /**
   * The value here, 2131230817, sits 4 above avd_show_password (2131230813), leaving 2131230814 to
   * 2131230816 unnamed. From here the baseui_ fields run contiguously to baseui_title_close_normal
   * at 2131230833.
   */
  public static final int baseui_loading_circle = 2131230817;
  public static final int baseui_loading_logo = 2131230818;
  public static final int baseui_nav_btn_back_n = 2131230819;
  public static final int baseui_nav_btn_back_p = 2131230820;
  public static final int baseui_nav_btn_close_n = 2131230821;
  public static final int baseui_nav_btn_close_p = 2131230822;
  public static final int baseui_no_data = 2131230823;
  public static final int baseui_selector_checkbox = 2131230824;
  public static final int baseui_selector_close = 2131230825;
  public static final int baseui_selector_title_btn_close = 2131230826;
  public static final int baseui_selector_titlebtn = 2131230827;
  public static final int baseui_selector_titlebtn_bg = 2131230828;
  public static final int baseui_shape_blue_circle = 2131230829;
  /**
   * The hex-looking text after solid_ in these three names is just identifier text; the ints are
   * the next three in the run, 2131230830, 2131230831 and 2131230832, and nothing in this class
   * parses the name to get a value.
   */
  public static final int baseui_shape_corner25_solid_4d249ff6 = 2131230830;
  public static final int baseui_shape_corner25_solid_b3249ff6 = 2131230831;
  public static final int baseui_shape_corner25_solid_color_249ff6 = 2131230832;
  /**
   * This is 2131230833. The three documented constants that follow hold 2131230839, 2131230853 and
   * 2131230854, while bg_btn_begin_minute after them holds 2131230834, lower than all three. Field
   * order in source has no effect on the values or on how the fields are read, so placing a field
   * out of numeric order is harmless in Java.
   */
  public static final int baseui_title_close_normal = 2131230833;
  /**
   * The Constant bg_full_replay_menu.
   */
  public static final int bg_full_replay_menu = 2131230839;
   /**
     * The Constant bg_replay_bottom_menu.
     */
    public static final int bg_replay_bottom_menu = 2131230853;
    /**
     * The Constant bg_replay_top_menu.
     */
    public static final int bg_replay_top_menu = 2131230854;
  /**
   * From here the values run 2131230834 to 2131230838, then bg_loading_dialog jumps to 2131230841.
   * The skipped 2131230839 is held by bg_full_replay_menu above; 2131230840 and 2131230842 are
   * held by no field in this class. Anyone adding a constant must check the whole class, not just
   * neighbouring lines, to avoid reusing a value.
   */
  public static final int bg_btn_begin_minute = 2131230834;
  public static final int bg_btn_go_seckill = 2131230835;
  public static final int bg_btn_no_seckill = 2131230836;
  public static final int bg_coupon_img_living_state = 2131230837;
  public static final int bg_coupon_img_top_right_radius_living_state = 2131230838;
  public static final int bg_loading_dialog = 2131230841;
  public static final int bg_login_loading = 2131230843;
  public static final int blue_btn_background = 2131230859;
  public static final int btn_back_normal = 2131230861;
  public static final int btn_back_pressed = 2131230862;
  public static final int btn_bfsy3 = 2131230863;
  public static final int btn_checkbox_checked_mtrl = 2131230864;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230865;
  public static final int btn_checkbox_unchecked_mtrl = 2131230866;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230867;
  public static final int btn_radio_off_mtrl = 2131230871;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230872;
  public static final int btn_radio_on_mtrl = 2131230873;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230874;
  public static final int btn_replay_supplementary_btn = 2131230875;
  public static final int btn_replay_supplementary_btn_gray = 2131230876;
  public static final int btn_replay_supplementary_btn_white = 2131230877;
  public static final int btn_supplement_watch = 2131230878;
  /**
   * Three adjacent values, 2131230895 to 2131230897, after a jump from btn_supplement_watch at
   * 2131230878; the 16 values in between are not named here.
   */
  public static final int chat_item_bg = 2131230895;
  public static final int chat_private_self_bg = 2131230896;
  public static final int chat_public_bg = 2131230897;
  public static final int close_pressed = 2131230899;
  public static final int close_unpresse = 2131230900;
  /**
   * The cmbkb_ fields form one contiguous run from 2131230901 to 2131230916, sixteen values for
   * sixteen fields. So cmbkb_backspace_dark_icon + 15 = 2131230916, which is
   * cmbkb_sym_keyboard_space. Inserting a new field inside this run would need a value not already
   * used anywhere in the class.
   */
  public static final int cmbkb_backspace_dark_icon = 2131230901;
  public static final int cmbkb_backspace_icon = 2131230902;
  public static final int cmbkb_bg = 2131230903;
  public static final int cmbkb_btn_keyboard_key = 2131230904;
  public static final int cmbkb_btn_normal = 2131230905;
  public static final int cmbkb_btn_pressed = 2131230906;
  public static final int cmbkb_emotionstore_progresscancelbtn = 2131230907;
  public static final int cmbkb_key_delete_normal = 2131230908;
  public static final int cmbkb_list_separator = 2131230909;
  public static final int cmbkb_logo = 2131230910;
  public static final int cmbkb_shift_actived = 2131230911;
  public static final int cmbkb_shift_dark_normal = 2131230912;
  public static final int cmbkb_shift_normal = 2131230913;
  public static final int cmbkb_space = 2131230914;
  public static final int cmbkb_space_dark = 2131230915;
  public static final int cmbkb_sym_keyboard_space = 2131230916;
  public static final int common_load = 2131230920;
  public static final int component_dialog_negative_bg = 2131230922;
  public static final int component_dialog_positive_bg = 2131230923;
  public static final int component_selector_btn_bg = 2131230924;
  public static final int component_shape_btn_enable = 2131230925;
  public static final int compont_selector_btn_blue = 2131230926;
  public static final int course_recommend_tv_bg = 2131230970;
  public static final int date_icon_fail = 2131230990;
  public static final int date_icon_shz = 2131230991;
  public static final int date_icon_success = 2131230992;
  /**
   * At 2131230998 this sits just below design_bottom_navigation_item_background (2131230999) and
   * design_fab_background (2131231000). Crossing from ...0999 to ...1000 is ordinary int
   * arithmetic with no special meaning in this code.
   */
  public static final int def_nan = 2131230998;
  public static final int design_bottom_navigation_item_background = 2131230999;
  public static final int design_fab_background = 2131231000;
  public static final int design_ic_visibility = 2131231001;
  public static final int design_ic_visibility_off = 2131231002;
  public static final int design_password_eye = 2131231003;
  public static final int design_snackbar_background = 2131231004;
  public static final int dialog_exit_bg = 2131231005;
  public static final int dialog_loading = 2131231006;
  public static final int dl_kit_pop_close = 2131231009;
  /**
   * The value jumps from dl_kit_pop_close at 2131231009 to 2131231123, a gap of 114 with no field
   * naming the values between. The lock and unlock entries that follow are pairs of adjacent
   * values, 2131231123 and 2131231124, then 2131231139 and 2131231140.
   */
  public static final int briderix_video_lock = 2131231123;
  /**
   * The Constant briderix_video_lock_selector.
   */
  public static final int briderix_video_lock_selector = 2131231124;
  public static final int briderix_video_unlock = 2131231139;
  /**
   * The Constant briderix_video_unlock_selector.
   */
  public static final int briderix_video_unlock_selector = 2131231140;
  /**
   * 2131231181, then 2131231195 on the next field, a gap of 14.
   */
  public static final int ixvelix_pad_back_arrow = 2131231181;
  public static final int ixvelix_pad_dialog_bg = 2131231195;
  /**
   * download at 2131231247 is followed by the two documented constants at 2131231248 and
   * 2131231249, then download_progress_shape jumps to 2131231256, so 2131231250 to 2131231255 are
   * unnamed here.
   */
  public static final int download = 2131231247;
  /**
   * The Constant download_arrow_icon.
   */
  public static final int download_arrow_icon = 2131231248;
  /**
   * The Constant download_complete_icon.
   */
  public static final int download_complete_icon = 2131231249;
  public static final int download_progress_shape = 2131231256;
  public static final int drawable_cancel_edge = 2131231258;
  public static final int drawable_round_edge = 2131231259;
  public static final int drawable_setting_edge = 2131231260;
  public static final int drop_down_list_arrow = 2131231261;
  /**
   * em2_01 through em2_20 hold the contiguous values 2131231264 to 2131231283, so em2_01 + k
   * equals em2_(k+1) for k from 0 to 19. For example, em2_01 + 9 = 2131231273, which is em2_10.
   * Any code indexing this run by offset must stop at k = 19, since the next value belongs to
   * em2_del.
   */
  public static final int em2_01 = 2131231264;
  public static final int em2_02 = 2131231265;
  public static final int em2_03 = 2131231266;
  public static final int em2_04 = 2131231267;
  public static final int em2_05 = 2131231268;
  public static final int em2_06 = 2131231269;
  public static final int em2_07 = 2131231270;
  public static final int em2_08 = 2131231271;
  public static final int em2_09 = 2131231272;
  public static final int em2_10 = 2131231273;
  public static final int em2_11 = 2131231274;
  public static final int em2_12 = 2131231275;
  public static final int em2_13 = 2131231276;
  public static final int em2_14 = 2131231277;
  public static final int em2_15 = 2131231278;
  public static final int em2_16 = 2131231279;
  public static final int em2_17 = 2131231280;
  public static final int em2_18 = 2131231281;
  public static final int em2_19 = 2131231282;
  public static final int em2_20 = 2131231283;
  /**
   * em2_del is em2_20 + 1 = 2131231284. An offset loop over em2_01 that runs one step too far, k =
   * 20, lands on this value instead of failing, so a bounds slip would silently pick up em2_del.
   */
  public static final int em2_del = 2131231284;
  public static final int exam_prompt_text1 = 2131231302;
  public static final int exam_prompt_text2 = 2131231303;
  public static final int exeternal_questionnaire_submit_bg = 2131231306;
  public static final int exit_dialog_background = 2131231307;
  public static final int exit_dialog_bg = 2131231308;
  public static final int form_icon_add = 2131231313;
  public static final int gb_btn_tc = 2131231314;
  public static final int gg_btn_closed = 2131231315;
  public static final int home_btn_kc = 2131231318;
  public static final int home_btn_kc_n = 2131231319;
  public static final int home_icon_zzb3 = 2131231327;
  public static final int ic_arrow = 2131231330;
  public static final int ic_friend_normal = 2131231331;
  /**
   * The three ic_launcher fields hold adjacent values 2131231332, 2131231333 and 2131231334; each
   * is referenced by its own name, and none is computed from another.
   */
  public static final int ic_launcher = 2131231332;
  public static final int ic_launcher_background = 2131231333;
  public static final int ic_launcher_foreground = 2131231334;
  public static final int ic_loading_rotate = 2131231335;
  public static final int ic_mtrl_checked_circle = 2131231336;
  public static final int ic_mtrl_chip_checked_black = 2131231337;
  public static final int ic_mtrl_chip_checked_circle = 2131231338;
  public static final int ic_mtrl_chip_close_circle = 2131231339;
  public static final int ic_pulltorefresh_arrow = 2131231340;
  public static final int ic_qq_normal = 2131231341;
  public static final int ic_qqzone_normal = 2131231342;
  public static final int ic_tip = 2131231343;
  public static final int ic_wechat_high = 2131231344;
  public static final int ic_wechat_normal = 2131231345;
  public static final int icon_arrow = 2131231346;
  /**
   * At 2131231347, followed by the documented icon_new at 2131231349; 2131231348 belongs to no
   * field in this class. The jpush_icon_new field further down holds 2131231374, a different value
   * despite the similar name, so the two fields cannot be swapped for each other.
   */
  public static final int icon_jpush_category_hot = 2131231347;
  /**
   * The Constant icon_new.
   */
  public static final int icon_new = 2131231349;
  public static final int icon_tips_yellow = 2131231350;
  /**
   * From image at 2131231358 the values rise by one to img_shape_corner at 2131231367, then img_wk
   * skips to 2131231369.
   */
  public static final int image = 2131231358;
  public static final int image_default = 2131231359;
  public static final int image_dote_blue = 2131231360;
  public static final int image_dote_white = 2131231361;
  public static final int image_loading = 2131231362;
  public static final int image_pager_loading = 2131231363;
  public static final int image_wnr = 2131231364;
  public static final int image_wwn = 2131231365;
  public static final int img_corner_bg_default = 2131231366;
  public static final int img_shape_corner = 2131231367;
  public static final int img_wk = 2131231369;
  public static final int info = 2131231370;
  public static final int initialize_background = 2131231371;
  public static final int jpush_icon_clock = 2131231373;
  public static final int jpush_icon_new = 2131231374;
  public static final int jpush_icon_none_data = 2131231375;
  /**
   * The ke_ fields are one contiguous run from 2131231377 to 2131231407, thirty-one values for
   * thirty-one fields. For example, ke_bg_live_bottom_menu + 30 = 2131231407, which is
   * ke_send_message_unable_bg.
   */
  public static final int ke_bg_live_bottom_menu = 2131231377;
  public static final int ke_bg_live_top_menu = 2131231378;
  public static final int ke_full_input_message_bg = 2131231379;
  public static final int ke_live_add = 2131231380;
  public static final int ke_live_added = 2131231381;
  public static final int ke_live_chat_emoji = 2131231382;
  public static final int ke_live_chat_keyboard = 2131231383;
  /**
   * The _off and _on fields sit next to each other at 2131231384 and 2131231385, as do
   * ke_live_lock and ke_live_unlock further on only by name; their values, 2131231391 and
   * 2131231396, are 5 apart, so one cannot be reached from the other by adding 1.
   */
  public static final int ke_live_dm_off = 2131231384;
  public static final int ke_live_dm_on = 2131231385;
  public static final int ke_live_full = 2131231386;
  public static final int ke_live_header = 2131231387;
  public static final int ke_live_lines = 2131231388;
  public static final int ke_live_load_view = 2131231389;
  public static final int ke_live_loading = 2131231390;
  public static final int ke_live_lock = 2131231391;
  public static final int ke_live_share = 2131231392;
  public static final int ke_live_state_default_ic = 2131231393;
  public static final int ke_live_state_shape = 2131231394;
  public static final int ke_live_switch = 2131231395;
  public static final int ke_live_unlock = 2131231396;
  public static final int ke_living_dot = 2131231397;
  public static final int ke_preview_dot = 2131231398;
  public static final int ke_protrait_input_message_bg = 2131231399;
  public static final int ke_replay_bar = 2131231400;
  public static final int ke_replay_dot = 2131231401;
  public static final int ke_replay_play_status = 2131231402;
  public static final int ke_replay_product = 2131231403;
  public static final int ke_seekbar_define_style = 2131231404;
  public static final int ke_send_message_bg = 2131231405;
  public static final int ke_send_message_enable_bg = 2131231406;
  public static final int ke_send_message_unable_bg = 2131231407;
  public static final int layer_list_progressbar_blue2 = 2131231410;
  public static final int left_bg_tc = 2131231424;
  public static final int line_cut_blue_shape = 2131231426;
  public static final int line_cut_gray_shape = 2131231427;
  public static final int list_ss_btn_close = 2131231429;
  public static final int live_announcement_close = 2131231430;
  public static final int live_announcement_shape = 2131231431;
  public static final int live_chat_qipao = 2131231432;
  public static final int live_chat_send_msg_gray_shape = 2131231433;
  public static final int live_infos_intro_tv_bg = 2131231434;
  public static final int live_line_cut_selector = 2131231435;
  public static final int live_replayer_backward_icon = 2131231436;
  public static final int live_replayer_brightness_video = 2131231437;
  public static final int live_replayer_forward_icon = 2131231438;
  public static final int live_replayer_volume_icon = 2131231439;
  public static final int live_rtc_choose_bg = 2131231440;
  public static final int live_send_barrage_et_back_shape = 2131231441;
  public static final int live_send_msg_tv_selector = 2131231442;
  public static final int live_skill_marquee_gray_shape = 2131231443;
  public static final int live_sky_bule_shape = 2131231444;
  public static final int living_bottom_bg = 2131231447;
  public static final int living_top_bg = 2131231448;
  public static final int load_err = 2131231449;
  /**
   * loading_01 to loading_12 are contiguous, 2131231450 to 2131231461, so loading_01 + k equals
   * loading_(k+1) for k from 0 to 11; loading_01 + 11 = 2131231461 is loading_12.
   */
  public static final int loading_01 = 2131231450;
  public static final int loading_02 = 2131231451;
  public static final int loading_03 = 2131231452;
  public static final int loading_04 = 2131231453;
  public static final int loading_05 = 2131231454;
  public static final int loading_06 = 2131231455;
  public static final int loading_07 = 2131231456;
  public static final int loading_08 = 2131231457;
  public static final int loading_09 = 2131231458;
  public static final int loading_10 = 2131231459;
  public static final int loading_11 = 2131231460;
  public static final int loading_12 = 2131231461;
  /**
   * loading_background is loading_12 + 1 = 2131231462, so an offset walk over loading_01 that goes
   * to k = 12 reaches this field rather than a thirteenth frame.
   */
  public static final int loading_background = 2131231462;
  public static final int login_button_bg = 2131231465;
  public static final int login_info_bg = 2131231466;
  public static final int login_jyxz_btn_wxz = 2131231467;
  public static final int login_jyxz_btn_xz = 2131231468;
  public static final int lottery_bg = 2131231474;
  public static final int lottery_close = 2131231475;
  public static final int lottery_loading_gif = 2131231476;
  public static final int lottery_loading_gif_backup = 2131231477;
  public static final int lottery_nav = 2131231478;
  public static final int lottery_win_bg = 2131231479;
  public static final int main_course = 2131231480;
  /**
   * The seven material_ic_ fields are contiguous from 2131231483 to 2131231489.
   */
  public static final int material_ic_calendar_black_24dp = 2131231483;
  public static final int material_ic_clear_black_24dp = 2131231484;
  public static final int material_ic_edit_black_24dp = 2131231485;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231486;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231487;
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231488;
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231489;
  public static final int more_function_add = 2131231493;
  public static final int more_function_announce = 2131231494;
  public static final int more_function_announce_new = 2131231495;
  public static final int more_function_private_chat = 2131231496;
  public static final int more_function_rtc = 2131231497;
  public static final int more_normal = 2131231498;
  public static final int mtrl_dialog_background = 2131231499;
  public static final int mtrl_dropdown_arrow = 2131231500;
  public static final int mtrl_ic_arrow_drop_down = 2131231501;
  public static final int mtrl_ic_arrow_drop_up = 2131231502;
  public static final int mtrl_ic_cancel = 2131231503;
  public static final int mtrl_ic_error = 2131231504;
  public static final int mtrl_popupmenu_background = 2131231505;
  public static final int mtrl_popupmenu_background_dark = 2131231506;
  public static final int mtrl_tabs_default_indicator = 2131231507;
  /**
   * The nav_btn_ run climbs 2131231509 to 2131231513, then nav_btn_gwc_n jumps to 2131231519, a
   * gap of 6, and navigation_empty_icon jumps again to 2131231525.
   */
  public static final int nav_btn_back = 2131231509;
  public static final int nav_btn_back_n = 2131231510;
  public static final int nav_btn_back_p = 2131231511;
  public static final int nav_btn_close_n = 2131231512;
  public static final int nav_btn_close_p = 2131231513;
  public static final int nav_btn_gwc_n = 2131231519;
  public static final int navigation_empty_icon = 2131231525;
  public static final int navigationbar_back_selector = 2131231526;
  /**
   * The Constant navigationbar_phone_selector.
   */
  public static final int navigationbar_phone_selector = 2131231527;
  public static final int navigationbar_share_selector = 2131231528;
  public static final int new_exam_btn_close = 2131231531;
  public static final int new_live_replayer_backward_icon = 2131231541;
  public static final int new_live_replayer_brightness_video = 2131231542;
  public static final int new_live_replayer_forward_icon = 2131231543;
  public static final int new_live_replayer_volume_icon = 2131231544;
  /**
   * The notification_ and notify_ fields form one contiguous run, 2131231581 to 2131231593,
   * thirteen values for thirteen fields.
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
  public static final int notify_background = 2131231592;
  public static final int notify_panel_notification_icon_bg = 2131231593;
  public static final int opening_season_bg = 2131231594;
  public static final int opening_season_button = 2131231595;
  public static final int opening_season_hint = 2131231596;
  /**
   * p_mrt_bg1 at 2131231599 opens a run that continues through the documented fields to p_mrt_bg3
   * at 2131231603; the pad_ fields then carry on directly at 2131231604.
   */
  public static final int p_mrt_bg1 = 2131231599;
  /**
   * The Constant p_mrt_bg2.
   */
  public static final int p_mrt_bg2 = 2131231600;
  public static final int p_mrt_bg2_1 = 2131231601;
  /**
   * The Constant p_mrt_bg2_2.
   */
  public static final int p_mrt_bg2_2 = 2131231602;
  public static final int p_mrt_bg3 = 2131231603;
  public static final int pad_base_btn_cancel = 2131231604;
  public static final int pad_base_btn_ok = 2131231605;
  public static final int pad_base_loading_circle = 2131231606;
  public static final int pad_base_loading_logo = 2131231607;
  /**
   * These two are 2131231608 and 2131231609; pad_chat_item_bg after them is 2131231611, so
   * 2131231610 is held by no field here.
   */
  public static final int pad_bg_live_bottom_menu = 2131231608;
  public static final int pad_bg_live_top_menu = 2131231609;
  public static final int pad_chat_item_bg = 2131231611;
  /**
   * The Constant pad_info_layout_bg.
   */
  public static final int pad_info_layout_bg = 2131231612;
  public static final int pad_live_chat_send_msg_gray_shape = 2131231613;
  public static final int pad_live_replayer_brightness_video = 2131231614;
  public static final int pad_live_replayer_volume_icon = 2131231615;
  public static final int pad_live_send_barrage_et_back_shape = 2131231616;
  public static final int pad_live_send_msg_tv_selector = 2131231617;
  public static final int pad_live_tab_selector = 2131231618;
  public static final int pad_pilot_button_bg = 2131231619;
  public static final int pad_player_dialog_progress = 2131231620;
  public static final int pad_player_dialog_progress_bg = 2131231621;
  public static final int pad_pop_close = 2131231622;
  public static final int pad_qs_progress_bg = 2131231623;
  public static final int pad_qs_progress_right_bg = 2131231624;
  public static final int pad_qs_single_select_bg = 2131231625;
  public static final int pad_replay_play_status = 2131231626;
  public static final int pad_rollcall_bg = 2131231627;
  public static final int pad_rtc_cancel_bg = 2131231628;
  public static final int pad_rtc_choose_bg = 2131231629;
  public static final int pad_rtc_close_bg = 2131231630;
  public static final int pad_seekbar_define_style = 2131231631;
  public static final int pad_vote_face = 2131231632;
  public static final int pad_vote_face_error = 2131231633;
  /**
   * pad_zhibo_ fields here (2131231634 to 2131231646 with the documented zoom pair) have
   * counterparts without the pad_ prefix at the end of the class, such as zhibo_bubble at
   * 2131232000. The prefix selects a different int, so swapping one name for its counterpart
   * changes the value by several hundred.
   */
  public static final int pad_zhibo_bubble = 2131231634;
  public static final int pad_zhibo_expression = 2131231635;
  public static final int pad_zhibo_keyboard = 2131231636;
  public static final int pad_zhibo_lianmai = 2131231637;
  public static final int pad_zhibo_pause = 2131231638;
  public static final int pad_zhibo_return = 2131231639;
  public static final int pad_zhibo_route = 2131231640;
  public static final int pad_zhibo_service = 2131231641;
  public static final int pad_zhibo_switching = 2131231642;
  public static final int pad_zhibo_tanmu_guanbi = 2131231643;
  public static final int pad_zhibo_tanmu_kaiqi = 2131231644;
  /**
   * The Constant pad_zhibo_zoomin.
   */
  public static final int pad_zhibo_zoomin = 2131231645;
  /**
   * The Constant pad_zhibo_zoomout.
   */
  public static final int pad_zhibo_zoomout = 2131231646;
  public static final int permission_btn_close = 2131231647;
  public static final int permission_pop_icon_information = 2131231648;
  public static final int permission_pop_icon_location = 2131231649;
  public static final int permission_pop_icon_storage = 2131231650;
  public static final int personal_item_selector = 2131231651;
  public static final int phone_normal_button_selector = 2131231652;
  public static final int phone_shape_normal_button_normal = 2131231653;
  public static final int phone_shape_normal_button_pressed = 2131231654;
  /**
   * The picture_ fields form one contiguous run from 2131231656 to 2131231735, eighty values for
   * eighty fields, so picture_album_bg + 79 = 2131231735, which is picture_wechat_select_cb.
   */
  public static final int picture_album_bg = 2131231656;
  public static final int picture_anim_progress = 2131231657;
  public static final int picture_audio_placeholder = 2131231658;
  public static final int picture_btn_bottom_selector = 2131231659;
  public static final int picture_btn_left_bottom_selector = 2131231660;
  public static final int picture_btn_left_false = 2131231661;
  public static final int picture_btn_left_true = 2131231662;
  public static final int picture_btn_music_shape = 2131231663;
  public static final int picture_btn_right_bottom_selector = 2131231664;
  public static final int picture_btn_right_false = 2131231665;
  public static final int picture_btn_right_true = 2131231666;
  public static final int picture_check_green = 2131231667;
  public static final int picture_checkbox_num_selector = 2131231668;
  public static final int picture_checkbox_selector = 2131231669;
  public static final int picture_dialog_custom_bg = 2131231670;
  public static final int picture_dialog_shadow = 2131231671;
  public static final int picture_gif_tag = 2131231672;
  public static final int picture_ic_camera = 2131231673;
  public static final int picture_ic_flash_auto = 2131231674;
  public static final int picture_ic_flash_off = 2131231675;
  public static final int picture_ic_flash_on = 2131231676;
  public static final int picture_icon_arrow_down = 2131231677;
  public static final int picture_icon_arrow_up = 2131231678;
  public static final int picture_icon_audio = 2131231679;
  public static final int picture_icon_audio_bg = 2131231680;
  public static final int picture_icon_back = 2131231681;
  public static final int picture_icon_back_arrow = 2131231682;
  public static final int picture_icon_black_delete = 2131231683;
  public static final int picture_icon_blue_org_normal = 2131231684;
  public static final int picture_icon_camera = 2131231685;
  public static final int picture_icon_check = 2131231686;
  public static final int picture_icon_checked = 2131231687;
  public static final int picture_icon_close = 2131231688;
  public static final int picture_icon_data_error = 2131231689;
  public static final int picture_icon_def = 2131231690;
  public static final int picture_icon_def_qq = 2131231691;
  public static final int picture_icon_delete = 2131231692;
  public static final int picture_icon_delete_photo = 2131231693;
  public static final int picture_icon_grey_org_normal = 2131231694;
  public static final int picture_icon_more = 2131231695;
  public static final int picture_icon_no_data = 2131231696;
  public static final int picture_icon_orange_arrow_down = 2131231697;
  public static final int picture_icon_orange_arrow_up = 2131231698;
  public static final int picture_icon_org_normal = 2131231699;
  public static final int picture_icon_org_selected = 2131231700;
  public static final int picture_icon_placeholder = 2131231701;
  public static final int picture_icon_progress = 2131231702;
  public static final int picture_icon_sel = 2131231703;
  public static final int picture_icon_sel_qq = 2131231704;
  public static final int picture_icon_shadow_bg = 2131231705;
  public static final int picture_icon_video = 2131231706;
  public static final int picture_icon_video_play = 2131231707;
  public static final int picture_icon_warning = 2131231708;
  public static final int picture_icon_wechat_check = 2131231709;
  public static final int picture_icon_wechat_down = 2131231710;
  public static final int picture_icon_wechat_up = 2131231711;
  public static final int picture_image_placeholder = 2131231712;
  public static final int picture_item_select_bg = 2131231713;
  public static final int picture_layer_progress = 2131231714;
  public static final int picture_num_oval = 2131231715;
  public static final int picture_num_oval_blue = 2131231716;
  public static final int picture_num_oval_blue_def = 2131231717;
  public static final int picture_orange_oval = 2131231718;
  public static final int picture_original_blue_checkbox = 2131231719;
  public static final int picture_original_checkbox = 2131231720;
  public static final int picture_original_wechat_checkbox = 2131231721;
  public static final int picture_original_wechat_normal = 2131231722;
  public static final int picture_original_wechat_selected = 2131231723;
  public static final int picture_preview_gallery_border_bg = 2131231724;
  public static final int picture_sb_thumb = 2131231725;
  public static final int picture_seek_bar_thumb_normal = 2131231726;
  public static final int picture_seek_bar_thumb_pressed = 2131231727;
  public static final int picture_send_button_bg = 2131231728;
  public static final int picture_send_button_default_bg = 2131231729;
  public static final int picture_view_normal = 2131231730;
  public static final int picture_view_press = 2131231731;
  public static final int picture_wechat_num_oval_normal = 2131231732;
  public static final int picture_wechat_num_oval_selected = 2131231733;
  public static final int picture_wechat_num_selector = 2131231734;
  public static final int picture_wechat_select_cb = 2131231735;
  public static final int pilot_button_bg = 2131231736;
  public static final int player_dialog_progress = 2131231737;
  public static final int player_dialog_progress_bg = 2131231738;
  public static final int player_loading = 2131231739;
  public static final int player_loading_bar = 2131231740;
  /**
   * The steps here are uneven: point1 is 2131231741, then 2131231743, 2131231745, 2131231747,
   * 2131231748, and pop_image_tscw jumps to 2131231762. Values cannot be guessed from a
   * neighbour's value.
   */
  public static final int point1 = 2131231741;
  public static final int pop_btn_close = 2131231743;
  public static final int pop_btn_close_n = 2131231745;
  public static final int pop_btn_sljt = 2131231747;
  public static final int pop_btn_xljt = 2131231748;
  public static final int pop_image_tscw = 2131231762;
  public static final int pop_img_ymg = 2131231763;
  public static final int practice_button_bg = 2131231765;
  public static final int practice_right_progress_bg = 2131231766;
  public static final int practice_single_selete_bg = 2131231767;
  public static final int practice_wrong_progress_bg = 2131231768;
  public static final int privacy_aq = 2131231769;
  public static final int privacy_sq = 2131231770;
  public static final int private_back = 2131231771;
  public static final int private_close = 2131231772;
  public static final int prize_cup_desc_bg = 2131231773;
  public static final int progress_blue = 2131231775;
  public static final int progress_xlistview = 2131231776;
  public static final int progressbar = 2131231777;
  public static final int progressbar_bg = 2131231778;
  public static final int progressloading = 2131231779;
  public static final int pubic_btn_back_highlight = 2131231780;
  public static final int pubic_btn_back_normal = 2131231781;
  public static final int public_btn_bg1 = 2131231782;
  public static final int public_btn_normal = 2131231783;
  public static final int public_btn_pressed = 2131231784;
  public static final int push_chat_emoji = 2131231785;
  public static final int push_chat_emoji_normal = 2131231786;
  public static final int push_input_bg = 2131231787;
  public static final int push_send_bg = 2131231788;
  public static final int qa_current_status_image = 2131231789;
  public static final int qr_scan_line = 2131231790;
  public static final int qs_choose_label = 2131231791;
  public static final int qs_choose_right_sign = 2131231792;
  public static final int qs_choose_sign = 2131231793;
  public static final int qs_choose_wrong_sign = 2131231794;
  public static final int qs_close = 2131231795;
  /**
   * The four qs_pic_option_ fields are contiguous, 2131231796 to 2131231799: right_0, right_1,
   * wrong_0, wrong_1. The trailing digit is name text; right_0 + 1 is right_1, but right_1 + 1 is
   * wrong_0, not a right_2.
   */
  public static final int qs_pic_option_right_0 = 2131231796;
  public static final int qs_pic_option_right_1 = 2131231797;
  public static final int qs_pic_option_wrong_0 = 2131231798;
  public static final int qs_pic_option_wrong_1 = 2131231799;
  public static final int qs_progress_bg = 2131231800;
  public static final int qs_progress_right_bg = 2131231801;
  public static final int qs_select_nav = 2131231802;
  public static final int qs_single_select_bg = 2131231803;
  public static final int qs_statistical_nav = 2131231804;
  public static final int qs_tips_bg = 2131231805;
  public static final int question_tips_bg = 2131231807;
  public static final int questionnaire_checkbox = 2131231808;
  public static final int questionnaire_edit_bg = 2131231809;
  public static final int questionnaire_radio = 2131231810;
  public static final int questionnaire_statis_progress = 2131231811;
  public static final int questionnaire_submit_bg = 2131231812;
  public static final int recommend_change_btn_bg = 2131231813;
  public static final int refresh_circle = 2131231814;
  public static final int refresh_logo = 2131231815;
  /**
   * playoff and playon are adjacent, 2131231816 and 2131231817.
   */
  public static final int replay_ic_playoff = 2131231816;
  public static final int replay_ic_playon = 2131231817;
  public static final int replay_play_status = 2131231818;
  public static final int replay_seek_playplan_hov = 2131231819;
  public static final int replay_seek_playplan_nor = 2131231820;
  public static final int replay_shape_selector = 2131231821;
  public static final int retry_background_selector = 2131231822;
  public static final int rollcall_bg = 2131231823;
  public static final int rollcall_nav = 2131231824;
  public static final int scan_icon_help = 2131231825;
  public static final int scan_icon_light = 2131231826;
  public static final int scan_question_title_icon = 2131231827;
  public static final int seek_bar_progress = 2131231833;
  public static final int seek_bar_thumb = 2131231834;
  public static final int seek_thumb_normal = 2131231835;
  public static final int seek_thumb_pressed = 2131231836;
  public static final int seekbar_thumb = 2131231838;
  public static final int selector_btn_faq_image = 2131231841;
  public static final int selector_check_box = 2131231842;
  public static final int selector_iv_check = 2131231844;
  public static final int shadow_live = 2131231853;
  public static final int shape_blue_circle = 2131231854;
  public static final int shape_btn_net_error_enable = 2131231857;
  /**
   * These fourteen shape_corner fields are contiguous, 2131231859 to 2131231872. The number after
   * corner and the hex-looking text after solid_ are identifier text only; neither is used to
   * build the int.
   */
  public static final int shape_corner100_solid_4bb9ff = 2131231859;
  public static final int shape_corner100_solid_f5f5f5 = 2131231860;
  public static final int shape_corner10_solid_ffffff = 2131231861;
  public static final int shape_corner15_solid_07bdc7 = 2131231862;
  public static final int shape_corner15_solid_4bb9ff = 2131231863;
  public static final int shape_corner15_solid_ffffff = 2131231864;
  public static final int shape_corner20_solid_4bb9ff = 2131231865;
  public static final int shape_corner25_solid_07bdc7 = 2131231866;
  public static final int shape_corner25_solid_4d07bdc7 = 2131231867;
  public static final int shape_corner25_solid_f8f8f8 = 2131231868;
  public static final int shape_corner4_solid_cc000000 = 2131231869;
  public static final int shape_corner4_solid_f8f8f8 = 2131231870;
  public static final int shape_corner4_solid_ffffff = 2131231871;
  public static final int shape_corner5_solid_ffffff = 2131231872;
  public static final int shape_get_prize_dialog = 2131231875;
  public static final int shape_gradient_orange = 2131231876;
  public static final int shape_gradient_orange_radius = 2131231877;
  public static final int shape_grey_radius = 2131231878;
  public static final int shape_orange_corner_lr = 2131231879;
  public static final int shape_oval_solid_d8d8d8 = 2131231880;
  public static final int shape_oval_solid_ff6a47 = 2131231881;
  public static final int shape_prize_user_item_bg = 2131231882;
  public static final int shape_rush_buy_bg = 2131231883;
  public static final int shape_seckill_bg = 2131231884;
  public static final int shape_transparent_corner_lr = 2131231885;
  public static final int shape_white = 2131231886;
  public static final int shenji_bg_bottom = 2131231887;
  public static final int shenji_bg_top = 2131231888;
  public static final int shenji_btn_closed = 2131231889;
  public static final int sj_btn_xx = 2131231890;
  public static final int sp_icon_xxtz = 2131231896;
  public static final int speed_bg = 2131231897;
  public static final int speed_normal_bg = 2131231898;
  public static final int speed_pressed_bg = 2131231899;
  public static final int sx_refresh = 2131231903;
  public static final int sx_refresh_pulldown = 2131231904;
  public static final int sx_refresh_pullup = 2131231905;
  public static final int sy_dzs_image_mr = 2131231906;
  public static final int test_custom_background = 2131231914;
  public static final int title_btn_back_selector = 2131231919;
  public static final int title_btn_close_selector = 2131231920;
  public static final int title_btn_dianhua_normal = 2131231922;
  public static final int title_btn_dianhua_pressed = 2131231923;
  public static final int title_btn_share_normal = 2131231924;
  public static final int title_btn_share_pressed = 2131231925;
  public static final int title_button_text_color_selector = 2131231926;
  public static final int title_close_normal = 2131231927;
  public static final int title_new_message = 2131231928;
  public static final int titleright_textcolor_selector = 2131231929;
  /**
   * toggle_off and toggle_on are adjacent, 2131231930 and 2131231931, in that order.
   */
  public static final int toggle_off = 2131231930;
  public static final int toggle_on = 2131231931;
  public static final int tooltip_frame_dark = 2131231932;
  public static final int tooltip_frame_light = 2131231933;
  public static final int tw_bottom_btn_zk = 2131231934;
  public static final int tw_btn_delete = 2131231935;
  public static final int tw_btn_sy_n = 2131231936;
  public static final int tw_btn_tjzp_n = 2131231937;
  public static final int tw_btn_zh = 2131231938;
  /**
   * The ucrop_ fields form a contiguous run, 2131231939 to 2131231960, twenty-two values for
   * twenty-two fields; update_btn_bg then skips 2131231961 and holds 2131231962.
   */
  public static final int ucrop_crop = 2131231939;
  public static final int ucrop_gif_bg = 2131231940;
  public static final int ucrop_ic_angle = 2131231941;
  public static final int ucrop_ic_crop = 2131231942;
  public static final int ucrop_ic_crop_unselected = 2131231943;
  public static final int ucrop_ic_cross = 2131231944;
  public static final int ucrop_ic_default_video = 2131231945;
  public static final int ucrop_ic_done = 2131231946;
  public static final int ucrop_ic_next = 2131231947;
  public static final int ucrop_ic_reset = 2131231948;
  public static final int ucrop_ic_rotate = 2131231949;
  public static final int ucrop_ic_rotate_unselected = 2131231950;
  public static final int ucrop_ic_scale = 2131231951;
  public static final int ucrop_ic_scale_unselected = 2131231952;
  public static final int ucrop_oval_true = 2131231953;
  public static final int ucrop_rotate = 2131231954;
  public static final int ucrop_scale = 2131231955;
  public static final int ucrop_shadow_upside = 2131231956;
  public static final int ucrop_vector_ic_crop = 2131231957;
  public static final int ucrop_vector_loader = 2131231958;
  public static final int ucrop_vector_loader_animated = 2131231959;
  public static final int ucrop_wrapper_controls_shape = 2131231960;
  public static final int update_btn_bg = 2131231962;
  public static final int update_version_bg = 2131231963;
  public static final int user_head_icon = 2131231964;
  public static final int wd_logo = 2131231974;
  public static final int wheel_bg = 2131231975;
  public static final int write_edge_rectangle_normal = 2131231977;
  public static final int write_edge_rectangle_pressed = 2131231978;
  public static final int write_edge_rectangle_selector = 2131231979;
  public static final int x5web_progress_bg = 2131231980;
  public static final int x_toast_bg = 2131231981;
  public static final int xiaobao = 2131231982;
  public static final int xlistview_arrow = 2131231983;
  public static final int xunz_icon_moren = 2131231984;
  /**
   * At 2131231987, followed by the documented xx_icon_new at 2131231991; the three values between
   * are not named in this class.
   */
  public static final int xx_fc_btn_close = 2131231987;
  /**
   * The Constant xx_icon_new.
   */
  public static final int xx_icon_new = 2131231991;
  public static final int yellow_btn_background = 2131231992;
  public static final int zb_img_bcjp = 2131231993;
  public static final int zb_img_mszq = 2131231994;
  public static final int zhanwei = 2131231995;
  /**
   * The zhibo_ fields form the final contiguous run, 2131231996 to 2131232021, twenty-six values
   * for twenty-six fields. Note zhibo_switching1 here versus pad_zhibo_switching above: different
   * names and values 2131232016 and 2131231642.
   */
  public static final int zhibo_answer = 2131231996;
  public static final int zhibo_avatar = 2131231997;
  public static final int zhibo_beshu = 2131231998;
  public static final int zhibo_biaoqing = 2131231999;
  public static final int zhibo_bubble = 2131232000;
  public static final int zhibo_cj_cjz = 2131232001;
  public static final int zhibo_cj_jg = 2131232002;
  public static final int zhibo_cj_wks = 2131232003;
  public static final int zhibo_close_tankong = 2131232004;
  public static final int zhibo_elective = 2131232005;
  public static final int zhibo_expression = 2131232006;
  public static final int zhibo_houtui = 2131232007;
  public static final int zhibo_keyboard = 2131232008;
  public static final int zhibo_lianmai = 2131232009;
  public static final int zhibo_pause = 2131232010;
  public static final int zhibo_playing = 2131232011;
  public static final int zhibo_qinajin = 2131232012;
  public static final int zhibo_return = 2131232013;
  public static final int zhibo_route = 2131232014;
  public static final int zhibo_service = 2131232015;
  public static final int zhibo_switching1 = 2131232016;
  public static final int zhibo_tanmu_guanbi = 2131232017;
  public static final int zhibo_tanmu_kaiqi = 2131232018;
  public static final int zhibo_wait = 2131232019;
  public static final int zhibo_zoomin = 2131232020;
  /**
   * This holds the largest value in the class, 2131232021. Any new field given a higher value
   * still has 16251626 of headroom below Integer.MAX_VALUE before it would fail to compile as an
   * int literal.
   */
  public static final int zhibo_zoomout = 2131232021;
}
