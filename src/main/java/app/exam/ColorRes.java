/*
 * Holds color id constants, each copied from the R.color field of the same name, so code can use
 * these fields in place of R. A field that refers to a color missing from the resources stops the
 * build. The names follow the resource names exactly, spelling included, so a rename has to happen
 * in the resource file too. Some entries come as pairs, with a plain name and one ending in
 * _night.
 */
package app.exam;

import com.obdera.accmobile.pad.R;

/**
 * 颜色资源 ids: each field is the app's R.color id of the same name.
 */
public final class ColorRes {

    public static final int black = R.color.black;
    public static final int black_222222 = R.color.black_222222;
    public static final int blue_30b7f1 = R.color.blue_30b7f1;
    public static final int colorSkyBule = R.color.colorSkyBule;
    public static final int color_07bdc7 = R.color.color_07bdc7;
    public static final int color_dddddd = R.color.color_dddddd;
    public static final int color_eeeeee = R.color.color_eeeeee;
    public static final int color_ffffff = R.color.color_ffffff;
    public static final int common_content_bg_color = R.color.common_content_bg_color;
    /**
     * The _night entry sits right after its plain counterpart; if one of the two is removed from
     * resources, its line here has to go as well.
     */
    public static final int common_content_bg_color_night = R.color.common_content_bg_color_night;
    public static final int do_ques_black_2 = R.color.do_ques_black_2;
    public static final int do_ques_black_3 = R.color.do_ques_black_3;
    public static final int do_ques_right_answer = R.color.do_ques_right_answer;
    public static final int do_ques_wrong_answer = R.color.do_ques_wrong_answer;
    public static final int exam_answer_text_gray = R.color.exam_answer_text_gray;
    public static final int my_course_back = R.color.my_course_back;
    public static final int new_exam_big_paper = R.color.new_exam_big_paper;
    public static final int new_exam_intelligentize = R.color.new_exam_intelligentize;
    public static final int new_exam_knowlege = R.color.new_exam_knowlege;
    public static final int new_exam_master = R.color.new_exam_master;
    public static final int new_exam_one_to_one = R.color.new_exam_one_to_one;
    public static final int new_exam_over_ture = R.color.new_exam_over_ture;
    public static final int new_exam_seft = R.color.new_exam_seft;
    public static final int pad_do_ques_bg = R.color.pad_do_ques_bg;
    public static final int pad_do_ques_black_1 = R.color.pad_do_ques_black_1;
    /**
     * This is the second plain/_night pair; the third pair follows in the next two lines.
     */
    public static final int pad_do_ques_black_1_night = R.color.pad_do_ques_black_1_night;
    public static final int pad_do_ques_hint_black = R.color.pad_do_ques_hint_black;
    public static final int pad_do_ques_hint_black_night = R.color.pad_do_ques_hint_black_night;
    public static final int point_master_circle_progressbg = R.color.point_master_circle_progressbg;
    public static final int point_master_circle_progresscolor = R.color.point_master_circle_progresscolor;
    public static final int smart_color_exam_right = R.color.smart_color_exam_right;
    public static final int text_color_999999 = R.color.text_color_999999;
    public static final int white = R.color.white;
    public static final int white_f0f0f0 = R.color.white_f0f0f0;
    public static final int white_ffffff = R.color.white_ffffff;
}
