/*
 * Gives names to a set of int ids, one public static final field per name, which callers read
 * directly as StringIds.name; there are no methods and no instance state. Most fields take an int
 * literal on their own line, which makes them compile-time constants, while fifty are declared
 * blank and get their values in the static initializer at the end. The values rise down the list
 * with gaps. The blank fields fit into that same sequence, so the complete ordering only shows
 * when both halves are read together.
 */
package app.res.ids;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one: instances can be created but hold nothing, since every member is static. The
 * smallest value is 2131886082 on the first field and the largest is 2131887648 on the last, a
 * span of 1566. The largest sits 15,595,999 below Integer.MAX_VALUE (2147483647), so every value
 * fits a signed int with room to spare.
 */
public final class StringIds {
    /**
     * A field initialised from an int literal is a constant variable. javac copies 2131886082 into
     * each class that names it instead of reading this field at run time, and such a use does not
     * cause this class to initialise. A changed literal here therefore reaches a caller only after
     * that caller is recompiled as well. The abc_ fields run from here to
     * abc_toolbar_collapse_description at 2131886108: 27 consecutive values for 27 declarations,
     * with no hole.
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
     * The sequence jumps from 2131886108 to 2131886131, so the 22 values from 2131886109 to
     * 2131886130 belong to no field in this class. Adding one to a field's value does not in
     * general give the next field's value.
     */
    public static final int about_error_not_found_file = 2131886131;
    public static final int about_suggest2 = 2131886132;
    public static final int about_title = 2131886133;
    /**
     * Another gap: about_title ends at 2131886133, and this field starts at 2131886140, leaving
     * six values (2131886134 to 2131886139) unheld. From here to available_mem_field the values
     * are consecutive again, 2131886140 to 2131886146.
     */
    public static final int androidx_camera_default_config_provider = 2131886140;
    /**
     * app_name is one of four fields ending in app_name, each with its own value. The others are
     * component_app_name (2131886209), course_app_name (2131886224) and briderix_app_name
     * (2131886412), so a comparison against StringIds.app_name matches none of them.
     */
    public static final int app_name = 2131886141;
    public static final int app_version_field = 2131886142;
    public static final int appbar_scrolling_view_behavior = 2131886143;
    public static final int audio_permission_tips = 2131886144;
    public static final int auto_change = 2131886145;
    public static final int available_mem_field = 2131886146;
    /**
     * No initializer here, so this is a blank final; it takes 2131886147 in the static
     * initializer. That value falls exactly between available_mem_field (2131886146) and
     * baseui_loading (2131886148), so the run from 2131886146 to btn_send at 2131886163 has no
     * hole. Because it is not a constant variable, javac cannot inline it. Each read goes to this
     * field, and the first read makes the class initialise. It also cannot serve as a case label
     * in a switch, which needs a constant expression.
     */
    public static final int baseui_error_msg;
    public static final int baseui_loading = 2131886148;
    public static final int baseui_net_error = 2131886149;
    public static final int baseui_no_data = 2131886150;
    public static final int baseui_no_net = 2131886151;
    public static final int baseui_photo_album = 2131886152;
    public static final int baseui_photo_camera = 2131886153;
    public static final int baseui_retry = 2131886154;
    public static final int biz_error_message = 2131886155;
    public static final int biz_error_message1 = 2131886156;
    public static final int biz_error_message2 = 2131886157;
    public static final int biz_error_message3 = 2131886158;
    public static final int biz_video_error_kefu = 2131886159;
    public static final int biz_video_error_network = 2131886160;
    public static final int biz_video_error_restart = 2131886161;
    public static final int bottom_sheet_behavior = 2131886162;
    public static final int btn_send = 2131886163;
    /**
     * After btn_send (2131886163) the values skip to 2131886175, leaving eleven unheld. Several
     * other fields also contain cancel, among them dialog_cancel (2131886400),
     * dialog_default_cancel (2131886402), download_cancel (2131886625), download_cancel_str
     * (2131886626), mtrl_picker_cancel (2131887173) and picture_cancel (2131887348). Every one has
     * a distinct value, so code that tests an id must name the exact field it means.
     */
    public static final int cancel = 2131886175;
    public static final int centerToast = 2131886179;
    public static final int character_counter_content_description = 2131886182;
    public static final int character_counter_overflowed_content_description = 2131886183;
    public static final int character_counter_pattern = 2131886184;
    public static final int chat_input_hint = 2131886185;
    public static final int chip_text = 2131886186;
    public static final int clear_text_end_icon_content_description = 2131886188;
    public static final int code = 2131886197;
    public static final int color_ff6633 = 2131886206;
    public static final int component_agree = 2131886208;
    public static final int component_app_name = 2131886209;
    public static final int component_course_error_go_accmoile = 2131886210;
    public static final int component_disagree = 2131886211;
    public static final int component_pad_not_support = 2131886212;
    public static final int component_warm_hint = 2131886213;
    /**
     * Fields with similar names hold different values here as well: confirm is 2131886214, while
     * mtrl_picker_confirm is 2131887174, picture_confirm 2131887353, briderix_audio_dialog_confirm
     * 2131886414, dialog_default_confim 2131886403, dialog_ok 2131886406 and sure 2131887570.
     */
    public static final int confirm = 2131886214;
    public static final int continue_get_address_fail = 2131886217;
    /**
     * The course_ fields span 2131886222 to 2131886356 and are declared in value order. They have
     * exactly one hole, 2131886300, between course_no_subject and course_not_open, and one blank
     * final, course_cware_empty.
     */
    public static final int course_activity_note_title = 2131886222;
    public static final int course_add_note = 2131886223;
    public static final int course_app_name = 2131886224;
    public static final int course_brightness = 2131886225;
    public static final int course_chapter = 2131886226;
    public static final int course_class_info_empty = 2131886227;
    public static final int course_class_subject_empty = 2131886228;
    /**
     * Blank final, given 2131886229 in the static initializer. That fills the slot between
     * course_class_subject_empty (2131886228) and course_default_definition (2131886230), so from
     * course_activity_note_title onward the values stay consecutive up to course_no_subject. Reads
     * of this field are not inlined and trigger class initialisation, unlike reads of its
     * literal-valued neighbours.
     */
    public static final int course_cware_empty;
    public static final int course_default_definition = 2131886230;
    public static final int course_default_speed = 2131886231;
    public static final int course_definition_high = 2131886232;
    public static final int course_definition_standard = 2131886233;
    public static final int course_definition_super = 2131886234;
    public static final int course_detail_closed = 2131886235;
    public static final int course_detail_closed_text = 2131886236;
    public static final int course_detail_item_last_watch = 2131886237;
    public static final int course_detail_item_progress = 2131886238;
    public static final int course_detail_item_teacher_name = 2131886239;
    public static final int course_detail_item_title = 2131886240;
    public static final int course_detail_item_type_live = 2131886241;
    public static final int course_detail_item_type_living = 2131886242;
    public static final int course_detail_item_type_record = 2131886243;
    public static final int course_download_space_not_mount_str = 2131886244;
    public static final int course_empty_subject = 2131886245;
    public static final int course_error_ability_exam = 2131886246;
    public static final int course_error_go_accmoile_agrement = 2131886247;
    public static final int course_error_go_accmoile_close = 2131886248;
    public static final int course_error_go_accmoile_protocol = 2131886249;
    public static final int course_error_go_accmoile_smart = 2131886250;
    public static final int course_error_go_accmoile_unite = 2131886251;
    public static final int course_error_retry = 2131886252;
    public static final int course_experience = 2131886253;
    public static final int course_file_not_support = 2131886254;
    public static final int course_get_chapter_error = 2131886255;
    public static final int course_get_note_list_failure = 2131886256;
    public static final int course_get_point_error = 2131886257;
    public static final int course_handout_7z_hint = 2131886258;
    public static final int course_handout_content_no_upload = 2131886259;
    public static final int course_handout_download_fail = 2131886260;
    public static final int course_handout_extract_hint = 2131886261;
    public static final int course_handout_file_lost = 2131886262;
    public static final int course_handout_not_support = 2131886263;
    public static final int course_handout_rar_hint = 2131886264;
    public static final int course_handout_zip_hint = 2131886265;
    public static final int course_hide_teacher = 2131886266;
    public static final int course_hide_text = 2131886267;
    public static final int course_is_last_play_item = 2131886268;
    public static final int course_last_continue_play = 2131886269;
    public static final int course_last_play_time = 2131886270;
    public static final int course_last_time = 2131886271;
    public static final int course_lecture = 2131886272;
    public static final int course_lecture_empty = 2131886273;
    public static final int course_lecture_home_count = 2131886274;
    public static final int course_lecture_home_teacher = 2131886275;
    public static final int course_lecture_type_course = 2131886276;
    public static final int course_live_calendar = 2131886277;
    public static final int course_live_has_over = 2131886278;
    public static final int course_live_over = 2131886279;
    public static final int course_live_still_wait = 2131886280;
    public static final int course_live_time = 2131886281;
    public static final int course_live_title = 2131886282;
    public static final int course_local_chapter = 2131886283;
    public static final int course_machine_exam = 2131886284;
    public static final int course_mine_note = 2131886285;
    public static final int course_my_course_title = 2131886286;
    public static final int course_my_course_title_free = 2131886287;
    public static final int course_my_course_title_mine = 2131886288;
    public static final int course_my_study_today = 2131886289;
    public static final int course_net_error_retry = 2131886290;
    public static final int course_ninety_minute = 2131886291;
    public static final int course_no_cache_data = 2131886292;
    public static final int course_no_chapter = 2131886293;
    public static final int course_no_live = 2131886294;
    public static final int course_no_note = 2131886295;
    public static final int course_no_paper = 2131886296;
    public static final int course_no_point = 2131886297;
    public static final int course_no_start = 2131886298;
    public static final int course_no_subject = 2131886299;
    /**
     * The value jumps over 2131886300: course_no_subject above holds 2131886299, and no field here
     * holds the number between them. From this line to course_zip_not_support, the values are
     * consecutive again, 2131886301 to 2131886356.
     */
    public static final int course_not_open = 2131886301;
    public static final int course_note_add = 2131886302;
    public static final int course_note_detail = 2131886303;
    public static final int course_note_empty = 2131886304;
    public static final int course_note_video = 2131886305;
    public static final int course_on_live = 2131886306;
    public static final int course_paper_bg = 2131886307;
    public static final int course_paper_downloading = 2131886308;
    public static final int course_paper_font_big = 2131886309;
    public static final int course_paper_font_normal = 2131886310;
    public static final int course_paper_font_small = 2131886311;
    public static final int course_play_current = 2131886312;
    public static final int course_play_two = 2131886313;
    public static final int course_player_not_support_note = 2131886314;
    public static final int course_point = 2131886315;
    public static final int course_point_empty = 2131886316;
    public static final int course_point_practice = 2131886317;
    public static final int course_point_time = 2131886318;
    public static final int course_point_video_not_found = 2131886319;
    public static final int course_pop_delete_failure = 2131886320;
    public static final int course_pop_delete_success = 2131886321;
    public static final int course_pop_delete_tip = 2131886322;
    public static final int course_pop_delete_title = 2131886323;
    public static final int course_pop_edit_failure = 2131886324;
    public static final int course_pop_edit_hint = 2131886325;
    public static final int course_pop_edit_number = 2131886326;
    public static final int course_pop_edit_save = 2131886327;
    public static final int course_pop_edit_success = 2131886328;
    public static final int course_pop_option_delete = 2131886329;
    public static final int course_pop_option_edit = 2131886330;
    public static final int course_record_video = 2131886331;
    public static final int course_set_time = 2131886332;
    public static final int course_setting = 2131886333;
    public static final int course_show_teacher = 2131886334;
    public static final int course_sixty_minute = 2131886335;
    public static final int course_slash = 2131886336;
    public static final int course_switch_line = 2131886337;
    public static final int course_tbsview_file_path_error = 2131886338;
    public static final int course_tbsview_plugin_download_error = 2131886339;
    public static final int course_thirty_minute = 2131886340;
    public static final int course_video_already_download = 2131886341;
    public static final int course_video_download_is_preparing = 2131886342;
    public static final int course_video_error = 2131886343;
    public static final int course_video_id_no_content = 2131886344;
    public static final int course_video_ratio = 2131886345;
    public static final int course_video_speed = 2131886346;
    /**
     * This speed family uses names such as 08X and 1_2X. The briderix_video_speed_* fields further
     * down use 0x8 and 1x2. The two families have separate ids (2131886347 here, 2131886492
     * there), so one cannot stand in for the other.
     */
    public static final int course_video_speed_08X = 2131886347;
    /**
     * Together with course_video_speed_08X above, this family holds seven consecutive values,
     * 2131886347 to 2131886353, in declaration order. Subtracting 2131886347 from one of them
     * gives its place in the list: for example 2131886349 − 2131886347 = 2 for
     * course_video_speed_1_2X, and 6 for course_video_speed_2X.
     */
    public static final int course_video_speed_1X = 2131886348;
    public static final int course_video_speed_1_2X = 2131886349;
    public static final int course_video_speed_1_3X = 2131886350;
    public static final int course_video_speed_1_5X = 2131886351;
    public static final int course_video_speed_1_8X = 2131886352;
    public static final int course_video_speed_2X = 2131886353;
    public static final int course_volumn = 2131886354;
    public static final int course_write_note_no = 2131886355;
    public static final int course_zip_not_support = 2131886356;
    /**
     * The cpu_ fields and current_name continue straight on from course_zip_not_support:
     * 2131886357, 2131886358 and 2131886359. After them, four values (2131886360 to 2131886363)
     * are skipped before customer_phone_num1.
     */
    public static final int cpu_name_field = 2131886357;
    public static final int cpu_rate_field = 2131886358;
    public static final int current_name = 2131886359;
    /**
     * The three customer_phone_num fields hold consecutive values, 2131886364 to 2131886366, in
     * the order of their numeric suffixes. data_error and data_error_try_again follow directly at
     * 2131886367 and 2131886368.
     */
    public static final int customer_phone_num1 = 2131886364;
    public static final int customer_phone_num2 = 2131886365;
    public static final int customer_phone_num3 = 2131886366;
    public static final int data_error = 2131886367;
    public static final int data_error_try_again = 2131886368;
    /**
     * debug_close and debug_copy are consecutive, 2131886373 and 2131886374, but debug_send jumps
     * to 2131886392. No field holds the seventeen values from 2131886375 to 2131886391.
     */
    public static final int debug_close = 2131886373;
    public static final int debug_copy = 2131886374;
    public static final int debug_send = 2131886392;
    public static final int device_name_field = 2131886399;
    public static final int dialog_cancel = 2131886400;
    public static final int dialog_complaints = 2131886401;
    public static final int dialog_default_cancel = 2131886402;
    public static final int dialog_default_confim = 2131886403;
    public static final int dialog_default_title = 2131886404;
    public static final int dialog_great = 2131886405;
    public static final int dialog_ok = 2131886406;
    public static final int dialog_reminder_title = 2131886407;
    public static final int dialog_save = 2131886408;
    public static final int dialog_top_right = 2131886409;
    public static final int dialog_try_next = 2131886410;
    /**
     * The briderix_ block starts at 2131886412, leaving 2131886411 unheld after dialog_try_next
     * (2131886410). It is listed after the dialog_ fields and before doc_view_bg instead of in
     * alphabetical position, because the declarations follow ascending value, not name. A new
     * field belongs where its value fits.
     */
    public static final int briderix_app_name = 2131886412;
    public static final int briderix_audio_dialog_cancel = 2131886413;
    public static final int briderix_audio_dialog_confirm = 2131886414;
    public static final int briderix_audio_dialog_notice = 2131886415;
    public static final int briderix_audio_dialog_title = 2131886416;
    public static final int briderix_audio_download_status = 2131886417;
    public static final int briderix_audio_guide = 2131886418;
    public static final int briderix_audio_guide_select = 2131886419;
    public static final int briderix_audio_is_end = 2131886420;
    public static final int briderix_audio_long_press_tips = 2131886421;
    public static final int briderix_audio_notify_name = 2131886422;
    public static final int briderix_audio_prepare = 2131886423;
    public static final int briderix_audio_tab_course = 2131886424;
    public static final int briderix_audio_tab_download = 2131886425;
    public static final int briderix_audio_tab_note = 2131886426;
    public static final int briderix_audio_tab_speed = 2131886427;
    public static final int briderix_audio_tab_timer = 2131886428;
    public static final int briderix_audio_timer_error = 2131886429;
    public static final int briderix_audio_timer_tips_text = 2131886430;
    /**
     * From the first briderix_ field down to briderix_video_speed_1x3 at 2131886495 the values
     * have no gap. The holes in this block appear only among the speed fields below it.
     */
    public static final int briderix_changing_definition = 2131886431;
    public static final int briderix_changing_definition_finish = 2131886432;
    public static final int briderix_changing_hint = 2131886433;
    public static final int briderix_connect_net_hint = 2131886434;
    public static final int briderix_dialog_audio_error_title = 2131886435;
    public static final int briderix_dialog_consumption_flow_hint = 2131886436;
    public static final int briderix_dialog_continue_use = 2131886437;
    public static final int briderix_dialog_default_value = 2131886438;
    public static final int briderix_dialog_progress_second = 2131886439;
    public static final int briderix_dialog_switch_audio_title = 2131886440;
    public static final int briderix_dialog_switch_notice = 2131886441;
    public static final int briderix_dialog_switch_video_title = 2131886442;
    public static final int briderix_hand_fail = 2131886443;
    public static final int briderix_hint_srt_text = 2131886444;
    public static final int briderix_hint_teacher = 2131886445;
    public static final int briderix_net_low = 2131886446;
    public static final int briderix_net_not_detect_available = 2131886447;
    public static final int briderix_play_is_end = 2131886448;
    public static final int briderix_progress_default_value = 2131886449;
    public static final int briderix_request_storage_fail = 2131886450;
    public static final int briderix_show_srt_text = 2131886451;
    public static final int briderix_show_teacher = 2131886452;
    public static final int briderix_speed_play_msg = 2131886453;
    public static final int briderix_toast_speed_fast = 2131886454;
    public static final int briderix_toast_speed_low = 2131886455;
    public static final int briderix_video_audio = 2131886456;
    public static final int briderix_video_center_evaluate = 2131886457;
    public static final int briderix_video_current_speed = 2131886458;
    public static final int briderix_video_error_restart = 2131886459;
    public static final int briderix_video_failure = 2131886460;
    public static final int briderix_video_fhd = 2131886461;
    public static final int briderix_video_font = 2131886462;
    public static final int briderix_video_font_big = 2131886463;
    public static final int briderix_video_font_normal = 2131886464;
    public static final int briderix_video_font_small = 2131886465;
    public static final int briderix_video_guide_light = 2131886466;
    public static final int briderix_video_guide_play = 2131886467;
    public static final int briderix_video_guide_progress = 2131886468;
    public static final int briderix_video_guide_volume = 2131886469;
    public static final int briderix_video_hd = 2131886470;
    public static final int briderix_video_is_last = 2131886471;
    public static final int briderix_video_light = 2131886472;
    public static final int briderix_video_loading = 2131886473;
    public static final int briderix_video_not_wifi = 2131886474;
    public static final int briderix_video_not_wifi_cancel = 2131886475;
    public static final int briderix_video_not_wifi_confirm = 2131886476;
    public static final int briderix_video_note_bg = 2131886477;
    public static final int briderix_video_note_bg_day = 2131886478;
    public static final int briderix_video_note_bg_night = 2131886479;
    public static final int briderix_video_paper = 2131886480;
    public static final int briderix_video_play_line = 2131886481;
    public static final int briderix_video_play_soon = 2131886482;
    public static final int briderix_video_play_soon_time = 2131886483;
    public static final int briderix_video_screen_16_9 = 2131886484;
    public static final int briderix_video_screen_4_3 = 2131886485;
    public static final int briderix_video_screen_match = 2131886486;
    public static final int briderix_video_screen_normal = 2131886487;
    public static final int briderix_video_screen_size = 2131886488;
    public static final int briderix_video_screen_wrap = 2131886489;
    public static final int briderix_video_sd = 2131886490;
    public static final int briderix_video_speed = 2131886491;
    /**
     * The steps in this speed family are uneven. 0x8, 1x0, 1x2 and 1x3 take 2131886492 to
     * 2131886495. Then 1x5 is 2131886497, 1x8 is 2131886499 and 2x0 is 2131886503. The five values
     * 2131886496, 2131886498 and 2131886500 to 2131886502 belong to no field here. Mapping a speed
     * to its id therefore needs these fields named one by one; counting up from 2131886492 breaks
     * after the fourth entry.
     */
    public static final int briderix_video_speed_0x8 = 2131886492;
    public static final int briderix_video_speed_1x0 = 2131886493;
    public static final int briderix_video_speed_1x2 = 2131886494;
    public static final int briderix_video_speed_1x3 = 2131886495;
    public static final int briderix_video_speed_1x5 = 2131886497;
    public static final int briderix_video_speed_1x8 = 2131886499;
    public static final int briderix_video_speed_2x0 = 2131886503;
    /**
     * The timer fields resume at 2131886506, after two more unheld values (2131886504 and
     * 2131886505). They then run without gaps to briderix_video_wifi_once at 2131886522, where the
     * briderix_ block ends.
     */
    public static final int briderix_video_timer = 2131886506;
    public static final int briderix_video_timer_close = 2131886507;
    public static final int briderix_video_timer_format = 2131886508;
    public static final int briderix_video_timer_half_hour = 2131886509;
    public static final int briderix_video_timer_hour = 2131886510;
    public static final int briderix_video_timer_one_and_half_hours = 2131886511;
    public static final int briderix_video_timer_play_one = 2131886512;
    public static final int briderix_video_timer_play_two = 2131886513;
    public static final int briderix_video_timer_tips_text = 2131886514;
    public static final int briderix_video_top_buy = 2131886515;
    public static final int briderix_video_top_chapter = 2131886516;
    public static final int briderix_video_type = 2131886517;
    public static final int briderix_video_type_system = 2131886518;
    public static final int briderix_video_type_var = 2131886519;
    public static final int briderix_video_video = 2131886520;
    public static final int briderix_video_wifi_always = 2131886521;
    public static final int briderix_video_wifi_once = 2131886522;
    /**
     * 2131886542 follows 2131886522, so nineteen values from 2131886523 to 2131886541 are unheld
     * between the end of the briderix_ block and this field.
     */
    public static final int doc_view_bg = 2131886542;
    /**
     * The three ixvelix_pad_dialog_ fields hold 2131886571, 2131886572 and 2131886573.
     * ixvelix_pad_need_network then jumps to 2131886594, leaving twenty values unheld inside what
     * looks like one prefix group.
     */
    public static final int ixvelix_pad_dialog_cancel = 2131886571;
    public static final int ixvelix_pad_dialog_ok = 2131886572;
    public static final int ixvelix_pad_dialog_title = 2131886573;
    public static final int ixvelix_pad_need_network = 2131886594;
    /**
     * From here to download_waiting_str, the download_ fields mix literal values with blank
     * finals. This one is a literal, 2131886615. The next two take 2131886616 and 2131886617 in
     * the static initializer, and download_all_pause_handling_str goes back to a literal,
     * 2131886618. Read together, the group covers 2131886615 to 2131886738, and only 2131886728 is
     * skipped.
     */
    public static final int download_0_progress = 2131886615;
    public static final int download_100_progress;
    public static final int download_add_list;
    public static final int download_all_pause_handling_str = 2131886618;
    public static final int download_all_select_str = 2131886619;
    public static final int download_all_start;
    public static final int download_all_start_handling_str = 2131886621;
    public static final int download_all_stop;
    public static final int download_batch_delete_handling_str = 2131886623;
    public static final int download_batch_download_handling_str = 2131886624;
    /**
     * A blank final given 2131886625. The next line, download_cancel_str, is a literal 2131886626,
     * so the two names differ only by a suffix but hold separate consecutive values.
     */
    public static final int download_cancel;
    public static final int download_cancel_str = 2131886626;
    public static final int download_capation_info_str = 2131886627;
    /**
     * Three blank finals in a row, assigned 2131886628, 2131886629 and 2131886630 in the static
     * initializer. A field declared here without a value needs a matching assignment there. Java
     * requires every blank static final to be assigned exactly once by the end of static
     * initialisation, and rejects the class otherwise.
     */
    public static final int download_checking_str;
    public static final int download_complete_error_tip_str;
    public static final int download_complete_str;
    public static final int download_continue_4g_download_str = 2131886631;
    public static final int download_current_clarity_str = 2131886632;
    public static final int download_cware_teacher;
    public static final int download_delete_num_str = 2131886634;
    public static final int download_delete_str = 2131886635;
    public static final int download_delete_success;
    public static final int download_delete_tip;
    /**
     * download_dlg_goto_setting, download_dlg_msg and download_dlg_wifi_only are all blank finals.
     * They take the consecutive values 2131886638, 2131886639 and 2131886640, between
     * download_delete_tip (2131886637) and download_doing (2131886641).
     */
    public static final int download_dlg_goto_setting;
    public static final int download_dlg_msg;
    public static final int download_dlg_wifi_only;
    public static final int download_doing = 2131886641;
    public static final int download_doing_num;
    public static final int download_doing_progress_symbol;
    public static final int download_download_path_error_tip_str;
    public static final int download_download_size_and_percent = 2131886645;
    public static final int download_download_start_error_tip_str;
    public static final int download_download_str = 2131886647;
    public static final int download_downloading_new_str = 2131886648;
    public static final int download_downloading_str;
    public static final int download_downsize_enough = 2131886650;
    public static final int download_edit;
    public static final int download_encode_fail_str;
    public static final int download_end = 2131886653;
    public static final int download_error_tip_str;
    public static final int download_exception = 2131886655;
    public static final int download_fail_size = 2131886656;
    public static final int download_failed = 2131886657;
    public static final int download_file_access_error = 2131886658;
    public static final int download_file_and_block_size = 2131886659;
    public static final int download_file_dest_path_create_failed = 2131886660;
    public static final int download_file_dest_path_empty = 2131886661;
    public static final int download_file_error_tip_str = 2131886662;
    public static final int download_file_name = 2131886663;
    public static final int download_file_size_change = 2131886664;
    public static final int download_file_url_empty = 2131886665;
    public static final int download_folder_create_fail = 2131886666;
    public static final int download_gb_str = 2131886667;
    public static final int download_has_cache_str = 2131886668;
    public static final int download_hd_str = 2131886669;
    public static final int download_hd_tip_str = 2131886670;
    public static final int download_illegal_url_error_tip_str = 2131886671;
    public static final int download_import_str = 2131886672;
    /**
     * A lone blank final, given 2131886673. That places it between download_import_str
     * (2131886672) and download_is_not_zip_tips_str (2131886674), keeping this stretch of
     * download_ values unbroken.
     */
    public static final int download_ips_error_str;
    public static final int download_is_not_zip_tips_str = 2131886674;
    public static final int download_is_zip_tips_str = 2131886675;
    public static final int download_key_get_fail_str = 2131886676;
    public static final int download_known_str = 2131886677;
    public static final int download_list_str = 2131886678;
    public static final int download_mode_str = 2131886679;
    public static final int download_more_course_str = 2131886680;
    public static final int download_more_str = 2131886681;
    public static final int download_my_download_str = 2131886682;
    public static final int download_net_error_retry;
    public static final int download_net_error_tip_str = 2131886684;
    public static final int download_network_error = 2131886685;
    public static final int download_no_data_str = 2131886686;
    public static final int download_no_download_course_str = 2131886687;
    public static final int download_no_download_str = 2131886688;
    public static final int download_no_downloading_data_tips_str = 2131886689;
    public static final int download_no_enough_space = 2131886690;
    public static final int download_no_space = 2131886691;
    public static final int download_no_wifi_tip_str = 2131886692;
    public static final int download_nocache_video_str = 2131886693;
    public static final int download_notification_title = 2131886694;
    public static final int download_okhttp_client_empty = 2131886695;
    /**
     * The four download_option_ fields are all blank and take 2131886696 to 2131886699, directly
     * after download_okhttp_client_empty (2131886695) and before download_paper_fail_str
     * (2131886700).
     */
    public static final int download_option_delete;
    public static final int download_option_delete_num;
    public static final int download_option_select;
    public static final int download_option_unselect;
    public static final int download_paper_fail_str = 2131886700;
    public static final int download_parse_all_str = 2131886701;
    public static final int download_path_url_error = 2131886702;
    public static final int download_pause_error_tip_str = 2131886703;
    public static final int download_pause_other_cause = 2131886704;
    public static final int download_pause_str;
    public static final int download_pausing_str = 2131886706;
    public static final int download_please_submit_str = 2131886707;
    public static final int download_request_storage_fail;
    public static final int download_request_storage_hint;
    public static final int download_request_storage_title_hint;
    public static final int download_save_4g_tip_str = 2131886711;
    public static final int download_sd_nouserd;
    public static final int download_sd_str = 2131886713;
    public static final int download_sd_tip_str = 2131886714;
    public static final int download_select = 2131886715;
    public static final int download_space_not_enough_str;
    public static final int download_space_not_mount_str;
    public static final int download_start;
    public static final int download_start_all_str = 2131886719;
    public static final int download_start_path = 2131886720;
    public static final int download_stop;
    public static final int download_surplus_str = 2131886722;
    public static final int download_time_out_error_tip_str;
    public static final int download_update_time = 2131886724;
    public static final int download_url_empty = 2131886725;
    public static final int download_url_empty_error_tip_str = 2131886726;
    public static final int download_url_error = 2131886727;
    /**
     * This is the one skip in the download_ group: download_url_error above holds 2131886727, and
     * this field holds 2131886729. No field in the class holds 2131886728.
     */
    public static final int download_video_counts_desc_str = 2131886729;
    public static final int download_video_fail_str = 2131886730;
    public static final int download_video_hd;
    public static final int download_video_is_preparing;
    public static final int download_video_sd;
    public static final int download_video_size_desc_str = 2131886734;
    public static final int download_video_title;
    public static final int download_wait = 2131886736;
    public static final int download_wait_tip;
    public static final int download_waiting_str;
    /**
     * dp_to_px (2131886739) follows straight on from download_waiting_str, whose blank value
     * 2131886738 is set in the static initializer. The jump is visible only when both places are
     * read.
     */
    public static final int dp_to_px = 2131886739;
    public static final int empty_data = 2131886741;
    public static final int empty_mine = 2131886742;
    public static final int empty_study = 2131886743;
    /**
     * After empty_study (2131886743) the values skip eleven numbers to 2131886755. The next field
     * then jumps from 2131886755 to 2131886841, an 85-value gap that is the widest between
     * neighbouring fields in this class.
     */
    public static final int error_icon_content_description = 2131886755;
    public static final int exposed_dropdown_menu_content_description = 2131886841;
    public static final int external_storage_available_capacity_field = 2131886842;
    public static final int external_storage_capacity_field = 2131886843;
    public static final int fab_transformation_scrim_behavior = 2131886844;
    public static final int fab_transformation_sheet_behavior = 2131886845;
    public static final int feedback_error = 2131886847;
    public static final int feedback_success = 2131886848;
    public static final int feedback_title = 2131886849;
    public static final int file_notexists = 2131886850;
    public static final int file_prompt = 2131886851;
    public static final int floatview_permission_agree = 2131886852;
    public static final int floatview_permission_cancel = 2131886853;
    public static final int floatview_permission_content = 2131886854;
    public static final int frame_request_camera_msg = 2131886855;
    public static final int frame_request_camera_title_msg = 2131886856;
    public static final int frame_scan_help = 2131886857;
    public static final int frame_scan_light = 2131886858;
    public static final int frame_scan_open_camera = 2131886859;
    public static final int frame_scan_tips = 2131886860;
    public static final int framework_empty_data = 2131886861;
    public static final int framework_load_config_file_fail = 2131886862;
    public static final int framework_load_config_file_success = 2131886863;
    public static final int free_hot_line = 2131886864;
    /**
     * generic_error (2131886867) and generic_server_down (2131886868) are separate from
     * global_generic_error (2131886872) and global_generic_server_down (2131886873) just below,
     * even though the names differ only by a prefix.
     */
    public static final int generic_error = 2131886867;
    public static final int generic_server_down = 2131886868;
    public static final int global_error_params = 2131886871;
    public static final int global_generic_error = 2131886872;
    public static final int global_generic_server_down = 2131886873;
    public static final int global_loading = 2131886874;
    public static final int global_no_internet = 2131886875;
    public static final int global_no_space = 2131886876;
    public static final int global_play_use_wifi = 2131886877;
    public static final int global_please_insert_sdcard = 2131886878;
    public static final int global_please_login = 2131886879;
    public static final int global_please_use_wifi = 2131886880;
    public static final int global_uploading = 2131886881;
    public static final int guide_privacy_author_content = 2131886885;
    public static final int guide_privacy_content = 2131886886;
    public static final int guide_privacy_content_end = 2131886887;
    public static final int guide_privacy_look_content = 2131886888;
    public static final int guide_privacy_safe_content = 2131886889;
    /**
     * A blank final given 2131886890, between guide_privacy_safe_content (2131886889) and
     * have_new_announcement_hint (2131886891). have_no_video_in_this_subject, three lines down, is
     * the same case with 2131886893.
     */
    public static final int have_download_jiang;
    public static final int have_new_announcement_hint = 2131886891;
    public static final int have_no_announcement = 2131886892;
    public static final int have_no_video_in_this_subject;
    public static final int help = 2131886894;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886895;
    public static final int hint_teacher_fail_and_again_msg = 2131886896;
    public static final int home_load_failure = 2131886897;
    public static final int home_load_no_net = 2131886898;
    public static final int home_load_retry = 2131886899;
    public static final int home_loading = 2131886900;
    public static final int home_loading_retry = 2131886901;
    public static final int home_no_net_retry_tip = 2131886902;
    public static final int icon_content_description = 2131886903;
    public static final int id = 2131886904;
    public static final int ijkplayer_dummy = 2131886905;
    public static final int imageuri = 2131886906;
    public static final int internal_storage_available_capacity_field = 2131886913;
    public static final int internal_storage_capacity_field = 2131886914;
    public static final int isapp = 2131886916;
    public static final int islocal = 2131886917;
    public static final int item_view_role_description = 2131886918;
    public static final int jpg_suffix = 2131886919;
    public static final int ke_live_buy_tip = 2131886920;
    public static final int ke_live_input_hide = 2131886921;
    public static final int ke_live_just_buy = 2131886922;
    public static final int ke_live_line_item = 2131886923;
    public static final int ke_live_lines_switch = 2131886924;
    public static final int ke_live_loading_tip = 2131886925;
    public static final int ke_live_no_start_tip = 2131886926;
    public static final int ke_live_online_number = 2131886927;
    public static final int ke_live_preview_number = 2131886928;
    public static final int ke_live_replay_count = 2131886929;
    public static final int ke_live_reset = 2131886930;
    public static final int ke_live_reset_tip = 2131886931;
    public static final int ke_live_state = 2131886932;
    public static final int ke_preview_state = 2131886933;
    public static final int ke_replay_make = 2131886934;
    public static final int ke_replay_speed = 2131886935;
    public static final int ke_replay_state = 2131886936;
    public static final int ke_replay_time = 2131886937;
    public static final int live__doc_error_content = 2131886947;
    public static final int live_already_sign_in = 2131886948;
    public static final int live_announcement = 2131886949;
    public static final int live_barrage_close = 2131886952;
    public static final int live_barrage_open = 2131886953;
    public static final int live_barrage_send_empty = 2131886954;
    public static final int live_choose_answer = 2131886958;
    public static final int live_choose_answer_result = 2131886959;
    public static final int live_choose_answer_result_title = 2131886960;
    public static final int live_choose_answer_tip = 2131886961;
    public static final int live_choose_submit = 2131886962;
    public static final int live_correct_answer_result = 2131886973;
    public static final int live_correct_answer_result_title = 2131886974;
    public static final int live_course_introduce = 2131886975;
    public static final int live_error_content = 2131886980;
    public static final int live_expand_dot = 2131886984;
    public static final int live_first_choose_choice = 2131886985;
    public static final int live_line_item = 2131886988;
    public static final int live_msg_can_not_empty = 2131886996;
    public static final int live_msg_chars_limit = 2131886997;
    public static final int live_multiple_choice = 2131886998;
    public static final int live_no_net = 2131887001;
    public static final int live_not_start = 2131887002;
    public static final int live_practice_close = 2131887006;
    public static final int live_practice_end = 2131887007;
    public static final int live_progress_second = 2131887009;
    public static final int live_room_abandon = 2131887019;
    /**
     * The live_rtc_ fields hold fifteen consecutive values, 2131887021 to 2131887035, declared in
     * value order. Unlike the briderix_video_speed_ family, this group has no holes.
     */
    public static final int live_rtc_audio_connect_request = 2131887021;
    public static final int live_rtc_audio_lianmai = 2131887022;
    public static final int live_rtc_connect_line_cut = 2131887023;
    public static final int live_rtc_connect_request = 2131887024;
    public static final int live_rtc_connect_video_cut = 2131887025;
    public static final int live_rtc_disconnect = 2131887026;
    public static final int live_rtc_lianmai_cancel_request = 2131887027;
    public static final int live_rtc_no_audio_permission = 2131887028;
    public static final int live_rtc_no_camera_permission = 2131887029;
    public static final int live_rtc_not_start = 2131887030;
    public static final int live_rtc_request_audio_permission = 2131887031;
    public static final int live_rtc_request_audio_title_permission = 2131887032;
    public static final int live_rtc_request_camera_permission = 2131887033;
    public static final int live_rtc_request_photo_title_permission = 2131887034;
    public static final int live_rtc_video_lianmai = 2131887035;
    public static final int live_select_item = 2131887036;
    public static final int live_send_barrage_hint = 2131887037;
    public static final int live_show_practice_result = 2131887038;
    public static final int live_sign_in = 2131887039;
    public static final int live_sign_in_count_down = 2131887040;
    public static final int live_sign_in_end = 2131887041;
    public static final int live_single_choice = 2131887042;
    public static final int live_start_time = 2131887044;
    public static final int live_stop = 2131887045;
    public static final int live_vote_count = 2131887047;
    public static final int live_vote_single_count = 2131887049;
    public static final int live_vote_single_percent = 2131887050;
    public static final int living_seckill_hint = 2131887063;
    public static final int loading_ch = 2131887067;
    public static final int local_fav_cancel = 2131887068;
    public static final int local_fav_need_net = 2131887069;
    public static final int login_account_hint = 2131887071;
    public static final int login_password_hint = 2131887092;
    public static final int login_password_title_content = 2131887093;
    public static final int longToast = 2131887105;
    public static final int mall_details_recommend_for_you = 2131887129;
    public static final int material_slider_range_end = 2131887131;
    public static final int material_slider_range_start = 2131887132;
    public static final int mem_field = 2131887133;
    public static final int missing_param = 2131887160;
    public static final int more = 2131887161;
    public static final int mp4file_notexists = 2131887163;
    /**
     * The mtrl_ fields hold 35 consecutive values, 2131887166 to 2131887200, one per declaration
     * from here to mtrl_picker_toggle_to_year_selection.
     */
    public static final int mtrl_badge_numberless_content_description = 2131887166;
    public static final int mtrl_chip_close_icon_content_description = 2131887167;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131887168;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131887169;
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
    public static final int net_error_msg = 2131887205;
    /**
     * A blank final given 2131887207 in the static initializer. net_error_msg above holds
     * 2131887205, so 2131887206 is unheld, and no_data below holds 2131887247, leaving 39 more
     * unheld values (2131887208 to 2131887246) after this one.
     */
    public static final int net_no_connect;
    public static final int no_data = 2131887247;
    public static final int no_internet = 2131887249;
    public static final int no_introduction = 2131887250;
    public static final int no_more = 2131887251;
    /**
     * The names resemble each other, but the values do not: no_net is 2131887252, no_internet is
     * 2131887249, no_net_info is 2131887253, global_no_internet is 2131886875, live_no_net is
     * 2131887001 and pad_no_net_info is 2131887295.
     */
    public static final int no_net = 2131887252;
    public static final int no_net_info = 2131887253;
    public static final int no_permissions = 2131887255;
    public static final int open_camera_fail = 2131887267;
    public static final int open_pip = 2131887268;
    public static final int os_version_field = 2131887269;
    public static final int pad_live_send_barrage_hint = 2131887291;
    public static final int pad_live_sign_in = 2131887292;
    public static final int pad_loading = 2131887294;
    public static final int pad_no_net_info = 2131887295;
    public static final int pad_question_statistics_title = 2131887296;
    public static final int page_current = 2131887297;
    public static final int palyer_auto_type_tips = 2131887298;
    public static final int param_error = 2131887299;
    public static final int password_toggle_content_description = 2131887301;
    public static final int path_password_eye = 2131887302;
    public static final int path_password_eye_mask_strike_through = 2131887303;
    public static final int path_password_eye_mask_visible = 2131887304;
    public static final int path_password_strike_through = 2131887305;
    /**
     * The permission_ fields hold fourteen consecutive values, 2131887323 to 2131887336, with no
     * gap.
     */
    public static final int permission_device_hint = 2131887323;
    public static final int permission_device_title = 2131887324;
    public static final int permission_help_text = 2131887325;
    public static final int permission_information_msg = 2131887326;
    public static final int permission_location_hint = 2131887327;
    public static final int permission_location_msg = 2131887328;
    public static final int permission_location_title = 2131887329;
    public static final int permission_open_agree = 2131887330;
    public static final int permission_request_msg = 2131887331;
    public static final int permission_request_title = 2131887332;
    public static final int permission_start_mode_exception = 2131887333;
    public static final int permission_storage_hint = 2131887334;
    public static final int permission_storage_msg = 2131887335;
    public static final int permission_storage_title = 2131887336;
    /**
     * The picture_ fields hold 61 consecutive values, 2131887341 to 2131887401. play_error_tip
     * then continues at 2131887402 without a break.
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
    public static final int player_debug_widget = 2131887403;
    public static final int player_request_hiht = 2131887405;
    public static final int player_request_storage_hint = 2131887406;
    public static final int player_send_log = 2131887407;
    public static final int player_send_log_fail = 2131887408;
    public static final int player_send_log_success = 2131887409;
    public static final int player_setting_record = 2131887410;
    public static final int player_soft_decode = 2131887411;
    public static final int please_connect_net = 2131887412;
    public static final int please_connet_net = 2131887413;
    public static final int pref_speakerphone_default = 2131887420;
    public static final int pref_speakerphone_key = 2131887421;
    public static final int privacy_hint_msg = 2131887422;
    public static final int privacy_policy_agree = 2131887423;
    public static final int privacy_policy_no_use = 2131887424;
    public static final int privacy_policy_ok = 2131887425;
    public static final int privacy_policy_update_title = 2131887426;
    public static final int privacy_tourist_mode_default_title = 2131887427;
    public static final int privacy_tourist_mode_no_use = 2131887428;
    public static final int private_chat_list_tip = 2131887429;
    public static final int promise = 2131887431;
    public static final int question_input_hint = 2131887437;
    public static final int questionnaire_submit = 2131887439;
    public static final int questionnaire_title = 2131887440;
    public static final int quit = 2131887441;
    public static final int read_error = 2131887442;
    public static final int recommand_title = 2131887445;
    public static final int record_limit_tips = 2131887446;
    public static final int recycler_view_loading = 2131887447;
    public static final int recycler_view_no_net = 2131887448;
    public static final int recycler_view_show = 2131887449;
    public static final int refresh = 2131887451;
    public static final int remain_two_bit = 2131887455;
    public static final int request_camera_msg = 2131887474;
    public static final int request_camera_title = 2131887475;
    public static final int request_failed = 2131887476;
    public static final int request_permission_fail = 2131887477;
    public static final int request_storage_album_fail = 2131887479;
    public static final int request_storage_album_hint = 2131887480;
    public static final int request_storage_title_hint = 2131887483;
    public static final int retry = 2131887484;
    public static final int save = 2131887487;
    public static final int save_success = 2131887488;
    public static final int sdk_version_field = 2131887489;
    public static final int search_menu_title = 2131887490;
    public static final int select = 2131887494;
    public static final int select_photo = 2131887496;
    public static final int send_chat = 2131887497;
    public static final int send_question = 2131887498;
    public static final int server_error = 2131887499;
    /**
     * A blank final given 2131887500, between server_error (2131887499) and settings (2131887502),
     * leaving 2131887501 unheld. Its assignment is the last one in the static initializer.
     */
    public static final int setting_download_dialog_title;
    public static final int settings = 2131887502;
    public static final int share = 2131887504;
    public static final int shopping_prompt_content3 = 2131887511;
    public static final int shopping_prompt_content4 = 2131887512;
    public static final int shortToast = 2131887513;
    public static final int showDialog = 2131887514;
    public static final int showLoading = 2131887515;
    public static final int site_name = 2131887516;
    public static final int smart_please_enter_the_answer = 2131887526;
    public static final int sp_to_px = 2131887533;
    /**
     * The srl_ fields hold seventeen consecutive values, 2131887534 to 2131887550, one per
     * declaration down to srl_header_update.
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
    public static final int start_down_load_img = 2131887552;
    public static final int status_bar_notification_info_overflow = 2131887555;
    public static final int str_and_str = 2131887557;
    public static final int str_str = 2131887558;
    /**
     * string_format_1 to string_format_4 take 2131887559 to 2131887562 in the order of their
     * numeric suffixes.
     */
    public static final int string_format_1 = 2131887559;
    public static final int string_format_2 = 2131887560;
    public static final int string_format_3 = 2131887561;
    public static final int string_format_4 = 2131887562;
    public static final int string_help_text = 2131887563;
    public static final int sure = 2131887570;
    public static final int system_time_field = 2131887572;
    public static final int take_photo = 2131887573;
    public static final int time_format = 2131887583;
    public static final int time_uint_h = 2131887585;
    public static final int time_uint_m = 2131887586;
    public static final int time_uint_s = 2131887587;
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
    public static final int update_force = 2131887622;
    public static final int user_local_player = 2131887633;
    /**
     * The xlistview_ fields end the class with ten consecutive values, 2131887639 to 2131887648.
     * The last of them is the largest value in the class.
     */
    public static final int xlistview_footer_hint_normal = 2131887639;
    public static final int xlistview_footer_hint_ready = 2131887640;
    public static final int xlistview_header_hint_loading = 2131887641;
    public static final int xlistview_header_hint_normal = 2131887642;
    public static final int xlistview_header_hint_ready = 2131887643;
    public static final int xlistview_header_last_time = 2131887644;
    public static final int xlistview_not_updated_yet = 2131887645;
    public static final int xlistview_time_error = 2131887646;
    public static final int xlistview_updated_at = 2131887647;
    public static final int xlistview_updated_just_now = 2131887648;

