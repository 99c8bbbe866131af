/*
 * Maps drawable names to fixed int values, exposed as public static final fields that other code
 * reads wherever a drawable resource ID is needed. Most fields are compile-time constants given
 * literal values, listed with values that rise strictly down the page, so no two of them share a
 * number. A final group of fields is declared blank and filled by the static initializer, which
 * runs once when the class is first initialized. Those values fall into gaps left between the
 * listed numbers. No methods exist and no state changes after initialization, so the class is a
 * read-only table of names and numbers.
 */
package app.course.res;

/**
 * Resource IDs of R.drawable.
 */
@SuppressWarnings("ALL")
public final class DrawableIds {

    /**
     * Lowest value in the class. From here the listed constants climb by one per field, so
     * abc_action_bar_item_background_material below is 2131230728 and abc_btn_borderless_material
     * is 2131230729. Later stretches keep rising but sometimes skip numbers.
     */
    public static final int abc_ab_share_pack_mtrl_alpha                 = 2131230727;

    /**
     * A static final int set from a literal is a compile-time constant, so the Java compiler
     * copies 2131230728 into every class that reads it. Changing the number here has no effect on
     * those classes until they are compiled again.
     */
    public static final int abc_action_bar_item_background_material      = 2131230728;

    /**
     * Being a constant expression, this value can serve as a case label in a switch over an int or
     * as an annotation element value. The blank finals filled in the static initializer at the end
     * of the class cannot be used that way.
     */
    public static final int abc_btn_borderless_material                  = 2131230729;

    /**
     * Each value is a bare literal with no arithmetic linking it to its neighbours. Editing one
     * number leaves the rest untouched, and the compiler raises no error if two names are given
     * the same number by mistake.
     */
    public static final int abc_btn_check_material                       = 2131230730;

    public static final int abc_btn_check_material_anim                  = 2131230731;

    /**
     * The numeric tails in abc_btn_check_to_on_mtrl_000 and abc_btn_check_to_on_mtrl_015 do not
     * follow the values. The two fields sit at 2131230732 and 2131230733, one apart, because each
     * field in this stretch is simply one above the field before it.
     */
    public static final int abc_btn_check_to_on_mtrl_000                 = 2131230732;

    public static final int abc_btn_check_to_on_mtrl_015                 = 2131230733;

    public static final int abc_btn_colored_material                     = 2131230734;

    public static final int abc_btn_default_mtrl_shape                   = 2131230735;

    public static final int abc_btn_radio_material                       = 2131230736;

    public static final int abc_btn_radio_material_anim                  = 2131230737;

    public static final int abc_btn_radio_to_on_mtrl_000                 = 2131230738;

    public static final int abc_btn_radio_to_on_mtrl_015                 = 2131230739;

    /**
     * Again the digits in the names, 00001 and 00012, do not match the step between the values.
     * 2131230740 and 2131230741 differ by exactly one, following the field order.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001              = 2131230740;

    public static final int abc_btn_switch_to_on_mtrl_00012              = 2131230741;

    public static final int abc_cab_background_internal_bg               = 2131230742;

    public static final int abc_cab_background_top_material              = 2131230743;

    public static final int abc_cab_background_top_mtrl_alpha            = 2131230744;

    public static final int abc_control_background_material              = 2131230745;

    public static final int abc_dialog_material_background               = 2131230746;

    public static final int abc_edit_text_material                       = 2131230747;

    public static final int abc_ic_ab_back_material                      = 2131230748;

    public static final int abc_ic_arrow_drop_right_black_24dp           = 2131230749;

    public static final int abc_ic_clear_material                        = 2131230750;

    public static final int abc_ic_commit_search_api_mtrl_alpha          = 2131230751;

    public static final int abc_ic_go_search_api_material                = 2131230752;

    public static final int abc_ic_menu_copy_mtrl_am_alpha               = 2131230753;

    public static final int abc_ic_menu_cut_mtrl_alpha                   = 2131230754;

    public static final int abc_ic_menu_overflow_material                = 2131230755;

    public static final int abc_ic_menu_paste_mtrl_am_alpha              = 2131230756;

    public static final int abc_ic_menu_selectall_mtrl_alpha             = 2131230757;

    public static final int abc_ic_menu_share_mtrl_alpha                 = 2131230758;

    public static final int abc_ic_search_api_material                   = 2131230759;

    public static final int abc_ic_voice_search_api_material             = 2131230760;

    public static final int abc_item_background_holo_dark                = 2131230761;

    public static final int abc_item_background_holo_light               = 2131230762;

    public static final int abc_list_divider_material                    = 2131230763;

    public static final int abc_list_divider_mtrl_alpha                  = 2131230764;

    public static final int abc_list_focused_holo                        = 2131230765;

    public static final int abc_list_longpressed_holo                    = 2131230766;

    public static final int abc_list_pressed_holo_dark                   = 2131230767;

    public static final int abc_list_pressed_holo_light                  = 2131230768;

    /**
     * The name is long enough to push the literal out of the aligned column. The value still
     * follows the count: abc_list_selector_background_transition_holo_dark is 2131230769, 42 above
     * the first field, being the 43rd field in the class.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;

    public static final int abc_list_selector_background_transition_holo_light = 2131230770;

    public static final int abc_list_selector_disabled_holo_dark         = 2131230771;

    public static final int abc_list_selector_disabled_holo_light        = 2131230772;

    public static final int abc_list_selector_holo_dark                  = 2131230773;

    public static final int abc_list_selector_holo_light                 = 2131230774;

    public static final int abc_menu_hardkey_panel_mtrl_mult             = 2131230775;

    public static final int abc_popup_background_mtrl_mult               = 2131230776;

    /**
     * In the first run, a field's value is 2131230727 plus its position counted from zero.
     * abc_ratingbar_indicator_material is the 51st field, so its value is 2131230727 + 50 =
     * 2131230777.
     */
    public static final int abc_ratingbar_indicator_material             = 2131230777;

    public static final int abc_ratingbar_material                       = 2131230778;

    public static final int abc_ratingbar_small_material                 = 2131230779;

    public static final int abc_scrubber_control_off_mtrl_alpha          = 2131230780;

    public static final int abc_scrubber_control_to_pressed_mtrl_000     = 2131230781;

    public static final int abc_scrubber_control_to_pressed_mtrl_005     = 2131230782;

    public static final int abc_scrubber_primary_mtrl_alpha              = 2131230783;

    public static final int abc_scrubber_track_mtrl_alpha                = 2131230784;

    public static final int abc_seekbar_thumb_material                   = 2131230785;

    public static final int abc_seekbar_tick_mark_material               = 2131230786;

    public static final int abc_seekbar_track_material                   = 2131230787;

    public static final int abc_spinner_mtrl_am_alpha                    = 2131230788;

    public static final int abc_spinner_textfield_background_material    = 2131230789;

    public static final int abc_star_black_48dp                          = 2131230790;

    public static final int abc_star_half_black_48dp                     = 2131230791;

    public static final int abc_switch_thumb_material                    = 2131230792;

    public static final int abc_switch_track_mtrl_alpha                  = 2131230793;

    public static final int abc_tab_indicator_material                   = 2131230794;

    public static final int abc_tab_indicator_mtrl_alpha                 = 2131230795;

    public static final int abc_text_cursor_material                     = 2131230796;

    public static final int abc_text_select_handle_left_mtrl             = 2131230797;

    public static final int abc_text_select_handle_middle_mtrl           = 2131230798;

    public static final int abc_text_select_handle_right_mtrl            = 2131230799;

    public static final int abc_textfield_activated_mtrl_alpha           = 2131230800;

    public static final int abc_textfield_default_mtrl_alpha             = 2131230801;

    public static final int abc_textfield_search_activated_mtrl_alpha    = 2131230802;

    public static final int abc_textfield_search_default_mtrl_alpha      = 2131230803;

    public static final int abc_textfield_search_material                = 2131230804;

    public static final int abc_vector_test                              = 2131230805;

    /**
     * Ends the first unbroken stretch: the 80 fields from abc_ab_share_pack_mtrl_alpha down to
     * here hold every value from 2131230727 to 2131230806 without a skip.
     */
    public static final int announce_expand_level                        = 2131230806;

    /**
     * Six above announce_expand_level. No field in the class holds 2131230807 through 2131230811,
     * so the sequence resumes here at 2131230812.
     */
    public static final int avd_hide_password                            = 2131230812;

    public static final int avd_show_password                            = 2131230813;

    /**
     * Four above avd_show_password at 2131230813. The values 2131230814 to 2131230816 belong to no
     * field here.
     */
    public static final int baseui_loading_circle                        = 2131230817;

    public static final int baseui_loading_logo                          = 2131230818;

    public static final int baseui_nav_btn_back_n                        = 2131230819;

    public static final int baseui_nav_btn_back_p                        = 2131230820;

    public static final int baseui_nav_btn_close_n                       = 2131230821;

    public static final int baseui_nav_btn_close_p                       = 2131230822;

