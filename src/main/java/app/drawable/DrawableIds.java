/*
 * Holds, as public static final int fields, the numeric IDs that code uses to name drawables; the
 * values rise strictly in the same order as the alphabetical order of the field names, so no two
 * fields share a value.
 */
package app.drawable;

/** Drawable 资源 ID 常量 */
public final class DrawableIds {
    /**
     * Each field is a compile-time constant, so javac copies its number into every class that
     * reads it; changing a value here without recompiling those readers leaves them holding the
     * old number. From this field down to abc_spinner_textfield_background_material, the values
     * run from 2131230727 to 2131230789 in steps of exactly one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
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
     * The values jump here from 2131230789 to 2131230792, so an ID cannot be worked out from a
     * field's position: this is the 64th field, and 2131230727 + 63 gives 2131230790, not the
     * value it holds.
     */
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    /**
     * A second jump, from 2131230796 to 2131230800, leaves three numbers between
     * abc_text_cursor_material and this field with no name in this class.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    public static final int announce_expand_level = 2131230806;
    /**
     * The values skip from 2131230806 to 2131230812, so these two fields are not adjacent to
     * announce_expand_level, although they are adjacent to each other at 2131230812 and
     * 2131230813.
     */
    public static final int avd_hide_password = 2131230812;
    public static final int avd_show_password = 2131230813;
    /**
     * The gap from 2131230813 to 2131230864 is 51. The four btn_checkbox fields that start here
     * then take four consecutive values, up to 2131230867.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230864;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230865;
    public static final int btn_checkbox_unchecked_mtrl = 2131230866;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230867;
    /**
     * The values skip from 2131230867 to 2131230871. The radio pair of static and animation fields
     * then fills 2131230871 through 2131230874 without a break.
     */
    public static final int btn_radio_off_mtrl = 2131230871;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230872;
    public static final int btn_radio_on_mtrl = 2131230873;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230874;
    /**
     * The jump from 2131230874 to 2131230999 is 125. The six design fields that follow run one
     * apart, up to 2131231004.
     */
    public static final int design_bottom_navigation_item_background = 2131230999;
    public static final int design_fab_background = 2131231000;
    public static final int design_ic_visibility = 2131231001;
    public static final int design_ic_visibility_off = 2131231002;
    public static final int design_password_eye = 2131231003;
    public static final int design_snackbar_background = 2131231004;
    /**
     * The values leap from 2131231004 to 2131231336. The four ic_mtrl fields then take 2131231336
     * through 2131231339.
     */
    public static final int ic_mtrl_checked_circle = 2131231336;
    public static final int ic_mtrl_chip_checked_black = 2131231337;
    public static final int ic_mtrl_chip_checked_circle = 2131231338;
    public static final int ic_mtrl_chip_close_circle = 2131231339;
    /**
     * The two live_announcement fields sit side by side at 2131231430 and 2131231431. The
     * live_replayer fields start four numbers later, at 2131231436, so sharing a name prefix does
     * not guarantee adjacent values.
     */
    public static final int live_announcement_close = 2131231430;
    public static final int live_announcement_shape = 2131231431;
    public static final int live_replayer_backward_icon = 2131231436;
    public static final int live_replayer_brightness_video = 2131231437;
    public static final int live_replayer_forward_icon = 2131231438;
    public static final int live_replayer_volume_icon = 2131231439;
    /**
     * The seven material_ic fields hold the unbroken run 2131231483 to 2131231489. The next field,
     * mtrl_dialog_background, starts ten higher, at 2131231499.
     */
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
    /**
     * This value, 2131231525, sits alone: it is 18 above mtrl_tabs_default_indicator and 56 below
     * notification_action_background.
     */
    public static final int navigation_empty_icon = 2131231525;
    /**
     * The notification fields from here take the consecutive values 2131231581 to 2131231591.
     * notify_panel_notification_icon_bg then skips one number and takes 2131231593.
     */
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
    /**
     * Several pad_ fields have unprefixed counterparts with different numbers. For example,
     * pad_pilot_button_bg is 2131231619 while pilot_button_bg is 2131231736, so swapping one name
     * for the other in a call passes a different ID.
     */
    public static final int pad_live_replayer_brightness_video = 2131231614;
    public static final int pad_live_replayer_volume_icon = 2131231615;
    public static final int pad_pilot_button_bg = 2131231619;
    public static final int pad_player_dialog_progress = 2131231620;
    public static final int pad_player_dialog_progress_bg = 2131231621;
    public static final int pad_pop_close = 2131231622;
    public static final int pad_qs_progress_bg = 2131231623;
    public static final int pad_qs_progress_right_bg = 2131231624;
    public static final int pad_qs_single_select_bg = 2131231625;
    /**
     * This value is 2131231627, two above pad_qs_single_select_bg at 2131231625. The pad_vote_face
     * pair then follows at 2131231632 and 2131231633.
     */
    public static final int pad_rollcall_bg = 2131231627;
    public static final int pad_vote_face = 2131231632;
    public static final int pad_vote_face_error = 2131231633;
    /**
     * The step from 2131231633 to 2131231736 is 103, the largest jump among the later fields. The
     * three fields from here to player_dialog_progress_bg then run one apart.
     */
    public static final int pilot_button_bg = 2131231736;
    public static final int player_dialog_progress = 2131231737;
    public static final int player_dialog_progress_bg = 2131231738;
    public static final int pop_btn_close = 2131231743;
    /**
     * These two fields hold 2131231747 and 2131231748, four above pop_btn_close at 2131231743.
     */
    public static final int pop_btn_sljt = 2131231747;
    public static final int pop_btn_xljt = 2131231748;
    public static final int qs_choose_label = 2131231791;
    public static final int qs_choose_right_sign = 2131231792;
    /**
     * The values go from 2131231792 to 2131231794, so qs_choose_right_sign and
     * qs_choose_wrong_sign are not neighbours in value. From here to qs_tips_bg the values run
     * unbroken up to 2131231805.
     */
    public static final int qs_choose_wrong_sign = 2131231794;
    public static final int qs_close = 2131231795;
    public static final int qs_pic_option_right_0 = 2131231796;
    public static final int qs_pic_option_right_1 = 2131231797;
    public static final int qs_pic_option_wrong_0 = 2131231798;
    public static final int qs_pic_option_wrong_1 = 2131231799;
    public static final int qs_progress_bg = 2131231800;
    public static final int qs_progress_right_bg = 2131231801;
    public static final int qs_select_nav = 2131231802;
    public static final int qs_single_select_bg = 2131231803;
    public static final int qs_statistical_nav = 2131231804;
    public static final int qs_tips_bg = 2131231805;
    public static final int rollcall_bg = 2131231823;
    public static final int rollcall_nav = 2131231824;
    /**
     * After rollcall_nav at 2131231824, this field takes 2131231896, a gap of 72. The last three
     * fields also hold spaced values: 2131231914, then 2131231932 and 2131231933.
     */
    public static final int sp_icon_xxtz = 2131231896;
    public static final int test_custom_background = 2131231914;
    public static final int tooltip_frame_dark = 2131231932;
    /**
     * This is the highest value in the class, 2131231933, which is 1206 above the lowest,
     * 2131230727. There are only 168 fields, because of the gaps above, and every value stays well
     * below Integer.MAX_VALUE, so none is negative.
     */
    public static final int tooltip_frame_light = 2131231933;
}
