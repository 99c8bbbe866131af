/*
 * Compile-time int constants for the base title and content views and for two text views.
 */
package app.core;

public final class ViewIds {

    public static final int base_title = 2131361982;

    public static final int base_content = 2131361981;

    public static final int tv_first = 2131363982;
    public static final int tv_second = 2131364144;

}
