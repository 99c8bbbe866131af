package lib.skin.core;

/**
 * Outcome of a skin load; each call may come from a worker thread.
 */
public interface SkinLoadCallback {

    void onStart(String skinName);

    void onSuccess(String skinName);

    void onFailure(String errMsg);
}
