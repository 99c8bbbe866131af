/*
 * Names layout resources as int constants: a short first block of fixed literals, then a long
 * block that copies each value from the same-named field of com.obdera.accmobile.pad.R.layout. A
 * constant only identifies a layout file; inflating it through setContentView or
 * LayoutInflater.inflate is what builds the views, and an id with no matching layout fails there
 * with Resources.NotFoundException. Names that look alike in this class are still separate
 * layouts, so picking the wrong one inflates a different file without any compile error.
 */
package app.res3;

import com.obdera.accmobile.pad.R;

public final class LayoutRes2 {

    /**
     * xlistview_footer and xlistview_header are the consecutive literals 0x7f0d030a and
     * 0x7f0d030b; they are typed in by hand, so a changed layout set in the build can leave them
     * pointing at other layouts or at none.
     */
    public static final int xlistview_footer=0x7f0d030a;

    /**
     * activity_base at 0x7f0d0022 and base_activity_layout at 0x7f0d0058 are two different layouts
     * despite their similar names; the same holds for activity_baseweb_layout at 0x7f0d0024 and
     * fragment_baseweb_layout at 0x7f0d0137.
     */
    public static final int activity_base=0x7f0d0022;
    public static final int base_activity_layout=0x7f0d0058;

    /**
     * exitdialog_view at 0x7f0d0136 sits one below fragment_baseweb_layout at 0x7f0d0137, though
     * the two are declared apart.
     */
    public static final int exitdialog_view=0x7f0d0136;
    public static final int xlistview_header=0x7f0d030b;


    public static final int image_pager_layout=0x7f0d014a;
    public static final int fragment_baseweb_layout = 0x7f0d0137;
    public static final int activity_baseweb_layout = 0x7f0d0024;

    /**
     * From here every constant copies R.layout, so deleting or renaming a layout file breaks
     * compilation of this class rather than leaving a dead number; whether the copies are inlined
     * into callers depends on the R.layout fields being compile-time constants.
     */
    public static final int pad_base_phone_view_titlebar = R.layout.pad_base_phone_view_titlebar;

    /**
     * pad_base_error_view and pad_base_loading_view are separate layouts, as are
     * pad_base_common_dialog and pad_base_login_loading_dialog below; each pair shares only a
     * prefix.
     */
    public static final int pad_base_error_view = R.layout.pad_base_error_view;
    public static final int pad_base_loading_view = R.layout.pad_base_loading_view;

    public static final int pad_base_common_dialog = R.layout.pad_base_common_dialog;
    public static final int pad_base_login_loading_dialog = R.layout.pad_base_login_loading_dialog;

    /**
     * activity_show_image and activity_show_image_new are two distinct layouts; a caller gets
     * whichever file its constant names, with no fallback from one to the other.
     */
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
    /**
     * newexam_item_chapter_child and newexam_item_chapter_group sit beside
     * ixvelix_pad_item_chapter_child and ixvelix_pad_item_chapter_group further down; the four are
     * separate layouts.
     */
    public static final int newexam_fresh_head = R.layout.newexam_fresh_head;
    public static final int newexam_item_chapter_child = R.layout.newexam_item_chapter_child;
    public static final int newexam_item_chapter_group = R.layout.newexam_item_chapter_group;
    public static final int newexam_listfooter_more = R.layout.newexam_listfooter_more;
    public static final int textview_center_titleview = R.layout.textview_center_titleview;

    /**
     * ixvelix_pad_fullexe_adapter_item and ixvelix_pad_fullexe_hoder_item have counterparts named
     * newexam_fullexe_adapter_item and newexam_fullexe_hoder_item below; each of the four names
     * its own R.layout field.
     */
    public static final int ixvelix_pad_activity_qbank_detail = R.layout.ixvelix_pad_activity_qbank_detail;
    public static final int ixvelix_pad_fullexe_adapter_item = R.layout.ixvelix_pad_fullexe_adapter_item;
    public static final int ixvelix_pad_fullexe_hoder_item = R.layout.ixvelix_pad_fullexe_hoder_item;
    public static final int qbank_detail_fragment_layout = R.layout.qbank_detail_fragment_layout;

