/*
 * Holds view id constants as fixed integer literals, not values read from R.
 */
package app.res4;

public final class IdRes2 {
    public static final int top_layout=2131363814;


    public static final int update_btn=2131364251;

    public static final int update_close=2131364252;

    public static final int update_message=2131364253;

    public static final int update_version=2131364254;
}
