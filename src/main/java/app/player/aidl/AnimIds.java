package app.player.aidl;

/**
 * The fields are compile-time constants, so code that uses them copies the value at compile time.
 * Changing a value here has no effect on that code until it is rebuilt.
 */
public final class AnimIds {
  public static final int dialog_in = 2130772007;

  public static final int dialog_out = 2130772008;

  public static final int briderix_container_bottom_in = 2130772014;

  public static final int briderix_container_bottom_out = 2130772015;

  public static final int briderix_container_left_in = 2130772016;

  public static final int briderix_container_left_out = 2130772017;

  public static final int briderix_container_right_in = 2130772018;

  public static final int briderix_container_right_out = 2130772019;

  public static final int briderix_container_top_in = 2130772020;

  public static final int briderix_container_top_out = 2130772021;

  public static final int briderix_left_in = 2130772022;

  public static final int briderix_left_out = 2130772023;
}
