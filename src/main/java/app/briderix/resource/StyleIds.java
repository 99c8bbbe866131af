/*
 * Maps style names to integer ids using literal constants, one blank final set in the static
 * block, and copies of R.style fields. javac inlines literal fields into callers at compile time.
 * The blank final, and any R.style field that R does not declare as a constant, is read when the
 * class initializes.
 */
package app.briderix.resource;

import com.obdera.accmobile.pad.R;

public final class StyleIds {
    public static final int CustomBottomDialog = 2131951863;
    public static final int player_popup_toast_anim = 2131952425;
    public static final int player_style_dialog_progress = 2131952426;

    public static final int briderix_audio_seekbar = 2131952389;
    public static final int briderix_video_seekbar = 2131952396;
    public static final int briderix_definition_radioBtn = 2131952392;
    public static final int briderix_bottom_dialog_animation = 2131952390;
    public static final int briderix_default_progressbar = 2131952391;
    public static final int briderix_animation_promote = 2131952388;
    /**
     * The single blank final in this class. Callers read it at run time, and it cannot be a switch
     * case label or annotation value. Its value 2131952393 falls between
     * briderix_definition_radioBtn (2131952392) and briderix_setting_flex (2131952394).
     */
    public static final int briderix_setting_button;
    public static final int briderix_setting_flex = 2131952394;
    /**
     * Declared among the briderix_ ids, but its 2131952481 lies outside their range of 2131952388
     * to 2131952396.
     */
    public static final int tv_14sp_fffff = 2131952481;

    public static final int briderix_setting_title = 2131952395;
    public static final int setting_text = 2131952435;
    public static final int setting_widget_checkbox = 2131952436;

    /**
     * These ids span 2131952015 to 2131952024 in name order rather than declaration order: Title
     * (2131952023) is declared second yet is the second highest, and
     * TextAppearance_Compat_Notification_Media (2131952020), declared among the Widget_ ids, sits
     * in the middle of this range.
     */
    public static final int TextAppearance_Compat_Notification = 2131952015;
    public static final int TextAppearance_Compat_Notification_Title = 2131952023;
    public static final int TextAppearance_Compat_Notification_Info = 2131952016;
    public static final int TextAppearance_Compat_Notification_Time = 2131952021;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131952024;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131952022;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131952017;

    public static final int TextAppearance_Compat_Notification_Line2 = 2131952018;

    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131952019;
    public static final int Widget_PictureInPicture_MovieView = 2131952366;
    public static final int TextAppearance_Compat_Notification_Media = 2131952020;
    public static final int Widget_Compat_NotificationActionContainer = 2131952257;
    public static final int Widget_Compat_NotificationActionText = 2131952258;

    static {
        // Must remain the only assignment of briderix_setting_button; a second or missing one
        // fails to compile.
        briderix_setting_button = 2131952393;
    }

    /**
     * Copied from R.style; each is a compile-time constant only if R declares its source field
     * final with a constant value, and a name removed from R stops this class compiling.
     */
    public static final int MyDialog = R.style.MyDialog;
    public static final int MyDialogStyle = R.style.MyDialogStyle;
    public static final int PopupAnimation = R.style.PopupAnimation;
    public static final int Theme_Transparent = R.style.Theme_Transparent;
    public static final int exam_dialog_style = R.style.exam_dialog_style;
    public static final int exam_normal_text = R.style.exam_normal_text;
    public static final int loading = R.style.loading;
    public static final int mypopwindow_anim_style = R.style.mypopwindow_anim_style;
    public static final int pop_animation_promote = R.style.pop_animation_promote;
    public static final int takePhotoDialog = R.style.takePhotoDialog;
}
