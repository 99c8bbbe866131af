/*
 * Maps color resource names to int ids for code in this package. The first twenty-six fields carry
 * fixed literal numbers, and the last four are assigned from R.color. There are no methods or
 * state; callers read the fields directly.
 */
package app.player.aidl;

import com.obdera.accmobile.pad.R;

/**
 * The fields are compile-time constants, so they can serve as switch case labels, and users hold
 * copies of the values. Hex digits in names such as briderix_color_2F6AFF are only part of the
 * identifier; the value cannot be read from the name.
 */
public final class ColorIds {
  public static final int androidx_core_ripple_material_light = 2131099677;

  public static final int androidx_core_secondary_text_default_material_light = 2131099678;

  /**
   * Literal ids rise in the same order the field names sort as text. Here briderix_bg_color_333333
   * through briderix_trans_half fill the unbroken run 2131100158 to 2131100176, one id per field.
   */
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

  public static final int briderix_trans = 2131100173;

  public static final int briderix_trans_00000000 = 2131100174;

  public static final int briderix_trans_99000000 = 2131100175;

  public static final int briderix_trans_half = 2131100176;

  public static final int notification_action_color_filter = 2131100421;

  public static final int notification_icon_bg_color = 2131100422;

  public static final int notification_material_background_media_default_color = 2131100423;

  public static final int primary_text_default_material_dark = 2131100514;

  public static final int secondary_text_default_material_dark = 2131100545;

    /**
     * These four take their values from R.color rather than literals, so they follow R when it
     * changes; the fixed numbers above change only when edited here.
     */
    public static final int color_07bdc7 = R.color.color_07bdc7;
    public static final int color_222222 = R.color.color_222222;
    public static final int color_ffffff = R.color.color_ffffff;
    public static final int white_ffffff = R.color.white_ffffff;
}
