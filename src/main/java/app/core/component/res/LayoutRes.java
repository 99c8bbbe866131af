package app.core.component.res;

import com.obdera.accmobile.pad.R;

/**
 * 布局资源 ids: each field is the app's R.layout id of the same name.
 */
public final class LayoutRes {

    public static final int component_dialog = R.layout.component_dialog;

    public static final int component_activity_privacy = R.layout.component_activity_privacy;
    public static final int component_activity_web = R.layout.component_activity_web;

    public static final int component_dialog_loading = R.layout.component_dialog_loading;

    public static final int component_hint_dialog = R.layout.component_hint_dialog;
    public static final int dialog_confirm = R.layout.dialog_confirm;
    public static final int mine_fragment_privacy_setting = R.layout.mine_fragment_privacy_setting;
    public static final int mine_fragment_user_agreement = R.layout.mine_fragment_user_agreement;
    public static final int mine_item_func = R.layout.mine_item_func;
    public static final int mine_item_privacy_setting = R.layout.mine_item_privacy_setting;

    public static final int couse_details_grade_show_view = R.layout.couse_details_grade_show_view;

    public static final int ixvelix_live_switch_question_view = R.layout.ixvelix_live_switch_question_view;
    public static final int ixvelix_pad_new_exam_title_view = R.layout.ixvelix_pad_new_exam_title_view;

    public static final int ixvelix_pad_view_zhuguan_ques_exam = R.layout.ixvelix_pad_view_zhuguan_ques_exam;
    public static final int activity_expand_highfrequency_list = R.layout.activity_expand_highfrequency_list;
    public static final int menu_pop_layout = R.layout.menu_pop_layout;
    public static final int newexam_list_header_view = R.layout.newexam_list_header_view;
    public static final int newexam_view_related_point = R.layout.newexam_view_related_point;
    public static final int view_menu_text = R.layout.view_menu_text;
    public static final int view_zhuguan_ques_exam = R.layout.view_zhuguan_ques_exam;
    public static final int view_zhuguan_user_answer = R.layout.view_zhuguan_user_answer;

    public static final int view_solution_panel = R.layout.view_solution_panel;
}
