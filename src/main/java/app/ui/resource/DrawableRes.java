/*
 * Gives each drawable name a fixed int value, held as public static final fields that callers read
 * by name and pass on. Nothing here keeps state or runs logic apart from one static initializer.
 * Every field but one is a compile-time constant, which javac copies into each class that reads
 * it. sy_dzs_image_mr is instead set in the static block at the end, so callers read it from this
 * class at run time. Values rise strictly from the first field to the last, in the same order as
 * the names sorted by character code, so no two fields share a value.
 */
package app.ui.resource;

/**
 * Declared final so it cannot be subclassed. It declares no methods, so its 387 int fields and the
 * static initializer are its only members, and callers reach every field statically.
 */
public final class DrawableRes {
  /**
   * The entries prefixed abc_ run from 2131230727 here to 2131230805 at abc_vector_test with no
   * gap: 2131230805 − 2131230727 = 78, which matches the 79 fields in that run. Code that turns
   * one of these into a list position by subtracting 2131230727 gets 0 to 78, but that scheme
   * stops working at the very next field, which jumps by 7.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

  public static final int abc_action_bar_item_background_material = 2131230728;

  public static final int abc_btn_borderless_material = 2131230729;

  public static final int abc_btn_check_material = 2131230730;

  public static final int abc_btn_check_material_anim = 2131230731;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

  public static final int abc_btn_colored_material = 2131230734;

  public static final int abc_btn_default_mtrl_shape = 2131230735;

  public static final int abc_btn_radio_material = 2131230736;

  public static final int abc_btn_radio_material_anim = 2131230737;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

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

  public static final int abc_vector_test = 2131230805;

  /**
   * This starts a new run at 2131230812, seven above the last abc_ value. Callers therefore cannot
   * assume a field equals the one above it plus one. They should compare against the named field
   * rather than a computed offset.
   */
  public static final int avd_hide_password = 2131230812;

  public static final int avd_show_password = 2131230813;

  /**
   * The baseui_ entries form a contiguous run of 17 values, 2131230817 through 2131230833. Each is
   * a constant variable, so a switch over these ints may use them as case labels, and the compiler
   * rejects the switch if two of those labels ever hold the same value.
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

  public static final int baseui_shape_corner25_solid_4d249ff6 = 2131230830;

  public static final int baseui_shape_corner25_solid_b3249ff6 = 2131230831;

  public static final int baseui_shape_corner25_solid_color_249ff6 = 2131230832;

  public static final int baseui_title_close_normal = 2131230833;

  /**
   * From here the steps vary: 2131230833 to 2131230841 is 8, then 2, then 16 to 2131230859. A
   * value that falls in such a gap matches no field in this class, so a reverse lookup built from
   * these fields finds nothing for it.
   */
  public static final int bg_loading_dialog = 2131230841;

  public static final int bg_login_loading = 2131230843;

  public static final int blue_btn_background = 2131230859;

  public static final int btn_back_normal = 2131230861;

  public static final int btn_back_pressed = 2131230862;

  public static final int btn_checkbox_checked_mtrl = 2131230864;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230865;

  public static final int btn_checkbox_unchecked_mtrl = 2131230866;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230867;

  public static final int btn_radio_off_mtrl = 2131230871;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230872;

  public static final int btn_radio_on_mtrl = 2131230873;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230874;

  public static final int close_pressed = 2131230899;

  public static final int close_unpresse = 2131230900;

  public static final int common_load = 2131230920;

  public static final int component_dialog_negative_bg = 2131230922;

  public static final int component_dialog_positive_bg = 2131230923;

  public static final int component_selector_btn_bg = 2131230924;

  public static final int component_shape_btn_enable = 2131230925;

  public static final int compont_selector_btn_blue = 2131230926;

  public static final int date_icon_fail = 2131230990;

  public static final int date_icon_shz = 2131230991;

  public static final int date_icon_success = 2131230992;

  public static final int design_bottom_navigation_item_background = 2131230999;

  public static final int design_fab_background = 2131231000;

  public static final int design_ic_visibility = 2131231001;

  public static final int design_ic_visibility_off = 2131231002;

  public static final int design_password_eye = 2131231003;

  public static final int design_snackbar_background = 2131231004;

  public static final int dialog_exit_bg = 2131231005;

  public static final int dialog_loading = 2131231006;

  /**
   * The step from dialog_loading (2131231006) to here (2131231258) is 252, the widest in the
   * listing. Over the whole class the values span 2131231995 − 2131230727 = 1268, so an array
   * indexed by value minus the first value would need 1269 slots to hold 387 entries.
   */
  public static final int drawable_cancel_edge = 2131231258;

