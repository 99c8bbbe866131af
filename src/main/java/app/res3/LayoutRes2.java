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

    public static final int exam_answer_card_item = R.layout.exam_answer_card_item;
    public static final int exam_opions_item = R.layout.exam_opions_item;
    public static final int exam_opions_webview = R.layout.exam_opions_webview;
    public static final int item_practice_children = R.layout.item_practice_children;
    public static final int item_practice_parent = R.layout.item_practice_parent;
    public static final int ixvelix_pad_dialog_zhuguan_question = R.layout.ixvelix_pad_dialog_zhuguan_question;
    public static final int ixvelix_pad_error_collection_diff_point_item_child = R.layout.ixvelix_pad_error_collection_diff_point_item_child;
    public static final int ixvelix_pad_error_collection_diff_point_item_group = R.layout.ixvelix_pad_error_collection_diff_point_item_group;
    public static final int ixvelix_pad_item_chapter_child = R.layout.ixvelix_pad_item_chapter_child;
    public static final int ixvelix_pad_item_chapter_group = R.layout.ixvelix_pad_item_chapter_group;
    public static final int ixvelix_pad_layout_lookup_answer = R.layout.ixvelix_pad_layout_lookup_answer;
    public static final int ixvelix_pad_layout_start_answer = R.layout.ixvelix_pad_layout_start_answer;
    public static final int ixvelix_widget_quesfooter = R.layout.ixvelix_widget_quesfooter;
    public static final int layout_start_answer = R.layout.layout_start_answer;
    public static final int layout_submit_answer = R.layout.layout_submit_answer;
    public static final int new_exam_doques_dialog = R.layout.new_exam_doques_dialog;
    public static final int newexam_answer_fault_child = R.layout.newexam_answer_fault_child;
    public static final int newexam_answer_fault_group = R.layout.newexam_answer_fault_group;
    public static final int newexam_item_child = R.layout.newexam_item_child;
    public static final int newexam_item_group = R.layout.newexam_item_group;
    public static final int newexam_view_question_score_time_panel = R.layout.newexam_view_question_score_time_panel;
    public static final int popup_zhuguan_question = R.layout.popup_zhuguan_question;
    public static final int view_exam_webview = R.layout.view_exam_webview;
    public static final int view_show_answer_analysis = R.layout.view_show_answer_analysis;
    public static final int view_zhuguan_ques_exam = R.layout.view_zhuguan_ques_exam;
}
