/*
 * Defines named int constants for drawables, grouped by banner comments into tooltip,
 * notification, AppCompat and uCrop sets, with no logic or state. Callers read the fields
 * directly. Each is a compile-time constant, so the Java compiler copies its value into every
 * class that reads it, and a changed number reaches those classes only after they are recompiled.
 * Within each group the values rise as the names go in alphabetical order. The groups themselves
 * are not in numeric order across the file.
 */
package app.res.drawable2;

/**
 * Every member is a constant variable, so reading one needs no instance and does not cause this
 * class to be initialized at run time.
 */
public final class DrawableIds {

    /**
     * Dark and light frames are adjacent values, 2131231932 and 2131231933. The uCrop group starts
     * six later at 2131231939, so 2131231934 to 2131231938 belong to no constant in this class.
     */
    public static final int tooltip_frame_dark = 2131231932;
    public static final int tooltip_frame_light = 2131231933;

    //=====Notification=====================================
    public static final int notification_action_background = 2131231581;
    /**
     * notification_bg is 2131231582, one above notification_action_background, and each following
     * line adds one until notification_tile_bg at 2131231591.
     */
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
    /**
     * This entry jumps by two, from 2131231591 to 2131231593, so 2131231592 belongs to no constant
     * here.
     */
    public static final int notify_panel_notification_icon_bg = 2131231593;

    //=====AppCompat========================================
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    /**
     * The 63 AppCompat entries rise by one per line from 2131230727 to
     * abc_spinner_textfield_background_material at 2131230789, and they hold the lowest numbers in
     * the file.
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
     * The values 2131230790 and 2131230791 are skipped before this entry, so an ID further down
     * cannot be worked out by counting lines from the group's start.
     */
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    /**
     * Another gap: abc_text_cursor_material is 2131230796 and this entry is 2131230800, so three
     * values are skipped.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    /**
     * The btn_ entries stay in the AppCompat group but start at 2131230864, which is 59 above
     * abc_vector_test at 2131230805.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230864;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230865;
    public static final int btn_checkbox_unchecked_mtrl = 2131230866;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230867;
    /**
     * A three-value gap again, from 2131230867 to 2131230871. The radio entries then end at
     * 2131230874, the highest value in this group.
     */
    public static final int btn_radio_off_mtrl = 2131230871;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230872;
    public static final int btn_radio_on_mtrl = 2131230873;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230874;

    //=====uCrop======================================
    public static final int ucrop_crop = 2131231939;
    /**
     * The 22 uCrop entries run with no gap from ucrop_crop at 2131231939 to
     * ucrop_wrapper_controls_shape at 2131231960, the highest numbers in the file.
     */
    public static final int ucrop_gif_bg = 2131231940;
    public static final int ucrop_ic_angle = 2131231941;
    public static final int ucrop_ic_crop = 2131231942;
    public static final int ucrop_ic_crop_unselected = 2131231943;
    public static final int ucrop_ic_cross = 2131231944;
    public static final int ucrop_ic_default_video = 2131231945;
    public static final int ucrop_ic_done = 2131231946;
    public static final int ucrop_ic_next = 2131231947;
    public static final int ucrop_ic_reset = 2131231948;
    public static final int ucrop_ic_rotate = 2131231949;
    public static final int ucrop_ic_rotate_unselected = 2131231950;
    public static final int ucrop_ic_scale = 2131231951;
    public static final int ucrop_ic_scale_unselected = 2131231952;
    public static final int ucrop_oval_true = 2131231953;
    public static final int ucrop_rotate = 2131231954;
    public static final int ucrop_scale = 2131231955;
    public static final int ucrop_shadow_upside = 2131231956;
    public static final int ucrop_vector_ic_crop = 2131231957;
    public static final int ucrop_vector_loader = 2131231958;
    public static final int ucrop_vector_loader_animated = 2131231959;
    public static final int ucrop_wrapper_controls_shape = 2131231960;

}
