/*
 * Holds named integer constants for the player code, so callers can write a name such as
 * briderix_video_loading instead of a raw number. The class has no methods and no state beyond
 * these values, and callers only read them. Every field is a static final int with a literal
 * initializer. The Java compiler therefore copies the value into each class that uses it, and a
 * changed value reaches those classes only after they are recompiled.
 */
package app.player.aidl;

/**
 * The class is final, so it cannot be subclassed. All values in it are distinct, so any of them
 * can appear as case labels in the same switch without clashing.
 */
public final class ResourceIds {

	public static final int app_name = 2131886141;

	/**
	 * Declaration order does not follow numeric order, so code must not assume that a later field
	 * has a larger value.
	 */
	public static final int briderix_dialog_default_value = 2131886438;

	public static final int briderix_net_low = 2131886446;

	public static final int briderix_net_not_detect_available = 2131886447;

	public static final int briderix_play_is_end = 2131886448;

	public static final int briderix_progress_default_value = 2131886449;

	public static final int briderix_video_audio = 2131886456;

	public static final int briderix_video_center_evaluate = 2131886457;

	public static final int briderix_video_failure = 2131886460;

	public static final int briderix_video_font = 2131886462;

	public static final int briderix_video_font_big = 2131886463;

	public static final int briderix_video_font_normal = 2131886464;

	public static final int briderix_video_font_small = 2131886465;

	public static final int briderix_video_guide_light = 2131886466;

	public static final int briderix_video_guide_play = 2131886467;

	public static final int briderix_video_guide_progress = 2131886468;

	public static final int briderix_video_guide_volume = 2131886469;

	public static final int briderix_video_light = 2131886472;

	public static final int briderix_video_loading = 2131886473;

	public static final int briderix_video_not_wifi_cancel = 2131886475;

	public static final int briderix_video_not_wifi_confirm = 2131886476;

	public static final int briderix_video_play_soon = 2131886482;

	public static final int briderix_video_screen_16_9 = 2131886484;

	public static final int briderix_video_screen_4_3 = 2131886485;

	public static final int briderix_video_screen_match = 2131886486;

	public static final int briderix_video_screen_normal = 2131886487;

	public static final int briderix_video_screen_size = 2131886488;

	public static final int briderix_video_screen_wrap = 2131886489;

	public static final int briderix_video_speed = 2131886491;

	/**
	 * The timer group spans 2131886506 to 2131886511. The value 2131886508 belongs to
	 * briderix_video_timer_format, declared further down, so the timer choices are not one
	 * contiguous block.
	 */
	public static final int briderix_video_timer = 2131886506;

	public static final int briderix_video_timer_close = 2131886507;

	public static final int briderix_video_timer_half_hour = 2131886509;

	public static final int briderix_video_timer_hour = 2131886510;

	public static final int briderix_video_timer_one_and_half_hours = 2131886511;

	/**
	 * The speed entries are not evenly spaced: 2131886495 is followed by 2131886497, 2131886499
	 * and 2131886503. A speed id therefore cannot be computed from another by adding a fixed step.
	 */
	public static final int briderix_video_speed_0x8 = 2131886492;

	public static final int briderix_video_speed_1x0 = 2131886493;

	public static final int briderix_video_speed_1x2 = 2131886494;

	public static final int briderix_video_speed_1x3 = 2131886495;

	public static final int briderix_video_speed_1x5 = 2131886497;

	public static final int briderix_video_speed_1x8 = 2131886499;

	public static final int briderix_video_speed_2x0 = 2131886503;

	public static final int briderix_video_top_buy = 2131886515;

	public static final int briderix_video_top_chapter = 2131886516;

	public static final int briderix_video_type = 2131886517;

	public static final int briderix_video_type_system = 2131886518;

	public static final int briderix_video_type_var = 2131886519;

	/**
	 * These audio fields start at 2131886413, below every briderix_ field declared above them,
	 * even though they come later in the file.
	 */
	public static final int briderix_audio_dialog_cancel = 2131886413;

	public static final int briderix_audio_dialog_confirm = 2131886414;

	public static final int briderix_audio_dialog_notice = 2131886415;

	public static final int briderix_audio_dialog_title = 2131886416;

	public static final int briderix_audio_download_status = 2131886417;

	public static final int briderix_audio_guide = 2131886418;

	public static final int briderix_audio_guide_select = 2131886419;

	public static final int briderix_audio_is_end = 2131886420;

	public static final int briderix_audio_prepare = 2131886423;

	public static final int briderix_audio_tab_speed = 2131886427;

	public static final int briderix_audio_tab_timer = 2131886428;

	public static final int briderix_audio_timer_error = 2131886429;

	public static final int briderix_audio_timer_tips_text = 2131886430;

	public static final int briderix_dialog_audio_error_title = 2131886435;

	public static final int briderix_dialog_progress_second = 2131886439;

	public static final int briderix_dialog_switch_audio_title = 2131886440;

	public static final int briderix_dialog_switch_notice = 2131886441;

	public static final int briderix_dialog_switch_video_title = 2131886442;

	public static final int briderix_request_storage_fail = 2131886450;

	public static final int briderix_speed_play_msg = 2131886453;

	public static final int briderix_toast_speed_fast = 2131886454;

	public static final int briderix_toast_speed_low = 2131886455;

	public static final int briderix_video_error_restart = 2131886459;

	public static final int briderix_video_fhd = 2131886461;

	public static final int briderix_video_hd = 2131886470;

	public static final int briderix_video_is_last = 2131886471;

	public static final int briderix_video_not_wifi = 2131886474;

	public static final int briderix_video_play_soon_time = 2131886483;

	public static final int briderix_video_sd = 2131886490;

	public static final int briderix_video_timer_format = 2131886508;

	public static final int briderix_video_timer_play_one = 2131886512;

	public static final int briderix_video_timer_play_two = 2131886513;

	public static final int briderix_video_timer_tips_text = 2131886514;

	public static final int briderix_video_wifi_always = 2131886521;

	public static final int briderix_video_wifi_once = 2131886522;

	/**
	 * From here on the values lie in a higher band, 2131887268 and up, apart from ijkplayer_dummy
	 * at 2131886905.
	 */
	public static final int open_pip = 2131887268;

	public static final int player_request_hiht = 2131887405;

	public static final int player_request_storage_hint = 2131887406;

	public static final int time_format = 2131887583;

	/**
	 * Numerically, remain_two_bit (2131887455) lies between the player_request entries
	 * (2131887405, 2131887406) and time_format (2131887583), even though it is declared after
	 * time_format.
	 */
	public static final int remain_two_bit = 2131887455;

	public static final int ijkplayer_dummy = 2131886905;

	public static final int status_bar_notification_info_overflow = 2131887555;
}
