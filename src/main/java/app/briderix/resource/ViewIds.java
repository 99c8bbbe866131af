/*
 * Holds integer ids for views, accessibility tags, layout options and media controls as public
 * static final int fields of one final class with no methods. Most fields get their value inline.
 * The rest are blank finals assigned once in the static initializer at the end, and each of those
 * values still lies between the values of its neighbours in the file. Read in file order, the
 * values rise strictly, so no two fields share a value. Callers only read these fields. The one
 * order that matters is that the static block runs before any blank field is read, and Java class
 * initialization ensures this.
 */
package app.briderix.resource;

/**
 * Every field is final, so the table cannot change once the class is initialized. The inline
 * fields are compile-time constants, so code compiled against this class carries their values
 * itself. Editing one of them here has no effect on such callers until they are recompiled. The
 * blank finals are read through the class at run time, so they do not have this limit.
 */
public final class ViewIds {
    /**
     * accessibility_action_clickable_span is 2131361840, one below the first custom action. The
     * values from 2131361840 to 2131361872 therefore form one unbroken block of 33 ids.
     */
    public static final int accessibility_action_clickable_span = 2131361840;
    /**
     * The 32 custom action fields are ordered as strings, not by their numeric suffix, so
     * action_10 through action_19 come right after action_1, and action_2 sits at 2131361853. An
     * index n therefore cannot be turned into an id as 2131361841 + n: for n = 2 that gives
     * 2131361843, which is action_10.
     */
    public static final int accessibility_custom_action_0 = 2131361841;
    public static final int accessibility_custom_action_1 = 2131361842;
    public static final int accessibility_custom_action_10 = 2131361843;
    public static final int accessibility_custom_action_11 = 2131361844;
    public static final int accessibility_custom_action_12 = 2131361845;
    public static final int accessibility_custom_action_13 = 2131361846;
    public static final int accessibility_custom_action_14 = 2131361847;
    public static final int accessibility_custom_action_15 = 2131361848;
    public static final int accessibility_custom_action_16 = 2131361849;
    public static final int accessibility_custom_action_17 = 2131361850;
    public static final int accessibility_custom_action_18 = 2131361851;
    public static final int accessibility_custom_action_19 = 2131361852;
    public static final int accessibility_custom_action_2 = 2131361853;
    public static final int accessibility_custom_action_20 = 2131361854;
    public static final int accessibility_custom_action_21 = 2131361855;
    public static final int accessibility_custom_action_22 = 2131361856;
    public static final int accessibility_custom_action_23 = 2131361857;
    public static final int accessibility_custom_action_24 = 2131361858;
    public static final int accessibility_custom_action_25 = 2131361859;
    public static final int accessibility_custom_action_26 = 2131361860;
    public static final int accessibility_custom_action_27 = 2131361861;
    public static final int accessibility_custom_action_28 = 2131361862;
    public static final int accessibility_custom_action_29 = 2131361863;
    public static final int accessibility_custom_action_3 = 2131361864;
    public static final int accessibility_custom_action_30 = 2131361865;
    public static final int accessibility_custom_action_31 = 2131361866;
    public static final int accessibility_custom_action_4 = 2131361867;
    public static final int accessibility_custom_action_5 = 2131361868;
    public static final int accessibility_custom_action_6 = 2131361869;
    public static final int accessibility_custom_action_7 = 2131361870;
    public static final int accessibility_custom_action_8 = 2131361871;
    public static final int accessibility_custom_action_9 = 2131361872;
    /**
     * After the accessibility block the values stop being consecutive. action0 is 2131361889, 17
     * above accessibility_custom_action_9 (2131361872), and action_container jumps again to
     * 2131361899. The ids in those gaps belong to no field in this class.
     */
    public static final int action0 = 2131361889;
    public static final int action_container = 2131361899;
    public static final int action_divider = 2131361901;
    public static final int action_image = 2131361902;
    public static final int action_text = 2131361908;
    public static final int actions = 2131361909;
    public static final int async = 2131361955;
    public static final int auto = 2131361957;
    public static final int baseline = 2131361987;
    /**
     * biz_briderix_left and the four biz_talroro fields hold the consecutive values 2131361993 to
     * 2131361997. The blank biz_video_error_icon continues that run at 2131361998.
     */
    public static final int biz_briderix_left = 2131361993;
    public static final int biz_talroro_center = 2131361994;
    public static final int biz_talroro_left_bottom = 2131361995;
    public static final int biz_talroro_right = 2131361996;
    public static final int biz_talroro_right_bottom = 2131361997;
    /**
     * biz_video_error_icon is set in the static block, so it is not a constant expression. Unlike
     * its inline neighbours, it cannot appear as a case label in a switch statement. The same
     * holds for every blank final field here.
     */
    public static final int biz_video_error_icon;
    public static final int blocking = 2131362000;
    public static final int bottom = 2131362002;
    public static final int cancel_action = 2131362044;
    /**
     * The three cb_audio and cb_auto fields are consecutive, 2131362056 to 2131362058. The values
     * then skip to 2131362072 for cb_soft_decode_check.
     */
    public static final int cb_audio_long_press_check = 2131362056;
    public static final int cb_audio_permission_check = 2131362057;
    public static final int cb_auto_type_player = 2131362058;
    public static final int cb_soft_decode_check = 2131362072;
    public static final int cb_url_type_switch = 2131362073;
    public static final int center = 2131362074;
    public static final int chronometer = 2131362110;
    /**
     * cl_speed_parent gets 2131362122 in the static block. That places it after chronometer
     * (2131362110) and before column (2131362143).
     */
    public static final int cl_speed_parent;
    public static final int column = 2131362143;
    public static final int column_reverse = 2131362144;
    public static final int dialog_button = 2131362212;
    /**
     * From here the briderix_ fields run through briderix_water_view, with values 2131362235 to
     * 2131362431. That span of 197 numbers holds 194 fields. The only ids in it left unused are
     * 2131362290, 2131362291 and 2131362315.
     */
    public static final int briderix_audio_bottom = 2131362235;
    public static final int briderix_audio_bottom_view = 2131362236;
    public static final int briderix_audio_center_layout = 2131362237;
    public static final int briderix_audio_cover = 2131362238;
    public static final int briderix_audio_cover_layout = 2131362239;
    public static final int briderix_audio_download_status = 2131362240;
    public static final int briderix_audio_duration = 2131362241;
    public static final int briderix_audio_float_close = 2131362242;
    public static final int briderix_audio_float_flag = 2131362243;
    public static final int briderix_audio_float_play = 2131362244;
    public static final int briderix_audio_forward = 2131362245;
    public static final int briderix_audio_guide_content = 2131362246;
    public static final int briderix_audio_next = 2131362247;
    public static final int briderix_audio_pop_back = 2131362248;
    public static final int briderix_audio_pop_forward = 2131362249;
    public static final int briderix_audio_pop_speed = 2131362250;
    public static final int briderix_audio_position = 2131362251;
    public static final int briderix_audio_pre = 2131362252;
    public static final int briderix_audio_progress_back = 2131362253;
    public static final int briderix_audio_seekbar = 2131362254;
    public static final int briderix_audio_start = 2131362255;
    /**
     * These three tabs are blank finals, yet their static-block values 2131362256 to 2131362258
     * fill the gap between briderix_audio_start (2131362255) and briderix_audio_tab_speed
     * (2131362259). The ordering rule holds for both kinds of field.
     */
    public static final int briderix_audio_tab_course;
    public static final int briderix_audio_tab_download;
    public static final int briderix_audio_tab_note;
    public static final int briderix_audio_tab_speed = 2131362259;
    public static final int briderix_audio_tab_timer = 2131362260;
    /**
     * The audio timer set has a cancel field but no layout or title field. The video timer set at
     * 2131362410 to 2131362417 has layout and title but no cancel. The two sets therefore do not
     * line up one to one, and their ids cannot be paired by a fixed offset.
     */
    public static final int briderix_audio_timer_cancel = 2131362261;
    public static final int briderix_audio_timer_close = 2131362262;
    public static final int briderix_audio_timer_half_hour = 2131362263;
    public static final int briderix_audio_timer_hour = 2131362264;
    public static final int briderix_audio_timer_one_and_half_hours = 2131362265;
    public static final int briderix_audio_timer_play_one = 2131362266;
    public static final int briderix_audio_timer_play_two = 2131362267;
    public static final int briderix_audio_title = 2131362268;
    public static final int briderix_audio_title_back = 2131362269;
    public static final int briderix_audio_title_switch_video = 2131362270;
    public static final int briderix_battery = 2131362271;
    public static final int briderix_battery_power = 2131362272;
    public static final int briderix_black_screen = 2131362273;
    public static final int briderix_button_layout = 2131362274;
    public static final int briderix_dialog_brightness = 2131362275;
    public static final int briderix_dialog_brightness_progress = 2131362276;
    public static final int briderix_dialog_brightness_value = 2131362277;
    public static final int briderix_dialog_progress_delta = 2131362278;
    public static final int briderix_dialog_progress_duration = 2131362279;
    public static final int briderix_dialog_progress_position = 2131362280;
    public static final int briderix_dialog_progress_progressbar = 2131362281;
    public static final int briderix_dialog_video_fhd = 2131362282;
    public static final int briderix_dialog_video_hd = 2131362283;
    public static final int briderix_dialog_video_rg = 2131362284;
    public static final int briderix_dialog_video_sd = 2131362285;
    public static final int briderix_dialog_volume = 2131362286;
    public static final int briderix_dialog_volume_progressbar = 2131362287;
    public static final int briderix_dialog_volume_value = 2131362288;
    /**
     * The ids 2131362290 and 2131362291 between this value (2131362289) and
     * briderix_lock_audio_forward (2131362292) belong to no field here. A new entry must not reuse
     * them without checking every other place that assigns ids.
     */
    public static final int briderix_expand_layout;
    /**
     * The lock screen fields reuse the suffixes forward, next, pre, progress_back and start from
     * the briderix_audio_ controls. Each one has its own distinct value, 2131362292 to 2131362296,
     * so a lock control id never equals the matching audio control id.
     */
    public static final int briderix_lock_audio_forward = 2131362292;
    public static final int briderix_lock_audio_next = 2131362293;
    public static final int briderix_lock_audio_pre = 2131362294;
    public static final int briderix_lock_audio_progress_back = 2131362295;
    public static final int briderix_lock_audio_start = 2131362296;
    public static final int briderix_lock_date = 2131362297;
    public static final int briderix_lock_time = 2131362298;
    public static final int briderix_marketing = 2131362299;
    public static final int briderix_music_ll_time = 2131362300;
    public static final int briderix_notify_logo = 2131362301;
    public static final int briderix_notify_next = 2131362302;
    public static final int briderix_notify_play = 2131362303;
    public static final int briderix_notify_player_layout = 2131362304;
    public static final int briderix_notify_pre = 2131362305;
    public static final int briderix_notify_root = 2131362306;
    public static final int briderix_notify_title = 2131362307;
    public static final int briderix_now_time = 2131362308;
    public static final int briderix_open_pip = 2131362309;
    /**
     * briderix_paper_layout, briderix_paper_root and briderix_play_type_setting take 2131362310 to
     * 2131362312 from the static block. This keeps them between briderix_open_pip (2131362309) and
     * briderix_pro_loading (2131362313).
     */
    public static final int briderix_paper_layout;
    public static final int briderix_paper_root;
    public static final int briderix_play_type_setting;
    public static final int briderix_pro_loading = 2131362313;
    public static final int briderix_rendre_view = 2131362314;
    /**
     * briderix_show_toolbar is 2131362316, two above briderix_rendre_view (2131362314). The id
     * 2131362315 belongs to no field here.
     */
    public static final int briderix_show_toolbar = 2131362316;
    public static final int briderix_sld_view = 2131362317;
    /**
     * briderix_srt_text is assigned 2131362318 in the static block. It is the one value between
     * briderix_sld_view (2131362317) and briderix_system_info (2131362319), so the run has no room
     * for another entry there.
     */
    public static final int briderix_srt_text;
    public static final int briderix_system_info = 2131362319;
    public static final int briderix_tv_hint = 2131362320;
    public static final int briderix_tv_teache_name = 2131362321;
    public static final int briderix_tv_video_name = 2131362322;
    public static final int briderix_video_audio_icon_end = 2131362323;
    public static final int briderix_video_audio_icon_start = 2131362324;
    public static final int briderix_video_audio_progress = 2131362325;
    public static final int briderix_video_audio_setting = 2131362326;
    public static final int briderix_video_bottom_layout = 2131362327;
    public static final int briderix_video_bottom_start = 2131362328;
    public static final int briderix_video_capture = 2131362329;
    public static final int briderix_video_center_record = 2131362330;
    public static final int briderix_video_center_start = 2131362331;
    public static final int briderix_video_center_title = 2131362332;
    public static final int briderix_video_center_wifi = 2131362333;
    public static final int briderix_video_center_wifi_always = 2131362334;
    public static final int briderix_video_chapter_bottom_line = 2131362335;
    public static final int briderix_video_chapter_content = 2131362336;
    public static final int briderix_video_chapter_item_recycle = 2131362337;
    public static final int briderix_video_chapter_recycle = 2131362338;
    public static final int briderix_video_chapter_title = 2131362339;
    public static final int briderix_video_chapter_top_line = 2131362340;
    public static final int briderix_video_cover = 2131362341;
    public static final int briderix_video_current_speed;
    public static final int briderix_video_definition;
    public static final int briderix_video_duration = 2131362344;
    /**
     * The video error group runs from briderix_video_error_back (2131362345) to
     * briderix_video_error_restart (2131362349) with no gaps. briderix_video_error_kefu fills
     * 2131362347 from the static block.
     */
    public static final int briderix_video_error_back = 2131362345;
    public static final int briderix_video_error_container = 2131362346;
    public static final int briderix_video_error_kefu;
    public static final int briderix_video_error_msg = 2131362348;
    public static final int briderix_video_error_restart = 2131362349;
    public static final int briderix_video_evaluate;
    public static final int briderix_video_evaluate_layout = 2131362351;
    /**
     * The font choices big, normal and small are blank finals. font_setting and font_setting_flex
     * (2131362355, 2131362356) are inline and sit between normal (2131362354) and small
     * (2131362357). The three choices are therefore not one consecutive run, and code must not
     * step from big to small by adding to an id.
     */
    public static final int briderix_video_fast_forward;
    public static final int briderix_video_font_big;
    public static final int briderix_video_font_normal;
    public static final int briderix_video_font_setting = 2131362355;
    public static final int briderix_video_font_setting_flex = 2131362356;
    public static final int briderix_video_font_small;
    public static final int briderix_video_go_back;
    public static final int briderix_video_guide_layout = 2131362359;
    public static final int briderix_video_guide_light = 2131362360;
    public static final int briderix_video_guide_play = 2131362361;
    public static final int briderix_video_guide_progress = 2131362362;
    public static final int briderix_video_guide_volume = 2131362363;
    public static final int briderix_video_layout;
    public static final int briderix_video_light_icon_end = 2131362365;
    public static final int briderix_video_light_icon_start = 2131362366;
    public static final int briderix_video_light_progress = 2131362367;
    public static final int briderix_video_light_setting = 2131362368;
    public static final int briderix_video_loading_change = 2131362369;
    public static final int briderix_video_loading_change_value = 2131362370;
    public static final int briderix_video_loading_container = 2131362371;
    public static final int briderix_video_loading_value = 2131362372;
    public static final int briderix_video_lock = 2131362373;
    public static final int briderix_video_netspeed = 2131362374;
    public static final int briderix_video_next = 2131362375;
    /**
     * briderix_video_note and the day and night background fields take 2131362376 to 2131362378 in
     * the static block. The inline note_bg_setting and its flex field follow at 2131362379 and
     * 2131362380.
     */
    public static final int briderix_video_note;
    public static final int briderix_video_note_bg_day;
    public static final int briderix_video_note_bg_night;
    public static final int briderix_video_note_bg_setting = 2131362379;
    public static final int briderix_video_note_bg_setting_flex = 2131362380;
    public static final int briderix_video_paper_show_toolbar;
    public static final int briderix_video_play_end = 2131362382;
    public static final int briderix_video_play_line_container;
    public static final int briderix_video_play_line_layout;
    public static final int briderix_video_play_line_title = 2131362385;
    public static final int briderix_video_position = 2131362386;
    /**
     * The screen fields hold the consecutive ids 2131362387 to 2131362393.
     * briderix_video_screen_size_setting and briderix_video_screen_switch sit inside that run,
     * between the options normal and wrap.
     */
    public static final int briderix_video_screen_16_9 = 2131362387;
    public static final int briderix_video_screen_4_3 = 2131362388;
    public static final int briderix_video_screen_match = 2131362389;
    public static final int briderix_video_screen_normal = 2131362390;
    public static final int briderix_video_screen_size_setting = 2131362391;
    public static final int briderix_video_screen_switch = 2131362392;
    public static final int briderix_video_screen_wrap = 2131362393;
    public static final int briderix_video_second_progressbar = 2131362394;
    public static final int briderix_video_seekbar = 2131362395;
    public static final int briderix_video_setting = 2131362396;
    public static final int briderix_video_soon_close = 2131362397;
    public static final int briderix_video_soon_play = 2131362398;
    public static final int briderix_video_soon_time = 2131362399;
    public static final int briderix_video_soon_title = 2131362400;
    /**
     * The seven speed options are consecutive from 2131362401 (0x8) to 2131362407 (2x0), so the
     * option at position n in file order is 2131362401 + n. For example, briderix_video_speed_1x5,
     * at n = 4, is 2131362405.
     */
    public static final int briderix_video_speed_0x8 = 2131362401;
    public static final int briderix_video_speed_1x0 = 2131362402;
    public static final int briderix_video_speed_1x2 = 2131362403;
    public static final int briderix_video_speed_1x3 = 2131362404;
    public static final int briderix_video_speed_1x5 = 2131362405;
    public static final int briderix_video_speed_1x8 = 2131362406;
    public static final int briderix_video_speed_2x0 = 2131362407;
    /**
     * briderix_video_speed_setting is 2131362408, right after the last speed option. A range check
     * that should hold only the seven options must therefore stop at 2131362407.
     */
    public static final int briderix_video_speed_setting;
    public static final int briderix_video_speed_title = 2131362409;
    public static final int briderix_video_timer_close = 2131362410;
    public static final int briderix_video_timer_half_hour = 2131362411;
    public static final int briderix_video_timer_hour = 2131362412;
    public static final int briderix_video_timer_layout = 2131362413;
    public static final int briderix_video_timer_one_and_half_hours = 2131362414;
    public static final int briderix_video_timer_play_one = 2131362415;
    public static final int briderix_video_timer_play_two = 2131362416;
    public static final int briderix_video_timer_title = 2131362417;
    public static final int briderix_video_top_back = 2131362418;
    /**
     * Six top bar fields, buy through share, are blank finals with the consecutive values
     * 2131362419 to 2131362424. They are framed by the inline briderix_video_top_back (2131362418)
     * and briderix_video_top_switch_audio (2131362425).
     */
    public static final int briderix_video_top_buy;
    public static final int briderix_video_top_chapter;
    public static final int briderix_video_top_evaluate;
    public static final int briderix_video_top_layout;
    public static final int briderix_video_top_more;
    public static final int briderix_video_top_share;
    public static final int briderix_video_top_switch_audio = 2131362425;
    public static final int briderix_video_top_title = 2131362426;
    /**
     * The type setting field and its system and var choices take the consecutive ids 2131362427 to
     * 2131362429.
     */
    public static final int briderix_video_type_setting = 2131362427;
    public static final int briderix_video_type_system = 2131362428;
    public static final int briderix_video_type_var = 2131362429;
    public static final int briderix_video_wifi_once = 2131362430;
    /**
     * briderix_water_view, at 2131362431, ends the briderix_ run. The next field, end, jumps to
     * 2131362473.
     */
    public static final int briderix_water_view;
    public static final int end = 2131362473;
    public static final int end_padder = 2131362474;
    public static final int faq_delete_camera_one = 2131362544;
    public static final int flex_end = 2131362585;
    public static final int flex_start = 2131362587;
    public static final int forever = 2131362594;
    public static final int gone = 2131362629;
    public static final int icon = 2131362678;
    public static final int icon_group = 2131362680;
    public static final int info = 2131362750;
    public static final int invisible = 2131362754;
    public static final int italic = 2131362755;
    /**
     * The five iv_shade fields get the consecutive ids 2131362877 to 2131362881 from the static
     * block. That places them between italic (2131362755) and layout_root (2131362978).
     */
    public static final int iv_shade_full;
    public static final int iv_shade_lb;
    public static final int iv_shade_lt;
    public static final int iv_shade_rb;
    public static final int iv_shade_rt;
    public static final int layout_root = 2131362978;
    public static final int left = 2131362981;
    public static final int line1 = 2131362992;
    public static final int line3 = 2131362993;
    public static final int line_auxiliary = 2131362996;
    public static final int media_actions = 2131363102;
    public static final int media_controller_compat_view_tag = 2131363103;
    public static final int normal = 2131363213;
    public static final int notification_background = 2131363215;
    public static final int notification_main_column = 2131363216;
    public static final int notification_main_column_container = 2131363217;
    public static final int nowrap = 2131363221;
    public static final int packed = 2131363236;
    public static final int parent = 2131363254;
    public static final int percent = 2131363269;
    /**
     * The player_ fields are consecutive from 2131363294 to 2131363297. player_select_layout then
     * sits at 2131363299, so 2131363298 belongs to no field here.
     */
    public static final int player_auto_type_layout = 2131363294;
    public static final int player_db_layout = 2131363295;
    public static final int player_debug_layout = 2131363296;
    public static final int player_debug_widget_switch = 2131363297;
    public static final int player_select_layout = 2131363299;
    /**
     * The audio pair rb_audio_exo and rb_audio_ijk takes 2131363390 and 2131363391. The video pair
     * takes 2131363402 and 2131363403, with rb_hls and rb_proxy falling between them.
     */
    public static final int rb_audio_exo = 2131363390;
    public static final int rb_audio_ijk = 2131363391;
    public static final int rb_hls = 2131363394;
    public static final int rb_proxy = 2131363401;
    public static final int rb_video_exo = 2131363402;
    public static final int rb_video_ijk = 2131363403;
    /**
     * The three radio group fields are 2131363450, 2131363453 and 2131363454. Only the url and
     * video groups are adjacent.
     */
    public static final int rg_audio_player_type = 2131363450;
    public static final int rg_url_type = 2131363453;
    public static final int rg_video_player_type = 2131363454;
    public static final int right = 2131363455;
    public static final int right_icon = 2131363468;
    public static final int right_side = 2131363472;
    public static final int rl_audio_player_type = 2131363481;
    /**
     * rl_container is assigned 2131363486 in the static block. That lies between
     * rl_audio_player_type (2131363481) and rl_soft_decode_layout (2131363537).
     */
    public static final int rl_container;
    public static final int rl_soft_decode_layout = 2131363537;
    public static final int rl_url_type = 2131363543;
    public static final int rl_video_player_type = 2131363545;
    public static final int row = 2131363561;
    public static final int row_reverse = 2131363563;
    public static final int setting_root = 2131363636;
    /**
     * This set has five entries against seven in briderix_video_speed_*, with no 1x3 or 1x5. Code
     * that maps one set onto the other must handle the missing pair.
     */
    public static final int smart_video_speed_0x8;
    public static final int smart_video_speed_1x0;
    public static final int smart_video_speed_1x2;
    public static final int smart_video_speed_1x8;
    public static final int smart_video_speed_2x0;
    public static final int space_around = 2131363676;
    public static final int space_between = 2131363677;
    public static final int space_evenly = 2131363678;
    public static final int spread = 2131363692;
    public static final int spread_inside = 2131363693;
    public static final int start = 2131363705;
    public static final int status_bar_latest_event_content = 2131363714;
    public static final int stretch = 2131363717;
    /**
     * The four tag_accessibility fields are consecutive, 2131363743 to 2131363746. The tag fields
     * that follow skip to 2131363750 and then run 2131363753 to 2131363755.
     */
    public static final int tag_accessibility_actions = 2131363743;
    public static final int tag_accessibility_clickable_spans = 2131363744;
    public static final int tag_accessibility_heading = 2131363745;
    public static final int tag_accessibility_pane_title = 2131363746;
    public static final int tag_screen_reader_focusable = 2131363750;
    public static final int tag_transition_group = 2131363753;
    public static final int tag_unhandled_key_event_manager = 2131363754;
    public static final int tag_unhandled_key_listeners = 2131363755;
    public static final int text = 2131363765;
    public static final int text2 = 2131363766;
    public static final int time = 2131363786;
    public static final int title = 2131363790;
    public static final int top = 2131363809;
    public static final int tv_auto_type_player = 2131363859;
    /**
     * The six blank tv_ fields take values from 2131363899 to 2131364207. They all lie between the
     * inline tv_auto_type_player (2131363859) and use_player_desc (2131364256).
     */
    public static final int tv_close;
    public static final int tv_copy;
    public static final int tv_hint_teacher;
    public static final int tv_info;
    public static final int tv_show_srt_text;
    public static final int tv_upload;
    public static final int use_player_desc = 2131364256;
    public static final int use_soft_player = 2131364257;
    /**
     * wrap (2131364350) and wrap_reverse (2131364352) close the table one id apart. wrap_reverse
     * holds the highest value in the class.
     */
    public static final int wrap = 2131364350;
    public static final int wrap_reverse = 2131364352;