    // These ids are assigned at class initialization, so they are not compile-time constants.
    static {
        // Runs once, top to bottom, when the class is initialised. That happens on the first read
        // of one of these fifty blank fields, or on another initialisation trigger, but not on a
        // use of a literal-valued field, whose value javac has already inlined. Each line must
        // name a field declared above without an initializer. Assigning a literal-valued field
        // here, or assigning a blank one twice, does not compile.
        baseui_error_msg = 2131886147;
        course_cware_empty = 2131886229;
        // These assignments keep the same ascending order as the declarations, from 2131886147 on
        // the first line to 2131887500 on the last, so both halves of the class can be checked
        // side by side in one pass.
        download_100_progress = 2131886616;
        download_add_list = 2131886617;
        download_all_start = 2131886620;
        download_all_stop = 2131886622;
        download_cancel = 2131886625;
        download_checking_str = 2131886628;
        download_complete_error_tip_str = 2131886629;
        download_complete_str = 2131886630;
        download_cware_teacher = 2131886633;
        download_delete_success = 2131886636;
        download_delete_tip = 2131886637;
        download_dlg_goto_setting = 2131886638;
        download_dlg_msg = 2131886639;
        download_dlg_wifi_only = 2131886640;
        download_doing_num = 2131886642;
        download_doing_progress_symbol = 2131886643;
        download_download_path_error_tip_str = 2131886644;
        download_download_start_error_tip_str = 2131886646;
        download_downloading_str = 2131886649;
        download_edit = 2131886651;
        download_encode_fail_str = 2131886652;
        download_error_tip_str = 2131886654;
        // This value sits between two literal-valued neighbours: download_import_str (2131886672)
        // and download_is_not_zip_tips_str (2131886674).
        download_ips_error_str = 2131886673;
        download_net_error_retry = 2131886683;
        download_option_delete = 2131886696;
        download_option_delete_num = 2131886697;
        download_option_select = 2131886698;
        download_option_unselect = 2131886699;
        download_pause_str = 2131886705;
        download_request_storage_fail = 2131886708;
        download_request_storage_hint = 2131886709;
        download_request_storage_title_hint = 2131886710;
        download_sd_nouserd = 2131886712;
        download_space_not_enough_str = 2131886716;
        download_space_not_mount_str = 2131886717;
        download_start = 2131886718;
        download_stop = 2131886721;
        download_time_out_error_tip_str = 2131886723;
        download_video_hd = 2131886731;
        download_video_is_preparing = 2131886732;
        download_video_sd = 2131886733;
        download_video_title = 2131886735;
        download_wait_tip = 2131886737;
        download_waiting_str = 2131886738;
        // This assignment jumps from 2131886738 to 2131886890 because the blank finals outside the
        // download_ group are few. The 44 assignments from download_100_progress to
        // download_waiting_str are all download_ fields, and only six are not: baseui_error_msg,
        // course_cware_empty, this one, have_no_video_in_this_subject, net_no_connect and
        // setting_download_dialog_title.
        have_download_jiang = 2131886890;
        have_no_video_in_this_subject = 2131886893;
        net_no_connect = 2131887207;
        // The largest value assigned in this block, and the only one above 2131887207. Its
        // declaration sits far up in the class, between server_error and settings.
        setting_download_dialog_title = 2131887500;
    }
}
