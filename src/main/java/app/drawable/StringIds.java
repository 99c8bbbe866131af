/*
 * Gathers int identifier constants as public static fields in one final class, read by name
 * wherever an int id is expected. Most are initialized in their declarations, so they are
 * compile-time constants that the compiler copies into each caller. A second group is declared
 * blank and assigned in the static block. Those are read from this class at run time, and the
 * first read runs that block. Shared name prefixes group related entries.
 */
package app.drawable;

/**
 * Declared final so it cannot be subclassed; every member is static, so callers never need an
 * instance.
 */
public final class StringIds {

	/**
	 * The entries from here through abc_toolbar_collapse_description run consecutively, one apart,
	 * from 2131886082 to 2131886108. No two constants in the class share a value.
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
	 * Declaration order does not follow numeric order, so look values up by name and use the order
	 * only for grouping.
	 */
	public static final int app_name = 2131886141;
	public static final int appbar_scrolling_view_behavior = 2131886143;
	/**
	 * This value is larger than every value declared after it, up to and including
	 * search_menu_title.
	 */
	public static final int status_bar_notification_info_overflow = 2131887555;
	public static final int bottom_sheet_behavior = 2131886162;
	public static final int character_counter_content_description = 2131886182;
	public static final int character_counter_overflowed_content_description = 2131886183;
	public static final int character_counter_pattern = 2131886184;
	public static final int chip_text = 2131886186;
	public static final int clear_text_end_icon_content_description = 2131886188;
	public static final int error_icon_content_description = 2131886755;
	public static final int exposed_dropdown_menu_content_description = 2131886841;
	public static final int fab_transformation_scrim_behavior = 2131886844;
	public static final int fab_transformation_sheet_behavior = 2131886845;
	public static final int have_new_announcement_hint = 2131886891;
	public static final int have_no_announcement = 2131886892;
	public static final int hide_bottom_view_on_scroll_behavior = 2131886895;
	public static final int icon_content_description = 2131886903;
	public static final int item_view_role_description = 2131886918;
	public static final int live_choose_submit = 2131886962;
	public static final int live_select_item = 2131887036;
	public static final int live_sign_in_end = 2131887041;
	public static final int material_slider_range_end = 2131887131;
	public static final int material_slider_range_start = 2131887132;
	public static final int mtrl_badge_numberless_content_description = 2131887166;
	public static final int mtrl_chip_close_icon_content_description = 2131887167;
	public static final int mtrl_exceed_max_badge_number_content_description = 2131887168;
	public static final int mtrl_exceed_max_badge_number_suffix = 2131887169;
	/**
	 * The mtrl_picker_ entries form a consecutive run of 31 values, 2131887170 through 2131887200,
	 * in declaration order.
	 */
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
	public static final int password_toggle_content_description = 2131887301;
	public static final int path_password_eye = 2131887302;
	public static final int path_password_eye_mask_strike_through = 2131887303;
	public static final int path_password_eye_mask_visible = 2131887304;
	public static final int path_password_strike_through = 2131887305;
	public static final int search_menu_title = 2131887490;

	/**
	 * Blank final: it has no initializer here and gets its single assignment in the static block.
	 * It is therefore not a constant expression and cannot be used as a switch case label or an
	 * annotation value.
	 */
	public static final int ke_replay_speed;
	/**
	 * Initialized inline, so it is a compile-time constant and callers hold a copy of the value; a
	 * change here reaches only classes that are recompiled. The blank finals beside it are read
	 * when used.
	 */
	public static final int live_announcement = 2131886949;
	public static final int live_already_sign_in;
	public static final int live_choose_answer;
	public static final int live_choose_answer_result;
	public static final int live_choose_answer_result_title;
	public static final int live_choose_answer_tip = 2131886961;
	public static final int live_correct_answer_result;
	public static final int live_correct_answer_result_title;
	public static final int live_expand_dot;
	public static final int live_progress_second;
	public static final int live_sign_in = 2131887039;
	public static final int live_sign_in_count_down;

	/**
	 * Also blank finals, assigned in the static block together with the live_ group above.
	 */
	public static final int live_vote_count;
	public static final int live_vote_single_count;
	public static final int live_vote_single_percent;

	/**
	 * Inline-initialized again, so these are copied into callers at compile time like the other
	 * constants.
	 */
	public static final int pad_live_sign_in = 2131887292;
	public static final int pad_question_statistics_title = 2131887296;

	// Assigned at class initialization rather than as compile-time constants
	static {
		// Each blank final must be assigned exactly once in this block. Leaving one out or
		// assigning it twice is a compile error, so adding a blank field means adding its line
		// here.
		ke_replay_speed = 2131886935;
		live_already_sign_in = 2131886948;
		live_choose_answer = 2131886958;
		live_choose_answer_result = 2131886959;
		live_choose_answer_result_title = 2131886960;
		live_correct_answer_result = 2131886973;
		live_correct_answer_result_title = 2131886974;
		live_expand_dot = 2131886984;
		live_progress_second = 2131887009;
		live_sign_in_count_down = 2131887040;
		live_vote_count = 2131887047;
		live_vote_single_count = 2131887049;
		live_vote_single_percent = 2131887050;
	}

}
