/*
 * Callback with three outcomes: error with an ErrorInfo, completion with an untyped Object, or
 * cancel with no data.
 */
package app.result;

public interface ResultListener {

    void onError(ErrorInfo errorInfo);

    void onComplete(Object T);

    void onCancel();

}
