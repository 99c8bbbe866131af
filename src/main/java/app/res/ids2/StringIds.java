/*
 * Holds 769 named int constants, each a public static final field set from a decimal literal, so
 * nothing here changes at run time and no call order applies: code elsewhere reads a field by
 * name. The values rise strictly in declaration order from 2131886080 to 2131887648, so no two are
 * equal. Those endpoints span 1569 numbers, which leaves 800 values in between with no name. Every
 * field is a compile-time constant, so javac copies its literal into each class that compiles
 * against it, and that class does not read this one at run time.
 */
package app.res.ids2;

/**
 * Declared final, so no subclass can add to it. No constructor is written, so the compiler
 * supplies a public no-argument one, but an instance would carry nothing because every member is
 * static; refer to fields as StringIds.name or through a static import. Each value is a distinct
 * constant expression, so any selection of these fields can appear together as case labels in one
 * switch without a duplicate-label error.
 */
public final class StringIds {
    /**
     * Cancel and Ensure hold the two lowest values, 2131886080 and 2131886081. Java names are
     * case-sensitive, so Cancel here and cancel further down are separate fields whose values
     * differ by 95 (2131886175 - 2131886080). Putting one where the other was meant still compiles
     * but yields a different number.
     */
    public static final int Cancel = 2131886080;
    public static final int Ensure = 2131886081;
    /**
     * The abc_ fields fill one unbroken run from 2131886082 to 2131886108, 27 fields for 27
     * values, in declaration order. Inside this run only, a field's position equals its value
     * minus 2131886082; abc_capital_off, for example, gives 2131886088 - 2131886082 = 6. The rule
     * ends at abc_toolbar_collapse_description, where the next value jumps.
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
     * No field takes 2131886109 through 2131886130, since 2131886131 - 2131886108 - 1 = 22 unused
     * values. Code that steps through these ids by adding one must treat such values as having no
     * name, not assume every number in range is declared.
     */
    public static final int about_error_not_found_file = 2131886131;
    public static final int about_suggest2 = 2131886132;
    public static final int about_title = 2131886133;
    /**
     * Six values, 2131886134 through 2131886139, are unused between about_title and this field.
     */
    public static final int androidx_camera_default_config_provider = 2131886140;
    public static final int app_name = 2131886141;
    public static final int app_version_field = 2131886142;
    public static final int appbar_scrolling_view_behavior = 2131886143;
    /**
     * 2131886144 and 2131886145 have no field, so available_mem_field is three above
     * appbar_scrolling_view_behavior, not one.
     */
    public static final int available_mem_field = 2131886146;
    /**
     * The eight baseui_ fields run without a hole from 2131886147 to 2131886154, so
     * baseui_error_msg + 7 equals baseui_retry. A changed value here reaches other classes only
     * when they are recompiled, because each of them holds its own copy of the literal.
     */
    public static final int baseui_error_msg = 2131886147;
    public static final int baseui_loading = 2131886148;
    public static final int baseui_net_error = 2131886149;
    public static final int baseui_no_data = 2131886150;
    public static final int baseui_no_net = 2131886151;
    public static final int baseui_photo_album = 2131886152;
    public static final int baseui_photo_camera = 2131886153;
    public static final int baseui_retry = 2131886154;
    /**
     * Seven values, 2131886155 through 2131886161, are unused after baseui_retry.
     */
    public static final int bottom_sheet_behavior = 2131886162;
    public static final int btn_send = 2131886163;
    public static final int cache_path_not_available = 2131886164;
    /**
     * cancel is 11 above cache_path_not_available (2131886175 - 2131886164), with ten unused
     * values between them. It is not an alias of Cancel or of other cancel fields such as
     * dialog_cancel (2131886400), dialog_default_cancel (2131886402), mtrl_picker_cancel
     * (2131887173) or pay_cancel (2131887306); each has its own value.
     */
    public static final int cancel = 2131886175;
    public static final int centerToast = 2131886179;
    public static final int change_id = 2131886180;
    /**
     * 2131886181 is unused before this field and 2131886187 after chip_text, so the three
     * character_counter_ fields, chat_input_hint and chip_text form one run of five, 2131886182 to
     * 2131886186.
     */
    public static final int character_counter_content_description = 2131886182;
    public static final int character_counter_overflowed_content_description = 2131886183;
    public static final int character_counter_pattern = 2131886184;
    public static final int chat_input_hint = 2131886185;
    public static final int chip_text = 2131886186;
    public static final int clear_text_end_icon_content_description = 2131886188;
    public static final int close_current_recommend = 2131886189;
    /**
     * The seven cmbkb_ fields take 2131886190 through 2131886196 with no hole. Counting the two
     * fields just before them and code just after, 2131886188 to 2131886197 is ten consecutive
     * values.
     */
    public static final int cmbkb_back = 2131886190;
    public static final int cmbkb_caption = 2131886191;
    public static final int cmbkb_finish = 2131886192;
    public static final int cmbkb_more = 2131886193;
    public static final int cmbkb_please_input = 2131886194;
    public static final int cmbkb_publickey = 2131886195;
    public static final int cmbkb_safe_input = 2131886196;
    /**
     * code is a short, common name. In a class that reaches these fields by static import, any
     * local variable, parameter or field named code hides this constant, so StringIds.code must be
     * written there to get 2131886197. Eight values, 2131886198 through 2131886205, are unused
     * after it.
     */
    public static final int code = 2131886197;
    public static final int color_ff6633 = 2131886206;
    /**
     * component_agree through component_warm_hint take 2131886208 to 2131886213. confirm,
     * confirm_install, confirm_install_hint and continue_get_address_fail carry the run on to
     * 2131886217, making ten consecutive values across different prefixes, so a shared prefix
     * marks neither the start nor the end of a run. 2131886207, just before, is unused.
     */
    public static final int component_agree = 2131886208;
    public static final int component_app_name = 2131886209;
    public static final int component_course_error_go_accmoile = 2131886210;
    public static final int component_disagree = 2131886211;
    public static final int component_pad_not_support = 2131886212;
    public static final int component_warm_hint = 2131886213;
    public static final int confirm = 2131886214;
    public static final int confirm_install = 2131886215;
    public static final int confirm_install_hint = 2131886216;
    public static final int continue_get_address_fail = 2131886217;
    /**
     * 2131886218 has no field, so continue_no_data is two above continue_get_address_fail.
     */
    public static final int continue_no_data = 2131886219;
    public static final int continue_upload_image_hint = 2131886220;
    /**
     * The widest hole in the class lies here: 2131886221 through 2131886356, 136 values, separate
     * continue_upload_image_hint from cpu_name_field. An array indexed by value minus 2131886080
     * would need 1569 slots to reach the last field, and only 769 of them would be filled.
     */
    public static final int cpu_name_field = 2131886357;
    public static final int cpu_rate_field = 2131886358;
    public static final int current_name = 2131886359;
    /**
     * customer_phone_num1, 2 and 3 are consecutive, 2131886364 to 2131886366, so within these
     * three the number in the name minus one is the offset from customer_phone_num1: 2131886364 +
     * 2 = 2131886366 = customer_phone_num3. There is no fourth; 2131886367 belongs to data_error.
     * Four values, 2131886360 to 2131886363, are unused before this field.
     */
    public static final int customer_phone_num1 = 2131886364;
    public static final int customer_phone_num2 = 2131886365;
    public static final int customer_phone_num3 = 2131886366;
    public static final int data_error = 2131886367;
    public static final int data_error_try_again = 2131886368;
    /**
     * Thirty values, 2131886369 through 2131886398, are unused before device_name_field.
     */
    public static final int device_name_field = 2131886399;
    /**
     * The eleven dialog_ fields run from 2131886400 to 2131886410 with no hole, in the character
     * order of their names, so dialog_ok (2131886406) falls between dialog_great and
     * dialog_reminder_title. dialog_default_confim is spelled as it stands, and a reference
     * compiles only if it matches that spelling exactly.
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
     * The briderix_video_speed names are used as they stand. Their ids run 2131886492 to
     * 2131886505 with gaps at 2131886495 and 2131886497, so the speeds are not evenly spaced in id
     * order.
     */
    public static final int briderix_video_current_speed = 2131886458;
    /**
     * briderix_video_current_speed, declared just above, holds 2131886458. That is 34 below this
     * field, with 33 unused values in between (2131886459 to 2131886491), so no speed id lies a
     * small fixed distance from it. Of the speed fields, this one is the lowest and
     * briderix_video_speed_2x4 the highest.
     */
    public static final int briderix_video_speed_0x8 = 2131886492;
    public static final int briderix_video_speed_1x0 = 2131886493;
    public static final int briderix_video_speed_1x2 = 2131886494;
    public static final int briderix_video_speed_1x4 = 2131886496;
    public static final int briderix_video_speed_1x6 = 2131886498;
    public static final int briderix_video_speed_1x8 = 2131886499;
    /**
     * The three _dot_ fields take 2131886500 to 2131886502, between briderix_video_speed_1x8 and
     * briderix_video_speed_2x0. briderix_video_speed_2_dot_2 (2131886500) and
     * briderix_video_speed_2x2 (2131886504) are separate fields, as are _2_dot_4 (2131886501) and
     * _2x4 (2131886505), so changing one member of a pair leaves the other as it was.
     */
    public static final int briderix_video_speed_2_dot_2 = 2131886500;
    public static final int briderix_video_speed_2_dot_4 = 2131886501;
    public static final int briderix_video_speed_2_dot_5 = 2131886502;
    public static final int briderix_video_speed_2x0 = 2131886503;
    public static final int briderix_video_speed_2x2 = 2131886504;
    public static final int briderix_video_speed_2x4 = 2131886505;
    /**
     * Elsewhere in the class, declaration order follows the case-sensitive character order of the
     * names, so higher ids go with later names. The briderix_ fields above and the ixvelix_ fields
     * below are the exceptions and are placed by id alone. doc_view_bg picks up the name order
     * after dialog_try_next, and thirty-six values, 2131886506 through 2131886541, are unused
     * before it.
     */
    public static final int doc_view_bg = 2131886542;
    /**
     * The three ixvelix_pad_dialog_ fields are consecutive, 2131886571 to 2131886573.
     * ixvelix_pad_need_network then jumps to 2131886594, past 20 unused values, and 22 more,
     * 2131886595 through 2131886616, come before download_add_list.
     */
    public static final int ixvelix_pad_dialog_cancel = 2131886571;
    public static final int ixvelix_pad_dialog_ok = 2131886572;
    public static final int ixvelix_pad_dialog_title = 2131886573;
    public static final int ixvelix_pad_need_network = 2131886594;
    /**
     * The download_ fields run from 2131886617 here to 2131886738 at download_waiting_str, 88
     * fields over 122 values, so 34 numbers inside that span have no name. The largest of these
     * holes is 2131886636 through 2131886643, eight values between download_delete_str and
     * download_download_path_error_tip_str.
     */
    public static final int download_add_list = 2131886617;
    public static final int download_all_pause_handling_str = 2131886618;
    public static final int download_all_select_str = 2131886619;
    /**
     * Single values are skipped at 2131886620 and again at 2131886622. So
     * download_all_start_handling_str is two above download_all_select_str, and
     * download_batch_delete_handling_str is two above it in turn.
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
     * Four values, 2131886696 through 2131886699, are unused between download_okhttp_client_empty
     * and this field.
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
    /**
     * Three values, 2131886731 through 2131886733, are unused before this field. Three more,
     * 2131886735 through 2131886737, come before download_waiting_str ends the download_ fields.
     */
    public static final int download_video_size_desc_str = 2131886734;
    public static final int download_waiting_str = 2131886738;
    public static final int dp_to_px = 2131886739;
    public static final int empty_data = 2131886741;
    public static final int empty_mine = 2131886742;
    public static final int empty_study = 2131886743;
    public static final int end_hint = 2131886744;
    public static final int enter_live_error = 2131886745;
    public static final int enter_replay_error = 2131886746;
    public static final int error_icon_content_description = 2131886755;
    /**
     * The span 2131886756 through 2131886840, 85 values, has no field; only the 136-value hole
     * before cpu_name_field is wider.
     */
    public static final int exposed_dropdown_menu_content_description = 2131886841;
    public static final int external_storage_available_capacity_field = 2131886842;
    public static final int external_storage_capacity_field = 2131886843;
    public static final int fab_transformation_scrim_behavior = 2131886844;
    public static final int fab_transformation_sheet_behavior = 2131886845;
    /**
     * feedback_error through free_hot_line take 18 consecutive values, 2131886847 to 2131886864,
     * across the feedback_, file_, floatview_, frame_ and framework_ names. 2131886846, just
     * before them, is unused.
     */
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
     * 2131886865 and 2131886866 are unused before this field. generic_error and
     * global_generic_error (2131886872) are separate fields, as are generic_server_down and
     * global_generic_server_down (2131886873). Each pair differs by five, and choosing one name
     * over the other selects a different number.
     */
    public static final int generic_error = 2131886867;
    public static final int generic_server_down = 2131886868;
    public static final int get_transaction_number_failed = 2131886870;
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
    public static final int go_seckill_hint = 2131886882;
    public static final int goods_has_end = 2131886883;
    public static final int goto_replay_chapter_hiht = 2131886884;
    public static final int guide_privacy_author_content = 2131886885;
    public static final int guide_privacy_content = 2131886886;
    public static final int guide_privacy_content_end = 2131886887;
    public static final int guide_privacy_look_content = 2131886888;
    public static final int guide_privacy_safe_content = 2131886889;
    public static final int have_download_jiang = 2131886890;
    public static final int have_new_announcement_hint = 2131886891;
    public static final int have_no_announcement = 2131886892;
    public static final int have_no_video_in_this_subject = 2131886893;
    public static final int help = 2131886894;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886895;
    /**
     * 2131886896 is unused, so home_load_failure is two above hide_bottom_view_on_scroll_behavior.
     */
    public static final int home_load_failure = 2131886897;
    public static final int home_load_no_net = 2131886898;
    public static final int home_load_retry = 2131886899;
    public static final int home_loading = 2131886900;
    public static final int home_loading_retry = 2131886901;
    public static final int home_no_net_retry_tip = 2131886902;
    public static final int icon_content_description = 2131886903;
    /**
     * id, like code, is a name a referencing class may use for its own variables. Under a static
     * import such a local name hides this field, so StringIds.id is needed there to reach
     * 2131886904.
     */
    public static final int id = 2131886904;
    public static final int ijkplayer_dummy = 2131886905;
    public static final int imageuri = 2131886906;
    public static final int import_network_error = 2131886907;
    public static final int init_fail = 2131886909;
    public static final int install_wx_hint = 2131886911;
    public static final int install_wx_version_low_hint = 2131886912;
    public static final int internal_storage_available_capacity_field = 2131886913;
    public static final int internal_storage_capacity_field = 2131886914;
    public static final int is_sure_exit_replay = 2131886915;
    public static final int isapp = 2131886916;
    public static final int islocal = 2131886917;
    public static final int item_view_role_description = 2131886918;
    public static final int jpg_suffix = 2131886919;
    /**
     * The eighteen ke_ fields fill 2131886920 through 2131886937 with no hole. The run actually
     * begins earlier, at 2131886912, so 26 values follow one another without a gap up to
     * ke_replay_time.
     */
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
    public static final int list_footer_end = 2131886940;
    public static final int list_footer_loading = 2131886941;
    public static final int list_footer_network_error = 2131886942;
    /**
     * listview_header_hint_normal and xlistview_header_hint_normal (2131887642) differ only by the
     * leading x and are separate fields 699 apart. listview_header_last_time and
     * xlistview_header_last_time (2131887644) differ in the same way and by the same 699.
     */
    public static final int listview_header_hint_normal = 2131886943;
    public static final int listview_header_hint_release = 2131886944;
    public static final int listview_header_last_time = 2131886945;
    public static final int listview_loading = 2131886946;
    /**
     * live__doc_error_content has two underscores after live and is a different field from
     * live_error_content (2131886980). StringIds.live_doc_error_content, with one underscore,
     * names no field here and does not compile. The live_ fields, from this one to
     * live_vote_single_percent, number 92 across 104 values, 2131886947 to 2131887050, so 12
     * values inside have no name.
     */
    public static final int live__doc_error_content = 2131886947;
    public static final int live_already_sign_in = 2131886948;
    public static final int live_announcement = 2131886949;
    public static final int live_audio_right_set_fail = 2131886951;
    public static final int live_barrage_close = 2131886952;
    public static final int live_barrage_open = 2131886953;
    public static final int live_barrage_send_empty = 2131886954;
    public static final int live_buy_course = 2131886955;
    public static final int live_cc_no_info = 2131886957;
    /**
     * live_choose_answer through live_course_introduce take 18 consecutive values, 2131886958 to
     * 2131886975. 2131886956 before them is unused, as are three values after them, 2131886976 to
     * 2131886978.
     */
    public static final int live_choose_answer = 2131886958;
    public static final int live_choose_answer_result = 2131886959;
    public static final int live_choose_answer_result_title = 2131886960;
    public static final int live_choose_answer_tip = 2131886961;
    public static final int live_choose_submit = 2131886962;
    public static final int live_consignee_address = 2131886963;
    public static final int live_consignee_address_hint = 2131886964;
    public static final int live_consignee_address_null = 2131886965;
    public static final int live_consignee_area = 2131886966;
    public static final int live_consignee_area_hint = 2131886967;
    public static final int live_consignee_name = 2131886968;
    public static final int live_consignee_name_hint = 2131886969;
    public static final int live_consignee_no_data_hint = 2131886970;
    public static final int live_consignee_phone = 2131886971;
    public static final int live_consignee_phone_hint = 2131886972;
    public static final int live_correct_answer_result = 2131886973;
    public static final int live_correct_answer_result_title = 2131886974;
    public static final int live_course_introduce = 2131886975;
    public static final int live_error = 2131886979;
    public static final int live_error_content = 2131886980;
    public static final int live_exit_query = 2131886983;
    public static final int live_expand_dot = 2131886984;
    public static final int live_first_choose_choice = 2131886985;
    public static final int live_kick_out = 2131886987;
    /**
     * live_line_item through live_progress_second fill 22 consecutive values, 2131886988 to
     * 2131887009. The step from 2131886999 to 2131887000 inside that run is ordinary decimal
     * carry, not a gap.
     */
    public static final int live_line_item = 2131886988;
    public static final int live_luck_draw = 2131886989;
    public static final int live_luck_draw_hint = 2131886990;
    public static final int live_luck_draw_list = 2131886991;
    public static final int live_lucky_draw_empty_name = 2131886992;
    public static final int live_lucky_draw_prize_symbol = 2131886993;
    public static final int live_lucky_draw_win_hint = 2131886994;
    public static final int live_lucky_get_prize = 2131886995;
    public static final int live_msg_can_not_empty = 2131886996;
    public static final int live_msg_chars_limit = 2131886997;
    public static final int live_multiple_choice = 2131886998;
    public static final int live_net_timeout = 2131886999;
    public static final int live_no_info = 2131887000;
    public static final int live_no_net = 2131887001;
    public static final int live_not_start = 2131887002;
    public static final int live_not_support = 2131887003;
    public static final int live_param_error = 2131887004;
    public static final int live_plus_no_info = 2131887005;
    public static final int live_practice_close = 2131887006;
    public static final int live_practice_end = 2131887007;
    public static final int live_prize_area_hint = 2131887008;
    public static final int live_progress_second = 2131887009;
    /**
     * Four values, 2131887010 through 2131887013, are unused before this field. It begins a run of
     * 37 consecutive values that ends at live_vote_single_percent, 2131887050.
     */
    public static final int live_replay_no_class_info = 2131887014;
    public static final int live_replay_no_info = 2131887015;
    public static final int live_replay_no_room_info = 2131887016;
    public static final int live_replay_not_support = 2131887017;
    public static final int live_replay_polyv_no_info = 2131887018;
    public static final int live_room_abandon = 2131887019;
    public static final int live_room_id_empty = 2131887020;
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
    public static final int live_start_soon = 2131887043;
    public static final int live_start_time = 2131887044;
    public static final int live_stop = 2131887045;
    public static final int live_switch_orientation_hint = 2131887046;
    public static final int live_vote_count = 2131887047;
    public static final int live_vote_result_empty = 2131887048;
    public static final int live_vote_single_count = 2131887049;
    public static final int live_vote_single_percent = 2131887050;
    public static final int liveplus_announce_title = 2131887052;
    public static final int liveplus_chat_title = 2131887053;
    public static final int liveplus_exam_title = 2131887054;
    /**
     * liveplus_exit_query and liveplus_kick_out (2131887055, 2131887056) are separate from
     * live_exit_query and live_kick_out (2131886983, 2131886987). Sharing the end of the name does
     * not make one usable for the other.
     */
    public static final int liveplus_exit_query = 2131887055;
    public static final int liveplus_kick_out = 2131887056;
    /**
     * Six values, 2131887057 through 2131887062, are unused before this field. living_seckill_hint
     * is a different field from go_seckill_hint (2131886882) and from seckill_end_hint
     * (2131887493).
     */
    public static final int living_seckill_hint = 2131887063;
    public static final int living_seckill_title = 2131887064;
    public static final int loading_ch = 2131887067;
    public static final int local_fav_cancel = 2131887068;
    public static final int local_fav_need_net = 2131887069;
    public static final int login_account_hint = 2131887071;
    /**
     * Twenty values, 2131887072 through 2131887091, are unused between login_account_hint and this
     * field.
     */
    public static final int login_password_hint = 2131887092;
    public static final int login_password_title_content = 2131887093;
    /**
     * longToast is written in camel case, like centerToast, shortToast, showDialog and
     * showLoading, yet each still sits where its characters sort. longToast comes after login_
     * because n follows i, and shortToast after shopping_ because r follows p. Eleven values,
     * 2131887094 through 2131887104, are unused before it.
     */
    public static final int longToast = 2131887105;
    public static final int lucky_draw_name_title = 2131887106;
    public static final int lucky_draw_prize_title = 2131887107;
    public static final int mall_count_down_end = 2131887128;
    public static final int mall_details_recommend_for_you = 2131887129;
    public static final int mall_price = 2131887130;
    public static final int material_slider_range_end = 2131887131;
    public static final int material_slider_range_start = 2131887132;
    public static final int mem_field = 2131887133;
    public static final int missing_param = 2131887160;
    public static final int mp4file_notexists = 2131887163;
    public static final int msg_full_image = 2131887164;
    public static final int msg_no_slected = 2131887165;
    /**
     * The mtrl_ fields fill 35 consecutive values, 2131887166 to 2131887200, and the mtrl_picker_
     * fields take the last 31 of them, starting from mtrl_picker_a11y_next_month at 2131887170.
     * Within that run an mtrl_ id minus 2131887166 gives its position; for mtrl_picker_cancel that
     * is 2131887173 - 2131887166 = 7.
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
    /**
     * 2131887201 and 2131887202 are unused after the last mtrl_picker_ field.
     */
    public static final int nav_app_bar_navigate_up_description = 2131887203;
    public static final int nav_app_bar_open_drawer_description = 2131887204;
    public static final int net_error_msg = 2131887205;
    public static final int net_error_tip = 2131887206;
    public static final int net_no_connect = 2131887207;
    /**
     * Thirty-six values, 2131887208 through 2131887243, are unused before no_beginning_hint, the
     * same size as the hole before doc_view_bg.
     */
    public static final int no_beginning_hint = 2131887244;
    public static final int no_contacts = 2131887246;
    /**
     * no_data is not shared with fields of similar name: baseui_no_data (2131886150), empty_data
     * (2131886741), framework_empty_data (2131886861) and replay_no_data (2131887460) each hold
     * their own value. Replacing one reference with another changes the number read.
     */
    public static final int no_data = 2131887247;
    public static final int no_internet = 2131887249;
    public static final int no_introduction = 2131887250;
    public static final int no_more = 2131887251;
    /**
     * no_net (2131887252) and no_internet (2131887249) are separate fields, as are baseui_no_net,
     * live_no_net, recycler_view_no_net and global_no_internet. 2131887248, between no_data and
     * no_internet, is unused.
     */
    public static final int no_net = 2131887252;
    public static final int no_net_info = 2131887253;
    public static final int no_permissions = 2131887255;
    public static final int nomore_loading = 2131887260;
    public static final int number_students = 2131887264;
    public static final int oeder_money = 2131887265;
    public static final int online_service = 2131887266;
    public static final int open_camera_fail = 2131887267;
    public static final int os_version_field = 2131887269;
    public static final int pad_live_chat_title = 2131887282;
    public static final int pad_live_exit_query = 2131887283;
    public static final int pad_live_intro_course_content = 2131887285;
    public static final int pad_live_intro_course_title = 2131887286;
    public static final int pad_live_intro_title = 2131887287;
    public static final int pad_live_qes_title = 2131887288;
    public static final int pad_live_send_barrage_hint = 2131887291;
    public static final int pad_live_sign_in = 2131887292;
    public static final int pad_loading = 2131887294;
    public static final int pad_no_net_info = 2131887295;
    public static final int pad_question_statistics_title = 2131887296;
    public static final int page_current = 2131887297;
    /**
     * param_error begins the longest unbroken run in the class: 104 consecutive values, 2131887299
     * through 2131887402, ending at play_error_tip. The run covers the param_, password_, path_,
     * pay_, permission_, photo_ and picture_ names. 2131887298, just before it, is unused.
     */
    public static final int param_error = 2131887299;
    public static final int param_is_null = 2131887300;
    public static final int password_toggle_content_description = 2131887301;
    public static final int path_password_eye = 2131887302;
    public static final int path_password_eye_mask_strike_through = 2131887303;
    public static final int path_password_eye_mask_visible = 2131887304;
    public static final int path_password_strike_through = 2131887305;
    public static final int pay_cancel = 2131887306;
    public static final int pay_check_result = 2131887307;
    public static final int pay_checking_secure_service_version = 2131887308;
    public static final int pay_dialog_install_union_pay = 2131887309;
    public static final int pay_dialog_title = 2131887310;
    public static final int pay_failed = 2131887311;
    public static final int pay_get_sign_failed = 2131887312;
    public static final int pay_input_card_number = 2131887313;
    public static final int pay_loading = 2131887314;
    public static final int pay_net_error = 2131887315;
    public static final int pay_other_error = 2131887316;
    public static final int pay_processing = 2131887317;
    public static final int pay_recharge_failed = 2131887318;
    public static final int pay_recharge_success = 2131887319;
    public static final int pay_repeat = 2131887320;
    public static final int pay_result_query = 2131887321;
    public static final int pay_success = 2131887322;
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
    public static final int photo_camera = 2131887337;
    public static final int photo_file = 2131887338;
    public static final int photo_from_album = 2131887339;
    public static final int photo_from_camera = 2131887340;
    /**
     * The 61 picture_ fields take 2131887341 through 2131887401 with no hole, so a picture_ id
     * minus 2131887341 is its position in the group; picture_warning, the last, gives 60.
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
     * please_connect_net and please_connet_net are two fields one apart, 2131887412 and
     * 2131887413. Their names differ by a single letter and either one compiles, so a reference
     * must use the intended spelling. Nine values, 2131887403 through 2131887411, are unused
     * before them.
     */
    public static final int please_connect_net = 2131887412;
    public static final int please_connet_net = 2131887413;
    public static final int please_online_fault = 2131887414;
    public static final int please_try_again_later = 2131887416;
    /**
     * point is another short name that a local variable can hide under a static import. point_str
     * follows at 2131887419, with 2131887418 unused between them.
     */
    public static final int point = 2131887417;
    public static final int point_str = 2131887419;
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
    public static final int progress_second = 2131887430;
    public static final int promise = 2131887431;
    public static final int purchased_hint = 2131887434;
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
    public static final int refresh_done = 2131887452;
    public static final int refreshing = 2131887453;
    public static final int related_recommendations = 2131887454;
    public static final int remote_call_failed = 2131887456;
    public static final int replay_after_again = 2131887457;
    public static final int replay_again_upload = 2131887458;
    public static final int replay_data_upload_fail = 2131887459;
    public static final int replay_no_data = 2131887460;
    public static final int replay_not_again_click = 2131887461;
    public static final int replay_not_watch_time = 2131887462;
    public static final int replay_required_parameter_missing_hint = 2131887463;
    /**
     * replay_speed (2131887464) and ke_replay_speed (2131886935) are different fields, 529 apart.
     */
    public static final int replay_speed = 2131887464;
    public static final int replay_supplementary = 2131887465;
    public static final int replay_supplementary_success = 2131887466;
    public static final int replay_sure = 2131887467;
    public static final int replay_unwatched_period = 2131887468;
    public static final int replay_unwatched_period_hint = 2131887469;
    public static final int replay_upload_success = 2131887470;
    public static final int replay_watch_progress = 2131887471;
    public static final int request_audio_hint = 2131887473;
    public static final int request_camera_msg = 2131887474;
    public static final int request_camera_title = 2131887475;
    public static final int request_failed = 2131887476;
    public static final int request_permission_fail = 2131887477;
    public static final int request_request_audio_hint = 2131887478;
    public static final int request_storage_album_fail = 2131887479;
    public static final int request_storage_album_hint = 2131887480;
    public static final int request_storage_fail = 2131887481;
    public static final int request_storage_hint = 2131887482;
    public static final int request_storage_title_hint = 2131887483;
    public static final int retry = 2131887484;
    public static final int rmb_flag = 2131887485;
    public static final int rush_buy_money = 2131887486;
    public static final int save = 2131887487;
    public static final int save_success = 2131887488;
    public static final int sdk_version_field = 2131887489;
    public static final int search_menu_title = 2131887490;
    public static final int seckill_empty_data = 2131887491;
    public static final int seckill_end = 2131887492;
    public static final int seckill_end_hint = 2131887493;
    public static final int select = 2131887494;
    /**
     * 2131887495 is unused, so select_photo is two above select. picture_select (2131887393) is a
     * separate field again.
     */
    public static final int select_photo = 2131887496;
    public static final int send_chat = 2131887497;
    public static final int send_question = 2131887498;
    public static final int server_error = 2131887499;
    public static final int setting_download_dialog_title = 2131887500;
    public static final int setting_specifi_recommend = 2131887501;
    public static final int settings = 2131887502;
    public static final int seven_days_recommend = 2131887503;
    public static final int share = 2131887504;
    public static final int share_file_not_exists = 2131887505;
    public static final int share_file_path_empty = 2131887506;
    public static final int share_image_size_too_large = 2131887507;
    public static final int share_please_install_qq = 2131887508;
    public static final int share_share_title = 2131887509;
    public static final int shopping_for_goods = 2131887510;
    public static final int shopping_prompt_content3 = 2131887511;
    public static final int shopping_prompt_content4 = 2131887512;
    public static final int shortToast = 2131887513;
    public static final int showDialog = 2131887514;
    public static final int showLoading = 2131887515;
    public static final int site_name = 2131887516;
    /**
     * Nine values, 2131887517 through 2131887525, are unused before smart_please_enter_the_answer,
     * and five more, 2131887527 through 2131887531, before snapped_up_msg.
     */
    public static final int smart_please_enter_the_answer = 2131887526;
    public static final int snapped_up_msg = 2131887532;
    public static final int sp_to_px = 2131887533;
    /**
     * The srl_ fields fill 17 consecutive values, 2131887534 to 2131887550, including seven
     * srl_footer_ and eight srl_header_ fields. The two lists are not parallel: srl_footer_nothing
     * has no header counterpart, and srl_header_secondary and srl_header_update have no footer
     * one. So the distance between matching names changes: srl_header_failed - srl_footer_failed =
     * 7, but srl_header_pulling - srl_footer_pulling = 6.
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
    public static final int str_all_view = 2131887556;
    public static final int str_and_str = 2131887557;
    public static final int str_str = 2131887558;
    /**
     * string_format_1 to string_format_4 are consecutive, 2131887559 to 2131887562, so
     * string_format_1 + (n - 1) equals string_format_n for n from 1 to 4; for n = 3, 2131887559 +
     * 2 = 2131887561. Any other n lands on a different field, since string_format_1 + 4 is
     * string_help_text.
     */
    public static final int string_format_1 = 2131887559;
    public static final int string_format_2 = 2131887560;
    public static final int string_format_3 = 2131887561;
    public static final int string_format_4 = 2131887562;
    public static final int string_help_text = 2131887563;
    public static final int sure = 2131887570;
    public static final int surplus_msg = 2131887571;
    public static final int system_time_field = 2131887572;
    public static final int take_photo = 2131887573;
    public static final int teacher_info = 2131887574;
    /**
     * The seven text_ fields take 2131887575 to 2131887581 in the character order of their names,
     * not by the size of the unit, so text_seconds_ago (2131887580) sits above text_minute_ago
     * (2131887578). Code that picks one by unit needs an explicit mapping, not an offset.
     */
    public static final int text_day_ago = 2131887575;
    public static final int text_hour_ago = 2131887576;
    public static final int text_just = 2131887577;
    public static final int text_minute_ago = 2131887578;
    public static final int text_month_ago = 2131887579;
    public static final int text_seconds_ago = 2131887580;
    public static final int text_year_ago = 2131887581;
    public static final int thirty_days_recommend = 2131887582;
    /**
     * 2131887583 is unused before time_interval. time_uint_h, time_uint_m and time_uint_s follow,
     * in that order, at 2131887585, 2131887586 and 2131887587.
     */
    public static final int time_interval = 2131887584;
    public static final int time_uint_h = 2131887585;
    public static final int time_uint_m = 2131887586;
    public static final int time_uint_s = 2131887587;
    public static final int transaction_number_empty = 2131887588;
    public static final int transaction_verify_failed = 2131887589;
    /**
     * The nine ucrop_ fields are consecutive, 2131887590 to 2131887598. ucrop_gif_tag (2131887592)
     * and picture_gif_tag (2131887362) are separate fields.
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
    /**
     * update is 2131887600, and twenty-one values, 2131887601 through 2131887621, are unused
     * before update_force. update_force is itself separate from start_update_force (2131887554).
     */
    public static final int update = 2131887600;
    public static final int update_force = 2131887622;
    public static final int update_tips_title = 2131887629;
    public static final int upgrade_the_latest_version = 2131887632;
    /**
     * Three values, 2131887633 through 2131887635, are unused before this field.
     */
    public static final int wechat_not_install = 2131887636;
    public static final int wechat_version_not_support_pay = 2131887637;
    /**
     * The ten xlistview_ fields close the class with 2131887639 through 2131887648 and no hole.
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
     * xlistview_updated_just_now holds the largest value here, 2131887648, which is 15595999 below
     * Integer.MAX_VALUE (2147483647). The difference of any two ids fits in an int, but their sum
     * does not: 2131886080 + 2131887648 = 4263773728, which wraps to a negative int. A midpoint
     * for searching these sorted ids must therefore be taken as low + (high - low) / 2.
     */
    public static final int xlistview_updated_just_now = 2131887648;
}