    public static final int ixvelix_pad_activity_error_save = R.layout.ixvelix_pad_activity_error_save;
    public static final int ixvelix_pad_exercise_layout = R.layout.ixvelix_pad_exercise_layout;
    public static final int ixvelix_pad_fav_topic_layout = R.layout.ixvelix_pad_fav_topic_layout;
    public static final int ixvelix_pad_paperlist_layout = R.layout.ixvelix_pad_paperlist_layout;
    public static final int ixvelix_pad_paper_item = R.layout.ixvelix_pad_paper_item;
    public static final int ixvelix_point_list_item = R.layout.ixvelix_point_list_item;

    /**
     * dialog_newexam_answer_header and newexam_answer_header, further down, are different layouts
     * although one name contains the other.
     */
    public static final int dialog_newexam_answer_header = R.layout.dialog_newexam_answer_header;
    /**
     * Several question-bar layouts are declared here and below, including
     * ixvelix_pad_live_current_question_bar, view_live_current_question_bar,
     * view_current_question_bar and newexam_view_current_question_bar; they are four separate
     * files, so the constant passed to the inflater alone decides which one appears.
     */
    public static final int ixvelix_pad_do_question_bar_view = R.layout.ixvelix_pad_do_question_bar_view;
    public static final int ixvelix_pad_draft_paper_view = R.layout.ixvelix_pad_draft_paper_view;
    public static final int ixvelix_pad_live_current_question_bar = R.layout.ixvelix_pad_live_current_question_bar;
    public static final int ixvelix_pad_live_exam_view_question_bar = R.layout.ixvelix_pad_live_exam_view_question_bar;
    public static final int live_exam_view_question_bar = R.layout.live_exam_view_question_bar;
    public static final int view_live_current_question_bar = R.layout.view_live_current_question_bar;
    public static final int view_live_switch_question = R.layout.view_live_switch_question;

