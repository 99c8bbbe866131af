/*
 * Maps readable names to int ids for string resources, so other code can name a string instead of
 * a bare number. Most fields get their value where they are declared. Those initializers are
 * constant expressions, so the Java compiler copies the numbers into any class that reads them.
 * The remaining fields are blank finals, which get their values in the static initializer at the
 * end and exist only once this class is initialized at run time. After initialization nothing here
 * changes, and the class has no methods or instance state.
 */
package app.resource;

/**
 * 字符串资源 id
 */
public final class StringRes2
{
    /**
     * Declared without a value, this blank final must be assigned exactly once in the static block
     * below. Leaving out that assignment, or making it twice, is a compile error.
     */
    public static final int color_ff6633;

    /**
     * This initializer is a constant expression, so a class that reads the field has the number
     * inlined when it is compiled. A change made here reaches that class only after it is
     * recompiled as well.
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
     * Fields like this one can serve as case labels in a switch statement. The blank finals set in
     * the static block cannot, because they are not constant variables.
     */
    public static final int app_name = 2131886141;
    public static final int appbar_scrolling_view_behavior = 2131886143;
    public static final int bottom_sheet_behavior = 2131886162;
    public static final int btn_send = 2131886163;
    public static final int character_counter_content_description = 2131886182;
    public static final int character_counter_overflowed_content_description = 2131886183;
    public static final int character_counter_pattern = 2131886184;
    public static final int chat_input_hint = 2131886185;
    public static final int chip_text = 2131886186;
    public static final int clear_text_end_icon_content_description = 2131886188;
    /**
     * The values are not contiguous: this one jumps from 2131886188 on the line above to
     * 2131886542. Code must not derive one id by adding an offset to another.
     */
    public static final int doc_view_bg = 2131886542;
    public static final int error_icon_content_description = 2131886755;
    public static final int exposed_dropdown_menu_content_description = 2131886841;
    public static final int fab_transformation_scrim_behavior = 2131886844;
    public static final int fab_transformation_sheet_behavior = 2131886845;
    public static final int have_new_announcement_hint = 2131886891;
    public static final int have_no_announcement = 2131886892;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886895;
    public static final int icon_content_description = 2131886903;
    public static final int ijkplayer_dummy = 2131886905;
    public static final int item_view_role_description = 2131886918;
    /**
     * The fields from here through ke_replay_time carry consecutive values, 2131886920 to
     * 2131886937. Nothing in the class enforces that run, so lookups should go by name rather than
     * by arithmetic.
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
    public static final int live__doc_error_content = 2131886947;
    public static final int live_already_sign_in = 2131886948;
    public static final int live_announcement = 2131886949;
    /**
     * This is the first of three blank finals, which the static block sets to 2131886952,
     * 2131886953 and 2131886954. Those values fall between live_announcement (2131886949) and
     * live_choose_answer (2131886958), so the numeric order of the declarations is kept.
     */
    public static final int live_barrage_close;
    public static final int live_barrage_open;
    public static final int live_barrage_send_empty;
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
    /**
     * This field differs from ke_live_line_item further up. That field is the constant 2131886923,
     * while this one is set to 2131886988 in the static block, so one cannot stand in for the
     * other.
     */
    public static final int live_line_item;
    public static final int live_msg_can_not_empty = 2131886996;
    public static final int live_msg_chars_limit = 2131886997;
    public static final int live_multiple_choice = 2131886998;
    /**
     * The static block assigns this field and the next one 2131887001 and 2131887002. These sit
     * between live_multiple_choice (2131886998) and live_practice_close (2131887006).
     */
    public static final int live_no_net;
    public static final int live_not_start;
    public static final int live_practice_close = 2131887006;
    public static final int live_practice_end = 2131887007;
    public static final int live_progress_second = 2131887009;
    public static final int live_room_abandon;
    /**
     * Blank finals and constants are interleaved in this group. This field gets 2131887021 in the
     * static block, while the next field is the constant 2131887022. How a field is initialized
     * therefore says nothing about its range of values.
     */
    public static final int live_rtc_audio_connect_request;
    public static final int live_rtc_audio_lianmai = 2131887022;
    public static final int live_rtc_connect_line_cut;
    public static final int live_rtc_connect_request;
    public static final int live_rtc_connect_video_cut;
    public static final int live_rtc_disconnect;
    public static final int live_rtc_lianmai_cancel_request = 2131887027;
    /**
     * This field and the six blank finals after it take 2131887028 through 2131887034 in the
     * static block. The constant 2131887035 follows on the next constant line.
     */
    public static final int live_rtc_no_audio_permission;
    public static final int live_rtc_no_camera_permission;
    public static final int live_rtc_not_start;
    public static final int live_rtc_request_audio_permission;
    public static final int live_rtc_request_audio_title_permission;
    public static final int live_rtc_request_camera_permission;
    public static final int live_rtc_request_photo_title_permission;
    public static final int live_rtc_video_lianmai = 2131887035;
    public static final int live_select_item = 2131887036;
    public static final int live_send_barrage_hint = 2131887037;
    public static final int live_show_practice_result = 2131887038;
    public static final int live_sign_in = 2131887039;
    public static final int live_sign_in_count_down = 2131887040;
    public static final int live_sign_in_end = 2131887041;
    public static final int live_single_choice = 2131887042;
    /**
     * This field and the next one are set to 2131887044 and 2131887045 in the static block.
     * live_vote_count, the next constant, is 2131887047, so 2131887046 is not used by any field
     * here.
     */
    public static final int live_start_time;
    public static final int live_stop;
    public static final int live_vote_count = 2131887047;
    public static final int live_vote_single_count = 2131887049;
    public static final int live_vote_single_percent = 2131887050;
    public static final int living_seckill_hint = 2131887063;
    /**
     * These two adjacent values, 2131887131 and 2131887132, are followed by a run that ends at
     * mtrl_picker_toggle_to_year_selection. That run holds thirty-five consecutive values,
     * 2131887166 to 2131887200.
     */
    public static final int material_slider_range_end = 2131887131;
    public static final int material_slider_range_start = 2131887132;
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
     * The sequence breaks again here: 2131887250 follows 2131887200 on the line above.
     */
    public static final int no_introduction = 2131887250;
    public static final int pad_live_send_barrage_hint = 2131887291;
    public static final int pad_live_sign_in = 2131887292;
    public static final int pad_question_statistics_title = 2131887296;
    public static final int password_toggle_content_description = 2131887301;
    public static final int path_password_eye = 2131887302;
    public static final int path_password_eye_mask_strike_through = 2131887303;
    public static final int path_password_eye_mask_visible = 2131887304;
    public static final int path_password_strike_through = 2131887305;
    public static final int pref_speakerphone_default = 2131887420;
    public static final int pref_speakerphone_key = 2131887421;
    public static final int private_chat_list_tip = 2131887429;
    public static final int question_input_hint = 2131887437;
    public static final int questionnaire_submit = 2131887439;
    public static final int questionnaire_title = 2131887440;
    public static final int search_menu_title = 2131887490;
    public static final int send_chat = 2131887497;
    public static final int send_question = 2131887498;
    /**
     * At 2131887555, this is the largest value in the class. The smallest is
     * abc_action_bar_home_description at 2131886082.
     */
    public static final int status_bar_notification_info_overflow = 2131887555;

