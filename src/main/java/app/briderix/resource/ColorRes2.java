/*
 * Gives other code one place to read color resource ids from, as int constants in a final class.
 * The first block holds literal numbers written into this file, while the second copies each value
 * from R.color, so it follows whatever id the build assigns to that name. Each field is a resource
 * id, not an ARGB color value. It has to be resolved through Android Resources before it can be
 * drawn with or passed where a color int is expected.
 */
package app.briderix.resource;

import com.obdera.accmobile.pad.R;

/**
 * 颜色资源 id
 */
public final class ColorRes2 {
    /**
     * Literal ids are fixed in this file. Unlike the R.color block below, they do not move if the
     * build renumbers resources, so each one has to equal the generated id for its name for the
     * lookup to return the intended color.
     */
    public static final int androidx_core_ripple_material_light = 2131099677;
    public static final int androidx_core_secondary_text_default_material_light = 2131099678;
    public static final int biz_briderix_color_red = 2131099710;
    public static final int briderix_bg_color_333333 = 2131100158;
    public static final int briderix_bg_color_d3d7d4 = 2131100159;
    public static final int briderix_bg_color_f8f8f8 = 2131100160;
    public static final int briderix_color_2F6AFF = 2131100161;
    public static final int briderix_color_white = 2131100162;
    public static final int briderix_dialog_color_c8c8c8 = 2131100163;
    public static final int briderix_dialog_color_dedede = 2131100164;
    public static final int briderix_dialog_color_eeeeee = 2131100165;
    public static final int briderix_dialog_color_f8f7f7 = 2131100166;
    public static final int briderix_font_color_222222 = 2131100167;
    public static final int briderix_font_color_999999 = 2131100168;
    public static final int briderix_font_color_ffffbb33 = 2131100169;
    public static final int briderix_main_color = 2131100170;
    public static final int briderix_seekbar_color = 2131100171;
    public static final int briderix_thumb_bg_color = 2131100172;
    /**
     * briderix_trans, briderix_trans_00000000, briderix_trans_99000000 and briderix_trans_half are
     * four separate ids (2131100173 to 2131100176), and which color a view gets depends only on
     * which field is passed.
     */
    public static final int briderix_trans = 2131100173;
    public static final int briderix_trans_00000000 = 2131100174;
    public static final int briderix_trans_99000000 = 2131100175;
    public static final int briderix_trans_half = 2131100176;
    public static final int notification_action_color_filter = 2131100421;
    public static final int notification_icon_bg_color = 2131100422;
    public static final int notification_material_background_media_default_color = 2131100423;
    /**
     * Literal ids are not contiguous across entries: player_main_color is 2131100497 and
     * player_white_ffffff is 2131100500. No id can be worked out from a neighbour by adding one,
     * so always use the field itself.
     */
    public static final int player_black = 2131100496;
    public static final int player_main_color = 2131100497;
    public static final int player_white_ffffff = 2131100500;
    public static final int primary_text_default_material_dark = 2131100514;
    public static final int secondary_text_default_material_dark = 2131100545;

