/*
 * Declares a listener whose single method receives an Exception to handle.
 */
package app.error;

public interface ExceptionListener {
    void onException(Exception e);
}