  public static final int drawable_round_edge = 2131231259;

  public static final int drawable_setting_edge = 2131231260;

  public static final int drop_down_list_arrow = 2131231261;

  public static final int exam_prompt_text1 = 2131231302;

  public static final int exam_prompt_text2 = 2131231303;

  public static final int exit_dialog_background = 2131231307;

  public static final int exit_dialog_bg = 2131231308;

  public static final int home_btn_kc = 2131231318;

  public static final int home_btn_kc_n = 2131231319;

  public static final int ic_arrow = 2131231330;

  public static final int ic_friend_normal = 2131231331;

  public static final int ic_launcher = 2131231332;

  public static final int ic_launcher_background = 2131231333;

  public static final int ic_launcher_foreground = 2131231334;

  public static final int ic_mtrl_checked_circle = 2131231336;

  public static final int ic_mtrl_chip_checked_black = 2131231337;

  public static final int ic_mtrl_chip_checked_circle = 2131231338;

  public static final int ic_mtrl_chip_close_circle = 2131231339;

  public static final int ic_qq_normal = 2131231341;

  public static final int ic_qqzone_normal = 2131231342;

  public static final int ic_wechat_high = 2131231344;

  public static final int ic_wechat_normal = 2131231345;

  public static final int icon_arrow = 2131231346;

  public static final int icon_jpush_category_hot = 2131231347;

  public static final int icon_new = 2131231349;

  public static final int icon_tips_yellow = 2131231350;

  public static final int image = 2131231358;

  public static final int image_dote_blue = 2131231360;

  public static final int image_dote_white = 2131231361;

  public static final int image_loading = 2131231362;

  public static final int image_pager_loading = 2131231363;

  public static final int image_wnr = 2131231364;

  public static final int image_wwn = 2131231365;

  public static final int img_corner_bg_default = 2131231366;

  public static final int img_wk = 2131231369;

  public static final int jpush_icon_clock = 2131231373;

  public static final int jpush_icon_new = 2131231374;

  public static final int jpush_icon_none_data = 2131231375;

  public static final int load_err = 2131231449;

  public static final int login_jyxz_btn_wxz = 2131231467;

  public static final int login_jyxz_btn_xz = 2131231468;

  public static final int main_course = 2131231480;

  /**
   * The material_ic_ entries run contiguously from 2131231483 to 2131231489. The mtrl_ entries
   * that follow do the same from 2131231499 to 2131231507, ten above the end of this run.
   */
  public static final int material_ic_calendar_black_24dp = 2131231483;

  public static final int material_ic_clear_black_24dp = 2131231484;

  public static final int material_ic_edit_black_24dp = 2131231485;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231486;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231487;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231488;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231489;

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
   * Names sharing a suffix under different prefixes have unrelated values: baseui_nav_btn_back_n
   * is 2131230819 while nav_btn_back_n is 2131231510. No rule in this class derives one from the
   * other, so each must be referenced by its own name.
   */
  public static final int nav_btn_back = 2131231509;

  public static final int nav_btn_back_n = 2131231510;

  public static final int nav_btn_back_p = 2131231511;

  public static final int nav_btn_close_n = 2131231512;

  public static final int nav_btn_close_p = 2131231513;

  public static final int nav_btn_gwc_n = 2131231519;

  public static final int navigation_empty_icon = 2131231525;

  public static final int navigationbar_back_selector = 2131231526;

  public static final int navigationbar_share_selector = 2131231528;

  public static final int new_exam_btn_close = 2131231531;

  /**
   * The eleven notification_ entries are contiguous, 2131231581 through 2131231591. The next field
   * skips 2131231592, so a range check that treats the prefix as a closed block ends at
   * 2131231591.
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

  /**
   * This sorts before pad_base_loading_circle because '_' (code 95) comes before 'a' (code 97).
   * The listing follows plain character codes, not dictionary order, and the values rise with it:
   * 2131231601 here, then 2131231606.
   */
  public static final int p_mrt_bg2_1 = 2131231601;

  public static final int pad_base_loading_circle = 2131231606;

  public static final int pad_base_loading_logo = 2131231607;

  public static final int permission_btn_close = 2131231647;

  public static final int permission_pop_icon_information = 2131231648;

  public static final int permission_pop_icon_location = 2131231649;

  public static final int permission_pop_icon_storage = 2131231650;

  public static final int phone_normal_button_selector = 2131231652;

  public static final int phone_shape_normal_button_normal = 2131231653;

  public static final int phone_shape_normal_button_pressed = 2131231654;

