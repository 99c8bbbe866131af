/*
 * Maps names to fixed int identifiers through public static final fields of a final class that
 * holds no instance state. Most fields carry their value inline and are therefore compile-time
 * constants, which Java copies into every class that reads them. The three blank finals
 * home_load_failure, pad_no_net_info and no_data get their values in the static block at the end
 * instead. Declaration order does not follow numeric order, so code must refer to each value by
 * its field name and never by stepping from a neighbouring value.
 */
package app.drawable2;

public final class StringRes2 {
    /**
     * Because this initializer is a constant expression, a changed number reaches callers only
     * after they are recompiled against this class; the same holds for every inline field below.
     */
    public static final int about_suggest2=2131886132;

    /**
     * app_name is 2131886141 and appbar_scrolling_view_behavior is 2131886143, while the value
     * between them, 2131886142, belongs to app_version_field much further down, so neighbouring
     * declarations need not hold neighbouring values.
     */
    public static final int app_name=2131886141;
    public static final int appbar_scrolling_view_behavior=2131886143;
    /**
     * The abc_ fields run without gaps from 2131886082 to 2131886108 in declaration order: 27
     * values for 27 fields.
     */
    public static final int abc_action_bar_home_description=2131886082;
    public static final int abc_action_bar_up_description=2131886083;
    public static final int abc_action_menu_overflow_description=2131886084;
    public static final int abc_action_mode_done=2131886085;
    public static final int abc_activity_chooser_view_see_all=2131886086;
    public static final int abc_activitychooserview_choose_application=2131886087;
    public static final int abc_capital_off=2131886088;
    public static final int abc_capital_on=2131886089;
    public static final int abc_menu_alt_shortcut_label=2131886090;
    public static final int abc_menu_ctrl_shortcut_label=2131886091;
    public static final int abc_menu_delete_shortcut_label=2131886092;
    public static final int abc_menu_enter_shortcut_label=2131886093;
    public static final int abc_menu_function_shortcut_label=2131886094;
    public static final int abc_menu_meta_shortcut_label=2131886095;
    public static final int abc_menu_shift_shortcut_label=2131886096;
    public static final int abc_menu_space_shortcut_label=2131886097;
    public static final int abc_menu_sym_shortcut_label=2131886098;
    public static final int abc_prepend_shortcut_label=2131886099;
    public static final int abc_search_hint=2131886100;
    public static final int abc_searchview_description_clear=2131886101;
    public static final int abc_searchview_description_query=2131886102;
    public static final int abc_searchview_description_search=2131886103;
    public static final int abc_searchview_description_submit=2131886104;
    public static final int abc_searchview_description_voice=2131886105;
    public static final int abc_shareactionprovider_share_with=2131886106;
    public static final int abc_shareactionprovider_share_with_application=2131886107;
    public static final int abc_toolbar_collapse_description=2131886108;
    /**
     * These three are 2131886900 to 2131886902, and with home_load_no_net (2131886898),
     * home_load_retry (2131886899) and home_load_failure (2131886897, set in the static block) the
     * home_ fields cover 2131886897 to 2131886902 without a gap.
     */
    public static final int home_loading=2131886900;
    public static final int home_loading_retry=2131886901;
    public static final int home_no_net_retry_tip=2131886902;


    /**
     * Blank final with no initializer here, so it must be assigned exactly once in the static
     * block; it cannot serve as a switch case label, while the inline home_load_retry next to it
     * can.
     */
    public static final int home_load_failure;
    public static final int home_load_retry = 2131886899;
    public static final int home_load_no_net = 2131886898;


    /**
     * pad_loading is 2131887294 and pad_no_net_info, assigned in the static block, is 2131887295;
     * the recycler_view_ trio below runs from 2131887447 to 2131887449.
     */
    public static final int pad_loading = 2131887294;
    public static final int pad_no_net_info;
    public static final int recycler_view_loading = 2131887447;
    public static final int recycler_view_no_net = 2131887448;
    public static final int recycler_view_show = 2131887449;
    public static final int refresh = 2131887451;


    public static final int dialog_save=2131886408;


    public static final int loading_ch=2131887067;
    public static final int str_and_str = 2131887557;
    public static final int str_str = 2131887558;

    public static final int status_bar_notification_info_overflow=2131887555;

    public static final int bottom_sheet_behavior=2131886162;
    public static final int hide_bottom_view_on_scroll_behavior=2131886895;

