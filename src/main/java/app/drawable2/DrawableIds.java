/*
 * Maps a fixed set of names to int identifiers through public static final fields on one holder
 * class, so other code can refer to each value by name instead of by number. There are no methods
 * or instance state, and callers only read the fields. Down the list the values strictly increase,
 * so no two fields share a value, though the sequence has gaps. All fields but two are constant
 * variables whose values the compiler copies into the code that reads them. The last two get their
 * values in a static block, which gives them different rules for compilation and class loading.
 */
package app.drawable2;

/**
 * Being final, the class can't be subclassed. With no declared constructor the compiler adds a
 * public no-argument one, but an instance carries no state, since every field is static.
 */
public final class DrawableIds {
    /**
     * This field and the other inline-initialized fields are constant variables. A class that
     * reads one gets the number built in when it is compiled, so changing a value here has no
     * effect on that class until it is recompiled. Reading such a field also does not start
     * initialization of this class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    /**
     * Values step by one from the previous field here, 2131230727 then 2131230728, and that run of
     * single steps continues down to 2131230789.
     */
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_list_divider_mtrl_alpha = 2131230764;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    public static final int abc_popup_background_mtrl_mult = 2131230776;
    public static final int abc_ratingbar_indicator_material = 2131230777;
    public static final int abc_ratingbar_material = 2131230778;
    public static final int abc_ratingbar_small_material = 2131230779;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_seekbar_thumb_material = 2131230785;
    public static final int abc_seekbar_tick_mark_material = 2131230786;
    public static final int abc_seekbar_track_material = 2131230787;
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;
    public static final int abc_spinner_textfield_background_material = 2131230789;
    /**
     * The sequence skips here. The previous field holds 2131230789 and this one 2131230792, so no
     * field in this class holds 2131230790 or 2131230791.
     */
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    /**
     * Another skip, from 2131230796 to 2131230800, leaves three values with no field in this
     * class.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    /**
     * Gaps grow larger below, such as 2131230805 to 2131230812 here and 2131230813 to 2131230843
     * on the next lines. The numbers therefore don't count or index the fields.
     */
    public static final int avd_hide_password = 2131230812;
    public static final int avd_show_password = 2131230813;
    public static final int bg_login_loading = 2131230843;
    public static final int btn_checkbox_checked_mtrl = 2131230864;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230865;
    public static final int btn_checkbox_unchecked_mtrl = 2131230866;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230867;
    public static final int btn_radio_off_mtrl = 2131230871;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230872;
    public static final int btn_radio_on_mtrl = 2131230873;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230874;
    public static final int design_bottom_navigation_item_background = 2131230999;
    public static final int design_fab_background = 2131231000;
    public static final int design_ic_visibility = 2131231001;
    public static final int design_ic_visibility_off = 2131231002;
    public static final int design_password_eye = 2131231003;
    public static final int design_snackbar_background = 2131231004;
    public static final int dl_kit_pop_close = 2131231009;
    /**
     * Order follows the values rather than the names. This name and the next sort after the exam_
     * and exit_ names below them, yet their values, 2131231181 and 2131231195, are smaller.
     */
    public static final int ixvelix_pad_back_arrow = 2131231181;
    public static final int ixvelix_pad_dialog_bg = 2131231195;
    public static final int exam_prompt_text1 = 2131231302;
    public static final int exam_prompt_text2 = 2131231303;
    public static final int exit_dialog_bg = 2131231308;
    public static final int ic_mtrl_checked_circle = 2131231336;
    public static final int ic_mtrl_chip_checked_black = 2131231337;
    public static final int ic_mtrl_chip_checked_circle = 2131231338;
    public static final int ic_mtrl_chip_close_circle = 2131231339;
    /**
     * This field and the next are declared without an initializer, so they are blank finals. The
     * static block must assign each exactly once, and the compiler rejects the class if either is
     * left unassigned or is assigned twice.
     */
    public static final int image_wnr;
    public static final int image_wwn;
    /**
     * Its value 2131231366 sits one above image_wwn's 2131231365 from the static block, so the
     * ascending order holds across inline and block-assigned values. Nothing in the class checks
     * for repeats, so editing the block values can break that order unnoticed.
     */
    public static final int img_corner_bg_default = 2131231366;
    public static final int material_ic_calendar_black_24dp = 2131231483;
    public static final int material_ic_clear_black_24dp = 2131231484;
    public static final int material_ic_edit_black_24dp = 2131231485;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231486;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231487;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231488;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231489;
    public static final int mtrl_dialog_background = 2131231499;
    public static final int mtrl_dropdown_arrow = 2131231500;
    public static final int mtrl_ic_arrow_drop_down = 2131231501;
    public static final int mtrl_ic_arrow_drop_up = 2131231502;
    public static final int mtrl_ic_cancel = 2131231503;
    public static final int mtrl_ic_error = 2131231504;
    public static final int mtrl_popupmenu_background = 2131231505;
    public static final int mtrl_popupmenu_background_dark = 2131231506;
    public static final int mtrl_tabs_default_indicator = 2131231507;
    public static final int nav_btn_back_n = 2131231510;
    public static final int nav_btn_back_p = 2131231511;
    public static final int nav_btn_close_n = 2131231512;
    public static final int nav_btn_close_p = 2131231513;
    /**
     * The step here is six, from 2131231513 to 2131231519. Neighbouring names need not hold
     * neighbouring numbers.
     */
    public static final int nav_btn_gwc_n = 2131231519;
    public static final int navigation_empty_icon = 2131231525;
    public static final int notification_action_background = 2131231581;
    public static final int notification_bg = 2131231582;
    public static final int notification_bg_low = 2131231583;
    public static final int notification_bg_low_normal = 2131231584;
    public static final int notification_bg_low_pressed = 2131231585;
    public static final int notification_bg_normal = 2131231586;
    public static final int notification_bg_normal_pressed = 2131231587;
    public static final int notification_icon_background = 2131231588;
    public static final int notification_template_icon_bg = 2131231589;
    public static final int notification_template_icon_low_bg = 2131231590;
    public static final int notification_tile_bg = 2131231591;
    public static final int notify_panel_notification_icon_bg = 2131231593;
    public static final int p_mrt_bg2_1 = 2131231601;
    public static final int pad_base_btn_cancel = 2131231604;
    public static final int pad_base_btn_ok = 2131231605;
    public static final int pad_base_loading_circle = 2131231606;
    public static final int pad_base_loading_logo = 2131231607;
    public static final int phone_normal_button_selector = 2131231652;
    public static final int phone_shape_normal_button_normal = 2131231653;
    public static final int phone_shape_normal_button_pressed = 2131231654;
    /**
     * Steps between neighbours vary widely; here it is 87, from 2131231654 to 2131231741.
     */
    public static final int point1 = 2131231741;
    public static final int pop_btn_close_n = 2131231745;
    public static final int qr_scan_line = 2131231790;
    public static final int refresh_circle = 2131231814;
    public static final int refresh_logo = 2131231815;
    public static final int scan_icon_help = 2131231825;
    public static final int scan_icon_light = 2131231826;
    public static final int seekbar_thumb = 2131231838;
    public static final int shape_blue_circle = 2131231854;
    public static final int shape_white = 2131231886;
    public static final int sy_dzs_image_mr = 2131231906;
    public static final int test_custom_background = 2131231914;
    public static final int title_btn_back_selector = 2131231919;
    public static final int title_btn_close_selector = 2131231920;
    public static final int title_button_text_color_selector = 2131231926;
    public static final int title_close_normal = 2131231927;
    public static final int title_new_message = 2131231928;
    public static final int titleright_textcolor_selector = 2131231929;
    public static final int tooltip_frame_dark = 2131231932;
    public static final int tooltip_frame_light = 2131231933;
    /**
     * This is the largest value in the class; every field above holds a smaller one.
     */
    public static final int wheel_bg = 2131231975;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Because this is not a constant variable, another class reading this field reads it at
        // run time instead of copying the number. The first such read makes the JVM run this
        // static block if it has not already run. For the same reason the field cannot serve as a
        // case label in a switch.
        image_wnr = 2131231364;
        // This runs after image_wnr's assignment and gives image_wwn 2131231365, one above it.
        // Code placed in this block that read image_wwn by simple name before this line would fail
        // to compile, because the blank final would not yet be definitely assigned.
        image_wwn = 2131231365;
    }
}
