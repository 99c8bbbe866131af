/*
 * Declares a callback whose single execute method takes no arguments and returns nothing.
 */
package app.error;

public interface ActionCallback {
    void execute();
}
