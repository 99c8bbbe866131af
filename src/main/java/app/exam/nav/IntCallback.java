/*
 * Listener told when an int code is selected or removed.
 */
package app.exam.nav;

public interface IntCallback {
    void onSelected(int code);
    void onRemoved(int code);
}