    public static final int baseui_no_data                               = 2131230823;

    public static final int baseui_selector_checkbox                     = 2131230824;

    public static final int baseui_selector_close                        = 2131230825;

    public static final int baseui_selector_title_btn_close              = 2131230826;

    public static final int baseui_selector_titlebtn                     = 2131230827;

    public static final int baseui_selector_titlebtn_bg                  = 2131230828;

    public static final int baseui_shape_blue_circle                     = 2131230829;

    public static final int baseui_shape_corner25_solid_4d249ff6         = 2131230830;

    public static final int baseui_shape_corner25_solid_b3249ff6         = 2131230831;

    public static final int baseui_shape_corner25_solid_color_249ff6     = 2131230832;

    public static final int baseui_title_close_normal                    = 2131230833;

    /**
     * After baseui_title_close_normal at 2131230833 the values jump by eight. No field holds
     * 2131230834 through 2131230840, and 2131230842 is skipped again before bg_login_loading.
     */
    public static final int bg_loading_dialog                            = 2131230841;

    public static final int bg_login_loading                             = 2131230843;

    /**
     * Sixteen above bg_login_loading, the widest step up to this point. 2131230844 to 2131230858
     * go unheld, and 2131230860 is skipped before btn_back_normal.
     */
    public static final int blue_btn_background                          = 2131230859;

    public static final int btn_back_normal                              = 2131230861;

    public static final int btn_back_pressed                             = 2131230862;

    /**
     * btn_back_pressed at 2131230862 is followed by this field at 2131230864. 2131230863 belongs
     * to no field, and 2131230868 to 2131230870 are skipped after
     * btn_checkbox_unchecked_to_checked_mtrl_animation.
     */
    public static final int btn_checkbox_checked_mtrl                    = 2131230864;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230865;

    public static final int btn_checkbox_unchecked_mtrl                  = 2131230866;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230867;

    public static final int btn_radio_off_mtrl                           = 2131230871;

    public static final int btn_radio_off_to_on_mtrl_animation           = 2131230872;

    public static final int btn_radio_on_mtrl                            = 2131230873;

    public static final int btn_radio_on_to_off_mtrl_animation           = 2131230874;

    /**
     * Twenty-one above btn_radio_on_to_off_mtrl_animation at 2131230874. None of 2131230875
     * through 2131230894 is held by any field.
     */
    public static final int chat_item_bg                                 = 2131230895;

    public static final int chat_private_self_bg                         = 2131230896;

    public static final int chat_public_bg                               = 2131230897;

    /**
     * 2131230898 is held by no field, so close_pressed sits two above chat_public_bg.
     */
    public static final int close_pressed                                = 2131230899;

    public static final int close_unpresse                               = 2131230900;

    /**
     * Twenty above close_unpresse at 2131230900, with 2131230901 to 2131230919 unheld.
     * component_dialog_negative_bg then skips 2131230921.
     */
    public static final int common_load                                  = 2131230920;

    public static final int component_dialog_negative_bg                 = 2131230922;

    public static final int component_dialog_positive_bg                 = 2131230923;

    public static final int component_selector_btn_bg                    = 2131230924;

    public static final int component_shape_btn_enable                   = 2131230925;

    public static final int compont_selector_btn_blue                    = 2131230926;

    /**
     * The static initializer fills the gap below this field. It gives course_arrow_down 2131230927
     * and course_arrow_up 2131230928, between compont_selector_btn_blue at 2131230926 and this
     * 2131230929. A new constant placed in that range would take a number one of those fields
     * already holds.
     */
    public static final int course_bg_black                              = 2131230929;

    /**
     * 2131230930 and 2131230931 belong to no field, so this value is three above course_bg_black.
     */
    public static final int course_calendar_dialog_close_selector        = 2131230932;

    /**
     * Three above course_calendar_dialog_close_selector. The static initializer assigns the two
     * values in between: 2131230933 to course_calendar_dialog_item_gray_corner and 2131230934 to
     * course_calendar_dialog_item_white_corner.
     */
    public static final int course_calendar_dilog_item_bg                = 2131230935;

    /**
     * Of the five values between course_calendar_dilog_item_bg and this field, 2131230936 through
     * 2131230939 are held by no field at all.
     */
    public static final int course_briderix_video_second_progress        = 2131230941;

    public static final int course_gradient_dart_grey                    = 2131230943;

    /**
     * course_jikaofm, given 2131230944 by the static initializer, takes the single slot between
     * course_gradient_dart_grey at 2131230943 and this 2131230945.
     */
    public static final int course_layer_item_progressbar_blue           = 2131230945;

    public static final int course_lecture_category_bg                   = 2131230946;

    public static final int course_live                                  = 2131230947;

    public static final int course_live_dialog_bg_corner                 = 2131230948;

    public static final int course_live_dialog_button_corner             = 2131230949;

    public static final int course_live_dialog_item_corner               = 2131230950;

    public static final int course_note_add                              = 2131230951;

    public static final int course_note_item_select                      = 2131230952;

    public static final int course_note_item_selector                    = 2131230953;

    public static final int course_note_item_unselect                    = 2131230954;

    public static final int course_note_option                           = 2131230955;

    public static final int course_note_option_bg                        = 2131230956;

    public static final int course_note_pop_bg                           = 2131230957;

    public static final int course_note_video                            = 2131230958;

    /**
     * Once the static initializer has run, every number from 2131230958 to 2131230969 belongs to
     * some field. The listed fields take 2131230958, 2131230960, 2131230962 to 2131230964,
     * 2131230966, 2131230967 and 2131230969. The static block takes 2131230959, 2131230961,
     * 2131230965 and 2131230968.
     */
    public static final int course_pad_video_error_retry_bg             = 2131230960;

    public static final int course_pad_video_seek_progress               = 2131230962;

    public static final int course_pad_video_seek_setting_progress       = 2131230963;

    public static final int course_pad_video_seek_thumb                  = 2131230964;

    public static final int course_paper_font_textcolor_selector         = 2131230966;

    public static final int course_pb_lecture_download_bg                = 2131230967;

    public static final int course_player_video_second_progress          = 2131230969;

    /**
     * 2131230970 is held by no field, so this value is two above
     * course_player_video_second_progress at 2131230969.
     */
    public static final int course_selector_paper_font                   = 2131230971;

    public static final int course_selector_tv_lecture_category          = 2131230972;

    public static final int course_selector_tv_video_definition          = 2131230973;

    public static final int course_selector_tv_video_fullmode_definition = 2131230974;

    public static final int course_selector_tv_video_setting             = 2131230975;

    public static final int course_selector_tv_video_setting_fullwindow  = 2131230976;

    public static final int course_selector_tv_video_speed               = 2131230977;

    /**
     * course_shape_blue_corner_lr at 2131230978 and course_shape_orange_corner_lr at 2131230979
     * come from the static initializer. They fill the step between course_selector_tv_video_speed
     * at 2131230977 and this 2131230980.
     */
    public static final int course_shape_paper_font_select               = 2131230980;

    public static final int course_shape_paper_font_unselect             = 2131230981;

    public static final int course_shape_video_top_layout_hide_teacher_bg = 2131230982;

    /**
     * Six above course_shape_video_top_layout_hide_teacher_bg. The static initializer assigns
     * 2131230983 to 2131230986 to the three course_shape_white_corner fields and
     * course_sj_icon_zzzb, and 2131230987 is held by no field.
     */
    public static final int course_study_last                            = 2131230988;

    /**
     * course_xx_icon_new, set to 2131230989 in the static initializer, sits in the one slot
     * between course_study_last and this field.
     */
    public static final int date_icon_fail                               = 2131230990;

    public static final int date_icon_shz                                = 2131230991;

    public static final int date_icon_success                            = 2131230992;

    /**
     * Five above date_icon_success, leaving 2131230993 to 2131230996 unheld. 2131230998 is also
     * skipped before design_bottom_navigation_item_background.
     */
    public static final int debug_widget_bg                              = 2131230997;

    public static final int design_bottom_navigation_item_background     = 2131230999;

    public static final int design_fab_background                        = 2131231000;

    public static final int design_ic_visibility                         = 2131231001;

    public static final int design_ic_visibility_off                     = 2131231002;

    public static final int design_password_eye                          = 2131231003;

    public static final int design_snackbar_background                   = 2131231004;

    public static final int dialog_exit_bg                               = 2131231005;

    public static final int dialog_loading                               = 2131231006;

    public static final int dl_biz_talroro_common_shape_normal_button     = 2131231007;

    /**
     * Three above dl_biz_talroro_common_shape_normal_button, with 2131231008 and 2131231009 held
     * by no field. From here to briderix_video_unlock_selector at 2131231140, the listed fields
     * hold every value without a skip: 131 in all, the longest such stretch in the class.
     */
    public static final int dl_player_common_shape_normal_button_normal  = 2131231010;

    public static final int briderix_audio_cover_pause                   = 2131231011;

    public static final int briderix_audio_cover_start                   = 2131231012;

