/*
 * Maps layout names to integer ids through public static final int fields, with no methods and no
 * other state. Each value comes from one of three sources: a literal number, a blank final whose
 * number is set in the static block, or a copy of an R.layout field whose value R decides. javac
 * inlines literal fields into every caller at compile time, so callers see a changed literal only
 * after they are recompiled. The blank finals are read at run time, and the first access to one
 * triggers class initialization.
 */
package app.briderix.resource;

import com.obdera.accmobile.pad.R;

/**
 * No constructor is declared, so javac supplies a public no-argument one; every field is static,
 * so an instance holds nothing.
 */
public final class LayoutIds {
    /**
     * Holds the literal 2131558558 rather than an R.layout reference, so it keeps that number
     * whatever R contains, and as a constant it can serve as a switch case label.
     */
    public static final int custom_dialog = 2131558558;
    /**
     * Takes its value from R.layout when LayoutIds is compiled; it is a compile-time constant,
     * usable as a case label, only if R declares the source field final with a constant
     * initializer.
     */
    public static final int date_layout = R.layout.date_layout;
    public static final int common_loading_dailog = R.layout.common_loading_dailog;
    /**
     * Blank final with no initializer; the static block gives it 2131558502. It is therefore not a
     * constant expression, and case LayoutIds.biz_video_shade_layout fails to compile, while the
     * literal fields around it are accepted.
     */
    public static final int biz_video_shade_layout;
    public static final int biz_briderix_video_layout;
    public static final int biz_briderix_video_setting_layout;
    public static final int biz_switch_video_speed_layout;
    public static final int biz_briderix_audio_bottom_view;
    public static final int biz_briderix_water_mark;
    public static final int debug_layout;
    /**
     * The only literal in the biz_ group; its 2131558497 sits between the blank finals
     * biz_briderix_audio_bottom_view (2131558496) and biz_briderix_video_layout (2131558498), so
     * of these three only this one is a compile-time constant.
     */
    public static final int biz_briderix_video_bottom_layout = 2131558497;

    /**
     * Values here run from 2131558599 to 2131558607 in the alphabetical order of the field names,
     * not in declaration order; briderix_audio_layout, declared first, is 2131558603, so the next
     * field declared is not the next id.
     */
    public static final int briderix_audio_layout = 2131558603;
    public static final int briderix_audio_title_layout = 2131558607;
    public static final int briderix_audio_speed_layout = 2131558606;
    public static final int briderix_audio_speed = 2131558605;
    public static final int briderix_audio_bottom_view = 2131558600;
    public static final int briderix_audio_float_layout = 2131558601;
    public static final int briderix_audio_notify_layout = 2131558604;
    public static final int briderix_audio_bottom_timer_dialog = 2131558599;
    public static final int briderix_audio_guide_layout = 2131558602;

    /**
     * These ids also rise by name: brightness 2131558608, double_dialog 2131558609, progress
     * 2131558610, video_definition 2131558611, volume 2131558612, and briderix_layout_music_lock
     * below continues at 2131558613.
     */
    public static final int briderix_dialog_volume = 2131558612;
    public static final int briderix_dialog_brightness = 2131558608;
    public static final int briderix_dialog_progress = 2131558610;
    public static final int briderix_dialog_double_dialog = 2131558609;
    public static final int briderix_dialog_video_definition = 2131558611;

    public static final int briderix_layout_music_lock = 2131558613;

    /**
     * The fourteen ids fill 2131558614 to 2131558627 with no gaps but follow name order:
     * briderix_video_bottom_layout is the lowest and briderix_video_top_layout the highest,
     * although briderix_video_layout is declared first.
     */
    public static final int briderix_video_layout = 2131558622;
    public static final int briderix_video_top_layout = 2131558627;
    public static final int briderix_video_bottom_layout = 2131558614;
    public static final int briderix_video_center_evaluate_layout = 2131558615;
    public static final int briderix_video_setting_layout = 2131558624;
    public static final int briderix_video_center_wifi_layout = 2131558617;
    public static final int briderix_video_speed_layout = 2131558625;
    public static final int briderix_video_center_record_layout = 2131558616;
    public static final int briderix_video_guide_layout = 2131558621;
    public static final int briderix_video_chapter_layout = 2131558619;
    public static final int briderix_video_chapter_item = 2131558618;
    public static final int briderix_video_chapter_title = 2131558620;
    public static final int briderix_video_timer_layout = 2131558626;
    public static final int briderix_video_play_soon_layout = 2131558623;

