/*
 * Gives string resources fixed int ids as literals, independent of the generated R class. A
 * constant only names the text; Resources.getString or Context.getString turns it into the string
 * for the current locale, and an id with no string behind it fails there with
 * Resources.NotFoundException.
 */
package app.res3;

public final class StringRes2 {

    public static final int app_name = 0x7f12003d;

    public static final int dialog_ok = 0x7f120146;

    /**
     * The ten xlistview_ strings take the consecutive ids 0x7f120617 to 0x7f120620 in name order,
     * from xlistview_footer_hint_normal to xlistview_updated_just_now, though they are declared
     * scattered.
     */
    public static final int xlistview_footer_hint_ready=0x7f120618;

    public static final int xlistview_time_error = 0x7f12061e;
    public static final int xlistview_header_hint_normal = 0x7f12061a;


    /**
     * cancel at 0x7f12005f and dialog_cancel at 0x7f120140 are separate strings, and dialog_great
     * here shares only its name with the id IdRes2.dialog_great, a resource of another type.
     */
    public static final int cancel = 0x7f12005f;

    public static final int read_error = 0x7f120552;

    public static final int xlistview_header_hint_ready=0x7f12061b;

    public static final int baseui_no_data = 0x7f120046;

    public static final int file_notexists = 0x7f120302;

    public static final int mp4file_notexists = 0x7f12043b;

    public static final int xlistview_footer_hint_normal=0x7f120617;

    public static final int xlistview_updated_just_now = 0x7f120620;
    public static final int xlistview_not_updated_yet = 0x7f12061d;
    public static final int xlistview_updated_at = 0x7f12061f;

    public static final int dialog_reminder_title = 0x7f120147;

    public static final int update_force = 0x7f120606;

    public static final int about_title = 0x7f120035;

    public static final int dialog_cancel = 0x7f120140;

    public static final int xlistview_header_hint_loading=0x7f120619;

    public static final int xlistview_header_last_time = 0x7f12061c;

    public static final int about_error_not_found_file = 0x7f120033;

    public static final int dialog_try_next = 0x7f12014a;

    public static final int feedback_title = 0x7f120301;

    public static final int dialog_great = 0x7f120145;

    /**
     * global_please_use_wifi and global_play_use_wifi are different strings, 0x7f120320 and
     * 0x7f12031d.
     */
    public static final int global_please_use_wifi = 0x7f120320;

    public static final int feedback_success = 0x7f120300;

    public static final int dialog_complaints = 0x7f120141;

    public static final int global_play_use_wifi = 0x7f12031d;

    public static final int global_uploading = 0x7f120321;

    public static final int no_internet = 0x7f120491;

    public static final int generic_server_down = 0x7f120314;

    public static final int download_no_space = 0x7f120263;

    public static final int generic_error = 0x7f120313;


    public static final int recommand_title = 0x7f120555;

    public static final int global_please_insert_sdcard = 0x7f12031e;

    public static final int dialog_top_right = 0x7f120149;

    public static final int global_error_params = 0x7f120317;

    public static final int global_no_space = 0x7f12031c;

    public static final int update = 0x7f1205f0;

    public static final int feedback_error = 0x7f1202ff;
}
