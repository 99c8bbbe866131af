/*
 * Holds one layout constant as a fixed integer literal.
 */
package app.res4;

public final class LayoutRes2 {
    public static final int update_layout=2131559142;
}
