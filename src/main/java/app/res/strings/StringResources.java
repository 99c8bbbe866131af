/*
 * Gives each string resource a named int identifier, so other code can look up a string by a field
 * name instead of a bare number. The class has only public static final int fields and no methods,
 * and no field changes once the class is initialised. Fields with a constant initializer are
 * compile-time constants, which javac copies into every class that reads them. The 17 fields set
 * in the static block are instead read from this class at run time, and the first read starts its
 * initialisation. The numbers are not contiguous, so neighbouring fields often skip values that
 * have no name here.
 */
package app.res.strings;

/**
 *
 *
 *  String资源文件
 */
public final class StringResources {

    /**
     * This initializer is a constant expression, so javac writes 2131886082 into each class that
     * reads abc_action_bar_home_description, and that read does not load this class. If the number
     * changes here, callers compiled earlier keep the old value until they are compiled again.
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
     * With this field the abc_ names cover 27 consecutive values, 2131886082 through 2131886108,
     * one per field with none skipped.
     */
    public static final int abc_toolbar_collapse_description = 2131886108;

    /**
     * 2131886131 is 23 above the previous 2131886108, so the 22 numbers between them have no name
     * in this class, and code that uses only these fields cannot refer to them.
     */
    public static final int about_error_not_found_file = 2131886131;

    public static final int about_suggest2 = 2131886132;

    public static final int about_title = 2131886133;

    /**
     * Only 2131886141 lies between this value and app_version_field at 2131886142, and that number
     * goes to app_name, which the static block sets.
     */
    public static final int androidx_camera_default_config_provider = 2131886140;

    /**
     * Declared without a value, app_name is a blank final that the static block sets to
     * 2131886141. It is not a constant expression, so it cannot be a case label in a switch
     * statement or an annotation element value. Each read goes through this class and first runs
     * its static initializer.
     */
    public static final int app_name;

    public static final int app_version_field = 2131886142;

    public static final int appbar_scrolling_view_behavior = 2131886143;

    /**
     * The values 2131886144 and 2131886145, between appbar_scrolling_view_behavior and this field,
     * have no name.
     */
    public static final int available_mem_field = 2131886146;

    /**
     * The eight baseui_ fields run from 2131886147 to 2131886154 with no gap.
     */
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
     * cancel is its own identifier. dialog_cancel (2131886400), dialog_default_cancel
     * (2131886402), dlupdate_cancel (2131886524) and picture_cancel (2131887348) hold different
     * numbers, so using one name in place of another looks up a different resource even though the
     * names read alike.
     */
    public static final int cancel = 2131886175;

    public static final int centerToast = 2131886179;

    public static final int character_counter_content_description = 2131886182;

    public static final int character_counter_overflowed_content_description = 2131886183;

    public static final int character_counter_pattern = 2131886184;

    public static final int chip_text = 2131886186;

    public static final int clear_text_end_icon_content_description = 2131886188;

    /**
     * Short names such as code, id, help and select are ordinary int constants like the rest.
     * Inside a method, a local variable or parameter with the same name hides the statically
     * imported field.
     */
    public static final int code = 2131886197;

    /**
     * The component_ fields and confirm take the six consecutive values 2131886208 to 2131886214.
     * The next field, continue_get_address_fail, skips to 2131886217.
     */
    public static final int component_agree = 2131886208;

    public static final int component_app_name = 2131886209;

    public static final int component_course_error_go_accmoile = 2131886210;

    public static final int component_disagree = 2131886211;

    public static final int component_pad_not_support = 2131886212;

    public static final int component_warm_hint = 2131886213;

    public static final int confirm = 2131886214;

    public static final int continue_get_address_fail = 2131886217;

    /**
     * The jump from 2131886217 to 2131886357 leaves 139 numbers unnamed.
     */
    public static final int cpu_name_field = 2131886357;

    public static final int cpu_rate_field = 2131886358;

    public static final int current_name = 2131886359;

