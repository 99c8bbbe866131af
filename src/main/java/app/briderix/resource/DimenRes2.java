/*
 * Holds dimension resource ids as int constants. There is a block of literal numbers, then a block
 * copied from R.dimen, with dp_70 and dp_90 read from R in the middle of the literal block. Each
 * value is an id, not a size in pixels. Code must resolve it through Android Resources, for
 * example getDimensionPixelSize, to get a measurement for the current screen density.
 */
package app.briderix.resource;

import com.obdera.accmobile.pad.R;

/**
 * 尺寸资源 id
 */
public final class DimenRes2 {
    public static final int compat_button_inset_horizontal_material = 2131165307;
    public static final int compat_button_inset_vertical_material = 2131165308;
    public static final int compat_button_padding_horizontal_material = 2131165309;
    public static final int compat_button_padding_vertical_material = 2131165310;
    public static final int compat_control_corner_material = 2131165311;
    public static final int compat_notification_large_icon_max_height = 2131165312;
    public static final int compat_notification_large_icon_max_width = 2131165313;
    /**
     * The literal dp_ entries sort by name as strings, so dp_100 (2131165394) sits right after
     * dp_10 (2131165393) and before dp_12 (2131165409). The number in a name cannot be used to
     * compute an id.
     */
    public static final int dp_0 = 2131165387;
    public static final int dp_10 = 2131165393;
    public static final int dp_100 = 2131165394;
    public static final int dp_12 = 2131165409;
    public static final int dp_13 = 2131165418;
    public static final int dp_15 = 2131165433;
    public static final int dp_16 = 2131165439;
    public static final int dp_1_dot_5 = 2131165457;
    public static final int dp_20 = 2131165459;
    public static final int dp_200 = 2131165460;
    public static final int dp_23 = 2131165470;
    public static final int dp_24 = 2131165474;
    public static final int dp_25 = 2131165477;
    public static final int dp_30 = 2131165491;
    public static final int dp_35 = 2131165501;
    public static final int dp_4 = 2131165509;
    public static final int dp_40 = 2131165510;
    public static final int dp_45 = 2131165518;
    public static final int dp_47 = 2131165520;
    public static final int dp_48 = 2131165521;
    public static final int dp_5 = 2131165524;
    public static final int dp_50 = 2131165525;
    public static final int dp_55 = 2131165532;
    public static final int dp_6 = 2131165537;
    public static final int dp_60 = 2131165538;
    public static final int dp_66 = 2131165545;
    public static final int dp_7 = 2131165550;
    public static final int dp_8 = 2131165560;
    public static final int dp_80 = 2131165561;
    /**
     * dp_70 and dp_90 read R.dimen even though they sit among literals, so unlike their neighbours
     * they follow whatever id the build assigns.
     */
    public static final int dp_70 = R.dimen.dp_70;
    public static final int dp_90 = R.dimen.dp_90;
    /**
     * dp_9 is 2131165571, larger than dp_80 (2131165561), because of string ordering. The two
     * R-based lines above interrupt the run of literals without changing that order.
     */
    public static final int dp_9 = 2131165571;
    /**
     * negative_dp_7 is an entry of its own with id 2131165816, not dp_7 (2131165550) negated.
     * Resolving it gives whatever that resource defines.
     */
    public static final int negative_dp_7 = 2131165816;
    public static final int notification_action_icon_size = 2131165820;
    public static final int notification_action_text_size = 2131165821;
    public static final int notification_big_circle_margin = 2131165822;
    public static final int notification_content_margin_start = 2131165823;
    public static final int notification_large_icon_height = 2131165824;
    public static final int notification_large_icon_width = 2131165825;
    public static final int notification_main_column_padding_top = 2131165826;
    public static final int notification_media_narrow_margin = 2131165827;
    public static final int notification_right_icon_size = 2131165828;
    public static final int notification_right_side_padding_top = 2131165829;
    public static final int notification_small_icon_background_padding = 2131165830;
    public static final int notification_small_icon_size_as_large = 2131165831;
    public static final int notification_subtext_size = 2131165832;
    public static final int notification_top_pad = 2131165833;
    public static final int notification_top_pad_large_text = 2131165834;
    /**
     * sp_ entries are dimension ids just like dp_ ones. Whether the resolved size follows the font
     * scale depends on the unit in the resource, not on anything in this field.
     */
    public static final int sp_12 = 2131165888;
    public static final int sp_13 = 2131165889;
    public static final int sp_14 = 2131165890;
    public static final int sp_15 = 2131165891;
    public static final int sp_16 = 2131165892;
    public static final int sp_18 = 2131165894;
    public static final int sp_20 = 2131165896;
    public static final int sp_8 = 2131165911;

    /**
     * From here every field copies the R.dimen entry of the same name, so these values stay in
     * step with the generated R class.
     */
    public static final int button_heigth = R.dimen.button_heigth;
    public static final int column_color_select_height = R.dimen.column_color_select_height;
    public static final int common_content_small_padding = R.dimen.common_content_small_padding;
    public static final int common_content_textview_padding = R.dimen.common_content_textview_padding;
    /**
     * Some dp_ names exist only in this block, such as dp_14, dp_2, dp_21 and dp_102. When looking
     * for a size, check both blocks before adding a new field.
     */
    public static final int dp_102 = R.dimen.dp_102;
    public static final int dp_14 = R.dimen.dp_14;
    public static final int dp_2 = R.dimen.dp_2;
    public static final int dp_205 = R.dimen.dp_205;
    public static final int dp_21 = R.dimen.dp_21;
    public static final int dp_26 = R.dimen.dp_26;
    public static final int dp_32 = R.dimen.dp_32;
    public static final int dp_38 = R.dimen.dp_38;
    public static final int dp_406 = R.dimen.dp_406;
    public static final int dp_44 = R.dimen.dp_44;
    public static final int dp_65 = R.dimen.dp_65;
    public static final int hp_up_function_heigh = R.dimen.hp_up_function_heigh;
    public static final int ic_alpha = R.dimen.ic_alpha;
    public static final int newexam_inner_cicle_radius = R.dimen.newexam_inner_cicle_radius;
    public static final int newexam_outer_cicle_radius = R.dimen.newexam_outer_cicle_radius;
    public static final int newexam_piechart_text_size = R.dimen.newexam_piechart_text_size;
    public static final int option_bottom_margin = R.dimen.option_bottom_margin;
    public static final int pad_dialog_min_height = R.dimen.pad_dialog_min_height;
    public static final int pad_dialog_min_width = R.dimen.pad_dialog_min_width;
    public static final int parent_little_panel_height = R.dimen.parent_little_panel_height;
    public static final int px_1 = R.dimen.px_1;
    public static final int text_large = R.dimen.text_large;
    public static final int text_normal = R.dimen.text_normal;
    public static final int text_xlarge = R.dimen.text_xlarge;
}
