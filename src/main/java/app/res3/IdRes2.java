/*
 * Collects id resources under plain int constants in two ways: the first block gives fixed
 * hexadecimal literals, and the second, from bar_left_btn on, copies each value from the
 * same-named field of com.obdera.accmobile.pad.R.id. The literal block holds only while the app's
 * compiled ids match it, while the copied block follows whatever the build assigns. The class
 * holds nothing but these constants, read as static fields.
 */
package app.res3;

import com.obdera.accmobile.pad.R;

public final class IdRes2 {

    /**
     * auto_focus and auto, 0x7f0a00a9 and 0x7f0a00a5, are unrelated literals despite the shared
     * prefix; editing one never moves the other.
     */
    public static final int auto_focus = 0x7f0a00a9;

    public static final int dialog_line = 0x7f0a01b0;

    /**
     * The decode and encode ids are literals like the view ids around them, with decode at
     * 0x7f0a018f and decode_failed and decode_succeeded one and two above it; as id resources they
     * can serve any use that needs a unique int, not only views.
     */
    public static final int encode_succeeded = 0x7f0a02a8;
    public static final int encode_failed = 0x7f0a02a7;
    public static final int decode_succeeded = 0x7f0a0191;
    public static final int decode_failed = 0x7f0a0190;
    public static final int decode = 0x7f0a018f;
    public static final int feedback_contact = 0x7f0a02fc;
    /**
     * dialog_again starts a run of dialog ids spread through this class, from 0x7f0a019c up to
     * dilog_right at 0x7f0a01b5; their values rise in the alphabetical order of their names, which
     * the declaration order here does not follow.
     */
    public static final int dialog_again = 0x7f0a019c;
    public static final int search_book_contents_failed = 0x7f0a071c;
    /**
     * xlistview_header_time belongs to a block of ten consecutive ids, 0x7f0a0a13 for
     * xlistview_footer_content through 0x7f0a0a1c for xlistview_header_userinfo, declared here out
     * of order; each is an independent literal, so a change in the compiled ids leaves every one
     * of them to be updated by hand.
     */
    public static final int xlistview_header_time = 0x7f0a0a1b;



    /**
     * leftButton, rightButton, backButton, nextButton, previousButton, playButton and speedButton
     * are unrelated literal ids spread far apart, from 0x7f0a00b2 for backButton to 0x7f0a0761 for
     * speedButton.
     */
    public static final int leftButton = 0x7f0a04a6;


    public static final int dilog_left = 0x7f0a01b4;
    public static final int dialog_great = 0x7f0a01ae;


    public static final int feedback_btn_commit = 0x7f0a02fb;


    public static final int dialog_btn_line = 0x7f0a01a0;


    public static final int auto = 0x7f0a00a5;
    public static final int backButton = 0x7f0a00b2;


    public static final int quit = 0x7f0a0639;
    public static final int restart_preview = 0x7f0a0675;
    public static final int return_scan_result = 0x7f0a0678;
    public static final int search_book_contents_succeeded = 0x7f0a071d;
    public static final int feedback_content = 0x7f0a02fd;
    public static final int web_bar_right = 0x7f0a09f1;
    public static final int titlebarTextView = 0x7f0a07da;
    public static final int playButton = 0x7f0a05dd;
    public static final int player_txt_biger = 0x7f0a05e4;
    public static final int nextButton = 0x7f0a0587;

    public static final int dialog_bottom = 0x7f0a019d;

    public static final int dialog_btn_right = 0x7f0a01a3;

    /**
     * The four about_app_ ids run from 0x7f0a002a for about_app_content to 0x7f0a002d for
     * about_app_version, again in name order rather than declaration order.
     */
    public static final int about_app_version = 0x7f0a002d;

    public static final int about_app_icon = 0x7f0a002b;

    public static final int about_app_name = 0x7f0a002c;

    public static final int about_app_content = 0x7f0a002a;

    public static final int base_title = 0x7f0a00be;

    public static final int base_content = 0x7f0a00bd;

    public static final int trackSeekbar = 0x7f0a07eb;

    public static final int iv_close = 0x7f0a03e0;

    public static final int dialog_complaints = 0x7f0a01a6;

    public static final int dialog_title = 0x7f0a01b2;

    public static final int player_txt_smaller = 0x7f0a05e5;

    /**
     * The web_ ids cover 0x7f0a09f0 to 0x7f0a09f9, from web_bar_left to webview; like the rest of
     * the literal block they name the resource only by number, so nothing at compile time checks
     * that such an id still exists.
     */
    public static final int web_error_msg = 0x7f0a09f5;
    public static final int xlistview_header_userinfo = 0x7f0a0a1c;
    public static final int webview = 0x7f0a09f9;
    public static final int base_web_title_view = 0x7f0a00c1;

    public static final int web_bar_left = 0x7f0a09f0;

