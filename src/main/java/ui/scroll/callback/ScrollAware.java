/*
 * Empty interface with no methods, usable only as a type marker.
 */
package ui.scroll.callback;

public interface ScrollAware {
}
