/*
 * Holds view id constants, each copied from the R.id field of the same name, so code can refer to
 * these fields instead of R directly. The class has no methods or state; every value is fixed when
 * it is compiled. A field whose R.id entry is missing stops the build, so renaming or removing a
 * view id in a layout means changing its line here too.
 */
package app.drawable;

import com.obdera.accmobile.pad.R;

/**
 * 控件 ids: each field is the app's R.id id of the same name.
 */
public final class AppIds {

    public static final int brightness_progressbar = R.id.brightness_progressbar;
    public static final int btn_qs_submit = R.id.btn_qs_submit;
    /**
     * The cb_multi series runs from 0 to 4 as five separate constants, so code that loops over the
     * series has to list all five names.
     */
    public static final int cb_multi_0 = R.id.cb_multi_0;
    public static final int cb_multi_1 = R.id.cb_multi_1;
    public static final int cb_multi_2 = R.id.cb_multi_2;
    public static final int cb_multi_3 = R.id.cb_multi_3;
    public static final int cb_multi_4 = R.id.cb_multi_4;
    public static final int duration_image_tip = R.id.duration_image_tip;
    public static final int duration_progressbar = R.id.duration_progressbar;
    public static final int id_popup_window_anim_view = R.id.id_popup_window_anim_view;
    public static final int id_popup_window_outside_view = R.id.id_popup_window_outside_view;
    public static final int img_announce_close = R.id.img_announce_close;
    public static final int img_announce_expand = R.id.img_announce_expand;
    public static final int ll_qs_checkboxs = R.id.ll_qs_checkboxs;
    public static final int qs_close = R.id.qs_close;
    public static final int qs_select_layout = R.id.qs_select_layout;
    public static final int qs_summary_count = R.id.qs_summary_count;
    public static final int qs_summary_layout = R.id.qs_summary_layout;
    public static final int qs_summary_list = R.id.qs_summary_list;
    public static final int qs_summary_order = R.id.qs_summary_order;
    public static final int qs_summary_progressBar = R.id.qs_summary_progressBar;
    public static final int qs_vote_people_number = R.id.qs_vote_people_number;
    /**
     * The rb_double series has only indexes 0 and 1, while the rb_multi series below runs from 0
     * to 4.
     */
    public static final int rb_double_0 = R.id.rb_double_0;
    public static final int rb_double_1 = R.id.rb_double_1;
    public static final int rb_multi_0 = R.id.rb_multi_0;
    public static final int rb_multi_1 = R.id.rb_multi_1;
    public static final int rb_multi_2 = R.id.rb_multi_2;
    public static final int rb_multi_3 = R.id.rb_multi_3;
    public static final int rb_multi_4 = R.id.rb_multi_4;
    public static final int re_handle_announce = R.id.re_handle_announce;
    public static final int re_handle_announce_tip = R.id.re_handle_announce_tip;
    public static final int rg_qs_double = R.id.rg_qs_double;
    public static final int rg_qs_multi = R.id.rg_qs_multi;
    /**
     * The rl_qs_mulit_select names are spelled exactly as their R.id entries, so any rename has to
     * happen in both places.
     */
    public static final int rl_qs_mulit_select_0 = R.id.rl_qs_mulit_select_0;
    public static final int rl_qs_mulit_select_1 = R.id.rl_qs_mulit_select_1;
    public static final int rl_qs_mulit_select_2 = R.id.rl_qs_mulit_select_2;
    public static final int rl_qs_mulit_select_3 = R.id.rl_qs_mulit_select_3;
    public static final int rl_qs_mulit_select_4 = R.id.rl_qs_mulit_select_4;
    /**
     * The rl_qs_single_select series also runs from 0 to 4, parallel to the multi-select series
     * above it.
     */
    public static final int rl_qs_single_select_0 = R.id.rl_qs_single_select_0;
    public static final int rl_qs_single_select_1 = R.id.rl_qs_single_select_1;
    public static final int rl_qs_single_select_2 = R.id.rl_qs_single_select_2;
    public static final int rl_qs_single_select_3 = R.id.rl_qs_single_select_3;
    public static final int rl_qs_single_select_4 = R.id.rl_qs_single_select_4;
    public static final int tv_brightness = R.id.tv_brightness;
    public static final int tv_current = R.id.tv_current;
    public static final int tv_delta = R.id.tv_delta;
    public static final int tv_duration = R.id.tv_duration;
    public static final int tv_line_name = R.id.tv_line_name;
    public static final int tv_speed_name = R.id.tv_speed_name;
    public static final int tv_user_result = R.id.tv_user_result;
    public static final int tv_volume = R.id.tv_volume;
    public static final int volume_image_tip = R.id.volume_image_tip;
    public static final int volume_progressbar = R.id.volume_progressbar;
}