    /**
     * Declared in name order, so here declaration order and id order agree, one apart from
     * 2131558945 to 2131558959; notification_template_media, the twelfth, is 2131558945 + 11 =
     * 2131558956.
     */
    public static final int notification_action = 2131558945;
    public static final int notification_action_tombstone = 2131558946;
    public static final int notification_media_action = 2131558947;
    public static final int notification_media_cancel_action = 2131558948;
    public static final int notification_template_big_media = 2131558949;
    public static final int notification_template_big_media_custom = 2131558950;
    public static final int notification_template_big_media_narrow = 2131558951;
    public static final int notification_template_big_media_narrow_custom = 2131558952;
    public static final int notification_template_custom_big = 2131558953;
    public static final int notification_template_icon_group = 2131558954;
    public static final int notification_template_lines_media = 2131558955;
    public static final int notification_template_media = 2131558956;
    public static final int notification_template_media_custom = 2131558957;
    public static final int notification_template_part_chronometer = 2131558958;
    public static final int notification_template_part_time = 2131558959;

    /**
     * At 2131559112 it lies well above every other literal in this class.
     */
    public static final int setting_widget_setting_widget_layout = 2131559112;

    static {
        // Assigns each of the seven blank finals exactly once, as Java requires; leaving one out
        // or assigning it twice fails to compile. The block reads no field, so its place among the
        // initializers changes no value.
        biz_briderix_audio_bottom_view = 2131558496;
        biz_briderix_video_layout = 2131558498;
        biz_briderix_video_setting_layout = 2131558499;
        biz_briderix_water_mark = 2131558500;
        biz_switch_video_speed_layout = 2131558501;
        biz_video_shade_layout = 2131558502;
        debug_layout = 2131558564;
    }

    /**
     * If R.layout's fields are not constants, these are read from R while LayoutIds initializes,
     * in textual order after the static block; no initializer here reads another field of this
     * class, so that order changes no value.
     */
    public static final int app_error_short_view = R.layout.app_error_short_view;
    public static final int app_error_view = R.layout.app_error_view;
    public static final int item_emoji = R.layout.item_emoji;
    public static final int item_select_popup_window = R.layout.item_select_popup_window;
    public static final int phone_view_titlebar = R.layout.phone_view_titlebar;
    public static final int phone_view_titlebar_shop = R.layout.phone_view_titlebar_shop;
    public static final int popup_common_item_select = R.layout.popup_common_item_select;

    public static final int phone_loading_short_view = R.layout.phone_loading_short_view;
    public static final int phone_loading_view = R.layout.phone_loading_view;

    public static final int baselib_login_loading_dialog = R.layout.baselib_login_loading_dialog;

    // Course tab.
    public static final int course_fragment_edu = R.layout.course_fragment_edu;
    public static final int course_fragment_subject = R.layout.course_fragment_subject;
    public static final int course_live_calendar_dialog = R.layout.course_live_calendar_dialog;
    public static final int course_calendar_grid_item = R.layout.course_calendar_grid_item;
    public static final int course_live_recycle_item = R.layout.course_live_recycle_item;
    public static final int course_recycle_item_course = R.layout.course_recycle_item_course;
    public static final int course_recycle_item_title_left = R.layout.course_recycle_item_title_left;
    public static final int course_recycle_item_title_right = R.layout.course_recycle_item_title_right;