    public static final int custom_content_text = 2131886360;

    public static final int custom_dialog_ignore = 2131886361;

    public static final int custom_dialog_update = 2131886362;

    public static final int custom_notification_title = 2131886363;

    /**
     * These three fields are separate constants with the consecutive values 2131886364 to
     * 2131886366, not an array. Any code that picks one by number has to map 1, 2 and 3 to the
     * fields itself.
     */
    public static final int customer_phone_num1 = 2131886364;

    public static final int customer_phone_num2 = 2131886365;

    public static final int customer_phone_num3 = 2131886366;

    public static final int data_error = 2131886367;

    public static final int data_error_try_again = 2131886368;

    /**
     * 2131886399 comes 31 after data_error_try_again at 2131886368, so 30 values are skipped here.
     */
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
     * The dlupdate_ fields start 113 above dialog_try_next (2131886410). They then take 18
     * consecutive values, 2131886523 to 2131886540.
     */
    public static final int dlupdate_authorization_hint = 2131886523;

    public static final int dlupdate_cancel = 2131886524;

    public static final int dlupdate_check_new_version = 2131886525;

    public static final int dlupdate_confirm = 2131886526;

    public static final int dlupdate_download_apkname = 2131886527;

    public static final int dlupdate_download_brower = 2131886528;

    public static final int dlupdate_download_fail = 2131886529;

    public static final int dlupdate_download_fail_retry = 2131886530;

    public static final int dlupdate_download_finish = 2131886531;

    public static final int dlupdate_download_progress = 2131886532;

    public static final int dlupdate_download_wifi = 2131886533;

    public static final int dlupdate_downloading = 2131886534;

    public static final int dlupdate_loading = 2131886535;

    public static final int dlupdate_progress = 2131886536;

    public static final int dlupdate_reminder_hint = 2131886537;

    public static final int dlupdate_retry = 2131886538;

    public static final int dlupdate_setup = 2131886539;

    public static final int dlupdate_write_permission_deny = 2131886540;

    /**
     * The download_ names begin at 2131886618, 78 above dlupdate_write_permission_deny.
     */
    public static final int download_all_pause_handling_str = 2131886618;

    public static final int download_all_select_str = 2131886619;

    /**
     * Unlike the dlupdate_ run, download_ values skip numbers. 2131886620 lies unnamed before this
     * field and 2131886622 before download_batch_delete_handling_str, so a field's place in this
     * list does not give its offset from the first download_ value.
     */
    public static final int download_all_start_handling_str = 2131886621;

    public static final int download_batch_delete_handling_str = 2131886623;

    public static final int download_batch_download_handling_str = 2131886624;

    public static final int download_cancel_str = 2131886626;

    public static final int download_capation_info_str = 2131886627;

    public static final int download_checking_str = 2131886628;

    public static final int download_complete_error_tip_str = 2131886629;

    public static final int download_complete_str = 2131886630;

    public static final int download_continue_4g_download_str = 2131886631;

    public static final int download_current_clarity_str = 2131886632;

    public static final int download_delete_num_str = 2131886634;

    public static final int download_delete_str = 2131886635;

    /**
     * Values 2131886636 through 2131886643 have no name between download_delete_str and this
     * field.
     */
    public static final int download_download_path_error_tip_str = 2131886644;

    public static final int download_download_size_and_percent = 2131886645;

    public static final int download_download_start_error_tip_str = 2131886646;

    public static final int download_download_str = 2131886647;

    public static final int download_downloading_new_str = 2131886648;

    public static final int download_downloading_str = 2131886649;

    public static final int download_downsize_enough = 2131886650;

    public static final int download_encode_fail_str = 2131886652;

    public static final int download_error_tip_str = 2131886654;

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

    public static final int download_ips_error_str = 2131886673;

    public static final int download_is_not_zip_tips_str = 2131886674;

    public static final int download_is_zip_tips_str = 2131886675;