    public static final int briderix_audio_float_close                   = 2131231013;

    public static final int briderix_audio_float_icon                    = 2131231014;

    public static final int briderix_audio_float_loading                 = 2131231015;

    public static final int briderix_audio_float_loading_icon            = 2131231016;

    public static final int briderix_audio_float_pause                   = 2131231017;

    public static final int briderix_audio_float_start                   = 2131231018;

    public static final int briderix_audio_forward                       = 2131231019;

    public static final int briderix_audio_loading                       = 2131231020;

    public static final int briderix_audio_loading_icon                  = 2131231021;

    public static final int briderix_audio_next_selector                 = 2131231022;

    public static final int briderix_audio_notify_next                   = 2131231023;

    public static final int briderix_audio_notify_play                   = 2131231024;

    public static final int briderix_audio_notify_pre                    = 2131231025;

    public static final int briderix_audio_pause                         = 2131231026;

    public static final int briderix_audio_pause_selector                = 2131231027;

    public static final int briderix_audio_pop_back                      = 2131231028;

    public static final int briderix_audio_pop_back_normal               = 2131231029;

    public static final int briderix_audio_pop_back_press                = 2131231030;

    public static final int briderix_audio_pop_forward                   = 2131231031;

    public static final int briderix_audio_pop_forward_normal            = 2131231032;

    public static final int briderix_audio_pop_forward_press             = 2131231033;

    public static final int briderix_audio_pre_selector                  = 2131231034;

    public static final int briderix_audio_progress_back                 = 2131231035;

    public static final int briderix_audio_start_selector                = 2131231036;

    public static final int briderix_audio_tab_course                    = 2131231037;

    public static final int briderix_audio_tab_course_normal             = 2131231038;

    public static final int briderix_audio_tab_course_press              = 2131231039;

    public static final int briderix_audio_tab_downlaod_press            = 2131231040;

    /**
     * Ordering follows the exact characters of each name. briderix_audio_tab_downlaod_press, at
     * 2131231040, sorts before this field at 2131231041.
     */
    public static final int briderix_audio_tab_download                  = 2131231041;

    public static final int briderix_audio_tab_download_normal           = 2131231042;

    public static final int briderix_audio_tab_note                      = 2131231043;

    public static final int briderix_audio_tab_note_normal               = 2131231044;

    public static final int briderix_audio_tab_note_press                = 2131231045;

    public static final int briderix_audio_tab_speed_normal              = 2131231046;

    public static final int briderix_audio_tab_spees_press               = 2131231047;

    public static final int briderix_audio_tab_timer                     = 2131231048;

    public static final int briderix_audio_tab_timer_normal              = 2131231049;

    public static final int briderix_audio_tab_timer_press               = 2131231050;

    public static final int briderix_audio_title_back_selector           = 2131231051;

    public static final int briderix_audio_title_switch_video            = 2131231052;

    /**
     * The numbers in these names do not order the values. briderix_battery_100 at 2131231054 falls
     * between briderix_battery_10 at 2131231053 and briderix_battery_20 at 2131231055, and the
     * sixfold series ends at briderix_battery_80 with 2131231058.
     */
    public static final int briderix_battery_10                          = 2131231053;

    public static final int briderix_battery_100                         = 2131231054;

    public static final int briderix_battery_20                          = 2131231055;

    public static final int briderix_battery_40                          = 2131231056;

    public static final int briderix_battery_60                          = 2131231057;

    public static final int briderix_battery_80                          = 2131231058;

    public static final int briderix_battery_charging                    = 2131231059;

    public static final int briderix_btn_enter_pip_land                  = 2131231060;

    public static final int briderix_btn_enter_pip_port                  = 2131231061;

    public static final int briderix_btn_next                            = 2131231062;

    public static final int briderix_btn_next_fifteen_seconds            = 2131231063;

    public static final int briderix_btn_pause                           = 2131231064;

    public static final int briderix_btn_play                            = 2131231065;

    public static final int briderix_btn_previous                        = 2131231066;

    public static final int briderix_btn_previous_fifteen_seconds        = 2131231067;

    public static final int briderix_default_progress_bg                 = 2131231068;

    public static final int briderix_dialog_backward_icon                = 2131231069;

    public static final int briderix_dialog_bg                           = 2131231070;

    public static final int briderix_dialog_brightness                   = 2131231071;

    public static final int briderix_dialog_check_selector               = 2131231072;

    public static final int briderix_dialog_checked                      = 2131231073;

    public static final int briderix_dialog_forward_icon                 = 2131231074;

    public static final int briderix_dialog_progress_bg                  = 2131231075;

    public static final int briderix_dialog_progressbar                  = 2131231076;

    public static final int briderix_dialog_uncheck                      = 2131231077;

    public static final int briderix_dialog_volume_icon                  = 2131231078;

    public static final int briderix_float_bg                            = 2131231079;

    /**
     * Within the long stretch, this field's value is 2131231010 plus its offset from
     * dl_player_common_shape_normal_button_normal. Seventy fields further down,
     * briderix_iv_pip_next is 2131231080.
     */
    public static final int briderix_iv_pip_next                         = 2131231080;

    public static final int briderix_iv_pip_pause                        = 2131231081;

    public static final int briderix_iv_pip_play                         = 2131231082;

    public static final int briderix_iv_pip_pre                          = 2131231083;

    public static final int briderix_music_lock_bg                       = 2131231084;

    public static final int briderix_pop_bg                              = 2131231085;

    public static final int briderix_seek_progress                       = 2131231086;

    public static final int briderix_seek_thumb                          = 2131231087;

    public static final int briderix_seek_thumb_normal                   = 2131231088;

    public static final int briderix_seek_thumb_pressed                  = 2131231089;

    public static final int briderix_setting_btn_select_bg               = 2131231090;

    public static final int briderix_title_back_normal                   = 2131231091;

    public static final int briderix_title_back_press                    = 2131231092;

    public static final int briderix_vide_top_evaluate                   = 2131231093;

    public static final int briderix_video_audio_icon_end                = 2131231094;

    public static final int briderix_video_audio_icon_start              = 2131231095;

    public static final int briderix_video_bottom_bg                     = 2131231096;

    public static final int briderix_video_bottom_pause                  = 2131231097;

    public static final int briderix_video_bottom_pause_normal           = 2131231098;

    public static final int briderix_video_bottom_pause_press            = 2131231099;

    public static final int briderix_video_bottom_start                  = 2131231100;

    public static final int briderix_video_btn_h15s                      = 2131231101;

    public static final int briderix_video_btn_q15sx                     = 2131231102;

    public static final int briderix_video_capture                       = 2131231103;

    public static final int briderix_video_center_start                  = 2131231104;

    public static final int briderix_video_chapter_icon                  = 2131231105;

    public static final int briderix_video_cover                         = 2131231106;

    public static final int briderix_video_definition_text_color_selector = 2131231107;

    public static final int briderix_video_evaluate_normal               = 2131231108;

    public static final int briderix_video_evaluate_press                = 2131231109;

    public static final int briderix_video_evaluate_selector             = 2131231110;

    public static final int briderix_video_full_back_normal              = 2131231111;

    public static final int briderix_video_full_back_press               = 2131231112;

    public static final int briderix_video_full_back_selector            = 2131231113;

    public static final int briderix_video_fullscreen                    = 2131231114;

    public static final int briderix_video_guide_light                   = 2131231115;

    public static final int briderix_video_guide_play                    = 2131231116;

    public static final int briderix_video_guide_progress                = 2131231117;

    public static final int briderix_video_guide_volume                  = 2131231118;

    public static final int briderix_video_light_icon_end                = 2131231119;

    public static final int briderix_video_light_icon_start              = 2131231120;

    public static final int briderix_video_loading                       = 2131231121;

    public static final int briderix_video_loading_icon                  = 2131231122;

    public static final int briderix_video_lock                          = 2131231123;

    public static final int briderix_video_lock_selector                 = 2131231124;

    public static final int briderix_video_next                          = 2131231125;

    public static final int briderix_video_paper_toolbar                 = 2131231126;

    public static final int briderix_video_second_progress               = 2131231127;

    public static final int briderix_video_setting_btn_bg                = 2131231128;

    public static final int briderix_video_setting_divider               = 2131231129;

    public static final int briderix_video_smallscreen                   = 2131231130;

    public static final int briderix_video_soon_play_close               = 2131231131;

    public static final int briderix_video_top_bg                        = 2131231132;

    public static final int briderix_video_top_more_normal               = 2131231133;

    public static final int briderix_video_top_more_press                = 2131231134;

    public static final int briderix_video_top_more_selector             = 2131231135;

    public static final int briderix_video_top_portrait_back             = 2131231136;

    public static final int briderix_video_top_share                     = 2131231137;

    public static final int briderix_video_top_switch_audio              = 2131231138;

    public static final int briderix_video_unlock                        = 2131231139;

    public static final int briderix_video_unlock_selector               = 2131231140;