    public static final int web_bar_title = 0x7f0a09f2;

    public static final int dialog_title_zone = 0x7f0a01b3;
    public static final int xlistview_footer_hint_textview = 0x7f0a0a14;
    public static final int xlistview_footer_content = 0x7f0a0a13;
    public static final int titleTextView = 0x7f0a07d1;
    public static final int xlistview_header_text = 0x7f0a0a1a;

    public static final int showToolButton = 0x7f0a073d;

    public static final int base_web_wenView = 0x7f0a00c2;

    public static final int web_error_retry = 0x7f0a09f6;

    public static final int xlistview_header_content = 0x7f0a0a17;

    public static final int xlistview_header_arrow = 0x7f0a0a16;

    public static final int previousButton = 0x7f0a0604;

    public static final int image_doteroot = 0x7f0a03a1;

    public static final int speedButton = 0x7f0a0761;


    public static final int dilog_right = 0x7f0a01b5;


    public static final int xlistview_header_progressbar = 0x7f0a0a19;

    public static final int dialog_msg = 0x7f0a01b1;

    public static final int image_viewpager = 0x7f0a03ab;

    public static final int web_progressBar = 0x7f0a09f8;
    public static final int xlistview_header_hint_textview = 0x7f0a0a18;
    public static final int xlistview_footer_progressbar = 0x7f0a0a15;

    public static final int launch_product_query = 0x7f0a049f;

    public static final int rightButton = 0x7f0a0680;
    public static final int web_error_layout = 0x7f0a09f4;
    public static final int dialog_button_portrait = 0x7f0a01a5;
    public static final int iv_right = 0x7f0a0438;
    public static final int iv_title_icon = 0x7f0a044b;
    public static final int dialog_btn_line_complaints = 0x7f0a01a1;
    public static final int progressTextView = 0x7f0a060c;

    public static final int dialog_btn_line_great = 0x7f0a01a2;

    public static final int dialog_lin = 0x7f0a01af;

