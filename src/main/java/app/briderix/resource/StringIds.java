/*
 * Maps string-resource names to integer ids and imports no R, so every value is a literal, placed
 * either in a field initializer or, for twenty-eight blank finals, in the static block at the end.
 * Fields with initializers are compile-time constants that callers inline and may use as case
 * labels. The blank finals are read at run time and trigger class initialization on first access.
 * The class has no methods and no state beyond these fields.
 */
package app.briderix.resource;

/**
 * With no constructor declared, javac supplies a public no-argument one that is never needed to
 * read the static fields.
 */
public final class StringIds {
    public static final int app_name = 2131886141;
    public static final int palyer_auto_type_tips = 2131887298;

    public static final int ijkplayer_dummy = 2131886905;

    /**
     * Not in declaration order by value: debug_close is 2131886373, debug_copy 2131886374 and
     * debug_send 2131886392.
     */
    public static final int debug_close = 2131886373;
    public static final int debug_send = 2131886392;
    public static final int debug_copy = 2131886374;
    public static final int player_debug_widget = 2131887403;

    /**
     * These player_ ids span 2131887405 to 2131887411 out of declaration order;
     * player_send_log_fail (2131887408) and player_send_log_success (2131887409) are adjacent ids
     * but declared the other way round.
     */
    public static final int player_setting_record = 2131887410;
    public static final int player_soft_decode = 2131887411;
    public static final int player_request_hiht = 2131887405;
    public static final int player_send_log_success = 2131887409;
    public static final int player_send_log_fail = 2131887408;
    public static final int player_send_log = 2131887407;

    public static final int more = 2131887161;
    public static final int briderix_progress_default_value = 2131886449;
    public static final int briderix_dialog_default_value = 2131886438;
    public static final int briderix_dialog_progress_second = 2131886439;
    public static final int time_format = 2131887583;

    public static final int player_request_storage_hint = 2131887406;
    /**
     * Six blank finals in a row; the static block gives them 2131886451, 2131886452, 2131886443,
     * 2131886444, 2131886445 and 2131886450 in this order, and none of them can be a case label.
     */
    public static final int briderix_show_srt_text;
    public static final int briderix_show_teacher;
    public static final int briderix_hand_fail;
    public static final int briderix_hint_srt_text;
    public static final int briderix_hint_teacher;
    public static final int briderix_request_storage_fail;

    /**
     * A blank final (2131886458) declared beside the literal auto_change, so of the two only
     * auto_change is a constant.
     */
    public static final int briderix_video_current_speed;
    public static final int auto_change = 2131886145;

    public static final int audio_permission_tips = 2131886144;
    public static final int briderix_toast_speed_low = 2131886455;
    public static final int briderix_toast_speed_fast = 2131886454;
    public static final int briderix_speed_play_msg = 2131886453;

    public static final int status_bar_notification_info_overflow = 2131887555;

    /**
     * These ids run from 2131886484 to 2131886489 in name order: briderix_video_screen_16_9 is the
     * lowest and briderix_video_screen_wrap the highest, although briderix_video_screen_size is
     * declared first.
     */
    public static final int briderix_video_screen_size = 2131886488;
    public static final int briderix_video_screen_normal = 2131886487;
    public static final int briderix_video_screen_4_3 = 2131886485;
    public static final int briderix_video_screen_16_9 = 2131886484;
    public static final int briderix_video_screen_wrap = 2131886489;
    public static final int briderix_video_screen_match = 2131886486;

    /**
     * A separate id, one below briderix_video_speed_0x8.
     */
    public static final int briderix_video_speed = 2131886491;
    /**
     * The speed values are not evenly spaced: briderix_video_speed_1x3 is 2131886495,
     * briderix_video_speed_1x5 is 2131886497, briderix_video_speed_1x8 is 2131886499 and
     * briderix_video_speed_2x0 is 2131886503. Deriving one from another by adding a fixed step
     * gives a wrong id.
     */
    public static final int briderix_video_speed_0x8 = 2131886492;
    public static final int briderix_video_speed_1x0 = 2131886493;
    public static final int briderix_video_speed_1x2 = 2131886494;
    public static final int briderix_video_speed_1x3 = 2131886495;
    public static final int briderix_video_speed_1x5 = 2131886497;
    public static final int briderix_video_speed_1x8 = 2131886499;
    public static final int briderix_video_speed_2x0 = 2131886503;

