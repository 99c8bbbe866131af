/*
 * Provides dimension resource ids as int fields. Most are literal numbers; the last four
 * (coure_tag_size, dp_100, dp_180, dp_2) are copied from R.dimen. The fields hold resource ids,
 * not sizes, so a caller has to resolve an id through Android's Resources to get an actual
 * dimension.
 */
package app.player.aidl;

import com.obdera.accmobile.pad.R;

public final class DimenIds {
  public static final int compat_button_inset_horizontal_material = 2131165307;

  public static final int compat_button_inset_vertical_material = 2131165308;

  public static final int compat_button_padding_horizontal_material = 2131165309;

  public static final int compat_button_padding_vertical_material = 2131165310;

  public static final int compat_control_corner_material = 2131165311;

  public static final int compat_notification_large_icon_max_height = 2131165312;

  public static final int compat_notification_large_icon_max_width = 2131165313;

  /**
   * Literal ids ascend in the order the names sort as text, not by the number in the name. dp_4 is
   * 2131165509, above dp_35 at 2131165501, and dp_1_dot_5 falls between dp_16 and dp_20. Comparing
   * two ids therefore says nothing about which dimension is larger.
   */
  public static final int dp_0 = 2131165387;

  public static final int dp_10 = 2131165393;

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

  public static final int dp_5 = 2131165524;

  public static final int dp_50 = 2131165525;

  public static final int dp_55 = 2131165532;

  public static final int dp_6 = 2131165537;

  public static final int dp_60 = 2131165538;

  public static final int dp_66 = 2131165545;

  public static final int dp_7 = 2131165550;

  public static final int dp_80 = 2131165561;

  public static final int dp_9 = 2131165571;

  /**
   * negative_dp_7 sorts among the names starting with n, so its id 2131165816 lies just below the
   * notification block, which runs one step at a time from 2131165820 to 2131165834.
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
   * The sp fields keep the rising, text-sorted order, from sp_12 at 2131165888 to sp_8 at
   * 2131165911. That puts sp_8 last even though its number is the smallest.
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
     * These four take their values from R.dimen instead of literals. None of their names repeats a
     * literal field above, so every field name in the class stays unique.
     */
    public static final int coure_tag_size = R.dimen.coure_tag_size;
    public static final int dp_100 = R.dimen.dp_100;
    public static final int dp_180 = R.dimen.dp_180;
    public static final int dp_2 = R.dimen.dp_2;
}