    /**
     * The largest jump between neighbouring listed fields: 2131231256 is 116 above
     * briderix_video_unlock_selector. No field in the class, listed or static, holds any of the
     * 115 values 2131231141 through 2131231255.
     */
    public static final int download_progress_shape                      = 2131231256;

    public static final int drawable_cancel_edge                         = 2131231258;

    public static final int drawable_round_edge                          = 2131231259;

    public static final int drawable_setting_edge                        = 2131231260;

    public static final int drop_down_list_arrow                         = 2131231261;

    /**
     * Starts 21 fields, em2_01 through em2_20 plus em2_del, that run without a skip to 2131231284.
     * For the numbered ones the value is 2131231263 plus the suffix, so em2_07 is 2131231270 and
     * em2_20 is 2131231283. The values 2131231262 and 2131231263 belong to no field.
     */
    public static final int em2_01                                       = 2131231264;

    public static final int em2_02                                       = 2131231265;

    public static final int em2_03                                       = 2131231266;

    public static final int em2_04                                       = 2131231267;

    public static final int em2_05                                       = 2131231268;

    public static final int em2_06                                       = 2131231269;

    public static final int em2_07                                       = 2131231270;

    public static final int em2_08                                       = 2131231271;

    public static final int em2_09                                       = 2131231272;

    public static final int em2_10                                       = 2131231273;

    public static final int em2_11                                       = 2131231274;

    public static final int em2_12                                       = 2131231275;

    public static final int em2_13                                       = 2131231276;

    public static final int em2_14                                       = 2131231277;

    public static final int em2_15                                       = 2131231278;

    public static final int em2_16                                       = 2131231279;

    public static final int em2_17                                       = 2131231280;

    public static final int em2_18                                       = 2131231281;

    public static final int em2_19                                       = 2131231282;

    public static final int em2_20                                       = 2131231283;

    public static final int em2_del                                      = 2131231284;

    public static final int error_icon                                   = 2131231285;

    /**
     * Seventeen above error_icon at 2131231285. 2131231286 through 2131231301 are held by no
     * field, and 2131231304 and 2131231305 are skipped before exeternal_questionnaire_submit_bg.
     */
    public static final int exam_prompt_text1                            = 2131231302;

    public static final int exam_prompt_text2                            = 2131231303;

    public static final int exeternal_questionnaire_submit_bg            = 2131231306;

    public static final int exit_dialog_background                       = 2131231307;

    public static final int exit_dialog_bg                               = 2131231308;

    /**
     * Ten above exit_dialog_bg at 2131231308, so 2131231309 through 2131231317 go unheld.
     */
    public static final int home_btn_kc                                  = 2131231318;

    public static final int home_btn_kc_n                                = 2131231319;

    /**
     * Six above home_btn_kc_n at 2131231319, with 2131231320 to 2131231324 unheld. 2131231327 to
     * 2131231329 are skipped again before ic_arrow.
     */
    public static final int home_icon_lb                                 = 2131231325;

    public static final int home_icon_zb                                 = 2131231326;

    public static final int ic_arrow                                     = 2131231330;

    public static final int ic_friend_normal                             = 2131231331;

    public static final int ic_launcher                                  = 2131231332;

    public static final int ic_launcher_background                       = 2131231333;

    public static final int ic_launcher_foreground                       = 2131231334;

    /**
     * 2131231335 belongs to no field, so ic_mtrl_checked_circle is two above
     * ic_launcher_foreground.
     */
    public static final int ic_mtrl_checked_circle                       = 2131231336;

    public static final int ic_mtrl_chip_checked_black                   = 2131231337;

    public static final int ic_mtrl_chip_checked_circle                  = 2131231338;

    public static final int ic_mtrl_chip_close_circle                    = 2131231339;

    /**
     * Two above ic_mtrl_chip_close_circle. A single unheld value, here 2131231340, also appears
     * after ic_qqzone_normal and after icon_jpush_category_hot.
     */
    public static final int ic_qq_normal                                 = 2131231341;

    public static final int ic_qqzone_normal                             = 2131231342;

    public static final int ic_wechat_high                               = 2131231344;

    public static final int ic_wechat_normal                             = 2131231345;

    public static final int icon_arrow                                   = 2131231346;

    public static final int icon_jpush_category_hot                      = 2131231347;

    public static final int icon_new                                     = 2131231349;

    public static final int icon_tips_yellow                             = 2131231350;

    /**
     * Three above icon_tips_yellow at 2131231350. 2131231351 and 2131231352 are held by no field.
     */
    public static final int icon_video_shade                             = 2131231353;

    public static final int icon_video_shade_end                         = 2131231354;

    public static final int icon_video_shade_name                        = 2131231355;

    public static final int icon_video_shade_right_top                   = 2131231356;

    public static final int icon_video_shade_start                       = 2131231357;

    public static final int image                                        = 2131231358;

    public static final int image_default                                = 2131231359;

    public static final int image_dote_blue                              = 2131231360;

    public static final int image_dote_white                             = 2131231361;

    public static final int image_loading                                = 2131231362;

    public static final int image_pager_loading                          = 2131231363;

    public static final int image_wnr                                    = 2131231364;

    public static final int image_wwn                                    = 2131231365;

    public static final int img_corner_bg_default                        = 2131231366;

    /**
     * Three above img_corner_bg_default at 2131231366, then four more to jpush_icon_clock at
     * 2131231373. 2131231367, 2131231368 and 2131231370 to 2131231372 go unheld.
     */
    public static final int img_wk                                       = 2131231369;

    public static final int jpush_icon_clock                             = 2131231373;

    public static final int jpush_icon_new                               = 2131231374;

    public static final int jpush_icon_none_data                         = 2131231375;

    /**
     * 2131231376 belongs to no field, so ke_bg_live_bottom_menu is two above jpush_icon_none_data.
     */
    public static final int ke_bg_live_bottom_menu                       = 2131231377;

    public static final int ke_bg_live_top_menu                          = 2131231378;

    public static final int ke_full_input_message_bg                     = 2131231379;

    public static final int ke_live_add                                  = 2131231380;

    public static final int ke_live_added                                = 2131231381;

    public static final int ke_live_chat_emoji                           = 2131231382;

    public static final int ke_live_chat_keyboard                        = 2131231383;

    public static final int ke_live_dm_off                               = 2131231384;

    public static final int ke_live_dm_on                                = 2131231385;

    public static final int ke_live_full                                 = 2131231386;

    public static final int ke_live_header                               = 2131231387;

    public static final int ke_live_lines                                = 2131231388;

    public static final int ke_live_load_view                            = 2131231389;

    public static final int ke_live_loading                              = 2131231390;

    public static final int ke_live_lock                                 = 2131231391;

    public static final int ke_live_share                                = 2131231392;

    public static final int ke_live_state_default_ic                     = 2131231393;

    public static final int ke_live_state_shape                          = 2131231394;

    public static final int ke_live_switch                               = 2131231395;

    public static final int ke_live_unlock                               = 2131231396;

    public static final int ke_living_dot                                = 2131231397;

    public static final int ke_preview_dot                               = 2131231398;

    public static final int ke_protrait_input_message_bg                 = 2131231399;

    public static final int ke_replay_bar                                = 2131231400;

    public static final int ke_replay_dot                                = 2131231401;

    public static final int ke_replay_play_status                        = 2131231402;

    public static final int ke_replay_product                            = 2131231403;

    public static final int ke_seekbar_define_style                      = 2131231404;

    public static final int ke_send_message_bg                           = 2131231405;

    public static final int ke_send_message_enable_bg                    = 2131231406;

    public static final int ke_send_message_unable_bg                    = 2131231407;

    /**
     * Four above ke_send_message_unable_bg, leaving 2131231408 to 2131231410 unheld. Above this
     * value, lb_btn_qp at 2131231412 and lb_btn_sf at 2131231413 come from the static initializer.
     * With them, every number from 2131231411 to 2131231423 is held.
     */
    public static final int lb_btn_gdxq                                  = 2131231411;

    public static final int lb_btn_tjbi                                  = 2131231414;

    public static final int lb_btn_wdbj                                  = 2131231415;

    public static final int lb_btn_xyj                                   = 2131231416;

    public static final int lb_btn_xz                                    = 2131231417;

    public static final int lb_btn_xzsp                                  = 2131231418;

    public static final int lb_btn_zj                                    = 2131231419;

    public static final int lb_btn_zsd                                   = 2131231420;

    public static final int lbqp_btn_hzh                                 = 2131231421;

    public static final int lbqp_btn_xy                                  = 2131231422;

    public static final int lbqp_btn_xz                                  = 2131231423;

    /**
     * Three above lbqp_btn_xz at 2131231423. 2131231424 and 2131231425 are held by no field, and
     * 2131231428 and 2131231429 are skipped before live_announcement_close.
     */
    public static final int line_cut_blue_shape                          = 2131231426;

    public static final int line_cut_gray_shape                          = 2131231427;