    /**
     * The first five of this group are assigned in the static block, while the briderix_video_type
     * fields are constants. A switch over all eight will not compile.
     */
    public static final int briderix_video_sd;
    public static final int briderix_video_fhd;
    public static final int briderix_video_hd;
    public static final int briderix_video_video;
    public static final int briderix_video_paper;
    /**
     * briderix_video_type_var (2131886519) is declared before briderix_video_type_system
     * (2131886518), so these three do not rise in declaration order.
     */
    public static final int briderix_video_type = 2131886517;
    public static final int briderix_video_type_var = 2131886519;
    public static final int briderix_video_type_system = 2131886518;

    /**
     * briderix_video_guide_play (2131886467) lies between light and progress by value, although it
     * is declared last.
     */
    public static final int briderix_video_guide_light = 2131886466;
    public static final int briderix_video_guide_progress = 2131886468;
    public static final int briderix_video_guide_volume = 2131886469;
    public static final int briderix_video_guide_play = 2131886467;

    public static final int briderix_video_font = 2131886462;
    /**
     * The only blank final in the font group; its 2131886464 lies between briderix_video_font_big
     * (2131886463) and briderix_video_font_small (2131886465), yet unlike those neighbours it
     * cannot be a case label.
     */
    public static final int briderix_video_font_normal;
    public static final int briderix_video_font_big = 2131886463;
    public static final int briderix_video_font_small = 2131886465;

    public static final int briderix_video_light = 2131886472;

    public static final int briderix_video_center_evaluate = 2131886457;
    /**
     * The nine timer ids fill 2131886506 to 2131886514 with no gaps, but not in declaration order:
     * briderix_video_timer (2131886506) is declared fifth and briderix_video_timer_tips_text
     * (2131886514) first.
     */
    public static final int briderix_video_timer_tips_text = 2131886514;
    public static final int briderix_video_timer_close = 2131886507;
    public static final int briderix_video_timer_play_two = 2131886513;
    public static final int briderix_video_timer_half_hour = 2131886509;
    public static final int briderix_video_timer = 2131886506;
    public static final int briderix_video_timer_one_and_half_hours = 2131886511;
    public static final int briderix_video_timer_hour = 2131886510;
    public static final int briderix_video_timer_play_one = 2131886512;
    public static final int briderix_video_timer_format = 2131886508;

    public static final int briderix_video_play_soon = 2131886482;
    public static final int briderix_video_play_line = 2131886481;
    public static final int briderix_video_play_soon_time = 2131886483;

    public static final int briderix_video_is_last = 2131886471;
    public static final int briderix_video_wifi_once = 2131886522;
    public static final int briderix_video_wifi_always = 2131886521;
    public static final int briderix_video_not_wifi = 2131886474;
    public static final int briderix_video_not_wifi_cancel = 2131886475;
    public static final int briderix_video_not_wifi_confirm = 2131886476;

    public static final int briderix_video_audio = 2131886456;
    public static final int briderix_video_note_bg_day = 2131886478;
    public static final int briderix_video_note_bg_night = 2131886479;
    public static final int briderix_video_note_bg = 2131886477;

    public static final int briderix_video_top_buy = 2131886515;
    public static final int briderix_video_top_chapter = 2131886516;

    /**
     * biz_video_error_restart (2131886161, set in the static block) and
     * briderix_video_error_restart (2131886459) are separate fields with different values and must
     * not be swapped.
     */
    public static final int biz_video_error_restart;
    public static final int briderix_video_error_restart = 2131886459;

    /**
     * The biz_error ids are blank finals declared out of order; the static block gives
     * biz_error_message 2131886155 and messages 1 to 3 the next three values, 2131886156 to
     * 2131886158.
     */
    public static final int biz_error_message3;
    public static final int biz_error_message1;

    public static final int biz_error_message2;
    public static final int biz_error_message;
    public static final int biz_video_error_network;
    /**
     * The only literal among the biz_ ids; its 2131886159 falls between the blank finals
     * biz_error_message3 (2131886158) and biz_video_error_network (2131886160).
     */
    public static final int biz_video_error_kefu = 2131886159;