    /**
     * The block runs once, when the class is initialized, for example on the first read of one of
     * the blank finals. A read of a field that is a compile-time constant does not trigger it,
     * because that value was already inlined by the compiler.
     */
    static
    {
        // The assignments follow the declaration order of the blank finals, although Java only
        // requires each one to be assigned exactly once before the block ends.
        color_ff6633 = 2131886206;
        live_barrage_close = 2131886952;
        live_barrage_open = 2131886953;
        live_barrage_send_empty = 2131886954;
        live_line_item = 2131886988;
        live_no_net = 2131887001;
        live_not_start = 2131887002;
        live_room_abandon = 2131887019;
        live_rtc_audio_connect_request = 2131887021;
        live_rtc_connect_line_cut = 2131887023;
        live_rtc_connect_request = 2131887024;
        live_rtc_connect_video_cut = 2131887025;
        live_rtc_disconnect = 2131887026;
        live_rtc_no_audio_permission = 2131887028;
        live_rtc_no_camera_permission = 2131887029;
        live_rtc_not_start = 2131887030;
        live_rtc_request_audio_permission = 2131887031;
        live_rtc_request_audio_title_permission = 2131887032;
        live_rtc_request_camera_permission = 2131887033;
        live_rtc_request_photo_title_permission = 2131887034;
        // These two lines set the last blank finals. Any new field declared without a value needs
        // its own assignment in this block, or the class will not compile.
        live_start_time = 2131887044;
        live_stop = 2131887045;
    }
}
