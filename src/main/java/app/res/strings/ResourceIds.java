/*
 * Integer resource identifiers; mine_func_list, set in the static block, isn't a compile-time
 * constant.
 */
package app.res.strings;

public final class ResourceIds {
  public static final int default_smiley_texts = 2130903040;

  public static final int mine_func_list;
  public static final int month_list = 2130903042;

  static {
    mine_func_list = 2130903041;
  }
}