    public static final int live_announcement_close                      = 2131231430;

    public static final int live_announcement_shape                      = 2131231431;

    public static final int live_chat_qipao                              = 2131231432;

    public static final int live_chat_send_msg_gray_shape                = 2131231433;

    public static final int live_infos_intro_tv_bg                       = 2131231434;

    public static final int live_line_cut_selector                       = 2131231435;

    public static final int live_replayer_backward_icon                  = 2131231436;

    public static final int live_replayer_brightness_video               = 2131231437;

    public static final int live_replayer_forward_icon                   = 2131231438;

    public static final int live_replayer_volume_icon                    = 2131231439;

    public static final int live_rtc_choose_bg                           = 2131231440;

    public static final int live_send_barrage_et_back_shape              = 2131231441;

    public static final int live_send_msg_tv_selector                    = 2131231442;

    /**
     * 2131231443 is unheld, so live_sky_bule_shape is two above live_send_msg_tv_selector. Another
     * two values, 2131231445 and 2131231446, go unheld before living_bottom_bg.
     */
    public static final int live_sky_bule_shape                          = 2131231444;

    public static final int living_bottom_bg                             = 2131231447;

    public static final int living_top_bg                                = 2131231448;

    public static final int load_err                                     = 2131231449;

    /**
     * Thirteen above load_err at 2131231449. 2131231450 through 2131231461 belong to no field, and
     * 2131231463 and 2131231464 are skipped before login_button_bg.
     */
    public static final int loading_background                           = 2131231462;

    public static final int login_button_bg                              = 2131231465;

    public static final int login_info_bg                                = 2131231466;

    public static final int login_jyxz_btn_wxz                           = 2131231467;

    public static final int login_jyxz_btn_xz                            = 2131231468;

    /**
     * Five above login_jyxz_btn_xz, with 2131231469 to 2131231472 unheld.
     */
    public static final int logo_m                                       = 2131231473;

    public static final int lottery_bg                                   = 2131231474;

    public static final int lottery_close                                = 2131231475;

    public static final int lottery_loading_gif                          = 2131231476;

    public static final int lottery_loading_gif_backup                   = 2131231477;

    public static final int lottery_nav                                  = 2131231478;

    public static final int lottery_win_bg                               = 2131231479;

    public static final int main_course                                  = 2131231480;

    /**
     * Three above main_course at 2131231480. 2131231481 and 2131231482 are held by no field.
     */
    public static final int material_ic_calendar_black_24dp              = 2131231483;

    public static final int material_ic_clear_black_24dp                 = 2131231484;

    public static final int material_ic_edit_black_24dp                  = 2131231485;

    public static final int material_ic_keyboard_arrow_left_black_24dp   = 2131231486;

    public static final int material_ic_keyboard_arrow_right_black_24dp  = 2131231487;

    public static final int material_ic_menu_arrow_down_black_24dp       = 2131231488;

    public static final int material_ic_menu_arrow_up_black_24dp         = 2131231489;

    /**
     * Four above material_ic_menu_arrow_up_black_24dp. 2131231490 through 2131231492 go unheld.
     */
    public static final int more_function_add                            = 2131231493;

    public static final int more_function_announce                       = 2131231494;

    public static final int more_function_announce_new                   = 2131231495;

    public static final int more_function_private_chat                   = 2131231496;

    public static final int more_function_rtc                            = 2131231497;

    public static final int mtrl_dialog_background                       = 2131231499;

    public static final int mtrl_dropdown_arrow                          = 2131231500;

    public static final int mtrl_ic_arrow_drop_down                      = 2131231501;

    public static final int mtrl_ic_arrow_drop_up                        = 2131231502;

    public static final int mtrl_ic_cancel                               = 2131231503;

    public static final int mtrl_ic_error                                = 2131231504;

    public static final int mtrl_popupmenu_background                    = 2131231505;

    public static final int mtrl_popupmenu_background_dark               = 2131231506;

    public static final int mtrl_tabs_default_indicator                  = 2131231507;

    /**
     * 2131231508 is unheld, so nav_btn_back is two above mtrl_tabs_default_indicator.
     */
    public static final int nav_btn_back                                 = 2131231509;

    public static final int nav_btn_back_n                               = 2131231510;

    public static final int nav_btn_back_p                               = 2131231511;

    public static final int nav_btn_close_n                              = 2131231512;

    public static final int nav_btn_close_p                              = 2131231513;

    /**
     * Six above nav_btn_close_p at 2131231513, then six more to navigation_empty_icon at
     * 2131231525. 2131231514 to 2131231518 and 2131231520 to 2131231524 belong to no field.
     */
    public static final int nav_btn_gwc_n                                = 2131231519;

    public static final int navigation_empty_icon                        = 2131231525;

    public static final int navigationbar_back_selector                  = 2131231526;

    public static final int navigationbar_share_selector                 = 2131231528;

    public static final int new_exam_btn_close                           = 2131231531;

    /**
     * Fifty above new_exam_btn_close, the second-largest step between listed neighbours. None of
     * 2131231532 through 2131231580 is held by a field. The thirteen fields from here to
     * notify_panel_notification_icon_bg then run without a skip.
     */
    public static final int notification_action_background               = 2131231581;

    public static final int notification_bg                              = 2131231582;

    public static final int notification_bg_low                          = 2131231583;

    public static final int notification_bg_low_normal                   = 2131231584;

    public static final int notification_bg_low_pressed                  = 2131231585;

    public static final int notification_bg_normal                       = 2131231586;

    public static final int notification_bg_normal_pressed               = 2131231587;

    public static final int notification_icon_background                 = 2131231588;

    public static final int notification_template_icon_bg                = 2131231589;

    public static final int notification_template_icon_low_bg            = 2131231590;

    public static final int notification_tile_bg                         = 2131231591;

    public static final int notify_background                            = 2131231592;

    public static final int notify_panel_notification_icon_bg            = 2131231593;

    /**
     * Eight above notify_panel_notification_icon_bg at 2131231593, leaving 2131231594 to
     * 2131231600 unheld. 2131231602 to 2131231605 are skipped after it.
     */
    public static final int p_mrt_bg2_1                                  = 2131231601;

    public static final int pad_base_loading_circle                      = 2131231606;

    public static final int pad_base_loading_logo                        = 2131231607;

    public static final int pad_bg_live_bottom_menu                      = 2131231608;

    public static final int pad_bg_live_top_menu                         = 2131231609;

    /**
     * Two above pad_bg_live_top_menu, with 2131231610 unheld. 2131231612 is skipped just after
     * this field as well.
     */
    public static final int pad_chat_item_bg                             = 2131231611;

    public static final int pad_live_chat_send_msg_gray_shape            = 2131231613;

    public static final int pad_live_replayer_brightness_video           = 2131231614;

    public static final int pad_live_replayer_volume_icon                = 2131231615;

    public static final int pad_live_send_barrage_et_back_shape          = 2131231616;

    public static final int pad_live_send_msg_tv_selector                = 2131231617;

    public static final int pad_pilot_button_bg                          = 2131231619;

    public static final int pad_player_dialog_progress                   = 2131231620;

    public static final int pad_player_dialog_progress_bg                = 2131231621;

    public static final int pad_pop_close                                = 2131231622;

    public static final int pad_qs_progress_bg                           = 2131231623;

    public static final int pad_qs_progress_right_bg                     = 2131231624;

    public static final int pad_qs_single_select_bg                      = 2131231625;

    /**
     * 2131231626 is held by no field. The same single-value skip comes before pad_pilot_button_bg
     * at 2131231618 and before pad_vote_face at 2131231631.
     */
    public static final int pad_rollcall_bg                              = 2131231627;

    public static final int pad_rtc_cancel_bg                            = 2131231628;

    public static final int pad_rtc_choose_bg                            = 2131231629;

    public static final int pad_rtc_close_bg                             = 2131231630;

    public static final int pad_vote_face                                = 2131231632;

    public static final int pad_vote_face_error                          = 2131231633;

    public static final int pad_zhibo_bubble                             = 2131231634;

    public static final int pad_zhibo_expression                         = 2131231635;

    public static final int pad_zhibo_keyboard                           = 2131231636;

    public static final int pad_zhibo_lianmai                            = 2131231637;

    public static final int pad_zhibo_pause                              = 2131231638;

    public static final int pad_zhibo_return                             = 2131231639;

    public static final int pad_zhibo_route                              = 2131231640;

    public static final int pad_zhibo_service                            = 2131231641;

    public static final int pad_zhibo_switching                          = 2131231642;

    public static final int pad_zhibo_tanmu_guanbi                       = 2131231643;

    public static final int pad_zhibo_tanmu_kaiqi                        = 2131231644;

    public static final int pad_zhibo_zoomin                             = 2131231645;

    public static final int pad_zhibo_zoomout                            = 2131231646;

    public static final int permission_btn_close                         = 2131231647;

    public static final int permission_pop_icon_information              = 2131231648;

    public static final int permission_pop_icon_location                 = 2131231649;

