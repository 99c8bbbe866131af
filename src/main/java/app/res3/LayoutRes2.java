package app.res3;

import com.obdera.accmobile.pad.R;

/**
 * Layout resource IDs with the 0x7f0d prefix, passed to setContentView or LayoutInflater.inflate.
 */
public final class LayoutRes2 {

    public static final int xlistview_footer=0x7f0d030a;

    public static final int activity_base=0x7f0d0022;
    public static final int base_activity_layout=0x7f0d0058;

    public static final int exitdialog_view=0x7f0d0136;
    public static final int xlistview_header=0x7f0d030b;


    public static final int image_pager_layout=0x7f0d014a;
    public static final int fragment_baseweb_layout = 0x7f0d0137;
    public static final int activity_baseweb_layout = 0x7f0d0024;

    public static final int pad_base_phone_view_titlebar = R.layout.pad_base_phone_view_titlebar;

    public static final int pad_base_error_view = R.layout.pad_base_error_view;
    public static final int pad_base_loading_view = R.layout.pad_base_loading_view;

    public static final int pad_base_common_dialog = R.layout.pad_base_common_dialog;
    public static final int pad_base_login_loading_dialog = R.layout.pad_base_login_loading_dialog;

    public static final int activity_show_image = R.layout.activity_show_image;
    public static final int activity_show_image_new = R.layout.activity_show_image_new;
    public static final int ixvelix_view_read_show_image = R.layout.ixvelix_view_read_show_image;
    public static final int newexam_recomment_pop_view = R.layout.newexam_recomment_pop_view;

    public static final int activity_grasp_seek = R.layout.activity_grasp_seek;
    public static final int activity_grasp_seek_details = R.layout.activity_grasp_seek_details;
    public static final int grasp_advance_fragment_item = R.layout.grasp_advance_fragment_item;
    public static final int grasp_seek_recycler_item = R.layout.grasp_seek_recycler_item;

    public static final int activity_modification_paper_parameter = R.layout.activity_modification_paper_parameter;
    public static final int activity_live_loading = R.layout.activity_live_loading;

    public static final int accomplish_content_root_details_layout = R.layout.accomplish_content_root_details_layout;
    public static final int accomplish_fragment_adapter_item = R.layout.accomplish_fragment_adapter_item;
    public static final int accomplish_look_details_layout = R.layout.accomplish_look_details_layout;
    public static final int ixvelix_pad_err_subject_tab_item = R.layout.ixvelix_pad_err_subject_tab_item;
    public static final int ixvelix_pad_errors_and_fav_recycler_item = R.layout.ixvelix_pad_errors_and_fav_recycler_item;
    public static final int newexam_fresh_head = R.layout.newexam_fresh_head;
    public static final int newexam_item_chapter_child = R.layout.newexam_item_chapter_child;
    public static final int newexam_item_chapter_group = R.layout.newexam_item_chapter_group;
    public static final int newexam_listfooter_more = R.layout.newexam_listfooter_more;
    public static final int textview_center_titleview = R.layout.textview_center_titleview;

    public static final int liveplus_dialog_opening_season_course = R.layout.liveplus_dialog_opening_season_course;
    public static final int replay_catalog_child_title_layout = R.layout.replay_catalog_child_title_layout;
    public static final int replay_catalog_group_title_layout = R.layout.replay_catalog_group_title_layout;
    public static final int fragment_pad_live_chat_view = R.layout.fragment_pad_live_chat_view;
    public static final int fragment_pad_right_live_chat_view = R.layout.fragment_pad_right_live_chat_view;
    public static final int liveplus_dialog_default = R.layout.liveplus_dialog_default;
    public static final int liveplus_dialog_replay_hint = R.layout.liveplus_dialog_replay_hint;
    public static final int seckill_course_img_icon_item = R.layout.seckill_course_img_icon_item;

    public static final int activity_pad_live_rtc_play = R.layout.activity_pad_live_rtc_play;
    public static final int fragment_pad_live_info = R.layout.fragment_pad_live_info;
    public static final int pop_item_speed = R.layout.pop_item_speed;
    public static final int liveplus_dialog_supplementary_item = R.layout.liveplus_dialog_supplementary_item;
    public static final int liveplus_dialog_supplementary_white_item = R.layout.liveplus_dialog_supplementary_white_item;
    public static final int pad_pop_supplementary = R.layout.pad_pop_supplementary;

    public static final int liveplus_course_recommend_full_window_recycle_item = R.layout.liveplus_course_recommend_full_window_recycle_item;
    public static final int liveplus_course_recommend_recycle_item = R.layout.liveplus_course_recommend_recycle_item;
}