  /**
   * The picture_ entries are the longest contiguous run: 80 fields from 2131231656 here to
   * 2131231735 at picture_wechat_select_cb, a difference of 79. Inside this run, value minus
   * 2131231656 gives a gap-free position from 0 to 79.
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

  /**
   * After the picture_ run the values jump by 6 to 2131231741, so the contiguity noted above ends
   * exactly at picture_wechat_select_cb.
   */
  public static final int point1 = 2131231741;

  public static final int pop_btn_close_n = 2131231745;

  public static final int privacy_aq = 2131231769;

  public static final int privacy_sq = 2131231770;

  public static final int progress_blue = 2131231775;

  public static final int progress_xlistview = 2131231776;

  public static final int progressbar_bg = 2131231778;

  public static final int pubic_btn_back_highlight = 2131231780;

  public static final int pubic_btn_back_normal = 2131231781;

  public static final int public_btn_normal = 2131231783;

  public static final int public_btn_pressed = 2131231784;

  public static final int qr_scan_line = 2131231790;

  public static final int refresh_circle = 2131231814;

  public static final int refresh_logo = 2131231815;

  public static final int retry_background_selector = 2131231822;

  public static final int scan_icon_help = 2131231825;

  public static final int scan_icon_light = 2131231826;

  public static final int seekbar_thumb = 2131231838;

  public static final int selector_check_box = 2131231842;

  public static final int selector_iv_check = 2131231844;

  public static final int shape_blue_circle = 2131231854;

  public static final int shape_btn_net_error_enable = 2131231857;

  /**
   * shape_corner100_ sorts before shape_corner10_ because '0' (code 48) precedes '_' (code 95),
   * and the values agree: 2131231859 here against 2131231861. The fourteen shape_corner entries
   * run contiguously through 2131231872.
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

  public static final int shape_oval_solid_d8d8d8 = 2131231880;

  public static final int shape_oval_solid_ff6a47 = 2131231881;

  public static final int shape_white = 2131231886;

  /**
   * The sx_refresh entries take 2131231903 to 2131231905. The value assigned to sy_dzs_image_mr in
   * the static block, 2131231906, continues that run by one, so strict ordering holds across the
   * blank final too.
   */
  public static final int sx_refresh = 2131231903;

  public static final int sx_refresh_pulldown = 2131231904;

  public static final int sx_refresh_pullup = 2131231905;

  /**
   * Declared without a value, this is a blank final that the static block must assign exactly
   * once; javac rejects the class if that assignment is missing or repeated. Unlike its neighbours
   * it is not a constant variable. Other classes load it from here at run time instead of copying
   * the number, it cannot serve as a switch case label or an annotation element value, and reading
   * it forces DrawableRes to initialise, which reading the other fields does not.
   */
  public static final int sy_dzs_image_mr;

  /**
   * At 2131231914 this sits 8 above sy_dzs_image_mr's 2131231906. Any future value given to that
   * field must stay between 2131231905 and 2131231914 for the listing to remain strictly
   * ascending.
   */
  public static final int test_custom_background = 2131231914;

  public static final int title_btn_back_selector = 2131231919;

  public static final int title_btn_close_selector = 2131231920;

  public static final int title_btn_share_normal = 2131231924;

  public static final int title_btn_share_pressed = 2131231925;

  public static final int title_button_text_color_selector = 2131231926;

  public static final int title_close_normal = 2131231927;

  public static final int title_new_message = 2131231928;

  public static final int titleright_textcolor_selector = 2131231929;

  public static final int toggle_off = 2131231930;

  public static final int toggle_on = 2131231931;

  public static final int tooltip_frame_dark = 2131231932;

  public static final int tooltip_frame_light = 2131231933;

  /**
   * The ucrop_ entries form a contiguous run of 22 values, 2131231939 through 2131231960. The next
   * field, wd_logo, jumps by 14.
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

  public static final int wd_logo = 2131231974;

  public static final int wheel_bg = 2131231975;

  public static final int x_toast_bg = 2131231981;

  public static final int xiaobao = 2131231982;

  public static final int xlistview_arrow = 2131231983;

  public static final int xunz_icon_moren = 2131231984;

  public static final int yellow_btn_background = 2131231992;

  /**
   * This is the largest value in the class. The headroom to Integer.MAX_VALUE (2147483647) is
   * 2147483647 − 2131231995 = 16251652, so int arithmetic that adds more than that to any field
   * here wraps to a negative number.
   */
  public static final int zhanwei = 2131231995;

  static {
    // Runs once when the class is initialised, before code outside can read sy_dzs_image_mr, and
    // it is the only statement in the initializer. A new number here reaches callers once this
    // class alone is recompiled. A new value for any other field reaches a caller only when that
    // caller is recompiled too, because javac has already copied the old number into it.
    sy_dzs_image_mr = 2131231906;
  }
}