    public static final int permission_pop_icon_storage                  = 2131231650;

    /**
     * Two above permission_pop_icon_storage, with 2131231651 unheld. 2131231655 is skipped before
     * picture_album_bg.
     */
    public static final int phone_normal_button_selector                 = 2131231652;

    public static final int phone_shape_normal_button_normal             = 2131231653;

    public static final int phone_shape_normal_button_pressed            = 2131231654;

    /**
     * Starts a stretch of 83 fields that hold every value from 2131231656 to 2131231738, ending at
     * player_dialog_progress_bg. It is the second longest stretch without a skip in the class.
     */
    public static final int picture_album_bg                             = 2131231656;

    public static final int picture_anim_progress                        = 2131231657;

    public static final int picture_audio_placeholder                    = 2131231658;

    public static final int picture_btn_bottom_selector                  = 2131231659;

    public static final int picture_btn_left_bottom_selector             = 2131231660;

    public static final int picture_btn_left_false                       = 2131231661;

    public static final int picture_btn_left_true                        = 2131231662;

    public static final int picture_btn_music_shape                      = 2131231663;

    public static final int picture_btn_right_bottom_selector            = 2131231664;

    public static final int picture_btn_right_false                      = 2131231665;

    public static final int picture_btn_right_true                       = 2131231666;

    public static final int picture_check_green                          = 2131231667;

    public static final int picture_checkbox_num_selector                = 2131231668;

    public static final int picture_checkbox_selector                    = 2131231669;

    public static final int picture_dialog_custom_bg                     = 2131231670;

    public static final int picture_dialog_shadow                        = 2131231671;

    public static final int picture_gif_tag                              = 2131231672;

    public static final int picture_ic_camera                            = 2131231673;

    public static final int picture_ic_flash_auto                        = 2131231674;

    public static final int picture_ic_flash_off                         = 2131231675;

    public static final int picture_ic_flash_on                          = 2131231676;

    public static final int picture_icon_arrow_down                      = 2131231677;

    public static final int picture_icon_arrow_up                        = 2131231678;

    public static final int picture_icon_audio                           = 2131231679;

    public static final int picture_icon_audio_bg                        = 2131231680;

    public static final int picture_icon_back                            = 2131231681;

    public static final int picture_icon_back_arrow                      = 2131231682;

    public static final int picture_icon_black_delete                    = 2131231683;

    public static final int picture_icon_blue_org_normal                 = 2131231684;

    public static final int picture_icon_camera                          = 2131231685;

    public static final int picture_icon_check                           = 2131231686;

    public static final int picture_icon_checked                         = 2131231687;

    public static final int picture_icon_close                           = 2131231688;

    public static final int picture_icon_data_error                      = 2131231689;

    public static final int picture_icon_def                             = 2131231690;

    public static final int picture_icon_def_qq                          = 2131231691;

    public static final int picture_icon_delete                          = 2131231692;

    public static final int picture_icon_delete_photo                    = 2131231693;

    public static final int picture_icon_grey_org_normal                 = 2131231694;

    public static final int picture_icon_more                            = 2131231695;

    public static final int picture_icon_no_data                         = 2131231696;

    public static final int picture_icon_orange_arrow_down               = 2131231697;

    public static final int picture_icon_orange_arrow_up                 = 2131231698;

    public static final int picture_icon_org_normal                      = 2131231699;

    public static final int picture_icon_org_selected                    = 2131231700;

    public static final int picture_icon_placeholder                     = 2131231701;

    public static final int picture_icon_progress                        = 2131231702;

    public static final int picture_icon_sel                             = 2131231703;

    public static final int picture_icon_sel_qq                          = 2131231704;

    public static final int picture_icon_shadow_bg                       = 2131231705;

    public static final int picture_icon_video                           = 2131231706;

    public static final int picture_icon_video_play                      = 2131231707;

    public static final int picture_icon_warning                         = 2131231708;

    public static final int picture_icon_wechat_check                    = 2131231709;

    public static final int picture_icon_wechat_down                     = 2131231710;

    public static final int picture_icon_wechat_up                       = 2131231711;

    public static final int picture_image_placeholder                    = 2131231712;

    public static final int picture_item_select_bg                       = 2131231713;

    public static final int picture_layer_progress                       = 2131231714;

    public static final int picture_num_oval                             = 2131231715;

    public static final int picture_num_oval_blue                        = 2131231716;

    public static final int picture_num_oval_blue_def                    = 2131231717;

    public static final int picture_orange_oval                          = 2131231718;

    public static final int picture_original_blue_checkbox               = 2131231719;

    public static final int picture_original_checkbox                    = 2131231720;

    public static final int picture_original_wechat_checkbox             = 2131231721;

    /**
     * The column alignment shifts by one character here, but the value does not. It is 2131231656
     * plus 66, the offset of this field from picture_album_bg.
     */
    public static final int picture_original_wechat_normal                = 2131231722;

    public static final int picture_original_wechat_selected              = 2131231723;

    public static final int picture_preview_gallery_border_bg            = 2131231724;

    public static final int picture_sb_thumb                             = 2131231725;

    public static final int picture_seek_bar_thumb_normal                = 2131231726;

    public static final int picture_seek_bar_thumb_pressed               = 2131231727;

    public static final int picture_send_button_bg                       = 2131231728;

    public static final int picture_send_button_default_bg               = 2131231729;

    public static final int picture_view_normal                          = 2131231730;

    public static final int picture_view_press                           = 2131231731;

    public static final int picture_wechat_num_oval_normal               = 2131231732;

    public static final int picture_wechat_num_oval_selected             = 2131231733;

    public static final int picture_wechat_num_selector                  = 2131231734;

    public static final int picture_wechat_select_cb                     = 2131231735;

    public static final int pilot_button_bg                              = 2131231736;

    public static final int player_dialog_progress                       = 2131231737;

    public static final int player_dialog_progress_bg                    = 2131231738;

    /**
     * Three above player_dialog_progress_bg at 2131231738. 2131231739 and 2131231740 belong to no
     * field.
     */
    public static final int point1                                       = 2131231741;

    public static final int pop_btn_bfan                                 = 2131231742;

    public static final int pop_btn_close                                = 2131231743;

    public static final int pop_btn_close_d                              = 2131231744;

    public static final int pop_btn_close_n                              = 2131231745;

    /**
     * 2131231746 is held by no field, so pop_btn_sljt is two above pop_btn_close_n. 2131231750 is
     * likewise skipped before pop_icon_ldd.
     */
    public static final int pop_btn_sljt                                 = 2131231747;

    public static final int pop_btn_xljt                                 = 2131231748;

    public static final int pop_btn_zbb                                  = 2131231749;

    public static final int pop_icon_ldd                                 = 2131231751;

    public static final int pop_icon_ldd_n                               = 2131231752;

    public static final int pop_icon_ldx                                 = 2131231753;

    public static final int pop_icon_ldx_n                               = 2131231754;

    /**
     * pop_icon_no_live takes 2131231755 from the static initializer. That leaves only 2131231756
     * unheld between pop_icon_ldx_n and this field.
     */
    public static final int pop_icon_syd                                 = 2131231757;

    public static final int pop_icon_syd_n                               = 2131231758;

    public static final int pop_icon_syx                                 = 2131231759;

    public static final int pop_icon_syx_n                               = 2131231760;

    /**
     * pop_icon_zbz, assigned 2131231761 in the static initializer, follows pop_icon_syx_n at
     * 2131231760 directly. 2131231762 to 2131231764 belong to no field.
     */
    public static final int practice_button_bg                           = 2131231765;

    public static final int practice_right_progress_bg                   = 2131231766;

    public static final int practice_single_selete_bg                    = 2131231767;

    public static final int practice_wrong_progress_bg                   = 2131231768;

    public static final int privacy_aq                                   = 2131231769;

    public static final int privacy_sq                                   = 2131231770;

    public static final int private_back                                 = 2131231771;

    public static final int private_close                                = 2131231772;

    public static final int prize_cup_desc_bg                            = 2131231773;

    /**
     * 2131231774 is unheld, so progress_blue is two above prize_cup_desc_bg. Single values are
     * also skipped at 2131231777, 2131231779 and 2131231782 over the next few fields.
     */
    public static final int progress_blue                                = 2131231775;

    public static final int progress_xlistview                           = 2131231776;

    public static final int progressbar_bg                               = 2131231778;

    public static final int pubic_btn_back_highlight                     = 2131231780;

    public static final int pubic_btn_back_normal                        = 2131231781;

    public static final int public_btn_normal                            = 2131231783;

    public static final int public_btn_pressed                           = 2131231784;

    public static final int push_chat_emoji                              = 2131231785;

    public static final int push_chat_emoji_normal                       = 2131231786;

    public static final int push_input_bg                                = 2131231787;

    public static final int push_send_bg                                 = 2131231788;

    public static final int qa_current_status_image                      = 2131231789;

    public static final int qr_scan_line                                 = 2131231790;

