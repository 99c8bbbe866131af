/*
 * Declares a fixed table of named int constants, each of the form 0x7F12xxxx, that other code
 * reads by name instead of writing the numbers out. Every field is public static final and set by
 * a literal, so each is a compile-time constant that javac copies into the classes that use it.
 * The fields run in alphabetical order of name, and their values rise strictly in that same order
 * with no duplicates. The class holds no state and has no methods, so no call order applies.
 */
package app.res.drawable;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, though an instance would carry nothing because every member is static.
 */
public final class StringRes2 {

    /**
     * Each value is a constant variable, so a use such as a switch case label compiles against the
     * literal itself. Changing a number here does not change classes already compiled against it
     * until they are rebuilt. As a worked number, 0x7F120002 is 0x7F000000 (2130706432) plus
     * 0x120000 (1179648) plus 2, which gives 2131886082. That is well under Integer.MAX_VALUE, so
     * every value in the table stays positive.
     */
    public static final int abc_action_bar_home_description = 0x7F120002;
    /**
     * Consecutive fields in this opening run differ by exactly one in the low 16 bits, from 0x0002
     * up to 0x001C, but that spacing does not hold across the whole table.
     */
    public static final int abc_action_bar_up_description = 0x7F120003;
    public static final int abc_action_menu_overflow_description = 0x7F120004;
    public static final int abc_action_mode_done = 0x7F120005;
    public static final int abc_activity_chooser_view_see_all = 0x7F120006;
    public static final int abc_activitychooserview_choose_application = 0x7F120007;
    public static final int abc_capital_off = 0x7F120008;
    public static final int abc_capital_on = 0x7F120009;
    public static final int abc_menu_alt_shortcut_label = 0x7F12000A;
    public static final int abc_menu_ctrl_shortcut_label = 0x7F12000B;
    public static final int abc_menu_delete_shortcut_label = 0x7F12000C;
    public static final int abc_menu_enter_shortcut_label = 0x7F12000D;
    public static final int abc_menu_function_shortcut_label = 0x7F12000E;
    public static final int abc_menu_meta_shortcut_label = 0x7F12000F;
    public static final int abc_menu_shift_shortcut_label = 0x7F120010;
    public static final int abc_menu_space_shortcut_label = 0x7F120011;
    public static final int abc_menu_sym_shortcut_label = 0x7F120012;
    public static final int abc_prepend_shortcut_label = 0x7F120013;
    public static final int abc_search_hint = 0x7F120014;
    public static final int abc_searchview_description_clear = 0x7F120015;
    public static final int abc_searchview_description_query = 0x7F120016;
    public static final int abc_searchview_description_search = 0x7F120017;
    public static final int abc_searchview_description_submit = 0x7F120018;
    public static final int abc_searchview_description_voice = 0x7F120019;
    public static final int abc_shareactionprovider_share_with = 0x7F12001A;
    public static final int abc_shareactionprovider_share_with_application = 0x7F12001B;
    public static final int abc_toolbar_collapse_description = 0x7F12001C;
    /**
     * The low half jumps here from 0x001C to 0x0034, leaving 23 values in between that no field in
     * this class holds. Code must therefore not derive one constant from another by adding an
     * offset: abc_toolbar_collapse_description + 1 gives 0x7F12001D, which matches no name here.
     */
    public static final int about_suggest2 = 0x7F120034;
    public static final int app_name = 0x7F12003D;
    public static final int app_version_field = 0x7F12003E;
    public static final int appbar_scrolling_view_behavior = 0x7F12003F;
    public static final int available_mem_field = 0x7F120042;
    public static final int bottom_sheet_behavior = 0x7F120052;
    public static final int character_counter_content_description = 0x7F120066;
    public static final int character_counter_overflowed_content_description = 0x7F120067;
    public static final int character_counter_pattern = 0x7F120068;
    public static final int chip_text = 0x7F12006A;
    public static final int clear_text_end_icon_content_description = 0x7F12006C;
    public static final int continue_get_address_fail = 0x7F120089;
    /**
     * Gaps can be large. From continue_get_address_fail at 0x0089 to cpu_name_field at 0x0115 the
     * low half grows by 0x8C, that is 140, even though the two fields sit next to each other.
     */
    public static final int cpu_name_field = 0x7F120115;
    public static final int cpu_rate_field = 0x7F120116;
    public static final int customer_phone_num1 = 0x7F12011C;
    public static final int customer_phone_num2 = 0x7F12011D;
    public static final int customer_phone_num3 = 0x7F12011E;
    public static final int data_error = 0x7F12011F;
    public static final int data_error_try_again = 0x7F120120;
    public static final int device_name_field = 0x7F12013F;
    public static final int dialog_default_cancel = 0x7F120142;
    public static final int dialog_default_confim = 0x7F120143;
    public static final int dialog_default_title = 0x7F120144;
    public static final int dialog_save = 0x7F120148;
    /**
     * The strictly rising order still holds across another jump, from dialog_save at 0x0148 to
     * download_no_space at 0x0263. Anything that relies on the values being sorted still works
     * here, but anything that relies on them being dense does not.
     */
    public static final int download_no_space = 0x7F120263;
    public static final int empty_data = 0x7F120295;
    public static final int end_hint = 0x7F120298;
    public static final int error_icon_content_description = 0x7F1202A3;
    public static final int exposed_dropdown_menu_content_description = 0x7F1202F9;
    public static final int external_storage_available_capacity_field = 0x7F1202FA;
    public static final int external_storage_capacity_field = 0x7F1202FB;
    public static final int fab_transformation_scrim_behavior = 0x7F1202FC;
    public static final int fab_transformation_sheet_behavior = 0x7F1202FD;
    public static final int file_notexists = 0x7F120302;
    public static final int frame_request_camera_msg = 0x7F120307;
    public static final int frame_request_camera_title_msg = 0x7F120308;
    public static final int frame_scan_help = 0x7F120309;
    public static final int frame_scan_light = 0x7F12030A;
    public static final int frame_scan_open_camera = 0x7F12030B;
    public static final int frame_scan_tips = 0x7F12030C;
    public static final int free_hot_line = 0x7F120310;
    /**
     * The generic_* and global_* fields take values from 0x0313 to 0x0321, and those values sort
     * the same way the names do. Inserting a field out of alphabetical place while keeping its
     * number would break the match between name order and value order.
     */
    public static final int generic_error = 0x7F120313;
    public static final int generic_server_down = 0x7F120314;
    public static final int global_error_params = 0x7F120317;
    public static final int global_generic_error = 0x7F120318;
    public static final int global_generic_server_down = 0x7F120319;
    public static final int global_loading = 0x7F12031A;
    public static final int global_no_internet = 0x7F12031B;
    public static final int global_no_space = 0x7F12031C;
    public static final int global_play_use_wifi = 0x7F12031D;
    public static final int global_please_insert_sdcard = 0x7F12031E;
    public static final int global_please_login = 0x7F12031F;
    public static final int global_please_use_wifi = 0x7F120320;
    public static final int global_uploading = 0x7F120321;
    public static final int go_seckill_hint = 0x7F120322;
    public static final int goods_has_end = 0x7F120323;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7F12032F;
    public static final int home_load_failure = 0x7F120331;
    public static final int home_load_no_net = 0x7F120332;
    public static final int home_load_retry = 0x7F120333;
    public static final int home_loading = 0x7F120334;
    public static final int home_loading_retry = 0x7F120335;
    public static final int home_no_net_retry_tip = 0x7F120336;
    public static final int icon_content_description = 0x7F120337;
    public static final int internal_storage_available_capacity_field = 0x7F120341;
    public static final int internal_storage_capacity_field = 0x7F120342;
    /**
     * The list_footer_* and listview_* fields form one unbroken run from 0x035C to 0x0362: seven
     * fields, each one above the last.
     */
    public static final int list_footer_end = 0x7F12035C;
    public static final int list_footer_loading = 0x7F12035D;
    public static final int list_footer_network_error = 0x7F12035E;
    public static final int listview_header_hint_normal = 0x7F12035F;
    public static final int listview_header_hint_release = 0x7F120360;
    public static final int listview_header_last_time = 0x7F120361;
    public static final int listview_loading = 0x7F120362;
    public static final int live_buy_course = 0x7F12036B;
    /**
     * The live_consignee_* fields run from 0x0373 to 0x037C without a gap, while live_buy_course
     * at 0x036B sits eight below the first of them.
     */
    public static final int live_consignee_address = 0x7F120373;
    public static final int live_consignee_address_hint = 0x7F120374;
    public static final int live_consignee_address_null = 0x7F120375;
    public static final int live_consignee_area = 0x7F120376;
    public static final int live_consignee_area_hint = 0x7F120377;
    public static final int live_consignee_name = 0x7F120378;
    public static final int live_consignee_name_hint = 0x7F120379;
    public static final int live_consignee_no_data_hint = 0x7F12037A;
    public static final int live_consignee_phone = 0x7F12037B;
    public static final int live_consignee_phone_hint = 0x7F12037C;
    /**
     * Another contiguous run, 0x038D to 0x0393, covers these seven fields. Names starting
     * live_luck_ come before live_lucky_ because '_' sorts before 'y', and their values follow the
     * same order.
     */
    public static final int live_luck_draw = 0x7F12038D;
    public static final int live_luck_draw_hint = 0x7F12038E;
    public static final int live_luck_draw_list = 0x7F12038F;
    public static final int live_lucky_draw_empty_name = 0x7F120390;
    public static final int live_lucky_draw_prize_symbol = 0x7F120391;
    public static final int live_lucky_draw_win_hint = 0x7F120392;
    public static final int live_lucky_get_prize = 0x7F120393;
    public static final int live_prize_area_hint = 0x7F1203A0;
    public static final int live_start_soon = 0x7F1203C3;
    public static final int live_switch_orientation_hint = 0x7F1203C6;
    public static final int living_seckill_title = 0x7F1203D8;
    public static final int loading_ch = 0x7F1203DB;
    public static final int local_fav_cancel = 0x7F1203DC;
    public static final int local_fav_need_net = 0x7F1203DD;
    public static final int lucky_draw_name_title = 0x7F120402;
    public static final int lucky_draw_prize_title = 0x7F120403;
    public static final int mall_count_down_end = 0x7F120418;
    public static final int mall_details_recommend_for_you = 0x7F120419;
    public static final int mem_field = 0x7F12041D;
    public static final int missing_param = 0x7F120438;
    public static final int mp4file_notexists = 0x7F12043B;
    public static final int mtrl_badge_numberless_content_description = 0x7F12043E;
    public static final int mtrl_chip_close_icon_content_description = 0x7F12043F;
    /**
     * The value 0x0440, between 0x043F and 0x0441, is held by no field, so even neighbouring names
     * here are not always one apart.
     */
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7F120441;
    /**
     * The mtrl_picker_* fields form the longest unbroken run: 31 constants from 0x0442 to 0x0460,
     * which is 0x1E, or 30, steps. The run starts one above mtrl_exceed_max_badge_number_suffix at
     * 0x0441.
     */
    public static final int mtrl_picker_a11y_next_month = 0x7F120442;
    public static final int mtrl_picker_a11y_prev_month = 0x7F120443;
    public static final int mtrl_picker_announce_current_selection = 0x7F120444;
    public static final int mtrl_picker_cancel = 0x7F120445;
    public static final int mtrl_picker_confirm = 0x7F120446;
    public static final int mtrl_picker_date_header_selected = 0x7F120447;
    public static final int mtrl_picker_date_header_title = 0x7F120448;
    public static final int mtrl_picker_date_header_unselected = 0x7F120449;
    public static final int mtrl_picker_day_of_week_column_header = 0x7F12044A;
    public static final int mtrl_picker_invalid_format = 0x7F12044B;
    public static final int mtrl_picker_invalid_format_example = 0x7F12044C;
    public static final int mtrl_picker_invalid_format_use = 0x7F12044D;
    public static final int mtrl_picker_invalid_range = 0x7F12044E;
    public static final int mtrl_picker_navigate_to_year_description = 0x7F12044F;
    public static final int mtrl_picker_out_of_range = 0x7F120450;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7F120451;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7F120452;
    public static final int mtrl_picker_range_header_selected = 0x7F120453;
    public static final int mtrl_picker_range_header_title = 0x7F120454;
    public static final int mtrl_picker_range_header_unselected = 0x7F120455;
    public static final int mtrl_picker_save = 0x7F120456;
    public static final int mtrl_picker_text_input_date_hint = 0x7F120457;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7F120458;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7F120459;
    public static final int mtrl_picker_text_input_day_abbr = 0x7F12045A;
    public static final int mtrl_picker_text_input_month_abbr = 0x7F12045B;
    public static final int mtrl_picker_text_input_year_abbr = 0x7F12045C;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7F12045D;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7F12045E;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7F12045F;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7F120460;
    /**
     * After the picker run the values resume with a gap, from 0x0460 to 0x0465. The next field, at
     * 0x0467, skips 0x0466.
     */
    public static final int net_error_msg = 0x7F120465;
    public static final int net_no_connect = 0x7F120467;
    public static final int no_beginning_hint = 0x7F12048C;
    public static final int no_data = 0x7F12048F;
    public static final int no_internet = 0x7F120491;
    public static final int no_more = 0x7F120493;
    public static final int no_net = 0x7F120494;
    public static final int no_net_info = 0x7F120495;
    public static final int nomore_loading = 0x7F12049C;
    /**
     * At 0x04A1 this field sorts between nomore_loading and os_version_field because "oe" falls
     * between "no" and "os", and its value sits between theirs.
     */
    public static final int oeder_money = 0x7F1204A1;
    public static final int os_version_field = 0x7F1204A5;
    public static final int param_error = 0x7F1204C3;
    /**
     * This field and the four path_password_* fields run contiguously from 0x04C5 to 0x04C9.
     * Values then leap to 0x0534 at please_connect_net.
     */
    public static final int password_toggle_content_description = 0x7F1204C5;
    public static final int path_password_eye = 0x7F1204C6;
    public static final int path_password_eye_mask_strike_through = 0x7F1204C7;
    public static final int path_password_eye_mask_visible = 0x7F1204C8;
    public static final int path_password_strike_through = 0x7F1204C9;
    public static final int please_connect_net = 0x7F120534;
    public static final int please_try_again_later = 0x7F120538;
    public static final int point = 0x7F120539;
    public static final int point_str = 0x7F12053B;
    public static final int purchased_hint = 0x7F12054A;
    public static final int read_error = 0x7F120552;
    public static final int recycler_view_loading = 0x7F120557;
    public static final int recycler_view_no_net = 0x7F120558;
    public static final int recycler_view_show = 0x7F120559;
    public static final int refresh_done = 0x7F12055C;
    public static final int refreshing = 0x7F12055D;
    public static final int request_failed = 0x7F120574;
    public static final int retry = 0x7F12057C;
    public static final int rmb_flag = 0x7F12057D;
    public static final int rush_buy_money = 0x7F12057E;
    public static final int sdk_version_field = 0x7F120581;
    public static final int search_menu_title = 0x7F120582;
    /**
     * The seckill_* fields at 0x0583 to 0x0585 directly follow search_menu_title at 0x0582, making
     * four consecutive values.
     */
    public static final int seckill_empty_data = 0x7F120583;
    public static final int seckill_end = 0x7F120584;
    public static final int seckill_end_hint = 0x7F120585;
    public static final int server_error = 0x7F12058B;
    public static final int setting_download_dialog_title = 0x7F12058C;
    public static final int shopping_for_goods = 0x7F120596;
    public static final int shopping_prompt_content3 = 0x7F120597;
    public static final int shopping_prompt_content4 = 0x7F120598;
    public static final int site_name = 0x7F12059C;
    public static final int smart_please_enter_the_answer = 0x7F1205A6;
    public static final int snapped_up_msg = 0x7F1205AC;
    public static final int status_bar_notification_info_overflow = 0x7F1205C3;
    public static final int str_and_str = 0x7F1205C5;
    public static final int str_str = 0x7F1205C6;
    public static final int surplus_msg = 0x7F1205D3;
    public static final int system_time_field = 0x7F1205D4;
    /**
     * These seven text_* fields take consecutive values from 0x05D7 to 0x05DD. Their order follows
     * the names alphabetically (day, hour, just, minute, month, seconds, year), not any order of
     * time units.
     */
    public static final int text_day_ago = 0x7F1205D7;
    public static final int text_hour_ago = 0x7F1205D8;
    public static final int text_just = 0x7F1205D9;
    public static final int text_minute_ago = 0x7F1205DA;
    public static final int text_month_ago = 0x7F1205DB;
    public static final int text_seconds_ago = 0x7F1205DC;
    public static final int text_year_ago = 0x7F1205DD;
    /**
     * This field holds the highest value in the table. A new field placed after it in name order
     * would need a larger number to keep values rising with names.
     */
    public static final int time_interval = 0x7F1205E0;
}