    /**
     * From here on each constant is copied from R.id, so renaming or deleting the id in the
     * resources stops this file from compiling instead of leaving a stale number. When the R.id
     * fields are compile-time constants these are too and get inlined into callers; when they are
     * not, these are plain static finals set during class initialization and cannot serve as case
     * labels in a switch.
     */
    public static final int bar_left_btn = R.id.bar_left_btn;
    public static final int bar_panel = R.id.bar_panel;
    public static final int bar_right_btn = R.id.bar_right_btn;
    public static final int bar_title = R.id.bar_title;
    /**
     * The briderix_ ids share a prefix with the briderix_ layouts in LayoutRes2, but a name found
     * in both, such as briderix_dialog_volume, comes from R.id here and from R.layout there and
     * names resources of different types.
     */
    public static final int briderix_audio_float_close = R.id.briderix_audio_float_close;
    public static final int briderix_audio_float_flag = R.id.briderix_audio_float_flag;
    public static final int briderix_audio_float_play = R.id.briderix_audio_float_play;
    public static final int briderix_battery = R.id.briderix_battery;
    public static final int briderix_dialog_brightness_progress = R.id.briderix_dialog_brightness_progress;
    public static final int briderix_dialog_brightness_value = R.id.briderix_dialog_brightness_value;
    public static final int briderix_dialog_progress_delta = R.id.briderix_dialog_progress_delta;
    public static final int briderix_dialog_progress_duration = R.id.briderix_dialog_progress_duration;
    public static final int briderix_dialog_progress_position = R.id.briderix_dialog_progress_position;
    public static final int briderix_dialog_progress_progressbar = R.id.briderix_dialog_progress_progressbar;
    public static final int briderix_dialog_video_fhd = R.id.briderix_dialog_video_fhd;
    public static final int briderix_dialog_video_hd = R.id.briderix_dialog_video_hd;
    public static final int briderix_dialog_video_sd = R.id.briderix_dialog_video_sd;
    public static final int briderix_dialog_volume = R.id.briderix_dialog_volume;
    public static final int briderix_dialog_volume_progressbar = R.id.briderix_dialog_volume_progressbar;
    public static final int briderix_dialog_volume_value = R.id.briderix_dialog_volume_value;
    public static final int briderix_notify_logo = R.id.briderix_notify_logo;
    public static final int briderix_notify_next = R.id.briderix_notify_next;
    public static final int briderix_notify_play = R.id.briderix_notify_play;
    public static final int briderix_notify_pre = R.id.briderix_notify_pre;
    public static final int briderix_notify_root = R.id.briderix_notify_root;
    public static final int briderix_notify_title = R.id.briderix_notify_title;
    public static final int briderix_now_time = R.id.briderix_now_time;
    public static final int briderix_system_info = R.id.briderix_system_info;
    public static final int briderix_video_audio_progress = R.id.briderix_video_audio_progress;
    public static final int briderix_video_chapter_recycle = R.id.briderix_video_chapter_recycle;
    public static final int briderix_video_light_progress = R.id.briderix_video_light_progress;
    public static final int briderix_video_screen_16_9 = R.id.briderix_video_screen_16_9;
    public static final int briderix_video_screen_4_3 = R.id.briderix_video_screen_4_3;
    public static final int briderix_video_screen_match = R.id.briderix_video_screen_match;
    public static final int briderix_video_screen_normal = R.id.briderix_video_screen_normal;
    public static final int briderix_video_screen_wrap = R.id.briderix_video_screen_wrap;
    public static final int briderix_video_setting = R.id.briderix_video_setting;
    /**
     * The digits in names like briderix_video_speed_1x5 are only part of the R.id field name; the
     * constant itself carries nothing but the id.
     */
    public static final int briderix_video_speed_0x8 = R.id.briderix_video_speed_0x8;
    public static final int briderix_video_speed_1x0 = R.id.briderix_video_speed_1x0;
    public static final int briderix_video_speed_1x2 = R.id.briderix_video_speed_1x2;
    public static final int briderix_video_speed_1x3 = R.id.briderix_video_speed_1x3;
    public static final int briderix_video_speed_1x5 = R.id.briderix_video_speed_1x5;
    public static final int briderix_video_speed_1x8 = R.id.briderix_video_speed_1x8;
    public static final int briderix_video_speed_2x0 = R.id.briderix_video_speed_2x0;
    public static final int briderix_video_speed_setting = R.id.briderix_video_speed_setting;
    public static final int briderix_video_timer_close = R.id.briderix_video_timer_close;
    public static final int briderix_video_timer_half_hour = R.id.briderix_video_timer_half_hour;
    public static final int briderix_video_timer_hour = R.id.briderix_video_timer_hour;
    public static final int briderix_video_timer_one_and_half_hours = R.id.briderix_video_timer_one_and_half_hours;
    public static final int briderix_video_timer_play_one = R.id.briderix_video_timer_play_one;
    public static final int briderix_video_timer_play_two = R.id.briderix_video_timer_play_two;
    public static final int briderix_video_top_back = R.id.briderix_video_top_back;
    public static final int briderix_video_top_evaluate = R.id.briderix_video_top_evaluate;
    public static final int briderix_video_top_more = R.id.briderix_video_top_more;
    public static final int briderix_video_top_share = R.id.briderix_video_top_share;
    public static final int briderix_video_top_switch_audio = R.id.briderix_video_top_switch_audio;
    public static final int briderix_video_top_title = R.id.briderix_video_top_title;
    public static final int briderix_video_type_system = R.id.briderix_video_type_system;
    public static final int briderix_video_type_var = R.id.briderix_video_type_var;
    public static final int cl_button_zone = R.id.cl_button_zone;
    public static final int cl_content_no_title = R.id.cl_content_no_title;
    public static final int cl_content_with_title = R.id.cl_content_with_title;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_close_btn = R.id.iv_close_btn;
    public static final int iv_error_logo = R.id.iv_error_logo;
    public static final int iv_pop_close = R.id.iv_pop_close;
    public static final int iv_refresh_circle = R.id.iv_refresh_circle;
    public static final int iv_right_btn = R.id.iv_right_btn;
    public static final int lin_seckill_item = R.id.lin_seckill_item;
    /**
     * line here is R.id.line, a different id from the literal dialog_line and dialog_lin above.
     */
    public static final int line = R.id.line;
    public static final int phone_error_textview = R.id.phone_error_textview;
    public static final int phone_loading_textview = R.id.phone_loading_textview;
    public static final int re_btj = R.id.re_btj;
    public static final int seckill_img_item = R.id.seckill_img_item;
    public static final int tv_buy_count = R.id.tv_buy_count;
    public static final int tv_content_hint = R.id.tv_content_hint;
    public static final int tv_count_down = R.id.tv_count_down;
    /**
     * tv_dialog_cancel and tv_dialog_ok come from R.id, while dialog_btn_right, dilog_left and
     * dilog_right above are literals; both kinds are plain ints and can be mixed freely in
     * lookups.
     */
    public static final int tv_dialog_cancel = R.id.tv_dialog_cancel;
    public static final int tv_dialog_ok = R.id.tv_dialog_ok;
    public static final int tv_go_seckill = R.id.tv_go_seckill;
    public static final int tv_left_text = R.id.tv_left_text;
    public static final int tv_loadingImageView = R.id.tv_loadingImageView;
    public static final int tv_msg = R.id.tv_msg;
    public static final int tv_seckill_before_price = R.id.tv_seckill_before_price;
    public static final int tv_seckill_date = R.id.tv_seckill_date;
    public static final int tv_seckill_msg = R.id.tv_seckill_msg;
    public static final int tv_seckill_price = R.id.tv_seckill_price;
    public static final int tv_title = R.id.tv_title;
}
