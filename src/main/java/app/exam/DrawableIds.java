/*
 * Defines a flat table of named int constants that other code passes around in place of the names
 * themselves. Every value has 0x7f08 as its upper sixteen bits, and the lower sixteen bits run
 * from 0x0007 to 0x0525, so each one is a positive int of about 2.13 billion. The class declares
 * no methods and holds no instance state, and since every field is final no value can be
 * reassigned at run time. Callers only read, compare, store or pass these numbers. Declaration
 * order mostly follows value order but not everywhere, and the values leave gaps, so neither order
 * nor offset arithmetic holds across groups.
 */
package app.exam;

/**
 * The class is final, so it cannot be extended and no other class can extend it. Each member is
 * static and is reached as DrawableIds.name, with nothing kept per instance.
 */
public final class DrawableIds {

    /**
     * Each field below is a public static final int set from a literal, which makes it a
     * compile-time constant. javac copies the number into every class that reads it, so after a
     * value changes here, any dependent class that is not recompiled keeps the old number. Such
     * constants are also legal switch case labels. Worked example: 0x7f080007 is 0x7f080000
     * (2131230720) plus 7, which gives 2131230727, the number a decimal log line would show.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    /**
     * The suffixes 000 and 015 are not offsets. The two values are 0x7f08000c and 0x7f08000d, one
     * apart rather than fifteen. The radio pair at 0x12/0x13 follows the same rule, so a frame
     * number in a name cannot be added to a base id.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    /**
     * The same holds for the switch pair: _00001 and _00012 sit at 0x7f080014 and 0x7f080015.
     * These two values differ by one, not eleven.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_voice_search_api_material = 0x7f080028;
    /**
     * Dark and light list variants come in adjacent pairs with dark first: 0x29/0x2a here,
     * 0x2f/0x30 for pressed, 0x31/0x32 for transition, 0x33/0x34 for disabled, and 0x35/0x36 for
     * the plain selector. The class has no mapping from one variant to the other, so code that
     * switches between them must name both constants.
     */
    public static final int abc_item_background_holo_dark = 0x7f080029;
    public static final int abc_item_background_holo_light = 0x7f08002a;
    public static final int abc_list_divider_material = 0x7f08002b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
    public static final int abc_list_focused_holo = 0x7f08002d;
    public static final int abc_list_longpressed_holo = 0x7f08002e;
    public static final int abc_list_pressed_holo_dark = 0x7f08002f;
    public static final int abc_list_pressed_holo_light = 0x7f080030;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
    public static final int abc_list_selector_holo_dark = 0x7f080035;
    public static final int abc_list_selector_holo_light = 0x7f080036;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
    public static final int abc_popup_background_mtrl_mult = 0x7f080038;
    public static final int abc_ratingbar_indicator_material = 0x7f080039;
    public static final int abc_ratingbar_material = 0x7f08003a;
    public static final int abc_ratingbar_small_material = 0x7f08003b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
    public static final int abc_seekbar_thumb_material = 0x7f080041;
    public static final int abc_seekbar_tick_mark_material = 0x7f080042;
    public static final int abc_seekbar_track_material = 0x7f080043;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
    public static final int abc_spinner_textfield_background_material = 0x7f080045;
    /**
     * Values jump here from 0x7f080045 to 0x7f080048, and further down from 0x7f08004c to
     * 0x7f080050. No field has 0x46, 0x47, 0x4d, 0x4e or 0x4f, so a stored int in one of these
     * gaps matches none of the constants.
     */
    public static final int abc_switch_thumb_material = 0x7f080048;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
    public static final int abc_tab_indicator_material = 0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
    public static final int abc_text_cursor_material = 0x7f08004c;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_material = 0x7f080054;
    public static final int abc_vector_test = 0x7f080055;
    public static final int answer_btn_countdown = 0x7f080057;
    public static final int answer_card_correct_bg = 0x7f080058;
    public static final int answer_card_error_bg = 0x7f080059;
    /**
     * avd_hide_password (0x5c) and avd_show_password (0x5d) are one set of ids.
     * design_ic_visibility (0x119), design_ic_visibility_off (0x11a) and design_password_eye
     * (0x11b) are another, with values of their own. The calling code chooses which set to use;
     * nothing here links them.
     */
    public static final int avd_hide_password = 0x7f08005c;
    public static final int avd_show_password = 0x7f08005d;
    /**
     * The stem is spelled backgroud, and ixvelix_pad_backgroud_start_bg (0x7f0801ce) repeats it,
     * so a text search for background finds neither field. backgroud_start_bg (0x5f) and the pad
     * field are two separate ids.
     */
    public static final int backgroud_gray_shape = 0x7f08005e;
    public static final int backgroud_start_bg = 0x7f08005f;
    /**
     * From here to bg_unselected_update_textsize, declaration order leaves value order: 0x78,
     * 0x7b, 0x7c, then 0x88, 0x89, then back down through 0x7d to 0x84, then 0x87 and 0x8a.
     * Anything that gathers the values in declaration order and expects them sorted has to sort
     * them first. No field has 0x79, 0x7a, 0x85 or 0x86.
     */
    public static final int bg_graduation_result_gradual = 0x7f080078;
    public static final int bg_login_loading = 0x7f08007b;
    public static final int bg_paper_more_down = 0x7f08007c;
    public static final int bg_show_answer_analysis = 0x7f080088;
    public static final int bg_six_radius_white = 0x7f080089;
    /**
     * These eight ids form a grid of muli and single, each with right, selected, unselected and
     * wrong: muli on 0x7d to 0x80, single on 0x81 to 0x84. Each single value is its muli twin plus
     * 4. The pad grid keeps that plus-4 rule (0x1cf to 0x1d2, 0x1d3 to 0x1d6), but it lies 0x152
     * above this one.
     */
    public static final int bg_ques_option_muli_right = 0x7f08007d;
    public static final int bg_ques_option_muli_selected = 0x7f08007e;
    public static final int bg_ques_option_muli_unselected = 0x7f08007f;
    public static final int bg_ques_option_muli_wrong = 0x7f080080;
    public static final int bg_ques_option_single_right = 0x7f080081;
    public static final int bg_ques_option_single_selected = 0x7f080082;
    public static final int bg_ques_option_single_unselected = 0x7f080083;
    public static final int bg_ques_option_single_wrong = 0x7f080084;
    /**
     * The selected and unselected text-size backgrounds are not neighbours: 0x87 and 0x8a.
     * bg_show_answer_analysis (0x88) and bg_six_radius_white (0x89) sit between them, so
     * unselected is not selected plus one.
     */
    public static final int bg_selected_update_textsize = 0x7f080087;
    public static final int bg_unselected_update_textsize = 0x7f08008a;
    public static final int blue_btn_background = 0x7f08008b;
    /**
     * border_blue_circle_4bb9ff (0x8c) and ixvelix_border_blue_circle (0x1b5) are separate ids
     * despite the shared stem. So are ixvelix_btn_blue_4bb9ff (0x1b6) and its _c20 variant
     * (0x1b7). The trailing letters and digits are part of each name only.
     */
    public static final int border_blue_circle_4bb9ff = 0x7f08008c;
    /**
     * Checkbox and radio ids each follow a pattern of a steady state, then an animation leaving
     * it. Checkbox: checked 0x90, checked_to_unchecked 0x91, unchecked 0x92, unchecked_to_checked
     * 0x93. Radio: off 0x97, off_to_on 0x98, on 0x99, on_to_off 0x9a. Within each group the
     * animation to use after a state is that state plus one.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080090;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080091;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080092;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080093;
    public static final int btn_gray_cccccc_c20 = 0x7f080094;
    public static final int btn_plus_other = 0x7f080095;
    public static final int btn_quit_black_e8e8e8 = 0x7f080096;
    public static final int btn_radio_off_mtrl = 0x7f080097;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080098;
    public static final int btn_radio_on_mtrl = 0x7f080099;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08009a;
    /**
     * buffer_smile starts after a gap: no field has 0x9b through 0x9e.
     */
    public static final int buffer_smile = 0x7f08009f;
    /**
     * The plain calculator button set covers blue, gray and white, each with a normal and a press
     * id, plus one selector per colour. The blue and gray selectors (0xa0, 0xa1) come before the
     * state ids, but the white selector (0xa8) comes after them. The pad set further down has only
     * the blue trio, so a pad screen that needs gray or white has no pad constant of its own.
     */
    public static final int button_cal_blue_selector = 0x7f0800a0;
    public static final int button_cal_gray_selector = 0x7f0800a1;
    public static final int button_cal_normal_blue = 0x7f0800a2;
    public static final int button_cal_normal_gray = 0x7f0800a3;
    public static final int button_cal_normal_white = 0x7f0800a4;
    public static final int button_cal_press_blue = 0x7f0800a5;
    public static final int button_cal_press_gray = 0x7f0800a6;
    public static final int button_cal_press_white = 0x7f0800a7;
    public static final int button_cal_white_selector = 0x7f0800a8;
    public static final int buy_course_tip_selector = 0x7f0800a9;
    /**
     * cal_close (0xaa) and pad_cal_close (0x37a) are two separate ids. The four caogao_ ids follow
     * cal_close at 0xab to 0xae.
     */
    public static final int cal_close = 0x7f0800aa;
    public static final int caogao_close = 0x7f0800ab;
    public static final int caogao_del = 0x7f0800ac;
    public static final int caogao_houtui = 0x7f0800ad;
    public static final int caogao_qiajin = 0x7f0800ae;
    public static final int common_btn_half_trans_selector = 0x7f0800c5;
    public static final int common_icon_score = 0x7f0800c6;
    public static final int common_icon_shut = 0x7f0800c7;
    public static final int common_load = 0x7f0800c8;
    public static final int common_white_gray_selector = 0x7f0800c9;
    /**
     * This pair uses two stems, course_buy_tip_unable at 0xd3 and course_bug_tip_enable at 0xd2,
     * and it is declared in descending value order. Each must be written exactly as spelled.
     * buy_course_tip_selector (0xa9) is a third id with no numeric link to either.
     */
    public static final int course_buy_tip_unable = 0x7f0800d3;
    public static final int course_bug_tip_enable = 0x7f0800d2;
    /**
     * No field has a value from 0xdf through 0x10a, which lies between course_duration_icon (0xde)
     * and course_source_icon (0x10b).
     */
    public static final int course_duration_icon = 0x7f0800de;
    public static final int course_source_icon = 0x7f08010b;
    public static final int date_icon_fail = 0x7f08010e;
    public static final int date_icon_shz = 0x7f08010f;
    public static final int date_icon_success = 0x7f080110;
    public static final int datika_subjective = 0x7f080111;
    /**
     * Day and night mode both list selected before unselected, day at 0x112/0x113 and night at
     * 0x35a/0x35b. The two pairs are 0x248 apart, and the class has no way to reach one pair from
     * the other, so a mode switch must swap both constants. do_ques_bg_menu and its _night variant
     * use the same naming at 0x1a7/0x1a8.
     */
    public static final int day_mode_selected = 0x7f080112;
    public static final int day_mode_unselected = 0x7f080113;
    public static final int daytest_option_item_bg = 0x7f080114;
    public static final int debug_widget_bg = 0x7f080115;
    public static final int design_bottom_navigation_item_background = 0x7f080117;
    public static final int design_fab_background = 0x7f080118;
    public static final int design_ic_visibility = 0x7f080119;
    public static final int design_ic_visibility_off = 0x7f08011a;
    public static final int design_password_eye = 0x7f08011b;
    public static final int design_snackbar_background = 0x7f08011c;
    /**
     * dialog_exit_bg (0x11d), exit_dialog_background (0x24b) and exit_dialog_bg (0x24c) share
     * words but are three different ids. Swapping one name for another compiles cleanly and
     * selects a different value.
     */
    public static final int dialog_exit_bg = 0x7f08011d;
    public static final int dialog_loading = 0x7f08011e;
    public static final int dl_biz_talroro_common_shape_normal_button = 0x7f08011f;
    public static final int dl_kit_pop_close = 0x7f080121;
    public static final int dl_player_common_shape_normal_button_normal = 0x7f080122;
    /**
     * The briderix_ ids form one run with no gaps from 0x123 to 0x1a4, 130 values in all. Each
     * value in that range belongs to exactly one briderix_ field, including the two odd spellings
     * noted below.
     */
    public static final int briderix_audio_cover_pause = 0x7f080123;
    public static final int briderix_audio_cover_start = 0x7f080124;
    public static final int briderix_audio_float_close = 0x7f080125;
    public static final int briderix_audio_float_icon = 0x7f080126;
    public static final int briderix_audio_float_loading = 0x7f080127;
    public static final int briderix_audio_float_loading_icon = 0x7f080128;
    public static final int briderix_audio_float_pause = 0x7f080129;
    public static final int briderix_audio_float_start = 0x7f08012a;
    public static final int briderix_audio_forward = 0x7f08012b;
    public static final int briderix_audio_loading = 0x7f08012c;
    public static final int briderix_audio_loading_icon = 0x7f08012d;
    public static final int briderix_audio_next_selector = 0x7f08012e;
    public static final int briderix_audio_notify_next = 0x7f08012f;
    public static final int briderix_audio_notify_play = 0x7f080130;
    public static final int briderix_audio_notify_pre = 0x7f080131;
    public static final int briderix_audio_pause = 0x7f080132;
    public static final int briderix_audio_pause_selector = 0x7f080133;
    /**
     * Most triples are declared as base, then _normal, then _press, each one higher. pop_back is
     * 0x134 to 0x136, pop_forward 0x137 to 0x139, tab_course 0x13d to 0x13f, tab_note 0x143 to
     * 0x145 and tab_timer 0x148 to 0x14a. The download tab breaks the order: its press id 0x140
     * comes before base 0x141 and normal 0x142, so base plus 2 there gives 0x143, which is
     * tab_note.
     */
    public static final int briderix_audio_pop_back = 0x7f080134;
    public static final int briderix_audio_pop_back_normal = 0x7f080135;
    public static final int briderix_audio_pop_back_press = 0x7f080136;
    public static final int briderix_audio_pop_forward = 0x7f080137;
    public static final int briderix_audio_pop_forward_normal = 0x7f080138;
    public static final int briderix_audio_pop_forward_press = 0x7f080139;
    public static final int briderix_audio_pre_selector = 0x7f08013a;
    public static final int briderix_audio_progress_back = 0x7f08013b;
    public static final int briderix_audio_start_selector = 0x7f08013c;
    public static final int briderix_audio_tab_course = 0x7f08013d;
    public static final int briderix_audio_tab_course_normal = 0x7f08013e;
    public static final int briderix_audio_tab_course_press = 0x7f08013f;
    /**
     * The pressed state of this tab is only available under the spelling below. The class has no
     * briderix_audio_tab_download_press, while briderix_audio_tab_download (0x7f080141) and
     * briderix_audio_tab_download_normal (0x7f080142) use the other spelling.
     */
    public static final int briderix_audio_tab_downlaod_press = 0x7f080140;
    public static final int briderix_audio_tab_download = 0x7f080141;
    public static final int briderix_audio_tab_download_normal = 0x7f080142;
    public static final int briderix_audio_tab_note = 0x7f080143;
    public static final int briderix_audio_tab_note_normal = 0x7f080144;
    public static final int briderix_audio_tab_note_press = 0x7f080145;
    public static final int briderix_audio_tab_speed_normal = 0x7f080146;
    /**
     * The pressed speed-tab id exists only under this name. There is no
     * briderix_audio_tab_speed_press and no plain briderix_audio_tab_speed, only the _normal field
     * above.
     */
    public static final int briderix_audio_tab_spees_press = 0x7f080147;
    public static final int briderix_audio_tab_timer = 0x7f080148;
    public static final int briderix_audio_tab_timer_normal = 0x7f080149;
    public static final int briderix_audio_tab_timer_press = 0x7f08014a;
    public static final int briderix_audio_title_back_selector = 0x7f08014b;
    public static final int briderix_audio_title_switch_video = 0x7f08014c;
    /**
     * Names are sorted as text, so battery_100 (0x14e) falls between _10 (0x14d) and _20 (0x14f).
     * A battery level cannot be scaled into an id. For example, level 60 gives 0x151, but level
     * 100 gives 0x14e, which is lower than level 20's 0x14f. Each of the six levels, and _charging
     * at 0x153, must be picked by name.
     */
    public static final int briderix_battery_10 = 0x7f08014d;
    public static final int briderix_battery_100 = 0x7f08014e;
    public static final int briderix_battery_20 = 0x7f08014f;
    public static final int briderix_battery_40 = 0x7f080150;
    public static final int briderix_battery_60 = 0x7f080151;
    public static final int briderix_battery_80 = 0x7f080152;
    public static final int briderix_battery_charging = 0x7f080153;
    public static final int briderix_btn_enter_pip_land = 0x7f080154;
    public static final int briderix_btn_enter_pip_port = 0x7f080155;
    public static final int briderix_btn_next = 0x7f080156;
    /**
     * The two fifteen-second step ids, next at 0x157 and previous at 0x15b, are separate from
     * briderix_video_btn_h15s (0x17d) and briderix_video_btn_q15sx (0x17e). A video control and a
     * player-button control may each need their own.
     */
    public static final int briderix_btn_next_fifteen_seconds = 0x7f080157;
    public static final int briderix_btn_pause = 0x7f080158;
    public static final int briderix_btn_play = 0x7f080159;
    public static final int briderix_btn_previous = 0x7f08015a;
    public static final int briderix_btn_previous_fifteen_seconds = 0x7f08015b;
    public static final int briderix_default_progress_bg = 0x7f08015c;
    public static final int briderix_dialog_backward_icon = 0x7f08015d;
    public static final int briderix_dialog_bg = 0x7f08015e;
    public static final int briderix_dialog_brightness = 0x7f08015f;
    public static final int briderix_dialog_check_selector = 0x7f080160;
    public static final int briderix_dialog_checked = 0x7f080161;
    public static final int briderix_dialog_forward_icon = 0x7f080162;
    public static final int briderix_dialog_progress_bg = 0x7f080163;
    public static final int briderix_dialog_progressbar = 0x7f080164;
    public static final int briderix_dialog_uncheck = 0x7f080165;
    public static final int briderix_dialog_volume_icon = 0x7f080166;
    public static final int briderix_float_bg = 0x7f080167;
    /**
     * The four picture-in-picture icons run next, pause, play, pre at 0x168 to 0x16b, in name
     * order. They share no values with briderix_btn_play (0x159) or briderix_btn_pause (0x158).
     */
    public static final int briderix_iv_pip_next = 0x7f080168;
    public static final int briderix_iv_pip_pause = 0x7f080169;
    public static final int briderix_iv_pip_play = 0x7f08016a;
    public static final int briderix_iv_pip_pre = 0x7f08016b;
    public static final int briderix_music_lock_bg = 0x7f08016c;
    public static final int briderix_pop_bg = 0x7f08016d;
    /**
     * The seek thumb uses _pressed (0x171), while the other briderix_ groups use _press. A name
     * built by swapping only the suffix will not compile for this one.
     */
    public static final int briderix_seek_progress = 0x7f08016e;
    public static final int briderix_seek_thumb = 0x7f08016f;
    public static final int briderix_seek_thumb_normal = 0x7f080170;
    public static final int briderix_seek_thumb_pressed = 0x7f080171;
    public static final int briderix_setting_btn_select_bg = 0x7f080172;
    /**
     * briderix_title_back_normal/_press (0x173/0x174) and briderix_audio_title_back_selector
     * (0x14b) are unrelated values. The selector id is not derived from the two state ids.
     */
    public static final int briderix_title_back_normal = 0x7f080173;
    public static final int briderix_title_back_press = 0x7f080174;
    /**
     * The stem here is vide, not video. This field (0x175) is a separate id from the evaluate
     * normal, press and selector trio at 0x184 to 0x186.
     */
    public static final int briderix_vide_top_evaluate = 0x7f080175;
    public static final int briderix_video_audio_icon_end = 0x7f080176;
    public static final int briderix_video_audio_icon_start = 0x7f080177;
    public static final int briderix_video_bottom_bg = 0x7f080178;
    /**
     * Only pause has a full base, _normal, _press set (0x179 to 0x17b).
     * briderix_video_bottom_start (0x17c) stands alone, and code that expects a matching
     * start_press finds no field.
     */
    public static final int briderix_video_bottom_pause = 0x7f080179;
    public static final int briderix_video_bottom_pause_normal = 0x7f08017a;
    public static final int briderix_video_bottom_pause_press = 0x7f08017b;
    public static final int briderix_video_bottom_start = 0x7f08017c;
    public static final int briderix_video_btn_h15s = 0x7f08017d;
    public static final int briderix_video_btn_q15sx = 0x7f08017e;
    public static final int briderix_video_capture = 0x7f08017f;
    public static final int briderix_video_center_start = 0x7f080180;
    public static final int briderix_video_chapter_icon = 0x7f080181;
    public static final int briderix_video_cover = 0x7f080182;
    public static final int briderix_video_definition_text_color_selector = 0x7f080183;
    /**
     * Video selector triples put normal, press and selector in that order: evaluate 0x184 to
     * 0x186, full_back 0x187 to 0x189, top_more 0x19d to 0x19f. This is the reverse of the audio
     * pop_ groups, where the base name comes first. Lock and unlock each pair a base with its
     * selector: 0x193/0x194 and 0x1a3/0x1a4.
     */
    public static final int briderix_video_evaluate_normal = 0x7f080184;
    public static final int briderix_video_evaluate_press = 0x7f080185;
    public static final int briderix_video_evaluate_selector = 0x7f080186;
    public static final int briderix_video_full_back_normal = 0x7f080187;
    public static final int briderix_video_full_back_press = 0x7f080188;
    public static final int briderix_video_full_back_selector = 0x7f080189;
    public static final int briderix_video_fullscreen = 0x7f08018a;
    public static final int briderix_video_guide_light = 0x7f08018b;
    public static final int briderix_video_guide_play = 0x7f08018c;
    public static final int briderix_video_guide_progress = 0x7f08018d;
    public static final int briderix_video_guide_volume = 0x7f08018e;
    public static final int briderix_video_light_icon_end = 0x7f08018f;
    public static final int briderix_video_light_icon_start = 0x7f080190;
    public static final int briderix_video_loading = 0x7f080191;
    public static final int briderix_video_loading_icon = 0x7f080192;
    public static final int briderix_video_lock = 0x7f080193;
    public static final int briderix_video_lock_selector = 0x7f080194;
    public static final int briderix_video_next = 0x7f080195;
    public static final int briderix_video_paper_toolbar = 0x7f080196;
    public static final int briderix_video_second_progress = 0x7f080197;
    public static final int briderix_video_setting_btn_bg = 0x7f080198;
    public static final int briderix_video_setting_divider = 0x7f080199;
    public static final int briderix_video_smallscreen = 0x7f08019a;
    public static final int briderix_video_soon_play_close = 0x7f08019b;
    public static final int briderix_video_top_bg = 0x7f08019c;
    public static final int briderix_video_top_more_normal = 0x7f08019d;
    public static final int briderix_video_top_more_press = 0x7f08019e;
    public static final int briderix_video_top_more_selector = 0x7f08019f;
    public static final int briderix_video_top_portrait_back = 0x7f0801a0;
    public static final int briderix_video_top_share = 0x7f0801a1;
    public static final int briderix_video_top_switch_audio = 0x7f0801a2;
    public static final int briderix_video_unlock = 0x7f0801a3;
    public static final int briderix_video_unlock_selector = 0x7f0801a4;
    public static final int do_exam_xunz_icon_moren = 0x7f0801a5;
    public static final int do_exam_xx_bg = 0x7f0801a6;
    public static final int do_ques_bg_menu = 0x7f0801a7;
    public static final int do_ques_bg_menu_night = 0x7f0801a8;
    public static final int do_ques_calculator = 0x7f0801a9;
    /**
     * do_question_jyxz_btn_wxz (0x7f0801aa) and ixvelix_jyxz_btn_wxz (0x7f0801c2) are separate
     * fields with different values. The same holds for the _xz pair, 0x7f0801ab and 0x7f0801c3.
     * Swapping one name for its near twin silently selects a different id, with no compile error.
     */
    public static final int do_question_jyxz_btn_wxz = 0x7f0801aa;
    public static final int do_question_jyxz_btn_xz = 0x7f0801ab;
    /**
     * collect and collected are adjacent (0x1ae/0x1af), but close_parent (0x1ad) and show_parent
     * (0x1b1) are not. mistake_record (0x1b0) sits between them, so show_parent is not
     * close_parent plus one.
     */
    public static final int doques_btn_ask = 0x7f0801ac;
    public static final int doques_btn_close_parent = 0x7f0801ad;
    public static final int doques_btn_collect = 0x7f0801ae;
    public static final int doques_btn_collected = 0x7f0801af;
    public static final int doques_btn_mistake_record = 0x7f0801b0;
    public static final int doques_btn_show_parent = 0x7f0801b1;
    /**
     * The ixvelix_ ids run with no gaps from 0x1b2 to 0x20c, 91 values, sorted by name. That
     * includes the whole ixvelix_pad_ subset from 0x1ce to 0x1fe.
     */
    public static final int ixvelix_bg_video_study_data_course = 0x7f0801b2;
    public static final int ixvelix_blue_btn_highlight = 0x7f0801b3;
    public static final int ixvelix_blue_btn_normal = 0x7f0801b4;
    public static final int ixvelix_border_blue_circle = 0x7f0801b5;
    public static final int ixvelix_btn_blue_4bb9ff = 0x7f0801b6;
    public static final int ixvelix_btn_blue_4bb9ff_c20 = 0x7f0801b7;
    /**
     * ixvelix_btn_minus (0x1b8) and ixvelix_btn_plus (0x1b9) are adjacent. btn_plus_other (0x95)
     * is an unrelated id in the plain set.
     */
    public static final int ixvelix_btn_minus = 0x7f0801b8;
    public static final int ixvelix_btn_plus = 0x7f0801b9;
    public static final int ixvelix_btn_replay_supplementary_btn_white = 0x7f0801ba;
    /**
     * The submit button has three states here: plain, disable and pressed, at 0x1bb to 0x1bd.
     * ixvelix_selector_submit_blue (0x207) and ixvelix_shape_blue with its _disable twin
     * (0x208/0x209) are further ids with similar names.
     */
    public static final int ixvelix_btn_submit_blue_corners = 0x7f0801bb;
    public static final int ixvelix_btn_submit_blue_disable_corners = 0x7f0801bc;
    public static final int ixvelix_btn_submit_blue_pressed_corners = 0x7f0801bd;
    public static final int ixvelix_common_btn_gray_selector = 0x7f0801be;
    public static final int ixvelix_free_dialog_bg = 0x7f0801bf;
    public static final int ixvelix_icon_arrow = 0x7f0801c0;
    public static final int ixvelix_initialize_background = 0x7f0801c1;
    public static final int ixvelix_jyxz_btn_wxz = 0x7f0801c2;
    public static final int ixvelix_jyxz_btn_xz = 0x7f0801c3;
    public static final int ixvelix_list_more2 = 0x7f0801c4;
    public static final int ixvelix_login_btn1_normal = 0x7f0801c5;
    public static final int ixvelix_main_class_line = 0x7f0801c6;
    /**
     * ixvelix_nav_btn_down (0x1c7) and ixvelix_nav_btn_up (0x1c9) are not adjacent, since
     * nav_btn_gb (0x1c8) sits between them. They also do not match the unprefixed tab_down (0x4a3)
     * and tab_up (0x4a8).
     */
    public static final int ixvelix_nav_btn_down = 0x7f0801c7;
    public static final int ixvelix_nav_btn_gb = 0x7f0801c8;
    public static final int ixvelix_nav_btn_up = 0x7f0801c9;
    public static final int ixvelix_nav_btn_xz_n = 0x7f0801ca;
    public static final int ixvelix_nav_btn_zk = 0x7f0801cb;
    public static final int ixvelix_oval_dot_shape_red = 0x7f0801cc;
    public static final int ixvelix_pad_back_arrow = 0x7f0801cd;
    public static final int ixvelix_pad_backgroud_start_bg = 0x7f0801ce;
    /**
     * The ixvelix_pad_ option backgrounds mirror the bg_ques_option_ names, but they are
     * distinct values. For example, muli_right is 0x7f0801cf here and 0x7f08007d in the plain set.
     * A pad layout and a phone layout each need their own constant.
     */
    public static final int ixvelix_pad_bg_ques_option_muli_right = 0x7f0801cf;
    public static final int ixvelix_pad_bg_ques_option_muli_selected = 0x7f0801d0;
    public static final int ixvelix_pad_bg_ques_option_muli_unselected = 0x7f0801d1;
    public static final int ixvelix_pad_bg_ques_option_muli_wrong = 0x7f0801d2;
    public static final int ixvelix_pad_bg_ques_option_single_right = 0x7f0801d3;
    public static final int ixvelix_pad_bg_ques_option_single_selected = 0x7f0801d4;
    public static final int ixvelix_pad_bg_ques_option_single_unselected = 0x7f0801d5;
    public static final int ixvelix_pad_bg_ques_option_single_wrong = 0x7f0801d6;
    public static final int ixvelix_pad_button_cal_blue_selector = 0x7f0801d7;
    public static final int ixvelix_pad_button_cal_normal_blue = 0x7f0801d8;
    public static final int ixvelix_pad_button_cal_press_blue = 0x7f0801d9;
    public static final int ixvelix_pad_color_store_question_selector = 0x7f0801da;
    public static final int ixvelix_pad_dialog_bg = 0x7f0801db;
    /**
     * The answer-card states done, done_right, done_wrong, select and undone occupy 0x1dc to 0x1e0
     * in name order. The error-topic tab group follows at 0x1e1 to 0x1e4.
     */
    public static final int ixvelix_pad_do_answer_card_done = 0x7f0801dc;
    public static final int ixvelix_pad_do_answer_card_done_right = 0x7f0801dd;
    public static final int ixvelix_pad_do_answer_card_done_wrong = 0x7f0801de;
    public static final int ixvelix_pad_do_answer_card_select = 0x7f0801df;
    public static final int ixvelix_pad_do_answer_card_undone = 0x7f0801e0;
    public static final int ixvelix_pad_err_topic_tab_item_bg = 0x7f0801e1;
    public static final int ixvelix_pad_err_topic_tab_item_bg_default = 0x7f0801e2;
    public static final int ixvelix_pad_err_topic_tab_item_bg_select = 0x7f0801e3;
    public static final int ixvelix_pad_err_topic_tab_item_color = 0x7f0801e4;
    /**
     * ixvelix_pad_exam_input_bg (0x1e5) is the pad twin of exam_input_bg (0x243). The two option
     * selectors below (0x1f2/0x1f3) mirror the plain selector_question_option_ pair (0x465/0x466),
     * keeping muli before single in both.
     */
    public static final int ixvelix_pad_exam_input_bg = 0x7f0801e5;
    public static final int ixvelix_pad_full_paper_conver = 0x7f0801e6;
    public static final int ixvelix_pad_home_btn_xl = 0x7f0801e7;
    public static final int ixvelix_pad_home_btn_xl_r = 0x7f0801e8;
    public static final int ixvelix_pad_img_hx = 0x7f0801e9;
    public static final int ixvelix_pad_img_hx_n = 0x7f0801ea;
    public static final int ixvelix_pad_parent_radius_corner = 0x7f0801eb;
    public static final int ixvelix_pad_point_importance_star = 0x7f0801ec;
    public static final int ixvelix_pad_radius_corner = 0x7f0801ed;
    public static final int ixvelix_pad_radius_top_corner = 0x7f0801ee;
    public static final int ixvelix_pad_rectangle_shape_bg_new = 0x7f0801ef;
    public static final int ixvelix_pad_sc_icon_sq = 0x7f0801f0;
    public static final int ixvelix_pad_sc_icon_zk = 0x7f0801f1;
    public static final int ixvelix_pad_selector_question_option_muli = 0x7f0801f2;
    public static final int ixvelix_pad_selector_question_option_single = 0x7f0801f3;
    public static final int ixvelix_pad_shape_blue_selector_left = 0x7f0801f4;
    public static final int ixvelix_pad_shape_blue_selector_right = 0x7f0801f5;
    public static final int ixvelix_pad_shape_green = 0x7f0801f6;
    public static final int ixvelix_pad_shape_green_disenable = 0x7f0801f7;
    public static final int ixvelix_pad_shape_green_left = 0x7f0801f8;
    public static final int ixvelix_pad_shape_store_question_selector = 0x7f0801f9;
    public static final int ixvelix_pad_slid_corner = 0x7f0801fa;
    public static final int ixvelix_pad_solid_circle_corner = 0x7f0801fb;
    public static final int ixvelix_pad_stroke_corner = 0x7f0801fc;
    public static final int ixvelix_pad_video_bottom_layout_bg = 0x7f0801fd;
    public static final int ixvelix_pad_video_top_layout_bg = 0x7f0801fe;
    public static final int ixvelix_personal_item_selector = 0x7f0801ff;
    public static final int ixvelix_picturedetails_close = 0x7f080200;
    public static final int ixvelix_picturedetails_magnify = 0x7f080201;
    public static final int ixvelix_picturedetails_shrink = 0x7f080202;
    public static final int ixvelix_point_importance_degree_img_big = 0x7f080203;
    public static final int ixvelix_ratingbar_small = 0x7f080204;
    public static final int ixvelix_searchbar_clean = 0x7f080205;
    public static final int ixvelix_searchbar_icon_search = 0x7f080206;
    public static final int ixvelix_selector_submit_blue = 0x7f080207;
    public static final int ixvelix_shape_blue = 0x7f080208;
    public static final int ixvelix_shape_blue_disable = 0x7f080209;
    public static final int ixvelix_shape_corner2_solid_000000 = 0x7f08020a;
    public static final int ixvelix_ts_btn_close = 0x7f08020b;
    /**
     * ixvelix_vd_bj_btn_sc (0x7f08020c) and doqutestion_vd_bj_btn_sc (0x7f08020e) are two
     * different ids that differ only by one letter in the name. Each must be referenced by its
     * exact spelling.
     */
    public static final int ixvelix_vd_bj_btn_sc = 0x7f08020c;
    /**
     * Three different stems appear across nearby fields: doques_, doqueston_ and doqutestion_. A
     * search on one stem misses fields under the others.
     */
    public static final int doqueston_right_arrow_cbnd = 0x7f08020d;
    public static final int doqutestion_vd_bj_btn_sc = 0x7f08020e;
    /**
     * download (0x20f) has no numeric link to briderix_audio_tab_download (0x141). No field has a
     * value from 0x210 through 0x21c.
     */
    public static final int download = 0x7f08020f;
    public static final int drop_down_list_arrow = 0x7f08021d;
    public static final int edit_pen = 0x7f08021f;
    public static final int error_icon = 0x7f080235;
    public static final int exam_center_icon = 0x7f080236;
    public static final int exam_center_item_bg = 0x7f080237;
    public static final int exam_child_item = 0x7f080238;
    public static final int exam_download_item_bg = 0x7f080239;
    public static final int exam_finish = 0x7f08023a;
    public static final int exam_fraction_prompt = 0x7f08023b;
    public static final int exam_gray_shape = 0x7f08023c;
    /**
     * The checked ids sit at 0x23d/0x23e and the unchecked ids, spelled uncheckd, at 0x241/0x242.
     * The two downloaded and downloading icons lie between them, so checked and unchecked are four
     * apart, not one.
     */
    public static final int exam_icon_checked = 0x7f08023d;
    public static final int exam_icon_checked_single = 0x7f08023e;
    public static final int exam_icon_downloaded = 0x7f08023f;
    public static final int exam_icon_downloading = 0x7f080240;
    public static final int exam_icon_uncheckd = 0x7f080241;
    public static final int exam_icon_uncheckd_single = 0x7f080242;
    public static final int exam_input_bg = 0x7f080243;
    public static final int exam_option_item_bg = 0x7f080244;
    public static final int exam_pj_shape = 0x7f080245;
    public static final int exam_prompt_text1 = 0x7f080246;
    public static final int exam_prompt_text2 = 0x7f080247;
    public static final int exam_un_finish = 0x7f080248;
    public static final int exam_undo_button = 0x7f080249;
    public static final int exit_dialog_background = 0x7f08024b;
    public static final int exit_dialog_bg = 0x7f08024c;
    public static final int fgk_add = 0x7f08024d;
    public static final int fgk_stop = 0x7f08024e;
    public static final int gr_img = 0x7f080254;
    public static final int have_done_bg = 0x7f080255;
    public static final int ic_friend_normal = 0x7f080263;
    public static final int ic_launcher = 0x7f080264;
    public static final int ic_launcher_background = 0x7f080265;
    public static final int ic_launcher_foreground = 0x7f080266;
    public static final int ic_loading_rotate = 0x7f080267;
    public static final int ic_mtrl_checked_circle = 0x7f080268;
    public static final int ic_mtrl_chip_checked_black = 0x7f080269;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08026a;
    public static final int ic_mtrl_chip_close_circle = 0x7f08026b;
    public static final int ic_pulltorefresh_arrow = 0x7f08026c;
    public static final int ic_qq_normal = 0x7f08026d;
    public static final int ic_qqzone_normal = 0x7f08026e;
    public static final int ic_tip = 0x7f08026f;
    public static final int ic_wechat_high = 0x7f080270;
    public static final int ic_wechat_normal = 0x7f080271;
    public static final int icon_arrow = 0x7f080272;
    public static final int icon_jpush_category_hot = 0x7f080273;
    public static final int icon_new = 0x7f080275;
    public static final int image = 0x7f08027e;
    public static final int image_dote_blue = 0x7f080280;
    public static final int image_dote_white = 0x7f080281;
    public static final int image_loading = 0x7f080282;
    public static final int image_pager_loading = 0x7f080283;
    public static final int image_wnr = 0x7f080284;
    public static final int image_wwn = 0x7f080285;
    public static final int img_corner_bg_default = 0x7f080286;
    public static final int img_sshd = 0x7f080288;
    public static final int into = 0x7f08028c;
    public static final int jpush_icon_clock = 0x7f08028d;
    public static final int jpush_icon_new = 0x7f08028e;
    public static final int jpush_icon_none_data = 0x7f08028f;
    public static final int kc_btn_close = 0x7f080290;
    public static final int list_label_point = 0x7f0802c4;
    public static final int living_answer_look = 0x7f0802d5;
    public static final int living_answer_no_start = 0x7f0802d6;
    public static final int load_err = 0x7f0802d9;
    /**
     * The twelve loading frames are contiguous, 0x2da through 0x2e5, so frame n (1 to 12) is
     * loading_01 plus n minus 1. For example, n = 5 gives 0x2da + 4 = 0x2de, which is loading_05.
     * Code that relies on this ties itself to these exact values.
     */
    public static final int loading_01 = 0x7f0802da;
    public static final int loading_02 = 0x7f0802db;
    public static final int loading_03 = 0x7f0802dc;
    public static final int loading_04 = 0x7f0802dd;
    public static final int loading_05 = 0x7f0802de;
    public static final int loading_06 = 0x7f0802df;
    public static final int loading_07 = 0x7f0802e0;
    public static final int loading_08 = 0x7f0802e1;
    public static final int loading_09 = 0x7f0802e2;
    public static final int loading_10 = 0x7f0802e3;
    public static final int loading_11 = 0x7f0802e4;
    public static final int loading_12 = 0x7f0802e5;
    /**
     * loading_background comes right after the last frame (0x2e6 = loading_12 + 1). A frame loop
     * that runs one step too far returns this background id instead of failing.
     */
    public static final int loading_background = 0x7f0802e6;
    public static final int material_ic_calendar_black_24dp = 0x7f0802fb;
    public static final int material_ic_clear_black_24dp = 0x7f0802fc;
    public static final int material_ic_edit_black_24dp = 0x7f0802fd;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802fe;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802ff;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080300;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080301;
    public static final int mtrl_dialog_background = 0x7f08030b;
    public static final int mtrl_dropdown_arrow = 0x7f08030c;
    public static final int mtrl_ic_arrow_drop_down = 0x7f08030d;
    public static final int mtrl_ic_arrow_drop_up = 0x7f08030e;
    public static final int mtrl_ic_cancel = 0x7f08030f;
    public static final int mtrl_ic_error = 0x7f080310;
    public static final int mtrl_popupmenu_background = 0x7f080311;
    public static final int mtrl_popupmenu_background_dark = 0x7f080312;
    public static final int mtrl_tabs_default_indicator = 0x7f080313;
    /**
     * No field has 0x315. Only back (0x316/0x317) and close (0x318/0x319) have both _n and _p
     * forms in this group. nav_btn_xz_p (0x323) has no _n partner here; ixvelix_nav_btn_xz_n
     * (0x1ca) carries another prefix.
     */
    public static final int nav_btn_answer = 0x7f080314;
    public static final int nav_btn_back_n = 0x7f080316;
    public static final int nav_btn_back_p = 0x7f080317;
    public static final int nav_btn_close_n = 0x7f080318;
    public static final int nav_btn_close_p = 0x7f080319;
    public static final int nav_btn_dajx_n = 0x7f08031a;
    public static final int nav_btn_delete_n = 0x7f08031b;
    public static final int nav_btn_djs_n = 0x7f08031c;
    public static final int nav_btn_dtk_n = 0x7f08031d;
    public static final int nav_btn_gd_n = 0x7f08031e;
    public static final int nav_btn_gwc_n = 0x7f08031f;
    public static final int nav_btn_jj_n = 0x7f080320;
    public static final int nav_btn_search = 0x7f080321;
    public static final int nav_btn_share_n = 0x7f080322;
    public static final int nav_btn_xz_p = 0x7f080323;
    public static final int nav_icon_notice = 0x7f080324;
    public static final int navigation_empty_icon = 0x7f080325;
    public static final int navigationbar_back_selector = 0x7f080326;
    public static final int navigationbar_share_selector = 0x7f080328;
    /**
     * Two prefixes live side by side: new_exam_ (0x329 to 0x334) and newexam_ (0x339 to 0x358, 32
     * values with no gaps). No field has 0x335 to 0x338. Most new_exam_ pairs use _n/_s, but pj
     * uses _n/_p, and qzt has only _n.
     */
    public static final int new_exam_bgxq_n = 0x7f080329;
    public static final int new_exam_bgxq_s = 0x7f08032a;
    public static final int new_exam_btn_close = 0x7f08032b;
    public static final int new_exam_grasp_shape = 0x7f08032c;
    public static final int new_exam_gxq_n = 0x7f08032d;
    public static final int new_exam_gxq_s = 0x7f08032e;
    public static final int new_exam_overyear_item = 0x7f08032f;
    public static final int new_exam_pj_n = 0x7f080330;
    public static final int new_exam_pj_p = 0x7f080331;
    public static final int new_exam_pop_close = 0x7f080332;
    public static final int new_exam_pop_img = 0x7f080333;
    public static final int new_exam_qzt_n = 0x7f080334;
    public static final int newexam_btn_icon_comment = 0x7f080339;
    public static final int newexam_circler_bg = 0x7f08033a;
    public static final int newexam_do_ques_blue_point = 0x7f08033b;
    public static final int newexam_evaluate_vip_yellow_shape = 0x7f08033c;
    public static final int newexam_fresharrow = 0x7f08033d;
    public static final int newexam_freshing = 0x7f08033e;
    public static final int newexam_icon_add = 0x7f08033f;
    public static final int newexam_icon_comment_gray = 0x7f080340;
    public static final int newexam_icon_open = 0x7f080341;
    public static final int newexam_icon_pause = 0x7f080342;
    public static final int newexam_icon_practice = 0x7f080343;
    /**
     * praise (0x344), praise_pre (0x345) and newexam_praise_selector (0x34d) are three separate
     * ids. The selector is not next to the two ids it shares a name with.
     */
    public static final int newexam_icon_praise = 0x7f080344;
    public static final int newexam_icon_praise_pre = 0x7f080345;
    public static final int newexam_icon_time = 0x7f080346;
    public static final int newexam_keep_on_carving = 0x7f080347;
    public static final int newexam_list_icon_volume = 0x7f080348;
    public static final int newexam_loadarrow = 0x7f080349;
    public static final int newexam_other_bg = 0x7f08034a;
    public static final int newexam_pop_bg_pic = 0x7f08034b;
    public static final int newexam_pop_bg_zn = 0x7f08034c;
    public static final int newexam_praise_selector = 0x7f08034d;
    public static final int newexam_report_icon_arrow = 0x7f08034e;
    public static final int newexam_sign_data = 0x7f08034f;
    public static final int newexam_sign_intelligent = 0x7f080350;
    public static final int newexam_sign_knowledge = 0x7f080351;
    public static final int newexam_sign_master = 0x7f080352;
    public static final int newexam_sign_one = 0x7f080353;
    public static final int newexam_sign_really = 0x7f080354;
    public static final int newexam_sign_self = 0x7f080355;
    public static final int newexam_yd_blue_shape = 0x7f080356;
    public static final int newexam_yd_gray_shape = 0x7f080357;
    public static final int newexam_yd_select = 0x7f080358;
    public static final int night_mode_selected = 0x7f08035a;
    public static final int night_mode_unselected = 0x7f08035b;
    public static final int not_done_bg = 0x7f08035c;
    /**
     * The notification backgrounds run from 0x35d to 0x367 with no gaps. No field has 0x368, and
     * notify_panel_notification_icon_bg sits at 0x369.
     */
    public static final int notification_action_background = 0x7f08035d;
    public static final int notification_bg = 0x7f08035e;
    public static final int notification_bg_low = 0x7f08035f;
    public static final int notification_bg_low_normal = 0x7f080360;
    public static final int notification_bg_low_pressed = 0x7f080361;
    public static final int notification_bg_normal = 0x7f080362;
    public static final int notification_bg_normal_pressed = 0x7f080363;
    public static final int notification_icon_background = 0x7f080364;
    public static final int notification_template_icon_bg = 0x7f080365;
    public static final int notification_template_icon_low_bg = 0x7f080366;
    public static final int notification_tile_bg = 0x7f080367;
    public static final int notify_panel_notification_icon_bg = 0x7f080369;
    public static final int option_highlight = 0x7f08036d;
    public static final int option_normal = 0x7f08036e;
    public static final int p_mrt_bg2_1 = 0x7f080371;
    /**
     * pad_base_ and ixvelix_pad_ are separate prefixes with unrelated values.
     * pad_base_btn_cancel/ok are 0x374/0x375 and the two loading ids are 0x376/0x377.
     */
    public static final int pad_base_btn_cancel = 0x7f080374;
    public static final int pad_base_btn_ok = 0x7f080375;
    public static final int pad_base_loading_circle = 0x7f080376;
    public static final int pad_base_loading_logo = 0x7f080377;
    public static final int pad_cal_close = 0x7f08037a;
    /**
     * The selector comes first at 0x3a4, then its normal and pressed shapes at 0x3a5/0x3a6.
     * dl_player_common_shape_normal_button_normal (0x122) is a different id with a similar name.
     */
    public static final int phone_normal_button_selector = 0x7f0803a4;
    public static final int phone_shape_normal_button_normal = 0x7f0803a5;
    public static final int phone_shape_normal_button_pressed = 0x7f0803a6;
    public static final int pic_2 = 0x7f0803a7;
    /**
     * No field has a value in the 85 numbers from 0x3a8 through 0x3fc, between pic_2 (0x3a7) and
     * point1 (0x3fd).
     */
    public static final int point1 = 0x7f0803fd;
    public static final int pop_btn_close_n = 0x7f080401;
    public static final int pop_btn_fqlt_n = 0x7f080402;
    public static final int popwindow_bg1 = 0x7f080414;
    public static final int progress_answer_time = 0x7f08041e;
    public static final int progress_blue = 0x7f08041f;
    public static final int progress_xlistview = 0x7f080420;
    public static final int progressbar = 0x7f080421;
    public static final int progressbar_bg = 0x7f080422;
    public static final int progressloading = 0x7f080423;
    /**
     * The back pair is spelled pubic_ (0x424/0x425) and the general pair public_ (0x427/0x428),
     * with no field at 0x426. A search for public_btn finds only the second pair.
     */
    public static final int pubic_btn_back_highlight = 0x7f080424;
    public static final int pubic_btn_back_normal = 0x7f080425;
    public static final int public_btn_normal = 0x7f080427;
    public static final int public_btn_pressed = 0x7f080428;
    public static final int qr_scan_line = 0x7f08042e;
    public static final int ques_type_bg_shape = 0x7f08043e;
    public static final int refresh_circle = 0x7f080446;
    public static final int refresh_logo = 0x7f080447;
    public static final int retry_background_selector = 0x7f08044e;
    public static final int scan_icon_help = 0x7f080451;
    public static final int scan_icon_light = 0x7f080452;
    public static final int search_shine_gray = 0x7f080454;
    public static final int search_shine_orange = 0x7f080455;
    public static final int seekbar_background = 0x7f08045d;
    public static final int seekbar_thumb = 0x7f08045e;
    public static final int select_shake_ques_submit = 0x7f08045f;
    public static final int selector_bg_trans = 0x7f080460;
    public static final int selector_checkbox_point = 0x7f080463;
    public static final int selector_question_option_muli = 0x7f080465;
    public static final int selector_question_option_single = 0x7f080466;
    public static final int selector_show_answer_analysis = 0x7f080467;
    public static final int selector_start_exam_btn = 0x7f080468;
    public static final int setting_widget_checkbox_button = 0x7f080469;
    public static final int setting_widget_more = 0x7f08046a;
    /**
     * Toggle off (0x46b) is declared before on (0x46c). Code that derives one from the other by
     * adding or subtracting 1 depends on that order.
     */
    public static final int setting_widget_toggle_off = 0x7f08046b;
    public static final int setting_widget_toggle_on = 0x7f08046c;
    public static final int shadow_live = 0x7f08046d;
    public static final int shape_blue_circle = 0x7f08046e;
    public static final int shape_blue_selector = 0x7f08046f;
    public static final int shape_btn_bg_rectangle = 0x7f080470;
    public static final int shape_get_msm_code_bg = 0x7f080481;
    public static final int shape_get_msm_code_bg_highlight = 0x7f080482;
    public static final int shape_white = 0x7f08048e;
    public static final int shenji_bg_bottom = 0x7f08048f;
    public static final int shenji_bg_top = 0x7f080490;
    public static final int shenji_btn_closed = 0x7f080491;
    public static final int sx_refresh = 0x7f08049f;
    public static final int sx_refresh_pulldown = 0x7f0804a0;
    public static final int sx_refresh_pullup = 0x7f0804a1;
    public static final int sy_dzs_image_mr = 0x7f0804a2;
    /**
     * tab_down (0x4a3) and tab_up (0x4a8) bracket the four tab_icon_ ids (0x4a4 to 0x4a7). down
     * and up are five apart.
     */
    public static final int tab_down = 0x7f0804a3;
    public static final int tab_icon_cal = 0x7f0804a4;
    public static final int tab_icon_card = 0x7f0804a5;
    public static final int tab_icon_submit = 0x7f0804a6;
    public static final int tab_icon_time = 0x7f0804a7;
    public static final int tab_up = 0x7f0804a8;
    public static final int teacher_name_icon = 0x7f0804a9;
    public static final int test_custom_background = 0x7f0804aa;
    public static final int test_img_hz = 0x7f0804ab;
    public static final int test_img_left = 0x7f0804ac;
    public static final int test_img_right = 0x7f0804ad;
    public static final int test_img_xiaobao = 0x7f0804ae;
    public static final int title_btn_back_selector = 0x7f0804af;
    public static final int title_btn_close_selector = 0x7f0804b0;
    public static final int title_btn_countdown_normal = 0x7f0804b1;
    /**
     * No field has 0x4b2 or 0x4b3. Share normal and pressed are adjacent (0x4b4/0x4b5), while
     * title_close_normal (0x4b7) and title_btn_close_selector (0x4b0) are unrelated values.
     */
    public static final int title_btn_share_normal = 0x7f0804b4;
    public static final int title_btn_share_pressed = 0x7f0804b5;
    public static final int title_button_text_color_selector = 0x7f0804b6;
    public static final int title_close_normal = 0x7f0804b7;
    public static final int title_new_message = 0x7f0804b8;
    public static final int titleright_textcolor_selector = 0x7f0804b9;
    public static final int tooltip_frame_dark = 0x7f0804bc;
    public static final int tooltip_frame_light = 0x7f0804bd;
    public static final int update_btn_bg = 0x7f0804da;
    public static final int update_version_bg = 0x7f0804db;
    public static final int vd_btn_goumai_n = 0x7f0804dd;
    public static final int wheel_bg = 0x7f0804e7;
    public static final int x_toast_bg = 0x7f0804ed;
    public static final int xlistview_arrow = 0x7f0804ef;
    public static final int xx_btn_jiantou1 = 0x7f0804f1;
    public static final int xx_ico_cuo = 0x7f0804f4;
    public static final int xx_ico_dui = 0x7f0804f5;
    public static final int xx_ico_weizuo = 0x7f0804f6;
    public static final int yellow_btn_background = 0x7f0804f8;
    /**
     * zt_btn_ and ztdx_btn_ both have ingbig, normalbig, right and wrong. The ztdx_ four are
     * contiguous (0x520 to 0x523). The zt_ four are not: ingbig is 0x519, and normalbig, right and
     * wrong are 0x51c to 0x51e, with jiaojuan and jsq between.
     */
    public static final int zt_btn_caogao = 0x7f080516;
    public static final int zt_btn_datika = 0x7f080517;
    public static final int zt_btn_fdj = 0x7f080518;
    public static final int zt_btn_ingbig = 0x7f080519;
    public static final int zt_btn_jiaojuan = 0x7f08051a;
    public static final int zt_btn_jsq = 0x7f08051b;
    public static final int zt_btn_normalbig = 0x7f08051c;
    public static final int zt_btn_right = 0x7f08051d;
    public static final int zt_btn_wrong = 0x7f08051e;
    public static final int zt_ico_daojishi = 0x7f08051f;
    public static final int ztdx_btn_ingbig = 0x7f080520;
    public static final int ztdx_btn_normalbig = 0x7f080521;
    public static final int ztdx_btn_right = 0x7f080522;
    public static final int ztdx_btn_wrong = 0x7f080523;
    public static final int ztjx_btn_play = 0x7f080524;
    /**
     * zuoti_ico_zhuguan holds the largest value in the class, 0x7f080525. Any range check built
     * from these ids has this as its upper bound, and abc_ab_share_pack_mtrl_alpha (0x7f080007) as
     * its lower bound.
     */
    public static final int zuoti_ico_zhuguan = 0x7f080525;

}
