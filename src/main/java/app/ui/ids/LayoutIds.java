/*
 * Holds one fixed int for dialog_recycler, which the compiler inlines into each class that reads
 * it.
 */
package app.ui.ids;

public final class LayoutIds {

    public static final int dialog_recycler = 2131558593;
}