    public static final int no_net_info = 2131887253;


    public static final int data_error = 2131886367;
    public static final int data_error_try_again = 2131886368;
    public static final int generic_error=2131886867;
    public static final int global_generic_error = 2131886872;

    public static final int net_error_msg = 2131887205;
    public static final int net_no_connect = 2131887207;

    public static final int generic_server_down=2131886868;
    /**
     * The global_ fields are scattered through the class, yet each of the eleven values from
     * 2131886871 to 2131886881 is held by one of them, for example global_error_params 2131886871
     * and global_generic_error 2131886872.
     */
    public static final int global_please_login=2131886879;
    public static final int read_error=2131887442;
    public static final int missing_param=2131887160;
    public static final int global_error_params = 2131886871;

    public static final int request_failed=2131887476;



    public static final int param_error=2131887299;

    public static final int global_generic_server_down =        2131886873;
    public static final int no_net =                            2131887252;
    public static final int no_more=2131887251;


    public static final int retry			= 2131887484;


    public static final int server_error	= 2131887499;
    public static final int empty_data = 2131886741;


    public static final int continue_get_address_fail = 2131886217;
    public static final int file_notexists = 2131886850;


    public static final int free_hot_line=2131886864;

    /**
     * The three phone-number fields hold the consecutive values 2131886364, 2131886365 and
     * 2131886366, in the same order as their numeric suffixes.
     */
    public static final int customer_phone_num1=2131886364;
    public static final int customer_phone_num2=2131886365;
    public static final int customer_phone_num3=2131886366;

    /**
     * The thirteen _field entries share only a naming pattern; their values range from 2131886142
     * (app_version_field) to 2131887572 (system_time_field) and are not consecutive.
     */
    public static final int app_version_field=2131886142;
    public static final int os_version_field=2131887269;
    public static final int sdk_version_field=2131887489;
    public static final int available_mem_field=2131886146;
    public static final int mem_field=2131887133;
    public static final int internal_storage_capacity_field=2131886914;
    public static final int internal_storage_available_capacity_field=2131886913;
    public static final int external_storage_capacity_field=2131886843;
    public static final int external_storage_available_capacity_field=2131886842;
    public static final int device_name_field=2131886399;
    public static final int cpu_name_field=2131886357;
    public static final int cpu_rate_field=2131886358;
    public static final int system_time_field=2131887572;
    public static final int download_no_space=2131886691;

    /**
     * Values here descend in declaration order: title 2131886404, confim 2131886403, cancel
     * 2131886402.
     */
    public static final int dialog_default_title=2131886404;
    public static final int dialog_default_confim=2131886403;
    public static final int dialog_default_cancel=2131886402;

    public static final int please_connect_net=2131887412;

    public static final int shopping_prompt_content3=2131887511;

    public static final int shopping_prompt_content4=2131887512;


    public static final int ixvelix_pad_need_network=2131886594;

    public static final int mall_details_recommend_for_you=2131887129;