    /**
     * ixvelix_pad_calculator_dialog here and view_calculator_dialog below are separate layouts;
     * likewise ixvelix_pad_question_answercard, fragment_question_answercard and
     * newexam_fragment_question_answercard are three different ones.
     */
    public static final int ixvelix_pad_calculator_dialog = R.layout.ixvelix_pad_calculator_dialog;
    public static final int ixvelix_pad_do_mode_answer_card = R.layout.ixvelix_pad_do_mode_answer_card;
    public static final int ixvelix_pad_item_weak_chapter = R.layout.ixvelix_pad_item_weak_chapter;
    public static final int ixvelix_pad_item_weak_chapter_point = R.layout.ixvelix_pad_item_weak_chapter_point;
    public static final int ixvelix_pad_question_answercard = R.layout.ixvelix_pad_question_answercard;
    public static final int ixvelix_pad_solution_mode_answer_card_header = R.layout.ixvelix_pad_solution_mode_answer_card_header;
    public static final int view_zhuguan_user_answer = R.layout.view_zhuguan_user_answer;
    public static final int accomplish_fragment_layout = R.layout.accomplish_fragment_layout;
    public static final int accomplish_off_line_fragment_layout = R.layout.accomplish_off_line_fragment_layout;
    public static final int activity_ability_evaluation_layout = R.layout.activity_ability_evaluation_layout;
    public static final int activity_daytest_question = R.layout.activity_daytest_question;
    public static final int activity_do_ques_record_off_line = R.layout.activity_do_ques_record_off_line;
    public static final int activity_do_ques_record_off_line_dialog = R.layout.activity_do_ques_record_off_line_dialog;
    public static final int activity_do_question = R.layout.activity_do_question;
    public static final int activity_expand_list = R.layout.activity_expand_list;
    public static final int activity_fallibility = R.layout.activity_fallibility;
    public static final int activity_graduation_result_layout = R.layout.activity_graduation_result_layout;
    public static final int activity_grasp_advance = R.layout.activity_grasp_advance;
    public static final int activity_knowledge_point = R.layout.activity_knowledge_point;
    public static final int activity_new_exam_question_dialog = R.layout.activity_new_exam_question_dialog;
    public static final int activity_paper_less_and_practical = R.layout.activity_paper_less_and_practical;
    public static final int activity_recommend_dialog = R.layout.activity_recommend_dialog;
    public static final int activity_self_help_section_point = R.layout.activity_self_help_section_point;
    public static final int activity_shake_ques = R.layout.activity_shake_ques;
    public static final int activity_single_ques_detail = R.layout.activity_single_ques_detail;
    public static final int activity_weak_ness = R.layout.activity_weak_ness;
    public static final int activity_weak_ness_with_year = R.layout.activity_weak_ness_with_year;
    public static final int error_or_store_pager_item = R.layout.error_or_store_pager_item;
    public static final int error_or_store_ques_list_item = R.layout.error_or_store_ques_list_item;
    public static final int exam_answer_card_item = R.layout.exam_answer_card_item;
    public static final int exam_center_item = R.layout.exam_center_item;
    public static final int exam_paperlist_layout = R.layout.exam_paperlist_layout;
    public static final int new_exam_paper_item = R.layout.new_exam_paper_item;
    /**
     * fragment_parent_all_content and fragment_parent_all_content_old both stay declared and
     * resolve to two different layouts; neither constant redirects to the other.
     */
    public static final int fragment_parent_all_content = R.layout.fragment_parent_all_content;
    public static final int fragment_parent_all_content_old = R.layout.fragment_parent_all_content_old;
    public static final int fragment_question = R.layout.fragment_question;
    public static final int fragment_question_answercard = R.layout.fragment_question_answercard;
    public static final int fragment_solution_answercard = R.layout.fragment_solution_answercard;
    public static final int grasp_advance_fragment_layout = R.layout.grasp_advance_fragment_layout;
    public static final int new_exam_class_exercise_layout = R.layout.new_exam_class_exercise_layout;
    public static final int new_exam_errors_and_fav_recycler_item = R.layout.new_exam_errors_and_fav_recycler_item;
    public static final int new_exam_fallibilityadapter_item_layout = R.layout.new_exam_fallibilityadapter_item_layout;
    public static final int new_exam_title_view = R.layout.new_exam_title_view;
    public static final int new_exam_view_question_bar = R.layout.new_exam_view_question_bar;
    public static final int newexam_activity_err_and_fav = R.layout.newexam_activity_err_and_fav;
    public static final int newexam_activity_my_evaluate = R.layout.newexam_activity_my_evaluate;
    public static final int newexam_activity_my_praise = R.layout.newexam_activity_my_praise;
    public static final int newexam_activity_student_evaluate = R.layout.newexam_activity_student_evaluate;
    public static final int newexam_activity_student_evaluate_detail = R.layout.newexam_activity_student_evaluate_detail;
    public static final int newexam_answer_header = R.layout.newexam_answer_header;
    public static final int newexam_answer_result_detail_comment_item = R.layout.newexam_answer_result_detail_comment_item;
    public static final int newexam_answer_result_fault_count = R.layout.newexam_answer_result_fault_count;
    public static final int newexam_answer_result_graspchang = R.layout.newexam_answer_result_graspchang;
    public static final int newexam_answer_result_graspchang_item = R.layout.newexam_answer_result_graspchang_item;
    public static final int newexam_answer_result_recommend = R.layout.newexam_answer_result_recommend;
    public static final int newexam_capacity_adapter_item = R.layout.newexam_capacity_adapter_item;
    public static final int newexam_capacity_hoder_item = R.layout.newexam_capacity_hoder_item;
    public static final int newexam_fav_topic_layout = R.layout.newexam_fav_topic_layout;
    /**
     * newexam_footview_height_45dp is only a layout name; the 45dp in it is not a value this class
     * holds or enforces.
     */
    public static final int newexam_footview_height_45dp = R.layout.newexam_footview_height_45dp;
    public static final int newexam_fragment_question_answercard = R.layout.newexam_fragment_question_answercard;
    public static final int newexam_fragment_solution_answercard = R.layout.newexam_fragment_solution_answercard;
    public static final int newexam_fullexe_adapter_item = R.layout.newexam_fullexe_adapter_item;
    public static final int newexam_fullexe_hoder_item = R.layout.newexam_fullexe_hoder_item;
    public static final int newexam_item_weak_chapter = R.layout.newexam_item_weak_chapter;
    public static final int newexam_item_weak_chapter_point = R.layout.newexam_item_weak_chapter_point;
    public static final int newexam_item_weak_chapter_type = R.layout.newexam_item_weak_chapter_type;
    public static final int newexam_jurisdiction_go_buy_item = R.layout.newexam_jurisdiction_go_buy_item;
    public static final int newexam_list_header_view = R.layout.newexam_list_header_view;
    public static final int newexam_myevaluate_adapter = R.layout.newexam_myevaluate_adapter;
    public static final int newexam_mypraiseadapter = R.layout.newexam_mypraiseadapter;
    public static final int newexam_over_year_paper_item = R.layout.newexam_over_year_paper_item;
    public static final int newexam_peichart_layout = R.layout.newexam_peichart_layout;
    public static final int newexam_qbcourse_foot_view = R.layout.newexam_qbcourse_foot_view;
    public static final int newexam_student_evaluate_headerview = R.layout.newexam_student_evaluate_headerview;
    public static final int newexam_studentevadetail_adapter_item = R.layout.newexam_studentevadetail_adapter_item;
    public static final int newexam_studentevaluateadapter_item = R.layout.newexam_studentevaluateadapter_item;
    public static final int newexam_top_one_fragment_layout = R.layout.newexam_top_one_fragment_layout;
    public static final int newexam_top_one_recyclerview_item = R.layout.newexam_top_one_recyclerview_item;
    public static final int newexam_view_current_question_bar = R.layout.newexam_view_current_question_bar;
    public static final int newexam_view_ixvelix_bar = R.layout.newexam_view_ixvelix_bar;
    public static final int qbank_free_home_fragment_layout = R.layout.qbank_free_home_fragment_layout;
    public static final int question_base_dialog = R.layout.question_base_dialog;
    public static final int topfuncation_do_question_fragment_layout = R.layout.topfuncation_do_question_fragment_layout;
    public static final int topfuncation_fragment_layout = R.layout.topfuncation_fragment_layout;
    public static final int view_answercard_top_desc = R.layout.view_answercard_top_desc;
    public static final int view_calculator_dialog = R.layout.view_calculator_dialog;
    public static final int view_current_question_bar = R.layout.view_current_question_bar;
    public static final int view_ixvelix_bar = R.layout.view_ixvelix_bar;
    public static final int view_parent_ques_bottom = R.layout.view_parent_ques_bottom;
    /**
     * view_question2 is a separate layout from view_question_panel, view_question_option and
     * view_question_common_content around it; the digit is part of the name only.
     */
    public static final int view_question2 = R.layout.view_question2;
    public static final int view_question_common_content = R.layout.view_question_common_content;
    public static final int view_question_option = R.layout.view_question_option;
    public static final int view_watch_question_analysis = R.layout.view_watch_question_analysis;
    public static final int view_zhuguan_ques_exam = R.layout.view_zhuguan_ques_exam;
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
    /**
     * The liveplus_dialog_ layouts, such as liveplus_dialog_default and
     * liveplus_dialog_replay_hint, are separate files from dialog_supplementary further down;
     * liveplus_dialog_supplementary_item and liveplus_dialog_supplementary_white_item are two more
     * distinct layouts.
     */
    public static final int liveplus_dialog_opening_season_course = R.layout.liveplus_dialog_opening_season_course;
    public static final int replay_catalog_child_title_layout = R.layout.replay_catalog_child_title_layout;
    public static final int replay_catalog_group_title_layout = R.layout.replay_catalog_group_title_layout;
    public static final int fragment_pad_live_chat_view = R.layout.fragment_pad_live_chat_view;
    public static final int fragment_pad_right_live_chat_view = R.layout.fragment_pad_right_live_chat_view;
    public static final int liveplus_dialog_default = R.layout.liveplus_dialog_default;
    public static final int liveplus_dialog_replay_hint = R.layout.liveplus_dialog_replay_hint;
    /**
     * The seckill layouts here, seckill_course_img_icon_item, view_seckill and
     * seckill_course_item, are of the layout type; the seckill ids in IdRes2 such as
     * tv_seckill_price come from R.id, not from these constants.
     */
    public static final int seckill_course_img_icon_item = R.layout.seckill_course_img_icon_item;
    public static final int activity_photo_album = R.layout.activity_photo_album;
    public static final int view_seckill = R.layout.view_seckill;
    public static final int seckill_course_item = R.layout.seckill_course_item;
    public static final int activity_photo_picker = R.layout.activity_photo_picker;

