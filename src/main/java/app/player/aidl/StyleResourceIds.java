/*
 * Holds named integer constants for styles, using the same static final int literal pattern as the
 * other id holder. Callers therefore get the values copied in at compile time and must be
 * recompiled if a value changes.
 */
package app.player.aidl;

public final class StyleResourceIds {

	public static final int CustomBottomDialog = 2131951863;

	/**
	 * The ten TextAppearance_Compat_Notification entries take consecutive values, 2131952015
	 * through 2131952024, in declaration order.
	 */
	public static final int TextAppearance_Compat_Notification = 2131952015;

	public static final int TextAppearance_Compat_Notification_Info = 2131952016;

	public static final int TextAppearance_Compat_Notification_Info_Media = 2131952017;

	public static final int TextAppearance_Compat_Notification_Line2 = 2131952018;

	public static final int TextAppearance_Compat_Notification_Line2_Media = 2131952019;

	public static final int TextAppearance_Compat_Notification_Media = 2131952020;

	public static final int TextAppearance_Compat_Notification_Time = 2131952021;

	public static final int TextAppearance_Compat_Notification_Time_Media = 2131952022;

	public static final int TextAppearance_Compat_Notification_Title = 2131952023;

	public static final int TextAppearance_Compat_Notification_Title_Media = 2131952024;

	/**
	 * The two Widget_Compat entries are adjacent, at 2131952257 and 2131952258.
	 */
	public static final int Widget_Compat_NotificationActionContainer = 2131952257;

	public static final int Widget_Compat_NotificationActionText = 2131952258;

	public static final int Widget_PictureInPicture_MovieView = 2131952366;

	/**
	 * The nine briderix_ styles are also consecutive, 2131952388 through 2131952396, one step per
	 * field as declared.
	 */
	public static final int briderix_animation_promote = 2131952388;

	public static final int briderix_audio_seekbar = 2131952389;

	public static final int briderix_bottom_dialog_animation = 2131952390;

	public static final int briderix_default_progressbar = 2131952391;

	public static final int briderix_definition_radioBtn = 2131952392;

	public static final int briderix_setting_button = 2131952393;

	public static final int briderix_setting_flex = 2131952394;

	public static final int briderix_setting_title = 2131952395;

	public static final int briderix_video_seekbar = 2131952396;

	public static final int player_popup_toast_anim = 2131952425;

	public static final int player_style_dialog_progress = 2131952426;

}
