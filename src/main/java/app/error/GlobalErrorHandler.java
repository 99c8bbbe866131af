/*
 * Keeps one static ExceptionListener, which setHandler assigns only while the field is still null.
 */
package app.error;

public class GlobalErrorHandler {

    public static ExceptionListener handler;

    public static ExceptionListener getHandler() {
        return handler;
    }

    public static void setHandler(ExceptionListener handler) {
        if(GlobalErrorHandler.handler == null) {
            synchronized(GlobalErrorHandler.class) {
                // Rechecked under the lock so two concurrent callers cannot both assign; later
                // calls leave the first handler in place.
                if(GlobalErrorHandler.handler == null) {
                    GlobalErrorHandler.handler = handler;
                }
            }
        }
    }
}