    public static final int qs_choose_label                              = 2131231791;

    public static final int qs_choose_right_sign                         = 2131231792;

    public static final int qs_choose_sign                               = 2131231793;

    public static final int qs_choose_wrong_sign                         = 2131231794;

    public static final int qs_close                                     = 2131231795;

    public static final int qs_pic_option_right_0                        = 2131231796;

    public static final int qs_pic_option_right_1                        = 2131231797;

    public static final int qs_pic_option_wrong_0                        = 2131231798;

    public static final int qs_pic_option_wrong_1                        = 2131231799;

    public static final int qs_progress_bg                               = 2131231800;

    public static final int qs_progress_right_bg                         = 2131231801;

    public static final int qs_select_nav                                = 2131231802;

    public static final int qs_single_select_bg                          = 2131231803;

    public static final int qs_statistical_nav                           = 2131231804;

    public static final int qs_tips_bg                                   = 2131231805;

    /**
     * 2131231806 belongs to no field. 2131231813 and 2131231821 are likewise skipped before
     * refresh_circle and retry_background_selector.
     */
    public static final int question_tips_bg                             = 2131231807;

    public static final int questionnaire_checkbox                       = 2131231808;

    public static final int questionnaire_edit_bg                        = 2131231809;

    public static final int questionnaire_radio                          = 2131231810;

    public static final int questionnaire_statis_progress                = 2131231811;

    public static final int questionnaire_submit_bg                      = 2131231812;

    public static final int refresh_circle                               = 2131231814;

    public static final int refresh_logo                                 = 2131231815;

    public static final int replay_ic_playoff                            = 2131231816;

    public static final int replay_ic_playon                             = 2131231817;

    public static final int replay_play_status                           = 2131231818;

    public static final int replay_seek_playplan_hov                     = 2131231819;

    public static final int replay_seek_playplan_nor                     = 2131231820;

    public static final int retry_background_selector                    = 2131231822;

    public static final int rollcall_bg                                  = 2131231823;

    public static final int rollcall_nav                                 = 2131231824;

    public static final int scan_icon_help                               = 2131231825;

    public static final int scan_icon_light                              = 2131231826;

    /**
     * Seven above scan_icon_light at 2131231826, so 2131231827 through 2131231832 go unheld.
     */
    public static final int seek_bar_progress                            = 2131231833;

    public static final int seek_bar_thumb                               = 2131231834;

    public static final int seek_thumb_normal                            = 2131231835;

    public static final int seek_thumb_pressed                           = 2131231836;

    public static final int seekbar_thumb                                = 2131231838;

    /**
     * Four above seekbar_thumb at 2131231838, leaving 2131231839 to 2131231841 unheld. 2131231843
     * is skipped before selector_iv_check, then 2131231845 to 2131231848 before
     * setting_widget_checkbox_button.
     */
    public static final int selector_check_box                           = 2131231842;

    public static final int selector_iv_check                            = 2131231844;

    public static final int setting_widget_checkbox_button               = 2131231849;

    public static final int setting_widget_more                          = 2131231850;

    public static final int setting_widget_toggle_off                    = 2131231851;

    public static final int setting_widget_toggle_on                     = 2131231852;

    /**
     * Two above setting_widget_toggle_on, with 2131231853 unheld. 2131231855, 2131231856 and
     * 2131231858 are also skipped over the next two fields.
     */
    public static final int shape_blue_circle                            = 2131231854;

    public static final int shape_btn_net_error_enable                   = 2131231857;

    public static final int shape_corner100_solid_4bb9ff                 = 2131231859;

    public static final int shape_corner100_solid_f5f5f5                 = 2131231860;

    public static final int shape_corner10_solid_ffffff                  = 2131231861;

    public static final int shape_corner15_solid_07bdc7                  = 2131231862;

    public static final int shape_corner15_solid_4bb9ff                  = 2131231863;

    public static final int shape_corner15_solid_ffffff                  = 2131231864;

    public static final int shape_corner20_solid_4bb9ff                  = 2131231865;

    public static final int shape_corner25_solid_07bdc7                  = 2131231866;

    public static final int shape_corner25_solid_4d07bdc7                = 2131231867;

    public static final int shape_corner25_solid_f8f8f8                  = 2131231868;

    public static final int shape_corner4_solid_cc000000                 = 2131231869;

    public static final int shape_corner4_solid_f8f8f8                   = 2131231870;

    public static final int shape_corner4_solid_ffffff                   = 2131231871;

    public static final int shape_corner5_solid_ffffff                   = 2131231872;

    /**
     * Eight above shape_corner5_solid_ffffff at 2131231872. 2131231873 through 2131231879 belong
     * to no field.
     */
    public static final int shape_oval_solid_d8d8d8                      = 2131231880;

    public static final int shape_oval_solid_ff6a47                      = 2131231881;

    /**
     * Five above shape_oval_solid_ff6a47, leaving 2131231882 to 2131231885 unheld.
     */
    public static final int shape_white                                  = 2131231886;

    public static final int shenji_bg_bottom                             = 2131231887;

    public static final int shenji_bg_top                                = 2131231888;

    public static final int shenji_btn_closed                            = 2131231889;

    /**
     * Four above shenji_btn_closed at 2131231889. 2131231890 to 2131231892 go unheld.
     */
    public static final int sjhplb_btn_sp                                = 2131231893;

    public static final int sjhplb_btn_xy                                = 2131231894;

    public static final int sjhplb_btn_xz                                = 2131231895;

    public static final int sp_icon_xxtz                                 = 2131231896;

    public static final int speed_bg                                     = 2131231897;

    public static final int speed_normal_bg                              = 2131231898;

    public static final int speed_pressed_bg                             = 2131231899;

    /**
     * Four above speed_pressed_bg at 2131231899, so 2131231900 to 2131231902 are held by no field.
     */
    public static final int sx_refresh                                   = 2131231903;

    public static final int sx_refresh_pulldown                          = 2131231904;

    public static final int sx_refresh_pullup                            = 2131231905;

    public static final int sy_dzs_image_mr                              = 2131231906;

    /**
     * Eight above sy_dzs_image_mr at 2131231906, leaving 2131231907 through 2131231913 unheld.
     * Another five-value step follows, to title_btn_back_selector at 2131231919.
     */
    public static final int test_custom_background                       = 2131231914;

    public static final int title_btn_back_selector                      = 2131231919;

    public static final int title_btn_close_selector                     = 2131231920;

    /**
     * Four above title_btn_close_selector at 2131231920. 2131231921 to 2131231923 belong to no
     * field.
     */
    public static final int title_btn_share_normal                       = 2131231924;

    public static final int title_btn_share_pressed                      = 2131231925;

    public static final int title_button_text_color_selector             = 2131231926;

    public static final int title_close_normal                           = 2131231927;

    public static final int title_new_message                            = 2131231928;

    public static final int titleright_textcolor_selector                = 2131231929;

    public static final int toggle_off                                   = 2131231930;

    public static final int toggle_on                                    = 2131231931;

    public static final int tooltip_frame_dark                           = 2131231932;

    public static final int tooltip_frame_light                          = 2131231933;

    /**
     * Six above tooltip_frame_light at 2131231933. 2131231934 through 2131231938 go unheld, then
     * 22 fields follow without a skip to ucrop_wrapper_controls_shape.
     */
    public static final int ucrop_crop                                   = 2131231939;

    public static final int ucrop_gif_bg                                 = 2131231940;

    public static final int ucrop_ic_angle                               = 2131231941;

    public static final int ucrop_ic_crop                                = 2131231942;

    public static final int ucrop_ic_crop_unselected                     = 2131231943;

    public static final int ucrop_ic_cross                               = 2131231944;

    public static final int ucrop_ic_default_video                       = 2131231945;

    public static final int ucrop_ic_done                                = 2131231946;

    public static final int ucrop_ic_next                                = 2131231947;

    public static final int ucrop_ic_reset                               = 2131231948;

    public static final int ucrop_ic_rotate                              = 2131231949;

    public static final int ucrop_ic_rotate_unselected                   = 2131231950;

    public static final int ucrop_ic_scale                               = 2131231951;

    public static final int ucrop_ic_scale_unselected                    = 2131231952;

    public static final int ucrop_oval_true                              = 2131231953;

    public static final int ucrop_rotate                                 = 2131231954;

    public static final int ucrop_scale                                  = 2131231955;

    public static final int ucrop_shadow_upside                          = 2131231956;

    public static final int ucrop_vector_ic_crop                         = 2131231957;

    public static final int ucrop_vector_loader                          = 2131231958;

    public static final int ucrop_vector_loader_animated                 = 2131231959;

    public static final int ucrop_wrapper_controls_shape                 = 2131231960;

    /**
     * 2131231961 is held by no field, so update_btn_bg is two above ucrop_wrapper_controls_shape.
     */
    public static final int update_btn_bg                                = 2131231962;

    public static final int update_version_bg                            = 2131231963;

    public static final int user_head_icon                               = 2131231964;