    public static final int activity_pad_live_rtc_play = R.layout.activity_pad_live_rtc_play;
    public static final int fragment_pad_live_info = R.layout.fragment_pad_live_info;
    public static final int pop_item_speed = R.layout.pop_item_speed;
    public static final int liveplus_dialog_supplementary_item = R.layout.liveplus_dialog_supplementary_item;
    public static final int liveplus_dialog_supplementary_white_item = R.layout.liveplus_dialog_supplementary_white_item;
    public static final int pad_pop_supplementary = R.layout.pad_pop_supplementary;

    public static final int liveplus_course_recommend_full_window_recycle_item = R.layout.liveplus_course_recommend_full_window_recycle_item;
    public static final int liveplus_course_recommend_recycle_item = R.layout.liveplus_course_recommend_recycle_item;

    public static final int ixvelix_pad_activity_highfrequency_list = R.layout.ixvelix_pad_activity_highfrequency_list;
    public static final int ixvelix_pad_activity_weak_ness_with_year = R.layout.ixvelix_pad_activity_weak_ness_with_year;
    public static final int ixvelix_pad_answercard_dialog = R.layout.ixvelix_pad_answercard_dialog;
    public static final int view_do_ques_more = R.layout.view_do_ques_more;

    /**
     * dialog_live_question_answercard and dialog_solution_answercard sit next to each other here,
     * while fragment_solution_answercard and newexam_fragment_solution_answercard above are
     * further layouts of similar name.
     */
    public static final int dialog_live_question_answercard = R.layout.dialog_live_question_answercard;
    public static final int dialog_solution_answercard = R.layout.dialog_solution_answercard;