    public static final int briderix_video_loading = 2131886473;
    public static final int briderix_video_failure = 2131886460;

    public static final int briderix_play_is_end = 2131886448;
    public static final int briderix_audio_is_end = 2131886420;

    public static final int briderix_dialog_switch_video_title = 2131886442;
    /**
     * Five blank finals; the static block gives them 2131886437, 2131886436, 2131886433,
     * 2131886432 and 2131886431 in the order declared here, so their values fall as the list goes
     * down.
     */
    public static final int briderix_dialog_continue_use;
    public static final int briderix_dialog_consumption_flow_hint;
    public static final int briderix_changing_hint;
    public static final int briderix_changing_definition_finish;
    public static final int briderix_changing_definition;

    public static final int briderix_dialog_switch_notice = 2131886441;

    public static final int briderix_dialog_switch_audio_title = 2131886440;
    public static final int briderix_audio_notify_name = 2131886422;

    public static final int briderix_connect_net_hint;
    /**
     * The static block gives this one 2131886896, far from the briderix_ values around it.
     */
    public static final int hint_teacher_fail_and_again_msg;


    public static final int remain_two_bit = 2131887455;

    public static final int user_local_player = 2131887633;
    public static final int open_pip = 2131887268;

    /**
     * These two are blank finals (2131886447 and 2131886412), while briderix_net_low beside them
     * is the literal 2131886446.
     */
    public static final int briderix_net_not_detect_available;
    public static final int briderix_app_name;
    public static final int briderix_net_low = 2131886446;

    public static final int briderix_audio_prepare = 2131886423;
    public static final int briderix_audio_dialog_title = 2131886416;
    public static final int briderix_audio_dialog_notice = 2131886415;
    public static final int briderix_audio_long_press_tips = 2131886421;
    public static final int briderix_audio_dialog_confirm = 2131886414;
    public static final int briderix_audio_dialog_cancel = 2131886413;
    public static final int briderix_audio_guide_select = 2131886419;
    public static final int briderix_audio_guide = 2131886418;
    public static final int briderix_dialog_audio_error_title = 2131886435;
    public static final int briderix_audio_download_status = 2131886417;
    public static final int briderix_audio_timer_tips_text = 2131886430;

    public static final int briderix_audio_tab_timer = 2131886428;
    public static final int briderix_audio_tab_course = 2131886424;
    public static final int briderix_audio_tab_download = 2131886425;
    public static final int briderix_audio_tab_note = 2131886426;
    public static final int briderix_audio_tab_speed = 2131886427;
    public static final int briderix_audio_timer_error = 2131886429;

    static {
        // Assigns all twenty-eight blank finals, each exactly once as Java requires, listed in
        // name order with values rising throughout; it reads no field, so its place after the
        // initializers changes no value.
        biz_error_message = 2131886155;
        biz_error_message1 = 2131886156;
        biz_error_message2 = 2131886157;
        biz_error_message3 = 2131886158;
        biz_video_error_network = 2131886160;
        biz_video_error_restart = 2131886161;
        briderix_app_name = 2131886412;
        briderix_changing_definition = 2131886431;
        briderix_changing_definition_finish = 2131886432;
        briderix_changing_hint = 2131886433;
        briderix_connect_net_hint = 2131886434;
        briderix_dialog_consumption_flow_hint = 2131886436;
        briderix_dialog_continue_use = 2131886437;
        briderix_hand_fail = 2131886443;
        briderix_hint_srt_text = 2131886444;
        briderix_hint_teacher = 2131886445;
        briderix_net_not_detect_available = 2131886447;
        briderix_request_storage_fail = 2131886450;
        briderix_show_srt_text = 2131886451;
        briderix_show_teacher = 2131886452;
        briderix_video_current_speed = 2131886458;
        briderix_video_fhd = 2131886461;
        briderix_video_font_normal = 2131886464;
        briderix_video_hd = 2131886470;
        briderix_video_paper = 2131886480;
        briderix_video_sd = 2131886490;
        briderix_video_video = 2131886520;
        hint_teacher_fail_and_again_msg = 2131886896;
    }
}
