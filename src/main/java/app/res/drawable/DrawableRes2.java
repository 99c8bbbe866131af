/*
 * Maps drawable resource names to the integer IDs used to look them up, as public static final int
 * fields of one holder class with no methods and no mutable state. Most fields carry a literal ID
 * in their declaration. Nine are blank finals whose IDs are written in the static block, and the
 * last group copies its values from the same-named fields of the imported R.drawable. Across the
 * literal and static-block entries the IDs rise strictly in the same order as the names, so each
 * of them is distinct.
 */
package app.res.drawable;

import com.obdera.accmobile.pad.R;

/**
 * A field whose declaration holds a literal is a compile-time constant, so classes compiled
 * against it embed the number itself. Changing a literal here does not reach those classes until
 * they are recompiled.
 */
public final class DrawableRes2 {
    /**
     * IDs in this first run go up by one per name: 2131230727 here, 2131230728 on the next line,
     * and so on through 2131230789 for abc_spinner_textfield_background_material, sixty-three
     * consecutive values.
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
     * The sequence jumps from 2131230789 to 2131230792. The two values between have no name in
     * this class, so stepping by one from abc_spinner_textfield_background_material does not reach
     * a field here.
     */
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    /**
     * Another gap, from 2131230796 to 2131230800, skips three values that no field here holds.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    /**
     * The abc_ run ends at 2131230805 and this entry resumes at 2131230810, so arithmetic across
     * the boundary lands on unnamed values.
     */
    public static final int arrow_right = 2131230810;
    public static final int avd_hide_password = 2131230812;
    public static final int avd_show_password = 2131230813;
    /**
     * This blank final has no initializer and gets 2131230834 in the static block, fitting between
     * avd_show_password's 2131230813 and the 2131230837 below. Because it is assigned there, it is
     * not a constant variable. A read goes through the field and first runs this class's static
     * initialization, and the field cannot serve as a switch case label or an annotation value.
     */
    public static final int bg_btn_begin_minute;
    /**
     * Same blank-final form, assigned 2131230835, one above bg_btn_begin_minute.
     */
    public static final int bg_btn_go_seckill;
    public static final int bg_btn_no_seckill;
    public static final int bg_coupon_img_living_state = 2131230837;
    public static final int bg_coupon_img_top_right_radius_living_state = 2131230838;
    public static final int bg_login_loading = 2131230843;
    public static final int btn_checkbox_checked_mtrl = 2131230864;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230865;
    public static final int btn_checkbox_unchecked_mtrl = 2131230866;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230867;
    public static final int btn_radio_off_mtrl = 2131230871;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230872;
    public static final int btn_radio_on_mtrl = 2131230873;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230874;
    /**
     * The IDs leap from 2131230874 on the line above to 2131230998 here, so the ordering holds but
     * the values are far from contiguous.
     */
    public static final int def_nan = 2131230998;
    public static final int design_bottom_navigation_item_background = 2131230999;
    public static final int design_fab_background = 2131231000;
    public static final int design_ic_visibility = 2131231001;
    public static final int design_ic_visibility_off = 2131231002;
    public static final int design_password_eye = 2131231003;
    public static final int design_snackbar_background = 2131231004;
    /**
     * Another wide jump, from design_snackbar_background's 2131231004 to 2131231302.
     */
    public static final int exam_prompt_text1 = 2131231302;
    public static final int exam_prompt_text2 = 2131231303;
    public static final int exit_dialog_bg = 2131231308;
    public static final int gg_btn_closed = 2131231315;
    public static final int home_icon_zzb3 = 2131231327;
    public static final int ic_loading_rotate = 2131231335;
    public static final int ic_mtrl_checked_circle = 2131231336;
    public static final int ic_mtrl_chip_checked_black = 2131231337;
    public static final int ic_mtrl_chip_checked_circle = 2131231338;
    public static final int ic_mtrl_chip_close_circle = 2131231339;
    public static final int ic_pulltorefresh_arrow = 2131231340;
    public static final int ic_tip = 2131231343;
    public static final int image_wnr = 2131231364;
    public static final int image_wwn = 2131231365;
    /**
     * This is a blank final like bg_btn_begin_minute. Its static-block value 2131231366 sits right
     * after image_wwn's 2131231365 and before loading_01's 2131231450, keeping the ascending
     * order.
     */
    public static final int img_corner_bg_default;
    /**
     * The twelve loading frames hold consecutive IDs, 2131231450 through 2131231461. Within this
     * class, an offset of k from loading_01 lands on the frame numbered k+1. For example,
     * loading_01 plus 4 gives 2131231454, which is loading_05. This holds only while the run stays
     * unbroken.
     */
    public static final int loading_01 = 2131231450;
    public static final int loading_02 = 2131231451;
    public static final int loading_03 = 2131231452;
    public static final int loading_04 = 2131231453;
    public static final int loading_05 = 2131231454;
    public static final int loading_06 = 2131231455;
    public static final int loading_07 = 2131231456;
    public static final int loading_08 = 2131231457;
    public static final int loading_09 = 2131231458;
    public static final int loading_10 = 2131231459;
    public static final int loading_11 = 2131231460;
    public static final int loading_12 = 2131231461;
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
    public static final int p_mrt_bg1 = 2131231599;
    public static final int p_mrt_bg2_1 = 2131231601;
    /**
     * This is a blank final assigned 2131231603 in the static block. It follows p_mrt_bg2_1's
     * 2131231601, so 2131231602 is not named here.
     */
    public static final int p_mrt_bg3;
    public static final int phone_normal_button_selector = 2131231652;
    public static final int phone_shape_normal_button_normal = 2131231653;
    public static final int phone_shape_normal_button_pressed = 2131231654;
    public static final int point1 = 2131231741;
    public static final int pop_image_tscw = 2131231762;
    public static final int pop_img_ymg = 2131231763;
    public static final int progressbar = 2131231777;
    public static final int progressloading = 2131231779;
    public static final int qr_scan_line = 2131231790;
    public static final int refresh_circle = 2131231814;
    public static final int refresh_logo = 2131231815;
    public static final int scan_icon_help = 2131231825;
    public static final int scan_icon_light = 2131231826;
    public static final int seekbar_thumb = 2131231838;
    public static final int shadow_live = 2131231853;
    public static final int shape_blue_circle = 2131231854;
    public static final int shape_get_prize_dialog = 2131231875;
    public static final int shape_gradient_orange = 2131231876;
    /**
     * This field and the next two are blank finals that the static block sets to 2131231877,
     * 2131231878 and 2131231879. They continue directly from shape_gradient_orange's 2131231876,
     * before shape_prize_user_item_bg jumps to 2131231882.
     */
    public static final int shape_gradient_orange_radius;
    public static final int shape_grey_radius;
    public static final int shape_orange_corner_lr;
    public static final int shape_prize_user_item_bg = 2131231882;
    public static final int shape_rush_buy_bg = 2131231883;
    /**
     * This is a blank final whose 2131231884 fills the slot between shape_rush_buy_bg's 2131231883
     * and shape_transparent_corner_lr's 2131231885.
     */
    public static final int shape_seckill_bg;
    public static final int shape_transparent_corner_lr = 2131231885;
    public static final int shape_white = 2131231886;
    public static final int sj_btn_xx = 2131231890;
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
    public static final int wheel_bg = 2131231975;
    public static final int xx_fc_btn_close = 2131231987;
    public static final int zhibo_cj_cjz = 2131232001;
    public static final int zhibo_cj_jg = 2131232002;
    /**
     * This is the last literal entry and the highest ID among the literal and static-block fields.
     * The R.drawable copies below are not part of that ordering.
     */
    public static final int zhibo_cj_wks = 2131232003;