    /**
     * From here each field copies the R.color entry of the same name, with one exception,
     * color_555555. These values therefore stay in step with the generated R class.
     */
    public static final int acc_main_color = R.color.acc_main_color;
    public static final int black = R.color.black;
    public static final int black_222222 = R.color.black_222222;
    public static final int black_333333 = R.color.black_333333;
    public static final int black_777777 = R.color.black_777777;
    public static final int black_99666666 = R.color.black_99666666;
    public static final int black_999999 = R.color.black_999999;
    public static final int cancel_fav_ques_color = R.color.cancel_fav_ques_color;
    public static final int colorSkyBule = R.color.colorSkyBule;
    public static final int color_00000000 = R.color.color_00000000;
    public static final int color_07bdc7 = R.color.color_07bdc7;
    public static final int color_07c794 = R.color.color_07c794;
    public static final int color_0cb500 = R.color.color_0cb500;
    public static final int color_222222 = R.color.color_222222;
    public static final int color_39455c = R.color.color_39455c;
    /**
     * color_555555 reads R.color.text_color_555555, the same entry as the text_color_555555 field
     * further down. Both fields hold one id, so editing that resource changes what both show.
     */
    public static final int color_555555 = R.color.text_color_555555;
    public static final int color_777777 = R.color.color_777777;
    public static final int color_999999 = R.color.color_999999;
    public static final int color_c1c1c1 = R.color.color_c1c1c1;
    public static final int color_exam_solution_right = R.color.color_exam_solution_right;
    public static final int color_exam_solution_wrong = R.color.color_exam_solution_wrong;
    public static final int color_f3f3f3 = R.color.color_f3f3f3;
    public static final int color_f5a623 = R.color.color_f5a623;
    public static final int color_f8f8f8 = R.color.color_f8f8f8;
    public static final int color_fe5e2c = R.color.color_fe5e2c;
    public static final int color_ff594d = R.color.color_ff594d;
    public static final int color_ffffff = R.color.color_ffffff;
    public static final int color_option_text = R.color.color_option_text;
    public static final int color_pad_option_text = R.color.color_pad_option_text;
    public static final int common_content_bg_color = R.color.common_content_bg_color;
    /**
     * Day and night colors are separate entries, for example common_content_bg_color and
     * common_content_bg_color_night. Nothing in this class switches between them, so the code
     * using them must choose the night field itself.
     */
    public static final int common_content_bg_color_night = R.color.common_content_bg_color_night;
    public static final int common_line_color = R.color.common_line_color;
    public static final int common_line_color_night = R.color.common_line_color_night;
    public static final int common_page_bg_color = R.color.common_page_bg_color;
    public static final int common_title_bg_color = R.color.common_title_bg_color;
    public static final int common_title_view_background = R.color.common_title_view_background;
    public static final int common_title_view_text_color = R.color.common_title_view_text_color;
    public static final int delete_error_ques_color = R.color.delete_error_ques_color;
    public static final int do_ques_black_1 = R.color.do_ques_black_1;
    public static final int do_ques_black_1_night = R.color.do_ques_black_1_night;
    public static final int do_ques_black_2 = R.color.do_ques_black_2;
    public static final int do_ques_black_2_night = R.color.do_ques_black_2_night;
    public static final int error_store_simple_bar_delete = R.color.error_store_simple_bar_delete;
    public static final int exam_answer_text_gray = R.color.exam_answer_text_gray;
    public static final int exam_card_text = R.color.exam_card_text;
    public static final int exam_text = R.color.exam_text;
    public static final int gray_b7b7b7 = R.color.gray_b7b7b7;
    public static final int grey_f8f8f8 = R.color.grey_f8f8f8;
    public static final int home_777777 = R.color.home_777777;
    public static final int main_color = R.color.main_color;
    public static final int my_course_back = R.color.my_course_back;
    public static final int new_analysis_content = R.color.new_analysis_content;
    public static final int new_analysis_content_night = R.color.new_analysis_content_night;
    public static final int new_exam_pop_content_nomal = R.color.new_exam_pop_content_nomal;
    public static final int new_exam_pop_content_press = R.color.new_exam_pop_content_press;
    public static final int newexam_color_f8f8f8 = R.color.newexam_color_f8f8f8;
    public static final int newexam_color_red_praise = R.color.newexam_color_red_praise;
    public static final int option_text_blue = R.color.option_text_blue;
    public static final int pad_do_ques_black_1 = R.color.pad_do_ques_black_1;
    public static final int pad_do_ques_black_1_night = R.color.pad_do_ques_black_1_night;
    public static final int paper_item_cache_exam = R.color.paper_item_cache_exam;
    public static final int paper_item_done_exam = R.color.paper_item_done_exam;
    public static final int red = R.color.red;
    public static final int smart_color_exam_right = R.color.smart_color_exam_right;
    public static final int smart_exam_selected = R.color.smart_exam_selected;
    public static final int text_black2_color = R.color.text_black2_color;
    public static final int text_black3_color = R.color.text_black3_color;
    public static final int text_color_555555 = R.color.text_color_555555;
    public static final int text_color_999999 = R.color.text_color_999999;
    public static final int text_color_e6e6e6 = R.color.text_color_e6e6e6;
    public static final int text_gray_button = R.color.text_gray_button;
    public static final int text_line_color = R.color.text_line_color;
    public static final int text_update_textsize = R.color.text_update_textsize;
    /**
     * trans and transparent read two distinct R.color entries, and nothing here ties their values
     * together.
     */
    public static final int trans = R.color.trans;
    public static final int transparent = R.color.transparent;
    /**
     * white, white_ffffff and the earlier color_ffffff are three separate R.color entries, each
     * with its own id.
     */
    public static final int white = R.color.white;
    public static final int white_f0f0f0 = R.color.white_f0f0f0;
    public static final int white_ffffff = R.color.white_ffffff;
}