    // Assigned here rather than inline, so these are not compile-time constants
    static {
        // Each assignment below is the only write to its field. Java rejects a blank final that is
        // assigned twice or left unassigned, so every blank field above needs exactly one line
        // here.
        biz_video_error_icon = 2131361998;
        cl_speed_parent = 2131362122;
        // The three audio tab values are written as a consecutive run. Changing one of them
        // without the others would break the unbroken run 2131362256 to 2131362260 that the tabs
        // form with the two inline tab fields.
        briderix_audio_tab_course = 2131362256;
        briderix_audio_tab_download = 2131362257;
        briderix_audio_tab_note = 2131362258;
        briderix_expand_layout = 2131362289;
        briderix_paper_layout = 2131362310;
        briderix_paper_root = 2131362311;
        briderix_play_type_setting = 2131362312;
        briderix_srt_text = 2131362318;
        // Each value sits between its inline neighbours in name order. For example, 2131362342 and
        // 2131362343 fall between briderix_video_cover (2131362341) and briderix_video_duration
        // (2131362344), so a reassigned value must stay inside that gap to keep the order.
        briderix_video_current_speed = 2131362342;
        briderix_video_definition = 2131362343;
        briderix_video_error_kefu = 2131362347;
        briderix_video_evaluate = 2131362350;
        briderix_video_fast_forward = 2131362352;
        briderix_video_font_big = 2131362353;
        briderix_video_font_normal = 2131362354;
        briderix_video_font_small = 2131362357;
        briderix_video_go_back = 2131362358;
        briderix_video_layout = 2131362364;
        briderix_video_note = 2131362376;
        briderix_video_note_bg_day = 2131362377;
        briderix_video_note_bg_night = 2131362378;
        briderix_video_paper_show_toolbar = 2131362381;
        briderix_video_play_line_container = 2131362383;
        briderix_video_play_line_layout = 2131362384;
        // briderix_video_speed_setting is the only blank final inside the speed block. Its value
        // follows briderix_video_speed_2x0 (2131362407) directly.
        briderix_video_speed_setting = 2131362408;
        briderix_video_top_buy = 2131362419;
        briderix_video_top_chapter = 2131362420;
        briderix_video_top_evaluate = 2131362421;
        briderix_video_top_layout = 2131362422;
        briderix_video_top_more = 2131362423;
        briderix_video_top_share = 2131362424;
        briderix_water_view = 2131362431;
        iv_shade_full = 2131362877;
        iv_shade_lb = 2131362878;
        iv_shade_lt = 2131362879;
        iv_shade_rb = 2131362880;
        iv_shade_rt = 2131362881;
        rl_container = 2131363486;
        smart_video_speed_0x8 = 2131363660;
        smart_video_speed_1x0 = 2131363661;
        smart_video_speed_1x2 = 2131363662;
        // smart_video_speed_1x8 is 2131363665, three above smart_video_speed_1x2 (2131363662). The
        // ids 2131363663 and 2131363664 are assigned to no field here.
        smart_video_speed_1x8 = 2131363665;
        smart_video_speed_2x0 = 2131363666;
        // The tv_ values rise in declaration order but with wide gaps. For example, tv_info is
        // 2131364007 and tv_show_srt_text is 2131364152, 145 apart, so these ids cannot be derived
        // from one another.
        tv_close = 2131363899;
        tv_copy = 2131363909;
        tv_hint_teacher = 2131364003;
        tv_info = 2131364007;
        tv_show_srt_text = 2131364152;
        // tv_upload is the last write. Once this block finishes, every field holds its final value
        // and none changes again.
        tv_upload = 2131364207;
    }
}
