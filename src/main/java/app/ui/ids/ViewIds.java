/*
 * Holds one fixed int for recycler_view, which the compiler inlines into each class that reads it.
 */
package app.ui.ids;

public final class ViewIds {

    public static final int recycler_view = 2131363415;
}