    /**
     * The values from here to search_menu_title are not sorted; for example
     * exposed_dropdown_menu_content_description (2131886841) comes before chip_text (2131886186).
     */
    public static final int exposed_dropdown_menu_content_description=2131886841;
    public static final int fab_transformation_scrim_behavior=2131886844;
    public static final int fab_transformation_sheet_behavior=2131886845;
    public static final int material_slider_range_end=2131887131;
    public static final int icon_content_description=2131886903;
    public static final int item_view_role_description=2131886918;
    public static final int material_slider_range_start=2131887132;
    public static final int mp4file_notexists=2131887163;
    public static final int chip_text=2131886186;
    public static final int clear_text_end_icon_content_description=2131886188;
    public static final int error_icon_content_description=2131886755;
    public static final int character_counter_content_description=2131886182;
    public static final int character_counter_overflowed_content_description=2131886183;
    public static final int character_counter_pattern=2131886184;
    /**
     * The mtrl_ fields run without gaps from 2131887166 to 2131887200 in declaration order, one
     * value for each of the 35 fields.
     */
    public static final int mtrl_badge_numberless_content_description=2131887166;
    public static final int mtrl_chip_close_icon_content_description=2131887167;
    public static final int mtrl_exceed_max_badge_number_content_description=2131887168;
    public static final int mtrl_exceed_max_badge_number_suffix=2131887169;
    public static final int mtrl_picker_a11y_next_month=2131887170;
    public static final int mtrl_picker_a11y_prev_month=2131887171;
    public static final int mtrl_picker_announce_current_selection=2131887172;
    public static final int mtrl_picker_cancel=2131887173;
    public static final int mtrl_picker_confirm=2131887174;
    public static final int mtrl_picker_date_header_selected=2131887175;
    public static final int mtrl_picker_date_header_title=2131887176;
    public static final int mtrl_picker_date_header_unselected=2131887177;
    public static final int mtrl_picker_day_of_week_column_header=2131887178;
    public static final int mtrl_picker_invalid_format=2131887179;
    public static final int mtrl_picker_invalid_format_example=2131887180;
    public static final int mtrl_picker_invalid_format_use=2131887181;
    public static final int mtrl_picker_invalid_range=2131887182;
    public static final int mtrl_picker_navigate_to_year_description=2131887183;
    public static final int mtrl_picker_out_of_range=2131887184;
    public static final int mtrl_picker_range_header_only_end_selected=2131887185;
    public static final int mtrl_picker_range_header_only_start_selected=2131887186;
    public static final int mtrl_picker_range_header_selected=2131887187;
    public static final int mtrl_picker_range_header_title=2131887188;
    public static final int mtrl_picker_range_header_unselected=2131887189;
    public static final int mtrl_picker_save=2131887190;
    public static final int mtrl_picker_text_input_date_hint=2131887191;
    public static final int mtrl_picker_text_input_date_range_end_hint=2131887192;
    public static final int mtrl_picker_text_input_date_range_start_hint=2131887193;
    public static final int mtrl_picker_text_input_day_abbr=2131887194;
    public static final int mtrl_picker_text_input_month_abbr=2131887195;
    public static final int mtrl_picker_text_input_year_abbr=2131887196;
    public static final int mtrl_picker_toggle_to_calendar_input_mode=2131887197;
    public static final int mtrl_picker_toggle_to_day_selection=2131887198;
    public static final int mtrl_picker_toggle_to_text_input_mode=2131887199;
    public static final int mtrl_picker_toggle_to_year_selection=2131887200;
    public static final int password_toggle_content_description=2131887301;
    public static final int path_password_eye=2131887302;
    public static final int path_password_eye_mask_strike_through=2131887303;
    public static final int path_password_eye_mask_visible=2131887304;
    public static final int path_password_strike_through=2131887305;
    public static final int search_menu_title=2131887490;
    /**
     * Another blank final: its value 2131887247 comes only from the static block, so callers read
     * it at run time rather than having it inlined.
     */
    public static final int no_data;

    public static final int no_internet=2131887249;
    public static final int global_no_space=2131886876;

    public static final int site_name=2131887516;
    /**
     * The six frame_ fields hold the consecutive values 2131886855 to 2131886860 in declaration
     * order.
     */
    public static final int frame_request_camera_msg=2131886855;

    public static final int frame_request_camera_title_msg=2131886856;

    public static final int frame_scan_help=2131886857;
    public static final int frame_scan_light=2131886858;
    public static final int frame_scan_open_camera=2131886859;
    public static final int frame_scan_tips=2131886860;

    public static final int global_play_use_wifi = 2131886877;

    public static final int global_please_insert_sdcard = 2131886878;
    public static final int global_loading = 2131886874;
    public static final int global_uploading = 2131886881;
    public static final int global_please_use_wifi = 2131886880;
    public static final int global_no_internet = 2131886875;
    public static final int ixvelix_pad_dialog_title = 2131886573;
    public static final int ixvelix_pad_dialog_ok = 2131886572;
    public static final int ixvelix_pad_dialog_cancel = 2131886571;
    public static final int setting_download_dialog_title = 2131887500;
    public static final int local_fav_need_net = 2131887069;
    public static final int smart_please_enter_the_answer = 2131887526;
    public static final int local_fav_cancel = 2131887068;

    // Set at class initialization, so these are not compile-time constants
    static {
        // Reading any of these three fields triggers class initialization, which runs this block
        // before the read completes. Reading an inline constant such as app_name does not trigger
        // it, because that value is already copied into the caller. Removing an assignment here
        // stops the class from compiling.
        home_load_failure = 2131886897;
        no_data = 2131887247;
        pad_no_net_info = 2131887295;
    }
}