    /**
     * Ten above user_head_icon at 2131231964, so 2131231965 through 2131231973 are held by no
     * field.
     */
    public static final int wd_logo                                      = 2131231974;

    public static final int wheel_bg                                     = 2131231975;

    /**
     * white_back_arrow, assigned 2131231976 in the static initializer, fills the one slot between
     * wheel_bg at 2131231975 and this 2131231977.
     */
    public static final int write_edge_rectangle_normal                  = 2131231977;

    public static final int write_edge_rectangle_pressed                 = 2131231978;

    public static final int write_edge_rectangle_selector                 = 2131231979;

    /**
     * Two above write_edge_rectangle_selector, with 2131231980 unheld. 2131231985 is likewise
     * skipped before xx_btn_kongjian.
     */
    public static final int x_toast_bg                                   = 2131231981;

    public static final int xiaobao                                      = 2131231982;

    public static final int xlistview_arrow                              = 2131231983;

    public static final int xunz_icon_moren                              = 2131231984;

    public static final int xx_btn_kongjian                              = 2131231986;

    /**
     * Six above xx_btn_kongjian at 2131231986, leaving 2131231987 through 2131231991 unheld.
     */
    public static final int yellow_btn_background                        = 2131231992;

    public static final int zb_img_bcjp                                  = 2131231993;

    public static final int zb_img_mszq                                  = 2131231994;

    public static final int zhanwei                                      = 2131231995;

    public static final int zhibo_answer                                 = 2131231996;

    public static final int zhibo_avatar                                 = 2131231997;

    public static final int zhibo_beshu                                  = 2131231998;

    public static final int zhibo_biaoqing                               = 2131231999;

    public static final int zhibo_bubble                                 = 2131232000;

    /**
     * Four above zhibo_bubble at 2131232000. 2131232001 to 2131232003 belong to no field.
     */
    public static final int zhibo_close_tankong                          = 2131232004;

    public static final int zhibo_elective                               = 2131232005;

    public static final int zhibo_expression                             = 2131232006;

    public static final int zhibo_houtui                                 = 2131232007;

    public static final int zhibo_keyboard                               = 2131232008;

    public static final int zhibo_lianmai                                = 2131232009;

    public static final int zhibo_pause                                  = 2131232010;

    public static final int zhibo_playing                                = 2131232011;

    public static final int zhibo_qinajin                                = 2131232012;

    public static final int zhibo_return                                 = 2131232013;

    public static final int zhibo_route                                  = 2131232014;

    public static final int zhibo_service                                = 2131232015;

    public static final int zhibo_switching1                             = 2131232016;

    public static final int zhibo_tanmu_guanbi                           = 2131232017;

    public static final int zhibo_tanmu_kaiqi                            = 2131232018;

    public static final int zhibo_wait                                   = 2131232019;

    public static final int zhibo_zoomin                                 = 2131232020;

    /**
     * Highest value in the class. It is 16,251,626 below Integer.MAX_VALUE, so every field here is
     * a positive int. The fields span the 1,295 numbers from 2131230727 to 2131232021, and not all
     * of those numbers are held.
     */
    public static final int zhibo_zoomout                                = 2131232021;

    // Assigned in the static initializer, so these are not compile-time constants.

    public static final int pop_icon_zbz;

    /**
     * A blank final must be assigned exactly once by the static initializer. Deleting its
     * assignment there, or adding a second one, stops compilation.
     */
    public static final int pop_icon_no_live;

    /**
     * Other classes read this field at run time instead of having its number copied in when they
     * compile. A new value assigned below takes effect without rebuilding them.
     */
    public static final int lb_btn_sf;

    /**
     * Not a constant expression, so it cannot appear as a case label in a switch or as an
     * annotation element value. Only the literal-initialized fields above can.
     */
    public static final int lb_btn_qp;

    /**
     * Its value places it among the listed fields in number order, just above
     * course_shape_video_top_layout_hide_teacher_bg. It is declared down here because it is
     * assigned in the static block.
     */
    public static final int course_shape_white_corner;

    /**
     * Takes the larger of the two values given to the course_shape_white_corner variants,
     * 2131230985. The _bottom field below gets 2131230984, so the number order does not follow the
     * declaration order.
     */
    public static final int course_shape_white_corner_top;

    public static final int course_shape_white_corner_bottom;

    /**
     * Its static-block value, 2131230986, is one above course_shape_white_corner_top. Together
     * they close the run that starts at course_shape_white_corner.
     */
    public static final int course_sj_icon_zzzb;

    /**
     * One above course_shape_blue_corner_lr by value, although it is declared first. Nothing
     * depends on that, since every assignment below is an independent literal.
     */
    public static final int course_shape_orange_corner_lr;

    public static final int course_shape_blue_corner_lr;

    /**
     * One of three course_pad_video fields declared here whose values fall inside the listed
     * course_pad_video stretch. They sit at odd offsets there: 2131230959, 2131230961 and
     * 2131230965.
     */
    public static final int course_pad_video_top_layout_bg;

    public static final int course_pad_video_full_window_controll_bg;

    public static final int course_pad_video_bottom_layout_bg;

    /**
     * The value given below is the only number between course_gradient_dart_grey and
     * course_layer_item_progressbar_blue. It therefore lies between two listed fields that are
     * otherwise adjacent by one.
     */
    public static final int course_jikaofm;

    /**
     * Reading any blank final here first triggers class initialization. Callers see the number the
     * static block assigns, not the default 0 that an int field holds before initialization.
     */
    public static final int course_def;

    /**
     * Its value lands between course_pb_lecture_download_bg and
     * course_player_video_second_progress. That makes it the only static-block value inside the
     * course_p-named stretch outside the pad group.
     */
    public static final int course_play;

    /**
     * Assigned one above course_calendar_dialog_item_gray_corner, although declared before it.
     * Both lie between course_calendar_dialog_close_selector and course_calendar_dilog_item_bg.
     */
    public static final int course_calendar_dialog_item_white_corner;

    public static final int course_calendar_dialog_item_gray_corner;

    /**
     * Its value is one above course_arrow_down, and both sit below course_bg_black. They are the
     * lowest numbers any blank final receives.
     */
    public static final int course_arrow_up;

    public static final int course_arrow_down;

    /**
     * Receives the number straight after course_study_last, the listed field with the nearest
     * lower value.
     */
    public static final int course_xx_icon_new;

    /**
     * The only blank final whose value lies above 2131231761. Every other value set in the static
     * block falls between 2131230927 and 2131231761.
     */
    public static final int white_back_arrow;

    static {
        // Runs once, when the class is first initialized; the JVM holds other threads back until
        // it finishes. Assignments follow the order written here, which matches neither
        // declaration order nor value order. No assignment reads another field, so reordering the
        // lines would not change any result.
        pop_icon_zbz = 2131231761;
        pop_icon_no_live = 2131231755;
        // Set before lb_btn_qp yet one higher, 2131231413 against 2131231412. Together they fill
        // the two slots between lb_btn_gdxq and lb_btn_tjbi.
        lb_btn_sf = 2131231413;
        lb_btn_qp = 2131231412;
        // The next three lines give the course_shape_white_corner group 2131230983, 2131230985 and
        // 2131230984. With course_sj_icon_zzzb after them, these four assignments cover 2131230983
        // to 2131230986 without a skip.
        course_shape_white_corner = 2131230983;
        course_shape_white_corner_top = 2131230985;
        course_shape_white_corner_bottom = 2131230984;
        course_sj_icon_zzzb = 2131230986;
        // Orange gets the higher of the pair here, 2131230979, and blue the lower, 2131230978.
        course_shape_orange_corner_lr = 2131230979;
        course_shape_blue_corner_lr = 2131230978;
        // The three course_pad_video assignments run downward in value, 2131230965, then
        // 2131230961, then 2131230959, each one below the last.
        course_pad_video_top_layout_bg = 2131230965;
        course_pad_video_full_window_controll_bg = 2131230961;
        course_pad_video_bottom_layout_bg = 2131230959;
        // The one value set in this block between 2131230941 and 2131230958.
        course_jikaofm = 2131230944;
        // 2131230940 lies between course_calendar_dilog_item_bg at 2131230935 and
        // course_briderix_video_second_progress at 2131230941.
        course_def = 2131230940;
        course_play = 2131230968;
        // White is set first and is one higher than gray, 2131230934 against 2131230933. The same
        // higher-first pattern holds for course_arrow_up and course_arrow_down below.
        course_calendar_dialog_item_white_corner = 2131230934;
        course_calendar_dialog_item_gray_corner = 2131230933;
        course_arrow_up = 2131230928;
        course_arrow_down = 2131230927;
        // The highest of the course-named values in this block. It is three above
        // course_sj_icon_zzzb at 2131230986.
        course_xx_icon_new = 2131230989;
        // The last assignment, and the largest value in the block by far, 215 above pop_icon_zbz
        // at 2131231761.
        white_back_arrow = 2131231976;
    }

}