    public static final int download_key_get_fail_str = 2131886676;

    public static final int download_known_str = 2131886677;

    public static final int download_list_str = 2131886678;

    public static final int download_mode_str = 2131886679;

    public static final int download_more_course_str = 2131886680;

    public static final int download_more_str = 2131886681;

    public static final int download_my_download_str = 2131886682;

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
     * 2131886696 through 2131886699 are skipped after download_okhttp_client_empty.
     */
    public static final int download_paper_fail_str = 2131886700;

    public static final int download_parse_all_str = 2131886701;

    public static final int download_path_url_error = 2131886702;

    public static final int download_pause_error_tip_str = 2131886703;

    public static final int download_pause_other_cause = 2131886704;

    public static final int download_pause_str = 2131886705;

    public static final int download_pausing_str = 2131886706;

    public static final int download_please_submit_str = 2131886707;

    public static final int download_save_4g_tip_str = 2131886711;

    public static final int download_sd_str = 2131886713;

    public static final int download_sd_tip_str = 2131886714;

    public static final int download_space_not_enough_str = 2131886716;

    public static final int download_start_all_str = 2131886719;

    public static final int download_start_path = 2131886720;

    public static final int download_surplus_str = 2131886722;

    public static final int download_time_out_error_tip_str = 2131886723;

    public static final int download_update_time = 2131886724;

    public static final int download_url_empty = 2131886725;

    public static final int download_url_empty_error_tip_str = 2131886726;

    public static final int download_url_error = 2131886727;

    public static final int download_video_counts_desc_str = 2131886729;

    public static final int download_video_fail_str = 2131886730;

    public static final int download_video_size_desc_str = 2131886734;

    public static final int download_waiting_str = 2131886738;

    /**
     * dp_to_px holds the identifier 2131886739 like any other field here, and the same goes for
     * sp_to_px at 2131887533.
     */
    public static final int dp_to_px = 2131886739;

    /**
     * The static block gives empty_data the value 2131886741, and 2131886740 just below it has no
     * name. Because it is a blank final, a switch over resource ids cannot list it as a case and
     * has to test it with an if instead.
     */
    public static final int empty_data;

    public static final int empty_mine = 2131886742;

    public static final int empty_study = 2131886743;

    public static final int error_icon_content_description = 2131886755;

    /**
     * The step from error_icon_content_description (2131886755) to this field (2131886841) passes
     * 85 unnamed values.
     */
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

    /**
     * framework_empty_data (2131886861) and empty_data (2131886741) are different identifiers, as
     * are generic_error (2131886867) and global_generic_error (2131886872).
     */
    public static final int framework_empty_data = 2131886861;

    public static final int framework_load_config_file_fail = 2131886862;

    public static final int framework_load_config_file_success = 2131886863;

    public static final int free_hot_line = 2131886864;

    public static final int generic_error = 2131886867;

    public static final int generic_server_down = 2131886868;

    public static final int global_error_params = 2131886871;

    public static final int global_generic_error = 2131886872;

    public static final int global_generic_server_down = 2131886873;

    public static final int global_loading = 2131886874;

    /**
     * The static block sets global_no_internet to 2131886875, the only number between
     * global_loading and global_no_space. no_internet (2131887249) is a separate compile-time
     * constant. The two fields are not interchangeable, and only reads of this one trigger class
     * initialisation.
     */
    public static final int global_no_internet;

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

    public static final int have_download_jiang = 2131886890;

    public static final int have_no_video_in_this_subject = 2131886893;

    public static final int help = 2131886894;

    public static final int hide_bottom_view_on_scroll_behavior = 2131886895;

    public static final int home_load_failure = 2131886897;

    public static final int home_load_no_net = 2131886898;

    public static final int home_load_retry = 2131886899;

    public static final int home_loading = 2131886900;

    public static final int home_loading_retry = 2131886901;

    public static final int home_no_net_retry_tip = 2131886902;