    public static final int course_note_acitivity = R.layout.course_note_acitivity;
    public static final int course_note_edit_dialog = R.layout.course_note_edit_dialog;
    public static final int course_note_item = R.layout.course_note_item;
    public static final int course_note_pop_option = R.layout.course_note_pop_option;
    public static final int dialog_note_delete = R.layout.dialog_note_delete;
    public static final int pad_questionnaire_edit_layout = R.layout.pad_questionnaire_edit_layout;
    public static final int pad_questionnaire_option_layout = R.layout.pad_questionnaire_option_layout;
    public static final int pad_questionnaire_statis_option_layout = R.layout.pad_questionnaire_statis_option_layout;
    public static final int course_activity_lecture = R.layout.course_activity_lecture;
    public static final int course_activity_lecture_download_list = R.layout.course_activity_lecture_download_list;
    public static final int course_activity_paper_list = R.layout.course_activity_paper_list;
    public static final int course_activity_lecture_preview = R.layout.course_activity_lecture_preview;
    public static final int course_lecture_chapter_item = R.layout.course_lecture_chapter_item;
    public static final int course_lecture_cware_item = R.layout.course_lecture_cware_item;
    public static final int course_lecture_download_item = R.layout.course_lecture_download_item;
    public static final int course_lecture_item_home = R.layout.course_lecture_item_home;
    public static final int course_lecture_space_item = R.layout.course_lecture_space_item;
    public static final int course_lecture_online_activity = R.layout.course_lecture_online_activity;
    public static final int course_lecture_detail_fragment = R.layout.course_lecture_detail_fragment;
    public static final int course_fragment_lecture = R.layout.course_fragment_lecture;
    public static final int course_lecture_item_category = R.layout.course_lecture_item_category;
    public static final int course_activity_lecture_detail = R.layout.course_activity_lecture_detail;
    public static final int course_activity = R.layout.course_activity;
    public static final int ke_live_chat_left_item_layout = R.layout.ke_live_chat_left_item_layout;
    public static final int ke_live_chat_right_item_layout = R.layout.ke_live_chat_right_item_layout;
    public static final int ke_live_full_bottom_view_layout = R.layout.ke_live_full_bottom_view_layout;
    public static final int liveplus_briderix_loading_view = R.layout.liveplus_briderix_loading_view;
    public static final int pad_line_cut_recycler_item_layout = R.layout.pad_line_cut_recycler_item_layout;
    public static final int pad_live_chat_item_layout = R.layout.pad_live_chat_item_layout;
    public static final int pad_live_chat_layout = R.layout.pad_live_chat_layout;
    public static final int pad_live_introduce_layout = R.layout.pad_live_introduce_layout;
    public static final int pad_live_item_emoji = R.layout.pad_live_item_emoji;
    public static final int pad_live_line_cut_popup_layout = R.layout.pad_live_line_cut_popup_layout;
    public static final int pad_live_portrait_chat_single = R.layout.pad_live_portrait_chat_single;
    public static final int pad_live_protrait_system_broadcast = R.layout.pad_live_protrait_system_broadcast;
    public static final int pad_live_send_barrage_emoji_view_layout = R.layout.pad_live_send_barrage_emoji_view_layout;
    public static final int popup_window_floating = R.layout.popup_window_floating;
    public static final int questionnaire_edit_layout = R.layout.questionnaire_edit_layout;
    public static final int questionnaire_option_layout = R.layout.questionnaire_option_layout;
    public static final int questionnaire_statis_option_layout = R.layout.questionnaire_statis_option_layout;

    /**
     * From here to the end every field copies an R.layout field of the same name, so a name that
     * is removed or renamed in R stops this class compiling until the matching line here changes
     * too.
     */
    public static final int course_chapter_item_child = R.layout.course_chapter_item_child;
    public static final int course_chapter_item_group = R.layout.course_chapter_item_group;
    public static final int course_excese_point_dialog = R.layout.course_excese_point_dialog;
    public static final int course_fragment_chapter = R.layout.course_fragment_chapter;
    public static final int course_fragment_paper = R.layout.course_fragment_paper;
    public static final int course_fragment_point = R.layout.course_fragment_point;
    public static final int course_pad_video_bottom_layout = R.layout.course_pad_video_bottom_layout;
    public static final int course_pad_video_top_layout = R.layout.course_pad_video_top_layout;
    public static final int course_play_activity = R.layout.course_play_activity;
    public static final int course_pop_video_definition = R.layout.course_pop_video_definition;
    public static final int course_video_fullmode_definition = R.layout.course_video_fullmode_definition;
    public static final int course_video_setting_pop_fullwindow = R.layout.course_video_setting_pop_fullwindow;
    public static final int course_video_setting_view = R.layout.course_video_setting_view;
    public static final int course_view_pad_common_video = R.layout.course_view_pad_common_video;
    public static final int course_view_video_speed = R.layout.course_view_video_speed;
}
