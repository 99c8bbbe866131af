/*
 * Gives drawable resources fixed int ids so code can name them instead of writing raw hex. The
 * class holds only constants, with no methods, instances or mutable state, so nothing needs
 * initialising and no call order applies. Every value shares the upper half 0x7F08. In this
 * listing the ids rise in the same order as the names sort, so a constant can be found by either
 * its name or its id.
 */
package app.res2;

/**
 * Each value packs the package byte 0x7F, the type byte 0x08 and a 16-bit entry index. For
 * example, 0x7F080007 is entry 0x0007 of type 0x08. The values have to equal the ids in the
 * packaged resource table, or a lookup returns a different drawable or none at all. These are
 * static final int constants, so javac copies them into every caller at compile time. After
 * changing one, recompile every user, or old values will linger.
 */
public final class DrawableResIds {
	/**
	 * The listing starts at entry 0x0007 rather than 0x0000. Each index comes from the resource
	 * table, not from where a constant sits in this class, so moving lines here changes no value,
	 * while editing a hex literal points the name at another entry.
	 */
	public final static int abc_ab_share_pack_mtrl_alpha = 0x7F080007;
	public final static int abc_action_bar_item_background_material = 0x7F080008;
	public final static int abc_btn_borderless_material = 0x7F080009;
	public final static int abc_btn_check_material = 0x7F08000A;
	public final static int abc_btn_check_material_anim = 0x7F08000B;
	public final static int abc_btn_check_to_on_mtrl_000 = 0x7F08000C;
	public final static int abc_btn_check_to_on_mtrl_015 = 0x7F08000D;
	public final static int abc_btn_colored_material = 0x7F08000E;
	public final static int abc_btn_default_mtrl_shape = 0x7F08000F;
	public final static int abc_btn_radio_material = 0x7F080010;
	public final static int abc_btn_radio_material_anim = 0x7F080011;
	public final static int abc_btn_radio_to_on_mtrl_000 = 0x7F080012;
	public final static int abc_btn_radio_to_on_mtrl_015 = 0x7F080013;
	public final static int abc_btn_switch_to_on_mtrl_00001 = 0x7F080014;
	public final static int abc_btn_switch_to_on_mtrl_00012 = 0x7F080015;
	public final static int abc_cab_background_internal_bg = 0x7F080016;
	public final static int abc_cab_background_top_material = 0x7F080017;
	public final static int abc_cab_background_top_mtrl_alpha = 0x7F080018;
	public final static int abc_control_background_material = 0x7F080019;
	public final static int abc_dialog_material_background = 0x7F08001A;
	public final static int abc_edit_text_material = 0x7F08001B;
	public final static int abc_ic_ab_back_material = 0x7F08001C;
	public final static int abc_ic_arrow_drop_right_black_24dp = 0x7F08001D;
	public final static int abc_ic_clear_material = 0x7F08001E;
	public final static int abc_ic_commit_search_api_mtrl_alpha = 0x7F08001F;
	public final static int abc_ic_go_search_api_material = 0x7F080020;
	public final static int abc_ic_menu_copy_mtrl_am_alpha = 0x7F080021;
	public final static int abc_ic_menu_cut_mtrl_alpha = 0x7F080022;
	public final static int abc_ic_menu_overflow_material = 0x7F080023;
	public final static int abc_ic_menu_paste_mtrl_am_alpha = 0x7F080024;
	public final static int abc_ic_menu_selectall_mtrl_alpha = 0x7F080025;
	public final static int abc_ic_menu_share_mtrl_alpha = 0x7F080026;
	public final static int abc_ic_search_api_material = 0x7F080027;
	public final static int abc_ic_voice_search_api_material = 0x7F080028;
	public final static int abc_item_background_holo_dark = 0x7F080029;
	public final static int abc_item_background_holo_light = 0x7F08002A;
	public final static int abc_list_divider_material = 0x7F08002B;
	public final static int abc_list_divider_mtrl_alpha = 0x7F08002C;
	public final static int abc_list_focused_holo = 0x7F08002D;
	public final static int abc_list_longpressed_holo = 0x7F08002E;
	public final static int abc_list_pressed_holo_dark = 0x7F08002F;
	public final static int abc_list_pressed_holo_light = 0x7F080030;
	public final static int abc_list_selector_background_transition_holo_dark = 0x7F080031;
	public final static int abc_list_selector_background_transition_holo_light = 0x7F080032;
	public final static int abc_list_selector_disabled_holo_dark = 0x7F080033;
	public final static int abc_list_selector_disabled_holo_light = 0x7F080034;
	public final static int abc_list_selector_holo_dark = 0x7F080035;
	public final static int abc_list_selector_holo_light = 0x7F080036;
	public final static int abc_menu_hardkey_panel_mtrl_mult = 0x7F080037;
	public final static int abc_popup_background_mtrl_mult = 0x7F080038;
	public final static int abc_ratingbar_indicator_material = 0x7F080039;
	public final static int abc_ratingbar_material = 0x7F08003A;
	public final static int abc_ratingbar_small_material = 0x7F08003B;
	public final static int abc_scrubber_control_off_mtrl_alpha = 0x7F08003C;
	public final static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F08003D;
	public final static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F08003E;
	public final static int abc_scrubber_primary_mtrl_alpha = 0x7F08003F;
	public final static int abc_scrubber_track_mtrl_alpha = 0x7F080040;
	public final static int abc_seekbar_thumb_material = 0x7F080041;
	public final static int abc_seekbar_tick_mark_material = 0x7F080042;
	public final static int abc_seekbar_track_material = 0x7F080043;
	public final static int abc_spinner_mtrl_am_alpha = 0x7F080044;
	public final static int abc_spinner_textfield_background_material = 0x7F080045;
	/**
	 * The index skips 0x0046 and 0x0047 here, going from 0x0045 to 0x0048. Consecutive lines need
	 * not hold consecutive ids, so a new constant cannot take its value by adding one to the line
	 * above; the value has to be copied from the table.
	 */
	public final static int abc_switch_thumb_material = 0x7F080048;
	public final static int abc_switch_track_mtrl_alpha = 0x7F080049;
	public final static int abc_tab_indicator_material = 0x7F08004A;
	public final static int abc_tab_indicator_mtrl_alpha = 0x7F08004B;
	public final static int abc_text_cursor_material = 0x7F08004C;
	/**
	 * Another step, from 0x004C to 0x0050. A loop over a range of these ids that assumes every
	 * index in between is a named drawable would reach 0x004D to 0x004F, which no constant here
	 * names.
	 */
	public final static int abc_textfield_activated_mtrl_alpha = 0x7F080050;
	public final static int abc_textfield_default_mtrl_alpha = 0x7F080051;
	public final static int abc_textfield_search_activated_mtrl_alpha = 0x7F080052;
	public final static int abc_textfield_search_default_mtrl_alpha = 0x7F080053;
	public final static int abc_textfield_search_material = 0x7F080054;
	public final static int abc_vector_test = 0x7F080055;
	/**
	 * The two password animations sit at 0x005C and 0x005D, right after a skip from 0x0055; only
	 * neighbours inside an unbroken run like this pair are exactly one apart.
	 */
	public final static int avd_hide_password = 0x7F08005C;
	public final static int avd_show_password = 0x7F08005D;
	public final static int bg_login_loading = 0x7F08007B;
	/**
	 * The four checkbox ids run without gaps from 0x0090 to 0x0093, and the four radio ids below
	 * run from 0x0097 to 0x009A. Within a run, a member's id is the first id plus its offset, for
	 * example 0x7F080090 + 3 = 0x7F080093, but that holds only while the table keeps the run
	 * intact.
	 */
	public final static int btn_checkbox_checked_mtrl = 0x7F080090;
	public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F080091;
	public final static int btn_checkbox_unchecked_mtrl = 0x7F080092;
	public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F080093;
	public final static int btn_radio_off_mtrl = 0x7F080097;
	public final static int btn_radio_off_to_on_mtrl_animation = 0x7F080098;
	public final static int btn_radio_on_mtrl = 0x7F080099;
	public final static int btn_radio_on_to_off_mtrl_animation = 0x7F08009A;
	/**
	 * The index jumps from 0x009A to 0x0117, a step of 125 entries, so the position of a line in
	 * this class says nothing about the size of its id.
	 */
	public final static int design_bottom_navigation_item_background = 0x7F080117;
	public final static int design_fab_background = 0x7F080118;
	public final static int design_ic_visibility = 0x7F080119;
	public final static int design_ic_visibility_off = 0x7F08011A;
	public final static int design_password_eye = 0x7F08011B;
	public final static int design_snackbar_background = 0x7F08011C;
	/**
	 * Past this point the indices go above 0x00FF. The entry still takes the full low 16 bits, so
	 * 0x7F080246 is entry 0x0246.
	 */
	public final static int exam_prompt_text1 = 0x7F080246;
	/**
	 * Every id here is distinct, and a switch over these constants relies on that: two case labels
	 * with the same value are a compile error, so a pasted literal that duplicates another shows
	 * up at build time once both appear in one switch.
	 */
	public final static int exam_prompt_text2 = 0x7F080247;
	public final static int exit_dialog_bg = 0x7F08024C;
	public final static int ic_mtrl_checked_circle = 0x7F080268;
	public final static int ic_mtrl_chip_checked_black = 0x7F080269;
	public final static int ic_mtrl_chip_checked_circle = 0x7F08026A;
	public final static int ic_mtrl_chip_close_circle = 0x7F08026B;
	public final static int image_wnr = 0x7F080284;
	public final static int image_wwn = 0x7F080285;
	public final static int img_corner_bg_default = 0x7F080286;
	/**
	 * The entry index can be read back with id & 0xFFFF and the type with (id >>> 16) & 0xFF. For
	 * 0x7F08030B that gives 0x030B, which is 779 decimal, and 0x08.
	 */
	public final static int mtrl_dialog_background = 0x7F08030B;
	public final static int mtrl_dropdown_arrow = 0x7F08030C;
	public final static int mtrl_ic_arrow_drop_down = 0x7F08030D;
	public final static int mtrl_ic_arrow_drop_up = 0x7F08030E;
	public final static int mtrl_ic_cancel = 0x7F08030F;
	public final static int mtrl_ic_error = 0x7F080310;
	public final static int mtrl_popupmenu_background = 0x7F080311;
	public final static int mtrl_popupmenu_background_dark = 0x7F080312;
	public final static int mtrl_tabs_default_indicator = 0x7F080313;
	/**
	 * The values are plain int, not a distinct type, so javac accepts one of them wherever any int
	 * is expected, including where an id of another resource type belongs; such a mix-up only
	 * shows at run time, when the lookup returns the wrong resource or none.
	 */
	public final static int nav_btn_back_n = 0x7F080316;
	public final static int nav_btn_back_p = 0x7F080317;
	public final static int nav_btn_close_n = 0x7F080318;
	public final static int nav_btn_close_p = 0x7F080319;
	public final static int nav_btn_gwc_n = 0x7F08031F;
	public final static int navigation_empty_icon = 0x7F080325;
	public final static int notification_action_background = 0x7F08035D;
	public final static int notification_bg = 0x7F08035E;
	public final static int notification_bg_low = 0x7F08035F;
	public final static int notification_bg_low_normal = 0x7F080360;
	public final static int notification_bg_low_pressed = 0x7F080361;
	public final static int notification_bg_normal = 0x7F080362;
	public final static int notification_bg_normal_pressed = 0x7F080363;
	public final static int notification_icon_background = 0x7F080364;
	public final static int notification_template_icon_bg = 0x7F080365;
	public final static int notification_template_icon_low_bg = 0x7F080366;
	public final static int notification_tile_bg = 0x7F080367;
	public final static int notify_panel_notification_icon_bg = 0x7F080369;
	public final static int p_mrt_bg2_1 = 0x7F080371;
	/**
	 * These are static final fields with constant initialisers, so reading one does not load or
	 * initialise this class; the value is already written into the caller.
	 */
	public final static int phone_normal_button_selector = 0x7F0803A4;
	public final static int phone_shape_normal_button_normal = 0x7F0803A5;
	public final static int phone_shape_normal_button_pressed = 0x7F0803A6;
	public final static int point1 = 0x7F0803FD;
	public final static int qr_scan_line = 0x7F08042E;
	public final static int refresh_circle = 0x7F080446;
	public final static int refresh_logo = 0x7F080447;
	public final static int scan_icon_help = 0x7F080451;
	public final static int scan_icon_light = 0x7F080452;
	public final static int seekbar_thumb = 0x7F08045E;
	public final static int shape_blue_circle = 0x7F08046E;
	public final static int shape_white = 0x7F08048E;
	public final static int sy_dzs_image_mr = 0x7F0804A2;
	public final static int test_custom_background = 0x7F0804AA;
	public final static int title_btn_back_selector = 0x7F0804AF;
	public final static int title_btn_close_selector = 0x7F0804B0;
	public final static int title_button_text_color_selector = 0x7F0804B6;
	public final static int title_close_normal = 0x7F0804B7;
	public final static int title_new_message = 0x7F0804B8;
	public final static int titleright_textcolor_selector = 0x7F0804B9;
	public final static int tooltip_frame_dark = 0x7F0804BC;
	public final static int tooltip_frame_light = 0x7F0804BD;
	/**
	 * The last and highest id, 0x7F0804E7, is entry 0x04E7, which is 1255 decimal, well inside the
	 * 16-bit entry field, which can hold up to 0xFFFF (65535).
	 */
	public final static int wheel_bg = 0x7F0804E7;
}