    public static final int icon_content_description = 2131886903;

    /**
     * A field named id exists here as a plain constant, 2131886904. Code that declares its own id
     * variable and statically imports this class sees its own variable first.
     */
    public static final int id = 2131886904;

    public static final int imageuri = 2131886906;

    public static final int internal_storage_available_capacity_field = 2131886913;

    public static final int internal_storage_capacity_field = 2131886914;

    public static final int isapp = 2131886916;

    public static final int islocal = 2131886917;

    public static final int item_view_role_description = 2131886918;

    public static final int jpg_suffix = 2131886919;

    /**
     * loading_ch jumps from 2131886919 to 2131887067, leaving 147 unnamed values, the largest skip
     * between neighbouring fields in this list.
     */
    public static final int loading_ch = 2131887067;

    public static final int local_fav_cancel = 2131887068;

    public static final int local_fav_need_net = 2131887069;

    public static final int login_account_hint = 2131887071;

    /**
     * login_password_hint is 21 above login_account_hint (2131887071), so 20 numbers between the
     * two login_ fields are unnamed.
     */
    public static final int login_password_hint = 2131887092;

    public static final int login_password_title_content = 2131887093;

    /**
     * longToast, shortToast (2131887513) and centerToast (2131886179) are three separate
     * identifiers. The fields are placed by name, not grouped by meaning.
     */
    public static final int longToast = 2131887105;

    /**
     * The main_ fields take 20 consecutive values, 2131887108 to 2131887127.
     */
    public static final int main_cancle_request = 2131887108;

    public static final int main_download_default = 2131887109;

    public static final int main_download_error_choose = 2131887110;

    public static final int main_download_force = 2131887111;

    public static final int main_download_mode_choose = 2131887112;

    public static final int main_download_silence = 2131887113;

    public static final int main_download_ui_choose = 2131887114;

    public static final int main_install_path = 2131887115;

    public static final int main_install_path_default = 2131887116;

    public static final int main_send_request = 2131887117;

    public static final int main_show_custom_notification = 2131887118;

    public static final int main_show_down_error_dialog = 2131887119;

    public static final int main_show_downloading_dialog = 2131887120;

    public static final int main_show_nofification = 2131887121;

    public static final int main_update_custom = 2131887122;

    public static final int main_update_default = 2131887123;

    public static final int main_update_force = 2131887124;

    public static final int main_update_mode_choose = 2131887125;

    public static final int main_update_other_choose = 2131887126;

    public static final int main_update_ui_choose = 2131887127;

    public static final int mall_details_recommend_for_you = 2131887129;

    public static final int material_slider_range_end = 2131887131;

    public static final int material_slider_range_start = 2131887132;

    public static final int mem_field = 2131887133;

    public static final int mine_about = 2131887134;

    public static final int mine_about_content = 2131887135;

    /**
     * mine_about_version_name is filled in as 2131887136 by the static block, between
     * mine_about_content at 2131887135 and mine_app_name at 2131887137.
     */
    public static final int mine_about_version_name;

    public static final int mine_app_name = 2131887137;

    public static final int mine_feedback_content_hint = 2131887139;

    /**
     * This field and the next three mine_feedback_ blank finals receive 2131887140 to 2131887143
     * in the static block. They sit just above mine_feedback_content_hint at 2131887139 and just
     * below mine_feedback_phone at 2131887144.
     */
    public static final int mine_feedback_content_number;

    /**
     * The static block sets this to 2131887141. Until the class is initialised it holds the
     * default 0, which can only be seen from code that runs during that initialisation.
     */
    public static final int mine_feedback_empty_content;

    /**
     * Set to 2131887142 in the static block, one above mine_feedback_empty_content.
     */
    public static final int mine_feedback_input_desc;

    /**
     * Set to 2131887143 in the static block, the last blank final before mine_feedback_phone.
     */
    public static final int mine_feedback_input_phone;

