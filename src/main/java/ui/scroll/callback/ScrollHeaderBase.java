/*
 * Abstract class with no members; subclasses inherit nothing from it.
 */
package ui.scroll.callback;

public abstract class ScrollHeaderBase {
}
