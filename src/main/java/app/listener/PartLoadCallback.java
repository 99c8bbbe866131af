package app.listener;

/** Told when a courseware's parts have been loaded into storage and read back. */
public interface PartLoadCallback {
    void onLoaded();
}