    public static final int mine_feedback_phone = 2131887144;

    /**
     * The static block writes 2131887145 here. The field sits between mine_feedback_phone
     * (2131887144) and mine_feedback_submit (2131887146), so within one prefix, fields that have
     * initializers and blank finals alternate.
     */
    public static final int mine_feedback_phone_incorrect;

    public static final int mine_feedback_submit = 2131887146;

    /**
     * Both submit outcomes are assigned in the static block, failure to 2131887147 and success to
     * 2131887148. Each is written once and neither depends on the other, so the order of those two
     * statements has no effect.
     */
    public static final int mine_feedback_submit_failure;

    public static final int mine_feedback_submit_success;

    public static final int mine_logout = 2131887149;

    /**
     * mine_logout_confirm is set to 2131887150 at initialisation, one above mine_logout.
     */
    public static final int mine_logout_confirm;

    /**
     * This field and the next two blank finals get 2131887151, 2131887152 and 2131887153 in the
     * static block, which fills the run up to mine_privacy_policy at 2131887154.
     */
    public static final int mine_permission_opened;

    public static final int mine_permission_setting;

    public static final int mine_privacy_allow;

    public static final int mine_privacy_policy = 2131887154;

    public static final int mine_privacy_setting = 2131887155;

    public static final int mine_suggest = 2131887156;

    /**
     * The static block assigns 2131887157 here, between mine_suggest (2131887156) and
     * mine_user_agreement (2131887158).
     */
    public static final int mine_tel_no_support;

    public static final int mine_user_agreement = 2131887158;

    public static final int mine_version_update = 2131887159;

    public static final int missing_param = 2131887160;

    public static final int mp4file_notexists = 2131887163;

    /**
     * The mtrl_ names cover 35 consecutive values, 2131887166 to 2131887200.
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
     * net_no_connect is set to 2131887207 at class initialisation. 2131887206 between it and
     * net_error_msg has no name, and the next field, no_data, jumps to 2131887247.
     */
    public static final int net_no_connect;

    public static final int no_data = 2131887247;

    public static final int no_internet = 2131887249;

    public static final int no_more = 2131887251;

    public static final int no_net = 2131887252;

    public static final int no_net_info = 2131887253;

    public static final int no_permissions = 2131887255;

    public static final int open_camera_fail = 2131887267;

    public static final int os_version_field = 2131887269;

    /**
     * page_current at 2131887297 comes 28 above os_version_field, so 27 values are unnamed here.
     */
    public static final int page_current = 2131887297;

    public static final int param_error = 2131887299;

    public static final int password_toggle_content_description = 2131887301;

    public static final int path_password_eye = 2131887302;

    public static final int path_password_eye_mask_strike_through = 2131887303;

    public static final int path_password_eye_mask_visible = 2131887304;

    public static final int path_password_strike_through = 2131887305;

    /**
     * The permission_ fields take 14 consecutive values, 2131887323 to 2131887336.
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
     * The picture_ fields form an unbroken run of 61 values, 2131887341 through 2131887401.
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
     * please_connect_net (2131887412) and please_connet_net (2131887413) are two distinct
     * constants. A lookup through one never returns the entry of the other.
     */
    public static final int please_connect_net = 2131887412;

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
     * The srl_ fields run without gaps from 2131887534 to 2131887550, 17 in all.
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

    /**
     * The four string_format_ fields and the two str_ fields above them take the six consecutive
     * values 2131887557 to 2131887562.
     */
    public static final int str_and_str = 2131887557;

    public static final int str_str = 2131887558;

    public static final int string_format_1 = 2131887559;

    public static final int string_format_2 = 2131887560;

    public static final int string_format_3 = 2131887561;

    public static final int string_format_4 = 2131887562;

    public static final int string_help_text = 2131887563;

    public static final int sure = 2131887570;

    public static final int system_time_field = 2131887572;

    public static final int take_photo = 2131887573;