    static {
        // Java requires each blank final above to be definitely assigned exactly once in this
        // block before class initialization completes. Dropping a line, or assigning a field
        // twice, is a compile error. Static initializers run in textual order, so this block runs
        // before the R.drawable copies below, though no assignment here reads another field.
        bg_btn_begin_minute = 2131230834;
        bg_btn_go_seckill = 2131230835;
        bg_btn_no_seckill = 2131230836;
        img_corner_bg_default = 2131231366;
        p_mrt_bg3 = 2131231603;
        shape_gradient_orange_radius = 2131231877;
        shape_grey_radius = 2131231878;
        shape_orange_corner_lr = 2131231879;
        // This is the last of the nine assignments, one per blank final above. A new blank-final
        // field needs its own line here.
        shape_seckill_bg = 2131231884;
    }

    /**
     * Unlike the fields above, these take their values from the same-named fields of R.drawable.
     * The number therefore follows whatever the resource build writes there instead of a literal
     * kept in this class. A rename or removal on the R.drawable side breaks compilation of this
     * class.
     */
    public static final int briderix_audio_float_icon = R.drawable.briderix_audio_float_icon;
    public static final int briderix_audio_float_loading = R.drawable.briderix_audio_float_loading;
    public static final int briderix_audio_float_pause = R.drawable.briderix_audio_float_pause;
    public static final int briderix_audio_float_start = R.drawable.briderix_audio_float_start;
    public static final int briderix_audio_notify_play = R.drawable.briderix_audio_notify_play;
    public static final int briderix_audio_pause_selector = R.drawable.briderix_audio_pause_selector;
    public static final int briderix_setting_btn_select_bg = R.drawable.briderix_setting_btn_select_bg;
    public static final int briderix_video_full_back_selector = R.drawable.briderix_video_full_back_selector;
    public static final int briderix_video_setting_btn_bg = R.drawable.briderix_video_setting_btn_bg;
    public static final int briderix_video_top_portrait_back = R.drawable.briderix_video_top_portrait_back;
    /**
     * The launcher icon ID is also copied from R.drawable rather than fixed here. It has no place
     * in the ascending literal sequence above.
     */
    public static final int ic_launcher = R.drawable.ic_launcher;
}
