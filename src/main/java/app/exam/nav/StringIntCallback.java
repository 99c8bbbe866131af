/*
 * Result callback that pairs success data or a failure message with a code.
 */
package app.exam.nav;

public interface StringIntCallback {
    void onSuccess(String data, int code);
    void onFailure(String msg, int code);
}