    /**
     * The three time_uint_ fields are consecutive, 2131887585 to 2131887587.
     */
    public static final int time_uint_h = 2131887585;

    public static final int time_uint_m = 2131887586;

    public static final int time_uint_s = 2131887587;

    /**
     * The nine ucrop_ fields take 2131887590 through 2131887598.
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

    public static final int update_app_allow_download_not_wifi = 2131887601;

    public static final int update_app_cannot_parmer = 2131887602;

    public static final int update_app_download_fail = 2131887603;

    public static final int update_app_download_net_error = 2131887604;

    public static final int update_app_download_path_error = 2131887605;

    public static final int update_app_download_retry_fail = 2131887606;

    public static final int update_app_download_url_error = 2131887607;

    public static final int update_app_download_url_illegal = 2131887608;

    public static final int update_app_error_tips = 2131887609;

    public static final int update_app_has_new = 2131887610;

    public static final int update_app_ignore = 2131887611;

    public static final int update_app_nonewapp = 2131887612;

    public static final int update_app_nonnull = 2131887613;

    public static final int update_app_process_data_error = 2131887614;

    public static final int update_app_updating = 2131887615;

    public static final int update_check_app_upgrade_url_empty = 2131887616;

    public static final int update_content = 2131887617;

    public static final int update_dialog_msg_cancle = 2131887618;

    public static final int update_dialog_msg_install = 2131887619;

    public static final int update_dialog_msg_targetsize = 2131887620;

    public static final int update_dialog_msg_title = 2131887621;

    public static final int update_force = 2131887622;

    public static final int update_notification_content = 2131887623;

    public static final int update_notification_content_install = 2131887624;

    public static final int update_notification_error_msg = 2131887625;

    public static final int update_notification_error_toast = 2131887626;

    public static final int update_notification_title = 2131887627;

    public static final int update_notification_title_download = 2131887628;

    /**
     * update_title skips 2131887629, which has no name, after update_notification_title_download
     * at 2131887628.
     */
    public static final int update_title = 2131887630;

    public static final int update_wifi = 2131887631;

    /**
     * The ten xlistview_ fields run from 2131887639 to 2131887648.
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
     * 2131887648 is the highest value in the class. It sits 15,595,999 below Integer.MAX_VALUE
     * (2147483647), so adding an offset up to that size to any of these ids stays within int
     * range.
     */
    public static final int xlistview_updated_just_now = 2131887648;

    // Assigned at class initialisation, so these are not compile-time constants
    static {
        // This block runs once, when the JVM initialises the class. Each line is the single
        // assignment Java requires for a blank final, so deleting a line fails compilation and a
        // second assignment to the same field is rejected too.
        app_name = 2131886141;
        empty_data = 2131886741;
        // Another class that reads global_no_internet gets the value stored by this line at run
        // time, so changing 2131886875 here reaches callers without recompiling them, unlike the
        // constants declared with initializers.
        global_no_internet = 2131886875;
        // The mine_ assignments here, from 2131887136 to 2131887157, fill most of the holes left
        // between the mine_ declarations that have initializers. 2131887138 is still unnamed.
        mine_about_version_name = 2131887136;
        mine_feedback_content_number = 2131887140;
        mine_feedback_empty_content = 2131887141;
        mine_feedback_input_desc = 2131887142;
        mine_feedback_input_phone = 2131887143;
        mine_feedback_phone_incorrect = 2131887145;
        mine_feedback_submit_failure = 2131887147;
        mine_feedback_submit_success = 2131887148;
        mine_logout_confirm = 2131887150;
        mine_permission_opened = 2131887151;
        mine_permission_setting = 2131887152;
        mine_privacy_allow = 2131887153;
        mine_tel_no_support = 2131887157;
        // If net_no_connect or any other field set in this block is given an initializer on its
        // declaration, its line here must be removed, because a final field can be assigned only
        // once.
        net_no_connect = 2131887207;
    }

}