    public static final int activity_pad_exam_player = R.layout.activity_pad_exam_player;
    public static final int fragment_live_exam_do_question = R.layout.fragment_live_exam_do_question;
    public static final int ixvelix_pad_item_question_analysis_video = R.layout.ixvelix_pad_item_question_analysis_video;
    public static final int ixvelix_pad_live_view_question_option = R.layout.ixvelix_pad_live_view_question_option;
    public static final int ixvelix_pad_live_view_question_panel = R.layout.ixvelix_pad_live_view_question_panel;
    public static final int ixvelix_pad_view_watch_question_analysis = R.layout.ixvelix_pad_view_watch_question_analysis;
    public static final int ixvelix_pad_dialog_parent_question = R.layout.ixvelix_pad_dialog_parent_question;
    public static final int newexam_view_question_panel = R.layout.newexam_view_question_panel;
    public static final int view_question_panel = R.layout.view_question_panel;

    /**
     * The briderix_ layouts share names with ids in IdRes2; briderix_dialog_volume here is
     * R.layout.briderix_dialog_volume, a layout, while IdRes2.briderix_dialog_volume is
     * R.id.briderix_dialog_volume, an id, and the two are not interchangeable.
     */
    public static final int briderix_audio_float_layout = R.layout.briderix_audio_float_layout;
    public static final int briderix_audio_notify_layout = R.layout.briderix_audio_notify_layout;
    public static final int briderix_dialog_brightness = R.layout.briderix_dialog_brightness;
    public static final int briderix_dialog_double_dialog = R.layout.briderix_dialog_double_dialog;
    public static final int briderix_dialog_progress = R.layout.briderix_dialog_progress;
    public static final int briderix_dialog_video_definition = R.layout.briderix_dialog_video_definition;
    public static final int briderix_dialog_volume = R.layout.briderix_dialog_volume;
    public static final int briderix_video_chapter_layout = R.layout.briderix_video_chapter_layout;
    public static final int briderix_video_setting_layout = R.layout.briderix_video_setting_layout;

    /**
     * download_item_group is the only group layout among the download_ entries, next to three
     * child layouts: download_doing_item_child, download_done_item_child and
     * download_item_select_child.
     */
    public static final int download_activity_video = R.layout.download_activity_video;
    public static final int download_dialog_select = R.layout.download_dialog_select;
    public static final int download_doing_dialog = R.layout.download_doing_dialog;
    public static final int download_doing_item_child = R.layout.download_doing_item_child;
    public static final int download_done_dialog = R.layout.download_done_dialog;
    public static final int download_done_item_child = R.layout.download_done_item_child;
    public static final int download_item_group = R.layout.download_item_group;
    public static final int download_item_select_child = R.layout.download_item_select_child;
    public static final int download_item_video = R.layout.download_item_video;
    public static final int download_spinner_dropdown_item = R.layout.download_spinner_dropdown_item;
    public static final int download_spinner_item = R.layout.download_spinner_item;
    public static final int download_video_fragment = R.layout.download_video_fragment;
    public static final int dialog_supplementary = R.layout.dialog_supplementary;
    public static final int pad_activity_replay_chapter = R.layout.pad_activity_replay_chapter;

    /**
     * activity_pad_live_re_play and new_live_drag_doc_view end the class; like every R-backed
     * constant above, each holds exactly the value of its R.layout field.
     */
    public static final int activity_pad_live_re_play = R.layout.activity_pad_live_re_play;
    public static final int new_live_drag_doc_view = R.layout.new_live_drag_doc_view;
}
