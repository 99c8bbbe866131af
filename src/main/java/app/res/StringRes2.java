/*
 * Maps 424 names to fixed int values through public static final fields and nothing else: there
 * are no methods, no mutable state and no initialization order, so any code can read any field at
 * any time. Every value is a literal, so each field is a compile-time constant that javac copies
 * into the classes that read it. Values rise strictly from top to bottom, in the same order in
 * which the names sort. No two fields share a value, so a number maps back to at most one name
 * here.
 */
package app.res;

/**
 * Declared final, so it cannot be extended. With no explicit constructor, Java supplies a public
 * no-argument one, but an instance carries nothing of its own because every member is static. Code
 * therefore reads these constants through the class name.
 */
public final class StringRes2 {
    /**
     * Each field is a static final int with a literal initializer, so a caller compiled against it
     * holds the number 2131886082 itself rather than a reference to this field. Changing the value
     * here only reaches a caller after that caller is recompiled. The same property lets any of
     * these names serve as a case label in a switch.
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
    /**
     * Ends a run of 27 consecutive values, 2131886082 through 2131886108, formed by the abc_
     * fields that open the class. The next field jumps to 2131886131, so no field here holds any
     * of the 22 numbers from 2131886109 through 2131886130.
     */
    public static final int abc_toolbar_collapse_description = 2131886108;
    public static final int about_error_not_found_file = 2131886131;
    public static final int about_suggest2 = 2131886132;
    public static final int about_title = 2131886133;
    public static final int androidx_camera_default_config_provider = 2131886140;
    public static final int app_name = 2131886141;
    public static final int app_version_field = 2131886142;
    public static final int appbar_scrolling_view_behavior = 2131886143;
    public static final int available_mem_field = 2131886146;
    public static final int baseui_error_msg = 2131886147;
    public static final int baseui_loading = 2131886148;
    public static final int baseui_net_error = 2131886149;
    public static final int baseui_no_data = 2131886150;
    public static final int baseui_no_net = 2131886151;
    public static final int baseui_photo_album = 2131886152;
    public static final int baseui_photo_camera = 2131886153;
    public static final int baseui_retry = 2131886154;
    public static final int bottom_sheet_behavior = 2131886162;
    /**
     * Values are unique across the class, so an int compared with == against these fields matches
     * at most one name. A second field with an existing name fails to compile, but a repeated
     * number compiles without complaint. A new entry therefore needs a number that no field here
     * already uses.
     */
    public static final int cancel = 2131886175;
    /**
     * camelCase names such as centerToast sort by plain character order. "ce" comes after "ca" and
     * before "ch", which is why this field sits between cancel and
     * character_counter_content_description, and why its value 2131886179 falls between theirs.
     */
    public static final int centerToast = 2131886179;
    public static final int character_counter_content_description = 2131886182;
    public static final int character_counter_overflowed_content_description = 2131886183;
    public static final int character_counter_pattern = 2131886184;
    public static final int chip_text = 2131886186;
    public static final int clear_text_end_icon_content_description = 2131886188;
    public static final int code = 2131886197;
    public static final int component_agree = 2131886208;
    public static final int component_app_name = 2131886209;
    public static final int component_course_error_go_accmoile = 2131886210;
    public static final int component_disagree = 2131886211;
    public static final int component_pad_not_support = 2131886212;
    public static final int component_warm_hint = 2131886213;
    public static final int confirm = 2131886214;
    public static final int continue_get_address_fail = 2131886217;
    /**
     * The step from continue_get_address_fail at 2131886217 to cpu_name_field at 2131886357 is
     * 140. Any number strictly between them, such as 2131886300, equals no field in this class.
     */
    public static final int cpu_name_field = 2131886357;
    public static final int cpu_rate_field = 2131886358;
    public static final int current_name = 2131886359;
    /**
     * The three customer_phone_num fields hold consecutive values 2131886364, 2131886365 and
     * 2131886366, so each suffix digit rises in step with the last digit of its value. They are
     * still separate constants with no array behind them, so code that picks one by index must map
     * the index to the field itself.
     */
    public static final int customer_phone_num1 = 2131886364;
    public static final int customer_phone_num2 = 2131886365;
    public static final int customer_phone_num3 = 2131886366;
    public static final int data_error = 2131886367;
    public static final int data_error_try_again = 2131886368;
    public static final int device_name_field = 2131886399;
    /**
     * Starts eleven consecutive dialog_ values, 2131886400 through 2131886410, running down to
     * dialog_try_next.
     */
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
     * This is the widest step in the listing. From dialog_try_next at 2131886410 to
     * download_no_space at 2131886691 is 281, leaving 280 numbers that no field holds.
     */
    public static final int download_no_space = 2131886691;
    public static final int dp_to_px = 2131886739;
    public static final int empty_data = 2131886741;
    public static final int empty_mine = 2131886742;
    public static final int empty_study = 2131886743;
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
    public static final int generic_error = 2131886867;
    public static final int generic_server_down = 2131886868;
    /**
     * The global_ fields hold eleven consecutive values, 2131886871 through 2131886881.
     * global_no_internet (2131886875) and no_internet (2131887249) differ, so names that share a
     * suffix are never interchangeable.
     */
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
    /**
     * The five guide_privacy_ values, 2131886885 through 2131886889, continue without a break into
     * have_download_jiang at 2131886890.
     */
    public static final int guide_privacy_author_content = 2131886885;
    public static final int guide_privacy_content = 2131886886;
    public static final int guide_privacy_content_end = 2131886887;
    public static final int guide_privacy_look_content = 2131886888;
    public static final int guide_privacy_safe_content = 2131886889;
    public static final int have_download_jiang = 2131886890;
    public static final int have_no_video_in_this_subject = 2131886893;
    public static final int help = 2131886894;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886895;
    /**
     * The home_ fields run from 2131886897 to 2131886902. The number 2131886896, between
     * hide_bottom_view_on_scroll_behavior and home_load_failure, has no field.
     */
    public static final int home_load_failure = 2131886897;
    public static final int home_load_no_net = 2131886898;
    public static final int home_load_retry = 2131886899;
    public static final int home_loading = 2131886900;
    public static final int home_loading_retry = 2131886901;
    public static final int home_no_net_retry_tip = 2131886902;
    public static final int icon_content_description = 2131886903;
    public static final int id = 2131886904;
    public static final int imageuri = 2131886906;
    public static final int internal_storage_available_capacity_field = 2131886913;
    public static final int internal_storage_capacity_field = 2131886914;
    public static final int isapp = 2131886916;
    public static final int islocal = 2131886917;
    public static final int item_view_role_description = 2131886918;
    public static final int jpg_suffix = 2131886919;
    /**
     * From jpg_suffix at 2131886919 to loading_ch at 2131887067 is a step of 148, the second
     * largest after the 281 before download_no_space.
     */
    public static final int loading_ch = 2131887067;
    public static final int local_fav_cancel = 2131887068;
    public static final int local_fav_need_net = 2131887069;
    /**
     * Starts 35 consecutive login_ values, 2131887070 through 2131887104, ending at
     * login_verify_code_re_send.
     */
    public static final int login = 2131887070;
    public static final int login_account_hint = 2131887071;
    public static final int login_already_bind_phone = 2131887072;
    public static final int login_app_name = 2131887073;
    public static final int login_authentication = 2131887074;
    public static final int login_auto_failure = 2131887075;
    public static final int login_change_device = 2131887076;
    public static final int login_change_device_confirm = 2131887077;
    public static final int login_change_device_desc = 2131887078;
    public static final int login_change_device_hint = 2131887079;
    public static final int login_check_auth_code_result_empty = 2131887080;
    public static final int login_device_empty = 2131887081;
    public static final int login_get_verify_code = 2131887082;
    public static final int login_input_correct_phone = 2131887083;
    public static final int login_input_phone_or_code = 2131887084;
    public static final int login_input_pwd = 2131887085;
    public static final int login_input_verify_code = 2131887086;
    public static final int login_next_step = 2131887087;
    public static final int login_no_course = 2131887088;
    public static final int login_no_course_go_app = 2131887089;
    public static final int login_no_study_course = 2131887090;
    public static final int login_no_user = 2131887091;
    public static final int login_password_hint = 2131887092;
    public static final int login_password_title_content = 2131887093;
    public static final int login_phone_login = 2131887094;
    public static final int login_phone_login_title = 2131887095;
    public static final int login_phone_number = 2131887096;
    public static final int login_privacy_text = 2131887097;
    public static final int login_pwd_login = 2131887098;
    public static final int login_select_user_agreement = 2131887099;
    public static final int login_send_sms_error = 2131887100;
    public static final int login_user_privacy_policy = 2131887101;
    public static final int login_user_register_agreement = 2131887102;
    public static final int login_username_empty = 2131887103;
    public static final int login_verify_code_re_send = 2131887104;
    /**
     * longToast (2131887105) follows the login_ fields because "lon" sorts after "log". It
     * continues their run of values without a gap.
     */
    public static final int longToast = 2131887105;
    public static final int mall_details_recommend_for_you = 2131887129;
    public static final int material_slider_range_end = 2131887131;
    public static final int material_slider_range_start = 2131887132;
    public static final int mem_field = 2131887133;
    public static final int missing_param = 2131887160;
    public static final int mp4file_notexists = 2131887163;
    /**
     * The mtrl_ fields form one unbroken run of 35 values, 2131887166 through 2131887200. The 31
     * mtrl_picker_ entries inside it start at 2131887170.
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
    public static final int net_no_connect = 2131887207;
    public static final int no_contacts = 2131887246;
    /**
     * no_data (2131887247), baseui_no_data (2131886150), empty_data (2131886741) and
     * framework_empty_data (2131886861) are four distinct numbers. Passing one where another is
     * expected yields a different int, so each must be chosen by its own name.
     */
    public static final int no_data = 2131887247;
    public static final int no_internet = 2131887249;
    public static final int no_more = 2131887251;
    public static final int no_net = 2131887252;
    public static final int no_net_info = 2131887253;
    public static final int no_permissions = 2131887255;
    public static final int open_camera_fail = 2131887267;
    public static final int os_version_field = 2131887269;
    public static final int page_current = 2131887297;
    public static final int param_error = 2131887299;
    public static final int password_toggle_content_description = 2131887301;
    public static final int path_password_eye = 2131887302;
    public static final int path_password_eye_mask_strike_through = 2131887303;
    public static final int path_password_eye_mask_visible = 2131887304;
    public static final int path_password_strike_through = 2131887305;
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
     * Starts the longest unbroken run in the class: 61 picture_ fields, 2131887341 through
     * 2131887401, one value per line down to picture_warning.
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
    public static final int please_connect_net = 2131887412;
    /**
     * Holds 2131887413, one above please_connect_net at 2131887412. The two names differ by one
     * letter, yet they are separate constants, so swapping one for the other changes the number a
     * caller passes.
     */
    public static final int please_connet_net = 2131887413;
    public static final int privacy_hint_msg = 2131887422;
    public static final int privacy_policy_agree = 2131887423;
    public static final int privacy_policy_no_use = 2131887424;
    public static final int privacy_policy_ok = 2131887425;
    public static final int privacy_policy_update_title = 2131887426;
    public static final int privacy_tourist_mode_default_title = 2131887427;
    public static final int privacy_tourist_mode_no_use = 2131887428;
    public static final int promise = 2131887431;
    public static final int quit = 2131887441;
    public static final int read_error = 2131887442;
    public static final int recommand_title = 2131887445;
    public static final int record_limit_tips = 2131887446;
    public static final int recycler_view_loading = 2131887447;
    public static final int recycler_view_no_net = 2131887448;
    public static final int recycler_view_show = 2131887449;
    /**
     * The request_ fields are not contiguous. They hold 2131887474 to 2131887477, then 2131887479,
     * 2131887480 and 2131887483, so 2131887478, 2131887481 and 2131887482 match no field.
     */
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
    public static final int server_error = 2131887499;
    public static final int setting_download_dialog_title = 2131887500;
    /**
     * setting_download_dialog_title (2131887500), settings (2131887502) and share (2131887504) are
     * each two apart, so 2131887501 and 2131887503 have no field.
     */
    public static final int settings = 2131887502;
    public static final int share = 2131887504;
    public static final int shopping_prompt_content3 = 2131887511;
    public static final int shopping_prompt_content4 = 2131887512;
    /**
     * shortToast and showDialog follow shopping_prompt_content4 because "shor" sorts after "shop"
     * and "show" after "shor". Their values 2131887513 and 2131887514 keep rising with that order.
     */
    public static final int shortToast = 2131887513;
    public static final int showDialog = 2131887514;
    public static final int showLoading = 2131887515;
    public static final int site_name = 2131887516;
    public static final int smart_please_enter_the_answer = 2131887526;
    public static final int sp_to_px = 2131887533;
    /**
     * The srl_ fields hold 17 consecutive values, 2131887534 through 2131887550. The footer group
     * comes first, because "f" sorts before "h", and then the header group.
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
    public static final int start_feedback_success = 2131887553;
    public static final int start_update_force = 2131887554;
    public static final int status_bar_notification_info_overflow = 2131887555;
    public static final int str_and_str = 2131887557;
    public static final int str_str = 2131887558;
    /**
     * string_format_1 to string_format_4 hold 2131887559 to 2131887562, one apart. As with the
     * other numbered groups, nothing in the class derives one from another; each is a separate
     * literal.
     */
    public static final int string_format_1 = 2131887559;
    public static final int string_format_2 = 2131887560;
    public static final int string_format_3 = 2131887561;
    public static final int string_format_4 = 2131887562;
    public static final int string_help_text = 2131887563;
    public static final int sure = 2131887570;
    public static final int system_time_field = 2131887572;
    public static final int take_photo = 2131887573;
    /**
     * The three time_uint_ fields hold 2131887585, 2131887586 and 2131887587, in h, m, s order
     * because that is how the suffixes sort.
     */
    public static final int time_uint_h = 2131887585;
    public static final int time_uint_m = 2131887586;
    public static final int time_uint_s = 2131887587;
    /**
     * The ucrop_ fields, 2131887590 through 2131887598, run straight on into unsupport_data_type
     * at 2131887599 and update at 2131887600. That makes eleven values with no gap.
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
     * Holds 2131887622, 22 above update at 2131887600, so the 21 numbers between them have no
     * field.
     */
    public static final int update_force = 2131887622;
    public static final int wechat_not_install = 2131887636;
    public static final int wechat_version_not_support_pay = 2131887637;
    /**
     * Starts the final run of ten consecutive xlistview_ values, 2131887639 through 2131887648.
     * The footer entries come before the header ones by name order.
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
    /**
     * 2131887648 is the largest value here. It sits 15595999 below Integer.MAX_VALUE (2147483647),
     * so every field fits in a signed int without overflow. The span from 2131886082 to this value
     * covers 1567 numbers, of which the 424 fields use 424 and leave 1143 unused.
     */
    public static final int xlistview_updated_just_now = 2131887648;
}
