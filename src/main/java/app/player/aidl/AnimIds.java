/*
 * Gives code in this package int copies of dialog and briderix animation resource ids, each read
 * straight from its R.anim entry, so the values follow whatever R holds. The class holds no state,
 * and the briderix container fields come in in/out pairs for bottom, left, right and top.
 */
package app.player.aidl;

import com.obdera.accmobile.pad.R;

public final class AnimIds {
  public static final int dialog_in = R.anim.dialog_in;

  public static final int dialog_out = R.anim.dialog_out;

  public static final int briderix_container_bottom_in = R.anim.briderix_container_bottom_in;

  public static final int briderix_container_bottom_out = R.anim.briderix_container_bottom_out;

  public static final int briderix_container_left_in = R.anim.briderix_container_left_in;

  public static final int briderix_container_left_out = R.anim.briderix_container_left_out;

  public static final int briderix_container_right_in = R.anim.briderix_container_right_in;

  public static final int briderix_container_right_out = R.anim.briderix_container_right_out;

  public static final int briderix_container_top_in = R.anim.briderix_container_top_in;

  public static final int briderix_container_top_out = R.anim.briderix_container_top_out;

  public static final int briderix_left_in = R.anim.briderix_left_in;

  public static final int briderix_left_out = R.anim.briderix_left_out;
}
