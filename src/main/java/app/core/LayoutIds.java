/*
 * Compile-time int constants for the base activity layout and the toast layout.
 */
package app.core;

public final class LayoutIds {

    public final static int activity_base = 2131558434;

    /**弹框*/
    public final static int layout_x_toast = 2131558780;

}
