package app.core.course.live.pad.callback;

/**
 * Outcome of a call that the server confirms or refuses, such as uploading play records.
 */
public interface ConfirmCallback {

    void onSuccess();

    void onFailure();
}
